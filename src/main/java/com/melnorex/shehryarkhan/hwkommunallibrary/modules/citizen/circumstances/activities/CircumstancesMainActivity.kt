/*
 * Shows a sectioned list of circumstance entries downloaded as JSON. From this list the user can
 * open an entry's details or a filter screen, and can reload either the base list or a filtered
 * URL. onCreate reads the dashboard, submodule and microsite extras to set baseUrl, the title and
 * the tint, then initView builds the views and starts fetchJson(baseUrl). fetchJson,
 * fetchJsonForFilter and doRefresh each send one OkHttp request and parse the body into
 * CircumstancesDataModel on the callback thread; on the UI thread they rebuild circumstancesItems
 * with a header row before each new first letter. The filter screen reports back through a
 * NotificationCenter broadcast, whose receiver chooses between a plain reload and a filtered fetch
 * and sets filterState, which the swipe gesture and the filter banner read. Only fetchJson creates
 * the adapter, and the other two fetches change the existing one, so doRefresh returns early until
 * it exists.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter.CircumstancesItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesItemsEntity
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

class CircumstancesMainActivity : BaseActivityOrientation() {

    /**
     * Loading indicator. progressLoadingView replaces it on each call, so the dismiss calls reach
     * only the most recently shown one.
     */
    private var hud: KProgressHUD? = null

    /**
     * Indexed list view that draws the letter section bar configured by recyclerViewIndexScroll.
     */
    private lateinit var circumstancesRecyclerView: WildScrollRecyclerView
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Assigned only in fetchJson after a parsed response; doRefresh checks isInitialized before
     * using it.
     */
    lateinit var adapter: CircumstancesItemsListAdapter

    /**
     * Required entry from the launching intent. It supplies the url, tint and title, plus the
     * microsite flag that picks the adapter constructor and decides whether baseUrl is taken from
     * this entry.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Set only when the intent carries DASHBOARD_MICROSITE_ITEM; when set, its colors are used
     * instead of the GlobalApplication layout colors.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Optional submodule entry; when present, its url and tint take priority over dashboardItem.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var mRandom: Random? = null
    private var mHandler: Handler? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var searchIconImageView: ImageButton
    private lateinit var sharedPreference: SharedPreference
    /**
     * True while a filtered URL is shown; it decides whether a swipe reloads baseUrl or refetches
     * filterUrlIn.
     */
    private var filterState: Boolean = false

    /**
     * Shared by all three fetch methods: 10 s connect and write timeouts, a 30 s read timeout, and
     * retry on connection failure.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // header() replaces any X-App-Version already added by the request builder, so
                // each call carries a single value.
                request.header("X-App-Version", MainConfig().appFrameVersion)
                return@addInterceptor chain.proceed(request.build())

            }
            .build()

    /**
     * Rows as the adapter shows them: the server entries with header rows inserted. Click
     * positions index this list, not the raw server list.
     */
    var circumstancesItems: MutableList<CircumstancesItemsEntity> = mutableListOf()
    /**
     * Server entries of the last response without header rows; cleared and refilled before
     * circumstancesItems is rebuilt from it.
     */
    var circumstancesItemsSectionsIn: MutableList<CircumstancesItemsEntity> = mutableListOf()
    /**
     * Unfiltered list URL. It stays empty until onCreate derives it, and the receiver compares it
     * with the broadcast URL to tell a reset from a filter.
     */
    var baseUrl: String = ""
    private var navigationTitle: String = ""
    /**
     * Last filtered URL from the filter screen; swipe refresh reuses it while filterState is true,
     * and the clear button empties it.
     */
    private var filterUrlIn: String = ""


    /**
     * Main-thread handler that delays the unfiltered swipe reload.
     */
    val handler = Handler(Looper.getMainLooper())


    /**
     * Order matters here: baseUrl and the tint must be set before initView. initView colors the
     * views from GlobalApplication.circumstancesTintColor and ends by calling fetchJson(baseUrl).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_main_activity)


        val extras = intent.extras ?: null
        // The intent must carry DASHBOARD_ITEM; the non-null cast throws if it is missing.
        this.dashboardItem = extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", "$baseUrl ${this.javaClass.name}")

        // For a microsite dashboard entry, baseUrl stays empty here and is taken from the
        // submodule extra below.
        if (dashboardItem!!.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", this.javaClass.name)
        } else {
            baseUrl = config.circumstancesItemsUrl(dashboardItem!!.url.toString())
            Timber.logMessage("baseUrlMustbeValue", baseUrl)
        }
        val extrasSub = intent.extras ?: null
        val extraSubSingleItem = extrasSub?.get("DASHBOARD_SUB_SINGLE_ITEM") ?: null

        // A submodule extra overrides any baseUrl already set from dashboardItem.
        if (extraSubSingleItem != null) {
            this.dashboardSubSingleItem = extraSubSingleItem as SubmodulesEntity
            baseUrl = config.circumstancesItemsUrl(dashboardSubSingleItem!!.url!!.toString())
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${this.dashboardSubSingleItem!!.navTitle}" + this.javaClass.name)
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + this.javaClass.name)
        }
        val microSiteExtra = intent.extras ?: null
        val extramicroSite = microSiteExtra?.get("DASHBOARD_MICROSITE_ITEM") ?: null

        // With a microsite extra, the title comes from the submodule and stays empty if there is
        // none. Without a microsite extra, the title comes from dashboardItem.
        if (extramicroSite != null) {
            this.dashboardMicrositeItem = extramicroSite as MicrositelayoutEntity?

            if (dashboardSubSingleItem != null) {
                this.navigationTitle = dashboardSubSingleItem!!.navTitle.toString()
                this.baseUrl = config.circumstancesItemsUrl(dashboardSubSingleItem!!.url!!.toString())
            }
            Timber.logMessage("dashboardMicrositeMicro", "${this.dashboardMicrositeItem!!.title}" + this.javaClass.name)

        } else {
            this.navigationTitle = dashboardItem!!.navTitle.toString()
            Timber.logMessage("dashboardMicrositeNull", "" + this.javaClass.name)

        }
        // Stored globally before initView reads it for the filter banner, the clear button, the
        // search icon and the navigation icon.
        GlobalApplication.circumstancesTintColor = tintString()


        // initView already starts the first fetch; the filter observer is registered right after
        // it and removed again in onDestroy.
        initView()

        //Add FilterUrl Observer
        NotificationCenter.addObserver(this, NotificationType.CircumstancesFilterUrlPass, circumstancesFilterResponseReceiver)
        // The clear button and onDestroy use this to drop the stored CIRCUMSTANCES_SEARCH_TEXT. It
        // is read only on a click or at destroy, so assigning it after initView is enough.
        sharedPreference = SharedPreference(this)


        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())

    }

    /**
     * Shows the loading indicator, binds and colors the views, and wires the clear, swipe, search
     * and item-click handlers. It then sets up the toolbar and finally starts fetchJson(baseUrl).
     */
    private fun initView() {
        progressLoadingView()

        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
        val toolbar = findViewById<Toolbar>(R.id.circumstances_toolbar)
        circumstancesRecyclerView = findViewById(R.id.circumstances_RecyclerView) as WildScrollRecyclerView
        circumstancesRecyclerView.setLayoutManager(NewsCustomLinearLayoutManager(this@CircumstancesMainActivity))
        swipeToRefreshLayout = findViewById(R.id.circumstances_swipeContainer)
        mainCoordinatorLayout = findViewById(R.id.circumstances_main_coordinatorLayout)
        filterActiveTitle = findViewById(R.id.circumstances_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.circumstances_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.circumstances_filter_active_mode_relativeLayout)
        noItemsFetchedTextView = findViewById(R.id.circumstances_main_no_data_item_textView)
        searchIconImageView = findViewById(R.id.circumstances_toolbar_search_imageView)
        // The search icon stays grey and disabled until a fetch returns at least one entry, which
        // tints and enables it.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        //Change ColorTint Of Active Mode View and Clear Button
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTintColor))


        //SetBackgroundColor of recyclerView and Coordinatorlayout
        if (dashboardMicrositeItem != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // these color fields must hold valid color strings such as #RRGGBB.
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            circumstancesRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))

        } else {
            circumstancesRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + this.javaClass.name)

        }

        recyclerViewIndexScroll()
        //Clear Filter Mode Button On Click
        clearFilterMode.setOnClickListener { view ->
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")

            // Shows a fresh indicator and collapses the banner before the reload; doRefresh
            // dismisses the indicator again once its request is enqueued, or at once when no
            // adapter exists yet.
            this.runOnUiThread {

                progressLoadingView()

                // Stuff that updates the UI

                filterModeViewHide()

            }
            // Resetting the stored search text, filterState and filterUrlIn makes the next swipe
            // reload baseUrl instead of the filtered URL.
            this@CircumstancesMainActivity.sharedPreference.removeValue("CIRCUMSTANCES_SEARCH_TEXT")
            this@CircumstancesMainActivity.filterState = false
            filterUrlIn = ""
            doRefresh()
        }


        // The banner starts hidden; the receiver shows it once a filtered URL arrives.
        filterModeViewHide()

        noItemsFetchedTextView.visibility = View.GONE


        // Swipe stays disabled until a fetch returns entries.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {

            // Unfiltered: doRefresh runs after 3500 ms and stops the spinner itself when its
            // response or failure arrives. Filtered: filterUrlIn is fetched at once, and the
            // spinner is stopped after 1700 ms whatever the request does.
            if (!this.filterState) {
                val runnable = Runnable {
                    this.doRefresh()
                }
                handler.postDelayed(runnable, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn)
                this.fetchJsonForFilter(filterUrlIn)
                val runnable = Runnable {
                    this.swipeToRefreshLayout.isRefreshing = false
                }
                Handler().postDelayed(runnable, 1700)

            }
        }
        val newsDividerItemDecoration =
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        newsDividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                        this, R.drawable.item_divider_shape
                )!!
        )
        circumstancesRecyclerView.addItemDecoration(newsDividerItemDecoration)
        searchIconImageView.setOnClickListener {


            Timber.logMessage("sImageIconSaeeve", baseUrl)

            // The filter screen gets the dashboard entry and the current baseUrl. It is started
            // with startActivity, so its result comes back through the CircumstancesFilterUrlPass
            // broadcast, not as an activity result.
            val startFilterActivity = Intent(this@CircumstancesMainActivity, CircumstancesFilterMainActivity::class.java)
            startFilterActivity.putExtra(CIRCUMSTANCES_FILTER_DASHBOARD_ITEM, this@CircumstancesMainActivity.dashboardItem as Serializable)
            startFilterActivity.putExtra(CIRCUMSTANCES_FILTER_BASE_URL, this@CircumstancesMainActivity.baseUrl)

            this@CircumstancesMainActivity.startActivity(startFilterActivity)
            /*
            The filter screen slides up from the bottom while this activity stays in place.
            */
            this@CircumstancesMainActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay)

        }

        circumstancesRecyclerView.addOnItemTouchListener(DashboardRecyclerItemClickListener(
                this,
                circumstancesRecyclerView as RecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked.")

                        // Rows with this id are the header rows that the fetch methods insert;
                        // tapping one only logs, and every other row opens its detail screen.
                        if (circumstancesItems[position].id == -178456663) {
                            Timber.logMessage("mitarSection", "mitarSectionIsTapped")
                        } else {
                            val url = circumstancesItems[position]
                            val intent = Intent(this@CircumstancesMainActivity, CircumstancesDetailsMainActivity::class.java)
                            Timber.logMessage(CIRCUMSTANCES_SINGLE_ITEM_URL, "${url.url}. item clicked.")
                            // The detail screen gets the row's url, the circumstances title and
                            // the dashboard entry, plus the submodule and microsite entries when
                            // present.
                            intent.putExtra(CIRCUMSTANCES_SINGLE_ITEM_URL, url.url as String)
                            intent.putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances as String)
                            if (dashboardSubSingleItem != null) {
                                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)

                            }
                            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null) {
                                intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            } else {
                                Timber.logMessage("microsite is null", " " + this.javaClass.name)
                            }
                            this@CircumstancesMainActivity.startActivity(intent)
                        }



                        // Only logs the tapped position; it does not change what the tap does.
                        when (position) {
                            0 -> {
                            }

                            1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")

                            2 -> Timber.logMessage("TimberOut", "Number too low")

                            3 -> Timber.logMessage("TimberOut", "Number correct")

                            4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")

                            else -> {
                                Timber.logMessage("TimberOut", "Number too high")
                            }
                        }
                    }

                    override fun onItemLongClick(view: View?, position: Int) {
                        System.out.print("wvdveveerv")
                    }
                }))



        // The toolbar becomes the action bar with an up button that calls onBackPressed. The
        // second block also sets black title colors and navigationTitle, and sets 18 sp text on
        // toolbar child 1, which the cast requires to be a TextView.
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {

            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }


        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            supportActionBar!!.title = navigationTitle
            val adminTV: TextView = toolbar.getChildAt(1) as TextView
            adminTV.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The navigation icon is tinted with the same tint color using SRC_ATOP, so only its own
        // pixels are recolored.
        if (toolbar.navigationIcon != null)
            toolbar.navigationIcon!!
                    .setColorFilter(
                            Color.parseColor(GlobalApplication.circumstancesTintColor),
                            PorterDuff.Mode.SRC_ATOP
                    )



        //Load jsonData
        fetchJson(baseUrl)


    }

    /**
     * Picks the tint hex in priority order: the submodule tint, then the dashboard tint, then
     * AppConfig's default. When both entries are present, the submodule wins.
     */
    private fun tintString(): String {
        val tintColor =
                if (this.dashboardSubSingleItem != null) {
                    dashboardSubSingleItem!!.subTintcolor.toString()
                } else if (this.dashboardItem != null) {
                    dashboardItem!!.tintcolor.toString()
                } else {
                    AppConfig().defaultTintColorHex
                }
        return tintColor
    }

    /**
     * The action bar up button behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Creates and shows a new cancellable spinner that dims the screen by half, and keeps it in
     * hud for later dismiss calls.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()

    }


    /**
     * Loads url and, on success, builds a new adapter over circumstancesItems and attaches it.
     * This is the only place the adapter is created; it runs at start and from the error dialog's
     * yes button.
     */
    private fun fetchJson(url: String) {
        Timber.logMessage("TimberOut", "circumstancesr $url")
        noItemsFetchedTextView.visibility = View.GONE
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url)
                .build()

        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                // A response without a body returns silently and leaves the indicator showing.
                val body = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    // A body starting with < is treated as a server error page and shows the
                    // server error dialog instead of being parsed.
                    if (body.startsWith("<")) {
                        config.showCustomDialogForServerError(this@CircumstancesMainActivity)
                    } else {

                        // Gson returns null for an empty body; in that case the method returns
                        // without touching the list or the indicator.
                        val mitarbeiterEntity =
                                gson.fromJson(body, CircumstancesDataModel::class.java)
                                        ?: return

                        this@CircumstancesMainActivity.runOnUiThread {
                        // the list is filled on the UI thread, where the adapter reads it
                        this@CircumstancesMainActivity.circumstancesItemsSectionsIn.clear()

                        // With no entries, neither list is rebuilt here. circumstancesItems keeps
                        // its earlier rows, and only the no-data text and the section bar change
                        // below.
                        if (mitarbeiterEntity.itemsEntity.isNotEmpty()) {


                            for (data in 0 until mitarbeiterEntity.itemsEntity.size) {
                                Timber.logMessage("EachItemMit", "" + data + mitarbeiterEntity.itemsEntity[data].bezeichnung)
                                this@CircumstancesMainActivity.circumstancesItemsSectionsIn.add(mitarbeiterEntity.itemsEntity[data])
                            }

                            val localConfig = this@CircumstancesMainActivity.circumstancesItemsSectionsIn

                            this@CircumstancesMainActivity.circumstancesItems.clear()
                            // Section headers: first a header with the uppercased first letter of
                            // the first entry, then one more each time the normalized first letter
                            // changes between neighbours. Example: if Amt, Apfel and Bau normalize
                            // to A, A and B, the rows become A-header, Amt, Apfel, B-header, Bau.
                            // Headers follow only changes, so entries must arrive grouped by
                            // letter for each letter to get a single header.
                            val first = CircumstancesItemsEntity(config.normalizeSectionCharUppercase(localConfig[0].bezeichnung[0]).toString(),
                                    -178456663,
                                    "sec",
                                    "sec")
                            this@CircumstancesMainActivity.circumstancesItems.add(first)
                            for (i in 0 until localConfig.size) {
                                this@CircumstancesMainActivity.circumstancesItems.add(localConfig[i])
                                if (i < localConfig.size - 1) {
                                    // Neighbours are compared after config.normalizeSectionChar,
                                    // while the header text uses the uppercase variant of the next
                                    // entry's letter.
                                    if (config.normalizeSectionChar(localConfig[i].bezeichnung[0]) != config.normalizeSectionChar(localConfig[i + 1].bezeichnung[0])) {
                                        this@CircumstancesMainActivity.circumstancesItems.add(CircumstancesItemsEntity(config.normalizeSectionCharUppercase(localConfig[i + 1].bezeichnung[0]).toString(),
                                                -178456663,
                                                "sec",
                                                "sec"))
                                    }
                                }
                            }

                        }


                        // The OkHttp callback runs on a background thread, but the adapter and the
                        // views must be touched on the main thread.
                            // Microsite entries also pass the microsite item to the adapter.
                            if (dashboardItem!!.microsite) {
                                adapter = CircumstancesItemsListAdapter(
                                        circumstancesRecyclerView as RecyclerView,
                                        this@CircumstancesMainActivity,
                                        this@CircumstancesMainActivity.circumstancesItems,
                                        this@CircumstancesMainActivity.dashboardItem,
                                        this@CircumstancesMainActivity.dashboardMicrositeItem

                                )
                            } else {
                                adapter = CircumstancesItemsListAdapter(
                                        circumstancesRecyclerView as RecyclerView,
                                        this@CircumstancesMainActivity,
                                        this@CircumstancesMainActivity.circumstancesItems,
                                        this@CircumstancesMainActivity.dashboardItem
                                )
                            }

                            // Each fetchJson replaces any earlier adapter with the new one.
                            circumstancesRecyclerView.adapter = adapter
                            adapter.items = circumstancesItems
                             recyclerViewIndexScroll()
                            // With no entries, the no-data text is shown and the section bar's
                            // right padding shrinks. Otherwise swipe is enabled, the section bar
                            // is restored, and the search icon is tinted and enabled.
                            if (mitarbeiterEntity.itemsEntity.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                                hideSectionBarDisable()


                            } else {

                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                                showSectionBarEnable()
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor))
                                searchIconImageView.isEnabled = true


                            }


                        }
                        // Reached on both the server-error and the parsed paths; a null body or
                        // null parse returns earlier and leaves the indicator up.
                        hud?.dismiss()
                    }
                } catch (e: JSONException) {
                    // Only JSONException is swallowed silently. The other two parse failures also
                    // show the internet error dialog, whose yes button retries fetchJson(baseUrl).
                    e.printStackTrace()
                } catch (e: java.lang.IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }


            // Any IOException from the call, such as a timeout, shows the same error dialog.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
        })

    }


    /**
     * Both extras must be present, because the casts to String throw on a missing one. If the URL
     * equals baseUrl and the flag is false, it reloads through doRefresh and hides the banner. If
     * the URL equals baseUrl and the flag is true, it fetches nothing and only resets filterState
     * and the banner. Any other URL is stored in filterUrlIn and fetched with fetchJsonForFilter,
     * and the banner is shown.
     */
    private val circumstancesFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val textTyped = intent.getStringExtra("CIRCUMSTANCES_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("CIRCUMSTANCES_FILTER_ACTIVE_STATE") as String
            // toBoolean gives true only for the string true, in any letter case; everything else
            // counts as false.
            filterState = filterActiveState.toBoolean()

            Timber.logMessage("urlString", textTyped)
            Timber.logMessage("baseUrllllSave23", baseUrl)
            Timber.logMessage("filterActiveState ", filterActiveState.toBoolean().toString())

            // When the flag is false and the URL equals baseUrl the unfiltered list is reloaded. A
            // differing URL starts only the filtered fetch below.
            if (!filterState && textTyped == baseUrl) {
                progressLoadingView()
                doRefresh()

            }

            // filterState is overwritten here from the URL comparison, so the intent flag matters
            // only for the reload check above.
            if (textTyped != baseUrl) {
                filterUrlIn = textTyped
                this@CircumstancesMainActivity.progressLoadingView()
                filterState = true
                fetchJsonForFilter(textTyped)


            } else {
                Timber.logMessage("NoChangeUrl ", filterActiveState.toBoolean().toString())
                Timber.logMessage("nochanBaseurl", baseUrl)
                filterState = false

            }

            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }


        }
    }

    /**
     * Sends the same request and parsing as fetchJson, but reuses the existing adapter. It reports
     * the cleared rows as removed before the request and the rebuilt rows as inserted afterwards.
     * The adapter must already exist, so this follows a successful fetchJson.
     */
    private fun fetchJsonForFilter(url: String) {

        Timber.logMessage("urlfetchJFilte", url)
        noItemsFetchedTextView.visibility = View.GONE

        val size: Int = this@CircumstancesMainActivity.circumstancesItems.size
        this@CircumstancesMainActivity.circumstancesItems.clear()
        // Notifying with the size taken before clear keeps the adapter's count in step with the
        // emptied list.
        this@CircumstancesMainActivity.adapter.notifyItemRangeRemoved(0, size)
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url)
                .build()

        this@CircumstancesMainActivity.client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    if (body.startsWith("<")) {
                        this@CircumstancesMainActivity.config.showCustomDialogForServerError(this@CircumstancesMainActivity)
                    } else {

                        val circumstancesDataModel =
                                gson.fromJson(body, CircumstancesDataModel::class.java)
                                        ?: return

                        this@CircumstancesMainActivity.runOnUiThread {
                        // the list is filled on the UI thread, where the adapter reads it
                        this@CircumstancesMainActivity.circumstancesItemsSectionsIn.clear()

                        if (circumstancesDataModel.itemsEntity.isNotEmpty()) {


                            for (data in 0 until circumstancesDataModel.itemsEntity.size) {
                                Timber.logMessage("EachItemMit", "" + data + circumstancesDataModel.itemsEntity[data].bezeichnung)
                                this@CircumstancesMainActivity.circumstancesItemsSectionsIn.add(circumstancesDataModel.itemsEntity[data])
                            }

                            val localConfig = this@CircumstancesMainActivity.circumstancesItemsSectionsIn

                            this@CircumstancesMainActivity.circumstancesItems.clear()
                            val first = CircumstancesItemsEntity(config.normalizeSectionCharUppercase(localConfig[0].bezeichnung[0]).toString(),
                                    -178456663,
                                    "sec",
                                    "sec")
                            this@CircumstancesMainActivity.circumstancesItems.add(first)
                            for (i in 0 until localConfig.size) {
                                this@CircumstancesMainActivity.circumstancesItems.add(localConfig[i])
                                if (i < localConfig.size - 1) {
                                    // Same header rule as in fetchJson: a header is added only
                                    // where the normalized first letter changes.
                                    if (config.normalizeSectionChar(localConfig[i].bezeichnung[0]) != config.normalizeSectionChar(localConfig[i + 1].bezeichnung[0])) {
                                        this@CircumstancesMainActivity.circumstancesItems.add(CircumstancesItemsEntity(config.normalizeSectionCharUppercase(localConfig[i + 1].bezeichnung[0]).toString(),
                                                -178456663,
                                                "sec",
                                                "sec"))
                                    }
                                }
                            }

                        }


                            // Reports every rebuilt row, headers included, as inserted from
                            // position 0. With no entries the list stays empty, since it was
                            // cleared before the request.
                            adapter.notifyItemRangeInserted(0, circumstancesItems.size)
                            swipeToRefreshLayout.isEnabled = !(circumstancesDataModel.itemsEntity.isEmpty())
                            if (circumstancesDataModel.itemsEntity.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                                hideSectionBarDisable()

                            } else {
                                // The section bar is not restored here; it keeps the state
                                // filterModeViewShow set for the filtered view.
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor))
                                searchIconImageView.isEnabled = true
                            }
                        }

                        hud?.dismiss()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: java.lang.IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }


            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
        })
    }


    /**
     * Styles the section index: colors come from the microsite entry when present, otherwise from
     * GlobalApplication. The bar sits on the right and uses a letter popup. showSectionBarEnable
     * calls this again to put back the padding that hideSectionBarDisable replaced.
     */
    private fun recyclerViewIndexScroll() {
        if (dashboardMicrositeItem != null) {
            circumstancesRecyclerView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
            circumstancesRecyclerView.setHighlightColor(Color.parseColor(dashboardMicrositeItem!!.mitarbeiterSectionIndexColor))
        } else {
            circumstancesRecyclerView.setTextColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
            circumstancesRecyclerView.setHighlightColor(Color.parseColor(GlobalApplication.mitarbeiterSectionIndexColorLayout))
        }
        circumstancesRecyclerView.setTextSize(R.dimen.textRegular)
        circumstancesRecyclerView.setTextTypeFace(Typeface.SANS_SERIF)
        circumstancesRecyclerView.setHighlightTextSize(R.dimen.textRegular)
        circumstancesRecyclerView.setSectionBarPaddingLeft(R.dimen.padding)
        circumstancesRecyclerView.setSectionBarPaddingRight(R.dimen.padding)
        circumstancesRecyclerView.setSectionBarCollapseDigital(false)
        circumstancesRecyclerView.setSectionBarGravity(Gravity.RIGHT)
        circumstancesRecyclerView.setSectionPopup(
                SectionLetterPopup(circumstancesRecyclerView.context,
                        R.color.colorWhite,
                        R.dimen.textPopup,
                        Typeface.DEFAULT_BOLD,
                        R.drawable.bg_wild_scroll,
                        R.dimen.padding))
    }


    /**
     * Reloads baseUrl into the existing adapter: it clears the rows, notifies the removals, then
     * inserts the rebuilt rows. It stops the swipe spinner on the success, server-error and
     * failure paths.
     */
    private fun doRefresh() {
        // Before the first fetchJson has built an adapter there is nothing to refresh, so only the
        // spinner and the indicator are stopped.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        Timber.logMessage("doRefresh Iohhh", " I am called")
        noItemsFetchedTextView.visibility = View.GONE


        val size: Int = circumstancesItems.size
        circumstancesItems.clear()
        adapter.notifyItemRangeRemoved(0, size)
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(baseUrl)
                .build()


        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    if (body.startsWith("<")) {
                        runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                        this@CircumstancesMainActivity.config.showCustomDialogForServerError(this@CircumstancesMainActivity)

                    } else {
                        val circumstancesDataModel =
                                gson.fromJson(body, CircumstancesDataModel::class.java)
                                        ?: return
                        this@CircumstancesMainActivity.runOnUiThread {
                        // the list is filled on the UI thread, where the adapter reads it
                        this@CircumstancesMainActivity.circumstancesItemsSectionsIn.clear()
                        if (circumstancesDataModel.itemsEntity.isNotEmpty()) {

                            for (data in 0 until circumstancesDataModel.itemsEntity.size) {
                                Timber.logMessage("EachItemMit", "" + data + circumstancesDataModel.itemsEntity[data].bezeichnung)
                                this@CircumstancesMainActivity.circumstancesItemsSectionsIn.add(circumstancesDataModel.itemsEntity[data])
                            }

                            val localConfig = this@CircumstancesMainActivity.circumstancesItemsSectionsIn

                            this@CircumstancesMainActivity.circumstancesItems.clear()
                            val first = CircumstancesItemsEntity(config.normalizeSectionCharUppercase(localConfig[0].bezeichnung[0]).toString(),
                                    -178456663,
                                    "sec",
                                    "sec")
                            this@CircumstancesMainActivity.circumstancesItems.add(first)
                            for (i in 0 until localConfig.size) {
                                this@CircumstancesMainActivity.circumstancesItems.add(localConfig[i])
                                if (i < localConfig.size - 1) {
                                    // Same header rule as in fetchJson, applied to the reloaded
                                    // entries.
                                    if (config.normalizeSectionChar(localConfig[i].bezeichnung[0]) != config.normalizeSectionChar(localConfig[i + 1].bezeichnung[0])) {
                                        this@CircumstancesMainActivity.circumstancesItems.add(
                                                CircumstancesItemsEntity(config
                                                        .normalizeSectionCharUppercase(localConfig[i + 1]
                                                                .bezeichnung[0]).toString(),
                                                        -178456663,
                                                        "sec",
                                                        "sec"))

                                    }
                                }
                            }

                        }

                            // Notifies every rebuilt row from position 0 as inserted, matching the
                            // removal reported before the request.
                            adapter.notifyItemRangeInserted(0, circumstancesItems.size)
                            swipeToRefreshLayout.isRefreshing = false
                            // Swipe is enabled only when the reload returned entries.
                            swipeToRefreshLayout.isEnabled = !(circumstancesDataModel.itemsEntity.isEmpty())
                            if (circumstancesDataModel.itemsEntity.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                                hideSectionBarDisable()


                            } else {

                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                                showSectionBarEnable()


                            }
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: java.lang.IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }


            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }
        })
        // The indicator is dismissed right after the call is enqueued, without waiting for the
        // response.
        for (i in 0..4) {
            val message = "Iteration $i"
            Timber.logMessage("TimberOut", message)
            hud?.dismiss()
        }

    }


    /**
     * Collapses the filter banner: empty title, zero-height clear button and a hidden banner, then
     * restores the section bar that filterModeViewShow hid.
     */
    private fun filterModeViewHide() {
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
     * Shows the banner with the configured title and a transparent clear button, at fixed pixel
     * heights of 95 and 120, then applies hideSectionBarDisable.
     */
    private fun filterModeViewShow() {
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
     * Replaces the section bar's right padding with R.dimen.hide_padding; recyclerViewIndexScroll
     * sets it back to R.dimen.padding.
     */
    private fun hideSectionBarDisable() {
        circumstancesRecyclerView.setSectionBarPaddingRight(R.dimen.hide_padding)
    }

    private fun showSectionBarEnable() {
        recyclerViewIndexScroll()

    }

    /**
     * Dialog with the configured broken-service texts. Yes reloads the unfiltered baseUrl with
     * fetchJson, which builds a new adapter; no only dismisses the indicator.
     */
    private fun showInternetErrorDialog() {
        val yesNoDialogFragment = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo,
                2)
        // A failing show is only logged, and the listener below is attached either way.
        try {
            yesNoDialogFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: java.lang.Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }

        yesNoDialogFragment.setOnYesNoClick(object :
                CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                fetchJson(baseUrl)

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@CircumstancesMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * Any indicator still showing is dismissed 2000 ms after the pause.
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
     * Unregistering the receiver stops filter broadcasts from reaching this activity after
     * destroy, and the stored search text is removed at the same time.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotificationCenter.removeObserver(this, circumstancesFilterResponseReceiver)
        sharedPreference.removeValue("CIRCUMSTANCES_SEARCH_TEXT")
    }


    /**
     * Extra keys shared with the filter and detail activities.
     */
    companion object {

        const val CIRCUMSTANCES_FILTER_DASHBOARD_ITEM = "CIRCUMSTANCES_FILTER_DASHBOARD_ITEM"
        const val CIRCUMSTANCES_FILTER_BASE_URL = "CIRCUMSTANCES_FILTER_BASE_URL"
        const val CIRCUMSTANCES_SINGLE_ITEM_URL = "CIRCUMSTANCES_SINGLE_ITEM_URL"
    }
}
