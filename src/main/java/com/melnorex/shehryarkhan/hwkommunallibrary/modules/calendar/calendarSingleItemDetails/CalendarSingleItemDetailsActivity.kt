/*
 * Shows one calendar event on its own screen and lets the user add it to the device calendar or
 * see it on a map next to their own position. onCreate reads the item, the dashboard entity, the
 * microsite layout and the toolbar title from intent extras, and styles the background image. It
 * then calls latLngFetch before initView, because initView's map sizing and map loading read the
 * flag that latLngFetch sets. initView fills the text rows, slider, web description and map in a
 * fixed order, and the text fillers also copy the title, venue and timestamps into fields that the
 * calendar-insert helpers read later. Two permission flows end in getMyLocation, which frames the
 * user and the event marker, or in addEventToDefaultCalendar, which picks one of six insert
 * helpers. When the user is sent to app settings, a flag makes onResume check the permission again
 * on return.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.annotation.SuppressLint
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
import android.provider.CalendarContract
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
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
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
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.Bilder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarCategory
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.Dateien
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.AppStoreDataEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient
import java.time.Instant
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

/**
 * Detail screen for one calendar item. All content comes from intent extras, and extras read later
 * in onCreate can overwrite values set by earlier ones. It shows the item on a map, has an image
 * slider and a full-screen viewer whose overlay shows each image's title, and hands the item to
 * the system calendar through ACTION_INSERT intents; each insert case builds its own intent and
 * starts it. It asks for location (code 1234) and calendar (code 123) permissions with explanation
 * dialogs and a settings fallback.
 *
 * This activity itself receives the callbacks for map readiness, map-type dialog choices, general
 * dialog clicks, slider image clicks and slider page changes.
 *
 * Every fill method reads calendarItem with !!, so calendarItem must be set before any of them
 * runs (fromTillCase, fromOnlyTillTimeCase and onMapReady included), or it throws a
 * NullPointerException.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    //*************************************************************************

    //Google Maps
    private var mMap: GoogleMap? = null
    /**
     * Keeps every MarkerOptions added in onMapReady, including ones that clear has already
     * removed from the map.
     */
    private val markerList: MutableList<MarkerOptions> = ArrayList()

    /**
     * Starts as STANDARD; holds one of the STANDARD, SATELLITE or GROUNDS constants below. The
     * values map to GoogleMap types as follows: STANDARD is MAP_TYPE_NORMAL, SATELLITE is
     * MAP_TYPE_HYBRID and GROUNDS is MAP_TYPE_TERRAIN.
     */
    private var selectedTypeMapView = STANDARD
    /**
     * Supplies titles, dialog texts, the default map position, zoom levels and the map height in
     * dp.
     */
    private val mainConfig = MainConfig()
    /**
     * Used here for canGetLocation and the location-services dialog; both calls get this activity
     * as context.
     */
    private val config = AppConfig()
    /**
     * Besides formatting dates and times, this helper converts dp to pixels for paddings and
     * heights, and in locationSavedTrue it splits the stored location text back into two numbers.
     */
    private val helper = HelperDate()
    /**
     * Epoch seconds stored as Int, filled from calendarItem by timingTextViewIn; a zero end date
     * or end time is treated as "not set" by the branches there. Widen to Long before multiplying
     * by 1000, because Int seconds above about 2,147,483 would overflow once turned into
     * milliseconds.
     */
    private var startDateTimestamp = 0
    private var endDateTimestamp = 0
    /**
     * Time-of-day values are kept apart from dates. timingTextViewIn formats them on their own,
     * and the insert helpers join a date with a time only when they build the begin and end
     * millis.
     */
    private var startTimeTimestamp = 0
    private var endTimeTimestamp = 0
    /**
     * Filled from the display metrics in initView before mapViewHeight runs. The full-screen map
     * toggle sets the container to screenHeight - 120 pixels, so on a 2000-pixel screen it becomes
     * 1880 pixels tall.
     */
    private var screenWidth : Int = 0
    private var screenHeight : Int = 0
    /**
     * Copied from isGanztag in timingTextViewIn. Both the timing text on screen and the choice of
     * insert helper depend on it.
     */
    private var fullDay : Boolean = false

    /**
     * False while the map has its normal height. When this is false, the full-screen icon enlarges
     * the map and sets it to true; when it is true, the icon restores the normal height through
     * mapViewHeight.
     */
    private var doubleTap : Boolean = false

    /**
     * The tinted bar whose click starts the calendar-permission flow that ends in
     * addEventToDefaultCalendar.
     */
    private lateinit var appointmentMainLinearLayout: LinearLayout

    /**
     * Kept as a field because onRequestPermissionsResult anchors its Snackbars to it. initView
     * assigns it, so permission results must arrive after initView has run.
     */
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    /**
     * Its height is 40 dp or 0, chosen in initView from curveViewTopFlag.
     */
    private lateinit var curveView: ArcView
    private lateinit var calendarMapCurveView: View

    private lateinit var dateTextView : TextView
    private lateinit var dayTextView: TextView
    private lateinit var titleTextView: TextView
    //slider
    private lateinit var mSlider: SliderLayout
    private lateinit var customSliderIndicatorPager: PagerIndicator
    /**
     * Padded and shown when at least one image URL exists; otherwise prepareImagesSliderView
     * collapses it and sets it to GONE.
     */
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    /**
     * Holds the camera icon and the caption. onPageSelected collapses it to height 0 and GONE when
     * the selected slide has no title.
     */
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    /**
     * Map view container
     */
    private lateinit var mapMainRelativeLayout: RelativeLayout
    /**
     * Get main layout scroll view
     */
    private lateinit var scrollView: LockableNestedScrollView
    /**
     * Created in showPicker on each slider click. The overlay's close button calls onDismiss on
     * it; that click can only come after the builder has assigned this field.
     */
    private lateinit var imageViewer: ImageViewer
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    /**
     * This view and detailsFullScreenTextView point into the overlay of the latest showPicker call
     * and are reassigned there, so changeFullImageDetails writes to the viewer that is open.
     */
    private lateinit var fullDetailsBtnImageView: ImageView

    private lateinit var detailsFullScreenTextView: TextView
    /**
     * Nullable; the description code reaches it through safe calls, so a null view turns those
     * steps into no-ops.
     */
    private var webView: WebView? = null
    /**
     * Row whose padding and visibility timingTextViewIn sets. It is hidden when the dates and
     * times are equal and the item is not full-day.
     */
    private lateinit var timingMainLinearLayout: LinearLayout
    private lateinit var timingIconImageView: ImageView
    private lateinit var timingTextView: TextView
    /**
     * locationTextView collapses this row and sets it to GONE when there is no venue name.
     */
    private lateinit var locationMainLinearLayout: LinearLayout
    private lateinit var locationIconImageView: ImageView
    private lateinit var locationTextView: TextView
    private lateinit var organizerTextView: TextView
    /**
     * organizerTextViewFetch makes this row INVISIBLE, keeping its space, when there is no
     * organizer.
     */
    private lateinit var personMainLinearLayout: LinearLayout
    private lateinit var personIconImageView: ImageView
    private lateinit var cameraIconImageView: ImageView

    /**
     * Assigned in onCreate before either background branch reads it. Its drawable, size and
     * right/bottom margins come from the microsite item when one is passed, otherwise from
     * GlobalApplication.
     */
    lateinit var backgroundImageView: ImageView

    // preference
    private lateinit var sharedPreference: SharedPreference

    /**
     * Filled from calendarItem.bilder in list order, like listImageTitles below, so index i in
     * both lists refers to the same image. Slider positions and viewer positions are used as
     * indexes into both lists.
     */
    private var listImagesUrl = ArrayList<String>()
    /**
     * Titles may be empty; an empty title hides the caption row and the overlay's bottom sheet.
     */
    private var listImageTitles = ArrayList<String>()

    /**
     * Set just before the app-details settings screen opens from the location Snackbar. onResume
     * clears it and checks the location permissions again on return.
     */
    private var goToSettingsFlag = false
    /**
     * The same handshake for the calendar Snackbar: onResume clears it and adds the event if both
     * calendar permissions are now granted.
     */
    private var goToSettingsFlagForCalendar = false

    /**
     * An empty list passed to the DashboardEntity that onCreate builds for the module_name extra.
     */
    private var dashboardSubmodulesModelDummy : List<SubmodulesEntity> = ArrayList()

    /**
     * Set by titleTextView. The insert helpers send it as both the event TITLE and the
     * DESCRIPTION, so it must be filled before the appointment bar is tapped.
     */
    private var mainTitleIn = ""
    /**
     * The venue name. Each insert intent appends street, house number, postcode and town to it,
     * separated by single spaces: venue V, street S, number N, postcode P and town T give "V S N P
     * T", and an empty part leaves two spaces in a row.
     */
    private var locationString = ""
    private var organizerString = ""
    // this session latitude
    private var latitude = ""
    // this session longitude
    private var longitude = ""
    /**
     * Description HTML taken from beschreibung; empty text hides the web view.
     */
    private var webHtmlString = ""

    /**
     * Whether the map view is shown at all
     */
    private var mapExistenceFlag = true


    //*************************************************************************

    private var mLocationPermissionsGranted = false
    private var mCalendarPermissionsGranted = false
    /**
     * Created in initView. getMyLocation reads the last location through it, and
     * stopLocationUpdates removes the callback from it in onDestroy.
     */
    private var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Created empty in initView. getMyLocation sets its priority and intervals only when no last
     * location was available.
     */
    internal lateinit var mLocationRequest: LocationRequest

    private lateinit var imagesTitleTextView: TextView
    private lateinit var categoryRecyclerView: RecyclerView
    /**
     * Global data object that will hold all the calendar item details
     */
    private var calendarItem: CalendarItems? = null
    /**
     * Taken from DASHBOARD_ITEM, or replaced by the entity built for the module_name extra.
     * Without DASHBOARD_MICROSITE_ITEM, onCreate reads its navTitle through !!, so one of these
     * two extras must then be present.
     */
    private var dashboardItem: DashboardEntity? = null
    //Dashboard NavDrawer current item
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Its navTitle becomes the toolbar title only in the microsite branch of onCreate.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    /**
     * The last page reported by onPageSelected; onSliderClick opens the full-screen viewer at this
     * index. It starts at 0, matching setCurrentPosition(0) in prepareImagesSliderView.
     */
    private var imageOnSliderSelected : Int = 0
    /**
     * Property initializers run in declaration order; this one builds its own MainConfig instance
     * just to read the calendar title as the starting value, kept only if none of the later
     * extras supply one. Used as the toolbar title.
     */
    private var navigationTitle = MainConfig().titleCalendar
    /**
     * Receives the updates that getMyLocation requests when no last location exists. Each result
     * stores the position and reframes the camera through onLocationChanged, until onDestroy
     * removes this callback.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage(msg = "onLocationResult()", value = " ${locationResult.lastLocation}")
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation)
        }
    }

    //*************************************************************************

    companion object {
        /**
         * Request code shared by getCalendarPermission and the calendar branch of
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_WRITE_CALENDAR: Int = 123

        /**
         * STANDARD, SATELLITE and GROUNDS are the values of selectedTypeMapView and are passed to
         * MapViewTypeCustomDialog as the current choice. The click handlers assign the same text
         * as string literals, so renaming a constant also means changing those literals.
         */
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val IMAGES_URL_ARRAY = "IMAGES_URL_ARRAY"
        const val IMAGES_TITLES_ARRAY = "IMAGES_TITLES_ARRAY"
        const val GROUNDS = "GROUNDS"
        const val INDEX_OF_SELECTED_URL = "INDEX_OF_SELECTED_URL"
        /**
         * timingTextViewIn compares formatted times with the literal "00:00", which is the same
         * text as this constant.
         */
        const val ZERO_HOURS = "00:00"

        /**
         * onOkClicked sends this code, and the location branch of onRequestPermissionsResult
         * matches it.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        private const val COURSE_LOCATION = android.Manifest.permission.ACCESS_COARSE_LOCATION
        private const val FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION
        private const val WRITE_CALENDAR = android.Manifest.permission.WRITE_CALENDAR
        private const val READ_CALENDAR = android.Manifest.permission.READ_CALENDAR
    }

    /**
     * Set while the full-screen viewer is open; dismissing it sets this back to null, which turns
     * later image-change callbacks into no-ops.
     */
    private var currentOverlay: ImageViewerOverlay? = null

    //*************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any findViewById; backgroundImageView is looked up
        // partway through onCreate.
        setContentView(R.layout.calendar_single_item_details_activity)

        // Created before initView because locationSavedTrue and locationSavedFalse write through
        // it after a location result.
        sharedPreference = SharedPreference(this)


        // Each extra is checked by key and cast to its type. A value of another type under the key
        // throws ClassCastException at the cast.
        if (intent?.extras != null && intent?.extras?.get("CALENDAR_ITEM") != null) {
            calendarItem = intent?.extras?.get("CALENDAR_ITEM") as CalendarItems
            Timber.logMessage("calendarItem", calendarItem.toString() + " " + this.javaClass.name)
        } else {
            // Placeholder made of empty strings, zeros and single blank image, file and category
            // entries, so the calendarItem!! reads in initView find an object to read.
            calendarItem = CalendarItems(
                "",
                "",
                "",
                "",
                "",
                mutableListOf(Bilder("", 0, "")),
                mutableListOf(
                    Dateien(
                        "", 0, ""
                    )
                ),
                "",
                "",
                "",
                0,
                0,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                0,
                true,
                mutableListOf(CalendarCategory("", 0)),
                "",
                "",
                "",
                "",
                "",
                0,
                0,
                "",
                "",
                "",
                ""
            )
            Timber.logMessage("calendarItem", "null " + this.javaClass.name)
        }

        // Read before module_name, so a module_name extra replaces whatever this sets.
        if (intent?.extras != null && intent?.extras?.get("DASHBOARD_ITEM") != null) {
            dashboardItem = intent?.extras?.get("DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this.javaClass.name)
        } else {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        if (intent?.extras != null && intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            dashboardSubSingleItem =
                intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            Timber.logMessage(
                "dashboardSubSingleItem",
                dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name
            )
        } else {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        // Builds a DashboardEntity from config values with the default tint. calendarTintColor is
        // set before construction, so both the entity and the later view tinting use the default.
        if (intent?.extras != null && intent?.extras?.get("module_name") != null) {
            GlobalApplication.calendarTintColor = AppConfig().defaultTintColorHex
            dashboardItem = DashboardEntity(
                mainConfig.titleCalendar,
                "",
                "",
                "veranstaltungen",
                false,
                "calendar.push.notify",
                1,
                GlobalApplication.calendarTintColor,
                "#ffffff",
                "#ffffff",
                "#ffffff",
                "#ffffff", "", "", false,
                AppStoreDataEntity("", "", "", ""),
                dashboardSubmodulesModelDummy
            )
            GlobalApplication.calendarTintColor = AppConfig().defaultTintColorHex
            Timber.logMessage(
                "PushNotify",
                "calendarDetailsItem: " + GlobalApplication.calendarTintColor
            )
        } else {
            Timber.logMessage("calendarSingleItem", "null " + this.javaClass.name)
        }

        // Looked up before the branch because both branches set its drawable, size and
        // constraints.
        backgroundImageView = findViewById<View>(R.id.calendar_details_background_imageView) as ImageView

        // With a microsite item, the background image, its size and its margins come from that
        // item; the else branch takes the same four values from GlobalApplication.
        if (intent?.extras != null && intent?.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            dashboardMicrositeItem =
                intent?.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity


            // navigationTitle keeps its starting calendar title when no sub item came with the
            // microsite; NAVIGATION_TITLE below can still replace it.
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this.javaClass.name)

            // getIdFromRes returns the placeholder drawable id when the name is unknown, so this
            // lookup does not fail on a missing name.
            val drawable: Drawable =
                resources.getDrawable(
                    getIdFromRes(
                        "drawable",
                        this,
                        dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
                    )
                )
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            // Height and width are layout-param values in pixels, copied unchanged from the item's
            // constants. Assigning layoutParams again makes the view apply them.
            var layoutParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height =
                dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant
            layoutParams.width =
                dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant

            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            // The ConstraintSet is cloned from the live layout first. The set therefore starts
            // from the existing constraints, and only the image's right and bottom connections and
            // their margins are replaced when applyTo writes it back.
            val rotatorConstraintLayout_layoutParams: ConstraintLayout =
                findViewById(R.id.calendar_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(rotatorConstraintLayout_layoutParams)
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint
            )
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint
            )
            constraintSet.applyTo(rotatorConstraintLayout_layoutParams)
            rotatorConstraintLayout_layoutParams.requestLayout()
        } else {
            Timber.logMessage("IAmNULLMicrosite", this.javaClass.name.toString())
            // dashboardItem!! throws here if neither DASHBOARD_ITEM nor module_name was supplied.
            navigationTitle = dashboardItem!!.navTitle

            val drawable: Drawable =
                resources.getDrawable(
                    getIdFromRes(
                        "drawable",
                        this,
                        GlobalApplication.backgroundImageNameOnlyDetailsLayout
                    )
                )
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            var layoutParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height =
                GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            layoutParams.width =
                GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            val rotatorConstraintLayout_layoutParams: ConstraintLayout =
                findViewById(R.id.calendar_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(rotatorConstraintLayout_layoutParams)
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout
            )
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout
            )
            constraintSet.applyTo(rotatorConstraintLayout_layoutParams)
            rotatorConstraintLayout_layoutParams.requestLayout()
        }

        // Read last, so an explicit title overrides every title chosen above.
        if (intent?.extras != null && intent?.extras?.get("NAVIGATION_TITLE") != null) {
            navigationTitle = intent?.extras?.get("NAVIGATION_TITLE") as String
            GlobalApplication.calendarTintColor = AppConfig().defaultTintColorHex
            Timber.logMessage("PushNavi", "Title: " + navigationTitle)
        } else {
            Timber.logMessage("PushNavi", "TitleNull")
        }


        // latLngFetch must run before initView, because mapViewHeight and initMap inside initView
        // read the mapExistenceFlag it sets.
        latLngFetch()
        initView()
    }

    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    // Looks up a resource id by name, falling back to an empty drawable when it is missing.
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            val identifier = context.resources.getIdentifier(name, defType, context.packageName)
            // getIdentifier returns 0 for an unknown name. That case and a RuntimeException both
            // fall back to R.drawable.dummy_empty, so callers always get an id they can pass to
            // getDrawable.
            if (identifier != 0) {
                Timber.logMessage("found", "getIdFromRes")
                identifier
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException) {
            // printStackTrace writes the trace to standard error and returns Unit, so the logged
            // text is the string form of Unit.
            Timber.logMessage("eefrfrfrf", e.printStackTrace().toString())
            R.drawable.dummy_empty
        }
    }

    //Initializing of views and basic handlers
    private fun initView(){
        mainTopCoordinatorLayout = findViewById(R.id.calendar_details_coordinator_layout)
        val toolbar = findViewById<Toolbar>(R.id.calendar_details_toolbar)
        // This local hides the field of the same name for the rest of initView; both refer to the
        // same view.
        val mainTopCoordinatorLayout = findViewById<CoordinatorLayout>(R.id.calendar_details_coordinator_layout)
        // Overlay above the map. Its touch listener, set at the end of initView, stops the scroll
        // view from taking map gestures.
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
        // A microsite item's curveViewTopFlag overrides the global flag.
        if(dashboardMicrositeItem != null)
        {
            top = dashboardMicrositeItem!!.curveViewTopFlag
        }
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
        dayTextView.text = helper.getOnlyDaySpell(calendarItem!!.startDatum.toLong())
        // The header uses only the start date; the end date and times appear in the timing row.
        dayTextView.setTextColor(Color.parseColor(GlobalApplication.calendarTintColor))
        /*
         * Date TextView
         */
        dateTextView.text = helper.getDateTimeSpellFullMonthLeadingZero(calendarItem!!.startDatum.toLong())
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
        // Besides writing the timing row, this copies the four timestamps and fullDay into the
        // fields that addEventToDefaultCalendar branches on. The appointment bar's click listener
        // is set later in this method, so these fields are filled before a tap can reach them.
        timingTextViewIn()
        /*
         *
         * Images ( Fetching images Urls)
         * And Images titles for slider inside the microsite
         *
         */
        imagesUrlsFetchForSlider()
        // URLs and titles are collected before prepareImagesSliderView runs further down. The
        // slider is built from listImagesUrl, and captions are looked up by index in
        // listImageTitles.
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
        // Read once here. The full-screen map toggle uses screenHeight, so it must be set before
        // mapViewHeight and the click listener below.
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
            // Shows the title chosen in onCreate from the extras.
            actionBarTitle!!.title = navigationTitle
        }
        //toolbar functionality to give custom backstack action on back button as well as title
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // navigationIcon is null when the toolbar has no navigation icon; otherwise the up arrow
        // is tinted with the calendar tint.
        val upArrow: Drawable? = toolbar.navigationIcon
        if (upArrow != null) {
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
        // The dialog receives selectedTypeMapView so it can mark the current choice. It is shown
        // with the tag "dialog", which dismissMapTypeDialog looks up later.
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
            // show can throw once the fragment manager has saved its state; the exception is
            // logged and no dialog appears.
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
            // First tap: the container grows to screenHeight - 120 pixels and the map fragment's
            // view to screenHeight, page scrolling is locked, and the map's bottom padding rises
            // to 200. Second tap: mapViewHeight restores the configured height and unlocks
            // scrolling, and the padding returns to 100, the value set in onMapReady.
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
                    val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, screenHeight - 120)
                    mapMainRelativeLayout.setLayoutParams(params)
                    mapMainRelativeLayout.requestLayout()
                    //map
                    val mapFragment = (supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment?)
                    // The fragment's view is made screenHeight tall, which is taller than its
                    // container.
                    val mapFragmentView = mapFragment?.requireView()!!
                    val mapFragmentLayoutParams: ViewGroup.LayoutParams = mapFragmentView.layoutParams
                    mapFragmentLayoutParams.height = screenHeight
                    val mapFragmentView2 = mapFragment?.requireView()!!
                    mapFragmentView2.setLayoutParams(mapFragmentLayoutParams)
                    // Locking the scroll view stops vertical drags on the enlarged map from
                    // scrolling the page; mapViewHeight unlocks it again.
                    scrollView.setScrollingEnabled(false)
                }
                doubleTap = true
            }
        }
        /*
         * User Location Icon Click Listener
         */
        mapUserLocationIconImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
        mapUserLocationIconImageView.setOnClickListener {
            Timber.logMessage("TimberOut", "mapUserLocationIconImageView tapped")
            // getLocationPermission either calls getMyLocation directly or shows the explanation
            // dialog first.
            getLocationPermission()
        }
        /*
         * MainLinearLayout, used to store calendar in calendar layout
         */
        appointmentMainLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "appointmentMainLinearLayout tapped")
            // Adds the event directly when both calendar permissions are already granted;
            // otherwise asks through a dialog first.
            getCalendarPermission()
        }
        /*
         * Adding transparent control view
         */
        mapTransparentControlView.setOnTouchListener(object : View.OnTouchListener {
            //Keeps the scroll view from taking over touches meant for the map
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // DOWN and MOVE ask the scroll view not to intercept and return false, so the
                // touch still reaches the map below. UP gives interception back to the scroll view
                // and consumes the event, as does any other action.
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
        Timber.logMessage("FindMeIdSingle",calendarItem!!.id.toString())
    }

    private fun latLngFetch() {
        longitude = calendarItem!!.lng
        latitude = calendarItem!!.lat
        Timber.logMessage("TimberOut", "mapExist longitude enceFlag" + longitude)
        if (longitude.isNotEmpty()) {
            mapExistenceFlag = true
        } else {
            mapExistenceFlag = false
        }
        Timber.logMessage("TimberOut", "mapExistenceFlag" + mapExistenceFlag)
    }

    /**
     * Lays out the category chips with a flexbox manager: items run left to right from the start
     * edge and wrap to a new row when the width runs out. When a microsite item exists, the
     * adapter receives it as well; otherwise the adapter gets only the dashboard item.
     */
    private fun categoryRecyclerView() {
        categoryRecyclerView = findViewById<RecyclerView>(R.id.calendar_details_category_recyclerView)
        categoryRecyclerView.setPadding(0, 0, 0, 0)
        val layoutManager = FlexboxLayoutManager(this)
        //set flex wrap, direction, justification and alignment
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START
        layoutManager.alignItems = AlignItems.STRETCH
        Timber.logMessage("TimberOut", "Picasso calendar.calendar" + calendarItem!!.kategorien.size)
        if (dashboardMicrositeItem != null) {
            this.dashboardMicrositeItem = dashboardMicrositeItem
            Timber.logMessage(
                "MicrositeItemFD",
                "LabelTextColor: ${dashboardMicrositeItem!!.categoryLabelTextColor} ${javaClass.name}"
            )
            categoryRecyclerView.adapter =
                CalendarCategoryItemAdapter(calendarItem!!.kategorien, dashboardItem, dashboardMicrositeItem)
        } else {
            Timber.logMessage(
                "MicrositeItemNull",
                "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout
            )
            categoryRecyclerView.adapter =
                CalendarCategoryItemAdapter(calendarItem!!.kategorien, dashboardItem)
        }

        categoryRecyclerView.layoutManager = layoutManager
        helper.getCalendarStartDateTime(1567288800L, 1567321200L)
    }

    /**
     * Copies bezeichnung into mainTitleIn, which the insert helpers reuse. A non-empty title gets
     * 12 dp of top padding and an empty one gets none, so no gap is left above the empty text.
     */
    private fun titleTextView() {
        mainTitleIn = calendarItem!!.bezeichnung
        if (mainTitleIn.isNotEmpty()) {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, helper.dpsToPixels(this, 12), 0, 0)
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
    }

    /**
     * Builds the venue block from up to three lines: venue, street with house number, and postcode
     * with town. When the venue name is empty, the whole block, address included, is hidden.
     */
    private fun locationTextView() {
        locationString = calendarItem!!.veranstaltungsort
        val address_strasse = calendarItem!!.strasse
        val address_hausnummer = calendarItem!!.hausnummer
        val address_plz = calendarItem!!.plz
        val address_ort = calendarItem!!.ort

        if (locationString.isNotEmpty()) {
            val list = ArrayList<String>()
            list.add(locationString)
            if (address_strasse.isNotEmpty() || address_hausnummer.isNotEmpty()) list.add("$address_strasse $address_hausnummer".trim())
            if (address_plz.isNotEmpty() || address_ort.isNotEmpty()) list.add("$address_plz $address_ort".trim())
            locationTextView.text = list.joinToString("\n")
            val streetHousenumber = "$address_strasse $address_hausnummer".trim()
            val plzOrt = "$address_plz $address_ort".trim()
            // Each address line is trimmed, so a missing half leaves no stray space, and a line
            // whose two parts are both empty is left out. For example, venue V, street S, no house
            // number, postcode P and town T give "V\nS\nP T".
            locationTextView.text = if (streetHousenumber.isNotEmpty() && plzOrt.isNotEmpty())
                "$locationString\n$streetHousenumber\n$plzOrt"
            else if (streetHousenumber.isNotEmpty())
                "$locationString\n$streetHousenumber"
            else if (plzOrt.isNotEmpty())
                "$locationString\n$plzOrt"
            else
                locationString
            locationMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
            locationMainLinearLayout.requestLayout()
        } else {
            locationTextView.text = locationString
            locationMainLinearLayout.layoutParams.height = -15
            locationMainLinearLayout.setPadding(0, 0, 0, 0)
            locationMainLinearLayout.requestLayout()
            // GONE also removes the row from the layout, unlike the INVISIBLE used for the
            // organizer row.
            locationMainLinearLayout.visibility = View.GONE
        }
    }

    /**
     * Loads beschreibung as HTML into the web view with JavaScript enabled. With empty text the
     * view gets height 0 and INVISIBLE, so it takes no space.
     */
    private fun webViewContentSettings() {
        webHtmlString = calendarItem!!.beschreibung
        if (webHtmlString.isNotEmpty()) {
            webView?.visibility = View.VISIBLE
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true // let javascript open windows
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            webView?.isFocusable = false
            // With a null base URL, relative links and image paths in the description resolve
            // against about:blank.
            webView?.loadDataWithBaseURL(null, webHtmlString, "text/html", "UTF-8", null)
            webView?.isFocusable = false
            webView?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            // Make web view invisible
            webView?.layoutParams?.height = 0
            webView?.visibility = View.INVISIBLE
            webView?.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Shows the organizer with 10 dp of top padding. An empty organizer makes the row INVISIBLE,
     * so its space stays, unlike the venue row, which is set to GONE.
     */
    private fun organizerTextViewFetch() {
        organizerString = calendarItem!!.veranstalter
        if (organizerString.isNotEmpty()) {
            organizerTextView.text = organizerString
            personMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            personMainLinearLayout.requestLayout()
        } else {
            organizerTextView.text = organizerString
            personMainLinearLayout.layoutParams.height = -15
            personMainLinearLayout.setPadding(0, 0, 0, 0)
            personMainLinearLayout.requestLayout()
            personMainLinearLayout.visibility = View.INVISIBLE
        }
    }

    // region Timing Text View
    @SuppressLint("SetTextI18n")
    private fun timingTextViewIn() {
        // Timestamps are epoch seconds, and the branches below choose the text by comparing dates
        // and times. On the same date, equal times give "Ganztägig" for a full-day item or hide
        // the row; different times give a "bis" range, or "Ab ..." when the end time is 0.
        // Different dates combine the start and end date texts with times, "bis" or "Ganztägig".
        fullDay = calendarItem!!.isGanztag
        startDateTimestamp = calendarItem!!.startDatum
        endDateTimestamp = calendarItem!!.endeDatum
        startTimeTimestamp = calendarItem!!.startUhrzeit
        endTimeTimestamp = calendarItem!!.endeUhrzeit

        Timber.logMessage("startDateTimestamp", "$startDateTimestamp")
        Timber.logMessage("startTimeTimestamp", "$startTimeTimestamp")
        Timber.logMessage("endDateTimestamp", "$endDateTimestamp")
        Timber.logMessage("endTimeTimestamp", "$endTimeTimestamp")
        Timber.logMessage("FULL-DAY", "$fullDay")

        when {
            // Equal dates include the case where both are 0.
            startDateTimestamp == endDateTimestamp -> {   //Datum-ST  == Datum-END
                Timber.logMessage("CASE-RT", "startDateEQUALSendDate")

                // Equal times on the same date give no time range, so fullDay alone decides
                // between the label and an empty, hidden row.
                if (startTimeTimestamp == endTimeTimestamp) {  //Datum(RT)  && Uhrzeit(R) Fall1
                    Timber.logMessage("CASE-RT-A", "startTimeEQUALSendTime")
                    if (fullDay) { //GanzTag true
                        Timber.logMessage("CASE-RT-B", "FULL-Day")
                        timingTextView.text = "Ganztägig"
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()
                        timingMainLinearLayout.visibility = View.VISIBLE

                    } else {

                        Timber.logMessage("CASE-RT-B", "Nothing")
                        timingTextView.text = ""
                        timingMainLinearLayout.layoutParams.height = -15
                        timingMainLinearLayout.setPadding(0, 0, 0, 0)
                        timingMainLinearLayout.requestLayout()
                        timingMainLinearLayout.visibility = View.INVISIBLE
                    }
                } else {
                    //Datum(RT)  && Uhrzeit(NR) FALL2
                    Timber.logMessage("CASE-RT-C", "startTimeNOT-EQUAlSendTime")
                    // An end time of 0 counts as no end time, so the text becomes open-ended ("Ab
                    // ...").
                    if (endTimeTimestamp != 0) {
                        Timber.logMessage("CASE-RT-CZ", "endTimeNOT-ZERO")
                        val startTimeConverted =
                            helper.getOnly24HLeadingZeroTime(startTimeTimestamp.toLong())
                        val endTimeConverted =
                            helper.getOnly24HLeadingZeroTime(endTimeTimestamp.toLong())
                        // If the helper returns 09:00 and 17:30, the row reads "09:00 Uhr bis
                        // 17:30 Uhr ".
                        val timeText = "$startTimeConverted Uhr bis"
                        val tTime = "$endTimeConverted Uhr"

                        val fullTiming = "$startTimeConverted Uhr bis $endTimeConverted Uhr "
                        val fullTiming1 =
                            if (fullDay) {//TRUE
                                if (startTimeConverted == "00:00") {
                                    "$timeText $tTime "
                                } else {
                                    "$timeText $tTime "
                                }
                            } else {
                                if (startTimeConverted == "00:00") {
                                    "$timeText $tTime "
                                } else {
                                    "$timeText $tTime "
                                }
                            }

                        timingTextView.text = fullTiming1
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()

                    } else {
                        Timber.logMessage("CASE-RT-CY", "endTime-ZERO")
                        val startTimeConverted =
                            helper.getOnly24HLeadingZeroTime(startTimeTimestamp.toLong())
                        val timeText = "Ab $startTimeConverted Uhr"
                        val fullTiming1 =
                            if (fullDay) {//TRUE
                                if (startTimeConverted == "00:00") {
                                    "$timeText "
                                } else {
                                    "$timeText "
                                }
                            } else {
                                if (startTimeConverted == "00:00") {
                                    "$timeText "
                                } else {
                                    "$timeText "
                                }
                            }

                        timingTextView.text = fullTiming1
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()
                    }
                }
            }
            else -> { //START-DATE != END-DATE  FALL3
                Timber.logMessage("CASE-PT", "startDateNOT-EQUALSendDate")
                // st and et are date-only texts with the dot after a three-letter word removed.
                // stc and etc are the time texts returned by getOnly24HLeadingZeroTime.
                var st = helper.getDateTimeFiguresOnly(startDateTimestamp.toLong())
                st = removeDotAfterMMM(st!!)
                var et = helper.getDateTimeFiguresOnly(endDateTimestamp.toLong())
                et = removeDotAfterMMM(et!!)

                val stc = helper.getOnly24HLeadingZeroTime(startTimeTimestamp.toLong())
                Timber.logMessage("startTimeConverted", "$stc")
                val etc = helper.getOnly24HLeadingZeroTime(endTimeTimestamp.toLong())
                Timber.logMessage("endTimeConverted", "$etc")

                // Because the dates differ here, an end date of 0 means a start date with no end
                // date. This branch and the next two cover equal times, a separate non-zero end
                // time, and no end time with a start time. A start time of "00:00" is treated as
                // no time, so only the date is shown.
                if (endDateTimestamp == 0 && startTimeTimestamp == endTimeTimestamp) { //END-DATE == 0 && START-TIME == END-TIME FALL3A
                    Timber.logMessage("CASE-PT-A", "startTimeEQUALSendTime")
                    val fullDate = "$st $stc Uhr $et "
                    val fullTiming =
                        if (fullDay) { //TRUE   == Ganzt
                            "$st, Ganztägig "
                        } else { //FALSE  == !Ganzt !S-TIME
                            if (stc == "00:00") {
                                "$st"
                            } else {
                                "$st, $stc Uhr "
                            }
                        }
                    timingTextView.text = fullTiming
                    timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    timingMainLinearLayout.requestLayout()

                } else if (endDateTimestamp == 0 && endTimeTimestamp != 0
                    && startTimeTimestamp != endTimeTimestamp
                ) { //END-DATE == 0 && END-TIME != 0 && Start-TIME != END-TIME  FALL3AR
                    Timber.logMessage("CASEUIOP", "startTimeTimestamp != endTimeTimestamp")
                    val fullDate = "$st $stc Uhr $et "
                    // With st = D, stc = 10:00 and etc = 12:00, a non-full-day item reads "D,
                    // 10:00 Uhr bis 12:00 Uhr ".
                    val fullTiming =
                        if (fullDay) { //TRUE   == Ganzt
                            "$st, Ganztägig "
                        } else { //FALSE ==  !Ganzt !ST !END
                            if (stc == "00:00") {
                                "$st bis $etc Uhr "
                            } else {
                                "$st, $stc Uhr bis $etc Uhr "
                            }
                        }
                    timingTextView.text = fullTiming
                    timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    timingMainLinearLayout.requestLayout()

                } else if (endDateTimestamp == 0
                    && endTimeTimestamp == 0 && startDateTimestamp != 0 && startTimeTimestamp != 0
                ) { //END-DATE == 0 && END-TIME == 0  FALL3ARR
                    // Here both the end date and the end time are 0 but a start time exists: the
                    // row shows the start date with its time, or "Ganztägig".
                    Timber.logMessage("CASE-END-DATE-TIME", "endDateTimestamp-0, endTimeTimestamp-0")
                    val fullDate = "$st $stc Uhr $et "
                    val fullTiming =
                        if (fullDay) { //TRUE   == Ganzt
                            "$st, Ganztägig "
                        } else { //FALSE ==  !Ganzt !ST !END
                            if (stc == "00:00") {
                                st.toString()
                            } else {
                                "$st, $stc Uhr "
                            }
                        }
                    timingTextView.text = fullTiming
                    timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    timingMainLinearLayout.requestLayout()

                } else {
                    // Reached only when an end date is set, because the three branches above cover
                    // every end-date-0 case when the dates differ. If the time texts equal "1:00"
                    // and "0:00", the range is shown as full-day whatever fullDay says. Otherwise
                    // a full-day item shows "st bis et, Ganztägig", and other items show both
                    // dates with their times, leaving out the start time when it reads "00:00".
                    Timber.logMessage("CASE-PT-B", "startTimeNOT-EQUALSendTime")
                    //FALL6 special case
                    if (stc == "1:00" && etc == "0:00") {
                        Timber.logMessage("CASE-PT-C", "stCOmpöexpW")
                        val fullDate = "$st bis $et $etc Uhr "
                        val fullTiming =
                            if (fullDay) { //TRUE   == Ganzt
                                "$st bis $et, Ganztägig "
                            } else { //FALSE ==  !Ganzt !ST !END
                                "$st bis $et, Ganztägig "
                            }
                        timingTextView.text = fullTiming
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()

                    } else {
                        Timber.logMessage("CASE-PT-D", "stCOmpQTWOexpW")
                        val fullDate = "$st $stc Uhr bis $et $etc Uhr "
                        val fullTiming =
                            if (fullDay) {
                                "$st bis $et" + ", " + "Ganztägig"
                            } else {
                                if (stc == "00:00") {
                                    "$st bis $et, $etc Uhr "
                                } else {
                                    "$st, $stc Uhr bis $et, $etc Uhr "
                                }
                            }
                        timingTextView.text = fullTiming
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * The pattern matches a word boundary, exactly three word characters and a literal dot, and
     * the replacement drops only that dot. A longer word fails because its fourth character is not
     * the dot, and a shorter one lacks three characters: "abc. de. fghi." becomes "abc de. fghi.".
     * If an exception occurs, the input is returned unchanged.
     */
    fun removeDotAfterMMM(input: String): String {
        return try {
            Regex("(\\b\\w{3})\\.").replace(input) { match ->
                match.value.removeSuffix(".")
            }
        } catch (e: Exception) {
            Timber.logMessage("TimberOut", "Error removing dot after MMM: ${e.message}")
            input
        }
    }
    // endregion

    //region Image-Slider
    private fun imagesUrlsFetchForSlider() {
        // Appends one URL per bilder entry, in list order. The list is not cleared first, so this
        // runs once, from initView.
        val listImageBilderUrl = calendarItem!!.bilder
        for (i in listImageBilderUrl.indices) {
            listImagesUrl.add(listImageBilderUrl[i].url)
        }
    }
    //endregion Image-Slider

    /*
    collecting all image titles in a list for the slider
     */
    private fun imagesTitlesFetchForSlider() {

        // Titles are collected in the same order as the URLs, keeping the indexes aligned.
        val bilder = calendarItem!!.bilder
        for (i in bilder.indices) {

            listImageTitles.add(bilder[i].bezeichnung)
        }
        // Sets the caption to the first title, which may be empty, before any page-change callback
        // arrives.
        if(listImageTitles.isNotEmpty()) {
            imagesTitleTextView.text = listImageTitles.get(0)
        }
    }

    /**
     * Builds one center-cropped DefaultSliderView per URL, with this activity as click listener
     * and the URL stored in the slide's bundle under "extra", then connects the custom indicator
     * and the page listener. Auto cycling is stopped, so pages change only by swipes. With fewer
     * than two images, a transformer with an empty onTransform replaces the page animation. With
     * no URLs, the slider block is collapsed and hidden.
     */
    private fun prepareImagesSliderView() {

        if (listImagesUrl.isNotEmpty()) {
            sliderMainRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.VISIBLE

            val requestOptions = RequestOptions()
            requestOptions.centerCrop()

            for (i in listImagesUrl.indices) {
                // one slide per image url
                val sliderView = DefaultSliderView(this)
                sliderView
                        .image(listImagesUrl[i])
                        .setRequestOption(requestOptions)
                        .setOnSliderClickListener(this)
                        .setProgressBarVisible(true)

                // keep the image url with the slide
                sliderView.bundle(Bundle())
                sliderView.bundle.putString("extra", listImagesUrl[i])
                mSlider.addSlider(sliderView)
            }
            mSlider.setPresetTransformer(SliderLayout.Transformer.Default)
            mSlider.setCustomIndicator(customSliderIndicatorPager)
            mSlider.setCurrentPosition(0)
            mSlider.clearAnimation()
            // Registering this activity delivers onPageSelected, which keeps imageOnSliderSelected
            // and the caption in step with the visible page.
            mSlider.addOnPageChangeListener(this)
            mSlider.stopAutoCycle()
            if (listImagesUrl.size < 2) {
                mSlider.stopAutoCycle()

                // a single image needs no page transition
                mSlider.setPagerTransformer(false, object : BaseTransformer() {
                    override fun onTransform(view: View, position: Float) {
                    }
                })
            }
        } else {
            sliderMainRelativeLayout.layoutParams.height = -15
            sliderMainRelativeLayout.setPadding(0, 0, 0, 0)
            sliderMainRelativeLayout.requestLayout()
            sliderMainRelativeLayout.visibility = View.GONE
        }
    }

    /**
     * Opens the full-screen viewer at firstImageToShow. The overlay is stored in currentOverlay
     * before the viewer is shown, so page changes in the viewer can update its caption. The viewer
     * also reports page changes back to the slider, keeping both at the same index. Dismissing the
     * viewer clears currentOverlay and sets the status bar back to white, undoing the black set in
     * onSliderClick.
     */
    private fun showPicker(firstImageToShow: Int) {

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val currentHeight = displayMetrics.heightPixels
        val currentWidth = displayMetrics.widthPixels
        Timber.logMessage("showPicker()", " zubi")

        val overlay = ImageViewerOverlay(this@CalendarSingleItemDetailsActivity)
        currentOverlay = overlay

        detailsFullScreenTextView = overlay.upon_image_view_text
        fullDetailsBtnImageView = overlay.text_segment_imageView

        overlay.close_btn.setOnClickListener { imageViewer.onDismiss() }

        // Guards against an index past the end of the titles list; in that case the overlay text
        // stays as laid out.
        if (firstImageToShow < listImageTitles.size) {
            detailsFullScreenTextView.text = listImageTitles[firstImageToShow]
        }

        // A scrolling movement method lets long captions scroll inside the text view.
        detailsFullScreenTextView.movementMethod = ScrollingMovementMethod()

        val bottomSheet = overlay.findViewById<NestedScrollView>(R.id.bottom_sheet)
        overlay.bottomSheetBehavior = BottomSheetBehavior.from<NestedScrollView>(bottomSheet)
        // The bottom sheet is made the screen height minus 110 dp, in pixels. On a 2000-pixel
        // screen where 110 dp is 330 pixels, that gives 1670 pixels.
        bottomSheet.layoutParams.height = currentHeight - helper.dpsToPixels(this@CalendarSingleItemDetailsActivity, 110)
        bottomSheet.requestLayout()

        // Any state other than expanded, including collapsed and hidden, expands the sheet;
        // expanded collapses it.
        fullDetailsBtnImageView.setOnClickListener {
            if (overlay.bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                overlay.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        val config = ImagePipelineConfig.newBuilder(this@CalendarSingleItemDetailsActivity)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
        // Fresco is initialized here, with progressive JPEG decoding, network resize and rotate,
        // and downsampling, before the viewer is built, and again each time the viewer opens.
        Fresco.initialize(this@CalendarSingleItemDetailsActivity, config)


        // Each page change in the viewer moves the slider to the same position and refreshes the
        // overlay caption, so closing the viewer leaves the slider on the last image viewed.
        imageViewer = ImageViewer.Builder(this@CalendarSingleItemDetailsActivity, listImagesUrl)
                .setStartPosition(firstImageToShow)
                .setImageChangeListener { position ->
                    mSlider.setCurrentPosition(position) //syncing slider
                    changeFullImageDetails(position)
                }
                .setOverlayView(ImageViewerOverlay(this@CalendarSingleItemDetailsActivity))
                .setOverlayView(overlay)

                .setOnDismissListener {
                    currentOverlay = null

                    Timber.logMessage("listGaso()", "setOnDismissListener")
                    window.statusBarColor = resources.getColor(R.color.colorWhite, theme)
                }
                .show()
    }

    /**
     * Does nothing once the viewer is dismissed and currentOverlay is null. Otherwise the sheet is
     * collapsed first. A non-empty title for the position shows the details button and the text;
     * an empty title clears the text and hides the button and the sheet. With no title at this
     * position, the sheet and button are hidden but the previous text stays in the view.
     */
    private fun changeFullImageDetails(position: Int) {
        if (currentOverlay != null) {
            currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

            if (listImageTitles.isNotEmpty()) {
                if (position < listImageTitles.size) {
                    val text = listImageTitles[position]
                    if (text.isNotEmpty()) {
                        fullDetailsBtnImageView.visibility = View.VISIBLE
                        currentOverlay!!.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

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
     * Opens the viewer at imageOnSliderSelected, the page last reported by onPageSelected, rather
     * than reading the clicked slide. The status bar turns black first, and the viewer's dismiss
     * listener turns it white again.
     */
    override fun onSliderClick(slider: BaseSliderView) {
        Timber.logMessage("TimberOut", "onSliderClick ")
        window.statusBarColor = resources.getColor(R.color.colorBlack, theme)
        showPicker(imageOnSliderSelected)
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("TimberOut", "onPageScrollStateChanged  $state")

    }

    /**
     * method to handle slider state
     */
    override fun onPageSelected(position: Int) {

        Timber.logMessage("TimberOut", "onPageSelected  " + position)
        // Remembered so that a click on the slider opens the viewer at the visible page.
        imageOnSliderSelected = position

        // With no titles at all, nothing here changes. For a position inside the list, a non-empty
        // title shows the caption row at wrap-content height with 10 dp of top padding; an empty
        // title, or a position past the end, collapses the row to height 0 and GONE.
        if (listImageTitles.isNotEmpty()) {
            val sizeImageList = listImageTitles.size
            if (position < sizeImageList) {
                imagesTitleTextView.text = listImageTitles[position]
                if (listImageTitles[position].isNotEmpty()) {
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
                }
            } else {
                imagesTitleTextView.text = ""
                sliderImagesTitlesLinearLayout.layoutParams.height = 0
                sliderImagesTitlesLinearLayout.setPadding(0, 0, 0, 0)
                sliderImagesTitlesLinearLayout.requestLayout()
                sliderImagesTitlesLinearLayout.visibility = View.GONE
            }

        }

        Timber.logMessage("toast reform", "eeee $position")
    }

    /**
     * shows the last known location together with the markers, or requests location updates when none is known
     */
    private fun getMyLocation() {
        // Does nothing unless mLocationPermissionsGranted is true. With a last known position,
        // that position is saved and the camera animates to fit it together with every stored
        // marker. Without one, disabled location services lead to the settings dialog, while
        // enabled services start periodic updates that go to mLocationCallback. A
        // SecurityException is caught and ends the attempt without a message.
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                mMap!!.isMyLocationEnabled = true

                // A listener bound to the activity is removed when the activity stops, so a result
                // that arrives after onStop is not delivered.
                location.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val currentLocation = task.result
                        val latitude = currentLocation!!.latitude
                        val longitude = currentLocation.longitude
                        val userLatLng = LatLng(latitude, longitude)

                        val userLatLngString = userLatLng.toString()
                        locationSavedTrue(userLatLngString)
                        // The bounds start at the user's position and grow to include each stored
                        // marker. newLatLngBounds then picks the center and zoom so that every
                        // point fits with paddingMapUserLocation pixels of margin. With no
                        // markers, the bounds are the single user point.
                        val builder = LatLngBounds.builder()
                        builder.include(userLatLng)

                        if (markerList.isNotEmpty()) {
                            for (markerOptions in markerList) {
                                builder.include(markerOptions.position)
                            }
                        }
                        val bounds = builder.build()
                        val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
                        mMap!!.animateCamera(cu)

                    } else {
                        if (!config.canGetLocation(this)) {
                            config.showCustomDialogForInnerLocation(this)
                            Timber.logMessage("toast reform", "nable to get current location")
                        } else {
                            // The request gets its settings here, just before updates are first
                            // requested: an 8000 ms interval and a 6000 ms fastest interval.
                            mLocationRequest!!.priority = 100
                            mLocationRequest!!.interval = 8000L
                            mLocationRequest!!.fastestInterval = 6000L

                            val builder = LocationSettingsRequest.Builder()
                                    .addLocationRequest(mLocationRequest!!)
                            val mLocationSettingsRequestInit = builder.build()
                            val settingsClient: SettingsClient = LocationServices.getSettingsClient(this)
                            // The result of the settings check is not waited for; updates are
                            // requested straight away.
                            settingsClient.checkLocationSettings(mLocationSettingsRequestInit)

                            // Looper.myLooper() is the looper of the thread running this listener,
                            // so location callbacks are delivered on that thread.
                            mFusedLocationProviderClient!!.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()!!)
                            Timber.logMessage("result()", " $mLocationPermissionsGranted")
                        }
                    }
                }
            }
        } catch (r: SecurityException) {
        }
    }

    /**
     * method to remove location updates
     */
    private fun stopLocationUpdates() {
        // Called from onDestroy, so updates requested in getMyLocation stop with the activity.
        mFusedLocationProviderClient!!.removeLocationUpdates(mLocationCallback)
    }

    /**
     * method to add new location and get latitude longitude to map
     */
    fun onLocationChanged(location: Location) {
        // Same framing as the success path in getMyLocation: the new position is saved and the
        // camera animates to cover it and each stored marker. Every update repeats this, so the
        // camera follows the user. mMap must already be set by onMapReady.
        Timber.logMessage("onLocationChanged()", " $location")
        val userLatLng = LatLng(location.latitude, location.longitude)

        val userLatLngString = userLatLng.toString()
        locationSavedTrue(userLatLngString)
        val builder = LatLngBounds.builder()
        builder.include(userLatLng)

        if (markerList.isNotEmpty()) {
            for (markerOptions in markerList) {
                builder.include(markerOptions.position)
            }
        }
        val bounds = builder.build()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, AppConfig().paddingMapUserLocation)
        mMap!!.animateCamera(cu)
    }

    /**
     * shows a dialog that leads to the location settings
     */
    private fun showCustomDialogForInnerLocation() {
        // Yes opens the system location-source settings; No only logs.
        val customAlertDialogFragment = CustomAlertDialogFragment.newInstance(
                mainConfig.alertLocationServicesTitle,
                mainConfig.alertLocationServicesMessage,
                mainConfig.locationServicesActionTitleOne,
                mainConfig.locationServicesActionTitleTwo,
                2
        )

        try {
            customAlertDialogFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (x: Exception) {
            x.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }

        // The listener is attached after show(). The dialog transaction runs later, so the
        // listener is in place before the user can tap.
        customAlertDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(i)
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })
    }

    /**
     * Replaces the stored location text, sets the preference flag to "true", then sets the global
     * flag and coordinates. The text is the LatLng's toString form; helper.userLocationReturn
     * splits it, with index 0 becoming the latitude and index 1 the longitude.
     */
    private fun locationSavedTrue(userLocation: String) {
        Timber.logMessage("TimberOut", "locationSavedTrue")
        sharedPreference.removeValue(AppConfig.USER_LOCATION_FLAG)
        sharedPreference.removeValue("USER_LOCATION")

        sharedPreference.save("USER_LOCATION", userLocation)
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")

        GlobalApplication.userLocationFlag = true

        val latitudeAndLongitudeFromAddressString = helper.userLocationReturn(userLocation)

        GlobalApplication.userLatitude = latitudeAndLongitudeFromAddressString!![0].toDouble()
        GlobalApplication.userLongitude = latitudeAndLongitudeFromAddressString[1].toDouble()
    }

    /**
     * The reverse of locationSavedTrue: empty location text, the flag set to "false", and zero
     * coordinates in GlobalApplication.
     */
    private fun locationSavedFalse() {
        Timber.logMessage("TimberOut", "locationSavedFalse")
        sharedPreference.save("USER_LOCATION", "")
        sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "false")

        GlobalApplication.userLocationFlag = false
        GlobalApplication.userLatitude = 0.0
        GlobalApplication.userLongitude = 0.0
    }

    override fun onStop() {
        super.onStop()
        // Stops slider auto cycling while the screen is not visible; prepareImagesSliderView
        // already stops it once when the slider is built.
        mSlider.stopAutoCycle()
    }

    /**
     * Picks the insert helper from the timestamps and fullDay that timingTextViewIn copied; each
     * helper starts its own ACTION_INSERT intent. A value of zero counts as an unset date or time.
     * For example, different dates with an end date, a start time of 0 and a set end time fall
     * through to the last else and call fromTillCaseFullDay.
     */
    private fun addEventToDefaultCalendar(){
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"))

        val intent = Intent(Intent.ACTION_INSERT)
            .setType("vnd.android.cursor.item/event")
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)



        //TEST FAILIURE STATES
       Timber.logMessage("C,startDateTimestamp",startDateTimestamp.toString())
       Timber.logMessage("C,startTimeTimestamp",startTimeTimestamp.toString())
       Timber.logMessage("C,endDateTimestamp",endDateTimestamp.toString())
       Timber.logMessage("C,endTimeTimestamp",endTimeTimestamp.toString())
       Timber.logMessage("C,FullDayCheck",fullDay.toString())

        //TEST CONDITION TO INSERT TO CALENDAR
        if(startDateTimestamp == endDateTimestamp){
            // Same date. With equal times, a zero start time or fullDay gives an all-day event;
            // otherwise onlyFromCase. Both times set and different give fromTillCase. Only an end
            // time gives onlyTillCase, and only a start time gives onlyFromCase.
            Timber.logMessage("CeSE-RT","startDateEQUALSendDate")
            //Check Start&EndTimesEQUAL
            if(startTimeTimestamp == endTimeTimestamp){
            Timber.logMessage("CeSE-RT-A","startTimeEQUALSendTime")
                //Check StartTime-Zero
                if(startTimeTimestamp==0){
                Timber.logMessage("CeSE-GB","Rewvers")
                fullDayCase()
                }
                else if(fullDay){
                    fullDayCase()
                }
                else{
                    onlyFromCase()
                }
            }
            //Check StartTime&EndTime-NonZero
            else if(startTimeTimestamp != 0 && endTimeTimestamp !=0) {
                Timber.logMessage("CeSE-EW","Zebra")
                fromTillCase()
            }
            //Check startTime-Zero
            else if(startTimeTimestamp==0 && endTimeTimestamp!=0){
                Timber.logMessage("CeSE-QZZ","Hamroo")
                onlyTillCase()
            }
            else{
                Timber.logMessage("IAmSpecisldf","iortzzz")
                Timber.logMessage("IAmstartTamp",startTimeTimestamp.toString())
                Timber.logMessage("IAmendTitamp",endTimeTimestamp.toString())
                onlyFromCase()
            }
        }

        else{
            // Different dates, so an end date of 0 means a start date with no end date. The first
            // three branches cover that case: equal times, a separate end time
            // (fromOnlyTillTimeCase, which ends on the start date), and no end time with a start
            // time. fullDay turns each of them into fullDayCase.
            Timber.logMessage("fhufcated","testdt")

            if (endDateTimestamp == 0 && startTimeTimestamp==endTimeTimestamp){
            //Cases for OnlyFrom = EndTime & EndDate = 0
            //CheckStartTime=EndTime & EndDate=0
                if(fullDay){
                    Timber.logMessage("CeSE2025","sfullDay")
                    fullDayCase()
                }
                else{
                    Timber.logMessage("CeSE2025","NotfullDay")
                    onlyFromCase()
                }
            }
            //Check  CheckEndTime
            else if(endDateTimestamp == 0 && (endTimeTimestamp!=0 && startTimeTimestamp!=endTimeTimestamp)) {
                if (fullDay) {
                    Timber.logMessage("CeSE2025", "endDateTimestamp-Zero-full-day")
                    fullDayCase()
                }
                else {
                    Timber.logMessage("CeSE2025", "endDateTimestamp-Zero-NotFullDay")
                    fromOnlyTillTimeCase()
                }
            }
            //CheckZero-ALL
            else if(endDateTimestamp == 0 && endTimeTimestamp==0 && startDateTimestamp!=0 && startTimeTimestamp!=0){
                    if (fullDay) {
                        Timber.logMessage("CeSE2025", "sfullDay")
                        fullDayCase()
                    } else {
                        Timber.logMessage("CeSE2025", "NotfullDay")
                        onlyFromCase()
                    }
            }

            //CheckStartTime == EndTime
            else if(startTimeTimestamp==endTimeTimestamp){
                // With an end date set, equal times give a range event: all-day over both dates
                // when fullDay is set, otherwise fromTillCase.
                Timber.logMessage("CeSE-PT-A","startTimeEQUALSendTime")
                if(fullDay){
                    Timber.logMessage("CeSE-PT-A","sfullDay")
                    fromTillCaseFullDay()
                }
                else{
                    Timber.logMessage("CeSE-PT-A","NotfullDay")
                    fromTillCase()
                }
            }

            //CheckStartTime & EndTime NON-ZERO
            else if(startTimeTimestamp !=0  && endTimeTimestamp != 0){
                // Both times are set. The 24-hour texts "1:00" and "0:00" send a non-full-day item
                // to onlyTillCase; any other pair gives fromTillCaseFullDay or fromTillCase,
                // depending on fullDay.
                Timber.logMessage("CeSE-PT-B","startTimeNOT-EQUALSendTime")
                val startTimeL = helper.getOnly24HTime(startTimeTimestamp.toLong())
                val endTimeL = helper.getOnly24HTime(endTimeTimestamp.toLong())
                //Start Time Compare
                if(startTimeL=="1:00" && endTimeL == "0:00"){
                    Timber.logMessage("CeSE-PT-C","startTimeConEQUALONe")
                    //Check FullDay Information
                    if(fullDay){
                        Timber.logMessage("CeSE-LS","systemOP")
                        fromTillCaseFullDay()
                    }
                    else{
                        Timber.logMessage("CeSE-LS","SystemQR")
                        onlyTillCase()
                    }
                }
                //Start Time Compare
                else{
                    Timber.logMessage("CeSE-PT-D","elser")
                    if(fullDay){
                        fromTillCaseFullDay()
                    }
                    else{
                        fromTillCase()
                    }
                }
            }

            else{
                // Reached with an end date set and exactly one of the two times equal to 0; such
                // items become an all-day event across both dates.
                Timber.logMessage("CeSENoneO","NonCaseELser")
                fromTillCaseFullDay()
            }

        }
    }

    //FullDayCase
    //All-day event on the start date
    private fun fullDayCase(){
        // Turns the start date into an all-day event. The calendar date is read in Europe/Berlin
        // and rebuilt as 00:00 UTC of that date, and the end is set one day later;
        // CalendarContract expects all-day events at UTC midnight. For example, a start at 23:30
        // UTC already falls on the next day in Berlin, so that next day is used.
        Timber.logMessage("full-Day-Case","Called--full-DayCase")
        //Getting the timestamps
        val tStart = startDateTimestamp.toLong()
        //Setting the initial time zone
        val tzid = TimeZone.getTimeZone("Europe/Berlin") // My current tz
        val utctz = TimeZone.getTimeZone("UTC") // UTC time
        val c = Calendar.getInstance(tzid)
        c.timeInMillis = tStart * 1000.toLong()  // My current Date and time
        val day = c[Calendar.DATE]  // Ex 20
        val month = c[Calendar.MONTH] // 0 - 11
        val year = c[Calendar.YEAR]
        val c2 = Calendar.getInstance(utctz)
        // set(year, month, day, 0, 0, 0) leaves the milliseconds at the current clock value from
        // getInstance, so MILLISECOND is zeroed separately.
        c2[year, month, day, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        val beginMillis =  c2.timeInMillis
        c2[year, month, day, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        c2.add(Calendar.DATE, 1)
        val endMillis =  c2.timeInMillis
        // End is the UTC midnight after begin, so the event covers one full day.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )
            .putExtra(
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY
            )
        // Starting the intent opens the calendar app's insert screen; the user saves the event
        // there.
        startActivity(intent)
    }

    /**
     * Creates an event from the start moment to the end of that day. The begin joins the date of
     * startDatum with the hour, minute and second of startUhrzeit, both read in the device's
     * default zone. The end is the next local midnight after startDateTimestamp, which holds the
     * same value as startDatum. For example, a start time of 18:00 gives an event from 18:00 to
     * 00:00 of the following day.
     */
    private fun onlyFromCase(){
        Timber.logMessage("Folo-onlyFrom_Case","only-From-Case")

        //Getting the timestamps
        val tStart = calendarItem!!.startDatum
        val tStarttime = calendarItem!!.startUhrzeit
        val tEndDate = startDateTimestamp.toLong()

        val timeZone = TimeZone.getTimeZone("Europe/Berlin")

        // Start date and time in the device's default timezone
        val startCalendar = Calendar.getInstance()
        // Int times Long gives a Long, so the seconds are widened before the multiplication and
        // cannot overflow an Int.
        startCalendar.timeInMillis = tStart * 1000L // Convert seconds to milliseconds

        val startCalendarTime = Calendar.getInstance()
        startCalendarTime.timeInMillis = tStarttime * 1000L // Convert seconds to milliseconds

        val finalStartmainCal = Calendar.getInstance()
        finalStartmainCal.set(startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DATE),
            startCalendarTime.get(Calendar.HOUR_OF_DAY),
            startCalendarTime.get(Calendar.MINUTE),
            startCalendarTime.get(Calendar.SECOND))

        val endCalendar = Calendar.getInstance()
        // End is the midnight, device zone, that closes the day of startDateTimestamp.
        endCalendar.timeInMillis = tEndDate * 1000L // Convert seconds to milliseconds
        endCalendar[Calendar.HOUR_OF_DAY] = 0
        endCalendar[Calendar.MINUTE] = 0
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0
        endCalendar.add(Calendar.DATE, 1)

        Timber.logMessage("only-From-Case", "Start: ${finalStartmainCal.time}, End: ${endCalendar.time}")

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, finalStartmainCal.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCalendar.timeInMillis)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )

        startActivity(intent)
    }

    //Case from/till
    //FullDay
    private fun fromTillCaseFullDay(){
        // Creates an all-day event across both dates. The start date, read in Europe/Berlin,
        // becomes 00:00 UTC of that date. The end is 00:00 UTC of the day after the Berlin end
        // date, so the last day falls inside the range. For example, an event from day D1 to day
        // D3 gets a begin at D1 00:00 UTC and an end at D4 00:00 UTC.
        val tStart = calendarItem!!.startDatum
        val tEnd = calendarItem!!.endeDatum
        //Setting the initial time zone
        val tzid = TimeZone.getTimeZone("Europe/Berlin") // My current tz
        val utctz = TimeZone.getTimeZone("UTC") // UTC time
        val c = Calendar.getInstance(tzid)
        c.timeInMillis = tStart * 1000.toLong()  // My current Date and time
        val day = c[Calendar.DATE]  // Ex 20
        val month = c[Calendar.MONTH] // 0 - 11
        val year = c[Calendar.YEAR]

        // c is reused to read the end date after the start fields have been copied out.
        c.timeInMillis = tEnd * 1000.toLong()
        val day2 = c[Calendar.DATE]  // Ex 20
        val month2 = c[Calendar.MONTH] // 0 - 11
        val year2 = c[Calendar.YEAR]

        val c2 = Calendar.getInstance(utctz)
        c2[year, month, day, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        val beginMillis =  c2.timeInMillis
        c2[year2, month2, day2, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        c2.add(Calendar.DATE, 1) // moving to next day
        var endMillis =  c2.timeInMillis

        // Zone used to read the end date
        val localZone = ZoneId.of("Europe/Berlin")
        // Convert the epoch seconds to an Instant in that zone
        val localDateTime = Instant.ofEpochSecond(tEnd.toLong()).atZone(localZone)

        // Convert to a date at the start of the day, then add one day
        endMillis = localDateTime.toLocalDate()
            .plusDays(1)
            .atStartOfDay(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )

        startActivity(intent)
    }

    /**
     * The begin is the start date at the fixed clock time 07:59:59.999 in Europe/Berlin. The end
     * is the end date combined with the end time by HelperDate, using its 24-hour text.
     * addEventToDefaultCalendar calls this for same-date items with only an end time, and for the
     * "1:00"/"0:00" pair.
     */
    private fun onlyTillCase(){
        Timber.logMessage("FUJIO-onlyTill-Case","only-Till-Case")
        //Getting the timestamps
        val tStart = calendarItem!!.startDatum
        val tEndDate = calendarItem!!.endeDatum
        val tEndtime = calendarItem!!.endeUhrzeit
        // Set initial timezone
        val timeZone = TimeZone.getTimeZone("Europe/Berlin")

        // Start date in the Berlin timezone, fixed at 07:59:59.999
        val startCalendar = Calendar.getInstance(timeZone)
        startCalendar.timeInMillis = tStart * 1000L // Convert seconds to milliseconds
        startCalendar[Calendar.HOUR_OF_DAY] = 7
        startCalendar[Calendar.MINUTE] = 59
        startCalendar[Calendar.SECOND] = 59
        startCalendar[Calendar.MILLISECOND] = 999
        // End date combined with the end time
        val endtimeLoc = helper.getOnly24HTimeNew(tEndtime.toLong())
        val endTimeMillis = helper.getDateCorrectEventNew(tEndDate.toLong(), endtimeLoc!!)


        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCalendar.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )

        startActivity(intent)
    }

    /**
     * Sets the calendar event in the users personal calendar
     */
    private fun fromOnlyTillTimeCase() {
        // Used when the end date is 0: both begin and end are built on startDatum, so the event
        // runs from the start time to the end time on the start day. For example, a start time of
        // 10:00 and an end time of 12:00 give 10:00 to 12:00 on the start date.
        Timber.logMessage("fromOnly-TillTimeCase", "from-Till-Case")

        /**
         * Fetch all data
         */
        val fetchStartDate = calendarItem!!.startDatum
        val fetchStartTime = calendarItem!!.startUhrzeit
        // startDatum is used again because this case has no end date.
        val fetchEndDate = calendarItem!!.startDatum
        val fetchEndTime = calendarItem!!.endeUhrzeit

        /**
         * Extract the 24hr time
         */
        val startTimeConverted = helper.getOnly24HTimeNew(fetchStartTime.toLong())
        val endTimeConverted = helper.getOnly24HTimeNew(fetchEndTime.toLong())

        /**
         * Get the converted dates according to LONG
         * which is needed to create the event in the users personal calendar
         */
        val startDate = helper.getDateCorrectEventNew(fetchStartDate.toLong(), startTimeConverted!!)
        val endDate = helper.getDateCorrectEventNew(fetchEndDate.toLong(), endTimeConverted!!)

        Timber.logMessage("startTimeConverted", startTimeConverted.toString())
        Timber.logMessage("endTimeConverted", endTimeConverted.toString())
        Timber.logMessage("fetchStartDate", fetchStartDate.toString())
        Timber.logMessage("fetchEndDate", fetchEndDate.toString())
        Timber.logMessage("startFull", startDate.toString())
        Timber.logMessage("endFull", endDate.toString())

        /**
         * Get the calendar ready and set the event into it
         */
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort)

        /**
         * Start the activity and let the user drop the event in their calendar app
         * and save it wherever they want.
         */
        startActivity(intent)
    }

    /**
     * Sets the calendar event in the users personal calendar
     */
    private fun fromTillCase() {
        // The begin is startDatum with the start time and the end is endeDatum with the end time,
        // each joined by HelperDate. On the same-date path, both use the same day.
        Timber.logMessage("Foro-fromTillCase", "from-Till-Case")

        /**
         * Fetch all data
         */
        val fetchStartDate = calendarItem!!.startDatum
        val fetchStartTime = calendarItem!!.startUhrzeit
        val fetchEndDate = calendarItem!!.endeDatum
        val fetchEndTime = calendarItem!!.endeUhrzeit

        /**
         * Extract the 24hr time
         */
        val startTimeConverted = helper.getOnly24HTimeNew(fetchStartTime.toLong())
        val endTimeConverted = helper.getOnly24HTimeNew(fetchEndTime.toLong())

        /**
         * Get the converted dates according to LONG
         * which is needed to create the event in the users personal calendar
         */
        val startDate = helper.getDateCorrectEventNew(fetchStartDate.toLong(), startTimeConverted!!)
        val endDate = helper.getDateCorrectEventNew(fetchEndDate.toLong(), endTimeConverted!!)

        /**
         * Get the calendar ready and set the event into it
         */
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort)

        /**
         * Start the activity and let the user drop the event in their calendar app
         * and save it wherever they want.
         */
        startActivity(intent)
    }

    /**
     * Each map-type handler records the choice, sets the matching map type on mMap (which
     * onMapReady must have set), and closes the dialog after a short delay.
     */
    override fun onStandardClicked(dialog: MapViewTypeCustomDialog) {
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
     * Dismiss map type dialog with a slight delay
     */
    private fun dismissMapTypeDialog() {
        // After 50 ms, the fragment tagged "dialog" is looked up and dismissed; if it is already
        // gone, nothing happens.
        val runnable = Runnable {
            val prev: Fragment? = supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                val df: MapViewTypeCustomDialog = prev as MapViewTypeCustomDialog
                df.dismiss()
            }
        }
        // Handler() binds to the calling thread's looper, here the main thread, so the runnable
        // runs on that thread.
        Handler().postDelayed(runnable, 50L)
    }

    override fun onGroundsClicked(dialog: MapViewTypeCustomDialog) {
        Timber.logMessage("TimberOut", "onGroundsClicked")

        selectedTypeMapView = "GROUNDS"

        mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN

        dismissMapTypeDialog()
    }

    /**
     * Set the MapView Height
     */
    private fun mapViewHeight() {
        // With a map, sets both the container and the map fragment's view to
        // mainConfig.mapViewHeight dp, in pixels, and unlocks page scrolling, which undoes the
        // full-screen toggle. Without a map, the container gets height 0 and INVISIBLE.
        // runOnUiThread runs the block immediately when called on the main thread.
        if (mapExistenceFlag) {
            /**
             * Set the map view to the height you chose
             */
            runOnUiThread {
                mapMainRelativeLayout.layoutParams.height =
                    helper.dpsToPixels(this, mainConfig.mapViewHeight)
                mapMainRelativeLayout.requestLayout()

                // Dynamically alter the view height
                val pDefLayout = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    helper.dpsToPixels(this, mainConfig.mapViewHeight)
                )
                mapMainRelativeLayout.layoutParams = pDefLayout
                mapMainRelativeLayout.requestLayout()

                // Fetch the support fragment from the layout
                val mapFragment =
                    supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment?
                val fragmentLayout: View? = mapFragment?.requireView()

                // Get layout params
                val lp = fragmentLayout!!.layoutParams

                // Dynamically alter the layout params
                // -> set the height
                lp.height = helper.dpsToPixels(this, mainConfig.mapViewHeight)

                // Set the layout params of the fragment view
                mapFragment!!.requireView().layoutParams = lp
                scrollView.setScrollingEnabled(true)
            }
        } else {
            mapMainRelativeLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            mapMainRelativeLayout.requestLayout()
            mapMainRelativeLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Initialise the google maps
     */
    private fun initMap() {
        // Requests the map only when latLngFetch found coordinates. onMapReady arrives later and
        // asynchronously, so mMap stays null until then.
        Timber.logMessage("TimberOut", "Map initMap")
        if (mapExistenceFlag) {
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment?
            mapFragment?.getMapAsync(this)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        Timber.logMessage("TimberOut", "Map is Ready")

        mMap = googleMap
        mMap!!.clear()

        /**
         * Set the default values for the map
         */
        val defaultLatLng =
            LatLng(mainConfig.defaultLatitude.toDouble(), mainConfig.defaultLongitude.toDouble())
        Timber.logMessage("defaultLatitude", mainConfig.defaultLatitude.toString())
        Timber.logMessage("defaultLongitude", mainConfig.defaultLongitude.toString())
        mMap!!.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                defaultLatLng,
                mainConfig.defaultMapZoomLevel
            )
        )

        /** Set Map ICons  */
        mMap!!.uiSettings.isMyLocationButtonEnabled =
            false // Disable the my-location and compass buttons on the map view
        mMap!!.uiSettings.isCompassEnabled = false
        // A bottom padding of 100 matches the value the full-screen toggle restores; the toggle
        // raises it to 200.
        mMap!!.setPadding(0, 0, 0, 100)

        // Add new marker
        val markerLat = calendarItem!!.lat.toDouble()
        val markerLng = calendarItem!!.lng.toDouble()
        val currentLocation = LatLng(markerLat, markerLng)

        // With a street or town present, the title has three lines. Otherwise the parts are joined
        // by spaces on one line, so a venue V with no other parts gives "V" followed by four
        // spaces.
        val markerOptions = if (calendarItem!!.strasse.isNotEmpty()
            || calendarItem!!.ort.isNotEmpty()
        ) {
            MarkerOptions()
                .position(currentLocation)
                .title(calendarItem!!.veranstaltungsort + "\n" + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + "\n" + calendarItem!!.plz + " " + calendarItem!!.ort)
                .snippet(calendarItem!!.veranstalter)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))

        } else {
            MarkerOptions()
                .position(currentLocation)
                .title(calendarItem!!.veranstaltungsort + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort)
                .snippet(calendarItem!!.veranstalter)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        }

        // Place the markers on the map
        mMap!!.addMarker(markerOptions)
        markerList.add(markerOptions)

        // Get the standard map view animation going
        moveCamera(currentLocation, mainConfig.detailsScreenPinZoom)

        // Injects the custom info window adapter into the google maps view
        // in order to change the look of the info window itself
        mMap!!.setInfoWindowAdapter(CustomMarkerInfoWindow(this))
    }

    /**
     * With location permission, moves the camera instantly to the last known position at pin zoom;
     * if there is no result, AppConfig's location dialog opens. A SecurityException is caught and
     * ignored.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        try {
            if (mLocationPermissionsGranted) {
                val location = mFusedLocationProviderClient!!.lastLocation
                location.addOnCompleteListener(this
                ) { task ->
                    if (task.isSuccessful && task.result != null) {
                        val currentLocation = task.result
                        moveCamera(LatLng(currentLocation!!.latitude, currentLocation.longitude),
                            mainConfig.detailsScreenPinZoom
                        )


                    } else {
                        config.showCustomDialogForInnerLocation(this)

                        Timber.logMessage("toast reform", "nable to get current location")
                    }
                }
            }
        } catch (e: SecurityException) {
        }

    }

    /**
     * Jumps without animation, unlike the animated framing used for the user's position.
     */
    private fun moveCamera(latLng: LatLng, zoom: Float) {
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))




    }

    /**
     * Both calendar permissions are needed to add the event. If either is missing, a yes/no dialog
     * explains why, and the system request is made only on Yes, with PERMISSIONS_REQUEST_WRITE_CALENDAR
     * matching onRequestPermissionsResult.
     */
    private fun getCalendarPermission() {
        val permissionsCalendar = arrayOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        // READ and WRITE must both be granted for the event to be added right away.
        if (ContextCompat.checkSelfPermission(this.applicationContext,
                android.Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this.applicationContext,
                android.Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            addEventToDefaultCalendar()
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 4")

            val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertEventServicesTitle,
                mainConfig.alertEventServicesMessage,mainConfig.eventServicesActionTitleOne,mainConfig.eventServicesActionTitleTwo,2)
            try {
                dialog.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }

            // The listener is set after show(); the dialog transaction runs later, so the listener
            // is attached before the user can tap. No leaves everything unchanged.
            dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick{
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")
                    ActivityCompat.requestPermissions(this@CalendarSingleItemDetailsActivity,
                        permissionsCalendar,
                        PERMISSIONS_REQUEST_WRITE_CALENDAR
                    )

                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")

                }
            })
        }
    }

    /**
     * Requires both FINE and COARSE. If both are granted, it sets mLocationPermissionsGranted and
     * calls getMyLocation. If either is missing, it shows GeneralDialogFragment; that dialog's OK
     * leads to onOkClicked and the system request, whose result arrives in
     * onRequestPermissionsResult.
     */
    private fun getLocationPermission() {
        Timber.logMessage("TimberOut", "getLocationPermission: called")
        /*
     * Request location permission, so that we can get the location of the
     * device. The result of the permission request is handled by a callback,
     * onRequestPermissionsResult.
     */
        if (ContextCompat.checkSelfPermission(this.applicationContext,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
            Timber.logMessage("TimberOut", "getLocationPermission: called 2")
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 3")
                mLocationPermissionsGranted = true
                getMyLocation()
            } else {
                Timber.logMessage("TimberOut", "getLocationPermission: called 4")

                val dialog = GeneralDialogFragment.newInstance(mainConfig.alertLocationServicesTitle,
                    mainConfig.alertLocationServicesMessage,mainConfig.locationServicesActionTitleOne,mainConfig.locationServicesActionTitleTwo)
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    Timber.logMessage("e", e.printStackTrace().toString())
                }


            }
        } else {
            Timber.logMessage("TimberOut", "getLocationPermission: called 5")

            val dialog = GeneralDialogFragment.newInstance(mainConfig.alertLocationServicesTitle,
                mainConfig.alertLocationServicesMessage,mainConfig.locationServicesActionTitleOne,mainConfig.locationServicesActionTitleTwo)
            try {
                dialog.show(supportFragmentManager, "dialog")
            } catch (e: Exception) {
                Timber.logMessage("e", e.printStackTrace().toString())
            }

        }


    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "onResume, CalendarSingleItemDetailsActivity")

        // When the global flag is set and location is now available, getMyLocation runs; it acts
        // only if mLocationPermissionsGranted is already true. Each of the three flags in this
        // method is cleared before acting, so a later resume does not repeat the step.
        if (GlobalApplication.settingForLocationFlag!!) {
            Timber.logMessage("GlobalApplication()", " " + GlobalApplication.settingForLocationFlag)
            GlobalApplication.settingForLocationFlag = false
            if (config.canGetLocation(this)) {
                Timber.logMessage("canGetLocation()", " " + GlobalApplication.settingForLocationFlag)
                getMyLocation()

            }
        }




        // Return from the app settings opened by the location Snackbar. If both location
        // permissions are granted, the location fetch resumes; otherwise the stored location is
        // cleared.
        if (goToSettingsFlag) {
            goToSettingsFlag = false
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) {
                Timber.logMessage("TimberOut", "getLocationPermission: called 2")
                if (ContextCompat.checkSelfPermission(this.applicationContext,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED) {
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

        // Return from the settings opened by the calendar Snackbar. With READ and WRITE granted,
        // the event is added now; otherwise only a log entry is written.
        if (goToSettingsFlagForCalendar) {
            goToSettingsFlagForCalendar=false
            if (ContextCompat.checkSelfPermission(this.applicationContext,
                    android.Manifest.permission.READ_CALENDAR
                ) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this.applicationContext,
                        android.Manifest.permission.WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED) {
                    addEventToDefaultCalendar()
                }
                else{
                    Timber.logMessage("TimberOut", "nop permission")
                }
            }
            else{
                Timber.logMessage("TimberOut", "nop permission")
            }
        }





    }

    /**
     * Cancel in the location dialog requests nothing.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {


    }

    /**
     * LOCATION_PERMISSION_REQUEST_CODE is matched in onRequestPermissionsResult. Fine comes
     * first in this array, and that first result is the one read there.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        val permissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        ActivityCompat.requestPermissions(this@CalendarSingleItemDetailsActivity, permissions, LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }

    /**
     * The location and calendar results follow the same pattern. The first result decides success.
     * On failure, each requested permission is sorted as rationale-showable, granted or
     * permanently denied, and a permanent denial shows a Snackbar whose action opens app settings
     * and sets the flag that onResume checks.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                mLocationPermissionsGranted = false

                if (grantResults.isNotEmpty()) {
                    // grantResults[0] is ACCESS_FINE_LOCATION, the first entry of the array sent
                    // by onOkClicked.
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
                                // shouldShowRequestPermissionRationale returns false after the
                                // user chose not to be asked again. The else branch uses this to
                                // spot a permanent denial when the permission is still not
                                // granted.
                                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                    //denied
                                    Timber.logMessage("TimberOut", "denied  " + permission)
                                    locationSavedFalse()
                                } else {
                                    // A coarse-only grant lands here: fine was refused and coarse
                                    // is granted, so getMyLocation is called.
                                    // mLocationPermissionsGranted is false at this point, however,
                                    // so getMyLocation returns without fetching.
                                    if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                        //allowed
                                        Timber.logMessage("TimberOut", "allowed  " + permission)
                                        getMyLocation()
                                    } else {
                                        Timber.logMessage("TimberOut", "set to never ask again  " + permission)
                                       locationSavedFalse()
                                        //set to never ask again
                                        somePermissionsForeverDenied = true
                                    }
                                }
                            }
                            if (somePermissionsForeverDenied) {
                                Timber.logMessage("TimberOut", "somePermissionsForeverDenied")

                                val snack = Snackbar
                                    .make(mainTopCoordinatorLayout, mainConfig.snackbarLocationMessage, Snackbar.LENGTH_LONG)
                                    .setAction(mainConfig.snackbarLocationBtnTitle) {
                                        goToSettingsFlag = true

                                        val intent = Intent(Intent.ACTION_VIEW)
                                        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI
                                        // opens this app's own settings page; the flags start it
                                        // in a new task that is left out of recents.
                                        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        val uri = Uri.parse("package:" + packageName)
                                        intent.data = uri
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

                                        startActivity(intent)


                                    }
                                val snackbarView = snack.view
                                // The Snackbar's text view is found by the material library's id
                                // so that maxLines can be raised to mainConfig.maxLinesSnackBar.
                                val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                                textView.maxLines = mainConfig.maxLinesSnackBar
                                snack.setCallback(object : Snackbar.Callback() {})
                                snack.show()

                            }
                        }
                    }
                }
            }
            PERMISSIONS_REQUEST_WRITE_CALENDAR->{
                mCalendarPermissionsGranted = false

                if (grantResults.isNotEmpty()) {
                    // grantResults[0] is READ_CALENDAR, the first entry sent by
                    // getCalendarPermission; only that result is checked before the event is
                    // added.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mCalendarPermissionsGranted = true
                        addEventToDefaultCalendar()
                    } else {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission not granted")
                        mCalendarPermissionsGranted = false

                        var somePermissionsForeverDenied = false
                        for (permission in permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                //denied
                                Timber.logMessage("TimberOut", "denied  " + permission)
                            } else {
                                if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                                    //allowed
                                    Timber.logMessage("TimberOut", "allowed  " + permission)
                                } else {
                                    Timber.logMessage("TimberOut", "set to never ask again  " + permission)

                                    //set to never ask again
                                    somePermissionsForeverDenied = true
                                }
                            }
                        }
                        // Unlike the location branch, a calendar denial changes no stored state;
                        // the Snackbar is the only path offered to settings.
                        if (somePermissionsForeverDenied) {
                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")

                            val snack = Snackbar
                                .make(mainTopCoordinatorLayout, mainConfig.snackbarCalendarMessage, Snackbar.LENGTH_LONG)
                                .setAction(mainConfig.snackbarCalendarBtnTitle) {
                                    goToSettingsFlagForCalendar = true

                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    val uri = Uri.parse("package:" + packageName)
                                    intent.data = uri
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

                                    startActivity(intent)


                                }

                            val snackbarView = snack.view
                            val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                            textView.maxLines = mainConfig.maxLinesSnackBar
                            snack.setCallback(object : Snackbar.Callback() {})
                            snack.show()
                        }
                    }
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
