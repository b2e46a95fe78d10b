package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter

/**
 * Handles the permission results for contacts and location, the no-app error dialogs and observer
 * cleanup for this detail screen.
 */
class VereinsSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    companion object {

        /**
         * Request codes must stay distinct, because onRequestPermissionsResult routes on them
         * alone.
         */
        const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val PERMISSIONS_REQUEST_ENABLE_GPS = 1234
    }

    private var goToSettingsFlag: Boolean = false
    private var goToSettingsFlagForContact: Boolean = false
    private var mContactPermissionsGranted: Boolean = false
    private var mLocationPermissionsGranted: Boolean = false
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private val mainConfig = MainConfig()
    private var noEmailString: String = ""
    private var noBrowserString: String = ""
    private var urlIn: String = ""

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_CONTACT -> {
                logMessage("TimberOut", "PERMISSIONS_REQUEST_WRITE_CONTACT")
                // Reset first so a repeated or failed request never keeps an earlier grant.
                mContactPermissionsGranted = false
                // An empty result means the request was interrupted, so nothing runs and the grant
                // flag stays false.
                if (grantResults.isNotEmpty()) {
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mContactPermissionsGranted = true
                        addContactEntries()
                    } else {
                        logMessage("TimberOut", "onRequestPermissionsResult: permission not granted")
                        mContactPermissionsGranted = false
                        var somePermissionsForeverDenied = false
                        for (permission in permissions) {
                            // This returns false both when the permission is granted and when it
                            // is set to never ask again, so the self-check below tells the two
                            // apart.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                //denied
                                logMessage("TimberOut", "denied  $permission")
                            } else {
                                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                    //allowed
                                    logMessage("TimberOut", "allowed  $permission")
                                } else {
                                    //set to never ask again
                                    logMessage("TimberOut", "set to never ask again  $permission")
                                    // Only the never-ask-again case leads to the settings
                                    // snackbar, because the system will no longer show the request
                                    // dialog.
                                    somePermissionsForeverDenied = true
                                }
                            }
                        }
                        if (somePermissionsForeverDenied) {
                            logMessage("TimberOut", "somePermissionsForeverDenied")
                            // The second argument marks the trip to settings as being for
                            // contacts.
                            snackBarShow(false, true)
                        }
                    }
                }
            }

            PERMISSIONS_REQUEST_ENABLE_GPS -> {
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
                    // Index 0 is the first permission in the request, which is
                    // ACCESS_FINE_LOCATION, so coarse-only grants count as a failure here.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        getMyLocation()

                    } else {
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")

                        if (!mLocationPermissionsGranted) {
                            var somePermissionsForeverDenied = false
                            for (permission in permissions) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                    //denied
                                    logMessage("TimberOut", "denied  $permission")
                                    locationSavedFalse()
                                } else {
                                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                        //allowed
                                        logMessage("TimberOut", "allowed  $permission")
                                    } else {
                                        //set to never ask again
                                        logMessage("TimberOut", "set to never ask again  $permission")
                                        locationSavedFalse()
                                        somePermissionsForeverDenied = true
                                    }
                                }
                            }
                            if (somePermissionsForeverDenied) {
                                logMessage("TimberOut", "somePermissionsForeverDenied")
                                // The first argument marks the trip to settings as being for
                                // location.
                                snackBarShow(true, false)
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun snackBarShow(goTo_Settings_forLocation: Boolean, goTo_Settings_forContacts: Boolean) {
        val activity = this
        val snackbar = Snackbar.make(mainTopCoordinatorLayout, mainConfig.snackbarContactMessage, Snackbar.LENGTH_LONG)
                .setAction(mainConfig.snackbarContactBtnTitle) { view ->
                    goToSettingsFlagForContact = goTo_Settings_forContacts
                    goToSettingsFlag = goTo_Settings_forLocation
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    // The package URI opens this app's own details page, where permissions can be
                    // re-enabled by hand.
                    intent.data = Uri.parse("package:$packageName")
                    // Settings opens in its own task and stays out of the recents list.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(intent)
                }

        val sbView = snackbar.view
        val textView: TextView = sbView.findViewById(com.google.android.material.R.id.snackbar_text)
        // This raises the snackbar's default line limit so a longer message can be shown in full.
        textView.maxLines = mainConfig.maxLinesSnackBar
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()

    }

    private fun showCustomDialogForLocation() {
        val fragment = CustomAlertDialogFragment.newInstance(mainConfig.alertLocationServicesTitle, mainConfig.alertLocationServicesMessage, mainConfig.locationServicesActionTitleOne, mainConfig.locationServicesActionTitleTwo, 2)
        try {
            // Showing the dialog can throw when the activity state is already saved; the error is
            // logged and the listener is still attached.
            fragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("e", Unit.toString())
        }

        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {

            override fun onYesClicked() {
                logMessage("TimberOut", "onYesClicked")
                // Both location permissions go out under one code, so they come back together in a
                // single result.
                ActivityCompat.requestPermissions(this@VereinsSingleItemDetailsActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSIONS_REQUEST_ENABLE_GPS)
            }

            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
            }
        })
    }


    private fun showNoEmailAppErrorDialog() {
        val fragment = CustomAlertDialogFragment.newInstance(mainConfig.alertEmailServicesTitle, mainConfig.alertEmailServicesMessage, mainConfig.emailServicesActionTitleOne, mainConfig.emailServicesActionTitleTwo, 1)
        try {
            fragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("e", Unit.toString())
        }

        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {

            override fun onYesClicked() {
                logMessage("TimberOut", "onYesClicked")
                // The marker is cleared on confirmation, so a later no-email event starts from an
                // empty state.
                if (noEmailString == "noEmailApp") {
                    noEmailString = ""
                }
            }

            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    private fun showNoBrowserAppErrorDialog() {
        val fragment = CustomAlertDialogFragment.newInstance(mainConfig.alertBrowserServicesTitle, mainConfig.alertBrowserServicesMessage, mainConfig.browserServicesActionTitleOne, mainConfig.browserServicesActionTitleTwo, 2)
        try {
            fragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("e", Unit.toString())
        }

        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {

            override fun onYesClicked() {
                logMessage("TimberOut", "onYesClicked")

                // The stored URL is opened only while the no-browser marker is set, and the marker
                // is cleared afterwards.
                if (noBrowserString == "noBrowserApp") {
                    val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlIn))
                    urlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    startActivity(urlIntent)
                    noBrowserString = ""
                }
            }

            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    //on page scroll listener
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Observers are removed and location updates are stopped so that no callbacks reach this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        logMessage("TimberOut", "vereins onDestroy")
        NotificationCenter.removeObserver(this, noEmailAppFoundResponseReceiver)
        NotificationCenter.removeObserver(this, noBrowserAppFoundResponseReceiver)
        stopLocationUpdates()
    }
}
