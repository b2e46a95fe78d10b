package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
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
import androidx.core.widget.NestedScrollView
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import java.util.ArrayList

class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()

    private lateinit var mMap: GoogleMap
    internal lateinit var mLocationRequest: LocationRequest
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient

    private var mLocationPermissionsGranted = false
    private var mContactPermissionsGranted = false
    private var goToSettingsFlagForContact = false
    private var goToSettingsFlag = false

    private lateinit var firmenItem: FirmenItemsEntity
    private lateinit var sharedPreference: SharedPreference
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    private var noEmailString: String = ""
    private var noBrowserString: String = ""
    private var webViewContent = ""
    private var urlIn = ""
    private var mainTitleIn = ""
    private var locationString: String = ""
    private var telephoneString: String = ""
    private var faxString: String = ""
    private var emailString: String = ""
    private var webString: String = ""
    private var imageUrlString: String = ""
    private var latitude: String = ""
    private var longitude: String = ""
    private var webHtmlString: String = ""
    private var mapExistenceFlag = true

    /**
     * The map starts in STANDARD mode. The selected mode is kept as one of the three companion
     * constants.
     */
    private var selectedTypeMapView: String = STANDARD

    companion object {
        const val STANDARD = "STANDARD"
        const val SATELLITE = "SATELLITE"
        const val GROUNDS = "GROUNDS"

        /**
         * Request codes passed with the location and contact permission requests, so each
         * permission result can be told apart.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1234
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
        private const val COURSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
        private const val READ_CONTACTS = Manifest.permission.READ_CONTACTS
        private const val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS
    }

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private lateinit var locationTxtTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextTextView: TextView
    private lateinit var cameraIconImageView: ImageView
    private lateinit var fullDetailsBtnImageView: ImageView
    private lateinit var detailsFullScreenTextView: TextView
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    lateinit var backgroundImageView: ImageView
    private lateinit var mapFullScreenIconImageView: ImageView
    private lateinit var mapTypeMenuIconImageView: ImageView
    private lateinit var mapUserLocationIconImageView: ImageView
    private lateinit var categoryRecyclerView: RecyclerView
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>
    private lateinit var scrollView: LockableNestedScrollView
    private lateinit var webViewRelativeLayout: RelativeLayout
    private lateinit var firmenMapCurveView: View

    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var webView: WebView
    private lateinit var mSlider: SliderLayout
    private lateinit var imagesTitleTextView: TextView
    private lateinit var sliderImagesTitlesLinearLayout: LinearLayout
    private lateinit var sliderMainRelativeLayout: RelativeLayout
    private lateinit var mapMainRelativeLayout: RelativeLayout
    private lateinit var contactBtnRelativeLayout: RelativeLayout

    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var curveView: ArcView

    private var navigationTitle = ""

    private lateinit var currentOverlay: ImageViewerOverlay
    private lateinit var imageViewer: ImageViewer

    private var doubleTap = false
    /**
     * Index of the slider image in view, starting at the first image.
     */
    private var imageOnSliderSelected = 0
    private var listImagesUrl: ArrayList<String> = ArrayList()
    private var listImageTitles: ArrayList<String> = ArrayList()

    /**
     * A missing "noEmailApp" extra keeps the previous noEmailString, and the dialog is shown
     * either way.
     */
    private val noEmailAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("noEmailApp")
            if (stringExtra != null) {
                noEmailString = stringExtra
            }
            showNoEmailAppErrorDialog()
            Timber.logMessage("TimberOut", "noEmailApp$stringExtra")
        }
    }

    private val noBrowserAppFoundResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val stringExtra = intent.getStringExtra("noBrowserApp")
            // When "isUrl" is absent, toString() on the null result stores the four-letter text
            // "null" in urlIn.
            urlIn = intent.getStringExtra("isUrl").toString()
            if (stringExtra != null) {
                noBrowserString = stringExtra
            }
            showNoBrowserAppErrorDialog()
            Timber.logMessage("TimberOut", "noBrowserApp$stringExtra")
            Timber.logMessage("TimberOut", "urlIn$urlIn")
        }
    }

    /**
     * Each batch of location updates is reduced to its most recent fix, which is forwarded to
     * onLocationChanged.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            Timber.logMessage("onLocationResult()", " " + locationResult.lastLocation)
            locationResult.lastLocation
            onLocationChanged(locationResult.lastLocation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firmen_single_item_details_activity)
        // The item extra is required: if "FIRMEN_ITEM" is absent the null result fails the
        // non-null cast and onCreate throws before any view is set up.
        firmenItem = intent.extras?.get("FIRMEN_ITEM") as FirmenItemsEntity
        sharedPreference = SharedPreference(this)

        // "DASHBOARD_ITEM" is optional here, but required later when no microsite item is passed.
        intent.extras?.get("DASHBOARD_ITEM")?.let {
            dashboardItem = it as DashboardEntity
            // Just assigned from a non-null extra, so the assertion cannot fail.
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + javaClass.name)
        } ?: run {
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }

        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + javaClass.name)
        } ?: run {
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }

        backgroundImageView = findViewById(R.id.firmen_details_background_imageView)

        // The background image and its constraints come from the microsite item if present,
        // otherwise from the global layout settings
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity
            // With a microsite item, the title comes only from the sub item. Without
            // "DASHBOARD_SUB_SINGLE_ITEM" navigationTitle stays empty.
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }
            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + javaClass.name)
            val idFromRes = getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            // idFromRes is either the named drawable or the dummy_empty fallback, never 0.
            val drawable1 = resources.getDrawable(idFromRes)
            backgroundImageView.setImageDrawable(drawable1)
            backgroundImageView.requestLayout()
            // The cast needs the image's parent to supply margin-capable layout params. The
            // constraint layout below does, so the cast holds while the image stays its direct
            // child.
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant
            params.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant
            // The params must be assigned back for the new height and width to take effect on the
            // next layout.
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val layout1 = findViewById<ConstraintLayout>(R.id.firmen_details_background_image_constraintLayout)
            val set = ConstraintSet()
            // Cloning first copies every existing constraint of the layout. The two connect calls
            // then replace only the END and BOTTOM anchors, and applyTo writes the whole set back.
            // Without the clone, applyTo would drop the other constraints.
            set.clone(layout1)
            // The last argument is the margin. For example, a right constraint of 40 keeps the
            // image's end 40 pixels in from the parent's end.
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint)
            set.applyTo(layout1)
            layout1.requestLayout()
        } ?: run {
            Timber.logMessage("IAmNULLMicrosite", javaClass.name.toString())
            // On this path "DASHBOARD_ITEM" must have been passed, or the non-null assertion
            // throws. Callers that omit it must send "DASHBOARD_MICROSITE_ITEM" instead.
            navigationTitle = dashboardItem!!.navTitle
            // Same sizing and anchoring as the microsite branch, but every value comes from the
            // GlobalApplication layout settings.
            val idFromRes = getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val drawable1 = resources.getDrawable(idFromRes)
            backgroundImageView.setImageDrawable(drawable1)
            backgroundImageView.requestLayout()
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            params.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val layout1 = findViewById<ConstraintLayout>(R.id.firmen_details_background_image_constraintLayout)
            val set = ConstraintSet()
            set.clone(layout1)
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    GlobalApplication.detailsViewBackgroundImageRightConstraintLayout)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout)
            set.applyTo(layout1)
            layout1.requestLayout()
        }

        latLngFetch()
        initView()
    }

    /**
     * Resolves a resource by name at runtime. It never returns 0: an unknown name or a
     * RuntimeException both yield R.drawable.dummy_empty, so the getDrawable calls below always
     * get a real id.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {
            val id = context.resources.getIdentifier(name, defType, context.packageName)

            // getIdentifier reports a missing resource as 0, not by throwing.
            if (id != 0) {
                // the resource exists...
                Timber.logMessage("found", "getIdFromRes")
                return id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                // the resource does not exist...
            }
            return R.drawable.dummy_empty
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }
}
