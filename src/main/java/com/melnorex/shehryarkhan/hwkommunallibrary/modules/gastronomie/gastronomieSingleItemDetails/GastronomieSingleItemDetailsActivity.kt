/*
 * Shows one gastronomie entry passed in through intent extras: onCreate reads the item and the
 * optional dashboard entities, styles the header, decides from the coordinates whether a map
 * exists, and then initView binds the views and runs the section builders in a fixed order.
 * valueInitialization copies the item's text fields into string fields once. Most sections (title,
 * address, phone, fax, email, web, HTML description, contact buttons) then either fill their row
 * or collapse it to zero height when the value is empty. Images feed a paging slider and a
 * full-screen viewer, which stay in step through imageOnSliderSelected and currentOverlay.
 * Location and contacts access go through a yes/no dialog, then the system permission request, and
 * on permanent denial a snackbar that opens app settings and sets a flag that onResume checks once
 * on return. A found user location is saved to shared preferences and to GlobalApplication fields.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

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
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.glide.slider.library.Indicators.PagerIndicator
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
import com.google.android.gms.maps.CameraUpdate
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * Detail screen for one gastronomie item. It styles the header background, then sets up the map,
 * the image slider and the contact actions. Map readiness, map type choice, slider taps and slider
 * paging are all delivered to this activity. The MissingPermission suppression covers the whole
 * class, so lint does not flag any location call here.
 */
@SuppressLint("MissingPermission")
class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    /**
     * Bound in initView to the same view id as phoneBtnLinearLayout, so both names refer to one
     * phone button. The click listener and the button weights are applied through
     * phoneBtnLinearLayout.
     */
    private lateinit var callBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    /**
     * Row that holds the phone, email and web buttons. telephoneEmailWebContent sets its height to
     * 0 when all three strings are empty; in every other case it keeps its height and only the
     * buttons inside it are reweighted.
     */
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    /**
     * Spacer views between the buttons. Their widths are only ever set to 0 and never restored, so
     * the case chain in telephoneEmailWebContent decides once which spacers keep their layout
     * width.
     */
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView
    private lateinit var fullDetailsBtnImageView: ImageView
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var webViewRelativeLayout: RelativeLayout
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    /**
     * Assigned from the overlay each time showPicker runs. changeFullImageDetails writes to it,
     * and that method is reached only from the viewer's image change listener, which exists only
     * after showPicker has made the assignment.
     */
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var locationTxtTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var imagesTitleTextView: TextView
    private lateinit var mSlider: SliderLayout
    /**
     * Index of the slider page last reported by onPageSelected. onSliderClick passes it to the
     * viewer as the start position, so it must follow the slider. It starts at 0 to match
     * prepareImagesSliderView, which puts the slider on page 0.
     */
    private var imageOnSliderSelected: Int = 0
    /**
     * Nullable view found in initView. webViewContentSettings reaches it through safe calls,
     * except when it builds CustomWebViewClient, which receives the non-null view.
     */
    private var webView: WebView? = null
    /**
     * State of the full-screen map toggle. False means the map has its normal height. True means
     * the full-screen branch of the button handler ran last, so the next tap restores the map.
     */
    private var doubleTap: Boolean = false
    /**
     * Set from the GASTRONOMIE_ITEM extra in onCreate and read with !! everywhere. Every section
     * builder, the map marker, the location bounds and the contact export take their data from it.
     */
    private var gastronomieItem: GastronomieItemsEntity? = null

    /**
     * Optional extras from the caller. A non-null dashboardMicrositeItem switches the header
     * image, background colours, curve height and category adapter to microsite values. Without
     * it, GlobalApplication layout defaults are used and dashboardItem supplies the toolbar title.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Created in initView. Accuracy and intervals are set only in getMyLocation, just before
     * updates are requested with it.
     */
    internal lateinit var mLocationRequest: LocationRequest
    /**
     * Null until onMapReady. Click handlers and callbacks that use it with !! assume the map has
     * been delivered by the time they run.
     */
    private var mMap: GoogleMap? = null
    private lateinit var scrollView: LockableNestedScrollView
    /**
     * Holds the overlay while the full-screen viewer is open, and the viewer's dismiss listener
     * clears it. After the viewer closes, changeFullImageDetails therefore does nothing.
     */
    private var currentOverlay: ImageViewerOverlay? = null
    /**
     * Built and shown by showPicker. The overlay's close button dismisses it through this field.
     */
    private lateinit var imageViewer: ImageViewer


    /**
     * Created in initView right after initMap. getMyLocation reads the last location and requests
     * updates through it, and onDestroy removes the update callback through it.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Set to true only after both fine and coarse location are confirmed, either in
     * getLocationPermission, in onResume after a settings round trip, or from a granted request
     * result. getMyLocation does nothing while it is false.
     */
    private var mLocationPermissionsGranted = false
    /**
     * Records the outcome of the last contacts permission request handled in
     * onRequestPermissionsResult.
     */
    private var mContactPermissionsGranted = false
    /**
     * Markers for the settings round trip. The snackbar action sets them before it opens the app
     * details screen. onResume clears each one the first time it sees it true, then rechecks the
     * matching permissions.
     */
    private var goToSettingsFlag: Boolean = false
    private var goToSettingsFlagForContact: Boolean = false

    /**
     * Pixel size of the default display, filled by screenSize during initView. The full-screen map
     * handler sizes the map from screenHeight.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Name of the current map type. It is passed to the map type dialog as the preselected entry
     * and updated by the three dialog callbacks. It starts as STANDARD, which matches the normal
     * type a GoogleMap has by default.
     */
    private var selectedTypeMapView: String = STANDARD

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    private lateinit var sharedPreference: SharedPreference

    /**
     * Set by the no-email broadcast. The dialog's Yes action clears it only when it holds
     * noEmailApp.
     */
    private var noEmailString: String = ""
    /**
     * Set together with urlIn by the no-browser broadcast. The dialog's Yes action opens urlIn
     * with a plain view intent only when this holds noBrowserApp.
     */
    private var noBrowserString: String = ""
    private var webViewContent: String = ""
    private var urlIn: String = ""
    /**
     * Item title copied by titleTextView. An empty value still replaces the title text and removes
     * the title's top padding.
     */
    private var mainTitleIn: String = ""

    lateinit var backgroundImageView: ImageView
    private lateinit var curveView: ArcView
    private lateinit var gastronomieMapCurveView: View

    /**
     * Copies of the item's fields, made once by valueInitialization. The section builders, the
     * button case chain, the email and dial actions and addContactEntries read these copies rather
     * than the item.
     */
    private var locationString: String = ""
    private var telephoneString: String = ""
    private var faxString: String = ""
    private var emailString: String = ""
    private var webString: String = ""
    private var imageUrlString: String = ""
    /**
     * Raw coordinate strings from the item. latLngFetch sets them and derives mapExistenceFlag
     * from whether both are non-empty.
     */
    private var latitude: String = ""
    private var longitude: String = ""

    private var webHtmlString: String = ""

    /**
     * Defaults to true, but latLngFetch recomputes it before initView runs. initMap and
     * mapViewHeight both read it, so latLngFetch must stay ahead of initView in onCreate.
     */
    private var mapExistenceFlag: Boolean = true

    /**
     * Parallel lists built from the same bilderEntity list in the same order, so index i in both
     * describes one image. The slider, the viewer and the title rows all index them by page
     * position.
     */
    private var listImagesUrl: ArrayList<String> = ArrayList()
    private var listImageTitles: ArrayList<String> = ArrayList()

    /**
     * Toolbar title. In the microsite case it is the sub-item's navTitle, or empty without a
     * sub-item; otherwise it is dashboardItem's navTitle.
     */
    private var navigationTitle: String = ""

    private lateinit var cameraIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView

    companion object {
        /**
         * Map type names exchanged with MapViewTypeCustomDialog. The three click handlers assign
         * the same literal strings.
         */
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"
        /**
         * Holds the same value as PERMISSIONS_REQUEST_ACCESS_LOCATION. The location request and
         * the matching when branch in onRequestPermissionsResult both use that other name.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION

        //permission request codes
        private const val PERMISSIONS_REQUEST_ACCESS_LOCATION = 1234
        /**
         * Must differ from the location request code so that onRequestPermissionsResult can tell
         * the two requests apart.
         */
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val READ_CONTACTS = Manifest.permission.READ_CONTACTS
        private const val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS
    }


    /**
     * Registered with NotificationCenter for NoEmailAppFound in initView and removed in onDestroy.
     * It stores the noEmailApp extra only when that extra is present, but it shows the no-email
     * dialog on every delivery.
     */
    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val returnedNoEmailAppFlagValue = intent.getStringExtra("noEmailApp")
            returnedNoEmailAppFlagValue?.let { noEmailString = it }
            showNoEmailAppErrorDialog()
            Timber.logMessage("TimberOut", "noEmailApp" + returnedNoEmailAppFlagValue)
        }
    }

    /**
     * Registered for NoBrowserAppFound alongside the email receiver. urlIn takes the isUrl extra
     * through toString, so a missing extra becomes the text null. The flag is stored only when
     * present, and the dialog is shown either way.
     */
    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val returnedNoBrowserAppFlagValue = intent.getStringExtra("noBrowserApp")
            urlIn = intent.getStringExtra("isUrl").toString()
            returnedNoBrowserAppFlagValue?.let { noBrowserString = it }
            showNoBrowserAppErrorDialog()
            Timber.logMessage("TimberOut", "noBrowserApp" + returnedNoBrowserAppFlagValue)
            Timber.logMessage("TimberOut", "urlIn"+urlIn)
        }
    }

    /**
     * Receives the updates requested at the end of getMyLocation. Each result recentres the camera
     * and saves the position through onLocationChanged. Updates keep arriving until onDestroy
     * removes this callback.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()"," "+locationResult.lastLocation)
            onLocationChanged(locationResult.lastLocation)
        }
    }

    /**
     * Order matters here. The layout must be set before any findViewById, and the item must be
     * read before latLngFetch and initView. The header styling below finds its own views directly
     * instead of going through initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gastronomie_single_item_details_activity)

        val context: Context = this

        // The cast targets a non-null type, so the GASTRONOMIE_ITEM extra is required; without it
        // the cast throws before any view is set up.
        gastronomieItem = intent.extras?.get("GASTRONOMIE_ITEM") as GastronomieItemsEntity

        sharedPreference = SharedPreference(context)

        // DASHBOARD_ITEM is optional at this point, but the non-microsite branch below reads
        // dashboardItem with !!. A caller that sends no microsite item must therefore send a
        // dashboard item.
        if(null != intent.extras?.get("DASHBOARD_ITEM")){
            dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity?
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle+" "+javaClass.name)
        }else{
            Timber.logMessage("dashboardItem", "null "+javaClass.name)
        }

        if(null != intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")){
            dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle+" "+javaClass.name)
        }else{
            Timber.logMessage("dashboardItem", "null "+javaClass.name)
        }

        backgroundImageView = findViewById(R.id.gastronomie_details_background_imageView)

        // Header background: microsite layout values if present, otherwise the global defaults
        if(null != intent.extras?.get("DASHBOARD_MICROSITE_ITEM")){
            // Microsite branch: the header image's name, size and edge margins all come from the
            // microsite entity.
            dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?

            navigationTitle = if(null != dashboardSubSingleItem) dashboardSubSingleItem!!.navTitle else ""

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title+javaClass.name)

            val drawable: Drawable
            // Looks the image up by name among the drawables. An unknown name yields the empty
            // placeholder from getIdFromRes, so getDrawable always receives a valid id.
            val viewBackgroundImage = getIdFromRes("drawable", context, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            drawable = resources.getDrawable(viewBackgroundImage)

            backgroundImageView.setImageDrawable(drawable)

            backgroundImageView.requestLayout()
            // Requires the image view's layout params to be margin params, which holds for a
            // ConstraintLayout child. Width and height come from the entity through toInt and are
            // used as pixels, with no dp conversion.
            val layoutParamsForBackgroundImageView = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsForBackgroundImageView.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            layoutParamsForBackgroundImageView.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = layoutParamsForBackgroundImageView
            backgroundImageView.requestLayout()

            val backgroundImageConstraintLayout = findViewById<ConstraintLayout>(R.id.gastronomie_details_background_image_constraintLayout)
            val backgroundImageConstraintSet = ConstraintSet()
            // Cloning first copies every existing constraint of the layout, so only the end and
            // bottom connections change. The margins for those two edges come from the entity.
            backgroundImageConstraintSet.clone(backgroundImageConstraintLayout)
            backgroundImageConstraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt())
            backgroundImageConstraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt())
            backgroundImageConstraintSet.applyTo(backgroundImageConstraintLayout)
            backgroundImageConstraintLayout.requestLayout()
        }else{
            // Fallback branch: the same steps as the microsite branch, using the GlobalApplication
            // layout defaults for image name, size and margins.
            Timber.logMessage("IAmNULLMicrosite", javaClass.name.toString())

            navigationTitle = dashboardItem!!.navTitle

            val drawable: Drawable

            val viewBackgroundImage = getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            drawable = resources.getDrawable(viewBackgroundImage)

            backgroundImageView.setImageDrawable(drawable)

            backgroundImageView.requestLayout()
            val layoutParamsForBackgroundImageView = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParamsForBackgroundImageView.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            layoutParamsForBackgroundImageView.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = layoutParamsForBackgroundImageView
            backgroundImageView.requestLayout()

            val backgroundImageConstraintLayout = findViewById<ConstraintLayout>(R.id.gastronomie_details_background_image_constraintLayout)
            val backgroundImageConstraintSet = ConstraintSet()
            backgroundImageConstraintSet.clone(backgroundImageConstraintLayout)
            backgroundImageConstraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt())
            backgroundImageConstraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt())
            backgroundImageConstraintSet.applyTo(backgroundImageConstraintLayout)
            backgroundImageConstraintLayout.requestLayout()
        }

        // Must run before initView, because initMap and mapViewHeight inside initView read the
        // mapExistenceFlag computed here.
        latLngFetch()

        initView()

    }

    // Resolves a resource id by name, falling back to an empty drawable when it is missing
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        // getIdentifier returns 0 when no resource of that name and type exists. That case and a
        // RuntimeException both fall back to R.drawable.dummy_empty, so callers never receive 0.
        return try {
            val res = context.resources.getIdentifier(name, defType, context.packageName)
            if (res != 0) {
                Timber.logMessage("found", "getIdFromRes")
                res
            }
            else{
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: java.lang.RuntimeException) {
            Timber.logMessage("eefrfrfrf", e.printStackTrace().toString())
            R.drawable.dummy_empty
        }
    }


    private fun initView() {
        // Both receivers stay registered until onDestroy removes them, so they can show dialogs at
        // any time while this activity exists.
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

        // The views for the map area, the scroll view and the buttons are bound first, because the
        // section builders at the end of this method read them.
        mainTopCoordinatorLayout = findViewById(R.id.gastronomie_details_coordinator_layout)
        val toolbar = findViewById<Toolbar>(R.id.gastronomie_details_toolbar)
        val transparentView = findViewById<View>(R.id.gastronomie_details_map_transparent_view)
        scrollView = findViewById(R.id.gastronomie_details_nestedScrollView)
        gastronomieMapCurveView = findViewById(R.id.gastronomie_details_curve_view)
        mapMainRelativeLayout = findViewById(R.id.gastronomie_details_map_main_relativeLayout)

        mapTypeMenuIconImageView = findViewById(R.id.gastronomie_details_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.gastronomie_details_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.gastronomie_details_map_find_me_button_imageView)

        categoryRecyclerView = findViewById(R.id.gastronomie_details_category_recyclerView)

        titleTextView = findViewById(R.id.gastronomie_details_title_textView)

        phoneEmailBtnsLinearLayout = findViewById(R.id.gastronomie_details_buttons_linearLayout)
        phoneBtnLinearLayout = findViewById(R.id.gastronomie_details_phone_btn_linearLayout)
        emailBtnLinearLayout = findViewById(R.id.gastronomie_details_email_btn_linearLayout)
        webBtnLinearLayout = findViewById(R.id.gastronomie_details_web_btn_linearLayout)
        buttonsPadding1TextView = findViewById(R.id.gastronomie_details_btn_padding_textView)
        buttonsPadding2TextView = findViewById(R.id.gastronomie_details_btn_padding_2_textView)

        callBtnLinearLayout = findViewById(R.id.gastronomie_details_phone_btn_linearLayout)
        contactBtnRelativeLayout =
            findViewById(R.id.gastronomie_details_contact_btn_relativeLayout)

        locationTxtLinearLayout = findViewById(R.id.gastronomie_details_location_linearLayout)
        telephoneTextLinearLayout = findViewById(R.id.gastronomie_details_phone_linearLayout)
        faxTextLinearLayout = findViewById(R.id.gastronomie_details_fax_linearLayout)
        emailTextLinearLayout = findViewById(R.id.gastronomie_details_email_linearLayout)
        webTextLinearLayout = findViewById(R.id.gastronomie_details_web_linearLayout)

        webViewRelativeLayout =
            findViewById(R.id.gastronomie_details_webView_relativeLayout)

        locationTxtTextView = findViewById(R.id.gastronomie_details_location_textView)
        telephoneTextTextView = findViewById(R.id.gastronomie_details_phone_textView)
        faxTextTextView = findViewById(R.id.gastronomie_details_fax_textView)
        emailTextTextView = findViewById(R.id.gastronomie_details_email_textView)
        webTextTextView = findViewById(R.id.gastronomie_details_web_textView)

        // The curve strip under the map takes the screen's background colour: from the microsite
        // entity when present, otherwise the global layout colour. Color.parseColor throws on a
        // string it cannot parse.
        if (dashboardMicrositeItem != null) {
            gastronomieMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        } else {
            gastronomieMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }

        sliderMainRelativeLayout =
            findViewById(R.id.gastronomie_details_middle_image_relativeLayout)
        mSlider = findViewById(R.id.gastronomie_details_images_slider)
        cameraIconImageView =
            findViewById(R.id.gastronomie_details_images_titles_camera_imageView)
        imagesTitleTextView = findViewById(R.id.gastronomie_details_images_titles_textView)
        sliderImagesTitlesLinearLayout =
            findViewById(R.id.gastronomie_details_images_title_linearLayout)

        curveView = findViewById(R.id.gastronomie_details_map_curveView)

        // The arc above the map is 40 dp tall when the relevant curve flag is set. Otherwise it is
        // collapsed to height 0 and takes no room.
        if (dashboardMicrositeItem != null) {
            if (dashboardMicrositeItem!!.curveViewTopFlag) {
                curveView.layoutParams.height = helper.dpsToPixels(this, 40)
            } else {
                curveView.layoutParams.height = 0
            }
        } else {
            if (GlobalApplication.curveViewTopFlagLayout) {
                curveView.layoutParams.height = helper.dpsToPixels(this, 40)
            } else {
                curveView.layoutParams.height = 0
            }
        }

        // All three contact buttons and the add-contact button share the gastronomie tint colour.
        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        webBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))

        // Created with defaults here. getMyLocation sets its priority and intervals only when it
        // actually needs continuous updates.
        mLocationRequest = LocationRequest()

        // These three steps run in this order because the slider is built from the URL list and
        // the title row reads listImageTitles. The title step also needs imagesTitleTextView,
        // bound just above.
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        prepareImagesSliderView()

        // Found before webViewContentSettings runs further down.
        webView = findViewById(R.id.gastronomie_details_webView)
        // The full-screen map handler registered below needs the screen size.
        screenSize()

        //#MARK: variable values initialization
        titleTextView()
        // Copies the item's fields into the string fields. It must run before
        // webViewContentSettings and the contact section builders at the end of this method,
        // because they read only those copies.
        valueInitialization()
        categoryRecyclerViewGastronomie()

        //#MARK: screen background color
        if (dashboardMicrositeItem == null) {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }

        //#MARK: WebView style
        webViewContentSettings()

        // Gives the map container its normal height, or collapses it when there are no
        // coordinates.
        mapViewHeight()

        // Makes the toolbar the action bar with an up arrow. The navigation listener routes the
        // arrow to onBackPressed.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        //#MARK: toolbar title and properties
        setSupportActionBar(toolbar)
        // Sets black title text and navigationTitle as the title. It then casts the toolbar's
        // first child to TextView to make it 18 sp, so that child must be a TextView once the
        // title has been set.
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            title = navigationTitle

            (toolbar.getChildAt(0) as TextView).textSize = 18f
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Tints the back arrow with the gastronomie colour. SRC_ATOP keeps the icon's shape and
        // replaces its colour.
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor), PorterDuff.Mode.SRC_ATOP)

        // The map is requested only when coordinates exist, and onMapReady follows asynchronously.
        // The fused location client is created right after.
        initMap()
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        //#MARK: Initializing MapView property for everything in screen
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        // Opens the map type dialog with the current selection. The tag dialog is the one
        // dismissMapTypeDialog later looks up. Showing can throw, for example after the activity's
        // state has been saved, and such an exception is only logged.
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")

            val dialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle, mainConfig.mapTypeGroundsTitle, selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )

            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }
        }

        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        // Each tap flips between full-screen and normal map. The full-screen branch makes the
        // container screenHeight minus 120 px tall and the map view screenHeight tall, raises the
        // map's bottom padding to 200 and locks the scroll view. The other branch calls
        // mapViewHeight, which unlocks scrolling, and resets the padding to 100.
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")

            if (!doubleTap) {
                runOnUiThread(java.lang.Runnable {
                    mMap!!.setPadding(0, 0, 0, 200)

                    mapMainRelativeLayout.layoutParams.height =
                        helper.pixelsToDps(this@GastronomieSingleItemDetailsActivity, (screenHeight - 120))

                    mapMainRelativeLayout.layoutParams.height = (screenHeight - 120)
                    mapMainRelativeLayout.requestLayout()
                    // New MATCH_PARENT params replace the container's previous params, so this
                    // pixel height is the one that takes effect. For example, on a 1920 px tall
                    // display the container becomes 1800 px high and the map view inside it 1920
                    // px.
                    val params1 = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        (screenHeight - 120)
                    )
                    mapMainRelativeLayout.layoutParams = params1
                    mapMainRelativeLayout.requestLayout()
                    val mapFrag =
                        supportFragmentManager.findFragmentById(R.id.gastronomie_details_map) as SupportMapFragment?
                    val mapViewFragment = mapFrag?.view
                    // Assumes the map fragment and its view exist when the button is tapped.
                    val params = mapViewFragment!!.layoutParams
                    params.height = screenHeight
                    mapFrag?.view!!.layoutParams = params
                    // With scrolling locked, the full-screen map receives drag gestures without
                    // the outer scroll view taking them.
                    scrollView.setScrollingEnabled(false)
                })
                doubleTap = true
            } else {
                //#MARK: restore map height
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0, 0, 0, 100)
            }
        }

        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        // Starts the permission check. When both location permissions are already held, this goes
        // straight to getMyLocation.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        //#MARK: touch listener on transparent MapView over google map
        transparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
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

        //#MARK: Telephone, Email and Web Contact section content
        telephoneEmailWebContent()

        //#MARK: Contact Information section content
        contactAddBtnContent()

        //#MARK: Location section content
        locationContent()

        //#MARK: Telephone section content
        telephoneTextContent()

        //#MARK: Fax section content
        faxTextContent()

        //#MARK: Email section content
        emailTextContent()

        //#MARK: Web section content
        webTextContent()
    }

    @SuppressLint("LongLogTag")
    private fun showPicker(position: Int) {
        // Metrics are read fresh here. Only the height is used, to size the bottom sheet.
        val displayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")

        val context = this
        // The overlay is kept in currentOverlay so that changeFullImageDetails can adjust its
        // bottom sheet while the viewer pages.
        val overlay = ImageViewerOverlay(context)
        currentOverlay = overlay

        detailsFullScreenTextView = overlay.upon_image_view_text
        fullDetailsBtnImageView = overlay.text_segment_imageView

        // The close button dismisses the viewer. The dismiss listener below then resets
        // currentOverlay and the status bar.
        overlay.close_btn.setOnClickListener {
            imageViewer.onDismiss()
        }


        // Guards against a start position past the end of the title list. The first text is set
        // without the empty-title handling that changeFullImageDetails applies on later pages.
        if (position < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[position]
        }

        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()

        val bottomSheet: NestedScrollView = overlay.findViewById(R.id.bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        overlay.bottomSheetBehavior = bottomSheetBehavior

        // The bottom sheet is the display height minus 110 dp tall, so when expanded it leaves the
        // top 110 dp of the screen uncovered.
        bottomSheet.layoutParams.height = height - helper.dpsToPixels(context, 110)
        bottomSheet.requestLayout()

        // The text button toggles the sheet. Any state other than expanded, including hidden and
        // collapsed, goes to expanded; expanded goes to collapsed.
        fullDetailsBtnImageView.setOnClickListener {
            if (overlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            } else {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }


        // feed zoomable imageView
        val progressiveJpegConfig =
                SimpleProgressiveJpegConfig()

        // Fresco is initialised each time the viewer opens, with progressive JPEG decoding,
        // resizing and rotation for network images, and downsampling enabled.
        val config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(progressiveJpegConfig)
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()

        Fresco.initialize(this, config)

        // The viewer starts at the given page. On each page change it moves the slider to the same
        // index and refreshes the overlay text, so closing the viewer leaves the slider on the
        // last image viewed. An IllegalStateException during that sync is logged and ignored.
        imageViewer = ImageViewer.Builder(context, listImagesUrl)
                .setStartPosition(position)
                .setImageChangeListener { pos ->
                    try {
                        mSlider.currentPosition = pos

                        changeFullImageDetails(pos)
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        Timber.logMessage("CrashTeZT", "Url_Not_found_error")
                    }
                }
                .setOverlayView(ImageViewerOverlay(context))
                .setOverlayView(overlay)
                .setOnDismissListener {
                    // Clearing currentOverlay makes later changeFullImageDetails calls do nothing.
                    // The status bar returns to white after onSliderClick made it black.
                    currentOverlay = null
                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()
    }

    /**
     * Collapses the sheet first, then decides by title. A non-empty title shows the text button
     * and keeps the sheet collapsed; an empty or missing title hides the button and sets the sheet
     * to hidden. For example, with titles A and empty, position 0 shows A and position 1 hides the
     * sheet.
     */
    private fun changeFullImageDetails(position: Int) {
        currentOverlay?.let {
            it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED


            if (listImageTitles.isNotEmpty()) {

                if (position < listImageTitles.size) {
                    val title = listImageTitles[position]
                    if (title.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = title
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE

                it.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }

        }

    }

    @SuppressLint("LongLogTag")
    private fun imagesUrlsFetchForSlider() {
        // bilderEntity may be null. In that case the URL list stays empty and
        // prepareImagesSliderView hides the slider.
        gastronomieItem!!.bilderEntity?.let {
            for (i in it.indices) {
                listImagesUrl.add(it[i].url)
                Timber.logMessage("listGaso()", " ${it[i].url}")
            }
        }

    }

    @SuppressLint("LongLogTag", "SetTextI18n")
    private fun imagesTitlesFetchForSlider() {
        // Titles come from each image's bezeichnung. Only the first title is shown now; later
        // pages update through setDetailsChangeForSlider. An empty first title or an empty list
        // collapses the title row to height 0, no padding and GONE. When bilderEntity is null
        // nothing here runs and the row keeps its layout state.
        gastronomieItem!!.bilderEntity?.let {
            for (i in it.indices) {
                listImageTitles.add( it[i].bezeichnung)
            }
            if (listImageTitles.isNotEmpty())
            {
                Timber.logMessage("listImageTitles()", " ${listImageTitles.size}")
                imagesTitleTextView.text = listImageTitles[0]
                if (imagesTitleTextView.text == "")
                {
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE

                }

            }
            else
            {
                Timber.logMessage("listImageTitles else()", " empty")
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }

        }

    }

    @SuppressLint("SetTextI18n", "LongLogTag")
    private fun prepareImagesSliderView() {

        // With images, the container gets 12 dp top padding, and each URL gets its own
        // DefaultSliderView with centerInside scaling, a progress bar and this activity as click
        // listener. Each view's bundle carries its URL under the key extra.
        if (listImagesUrl.isNotEmpty()) {
            sliderMainRelativeLayout.setPadding(
                0,
                helper.dpsToPixels(this,12),
                0,
                0
            )
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE


            val options = RequestOptions()
            options.centerInside()

            for (i in listImagesUrl.indices) {
                val defaultSliderView = DefaultSliderView(this)
                defaultSliderView.image(listImagesUrl[i])
                    .setRequestOption(options)
                    .setOnSliderClickListener(this)
                    .setProgressBarVisible(true)

                //add your extra information
                defaultSliderView.bundle(Bundle())
                defaultSliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(defaultSliderView)
            }
            // After the pages are added, the slider gets the default transformer and the custom
            // indicator from the layout, starts at page 0 and registers this activity as page
            // listener, so the titles and imageOnSliderSelected follow paging. Auto cycling is
            // stopped whatever the image count.
            mSlider.setPresetTransformer(SliderLayout.Transformer.Default)


            mSlider.setCustomIndicator(findViewById<View>(R.id.gastronomie_details_slider_custom_indicator) as PagerIndicator)
            mSlider.currentPosition = 0

            mSlider.clearAnimation()
            mSlider.addOnPageChangeListener(this)
            mSlider.stopAutoCycle()

            // With a single image, the empty transformer means a swipe shows no transition effect.
            if (listImagesUrl.size < 2) {
                mSlider.stopAutoCycle()
                // a single image gets no page transition
                mSlider.setPagerTransformer(false, object : BaseTransformer() {
                    override fun onTransform(view: View, position: Float) {
                    }
                })
            }


        } else {
            // Without images, the container's height, top padding and visibility are all set so
            // that it takes no room.
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(
                0,
                helper.dpsToPixels(this,-9),
                0,
                0
            )
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE

        }
    }

    override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
    ) {
        // do nothings here !
    }


    /**
     * The clicked slider view is not read. The viewer opens at imageOnSliderSelected, the last
     * page reported by onPageSelected, with a black status bar that the viewer's dismiss listener
     * resets to white.
     */
    override fun onSliderClick(slider: BaseSliderView?) {
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)

        showPicker(imageOnSliderSelected)

    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")
    }

    /**
     * Each newly selected page updates the stored index and the title row below the slider.
     */
    override fun onPageSelected(position: Int) {
        setDetailsChangeForSlider(position)
    }

    /**
     * Stores the page index even when there are no titles. With titles A and empty, page 0 shows A
     * in a wrap-content row with 10 dp top padding, and page 1 clears the text and collapses the
     * row to height 0 and GONE. An index past the end also collapses it. With an empty title list,
     * the row stays as imagesTitlesFetchForSlider left it.
     */
    private fun setDetailsChangeForSlider(position: Int) {
        imageOnSliderSelected = position
        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                imagesTitleTextView.text = listImageTitles[position]
                (if (listImageTitles[position].isNotEmpty()) {
                    sliderImagesTitlesLinearLayout.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = ""
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                })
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
     * Reads the default display's metrics in pixels into screenHeight and screenWidth.
     */
    private fun screenSize() {
        val metrics : android.util.DisplayMetrics = DisplayMetrics()
        this.windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  " + screenHeight)
        Timber.logMessage("TimberOut", "screenWidth  " + screenWidth)

    }

    private fun latLngFetch() {

        longitude = gastronomieItem!!.lng
        latitude = gastronomieItem!!.lat


        Timber.logMessage("TimberOut", "mapExist longitude enceFlag$longitude")
        // The map is shown only when both latitude and longitude are set.
        mapExistenceFlag = longitude.isNotEmpty() && latitude.isNotEmpty()
        Timber.logMessage("TimberOut", "mapExistenceFlag$mapExistenceFlag")


    }

    /**
     * Lays the category chips out in wrapping rows from the start edge, each item stretched to its
     * row's height. The adapter receives the item's kategorienEntity and dashboardItem, plus the
     * microsite entity when one was passed.
     */
    private fun categoryRecyclerViewGastronomie() {
        categoryRecyclerView = findViewById(R.id.gastronomie_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // set flex wrap, direction and alignment
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.STRETCH

        Timber.logMessage("TimberOut", "Picasso gastronomie.gastronomie" + gastronomieItem!!.kategorienEntity.size)


        if (dashboardMicrositeItem == null) {


            Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout)


            categoryRecyclerView.adapter =
                    GastronomieCategoryItemAdapter(
                        gastronomieItem!!.kategorienEntity,
                        dashboardItem
                    )

        } else {
            this.dashboardMicrositeItem = dashboardMicrositeItem!!
            Timber.logMessage(
                "MicrositeItemFD", "loading: "
                    + dashboardMicrositeItem!!.categoryLabelTextColor + " " + javaClass.name
            )

            categoryRecyclerView.adapter =
                    GastronomieCategoryItemAdapter(
                        gastronomieItem!!.kategorienEntity,
                        dashboardItem,
                        dashboardMicrositeItem
                    )
        }
        // set LayoutManager to RecyclerView
        categoryRecyclerView.layoutManager = flexboxLayoutManager
    }

    private fun valueInitialization() {
        // locationString joins strasse, a line break, then plz, a space and ort. With parts A, B
        // and C it becomes A, a new line, then B C. This joined form goes to addContactEntries,
        // while locationContent builds the on-screen address separately.
        telephoneString = gastronomieItem!!.telefon
        emailString = gastronomieItem!!.email
        locationString = gastronomieItem!!.strasse + "\n" + gastronomieItem!!.plz + " " + gastronomieItem!!.ort
        faxString = gastronomieItem!!.fax
        webString = gastronomieItem!!.homepage
        imageUrlString = gastronomieItem!!.bild
        webHtmlString = gastronomieItem!!.beschreibung
    }


    /**
     * Title text setting
     */
    private fun titleTextView() {
        // A non-empty title gets 12 dp top padding. An empty title gets padding 0 so the empty
        // view adds no space. In both cases textViewHighlight makes the title selectable.
        mainTitleIn = gastronomieItem!!.bezeichnung
        if (mainTitleIn.isNotEmpty()) {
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


    //region Telephone Email Web Content
    /**
     * fn to check if available and prepare email, telephone, web
     */
    private fun telephoneEmailWebContent(){
        // The listeners are attached unconditionally. The case chain below then picks button
        // weights from which of the three strings are non-empty. Every case passes weights that
        // add up to 3, so a single button fills the row and two buttons split it evenly.
        Timber.logMessage("telephoneContent", "" + telephoneString + " " + emailString + " " +webString)
        Timber.logMessage("TimberOut", "telephoneString " + telephoneString)
        Timber.logMessage("TimberOut", "emailString " + emailString)

        //region Click Listeners
        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "phoneBtnLinearLayout tapped")

            callPhoneOnNumber()
        }

        // The email button does nothing when emailString is empty. Otherwise openEmailComposer
        // hands the address to EmailComposer.
        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            //region Email Function
            if (emailString.isNotEmpty()){
                openEmailComposer()
            }
            //endregion
        }

        webBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "webBtnLinearLayout tapped")
            // Opens webString as it is in a Custom Tab, in a new task that is kept out of recents.
            try {
                /**
                 * Customizing Url Intent
                 */
                //region Open Website Intent
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // Any exception while parsing or launching is caught and shows the no-browser
                // dialog, as in the Firmen details.
                customTabsIntent.launchUrl(this, Uri.parse(webString))
                //endregion

            } catch (e: Exception){
                showNoBrowserAppErrorDialog()
            }
        }
        //endregion

        //region Buttons Content
        /**
         * Button weights depend on which of telephone, email and web are available;
         * padding views next to hidden buttons get zero width.
         */

            //region 1. Case: All Three Length = 0 - Layout height need to set 0 With no Padding
            if (telephoneString.isNullOrEmpty() && emailString.isNullOrEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("1", "" + telephoneString + " " + emailString + " " +webString)

                // The weights stay as the layout defines them. Only the row height and both spacer
                // widths go to 0, so the whole button row disappears.
                phoneEmailBtnsLinearLayout.layoutParams.height = 0

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()

                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()

            }
            //endregion

            //region 2. Case: Telephone Email Null w String Webstring
            else if (telephoneString.isNullOrEmpty() && emailString.isNullOrEmpty() && webString.isNotEmpty()){
                Timber.logMessage("TimberOut", "jnekjnc")
                Timber.logMessage("2", "" + telephoneString + " " + emailString + " " +webString)
                // Web only: weights 0, 0 and 3, with both spacers zeroed, so the web button spans
                // the row.
                buttonsWeightInLayout(0F, 0F, 3F)

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region  3. Case: TelephoneString, EmailString w Strings, WebString Null
            else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("3", "" + telephoneString + " " + emailString + " " +webString)
                // Phone and email: weights 1.5 and 1.5, web 0. Spacer 2 is zeroed and spacer 1
                // keeps its layout width.
                buttonsWeightInLayout(1.5F,1.5F,0F)
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region 4. Case: TelephoneString, WebString w Strings, EmailString Null
            else if (telephoneString.isNotEmpty() && emailString.isNullOrEmpty() && webString.isNotEmpty()){
                Timber.logMessage("4", "" + telephoneString + " " + emailString + " " +webString)
                // Phone and web: weights 1.5, 0 and 1.5. Spacer 2 is zeroed and spacer 1 keeps its
                // layout width.
                buttonsWeightInLayout(1.5F, 0F, 1.5F)

                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region 5. Case: EmailString w String, Telephone and WebString Null
            else if (telephoneString.isNullOrEmpty() && emailString.isNotEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("5", "" + telephoneString + " " + emailString + " " +webString)
                // Email only: weights 0, 3 and 0, with both spacers zeroed.
                buttonsWeightInLayout(0F, 3F, 0F)

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region 6. Case: TelephoneString, EmailString, WebString w Strings
            else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){
                Timber.logMessage("6", "" + telephoneString + " " + emailString + " " +webString)
                // All three present: weight 1 each, and both spacers keep their layout widths.
                buttonsWeightInLayout(1F, 1F,1F)
            }

            //endregion

            //region 7. Case: Telephone Null, EmailString, WebString
            else if (telephoneString.isNullOrEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){
                Timber.logMessage("7", "" + telephoneString + " " + emailString + " " +webString)
                // Email and web: weights 0, 1.5 and 1.5. Spacer 1 is zeroed and spacer 2 keeps its
                // layout width.
                buttonsWeightInLayout(0F, 1.5F,1.5F)

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()
            }
            //endregion

            //region 8. Case: TelephoneString w String, EmailString and WebString Null
            else if (telephoneString.isNotEmpty() && emailString.isNullOrEmpty() && webString.isNullOrEmpty()){
                // Phone only: weights 3, 0 and 0, with both spacers zeroed.
                Timber.logMessage("7", "" + telephoneString + " " + emailString + " " +webString)
                //TelephoneString Only
                buttonsWeightInLayout(3F, 0F,0F)

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()

                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region Others Error Cases
            else {
                Timber.logMessage("wrong In", "" + telephoneString + " " + emailString + " " +webString)
            }
            //endregion
    }
    //endregion

    //region Contact Content
    /**
     * fn to Add Button Listener add Contact
     */

    private fun contactAddBtnContent(){
        Timber.logMessage("TimberOut", "telephoneString " + telephoneString)
        //Button Click Intent
        contactBtnRelativeLayout.setOnClickListener {
            // Adds the contact at once when both contacts permissions are held. Otherwise it asks
            // first through a yes/no dialog.
            getContactsPermission()
        }
    }
    //endregion

    //region Location Content
    /**
     * Location Content Check if available or not
     * Also check if the text is usable or not
     */
    private fun locationContent(){
        Timber.logMessage("TimberOut", "locationString " + locationString)

        // The check uses the item's raw fields, not locationString, because locationString always
        // contains at least the line break and the space. With all three parts empty,
        // locationString is just those two characters and the row is hidden.
        val strasse = gastronomieItem!!.strasse
        val plz = gastronomieItem!!.plz
        val ort = gastronomieItem!!.ort

        if (strasse.isNullOrEmpty() && plz.isNullOrEmpty() && ort.isNullOrEmpty()) {
            Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
            locationTxtTextView.setText(locationString)
            // When there is no address, the row's height, padding and visibility are all cleared
            // so it takes no space.
            locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
            locationTxtLinearLayout.setPadding(0, 0, 0, 0)

            locationTxtLinearLayout.requestLayout()

            locationTxtTextView.visibility = View.GONE
            locationTxtLinearLayout.visibility = View.GONE
        }
        else{
            //Address Function
            locationTxtTextView.text = config.addressProperStringDetails(strasse, plz, ort)
            //setPadding (left,top,right,bottom)
            locationTxtLinearLayout.setPadding(0,helper.dpsToPixels(this,10),0,0)
            locationTxtLinearLayout.requestLayout()

            locationTxtTextView.visibility = View.VISIBLE
            locationTxtLinearLayout.visibility = View.VISIBLE
        }
        textViewHighlight(locationTxtTextView)
    }

    /**
     * fn to highlight text views
     * Note: Not to highlighted TextView's but also to turn SelectableText Composer on
     */
    private fun textViewHighlight(textViewCustom: TextView){
        // Selectable text lets the user copy the value. The cursor is hidden, the background is
        // transparent and the selection handles are coloured through the setHandlesColor
        // extension.
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(this, R.color.colorHighlighted)
        textViewCustom.setCursorVisible(false)

        textViewCustom.setBackgroundColor(Color.TRANSPARENT)

        textViewCustom.setHandlesColor(ContextCompat.getColor(this, R.color.colorHighlightedBubbles))
    }
    //endregion

    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " " + location)
        val latLng = LatLng(location.latitude, location.longitude)
        val latLngUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18.0f)
        mMap!!.animateCamera(latLngUpdate)
        locationSavedTrue(latLng.toString())
    }


    private fun telephoneTextContent() {
        // A non-empty number gets 10 dp top padding. An empty one collapses the row to height
        // mainConfig.zeroFloat with no padding. The tap listener is set either way and dials
        // through callPhoneOnNumber.
        if (telephoneString.length > 0) {
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            telephoneTextLinearLayout.requestLayout()
        } else {
            telephoneTextTextView.text = telephoneString
            // collapse the row when there is no number
            telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
            telephoneTextLinearLayout.requestLayout()
        }
        textViewHighlight(telephoneTextTextView)
        telephoneTextTextView.setLinkTextColor(resources.getColor(R.color.colorDarkTintGray))
        telephoneTextTextView.setOnClickListener { callPhoneOnNumber() }
    }

    private fun faxTextContent() {
        Timber.logMessage("TimberOut", "faxString $faxString")
        // Same fill-or-collapse pattern as the telephone row. The fax row gets no tap action.
        if (faxString.length > 0) {
            faxTextTextView.text = faxString
            faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            faxTextLinearLayout.requestLayout()
        } else {
            faxTextTextView.text = faxString
            // collapse the row when there is no fax number
            faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            faxTextLinearLayout.setPadding(0, 0, 0, 0)
            faxTextLinearLayout.requestLayout()
        }
        textViewHighlight(faxTextTextView)
    }

    private fun emailTextContent() {
        // Same fill-or-collapse pattern. A tap opens the email composer only when an address
        // exists, and the link colour uses the gastronomie tint.
        if (emailString.length > 0) {
            emailTextTextView.text = emailString
            emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            emailTextLinearLayout.requestLayout()
        } else {
            emailTextTextView.text = emailString
            // collapse the row when there is no email address
            emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            emailTextLinearLayout.setPadding(0, 0, 0, 0)
            emailTextLinearLayout.requestLayout()
        }
        textViewHighlight(emailTextTextView)
        emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        emailTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "emailTextTextView tapped")
            if (emailString.length > 0) {
                openEmailComposer()
            }
        }
    }

    private fun webTextContent() {
        if (webString.length > 0) {
            webTextTextView.text = webString
            // show the address without its scheme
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
            // collapse the row when there is no web address
            webTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            webTextLinearLayout.setPadding(0, 0, 0, 0)
            webTextLinearLayout.requestLayout()
        }
        textViewHighlight(webTextTextView)
        // A tap on the text opens the same Custom Tab as the web button, with the same flags.
        webTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "webTextTextView tapped")
            try {
                val customTabsIntent = CustomTabsIntent.Builder()
                        .build()
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // If the launch fails, for example when no app can handle the URI, the exception
                // ends in the catch, which shows the no-browser dialog.
                customTabsIntent.launchUrl(this, Uri.parse(webString))
            } catch (e: Exception) {
                showNoBrowserAppErrorDialog()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun webViewContentSettings() {
        Timber.logMessage("TimberOut", "webHtmlString $webHtmlString")
        // The HTML description is rendered with JavaScript and automatic window opening enabled,
        // the project's web view and chrome clients, a null base URL and UTF-8. The view is
        // transparent so the screen background shows through, and the container gets 20 dp top
        // padding. An empty description collapses the container instead.
        if (webHtmlString.length > 0) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            webView?.isFocusable = false
            webView?.loadDataWithBaseURL(null, webHtmlString, "text/html", "UTF-8", null)
            webView?.isFocusable = false
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webViewRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            webViewRelativeLayout.requestLayout()
        } else {
            // collapse the web view container when there is no HTML content
            webViewRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRelativeLayout.requestLayout()
        }
    }


    // METHOD TO SET MY CURRENT LOCATION TO THE MAP
    @SuppressLint("MissingPermission", "LongLogTag")
    private fun getMyLocation() {

        // Runs only while mLocationPermissionsGranted is true. It turns on the map's my-location
        // layer and asks for the last known location. Any SecurityException is swallowed.
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true
                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val lastLocation = task.result!!
                        val currentLocation = LatLng(lastLocation.latitude, lastLocation.longitude)
                        val builder = LatLngBounds.builder()
                        builder.include(currentLocation)
                        // The item's coordinate strings are parsed here, so this path requires
                        // them to be numeric.
                        builder.include(LatLng(gastronomieItem!!.lat.toDouble(), gastronomieItem!!.lng.toDouble()))
                        val bounds = builder.build()
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(cu)
                        locationSavedTrue(currentLocation.toString())

                    } else if (!config.canGetLocation(this@GastronomieSingleItemDetailsActivity)) {
                        config.showCustomDialogForInnerLocation(this@GastronomieSingleItemDetailsActivity)
                        Timber.logMessage("toast reform", "Unable to get current location ")
                    } else {
                        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        mLocationRequest!!.interval = 8000L
                        mLocationRequest!!.fastestInterval = 6000L
                        val builder = LocationSettingsRequest.Builder()
                        builder.addLocationRequest(mLocationRequest!!)
                        val locationSettingsRequest = builder.build()
                        val settingsClient = LocationServices.getSettingsClient(this@GastronomieSingleItemDetailsActivity)
                        settingsClient.checkLocationSettings(locationSettingsRequest)
                        mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback,
                                Looper.myLooper()!!)
                        Timber.logMessage("result()", " " + mLocationPermissionsGranted)
                    }
                }
            }

        } catch (e: SecurityException) {
        }
    }

    // STOPS THE LOCATION UPDATES
    @SuppressLint("LongLogTag")
    private fun stopLocationUpdates() {
        // Ends the updates requested in getMyLocation. The client is non-null here because
        // initView creates it before any location work can start.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * Replaces both preference keys: USER_LOCATION gets the LatLng string and the flag becomes
     * true. helper.userLocationReturn splits the same string, and its first two entries are parsed
     * as latitude and longitude into GlobalApplication.
     */
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        val splitList: List<String>
        splitList = helper.userLocationReturn(latLng)!!
        GlobalApplication.userLatitude = splitList[0].toDouble()
        GlobalApplication.userLongitude = splitList[1].toDouble()
    }

    /**
     * Clears the saved location: an empty USER_LOCATION, a false flag in preferences and globally,
     * and 0.0 for both global coordinates.
     */
    private fun locationSavedFalse() {

        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")
        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }


    //MAP DIALOG INTERFACE LISTENER METHODS
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        // STANDARD maps to the normal map type. Each of the three handlers assumes mMap is ready
        // and then schedules the dialog's dismissal.
        selectedTypeMapView = "STANDARD"
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = "SATELLITE"
        // SATELLITE maps to the hybrid type, which is satellite imagery with road and place
        // labels.
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog()
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = "GROUNDS"
        // GROUNDS maps to the terrain type.
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog()
    }

    private fun dismissMapTypeDialog() {
        // The dialog is dismissed 50 ms later and found by the tag dialog, which is the tag used
        // when it was shown, not through the instance passed to the callback. If no fragment has
        // that tag, nothing happens. Handler() binds to the calling thread's looper, here the main
        // thread.
        val handler = Handler()
        val delayToDismiss = Runnable {
            val fragment = supportFragmentManager.findFragmentByTag("dialog")
            if (fragment != null) {
                run {
                    (fragment as MapViewTypeCustomDialog).dismiss()
                }
            }
        }
        handler.postDelayed(delayToDismiss, 50)
    }


    //METHOD TO SET HEIGHT OF MAP VIEW DEPENDING ON HOW MUCH HEIGHT IS NEEDED
    private fun mapViewHeight() {
        // With coordinates, the container and the map fragment's view both get
        // mainConfig.mapViewHeight dp and scrolling is unlocked, which undoes the full-screen
        // state. requireView throws if the fragment has no view yet. Without coordinates, the
        // container is collapsed and made invisible.
        if (mapExistenceFlag) {
            runOnUiThread {
                mapMainRelativeLayout.layoutParams.height = helper.dpsToPixels(this@GastronomieSingleItemDetailsActivity, mainConfig.mapViewHeight)
                mapMainRelativeLayout.requestLayout()
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, helper.dpsToPixels(this@GastronomieSingleItemDetailsActivity, mainConfig.mapViewHeight))
                mapMainRelativeLayout.layoutParams = params
                mapMainRelativeLayout.requestLayout()
                val mapFragment = supportFragmentManager
                        .findFragmentById(R.id.gastronomie_details_map) as SupportMapFragment?
                if (mapFragment != null) {
                    val fragment = mapFragment.requireView()
                    val layoutParams = fragment.layoutParams
                    layoutParams.height = helper.dpsToPixels(this@GastronomieSingleItemDetailsActivity, mainConfig.mapViewHeight)
                    fragment.setLayoutParams(layoutParams)
                }
                scrollView.setScrollingEnabled(true)
            }
        } else {
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    // METHOD TO INITIALIZE MAP FRAGMENT
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        // Without coordinates no map is requested, so onMapReady never runs and mMap stays null.
        if (mapExistenceFlag) {
            val mapFragment = supportFragmentManager
                    .findFragmentById(R.id.gastronomie_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }


    //METHOD FOR MAP CALLBACK WHEN MAP READY
    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap
        // Clears earlier markers, then sets the default camera from config. The pin position below
        // replaces that view.
        googleMap.clear() //clear old markers

        val defaultLatitude = mainConfig.defaultLatitude
        val defaultLongitude = mainConfig.defaultLongitude
        val defaultLatLng = LatLng(defaultLatitude, defaultLongitude)

        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLatLng, mainConfig.defaultMapZoomLevel))

        // The built-in location button and the compass are off; the custom find-me icon takes the
        // place of the location button.
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        // Bottom padding 100 is the normal-state value that the full-screen toggle restores.
        mMap!!.setPadding(0, 0, 0, 100)
        val youAreHereMarker = LatLng(gastronomieItem!!.lat.toDouble(), gastronomieItem!!.lng.toDouble())

        // Adds an azure pin titled with the street, with postcode and town as its snippet. The
        // snippet is a single line, unlike locationString.
        mMap!!.addMarker(MarkerOptions().position(youAreHereMarker)
                .title(gastronomieItem!!.strasse)
                .snippet(gastronomieItem!!.plz + " " + gastronomieItem!!.ort)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)))

        // Jumps to the pin at the details zoom level, without animation.
        moveCamera(youAreHereMarker, MainConfig().detailsScreenPinZoom)
        val customInfoWindow = CustomMarkerInfoWindow(this)
        // Info windows for the pin are drawn by CustomMarkerInfoWindow.
        mMap!!.setInfoWindowAdapter(customInfoWindow)

    }

    //METHOD TO MOVE THE MAP CAMERA TO THE GIVEN POSITION AND ZOOM
    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    //METHOD TO CHECK LOCATION PERMISSIONS, SHOWS THE LOCATION DIALOG IF THEY ARE MISSING
    @SuppressLint("LongLogTag")
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        // Both fine and coarse location must be granted before the flag is set and getMyLocation
        // runs. If either is missing, the explanation dialog is shown, and its Yes asks for both.
        if (ContextCompat.checkSelfPermission(this.applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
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

    private fun addContactEntries() {
        // Hands the copied strings and the raw address parts to ContactEntities. It is called only
        // after both contacts permissions are confirmed.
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
        // Any ASCII letter anywhere triggers the split below. A digits-only value such as 0123 456
        // is dialled as it is. ACTION_DIAL opens the dialer with the number filled in without
        // placing the call, so no call permission is needed.
        val atLeastOneAlpha = telephoneString.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")
        if (atLeastOneAlpha) {
            // The split cuts at every run of letters or colons plus trailing spaces, and only the
            // first non-blank piece is dialled. For example, "0123 456 Fax: 0123 457" splits into
            // "0123 456 " and "0123 457", so the dialer gets "0123 456 "; "Tel: 0123" gets "0123".
            val stringArray =
                telephoneString.split("[a-zA-Z:]+\\s*".toRegex()).toTypedArray()
            val str: String = stringArray.firstOrNull { it.isNotBlank() } ?: ""
            for (_str in stringArray) {
                Timber.logMessage("str", "str  $_str")
            }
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
        // Each button gets width 0 and a height of 50 dp, so its width comes only from its weight.
        // The weight 1 passed to the constructor is overwritten on the next line, and a weight of
        // 0 leaves that button with no width.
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
        // Both READ_CONTACTS and WRITE_CONTACTS must be granted. Otherwise the yes/no dialog is
        // shown, and its listener is attached right after show, before the user can tap. Yes
        // requests both permissions with PERMISSIONS_REQUEST_WRITE_CONTACT.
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

            try {
                dialog.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }
            dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")
                    val permissions = arrayOf(
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                    )
                    ActivityCompat.requestPermissions(
                        this@GastronomieSingleItemDetailsActivity, permissions,
                        PERMISSIONS_REQUEST_WRITE_CONTACT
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
            // Contacts round trip: on return from settings, the contact is added only if both
            // contacts permissions are now granted. The flag is cleared first, so this runs once.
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
            // Only the first result, which is READ_CONTACTS in the request order, decides success.
            // On denial, each permission that shows no rationale and is still not granted counts
            // as permanently denied. Any such permission triggers the snackbar for the contacts
            // settings route.
            PERMISSIONS_REQUEST_WRITE_CONTACT -> {
                Timber.logMessage("TimberOut", "PERMISSIONS_REQUEST_WRITE_CONTACT")
                mContactPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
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
                            snackBarShow(false, true)
                        }
                    }
                }
            }
            PERMISSIONS_REQUEST_ACCESS_LOCATION -> {

                // Same pattern for location: only the first result, fine location, decides
                // success. Any denial clears the saved location, and a permanent denial shows the
                // snackbar that sets the location settings flag.
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) {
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
                                snackBarShow(true, false)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun snackBarShow(goSettingsForLocation: Boolean, goSettingsForContacts: Boolean) {

        // Both routes share the contacts message and button title from mainConfig. The action
        // stores which recheck onResume should run, then opens this app's details screen in
        // settings in a new task that is kept out of recents. The message may wrap to
        // mainConfig.maxLinesSnackBar lines.
        val snackbar =
            Snackbar.make(
                mainTopCoordinatorLayout,
                mainConfig.snackbarContactMessage,
                Snackbar.LENGTH_LONG
            ).setAction(mainConfig.snackbarContactBtnTitle) {
                goToSettingsFlagForContact = goSettingsForContacts
                goToSettingsFlag = goSettingsForLocation
                val intent = Intent(Intent.ACTION_VIEW)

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

        // Errors while showing are logged. Yes requests fine and coarse location with
        // PERMISSIONS_REQUEST_ACCESS_LOCATION, and No does nothing.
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
                ActivityCompat.requestPermissions(
                    this@GastronomieSingleItemDetailsActivity, permissions,
                    PERMISSIONS_REQUEST_ACCESS_LOCATION
                )
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")

            }

        })
    }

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

        // Errors while showing are logged. Yes only clears noEmailString when the broadcast set
        // it, and No does nothing.
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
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
                // Yes opens urlIn only when the dialog came from the broadcast. When it is shown
                // from a failed Custom Tab launch, noBrowserString holds whatever an earlier
                // broadcast left, which is empty if there was none, so Yes does nothing. An
                // ActivityNotFoundException here is printed and the flag is still cleared.
                if (noBrowserString == "noBrowserApp") {
                    // Web Url
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(urlIn)
                    )
                    browserIntent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    try {
                        startActivity(browserIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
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
        // Removes both receivers registered in initView and ends any location updates started by
        // getMyLocation.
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
}
