/*
 * Shows a letter-sectioned list of employee entries, loaded as JSON from a URL taken from the
 * dashboard intent extras, and opens a detail screen for a tapped row. onCreate works out the URL,
 * title and tint from the extras. initView then wires the views and starts the first fetchJson,
 * which creates the adapter. After that, doRefresh and fetchJsonForFilter refill the same
 * employeesTSAItems list in place and notify that adapter. A filter screen reports its URL back
 * through the NotificationCenter receiver, which sets filterState and filterUrlIn; the clear
 * button, pull-to-refresh and the error dialog's Yes button choose their URL from that state. Each
 * loader inserts a header entry wherever the normalized first surname letter changes.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.adapter.EmployeesTSAItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSADataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSAItemsEntity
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
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

class EmployeesTSAMainActivity : BaseActivityOrientation() {


    companion object {
        /**
         * Intent extra key for the dashboard item passed to EmployeesTSAFilterMainActivity when
         * the search icon is tapped.
         */
        const val EMPLOYEES_TSA_FILTER_DASHBOARD_ITEM = "EMPLOYEES_TSA_FILTER_DASHBOARD_ITEM"
        /**
         * Intent extra key under which the search icon passes the current baseUrl to the filter
         * screen, so the filter screen knows the unfiltered address.
         */
        const val EMPLOYEES_TSA_FILTER_BASE_URL = "EMPLOYEES_TSA_FILTER_BASE_URL"
        const val EMPLOYEES_TSA_ITEM = "EMPLOYEES_TSA_ITEM"
    }

    /**
     * Holds both the rows and the letter index bar; the bar is styled in recyclerViewIndexScroll
     * and hidden only by shrinking its right padding.
     */
    private var employeesTSARecyclerView: WildScrollRecyclerView? = null
    private var mainCoordinatorLayout: CoordinatorLayout? = null
    /**
     * Text and height of this label and the clear button are switched by filterModeViewShow and
     * filterModeViewHide.
     */
    private var filterActiveTitle: TextView? = null
    private var activeFilterModeLayoutMain: RelativeLayout? = null
    private var noItemsFetchedTextView: TextView? = null

    private var clearFilterMode: Button? = null

    private val config = AppConfig()
    private val mainConfig = MainConfig()
    private val helper = HelperDate()

    /**
     * Replaced on each progressLoadingView call, so dismiss calls reach only the most recently
     * shown HUD.
     */
    private var hud: KProgressHUD? = null

    private var mRandom: Random? = null
    private var mHandler: Handler? = null

    private var sharedPreference: SharedPreference? = null

    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private var searchIconImageView: ImageButton? = null

    lateinit var adapter: EmployeesTSAItemsListAdapter

    /**
     * One client is shared by fetchJson, fetchJsonForFilter and doRefresh: 10 s to connect, 10 s
     * to write, 30 s to read, and a retry on connection failure.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10,TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val original = chain.request()
            // header() replaces any existing value with the same name, so the X-App-Version that
            // each request also adds with addHeader ends up sent once.
            val request = original.newBuilder()
                .header("X-App-Version", MainConfig().appFrameVersion)
            chain.proceed(request.build())
        }
        .build()

    /**
     * The list shown by the adapter: server items with a section header entry put before each new
     * initial letter. Click positions index into this list, so it must stay the same object as
     * adapter.items.
     */
    var employeesTSAItems: MutableList<EmployeesTSAItemsEntity> = ArrayList()
    /**
     * Plain copy of the server items without headers, refilled on every load before
     * employeesTSAItems is rebuilt from it; findInsertionPosition searches it.
     */
    var employeesTSAItemsSectionsIn: MutableList<EmployeesTSAItemsEntity> = ArrayList()


    /**
     * Unfiltered list address, set in onCreate from the dashboard item or submodule URL; refreshes
     * and the filter-URL comparison use it.
     */
    var baseUrl: String = ""

    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null


    /**
     * True while a filter URL other than baseUrl is active; refresh, retry and clear-filter choose
     * between filterUrlIn and baseUrl by this flag.
     */
    private var filterState: Boolean = false
    private var navigationTitle: String = ""
    /**
     * Last filter URL received from the filter screen, reloaded on swipe or retry while
     * filterState is true and reset to empty when the filter is cleared.
     */
    private var filterUrlIn: String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.employees_tsa_main_activity)

        val intent = intent
        // DASHBOARD_ITEM is required: if the extras or the entry are missing, the cast fails and
        // onCreate throws.
        val dashBoardIntentInFileHolder: DashboardEntity = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", "$baseUrl ${this.javaClass.name}")

        this.dashboardItem = dashBoardIntentInFileHolder

        // For a microsite dashboard item no URL is set here; baseUrl then comes only from the
        // submodule extra below and otherwise stays empty.
        if (dashBoardIntentInFileHolder.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", this.javaClass.name)
        } else {
            baseUrl = config.employeesTSAItemUrl(dashBoardIntentInFileHolder.url.toString())
            Timber.logMessage("baseUrlMustbeValue", baseUrl)
        }


        // A missing DASHBOARD_SUB_SINGLE_ITEM extra gives null. When present, its URL overrides
        // the dashboard URL, and its url must be non-null because of the !!.
        val submodulesEntityInFileHolder = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity? ?: null
        if (submodulesEntityInFileHolder != null) {
            this.dashboardSubSingleItem = submodulesEntityInFileHolder
            baseUrl = config.employeesTSAItemUrl(submodulesEntityInFileHolder.url!!)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + submodulesEntityInFileHolder.navTitle + this.javaClass.name)
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + this.javaClass.name)
        }

        // The title is chosen here. A microsite item together with a submodule takes the
        // submodule's navTitle; without a microsite item it comes from the dashboard item; a
        // microsite item without a submodule leaves navigationTitle empty.
        if (intent.extras != null) {
            val intentDashBoardMicrositeItemInFileHolder = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity? ?: null
            if (intentDashBoardMicrositeItemInFileHolder != null) {
                this.dashboardMicrositeItem = intentDashBoardMicrositeItemInFileHolder

                if (dashboardSubSingleItem != null) {
                    navigationTitle = dashboardSubSingleItem!!.navTitle
                    // Same URL as set above from the submodule; the result is unchanged when the
                    // microsite item is present.
                    baseUrl = config.employeesTSAItemUrl(dashboardSubSingleItem!!.url!!)
                }

                Timber.logMessage("MicrositeItemFD", "${intentDashBoardMicrositeItemInFileHolder.title}${this.javaClass.name}")
            } else {
                navigationTitle = dashboardItem!!.navTitle
                Timber.logMessage("MicrositeItemNull", "${"dashboardMicrositeItem is null: "}${this.javaClass.name}")
            }
        }

        // use this dashboard intent to give tint a color
        GlobalApplication.employeesTSATintColor = tintString()

        // initView must run after the tint and URL are resolved: it parses the tint colour for the
        // filter bar and ends by calling fetchJson(baseUrl).
        initView()
        // The receiver that applies filter URLs from the filter screen; it is removed again in
        // onDestroy.
        NotificationCenter.addObserver(this, NotificationType.MitarbeiterFilterUrlPass, mitarbeiterFilterResponseReceiver)
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())

    }

    private fun initView() {
        // The HUD stays up until the first fetchJson response is handled or the error dialog's No
        // button dismisses it.
        progressLoadingView()

        mRandom = Random()
        mHandler = Handler()

        val mToolbar = findViewById<Toolbar>(R.id.employees_tsa_toolbar)
        employeesTSARecyclerView = findViewById(R.id.employees_tsa_RecyclerView)
        // setLayoutManager must be set before the first adapter is attached in fetchJson.
        employeesTSARecyclerView!!.layoutManager = NewsCustomLinearLayoutManager(this)
        swipeToRefreshLayout = findViewById(R.id.employees_tsa_swipeContainer)
        mainCoordinatorLayout = findViewById(R.id.employees_tsa_main_coordinatorLayout)

        filterActiveTitle = findViewById(R.id.employees_tsa_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.employees_tsa_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.employees_tsa_filter_active_mode_relativeLayout)
        noItemsFetchedTextView = findViewById(R.id.employees_tsa_main_no_data_item_textView)
        searchIconImageView = findViewById<ImageButton>(R.id.employees_tsa_toolbar_search_imageView)
        // The search icon stays grey and disabled until a non-empty load gives it the tint colour
        // and enables it, so the filter screen cannot open before data exists.
        searchIconImageView!!.setColorFilter(Color.GRAY)
        searchIconImageView!!.isEnabled = false
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // tint from tintString must be a valid colour string.
        activeFilterModeLayoutMain!!.setBackgroundColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
        clearFilterMode!!.setBackgroundColor(Color.parseColor(GlobalApplication.employeesTSATintColor))


        // The microsite item's listViewBackgroundColor wins over the app-wide layout colour for
        // both the list and its container.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout!!.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            employeesTSARecyclerView!!.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {

            employeesTSARecyclerView!!.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            mainCoordinatorLayout!!.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + this.javaClass.name)
        }

        if (dashboardMicrositeItem != null) {
            Timber.logMessage("testListSec", "listSectionTextColor " + dashboardMicrositeItem!!.listSectionTextColor)
        } else {
            Timber.logMessage("ListSecNotF", "NotFoundListCo " + GlobalApplication.listSectionTextColorLayout)
        }

        // Styles the index bar once before any data arrives; each loader calls it again after
        // filling the list.
        recyclerViewIndexScroll()

        // Clearing the filter shows the HUD, collapses the filter bar, drops the stored search
        // text and returns to baseUrl through doRefresh. doRefresh only stops the spinner if no
        // adapter has been created yet.
        clearFilterMode!!.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference!!.removeValue("EMPLOYEES_TSA_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        filterModeViewHide()

        noItemsFetchedTextView!!.visibility = View.GONE
        // Pull-to-refresh stays off until a load returns items; the loaders turn it on or off from
        // the item count.
        swipeToRefreshLayout.isEnabled = false

        swipeToRefreshLayout.setOnRefreshListener {
            // In filter mode the filter URL is reloaded right away and the spinner is cleared
            // after 1700 ms whatever the response. Otherwise doRefresh runs after 3500 ms and
            // stops the spinner itself when its response is parsed.
            if (filterState) {

                Timber.logMessage("nomorefakeSwi", filterUrlIn)
                fetchJsonForFilter(filterUrlIn)

                Handler().postDelayed({ swipeToRefreshLayout.isRefreshing = false }, 1700)
            } else {
                handler.postDelayed(Runnable { doRefresh() }, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            }
        }


        val mDividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        employeesTSARecyclerView!!.addItemDecoration(mDividerItemDecoration)

        // Opens the filter screen with the dashboard item and the unfiltered baseUrl. The filter
        // screen's result comes back through mitarbeiterFilterResponseReceiver, not as an activity
        // result.
        searchIconImageView!!.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", baseUrl)
            val employeesTSAFilterIntent = Intent(this, EmployeesTSAFilterMainActivity::class.java)
            employeesTSAFilterIntent.putExtra(EMPLOYEES_TSA_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            employeesTSAFilterIntent.putExtra(EMPLOYEES_TSA_FILTER_BASE_URL, baseUrl)
            startActivity(employeesTSAFilterIntent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        employeesTSARecyclerView?.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                employeesTSARecyclerView!!,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked.")
                        // section header rows carry this id
                        if (employeesTSAItems[position].id == -178456663) {
                            Timber.logMessage("mitarSection", "mitarSectionIsTapped")
                        } else {
                            // toFloat throws NumberFormatException if appFrameVersion is not a
                            // numeric string; the value is only logged.
                            val value: Float = MainConfig().appFrameVersion.toFloat()
                            Timber.logMessage("framework", "$value")

                            Timber.logMessage("frameUrl", "${employeesTSAItems[position].urlDetails}")

                            val employeesTSADetailsMainIntent = Intent(this@EmployeesTSAMainActivity, EmployeesTSADetailsMainActivity::class.java)

                            GlobalApplication.employeesTSATintColor = GlobalApplication.employeesTSATintColor
                            employeesTSADetailsMainIntent.putExtra("NAVIGATION_TITLE", navigationTitle)

                            // The detail URL extra is added only when non-empty, so the details
                            // screen may get no EMPLOYEES_TSA_SINGLE_ITEM_URL at all.
                            if (employeesTSAItems[position].urlDetails.isNotEmpty()) {
                                employeesTSADetailsMainIntent.putExtra("EMPLOYEES_TSA_SINGLE_ITEM_URL", employeesTSAItems[position].urlDetails)
                            }


                            if (dashboardSubSingleItem != null) {
                                employeesTSADetailsMainIntent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }

                            // The dashboard item is always forwarded, and the submodule and
                            // microsite items only when present, so the details screen receives
                            // the same extras this screen was started with.
                            employeesTSADetailsMainIntent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                            if (dashboardMicrositeItem != null) {
                                employeesTSADetailsMainIntent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            } else {
                                Timber.logMessage("microsite is null", " " + this.javaClass.name)
                            }

                            startActivity(employeesTSADetailsMainIntent)

                        }
                        // The position switch only writes log lines and has no effect on
                        // navigation.
                        when (position) {
                            0 -> {
                            }
                            1 -> Timber.logMessage("TimberOut", "Number too lowwdqw${employeesTSAItems[position].vorname ?: ""}")
                            2 -> Timber.logMessage("TimberOut", "Number too low")
                            3 -> {
                                Timber.logMessage("TimberOut", "Number correct")
                            }
                            4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                            else -> Timber.logMessage("TimberOut", "Number too high")
                        }
                    }

                    override fun onItemLongClick(view: View, position: Int) {
                        System.out.print("wvdveveerv")
                    }
                }
            )
        )




        setSupportActionBar(mToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(mToolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(mToolbar)
        val supportActionBar1 = supportActionBar
        if (supportActionBar1 != null) {
            setSupportActionBar(mToolbar)
            supportActionBar1.setDisplayHomeAsUpEnabled(true)
            supportActionBar1.setDisplayShowHomeEnabled(true)
            mToolbar.setTitleTextColor(Color.BLACK)
            mToolbar.setSubtitleTextColor(Color.BLACK)
            supportActionBar1.title = navigationTitle
            // Assumes the title TextView is the toolbar's second child once a title is set; any
            // other child type there makes the cast throw ClassCastException.
            val titleTextView = mToolbar.getChildAt(1) as TextView
            titleTextView.textSize = 18.0f
        }

        mToolbar.setNavigationOnClickListener { onBackPressed() }
        val upArrow = mToolbar.navigationIcon
        if (upArrow != null) {
            // SRC_ATOP keeps the arrow's shape and replaces its colour with the tint.
            upArrow.setColorFilter(
                Color.parseColor(GlobalApplication.employeesTSATintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }


        // First load. This is the only call that creates and attaches the adapter, which
        // fetchJsonForFilter and doRefresh then reuse.
        fetchJson(baseUrl)
    }


    /**
     * Takes the submodule tint first, then the dashboard tint, then the app default. onCreate
     * calls it after both fields are set, so the submodule colour wins when both are present.
     */
    private fun tintString(): String {
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem!!.subTintcolor.toString()
        } else if (dashboardItem != null) {
            dashboardItem!!.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A cancellable spinning HUD with the background dimmed by half; each call shows a new one.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(.5f)
            .show()
    }

    /**
     * Loads url on an OkHttp background thread. It builds the sectioned list and creates a new
     * adapter on the UI thread, then turns the search icon and pull-to-refresh on or shows the
     * empty message.
     */
    private fun fetchJson(url: String) {
        Timber.logMessage("TimberOut", "mitr $url")

        noItemsFetchedTextView!!.visibility = View.GONE

        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url).build()


        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val str_response = body.string()
                    // string() reads the body once; str_response is the only copy used afterwards.
                    if (str_response != null) {
                        val gson = GsonBuilder().create()
                        try {
                            // A body that begins with "<" is taken to be an HTML error page and
                            // gets the server error dialog instead of being parsed as JSON.
                            if (str_response.startsWith("<")) {
                                config.showCustomDialogForServerError(this@EmployeesTSAMainActivity)
                            } else {
                                // Gson returns null for an empty body, which skips all list and
                                // adapter updates and leaves the HUD showing.
                                val dataModel: EmployeesTSADataModel? = gson.fromJson(str_response, EmployeesTSADataModel::class.java)
                                if (dataModel != null) {

                                    // Both runOnUiThread blocks are posted from the same
                                    // background thread, so the list is rebuilt before the adapter
                                    // block reads it. Exceptions thrown inside them run on the
                                    // main thread and are not caught by the try around them.
                                    runOnUiThread { employeesTSAItemsSectionsIn.clear()


                                    // An empty response leaves employeesTSAItems with whatever it
                                    // held before; the adapter below is still created over it, and
                                    // the empty-text view is shown.
                                    if (!dataModel.items.isEmpty()) {
                                        for (i in dataModel.items.indices) {


                                            Timber.logMessage("EachItemMit", "$i${dataModel.items[i].nachname}")

                                            employeesTSAItemsSectionsIn.add(dataModel.items[i])
                                        }
                                        val employeesTSAAllItemsSectionsIn: List<EmployeesTSAItemsEntity> = employeesTSAItemsSectionsIn
                                        employeesTSAItems.clear()

                                        // Index 0 is valid here because items was checked to be
                                        // non-empty, and every nachname must have at least one
                                        // character because its first char is read.
                                        val firstItem = employeesTSAAllItemsSectionsIn[0]
                                        val firstSectionTitle = config.normalizeSectionCharUppercase(firstItem.nachname[0]).toString()
                                        // A header entry puts the letter in the first and fourth
                                        // fields, -178456663 in the fifth, and "sec" in the rest;
                                        // onItemClick recognises headers by that fifth field.
                                        val firstSection = EmployeesTSAItemsEntity(
                                            firstSectionTitle,
                                            "sec",
                                            "sec",
                                            firstSectionTitle,
                                            -178456663,
                                            "sec",
                                            "sec",
                                            "sec",
                                            "sec"
                                        )
                                        employeesTSAItems.add(firstSection)

                                        // A header goes after item i when i and i+1 have different
                                        // normalized first letters. For surnames Adler, Arndt,
                                        // Becker whose normalized initials are A, A and B, the
                                        // result is: header A, Adler, Arndt, header B, Becker.
                                        for (i in employeesTSAAllItemsSectionsIn.indices) {
                                            employeesTSAItems.add(employeesTSAAllItemsSectionsIn[i])
                                            if (i < employeesTSAAllItemsSectionsIn.size - 1 && config.normalizeSectionChar(
                                                    employeesTSAAllItemsSectionsIn[i].nachname[0]
                                                ) != config.normalizeSectionChar(employeesTSAAllItemsSectionsIn[i + 1].nachname[0])
                                            ) {
                                                val sectionTitle = config.normalizeSectionCharUppercase(
                                                    employeesTSAAllItemsSectionsIn[i + 1].nachname[0]
                                                ).toString()
                                                val newItem = EmployeesTSAItemsEntity(
                                                    sectionTitle,
                                                    "sec",
                                                    "sec",
                                                    sectionTitle,
                                                    -178456663,
                                                    "sec",
                                                    "sec",
                                                    "sec",
                                                    "sec"
                                                )
                                                employeesTSAItems.add(newItem)
                                            }
                                        }
                                    }


                                    }
                                    runOnUiThread {
                                        // Microsite dashboards use the adapter constructor that
                                        // also takes the microsite item; dashboardItem must be
                                        // set, because of the !!.
                                        if (dashboardItem!!.microsite) {
                                            adapter = EmployeesTSAItemsListAdapter(
                                                employeesTSARecyclerView!!,
                                                this@EmployeesTSAMainActivity,
                                                employeesTSAItems,
                                                dashboardItem,
                                                dashboardMicrositeItem
                                            )
                                        } else {
                                            adapter = EmployeesTSAItemsListAdapter(
                                                employeesTSARecyclerView!!,
                                                this@EmployeesTSAMainActivity,
                                                employeesTSAItems,
                                                dashboardItem
                                            )
                                        }
                                        employeesTSARecyclerView!!.setAdapter(adapter)

                                        // Makes the adapter's list the same object that click
                                        // handling and the later loaders change in place.
                                        adapter.items = employeesTSAItems

                                        recyclerViewIndexScroll()
                                        if (dataModel.items.isEmpty()) {
                                            noItemsFetchedTextView!!.visibility = View.VISIBLE
                                            // With no items the index bar is hidden through its
                                            // padding, and the search icon and pull-to-refresh
                                            // keep their previous state.
                                            hideSectionBarDisable()
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView!!.visibility = View.GONE
                                            showSectionBarEnable()
                                            searchIconImageView!!.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor))
                                            searchIconImageView!!.isEnabled = true
                                        }
                                    }
                                    // Runs on the OkHttp thread after the UI blocks are posted, so
                                    // the HUD can close before the list appears.
                                    if (hud != null) {
                                        hud!!.dismiss()
                                    }

                                }
                            }
                        } catch (jsonSyntaxexp: JSONException) {

                            jsonSyntaxexp.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }

                }
            }
        })
    }

    /**
     * Returns the index of the first raw item whose uppercased initial is greater than newItem's,
     * or the list size if none is. With initials A, C and D and a new B, the result is 1; on an
     * empty list it is 0. An empty nachname on either side throws at the !!.
     */
    private fun findInsertionPosition(newItem: EmployeesTSAItemsEntity): Int {
        for (i in employeesTSAItemsSectionsIn.indices) {
            val item = employeesTSAItemsSectionsIn.get(i)
            if (item != null && newItem.nachname.firstOrNull()?.uppercaseChar()!! < item.nachname.firstOrNull()?.uppercaseChar()!!) {
                return i
            }
        }
        return employeesTSAItemsSectionsIn.size
    }

    /**
     * Loads a filtered URL into the existing adapter, which must already have been created by
     * fetchJson. The list is emptied and the removal announced at once, so the old rows disappear
     * while the request runs.
     */
    private fun fetchJsonForFilter(url: String) {
        Timber.logMessage("urlfetchJFilte", url)

        noItemsFetchedTextView!!.visibility = View.GONE

        val start: Int = employeesTSAItems.size
        employeesTSAItems.clear()
        // start is taken before clear(), so the removed range covers every row the adapter was
        // showing.
        adapter.notifyItemRangeRemoved(0, start)

            val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")
                    showInternetErrorDialog()
                }

                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    if (body != null) {
                        val str_response = body.string()
                        if (str_response != null) {
                            val gson = GsonBuilder().create()
                            try {
                                // Same handling as in fetchJson: a body starting with "<" counts
                                // as a server error page.
                                if (str_response.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@EmployeesTSAMainActivity)
                                } else {
                                    val dataModel: EmployeesTSADataModel? = gson.fromJson(str_response, EmployeesTSADataModel::class.java)
                                    if (dataModel != null) {


                                        // Unlike fetchJson, this keeps the current adapter and
                                        // calls notifyDataSetChanged inside the same UI block
                                        // after rebuilding the list.
                                        runOnUiThread { employeesTSAItemsSectionsIn.clear()

                                        // An empty filter result leaves the list empty from the
                                        // clear above, so the empty-text view shows with no rows.
                                        if (!dataModel.items.isEmpty()) {

                                            for (i in dataModel.items.indices) {


                                                Timber.logMessage("EachItemMit", "$i${dataModel.items[i].nachname}")

                                                employeesTSAItemsSectionsIn.add(dataModel.items[i])
                                            }
                                            val employeesTSAAllItemsSectionsIn: List<EmployeesTSAItemsEntity> = employeesTSAItemsSectionsIn
                                            employeesTSAItems.clear()

                                            val firstItem = employeesTSAAllItemsSectionsIn[0]
                                            val firstSectionTitle = config.normalizeSectionCharUppercase(firstItem.nachname[0]).toString()
                                            val firstSection = EmployeesTSAItemsEntity(
                                                firstSectionTitle,
                                                "sec",
                                                "sec",
                                                firstSectionTitle,
                                                -178456663,
                                                "sec",
                                                "sec",
                                                "sec",
                                                "sec"
                                            )
                                            employeesTSAItems.add(firstSection)

                                            for (i in employeesTSAAllItemsSectionsIn.indices) {
                                                employeesTSAItems.add(employeesTSAAllItemsSectionsIn[i])
                                                if (i < employeesTSAAllItemsSectionsIn.size - 1 && config.normalizeSectionChar(
                                                        employeesTSAAllItemsSectionsIn[i].nachname[0]
                                                    ) != config.normalizeSectionChar(employeesTSAAllItemsSectionsIn[i + 1].nachname[0])
                                                ) {
                                                    val sectionTitle = config.normalizeSectionCharUppercase(
                                                        employeesTSAAllItemsSectionsIn[i + 1].nachname[0]
                                                    ).toString()
                                                    val newItem = EmployeesTSAItemsEntity(
                                                        sectionTitle,
                                                        "sec",
                                                        "sec",
                                                        sectionTitle,
                                                        -178456663,
                                                        "sec",
                                                        "sec",
                                                        "sec",
                                                        "sec"
                                                    )
                                                    employeesTSAItems.add(newItem)
                                                }
                                            }
                                        } else {
                                            Timber.logMessage("filterNpItem", "foundNothing")
                                        }
                                            // Another load may have refilled the list since it was
                                            // emptied, so the whole list is announced as changed.
                                            adapter.notifyDataSetChanged()
                                            // Pull-to-refresh follows the item count: off for an
                                            // empty result, on otherwise.
                                            swipeToRefreshLayout.isEnabled = dataModel.items.isNotEmpty()
                                            if (dataModel.items.isEmpty()) {
                                                noItemsFetchedTextView!!.visibility = View.VISIBLE
                                                hideSectionBarDisable()
                                            } else {
                                                swipeToRefreshLayout.isEnabled = true
                                                noItemsFetchedTextView!!.visibility = View.GONE
                                                searchIconImageView!!.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor))
                                                searchIconImageView!!.isEnabled = true
                                            }

                                        }
                                        // Posted rows are drawn on the main thread, but the HUD is
                                        // dismissed here on the OkHttp thread once parsing
                                        // succeeds.
                                        if (hud != null) {
                                            hud!!.dismiss()
                                        }
                                    }
                                }
                            } catch (jsonSyntaxexp: JSONException) {

                                jsonSyntaxexp.printStackTrace()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                                showInternetErrorDialog()
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                showInternetErrorDialog()
                            }
                        }
                    }
                }
            })

    }

    /**
     * Applies the index bar colours, which come from the microsite item when present and the
     * app-wide layout colour otherwise, plus size, typeface, padding, right gravity and the letter
     * popup. showSectionBarEnable also calls it to restore the right padding that
     * hideSectionBarDisable replaced.
     */
    private fun recyclerViewIndexScroll() {
        if (dashboardMicrositeItem != null) {
            employeesTSARecyclerView!!.setTextColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
            employeesTSARecyclerView!!.setHighlightColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
        } else {
            employeesTSARecyclerView!!.setTextColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
            employeesTSARecyclerView!!.setHighlightColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
        }


        // These setters take dimension resource ids rather than pixel values; the view resolves
        // them.
        employeesTSARecyclerView!!.setTextSize(R.dimen.textRegular)
        val typeface = Typeface.SANS_SERIF
        employeesTSARecyclerView!!.setTextTypeFace(typeface)

        employeesTSARecyclerView!!.setHighlightTextSize(R.dimen.textRegular)

        employeesTSARecyclerView!!.setSectionBarPaddingLeft(R.dimen.padding)
        employeesTSARecyclerView!!.setSectionBarPaddingRight(R.dimen.padding)

        employeesTSARecyclerView!!.setSectionBarCollapseDigital(false)
        employeesTSARecyclerView!!.setSectionBarGravity(Gravity.RIGHT)

        // The popup shows the current section letter in white bold on the bg_wild_scroll drawable
        // while the index is dragged.
        employeesTSARecyclerView!!.setSectionPopup(
            SectionLetterPopup(
                employeesTSARecyclerView!!.context,
                R.color.colorWhite,
                R.dimen.textPopup,
                Typeface.DEFAULT_BOLD,
                R.drawable.bg_wild_scroll,
                R.dimen.padding
            )
        )

    }

    /**
     * Reloads baseUrl into the existing adapter; before fetchJson has assigned one, it only stops
     * the spinner.
     */
    private fun doRefresh() {
        // lateinit access before fetchJson assigns the adapter would throw
        // UninitializedPropertyAccessException; this check avoids that.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        Timber.logMessage("doRefresh Iohhh", " I am called")

        noItemsFetchedTextView!!.visibility = View.GONE

        // The size is read before clear() so that notifyItemRangeRemoved covers every row shown
        // until now.
        val start: Int = employeesTSAItems.size
        employeesTSAItems.clear()
        adapter.notifyItemRangeRemoved(0, start)


        // Always reloads baseUrl, never filterUrlIn; callers reach this only when filterState is
        // false or has just been cleared.
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(baseUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                // The spinner is stopped on failure and on an HTML error page too, so a failed
                // pull does not spin forever.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val str_response = body.string()
                    if (str_response != null) {
                        val gson = GsonBuilder().create()
                        try {
                            if (str_response.startsWith("<")) {
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                                config.showCustomDialogForServerError(this@EmployeesTSAMainActivity)
                            } else {
                                val dataModel: EmployeesTSADataModel? = gson.fromJson(str_response, EmployeesTSADataModel::class.java)
                                if (dataModel != null) {


                                    // The same list rebuild as in fetchJson, but on the existing
                                    // adapter; the section bar is shown again for a non-empty
                                    // result.
                                    runOnUiThread { employeesTSAItemsSectionsIn.clear()

                                    if (!dataModel.items.isEmpty()) {

                                        for (i in dataModel.items.indices) {


                                            Timber.logMessage("EachItemMit", "$i${dataModel.items[i].nachname}")

                                            employeesTSAItemsSectionsIn.add(dataModel.items[i])
                                        }
                                        val employeesTSAAllItemsSectionsIn: List<EmployeesTSAItemsEntity> = employeesTSAItemsSectionsIn
                                        employeesTSAItems.clear()

                                        val firstItem = employeesTSAAllItemsSectionsIn[0]
                                        val firstSectionTitle = config.normalizeSectionCharUppercase(firstItem.nachname[0]).toString()
                                        val firstSection = EmployeesTSAItemsEntity(
                                            firstSectionTitle,
                                            "sec",
                                            "sec",
                                            firstSectionTitle,
                                            -178456663,
                                            "sec",
                                            "sec",
                                            "sec",
                                            "sec"
                                        )
                                        employeesTSAItems.add(firstSection)

                                        for (i in employeesTSAAllItemsSectionsIn.indices) {
                                            employeesTSAItems.add(employeesTSAAllItemsSectionsIn[i])
                                            if (i < employeesTSAAllItemsSectionsIn.size - 1 && config.normalizeSectionChar(
                                                    employeesTSAAllItemsSectionsIn[i].nachname[0]
                                                ) != config.normalizeSectionChar(employeesTSAAllItemsSectionsIn[i + 1].nachname[0])
                                            ) {
                                                val sectionTitle = config.normalizeSectionCharUppercase(
                                                    employeesTSAAllItemsSectionsIn[i + 1].nachname[0]
                                                ).toString()
                                                val newItem = EmployeesTSAItemsEntity(
                                                    sectionTitle,
                                                    "sec",
                                                    "sec",
                                                    sectionTitle,
                                                    -178456663,
                                                    "sec",
                                                    "sec",
                                                    "sec",
                                                    "sec"
                                                )
                                                employeesTSAItems.add(newItem)
                                            }
                                        }
                                    } else {
                                        Timber.logMessage("doRefreshNpItem", "foundNothing")
                                    }
                                        adapter.notifyDataSetChanged()
                                        // The pull-to-refresh spinner is also stopped here, when a
                                        // parsed response comes back.
                                        swipeToRefreshLayout.isRefreshing = false
                                        // Pull-to-refresh is switched off after an empty result,
                                        // so another pull is not possible until a different load
                                        // returns items.
                                        swipeToRefreshLayout.isEnabled = dataModel.items.isNotEmpty()
                                        if (dataModel.items.isEmpty()) {
                                            noItemsFetchedTextView!!.visibility = View.VISIBLE
                                            hideSectionBarDisable()
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView!!.visibility = View.GONE
                                            showSectionBarEnable()
                                        }
                                    }
                                }
                            }
                        } catch (jsonSyntaxexp: JSONException) {
                            jsonSyntaxexp.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            }
        })
        // Runs right after the request is enqueued, so the HUD is dismissed before the response
        // arrives; the five passes each log their index and repeat the dismiss.
        for (i in 0..4) {
            Timber.logMessage("TimberOut", "Iteration $i")
            if (hud != null) {
                hud!!.dismiss()
            }
        }
    }

    /**
     * Receives the filter screen's result: EMPLOYEES_TSA_FILTER_URL_PASS and
     * EMPLOYEES_TSA_FILTER_ACTIVE_STATE must both be present, or the !! throws.
     */
    private val mitarbeiterFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val intentFilterMain = intent.getStringExtra("EMPLOYEES_TSA_FILTER_URL_PASS")!!
            val intentFilterActive = intent.getStringExtra("EMPLOYEES_TSA_FILTER_ACTIVE_STATE")!!

            // toBoolean is true only for "true", ignoring case; any other text counts as inactive.
            filterState = intentFilterActive.toBoolean()


            Timber.logMessage("urlString", intentFilterMain)
            Timber.logMessage("baseUrllllSave23", baseUrl)
            Timber.logMessage("filterActiveState ", intentFilterActive.toBoolean().toString())
            // An inactive flag reloads the unfiltered list first. The URL comparison below then
            // sets the final state: a message with the flag false and a URL other than baseUrl
            // triggers doRefresh and then fetchJsonForFilter, and leaves filterState true.
            if (!filterState) {
                progressLoadingView()
                doRefresh()
            }

            // A URL equal to baseUrl means no filter is in effect, even when the flag says active,
            // so no filtered load is started.
            if (intentFilterMain == baseUrl) {
                Timber.logMessage("NoChangeUrl ", intentFilterActive.toBoolean().toString())
                Timber.logMessage("nochanBaseurl", baseUrl)
                filterState = false
            } else {
                filterUrlIn = intentFilterMain
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(intentFilterMain)
            }
            // The filter bar follows the final filterState, and showing it also hides the index
            // bar.
            if (filterState) {
                filterModeViewShow()

            } else {
                filterModeViewHide()
            }
        }
    }

    /**
     * Main-looper handler behind the 3500 ms delayed doRefresh of the pull-to-refresh listener.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Collapses the filter bar and gives the index bar its right padding back. onCreate, the clear
     * button and the receiver call it.
     */
    private fun filterModeViewHide() {
        filterActiveTitle!!.text = ""
        filterActiveTitle!!.requestLayout()
        // layoutParams heights are raw pixels; the button is squeezed to zero as well as the bar
        // being set to GONE.
        clearFilterMode!!.layoutParams.height = 0
        clearFilterMode!!.requestLayout()
        activeFilterModeLayoutMain!!.layoutParams.height = -10
        activeFilterModeLayoutMain!!.requestLayout()
        activeFilterModeLayoutMain!!.visibility = View.GONE
        showSectionBarEnable()
    }

    /**
     * Shows the filter bar at fixed pixel heights of 95 for the button and 120 for the bar, gives
     * the button a transparent background over the tint set in initView, and hides the index bar.
     */
    private fun filterModeViewShow() {
        filterActiveTitle!!.text = mainConfig.filterActiveTitle
        filterActiveTitle!!.requestLayout()
        clearFilterMode!!.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode!!.layoutParams.height = 95
        clearFilterMode!!.requestLayout()
        activeFilterModeLayoutMain!!.layoutParams.height = 120
        activeFilterModeLayoutMain!!.requestLayout()
        activeFilterModeLayoutMain!!.visibility = View.VISIBLE
        hideSectionBarDisable()
    }

    private fun hideSectionBarDisable() {
        // The index bar is hidden only by swapping its right padding to hide_padding;
        // showSectionBarEnable undoes this by running the full styling again.
        employeesTSARecyclerView!!.setSectionBarPaddingRight(R.dimen.hide_padding)
    }

    private fun showSectionBarEnable() {
        recyclerViewIndexScroll()
    }

    /**
     * This is called from OkHttp callbacks as well as the UI thread. Any exception from show() is
     * caught and logged. Yes repeats the filter request while filterState is set, and otherwise
     * reloads baseUrl through fetchJson, which rebuilds the adapter.
     */
    private fun showInternetErrorDialog() {
        // Builds a new dialog on every call, so repeated failures can stack several dialogs.
        val alertDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try{
            // show() can throw IllegalStateException when the activity's state is already saved,
            // which happens when a failure arrives while the screen is in the background.
            alertDialog.show(supportFragmentManager, "yesNoAlert")
        }catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // The listener is attached after show() is requested; the fragment shows later through a
        // transaction, so no button can be pressed before it is attached.
        alertDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if (filterState) fetchJsonForFilter(filterUrlIn) else fetchJson(baseUrl)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                // No only closes the HUD; the list keeps whatever it held before the failed load.
                runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The HUD is dismissed two seconds after pausing, so a load still running while the filter
        // or details screen opens does not leave a spinner behind.
        Handler().postDelayed({
            if (hud != null) {
                hud!!.dismiss()
            }
        }, 2000)
        Timber.logMessage("TimberOut", "employeesTSAMainonPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addObserver call in onCreate, so no filter result reaches a destroyed
        // activity.
        NotificationCenter.removeObserver(this, mitarbeiterFilterResponseReceiver)
        // The stored search text is dropped when the screen goes away, just as the clear-filter
        // button does.
        sharedPreference!!.removeValue("EMPLOYEES_TSA_SEARCH_TEXT")
    }
}
