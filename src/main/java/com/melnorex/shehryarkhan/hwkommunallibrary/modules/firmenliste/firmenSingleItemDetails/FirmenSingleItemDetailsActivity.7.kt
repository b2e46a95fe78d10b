package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.annotation.SuppressLint
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

// This part of the activity class covers location lookup and saving, the map type
// dialog callbacks, map view sizing and map setup.
// Members used here but declared in other parts:
//   private val mLocationCallback (a LocationCallback)
//   internal var mLocationRequest: LocationRequest?
class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    companion object

    private var firmenItem: FirmenItemsEntity? = null
    private var mapExistenceFlag: Boolean = true

    private val config = AppConfig()
    private val mainConfig = MainConfig()
    private val helper = HelperDate()
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mLocationPermissionsGranted = false
    private var selectedTypeMapView = "STANDARD"
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var scrollView: LockableNestedScrollView

    private var mMap: GoogleMap? = null

    private lateinit var sharedPreference: SharedPreference

    private var latitude = ""
    private var longitude = ""

    // region location updates
    @SuppressLint("MissingPermission")
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                // lastLocation can complete with a null result when no recent fix is cached. The
                // else branch then either asks for location to be enabled or starts live updates.
                location.addOnCompleteListener(this@FirmenSingleItemDetailsActivity) { task ->
                    if (task.isSuccessful && task.result != null) {
                        Timber.logMessage("task()",
                            " $mLocationPermissionsGranted")
                        val currentLocation =
                            task.result as Location
                        val currentLatLng = LatLng(
                            currentLocation.latitude,
                            currentLocation.longitude
                        )
                        // The bounds cover both the user and the firm, so the animated camera
                        // frames both points inside paddingMapUserLocation.
                        val latLngBounds = LatLngBounds.builder()
                            .include(currentLatLng).include(
                                LatLng(firmenItem!!.lat.toDouble(),
                                    firmenItem!!.lng.toDouble())).build()
                        val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds,
                            AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(cu)
                        // LatLng.toString() is passed on as is. userLocationReturn must split that
                        // text so that index 0 is latitude and index 1 is longitude, as read
                        // below.
                        locationSavedTrue(currentLatLng.toString())
                    } else {
                        if (!config.canGetLocation(this@FirmenSingleItemDetailsActivity)) {
                            config.showCustomDialogForInnerLocation(this@FirmenSingleItemDetailsActivity)
                            Timber.logMessage("toast reform",
                                "Unable to get current location ")
                        } else {
                            // Live updates run at high accuracy, every 8000 ms, and never faster
                            // than every 6000 ms. mLocationRequest must already be built, or this
                            // throws.
                            mLocationRequest!!.priority =
                                LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest!!.interval = 8000 //UPDATE_INTERVAL
                            mLocationRequest!!.fastestInterval = 6000 //FASTEST_INTERVAL
                            val builder = LocationSettingsRequest.Builder()
                                .addLocationRequest(mLocationRequest!!)
                            val locationSettingsRequest =
                                builder.build()
                            val settingsClient =
                                LocationServices.getSettingsClient(this@FirmenSingleItemDetailsActivity)
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            //noinspection MissingPermission
                            mFusedLocationProviderClient!!.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback,
                                Looper.myLooper()!!
                            )
                            Timber.logMessage("result()",
                                " $mLocationPermissionsGranted")
                        }
                    }
                }
            } else {
                Timber.logMessage("mLocationGranted",
                    "mLocationPermissionsGranted = false")
            }
        } catch (e: SecurityException) {
        }

    }

    /**
     * This needs the fused client to exist. Calling it before the client is created throws.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        // The flag is written after the location value, so a stored "true" always has a location
        // saved next to it.
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")

        val list = helper.userLocationReturn(latLng)

        GlobalApplication.userLocationFlag = true
        GlobalApplication.userLatitude = list!![0].toDouble()
        GlobalApplication.userLongitude = list[1].toDouble()

    }

    /**
     * An empty location string and 0.0 coordinates mark "no location". Readers must check
     * userLocationFlag before using the coordinates.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }

    // endregion

    // region MapViewTypeCustomDialog Interface

    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = "STANDARD"
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        // "SATELLITE" uses the hybrid type, so road labels stay on top of the imagery.
        selectedTypeMapView = "SATELLITE"
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    /**
     * The dialog must have been shown with the tag "dialog". Otherwise nothing is found and it
     * stays open. Dismissal runs 50 ms after the click callback returns.
     */
    private fun dismissMapTypeDialog() {
        val handler = Handler()
        handler.postDelayed({
            val fragMapView =
                supportFragmentManager.findFragmentByTag("dialog")
            fragMapView?.let { fragment ->
                (fragment as MapViewTypeCustomDialog).dismiss()
            }
        }, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = "GROUNDS"
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    // endregion

    // region MAP CODE
    private fun mapViewHeight() {
        // The same dp height, converted to pixels, is set on both the container and the map
        // fragment's view so they match. The fragment's view must already exist, because
        // requireView throws otherwise.
        if (mapExistenceFlag) {
            runOnUiThread {
                val mapParams = mapMainRelativeLayout.getLayoutParams()
                mapParams.height =
                    helper.dpsToPixels(this@FirmenSingleItemDetailsActivity,
                        mainConfig.firmenMapViewHeight)
                mapMainRelativeLayout.requestLayout()
                val params =
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        helper.dpsToPixels(this@FirmenSingleItemDetailsActivity,
                            mainConfig.firmenMapViewHeight))
                mapMainRelativeLayout.layoutParams = params
                mapMainRelativeLayout.requestLayout()
                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.firmen_details_map) as SupportMapFragment?
                //IMP: -1 is match_parent/fill_parent, but not wrap_content
                val mapFragmentLayoutParams =
                    mapFragment!!.requireView().layoutParams
                mapFragmentLayoutParams.height =
                    helper.dpsToPixels(this@FirmenSingleItemDetailsActivity,
                        mainConfig.firmenMapViewHeight)
                mapFragment.requireView().layoutParams = mapFragmentLayoutParams
                // Scrolling is turned back on only after the map area has its final height.
                scrollView.setScrollingEnabled(true)
            }
        } else {
            // Height zero plus INVISIBLE collapses the map area while keeping the view in the
            // hierarchy.
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        // Without the flag or the fragment, onMapReady never runs and mMap stays null. The map
        // type callbacks and getMyLocation would then throw on mMap!!.
        if (mapExistenceFlag) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.firmen_details_map) as SupportMapFragment?
            if (mapFragment != null) {
                mapFragment.getMapAsync(this@FirmenSingleItemDetailsActivity)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        // clear() removes markers left from an earlier onMapReady call.
        mMap!!.clear()

        val defaultLatLng =
            LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude)

        Timber.logMessage("defaultLatitude",
            mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude",
            mainConfig.defaultLongitude.toString())

        // The default position is only a starting point. The move to the firm further down
        // replaces it.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng,
            mainConfig.defaultMapZoomLevel))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled =
            false //disable the compass
        // The 100 px bottom padding shifts map controls and the camera center up by that amount.
        mMap!!.setPadding(0, 0, 0, 100)



        val location = LatLng(firmenItem!!.lat.toDouble(),
            firmenItem!!.lng.toDouble())

        mMap!!.addMarker(
            MarkerOptions()
                .position(location)
                .title(firmenItem!!.strasse)
                .snippet(firmenItem!!.plz + " " + firmenItem!!.ort)
                .icon(BitmapDescriptorFactory.defaultMarker(210F))
        )

        moveCamera(location, MainConfig().detailsScreenPinZoom)

        val customMarkerInfoWindow =
            CustomMarkerInfoWindow(this@FirmenSingleItemDetailsActivity)
        // The adapter applies to every marker on this map, including ones added later.
        mMap!!.setInfoWindowAdapter(customMarkerInfoWindow)
    }

    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
    // endregion

}
