package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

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
 * Detail screen for one Verein entry, with an image slider, a map with type, full-screen and
 * find-me controls, and contact rows. It implements the map, map-type dialog and slider callbacks
 * itself.
 */
class VereinsSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private var mMap: GoogleMap? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var selectedTypeMapView: String = "STANDARD"
    private val mainConfig = MainConfig()
    private val helper = HelperDate()
    private var navigationTitle: String = ""
    private lateinit var titleTextView: TextView
    private lateinit var ownerTextTextView: TextView
    private lateinit var locationTxtTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var mSlider: SliderLayout
    private lateinit var cameraIconImageView: ImageView
    private lateinit var imagesTitleTextView: TextView
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var curveView: ArcView
    private lateinit var vereinsMapCurveView: View
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var ownerPersonIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    private lateinit var callBtnLinearLayout: LinearLayout
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var webViewRelativeLayout: RelativeLayout
    private lateinit var ownerTextLinearLayout: LinearLayout
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private var screenHeight: Int = 0
    private var webView: WebView? = null
    private var doubleTap: Boolean = false

    companion object

    /**
     * Binds all views, applies colours from the microsite item or the global defaults, sets up the
     * toolbar and map controls, then fills the content.
     */
    private fun initView() {
        // Both observers are registered before any contact button can be tapped, so the not-found
        // notifications are received.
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
        // Without a microsite item the colour comes from GlobalApplication. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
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
        // A missing microsite item falls back to the global flag. The top curve is 40 dp high when
        // the flag is set and collapsed to height 0 otherwise.
        val curveTopFlag = dashboardMicrositeItem?.curveViewTopFlag ?: GlobalApplication.curveViewTopFlagLayout
        if (curveTopFlag) {
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        } else {
            curveView.layoutParams.height = 0
        }


        // Every action button shares the one vereinsTintColor.
        phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        webBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.vereinsTintColor))

        // URLs and titles are fetched before prepareImagesSliderView() runs. Keep this order.
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        prepareImagesSliderView()

        mLocationRequest = LocationRequest()

        webView = findViewById(R.id.vereins_details_webView)
        // screenHeight starts at 0 and is read by the full-screen handler, so screenSize() has to
        // run before any tap on it.
        screenSize()
        titleTextView()
        valueInitialization()
        categoryRecyclerViewVereins()
        // Same null fallback as the curve view colour, applied to the whole screen.
        if (dashboardMicrositeItem == null) {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        } else {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }
        webViewContentSettings()
        /*** Heigth set for map View ***/
        mapViewHeight()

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
            // navigationTitle is empty unless set elsewhere, which leaves the toolbar title blank.
            actionBarTwo.title = navigationTitle
            // This relies on the toolbar's first child being the title TextView, or the cast
            // throws ClassCastException.
            val textViewTitle = toolBar.getChildAt(0) as TextView
            textViewTitle.textSize = 18f
        }

        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        // navigationIcon exists only once up navigation is enabled above, so it is read after
        // that. A null icon is left untinted.
        val arrowBackIcon = toolBar.navigationIcon
        arrowBackIcon?.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor), PorterDuff.Mode.SRC_ATOP)


        /*** Initialize the map here ***/
        initMap()
        // The location client is created after initMap(). The find-me button below goes through
        // getLocationPermission().
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)

        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            // The current selectedTypeMapView, "STANDARD" by default, is passed so the dialog can
            // reflect the active choice.
            val dialogFragment: MapViewTypeCustomDialog = MapViewTypeCustomDialog.newInstance(
                    mainConfig.mapTypeTitle, mainConfig.mapTypeStandardTitle, mainConfig.mapTypeSatelliteTitle, mainConfig.mapTypeGroundsTitle,
                    selectedTypeMapView, mainConfig.windowPositionX, mainConfig.windowPositionY)
            // show() can throw IllegalStateException once the activity state is saved. The
            // exception is logged and the dialog is skipped.
            try {
                dialogFragment.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", "${e.printStackTrace()}")
            }
        }
        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")

            // doubleTap is true while the map is expanded. A tap then restores the normal height
            // through mapViewHeight() with bottom padding 100. Otherwise the map expands with
            // padding 200.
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
                        // The final container height is screenHeight - 120 px. For example, a
                        // screenHeight of 1920 gives 1800. This params object replaces the heights
                        // assigned just above.
                        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight - 120)
                        mapMainRelativeLayout.layoutParams = params
                        mapMainRelativeLayout.requestLayout()
                        val mapFragment = supportFragmentManager.findFragmentById(R.id.vereins_details_map) as SupportMapFragment?
                        val lp = mapFragment!!.requireView().layoutParams
                        // The map fragment's own view is set to the full screenHeight, not the
                        // container's reduced height.
                        lp.height = screenHeight
                        mapFragment.requireView().layoutParams = lp

                        // Scrolling stays locked while expanded, so drags move the map rather than
                        // the page.
                        scrollView.setScrollingEnabled(false)
                    }
                    doubleTap = true
                }
            }

        }
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }

        // Keeps the scroll view from taking the touch gestures meant for the map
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
        // The content setters run last, after every view they fill has been bound.
        telephoneEmailWebContent()
        contactAddBtnContent()
        locationContent()
        telephoneTextContent()
        faxTextContent()
        emailTextContent()
        webTextContent()
        ownerTextContent()
    }

}
