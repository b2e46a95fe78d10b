package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.annotation.SuppressLint
import android.graphics.Color
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

class VereinsSingleItemDetailsActivity : BaseActivityOrientation(),
        OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener{

    private lateinit var sharedPreference: SharedPreference
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    //Google Maps - AddressMap
    private var mMap: GoogleMap? = null

    //vereinsItem
    private var vereinsItem: VereinsItemsEntity? = null

    //Constants
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    //strings
    private var ownerNameString: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var webHtmlString: String = ""

    //views
    private lateinit var ownerTextLinearLayout: LinearLayout
    private lateinit var ownerTextTextView: TextView
    private lateinit var webViewRelativeLayout: RelativeLayout
    private var webView: WebView? = null
    private var mLocationPermissionsGranted: Boolean = false

    //==========================================================================================
    //ownerTextTextView,
    //==========================================================================================
    private fun ownerTextContent() {
        // Both names empty or both a single space collapse the row; any other mix, such as one
        // empty and one blank, shows ownerNameString.
        if (vereinsItem!!.nachname == "" && vereinsItem!!.vorname == "") {
            ownerTextTextView.text = ""
            // Height and padding are zeroed together so the hidden row takes no space; the else
            // branch does not restore the height.
            ownerTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            ownerTextLinearLayout.setPadding(0, 0, 0, 0)
            ownerTextLinearLayout.requestLayout()
        } else if (vereinsItem!!.nachname == " " && vereinsItem!!.vorname == " ") {
            ownerTextTextView.text = ""
            ownerTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            ownerTextLinearLayout.setPadding(0, 0, 0, 0)
            ownerTextLinearLayout.requestLayout()
        } else {
            ownerTextTextView.text = ownerNameString
            ownerTextLinearLayout.setPadding(0, helper.dpsToPixels(this@VereinsSingleItemDetailsActivity, 10), 0, 0)
            ownerTextLinearLayout.requestLayout()
        }
        textViewHighlight(ownerTextTextView)
    }

    //==========================================================================================
    //WebView,
    //==========================================================================================
    @SuppressLint("SetJavaScriptEnabled")
    private fun webViewContentSettings() {
        Timber.logMessage("TimberOut", "webHtmlString $webHtmlString")
        // An empty string collapses the container instead of loading a blank page.
        if (webHtmlString.length > 0) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            // Not focusable, so the embedded page does not take focus from the surrounding layout.
            webView?.isFocusable = false
            // With a null base URL, relative links and resources in the HTML have nothing to
            // resolve against.
            webView?.loadDataWithBaseURL(null, webHtmlString, "text/html", "UTF-8", null)
            webView?.isFocusable = false
            // Transparent so the layout background shows through the HTML.
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webViewRelativeLayout.setPadding(0, helper.dpsToPixels(this@VereinsSingleItemDetailsActivity, 20), 0, 0)
            webViewRelativeLayout.requestLayout()
        } else {
            webViewRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRelativeLayout.requestLayout()
        }
    }

    //==========================================================================================
    //Location , Map
    //==========================================================================================
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " " + location)
        val latLng = LatLng(location.latitude, location.longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)
        mMap!!.animateCamera(cameraUpdate)
        locationSavedTrue(latLng.toString())
    }
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val locationResult = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                val mContext = this@VereinsSingleItemDetailsActivity
                // The last known location may be null even when the task succeeds, so a null
                // result falls through to the branch that asks for fresh updates.
                locationResult.addOnCompleteListener(mContext) { task ->
                    if (task.isSuccessful && task.result != null) {
                        // Fit the camera to the device location and the item's location.
                        val currentLocation = task.result
                        val currentLatLng = LatLng(currentLocation!!.latitude, currentLocation.longitude)
                        // The bounds hold both the device and the item so the camera frames both
                        // markers at once.
                        val builder = LatLngBounds.builder()
                        builder.include(currentLatLng)
                        builder.include(LatLng(vereinsItem!!.lat.toDouble(), vereinsItem!!.lng.toDouble()))
                        val bounds = builder.build()
                        val locations = AppConfig()
                        val padding = locations.paddingMapUserLocation
                        mMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
                        locationSavedTrue(currentLatLng.toString())
                    } else {
                        //else request updates
                        if (!config.canGetLocation(this@VereinsSingleItemDetailsActivity)) {
                            config.showCustomDialogForInnerLocation(this@VereinsSingleItemDetailsActivity)
                            Timber.logMessage("toast reform", "Unable to current location ")
                        } else {
                            // Updates at most every 6 s and nominally every 8 s until
                            // stopLocationUpdates removes the same callback.
                            mLocationRequest!!.priority =
                                    LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest!!.interval = 8000
                            mLocationRequest!!.fastestInterval = 6000

                            val builder = LocationSettingsRequest.Builder()
                            builder.addLocationRequest(mLocationRequest!!)
                            val locationSettingsRequest = builder.build()
                            val settingsClient = LocationServices.getSettingsClient(this@VereinsSingleItemDetailsActivity)
                            // The returned settings task is not observed, so updates are requested
                            // whatever the settings check reports.
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
                            Timber.logMessage("result()", " $mLocationPermissionsGranted")
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
        }
    }
    //==========================================================================================
    // stopLocationUpdates locationSavedTrue,
    // locationSavedFalse,
    //==========================================================================================
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }
    @SuppressLint("BinaryOperationInTimber")
    private fun locationSavedTrue(latLng: String){
        Timber.logMessage("TimberOut", "locationSavedTrue")
        // The flag is written after the location, so whoever finds the flag "true" also finds a
        // stored location.
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        // latLng comes from LatLng.toString, in the form "lat/lng: (48.2,16.3)"; the parser must
        // yield latitude at index 0 and longitude at index 1, and a null result throws here.
        val latLngReturn = helper.userLocationReturn(latLng)
        GlobalApplication.userLatitude = latLngReturn!![0].toDouble()
        GlobalApplication.userLongitude = latLngReturn[1].toDouble()
    }
    private fun locationSavedFalse(){
        Timber.logMessage("TimberOut", "locationSavedFalse")
        // Resets to an empty location and 0.0/0.0; callers should check userLocationFlag before
        // using the coordinates.
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }
    //==========================================================================================
    //onStandardClicked, onSatelliteClicked, onGroundsClicked
    //==========================================================================================
    private var selectedTypeMapView = "STANDARD"
    /**
     * mMap is non-null only after the map is ready; a click before that throws.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = "STANDARD"
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }
    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = "SATELLITE"
        // "SATELLITE" uses the hybrid type, satellite imagery with labels.
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }
    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = "GROUNDS"
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }
    private fun dismissMapTypeDialog(){
        val runnable = Runnable{
            val fragmentDialog: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
            // The cast throws if another fragment carries the tag "dialog".
            if (fragmentDialog != null) { val customDialog = fragmentDialog as MapViewTypeCustomDialog
                customDialog.dismiss()
            }
        }
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        val h = Handler()
        // The runnable will execute after the given delay
        h.postDelayed(runnable, 50L)
    }

    //==========================================================================================
    //                                      CompanionObject(s)
    //==========================================================================================
    companion object {
    }
}
