/*
 * Shows a Google map of marker items fetched as JSON from a server, grouped by a ClusterManager,
 * for the dashboard entry passed in the launching intent. onCreate reads the dashboard, submodule
 * and microsite extras to choose baseUrl, the toolbar title and the tint colour. initView then
 * wires the views, requests the map asynchronously and starts two OkHttp fetches: one for markers,
 * one for filter options. The marker response fills geoMapIIMarkerItems and markerList, which the
 * cluster setup and camera fitting read on the UI thread. The filter response enables the search
 * button that opens the filter screen, and that screen reports back through a NotificationCenter
 * broadcast that triggers a marker refetch and shows or hides the filter banner. The user's
 * location is read after a permission check, stored in SharedPreference and GlobalApplication, and
 * used to fit the camera around the user and the markers.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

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
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.maps.android.SphericalUtil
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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView.GeoMapIIFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView.GeoMapIIFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView.GeoMapIIFilterItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView.GeoMapIIFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.geoMapIIClusterItem.GeoMapIIClusterItem
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.geoMapIIClusterItem.GeoMapIIClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.Scanner
import java.util.concurrent.TimeUnit

import kotlin.Unit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as its own OnMapReadyCallback, so the map reference stays null until onMapReady runs, and
 * every later mMap!! assumes the map has already been delivered. It also receives the three
 * map-type choices from MapViewTypeCustomDialog through the listener interface.
 */
class GeoMapIIMainActivity : BaseActivityOrientation(), GoogleMap.OnMapClickListener, OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener {

    /**
     * Assigned only in onMapReady. Until then, any path that dereferences it with !!, such as a
     * camera move after a marker response, cannot run.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created in onMapReady for the same GoogleMap. setUpClusterManager and addClusters
     * dereference it with !!, so marker rendering needs the map to be ready first.
     */
    private var mClusterManager: ClusterManager<GeoMapIIClusterItem>? = null
    private val mainConfig = MainConfig()
    internal val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Replaced by every progressLoadingView call. Each dismissal acts on whichever instance is
     * stored at that moment, so an older spinner still showing is no longer reachable through this
     * field.
     */
    private var hud: KProgressHUD? = null
    /**
     * Set by the broadcast receiver when the filter screen reports no active filter and the
     * default URL is unchanged. onResume consumes it, refetches the unfiltered markers and clears
     * it again.
     */
    private var resetOccurred = false
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Assigned in onCreate before initView. The location-saving helpers and the clear-filter
     * handler all need it to exist.
     */
    private lateinit var sharedPreference: SharedPreference

    private lateinit var clearFilterMode: Button
    private lateinit var filterActiveTitle: TextView
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchIconImageView: ImageButton

    /**
     * Filled in onCreate from the submodule or dashboard entry and read once, when toolBarView
     * sets the action bar title.
     */
    private var navigationTitle: String = ""
    /**
     * True while a filtered marker URL is applied. The retry buttons of both error dialogs only
     * refetch when this is false.
     */
    private var filterState = false
    /**
     * Set when the user opens the app settings page from the permission snackbar. onResume clears
     * it and re-checks the location permissions once on return.
     */
    private var goToSettingsFlag = false

    /**
     * Cleared and refilled on the OkHttp callback thread by each marker response, then read by
     * addClusters on the UI thread.
     */
    var geoMapIIMarkerItems: MutableList<GeoMapIIItemsEntity?> = mutableListOf()
    /**
     * Each filter response appends its label/id pairs here without clearing first. The whole list
     * is passed as a Serializable extra to the filter screen.
     */
    var geoMapIIFilterSelectedValueItems: MutableList<GeoMapIIFilterSelectedDataModel> = mutableListOf()

    /**
     * Holds one MarkerOptions per marker item, in the same order as geoMapIIMarkerItems. Only
     * their positions are used, to build camera bounds; the visible markers come from the cluster
     * manager.
     */
    private val markerList: MutableList<MarkerOptions> = mutableListOf()

    companion object {
        // Permission strings used with checkSelfPermission. Both must be granted before
        // getMyLocation is allowed to run.
        private const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        // Matched in onRequestPermissionsResult so that only this activity's location request is
        // handled there.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234

        const val GEOMAPII_ITEM: String = "GEOMAPII_ITEM"
        // Intent extra keys under which the filter options, the dashboard entity and baseUrl are
        // handed to GeoMapIIFilterActivity.
        const val GEOMAPII_FILTER_ITEMS: String = "GEOMAPII_FILTER_ITEMS"
        const val GEOMAPII_FILTER_DASHBOARD_ITEM: String = "GEOMAPI_FILTER_DASHBOARD_ITEM"
        const val GEOMAPII_FILTER_BASE_URL = "GEOMAPII_FILTER_BASE_URL"

        // Map-type identifiers. The current one is passed to the dialog, and the three dialog
        // callbacks assign the same literal strings.
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"
    }

    /**
     * Becomes true only when both location permissions check as granted, or when the permission
     * result grants the first one. getMyLocation does nothing while it is false.
     */
    private var mLocationPermissionsGranted = false
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Created in initView. Its priority and intervals are only set in getMyLocation's fallback
     * path, just before updates are requested.
     */
    internal lateinit var mLocationRequest: LocationRequest


    /**
     * Shared by both fetches: 10 s connect and write timeouts, 30 s read timeout, and retry on
     * connection failure.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // Request.Builder.header replaces any existing value, so the X-App-Version header that
            // each request builder also adds ends up as a single header.
            request.header("X-App-Version", MainConfig().appFrameVersion)
            chain.proceed(request.build())
        }
        .build()

    private var polygon: Polygon? = null
    private var rectangle: Polygon? = null

    var baseUrl: String = ""

    private var selectedTypeMapView = STANDARD

    /**
     * Receives the filter screen's result through NotificationCenter, registered in onCreate and
     * removed in onDestroy. All three string extras must be present, because each is cast to a
     * non-null String.
     */
    private val geoMapIIFilterResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val urlString = intent.getStringExtra("GEOMAPII_FILTER_URL_PASS") as String
            val markerUrlString = intent.getStringExtra("GEOMAPII_FILTER_MARKER_URL_PASS") as String
            // String.toBoolean is true only for "true", ignoring case, so any other value, such as
            // "1", counts as an inactive filter.
            val filterActiveState = (intent.getStringExtra("GEOMAPII_FILTER_ACTIVE_STATE") as String).toBoolean()
            filterState = filterActiveState
            Timber.logMessage("TimberOut", "urlString     $urlString")
            Timber.logMessage("markerUrlString", "markerUrlString  $markerUrlString")
            Timber.logMessage("TimberOut", "filterActiveState     $filterActiveState")

            // An inactive filter marks resetOccurred so the next onResume restores the default
            // markers, unless the branch below starts a fetch and clears the mark.
            if (filterState) {
                Timber.logMessage("filterState is true ", "check why true ")
            } else {
                Timber.logMessage("filterState is false ", "check why false ")
                resetOccurred = true

            }
            // Compares the marker URL against the unfiltered default. For example, an inactive
            // filter with the default URL leaves filterState false and does no fetch here, while
            // any other URL fetches markers and forces filterState true even if the screen
            // reported the filter inactive.
            if(markerUrlString == config.geoMapIIMarkersUrl(baseUrl))
            {
                Timber.logMessage("urlString is same ", "no changes occured ")
                filterState = false
            }else{
                Timber.logMessage("urlString is not same ", "something changed")

                // The spinner is shown before the fetch, and jsonFetchMarkerItems dismisses it
                // through its dispatch group once the response is parsed.
                filterUrlIn = urlString
                progressLoadingView()
                filterState = true
                resetOccurred = false
                val asyncFilterTask = DoAsync {
                    jsonFetchMarkerItems(markerUrlString)
                }

            }



            // The banner follows the final filterState, so it is shown exactly when a non-default
            // marker URL was fetched.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }

    /**
     * Order matters here. The extras are read first because tintString and toolBarView depend on
     * them, the tint is stored globally before initView parses it, and sharedPreference must exist
     * before any handler uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_ii_main_activity)
        NotificationCenter.addObserver(
            this,
            NotificationType.GeoMapIIFilterUrlPass,
            geoMapIIFilterResponseReceiver
        )


        // DASHBOARD_ITEM is required. let runs even on null, and casting null to DashboardEntity
        // throws, so launching without this extra ends in an exception.
        val getDashboardItem  = intent.extras?.get("DASHBOARD_ITEM")
        getDashboardItem.let { dashboardCategoryItem ->
            dashboardCategoryItem as DashboardEntity
            Timber.logMessage("baseUrl Not NUkkl", "$baseUrl ${this::class.java.name}")
            dashboardItem = dashboardCategoryItem

            // For a microsite entry, baseUrl is left empty here. It is expected to come from the
            // submodule extra read next.
            if (dashboardCategoryItem.microsite) {
                Timber.logMessage("baseUrl must be from Submodule", this::class.java.name)
            } else {
                baseUrl = dashboardCategoryItem.url.toString()
            }
        }

        // A submodule entry, when present, always overrides baseUrl, whether or not the dashboard
        // entry is a microsite.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
            .let { dashboardCategoryItem ->
                if (dashboardCategoryItem != null) {
                    dashboardCategoryItem as SubmodulesEntity
                    dashboardSubSingleItem = dashboardCategoryItem
                    baseUrl = dashboardCategoryItem.url.toString()
                    Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${dashboardCategoryItem.navTitle}${this::class.java.name}")
                } else {
                    Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull${this::class.java.name}")
                }
            }

        // With a microsite extra, the title and URL come from the submodule entry if one was
        // passed. Without it, the title comes from the dashboard entry, which the earlier cast
        // guarantees is set.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
            .let { dashboardCategoryItem ->
                if (dashboardCategoryItem != null) {
                    dashboardCategoryItem as MicrositelayoutEntity
                    dashboardMicrositeItem = dashboardCategoryItem
                    if (dashboardSubSingleItem != null) {
                        navigationTitle = dashboardSubSingleItem!!.navTitle
                        baseUrl = dashboardSubSingleItem!!.url.toString()
                    }
                    Timber.logMessage("MicrositeItemFD", "${dashboardCategoryItem.title}${this::class.java.name}")
                } else {
                    navigationTitle = dashboardItem!!.navTitle
                    Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${this::class.java.name}")
                }
            }


        Timber.logMessage("baseUrl", "$baseUrl ${this::class.java.name}")

        sharedPreference = SharedPreference(this)
        progressLoadingView()
        // Must run before initView, which parses this value with Color.parseColor. The tint
        // therefore has to be a parseable colour string such as "#RRGGBB".
        GlobalApplication.geomapTwoTintColor = tintString()
        initView()
    }

    /**
     * Wires views and listeners, then starts both network fetches. The search button starts grey
     * and disabled and is enabled only when filter options arrive.
     */
    private fun initView() {
        filterActiveTitle = findViewById(R.id.geo_map_ii_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.geo_map_ii_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.geo_map_ii_filter_active_mode_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.geo_map_ii_map_type_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.geo_map_ii_map_find_me_button_imageView)
        mainCoordinatorLayout = findViewById(R.id.geo_map_ii_main_top_coordinator_layout)
        searchIconImageView = findViewById(R.id.geo_map_ii_toolbar_search_imageView)
        // Color.parseColor throws IllegalArgumentException on an unparseable tint, so a bad tint
        // colour stops view setup here.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.geomapTwoTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.geomapTwoTintColor))

        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false

        mLocationRequest = LocationRequest()

        toolBarView()

        // Fills colorMap before the first marker response can reach addClusters, which looks up
        // icon colours in it.
        colorHashMap()

        // getMapAsync returns immediately. The marker fetch started below may therefore complete
        // before onMapReady has created mMap and mClusterManager.
        initMap()
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        //Top Right Map Type Menu
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapTwoTintColor))
        // Opens the map-type dialog with the current selection and a configured window position.
        // The choice comes back through onStandardClicked, onSatelliteClicked or onGroundsClicked.
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            val fm: FragmentManager = supportFragmentManager
            val alertDialog: MapViewTypeCustomDialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )
            // A failure from show, for example after the activity's state has been saved, is only
            // logged, and the tap then has no effect.
            try {
                alertDialog.show(fm, "dialog")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", "$Unit")
            }
        }

        //Top Right Map User Location Icon
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapTwoTintColor))
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            // Locating the user always starts with a permission check. getMyLocation is reached
            // only through it, or through the permission result and onResume paths.
            getLocationPermission()


        }

        //Bottom Filter Mode Active Tapped
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "geoMapII clearFilterMode")
            // View changes go to the UI thread. The stored filter model and search text are
            // cleared, and the state is reset before the default markers are refetched.
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }

            clearFilterArray()
            sharedPreference.removeValue("GEOMAPII_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            resetOccurred = false

            val asyncFilterTask = DoAsync {
                jsonFetchMarkerItems(config.geoMapIIMarkersUrl(baseUrl))
            }
        }

        //Json Fetch GeoMapII Marker Array
            jsonFetchMarkerItems(config.geoMapIIMarkersUrl(baseUrl))
        //Json Fetch GeoMapII Filter Array
        jsonFetchGeoMapIIFilterItems()
        // The filter banner starts collapsed, since no filter is active on first launch.
        filterModeViewHide()

    }

    /**
     * Picks the tint by priority: submodule colour, then dashboard colour, then the app default.
     * For example, with both a submodule and a dashboard entry present, the submodule's
     * subTintcolor wins.
     */
    private fun tintString(): String {
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem!!.subTintcolor.toString()
        } else {
            if (dashboardItem != null) {
                dashboardItem!!.tintcolor.toString()
            } else {
                AppConfig().defaultTintColorHex
            }
        }
    }


    /**
     * Installs the toolbar as the action bar with an up arrow that calls onBackPressed. It also
     * sets the black title, the tinted back arrow and the search button's launch of the filter
     * screen.
     */
    private fun toolBarView() {
        var actionBar: ActionBar?
        val toolbar = findViewById<Toolbar>(R.id.geo_map_ii_toolbar)
        setSupportActionBar(toolbar)
        actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = navigationTitle
            // Assumes the toolbar's second child is its title TextView. A different child layout
            // would make this cast throw.
            val textView = toolbar.getChildAt(1) as TextView
            textView.textSize = 18F
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Change the back button's color
        val backArrow = toolbar.navigationIcon
        // SRC_ATOP recolours the opaque pixels of the navigation icon with the tint, leaving its
        // transparent areas unchanged.
        backArrow?.setColorFilter(Color.parseColor(GlobalApplication.geomapTwoTintColor), PorterDuff.Mode.SRC_ATOP)

        // Hands the filter screen the collected filter options, the dashboard entity and baseUrl.
        // The dashboard cast requires dashboardItem to be non-null and Serializable.
        searchIconImageView.setOnClickListener {
            runOnUiThread {
                val intent = Intent(this, GeoMapIIFilterActivity::class.java)
                intent.putExtra(GEOMAPII_FILTER_ITEMS, this.geoMapIIFilterSelectedValueItems as Serializable)
                intent.putExtra(
                    GEOMAPII_FILTER_DASHBOARD_ITEM,
                    this.dashboardItem as Serializable
                )
                intent.putExtra(
                    GEOMAPII_FILTER_BASE_URL,
                    this.baseUrl
                )
                startActivity(intent)
                overridePendingTransition(
                    R.anim.slide_up,
                    R.anim.stay
                )
            }
        }

    }

    /**
     * Maps the colour names found in each item's icon.farbe to hex strings. A name missing from
     * this map gives an empty hex string in addClusters.
     */
    private fun colorHashMap() {
        colorMap["blue"] = "#0000FF"
        colorMap["blue-dark"] = "#00008B"
        colorMap["cyan"] = "#00FFFF"
        colorMap["red"] = "#FF0000"
        colorMap["yellow"] = "#FFFF00"
        colorMap["orange"] = "#FFA500"
        colorMap["orange-dark"] = "#FF4500"
        colorMap["green-dark"] = "#006400"
        colorMap["green"] = "#008000"
        colorMap["green-light"] = "#98FB98"
        colorMap["purple"] = "#800080"
        colorMap["violet"] = "#4B0082"
        colorMap["pink"] = "#FFC0CB"
        colorMap["black"] = "#000000"
        colorMap["white"] = "#FFFFFF"
    }

    /**
     * Stores the location string and the true flag, then updates the global coordinates.
     * helper.userLocationReturn must return a non-null result whose elements 0 and 1 parse as
     * latitude and longitude.
     */
    private fun locationSavedTrue(temp: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")

        sharedPreference.save("USER_LOCATION", temp)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true

        val userLocation = helper.userLocationReturn(temp)
        GlobalApplication.userLatitude = userLocation!![0].toDouble()
        GlobalApplication.userLongitude = userLocation[1].toDouble()
    }

    /**
     * Records that no location is available: an empty location string, a false flag, and 0.0/0.0
     * as the global coordinates.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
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
     * Enqueues a marker request and parses the response on OkHttp's thread. It rebuilds both
     * marker lists, then on the UI thread reclusters and fits the camera to all markers. The
     * spinner dismissal is registered through group1.notify, and group1.leave is reached only
     * after a successful parse.
     */
    internal fun jsonFetchMarkerItems(url: String) {
        Timber.logMessage("jsonFetchMarker log", "$url ")
        val group1 = DispatchGroup()
        group1.enter()
        val request = Request.Builder().addHeader(
            "X-App-Version", MainConfig().appFrameVersion
        ).url(url)
            .build()
        try {
            client.newCall(request).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body?.string()
                    if (body != null) {
                        val gson = GsonBuilder().create()
                        if (gson != null) {
                            try {
                                // A body starting with "<" is treated as an HTML error page rather
                                // than JSON, so the server-error dialog is shown instead.
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@GeoMapIIMainActivity)
                                } else {
                                    // A null model, for example from an empty body, returns early.
                                    // The lists are then left unchanged and the group is not left.
                                    val drivingDataModel =
                                        gson.fromJson(body, GeoMapIIDataModel::class.java)
                                            ?: return
                                    geoMapIIMarkerItems.clear()
                                    markerList.clear()
                                    val length1 = drivingDataModel.itemsEntity.size
                                    for (i in 0 until length1) {
                                        geoMapIIMarkerItems.add(drivingDataModel.itemsEntity[i])
                                        Timber.logMessage(
                                            "TimberOut",
                                            "geoMapI location    ${geoMapIIMarkerItems.size}"
                                        )
                                        Timber.logMessage(
                                            "TimberOut",
                                            "markers    ${geoMapIIMarkerItems[i]!!.bezeichnung}"
                                        )
                                        // Each marker is placed at the first entry of its item's
                                        // data.coordsEntity, so every item needs at least one
                                        // coordinate.
                                        markerList.add(
                                            MarkerOptions().position(
                                                LatLng(
                                                    geoMapIIMarkerItems[i]!!.data.coordsEntity[0].lat,
                                                    geoMapIIMarkerItems[i]!!.data.coordsEntity[0].lng
                                                )
                                            ).title(geoMapIIMarkerItems[i]!!.bezeichnung)
                                        )

                                    }

                                    // UI work is posted back because this callback runs on
                                    // OkHttp's background thread.
                                    this@GeoMapIIMainActivity.runOnUiThread {
                                        setUpClusterManager()
                                        if (markerList.isNotEmpty()) {
                                            val bounds = LatLngBounds.builder()

                                            for (marker in markerList) {
                                                bounds.include(marker.position)
                                            }

                                            // Fits all marker positions into view, with
                                            // defaultMapPinsZoomLevel passed as the padding
                                            // argument. A single marker gives a zero-size bounds
                                            // centred on that point.
                                            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                                                bounds.build(),
                                                mainConfig.defaultMapPinsZoomLevel
                                            )
                                            mMap!!.moveCamera(cameraUpdate)
                                        } else {
                                            // An empty response keeps the camera where it is and
                                            // shows the no-markers snackbar.
                                            noMoreItemsSnackBar()
                                        }
                                    }
                                    group1.leave()
                                }
                            } catch (e1: JSONException) {
                                e1.printStackTrace()
                            } catch (e1: IllegalStateException) {
                                e1.printStackTrace()
                                showInternetErrorDialog()
                            } catch (e1: JsonSyntaxException) {
                                e1.printStackTrace()
                                showInternetErrorDialog()
                            }
                        }
                    } // server gives null
                }

                // A network failure shows the retry dialog, whose Yes button refetches the default
                // markers when no filter is active.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")
                    showInternetErrorDialog()
                }

            })
        } catch (e: IllegalStateException) {

        }
        group1.notify {
            hud!!.dismiss()
        }

    }

    /**
     * Set by the broadcast receiver to the filter screen's URL and reset to empty by the
     * clear-filter handler.
     */
    private var filterUrlIn: String = ""

    /**
     * Fetches the filter options for baseUrl and appends each item's bezeichnung/id pair to
     * geoMapIIFilterSelectedValueItems. On success it tints and enables the search button on the
     * UI thread.
     */
    private fun jsonFetchGeoMapIIFilterItems() {
        val url = config.geoMapIIFilterUrl(baseUrl)
        Timber.logMessage("TimberOut", "jsonFetchGeoMapIFilterItems  $url")
        val request = Request.Builder().addHeader(
            "X-App-Version", MainConfig().appFrameVersion
        ).url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()
                    if (gson != null) {
                        try {
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@GeoMapIIMainActivity)
                            } else {
                                val drivingDataModel =
                                    gson.fromJson(body, GeoMapIIFilterDataModel::class.java)
                                        ?: return
                                val length1 = drivingDataModel.itemsEntity.size
                                for (i in 0 until length1) {
                                    geoMapIIFilterSelectedValueItems.add(
                                        GeoMapIIFilterSelectedDataModel(
                                            (drivingDataModel.itemsEntity[i] as GeoMapIIFilterItemsEntity).bezeichnung,
                                            (drivingDataModel.itemsEntity[i] as GeoMapIIFilterItemsEntity).id
                                        )
                                    )
                                    Timber.logMessage(
                                        "TimberOut",
                                        "config.geoMapIFilterItems${(drivingDataModel.itemsEntity[i] as GeoMapIIFilterItemsEntity).bezeichnung}"
                                    )
                                }
                                this@GeoMapIIMainActivity.runOnUiThread {
                                    Timber.logMessage(
                                        "TimberOut",
                                        "config.geoMapIFilterSelectedValueItems ${geoMapIIFilterSelectedValueItems.size}"
                                    )
                                    searchIconImageView.setColorFilter(
                                        Color.parseColor(
                                            GlobalApplication.geomapTwoTintColor
                                        )
                                    )
                                    searchIconImageView.isEnabled = true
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
                } // server gives null
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                // Uses the filter-specific retry dialog, whose Yes button repeats this filter
                // fetch rather than the marker fetch.
                showInternetErrorForFilterDialog()
            }
        })
    }



    /**
     * Shows a cancellable, dimmed spinner and keeps it in hud, so that later dismissals can find
     * it.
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
     * Collapses the banner by clearing its title, zeroing the button height and setting the layout
     * GONE. Each requestLayout makes the new height apply.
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
     * Raw layoutParams heights are in pixels, so 95 and 120 render at different physical sizes on
     * different screen densities.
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
    }

    /**
     * Yes retries the filter fetch only while filterState is false. No dismisses the spinner on
     * the UI thread. The listener is attached after show is called.
     */
    private fun showInternetErrorForFilterDialog() {
        val fm: FragmentManager = supportFragmentManager
        val alertDialog: CustomAlertDialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            alertDialog.show(fm, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", "$Unit")
        }
        alertDialog.setOnYesNoClick(object :
            CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if(filterState == false)
                    jsonFetchGeoMapIIFilterItems()
            }


            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@GeoMapIIMainActivity.runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            }
        })


    }
    /**
     * The same dialog as the filter version, but Yes refetches the default markers for baseUrl,
     * and only when no filter is active.
     */
    private fun showInternetErrorDialog() {
        val fm: FragmentManager = supportFragmentManager
        val alertDialog: CustomAlertDialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        try {
            alertDialog.show(fm, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", "$Unit")
        }
        alertDialog.setOnYesNoClick(object :
            CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                if(filterState == false)
                    jsonFetchMarkerItems(config.geoMapIIMarkersUrl(baseUrl))
            }


            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@GeoMapIIMainActivity.runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            }
        })


    }


    /**
     * Shows the no-markers message for the long duration, with the text limited to one line.
     */
    private fun noMoreItemsSnackBar() {
        val snackBarNoInternet = Snackbar.make(
            mainCoordinatorLayout,
            mainConfig.noMarkersMapSnackBarMessage,
            Snackbar.LENGTH_LONG
        ).setAction("") { _: View? -> }
        val snackBarView = snackBarNoInternet.view
        val textView =
            snackBarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = 1
        snackBarNoInternet.setCallback(object : Snackbar.Callback() {})
        snackBarNoInternet.show()
    }

    /**
     * Each update recentres the camera on the latest fix. Updates are requested only in
     * getMyLocation's fallback path and removed 10 s later.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " ${locationResult.lastLocation}")
            onLocationChanged(locationResult.lastLocation)
        }
    }

    /**
     * Saves the fix, then animates the camera to a bounds covering the user and every marker. For
     * example, a user east of all markers makes the bounds' east edge equal to the user's
     * longitude.
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " $location")
        val mUserLatLng = LatLng(location.latitude, location.longitude)
        // The LatLng string form is what locationSavedTrue stores and what
        // helper.userLocationReturn reads back.
        val temp = mUserLatLng.toString()

        locationSavedTrue(temp)

        val bounds = LatLngBounds.builder()
        bounds.include(mUserLatLng)

        if (markerList.isNotEmpty()) {
            for (marker in markerList) {
                bounds.include(marker.position)
            }
        }
        // paddingMapUserLocation is the pixel gap kept between the bounds and the map edges.
        val cameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds.build(), AppConfig().paddingMapUserLocation)
        mMap!!.animateCamera(cameraUpdate)
    }

    /**
     * Does nothing until mLocationPermissionsGranted is true. It first tries the last known
     * location and otherwise falls back to short-lived high-accuracy updates. A SecurityException
     * from the location calls is caught and ignored.
     */
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                // Turns on the map's own blue location dot. Its default button stays disabled, as
                // set in onMapReady.
                mMap!!.isMyLocationEnabled = true
                location.addOnCompleteListener(this) { task: Task<Location?> ->
                    if (task.isSuccessful && task.result != null) {
                        val mUserLatLng =
                            LatLng(task.result!!.latitude, task.result!!.longitude)
                        val temp = mUserLatLng.toString()

                        locationSavedTrue(temp)

                        val bounds = LatLngBounds.builder()
                        bounds.include(mUserLatLng)

                        if (markerList.isNotEmpty()) {
                            for (marker in markerList) {
                                bounds.include(marker.position)
                            }
                        }
                        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                            bounds.build(),
                            AppConfig().paddingMapUserLocation
                        )
                        mMap!!.animateCamera(cameraUpdate)

                    } else {
                        // When location services are off, a dialog asks the user to enable them
                        // and no updates are requested.
                        if (!config.canGetLocation(this@GeoMapIIMainActivity)) {
                            config.showCustomDialogForInnerLocation(this@GeoMapIIMainActivity)
                            Timber.logMessage("toast reform", "unable to get current location")
                        } else {

                            // Requests high-accuracy updates about every 8 s, and at most every 6
                            // s. Because they are removed after 10 s, usually only one or two
                            // fixes arrive.
                            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest.interval = 8000
                            mLocationRequest.fastestInterval = 6000
                            val builder = LocationSettingsRequest.Builder()
                            builder.addLocationRequest(mLocationRequest)
                            val locationSettingsRequest = builder.build()

                            val settingsClient =
                                LocationServices.getSettingsClient(this@GeoMapIIMainActivity)
                            settingsClient.checkLocationSettings(locationSettingsRequest)

                            // Looper.myLooper() is the main looper here, because the completion
                            // listener runs on the activity's thread. The !! would throw on a
                            // thread without a looper.
                            mFusedLocationProviderClient!!.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback,
                                Looper.myLooper()!!
                            )
                            Timber.logMessage("result()", " $mLocationPermissionsGranted")
                            val runnable = Runnable {

                                stopLocationUpdates()

                            }
                            Handler().postDelayed(runnable, 10000)
                        }
                    }
                }
            }
        } catch (e: SecurityException) {

        }
    }

    /**
     * Removing the callback also runs in onDestroy. It needs mFusedLocationProviderClient, which
     * initView sets.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = "STANDARD"
        Timber.logMessage("TimberOut", "onStandardClicked")
        // STANDARD maps to the normal road map.
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = "SATELLITE"
        // SATELLITE uses the hybrid type, which shows satellite imagery with road and place
        // labels.
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    /**
     * Dismisses the map-type dialog 50 ms later, found by the "dialog" tag that show used. If the
     * dialog is already gone, the lookup returns null and nothing happens.
     */
    private fun dismissMapTypeDialog() {
        val mTrackingHandlerAlert = Handler()
        val mTrackingRunnableAlert = Runnable {
            val dialogGPSCheckFragment =
                supportFragmentManager.findFragmentByTag("dialog") as MapViewTypeCustomDialog?
            dialogGPSCheckFragment?.dismiss()
        }
        mTrackingHandlerAlert.postDelayed(mTrackingRunnableAlert, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = "GROUNDS"
        // GROUNDS maps to the terrain type.
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }


    /**
     * If the map fragment is missing from the layout, getMapAsync is never called and onMapReady
     * never runs.
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        val mapFragment = supportFragmentManager.findFragmentById(R.id.geo_map_ii_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Stores the map, centres it on the configured default position and zoom, hides the built-in
     * location button and compass, and creates the ClusterManager that later marker responses
     * fill.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        googleMap.clear()

        val latLng = LatLng(
            mainConfig.defaultLatitude,
            mainConfig.defaultLongitude
        )
        Timber.logMessage("defaultLatitude", "${mainConfig.defaultLatitude}")
        Timber.logMessage("defaultLongitude", "${mainConfig.defaultLongitude}")

        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, mainConfig.defaultMapZoomLevel))

        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        // The 100 px bottom padding moves the map's controls and camera centre up, leaving room
        // for the bottom filter banner.
        mMap!!.setPadding(0, 0, 0, 100)

        googleMap.clear()
        mClusterManager = ClusterManager(this, googleMap)

    }


    private var circle: Circle? = null

    /**
     * Filled by drawCircleofGivenCordinates and read again by the click listener it installs.
     */
    lateinit var latLngArray: Array<LatLng>

    /**
     * Rectangles drawn by drawRectangleofGivenCordinates are collected here, and their click
     * listener hit-tests every entry.
     */
    private val polygons: MutableList<Polygon> = mutableListOf()

    private var colorMap: HashMap<String, String> = HashMap()

    /**
     * Reads point1 and point2 from the raw JSON's "line" object and draws them as a two-vertex
     * polygon. It then fits both points with 50 px padding and finally moves to point1 at zoom
     * 8.5, which replaces that fit.
     */
    private fun drawLinesofTwoCordinates() {

        val newyork = readMarkerCoordinateFromRawResource(R.raw.new_json_file, "point1")
        val losangelas = readMarkerCoordinateFromRawResource(R.raw.new_json_file, "point2")

        // Polygon through the two points read from the raw resource
        val rectOptions = PolygonOptions()
            .add(newyork)
            .add(losangelas)
            .strokeWidth(10f)
            .strokeColor(Color.BLUE)
            .fillColor(-0x7fffff01)

        // Get back the mutable Polygon
        polygon = mMap!!.addPolygon(rectOptions)

        val builder = LatLngBounds.Builder()
        for (marker in rectOptions.points) {
            builder.include(marker)
        }
        val bounds = builder.build()
        mMap!!.moveCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                50
            )
        )
        // point1 must have parsed, because the !! throws if readMarkerCoordinateFromRawResource
        // returned null.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(newyork!!, 8.5f))
    }

    /**
     * Expects JSON of the form {"line":{name:{"latitude":…,"longitude":…}}}. Any failure,
     * including an empty resource, is logged and returns null.
     */
    private fun readMarkerCoordinateFromRawResource(rawResourceId: Int, markerName: String): LatLng? {
        return try {
            val inputStream = resources.openRawResource(rawResourceId)
            // The \A delimiter matches only at the start of input, so a single next() returns the
            // whole resource as one string.
            val scanner = Scanner(inputStream).useDelimiter("\\A")
            val jsonString = if (scanner.hasNext()) scanner.next() else ""

            // Parse JSON
            val lineObject = JSONObject(jsonString)
            val point = lineObject.getJSONObject("line")
            val coordinateObject = point.getJSONObject(markerName)

            val latitude = coordinateObject.getDouble("latitude")
            val longitude = coordinateObject.getDouble("longitude")

            // Create LatLng from latitude and longitude
            LatLng(latitude, longitude)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns the whole resource as text. It returns an empty string for an empty resource and
     * null if opening or reading throws.
     */
    private fun loadJSONFromRawResource(rawResourceId: Int): String? {
        var json: String? = null
        try {
            val inputStream = resources.openRawResource(rawResourceId)
            val scanner = Scanner(inputStream).useDelimiter("\\A")
            json = if (scanner.hasNext()) scanner.next() else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }


    /**
     * Draws one circle around all coordinates from the raw JSON's "circle" object, then installs a
     * map click listener that tests taps against each coordinate.
     */
    private fun drawCircleofGivenCordinates() {
        try {

            val circleOptions = CircleOptions()

            latLngArray = readCoordinatesFromRawResource(R.raw.new_json_file)

            val builder = LatLngBounds.builder()
            for (latLng in latLngArray) {
                builder.include(latLng)
            }
            val bounds = builder.build()
            // The circle is centred on the bounding box centre, and its radius is the distance to
            // the box's southwest corner. For coordinates (0,0) and (0,2), the centre is (0,1),
            // the southwest corner is (0,0), and the radius is about 111 km.
            val circleCenter = bounds.center
            val results = FloatArray(1)
            Location.distanceBetween(
                circleCenter.latitude,
                circleCenter.longitude,
                bounds.southwest.latitude,
                bounds.southwest.longitude,
                results
            )
            val circleRadius = results[0].toDouble()

            circleOptions.center(circleCenter)
                .radius(circleRadius)
                .strokeWidth(2f)
                .strokeColor(Color.BLACK)
                .fillColor(0x30FF0000)
            circle = mMap?.addCircle(circleOptions)
            val size = latLngArray.size
        } catch (e: NullPointerException) {
            Toast.makeText(this, "image is null", Toast.LENGTH_SHORT).show()
        }
        // Set a listener for circle clicks
        mMap!!.setOnMapClickListener { clickPoint ->
            // Check if the click point is inside any of the circles
            for (latLng in latLngArray) {
                val circleRadius = 7400.00
                // computeDistanceBetween returns metres, so a tap within 7400 m of any listed
                // coordinate shows the toast once and stops the loop.
                val distance = SphericalUtil.computeDistanceBetween(clickPoint, latLng)
                if (distance <= circleRadius) {
                    // Circle corresponding to the click point is found, perform the desired action
                    // For example, you can show a toast
                    Toast.makeText(
                        this@GeoMapIIMainActivity,
                        "New York Circle Clicked",
                        Toast.LENGTH_SHORT
                    ).show()
                    break
                }
            }
        }
    }

    /**
     * Reads corners 1 to 4 from the raw JSON's "rectangle" object, draws them as a polygon and
     * registers it in polygons. The listener below then reports taps inside any registered
     * polygon.
     */
    private fun drawRectangleofGivenCordinates() {
        try {
            // Read JSON data from the raw resource
            val jsonData = loadJSONFromRawResource(R.raw.new_json_file)

            // Parse JSON data
            val jsonObject = JSONObject(jsonData)

            // Extract rectangle coordinates
            val rectangleCorner1Coordinates = jsonObject.getJSONObject("rectangle")
                .getJSONObject("corner1")
            val rectangleCorner1Lat = getLatLngFromJsonObject(rectangleCorner1Coordinates)

            val rectangleCorner2Coordinates = jsonObject.getJSONObject("rectangle")
                .getJSONObject("corner2")
            val rectangleCorner2Lat = getLatLngFromJsonObject(rectangleCorner2Coordinates)

            val rectangleCorner3Coordinates = jsonObject.getJSONObject("rectangle")
                .getJSONObject("corner3")
            val rectangleCorner3Lat = getLatLngFromJsonObject(rectangleCorner3Coordinates)


            val rectangleCorner4Coordinates = jsonObject.getJSONObject("rectangle")
                .getJSONObject("corner4")
            val rectangleCorner4Lat = getLatLngFromJsonObject(rectangleCorner4Coordinates)

            // Add the rectangle polygon using the retrieved coordinates
            val polygonOptions2 = PolygonOptions()
                .add(rectangleCorner1Lat,rectangleCorner2Lat,rectangleCorner3Lat, rectangleCorner4Lat)
                .strokeWidth(10f)
                .strokeColor(Color.BLUE)
                .fillColor(-0x7fffff01)
            rectangle= mMap!!.addPolygon(polygonOptions2)
            polygons.add(rectangle!!)

            // Calculate the center of the rectangle
            val centerLatitude2 = (rectangleCorner1Lat.latitude + rectangleCorner3Lat.latitude) / 2
            val centerLongitude2 = (rectangleCorner1Lat.longitude + rectangleCorner3Lat.longitude) / 2
            val centerLatLng2 = LatLng(centerLatitude2, centerLongitude2)


        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mMap!!.setOnMapClickListener { clickPoint ->
            // Check if the click point is inside any of the polygons
            for (polygon in polygons) {
                if (isPointInPolygon(clickPoint, polygon)) {
                    // Polygon corresponding to the click point is found, perform the desired action
                    // For example, show a toast
                    Toast.makeText(applicationContext, "Rectangle Clicked!", Toast.LENGTH_SHORT)
                        .show()
                    break
                }
            }
        }
    }

    /**
     * Counts how many polygon edges a ray from the point toward larger longitude crosses, treating
     * longitude as x and latitude as y. An odd count means inside.
     */
    private fun isPointInPolygon(point: LatLng, polygon: Polygon): Boolean {
        // Ray Casting algorithm
        val polygonPoints = polygon.points
        var intersectCount = 0
        for (i in polygonPoints.indices) {
            val vertex1 = polygonPoints[i]
            // The modulo wraps the last vertex back to the first, which closes the polygon. For n
            // vertices, i = n-1 pairs with vertex 0.
            val vertex2 = polygonPoints[(i + 1) % polygonPoints.size]
            // Only edges that straddle the point's latitude can cross the ray. This also
            // guarantees the two latitudes differ, so the division below never divides by zero.
            if (vertex1.latitude > point.latitude != vertex2.latitude > point.latitude) {
                val intersectionX =
                    (vertex2.longitude - vertex1.longitude) * (point.latitude - vertex1.latitude) /
                            (vertex2.latitude - vertex1.latitude) + vertex1.longitude
                if (point.longitude < intersectionX) {
                    intersectCount++
                }
            }
        }
        // For a square with corners (0,0), (0,2), (2,2), (2,0) as latitude/longitude and the point
        // (1,1), the edge at longitude 2 is counted and the one at 0 is not. The count is 1, which
        // is odd, so the point is inside.
        return intersectCount % 2 != 0
    }

    /**
     * Throws JSONException if either key is missing or not numeric. The callers' catch clauses
     * handle it.
     */
    private fun getLatLngFromJsonObject(jsonObject: JSONObject): LatLng {
        val latitude = jsonObject.getDouble("latitude")
        val longitude = jsonObject.getDouble("longitude")
        return LatLng(latitude, longitude)
    }

    /**
     * Reads the "circle" object's "coordinates" array. A JSONException stops parsing and returns
     * whatever was parsed up to that point, possibly an empty array.
     */
    private fun readCoordinatesFromRawResource(rawResourceId: Int): Array<LatLng> {
        val coordinates = ArrayList<LatLng>()
        try {
            val inputStream = resources.openRawResource(rawResourceId)
            val scanner = Scanner(inputStream).useDelimiter("\\A")
            val json = if (scanner.hasNext()) scanner.next() else ""
            val jsonObject = JSONObject(json)
            val circleObject = jsonObject.getJSONObject("circle")
            val coordinatesArray = circleObject.getJSONArray("coordinates")
            for (i in 0 until coordinatesArray.length()) {
                val coordinateObject = coordinatesArray.getJSONObject(i)
                val latitude = coordinateObject.getDouble("latitude")
                val longitude = coordinateObject.getDouble("longitude")
                coordinates.add(LatLng(latitude, longitude))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return coordinates.toTypedArray()
    }

    /**
     * Shows a fixed toast for a tap. It takes effect only where the activity is set as the map's
     * click listener.
     */
    override fun onMapClick(p0: LatLng) {
        Toast.makeText(this@GeoMapIIMainActivity, "stepasbhh", Toast.LENGTH_SHORT).show()
    }


    /**
     * Runs on the UI thread after each marker response. It installs a fresh renderer that receives
     * the dashboard entities, reloads the items and routes camera-idle and marker-click events
     * through the cluster manager.
     */
    private fun setUpClusterManager() {

        mClusterManager!!.renderer =
            GeoMapIIClusterRenderer(
                this,
                mMap!!,
                mClusterManager!!,
                dashboardItem,
                dashboardMicrositeItem,
                dashboardSubSingleItem
            )

        // Add cluster items (markers) to the cluster manager.
        addClusters()
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        mMap!!.setOnCameraIdleListener(mClusterManager)
        // Camera-idle events make the manager recluster after zoom or pan, and marker clicks go to
        // its cluster and item handlers.
        mMap!!.setOnMarkerClickListener(mClusterManager)

        // Forces an immediate clustering pass, so the new items show without waiting for the
        // camera to move.
        mClusterManager!!.cluster()
    }

    /**
     * Clears the old items first, so each fetch replaces the cluster contents instead of adding to
     * them. Every marker item must be non-null.
     */
    private fun addClusters() {
        mClusterManager!!.clearItems()
        for (position in geoMapIIMarkerItems) {
            var tempIcon = position!!.icon.icon
            Timber.logMessage("tempIconMainActivityuGeoMap2", tempIcon)
            // Android resource names cannot contain hyphens, so an icon such as "map-pin" becomes
            // "map_pin".
            if (tempIcon.contains("-")) {
                Timber.logMessage("TimberOut", "tempIcon.contains")
                tempIcon = tempIcon.replace("-", "_")
            }
            val colorString = position.icon.farbe
            var colorHex: String = ""
            // Looks up the colour name in colorMap. An unknown name leaves colorHex empty.
            for ((color, hexString) in colorMap) {
                if (color == colorString) {
                    Timber.logMessage("colorHex", hexString)
                    colorHex = hexString
                }
            }
            // Packs the popup URL, icon name and colour hex into the item's message field, with
            // "ÄÜ" between them. For example, icon "map_pin" with colour "red" becomes url +
            // "ÄÜmap_pinÄÜ#FF0000".
            val messageMarker =
                position.urlPopUp + "ÄÜ" + tempIcon + "ÄÜ" + colorHex
            val offsetItem = GeoMapIIClusterItem(
                position.bezeichnung,
                LatLng(
                    position.data.coordsEntity[0].lat,
                    position.data.coordsEntity[0].lng
                ),
                messageMarker
            )
            mClusterManager!!.addItem(offsetItem)
        }

    }


    /**
     * Both fine and coarse location must already be granted to fetch the location straight away.
     * Otherwise the explanatory dialog appears, and its Yes button requests both permissions.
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
     * Yes asks the system for both location permissions, and the outcome arrives in
     * onRequestPermissionsResult. No does nothing, so the location stays unavailable.
     */
    private fun showCustomDialogForLocation() {
        val fm: FragmentManager = supportFragmentManager
        val alertDialog: CustomAlertDialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne,
            mainConfig.locationServicesActionTitleTwo,
            2
        )
        try {
            alertDialog.show(fm, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", "$Unit")
        }
        alertDialog.setOnYesNoClick(object :
            CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                ActivityCompat.requestPermissions(
                    this@GeoMapIIMainActivity,
                    permissions,
                    LOCATION_PERMISSION_REQUEST_CODE
                )

            }


            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })


    }

    /**
     * Runs three independent checks on every return. GlobalApplication.settingForLocationFlag must
     * be non-null because of the !!.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, geoMapII")

        // When the settings flag is set, it is cleared, and if location services are now on,
        // getMyLocation runs after 900 ms.
        val settingforLocation = GlobalApplication.settingForLocationFlag
        if (settingforLocation!!) {

            Timber.logMessage("GlobalApplication()", " ${GlobalApplication.settingForLocationFlag}")

            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this@GeoMapIIMainActivity)) {

                Timber.logMessage("canGetLocation()", " ${GlobalApplication.settingForLocationFlag}")
                val runnable = Runnable {

                    getMyLocation()
                }
                Handler().postDelayed(runnable, 900)
            }

        }
        // Restores the unfiltered markers that the broadcast receiver deferred, showing the
        // spinner while they load.
        if (resetOccurred) {
            resetOccurred = false
            progressLoadingView()

            val asyncTask = DoAsync {
                jsonFetchMarkerItems(config.geoMapIIMarkersUrl(baseUrl))
            }
        }


        // On return from the app settings page, it re-checks both permissions. It fetches the
        // location if both are granted and otherwise records the location as unavailable.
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

                    mLocationPermissionsGranted = true
                    getMyLocation()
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
     * Removes the stored filter model from the default shared preferences and applies the change
     * asynchronously.
     */
    private fun clearFilterArray(){
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(baseContext)
        val editor = sharedPreferences.edit()
        editor.remove("GEOMAPII_FILTER_MODEL_ITEMS")
        editor.apply()
    }
    /**
     * Clears the stored filter model and search text, removes the broadcast observer so the
     * receiver stops firing, and stops any pending location updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "geoMapII main onDestroy")
        clearFilterArray()

        sharedPreference.removeValue("GEOMAPII_FILTER_MODEL_ITEMS")
        NotificationCenter.removeObserver(
            this,
            geoMapIIFilterResponseReceiver
        )
        sharedPreference.removeValue("GEOMAPII_SEARCH_TEXT")
        stopLocationUpdates()
    }


    /**
     * Only the first result, fine location as the first requested permission, decides the grant.
     * On denial, each permission is checked to tell a plain refusal from a permanent "don't ask
     * again".
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            mLocationPermissionsGranted = false

            if (grantResults.isNotEmpty()) {

                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage(
                        "TimberOut",
                        "onRequestPermissionsResult: permission granted"
                    )
                    mLocationPermissionsGranted = true
                    getMyLocation()

                    runOnUiThread {
                        val runnable = Runnable {

                        }
                        Handler().postDelayed(runnable, 700)
                    }
                } else {
                    locationSavedFalse()
                    mLocationPermissionsGranted = false
                    Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                    if (!mLocationPermissionsGranted) {
                        var somePermissionsForeverDenied = false
                        for (permission in permissions) {
                            // When the system would show a rationale, the permission was refused
                            // but can be asked for again, so the location is only marked
                            // unavailable.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                Timber.logMessage("TimberOut", "denied  $permission")
                                locationSavedFalse()
                            } else {
                                // No rationale together with not granted is treated as permanent
                                // denial, which leads to the settings snackbar below.
                                if (ActivityCompat.checkSelfPermission(
                                        this,
                                        permission
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                } else {
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                    locationSavedFalse()
                                    somePermissionsForeverDenied = true
                                }
                            }
                        }
                        if (somePermissionsForeverDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            // The snackbar's action sets goToSettingsFlag and opens this app's
                            // details page in system settings, so onResume can re-check
                            // permissions when the user comes back.
                            val snackBarNotPermission = Snackbar.make(
                                mainCoordinatorLayout,
                                mainConfig.snackbarLocationMessage,
                                Snackbar.LENGTH_LONG
                            ).setAction(mainConfig.snackbarLocationBtnTitle) {

                                goToSettingsFlag = true
                                val i = Intent(Intent.ACTION_VIEW)
                                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                i.data = Uri.parse("package:$packageName")
                                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                startActivity(i)
                            }
                            val snackBarViewNoPermission = snackBarNotPermission.view
                            val textView = snackBarViewNoPermission.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                            textView.maxLines = mainConfig.maxLinesSnackBar
                            snackBarNotPermission.setCallback(object : Snackbar.Callback() {})
                            snackBarNotPermission.show()

                        }
                    }
                }
            }


        }

    }


}
