/*
 * Collects a report made of a name, an email, a description, up to four photos and an optional map
 * point, and posts it as URL-encoded JSON to the URL in GlobalApplication.maengelCityUrlHold.
 * onCreate reads dashboard entities from the intent to pick the title, tint and target URL, and
 * then initView wires every view. Photos come back through onActivityResult into imagesBitmapList
 * and imagesPathList, and imageRecyclerViewSet draws them with a new MaengelmeldungsListAdapter. A
 * send tap runs the checks in sendDetailsToServer; sentFormToServer builds the payload, and
 * MyNetworkTask posts it off the main thread and raises a ServerSuccess notification.
 * successServerResponseReceiver turns that notification into a failure dialog, or into the
 * server's message plus a form reset, while a title of exactly SUCCESS is only logged. The image
 * chooser, the map type menu and the loading spinner share the fragment tag "dialog", and every
 * CustomAlertDialogFragment is shown under "yesNoAlert".
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.ChooseCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.LoadingCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DispatchGroup
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.math.min

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that initMap can hand the activity to getMapAsync. The two
 * dialog listener interfaces bring the map type picks and the camera, gallery or cancel picks back
 * into this class.
 */
class MaengelmeldungsMainActivity : BaseActivityOrientation(), OnMapReadyCallback , MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, ChooseCustomDialog.OnChooserDialogClickListener{
    private lateinit var sendButtonTopLinearLayout: LinearLayout
    private lateinit var emailEditText: EditText
    private lateinit var nameEditText: EditText
    private lateinit var detailsEditText: EditText
    private lateinit var noteTextView: TextView
    private lateinit var recyclerViewMainRelativeLayout: RelativeLayout
    private lateinit var termsNoticeDetailsTextView: TextView
    private lateinit var termsNoticeMainRelativelayout: RelativeLayout
    private lateinit var termsCheckBox: CheckBox
    private lateinit var termsTitleTextView: TextView
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapRemoveMarkerIconImageView: ImageView
    lateinit var addImageIconImageView: ImageView
    private lateinit var imagesRecyclerView: RecyclerView
    /**
     * True while the map is in full-screen mode. The full-screen icon toggles it, and the map type
     * button reads it to decide where its dialog appears.
     */
    private var doubleTap: Boolean = false
    /**
     * Display height in pixels, filled by screenSize during initView. Only the full-screen map
     * toggle reads it.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    /**
     * Stays null until onMapReady runs. Click handlers that use mMap!! throw if the user taps them
     * before the map has loaded.
     */
    private var mMap : GoogleMap? = null
    var geocoder : Geocoder? = null
    /**
     * Holds one of STANDARD, SATELLITE or GROUNDS. It is passed to MapViewTypeCustomDialog so the
     * dialog can mark the current choice, and the three map type callbacks update it.
     */
    private var selectedTypeMapView = STANDARD
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Read by initMap and mapViewHeight. True means the map is requested and given its configured
     * height; false collapses the map container to zero height and hides it.
     */
    private var mapExistenceFlag: Boolean = true
    /**
     * Holds the "noEmailApp" extra from the last NoEmailAppFound broadcast. The yes button of the
     * follow-up dialog resets it when it matches that marker.
     */
    private var noEmailString = ""
    companion object {
        /**
         * These three texts are the values that selectedTypeMapView can take and that are handed
         * to MapViewTypeCustomDialog.
         */
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"
        /**
         * SUCCESS and TEXT_TWO are the map keys that MyNetworkTask posts and
         * successServerResponseReceiver reads back. SUCCESS is also compared against the server
         * title as a value.
         */
        private const val TEXT_TWO = "TEXT_TWO"
        private const val SUCCESS = "SUCCESS"
        /**
         * Marks a missing server status. Its text equals the literal default that onPostExecute
         * passes to optString, so both paths produce the same marker.
         */
        private const val NO_STATUS_AVAILABLE = "NO_STATUS_AVAILABLE"
        /**
         * Codes 0 and 1 serve both startActivityForResult and requestPermissions. The two kinds of
         * result arrive in separate callbacks, so the shared values do not mix.
         */
        private const val PICK_IMAGE_CAMERA = 0
        private const val PICK_IMAGE_GALLERY = 1
        private const val COURSE_LOCATION = android.Manifest.permission.ACCESS_COARSE_LOCATION
        private const val FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION
        /**
         * Request code for the fine and coarse location request made from
         * showCustomDialogForLocation. onRequestPermissionsResult matches on it.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
    }
    /**
     * Assigned only in imageRecyclerViewSet, and only when at least one bitmap exists. Code
     * outside that method must check isInitialized before touching it.
     */
    lateinit var adapter: MaengelmeldungsListAdapter
    /**
     * Path of the last gallery image, read from the MediaStore DATA column in getPathFromURI. The
     * success reset clears it.
     */
    lateinit var imagePath: String
    /**
     * Paths hold the file of each image, camera or gallery, in the order of imagesBitmapList, which
     * holds every image that is shown and sent, at most 4 after trimming.
     */
    private val imagesPathList : MutableList<String> = mutableListOf()
    val imagesBitmapList: MutableList<Bitmap> = mutableListOf()
    private val base64ArrayImage : MutableList<String> = mutableListOf()
    /**
     * Set by createImageFile before the camera starts and read back in onActivityResult. If a
     * camera result arrives before it is set, the lateinit access throws inside that branch's try
     * and the photo is skipped.
     */
    private lateinit var currentPhotoPath: String
    var baseUrl =  ""
    private val emailHelper = EmailComposer()
    /**
     * These three entities come from the intent extras in onCreate. Together they decide baseUrl,
     * navigationTitle, the tint and the terms text.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var navigationTitle: String = ""

    /**
     * Order matters here: the intent entities must be read before tintString and initView run,
     * because both read them. GlobalApplication.maengelTintColor must also be set before initView
     * parses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maengelmeldungs_main_activity)
        sharedPreference = SharedPreference(this)
        // The DASHBOARD_ITEM extra is required. Without it the cast of null to the non-null
        // DashboardEntity type throws, and the activity fails in onCreate.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("baseUrl Not NUkkl", "" + baseUrl + " " + this.javaClass.name)
        // For a microsite entry, baseUrl stays empty here and is filled from
        // DASHBOARD_SUB_SINGLE_ITEM below, if that extra is present.
        if (dashboardItem!!.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", this.javaClass.name)
        } else {
            baseUrl = dashboardItem!!.url.toString()
        }
        // When a submodule is passed, its url replaces any baseUrl taken from the dashboard item.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let{
            dashboardSubSingleItem = it as SubmodulesEntity
            baseUrl = dashboardSubSingleItem!!.url.toString()
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + dashboardSubSingleItem!!.navTitle + this.javaClass.name)
        }?: kotlin.run {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + this.javaClass.name)
        }

        // With a microsite item the title comes from the submodule. If there is no submodule,
        // navigationTitle keeps its initial empty value.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let{
            dashboardMicrositeItem = it as MicrositelayoutEntity
            dashboardSubSingleItem?.let {
                navigationTitle = it.navTitle
                baseUrl = it.url.toString()
            }
            Timber.logMessage("dashboardMicrositeItem is Micro", "" + dashboardMicrositeItem!!.title + this.javaClass.name)
        }?: kotlin.run {
            // Without a microsite item the toolbar title comes from the dashboard item.
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("dashboardMicrositeItem is null", this.javaClass.name)
        }
        Timber.logMessage("baseUrl", "" + baseUrl + " " + this.javaClass.name)
        // Both observers are removed again in onDestroy. A second registration elsewhere would
        // need its own removal.
        NotificationCenter.addObserver(this, NotificationType.ServerSuccess, successServerResponseReceiver)
        NotificationCenter.addObserver(this, NotificationType.NoEmailAppFound, noEmailAppFoundResponseReceiver)

        // Stored globally because the clear-button icons, the loading dialog and every tinted view
        // read GlobalApplication.maengelTintColor, not a field of this class.
        GlobalApplication.maengelTintColor = tintString()
        initView()
    }

    /**
     * Binds every view, tints it, sets up the toolbar and the map, and attaches all click, touch
     * and focus handlers. It also sets the submit URL and the terms text, so it must run after
     * onCreate has read the intent.
     */
    private fun initView(){
        mainTopCoordinatorLayout = findViewById(R.id.maengel_main_top_coordinator_layout)
        val toolbar: Toolbar = findViewById(R.id.maengel_toolbar)
        val mapTransparentView: View = findViewById(R.id.maengel_map_transparent_view)
        scrollView = findViewById(R.id.maengel_nestedScrollView)
        mapMainRelativeLayout = findViewById(R.id.maengel_map_main_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.maengel_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.maengel_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.maengel_map_find_me_button_imageView)
        mapRemoveMarkerIconImageView = findViewById(R.id.maengel_map_remove_marker_button_imageView)
        nameEditText = findViewById(R.id.maengel_name_editText)
        emailEditText = findViewById(R.id.maengel_email_editText)
        detailsEditText = findViewById(R.id.maengel_details_editText)
        noteTextView = findViewById(R.id.maengel_note_text_textView)
        sendButtonTopLinearLayout = findViewById(R.id.maengel_send_button_linearLayout)
        addImageIconImageView = findViewById(R.id.maengel_add_image_button_imageView)
        imagesRecyclerView = findViewById(R.id.maengel_image_recyclerView)
        recyclerViewMainRelativeLayout = findViewById(R.id.maengel_image_recyclerView_relativeLayout)
        termsNoticeMainRelativelayout = findViewById(R.id.maengel_terms_relativeLayout)
        termsTitleTextView = findViewById(R.id.maengel_terms_title_textView)
        termsCheckBox = findViewById(R.id.maengel_terms_checkBox)
        termsNoticeDetailsTextView = findViewById(R.id.maengel_terms_notice_details_textView)
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. Every tint in
        // initView therefore depends on tintString returning a valid color string such as
        // "#RRGGBB".
        termsCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(GlobalApplication.maengelTintColor))
        nameEditText.background.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor), PorterDuff.Mode.SRC_ATOP)
        // Created here so that getMyLocation can later set its priority and intervals before it
        // requests updates.
        mLocationRequest = LocationRequest()
        // Must run before the full-screen toggle, which sizes the map from screenHeight.
        screenSize()

        noteTextView.text = mainConfig.noteForMaengelmeldung

        setSupportActionBar(toolbar)
        supportActionBar?.also {
            setSupportActionBar(toolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // This second setup gives the toolbar black text, the navigation title and an 18sp title
        // size. The getChildAt(0) cast requires the toolbar's first child to be a TextView once a
        // title is set.
        setSupportActionBar(toolbar)
        supportActionBar?.also {
            setSupportActionBar(toolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            it.title = navigationTitle
            val title: TextView = toolbar.getChildAt(0) as TextView
            title.textSize = 18f
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val upArrow = toolbar.navigationIcon
        // Tints the back arrow with the module color. If the toolbar has no navigation icon, the
        // safe call skips this.
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor), PorterDuff.Mode.SRC_ATOP)

        // getMapAsync answers later through onMapReady, so mMap is still null when initView
        // returns.
        initMap()
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor))
        mapTypeMenuIconImageView.setOnClickListener{
            Timber.logMessage("TimberOut","mapTypeMenuIconImageView tapped")
            // Builds the map type menu. In full-screen mode it is placed at the configured window
            // position; otherwise it is placed next to the icon.
            val dialog = MapViewTypeCustomDialog()
            var newInstance: MapViewTypeCustomDialog? = null
            if (doubleTap){
                newInstance = MapViewTypeCustomDialog.newInstance(mainConfig.mapTypeTitle,
                    mainConfig.mapTypeStandardTitle,
                    mainConfig.mapTypeSatelliteTitle,
                    mainConfig.mapTypeGroundsTitle,
                    selectedTypeMapView,
                    mainConfig.windowPositionX,
                    mainConfig.windowPositionY)

            }else{
                // Measures the icon's visible rectangle on screen and places the dialog at x 30
                // and y rect.top − 105. For example, an icon whose top is at 900 px puts the
                // dialog at y 795.
                val rect = Rect()
                mapTypeMenuIconImageView.getGlobalVisibleRect(rect)
                Timber.logMessage("scrollView.childCount", scrollView.childCount.toString())
                Timber.logMessage("position", rect.right.toString())
                Timber.logMessage("position", rect.top.toString())
                newInstance = MapViewTypeCustomDialog.newInstance(mainConfig.mapTypeTitle,
                    mainConfig.mapTypeStandardTitle,
                    mainConfig.mapTypeSatelliteTitle,
                    mainConfig.mapTypeGroundsTitle,
                    selectedTypeMapView,
                    30,
                    rect.top - 105)
            }

            try {
                // DialogFragment.show can throw IllegalStateException after the activity has saved
                // its state. The catch only logs, so the tap then does nothing.
                newInstance.show(this.supportFragmentManager, "dialog")
            }catch (e:Exception){
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
        }

        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor))
        mapFullScreenIconImageView.setOnClickListener{
            // Toggles the map between its configured height and almost the full screen. doubleTap
            // records which of the two states is current.
            Timber.logMessage("TimberOut","mapFullScreenIconImageView tapped")

            if (doubleTap){
                // Leaving full screen: mapViewHeight restores the configured height and unlocks
                // scrolling, and the post waits for that layout pass before it scrolls to the
                // bottom.
                mapViewHeight()
                doubleTap = false
                scrollView.post{
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
                scrollView.smoothScrollTo(0, scrollView.getBottom())
                // Resets the map's bottom padding to the 10 px that onMapReady sets.
                mMap!!.setPadding(0,0,0,10)
            }else{
                this.runOnUiThread {
                    // Entering full screen: with a screenHeight of 1920 the container becomes 1800
                    // px high and the map fragment's view 1920 px. The page scrolls to the top and
                    // is locked so that drags reach the map, and a 200 px bottom padding keeps map
                    // controls above the lower edge.
                    mMap!!.setPadding(0,0,0,200)
                    mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(this, screenHeight - 120)
                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120
                    mapMainRelativeLayout.requestLayout()
                    val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, screenHeight - 120)
                    mapMainRelativeLayout.setLayoutParams(layoutParams)
                    mapMainRelativeLayout.requestLayout()

                    val mapFragment = supportFragmentManager.findFragmentById(R.id.maengel_map) as SupportMapFragment?
                    val params = mapFragment!!.requireView().layoutParams
                    params.height = screenHeight
                    mapFragment.requireView().layoutParams = params
                    scrollView.fullScroll(View.FOCUS_UP)
                    scrollView.smoothScrollTo(0, 0)
                    scrollView.setScrollingEnabled(false)
                }
                doubleTap = true
            }
        }
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor))
        mapUserLocationIconImageView.setOnClickListener{
            Timber.logMessage("TimberOut","mapUserLocationIconImageView tapped")
            // The find-me icon starts the permission checks. Only when both location permissions
            // are granted does it reach getMyLocation.
            getLocationPermission()
        }
        mapRemoveMarkerIconImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor))
        mapRemoveMarkerIconImageView.setOnClickListener{
            Timber.logMessage("TimberOut","mapRemoveMarkerIconImageView tapped")
            // clear removes every marker from the map. Resetting latitude and longitude to 0.0
            // tells sendDetailsToServer that no location is chosen.
            mMap!!.clear()
            latitude = 0.0
            longitude = 0.0
        }

        scrollView.setOnTouchListener(object : View.OnTouchListener{
            // Every touch on the page, whatever its action, clears focus from all three fields and
            // hides the keyboard. Returning false lets the scroll view still handle the gesture.
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                if (motionEvent == null || motionEvent.action != MotionEvent.ACTION_UP){
                    nameEditText.clearFocus()
                    emailEditText.clearFocus()
                    detailsEditText.clearFocus()
                }else {
                    nameEditText.clearFocus()
                    emailEditText.clearFocus()
                    detailsEditText.clearFocus()
                }
                hideKeyboard()
                return false
            }
        })

        mapTransparentView.setOnTouchListener(MapTransparentTouchListener())
        // When a field gains focus, the page scrolls to a y offset of that field's bottom,
        // measured in its parent, plus 5 px.
        nameEditText.setOnFocusChangeListener (object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus){
                    scrollView.smoothScrollTo(0, nameEditText.getBottom() + 5)
                }
            }
        })
        emailEditText.setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus){
                    scrollView.smoothScrollTo(0, emailEditText.getBottom() + 5)
                }
            }
        })
        detailsEditText.setOnFocusChangeListener(object : View.OnFocusChangeListener{
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus){
                    scrollView.smoothScrollTo(0, detailsEditText.getBottom() + 5)
                }
            }
        })


        // Name and email are limited to one line. The description field keeps its layout settings.
        nameEditText.setLines(1)
        emailEditText.setLines(1)
        // Adds the tinted cross that clears the field. It appears only while the field has text.
        nameEditText.setupClearButtonWithAction()
        emailEditText.setupClearButtonWithAction()
        sendButtonTopLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.maengelTintColor))
        sendButtonTopLinearLayout.setOnClickListener {
            // Validation, the optional no-location confirmation and the upload all start here.
            sendDetailsToServer()
        }

        addImageIconImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor))
        addImageIconImageView.setOnClickListener {
            // The flag is cleared before the chooser opens. onCameraClicked or onGalleryClicked
            // sets it again.
            addImageBtnFlag = false
            openImageIntent()
        }
        if (dashboardMicrositeItem != null){
            // MyNetworkTask posts to this URL. With a microsite item, maengelCityUrl must be
            // non-null, or the !! throws during initView.
            GlobalApplication.maengelCityUrlHold = dashboardMicrositeItem?.maengelCityUrl!!
        }else{
            GlobalApplication.maengelCityUrlHold = GlobalApplication.maengelCityUrlLayout
        }
        Log.e("serverFirstUrl", "maengelCityUrlHoldFirst: " + GlobalApplication.maengelCityUrlHold)
        termsNoticeDetails()
    }


    /**
     * Picks the tint in priority order: the submodule's subTintcolor, then the dashboard item's
     * tintcolor, then the AppConfig default. Because toString is applied, a null tint on a present
     * entity becomes the text "null" rather than falling through to the next choice.
     */
    private fun tintString() : String{
        if (dashboardSubSingleItem != null){
            return dashboardSubSingleItem!!.subTintcolor.toString()
        }else if(dashboardItem != null){
            return dashboardItem!!.tintcolor.toString()
        }else{
            return AppConfig().defaultTintColorHex
        }
    }

    /**
     * Fills the terms title and the notice text, turns links in the notice into taps that open the
     * email composer, and lets a tap on the title toggle the checkbox.
     */
    private fun termsNoticeDetails() {
        termsTitleTextView.setTextColor(Color.parseColor(GlobalApplication.maengelTintColor))
        termsTitleTextView.text = mainConfig.termsTitleString
        if (dashboardMicrositeItem != null){
            // The notice names the city and its email. With a microsite item, both maengelCityName
            // and maengelCityEmail must be non-null.
            termsNoticeDetailsTextView.text =
                config.termsDetailsText(dashboardMicrositeItem?.maengelCityName!!, dashboardMicrositeItem?.maengelCityEmail!!)
        }else{
            termsNoticeDetailsTextView.text =
                config.termsDetailsText(GlobalApplication.maengelCityNameLayout, GlobalApplication.maengelCityEmailLayout)
        }

        termsNoticeDetailsTextView.setLinkTextColor(Color.parseColor(GlobalApplication.maengelTintColor))
        // The callback ignores the tapped URL and always opens the composer for the city email
        // that the text was built from.
        termsNoticeDetailsTextView.handleUrlClicks { url: String ->
            Timber.logMessage("zubi", "click on found span: $url")
            if (dashboardMicrositeItem != null){
                emailHelper.emailOpenInDefault(this, dashboardMicrositeItem!!.maengelCityEmail!!)
            }else{
                emailHelper.emailOpenInDefault(this, GlobalApplication.maengelCityEmailLayout)
            }
        }
        termsTitleTextView.setOnClickListener{
            Timber.logMessage("termsTitleTextView", "termsTitleTextView:setOnClickListener")
            // Flips the checkbox, so tapping the title has the same effect as tapping the box.
            termsCheckBox.isChecked = termsCheckBox.isChecked == false
        }
    }

    /**
     * Replaces each URLSpan in the text with a UrlClickSpan over the same range, so a tap on a
     * link runs onClicked instead of opening the URL. Text without spans passes through unchanged,
     * but it still gets LinkMovementMethod.
     */
    fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
        val spannableText = SpannableStringBuilder.valueOf(this.text)
        // Collects the URL spans over the whole text. A plain String has none, so the loop does
        // nothing for it.
        val allSpans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
        allSpans.forEach { urlSpan ->
            spannableText.setSpan(
                UrlClickSpan(onClicked, urlSpan),
                spannableText.getSpanStart(urlSpan), spannableText.getSpanEnd(urlSpan),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The original span is removed so that only the new span reacts to a tap on that
            // range.
            spannableText.removeSpan(urlSpan)
        }
        this.text = spannableText
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        this.movementMethod = LinkMovementMethod.getInstance()
    }

    private val noEmailAppFoundResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Stores the extra only when it is present and always shows the no-email dialog, even when
        // the extra is missing.
        override fun onReceive(context: Context, intent: Intent) {
            val result = intent.getStringExtra("noEmailApp")
            if (result != null){
                noEmailString = result
            }
            showNoEmailAppErrorDialog()
            Timber.logMessage("TimberOut", "noEmailApp" + result)
        }
    }

    private fun showNoEmailAppErrorDialog() {
        // Uses 2 as the last argument, as the permission prompts do. The listener is attached
        // after show, and if show fails the listener is still set on a dialog that never appears.
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance(mainConfig.alertEmailServicesTitle,
                mainConfig.alertEmailServicesMessage,
                mainConfig.emailServicesActionTitleOne,
                mainConfig.emailServicesActionTitleTwo,
                2)
        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                if(noEmailString == "noEmailApp"){
                    noEmailString = ""
                }

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * New LayoutParams replace every earlier rule, so the BELOW rule must be added again. The
     * recycler container then sits below maengel_note_border_textView7 at wrap-content size.
     */
    private fun changeHeightOfRecyclerView(){
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.BELOW, R.id.maengel_note_border_textView7)
        recyclerViewMainRelativeLayout.setLayoutParams(layoutParams)
        recyclerViewMainRelativeLayout.requestLayout()
    }

    /**
     * Redraws the image strip from imagesBitmapList and must run on the main thread. With images
     * present it hides the add icon, caps the list at four and binds a fresh adapter; with none it
     * shows the add icon again.
     */
    private fun imageRecyclerViewSet(){
        Timber.logMessage("afterRecyclerViewSet", "" + imagesBitmapList.size)
        val imagesSize = imagesBitmapList.size
        if (imagesSize != 0){
            addImageIconImageView.visibility = View.GONE
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            imagesRecyclerView.layoutManager = layoutManager
            if (imagesBitmapList.size > 4){
                showMaximumImageNoteDialog()
                // Keeps the first four bitmaps and drops the rest. For example, 3 existing images
                // plus 3 new picks give 6; the list keeps the 3 old ones and the first new one,
                // and the dialog tells the user about the limit.
                imagesBitmapList.subList(4, imagesBitmapList.size).clear()
                Timber.logMessage("after", "" + imagesBitmapList.size)
            }
            // A new adapter is built on every call, and it receives the list itself along with the
            // dashboard item. Its add tile opens the chooser, and its remove tile asks for
            // confirmation with that item's position.
            adapter = MaengelmeldungsListAdapter(this, imagesBitmapList, object : MaengelmeldungsListAdapter.MaengelAdapterListener{
                override fun addImageViewOnClick(v: View, position: Int) {
                    Timber.logMessage("add", "clicked")
                    openImageIntent()
                }

                override fun removeImageViewOnClick(v: View, position: Int) {
                    Timber.logMessage("remove", "clicked")
                    showRemoveImageNoticeDialog(position)
                }
            }, dashboardItem)
            imagesRecyclerView.adapter = adapter
            changeHeightOfRecyclerView()
        } else{
            addImageIconImageView.visibility = View.VISIBLE

        }
    }

    /**
     * Deletes one image after the user confirms. Create it with the two-argument constructor: the
     * empty primary constructor leaves activity uninitialized, and onYesClicked would then throw.
     */
    class RemoveImageYesNoListener() : CustomAlertDialogFragment.OnYesNoClick {
        var position1: Int = 0
        lateinit var activity: MaengelmeldungsMainActivity
        constructor(position: Int, activity: MaengelmeldungsMainActivity) : this() {
            this.position1 = position
            this.activity = activity
        }

        override fun onYesClicked() {
            // position2 serves only the log line, where it shows the position counted from 1. It
            // is restored afterwards and used for nothing else.
            var position2 = position1
            position2 += 1


            Timber.logMessage("onYesClicked + ", position2.toString())
            // The same index is removed from both lists, which relies on paths and bitmaps having
            // been added in pairs. The position is the one the adapter reported when the dialog
            // opened.
            activity.imagesPathList.removeAt(position1)
            activity.imagesBitmapList.removeAt(position1)
            position2 -= 1
            activity.runOnUiThread {
                // Removing the last image drops the add tile too, so the whole list is redrawn.
                activity.adapter.notifyDataSetChanged()
            }
            activity.addImageBtnFlag = true
            // Rebuilds the strip. After the last image is removed, the add icon becomes visible
            // again.
            activity.imageRecyclerViewSet()
        }

        override fun onNoClicked() {

        }
    }
    /**
     * Chosen map point. A value of 0.0 in either coordinate means no location: the remove-marker
     * button and the success reset write it, and sendDetailsToServer checks for it.
     */
    var latitude = 0.0
    var longitude = 0.0

    private var addImageBtnFlag: Boolean = false


    override fun onCameraClicked(dialog: ChooseCustomDialog) {
        // A camera pick first checks the camera permission; goToCamera runs only once it is
        // granted.
        Timber.logMessage("onCameraClicked", "onCameraClicked")
        addImageBtnFlag = true
        getCameraPermissions()
    }

    override fun onGalleryClicked(dialog: ChooseCustomDialog) {
        // A gallery pick checks the storage permission below API 33, or opens the system photo
        // picker directly from API 33 on.
        Timber.logMessage("onGalleryClicked", "onGalleryClicked")
        addImageBtnFlag = true
        getGalleryPermission()
    }

    override fun onCancelClicked(dialog: ChooseCustomDialog) {
        // Dismisses the chooser, found under the shared "dialog" tag. The cast assumes the
        // fragment there is the chooser.
        Timber.logMessage("onCancelClicked", "onCancelClicked")
        addImageBtnFlag = false
        val fragment: Fragment? = this.supportFragmentManager.findFragmentByTag("dialog")
        if (fragment != null) {
            val newFragment: ChooseCustomDialog = fragment as ChooseCustomDialog
            newFragment.dismiss()
        }
    }

    /**
     * Asks PackageManager whether this package holds CAMERA. Granted leads to goToCamera; a denial
     * or any exception leads to an explanatory dialog whose yes button requests the permission.
     */
    private fun getCameraPermissions(){
        try {
            val permission1 = this.packageManager.checkPermission("android.permission.CAMERA", this.packageName)
            if (permission1 == PackageManager.PERMISSION_GRANTED) {
                goToCamera()
            }else {
                Timber.logMessage("Permission", "Camera Permission error33333")
                showCustomDialogForCamera()
            }
        }catch (e: Exception){
            Timber.logMessage("Permission", "Camera Permission error222")
            showCustomDialogForCamera()
            e.printStackTrace()
        }
    }
    /**
     * From API 33 (TIRAMISU) no storage check is made and the picker opens at once. Below that,
     * READ_EXTERNAL_STORAGE decides between the gallery and the explanation dialog. The string
     * arguments appear only in log output.
     */
    private fun getGalleryPermission(){
        try {
            Timber.logMessage("chePer", "4096")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                goToGallery("westZUTU")
            }else {
                val permission = ActivityCompat.checkSelfPermission(
                    this@MaengelmeldungsMainActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                val result = (permission == PackageManager.PERMISSION_GRANTED)
                if (result) {
                    goToGallery("westMNBV")
                }else {
                    showCustomDialogForGallery("northNSS")
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            showCustomDialogForGallery("northUZZZ")
        }
    }
    /**
     * Image count below which checkMediaAccessLevel takes its limited-access branch.
     */
    private val EXPECTED_MEDIA_THRESHOLD = 30
    /**
     * Counts the images the MediaStore lets this app see. Every outcome ends in goToGallery,
     * because showLimitedAccessDialog also opens it: 12 images (below 30), 0 images or a null
     * cursor take the limited branch, and 50 images open the gallery directly.
     */
    private fun checkMediaAccessLevel() {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)

        // Query the MediaStore for the accessible images
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
        )

        // Process the cursor if it's not null
        cursor?.use {
            // Check the number of accessible images
            val imageCount = it.count
            if (imageCount > 0) {
                if (imageCount < EXPECTED_MEDIA_THRESHOLD) {
                    showLimitedAccessDialog()
                } else {
                    goToGallery("westASER")
                }
            } else {
                // No access or empty MediaStore
                showLimitedAccessDialog()
            }
        } ?: run {
            // Cursor is null, meaning we couldn't access the MediaStore
            showLimitedAccessDialog()
        }
    }

    /**
     * Despite its name, no dialog is shown here: the call logs and opens the gallery.
     */
    private fun showLimitedAccessDialog() {
        Timber.logMessage("Gallery", "showLimitedAccessDialog")
        goToGallery("southZWU")
    }

    private fun goToCamera(){
        // The camera app writes the full-size photo to a file made by createImageFile. If no
        // activity resolves the intent or the file cannot be made, nothing launches, but the
        // chooser is still dismissed.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        takePictureIntent.resolveActivity(this@MaengelmeldungsMainActivity.packageManager)?.also {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
                Timber.logMessage("IOException", Unit.toString())
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The authority packageName + ".provider" must match a FileProvider declared in
                // the manifest, or getUriForFile throws IllegalArgumentException. The camera
                // writes to the file behind this URI, whose path is currentPhotoPath.
                val photoURI: Uri = FileProvider.getUriForFile(this, this@MaengelmeldungsMainActivity.application.packageName + ".provider", it)
                Timber.logMessage("application.packageName", this@MaengelmeldungsMainActivity.application.packageName)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, PICK_IMAGE_CAMERA)
            }
        }
        dismissChooser()
    }
    /**
     * From API 33 the system photo picker limits a selection to 4 images. Below that,
     * ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE has no limit, which is why onActivityResult and
     * imageRecyclerViewSet trim. The path argument is only logged.
     */
    private fun goToGallery(path: String){
        Timber.logMessage("goToFuncGallery", "galleryCalled: " + path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val pickIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
            pickIntent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 4)
            startActivityForResult(pickIntent, PICK_IMAGE_GALLERY)
        }else {
            val intent = Intent()
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(intent, PICK_IMAGE_GALLERY)
        }
        dismissChooser()
    }

    /**
     * Casts whatever fragment holds the "dialog" tag to ChooseCustomDialog. The map type menu and
     * the loading dialog use the same tag, so this must only be called while the chooser is the
     * one showing.
     */
    private fun dismissChooser(){
        val fragment: Fragment? = this.supportFragmentManager.findFragmentByTag("dialog")
        if (fragment != null) {
            val newFragment: ChooseCustomDialog = fragment as ChooseCustomDialog
            newFragment.dismiss()
        }
    }

    private fun openImageIntent() {
        // The chooser's buttons return through onCameraClicked, onGalleryClicked and
        // onCancelClicked.
        val dialog = ChooseCustomDialog.newInstance(mainConfig.titleDialog,
            mainConfig.cameraTitle,
            mainConfig.galleryTitle,
            mainConfig.cancelDialog)
        try {
            dialog.show(this.supportFragmentManager, "dialog")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
    }

    /**
     * Set true when both location permissions are granted; getMyLocation does nothing unless it is
     * true.
     */
    private var mLocationPermissionsGranted = false
    /**
     * Sets the first camera position once the map is ready. A saved user location is used only
     * when both location permissions are granted and neither coordinate is 0.0; otherwise the
     * camera goes to the configured default point.
     */
    private fun mapViewSet(){

        if (ContextCompat.checkSelfPermission(applicationContext,
                FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(applicationContext,
                    COURSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "permission granted")
                val lat = GlobalApplication.userLatitude
                val lng= GlobalApplication.userLongitude
                Timber.logMessage("lat", lat.toString())
                Timber.logMessage("lng", lng.toString())
                // 0.0 is what locationSavedFalse stores, so a cleared location falls back to the
                // default point.
                if (lat != 0.0 && lng != 0.0) {
                    moveCamera(LatLng(lat!!,
                        lng!!), MainConfig().mangelmeldungDefaultMapZoomLevel)
                }else{
                    moveCamera(LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude), MainConfig().mangelmeldungDefaultMapZoomLevel)
                    Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
                    Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
                }
            }else{
                moveCamera(LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude), MainConfig().mangelmeldungDefaultMapZoomLevel)
                Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
                Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
                Timber.logMessage("TimberOut", "not granted")
            }
        }else{
            moveCamera(LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude), MainConfig().mangelmeldungDefaultMapZoomLevel)
            Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
            Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
            Timber.logMessage("TimberOut", "not granted again")
        }
    }

    private var outputFileUri: Uri? = null
    /**
     * Turns camera and gallery results into scaled, upright bitmaps plus their file paths. A
     * failure inside a branch is logged and that image is skipped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.logMessage("requestCode", requestCode.toString())
        when (requestCode) {
            // The photo is read back from currentPhotoPath, because the camera wrote to that file
            // and returns no bitmap in data.
            PICK_IMAGE_CAMERA -> try {
                if (resultCode == Activity.RESULT_OK) {
                    Timber.logMessage("PICK_IMAGE_CAMERA", outputFileUri.toString())
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val photo = BitmapFactory.decodeFile(currentPhotoPath, options)
                    // Scales to 60 percent before rotation: a 4000x3000 photo becomes 2400x1800.
                    val bitmapOrg = Bitmap.createScaledBitmap(photo, (photo.width * 0.6).toInt(), (photo.height * 0.6).toInt(), true)
                    val cropped = rotateBitmap(bitmapOrg, currentPhotoPath)
                    imagesBitmapList.add(cropped)
                    imagesPathList.add(currentPhotoPath)
                    // Asks the media scanner to index the new file, so the photo appears in
                    // gallery apps.
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val f = File(currentPhotoPath)
                    mediaScanIntent.data = Uri.fromFile(f)
                    sendBroadcast(mediaScanIntent)

                } else {
                    Timber.logMessage("No Image CAMERA", "no image selected")
                }
            }catch(e: Exception) {
                Timber.logMessage("toast reform", "Error: Something went wrong ")
            }
            PICK_IMAGE_GALLERY -> try {

                // A multi-select arrives as clipData. A single pick may come only as data.data,
                // which the else-if branch below handles.
                if (resultCode == Activity.RESULT_OK && data != null && data.clipData != null) {
                    val mClipData = data.clipData
                    val count = mClipData?.itemCount
                    // With more than four picks, only as many as still fit are taken, counted from
                    // the last pick backwards. Example: 6 picked with 1 image already present
                    // gives remainingImages 3, and items 5, 4 and 3 are added. With 4 already
                    // present, remainingImages is 0 and nothing is added.
                    if (count!! > 4){
                        showMaximumImageNoteDialog()
                        var index = data.clipData!!.itemCount
                        val previousImageListSize = imagesBitmapList.size
                        var remainingImages =4
                        Timber.logMessage("previouszeBefor", previousImageListSize.toString())
                        if (previousImageListSize != 0){
                            Timber.logMessage("previousImageListSize", previousImageListSize.toString())
                            remainingImages = 4 - previousImageListSize
                            Timber.logMessage("remainingAfre", remainingImages.toString())
                        }
                        var i = 0
                        while(i < remainingImages){
                            Timber.logMessage("remainingAin", remainingImages.toString())
                            val uri: Uri = data.clipData!!.getItemAt(index - 1).uri
                            Timber.logMessage("uriWhile", uri.toString())
                            getPathFromURI(uri)
                            index -= 1
                            i++
                        }
                    }
                    else{
                        // Four or fewer picks are all added. imageRecyclerViewSet trims the bitmap
                        // list to four afterwards if the total goes above that.
                        var index = 0
                        val itemCount = data.clipData!!.itemCount
                        while (index < itemCount) {
                            Timber.logMessage("TimberOut", ": $index")
                            val uri: Uri = data.clipData!!.getItemAt(index).uri
                            Timber.logMessage("uri", uri.toString())
                            getPathFromURI(uri)
                            ++index
                        }

                    }
                    Timber.logMessage("before", imagesBitmapList.size.toString())
                } else if (resultCode == Activity.RESULT_OK && data != null) {
                    Timber.logMessage("data", data.toString())
                    // A single pick without clipData; data.data must be non-null, or the !! throws
                    // and the catch logs it.
                    val uri: Uri = data.data!!
                    getPathFromURI(uri)
                }
            }catch(e: Exception) {
                Timber.logMessage("toast reform", "Error: Something went wrong ")
            }
        }
        // Runs after every result, whatever the request code or result code, so the strip is
        // redrawn even when nothing was added.
        this.runOnUiThread{
            imageRecyclerViewSet()
        }
    }

    /**
     * Reads the EXIF orientation from the file at path and turns the bitmap to match. Normal,
     * flipped or unknown orientations, and any read error, return the source unchanged.
     */
    fun rotateBitmap(source: Bitmap, path: String): Bitmap {
        Timber.logMessage("rotateBitmap", "")
        try {
            val ei = ExifInterface(path)
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            var rotatedBitmap: Bitmap? = null
            rotatedBitmap = when (orientation) {
                // return leaves the whole function here, so no rotation is made for normal
                // orientation.
                ExifInterface.ORIENTATION_NORMAL -> return source
                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedImage(source, 180f)
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedImage(source, 90f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedImage(source, 270f)
                else -> return source
            }
            return rotatedBitmap
        } catch (e: Exception) {
            return source
        }
    }

    /**
     * Rotation through a Matrix swaps width and height for 90 and 270 degrees: 2400x1800 becomes
     * 1800x2400. The filter flag smooths the resampled pixels.
     */
    fun rotatedImage(source: Bitmap, angle: Float): Bitmap {
        Timber.logMessage("rotatedImage", "")
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            source, 0, 0, source.width, source.height,
            matrix, true
        )
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getPhotoDirectory returns null when storage is not mounted or the folder cannot be
        // created. An IOException is then thrown, which goToCamera catches.
        val storageDir: File = getPhotoDirectory() ?: throw IOException("Photo directory not available")
        // createTempFile adds a random part between prefix and suffix, so names like
        // JPEG_<date>_<time>_<random>.jpg do not collide within the same second.
        val image = File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        // The first file exists only to produce outputFileUri and is deleted below. The second
        // file is the one the camera writes to.
        outputFileUri = Uri.fromFile(image)
        val image1 = File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
        currentPhotoPath = image1.absolutePath
        image.delete()

        return image1
    }

    /**
     * Uses Pictures/<app_name> in public external storage and creates it when missing. It returns
     * null when storage is not mounted or mkdirs fails.
     */
    private fun getPhotoDirectory(): File? {
        var outputFileDir: File? = null
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val mediaStorageDir: File = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES),
                    getString(R.string.app_name)
            )

            // Create the storage directory if it does not exist
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    Timber.logMessage("toast reform", "Failed to create directory" + mediaStorageDir.absolutePath)

                }else {
                    outputFileDir = mediaStorageDir
                }
            }else {
                outputFileDir = mediaStorageDir
            }
        }
        return outputFileDir
    }
    private fun galleryAddPic() {
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
            val f = File(currentPhotoPath)
            mediaScanIntent.data = Uri.fromFile(f)
            sendBroadcast(mediaScanIntent)
        }
    }


    /**
     * Resolves a picked image URI to a file path through the MediaStore DATA column, decodes it at
     * about half size, rotates it upright and adds bitmap and path in pairs. An empty cursor adds
     * nothing, and any exception is logged and the image skipped.
     */
    private fun getPathFromURI(uri: Uri) {
        val path: String = uri.path!!
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        var uri = uri
        // A documents-provider URI carries an id such as "image:42". The part after the colon,
        // "42", becomes the _id selection on the external images table.
        if (path.contains("/document/image:")) { // files selected from "Documents"
            val id: String = DocumentsContract.getDocumentId(uri)
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            selection = "_id=?"
            selectionArgs = arrayOf(id.split(":".toRegex()).toTypedArray()[1])
        }
        try {
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.ORIENTATION,
                MediaStore.Images.Media.DATE_TAKEN
            )
            // A null cursor makes cursor!! throw a NullPointerException, which the surrounding
            // catch logs.
            val cursor: Cursor? = contentResolver.query(uri, projection, selection, selectionArgs, null)
            cursor!!.use {
            if (cursor.moveToFirst()) {
                // Column 0 of the projection is DATA, the file path of the image on disk.
                val columnIndex: Int = cursor.getColumnIndex(projection[0])

                imagePath= cursor.getString(columnIndex)
                Timber.logMessage("path", imagePath)
                // The full decode is used only to read the size, which fixes the half-size target
                // for resizeBitmap.
                val bitmap1 = BitmapFactory.decodeFile(imagePath)
                val bitmapOrg = resizeBitmap(
                    imagePath, (bitmap1.width * 0.5).toInt(),
                    (bitmap1.height * 0.5).toInt()
                )
                val cropped: Bitmap = rotateBitmap(bitmapOrg, imagePath)
                imagesBitmapList.add(cropped)
                // The path goes in with the bitmap, so removing an image removes the same index
                // from both lists.
                imagesPathList.add(imagePath)
            }
            cursor.close()
            }
        } catch (e: Exception) {
            Timber.logMessage("EEE", ": " + e.message)
        }
    }

    /**
     * Decodes a file at a whole-number downsampling factor. The first decode reads only the
     * bounds. Example: 4000x3000 with targets 2000x1500 gives min(4000/2000, 3000/1500) = 2, so
     * the image decodes at 2000x1500.
     */
    private fun resizeBitmap(photoPath: String, targetW: Int, targetH: Int): Bitmap {
        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(photoPath, this)
            val photoW: Int = outWidth
            val photoH: Int = outHeight
            // The factor falls back to 1 only when both targets are zero or less, as with a 1x1
            // image whose halves round to 0.
            val scaleFactor: Int = if (targetW <= 0 && targetH <= 0) {
                1
            } else {
                min(photoW / targetW, photoH / targetH)
            }
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
            inPurgeable = true
        }
        val bitmap = BitmapFactory.decodeFile(photoPath, bmOptions)
        return bitmap
    }

    /**
     * Shows a tinted cross at the end of the field while it has text, and treats a finger release
     * over the cross area as a request to empty the field and drop focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun EditText.setupClearButtonWithAction() {
        val resId = AppCompatResources.getDrawable(this@MaengelmeldungsMainActivity, R.drawable.ic_simple_cross_24dp)
        val wrappedCrossIcon = DrawableCompat.wrap(resId!!)
        DrawableCompat.setTint(wrappedCrossIcon, Color.parseColor(GlobalApplication.maengelTintColor))
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // The cross is drawn only for non-empty text. Setting null removes it when the
                // field is emptied.
                val textColor = if (editable?.isNotEmpty() == true) wrappedCrossIcon  else null
                setCompoundDrawablesWithIntrinsicBounds(null, null, textColor, null)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // A release at a raw x at or beyond right minus compoundPaddingRight counts as a
                // tap on the cross. Returning true consumes it; every other touch returns false,
                // so normal editing goes on.
                if (event.rawX >= (right - compoundPaddingRight)) {
                    setText("")
                    this.clearFocus()
                    return@OnTouchListener true
                }
            }
            return@OnTouchListener false
        })
    }

    /**
     * Sends only when name, email and details are all filled, the email matches the pattern and
     * the terms box is checked. Otherwise it shows the matching notice. checkFields runs after
     * every tap and adds a dialog only when a field is empty.
     */
    private fun sendDetailsToServer() {
        val name = nameEditText.text.toString()
        val email = emailEditText.text.toString()
        val details = detailsEditText.text.toString()
        if (name.length > 0 && email.length > 0 && details.length > 0){
            if (email.isValidEmail()){
                if(termsCheckBox.isChecked){
                    // String.toBoolean is true only for the text "true", ignoring case. Any other
                    // value skips the no-location confirmation.
                    if(mainConfig.noLocationSetMaengelShowDialogFlag.toBoolean()){
                        // A zero in either coordinate counts as no location. Yes sends anyway, and
                        // no keeps the form open.
                        if (latitude == 0.0 || longitude == 0.0){
                            val customDialogFragment =
                                CustomAlertDialogFragment.newInstance("",
                                    mainConfig.noLocationSelectedMessage,
                                    mainConfig.noLocationSelectedActionTitleOne,
                                    mainConfig.noLocationSelectedActionTitleTwo,
                                    1)
                            try {
                                customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
                            }catch (e:Exception){
                                e.printStackTrace()
                                Timber.logMessage("e", Unit.toString())
                            }
                            customDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
                                override fun onYesClicked() {
                                    Timber.logMessage("TimberOut","onYesClicked")
                                    sentFormToServer()
                                }

                                override fun onNoClicked() {
                                    Timber.logMessage("TimberOut", "onNoClicked")
                                }
                            })
                        }else{
                            sentFormToServer()
                        }
                    }else{
                        sentFormToServer()
                    }

                }else {
                    showDialogForFill(mainConfig.noticeTermsAlert)
                }
            }else{
                showDialogForFill(mainConfig.messageMaengleAlert)
            }
        }
        checkFields()
    }
    /**
     * Shows the loading dialog, builds the JSON payload from the fields, the chosen point and
     * every bitmap in imagesBitmapList, and starts MyNetworkTask with it.
     */
    private fun sentFormToServer(){
        val dispatchGroup: DispatchGroup = DispatchGroup()
        dispatchGroup.enter()

        Timber.logMessage("base64ArrayImage", base64ArrayImage.size.toString())
        dispatchGroup.leave()
        dispatchGroup.notify {
            // The spinner is shown under the "dialog" tag, and MyNetworkTask.onPostExecute
            // dismisses it through that tag.
            showLoading()
            val parameters: JSONObject
            parameters = JSONObject()
            val image: JSONArray
            image = JSONArray()
            try {
                parameters.put("name", nameEditText.text.toString())

                parameters.put("email", emailEditText.text.toString())
                parameters.put("beschreibung", detailsEditText.text.toString())
                parameters.put("latitude", latitude)
                parameters.put("longitude", longitude)

                // Each bitmap is sent as a JPEG data URL: "data:image/jpeg;base64," followed by
                // its Base64 text.
                for(i in 0..imagesBitmapList.count() - 1){
                    image.put("data:image/jpeg;base64," + bitMapToString(imagesBitmapList[i]))
                }
                parameters.put("images", image)
                // The whole JSON becomes a single form field. For example, {"name":"A"} is sent as
                // data=%7B%22name%22%3A%22A%22%7D.
                val params: String = "data=" + Uri.encode(parameters.toString())
                Timber.logMessage("parameters", params)
                // AsyncTask runs doInBackground on a worker thread and onPostExecute on the main
                // thread.
                MyNetworkTask(this).execute(params)
            }catch (e:NullPointerException){
                e.printStackTrace()
                Timber.logMessage("AppCrash3", "NullPointerException")
            }catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows a one-button alert with "OK" as its second action. ErrorDialogYesNoListener only logs
     * the tap.
     */
    private fun showErrorDialog(title: String, message: String) {
        val customDialogFragment = CustomAlertDialogFragment.newInstance(title,
            message,
            "",
            "OK",
            1)
        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(ErrorDialogYesNoListener())
    }

    class ErrorDialogYesNoListener : CustomAlertDialogFragment.OnYesNoClick {
        override fun onYesClicked() {
            Timber.logMessage("onYesClicked", "Error1")
        }
        override fun onNoClicked() {
            Timber.logMessage("onNoClicked", "Error2")
        }
    }

    /**
     * Compresses at JPEG quality 100, so the Base64 text grows quickly with image size.
     * java.util.Base64 is available on Android only from API 26.
     */
    fun bitMapToString(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        val smallerImage = Base64.getEncoder().encodeToString(byteArray)
        return smallerImage
    }

    /**
     * Posts the form body to GlobalApplication.maengelCityUrlHold and reports the server's status
     * back through NotificationCenter. mWeakActivity supplies the fragment manager and the context
     * for the notification.
     */
    class MyNetworkTask(activity: Activity): AsyncTask<String, Void, String>() {
        var mWeakActivity : Activity = activity
        override fun doInBackground(vararg params: String): String {
            var connection: HttpURLConnection? = null
            try {
                Timber.logMessage("MyNetworkTask1", "test")
                var result: String? = null
                Timber.logMessage("serverUrl", "maengelCityUrlHold: " + GlobalApplication.maengelCityUrlHold)
                // A malformed or empty URL throws here. The generic catch leaves the task
                // returning "null".
                val url = URL(GlobalApplication.maengelCityUrlHold)
                val conn = url.openConnection() as HttpURLConnection
                connection = conn
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.doInput = true

                val os: OutputStream = conn.outputStream
                // params[0] is the full "data=..." body, written as UTF-8 bytes.
                os.write(params[0].toByteArray(Charset.forName("UTF-8")))
                os.close()
                // Reading responseCode is what sends the request. For an HTTP status of 400 or
                // above the body is read from errorStream below.
                conn.responseCode

                // The body comes from the input stream for 2xx codes and from errorStream
                // otherwise, falling back to the input stream when errorStream is null.
                var responseCode = conn.responseCode
                val stream = if (responseCode in 200..299) {
                    BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8))
                } else {
                    BufferedReader(InputStreamReader(conn.errorStream
                        ?: conn.inputStream, Charsets.UTF_8))
                }
                result = stream.use(BufferedReader::readText)
                Timber.logMessage("ServerResponse", "Response: ${result}")
                return result
            }catch(e:NullPointerException){
                e.printStackTrace()
                Timber.logMessage("AppCrash", "NullPointerException")
            }
            catch(e:Exception){
                Timber.logMessage("MyNetworkTask13e", "test")

            }
            finally {
                connection?.disconnect()
            }
            // Any failure returns the text "null". JSONObject("null") then throws JSONException in
            // onPostExecute, and the result becomes the failure dialog.
            return "null"

        }

        /**
         * Dismisses the loading dialog, reads status.title and status.text from the reply and
         * posts them as a ServerSuccess notification. A missing status or unparsable text posts
         * NO_STATUS_AVAILABLE in both fields.
         */
        override fun onPostExecute(result: String) {
            Timber.logMessage("feed", result)
            var statusTitle :String = NO_STATUS_AVAILABLE
            var statusText : String = NO_STATUS_AVAILABLE
            // Handler() binds to the looper of the calling thread, which is the main thread in
            // onPostExecute. The 50 ms delay only defers the work.
            Handler().postDelayed({
                // The fragment under "dialog" is taken to be the LoadingCustomDialog that
                // sentFormToServer showed, and the activity must be an AppCompatActivity.
                val fragment: Fragment? = (mWeakActivity as AppCompatActivity).supportFragmentManager.findFragmentByTag("dialog")
                if (fragment != null){
                    val newFragment: LoadingCustomDialog = fragment as LoadingCustomDialog
                    newFragment.dismiss()
                }
                try {
                    val jsonObject = JSONObject(result)
                    // Example: {"status":{"title":"Thanks","text":"Received"}} gives title
                    // "Thanks" and text "Received". A body without "status" keeps both
                    // NO_STATUS_AVAILABLE.
                    val status = jsonObject.optJSONObject("status")
                    if (status != null) {
                        statusTitle = status.optString("title", "NO_STATUS_AVAILABLE")
                        statusText = status.optString("text", "NO_STATUS_AVAILABLE")
                    }
                } catch (e: JSONException) {
                    Timber.logMessage("JsonError", "Error parsing JSON: ${e.message}")
                    e.printStackTrace()
                    statusTitle = "NO_STATUS_AVAILABLE"
                    statusText = "NO_STATUS_AVAILABLE"
                }
                Timber.logMessage("statusText", "statusText: " + statusText)
                val info = HashMap<String, String>()
                info[SUCCESS] = statusTitle
                info[TEXT_TWO] = statusText
                // The keys SUCCESS and TEXT_TWO are the ones successServerResponseReceiver reads.
                NotificationCenter.postNotification(mWeakActivity, NotificationType.ServerSuccess, info)
            }, 50)
        }
    }


    private val successServerResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Three outcomes: both values NO_STATUS_AVAILABLE show the server-unreachable dialog;
            // a title of exactly "SUCCESS" is only logged; any other title shows the server's
            // title and text and resets the whole form.
            val result = intent.getStringExtra(SUCCESS)
            val urlIn = intent.getStringExtra(TEXT_TWO)
            Timber.logMessage("ResponseReceiver", "result" + result)
            if (result == NO_STATUS_AVAILABLE && urlIn == NO_STATUS_AVAILABLE){
                Timber.logMessage("onReceive", "FailServerResponseReceiver")
                showErrorDialog(mainConfig.titleMaengleFailureAlert,mainConfig.messageMaengleAlertServerNotReach)
            }else if (result == SUCCESS){
                Timber.logMessage("SUCCESS", "server response failed but " + SUCCESS)
            }else {
                Timber.logMessage("TimberOut", "urlIn: " + SUCCESS)
                // Both extras are non-null here, because only a present status reaches this
                // branch. A status with only a text, however, shows NO_STATUS_AVAILABLE as the
                // title.
                showErrorDialog(result!!, urlIn!!)
                termsCheckBox.setChecked(false);
                emailEditText.setText("")
                nameEditText.setText("")
                detailsEditText.setText("")
                imagePath = ""
                imagesPathList.clear()
                imagesBitmapList.clear()
                // addImageBtnFlag is set when camera or gallery is chosen and cleared on cancel or
                // on a tap of the add icon. The adapter is notified whenever it has been created.
                if (::adapter.isInitialized){
                    adapter.notifyDataSetChanged()
                }
                base64ArrayImage.clear()
                currentPhotoPath = ""
                // Requires the map to be ready. Clearing it removes the marker, and the 0.0
                // coordinates mark the point as unset again.
                mMap!!.clear()
                latitude = 0.0
                longitude = 0.0
                // With the images gone the add icon returns; imageRecyclerViewSet is not called,
                // so the list is left to the notified adapter.
                addImageIconImageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The tag "dialog" lets onPostExecute find and dismiss this spinner. A failed show is only
     * logged.
     */
    private fun showLoading(){
        val dialog = LoadingCustomDialog.newInstance("Wird gesendet...", GlobalApplication.maengelTintColor)
        try {
            dialog.show(this.supportFragmentManager, "dialog")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
    }

    class MaxImageYesNoListener : CustomAlertDialogFragment.OnYesNoClick {
        override fun onYesClicked() {
            Timber.logMessage("onYesClicked", "Error1")
        }
        override fun onNoClicked() {
            Timber.logMessage("onNoClicked", "Error2")
        }
    }
    class DialogForFillYesNoListener : CustomAlertDialogFragment.OnYesNoClick {
        override fun onYesClicked() {
            Timber.logMessage("onYesClicked", "Error1")
        }
        override fun onNoClicked() {
            Timber.logMessage("onNoClicked", "Error2")
        }
    }
    /**
     * Reports only the first gap in the order name, email, details, or a combined message when all
     * three are empty. Example: an empty name with a filled email and details shows nameMessage.
     */
    private fun checkFields() {
        val name = nameEditText.text.toString()
        val email = emailEditText.text.toString()
        val details = detailsEditText.text.toString()
        if (name.length == 0 && email.length == 0 && details.length == 0){
            showDialogForFill(mainConfig.nameEmailDetailsMessage)
        }else if (name.length == 0){
            showDialogForFill(mainConfig.nameMessage)
        }else if (email.length == 0){
            showDialogForFill(mainConfig.emailMessage)
        }else if (details.length == 0){
            showDialogForFill(mainConfig.detailsMessage)
        }
    }
    /**
     * Non-empty text that fully matches android.util.Patterns.EMAIL_ADDRESS counts as valid.
     */
    fun String.isValidEmail(): Boolean {
        return this.isNotEmpty() &&
                android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
    }

    private fun hideKeyboard() {
        // Any window token from this activity works for hideSoftInputFromWindow, and the top
        // coordinator layout provides one.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.mainTopCoordinatorLayout.getWindowToken(), 0)
    }

    /**
     * Keeps the original URLSpan only to pass its url to onClicked. A null callback makes a tap do
     * nothing.
     */
    class UrlClickSpan(
        private val onClicked: ((String) -> Unit)? = null,
        private val urlSpan: URLSpan
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            onClicked?.invoke(urlSpan.url)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // The ClickableSpan default draws the link color set by setLinkTextColor and an
            // underline.
            super.updateDrawState(textPaint)
        }
    }


    // ---------------------------------------------------------
    // The code below is for Map stuff

    private fun screenSize() {
        // Fills screenWidth and screenHeight in pixels from the default display's metrics.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")
    }

    /**
     * Assigned in onCreate, before locationSavedTrue or locationSavedFalse can run.
     */
    private lateinit var sharedPreference: SharedPreference
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    internal lateinit var mLocationRequest: LocationRequest


    /**
     * Receives the updates that getMyLocation requests when no last location exists. The !! throws
     * if a result has no last location.
     */
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            onLocationChanged(locationResult.lastLocation!!)
        }
    }


    /**
     * Animates the camera to the fix at the configured zoom and saves it as the user location. It
     * places no marker and does not change latitude or longitude.
     */
    fun onLocationChanged(location: Location) {
        val lastLocation= LatLng(location.latitude, location.longitude)
        val update = CameraUpdateFactory.newLatLngZoom(lastLocation, MainConfig().mangelmeldungDefaultMapZoomLevel)
        mMap!!.animateCamera(update);
        locationSavedTrue(lastLocation.toString())
    }



    /**
     * Centers the map on the device's last known location, or requests live updates when none is
     * cached. The whole call is skipped unless mLocationPermissionsGranted is true, and a
     * SecurityException from the location calls is swallowed.
     */
    @SuppressLint("MissingPermission")
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {

                val location = mFusedLocationProviderClient!!.lastLocation
                // Turns on the map's own blue location dot. This needs a location permission,
                // which is why SecurityException is caught.
                mMap!!.setMyLocationEnabled(true)
                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        Timber.logMessage("task()", " " + mLocationPermissionsGranted)
                        Log.e("task()", " " + mLocationPermissionsGranted)
                        val location = (task.result as Location?)!!
                        val lat1 = location.latitude
                        val lng1 = location.longitude
                        val latlng1 = LatLng(lat1, lng1)
                        // Zoom 18 here is fixed and differs from the configured default zoom used
                        // elsewhere.
                        val update = CameraUpdateFactory.newLatLngZoom(latlng1, 18f)
                        mMap!!.animateCamera(update)
                        locationSavedTrue(latlng1.toString())
                        Timber.logMessage("User Lat: " + location.latitude, "User long: " + location.longitude)
                        // The string resource decides whether the fix also becomes the report's
                        // point. Only the text "true", ignoring case, places the marker.
                        var bo = getString(R.string.pin_with_user_location_show_flag)
                        if (bo.toBoolean()) {
                            val handler = Handler()
                            // After 2.2 s the map is cleared, one azure marker is placed at the
                            // fix, and latitude and longitude take its values, replacing any
                            // earlier pick.
                            handler.postDelayed({
                                mMap!!.clear()
                                latitude = 0.0
                                longitude = 0.0
                                mMap!!.addMarker(
                                    MarkerOptions().position(latlng1).title("")
                                        .snippet("")
                                        .icon(
                                            BitmapDescriptorFactory.defaultMarker(
                                                BitmapDescriptorFactory.HUE_AZURE
                                            )
                                        )
                                )
                                latitude = location.latitude
                                longitude = location.longitude
                            }, 2200)
                        }
                    } else {
                        // No cached fix: with location services off, the settings dialog is shown;
                        // otherwise live updates are requested.
                        if (!config.canGetLocation(this)) {
                            config.showCustomDialogForInnerLocation(this)
                            Timber.logMessage("toast reform", "unable to get current location")
                        } else {
                            // Asks for high-accuracy updates every 8 s and at most every 6 s. The
                            // settings check is started but its result is not read.
                            mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest.interval = 8000
                            mLocationRequest.fastestInterval = 6000
                            val builder = LocationSettingsRequest.Builder()
                            builder.addLocationRequest(mLocationRequest)
                            val locationSettingsRequest = builder.build()
                            val settingsClient = LocationServices.getSettingsClient(this)
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            // Updates go to mLocationCallback on this thread's looper until
                            // stopLocationUpdates runs in onDestroy.
                            mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                Looper.myLooper()!!
                            )

                            Timber.logMessage("result()", " " + mLocationPermissionsGranted)
                        }
                    }
                }
            } else {
                Timber.logMessage("mLocatiionsGranted", "mLocationPermissionsGranted = false")
            }
        } catch (e: SecurityException) {
        }
    }
    private fun stopLocationUpdates() {
        // Requires mFusedLocationProviderClient, which initView assigns, so it must not run before
        // initView.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Set by the snackbar action before it opens the app settings, so that onResume can tell what
     * to check again on return.
     */
    private var goToSettingsFlag = false
    private var goToSettingsFlagCamera = false
    private var goToSettingsFlagGallery = false
    /**
     * Stores the fix as the text of LatLng.toString under USER_LOCATION and sets the flag to
     * "true". GlobalApplication takes the first two values that helper.userLocationReturn gives,
     * as latitude and longitude.
     */
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        val userLocationListLatLng = helper.userLocationReturn(latLng)
        GlobalApplication.userLocationFlag = true
        GlobalApplication.userLatitude = userLocationListLatLng!![0].toDouble()
        GlobalApplication.userLongitude = userLocationListLatLng[1].toDouble()
    }

    /**
     * Clears the stored location and writes 0.0 to both globals, which mapViewSet reads as no
     * saved location.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }


    /**
     * The menu's labels map to map types: STANDARD to NORMAL, SATELLITE to HYBRID (satellite
     * imagery with labels) and GROUNDS to TERRAIN.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut","onSatelliteClicked")
        selectedTypeMapView = SATELLITE
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    /**
     * Dismisses the menu 50 ms after the tap. The fragment under "dialog" is taken to be the map
     * type dialog.
     */
    private fun dismissMapTypeDialog(){
        val handler = Handler()
        handler.postDelayed({
            val fragment: Fragment? = this.supportFragmentManager.findFragmentByTag("dialog")
            if (fragment != null) {
                val newFragment: MapViewTypeCustomDialog = fragment as MapViewTypeCustomDialog
                newFragment.dismiss()
            }
        }, 50)
    }
    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = GROUNDS
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }



    /**
     * Returns the map to its configured height, converted from dp to px, and unlocks page
     * scrolling. The BELOW rule is added again because new LayoutParams drop earlier rules. When
     * the map is disabled, the container is collapsed and hidden instead.
     */
    private fun mapViewHeight(){
        if(mapExistenceFlag){
            this.runOnUiThread {
                mapMainRelativeLayout.layoutParams.height = helper.dpsToPixels(this, mainConfig.mapViewHeight)
                mapMainRelativeLayout.requestLayout()
                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, helper.dpsToPixels(this, mainConfig.mapViewHeight))
                layoutParams.addRule(RelativeLayout.BELOW, R.id.maengel_note_border_textView9)
                mapMainRelativeLayout.setLayoutParams(layoutParams)
                mapMainRelativeLayout.requestLayout()

                val mapFragment = supportFragmentManager.findFragmentById(R.id.maengel_map) as SupportMapFragment?
                val params = mapFragment!!.requireView().layoutParams
                params.height = helper.dpsToPixels(this, mainConfig.mapViewHeight)
                mapFragment.requireView().layoutParams = params
                scrollView.setScrollingEnabled(true)
            }

        }else{
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }
    /**
     * The map fragment is found by id. If it is missing, no map is requested and onMapReady never
     * runs.
     */
    private fun initMap(){
        Timber.logMessage("TimberOut","Map initMap")
        if(mapExistenceFlag){
            val mapFragment = supportFragmentManager.findFragmentById(R.id.maengel_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }
    /**
     * Stores the map, hides the built-in location button and compass (the layout has its own
     * icons), sets a small bottom padding and moves to the first position.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut","Map is Ready")
        mMap = googleMap
        geocoder = Geocoder(this, Locale.getDefault())
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.isCompassEnabled = false
        mMap?.setPadding(0,0,0,10)

        mapViewSet()
        // MaengelmeldungsMapClickListener receives this activity along with the map.
        mMap?.setOnMapClickListener(MaengelmeldungsMapClickListener(mMap!!, this))
    }
    /**
     * Jumps without animation. While mMap is null the call does nothing.
     */
    private fun moveCamera(latLng: LatLng, zoom: Float){
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Both FINE_LOCATION and COURSE_LOCATION must be granted before getMyLocation runs. A missing
     * one leads to the explanatory dialog, whose yes button requests both.
     */
    private fun getLocationPermission(){
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        if (ContextCompat.checkSelfPermission(applicationContext,
                FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(applicationContext,
                    COURSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                mLocationPermissionsGranted = true
                getMyLocation()

            }else{
                Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                showCustomDialogForLocation()
            }
        }else{
            Timber.logMessage("TimberOut", "getLocationPermission: called 5")
            showCustomDialogForLocation()
        }
    }
    /**
     * Runs the deferred work on return: a location fetch that another screen requested through
     * settingForLocationFlag, and the checks again for whichever permission the snackbar sent the
     * user to settings for.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, maengel")

        // The !! requires GlobalApplication.settingForLocationFlag to hold a value before this
        // activity resumes.
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " " + GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)) {
                // The 900 ms delay runs getMyLocation later. It still requires
                // mLocationPermissionsGranted to be true.
                Handler().postDelayed({

                    getMyLocation()
                }, 900)
            }
        }
        Timber.logMessage("canGetLocation()", " " + config.canGetLocation(this))
        if (goToSettingsFlag) {
            // Back from app settings after a location snackbar: granted permissions fetch the
            // location at once, and anything else clears the stored location.
            goToSettingsFlag = false

            if (ContextCompat.checkSelfPermission(applicationContext,
                    FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(applicationContext,
                        COURSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                    mLocationPermissionsGranted = true
                    getMyLocation()
                }else{
                    Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                    locationSavedFalse()
                }
            }else{
                Timber.logMessage("TimberOut","not changed any location perm")
                locationSavedFalse()
            }
        }

        if(goToSettingsFlagCamera){
            goToSettingsFlagCamera = false
            // Back from settings after a camera snackbar: the camera opens only if CAMERA is now
            // granted.
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(applicationContext,
                    permission.CAMERA)) {
                goToCamera()
            }
        }
        if(goToSettingsFlagGallery){
            goToSettingsFlagGallery = false
            // The gallery check applies only below API 33, where READ_EXTERNAL_STORAGE gates the
            // picker.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(applicationContext, permission.READ_EXTERNAL_STORAGE)) {
                     goToGallery("eastPOIU")
                }else{
                    Timber.logMessage("TimberOut","Not checkSelfPermission")

                }
            }else{
                Timber.logMessage("TimberOut","Not JELLY_BEAN")
            }
        }

    }

    /**
     * An empty grantResults, which happens when the request was interrupted, does nothing. Only
     * grantResults[0] decides; for the camera that is CAMERA, so the camera opens even if the
     * storage permissions asked with it are denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when(requestCode){
            PICK_IMAGE_CAMERA -> {
                if(grantResults.isNotEmpty()){
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        goToCamera()
                    } else {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                        var someDenied = false
                        // A permission that is still not granted and for which
                        // shouldShowRequestPermissionRationale is false is treated as permanently
                        // denied. Only then is the snackbar offering the app settings shown.
                        for (permission in permissions) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this@MaengelmeldungsMainActivity, permission)) {
                                if (ActivityCompat.checkSelfPermission(
                                        this@MaengelmeldungsMainActivity,permission) == PackageManager.PERMISSION_GRANTED) {
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                } else {
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                    someDenied = true
                                }
                            } else {
                                Timber.logMessage("TimberOut", "denied  $permission")
                            }
                        }
                        if (someDenied) {
                            dismissChooser()
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            snackBarShow(false, true, false)
                        }
                    }

                }

            }
            PICK_IMAGE_GALLERY -> {
                if(grantResults.isNotEmpty()){
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        Timber.logMessage("ADD_GALLERY_PERMISSION", "ValueISTRUESet")
                        // The outcome is saved under the key "ADD_GALERY_PERMISSION" as "true" or
                        // "false".
                        sharedPreference.save("ADD_GALERY_PERMISSION", "true")
                        // After a grant, checkMediaAccessLevel always ends by opening the gallery.
                        checkMediaAccessLevel()
                    } else {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                        Timber.logMessage("ADD_GALLERY_PERMISSION", "ValueISFalseSet")
                        sharedPreference.save("ADD_GALERY_PERMISSION", "false")
                        var someDenied = false
                        for (permission in permissions) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this@MaengelmeldungsMainActivity,
                                    permission
                                )
                            ) {
                                if (ActivityCompat.checkSelfPermission(
                                        this@MaengelmeldungsMainActivity,
                                        permission
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                } else {
                                    Timber.logMessage(
                                        "TimberOut",
                                        "set to never ask again  $permission"
                                    )
                                    someDenied = true
                                }
                            } else {
                                Timber.logMessage("TimberOut", "denied  $permission")
                            }
                        }
                        if (someDenied) {
                            dismissChooser()
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            snackBarShow(false, false, true)
                        }
                    }
                }
            }
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Reset first, so only a grant of the first requested permission, FINE_LOCATION,
                // sets it true and fetches the location.
                mLocationPermissionsGranted = false
                if(grantResults.isNotEmpty()){
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        getMyLocation()
                    } else {
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                        if (!mLocationPermissionsGranted) {
                            var someDenied = false
                            for (permission in permissions) {
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                        this@MaengelmeldungsMainActivity,
                                        permission
                                    )
                                ) {
                                    if (ActivityCompat.checkSelfPermission(
                                            this@MaengelmeldungsMainActivity,
                                            permission
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        Timber.logMessage("TimberOut", "allowed  $permission")
                                    } else {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "set to never ask again  $permission"
                                        )
                                        locationSavedFalse()
                                        someDenied = true
                                    }
                                } else {
                                    Timber.logMessage("TimberOut", "denied  $permission")
                                }
                            }
                            if (someDenied) {
                                Timber.logMessage("TimberOut","somePermissionsForeverDenied")
                                snackBarShow(true, false, false)
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Shows the long snackbar with an action that opens this app's system settings page. The three
     * flags record which permission onResume should check again when the user comes back.
     */
    private fun snackBarShow(goSettingsForLocation: Boolean, goSettingsForCamera: Boolean, goSettingsForGallery: Boolean){
        val snackbar = Snackbar
            .make(mainTopCoordinatorLayout, mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG)
            .setAction(mainConfig.snackbarContactBtnTitle) { view ->
                goToSettingsFlag = goSettingsForLocation
                goToSettingsFlagCamera = goSettingsForCamera
                goToSettingsFlagGallery = goSettingsForGallery
                // ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI opens the details page
                // of this package. The action set on the next line replaces the ACTION_VIEW passed
                // to the constructor.
                val i = Intent(Intent.ACTION_VIEW)
                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                i.addCategory(Intent.CATEGORY_DEFAULT)
                i.data = Uri.parse("package:" + this.packageName)
                i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.startActivity(i)

            }

        val snackbarView = snackbar.getView()
        val textView =
            snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        // Raises the line limit of the snackbar text so that longer configured messages are not
        // cut off.
        textView.maxLines = mainConfig.maxLinesSnackBar

        snackbar.setCallback(SnackBarCallback())
        snackbar.show()
    }



    /**
     * Explains why the camera is needed; yes requests the permission with request code
     * PICK_IMAGE_CAMERA, so the answer comes back in onRequestPermissionsResult's camera branch.
     */
    private fun showCustomDialogForCamera(){
        Timber.logMessage("customDialogFragment.show()", " 1")
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance(mainConfig.alertCameraServicesTitle,
                mainConfig.alertCameraServicesMessage,
                mainConfig.cameraServicesActionTitleOne,
                mainConfig.cameraServicesActionTitleTwo,
                2)
        try {
            Timber.logMessage("customDialog", " customDialogFragment.show()1")
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            Timber.logMessage("customDialogEr", " customDialogFragment.show()error")
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
            override fun onYesClicked() {
                Timber.logMessage("TimberOutCamera","onYesCameraClicked")
                // From API 33 only CAMERA is requested. Below that, the two storage permissions
                // are asked along with it.
                if (Build.VERSION.SDK_INT > 32) {
                    Timber.logMessage("TimberOutCamera","onYesCamera32")
                    val permissions: Array<String> = arrayOf(permission.CAMERA)
                    ActivityCompat.requestPermissions(this@MaengelmeldungsMainActivity, permissions, PICK_IMAGE_CAMERA)
                }else {
                    val permissions: Array<String> = arrayOf(permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE)
                    ActivityCompat.requestPermissions(this@MaengelmeldungsMainActivity, permissions, PICK_IMAGE_CAMERA)
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Explains why gallery access is needed. Below API 33 yes requests the storage permissions
     * with code PICK_IMAGE_GALLERY; from API 33 yes only logs, since the photo picker needs no
     * permission. The path argument is only logged.
     */
    private fun showCustomDialogForGallery(path: String){
        Timber.logMessage("FromPath", "customGallery: " + path)
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance(mainConfig.alertGalleryServicesTitle,
                mainConfig.alertGalleryServicesMessage,
                mainConfig.galleryServicesActionTitleOne,
                mainConfig.galleryServicesActionTitleTwo,
                2)

        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesGalleryClicked")
                if (Build.VERSION.SDK_INT < 33) {
                    ActivityCompat.requestPermissions(this@MaengelmeldungsMainActivity, arrayOf(
                            permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE), PICK_IMAGE_GALLERY)
                }else {
                    Timber.logMessage("serattc", "meed")
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Tells the user that only four images are kept. Its listener only logs the tap.
     */
    private fun showMaximumImageNoteDialog(){
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance(mainConfig.alertMaxImageTitle,
                mainConfig.alertMaxImageMessage,
                mainConfig.maxImageActionTitleOne,
                mainConfig.maxImageActionTitleTwo,
                1)
        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(MaxImageYesNoListener())
    }

    /**
     * Shows a one-message notice without a title, reusing the max-image action titles. Its
     * listener only logs the tap.
     */
    private fun showDialogForFill(message: String){
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance("",
                message,
                mainConfig.maxImageActionTitleOne,
                mainConfig.maxImageActionTitleTwo,
                1)
        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(DialogForFillYesNoListener())
    }
    /**
     * Asks before removing the image at position; yes goes to RemoveImageYesNoListener.
     */
    private fun showRemoveImageNoticeDialog(position: Int){
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance(mainConfig.alertRemoveImageTitle,
                mainConfig.alertRemoveImageMessage,
                mainConfig.removeImageActionTitleOne,
                mainConfig.removeImageActionTitleTwo,
                1)
        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(RemoveImageYesNoListener(position, this))
    }
    private fun showCustomDialogForLocation(){
        val customDialogFragment =
            CustomAlertDialogFragment.newInstance(mainConfig.alertLocationServicesTitle,
                mainConfig.alertLocationServicesMessage,
                mainConfig.locationServicesActionTitleOne,
                mainConfig.locationServicesActionTitleTwo,
                2)
        try {
            customDialogFragment.show(this.supportFragmentManager, "yesNoAlert")
        }catch (e:Exception){
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        customDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                // Both permissions are asked together with LOCATION_PERMISSION_REQUEST_CODE. The
                // result branch checks only the first one, FINE_LOCATION.
                val permissions: Array<String> = arrayOf(FINE_LOCATION, COURSE_LOCATION)
                ActivityCompat.requestPermissions(
                    this@MaengelmeldungsMainActivity, permissions, LOCATION_PERMISSION_REQUEST_CODE)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Stops live location updates and unregisters both observers added in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
        NotificationCenter.removeObserver(this, successServerResponseReceiver)
        NotificationCenter.removeObserver(this, noEmailAppFoundResponseReceiver)
    }

    /**
     * Keeps the page from taking over a drag that starts on the map, so the map gets the whole
     * gesture (cf. GeoMapISingleItemDetailsActivity's MapTouchListener). The touch is not consumed
     * and falls through to the map; the request ends with the gesture.
     */
    private inner class MapTransparentTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN) scrollView.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }

    /**
     * Logs when the permission SnackBar is shown and dismissed.
     */
    private inner class SnackBarCallback : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            Timber.logMessage("test", "dismiss$event")
        }

        override fun onShown(transientBottomBar: Snackbar?) {
            Timber.logMessage("test", "Show")
        }
    }
}
