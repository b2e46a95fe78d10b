/*
 * Loads one employee record from a URL given in the launching intent and shows it as a list of
 * typed rows. From the rows, the user can dial a number, write an email, open linked service or
 * organisation screens, or save the person as a phone contact. onCreate reads the intent extras,
 * lays out the background image, shows a progress HUD, calls initView and then
 * jsonEmployeesTSADetails. That method fetches and parses the record on an OkHttp worker thread,
 * fills employeesTSABlockObjectModel and the telephoneSingle, EmailSingle and fullAddressVCard
 * fields, then attaches the adapter on the UI thread. Saving a contact needs both contacts
 * permissions and uses byteArray, which is prepared after a successful load; the permission
 * request, the settings snackbar and onResume all lead back to addContactEntries.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities

import android.Manifest
import android.app.Activity
import android.app.ComponentCaller
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.provider.ContactsContract
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.adapter.EmployeesTSADetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeeTSASingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSABlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSADetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.InfoDeserializer
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities.OrganisationTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.DoAsync
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.IClickItemListen
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable
import java.net.URL
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

class EmployeesTSADetailsMainActivity : BaseActivityOrientation(),
    IClickItemListen {

    /**
     * Assigned in initView. The touch listener and the UI block in onResponse read it, so initView
     * has to run before the load result arrives.
     */
    private lateinit var employeeDetailsRecyclerView: RecyclerView
    /**
     * Shown by the UI block in onResponse only when the parsed record has an empty nachname.
     * Otherwise it stays gone.
     */
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Set on the OkHttp worker thread from the parsed response. addContactEntries and
     * bitmapProfileImageForContactAdd dereference it with !!, so they need a load that got past
     * parsing.
     */
    private var employeesTSADetailsItem: EmployeeTSASingleItemEntity? = null
    /**
     * The row list shared with the adapter and the touch listener. onResponse clears it and
     * refills it from a locally built list. The listener indexes it by adapter position, so its
     * order must match what the adapter shows.
     */
    private var employeesTSABlockObjectModel: MutableList<EmployeesTSABlockObjectModel> =
        ArrayList()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    /**
     * Set when the snackbar's settings action opens the app's system settings page. onResume
     * clears it and retries the contact save, so the retry happens once per trip to settings.
     */
    private var goToSettingsFlagForContact = false
    /**
     * Created and shown in progressLoadingView. It is dismissed after a successful load, by the
     * failure handler passed from onCreate, or by either button of the internet error dialog.
     */
    private var hud: KProgressHUD? = null
    /**
     * Assigned only inside the UI block of onResponse. A touch or click before a successful load
     * cannot reach it, because the RecyclerView has no adapter until then.
     */
    lateinit var adapter: EmployeesTSADetailsListAdapter
    private var navigationTitle: String = ""
    /**
     * Stays an empty string when the EMPLOYEES_TSA_SINGLE_ITEM_URL extra is missing. The empty
     * value is still passed to jsonEmployeesTSADetails.
     */
    private var fetchUrlIndex: String = ""
    private val config = AppConfig()
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    lateinit var backgroundImageView: ImageView
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private val mainConfig = MainConfig()
    /**
     * The three dashboard entities arrive as Serializable extras and are passed on to the adapter
     * and to the service or organisation screens. dashboardItem is dereferenced with !! for the
     * title fallback and the microsite flag.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var mContactPermissionsGranted = false
    private var tintColorHex: String = ""
    /**
     * Display size in pixels, filled by screenSize before the load starts. It is copied onto the
     * top image row.
     */
    private var screenHeight = 0
    private var screenWidth = 0
    /**
     * Address text for the contact's POSTAL extra. The address loop overwrites it on each pass, so
     * it ends up holding the last address. It keeps its previous value when adressen is null, and
     * an empty value means no POSTAL extra is sent.
     */
    private var fullAddressVCard: String = ""
    /**
     * Client for the detail request: 10 s connect and write timeouts, a 30 s read timeout, and
     * retry on connection failure. The interceptor uses header(), which replaces any existing
     * header of that name. The X-App-Version that jsonEmployeesTSADetails also adds with addHeader
     * therefore ends up sent once, not twice. mainConfig is read inside the lambda at request
     * time, after it has been initialised.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS) // write timeout
        .readTimeout(30, TimeUnit.SECONDS) // read timeout
        .addInterceptor { chain ->
            val originalRequest = chain.request()

            // Add the X-App-Version header to the request
            val requestBuilder = originalRequest.newBuilder()
                .header("X-App-Version", mainConfig.appFrameVersion)
                .build()

            // Sends the rebuilt request on, so every call made through this client carries the
            // version header.
            chain.proceed(requestBuilder)
        }
        .build()
    /**
     * Set only when there is no imageVcard URL. It is recycled straight after its PNG bytes are
     * copied into byteArray, so it must not be drawn afterwards.
     */
    lateinit var profileImageBitmap: Bitmap
    /**
     * PNG bytes for the contact photo. Null until bitmapProfileImageForContactAdd fills it: at
     * once from the default drawable, or later when the DoAsync download block finishes.
     * addContactEntries leaves out the photo row while it is null.
     */
    var byteArray: ByteArray? = null

    /**
     * Row type codes stored in each EmployeesTSABlockObjectModel.viewType. The order of rows on
     * screen comes from the order in which onResponse appends them, not from these numbers. The
     * touch listener compares against TYPE_SERVICES and TYPE_ORGANISATION to choose the next
     * screen.
     */
    val TYPE_TOP_IMAGE = 0
    val TYPE_TITLE_DETAILS = 1
    val TYPE_MAJOR_BUTTON = 2
    val TYPE_CONTACT_BUTTON = 3
    val TYPE_ROOM_LABEL = 4
    val TYPE_ADDRESSES_LABELS = 5
    val TYPE_TELEPHONE_LABEL = 6
    val TYPE_MOBILE_LABEL = 7
    val TYPE_FAX_LABEL = 8
    val TYPE_EMAIL_LABEL = 9
    val TYPE_HEADER_TITLE = 10
    val TYPE_SERVICES = 11
    val TYPE_ORGANISATION = 12


    /**
     * First telephone number, email address and fax chosen while parsing. They feed the major and
     * contact button rows and the contact intent. A null field leaves the previous value, which
     * starts as an empty string.
     */
    var telephoneSingle: String = ""
    var EmailSingle: String = ""
    var faxSingle: String = ""


    /**
     * Order matters here. The background image view is looked up before the microsite block sizes
     * it, and swipeToRefreshLayout is found before initView sets isEnabled on it. The title has to
     * be resolved before initView puts it on the toolbar, and the HUD is shown before the request
     * that dismisses it is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.employees_tsa_details_main_activity)

        // The extra is cast with as, so a value that is not a String throws ClassCastException
        // here. A missing extra only logs and leaves fetchUrlIndex empty.
        intent.extras?.get(EMPLOYEES_TSA_SINGLE_ITEM_URL)
            ?.let {
                fetchUrlIndex = it as String
                Timber.logMessage("fetchUrlIndexdf", "${fetchUrlIndex} ${this::class.java.name}")
            } ?: Timber.logMessage("fetchUrlIndex", "null ${this::class.java.name}")

        // Besides storing the entity, this copies the shared employees tint colour into
        // tintColorHex.
        intent.extras?.get("DASHBOARD_ITEM")
            ?.let {
                dashboardItem = it as DashboardEntity
                Timber.logMessage("dashboardItem", "${dashboardItem!!.navTitle} ${this::class.java.name}")

                tintColorHex = GlobalApplication.employeesTSATintColor

            } ?: Timber.logMessage("dashboardItem", "null ${this::class.java.name}")


        // Looked up before the microsite extra is read, because that block and the fallback block
        // below both change this view's drawable, size and constraints.
        backgroundImageView = findViewById(R.id.employees_tsa_details_activity_background_imageView)

        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
            ?.let {
                dashboardSubSingleItem = it as SubmodulesEntity
                Timber.logMessage("dashboardSubSingleItem", "${dashboardSubSingleItem!!.navTitle} ${this::class.java.name}")

            } ?: Timber.logMessage("dashboardItem", "null ${this::class.java.name}")

        // A microsite entity supplies its own background image: the drawable is looked up by name,
        // and the view is given the entity's pixel width and height plus END and BOTTOM margins to
        // the parent.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
            ?.let {
                dashboardMicrositeItem = it as MicrositelayoutEntity
                Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")
                Timber.logMessage("IAmMicrosite", "${dashboardMicrositeItem!!.title}${this::class.java.name}")

                // getIdFromRes falls back to R.drawable.dummy_empty when the name is unknown, so
                // getDrawable always gets an existing id.
                val id = getIdFromRes(
                    defType = "drawable",
                    context = this,
                    name = dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
                )
                val d = resources.getDrawable(id)

                backgroundImageView.setImageDrawable(d)
                backgroundImageView.requestLayout()

                // The layout params are cast to MarginLayoutParams and reassigned so the new
                // height and width take effect. Both values are raw pixels from the entity.
                var imageFrameBottom = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
                imageFrameBottom.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant
                imageFrameBottom.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant
                backgroundImageView.layoutParams = imageFrameBottom
                backgroundImageView.requestLayout()


                val mConstraintLayout = findViewById<ConstraintLayout>(R.id.employees_tsa_details_background_image_constraintLayout)
                // clone copies the layout's current constraints, so the two connect calls change
                // only the image's END and BOTTOM links. The last argument of each call is the
                // margin. applyTo writes the set back to the layout.
                val constraintSet = ConstraintSet()
                constraintSet.clone(mConstraintLayout)

                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint
                )


                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint
                )

                constraintSet.applyTo(mConstraintLayout)
                mConstraintLayout.requestLayout()


            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${this::class.java.name}")


        // Without a microsite entity, the same steps use the layout values held in
        // GlobalApplication instead.
        if (dashboardMicrositeItem == null) {

            val id = getIdFromRes(defType = "drawable", context = this, name = GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val drawable = resources.getDrawable(id)

            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            var imageFrameBottom = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            imageFrameBottom.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout
            imageFrameBottom.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout
            backgroundImageView.layoutParams = imageFrameBottom
            backgroundImageView.requestLayout()

            val mConstraintLayout =
                findViewById<ConstraintLayout>(R.id.employees_tsa_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(mConstraintLayout)

            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout
            )


            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout
            )

            constraintSet.applyTo(mConstraintLayout)
            mConstraintLayout.requestLayout()
        }

        // Falls back to dashboardItem.navTitle when NAVIGATION_TITLE is absent. Because of the !!,
        // a launch with neither this extra nor DASHBOARD_ITEM throws here.
        val title = intent.extras?.get(NAVIGATION_TITLE)
        if (title != null) {
            navigationTitle = title as String
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", this::class.java.name.toString())
        }


        Timber.logMessage("fetchUrlEmploBava", fetchUrlIndex)

        // Runs before the load so that screenWidth and screenHeight are set when the top image row
        // is built. progressLoadingView puts the HUD on screen straight away.
        screenSize()
        progressLoadingView()


        swipeToRefreshLayout = findViewById(R.id.employees_tsa_details_swipeContainer)
        initView()

        // Pull-to-refresh stays off. initView and the result handler also set it to false, and the
        // refresh listener does nothing.
        swipeToRefreshLayout.isEnabled = false

        swipeToRefreshLayout.setOnRefreshListener {


        }

        // Hides the list until the delayed block in onResponse sets alpha back to 1 together with
        // dismissing the HUD.
        swipeToRefreshLayout.alpha = 0F


        // The handler's callbacks run on the OkHttp worker thread. onSuccess is called after the
        // rows are built but before the UI block that attaches the adapter.
        jsonEmployeesTSADetails(fetchUrlIndex, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
                // Starts preparing the contact photo bytes as soon as the record is parsed, so
                // byteArray is usually ready before the user taps the contact row.
                bitmapProfileImageForContactAdd()



            }

            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message)

                // Only this failure path, the one taken when the body starts with "<" or Gson
                // returns null, dismisses the HUD directly.
                hud?.dismiss()
            }
        })

    }

    /**
     * Reads the default display's metrics into the two pixel fields. For example, a 1080 by 2340
     * display gives screenWidth 1080 and screenHeight 2340.
     */
    private fun screenSize() {

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        screenHeight = outMetrics.heightPixels
        screenWidth = outMetrics.widthPixels

        Timber.logMessage("TimberOut", "screenHeight  $screenHeight")
        Timber.logMessage("TimberOut", "screenWidth  $screenWidth")

    }


    /**
     * Resolves a resource id by name, type and this app's package. getIdentifier returns 0 for an
     * unknown name, and that case, like a RuntimeException, yields R.drawable.dummy_empty. Callers
     * can therefore always pass the result to getDrawable.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            val resources = context.resources
            val id = resources.getIdentifier(name, defType, context.packageName)
            if (id != 0) {
                Timber.logMessage("found", "getIdFromRes")
                return id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException) {
            Timber.logMessage("eefrfrfrf", "${e.printStackTrace()}")
            R.drawable.dummy_empty
        }
    }

    /**
     * Binds the list, the empty-state text and the toolbar. It sets the page background colour,
     * configures the RecyclerView and installs the row touch listener that opens the service and
     * organisation screens.
     */
    private fun initView() {

        val toolbar = findViewById<View>(R.id.employees_tsa_details_toolbar) as Toolbar
        employeeDetailsRecyclerView = findViewById(R.id.employees_tsa_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.employees_tsa_details_no_data_item_textView)

        // The list gets a transparent background so the coordinator's colour and the background
        // image show through it.
        val transparentColor = ContextCompat.getDrawable(this, android.R.color.transparent)
        mainTopCoordinatorLayout = findViewById(R.id.employees_tsa_details_activity_coordinatorLayout)

        if (dashboardMicrositeItem != null) {

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // colour must therefore be a valid colour string in both the microsite entity and
            // GlobalApplication.
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            employeeDetailsRecyclerView.background = transparentColor

        } else {

            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            employeeDetailsRecyclerView.background = transparentColor
            Timber.logMessage("microsite is null", " ${this::class.java.name}")
        }
        Timber.logMessage("microNavTitl", "micrositenavigationTitle:$navigationTitle")

        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )

        // The !! requires the divider drawable to resolve. The decoration is configured but is not
        // added to the RecyclerView in this method.
        val unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)

        dividerItemDecoration.setDrawable(unwrappedDrawable!!)

        // Uses the custom linear layout manager, marks the list size as fixed and keeps up to 50
        // off-screen row views cached.
        employeeDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        employeeDetailsRecyclerView.setHasFixedSize(true)
        employeeDetailsRecyclerView.setHasFixedSize(true)

        employeeDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false


        // The toolbar becomes the action bar with the up arrow enabled. The second block is where
        // the black title colours and navigationTitle are applied.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val actionBarTwo = supportActionBar
        if (actionBarTwo != null) {
            setSupportActionBar(toolbar)
            actionBarTwo.setDisplayHomeAsUpEnabled(true)
            actionBarTwo.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBarTwo.title = navigationTitle
        }
        // Up navigation goes through onBackPressed, so it behaves like the system back action.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val upArrow = toolbar.navigationIcon
        if (upArrow != null) {
            // Tints the up arrow with the shared employees tint colour, so that value must also be
            // a parseable colour string.
            upArrow.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)
        }

        // Row taps are found by the touch listener rather than by the adapter. position indexes
        // employeesTSABlockObjectModel directly, which holds only while that list and the adapter
        // show the same rows.
        employeeDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                employeeDetailsRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked. ${this::class.java.name}")

                        val item = employeesTSABlockObjectModel[position]

                        Timber.logMessage("TimberOut", "Number too lowwdqw${item.titleText} , ${item.viewType.toString()}")

                        // A service row opens the services detail screen with the row's details as
                        // its fetch URL. The tint colour is copied into GlobalApplication first,
                        // so that screen reads the employees colour.
                        if (item.viewType == TYPE_SERVICES) {
                            Timber.logMessage("TYPE_SERVICES", " ${item.details}")

                            val intentServices =  Intent(this@EmployeesTSADetailsMainActivity, ServicesTSADetailsMainActivity::class.java)

                            GlobalApplication.servicesTSATintColor = GlobalApplication.employeesTSATintColor

                            val fetchUrlVal = item.details as String
                            intentServices.putExtra("SERVICES_SINGLE_ITEM_URL", fetchUrlVal)

                            val servicesTitle = mainConfig.titleServices as String
                            intentServices.putExtra(NAVIGATION_TITLE, servicesTitle)

                            if (dashboardSubSingleItem != null) {
                                intentServices.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }


                            // dashboardItem is cast without a null check, so it must be non-null
                            // here. The sub-item and microsite extras are added only when present.
                            intentServices.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                            if (dashboardMicrositeItem != null) {
                                intentServices.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            } else {
                                Timber.logMessage("microsite is null", " ${this::class.java.name}")
                            }

                            startActivity(intentServices)

                        }
                        else if (item.viewType == TYPE_ORGANISATION) {
                            Timber.logMessage("TYPE_ORGANISATION", " ${item.details}")
                            val intentOrganisation = Intent(this@EmployeesTSADetailsMainActivity, OrganisationTSADetailsMainActivity::class.java)

                            GlobalApplication.organisationBavariaTintColor = GlobalApplication.employeesTSATintColor
                            GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations

                            val organisationTitle = mainConfig.titleOrganisations as String
                            intentOrganisation.putExtra(NAVIGATION_TITLE, organisationTitle)

                            if (item.details.isNotEmpty()) {
                                val fetchUrlVal = item.details

                                intentOrganisation.putExtra(ORGANISATION_FETCH_URL, fetchUrlVal as Serializable)
                            }

                            if (dashboardSubSingleItem != null) {
                                intentOrganisation.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }

                            intentOrganisation.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                            if (dashboardMicrositeItem != null) {
                                intentOrganisation.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            } else {
                                Timber.logMessage("microsite is null", " ${this::class.java.name}")
                            }

                            startActivity(intentOrganisation)
                        }


                        // Only logs by position and does not navigate. The navigation above
                        // depends on the row's type, not on its index.
                        when (position) {
                            0 -> {
                                // the first position logs nothing
                            }
                            1 -> {
                                Timber.logMessage("TimberOut", "Number too lowwdqw")
                            }
                            2 -> {
                                Timber.logMessage("TimberOut", "Number too low")
                            }
                            3 -> {
                                Timber.logMessage("TimberOut", "Number correct")
                            }
                            4 -> {
                                Timber.logMessage("TimberOut", "Number too high, but acceptable")
                            }
                            else -> {
                                Timber.logMessage("TimberOut", "Number too high")
                            }
                        }
                    }

                    // Long presses only print a marker to standard output.
                    override fun onItemLongClick(view: View, position: Int) {
                        System.out.print("wvdveveerv");
                    }
                }))


    }

    /**
     * Shows a cancellable indeterminate spinner over an 80 % dim straight away. The user can
     * dismiss it with back even while the request is still running.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.8f)
            .show()
    }

    /**
     * Sends the request asynchronously. Both OkHttp callbacks run on a worker thread, so every
     * view change below is wrapped in runOnUiThread. The flow is: read body, reject HTML, parse,
     * build rows into a local list, copy them into the shared list, call handler.onSuccess, then
     * attach the adapter on the UI thread.
     */
    private fun jsonEmployeesTSADetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {

        val request = Request.Builder()
            .addHeader("X-App-Version",  mainConfig.appFrameVersion)
            .url(detailsUrl)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {

                // The body can be read only once. A null body skips all handling, including the
                // HUD dismissal.
                val responseData = response.body?.string()
                // InfoDeserializer is registered for String, so every String field of the model
                // goes through it during parsing.
                val gson: Gson = GsonBuilder()
                    .registerTypeAdapter(String::class.java, InfoDeserializer())
                    .create()

                if (responseData != null) {

                    try {
                        // A body beginning with "<" is treated as an error page instead of JSON.
                        // For example "<html>..." shows the server error dialog and reports
                        // failure, and no rows are built.
                        if (responseData.startsWith("<")) {
                           // Handle an error response
                            config.showCustomDialogForServerError(this@EmployeesTSADetailsMainActivity)
                            handler.onFailure("failed", "doubleFailed")
                        } else {


                            // Gson returns null for an empty body or a literal null. In that case
                            // the handler is told of the failure and the error dialog is shown.
                            val detailsSingleItem = gson.fromJson(
                                responseData,
                                EmployeesTSADetailsDataModel::class.java
                            ) ?: run {
                                handler.onFailure("failed", "doubleFailed")
                                runOnUiThread { showInternetErrorDialog() }
                                return
                            }


                            Timber.logMessage("detailsFeed", " $detailsSingleItem")
                            // Kept for the contact feature. The shared list is cleared so it holds
                            // only this record's rows once the local list is copied in.
                            employeesTSADetailsItem = detailsSingleItem.singleItem
                            employeesTSABlockObjectModel.clear()


                            detailsSingleItem.singleItem.js
                            detailsSingleItem.singleItem.css



                            // Rows are collected locally first and copied into the shared list in
                            // one pass near the end, after every section has been built.
                            var arrayList = ArrayList<EmployeesTSABlockObjectModel>()


                            // The top image row is added only when bild is non-empty. It carries
                            // the screen size and the imageVcard URL along with the image.
                            if (detailsSingleItem.singleItem.bild != "") {

                                val item = EmployeesTSABlockObjectModel(detailsSingleItem.singleItem.titel, detailsSingleItem.singleItem.bild, TYPE_TOP_IMAGE)
                                item.screenWidth = screenWidth
                                item.screenHeight = screenHeight
                                item.imageVcard = detailsSingleItem.singleItem.imageVcard
                                arrayList.add(item)
                            } else {
                                Timber.logMessage("topImageUrlEmpty", "topImageUrlEmpty")
                            }


                            val stellenbezeichnung = detailsSingleItem.singleItem.stellenbezeichnung

                            val abteilung = detailsSingleItem.singleItem.abteilung

                            // Joins the two job fields with ", " when both are set, otherwise uses
                            // whichever one is set. For example stellenbezeichnung "X" with
                            // abteilung "Y" gives "X, Y", "X" with "" gives "X", and two empty
                            // fields give "".
                            val job = if (stellenbezeichnung.isNotEmpty() && abteilung.isNotEmpty()) {
                                "$stellenbezeichnung, $abteilung"
                            } else if (stellenbezeichnung.isEmpty() && abteilung.isNotEmpty()) {
                                abteilung
                            } else if (stellenbezeichnung.isNotEmpty() && abteilung.isEmpty()) {
                                stellenbezeichnung
                            } else {
                                ""
                            }

                            val vorname = detailsSingleItem.singleItem.vorname
                            val nachname = detailsSingleItem.singleItem.nachname
                            val titel = detailsSingleItem.singleItem.titel

                            // With nachname "N", vorname "V" and titel "T" the result is "N, V
                            // (T)". Without vorname it is "N, (T)", and without titel it is "N,
                            // V". Every other combination falls to the last branch and drops
                            // titel: an empty nachname with vorname "V" gives " V", with a leading
                            // space.
                            val name = if ((nachname.isNotEmpty()) && (vorname.isNotEmpty()) && (titel.isNotEmpty())) {
                                "$nachname, $vorname ($titel)"
                            } else if ((nachname.isNotEmpty()) && (vorname.isEmpty()) && (titel.isNotEmpty())) {
                                "$nachname, ($titel)"
                            } else if ((nachname.isNotEmpty()) && (vorname.isNotEmpty()) && (titel.isEmpty())) {
                                "$nachname, $vorname"
                            } else {
                                "$nachname $vorname"
                            }


                            // The title row is always added, even when both the name and the job
                            // are empty. job is also stored in titleFetch.
                            val item = EmployeesTSABlockObjectModel(name, job, TYPE_TITLE_DETAILS)
                            item.titleFetch = job
                            arrayList.add(item)


                            // Picks the first address for EmailSingle. The split is on ", " (comma
                            // plus space), so "a@x, b@y" gives "a@x". By contrast, "a@x,b@y"
                            // contains a comma but does not split, and the whole string becomes
                            // EmailSingle. split always returns at least one element, so
                            // emailList[0] exists.
                            val email = detailsSingleItem.singleItem.email

                            if (email != null) {

                                if (email.contains(",")) {
                                    Timber.logMessage("EmailArray", "email is an array")
                                    var emailList: List<String> = email.split(", ").map { String_emial ->
                                        String_emial.trim()
                                    }

                                    Timber.logMessage("Multiple Emails:", "emailList: $emailList")
                                    if (emailList.isEmpty() == true) {
                                        EmailSingle = ""
                                    } else {
                                        EmailSingle = emailList[0]
                                    }
                                } else {
                                    Timber.logMessage("EmailSingleOBj", "email is an single")

                                    Timber.logMessage("SingleEmails:", "email: $email")
                                    EmailSingle = email

                                }
                            } else {
                                Timber.logMessage("NoEmail", "No email found")
                            }


                            // Picks the first number for telephoneSingle in the same way. This
                            // runs before the button rows because they are built from
                            // telephoneSingle and EmailSingle.
                            val telephone = detailsSingleItem.singleItem.telefon


                            if (telephone != null) {

                                if (telephone.contains(",")) {
                                    Timber.logMessage("telephoneArray", "telephone is an array")
                                    var telephoneList: List<String> = telephone.split(", ").map { String_emial ->
                                        String_emial.trim()
                                    }

                                    Timber.logMessage("Multiple telephones:", "telephoneList: $telephoneList")
                                    if (telephoneList.isEmpty() == true) {
                                        telephoneSingle = ""
                                    } else {
                                        telephoneSingle = telephoneList[0]
                                    }
                                } else {
                                    Timber.logMessage("telephoneSingleOBj", "telephone is an single")

                                    Timber.logMessage("Singletelephone:", "email: $telephone")
                                    telephoneSingle = telephone

                                }
                            } else {
                                Timber.logMessage("NoTelephone", "No telephone found")
                            }

                            // The major button row appears when at least one of telefon and email
                            // is non-null and at least one chosen value is non-empty. For example
                            // telefon "" with email "a@x" gives a row with ("", "a@x").
                            if (detailsSingleItem.singleItem.telefon == null && detailsSingleItem.singleItem.email == null) {

                                Timber.logMessage("NotelefoneSec", "Exists")

                            } else {


                                if (telephoneSingle.isEmpty() && EmailSingle.isEmpty()) {

                                    Timber.logMessage("NotelefoneSec", "email.sizeZero")
                                } else {
                                    val item = EmployeesTSABlockObjectModel(telephoneSingle, EmailSingle, TYPE_MAJOR_BUTTON)
                                    arrayList.add(item)
                                }

                            }

                            // Same condition as the major button row, so the contact button row is
                            // added exactly when that row is.
                            if (detailsSingleItem.singleItem.telefon == null && detailsSingleItem.singleItem.email == null) {

                                Timber.logMessage("NoContactSec", "Exists")

                            } else {


                                if (telephoneSingle.isEmpty() && EmailSingle.isEmpty()) {

                                    Timber.logMessage("NotelefoneSec", "email.sizeZero")
                                } else {
                                    val item = EmployeesTSABlockObjectModel(telephoneSingle, EmailSingle, TYPE_CONTACT_BUTTON)
                                    arrayList.add(item)
                                }

                            }

                            // A room row is added only for a non-empty zimmer. Its roomString
                            // holds the value, and buildingString is set to empty.
                            if (detailsSingleItem.singleItem.zimmer == null) {
                                Timber.logMessage("zimmer", "Null")

                            } else if (detailsSingleItem.singleItem.zimmer == "") {

                                Timber.logMessage("zimmer", "noItemFound")
                            } else {
                                Timber.logMessage("zimmerFound", "${detailsSingleItem.singleItem.zimmer}")

                                val item = EmployeesTSABlockObjectModel(detailsSingleItem.singleItem.zimmer, "", TYPE_ROOM_LABEL)
                                item.buildingString = ""
                                item.roomString = detailsSingleItem.singleItem.zimmer
                                arrayList.add(item)

                            }

                            // One address row per entry. With strasse "S", hausnummer "1", plz "P"
                            // and ort "O", the row text is "S 1\nP O", and fullAddressVCard gets
                            // "\nDeutschland" appended. Each pass overwrites fullAddressVCard, so
                            // the contact uses the last address.
                            if (detailsSingleItem.singleItem.adressen == null) {
                                Timber.logMessage("AddressBa", "Null")

                            } else if (detailsSingleItem.singleItem.adressen.size == 0) {

                                Timber.logMessage("AddressBa", "noItemFound")
                                fullAddressVCard = ""
                            } else {
                                for (address in detailsSingleItem.singleItem.adressen) {

                                    val street = address.strasse
                                    val cityPostCode = address.plz
                                    val city = address.ort
                                    val streetNr = address.hausnummer

                                    val fullAddressString = "$street $streetNr\n$cityPostCode $city"
                                    fullAddressVCard = "$street $streetNr\n$cityPostCode $city\n" + "Deutschland"

                                    Timber.logMessage("fullAddress", "${fullAddressString}")


                                    val item = EmployeesTSABlockObjectModel(street, fullAddressString, TYPE_ADDRESSES_LABELS)
                                    item.buildingString = fullAddressString
                                    arrayList.add(item)
                                }
                            }

                            // Second pass over the same telephone value, now building label rows.
                            // It sets telephoneSingle to the same first number again and adds one
                            // row per non-empty part. For example "1, , 2" splits into "1", "" and
                            // "2", and gives two rows.
                            if (telephone != null) {

                                if (telephone.contains(",")) {
                                    Timber.logMessage("telephoneArray", "telephone is an array")
                                    var telephoneList: List<String> = telephone.split(", ").map { String_emial ->
                                        String_emial.trim()
                                    }



                                    Timber.logMessage("Multiple telephones:", "telephoneList: $telephoneList")
                                    if (telephoneList.isEmpty() == true) {
                                        telephoneSingle = ""
                                    } else {
                                        telephoneSingle = telephoneList[0]

                                    }

                                    for (phone in telephoneList) {

                                        if (phone != "") {

                                            Timber.logMessage("telephoneARRAYFound", "${phone}")
                                            val item = EmployeesTSABlockObjectModel(phone, "", TYPE_TELEPHONE_LABEL)
                                            item.telephoneString = phone
                                            arrayList.add(item)

                                        } else {
                                            Timber.logMessage("telephone", "ObjectEmptyyyyyyyy")
                                        }

                                    }
                                } else {
                                    Timber.logMessage("telephoneSingleOBj", "telephone is an single")

                                    Timber.logMessage("Singletelephone:", "email: $telephone")
                                    telephoneSingle = telephone

                                    if (telephoneSingle == "") {

                                        Timber.logMessage("telephoneSingle", "noItemFound")
                                    } else {
                                        Timber.logMessage("telephoneSingleFound", "${telephoneSingle}")

                                        val item = EmployeesTSABlockObjectModel(telephoneSingle, "", TYPE_TELEPHONE_LABEL)
                                        item.buildingString = ""
                                        item.telephoneString = telephoneSingle
                                        arrayList.add(item)
                                    }

                                }
                            } else {
                                Timber.logMessage("NoTelephone", "No telephone found")
                            }

                            // A mobile row is added only for a non-empty mobil. The same value
                            // later goes into the contact's PHONE extra.
                            if (detailsSingleItem.singleItem.mobil == null) {
                                Timber.logMessage("mobil", "Null")

                            } else if (detailsSingleItem.singleItem.mobil == "") {

                                Timber.logMessage("mobil", "noItemFound")
                            } else {
                                Timber.logMessage("mobilFound", "${detailsSingleItem.singleItem.mobil}")

                                val item = EmployeesTSABlockObjectModel(detailsSingleItem.singleItem.mobil, "", TYPE_MOBILE_LABEL)
                                item.buildingString = ""
                                item.mobileString = detailsSingleItem.singleItem.mobil
                                arrayList.add(item)
                            }

                            // Fax rows follow the telephone pattern: the first part goes into
                            // faxSingle, and there is one row per non-empty part, or a single row
                            // when there is no comma.
                            val fax = detailsSingleItem.singleItem.fax

                            if (fax != null) {

                                if (fax.contains(",")) {
                                    Timber.logMessage("faxArray", "fax is an array")
                                    var faxList: List<String> = fax.split(", ").map { faxPart ->
                                        faxPart.trim()
                                    }

                                    Timber.logMessage("Multiple fax:", "faxList: $faxList")
                                    if (faxList.isEmpty() == true) {
                                        faxSingle = ""
                                    } else {
                                        faxSingle = faxList[0]
                                    }

                                    for (faxValue in faxList) {

                                        if (faxValue != "") {

                                            Timber.logMessage("faxARRAYFound", "${faxValue}")
                                            val item = EmployeesTSABlockObjectModel(faxValue, "", TYPE_FAX_LABEL)
                                            item.faxString = faxValue
                                            arrayList.add(item)

                                        } else {
                                            Timber.logMessage("fax", "ObjectEmptyyyyyyyy")
                                        }
                                    }
                                } else {
                                    Timber.logMessage("faxingleOBj", "fax is an single")

                                    Timber.logMessage("Singlefax:", "fax: $fax")
                                    faxSingle = fax

                                    if (faxSingle == "") {

                                        Timber.logMessage("faxSingle", "noItemFound")
                                    } else {
                                        Timber.logMessage("faxSingleFound", "${faxSingle}")

                                        val item = EmployeesTSABlockObjectModel(faxSingle, "", TYPE_FAX_LABEL)
                                        item.buildingString = ""
                                        item.faxString = faxSingle
                                        arrayList.add(item)
                                    }
                                }
                            } else {
                                Timber.logMessage("Nofax", "No fax found")
                            }






                            // Builds the email label rows. Only the row whose index is the last in
                            // emailList gets "LAST_UPDATE" as its details, and a single address
                            // also gets it. For "a, b" the rows are a with "" and b with
                            // "LAST_UPDATE". For "a, " the empty last part is skipped, so no row
                            // carries the marker.
                            if (email != null) {

                                if (email.contains(",")) {
                                    Timber.logMessage("emailArray", "email is an array")
                                    var emailList: List<String> = email.split(", ").map { emailPart ->
                                        emailPart.trim()
                                    }


                                    Timber.logMessage("Multiple emails:", "emailList: $emailList")

                                    val lastIndex = emailList.size - 1

                                    emailList.forEachIndexed { index, emailValue ->
                                        val isLastItem = index == lastIndex


                                        if (emailValue.length > 0) {


                                            Timber.logMessage("emailARRAYFound", emailValue)
                                            if (isLastItem) {
                                                Timber.logMessage("email", "This is the last item: ${emailValue}")
                                                val item = EmployeesTSABlockObjectModel(emailValue, "LAST_UPDATE", TYPE_EMAIL_LABEL)
                                                item.emailString = emailValue
                                                arrayList.add(item)
                                            } else {
                                                val item = EmployeesTSABlockObjectModel(emailValue, "", TYPE_EMAIL_LABEL)
                                                item.emailString = emailValue
                                                arrayList.add(item)
                                            }
                                        } else {
                                            Timber.logMessage("email", "ObjectEmptyyyyyyyy")
                                        }
                                    }
                                } else {
                                    Timber.logMessage("emailSingleOBj", "email is an single")

                                    Timber.logMessage("SingleEmail:", "email: $email")
                                    EmailSingle = email

                                    if (EmailSingle == "") {

                                        Timber.logMessage("emailSingle", "noItemFound")
                                    } else {
                                        Timber.logMessage("emailSingleFound", "${EmailSingle}")

                                        val item = EmployeesTSABlockObjectModel(EmailSingle, "LAST_UPDATE", TYPE_EMAIL_LABEL)
                                        item.buildingString = ""
                                        item.emailString = EmailSingle
                                        arrayList.add(item)
                                    }

                                }
                            } else {
                                Timber.logMessage("NoEmail", "No Email found")
                            }

                            // When there are services, a header row titled with
                            // mainConfig.secTitleServices comes first, then one row per service
                            // with its URL as details. Entries with an empty bezeichnung are
                            // skipped. Each element is dereferenced with !!, so a null element
                            // throws.
                            if (detailsSingleItem.singleItem.leistungenEntity == null) {
                                Timber.logMessage("ServiceIS", "Null")

                            } else if (detailsSingleItem.singleItem.leistungenEntity.size == 0) {

                                Timber.logMessage("NoService", "Exists")


                            } else {

                                Timber.logMessage("foundService", "Exists")


                                val item = EmployeesTSABlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE)
                                arrayList.add(item)

                                val servicesObjectBlockObjectModel = detailsSingleItem.singleItem.leistungenEntity


                                for (services in servicesObjectBlockObjectModel) {

                                    if (services!!.bezeichnung != "") {

                                        val item = EmployeesTSABlockObjectModel(services.bezeichnung, services.url, TYPE_SERVICES)
                                        item.servicesOnlineProcess = false
                                        arrayList.add(item)


                                        Timber.logMessage("TimberOut", "servicesObjectBlockObjectModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "servicesObjectBlockObjectEmptyyyyyyyy")
                                    }
                                }

                            }


                            // Organisations follow the same pattern under their own header title.
                            // Each row's five address fields are set to empty strings, and the
                            // organisation URL goes into details for the touch listener.
                            if (detailsSingleItem.singleItem.organisationseinheitenEntity == null) {
                                Timber.logMessage("organiseIS", "Null")

                            } else if (detailsSingleItem.singleItem.organisationseinheitenEntity.size == 0) {

                                Timber.logMessage("NoOrganis", "Exists")


                            } else {

                                Timber.logMessage("foundOrganis", "Exists")

                                Timber.logMessage("TimberOut", "organisationObjectrerrerrr")

                                val item = EmployeesTSABlockObjectModel(mainConfig.secTitleOrganisation, "details", TYPE_HEADER_TITLE)
                                arrayList.add(item)

                                val organisationObjectBlockObjectModel = detailsSingleItem.singleItem.organisationseinheitenEntity


                                for (organisation in organisationObjectBlockObjectModel) {

                                    if (organisation!!.bezeichnung != "") {

                                        val item = EmployeesTSABlockObjectModel(organisation.bezeichnung, organisation.url, TYPE_ORGANISATION)

                                        item.organisationModuleAddressOne = ""
                                        item.organisationModuleAddressTwo = ""
                                        item.organisationModuleAddressThree = ""
                                        item.organisationModuleAddressFour = ""
                                        item.organisationModuleAddressFive = ""

                                        arrayList.add(item)


                                        Timber.logMessage("TimberOut", "organisationObjectBlockObjectModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "organisationObjectBlockObjectEmptyyyyyyyy")
                                    }

                                }
                            }


                            // True when a row's titleText equals one of the fixed strings listed
                            // here. It is tested against every row built so far.
                            val predicate = fun(tsItem: EmployeesTSABlockObjectModel): Boolean {
                                return tsItem.titleText == "Lehstuhlsekretariat"||
                                        tsItem.titleText ==  "Professor*in" ||
                                        tsItem.titleText ==   "Lehrstuhlsekretariat" ||
                                        tsItem.titleText ==   "Emeritus" ||
                                        tsItem.titleText ==   "Persönlicher Referent für Studienangelegenheiten" ||
                                        tsItem.titleText ==   "Gastprofessur" ||
                                        tsItem.titleText ==   "Apl. Professor*in" ||
                                        tsItem.titleText ==   "Öffentlichkeitsarbeit und Professor*innenkommunikation" ||
                                        tsItem.titleText ==   "Moodle-Support" ||
                                        tsItem.titleText ==   "AG Papermonkey" ||
                                        tsItem.titleText ==   "AG Papermonkey1" ||
                                        tsItem.titleText ==   "PersonalmanagementApartment"||
                                        tsItem.titleText ==   "Lehrstuhlvertretung" ||
                                        tsItem.titleText ==   "Verwaltungsangestellte*r" ||
                                        tsItem.titleText ==   "BefugterScan" ||
                                        tsItem.titleText ==   "WEB-Administration" ||
                                        tsItem.titleText ==   "Mitglied des Direktoriums" ||
                                        tsItem.titleText ==   "Ehrenvorstand*in" ||
                                        tsItem.titleText ==   "Leitung" ||
                                        tsItem.titleText ==   "Referent*in" ||
                                        tsItem.titleText ==   "Sekretariat" ||
                                        tsItem.titleText ==   "Studierendenbetreuung" ||
                                        tsItem.titleText ==   "Erasmusbeauftragte 22/23"
                            }


                            // multiple items compare in array list
                            if (arrayList.stream().anyMatch(predicate)) {
                                // This block is executed if the condition in the predicate is true for any item in the ArrayList
                                Timber.logMessage("anyMatchFound", " ${arrayList.size}")
                                // Whichever branch runs, one header row with an empty title and
                                // "details" is appended last. The branches differ only in what
                                // they log.
                                val item = EmployeesTSABlockObjectModel("","details", TYPE_HEADER_TITLE)
                                arrayList.add(item)
                            } else {
                                // This block is executed if none of the items in the ArrayList match the condition
                                val item = EmployeesTSABlockObjectModel("","details", TYPE_HEADER_TITLE)
                                arrayList.add(item)
                                Timber.logMessage("anyMatchNotFound", " ${arrayList.size}")
                            }



                            // Copies the finished rows into the shared list on the worker thread.
                            // The adapter is created afterwards on the UI thread from this same
                            // list.
                            for (item in arrayList) {
                                employeesTSABlockObjectModel.add(item)
                            }




                            // Called before the UI block below is posted. The onSuccess in
                            // onCreate uses it to start preparing the contact photo.
                            handler.onSuccess("employee21")


                            runOnUiThread {


                                Timber.logMessage("profileImage", " ${detailsSingleItem.singleItem.bild}")


                                // The microsite flag chooses the adapter constructor that also
                                // receives dashboardMicrositeItem. dashboardItem must be non-null
                                // because of the !!.
                                if (dashboardItem!!.microsite) {
                                    Timber.logMessage("sizeBeforeMicro", " ${employeesTSABlockObjectModel.size}")

                                    adapter = EmployeesTSADetailsListAdapter(
                                        employeeDetailsRecyclerView,
                                        this@EmployeesTSADetailsMainActivity,
                                        employeesTSABlockObjectModel,
                                        dashboardItem,
                                        dashboardMicrositeItem
                                    )
                                } else {
                                    Timber.logMessage("sizeBefore", " ${employeesTSABlockObjectModel.size}")

                                    adapter = EmployeesTSADetailsListAdapter(
                                        employeeDetailsRecyclerView,
                                        this@EmployeesTSADetailsMainActivity,
                                        employeesTSABlockObjectModel,
                                        dashboardItem
                                    )
                                }

                                // Adapter button taps come back through onItemClickDash on this
                                // activity.
                                adapter.setClickItem(this@EmployeesTSADetailsMainActivity)
                                employeeDetailsRecyclerView.adapter = adapter

                                // An empty nachname is treated as "no data": the message is shown
                                // over the list, but the adapter and its rows stay attached.
                                if (detailsSingleItem.singleItem.nachname.isEmpty()) {
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView.visibility = View.GONE
                                }




                                // After 400 ms the list is faded in and the HUD dismissed.
                                // Handler() is created here on the UI thread, so the posted block
                                // runs there.
                                Handler().postDelayed({
                                    runOnUiThread {
                                        swipeToRefreshLayout.setAlpha(1.0f)
                                        hud?.dismiss()
                                    }
                                }, 400)


                            }
                        }

                    } catch (jsonException: JSONException) {

                        // Only printed. No failure callback and no dialog follow, so the HUD stays
                        // until the user cancels it.
                        jsonException.printStackTrace()

                    } catch (e: IllegalStateException) {
                       // Reports failure, which dismisses the HUD through the onCreate handler,
                       // and then shows the internet error dialog.
                       handler.onFailure("failed", "doubleFailed")
                        showInternetErrorDialog()
                        e.printStackTrace()

                    } catch (ts: JsonSyntaxException) {
                        // Shows the dialog without calling the handler. The HUD is then closed by
                        // either dialog button.
                        showInternetErrorDialog()
                        ts.printStackTrace()

                    }
                }
            }

            // A network error or timeout shows the internet error dialog. Its buttons dismiss the
            // HUD, because the handler is not told about the failure.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()

                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()

            }

        })

    }

    /**
     * Opens the system contact editor prefilled from the loaded record and the chosen first
     * values. The DATA list holds one phone, one email and one postal row that carry only their
     * MIME type, plus a photo row when one is available. It dereferences employeesTSADetailsItem
     * with !!, so it needs a completed load.
     */
    private fun addContactEntries() {

        val contactData = ArrayList<ContentValues>()

        // Add Phone numbers
        run {

            val rawPhoneNumbers = ContentValues()
            rawPhoneNumbers.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            )
            contactData.add(rawPhoneNumbers)
        }

        // Add Emails
        run {
            val rawEmail = ContentValues()
            rawEmail.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            )
            contactData.add(rawEmail)
        }

        // Add Address
        run {
            val rawPostalAddress = ContentValues()
            rawPostalAddress.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
            )
            contactData.add(rawPostalAddress)
        }

        // Add Image from Url
        if (employeesTSADetailsItem!!.imageVcard.length > 0 && byteArray != null) {
            Timber.logMessage("matterVCard", employeesTSADetailsItem!!.imageVcard.toString())

            // The image bytes come from the background download started after the load, so
            // nothing is downloaded on the calling thread.
            val imageData = byteArray
            val image = ContentValues()
            image.put(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
            )
            image.put(ContactsContract.CommonDataKinds.Photo.PHOTO, imageData)
            contactData.add(image)
        }

        // NAME is "nachname, vorname". JOB_TITLE is set to titel here, but the later putExtra with
        // the same key replaces it with stellenbezeichnung.
        val contactIntent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI).apply {
            type = ContactsContract.RawContacts.CONTENT_TYPE
            putExtra(
                ContactsContract.Intents.Insert.NAME,
                employeesTSADetailsItem!!.nachname + ", " + employeesTSADetailsItem!!.vorname
            )
            putExtra(
                ContactsContract.Intents.Insert.JOB_TITLE,
                employeesTSADetailsItem!!.titel
            )
        }

        // EMAIL is added only when a first address was found while parsing.
        if (EmailSingle.isEmpty()) {
            Timber.logMessage("NotelefoneSec", "email.sizeZero")
        } else {
            contactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, EmailSingle)
        }


        contactIntent.apply {
            // PHONE gets mobil and SECONDARY_PHONE gets telephoneSingle. Both are put even when
            // empty.
            putExtra(ContactsContract.Intents.Insert.PHONE, employeesTSADetailsItem!!.mobil)
            putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, telephoneSingle)
            putExtra(ContactsContract.Intents.Insert.JOB_TITLE, employeesTSADetailsItem!!.stellenbezeichnung)
            putExtra(ContactsContract.Intents.Insert.COMPANY, employeesTSADetailsItem!!.abteilung)
            // NOTES combines room and job. Room "R" with job "J" gives "Zimmer: R, J", only "J"
            // gives "J", only "R" gives "Zimmer: R", and neither adds no note.
            if (employeesTSADetailsItem!!.zimmer.isNotEmpty() && employeesTSADetailsItem!!.stellenbezeichnung.isNotEmpty()) {
                putExtra(
                    ContactsContract.Intents.Insert.NOTES,
                    "Zimmer: ${employeesTSADetailsItem!!.zimmer}, ${employeesTSADetailsItem!!.stellenbezeichnung}"
                )
            } else if (employeesTSADetailsItem!!.zimmer.isEmpty() && employeesTSADetailsItem!!.stellenbezeichnung.isNotEmpty()) {
                putExtra(
                    ContactsContract.Intents.Insert.NOTES,
                    "${employeesTSADetailsItem!!.stellenbezeichnung}"
                )
            } else if (employeesTSADetailsItem!!.zimmer.isNotEmpty() && employeesTSADetailsItem!!.stellenbezeichnung.isEmpty()) {
                putExtra(
                    ContactsContract.Intents.Insert.NOTES,
                    "Zimmer: ${employeesTSADetailsItem!!.zimmer}"
                )
            } else {
                Timber.logMessage("notesEmpty", "nothingToAdd")
            }

            // POSTAL is sent only when parsing produced an address, using the last one found.
            if (fullAddressVCard == "") {
                Timber.logMessage("fullAddressVCard", "Null")
            } else {
                putExtra(
                    ContactsContract.Intents.Insert.POSTAL,
                    fullAddressVCard
                )
            }

            // The DATA list is wrapped in a new ArrayList before it is attached.
            putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, ArrayList(contactData))
            // The editor opens in a new task that is left out of the recent apps list.
            contactIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            startActivity(contactIntent)

        }
    }

    /**
     * Runs getImageDataFromUrl on the IO dispatcher and returns its bytes to the suspended caller.
     */
    suspend fun getImageDataFromUrlCo(imageUrl: String): ByteArray = withContext(Dispatchers.IO) {
        getImageDataFromUrl(imageUrl)
    }

    /**
     * Downloads the image, decodes it into a Bitmap and re-encodes it as PNG. The quality value 90
     * has no effect for PNG, which is lossless. If the stream cannot be decoded, decodeStream
     * returns null and the compress call throws.
     */
    private fun getImageDataFromUrl(urlString: String): ByteArray {


        // network access is done on the calling thread
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        // permitAll lifts the thread policy on whatever thread calls this, so the network read is
        // allowed even on the main thread.
        StrictMode.setThreadPolicy(policy)


        val url = URL(urlString)
        val connection = url.openConnection()

        // use closes the input stream once decoding has finished, whether it succeeds or throws.
        val bitmap = connection.getInputStream().use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, byteArrayOutputStream)
        val imageData = byteArrayOutputStream.toByteArray()
        byteArrayOutputStream.close()

        return imageData
    }

    /**
     * Fills byteArray for the contact photo. A non-empty imageVcard URL is downloaded inside the
     * DoAsync block, so byteArray stays null until that block finishes. Otherwise the default
     * profile drawable is rasterised and encoded at once. This is called from the load's
     * onSuccess, on the OkHttp worker thread.
     */
    private fun bitmapProfileImageForContactAdd() {

        if (employeesTSADetailsItem!!.imageVcard.length > 0) {
            val imageVcard = employeesTSADetailsItem!!.imageVcard
            DoAsync {
                byteArray = getImageDataFromUrl(imageVcard)
            }
        } else {

            // Both branches use the same default drawable, so anrede does not change the result.
            if (employeesTSADetailsItem!!.anrede == config.genderManString) {

                profileImageBitmap = getBitmapFromVectorDrawable(
                    this,
                    R.drawable.ic_profile_default
                )!!
            } else {
                profileImageBitmap = getBitmapFromVectorDrawable(
                    this,
                    R.drawable.ic_profile_default
                )!!
            }

            val stream = ByteArrayOutputStream()
            profileImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            byteArray = stream.toByteArray()
            // The bytes are already copied into byteArray, so the bitmap's pixel memory can be
            // released at once.
            profileImageBitmap.recycle()
        }
    }

    /**
     * Rasterises a drawable at its intrinsic size onto a new ARGB_8888 bitmap. Returns null only
     * when the drawable cannot be loaded. A drawable with no intrinsic size, reported as -1, makes
     * createBitmap throw IllegalArgumentException.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        var drawable = ContextCompat.getDrawable(context, drawableId)
        if (drawable == null) {
            return null
        }
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ) ?: return null
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }



    /**
     * Shows the internet error dialog. Either button dismisses the HUD, which makes this dialog
     * the way out of a load that did not notify the handler.
     */
    private fun showInternetErrorDialog() {

        val AlertDialogFragmentOne = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )

        try {
            // show can throw, for example after the activity's state has been saved. The exception
            // is caught here, and the listener below is still set on the fragment.
            AlertDialogFragmentOne.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", "${e.printStackTrace()}")
        }
        AlertDialogFragmentOne.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {


            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                runOnUiThread {
                    hud?.dismiss()
                }

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                }

            }
        })

    }


    /**
     * Routes adapter button taps by the title string the adapter sends. Phone and mobile both go
     * to the dialler, email goes to EmailComposer, and contact goes through the permission check.
     * An unknown title does nothing.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {

        when (title) {
            "EMPLOYEE_MOBILE" -> {
                Timber.logMessage("MobileApplayout", "tapped")
                callPhoneOnNumber(details)
            }
            "EMPLOYEE_EMAIL" -> {
                Timber.logMessage("emailBtnLinearLayout", "tapped $details")
                emailHelper.emailOpenInDefault(this, details)
            }
            "EMPLOYEE_PHONE" -> {
                Timber.logMessage("phoneBtnLinearLayout", "tapped")
                callPhoneOnNumber(details)

            }
            "EMPLOYEE_CONTACT" -> {
                Timber.logMessage("contactApplayout", "tapped")

                getContactsPermission()

            }

        }
    }

    /**
     * Same dialog pattern as the internet error dialog, but both buttons only log.
     */
    private fun showNoEmailAppErrorDialog() {

        val AlertDialogFragmentOne = CustomAlertDialogFragment.newInstance(
            mainConfig.alertEmailServicesTitle,
            mainConfig.alertEmailServicesMessage,
            mainConfig.emailServicesActionTitleOne,
            mainConfig.emailServicesActionTitleTwo,
            1
        )

        try {
            AlertDialogFragmentOne.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", "${e.printStackTrace()}")
        }
        AlertDialogFragmentOne.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
            }
        })

    }

    /**
     * Opens the dialler with the number filled in but not called, which needs no phone permission.
     * Text with letters is cut at the first run of letters or colons. For example "0800 ext 5"
     * splits into "0800 " and "5", and "0800 " is dialled.
     */
    private fun callPhoneOnNumber(phoneText: String) {


        val atLeastOneAlpha = phoneText.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")

        if (atLeastOneAlpha) {
            // keep only the part before the first label, e.g. "123 Zentrale" -> "123 "
            val textParts: List<String> = phoneText.split(Regex(pattern = "[a-zA-Z:]+\\s*"))
            // A text that starts with a label, such as "Tel: 123", splits into ["", "123"], so the
            // first non-blank part is dialled.
            val numbertxt = textParts.firstOrNull { it.isNotBlank() } ?: ""
            // Only logs each part; the number chosen above is not changed.
            for (str in textParts) {
                Timber.logMessage("str", "str  $str")
            }

            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$numbertxt")))

        } else {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneText")))
        }
    }


    /**
     * Needs both READ_CONTACTS and WRITE_CONTACTS before saving. When either is missing, an
     * explanation dialog is shown first, and only its yes button asks the system for both. The
     * result arrives in onRequestPermissionsResult.
     */
    private fun getContactsPermission() {

        if (ContextCompat.checkSelfPermission(
                applicationContext,
                READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                applicationContext,
                WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            addContactEntries()
        } else {
            Timber.logMessage(
                "TimberOut",
                "getLocationPermission: called 4"
            )
            val AlertDialogFragmentOne = CustomAlertDialogFragment.newInstance(
                mainConfig.alertContactServicesTitle,
                mainConfig.alertContactServicesMessage,
                mainConfig.contactServicesActionTitleOne,
                mainConfig.contactServicesActionTitleTwo,
                2
            )
            try {
                AlertDialogFragmentOne.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                Timber.logMessage("e", "${e.printStackTrace()}")
            }
            AlertDialogFragmentOne.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage(
                        "TimberOut",
                        "onYesClicked"
                    )
                    val permissionList =
                        arrayOf(READ_CONTACTS, WRITE_CONTACTS)
                    ActivityCompat.requestPermissions(
                        this@EmployeesTSADetailsMainActivity,
                        permissionList,
                        PERMISSIONS_REQUEST_WRITE_CONTACT
                    )
                }

                override fun onNoClicked() {
                    Timber.logMessage(
                        "TimberOut",
                        "onNoClicked"
                    )
                }
            })
        }
    }


    /**
     * Only grantResults[0] decides success, and that is READ_CONTACTS given the array order in
     * getContactsPermission. On denial, any permission that is neither granted nor due a rationale
     * is treated as denied for good, and a snackbar offers the settings page.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("called", "onRequestPermissionsResult")

        if (requestCode == PERMISSIONS_REQUEST_WRITE_CONTACT) {
            Timber.logMessage(
                "TimberOut",
                "PERMISSIONS_REQUEST_WRITE_CONTACT"
            )
            // Reset before the result is read, so it ends true only when the first permission was
            // granted.
            mContactPermissionsGranted = false
            if (grantResults.isNotEmpty()) {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Timber.logMessage(
                        "TimberOut",
                        "onRequestPermissionsResult: permission granted"
                    )
                    mContactPermissionsGranted = true
                    addContactEntries()
                } else {
                    Timber.logMessage(
                        "TimberOut",
                        "onRequestPermissionsResult: permission not granted"
                    )
                    mContactPermissionsGranted = false
                    var somePermissionForeverDenied = false
                    for (permission in permissions) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permission
                            )
                        ) {
                            Timber.logMessage(
                                "TimberOut",
                                "denied  $permission"
                            )
                        } else {
                            if (ActivityCompat.checkSelfPermission(
                                    this,
                                    permission
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                Timber.logMessage(
                                    "TimberOut",
                                    "allowed  $permission"
                                )
                            } else {
                                Timber.logMessage(
                                    "TimberOut",
                                    "set to never ask again  $permission"
                                )
                                somePermissionForeverDenied = true
                            }
                        }
                    }
                    if (somePermissionForeverDenied) {
                        Timber.logMessage(
                            "TimberOut",
                            "somePermissionsForeverDenied"
                        )
                        val snackbar = Snackbar.make(
                            mainTopCoordinatorLayout,
                            mainConfig.snackbarContactMessage,
                            Snackbar.LENGTH_LONG
                        )
                            .setAction(
                                mainConfig.snackbarContactBtnTitle,
                                View.OnClickListener { // open the app's system settings page
                                    // Marks the trip to settings so that onResume re-checks both
                                    // permissions when the user comes back.
                                    goToSettingsFlagForContact = true
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                                    intent.data = Uri.parse("package:" + packageName)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                    startActivity(intent)
                                })
                        val snackbarView: View = snackbar.view
                        val mainTextView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
                        // The snackbar text may wrap to as many lines as mainConfig allows, so
                        // longer messages are not cut to the default limit.
                        mainTextView.maxLines = mainConfig.maxLinesSnackBar
                        snackbar.setCallback(object : Snackbar.Callback() {})
                        snackbar.show()
                    }
                }
            }
        }
    }

    /**
     * Returning from the settings page retries the save only if both permissions are now granted.
     * The flag is cleared first, so a later resume does not retry again.
     */
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "mit onResume")
        if (goToSettingsFlagForContact) {
            goToSettingsFlagForContact = false
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    applicationContext,
                    WRITE_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                addContactEntries()
            }
             else {
                Timber.logMessage("TimberOut", "nop permission")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * This override takes a ComponentCaller, a parameter only newer Android platform levels pass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, caller: ComponentCaller) {
        super.onActivityResult(requestCode, resultCode, data, caller)

        // The result is only logged.
        if (requestCode == CONTACT_SAVE_INTENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                // Handle successful import
                Timber.logMessage("contact", "Handle success")
            } else {
                // Handle import failure
                Timber.logMessage("contact33", "Handle failure")
            }
        }
    }


    companion object {
        /**
         * Intent extra keys used by the screens that launch this activity and by this activity
         * when it launches the organisation screen.
         */
        const val EMPLOYEES_TSA_SINGLE_ITEM_URL = "EMPLOYEES_TSA_SINGLE_ITEM_URL"
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
        const val ORGANISATION_FETCH_URL = "ORGANISATION_FETCH_URL"
        /**
         * Request code sent with the contacts permission request and matched in
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_WRITE_CONTACT = 573
        private const val CONTACT_SAVE_INTENT_REQUEST = 1

        /**
         * Short aliases for the two contacts permissions, used in every permission check and
         * request above.
         */
        private const val READ_CONTACTS = Manifest.permission.READ_CONTACTS
        private const val WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS

    }
}
