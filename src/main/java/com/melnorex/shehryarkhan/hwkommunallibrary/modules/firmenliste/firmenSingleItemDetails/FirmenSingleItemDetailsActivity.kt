package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient
import java.util.ArrayList

/**
 * Implements the map-ready, map-type dialog, slider click and page change listener interfaces
 * itself, so the map, the map type dialog and the image slider all feed back into this activity's
 * fields; the suppression covers the deprecated getDrawable, Handler(), defaultDisplay and
 * LocationRequest() calls below.
 */
@Suppress("DEPRECATION")
class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Helper objects are created fresh for each activity instance: mainConfig supplies dialog
     * texts, map heights, zoom levels and default coordinates, config the address text and the
     * location-availability checks, helper dpsToPixels and userLocationReturn, and emailHelper the
     * email launch.
     */
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()

    /**
     * Null until onMapReady runs, and it stays null when the entry has no longitude; every map
     * call below dereferences it with !!, so the map buttons, the location callbacks and the map
     * type choices need the map to be ready first.
     */
    private var mMap: GoogleMap? = null
    /**
     * Created in initView; its priority and intervals are set only in getMyLocation's fallback
     * branch, just before it is used to request updates.
     */
    internal lateinit var mLocationRequest: LocationRequest
    /**
     * Created in initView after initMap; getMyLocation and stopLocationUpdates dereference it with
     * !!, so both need initView to have run.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Becomes true only when both fine and coarse location checks pass or the system grant reports
     * success; getMyLocation only logs while it is false.
     */
    private var mLocationPermissionsGranted = false
    private var mContactPermissionsGranted = false
    /**
     * Both settings flags are set only when the user taps the snackbar action that opens the app
     * settings page, and onResume clears each one as it re-checks the matching permissions on
     * return.
     */
    private var goToSettingsFlagForContact = false
    private var goToSettingsFlag = false

    /**
     * The entry being shown; onCreate requires the FIRMEN_ITEM extra, and the later methods
     * dereference it with !!.
     */
    private var firmenItem: FirmenItemsEntity? = null
    private lateinit var sharedPreference: SharedPreference
    /**
     * dashboardItem and dashboardSubSingleItem come from optional extras and supply the toolbar
     * title; the microsite item, when present, overrides the background image, colors and curve
     * setting that otherwise come from GlobalApplication.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    /**
     * noEmailString and noBrowserString hold the last broadcast extras and decide whether the
     * error dialogs' Yes button does anything; urlIn is the address the browser dialog's Yes
     * opens.
     */
    private var noEmailString: String = ""
    private var noBrowserString: String = ""
    private var webViewContent = ""
    private var urlIn = ""
    private var mainTitleIn = ""
    /**
     * These contact strings are copied from the entry in valueInitialization; the row, button and
     * contact functions read these copies, so none of them may run before it.
     */
    private var locationString: String = ""
    private var telephoneString: String = ""
    private var faxString: String = ""
    private var emailString: String = ""
    private var webString: String = ""
    private var imageUrlString: String = ""
    /**
     * Raw coordinate strings from the entry; only longitude decides mapExistenceFlag, while
     * onMapReady and getMyLocation parse both.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    private var webHtmlString: String = ""
    /**
     * True when the entry has a longitude; when false the map area is collapsed and getMapAsync is
     * never requested, so mMap stays null.
     */
    private var mapExistenceFlag = true

    /**
     * Holds one of the three companion constants and is handed to the map type dialog as the
     * current choice each time it opens.
     */
    private var selectedTypeMapView: String = STANDARD

    companion object {
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"

        /**
         * Request codes that route onRequestPermissionsResult to its location branch or its
         * contacts branch.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        private const val READ_CONTACTS = Manifest.permission.READ_CONTACTS
        private const val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS
    }

    /**
     * Filled by screenSize during initView, before any click can happen; the full-screen map
     * toggle sizes the map from screenHeight.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * View fields below are bound in initView, so any method touching them must run after that
     * binding.
     */
    private lateinit var locationTxtTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var cameraIconImageView: ImageView
    private lateinit var fullDetailsBtnImageView: ImageView
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    /**
     * Bound in onCreate rather than initView, because the background image setup there needs it
     * first.
     */
    lateinit var backgroundImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    /**
     * Its scrolling is switched off while the map is full screen and switched back on by
     * mapViewHeight.
     */
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var webViewRelativeLayout: RelativeLayout
    private lateinit var firmenMapCurveView: View

    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    /**
     * Configured only when the entry has an HTML description; otherwise only its container is
     * collapsed.
     */
    private var webView: WebView? = null
    private lateinit var mSlider: SliderLayout
    private lateinit var imagesTitleTextView: TextView
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var contactBtnRelativeLayout: RelativeLayout

    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var curveView: ArcView

    private var navigationTitle = ""

    /**
     * Non-null only while the full-screen image viewer is open; changeFullImageDetails does
     * nothing when it is null, and the viewer's dismiss listener resets it.
     */
    private var currentOverlay: ImageViewerOverlay? = null
    /**
     * Built anew on each showPicker call; its overlay's close button dismisses it through
     * onDismiss.
     */
    private lateinit var imageViewer: ImageViewer

    /**
     * False while the map has its normal height and true while it is full screen; each tap on the
     * full-screen icon flips it.
     */
    private var doubleTap = false
    /**
     * Slider page last reported by onPageSelected; a tap on the slider opens the viewer at this
     * index.
     */
    private var imageOnSliderSelected = 0
    /**
     * Filled once in initView with at most one image URL, the entry's bild, and exactly one empty
     * title, so index 0 of both lists belongs to the same image.
     */
    private var listImagesUrl: ArrayList<String> = ArrayList()
    private var listImageTitles: ArrayList<String> = ArrayList()

    /**
     * Handles NoEmailAppFound from NotificationCenter; it keeps the previous noEmailString when
     * the extra is missing and shows the error dialog either way.
     */
    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("noEmailApp")
            if (stringExtra != null) {
                noEmailString = stringExtra
            }
            showNoEmailAppErrorDialog()
            Timber.logMessage("TimberOut", "noEmailApp$stringExtra")
        }
    }

    /**
     * Handles NoBrowserAppFound; a missing isUrl extra becomes the text "null" because toString is
     * called on the nullable result, and urlIn is what the dialog's Yes button later opens.
     */
    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("noBrowserApp")
            urlIn = intent.getStringExtra("isUrl").toString()
            if (stringExtra != null) {
                noBrowserString = stringExtra
            }
            showNoBrowserAppErrorDialog()
            Timber.logMessage("TimberOut", "noBrowserApp$stringExtra")
            Timber.logMessage("TimberOut", "urlIn$urlIn")
        }
    }

    /**
     * Receives the updates requested in getMyLocation's fallback branch and forwards the newest
     * fix to onLocationChanged; updates keep arriving until stopLocationUpdates runs in onDestroy.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation)
        }
    }

    /**
     * Reads the extras and sets up the background image before latLngFetch and initView; that
     * order matters because initView's map sizing and initMap read the flag latLngFetch sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firmen_single_item_details_activity)
        // FIRMEN_ITEM is required: when it is missing, casting null to the non-null type throws
        // and the screen never opens.
        firmenItem = intent.extras?.get("FIRMEN_ITEM") as FirmenItemsEntity
        sharedPreference = SharedPreference(this)

        // Both dashboard extras are optional; when absent only a log line is written and the
        // fields stay null.
        intent.extras?.get("DASHBOARD_ITEM")?.let {
            dashboardItem = it as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + javaClass.name)
        } ?: run {
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }

        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + javaClass.name)
        } ?: run {
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }

        backgroundImageView = findViewById(R.id.firmen_details_background_imageView)

        // The background image and its constraints come from the microsite item if present,
        // otherwise from the global layout settings
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity
            // With a microsite, the toolbar title comes from the sub item; when no sub item was
            // passed, navigationTitle stays empty.
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }
            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + javaClass.name)
            // A drawable name with no match falls back to dummy_empty through getIdFromRes instead
            // of failing here.
            val idFromRes = getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            val drawable1 = resources.getDrawable(idFromRes)
            backgroundImageView.setImageDrawable(drawable1)
            backgroundImageView.requestLayout()
            // The height and width constants are put straight into the layout params, which
            // Android reads as pixel counts or the MATCH_PARENT and WRAP_CONTENT codes.
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant
            params.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val layout1 = findViewById<ConstraintLayout>(R.id.firmen_details_background_image_constraintLayout)
            // clone copies the current constraints of layout1, the two connect calls set the
            // image's END and BOTTOM links to the parent with the configured margins, and applyTo
            // writes the set back to the layout.
            val set = ConstraintSet()
            set.clone(layout1)
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint)
            set.applyTo(layout1)
            layout1.requestLayout()
        } ?: run {
            Timber.logMessage("IAmNULLMicrosite", javaClass.name.toString())
            // Without a microsite the title comes from dashboardItem, so DASHBOARD_ITEM must be
            // present in that case or the !! throws.
            navigationTitle = dashboardItem!!.navTitle
            val idFromRes = getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val drawable1 = resources.getDrawable(idFromRes)
            backgroundImageView.setImageDrawable(drawable1)
            backgroundImageView.requestLayout()
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            params.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val layout1 = findViewById<ConstraintLayout>(R.id.firmen_details_background_image_constraintLayout)
            val set = ConstraintSet()
            set.clone(layout1)
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    GlobalApplication.detailsViewBackgroundImageRightConstraintLayout)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout)
            set.applyTo(layout1)
            layout1.requestLayout()
        }

        // Must come before initView, since mapViewHeight and initMap read mapExistenceFlag.
        latLngFetch()
        initView()
    }

    /**
     * Looks up a resource id by name in this app's package. getIdentifier returns 0 for an unknown
     * name, and both that case and a RuntimeException return R.drawable.dummy_empty, so callers
     * get a drawable id they can pass to getDrawable.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {
            val id = context.resources.getIdentifier(name, defType, context.packageName)

            if (id != 0) {
                // the resource exists...
                Timber.logMessage("found", "getIdFromRes")
                return id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                // the resource does not exist...
            }
            return R.drawable.dummy_empty
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }

    /**
     * Binds the views and runs the setup steps in a fixed order: the slider lists before the
     * slider, screenSize before the map toggle exists, valueInitialization before the web view and
     * the row functions, and initMap after the map height is set.
     */
    private fun initView() {

        // Both observers registered here are removed in onDestroy.
        NotificationCenter.addObserver(
            this,
            NotificationType.NoEmailAppFound,
            noEmailAppFoundResponseReceiver
        )
        NotificationCenter.addObserver(
            this,
            NotificationType.NoBrowserAppFound,
            noBrowserAppFoundResponseReceiver
        )

        mainTopCoordinatorLayout = findViewById(R.id.firmen_details_coordinator_layout)
        val myToolbar = findViewById<Toolbar>(R.id.firmen_details_toolbar)
        val mainCoordinatorLayout =
            findViewById<CoordinatorLayout>(R.id.firmen_details_coordinator_layout)
        val mapTransparentView = findViewById<View>(R.id.firmen_details_map_transparent_view)
        scrollView = findViewById(R.id.firmen_details_nestedScrollView)

        firmenMapCurveView = findViewById(R.id.firmen_details_curve_view)

        mapMainRelativeLayout = findViewById(R.id.firmen_details_map_main_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.firmen_details_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.firmen_details_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.firmen_details_map_find_me_button_imageView)
        categoryRecyclerView = findViewById(R.id.firmen_details_category_recyclerView)

        titleTextView = findViewById(R.id.firmen_details_title_textView)

        phoneEmailBtnsLinearLayout =
            findViewById(R.id.firmen_details_buttons_linearLayout)
        phoneBtnLinearLayout = findViewById(R.id.firmen_details_phone_btn_linearLayout)
        emailBtnLinearLayout = findViewById(R.id.firmen_details_email_btn_linearLayout)
        webBtnLinearLayout = findViewById(R.id.firmen_details_web_btn_linearLayout)

        buttonsPadding1TextView = findViewById(R.id.firmen_details_btn_padding_textView)
        buttonsPadding2TextView = findViewById(R.id.firmen_details_btn_padding_2_textView)

        contactBtnRelativeLayout =
            findViewById(R.id.firmen_details_contact_btn_relativeLayout)

        locationTxtLinearLayout = findViewById(R.id.firmen_details_location_linearLayout)
        telephoneTextLinearLayout = findViewById(R.id.firmen_details_phone_linearLayout)
        faxTextLinearLayout = findViewById(R.id.firmen_details_fax_linearLayout)
        emailTextLinearLayout = findViewById(R.id.firmen_details_email_linearLayout)
        webTextLinearLayout = findViewById(R.id.firmen_details_web_linearLayout)
        webViewRelativeLayout = findViewById(R.id.firmen_details_webView_relativeLayout)

        locationTxtTextView = findViewById(R.id.firmen_details_location_textView)

        telephoneTextTextView = findViewById(R.id.firmen_details_phone_textView)

        faxTextTextView = findViewById(R.id.firmen_details_fax_textView)

        emailTextTextView = findViewById(R.id.firmen_details_email_textView)

        webTextTextView = findViewById(R.id.firmen_details_web_textView)

        // The curve view color comes from the microsite when present; Color.parseColor throws
        // IllegalArgumentException for a color string it cannot parse.
        if (dashboardMicrositeItem != null) {
            firmenMapCurveView.setBackgroundColor(
                Color.parseColor(
                    dashboardMicrositeItem!!.detailViewBackgroundColor
                )
            )
        } else {
            firmenMapCurveView.setBackgroundColor(
                Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout)
            )
        }
        webView = findViewById(R.id.firmen_details_webView)

        sliderMainRelativeLayout = findViewById(R.id.firmen_details_middle_image_relativeLayout)
        mSlider = findViewById(R.id.firmen_details_images_slider)
        cameraIconImageView = findViewById(R.id.firmen_details_images_titles_camera_imageView)
        imagesTitleTextView = findViewById(R.id.firmen_details_images_titles_textView)

        sliderImagesTitlesLinearLayout =
            findViewById(R.id.firmen_details_images_title_linearLayout)

        curveView = findViewById(R.id.firmen_details_map_curveView)

        // A true flag gives the curve view a height of dpsToPixels(40); false collapses it to
        // zero.
        val curveViewFlag = if (dashboardMicrositeItem != null) {
            dashboardMicrositeItem!!.curveViewTopFlag
        } else {
            GlobalApplication.curveViewTopFlagLayout
        }
        if (curveViewFlag) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        } else {
            curveView.layoutParams.height = 0
        }
        // The configured tint colors the three action buttons and the contact button.
        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        webBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))

        // These three must run in this order: the URL and title lists are filled first, and
        // prepareImagesSliderView reads listImagesUrl.
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        prepareImagesSliderView()

        // Created before the map or the find-me button can use it; getMyLocation sets its priority
        // and intervals later.
        mLocationRequest = LocationRequest()
        screenSize()

        titleTextView()
        valueInitialization()

        categoryRecyclerViewFirmen()

        // mainTopCoordinatorLayout and mainCoordinatorLayout are bound to the same id, so both
        // calls color the same view, with the microsite color taking the place of the global one
        // when present.
        if (dashboardMicrositeItem == null) {
            mainTopCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    GlobalApplication.detailViewBackgroundColorLayout
                )
            )
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    GlobalApplication.detailViewBackgroundColorLayout
                )
            )
        } else {
            mainTopCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    dashboardMicrositeItem!!.detailViewBackgroundColor
                )
            )
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    dashboardMicrositeItem!!.detailViewBackgroundColor
                )
            )
        }

        webViewContentSettings()

        mapViewHeight()

        setSupportActionBar(myToolbar)

        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(myToolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }

        myToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(myToolbar)
        val ab1 = supportActionBar
        if (ab1 != null) {
            setSupportActionBar(myToolbar)
            ab1.setDisplayHomeAsUpEnabled(true)
            ab1.setDisplayShowHomeEnabled(true)
            myToolbar.setTitleTextColor(Color.BLACK)
            myToolbar.setSubtitleTextColor(Color.BLACK)
            // navigationTitle was chosen in onCreate, from the sub item or from the dashboard
            // item.
            ab1.title = navigationTitle
            // Assumes the toolbar's first child is its title TextView; the as-cast throws
            // ClassCastException otherwise.
            val textView = myToolbar.getChildAt(0) as TextView
            textView.textSize = 18f
        }

        myToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // SRC_ATOP keeps the navigation icon's shape and draws it in the tint color.
        myToolbar.navigationIcon?.setColorFilter(
            Color.parseColor(GlobalApplication.firmenTintColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // Runs after mapViewHeight; the map is requested only when mapExistenceFlag is true.
        initMap()

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mapTypeMenuIconImageView
            .setColorFilter(
                Color.parseColor(GlobalApplication.firmenTintColor)
            )
        mapTypeMenuIconImageView.setOnClickListener {

            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")

            // selectedTypeMapView is passed in as the current choice; this activity implements the
            // dialog's click listener methods further below.
            val singleChoiceDialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )
            // The tag "dialog" is what dismissMapTypeDialog looks up later; a failure to show the
            // dialog is only logged.
            try {
                singleChoiceDialog.show(supportFragmentManager, "dialog")
            } catch (ex: Exception) {
                Timber.logMessage("e", ex.printStackTrace().toString())
            }
        }
        mapFullScreenIconImageView.setColorFilter(
            Color.parseColor(GlobalApplication.firmenTintColor)
        )
        // Toggles the map between full screen and its normal height
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")

            // First tap: the map container grows to screenHeight - 120 pixels and the map
            // fragment's view to screenHeight, and page scrolling is locked; on a 1920-pixel
            // screen the container becomes 1800. The second tap restores the normal height through
            // mapViewHeight.
            if (!doubleTap) {
                runOnUiThread {
                    // Bottom map padding is 200 while full screen; the restore branch and
                    // onMapReady use 100.
                    mMap!!.setPadding(0, 0, 0, 200)

                    mapMainRelativeLayout.layoutParams.height =
                        helper.pixelsToDps(
                            this@FirmenSingleItemDetailsActivity,
                            screenHeight - 120
                        )
                    mapMainRelativeLayout.layoutParams.height =
                        screenHeight - 120
                    mapMainRelativeLayout.requestLayout()

                    // A fresh LayoutParams replaces the container's params, so its final height is
                    // screenHeight - 120 with full width.
                    val paramsHeight = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        screenHeight - 120
                    )
                    mapMainRelativeLayout.layoutParams = paramsHeight
                    mapMainRelativeLayout
                        .requestLayout()

                    // The map fragment must be in the layout for the !! below to hold, and
                    // requireView throws IllegalStateException if the fragment has no view yet.
                    val supportMapFragment: SupportMapFragment? =
                        supportFragmentManager.findFragmentById(
                            R.id.firmen_details_map
                        ) as SupportMapFragment?

                    val myView = supportMapFragment?.requireView()

                    val params = myView!!.layoutParams
                    params.height = screenHeight
                    supportMapFragment?.requireView()!!.layoutParams = params
                    scrollView.setScrollingEnabled(false)
                }
                doubleTap = true
            } else {
                // mapViewHeight also re-enables scrolling, undoing the lock set by the first tap.
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0, 0, 0, 100)
            }
        }

        mapUserLocationIconImageView.setColorFilter(
            Color.parseColor(GlobalApplication.firmenTintColor)
        )
        // The find-me button starts the permission check; with both location permissions granted
        // it goes straight to getMyLocation.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        // Returning false for every event means this listener never consumes a touch, so each one
        // passes on to the views below it.
        mapTransparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    return false
                }
                return false
            }
        })
        // These need valueInitialization's strings and the views bound above.
        telephoneEmailWebContent()
        contactAddBtnContent()
        locationContent()
        telephoneTextContent()
        faxTextContent()
        emailTextContent()
        webTextContent()
    }

    /**
     * Opens the full-screen image viewer at image i. Its overlay holds a close button, the image's
     * caption in a bottom sheet and a button that expands or collapses that sheet. Fresco is
     * initialized on each call before the viewer is built. Swiping in the viewer moves the slider
     * to the same page and refreshes the caption, and dismissing clears currentOverlay and sets
     * the status bar back to white.
     */
    private fun showPicker(i: Int) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels

        Timber.logMessage("showPicker()", " zubi")

        val overlayView = ImageViewerOverlay(this)
        currentOverlay = overlayView
        detailsFullScreenTextView = overlayView.upon_image_view_text
        fullDetailsBtnImageView = overlayView.text_segment_imageView
        overlayView.close_btn.setOnClickListener(View.OnClickListener {
            imageViewer.onDismiss()
        })
        // Guards against an index past the titles list; with the single empty title, index 0
        // leaves the caption empty.
        if (i < listImageTitles.size) {
            detailsFullScreenTextView.setText(listImageTitles[i])
        }
        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod();

        val nestedScrollView: NestedScrollView = overlayView.findViewById(R.id.bottom_sheet)

        val bottomSheetBehavior =
            BottomSheetBehavior.from(nestedScrollView)
        overlayView.bottomSheetBehavior = bottomSheetBehavior

        // The sheet height is the display height minus dpsToPixels(110); with a 2000-pixel display
        // and a conversion result of 330, the sheet is 1670 pixels tall.
        nestedScrollView.layoutParams.height = (height - helper.dpsToPixels(this, 110))
        nestedScrollView.requestLayout()


        // Toggles between STATE_EXPANDED and STATE_COLLAPSED; any state other than expanded,
        // including hidden, leads to expanded.
        fullDetailsBtnImageView.setOnClickListener(View.OnClickListener {
            if (overlayView.bottomSheetBehavior!!.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                overlayView.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else {
                overlayView.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        })
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        )
        imageViewer = ImageViewer.Builder(this, listImagesUrl)
            .setStartPosition(i)
            .setImageChangeListener {
                try {
                    mSlider.setCurrentPosition(it)
                    changeFullImageDetails(it)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    Timber.logMessage("CrashTeZT", "Url_Not_found_error")
                }
            }
            .setOverlayView(ImageViewerOverlay(this))
            .setOverlayView(overlayView)
            .setOnDismissListener {
                // Clearing currentOverlay stops changeFullImageDetails from touching the closed
                // overlay; the white status bar undoes the black one set in onSliderClick.
                currentOverlay = null
                Timber.logMessage("listGaso()", "setOnDismissListener")
                window.setStatusBarColor(resources.getColor(R.color.colorWhite, theme))


            }
            .show()


    }


    /**
     * Adds the entry's bild only when it is non-null, so the list holds zero or one URL; an empty
     * string is added too, and prepareImagesSliderView then hides the slider.
     */
    private fun imagesUrlsFetchForSlider() {
        firmenItem!!.bild?.let { listImagesUrl.add(it) }

    }

    /**
     * One empty title is added for the single image, so the list is not empty here and its first
     * title is empty: the inner else branch runs, which hides the title row and the camera icon.
     */
    private fun imagesTitlesFetchForSlider() {

        listImageTitles.add("")
        if (listImageTitles.isNotEmpty()) {
            Timber.logMessage("listImageTitles()", " " + listImageTitles.size.toString())
            Timber.logMessage("findTextImag", " " + listImageTitles[0].toString())

            imagesTitleTextView.text = listImageTitles[0]
            cameraIconImageView.visibility = View.VISIBLE
            if (imagesTitleTextView.text != "" && listImageTitles[0] != "") {

            } else {
                Timber.logMessage("imagesTitleTextwse", " empty")
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
                cameraIconImageView.visibility = View.GONE
            }


        } else {
            Timber.logMessage("listImageTitles else()", " empty")
            sliderImagesTitlesLinearLayout.layoutParams.height = 0
            sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
            sliderImagesTitlesLinearLayout.requestLayout()
            sliderImagesTitlesLinearLayout.visibility = View.GONE
            cameraIconImageView.visibility = View.GONE


        }

    }


    /**
     * Shows the slider only when the first URL is non-empty, adding one DefaultSliderView per URL
     * with centerInside loading and this activity as the click listener. Auto cycling is stopped,
     * and with fewer than two images a transformer whose onTransform does nothing is set as well.
     * Both other cases hide the slider container.
     */
    private fun prepareImagesSliderView() {
        if (listImagesUrl.isNotEmpty()) {
            if (listImagesUrl[0] != "") {
                sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
                sliderMainRelativeLayout.requestLayout()
                sliderMainRelativeLayout.visibility = View.VISIBLE
                val rq = RequestOptions()
                rq.centerInside()
                for (i in listImagesUrl.indices) {

                    val textSliderView = DefaultSliderView(this)
                    textSliderView
                        .image(listImagesUrl[i])
                        .setRequestOption(rq)
                        .setOnSliderClickListener(this)
                        .setProgressBarVisible(true)
                    // The URL is also stored in the slider view's bundle under the key "extra".
                    textSliderView.bundle(Bundle())
                    textSliderView.bundle.putString("extra", listImagesUrl[i])
                    mSlider.addSlider(textSliderView)

                }

                mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
                mSlider.setCurrentPosition(0)
                mSlider.clearAnimation()
                // Page changes reach setDetailsChangeForSlider through onPageSelected.
                mSlider.addOnPageChangeListener(this)
                mSlider.stopAutoCycle()
                if (listImagesUrl.size < 2) {
                    mSlider.stopAutoCycle()
                    mSlider.setPagerTransformer(false, object : BaseTransformer() {
                        override fun onTransform(view: View?, position: Float) {}
                    })
                }

            } else {
                sliderMainRelativeLayout.layoutParams.height = -15
                sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0)
                sliderMainRelativeLayout.requestLayout()
                sliderMainRelativeLayout.visibility = View.GONE
            }
        } else {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE

        }

    }


    /**
     * Turns the status bar black before the viewer opens at the last selected page; the viewer's
     * dismiss listener sets it back to white.
     */
    override fun onSliderClick(slider: BaseSliderView?) {
        window.setStatusBarColor(resources.getColor(R.color.colorBlack, theme))
        showPicker(imageOnSliderSelected)
    }

    /**
     * Scroll state changes are only logged.
     */
    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  " + state)

    }

    /**
     * Records the page and updates the title row under the slider.
     */
    override fun onPageSelected(position: Int) {
        setDetailsChangeForSlider(position)
    }


    /**
     * Acts only while the viewer overlay is open. It first collapses the sheet, then shows the
     * expand button and the caption when the title for this position is non-empty, or hides the
     * button and the sheet otherwise. With the single empty title, position 0 ends with the button
     * INVISIBLE and the sheet STATE_HIDDEN.
     */
    private fun changeFullImageDetails(position: Int) {
        currentOverlay?.let { overlay ->
            overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (!listImageTitles.isEmpty()) {

                if (position < listImageTitles.size) {
                    val imageDetail = listImageTitles[position]

                    if (imageDetail.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = imageDetail
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * imageOnSliderSelected is set before anything else, so a tap opens the viewer at this page
     * even when no titles exist. A non-empty title gives the row WRAP_CONTENT height and a top
     * padding of dpsToPixels(10); an empty or missing title collapses the row to zero height and
     * GONE.
     */
    private fun setDetailsChangeForSlider(position: Int) {
        imageOnSliderSelected = position
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imagesTitleTextView.text = listImageTitles[position]
                if (listImageTitles[position].isNotEmpty()) {

                    sliderImagesTitlesLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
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

    /**
     * Reads the default display's metrics once; the full-screen map toggle derives its heights
     * from screenHeight.
     */
    private fun screenSize() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Exact physical pixels
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels

        Timber.logMessage("TimberOut", "screenHeight  " + screenHeight)
        Timber.logMessage("TimberOut", "screenWidth  " + screenWidth)
    }

    /**
     * Reads lat and lng from the entry; only a null or empty longitude turns the map off, and
     * latitude is not checked here.
     */
    private fun latLngFetch() {
        longitude = firmenItem!!.lng
        latitude = firmenItem!!.lat

        Timber.logMessage("TimberOut", "mapExist longitude enceFlag" + longitude)

        mapExistenceFlag = !longitude.isNullOrEmpty()
        Timber.logMessage("TimberOut", "mapExistenceFlag" + mapExistenceFlag)
    }

    /**
     * Lays the entry's categories out in rows from left to right that wrap onto new lines, with
     * items stretched to the height of their row. With a microsite the adapter receives it as a
     * third argument; otherwise the two-argument adapter is used.
     */
    private fun categoryRecyclerViewFirmen() {
        categoryRecyclerView = findViewById(R.id.firmen_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH

        Timber.logMessage("TimberOut", "Picasso firmen.firmen" + firmenItem!!.kategorienEntity.size)

        dashboardMicrositeItem?.let {microsite ->
            dashboardMicrositeItem = microsite
            Timber.logMessage("MicrositeItemFD", "loading: ${microsite.categoryLabelTextColor} ${this::class.java.name}")
            categoryRecyclerView.adapter = FirmenCategoryItemAdapter(
                firmenItem!!.kategorienEntity,
                dashboardItem,
                dashboardMicrositeItem)
        } ?: run {
            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
            categoryRecyclerView.adapter = FirmenCategoryItemAdapter(
                firmenItem!!.kategorienEntity,
                dashboardItem)
        }
        categoryRecyclerView.layoutManager = layoutManager
    }

    /**
     * Copies the entry's fields into the strings the other functions read. locationString joins
     * the street, a newline, then zip code and city: street S, zip Z and city C give "S\nZ C".
     */
    private fun valueInitialization() {
        telephoneString = firmenItem!!.telefon
        emailString = firmenItem!!.email
        locationString = firmenItem!!.strasse + "\n" + firmenItem!!.plz + " " + firmenItem!!.ort
        faxString = firmenItem!!.fax
        webString = firmenItem!!.homepage
        imageUrlString = firmenItem!!.bild
        webHtmlString = this.firmenItem!!.beschreibung
    }

    /**
     * A non-empty name gets a top padding of dpsToPixels(12); an empty one gets none, so the title
     * takes no extra space.
     */
    private fun titleTextView() {
        mainTitleIn = firmenItem!!.bezeichnung
        val length = mainTitleIn.length
        if (length > 0) {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
        textViewHighlight(titleTextView)
    }

    /**
     * Sets click handlers for the phone, email and web buttons, then sizes the buttons by which of
     * the three strings are empty. The branches cover all eight empty and non-empty combinations:
     * the buttons that are present share a total weight of 3, and spacers next to absent buttons
     * are narrowed to zero. With phone and web but no email, weights 1.5, 0 and 1.5 give phone and
     * web half the row each.
     */
    private fun telephoneEmailWebContent(){

        Timber.logMessage( "telephoneContent" , "${telephoneString} ${emailString} ${webString}")

        Timber.logMessage( "TimberOut" , "telephoneString ${telephoneString}")
        Timber.logMessage("TimberOut", "emailString ${emailString}")

        // All the onClick Actions are here for both email, telephoneno and web content as well

        // phone on click action [once clicked it will call phone number]
        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage( "TimberOut" , "phoneBtnLinearLayout tapped")
            // No emptiness check is needed here: an empty phone string gives this button weight 0
            // and zero width, and when all three strings are empty the whole row is collapsed.
            callPhoneOnNumber()
        }

        // email on click action [once clicked it will call email compose activity]
        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage( "TimberOut" , "emailBtnLinearLayout tapped")
            if(emailString.isNotEmpty()){
                openEmailComposer()
            }
        }

        // web on click action [once clicked it will open a custom tab]
        webBtnLinearLayout.setOnClickListener {
            Timber.logMessage( "TimberOut" , "webBtnLinearLayout tapped")
            // Any exception from building the tab, parsing webString or launching it is caught
            // here, and the no-browser dialog is shown instead.
            try {
                // opening the Custom tab layout wherein you can view the web page
                val intent = CustomTabsIntent.Builder().build()
                intent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                intent.launchUrl(this@FirmenSingleItemDetailsActivity, Uri.parse(webString))
            }catch (e: Exception){
                showNoBrowserAppErrorDialog()
            }
        }

        // allocating the size to each of the linear layouts according to the availibility of the phone texts and shifting the buttons.

        // if no phone no, web or email
        if (telephoneString.isEmpty() && emailString.isEmpty() && webString.isEmpty()){

            Timber.logMessage("1", "${telephoneString} ${emailString} ${webString}")

            // setting the size to 0 as there is no buttons present in this case
            phoneEmailBtnsLinearLayout.layoutParams.height = 0

            // removing both spaces between the buttons
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isEmpty() && emailString.isEmpty() && webString.isNotEmpty()){

            Timber.logMessage("TimberOut", "jnekjnc")
            Timber.logMessage("2", "${telephoneString} ${emailString} ${webString}")

            // putting all the weight on the web button
            buttonsWeightInLayout(0f, 0f, 3f)
            // removing both spaces between the buttons
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isEmpty()){

            Timber.logMessage("3", "${telephoneString} ${emailString} ${webString}")

            // putting weight on first and second button
            buttonsWeightInLayout(1.5f,1.5f,0f)
            // keeping the space between first and second button, removing the second space
            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isNotEmpty()){

            Timber.logMessage("4", "${telephoneString} ${emailString} ${webString}")

            // putting weight on first and third button
            buttonsWeightInLayout(1.5f,0f,1.5f)
            // keeping only the first space, removing the second space
            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isEmpty()){

            Timber.logMessage("5", "${telephoneString} ${emailString} ${webString}")

            // putting weight on second button only
            buttonsWeightInLayout(0f,3f,0f)
            // making space 1 and space 2 width equal to 0 so there is no space
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()
            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){

            Timber.logMessage("6", "${telephoneString} ${emailString} ${webString}")

            // putting equal weight on all button
            buttonsWeightInLayout(1f,1f,1f)

        }else if (telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){

            Timber.logMessage("7", "${telephoneString} ${emailString} ${webString}")

            // putting weight on second and third button
            buttonsWeightInLayout(0f,1.5f,1.5f)
            // making space 1 width equal to 0 so there is no space
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isEmpty()){

            Timber.logMessage("7", "${telephoneString} ${emailString} ${webString}")

            buttonsWeightInLayout(3f,0f, 0f)
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else{
            Timber.logMessage("wrong In", "${telephoneString} ${emailString} ${webString}")
        }
    }

    /**
     * The contact button only starts the permission flow; the entry is written by
     * addContactEntries once a contacts permission check passes.
     */
    private fun contactAddBtnContent(){

        Timber.logMessage( "TimberOut" , "telephoneString ${telephoneString}")

        // action to add contact on click of contact add button
        contactBtnRelativeLayout.setOnClickListener { getContactsPermission() }
    }

    // making the location textview visible or invisible
    private fun locationContent(){

        Timber.logMessage( "TimberOut" , "locationString ${locationString}")

        // The address row is hidden only when street, zip code and city are all empty; when any
        // one is present, the row shows text built by config.addressProperStringDetails rather
        // than locationString.
        val strasse = firmenItem!!.strasse
        val plz = firmenItem!!.plz
        val ort = firmenItem!!.ort

        // if the location is empty then kick it out of display
        if (strasse.isEmpty() && plz.isEmpty() && ort.isEmpty()){
            Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
            // locationString is a newline followed by a space here, set on a view that is hidden
            // right after.
            locationTxtTextView.text = locationString
            // setting the size to zero as to enable kickout the location populated details.
            locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            // no needed of padding in this case.
            locationTxtLinearLayout.setPadding(0, 0, 0, 0)
            locationTxtLinearLayout.requestLayout()
            // hiding the textview and its layout
            locationTxtTextView.visibility = View.GONE
            locationTxtLinearLayout.visibility = View.GONE
        }else{
            // building the address text from street, zip code and city
            locationTxtTextView.text = config.addressProperStringDetails(strasse, plz, ort)
            // giving the linearlayout a top padding of 10 dp
            locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            locationTxtLinearLayout.requestLayout()
            // showing the textview and its layout
            locationTxtTextView.visibility = View.VISIBLE
            locationTxtLinearLayout.visibility = View.VISIBLE
        }

        // applying the highlight to the location textview
        textViewHighlight(locationTxtTextView)
    }


    /**
     * A non-empty number gets a top padding of dpsToPixels(10); an empty one collapses the row to
     * mainConfig.zeroFloat height with no padding. Tapping the number goes through the same
     * callPhoneOnNumber as the phone button.
     */
    private fun telephoneTextContent() {
        val length = telephoneString.length
        if (length > 0) {
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            telephoneTextLinearLayout.requestLayout()
        } else {
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
            telephoneTextLinearLayout.requestLayout()
        }

        textViewHighlight(telephoneTextTextView)


        telephoneTextTextView.setLinkTextColor(resources.getColor(R.color.colorDarkTintGray))
        telephoneTextTextView.setOnClickListener {
            callPhoneOnNumber()
        }

    }

    /**
     * Same show-or-collapse rule as the phone row, with no click action.
     */
    private fun faxTextContent() {
        Timber.logMessage("TimberOut", "faxString " + faxString)
        val length = faxString.length

        if (length > 0) {
            faxTextTextView.text = faxString
            faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            faxTextLinearLayout.requestLayout()
        } else {
            faxTextTextView.text = faxString
            faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            faxTextLinearLayout.setPadding(0, 0, 0, 0)
            faxTextLinearLayout.requestLayout()
        }

        textViewHighlight(faxTextTextView)
    }

    /**
     * Same show-or-collapse rule as the phone row; a tap opens the composer only for a non-empty
     * address, as the email button does.
     */
    private fun emailTextContent() {
        val length = emailString.length
        if (length > 0) {
            emailTextTextView.text = emailString
            emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            emailTextLinearLayout.requestLayout()
        } else {
            emailTextTextView.text = emailString
            emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            emailTextLinearLayout.setPadding(0, 0, 0, 0)
            emailTextLinearLayout.requestLayout()
        }

        textViewHighlight(emailTextTextView)

        emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.firmenTintColor))
        emailTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            if (emailString.length > 0) {
                openEmailComposer()
            }
        }
    }

    /**
     * Makes the text selectable with the app's highlight and handle colors, a transparent
     * background and no visible cursor; the title and the location, phone, fax, email and web rows
     * all pass through it.
     */
    private fun textViewHighlight(textViewCustom: TextView) {
        textViewCustom.setTextIsSelectable(true);
        textViewCustom.setHighlightColor(ContextCompat.getColor(this, R.color.colorHighlighted));
        textViewCustom.setCursorVisible(false);
        textViewCustom.setBackgroundColor(Color.TRANSPARENT);
        textViewCustom.setHandlesColor(ContextCompat.getColor(this, R.color.colorHighlightedBubbles));
    }

    private fun webTextContent() {
        val length = webString.length

        if (length > 0) {
            webTextTextView.text = webString
            if (webString.contains("http://")) {
                webTextTextView.text = webString.replace("http://", "")
            }

            if (webString.contains("https://")) {
                webTextTextView.text = webString.replace("https://", "")
            }
            webTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            webTextLinearLayout.requestLayout()
        } else {
            webTextTextView.text = webString
            webTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            webTextLinearLayout.setPadding(0, 0, 0, 0)
            webTextLinearLayout.requestLayout()
        }

        textViewHighlight(webTextTextView)

        webTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "webTextTextView tapped")

              // Any failure to build or launch the custom tab, including a URL that does not
              // parse, leads to the no-browser dialog.
              try {
                  val customTabsIntent =  CustomTabsIntent.Builder().build()

                  customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK

                  customTabsIntent.launchUrl(this@FirmenSingleItemDetailsActivity, Uri.parse(webString))

              }catch (e: Exception) {
                  showNoBrowserAppErrorDialog()
              }

        }

    }

    /**
     * With HTML content, JavaScript is enabled, the custom clients are attached and the HTML is
     * loaded with no base URL as UTF-8 text/html, on a transparent background with a top padding
     * of dpsToPixels(20). Empty content collapses the container to zero height instead.
     */
    private fun webViewContentSettings() {
        Timber.logMessage("TimberOut", "webHtmlString " + webHtmlString)
        val length = webHtmlString.length

        if (length > 0) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

            webView?.webViewClient = CustomWebViewClient(this@FirmenSingleItemDetailsActivity, webView!!)

            webView?.webChromeClient = CustomWebChromeClient(this@FirmenSingleItemDetailsActivity)

            webView?.isFocusable = false

            webView?.loadDataWithBaseURL(null, webHtmlString,"text/html", "UTF-8", null)

            webView?.isFocusable = false

            webView?.setBackgroundColor(Color.TRANSPARENT)

            webViewRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            webViewRelativeLayout.requestLayout()
        } else {
            webViewRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRelativeLayout.requestLayout()
        }

    }

    /**
     * Moves the camera to the fix at zoom 18 and saves it as the user's location; mMap must
     * already be set by onMapReady.
     */
    fun onLocationChanged(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)

        mMap!!.animateCamera(cameraUpdate)

        locationSavedTrue(latLng.toString())
    }

    // region location updates
    @SuppressLint("MissingPermission")
    private fun getMyLocation() {
        // Without the permission flag only a log is written. With it, the map's my-location layer
        // is turned on and the last known location is requested. A fix fits both the user and the
        // entry into view and is saved. Without a fix, a dialog appears if config.canGetLocation
        // reports location as off; otherwise high-accuracy updates are requested and delivered to
        // mLocationCallback on this thread's looper. A SecurityException is swallowed.
        try {
            if (mLocationPermissionsGranted) {
                // lastLocation is a Task that can finish with a null result, which the else branch
                // below handles.
                val location = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                location.addOnCompleteListener(this@FirmenSingleItemDetailsActivity) { task ->
                    if (task.isSuccessful && task.result != null) {
                        Timber.logMessage("task()",
                            " $mLocationPermissionsGranted")
                        val currentLocation =
                            task.result as Location
                        val currentLatLng = LatLng(
                            currentLocation.latitude,
                            currentLocation.longitude
                        )
                        // The bounds hold exactly two points, the user and the entry; the entry's
                        // lat and lng must parse as doubles.
                        val latLngBounds = LatLngBounds.builder()
                            .include(currentLatLng).include(
                                LatLng(firmenItem!!.lat.toDouble(),
                                    firmenItem!!.lng.toDouble())).build()
                        val cu = CameraUpdateFactory.newLatLngBounds(latLngBounds,
                            AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(cu)
                        locationSavedTrue(currentLatLng.toString())
                    } else {
                        if (!config.canGetLocation(this@FirmenSingleItemDetailsActivity)) {
                            config.showCustomDialogForInnerLocation(this@FirmenSingleItemDetailsActivity)
                            Timber.logMessage("toast reform",
                                "Unable to get current location ")
                        } else {
                            mLocationRequest!!.priority =
                                LocationRequest.PRIORITY_HIGH_ACCURACY
                            // Updates come roughly every 8000 ms but may arrive as often as every
                            // 6000 ms.
                            mLocationRequest!!.interval = 8000 //UPDATE_INTERVAL
                            mLocationRequest!!.fastestInterval = 6000 //FASTEST_INTERVAL
                            val builder = LocationSettingsRequest.Builder()
                                .addLocationRequest(mLocationRequest!!)
                            val locationSettingsRequest =
                                builder.build()
                            val settingsClient =
                                LocationServices.getSettingsClient(this@FirmenSingleItemDetailsActivity)
                            settingsClient.checkLocationSettings(locationSettingsRequest)
                            //noinspection MissingPermission
                            mFusedLocationProviderClient!!.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback,
                                Looper.myLooper()!!
                            )
                            Timber.logMessage("result()",
                                " $mLocationPermissionsGranted")
                        }
                    }
                }
            } else {
                Timber.logMessage("mLocationGranted",
                    "mLocationPermissionsGranted = false")
            }
        } catch (e: SecurityException) {
        }

    }

    /**
     * Called from onDestroy; it needs the client created in initView.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Replaces the stored USER_LOCATION value and its flag, then fills GlobalApplication's user
     * coordinates from the first two entries of helper.userLocationReturn, which must parse as
     * doubles. The input is the toString text of a LatLng.
     */
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")

        val list = helper.userLocationReturn(latLng)

        GlobalApplication.userLocationFlag = true
        GlobalApplication.userLatitude = list!![0].toDouble()
        GlobalApplication.userLongitude = list[1].toDouble()

    }

    /**
     * Clears the stored location, sets the flag to "false" and resets the shared coordinates to
     * 0.0.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }

    // endregion

    // region MapViewTypeCustomDialog Interface

    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        // Each map type callback records the choice for the next time the dialog opens, switches
        // the map type and schedules the dialog's dismissal; Satellite maps to MAP_TYPE_HYBRID and
        // Grounds to MAP_TYPE_TERRAIN.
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

    /**
     * Dismisses the fragment tagged "dialog" 50 ms later, on the looper of the calling thread; if
     * no such fragment is found by then, nothing happens.
     */
    private fun dismissMapTypeDialog() {
        val handler = Handler()
        handler.postDelayed({
            val fragMapView =
                supportFragmentManager.findFragmentByTag("dialog")
            fragMapView?.let { fragment ->
                (fragment as MapViewTypeCustomDialog).dismiss()
            }
        }, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = "GROUNDS"
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    // endregion

    // region MAP CODE
    private fun mapViewHeight() {
        // Gives both the container and the map fragment's view a height of
        // dpsToPixels(firmenMapViewHeight), with fresh full-width params for the container, and
        // turns page scrolling back on. Without a map, the container is collapsed and made
        // INVISIBLE instead. The map fragment must be in the layout for the !! below to hold.
        if (mapExistenceFlag) {
            runOnUiThread {
                val mapParams = mapMainRelativeLayout.getLayoutParams()
                mapParams.height =
                    helper.dpsToPixels(this@FirmenSingleItemDetailsActivity,
                        mainConfig.firmenMapViewHeight)
                mapMainRelativeLayout.requestLayout()
                val params =
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        helper.dpsToPixels(this@FirmenSingleItemDetailsActivity,
                            mainConfig.firmenMapViewHeight))
                mapMainRelativeLayout.layoutParams = params
                mapMainRelativeLayout.requestLayout()
                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.firmen_details_map) as SupportMapFragment?
                //IMP: -1 is match_parent/fill_parent, but not wrap_content
                val mapFragmentLayoutParams =
                    mapFragment!!.requireView().layoutParams
                mapFragmentLayoutParams.height =
                    helper.dpsToPixels(this@FirmenSingleItemDetailsActivity,
                        mainConfig.firmenMapViewHeight)
                mapFragment.requireView().layoutParams = mapFragmentLayoutParams
                scrollView.setScrollingEnabled(true)
            }
        } else {
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        // Asks for the map only when the entry has a longitude; onMapReady follows asynchronously.
        if (mapExistenceFlag) {
            val mapFragment = supportFragmentManager.findFragmentById(R.id.firmen_details_map) as SupportMapFragment?
            if (mapFragment != null) {
                mapFragment.getMapAsync(this@FirmenSingleItemDetailsActivity)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        mMap!!.clear()

        val defaultLatLng =
            LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude)

        Timber.logMessage("defaultLatitude",
            mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude",
            mainConfig.defaultLongitude.toString())

        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng,
            mainConfig.defaultMapZoomLevel))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled =
            false //disable the compass
        mMap!!.setPadding(0, 0, 0, 100)



        val location = LatLng(firmenItem!!.lat.toDouble(),
            firmenItem!!.lng.toDouble())

        // The marker's title is the street and its snippet is zip code plus city, with
        // CustomMarkerInfoWindow set as the info window adapter below; 210 is a hue on
        // BitmapDescriptorFactory's 0 to 360 degree scale.
        mMap!!.addMarker(
            MarkerOptions()
                .position(location)
                .title(firmenItem!!.strasse)
                .snippet(firmenItem!!.plz + " " + firmenItem!!.ort)
                .icon(BitmapDescriptorFactory.defaultMarker(210F))
        )

        moveCamera(location, MainConfig().detailsScreenPinZoom)

        val customMarkerInfoWindow =
            CustomMarkerInfoWindow(this@FirmenSingleItemDetailsActivity)
        mMap!!.setInfoWindowAdapter(customMarkerInfoWindow)
    }

    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
    // endregion

    private fun getLocationPermission()
    {
        // Both fine and coarse location must be granted to fetch the location; if either is
        // missing, the explanatory dialog is shown, and its Yes requests both under
        // LOCATION_PERMISSION_REQUEST_CODE.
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

    /**
     * Passes the copied strings and the entry's name and address parts to ContactEntities; callers
     * reach it only after a contacts permission check has passed.
     */
    private fun addContactEntries(){
        val entities = ContactEntities()
        entities.addContactEntries(this,telephoneString,emailString,webString,locationString,firmenItem!!.bezeichnung,firmenItem!!.strasse,firmenItem!!.ort,firmenItem!!.plz)
    }

    private fun callPhoneOnNumber(){
        // A number containing any letter goes through the split below; a plain number is dialled
        // as it is. ACTION_DIAL opens the dialer with the number filled in and does not place the
        // call. When every piece is blank, as with "Tel:", str[0] is used and an empty number is
        // passed.
        val chars = ".*[a-zA-Z]+.*"
        val checkLetter = telephoneString.matches(Regex(chars))
        Timber.logMessage("atLeastOneAlpha","atLeastOneAlpha  $checkLetter")

        if(checkLetter){
            // The pattern drops each run of letters or colons plus the whitespace after it, and
            // only the first non-blank piece is dialled. For example, "0123 4567 Fax 89" splits into ["0123
            // 4567 ", "89"], so "0123 4567 " is dialled.
            val str =  telephoneString.split(Regex("[a-zA-Z:]+\\s*"))

            for(str1 in str){
                Timber.logMessage("str","str  $str1")
            }

            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (str.firstOrNull { it.isNotBlank() } ?: str[0])))
            startActivity(callIntent)
        }
        else{
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telephoneString"))
            startActivity(callIntent)
        }
    }

    private fun openEmailComposer(){

        Timber.logMessage("TimberOut","emailstgg $emailString")
        emailHelper.emailOpenInDefault(this as Activity,emailString)
    }

    /**
     * Each button gets zero width, a height of dpsToPixels(50) and the given weight, so the
     * LinearLayout shares the row by weight; the 1f given to each constructor is replaced on the
     * next line. For weights 0, 1.5 and 1.5, email and web get half each and phone none.
     */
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

    /**
     * Works like the location flow: with both contacts permissions granted the entry is added at
     * once; otherwise a yes/no dialog asks first, and its Yes requests READ_CONTACTS and
     * WRITE_CONTACTS under PERMISSIONS_REQUEST_WRITE_CONTACT.
     */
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
            try{
                yesNoAlertDialog.show(supportFragmentManager, "yesNoAlert")
            }
            catch (e:Exception){
                Timber.logMessage("e",e.printStackTrace().toString())
            }
            yesNoAlertDialog.setOnYesNoClick(object: CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut","onYesClicked")
                    val permissions = arrayOf(READ_CONTACTS, WRITE_CONTACTS)
                    ActivityCompat.requestPermissions(this@FirmenSingleItemDetailsActivity, permissions, PERMISSIONS_REQUEST_WRITE_CONTACT)
                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")
                }
            })
        }
    }

    /**
     * Handles three kinds of return to the screen. A pending location-settings flag in
     * GlobalApplication is cleared and, if location is available, triggers getMyLocation 900 ms
     * later. A return from app settings for location re-checks both permissions and either fetches
     * or clears the saved location. A return for contacts adds the entry once both permissions are
     * granted.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, firmen")

        // settingForLocationFlag must not be null here, or the !! throws.
        if(GlobalApplication.settingForLocationFlag!!)
        {
            Timber.logMessage("GlobalApplication()"," ${GlobalApplication.settingForLocationFlag}")
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)){
                Handler().postDelayed( Runnable {
                    getMyLocation()
                }, 900 )
            }

        }
        Timber.logMessage("canGetLocation()"," ${config.canGetLocation(this)}")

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

    /**
     * Only grantResults[0] decides the outcome, and it belongs to the first permission requested:
     * fine location or READ_CONTACTS. On denial, a permission that is neither granted nor eligible
     * for a rationale counts as set to never ask again, and a snackbar then offers the app
     * settings page.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut","onRequestPermissionsResult: called")
        when(requestCode){

            LOCATION_PERMISSION_REQUEST_CODE -> {
                // The flag is reset first, so an empty result, as from a cancelled request, leaves
                // location off.
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()){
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
                            for (permission in permissions){
                                // A rationale being available means the user can still be asked
                                // again; only the else branch can set someDenied.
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
                                // true and false here mean the settings action marks a location
                                // re-check for onResume.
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
                            // false and true here mean the settings action marks a contacts
                            // re-check instead.
                            snackBarShow(false,true)
                        }
                    }
                }
            }

        }

    }

    /**
     * The two flags are stored only when the action is tapped, so a snackbar that times out leaves
     * onResume's re-checks off; the action opens this app's details page in system settings. The
     * same message and button text serve both location and contacts, and the message may wrap up
     * to mainConfig.maxLinesSnackBar lines.
     */
    private fun snackBarShow(goSettingsForLocation : Boolean, goSettingsForContacts : Boolean) {
        val snackbar = Snackbar.make(mainTopCoordinatorLayout, mainConfig.snackbarContactMessage, Snackbar.LENGTH_LONG)
            .setAction(mainConfig.snackbarContactBtnTitle) {
                goToSettingsFlagForContact = goSettingsForContacts
                goToSettingsFlag = goSettingsForLocation
                val intent = Intent(Intent.ACTION_VIEW)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:$packageName")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                startActivity(intent)
            }
        val textView = snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
        textView.maxLines = mainConfig.maxLinesSnackBar
        snackbar.setCallback(object : Snackbar.Callback() {})
        snackbar.show()
    }

    /**
     * Explains why location is needed before asking; only Yes triggers the system request, whose
     * answer arrives in onRequestPermissionsResult.
     */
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
                ActivityCompat.requestPermissions(this@FirmenSingleItemDetailsActivity,permissions,LOCATION_PERMISSION_REQUEST_CODE)

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
            }
        })
    }


    /**
     * Yes only resets noEmailString when it holds "noEmailApp"; no other action is taken.
     */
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
                if(noEmailString == "noEmailApp"){
                    noEmailString = ""
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
            }
        })
    }

    /**
     * Yes opens urlIn with ACTION_VIEW only when a NoBrowserAppFound broadcast has set
     * noBrowserString to "noBrowserApp", then clears it, so a later Yes opens nothing until the
     * next broadcast. When the dialog comes from a failed custom tab launch with no such
     * broadcast, Yes opens nothing.
     */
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
                if(noBrowserString == "noBrowserApp"){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlIn))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                    noBrowserString = ""
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
            }
        })
    }

    /**
     * Removes both NotificationCenter observers added in initView and stops location updates;
     * stopLocationUpdates needs the client created in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut","firmen onDestroy")
        NotificationCenter.removeObserver(this, noEmailAppFoundResponseReceiver)
        NotificationCenter.removeObserver(this, noBrowserAppFoundResponseReceiver)
        stopLocationUpdates()
    }

    /**
     * Scroll offsets need no handling here; page changes are handled in onPageSelected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
