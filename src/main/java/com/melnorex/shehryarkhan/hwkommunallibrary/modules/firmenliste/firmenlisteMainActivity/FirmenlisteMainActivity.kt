/*
 * Shows a paged list of entries below a map that clusters the same data set as markers, and lets
 * the user filter both through a separate filter screen. onCreate resolves baseUrl and the title
 * from the dashboard extras. fetchJson then fills firmenItems and builds the adapter, while
 * jsonFetchMarkerItems fills firmenMarkerItems and markerList and hands them to the ClusterManager
 * once onMapReady has run. The adapter calls onLoadMore for further pages, and
 * firmenFilterResponseReceiver switches filterState and reloads from the filter URL. The progress
 * HUD closes in dismissLoadingView only once both completion flags are true, and location results
 * are saved to shared preferences and GlobalApplication.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.Manifest
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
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
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenClusterItemModel.FirmenClusterItem
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenClusterItemModel.FirmenClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView.FirmenFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView.FirmenFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView.FirmenFilterItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView.FirmenFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails.FirmenSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.markersMap.FirmenLocationDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.markersMap.FirmenMarkerItemsEntity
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

/**
 * The activity is its own paging listener for the adapter (onLoadMore), its own map-ready callback
 * (onMapReady) and the receiver of the map-type dialog's three choices, so all these callbacks
 * read and write the fields below on the same instance.
 */
class FirmenlisteMainActivity : BaseActivityOrientation(), ILoadMore, OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener
{
    private lateinit var searchIconImageView: ImageButton
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var recyclerViewLinearLayoutMain: LinearLayout
    lateinit var scrollView: LockableNestedScrollView
    private lateinit var sharedPreference: SharedPreference
    // Offset of the first page. Every first-page request (start, refresh, retry and the first
    // filtered page) passes it, and nothing in this class reassigns it, so those requests start at
    // 0.
    private var limitStart = 0
    private  val mainConfig = MainConfig()
    val config = AppConfig()
    private val helper = HelperDate()
    // One client serves every request of the activity. Connect and write time out after 10 seconds
    // and reads after 30, and OkHttp retries a failed connection before onFailure is reached.
    private val client= OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()
                // The interceptor rebuilds each outgoing request so the version header is also
                // attached at the client level.
                val requestBuilder = original.newBuilder()
                // header() replaces any X-App-Version value already added by the request builders,
                // so each request carries the header once, with the same MainConfig value.
                requestBuilder.header("X-App-Version", MainConfig().appFrameVersion)
                val request = requestBuilder.build()
                chain.proceed(request)
            }
            .build()
    // Page size. Each list request asks for 10 entries, and onLoadMore advances its offset by the
    // number of entries already loaded.
    private var limitAmount = 10
    private var dashboardItem : DashboardEntity? =null
    private var dashboardMicrositeItem : MicrositelayoutEntity? =null
    private var dashboardSubSingleItem : SubmodulesEntity? =null
    lateinit var firmenRecyclerView: RecyclerView
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    lateinit var noItemsFetchedTextView: TextView
    lateinit var adapter : FirmenItemsListAdapter
    var baseUrl = ""
    private var hud : KProgressHUD?= null
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    // Lets noMoreItemsSnackBar appear only on the first empty page. doRefresh and the clear-filter
    // button set it back to false, so a new list can show it again.
    var noMoreItemsOnceSnack : Boolean = false
    // Set false when a list fetch starts and true after fetchJson or doRefresh succeeds.
    // dismissLoadingView closes the HUD only when this flag and markersJsonFetchCompletionFlag are
    // both true.
    var itemsJsonFetchCompletionFlag : Boolean = false
    private var navigationTitle = ""
    // The list the adapter is built on. Its elements are nullable because onLoadMore appends a
    // null placeholder row while a page loads. Network callbacks change it only inside
    // runOnUiThread.
    var firmenItems =mutableListOf<FirmenItemsEntity?>()
    // Marker data from the last successful marker fetch. addClusters rebuilds the cluster items
    // from it, which lets onMapReady show markers that were fetched before the map existed.
    var firmenMarkerItems =mutableListOf<FirmenMarkerItemsEntity?>()
    // Filter options from jsonFetchFirmenFilterItems, handed to FirmenFilterActivity as an extra.
    // Each fetch appends to this list without clearing it.
    var firmenFilterSelectedValueItems =mutableListOf<FirmenFilterSelectedDataModel>()
    // True while a filter URL drives the list. It selects unlimitedUrl over firmenUrl in
    // onLoadMore, turns pull-to-refresh into a no-op and makes the retry dialogs skip their
    // reload.
    private var filterState = false
    private lateinit var activeFilterModeLayoutMain : RelativeLayout
    // Set by firmenFilterResponseReceiver when the filter screen reports no active filter.
    // onResume then reloads the list and the markers and clears the flag again.
    private var resetOccured = false
    private lateinit var curveView: ArcView
    private lateinit var firmenMapCurveView: View
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    // Screen size in pixels, from displayScreenSize. Only the height is used, to size the
    // full-screen map.
    private var screenHeight = 0
    // True while the map is in full-screen mode. Each tap on the full-screen icon flips it.
    private var doubleTap = false
    private var screenWidth = 0
    private lateinit var mapUserLocationIconImageView: ImageView
    // Created in initView. getMyLocation and stopLocationUpdates dereference it with !!, so both
    // rely on initView having run.
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    // Set true only after both location permissions are confirmed. getMyLocation does nothing
    // while it is false.
    private var mLocationPermissionsGranted = false
    private var mLastLocation: Location? = null
    // Marker positions from the last marker fetch, used only to compute camera bounds. It is
    // rebuilt together with firmenMarkerItems.
    private val markerList = ArrayList<MarkerOptions>()
    private var mRandom: Random? = null
    // Counterpart of itemsJsonFetchCompletionFlag for the marker request. It is reset at the start
    // of each jsonFetchMarkerItems call.
    private var markersJsonFetchCompletionFlag = false
    // Null until onMapReady. The map-type callbacks, the full-screen toggle and the location code
    // use it with !!, so they assume the map has loaded.
    private var mMap : GoogleMap? = null
    private var mClusterManager: ClusterManager<FirmenClusterItem>? = null
    // The last filter URL received. onLoadMore pages through it while filterState is true, and the
    // clear-filter button empties it.
    private var filterUrlIn = ""
    // Set when the user opens the app details settings from the permission snackbar, so onResume
    // re-checks the permissions on return.
    private var goToSettingsFlag = false
    // Main-thread handler created in onCreate. doRefresh delays its reload through it.
    private lateinit var mHandler: Handler
    // Created in initView. getMyLocation gives it a priority and intervals just before location
    // updates are requested.
    internal lateinit var mLocationRequest: LocationRequest
    // Current map type. It is passed to MapViewTypeCustomDialog so the dialog can show the active
    // choice, and the three dialog callbacks update it.
    private var selectedTypeMapView = STANDARD
    // Theme action bar height in pixels, read in onCreate. It is -1 when the theme does not define
    // the attribute.
    var actionBarSize: Int = 0
    var additionalOffset : Int = 0
    // LOCATION_PERMISSION_REQUEST_CODE ties the permission request in showCustomDialogForLocation
    // to onRequestPermissionsResult. The FIRMEN_* keys name extras that the filter and details
    // activities read.
    companion object {
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"
        const val FIRMEN_FILTER_ITEMS ="FIRMEN_FILTER_ITEMS"
        const val FIRMEN_FILTER_DASHBOARD_ITEM ="FIRMEN_FILTER_DASHBOARD_ITEM"
        const val FIRMEN_FILTER_BASE_URL ="FIRMEN_FILTER_BASE_URL"
        const val FIRMEN_ITEM ="FIRMEN_ITEM"
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The order below matters. The extras decide baseUrl and the tint before initView parses
        // colours from GlobalApplication.firmenTintColor, and the first list request needs
        // baseUrl.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firmenliste_main_activity)
        // Registered before any request so a filter result broadcast is not missed. onDestroy
        // removes the same receiver.
        NotificationCenter.addObserver(this, NotificationType.FirmenFilterUrlPass, firmenFilterResponseReceiver)
        // DASHBOARD_ITEM is required, because the cast to a non-null type throws when the extra is
        // missing.
        val dashboardEntity = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", baseUrl + " " + javaClass.name)
        dashboardItem = dashboardEntity
        // For a microsite item, baseUrl stays empty here and is filled only if a
        // DASHBOARD_SUB_SINGLE_ITEM extra follows.
        if (dashboardEntity.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", javaClass.name)
        } else {
            baseUrl = dashboardEntity.url.toString()
        }
        // A submodule item, when passed, overrides the base url
        val subSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
        if (subSingleItem != null) {
            dashboardSubSingleItem = subSingleItem as SubmodulesEntity
            baseUrl = dashboardSubSingleItem!!.url.toString()
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + dashboardSubSingleItem!!.navTitle + javaClass.name)
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + javaClass.name)
        }
        // Title resolution works in three cases. With a microsite extra, the title comes from the
        // submodule if one is present and otherwise stays empty. Without one, it is the dashboard
        // item's navTitle. For example, a microsite with a submodule ends with the submodule's
        // navTitle and url.
        val micrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
        if (micrositeItem != null) {
            dashboardMicrositeItem = micrositeItem as MicrositelayoutEntity
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
                baseUrl = dashboardSubSingleItem!!.url.toString()
            }
            Timber.logMessage("MicrositeItemFD", dashboardMicrositeItem!!.title + javaClass.name)
        } else {
            // dashboardItem was set from the required extra above, so the !! holds here.
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
        }
        Timber.logMessage("baseUrl", baseUrl + " " + javaClass.name)
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler()
        // Computed after the extras are read, because tintString looks at dashboardSubSingleItem
        // and dashboardItem. Every later parseColor of the tint reads this global.
        GlobalApplication.firmenTintColor = tintString()
        // The typed array is recycled right after the size is read, as obtainStyledAttributes
        // requires.
        val typedArray = theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        actionBarSize = typedArray.getDimensionPixelSize(0, -1)
        typedArray.recycle()
        additionalOffset = helper.dpsToPixels(this, 390)
        // Found before initView because mapViewHeight, called from initView, sets
        // swipeToRefreshLayout.isEnabled. On the UI thread, runOnUiThread runs that block at once.
        swipeToRefreshLayout = findViewById(R.id.firmen_swipeContainer)
        // The HUD opens before both first requests. It closes only in dismissLoadingView once the
        // list and the markers have loaded, or through the error dialog's No.
        progressLoadingView()
        initView()
        // First page, from offset limitStart (0) with limitAmount (10) entries, built by
        // config.firmenUrl from baseUrl.
        fetchJson(config.firmenUrl(baseUrl, limitStart, limitAmount))
        swipeToRefreshLayout.isEnabled = true
        // Without a filter, a pull reloads the first page and the markers. With a filter, the
        // filtered list is kept and the spinner is only stopped after 1.5 seconds.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                doRefresh()
                DoAsync {
                    val url = config.firmenMarkersUrl(baseUrl)
                    jsonFetchMarkerItems(url)
                }
            } else {
                Handler().postDelayed({ swipeToRefreshLayout.isRefreshing = false }, 1500)
            }
        }
        // Clicks go through DashboardRecyclerItemClickListener, which reports adapter positions.
        // Those positions index firmenItems directly.
        firmenRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(this, firmenRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    Timber.logMessage("toast reform", "$position. item clicked.")
                    // Skips the null placeholder row from onLoadMore and any position beyond the
                    // end of the list.
                    if (firmenItems.getOrNull(position) == null) return
                    val intent = Intent(this@FirmenlisteMainActivity, FirmenSingleItemDetailsActivity::class.java)
                    // The details activity receives the same dashboard, submodule and microsite
                    // extras as this one, so it can resolve the same url and colours.
                    intent.putExtra(FIRMEN_ITEM, firmenItems[position] as Serializable)
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("microsite is null", " " + javaClass.name)
                    }
                    startActivity(intent)
                    // This block only logs, after the details activity has been started.
                    when (position) {
                        0 -> {}
                        1 -> Timber.logMessage("TimberOut", "Number too lowwdqw" + (firmenItems[position]?.bezeichnung ?: ""))
                        2 -> Timber.logMessage("TimberOut", "Number too low")
                        3 -> Timber.logMessage("TimberOut", "Number correct")
                        4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                        else -> Timber.logMessage("TimberOut", "Number too high")
                    }
                }

                // Long clicks only print to standard output.
                override fun onItemLongClick(view: View, position: Int) {
                    print("wvdveveerv")
                }
            })
        )
    }

    private fun tintString(): String {
        // Colour precedence is the submodule's subTintcolor, then the dashboard's tintcolor, then
        // AppConfig's default. The result is later passed to Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot read.
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem?.subTintcolor.toString()
        } else if (dashboardItem != null) {
            dashboardItem?.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }
    }

    /**
     * All views are initiated here
     *
     */
    private fun initView() {
        // initView only finds and styles views and wires listeners. onCreate starts the first list
        // request after initView returns.
        firmenRecyclerView = findViewById(R.id.firmen_RecyclerView)
        filterActiveTitle = findViewById(R.id.firmen_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.firmen_filter_active_mode_cancel_button)
        noItemsFetchedTextView = findViewById(R.id.firmen_main_no_data_item_textView)
        activeFilterModeLayoutMain = findViewById(R.id.firmen_filter_active_mode_relativeLayout)
        // Both views are tinted from the global set in onCreate. filterModeViewShow later makes
        // the button transparent.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        // Transparent overlay above the map. Its touch listener, set below, controls scroll
        // interception.
        val mapTransparentView = findViewById<View>(R.id.firmen_map_transparent_view)
        scrollView = findViewById(R.id.firmen_nestedScrollView)
        firmenMapCurveView = findViewById(R.id.firmen_curve_view)
        mapMainRelativeLayout = findViewById(R.id.firmen_map_main_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.firmen_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.firmen_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.firmen_map_find_me_button_imageView)
        firmenRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        mainCoordinatorLayout = findViewById(R.id.firmen_main_top_coordinator_layout)
        recyclerViewLinearLayoutMain = findViewById(R.id.firmen_major_LinearLayout)
        // A microsite's listViewBackgroundColor takes precedence over the global layout colour.
        // The same colour goes on four views, so the map curve and the list share one background.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor))
            firmenRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor))
            firmenMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor))
            recyclerViewLinearLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor))
        } else {
            Timber.logMessage("microsite is null", " " + javaClass.name)
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            firmenRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            firmenMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            recyclerViewLinearLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
        }
        // The search button starts grey and disabled. jsonFetchFirmenFilterItems tints and enables
        // it once the filter options have arrived, so the filter screen opens only after that
        // fetch has succeeded.
        searchIconImageView = findViewById(R.id.firmen_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        // Nested scrolling is off so the list scrolls with the outer LockableNestedScrollView,
        // which the full-screen map can lock.
        firmenRecyclerView.isNestedScrollingEnabled = false
        mLocationRequest = LocationRequest()
        curveView = findViewById(R.id.firmen_map_curveView)
        // With the curve on top, the ArcView is 40 dp tall. Otherwise it collapses to 0 and the
        // list gets 15 dp of top padding instead.
        val curveViewTopFlag: Boolean = if (dashboardMicrositeItem != null) {
            dashboardMicrositeItem!!.curveViewTopFlag
        } else GlobalApplication.curveViewTopFlagLayout
        if (curveViewTopFlag) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        } else {
            curveView.layoutParams.height = 0
            firmenRecyclerView.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
        }
        // toolBarView must come after searchIconImageView is found, because it sets that view's
        // click listener and starts the filter fetch.
        toolBarView()
        displayScreenSize()
        // The map container gets its configured height before the map is requested.
        mapViewHeight()
        initMap()
        // The marker request may finish before the map is ready. In that case jsonFetchMarkerItems
        // stores the data and skips clustering, and onMapReady clusters it later through
        // addClusters.
        DoAsync {
            val url = config.firmenMarkersUrl(baseUrl)
            jsonFetchMarkerItems(url)
        }

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.firmenTintColor))
        // The dialog gets its titles, the current map type and a window position from MainConfig.
        // The choice returns through onStandardClicked, onSatelliteClicked or onGroundsClicked.
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            val mapViewTypeCustomDialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )
            // show can fail, for example after the activity state has been saved. The error is
            // logged rather than thrown.
            try {
                mapViewTypeCustomDialog.show(
                    supportFragmentManager,
                    "dialog"
                )
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }
        }
        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.firmenTintColor))
        // Toggles the full-screen map. The first tap turns off pull-to-refresh and outer
        // scrolling, sets map padding to 300 and makes the container screenHeight - 120 px tall
        // (1920 px gives 1800 px). The second tap lets mapViewHeight restore the configured height
        // and scrolling, with map padding 100 and 25 dp of scroll padding.
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")
            if (doubleTap) {
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0, 0, 0, 100)
                scrollView.setPadding(0, 0, 0, helper.dpsToPixels(this@FirmenlisteMainActivity, 25))
                scrollView.requestLayout()
            } else {
                runOnUiThread {
                    swipeToRefreshLayout.isEnabled = false
                    scrollView.setPadding(0, 0, 0, 0)
                    scrollView.requestLayout()
                    mMap!!.setPadding(0, 0, 0, 300)
                    mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(this@FirmenlisteMainActivity, screenHeight - 120)
                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120
                    mapMainRelativeLayout.requestLayout()
                    // Fresh RelativeLayout params replace the earlier ones, so the container ends
                    // at MATCH_PARENT width and a height of screenHeight - 120 px.
                    mapMainRelativeLayout.layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        screenHeight - 120
                    )
                    mapMainRelativeLayout.requestLayout()
                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.firmen_map) as SupportMapFragment?
                    val mapFragmentView = mapFragment?.requireView()!!
                    val params: ViewGroup.LayoutParams = mapFragmentView.layoutParams
                    params.height = screenHeight
                    mapFragmentView.layoutParams = params
                    // Outer scrolling is locked so drags reach the map instead of the list.
                    scrollView.setScrollingEnabled(false)
                }
                doubleTap = true
            }
        }

        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.firmenTintColor))
        // Finding the user starts with the permission check. getMyLocation runs only when both
        // permissions are held.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }
        // Rows are separated with the item_divider_shape drawable. The !! assumes the resource
        // exists.
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable =
            ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
        dividerItemDecoration.setDrawable(drawable)
        firmenRecyclerView.addItemDecoration(dividerItemDecoration)
        // Keeps the surrounding scroll view from taking over touches meant for the map
        mapTransparentView.setOnTouchListener(View.OnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                // DOWN and MOVE stop ancestors from intercepting and return false, leaving the
                // event unconsumed by this listener. UP lets ancestors intercept again.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_UP -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> true
            }
        })
        // Clearing the filter shows the HUD and hides the banner at once on the UI thread. It then
        // removes the stored filter selections and search text, ends filter mode, and reloads the
        // list and the markers from baseUrl.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "firmen clearFilterMode")
            // Lets the no-more-items snackbar show again for the unfiltered list.
            noMoreItemsOnceSnack = false
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            clearFilterArray()
            sharedPreference.removeValue("FIRMEN_SEARCH_TEXT")
            filterState = false
            // An empty filterUrlIn together with filterState false sends onLoadMore back to
            // config.firmenUrl.
            filterUrlIn=""
            doRefresh()
            DoAsync {
                val url = config.firmenMarkersUrl(baseUrl)
                jsonFetchMarkerItems(url)
            }
        }
        // The active-filter banner starts hidden. The receiver shows it when a filter applies.
        filterModeViewHide()
        noItemsFetchedTextView.visibility = View.GONE
    }

    /**
     * Change the toolbar view appearance
     *
     */
    private fun toolBarView()
    {
        // toolBarView installs the toolbar as the action bar and enables the up arrow, tinted with
        // the module colour. It also sets the title and wires the search button to
        // FirmenFilterActivity.
        val toolbar = findViewById<Toolbar>(R.id.firmen_toolbar)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val ab = this.supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.title = navigationTitle
            // The cast assumes the toolbar's second child is the title TextView once the
            // navigation icon and title are set. The title text size is fixed at 18.
            val toolbarTitle: TextView = toolbar.getChildAt(1) as TextView
            toolbarTitle.textSize = 18F
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // SRC_ATOP tints the arrow's opaque pixels with the module colour and keeps its shape.
        if (toolbar.navigationIcon != null) {
            toolbar.navigationIcon!!.setColorFilter(
                Color.parseColor(GlobalApplication.firmenTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        // The filter screen gets the option list, the dashboard item and baseUrl. Its result comes
        // back as a broadcast that firmenFilterResponseReceiver handles.
        searchIconImageView.setOnClickListener {
            val intent = Intent(this, FirmenFilterActivity::class.java)
            intent.putExtra(FIRMEN_FILTER_ITEMS, firmenFilterSelectedValueItems as Serializable )
            intent.putExtra(FIRMEN_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable )
            intent.putExtra(FIRMEN_FILTER_BASE_URL, baseUrl )
            startActivity(intent)
            // Slides the filter screen up while this activity stays in place.
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
        // Started here so the search button becomes usable as soon as the options load.
        jsonFetchFirmenFilterItems()
    }

    /**
     * Get the screen size for the calculation of the map view heights/layouts
     *
     */
    private fun displayScreenSize() {
        // Reads the whole display in pixels through the older defaultDisplay API. heightPixels
        // feeds the full-screen map size.
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        screenHeight = displaymetrics.heightPixels
        screenWidth = displaymetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")
    }

    /**
     * Fetches Markers items data from the provided API url
     *
     */
    private fun jsonFetchMarkerItems(url: String) {
        // Marker fetch. A DispatchGroup is entered once and left only after a successful parse,
        // and its notify then calls dismissLoadingView. HTML responses, null parses and failures
        // never leave the group, so the HUD stays open until another path closes it.
        Timber.logMessage("jsonFetch33 log", "$url ")
        val group = DispatchGroup()
        // Cleared first so the HUD cannot close on the result of an earlier marker fetch.
        markersJsonFetchCompletionFlag = false
        group.enter()
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url)
            .build()
        client.newCall(request).enqueue(object : Callback {
            // On a network failure, the retry dialog offers to reload the first page and the
            // markers.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                // OkHttp runs this on a background thread. The body can be read only once, so it
                // is kept as body.
                response.body?.string()?.let { body ->
                    GsonBuilder().create()?.let { gson ->
                        try {
                            // A body starting with '<' is treated as an HTML error page: a
                            // server-error dialog is shown and nothing is parsed.
                            if(body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@FirmenlisteMainActivity)
                            } else {
                                // If Gson returns null, for example for an empty body, the let
                                // block returns without touching the lists.
                                val response =
                                    gson.fromJson(body, FirmenLocationDataModel::class.java)
                                        ?: return@let
                                // The lists, the map and the cluster manager are changed on the UI
                                // thread. Both lists are cleared first, so a new fetch replaces
                                // the old markers.
                                runOnUiThread {
                                firmenMarkerItems.clear()
                                markerList.clear()
                                for (i in 0 until response.itemsEntity.size) {
                                    firmenMarkerItems.add(response.itemsEntity[i])
                                    Timber.logMessage("TimberOut", "firmen location    " + firmenMarkerItems.size)
                                    Timber.logMessage("TimberOut", "markers    " + firmenMarkerItems[i]!!.bezeichnung)
                                    val lat =
                                        firmenMarkerItems[i]!!.lat.toDouble()
                                    val lng =
                                        firmenMarkerItems[i]!!.lng.toDouble()
                                    val myLatLng =
                                        LatLng(lat, lng)
                                    val markerIcon = MarkerOptions().position(myLatLng)
                                        .title(firmenMarkerItems[i]!!.bezeichnung)
                                    markerList.add(markerIcon)
                                }
                                    // If the map is not ready yet, the data stays in
                                    // firmenMarkerItems and onMapReady's setUpClusterManager adds
                                    // it.
                                    if (mMap == null || mClusterManager == null) return@runOnUiThread
                                    setUpClusterManager()
                                    // The camera is fitted to the markers only if there is at
                                    // least one and the configured map height is above 1. The
                                    // second argument of newLatLngBounds is padding in pixels,
                                    // here taken from defaultMapPinsZoomLevel.
                                    if (markerList.isNotEmpty() && mainConfig.firmenMapViewHeight > 1) {
                                        val builder = LatLngBounds.builder()
                                        for (marker in markerList) {
                                            builder.include(marker.position)
                                        }
                                        val bounds = builder.build()
                                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, mainConfig.defaultMapPinsZoomLevel)
                                        mMap!!.moveCamera(cu)
                                    }
                                }
                                // Set on the network thread right after the UI work has been
                                // posted, possibly before that work has run.
                                markersJsonFetchCompletionFlag = true
                                // Leaving the group triggers the notify block below, which tries
                                // to close the HUD.
                                group.leave()
                            }
                        } catch (e: org.json.JSONException) {
                            // A JSONException is only logged. The two Gson-related exceptions
                            // below open the retry dialog.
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

        // Registered after enqueue. It runs once a successful response leaves the entered group.
        group.notify {
            dismissLoadingView()
        }
    }

    /**
     * Fetches itemsData from provided API url
     *
     */
    private fun fetchJson(url: String) {
        // First-page list fetch, used at start and by the retry dialog. It resets the list
        // completion flag, and on success it rebuilds the adapter and tries to close the HUD.
        itemsJsonFetchCompletionFlag = false
        // The URL is logged as a warning through java.util.logging.
        Logger.getLogger(FirmenlisteMainActivity::class.java.name).warning(url)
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
                response.body?.string()?.let { body ->
                    GsonBuilder().create()?.let { gson ->
                        try {
                            // An HTML error body gets the server-error dialog and leaves the flag
                            // false, so the HUD stays open.
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@FirmenlisteMainActivity)
                            } else {
                                val response =
                                    gson.fromJson(body, FirmenDataModel::class.java)
                                        ?: return@let
                                // firmenItems is cleared before the first page is added, so a
                                // retry from the error dialog replaces the list. They are added on the UI thread, with the adapter.
                                runOnUiThread {
                                firmenItems.clear()
                                // After this loop, firmenItems holds exactly the first page. The
                                // new adapter below is built on the same list object.
                                for (i in response.itemsEntity.indices) {
                                    firmenItems.add(response.itemsEntity[i])
                                    Timber.logMessage("TimberOut", "ejniu    " + firmenItems.size)
                                    Timber.logMessage("TimberOut", "items in    " + firmenItems[i]!!.bezeichnung)
                                }
                                    // For microsite dashboards, dashboardMicrositeItem is passed
                                    // to the adapter as an extra argument. Otherwise the shorter
                                    // constructor is used.
                                    if (dashboardItem!!.microsite) {
                                        adapter = FirmenItemsListAdapter(
                                            scrollView,
                                            firmenRecyclerView,
                                            this@FirmenlisteMainActivity,
                                            firmenItems,
                                            dashboardItem,
                                            dashboardMicrositeItem
                                        )
                                    } else {
                                        adapter = FirmenItemsListAdapter(
                                            scrollView,
                                            firmenRecyclerView,
                                            this@FirmenlisteMainActivity,
                                            firmenItems,
                                            dashboardItem
                                        )
                                    }
                                    // Each call replaces the old adapter with a new one, so a
                                    // retry resets any paging state the adapter holds.
                                    firmenRecyclerView.adapter = adapter
                                    // Registers this activity as the adapter's ILoadMore, which is
                                    // how onLoadMore is reached.
                                    adapter.setLoadMore(this@FirmenlisteMainActivity)
                                    adapter.getUserLocationStatus()
                                }
                                // Like the marker flag, this is set off the UI thread right after
                                // posting. dismissLoadingView closes the HUD only if the markers
                                // are done too.
                                itemsJsonFetchCompletionFlag = true
                                dismissLoadingView()
                            }
                        } catch (e: org.json.JSONException) {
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
     * ItemsList adapter loadMore item loading with callback
     *
     */
    override fun onLoadMore(position: Int) {
        // Paging. With more than 3 entries, a null placeholder row is appended, and after 1.5
        // seconds the next page is requested from offset size - 1, which counts only real entries.
        // For example, 10 entries plus the placeholder give size 11 and offset 10, and the reply's
        // 10 entries land at positions 10 to 19.
        Timber.logMessage("TimberOut", "onLoadMore  ${firmenItems.size}")
        var url = ""
        // Lists of 3 or fewer entries do not page from here.
        if (firmenItems.size > 3) {
            Timber.logMessage("TimberOut", "onLoadMore  $filterState")
            // beforeCount is captured before the placeholder is added, so it is the position where
            // the new page starts.
            val beforeCount = firmenItems.size
            firmenItems.add(null)
            // The insertion notice is posted to the RecyclerView rather than sent at once.
            firmenRecyclerView.post {
                try {
                    adapter.notifyItemInserted(firmenItems.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Handler().postDelayed({
                // size - 1 leaves the placeholder out of the count, which gives the offset of the
                // next page.
                val indexValue = firmenItems.size - 1
                Timber.logMessage("index itemsLoadMore", "$indexValue")
                Timber.logMessage("TimberOut", "onLoadMore  $filterState")
                // The filter URL pages with the same offset and size as the unfiltered one.
                url = if (!filterState) {
                    config.firmenUrl(baseUrl,  indexValue, limitAmount)
                } else {
                    config.unlimitedUrl(filterUrlIn, indexValue, limitAmount)
                }
                Logger.getLogger(javaClass.name).warning("beforeCount$beforeCount")
                Logger.getLogger(javaClass.name).warning(url)
                // A local function, so the callback captures this call's beforeCount rather than a
                // shared field.
                fun loadMoreCallback(beforeCount: Int) = object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        response.body?.string()?.let { body ->
                            GsonBuilder().create()?.let { gson ->
                                try {
                                    if (body.startsWith("<")) {
                                        config.showCustomDialogForServerError(this@FirmenlisteMainActivity)
                                    } else {
                                        val response =
                                            gson.fromJson(body, FirmenDataModel::class.java)
                                                ?: return@let
                                        // The page is appended and reported on the UI thread,
                                        // where views and the adapter may be touched.
                                        runOnUiThread {
                                        // An empty page means the end of the list. The snackbar is
                                        // shown once, and setLoaded is not called.
                                        if (response.itemsEntity.size > 0) {
                                            for (i in 0 until response.itemsEntity.size) {
                                                firmenItems.add(response.itemsEntity[i])
                                            }
                                            try {
                                                // The new entries are announced starting at
                                                // beforeCount, the position after the last real
                                                // entry.
                                                adapter.notifyItemRangeInserted(beforeCount, response.itemsEntity.size)
                                                adapter.setLoaded()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        } else {
                                            // noMoreItemsOnceSnack keeps later empty pages silent
                                            // until a refresh or a filter clear resets it.
                                            if (!noMoreItemsOnceSnack) {
                                                noMoreItemsOnceSnack = true
                                                noMoreItemsSnackBar()
                                            }
                                        }
                                        }
                                    }
                                } catch (e: org.json.JSONException) {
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

                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        Timber.logMessage("TimberOut", "failed")
                        showInternetErrorDialog()
                    }
                }
                val request = Request.Builder()
                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                    .url(url)
                    .build()
                client.newCall(request).enqueue(loadMoreCallback(beforeCount))
                // The placeholder is removed right after the request is queued, not when the reply
                // arrives. Its removal is reported at its old index, which equals the new size.
                if (firmenItems.size != 0) {
                    try {
                        firmenItems.removeAt(firmenItems.size - 1)
                        adapter.notifyItemRemoved(firmenItems.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 1500)
        } else {
            // With three or fewer entries, nothing is requested.
            Timber.logMessage("toast reform", "less than 10")
        }
    }

    /**
     * Smooth scrollview scroll animation
     *
     */
    fun slowScrollTo(scrollView: LockableNestedScrollView, targetY: Int, duration: Long) {
        // slowScrollTo animates scrollY from its current value to targetY over duration
        // milliseconds, scrolling to the interpolated value on each frame. For example, 0 to 600
        // over 300 ms passes 300 halfway with the default accelerate-decelerate curve.
        val animator = ValueAnimator.ofInt(scrollView.scrollY, targetY)
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val scrollY = animation.animatedValue as Int
            scrollView.scrollTo(0, scrollY)
        }
        animator.start()
    }

    /**
     * Fetches itemsData from provided API url on filter activated a single time
     *
     */
    private fun fetchJsonForFilter(url: String) {
        // Filtered reload. The list is emptied at once, then refilled from the first page of the
        // filter URL. An empty result disables pull-to-refresh and shows the no-items text.
        Timber.logMessage("fetchJsonForFilter", "fetchJsonForFilter ")
        try {
            // The list flag stays false through this method, so dismissLoadingView from the
            // parallel marker fetch keeps the HUD open. The 2-second timer below closes it
            // instead.
            itemsJsonFetchCompletionFlag = false
            // The old size is taken before clearing so the removal notice covers every removed
            // row.
            val size = firmenItems.size
            firmenItems.clear()
            try {
                adapter.notifyItemRangeRemoved(0, size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.getLogger(javaClass.name).warning(url)
            val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url)
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.body?.string()?.let { body ->
                        GsonBuilder().create()?.let { gson ->
                            try {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@FirmenlisteMainActivity)
                                } else {
                                    val response =
                                        gson.fromJson(body, FirmenDataModel::class.java)
                                            ?: return@let
                                    // The page is appended and reported on the UI thread, so
                                    // the list never changes during a layout pass.
                                    runOnUiThread {
                                        for (i in 0 until response.itemsEntity.size) {
                                            firmenItems.add(response.itemsEntity[i])
                                        }
                                        try {
                                            // The list was cleared before the request, so the
                                            // inserted range starts at 0 and covers just this
                                            // page.
                                            adapter.notifyItemRangeInserted(0, firmenItems.size)
                                            adapter.setLoaded()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // An empty filter result disables pull-to-refresh, which
                                        // does nothing under a filter anyway, and shows the
                                        // no-items text.
                                        if (response.itemsEntity.isEmpty()) {
                                            swipeToRefreshLayout.isEnabled = false
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                    }
                                }
                            } catch (e: org.json.JSONException) {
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

                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")
                    showInternetErrorDialog()
                }
            })
            // The HUD closes 2 seconds after the request is queued, whether or not a reply has
            // arrived.
            Handler().postDelayed({
                hud?.dismiss()
                runOnUiThread {
                    hud?.dismiss()
                }
            }, 2000)
        } catch (e: Exception) {
            // Any exception while starting the request is logged and swallowed.
            Timber.logMessage("TimberOut", e.toString())
        }
    }

    /**
     * Assign location flag true to userLocation item in GlobalApplication
     *
     */
    private fun locationSavedTrue(userLocation : String) {
        // Saves a position string produced by LatLng.toString and publishes its coordinates.
        // helper.userLocationReturn must return at least two numeric strings, latitude first, and
        // the !! throws if it returns null.
        Timber.logMessage("TimberOut", "locationSavedTrue")
        // The old values are removed before the new ones are saved.
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        // adapter is lateinit, so this throws until fetchJson has built the adapter.
        adapter.setLocationFlag(true)
        sharedPreference.save("USER_LOCATION", userLocation)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        // Indices 0 and 1 of the returned array are read as latitude and longitude and written to
        // GlobalApplication, where other screens can read them.
        val strCordinatesLatLng  = helper.userLocationReturn(userLocation)
        GlobalApplication.userLatitude=strCordinatesLatLng!![0].toDouble()
        GlobalApplication.userLongitude =strCordinatesLatLng[1].toDouble()
    }

    /**
     * Assign location flag false to userLocation item in GlobalApplication
     *
     */
    private fun locationSavedFalse() {
        // The reverse of locationSavedTrue: the stored position is emptied, the flag is saved as
        // "false" and the coordinates are reset to 0.0. Like its counterpart, it needs an
        // initialised adapter.
        Timber.logMessage("TimberOut", "locationSavedFalse")
        adapter.setLocationFlag(false)
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude=0.0
        GlobalApplication.userLongitude =0.0
    }

    // The toolbar's up arrow behaves like the back button.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * On filter reset occur all data array get refreshed from API
     *
     */
    private fun doRefresh() {
        // Reloads the first unfiltered page. A DispatchGroup is entered at once. After 2 seconds
        // the list is emptied and the request sent, and on success the group is left, so notify
        // clears resetOccured and tries to close the HUD.
        Timber.logMessage("doRefresh called ", "changes occured ")
        // A refreshed list may show the end-of-list snackbar again.
        noMoreItemsOnceSnack = false
        val group = DispatchGroup()
        // Resetting the flag keeps the HUD up until this reload finishes. The marker flag is not
        // touched here.
        itemsJsonFetchCompletionFlag = false
        noItemsFetchedTextView.visibility = View.GONE
        group.enter()
        // The 2-second wait runs on mHandler, the main-thread handler, so views and the adapter
        // may be changed inside.
        mHandler.postDelayed({
            val size = firmenItems.size
            firmenItems.clear()
            try {
                adapter.notifyItemRangeRemoved(0, size)
            } catch (e: Exception) {
                Timber.logMessage("Exception", "" + e)
                // If the removal notice throws, the posted block stops the spinner and returns
                // before any request is sent.
                swipeToRefreshLayout.isRefreshing = false
                hud?.dismiss()
                return@postDelayed
            }
            // doRefresh always loads from baseUrl, whatever filterState is, so a refresh drops
            // back to the unfiltered list.
            val url = config.firmenUrl(baseUrl, limitStart, limitAmount)
            Logger.getLogger(javaClass.name).warning(url)
            // A local function captures the group so the callback can leave it.
            fun doRefreshTask(group : DispatchGroup) = object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    response.body?.string()?.let { body ->
                        GsonBuilder().create()?.let { gson ->
                            try {
                                // Unlike the other fetches, there is no '<' check. An HTML body
                                // goes straight to Gson, and any parse failure reaches the catch
                                // blocks below.
                                val response = gson.fromJson(body, FirmenDataModel::class.java) ?: return@let
                                runOnUiThread {
                                    for (i in 0 until response.itemsEntity.size) {
                                        firmenItems.add(response.itemsEntity[i])
                                    }
                                    try {
                                        // The list was emptied before the request, so the range
                                        // starts at 0.
                                        adapter.notifyItemRangeInserted(0, firmenItems.size)
                                        adapter.setLoaded()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    itemsJsonFetchCompletionFlag = true
                                    // The group is left inside the UI block, so notify runs after
                                    // the list is shown.
                                    group.leave()
                                    // Stops the pull-to-refresh spinner started by the user's
                                    // pull.
                                    swipeToRefreshLayout.isRefreshing = false
                                    if (response.itemsEntity.isEmpty()) {
                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }
                            } catch (e: org.json.JSONException) {
                                e.printStackTrace()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                                // The dialog is shown from the UI thread here.
                                runOnUiThread { showInternetErrorDialog() }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                runOnUiThread { showInternetErrorDialog() }
                            }
                        }

                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    // A failed request also stops the spinner before the retry dialog appears. The
                    // group stays entered, so notify does not fire.
                    runOnUiThread { swipeToRefreshLayout.isRefreshing = false; showInternetErrorDialog() }
                }
            }
            val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
            client.newCall(request).enqueue(doRefreshTask(group))
        }, 2000)
        // notify fires only after the success path leaves the group.
        group.notify {
            Timber.logMessage("TimberOut", "notify ")
            resetOccured = false
            dismissLoadingView()
        }
    }

    /**
     * Fetches FIRMEN filter items data from the provided API url
     *
     */
    private fun jsonFetchFirmenFilterItems() {
        // Loads the filter options from config.firmenFilterUrl and enables the search button once
        // they are stored.
        val url = config.firmenFilterUrl(baseUrl)
        Timber.logMessage("TimberOut", "jsonFetchFirmenFilterItems  $url")
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                response.body?.string()?.let { body ->
                    GsonBuilder().create()?.let { gson ->
                        try {
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@FirmenlisteMainActivity)
                            } else {
                                val response =
                                    gson.fromJson(body, FirmenFilterDataModel::class.java) ?: return@let
                                // Each option is stored as a FirmenFilterSelectedDataModel built
                                // from its bezeichnung and id. The cast assumes every element is a
                                // FirmenFilterItems.
                                for (i in response.items.indices) {
                                    val item = response.items[i] as FirmenFilterItems
                                    firmenFilterSelectedValueItems.add(
                                        FirmenFilterSelectedDataModel(
                                            item.bezeichnung,
                                            item.id
                                        )
                                    )
                                    Timber.logMessage("TimberOut", "config.firmenFilterItems" + item.bezeichnung)
                                }
                                // Only the button is touched on the UI thread. The list itself is
                                // filled on the network thread.
                                runOnUiThread {
                                    Timber.logMessage("TimberOut", "config.firmenFilterSelectedValueItems ${firmenFilterSelectedValueItems.size}")
                                    searchIconImageView.setColorFilter(   Color.parseColor(GlobalApplication.firmenTintColor))
                                    searchIconImageView.isEnabled = true }
                            }
                        } catch (e: org.json.JSONException) {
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

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                // Failures here use the filter-specific dialog, whose Yes repeats only this
                // request.
                showInternetErrorForFilterDialog()
            }
        })
    }

    /**
     * Clear the filter keys array
     *
     */
    private fun clearFilterArray() {
        // Removes the stored filter model from the default shared preferences. apply writes the
        // change asynchronously.
        val appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this.baseContext)
        val prefsEditor = appSharedPrefs.edit()
        prefsEditor.remove("FIRMEN_FILTER_MODEL_ITEMS")
        prefsEditor.apply()
    }

    /**
     * ProgressBar view dismisses (all callbacks) must be okay for perfect progressBar functionality.
     *
     */
    private fun dismissLoadingView() {
        // The HUD closes only when both the list and the marker fetch have finished. Whichever
        // finishes first only logs, and the second closes the HUD. This method can run on network
        // threads as well as the UI thread.
        if (itemsJsonFetchCompletionFlag && markersJsonFetchCompletionFlag) {
            Timber.logMessage("TimberOut", "dismissLoadingView")
            hud?.dismiss()
        } else { Timber.logMessage("TimberOut", "dismissLoadingView else") }
    }

    /**
     * Showing ProgressBar view
     *
     */
    private fun progressLoadingView() {
        // Each call creates a new indeterminate spinner with 50% dimming that the user can cancel.
        // hud then points at the newest spinner, which is the only one later dismiss calls reach.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f).show()
    }

    /**
     * On filter active disable, the view of (filterActive label button) hides
     *
     */
    private fun filterModeViewHide() {
        // Hides the active-filter banner by emptying its title, collapsing the button to height 0
        // and setting the layout to GONE.
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
    }

    /**
     * On filter active, the view of (filterActive label button) shows
     *
     */
    private fun filterModeViewShow() {
        // Shows the banner with MainConfig's title. The heights are raw pixels (button 95, layout
        // 120), not dp.
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()
        // The button becomes transparent so the banner's tint shows through.
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
    }

    /**
     * Shows dialog when the request fails or the response can't be read
     *
     */
    private fun showInternetErrorForFilterDialog() {
        // Retry dialog for the filter option request. Yes refetches the options only when no
        // filter is active, and No closes the HUD.
        val fragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        // If show fails, for example after the state has been saved, the error is logged and the
        // listener below is still attached.
        try {
            fragment.show(this@FirmenlisteMainActivity.supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        // The listener is set after show, and clicks reach it once the dialog is on screen.
        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick  {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if(!filterState){
                    jsonFetchFirmenFilterItems()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread { hud?.dismiss() }
            }

        })
    }

    /**
     * Shows dialog when the request fails or the response can't be read
     *
     */
    fun showInternetErrorDialog() {
        // Shared retry dialog for list, paging, filter and marker failures. Yes reloads the first
        // page and the markers unless a filter is active. No closes the HUD and stops the
        // pull-to-refresh spinner.
        val fragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            fragment.show(this@FirmenlisteMainActivity.supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick  {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                // Under a filter nothing is reloaded, so a filtered list keeps what it had.
                if(!filterState){
                    val url = config.firmenUrl(baseUrl,  limitStart, limitAmount)
                    fetchJson(url)
                    jsonFetchMarkerItems(   config.firmenMarkersUrl(baseUrl))
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                    swipeToRefreshLayout.isRefreshing = false
                }
            }

        })
    }

    /**
     * Previous/Last page reached, results based on provided filter items not found
     *
     */
    fun noMoreItemsSnackBar() {
        // Long snackbar on the coordinator layout with the end-of-list message, its text limited
        // to one line. The action has an empty label and no effect.
        val snackbar = Snackbar.make(mainCoordinatorLayout, mainConfig.noMoreItemSnackBarMessage, Snackbar.LENGTH_LONG).setAction("") { }
        val snackbarView = snackbar.view
        val tv: TextView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        tv.maxLines = 1
        snackbar.setCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar, event: Int) {
                Timber.logMessage("TimberOut", "on dismiss")
            }
        })
        snackbar.show()
    }

    // Handles each location update. The position is saved through locationSavedTrue, and the
    // camera animates to show the user together with every marker, padded by
    // AppConfig.paddingMapUserLocation pixels.
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " $location")
        val latLng = LatLng(location.latitude, location.longitude)
        val currentUserPosition = latLng.toString()
        locationSavedTrue(currentUserPosition)
        val builder = LatLngBounds.builder()
        builder.include(latLng)
        // With no markers, the bounds hold only the user's position.
        if (markerList.isNotEmpty()) {
            for (marker in markerList) { builder.include(marker.position) }
        }
        val bounds = builder.build()
        val appConfig = AppConfig()
        val padding = appConfig.paddingMapUserLocation
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        // Needs the map. The !! throws if an update arrives before onMapReady.
        mMap!!.animateCamera(cu)
    }

    // Reads the last known location once. If it exists, the user and the markers are framed as in
    // onLocationChanged. If not, a dialog is shown when location cannot be read, and otherwise
    // high-accuracy updates are requested and delivered to mLocationCallback. A SecurityException
    // is swallowed.
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                // Turns on the map's own location dot. Its built-in button was hidden in
                // onMapReady.
                mMap!!.isMyLocationEnabled = true
                // With the activity passed in, the listener runs on the main thread and is removed
                // when the activity stops.
                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        Timber.logMessage("task()", " $mLocationPermissionsGranted")
                        val result = task.result!!
                        val latLng = LatLng(
                            result.latitude, result.longitude
                        )

                        val currentUserPosition = latLng.toString()
                        locationSavedTrue(currentUserPosition)
                        val builder = LatLngBounds.builder()
                        builder.include(latLng)
                        if (markerList.isNotEmpty()) {
                            for (marker in markerList) { builder.include(marker.position) }
                        }
                        val bounds = builder.build()
                        val appConfig = AppConfig()
                        val padding = appConfig.paddingMapUserLocation
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, padding)
                        mMap!!.animateCamera(cu)
                    } else {
                        // config.canGetLocation decides whether location can be read. When it
                        // cannot, config.showCustomDialogForInnerLocation is called instead of
                        // requesting updates.
                        if (!config.canGetLocation(this)) {
                            config.showCustomDialogForInnerLocation(this)
                            Timber.logMessage("toast reform", "Unable to get current location ")
                        } else {
                            // Updates arrive every 8 seconds and no faster than every 6, and each
                            // one reaches onLocationChanged through mLocationCallback.
                            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest.interval =     TimeUnit.SECONDS.toMillis(8)
                            mLocationRequest.fastestInterval = TimeUnit.SECONDS.toMillis(6)
                            val builder = LocationSettingsRequest.Builder()
                            builder.addLocationRequest(mLocationRequest)
                            val locationSettingsRequest = builder.build()
                            val settingsClient =   LocationServices.getSettingsClient(this)
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            // Looper.myLooper() is the main looper here, because the completion
                            // listener runs on the main thread.
                            mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
                            Timber.logMessage("result()", " $mLocationPermissionsGranted")
                        }
                    }
                }
            } else { Timber.logMessage("mLoca3sGranted", "mLocationPermissionsGranted = false") }
        } catch (e: SecurityException) {
        }
    }
    // Forwards every update to onLocationChanged until stopLocationUpdates runs in onDestroy.
    // lastLocation is taken to be non-null.
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation!!)
        }
    }

    // stopLocationUpdates relies on initView having created the client.
    private fun stopLocationUpdates() { mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback) }

    /**
     * Interface callback standard type click
     *
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        // Each of the three map-type callbacks records the choice for the next dialog, switches
        // the map type (standard is NORMAL, satellite is HYBRID, grounds is TERRAIN) and dismisses
        // the dialog.
        selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    /**
     * Interface callback satellite type click
     *
     */
    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = SATELLITE
        // HYBRID shows satellite imagery with road and place labels.
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    /**
     * Interface callback after selecting map type, the dialog gets here dismissed
     *
     */
    private fun dismissMapTypeDialog() {
        // Closes the map-type dialog 50 ms later, finding it by the same "dialog" tag used to show
        // it. Nothing happens if it is already gone.
        Handler().postDelayed({
            val dialog = supportFragmentManager.findFragmentByTag("dialog")
            if (dialog != null) {
                (dialog as MapViewTypeCustomDialog).dismiss()
            }
        }, 50)
    }

    /**
     * Interface callback grounds type click
     *
     */
    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
         selectedTypeMapView = GROUNDS
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    /**
     * Layout map view height set
     *
     */
    private fun mapViewHeight() {
        // Restores the normal map height, mainConfig.firmenMapViewHeight dp converted to pixels,
        // on both the container and the map fragment view. It also re-enables outer scrolling and
        // pull-to-refresh, and is used at start and when leaving full screen.
        runOnUiThread {
            swipeToRefreshLayout.isEnabled = true
            mapMainRelativeLayout.layoutParams.height = helper.dpsToPixels(this@FirmenlisteMainActivity, mainConfig.firmenMapViewHeight)
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                helper.dpsToPixels(this@FirmenlisteMainActivity, mainConfig.firmenMapViewHeight)
            )
            mapMainRelativeLayout.requestLayout()
            // requireView throws if the map fragment has no view, so the fragment from the layout
            // must already be created.
            val mapFragment =  supportFragmentManager.findFragmentById(R.id.firmen_map) as SupportMapFragment?
            val mapFragmentView = mapFragment?.requireView()!!
            val params: ViewGroup.LayoutParams = mapFragmentView.layoutParams
            params.height = helper.dpsToPixels(this@FirmenlisteMainActivity, mainConfig.firmenMapViewHeight)
            mapFragmentView.layoutParams = params
            scrollView.setScrollingEnabled(true)
        }
    }

    /**
     * Initiate map
     *
     */
    private fun initMap() {
        // Asks the map fragment for its map, and onMapReady is called later. Without the fragment
        // nothing happens and mMap stays null.
        Timber.logMessage("TimberOut", "Map initMap")
        val mapFragment =        supportFragmentManager.findFragmentById(R.id.firmen_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Callback when the map is ready
     *
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map and centres it on the configured default position and zoom. It hides the
        // compass and the built-in location button and sets the bottom padding of 100 that the
        // full-screen toggle restores.
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        googleMap.clear()
        val latLng  =LatLng(mainConfig.defaultLatitude,   mainConfig.defaultLongitude )
        Timber.logMessage("defaultLatitude", "" + mainConfig.defaultLatitude)
        Timber.logMessage("defaultLongitude", "" + mainConfig.defaultLongitude)
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mainConfig.defaultMapZoomLevel))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        mMap!!.setPadding(0, 0, 0, 100)
        googleMap.clear()
        // A new ClusterManager is created here, and setUpClusterManager then fills it from any
        // markers already fetched.
        mClusterManager = ClusterManager<FirmenClusterItem>(this, googleMap)
        setUpClusterManager()
    }

    /**
     * Callback intentions to set cluster managers
     *
     */
    private fun setUpClusterManager() {
        // Runs from onMapReady and after every marker fetch. The renderer is rebuilt with the
        // dashboard objects and the cluster items are rebuilt. Camera-idle events and marker
        // clicks are routed to the manager, and cluster() redraws.
        mClusterManager!!.renderer =
            FirmenClusterRenderer(
                this,
                mMap!!,
                mClusterManager!!,
                dashboardItem,
                dashboardMicrositeItem,
                dashboardSubSingleItem
            )
        addClusters()
        // Camera-idle events let the cluster manager re-cluster after zooming or panning.
        mMap!!.setOnCameraIdleListener(mClusterManager)
        mMap!!.setOnMarkerClickListener(mClusterManager)
        mClusterManager!!.cluster()
    }

    /**
     * Manually assign clusters and its information
     *
     */
    private fun addClusters() {
        // clearItems runs first, so repeated calls replace the items rather than add to them. Each
        // FirmenClusterItem gets the title, position and urlPopUp of one marker entry.
        mClusterManager!!.clearItems()
        for (i in firmenMarkerItems.indices) {
            val bezeichnung = firmenMarkerItems[i]!!.bezeichnung
            val lat = firmenMarkerItems[i]!!.lat.toDouble()
            val lng = firmenMarkerItems[i]!!.lng.toDouble()
            val imageUrl = firmenMarkerItems[i]!!.urlPopUp
            val newMarker = FirmenClusterItem(bezeichnung, LatLng(lat, lng), imageUrl)
            mClusterManager!!.addItem(newMarker)
        }
    }

    /**
     * ClusterManager callback when cluster tapped manually by user
     *
     */
    private fun setClusterManagerClickListener() {
        // On a cluster tap, the camera moves to the cluster centre and then zooms in one level.
        // Returning true consumes the tap, so the default cluster handling does not also run.
        mClusterManager!!.setOnClusterClickListener { cluster ->
            Timber.logMessage("TimberOut", "setClusterManagerClickListener")
            val builderRan = cluster.items
            val markerListRan = ArrayList<String>()
            for (item in builderRan) {
                markerListRan.add((item as FirmenClusterItem).markerTitle)
            }
            mMap!!.animateCamera(
                CameraUpdateFactory.newLatLng(cluster.position),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        mMap!!.animateCamera(CameraUpdateFactory.zoomIn())
                    }

                    override fun onCancel() {
                    }
                }
            )
            true
        }
    }

    /**
     * Creates a marker at the given position
     *
     */
    private fun createMarker(latitude: Double, longitude: Double): Marker? { return mMap!!.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title("").snippet("").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))) }

    /**
     * Moves the camera to the given position and zoom
     *
     */
    private fun moveCamera(latLng: LatLng, zoom: Float) { mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom)) }

    /**
     *Checks the location permissions
     */
    private fun getLocationPermission() {
        // Both fine and coarse permission must be granted. Only then is the flag set and
        // getMyLocation called; otherwise the explanation dialog offers the system request.
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        if (ContextCompat.checkSelfPermission(this.applicationContext, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(this.applicationContext, COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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
     * To ask the user for run time location permission
     *
     */
    private fun showCustomDialogForLocation() {
        // Explanation dialog shown before the system prompt. Yes requests fine and coarse location
        // together with LOCATION_PERMISSION_REQUEST_CODE, answered in onRequestPermissionsResult.
        // No only logs.
        val fragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne,
            mainConfig.locationServicesActionTitleTwo, 2
        )
        try {
            fragment.show(this@FirmenlisteMainActivity.supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick  {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                ActivityCompat.requestPermissions(this@FirmenlisteMainActivity, arrayOf(FINE_LOCATION, COURSE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
            }
            override fun onNoClicked() { Timber.logMessage("TimberOut", "onNoClicked") }
        })
    }

    // Three independent checks run on every resume: the global location-settings flag, a pending
    // reset from the filter screen, and a return from the app settings screen.
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, firmen")
        // settingForLocationFlag is read with !!, so it must be non-null. It is cleared at once so
        // this path runs once per setting. If location is readable, the location is read after 900
        // ms, and the adapter flag and the list refresh follow 900 ms later.
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " ${ GlobalApplication.settingForLocationFlag}")
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation((this))) {
                Timber.logMessage("canGetLocation()", " ${GlobalApplication.settingForLocationFlag}")
                Handler().postDelayed({
                    getMyLocation()
                    Handler().postDelayed({
                        adapter.setLocationFlag(true)
                        doRefresh()
                    }, 900)
                }, 900)
            }
        }
        // Set by the filter receiver when no filter is active, for example after the filter screen
        // was closed with its filter off. The list and the markers then reload from baseUrl.
        if (resetOccured) {
            resetOccured = false
            progressLoadingView()
            doRefresh()
            DoAsync {
                val url = config.firmenMarkersUrl(baseUrl)
                jsonFetchMarkerItems(url)
            }
        }
        // On return from app settings, if both permissions are granted, getMyLocation runs and a
        // refresh follows 700 ms later. In any other case the saved location is cleared.
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(this.applicationContext, FirmenlisteMainActivity.FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(this.applicationContext, FirmenlisteMainActivity.COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                    mLocationPermissionsGranted = true
                    getMyLocation()
                    Handler().postDelayed({
                        adapter.setLocationFlag(true)
                        doRefresh()
                    }, 700)
                } else {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                    locationSavedFalse()
                }
            } else {
                Timber.logMessage("TimberOut", "not changed any location perm")
                locationSavedFalse()
            }
        }
    }

    // Clears the stored filter model and search text so the next visit starts unfiltered. It also
    // unregisters the filter receiver and stops location updates.
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "firmen main onDestroy")
        clearFilterArray()
        sharedPreference.removeValue("FIRMEN_FILTER_MODEL_ITEMS")
        NotificationCenter.removeObserver(this, firmenFilterResponseReceiver)
        sharedPreference.removeValue("FIRMEN_SEARCH_TEXT")
        stopLocationUpdates()
    }

    /**
     * Filter response received
     *
     */
    private val firmenFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver()
    {
        // Receives the filter screen's result. All three string extras must be present, because a
        // missing one makes its cast throw.
        override fun onReceive(context: Context, intent: Intent)
        {
            val urlString = intent.getStringExtra("FIRMEN_FILTER_URL_PASS") as String
            val markerUrlString = intent.getStringExtra("FIRMEN_FILTER_MARKER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("FIRMEN_FILTER_ACTIVE_STATE") as String
            // toBoolean gives true only for "true", ignoring case.
            filterState = filterActiveState.toBoolean()
            Timber.logMessage("TimberOut", "urlString     $urlString")
            Timber.logMessage("markerUrlString", "markerUrlString  $markerUrlString")
            Timber.logMessage("TimberOut", "unlimitedUrl     " + config.unlimitedUrl(  urlString, limitStart, limitAmount))
            Timber.logMessage("TimberOut", "filterActiveState     " + filterActiveState.toBoolean())
            // An inactive filter marks a reset, which onResume turns into a reload.
            if (filterState) { Timber.logMessage("filterState is true ", "check why true ") } else { Timber.logMessage("filterState is false ", "check why false ")
                                                                                                    resetOccured = true }
            // A filter URL equal to the unfiltered URL means nothing changed, so filter mode ends
            // and nothing is fetched here.
            if (urlString == config.firmenUrl(baseUrl)) {
                Timber.logMessage("urlString is same ", "no changes occured ")
                filterState = false
            } else {
                Timber.logMessage("urlString is not same ", "something changed")
                // Any other URL starts filter mode. The URL is kept for paging, the HUD opens, and
                // the list and the markers load from the filter URLs. filterState becomes true and
                // resetOccured false here, even if the screen reported an inactive state.
                filterUrlIn = urlString
                progressLoadingView()
                filterState = true
                resetOccured = false
                // The first filtered page starts at offset limitStart with limitAmount entries.
                fetchJsonForFilter(config.unlimitedUrl(  urlString, limitStart, limitAmount))
                DoAsync {
                    jsonFetchMarkerItems(markerUrlString)
                }
            }
            // The banner follows the final value of filterState.
            if (filterState) {   filterModeViewShow() } else {   filterModeViewHide() }
        }
    }

    // Only the location request code is handled. The outcome follows grantResults[0], the fine
    // permission, because it is first in the request array.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            mLocationPermissionsGranted = false
            if (grantResults.isNotEmpty()) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                    mLocationPermissionsGranted = true
                    // When granted, the location is read at once, and 700 ms later the adapter
                    // flag is set and the list refreshed.
                    getMyLocation()
                    runOnUiThread {
                        Handler().postDelayed({
                                                  adapter.setLocationFlag(true)
                                                  doRefresh()
                                              }, 700)
                    }
                } else { locationSavedFalse()
                    mLocationPermissionsGranted = false
                    Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                    // When denied, each permission is checked. One that is neither granted nor due
                    // a rationale counts as permanently refused, which brings up a snackbar
                    // leading to the app details screen.
                    if (!mLocationPermissionsGranted) {
                        var someRuntimePermissionForeverDenied = false
                        for (permission in permissions) {
                            // A rationale being due means the user declined but may still be asked
                            // again.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                Timber.logMessage("TimberOut", "denied  $permission")
                                locationSavedFalse()
                            } else {
                                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                    Timber.logMessage("TimberOut", "allowed  $permission") }
                                else { Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                                    locationSavedFalse()
                                                    someRuntimePermissionForeverDenied = true }
                            }
                        }

                        if (someRuntimePermissionForeverDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            val snackbar = Snackbar.make(mainCoordinatorLayout, mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG).setAction(mainConfig.snackbarLocationBtnTitle) {
                                // Marks the trip to settings so onResume re-checks the permissions
                                // on return.
                                goToSettingsFlag = true
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package: URI opens this app's own details page.
                                intent.data = Uri.parse("package:" + packageName)
                                // NEW_TASK starts the settings screen in its own task, and
                                // EXCLUDE_FROM_RECENTS leaves that task out of the recents list.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                startActivity(intent)
                            }
                            val snackBarView = snackbar.view
                            val snackbarText =  snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            // The message may span mainConfig.maxLinesSnackBar lines instead of
                            // the default.
                            snackbarText.maxLines = mainConfig.maxLinesSnackBar
                            snackbar.setCallback(object : Snackbar.Callback() {
                                override fun onDismissed(snackbar: Snackbar, event: Int) {
                                    Timber.logMessage("TimberOut", "on dismiss")
                                }
                            })
                            snackbar.show()
                        }
                    }
                }
            }
        }
    }
}
