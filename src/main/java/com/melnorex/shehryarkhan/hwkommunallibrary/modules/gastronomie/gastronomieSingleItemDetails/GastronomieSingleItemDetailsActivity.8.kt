package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ContactEntities
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter

/**
 * This suppression covers the whole class, so lint does not flag any location call here.
 */
@SuppressLint("MissingPermission")
class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    private val mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()

    /**
     * This is null until it is assigned. Every contact insert dereferences it.
     */
    private var gastronomieItem: GastronomieItemsEntity? = null

    private var telephoneString = ""
    private var emailString = ""
    private var locationString = ""
    private var webString = ""

    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout

    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout

    //for location who flags
    private var mLocationPermissionsGranted = false
    private var goToSettingsFlag = false

    //for contact flags
    private var mContactPermissionsGranted = false
    private var goToSettingsFlagForContact = false

    private val emailHelper: EmailComposer = EmailComposer()

    private val helper: HelperDate = HelperDate()
    /**
     * gastronomieItem must be set before any contact action, or the "!!" reads throw. The four
     * contact strings may be empty.
     */
    private fun addContactEntries() {
        ContactEntities().addContactEntries(
            this@GastronomieSingleItemDetailsActivity,
            telephoneString,
            emailString,
            webString,
            locationString,
            gastronomieItem!!.bezeichnung,
            gastronomieItem!!.strasse,
            gastronomieItem!!.ort,
            gastronomieItem!!.plz
        )
    }

    private fun callPhoneOnNumber() {
        val atLeastOneAlpha = telephoneString.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")
        if (atLeastOneAlpha) {
            // The split cuts at every run of letters or colons plus trailing spaces, and only the
            // first piece is dialled. For example, "0123 456 Fax: 0123 457" splits into "0123 456
            // " and "0123 457", so the dialer gets "0123 456 ". If the string starts with letters,
            // the first piece is empty.
            val stringArray =
                telephoneString.split("[a-zA-Z:]+\\s*".toRegex()).toTypedArray()
            val str: String = stringArray[0]
            for (_str in stringArray) {
                Timber.logMessage("str", "str  $_str")
            }
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still has to press call.
            val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$str"))
            startActivity(phoneIntent)
        } else {
            val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telephoneString"))
            startActivity(phoneIntent)
        }
    }

    private fun openEmailComposer() {
        Timber.logMessage("TimberOut", "emailstgg $emailString")
        emailHelper.emailOpenInDefault(this@GastronomieSingleItemDetailsActivity, emailString)
    }

    private fun buttonsWeightInLayout(
        buttonFirst: Float,
        buttonSecond: Float,
        buttonThird: Float
    ) {
        // Width 0 with a weight makes each button take its weight's share of the row, and the 1F
        // is replaced by the argument. For example, weights 1, 1 and 0 give phone and email half
        // the width each and hide web. The height is always 50 dp converted to pixels.
        var phoneParams =
            LinearLayout.LayoutParams(0, helper.dpsToPixels(this, 50), 1F)
        phoneParams.weight = buttonFirst
        phoneBtnLinearLayout.layoutParams = phoneParams
        var emailParams =
            LinearLayout.LayoutParams(0, helper.dpsToPixels(this, 50), 1F)
        emailParams.weight = buttonSecond
        emailBtnLinearLayout.layoutParams = emailParams
        var webParams =
            LinearLayout.LayoutParams(0, helper.dpsToPixels(this, 50), 1F)
        webParams.weight = buttonThird
        webBtnLinearLayout.layoutParams = webParams
    }

    //contacts
    //for contacts permission
    private fun getContactsPermission() {
        // Contacts are written only when READ and WRITE are both granted. Otherwise an explaining
        // dialog comes first, and only its Yes button triggers the system request. The answer
        // arrives in onRequestPermissionsResult under PERMISSIONS_REQUEST_WRITE_CONTACT.
        if (
            (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // All permissions are granted, we can add the contact
            addContactEntries()
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 4")
            // Create an instance of the dialog fragment and show it
            val dialog =
                CustomAlertDialogFragment.newInstance(
                    mainConfig.alertContactServicesTitle,
                    mainConfig.alertContactServicesMessage,
                    mainConfig.contactServicesActionTitleOne,
                    mainConfig.contactServicesActionTitleTwo,
                    2
                )

            // Showing a dialog fragment can throw if the activity state was already saved. The
            // error is only logged and the listener is still attached.
            try {
                dialog.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                // printStackTrace writes to stderr and returns Unit, so the logged text is
                // "kotlin.Unit".
                Timber.logMessage("e", e.printStackTrace().toString())
            }
            dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")
                    val permissions = arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                    )
                    // The result comes back in onRequestPermissionsResult under
                    // PERMISSIONS_REQUEST_WRITE_CONTACT.
                    ActivityCompat.requestPermissions(
                        this@GastronomieSingleItemDetailsActivity, permissions,
                        PERMISSIONS_REQUEST_WRITE_CONTACT
                    )
                }

                // Declining leaves contacts untouched and asks nothing further.
                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")

                }

            })
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, gastronomie")
        //for location
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage(
                "GlobalApplication()",
                " " + GlobalApplication.settingForLocationFlag
            )
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)) {

                val handler = Handler()
                handler.postDelayed({
                    getMyLocation()
                }, 900)
            }
        }
        //setting flag in which if user enables then this check runs once in case he allows use his location
        if (goToSettingsFlag) {
            //when app comes from onPause and goToSettingsFlag is true then set the flag false
            //so that it doesnt run again
            //and check the location permission again
            goToSettingsFlag = false
            // Check if the fine location permission is already available and granted.

            if (ContextCompat.checkSelfPermission(
                    this@GastronomieSingleItemDetailsActivity.applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                // Check if the coarse location permission is already available and granted.
                if (ContextCompat.checkSelfPermission(
                        this@GastronomieSingleItemDetailsActivity.applicationContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                    // location permission is enabled already.
                    mLocationPermissionsGranted = true
                    //so, if we reach this point the location permission is granted
                    getMyLocation()
                } else {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                    locationSavedFalse()
                }
            } else {
                Timber.logMessage(
                    "TimberOut",
                    "not changed any location perm"
                ) //means user didnt allow the permission
                locationSavedFalse()
            }
        }
        //for contact
        if (goToSettingsFlagForContact) {
            goToSettingsFlagForContact = false
            // Check if the contact permission is already available and granted.
            if (ContextCompat.checkSelfPermission(
                    this@GastronomieSingleItemDetailsActivity.applicationContext,
                    Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this@GastronomieSingleItemDetailsActivity.applicationContext,
                    Manifest.permission.WRITE_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                addContactEntries()
            } else {
                Timber.logMessage("TimberOut", "nop permission")
            }
        }
    }

    //when permission allowed or denied user clicks this function
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_CONTACT -> {
                Timber.logMessage("TimberOut", "PERMISSIONS_REQUEST_WRITE_CONTACT")
                // The flag is reset before each result is evaluated, so a stale true never
                // survives a new answer.
                mContactPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
                    // Only the first entry is checked, which is READ_CONTACTS as it was requested.
                    // An empty grantResults means the request was interrupted, and then nothing
                    // happens.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mContactPermissionsGranted = true
                        addContactEntries()
                    } else {
                        Timber.logMessage(
                            "TimberOut",
                            "onRequestPermissionsResult: permission not granted"
                        )
                        mContactPermissionsGranted = false
                        var somePermissionsForeverDenied = false
                        // This loop runs after a denial. A permission that is neither granted nor
                        // eligible for a rationale counts as set to never ask again. The system
                        // will not show its prompt for it any more, so the only way left is the
                        // app settings page.
                        for (permission in permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    permission
                                )
                            ) {
                                Timber.logMessage("TimberOut", "denied  $permission")
                            } else {
                                if (ActivityCompat.checkSelfPermission(
                                        this,
                                        permission
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                } else {
                                    //set to never ask again
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                    somePermissionsForeverDenied = true
                                }
                            }
                        }
                        if (somePermissionsForeverDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            // This shows the settings hint for contacts only.
                            snackBarShow(false, true)
                        }
                    }
                }
            }
            PERMISSIONS_REQUEST_ACCESS_LOCATION -> {

                // The flag is reset here, the same as for contacts. getMyLocation is called only
                // when the first result is granted.
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
                    // Only the first entry is checked, which is ACCESS_FINE_LOCATION as it was
                    // requested. An empty grantResults leaves the flag false and does nothing
                    // else.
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
                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                        this,
                                        permission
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
                                        //set to never ask again
                                        Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                        somePermissionsForeverDenied = true
                                        //save false
                                        locationSavedFalse()
                                    }
                                }
                            }
                            if (somePermissionsForeverDenied) {
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                                // This shows the settings hint for location only.
                                snackBarShow(true, false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun snackBarShow(goSettingsForLocation: Boolean, goSettingsForContacts: Boolean) {

        val snackbar =
            Snackbar.make(
                mainTopCoordinatorLayout,
                mainConfig.snackbarContactMessage,
                Snackbar.LENGTH_LONG
            ).setAction(mainConfig.snackbarContactBtnTitle) {
                // These flags are set only when the action is tapped, so onResume rechecks
                // permissions only after the user was actually sent to settings.
                goToSettingsFlagForContact = goSettingsForContacts
                goToSettingsFlag = goSettingsForLocation
                val intent = Intent(Intent.ACTION_VIEW)

                // A "package:" URI with ACTION_APPLICATION_DETAILS_SETTINGS opens this app's own
                // settings page, where denied permissions can be enabled by hand.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data =
                    Uri.parse("package:" + this@GastronomieSingleItemDetailsActivity.packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                this@GastronomieSingleItemDetailsActivity.startActivity(intent)
            }
        val snackBarView = snackbar.view
        val textView =
            snackBarView.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        // This raises the line limit of the snackbar text so a long message is not cut at the
        // default.
        textView.maxLines = mainConfig.maxLinesSnackBar
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()
    }


    /* For dialog */

    private fun showCustomDialogForLocation() {
        // Create an instance of the dialog fragment and show it
        val dialog =
            CustomAlertDialogFragment.newInstance(
                mainConfig.alertLocationServicesTitle,
                mainConfig.alertLocationServicesMessage,
                mainConfig.locationServicesActionTitleOne,
                mainConfig.locationServicesActionTitleTwo,
                2
            )

        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                val permissions = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                // The result comes back in onRequestPermissionsResult under
                // PERMISSIONS_REQUEST_ACCESS_LOCATION.
                ActivityCompat.requestPermissions(
                    this@GastronomieSingleItemDetailsActivity, permissions,
                    PERMISSIONS_REQUEST_ACCESS_LOCATION
                )
            }

            // Declining leaves the location unfetched and does not request permission.
            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")

            }

        })
    }

    /**
     * These hold the pending state for the error dialogs. urlIn is the address reopened from the
     * browser dialog.
     */
    private var noEmailString = ""
    private var noBrowserString = ""
    private var urlIn = ""

    private fun showNoEmailAppErrorDialog() {
        // Create an instance of the dialog fragment and show it
        val dialog =
            CustomAlertDialogFragment.newInstance(
                mainConfig.alertEmailServicesTitle,
                mainConfig.alertEmailServicesMessage,
                mainConfig.emailServicesActionTitleOne,
                mainConfig.emailServicesActionTitleTwo,
                2
            )

        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                // Yes only clears the marker. No email app is opened.
                if (noEmailString == "noEmailApp") {
                    noEmailString = ""
                }

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")

            }

        })
    }

    private fun showNoBrowserAppErrorDialog() {
        // Create an instance of the dialog fragment and show it
        val dialog =
            CustomAlertDialogFragment.newInstance(
                mainConfig.alertBrowserServicesTitle,
                mainConfig.alertBrowserServicesMessage,
                mainConfig.browserServicesActionTitleOne,
                mainConfig.browserServicesActionTitleTwo,
                2
            )

        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                // The browser is opened only when the marker holds "noBrowserApp". It opens urlIn,
                // and then the marker is cleared so a later Yes does nothing.
                if (noBrowserString == "noBrowserApp") {
                    // Web Url
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(urlIn)
                    )
                    browserIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    startActivity(browserIntent)
                    noBrowserString = ""

                }

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")

            }

        })
    }

    //when activity destroyed
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "gastronomie onDestroy")
        // Both receivers are unregistered here so notifications no longer reach a destroyed
        // activity.
        NotificationCenter.removeObserver(
            this@GastronomieSingleItemDetailsActivity,
            noEmailAppFoundResponseReceiver
        )
        NotificationCenter.removeObserver(
            this@GastronomieSingleItemDetailsActivity,
            noBrowserAppFoundResponseReceiver
        )
        //stop listen to location classes
        stopLocationUpdates()

    }

    /**
     * The page-change interface requires this, and scroll progress is not used.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }


    companion object {
        //permission request codes
        private const val PERMISSIONS_REQUEST_ACCESS_LOCATION = 1234
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
    }
}
