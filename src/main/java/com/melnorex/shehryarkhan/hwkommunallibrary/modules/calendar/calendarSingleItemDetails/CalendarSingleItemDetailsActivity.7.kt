package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

class CalendarSingleItemDetailsActivity : BaseActivityOrientation(),
        OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        GeneralDialogFragment.OnDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    private lateinit var imagesTitleTextView: TextView
    private var listImageTitles: ArrayList<String> = ArrayList()
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout

    private var mMap: GoogleMap? = null
    private var imageOnSliderSelected = 0
    private var mLocationPermissionsGranted = false
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    //slider
    private lateinit var mSlider: SliderLayout

    // preference
    private lateinit var sharedPreference: SharedPreference

    // this session latitude
    private var latitude = ""

    // this session longitude
    private var longitude = ""

    /**
     * method to handle slider state
     */
    override fun onPageSelected(position: Int) {

        // Remembers the shown slide; positions count from 0 in image order.
        Timber.logMessage("TimberOut", "onPageSelected  " + position)
        imageOnSliderSelected = position

        // The title list can be empty or shorter than the image list, so each position is
        // bounds-checked before it is indexed.
        if (listImageTitles.isNotEmpty()) {
            val sizeImageList = listImageTitles.size
            if (position < sizeImageList) {
                imagesTitleTextView.text = listImageTitles[position]
                if (listImageTitles[position].isNotEmpty()) {
                    // The layout params are changed in place, so requestLayout() is needed for the
                    // new height and padding to take effect.
                    sliderImagesTitlesLinearLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = ""
                    // An empty title collapses the bar completely: zero height, no padding and
                    // GONE, so no empty strip is left under the slider.
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }
            } else {
                // A position beyond the last title is treated like an empty title.
                imagesTitleTextView.text = ""
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }

        }

        Timber.logMessage("toast reform", "eeee $position")
    }

    private val mainConfig = MainConfig()
    private val config = AppConfig()

    private val helper = HelperDate()

    private val markerList: MutableList<MarkerOptions> = ArrayList()

    /**
     * shows the last known location together with the markers, or requests location updates when none is known
     */
    private fun getMyLocation() {
        try {
            // Does nothing unless the permission flag is set; a SecurityException from the
            // location calls is caught and ignored below.
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                // mMap is dereferenced with !!, so this must only run once the map is set.
                mMap!!.isMyLocationEnabled = true

                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val currentLocation = task.result
                        val latitude = currentLocation!!.latitude
                        val longitude = currentLocation.longitude
                        val userLatLng = LatLng(latitude, longitude)

                        val userLatLngString = userLatLng.toString()
                        locationSavedTrue(userLatLngString)
                        // The user's point is always included, so the bounds are never empty even
                        // when there are no markers.
                        val builder = LatLngBounds.builder()
                        builder.include(userLatLng)

                        if (markerList.isNotEmpty()) {
                            for (markerOptions in markerList) {
                                builder.include(markerOptions.position)
                            }
                        }
                        val bounds = builder.build()
                        // Frames the user together with every marker, e.g. the user plus three
                        // markers gives one box around all four points.
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(cu)

                    } else {
                        // Location services switched off cannot be fixed by requesting updates, so
                        // the user is sent to a dialog instead.
                        if (!config.canGetLocation(this)) {
                            config.showCustomDialogForInnerLocation(this)
                            Timber.logMessage("toast reform", "nable to get current location")
                        } else {
                            mLocationRequest!!.priority = 100
                            // Intervals are in milliseconds: an update about every 8 s, never
                            // faster than every 6 s.
                            mLocationRequest!!.interval = 8000L
                            mLocationRequest!!.fastestInterval = 6000L

                            val builder = LocationSettingsRequest.Builder()
                                    .addLocationRequest(mLocationRequest!!)
                            val mLocationSettingsRequestInit = builder.build()
                            val settingsClient: SettingsClient = LocationServices.getSettingsClient(this)
                            settingsClient.checkLocationSettings(mLocationSettingsRequestInit)

                            // Updates are delivered on this thread's looper; myLooper()!! throws
                            // on a thread without one.
                            mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
                            Timber.logMessage("result()", " $mLocationPermissionsGranted")
                        }
                    }
                }
            }
        } catch (r: SecurityException) {
        }
    }

    /**
     * method to remove location updates
     */
    private fun stopLocationUpdates() {
        // Assumes the location client was already created.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * method to add new location and get latitude longitude to map
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " $location")
        val userLatLng = LatLng(location.latitude, location.longitude)

        val userLatLngString = userLatLng.toString()
        locationSavedTrue(userLatLngString)
        val builder = LatLngBounds.builder()
        builder.include(userLatLng)

        if (markerList.isNotEmpty()) {
            for (markerOptions in markerList) {
                builder.include(markerOptions.position)
            }
        }
        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
        mMap!!.animateCamera(cu)
    }

    /**
     * shows a dialog that leads to the location settings
     */
    private fun showCustomDialogForInnerLocation() {
        val customAlertDialogFragment = CustomAlertDialogFragment.newInstance(
                mainConfig.alertLocationServicesTitle,
                mainConfig.alertLocationServicesMessage,
                mainConfig.locationServicesActionTitleOne,
                mainConfig.locationServicesActionTitleTwo,
                2
        )

        try {
            // show() can throw if the activity's state is already saved; the failure is only
            // logged and no dialog appears.
            customAlertDialogFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (x: Exception) {
            x.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }

        customAlertDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(i)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    private fun locationSavedTrue(userLocation: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        // Old entries are removed first, then the location and its flag are written as strings.
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")

        sharedPreference.save("USER_LOCATION", userLocation)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")

        GlobalApplication.userLocationFlag = true

        // userLocation comes from LatLng.toString(); the helper's result is read as latitude at
        // index 0 and longitude at index 1.
        val latitudeAndLongitudeFromAddressString = helper.userLocationReturn(userLocation)

        // Throws if the helper returns null or a part is not a number.
        GlobalApplication.userLatitude = latitudeAndLongitudeFromAddressString!![0].toDouble()
        GlobalApplication.userLongitude = latitudeAndLongitudeFromAddressString[1].toDouble()
    }

    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        // An empty location, the "false" flag and 0.0 coordinates together mark "no saved
        // location".
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")

        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }

    override fun onStop() {
        super.onStop()
        // Stops the slider from cycling while the activity is not visible.
        mSlider.stopAutoCycle()
    }

    companion object
}
