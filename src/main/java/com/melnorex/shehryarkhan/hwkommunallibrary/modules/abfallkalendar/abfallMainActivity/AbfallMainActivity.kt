/*
 * Shows a paged list of calendar entries fetched as JSON from a URL built from the dashboard
 * extras, with swipe-to-refresh, load-more paging, a filter mode and an export button. onCreate
 * reads the extras into baseUrl and navigationTitle, then initView wires up the views and starts
 * the type and district filter lookups, and fetchJson loads the first page and builds the adapter.
 * The adapter holds the same abfallItems list this activity changes, so every change to that list
 * is followed by a matching notify call. A filter URL arrives through the NotificationCenter
 * receiver and sets filterState and filterUrlIn, which then decide the URL used by refresh,
 * load-more and the retry dialogs. OkHttp callbacks run off the main thread, so view changes are
 * posted with runOnUiThread.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallDistrictFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterDistrictDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterDistrictItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallTypeFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallSingleItemDetails.AbfallSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * Implements ILoadMore because fetchJson registers this activity with adapter.setLoadMore, and the
 * adapter then calls onLoadMore to request the next page.
 */
class AbfallMainActivity : BaseActivityOrientation(), ILoadMore {

    private val mainConfig = MainConfig()
    internal val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Passed to every adapter this activity builds, together with the RecyclerView.
     */
    internal lateinit var scrollView: LockableNestedScrollView
    /**
     * Created in onCreate on the main thread, so the delayed refresh it runs in doRefresh also
     * runs on the main thread.
     */
    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    private lateinit var mRandom: Random
    /**
     * Holds only the most recent spinner; each progressLoadingView call replaces the reference,
     * and every dismiss call acts on whichever HUD is stored at that moment.
     */
    private var hud: KProgressHUD? = null

    /**
     * Pixel height of the theme's action bar, set in onCreate; it stays -1 when the theme doesn't
     * resolve the attribute.
     */
    var actionBarSize = 0
    /**
     * Set in onCreate to 50 dp converted to pixels for the current screen density.
     */
    var additionalOffset = 0

    private lateinit var exportBtnRelativeLayout: RelativeLayout
    private lateinit var exportBtnSmallIconImageView: ImageView
    private lateinit var exportBtnTextTitle: TextView
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var mainConstraintLayout: CoordinatorLayout
    internal lateinit var noItemsFetchedTextView: TextView
    private lateinit var searchIconImageView: ImageButton
    private lateinit var sharedPreference: SharedPreference
    /**
     * True while a filtered URL is on screen. In that state swipe-to-refresh only stops the
     * spinner, onLoadMore pages through filterUrlIn, and both retry dialogs skip their refetch.
     */
    private var filterState: Boolean = false

    /**
     * Paging window for the URL builders: offset 0 and 10 items per page. onLoadMore takes its
     * offset from the list size instead of limitStart.
     */
    private var limitStart = 0
    private var limitAmount = 10

    internal lateinit var abfallRecyclerView: RecyclerView

    /**
     * Backing list for the adapter, which receives this same instance. A null entry is the
     * temporary load-more placeholder that onLoadMore adds at the end. fetchJson appends on the
     * OkHttp thread, while the other loaders append inside runOnUiThread.
     */
    var abfallItems: MutableList<AbfallItemsEntity?> = ArrayList()

    /**
     * Filled by jsonFetchAbfallTypeFilterItems and passed to the filter and export screens. The
     * district list below is filled the same way by jsonFetchAbfallDistrictFilterItems.
     */
    var abfallTypeFilterSelectedValueItems: MutableList<AbfallTypeFilterSelectedDataModel> = ArrayList()
    var abfallDistrictFilterSelectedValueItems: MutableList<AbfallDistrictFilterSelectedDataModel> =
            ArrayList()

    lateinit var adapter: AbfallItemsListAdapter
    /**
     * Resolved on first access, which happens in initView after setContentView, so the view exists
     * by then.
     */
    val recyclerViewParentLinearLayout: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.abfall_recyclerView_LinearLayout)
    }

    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    /**
     * Last filter URL taken from the receiver. onLoadMore uses it while filterState is true, and
     * the clear-filter button resets it to empty.
     */
    private var filterUrlIn = ""

    private var navigationTitle: String = ""

    /**
     * Base for all list and filter URLs. It comes from the dashboard item, unless a submodule
     * extra is present, in which case the submodule URL wins.
     */
    var baseUrl = ""

    /**
     * One client shared by every request here: 10 s to connect or write, 30 s to read, and a
     * failed connection is retried.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS) // write timeout
            .readTimeout(30, TimeUnit.SECONDS) // read timeout
            .addInterceptor { chain ->
                val originalRequest = chain.request()
                // header() replaces any value already set under that name, so the addHeader call
                // made by each request builder still leaves a single X-App-Version value.
                val request = originalRequest.newBuilder()
                request.header("X-App-Version", MainConfig().appFrameVersion);
                chain.proceed(request.build())
            }
            .build()

    /**
     * Order matters here: the extras set baseUrl and the tint, the tint has to be in
     * GlobalApplication before initView parses it, and initView must find the views before
     * fetchJson's callback uses them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.abfall_main_activity)

        val extras = intent.extras
        // The DASHBOARD_ITEM extra is required: if it is missing, the cast of null to the non-null
        // type throws before any view is set up.
        dashboardItem = extras?.get("DASHBOARD_ITEM") as DashboardEntity



        // For a microsite item baseUrl stays empty at this point and is expected to come from the
        // submodule extra read next.
        if (dashboardItem!!.microsite){
            Timber.logMessage("baseUrl must be from Submodule","${javaClass.name}")
        }else{
            baseUrl = dashboardItem!!.url.toString()
        }

        // Optional. When present, its URL overrides the one taken from the dashboard item.
        dashboardSubSingleItem = extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        if (dashboardSubSingleItem != null) {
            baseUrl = dashboardSubSingleItem!!.url.toString()
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${dashboardSubSingleItem!!.navTitle}" + javaClass.name)
        }
        else{
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull"+ javaClass.name)

        }
        // With a microsite item, the title comes from the submodule when there is one, and
        // otherwise navigationTitle stays empty. Without a microsite item, the title is the
        // dashboard item's navTitle.
        dashboardMicrositeItem = extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        if (dashboardMicrositeItem != null) {
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
                baseUrl = dashboardSubSingleItem!!.url.toString()
            }

            Timber.logMessage("MicrositeItemFD", "${dashboardMicrositeItem!!.title}" + javaClass.name)

        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)

        }


        // Reads the theme's actionBarSize. The TypedArray is recycled right after the single value
        // is read.
        val styledAttributes = theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.actionBarSize))
        actionBarSize = styledAttributes.getDimensionPixelSize(0, -1)
        styledAttributes.recycle()
        additionalOffset = helper.dpsToPixels(this, 50)

        // Registers the receiver that applies filter results. onDestroy removes it again.
        NotificationCenter.addObserver(this, NotificationType.AbfallFilterUrlPass, abfallFilterResponseReceiver)
        // Shows the spinner for the first load. fetchJson dismisses it once a JSON body has been
        // parsed.
        progressLoadingView()

        // Color.parseColor throws on a string it can't read, so this value must be a valid color
        // string before initView runs.
        GlobalApplication.abfallTintColor = tintString()

        // Looked up before initView because initView sets its enabled state.
        swipeToRefreshLayout = findViewById<View>(R.id.abfall_swipeContainer) as SwipeRefreshLayout
        initView()
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler()

        // First page: offset limitStart (0) and limitAmount (10).
        fetchJson(config.abfallkalenderUrl(baseUrl, limitStart, limitAmount))
        swipeToRefreshLayout.setEnabled(true);
        // In filter mode a pull doesn't refetch; the spinner is simply stopped 1500 ms later.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState){
                doRefresh()
            }
            else{
                val handler = Handler()
                val runnable = Runnable { swipeToRefreshLayout.setRefreshing(false) }
                handler.postDelayed(
                    runnable,
                    1500
                )
            }

        }
        // A tap opens the details screen and passes the tapped entry along with the same
        // dashboard, submodule and microsite extras this screen received.
        abfallRecyclerView.addOnItemTouchListener(DashboardRecyclerItemClickListener(this, abfallRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                Timber.logMessage("toast reform", "$position. item clicked.")
                val intent = Intent(this@AbfallMainActivity, AbfallSingleItemDetailsActivity::class.java)

                if (dashboardSubSingleItem != null) {

                    intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem!!)
                }

                // getOrNull returns null both past the end and on the null load-more placeholder,
                // so those taps start nothing.
                val abfallItem = abfallItems.getOrNull(position) ?: return
                intent.putExtra("ABFALL_ITEM", abfallItem as Serializable)
                intent.putExtra("DASHBOARD_ITEM", dashboardItem!!)

                if (dashboardMicrositeItem != null) {
                    intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem!!)
                } else {
                    Timber.logMessage("microsite is null", " " + javaClass.name)

                }
                startActivity(intent)

                // The branches below only write log lines; they don't change the navigation done
                // above.
                when (position) {
                    0 -> {}
                    1 -> {
                        val datum = abfallItems[position]?.datum ?: ""
                        Timber.logMessage("TimberOut", "Number too lowwdqw"+datum)
                    }
                    2 -> Timber.logMessage("TimberOut", "Number too low")
                    3 -> Timber.logMessage("TimberOut", "Number correct")
                    4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                    else -> Timber.logMessage("TimberOut", "Number too high")
                }


            }


            // A long press only prints to standard output.
            override fun onItemLongClick(view: View, position: Int) {


                System.out.print("wvdveveerv")
            }
        }))

    }

    /**
     * Finds the views, colors them from the tint and the microsite or global background, sets up
     * the toolbar, hides the filter bar and export button until data arrives, and starts the
     * filter lookups.
     */
    private fun initView(){
        val toolbar: Toolbar = findViewById<View>(R.id.abfall_toolbar) as Toolbar

        abfallRecyclerView = findViewById(R.id.abfall_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.abfall_main_no_data_item_textView)
        filterActiveTitle = findViewById(R.id.abfall_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.abfall_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.abfall_filter_active_mode_relativeLayout)
        exportBtnRelativeLayout = findViewById(R.id.abfall_details_export_btn_relativeLayout)
        exportBtnTextTitle = findViewById(R.id.abfall_details_export_btn_textView)
        exportBtnSmallIconImageView = findViewById(R.id.abfall_details_export_icon_imageView)
        // All three tinted views share the color that onCreate stored before this call.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.abfallTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.abfallTintColor))
        exportBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.abfallTintColor))
        scrollView = findViewById(R.id.abfall_nestedScrollView)

        // Uses the custom layout manager for the list.
        abfallRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this@AbfallMainActivity)


        mainConstraintLayout = findViewById(R.id.abfall_main_activity_coordinatorLayout)

        // A microsite item supplies its own list background color; otherwise the global layout
        // color is used for all three containers.
        if(dashboardMicrositeItem != null){

            mainConstraintLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            recyclerViewParentLinearLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            abfallRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        }else{
            mainConstraintLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            abfallRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            recyclerViewParentLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + javaClass.name)

        }

        val dividerItemDecoration = DividerItemDecoration(this@AbfallMainActivity, DividerItemDecoration.VERTICAL)
        val dividerItemDecorationDrawable = ContextCompat.getDrawable(this@AbfallMainActivity, R.drawable.item_divider_shape)
        // The !! makes a missing divider drawable throw here instead of drawing nothing.
        dividerItemDecoration.setDrawable(dividerItemDecorationDrawable!!)
        abfallRecyclerView.addItemDecoration(dividerItemDecoration)

        // Leaves filter mode: shows the spinner, swaps the filter bar for the export button,
        // clears the stored filter selection and dates, resets filterState and filterUrlIn, then
        // refetches the unfiltered first page through doRefresh.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "abfall clearFilterMode")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
                exportBtnViewShow()
            }
            clearFilterArray()
            sharedPreference.removeValue("ABFALL_FILTER_FROM_DATE")
            sharedPreference.removeValue("ABFALL_FILTER_TILL_DATE")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        // Starting state: the filter bar and the export button are both collapsed. fetchJson shows
        // the export button only when items arrive.
        filterModeViewHide()
        exportBtnViewHide()

        exportTerminBtnClick()

        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true

        searchIconImageView = findViewById(R.id.abfall_toolbar_search_imageView)

        // The search button stays gray and disabled until the district list has loaded.
        // jsonFetchAbfallDistrictFilterItems enables it and applies the tint.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false

        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.apply{
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        this.supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            title = navigationTitle
            // Assumes the toolbar's second child is the title TextView; any other view in that
            // slot makes the cast throw.
            val toolbarChildView = toolbar.getChildAt(1)
            val toolbarTextView = toolbarChildView as TextView
            toolbarTextView.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // SRC_ATOP paints the navigation icon in the tint color while keeping its shape.
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.abfallTintColor),
                PorterDuff.Mode.SRC_ATOP )

        // Opens the filter screen with the current type and district lists, the dashboard item and
        // the base URL. Its result comes back through abfallFilterResponseReceiver, not as an
        // activity result.
        searchIconImageView.setOnClickListener {

            val intent = Intent(this@AbfallMainActivity, AbfallFilterActivity::class.java)
            intent.putExtra(ABFALL_TYPE_FILTER_ITEMS, abfallTypeFilterSelectedValueItems as Serializable)
            intent.putExtra(ABFALL_DISTRICT_FILTER_ITEMS, abfallDistrictFilterSelectedValueItems as Serializable)
            intent.putExtra(ABFALL_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(ABFALL_FILTER_BASE_URL, baseUrl)
            startActivity(intent)
            this.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
        // Starts the filter lookups. The type fetch also starts the district fetch.
        jsonFetchAbfallTypeFilterItems()
    }

    /**
     * Tint priority: the submodule's subTintcolor, then the dashboard item's tintcolor, then the
     * default hex from AppConfig.
     */
    private fun tintString(): String {
        val tintColorHexSubDash = if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem!!.subTintcolor.toString()
        } else if (dashboardItem != null) {
            dashboardItem!!.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }

        return tintColorHexSubDash
    }

    /**
     * The export screen receives the same filter lists, dashboard item and base URL as the filter
     * screen, plus the navigation title.
     */
    private fun exportTerminBtnClick() {
        exportBtnRelativeLayout.setOnClickListener {
            Timber.logMessage("exportTerminBtnClick", "click")
            val  intent = Intent(this@AbfallMainActivity, AbfallExportAppointmentActivity::class.java)
            intent.putExtra(ABFALL_TYPE_FILTER_ITEMS, abfallTypeFilterSelectedValueItems as Serializable)
            intent.putExtra(ABFALL_DISTRICT_FILTER_ITEMS, abfallDistrictFilterSelectedValueItems as Serializable)
            intent.putExtra(ABFALL_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(ABFALL_FILTER_BASE_URL, baseUrl)
            intent.putExtra(ABFALL_NAVIGATION_TITLE, navigationTitle)
            startActivity(intent)
        }
    }

    /**
     * Creates and shows a new cancellable spinner with a 50% background dim, and stores it in hud.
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
     * Loads a page and rebuilds the adapter. An HTML body (starting with "<") opens the
     * server-error dialog; otherwise the JSON is parsed, the entries are appended to abfallItems
     * and a new adapter is attached on the UI thread. A network failure or malformed JSON opens
     * the retry dialog. Items are appended, not replaced, so doRefresh clears the list before it
     * falls back to this method.
     */
    private fun fetchJson(url: String) {

        Logger.getLogger(AbfallMainActivity::class.java.name).warning(url)
        Timber.logMessage("AbfallMainActivity", url)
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
                // The body can be read only once, so it is read into a string here and reused.
                val body = response?.body?.string()
                body?.let{
                    val gson = GsonBuilder().create()
                    gson?.let{
                        try {
                            // Treats a body that begins with "<" as a server error page and
                            // doesn't try to parse it as JSON.
                            if(body.startsWith("<")){
                                config.showCustomDialogForServerError(this@AbfallMainActivity)
                            }
                            else{
                                // Gson returns null for an empty body; in that case the callback
                                // returns without touching the list.
                                val model = gson.fromJson(body, AbfallDataModel::class.java) ?: return

                                for (i in 0 until model.itemsEntity.size) {
                                    abfallItems.add(model.itemsEntity[i] as AbfallItemsEntity)
                                    Timber.logMessage("TimberOut", "ejniu    ${abfallItems!!.size}")
                                    Timber.logMessage("TimberOut", "items in    ${(abfallItems!![i]?.muelltypenEntity?.firstOrNull() as? MuelltypenEntity)?.bezeichnung}")

                                }

                                // Builds a fresh adapter on every successful load. The microsite
                                // variant also receives the microsite item.
                                runOnUiThread {
                                    if (dashboardItem!!.microsite){
                                        adapter = AbfallItemsListAdapter(scrollView, abfallRecyclerView, this@AbfallMainActivity, abfallItems!!, dashboardItem!!, dashboardMicrositeItem)
                                    }else{
                                        adapter = AbfallItemsListAdapter(scrollView, abfallRecyclerView, this@AbfallMainActivity, abfallItems!!, dashboardItem!!)
                                    }

                                    abfallRecyclerView.adapter = adapter
                                    // Registers this activity so the adapter can call onLoadMore.
                                    adapter.setLoadMore(this@AbfallMainActivity)
                                    // The export button is shown only when the list has entries.
                                    if (abfallItems!!.isEmpty()) {
                                        exportBtnViewHide()
                                    } else {
                                        exportBtnViewShow()
                                    }
                                }
                                hud?.dismiss()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException) {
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
     * Replaces the list with filtered results. It empties the list and notifies the adapter before
     * the request goes out, so the adapter must already exist from an earlier fetchJson; otherwise
     * reading the lateinit adapter throws.
     */
    private fun fetchJsonForFilter(url: String) {
        // The old size is needed for the removal range. For example, with 10 entries the adapter
        // is told that 10 items were removed starting at 0.
        val previousSize = abfallItems!!.size
        abfallItems!!.clear()
        adapter.notifyItemRangeRemoved(0, previousSize);

        Logger.getLogger(AbfallMainActivity::class.java.name).warning(url)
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
                val body = response?.body?.string()
                body?.let{
                    val gson = GsonBuilder().create()
                    gson?.let{
                        try {
                            if(body.startsWith("<")){
                                config.showCustomDialogForServerError(this@AbfallMainActivity)
                            }
                            else{
                                val model = gson.fromJson(body, AbfallDataModel::class.java) ?: return

                                // The list is filled on the UI thread, so the adapter never sees
                                // it change outside a notify call.
                                runOnUiThread {
                                    for (i in 0 until model.itemsEntity.size) {
                                        abfallItems.add(model.itemsEntity[i] as AbfallItemsEntity)

                                    }
                                    // The list was emptied before the request, so inserting from 0
                                    // with the full size covers exactly the new entries.
                                    adapter.notifyItemRangeInserted(0, abfallItems!!.size)
                                    adapter.setLoaded()

                                    // An empty filtered result shows the "no items" text and
                                    // disables pull-to-refresh; any result with entries reverses
                                    // both.
                                    if (model.itemsEntity.isEmpty()) {

                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE

                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException) {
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
        // Dismisses the spinner 2000 ms after the request is sent, whether or not the response has
        // arrived. The Handler runs on the main thread, so the runOnUiThread call inside runs at
        // once.
        val handler = Handler()
        handler.postDelayed(
            {
                hud?.dismiss()
                runOnUiThread {
                    hud?.dismiss()

                }
            },
            2000
        )
    }
    /**
     * Fetches the list of types offered in the filter and maps each entry to its bezeichnung and
     * id. A network failure opens the filter retry dialog, whose Yes button calls this method
     * again.
     */
    private fun jsonFetchAbfallTypeFilterItems(){

        val url = config.abfallMuelltypeUrl(baseUrl)
        Timber.logMessage("TimberOut", "jsonFetchAbfallTypeFilterItems  " + url)
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url)
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                showInternetErrorForFilterDialog()

            }

            override fun onResponse(call: Call, response: Response) {
                val body = response?.body?.string()
                body?.let{
                    val gson = GsonBuilder().create()
                    gson?.let{
                        try {
                            if (body.startsWith("<")){
                                config.showCustomDialogForServerError(this@AbfallMainActivity)
                            }
                            else{
                                val model = gson.fromJson(body, AbfallFilterDataModel::class.java) ?: return

                                // The list is replaced with the entries that arrive.
                                abfallTypeFilterSelectedValueItems.clear()
                                // Each item is cast to AbfallFilterItems; an item of any other
                                // type throws ClassCastException, which none of the catch blocks
                                // below handle.
                                for (i in 0 until model.items.size) {
                                    abfallTypeFilterSelectedValueItems.add(AbfallTypeFilterSelectedDataModel(
                                            (model.items[i] as AbfallFilterItems).bezeichnung,
                                            (model.items[i] as AbfallFilterItems).id))
                                    Timber.logMessage("TimberOut", "config.abfallFilterItemsIn" + (model.items[i] as AbfallFilterItems).bezeichnung)

                                }
                                // On the UI thread only the list size is logged; type results
                                // change no view.
                                runOnUiThread {
                                    Timber.logMessage("TimberOut", "config.abfallTypeFilterSelectedValueItems " + abfallTypeFilterSelectedValueItems!!.size)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException) {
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
        // Called right after the type request is queued, not from its callback, so both requests
        // run at the same time and can finish in either order.
        jsonFetchAbfallDistrictFilterItems()
    }
    /**
     * Fetches the districts offered in the filter, replaces abfallDistrictFilterSelectedValueItems
     * with them and then enables the search button. Only this response, not the type response,
     * unlocks filtering.
     */
    private fun jsonFetchAbfallDistrictFilterItems(){
        val url = config.abfallDistrictUrl(baseUrl)
        Timber.logMessage("TimberOut", "jsonFetchAbfallDistrictFilterItems  " + url)

        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url)
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                showInternetErrorForFilterDialog()

            }

            override fun onResponse(call: Call, response: Response) {
                val body = response?.body?.string()
                body?.let{
                    val gson = GsonBuilder().create()
                    gson?.let{
                        try {
                            if (body.startsWith("<")){
                                config.showCustomDialogForServerError(this@AbfallMainActivity)
                            }
                            else{
                                val model = gson.fromJson(body, AbfallFilterDistrictDataModel::class.java) ?: return

                                // Cleared first so a repeated fetch replaces the entries instead
                                // of doubling them.
                                abfallDistrictFilterSelectedValueItems.clear()
                                for (i in 0 until model.items.size) {
                                    abfallDistrictFilterSelectedValueItems.add(AbfallDistrictFilterSelectedDataModel(
                                            (model.items[i] as AbfallFilterDistrictItems).bezeichnung,
                                            (model.items[i] as AbfallFilterDistrictItems).id))
                                    Timber.logMessage("TimberOut", "config.abfallFilterItemsIn" + (model.items[i] as AbfallFilterDistrictItems).bezeichnung)

                                }
                                runOnUiThread {
                                    Timber.logMessage("TimberOut", "config.abfallDistrictFilterSelectedValueItems " + abfallDistrictFilterSelectedValueItems!!.size)
                                    // From here on the search button uses the tint color and opens
                                    // the filter screen.
                                    searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.abfallTintColor))
                                    searchIconImageView.isEnabled = true
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException) {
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
     * Applies a result from the filter screen. Both string extras are required: getStringExtra
     * returns null when one is missing, and the cast to String then throws. If the URL equals the
     * unpaged base list URL, the screen stays unfiltered; any other URL is stored and loaded with
     * fetchJsonForFilter. Afterwards the filter bar and export button are switched to match
     * filterState.
     */
    private val abfallFilterResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val urlString = intent.getStringExtra("ABFALL_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("ABFALL_FILTER_ACTIVE_STATE") as String
            // String.toBoolean gives true only for "true", ignoring case; any other text gives
            // false.
            filterState = filterActiveState.toBoolean()
            Timber.logMessage("TimberOut", "urlString     $urlString")
            Timber.logMessage("TimberOut", "unlimitedUrl     ${config.unlimitedUrl(urlString, limitStart, limitAmount)}")
            Timber.logMessage("TimberOut", "filterActiveState     ${filterActiveState.toBoolean()}")
            // An inactive state first shows the spinner and starts an unfiltered refresh.
            if (!filterState) {
                Timber.logMessage("thisSiahbwwwwww", "filter" + filterState)
                progressLoadingView()
                doRefresh()
            }
            Timber.logMessage("baseUrl2", "$baseUrl ${javaClass.name}")
            // Compares against the base list URL built without paging arguments.
            if (urlString == config.abfallkalenderUrl(baseUrl)){
                filterState = false
                Timber.logMessage("Both url are equal", "filter" + filterState)
            }else {
                Timber.logMessage("thisSiaArenotequal", "filter" + filterState)

                filterUrlIn = urlString
                progressLoadingView()
                filterState = true

                // The first filtered page uses the same window as the unfiltered one: offset 0 and
                // 10 items.
                fetchJsonForFilter(config.unlimitedUrl(urlString, limitStart, limitAmount))

            }

            // The filter bar and the export button are never shown together.
            if (filterState){
                filterModeViewShow()
                exportBtnViewHide()
            }
            else{
                filterModeViewHide()
                exportBtnViewShow()
            }

        }
    }
    /**
     * Requests the next page once the list holds more than 3 entries. A null placeholder is
     * appended at once; 1500 ms later the request is queued and the placeholder removed. Example:
     * with 10 entries the placeholder makes 11, so index 10 becomes the offset and 10 more entries
     * are requested.
     */
    override fun onLoadMore(position: Int) {
        Timber.logMessage("TimberOut", "onLoadMore  "+ abfallItems!!.size)

        var url:String= ""
        if (abfallItems!!.size > 3) {

            val beforeCount = abfallItems.size;
            // The null entry stands for the loading row at the end of the list. The click handler
            // ignores it.
            abfallItems.add(null as AbfallItemsEntity?)
            // Posted to the RecyclerView, so the insert notification runs on its next UI pass,
            // outside any layout or scroll in progress.
            abfallRecyclerView.post {
                adapter.notifyItemInserted(abfallItems.size - 1)
            }
            Handler().postDelayed(Runnable {
                val index = abfallItems.size - 1
                val limitAmount = limitAmount
                Timber.logMessage("TimberOut", "onLoadMore  "+ filterState)

                // While filtered, the next page comes from filterUrlIn instead of the base list
                // URL.
                if (!filterState) {
                    url = config.abfallkalenderUrl(baseUrl, index, this@AbfallMainActivity.limitAmount)
                }else {
                    url = config.unlimitedUrl(filterUrlIn, index, this@AbfallMainActivity.limitAmount)
                }
                Logger.getLogger(AbfallMainActivity::class.java.name).warning("beforeCount" + beforeCount.toString())
                Logger.getLogger(AbfallMainActivity::class.java.name).warning(url)

                val request = Request.Builder()
                        .addHeader("X-App-Version", MainConfig().appFrameVersion)
                        .url(url)
                        .build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        Timber.logMessage("TimberOut", "failed")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body?.string()
                        body?.let {
                            val gson = GsonBuilder().create()
                            try {
                                val model = gson.fromJson(body, AbfallDataModel::class.java) ?: return

                                runOnUiThread {
                                    for (i in 0 until model.itemsEntity.size) {
                                        abfallItems.add(model.itemsEntity[i])
                                    }

                                    // beforeCount is the size before the placeholder was added,
                                    // which is where the new entries start once the placeholder is
                                    // gone. Example: beforeCount 10 and 10 new entries give the
                                    // range 10 to 19.
                                    adapter.notifyItemRangeInserted(beforeCount, model.itemsEntity.size)
                                    adapter.setLoaded()

                                    // An empty page means the end of the data; the snackbar is
                                    // shown only once until doRefresh resets the flag.
                                    if (model.itemsEntity.isEmpty()) {
                                        if (noMoreItemsOnceSnack) return@runOnUiThread
                                        noMoreItemsSnackBar()
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
                // Runs right after the request is queued, without waiting for the response, so the
                // placeholder is already gone when the new entries are appended.
                if (abfallItems!!.size != 0) {
                    abfallItems.removeAt(abfallItems.size - 1)
                    adapter.notifyItemRemoved(abfallItems.size)
                    Timber.logMessage("adapterRemove", "notifyItemRemoved: "+ beforeCount)
                }
            }, 1500)
        } else {
            Timber.logMessage("toast reform", "Max 10")
        }

        Timber.logMessage("toast reform", "Max 10")
    }
    /**
     * Animates the scroll offset from its current value to targetY over duration milliseconds,
     * scrolling to each value the animator produces. Example: from 0 to 300 over 500 ms, each
     * frame scrolls to the value reached at that point.
     */
    fun slowScrollTo(scrollView: LockableNestedScrollView, targetY: Int, duration: Long) {
        val currentY = scrollView.scrollY
        val animator = ValueAnimator.ofInt(currentY, targetY)
        animator.duration = duration // in milliseconds
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            scrollView.scrollTo(0, animatedValue)
        }
        animator.start()
    }
    /**
     * Reloads the first unfiltered page after a 2000 ms delay on mHandler. It clears the list, and
     * if no adapter has been built yet it falls back to fetchJson; otherwise it notifies the
     * removal, requests the page and notifies the insertion. The spinner is dismissed 2000 ms
     * after the call, separately from the response.
     */
    private fun doRefresh() {
        // Resets the flag so a refresh can show the "no more items" snackbar again.
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE

        mHandler.postDelayed(
                {

            val previousSize = abfallItems!!.size
            abfallItems!!.clear()
            // lateinit can't be read before assignment, so this check sends the first successful
            // load through fetchJson, which builds the adapter.
            if (!::adapter.isInitialized) {
                swipeToRefreshLayout.isRefreshing = false
                fetchJson(config.abfallkalenderUrl(baseUrl, limitStart, limitAmount))
                return@postDelayed
            }
            adapter.notifyItemRangeRemoved(0, previousSize);

            val request = Request.Builder()
                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                    .url(config.abfallkalenderUrl(baseUrl, limitStart, limitAmount))
                    .build()

            client.newCall(request).enqueue(object : Callback {
                // A failed refresh is logged and stops the spinner; no retry dialog is offered.
                override fun onFailure(call: Call, e: IOException) {
                    Timber.logMessage("TimberOut", "failed")
                    runOnUiThread { swipeToRefreshLayout.isRefreshing = false }

                }
                override fun onResponse(call: Call, response: Response) {
                    val body = response?.body?.string()
                    body?.let{
                        val gson = GsonBuilder().create()
                        gson?.let{
                            try {

                                val model = gson.fromJson(body, AbfallDataModel::class.java) ?: return

                                runOnUiThread {
                                    for (i in 0 until model.itemsEntity.size) {
                                        abfallItems.add(model.itemsEntity[i])
                                    }

                                    swipeToRefreshLayout.isRefreshing = false
                                    // The list was cleared before the request, so its full size is
                                    // exactly the number of entries just inserted from position 0.
                                    adapter.notifyItemRangeInserted(0, abfallItems!!.size)
                                    adapter.setLoaded()

                                    if (model.itemsEntity.isEmpty()) {
                                        if (noMoreItemsOnceSnack) return@runOnUiThread
                                        noMoreItemsSnackBar()
                                    }else{
                                        noMoreItemsOnceSnack = false
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                            }
                        }
                    }
                }
            })
        }, 2000)
        val handler = Handler()
        handler.postDelayed(
            { hud?.dismiss() },
            2000
        )
    }
    /**
     * Set when the "no more items" snackbar is shown and used to stop it from repeating. doRefresh
     * clears it before each refresh, and again whenever a refresh returns entries.
     */
    internal var noMoreItemsOnceSnack = false
    /**
     * Shows the "no more items" message limited to one line. Duration 0 is Snackbar.LENGTH_LONG.
     */
    internal fun noMoreItemsSnackBar() {
        noMoreItemsOnceSnack = true
        val snackbar = Snackbar
                .make(mainConstraintLayout, mainConfig.noMoreItemSnackBarMessage, 0)
                .setAction("") {}
        val sbView = snackbar.view
        val textView = sbView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 1
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()
    }
    /**
     * Collapses the filter bar: clears its title, sets the clear button's height to 0, shrinks the
     * bar and marks it GONE.
     */
    private fun filterModeViewHide(){
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        val clearFilterModeLayoutParams = clearFilterMode!!.layoutParams
        clearFilterModeLayoutParams!!.height = 0
        clearFilterMode.requestLayout()

        val activeFilterModeLayoutMainLayoutParams = activeFilterModeLayoutMain!!.layoutParams
        activeFilterModeLayoutMainLayoutParams!!.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
    }
    /**
     * Shows the filter bar. The heights 95 and 120 are raw pixels, because LayoutParams heights
     * are in pixels; the export button below converts its 50 dp instead.
     */
    private fun filterModeViewShow(){
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()
        // Replaces the tint that initView gave the clear button with transparency while the bar is
        // visible.
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        val clearFilterModeLayoutParams = clearFilterMode!!.layoutParams
        clearFilterModeLayoutParams!!.height = 95
        clearFilterMode.requestLayout()

        val activeFilterModeLayoutMainLayoutParams = activeFilterModeLayoutMain!!.layoutParams
        activeFilterModeLayoutMainLayoutParams!!.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
    }
    /**
     * Collapses the export button and clears its label.
     */
    private fun exportBtnViewHide(){
        exportBtnTextTitle.text = ""
        exportBtnTextTitle.requestLayout()
        val exportBtnRlLayoutParams = exportBtnRelativeLayout!!.layoutParams
        exportBtnRlLayoutParams!!.height = -10
        exportBtnRelativeLayout.requestLayout()
        exportBtnRelativeLayout.visibility = View.GONE
    }
    /**
     * Shows the export button with its label and a height of 50 dp converted to pixels.
     */
    private fun exportBtnViewShow(){
        exportBtnTextTitle.text = mainConfig.exportTerminTextTitle
        exportBtnTextTitle.requestLayout()

        val exportBtnRlLayoutParams = exportBtnRelativeLayout!!.layoutParams
        exportBtnRlLayoutParams!!.height = helper.dpsToPixels(this, 50)
        exportBtnRelativeLayout.requestLayout()
        exportBtnRelativeLayout.visibility = View.VISIBLE
    }
    /**
     * Toolbar Up behaves the same as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    /**
     * Offers a retry after a failed load. Yes calls fetchJson again with the first page, but only
     * when not filtered; No dismisses the spinner. show() can throw IllegalStateException once the
     * activity's state has been saved, so that case is only printed.
     */
    internal fun showInternetErrorDialog() {
        val yesNoAlert = CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo, 2)
        try {
            yesNoAlert.show(supportFragmentManager, "yesNoAlert")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")

                if (!filterState) {
                    val url = config.abfallkalenderUrl(baseUrl, limitStart, limitAmount)
                    fetchJson(url)
                }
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
     * Same dialog for the filter lookups. Yes starts the type fetch again, which also starts the
     * district fetch, but only when not filtered; No dismisses the spinner.
     */
    private fun showInternetErrorForFilterDialog() {
        val yesNoAlert = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo, 2)

            try {
                yesNoAlert.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", "${Unit.toString()}")
            }

        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if (!filterState) {
                    jsonFetchAbfallTypeFilterItems()

                }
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
     * Removes both stored filter selections from the default shared preferences; apply() writes
     * them in the background.
     */
    private fun clearFilterArray() {
        val settings = PreferenceManager.getDefaultSharedPreferences(baseContext)
        val editor = settings.edit()
        editor.remove("ABFALL_FILTER_MODEL_ITEMS")
        editor.remove("ABFALL_FILTER_MODEL_ITEMS_DISTRICT")
        editor.apply()
    }
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "abfall main onPause")

    }
    /**
     * Unregisters the filter receiver and removes the stored filter selections and date range from
     * both preference stores, so the next instance starts unfiltered.
     */
    override fun onDestroy() {
        super.onDestroy()

        Timber.logMessage("TimberOut", "abfallmain onDestroy")

        clearFilterArray()
        sharedPreference.removeValue("ABFALL_FILTER_MODEL_ITEMS")
        sharedPreference.removeValue("ABFALL_FILTER_MODEL_ITEMS_DISTRICT")
        NotificationCenter.removeObserver(this, abfallFilterResponseReceiver)

        sharedPreference.removeValue("ABFALL_FILTER_FROM_DATE")
        sharedPreference.removeValue("ABFALL_FILTER_TILL_DATE")
    }

    /**
     * Intent extra keys shared with the filter, export and details screens; both sides must use
     * the same strings.
     */
    companion object {
        const val ABFALL_ITEM: String = "ABFALL_ITEM"
        const val ABFALL_TYPE_FILTER_ITEMS: String = "ABFALL_TYPE_FILTER_ITEMS"
        const val ABFALL_DISTRICT_FILTER_ITEMS: String = "ABFALL_DISTRICT_FILTER_ITEMS"
        const val ABFALL_FILTER_BASE_URL: String = "ABFALL_FILTER_BASE_URL"
        const val ABFALL_NAVIGATION_TITLE: String = "ABFALL_NAVIGATION_TITLE"
        const val ABFALL_FILTER_DASHBOARD_ITEM: String = "ABFALL_FILTER_DASHBOARD_ITEM"
    }

}
