package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Detail screen for one VereinsItemsEntity. The background image and its size and placement come
 * from the microsite item when one is passed, otherwise from the values in GlobalApplication.
 */
class VereinsSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener
{

    companion object
    {
        // These are the platform permission names, written as string literals in place of the
        // Manifest constants.
        private const val COURSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        // Map type keys. Only STANDARD is set on start, through selectedTypeMapView.
        const val GROUNDS = "GROUNDS"
        // Request codes tell the location and contacts permission results apart when they come
        // back to the activity.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val READ_CONTACTS = "android.permission.READ_CONTACTS"
        const val SATELLITE = "SATELLITE"
        const val STANDARD = "STANDARD"
        private const val WRITE_CONTACTS = "android.permission.WRITE_CONTACTS"
    }

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private lateinit var vereinsItem: VereinsItemsEntity
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private lateinit var sharedPreference: SharedPreference
    private var mSlider: SliderLayout? = null
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    private var noEmailString: String = ""
    private var noBrowserString: String = ""
    private var webViewContent: String = ""
    private var urlIn: String = ""
    private var mainTitleIn: String = ""
    lateinit var backgroundImageView: ImageView
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var titleTextView: TextView
    private lateinit var ownerPersonIconImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var locationTxtTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var webView: WebView
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    private lateinit var fullDetailsBtnImageView: ImageView
    private var selectedTypeMapView = STANDARD
    private lateinit var callBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView
    // Index into the slider images; 0 shows the first image.
    private var imageOnSliderSelected = 0
    private var locationString: String = ""
    private var telephoneString: String = ""
    private var faxString: String = ""
    private var emailString: String = ""
    private var webString: String = ""
    private var imageUrlString: String = ""
    private var ownerNameString: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var webHtmlString: String = ""
    private var mapExistenceFlag = true

    // Location stuff
    private var mContactPermissionsGranted: Boolean = false
    private var mLocationPermissionsGranted = false
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient
    private var mMap: GoogleMap? = null

    internal lateinit var mLocationRequest: LocationRequest

    private var listImagesUrl: ArrayList<String?> = ArrayList()
    private var listImageTitles: ArrayList<String?> = ArrayList()
    private var currentOverlay: ImageViewerOverlay? = null
    private var imageViewer: ImageViewer? = null
    private var navigationTitle: String = ""
    private lateinit var imagesTitleTextView: TextView

    private var doubleTap = false
    // Declare Common Views
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var curveView: ArcView
    private lateinit var vereinsMapCurveView: View
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var webViewRelativeLayout: RelativeLayout
    private lateinit var cameraIconImageView: ImageView
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var ownerTextLinearLayout: LinearLayout
    private lateinit var ownerTextTextView: TextView
    private var goToSettingsFlag = false
    private var goToSettingsFlagForContact = false
    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("noEmailApp")
            // Without the extra, the text from the previous broadcast is kept, and the dialog is
            // still shown.
            if (msg != null) {
                noEmailString = msg
            }

            showNoEmailAppErrorDialog()

            Timber.logMessage("TimberOut", "noEmailApp" + msg)
        }
    }
    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("noBrowserApp")
            // toString() on a missing extra gives the text "null", not an empty string, so urlIn
            // is never empty after this line.
            urlIn = intent.getStringExtra("isUrl").toString()
            if (msg != null) {
                noBrowserString = msg
            }

            showNoBrowserAppErrorDialog()

            Timber.logMessage("TimberOut", "noBrowserApp" + msg)
            Timber.logMessage("TimberOut", "urlIn" + urlIn)
        }
    }
    // Every fix is handed on as the last location in the batch; earlier locations in the same
    // result are ignored.
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vereins_single_item_details_activity)

        // The extra is cast without a null check, so starting this screen without a
        // VereinsItemsEntity under "VEREINS_ITEM" throws here, before anything is shown.
        vereinsItem = (intent.extras?.get("VEREINS_ITEM") as VereinsItemsEntity)

        sharedPreference = SharedPreference(this)
        // retrieving the dashboard item
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity?
        if (dashboardItem != null)
        {
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this.javaClass.name)
        } else
        {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }
        // retrieving the dashboard sub single item
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        if (dashboardSubSingleItem != null)
        {
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name)
        } else
        {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        backgroundImageView = findViewById(R.id.vereins_details_background_imageView)

        // retrieving the dashboard microsite link item
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        var backgroundImageResourceInitialization: Int
        // Both branches repeat the same steps: image, size, then end and bottom margins. Only the
        // source of the values differs, so a change to one branch usually belongs in the other
        // too.
        if (dashboardMicrositeItem != null)
        {

            // In the microsite path the title comes only from the sub item; without one,
            // navigationTitle stays empty.
            if (dashboardSubSingleItem != null)
            {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this.javaClass.name)
            // BackgroundImage initialization
            backgroundImageResourceInitialization = this.getIdFromRes("drawable", this@VereinsSingleItemDetailsActivity, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)

            // getIdFromRes never returns 0, so getDrawable always gets a real id, at worst the
            // empty placeholder.
            val backgroundImageResourceDrawable: Drawable = resources.getDrawable(backgroundImageResourceInitialization)
            backgroundImageView.setImageDrawable(backgroundImageResourceDrawable)
            backgroundImageView.requestLayout()
            var layoutParams = backgroundImageView.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            layoutParams.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()
            val constraintLayout = findViewById<ConstraintLayout>(R.id.vereins_details_background_image_constraintLayout)
            val constraintSetLogin = ConstraintSet()
            // Cloning first copies the constraints already in the layout, so applyTo below changes
            // only the two connections made here and keeps the rest.
            constraintSetLogin.clone(constraintLayout)
            // The image is pinned to the parent's end and bottom edges, so these two values are
            // the gaps to the bottom-right corner. For example, 40 and 0 put it 40 px in from the
            // end, flush with the bottom.
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
            )
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
            )
            constraintSetLogin.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        } else
        {
            Timber.logMessage("IAmNULLMicrosite", javaClass.name)

            // This branch is only reached without a microsite item, and then "DASHBOARD_ITEM" must
            // be present or the !! throws.
            navigationTitle = dashboardItem!!.navTitle

            // BackgroundImage Initialization and design info from global application
            backgroundImageResourceInitialization = this.getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val backgroundImageResourceDrawable: Drawable = resources.getDrawable(backgroundImageResourceInitialization)

            backgroundImageView.setImageDrawable(backgroundImageResourceDrawable)
            backgroundImageView.requestLayout()

            val layoutParams = backgroundImageView.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            layoutParams.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            val constraintLayout = findViewById<ConstraintLayout>(R.id.vereins_details_background_image_constraintLayout)
            val constraintSetLogin = ConstraintSet()
            constraintSetLogin.clone(constraintLayout)
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            constraintSetLogin.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            constraintSetLogin.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        }

        // Get LatLng from Adress
        latLngFetch()

        initView()
    }

    // Looks up a resource id by name, falling back to an empty drawable when it is missing
    private fun getIdFromRes(defType: String, context: Context, name: String): Int
    {
        try
        {
            val res = context.resources.getIdentifier(name, defType, context.packageName)
            // getIdentifier returns 0 when no resource has that name in that package, which is the
            // only case that falls back here.
            return if (res != 0)
            {
                Timber.logMessage("found", "getIdFromRes")
                res
            } else
            {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException)
        {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }

    }
}
