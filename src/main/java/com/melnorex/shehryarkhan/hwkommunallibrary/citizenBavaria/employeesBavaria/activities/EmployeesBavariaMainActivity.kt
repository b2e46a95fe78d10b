/*
 * Shows an alphabetical list of entries fetched as JSON over HTTP, with a letter header row before
 * each new first-letter group. Tapping an entry opens a details screen, and the toolbar search
 * button opens a filter screen. onCreate reads the dashboard, submodule and microsite entities
 * from the intent extras to fix baseUrl, the title and the colors, then initView wires the views
 * and calls fetchJson. fetchJson, fetchJsonForFilter and doRefresh each request a URL on OkHttp's
 * worker thread and rebuild employeesBavariaItems on the UI thread from the raw items in
 * employeesBavariaItemsSectionsIn. The filter screen reports back through a broadcast observed via
 * NotificationCenter. That broadcast sets filterState and filterUrlIn, which the swipe and clear
 * actions use to decide which URL to reload.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.adapter.EmployeesBavariaItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model.EmployeesBavariaItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.Gravity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.popup.SectionLetterPopup
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view.WildScrollRecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * List state lives in instance fields shared by the network callbacks and the UI listeners. The
 * rebuilding of the lists from a response happens inside runOnUiThread, while fetchJsonForFilter
 * and doRefresh clear the displayed list on the calling thread before they send their request.
 */
class EmployeesBavariaMainActivity: BaseActivityOrientation() {

    companion object{
        /**
         * Extra key under which the search button passes the dashboard item to
         * EmployeesBavariaFilterMainActivity.
         */
        const val EMPLOYEES_BAVARIA_FILTER_DASHBOARD_ITEM =
            "EMPLOYEES_BAVARIA_FILTER_DASHBOARD_ITEM"

        /**
         * Extra key under which the search button passes the current baseUrl to the filter screen,
         * so the filter can build its URLs from the unfiltered source.
         */
        const val EMPLOYEES_BAVARIA_FILTER_BASE_URL =
            "EMPLOYEES_BAVARIA_FILTER_BASE_URL"

        const val EMPLOYEES_BAVARIA_ITEM =
            "EMPLOYEES_BAVARIA_ITEM"
    }



    /**
     * Supplies the filter bar title and the strings of the connection error dialog.
     */
    private val mainConfig = MainConfig()
    /**
     * Builds item URLs from dashboard and submodule urls, normalizes first letters for section
     * grouping, supplies the default tint and shows the server error dialog.
     */
    private val config = AppConfig()
    /**
     * Holds the most recently created progress HUD. Each progressLoadingView call replaces it, and
     * every hud?.dismiss() in this class acts on whatever HUD is stored here at that moment.
     */
    private var hud: KProgressHUD? = null
    private val helper = HelperDate()

    /**
     * Starts disabled and is enabled once a load returns at least one entry. Its listener picks
     * between a delayed doRefresh and a filter refetch.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * The list view that also draws the letter index bar styled by recyclerViewIndexScroll.
     */
    private lateinit var employeesBavariaRecyclerView: WildScrollRecyclerView

    private var mHandler: Handler? = null
    private var mRandom: Random? = null

    /**
     * Set only when the intent carries DASHBOARD_MICROSITE_ITEM. When present, its colors win over
     * the GlobalApplication layout colors for the background and the section index.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Required extra. It decides whether baseUrl comes from its own url, and it is forwarded to
     * both the filter and the details screens.
     */
    private var dashboardItem : DashboardEntity? = null
    /**
     * Optional submodule extra. When present it overrides baseUrl, supplies the tint and, together
     * with a microsite extra, the navigation title.
     */
    private var dashboardSubSingleItem : SubmodulesEntity? = null

    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    /**
     * True while the list shows a filter result. The receiver sets it, the clear button resets it,
     * and the swipe listener reads it to choose the reload path.
     */
    private var filterState: Boolean = false
    /**
     * Shown only after a load returns zero entries; hidden at the start of every load.
     */
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Disabled and grey until a load returns entries, then tinted and enabled.
     */
    private lateinit var searchIconImageView : ImageButton
    private lateinit var sharedPreference: SharedPreference
    private lateinit var mainCoordinatorLayout : CoordinatorLayout

    /**
     * Assigned only in fetchJson's response. doRefresh checks isInitialized first, but
     * fetchJsonForFilter calls notifyItemRangeRemoved directly and so requires that fetchJson has
     * already succeeded.
     */
    lateinit var adapter : EmployeesBavariaItemsListAdapter

    /**
     * Shared by all three loads: 10 s connect and write timeouts, a 30 s read timeout, and retry
     * on connection failure. The interceptor stamps every request with the X-App-Version header.
     */
    private val client  = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                // Request.Builder.header replaces any existing value with the same name. The
                // X-App-Version that the fetch methods already add is therefore sent once, with
                // this value.
                val request: Request = original.newBuilder()
                    .header("X-App-Version", MainConfig().appFrameVersion)
                    .build()
                return chain.proceed(request)
            }
        }).build()

    /**
     * The rows the adapter shows: entries interleaved with letter header rows. It is handed to the
     * adapter as its items, and the fetch methods clear and refill it before notifying the
     * adapter, so positions from the click listener index into it directly.
     */
    var employeesBavariaItems : MutableList<EmployeesBavariaItemsEntity> = mutableListOf()
    /**
     * Raw entries of the latest response in the order received, with no header rows. No sorting
     * happens here, so the sectioning below assumes the server already orders entries by last
     * name.
     */
    var employeesBavariaItemsSectionsIn : MutableList<EmployeesBavariaItemsEntity> = mutableListOf()

    /**
     * The unfiltered list URL, resolved in onCreate. fetchJson, doRefresh and the error dialog's
     * retry all load it, and the receiver treats an incoming URL equal to it as meaning no filter.
     */
    var baseUrl = ""
    /**
     * Toolbar title, also passed to the details screen. It stays empty when a microsite extra
     * arrives without a submodule extra.
     */
    private var navigationTitle: String = ""
    /**
     * Last filter URL received from the filter screen. The swipe listener refetches it while
     * filterState is true, and the clear button resets it.
     */
    private var filterUrlIn: String = ""

    /**
     * Order matters here. The extras must set baseUrl, the title and the tint before initView,
     * because initView parses the tint, colors the views and starts fetchJson with baseUrl.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.employees_bavaria_main_activity)

        //basUrl
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl",baseUrl+" "+this.javaClass.name)
        // For a non-microsite dashboard item the URL is built from its url. For a microsite item
        // baseUrl stays empty here and is expected to come from the submodule extra read next.
        dashboardItem.let {
            if(it!!.microsite){
                Timber.logMessage("baseUrl must be from Submodule",this.javaClass.name)
            }else{
                baseUrl = config.employeesBavariaItemUrl(it.url.toString())
                Timber.logMessage("baseUrlMustbeValue",baseUrl)
            }
        }

        // Sub Single
        intent?.extras?.let{
            // A submodule extra overrides whatever baseUrl the dashboard item gave. Its url must
            // be non-null, since the !! throws otherwise.
            if(it.get("DASHBOARD_SUB_SINGLE_ITEM") == null){
                Timber.logMessage("SubmodulesNull","SubmodulesEntityISNull" + this.javaClass.name)
            }else{
                dashboardSubSingleItem = it.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
                baseUrl = config.employeesBavariaItemUrl(dashboardSubSingleItem!!.url!!)
                Timber.logMessage("SubmoduleMicro","SubmodulesEntity is Micro:" + dashboardSubSingleItem!!.navTitle + this.javaClass.name.toString())
            }
        }

        // microsite
        intent?.extras?.let {
            // With no microsite extra, the title comes from the dashboard item. With one, title
            // and baseUrl are taken from the submodule if there is one; otherwise navigationTitle
            // keeps its empty default.
            if(it.get("DASHBOARD_MICROSITE_ITEM") == null){
                navigationTitle = dashboardItem!!.navTitle
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: " + this.javaClass.name.toString())
            }else {
                dashboardMicrositeItem = it.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
                //navigationTitle
                dashboardSubSingleItem?.let {
                        it1 -> navigationTitle = it1.navTitle
                    baseUrl = it1.url?.let { it2 -> config.employeesBavariaItemUrl(it2) }!!
                }
                Timber.logMessage("MicrositeItemFD", dashboardMicrositeItem!!.title + this.javaClass.name.toString())

            }
        }

        //Tint Color
        GlobalApplication.employeesBavariaTintColor = tintString()

        // The tint from tintString is stored in GlobalApplication before this call, because
        // initView and the fetch callbacks read it back from there when coloring views.
        initView()

        // Filter results arrive through this observer. It is removed again in onDestroy.
        NotificationCenter.addObserver(
            this,
            NotificationType.MitarbeiterFilterUrlPass,
            mitarbeiterFilterResponseReceiver
        )

        // Assigned after initView, so the clear button and onDestroy can use it only because both
        // run later than onCreate.
        sharedPreference = SharedPreference(this)

        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * initView
     * Initialize all view items and action
     */
    private fun initView(){

        // The HUD covers the first load and is dismissed by fetchJson's response or by the No
        // button of the error dialog.
        progressLoadingView()
        mRandom = Random()
        mHandler = Handler()

        val toolbar = findViewById<Toolbar>(R.id.employees_bavaria_toolbar)

        // A custom linear layout manager is used here. Rows are drawn by the adapter that
        // fetchJson creates later.
        employeesBavariaRecyclerView = findViewById<View>(R.id.employees_bavaria_RecyclerView) as WildScrollRecyclerView
        employeesBavariaRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)

        swipeToRefreshLayout =  findViewById<View>(R.id.employees_bavaria_swipeContainer) as SwipeRefreshLayout

        mainCoordinatorLayout = findViewById(R.id.employees_bavaria_main_coordinatorLayout)

        filterActiveTitle = findViewById<View>(R.id.employees_bavaria_filter_active_mode_title_textView) as TextView
        clearFilterMode = findViewById<View>(R.id.employees_bavaria_filter_active_mode_cancel_button) as Button
        activeFilterModeLayoutMain = findViewById(R.id.employees_bavaria_filter_active_mode_relativeLayout)

        noItemsFetchedTextView = findViewById(R.id.employees_bavaria_main_no_data_item_textView)
        searchIconImageView = findViewById(R.id.employees_bavaria_toolbar_search_imageView)

        // Search stays unusable until a load returns entries, because the filter screen needs a
        // working list to act on.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false

        // The stored tint must be a string Color.parseColor accepts, such as #RRGGBB; anything
        // else throws IllegalArgumentException here.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))

        //set Background
        dashboardMicrositeItem.let {
            // A microsite item's listViewBackgroundColor is used for both the coordinator layout
            // and the list; without one, the global layout color is used.
            if (dashboardMicrositeItem != null) {
                mainCoordinatorLayout.setBackgroundColor(Color.parseColor(it!!.listViewBackgroundColor))
                employeesBavariaRecyclerView.setBackgroundColor(Color.parseColor(it.listViewBackgroundColor))
            } else {
                employeesBavariaRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
                mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
                Timber.logMessage("microsite is null", " " + javaClass.name)
            }
        }
        if(dashboardMicrositeItem != null) {
            Timber.logMessage("testListSec", "listSectionTextColor " + dashboardMicrositeItem!!.listSectionTextColor)
        } else {
            Timber.logMessage("ListSecNotF", "NotFoundListCo " + GlobalApplication.listSectionTextColorLayout)
        }
        // Styles the index bar before any adapter exists. It is applied again after each
        // successful fetchJson and whenever the section bar is re-enabled.
        recyclerViewIndexScroll()


        // Leaves filter mode by showing a HUD, collapsing the filter bar, dropping the stored
        // search text and resetting the filter fields, then reloads baseUrl through doRefresh.
        // doRefresh returns early if no adapter has been created yet.
        clearFilterMode.setOnClickListener{


            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            // The click listener already runs on the UI thread, so runOnUiThread executes this
            // block immediately, before the preference is removed.
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()

            }
            // The same key is removed again in onDestroy.
            sharedPreference.removeValue("EMPLOYEES_BAVARIA_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        // The activity always starts in unfiltered mode with the filter bar collapsed.
        filterModeViewHide()

        noItemsFetchedTextView.visibility = GONE
        // Disabled until a load returns entries; this stops pull-to-refresh before an adapter
        // exists.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {
            // Unfiltered mode reloads baseUrl after a 3.5 s delay, and the spinner stops when
            // doRefresh's response or failure arrives. Filtered mode refetches filterUrlIn at once
            // and turns the spinner off after a fixed 1.7 s.
            if (filterState == false){
                val runnable = object : Runnable {
                    override fun run() {
                        doRefresh()
                    }
                }
                // handler is the main-looper field declared further down. Property initializers
                // run at construction, so it already exists when this listener fires.
                handler.postDelayed(runnable, 3500)
                Timber.logMessage("Original","swipeToRefreshLayout")
            }else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn)
                fetchJsonForFilter(filterUrlIn)
                val runnable = Runnable {
                    swipeToRefreshLayout.isRefreshing = false
                }
                // Handler() binds to the current thread's looper, which here is the main thread's.
                Handler().postDelayed(runnable, 1700)
            }

        }
        /**
         * List Divider Line Decoration
         */
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        val horizontalDivider = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        // The divider is drawn between every pair of rows, header rows included.
        employeesBavariaRecyclerView.addItemDecoration(dividerItemDecoration)


        // The filter screen reports its result through the NotificationCenter broadcast handled by
        // mitarbeiterFilterResponseReceiver, not through an activity result.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", baseUrl)
            val goToEmployeesBavariaFilter = Intent(this, EmployeesBavariaFilterMainActivity::class.java)
            // The dashboard item must be Serializable at runtime, or this cast throws
            // ClassCastException.
            goToEmployeesBavariaFilter.putExtra(EMPLOYEES_BAVARIA_FILTER_DASHBOARD_ITEM, dashboardItem!! as Serializable)
            goToEmployeesBavariaFilter.putExtra(EMPLOYEES_BAVARIA_FILTER_BASE_URL, baseUrl)
            startActivity(goToEmployeesBavariaFilter)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        // Positions match employeesBavariaItems one to one, because the adapter is given that same
        // list.
        employeesBavariaRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(this, employeesBavariaRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    Timber.logMessage("toast reform", "$position. item clicked.")

                    // section header rows carry this id
                    val itemTypeId = employeesBavariaItems[position].id
                    // Header rows are created in the fetch methods with this id, so tapping a
                    // letter header only logs. Any other row opens the details screen.
                    if(itemTypeId == -178456663){
                        Timber.logMessage("mitarSection", "mitarSectionIsTapped")
                    }else{
                        val frameworkVersionString = MainConfig().appFrameVersion
                        // The framework version string must parse as a float, or toFloat throws
                        // NumberFormatException. The parsed value is only logged.
                        val versionNumber = frameworkVersionString.toFloat()
                        Timber.logMessage("framework", versionNumber.toString())

                        /// Send Data Here when putExtra
                        Timber.logMessage("frameUrl", employeesBavariaItems[position].urlDetails.toString())
                        val goToDetailsActivity = Intent(
                            this@EmployeesBavariaMainActivity, EmployeesBavariaDetailsMainActivity::class.java
                        )

                        GlobalApplication.employeesBavariaTintColor = GlobalApplication.employeesBavariaTintColor

                        //pass navigation title
                        goToDetailsActivity.putExtra("NAVIGATION_TITLE", navigationTitle)
                        // The item URL extra is added only when urlDetails is non-empty.
                        if(employeesBavariaItems[position].urlDetails.isNotEmpty()){
                            val eachItemUrl = employeesBavariaItems[position].urlDetails
                            goToDetailsActivity.putExtra("EMPLOYEES_BAVARIA_SINGLE_ITEM_URL", eachItemUrl)

                        }

                        // Subsingle
                        if (dashboardSubSingleItem != null) {
                            // The extras mirror those this activity received: the submodule and
                            // microsite items are added only when present, and the dashboard item
                            // always.
                            goToDetailsActivity.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }

                        goToDetailsActivity.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                        // MicroSingle
                        if(dashboardMicrositeItem != null){
                            goToDetailsActivity.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        }else{
                            Timber.logMessage("microsite is null"," " + javaClass.name)
                        }
                        startActivity(goToDetailsActivity)
                    }


                    // Runs for every tap, header rows included, and only logs. Position 1 reads
                    // vorname, falling back to an empty string when it is null.
                    when (position) {
                        0 -> {}
                        1 -> Timber.logMessage(
                            "TimberOut",
                            "Number too lowwdqw" + (employeesBavariaItems[position].vorname ?: "")
                        )

                        2 -> Timber.logMessage("TimberOut", "Number too low")
                        3 -> Timber.logMessage("TimberOut", "Number correct")
                        4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                        else -> Timber.logMessage("TimberOut", "Number too high")
                    }
                }

                override fun onItemLongClick(view: View, position: Int) {
                    print("wvdveveerv")
                }
            })
        )

        // The toolbar becomes the action bar, and both the navigation click and
        // onSupportNavigateUp route to onBackPressed.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar

        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The title is navigationTitle in black. An empty title results when a microsite extra
        // arrived without a submodule extra.
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.setTitle(navigationTitle)


            // This assumes the toolbar's second child is the title TextView once a title is set;
            // the cast throws if another view sits there.
            val tv = toolbar.getChildAt(1) as TextView
            tv.textSize = 18f

        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        val upArrow: Drawable? = toolbar.getNavigationIcon()
        // Colors the up arrow with the same tint used for the filter bar and the search icon.
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)


        // First load of the unfiltered list, from the baseUrl resolved in onCreate.
        fetchJson(baseUrl)

    }

    /**
     * tintString
     * Returns the tint color code as type of String
     *
     * @return String
     */
    private fun tintString() : String {
        // The submodule tint wins over the dashboard tint, which wins over the AppConfig default.
        // For example, with both a submodule and a dashboard item present, subTintcolor is
        // returned.
        return if(dashboardSubSingleItem!= null ){
            dashboardSubSingleItem!!.subTintcolor.toString()
        }else if(dashboardItem != null){
            dashboardItem!!.tintcolor.toString()
        }else{
            AppConfig().defaultTintColorHex
        }
    }






    /**
     * Makes the action bar up button behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Each call creates and shows a new cancellable, indeterminate spinner dimming the screen by
     * 50% and stores it in hud, replacing the previous reference.
     */
    private fun progressLoadingView(){
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(.50f)
            .show()
    }

    /**************************************************************************************************
     * Get JSON Data -> Basic Fetch Data
     *
     *
     * function fetchJson
     *
     */

    private fun fetchJson(url: String) {
        // The full load: it rebuilds the rows and creates a new adapter on every successful
        // response. It is used for the first load and by the error dialog's Yes button.
        Timber.logMessage("TimberOut", "mitr "+url.toString())

        //hide textView when recycler view is initialising
        noItemsFetchedTextView.visibility = GONE

        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url).build()

        // enqueue runs the callbacks on OkHttp's worker thread, which is why every view and list
        // change below is wrapped in runOnUiThread.
        client.newCall(request).enqueue(object : Callback{

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace();
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {

                // The body can be read only once. A body starting with '<' is treated as an HTML
                // error page and shows the server error dialog instead of being parsed.
                val body = response?.body?.string()

                val gson = GsonBuilder().create()

                try {
                    if (gson != null) {
                        if (body != null) {
                            if(body.startsWith("<")){
                                config.showCustomDialogForServerError(this@EmployeesBavariaMainActivity)
                            }else {
                                // Gson returns null for an empty body, and the callback then
                                // returns without touching the UI.
                                val employeesBavariaItemObjectdata = gson?.fromJson(
                                    body,
                                    EmployeesBavariaDataModel::class.java
                                )
                                    ?: return

                                // From here on, the block runs on the main thread, where the lists
                                // and the adapter are changed.
                                runOnUiThread() {
                                employeesBavariaItemsSectionsIn.clear()

                                // With entries, one header is written for the first letter, then
                                // each entry, followed by a new header whenever the next entry's
                                // normalized first letter differs.
                                if (employeesBavariaItemObjectdata.items.isNotEmpty()) {
                                    for (i in employeesBavariaItemObjectdata.items.indices) {
                                        Timber.logMessage(
                                            "EachItemMit",
                                            i.toString() + employeesBavariaItemObjectdata.items[i].nachname
                                        )
                                        employeesBavariaItemsSectionsIn.add(employeesBavariaItemObjectdata.items[i])
                                    }
                                    val sortedEmployeesBavariaItems =
                                        employeesBavariaItemsSectionsIn
                                    employeesBavariaItems.clear()

                                    // Example: last names Adler, Albers, Becker give rows [A,
                                    // Adler, Albers, B, Becker]. Every nachname must be non-empty,
                                    // since get(0) throws otherwise.
                                    val sectionTitleMid = config.normalizeSectionCharUppercase(
                                        sortedEmployeesBavariaItems[0].nachname.get(0)
                                    ).toString()
                                    val sectionTitle = sectionTitleMid
                                    // A header row reuses the entity type, with the uppercase
                                    // letter in the first and fourth fields, "sec" in the others,
                                    // and -178456663 as its id.
                                    val sectionItem = EmployeesBavariaItemsEntity(
                                        sectionTitleMid,
                                        "sec",
                                        "sec",
                                        sectionTitle,
                                        -178456663,
                                        "sec",
                                        "sec",
                                        "sec",
                                        "sec"
                                    )
                                    employeesBavariaItems.add(sectionItem)


                                    for (i in sortedEmployeesBavariaItems.indices) {

                                        employeesBavariaItems.add(sortedEmployeesBavariaItems[i])


                                        // The bound i < size - 1 keeps i + 1 in range, so no
                                        // header follows the last entry.
                                        if (i < sortedEmployeesBavariaItems.size - 1 &&
                                            config.normalizeSectionChar(sortedEmployeesBavariaItems[i].nachname[0]) !=
                                            config.normalizeSectionChar(sortedEmployeesBavariaItems[i + 1].nachname[0])
                                        ) {

                                            val sectionTitleMid2 =
                                                config.normalizeSectionCharUppercase(
                                                    sortedEmployeesBavariaItems[i + 1].nachname.get(
                                                        0
                                                    )
                                                ).toString()

                                            val sectionTitle2 = sectionTitleMid2

                                            val sectionItem2 = EmployeesBavariaItemsEntity(
                                                sectionTitleMid2,
                                                "sec",
                                                "sec",
                                                sectionTitle2,
                                                -178456663,
                                                "sec",
                                                "sec",
                                                "sec",
                                                "sec"
                                            )
                                            employeesBavariaItems.add(sectionItem2)
                                        }
                                    }
                                }


                                    // Microsite dashboard items also pass dashboardMicrositeItem
                                    // to the adapter. That value can still be null when no
                                    // microsite extra was sent.
                                    if (dashboardItem!!.microsite) {
                                        adapter = EmployeesBavariaItemsListAdapter(
                                            employeesBavariaRecyclerView,
                                            this@EmployeesBavariaMainActivity,
                                            employeesBavariaItems,
                                            dashboardItem, dashboardMicrositeItem
                                        )
                                    } else {
                                        adapter = EmployeesBavariaItemsListAdapter(
                                            employeesBavariaRecyclerView,
                                            this@EmployeesBavariaMainActivity,
                                            employeesBavariaItems,
                                            dashboardItem
                                        )
                                    }
                                    // The new adapter replaces the previous one, and the index bar
                                    // is restyled for it.
                                    employeesBavariaRecyclerView.adapter = adapter
                                    adapter.items = employeesBavariaItems
                                    recyclerViewIndexScroll()

                                    // An empty response shows the no-data text and hides the
                                    // section bar, and it leaves swipe and search disabled. A
                                    // non-empty response enables both and tints the search icon.
                                    if (employeesBavariaItemObjectdata.items.isEmpty()) {
                                        noItemsFetchedTextView.visibility = VISIBLE
                                        hideSectionBarDisable()
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = GONE
                                        showSectionBarEnable()

                                        searchIconImageView.setColorFilter(
                                            Color.parseColor(
                                                GlobalApplication.employeesBavariaTintColor
                                            )
                                        )
                                        searchIconImageView.isEnabled = true
                                    }
                                }

                                // Runs on the worker thread right after the UI block has been
                                // queued, so the HUD may close just before the rows appear.
                                hud?.dismiss()
                            }
                        }


                    }
                } catch (e: JSONException) {
                    // If an error occurred while parsing JSON data, handle the exception here
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    // If an error occurred while parsing JSON data, handle the exception here
                    e.printStackTrace()
                    // Only exceptions thrown on the worker thread reach these handlers. Code
                    // inside the runOnUiThread block runs later on the main thread and is not
                    // covered.
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException){
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }

        })

    }

    private fun findInsertionPosition(newItem: EmployeesBavariaItemsEntity): Int {
        for (i in employeesBavariaItemsSectionsIn.indices) {
            if (employeesBavariaItemsSectionsIn[i] != null) {
                if (newItem.nachname.firstOrNull()?.uppercaseChar()!! < employeesBavariaItemsSectionsIn[i].nachname.firstOrNull()?.uppercaseChar()!!) {
                    return i
                }
            }
        }
        return employeesBavariaItemsSectionsIn.size
    }


    private fun fetchJsonForFilter(url: String) {
        Timber.logMessage("urlfetchJFilte", url.toString())

        //hide textView when recycler view is initialising
        noItemsFetchedTextView.visibility = GONE

        // The size is captured before clearing so the removal range matches the rows the adapter
        // last had. For example, 12 rows give notifyItemRangeRemoved(0, 12).
        val size: Int = employeesBavariaItems.size
        employeesBavariaItems.clear()

        // adapter is lateinit. Calling this before fetchJson has assigned it throws
        // UninitializedPropertyAccessException.
        adapter.notifyItemRangeRemoved(0, size);

        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url).build()
        // Same request and parsing as fetchJson, but the existing adapter is kept and only
        // notified of range changes.
        client.newCall(request).enqueue(object : Callback{

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace();
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {

                val body = response?.body?.string()

                val gson = GsonBuilder().create()


                try {
                    if (gson != null) {
                        if (body != null) {
                            if(body.startsWith("<")){
                                config.showCustomDialogForServerError(this@EmployeesBavariaMainActivity)
                            }else {
                                val employeesBavariaItemObjectdata = gson?.fromJson(
                                        body,
                                        EmployeesBavariaDataModel::class.java
                                    )
                                    ?: return

                                // The rows are rebuilt exactly as in fetchJson. An empty result
                                // only logs, and the displayed list then stays as cleared above.
                                runOnUiThread() {
                                employeesBavariaItemsSectionsIn.clear()


                                if (employeesBavariaItemObjectdata.items.isNotEmpty()) { // Check if data is not empty
                                    for (i in employeesBavariaItemObjectdata.items.indices) {
                                        Timber.logMessage(
                                            "EachItemMit",
                                            i.toString() + employeesBavariaItemObjectdata.items[i].nachname
                                        )
                                        employeesBavariaItemsSectionsIn.add(employeesBavariaItemObjectdata.items[i])
                                    }
                                    val sortedEmployeesBavariaItems =
                                        employeesBavariaItemsSectionsIn
                                    employeesBavariaItems.clear()

                                    val sectionTitleMid = config.normalizeSectionCharUppercase(
                                        sortedEmployeesBavariaItems[0].nachname.get(0)
                                    ).toString()
                                    val sectionTitle = sectionTitleMid
                                    val sectionItem = EmployeesBavariaItemsEntity(
                                        sectionTitleMid,
                                        "sec",
                                        "sec",
                                        sectionTitle,
                                        -178456663,
                                        "sec",
                                        "sec",
                                        "sec",
                                        "sec"
                                    )
                                    employeesBavariaItems.add(sectionItem)


                                    for (i in sortedEmployeesBavariaItems.indices) {

                                        employeesBavariaItems.add(sortedEmployeesBavariaItems[i])


                                        if (i < sortedEmployeesBavariaItems.size - 1 &&
                                            config.normalizeSectionChar(sortedEmployeesBavariaItems[i].nachname[0]) !=
                                            config.normalizeSectionChar(sortedEmployeesBavariaItems[i + 1].nachname[0])
                                        ) {

                                            val sectionTitleMid2 =
                                                config.normalizeSectionCharUppercase(
                                                    sortedEmployeesBavariaItems[i + 1].nachname.get(
                                                        0
                                                    )
                                                ).toString()

                                            val sectionTitle2 = sectionTitleMid2

                                            val sectionItem2 = EmployeesBavariaItemsEntity(
                                                sectionTitleMid2,
                                                "sec",
                                                "sec",
                                                sectionTitle2,
                                                -178456663,
                                                "sec",
                                                "sec",
                                                "sec",
                                                "sec"
                                            )
                                            employeesBavariaItems.add(sectionItem2)
                                        }
                                    }
                                } else {
                                    Timber.logMessage("filterNpItem", "foundNothing")
                                }



                                    // The whole rebuilt list is announced as inserted from
                                    // position 0. For example, three entries under two letters
                                    // insert 5 rows, and an empty result inserts 0.
                                    adapter.notifyItemRangeInserted(
                                        0,
                                        employeesBavariaItems.size
                                    );

                                    // In this branch items is empty, so swipe is disabled, the
                                    // no-data text becomes visible and the section bar is hidden.
                                    if (employeesBavariaItemObjectdata.items.isEmpty()) {

                                        swipeToRefreshLayout.isEnabled =
                                            employeesBavariaItemObjectdata.items.isNotEmpty()
                                        noItemsFetchedTextView.visibility =
                                            if (employeesBavariaItemObjectdata.items.isEmpty()) {
                                                VISIBLE
                                            } else {
                                                GONE
                                            }

                                        hideSectionBarDisable()

                                    } else {
                                        // The section bar is not re-enabled here:
                                        // filterModeViewShow, which the receiver calls right after
                                        // queuing this request, keeps it hidden in filter mode.
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = GONE


                                        searchIconImageView.setColorFilter(
                                            Color.parseColor(
                                                GlobalApplication.employeesBavariaTintColor
                                            )
                                        )
                                        searchIconImageView.isEnabled = true


                                    }
                                }
                                // As in fetchJson, this runs on the worker thread after the UI
                                // block has been queued.
                                hud?.dismiss()
                            }
                        }


                    }
                } catch (e: JSONException) {
                    // If an error occurred while parsing JSON data, handle the exception here
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    // If an error occurred while parsing JSON data, handle the exception here
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException){
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }

        })

    }


    /**
     * Styles the letter index bar. Colors come from the microsite item when present, otherwise
     * from GlobalApplication; sizes and paddings come from dimension resources, with a bold popup
     * on the right. showSectionBarEnable is exactly this call, and it restores the right padding
     * that hideSectionBarDisable shrinks.
     */
    private fun recyclerViewIndexScroll(){
        val scroll =  employeesBavariaRecyclerView

        dashboardMicrositeItem.let {
            if (dashboardMicrositeItem != null) {
                scroll.setTextColor(Color.parseColor(it!!.mitarbeiterSectionIndexColor))
                scroll.setHighlightColor(Color.parseColor(it.mitarbeiterSectionIndexColor))
            }else{
                scroll.setTextColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
                scroll.setHighlightColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
            }
        }

        // These setters receive dimension resource ids, not pixel values.
        scroll.setTextSize(R.dimen.textRegular)
        val font = Typeface.SANS_SERIF
        scroll.setTextTypeFace(font)

        scroll.setHighlightTextSize(R.dimen.textRegular)

        scroll.setSectionBarPaddingLeft(R.dimen.padding)
        scroll.setSectionBarPaddingRight(R.dimen.padding)

        scroll.setSectionBarCollapseDigital(false)

        scroll.setSectionBarGravity(Gravity.RIGHT) //or Gravity.LEFT
        scroll.setSectionPopup(
            SectionLetterPopup(
                scroll.getContext(),
                R.color.colorWhite,
                R.dimen.textPopup,
                Typeface.DEFAULT_BOLD,
                R.drawable.bg_wild_scroll,
                R.dimen.padding
            )
        )



    }

    /**
     * Main-looper handler used only for the delayed swipe refresh.
     */
    val handler = Handler(Looper.getMainLooper())

    private fun doRefresh() {
        // Before the first successful load there is nothing to refresh, so the spinner and the HUD
        // are stopped and no request is sent.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }

        Timber.logMessage("doRefresh Iohhh", " I am called")
        //hide textView when recycler view is initialising
        noItemsFetchedTextView.visibility = GONE

        // Example: a list of 8 rows is cleared and reported as notifyItemRangeRemoved(0, 8) before
        // the request goes out.
        val size: Int = employeesBavariaItems.size
        employeesBavariaItems.clear()
        // The list is emptied in place and the removal is reported by range. adapter is lateinit
        // and is assigned only in fetchJson's response; before that the guard above returns.
        adapter.notifyItemRangeRemoved(0, size);

        // Always reloads the unfiltered baseUrl, never filterUrlIn.
        val doRefreshBaseUrl = baseUrl

        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(doRefreshBaseUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response?.body?.string()

                val gson = GsonBuilder().create()
                try {
                    if (gson != null) {
                        if (body != null) {
                            if(body.startsWith("<")){
                                // An HTML error page also has to stop the spinner, because the
                                // normal path that stops it below is skipped.
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                                config.showCustomDialogForServerError(this@EmployeesBavariaMainActivity)
                            }else {
                                val employeesBavariaItemObjectdata = gson?.fromJson(
                                    body,
                                    EmployeesBavariaDataModel::class.java
                                )
                                    ?: return

                                // The rows are rebuilt with the same header rule as fetchJson,
                                // while the current adapter is kept.
                                runOnUiThread() {
                                employeesBavariaItemsSectionsIn.clear()

                                // Inside the branch where sections are created
                                if (employeesBavariaItemObjectdata.items.isNotEmpty()) { // Check if data is not empty
                                    for (i in employeesBavariaItemObjectdata.items.indices) {
                                        Timber.logMessage("EachItemMit", i.toString() + employeesBavariaItemObjectdata.items[i].nachname)
                                        employeesBavariaItemsSectionsIn.add(employeesBavariaItemObjectdata.items[i])
                                    }
                                    val sortedEmployeesBavariaItems = employeesBavariaItemsSectionsIn
                                    employeesBavariaItems.clear()

                                    // The first header comes from the first entry's first letter.
                                    // For example, entries Berger and Braun give [B, Berger,
                                    // Braun].
                                    val sectionTitleMid = config.normalizeSectionCharUppercase(sortedEmployeesBavariaItems[0].nachname[0]).toString()
                                    val sectionTitle = sectionTitleMid
                                    val sectionItem = EmployeesBavariaItemsEntity(sectionTitleMid, "sec", "sec", sectionTitle, -178456663, "sec", "sec", "sec", "sec")
                                    employeesBavariaItems.add(sectionItem)


                                    for (i in sortedEmployeesBavariaItems.indices) {

                                        employeesBavariaItems.add(sortedEmployeesBavariaItems[i])


                                        if (i < sortedEmployeesBavariaItems.size - 1 &&
                                            config.normalizeSectionChar(sortedEmployeesBavariaItems[i].nachname[0]) != config.normalizeSectionChar(sortedEmployeesBavariaItems[i + 1].nachname[0])) {

                                            val sectionTitleMid2 = config.normalizeSectionCharUppercase(sortedEmployeesBavariaItems[i+1].nachname.get(0)).toString()

                                            val sectionTitle2 = sectionTitleMid2

                                            val sectionItem2 = EmployeesBavariaItemsEntity(sectionTitleMid2, "sec", "sec", sectionTitle2, -178456663, "sec", "sec", "sec", "sec")
                                            employeesBavariaItems.add(sectionItem2)
                                        }
                                    }
                                } else {
                                    Timber.logMessage("doRefreshNpItem", "foundNothing")
                                }



                                    // Another reload may have refilled the list since doRefresh
                                    // emptied it, so the whole list is announced. The spinner is
                                    // stopped here, after the response, not on a timer.
                                    adapter.notifyDataSetChanged()
                                    swipeToRefreshLayout.isRefreshing = false
                                    hud?.dismiss()

                                    // Swipe stays enabled only when the response contained
                                    // entries.
                                    swipeToRefreshLayout.isEnabled =
                                        employeesBavariaItemObjectdata.items.isNotEmpty()

                                    // An empty response shows the no-data text and hides the
                                    // section bar. Otherwise the text is hidden and the index bar
                                    // is restyled.
                                    if (employeesBavariaItemObjectdata.items.isEmpty()) {

                                        noItemsFetchedTextView.visibility =
                                            if (employeesBavariaItemObjectdata.items.isEmpty()) {
                                                VISIBLE
                                            } else {
                                                GONE
                                            }

                                        hideSectionBarDisable()

                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = GONE
                                        showSectionBarEnable()
                                    }

                                }

                            }
                        }
                    }
                } catch (e: JSONException) {
                    // If an error occurred while parsing JSON data, handle the exception here
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    // If an error occurred while parsing JSON data, handle the exception here
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException){
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace();
                // On failure the spinner is stopped on the main thread before the error dialog is
                // shown.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }

                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

        })


        // The HUD is dismissed once the response arrives.
        for (i in 0 until 5) {
            // Runs right after enqueue, before any response arrives, and only logs.
            Timber.logMessage("TimberOut", "Iteration $i")
        }

    }


    /**
     * Collapses the filter bar: clears its title, sets the clear button height to 0 and the bar to
     * GONE, then restores the section index bar.
     */
    private fun filterModeViewHide(){

        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()

        // Layout param heights are in pixels, so 0 removes the button's height entirely.
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = GONE

        showSectionBarEnable()

    }


    /**
     * Expands the filter bar with the configured title and hides the section index bar while a
     * filter result is shown.
     */
    private fun filterModeViewShow(){

        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()

        // Overrides the tint background that initView gave the clear button.
        clearFilterMode.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        // Heights are set in raw pixels: 95 for the button and 120 for the bar.
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()



        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = VISIBLE

        hideSectionBarDisable()

    }


    /**
     * Receives the filter screen's result. Both extras must be present, since the !! throws
     * otherwise. If the state is false, baseUrl is reloaded first. Then a URL equal to baseUrl
     * leaves filter mode off, while any other URL becomes filterUrlIn and is fetched as a filter.
     * Finally, the filter bar is shown or hidden to match filterState.
     */
    private val mitarbeiterFilterResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val urlString = intent.getStringExtra("EMPLOYEES_BAVARIA_FILTER_URL_PASS")!!
            val filterActiveState = intent.getStringExtra("EMPLOYEES_BAVARIA_FILTER_ACTIVE_STATE")!!
            // String.toBoolean is true only for "true" in any letter case; every other value gives
            // false.
            filterState = filterActiveState.toBoolean()
            Timber.logMessage("urlString",urlString)
            Timber.logMessage("baseUrllllSave23",baseUrl)
            Timber.logMessage("filterActiveState ",filterActiveState.toBoolean().toString())


            // Example: state "false" with a URL equal to baseUrl only runs doRefresh and hides the
            // bar. State "true" with a different URL fetches that URL and shows the bar.
            if(filterState == false){
                progressLoadingView()
                doRefresh()
            }


            // Even when doRefresh already ran above, a URL different from baseUrl still starts a
            // filter fetch and sets filterState to true.
            if (urlString == baseUrl){
                Timber.logMessage("NoChangeUrl ",filterActiveState.toBoolean().toString())
                Timber.logMessage("nochanBaseurl",baseUrl)
                filterState = false
            }else {
                filterUrlIn = urlString
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(urlString)
            }

            // Decides the filter bar from the final filterState, after the URL comparison above.
            if(filterState){
                filterModeViewShow()
            }else{
                filterModeViewHide()
            }

        }
    }

    /**
     * Shrinks only the right padding of the index bar to hide_padding; showSectionBarEnable brings
     * back the full styling.
     */
    private fun hideSectionBarDisable(){
        val scroll =  employeesBavariaRecyclerView
        scroll.setSectionBarPaddingRight(R.dimen.hide_padding)

    }

    /**
     * Re-applies all index bar styling, including the normal right padding.
     */
    private fun showSectionBarEnable(){
        recyclerViewIndexScroll()

    }

    /**
     * Builds the yes/no dialog from MainConfig strings. It can be reached from OkHttp's worker
     * thread through the onFailure and parse-error paths.
     */
    private fun showInternetErrorDialog(){
        val alertDialog: CustomAlertDialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo, 2
        )

        // show can throw, for example once the activity's state has been saved. The exception is
        // logged, and the listener below is still attached.
        try {
            alertDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())

        }


        // Yes retries the full fetchJson on baseUrl, which does not show a new HUD itself.
        alertDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                fetchJson(baseUrl)
            }

            // No gives up and dismisses the current HUD on the main thread.
            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")

                runOnUiThread {
                    hud?.dismiss()

                }
            }

        })
    }

    /**
     * The HUD is dismissed 2 s after the activity pauses, through a handler bound to the main
     * looper.
     */
    override fun onPause() {
        super.onPause()

        val runnable = Runnable {
            kotlin.run {
                hud?.dismiss()
            }
        }
        // Handler() uses the looper of the thread that calls onPause, which is the main thread.
        Handler().postDelayed(runnable, 2000)
        Timber.logMessage("TimberOut", "employeesBavariaMainonPause")
    }

    /**
     * Stops receiving filter broadcasts and removes the stored search text, just as the clear
     * button does.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.removeObserver(this, mitarbeiterFilterResponseReceiver)
        sharedPreference.removeValue("EMPLOYEES_BAVARIA_SEARCH_TEXT")
    }
}
