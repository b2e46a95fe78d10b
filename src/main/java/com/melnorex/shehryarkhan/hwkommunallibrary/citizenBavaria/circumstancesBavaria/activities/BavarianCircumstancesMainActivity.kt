/*
 * Shows a list of entries fetched as JSON from a URL taken from the dashboard entries in the
 * launching intent, grouped under single-letter header rows for the section index bar of
 * WildScrollRecyclerView. onCreate reads the intent extras to set baseUrl, navigationTitle and the
 * tint colour, then initView builds the views and calls fetchJson, which creates the adapter.
 * doRefresh and fetchJsonForFilter later reuse that adapter and refill the shared
 * circumstancesItems list. A filter screen opened from the search button reports back through
 * NotificationCenter, and the receiver switches between baseUrl and a filter URL and shows or
 * hides the filter banner. Network callbacks run on OkHttp threads and pass list and view changes
 * to runOnUiThread.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities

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

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter.CircumstancesBavarianItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.CircumstancesBavariaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.CircumstancesBavariaItemsEntity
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

class BavarianCircumstancesMainActivity : BaseActivityOrientation() {

    /**
     * Modal spinner. Each call to progressLoadingView shows a new spinner and overwrites this
     * reference, so every later dismiss call acts on the most recent one.
     */
    private var hud: KProgressHUD? = null

    /**
     * Starts disabled in initView and is enabled only after a load returns at least one item. Its
     * refresh listener reloads either baseUrl or the current filter URL, depending on filterState.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout

    /**
     * List view with a section index bar. recyclerViewIndexScroll applies its colours, sizes and
     * padding, and hideSectionBarDisable swaps its right padding.
     */
    private lateinit var circumstancesRecyclerView: WildScrollRecyclerView

    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchIconImageView: ImageButton
    /**
     * Cancel button in the filter banner. Its click listener clears the stored filter values and
     * reloads baseUrl.
     */
    private lateinit var clearFilterMode: Button
    /**
     * Assigned only on the success path of fetchJson. doRefresh checks isInitialized before using
     * it, but fetchJsonForFilter calls it without a check, so a filter load expects a successful
     * first load to have come first.
     */
    lateinit var adapter: CircumstancesBavarianItemsListAdapter

    /**
     * Supplies the banner title and the texts of the network error dialog.
     */
    private val mainConfig = MainConfig()

    /**
     * Builds the list URL from a dashboard url, normalizes section characters, and shows the
     * server error dialog.
     */
    private val config = AppConfig()
    private val helper = HelperDate()


    private lateinit var noItemsFetchedTextView: TextView

    /**
     * One client shared by all three loaders: 10 s connect and write timeouts, a 30 s read
     * timeout, and a retry on connection failure.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any existing value with this name, so the same header added in
                // the request builders ends up only once on the request.
                request.header("X-App-Version", MainConfig().appFrameVersion)
                chain.proceed(request.build())
            }
            .build()

    /**
     * Displayed rows: the parsed items with header rows inserted before each new starting letter.
     * The adapter holds this same list instance, and the click listener indexes it by adapter
     * position, so the list and the adapter must change together on the UI thread.
     */
    var circumstancesItems: MutableList<CircumstancesBavariaItemsEntity> = ArrayList()
    /**
     * Staging copy of the parsed items in server order, before headers are inserted. Each parsed
     * response clears and refills it.
     */
    var circumstancesItemsSectionsIn: MutableList<CircumstancesBavariaItemsEntity> =
            ArrayList()
    /**
     * URL of the unfiltered list. It stays empty until onCreate derives it from the dashboard item
     * or the sub item. doRefresh always loads it, and the filter receiver compares incoming URLs
     * against it.
     */
    var baseUrl = ""
    private lateinit var sharedPreference: SharedPreference
    private var mHandler: Handler? = null
    private var mRandom: Random? = null

    // Filter Mode Layout views
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var filterActiveTitle: TextView
    /**
     * Required extra; onCreate casts it to a non-null type. It is also forwarded to the filter and
     * details screens.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Optional. When present it sets baseUrl, the navigation title and the tint colour.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Optional. When present its colours replace the app-wide background and section index
     * colours.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Toolbar title, also passed to the details screen. It comes from the sub item when a
     * microsite extra is present, otherwise from the dashboard item.
     */
    private var navigationTitle = ""
    /**
     * True while a filter URL is shown. It selects which URL swipe refresh and the error dialog's
     * Yes button reload.
     */
    private var filterState = false
    /**
     * Last filter URL that differed from baseUrl. The banner's cancel button resets it to empty.
     */
    private var filterUrlIn = ""

    /**
     * The order matters: the extras must be read before tintString and initView, because initView
     * uses the tint colour, the microsite entity and navigationTitle, and it starts the first
     * fetch with baseUrl.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bavarian_circumstances_main_activity)

        // The cast is to a non-null type, so a missing DASHBOARD_ITEM extra throws here.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", baseUrl + " " + javaClass.name)

        // Non-microsite entries take baseUrl from the dashboard item's url. Microsite entries
        // leave it to the sub item extra below.
        dashboardItem?.let {
            if (it.microsite) {
                Timber.logMessage("baseUrl must be from Submodule", javaClass.name)
            } else {
                baseUrl = config.circumstancesBavarianItemsUrl(it.url.toString())
                Timber.logMessage("baseUrlMustbeValue", baseUrl)
            }
        }

        // A sub item replaces any baseUrl set above, whether or not the dashboard item is a
        // microsite. Its url must be non-null because of the !! operator.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            val subSingleItem =
                    intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            dashboardSubSingleItem = subSingleItem
            baseUrl = config.circumstancesBavarianItemsUrl(subSingleItem.url!!)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + subSingleItem.navTitle + javaClass.name)
        } ?: kotlin.run {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + javaClass.name)
        }

        // With a microsite extra, the title and baseUrl come from the sub item. If a microsite
        // extra arrives without a sub item, navigationTitle stays empty. Without a microsite
        // extra, the dashboard item gives the title.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            val micrositeItem =
                    intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
            dashboardMicrositeItem = micrositeItem
            if (dashboardSubSingleItem != null) {
                dashboardSubSingleItem?.let {
                    navigationTitle = it.navTitle
                    baseUrl = config.circumstancesBavarianItemsUrl(it.url!!)
                }
            }
            Timber.logMessage("dashboardMicrositeMicro", micrositeItem.title + javaClass.name)
        } ?: kotlin.run {
            dashboardItem?.let {
                navigationTitle = it.navTitle
            }
            Timber.logMessage("dashboardMicrositeNull", javaClass.name)
        }

        // Check Tint Color
        GlobalApplication.circumstancesTintColor = tintString()
        // initView ends by calling fetchJson(baseUrl), so the first request goes out during
        // onCreate.
        initView()
        //Check FilterSearch result after filter applied in another View
        NotificationCenter.addObserver(this, NotificationType.CircumstancesFilterUrlPass, circumstancesFilterResponseReceiver)
        // Assigned after initView, which is fine only because the cancel-button listener that
        // reads it runs later, on a click.
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler()

    }

    /**
     * Main-looper handler used to delay the swipe-triggered doRefresh.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    private fun initView() {
        // The spinner is shown before the views exist. The success path of fetchJson dismisses it.
        progressLoadingView()

        mRandom = Random()
        mHandler = Handler()

        // Custom Toolbar Bavarian Circumstances Main Activity
        val toolbar = findViewById<Toolbar>(R.id.circumstances_bavarian_toolbar)
        // Custom RecyclerView Circumstances Main Activity
        circumstancesRecyclerView =
                findViewById<WildScrollRecyclerView>(R.id.circumstances_bavarian_RecyclerView)
                        .apply {
                            // The WildScrollRecyclerView cast is safe because the lookup already
                            // used that type.
                            layoutManager = NewsCustomLinearLayoutManager(this@BavarianCircumstancesMainActivity)
                        } as WildScrollRecyclerView
        // SwipeRefreshLayout Circumstances Main Activity
        swipeToRefreshLayout =
                findViewById<SwipeRefreshLayout>(R.id.circumstances_bavarian_swipeContainer)
        // Coordinator Layout Main
        mainCoordinatorLayout =
                findViewById<CoordinatorLayout>(R.id.circumstances_bavarian_main_coordinatorLayout)

        // Filter Mode Layout
        filterActiveTitle =
                findViewById<TextView>(R.id.circumstances_bavarian_filter_active_mode_title_textView)
        clearFilterMode =
                findViewById<Button>(R.id.circumstances_bavarian_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
                findViewById<RelativeLayout>(R.id.circumstances_bavarian_filter_active_mode_relativeLayout)
        // TextView Main
        noItemsFetchedTextView =
                findViewById<TextView>(R.id.circumstances_bavarian_main_no_data_item_textView)
        //toolBar ImageButtonSearch
        searchIconImageView =
                findViewById<ImageButton>(R.id.circumstances_bavarian_toolbar_search_imageView)
        // Disable SearchIcon
        searchIconImageView.setColorFilter(Color.GRAY)
        // The search button stays grey and disabled until fetchJson or fetchJsonForFilter gets a
        // non-empty list, which re-tints and enables it.
        searchIconImageView.isEnabled = false
        // Tint Color Inj
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
        // Check if it is microsite
        if (dashboardMicrositeItem != null) {
            // Microsite colours take precedence over the app-wide layout colours in
            // GlobalApplication.
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            circumstancesRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))

        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            circumstancesRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + javaClass.name)
        }


        // Styles the section bar once before any data arrives. The success path of fetchJson
        // applies the same styles again.
        recyclerViewIndexScroll()
        // Dismiss FilterView Mode Layout
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("CIRCUMSTANCES_SEARCH_TEXT")
            sharedPreference.removeValue("CIRCUMSTANCES_FILTER_CHECKBOX")
            sharedPreference.removeValue("CIRCUMSTANCES_FILTER_CHECKBOX_TWO")
            sharedPreference.removeValue("CIRCUMSTANCES_FILTER_CHECKBOX_THREE")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }
        // Filter Mode View, initially hidden!
        filterModeViewHide()
        noItemsFetchedTextView.visibility = View.GONE
        // Disable swipeRefresh
        swipeToRefreshLayout.isEnabled = false
        // Unfiltered: doRefresh runs after a 3500 ms delay on the main handler, and the refreshing
        // indicator stays until doRefresh's callbacks clear it. Filtered: the filter URL reloads
        // at once, and the indicator is cleared after 1700 ms whether or not a response has
        // arrived.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val startTimeNew: Long = 3500
                val updateTimeNew = object : Runnable {
                    override fun run() {
                        doRefresh()
                    }
                }
                handler.postDelayed(updateTimeNew, startTimeNew)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn)
                fetchJsonForFilter(filterUrlIn)
                Handler().postDelayed({ swipeToRefreshLayout.isRefreshing = false }, 1700)
            }
        }
        // The lazy delegate creates the decoration on first access, on the next line.
        val dividerItemDecoration by lazy { DividerItemDecoration(this, RecyclerView.VERTICAL) }
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                        this,
                        R.drawable.item_divider_shape
                )!!
        )
        circumstancesRecyclerView.addItemDecoration(dividerItemDecoration)


        // Opens the filter screen with the dashboard item and baseUrl. The chosen filter comes
        // back as a NotificationCenter broadcast to circumstancesFilterResponseReceiver, not as an
        // activity result.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", baseUrl)
            val intent = Intent(this, CircumstancesBavariaFilterMainActivity::class.java)
            intent.putExtra("CIRCUMSTANCES_FILTER_DASHBOARD_ITEM", dashboardItem as Serializable)
            intent.putExtra("CIRCUMSTANCES_FILTER_BASE_URL", baseUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)

        }


        val onItemClickListener = object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                Timber.logMessage("toast reform", "$position. item clicked.")

                // position counts header rows too, because it indexes circumstancesItems. Rows
                // with the header marker id do nothing when tapped.
                when (circumstancesItems[position].id) {
                    // Section header rows carry this marker id
                    -178456663 -> {
                        Timber.logMessage("mitarSection", "mitarSectionIsTapped")
                    }
                    else -> {
                        val singleItemMitar = circumstancesItems[position]
                        val singleItemBundle =
                                Intent(
                                        this@BavarianCircumstancesMainActivity,
                                        CircumstancesBavariaDetailsMainActivity::class.java
                                )
                        Timber.logMessage(
                                "CIRCUMSTANCES_SINGLE_ITEM_URL",
                                "${singleItemMitar.url}. item clicked."
                        )
                        // The cast needs a non-null url on every item row. Header rows never reach
                        // this branch.
                        singleItemBundle.putExtra(
                                "CIRCUMSTANCES_SINGLE_ITEM_URL",
                                singleItemMitar.url as String
                        )
                        singleItemBundle.putExtra("NAVIGATION_TITLE", navigationTitle)
                        // The details screen receives the same extra keys this activity reads in
                        // onCreate, plus the single item URL and the title.
                        if (dashboardSubSingleItem != null) {
                            dashboardSubSingleItem?.let {
                                singleItemBundle.putExtra(
                                        "DASHBOARD_SUB_SINGLE_ITEM",
                                        it as Serializable
                                )
                            }
                        }
                        singleItemBundle.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            dashboardMicrositeItem?.let {
                                singleItemBundle.putExtra(
                                        "DASHBOARD_MICROSITE_ITEM",
                                        it as Serializable
                                )
                            }
                        } else {
                            Timber.logMessage(
                                    "microsite is null",
                                    " " + javaClass.name
                            )
                        }
                        startActivity(singleItemBundle)
                    }
                }
                // Depends only on the position and only logs; navigation is not affected.
                when (position) {
                    0 -> {}
                    1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                    2 -> Timber.logMessage("TimberOut", "Number too low")
                    3 -> Timber.logMessage("TimberOut", "Number correct")
                    4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                    else -> Timber.logMessage("TimberOut", "Number too high")
                }
            }

            override fun onItemLongClick(view: View, position: Int) {
                System.out.print("wvdveveerv")
            }
        }
        circumstancesRecyclerView.addOnItemTouchListener(
                DashboardRecyclerItemClickListener(
                        this,
                        circumstancesRecyclerView,
                        onItemClickListener
                )
        )

        setSupportActionBar(toolbar)
        val ab: ActionBar? = supportActionBar
        ab?.let {
            setSupportActionBar(toolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        // Later replaced by the listener set below. Only the last listener set on the toolbar
        // runs.
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Setting ActionBar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            // Setting Nav Title
            title = navigationTitle
            // Changing the title text size
            // Getting reference to title
            val titleTextView: TextView =
                    toolbar.getChildAt(1) as TextView
            titleTextView.textSize = 18F    // 18sp
        }
        // Back Icon pressed action
        toolbar.setNavigationOnClickListener {
            this.onBackPressed()
        }
        //Toolbar Back Icon Tint Color
        val upArrow = toolbar.navigationIcon
        // SRC_ATOP paints the up arrow in the tint colour while keeping the icon's shape.
        upArrow?.setColorFilter(
                Color.parseColor(GlobalApplication.circumstancesTintColor),
                PorterDuff.Mode.SRC_ATOP
        )
        // Load data
        fetchJson(baseUrl)

    }

    // Check Sub item is available
    private fun tintString(): String {
        // Priority order: the sub item's subTintcolor, then the dashboard item's tintcolor, then
        // the AppConfig default. onCreate calls this after reading the extras and stores the
        // result in GlobalApplication.circumstancesTintColor, where this activity later reads it.
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem?.subTintcolor.toString()
        } else if (dashboardItem != null) {
            dashboardItem?.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }
    }

    /**
     * Up navigation in the action bar behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun progressLoadingView() {
        // The spinner is cancellable and dims the screen by half. Each call creates and shows a
        // new instance.
        hud =
                KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                        .setCancellable(true)
                        .setAnimationSpeed(2)
                        .setDimAmount(0.5f)
                        .show()
    }

    /**
     * Runs the first load. On success it rebuilds circumstancesItems, creates and attaches the
     * adapter, restyles the section bar, and turns on swipe and search when items exist. A network
     * failure opens the retry dialog.
     */
    private fun fetchJson(url: String) {
        Timber.logMessage("TimberOut", "circumstancesr " + url)
        noItemsFetchedTextView.visibility = View.GONE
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
                // The body is read on the OkHttp thread. A null body skips all handling. The HTTP
                // status isn't checked, so any non-HTML error body goes to Gson.
                response.body?.string()?.let { responseData ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // A body starting with "<" is treated as an HTML error page. It shows
                            // the server error dialog, and the list is left unchanged.
                            if (responseData.startsWith("<")) {
                                config.showCustomDialogForServerError(this@BavarianCircumstancesMainActivity)
                            } else {
                                // Malformed JSON makes Gson throw JsonSyntaxException, which is
                                // caught below and opens the retry dialog.
                                val jsonParseItemsMitarbeiter = gson.fromJson(
                                        responseData,
                                        CircumstancesBavariaDataModel::class.java
                                )
                                // Both lists and all views change only inside runOnUiThread, so
                                // the adapter never sees the list change on a background thread.
                                jsonParseItemsMitarbeiter?.let { itemsMitarbeiter ->
                                    runOnUiThread {
                                    circumstancesItemsSectionsIn.clear()
                                    // Example with bezeichnung values "Apfel", "Auto", "Baum": the
                                    // list becomes [A header, Apfel, Auto, B header, Baum]. A
                                    // header is added only when two neighbours differ, so server
                                    // order decides the grouping: "Apfel", "Baum", "Auto" gives A,
                                    // Apfel, B, Baum, A, Auto.
                                    if (!itemsMitarbeiter.itemsEntity.isEmpty()) {
                                        for (i in itemsMitarbeiter.itemsEntity.indices) {
                                            Timber.logMessage(
                                                    "EachItemMit",
                                                    "$i" + itemsMitarbeiter.itemsEntity[i].bezeichnung
                                            )
                                            circumstancesItemsSectionsIn.add(itemsMitarbeiter.itemsEntity[i])
                                        }

                                        val multiArray = circumstancesItemsSectionsIn
                                        // Insert into circumstances
                                        circumstancesItems.clear()
                                        // Headline string
                                        var tmp: String
                                        // Extract first letter of the first item as the opening section
                                        tmp = config.normalizeSectionCharUppercase(multiArray[0].bezeichnung[0]).toString()
                                        // Initializer Entity with wildScroll values required
                                        var mitarbeiterSectionEntity = CircumstancesBavariaItemsEntity(tmp, -178456663, "sec", "sec", "sec")
                                        // Set section character first time entry
                                        circumstancesItems.add(mitarbeiterSectionEntity)
                                        // Set actual items data
                                        for (i in multiArray.indices) {
                                            circumstancesItems.add(multiArray[i])
                                            // Add a headline when the next item starts with a different character
                                            if (i < multiArray.size - 1) {
                                                if (config.normalizeSectionChar(multiArray[i].bezeichnung[0]) != config.normalizeSectionChar(multiArray[i + 1].bezeichnung[0])) {
                                                    tmp =
                                                            config.normalizeSectionCharUppercase(multiArray[i + 1].bezeichnung[0])
                                                                    .toString()
                                                    mitarbeiterSectionEntity =
                                                            CircumstancesBavariaItemsEntity(
                                                                    tmp,
                                                                    -178456663,
                                                                    "sec",
                                                                    "sec",
                                                                    "sec"
                                                            )
                                                    circumstancesItems.add(mitarbeiterSectionEntity)
                                                }
                                            }
                                        }
                                    }

                                        // Microsite entries also give the adapter the microsite
                                        // entity. Both branches read dashboardItem with !!, so it
                                        // must be set.
                                        if (dashboardItem!!.microsite) {
                                            adapter = CircumstancesBavarianItemsListAdapter(
                                                    circumstancesRecyclerView, this@BavarianCircumstancesMainActivity, circumstancesItems, dashboardItem, dashboardMicrositeItem
                                            )

                                        } else {
                                            adapter = CircumstancesBavarianItemsListAdapter(
                                                    circumstancesRecyclerView, this@BavarianCircumstancesMainActivity, circumstancesItems, dashboardItem
                                            )

                                        }
                                        circumstancesRecyclerView.adapter = adapter
                                        // The adapter gets the same list instance, and later
                                        // clears and refills by the other loaders are reported to
                                        // it through notify calls.
                                        adapter.items = circumstancesItems
                                        recyclerViewIndexScroll()
                                        // For an empty result, the message shows and the section
                                        // bar padding is hidden, while swipe and search stay
                                        // disabled as initView left them.
                                        if (itemsMitarbeiter.itemsEntity.isEmpty()) {
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                            hideSectionBarDisable()
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                            showSectionBarEnable()
                                            searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor))
                                            searchIconImageView.isEnabled = true
                                        }
                                    // Dismissed only after a parsed response. The failure and
                                    // error-page paths leave the spinner to the dialog or to
                                    // onPause.
                                    hud?.dismiss()
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // A JSONException is only logged. The other two caught exceptions open
                            // the retry dialog.
                            e.printStackTrace()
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
     * Loads a filter URL into the existing adapter. It empties the list and reports the removal
     * before the request, then on a parsed response rebuilds the list with the same header logic
     * and reports it as one insertion.
     */
    private fun fetchJsonForFilter(url: String) {
        Timber.logMessage("urlfetchJFilte", url)
        noItemsFetchedTextView.visibility = View.GONE
        // The size is read before clear(), so the removal range covers every old row. With an
        // empty list the range is 0, and nothing is reported as removed.
        circumstancesItems.let {
            val size = circumstancesItems.size
            circumstancesItems.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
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
                response.body?.string()?.let { responseData ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            if (responseData.startsWith("<")) {
                                config.showCustomDialogForServerError(this@BavarianCircumstancesMainActivity)
                            } else {
                                val jsonParseItemsMitarbeiter = gson.fromJson(
                                        responseData,
                                        CircumstancesBavariaDataModel::class.java
                                )
                                jsonParseItemsMitarbeiter?.let { itemsMitarbeiter ->
                                    runOnUiThread {
                                    circumstancesItemsSectionsIn.clear()
                                    if (!itemsMitarbeiter.itemsEntity.isEmpty()) {
                                        for (i in itemsMitarbeiter.itemsEntity.indices) {
                                            Timber.logMessage(
                                                    "EachItemMit",
                                                    "$i" + itemsMitarbeiter.itemsEntity[i].bezeichnung
                                            )
                                            circumstancesItemsSectionsIn.add(itemsMitarbeiter.itemsEntity[i])
                                        }

                                        val multiArray = circumstancesItemsSectionsIn
                                        // Insert into circumstances
                                        circumstancesItems.clear()
                                        // Headline string
                                        var tmp: String
                                        // Extract first letter of the first item as the opening section
                                        tmp = config.normalizeSectionCharUppercase(multiArray[0].bezeichnung[0]).toString()
                                        // Initializer Entity with wildScroll values required
                                        var mitarbeiterSectionEntity = CircumstancesBavariaItemsEntity(tmp, -178456663, "sec", "sec", "sec")
                                        // Set section character first time entry
                                        circumstancesItems.add(mitarbeiterSectionEntity)
                                        // Set actual items data
                                        for (i in multiArray.indices) {
                                            circumstancesItems.add(multiArray[i])
                                            // Add a headline when the next item starts with a different character
                                            if (i < multiArray.size - 1) {
                                                if (config.normalizeSectionChar(multiArray[i].bezeichnung[0]) != config.normalizeSectionChar(multiArray[i + 1].bezeichnung[0])) {
                                                    tmp =
                                                            config.normalizeSectionCharUppercase(multiArray[i + 1].bezeichnung[0])
                                                                    .toString()
                                                    mitarbeiterSectionEntity =
                                                            CircumstancesBavariaItemsEntity(
                                                                    tmp,
                                                                    -178456663,
                                                                    "sec",
                                                                    "sec",
                                                                    "sec"
                                                            )
                                                    circumstancesItems.add(mitarbeiterSectionEntity)
                                                }
                                            }
                                        }
                                    }

                                        // Inserting from 0 for the full size, headers included,
                                        // matches the adapter's state, because the list was
                                        // emptied and reported as empty before the request.
                                        adapter.notifyItemRangeInserted(0, circumstancesItems.size)
                                        // Swipe refresh is enabled only when the filtered result
                                        // has items.
                                        swipeToRefreshLayout.isEnabled = (itemsMitarbeiter.itemsEntity.isEmpty() == false)
                                        if (itemsMitarbeiter.itemsEntity.isEmpty()) {
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                            hideSectionBarDisable()
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                            searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor))
                                            searchIconImageView.isEnabled = true
                                        }
                                    }
                                    // Runs after any parsed response, whether empty or not.
                                    hud?.dismiss()
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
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
     * Applies every section bar style. The right padding of R.dimen.padding is what shows the bar,
     * and hideSectionBarDisable hides it by replacing only that padding. It is called from
     * initView, from the success path of fetchJson, and from showSectionBarEnable.
     */
    private fun recyclerViewIndexScroll() {
        // A microsite colour replaces the app-wide section index colour for both the text and the
        // highlight.
        if (dashboardMicrositeItem != null) {
            circumstancesRecyclerView.apply {
                setTextColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
                setHighlightColor(Color.parseColor((dashboardMicrositeItem!!.mitarbeiterSectionIndexColor)))
            }
        } else {
            circumstancesRecyclerView.apply {
                setTextColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
                setHighlightColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
            }
        }
        // These setters take dimension resource ids, not pixel values.
        circumstancesRecyclerView.setTextSize(R.dimen.textRegular)
        circumstancesRecyclerView.setTextTypeFace(Typeface.SANS_SERIF)
        circumstancesRecyclerView.setHighlightTextSize(R.dimen.textRegular)
        circumstancesRecyclerView.setSectionBarPaddingLeft(R.dimen.padding)
        circumstancesRecyclerView.setSectionBarPaddingRight(R.dimen.padding)
        circumstancesRecyclerView.setSectionBarCollapseDigital(false)
        circumstancesRecyclerView.setSectionBarGravity(Gravity.RIGHT)
        // Custom Wildscroll section char popup button box
        circumstancesRecyclerView.setSectionPopup(
                SectionLetterPopup(
                        circumstancesRecyclerView.context,
                        R.color.colorWhite,
                        R.dimen.textPopup,
                        Typeface.DEFAULT_BOLD,
                        R.drawable.bg_wild_scroll,
                        R.dimen.padding
                )
        )
    }

    /**
     * This reloads baseUrl into the existing adapter; before there is one, it only stops the
     * spinner. It clears the swipe spinner when a parsed response, an error page or a
     * failure arrives.
     */
    private fun doRefresh() {
        // Reached when the cancel button or the filter receiver calls this before the first
        // fetchJson has succeeded. Swipe refresh can't reach it then, because it stays disabled
        // until a successful load.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        Timber.logMessage("doRefresh Iohhh", " I am called")
        noItemsFetchedTextView.visibility = View.GONE
        // The old rows are removed and reported before the request, so the list stays empty while
        // the reload runs.
        circumstancesItems.let {
            val size = circumstancesItems.size
            circumstancesItems.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
        // Always loads baseUrl. The swipe listener calls this only when filterState is false.
        val request = okhttp3.Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(baseUrl).build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                response.body?.string()?.let { responseData ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {

                            if (responseData.startsWith("<")) {
                                config.showCustomDialogForServerError(this@BavarianCircumstancesMainActivity)
                                // The error-page branch stops both spinners on the UI thread,
                                // while the dialog shows.
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false; hud?.dismiss() }
                            } else {
                                val jsonParseItemsMitarbeiter = gson.fromJson(
                                        responseData,
                                        CircumstancesBavariaDataModel::class.java
                                )
                                jsonParseItemsMitarbeiter?.let { itemsMitarbeiter ->
                                    runOnUiThread {
                                    circumstancesItemsSectionsIn.clear()
                                    if (!itemsMitarbeiter.itemsEntity.isEmpty()) {
                                        for (i in itemsMitarbeiter.itemsEntity.indices) {
                                            Timber.logMessage(
                                                    "EachItemMit",
                                                    "$i" + itemsMitarbeiter.itemsEntity[i].bezeichnung
                                            )
                                            circumstancesItemsSectionsIn.add(itemsMitarbeiter.itemsEntity[i])
                                        }

                                        val multiArray = circumstancesItemsSectionsIn
                                        // Insert into circumstances
                                        circumstancesItems.clear()
                                        // Headline string
                                        var tmp: String
                                        // Extract first letter of the first item as the opening section
                                        tmp = config.normalizeSectionCharUppercase(multiArray[0].bezeichnung[0]).toString()
                                        // Initializer Entity with wildScroll values required
                                        var mitarbeiterSectionEntity = CircumstancesBavariaItemsEntity(tmp, -178456663, "sec", "sec", "sec")
                                        // Set section character first time entry
                                        circumstancesItems.add(mitarbeiterSectionEntity)
                                        // Set actual items data
                                        for (i in multiArray.indices) {
                                            circumstancesItems.add(multiArray[i])
                                            // Add a headline when the next item starts with a different character
                                            if (i < multiArray.size - 1) {
                                                if (config.normalizeSectionChar(multiArray[i].bezeichnung[0]) != config.normalizeSectionChar(multiArray[i + 1].bezeichnung[0])) {
                                                    tmp =
                                                            config.normalizeSectionCharUppercase(multiArray[i + 1].bezeichnung[0])
                                                                    .toString()
                                                    mitarbeiterSectionEntity =
                                                            CircumstancesBavariaItemsEntity(
                                                                    tmp,
                                                                    -178456663,
                                                                    "sec",
                                                                    "sec",
                                                                    "sec"
                                                            )
                                                    circumstancesItems.add(mitarbeiterSectionEntity)
                                                }
                                            }
                                        }
                                    }
                                        // The list was already reported empty, and this full
                                        // refresh reports the rebuilt rows with their headers.
                                        adapter.notifyDataSetChanged()
                                        swipeToRefreshLayout.isRefreshing = false
                                        hud?.dismiss()
                                        // Swipe refresh stays enabled only when the reloaded list
                                        // has items. An empty result also hides the section bar.
                                        swipeToRefreshLayout.isEnabled = (itemsMitarbeiter.itemsEntity.isEmpty() == false)
                                        if (itemsMitarbeiter.itemsEntity.isEmpty()) {
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                            hideSectionBarDisable()
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                            showSectionBarEnable()
                                        }
                                    }

                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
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

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // Both spinners stop before the retry dialog opens.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false; hud?.dismiss() }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
        })
        // This runs right after enqueue and only logs; the HUD is dismissed in the callbacks.
        var i = 0
        while (i < 5) {
            Timber.logMessage("TimberOut", "Iteration " + i)
            i++
        }

    }

    // Filter Mode Layouts show/Hide
    private fun filterModeViewHide() {
        // Collapses the banner: clears the title, sets the button height to 0 and hides the
        // layout. It then restores the section bar through showSectionBarEnable.
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()

        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()

        activeFilterModeLayoutMain.visibility = View.GONE

        //SectionBar Show
        showSectionBarEnable()
    }

    private fun filterModeViewShow() {
        // The banner title text comes from MainConfig.
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()

        // Replaces the tint background set in initView. Hiding the banner doesn't restore that
        // tint.
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        // layoutParams heights are in pixels, so these fixed sizes don't scale with screen
        // density.
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()

        activeFilterModeLayoutMain.visibility = View.VISIBLE
        //SectionBar hide
        hideSectionBarDisable()
    }

    // SectionBar functions
    private fun hideSectionBarDisable() {
        // Only the right padding changes. Colours and other styles stay, and showSectionBarEnable
        // restores the padding by reapplying all styles.
        Timber.logMessage("TimberOut", "hideSectionBarDisable")
        circumstancesRecyclerView.setSectionBarPaddingRight(R.dimen.hide_padding)
    }

    private fun showSectionBarEnable() {
        recyclerViewIndexScroll()
    }

    // Alert View Broken Internet Connection
    private fun showInternetErrorDialog() {
        // Yes retries filterUrlIn while a filter is active, else fetchJson(baseUrl). No just
        // dismisses the HUD.
        val yesNoAlertView = CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo,
                2
        )
        // FragmentManager throws IllegalStateException when the activity state has already been
        // saved. The catch only logs, and the listener below is still set.
        try {
            yesNoAlertView.show(
                    supportFragmentManager,
                    "yesNoAlert"
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // The listener is set after show(), and the dialog's buttons call it only when tapped.
        yesNoAlertView.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if (filterState) fetchJsonForFilter(filterUrlIn) else fetchJson(baseUrl)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread { hud?.dismiss() }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // The spinner is dismissed 2 s after the pause, through a handler on the current thread's
        // looper.
        Handler().postDelayed({ hud?.dismiss() }, 2000)
        Timber.logMessage("TimberOut", "CircumstancesMainonPause")
    }

    //Filter circumstances
    private val circumstancesFilterResponseReceiver = object : BroadcastReceiver() {
        // Cases: state "false" with baseUrl runs doRefresh and hides the banner. State "true" with
        // another URL stores it, loads it through fetchJsonForFilter and shows the banner. State
        // "true" with baseUrl loads nothing, turns filterState off and hides the banner. The URL
        // comparison, not the flag, decides the final filterState.
        override fun onReceive(context: Context, intent: Intent) {
            intent.let {
                // Both extras must be present, because a null value fails the cast to String.
                val urlString = it.getStringExtra("CIRCUMSTANCES_FILTER_URL_PASS") as String
                val filterActiveState = it.getStringExtra("CIRCUMSTANCES_FILTER_ACTIVE_STATE") as String
                // toBoolean() returns true only for "true", ignoring case. Any other text counts
                // as false.
                filterState = filterActiveState.toBoolean()
                Timber.logMessage("urlString", urlString.toString())
                Timber.logMessage("baseUrllllSave23", baseUrl.toString())
                Timber.logMessage("filterActiveState ", filterActiveState.toBoolean().toString())
                // Runs before the URL check, so a "false" state together with a URL other than
                // baseUrl starts both doRefresh and fetchJsonForFilter.
                if (!filterState) {
                    progressLoadingView()
                    doRefresh()
                }
                if (urlString == baseUrl) {
                    Timber.logMessage("NoChangeUrl ", filterActiveState.toBoolean().toString())
                    Timber.logMessage("nochanBaseurl", baseUrl.toString())
                    filterState = false
                } else {
                    filterUrlIn = urlString
                    progressLoadingView()
                    filterState = true
                    fetchJsonForFilter(urlString)
                }
                if (filterState) {
                    filterModeViewShow()
                } else {
                    filterModeViewHide()
                }
            }
        }
    }

    /**
     * Unregisters the filter receiver registered in onCreate and removes the four stored filter
     * values, so the next opening of this screen starts unfiltered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unregister filter receiver
        NotificationCenter.removeObserver(this, circumstancesFilterResponseReceiver)
        sharedPreference.removeValue("CIRCUMSTANCES_SEARCH_TEXT")
        sharedPreference.removeValue("CIRCUMSTANCES_FILTER_CHECKBOX")
        sharedPreference.removeValue("CIRCUMSTANCES_FILTER_CHECKBOX_TWO")
        sharedPreference.removeValue("CIRCUMSTANCES_FILTER_CHECKBOX_THREE")
    }


    private fun clearFilterArray() {
        Timber.logMessage("clearFilterArray", "Pressed")
    }

}
