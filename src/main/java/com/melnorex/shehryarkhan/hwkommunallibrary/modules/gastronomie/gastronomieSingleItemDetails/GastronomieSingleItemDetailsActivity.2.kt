package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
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

/**
 * Detail screen for one gastronomy entry, with an image slider, a map, and contact sections. It
 * handles the map-type dialog, slider clicks, and page changes itself.
 */
class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    companion object

    //#MARK: initializing activity variables
    private lateinit var gastronomieMapCurveView: View
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private var mMap: GoogleMap? = null
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var titleTextView: TextView
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var webViewRelativeLayout: RelativeLayout
    private var webView: WebView? = null
    private lateinit var locationTxtTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var curveView: ArcView

    private lateinit var mSlider: SliderLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var imagesTitleTextView: TextView
    private lateinit var cameraIconImageView: ImageView
    private lateinit var callBtnLinearLayout: LinearLayout
    private var screenHeight: Int = 0
    /**
     * True while the map is enlarged. It decides what the next tap on the full-screen icon does.
     */
    private var doubleTap: Boolean = false

    //#MARK: store microsite item
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    /**
     * Passed to the map-type dialog as the current choice. It starts as the standard map type.
     */
    private var selectedTypeMapView: String = "STANDARD"

    //#MARK: MainConfig instance class variable
    private val mainConfig = MainConfig()
    private val helper = HelperDate()

    //#MARK: navigation title string
    private var navigationTitle: String = ""

    /**
     * Binds every view, then applies the colours and the content. Views must be bound before the
     * colour and content steps that use them. A non-null dashboardMicrositeItem replaces the
     * global layout settings for background and curve.
     */
    private fun initView() {
        // The observers are registered before any contact content is built. This way the screen
        // can react when no email or browser app can handle a request.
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

        // Bound to the same view id as phoneBtnLinearLayout, so both fields refer to one layout.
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

        // A microsite item, when present, overrides the global detail background colour.
        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // colour.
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

        // The top curve is shown 40 dp high when the flag is set. A height of 0 hides it without
        // removing the view. The microsite flag takes precedence over the global one.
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

        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        webBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.gastronomieTintColor))

        mLocationRequest = LocationRequest()

        // Image URLs and titles are collected before the slider is built from them.
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        prepareImagesSliderView()

        webView = findViewById(R.id.gastronomie_details_webView)
        screenSize()

        //#MARK: variable values initialization
        titleTextView()
        valueInitialization()
        categoryRecyclerViewGastronomie()

        //#MARK: screen background color
        if (dashboardMicrositeItem == null) {
            // Uses the same rule as the curve view: the microsite colour if an item is set,
            // otherwise the global colour.
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }

        //#MARK: WebView style
        webViewContentSettings()

        mapViewHeight()

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        //#MARK: toolbar title and properties
        setSupportActionBar(toolbar)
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

        // This runs after home-as-up is enabled, so a navigation icon exists to tint. If there is
        // no icon, the safe call skips it.
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor), PorterDuff.Mode.SRC_ATOP)

        initMap()
        // The location client is created after map setup. It is needed before the find-me icon is
        // used.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        //#MARK: Initializing MapView property for everything in screen
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")

            // The dialog receives the current map type, which marks the active choice, and it
            // takes its titles and window position from MainConfig.
            val dialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle, mainConfig.mapTypeGroundsTitle, selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )

            // Showing a fragment dialog can throw, for example once the activity state has been
            // saved. Here the error is only logged, so the tap does not crash the screen.
            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }
        }

        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")

            // doubleTap flips between the enlarged map and the normal height. Each tap on the
            // full-screen icon switches to the other state.
            if (!doubleTap) {
                runOnUiThread(java.lang.Runnable {
                    // mMap must already be set by the map callback. It starts as null, and the !!
                    // throws if the icon is tapped before the map is ready.
                    mMap!!.setPadding(0, 0, 0, 200)

                    mapMainRelativeLayout.layoutParams.height =
                        helper.pixelsToDps(this@GastronomieSingleItemDetailsActivity, (screenHeight - 120))

                    mapMainRelativeLayout.layoutParams.height = (screenHeight - 120)
                    mapMainRelativeLayout.requestLayout()
                    // The container gets match-parent width and a height 120 px less than
                    // screenHeight. For example, 1920 becomes 1800.
                    val params1 = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        (screenHeight - 120)
                    )
                    mapMainRelativeLayout.layoutParams = params1
                    mapMainRelativeLayout.requestLayout()
                    val mapFrag =
                        supportFragmentManager.findFragmentById(R.id.gastronomie_details_map) as SupportMapFragment?
                    val mapViewFragment = mapFrag?.view
                    val params = mapViewFragment!!.layoutParams
                    // The map fragment's own view takes the full screenHeight, so it is taller
                    // than its container.
                    params.height = screenHeight
                    mapFrag?.view!!.layoutParams = params
                    // Page scrolling stays locked while the map is enlarged, so vertical drags
                    // move the map. mapViewHeight() in the other branch is relied on to undo the
                    // enlarged layout.
                    scrollView.setScrollingEnabled(false)
                })
                doubleTap = true
            } else {
                //#MARK: restore map height
                mapViewHeight()
                doubleTap = false
                // This bottom padding of 100 belongs to the normal-height map. The enlarged state
                // uses 200.
                mMap!!.setPadding(0, 0, 0, 100)
            }
        }

        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        //#MARK: touch listener on transparent MapView over google map
        transparentView.setOnTouchListener(object : View.OnTouchListener {
            // Returning false on DOWN and MOVE lets the gesture fall through to the map beneath
            // this overlay. Telling the scroll view not to intercept keeps it from taking over a
            // drag that starts on the map.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    // On UP the scroll view may intercept again, so a later touch outside the map
                    // scrolls the page normally. The event is consumed here.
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
}
