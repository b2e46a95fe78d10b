/*
 * Loads points of interest as JSON from a marker URL, turns each into a map pin tagged with its
 * item, and feeds the points' categories to a filter screen that answers through
 * NotificationCenter. Control runs onCreate, then initView, then getMapAsync, then onMapReady,
 * which installs the info-window tap handler and starts the first fetch. Each fetch runs on
 * OkHttp's background thread, and a successful one ends in showMarkers on the UI thread. The
 * filter receiver and the clear button start new fetches, while resetOccurred holds a pending
 * reload of all pins until onResume; the filter's stored choice and search text are removed on
 * clear and on destroy.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.gms.location.LocationServices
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
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIFilterView.GeoMapIFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIFilterView.GeoMapIFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails.GeoMapISingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The GeoMap I screen (dashboard type GEOMAPOLD), twin of GeoMapIIMainActivity: a map with a pin per
 * point of interest from geoMapIMarkersUrl. The search button opens GeoMapIFilterActivity with the
 * categories of the points (taken from the unfiltered answer); its GeoMapIFilterUrlPass brings back
 * the marker URL to load. A tap on a pin's info window opens the point's details.
 */
class GeoMapIMainActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener {

    /**
     * Intent extra keys and map-type names shared with the filter and details screens and the
     * map-type dialog.
     */
    companion object {
        /**
         * Sent with the permission request and checked in onRequestPermissionsResult; a result
         * with any other code is ignored there.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234

        const val GEOMAPI_ITEM = "GEOMAPI_ITEM"
        const val GEOMAPI_FILTER_ITEMS = "GEOMAPI_FILTER_ITEMS"
        const val GEOMAPI_FILTER_DASHBOARD_ITEM = "GEOMAPI_FILTER_DASHBOARD_ITEM"
        const val GEOMAPI_FILTER_BASE_URL = "GEOMAPI_FILTER_BASE_URL"

        /**
         * The names of the three map types: kept in selectedTypeMapView and handed to the map-type
         * dialog as its current choice, while setMapType pairs each with a GoogleMap type
         * constant.
         */
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"
    }

    /**
     * Null until onMapReady; while it is null, showMarkers stops before drawing and the map calls
     * in getMyLocation and setMapType do nothing.
     */
    private var mMap: GoogleMap? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    /**
     * Replaced by each progressLoadingView call and dismissed from the fetch callbacks on the UI
     * thread.
     */
    private var hud: KProgressHUD? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private lateinit var sharedPreference: SharedPreference

    private lateinit var clearFilterMode: Button
    private lateinit var filterActiveTitle: TextView
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchIconImageView: ImageButton

    private var navigationTitle = ""
    /**
     * Set in onCreate from the sub item's url, else the dashboard item's; every unfiltered marker
     * URL here is built from it by config.geoMapIMarkersUrl.
     */
    private var baseUrl = ""
    /**
     * True when the filter reported an inactive state without a new URL to load; onResume then
     * reloads all pins once and clears it, and the clear button and a filtered answer also clear
     * it.
     */
    private var resetOccurred = false
    /**
     * Starts as STANDARD, the map's own default type.
     */
    private var selectedTypeMapView = STANDARD

    /**
     * The points of the last shown answer; getMyLocation fits the camera to their first
     * coordinates together with the user's position.
     */
    var geoMapIMarkerItems: MutableList<GeoMapIItemsEntity> = mutableListOf()
    /**
     * The filter's category rows, filled only while empty, so the first answer that yields
     * categories fixes them and later filtered answers leave them as they are; the list is passed
     * to the filter screen on each search tap.
     */
    var geoMapIFilterSelectedValueItems: MutableList<GeoMapIFilterSelectedDataModel?> = mutableListOf()

    /**
     * Used by every fetch: 10 s connect and write timeouts, 30 s read timeout and retry on
     * connection failure. The interceptor's header() replaces the X-App-Version added in
     * jsonFetchMarkerItems; both carry appFrameVersion.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("X-App-Version", MainConfig().appFrameVersion).build()) }
        .build()

    /**
     * The filter screen's answer: the plain marker URL leaves the filter off (an inactive answer
     * reloads all pins when the screen shows again); any other URL is loaded with the filter bar shown.
     */
    private val geoMapIFilterResponseReceiver = object : BroadcastReceiver() {
        // Example: the plain marker URL with state "false" sets resetOccurred and hides the bar,
        // so onResume reloads all pins; a URL with filter parameters clears resetOccurred, shows
        // the bar and loads those pins at once.
        override fun onReceive(context: Context, intent: Intent) {
            val markerUrlString = intent.getStringExtra(GeoMapIFilterActivity.GEOMAPI_FILTER_MARKER_URL_PASS) as String
            val filterActiveState = (intent.getStringExtra(GeoMapIFilterActivity.GEOMAPI_FILTER_ACTIVE_STATE) as String).toBoolean()
            if (!filterActiveState) resetOccurred = true
            // Equal to the unfiltered URL means there is nothing to filter, so no fetch starts
            // here; the reload, if any, waits for onResume.
            if (markerUrlString == config.geoMapIMarkersUrl(baseUrl)) {
                filterModeView(false)
            } else {
                resetOccurred = false
                filterModeView(true)
                jsonFetchMarkerItems(markerUrlString)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_i_main_activity)
        // Registered before any fetch so a filter answer arriving later is received; onDestroy
        // removes it.
        NotificationCenter.addObserver(this, NotificationType.GeoMapIFilterUrlPass, geoMapIFilterResponseReceiver)

        // DASHBOARD_ITEM is required, since the cast fails without it; the sub and microsite items
        // may be absent and stay null.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        baseUrl = dashboardSubSingleItem?.url ?: dashboardItem!!.url
        // With a microsite item the title comes from the sub item, or is empty if that is missing;
        // otherwise it is the dashboard item's.
        navigationTitle = if (dashboardMicrositeItem != null) dashboardSubSingleItem?.navTitle ?: "" else dashboardItem!!.navTitle
        // Tint precedence: the sub item's subTintcolor, then the dashboard item's tintcolor, then
        // the config default. It is stored globally, so GeoMapICategoryItemAdapter and
        // GeoMapIDataItemAdapter read the same value.
        GlobalApplication.geomapOneTintColor = dashboardSubSingleItem?.subTintcolor ?: dashboardItem?.tintcolor ?: config.defaultTintColorHex

        sharedPreference = SharedPreference(this)
        // Runs after the title and tint are set, since initView reads both, and after
        // sharedPreference exists, since the clear button uses it.
        initView()
    }

    private fun initView() {
        val tint = Color.parseColor(GlobalApplication.geomapOneTintColor)
        filterActiveTitle = findViewById(R.id.geo_map_i_filter_active_mode_title_textView)
        clearFilterMode = findViewById(R.id.geo_map_i_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.geo_map_i_filter_active_mode_relativeLayout)
        mainCoordinatorLayout = findViewById(R.id.geo_map_i_main_top_coordinator_layout)
        searchIconImageView = findViewById(R.id.geo_map_i_toolbar_search_imageView)
        activeFilterModeLayoutMain.setBackgroundColor(tint)
        searchIconImageView.setColorFilter(Color.GRAY)
        // The search button stays grey and disabled until showMarkers has built the category list
        // it needs.
        searchIconImageView.isEnabled = false

        val toolbar = findViewById<Toolbar>(R.id.geo_map_i_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = navigationTitle
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)

        searchIconImageView.setOnClickListener {
            val intent = Intent(this, GeoMapIFilterActivity::class.java)
            intent.putExtra(GEOMAPI_FILTER_ITEMS, geoMapIFilterSelectedValueItems as Serializable)
            intent.putExtra(GEOMAPI_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(GEOMAPI_FILTER_BASE_URL, baseUrl)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        findViewById<ImageView>(R.id.geo_map_i_map_type_button_imageView).apply { setColorFilter(tint) }.setOnClickListener {
            // The current selectedTypeMapView is passed so the dialog can mark it; the choice
            // comes back through onStandardClicked, onSatelliteClicked or onGroundsClicked.
            MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle, mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle, selectedTypeMapView, mainConfig.windowPositionX, mainConfig.windowPositionY
            ).show(supportFragmentManager, "dialog")
        }
        findViewById<ImageView>(R.id.geo_map_i_map_find_me_button_imageView).apply { setColorFilter(tint) }.setOnClickListener {
            // With fine location granted the position is shown at once; otherwise a dialog
            // explains first and asks for the permission only on Yes.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getMyLocation()
            } else {
                showCustomDialogForLocation()
            }
        }

        // Hides the bar, deletes the checked categories and search text stored under
        // GeoMapIFilterActivity's keys, drops any pending reset and loads all pins at once.
        clearFilterMode.setOnClickListener {
            filterModeView(false)
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove(GeoMapIFilterActivity.GEOMAPI_FILTER_MODEL_ITEMS).apply()
            sharedPreference.removeValue(GeoMapIFilterActivity.GEOMAPI_SEARCH_TEXT)
            resetOccurred = false
            jsonFetchMarkerItems(config.geoMapIMarkersUrl(baseUrl))
        }
        // The bar starts hidden, matching the unfiltered first load.
        filterModeView(false)

        (supportFragmentManager.findFragmentById(R.id.geo_map_i_map) as SupportMapFragment?)?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Starts at the configured default; showMarkers later moves the camera to the pins if any
        // have coordinates.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude), mainConfig.defaultMapZoomLevel))
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.setPadding(0, 0, 0, 100)
        googleMap.setInfoWindowAdapter(CustomMarkerInfoWindow(this))
        // Each marker's tag is its GeoMapIItemsEntity, set in showMarkers; a marker without a tag
        // does nothing.
        googleMap.setOnInfoWindowClickListener { marker ->
            val item = marker.tag as GeoMapIItemsEntity? ?: return@setOnInfoWindowClickListener
            val intent = Intent(this, GeoMapISingleItemDetailsActivity::class.java)
            intent.putExtra(GEOMAPI_ITEM, item as Serializable)
            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
            // The optional items are put only when present, so the details screen finds them
            // absent instead of null.
            if (dashboardSubSingleItem != null) intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
            if (dashboardMicrositeItem != null) intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
            startActivity(intent)
        }
        // Fetching starts only once the map exists, so the first answer can draw its pins.
        jsonFetchMarkerItems(config.geoMapIMarkersUrl(baseUrl))
    }

    /**
     * Outcomes: an HTML body (starting with "<") shows the server-error dialog, unparsable JSON or
     * a network failure shows the retry dialog for the same URL, a null parse result does nothing,
     * and a parsed answer replaces the pins.
     */
    private fun jsonFetchMarkerItems(url: String) {
        Timber.logMessage("jsonFetchMarker log", url)
        progressLoadingView()
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string() ?: return
                runOnUiThread { hud?.dismiss() }
                if (body.startsWith("<")) {
                    config.showCustomDialogForServerError(this@GeoMapIMainActivity)
                    return
                }
                val dataModel = try {
                    GsonBuilder().create().fromJson(body, GeoMapIDataModel::class.java) ?: return
                } catch (e: JsonSyntaxException) {
                    showInternetErrorDialog(url)
                    return
                }
                runOnUiThread { showMarkers(dataModel.itemsEntity) }
            }

            override fun onFailure(call: Call, e: IOException) {
                Timber.logMessage("TimberOut", "failed $e")
                runOnUiThread { hud?.dismiss() }
                showInternetErrorDialog(url)
            }
        })
    }

    /**
     * Replaces the pins by these points and fits the camera to them; the first answer also gives
     * the filter its categories.
     */
    private fun showMarkers(items: List<GeoMapIItemsEntity>) {
        geoMapIMarkerItems = items.toMutableList()
        if (geoMapIFilterSelectedValueItems.isEmpty()) {
            // Example: two points with categories [A(1), B(2)] and [B(2)] give two unchecked rows,
            // A and B; for a repeated id the first occurrence gives the title.
            items.flatMap { it.kategorienEntity }.distinctBy { it.id }
                .mapTo(geoMapIFilterSelectedValueItems) { GeoMapIFilterSelectedDataModel(it.bezeichnung, it.id) }
            searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor))
            searchIconImageView.isEnabled = true
        }
        // The category list and search button are updated even before the map is ready; only
        // drawing needs the map.
        val map = mMap ?: return
        // Removes every earlier pin, so each answer replaces the pins rather than adding to them.
        map.clear()
        val bounds = LatLngBounds.builder()
        var pins = 0
        for (item in items) {
            // Points without data or coordinates get no pin; only the first coordinate pair of a
            // point is used.
            val coords = item.data?.coordsEntity?.firstOrNull() ?: continue
            val position = LatLng(coords.lat, coords.lng)
            map.addMarker(MarkerOptions().position(position).title(item.bezeichnung))?.tag = item
            bounds.include(position)
            pins++
        }
        // Building bounds with no included point throws, so an answer without usable coordinates
        // shows a snackbar and leaves the camera where it is.
        if (pins == 0) {
            Snackbar.make(mainCoordinatorLayout, mainConfig.noMarkersMapSnackBarMessage, Snackbar.LENGTH_LONG).show()
        } else {
            // defaultMapPinsZoomLevel is passed as the padding in pixels around the bounds.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), mainConfig.defaultMapPinsZoomLevel))
        }
    }

    /**
     * The user may cancel the spinner; that does not cancel the request.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    private fun filterModeView(show: Boolean) {
        // Turning the bar off also empties its title.
        filterActiveTitle.text = if (show) mainConfig.filterActiveTitle else ""
        activeFilterModeLayoutMain.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * May be called from OkHttp's thread, so only the show is posted to the UI thread. Yes repeats
     * the same URL, so a failed filtered load retries with its filter.
     */
    private fun showInternetErrorDialog(url: String) {
        val alertDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        alertDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                jsonFetchMarkerItems(url)
            }

            override fun onNoClicked() {}
        })
        runOnUiThread { alertDialog.show(supportFragmentManager, "yesNoAlert") }
    }

    /**
     * Yes asks for fine and coarse location; the answer arrives in onRequestPermissionsResult.
     */
    private fun showCustomDialogForLocation() {
        val alertDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne,
            mainConfig.locationServicesActionTitleTwo,
            2
        )
        alertDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                ActivityCompat.requestPermissions(
                    this@GeoMapIMainActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }

            override fun onNoClicked() {}
        })
        alertDialog.show(supportFragmentManager, "yesNoAlert")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, the one for fine location, which is first in the
        // requested array; a denial does nothing.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            getMyLocation()
        }
    }

    /**
     * Shows the device's last known position together with the pins; without one it asks to turn
     * location on.
     */
    private fun getMyLocation() {
        // Enabling the location layer without permission throws SecurityException, which is only
        // logged here.
        try {
            mMap?.isMyLocationEnabled = true
            LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener(this) { task ->
                val location = if (task.isSuccessful) task.result else null
                if (task.isSuccessful && location != null) {
                    // Example: with the user at one point and three pins, the bounds span all
                    // four, so the animation frames the user and every pin; with no pins it frames
                    // just the user.
                    val bounds = LatLngBounds.builder().include(LatLng(location.latitude, location.longitude))
                    geoMapIMarkerItems.mapNotNull { it.data?.coordsEntity?.firstOrNull() }.forEach { bounds.include(LatLng(it.lat, it.lng)) }
                    mMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), config.paddingMapUserLocation))
                } else if (!config.canGetLocation(this)) {
                    config.showCustomDialogForInnerLocation(this)
                }
            }
        } catch (e: SecurityException) {
            Timber.logMessage("TimberOut", "location $e")
        }
    }

    override fun onResume() {
        super.onResume()
        // Applies a reset the filter reported while this screen was hidden: all pins are reloaded
        // once.
        if (resetOccurred) {
            resetOccurred = false
            jsonFetchMarkerItems(config.geoMapIMarkersUrl(baseUrl))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The filter choice lasts only while this screen lives: its stored categories and search
        // text are deleted here, and the receiver is unregistered.
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove(GeoMapIFilterActivity.GEOMAPI_FILTER_MODEL_ITEMS).apply()
        sharedPreference.removeValue(GeoMapIFilterActivity.GEOMAPI_SEARCH_TEXT)
        NotificationCenter.removeObserver(this, geoMapIFilterResponseReceiver)
    }

    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) = setMapType(STANDARD, GoogleMap.MAP_TYPE_NORMAL, dialog)

    /**
     * MAP_TYPE_HYBRID shows satellite imagery with road and place labels.
     */
    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) = setMapType(SATELLITE, GoogleMap.MAP_TYPE_HYBRID, dialog)

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) = setMapType(GROUNDS, GoogleMap.MAP_TYPE_TERRAIN, dialog)

    /**
     * Records the name for the dialog's next opening, sets the map type if the map is ready and
     * closes the dialog.
     */
    private fun setMapType(name: String, type: Int, dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = name
        mMap?.mapType = type
        dialog.dismiss()
    }
}
