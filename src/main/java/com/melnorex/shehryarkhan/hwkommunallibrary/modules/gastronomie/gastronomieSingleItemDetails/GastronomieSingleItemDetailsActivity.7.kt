package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    companion object

    //Global Variables
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var gastronomieItem: GastronomieItemsEntity? = null

    //MAPS VARIABLES
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mLocationPermissionsGranted = false
    private var mMap: GoogleMap? = null
    private var selectedTypeMapView: String = "STANDARD"
    private var latitude: String = ""
    private var longitude: String = ""
    private var mapExistenceFlag: Boolean = true
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var sharedPreference: SharedPreference

    // METHOD TO SET MY CURRENT LOCATION TO THE MAP
    @SuppressLint("MissingPermission", "LongLogTag")
    private fun getMyLocation() {

        try {
            if (mLocationPermissionsGranted) {
                // The listener is tied to this activity, so it runs on the main thread and is
                // dropped once the activity stops. Every branch below relies on that.
                val location = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val lastLocation = task.result!!
                        val currentLocation = LatLng(lastLocation.latitude, lastLocation.longitude)
                        // The bounds hold both the user's fix and the item's pin, so the camera
                        // frames both at once. The padding from AppConfig keeps the pins away from
                        // the map edges.
                        val builder = LatLngBounds.builder()
                        builder.include(currentLocation)
                        builder.include(LatLng(gastronomieItem!!.lat.toDouble(), gastronomieItem!!.lng.toDouble()))
                        val bounds = builder.build()
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(cu)
                        // The value stored is LatLng.toString(). locationSavedTrue() depends on
                        // helper.userLocationReturn() splitting that text into latitude first,
                        // then longitude.
                        locationSavedTrue(currentLocation.toString())

                    } else if (!config.canGetLocation(this@GastronomieSingleItemDetailsActivity)) {
                        config.showCustomDialogForInnerLocation(this@GastronomieSingleItemDetailsActivity)
                        Timber.logMessage("toast reform", "Unable to get current location ")
                    } else {
                        // Location is on but there is no cached fix yet, so fresh updates are
                        // requested: about every 8000 ms, and never faster than every 6000 ms.
                        // mLocationRequest and mLocationCallback must already be set when this
                        // runs.
                        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        mLocationRequest!!.interval = 8000L
                        mLocationRequest!!.fastestInterval = 6000L
                        val builder = LocationSettingsRequest.Builder()
                        builder.addLocationRequest(mLocationRequest!!)
                        val locationSettingsRequest = builder.build()
                        val settingsClient = LocationServices.getSettingsClient(this@GastronomieSingleItemDetailsActivity)
                        settingsClient.checkLocationSettings(locationSettingsRequest)
                        // Looper.myLooper() is non-null here because this listener runs on the
                        // main thread.
                        mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                Looper.myLooper()!!)
                        Timber.logMessage("result()", " " + mLocationPermissionsGranted)
                    }
                }
            }

        } catch (e: SecurityException) {
        }
    }

    // STOPS THE LOCATION UPDATES
    @SuppressLint("LongLogTag")
    private fun stopLocationUpdates() {
        // This removes the same callback that getMyLocation() registers. It needs
        // mFusedLocationProviderClient to be set, or the !! throws.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        // The text location and its flag are rewritten as a pair, and GlobalApplication keeps an
        // in-memory copy of both.
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        val splitList: List<String>
        splitList = helper.userLocationReturn(latLng)!!
        GlobalApplication.userLatitude = splitList[0].toDouble()
        GlobalApplication.userLongitude = splitList[1].toDouble()
    }

    private fun locationSavedFalse() {

        Timber.logMessage("TimberOut", "locationSavedFalse")
        // "No location" is stored as an empty string and 0.0/0.0. Only userLocationFlag tells this
        // apart from a real fix at 0,0.
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }


    //MAP DIALOG INTERFACE LISTENER METHODS
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = "STANDARD"
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        // "SATELLITE" shows the hybrid map, which is satellite imagery with labels. "GROUNDS"
        // shows the terrain map.
        selectedTypeMapView = "SATELLITE"
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = "GROUNDS"
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    private fun dismissMapTypeDialog() {
        // The dialog is found by the tag "dialog", so it must be shown under that tag. It is
        // dismissed 50 ms later on this thread's looper. If it is already gone, nothing happens.
        val handler = Handler()
        val delayToDismiss = Runnable {
            val fragment = supportFragmentManager.findFragmentByTag("dialog")
            if (fragment != null) {
                run {
                    (fragment as MapViewTypeCustomDialog).dismiss()
                }
            }
        }
        handler.postDelayed(delayToDismiss, 50)
    }


    //METHOD TO SET HEIGHT OF MAP VIEW DEPENDING ON HOW MUCH HEIGHT IS NEEDED
    private fun mapViewHeight() {
        if (mapExistenceFlag) {
            runOnUiThread {
                // The height is applied to the container twice and again to the map fragment's
                // view, so that all of them end up at mapViewHeight dp.
                mapMainRelativeLayout.layoutParams.height = helper.dpsToPixels(this@GastronomieSingleItemDetailsActivity, mainConfig.mapViewHeight)
                mapMainRelativeLayout.requestLayout()
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, helper.dpsToPixels(this@GastronomieSingleItemDetailsActivity, mainConfig.mapViewHeight))
                mapMainRelativeLayout.layoutParams = params
                mapMainRelativeLayout.requestLayout()
                val mapFragment = supportFragmentManager
                        .findFragmentById(R.id.gastronomie_details_map) as SupportMapFragment?
                if (mapFragment != null) {
                    // requireView() throws if the map fragment has no view yet.
                    val fragment = mapFragment.requireView()
                    val layoutParams = fragment.layoutParams
                    layoutParams.height = helper.dpsToPixels(this@GastronomieSingleItemDetailsActivity, mainConfig.mapViewHeight)
                    fragment.setLayoutParams(layoutParams)
                }
                scrollView.setScrollingEnabled(true)
            }
        } else {
            // Without a map, the container collapses to zero height and stays invisible. Scrolling
            // is enabled only in the branch above.
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    // METHOD TO INITIALIZE MAP FRAGMENT
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        if (mapExistenceFlag) {
            val mapFragment = supportFragmentManager
                    .findFragmentById(R.id.gastronomie_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }


    //METHOD FOR MAP CALLBACK WHEN MAP READY
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        // This removes any marker left from an earlier onMapReady call before the item's pin is
        // added again.
        googleMap.clear() //clear old markers

        val defaultLatitude = mainConfig.defaultLatitude
        val defaultLongitude = mainConfig.defaultLongitude
        val defaultLatLng = LatLng(defaultLatitude, defaultLongitude)

        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
        // This default view is replaced right away by the zoom to the item's pin below.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, mainConfig.defaultMapZoomLevel))

        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        // The padding is 100 px at the bottom only, which lifts the map controls and the visual
        // centre.
        mMap!!.setPadding(0, 0, 0, 100)
        val youAreHereMarker = LatLng(gastronomieItem!!.lat.toDouble(), gastronomieItem!!.lng.toDouble())

        mMap!!.addMarker(MarkerOptions().position(youAreHereMarker)
                .title(gastronomieItem!!.strasse)
                .snippet(gastronomieItem!!.plz + " " + gastronomieItem!!.ort)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))

        moveCamera(youAreHereMarker, MainConfig().detailsScreenPinZoom)
        val customInfoWindow = CustomMarkerInfoWindow(this)
        mMap!!.setInfoWindowAdapter(customInfoWindow)

    }

    //METHOD TO MOVE THE MAP CAMERA TO THE GIVEN POSITION AND ZOOM
    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    //METHOD TO CHECK LOCATION PERMISSIONS, SHOWS THE LOCATION DIALOG IF THEY ARE MISSING
    @SuppressLint("LongLogTag")
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        // Both fine and coarse location must be granted before the current location is fetched. If
        // either is missing, the location dialog is shown instead.
        if (ContextCompat.checkSelfPermission(this.applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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
}
