/*
 * Loads a list of employee entries as JSON over OkHttp and shows it in a WildScrollRecyclerView,
 * with a header row before each new starting letter of nachname and a letter index bar at the
 * side. onCreate resolves the dashboard, submodule and microsite extras into baseUrl, a title and
 * a tint colour, then initView wires the views and starts the first load through fetchJson, which
 * also creates the adapter. A NotificationCenter receiver takes filter URLs and switches between
 * fetchJsonForFilter and doRefresh; those two only notify the existing adapter, so fetchJson must
 * have finished once first. All three loaders rebuild the shared lists mitarbeiterItems and
 * mitarbeiterItemsSectionsIn on the UI thread, while filterState and filterUrlIn decide what a
 * swipe refresh reloads.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterDetailsActivity.MitarbeiterDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.Gravity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.popup.SectionLetterPopup
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.wildScroll.sections.view.WildScrollRecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Screen state lives in the fields below; the three loaders differ mainly in whether they build a
 * new adapter, which URL they use and which UI flags they reset afterwards.
 */
class MitarbeiterMainActivity : BaseActivityOrientation() {

    /**
     * Required entity from the DASHBOARD_ITEM extra; later code dereferences it with !! when
     * building intents and when choosing the adapter constructor.
     */
    private var dashboardItem : DashboardEntity? = null
    /**
     * Set only when the DASHBOARD_MICROSITE_ITEM extra is present; when set, its colours replace
     * the GlobalApplication layout colours and it is passed on to the adapter and the details
     * screens.
     */
    private var dashboardMicrositeItem : MicrositelayoutEntity? = null
    /**
     * Set only from the DASHBOARD_SUB_SINGLE_ITEM extra; when present it decides baseUrl and takes
     * precedence in tintString.
     */
    private var dashboardSubSingleItem : SubmodulesEntity? = null
    private var mRandom: Random? = null
    private var mHandler: Handler? = null
    /**
     * Holds only the most recent progress HUD; each progressLoadingView call replaces it, so a
     * later dismiss closes only the newest one.
     */
    private var hud: KProgressHUD? = null
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var mitarbeiterRecyclerView: WildScrollRecyclerView
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchIconImageView: ImageButton
    /**
     * True while a filter URL other than baseUrl is active; it picks the swipe-refresh path and
     * whether the filter banner is shown.
     */
    private var filterState = false
    private lateinit var sharedPreference: SharedPreference
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * Receives filter results through NotificationCenter. Both string extras are read with !!, so
     * a broadcast missing either one throws here.
     */
    private val mitarbeiterFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            val urlString = intent.getStringExtra("MITARBEITER_FILTER_URL_PASS")!!
            val filterActiveState = intent.getStringExtra("MITARBEITER_FILTER_ACTIVE_STATE")!!
            // String.toBoolean is true only for "true" in any letter case; any other text, such as
            // "yes", gives false.
            filterState = filterActiveState.toBoolean()
            Timber.logMessage("urlString", urlString)
            Timber.logMessage("baseUrllllSave23", baseUrl)
            Timber.logMessage("filterActiveState ", filterActiveState.toBoolean().toString())
            // With no active filter, the unfiltered list is reloaded from baseUrl. If the adapter
            // does not exist yet, doRefresh returns early.
            if (!filterState){
                progressLoadingView()
                doRefresh()
            }
            // A URL equal to baseUrl counts as no filter, so filterState is forced false even when
            // the extra said "true". For example, state "true" with urlString == baseUrl ends with
            // the banner hidden.
            if (urlString == baseUrl){
                Timber.logMessage("NoChangeUrl ", filterActiveState.toBoolean().toString())
                Timber.logMessage("nochanBaseurl", baseUrl)

                filterState = false
            }else {
                // Stored so that a later swipe refresh repeats this same filter query.
                filterUrlIn = urlString
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(urlString)
            }
            // The banner follows the final filterState, after both branches above have adjusted
            // it.
            if (filterState){
                filterModeViewShow()
            }else{
                filterModeViewHide()
            }

        }
    }

    /**
     * One client is shared by every loader: connect and write time out after 10 s and read after
     * 30 s, and connection failures are retried.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val adRequest = chain.request()
            val builder = adRequest.newBuilder()
            // Builder.header replaces any existing header of that name, so the X-App-Version that
            // the loaders also add ends up as a single value.
            builder.header("X-App-Version", MainConfig().appFrameVersion)
            chain.proceed(builder.build())
        }
        .build()

    /**
     * Rows given to the adapter: server items with header rows inserted between them. Loaders
     * clear and refill it, then notify the adapter. Click positions index into this list, so it
     * must stay in step with what the adapter shows.
     */
    var mitarbeiterItems = mutableListOf<MitarbeiterItemsEntity>()
    /**
     * Server items in response order, without headers. Headers are placed by comparing neighbours,
     * so the grouping is correct only if the server sorts by nachname. An unsorted answer repeats
     * a letter in several sections.
     */
    var mitarbeiterItemsSectionsIn = mutableListOf<MitarbeiterItemsEntity>()

    /**
     * URL of the unfiltered list, built in onCreate. doRefresh and the error dialog reload from
     * it, and the filter receiver compares incoming URLs against it.
     */
    var baseUrl = ""
    private var navigationTitle: String = ""
    /**
     * Last filter URL received; the clear-filter button resets it together with filterState.
     */
    private var filterUrlIn = ""
    /**
     * Main-looper handler used to delay the unfiltered swipe refresh.
     */
    val handler = Handler(Looper.getMainLooper())



    /**
     * The extras must be resolved before initView runs, because initView reads baseUrl,
     * navigationTitle, the microsite item and the global tint, and then starts the first fetch.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mitarbeiter_main_activity)

        val intent : Intent = getIntent()

        // A missing DASHBOARD_ITEM extra makes this cast throw, so the screen cannot open without
        // it.
        val tempItem: DashboardEntity = intent.getExtras()?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", "$baseUrl ${this::class.java.name}")

        dashboardItem = tempItem

        // For microsite entries nothing sets baseUrl here; only the submodule extra below assigns
        // it for that case.
        if (tempItem.microsite){
            Timber.logMessage("baseUrl must be from Submodule", "${this::class.java.name}")

        }else{
            baseUrl = config.mitarbeiterUrl(dashboardItem!!.url.toString())
            Timber.logMessage("baseUrlMustbeValue", baseUrl)
        }

        // When a submodule is passed, its url replaces any baseUrl set above, for microsite and
        // non-microsite entries alike. Its url must not be null because of the !!.
        val submodulesEntity: SubmodulesEntity? = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        if (submodulesEntity != null) {
            dashboardSubSingleItem = submodulesEntity
            baseUrl = config.mitarbeiterUrl(dashboardSubSingleItem!!.url!!)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${submodulesEntity.navTitle}${this::class.java.name}")

        }else{
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull${this::class.java.name}")

        }

        // With a microsite, the title comes from the submodule's navTitle, or is empty if there is
        // no submodule. Without a microsite, it comes from the dashboard item's navTitle.
        val microsite: MicrositelayoutEntity? = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        if (microsite != null) {
            dashboardMicrositeItem = microsite
            navigationTitle = dashboardSubSingleItem?.navTitle ?: ""
            dashboardSubSingleItem?.let {
                // Recomputes the same value already assigned from the submodule above.
                baseUrl = config.mitarbeiterUrl(it.url!!)
            }

            Timber.logMessage("MicrositeItemFD", "${microsite.title}${this::class.java.name}")


        }else{
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${this::class.java.name}")

        }

        // Stored globally before initView, because initView and the details screens read
        // GlobalApplication.employeeTintColor instead of the local value.
        GlobalApplication.employeeTintColor = tintString()

        // Must come after the tint and URLs are set; initView ends by calling fetchJson(baseUrl).
        initView()

        //// NotificationCenter ////
        NotificationCenter.addObserver(
            this,
            NotificationType.MitarbeiterFilterUrlPass,
            mitarbeiterFilterResponseReceiver
        )
        // Created after initView; it is only used later, by the clear-filter click and by
        // onDestroy.
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Binds the views, configures the index bar, the dividers and the click, refresh and toolbar
     * listeners, then starts the first load.
     */
    private fun initView() {

        // Shown before the first request; fetchJson dismisses it once a parsed answer has been
        // applied.
        progressLoadingView()

        mRandom = Random()
        mHandler = Handler()

        val toolbar: Toolbar = findViewById(R.id.mitarbeiter_toolbar)
        mitarbeiterRecyclerView = findViewById(R.id.mitarbeiter_RecyclerView)
        mitarbeiterRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        swipeToRefreshLayout = findViewById(R.id.mitarbeiter_swipeContainer)
        mainCoordinatorLayout = findViewById(R.id.mitarbeiter_main_coordinatorLayout)
        filterActiveTitle = findViewById(R.id.mitarbeiter_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.mitarbeiter_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.mitarbeiter_filter_active_mode_relativeLayout)
        noItemsFetchedTextView = findViewById(R.id.mitarbeiter_main_no_data_item_textView)
        searchIconImageView = findViewById(R.id.mitarbeiter_toolbar_search_imageView)
        // Search stays grey and disabled until a load returns at least one item; the loaders then
        // tint and enable it.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false

        // Color.parseColor throws IllegalArgumentException if the stored tint string is not a
        // colour it can parse.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.employeeTintColor))

        // Background colours come from the microsite entry when there is one, otherwise from the
        // global layout colour.
        if (dashboardMicrositeItem != null){
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            mitarbeiterRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        }else{
            mitarbeiterRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " ${this::class.java.name}")

        }
        if (dashboardMicrositeItem != null){
            Timber.logMessage("testListSec","listSectionTextColor ${dashboardMicrositeItem!!.listSectionTextColor}")
        }else{
            Timber.logMessage("ListSecNotF","NotFoundListCo ${GlobalApplication.listSectionTextColorLayout}")
        }

        recyclerViewIndexScroll()

        // Clearing a filter hides the banner, removes the stored MITARBEITER_SEARCH_TEXT value,
        // resets the filter state and reloads the unfiltered list through doRefresh.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("MITARBEITER_SEARCH_TEXT")

            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        filterModeViewHide()

        noItemsFetchedTextView.visibility = View.GONE
        // Pull-to-refresh stays off until a load has returned items.
        swipeToRefreshLayout.isEnabled = false
        // In unfiltered mode the refresh starts 3.5 s later and doRefresh stops the spinner
        // itself. In filter mode the filter URL is fetched at once and the spinner is stopped
        // after 1.7 s, whether or not the response has arrived.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState){
                Timber.logMessage("Original", "swipeToRefreshLayout")
                val handlerCall = Runnable {
                    doRefresh()
                }
                handler.postDelayed(handlerCall, 3500)
            }else{
                Timber.logMessage("nomorefakeSwi", filterUrlIn)
                fetchJsonForFilter(filterUrlIn)
                val handler = Handler()
                val handlerCall = Runnable {
                    swipeToRefreshLayout.isRefreshing = false
                }
                handler.postDelayed(handlerCall, 1700)
            }

        }
        val verticalDecoration = DividerItemDecoration(
            this, DividerItemDecoration.VERTICAL
        )
        val verticalDivider = ContextCompat.getDrawable(
            this,
            R.drawable.item_divider_shape
        )
        // getDrawable returns null if the resource cannot be loaded; the !! turns that into an
        // exception here.
        verticalDecoration.setDrawable(verticalDivider!!)
        mitarbeiterRecyclerView.addItemDecoration(verticalDecoration)

        // Opens the filter screen with the dashboard item and the current baseUrl. The receiver
        // above compares filter URLs against this same baseUrl.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", baseUrl)

            val intent = Intent(this@MitarbeiterMainActivity, MitarbeiterFilterMainActivity::class.java)
            intent.putExtra("MITARBEITER_FILTER_DASHBOARD_ITEM", dashboardItem!! as Serializable)
            intent.putExtra("MITARBEITER_FILTER_BASE_URL", baseUrl)
            startActivity(intent)
            this@MitarbeiterMainActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        // Click positions index mitarbeiterItems directly, header rows included, so they match the
        // adapter's rows.
        mitarbeiterRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this, mitarbeiterRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked.")
                        // Section header rows carry this marker id
                        if (mitarbeiterItems[position].id == -178456663){
                            Timber.logMessage("mitarSection", "mitarSectionIsTapped")
                        }else{
                            // The version string is parsed with toFloat, which throws on
                            // non-numeric text. The float is widened to compare with the double
                            // 2.2: "2.2" gives a value just above 2.2 and opens
                            // EmployeeDetailsMainActivity, while "2.1" opens
                            // MitarbeiterDetailsActivity.
                            val appFrameVersion = MainConfig().appFrameVersion.toFloat()
                            Timber.logMessage("framework", appFrameVersion.toString())
                            Timber.logMessage("frameUrl", mitarbeiterItems[position].urlDetails.toString())
                            if (appFrameVersion >= 2.2){
                                val mIntent = Intent(this@MitarbeiterMainActivity, EmployeeDetailsMainActivity::class.java)
                                GlobalApplication.employeeTintColor = GlobalApplication.employeeTintColor
                                mIntent.putExtra("NAVIGATION_TITLE", this@MitarbeiterMainActivity.navigationTitle)
                                // The detail URL extra is added only when it is non-empty;
                                // otherwise the details screen gets no EMPLOYEE_SINGLE_ITEM_URL.
                                if (mitarbeiterItems[position].urlDetails.isNotEmpty()){
                                    mIntent.putExtra("EMPLOYEE_SINGLE_ITEM_URL", mitarbeiterItems[position].urlDetails)
                                }
                                if (dashboardSubSingleItem != null){
                                    mIntent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem!! as Serializable)
                                }
                                mIntent.putExtra("DASHBOARD_ITEM", dashboardItem!! as Serializable)


                                if (dashboardMicrositeItem != null){
                                    mIntent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem!! as Serializable)
                                }else{
                                    Timber.logMessage("microsite is null", " ${this::class.java.name}")
                                }

                                startActivity(mIntent)
                            }else{
                                val mIntent = Intent(this@MitarbeiterMainActivity, MitarbeiterDetailsActivity::class.java)
                                // The older details screen gets the whole row object, serialized,
                                // instead of a URL.
                                mIntent.putExtra("MITARBEITER_ITEM", mitarbeiterItems[position] as Serializable) //using the value key to pass our object
                                if (dashboardSubSingleItem != null){
                                    mIntent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem!! as Serializable)
                                }
                                mIntent.putExtra("DASHBOARD_ITEM", dashboardItem!! as Serializable)


                                if (dashboardMicrositeItem != null){
                                    mIntent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem!! as Serializable)
                                }else{
                                    Timber.logMessage("microsite is null", " ${this::class.java.name}")
                                }

                                startActivity(mIntent) //start a new Activity.
                            }
                        }

                        val value = position
                        when (value) {
                            0 -> {}
                            1 -> {
                                Timber.logMessage("TimberOut", "Number too lowwdqw${mitarbeiterItems[position].vorname ?: ""}")
                            }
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
        // Up navigation and onSupportNavigateUp both route to onBackPressed. The title is set from
        // navigationTitle.
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar

        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = navigationTitle
            // Assumes the toolbar's second child is the title TextView; any other view there makes
            // this cast throw.
            val textView = toolbar.getChildAt(1) as TextView
            textView.textSize = 18F

        }
        toolbar.setNavigationOnClickListener { onBackPressed() }



        // Tints the up arrow with the employee tint; SRC_ATOP keeps the icon's shape and replaces
        // its colour.
        val upArrow = toolbar.navigationIcon

        upArrow?.setColorFilter(
            Color.parseColor(GlobalApplication.employeeTintColor),
            PorterDuff.Mode.SRC_ATOP
        )



        // First load; it creates the adapter that doRefresh and fetchJsonForFilter rely on later.
        fetchJson(baseUrl)
    }

    /**
     * Tint precedence: the submodule's subTintcolor, then the dashboard item's tintcolor, and
     * AppConfig's default only when neither entity exists.
     */
    private fun tintString(): String {
        return if (dashboardSubSingleItem != null){
            dashboardSubSingleItem!!.subTintcolor.toString()
        }else if (dashboardItem != null){
            dashboardItem?.tintcolor.toString()
        }else{
            AppConfig().defaultTintColorHex

        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Builds and shows a new cancellable spinner that dims the screen by half, replacing the
     * previous hud reference.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this@MitarbeiterMainActivity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(.5f)
            .show()
    }

    /**
     * Fetches a URL, rebuilds the sectioned list and installs a new adapter. It is used for the
     * first load and for the error dialog's retry. On success it enables search and swipe and
     * dismisses the HUD.
     */
    private fun fetchJson(url: String) {
        Timber.logMessage("TimberOut", "mitr $url")
        noItemsFetchedTextView.visibility = View.GONE

        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            // Runs on an OkHttp background thread. The answer is parsed here; the list is changed
            // and shown on the UI thread, so the RecyclerView never sees it change between notifies.
            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once. A null body ends the callback silently, and the
                // HUD stays up.
                val dataResponse = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    // A body starting with "<" is treated as an HTML error page, and the
                    // server-error dialog is shown instead of parsing it.
                    if (dataResponse.startsWith("<")) {
                        config.showCustomDialogForServerError(this@MitarbeiterMainActivity)
                        return
                    }
                    // Gson returns null for an empty body, and then nothing is applied. Malformed
                    // JSON throws JsonSyntaxException, which is caught below.
                    val mitarbeiterDataModel = gson.fromJson(dataResponse, MitarbeiterDataModel::class.java)

                    if (mitarbeiterDataModel != null) runOnUiThread {
                        mitarbeiterItemsSectionsIn.clear()
                        if (mitarbeiterDataModel.items.isNotEmpty()) {
                            for (i in 0 until mitarbeiterDataModel.items.count()){
                                Timber.logMessage("EachItemMit", i.toString() + mitarbeiterDataModel.items[i].nachname)

                                mitarbeiterItemsSectionsIn.add(mitarbeiterDataModel.items[i])
                            }

                            mitarbeiterItems.clear()

                            // The first row is always a header for the first item's letter. For
                            // example, nachnames Adler, Amann, Bauer produce [A-header, Adler,
                            // Amann, B-header, Bauer]. nachname[0] throws on an empty surname.
                            val secIntro = MitarbeiterItemsEntity(config.normalizeSectionCharUppercase(
                                mitarbeiterItemsSectionsIn[0].nachname[0]).toString(), "sec", "sec", "sec"
                                , config.normalizeSectionCharUppercase(
                                    mitarbeiterItemsSectionsIn[0].nachname[0]).toString(), "sec", -178456663
                                ,"sec","sec","sec","sec","sec","sec","sec","sec"
                                ,-178456663,"sec")

                            mitarbeiterItems.add(secIntro)

                            for (i in mitarbeiterItemsSectionsIn.indices) {
                                val item = mitarbeiterItemsSectionsIn[i]
                                mitarbeiterItems.add(item)

                                // Check if this is not the last item in the mitarbeiterItemsSectionsIn list
                                if (i < mitarbeiterItemsSectionsIn.size - 1) {
                                    // Neighbours are compared using normalizeSectionChar, while
                                    // the header text uses the uppercase variant, so the grouping
                                    // depends on how AppConfig normalizes characters.
                                    val currentFirstChar = config.normalizeSectionChar(mitarbeiterItemsSectionsIn[i].nachname[0])
                                    val nextFirstChar = config.normalizeSectionChar(mitarbeiterItemsSectionsIn[i + 1].nachname[0])

                                    // If the first chars are different, insert a new item
                                    if (currentFirstChar != nextFirstChar) {
                                        val headerEntity = MitarbeiterItemsEntity(
                                            config.normalizeSectionCharUppercase(mitarbeiterItemsSectionsIn[i + 1].nachname[0]).toString(),
                                            "sec", "sec", "sec",
                                            config.normalizeSectionCharUppercase(mitarbeiterItemsSectionsIn[i + 1].nachname[0]).toString(),
                                            "sec", -178456663, "sec", "sec", "sec",
                                            "sec", "sec", "sec","sec","sec",-178456663,"sec"
                                        )
                                        mitarbeiterItems.add(headerEntity)
                                    }
                                }
                            }
                        }

                        // This already runs on the UI thread, so Activity.runOnUiThread executes
                        // the block immediately, in order.
                        runOnUiThread {
                            // Microsite dashboard entries use the constructor that also takes the
                            // microsite item.
                            if (dashboardItem!!.microsite) {
                                adapter = MitarbeiterItemsListAdapter(mitarbeiterRecyclerView, this@MitarbeiterMainActivity, mitarbeiterItems, dashboardItem, dashboardMicrositeItem)
                            }else{
                                adapter = MitarbeiterItemsListAdapter(mitarbeiterRecyclerView, this@MitarbeiterMainActivity, mitarbeiterItems, dashboardItem)
                            }

                            mitarbeiterRecyclerView.adapter = adapter

                            adapter.items = mitarbeiterItems

                            // Reapplies the index bar settings, including its normal right
                            // padding, after the new adapter is attached.
                            recyclerViewIndexScroll()

                            // On an empty result, the empty-state text is shown and the index bar
                            // is pushed out through its padding. Search and swipe keep their
                            // previous state.
                            if (mitarbeiterDataModel.items.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                                hideSectionBarDisable()
                            }else{
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                                showSectionBarEnable()
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.employeeTintColor))
                                searchIconImageView.isEnabled = true
                            }
                        }

                        // The HUD is dismissed only on this path; failures leave it to the error
                        // dialog's No button or to onPause.
                        hud?.dismiss()
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }
        })
    }

    private fun dismissLoading() {
        Timber.logMessage("RawJsonNotFound", "ResultsDismiss_LoadingFromRawJsonNotFound")
        hud?.dismiss()
    }

    lateinit var adapter: MitarbeiterItemsListAdapter


    private fun findInsertionPosition(newItem: MitarbeiterItemsEntity): Int {
        var insertionIndex = 0
        for (existingItem in mitarbeiterItemsSectionsIn) {  // Assuming mitarbeiterItemsSectionsIn is the original list without headers
            if (existingItem != null) {
                if (newItem.nachname.firstOrNull()?.uppercaseChar()!! < existingItem.nachname.firstOrNull()
                        ?.uppercaseChar()!!
                ) {
                    break
                }
            }
            insertionIndex++
        }
        return insertionIndex
    }


    /**
     * Loads a filter URL into the existing adapter. Old rows are removed and announced before the
     * request, so the list is empty while loading. If fetchJson has not yet set the lateinit
     * adapter, this throws.
     */
    private fun fetchJsonForFilter(url: String) {
        Timber.logMessage("urlfetchJFilte", url)
        noItemsFetchedTextView.visibility = View.GONE
        val size = mitarbeiterItems.size
        mitarbeiterItems.clear()
        adapter.notifyItemRangeRemoved(0,size)
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                // Same parsing rules as fetchJson: a null body returns silently, and HTML or
                // malformed JSON leads to a dialog.
                val dataResponse = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    if (dataResponse.startsWith("<")) {
                        config.showCustomDialogForServerError(this@MitarbeiterMainActivity)
                        return
                    }
                    val mitarbeiterDataModel = gson.fromJson(dataResponse, MitarbeiterDataModel::class.java)
                    if (mitarbeiterDataModel != null) runOnUiThread {
                        // Builds the sectioned rows just as fetchJson does, so header placement
                        // and click positions behave the same in filter mode.
                        mitarbeiterItemsSectionsIn.clear()
                        if (mitarbeiterDataModel.items.isNotEmpty()) {
                            for (i in 0 until mitarbeiterDataModel.items.count()){
                                Timber.logMessage("EachItemMit", i.toString() + mitarbeiterDataModel.items[i].nachname)

                                mitarbeiterItemsSectionsIn.add(mitarbeiterDataModel.items[i])
                            }

                            mitarbeiterItems.clear()

                            val secIntro = MitarbeiterItemsEntity(config.normalizeSectionCharUppercase(
                                mitarbeiterItemsSectionsIn[0].nachname[0]).toString(), "sec", "sec", "sec"
                                , config.normalizeSectionCharUppercase(
                                    mitarbeiterItemsSectionsIn[0].nachname[0]).toString(), "sec", -178456663
                                ,"sec","sec","sec","sec","sec","sec","sec","sec"
                                ,-178456663,"sec")

                            mitarbeiterItems.add(secIntro)

                            for (i in mitarbeiterItemsSectionsIn.indices) {
                                val item = mitarbeiterItemsSectionsIn[i]
                                mitarbeiterItems.add(item)

                                // Check if this is not the last item in the mitarbeiterItemsSectionsIn list
                                if (i < mitarbeiterItemsSectionsIn.size - 1) {
                                    val currentFirstChar = config.normalizeSectionChar(mitarbeiterItemsSectionsIn[i].nachname[0])
                                    val nextFirstChar = config.normalizeSectionChar(mitarbeiterItemsSectionsIn[i + 1].nachname[0])

                                    // If the first chars are different, insert a new item
                                    if (currentFirstChar != nextFirstChar) {
                                        val headerEntity = MitarbeiterItemsEntity(
                                            config.normalizeSectionCharUppercase(mitarbeiterItemsSectionsIn[i + 1].nachname[0]).toString(),
                                            "sec", "sec", "sec",
                                            config.normalizeSectionCharUppercase(mitarbeiterItemsSectionsIn[i + 1].nachname[0]).toString(),
                                            "sec", -178456663, "sec", "sec", "sec",
                                            "sec", "sec", "sec","sec","sec",-178456663,"sec"
                                        )
                                        mitarbeiterItems.add(headerEntity)
                                    }
                                }
                            }
                        }else{
                            // An empty filter result leaves mitarbeiterItems as cleared above.
                            Timber.logMessage("filterNpItem", "foundNothing")
                        }
                        runOnUiThread {
                            // Another load may have refilled the list since it was emptied, so
                            // the whole list is announced as changed.
                            adapter.notifyDataSetChanged()

                            // Swipe refresh is allowed only when the filter returned items. It
                            // repeats filterUrlIn because filterState is true.
                            swipeToRefreshLayout.isEnabled = mitarbeiterDataModel.items.isNotEmpty()

                            if (mitarbeiterDataModel.items.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                                hideSectionBarDisable()
                            }else{
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.employeeTintColor))
                                searchIconImageView.isEnabled = true
                            }
                        }

                        // Dismisses the HUD shown by the receiver before it called this method.
                        hud?.dismiss()
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }
        })
    }

    /**
     * Configures the index bar: the text and highlight colour come from the microsite entry or the
     * global layout colour, with right-side gravity and a letter popup. The normal right padding
     * set here is what hideSectionBarDisable overrides.
     */
    private fun recyclerViewIndexScroll(){
        if (dashboardMicrositeItem != null){
            mitarbeiterRecyclerView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
            mitarbeiterRecyclerView.setHighlightColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
        }else{
            mitarbeiterRecyclerView.setTextColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
            mitarbeiterRecyclerView.setHighlightColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
        }


        mitarbeiterRecyclerView.setTextSize(R.dimen.textRegular)
        mitarbeiterRecyclerView.setTextTypeFace(Typeface.SANS_SERIF)
        mitarbeiterRecyclerView.setHighlightTextSize(R.dimen.textRegular)
        mitarbeiterRecyclerView.setSectionBarPaddingLeft(R.dimen.padding)
        mitarbeiterRecyclerView.setSectionBarPaddingRight(R.dimen.padding)
        mitarbeiterRecyclerView.setSectionBarCollapseDigital(false)
        mitarbeiterRecyclerView.setSectionBarGravity(Gravity.RIGHT)
        mitarbeiterRecyclerView.setSectionPopup(
            SectionLetterPopup(
                mitarbeiterRecyclerView.context, R.color.colorWhite,
                R.dimen.textPopup, Typeface.DEFAULT_BOLD, R.drawable.bg_wild_scroll, R.dimen.padding
            )
        )
    }

    /**
     * Reloads baseUrl into the existing adapter; swipe refresh, clear filter and the receiver all
     * use it. Without an adapter it only stops the spinner and the HUD, and then returns.
     */
    private fun doRefresh() {
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        Timber.logMessage("doRefresh Iohhh", " I am called")
        noItemsFetchedTextView.visibility = View.GONE
        val size = mitarbeiterItems.size
        mitarbeiterItems.clear()
        // Rows are cleared and announced as removed before the request, so the list stays empty
        // until the response is applied.
        adapter.notifyItemRangeRemoved(0,size)

        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(baseUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                // On a network failure the swipe spinner is stopped here, because the success path
                // never runs.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                val dataResponse = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    if (dataResponse.startsWith("<")) {
                        // On an HTML answer the spinner is also stopped before the server-error
                        // dialog is shown.
                        runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                        config.showCustomDialogForServerError(this@MitarbeiterMainActivity)
                        return
                    }
                    val mitarbeiterDataModel = gson.fromJson(dataResponse, MitarbeiterDataModel::class.java)
                    // Rebuilds mitarbeiterItemsSectionsIn and the header rows with the same
                    // procedure as fetchJson.
                    if (mitarbeiterDataModel != null) runOnUiThread {
                        mitarbeiterItemsSectionsIn.clear()
                        if (mitarbeiterDataModel.items.isNotEmpty()) {
                            for (i in 0 until mitarbeiterDataModel.items.count()){
                                Timber.logMessage("EachItemMit", i.toString() + mitarbeiterDataModel.items[i].nachname)

                                mitarbeiterItemsSectionsIn.add(mitarbeiterDataModel.items[i])
                            }

                            mitarbeiterItems.clear()

                            val secIntro = MitarbeiterItemsEntity(config.normalizeSectionCharUppercase(
                                mitarbeiterItemsSectionsIn[0].nachname[0]).toString(), "sec", "sec", "sec"
                                , config.normalizeSectionCharUppercase(
                                    mitarbeiterItemsSectionsIn[0].nachname[0]).toString(), "sec", -178456663
                                ,"sec","sec","sec","sec","sec","sec","sec","sec"
                                ,-178456663,"sec")

                            mitarbeiterItems.add(secIntro)

                            for (i in mitarbeiterItemsSectionsIn.indices) {
                                val item = mitarbeiterItemsSectionsIn[i]
                                mitarbeiterItems.add(item)

                                // Check if this is not the last item in the mitarbeiterItemsSectionsIn list
                                if (i < mitarbeiterItemsSectionsIn.size - 1) {
                                    val currentFirstChar = config.normalizeSectionChar(mitarbeiterItemsSectionsIn[i].nachname[0])
                                    val nextFirstChar = config.normalizeSectionChar(mitarbeiterItemsSectionsIn[i + 1].nachname[0])

                                    // If the first chars are different, insert a new item
                                    if (currentFirstChar != nextFirstChar) {
                                        val headerEntity = MitarbeiterItemsEntity(
                                            config.normalizeSectionCharUppercase(mitarbeiterItemsSectionsIn[i + 1].nachname[0]).toString(),
                                            "sec", "sec", "sec",
                                            config.normalizeSectionCharUppercase(mitarbeiterItemsSectionsIn[i + 1].nachname[0]).toString(),
                                            "sec", -178456663, "sec", "sec", "sec",
                                            "sec", "sec", "sec","sec","sec",-178456663,"sec"
                                        )
                                        mitarbeiterItems.add(headerEntity)
                                    }
                                }
                            }
                        } else{
                            Timber.logMessage("doRefreshNpItem", "foundNothing")
                        }
                        // On a successful refresh, the spinner is stopped here, after the
                        // response has been applied.
                        runOnUiThread {
                            adapter.notifyDataSetChanged()
                            swipeToRefreshLayout.isRefreshing = false
                            // Swipe refresh stays enabled only when items came back. The else
                            // branch below also restores the index bar.
                            swipeToRefreshLayout.isEnabled = mitarbeiterDataModel.items.isNotEmpty()

                            if (mitarbeiterDataModel.items.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                                hideSectionBarDisable()
                            }else{
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                                showSectionBarEnable()
                            }
                        }
                    }
                }catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }
        })
        // Runs right after the request is queued, so the HUD closes without waiting for the
        // response; the swipe spinner tracks this load.
        for (i in 0 until 5){
            Timber.logMessage("TimberOut", "Iteration $i")
            hud?.dismiss()
        }
    }


    /**
     * Collapses the filter banner: its title is emptied, the cancel button gets zero height and
     * the layout is set to GONE. It then restores the index bar through showSectionBarEnable.
     */
    private fun filterModeViewHide(){
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
        showSectionBarEnable()
    }

    /**
     * Shows the banner with the configured filter title. Layout heights are set in pixels (95 for
     * the button, 120 for the banner), and the button background becomes transparent. The index
     * bar is hidden.
     */
    private fun filterModeViewShow(){
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
        hideSectionBarDisable()
    }

    /**
     * Hides the index bar only by switching its right padding to hide_padding.
     * showSectionBarEnable reverses this by running the full setup again.
     */
    private fun hideSectionBarDisable() {
        mitarbeiterRecyclerView.setSectionBarPaddingRight(R.dimen.hide_padding)
    }

    /**
     * Runs the full index bar setup, which also resets the normal right padding.
     */
    private fun showSectionBarEnable() {
        recyclerViewIndexScroll()
    }

    /**
     * Callers invoke this from OkHttp callback threads. show() is wrapped in try so that an
     * exception from the fragment manager is only logged.
     */
    private fun showInternetErrorDialog() {
        val newFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2)

        try {
            // Show DialogFragment
            newFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())

        }
        // Yes reloads baseUrl through fetchJson, which builds a new adapter even if a filter was
        // active. No only dismisses the HUD.
        newFragment.setOnYesNoClick(object :
            CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                // yes action.
                fetchJson(baseUrl)

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread { hud?.dismiss() }
            }
        })
    }

    /**
     * The HUD is dismissed 2 s after the screen pauses, through a handler on the calling thread's
     * looper.
     */
    override fun onPause() {
        super.onPause()
        val handler = Handler()
        val handlerCall = Runnable {
            hud?.dismiss()
        }
        handler.postDelayed(handlerCall, 2000)
        Timber.logMessage("TimberOut", "MitarbeiterMainonPause")

    }
    /**
     * Unregisters the filter receiver and removes the stored search text, so the next time this
     * screen opens it starts without it.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.removeObserver(
            this,
            mitarbeiterFilterResponseReceiver
        )
        sharedPreference.removeValue("MITARBEITER_SEARCH_TEXT")
    }
    companion object {
        /**
         * Same text as the literal key used when starting the filter screen.
         */
        const val MITARBEITER_FILTER_DASHBOARD_ITEM = "MITARBEITER_FILTER_DASHBOARD_ITEM"
        const val MITARBEITER_FILTER_BASE_URL = "MITARBEITER_FILTER_BASE_URL"
        /**
         * Same text as the literal key used to pass a row to MitarbeiterDetailsActivity.
         */
        const val MITARBEITER_ITEM = "MITARBEITER_ITEM"

    }

}
