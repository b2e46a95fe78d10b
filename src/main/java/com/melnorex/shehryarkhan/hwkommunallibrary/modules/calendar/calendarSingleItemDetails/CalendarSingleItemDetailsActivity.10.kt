package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig

/**
 * Detail screen for one calendar item. It shows the item on a map, can add it to the device
 * calendar, and asks for location (code 1234) and calendar (code 123) permissions with explanation
 * dialogs and a settings fallback.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    GeneralDialogFragment.OnDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener{





    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout


    /**
     * True only after both location permissions are confirmed granted. getDeviceLocation reads
     * this flag instead of checking permissions itself.
     */
    private var mLocationPermissionsGranted: Boolean = false
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var mMap: GoogleMap? = null
    private var mCalendarPermissionsGranted: Boolean = false


    private val config = AppConfig()
    private val mainConfig = MainConfig()


    private var latitude = ""
    private var longitude = ""


    private var goToSettingsFlag: Boolean = false
    private var goToSettingsFlagForCalendar: Boolean = false




    /**
     * Lint is silenced because the permission is tracked in mLocationPermissionsGranted rather
     * than checked here. A SecurityException, raised if the permission was revoked meanwhile, is
     * swallowed and leaves the camera unmoved.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        try {
            if (mLocationPermissionsGranted) {
                // lastLocation can complete with a null result when the device has no recent fix.
                // That case, like a failed task, falls to the dialog branch below.
                val location = mFusedLocationProviderClient!!.lastLocation
                location.addOnCompleteListener(this
                ) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val currentLocation = task.result
                        moveCamera(LatLng(currentLocation!!.latitude, currentLocation.longitude),
                            mainConfig.detailsScreenPinZoom
                        )


                    } else {
                        config.showCustomDialogForInnerLocation(this)

                        Timber.logMessage("toast reform", "nable to get current location")
                    }
                }
            }
        } catch (e: SecurityException) {
        }

    }


    private fun moveCamera(latLng: LatLng, zoom: Float) {
        // mMap is force-unwrapped, so this must run only after the map has been assigned. Calling
        // it earlier throws.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))




    }


    /**
     * Both calendar permissions are needed to add the event. If either is missing, a yes/no dialog
     * explains why, and the system request is made only on Yes, with code 123 matching
     * onRequestPermissionsResult.
     */
    private fun getCalendarPermission() {
        val permissionsCalendar = arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        if (ContextCompat.checkSelfPermission(this.applicationContext,
                android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this.applicationContext,
                android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            addEventToDefaultCalendar()
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 4")

            val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertEventServicesTitle,
                mainConfig.alertEventServicesMessage,mainConfig.eventServicesActionTitleOne,mainConfig.eventServicesActionTitleTwo,2)
            try {
                // show can throw, for example once the activity state is saved. The failure is
                // logged and the listener is still attached to the dialog.
                dialog.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }

            dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")
                    ActivityCompat.requestPermissions(this@CalendarSingleItemDetailsActivity,
                        permissionsCalendar,
                        123
                    )

                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")

                }
            })
        }
    }




    /**
     * Fine and coarse location must both be granted before the location is fetched. Otherwise a
     * GeneralDialogFragment is shown, and its OK button, handled in onOkClicked, makes the actual
     * request.
     */
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        /*
     * Request location permission, so that we can get the location of the
     * device. The result of the permission request is handled by a callback,
     * onRequestPermissionsResult.
     */
        if (ContextCompat.checkSelfPermission(this.applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                mLocationPermissionsGranted = true
                getMyLocation()
            } else {
                Timber.logMessage("TimberOut", "getLocationPermission: called 4")

                val dialog = GeneralDialogFragment.newInstance(mainConfig.alertLocationServicesTitle,
                    mainConfig.alertLocationServicesMessage,mainConfig.locationServicesActionTitleOne,mainConfig.locationServicesActionTitleTwo)
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    Timber.logMessage("e", e.printStackTrace().toString())
                }


            }
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 5")

            val dialog = GeneralDialogFragment.newInstance(mainConfig.alertLocationServicesTitle,
                mainConfig.alertLocationServicesMessage,mainConfig.locationServicesActionTitleOne,mainConfig.locationServicesActionTitleTwo)
            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }

        }


    }


    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, CalendarSingleItemDetailsActivity")

        // The flag is force-unwrapped, so GlobalApplication must have set it to a non-null value
        // before any resume. It is cleared at once so the location fetch runs only once per
        // trigger.
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " " + GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)) {
                Timber.logMessage("canGetLocation()", " " + GlobalApplication.settingForLocationFlag)
                getMyLocation()

            }
        }




        // Settings changes produce no permission callback, so this flag, set only by the snackbar
        // action, makes onResume re-check both location permissions once the user returns. It is
        // cleared first so that later resumes skip this block.
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(this.applicationContext,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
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

        // On return from settings, the event is added only when both READ_CALENDAR and
        // WRITE_CALENDAR are now granted. Any other outcome is just logged.
        if (goToSettingsFlagForCalendar) {
            goToSettingsFlagForCalendar=false
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                    android.Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this.applicationContext,
                        android.Manifest.permission.WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED) {
                    addEventToDefaultCalendar()
                }
                else{
                    Timber.logMessage("TimberOut", "nop permission")
                }
            }
            else{
                Timber.logMessage("TimberOut", "nop permission")
            }
        }





    }

    override fun onCancelClicked(dialog: GeneralDialogFragment) {


    }

    /**
     * Request code 1234 must match the location case in onRequestPermissionsResult. Fine comes
     * first in this array, and that first result is the one read there.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        val permissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        ActivityCompat.requestPermissions(this@CalendarSingleItemDetailsActivity, permissions, 1234
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }


    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            1234 -> {
                // The flag is reset before the result is read, so a denial never leaves an earlier
                // true value standing.
                mLocationPermissionsGranted = false

                if (grantResults.isNotEmpty()) {
                    // Only grantResults[0] decides this branch, which is ACCESS_FINE_LOCATION
                    // given the order used in onOkClicked. An empty result array, as from an
                    // interrupted request, leaves the flag false and does nothing else.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        getMyLocation()
                    } else {
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")

                        if (!mLocationPermissionsGranted) {

                            var somePermissionsForeverDenied = false
                            for (permission in permissions) {
                                // A denied permission for which no rationale is to be shown, and
                                // which is still not granted, is treated as set to never ask
                                // again. Only that case sets somePermissionsForeverDenied and
                                // brings up the settings snackbar.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                    //denied
                                    Timber.logMessage("TimberOut", "denied  " + permission)
                                    locationSavedFalse()
                                } else {
                                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                        //allowed
                                        Timber.logMessage("TimberOut", "allowed  " + permission)
                                        getMyLocation()
                                    } else {
                                        Timber.logMessage("TimberOut", "set to never ask again  " + permission)
                                       locationSavedFalse()
                                        //set to never ask again
                                        somePermissionsForeverDenied = true
                                    }
                                }
                            }
                            if (somePermissionsForeverDenied) {
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")

                                // Shown only when a permission can no longer be requested in-app.
                                // The action opens this app's details page in system settings.
                                val snack = Snackbar
                                    .make(mainTopCoordinatorLayout, mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG)
                                    .setAction(mainConfig.snackbarLocationBtnTitle) {
                                        // The flag must be set before startActivity so that it is
                                        // already true when this activity resumes after the
                                        // settings screen.
                                        goToSettingsFlag = true

                                        val intent = Intent(Intent.ACTION_VIEW)
                                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        val uri = Uri.parse("package:" + packageName)
                                        intent.data = uri
                                        // NEW_TASK is needed to start the settings page in its own
                                        // task, and EXCLUDE_FROM_RECENTS keeps that page out of
                                        // the recents list.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

                                        startActivity(intent)


                                    }
                                val snackbarView = snack.view
                                // The default snackbar text is clamped to a few lines. The message
                                // view is looked up by the Material id so that
                                // mainConfig.maxLinesSnackBar can allow the full message.
                                val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                                textView.maxLines = mainConfig.maxLinesSnackBar
                                snack.setCallback(object : Snackbar.Callback() {})
                                snack.show()

                            }
                        }
                    }
                }
            }
            // Unlike the location branch, the per-permission loop here only logs and sets the
            // never-ask flag. A partial grant never adds the event.
            123->{
                mCalendarPermissionsGranted = false

                if (grantResults.isNotEmpty()) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mCalendarPermissionsGranted = true
                        addEventToDefaultCalendar()
                    } else {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission not granted")
                        mCalendarPermissionsGranted = false

                        var somePermissionsForeverDenied = false
                        for (permission in permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                //denied
                                Timber.logMessage("TimberOut", "denied  " + permission)
                            } else {
                                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                    //allowed
                                    Timber.logMessage("TimberOut", "allowed  " + permission)
                                } else {
                                    Timber.logMessage("TimberOut", "set to never ask again  " + permission)

                                    //set to never ask again
                                    somePermissionsForeverDenied = true
                                }
                            }
                        }
                        if (somePermissionsForeverDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")

                            val snack = Snackbar
                                .make(mainTopCoordinatorLayout, mainConfig.snackbarCalendarMessage, Snackbar.LENGTH_LONG)
                                .setAction(mainConfig.snackbarCalendarBtnTitle) {
                                    goToSettingsFlagForCalendar = true

                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.parse("package:" + packageName)
                                    intent.data = uri
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

                                    startActivity(intent)


                                }

                            val snackbarView = snack.view
                            val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                            textView.maxLines = mainConfig.maxLinesSnackBar
                            snack.setCallback(object : Snackbar.Callback() {})
                            snack.show()
                        }
                    }
                }
            }
        }
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    companion object

}
