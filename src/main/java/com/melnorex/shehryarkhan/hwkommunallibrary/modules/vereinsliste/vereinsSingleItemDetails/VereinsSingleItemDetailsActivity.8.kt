package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ContactEntities
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity

class VereinsSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private lateinit var scrollView: LockableNestedScrollView
    private var mLocationPermissionsGranted = false
    private var mMap: GoogleMap? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private var vereinsItem: VereinsItemsEntity? = null
    private var goToSettingsFlag = false
    private var goToSettingsFlagForContact = false
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    private var locationString = ""
    private var telephoneString = ""
    private var emailString = ""
    private var webString = ""
    private var mapExistenceFlag = true

    companion object {
    }

    private fun mapViewHeight() {
        if (mapExistenceFlag){
            runOnUiThread {
                mapMainRelativeLayout.layoutParams.height =
                    helper.dpsToPixels(this, mainConfig.vereinMapViewHeight)
                mapMainRelativeLayout.requestLayout()

                // Replacing the params resets the container to full width while keeping the
                // configured height in dp, converted to pixels.
                val p = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, helper.dpsToPixels(this, mainConfig.vereinMapViewHeight))
                mapMainRelativeLayout.layoutParams = p
                mapMainRelativeLayout.requestLayout()
                val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_details_map) as SupportMapFragment?
                val layoutParams: ViewGroup.LayoutParams = mapFragment?.requireView()!!.layoutParams
                layoutParams.height = helper.dpsToPixels(this, mainConfig.vereinMapViewHeight)
                mapFragment?.requireView()!!.layoutParams = layoutParams

                // Scrolling is turned back on only after the map has its final height.
                scrollView.setScrollingEnabled(true)

            }

        }
        else {
            // Without a location the map area is collapsed to zero height, and INVISIBLE
            // additionally hides anything drawn in it.
            mapMainRelativeLayout.layoutParams.height =
                mainConfig.zeroFloat
                    .toInt()
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE

        }


    }

    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")

        if (mapExistenceFlag){
            // getMapAsync delivers the map to onMapReady on the main thread.
            val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)


        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        // Clearing first means a repeated callback never leaves a second marker on the map.
        mMap!!.clear() // clear old markers

        val lng = LatLng(mainConfig.defaultLatitude,mainConfig.defaultLongitude)
        Timber.logMessage("defaultLatitude",  mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())

        // The map starts at the configured default position and then jumps to the item's pin
        // below.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, mainConfig.defaultMapZoomLevel ))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false

        mMap!!.uiSettings.isCompassEnabled = false
        // The bottom padding is 100 pixels, not dp, and keeps the pin and info window clear of the
        // lower edge.
        mMap!!.setPadding(0, 0, 0, 100)

        val location = LatLng(vereinsItem!!.lat.toDouble(), vereinsItem!!.lng.toDouble())
        mMap!!.addMarker(
            MarkerOptions().position(location)
                .title(vereinsItem!!.strasse)
                .snippet(vereinsItem!!.plz + " " + vereinsItem!!.ort)
                .icon(BitmapDescriptorFactory.defaultMarker(210f))
        )
        moveCamera(location,MainConfig().detailsScreenPinZoom)
        // setInfoWindowAdapter is needed for getting custom info window
        mMap!!.setInfoWindowAdapter(CustomMarkerInfoWindow(this))

    }

    // Moving the camera
    private fun moveCamera(latLng: LatLng, zoom: Float) {
        // Only valid once onMapReady has assigned mMap.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))

    }

    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")

        // Both fine and coarse location must be granted; if either is missing the explanation
        // dialog is shown instead.
        if (ContextCompat.checkSelfPermission(applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")

            if (ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")

                mLocationPermissionsGranted = true
                getMyLocation()
            }
            else
            {
                Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                showCustomDialogForLocation()
            }
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 5")
            showCustomDialogForLocation()

        }
    }

    private fun addContactEntries(){
        ContactEntities().addContactEntries(this, telephoneString,
            emailString,
            webString,
            locationString,
            vereinsItem!!.bezeichnung,
            vereinsItem!!.strasse,
            vereinsItem!!.ort,
            vereinsItem!!.plz)


    }

    private fun callPhoneOnNumber() {
        // A number with any letter in it, such as a label like "Tel" or "Fax", takes the split
        // path below; a purely numeric string is dialled as is.
        val atLeastOneAlpha = telephoneString.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")

        if (atLeastOneAlpha) {
            // Everything before the first run of letters or colons is dialled, e.g. "0123 456 Fax:
            // 789" splits into ["0123 456 ", "789"] and "0123 456 " is used.
            val str1 = telephoneString.split("[a-zA-Z:]+\\s*".toRegex()).toTypedArray()
            var str = str1[0]
            for (strin in str1){
                Timber.logMessage("str", "str  $strin")

            }
            // ACTION_DIAL only fills in the dialler, so no call permission is needed and the user
            // still confirms the call.
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$str")
                )
            )
        }
        else{
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$telephoneString")
                )
            )
        }


        // This just opens the dialler screen with the number
    }

    private fun openEmailComposer() {
        Timber.logMessage("TimberOut", "emailstgg $emailString")
        emailHelper.emailOpenInDefault(this, emailString)

    }

    private fun buttonsWeightInLayout(buttonFirst: Float, buttonSecond: Float, buttonThird: Float) {

        // Width 0 lets the weights share the row, e.g. weights 1, 1, 0 give phone and email half
        // each and hide web; the 1f passed here is replaced by the weight set in apply.
        phoneBtnLinearLayout.layoutParams = LinearLayout.LayoutParams(
            0,
            helper.dpsToPixels(this, 50),
            1f

        ).apply {
            weight = buttonFirst
        }
        emailBtnLinearLayout.layoutParams = LinearLayout.LayoutParams(
            0,
            helper.dpsToPixels(this, 50),
            1f

        ).apply {
            weight = buttonSecond
        }
        webBtnLinearLayout.layoutParams = LinearLayout.LayoutParams(
            0,
            helper.dpsToPixels(this, 50),
            1f

        ).apply {
            weight = buttonThird
        }
    }

    private fun getContactsPermission() {

        // Adding a contact needs both read and write access; either one missing leads to the
        // dialog.
        if (ContextCompat.checkSelfPermission(applicationContext,
                Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(applicationContext,
                Manifest.permission.WRITE_CONTACTS)
            == PackageManager.PERMISSION_GRANTED ) {
            addContactEntries()
        }
        else
        {
            Timber.logMessage("TimberOut", "getLocationPermission: called 4")

            val fragment = CustomAlertDialogFragment
                .newInstance(mainConfig.alertContactServicesTitle,
                    mainConfig.alertContactServicesMessage, mainConfig.contactServicesActionTitleOne, mainConfig.contactServicesActionTitleTwo, 2)

            // show throws IllegalStateException if the activity state is already saved, so a
            // failure is only logged.
            try {
                fragment.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())

            }

            // The listener is attached after show; it is only called on a button click, which
            // cannot happen before this line runs.
            fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")

                    // request permission services
                    ActivityCompat.requestPermissions(
                        this@VereinsSingleItemDetailsActivity,
                        arrayOf(
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS
                        ),
                        573
                    )

                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, vereins")
        // The shared flag must be non-null here; it is reset before the check so one return from
        // settings is handled once.
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " ${GlobalApplication.settingForLocationFlag}")
            GlobalApplication.settingForLocationFlag = false
            if(config.canGetLocation(this)){
                Timber.logMessage("canGetLocation()", " ${GlobalApplication.settingForLocationFlag}")
                getMyLocation()
            }
        }

        // These flags are set before leaving for the settings screen; clearing them first keeps a
        // later resume from repeating the check.
        if (goToSettingsFlag){
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")

                if (ContextCompat.checkSelfPermission(applicationContext,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")

                    mLocationPermissionsGranted = true
                    getMyLocation()
                }
                else
                {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                    // Still missing location permission after returning from settings leads to
                    // locationSavedFalse.
                    locationSavedFalse()
                }

            } else {
                Timber.logMessage("TimberOut", "not changed any location perm")
                locationSavedFalse()
            }
        }

        if (goToSettingsFlagForContact){
            goToSettingsFlagForContact = false
            if (ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED ) {
                // Contacts are added only if both permissions were granted while the user was in
                // settings.
                addContactEntries()
            } else {
                Timber.logMessage("TimberOut", "nop permission")
            }
        }

    }

}
