package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType

class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    companion object

    private val mainConfig = MainConfig()

    private val helper = HelperDate()

    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var firmenMapCurveView: View
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var contactBtnRelativeLayout: RelativeLayout

    private lateinit var mapTypeMenuIconImageView: ImageView
    /**
     * Passed to the map-type dialog as its preselected option. It starts as "STANDARD" until a
     * choice is made.
     */
    private var selectedTypeMapView = "STANDARD"
    /**
     * False while the map has its normal height. The full-screen button flips it on every tap, so
     * taps alternate between expanding and restoring.
     */
    private var doubleTap = false
    /**
     * Used directly as a layout height, so it is in pixels. It stays 0 until screenSize() runs.
     */
    private var screenHeight: Int = 0

    private lateinit var titleTextView: TextView
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout

    /**
     * When null, all colors and the curve flag fall back to the GlobalApplication layout values.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView

    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var webViewRelativeLayout: RelativeLayout

    private lateinit var locationTxtTextView: TextView

    private lateinit var telephoneTextTextView: TextView

    private lateinit var faxTextTextView: TextView

    private lateinit var emailTextTextView: TextView

    private lateinit var webTextTextView: TextView

    private lateinit var webView: WebView

    private var mMap: GoogleMap? = null

    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var mSlider: SliderLayout
    private lateinit var cameraIconImageView: ImageView
    private lateinit var imagesTitleTextView: TextView

    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var curveView: ArcView

    private var navigationTitle: String = ""

    /**
     * Looks up every view, then applies colors from dashboardMicrositeItem or GlobalApplication,
     * then builds the slider, toolbar and map, then wires the buttons. The content methods run
     * last, once every view field is assigned.
     */
    private fun initView() {

        // Registers for NoEmailAppFound and NoBrowserAppFound before the contact content below is
        // wired. This lets those notifications reach this activity.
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

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
        // chosen color string must be a valid color.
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

        // The item's flag wins over the global one. Height 40 dp shows the arc, and 0 collapses
        // it.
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
        // The same tint is parsed for every contact button, so one bad tint string fails here
        // before anything else is styled.
        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))
        webBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.firmenTintColor))

        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        prepareImagesSliderView()

        mLocationRequest = LocationRequest()
        // Must run before mapViewHeight() and before any full-screen tap reads screenHeight.
        screenSize()

        titleTextView()
        valueInitialization()

        categoryRecyclerViewFirmen()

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

        // supportActionBar is only non-null after setSupportActionBar has been called.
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
            ab1.title = navigationTitle
            // Expects the toolbar's first child to be the title TextView. Any other view there
            // makes this cast throw ClassCastException.
            val textView = myToolbar.getChildAt(0) as TextView
            textView.textSize = 18f
        }

        myToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // navigationIcon may be null, hence the safe call. SRC_ATOP keeps the icon's shape and
        // replaces its color with the tint.
        myToolbar.navigationIcon?.setColorFilter(
            Color.parseColor(GlobalApplication.firmenTintColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // Full-screen taps dereference mMap with !!, so they need the map to have been assigned by
        // then.
        initMap()

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        mapTypeMenuIconImageView
            .setColorFilter(
                Color.parseColor(GlobalApplication.firmenTintColor)
            )
        mapTypeMenuIconImageView.setOnClickListener {

            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")

            // The chosen type comes back through OnMapViewTypeDialogFragmentClickListener, which
            // this activity implements.
            val singleChoiceDialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )
            // show() can throw, for example IllegalStateException once the activity state is
            // saved. The exception is logged so the tap does not crash.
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

            // First tap: expand the map and lock scrolling. Second tap: mapViewHeight() restores
            // the height and bottom map padding returns to 100.
            if (!doubleTap) {
                runOnUiThread {
                    // Bottom padding shifts the map's own controls up by 200 px while the map is
                    // expanded.
                    mMap!!.setPadding(0, 0, 0, 200)

                    mapMainRelativeLayout.layoutParams.height =
                        helper.pixelsToDps(
                            this@FirmenSingleItemDetailsActivity,
                            screenHeight - 120
                        )
                    mapMainRelativeLayout.layoutParams.height =
                        screenHeight - 120
                    mapMainRelativeLayout.requestLayout()

                    // The container is replaced with full width and screenHeight - 120 px height.
                    // For example, a screenHeight of 1920 gives 1800.
                    val paramsHeight = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        screenHeight - 120
                    )
                    mapMainRelativeLayout.layoutParams = paramsHeight
                    mapMainRelativeLayout
                        .requestLayout()

                    val supportMapFragment: SupportMapFragment? =
                        supportFragmentManager.findFragmentById(
                            R.id.firmen_details_map
                        ) as SupportMapFragment?

                    val myView = supportMapFragment?.requireView()

                    // The map fragment's own view gets the full screenHeight, 120 px taller than
                    // its container.
                    val params = myView!!.layoutParams
                    params.height = screenHeight
                    supportMapFragment?.requireView()!!.layoutParams = params
                    // Locks the scroll view so drags move the map instead of the page.
                    scrollView.setScrollingEnabled(false)
                }
                // The click listener already runs on the main thread, so the runOnUiThread block
                // has already run when the flag is set.
                doubleTap = true
            } else {
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0, 0, 0, 100)
            }
        }

        mapUserLocationIconImageView.setColorFilter(
            Color.parseColor(GlobalApplication.firmenTintColor)
        )
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        // Returns false for every event, so this view never consumes a touch.
        mapTransparentView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    return false
                }
                return false
            }
        })
        telephoneEmailWebContent()
        contactAddBtnContent()
        locationContent()
        telephoneTextContent()
        faxTextContent()
        emailTextContent()
        webTextContent()
    }

}
