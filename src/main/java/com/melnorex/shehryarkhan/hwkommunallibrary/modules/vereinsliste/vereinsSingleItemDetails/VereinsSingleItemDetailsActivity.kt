/*
 * Shows the detail screen for one club entry passed in the intent: background artwork, title,
 * category labels, an image slider with a full-screen viewer, a Google Map with the entry's
 * marker, contact rows, action buttons and an HTML description. onCreate reads the extras and
 * styles the background from the microsite entity or from GlobalApplication. It then runs
 * latLngFetch to decide whether a map exists, and initView copies the entity's fields into String
 * properties through valueInitialization before the content methods fill their views from those
 * strings and from the entity. Location and contacts share one permission flow: an explanation
 * dialog, the system request, onRequestPermissionsResult, and a snackbar that opens app settings,
 * after which onResume checks the permissions again. A user position that is found is written to
 * SharedPreference and GlobalApplication. Broadcast receivers registered in initView and removed
 * in onDestroy show the no-email and no-browser dialogs.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.glide.slider.library.Transformers.BaseTransformer
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ContactEntities
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * Detail screen for one VereinsItemsEntity. The background image and its size and placement come
 * from the microsite item when one is passed, otherwise from the values in GlobalApplication.
 * It shows an image slider, a map with type, full-screen and find-me controls, and contact rows; it
 * implements the map, map-type dialog and slider callbacks itself. Each contact row is filled from
 * its string and collapses to zero height with no padding when that string is empty. It handles the
 * permission results for contacts and location, the no-app error dialogs and observer cleanup.
 */
class VereinsSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener
{

    // Request codes link each ActivityCompat.requestPermissions call to its branch in
    // onRequestPermissionsResult. STANDARD, SATELLITE and GROUNDS are the map type names kept in
    // selectedTypeMapView and passed to MapViewTypeCustomDialog. The three map type click handlers
    // assign the same text as literals, so changing a constant's value means changing those
    // literals as well.
    companion object
    {
        private const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        const val GROUNDS = "GROUNDS"
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        // Request code for the joint READ_CONTACTS and WRITE_CONTACTS request, made after the user
        // agrees in getContactsPermission's dialog.
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        // Request code sent with the combined fine and coarse location request in
        // showCustomDialogForLocation and matched in onRequestPermissionsResult.
        private const val PERMISSIONS_REQUEST_ENABLE_GPS = 1234
        private const val READ_CONTACTS = "android.permission.READ_CONTACTS"
        const val SATELLITE = "SATELLITE"
        const val STANDARD = "STANDARD"
        private const val WRITE_CONTACTS = "android.permission.WRITE_CONTACTS"
    }

    // Source of fixed texts and sizes: dialog and snackbar titles, map defaults and zoom levels,
    // the map height in dp, and the collapse height given to empty rows.
    private val mainConfig = MainConfig()
    // Used for address formatting in locationContent, and for the location availability check and
    // its dialog in getMyLocation and onResume.
    private val config = AppConfig()
    /**
     * Must be set before locationContent runs, because that method dereferences it with !! and
     * throws if it is null. Source of the image URL, which is read with a non-null assertion.
     */
    private var vereinsItem: VereinsItemsEntity? = null
    // Optional extra that is also handed to the category adapter. When the microsite item is
    // absent, this item supplies navigationTitle and must be present, because that branch
    // dereferences it with !!.
    private var dashboardItem: DashboardEntity? = null
    // Optional extra. Its navTitle becomes the toolbar title only in the microsite branch of
    // onCreate.
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    // Chooses where the styling comes from. When present, its background image, sizes, margins,
    // colours and curve flag are used; otherwise the matching GlobalApplication values are used.
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private lateinit var sharedPreference: SharedPreference
    private lateinit var mSlider: SliderLayout
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    // Set by noEmailAppFoundResponseReceiver from the "noEmailApp" extra, and cleared when the
    // user confirms the no-email dialog.
    private var noEmailString: String = ""
    // Set by noBrowserAppFoundResponseReceiver. The no-browser dialog opens urlIn on yes only
    // while this equals "noBrowserApp", and then clears it.
    private var noBrowserString: String = ""
    private var webViewContent: String = ""
    // URL received with a no-browser broadcast. The no-browser dialog opens it with ACTION_VIEW.
    private var urlIn: String = ""
    private var mainTitleIn: String = ""
    lateinit var backgroundImageView: ImageView
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var titleTextView: TextView
    private lateinit var ownerPersonIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var locationTxtTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var categoryRecyclerView: RecyclerView
    // Scrolling is switched off while the map is enlarged and back on in mapViewHeight. The
    // transparent overlay also asks it not to intercept touches over the map.
    private lateinit var scrollView: LockableNestedScrollView
    // Bound in initView just before webViewContentSettings loads the description into it.
    private var webView: WebView? = null
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    private lateinit var fullDetailsBtnImageView: ImageView
    // Current map type name. It is passed to the map type dialog each time the dialog opens, and
    // replaced by onStandardClicked, onSatelliteClicked or onGroundsClicked.
    private var selectedTypeMapView = STANDARD
    private lateinit var callBtnLinearLayout: LinearLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView
    // Index of the slider page last reported by onPageSelected. onSliderClick opens the
    // full-screen viewer at this index, not at the slider it receives.
    private var imageOnSliderSelected = 0
    // The contact strings below are copied from vereinsItem in valueInitialization. initView runs
    // that before the content and button methods that read them. An empty string hides its row or
    // gives its button no width.
    private var locationString: String = ""
    private var telephoneString: String = ""
    private var faxString: String = ""
    private var emailString: String = ""
    private var webString: String = ""
    private var imageUrlString: String = ""
    private var ownerNameString: String = ""
    // Raw coordinate texts from the entity. Only the emptiness of longitude is tested, in
    // latLngFetch.
    private var latitude: String = ""
    private var longitude: String = ""
    private var webHtmlString: String = ""
    // Decided in latLngFetch before initView runs. When false, initMap never requests the map, and
    // mapViewHeight collapses and hides the map container.
    private var mapExistenceFlag = true

    // Location stuff
    private var mContactPermissionsGranted: Boolean = false
    // getMyLocation does nothing unless this is true. It becomes true when both location
    // permissions are found granted, or when a request result grants the first permission asked
    // for.
    private var mLocationPermissionsGranted = false
    // Window size in pixels, filled by screenSize. The full-screen map sizes itself from
    // screenHeight.
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    // Set in onMapReady. The map type handlers, the full-screen toggle and the location code
    // dereference it with !!, so they assume the map has finished loading.
    private var mMap: GoogleMap? = null

    // Created in initView. getMyLocation sets its priority and intervals just before location
    // updates are requested.
    internal lateinit var mLocationRequest: LocationRequest

    // Image URLs for the slider and the full-screen viewer. It is filled from the entity's bild,
    // so it holds no more than one URL.
    private var listImagesUrl: ArrayList<String> = ArrayList()
    // Captions by image index. changeFullImageDetails and setDetailsChangeForSlider hide the
    // caption views when an index has no entry or an empty one.
    private var listImageTitles: ArrayList<String> = ArrayList()
    // Overlay of the open full-screen viewer. It is set in showPicker and reset to null on
    // dismiss; changeFullImageDetails does nothing while it is null.
    private var currentOverlay: ImageViewerOverlay? = null
    private lateinit var imageViewer: ImageViewer
    private var navigationTitle: String = ""
    private lateinit var imagesTitleTextView: TextView

    // Full-screen map toggle. False means the map has its normal height; true means it fills the
    // screen and the scroll view is locked.
    private var doubleTap = false
    // Declare Common Views
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var curveView: ArcView
    private lateinit var vereinsMapCurveView: View
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var webViewRelativeLayout: RelativeLayout
    private lateinit var cameraIconImageView: ImageView
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var ownerTextLinearLayout: LinearLayout
    private lateinit var ownerTextTextView: TextView
    // Set from the snackbar action just before the app settings screen opens. On return, onResume
    // re-checks the location permissions once and then clears it.
    private var goToSettingsFlag = false
    // Same role as goToSettingsFlag, for the two contact permissions.
    private var goToSettingsFlagForContact = false
    // Registered with NotificationCenter in initView for NoEmailAppFound. It keeps the
    // "noEmailApp" extra when present and shows the no-email dialog in every case.
    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("noEmailApp")
            if (msg != null) {
                noEmailString = msg
            }

            showNoEmailAppErrorDialog()

            Timber.logMessage("TimberOut", "noEmailApp" + msg)
        }
    }
    // Receiver for NoBrowserAppFound. Calling toString on a missing "isUrl" extra gives the text
    // "null", and that text is stored in urlIn.
    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("noBrowserApp")
            urlIn = intent.getStringExtra("isUrl").toString()
            if (msg != null) {
                noBrowserString = msg
            }

            showNoBrowserAppErrorDialog()

            Timber.logMessage("TimberOut", "noBrowserApp" + msg)
            Timber.logMessage("TimberOut", "urlIn" + urlIn)
        }
    }
    // Receives the updates requested in getMyLocation when no last location is available. Each
    // result moves the camera and saves the position through onLocationChanged. The callback is
    // removed in onDestroy.
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation)
        }
    }

    // The steps run in a fixed order. The layout must be set before any findViewById, and the
    // entity must be read before latLngFetch. latLngFetch must run before initView, because
    // initView's map setup reads mapExistenceFlag.
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vereins_single_item_details_activity)

        // The cast is to a non-null type, so a missing VEREINS_ITEM extra throws here instead of
        // leaving vereinsItem null.
        vereinsItem = (intent.extras?.get("VEREINS_ITEM") as VereinsItemsEntity)

        sharedPreference = SharedPreference(this)
        // retrieving the dashboard item
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity?
        if (dashboardItem != null)
        {
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this.javaClass.name)
        } else
        {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }
        // retrieving the dashboard sub single item
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        if (dashboardSubSingleItem != null)
        {
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name)
        } else
        {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        // Looked up before the branch below, because both branches resize this view and
        // re-constrain it.
        backgroundImageView = findViewById(R.id.vereins_details_background_imageView)

        // retrieving the dashboard microsite link item
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        var backgroundImageResourceInitialization: Int
        // Both branches do the same work with different sources. Each picks the drawable by name,
        // sets its width and height from the entity or from GlobalApplication, and applies end and
        // bottom margins against the parent.
        if (dashboardMicrositeItem != null)
        {

            if (dashboardSubSingleItem != null)
            {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this.javaClass.name)
            // BackgroundImage initialization
            backgroundImageResourceInitialization = this.getIdFromRes("drawable", this@VereinsSingleItemDetailsActivity, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)

            // getIdFromRes returns R.drawable.dummy_empty for an unknown name, so getDrawable
            // receives a valid id either way.
            val backgroundImageResourceDrawable: Drawable = resources.getDrawable(backgroundImageResourceInitialization)
            backgroundImageView.setImageDrawable(backgroundImageResourceDrawable)
            backgroundImageView.requestLayout()
            // The cast to MarginLayoutParams throws ClassCastException if the layout gives this
            // view another params type. The numeric sizes are truncated to Int pixels by toInt.
            var layoutParams = backgroundImageView.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            layoutParams.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()
            val constraintLayout = findViewById<ConstraintLayout>(R.id.vereins_details_background_image_constraintLayout)
            val constraintSetLogin = ConstraintSet()
            // clone copies the layout's current constraints, and connect replaces the end and
            // bottom links with new margins. Nothing changes on screen until applyTo writes the
            // set back.
            constraintSetLogin.clone(constraintLayout)
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
            )
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
            )
            constraintSetLogin.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        } else
        {
            Timber.logMessage("IAmNULLMicrosite", javaClass.name)

            // Without a microsite item the dashboard item is required; a null DASHBOARD_ITEM extra
            // throws here.
            navigationTitle = dashboardItem!!.navTitle

            // BackgroundImage Initialization and design info from global application
            backgroundImageResourceInitialization = this.getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            // As in the microsite branch, the fallback drawable keeps this id valid when the
            // global name is unknown.
            val backgroundImageResourceDrawable: Drawable = resources.getDrawable(backgroundImageResourceInitialization)

            backgroundImageView.setImageDrawable(backgroundImageResourceDrawable)
            backgroundImageView.requestLayout()

            val layoutParams = backgroundImageView.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            layoutParams.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            val constraintLayout = findViewById<ConstraintLayout>(R.id.vereins_details_background_image_constraintLayout)
            val constraintSetLogin = ConstraintSet()
            constraintSetLogin.clone(constraintLayout)
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            constraintSetLogin.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        }

        // Get LatLng from Adress
        latLngFetch()

        initView()
    }

    // Looks up a resource id by name, falling back to an empty drawable when it is missing
    private fun getIdFromRes(defType: String, context: Context, name: String): Int
    {
        // getIdentifier returns 0 when no resource of that type and name exists in the package,
        // for example a misspelt drawable name. That case and any RuntimeException both fall back
        // to R.drawable.dummy_empty, so callers never receive 0.
        try
        {
            val res = context.resources.getIdentifier(name, defType, context.packageName)
            return if (res != 0)
            {
                Timber.logMessage("found", "getIdFromRes")
                res
            } else
            {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException)
        {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }

    }

    // Observers are registered first and removed in onDestroy. The order of the calls below
    // matters. valueInitialization must run before webViewContentSettings and before the contact,
    // button and owner methods at the end, since they read the strings it fills. mapViewHeight and
    // initMap depend on mapExistenceFlag from latLngFetch.
    private fun initView() {
        NotificationCenter.addObserver(context = this, notificationType = NotificationType.NoEmailAppFound, broadcastReceiver = noEmailAppFoundResponseReceiver)
        NotificationCenter.addObserver(context = this, notificationType = NotificationType.NoBrowserAppFound, broadcastReceiver = noBrowserAppFoundResponseReceiver)

        mainTopCoordinatorLayout = findViewById(R.id.vereins_details_coordinator_layout)
        val toolBar: Toolbar = findViewById(R.id.vereins_details_toolbar)
        val transparentView: View = findViewById(R.id.vereins_details_map_transparent_view)
        scrollView = findViewById(R.id.vereins_details_nestedScrollView)

        vereinsMapCurveView = findViewById(R.id.vereins_details_curve_view)
        mapMainRelativeLayout = findViewById(R.id.vereins_details_map_main_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.vereins_details_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.vereins_details_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.vereins_details_map_find_me_button_imageView)
        ownerPersonIconImageView = findViewById(R.id.vereins_details_owner_text_icon_imageView)
        categoryRecyclerView = findViewById(R.id.vereins_details_category_recyclerView)
        titleTextView = findViewById(R.id.vereins_details_title_textView)
        phoneEmailBtnsLinearLayout = findViewById(R.id.vereins_details_buttons_linearLayout)
        phoneBtnLinearLayout = findViewById(R.id.vereins_details_phone_btn_linearLayout)
        emailBtnLinearLayout = findViewById(R.id.vereins_details_email_btn_linearLayout)
        webBtnLinearLayout = findViewById(R.id.vereins_details_web_btn_linearLayout)
        buttonsPadding1TextView = findViewById(R.id.vereins_details_btn_padding_textView)
        buttonsPadding2TextView = findViewById(R.id.vereins_details_btn_padding_2_textView)
        callBtnLinearLayout = findViewById(R.id.vereins_details_phone_btn_linearLayout)
        contactBtnRelativeLayout = findViewById(R.id.vereins_details_contact_btn_relativeLayout)
        locationTxtLinearLayout = findViewById(R.id.vereins_details_location_linearLayout)
        telephoneTextLinearLayout = findViewById(R.id.vereins_details_phone_linearLayout)
        faxTextLinearLayout = findViewById(R.id.vereins_details_fax_linearLayout)
        emailTextLinearLayout = findViewById(R.id.vereins_details_email_linearLayout)
        webTextLinearLayout = findViewById(R.id.vereins_details_web_linearLayout)
        ownerTextLinearLayout = findViewById(R.id.vereins_details_owner_linearLayout)
        webViewRelativeLayout = findViewById(R.id.vereins_details_webView_relativeLayout)

        locationTxtTextView = findViewById(R.id.vereins_details_location_textView)
        telephoneTextTextView = findViewById(R.id.vereins_details_phone_textView)
        faxTextTextView = findViewById(R.id.vereins_details_fax_textView)
        emailTextTextView = findViewById(R.id.vereins_details_email_textView)
        webTextTextView = findViewById(R.id.vereins_details_web_textView)
        // Color.parseColor throws IllegalArgumentException for a colour text it cannot parse, here
        // and in each parseColor call below.
        dashboardMicrositeItem?.let {
            vereinsMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        } ?: vereinsMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        ownerTextTextView = findViewById(R.id.vereins_details_owner_textView)

        sliderMainRelativeLayout = findViewById(R.id.verein_details_middle_image_relativeLayout)
        mSlider = findViewById(R.id.verein_details_images_slider)
        cameraIconImageView = findViewById(R.id.verein_details_images_titles_camera_imageView)
        imagesTitleTextView = findViewById(R.id.verein_details_images_titles_textView)
        sliderImagesTitlesLinearLayout = findViewById(R.id.verein_details_images_title_linearLayout)

        curveView = findViewById(R.id.vereins_details_map_curveView)
        // The microsite value wins when a microsite item exists; otherwise GlobalApplication
        // decides. True gives the curve a height of 40 dp, and false collapses it to 0.
        val curveTopFlag = dashboardMicrositeItem?.curveViewTopFlag ?: GlobalApplication.curveViewTopFlagLayout
        if (curveTopFlag) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        } else {
            curveView.layoutParams.height = 0
        }


        // All four button backgrounds share the club tint colour from GlobalApplication.
        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        webBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))

        // The URLs are collected first, then the titles, then the slider is built. The slider
        // hides itself when the URL list is empty or starts with an empty URL.
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        prepareImagesSliderView()

        mLocationRequest = LocationRequest()

        webView = findViewById(R.id.vereins_details_webView)
        // Must run before the full-screen map button can be used, because that handler sizes the
        // map from screenHeight.
        screenSize()
        titleTextView()
        valueInitialization()
        categoryRecyclerViewVereins()
        if (dashboardMicrositeItem == null) {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }
        webViewContentSettings()
        /*** Heigth set for map View ***/
        mapViewHeight()

        // The toolbar becomes the action bar with an up arrow. Its title comes from
        // navigationTitle, set in onCreate, and is drawn in black at size 18.
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            // Set the supportActionBar to new Toolbar
            setSupportActionBar(toolBar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        //Added the listener here
        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolBar)
        val actionBarTwo = supportActionBar
        if (actionBarTwo != null) {
            // Set the supportActionBar to new Toolbar
            setSupportActionBar(toolBar)
            actionBarTwo.setDisplayHomeAsUpEnabled(true)
            actionBarTwo.setDisplayShowHomeEnabled(true)
            toolBar.setTitleTextColor(Color.BLACK)
            toolBar.setSubtitleTextColor(Color.BLACK)
            actionBarTwo.title = navigationTitle
            // This assumes the toolbar's first child is a TextView; any other first child makes
            // the cast throw ClassCastException.
            val textViewTitle = toolBar.getChildAt(0) as TextView
            textViewTitle.textSize = 18f
        }

        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        val arrowBackIcon = toolBar.navigationIcon
        // navigationIcon can be null, so the tint is applied only when an icon exists.
        arrowBackIcon?.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor), PorterDuff.Mode.SRC_ATOP)


        /*** Initialize the map here ***/
        initMap()
        // The client is created here and used by getMyLocation and stopLocationUpdates, which both
        // dereference it with !!.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            // The dialog receives the titles, the current selectedTypeMapView and a window
            // position. The user's choice comes back through onStandardClicked, onSatelliteClicked
            // or onGroundsClicked.
            val dialogFragment: MapViewTypeCustomDialog = MapViewTypeCustomDialog.newInstance(
                    mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle, mainConfig.mapTypeSatelliteTitle, mainConfig.mapTypeGroundsTitle,
                    selectedTypeMapView, mainConfig.windowPositionX, mainConfig.windowPositionY)
            // Any exception from showing the dialog is logged, and the tap then has no further
            // effect.
            try {
                dialogFragment.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", "${e.printStackTrace()}")
            }
        }
        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")

            // Toggles between the normal and the full-screen map. Leaving full screen,
            // mapViewHeight restores the dp height and re-enables scrolling. Entering it, the
            // container becomes screenHeight minus 120 pixels and the map fragment view becomes
            // screenHeight, and scrolling is locked. On a 2000 px screen that is an 1880 px
            // container holding a 2000 px map. The map's bottom padding moves between 100 and 200.
            when (doubleTap) {
                true -> {
                    mapViewHeight()
                    doubleTap = false
                    mMap!!.setPadding(0, 0, 0, 100)
                }
                else -> {
                    runOnUiThread {
                        mMap!!.setPadding(0, 0, 0, 200)
                        mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(this, screenHeight - 120)
                        mapMainRelativeLayout.layoutParams.height = screenHeight - 120

                        mapMainRelativeLayout.requestLayout()
                        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight - 120)
                        mapMainRelativeLayout.layoutParams = params
                        mapMainRelativeLayout.requestLayout()
                        // The map fragment's view is resized separately from its container. If
                        // findFragmentById returns null, the !! throws.
                        val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_details_map) as SupportMapFragment?
                        val lp = mapFragment!!.requireView().layoutParams
                        lp.height = screenHeight
                        mapFragment.requireView().layoutParams = lp

                        scrollView.setScrollingEnabled(false)
                    }
                    doubleTap = true
                }
            }

        }
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        // The find-me button starts the permission check, which either fetches the location or
        // shows the explanation dialog.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        // Keeps the scroll view from taking the touch gestures meant for the map
        transparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // DOWN and MOVE stop the scroll view from intercepting and return false, so the
                // gesture still reaches the map beneath. UP lets the scroll view intercept again
                // and consumes the event, as do all other actions.
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        scrollView.requestDisallowInterceptTouchEvent(false)
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    else -> true
                }
            }
        })
        // These run after valueInitialization and after the views above are bound. locationContent
        // and ownerTextContent also read vereinsItem directly.
        telephoneEmailWebContent()
        contactAddBtnContent()
        locationContent()
        telephoneTextContent()
        faxTextContent()
        emailTextContent()
        webTextContent()
        ownerTextContent()
    }

    // Opens the full-screen viewer at the given position. It builds a new ImageViewerOverlay,
    // binds the caption and the expand button to it and sizes its bottom sheet. It then
    // initialises Fresco with downsampling and progressive JPEG and shows an ImageViewer over
    // listImagesUrl. Image changes inside the viewer are mirrored to the slider and the caption.
    private fun showPicker(position: Int) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")
        val context: Context = this
        val ivOverlay = ImageViewerOverlay(context)
        currentOverlay = ivOverlay
        // fullDetailsBtnImageView and detailsFullScreenTextView are first assigned here.
        // changeFullImageDetails touches them only while currentOverlay is set, and that is also
        // set here.
        fullDetailsBtnImageView = ivOverlay.text_segment_imageView
        ivOverlay.close_btn.setOnClickListener { imageViewer.onDismiss() }
        detailsFullScreenTextView = ivOverlay.upon_image_view_text
        // A position with no caption entry leaves the text empty instead of throwing
        // IndexOutOfBoundsException.
        if (position < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[position]
        }
        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()
        val bottomSheetLayout: NestedScrollView = ivOverlay.findViewById(R.id.bottom_sheet)
        ivOverlay.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout)
        // The sheet is the window height minus 110 dp. At a density where 110 dp is 330 px, a 2000
        // px tall window gives a 1670 px sheet.
        bottomSheetLayout.layoutParams.height = height - helper.dpsToPixels(this, 110)
        bottomSheetLayout.requestLayout()
        // Tapping the caption button expands the sheet from any other state, and collapses it when
        // it is already expanded.
        fullDetailsBtnImageView.setOnClickListener {
            if (ivOverlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                ivOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                ivOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        val config1 = ImagePipelineConfig.newBuilder(context)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        // Fresco is initialised with this config on every open, before ImageViewer is built.
        Fresco.initialize(context, config1)
        imageViewer = ImageViewer.Builder(context, listImagesUrl)
                .setStartPosition(position)
                .setImageChangeListener { i ->
                    try {
                        // Keeps the slider page in step with the viewer. An IllegalStateException
                        // from either call is caught and logged.
                        mSlider.currentPosition = i
                        changeFullImageDetails(i)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        Timber.logMessage("CrashTeZT", "Url_Not_found_error")
                    }
                }.setOverlayView(ImageViewerOverlay(context))
                .setOverlayView(ivOverlay)
                .setOnDismissListener {
                    // Clearing the overlay stops later caption updates. The white status bar
                    // undoes the black one set in onSliderClick.
                    currentOverlay = null
                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()
    }

    private fun imagesUrlsFetchForSlider() {
        // Adds bild only when it is not null, so the list holds zero or one URL.
        vereinsItem!!.let {
            it.bild?.let {
                listImagesUrl.add(it)
            }
        }
    }

    private fun imagesTitlesFetchForSlider() {
        // One empty title is added, so the list is not empty and imagesTitleTextView receives an
        // empty string. The check on that text then collapses and hides the title row.
        listImageTitles.add("")
        if (listImageTitles.isEmpty()) {
            Timber.logMessage(
                    "listImageTitles else()",
                    " empty"
            )
            sliderImagesTitlesLinearLayout.layoutParams.height = 0
            sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
            sliderImagesTitlesLinearLayout.requestLayout()
            sliderImagesTitlesLinearLayout.visibility = View.GONE
        } else {
            Timber.logMessage(
                    "listImageTitles()",
                    " " + listImageTitles.size
            )
            imagesTitleTextView.text = listImageTitles[0]
            if (imagesTitleTextView.text == "") { // bedeutet das erste slider Bild hat keine titel
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }// end of else
    }

    private fun prepareImagesSliderView() {
        // An empty list or an empty first URL hides the slider. Otherwise one DefaultSliderView is
        // added per URL, with centre-inside scaling, this activity as click listener, and the URL
        // stored under "extra" in its bundle.
        if (listImagesUrl.isEmpty() || listImagesUrl[0] == "") {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE
        } else {
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE
            val requestOptions = RequestOptions()
            requestOptions.centerInside()
            for (i in listImagesUrl.indices) {
                // one slider view per image url
                val textSliderView = DefaultSliderView(this)
                textSliderView
                        .image(listImagesUrl[i])
                        .setRequestOption(requestOptions)
                        .setOnSliderClickListener(this)
                        .setProgressBarVisible(true)
                //add your extra information
                textSliderView.bundle(Bundle())
                textSliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(textSliderView)
            }
            // The slider starts at page 0 with auto-cycling stopped and this activity as page
            // listener. With fewer than two images, the pager gets a transformer that leaves pages
            // unchanged.
            mSlider.apply {
                setPresetTransformer(SliderLayout.Transformer.Default)
                currentPosition = 0
                clearAnimation()
                addOnPageChangeListener(this@VereinsSingleItemDetailsActivity)
                stopAutoCycle()
                if (listImagesUrl.size < 2) {
                    stopAutoCycle()
                    // a single image gets a transformer without any page animation
                    setPagerTransformer(false, object : BaseTransformer() {
                        override fun onTransform(view: View, position: Float) {}
                    })
                }
            }
        }
    }

    // The status bar turns black while the viewer is open and back to white in its dismiss
    // listener. The slider argument is not read; the start index is imageOnSliderSelected.
    override fun onSliderClick(slider: BaseSliderView?) {
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)
        showPicker(imageOnSliderSelected)
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged" + "  " + state)
    }

    // Each page change updates imageOnSliderSelected and the title row under the slider.
    override fun onPageSelected(position: Int) {
        setDetailsChangeForSlider(position)
    }
    // Runs for image changes inside the full-screen viewer, and first collapses the sheet. A
    // non-empty caption then shows the button and sets the text, while an empty or missing caption
    // hides both the button and the sheet. For example, with titles [""] and position 0, the
    // button becomes invisible and the sheet hidden.
    private fun changeFullImageDetails(position: Int) {
        currentOverlay?.let { imageViewerOverlay ->
            imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            if (listImageTitles.isEmpty()) {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                if (position < listImageTitles.size) {
                    if (listImageTitles[position].isNotEmpty() && listImageTitles[position] != "") {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = listImageTitles[position]
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    imageViewerOverlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                } // end of else of if (position < listImageTitles.size)
            } // end of else of if (listImageTitles.isEmpty())
        }
    }

    // Stores the position for onSliderClick, then adjusts the caption row. A non-empty title at
    // that index shows the row with a 10 dp top padding. An empty title, or an index past the end
    // of the list, collapses and hides it. Nothing changes when the list is empty.
    private fun setDetailsChangeForSlider(position: Int) {
        imageOnSliderSelected = position
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imagesTitleTextView.text = listImageTitles[position]
                if (listImageTitles[position].isNotEmpty()) {
                    sliderImagesTitlesLinearLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this,10), 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = listImageTitles[position]
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }
            } else {
                imagesTitleTextView.text = ""
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }
    }

    // Fills screenHeight and screenWidth with the default display's size in pixels, read through
    // DisplayMetrics.
    private fun screenSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut","screenHeight  $screenHeight")
        Timber.logMessage("TimberOut","screenWidth  $screenWidth")
    }

    private fun latLngFetch() {
        longitude = vereinsItem!!.lng
        latitude = vereinsItem!!.lat
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag$longitude")
        //Map visibility based on a present longitude value
        if (longitude.isNotEmpty()) {
            mapExistenceFlag = true
        } else {
            mapExistenceFlag = false
        }
        Timber.logMessage("TimberOut", "mapExistenceFlag$mapExistenceFlag")
    }

    // Labels flow left to right in rows and wrap to a new row when the width runs out. Each item
    // is stretched to its row's height.
    private fun categoryRecyclerViewVereins() {
        //label category recyclerview init
        categoryRecyclerView = findViewById(R.id.vereins_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        //flex layout manager for flexible item
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        Timber.logMessage("TimberOut", "Picasso vereins.vereins" + vereinsItem!!.kategorienEntity.size)

        //adapter with microsite colours if a microsite item exists, otherwise with the default layout
        if(dashboardMicrositeItem!=null) {
            dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage("MicrositeItemFD","loading: "+dashboardMicrositeItem!!.categoryLabelTextColor+" "+javaClass.name)
            categoryRecyclerView.adapter = VereinsCategoryItemAdapter(vereinsItem!!.kategorienEntity, dashboardItem, dashboardMicrositeItem)
        }
        else {
            Timber.logMessage("MicrositeItemNull","categoryLabelTextColor: "+GlobalApplication.categoryLabelTextColorLayout)
            categoryRecyclerView.adapter = VereinsCategoryItemAdapter(vereinsItem!!.kategorienEntity, dashboardItem)
        }
        //layout manager settings in recycler view in using flex layout
        categoryRecyclerView.layoutManager = layoutManager
    }

    // Copies the entity's fields into the String properties read later by the contact rows,
    // buttons, phone and email actions and contact export. locationString is street, a line break,
    // then postcode and town. For example "Hauptstraße 5", "12345" and "Musterstadt" become
    // "Hauptstraße 5", a new line, then "12345 Musterstadt".
    private fun valueInitialization() {
        telephoneString = vereinsItem!!.telefon
        emailString = vereinsItem!!.email
        locationString = vereinsItem!!.strasse + "\n" + vereinsItem!!.plz + " " + vereinsItem!!.ort
        faxString = vereinsItem!!.fax
        webString = vereinsItem!!.homepage
        imageUrlString = vereinsItem!!.bild
        webHtmlString = vereinsItem!!.beschreibung
        // With a salutation, the owner text is "Vorstand: " followed by the salutation and
        // whichever names are present. For salutation "Herr", an empty first name and last name
        // "B", it becomes "Vorstand: Herr B". When both names are empty, the text is empty.
        if (vereinsItem!!.anrede != "" && vereinsItem!!.anrede != " " && vereinsItem!!.anrede != "") {
            ownerNameString = if (vereinsItem!!.vorname == "" && vereinsItem!!.nachname != "") {
                //anrede text
                "Vorstand: ${vereinsItem!!.anrede} ${vereinsItem!!.nachname}"
            } else if (vereinsItem!!.anrede != "" && vereinsItem!!.nachname == "" && vereinsItem!!.vorname != "") {
                //anrede text
                "Vorstand: ${vereinsItem!!.anrede} ${vereinsItem!!.vorname}"
            } else if (vereinsItem!!.vorname == "" && vereinsItem!!.nachname == "") {
                ""
            } else if (vereinsItem!!.anrede != "" && vereinsItem!!.vorname != "" && vereinsItem!!.nachname != "") {
                //anrede text
                "Vorstand: ${vereinsItem!!.anrede} ${vereinsItem!!.vorname} ${vereinsItem!!.nachname}"
            } else {
                ""
            }
        } else {
            // Without a salutation, when both names are empty no branch matches, so
            // ownerNameString keeps its previous value.
            if (vereinsItem!!.vorname == "" && vereinsItem!!.nachname != "") {
                ownerNameString = "Vorstand: ${vereinsItem!!.nachname}"
            } else if (vereinsItem!!.vorname != "" && vereinsItem!!.nachname != "") {
                ownerNameString = "Vorstand: ${vereinsItem!!.vorname} ${vereinsItem!!.nachname}"
            } else if (vereinsItem!!.vorname != "" && vereinsItem!!.nachname == "") {
                ownerNameString = "Vorstand: ${vereinsItem!!.vorname}"
            }
        }
    }

    ///////////////////////////////////////////
    //
    //  Data
    //
    ///////////////////////////////////////////
    private fun titleTextView()
    {
        // An empty bezeichnung still sets the text but removes the 12 dp top padding, so the empty
        // title adds no gap.
        mainTitleIn = vereinsItem!!.bezeichnung
        val mainTitle = mainTitleIn

        if (mainTitle.isNotEmpty()) {
            titleTextView.text = mainTitle
            titleTextView.setPadding(0,helper.dpsToPixels(this, 12), 0, 0)   //left top right bottom
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitle
            titleTextView.setPadding(0, 0, 0, 0)   //left top right bottom
            titleTextView.requestLayout()
        }

        textViewHighlight(titleTextView)

    }

    // Makes the text selectable for copying, with a highlight colour and coloured selection
    // handles. No cursor is shown, and the background is transparent.
    private fun textViewHighlight(textViewCustom: TextView)
    {
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(this, R.color.colorHighlighted)
        textViewCustom.isCursorVisible =  false
        textViewCustom.setBackgroundColor(0x00000000) // transparent
        textViewCustom.setHandlesColor(ContextCompat.getColor(this, R.color.colorHighlightedBubbles))
    }

    //buttons action
    private fun telephoneEmailWebContent()
    {
        // Wires the phone, email and web buttons, then sizes them according to which of the three
        // strings are non-empty.
        Timber.logMessage("telephoneContent", telephoneString + " " + emailString + " " + webString)
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")
        Timber.logMessage("TimberOut", "emailString $emailString")



        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "phoneBtnLinearLayout tapped")
            callPhoneOnNumber()
        }


        // The email button does nothing while emailString is empty.
        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            if(emailString.isNotEmpty())
            {
                openEmailComposer()
            }
        }

        //webString
        webBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "webBtnLinearLayout tapped")
            //open web in a custom tab


            try
            {

                // Opens webString in a custom tab, in a new task that is kept out of the recents
                // list.
                val builder = CustomTabsIntent.Builder()
                val customBuilder = builder.build()

                customBuilder.intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // Uri.parse does not validate the string. If launching fails, for example because
                // no app handles the URL, the exception is caught below, logged and the no-browser
                // dialog is shown.
                customBuilder.launchUrl(this,  Uri.parse(webString))
            }
            catch(e: Exception) {
                Timber.logMessage("TimberOut", "webBtnLinearLayout launch failed " + e)
                showNoBrowserAppErrorDialog()
            }

        }



        // These eight branches cover every combination of empty and non-empty phone, email and web
        // strings. A button whose string is empty gets weight 0, so the others share the row;
        // phone and web alone give weights 1.5, 0 and 1.5. Spacer text views get width 0 where no
        // gap is wanted. With all three empty, the whole button row gets height 0.
        if(telephoneString.isEmpty() && emailString.isEmpty() && webString.isEmpty())
        {
            Timber.logMessage("1",telephoneString + " " + emailString + " " + webString)

            //Hide buttons and collapse padding

            phoneEmailBtnsLinearLayout.layoutParams.height = 0

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isEmpty() && emailString.isEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("TimberOut", "jnekjnc")

            Timber.logMessage("2",telephoneString + " " + emailString + " " + webString)

            //show web button in middle and equate padding
            buttonsWeightInLayout(0.0f, 0.0f, 3.0f)

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isEmpty())
        {
            Timber.logMessage("3",telephoneString + " " + emailString + " " + webString)

            //show phone and email button at opposite sides and no padding between
            buttonsWeightInLayout(1.5f, 1.5f, 0.0f)


            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("4",telephoneString + " " + emailString + " " + webString)

            //show phone and web in the middle with no padding between
            buttonsWeightInLayout(1.5f, 0.0f, 1.5f)


            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isEmpty())
        {
            Timber.logMessage("5",telephoneString + " " + emailString + " " + webString)

            //show email in the middle and match both paddings
            buttonsWeightInLayout(0.0f, 3.0f, 0.0f )

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("6",telephoneString + " " + emailString + " " + webString)

            //show all 3 with equal weight and no padding
            buttonsWeightInLayout(1.0f, 1.0f, 1.0f)
        }
        else if(telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("7",telephoneString + " " + emailString + " " + webString)

            //show email and web with no padding between
            buttonsWeightInLayout(0.0f, 1.5f, 1.5f)

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isEmpty())
        {
            Timber.logMessage("7",telephoneString + " " + emailString + " " + webString)

            //show phone in middle and equate paddings
            buttonsWeightInLayout(3.0f, 0.0f, 0.0f)

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else
        {
            Timber.logMessage("wrong In",telephoneString + " " + emailString + " " + webString)
        }

    }

    private fun contactAddBtnContent()
    {
        // The contact button runs the contacts permission check, which calls addContactEntries
        // once both contact permissions are granted.
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")



        contactBtnRelativeLayout.setOnClickListener {
            getContactsPermission()
        }

    }

    // Unlike the other rows, this one reads street, postcode and town from vereinsItem directly.
    // When all three are empty, the row collapses and hides. Otherwise the text comes from
    // config.addressProperStringDetails, with a 10 dp top padding.
    private fun locationContent() {
        Timber.logMessage("TimberOut", "locationString " + locationString)

        val strasse = vereinsItem!!.strasse
        val plz = vereinsItem!!.plz
        val ort = vereinsItem!!.ort

        when {
            strasse.isEmpty() && plz.isEmpty() && ort.isEmpty() -> {
                Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
                locationTxtTextView.text = locationString

                locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                locationTxtLinearLayout.setPadding(0, 0, 0, 0)
                locationTxtLinearLayout.requestLayout()

                locationTxtTextView.visibility = View.GONE
                locationTxtLinearLayout.visibility = View.GONE
            }

            else -> {
                // The formatted text replaces locationString here; locationString itself is shown
                // only in the hidden branch above and is used for contact export.
                locationTxtTextView.text = config.addressProperStringDetails(strasse, plz, ort)
                locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                locationTxtLinearLayout.requestLayout()
                locationTxtTextView.visibility = View.VISIBLE
                locationTxtLinearLayout.visibility = View.VISIBLE
            }
        }

        textViewHighlight(locationTxtTextView)
    }

    // A non-empty number gets a 10 dp top padding; an empty one collapses the row. In both cases a
    // tap on the text opens the dialler through callPhoneOnNumber.
    private fun telephoneTextContent() {
        when {
            telephoneString.isNotEmpty() -> {
                telephoneTextTextView.text = telephoneString
                telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                telephoneTextLinearLayout.requestLayout()
            }

            else -> {
                telephoneTextTextView.text = telephoneString
                telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
                telephoneTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(telephoneTextTextView)
        telephoneTextTextView.setLinkTextColor(this.resources.getColor(R.color.colorDarkTintGray))

        telephoneTextTextView.setOnClickListener { callPhoneOnNumber() }
    }

    // Same collapse rule as the phone row, but without any tap action.
    private fun faxTextContent() {
        Timber.logMessage("TimberOut", "faxString " + faxString)
        when {
            faxString.isNotEmpty() -> {
                faxTextTextView.text = faxString

                faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                faxTextLinearLayout.requestLayout()
            }

            else -> {
                faxTextTextView.text = faxString

                faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                faxTextLinearLayout.setPadding(0, 0, 0, 0)
                faxTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(faxTextTextView)
    }

    // Same collapse rule. Links use the club tint colour, and a tap opens the email composer only
    // when an address exists.
    private fun emailTextContent() {
        when {
            emailString.isNotEmpty() -> {
                emailTextTextView.text = emailString

                emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                emailTextLinearLayout.requestLayout()
            }

            else -> {
                emailTextTextView.text = emailString

                emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                emailTextLinearLayout.setPadding(0, 0, 0, 0)
                emailTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(emailTextTextView)
        emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.vereinsTintColor))

        emailTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            if (emailString.isNotEmpty()) {
                openEmailComposer()
            }
        }
    }

    private fun webTextContent() {
        when {
            webString.isNotEmpty() -> {
                webTextTextView.text = webString
                // Show the address without its scheme
                if (webString.contains("http://")) {
                    webTextTextView.text = webString.replace("http://", "")
                }
                if (webString.contains("https://")) {
                    webTextTextView.text = webString.replace("https://", "")
                }

                webTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                webTextLinearLayout.requestLayout()
            }

            else -> {
                webTextTextView.text = webString

                webTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                webTextLinearLayout.setPadding(0, 0, 0, 0)
                webTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(webTextTextView)

        // Tapping the shortened text opens the unshortened webString in a custom tab, the same way
        // the web button does.
        webTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "webTextTextView tapped")
            // Any exception while building or launching the tab is caught, logged and the
            // no-browser dialog is shown.
            try {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                customTabsIntent.launchUrl(this, Uri.parse(webString))
            } catch (e: Exception) {
                Timber.logMessage("TimberOut", "webTextTextView launch failed " + e)
                showNoBrowserAppErrorDialog()
            }
        }
    }

    //==========================================================================================
    //ownerTextTextView,
    //==========================================================================================
    private fun ownerTextContent() {
        // Visibility follows the raw names, not ownerNameString. Both names empty, or both a
        // single space, collapse the row. Any other pair shows ownerNameString with a 10 dp top
        // padding.
        if (vereinsItem!!.nachname == "" && vereinsItem!!.vorname == "") {
            ownerTextTextView.text = ""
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
        // A non-empty description is loaded as HTML with JavaScript and window opening enabled,
        // the custom view and chrome clients, and a null base URL. It is drawn on a transparent
        // background under a 20 dp top padding. An empty description collapses the container
        // instead.
        Timber.logMessage("TimberOut", "webHtmlString $webHtmlString")
        if (webHtmlString.length > 0) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.setJavaScriptCanOpenWindowsAutomatically(true)
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            webView?.isFocusable = false
            webView?.loadDataWithBaseURL(null, webHtmlString, "text/html", "UTF-8", null)
            webView?.isFocusable = false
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
        // Called for each fix from mLocationCallback. It zooms the camera to level 18 on the fix
        // and saves the position through locationSavedTrue. mMap must already be set by
        // onMapReady, or !! throws.
        Timber.logMessage("onLocationChanged()", " " + location)
        val latLng = LatLng(location.latitude, location.longitude)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)
        mMap!!.animateCamera(cameraUpdate)
        locationSavedTrue(latLng.toString())
    }
    // With permission, this enables the map's own location layer and asks for the last known
    // location. A result fits the camera to bounds holding both the device and the entity, with
    // padding from AppConfig, and saves the device position. With no result, a dialog appears when
    // config.canGetLocation is false; otherwise high-accuracy updates are requested every 8 s, at
    // most every 6 s, for mLocationCallback. A SecurityException is caught and ends the attempt.
    private fun getMyLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val locationResult = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                val mContext = this@VereinsSingleItemDetailsActivity
                locationResult.addOnCompleteListener(mContext) { task ->
                    if (task.isSuccessful && task.result != null) {
                        // Fit the camera to the device location and the item's location.
                        val currentLocation = task.result
                        val currentLatLng = LatLng(currentLocation!!.latitude, currentLocation.longitude)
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
                            mLocationRequest!!.priority =
                                    LocationRequest.PRIORITY_HIGH_ACCURACY
                            mLocationRequest!!.interval = 8000
                            mLocationRequest!!.fastestInterval = 6000

                            val builder = LocationSettingsRequest.Builder()
                            builder.addLocationRequest(mLocationRequest!!)
                            val locationSettingsRequest = builder.build()
                            val settingsClient = LocationServices.getSettingsClient(this@VereinsSingleItemDetailsActivity)
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            // Looper.myLooper() is the looper of the thread running this
                            // completion listener, and the !! requires that looper to exist.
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
        // Removes mLocationCallback. Called from onDestroy, after initView has created the client.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }
    @SuppressLint("BinaryOperationInTimber")
    private fun locationSavedTrue(latLng: String){
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        val latLngReturn = helper.userLocationReturn(latLng)
        GlobalApplication.userLatitude = latLngReturn!![0].toDouble()
        GlobalApplication.userLongitude = latLngReturn[1].toDouble()
    }
    private fun locationSavedFalse(){
        // Marks the location as unknown: an empty stored position, a "false" flag, and 0.0 for
        // both global coordinates.
        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }
    //==========================================================================================
    //onStandardClicked, onSatelliteClicked, onGroundsClicked
    //==========================================================================================

    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        // Each map type choice stores its name, sets the matching GoogleMap type and closes the
        // dialog. The satellite choice uses MAP_TYPE_HYBRID, which is satellite imagery with
        // labels, and the grounds choice uses MAP_TYPE_TERRAIN.
        selectedTypeMapView = "STANDARD"
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }
    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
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
    private fun dismissMapTypeDialog(){
        // The dialog is found by the tag "dialog" it was shown with and dismissed 50 ms later,
        // through a Handler on the calling thread's looper. Nothing happens if it is already gone.
        val runnable = Runnable{
            val fragmentDialog: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
            if (fragmentDialog != null) { val customDialog = fragmentDialog as MapViewTypeCustomDialog
                customDialog.dismiss()
            }
        }
        val h = Handler()
        // The runnable will execute after the given delay
        h.postDelayed(runnable, 50L)
    }

    // With a map, this sets the container and the map fragment's view to
    // mainConfig.vereinMapViewHeight dp and re-enables scrolling, which also ends full-screen
    // mode. Without a map, the container is collapsed and made invisible. The map fragment must
    // exist when the map is shown, or requireView with !! throws.
    private fun mapViewHeight() {
        if (mapExistenceFlag){
            runOnUiThread {
                mapMainRelativeLayout.layoutParams.height =
                    helper.dpsToPixels(this, mainConfig.vereinMapViewHeight)
                mapMainRelativeLayout.requestLayout()

                val p = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, helper.dpsToPixels(this, mainConfig.vereinMapViewHeight))
                mapMainRelativeLayout.layoutParams = p
                mapMainRelativeLayout.requestLayout()
                val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_details_map) as SupportMapFragment?
                val layoutParams: ViewGroup.LayoutParams = mapFragment?.requireView()!!.layoutParams
                layoutParams.height = helper.dpsToPixels(this, mainConfig.vereinMapViewHeight)
                mapFragment?.requireView()!!.layoutParams = layoutParams

                scrollView.setScrollingEnabled(true)

            }

        }
        else {
            mapMainRelativeLayout.layoutParams.height =
                mainConfig.zeroFloat
                    .toInt()
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE

        }


    }

    // Requests the map only when mapExistenceFlag is true. onMapReady then runs asynchronously, so
    // mMap stays null until it does.
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")

        if (mapExistenceFlag){
            val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)


        }

    }

    // Clears old markers and jumps to the default position and zoom, with the built-in location
    // and compass buttons off. It then adds the entity's marker, with the street as title and
    // postcode and town as snippet, and moves to it at detailsScreenPinZoom. That second move
    // replaces the default view, so the user sees the pin. The custom adapter draws the marker's
    // info window.
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        mMap!!.clear() // clear old markers

        val lng = LatLng(mainConfig.defaultLatitude,mainConfig.defaultLongitude)
        Timber.logMessage("defaultLatitude",  mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())

        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, mainConfig.defaultMapZoomLevel ))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false

        mMap!!.uiSettings.isCompassEnabled = false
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
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))

    }

    // Both fine and coarse location must be granted before getMyLocation runs. If either is
    // missing, the explanation dialog appears, and its yes button requests both.
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")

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

    // Hands phone, email, web, the joined address, and the name and address parts to
    // ContactEntities.addContactEntries. It is reached only after both contact permissions are
    // granted.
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
        // A number with no letters is dialled as it stands, so "0123 456" becomes tel:0123 456.
        // Text with letters is split as described below. When no piece is non-blank, an empty tel:
        // URI is used.
        val atLeastOneAlpha = telephoneString.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")

        if (atLeastOneAlpha) {
            // The first non-blank piece between runs of letters or colons is dialled, e.g.
            // "0123 456 Fax: 789" splits into ["0123 456 ", "789"] and "0123 456 " is used.
            val str1 = telephoneString.split("[a-zA-Z:]+\\s*".toRegex()).toTypedArray()
            var str = str1.firstOrNull { it.isNotBlank() } ?: ""
            for (strin in str1){
                Timber.logMessage("str", "str  $strin")

            }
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

    // Each button gets width 0 and a height of 50 dp, so its width comes from its weight share of
    // the row. The argument overwrites the weight passed to the constructor. With 1.5, 1.5 and 0,
    // the first two split the row and the third has no width.
    private fun buttonsWeightInLayout(buttonFirst: Float, buttonSecond: Float, buttonThird: Float) {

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

    // With READ_CONTACTS and WRITE_CONTACTS both already granted, the entry is added at once.
    // Otherwise an explanation dialog is shown. Its yes button requests both under
    // PERMISSIONS_REQUEST_WRITE_CONTACT, and onRequestPermissionsResult handles the answer.
    private fun getContactsPermission() {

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

            try {
                fragment.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())

            }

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
                        PERMISSIONS_REQUEST_WRITE_CONTACT
                    )

                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")
                }
            })
        }
    }

    // Runs three independent checks on each resume. The global settingForLocationFlag is reset
    // and, if location is available, the location is fetched again; the !! throws when that flag
    // is null. Each of the two settings flags is consumed once after returning from the app
    // settings screen.
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, vereins")
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " ${GlobalApplication.settingForLocationFlag}")
            GlobalApplication.settingForLocationFlag = false
            if(config.canGetLocation(this)){
                Timber.logMessage("canGetLocation()", " ${GlobalApplication.settingForLocationFlag}")
                getMyLocation()
            }
        }

        if (goToSettingsFlag){
            goToSettingsFlag = false
            // After the settings screen, both location permissions lead to getMyLocation; anything
            // less clears the saved location.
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
                    locationSavedFalse()
                }

            } else {
                Timber.logMessage("TimberOut", "not changed any location perm")
                locationSavedFalse()
            }
        }

        if (goToSettingsFlagForContact){
            goToSettingsFlagForContact = false
            // After the settings screen, contacts are added only if both contact permissions are
            // now granted.
            if (ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(applicationContext,
                    Manifest.permission.WRITE_CONTACTS)
                == PackageManager.PERMISSION_GRANTED ) {
                addContactEntries()
            } else {
                Timber.logMessage("TimberOut", "nop permission")
            }
        }

    }

    // An empty grantResults leaves the granted flag false and does nothing else. Otherwise only
    // the first result decides: READ_CONTACTS for the contacts request, ACCESS_FINE_LOCATION for
    // the location request. On denial, a permission that is neither granted nor due a rationale
    // counts as permanently denied. Any such permission leads to a snackbar that offers the app
    // settings.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_CONTACT -> {
                logMessage("TimberOut", "PERMISSIONS_REQUEST_WRITE_CONTACT")
                mContactPermissionsGranted = false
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
                                    somePermissionsForeverDenied = true
                                }
                            }
                        }
                        if (somePermissionsForeverDenied) {
                            logMessage("TimberOut", "somePermissionsForeverDenied")
                            snackBarShow(false, true)
                        }
                    }
                }
            }

            // A location denial clears the saved position immediately and again for each denied
            // permission, before any snackbar is shown.
            PERMISSIONS_REQUEST_ENABLE_GPS -> {
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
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

    // The action records which permission group to re-check, then opens this app's details screen
    // in settings; onResume picks up the recorded flag on return. The message may wrap over up to
    // mainConfig.maxLinesSnackBar lines.
    private fun snackBarShow(goTo_Settings_forLocation: Boolean, goTo_Settings_forContacts: Boolean) {
        val activity = this
        val snackbar = Snackbar.make(mainTopCoordinatorLayout, mainConfig.snackbarContactMessage, Snackbar.LENGTH_LONG)
                .setAction(mainConfig.snackbarContactBtnTitle) { view ->
                    goToSettingsFlagForContact = goTo_Settings_forContacts
                    goToSettingsFlag = goTo_Settings_forLocation
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:$packageName")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    activity.startActivity(intent)
                }

        val sbView = snackbar.view
        val textView: TextView = sbView.findViewById(com.google.android.material.R.id.snackbar_text)
        textView.maxLines = mainConfig.maxLinesSnackBar
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()

    }

    // Explains the location request. Yes asks for fine and coarse location together; no only logs.
    private fun showCustomDialogForLocation() {
        val fragment = CustomAlertDialogFragment.newInstance(mainConfig.alertLocationServicesTitle, mainConfig.alertLocationServicesMessage, mainConfig.locationServicesActionTitleOne, mainConfig.locationServicesActionTitleTwo, 2)
        try {
            fragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("e", Unit.toString())
        }

        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {

            override fun onYesClicked() {
                logMessage("TimberOut", "onYesClicked")
                ActivityCompat.requestPermissions(this@VereinsSingleItemDetailsActivity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSIONS_REQUEST_ENABLE_GPS)
            }

            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
            }
        })
    }


    // Dialog type 1. Yes clears noEmailString when the receiver stored "noEmailApp"; no only logs.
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
                if (noEmailString == "noEmailApp") {
                    noEmailString = ""
                }
            }

            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    // Shown by the receiver, and by both web taps when launching fails. Yes opens urlIn with
    // ACTION_VIEW only while noBrowserString equals "noBrowserApp", as set by the receiver, and
    // then clears it. An ActivityNotFoundException from that launch is caught.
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

                if (noBrowserString == "noBrowserApp") {
                    val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlIn))
                    urlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    try {
                        startActivity(urlIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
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

    // Unregisters the two receivers added in initView and removes the location callback registered
    // in getMyLocation.
    override fun onDestroy() {
        super.onDestroy()
        logMessage("TimberOut", "vereins onDestroy")
        NotificationCenter.removeObserver(this, noEmailAppFoundResponseReceiver)
        NotificationCenter.removeObserver(this, noBrowserAppFoundResponseReceiver)
        stopLocationUpdates()
    }
}
