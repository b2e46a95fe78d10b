package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.location.Location
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.Indicators.PagerIndicator
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import java.util.ArrayList

/**
 * This activity itself receives the callbacks for map readiness, map-type dialog choices, general
 * dialog clicks, slider image clicks and slider page changes.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, GeneralDialogFragment.OnDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {


    //*************************************************************************

    private lateinit var mMap: GoogleMap
    /**
     * Typed as read-only List even though backed by a java.util.ArrayList, so nothing can be added
     * through this reference without a cast.
     */
    private val markerList: List<MarkerOptions> = ArrayList()

    /**
     * Starts as STANDARD; holds one of the STANDARD or SATELLITE constants below.
     */
    private var selectedTypeMapView = STANDARD
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var startDateTimestamp = 0
    private var endDateTimestamp = 0
    private var startTimeTimestamp = 0
    private var endTimeTimestamp = 0
    private var screenWidth : Int = 0
    private var screenHeight : Int = 0
    private var fullDay : Boolean = false

    private var doubleTap : Boolean = false

    /**
     * All lateinit views below must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appointmentMainLinearLayout: LinearLayout

    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var curveView: ArcView
    private lateinit var calendarMapCurveView: View

    private lateinit var dateTextView : TextView
    private lateinit var dayTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var mSlider: SliderLayout
    private lateinit var customSliderIndicatorPager: PagerIndicator
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var imageViewer: ImageViewer
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var fullDetailsBtnImageView: ImageView

    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var webView: WebView
    private lateinit var timingMainLinearLayout: LinearLayout
    private lateinit var timingIconImageView: ImageView
    private lateinit var timingTextView: TextView
    private lateinit var locationMainLinearLayout: LinearLayout
    private lateinit var locationIconImageView: ImageView
    private lateinit var locationTextView: TextView
    private lateinit var organizerTextView: TextView
    private lateinit var personMainLinearLayout: LinearLayout
    private lateinit var personIconImageView: ImageView
    private lateinit var cameraIconImageView: ImageView

    lateinit var backgroundImageView: ImageView

    private lateinit var sharedPreference: SharedPreference

    private var listImagesUrl = ArrayList<String>()
    private var listImageTitles = ArrayList<String>()

    private var goToSettingsFlag = false
    private var goToSettingsFlagForCalendar = false

    private var dashboardSubmodulesModelDummmy : List<SubmodulesEntity> = ArrayList()

    private var mainTitleIn = ""
    private var locationString = ""
    private var organizerString = ""
    private var latitude = ""
    private var longitude = ""
    private var webHtmlString = ""

    private var mapExistenceFlag = true


    //*************************************************************************

    private var mLocationPermissionsGranted = false
    private var mCalendarPermissionsGranted = false
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    internal lateinit var mLocationRequest: LocationRequest

    private lateinit var imagesTitleTextView: TextView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var calendarItem: CalendarItems
    private lateinit var dashboardItem: DashboardEntity
    private lateinit var dashboardMicrositeItem: MicrositelayoutEntity
    private lateinit var dashboardSubSingleItem: SubmodulesEntity

    private var imageOnSliderSelected : Int = 0
    /**
     * Property initializers run in declaration order; this one builds its own MainConfig instance
     * just to read the calendar title as the starting value.
     */
    private var navigationTitle = MainConfig().titleCalendar


    //*************************************************************************

    private val mLocationCallback = object : LocationCallback() {
        // Every update is logged, then only the most recent fix in the batch (lastLocation) is
        // forwarded to onLocationChanged, so earlier fixes delivered in the same result are
        // dropped.
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage(msg = "onLocationResult()", value = " ${locationResult.lastLocation}")
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation)
        }
    }

    //*************************************************************************

    companion object {
        private const val PERMISSIONS_REQUEST_WRITE_CALENDAR: Int = 123

        /**
         * Map display types stored in selectedTypeMapView.
         */
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        /**
         * Each key's value equals its own name, so the keys stay distinct from one another.
         */
        const val IMAGES_URL_ARRAY = "IMAGES_URL_ARRAY"
        const val IMAGES_TITLES_ARRAY = "IMAGES_TITLES_ARRAY"
        const val GROUNDS = "GROUNDS"
        const val INDEX_OF_SELECTED_URL = "INDEX_OF_SELECTED_URL"
        const val ZERO_HOURS = "00:00"

        /**
         * Kept different from PERMISSIONS_REQUEST_WRITE_CALENDAR (1234 vs 123) so a permission
         * result can be matched to the request that started it.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        /**
         * Holds the coarse-location permission string under the name COURSE_LOCATION.
         */
        private const val COURSE_LOCATION = android.Manifest.permission.ACCESS_COARSE_LOCATION
        private const val FINE_LOCATION = android.Manifest.permission.ACCESS_FINE_LOCATION
        private const val WRITE_CALENDAR = android.Manifest.permission.WRITE_CALENDAR
        private const val READ_CALENDAR = android.Manifest.permission.READ_CALENDAR
    }

    /**
     * Must be assigned before first access like the other lateinit members, or access throws.
     */
    private lateinit var currentOverlay: ImageViewerOverlay

    //*************************************************************************


}
