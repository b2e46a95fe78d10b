/*
 * Shows a paged list of Vereins items above a Google map whose pins are grouped by a
 * ClusterManager, loading both through one OkHttpClient and parsing the JSON with Gson. onCreate
 * picks baseUrl, title and tint from the dashboard entities in the intent extras. initView then
 * wires the views, asks for the map and starts the marker and filter-item fetches, while fetchJson
 * loads the first page. A NotificationCenter receiver swaps the list to a filter URL, and
 * onLoadMore pages through whichever URL is active. Two completion flags decide when the shared
 * HUD closes, and a location flow saves the user's position and frames the map around it and the
 * pins.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import android.Manifest
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.maps.android.clustering.ClusterManager
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DispatchGroup
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DoAsync
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView.VereinsFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView.VereinsFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView.VereinsFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails.VereinsSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsClusterItem.VereinsClusterItem
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsClusterItem.VereinsClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsMarkersModel.VereinsLocationDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsMarkersModel.VereinsMarkerItemsEntity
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
 * The activity is its own ILoadMore, registered on each new adapter through setLoadMore, so the
 * adapter calls onLoadMore. It is also the OnMapReadyCallback handed to getMapAsync in initMap,
 * and it receives the map-type choice made in MapViewTypeCustomDialog.
 */
class VereinsMainActivity : BaseActivityOrientation(), ILoadMore, OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener {

    /**
     * Every list, marker and filter URL is built from this value. It stays empty when the
     * dashboard item is a microsite and no DASHBOARD_SUB_SINGLE_ITEM extra arrives, because only
     * the non-microsite branch and the sub item assign it.
     */
    var baseUrl: String = ""

    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    internal lateinit var vereinsRecyclerView: RecyclerView
    internal lateinit var scrollView: LockableNestedScrollView

    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var curveView: ArcView
    private lateinit var vereinsMapCurveView: View
    private lateinit var recyclerViewLinearLayoutMain: LinearLayout
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    /**
     * Created only inside fetchJson's UI-thread block, and replaced with a new instance on every
     * fetchJson call. Calls made before the first page arrives would hit an uninitialised
     * lateinit. That is why some call sites check ::adapter.isInitialized and others wrap the call
     * in try/catch.
     */
    lateinit var adapter: VereinsItemsListAdapter
    private var navigationTitle = ""
    private lateinit var mRandom: Random
    /**
     * Becomes true only when both fine and coarse location are granted, or when the first result
     * of the permission request is a grant. getMyLocation does nothing while it is false.
     */
    private var mLocationPermissionsGranted = false
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var sharedPreference: SharedPreference
    /**
     * Stays null until onMapReady runs. Every later mMap!! use (camera moves, padding, map type)
     * therefore assumes the map callback has already fired.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created in onMapReady. jsonFetchMarkerItems checks it for null to decide whether to cluster
     * the pins now or leave them for onMapReady.
     */
    private var mClusterManager: ClusterManager<VereinsClusterItem>? = null
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    internal lateinit var noItemsFetchedTextView: TextView
    /**
     * Filled by jsonFetchVereinsFilterItems with name/id pairs, then passed as a Serializable
     * extra to VereinsFilterActivity when the search icon is tapped.
     */
    var vereinsFilterSelectedValueItems: MutableList<VereinsFilterSelectedDataModel> = mutableListOf()
    private lateinit var searchIconImageView: ImageButton
    /**
     * Backs the RecyclerView adapter. A null entry is the loading-row placeholder that onLoadMore
     * appends at the end and removes again after its delay.
     */
    var vereinsItems: MutableList<VereinsItemsEntity?> = mutableListOf()
    /**
     * Holds the marker entities of the latest marker response. It is cleared and refilled on the
     * UI thread for each fetch, and addClusters reads it to build the cluster items.
     */
    var vereinsMarkerItems: MutableList<VereinsMarkerItemsEntity?> = mutableListOf()
    /**
     * Created in onCreate on the main thread, so the delayed block in doRefresh runs on the main
     * thread and may touch the adapter and views.
     */
    private lateinit var mHandler: Handler
    /**
     * One client serves every request in this activity: 10 s connect and write timeouts, 30 s read
     * timeout, and a retry on connection failure. The interceptor uses header(), which replaces
     * any same-named header, so each request ends up with a single X-App-Version value even though
     * the builders also add it.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val newRequest = chain.request().newBuilder()
                        .header("X-App-Version", MainConfig().appFrameVersion)
                        .build()
                chain.proceed(newRequest)
            }
            .build()
    /**
     * Created in initView and only configured (priority, intervals) in getMyLocation's fallback
     * branch, just before updates are requested with it.
     */
    internal lateinit var mLocationRequest: LocationRequest

    /**
     * Receives the updates started in getMyLocation and forwards each lastLocation to
     * onLocationChanged, which saves the position and re-frames the camera. stopLocationUpdates in
     * onDestroy detaches it.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation);
        }
    }

    /**
     * Built from the marker response only to compute camera bounds in jsonFetchMarkerItems,
     * onLocationChanged and getMyLocation. The visible pins come from the cluster manager, not
     * from these options.
     */
    private val markerList: MutableList<MarkerOptions> = mutableListOf()
    private val mainConfig = MainConfig()
    internal val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Taken from the intent extras in onCreate. dashboardItem must be present, while the microsite
     * and sub-item entities are optional and change colours, URL, title and the extras forwarded
     * to detail screens.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    /**
     * The VEREINS_* constants are extra keys shared with the detail and filter screens. STANDARD,
     * SATELLITE and GROUNDS name the map type held in selectedTypeMapView, which is handed to the
     * dialog so it can show the current choice.
     */
    companion object {
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * onRequestPermissionsResult uses this code to recognise the answer to the request made in
         * showCustomDialogForLocation.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        const val VEREINS_ITEM = "VEREINS_ITEM"
        const val VEREINS_FILTER_ITEMS = "VEREINS_FILTER_ITEMS"
        const val VEREINS_FILTER_BASE_URL = "VEREINS_FILTER_BASE_URL"
        const val VEREINS_FILTER_DASHBOARD_ITEM = "VEREINS_FILTER_DASHBOARD_ITEM"
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"

    }

    /**
     * The order of steps matters. baseUrl, navigationTitle and the tint must be settled before
     * initView, because initView reads the tint colour, sets the toolbar title and starts
     * URL-based fetches. The HUD must be shown before any fetch so that dismissLoadingView has
     * something to close.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.vereins_main_activity)
        // The receiver is registered before any fetch so a filter result cannot be missed, and
        // onDestroy removes it again.
        NotificationCenter.addObserver(this, NotificationType.VereinsFilterUrlPass, vereinsFilterResponseReceiver)
        val intent: Intent = intent
        val dataList: Bundle? = intent.extras
        val galleryItem = dataList?.get("DASHBOARD_ITEM")
        // A missing DASHBOARD_ITEM extra makes this cast throw, so every caller has to pass that
        // extra.
        this.dashboardItem = galleryItem as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", this.baseUrl + " " + this::class.java.name)
        // Worked case: a non-microsite item whose url is U gives baseUrl U. A later sub single
        // item overrides it with its own url. A microsite item without a sub item leaves baseUrl
        // empty.
        if (this.dashboardItem!!.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", this::class.java.name)
        } else {
            baseUrl = this.dashboardItem!!.url.toString()
        }
        val singleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
        if (singleItem != null) {
            this.dashboardSubSingleItem = singleItem as SubmodulesEntity
            baseUrl = this.dashboardSubSingleItem!!.url.toString()
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + this.dashboardSubSingleItem!!.navTitle + this::class.java.name)
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + this::class.java.name)
        }
        // With a microsite item, title and URL come from the sub single item when one exists.
        // Without a sub item, navigationTitle keeps its empty default. Only the
        // non-microsite-extra branch uses dashboardItem.navTitle.
        val micrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
        if (micrositeItem != null) {
            this.dashboardMicrositeItem = micrositeItem as MicrositelayoutEntity
            dashboardSubSingleItem?.apply {
                navigationTitle = this.navTitle
                baseUrl = this.url.toString()
            }
            Timber.logMessage("MicrositeItemFD", "" + this.dashboardMicrositeItem!!.title + this::class.java.name)
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("dashboardMicrositeItem is null", this::class.java.name)
        }
        Timber.logMessage("baseUrl", this.baseUrl + " " + this::class.java.name)
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler()
        progressLoadingView()
        // The tint is stored globally before initView, because initView and toolBarView parse
        // GlobalApplication.vereinsTintColor with Color.parseColor. That call throws on a string
        // it cannot parse.
        GlobalApplication.vereinsTintColor = tintString()
        // getDimensionPixelSize returns the fallback -1 when the theme does not resolve
        // actionBarSize. The typed array is recycled right after the read.
        val actionBarTypedArray: TypedArray = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        actionBarSize = actionBarTypedArray.getDimensionPixelSize(0, -1)
        actionBarTypedArray.recycle()
        // actionBarSize and additionalOffset are public fields. Within this activity they are only
        // assigned, never read.
        additionalOffset = helper.dpsToPixels(this, 390)
        swipeToRefreshLayout = findViewById(R.id.vereins_swipeContainer)
        initView()
        // Loads the first page: limitStart 0 and limitAmount 10 are passed to config.vereinsUrl
        // together with baseUrl.
        fetchJson(config.vereinsUrl(baseUrl, limitStart, limitAmount))
        swipeToRefreshLayout.isEnabled = true
        // While no filter is active, a pull reloads the first page and the markers from baseUrl.
        // While a filter is active, the spinner simply stops after 1.5 s, so pulling never
        // replaces filtered results with unfiltered ones.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                doRefresh()
                DoAsync {
                    jsonFetchMarkerItems(config.vereinsMarkersUrl(baseUrl))
                }
            } else {
                val handler = Handler()
                val runnable = Runnable { swipeToRefreshLayout.isRefreshing = false }
                handler.postDelayed(runnable, 1500)
            }
        }
        // A tap opens the detail screen for the item at that position and forwards the dashboard
        // entities, so the detail screen can use the same colours and URLs.
        vereinsRecyclerView.addOnItemTouchListener(
                DashboardRecyclerItemClickListener(this, vereinsRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked.")
                        // getOrNull returns null both for a position past the end and for the null
                        // loading placeholder, so tapping the loading row does nothing.
                        if (vereinsItems.getOrNull(position) == null) return
                        val intent = Intent(this@VereinsMainActivity, VereinsSingleItemDetailsActivity::class.java)
                        intent.putExtra(VEREINS_ITEM, vereinsItems[position] as Serializable)
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        } else {
                            Timber.logMessage("microsite is null", " " + this::class.java.name)
                        }
                        startActivity(intent)
                        // These branches only write log lines. Navigation has already started by
                        // the time they run.
                        when (position) {
                            0 -> {
                            }
                            1 -> {
                                Timber.logMessage("TimberOut", "Number too lowwdqw" + (vereinsItems[position]?.bezeichnung ?: ""))
                            }
                            2 -> {
                                Timber.logMessage("TimberOut", "Number too low")
                            }
                            3 -> {
                                Timber.logMessage("TimberOut", "Number correct")
                            }
                            4 -> {
                                Timber.logMessage("TimberOut", "Number too high, but acceptable")
                            }
                            else -> {
                                Timber.logMessage("TimberOut", "Number too high")
                            }
                        }
                    }


                    // A long press prints to standard output and does not navigate.
                    override fun onItemLongClick(view: View, position: Int) {
                        print("wvdveveerv")
                    }
                })
        )
    }

    /**
     * The view lookups come first because toolBarView needs searchIconImageView and mapViewHeight
     * needs scrollView and the map fragment. swipeToRefreshLayout has already been found in
     * onCreate. After that, the map is requested and the marker fetch starts, so the marker
     * response can arrive before or after onMapReady.
     */
    private fun initView() {
        vereinsRecyclerView = findViewById(R.id.vereins_RecyclerView)
        filterActiveTitle = findViewById(R.id.vereins_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.vereins_filter_active_mode_cancel_button)
        noItemsFetchedTextView = findViewById(R.id.vereins_main_no_data_item_textView)
        activeFilterModeLayoutMain = findViewById(R.id.vereins_filter_active_mode_relativeLayout)
        // The filter banner and its cancel button take the module tint. The tint must be a colour
        // string Color.parseColor accepts, such as #RRGGBB.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))

        val mapTransparentView = findViewById<View>(R.id.vereins_map_transparent_view)
        scrollView = findViewById(R.id.vereins_nestedScrollView)
        vereinsMapCurveView = findViewById(R.id.vereins_curve_view)
        mapMainRelativeLayout = findViewById(R.id.vereins_map_main_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.vereins_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.vereins_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.vereins_map_find_me_button_imageView)

        // The RecyclerView sits inside a NestedScrollView with its own nested scrolling off, so
        // the outer scroll view moves the map and the list together.
        vereinsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        searchIconImageView = findViewById(R.id.vereins_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        // The search button stays grey and disabled until jsonFetchVereinsFilterItems has parsed
        // the filter options. It is then tinted and enabled.
        searchIconImageView.setEnabled(false)
        vereinsRecyclerView.setNestedScrollingEnabled(false)
        mainCoordinatorLayout = findViewById(R.id.vereins_main_top_coordinator_layout)
        recyclerViewLinearLayoutMain = findViewById(R.id.vereins_major_LinearLayout)

        // The microsite item's listViewBackgroundColor wins over the global layout colour. The
        // same colour is applied to the coordinator, the list, the curve view and the list
        // container so that no seam shows.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            vereinsRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            vereinsMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            recyclerViewLinearLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            Timber.logMessage("microsite is null", " " + this::class.java.name)
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            vereinsRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            vereinsMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            recyclerViewLinearLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
        }


        curveView = findViewById(R.id.vereins_map_curveView)
        // When the flag is true, the arc above the list is 40 dp high (via helper.dpsToPixels).
        // When it is false, the arc collapses to 0 and the list instead gets a 15 dp top padding.
        val curveViewTopFlag: Boolean = if (dashboardMicrositeItem != null) {
            dashboardMicrositeItem!!.curveViewTopFlag
        } else {
            GlobalApplication.curveViewTopFlagLayout
        }
        if (curveViewTopFlag) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        } else {
            curveView.layoutParams.height = 0
            vereinsRecyclerView.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
        }
        mLocationRequest = LocationRequest();
        toolBarView()

        displayScreenSize()
        mapViewHeight()
        initMap()
        DoAsync {
            val urlForMarkers = config.vereinsMarkersUrl(baseUrl)
            jsonFetchMarkerItems(urlForMarkers)
        }

        // The fused client must exist before any location call. getMyLocation and
        // stopLocationUpdates both use it.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        // The dialog gets the current selectedTypeMapView so it can mark the active type. A
        // failing show, for example after the activity state has been saved, is caught so the tap
        // does not crash.
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            val dialog = MapViewTypeCustomDialog.newInstance(mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle,
                    mainConfig.mapTypeSatelliteTitle, mainConfig.mapTypeGroundsTitle, selectedTypeMapView,
                    mainConfig.windowPositionX, mainConfig.windowPositionY)
            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
        }

        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        // doubleTap records whether the map is in full-screen mode. Expanding disables
        // pull-to-refresh, locks the scroll view and raises the map's bottom padding to 300.
        // Collapsing calls mapViewHeight, which restores the configured height, refresh and
        // scrolling, and resets the padding to 100.
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")
            if (doubleTap) {
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0, 0, 0, 100)
                scrollView.setPadding(0, 0, 0, helper.dpsToPixels(this, 25))
                scrollView.requestLayout()
            } else {
                this.runOnUiThread {
                    swipeToRefreshLayout.isEnabled = false
                    scrollView.setPadding(0, 0, 0, 0)
                    scrollView.requestLayout()
                    mMap!!.setPadding(0, 0, 0, 300)
                    // The height that takes effect is the one in the LayoutParams set last:
                    // screenHeight minus 120 pixels. On a 1920 px screen, for example, the
                    // container becomes 1800 px while the map fragment view gets the full 1920 px.
                    mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(this@VereinsMainActivity, screenHeight - 120)
                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120
                    mapMainRelativeLayout.requestLayout()
                    mapMainRelativeLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight - 120)
                    mapMainRelativeLayout.requestLayout()
                    val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_map) as SupportMapFragment?
                    val layoutParams: ViewGroup.LayoutParams = mapFragment?.view!!.layoutParams
                    layoutParams.height = screenHeight
                    mapFragment.view!!.layoutParams = layoutParams
                    scrollView.setScrollingEnabled(false)
                }
                doubleTap = true
            }
        }

        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        // Finding the user begins with the permission check. Only a full grant leads on to
        // getMyLocation.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        vereinsRecyclerView.addItemDecoration(itemDecorator)
        // On down and move, false is returned so the gesture still reaches the map below this
        // transparent overlay. On up, the parents may intercept again.
        mapTransparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // keep the scrolling parents from taking over map gestures
                return when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> true
                }
            }
        })
        // Leaving filter mode resets the "no more items" snackbar guard, shows the HUD and hides
        // the banner. It then drops the stored filter selections and search text and clears
        // filterUrlIn, so later paging uses baseUrl. Finally it reloads the list and markers.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "vereins clearFilterMode")
            noMoreItemsOnceSnack = false
            this.runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            clearFilterArray()
            sharedPreference.removeValue("VEREINS_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
            DoAsync {
                jsonFetchMarkerItems(config.vereinsMarkersUrl(baseUrl))
            }
        }
        filterModeViewHide()
        noItemsFetchedTextView.visibility = View.GONE
    }
    /**
     * Precedence runs sub single item tint, then dashboard item tint, then AppConfig's default hex
     * colour. Because onCreate always sets dashboardItem, the default is reached only if that
     * assignment had failed.
     */
    private fun tintString(): String {
        return when {
            dashboardSubSingleItem != null -> {
                dashboardSubSingleItem!!.subTintcolor.toString()
            }
            dashboardItem != null -> {
                dashboardItem!!.tintcolor.toString()
            }
            else -> {
                AppConfig().defaultTintColorHex
            }
        }
    }

    /**
     * Installs the toolbar as the action bar with an up button that calls onBackPressed. It sets
     * black title and subtitle colours and the navigation title, and tints the navigation icon.
     * The cast of child 1 to TextView relies on the title view sitting at that index.
     */
    private fun toolBarView() {
        val toolbar: Toolbar = findViewById(R.id.vereins_toolbar)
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
            val title: TextView = toolbar.getChildAt(1) as TextView
            title.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val navigationIcon: Drawable? = toolbar.navigationIcon
        navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor), PorterDuff.Mode.SRC_ATOP)
        // The filter screen receives the current options, the dashboard item and baseUrl, and
        // sends its result back through the NotificationCenter receiver rather than an activity
        // result.
        searchIconImageView.setOnClickListener {
            val intent = Intent(this, VereinsFilterActivity::class.java)
            intent.putExtra(VEREINS_FILTER_ITEMS, vereinsFilterSelectedValueItems as Serializable)
            intent.putExtra(VEREINS_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(VEREINS_FILTER_BASE_URL, baseUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
        // The filter options are requested once per onCreate here. The only other trigger is the
        // retry in showInternetErrorForFilterDialog.
        jsonFetchVereinsFilterItems()
    }

    /**
     * Records the default display's size in pixels. Only screenHeight is used, for the full-screen
     * map height.
     */
    private fun displayScreenSize() {
        val displayMetrics: DisplayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  " + screenHeight)
        Timber.logMessage("TimberOut", "screenWidth  " + screenWidth)
    }

    /**
     * Drops the marker-done flag, requests the marker JSON and, on a parsed response, rebuilds
     * vereinsMarkerItems and markerList on the UI thread. It then marks itself done and leaves the
     * dispatch group. The block registered with notify calls dismissLoadingView, which closes the
     * HUD only once the list flag is also true.
     */
    internal fun jsonFetchMarkerItems(markerUrl: String) {
        Timber.logMessage("jsonFetchMarker log", "$markerUrl ")
        val dispatchGroup = DispatchGroup()
        markersJsonFetchCompletionFlag = false
        dispatchGroup.enter()
        val request: Request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(markerUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                // A body starting with "<" is treated as an HTML error page rather than JSON and
                // leads to the server-error dialog. Gson returns null for an empty body, so the ?:
                // return ends the callback with the flag still false.
                val jsonData: String? = response.body?.string()
                if (jsonData != null) {
                    val gsonBuilder = GsonBuilder()
                    val gson: Gson = gsonBuilder.create()
                    try {
                        if (jsonData.startsWith("<")) {
                            config.showCustomDialogForServerError(this@VereinsMainActivity)
                            return
                        } else {
                            val jsonMainNewsObject: VereinsLocationDataModel = gson?.fromJson(jsonData, VereinsLocationDataModel::class.java)
                                    ?: return
                            // Marker lists are changed on the UI thread, so they do not race with
                            // onMapReady, addClusters or the camera code that read them there.
                            runOnUiThread {
                            vereinsMarkerItems.clear()
                            markerList.clear()

                            for (i in jsonMainNewsObject.itemsEntity.indices) {
                                vereinsMarkerItems.add(jsonMainNewsObject.itemsEntity[i])
                                Timber.logMessage("TimberOut", "vereins location    ${vereinsMarkerItems.size}")
                                Timber.logMessage("TimberOut", "markers    ${vereinsMarkerItems[i]!!.bezeichnung}")
                                val lat = vereinsMarkerItems[i]!!.lat.toDouble()
                                val lng = vereinsMarkerItems[i]!!.lng.toDouble()
                                val location = LatLng(lat, lng)
                                val markerOptions = MarkerOptions().position(location)
                                        .title(vereinsMarkerItems[i]!!.bezeichnung)
                                markerList.add(markerOptions)
                            }
                            // The map work runs on the UI thread. Until onMapReady has run, the
                            // pins wait in the lists and are clustered once the map is ready.
                                if (mClusterManager == null) return@runOnUiThread
                                setUpClusterManager()
                                if (markerList.isNotEmpty()) {
                                    // The camera fits all pins only when the configured map height
                                    // is above 1. The bounds come from every markerList position,
                                    // padded by defaultMapPinsZoomLevel.
                                    if (mainConfig.vereinMapViewHeight > 1) {
                                        val builder = LatLngBounds.Builder()
                                        for (markerOption in markerList) {
                                            builder.include(markerOption.position)
                                        }
                                        val bounds = builder.build()
                                        val newLatLngBounds: CameraUpdate =
                                                CameraUpdateFactory.newLatLngBounds(bounds, mainConfig.defaultMapPinsZoomLevel)
                                        mMap!!.moveCamera(newLatLngBounds)
                                    }
                                }
                            }
                            // This runs on the network thread right after the UI block has been
                            // posted, so the flag can already be true before the pins are on the
                            // map.
                            markersJsonFetchCompletionFlag = true
                            dispatchGroup.leave()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }
        })
        dispatchGroup.notify {
            dismissLoadingView()
        }
    }

    /**
     * Loads one page from requestUrl and appends it to vereinsItems without clearing. On every
     * call it builds a fresh adapter, attaches it, registers this activity for load-more and asks
     * the adapter for the user's location status. Only the microsite variant passes
     * dashboardMicrositeItem.
     */
    private fun fetchJson(requestUrl: String) {
        itemsJsonFetchCompletionFlag = false
        Logger.getLogger(this::class.java.name).warning(requestUrl)
        val request: Request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(requestUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                val jsonData: String? = response.body?.string()
                if (jsonData != null) {
                    val gsonBuilder = GsonBuilder()
                    val gson: Gson = gsonBuilder.create()
                    try {
                        if (jsonData.startsWith("<")) {
                            config.showCustomDialogForServerError(this@VereinsMainActivity)
                            return
                        } else {
                            val jsonMainNewsObject: VereinsDataModel = gson?.fromJson(jsonData, VereinsDataModel::class.java)
                                    ?: return
                            // The page is appended on the UI thread, so the list never
                            // changes during a layout pass.
                            runOnUiThread {
                                for (i in jsonMainNewsObject.itemsEntity.indices) {
                                    vereinsItems.add(jsonMainNewsObject.itemsEntity[i])
                                    Timber.logMessage("TimberOut", "ejniu    ${vereinsItems.size}")
                                    Timber.logMessage("TimberOut", "items in    ${vereinsItems[i]!!.bezeichnung}")
                                }
                                // dashboardItem.microsite decides which adapter constructor is
                                // used. A non-microsite item never hands the microsite entity to
                                // the adapter, even when one was passed in the extras.
                                if (dashboardItem!!.microsite) {

                                    adapter = VereinsItemsListAdapter(scrollView, vereinsRecyclerView, this@VereinsMainActivity,
                                            vereinsItems, dashboardItem, dashboardMicrositeItem)
                                } else {
                                    adapter = VereinsItemsListAdapter(scrollView, vereinsRecyclerView, this@VereinsMainActivity,
                                            vereinsItems, dashboardItem)
                                }
                                vereinsRecyclerView.adapter = adapter
                                adapter.setLoadMore(this@VereinsMainActivity)
                                adapter.getUserLocationStatus()
                            }
                            // The list flag is set and dismissLoadingView is called from the
                            // network thread. The HUD closes only if the marker flag is already
                            // true.
                            itemsJsonFetchCompletionFlag = true
                            dismissLoadingView()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Paging starts only once more than three items are shown. A null placeholder is appended to
     * show the loading row, and after 1.5 s the next page is requested. The start offset equals
     * the item count before the placeholder.
     */
    override fun onLoadMore(position: Int) {
        Timber.logMessage("TimberOut", "onLoadMore  ${vereinsItems.size}")
        if (vereinsItems.size > 3) {
            Timber.logMessage("TimberOut", "onLoadMore  $filterState")
            val beforeCount = vereinsItems.size
            vereinsItems.add(null)
            vereinsRecyclerView.post {
                try {
                    adapter.notifyItemInserted(vereinsItems.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val handler = Handler()
            handler.postDelayed(
                    {
                        // Worked case: with 10 items the placeholder sits at index 10, so the
                        // request asks for start 10 and amount 10. A filtered list goes through
                        // config.unlimitedUrl with filterUrlIn, and an unfiltered one through
                        // config.vereinsUrl with baseUrl.
                        val indexCheckLoadMore = vereinsItems.size - 1
                        Timber.logMessage("indexCheckLoadMorew", indexCheckLoadMore.toString())
                        Timber.logMessage("TimberOut", "onLoadMore  $filterState")
                        val urlString: String = when {
                            filterState -> {
                                config.unlimitedUrl(filterUrlIn, indexCheckLoadMore, limitAmount)
                            }
                            else -> {
                                config.vereinsUrl(baseUrl, indexCheckLoadMore, limitAmount)
                            }
                        }
                        Logger.getLogger(this::class.java.name).warning("beforeCount$beforeCount")
                        Logger.getLogger(this::class.java.name).warning(urlString)
                        val request: Request = Request.Builder()
                                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                                .url(urlString).build()
                        client.newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                e.printStackTrace()
                                Timber.logMessage("TimberOut", "failed")
                                showInternetErrorDialog()
                            }

                            override fun onResponse(call: Call, response: Response) {
                                val jsonData: String? = response.body?.string()
                                if (jsonData != null) {
                                    try {
                                        if (jsonData.startsWith("<")) {
                                            config.showCustomDialogForServerError(this@VereinsMainActivity)
                                        } else {
                                            val jsonMainNewsObject: VereinsDataModel = GsonBuilder().create()
                                                    .fromJson(jsonData, VereinsDataModel::class.java)
                                                    ?: return
                                            runOnUiThread {
                                                // The new page is inserted starting at beforeCount.
                                                // With 10 earlier items and 10 new ones, positions
                                                // 10 to 19 are notified, and setLoaded follows each
                                                // appended page.
                                                vereinsItems.addAll(jsonMainNewsObject.itemsEntity)
                                                try {
                                                    adapter.notifyItemRangeInserted(beforeCount, jsonMainNewsObject.itemsEntity.size)
                                                    adapter.setLoaded()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                                // An empty page shows the "no more items" snackbar
                                                // only once. doRefresh and clearing the filter reset
                                                // the guard.
                                                if (jsonMainNewsObject.itemsEntity.isEmpty() && !noMoreItemsOnceSnack) {
                                                    noMoreItemsOnceSnack = true
                                                    noMoreItemsSnackBar()
                                                }
                                            }
                                        }
                                    } catch (e: IllegalStateException) {
                                        showInternetErrorDialog()
                                        e.printStackTrace()
                                    } catch (e: JsonSyntaxException) {
                                        showInternetErrorDialog()
                                        e.printStackTrace()
                                    }
                                }
                            }
                        })
                        // The placeholder is taken off the end right after the request is queued,
                        // without waiting for the response. notifyItemRemoved uses the new size,
                        // which is the placeholder's old index.
                        if (vereinsItems.size != 0) {
                            try {
                                vereinsItems.removeAt(vereinsItems.size - 1)
                                adapter.notifyItemRemoved(vereinsItems.size)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 1500)

        } else {
            // With three or fewer items nothing is requested and no placeholder is added.
            Timber.logMessage("toast reform", "less than 10")
        }
    }

    /**
     * Animates scrollY from its current value to targetY over the given duration, calling scrollTo
     * on each animation frame.
     */
    fun slowScrollTo(scrollView: LockableNestedScrollView, targetY: Int, duration: Long) {
        val animator = ValueAnimator.ofInt(scrollView.scrollY, targetY)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val scrollTo: Int = animation.animatedValue as Int
            scrollView.scrollTo(0, scrollTo)
        }
        animator.start()
    }

    /**
     * Replaces the whole list with the filtered result. The list is cleared and the removal
     * notified before the request, and the response is inserted from position 0. The HUD is closed
     * by a 2-second timer rather than by the completion flags, and this path does not set
     * itemsJsonFetchCompletionFlag back to true.
     */
    private fun fetchJsonForFilter(filterUrlIn: String) {
        Timber.logMessage("fetchJsonForFilter", "fetchJsonForFilter ")
        try {
            itemsJsonFetchCompletionFlag = false
            val lastPosition: Int = vereinsItems.size
            vereinsItems.clear()
            try {
                adapter.notifyItemRangeRemoved(0, lastPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val urlString: String = filterUrlIn
            Logger.getLogger(this::class.java.name).warning(urlString)
            val request: Request = Request.Builder()
                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                    .url(urlString).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val jsonData: String? = response.body?.string()
                    if (jsonData != null) {
                        val gsonBuilder = GsonBuilder()
                        val gson: Gson = gsonBuilder.create()
                        try {
                            if (jsonData.startsWith("<")) {
                                config.showCustomDialogForServerError(this@VereinsMainActivity)
                                return
                            } else {
                                val jsonMainNewsObject: VereinsDataModel = gson?.fromJson(jsonData, VereinsDataModel::class.java)
                                        ?: return
                                this@VereinsMainActivity.runOnUiThread {
                                    for (i in jsonMainNewsObject.itemsEntity.indices) {
                                        vereinsItems.add(jsonMainNewsObject.itemsEntity[i])
                                    }
                                    try {
                                        adapter.notifyItemRangeInserted(0, vereinsItems.size)
                                        adapter.setLoaded()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    // An empty filter result shows the "no items" text and
                                    // disables pull-to-refresh. Any result with items hides the
                                    // text and enables refresh again.
                                    if (jsonMainNewsObject.itemsEntity.isEmpty()) {
                                        this@VereinsMainActivity.swipeToRefreshLayout.isEnabled = false
                                        this@VereinsMainActivity.noItemsFetchedTextView.visibility = View.VISIBLE

                                    } else {
                                        this@VereinsMainActivity.swipeToRefreshLayout.isEnabled = true
                                        this@VereinsMainActivity.noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")
                    showInternetErrorDialog()
                }
            })
            val handler = Handler()
            val runnable = Runnable {
                hud?.dismiss()
                runOnUiThread {
                    hud?.dismiss()
                }
            }
            handler.postDelayed(runnable, 2000)

        } catch (e: Exception) {
            Timber.logMessage("TimberOut", e.toString())
        }
    }

    private fun locationSavedTrue(userLatLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        if (::adapter.isInitialized) adapter.setLocationFlag(true)
        sharedPreference.save("USER_LOCATION", userLatLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        val splitLatLng = helper.userLocationReturn(userLatLng)
        GlobalApplication.userLatitude = splitLatLng!![0].toDouble()
        GlobalApplication.userLongitude = splitLatLng[1].toDouble()
    }

    /**
     * Clears the saved location to an empty string, the flag to "false" and the global coordinates
     * to 0.0. It calls the adapter without an isInitialized check, so it needs the adapter from
     * the first page.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        adapter.setLocationFlag(false)
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Reloads the first page from baseUrl, ignoring any filter URL. After 2 s on mHandler the list
     * is cleared and the removal notified. If that notify throws, for example before an adapter
     * exists, the spinner and HUD stop and no request is made. The notify block resets
     * resetOccurred and tries to close the HUD.
     */
    private fun doRefresh() {
        Timber.logMessage("doRefresh called ", "changes occured ")
        noMoreItemsOnceSnack = false
        val dispatchGroup = DispatchGroup()
        itemsJsonFetchCompletionFlag = false
        noItemsFetchedTextView.visibility = View.GONE
        dispatchGroup.enter()
        mHandler.postDelayed({
            val beforeCount: Int = vereinsItems.size
            vereinsItems.clear()
            try {
                adapter.notifyItemRangeRemoved(0, beforeCount)
            } catch (e: Exception) {
                Timber.logMessage("Exception", e.toString())
                swipeToRefreshLayout.isRefreshing = false
                hud?.dismiss()
                return@postDelayed
            }
            val urlString: String = config.vereinsUrl(baseUrl, limitStart, limitAmount)
            Logger.getLogger(this::class.java.name).warning(urlString)
            val request: Request = Request.Builder()
                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                    .url(urlString).build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")
                    showInternetErrorDialog()
                }

                override fun onResponse(call: Call, response: Response) {
                    val jsonData: String? = response.body?.string()
                    if (jsonData != null) {
                        try {
                            if (jsonData.startsWith("<")) {
                                // An HTML body stops the spinner here, because only the success
                                // path and onFailure stop it otherwise.
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                                config.showCustomDialogForServerError(this@VereinsMainActivity)
                            } else {
                                val jsonMainNewsObject: VereinsDataModel = GsonBuilder().create()
                                        .fromJson(jsonData, VereinsDataModel::class.java)
                                        ?: return
                                runOnUiThread {
                                    vereinsItems.addAll(jsonMainNewsObject.itemsEntity)
                                    try {
                                        adapter.notifyItemRangeInserted(0, vereinsItems.size)
                                        adapter.setLoaded()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    swipeToRefreshLayout.isRefreshing = false
                                }
                                // The list flag is set and the dispatch group left only after a
                                // parsed response. Failures leave the group entered, so the notify
                                // block does not run for that refresh.
                                itemsJsonFetchCompletionFlag = true
                                dispatchGroup.leave()
                            }
                        } catch (e: IllegalStateException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            })
        }, 2000)

        dispatchGroup.notify {
            Timber.logMessage("TimberOut", "notify ")
            resetOccurred = false
            dismissLoadingView()
        }
    }

    /**
     * Fetches the filter options and appends a name/id pair for each item to
     * vereinsFilterSelectedValueItems without clearing earlier entries. It then enables and tints
     * the search icon on the UI thread. A network failure uses the filter-specific dialog, whose
     * retry calls this method again.
     */
    private fun jsonFetchVereinsFilterItems() {
        val urlVereinsFilter = config.vereinsFilterUrl(baseUrl)
        Timber.logMessage("TimberOut", "jsonFetchVereinsFilterItems  $urlVereinsFilter")
        val request: Request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlVereinsFilter)
                .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val jsonData: String? = response.body?.string()
                if (jsonData != null) {
                    val gsonBuilder = GsonBuilder()
                    val gson: Gson = gsonBuilder.create()
                    try {
                        if (jsonData.startsWith("<")) {
                            config.showCustomDialogForServerError(this@VereinsMainActivity)
                            return
                        } else {
                            val jsonMainNewsObject: VereinsFilterDataModel = gson?.fromJson(jsonData, VereinsFilterDataModel::class.java)
                                    ?: return
                            for (i in jsonMainNewsObject.items.indices) {
                                vereinsFilterSelectedValueItems.add(
                                        VereinsFilterSelectedDataModel(jsonMainNewsObject.items[i]!!.bezeichnung, jsonMainNewsObject.items[i]!!.id
                                        )
                                )
                                Timber.logMessage("TimberOut", "config.vereinsFilterItems" + jsonMainNewsObject.items[i]!!.bezeichnung)
                            }
                            this@VereinsMainActivity.runOnUiThread {
                                Timber.logMessage("TimberOut", "config.vereinsFilterSelectedValueItems " + vereinsFilterSelectedValueItems.size)
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
                                searchIconImageView.setEnabled(true)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorForFilterDialog()
            }
        })
    }

    /**
     * Removes the stored filter selections from the default SharedPreferences. apply() writes
     * asynchronously.
     */
    private fun clearFilterArray() {
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseContext)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.remove("VEREINS_FILTER_MODEL_ITEMS")
        editor.apply()
    }


    /**
     * The HUD closes only when both the list and marker flags are true. If the list arrives first,
     * this call logs and waits, and the later marker completion closes the HUD.
     */
    private fun dismissLoadingView() = if (itemsJsonFetchCompletionFlag && markersJsonFetchCompletionFlag) {
        Timber.logMessage("TimberOut", "dismissLoadingView")
        hud?.dismiss()
    } else {
        Timber.logMessage("TimberOut", "dismissLoadingView else")
    }

    /**
     * Each call creates and shows a new HUD and stores it in hud, replacing the reference to any
     * earlier one. setCancellable(true) lets the user dismiss it with back.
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
     * Collapses the filter banner and its cancel button and hides the banner entirely. The title
     * text is cleared so nothing lingers if the banner shows again.
     */
    private fun filterModeViewHide() {
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
    }

    /**
     * Shows the banner with the configured title. Heights are raw pixels (95 for the button, 120
     * for the banner), and the button background is set transparent.
     */
    private fun filterModeViewShow() {
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()
        clearFilterMode.setBackgroundColor(0)
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
    }


    /**
     * Declared below onCreate but initialised during construction, so it already exists when
     * onCreate registers it. All three extras are required: a missing one throws at !!.
     */
    private val vereinsFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val filterUrlPass = intent.getStringExtra("VEREINS_FILTER_URL_PASS")!!
            val markerUrlPass = intent.getStringExtra("VEREINS_FILTER_MARKER_URL_PASS")!!
            val filterActiveState = intent.getStringExtra("VEREINS_FILTER_ACTIVE_STATE")!!
            // toBoolean gives true only for "true", ignoring case. Any other state string turns
            // filtering off.
            filterState = filterActiveState.toBoolean()
            Timber.logMessage("TimberOut", "urlString     $filterUrlPass")
            Timber.logMessage("markerUrlString", "markerUrlString  $markerUrlPass")
            Timber.logMessage("TimberOut", "unlimitedUrl     ${config.unlimitedUrl(filterUrlPass, limitStart, limitAmount)}")
            Timber.logMessage("TimberOut", "filterActiveState     ${filterActiveState.toBoolean()}")

            // When the incoming state is false, resetOccurred is set so that onResume reloads the
            // unfiltered list and markers when this screen returns to the front.
            if (filterState) {
                Timber.logMessage("filterState is true ", "check why true ")
            } else {
                Timber.logMessage("filterState is false ", "check why false ")
                resetOccurred = true
            }

            when {
                // Receiving the plain base URL means no filter was chosen, so filterState is
                // forced false and resetOccurred keeps the value set above. Worked case: state
                // "false" with the base URL leaves resetOccurred true and hides the banner.
                filterUrlPass == config.vereinsUrl(baseUrl) -> {
                    Timber.logMessage("urlString is same ", "no changes occured ")
                    filterState = false
                }

                else -> {
                    // A different URL becomes filterUrlIn, so onLoadMore keeps paging the filtered
                    // query. It shows the HUD and cancels any pending reset, then reloads the list
                    // through unlimitedUrl and the markers through the passed marker URL.
                    Timber.logMessage("urlString is not same ", "something changed")
                    filterUrlIn = filterUrlPass
                    progressLoadingView()
                    filterState = true
                    resetOccurred = false
                    fetchJsonForFilter(config.unlimitedUrl(filterUrlPass, limitStart, limitAmount))
                    DoAsync {
                        jsonFetchMarkerItems(markerUrlPass)
                    }
                }
            }
            // The banner follows the final filterState, after the URL comparison has had the
            // chance to override the incoming state.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }

    /**
     * Whether the map is currently expanded to full screen. The map-size button toggles it.
     */
    private var doubleTap = false
    /**
     * The filter query URL used for paging while filterState is true. Clearing the filter empties
     * it.
     */
    private var filterUrlIn = ""
    /**
     * The two completion flags are both read by dismissLoadingView. Each fetch clears its own flag
     * at the start and sets it after a parsed response.
     */
    private var markersJsonFetchCompletionFlag = false
    internal var itemsJsonFetchCompletionFlag = false
    private var hud: KProgressHUD? = null
    /**
     * Starts as STANDARD, matching the default map type, until the dialog reports another choice.
     */
    private var selectedTypeMapView = STANDARD
    /**
     * Guards the "no more items" snackbar so it shows once per list reset.
     */
    internal var noMoreItemsOnceSnack = false
    var additionalOffset = 0
    var actionBarSize = 0
    private var screenHeight = 0
    private var screenWidth = 0
    private var filterState: Boolean = false
    /**
     * When true, onResume reloads the unfiltered list and markers and then clears the flag.
     */
    private var resetOccurred = false
    /**
     * Set when the user opens the app's settings from the permission snackbar. On return, onResume
     * re-checks the location permissions.
     */
    private var goToSettingsFlag = false
    private var limitStart = 0
    /**
     * Page size for every list request. limitStart is the offset of the first page.
     */
    private var limitAmount = 10


    /**
     * "Yes" retries only the filter-option fetch, and only while no filter is active. "No" closes
     * the HUD. The listener is attached after show, so it is set before any button can be pressed.
     */
    private fun showInternetErrorForFilterDialog() {
        val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if (!filterState) {
                    jsonFetchVereinsFilterItems()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@VereinsMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * Retry reloads the list and markers only while no filter is active. The current list is
     * cleared before fetchJson refills it. "No" dismisses the HUD and stops the refresh spinner.
     */
    internal fun showInternetErrorDialog() {
        val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if (!filterState) {
                    vereinsItems.clear()
                    // notifyDataSetChanged is guarded because this dialog can appear before
                    // fetchJson has created the adapter. fetchJson then attaches a new adapter
                    // anyway.
                    if (::adapter.isInitialized) adapter.notifyDataSetChanged()
                    val urlString: String = config.vereinsUrl(baseUrl, limitStart, limitAmount)
                    fetchJson(urlString)
                    val urlForMarkers = config.vereinsMarkersUrl(baseUrl)
                    jsonFetchMarkerItems(urlForMarkers)
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@VereinsMainActivity.runOnUiThread {
                    hud?.dismiss()
                    swipeToRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    /**
     * Shows the configured message on a single line for LENGTH_LONG, with an empty action label
     * whose click does nothing.
     */
    internal fun noMoreItemsSnackBar() {
        val snackbar: Snackbar = Snackbar.make(mainCoordinatorLayout,
                mainConfig.noMoreItemSnackBarMessage, Snackbar.LENGTH_LONG).setAction("") {}
        val snackbarView: View = snackbar.view
        val textView: TextView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text)
        textView.maxLines = 1
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()
    }


    /**
     * Saves the new position and then animates the camera to bounds that include the user and
     * every pin. Worked case: with two pins, the bounds span all three points, padded by
     * paddingMapUserLocation. This needs mMap to be ready.
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " $location")
        val userLatLng = LatLng(location.latitude, location.longitude)
        val userLatLngKey = userLatLng.toString()
        locationSavedTrue(userLatLngKey)
        val builderLocChanged = LatLngBounds.Builder()
        builderLocChanged.include(userLatLng)
        if (markerList.isNotEmpty()) {
            for (markerOption in markerList) {
                builderLocChanged.include(markerOption.position)
            }
        }
        val bounds: LatLngBounds = builderLocChanged.build()
        val newLatLngBounds: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
        mMap!!.animateCamera(newLatLngBounds)
    }


    /**
     * Works only after a permission grant. It turns on the my-location layer and asks for the last
     * known location. A result is saved and framed like an update would be. With no result, the
     * user is asked to enable location services if config.canGetLocation is false; otherwise live
     * updates are requested.
     */
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val myLocation: Task<Location> = mFusedLocationProviderClient.lastLocation
                mMap!!.setMyLocationEnabled(true)
                // Passing the activity ties the listener to the activity's lifecycle, so it is not
                // called after the activity stops.
                myLocation.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val currentLocation: Location? = task.result
                        val userLatLng = LatLng(currentLocation!!.latitude, currentLocation.longitude)
                        val userLatLngKey = userLatLng.toString()
                        locationSavedTrue(userLatLngKey)
                        val builder = LatLngBounds.Builder()
                        builder.include(userLatLng)
                        if (markerList.isNotEmpty()) {
                            for (markerOption in markerList) {
                                builder.include(markerOption.position)
                            }
                        }
                        val bounds: LatLngBounds = builder.build()
                        val newLatLngBounds: CameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(newLatLngBounds)
                    } else {
                        if (!config.canGetLocation(this@VereinsMainActivity)) {
                            config.showCustomDialogForInnerLocation(this@VereinsMainActivity)
                            Timber.logMessage("toast reform", "unable to get current location")
                        } else {

                            // Worked settings: high accuracy, an 8000 ms interval and 6000 ms as
                            // the fastest. The settings check is started but its result is not
                            // read. Updates flow to mLocationCallback until onDestroy stops them.
                            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest.interval = 8000
                            mLocationRequest.fastestInterval = 6000
                            val builder = LocationSettingsRequest.Builder()
                                    .addLocationRequest(mLocationRequest)

                            val locationSettingsRequest: LocationSettingsRequest = builder.build()

                            val settingsClient: SettingsClient = LocationServices.getSettingsClient(this@VereinsMainActivity)
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            // Looper.myLooper() is the main looper here, because the completion
                            // listener runs on the main thread, so updates arrive on the UI
                            // thread.
                            mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
                            Timber.logMessage("result()", " $mLocationPermissionsGranted")
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Detaches mLocationCallback. It needs mFusedLocationProviderClient, which initView creates.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
    }

    /**
     * STANDARD maps to MAP_TYPE_NORMAL. The selection is stored first so that the next dialog
     * opens with it marked.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL;
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = SATELLITE
        // SATELLITE is shown as MAP_TYPE_HYBRID, which adds labels on top of the satellite
        // imagery.
        mMap!!.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        dismissMapTypeDialog()
    }

    /**
     * Closes the dialog 50 ms after the tap by finding it under the same "dialog" tag used when it
     * was shown. If it is already gone, nothing happens.
     */
    private fun dismissMapTypeDialog() {
        Handler().postDelayed({
            val dialog = supportFragmentManager.findFragmentByTag("dialog")
            if (dialog != null) (dialog as MapViewTypeCustomDialog).dismiss()
        }, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = GROUNDS
        // GROUNDS is shown as MAP_TYPE_TERRAIN.
        mMap!!.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
        dismissMapTypeDialog()
    }

    /**
     * Restores the normal map size: the container and the map fragment view both get
     * helper.dpsToPixels of mainConfig.vereinMapViewHeight. Pull-to-refresh and scroll-view
     * scrolling are re-enabled. The map fragment's view must exist, or the !! throws.
     */
    private fun mapViewHeight() {
        this@VereinsMainActivity.runOnUiThread {
            swipeToRefreshLayout.isEnabled = true
            mapMainRelativeLayout.layoutParams.height = helper.dpsToPixels(this@VereinsMainActivity, mainConfig.vereinMapViewHeight)
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    helper.dpsToPixels(this@VereinsMainActivity, mainConfig.vereinMapViewHeight))
            mapMainRelativeLayout.requestLayout()
            val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_map) as SupportMapFragment?
            val layoutParams: ViewGroup.LayoutParams = mapFragment?.view!!.layoutParams
            layoutParams.height = helper.dpsToPixels(this@VereinsMainActivity, mainConfig.vereinMapViewHeight)
            mapFragment.view!!.layoutParams = layoutParams
            scrollView.setScrollingEnabled(true)
        }
    }

    /**
     * getMapAsync returns the map through onMapReady. If the fragment is not found, nothing is
     * requested and mMap stays null.
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        val mapFragment = this.supportFragmentManager.findFragmentById(R.id.vereins_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Stores the map and moves it to the configured default position and zoom. It hides the
     * built-in location button and compass, because the activity has its own buttons, and sets the
     * bottom padding to 100. Then it creates the cluster manager and clusters any pins that
     * arrived earlier.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        this.mMap = googleMap
        googleMap.clear()
        val defaultLocation = LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude)
        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, mainConfig.defaultMapZoomLevel))
        mMap?.uiSettings?.setMyLocationButtonEnabled(false)
        mMap?.uiSettings?.setCompassEnabled(false)
        mMap!!.setPadding(0, 0, 0, 100)
        googleMap.clear()
        mClusterManager = ClusterManager(this, googleMap)
        if (vereinsMarkerItems.isNotEmpty()) setUpClusterManager()
    }

    /**
     * Installs a fresh renderer carrying the dashboard entities, reloads the items and routes
     * camera-idle and marker-click events to the cluster manager. That lets it re-cluster on zoom
     * and handle taps, and cluster() draws the result. It needs both mMap and mClusterManager.
     */
    private fun setUpClusterManager() {
        mClusterManager!!.renderer = VereinsClusterRenderer(this, mMap!!, mClusterManager!!, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem)
        addClusters()
        mMap!!.setOnCameraIdleListener(mClusterManager)
        mMap!!.setOnMarkerClickListener(mClusterManager)
        mClusterManager!!.cluster()

    }

    /**
     * Rebuilds the cluster items from scratch, one per marker entity, with title, position and
     * popup URL. A null entity in vereinsMarkerItems would throw at !!.
     */
    private fun addClusters() {

        mClusterManager!!.clearItems()
        for (i in vereinsMarkerItems) {

            val title = i!!.bezeichnung
            val lat = i.lat.toDouble()
            val lng = i.lng.toDouble()
            val location = LatLng(lat, lng)
            val urlForPopUp = i.urlPopUp
            val offsetItem = VereinsClusterItem(title, location, urlForPopUp)
            mClusterManager!!.addItem(offsetItem)
        }
    }


    /**
     * Both fine and coarse location must be granted before getMyLocation runs. Otherwise the
     * explanatory dialog is shown, and it leads to the system permission request.
     */
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        if (ContextCompat.checkSelfPermission(applicationContext, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(applicationContext, COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                mLocationPermissionsGranted = true
                getMyLocation()
            } else {
                Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                showCustomDialogForLocation()
            }
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 5")
            showCustomDialogForLocation()
        }
    }

    /**
     * "Yes" asks the system for fine and coarse location together, under
     * LOCATION_PERMISSION_REQUEST_CODE. "No" leaves everything as it is.
     */
    private fun showCustomDialogForLocation() {
        val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertLocationServicesTitle, mainConfig.alertLocationServicesMessage,
                mainConfig.locationServicesActionTitleOne, mainConfig.locationServicesActionTitleTwo, 2)
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                ActivityCompat.requestPermissions(this@VereinsMainActivity, arrayOf(FINE_LOCATION, COURSE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Three independent checks run on each resume. First, a global settings flag, which must be
     * non-null, triggers a location fetch after 900 ms and a refresh 900 ms later (1.8 s in total)
     * if location is now available. Second, resetOccurred reloads the unfiltered list and markers.
     * Third, returning from app settings re-checks the permissions.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, vereins")
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " " + GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this@VereinsMainActivity)) {
                Timber.logMessage("canGetLocation()", " " + GlobalApplication.settingForLocationFlag)
                Handler().postDelayed({
                    getMyLocation()
                    Handler().postDelayed({
                        // The adapter is used here without an isInitialized check, so this step
                        // needs the first page to have loaded.
                        adapter.setLocationFlag(true)
                        doRefresh()
                    }, 900)
                }, 900)
            }
        }
        if (resetOccurred) {
            resetOccurred = false
            progressLoadingView()
            doRefresh()
            DoAsync {
                val markerUrlString = config.vereinsMarkersUrl(baseUrl)
                jsonFetchMarkerItems(markerUrlString)
            }
        }
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(applicationContext, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(applicationContext, COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                    mLocationPermissionsGranted = true
                    getMyLocation()
                    // After a grant in settings, the location request gets 700 ms to start before
                    // the adapter is flagged and the list reloaded.
                    Handler().postDelayed({
                        adapter.setLocationFlag(true)
                        doRefresh()
                    }, 700)
                } else {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                    // Missing permissions after returning from settings clear the saved location,
                    // so the list no longer uses a stale position.
                    locationSavedFalse()
                }
            } else {
                Timber.logMessage("TimberOut", "not changed any location perm")
                locationSavedFalse()
            }
        }

    }

    /**
     * Clears the filter selections under both the default preferences and the SharedPreference
     * wrapper, and clears the search text. It unregisters the filter receiver and stops location
     * updates, so none of them outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "vereins main onDestroy")
        clearFilterArray()
        sharedPreference.removeValue("VEREINS_FILTER_MODEL_ITEMS")
        NotificationCenter.removeObserver(this, vereinsFilterResponseReceiver)
        sharedPreference.removeValue("VEREINS_SEARCH_TEXT")
        stopLocationUpdates()
    }

    /**
     * Only the first grant result decides the outcome, which is the fine-location answer because
     * it is requested first. An empty result array leaves the permission flag false and does
     * nothing else.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        // On a grant the location is fetched at once. The adapter is flagged and
                        // the list refreshed after 700 ms.
                        getMyLocation()
                        this@VereinsMainActivity.runOnUiThread {
                            Handler().postDelayed({
                                adapter.setLocationFlag(true)
                                doRefresh()
                            }, 700)
                        }
                    } else {
                        // On a denial the saved location is cleared. Each permission is then
                        // checked: if a rationale may still be shown, the denial can be asked
                        // again. No rationale together with no grant means the user chose "never
                        // ask again".
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                        if (!mLocationPermissionsGranted) {
                            var somePermissionsForeverDenied = false
                            permissions.forEach { permission ->
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                    //denied
                                    Timber.logMessage("TimberOut", "denied  $permission")
                                    locationSavedFalse()
                                } else {
                                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                        //allowed
                                        Timber.logMessage("TimberOut", "allowed  $permission")
                                    } else {
                                        //set to never ask again
                                        Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                        locationSavedFalse()
                                        somePermissionsForeverDenied = true
                                    }
                                }
                            }
                            // For a permanent denial, the snackbar action opens this app's details
                            // in system settings and sets goToSettingsFlag, so onResume re-checks
                            // the permissions when the user comes back.
                            if (somePermissionsForeverDenied) {
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                                val snackbar: Snackbar = Snackbar.make(mainCoordinatorLayout,
                                        mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG).setAction(mainConfig.snackbarLocationBtnTitle) {
                                    goToSettingsFlag = true
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data = Uri.parse("package:" + this.packageName)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    this.startActivity(intent)
                                }
                                val snackbarView: View = snackbar.view
                                val textView: TextView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text)
                                textView.maxLines = mainConfig.maxLinesSnackBar
                                snackbar.setCallback(object : Snackbar.Callback() {})
                                snackbar.show()
                            }
                        }
                    }
                }
            }
        }
    }
}
