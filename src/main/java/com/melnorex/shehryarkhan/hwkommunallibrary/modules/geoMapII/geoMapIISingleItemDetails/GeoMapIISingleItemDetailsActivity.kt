/*
 * Shows the detail screen for one map item passed in the launching intent. It sizes and pins a
 * themed background image, then fills a wrapping category list, a list of file links, a title, an
 * HTML description in a WebView and an image slider, and shows the item's first coordinate on an
 * embedded Google map with a marker drawn from an icon font. onCreate reads the extras and calls
 * latLngFetch before initView, because initView sizes the map and requests it asynchronously based
 * on mapExistenceFlag; onMapReady then places the marker. The find-me button runs a permission
 * check, then a last-known-location lookup, then live updates if needed, storing each fix in
 * shared preferences and GlobalApplication. listImagesUrl and listImageTitles are filled once and
 * shared by index between the slider, the full-screen viewer and the page callbacks.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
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
import android.view.LayoutInflater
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
import androidx.fragment.app.DialogFragment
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
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.markerInfoWindow.CustomMarkerInfoWindow
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIBilderEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIKategorienEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The activity registers itself as the map-ready callback, the map-type dialog listener, the
 * slider click listener and the slider page listener. The overrides further down are therefore
 * invoked by those components, not called from inside this class.
 */
class GeoMapIISingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {


    /**
     * The three map type names are the values selectedTypeMapView can hold and what the map-type
     * dialog receives as the current choice. The IMAGES_ and INDEX_ keys name the extras that
     * onSliderClick puts into the intent for the full-screen slider activity.
     */
    companion object {
        /**
         * Passed to requestPermissions from the location dialog's yes handler and matched again in
         * onRequestPermissionsResult; results carrying any other request code are ignored there.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        const val SATELLITE = "SATELLITE"
        const val STANDARD = "STANDARD"
        const val GROUNDS = "GROUNDS"
        /**
         * Both of these permissions must be granted before getLocationPermission and onResume set
         * mLocationPermissionsGranted and go on to getMyLocation.
         */
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        const val IMAGES_URL_ARRAY = "IMAGES_URL_ARRAY"
        const val IMAGES_TITLES_ARRAY = "IMAGES_TITLES_ARRAY"
        const val INDEX_OF_SELECTED_URL = "INDEX_OF_SELECTED_URL"
    }

    /**
     * Assigned from the GEOMAPII_ITEM extra in onCreate and read with !! by most setup methods and
     * by onMapReady, so none of them may run before onCreate has set it. onDestroy clears it
     * again.
     */
    private var geoMapIIItem: GeoMapIIItemsEntity? = null
    /**
     * Passed to both list adapters, and in the background fallback branch of onCreate its navTitle
     * becomes the toolbar title, read with !!.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * When a microsite item is present, its navTitle supplies the toolbar title, or an empty title
     * if this item is absent.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private lateinit var geoMapIIMapCurveView: View
    private lateinit var cameraIconImageView: ImageView
    private lateinit var imagesTitleTextView: TextView
    private lateinit var curveView: ArcView
    private lateinit var scrollView: LockableNestedScrollView
    private val mainConfig: MainConfig = MainConfig()
    lateinit var backgroundImageView: ImageView
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()
    /**
     * Non-null only when the DASHBOARD_MICROSITE_ITEM extra is present. It then supplies the
     * background image, sizes, margins, colors and curve flag in place of the GlobalApplication
     * layout values. The same null test picks between the two sources in onCreate, initView and
     * categoryRecyclerView.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private lateinit var sharedPreference: SharedPreference
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var dataRecyclerView: RecyclerView
    private lateinit var titleTextView: TextView
    private lateinit var detailsTextView: TextView
    private lateinit var mSlider: SliderLayout
    /**
     * Starts as STANDARD, is changed only by the three map-type dialog callbacks, and is handed to
     * the dialog each time it opens so the current choice can be shown.
     */
    private var selectedTypeMapView: String = STANDARD
    private lateinit var imageViewer: ImageViewer
    /**
     * Both lists are filled from bilderEntity in the same order, so index i of the URL list and
     * index i of the title list describe the same image; the slider, the full-screen viewer and
     * the page callbacks rely on that pairing.
     */
    private var listImagesUrl = ArrayList<String>()
    private var listImageTitles = ArrayList<String>()
    private var mainTitleIn = ""
    private var detailsStringText = ""
    /**
     * Text forms of the first coordinate's values, set by latLngFetch; only the length of
     * longitude is used afterwards, to set mapExistenceFlag.
     */
    private var latitude = ""
    private var longitude = ""
    private var webView: WebView? = null
    private var webHtmlString = ""
    /**
     * Read by mapViewHeight, which gives the map container its configured height or zero, and by
     * initMap, which only requests the map when this is true. It stays true until latLngFetch
     * runs.
     */
    private var mapExistenceFlag = true
    /**
     * Maps the item's icon color name to a hex string for the marker. colorHashMap fills it in
     * initView before initMap, so it is ready by the time onMapReady calls loadMarkerIcon.
     */
    private var colorMap: HashMap<String, String> = HashMap()
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    /**
     * The last page index reported by onPageSelected; onSliderClick sends it as the start index of
     * the full-screen slider.
     */
    private var imageOnSliderSelected = 0
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    /**
     * Created in initView and used with !! in getMyLocation and stopLocationUpdates.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Gate for getMyLocation, which does nothing while this is false; it is set only after both
     * location permissions were found granted or the permission result reports a grant.
     */
    private var mLocationPermissionsGranted = false
    /**
     * Created in initView, but its priority and intervals are only set in getMyLocation's fallback
     * branch, just before live updates are requested.
     */
    internal lateinit var mLocationRequest: LocationRequest
    /**
     * Pixel sizes from the default display metrics, read in initView; the full-screen map mode
     * derives its height from screenHeight.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Set by showPicker and cleared by the viewer's dismiss listener; changeFullImageDetails does
     * nothing while it is null.
     */
    private var currentOverlay: ImageViewerOverlay? = null
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var fullDetailsBtnImageView: ImageView
    /**
     * True while the map is in its enlarged state; the next tap on the full-screen button restores
     * the normal height through mapViewHeight and sets this back to false.
     */
    private var doubleTap = false
    /**
     * Set when the user takes the snackbar action to open the app's settings screen; onResume
     * consumes it once to recheck the permissions on return.
     */
    private var goToSettingsFlag = false
    private var navigationTitle = ""

    // Callback for location events.
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        // Each batch from requestLocationUpdates is forwarded through onLocationChanged, which
        // moves the camera and stores the fix. Updates keep arriving until stopLocationUpdates
        // runs in onDestroy.
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            onLocationChanged(locationResult.lastLocation)
        }
    }

    /**
     * The order matters: the item extra must be read first, the optional dashboard extras next,
     * then the background is set up. latLngFetch must run before initView because mapViewHeight
     * and initMap read mapExistenceFlag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_ii_single_item_details_activity)

        geoMapIIItem = null
        // The cast is non-null, so launching this screen without a GEOMAPII_ITEM extra throws
        // here; every caller has to supply it.
        geoMapIIItem = intent.extras?.get("GEOMAPII_ITEM") as GeoMapIIItemsEntity

        val context: Context = this
        sharedPreference = SharedPreference(context)

        //dashboard single item model or microsite item model passed from intent
        intent?.extras?.get("DASHBOARD_ITEM")?.let {
            //the variable is not null do something here with
            dashboardItem = it as DashboardEntity
            // The cast inside the let means a DASHBOARD_ITEM extra of another type throws; when
            // the extra is absent, dashboardItem stays null and only a log line is written.
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this::class.java.name)
        } ?: run { //the variable is null use the elvis operator ?: and do something else
            Timber.logMessage("dashboardItem", "null " + this::class.java.name)
        }

        // Optional extra; when present, its navTitle is used as the toolbar title in the microsite
        // branch below.
        intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            //the variable is not null do something here with
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + this::class.java.name)
        } ?: run { //the variable is null use the elvis operator ?: and do something else
            Timber.logMessage("dashboardItem", "null " + this::class.java.name)
        }

        backgroundImageView = findViewById(R.id.geo_map_ii_details_background_imageView)
        // The elvis branch runs whenever the outer let yields null. That happens when there are no
        // extras at all, and also when the microsite extra is missing, because the inner let then
        // returns null. So exactly one of the two background setups runs, and the
        // GlobalApplication values are the default for ordinary dashboard items.
        intent.extras?.let {
            //the variable is not null do something here with
            intent?.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
                dashboardMicrositeItem = it as MicrositelayoutEntity
                navigationTitle = dashboardSubSingleItem?.navTitle ?: ""
                Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this::class.java.name)

                // getIdFromRes returns a placeholder drawable id when the name is unknown, so
                // getDrawable always receives an id that exists.
                var resID: Int = getIdFromRes("drawable", context, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
                val drawable: Drawable = resources.getDrawable(resID)
                backgroundImageView.setImageDrawable(drawable)
                backgroundImageView.requestLayout()

                // The configured numbers are truncated by toInt and applied as raw pixel sizes,
                // with no dp conversion, to the image's existing margin layout params.
                backgroundImageView.layoutParams.apply {
                    val params: ViewGroup.MarginLayoutParams = this as ViewGroup.MarginLayoutParams
                    params.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
                    params.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
                    backgroundImageView.layoutParams = params
                }
                backgroundImageView.requestLayout()


                val constraintLayout: ConstraintLayout = findViewById(R.id.geo_map_ii__details_background_image_constraintLayout)
                val set = ConstraintSet()
                // Cloning first copies all current constraints of the layout, so only the end and
                // bottom connections changed below differ when the set is applied.
                set.clone(constraintLayout)

                // A target id of 0 is ConstraintSet.PARENT_ID, so the image's end and bottom are
                // tied to the parent, with the configured values used as margins.
                set.connect(
                    backgroundImageView.id, ConstraintSet.END, 0,
                    ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
                );
                set.connect(
                    backgroundImageView.id, ConstraintSet.BOTTOM, 0,
                    ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
                );


                set.applyTo(constraintLayout)
                constraintLayout.requestLayout()
            }
        } ?: run { //the variable is null use the elvis operator ?: and do something else
            Timber.logMessage("IAmNULLMicrosite", this::class.java.name)
            // In this branch the toolbar title comes from dashboardItem with !!, so this path
            // needs the DASHBOARD_ITEM extra whenever there is no microsite item.
            navigationTitle = dashboardItem!!.navTitle
            var resID: Int = getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val drawable: Drawable = resources.getDrawable(resID)
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            backgroundImageView.layoutParams.apply {
                val params: ViewGroup.MarginLayoutParams = this as ViewGroup.MarginLayoutParams
                params.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
                params.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
                backgroundImageView.layoutParams = params
            }
            backgroundImageView.requestLayout()

            val constraintLayout: ConstraintLayout = findViewById(R.id.geo_map_ii__details_background_image_constraintLayout)
            val set = ConstraintSet()
            set.clone(constraintLayout)

            set.connect(
                backgroundImageView.id, ConstraintSet.END, 0,
                ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            );
            set.connect(
                backgroundImageView.id, ConstraintSet.BOTTOM, 0,
                ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            );


            set.applyTo(constraintLayout)
            constraintLayout.requestLayout()

        }

        // This must stay before initView: mapViewHeight and initMap inside initView decide from
        // mapExistenceFlag whether a map is shown at all.
        latLngFetch()

        initView()
    }

    // Looks up a resource id by name, falling back to an empty drawable.
    private fun getIdFromRes(
        defType: String, context: Context, name: String // resource type (drawable, etc...)
    ): Int {
        // getIdentifier returns 0 for an unknown name. Both that case and a RuntimeException fall
        // back to the placeholder drawable, so callers never receive 0.
        try {
            val resourceId: Int = context.resources.getIdentifier(
                name, defType,
                context.packageName
            )
            if (resourceId != 0) {
                Timber.logMessage("found", "getIdFromRes")
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                return R.drawable.dummy_empty
            }
            return resourceId
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
        }
        return R.drawable.dummy_empty
    }

    /**
     * Looks up the views, applies colors and paddings, fills each section, sets up the toolbar,
     * sizes and requests the map, builds the slider, and wires the three map buttons plus the
     * touch hand-off between the scroll view and the map.
     */
    private fun initView() {
        mainTopCoordinatorLayout = findViewById(R.id.geo_map_ii_details_coordinator_layout)
        val toolbar = findViewById<Toolbar>(R.id.geo_map_ii_details_toolbar)
        val detailsCoordinatorLayout: CoordinatorLayout = findViewById(R.id.geo_map_ii_details_coordinator_layout)
        val scrollMapTransparentView: View = findViewById(R.id.geo_map_ii_map_transparent_view)
        scrollView = findViewById(R.id.geo_map_ii_details_nestedScrollView)
        geoMapIIMapCurveView = findViewById(R.id.geo_map_ii_details_curve_view)
        mapMainRelativeLayout = findViewById(R.id.geo_map_ii_details_map_main_relativeLayout)
        mapTypeMenuIconImageView = findViewById(R.id.geo_map_ii_map_type_button_imageView)
        mapFullScreenIconImageView = findViewById(R.id.geo_map_ii_map_full_button_imageView)
        mapUserLocationIconImageView = findViewById(R.id.geo_map_ii_map_find_me_button_imageView)
        categoryRecyclerView = findViewById(R.id.geo_map_ii_details_category_recyclerView)
        dataRecyclerView = findViewById(R.id.geo_map_ii_details_data_pdf_recyclerView)
        titleTextView = findViewById(R.id.geo_map_ii_details_title_textView)
        detailsTextView = findViewById(R.id.geo_map_ii_details_detail_textView)
        mSlider = findViewById(R.id.geo_map_ii_details_images_slider)
        cameraIconImageView = findViewById(R.id.geo_map_ii_details_images_titles_camera_imageView)
        imagesTitleTextView = findViewById(R.id.geo_map_ii_details_images_titles_textView)
        sliderMainRelativeLayout = findViewById(R.id.geo_map_ii_details_slider_view_relativeLayout)
        sliderImagesTitlesLinearLayout =
            findViewById(R.id.geo_map_ii_details_images_title_linearLayout)
        curveView = findViewById(R.id.geo_map_ii_details_map_curveView)

        // The microsite item's flag wins when present; otherwise the global layout flag decides
        // whether the top curve view is shown.
        val microCurveViewFlag: Boolean = dashboardMicrositeItem?.curveViewTopFlag
            ?: GlobalApplication.curveViewTopFlagLayout

        if (microCurveViewFlag) {
            // With the flag set, the curve is 40 dp tall after conversion to pixels; otherwise its
            // height is zero, so it takes no space.
            curveView.layoutParams.height = helper.dpsToPixels(
                this,
                40
            )
        } else {
            curveView.layoutParams.height =
                0
        }

        // Only created here; getMyLocation sets priority and intervals just before the first
        // live-update request.
        mLocationRequest = LocationRequest()

        if (dashboardMicrositeItem == null) {
            geoMapIIMapCurveView.setBackgroundColor(
                Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            geoMapIIMapCurveView.setBackgroundColor(
                Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }

        // The URL and title lists must be filled here, before prepareImagesSliderView runs further
        // down, because that method builds one slide per URL and does nothing visible when the
        // list is empty.
        categoryRecyclerView()
        dataPdfRecyclerView()
        titleTextView()
        detailsTextViewSet()
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        webView = findViewById(R.id.geo_map_ii_details_webView)
        webViewContentSettings()


        // The pixel sizes kept here feed the enlarged map mode, whose container height is
        // screenHeight minus 120 pixels.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        screenHeight = outMetrics.heightPixels
        screenWidth = outMetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")

        // Applies the normal map height, or collapses the map container when the item has no
        // coordinates.
        mapViewHeight()




        if (dashboardMicrositeItem == null) {
            detailsCoordinatorLayout.setBackgroundColor(
                Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            detailsCoordinatorLayout.setBackgroundColor(
                Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }


        // The toolbar is installed as the action bar so that the home-as-up arrow appears; its
        // navigation click handler calls onBackPressed.
        setSupportActionBar(toolbar)
        val ab = supportActionBar

        ab?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }


        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolbar)
        val ab2 = supportActionBar
        ab2?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab2.apply {
                // The title comes from navigationTitle, which onCreate set from the sub item or
                // the dashboard item depending on which background branch ran.
                title = navigationTitle
            }
            // Relies on the toolbar's first child being the title TextView once a title is set;
            // the cast throws if the layout ever puts another view first.
            val titleTextView = toolbar.getChildAt(0) as TextView //Title
            titleTextView.textSize = 18f
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The up arrow is tinted with the same global tint color as the three map buttons, using
        // SRC_ATOP so only its visible pixels change.
        val upArrow = toolbar.navigationIcon
        upArrow?.setColorFilter(
            Color.parseColor(GlobalApplication.geomapTwoTintColor),
            PorterDuff.Mode.SRC_ATOP
        )

        // Must run before initMap so that loadMarkerIcon can resolve the item's color name when
        // the map becomes ready.
        colorHashMap()


        // Asks the map fragment for the map asynchronously; onMapReady later receives it and
        // places the marker.
        initMap()


        prepareImagesSliderView()


        // The client must exist before any find-me tap, since getMyLocation and
        // stopLocationUpdates use it with !!.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapTwoTintColor))

        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")


            // The current selection is passed in so the dialog can show it. The "dialog" tag is
            // what dismissMapTypeDialog later searches for to close it.
            val dialog: MapViewTypeCustomDialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )
            // If showing the dialog fails, the exception is printed and logged, and the tap has no
            // further effect.
            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }

        }

        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapTwoTintColor))

        mapFullScreenIconImageView.setOnClickListener {

            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")



            // Toggles between two states: when enlarged, mapViewHeight restores the normal size
            // and scrolling, and the bottom map padding returns to the value onMapReady set.
            if (doubleTap) {
                mapViewHeight()
                doubleTap = false
                mMap?.setPadding(0, 0, 0, 100)
            } else {
                // Enlarging gives the container screenHeight minus 120 pixels, for example 1920 -
                // 120 = 1800 pixels, and doubles the map's bottom padding to 200.
                runOnUiThread {
                    mMap?.setPadding(0, 0, 0, 200)
                    mapMainRelativeLayout.layoutParams.height =
                        helper.pixelsToDps(this, screenHeight - 120).toInt()

                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120
                    mapMainRelativeLayout.requestLayout()

                    // A fresh MATCH_PARENT LayoutParams replaces the container's previous params,
                    // so the height set here is the one that finally applies.
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        screenHeight - 120
                    )
                    mapMainRelativeLayout.layoutParams = params

                    mapMainRelativeLayout.requestLayout()

                    val mapFragment =
                        supportFragmentManager.findFragmentById(R.id.geo_map_ii_details_map) as SupportMapFragment
                    // The map fragment's own view is set to the full screen height, so it fills
                    // the enlarged container.
                    val a: ViewGroup.LayoutParams = mapFragment.view!!.layoutParams
                    a.height = screenHeight
                    mapFragment.view!!.layoutParams = a
                    // Scrolling of the page is locked while the map is enlarged so that drags move
                    // the map; mapViewHeight turns scrolling back on.
                    scrollView.setScrollingEnabled(false)
                }

                doubleTap = true


            }


        }


        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapTwoTintColor))


        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")

            // The find-me button only starts the permission check; the location itself is fetched
            // in getMyLocation once permission is confirmed.
            getLocationPermission()
        }


        // On down and move, the listener stops the scroll view from intercepting and returns
        // false, so the gesture falls through to the map beneath; on up it lets the scroll view
        // intercept again. Without this, vertical drags on the map would scroll the page instead
        // of panning the map.
        scrollMapTransparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Disallow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        // Disable touch on transparent view
                        return false;
                    }

                    MotionEvent.ACTION_UP -> {
                        // Allow ScrollView to intercept touch events.
                        scrollView.requestDisallowInterceptTouchEvent(false);
                        return true;
                    }

                    MotionEvent.ACTION_MOVE -> {
                        scrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    }

                    else -> return true;
                }
            }
        })


    }


    ////////GEO MAPII FETCH LOCATION DATA/////////////////////
    private fun latLngFetch() {
        // Only the first coordinate is used, here, in getMyLocation and in onMapReady, so
        // coordsEntity must contain at least one entry or these reads throw.
        longitude = geoMapIIItem!!.data.coordsEntity[0].lng.toString()
        latitude = geoMapIIItem!!.data.coordsEntity[0].lat.toString()
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag$longitude")
        // The map counts as present exactly when the longitude text is non-empty.
        mapExistenceFlag = longitude.length > 0
        Timber.logMessage("TimberOut", "mapExistenceFlag$mapExistenceFlag")
    }

    /**
     * Fills the fixed table of color names that the item's icon color field may contain; names not
     * listed here leave the marker with its default colors.
     */
    private fun colorHashMap() {
        colorMap["blue"] = "#0000FF"
        colorMap["blue-dark"] = "#00008B"
        colorMap["cyan"] = "#00FFFF"
        colorMap["red"] = "#FF0000"
        colorMap["yellow"] = "#FFFF00"
        colorMap["orange"] = "#FFA500"
        colorMap["orange-dark"] = "#FF4500"
        colorMap["green-dark"] = "#006400"
        colorMap["green"] = "#008000"
        colorMap["green-light"] = "#98FB98"
        colorMap["purple"] = "#800080"
        colorMap["violet"] = "#4B0082"
        colorMap["pink"] = "#FFC0CB"
        colorMap["black"] = "#000000"
        colorMap["white"] = "#FFFFFF"
    }

    /**
     * Shows the item's categories as chips that flow left to right and wrap onto new rows, with
     * items stretched across each row's height.
     */
    private fun categoryRecyclerView() {
        categoryRecyclerView = findViewById(R.id.geo_map_ii_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)


        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH



        Timber.logMessage(
            "TimberOut",
            "Picasso geo_map_ii.geo_map_ii" + geoMapIIItem!!.kategorienEntity.size
        )


        // When a microsite item is present, the adapter receives it as a third argument; otherwise
        // the two-argument constructor is used and the adapter works from the dashboard item
        // alone.
        dashboardMicrositeItem?.let {
            dashboardMicrositeItem = it
            Timber.logMessage(
                "MicrositeItemFD",
                "loading: " + it.categoryLabelTextColor + " " + this::class.java.name
            )
            categoryRecyclerView.adapter = GeoMapIICategoryItemAdapter(
                geoMapIIItem!!.kategorienEntity,
                dashboardItem,
                dashboardMicrositeItem
            )
        } ?: run {
            Timber.logMessage(
                "MicrositeItemNull",
                "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout
            )
            categoryRecyclerView.adapter = GeoMapIICategoryItemAdapter(
                geoMapIIItem!!.kategorienEntity,
                dashboardItem
            )
        }



        // The flex layout manager configured above is attached only after the adapter has been
        // set.
        categoryRecyclerView.layoutManager = layoutManager

    }

    ////////GEO MAPII FETCH DATA/////////////////////
    private fun dataPdfRecyclerView() {
        // Lists the item's files; a tap opens the tapped entry's URL in a Custom Tab, and an empty
        // list collapses the view to the configured zero height.
        dataRecyclerView = findViewById(R.id.geo_map_ii_details_data_pdf_recyclerView)
        val dataArrayItem = geoMapIIItem!!.dateien
        Timber.logMessage("dataArrayItem", "" + dataArrayItem.size)

        if (dataArrayItem != null) {
            Timber.logMessage("dataArrayItem", "null")

            // An empty list leaves no adapter attached and shrinks the view to zero height with no
            // padding, so it takes no space on screen.
            if (dataArrayItem.isEmpty()) {
                dataRecyclerView.layoutParams.height = mainConfig.zeroFloat.toInt()
                dataRecyclerView.setPadding(0, 0, 0, 0)
                dataRecyclerView.requestLayout()
            } else {
                val context: Context = this
                // The click listener is added on the recycler view itself and maps each tap to an
                // adapter position, which indexes dataArrayItem directly.
                dataRecyclerView.addOnItemTouchListener(
                    DashboardRecyclerItemClickListener(
                        context,
                        dataRecyclerView,
                        object : DashboardRecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                val customTabsIntent: CustomTabsIntent =
                                    CustomTabsIntent.Builder()
                                        .build()
                                // The Custom Tab opens as a new task that is kept out of the
                                // recent apps list.
                                customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                                customTabsIntent.launchUrl(
                                    this@GeoMapIISingleItemDetailsActivity,
                                    Uri.parse(
                                        (dataArrayItem[position] as GeoMapIIBilderEntity).url
                                    )
                                )
                            }

                            override fun onItemLongClick(view: View?, position: Int) {
                                System.out.print("LongClick")
                            }
                        })
                )

                // A 10 dp bottom padding separates the populated list from the content that
                // follows it.
                dataRecyclerView.adapter = GeoMapIIDataItemAdapter(dataArrayItem, dashboardItem)
                dataRecyclerView.layoutManager = NewsCustomLinearLayoutManager(context)

                dataRecyclerView.setPadding(0, 0, 0, helper.dpsToPixels(this, 10))
                dataRecyclerView.requestLayout()
            }
        } else {
            Timber.logMessage("iioio", "zihunjj")
            dataRecyclerView.layoutParams.height =
                mainConfig.zeroFloat.toInt()
            dataRecyclerView.setPadding(
                0,
                -59,
                0,
                0
            )
            dataRecyclerView.requestLayout()

        }
    }


    /**
     * A non-empty title gets 12 dp of top padding; an empty one gets no padding, so the title row
     * takes no space.
     */
    private fun titleTextView() {
        mainTitleIn = geoMapIIItem!!.bezeichnung
        if (mainTitleIn.isNotEmpty()) {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(
                0,
                helper.dpsToPixels(this, 12),
                0,
                0
            )
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
    }

    /**
     * detailsStringText is set to empty right before the test, so the else branch is the one that
     * runs, giving the text view a -10 dp bottom padding and no font padding.
     */
    private fun detailsTextViewSet() {
        detailsStringText = ""
        if (detailsStringText.isNotEmpty()) {
            detailsTextView.text = detailsStringText
            detailsTextView.setPadding(0, 0, 0, 0)
            detailsTextView.requestLayout()
            detailsTextView.includeFontPadding = false
        } else {
            detailsTextView.text = detailsStringText
            detailsTextView.setPadding(
                0,
                0,
                0,
                helper.dpsToPixels(this, -10)
            )
            detailsTextView.includeFontPadding = false
            detailsTextView.requestLayout()
        }
    }


    /**
     * Renders the item's HTML description with a null base URL and JavaScript enabled, using the
     * custom web view and chrome clients. An empty description gets a height of zero and is made
     * invisible.
     */
    private fun webViewContentSettings() {
        webHtmlString = geoMapIIItem!!.beschreibung
        if (webHtmlString.isNotEmpty()) {
            webView?.visibility = View.VISIBLE
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)

            // The WebView is made non-focusable both before and after loading, so the loaded
            // content does not take focus inside the scrolling page.
            webView?.isFocusable = false

            webView?.loadDataWithBaseURL(
                null,
                webHtmlString,
                "text/html",
                "UTF-8",
                null
            )

            webView?.isFocusable = false
            // A transparent background lets the page's configured background color show through
            // the HTML.
            webView?.setBackgroundColor(Color.TRANSPARENT)


        } else {
            // The existing layout params are changed in place to a height of zero, so the hidden
            // WebView takes no space.
            val params: ViewGroup.LayoutParams? = webView?.getLayoutParams()
            params?.height = 0
            webView?.visibility = View.INVISIBLE
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }


    /**
     * Appends one URL per image to listImagesUrl. It is called once from initView, so each image
     * appears once in the list; with no images the list stays empty and the slider is hidden.
     */
    private fun imagesUrlsFetchForSlider() {
        val bilderEntity = geoMapIIItem!!.bilderEntity

        bilderEntity?.let { images ->
            for (i in images.indices) {
                listImagesUrl.add(images[i].url)

            }

        }
    }

    /**
     * Collects the titles in the same order as the URLs and shows the first title under the
     * slider. The title bar is collapsed and hidden when the list has no titles or the first title
     * is empty.
     */
    private fun imagesTitlesFetchForSlider() {
        val bilderEntity = geoMapIIItem!!.bilderEntity
        bilderEntity?.let { images ->
            for (i in images.indices) {
                listImageTitles.add(images[i].bezeichnung)

            }

            if (listImageTitles.isNotEmpty()) {
                Timber.logMessage("listImageTitles()", " " + listImageTitles.size)
                imagesTitleTextView.text = listImageTitles[0]
                // An empty first title collapses the bar to zero height and hides it;
                // onPageSelected shows it again later for any page whose title is not empty.
                if (imagesTitleTextView.text == "") {
                    sliderImagesTitlesLinearLayout.layoutParams.height =
                        0

                    sliderImagesTitlesLinearLayout.setPadding(
                        0, 0, 0,
                        0
                    )

                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }

            } else {
                Timber.logMessage("listImageTitles else()", " empty")
                sliderImagesTitlesLinearLayout.layoutParams.height =
                    0

                sliderImagesTitlesLinearLayout.setPadding(
                    0, 0, 0,
                    0
                )

                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }
    }


    ////////GEO MAPII FETCH PICTURES/////////////////////
    private fun prepareImagesSliderView() {
        // Builds one slide per URL, with center-inside scaling and a progress bar, and attaches
        // the custom indicator and the page listener. Without URLs the slider container is hidden
        // and takes no space.
        if (listImagesUrl.isNotEmpty()) {
            sliderMainRelativeLayout.setPadding(
                0,
                helper.dpsToPixels(this, -9),
                0,
                0
            )
            sliderMainRelativeLayout.requestLayout()

            sliderMainRelativeLayout.visibility = View.VISIBLE

            // centerInside scales each image down to fit the slide without cropping, keeping its
            // aspect ratio.
            val options = RequestOptions()
            options.centerInside()
            for (i in listImagesUrl.indices) {
                val textSliderView = DefaultSliderView(this)

                textSliderView.image(listImagesUrl[i])
                    .setRequestOption(options)
                    .setOnSliderClickListener(this)
                    .setProgressBarVisible(true)


                //add your extra information
                textSliderView.bundle(Bundle())
                // Each slide's bundle carries its own URL under the key "extra".
                textSliderView.getBundle().putString("extra", listImagesUrl[i])

                mSlider.addSlider(textSliderView)

            }



            mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
            mSlider.setCustomIndicator(findViewById<View>(R.id.geo_map_ii_details_slider_custom_indicator) as PagerIndicator)
            // Starting at page 0 matches the initial value of imageOnSliderSelected and the first
            // title already shown by imagesTitlesFetchForSlider.
            mSlider.currentPosition = 0
            mSlider.clearAnimation()
            mSlider.addOnPageChangeListener(this)
            // Auto-cycling is stopped so the slider only moves when the user swipes it; onStop
            // stops it again.
            mSlider.stopAutoCycle()

            // With a single image, a transformer that does nothing replaces the default page
            // animation, and auto-cycling stays off.
            if (listImagesUrl.size < 2) {
                mSlider.stopAutoCycle()
                val pagerTransformer: BaseTransformer = object : BaseTransformer() {
                    override fun onTransform(view: View, position: Float) {
                    }
                }
                mSlider.setPagerTransformer(false, pagerTransformer)
            }
        } else {
            // With no images, the container gets a small negative height, a -9 dp top padding and
            // GONE visibility, so it takes no space.
            sliderMainRelativeLayout.layoutParams.height =
                (-15
                    )
            sliderMainRelativeLayout.setPadding(
                0,
                helper.dpsToPixels(this, -9),
                0,
                0
            )
            sliderMainRelativeLayout.requestLayout()

            sliderMainRelativeLayout.visibility = View.GONE
        }
    }

    /**
     * Opens an in-app full-screen viewer at the given image. It builds an overlay with a close
     * button and a bottom sheet showing the image's title, and keeps the overlay in currentOverlay
     * so page changes can update it.
     */
    private fun showPicker(position: Int) {


        // The screen height is read again here to size the overlay's bottom sheet.
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val screenHeight2 = outMetrics.heightPixels
        val screenWidth2 = outMetrics.widthPixels




        Timber.logMessage("showPicker()", " zubi")
        val context: Context = this
        val overlayView = ImageViewerOverlay(this)

        // changeFullImageDetails only acts while this reference is set; the viewer's dismiss
        // listener clears it.
        currentOverlay = overlayView
        detailsFullScreenTextView = overlayView.upon_image_view_text
        fullDetailsBtnImageView = overlayView.text_segment_imageView


        // Optional: trigger an image view dismiss with the built in animation

        overlayView.close_btn.setOnClickListener {
            imageViewer.onDismiss()
        }


        // The title is only set when the position has a matching title, so a position beyond the
        // title list leaves the text as it was.
        if (position < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[position]
        }
        // A scrolling movement method lets long titles scroll inside the bottom sheet.
        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()


        val bottomSheetFromLayout: NestedScrollView =
            overlayView.findViewById(R.id.bottom_sheet)

        val bottomSheetBehavior =
            BottomSheetBehavior.from(bottomSheetFromLayout)

        overlayView.bottomSheetBehavior = bottomSheetBehavior

        // The bottom sheet is made as tall as the screen minus 110 dp, converted to pixels by the
        // helper.
        bottomSheetFromLayout.layoutParams.height = screenHeight2 - helper.dpsToPixels(this, 110)
        bottomSheetFromLayout.requestLayout()
        // The text button toggles the sheet: any state other than expanded becomes expanded, and
        // expanded becomes collapsed.
        fullDetailsBtnImageView.setOnClickListener {
            if (overlayView.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                overlayView.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                overlayView.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }



        // Fresco is initialized with progressive JPEG, network resize and rotate, and downsampling
        // right before the viewer is built, so it is ready whenever this method runs.
        Fresco.initialize(
            context, ImagePipelineConfig.newBuilder(context)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        )


        // When the viewer changes image, the background slider is moved to the same index and the
        // overlay's title and sheet are updated to match.
        imageViewer = ImageViewer.Builder(
            context,
            listImagesUrl
        )
            .setStartPosition(position)
            .setImageChangeListener { position ->
                mSlider.currentPosition = position
                changeFullImageDetails(position)
            }

            .setOverlayView(ImageViewerOverlay(this)) // Optional: Add an empty view here to hide
            .setOverlayView(overlayView) // Optional: add a custom overlay to the Image Viewer
            .setOnDismissListener {
                // Clearing the overlay reference stops changeFullImageDetails from touching a
                // viewer that has been dismissed; the status bar color is then reset to white.
                currentOverlay = null
                Timber.logMessage("listGaso()", "setOnDismissListener")
                window.statusBarColor = resources.getColor(R.color.colorWhite, this.theme)

            }
            .show()

    }

    /**
     * The sheet is collapsed first. The title text is shown with a visible button only when the
     * position has a non-empty title; an empty title, a position past the end or an empty title
     * list hides both the button and the sheet.
     */
    private fun changeFullImageDetails(position: Int) {
        if (currentOverlay != null) {
            currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (listImageTitles.isNotEmpty()) {
                if (position < listImageTitles.size) {
                    val text = listImageTitles.get(position)
                    if (text.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        currentOverlay!!.bottomSheetBehavior.state =
                            BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = text
                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            } else {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * The page index tracked by onPageSelected is used, not the clicked slider. It starts at 0, so
     * the full screen slider opens at the first image before any swipe.
     */
    override fun onSliderClick(slider: BaseSliderView) {
        Timber.logMessage("TimberOut", "onSliderClick ")
        // Both lists are sent whole, so the full-screen activity receives titles still paired with
        // their URLs by index.
        startActivity(
            Intent(this, GeoMapIISliderFullScreenActivity::class.java)
                .putStringArrayListExtra(IMAGES_URL_ARRAY, listImagesUrl)
                .putStringArrayListExtra(IMAGES_TITLES_ARRAY, listImageTitles)
                .putExtra(INDEX_OF_SELECTED_URL, imageOnSliderSelected)
        )
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Stores the page index for onSliderClick and shows that page's title, or collapses the title
     * bar when the title is empty. With an empty title list, only the stored index changes.
     */
    override fun onPageSelected(position: Int) {
        Timber.logMessage("TimberOut", "onPageSelected  " + position)
        imageOnSliderSelected = position

        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                val innerImageTitle: String = listImageTitles.get(position)
                imagesTitleTextView.text = innerImageTitle



                if (innerImageTitle.isNotEmpty()) {

                    // WRAP_CONTENT undoes the zero height set when an earlier page had no title,
                    // and the bar gets 10 dp of top padding again.
                    sliderImagesTitlesLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    sliderImagesTitlesLinearLayout.setPadding(
                        0, helper.dpsToPixels(this, 10), 0,
                        0
                    )

                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = innerImageTitle
                    sliderImagesTitlesLinearLayout.layoutParams.height =
                        0

                    sliderImagesTitlesLinearLayout.setPadding(
                        0, 0, 0,
                        0
                    )

                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }
            } else {
                // A page index beyond the title list clears the text and collapses the bar, the
                // same as an empty title.
                imagesTitleTextView.text = ""
                sliderImagesTitlesLinearLayout.layoutParams.height =
                    0

                sliderImagesTitlesLinearLayout.setPadding(
                    0, 0, 0,
                    0
                )
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }

        Timber.logMessage("toast reform", "eeee $position")
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")
    }

    /**
     * Called for each live location update: it zooms the camera to the user's position at zoom
     * level 18 and saves that position.
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " $location")
        val latLng = LatLng(location.latitude, location.longitude)
        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                18f
            )
        )
        // The text form of LatLng is what locationSavedTrue stores and passes to
        // helper.userLocationReturn to split into latitude and longitude.
        val currentLatLng = latLng.toString()
        locationSavedTrue(currentLatLng)
    }

    /**
     * Does nothing unless permission was confirmed. It first tries the last known location and
     * fits the camera around both the user and the item. If no location is available, it either
     * shows a dialog asking to enable location services or starts live updates.
     */
    private fun getMyLocation() {

        try {
            if (mLocationPermissionsGranted) {
                val currentLocation = mFusedLocationProviderClient!!.lastLocation
                // Turning on the map's own location layer needs the permission; a
                // SecurityException anywhere in this method is caught and ignored.
                mMap?.isMyLocationEnabled = true
                currentLocation.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val lastKnownLocation = task.result
                        val latitude = lastKnownLocation.latitude
                        val longitude = lastKnownLocation.longitude
                        val latLng = LatLng(
                            latitude, longitude
                        )
                        // The bounds hold both the user's position and the item's first
                        // coordinate, so the camera frames both with the configured padding around
                        // them.
                        val builder = LatLngBounds.Builder()
                        builder.include(latLng)
                        builder.include(
                            LatLng(
                                geoMapIIItem!!.data.coordsEntity[0].lat,
                                geoMapIIItem!!.data.coordsEntity[0].lng
                            )
                        )

                        val bounds = builder.build()
                        val cu: CameraUpdate = CameraUpdateFactory.newLatLngBounds(
                            bounds,
                            AppConfig().paddingMapUserLocation
                        )


                        //Move Google Maps Camera to the specified bounds
                        mMap?.animateCamera(cu)


                        val currentLatLng = latLng.toString()
                        locationSavedTrue(currentLatLng)
                    } else {

                        // When location cannot be obtained at all, a dialog asks the user to
                        // enable location services; otherwise live updates are started, because
                        // only the last known location was missing.
                        if (!config.canGetLocation(this)) {
                            config.showCustomDialogForInnerLocation(this)
                            Timber.logMessage("toast reform", "nable to get current location")
                        } else {
                            // Configure the LocationRequest
                            mLocationRequest.setPriority(
                                LocationRequest.PRIORITY_HIGH_ACCURACY
                            )
                            // Updates are requested at high accuracy every 8000 ms, and never
                            // faster than every 6000 ms.
                            mLocationRequest.setInterval(8000)
                            mLocationRequest.setFastestInterval(6000)
                            val builder = LocationSettingsRequest.Builder()
                                .addLocationRequest(mLocationRequest)
                            // get the current location settings of device
                            val locationSettingsRequest = builder.build()
                            // Get instance of Settings Client
                            val settingsClient: SettingsClient =
                                LocationServices.getSettingsClient(this)
                            settingsClient.checkLocationSettings(locationSettingsRequest)

                            // Updates are delivered on the current thread's looper through
                            // mLocationCallback, and continue until onDestroy removes the
                            // callback.
                            mFusedLocationProviderClient!!.requestLocationUpdates(
                                mLocationRequest,
                                mLocationCallback,
                                Looper.myLooper()!!
                            )
                            Timber.logMessage(
                                "result()",
                                " $mLocationPermissionsGranted"
                            )
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
        }

    }

    /**
     * Uses the client with !!, so it relies on initView having created the client before onDestroy
     * runs.
     */
    private fun stopLocationUpdates() {
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }


    /**
     * Replaces the stored location string and sets the flag to "true", then puts the parsed
     * latitude (element 0) and longitude (element 1) into GlobalApplication for other screens to
     * read.
     */
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")


        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        sharedPreference.save("USER_LOCATION", latLng)

        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true
        val userLocationSaved = helper.userLocationReturn(latLng)

        GlobalApplication.userLatitude = userLocationSaved!![0].toDouble()
        GlobalApplication.userLongitude = userLocationSaved[1].toDouble()
    }

    /**
     * Stores an empty location, sets the flag to "false" and resets the global coordinates to 0.0,
     * marking that no user location is known.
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
     * Stops any auto-cycling of the slider while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        mSlider.stopAutoCycle()
    }

    /**
     * Standard maps to MAP_TYPE_NORMAL, satellite to MAP_TYPE_HYBRID and grounds to
     * MAP_TYPE_TERRAIN; each choice is stored so the dialog shows it the next time it opens.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        dismissMapTypeDialog();
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        selectedTypeMapView = SATELLITE
        mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
        dismissMapTypeDialog();
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        selectedTypeMapView = GROUNDS
        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
        dismissMapTypeDialog();
    }


    /**
     * Closes the dialog found under the "dialog" tag 50 ms after the choice, posted through a
     * Handler on the current thread; if no such dialog is found, nothing happens.
     */
    private fun dismissMapTypeDialog() {
        val handler = Handler()
        val runnable = Runnable {
            val getMapTypeDialog =
                supportFragmentManager.findFragmentByTag("dialog") as MapViewTypeCustomDialog?
            getMapTypeDialog?.dismiss()
        }

        handler.postDelayed(runnable, 50)
    }

    /**
     * With a map present, the container and the map fragment view both get
     * mainConfig.mapViewHeight dp converted to pixels, and page scrolling is enabled again.
     * Without a map, the container gets zero height and is made invisible.
     */
    private fun mapViewHeight() {
        var mapHeight = 0
        mapHeight = if (mapExistenceFlag) {
            mainConfig.mapViewHeight.toInt()
        } else {
            mainConfig.zeroFloat.toInt()
        }
        val activity: Activity = this
        if (mapExistenceFlag) {
            runOnUiThread {
                mapMainRelativeLayout.layoutParams.height =
                    helper.dpsToPixels(activity, mapHeight)

                mapMainRelativeLayout.requestLayout()

                // New MATCH_PARENT params replace the ones left by the enlarged mode, so switching
                // back fully resets the container size.
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    helper.dpsToPixels(activity, mapHeight)
                )
                mapMainRelativeLayout.layoutParams = params

                mapMainRelativeLayout.requestLayout()

                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.geo_map_ii_details_map) as SupportMapFragment
                val a: ViewGroup.LayoutParams = mapFragment.view!!.layoutParams
                a.height = helper.dpsToPixels(activity, mapHeight)
                mapFragment.view!!.layoutParams = a

                scrollView.setScrollingEnabled(true)
            }
        } else {
            // No map fragment is requested in this case, since initMap checks the same flag.
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * The map is requested only when the item has coordinates; onMapReady receives it
     * asynchronously.
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")
        if (mapExistenceFlag) {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.geo_map_ii_details_map) as SupportMapFragment?

            mapFragment?.getMapAsync(this)

        }
    }


    /**
     * Stays null until onMapReady runs; calls made through ?. before then do nothing.
     */
    private var mMap: GoogleMap? = null
    /**
     * The camera first jumps to the configured default position, then straight to the item at
     * detailsScreenPinZoom. The built-in location button and compass are turned off, and the
     * marker gets the item's title, an icon font image and a custom info window.
     */
    override fun onMapReady(p0: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = p0
        mMap!!.clear()

        val startLatLng = LatLng(mainConfig.defaultLatitude, mainConfig.defaultLongitude)
        Timber.logMessage("defaultLatitude", "" + mainConfig.defaultLatitude)

        Timber.logMessage("defaultLongitude", "" + mainConfig.defaultLongitude)

        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, mainConfig.defaultMapZoomLevel))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false
        // A bottom padding of 100 pixels, the same value the full-screen toggle restores when
        // shrinking the map.
        mMap!!.setPadding(0, 0, 0, 100)

        val latLng = LatLng(
            geoMapIIItem!!.data.coordsEntity[0].lat,
            geoMapIIItem!!.data.coordsEntity[0].lng
        )
        // The marker's title is the item's name and its snippet is empty; the custom info window
        // adapter set below decides how these appear.
        val mMarker = mMap!!.addMarker(
            MarkerOptions().position(latLng)
                .title(geoMapIIItem!!.bezeichnung)
                .snippet("")
        )
        loadMarkerIcon(mMarker!!)

        val zoom: Float = MainConfig().detailsScreenPinZoom

        // Move the camera instantly to the item location.
        moveCamera(latLng, zoom)


        val customMarkerInfoWindow = CustomMarkerInfoWindow(this)

        mMap!!.setInfoWindowAdapter(customMarkerInfoWindow)


    }

    ////////////////////////////////////////////////LOAD MARKER ICON
    private fun loadMarkerIcon(marker: Marker) {
        Timber.logMessage("icon", geoMapIIItem!!.icon.icon)
        for (topic: GeoMapIIKategorienEntity in geoMapIIItem!!.kategorienEntity) {
            Timber.logMessage("iconFor", topic.icon)
        }

        var tempIcon = geoMapIIItem!!.icon.icon
        Timber.logMessage("tempIcon", tempIcon)

        //replace - with _ for Icons to get from Fa library
        if (tempIcon.contains("-")) {
            Timber.logMessage("TimberOut", "tempIcon.contains")
            tempIcon = tempIcon.replace("-", "_")
        }


        var colorHex = ""
        val selectedColorEntry: String = geoMapIIItem!!.icon.farbe

        // The color names are unique keys, so at most one entry matches; an unknown name leaves
        // colorHex empty, and the marker then gets the default green base with a black glyph.
        for ((key, value) in colorMap) {
            if (key == selectedColorEntry) {
                Timber.logMessage("colorHex", value)
                colorHex = value
            }
        }

        // An empty icon name skips the custom view and uses the default marker tinted with hue
        // 210.
        if (tempIcon.isNotEmpty()) {
            try {
                val inflater: LayoutInflater = LayoutInflater.from(this)
                // The inflated marker layout holds a base glyph and a top glyph; only the top
                // glyph's text is replaced, while both glyphs are recolored.
                val view3: View =
                    inflater.inflate(R.layout.gep_map_ii_custom_color_marker, null)


                val geoMapIIMarkerFontAwesome: TextView = view3.findViewById<TextView>(R.id.geo_map_ii_marker_font_awesome)
                val geoMapIITopMarkerFontAwesome: TextView = view3.findViewById<TextView>(R.id.geo_map_ii_marker_top_font_awesome)

                try {

                    // The icon is looked up in up to three steps, by reflection on R.string. For
                    // example, "map-marker-alt" becomes "map_marker_alt" and is tried as
                    // fa_map_marker_alt_solid, then fa_map_marker_alt, then, with "_alt" removed,
                    // fa_map_marker_solid. A name already containing "fa" is used without the
                    // added prefix.
                    val icon = if (tempIcon.contains("fa")) {
                        R.string::class.java.getDeclaredField(tempIcon + "_solid")
                    } else {
                        R.string::class.java.getDeclaredField("fa_" + tempIcon + "_solid")
                    }
                    // The field is static, so the object passed to getInt is ignored; the int read
                    // is the string resource id that getString resolves to the glyph text.
                    val fontAwesomeTopIcon = getString(icon.getInt(icon))
                    // A mapped color other than white goes to the base glyph with a white top
                    // glyph; a missing or white color falls back to a green base with a black top
                    // glyph.
                    if (colorHex.isNotEmpty() && colorHex != "#FFFFFF") {
                        geoMapIIMarkerFontAwesome.setTextColor(Color.parseColor(colorHex))
                        geoMapIITopMarkerFontAwesome.setTextColor(Color.parseColor("#FFFFFF"))
                    } else {
                        geoMapIIMarkerFontAwesome.setTextColor(Color.parseColor("#008000"))
                        geoMapIITopMarkerFontAwesome.setTextColor(Color.parseColor("#000000"))
                    }

                    geoMapIITopMarkerFontAwesome.text = fontAwesomeTopIcon
                    geoMapIITopMarkerFontAwesome.includeFontPadding = false

                    geoMapIITopMarkerFontAwesome.requestLayout()


                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("icon", "nor found error")
                    // Second attempt, without the "_solid" suffix, reached only when the first
                    // field name does not exist.
                    try {
                        val icon = if (tempIcon.contains("fa")) {
                            R.string::class.java.getDeclaredField(tempIcon)
                        } else {
                            R.string::class.java.getDeclaredField("fa_$tempIcon")
                        }
                        val fontAwesomeTopIcon = getString(icon.getInt(icon))
                        if (colorHex.isNotEmpty() && colorHex != "#FFFFFF") {
                            geoMapIIMarkerFontAwesome.setTextColor(Color.parseColor(colorHex))
                            geoMapIITopMarkerFontAwesome.setTextColor(Color.parseColor("#FFFFFF"))
                        } else {
                            geoMapIIMarkerFontAwesome.setTextColor(Color.parseColor("#008000"))
                            geoMapIITopMarkerFontAwesome.setTextColor(Color.parseColor("#000000"))
                        }


                        geoMapIITopMarkerFontAwesome.text = fontAwesomeTopIcon
                        geoMapIITopMarkerFontAwesome.includeFontPadding = false

                        geoMapIITopMarkerFontAwesome.requestLayout()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        Timber.logMessage("iconAgain", "againNotFound error")
                        // Third attempt: "_alt" is removed from the name and "_solid" is added
                        // back. If this fails too, the marker view keeps its layout defaults.
                        try {
                            if (tempIcon.contains("_alt")) {
                                Timber.logMessage("TimberOut", "alt.contains")
                                tempIcon =
                                    tempIcon.replace("_alt", "")
                            }

                            val icon = if (tempIcon.contains("fa")) {
                                R.string::class.java.getDeclaredField(tempIcon + "_solid")
                            } else {
                                R.string::class.java.getDeclaredField("fa_" + tempIcon + "_solid")
                            }
                            val fontAwesomeTopIcon = getString(icon.getInt(icon))
                            if (colorHex.isNotEmpty() && colorHex != "#FFFFFF") {
                                geoMapIIMarkerFontAwesome.setTextColor(Color.parseColor(colorHex))
                                geoMapIITopMarkerFontAwesome.setTextColor(Color.parseColor("#FFFFFF"))
                            } else {
                                geoMapIIMarkerFontAwesome.setTextColor(Color.parseColor("#008000"))
                                geoMapIITopMarkerFontAwesome.setTextColor(Color.parseColor("#000000"))
                            }


                            geoMapIITopMarkerFontAwesome.text = fontAwesomeTopIcon
                            geoMapIITopMarkerFontAwesome.includeFontPadding = false

                            geoMapIITopMarkerFontAwesome.requestLayout()

                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            Timber.logMessage("iconFin", "nor found error")
                        }

                    }
                }

                // The view is rendered to a bitmap even when every glyph lookup failed, so the
                // marker always gets the custom shape; an error here is only logged and the marker
                // keeps its current icon.
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        createDrawableFromView(
                            this,
                            view3
                        )
                    )
                )

            } catch (ex: Exception) {
                Timber.logMessage("map", ex.toString())
            }
        } else {
            marker.setIcon(
                BitmapDescriptorFactory.defaultMarker(
                    210f
                )
            )
        }

    }


    ////////GEO MAPII RENDER MARKER VIEW TO BITMAP//////////////////
    private fun createDrawableFromView(context: Context, view: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        view.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(
            0,
            0,
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas =
            Canvas(
                bitmap
            )
        view.draw(canvas)
        return bitmap
    }


    ////////GEO MAPII Move Camera to the fix position//////////////////
    private fun moveCamera(latLng: LatLng, zoom: Float) {
        // Moves the camera instantly, with no animation; it uses mMap with !!, so it may only run
        // after onMapReady has assigned the map.
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }


    /**
     * Both fine and coarse location must already be granted to go on to getMyLocation. If either
     * is missing, the custom explanation dialog is shown, and only its yes button triggers the
     * system permission request.
     */
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        /*
         * Check the location permissions; if missing, ask the user via a dialog
         * whose result is handled by onRequestPermissionsResult.
         */if ((ContextCompat.checkSelfPermission(
                applicationContext,
                FINE_LOCATION
            )
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    COURSE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                mLocationPermissionsGranted = true
                getMyLocation()
            } else {
                Timber.logMessage(
                    "TimberOut",
                    "getLocationPermission: called 4"
                )
                showCustomDialogForLocation()
            }

        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 5")
            showCustomDialogForLocation()
        }
    }


    /**
     * The yes button requests both location permissions with LOCATION_PERMISSION_REQUEST_CODE; the
     * no button only logs. If showing the dialog fails, the exception is logged, but the listener
     * is still attached afterwards.
     */
    private fun showCustomDialogForLocation() {
        val fragmentManager = supportFragmentManager
        val newFragment: DialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne,
            mainConfig.locationServicesActionTitleTwo,
            2
        )
        try {
            newFragment.show(fragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }


        (newFragment as CustomAlertDialogFragment).setOnYesNoClick(object :
            CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                val permissions = arrayOf(FINE_LOCATION, COURSE_LOCATION)
                ActivityCompat.requestPermissions(
                    this@GeoMapIISingleItemDetailsActivity,
                    permissions,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })


    }


    /**
     * On return to the screen, each of the two flags is consumed once. The global settings flag
     * triggers a location lookup if location services can now be used, and goToSettingsFlag
     * rechecks both permissions after the user visited the app's settings screen.
     */
    override fun onResume() {
        super.onResume()

        // The flag is reset before acting, so one return to the screen triggers at most one
        // lookup; the !! requires the global flag never to be null.
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " " + GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)) {
                Timber.logMessage("canGetLocation()", " " + GlobalApplication.settingForLocationFlag)
                getMyLocation()
            }
        }


        // Coming back from the settings screen, a grant of both permissions fetches the location;
        // otherwise the stored user location is cleared.
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    FINE_LOCATION
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        COURSE_LOCATION
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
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

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
        geoMapIIItem = null
    }

    /**
     * Only the first result, the fine location permission, decides success. An empty result array,
     * as returned when the request is cancelled, leaves permission false and does nothing else.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                mLocationPermissionsGranted = false
                if (grantResults.isNotEmpty()) if (grantResults.isNotEmpty() && grantResults[0]
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                    mLocationPermissionsGranted = true
                    getMyLocation()
                } else {
                    locationSavedFalse()
                    mLocationPermissionsGranted = false
                    Timber.logMessage(
                        "TimberOut",
                        "onRequestPermissionsResult: permission faffiled"
                    )
                    if (!mLocationPermissionsGranted) {


                        //***************** USER DENIED PERMISSION ********************//
                        var somePermissionsForeverDenied = false
                        // For each permission: if a rationale should be shown, it was denied this
                        // time; if it is granted, the location is fetched; otherwise it was denied
                        // with never ask again. For example, fine location denied permanently
                        // gives no rationale and no grant, so the snackbar pointing to the
                        // settings screen is shown.
                        for (permission: String in permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                //denied
                                Timber.logMessage("TimberOut", "denied  $permission")
                                locationSavedFalse()
                            } else {
                                if (ActivityCompat.checkSelfPermission(
                                        this,
                                        permission
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    //allowed
                                    Timber.logMessage("TimberOut", "allowed  $permission")
                                    getMyLocation()
                                } else {
                                    //set to never ask again
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")
                                    locationSavedFalse()

                                    somePermissionsForeverDenied = true
                                }
                            }
                        }




                        if (somePermissionsForeverDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            val activity = this



                            // The snackbar action opens this app's details page in the system
                            // settings and sets goToSettingsFlag, so onResume rechecks the
                            // permissions when the user comes back.
                            val mSnackBar: Snackbar = Snackbar.make(
                                mainTopCoordinatorLayout,
                                mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG
                            )
                                .setAction(mainConfig.snackbarLocationBtnTitle) { v: View? ->
                                    goToSettingsFlag = true
                                    val intent = Intent("android.intent.action.VIEW")

                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.data =
                                        Uri.parse("package:" + activity.packageName)
                                    intent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    activity.startActivity(intent)
                                }
                            val sbView: View = mSnackBar.getView()
                            val textView =
                                sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            // The snackbar text may wrap up to the configured number of lines, so
                            // the longer location message is not cut short after the default line
                            // count.
                            textView.maxLines = mainConfig.maxLinesSnackBar
                            mSnackBar.setCallback(object : Snackbar.Callback() {})
                            mSnackBar.show()
                        }


                    }
                }
            }
        }
    }


}
