/*
 * Shows a paged list of gastronomie entries and a map of their locations. Both are loaded with
 * OkHttp from URLs that AppConfig builds from baseUrl, and the screen also offers a filter mode
 * and the user's own position. onCreate reads the dashboard entities from the intent and derives
 * baseUrl, the title and the tint. fetchJson then fills gastronomieItems and creates the adapter,
 * while jsonFetchMarkerItems fills gastronomieMarkerItems and markerList for the cluster manager
 * that onMapReady creates. gastronomieItems is handed to the adapter by reference, so each change
 * to it is paired with an adapter notify call or a new adapter. filterState decides whether paging
 * uses the unfiltered URL or the filter URL delivered by gastronomieFilterResponseReceiver, and
 * the two completion flags together decide when dismissLoadingView hides the progress HUD.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.animation.ValueAnimator
import android.app.Activity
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
import androidx.fragment.app.Fragment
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView.GastronomieFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView.GastronomieFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView.GastronomieFilterItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView.GastronomieFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieClusterItem.GastronomieClusterItem
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieClusterItem.GastronomieClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieMarkersModel.GastronomieLocationDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieMarkersModel.GastronomieMarkerItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails.GastronomieSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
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
import java.util.logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException

/**
 * Implements ILoadMore so the adapter can ask for the next page through onLoadMore,
 * OnMapReadyCallback for the getMapAsync call in initMap, and the map type dialog listener whose
 * three callbacks switch mMap's map type.
 */
class GastronomieMainActivity : BaseActivityOrientation(), ILoadMore, OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener {
    /**
     * Supplies the dialog and snackbar texts, the map defaults and the map height used throughout
     * this class.
     */
    private val mainConfig = MainConfig()
    /**
     * Required: onCreate casts the DASHBOARD_ITEM extra to it, and later code dereferences it with
     * !! or a cast, for example in fetchJson and in the search button handler.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Optional. When present it supplies the list background colour and the curve flag in
     * initView, and it is forwarded to the adapter, the cluster renderer and the detail screen.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Optional. When present its url replaces baseUrl, its subTintcolor wins in tintString, and it
     * is forwarded to the detail screen and the cluster renderer.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    val config = AppConfig()
    /**
     * Shared with the adapter by reference. A null entry is the loading row that onLoadMore
     * appends while a page request is pending.
     */
    var gastronomieItems: MutableList<GastronomieItemsEntity?> = ArrayList()
    private var navigationTitle: String = ""
    /**
     * Offset of the first page. Nothing in this class changes it, so refreshes and filter loads
     * start at 0.
     */
    private var limitStart = 0
    /**
     * Page size for every list request; onLoadMore asks for this many items after the current
     * count.
     */
    private var limitAmount: Int = 10
    /**
     * Built in onCreate: the dashboard url for non-microsite items, then replaced by the submodule
     * url if that extra is present. A microsite without a submodule leaves it as the empty string
     * it starts with.
     */
    var baseUrl: String = ""
    /**
     * Pixel height of the theme's actionBarSize attribute, or -1 if the theme lacks it; written
     * once in onCreate.
     */
    var actionBarSize: Int = 0
    /**
     * 390 dp converted to pixels by HelperDate in onCreate.
     */
    var additionalOffset: Int = 0
    /**
     * Filled by displayScreenSize; the full screen map button sizes the map from screenHeight.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    /**
     * Handed to the adapter. Its scrolling is turned off while the map is full screen and turned
     * back on in mapViewHeight.
     */
    lateinit var scrollView: LockableNestedScrollView

    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var recyclerViewLinearLayoutMain: LinearLayout
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var gastronomieMapCurveView: View
    lateinit var gastronomieRecyclerView: RecyclerView
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var searchIconImageView: ImageButton
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    lateinit var adapter: GastronomieItemsListAdapter
    private lateinit var curveView: ArcView
    /**
     * Makes the end-of-list snackbar show at most once; doRefresh and the clear-filter button set
     * it back to false.
     */
    var noMoreItemsOnceSnack = false

    lateinit var noItemsFetchedTextView: TextView

    private val helper = HelperDate()
    private lateinit var mHandler: Handler
    private var mRandom: Random? = null
    /**
     * True while a filter result is shown. It picks the URL in onLoadMore, makes pull-to-refresh
     * only stop the spinner, and stops the Yes buttons of the error dialogs from reloading.
     */
    private var filterState: Boolean = false

    /**
     * Cleared when a list load starts and set after a successful parse. dismissLoadingView hides
     * the HUD only when this flag and markersJsonFetchCompletionFlag are both true.
     */
    var itemsJsonFetchCompletionFlag: Boolean = false
    /**
     * Same role for the marker request. fetchJsonForFilter clears the items flag and never sets it
     * again, so after a filter load the HUD is closed by that method's own timer instead.
     */
    private var markersJsonFetchCompletionFlag: Boolean = false
    /**
     * Set by the filter receiver when the broadcast reports an inactive filter; onResume then
     * reloads the list and markers once and clears it.
     */
    private var resetOccured: Boolean = false
    private lateinit var sharedPreference: SharedPreference

    /**
     * Marker entities from the last successful marker response; addClusters builds one cluster
     * item per entry.
     */
    var gastronomieMarkerItems: MutableList<GastronomieMarkerItemsEntity?> = ArrayList()
    /**
     * Filter options passed to GastronomieFilterActivity. jsonFetchGastronomieFilterItems appends
     * to this list and nothing in this class clears it.
     */
    var gastronomieFilterSelectedValueItems: MutableList<GastronomieFilterSelectedDataModel> =
        ArrayList()

    //Map Values
    private val markerList: MutableList<MarkerOptions> = ArrayList()
    /**
     * Null until onMapReady. The marker callback checks it, but the map buttons and the location
     * code use !! and expect the map to be ready.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created in onMapReady; setUpClusterManager needs both this and mMap to be set.
     */
    private var mClusterManager: ClusterManager<GastronomieClusterItem>? = null
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    /**
     * Assigned in initView; getMyLocation and stopLocationUpdates dereference it with !!.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Filter list URL from the last broadcast that changed the filter; onLoadMore pages it through
     * unlimitedUrl while filterState is true.
     */
    private var filterUrlIn: String = ""
    /**
     * The HUD most recently made by progressLoadingView; every dismiss call goes through this
     * reference.
     */
    private var hud: KProgressHUD? = null

    /**
     * Current map type key. It is passed to the dialog each time it opens and set by the three
     * dialog callbacks.
     */
    private var selectedTypeMapView: String = STANDARD
    private var locationCallback: LocationCallback? = null
    /**
     * Created in initView and given its priority and intervals in getMyLocation just before it is
     * used to request updates.
     */
    internal lateinit var mLocationRequest: LocationRequest
    private var locationRequest: LocationRequest? = null

    /**
     * Shared by every request in this class: 10 second connect and write timeouts, a 30 second
     * read timeout, and a retry on connection failure.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder().also {
                    // Every outgoing request gets the X-App-Version header here. Because header()
                    // replaces existing values of that name, the same header added again by each
                    // Request.Builder is still sent only once.
                    it.header("X-App-Version", MainConfig().appFrameVersion)
                }.build()
            )
        }
        .build()

    //Location Permission Map
    private var mLocationPermissionsGranted = false

    /**
     * Full screen map state. False means the normal height set by mapViewHeight; true means the
     * enlarged map with page scrolling locked. Each tap of the full screen button flips it.
     */
    private var doubleTap = false
    /**
     * Set when the user opens app settings from the permission snackbar, so onResume checks the
     * permissions once on return.
     */
    private var goToSettingsFlag = false
    /**
     * Receives the updates requested in getMyLocation when no last location exists. Each result is
     * saved and centres the camera through onLocationChanged; onDestroy removes the callback.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation.toString())
            onLocationChanged(locationResult.lastLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gastronomie_main_activity)

        // Registered before any loading so that a GastronomieFilterUrlPass notification reaches
        // gastronomieFilterResponseReceiver while this activity lives; onDestroy removes the
        // observer.
        NotificationCenter.addObserver(
            this, NotificationType.GastronomieFilterUrlPass,
            gastronomieFilterResponseReceiver
        );

        val dashBoardValueItems: Any? = intent?.extras?.get("DASHBOARD_ITEM")
        // The extra is required: if it is missing or of another type, the cast throws and the
        // activity does not start.
        var dashboardItem: DashboardEntity = dashBoardValueItems as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", (baseUrl + " " + this::class.java.name))
        this.dashboardItem = dashboardItem
        // For a microsite item, baseUrl is not taken from the dashboard item; only the submodule
        // extra below can set it.
        if (dashboardItem.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", this::class.java.name)

        } else {
            baseUrl = (dashboardItem as DashboardEntity).url.toString()
        }

        // A submodule extra wins for baseUrl. Example: a non-microsite dashboard item with url A
        // plus a submodule with url B loads from B.
        if (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            val subModulesValue = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
            this.dashboardSubSingleItem = subModulesValue as SubmodulesEntity?
            baseUrl = (this.dashboardSubSingleItem as SubmodulesEntity).url.toString()

            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:" + (this.dashboardSubSingleItem as SubmodulesEntity).navTitle + this::class.java.name
            )
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + this::class.java.name)
        }


        // With a microsite extra, the title comes from the submodule and stays empty without one.
        // Without a microsite extra, the title is the dashboard item's navTitle.
        if (intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            val micrositeValue = intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
            this.dashboardMicrositeItem = micrositeValue as MicrositelayoutEntity?
            if (this.dashboardSubSingleItem != null) {
                navigationTitle = (this.dashboardSubSingleItem as SubmodulesEntity).navTitle
                baseUrl = (this.dashboardSubSingleItem as SubmodulesEntity).url.toString()
            }

            Timber.logMessage(
                "MicrositeItemFD",
                (dashboardMicrositeItem as MicrositelayoutEntity).title + this::class.java.name
            )
        } else {
            navigationTitle = (dashboardItem as DashboardEntity).navTitle
            Timber.logMessage(
                "MicrositeItemNull",
                "dashboardMicrositeItem is null: " + this::class.java.name
            )
        }

        Timber.logMessage("baseUrl", (baseUrl + " " + this::class.java.name))
        this.sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler()
        // Computed after the extras are read, because tintString looks at them. It must also come
        // before initView, which parses this colour for the banner, buttons and icons.
        GlobalApplication.gastronomieTintColor = tintString()

        // Calculate ActionBar height
        val style = intArrayOf(android.R.attr.actionBarSize)
        val typedArray = theme.obtainStyledAttributes(style)
        // getDimensionPixelSize returns the -1 default when the theme lacks the attribute; recycle
        // then releases the TypedArray.
        actionBarSize = typedArray.getDimensionPixelSize(0, -1)
        typedArray.recycle()

        additionalOffset = helper.dpsToPixels(this, 390)

        // Looked up before initView because mapViewHeight, called from initView, enables this
        // layout. On the UI thread, runOnUiThread runs that block at once, so the field must
        // already be set.
        swipeToRefreshLayout =
            findViewById<View>(R.id.gastronomie_swipeContainer) as SwipeRefreshLayout
        // The HUD stays up until both the first page and the markers have loaded, as
        // dismissLoadingView checks.
        progressLoadingView()
        initView()

        // First page: offset limitStart (0) and limitAmount (10) items from the unfiltered list
        // URL.
        fetchJson(config.gastronomieUrl(baseUrl, limitStart, limitAmount))

        swipeToRefreshLayout.setEnabled(true)
        // In normal mode a pull reloads the first page after doRefresh's 2 second delay and
        // reloads the markers. In filter mode nothing is reloaded; the spinner just stops after
        // 1.5 seconds.
        swipeToRefreshLayout.setOnRefreshListener {

            if (!filterState) {
                doRefresh()
                DoAsync {
                    jsonFetchMarkerItems(config.gastronomieMarkersUrl(baseUrl))
                }
            } else {
                val handler = Handler()
                val runnable = Runnable {
                    swipeToRefreshLayout.isRefreshing = false

                }
                handler.postDelayed(runnable, 1500)
            }


        }

        // Taps open the detail screen for the tapped entry. The position indexes gastronomieItems
        // directly, which matches the adapter because both share that list.
        gastronomieRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                gastronomieRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {


                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage(
                            "toast reform",
                            "$position. item clicked."
                        )
                        val intent = Intent(
                            this@GastronomieMainActivity,
                            GastronomieSingleItemDetailsActivity::class.java
                        )
                        // A tap on the null loading row opens nothing.
                        if (gastronomieItems.getOrNull(position) == null) return
                        // The cast throws ClassCastException if GastronomieItemsEntity does not
                        // implement Serializable.
                        intent.putExtra(GASTRONOMIE_ITEM, gastronomieItems[position] as Serializable)

                        // The detail screen gets the same dashboard context this screen was opened
                        // with: the submodule and microsite extras only when set, and the
                        // dashboard item every time.
                        if (this@GastronomieMainActivity.dashboardSubSingleItem != null) {
                            intent.putExtra(
                                "DASHBOARD_SUB_SINGLE_ITEM",
                                (this@GastronomieMainActivity.dashboardSubSingleItem as SubmodulesEntity) as Serializable
                            )
                        }
                        intent.putExtra(
                            "DASHBOARD_ITEM",
                            (this@GastronomieMainActivity.dashboardItem as DashboardEntity) as Serializable
                        )

                        if (dashboardMicrositeItem != null) {
                            intent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM",
                                (dashboardMicrositeItem as MicrositelayoutEntity) as Serializable
                            )
                        } else {
                            Timber.logMessage(
                                "microsite is null",
                                " " + this::class.java.name
                            )
                        }
                        startActivity(intent)


                        // Only logs by position; nothing here changes which screen is opened.
                        when (position) {
                            0 -> {
                            }
                            1 -> Timber.logMessage(
                                "TimberOut",
                                "Number too lowwdqw${((gastronomieItems[position] as GastronomieItemsEntity?))?.bezeichnung ?: ""}"
                            )
                            2 -> Timber.logMessage(
                                "TimberOut",
                                "Number too low"
                            )
                            3 -> Timber.logMessage(
                                "TimberOut",
                                "Number correct"
                            )
                            4 -> Timber.logMessage(
                                "TimberOut",
                                "Number too high, but acceptable"
                            )
                            else -> {
                                Timber.logMessage(
                                    "TimberOut",
                                    "Number too high"
                                )
                            }
                        }
                    }

                    // A long press only prints to standard output.
                    override fun onItemLongClick(view: View, position: Int) {
                        System.out.print("wvdveveerv")
                    }
                })
        )

    }

    /**
     * Tint precedence: the submodule's subTintcolor, then the dashboard item's tintcolor, then
     * AppConfig's default. The result must be a string that Color.parseColor accepts, since
     * initView parses it.
     */
    private fun tintString(): String {
        if (dashboardSubSingleItem != null) {
            return (dashboardSubSingleItem as SubmodulesEntity).subTintcolor.toString()
        } else if (dashboardItem != null) {
            return (dashboardItem as DashboardEntity).tintcolor.toString()
        } else {
            return AppConfig().defaultTintColorHex
        }
    }


    /**
     * Binds the views, applies colours, sizes the curve and the map, sets up the toolbar and the
     * map, and starts the marker request. It also wires the map buttons, the map touch handling
     * and the clear-filter button. It runs from onCreate after swipeToRefreshLayout and the HUD
     * exist.
     */
    private fun initView() {

        gastronomieRecyclerView = findViewById(R.id.gastronomie_RecyclerView)
        filterActiveTitle =
            findViewById(R.id.gastronomie_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.gastronomie_filter_active_mode_cancel_button)
        noItemsFetchedTextView = findViewById(R.id.gastronomie_main_no_data_item_textView)
        activeFilterModeLayoutMain =
            findViewById(R.id.gastronomie_filter_active_mode_relativeLayout)
        // Color.parseColor throws IllegalArgumentException for a string that is not a colour, so
        // the tint must be valid by this point.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))

        val transparentView = findViewById<View>(R.id.gastronomie_map_transparent_view)
        scrollView = findViewById(R.id.gastronomie_nestedScrollView)
        gastronomieMapCurveView = findViewById(R.id.gastronomie_curve_view)
        mapMainRelativeLayout =
            findViewById(R.id.gastronomie_map_main_relativeLayout)
        mapTypeMenuIconImageView =
            findViewById(R.id.gastronomie_map_type_button_imageView)
        mapFullScreenIconImageView =
            findViewById(R.id.gastronomie_map_full_button_imageView)
        mapUserLocationIconImageView =
            findViewById(R.id.gastronomie_map_find_me_button_imageView)

        gastronomieRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        mainCoordinatorLayout =
            findViewById(R.id.gastronomie_main_top_coordinator_layout)
        recyclerViewLinearLayoutMain =
            findViewById(R.id.gastronomie_major_LinearLayout)
        // Microsite screens take the list background from the microsite layout; others use the
        // app-wide GlobalApplication colour. The same colour goes on four views so the map curve
        // blends into the list.
        if (dashboardMicrositeItem != null) {
            var micrositeItem: MicrositelayoutEntity = dashboardMicrositeItem!!
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(micrositeItem.listViewBackgroundColor))
            gastronomieRecyclerView.setBackgroundColor(Color.parseColor(micrositeItem.listViewBackgroundColor))
            gastronomieMapCurveView.setBackgroundColor(Color.parseColor(micrositeItem.listViewBackgroundColor))
            recyclerViewLinearLayoutMain.setBackgroundColor(Color.parseColor(micrositeItem.listViewBackgroundColor))

        } else {
            Timber.logMessage("microsite is null", " " + this::class.java.name)
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            gastronomieRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            gastronomieMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            recyclerViewLinearLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
        }
        // Greyed and disabled until the filter options arrive; jsonFetchGastronomieFilterItems
        // then tints and enables it.
        searchIconImageView =
            findViewById(R.id.gastronomie_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        // The list scrolls as part of the NestedScrollView rather than on its own, so the map
        // above it scrolls away together with the list.
        gastronomieRecyclerView.setNestedScrollingEnabled(false);
        mLocationRequest = LocationRequest()

        curveView = findViewById(R.id.gastronomie_map_curveView)
        // With the curve flag set, the curve view is 40 dp high. Without it, the curve is
        // collapsed to 0 and the list gets 15 dp of top padding instead.
        var viewtopCurve: Boolean = false
        if (dashboardMicrositeItem != null) {
            viewtopCurve = dashboardMicrositeItem!!.curveViewTopFlag
        } else {
            viewtopCurve = GlobalApplication.curveViewTopFlagLayout
        }
        if (viewtopCurve) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)

        } else {
            curveView.layoutParams.height = 0
            gastronomieRecyclerView.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
        }

        // toolBarView needs searchIconImageView, which is bound above. mapViewHeight does not read
        // the screen size; only the full screen button does.
        toolBarView()
        displayScreenSize()
        mapViewHeight()
        initMap()

        // Starts the marker request. It may finish before or after onMapReady, and both orders end
        // with setUpClusterManager being run.
        DoAsync {
            jsonFetchMarkerItems(
                config.gastronomieMarkersUrl(baseUrl)
            )
        }

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mapTypeMenuIconImageView.setColorFilter(
            Color.parseColor(
                GlobalApplication.gastronomieTintColor
            )
        )
        // Opens the map type dialog with the current selection and the window position from
        // MainConfig. The tag "dialog" is what dismissMapTypeDialog later looks up.
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            val mapTypeDialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle, mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle, selectedTypeMapView,
                mainConfig.windowPositionX, mainConfig.windowPositionY
            )

            // show can throw, for example once the activity's state is saved; the exception is
            // logged and no dialog appears.
            try {
                mapTypeDialog.show(supportFragmentManager, "dialog")

            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }
        }

        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        // Toggles between the normal map and an enlarged one. Expanding turns pull-to-refresh off,
        // removes the page padding, sets the map's bottom padding to 300 and locks page scrolling.
        // The container becomes screenHeight - 120 pixels high and the map view screenHeight high;
        // on a 1920 pixel screen that is 1800 and 1920.
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")
            // Collapse path: mapViewHeight restores the configured height and re-enables refresh
            // and scrolling. The map's bottom padding goes back to 100 and the page gets 25 dp of
            // bottom padding.
            if (doubleTap) {
                doubleTap = false
                mapViewHeight()
                mMap!!.setPadding(
                    0,
                    0,
                    0,
                    100
                )
                scrollView.setPadding(
                    0,
                    0,
                    0,
                    helper.dpsToPixels(this, 25)
                )
                scrollView.requestLayout()


            } else {
                doubleTap = true
                runOnUiThread {
                    swipeToRefreshLayout.isEnabled = false
                    scrollView.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                    scrollView.requestLayout()
                    mMap!!.setPadding(
                        0,
                        0,
                        0,
                        300
                    )

                    mapMainRelativeLayout.layoutParams.height =
                        helper.pixelsToDps(
                            this,
                            screenHeight - 120
                        )

                    // The pixel value assigned here replaces the dp conversion on the line above.
                    // The new LayoutParams below then replace both, with full width and the same
                    // screenHeight - 120 height.
                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120

                    mapMainRelativeLayout.requestLayout()

                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        screenHeight - 120

                    )
                    mapMainRelativeLayout.layoutParams = params
                    mapMainRelativeLayout.requestLayout()
                    // The map fragment must be in the layout; the !! fails otherwise.
                    val mapFragment = supportFragmentManager
                        .findFragmentById(R.id.gastronomie_map) as SupportMapFragment?
                    val mapView: View = mapFragment!!.requireView()

                    val viewLayoutParams = mapView.layoutParams
                    viewLayoutParams.height = screenHeight
                    mapView.layoutParams = viewLayoutParams

                    scrollView.setScrollingEnabled(false)
                }
            }
        }
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        // Starts the permission check, which leads to getMyLocation once both location permissions
        // are granted.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        // Divider
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
        // Each row gets the item_divider_shape drawable as its divider in the vertical list.
        dividerItemDecoration.setDrawable(dividerDrawable)
        gastronomieRecyclerView.addItemDecoration(dividerItemDecoration)
        // Keeps the parent scroll view from taking over touches meant for the map
        transparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // DOWN and MOVE stop the parent from intercepting and return false, so the touch
                // still reaches the map under this view. UP lets the parent intercept again and
                // consumes the event.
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
        // Clearing the filter shows the HUD, hides the banner, and drops the stored filter model
        // and search text. It then reloads the unfiltered first page and markers.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("gastronomie", "clearFilterMode")
            noMoreItemsOnceSnack = false
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }

            // Drops the filter model stored in the default SharedPreferences and the saved search
            // text, so the next filter screen starts empty.
            clearFilterArray()

            // reset SharedPreference Filter url Model DataSend Back
            sharedPreference.removeValue("GASTRONOMIE_SEARCH_TEXT")
            // Back to normal mode: paging uses the unfiltered URL again. doRefresh reloads the
            // first page after 2 seconds, while the markers reload at once.
            filterState = false
            filterUrlIn = ""
            doRefresh()
            DoAsync {
                jsonFetchMarkerItems(config.gastronomieMarkersUrl(baseUrl))
            }
        }
        // The screen starts with the filter banner collapsed and the empty-result text hidden.
        filterModeViewHide()
        noItemsFetchedTextView.setVisibility(View.GONE)
    }

    /**
     * Makes the toolbar the action bar with a back arrow that calls onBackPressed, and sets the
     * title to navigationTitle in black at 18 sp. It then tints the arrow, wires the search button
     * and starts loading the filter options.
     */
    private fun toolBarView() {

        val toolbar = findViewById<View>(R.id.gastronomie_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val actionSearchBar = supportActionBar
        if (actionSearchBar != null) {
            setSupportActionBar(toolbar)
            actionSearchBar.setDisplayHomeAsUpEnabled(true)
            actionSearchBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionSearchBar.title = navigationTitle
            // The cast fails if the toolbar's child at index 1 is not a TextView.
            val titleTextView = toolbar
                .getChildAt(1) as TextView
            titleTextView.textSize = 18f
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        val navigationIcon = toolbar.getNavigationIcon()
        if (navigationIcon != null) {
            // SRC_ATOP colours the arrow's pixels with the tint while keeping its shape.
            navigationIcon.setColorFilter(
                Color.parseColor(
                    GlobalApplication.gastronomieTintColor
                ), PorterDuff.Mode.SRC_ATOP
            )
        }
        // Opens the filter screen with the loaded options, the dashboard item and baseUrl. No
        // result is requested; a new filter reaches this class only through
        // gastronomieFilterResponseReceiver.
        searchIconImageView.setOnClickListener {
            //  pass the Filter Model items Values
            val intent = Intent(
                this@GastronomieMainActivity,
                GastronomieFilterActivity::class.java
            )
            intent.putExtra(
                GASTRONOMIE_FILTER_ITEMS,
                (gastronomieFilterSelectedValueItems) as Serializable
            )
            intent.putExtra(
                GASTRONOMIE_FILTER_DASHBOARD_ITEM,
                (dashboardItem as DashboardEntity) as Serializable
            )
            intent.putExtra(GASTRONOMIE_FILTER_BASE_URL, baseUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
        // On success the search button becomes active; on a network failure
        // showInternetErrorForFilterDialog offers a retry.
        jsonFetchGastronomieFilterItems()
    }

    /**
     * Stores the display's pixel size for the full screen map.
     */
    private fun displayScreenSize() {
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels

        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")
    }


    /**
     * Loads the map markers from url and replaces gastronomieMarkerItems and markerList on the UI
     * thread. If the map is ready, it re-clusters and fits the camera. It serves both the
     * unfiltered marker URL and the filter marker URL from the broadcast.
     */
    internal fun jsonFetchMarkerItems(url: String) {

        Timber.logMessage("jsonFetchMarker log", "$url ")
        // group.enter here is matched by leave only on the successful parse path. An HTML page, a
        // null parse result, an exception or a network failure leaves the group entered.
        val group = DispatchGroup()
        // Cleared so that a list load finishing first does not hide the HUD before the markers are
        // back.
        markersJsonFetchCompletionFlag = false

        group.enter()
        val request: Request = Request.Builder().addHeader(
            "X-App-Version",
            MainConfig().appFrameVersion
        ).url(url).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                // Runs on OkHttp's callback thread, not the UI thread.
                showInternetErrorDialog()
            }

            // Called when we receive a response from the request
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body in one go; the response is not read again.
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()

                    try {
                        // A body starting with "<" is taken as an HTML error page: the server
                        // error dialog is shown and nothing is parsed.
                        if (body.startsWith("<")) {
                            config.showCustomDialogForServerError(this@GastronomieMainActivity)
                        } else {
                            val webServiceResponse = gson.fromJson(
                                body,
                                GastronomieLocationDataModel::class.java
                            )
                            // Gson returns null for an empty body; the method then stops without
                            // touching the marker lists or the flag.
                            if (webServiceResponse == null) return
                            runOnUiThread {
                            // Both lists are rebuilt from scratch so that old markers do not
                            // remain after a filter change.
                            gastronomieMarkerItems.clear()
                            markerList.clear()
                            for (i in 0 until webServiceResponse.itemsEntity.size) {
                                this@GastronomieMainActivity.gastronomieMarkerItems.add(
                                    webServiceResponse.itemsEntity[i]
                                )

                                Timber.logMessage(
                                    "TimberOut",
                                    "gastronomie location    " + this@GastronomieMainActivity.gastronomieMarkerItems.size
                                )
                                Timber.logMessage(
                                    "TimberOut",
                                    "markers    " + this@GastronomieMainActivity.gastronomieMarkerItems[i]!!.bezeichnung
                                )

                                // One MarkerOptions per entity, placed at its lat and lng and
                                // titled with bezeichnung.
                                val position = LatLng(
                                    this@GastronomieMainActivity.gastronomieMarkerItems[i]!!.lat.toDouble(),
                                    this@GastronomieMainActivity.gastronomieMarkerItems[i]!!.lng.toDouble()
                                )
                                val marker = MarkerOptions().position(position)
                                    .title(this@GastronomieMainActivity.gastronomieMarkerItems[i]!!.bezeichnung)
                                markerList.add(marker)
                            }
                            // mMap and mClusterManager are set in onMapReady. Until then the
                            // clusters are left for onMapReady to set up.
                                if (mMap == null || mClusterManager == null) return@runOnUiThread
                                // Rebuilds the renderer and the cluster items from
                                // gastronomieMarkerItems and re-clusters.
                                setUpClusterManager()
                                if (markerList.isNotEmpty()) {
                                    val builder = LatLngBounds.Builder()
                                    for (marker in markerList) {
                                        builder.include(marker.position)
                                    }
                                    val bounds = builder.build()
                                    // Fits all markers in view. The second argument of
                                    // newLatLngBounds is padding in pixels, here
                                    // mainConfig.defaultMapPinsZoomLevel. With no markers the
                                    // camera stays where it was.
                                    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                                        bounds,
                                        mainConfig.defaultMapPinsZoomLevel
                                    )
                                    mMap!!.moveCamera(cameraUpdate)

                                }
                            }
                            // These lines run on the callback thread right after the UI block is
                            // posted, so the flag can be true before the lists are rebuilt.
                            markersJsonFetchCompletionFlag = true
                            group.leave()

                        }
                    } catch (je: JSONException) {
                        // A JSONException is only logged; the other two parse failures also show
                        // the network error dialog.
                        je.printStackTrace()
                    } catch (ie: IllegalStateException) {
                        ie.printStackTrace()
                        showInternetErrorDialog()
                    } catch (se: JsonSyntaxException) {
                        se.printStackTrace()
                        showInternetErrorDialog()
                    }
                }
            }
        })
        // dismissLoadingView checks both flags itself, so the HUD stays up if the list is still
        // loading.
        group.notify {
            dismissLoadingView()

        }
    }

    /**
     * Loads the first list page from url, replaces gastronomieItems and installs a new adapter on
     * the UI thread. It is called from onCreate and from the Yes button of the network error
     * dialog.
     */
    private fun fetchJson(url: String) {

        Timber.logMessage("gastFuncti", "fetchJsonCalled")
        // Cleared so the HUD is held until this page has been parsed.
        itemsJsonFetchCompletionFlag = false
        Timber.logMessage("gastroFetch", "IMAUR: $url")
        val request: Request = Request.Builder().addHeader(
            "X-App-Version",
            MainConfig().appFrameVersion
        ).url(url).build()

        client.newCall(request).enqueue(object : Callback {


            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                showInternetErrorDialog()
            }

            // Called when we receive a response from the request
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()

                    try {
                        if (body.startsWith("<")) {

                            config.showCustomDialogForServerError(this@GastronomieMainActivity)
                        } else {
                            val webServiceResponse = gson.fromJson(
                                body,
                                GastronomieDataModel::class.java
                            )
                            // A null parse result from an empty body leaves the list and the flag
                            // as they are.
                            if (webServiceResponse == null) return
                            // Items replace the contents of the shared list, on the UI thread with the adapter.
                            runOnUiThread {
                            gastronomieItems.clear()
                            for (i in 0 until webServiceResponse.itemsEntity.size) {
                                gastronomieItems.add(
                                    webServiceResponse.itemsEntity[i]
                                )

                                Timber.logMessage(
                                    "TimberOut",
                                    "ejniu    " + gastronomieItems.size
                                )
                                Timber.logMessage(
                                    "TimberOut",
                                    "items in    " + gastronomieItems[i]!!.bezeichnung
                                )

                            }

                                // The adapter receives the microsite layout only when the
                                // dashboard item is a microsite. The new adapter replaces any
                                // previous one on the RecyclerView.
                                if (dashboardItem!!.microsite) {
                                    adapter = GastronomieItemsListAdapter(
                                        scrollView as LockableNestedScrollView,
                                        gastronomieRecyclerView as RecyclerView,
                                        this@GastronomieMainActivity,
                                        gastronomieItems, dashboardItem, dashboardMicrositeItem
                                    )

                                } else {
                                    adapter = GastronomieItemsListAdapter(
                                        scrollView as LockableNestedScrollView,
                                        gastronomieRecyclerView as RecyclerView,
                                        this@GastronomieMainActivity,
                                        gastronomieItems, dashboardItem
                                    )

                                }


                                gastronomieRecyclerView.adapter = adapter
                                // The adapter calls back into onLoadMore through this listener, so
                                // it has to be set again on each new adapter.
                                adapter.setLoadMore(this@GastronomieMainActivity)
                                adapter.getUserLocationStatus()
                            }

                            // Set from the callback thread; dismissLoadingView hides the HUD only
                            // if the marker flag is also true.
                            itemsJsonFetchCompletionFlag = true
                            dismissLoadingView()
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    } catch (ie: IllegalStateException) {
                        ie.printStackTrace()
                        showInternetErrorDialog()
                    } catch (se: JsonSyntaxException) {
                        se.printStackTrace()
                        showInternetErrorDialog()
                    }
                }
            }
        })
    }


    /**
     * Appends the next page. A null loading row is added and shown at once; 1.5 seconds later the
     * request goes out with start set to the item count without that row, and the row is removed
     * right after the call is enqueued. Example: 10 loaded items make the list 11 long and start
     * is 10. The row is removed, bringing the list back to 10, and a response of 10 items brings
     * it to 20 with notifyItemRangeInserted(10, 10).
     */
    override fun onLoadMore(position: Int) {
        Timber.logMessage("TimberOut", "onLoadMore  " + gastronomieItems.size)
        var url: String = ""
        // With 3 or fewer items nothing is fetched, and setLoaded is not called on that path.
        if (gastronomieItems.size > 3) {
            Timber.logMessage("TimberOut", "onLoadMore  $filterState")
            val beforeCount = gastronomieItems.size
            gastronomieItems.add(null)
            // The insert notification is posted to the RecyclerView so it does not run inside a
            // layout or scroll pass.
            gastronomieRecyclerView.post {
                try {
                    adapter.notifyItemInserted(gastronomieItems.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Handler() binds to the calling thread's looper, so the delayed block runs on that
            // thread.
            Handler().postDelayed({
                val start = gastronomieItems.size - 1
                Timber.logMessage("TimberOut", "onLoadMore  $filterState")
                // Normal mode pages the unfiltered list; filter mode pages filterUrlIn with the
                // same start and page size.
                if (!filterState) {
                    url = config.gastronomieUrl(baseUrl, start, limitAmount)
                } else {
                    url = config.unlimitedUrl(filterUrlIn, start, limitAmount)
                }

                Logger.getLogger(this::class.java.name).warning("beforeCount$beforeCount")
                Logger.getLogger(this::class.java.name).warning(url)

                val request: Request = Request.Builder().addHeader(
                    "X-App-Version",
                    MainConfig().appFrameVersion
                ).url(url).build()

                client.newCall(request).enqueue(object : Callback {


                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        Timber.logMessage("TimberOut", "failed")

                        showInternetErrorDialog()
                    }

                    // Called when we receive a response from the request
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body?.string()
                        if (body != null) {
                            val gson = GsonBuilder().create()

                            try {
                                if (body.startsWith("<")) {

                                    config.showCustomDialogForServerError(this@GastronomieMainActivity)
                                } else {
                                    val webServiceResponse =
                                        gson.fromJson(
                                            body,
                                            GastronomieDataModel::class.java
                                        )
                                    if (webServiceResponse == null) return
                                    // The page is appended and reported on the UI thread, so the
                                    // list never changes during a layout pass.
                                    this@GastronomieMainActivity.runOnUiThread {
                                        for (i in 0 until webServiceResponse.itemsEntity.size) {
                                            this@GastronomieMainActivity.gastronomieItems.add(
                                                webServiceResponse.itemsEntity[i]
                                            )

                                        }
                                        try {
                                            adapter.notifyItemRangeInserted(
                                                beforeCount, gastronomieItems.size - beforeCount
                                            )
                                            adapter.setLoaded()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // An empty page marks the end of the list. The snackbar
                                        // appears the first time this happens and not again until
                                        // a refresh or a filter clear.
                                        if (webServiceResponse.itemsEntity.isEmpty() && !noMoreItemsOnceSnack) {
                                            noMoreItemsOnceSnack = true
                                            noMoreItemsSnackBar()
                                        }
                                    }
                                }
                            } catch (je: JSONException) {
                                je.printStackTrace()
                            } catch (ie: IllegalStateException) {
                                ie.printStackTrace()
                                showInternetErrorDialog()
                            } catch (se: JsonSyntaxException) {
                                se.printStackTrace()
                                showInternetErrorDialog()
                            }
                        }
                    }
                })

                // Runs as soon as the request is enqueued, before its response arrives; the
                // removal is skipped when the list is empty.
                if (gastronomieItems.isNotEmpty()) {
                    try {
                        gastronomieItems.removeAt(gastronomieItems.size - 1)
                        adapter.notifyItemRemoved(
                            gastronomieItems.size
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, 1500)
        } else {
            Timber.logMessage("toast reform", "less than 10")

        }
    }

    /**
     * Animates the scroll view from its current Y to targetY over duration milliseconds, calling
     * scrollTo with each animated value while x stays 0.
     */
    fun slowScrollTo(
        scrollView: LockableNestedScrollView,
        targetY: Int,
        duration: Long
    ) {
        val currentScrollY = scrollView.getScrollY()
        val valueAnimator = ValueAnimator.ofInt(currentScrollY, targetY)
        valueAnimator.setDuration(duration)
        valueAnimator.addUpdateListener { animation ->
            val scrollY = animation.animatedValue as Int
            scrollView.scrollTo(0, scrollY)
        }
        valueAnimator.start()
    }

    /**
     * Replaces the list with the first page of a filter result. The list is emptied and the
     * adapter told before the request goes out, so the old entries vanish while the HUD is up. An
     * empty result shows the no-data text and disables pull-to-refresh; a non-empty result
     * reverses both.
     */
    private fun fetchJsonForFilter(url: String) {
        Timber.logMessage("fetchJsonForFilter", "fetchJsonForFilter ")
        try {

            // Only cleared here and never set back by this method, so the marker fetch alone
            // cannot close the HUD; the 2 second timer below does.
            itemsJsonFetchCompletionFlag = false
            val itemSize = gastronomieItems.size
            gastronomieItems.clear()
            try {
                // If the first page never loaded, the adapter is not initialised yet. The
                // exception is caught and the request still goes out.
                adapter.notifyItemRangeRemoved(0, itemSize)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Logger.getLogger(this::class.java.name).warning(url)
            val request: Request = Request.Builder().addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            ).url(url).build()

            client.newCall(request).enqueue(object : Callback {


                // Called if we fail to make a request
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")

                    showInternetErrorDialog()
                }

                // Called when we receive a response from the request
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body?.string()
                    if (body != null) {
                        val gson = GsonBuilder().create()

                        try {
                            if (body.startsWith("<")) {

                                config.showCustomDialogForServerError(this@GastronomieMainActivity)
                            } else {
                                val webServiceResponse = gson.fromJson(
                                    body,
                                    GastronomieDataModel::class.java
                                )
                                if (webServiceResponse == null) return
                                runOnUiThread {
                                    for (i in 0 until webServiceResponse.itemsEntity.size) {
                                        this@GastronomieMainActivity.gastronomieItems.add(
                                            webServiceResponse.itemsEntity[i]
                                        )
                                    }
                                    try {
                                        // Items are inserted from position 0 because the list was
                                        // emptied before the request.
                                        adapter.notifyItemRangeInserted(
                                            0,
                                            gastronomieItems.size
                                        )
                                        adapter.setLoaded()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    if (webServiceResponse.itemsEntity.isNotEmpty()) {
                                        this@GastronomieMainActivity.swipeToRefreshLayout.isEnabled =
                                            true
                                        this@GastronomieMainActivity.noItemsFetchedTextView.visibility =
                                            View.GONE

                                    } else {
                                        this@GastronomieMainActivity.swipeToRefreshLayout.isEnabled =
                                            false
                                        this@GastronomieMainActivity.noItemsFetchedTextView.visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        } catch (ie: IllegalStateException) {
                            ie.printStackTrace()
                            showInternetErrorDialog()
                        } catch (se: JsonSyntaxException) {
                            se.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            })
            // The HUD closes 2 seconds after the request is sent, whether or not the response has
            // arrived.
            val handler = Handler()
            val runnable = Runnable {
                hud?.dismiss()
                runOnUiThread {
                    hud?.dismiss()
                }

            }
            handler.postDelayed(runnable, 2000)
        } catch (e: Exception) {
            // Setup errors, such as an invalid URL rejected by Request.Builder, are only logged.
            Timber.logMessage("TimberOut", e.toString())
        }
    }


    /**
     * Saves latLng, the LatLng.toString() form of the user position, under USER_LOCATION with the
     * flag "true". It then tells the adapter and stores the parsed coordinates in
     * GlobalApplication. helper.userLocationReturn must return latitude at index 0 and longitude
     * at index 1, and a null result fails the !!. The adapter must already exist.
     */
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")

        //remove previous location value
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        adapter.setLocationFlag(true)
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        val latlongList = helper.userLocationReturn(latLng)
        GlobalApplication.userLatitude = latlongList!!.get(0).toDouble()
        GlobalApplication.userLongitude = latlongList.get(1).toDouble()

    }

    /**
     * Opposite state: an empty USER_LOCATION, the flag "false", coordinates 0.0, and the adapter
     * told there is no location.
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

    /**
     * Toolbar up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Reloads the unfiltered first page. It resets the end-of-list snackbar flag and the items
     * flag and hides the no-data text. Two seconds later it clears the list and sends the request;
     * the response fills the list from position 0 and stops the refresh spinner. It does not read
     * filterState, so callers decide whether a reload is wanted.
     */
    private fun doRefresh() {
        Timber.logMessage("doRefreshGastro", "changesOccured")
        noMoreItemsOnceSnack = false
        val group = DispatchGroup()
        itemsJsonFetchCompletionFlag = false
        noItemsFetchedTextView.visibility = View.GONE
        group.enter()
        // mHandler was created on the main thread in onCreate, so the clearing and the adapter
        // notification run on the UI thread.
        mHandler.postDelayed({
            // If adapter has not been set yet (first page never loaded), this throws, is caught,
            // and the whole refresh is dropped with its spinner stopped.
            try {
                val itemss = gastronomieItems.size
                gastronomieItems.clear()
                adapter.notifyItemRangeRemoved(0, itemss)
            } catch (e: Exception) {
                Timber.logMessage("Exception", e.toString())
                swipeToRefreshLayout.isRefreshing = false
                hud?.dismiss()
                return@postDelayed
            }

            val server: String = config.gastronomieUrl(baseUrl, limitStart, limitAmount)
            Timber.logMessage("urlDoref", "DoRefresh $server")

            val request: Request = Request.Builder().addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            ).url(server).build()

            client.newCall(request).enqueue(object : Callback {


                // Called if we fail to make a request
                override fun onFailure(call: Call, e: IOException) {
                    // The spinner is stopped on failure as well, so it does not keep spinning
                    // under the error dialog.
                    runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")

                    showInternetErrorDialog()
                }

                // Called when we receive a response from the request
                override fun onResponse(call: Call, response: Response) {

                    val body = response.body?.string()
                    if (body != null) {
                        val gson = GsonBuilder().create()

                        try {
                            if (body.startsWith("<")) {
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }

                                config.showCustomDialogForServerError(this@GastronomieMainActivity)
                            } else {
                                val webServiceResponse = gson.fromJson(
                                    body,
                                    GastronomieDataModel::class.java
                                )
                                if (webServiceResponse == null) return
                                runOnUiThread {
                                    for (i in 0 until webServiceResponse.itemsEntity.size) {
                                        this@GastronomieMainActivity.gastronomieItems.add(
                                            webServiceResponse.itemsEntity[i]
                                        )
                                    }
                                    try {
                                        adapter.notifyItemRangeInserted(0, gastronomieItems.size)
                                        adapter.setLoaded()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    swipeToRefreshLayout.isRefreshing = false
                                }
                                // As in fetchJson, the flag is set right after the UI block is
                                // posted; markersJsonFetchCompletionFlag is not touched here.
                                itemsJsonFetchCompletionFlag = true
                                group.leave()
                            }
                        } catch (je: JSONException) {
                            je.printStackTrace()
                        } catch (ie: IllegalStateException) {
                            ie.printStackTrace()
                            showInternetErrorDialog()
                        } catch (se: JsonSyntaxException) {
                            se.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            })
        }, 2000)
        // resetOccured is cleared when the group is notified, along with the attempt to hide the
        // HUD.
        group.notify {
            Timber.logMessage("TimberOut", "notify ")
            resetOccured = false
            dismissLoadingView()
        }
    }

    /**
     * Loads the filter options for baseUrl and appends one GastronomieFilterSelectedDataModel
     * (bezeichnung, id) per item to gastronomieFilterSelectedValueItems, then enables the search
     * button. The list is appended on OkHttp's thread; only the button update runs on the UI
     * thread.
     */
    private fun jsonFetchGastronomieFilterItems() {
        val server = config.gastronomieFilterUrl(baseUrl)
        Timber.logMessage("TimberOut", "jsonFetchGastronomieFilterItems  $server")


        val request: Request = Request.Builder().addHeader(
            "X-App-Version",
            MainConfig().appFrameVersion
        ).url(server).build()

        client.newCall(request).enqueue(object : Callback {


            // Called if we fail to make a request
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                // A network failure here uses the filter retry dialog, while the parse errors
                // below use the list's network dialog.
                showInternetErrorForFilterDialog()
            }

            // Called when we receive a response from the request
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()

                    try {
                        if (body.startsWith("<")) {

                            config.showCustomDialogForServerError(this@GastronomieMainActivity)
                        } else {
                            val webServiceResponse = gson.fromJson(
                                body,
                                GastronomieFilterDataModel::class.java
                            )
                            if (webServiceResponse == null) return
                            for (i in 0 until webServiceResponse.items.size) {
                                gastronomieFilterSelectedValueItems.add(
                                    GastronomieFilterSelectedDataModel(
                                        (webServiceResponse.items[i] as GastronomieFilterItems).bezeichnung,
                                        (webServiceResponse.items[i] as GastronomieFilterItems).id
                                    )
                                )
                                Timber.logMessage(
                                    "TimberOut",
                                    "config.gastronomieFilterItems" + (webServiceResponse.items[i] as GastronomieFilterItems).bezeichnung
                                )
                            }


                            runOnUiThread {
                                Timber.logMessage(
                                    "TimberOut",
                                    "config.gastronomieFilterSelectedValueItems " + gastronomieFilterSelectedValueItems.size
                                )
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
                                searchIconImageView.isEnabled = true
                            }
                        }
                    } catch (je: JSONException) {
                        je.printStackTrace()
                    } catch (ie: IllegalStateException) {
                        ie.printStackTrace()
                        showInternetErrorDialog()
                    } catch (se: JsonSyntaxException) {
                        se.printStackTrace()
                        showInternetErrorDialog()
                    }
                }
            }
        })
    }

    /**
     * Removes the stored filter model from the default SharedPreferences; apply writes the change
     * in the background.
     */
    private fun clearFilterArray() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(baseContext)
        val editor = sharedPreferences.edit()
        editor.remove("GASTRONOMIE_FILTER_MODEL_ITEMS")
        editor.apply()
    }

    /**
     * Handles a filter result. It needs the extras GASTRONOMIE_FILTER_URL_PASS,
     * GASTRONOMIE_FILTER_MARKER_URL_PASS and GASTRONOMIE_FILTER_ACTIVE_STATE, and a missing one
     * makes its as String cast throw. The URL comparison below decides the final filterState; the
     * active-state extra only matters through resetOccured.
     */
    private val gastronomieFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val filterUrlString = intent.getStringExtra("GASTRONOMIE_FILTER_URL_PASS") as String
            val filterMarkerUrlString =
                intent.getStringExtra("GASTRONOMIE_FILTER_MARKER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("GASTRONOMIE_FILTER_ACTIVE_STATE") as String
            // toBoolean gives true only for "true" in any letter case; any other value, such as
            // "yes", gives false.
            filterState = filterActiveState.toBoolean()
            Timber.logMessage("TimberOut", "urlString     $filterUrlString")
            Timber.logMessage("markerUrlString", "markerUrlString  $filterMarkerUrlString")

            Timber.logMessage(
                "TimberOut",
                "unlimitedUrl     " + config.unlimitedUrl(filterUrlString, limitStart, limitAmount)
            )
            Timber.logMessage(
                "TimberOut",
                "filterActiveState     " + filterActiveState.toBoolean()
            )

            if (filterState) {
                Timber.logMessage("filterState is true ", "check why true ")
            } else {
                Timber.logMessage(
                    "filterState is false ",
                    "check why false "
                )
                // An inactive filter marks a pending reset. onResume turns it into a reload when
                // this screen shows again, unless the branch below clears it.
                resetOccured = true

            }


            // Worked case: extra "false" with the unfiltered URL leaves filterState false and
            // resetOccured true, so the banner hides and onResume reloads. A different URL enters
            // filter mode: it shows the HUD, loads the filtered first page from offset 0 and the
            // filter marker URL, and clears resetOccured.
            if (filterUrlString == config.gastronomieUrl(baseUrl)) {
                Timber.logMessage("urlString is same ", "no changes occured ")

                filterState = false

            } else {
                Timber.logMessage("urlString is not same ", "something changed")
                filterUrlIn = filterUrlString
                progressLoadingView()
                filterState = true
                resetOccured = false
                fetchJsonForFilter(
                    config.unlimitedUrl(
                        filterUrlString,
                        limitStart,
                        limitAmount
                    )
                )

                DoAsync {
                    jsonFetchMarkerItems(filterMarkerUrlString)
                }
            }

            // The banner follows the final filterState.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }

        }
    }

    /**
     * Called by each loader when it finishes. The HUD goes away only after both the list and the
     * markers have completed since their flags were last cleared.
     */
    private fun dismissLoadingView() {
        if (itemsJsonFetchCompletionFlag && markersJsonFetchCompletionFlag
        ) {
            Timber.logMessage("TimberOut", "dismissLoadingView")
            hud?.dismiss()

        } else {
            Timber.logMessage("TimberOut", "dismissLoadingView else")

        }
    }

    /**
     * Creates and shows a new spinner HUD that the user can cancel and that dims the screen to
     * half. The previous reference is replaced without being dismissed.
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
     * Collapses the filter banner: the title is emptied, the clear button gets zero height, and
     * the layout is hidden with GONE.
     */
    private fun filterModeViewHide() {
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        (clearFilterMode.layoutParams).height = 0
        clearFilterMode.requestLayout()
        (activeFilterModeLayoutMain.layoutParams).height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
    }

    /**
     * Shows the banner with MainConfig's filter title. The clear button turns transparent on the
     * tinted banner and gets a fixed 95 pixel height; the banner gets 120 pixels.
     */
    private fun filterModeViewShow() {
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT);
        (clearFilterMode.layoutParams).height = 95
        clearFilterMode.requestLayout()
        (activeFilterModeLayoutMain.layoutParams).height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
    }

    /**
     * Network error dialog for the filter options. Yes loads them again only in normal mode; No
     * hides the HUD.
     */
    private fun showInternetErrorForFilterDialog() {

        val yesNoAlert = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            yesNoAlert.show(supportFragmentManager, "yesNoAlert")

        } catch (e: Exception) {
            try {
                Timber.logMessage("e", e.printStackTrace().toString())

            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())

            }
        }
        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {

                Timber.logMessage("TimberOut", "onYesClicked")
                if (!filterState) {
                    jsonFetchGastronomieFilterItems()
                }
            }

            override fun onNoClicked() {

                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread{
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * General network error dialog used by the list, paging, refresh and marker loaders. Yes
     * reloads the first page and the markers only in normal mode; No hides the HUD and stops the
     * refresh spinner.
     */
    internal fun showInternetErrorDialog() {

        val yesNoAlert = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            yesNoAlert.show(supportFragmentManager, "yesNoAlert")

        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }

        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {

                Timber.logMessage("TimberOut", "onYesClicked")


                if (!filterState) {
                    // fetchJson installs a new adapter for the reloaded page.
                    fetchJson(
                        config.gastronomieUrl(
                            baseUrl,
                            limitStart,
                            limitAmount
                        )
                    )
                    jsonFetchMarkerItems(config.gastronomieMarkersUrl(baseUrl))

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
     * Shows mainConfig.noMoreItemSnackBarMessage on one line on the main layout. The action has an
     * empty label and no effect, and the callbacks only call super.
     */
    internal fun noMoreItemsSnackBar() {
        val snackBar = Snackbar.make(
            mainCoordinatorLayout,
            mainConfig.noMoreItemSnackBarMessage,
            Snackbar.LENGTH_LONG
        )
            .setAction("") {}
        val snackBarView = snackBar.view
        val snackBarText =
            snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        snackBarText.maxLines = 1

        snackBar.setCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
            }
        })
        snackBar.show()
    }


    /**
     * Saves the new position and animates the camera to a bounds box containing the user and every
     * marker, padded by AppConfig's paddingMapUserLocation. With no markers the box holds only the
     * user's point. mMap must be set.
     */
    fun onLocationChanged(location: Location) {

        Timber.logMessage("onLocationChanged()", " " + location)
        val userLatLng = LatLng(location.latitude, location.longitude)
        val userLocationString = userLatLng.toString()
        locationSavedTrue(userLocationString)
        val builder = LatLngBounds.Builder()
        builder.include(userLatLng)
        if (markerList.isNotEmpty()) {
            for (marker in markerList) {
                builder.include(marker.position)
            }
        }


        val bounds = builder.build()
        val cameraUpdate = CameraUpdateFactory
            .newLatLngBounds(
                bounds,
                AppConfig().paddingMapUserLocation
            )
        mMap!!.animateCamera(cameraUpdate)
    }

    /**
     * Shows the user's position on the map. It turns on the map's location layer and asks for the
     * last known location; if there is one, it saves it and fits the camera around it and the
     * markers. Without a last location it either shows the location services dialog or, when
     * location is available, starts continuous updates to mLocationCallback. Nothing happens
     * unless mLocationPermissionsGranted is true.
     */
    private fun getMyLocation() {
        Timber.logMessage("getMyLocation", "getMyLocation")
        // isMyLocationEnabled and the location requests throw SecurityException without
        // permission; the catch at the end swallows it without logging.
        try {
            Timber.logMessage(
                "getMyLocation ",
                "try $mLocationPermissionsGranted"
            )
            if (mLocationPermissionsGranted) {
                Timber.logMessage(
                    "mLocationGranted",
                    "if $mLocationPermissionsGranted"
                )
                val location = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                // Passing the activity ties the listener to its lifecycle and runs it on the main
                // thread.
                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        Timber.logMessage("addOnCompleteListener", "maddOnCompleteListener")
                        //move camera to current location
                        val currentLocation: Location = task.result!!
                        val userLatLng =
                            LatLng(currentLocation.latitude, currentLocation.longitude)
                        val userLocationString = userLatLng.toString()
                        locationSavedTrue(userLocationString)
                        val builder = LatLngBounds.Builder()
                        builder.include(userLatLng)
                        if (markerList.isNotEmpty()) {
                            for (marker in markerList) {
                                builder.include(marker.position)
                            }
                        }
                        val bounds = builder.build()
                        val cameraUpdate = CameraUpdateFactory
                            .newLatLngBounds(
                                bounds,
                                AppConfig().paddingMapUserLocation
                            )
                        mMap!!.animateCamera(cameraUpdate)
                    } else {
                        Timber.logMessage(
                            "jiiio",
                            "getLastLocation:exception " + task.exception
                        )
                        Timber.logMessage("addOnCompleteListener", "else")
                        // With location services off, the inner location dialog is shown instead
                        // of requesting updates.
                        if (!config.canGetLocation(this)) {
                            config.showCustomDialogForInnerLocation(this)
                            Timber.logMessage("toast reform", "Unable to get current location ")
                        } else {
                            // High accuracy with an 8 second interval and a 6 second fastest
                            // interval; updates keep arriving until onDestroy removes the
                            // callback.
                            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest.interval = 8000
                            mLocationRequest.fastestInterval = 6000
                            val builder = LocationSettingsRequest.Builder()
                            builder.addLocationRequest(mLocationRequest)
                            val locationSettingsRequest = builder.build()
                            val settingsClient = LocationServices.getSettingsClient(this)
                            // The result of the settings check is not read; updates are requested
                            // right after it.
                            settingsClient.checkLocationSettings(locationSettingsRequest)

                            // Looper.myLooper() is the main looper here because the completion
                            // listener runs on the main thread, so each update reaches
                            // onLocationChanged there.
                            mFusedLocationProviderClient!!.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback,
                                Looper.myLooper()!!
                            )

                            Timber.logMessage(
                                "result()",
                                " " + mLocationPermissionsGranted
                            )
                        }
                    }
                }
            } else {
                Timber.logMessage(
                    "mLocionsGranted",
                    "mLocationPermissionsGranted = false"
                )
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Needs mFusedLocationProviderClient, which is set in initView.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Each map type callback records the choice for the next dialog, sets the map type and closes
     * the dialog. STANDARD gives MAP_TYPE_NORMAL, SATELLITE gives MAP_TYPE_HYBRID and GROUNDS
     * gives MAP_TYPE_TERRAIN.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = SATELLITE
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    /**
     * Closes the dialog 50 ms later by looking up the "dialog" tag used when it was shown; if it
     * is already gone, nothing happens.
     */
    private fun dismissMapTypeDialog() {
        val handler = Handler()
        val runnable = Runnable {
            val dialog: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
            if (dialog != null) (dialog as MapViewTypeCustomDialog).dismiss()
        }
        handler.postDelayed(runnable, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = GROUNDS
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    /**
     * Restores the normal map height, mainConfig.mapViewHeight in dp, on the container and on the
     * map fragment's view. It also re-enables pull-to-refresh and page scrolling. Called from
     * initView and when leaving full screen.
     */
    private fun mapViewHeight() {

        runOnUiThread {
            swipeToRefreshLayout.isEnabled = true
            mapMainRelativeLayout.layoutParams.height = helper.dpsToPixels(
                this,
                mainConfig.mapViewHeight
            )

            mapMainRelativeLayout.requestLayout()
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                helper.dpsToPixels(
                    this,
                    mainConfig.mapViewHeight
                )
            )
            mapMainRelativeLayout.layoutParams = params
            mapMainRelativeLayout.requestLayout()
            val mapFragment = supportFragmentManager
                .findFragmentById(R.id.gastronomie_map) as SupportMapFragment?
            if (mapFragment != null) {
                // Unlike the full screen path, this one skips a missing map fragment instead of
                // failing.
                val mapView: View = mapFragment.requireView()

                val viewLayoutParams = mapView.layoutParams
                viewLayoutParams.height = helper.dpsToPixels(
                    this,
                    mainConfig.mapViewHeight
                )
                mapView.layoutParams = viewLayoutParams
            }
            scrollView.setScrollingEnabled(true)

        }
    }

    /**
     * getMapAsync calls onMapReady later; until then mMap is null.
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.gastronomie_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Sets the default camera and zoom from MainConfig, hides the built-in location button and
     * compass, adds 100 px of bottom padding and creates the cluster manager. If the markers
     * arrived before the map, they are clustered now; otherwise the marker callback does it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        googleMap.clear()
        val mDefaultLoc = LatLng(
            mainConfig.defaultLatitude,
            mainConfig.defaultLongitude
        )
        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())

        mMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                mDefaultLoc,
                mainConfig.defaultMapZoomLevel
            )
        )
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        mMap!!.setPadding(
            0,
            0,
            0,
            100
        )


        googleMap.clear()
        mClusterManager = ClusterManager(this, googleMap)
        if (gastronomieMarkerItems.isNotEmpty()) setUpClusterManager()
    }

    /**
     * Gives the cluster manager a new renderer with the dashboard context and refills its items.
     * It then makes the manager handle camera idle and marker clicks, so clusters are recomputed
     * after each camera move. Called from onMapReady and after every marker load.
     */
    private fun setUpClusterManager() {
        mClusterManager!!.renderer =
            GastronomieClusterRenderer(
                this,
                mMap!!, mClusterManager!!,
                dashboardItem,
                dashboardMicrositeItem,
                dashboardSubSingleItem
            )

        addClusters()
        mMap!!.setOnCameraIdleListener(mClusterManager)
        mMap!!.setOnMarkerClickListener(mClusterManager)
        mClusterManager!!.cluster()

    }

    /**
     * clearItems runs first so a new marker load replaces the old items. Each entry becomes one
     * GastronomieClusterItem with its title, position and urlPopUp, and a null entry fails the !!.
     */
    private fun addClusters() {
        mClusterManager!!.clearItems()
        for (gastronomieMarkerItem in gastronomieMarkerItems) {
            val title = gastronomieMarkerItem!!.bezeichnung
            val lat = gastronomieMarkerItem.lat.toDouble()
            val lng = gastronomieMarkerItem.lng.toDouble()
            val position = LatLng(lat, lng)
            val urlPopUp = gastronomieMarkerItem.urlPopUp
            val clusterItem = GastronomieClusterItem(title, position, urlPopUp)
            mClusterManager!!.addItem(clusterItem)
        }
    }

    /**
     * Both fine and coarse permission must be granted before getMyLocation runs; if either is
     * missing, the explanation dialog is shown first.
     */
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    COURSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                this.mLocationPermissionsGranted = true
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
     * Explains the location use. Yes requests both permissions with
     * LOCATION_PERMISSION_REQUEST_CODE, answered in onRequestPermissionsResult; No does nothing.
     */
    private fun showCustomDialogForLocation() {

        var yesNoAlert = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne, mainConfig.locationServicesActionTitleTwo, 2
        )
        try {
            yesNoAlert.show(supportFragmentManager, "yesNoAlert")

        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {

                Timber.logMessage("TimberOut", "onYesClicked")
                ActivityCompat.requestPermissions(
                    this@GastronomieMainActivity,
                    arrayOf(
                        FINE_LOCATION,
                        COURSE_LOCATION
                    ),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }

            override fun onNoClicked() {

                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Handles three kinds of return to this screen: a location setting change flagged in
     * GlobalApplication, a pending filter reset, and a return from app settings.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, gastronomie")
        val settingForLocationFlag = GlobalApplication.settingForLocationFlag
        // settingForLocationFlag must be non-null. When set, it is cleared first so this runs
        // once. With location available, the position is fetched after 900 ms and the list reloads
        // 900 ms after that.
        if (settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " " + GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)) {
                val handler = Handler()
                handler.postDelayed(Runnable {
                    getMyLocation()

                    val handler1 = Handler()
                    val runnable = Runnable {
                        adapter.setLocationFlag(true)
                        doRefresh()
                    }
                    handler1.postDelayed(runnable, 900)
                }, 900)

            }
        }

        Timber.logMessage("canGetLocation()", " " + config.canGetLocation(this))

        // A filter broadcast reported an inactive filter: show the HUD and reload the list and
        // markers once.
        if (resetOccured) {
            resetOccured = false
            progressLoadingView()
            doRefresh()
            DoAsync {
                jsonFetchMarkerItems(
                    config.gastronomieMarkersUrl(baseUrl)
                )
            }
        }
        // Back from app settings, the permissions are checked again. If both are granted, the
        // position is fetched and the list reloads after 700 ms; otherwise the saved location is
        // cleared.
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        COURSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                    this.mLocationPermissionsGranted = true
                    getMyLocation()

                    val handler = Handler()
                    val runnable = Runnable {

                        adapter.setLocationFlag(true)
                        doRefresh()

                    }
                    handler.postDelayed(runnable, 700)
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

    /**
     * Clears the stored filter model from both preference stores along with the search text, stops
     * receiving filter results and stops location updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "gastronomie main onDestroy")
        clearFilterArray()
        sharedPreference.removeValue("GASTRONOMIE_FILTER_MODEL_ITEMS")
        NotificationCenter.removeObserver(this, gastronomieFilterResponseReceiver);
        sharedPreference.removeValue("GASTRONOMIE_SEARCH_TEXT")
        stopLocationUpdates()
    }

    /**
     * Only the first grant result is checked, which is fine location because it comes first in the
     * requested array. If granted, the position is fetched and the list reloads after 700 ms. If
     * denied, the saved location is cleared and each permission is sorted into denied or
     * never-ask-again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage(
                            "TimberOut",
                            "onRequestPermissionsResult: permission granted"
                        )
                        this.mLocationPermissionsGranted = true
                        getMyLocation()
                        runOnUiThread {
                            val handler = Handler()
                            val runnable = Runnable {

                                adapter.setLocationFlag(true)
                                doRefresh()

                            }
                            handler.postDelayed(runnable, 700)
                        }
                    } else {
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage(
                            "TimberOut",
                            "onRequestPermissionsResult: permission faffiled"
                        )
                        if (!mLocationPermissionsGranted) {
                            var somePermissionsForeverDenied = false
                            for (permission in permissions) {
                                // A true rationale means the user denied the permission but can be
                                // asked again. A false rationale with the permission still missing
                                // is treated as permanently denied, as after "don't ask again".
                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                        this, permission
                                    )
                                ) {
                                    Timber.logMessage("TimberOut", "denied  $permission")
                                    locationSavedFalse()
                                } else {
                                    if (ActivityCompat.checkSelfPermission(
                                            this,
                                            permission
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        Timber.logMessage("TimberOut", "allowed  $permission")
                                    } else {
                                        Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                        somePermissionsForeverDenied = true
                                        locationSavedFalse()
                                    }
                                }
                            }
                            // Offers a snackbar action that opens this app's details page in
                            // system settings; goToSettingsFlag makes onResume check the
                            // permissions on return.
                            if (somePermissionsForeverDenied) {
                                Timber.logMessage(
                                    "TimberOut",
                                    "somePermissionsForeverDenied"
                                )
                                val snackBar = Snackbar.make(
                                    mainCoordinatorLayout, mainConfig.snackbarLocationMessage,
                                    Snackbar.LENGTH_LONG
                                )
                                    .setAction(mainConfig.snackbarLocationBtnTitle) {
                                        goToSettingsFlag = true
                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        intent.data = Uri.parse("package:" + this.packageName)
                                        // NEW_TASK starts settings in its own task, and
                                        // EXCLUDE_FROM_RECENTS keeps that task out of the recents
                                        // list.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                        startActivity(intent)
                                    }
                                val snackBarView = snackBar.view
                                val snackBarText =
                                    snackBarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                                snackBarText.maxLines = mainConfig.maxLinesSnackBar

                                snackBar.setCallback(object : Snackbar.Callback() {
                                    override fun onShown(sb: Snackbar?) {
                                        super.onShown(sb)
                                    }

                                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                        super.onDismissed(transientBottomBar, event)
                                    }
                                })
                                snackBar.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the map type keys stored in selectedTypeMapView and the intent extra keys for the
     * detail and filter screens. It also holds the two location permission names and the request
     * code used by showCustomDialogForLocation.
     */
    companion object {
        const val GROUNDS = "GROUNDS"
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GASTRONOMIE_ITEM = "GASTRONOMIE_ITEM"
        const val GASTRONOMIE_FILTER_ITEMS = "GASTRONOMIE_FILTER_ITEMS"
        const val GASTRONOMIE_FILTER_DASHBOARD_ITEM = "GASTRONOMIE_FILTER_DASHBOARD_ITEM"
        const val GASTRONOMIE_FILTER_BASE_URL = "GASTRONOMIE_FILTER_BASE_URL"
        private const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
    }

}
