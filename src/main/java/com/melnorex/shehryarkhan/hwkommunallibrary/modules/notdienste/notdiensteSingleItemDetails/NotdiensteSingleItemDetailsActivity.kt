/*
 * Shows the detail screen for one NotdiensteItemsEntity taken from the launching intent: its
 * title, address, time range and phone number, plus a map with a marker at the item's coordinates.
 * onCreate reads the intent extras and styles the background image from either the microsite
 * entity or GlobalApplication defaults. Next, latLngFetch decides whether a map exists, and
 * initView binds the views, fills the text, sizes the map and requests it asynchronously so that
 * onMapReady can place the marker. The find-me button starts a chain through
 * getLocationPermission, a yes/no dialog, onRequestPermissionsResult, a settings snackbar and
 * onResume, which ends in getMyLocation. Each position found is stored by locationSavedTrue in
 * SharedPreference and GlobalApplication, and a denial clears both through locationSavedFalse.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteSingleItemDetails

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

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
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity.NotdiensteItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Implements OnMapReadyCallback so initMap can pass itself to getMapAsync. Implements the dialog
 * listener so the map type dialog's three choices arrive in onStandardClicked, onSatelliteClicked
 * and onGroundsClicked. Most lateinit fields are assigned in initView, and the click, permission
 * and lifecycle handlers that read them run only after onCreate has finished.
 */
class NotdiensteSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener  {
    /**
     * Filled from the optional DASHBOARD_ITEM extra. When there is no DASHBOARD_MICROSITE_ITEM
     * extra, onCreate reads its navTitle with !!, so that path needs this extra.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * When non-null, this selects the microsite path: the background image, its size and margins,
     * the curve flag and the background colors all come from this entity instead of
     * GlobalApplication.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Supplies navigationTitle, but only on the microsite path.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    lateinit var backgroundImageView: ImageView
    /**
     * Holds one of the companion's three type strings. It is passed to the map type dialog as the
     * current choice and updated by the three click callbacks. It starts as STANDARD because
     * onMapReady never changes the map's default normal type.
     */
    private var selectedTypeMapView = STANDARD
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Filled by screenSize in initView, in pixels. Only full-screen mode reads screenHeight.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * False while the map has its normal height and true in full-screen mode. Each tap on the
     * full-screen button reads it to pick the direction, then flips it.
     */
    private var doubleTap = false
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var notdiensteMapCurveView: View
    private lateinit var curveView: ArcView
    private lateinit var scrollView: LockableNestedScrollView
    private val emailHelper = EmailComposer()
    private lateinit var titleTextView: TextView
    private var mainTitleIn: String = ""
    /**
     * Built from street, plz and ort in valueInitialization, then built again in locationTextView.
     */
    private var locationString: String = ""
    private var telephoneString: String = ""
    /**
     * Raw coordinate strings copied from the item by latLngFetch. Only the emptiness of longitude
     * is checked. The marker and the bounds code parse notdiensteItem.lat and lng directly.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private lateinit var telephoneBtnRelativeLayout: RelativeLayout
    /**
     * True only when the item's lng string is non-empty. It must be set by latLngFetch before
     * initView runs. When it is false, initMap never requests the map, so mMap stays null, and
     * mapViewHeight collapses and hides the map container.
     */
    private var mapExistenceFlag = true
    /**
     * Toolbar title. It comes from the sub item on the microsite path and from the dashboard item
     * otherwise. It stays empty on the microsite path when there is no sub item.
     */
    private var navigationTitle = ""
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var timeTextLinearLayout: LinearLayout
    private lateinit var phoneTextLinearLayout: LinearLayout
    private lateinit var locationTxtTextView: TextView
    private lateinit var timeTextTextView: TextView
    private lateinit var phoneTextTextView: TextView
    /**
     * Set by the snackbar's settings action and consumed once in onResume, so that coming back
     * from the app's settings page checks the permissions again.
     */
    private var goToSettingsFlag = false
    companion object{
        /**
         * Matched in onRequestPermissionsResult to recognize the answer to the request made from
         * the yes/no dialog.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        const val SATELLITE = "SATELLITE"
        const val STANDARD = "STANDARD"
        const val GROUNDS = "GROUNDS"
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    }
    /**
     * Null until onMapReady. Every later use with !! assumes the map has already loaded.
     */
    private var mMap: GoogleMap? = null
    /**
     * While false, getMyLocation only logs. It becomes true when both permissions check as
     * granted, or when the first grant result is granted. onRequestPermissionsResult resets it to
     * false first.
     */
    private var mLocationPermissionsGranted = false
    // used for requesting current location
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Created in initView. getMyLocation sets its accuracy and intervals only on the path where no
     * last location is available.
     */
    internal lateinit var mLocationRequest: LocationRequest
    /**
     * Set first in onCreate. Every later method reads it without a null check.
     */
    private lateinit var notdiensteItem: NotdiensteItemsEntity
    private lateinit var sharedPreference: SharedPreference

    /**
     * The NOTDIENSTE_ITEM extra is cast with a plain as, so a missing extra throws here. The order
     * is required: latLngFetch has to run before initView, because mapViewHeight and initMap
     * inside initView read mapExistenceFlag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.notdienste_single_item_details_activity)
        notdiensteItem = intent.extras?.get("NOTDIENSTE_ITEM") as NotdiensteItemsEntity
        sharedPreference = SharedPreference(this)

        // The dashboard and sub item extras are optional at this point. Their absence is only
        // logged, but the else branch further down still needs DASHBOARD_ITEM.
        if(intent.extras?.get("DASHBOARD_ITEM") != null) {
            dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + javaClass.name)
        } else{
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }
        if(intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + javaClass.name)
        } else{
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }
        // Bound here rather than in initView, because both branches below resize and re-constrain
        // this view.
        backgroundImageView = findViewById(R.id.notdienste_details_background_imageView) as ImageView
        // Microsite path: the image name, size and end/bottom margins come from the microsite
        // entity, and its float constants are truncated by toInt (120.7 becomes 120). Without a
        // microsite, the same settings come from GlobalApplication.
        if(intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }
            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + javaClass.name)
            // getIdFromRes falls back to R.drawable.dummy_empty, so a name that is not found still
            // yields a usable drawable id.
            val id = getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            val image = resources.getDrawable(id)!!
            backgroundImageView.setImageDrawable(image)
            backgroundImageView.requestLayout()
            // The params object is changed and then assigned back, so the new height and width
            // take effect. The values go straight into layout params, so they are in pixels.
            val lp = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            lp.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = lp
            backgroundImageView.requestLayout()

            // Clones the root's current constraints and changes only the image's END and BOTTOM
            // connections to the parent, with the configured margins. It then applies the set
            // back, so every other constraint in the root stays as it was cloned.
            val root = findViewById(R.id.notdienste_details_background_image_constraintLayout) as ConstraintLayout
            val set = ConstraintSet()
            set.clone(root)
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt())
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt())
            set.applyTo(root)
            root.requestLayout()
        }
        else{
            Timber.logMessage("IAmNULLMicrosite", javaClass.name)
            // This branch needs the DASHBOARD_ITEM extra: without it, and without a microsite
            // extra, the !! throws.
            navigationTitle = dashboardItem!!.navTitle
            val id = getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val image = resources.getDrawable(id)!!
            backgroundImageView.setImageDrawable(image)
            backgroundImageView.requestLayout()
            val lp = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            lp.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = lp
            backgroundImageView.requestLayout()

            val root = findViewById(R.id.notdienste_details_background_image_constraintLayout) as ConstraintLayout
            val set = ConstraintSet()
            set.clone(root)
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout)
            set.applyTo(root)
            root.requestLayout()
        }

        latLngFetch()
        initView()
    }

    /**
     * Looks up a resource id by name and type in the app's own package. getIdentifier returns 0
     * when nothing matches, and both a 0 result and a RuntimeException map to
     * R.drawable.dummy_empty, so callers never receive 0.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            val resId = context.resources.getIdentifier(name, defType, context.packageName)
            if (resId != 0) {
                Timber.logMessage("found", "getIdFromRes")
                resId
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException){
            Timber.logMessage("eefrfrfrf", e.printStackTrace().toString())
            R.drawable.dummy_empty
        }
    }

    /**
     * Binds every view, then fills the text rows, colors, map height, toolbar, map request and
     * click handlers, in that order. It must run after latLngFetch, and after the background setup
     * in onCreate.
     */
    private fun initView(){
        mainTopCoordinatorLayout = findViewById(R.id.notdienste_details_coordinator_layout) as CoordinatorLayout
        val toolbar = findViewById(R.id.notdienste_details_toolbar) as Toolbar
        // The transparent overlay on top of the map. Its touch listener is set below with !!, so
        // the layout must contain this view.
        val mTransparentTouch = findViewById(R.id.notdienste_details_map_transparent_view) as View?
        scrollView = findViewById(R.id.notdienste_details_nestedScrollView) as LockableNestedScrollView
        notdiensteMapCurveView = findViewById(R.id.notdienste_details_curve_view) as View
        mapMainRelativeLayout = findViewById(R.id.notdienste_details_map_main_relativeLayout) as RelativeLayout
        mapTypeMenuIconImageView = findViewById(R.id.notdienste_details_map_type_button_imageView) as ImageView
        mapFullScreenIconImageView = findViewById(R.id.notdienste_details_map_full_button_imageView) as ImageView
        mapUserLocationIconImageView = findViewById(R.id.notdienste_details_map_find_me_button_imageView) as ImageView
        titleTextView = findViewById(R.id.notdienste_details_title_textView) as TextView
        telephoneBtnRelativeLayout = findViewById(R.id.notdienste_details_contact_btn_relativeLayout) as RelativeLayout
        locationTxtLinearLayout = findViewById(R.id.notdienste_details_location_linearLayout) as LinearLayout
        phoneTextLinearLayout = findViewById(R.id.notdienste_details_phone_linearLayout) as LinearLayout
        timeTextLinearLayout = findViewById(R.id.notdienste_details_time_linearLayout) as LinearLayout
        locationTxtTextView = findViewById(R.id.notdienste_details_location_textView) as TextView
        timeTextTextView = findViewById(R.id.notdienste_details_time_textView) as TextView
        phoneTextTextView = findViewById(R.id.notdienste_details_phone_textView) as TextView
        curveView = findViewById(R.id.notdienste_details_map_curveView) as ArcView
        // The microsite flag takes priority when a microsite is present; otherwise the global
        // layout flag is used. True makes the curve 40 dp tall, and false collapses it to a height
        // of 0.
        val curveViewTopFlag = dashboardMicrositeItem?.curveViewTopFlag ?: GlobalApplication.curveViewTopFlagLayout
        if(curveViewTopFlag) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        } else{
            curveView.layoutParams.height = 0
        }
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so every
        // tint and background string used in this method must be a valid color.
        telephoneBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.notdiensteTintColor))
        mLocationRequest = LocationRequest()
        // Order matters: valueInitialization sets telephoneString before telephoneTextView reads
        // it, and screenSize has to fill screenHeight before the full-screen button can be tapped.
        screenSize()
        valueInitialization()
        titleTextView()
        locationTextView()
        telephoneTextView()
        timeTextView()
        // The coordinator background and the map's curve strip use the same color, taken from the
        // microsite when present and from the global layout setting otherwise.
        if (dashboardMicrositeItem == null) {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else{
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }
        if (dashboardMicrositeItem != null) {
            notdiensteMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        } else{
            notdiensteMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }
        // Gives the map its normal height, or hides the container when the item has no
        // coordinates.
        mapViewHeight()

        // Configures the toolbar: an up arrow that calls onBackPressed, the title from
        // navigationTitle, black text and an 18sp title size.
        setSupportActionBar(toolbar)
        val ab = supportActionBar// getting supportActionBar
        if(ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        val abWithTitle = supportActionBar // getting supportActionBar
        if(abWithTitle != null) {
            setSupportActionBar(toolbar)
            abWithTitle.setDisplayHomeAsUpEnabled(true)
            abWithTitle.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            abWithTitle.title = navigationTitle
            // Treats the toolbar's first child as its title TextView.
            val toolbarTextView = toolbar.getChildAt(0) as TextView
            toolbarTextView.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        if (toolbar.navigationIcon != null) {
            // Tints the back arrow with the same notdienste tint color used for the map buttons
            // and the call button.
            toolbar.navigationIcon!!.setColorFilter(Color.parseColor(GlobalApplication.notdiensteTintColor), PorterDuff.Mode.SRC_ATOP)
        }
        initMap()

        // initializing
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.notdiensteTintColor))
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            // Passes the dialog its titles, the current selection and a window position from
            // MainConfig. The "dialog" tag used in show is the tag dismissMapTypeDialog later
            // looks up.
            val dialog = MapViewTypeCustomDialog.newInstance(mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle, mainConfig.mapTypeSatelliteTitle, mainConfig.mapTypeGroundsTitle, selectedTypeMapView, mainConfig.windowPositionX, mainConfig.windowPositionY)
            try {
                dialog.show(this.supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }
        }
        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.notdiensteTintColor))
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")
            // In full-screen mode, this restores the normal height through mapViewHeight, which
            // also re-enables scrolling, and puts the bottom map padding back to 100 px.
            if (doubleTap) {
                //map viewHeightSettings
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0, 0, 0, 100)
            }
            else {
                //map full screen settings
                runOnUiThread {
                    // Enlarges the map: bottom padding becomes 200 px, and the container's final
                    // height comes from the new LayoutParams as screenHeight minus 120 (a 1920 px
                    // screen gives 1800). The map fragment's own view is set to the full
                    // screenHeight.
                    mMap!!.setPadding(0, 0, 0, 200)
                    mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(this, (screenHeight - 120))
                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120
                    mapMainRelativeLayout.requestLayout()
                    var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - 120)
                    mapMainRelativeLayout.layoutParams = params
                    mapMainRelativeLayout.requestLayout()
                    var fm = supportFragmentManager.findFragmentById(R.id.notdienste_details_map) as SupportMapFragment?
                    val view = fm?.view
                    var mWidth = view!!.layoutParams
                    mWidth.height = screenHeight
                    fm!!.view!!.layoutParams = mWidth
                    // Scrolling is locked so that drags in full-screen mode move the map and not
                    // the page. mapViewHeight unlocks it again.
                    scrollView.setScrollingEnabled(false)

                }
                doubleTap = true

            }

        }
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.notdiensteTintColor))
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            // Only starts the permission check. The location itself is fetched only once both
            // permissions count as granted.
            getLocationPermission()
        }
        // On down and move events, it asks the scroll view not to intercept, so drags pan the map,
        // and returns false so the events still reach the map underneath. On up, it releases the
        // scroll view. All other actions are consumed by returning true.
        mTransparentTouch!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // keeps the scroll view from taking over gestures meant for the map
                return when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        scrollView.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    else -> true
                }
            }
        })

        // Attached after valueInitialization, so callPhoneOnNumber reads the filled
        // telephoneString when the button is tapped.
        telephoneBtnActionContent()

    }

    /**
     * Reads the default display's metrics in pixels. Only the full-screen toggle uses the height.
     */
    private fun screenSize(){
        val displayMetrics  = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")
    }

    private fun latLngFetch(){
        longitude = notdiensteItem!!.lng
        latitude = notdiensteItem!!.lat
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag$longitude")
        mapExistenceFlag = longitude.isNotEmpty()
        Timber.logMessage("TimberOut", "mapExistenceFlag$mapExistenceFlag")
    }

    /**
     * The address is street, a line break, then plz and ort joined by a space: street "A 1", plz
     * "11111" and ort "B" give "A 1\n11111 B".
     */
    private fun valueInitialization(){
        telephoneString = notdiensteItem!!.telefon
        locationString = notdiensteItem!!.strasse + "\n" +
         notdiensteItem!!.plz+ " " +
         notdiensteItem!!.ort
    }
    /**
     * Sets the text either way. A non-empty title gets 12 dp of top padding, and an empty one gets
     * no padding.
     */
    private fun titleTextView(){
        mainTitleIn = notdiensteItem!!.bezeichnung
        if (mainTitleIn.isNotEmpty()) {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            titleTextView.requestLayout()
        }
        else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
    }

    private fun telephoneBtnActionContent() {
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")
        telephoneBtnRelativeLayout.setOnClickListener { callPhoneOnNumber() }

    }

    /**
     * Builds the same three-part address as valueInitialization. A non-empty result gets 10 dp of
     * top padding. The else branch collapses the row to the truncated mainConfig.zeroFloat height
     * and removes its padding.
     */
    private fun locationTextView(){
        locationString = notdiensteItem!!.strasse + "\n" +
         notdiensteItem!!.plz+ " " +
         notdiensteItem!!.ort
        if (locationString.isNotEmpty()) {
            locationTxtTextView.text = locationString
            locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            locationTxtLinearLayout.requestLayout()
        }
        else {
            locationTxtTextView.text = locationString
            locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            locationTxtLinearLayout.setPadding(0, 0, 0, 0)
            locationTxtLinearLayout.requestLayout()
        }
    }

    /**
     * Builds two lines from von and bis through helper.getDate24HTime, in the shape "Von: <time>
     * Uhr \nBis: <time> Uhr", with a space after the first Uhr. A non-empty string gets 12 dp of
     * top padding.
     */
    private fun timeTextView(){
        val von = notdiensteItem.von
        val bis = notdiensteItem.bis
        val timeString = buildString {
            append("Von: ")
            append(helper.getDate24HTime(von))
            append(" Uhr ")
            append("\n")
            append("Bis: ")
            append(helper.getDate24HTime(bis))
            append(" Uhr")
        }
        if (timeString.isNotEmpty()) {
            timeTextTextView.text = timeString
            timeTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            timeTextLinearLayout.requestLayout()
        }
        else {
            timeTextTextView.text = timeString
            timeTextLinearLayout.setPadding(0, 0, 0, 0)
            timeTextLinearLayout.requestLayout()
        }
    }
    /**
     * An empty phone number collapses the row to the truncated zeroFloat height. The link color
     * and the tap handler are set in both cases, so tapping the text dials exactly as the contact
     * button does.
     */
    private fun telephoneTextView(){
        if (telephoneString.isNotEmpty()) {
            phoneTextTextView.text = telephoneString
            phoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            phoneTextLinearLayout.requestLayout()
        }
        else {
            phoneTextTextView.text = telephoneString
            phoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            phoneTextLinearLayout.setPadding(0, 0, 0, 0)
            phoneTextLinearLayout.requestLayout()
        }
        phoneTextTextView.setLinkTextColor(getResources().getColor(R.color.colorDarkTintGray))
        phoneTextTextView.setOnClickListener{ callPhoneOnNumber() }
    }

    /**
     * Receives the updates requested in getMyLocation, and each result moves the camera through
     * onLocationChanged using lastLocation. Only onDestroy unregisters it, so updates keep coming
     * for as long as the activity lives.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            this@NotdiensteSingleItemDetailsActivity.onLocationChanged(locationResult.lastLocation)
        }
    }
    /**
     * Animates the camera to the user's position at zoom 18, then stores the position. Each update
     * overwrites the stored location.
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " " + location)
        val latLng = LatLng(location.latitude, location.longitude)
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(latLng, 18f)
        mMap!!.animateCamera(cameraPosition)
        locationSavedTrue(latLng.toString())
    }
    /**
     * Asks the fused client for the last known location. If one is returned, the camera frames
     * both the user and the item. If not, and location cannot be obtained according to
     * config.canGetLocation, the inner-location dialog is shown. Otherwise the request is set to
     * high accuracy and updates are subscribed.
     */
    private fun getMyLocation() {
        // ---------------- function to find the user's current location------------------------------//
        //check if mLocationPermissionsGranted and if the gps is enabled
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient.lastLocation
                // Turns on the blue my-location dot. This call needs the location permission,
                // which is why the block is wrapped in a SecurityException catch.
                mMap!!.isMyLocationEnabled = true
                // Passing the activity to addOnCompleteListener runs the listener on the main
                // thread and removes it when the activity stops, so a late result is not delivered
                // to a stopped screen.
                location.addOnCompleteListener(this) { task ->
                    when {
                        task.isSuccessful && task.result != null -> {
                            //we are able to find and get the user location
                            val currentLocation = task.result as Location
                            val latLng = LatLng(currentLocation.latitude, currentLocation.longitude)
                            val builder = LatLngBounds.builder()
                            // adding each latitude and longitude to builder.
                            builder.include(latLng)
                            // The bounds hold exactly two points, the user and the item. For
                            // example, a user at (52.5, 13.4) and an item at (52.4, 13.5) give a
                            // box spanning latitudes 52.4 to 52.5 and longitudes 13.4 to 13.5.
                            builder.include(LatLng(notdiensteItem.lat.toDouble(), notdiensteItem.lng.toDouble()))
                            // below line is used to get our bounds.
                            val bounds = builder.build()
                            // below line is used to set our bounds to our camera update.
                            val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
                            // below line is used to animate camera.
                            mMap!!.animateCamera(cu)
                            locationSavedTrue(latLng.toString())
                        }
                        else -> {
                            //if failed
                            if (!config.canGetLocation(this)) {
                                config.showCustomDialogForInnerLocation(this@NotdiensteSingleItemDetailsActivity)
                                Timber.logMessage("toast reform", "nable to get current location")
                            } else {
                                // changing the location settings
                                mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                                // The interval is 8000 ms and the fastest interval 6000 ms, so
                                // updates come about every 8 seconds but no more often than every
                                // 6.
                                mLocationRequest!!.interval = 8000L
                                mLocationRequest!!.fastestInterval = 6000L
                                // settings for requesting location update
                                val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest!!)
                                val settingsClient = LocationServices.getSettingsClient(this)
                                // The returned settings task gets no listener here, so updates are
                                // requested right away, whatever the settings check finds.
                                settingsClient.checkLocationSettings(builder.build())
                                // The listener runs on the main thread, so Looper.myLooper() is
                                // the main looper and the callbacks arrive on the UI thread.
                                mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest!!, mLocationCallback, Looper.myLooper()!!)
                                Timber.logMessage("result()", " " + mLocationPermissionsGranted)
                            } //else ends here

                        } //else inner ends here

                    } //when ends here

                } //onCompleteListener ends here

            }  //if ends here
            else
            {

                Timber.logMessage("mLocationGranted", "mLocationPermissionsGranted = false")
            }

        } catch (exception: SecurityException) {
        }

    }

    /**
     * Unregisters mLocationCallback. It is called only from onDestroy.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
    }
    /**
     * latLng is a LatLng.toString() text. helper.userLocationReturn must turn it into at least two
     * numeric strings, latitude first, or the !! and the indexing throw. The old entries are
     * removed before the new location and the "true" flag string are saved, and the global
     * coordinates are updated to match.
     */
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, true.toString())
        GlobalApplication.userLocationFlag = true
        val cleanedLatLng = helper.userLocationReturn(latLng)
        GlobalApplication.userLatitude = cleanedLatLng!![0].toDouble()
        GlobalApplication.userLongitude = cleanedLatLng[1].toDouble()
    }

    /**
     * Stores an empty location and the "false" flag string, and zeroes the global coordinates so
     * that shared state reports no user location.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, false.toString())
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude  = 0.0
        GlobalApplication.userLongitude  = 0.0

    }


    /**
     * STANDARD maps to MAP_TYPE_NORMAL. As in the other two callbacks, mMap must already be
     * loaded, and the dialog is closed afterwards.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = SATELLITE
        // SATELLITE maps to MAP_TYPE_HYBRID, which shows satellite imagery with road and place
        // labels.
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    /**
     * Posts a lookup after 50 ms for the fragment tagged "dialog" and dismisses it if it is still
     * attached. The null check covers a dialog that is already gone. Handler() binds to the
     * current thread's looper, and this is reached from dialog clicks on the main thread.
     */
    private fun dismissMapTypeDialog(){
        val dismissDialog = Runnable {
            val fragment = this@NotdiensteSingleItemDetailsActivity.supportFragmentManager.findFragmentByTag("dialog")
            if (fragment != null) {
                val dialogFragment = fragment as MapViewTypeCustomDialog
                dialogFragment.dismiss()
            }
        }
        Handler().postDelayed(dismissDialog, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = GROUNDS
        // GROUNDS maps to MAP_TYPE_TERRAIN.
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    /**
     * With coordinates, both the container and the map fragment's view get
     * mainConfig.mapViewHeight dp converted to pixels, and page scrolling is turned back on.
     * Without coordinates, the container gets the truncated zeroFloat height and is made
     * invisible, so it takes no space.
     */
    private fun mapViewHeight() {
        //map viewHeightSettings
        if (mapExistenceFlag) {
            runOnUiThread {
                val dimensions = mapMainRelativeLayout.layoutParams
                dimensions.height = helper.dpsToPixels(this, mainConfig.mapViewHeight)
                mapMainRelativeLayout.requestLayout()
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, helper.dpsToPixels(this, mainConfig.mapViewHeight))
                mapMainRelativeLayout.layoutParams = params
                mapMainRelativeLayout.requestLayout()
                // Requires the map fragment to exist in the layout and to have created its view;
                // otherwise the !! throws.
                var fm = supportFragmentManager.findFragmentById(R.id.notdienste_details_map) as SupportMapFragment?
                val view = fm?.view
                var mWidth = view!!.layoutParams
                mWidth.height = helper.dpsToPixels(this, mainConfig.mapViewHeight)
                fm!!.view!!.layoutParams = mWidth
                scrollView.setScrollingEnabled(true)
            }
        } else {
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }
    /**
     * Requests the map only when the item has coordinates. onMapReady then arrives asynchronously
     * on the main thread.
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        if (mapExistenceFlag) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.notdienste_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }
    //default method for callback, when map is ready
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        mMap!!.clear()
        val latitude = mainConfig.defaultLatitude
        val longitude = mainConfig.defaultLongitude
        val location = LatLng(latitude, longitude)
        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(location, mainConfig.defaultMapZoomLevel))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        mMap!!.setPadding(0, 0, 0, 100)

        // The marker uses the street as its title and plz plus ort as its snippet, with an azure
        // pin. CustomMarkerInfoWindow renders the info window.
        val makerLoc = LatLng(notdiensteItem.lat.toDouble(), notdiensteItem.lng.toDouble())
        mMap!!.addMarker(MarkerOptions().position(makerLoc)
            .title(notdiensteItem.strasse)
            .snippet("${notdiensteItem.plz} ${notdiensteItem.ort}")
            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))
        moveCamera(makerLoc, MainConfig().detailsScreenPinZoom)

        val adapter = CustomMarkerInfoWindow(this)
        mMap!!.setInfoWindowAdapter(adapter)
    }

    /**
     * Jumps straight to the position without animation, unlike the animated camera moves used for
     * the user's location.
     */
    private fun moveCamera(latLng: LatLng, zoom: Float) {


        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))

    }

    /**
     * Both fine and coarse location must already be granted before the location is fetched. If
     * either one is missing, the explanation dialog is shown, and only its yes button triggers the
     * system permission request.
     */
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        if (ContextCompat.checkSelfPermission(applicationContext, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(applicationContext, COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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
    // function to show an alert dialog
    private fun showCustomDialogForLocation(){
        // show() commits a fragment transaction that runs later, so the listener attached below is
        // in place before the user can tap. The "yesNoAlert" tag identifies this dialog in the
        // fragment manager.
        val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertLocationServicesTitle, mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne, mainConfig.locationServicesActionTitleTwo, 2)
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")

        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick
        {
            override fun onYesClicked(){
                Timber.logMessage("TimberOut", "onYesClicked")
                // Asks for both permissions in one request, with fine location first. The answer
                // comes back to onRequestPermissionsResult under LOCATION_PERMISSION_REQUEST_CODE.
                // The no button only logs.
                ActivityCompat.requestPermissions(this@NotdiensteSingleItemDetailsActivity, arrayOf(FINE_LOCATION, COURSE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Dials through ACTION_DIAL, which opens the dialer pre-filled and needs no call permission.
     * If the text holds any ASCII letter, it is split on runs of letters or colons plus any
     * trailing whitespace, and only the first non-blank piece is dialed. For example, "0123 456
     * Mobil: 0170 1" splits into ["0123 456 ", "0170 1"], so "0123 456 " is dialed. Text that
     * starts with a label, such as "Tel: 0123", gives an empty first piece, so "0123" is dialed.
     */
    private fun callPhoneOnNumber() {
        val str = ".*[a-zA-Z]+.*"
        val atLeastOneAlpha = this.telephoneString.matches(str.toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")
        if (atLeastOneAlpha) {
            var listOfStrings = this.telephoneString.split("[a-zA-Z:]+\\s*".toRegex())
            // When every piece is blank, tel is empty: "Tel:" splits into two empty pieces, so the
            // dialer opens with nothing filled in.
            val tel = listOfStrings.firstOrNull { it.isNotBlank() } ?: ""
            for (str in listOfStrings) {
                Timber.logMessage("str", "str  $str")
            }
            val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$tel"))
            startActivity(intent)
        } else {
            // Text without letters is dialed unchanged: "0123/456" is passed as "tel:0123/456".
            val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$telephoneString"))
            startActivity(intent)
        }
    }
    /**
     * Runs two separate checks. When the global location-settings flag is raised, it is reset to
     * false and, if config.canGetLocation allows it, getMyLocation runs after 1900 ms. When the
     * user returns from the app settings opened by the snackbar, both permissions are checked
     * again: if both are granted the location is fetched, otherwise the stored location is
     * cleared.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, notdienste")
        // Read with !!, so GlobalApplication must hold a non-null value here. Setting it back to
        // false below makes each raise of the flag trigger only one fetch.
        val locServicesChanged = GlobalApplication.settingForLocationFlag!!
        if (locServicesChanged) {
            Timber.logMessage("GlobalApplication()", " "+GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            val flag = config.canGetLocation(this)
            if (flag) {
                Timber.logMessage("canGetLocation()", " "+GlobalApplication.settingForLocationFlag)
                val handler = Handler()
                val runnable = Runnable {
                    Timber.logMessage("Runnable()", " "+GlobalApplication.settingForLocationFlag)
                    // getMyLocation still does nothing but log unless mLocationPermissionsGranted
                    // was already set.
                    getMyLocation()
                }
                handler.postDelayed(runnable, 1900)
            }
        }
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(applicationContext, FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(applicationContext, COURSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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
    }




    /**
     * The grant flag is reset first, and only grantResults[0] decides the outcome, which is fine
     * location because of the request order. An empty array, from a cancelled request, leaves the
     * flag false and does nothing more. On a denial, the stored location is cleared and each
     * permission is classified.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                //reset
                mLocationPermissionsGranted = false
                if(grantResults.isNotEmpty())
                {
                    // If request is canceled or not given, the result arrays are empty
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        //permission granted
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        getMyLocation()
                    }
                    //permission failed
                    else {
                        var someForeverDenied = false
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                        if (!mLocationPermissionsGranted) {
                            // A permission whose rationale may still be shown can be asked for
                            // again. A granted one, such as coarse granted while fine was denied,
                            // is only logged. Neither case counts as permanently denied: for
                            // example, fine denied with "don't ask again" shows no rationale and
                            // is not granted, so the settings snackbar is shown.
                            for (permission in permissions) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                    Timber.logMessage("TimberOut", "denied  $permission")
                                    locationSavedFalse()
                                } else if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                } else {
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                    locationSavedFalse()
                                    someForeverDenied = true
                                }
                            }
                            if (someForeverDenied) {
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                                //show snack bar with a button to take user to settings
                                snackBarShow(true, false)

                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Shows a LENGTH_LONG snackbar on the coordinator layout. Its action opens this app's system
     * details settings in a new task that stays out of recents, and it sets goToSettingsFlag from
     * the first argument so onResume checks again on return. The message may span up to
     * mainConfig.maxLinesSnackBar lines. The dismiss callback only logs the reason.
     */
    private fun snackBarShow(goSettingsForLocation: Boolean, goSettingsForContacts: Boolean) {
        val snackBar: Snackbar = Snackbar.make(
            mainTopCoordinatorLayout, mainConfig.snackbarContactMessage,
            Snackbar.LENGTH_LONG
        ).setAction(mainConfig.snackbarContactBtnTitle) {
            goToSettingsFlag = goSettingsForLocation
            val intent = Intent(Intent.ACTION_VIEW)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:" + this.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            this.startActivity(intent)
        }
        val snackBarView = snackBar.view
        val tv = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
        tv.maxLines = mainConfig.maxLinesSnackBar
        snackBar.setCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                when(event){
                    DISMISS_EVENT_CONSECUTIVE ->{
                        Timber.logMessage("Dismissed-", "DISMISS_EVENT_CONSECUTIVE")
                    }
                    DISMISS_EVENT_MANUAL ->{
                        Timber.logMessage("Dismissed-", "DISMISS_EVENT_MANUAL")
                    }
                    DISMISS_EVENT_SWIPE ->{
                        Timber.logMessage("Dismissed-", "DISMISS_EVENT_SWIPE")
                    }
                    DISMISS_EVENT_TIMEOUT ->{
                        Timber.logMessage("Dismissed-", "DISMISS_EVENT_TIMEOUT")
                    }
                    DISMISS_EVENT_ACTION ->{
                        Timber.logMessage("Dismissed-", "DISMISS_EVENT_ACTION")

                    }
                }
            }

            override fun onShown(sb: Snackbar?) {
                super.onShown(sb)
            }

        })
        snackBar.show()

    }

    /**
     * Stops location updates so the callback no longer moves this screen's map. This relies on
     * initView having assigned mFusedLocationProviderClient.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }



}
