package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.ImageViewerOverlay
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.LockableNestedScrollView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.florent37.arclayout.shapeofview.shapes.ArcView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Detail screen for one gastronomie item. It styles the header background, then sets up the map,
 * the image slider and the contact actions. Map readiness, map type choice, slider taps and slider
 * paging are all delivered to this activity.
 */
class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(),
    OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    private lateinit var callBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var contactBtnRelativeLayout: RelativeLayout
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
     * Index of the slider image currently shown, starting at the first image.
     */
    private var imageOnSliderSelected: Int = 0
    private lateinit var webView: WebView
    private var doubleTap: Boolean = false
    private lateinit var gastronomieItem: GastronomieItemsEntity

    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    internal lateinit var mLocationRequest: LocationRequest
    private lateinit var mMap: GoogleMap
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var currentOverlay: ImageViewerOverlay
    private var imageViewer: ImageViewer? = null


    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    /**
     * The permission flags start false and say whether location or contact access may be used.
     */
    private var mLocationPermissionsGranted = false
    private var mContactPermissionsGranted = false
    private var goToSettingsFlag: Boolean = false
    private var goToSettingsFlagForContact: Boolean = false

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    /**
     * Holds one of STANDARD, SATELLITE or GROUNDS and starts as STANDARD.
     */
    private var selectedTypeMapView: String = STANDARD

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    private lateinit var sharedPreference: SharedPreference

    private var noEmailString: String = ""
    private var noBrowserString: String = ""
    private var webViewContent: String = ""
    private var urlIn: String = ""
    private var mainTitleIn: String = ""

    lateinit var backgroundImageView: ImageView
    private lateinit var curveView: ArcView
    private lateinit var gastronomieMapCurveView: View

    private var locationString: String = ""
    private var telephoneString: String = ""
    private var faxString: String = ""
    private var emailString: String = ""
    private var webString: String = ""
    private var imageUrlString: String = ""
    private var latitude: String = ""
    private var longitude: String = ""

    private var webHtmlString: String = ""

    private var mapExistenceFlag: Boolean = true

    private var listImagesUrl: ArrayList<String> = ArrayList()
    private var listImageTitles: ArrayList<String> = ArrayList()

    private var navigationTitle: String = ""

    private lateinit var cameraIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView

    companion object {
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"
        /**
         * The two request codes must differ so permission results for location and for contacts
         * can be told apart.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION

        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val READ_CONTACTS = Manifest.permission.READ_CONTACTS
        private const val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS
    }


    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val returnedNoEmailAppFlagValue = intent.getStringExtra("noEmailApp")
            // The message is kept only when the extra is present, but the dialog is shown either
            // way, with the previous or initial text.
            returnedNoEmailAppFlagValue?.let { noEmailString = it }
            showNoEmailAppErrorDialog()
            Timber.logMessage("TimberOut", "noEmailApp" + returnedNoEmailAppFlagValue)
        }
    }

    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val returnedNoBrowserAppFlagValue = intent.getStringExtra("noBrowserApp")
            // When the extra is absent, toString() on the null result stores the text "null" in
            // urlIn rather than leaving it empty.
            urlIn = intent.getStringExtra("isUrl").toString()
            returnedNoBrowserAppFlagValue?.let { noBrowserString = it }
            showNoBrowserAppErrorDialog()
            Timber.logMessage("TimberOut", "noBrowserApp" + returnedNoBrowserAppFlagValue)
            Timber.logMessage("TimberOut", "urlIn"+urlIn)
        }
    }

    /**
     * Every location update is forwarded using only the most recent fix of the batch.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()"," "+locationResult.lastLocation)
            onLocationChanged(locationResult.lastLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gastronomie_single_item_details_activity)

        val context: Context = this

        // GASTRONOMIE_ITEM is mandatory. The non-null cast throws if the extra is missing or of
        // another type, so the activity cannot start without it.
        gastronomieItem = intent.extras?.get("GASTRONOMIE_ITEM") as GastronomieItemsEntity

        sharedPreference = SharedPreference(context)

        // DASHBOARD_ITEM is optional here and dashboardItem stays null when it is absent.
        if(null != intent.extras?.get("DASHBOARD_ITEM")){
            dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity?
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle+" "+javaClass.name)
        }else{
            Timber.logMessage("dashboardItem", "null "+javaClass.name)
        }

        // The sub item is optional. When present, it supplies the title on the microsite path.
        if(null != intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")){
            dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle+" "+javaClass.name)
        }else{
            Timber.logMessage("dashboardItem", "null "+javaClass.name)
        }

        backgroundImageView = findViewById(R.id.gastronomie_details_background_imageView)

        // Header background: microsite layout values if present, otherwise the global defaults
        if(null != intent.extras?.get("DASHBOARD_MICROSITE_ITEM")){
            dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?

            navigationTitle = if(null != dashboardSubSingleItem) dashboardSubSingleItem!!.navTitle else ""

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title+javaClass.name)

            val drawable: Drawable
            // The lookup is done by name and never yields 0, because getIdFromRes falls back to
            // dummy_empty, so getDrawable always gets a valid id.
            val viewBackgroundImage = getIdFromRes("drawable", context, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            drawable = resources.getDrawable(viewBackgroundImage)

            backgroundImageView.setImageDrawable(drawable)

            backgroundImageView.requestLayout()
            // This cast only holds while the image sits in a parent whose params extend
            // MarginLayoutParams, as ConstraintLayout's do.
            val layoutParamsForBackgroundImageView = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params are in pixels, so these constants are applied as raw pixel sizes with
            // no density scaling.
            layoutParamsForBackgroundImageView.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            layoutParamsForBackgroundImageView.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            // The params object is assigned back so the view picks up the new size, not just the
            // mutated copy.
            backgroundImageView.layoutParams = layoutParamsForBackgroundImageView
            backgroundImageView.requestLayout()

            val backgroundImageConstraintLayout = findViewById<ConstraintLayout>(R.id.gastronomie_details_background_image_constraintLayout)
            val backgroundImageConstraintSet = ConstraintSet()
            // Cloning first keeps every existing constraint of the layout. Only the end and bottom
            // anchors of the image are then replaced, with the constants as margins in pixels.
            backgroundImageConstraintSet.clone(backgroundImageConstraintLayout)
            backgroundImageConstraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt())
            backgroundImageConstraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt())
            // applyTo rewrites the constraints of the layout's children, so it must run after both
            // connect calls.
            backgroundImageConstraintSet.applyTo(backgroundImageConstraintLayout)
            backgroundImageConstraintLayout.requestLayout()
        }else{
            Timber.logMessage("IAmNULLMicrosite", javaClass.name.toString())

            // Without a microsite item the screen requires DASHBOARD_ITEM: the non-null assertion
            // throws if neither extra was passed.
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

        latLngFetch()

        initView()

    }

    // Resolves a resource id by name, falling back to an empty drawable when it is missing
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            // getIdentifier searches this app's package for the given type and returns 0 when no
            // resource of that name exists.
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

}
