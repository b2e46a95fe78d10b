package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.Indicators.PagerIndicator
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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    GeneralDialogFragment.OnDialogFragmentClickListener, BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    private val mainConfig = MainConfig()
    private val helper = HelperDate()
    companion object
    //Dashboard NavDrawer current item
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    //Google Maps
    private var mMap: GoogleMap? = null
    private var calendarItem: CalendarItems? = null
    /**
     * The current map type, passed to the type dialog as its selection; it starts as "STANDARD".
     */
    private var selectedTypeMapView = "STANDARD"
    /**
     * Used as the toolbar title.
     */
    private var navigationTitle = MainConfig().titleCalendar
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * True while the map is shown enlarged by the full-screen icon.
     */
    private var doubleTap:Boolean = false
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var calendarMapCurveView: View
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var dayTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var locationTextView: TextView
    private lateinit var organizerTextView: TextView
    private lateinit var timingTextView: TextView
    private lateinit var locationIconImageView: ImageView
    private lateinit var personIconImageView: ImageView
    private lateinit var timingIconImageView: ImageView
    private lateinit var locationMainLinearLayout: LinearLayout
    private lateinit var personMainLinearLayout: LinearLayout
    private lateinit var timingMainLinearLayout: LinearLayout
    private lateinit var appointmentMainLinearLayout: LinearLayout
    private lateinit var mSlider: SliderLayout
    private lateinit var cameraIconImageView: ImageView
    private lateinit var imagesTitleTextView: TextView
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var curveView: ArcView
    private lateinit var customSliderIndicatorPager: PagerIndicator
    private var webView: WebView? = null
    //Initializing of views and basic handlers
    private fun initView(){
        mainTopCoordinatorLayout = findViewById(R.id.calendar_details_coordinator_layout)
        val toolbar = findViewById<Toolbar>(R.id.calendar_details_toolbar)
        // This local shadows the property of the same name; later reads in this method use the
        // local, which holds the same view.
        val mainTopCoordinatorLayout = findViewById<CoordinatorLayout>(R.id.calendar_details_coordinator_layout)
        val mapTransparentControlView = findViewById<View>(R.id.calendar_map_transparent_view)
        /*
         * ScrollView
         */
        scrollView = findViewById(R.id.calendar_details_nestedScrollView)
        /*
         * Curve View
         */
        calendarMapCurveView = findViewById(R.id.calendar_details_curve_view)
        /*
         * Map Layout
         */
        mapMainRelativeLayout = findViewById(R.id.calendar_details_map_main_relativeLayout)
        mapTypeMenuIconImageView =
                findViewById(R.id.calendar_map_type_button_imageView)
        mapFullScreenIconImageView =
                findViewById(R.id.calendar_map_full_button_imageView)
        mapUserLocationIconImageView =
                findViewById(R.id.calendar_map_find_me_button_imageView)
        /*
         * textViews
         */
        categoryRecyclerView = findViewById(R.id.calendar_details_category_recyclerView)
        dayTextView = findViewById(R.id.calendar_details_day_textView)
        dateTextView = findViewById(R.id.calendar_details_date_textView)
        titleTextView = findViewById(R.id.calendar_details_title_textView)
        locationTextView = findViewById(R.id.calendar_details_location_textView)
        organizerTextView = findViewById(R.id.calendar_details_city_textView)
        timingTextView = findViewById(R.id.calendar_details_timing_textView)
        /*
         * ImageViews
         */
        locationIconImageView = findViewById(R.id.calendar_details_map_pin_imageView)
        personIconImageView = findViewById(R.id.calendar_details_person_imageView)
        timingIconImageView = findViewById(R.id.calendar_details_timing_imageView)
        /*
         * linearLayouts
         */
        locationMainLinearLayout = findViewById(R.id.calendar_details_location_linearLayout)
        personMainLinearLayout = findViewById(R.id.calendar_details_city_linearLayout)
        timingMainLinearLayout = findViewById(R.id.calendar_details_timing_linearLayout)
        appointmentMainLinearLayout = findViewById(R.id.calendar_details_appointment_linearLayout)
        /*
         *
         * Slider Views
         *
         */
        //Slider
        mSlider = findViewById(R.id.calendar_details_images_slider)
        //ImageView of camera
        cameraIconImageView = findViewById(R.id.calendar_details_images_titles_camera_imageView)
        //TextView for imagesTitle
        imagesTitleTextView = findViewById(R.id.calendar_details_images_titles_textView)
        //Main layout for slider
        sliderMainRelativeLayout = findViewById(R.id.calendar_details_slider_view_relativeLayout)
        //Slider linearLayout holding the imageView and imageTitle textview
        sliderImagesTitlesLinearLayout = findViewById(R.id.calendar_details_images_title_linearLayout)
        //Curve view used below slider
        curveView = findViewById(R.id.calendar_details_map_curveView)
        //Custom Slider Indicator
        customSliderIndicatorPager = findViewById(R.id.calendar_details_slider_custom_indicator)
        //set custom pager indicator color
        customSliderIndicatorPager.setDefaultIndicatorColor(Color.parseColor(GlobalApplication.calendarTintColor),R.color.colorWhite)
        /*
         * Set curve layout view visibility
         */
        var top = GlobalApplication.curveViewTopFlagLayout
        // A dashboard microsite item, when present, overrides the global curve flag.
        if(dashboardMicrositeItem != null)
        {
            top = dashboardMicrositeItem!!.curveViewTopFlag
        }
        // A height of 0 keeps the arc view in the layout while it takes no space.
        if(top){
            curveView.layoutParams.height = helper.dpsToPixels(this, 40)
        }else{
            curveView.layoutParams.height = 0
        }
        /*
         * Adding Tint colors dynamically
         */
        appointmentMainLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.calendarTintColor))
        /*
         * Location and coordinator initiation
         */
        mLocationRequest = LocationRequest()
        /*
         * Set background color of curve view of map
         */
        if (dashboardMicrositeItem != null){
            // Color.parseColor throws IllegalArgumentException for a malformed string, so every
            // configured color must be a parseable color string such as #RRGGBB or #AARRGGBB.
            calendarMapCurveView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }else{
            calendarMapCurveView.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }
        /*
         * CategoryRecyclerView
         */
        categoryRecyclerView()
        /*
         * Day TextView
         */
        dayTextView.text = helper.getOnlyDaySpell(calendarItem!!.startDatum)
        dayTextView.setTextColor(Color.parseColor(GlobalApplication.calendarTintColor))
        /*
         * Date TextView
         */
        dateTextView.text = helper.getDateTimeSpellFullMonthLeadingZero(calendarItem!!.startDatum)
        /*
         * Title TextView
         */
        titleTextView()
        /*
         * Location TextView
         */
        locationTextView()
        /*
         * Organizer TextView
         */
        organizerTextViewFetch()
        timingTextViewIn()
        /*
         *
         * Images ( Fetching images Urls)
         * And Images titles for slider inside the microsite
         *
         */
        imagesUrlsFetchForSlider()
        imagesTitlesFetchForSlider()
        /*
         *
         * Web View (Description of layout item)
         *
         */
        webView = findViewById(R.id.calendar_details_webView)
        /*
         * WebView Content to be shown
         */
        webViewContentSettings()
        // screenHeight and screenWidth are captured here, before the full-screen toggle sizes the
        // map from screenHeight.
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels
        screenWidth = metrics.widthPixels
        Timber.logMessage("TimberOut", "screenHeight  "+screenHeight)
        Timber.logMessage("TimberOut", "screenWidth  "+screenWidth)
        mapViewHeight()
        /*
         * Main coordinator layout
         */
        if(dashboardMicrositeItem == null) {
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }else{
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
        }
        /*
         * Setting Toolbar title
         */
        //function to set support actionbar and also to give autobackbutton functionality
        setSupportActionBar(toolbar)
        // supportActionBar stays null until setSupportActionBar has installed the toolbar, so the
        // toolbar is set first.
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        //toolbar functionality to give custom backstack action on back button as well as title
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        var actionBarTitle: ActionBar? = null
        setSupportActionBar(toolbar)
        actionBarTitle = supportActionBar
        if (actionBarTitle != null) {
            //function to set support actionbar and also to give autobackbutton functionality
            setSupportActionBar(toolbar)
            actionBarTitle!!.setDisplayHomeAsUpEnabled(true)
            actionBarTitle!!.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBarTitle!!.title = navigationTitle
        }
        //toolbar functionality to give custom backstack action on back button as well as title
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        val upArrow: Drawable? = toolbar.navigationIcon
        if (upArrow != null) {
            // SRC_ATOP paints the tint only over the arrow's opaque pixels, so its shape is kept.
            upArrow.setColorFilter(
                Color.parseColor(GlobalApplication.calendarTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        //Initialize Map System
        initMap()
        //Slider preparation and its designing
        prepareImagesSliderView()
        /*
         * initialize fused location provider client
         */
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        /*
         * MapTypeMenu Click Listener
         */
        mapTypeMenuIconImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
        mapTypeMenuIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapTypeMenuIconImageView tapped")
            //Map Changer Dialog View
            val dialog = MapViewTypeCustomDialog.newInstance(
                mainConfig.mapTypeTitle,
                mainConfig.mapTypeStandardTitle,
                mainConfig.mapTypeSatelliteTitle,
                mainConfig.mapTypeGroundsTitle,
                selectedTypeMapView,
                mainConfig.windowPositionX,
                mainConfig.windowPositionY
            )
            // show() can throw, for example once the activity state is saved; the exception is
            // logged so a tap does not crash the screen.
            try {
                dialog.show(supportFragmentManager, "dialog")
            }catch (e: Exception){
                e.printStackTrace()
                Timber.logMessage("e",e.toString())
            }
        }
        /*
         * Full Screen Icon Click Listener
         */
        mapFullScreenIconImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
        mapFullScreenIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapFullScreenIconImageView tapped")
            // Toggles the map size: a first tap expands it and locks the scroll view, a second tap
            // restores the height through mapViewHeight() and shrinks the bottom map padding from
            // 200 to 100.
            if(doubleTap){
                mapViewHeight()
                doubleTap = false
                mMap!!.setPadding(0,0,0,100)
            }else{
                runOnUiThread {
                    mMap!!.setPadding(0,0,0,200)
                    mapMainRelativeLayout.layoutParams.height = helper.pixelsToDps(this@CalendarSingleItemDetailsActivity, screenHeight - 120)
                    mapMainRelativeLayout.layoutParams.height = screenHeight -120
                    mapMainRelativeLayout.requestLayout()
                    // The new params replace the old ones: full width and screenHeight - 120 px
                    // tall, e.g. 1920 gives 1800 px.
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight - 120)
                    mapMainRelativeLayout.setLayoutParams(params)
                    mapMainRelativeLayout.requestLayout()
                    //map
                    val mapFragment = (supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment?)
                    // findFragmentById may return null, which makes the !! throw; requireView()
                    // throws if the fragment has no view yet.
                    val mapFragmentView = mapFragment?.requireView()!!
                    val mapFragmentLayoutParams: ViewGroup.LayoutParams = mapFragmentView.layoutParams
                    // The map fragment's view gets the whole screenHeight, so it is 120 px taller
                    // than the container holding it.
                    mapFragmentLayoutParams.height = screenHeight
                    val mapFragmentView2 = mapFragment?.requireView()!!
                    mapFragmentView2.setLayoutParams(mapFragmentLayoutParams)
                    // Locks the nested scroll view so drags on the enlarged map pan the map rather
                    // than the page.
                    scrollView.setScrollingEnabled(false)
                }
                // The click listener runs on the UI thread, so runOnUiThread executes its block at
                // once, before this flag flips; doubleTap is true only while the map is expanded.
                doubleTap = true
            }
        }
        /*
         * User Location Icon Click Listener
         */
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            getLocationPermission()
        }
        /*
         * MainLinearLayout, used to store calendar in calendar layout
         */
        appointmentMainLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "appointmentMainLinearLayout tapped")
            getCalendarPermission()
        }
        /*
         * Adding transparent control view
         */
        mapTransparentControlView.setOnTouchListener(object : View.OnTouchListener {
            //Keeps the scroll view from taking over touches meant for the map
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The transparent view sits over the map. On DOWN and MOVE it stops the scroll
                // view from intercepting and returns false, so the gesture falls through to the
                // map and pans it instead of scrolling the page.
                return when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        scrollView.requestDisallowInterceptTouchEvent(true)
                        false
                    }
                    // UP lets the scroll view intercept again and consumes the event. Other
                    // actions, including CANCEL, are consumed and leave the disallow flag
                    // unchanged.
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
        Timber.logMessage("FindMeIdSingle",calendarItem!!.id.toString())
    }

}
