/*
 * Shows the details of one service. It reads the fetch URL, the dashboard entities and the title
 * from the intent extras, styles the background image and colours, and downloads the service JSON
 * with OkHttp. The parsed ServiceDetailsDataModel is flattened into one ordered list of
 * ServiceCollapseBlockObjectModel rows, each tagged with a TYPE_ value, and handed to
 * ServiceDetailsListAdapter on the UI thread. A tap on a row is looked up in that same list and,
 * by its type, opens another details activity or the browser. onCreate must read the extras before
 * initView, because initView reads the microsite item and the title. A progress HUD stays up until
 * the data has loaded or an error path dismisses it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.ServiceDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.FormulareEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.KonktaktpersonenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.LebenslagenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.OrganisationseinheitenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ProzesseEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceDetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * The TYPE_ values below are stored in each row's viewType when the list is built, and the click
 * handler compares against them. The activity instance itself is passed to the adapter along with
 * that list.
 */
class ServiceDetailsMainActivity : BaseActivityOrientation() {
    /**
     * Value 0 marks the heading rows: the service name with its preamble, and the release-notes
     * row. Only reading is public. The row filter keeps a row of this type even when its
     * description is empty, as long as its title is not.
     */
    var TYPE_TOP_HEADER = 0
        private set
    /**
     * Assigned in onCreate before either background branch sets its drawable, size and
     * constraints.
     */
    lateinit var backgroundImageView: ImageView
    /**
     * Supplies the section titles, the child-activity titles and the texts of the error dialog.
     */
    private val mainConfig = MainConfig()
    /**
     * Assigned only inside the UI-thread block that runs after a successful parse, and replaced
     * with a new adapter on every such response. Reading it before the first response throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ServiceDetailsListAdapter
    /**
     * Set from the DASHBOARD_ITEM extra. Its navTitle is the fallback toolbar title, its microsite
     * flag picks the adapter constructor, and it is forwarded to every activity opened from a row.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Non-null only when DASHBOARD_MICROSITE_ITEM was passed. It then overrides the background
     * image, its size and margins, and the screen colour, which otherwise come from
     * GlobalApplication.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Created by progressLoadingView and dismissed by the failure handler, by the delayed reveal
     * after a successful load, or by either button of the error dialog.
     */
    private var hud: KProgressHUD? = null
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var serviceDetailsRecyclerView: RecyclerView
    /**
     * Holds the singleItem of the most recent parsed response. It is written from the OkHttp
     * callback thread.
     */
    private var serviceDetailsTopItem: ServiceDetailsSingleItemEntity? = null
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Connect and write time out after 10 seconds each and read after 30 seconds, and OkHttp
     * retries on connection failure. The interceptor rebuilds every outgoing request, so each call
     * made through this client carries the app-version header.
     */
    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor {
                chain: Interceptor.Chain ->
                val request = chain.request().newBuilder()
                // header() replaces any value already present. The addHeader in jsonServiceDetails
                // and this line therefore leave a single X-App-Version value on the request.
                request.header("X-App-Version", MainConfig().appFrameVersion)
                return@addInterceptor chain.proceed(request.build())
            }.build()

    /**
     * Rows take values 1 to 8 from this set, plus 0 from TYPE_TOP_HEADER. The filter in
     * jsonServiceDetails uses the literal 1, which equals TYPE_COLLAPSE.
     */
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES = 4
    val TYPE_CONTACT_PERSON = 5
    val TYPE_ORGANISATION = 6
    val TYPE_FORMULA = 7
    val TYPE_PROCESS = 8
    /**
     * Backing list shared with the adapter and the click handler. jsonServiceDetails clears it and
     * refills it with the filtered rows. The handler indexes it by the tapped position, so the
     * build order there defines what each position means.
     */
    private var serviceCollapesBlockObjectModel = mutableListOf<ServiceCollapseBlockObjectModel>()
    private var circumstancesArray = mutableListOf<LebenslagenEntity>()
    private var contactPersonArray = mutableListOf<KonktaktpersonenEntity>()
    private var organisationArray = mutableListOf<OrganisationseinheitenEntity>()
    private var formularArray = mutableListOf<FormulareEntity>()
    private var processArray = mutableListOf<ProzesseEntity>()
    /**
     * Comes from the NAVIGATION_TITLE extra, or else from dashboardItem's navTitle. initView
     * writes it into the action-bar title.
     */
    private var navigationTitle: String? = ""
    /**
     * Set to the services tint only when a DASHBOARD_ITEM extra is present. Otherwise it stays "".
     */
    private var tintColorHex: String? = ""
    /**
     * Stays "" when no URL extra was passed. An empty value, or one that contains a space, makes
     * onCreate show the error dialog instead of fetching.
     */
    private var fetchUrlIndex: String = ""

    /**
     * Order matters here. The extras are read first, because the background branch, the title
     * fallback and initView depend on them. The HUD is shown before the fetch.
     * swipeToRefreshLayout is bound before initView, which touches it. The fetch starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState)
        setContentView(R.layout.service_details_main_activity)
        // The `as String` cast throws ClassCastException if the extra holds another type. When the
        // key is missing, the run block resets the URL to "".
        intent.extras?.get("SERVICES_SINGLE_ITEM_URL")?.let {
            fetchUrlIndex = it as String
            Timber.logMessage("fetchUrlIndexdf", "${fetchUrlIndex} ${javaClass.name}")
        } ?: run {
        this@ServiceDetailsMainActivity
        Timber.logMessage("fetchUrlIndex", "null ${javaClass.name}")
        fetchUrlIndex = ""
    }

        // When present, the services tint from GlobalApplication is copied into tintColorHex.
        intent.extras?.get("DASHBOARD_ITEM")?.let {
            dashboardItem = it as DashboardEntity
            Timber.logMessage("dashboardItem", "${dashboardItem!!.navTitle} ${javaClass.name}")
            tintColorHex = GlobalApplication.servicesTintColor
        }?: run {
            this@ServiceDetailsMainActivity
            Timber.logMessage("dashboardItem", "null ${javaClass.name}")
        }

        // Bound here, ahead of the microsite check, because both branches below write its
        // drawable, layout params and constraints.
        backgroundImageView = findViewById(R.id.service_details_activity_background_imageView)

        // Optional. When present it is forwarded to child activities and to the adapter's
        // microsite constructor.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", "${dashboardSubSingleItem!!.navTitle} ${javaClass.name}")
        }?: run {
            this@ServiceDetailsMainActivity
            Timber.logMessage("dashboardItem", "null ${javaClass.name}")
        }

        // Microsite branch. The drawable is looked up by name and the view is sized from the
        // microsite's height and width constants. Its END and BOTTOM edges are pinned to the
        // parent with the microsite's margins. LayoutParams sizes and ConstraintSet margins are
        // raw pixels, so a height constant of 120 gives a 120 px tall image.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")
            Timber.logMessage("IAmMicrosite", "${dashboardMicrositeItem!!.title}${javaClass.name}")
            // getIdFromRes never returns 0. An unknown name yields dummy_empty, so getDrawable
            // below always receives a resource that exists.
            val backgroundImageId = getIdFromRes(
                    "drawable",
                    this,
                    dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
            )
            val backgroundImageDrawable = resources.getDrawable(backgroundImageId)
            backgroundImageView.setImageDrawable(backgroundImageDrawable)
            backgroundImageView.requestLayout()
            // The cast needs the view's parent to hand out margin-aware params.
            // ConstraintLayout.LayoutParams extends MarginLayoutParams.
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            params.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val mConstraintSet = ConstraintSet()
            val mConstraintLayout =
                    findViewById<View>(R.id.service_details_background_image_constraintLayout) as ConstraintLayout
            // clone copies the current constraints of every child first. applyTo then keeps them
            // and only the two connections set below change.
            mConstraintSet.clone(mConstraintLayout)
            mConstraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
            )
            mConstraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
            )
            mConstraintSet.applyTo(mConstraintLayout)
            mConstraintLayout.requestLayout()
        }?: run {
            this@ServiceDetailsMainActivity
            Timber.logMessage("IAmNULLMicrosite", "${javaClass.name}")
            val backgroundImageId = getIdFromRes(
                    "drawable",
                    this,
                    GlobalApplication.backgroundImageNameOnlyDetailsLayout
            )
            val backgroundImageDrawable = resources.getDrawable(backgroundImageId)
            backgroundImageView.setImageDrawable(backgroundImageDrawable)
            backgroundImageView.requestLayout()
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            params.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val mConstraintSet = ConstraintSet()
            val mConstraintLayout =
                    findViewById<View>(R.id.service_details_background_image_constraintLayout) as ConstraintLayout
            mConstraintSet.clone(mConstraintLayout)
            mConstraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            mConstraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            mConstraintSet.applyTo(mConstraintLayout)
            mConstraintLayout.requestLayout()
        }

        // Without the NAVIGATION_TITLE extra the title falls back to dashboardItem's navTitle.
        // That path relies on DASHBOARD_ITEM having been passed, because of the !! on
        // dashboardItem.
        intent.extras?.get(NAVIGATION_TITLE)?.let {
            navigationTitle = it as String }?: run {
            this@ServiceDetailsMainActivity
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", "${javaClass.name}")
        }

        Timber.logMessage("fetchUrl", fetchUrlIndex)
        // The HUD is shown before the request starts, so it covers the whole load.
        progressLoadingView()
        // Must run before initView, which sets isEnabled on this lateinit view and would throw if
        // it were still unassigned.
        swipeToRefreshLayout = findViewById(R.id.service_details_swipeContainer)
        initView()
        // Pull-to-refresh stays disabled, and the listener does nothing.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {
        }
        // The content starts fully transparent. The success path raises alpha to 1 after its 1300
        // ms delay, together with dismissing the HUD.
        swipeToRefreshLayout.alpha = 0F

        // A URL containing a space is rejected without any request. For example, "a b" goes
        // straight to the else branch with its dialog.
        if (fetchUrlIndex.isNotEmpty() && !fetchUrlIndex.contains(" ")) {
            // The result handler only logs on success. On failure it dismisses the HUD. The
            // response callback calls onFailure for an HTML reply and for IllegalStateException.
            jsonServiceDetails(
                    detailsUrl = fetchUrlIndex,
                    handler = object : DatabaseService.ResultHandler<String> {
                        override fun onSuccess(data: String) {
                            Timber.logMessage("onSuccesserw", "${data}")
                        }
                        override fun onFailure(titleMessage: String, message: String) {
                            Timber.logMessage("onFailure", "${message}")
                            hud?.dismiss()
                        }
                    }
            )
        } else {
            // No request is made on this path. The dialog appears and the HUD is dismissed at
            // once.
            Timber.logMessage("fetchUrlIndexIsNotGood", "${fetchUrlIndex}")
            showInternetErrorDialog()
            hud?.dismiss()
        }
    }

    /**
     * Turns a resource name of the given type into an id with getIdentifier, which returns 0 for
     * an unknown name. Both that case and any RuntimeException fall back to dummy_empty, so
     * callers never get 0.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {
            val id = context.resources.getIdentifier(name, defType, context.packageName)
            if (id != 0) {
                Timber.logMessage("found", "getIdFromRes")
                return id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                return R.drawable.dummy_empty
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", "${Unit.toString()}")
            return R.drawable.dummy_empty
        }
    }

    /**
     * Binds the views, colours the background, adds dividers and caching to the list, sets up the
     * toolbar and registers the row-tap routing. It reads dashboardMicrositeItem and
     * navigationTitle, so onCreate must set both first.
     */
    private fun initView() {
        val mToolbar = findViewById<Toolbar>(R.id.service_details_toolbar)
        serviceDetailsRecyclerView = findViewById(R.id.service_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.service_details_no_data_item_textView)
        serviceDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        // The list gets a transparent background so the coordinator's colour, chosen below, shows
        // through behind the rows.
        val transparentColor = ContextCompat.getDrawable(this, android.R.color.transparent)
        mainCoordinatorLayout = findViewById(R.id.service_details_activity_coordinatorLayout)

        if (dashboardMicrositeItem != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for an unrecognised string. For example, "#FFFFFF" paints
            // the screen white.
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            serviceDetailsRecyclerView.background = transparentColor
        } else {
            // Without a microsite item, the default detail background colour from
            // GlobalApplication is used instead.
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            serviceDetailsRecyclerView.background = transparentColor
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }

        Timber.logMessage("microNavTitl", "micrositenavigationTitle:${navigationTitle}")

        // A vertical divider drawn from item_divider_shape separates consecutive rows.
        val mDividerItemDecoration = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        )
        val mDivider = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        mDividerItemDecoration.setDrawable(mDivider!!)
        serviceDetailsRecyclerView.addItemDecoration(mDividerItemDecoration)
        (serviceDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Tells RecyclerView that content changes do not alter its own size, so it skips a
        // relayout of itself when items change.
        serviceDetailsRecyclerView.setHasFixedSize(true)
        serviceDetailsRecyclerView.setHasFixedSize(true)
        // Up to 50 off-screen row views are kept bound before being recycled, so scrolling back
        // does not rebind them.
        serviceDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        // The toolbar becomes the action bar, with the up arrow enabled.
        setSupportActionBar(mToolbar)
        val supportActionBar = supportActionBar
        @Suppress("SENSELESS_COMPARISON")
        if (supportActionBar != null) {
            setSupportActionBar(mToolbar)
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        // The toolbar's navigation icon acts as the back button.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(mToolbar)
        val actionBar: ActionBar? = this.supportActionBar
        if (actionBar != null) {
            setSupportActionBar(mToolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            // Title and subtitle are drawn in black, and the title is the resolved
            // navigationTitle.
            mToolbar.setTitleTextColor(Color.BLACK)
            mToolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = navigationTitle
        }

        // A later call replaces the listener set above. Both call onBackPressed.
        mToolbar.setNavigationOnClickListener { onBackPressed() }
        // The navigation icon is tinted with the services tint. SRC_ATOP keeps the icon's shape
        // and alpha and replaces its colour.
        val drawable = mToolbar.navigationIcon
        if (drawable != null) {
            drawable.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTintColor),
                    PorterDuff.Mode.SRC_ATOP
            )
        }
        // Routes taps by the row's viewType. Circumstance, contact and organisation rows open
        // their details activities. Formula and process rows open their URL in the browser. Other
        // types only log.
        serviceDetailsRecyclerView.addOnItemTouchListener(
                DashboardRecyclerItemClickListener(
                        this@ServiceDetailsMainActivity,
                        serviceDetailsRecyclerView,
                        object : DashboardRecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                Timber.logMessage("toast reform", "$position. item clicked. ${javaClass.name}")

                                // Uses the tapped position as an index into the shared list, so
                                // the list must still match what the adapter shows.
                                val rowModel = serviceCollapesBlockObjectModel[position]
                                Timber.logMessage(
                                        "TimberOut",
                                        "Number too lowwdqw${rowModel.titleText} , ${rowModel.viewType}"
                                )
                                // For link rows the URL was stored in descriptionHtml when the
                                // list was built. Here it becomes the
                                // CIRCUMSTANCES_SINGLE_ITEM_URL extra and is added only when it is
                                // not empty.
                                if (rowModel.viewType == TYPE_CIRCUMSTANCES) {
                                    Timber.logMessage("TYPE_CIRCUMSTANCES", " ${rowModel.descriptionHtml}")
                                    val i = Intent(
                                            this@ServiceDetailsMainActivity,
                                            CircumstancesDetailsMainActivity::class.java
                                    )
                                    i.putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances as String)
                                    // The services tint is copied into the circumstances slot of
                                    // GlobalApplication before the new activity starts.
                                    GlobalApplication.circumstancesTintColor =
                                            GlobalApplication.servicesTintColor
                                    if (rowModel.descriptionHtml.isNotEmpty()) {
                                        i.putExtra(
                                                "CIRCUMSTANCES_SINGLE_ITEM_URL",
                                                rowModel.descriptionHtml as String
                                        )
                                    }
                                    // The sub item and the microsite item are forwarded only when
                                    // present.
                                    if (dashboardSubSingleItem != null) {
                                        i.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                                    }
                                    // This extra is always put. The cast to Serializable needs a
                                    // non-null dashboardItem.
                                    i.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                    if (dashboardMicrositeItem != null) {
                                        i.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                    } else {
                                        Timber.logMessage("microsite is null", " ${javaClass.name}")
                                    }
                                    startActivity(i)
                                }
                                // Contact-person rows open EmployeeDetailsMainActivity. The row's
                                // URL is passed as EMPLOYEE_SINGLE_ITEM_URL, and the services tint
                                // is copied into employeeTintColor.
                                if (rowModel.viewType == TYPE_CONTACT_PERSON) {
                                    Timber.logMessage("TYPE_CONTACT_PERSON", " ${rowModel.descriptionHtml}")
                                    val i = Intent(
                                        this@ServiceDetailsMainActivity,
                                        EmployeeDetailsMainActivity::class.java
                                    )
                                    i.putExtra("NAVIGATION_TITLE", mainConfig.titleEmployees as String)
                                    GlobalApplication.employeeTintColor =
                                        GlobalApplication.servicesTintColor
                                    if (rowModel.descriptionHtml.isNotEmpty()) {
                                        i.putExtra(
                                                "EMPLOYEE_SINGLE_ITEM_URL",
                                                rowModel.descriptionHtml as String
                                        )
                                    }
                                    if (dashboardSubSingleItem != null) {
                                        i.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                                    }
                                    i.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                    if (dashboardMicrositeItem != null) {
                                        i.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                    } else {
                                        Timber.logMessage("microsite is null", " ${javaClass.name}")
                                    }
                                    startActivity(i)
                                }
                                // Organisation rows open OrganisationDetailsMainActivity with
                                // ORGANISATION_FETCH_URL. They also set the organisation tint and
                                // the global organisation title before starting it.
                                if (rowModel.viewType == TYPE_ORGANISATION) {
                                    Timber.logMessage("TYPE_ORGANISATIONClickedTopUrl", " ${rowModel.descriptionHtml}")
                                    val i = Intent(
                                            this@ServiceDetailsMainActivity,
                                            OrganisationDetailsMainActivity::class.java
                                    )
                                    i.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
                                    GlobalApplication.organisationTintColor =
                                            GlobalApplication.servicesTintColor
                                    GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
                                    if (rowModel.descriptionHtml.isNotEmpty()) {
                                        i.putExtra(
                                                "ORGANISATION_FETCH_URL",
                                                rowModel.descriptionHtml as Serializable
                                        )
                                    }
                                    if (dashboardSubSingleItem != null) {
                                        i.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                                    }
                                    i.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                                    if (dashboardMicrositeItem != null) {
                                        i.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                                    } else {
                                        Timber.logMessage("microsite is null", " ${javaClass.name}")
                                    }
                                    startActivity(i)
                                }
                                // Formula rows carry a form URL in descriptionHtml. It opens
                                // through BrowserExternalComposer instead of an in-app screen.
                                if (rowModel.viewType == TYPE_FORMULA) {
                                    Timber.logMessage("TYPE_FORMULA", " ${rowModel.descriptionHtml}")
                                    BrowserExternalComposer().browserOpenInDefault(
                                            this@ServiceDetailsMainActivity,
                                            rowModel.descriptionHtml
                                    )
                                }
                                // Process rows follow the same browser path as formula rows, using
                                // their own URL.
                                if (rowModel.viewType == TYPE_PROCESS) {
                                    Timber.logMessage("TYPE_PROCESS", " ${rowModel.descriptionHtml}")
                                    BrowserExternalComposer().browserOpenInDefault(
                                            this@ServiceDetailsMainActivity,
                                            rowModel.descriptionHtml
                                    )
                                }
                                // Only logs the tapped position. The navigation choice above
                                // depends on viewType alone.
                                when (position) {
                                    0 -> {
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
                            // A long press only prints to standard output.
                            override fun onItemLongClick(view: View, position: Int) {
                                System.out.print("wvdveveerv")
                            }
                        }
                )
        )
    }

    /**
     * The indeterminate spinner can be cancelled by the user, animates at speed 2 and dims the
     * screen behind it by half. show() displays it at once.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
    }

    /**
     * Issues an asynchronous GET to detailsUrl. On a JSON reply it rebuilds the shared row list
     * and installs a new adapter on the UI thread. HTML replies, parse errors and network errors
     * route to the error dialogs and the handler instead.
     */
    private fun jsonServiceDetails(
            detailsUrl: String,
            handler: DatabaseService.ResultHandler<String>
    ) {
        // No method is set, so OkHttp sends a GET. The client's interceptor later replaces this
        // header with the same value.
        val request = Request.Builder()
                .addHeader(
                        "X-App-Version",
                        MainConfig().appFrameVersion
                )
                .url(detailsUrl)
                .build()

        // enqueue returns at once. The callbacks run on an OkHttp worker thread, which is why the
        // view updates below go through runOnUiThread.
        client.newCall(request)
                .enqueue(
                        object : Callback {
                            override fun onResponse(call: Call, response: Response) {
                                // string() reads and closes the whole body, so it can be consumed
                                // only once. With a null body nothing below runs: the handler is
                                // not called and the HUD stays up.
                                response.body?.string()?.let {
                                    val gson = GsonBuilder().create() ?: return
                                    try {
                                        // A reply beginning with "<" is taken as an HTML error
                                        // page, not JSON. It gets the server-error dialog, and
                                        // onFailure dismisses the HUD.
                                        if (it.startsWith("<")) {
                                            config.showCustomDialogForServerError(this@ServiceDetailsMainActivity)
                                            handler.onFailure("failed", "doubleFailed")
                                        } else {
                                            // Gson returns null for empty input, in which case the
                                            // let block is skipped. Malformed JSON throws
                                            // JsonSyntaxException, which is caught below.
                                            gson.fromJson(
                                                    it,
                                                    ServiceDetailsDataModel::class.java
                                            )?.let { item ->
                                                Timber.logMessage("TimberOut", item.singleItem.bezeichnung)
                                                serviceDetailsTopItem = item.singleItem

                                                // The shared list is emptied first. New rows are
                                                // collected in parsedCollapseObject and only copied
                                                // back after filtering.
                                                serviceCollapesBlockObjectModel.clear()
                                                val parsedCollapseObject =
                                                        mutableListOf<ServiceCollapseBlockObjectModel>()

                                                // The first row is always the service name with its
                                                // preamble. Whether it survives depends on the
                                                // filter below.
                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                item.singleItem.bezeichnung,
                                                                item.singleItem.preamble,
                                                                TYPE_TOP_HEADER
                                                        )
                                                )

                                                // The formula section is added only when the list
                                                // has entries. Its header row uses "details" as a
                                                // description so that it passes the
                                                // non-empty-description filter. Entries with an
                                                // empty bezeichnung are skipped, and each kept entry
                                                // stores its url in descriptionHtml.
                                                if (item.singleItem.formulareEntity.size == 0) {
                                                    Timber.logMessage("TimberOut", "formulaObject Zero")
                                                } else {
                                                    Timber.logMessage("TimberOut", "formulaObjectrerrerrr")
                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    mainConfig.secTitleFormular,
                                                                    "details",
                                                                    TYPE_HEADER_TITLE
                                                            )
                                                    )
                                                    for (formulaObject in item.singleItem.formulareEntity) {
                                                        if (formulaObject!!.bezeichnung != "") {
                                                            parsedCollapseObject.add(
                                                                    ServiceCollapseBlockObjectModel(
                                                                            formulaObject.bezeichnung,
                                                                            formulaObject.url,
                                                                            TYPE_FORMULA
                                                                    )
                                                            )
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "formulaObjectBlockObjectModelItemseeee"
                                                            )
                                                        } else {
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "formulaObjectBlockObjectEmptyyyyyyyy"
                                                            )
                                                        }
                                                    }
                                                }

                                                // The process section follows the same rules as
                                                // formulas: a header only for a non-empty list, no
                                                // blank names, and the url kept as the description.
                                                if (item.singleItem.prozesseEntity.size == 0) {
                                                    Timber.logMessage("TimberOut", "processObject Zero")
                                                } else {
                                                    Timber.logMessage("TimberOut", "processObjectrerrerrr")
                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    mainConfig.secTitleProcess,
                                                                    "details",
                                                                    TYPE_HEADER_TITLE
                                                            )
                                                    )
                                                    for (processObject in item.singleItem.prozesseEntity) {
                                                        if (processObject!!.bezeichnung != "") {
                                                            parsedCollapseObject.add(
                                                                    ServiceCollapseBlockObjectModel(
                                                                            processObject.bezeichnung,
                                                                            processObject.url,
                                                                            TYPE_PROCESS
                                                                    )
                                                            )
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "processObjectBlockObjectModelItemseeee"
                                                            )
                                                        } else {
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "processObjectBlockObjectEmptyyyyyyyy"
                                                            )
                                                        }
                                                    }
                                                }

                                                // Footer marker rows carry their marker text as the
                                                // description. The text is never empty, so the
                                                // filter always keeps them.
                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                "footer",
                                                                "CITIZEN_TOP_BORDER_REMOVE",
                                                                TYPE_FOOTER_LINE
                                                        )
                                                )
                                                // Ten collapsible sections follow, each titled from
                                                // mainConfig, with an HTML body from singleItem. A
                                                // section whose body is "" is dropped by the filter
                                                // below. For example, an empty kosten removes the
                                                // cost row.
                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleRequirements,
                                                                item.singleItem.voraussetzungen,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleProcedure,
                                                                item.singleItem.verfahrensablauf,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleDeadline,
                                                                item.singleItem.fristen,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleDocuments,
                                                                item.singleItem.unterlagen,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleCost,
                                                                item.singleItem.kosten,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleOthers,
                                                                item.singleItem.sonstiges,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleLegalBasis,
                                                                item.singleItem.rechtsgrundlage,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleDuration,
                                                                item.singleItem.bearbeitungsdauer,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleResponsibility,
                                                                item.singleItem.zustaendigkeit,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                mainConfig.titleAdditional,
                                                                item.singleItem.vertiefende_informationen,
                                                                TYPE_COLLAPSE
                                                        )
                                                )

                                                // This footer closes the block of collapsible
                                                // sections. The link sections for circumstances,
                                                // contacts and organisations come after it.
                                                parsedCollapseObject.add(
                                                        ServiceCollapseBlockObjectModel(
                                                                "footer",
                                                                "CITIZEN_BOTTOM_BORDER_REMOVE",
                                                                TYPE_FOOTER_LINE
                                                        )
                                                )

                                                // Both sizes are only logged. After the clear above,
                                                // the first is 0.
                                                var serCollBlockSize = serviceCollapesBlockObjectModel.size
                                                Timber.logMessage("SerCollBlockSize","serviceCollapesBlockObjectModel.size before:${serCollBlockSize}")
                                                val serSizeFetch = parsedCollapseObject.size
                                                Timber.logMessage("SerSizeFetch","serviceCollapesBlockObjectModel.sizefetch before:${serSizeFetch}")

                                                // Circumstance links are added with a header when
                                                // the list is non-empty. Entries with an empty
                                                // bezeichnung are skipped.
                                                if (item.singleItem.lebenslagenEntity.size == 0) {
                                                    Timber.logMessage("TimberOut", "circumstancesObject Zero")
                                                } else {
                                                    Timber.logMessage("TimberOut", "circumstancesObjectrerrerrr")
                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    mainConfig.secTitleCircumstances,
                                                                    "details",
                                                                    TYPE_HEADER_TITLE
                                                            )
                                                    )
                                                    for (circumstanceObject in item.singleItem.lebenslagenEntity) {
                                                        if (circumstanceObject!!.bezeichnung != "") {
                                                            parsedCollapseObject.add(
                                                                    ServiceCollapseBlockObjectModel(
                                                                            circumstanceObject.bezeichnung,
                                                                            circumstanceObject.url,
                                                                            TYPE_CIRCUMSTANCES
                                                                    )
                                                            )
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "circumstancesObjectBlockObjectModelItemseeee"
                                                            )
                                                        } else {
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "circumstancesObjectBlockObjectEmptyyyyyyyy"
                                                            )
                                                        }
                                                    }
                                                }

                                                // A contact is kept only if vorname is not empty.
                                                // The row title is anrede, and the url is the
                                                // description. The name, position and image url ride
                                                // on extra fields of the row.
                                                if (item.singleItem.konktaktpersonenEntity.size == 0) {
                                                    Timber.logMessage("TimberOut", "konktaktObject Zero")
                                                } else {
                                                    Timber.logMessage("TimberOut", "konktaktObjectrerrerrr")
                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    mainConfig.secTitleContactPersonDienst,
                                                                    "details",
                                                                    TYPE_HEADER_TITLE
                                                            )
                                                    )
                                                    for (contactObject in item.singleItem.konktaktpersonenEntity) {
                                                        if (contactObject!!.vorname != "") {
                                                            val moduleObject = ServiceCollapseBlockObjectModel(
                                                                    contactObject.anrede,
                                                                    contactObject.url,
                                                                    TYPE_CONTACT_PERSON
                                                            )
                                                            moduleObject.contactModuleFirstName = contactObject.vorname
                                                            moduleObject.contactModuleLastName = contactObject.nachname
                                                            moduleObject.contactModuleposition = contactObject.position
                                                            moduleObject.contactModuleImageUrl = contactObject.bild
                                                            parsedCollapseObject.add(moduleObject)
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "contactObjectBlockObjectModelItemseeee"
                                                            )
                                                        } else {
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "contactObjectBlockObjectEmptyyyyyyyy"
                                                            )
                                                        }
                                                    }
                                                }

                                                // Organisation rows keep their address parts on
                                                // extra fields: strasse, hausnummer, plz and ort.
                                                // Entries with an empty bezeichnung are skipped.
                                                if (item.singleItem.organisationseinheitenEntity.size == 0) {
                                                    Timber.logMessage("TimberOut", "organisationObject Zero")
                                                } else {
                                                    Timber.logMessage("TimberOut", "organisationObjectrerrerrr")
                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    mainConfig.secTitleOrganisation,
                                                                    "details",
                                                                    TYPE_HEADER_TITLE
                                                            )
                                                    )
                                                    for (organisationObject in item.singleItem.organisationseinheitenEntity) {
                                                        if (organisationObject!!.bezeichnung != "") {
                                                            val moduleObject = ServiceCollapseBlockObjectModel(
                                                                    organisationObject.bezeichnung,
                                                                    organisationObject.url,
                                                                    TYPE_ORGANISATION
                                                            )
                                                            moduleObject.organisationModuleStreet = organisationObject.strasse
                                                            moduleObject.organisationModuleHouseNumber =
                                                                    organisationObject.hausnummer
                                                            moduleObject.organisationModulePost = organisationObject.plz
                                                            moduleObject.organisationModulePlace = organisationObject.ort
                                                            parsedCollapseObject.add(moduleObject)
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "organisationObjectBlockObjectModelItemseeee"
                                                            )
                                                        } else {
                                                            Timber.logMessage(
                                                                    "TimberOut",
                                                                    "organisationObjectBlockObjectEmptyyyyyyyy"
                                                            )
                                                        }
                                                    }
                                                }

                                                // A non-empty freigabevermerk adds a heading-type
                                                // row with its text, followed by two spacer footers.
                                                // When it is empty, none of the three rows is added.
                                                if (item.singleItem.freigabevermerk != "") {
                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    mainConfig.titleReleaseNotes,
                                                                    item.singleItem.freigabevermerk,
                                                                    TYPE_TOP_HEADER
                                                            )
                                                    )

                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    "footer",
                                                                    "CITIZEN_BOTTOM_PADDING_SPACER",
                                                                    TYPE_FOOTER_LINE
                                                            )
                                                    )

                                                    parsedCollapseObject.add(
                                                            ServiceCollapseBlockObjectModel(
                                                                    "footer",
                                                                    "CITIZEN_BOTTOM_PADDING_SPACER",
                                                                    TYPE_FOOTER_LINE
                                                            )
                                                    )
                                                } else {
                                                    Timber.logMessage(
                                                            "ReleaseNotesAreEmpty",
                                                            "ReleaseNotesAreEmpty"
                                                    )
                                                }

                                                // Keeps a row when it is a TYPE_TOP_HEADER with a
                                                // title but no description, or when any row has a
                                                // non-empty description. For example, a name "X"
                                                // with preamble "" is kept by the first test. A
                                                // collapse row with body "" fails both tests and is
                                                // dropped.
                                                for (alphabetA in parsedCollapseObject) {
                                                    if (alphabetA.titleText != "" && alphabetA.descriptionHtml == "" && alphabetA.viewType == TYPE_TOP_HEADER) {
                                                        serviceCollapesBlockObjectModel.add(alphabetA)
                                                        Timber.logMessage(
                                                                "TimberOut",
                                                                "cserviceCollapesBHeaderEmptyadded"
                                                        )
                                                    } else if (alphabetA.descriptionHtml != "") {
                                                        serviceCollapesBlockObjectModel.add(alphabetA)
                                                        Timber.logMessage(
                                                                "TimberOut",
                                                                "cserviceCollaeepesBloModelItemseeee"
                                                        )
                                                    } else {
                                                        Timber.logMessage("TimberOut", "exceptions")
                                                    }
                                                }

                                                // The predicate matches when a heading with an empty
                                                // description is present, or when a type-1 row has
                                                // an empty title or description. removeIf below runs
                                                // only when nothing matches. So an empty preamble on
                                                // the first row also leaves any type-1 row with an
                                                // empty title in place.
                                                if (serviceCollapesBlockObjectModel.stream().anyMatch {
                                                    if (it.titleText != "" && it.descriptionHtml == "" && it.viewType == TYPE_TOP_HEADER) {
                                                        true
                                                    } else {
                                                        (it.titleText == "" || it.descriptionHtml == "") && (it.viewType == 1)
                                                    }
                                                }) {
                                                    Timber.logMessage(
                                                            "anyMatchFound",
                                                            " ${serviceCollapesBlockObjectModel.size}"
                                                    )
                                                } else {
                                                    // After the earlier filter, every type-1 row here
                                                    // has a non-empty description. This therefore
                                                    // removes only type-1 rows whose title is "".
                                                    serviceCollapesBlockObjectModel.removeIf {
                                                        (it.titleText == "" || it.descriptionHtml == "") && (it.viewType == 1)
                                                    }
                                                    Timber.logMessage(
                                                            "anyMatchNotFound",
                                                            " ${serviceCollapesBlockObjectModel.size}"
                                                    )
                                                }

                                                Timber.logMessage(
                                                        "serviceCollapesBlockObjectModel.size after",
                                                        " ${serviceCollapesBlockObjectModel.size}"
                                                )
                                                // The argument is a fixed string, not data from the
                                                // response. The handler passed from onCreate only
                                                // logs it.
                                                handler.onSuccess("alphabetA.url")

                                                // Every view change below runs here on the UI
                                                // thread, because this callback runs on an OkHttp
                                                // worker thread.
                                                runOnUiThread {
                                                    (serviceDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                                                            false

                                                    // A microsite dashboard item selects the constructor
                                                    // that also receives the microsite and sub items.
                                                    // This reads dashboardItem with !!.
                                                    if (dashboardItem!!.microsite) {
                                                        adapter = ServiceDetailsListAdapter(
                                                                serviceDetailsRecyclerView,
                                                                this@ServiceDetailsMainActivity,
                                                                serviceCollapesBlockObjectModel,
                                                                dashboardItem,
                                                                dashboardMicrositeItem,
                                                                dashboardSubSingleItem
                                                        )
                                                    } else {
                                                        adapter = ServiceDetailsListAdapter(
                                                                serviceDetailsRecyclerView,
                                                                this@ServiceDetailsMainActivity,
                                                                serviceCollapesBlockObjectModel,
                                                                dashboardItem
                                                        )
                                                    }
                                                    // Each response installs a fresh adapter over the
                                                    // same shared list object.
                                                    serviceDetailsRecyclerView.adapter = adapter

                                                    // An empty service name shows the no-data text in
                                                    // place of the list. Refresh stays disabled in both
                                                    // branches.
                                                    when {
                                                        item.singleItem.bezeichnung.isEmpty() -> {
                                                            swipeToRefreshLayout.isEnabled = false
                                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                                        }
                                                        else -> {
                                                            swipeToRefreshLayout.isEnabled = false
                                                            noItemsFetchedTextView.visibility = View.GONE
                                                        }
                                                    }
                                                    // The Handler is created inside the UI-thread block,
                                                    // so it posts to the main looper. After 1300 ms the
                                                    // hidden content is faded in and the HUD is closed.
                                                    Handler().postDelayed(
                                                            {
                                                                runOnUiThread {
                                                                    swipeToRefreshLayout.alpha = 1F
                                                                    hud?.dismiss()
                                                                }
                                                            }, 1300L
                                                    )
                                                }
                                            }
                                        }
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    } catch (e: IllegalStateException) {
                                        handler.onFailure("failed", "doubleFailed")
                                        showInternetErrorDialog()
                                        e.printStackTrace()
                                    } catch (e: JsonSyntaxException) {
                                        showInternetErrorDialog()
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // Called for connection failures and for timeouts: 10 seconds to
                            // connect, 30 seconds to read. The HUD stays until a dialog button is
                            // pressed.
                            override fun onFailure(call: Call, e: IOException) {
                                e.printStackTrace()
                                Timber.logMessage("TimberOut", "failed")
                                showInternetErrorDialog()
                            }
                        }
                )
    }

    /**
     * Builds the connection-error dialog from mainConfig texts. Both of its buttons dismiss the
     * HUD on the UI thread.
     */
    private fun showInternetErrorDialog() {
        val alertDialog = CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo,
                2
        )
        // show can throw, for example IllegalStateException when the activity's state has already
        // been saved. The exception is printed and the button listener below is still attached.
        try {
            alertDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", "${Unit.toString()}")
        }

        alertDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                this@ServiceDetailsMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@ServiceDetailsMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * Intent keys shared with other screens. NAVIGATION_TITLE is read in onCreate. The click
     * handler writes the same text as string literals.
     */
    companion object {
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
        const val EMPLOYEE_FETCH_URL = "EMPLOYEE_FETCH_URL"
        const val ORGANISATION_FETCH_URL = "ORGANISATION_FETCH_URL"
    }
}
