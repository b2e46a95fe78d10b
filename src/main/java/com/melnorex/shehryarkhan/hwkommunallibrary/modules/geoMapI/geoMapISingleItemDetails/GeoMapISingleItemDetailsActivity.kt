/*
 * Shows one map item passed in the launching Intent as "GEOMAPI_ITEM": a map with one marker,
 * category chips, a file list opened in Custom Tabs, an HTML description and an image slider.
 * Colors and the background image come from a MicrositelayoutEntity when one is passed, otherwise
 * from GlobalApplication fields. onCreate styles the background and runs latLngFetch before
 * initView, which binds views, fills the shared image URL and title lists and requests the map,
 * whose marker onMapReady adds later. The find-me button starts a permission and location chain
 * ending in locationSavedTrue or locationSavedFalse, both writing SharedPreference and
 * GlobalApplication; onResume continues it after the settings screen.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * Activity    Details Activity of GeoMapI
 *
 * [LockableNestedScrollView] NestedScrollView functions
 *
 * [MapTouchListener] This Listener is for locking LockableNestedScrollView
 * while using map zoom and other gesture controls
 *
 * [onMapReady()] callback to get the map when map is ready
 *
 * [loadMarkerIcon()] loads marker's icon according to category
 * via Glide response
 *
 * [moveCamera()] zooms in and sets the latitude and longitude in the center
 * of the map
 *
 * [onResume()] handles the return of a user from the settings screen
 * for granting permissions
 *
 * [onRequestPermissionsResult()] callback for permissions result
 *
 */

class GeoMapISingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * The two permission strings are the Android manifest permission names passed to
     * checkSelfPermission and requestPermissions. GROUNDS, SATELLITE and STANDARD are the values
     * kept in selectedTypeMapView and handed to the map type dialog. The IMAGES_* and
     * INDEX_OF_SELECTED_URL keys name the extras that onSliderClick puts on the Intent for
     * GeoMapISliderFullScreenActivity.
     */
    companion object {
        private const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        const val GROUNDS = "GROUNDS"
        const val IMAGES_TITLES_ARRAY = "IMAGES_TITLES_ARRAY"
        const val IMAGES_URL_ARRAY = "IMAGES_URL_ARRAY"
        const val INDEX_OF_SELECTED_URL = "INDEX_OF_SELECTED_URL"
        /**
         * Ties the permission request in showCustomDialogForLocation to its answer in
         * onRequestPermissionsResult; results carrying any other request code pass through that
         * method without action.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        const val SATELLITE = "SATELLITE"
        const val STANDARD = "STANDARD"
    }

    /**
     * Stays null until onMapReady runs. The map type callbacks, the full-screen toggle,
     * getMyLocation and onLocationChanged dereference it with !!, so each of them relies on
     * onMapReady having already run.
     */
    private var mMap: GoogleMap? = null
    private lateinit var mSlider: SliderLayout

    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var dataRecyclerView: RecyclerView

    private lateinit var titleTextView: TextView
    private lateinit var detailsTextView: TextView
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var imagesTitleTextView: TextView
    private lateinit var fullDetailsBtnImageView: ImageView
    private var currentOverlay: ImageViewerOverlay? = null

    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    /**
     * Set by latLngFetch before initView runs. initMap and mapViewHeight read it to decide whether
     * the map is requested and shown or collapsed to no height.
     */
    private var mapExistenceFlag = true
    private lateinit var sharedPreference: SharedPreference
    /**
     * Records the full-screen state of the map: false means normal height, true means the expanded
     * height set by the full-screen button. Each tap flips it.
     */
    private var doubleTap = false
    private lateinit var geoMapIMapCurveView: View
    /**
     * Handed to MapViewTypeCustomDialog each time it opens, so the dialog can mark the current
     * choice, and overwritten by onStandardClicked, onSatelliteClicked and onGroundsClicked.
     */
    private var selectedTypeMapView = STANDARD
    /**
     * Set to true only when the snackbar action opens the app settings screen. onResume clears it
     * and checks the location permissions again once, when the user comes back.
     */
    private var goToSettingsFlag = false
    private lateinit var cameraIconImageView: ImageView
    private lateinit var sliderMainRelativeLayout: RelativeLayout

    private var mainTitleIn = ""
    /**
     * Index of the page the slider shows. onPageSelected writes it and onSliderClick sends it, so
     * the full-screen slider opens on the same image. It stays 0 until the first page change,
     * which matches the first slide.
     */
    private var imageOnSliderSelected = 0
    private var detailsStringText = ""
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var scrollView: LockableNestedScrollView
    private var latitude = ""
    private var longitude = ""
    /**
     * Display size in pixels, filled in initView. The full-screen map toggle sizes the map from
     * screenHeight; for example a 1920 px tall display gives a 1800 px map container.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    private var webHtmlString = ""
    private var webView: WebView? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private lateinit var curveView: ArcView
    private var navigationTitle = ""
    /**
     * getMyLocation does nothing while this is false. It becomes true only after both FINE and
     * COARSE are found granted, or after the system grants the first permission in the request.
     */
    private var mLocationPermissionsGranted = false
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Created in initView and given priority and intervals only in getMyLocation's fallback
     * branch, right before updates are requested with it.
     */
    internal lateinit var mLocationRequest: LocationRequest
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private lateinit var imageViewer: ImageViewer
    lateinit var backgroundImageView: ImageView
    /**
     * Required extra: the cast in onCreate throws if "GEOMAPI_ITEM" is missing. Most methods below
     * read it with !!, so it must be set before initView runs.
     */
    private var geoMapIItem: GeoMapIItemsEntity? = null

    /**
     * Both lists are filled from bilderEntity in the same order, so index i in each refers to the
     * same image. The slider, onPageSelected and onSliderClick all rely on that pairing.
     */
    private var listImagesUrl = ArrayList<String>()
    private var listImageTitles = ArrayList<String>()


    /**
     * The order matters: the optional extras must be read before initView, because initView picks
     * colors and the curve height from dashboardMicrositeItem or GlobalApplication. latLngFetch
     * must also run first, since initView calls mapViewHeight and initMap, which read
     * mapExistenceFlag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_i_single_item_details_activity)


        // A missing "GEOMAPI_ITEM" extra makes this cast throw, so the activity cannot be started
        // without it.
        geoMapIItem = intent?.extras?.get("GEOMAPI_ITEM") as GeoMapIItemsEntity
        sharedPreference = SharedPreference(this@GeoMapISingleItemDetailsActivity)

        // DASHBOARD_ITEM is optional here, but the non-microsite branch below reads
        // dashboardItem?.navTitle with !!, so a launch without DASHBOARD_MICROSITE_ITEM must carry
        // DASHBOARD_ITEM.
        if (intent?.extras?.get("DASHBOARD_ITEM") != null) {
            dashboardItem = intent?.extras?.get("DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage("dashboardItem", "${dashboardItem?.navTitle} ${this.javaClass.name}")
        } else {
            Timber.logMessage("dashboardItem", "null ${this.javaClass.name}")
        }

        // The sub item only supplies the toolbar title, and only in the microsite branch.
        if (intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            dashboardSubSingleItem = intent?.extras?.get(
                "DASHBOARD_SUB_SINGLE_ITEM"
            ) as SubmodulesEntity
            Timber.logMessage(
                "dashboardSubSingleItem",
                "${dashboardSubSingleItem?.navTitle} ${this.javaClass.name}"
            )
        } else {
            Timber.logMessage("dashboardItem", "null ${this.javaClass.name}")
        }

        backgroundImageView = findViewById(R.id.geo_map_i_details_background_imageView)

        // The microsite branch and the else branch run the same steps: find the drawable by name,
        // set its size, then move its END and BOTTOM constraints. Only the source of the values
        // differs, the passed MicrositelayoutEntity in the first and GlobalApplication fields in
        // the second.
        if (intent?.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {

            dashboardMicrositeItem =
                intent?.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
            // Without a sub item, navigationTitle keeps its initial empty string and the toolbar
            // shows no title.
            dashboardSubSingleItem?.let { navigationTitle = it.navTitle }
            Timber.logMessage(
                "IAmMicrosite",
                "${dashboardMicrositeItem?.title}${this.javaClass.name}"
            )

            //Setting image for background with respect to resource id
            var idFromRes: Int =

                getIdFromRes(
                    "drawable",
                    this@GeoMapISingleItemDetailsActivity,
                    dashboardMicrositeItem?.backgroundImageNameOnlyDetails!!
                )

            // getIdFromRes falls back to R.drawable.dummy_empty, so getDrawable always receives an
            // id that exists. backgroundImageNameOnlyDetails must still be non-null because of the
            // !! above.
            var backgroundImageDetail =
                resources.getDrawable(idFromRes)
            backgroundImageView.setImageDrawable(backgroundImageDetail)
            backgroundImageView.requestLayout()
            //Updating Size of Widgets
            var backgroundImageDetailSize =
                backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params take pixels, so the entity's height and width constants are applied as
            // raw pixel sizes, with no dp conversion. Each must be non-null because of the !!.
            backgroundImageDetailSize.height =
                dashboardMicrositeItem?.detailsViewBackgroundImageHeightConstant!!.toInt()

            backgroundImageDetailSize.width =
                dashboardMicrositeItem?.detailsViewBackgroundImageWidthConstant!!.toInt()

            backgroundImageView.setLayoutParams(backgroundImageDetailSize)
            backgroundImageView.requestLayout()

            var backgroundImageDetailConstraintLayout =
                findViewById<ConstraintLayout>(R.id.geo_map_i_details_background_image_constraintLayout)
            // clone copies the layout's current constraints, so only the END and BOTTOM
            // connections of the background image change. The margins passed to connect come from
            // the entity and are pixel values. applyTo writes the changed set back onto the
            // layout.
            val set = ConstraintSet()
            set.clone(backgroundImageDetailConstraintLayout)

            set.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                dashboardMicrositeItem?.detailsViewBackgroundImageRightConstraint!!.toInt()
            )
            set.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem?.detailsViewBackgroundImageBottomConstraint!!.toInt()
            )
            set.applyTo(backgroundImageDetailConstraintLayout)
            backgroundImageDetailConstraintLayout.requestLayout()


        } else {
            Timber.logMessage("IAmNULLMicrosite", javaClass.name)
            // This branch requires DASHBOARD_ITEM: if it is missing, dashboardItem is null and the
            // !! throws.
            navigationTitle = dashboardItem?.navTitle!!

            //Setting image for background with respect to resource id
            var idFromRes: Int = getIdFromRes(
                "drawable",
                this@GeoMapISingleItemDetailsActivity,
                GlobalApplication.backgroundImageNameOnlyDetailsLayout
            )
            var backgroundImageDetail =
                resources.getDrawable(idFromRes)
            backgroundImageView.setImageDrawable(backgroundImageDetail)
            backgroundImageView.requestLayout()

            //Updating Size of Widgets on layout
            var backgroundImageDetailSize =
                backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams

            // The same pixel sizing as in the microsite branch, with the sizes taken from
            // GlobalApplication fields.
            backgroundImageDetailSize.height =
                GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            backgroundImageDetailSize.width =
                GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()

            backgroundImageView.setLayoutParams(backgroundImageDetailSize)
            backgroundImageView.requestLayout()


            var backgroundImageDetailConstraintLayout =
                findViewById<ConstraintLayout>(R.id.geo_map_i_details_background_image_constraintLayout)

            // The same clone, connect and apply sequence as in the microsite branch, with the
            // margins taken from GlobalApplication.
            val set = ConstraintSet()
            set.clone(backgroundImageDetailConstraintLayout)

            set.connect(
                backgroundImageView.id,
                ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            set.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            set.applyTo(backgroundImageDetailConstraintLayout)
            backgroundImageDetailConstraintLayout.requestLayout()

        }

        // Must run before initView so mapExistenceFlag is set when mapViewHeight and initMap read
        // it.
        latLngFetch()

        initView()


    }

    /**
     * Looks up a resource id by name and type in this app's package. getIdentifier returns 0 when
     * no resource has that name, so both 0 and a RuntimeException fall back to
     * R.drawable.dummy_empty, and the caller always gets a usable drawable id. For example, a name
     * with a matching drawable returns that drawable's id, while an unknown name returns
     * dummy_empty's id.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {

        try {
            //To check existence of resource with respect to the given Name
            var checkResId = context.resources.getIdentifier(
                name,
                defType,
                context.getPackageName()
            )
            if (checkResId != 0) {
                Timber.logMessage("found", "getIdFromRes")
                return checkResId
            }
            Timber.logMessage("NotFound", "getIdFromRes")
            return R.drawable.dummy_empty
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", "${Unit.toString()}")
            return R.drawable.dummy_empty
        }
    }

    /**
     * Binds every view, then fills content in a required order. The title layout must be bound
     * before imagesTitlesFetchForSlider can hide it. imagesUrlsFetchForSlider must fill
     * listImagesUrl before prepareImagesSliderView builds the slides. The screen size must be read
     * before the full-screen button can use it. mapViewHeight sizes the map fragment before
     * initMap requests the map. The fused location client is created here, so any location call
     * depends on initView having run.
     */
    private fun initView() {


        mainTopCoordinatorLayout = findViewById(R.id.geo_map_i_details_coordinator_layout) as CoordinatorLayout


        val toolBar = findViewById(R.id.geo_map_i_details_toolbar) as Toolbar

        val mainLayout = findViewById(R.id.geo_map_i_details_coordinator_layout) as CoordinatorLayout

        val transparentView = findViewById(R.id.geo_map_i_map_transparent_view) as View

        scrollView =
            findViewById(R.id.geo_map_i_details_nestedScrollView) as LockableNestedScrollView
        geoMapIMapCurveView = findViewById(R.id.geo_map_i_details_curve_view) as View
        mapMainRelativeLayout = findViewById(R.id.geo_map_i_details_map_main_relativeLayout) as RelativeLayout
        mapTypeMenuIconImageView = findViewById(R.id.geo_map_i_map_type_button_imageView) as ImageView
        mapFullScreenIconImageView =
            findViewById(R.id.geo_map_i_map_full_button_imageView) as ImageView
        mapUserLocationIconImageView =
            findViewById(R.id.geo_map_i_map_find_me_button_imageView) as ImageView

        categoryRecyclerView =
            findViewById(R.id.geo_map_i_details_category_recyclerView) as RecyclerView
        dataRecyclerView =
            findViewById(R.id.geo_map_i_details_data_pdf_recyclerView) as RecyclerView

        titleTextView = findViewById(R.id.geo_map_i_details_title_textView) as TextView
        detailsTextView = findViewById(R.id.geo_map_i_details_detail_textView) as TextView

        mSlider = findViewById(R.id.geo_map_i_details_images_slider) as SliderLayout
        cameraIconImageView = findViewById(R.id.geo_map_i_details_images_titles_camera_imageView)

        imagesTitleTextView = findViewById(R.id.geo_map_i_details_images_titles_textView)
        sliderMainRelativeLayout = findViewById(R.id.geo_map_i_details_slider_view_relativeLayout)
        sliderImagesTitlesLinearLayout =
            findViewById(R.id.geo_map_i_details_images_title_linearLayout)

        curveView = findViewById(R.id.geo_map_i_details_map_curveView) as ArcView
        //Managing based on the set or null value from separate layout
        if (dashboardMicrositeItem != null) {
            // curveViewTopFlag must be non-null because of the !!. When the flag is true the curve
            // gets a 40 dp height converted to pixels; when false, its height is 0 so it takes no
            // space.
            if (dashboardMicrositeItem?.curveViewTopFlag!!) {
                curveView.layoutParams.height = (helper.dpsToPixels(this, 40))
            } else {
                curveView.layoutParams.height = (0)
            }
        } else {
            if (GlobalApplication.curveViewTopFlagLayout) {
                curveView.layoutParams.height = (helper.dpsToPixels(this, 40))
            } else {
                curveView.layoutParams.height = (0)
            }
        }
        // Create the location request to start receiving updates
        mLocationRequest = LocationRequest()

        //Setting colors dynamically
        if (dashboardMicrositeItem != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for any other string, so the entity or GlobalApplication
            // color must be in such a form.
            geoMapIMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem?.detailViewBackgroundColor))

        } else {
            geoMapIMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }

        // These steps fill the category chips, the file list, the title and the detail text from
        // geoMapIItem, using views bound above.
        categoryRecyclerView()
        dataPdfRecyclerView()
        titleTextView()

        detailsTextViewSet()

        // URLs and titles are collected before the slider is prepared further down, and the first
        // title is shown right away.
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()

        //WebView for the HTML description
        webView = findViewById(R.id.geo_map_i_details_webView)
        // Must follow the findViewById above; webView is null until then, and every WebView call
        // here goes through ?.
        webViewContentSettings()

        //Get Real Screen dimension
        val displayMetrics = DisplayMetrics()
        // Reads the display size in pixels into screenHeight and screenWidth, which the
        // full-screen map button later uses.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")


        // Gives the map its normal height, or collapses it when mapExistenceFlag is false, before
        // initMap requests the map.
        mapViewHeight()

        //Applying based on the set or null values from separate layout
        if (dashboardMicrositeItem == null) {
            mainLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            mainLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem?.detailViewBackgroundColor))
        }

        setSupportActionBar(toolBar)
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolBar)
            ab?.setDisplayHomeAsUpEnabled(true)
            ab?.setDisplayShowHomeEnabled(true)
        }
        toolBar.setNavigationOnClickListener(
            View.OnClickListener { onBackPressed() })
        setSupportActionBar(toolBar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            setSupportActionBar(toolBar)
            actionbar?.setDisplayHomeAsUpEnabled(true)
            actionbar?.setDisplayShowHomeEnabled(true)

            toolBar.setTitleTextColor(Color.BLACK)
            toolBar.setSubtitleTextColor(Color.BLACK)
            // Setting the title creates the toolbar's title view, which the getChildAt(0) cast
            // below expects to be its first child and a TextView; the cast throws if the first
            // child is some other view type.
            actionbar?.title = navigationTitle

            // text size of the toolbar title
            val toolbarTxtView: TextView = toolBar.getChildAt(0) as TextView
            toolbarTxtView.textSize = 18f

        }

        toolBar.setNavigationOnClickListener(
            View.OnClickListener { onBackPressed() })

        //Set colors for top back icon for toolbar
        val drawable = toolBar.navigationIcon
        // The toolbar may have no navigation icon, hence the null check. SRC_ATOP keeps the icon's
        // shape and fills it with the tint color.
        if (drawable != null) {
            drawable.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor), PorterDuff.Mode.SRC_ATOP)
        }


        // Requests the map asynchronously. Its callback, onMapReady, needs geoMapIItem's
        // coordinates, which latLngFetch has already read.
        initMap()

        prepareImagesSliderView()
        // getMyLocation and stopLocationUpdates use this client with !!, so they must not run
        // before this line.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)


        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor))
        // Opens the map type dialog with the current selection. The choice returns through the
        // OnMapViewTypeDialogFragmentClickListener callbacks below, which each close the dialog
        // through dismissMapTypeDialog. The tag "dialog" used here is the tag dismissMapTypeDialog
        // searches for. A failure to show the dialog is only logged.
        mapTypeMenuIconImageView.setOnClickListener {

            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            val dialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )

            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", "${Unit.toString()}")
            }
        }


        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor))
        // Toggles between the expanded and the normal map. The first tap grows the container to
        // screenHeight - 120 px and the map fragment's view to screenHeight, and locks page
        // scrolling; for example a 1920 px display gives 1800 and 1920. The next tap restores the
        // normal size through mapViewHeight, which also unlocks scrolling. The toggle reads mMap,
        // so onMapReady must have run.
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")
            if (!doubleTap) {
                runOnUiThread {
                    // Map padding is in pixels. A 200 px bottom padding while expanded, against
                    // the normal 100, moves the map's center and controls further up from the
                    // bottom edge.
                    mMap!!.setPadding(0, 0, 0, 200)
                    mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(
                        this@GeoMapISingleItemDetailsActivity,
                        screenHeight - 120
                    )
                    mapMainRelativeLayout.layoutParams.height = screenHeight - 120
                    mapMainRelativeLayout.requestLayout()

                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        screenHeight - 120
                    )
                    mapMainRelativeLayout.setLayoutParams(params)

                    mapMainRelativeLayout.requestLayout()


                    val fm = supportFragmentManager
                    val mapFragment =
                        fm.findFragmentById(R.id.geo_map_i_details_map) as SupportMapFragment?
                    val parms = mapFragment?.view!!.layoutParams
                    parms.height = screenHeight
                    mapFragment!!.view!!.setLayoutParams(parms)
                    // Scrolling stays locked while the map is expanded, so drags move the map
                    // rather than the page, until mapViewHeight unlocks it.
                    scrollView.setScrollingEnabled(false)
                }
                doubleTap = true
            } else {
                mapViewHeight()
                doubleTap = false
                // Restores the same 100 px bottom padding that onMapReady sets.
                mMap!!.setPadding(0, 0, 0, 100)
            }


        }


        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor))
        // Starts the location chain: permission check, then getMyLocation, which centers the map
        // on both the user and the item.
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }


        //Add Touch Listener to transparent Touch listener view on map
        transparentView.setOnTouchListener(MapTouchListener())


    }

    private fun latLngFetch() {

        // Reads only the first coordinate pair, so coordsEntity must have an entry with non-null
        // lat and lng or the !! throws. The flag below follows the length of lng's string form;
        // for example, lng 13.4 gives "13.4", length 4, so the map is shown.
        longitude = geoMapIItem?.data?.coordsEntity?.get(0)?.lng!!.toString()
        latitude = geoMapIItem?.data?.coordsEntity?.get(0)?.lat!!.toString()
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag${longitude}")
        mapExistenceFlag = longitude.length > 0
        Timber.logMessage("TimberOut", "mapExistenceFlag${mapExistenceFlag}")


    }


    /**
     * FlexboxLayoutManager For category's flow layout
     * with respect to its length & size
     */
    private fun categoryRecyclerView() {
        // A wrapping row FlexboxLayoutManager puts the category chips side by side, starting at
        // the left, and breaks them onto new lines when a row is full.
        categoryRecyclerView =
            findViewById(R.id.geo_map_i_details_category_recyclerView) as RecyclerView
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        val flexboxLayoutManager = FlexboxLayoutManager(this@GeoMapISingleItemDetailsActivity)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        Timber.logMessage(
            "TimberOut",
            "Picasso geo_map_i.geo_map_i" + "${geoMapIItem!!.kategorienEntity.size}"
        )

        //Managing based on the set or null value from separate layout
        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = this.dashboardMicrositeItem!!

            Timber.logMessage(
                "MicrositeItemFD",
                "loading: ${dashboardMicrositeItem?.categoryLabelTextColor}" + " ${this.javaClass.name}"
            )

            // The microsite entity is handed to the adapter only when present. Otherwise the
            // two-argument constructor is used, which leaves the adapter without a microsite
            // entity.
            categoryRecyclerView.adapter =
                GeoMapICategoryItemAdapter(
                    geoMapIItem!!.kategorienEntity, dashboardItem, dashboardMicrositeItem
                )


        } else {
            Timber.logMessage(
                "MicrositeItemNull",
                "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}"
            )

            categoryRecyclerView.adapter =
                GeoMapICategoryItemAdapter(
                    geoMapIItem!!.kategorienEntity, dashboardItem
                )

        }

        categoryRecyclerView.layoutManager = flexboxLayoutManager


    }

    /**
     * NewsCustomLinearLayoutManager Custom LayoutManager for
     * dataRecyclerView
     * [DashboardRecyclerItemClickListener] To respond Click
     * events on the dataRecyclerView
     */

    private fun dataPdfRecyclerView() {

        // Handles three cases. A null file list collapses the view with a negative top padding. An
        // empty list collapses it to no height. Any other list gets a click listener, an adapter,
        // a layout manager and a 10 dp bottom padding. The click listener reads
        // dataArrayItem[position], the same list the adapter shows, so positions match.
        dataRecyclerView =
            findViewById(R.id.geo_map_i_details_data_pdf_recyclerView) as RecyclerView
        val dataArrayItem = geoMapIItem?.dateien
        Timber.logMessage("dataArrayItem", "${dataArrayItem?.size}")
        if (dataArrayItem != null) {
            Timber.logMessage("dataArrayItem", "null")
            if (dataArrayItem.isEmpty()) {
                dataRecyclerView.layoutParams.height = mainConfig.zeroFloat
                dataRecyclerView.setPadding(0, 0, 0, 0)
                dataRecyclerView.requestLayout()
            } else {
                dataRecyclerView.addOnItemTouchListener(
                    DashboardRecyclerItemClickListener(
                        this,
                        dataRecyclerView,
                        object :
                            DashboardRecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                // Opens the tapped file's url in a Custom Tab.
                                // FLAG_ACTIVITY_NEW_TASK starts it in its own task, and
                                // FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps that task out of the
                                // recent apps list.
                                var customTabsIntent = CustomTabsIntent.Builder().build();
                                customTabsIntent.intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                customTabsIntent.launchUrl(
                                    this@GeoMapISingleItemDetailsActivity,
                                    Uri.parse(dataArrayItem[position].url)
                                )


                            }

                            override fun onItemLongClick(view: View, position: Int) {
                                print("LongClick")
                            }
                        })
                )
                dataRecyclerView.adapter =
                    GeoMapIDataItemAdapter(
                        dataArrayItem,
                        dashboardItem
                    )
                dataRecyclerView.layoutManager =
                    NewsCustomLinearLayoutManager(this@GeoMapISingleItemDetailsActivity)
                dataRecyclerView.setPadding(0, 0, 0, helper.dpsToPixels(this, 10))
                dataRecyclerView.requestLayout()
            }
        } else {
            Timber.logMessage("iioio", "zihunjj")
            dataRecyclerView.layoutParams.height = mainConfig.zeroFloat
            dataRecyclerView.setPadding(0, -59, 0, 0)
            dataRecyclerView.requestLayout()
        }

    }

    /**
     * bezeichnung must be non-null because of the !!. A non-empty title gets a 12 dp top padding;
     * an empty one gets none, so it takes no space. For example, "" sets padding 0 and leaves no
     * gap above the detail text.
     */
    private fun titleTextView() {
        mainTitleIn = geoMapIItem?.bezeichnung!!
        if (mainTitleIn.length > 0) {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
    }


    private fun detailsTextViewSet() {

        detailsStringText = ""
        if (detailsStringText.length > 0) {
            detailsTextView.text = detailsStringText
            detailsTextView.setPadding(0, 0, 0, 0)
            detailsTextView.requestLayout()
            detailsTextView.includeFontPadding = false

        } else {

            detailsTextView.text = detailsStringText
            detailsTextView.setPadding(0, 0, 0, helper.dpsToPixels(this, -10))
            detailsTextView.includeFontPadding = false
            detailsTextView.requestLayout()
        }
    }


    /*
    Loads the HTML description into the WebView,
    or collapses the WebView if there is none
    */
    private fun webViewContentSettings() {
        // beschreibung must be non-null because of the !!. A non-empty value is loaded as HTML
        // with UTF-8 encoding, and with a null base URL the WebView uses about:blank as the page's
        // base. An empty value gives the WebView height 0 and hides it, so it leaves no gap.
        webHtmlString = geoMapIItem?.beschreibung!!

        if (webHtmlString.length > 0) {
            webView?.visibility = View.VISIBLE
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The custom clients receive this activity and the WebView, so they handle navigation
            // and browser events for the loaded description instead of the defaults.
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            webView?.isFocusable = false
            webView?.loadDataWithBaseURL(
                null,
                webHtmlString,
                "text/html",
                "UTF-8",
                null
            );
            webView?.isFocusable = false
            webView?.setBackgroundColor(Color.TRANSPARENT);
        } else {
            webView?.layoutParams?.height = 0
            webView?.visibility = View.INVISIBLE
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * For image slider URL's
     */
    private fun imagesUrlsFetchForSlider() {
        // Appends every image url in order and never clears the list, so calling this twice would
        // double the entries; initView calls it once. A null url makes the !! throw. When
        // bilderEntity is null, the list stays empty and prepareImagesSliderView hides the slider.
        val imagesListFromItem = geoMapIItem!!.bilderEntity
        if (imagesListFromItem != null) {

            for (i in 0 until imagesListFromItem.size) {
                listImagesUrl.add(
                    imagesListFromItem.get(
                        i
                    ).url!!
                )
            }

        }
    }

    /**
     * For image slider Titles
     */
    private fun imagesTitlesFetchForSlider() {
        // Appends titles in the same order as the URLs, so the indexes match. The first title is
        // shown at once, because onPageSelected only runs on a page change. The title bar is
        // hidden when there are no images or when the first title is empty.
        val imagesListFromItem = geoMapIItem!!.bilderEntity
        if (imagesListFromItem != null) {

            for (i in 0 until imagesListFromItem.size) {
                listImageTitles.add(
                    imagesListFromItem.get(
                        i
                    ).bezeichnung!!
                )
            }

            //Setting first time Title

            if (listImageTitles.isEmpty()) {
                Timber.logMessage("listImageTitles else()", " empty")
                //hide slider title layout
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE

            } else {
                Timber.logMessage("listImageTitles()", " ${listImageTitles.size}")
                imagesTitleTextView.text = listImageTitles[0]

                //Hide if text is empty
                if (imagesTitleTextView.text == "") {
                    //hide slider title layout
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE

                }

            }


        }
    }

    /**
     * Fills the slider with the image URL's, or hides the
     * slider if there are no images
     */

    private fun prepareImagesSliderView() {

        // With no URLs the slider container is collapsed and hidden. Otherwise one
        // DefaultSliderView is added per URL, in list order, so slide i matches title i. The page
        // change listener keeps the title in step with the slide, and auto cycling is stopped so
        // pages change only by swiping.
        if (listImagesUrl.isEmpty()) {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0) //negative for eliminate 9dp bottom of slider layout

            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE

        } else {
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, -9), 0, 0) //negative for eliminate 9dp bottom of slider layout
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE

            //for Loading Image with RequestOptions
            val defaultOptions = RequestOptions()
            // centerInside shrinks each image to fit inside its slide, keeping its proportions,
            // and never enlarges it.
            defaultOptions.centerInside()

            for (i in 0 until listImagesUrl.size) {
                val sliderView = DefaultSliderView(this@GeoMapISingleItemDetailsActivity)
                sliderView.image(listImagesUrl[i]).setRequestOption(defaultOptions)
                    .setOnSliderClickListener(this).setProgressBarVisible(true)
                sliderView.bundle(Bundle())
                // Each slide carries its URL under "extra" in its bundle.
                sliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(sliderView)
            }
            //set Slider Transition
            mSlider.setPresetTransformer(SliderLayout.Transformer.Default)

            //set Slider PagerIndicator Custom
            mSlider.setCustomIndicator(findViewById(R.id.geo_map_i_details_slider_custom_indicator))
            // Starting at position 0 keeps the slider in step with imageOnSliderSelected's initial
            // 0 and with the first title shown by imagesTitlesFetchForSlider.
            mSlider.currentPosition = 0
            mSlider.clearAnimation()



            mSlider.addOnPageChangeListener(this)
            mSlider.stopAutoCycle()


            // With a single image there is nothing to cycle to, so auto cycling stays off and a
            // transformer with an empty onTransform replaces the default page animation.
            if (listImagesUrl.size < 2) {
                mSlider.stopAutoCycle()

                //Transformer without page animation for a single image
                mSlider.setPagerTransformer(
                    false,
                    object : BaseTransformer() {
                        override fun onTransform(view: View, position: Float) {
                        }
                    }
                )
            }


        }

    }

    private fun showPicker(position: Int) {

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Get Real Screen dimension
        var screenHeightLocal = displayMetrics.heightPixels
        var screenWidthLocal = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")
        val view =
            ImageViewerOverlay(this@GeoMapISingleItemDetailsActivity)
        currentOverlay = view
        detailsFullScreenTextView = view.upon_image_view_text
        fullDetailsBtnImageView = view.text_segment_imageView

        val detailsCloseBtnImageView = view.close_btn
        detailsCloseBtnImageView.setOnClickListener {

            imageViewer.onDismiss()
        }


        //Set at first Time
        if (position < listImageTitles.size) {

            detailsFullScreenTextView.text = listImageTitles[position]

        }
        //scroll because long text on textView
        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()

        val bottomSheet1 = view.findViewById(R.id.bottom_sheet) as NestedScrollView
        val bottomSheetBehavior1 = BottomSheetBehavior.from(bottomSheet1)

        view.bottomSheetBehavior = bottomSheetBehavior1
        //For adjusting size of NestedScrollview(DetailSheet)
        // BottomSheet
        bottomSheet1.layoutParams.height =
            screenHeightLocal - helper.dpsToPixels(this, 110)

        bottomSheet1.requestLayout()

        fullDetailsBtnImageView.setOnClickListener {
            if (view.bottomSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                view.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            } else
                view.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED


        }

        // we need to initialize FrescoContext first just like this
        Fresco.initialize(
            this, ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(
                    SimpleProgressiveJpegConfig()
                )
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true).build()
        )

        imageViewer =
            ImageViewer.Builder(
                this,
                listImagesUrl
            )
                .setStartPosition(position)
                .setImageChangeListener(
                    ImageViewer.OnImageChangeListener {
                        mSlider.currentPosition = it

                        changeFullImageDetails(it)


                    })

                //custom views
                .setOverlayView(ImageViewerOverlay(this) as View)
                .setOverlayView(view as View)
                .setOnDismissListener {
                    currentOverlay = null
                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    // Restores the white status bar after the viewer.
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()


    }

    private fun changeFullImageDetails(position: Int) {


        currentOverlay?.let {
            currentOverlay?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

            if (listImageTitles.isEmpty()) {
                fullDetailsBtnImageView.visibility = View.INVISIBLE
                currentOverlay?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                if (position < listImageTitles.size) {

                    val charSequence =
                        listImageTitles.get(position)

                    if (charSequence.length > 0) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        currentOverlay?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                        detailsFullScreenTextView.text = charSequence

                    } else {
                        fullDetailsBtnImageView.visibility = View.INVISIBLE
                        detailsFullScreenTextView.text = ""
                        currentOverlay?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

                    }

                } else {
                    fullDetailsBtnImageView.visibility = View.INVISIBLE
                    currentOverlay?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }


    /**
     * Opens the full screen slider with the images and their titles at the
     * currently selected slider position
     */
    override fun onSliderClick(slider: BaseSliderView?) {
        // The slider argument is not read; the index comes from imageOnSliderSelected, which
        // onPageSelected keeps current. Both lists travel whole, so the full-screen screen can
        // pair URLs and titles by the same index.
        Timber.logMessage("TimberOut", "onSliderClick ")
        startActivity(
            Intent(this, GeoMapISliderFullScreenActivity::class.java)
                .putStringArrayListExtra(IMAGES_URL_ARRAY, listImagesUrl)
                .putStringArrayListExtra(IMAGES_TITLES_ARRAY, listImageTitles)
                .putExtra(INDEX_OF_SELECTED_URL, imageOnSliderSelected)
        )
    }

    /**
     * Only logs the scroll state; nothing here depends on it.
     */
    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    /**
     * Shows the title for the selected page, or hides the title bar when that title is empty or
     * the position has no title. Setting the height to -2 is ViewGroup.LayoutParams.WRAP_CONTENT,
     * so the bar grows back to fit its text. For example, selecting page 1 when only titles[0] is
     * non-empty hides the bar.
     */
    override fun onPageSelected(position: Int) {
        Timber.logMessage("TimberOut", "onPageSelected  $position")
        // Keeps the index that onSliderClick passes to the full-screen slider, so it opens
        // on the image currently shown.
        imageOnSliderSelected = position


        if (listImageTitles.isNotEmpty()) {
            if (position < listImageTitles.size) {
                //current position on Slider
                imagesTitleTextView.text = (listImageTitles[position])
                val charSequence =
                    listImageTitles.get(position)
                if (charSequence.length > 0) {
                    //show slider title layout
                    sliderImagesTitlesLinearLayout.layoutParams.height = -2
                    sliderImagesTitlesLinearLayout.setPadding(
                        0,
                        helper.dpsToPixels(this, 10),
                        0,
                        0
                    )

                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.VISIBLE
                } else {
                    imagesTitleTextView.text = charSequence
                    sliderImagesTitlesLinearLayout.layoutParams.height = 0
                    sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                    sliderImagesTitlesLinearLayout.requestLayout()
                    sliderImagesTitlesLinearLayout.visibility = View.GONE
                }
            } else {
                imagesTitleTextView.text = ""
                //hide slider title layout
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }
        }

        Timber.logMessage("toast reform", "eeee")
    }


    /**
     * [onLocationChanged] Callback from Google Api for GPS location adjustment
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " $location")
        // Move the camera to the user's location and zoom in!
        val latLng = LatLng(location.latitude, location.longitude)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)
        mMap!!.animateCamera(cameraUpdate)

        //Saving location in SharePrefs
        //changing flag status
        locationSavedTrue("$latLng")


    }

    /**
     * If permission is granted [mLocationPermissionsGranted] the last
     * known location is shown together with the item.
     * Without a last location: if [CanGetLocation()] is [false]
     * [showCustomDialogForInnerLocation] is shown, otherwise
     * location updates are requested
     */

    private fun getMyLocation() {
        // Acts only when mLocationPermissionsGranted is true. It first asks for the last known
        // location; when one exists, the camera fits both the user and the item and the position
        // is saved. When there is none, either the location settings dialog is shown or location
        // updates are requested, and those then arrive in onLocationChanged. A SecurityException
        // from these calls ends the method without further action.
        try {

            if (mLocationPermissionsGranted) {
                val locationResult = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true



                // Passing the activity ties the listener to this activity's lifecycle and runs it
                // on the main thread, so the map can be changed directly inside it.
                locationResult.addOnCompleteListener(this@GeoMapISingleItemDetailsActivity,
                    object : OnCompleteListener<Location?> {
                        override fun onComplete(task: Task<Location?>) {

                            if (task.isSuccessful && task.result != null) {
                                //Get the current location
                                val currentLocation: Location = task.result!!
                                // Set the map's camera position to the current location of the device
                                val latLng =
                                    LatLng(
                                        currentLocation.latitude,
                                        currentLocation.longitude
                                    )


                                // The bounds hold only the user's position and the item's first
                                // coordinate. newLatLngBounds then fits both into view, with
                                // AppConfig().paddingMapUserLocation in pixels kept clear at the
                                // edges.
                                val builder = LatLngBounds.builder()
                                //You can add as many latitude and longitude
                                //pairs here with builder.include(new LatLng(lat, lng));
                                builder.include(latLng)
                                builder.include(
                                    LatLng(
                                        geoMapIItem?.data?.coordsEntity?.get(0)?.lat!!,
                                        geoMapIItem?.data?.coordsEntity?.get(0)?.lng!!
                                    )
                                )
                                val bounds = builder.build()
                                val cu =
                                    CameraUpdateFactory.newLatLngBounds(
                                        bounds,
                                        AppConfig().paddingMapUserLocation
                                    )

                                mMap!!.animateCamera(cu)

                                //Saving location in SharePrefs
                                locationSavedTrue("$latLng")


                            } else {
                                // With no last known location: if config.canGetLocation reports
                                // false, the app's own dialog is shown and nothing is requested.
                                // Otherwise high-accuracy updates are requested every 8000 ms,
                                // never faster than every 6000 ms, and delivered to
                                // mLocationCallback on the main thread's looper.
                                if (!(config.canGetLocation(this@GeoMapISingleItemDetailsActivity))) {
                                    config.showCustomDialogForInnerLocation(
                                        this@GeoMapISingleItemDetailsActivity
                                    )
                                    Timber.logMessage("toast reform", "unable to get current location")
                                } else {

                                    mLocationRequest.setPriority(
                                        LocationRequest.PRIORITY_HIGH_ACCURACY
                                    )
                                    mLocationRequest.setInterval(8000L)
                                    mLocationRequest.setFastestInterval(6000L)
                                    val builder =
                                        LocationSettingsRequest.Builder().addLocationRequest(
                                            mLocationRequest
                                        )
                                    val locationSettingsRequest = builder.build()
                                    val settingsClient =
                                        LocationServices.getSettingsClient(this@GeoMapISingleItemDetailsActivity)
                                    // The settings check is started, but its result is not read,
                                    // so the updates are requested whatever the device settings
                                    // are.
                                    settingsClient.checkLocationSettings(
                                        locationSettingsRequest
                                    )

                                    mFusedLocationProviderClient!!.requestLocationUpdates(
                                        mLocationRequest, mLocationCallback,
                                        Looper.myLooper()!!
                                    )
                                    Timber.logMessage(
                                        "result()",
                                        " $mLocationPermissionsGranted"
                                    )
                                }
                            }
                        }
                    })


            }

        } catch (e: SecurityException) {
        }
    }

    /**
     * The same callback object is passed to both requestLocationUpdates and removeLocationUpdates,
     * which is how stopLocationUpdates finds the registration to cancel.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " ${locationResult.lastLocation}")
            onLocationChanged(locationResult.lastLocation)
        }
    }

    /**
     * Stops the location updates
     */
    private fun stopLocationUpdates() {
        // Needs the client created in initView because of the !!.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    //Saving location when user has accepted his current location
    private fun locationSavedTrue(latLng: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")

        //removing Old Values
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")
        //adding New User Location

        sharedPreference.save("USER_LOCATION", latLng)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
        GlobalApplication.userLocationFlag = true

        //Getting Lat and Lng out of String
        val stringGPS = helper.userLocationReturn(latLng)
        GlobalApplication.userLatitude = stringGPS!![0].toDouble()
        GlobalApplication.userLongitude = stringGPS[1].toDouble()
    }

    /**
     * The opposite of locationSavedTrue: it stores an empty location and "false" and zeroes the
     * GlobalApplication coordinates, so nothing downstream treats an old position as current.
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
     * Stops slider auto cycling while the activity is not visible.
     */
    override fun onStop() {
        super.onStop()
        mSlider.stopAutoCycle()


    }

    /**
     * STANDARD maps to MAP_TYPE_NORMAL, SATELLITE to MAP_TYPE_HYBRID and GROUNDS to
     * MAP_TYPE_TERRAIN. Each callback stores the choice first, so the dialog shows it the next
     * time it opens.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
        this.selectedTypeMapView = STANDARD
        Timber.logMessage("TimberOut", "onStandardClicked")
        mMap!!.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        dismissMapTypeDialog()
    }

    override fun onSatelliteClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onSatelliteClicked")
        this.selectedTypeMapView = SATELLITE
        mMap!!.setMapType(GoogleMap.MAP_TYPE_HYBRID)
        dismissMapTypeDialog()
    }

    /**
     * Finds the dialog by the tag "dialog" that the map type button used to show it and dismisses
     * it 50 ms later on the handler. If no fragment carries that tag by then, nothing happens.
     */
    private fun dismissMapTypeDialog() {
        val myRunnableMapView = Runnable {

            val mapViewTypeDialogFragment = supportFragmentManager.findFragmentByTag("dialog")

            if (mapViewTypeDialogFragment != null) {
                (mapViewTypeDialogFragment as MapViewTypeCustomDialog).dismiss()
            }
        }
        val handlerMapView = Handler()
        handlerMapView.postDelayed(myRunnableMapView, 50)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")
        this.selectedTypeMapView = GROUNDS
        mMap!!.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
        dismissMapTypeDialog()

    }

    /**
     * When mapExistenceFlag is true, the map container and the map fragment's view both get
     * mainConfig.mapViewHeight, converted from dp to pixels, and page scrolling is unlocked. The
     * fragment view must exist because of the !!. When the flag is false, the container is
     * collapsed and made invisible, and the map is never requested.
     */
    private fun mapViewHeight() {
        if (mapExistenceFlag) {
            runOnUiThread {
                mapMainRelativeLayout.layoutParams.height =
                    helper.dpsToPixels(
                        this@GeoMapISingleItemDetailsActivity,
                        mainConfig.mapViewHeight
                    )

                mapMainRelativeLayout.requestLayout()
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    helper.dpsToPixels(
                        this@GeoMapISingleItemDetailsActivity,
                        mainConfig.mapViewHeight
                    )
                )
                mapMainRelativeLayout.setLayoutParams(params)
                mapMainRelativeLayout.requestLayout()

                val fm = supportFragmentManager
                val mapFragment =
                    fm.findFragmentById(R.id.geo_map_i_details_map) as SupportMapFragment?
                val parms = mapFragment?.view!!.layoutParams
                parms.height = helper.dpsToPixels(
                    this@GeoMapISingleItemDetailsActivity,
                    mainConfig.mapViewHeight
                )
                mapFragment!!.view!!.setLayoutParams(parms)
                scrollView.setScrollingEnabled(true)

            }

        } else {
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE

        }

    }

    /**
     * getMapAsync answers through onMapReady on this activity. Nothing happens when
     * mapExistenceFlag is false or the fragment is not found.
     */
    private fun initMap() {
        Timber.logMessage("TimberOut", "Map initMap")


        if (mapExistenceFlag) {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.geo_map_i_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }

    /**
     * Returns the Markers position of the map
     * Loads Marker's Icon with Glide
     * Controls camera movements
     * Initializes the Window Adapter
     */
    override fun onMapReady(googleMap: GoogleMap) {

        // Clears the map, jumps to the configured default position, turns off the my-location
        // button and the compass, and sets a 100 px bottom padding. It then adds the item's marker
        // and jumps to it at detailsScreenPinZoom, which replaces the default view. The info
        // window adapter is set last, so a tapped marker uses CustomMarkerInfoWindow.
        Timber.logMessage("TimberOut", "Map is Ready")
        mMap = googleMap

        mMap!!.clear()
        val default_lat = mainConfig.defaultLatitude
        val default_lng = mainConfig.defaultLongitude
        val sydney =
            LatLng(default_lat, default_lng)
        Timber.logMessage("defaultLatitude", "${mainConfig.defaultLatitude}")
        Timber.logMessage("defaultLongitude", "${mainConfig.defaultLongitude}")
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, mainConfig.defaultMapZoomLevel))
        mMap!!.uiSettings.isMyLocationButtonEnabled = false
        mMap!!.uiSettings.isCompassEnabled = false

        mMap!!.setPadding(0, 0, 0, 100)



        val imLatLng =
            LatLng(
                geoMapIItem?.data?.coordsEntity?.get(0)?.lat!!,
                geoMapIItem?.data?.coordsEntity?.get(0)?.lng!!
            )
        // The marker title is bezeichnung with an empty snippet. addMarker's result is taken with
        // !!, so a null marker throws here.
        val marker = mMap!!.addMarker(
            MarkerOptions().position(imLatLng).title(geoMapIItem!!.bezeichnung)
                .snippet("")
        )!!

        loadMarkerIcon(marker)


        moveCamera(imLatLng, MainConfig().detailsScreenPinZoom)


        val mCustomMarkerInfoWindow =
            CustomMarkerInfoWindow(this)
        mMap!!.setInfoWindowAdapter(mCustomMarkerInfoWindow)

    }

    /**
     * The icon comes from the first category, so kategorienEntity must not be empty. An empty icon
     * URL gives an azure default marker. Otherwise Glide loads the bitmap asynchronously; the
     * marker shows the default pin until it arrives and keeps it if the load fails.
     * Glide.with(this) ties the request to the activity's lifecycle.
     */
    private fun loadMarkerIcon(marker: Marker) {

        val url = geoMapIItem!!.kategorienEntity[0].icon

        if (url.length > 0) {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(RequestOptions())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resource))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                });
        } else {
            marker.setIcon(
                BitmapDescriptorFactory.defaultMarker(
                    BitmapDescriptorFactory.HUE_AZURE
                )
            );
        }
    }


    /**
     * Jumps the camera without animation, unlike the animateCamera calls used for the user's
     * location.
     */
    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        )
    }


    /**
     * Both FINE and COARSE must already be granted for getMyLocation to run. If either one is
     * missing, the explanation dialog is shown, and only its Yes button sends the system
     * permission request.
     */
    private fun getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by a callback,
         * onRequestPermissionsResult.
         */
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    COURSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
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

    /**
     * Shows AlertDialog with Yes No option to give
     * required permissions for access location
     */

    private fun showCustomDialogForLocation() {
        // The dialog's buttons come back through the OnYesNoClick listener set below. Yes requests
        // both permissions with LOCATION_PERMISSION_REQUEST_CODE, and No only logs. A failure to
        // show the dialog is only logged.
        val fragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertLocationServicesTitle,
            mainConfig.alertLocationServicesMessage,
            mainConfig.locationServicesActionTitleOne,
            mainConfig.locationServicesActionTitleTwo,
            2
        )

        try {
            fragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", "${Unit.toString()}")
        }

        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")


                var permissionFinePerm = FINE_LOCATION
                var permissionCoursePerm = COURSE_LOCATION


                ActivityCompat.requestPermissions(
                    this@GeoMapISingleItemDetailsActivity,
                    arrayOf(permissionFinePerm, permissionCoursePerm),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })


    }

    /**
     * Two hand-offs are finished here. GlobalApplication.settingForLocationFlag is set outside
     * this class and must be non-null because of the !!; it is cleared once, and getMyLocation
     * runs when location can now be read. getMyLocation still acts only if
     * mLocationPermissionsGranted is already true. goToSettingsFlag, set by the snackbar action,
     * re-checks both permissions: if both are granted, location is fetched; otherwise the stored
     * location is cleared.
     */
    override fun onResume() {
        super.onResume()

        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " ${GlobalApplication.settingForLocationFlag}")
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this@GeoMapISingleItemDetailsActivity)) {
                Timber.logMessage(
                    "canGetLocation()",
                    " ${GlobalApplication.settingForLocationFlag}"
                )
                getMyLocation()
            }

        }


        //taking care of Location Permissions
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        COURSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                    mLocationPermissionsGranted = true
                    getMyLocation()
                } else {
                    Timber.logMessage("TimberOut", "getLocationPermission: called 4")
                    // Removing old location Permission informations
                    locationSavedFalse()
                }
            } else {
                Timber.logMessage("TimberOut", "not changed any location perm")
                // Removing old location Permission informations
                locationSavedFalse()
            }

        }

    }

    /**
     * Removes mLocationCallback so location updates stop with the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }


    /**
     * Only grantResults[0], the FINE result from the request array, decides between granted and
     * denied. On denial, each permission is checked: a rationale means it was simply denied; no
     * rationale but granted fetches the location; no rationale and not granted counts as
     * never-ask-again. For example, FINE denied with never-ask-again sets
     * somePermissionsForeverDenied, which shows the settings snackbar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                mLocationPermissionsGranted = false
                // An empty grantResults, which the system can send when the request is
                // interrupted, leaves mLocationPermissionsGranted false and changes nothing else.
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mLocationPermissionsGranted = true
                        getMyLocation()

                    } else {
                        //removing Old Location Saved Values
                        locationSavedFalse()
                        mLocationPermissionsGranted = false
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission faffiled")
                        if (!mLocationPermissionsGranted) {
                            var somePermissionsForeverDenied = false
                            for (perms in permissions) {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(
                                        this,
                                        perms
                                    )
                                ) {
                                    //denied
                                    Timber.logMessage("TimberOut", "denied  $perms")
                                    //removing Old Location Saved Values
                                    locationSavedFalse()
                                } else {
                                    if (ActivityCompat.checkSelfPermission(
                                            this,
                                            perms
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        Timber.logMessage("TimberOut", "allowed  $perms")
                                        getMyLocation()
                                    } else {
                                        //set to never ask again
                                        Timber.logMessage("TimberOut", "set to never ask again  $perms")
                                        //removing Old Location Saved Values
                                        locationSavedFalse()
                                        somePermissionsForeverDenied = true
                                    }
                                }
                            }

                            if (somePermissionsForeverDenied) {
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                                val snackbar: Snackbar =
                                    Snackbar.make(mainTopCoordinatorLayout,mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG)
                                        .setAction(
                                            mainConfig.snackbarLocationBtnTitle

                                        ) {
                                            // Marks the trip to the settings screen so onResume
                                            // re-checks the permissions when the user returns. The
                                            // "package:" URI opens this app's own details page.
                                            goToSettingsFlag = true
                                            val intent = Intent(Intent.ACTION_VIEW)
                                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            val uri: Uri =
                                                Uri.parse("package:" + packageName)
                                            intent.data = uri
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                            startActivity(intent)
                                        }

                                val snackbarView: View = snackbar.view
                                val mainTextView: TextView =
                                    snackbarView.findViewById(com.google.android.material.R.id.snackbar_text)
                                // Lets a long location message wrap up to
                                // mainConfig.maxLinesSnackBar lines instead of being cut off.
                                mainTextView.maxLines = mainConfig.maxLinesSnackBar
                                snackbar.setCallback(SnackbarCallback())
                                snackbar.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Custom TouchListener for the transparent view on the map.
     *
     * Scrolling of [scrollView] is disabled while the map is touched,
     * so map gestures are not taken over by the NestedScrollView,
     * and enabled again when the touch ends.
     */
    private inner class MapTouchListener : View.OnTouchListener {
        /**
         * Always returns false, so the listener never consumes the event and the touch stays
         * available to other views.
         */
        override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
            var b = false


            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Page interception is blocked from the first finger down, so vertical drags on
                    // the map pan the map instead of scrolling the page. The scroll view clears
                    // this by itself when the gesture ends.
                    scrollView.requestDisallowInterceptTouchEvent(true)


                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE -> {

                }
                MotionEvent.ACTION_UP -> {

                    setMyClickListeners(p0)
                }
                else -> {

                }

            }
            return b
        }

        /**
         * Removes the touched view's background and unlocks the page scrolling that full-screen
         * mode or a map drag may have locked.
         */
        private fun setMyClickListeners(view: View?) {

            view?.background = null
            scrollView.setScrollingEnabled(true)

        }


    }

    /**
     * Logs when the location SnackBar is shown and dismissed
     */
    private inner class SnackbarCallback : Snackbar.Callback() {
        /**
         * event is one of the Snackbar.Callback DISMISS_EVENT_* codes and is only logged.
         */
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            Timber.logMessage(
                "test",
                "dismiss$event"
            )
        }

        override fun onShown(transientBottomBar: Snackbar?) {
            Timber.logMessage(
                "test",
                "Show"
            )
        }
    }
}
