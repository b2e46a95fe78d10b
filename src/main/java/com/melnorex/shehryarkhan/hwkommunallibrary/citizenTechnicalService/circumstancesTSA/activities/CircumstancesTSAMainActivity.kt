/*
 * Shows an alphabetically sectioned list of items loaded as JSON over OkHttp, opens a detail
 * screen for a tapped item, and switches between the full list and a filtered list. onCreate reads
 * the dashboard, submodule and microsite extras to pick the list URL, title and colors, and
 * initView wires the views and starts the first load with fetchJson. Every load parses a
 * CircumstancesTSADataModel and then, on the UI thread, rebuilds circumstancesItems with a header
 * row before each run of items that share a first letter. The filter screen sends its URL back
 * through a NotificationCenter broadcast. The receiver then either reloads baseUrl through
 * doRefresh or loads the filter URL through fetchJsonForFilter, and shows or hides the filter bar.
 * fetchJson has to succeed before the other two loaders can show results, because only it creates
 * the adapter they reuse.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities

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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter.CircumstancesTSAItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model.CircumstancesTSADataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model.CircumstancesTSAItemsEntity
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

/**
 * onCreate, the three loaders and the filter receiver share their state through the fields below.
 * The list rebuild and most view updates that follow a response are posted with runOnUiThread,
 * because OkHttp callbacks arrive on a worker thread.
 */
class CircumstancesTSAMainActivity : BaseActivityOrientation() {

    /**
     * Supplies the user-facing strings used here: the filter bar title and the texts and button
     * titles of the connection error dialog.
     */
    private val mainConfig: MainConfig = MainConfig()
    /**
     * Builds the list URL from an entity url, normalizes first letters for section grouping, and
     * shows the server error dialog.
     */
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()
    /**
     * Holds the current progress HUD. progressLoadingView replaces it with a new one on every
     * call, so dismiss() only reaches the most recently shown HUD.
     */
    private var hud: KProgressHUD? = null
    /**
     * One client is shared by all three loaders. Connects and writes time out after 10 seconds and
     * reads after 30, and OkHttp retries a request after a connection failure.
     */
    private val client : OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            // header() replaces any X-App-Version already on the request. The addHeader call that
            // each loader makes therefore still ends up as a single header holding
            // appFrameVersion.
            val newRequest = request.newBuilder()
                .header("X-App-Version", MainConfig().appFrameVersion)
                .build()
            chain.proceed(newRequest)
        }.build()

    private lateinit var circumstancesRecyclerView: WildScrollRecyclerView
    /**
     * These entities come from the extras in onCreate. dashboardItem is always set there, and the
     * other two only when their extras exist. Together they decide the URL, title, tint and
     * background colors.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * fetchJson creates a new adapter on each successful load. fetchJsonForFilter uses the adapter
     * without a check, so a filter load needs a finished first load. doRefresh returns early while
     * the adapter is still unset.
     */
    lateinit var adapter: CircumstancesTSAItemsListAdapter
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var sharedPreference: SharedPreference
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var searchIconImageView: ImageButton
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private var mRandom: Random? = null
    private var mHandler: Handler? = null
    /**
     * Holds the rows as displayed: header rows, which carry id -178456663 and a letter as their
     * text, mixed with the fetched items. Tap positions index this list directly.
     */
    var circumstancesItems: MutableList<CircumstancesTSAItemsEntity> = mutableListOf()
    /**
     * Holds the fetched items of the last response, without header rows. Each loader rebuilds
     * circumstancesItems from it.
     */
    var circumstancesItemsSectionsIn: MutableList<CircumstancesTSAItemsEntity> = mutableListOf()
    /**
     * URL of the unfiltered list, set in onCreate. doRefresh, the error dialog's retry and the
     * receiver's no-change check all use it.
     */
    var baseUrl: String = ""
    private var navigationTitle : String = ""
    /**
     * URL of the active filter. It is kept so that a swipe in filter mode reloads the filtered
     * list rather than baseUrl.
     */
    private var filterUrlIn : String = ""
    /**
     * True while the filtered list is shown. It decides which request a swipe starts and whether
     * the filter bar is visible.
     */
    private var filterState : Boolean = false
    /**
     * Main-thread handler that runs the delayed unfiltered refresh after a swipe.
     */
    val handler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The DASHBOARD_ITEM extra is read next without a null check, so the activity must be
        // started with it; the cast throws otherwise.
        setContentView(R.layout.circumstances_tsa_main_activity)

        (intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity).let { entity ->
            Timber.logMessage("baseUrl Not NUkkl", baseUrl + " " +this.javaClass.name)
            dashboardItem = entity
            // For a microsite entry baseUrl stays empty at this point and has to come from the
            // submodule extra read next.
            if(entity.microsite){
                Timber.logMessage("baseUrl must be from Submodule", this.javaClass.name.toString() ?: "")
            }else{
                baseUrl = config.circumstancesTSAItemsUrl(entity.url.toString())
                Timber.logMessage("baseUrlMustbeValue", baseUrl.toString())
            }
        }

        // The submodule extra is read after the dashboard entry, so its URL overrides the one set
        // above. Its url must be non-null.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let { it ->
            (it as SubmodulesEntity).let { entity ->
                dashboardSubSingleItem = entity
                baseUrl = config.circumstancesTSAItemsUrl(entity.url!!)
                Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + entity!!.navTitle + this.javaClass.name)
            }
        } ?: run{
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + this.javaClass.name)
        }

        // With a microsite extra, the title and URL come from the submodule if one was passed;
        // otherwise navigationTitle keeps its empty default. Without a microsite extra, the title
        // comes from the dashboard entry.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let { it ->
            (it as MicrositelayoutEntity).let { entity ->
                dashboardMicrositeItem = entity
                dashboardSubSingleItem?.let {
                    navigationTitle = it.navTitle
                    baseUrl = config.circumstancesTSAItemsUrl(it.url!!)
                }
                Timber.logMessage("dashboardMicrositeMicro", entity.title + this.javaClass.name)
            }
        } ?: run{
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("dashboardMicrositeNull", this.javaClass.name.toString())
        }


        // The tint is chosen only after the extras are read, because tintString prefers the
        // submodule. initView parses this global value, so it must be set before initView runs.
        GlobalApplication.circumstancesTSATintColor = tintString()

        // initView starts the first request, so baseUrl must have its final value by now.
        initView()
        // The observer is added only after initView has bound the views and started the load that
        // creates the adapter, which the receiver uses.
        NotificationCenter.addObserver(this@CircumstancesTSAMainActivity, NotificationType.CircumstancesFilterUrlPass,circumstancesFilterResponseReceiver)
        // sharedPreference is only used in later click handlers and in onDestroy, so assigning it
        // after initView is still in time.
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler()
    }

    /**
     * Binds the views, applies colors, installs the listeners and the toolbar, then starts the
     * first load. The HUD shown at the start is dismissed when fetchJson parses a response.
     */
    private fun initView() {
        progressLoadingView()
        mRandom = Random()
        mHandler = Handler()
        val toolbar: Toolbar = findViewById(R.id.circumstances_tsa_toolbar)
        circumstancesRecyclerView = findViewById(R.id.circumstances_tsa_RecyclerView)
        circumstancesRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        swipeToRefreshLayout = findViewById(R.id.circumstances_tsa_swipeContainer)
        mainCoordinatorLayout = findViewById(R.id.circumstances_tsa_main_coordinatorLayout)
        filterActiveTitle = findViewById(R.id.circumstances_tsa_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.circumstances_tsa_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.circumstances_tsa_filter_active_mode_relativeLayout)
        noItemsFetchedTextView = findViewById(R.id.circumstances_tsa_main_no_data_item_textView)
        searchIconImageView = findViewById(R.id.circumstances_tsa_toolbar_search_imageView)
        // Disable Filter Mode Button Color
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        // The filter bar and its clear button both take the tint parsed from the global hex
        // string. Color.parseColor throws on a malformed value.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))

        // A microsite entity brings its own list background color; otherwise the app-wide layout
        // color is used.
        dashboardMicrositeItem?.let { it ->
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(it.listViewBackgroundColor))
            circumstancesRecyclerView.setBackgroundColor(Color.parseColor(it.listViewBackgroundColor))
        } ?: run{
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            circumstancesRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + this.javaClass.name)
        }

        // Styles the letter index bar now. Each load styles it again.
        recyclerViewIndexScroll()

        // Clearing the filter shows a HUD, hides the filter bar, forgets the stored search text
        // and reloads baseUrl. doRefresh dismisses that HUD right after it enqueues its request.
        clearFilterMode.setOnClickListener{
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread{
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("CIRCUMSTANCES_TSA_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        // The screen starts unfiltered: the filter bar and the empty-text view are hidden, and
        // swipe stays disabled until a load returns items.
        filterModeViewHide()
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        // 3500 milliseconds of delay
        swipeToRefreshLayout.setOnRefreshListener {
            // Unfiltered: the reload starts 3500 ms after the swipe, and doRefresh stops the
            // spinner when its response or failure arrives. Filtered: the filter URL is fetched at
            // once, and the spinner stops after 1700 ms regardless of when the response lands.
            if (!filterState) {
                val runnable = Runnable {
                    doRefresh()
                }
                handler.postDelayed(runnable, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn.toString())
                fetchJsonForFilter(filterUrlIn)
                val runnable = Runnable {
                    swipeToRefreshLayout.isRefreshing = false
                }
                Handler().postDelayed(runnable, 1700)
            }
        }

        // Adds a vertical divider between rows, drawn with item_divider_shape.
        val itemDecor = DividerItemDecoration(this@CircumstancesTSAMainActivity,
            DividerItemDecoration.VERTICAL)
        itemDecor.setDrawable(
            ContextCompat.getDrawable(
                this@CircumstancesTSAMainActivity,
                R.drawable.item_divider_shape
            )!!
        )
        circumstancesRecyclerView.addItemDecoration(itemDecor)

        // Opens the filter screen with the dashboard entry and baseUrl. No activity result is
        // requested; this screen learns of a chosen filter only through
        // circumstancesFilterResponseReceiver.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", baseUrl.toString())
            val intent = Intent(this@CircumstancesTSAMainActivity, CircumstancesTSAFilterMainActivity::class.java)
            intent.putExtra("CIRCUMSTANCES_FILTER_DASHBOARD_ITEM", dashboardItem!! as Serializable)
            intent.putExtra("CIRCUMSTANCES_FILTER_BASE_URL", baseUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }


        // Handles taps that DashboardRecyclerItemClickListener resolves to a position. The
        // long-click callback only prints.
        val recyclerListener = object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                Timber.logMessage("toast reform", "$position. item clicked.")

                // Header rows are recognized by id -178456663 and open nothing. Every other row
                // opens the detail screen for its url, which must be non-null.
                if (circumstancesItems[position].id == -178456663) {
                    Timber.logMessage("mitarSection", "mitarSectionIsTapped")
                } else {
                    val getFullDetails = circumstancesItems[position]
                    val intent = Intent(this@CircumstancesTSAMainActivity, CircumstancesTSADetailsMainActivity::class.java)
                    Timber.logMessage("CIRCUMSTANCES_SINGLE_ITEM_URL", getFullDetails.url + ". item clicked.")
                    intent.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", getFullDetails.url!!)
                    intent.putExtra("NAVIGATION_TITLE", navigationTitle)
                    // Optional extras are passed on only when present, so the detail screen gets
                    // the same entities this screen was started with.
                    dashboardSubSingleItem?.let { intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", it as Serializable)}
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem!! as Serializable)
                    dashboardMicrositeItem?.let { intent.putExtra("DASHBOARD_MICROSITE_ITEM", it as Serializable)
                    } ?: run{
                        Timber.logMessage("microsite is null", " " + this.javaClass.name)
                    }
                    this@CircumstancesTSAMainActivity.startActivity(intent)
                }

                // This when only logs by position and has no effect on navigation.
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
                print("wvdveveerv")
            }
        }

        circumstancesRecyclerView.addOnItemTouchListener(
                DashboardRecyclerItemClickListener(this, circumstancesRecyclerView, recyclerListener))

        // Installs the toolbar as the action bar, with an up arrow that acts as Back.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }



        // The second setup adds black title colors and the navigation title.
        setSupportActionBar(toolbar)
        val actionBarWithTitle = supportActionBar
        if (actionBarWithTitle != null) {
            setSupportActionBar(toolbar)
            actionBarWithTitle.setDisplayHomeAsUpEnabled(true)
            actionBarWithTitle.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBarWithTitle.title = navigationTitle
            // Assumes the toolbar's second child is its title TextView; the cast throws if the
            // layout differs.
            val textview = toolbar.getChildAt(1) as TextView
            textview.textSize = 18F
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The navigation icon exists only after the up arrow has been enabled, so it is tinted
        // after that setup.
        val upArrow = toolbar.navigationIcon
        if (upArrow != null) {
            upArrow.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor), PorterDuff.Mode.SRC_ATOP)
        }


        // First load: fetchJson creates the adapter that later refreshes and filter loads reuse.
        fetchJson(baseUrl)
    }

    /**
     * Picks the tint hex string: the submodule's subTintcolor if a submodule was passed, else the
     * dashboard entry's tintcolor, else the AppConfig default. For example, with both entities
     * set, the submodule color wins.
     */
    private fun tintString() : String{
        return dashboardSubSingleItem?.let { it.subTintcolor.toString() } ?: dashboardItem?.let { it.tintcolor.toString() } ?: AppConfig().defaultTintColorHex
    }

    /**
     * The toolbar's up action behaves like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Builds and shows a cancellable spinning HUD that dims the screen by half. Each call creates
     * a new HUD.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
    }

    /**
     * Loads the given URL and installs a fresh adapter on success. The body is read and parsed on
     * OkHttp's thread, while rebuilding the list and updating the views happen on the UI thread.
     */
    private fun fetchJson(url : String) {
        Timber.logMessage("TimberOut", "circumstancesr $url")
        noItemsFetchedTextView.visibility = View.GONE
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // This runs on an OkHttp worker thread. The list is built, and every view and
                // adapter change is made, inside runOnUiThread.
                var responseBody = response.body?.string()
                // A missing body ends the callback without any UI change.
                responseBody?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // A body starting with "<" is treated as a server error page
                            if (!responseBody.startsWith("<")){
                                // Gson returns null for an empty body, and a null result ends the
                                // callback before any UI work.
                                val circumstancesTSAItemsModel = gson.fromJson(responseBody, CircumstancesTSADataModel::class.java) ?: return
                                // The block below runs later on the UI thread, outside this try,
                                // so exceptions thrown there do not reach the catch clauses here.
                                runOnUiThread{ circumstancesItemsSectionsIn.clear()
                                // Items are expected in first-letter order. A header goes before
                                // the first item and between neighbours whose normalized first
                                // letters differ. For example, Apfel, Ast, Birne give header A,
                                // Apfel, Ast, header B, Birne, if A and B normalize differently.
                                // Every bezeichnung needs at least one character, since its index
                                // 0 is read.
                                if (!circumstancesTSAItemsModel.itemsEntity.isEmpty()){
                                    for (i in 0 until circumstancesTSAItemsModel.itemsEntity.size){
                                        Timber.logMessage("EachItemMit", i.toString() + circumstancesTSAItemsModel.itemsEntity[i].bezeichnung)
                                        circumstancesItemsSectionsIn.add(circumstancesTSAItemsModel.itemsEntity[i])
                                    }
                                    circumstancesItems.clear()
                                    val sectionTitle = config.normalizeSectionCharUppercase(circumstancesItemsSectionsIn[0].bezeichnung[0]).toString()
                                    val sectionItems = CircumstancesTSAItemsEntity(sectionTitle, -178456663, "sec", "sec")
                                    circumstancesItems.add(sectionItems)
                                    for (i in 0 until circumstancesItemsSectionsIn.size){
                                        circumstancesItems.add(circumstancesItemsSectionsIn[i])
                                        if (i < circumstancesItemsSectionsIn.size-1 && config.normalizeSectionChar(circumstancesItemsSectionsIn[i].bezeichnung[0]) != config.normalizeSectionChar(circumstancesItemsSectionsIn[i + 1].bezeichnung[0])) {
                                            val sectionTitle = config.normalizeSectionCharUppercase(circumstancesItemsSectionsIn[i + 1].bezeichnung[0]).toString()
                                            val sectionItems = CircumstancesTSAItemsEntity(sectionTitle, -178456663, "sec", "sec")
                                            circumstancesItems.add(sectionItems)
                                        }
                                    }
                                }

                                    // A microsite entry also hands its microsite entity to the
                                    // adapter. A new adapter replaces the old one on every
                                    // successful load.
                                    if (dashboardItem!!.microsite) {
                                        adapter = CircumstancesTSAItemsListAdapter(circumstancesRecyclerView, this@CircumstancesTSAMainActivity, circumstancesItems, dashboardItem , dashboardMicrositeItem)
                                    } else {
                                        adapter = CircumstancesTSAItemsListAdapter(circumstancesRecyclerView, this@CircumstancesTSAMainActivity, circumstancesItems, dashboardItem)
                                    }
                                    circumstancesRecyclerView.adapter = adapter
                                    adapter.items = circumstancesItems

                                    // Re-applies the index bar styling for the new content.
                                    recyclerViewIndexScroll()
                                    // An empty result shows the empty-text view and hides the
                                    // index bar. Otherwise swipe-to-refresh and the tinted search
                                    // button become usable.
                                    if (circumstancesTSAItemsModel.itemsEntity.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                        hideSectionBarDisable()
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                        showSectionBarEnable()
                                        searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
                                        searchIconImageView.isEnabled = true
                                    }
                                }

                                // Runs once the rebuild has been posted, before it has necessarily
                                // run on the UI thread.
                                hud?.dismiss()
                            }else{
                                config.showCustomDialogForServerError(this@CircumstancesTSAMainActivity)
                            }
                        }catch (exception: JSONException){
                            // A JSONException is only logged. Gson's syntax and state errors also
                            // show the connection error dialog, which offers a retry.
                            exception.printStackTrace()
                        }catch (e: IllegalStateException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (parseException: JsonSyntaxException){
                            parseException.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            }

            // Network failures such as timeouts or no connection show the connection error dialog,
            // whose Yes repeats fetchJson on baseUrl.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
        })
    }

    /**
     * Loads a filter URL into the existing adapter. The old rows are removed from the adapter
     * before the request, so the list is empty while the filter result loads. The adapter must
     * already exist.
     */
    private fun fetchJsonForFilter(url : String) {
        Timber.logMessage("urlfetchJFilte", url.toString())
        noItemsFetchedTextView.visibility = View.GONE
        val size = circumstancesItems.size
        circumstancesItems.clear()
        adapter.notifyItemRangeRemoved(0, size)
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                var responseBody = response.body?.string()
                responseBody?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // A body starting with "<" is treated as a server error page
                            if (!responseBody.startsWith("<")){
                                val circumstancesTSAItemsModel = gson.fromJson(responseBody, CircumstancesTSADataModel::class.java) ?: return
                                // Same section rebuild as in fetchJson, but the list is refilled
                                // in place and the index bar is not re-enabled; filterModeViewShow
                                // keeps it hidden in filter mode.
                                runOnUiThread{ circumstancesItemsSectionsIn.clear()
                                if (!circumstancesTSAItemsModel.itemsEntity.isEmpty()){
                                    for (i in 0 until circumstancesTSAItemsModel.itemsEntity.size){
                                        Timber.logMessage("EachItemMit", i.toString() + circumstancesTSAItemsModel.itemsEntity[i].bezeichnung)
                                        circumstancesItemsSectionsIn.add(circumstancesTSAItemsModel.itemsEntity[i])
                                    }
                                    circumstancesItems.clear()
                                    val sectionTitle = config.normalizeSectionCharUppercase(circumstancesItemsSectionsIn[0].bezeichnung[0]).toString()
                                    val sectionItems = CircumstancesTSAItemsEntity(sectionTitle, -178456663, "sec", "sec")
                                    circumstancesItems.add(sectionItems)
                                    for (i in 0 until circumstancesItemsSectionsIn.size){
                                        circumstancesItems.add(circumstancesItemsSectionsIn[i])
                                        if (i < circumstancesItemsSectionsIn.size-1 && config.normalizeSectionChar(circumstancesItemsSectionsIn[i].bezeichnung[0]) != config.normalizeSectionChar(circumstancesItemsSectionsIn[i + 1].bezeichnung[0])) {
                                            val sectionTitle = config.normalizeSectionCharUppercase(circumstancesItemsSectionsIn[i + 1].bezeichnung[0]).toString()
                                            val sectionItems = CircumstancesTSAItemsEntity(sectionTitle, -178456663, "sec", "sec")
                                            circumstancesItems.add(sectionItems)
                                        }
                                    }
                                }

                                    // Another load may have refilled the list since it was emptied,
                                    // so the whole list is announced as changed.
                                    adapter.notifyDataSetChanged()
                                    swipeToRefreshLayout.isEnabled = !circumstancesTSAItemsModel.itemsEntity.isEmpty()
                                    // An empty filter result shows the empty-text view; a
                                    // non-empty one enables swipe and the search button again.
                                    if (circumstancesTSAItemsModel.itemsEntity.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                        hideSectionBarDisable()
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                        searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
                                        searchIconImageView.isEnabled = true
                                    }
                                }

                                hud?.dismiss()
                            }else{
                                config.showCustomDialogForServerError(this@CircumstancesTSAMainActivity)
                            }
                        }catch (exception: JSONException){
                            // Error handling here matches fetchJson.
                            exception.printStackTrace()
                        }catch (e: IllegalStateException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (parseException: JsonSyntaxException){
                            parseException.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            }

            // As in fetchJson, the dialog's Yes reloads baseUrl, not the filter URL.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
        })
    }


    /**
     * Styles the letter index bar. Text and highlight colors come from the microsite entity or the
     * global layout color; it also sets regular text size, sans-serif type, right-hand placement
     * and a letter popup. The padding fields receive dimension resource ids. Because it resets
     * sectionBarPaddingRight, it also undoes hideSectionBarDisable.
     */
    private fun recyclerViewIndexScroll() {
        circumstancesRecyclerView.apply {
            dashboardMicrositeItem?.let {
                setTextColor(Color.parseColor(it.mitarbeiterSectionIndexColor))
                setHighlightColor(Color.parseColor(it.mitarbeiterSectionIndexColor))
            } ?: run {
                setTextColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
                setHighlightColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
            }
            setTextSize(R.dimen.textRegular)
            setTextTypeFace(Typeface.SANS_SERIF)
            setHighlightTextSize(R.dimen.textRegular)
            sectionBarPaddingLeft = R.dimen.padding
            sectionBarPaddingRight = R.dimen.padding
            sectionBarCollapseDigital = false
            sectionBarGravity = Gravity.RIGHT
            setSectionPopup(SectionLetterPopup(context, R.color.colorWhite, R.dimen.textPopup, Typeface.DEFAULT_BOLD, R.drawable.bg_wild_scroll, R.dimen.padding))
        }
    }

    /**
     * Reloads baseUrl into the existing adapter. The list is emptied first, so the old rows
     * disappear at once.
     */
    private fun doRefresh() {
        // Before the first fetchJson succeeds there is no adapter. In that case the refresh is
        // dropped, and both the swipe spinner and the HUD are stopped.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        Timber.logMessage("doRefresh Iohhh", " I am called")
        noItemsFetchedTextView.visibility = View.GONE
        val size = circumstancesItems.size
        circumstancesItems.clear()
        adapter.notifyItemRangeRemoved(0, size)

        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(baseUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Any response, even an error page, stops the swipe spinner first.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                var responseBody = response.body?.string()
                responseBody?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // A body starting with "<" is treated as a server error page
                            if (!responseBody.startsWith("<")){
                                val circumstancesTSAItemsModel = gson.fromJson(responseBody, CircumstancesTSADataModel::class.java) ?: return
                                // Same section rebuild as in fetchJson, refilling the list in
                                // place.
                                runOnUiThread{ circumstancesItemsSectionsIn.clear()
                                if (!circumstancesTSAItemsModel.itemsEntity.isEmpty()){
                                    for (i in 0 until circumstancesTSAItemsModel.itemsEntity.size){
                                        Timber.logMessage("EachItemMit", i.toString() + circumstancesTSAItemsModel.itemsEntity[i].bezeichnung)
                                        circumstancesItemsSectionsIn.add(circumstancesTSAItemsModel.itemsEntity[i])
                                    }
                                    circumstancesItems.clear()
                                    val sectionTitle = config.normalizeSectionCharUppercase(circumstancesItemsSectionsIn[0].bezeichnung[0]).toString()
                                    val sectionItems = CircumstancesTSAItemsEntity(sectionTitle, -178456663, "sec", "sec")
                                    circumstancesItems.add(sectionItems)
                                    for (i in 0 until circumstancesItemsSectionsIn.size){
                                        circumstancesItems.add(circumstancesItemsSectionsIn[i])
                                        if (i < circumstancesItemsSectionsIn.size-1 && config.normalizeSectionChar(circumstancesItemsSectionsIn[i].bezeichnung[0]) != config.normalizeSectionChar(circumstancesItemsSectionsIn[i + 1].bezeichnung[0])) {
                                            val sectionTitle = config.normalizeSectionCharUppercase(circumstancesItemsSectionsIn[i + 1].bezeichnung[0]).toString()
                                            val sectionItems = CircumstancesTSAItemsEntity(sectionTitle, -178456663, "sec", "sec")
                                            circumstancesItems.add(sectionItems)
                                        }
                                    }
                                }

                                    adapter.notifyDataSetChanged()
                                    swipeToRefreshLayout.isRefreshing = false
                                    // An empty reload disables swipe and shows the empty-text
                                    // view. Otherwise swipe stays on and the index bar is
                                    // restyled.
                                    swipeToRefreshLayout.isEnabled = !circumstancesTSAItemsModel.itemsEntity.isEmpty()
                                    if (circumstancesTSAItemsModel.itemsEntity.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                        hideSectionBarDisable()
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                        showSectionBarEnable()
                                    }
                                }

                            }else{
                                config.showCustomDialogForServerError(this@CircumstancesTSAMainActivity)
                            }
                        }catch (exception: JSONException){
                            exception.printStackTrace()
                        }catch (e: IllegalStateException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (parseException: JsonSyntaxException){
                            parseException.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                // The spinner is stopped on the UI thread, because this callback runs on an OkHttp
                // thread.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                showInternetErrorDialog()
            }
        })

        // Runs right after the request is enqueued, so the HUD closes without waiting for the
        // response. The loop repeats the dismiss and logs each pass.
        for (i in 0..4) {
            Timber.logMessage("TimberOut", "Iteration $i")
            hud?.dismiss()
        }
    }


    /**
     * Collapses and hides the filter bar and restores the index bar. The heights are written into
     * layoutParams, so requestLayout is needed for them to take effect.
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
     * Shows the filter bar with the filter title and a transparent clear button, and hides the
     * index bar. The heights 95 and 120 are pixels, not dp, so their size on screen depends on
     * display density.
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
     * Hides the index bar only by setting its right padding to hide_padding; nothing else about
     * the bar changes.
     */
    private fun hideSectionBarDisable(){
        Timber.logMessage("TimberOut", "hideSectionBarDisable")
        circumstancesRecyclerView.apply {
            sectionBarPaddingRight = R.dimen.hide_padding
        }
    }
    /**
     * Showing the bar re-runs the full styling, which restores the normal right padding.
     */
    private fun showSectionBarEnable(){
        recyclerViewIndexScroll()
    }

    /**
     * Shows the Yes/No connection error dialog. Yes reloads baseUrl with fetchJson, which replaces
     * any filter result with a new adapter; No only dismisses the HUD.
     */
    private fun showInternetErrorDialog(){
        val string = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage, mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        // show() can throw, for example an IllegalStateException after the activity has saved its
        // state. The error is logged, and the listener is still attached.
        try{
            string.show(supportFragmentManager, "yesNoAlert")
        }catch (e: Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        string.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                fetchJson(baseUrl)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }

        })
    }
    /**
     * Two seconds after the activity pauses, for example when the detail screen opens, the current
     * HUD is dismissed.
     */
    override fun onPause() {
        super.onPause()
        val runnable = Runnable {
            hud?.dismiss()
        }
        Handler().postDelayed(runnable, 2000)
        Timber.logMessage("TimberOut", "CircumstancesMainonPause")
    }

    /**
     * Removes the filter receiver so that it no longer fires into this destroyed activity, and
     * deletes the stored search text.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.removeObserver(this@CircumstancesTSAMainActivity, circumstancesFilterResponseReceiver)
        sharedPreference.removeValue("CIRCUMSTANCES_TSA_SEARCH_TEXT")
    }

    /**
     * Receives the filter screen's result: the URL to load and an active-state string. Both extras
     * are required, and toBoolean gives true only for the text true, in any letter case.
     */
    private val circumstancesFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val urlString = intent.getStringExtra("CIRCUMSTANCES_TSA_FILTER_URL_PASS")!!
            val filterActiveState = intent.getStringExtra("CIRCUMSTANCES_TSA_FILTER_ACTIVE_STATE")!!
            filterState = filterActiveState!!.toBoolean()
            Timber.logMessage("urlString", urlString.toString())
            Timber.logMessage("baseUrllllSave23", baseUrl.toString())
            Timber.logMessage("filterActiveState ", filterActiveState!!.toBoolean().toString())

            // Cases, with B standing for baseUrl. State false with URL B reloads B and hides the
            // bar. State true with another URL loads it as a filter and shows the bar. State true
            // with URL B loads nothing and hides the bar. State false with another URL starts both
            // requests and ends with filterState true.
            if (!filterState) {
                progressLoadingView()
                doRefresh()
            }
            if (urlString == baseUrl) {
                Timber.logMessage("NoChangeUrl ", filterActiveState!!.toBoolean().toString())
                Timber.logMessage("nochanBaseurl", baseUrl.toString())
                filterState = false
            } else {
                // The URL is kept so that a later swipe reloads this filter.
                filterUrlIn = urlString
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(urlString)
            }
            // filterState, as the branches above left it, decides whether the bar is shown.
            if (filterState) {
                filterModeViewShow()
            }else{
                filterModeViewHide()
            }
        }
    }

    /**
     * Only logs; it clears nothing.
     */
    private fun clearFilterArray() {
        Timber.logMessage("clearFilterArray", "Pressed")
    }

}
