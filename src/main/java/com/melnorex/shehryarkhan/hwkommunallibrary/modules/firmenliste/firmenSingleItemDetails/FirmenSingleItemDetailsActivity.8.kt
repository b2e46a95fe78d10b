package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter

// Activity that shows the details of one company entry.
class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener
{

    companion object {

        /**
         * This request code is matched in onRequestPermissionsResult and must stay distinct from
         * 1234, the location code. The androidx activity accepts only request codes that fit in
         * the lower 16 bits.
         */
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573

    }

    // Initialize Widgets/Views **********************************************************************************************************************************************
    private lateinit var mainTopCoordinatorLayout : CoordinatorLayout
    private lateinit var phoneBtnLinearLayout : LinearLayout
    private lateinit var emailBtnLinearLayout : LinearLayout
    private lateinit var webBtnLinearLayout : LinearLayout

    // Other variables ******************************************************
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    private var firmenItem: FirmenItemsEntity? = null
    private var goToSettingsFlag = false
    private var goToSettingsFlagForContact = false
    private var mLocationPermissionsGranted = false
    private var mContactPermissionsGranted = false
    private var urlIn = ""
    private var locationString = ""
    private var telephoneString = ""
    private var emailString = ""
    private var webString = ""

    // Location is read only when fine and coarse location are both granted. If either is missing,
    // the explanatory dialog is shown instead of requesting directly.
    private fun getLocationPermission()
    {
        Timber.logMessage("TimberOut","getLocationPermission: called")
        val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        val COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION

        if(ContextCompat.checkSelfPermission(this.applicationContext, FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)
        {
            Timber.logMessage("TimberOut","getLocationPermission: called 2")
            if(ContextCompat.checkSelfPermission(this.applicationContext, COARSE_LOCATION)==(PackageManager.PERMISSION_GRANTED)){
                Timber.logMessage("TimberOut","getLocationPermission: called 3")
                mLocationPermissionsGranted = true
                getMyLocation()
            }
            else {
                Timber.logMessage("TimberOut","getLocationPermission: called 4")
                showCustomDialogForLocation()
            }
        }
        else {
            Timber.logMessage("TimberOut","getLocationPermission: called 5")
            showCustomDialogForLocation()
        }
    }

    private fun addContactEntries(){
        val entities = ContactEntities()
        // firmenItem must be set before any contacts path runs, because the !! throws if it is
        // null.
        entities.addContactEntries(this,telephoneString,emailString,webString,locationString,firmenItem!!.bezeichnung,firmenItem!!.strasse,firmenItem!!.ort,firmenItem!!.plz)
    }

    private fun callPhoneOnNumber(){
        // matches() must match the whole string, so the leading and trailing ".*" are what let
        // this test for at least one letter anywhere.
        val chars = ".*[a-zA-Z]+.*"
        val checkLetter = telephoneString.matches(Regex(chars))
        Timber.logMessage("atLeastOneAlpha","atLeastOneAlpha  $checkLetter")

        if(checkLetter){
            // The pattern drops each run of letters or colons plus the whitespace after it, and
            // only the first piece is dialled. For example, "0123 4567 Fax 89" splits into ["0123
            // 4567 ", "89"], so "0123 4567 " is dialled.
            val str =  telephoneString.split(Regex("[a-zA-Z:]+\\s*"))

            for(str1 in str){
                Timber.logMessage("str","str  $str1")
            }

            // ACTION_DIAL only opens the dialer with the number filled in. It places no call, so
            // no call permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str[0]))
            startActivity(callIntent)
        }
        else{
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telephoneString"))
            startActivity(callIntent)
        }
    }

    private fun openEmailComposer(){

        Timber.logMessage("TimberOut","emailstgg $emailString")
        // The activity is always an Activity, so this cast cannot fail.
        emailHelper.emailOpenInDefault(this as Activity,emailString)
    }

    // Each width is 0, so the row is divided purely by weight. For example, weights (1, 1, 0) give
    // phone and email half the row each and web no width. All three buttons are 50 dp high.
    private fun buttonsWeightInLayout(buttonFirst : Float , buttonSecond : Float, buttonThird : Float ){

        val params = LinearLayout.LayoutParams(0, helper.dpsToPixels(this, 50),
            1f)
        params.weight = buttonFirst
        phoneBtnLinearLayout.layoutParams = params
        val params1 = LinearLayout.LayoutParams(0, helper.dpsToPixels(this, 50),
            1f)
        params1.weight = buttonSecond
        emailBtnLinearLayout.layoutParams = params1
        val params2 = LinearLayout.LayoutParams(0, helper.dpsToPixels(this, 50),
            1f)
        params2.weight = buttonThird
        webBtnLinearLayout.layoutParams = params2
    }

    // Contact entries are written only when READ_CONTACTS and WRITE_CONTACTS are both granted.
    // Otherwise a yes/no dialog asks first, and Yes requests both together.
    private fun getContactsPermission() {
        val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS
        val READ_CONTACTS = Manifest.permission.READ_CONTACTS

        if ((ContextCompat.checkSelfPermission(this.applicationContext, READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            && ContextCompat.checkSelfPermission(this.applicationContext, WRITE_CONTACTS) == (PackageManager.PERMISSION_GRANTED)
        ) {

            addContactEntries()
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 4")
            val yesNoAlertDialog = CustomAlertDialogFragment.newInstance(mainConfig.alertContactServicesTitle,mainConfig.alertContactServicesMessage,mainConfig.contactServicesActionTitleOne,mainConfig.contactServicesActionTitleTwo,2)
            // Showing a dialog fragment after the activity state is saved throws. The catch keeps
            // that from ending the activity.
            try{
                yesNoAlertDialog.show(supportFragmentManager, "yesNoAlert")
            }
            catch (e:Exception){
                Timber.logMessage("e",e.printStackTrace().toString())
            }
            // The listener is attached after show(). It still takes effect because the button
            // callbacks run later, on a user tap.
            yesNoAlertDialog.setOnYesNoClick(object: CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut","onYesClicked")
                    val permissions = arrayOf(READ_CONTACTS, WRITE_CONTACTS)
                    // The answer arrives in onRequestPermissionsResult under
                    // PERMISSIONS_REQUEST_WRITE_CONTACT.
                    ActivityCompat.requestPermissions(this@FirmenSingleItemDetailsActivity, permissions, PERMISSIONS_REQUEST_WRITE_CONTACT)
                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, firmen")

        // The !! throws if settingForLocationFlag is null. Resetting the flag to false before
        // posting means the delayed getMyLocation runs only once per time the flag is set.
        if(GlobalApplication.settingForLocationFlag!!)
        {
            Timber.logMessage("GlobalApplication()"," ${GlobalApplication.settingForLocationFlag}")
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)){
                // Handler() binds to the looper of the calling thread, which is the main thread in
                // onResume, so getMyLocation runs on it 900 ms later.
                Handler().postDelayed( Runnable {
                    getMyLocation()
                }, 900 )
            }

        }
        Timber.logMessage("canGetLocation()"," ${config.canGetLocation(this)}")

        // goToSettingsFlag is set only by the snackbar action that opens the app settings. It is
        // cleared first, so permissions are re-checked once, on the first resume after returning.
        if (goToSettingsFlag){
            goToSettingsFlag = false
            if(ContextCompat.checkSelfPermission(this.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED)
            {
                Timber.logMessage("TimberOut","getLocationPermission: called 2")
                if(ContextCompat.checkSelfPermission(this.applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION)==(PackageManager.PERMISSION_GRANTED)){
                    Timber.logMessage("TimberOut","getLocationPermission: called 3")
                    mLocationPermissionsGranted = true
                    getMyLocation()
                }
                else {
                    Timber.logMessage("TimberOut","getLocationPermission: called 4")
                    locationSavedFalse()
                }
            }
            else {
                Timber.logMessage("TimberOut","not changed any location perm")
                locationSavedFalse()
            }
        }

        // This is the same one-time re-check for contacts, driven by goToSettingsFlagForContact.
        // It runs only after the snackbar was shown with goSettingsForContacts = true and its
        // action was tapped.
        if (goToSettingsFlagForContact){
            goToSettingsFlagForContact = false
            if ((ContextCompat.checkSelfPermission(this.applicationContext, Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(this.applicationContext, Manifest.permission.WRITE_CONTACTS)==(PackageManager.PERMISSION_GRANTED)){

                addContactEntries()
            }
            else{
                Timber.logMessage("TimberOut","nop permission")
            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut","onRequestPermissionsResult: called")
        when(requestCode){

            // LOCATION_PERMISSION
            1234 -> {
                // The flag is reset before the result is read, so a denied or interrupted request
                // never leaves an earlier true behind.
                mLocationPermissionsGranted = false
                // An empty result array means the request was interrupted before the user
                // answered. In that case nothing runs and the flag stays false.
                if (grantResults.isNotEmpty()){
                    // Only the first result decides, which is FINE_LOCATION, the first entry of
                    // the array requested with code 1234.
                    if (grantResults.isNotEmpty() && (grantResults[0]) == PackageManager.PERMISSION_GRANTED)
                    {
                        Timber.logMessage("TimberOut","onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        getMyLocation()
                    }
                    else{ // if user press "no" of permissions.
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage("TimberOut","onRequestPermissionsResult: permission faffiled")

                        if(!mLocationPermissionsGranted){

                            var someDenied = false
                            // When a permission is still not granted and the rationale check
                            // returns false, the user has chosen not to be asked again. Only that
                            // case sets someDenied and offers the settings snackbar.
                            for (permission in permissions){
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                                    Timber.logMessage("TimberOut", "denied  $permission")
                                    locationSavedFalse()
                                }
                                else{
                                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED){
                                        Timber.logMessage("TimberOut", "allowed  $permission")
                                    }
                                    else{
                                        Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                        locationSavedFalse()
                                        someDenied = true
                                    }
                                }
                            }


                            if (someDenied){
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                                // Passing (true, false) routes the return from settings to the
                                // location re-check in onResume.
                                snackBarShow(true,false)
                            }


                        }
                    }
                }
            }

            // CONTACTS PERMISSION
            PERMISSIONS_REQUEST_WRITE_CONTACT -> {
                Timber.logMessage("TimberOut","PERMISSIONS_REQUEST_WRITE_CONTACT")
                mContactPermissionsGranted = false
                if (grantResults.isNotEmpty()){
                    // Only the first result decides, which is READ_CONTACTS, the first entry of
                    // the array requested with PERMISSIONS_REQUEST_WRITE_CONTACT.
                    if (grantResults.isNotEmpty() && (grantResults[0]) == PackageManager.PERMISSION_GRANTED)
                    {
                        Timber.logMessage("TimberOut","onRequestPermissionsResult: permission granted")
                        mContactPermissionsGranted = true
                        addContactEntries()
                    }
                    else{ // if user press "no" of permissions.
                        Timber.logMessage("TimberOut","onRequestPermissionsResult: permission not granted")
                        mContactPermissionsGranted = false
                        var someDenied = false
                        for (permission in permissions){
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)){
                                Timber.logMessage("TimberOut", "denied  $permission")
                            }
                            else{
                                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED){
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                }
                                else{
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                    someDenied = true
                                }
                            }
                        }

                        if (someDenied){
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            // Passing (false, true) routes the return from settings to the
                            // contacts re-check in onResume.
                            snackBarShow(false,true)
                        }
                    }
                }
            }

        }

    }

    // The two booleans are copied into the settings flags only when the action is tapped. They
    // choose which re-check onResume runs after the user returns from the app settings.
    private fun snackBarShow(goSettingsForLocation : Boolean, goSettingsForContacts : Boolean) {
        val snackbar = Snackbar.make(mainTopCoordinatorLayout, mainConfig.snackbarContactMessage, Snackbar.LENGTH_LONG)
            .setAction(mainConfig.snackbarContactBtnTitle) {
                goToSettingsFlagForContact = goSettingsForContacts
                goToSettingsFlag = goSettingsForLocation
                val intent = Intent(Intent.ACTION_VIEW)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:$packageName")
                // NEW_TASK starts the settings screen in its own task, and EXCLUDE_FROM_RECENTS
                // keeps that task out of the recents list.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                startActivity(intent)
            }
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        // Snackbar text is clipped to a small number of lines by default. This allows up to
        // maxLinesSnackBar lines so longer messages are not cut off.
        textView.maxLines = mainConfig.maxLinesSnackBar
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()
    }

    private fun showCustomDialogForLocation(){
        val yesNoAlertDialog = CustomAlertDialogFragment.newInstance(mainConfig.alertLocationServicesTitle,mainConfig.alertLocationServicesMessage,mainConfig.locationServicesActionTitleOne,mainConfig.locationServicesActionTitleTwo,2)

        try{
            yesNoAlertDialog.show(supportFragmentManager, "yesNoAlert")
        }
        catch (e:Exception){
            Timber.logMessage("e",e.printStackTrace().toString())
        }

        yesNoAlertDialog.setOnYesNoClick(object: CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                val permissions = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
                // This code, 1234, is the literal matched in the location branch of
                // onRequestPermissionsResult. The two must be changed together.
                ActivityCompat.requestPermissions(this@FirmenSingleItemDetailsActivity,permissions,1234)

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
            }
        })
    }

    private var noEmailString = ""

    private var noBrowserString = ""

    private fun showNoEmailAppErrorDialog()
    {
        val yesNoAlertDialog = CustomAlertDialogFragment.newInstance(mainConfig.alertEmailServicesTitle,mainConfig.alertEmailServicesMessage,mainConfig.emailServicesActionTitleOne,mainConfig.emailServicesActionTitleTwo,1)
        try{
            yesNoAlertDialog.show(supportFragmentManager, "yesNoAlert")
        }
        catch (e:Exception){
            Timber.logMessage("e",e.printStackTrace().toString())
        }

        yesNoAlertDialog.setOnYesNoClick(object: CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                // Yes only clears the "noEmailApp" marker. No email app is started from this
                // dialog.
                if(noEmailString == "noEmailApp"){
                    noEmailString = ""
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
            }
        })
    }

    private fun showNoBrowserAppErrorDialog()
    {
        val yesNoAlertDialog = CustomAlertDialogFragment.newInstance(mainConfig.alertBrowserServicesTitle,mainConfig.alertBrowserServicesMessage,mainConfig.browserServicesActionTitleOne,mainConfig.browserServicesActionTitleTwo,2)
        try{
            yesNoAlertDialog.show(supportFragmentManager, "yesNoAlert")
        }
        catch (e:Exception){
            Timber.logMessage("e",e.printStackTrace().toString())
        }

        yesNoAlertDialog.setOnYesNoClick(object: CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                // The URL opens only while the marker equals "noBrowserApp". Clearing the marker
                // afterwards keeps a later Yes from opening urlIn again.
                if(noBrowserString == "noBrowserApp"){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlIn))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    startActivity(intent)
                    noBrowserString = ""
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut","firmen onDestroy")
        // Both receivers are removed here, together with stopping location updates, as the
        // activity ends.
        NotificationCenter.removeObserver(this, noEmailAppFoundResponseReceiver)
        NotificationCenter.removeObserver(this, noBrowserAppFoundResponseReceiver)
        stopLocationUpdates()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

}
