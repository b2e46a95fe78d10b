/*
 * Shows the detail page of one service as a scrolling list of typed rows, built from JSON fetched
 * from a URL passed in the launching intent. onCreate reads the extras and styles the background.
 * initView wires the toolbar, the list and row-click routing. jsonServiceDetails downloads and
 * parses the feed on an OkHttp worker thread, flattens it into
 * ServicesBavariaCollapseBlockObjectModel rows tagged with the TYPE_ values, and builds the
 * adapter on the UI thread. The row list serviceCollapseBlockObjectModel is shared state: the
 * network callback fills it, the adapter receives it, and the click listener indexes it by
 * position to choose between opening a browser and starting another detail activity. A progress
 * HUD shown before the request is dismissed after a delay on success, or through the error paths
 * and the error dialog.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.CircumstancesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities.EmployeesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter.ServiceBavarianDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model.ServicesBavariaCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model.ServicesBavariaDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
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
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * Implements IClickItemListen so the adapter can report button taps through onItemClickDash. Taps
 * on whole rows are caught separately, by the touch listener that initView adds to the
 * RecyclerView.
 */
class ServicesBavariaDetailsMainActivity : BaseActivityOrientation(), IClickItemListen {


    /**
     * Row view types stored in each row's viewType. The click listener and the filter at the end
     * of feed parsing compare against them, and the adapter receives the rows that carry them.
     * TYPE_TOP_HEADER (0) marks both the first title row and the responsible-authority row. The
     * filter treats it specially: such a row survives an empty descriptionPreHtmlCheck as long as
     * its title is not empty.
     */
    var TYPE_TOP_HEADER = 0
        private set
    /**
     * Marks the seven fixed text sections. Whether any of them survives the filter decides whether
     * the footer and spacer rows are kept.
     */
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    /**
     * Section headings placed before each optional list. They carry the placeholder text "details"
     * in both text slots, so they always pass the filter.
     */
    val TYPE_HEADER_TITLE = 3
    val TYPE_REQUIRED_DOCUMENTS = 4
    /**
     * The types from TYPE_LEGAL_BASIS to TYPE_RESPONSIBILITY all open the row's detailsUrl in the
     * default browser when tapped.
     */
    val TYPE_LEGAL_BASIS = 5
    val TYPE_PROCESS = 6
    val TYPE_FORMULA = 7
    val TYPE_SUPPLEMENTARY_FORMS = 8
    val TYPE_FURTHER_LINKS = 9
    val TYPE_RESPONSIBILITY = 10
    /**
     * TYPE_RELATED_TOPICS, TYPE_RELATED_LIFE_SITUATIONS, TYPE_CONTACT_PERSON and TYPE_ORGANISATION
     * each start a different detail activity when tapped.
     */
    val TYPE_RELATED_TOPICS = 11
    val TYPE_RELATED_LIFE_SITUATIONS = 12
    val TYPE_CONTACT_PERSON = 13
    val TYPE_ORGANISATION = 14
    val TYPE_RESPONSIBLE_AUTHORITY = 15

    /**
     * Assigned in initView. Reading them before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var serviceDetailsRecyclerView: RecyclerView
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Looked up in onCreate before initView, because initView already writes its isEnabled flag.
     * Refresh stays disabled the whole time, and its alpha is used as the fade-in switch for the
     * list.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Looked up in onCreate before the background image is chosen, because both branches size and
     * constrain it right away.
     */
    lateinit var backgroundImageView: ImageView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout

    /**
     * Feed URL from the SERVICES_SINGLE_ITEM_URL extra. It stays empty when the extra is missing,
     * and then onCreate skips the request and shows the error dialog.
     */
    private var fetchUrlIndex: String = ""

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var navigationTitle: String? = ""
    /**
     * Progress overlay created in progressLoadingView. It is dismissed with safe calls from the
     * success path, the handler's failure path and both error dialog buttons.
     */
    private var hud: KProgressHUD? = null
    /**
     * Rows shown by the list. The network callback clears and refills it and then hands it by
     * reference to the adapter. The row-click listener indexes it with the adapter position, so
     * its order must match what the adapter displays.
     */
    private var serviceCollapseBlockObjectModel: MutableList<ServicesBavariaCollapseBlockObjectModel> = ArrayList()
    /**
     * Copied from GlobalApplication.servicesBavariaTintColor, and only when a DASHBOARD_ITEM extra
     * is present.
     */
    private var tintColorHex: String? = ""
    /**
     * Entities received from the caller. They are forwarded unchanged to every activity started
     * from a row tap and passed to the adapter. dashboardItem is dereferenced with !! for the
     * fallback title and for the choice of adapter constructor, so callers are expected to supply
     * it.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    /**
     * Created only after a feed has been parsed. Until then it is unassigned.
     */
    lateinit var adapter: ServiceBavarianDetailsListAdapter

    /**
     * Intent extra keys. NAVIGATION_TITLE is read in onCreate and written for every activity
     * started from here. ORGANISATION_FETCH_URL carries the URL handed to the organisation screen.
     */
    companion object {
        const val ORGANISATION_FETCH_URL = "ORGANISATION_FETCH_URL"
        const val EMPLOYEE_FETCH_URL = "EMPLOYEE_FETCH_URL"
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }

    /**
     * One client per activity instance. It waits 10 s to connect, 10 s per write and 30 s per
     * read, and lets OkHttp retry failed connections. The interceptor stamps X-App-Version on
     * every request. Because it uses header(), which replaces an existing value, the same header
     * added in jsonServiceDetails is sent only once.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val newRequest = chain.request().newBuilder()
                        .header("X-App-Version", MainConfig().appFrameVersion)
                        .build()
                chain.proceed(newRequest)
            }
            .build()

    /**
     * The order of steps matters. Extras are read first because the background, the toolbar title
     * and initView's background colour depend on them. swipeToRefreshLayout is looked up before
     * initView, which writes to it. The request starts last, so its callback finds the views and
     * the HUD already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.services_bavaria_details_main_activity)

        // Extras are read with the untyped get, so each value is cast to its expected type. A
        // value of a different type makes that cast throw ClassCastException.
        val fetchUrlExtra: Any? = intent.extras?.get("SERVICES_SINGLE_ITEM_URL")
        if (fetchUrlExtra != null) {
            fetchUrlIndex = fetchUrlExtra as String
            Timber.logMessage("fetchUrlIndexdf", fetchUrlIndex + " " + this.javaClass.name)
        } else {
            Timber.logMessage("fetchUrlIndex", "null " + this.javaClass.name)
            fetchUrlIndex = ""
        }
        val passedDashboardItem: Any? = intent.extras?.get("DASHBOARD_ITEM")

        if (passedDashboardItem != null) {
            dashboardItem = passedDashboardItem as DashboardEntity?
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this.javaClass.name)

            // The tint is copied only on this branch. Without a dashboard item, tintColorHex keeps
            // its initial empty string.
            tintColorHex = GlobalApplication.servicesBavariaTintColor

        } else {

            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)

        }
        backgroundImageView = findViewById(R.id.services_bavaria_details_activity_background_imageView)
        // Optional. When present, it is forwarded to any activity started from a row tap and to
        // the microsite variant of the adapter.
        val passedSubSingleDashboardItem: Any? = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
        if (passedSubSingleDashboardItem != null) {
            dashboardSubSingleItem = passedSubSingleDashboardItem as SubmodulesEntity?
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name)
        } else {

            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)

        }
        // A microsite item replaces the background image, its size and its position with the
        // microsite's own values. Without one, the else branch runs the same steps with the global
        // detail-layout values from GlobalApplication.
        val passedDashboardMicrositeItem: Any? = intent.extras?.get("DASHBOARD_MICROSITE_ITEM")

        if (passedDashboardMicrositeItem != null) {

            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")

            dashboardMicrositeItem = passedDashboardMicrositeItem as MicrositelayoutEntity?

            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this.javaClass.name)

            // An unknown image name yields R.drawable.dummy_empty rather than 0, so getDrawable
            // below always receives a non-zero resource id.
            val micrositeBackgroundImageId = getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)


            backgroundImageView.setImageDrawable(resources.getDrawable(micrositeBackgroundImageId))
            backgroundImageView.requestLayout()

            var layoutParams: ViewGroup.LayoutParams? = backgroundImageView.layoutParams
            // The cast requires margin-capable layout params from the image's parent;
            // ConstraintLayout's params are of that kind. The configured sizes are applied as
            // pixels, since LayoutParams sizes are pixel values.
            var params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            params.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            params.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = params
            // set constraint position of background image
            backgroundImageView.requestLayout()
            val constraintLayout = findViewById<ConstraintLayout>(R.id.services_bavaria_details_background_image_constraintLayout)

            // Cloning copies all current constraints of the layout, so only the END and BOTTOM
            // connections of the image change. The last argument of connect is the margin to that
            // parent edge. applyTo writes the set back, pinning the image to the end and bottom
            // edges with the configured insets.
            val set = ConstraintSet()
            set.clone(constraintLayout)

            set.connect(backgroundImageView.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt())
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt())

            set.applyTo(constraintLayout)
            constraintLayout.requestLayout()

        } else {
            Timber.logMessage("IAmNULLMicrosite", this.javaClass.name)

            // Fallback branch: same image lookup, sizing and constraint steps as above, but fed
            // from GlobalApplication's layout values.
            val bgImageName = GlobalApplication.backgroundImageNameOnlyDetailsLayout
            val bgImageId = getIdFromRes("drawable", this, bgImageName)

            backgroundImageView.setImageDrawable(resources.getDrawable(bgImageId))
            backgroundImageView.requestLayout()

            var layoutParams: ViewGroup.LayoutParams? = backgroundImageView.layoutParams
            var params: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            params.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            params.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = params
            // set constraint position of background image
            backgroundImageView.requestLayout()
            val constraintLayout = findViewById<ConstraintLayout>(R.id.services_bavaria_details_background_image_constraintLayout)
            val set = ConstraintSet()
            set.clone(constraintLayout)

            set.connect(backgroundImageView.id, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END,
                    GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt())
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt())

            set.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        }

        // NAVIGATION_TITLE
        val getNavTitle: Any? = intent.extras?.get(NAVIGATION_TITLE)
        if (getNavTitle != null) {
            navigationTitle = getNavTitle as String?
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", this.javaClass.name)
        }

        Timber.logMessage("fetchUrl", fetchUrlIndex.toString())

        // The HUD is shown before the request so that it covers the fetch. Success dismisses it
        // 2600 ms after the adapter is set. Failures dismiss it through the handler or through the
        // error dialog's buttons.
        progressLoadingView()

        swipeToRefreshLayout = findViewById(R.id.services_bavaria_details_swipeContainer)

        initView()

        // Pull-to-refresh is kept off and given an empty listener, so a swipe never reloads. Alpha
        // 0 hides the list until the delayed fade-in after parsing.
        swipeToRefreshLayout.isEnabled = false

        swipeToRefreshLayout.setOnRefreshListener {}

        swipeToRefreshLayout.alpha = 0.0f

        // A request is made only for a non-empty URL without spaces. For example, "" or "a b" goes
        // straight to the error dialog and closes the HUD.
        if (fetchUrlIndex.isNotEmpty() && !fetchUrlIndex.contains(" ")) {

            // The handler's onSuccess only logs, and its onFailure closes the HUD. Both are
            // invoked from inside the OkHttp callback, so they run on a worker thread, not the UI
            // thread.
            jsonServiceDetails(fetchUrlIndex, object : DatabaseService.ResultHandler<String> {

                override fun onSuccess(data: String) {
                    Timber.logMessage("onSuccesserw", data)

                }

                override fun onFailure(titleMessage: String, message: String) {
                    Timber.logMessage("onFailure", message)
                    hud?.dismiss()

                }

            })
        } else {
            Timber.logMessage("fetchUrlIndexIsNotGood", fetchUrlIndex.toString())

            showInternetErrorDialog()
            hud?.dismiss()
        }

    }


    /**
     * Resolves a resource name of type defType in this app's package to its id. getIdentifier
     * returns 0 for an unknown name. That case, and any RuntimeException during the lookup, fall
     * back to R.drawable.dummy_empty, so callers never receive 0.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(name, defType,
                    context.packageName)
            if (id != 0) {
                Timber.logMessage("found", "getIdFromRes")
                id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }

        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            R.drawable.dummy_empty
        }

    }

    /**
     * Binds the views and configures the list, the toolbar and row clicks. It reads
     * dashboardMicrositeItem and navigationTitle, so onCreate must have processed the extras
     * before calling it.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.services_bavaria_details_toolbar)
        serviceDetailsRecyclerView = findViewById(R.id.services_bavaria_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.services_bavaria_details_no_data_item_textView)
        serviceDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        val listBackColor = ContextCompat.getDrawable(this, android.R.color.transparent)


        mainCoordinatorLayout = findViewById(R.id.services_bavaria_details_activity_coordinatorLayout)

        if (dashboardMicrositeItem != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for anything else. Both configured background colour
            // strings must therefore use one of those forms.
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            serviceDetailsRecyclerView.background = listBackColor
        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            serviceDetailsRecyclerView.background = listBackColor
            Timber.logMessage("microsite is null", " " + this.javaClass.name)
        }
        Timber.logMessage("microNavTitl", "micrositenavigationTitle:" + navigationTitle)

        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

        // The divider drawable has to exist. The !! turns a missing one into an exception while
        // the screen is being created.
        val itemDivider = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
        dividerItemDecoration.setDrawable(itemDivider)
        serviceDetailsRecyclerView.addItemDecoration(dividerItemDecoration)
        (serviceDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        serviceDetailsRecyclerView.setHasFixedSize(true)


        serviceDetailsRecyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views bound, so scrolling back to them does not rebind
        // them. The fixed-size flag tells RecyclerView that changes to the content do not change
        // the list's own size.
        serviceDetailsRecyclerView.setItemViewCacheSize(50)


        // Stays hidden unless parsing later finds an empty service name.
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false

        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.run {
            setSupportActionBar(toolbar)

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // The navigation icon behaves like the system back action and closes this screen.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)

        val actionBarExtra = supportActionBar
        actionBarExtra?.run {
            setSupportActionBar(toolbar)

            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)

            toolbar.setSubtitleTextColor(Color.BLACK)

            // Title chosen in onCreate, either from NAVIGATION_TITLE or from the dashboard item.
            title = navigationTitle
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Tints the back arrow with the global services tint. SRC_ATOP keeps the icon's shape and
        // replaces its colour. Color.parseColor throws if the tint string is malformed.
        val drawableBack = toolbar.navigationIcon
        if (drawableBack != null) {
            drawableBack.setColorFilter(Color.parseColor(GlobalApplication.servicesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
        }

        // Row taps are detected by a touch listener on the RecyclerView rather than inside the
        // adapter. The tapped position indexes serviceCollapseBlockObjectModel directly, which
        // relies on the adapter showing that same list in the same order.
        serviceDetailsRecyclerView.addOnItemTouchListener(DashboardRecyclerItemClickListener(this, serviceDetailsRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {

            override fun onItemClick(view: View, position: Int) {

                Timber.logMessage("toast reform", "$position. item clicked. " + this.javaClass.name)
                // position must be a valid index into the row list. That holds while the adapter
                // displays this very list.
                val dataModel = serviceCollapseBlockObjectModel[position]


                Timber.logMessage("TimberOut", "Number too lowwdqw" + dataModel.titleText + " , " + dataModel.viewType)

                // Dispatch by viewType. The six link-like types open detailsUrl in the default
                // browser. Headings, collapse sections, footers, top headers and required
                // documents have no tap action.
                if (dataModel.viewType == TYPE_LEGAL_BASIS) {
                    Timber.logMessage("TYPE_LEGAL_BASIS", " " + dataModel.detailsUrl)
                    BrowserExternalComposer().browserOpenInDefault(this@ServicesBavariaDetailsMainActivity, dataModel.detailsUrl)
                } else if (dataModel.viewType == TYPE_FORMULA) {
                    Timber.logMessage("TYPE_FORMULA", " " + dataModel.detailsUrl)
                    BrowserExternalComposer().browserOpenInDefault(this@ServicesBavariaDetailsMainActivity, dataModel.detailsUrl)
                } else if (dataModel.viewType == TYPE_PROCESS) {
                    Timber.logMessage("TYPE_PROCESS", " " + dataModel.detailsUrl)
                    BrowserExternalComposer().browserOpenInDefault(this@ServicesBavariaDetailsMainActivity, dataModel.detailsUrl)
                } else if (dataModel.viewType == TYPE_SUPPLEMENTARY_FORMS) {
                    Timber.logMessage("TYPE_SUPPLEMENTARY_FORMS", " " + dataModel.detailsUrl)
                    BrowserExternalComposer().browserOpenInDefault(this@ServicesBavariaDetailsMainActivity, dataModel.detailsUrl)
                } else if (dataModel.viewType == TYPE_FURTHER_LINKS) {
                    Timber.logMessage("TYPE_FURTHER_LINKS", " " + dataModel.detailsUrl)
                    BrowserExternalComposer().browserOpenInDefault(this@ServicesBavariaDetailsMainActivity, dataModel.detailsUrl)
                } else if (dataModel.viewType == TYPE_RESPONSIBILITY) {
                    Timber.logMessage("TYPE_RESPONSIBILITY", " " + dataModel.detailsUrl)
                    BrowserExternalComposer().browserOpenInDefault(this@ServicesBavariaDetailsMainActivity, dataModel.detailsUrl)
                } else if (dataModel.viewType == TYPE_RELATED_TOPICS) {

                    Timber.logMessage("TYPE_RELATED_TOPICS", " " + dataModel.detailsUrl)

                    // Related topics open a new instance of this same activity for the linked
                    // service, titled with the services title. detailsUrl is passed even when it
                    // is empty; in that case the new instance fails its URL check in onCreate and
                    // shows the error dialog.
                    val intent = Intent(this@ServicesBavariaDetailsMainActivity, ServicesBavariaDetailsMainActivity::class.java)
                    intent.putExtra("SERVICES_SINGLE_ITEM_URL", dataModel.detailsUrl as String)
                    intent.putExtra(NAVIGATION_TITLE, mainConfig.titleServices as String)
                    GlobalApplication.servicesBavariaTintColor = GlobalApplication.servicesBavariaTintColor

                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    // dashboardItem is cast to the non-null Serializable, so it must be set here,
                    // because a null value makes the cast throw. The same holds in each of the
                    // branches below.
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("microsite is null", " " + this.javaClass.name)
                    }
                    startActivity(intent)

                } else if (dataModel.viewType == TYPE_RELATED_LIFE_SITUATIONS) {

                    Timber.logMessage("TYPE_RELATED_LIFE_SITUATIONS", " " + dataModel.detailsUrl)

                    // Life situations open the circumstances screen. Its tint is copied from this
                    // screen's tint, and the URL extra is added only when it is non-empty.
                    val intent = Intent(this@ServicesBavariaDetailsMainActivity, CircumstancesBavariaDetailsMainActivity::class.java)
                    intent.putExtra(NAVIGATION_TITLE, mainConfig.titleCircumstances as String)
                    GlobalApplication.circumstancesTintColor = GlobalApplication.servicesBavariaTintColor
                    if (dataModel.detailsUrl.isNotEmpty()) {
                        intent.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", dataModel.detailsUrl as String)
                    }
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("microsite is null", " " + this.javaClass.name)
                    }

                    startActivity(intent)
                }
                // These are separate if blocks rather than else-if, but the view types are
                // distinct, so at most one branch runs per tap.
                if (dataModel.viewType == TYPE_CONTACT_PERSON) {
                    Timber.logMessage("TYPE_CONTACT_PERSON", " " + dataModel.detailsUrl)
                    val intent = Intent(this@ServicesBavariaDetailsMainActivity, EmployeesBavariaDetailsMainActivity::class.java)
                    intent.putExtra(NAVIGATION_TITLE, mainConfig.titleEmployees as String)
                    // The tint is handed over through a global field. It is set before
                    // startActivity, so it is already in place when the employee screen is
                    // created.
                    GlobalApplication.employeesBavariaTintColor = GlobalApplication.servicesBavariaTintColor
                    if (dataModel.detailsUrl.isNotEmpty()) {
                        intent.putExtra("EMPLOYEES_BAVARIA_SINGLE_ITEM_URL", dataModel.detailsUrl as String)
                    }
                    if (dashboardSubSingleItem != null) {
                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    if (dashboardMicrositeItem != null) {
                        intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("microsite is null", " " + this.javaClass.name)
                    }
                    startActivity(intent)
                }

                if (dataModel.viewType == TYPE_ORGANISATION) {
                    Timber.logMessage("TYPE_ORGANISATION", " " + dataModel.detailsUrl)
                    val intentTwo = Intent(this@ServicesBavariaDetailsMainActivity, OrganisationBavariaDetailsMainActivity::class.java)
                    intentTwo.putExtra(NAVIGATION_TITLE, mainConfig.titleOrganisations as String)
                    // Besides the tint, the organisation screen also receives its title through
                    // GlobalApplication.organisationGlobalTitle. The URL is sent under
                    // ORGANISATION_FETCH_URL, and only when it is non-empty.
                    GlobalApplication.organisationBavariaTintColor = GlobalApplication.servicesBavariaTintColor
                    GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations

                    if (dataModel.detailsUrl.isNotEmpty()) {
                        intentTwo.putExtra(ORGANISATION_FETCH_URL, dataModel.detailsUrl as Serializable)
                    }
                    if (dashboardSubSingleItem != null) {
                        intentTwo.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                    }
                    intentTwo.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    if (dashboardMicrositeItem != null) {
                        intentTwo.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                    } else {
                        Timber.logMessage("microsite is null", " " + this.javaClass.name)
                    }
                    startActivity(intentTwo)
                }

                // The position only selects a log message here and changes nothing else.
                when (position) {

                    0 -> {}

                    1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")

                    2 -> Timber.logMessage("TimberOut", "Number too low")

                    3 -> Timber.logMessage("TimberOut", "Number correct")

                    4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")

                    else -> Timber.logMessage("TimberOut", "Number too high")
                }


            }

            // Long presses trigger no action.
            override fun onItemLongClick(view: View?, position: Int) {
                print("wvdveveerv")
            }
        }))
    }

    /**
     * Creates and immediately shows a spinning HUD that dims the screen by half. Being
     * cancellable, it can be dismissed with the back key while the request is still running.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this@ServicesBavariaDetailsMainActivity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
    }

    /**
     * Downloads the feed at detailsUrl and turns it into list rows. enqueue runs the request
     * asynchronously, so both callbacks execute on an OkHttp worker thread. Only the adapter setup
     * and view changes are moved to the UI thread with runOnUiThread. The handler is told of
     * failure for an HTML body or for an IllegalStateException during row building.
     */
    private fun jsonServiceDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {

        // start OkHttp request
        val detailsRequest = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(detailsUrl)
                .build()

        client.newCall(detailsRequest).enqueue(object : Callback {

            // Network failures, such as timeouts or no connection, only show the error dialog. The
            // handler is not called here, so the dialog's buttons close the HUD.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()

                Timber.logMessage("TimberOut", "failed")

                showInternetErrorDialog()
            }


            // The decision rests on the body text alone; the HTTP status code is not consulted. A
            // null body leads to no action, and the HUD stays up.
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it, so the body can be
                // consumed only this once.
                val responseStringData = response.body?.string()
                if (responseStringData != null) {

                    val gson = GsonBuilder().create()

                    try {

                        // an HTML response means the server returned an error page
                        if (responseStringData.startsWith("<")) {
                            config.showCustomDialogForServerError(this@ServicesBavariaDetailsMainActivity)
                            handler.onFailure("failed", "doubleFailed")

                        } else {

                            // fromJson returns null for an empty body, and then nothing is shown.
                            // Malformed JSON or JSON of the wrong shape raises
                            // JsonSyntaxException, which is caught below.
                            val detailsFeed = gson.fromJson(responseStringData, ServicesBavariaDetailsDataModel::class.java)

                            if (detailsFeed != null) {

                                // The feed's js and css are passed to every prepareHTMLContent
                                // call below, so every HTML block is prepared with the same script
                                // and style inputs.
                                val includeJs = detailsFeed.singleItem.js
                                val includeCss = detailsFeed.singleItem.css

                                Timber.logMessage("TimberOut", detailsFeed.singleItem.bezeichnung)

                                // Rows are first collected in mList and copied into the shared
                                // list by the filter loop at the end. The shared list is therefore
                                // empty from here until that loop refills it.
                                serviceCollapseBlockObjectModel.clear()
                                val mList = ArrayList<ServicesBavariaCollapseBlockObjectModel>()

                                // The top row joins kurzbeschreibung and langbeschreibung into one
                                // HTML block under the service name bezeichnung. Its third
                                // argument is a fixed non-empty string.
                                val descriptionPrepare = config.prepareTwoHTMLContent(includeJs, includeCss, detailsFeed.singleItem.kurzbeschreibung, detailsFeed.singleItem.langbeschreibung)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(detailsFeed.singleItem.bezeichnung, descriptionPrepare, "detailsFeed.singleItem.kurzbeschreibung", TYPE_TOP_HEADER))
                                // Footer rows are identified later only by the title "footer".
                                // Their marker texts are non-empty, so the filter keeps them.
                                mList.add(ServicesBavariaCollapseBlockObjectModel("footer", "CITIZEN_TOP_BORDER_REMOVE", "CITIZEN_TOP_BORDER_REMOVE", TYPE_FOOTER_LINE))



                                // The seven fixed sections follow in this order: voraussetzungen,
                                // verfahrensablauf, fristen, kosten, bearbeitungsdauer, hinweise,
                                // rechtsbehelf. Each becomes a TYPE_COLLAPSE row holding both the
                                // prepared HTML and the raw field text. The filter later drops any
                                // of them whose descriptionPreHtmlCheck is empty.
                                val requirementsPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.voraussetzungen)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaRequirements, requirementsPrepare, detailsFeed.singleItem.voraussetzungen, TYPE_COLLAPSE))
                                // mainDescriptionPrepare
                                val mainDescriptionPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.verfahrensablauf)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaProcedure, mainDescriptionPrepare, detailsFeed.singleItem.verfahrensablauf, TYPE_COLLAPSE))
                                // deadlinePrepare
                                val deadlinePrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.fristen)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaDeadline, deadlinePrepare, detailsFeed.singleItem.fristen, TYPE_COLLAPSE))
                                // costPrepare
                                val costPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.kosten)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaCost, costPrepare, detailsFeed.singleItem.kosten, TYPE_COLLAPSE))

                                // processDurationPrepare
                                val processDurationPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.bearbeitungsdauer)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaDuration, processDurationPrepare, detailsFeed.singleItem.bearbeitungsdauer, TYPE_COLLAPSE))
                                // hintPrepare
                                val hintPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.hinweise)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaNotes, hintPrepare, detailsFeed.singleItem.hinweise, TYPE_COLLAPSE))
                                // legalRemedyPrepare
                                val legalRemedyPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.rechtsbehelf)
                                mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaLegalization, legalRemedyPrepare, detailsFeed.singleItem.rechtsbehelf, TYPE_COLLAPSE))
                                // Closing border after the fixed sections. It is removed together
                                // with every other footer row if no collapse section survives the
                                // filter.
                                mList.add(ServicesBavariaCollapseBlockObjectModel("footer", "CITIZEN_BOTTOM_BORDER_REMOVE", "CITIZEN_BOTTOM_BORDER_REMOVE", TYPE_FOOTER_LINE))

                                Timber.logMessage("SerCollBlockSize", "serviceCollapseBlockObjectModel before:" + serviceCollapseBlockObjectModel.size)
                                Timber.logMessage("SerSizeFetch", "serviceCollapseBlockObjectModelfetch before:" + mList.size)

                                // unterlagen
                                if (detailsFeed.singleItem.unterlagenEntity == "") {
                                    Timber.logMessage("TimberOut", "unterlagenEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "unterlagenEntityFound")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaRequiredDocuments, "details", "details", TYPE_HEADER_TITLE))
                                    // documentsPrepare
                                    val documentsPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.unterlagenEntity)
                                    mList.add(ServicesBavariaCollapseBlockObjectModel(detailsFeed.singleItem.unterlagenEntity, documentsPrepare, detailsFeed.singleItem.unterlagenEntity, TYPE_REQUIRED_DOCUMENTS))


                                }

                                // rechtsvorschriften
                                if (detailsFeed.singleItem.rechtsvorschriften.size == 0) {
                                    Timber.logMessage("TimberOut", "rechtsvorschriften Zero")

                                } else {

                                    Timber.logMessage("TimberOut", "rechtsvorschriftenFound")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaLegalBasis, "details", "details", TYPE_HEADER_TITLE))

                                    for (legalBasisObject in detailsFeed.singleItem.rechtsvorschriften) {
                                        // beschreibungPrepare
                                        val beschreibungPrepare = config.prepareHTMLContent(includeJs, includeCss, legalBasisObject.beschreibung,)
                                        val legalBasisObjectToRegTitle: String = if (legalBasisObject.url.isEmpty()) {
                                            legalBasisObject.bezeichnung
                                        } else {
                                            legalBasisObject.bezeichnung
                                        }
                                        val ssItem = ServicesBavariaCollapseBlockObjectModel(legalBasisObjectToRegTitle, beschreibungPrepare, "legalBasisObject.beschreibung", TYPE_LEGAL_BASIS)
                                        // detailsUrl is what the click listener opens. The
                                        // regional-addition fields are only stored on the row.
                                        ssItem.detailsUrl = legalBasisObject.url
                                        ssItem.regionalAdditionTitle = legalBasisObject.regionaleErgaenzungTitle
                                        ssItem.regionalAdditionBool = legalBasisObject.regionaleErgaenzungBool
                                        mList.add(ssItem)


                                        Timber.logMessage("TimberOut", "rechtsvorschriftenFoundAdded")

                                    }


                                }
                                // prozesseEntity
                                if (detailsFeed.singleItem.prozesseEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "processObject Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "processObjectrerrerrr")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaOnlineProcesses, "details", "details", TYPE_HEADER_TITLE))

                                    for (processObject in detailsFeed.singleItem.prozesseEntity) {

                                        val processObjectBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel
                                        // The !! throws on a null entry, while an empty
                                        // bezeichnung only skips that entry. The lists below
                                        // follow the same rule.
                                        if (processObject!!.bezeichnung != "") {
                                            processObjectBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(processObject.bezeichnung, processObject.url, "processObject.url", TYPE_PROCESS)
                                            processObjectBlockObjectModelItem.detailsUrl = processObject.url
                                            processObjectBlockObjectModelItem.regionalAdditionTitle = processObject.regionaleErgaenzungTitle
                                            processObjectBlockObjectModelItem.regionalAdditionBool = processObject.regionaleErgaenzungBool

                                            mList.add(processObjectBlockObjectModelItem)

                                            Timber.logMessage("TimberOut", "processObjectBlockObjectModelItemseeee")

                                        } else {
                                            Timber.logMessage("TimberOut", "processObjectBlockObjectEmptyyyyyyyy")

                                        }


                                    }
                                }

                                // formulareEntity
                                if (detailsFeed.singleItem.formulareEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "formulaObject Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "formulaObjectrerrerrr")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaFormular, "details", "details", TYPE_HEADER_TITLE))

                                    for (formulaObject in detailsFeed.singleItem.formulareEntity) {

                                        val formulaObjectBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel
                                        if (formulaObject!!.bezeichnung != "") {
                                            formulaObjectBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(formulaObject.bezeichnung, formulaObject.url, "formulaObject.url", TYPE_FORMULA)
                                            formulaObjectBlockObjectModelItem.detailsUrl = formulaObject.url
                                            formulaObjectBlockObjectModelItem.regionalAdditionTitle = formulaObject.regionaleErgaenzungTitle
                                            formulaObjectBlockObjectModelItem.regionalAdditionBool = formulaObject.regionaleErgaenzungBool

                                            mList.add(formulaObjectBlockObjectModelItem)

                                            Timber.logMessage("TimberOut", "formulaObjectBlockObjectModelItemseeee")

                                        } else {
                                            Timber.logMessage("TimberOut", "formulaObjectBlockObjectEmptyyyyyyyy")

                                        }


                                    }
                                }
                                // dateienEntity
                                if (detailsFeed.singleItem.dateienEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "dateienEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "dateienEntityFound")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaSupplementaryForms, "details", "details", TYPE_HEADER_TITLE))

                                    for (formulaDataObject in detailsFeed.singleItem.dateienEntity) {

                                        val formulaDataObjectBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel
                                        if (formulaDataObject!!.title != "") {
                                            val legalFormObjectToRegTitle: String = if (formulaDataObject.url.isEmpty()) {
                                                formulaDataObject.title
                                            } else {
                                                formulaDataObject.title
                                            }
                                            formulaDataObjectBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(legalFormObjectToRegTitle, formulaDataObject.url, "formulaDataObject.url", TYPE_SUPPLEMENTARY_FORMS)
                                            formulaDataObjectBlockObjectModelItem.detailsUrl = formulaDataObject.url

                                            mList.add(formulaDataObjectBlockObjectModelItem)

                                            Timber.logMessage("TimberOut", "dateienEntityFound")

                                        } else {
                                            Timber.logMessage("TimberOut", "dateienEntityFoundEmptyyyyyyyy")

                                        }


                                    }
                                }
                                // leistungLinkEntity
                                if (detailsFeed.singleItem.leistungLinkEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "leistungLinkEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "leistungLinkEntity Found")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaFurtherLinks, "details", "details", TYPE_HEADER_TITLE))

                                    for (furtherLinksObject in detailsFeed.singleItem.leistungLinkEntity) {
                                        // beschreibungPrepare
                                        val beschreibungPrepare = config.prepareHTMLContent(includeJs, includeCss, furtherLinksObject.beschreibung)
                                        val furtherLinksObjectToRegTitle: String = if (furtherLinksObject.url.isEmpty()) {
                                            furtherLinksObject.bezeichnung
                                        } else {
                                            furtherLinksObject.bezeichnung
                                        }
                                        val furtherLinksItem = ServicesBavariaCollapseBlockObjectModel(furtherLinksObjectToRegTitle, beschreibungPrepare, "furtherLinksObject.beschreibung", TYPE_FURTHER_LINKS)
                                        furtherLinksItem.detailsUrl = furtherLinksObject.url
                                        furtherLinksItem.regionalAdditionTitle = furtherLinksObject.regionaleErgaenzungTitle
                                        furtherLinksItem.regionalAdditionBool = furtherLinksObject.regionaleErgaenzungBool
                                        mList.add(furtherLinksItem)

                                        Timber.logMessage("TimberOut", "leistungLinkEntity FoundAdded")

                                    }

                                }
                                // zustaendigkeitEntity
                                if (detailsFeed.singleItem.zustaendigkeitEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "zustaendigkeitEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "zustaendigkeitEntity found")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaResponsibility, "details", "details", TYPE_HEADER_TITLE))

                                    for (organisationObject in detailsFeed.singleItem.zustaendigkeitEntity) {

                                        var organisationObjectBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel
                                        if (organisationObject!!.bezeichnung != "") {

                                            val kurzBeschreibungPrepare = config.prepareHTMLContent(includeJs, includeCss, organisationObject.kurzBeschreibung)

                                            organisationObjectBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(organisationObject.bezeichnung, kurzBeschreibungPrepare, "organisationObject.kurzBeschreibung", TYPE_RESPONSIBILITY)

                                            // Worked cases for strasse, plz and ort: ("Street 1",
                                            // "12345", "Town") gives "Street 1\n12345 Town". ("",
                                            // "12345", "Town") gives "12345 Town". ("Street 1",
                                            // "", "") gives "Street 1". All three empty give "".
                                            // Phone and fax are copied in every case.
                                            val addressStrasse = organisationObject.strasse
                                            val addressPlz = organisationObject.plz
                                            val addressOrt = organisationObject.ort


                                            // check all three param STRASSE_PLZ_ORT if there are empty
                                            if (addressStrasse.isEmpty() && addressPlz.isEmpty() && addressOrt.isEmpty()) {

                                                Timber.logMessage("addresses", "All Text Address param are Empty")

                                                // if address are empty then pass an empty string
                                                organisationObjectBlockObjectModelItem.organisationCompleteAddress = ""
                                                organisationObjectBlockObjectModelItem.organisationAddressTelephone = organisationObject.telefon
                                                organisationObjectBlockObjectModelItem.organisationAddressFax = organisationObject.fax


                                            } else {
                                                // if STRASSE is empty
                                                if (addressStrasse.isEmpty()) {

                                                    organisationObjectBlockObjectModelItem.organisationCompleteAddress = addressPlz + " " + addressOrt

                                                    // STRASSE is not empty but rest two PLZ and ORT are empty
                                                } else if (addressStrasse.isNotEmpty() && addressPlz.isEmpty() && addressOrt.isEmpty()) {
                                                    organisationObjectBlockObjectModelItem.organisationCompleteAddress = addressStrasse
                                                } else {
                                                    // Covers the remaining mixes, such as a street with
                                                    // only plz, which gives "Street 1\n12345 " with a
                                                    // trailing space, because the parts are joined
                                                    // without further checks.
                                                    val completeAddressAssign = addressStrasse + "\n" + addressPlz + " " + addressOrt

                                                    organisationObjectBlockObjectModelItem.organisationCompleteAddress = completeAddressAssign

                                                }
                                                // phone number
                                                organisationObjectBlockObjectModelItem.organisationAddressTelephone = organisationObject.telefon

                                                organisationObjectBlockObjectModelItem.organisationAddressFax = organisationObject.fax


                                            }
                                            // The description web view is flagged hidden when
                                            // kurzBeschreibung is empty. The test uses the raw
                                            // text, not the prepared HTML.
                                            organisationObjectBlockObjectModelItem.organisationAddressWebViewHidden = organisationObject.kurzBeschreibung.isEmpty()

                                            organisationObjectBlockObjectModelItem.detailsUrl = organisationObject.url

                                            mList.add(organisationObjectBlockObjectModelItem)

                                            Timber.logMessage("TimberOut", "zustaendigkeitEntity Found added")

                                        } else {
                                            Timber.logMessage("TimberOut", "zustaendigkeitEntity Emptyyyyyyyy")

                                        }

                                    }

                                }
                                // leistungenEntity
                                if (detailsFeed.singleItem.leistungenEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "leistungenEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "leistungenEntity found")

                                    // Related topics and, below, life situations pass the target
                                    // url both as the row's description argument and as
                                    // detailsUrl. The click listener uses detailsUrl to start the
                                    // next screen.
                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaRelatedTopics, "details", "details", TYPE_HEADER_TITLE))

                                    for (relatedTopicsObject in detailsFeed.singleItem.leistungenEntity) {

                                        val relatedTopicsBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel
                                        if (relatedTopicsObject!!.bezeichnung != "") {
                                            relatedTopicsBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(relatedTopicsObject.bezeichnung, relatedTopicsObject.url, "leistungObject.url", TYPE_RELATED_TOPICS)
                                            relatedTopicsBlockObjectModelItem.detailsUrl = relatedTopicsObject.url

                                            mList.add(relatedTopicsBlockObjectModelItem)

                                            Timber.logMessage("TimberOut", "leistungenEntity FoundAdded")

                                        } else {
                                            Timber.logMessage("TimberOut", "leistungenEntity Emptyyyyyyyy")

                                        }


                                    }
                                }
                                // lebenslagenEntity
                                if (detailsFeed.singleItem.lebenslagenEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "lebenslagenEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "lebenslagenEntity found")

                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaRelatedLifeSituations, "details", "details", TYPE_HEADER_TITLE))

                                    for (lifeSituationsObject in detailsFeed.singleItem.lebenslagenEntity) {

                                        val lifeSituationsBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel
                                        if (lifeSituationsObject!!.bezeichnung != "") {
                                            lifeSituationsBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(lifeSituationsObject.bezeichnung, lifeSituationsObject.url, "leistungObject.url", TYPE_RELATED_LIFE_SITUATIONS)
                                            lifeSituationsBlockObjectModelItem.detailsUrl = lifeSituationsObject.url

                                            mList.add(lifeSituationsBlockObjectModelItem)

                                            Timber.logMessage("TimberOut", "lebenslagenEntity FoundAdded")

                                        } else {
                                            Timber.logMessage("TimberOut", "lebenslagenEntity Emptyyyyyyyy")

                                        }


                                    }

                                }

                                // konktaktpersonenEntity
                                if (detailsFeed.singleItem.konktaktpersonenEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "konktaktpersonenEntity Zero")

                                } else {
                                    Timber.logMessage("TimberOut", "konktaktpersonenEntity found")

                                    // Contact persons are added for every entry, without an
                                    // empty-name check, and nachname serves as the row title.
                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaContactPersons, "details", "details", TYPE_HEADER_TITLE))

                                    for (contactPersonObject in detailsFeed.singleItem.konktaktpersonenEntity) {

                                        var contactPersonObjectBlockObjectModelItem: ServicesBavariaCollapseBlockObjectModel

                                        contactPersonObjectBlockObjectModelItem = ServicesBavariaCollapseBlockObjectModel(contactPersonObject.nachname, contactPersonObject.url, "contactObject.url", TYPE_CONTACT_PERSON)


                                        val title = contactPersonObject!!.titel
                                        val firstName = contactPersonObject.vorname
                                        val lastName = contactPersonObject.nachname
                                        val profileImageUrl = contactPersonObject.bild
                                        val function = contactPersonObject.funktion
                                        val saturation = contactPersonObject.geschlecht




                                        // Builds the display name. (Last, First, Title) gives
                                        // "Last, First (Title)". Without the first name it gives
                                        // "Last (Title)". Without the title it gives "Last,
                                        // First". Any other mix falls through to "$lastName
                                        // $firstName", so a first name alone gives " First" with a
                                        // leading space.
                                        if (lastName.isNotEmpty() && firstName.isNotEmpty() && title.isNotEmpty()) {

                                            contactPersonObjectBlockObjectModelItem.contactModuleFullName = "$lastName, $firstName ($title)"

                                        } else if (lastName.isNotEmpty() && firstName.isEmpty() && title.isNotEmpty()) {

                                            contactPersonObjectBlockObjectModelItem.contactModuleFullName = "$lastName ($title)"

                                        } else if (lastName.isNotEmpty() && firstName.isNotEmpty() && title.isEmpty()) {

                                            contactPersonObjectBlockObjectModelItem.contactModuleFullName = "$lastName, $firstName"

                                        } else {
                                            contactPersonObjectBlockObjectModelItem.contactModuleFullName = "$lastName $firstName"

                                        }
                                        // function
                                        if (function.isNotEmpty()) {
                                            contactPersonObjectBlockObjectModelItem.contactModuleFunction = function
                                        } else {
                                            contactPersonObjectBlockObjectModelItem.contactModuleFunction = ""

                                        }

                                        contactPersonObjectBlockObjectModelItem.detailsUrl = contactPersonObject.url

                                        // The bild image url and geschlecht are stored as given;
                                        // geschlecht goes into contactModuleSaturation.
                                        contactPersonObjectBlockObjectModelItem.contactModuleImageUrl = profileImageUrl
                                        contactPersonObjectBlockObjectModelItem.contactModuleSaturation = saturation



                                        mList.add(contactPersonObjectBlockObjectModelItem)

                                    }

                                }

                                // organisationseinheitenEntity
                                if (detailsFeed.singleItem.organisationseinheitenEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "organisationseinheitenEntity Zeroeed")

                                } else {
                                    Timber.logMessage("TimberOut", "organisationseinheitenEntity found")

                                    // Organisation units become TYPE_ORGANISATION rows, each with
                                    // its url as tap target and up to six building addresses.
                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaOrganizational, "details", "details", TYPE_HEADER_TITLE))

                                    for (organisationForm in detailsFeed.singleItem.organisationseinheitenEntity) {

                                        var organisationItem: ServicesBavariaCollapseBlockObjectModel
                                        if (organisationForm!!.bezeichnung != "") {

                                            organisationItem = ServicesBavariaCollapseBlockObjectModel(organisationForm.bezeichnung, organisationForm.url, "childrenObject.url", TYPE_ORGANISATION)
                                            organisationItem.detailsUrl = organisationForm.url


                                            // childrenGebaeudeEntity
                                            if (organisationForm.gebaeude.isEmpty()) {
                                                Timber.logMessage("childGebaeudeList", "childGebaeudeList Zeroeed")
                                            } else {
                                                // The first six gebaeude entries are each formatted
                                                // as "bezeichnung \nstrasse\nplz ort" into their own
                                                // field, One to Six. A null entry leaves its field
                                                // unset, and entries after the sixth are ignored.
                                                // For example, two buildings fill One and Two and
                                                // leave Three to Six untouched.
                                                val addressOne = organisationForm.gebaeude
                                                if (addressOne.size > 0) {
                                                    if (addressOne[0] != null) {

                                                        organisationItem.organisationChildAddressOne = addressOne[0]!!.bezeichnung + " \n" + addressOne[0]!!.strasse + "\n" + addressOne[0]!!.plz + " " + addressOne[0]!!.ort
                                                    } else {
                                                        Timber.logMessage("OrganiAddress", "oneCrash")
                                                    }
                                                } else {
                                                    Timber.logMessage("OrganiAddress", "notExist")
                                                }
                                                if (addressOne.size > 1) {// first check index exist or not
                                                    if (addressOne[1] != null) {// second check if value exist at specific index or not

                                                        organisationItem.organisationChildAddressTwo = addressOne[1]!!.bezeichnung + " \n" + addressOne[1]!!.strasse + "\n" + addressOne[1]!!.plz + " " + addressOne[1]!!.ort
                                                    } else {
                                                        Timber.logMessage("OrganiAddress", "TwoCrash")
                                                    }
                                                } else {
                                                    Timber.logMessage("OrganiAddress", "TwoExist")
                                                }
                                                if (addressOne.size > 2) {// first check index exist or not
                                                    if (addressOne[2] != null) {// second check if value exist at specific index or not

                                                        organisationItem.organisationChildAddressThree = addressOne[2]!!.bezeichnung + " \n" + addressOne[2]!!.strasse + "\n" + addressOne[2]!!.plz + " " + addressOne[2]!!.ort
                                                    } else {
                                                        Timber.logMessage("OrganiAddress", "ThreeCrash")
                                                    }
                                                } else {
                                                    Timber.logMessage("OrganiAddress", "ThreeExist")
                                                }
                                                if (addressOne.size > 3) {// first check index exist or not
                                                    if (addressOne[3] != null) {// second check if value exist at specific index or not

                                                        organisationItem.organisationChildAddressFour = addressOne[3]!!.bezeichnung + " \n" + addressOne[3]!!.strasse + "\n" + addressOne[3]!!.plz + " " + addressOne[3]!!.ort
                                                    } else {
                                                        Timber.logMessage("OrganiAddress", "FourCrash")
                                                    }
                                                } else {
                                                    Timber.logMessage("OrganiAddress", "FourExist")
                                                }
                                                if (addressOne.size > 4) {// first check index exist or not
                                                    if (addressOne[4] != null) {// second check if value exist at specific index or not

                                                        organisationItem.organisationChildAddressFive = addressOne[4]!!.bezeichnung + " \n" + addressOne[4]!!.strasse + "\n" + addressOne[4]!!.plz + " " + addressOne[4]!!.ort
                                                    } else {
                                                        Timber.logMessage("OrganiAddress", "FiveCrash")
                                                    }
                                                } else {
                                                    Timber.logMessage("OrganiAddress", "FiveExist")
                                                }
                                                if (addressOne.size > 5) { // sixth address
                                                    if (addressOne[5] != null) { // sixth address

                                                        organisationItem.organisationChildAddressSix = addressOne[5]!!.bezeichnung + " \n" + addressOne[5]!!.strasse + "\n" + addressOne[5]!!.plz + " " + addressOne[5]!!.ort
                                                    } else {
                                                        Timber.logMessage("OrganiAddress", "SixCrash")
                                                    }
                                                } else {
                                                    Timber.logMessage("OrganiAddress", "SixExist")
                                                }
                                                Timber.logMessage("ChildAddresses", "itemParentPrepareItemseeee")
                                            }


                                            mList.add(organisationItem)

                                            Timber.logMessage("TimberOut", "childrenObjectBlockObjectModelItemseeee")

                                        } else {
                                            Timber.logMessage("TimberOut", "childrenObjectBlockObjectEmptyyyyyyyy")

                                        }

                                    }

                                }


                                // verantwortlicheBehoerde
                                if (detailsFeed.singleItem.verantwortlicheBehoerde != "") {
                                    // Added only when the text is non-empty. The responsible
                                    // authority reuses TYPE_TOP_HEADER and is followed by two
                                    // spacer footers, so it closes the list.
                                    val responsibleAuthorityPrepare = config.prepareHTMLContent(includeJs, includeCss, detailsFeed.singleItem.verantwortlicheBehoerde)
                                    mList.add(ServicesBavariaCollapseBlockObjectModel(mainConfig.titleBavariaResponsibleAuthority, responsibleAuthorityPrepare, detailsFeed.singleItem.verantwortlicheBehoerde, TYPE_TOP_HEADER))

                                    mList.add(ServicesBavariaCollapseBlockObjectModel("footer", "CITIZEN_BOTTOM_PADDING_SPACER", "CITIZEN_BOTTOM_PADDING_SPACER", TYPE_FOOTER_LINE))
                                    mList.add(ServicesBavariaCollapseBlockObjectModel("footer", "CITIZEN_BOTTOM_PADDING_SPACER", "CITIZEN_BOTTOM_PADDING_SPACER", TYPE_FOOTER_LINE))
                                } else {
                                    Timber.logMessage("verantwortlicheBehoerde AreEmpty", "verantwortlicheBehoerde AreEmpty")
                                }

                                // Copies rows into the shared list. A row with a non-empty
                                // descriptionPreHtmlCheck is kept. A TYPE_TOP_HEADER row with an
                                // empty descriptionPreHtmlCheck is also kept, as long as its title
                                // is not empty. Every other row with an empty
                                // descriptionPreHtmlCheck is dropped.
                                for (element in mList) {

                                    if (element.titleText != "" && element.descriptionPreHtmlCheck == ""
                                            && element.viewType == TYPE_TOP_HEADER) {
                                        serviceCollapseBlockObjectModel.add(element)
                                        Timber.logMessage("TimberOut", "cserviceCollapesBHeaderEmptyadded")

                                    } else if (element.descriptionPreHtmlCheck != "") {

                                        serviceCollapseBlockObjectModel.add(element)

                                        Timber.logMessage("TimberOut", "cserviceCollaeepesBloModelItemseeee")
                                    } else {

                                        Timber.logMessage("TimberOut", "exceptions")
                                    }

                                }

                                // without any content block left the footer lines are removed
                                if (serviceCollapseBlockObjectModel.stream().anyMatch { it.viewType == TYPE_COLLAPSE }) {
                                    Timber.logMessage("anyMatchFound", " " + serviceCollapseBlockObjectModel.size)

                                } else {
                                    // With no TYPE_COLLAPSE row left, every row titled "footer" is
                                    // removed. That covers the two border lines and the two bottom
                                    // spacers, while headings and list entries stay.
                                    serviceCollapseBlockObjectModel.removeIf { p -> p.titleText == "footer" }
                                    Timber.logMessage("anyMatchNotFound", " " + serviceCollapseBlockObjectModel.size)

                                }

                                Timber.logMessage("serviceCollapseBlockObjectModel.size after", " " + serviceCollapseBlockObjectModel.size)

                                // Reported before the list is shown. The handler only logs the
                                // fixed string it receives.
                                handler.onSuccess("alphabetA.url")

                                // Views may only be touched on the UI thread, so the adapter
                                // creation and visibility changes are posted there. An exception
                                // thrown inside this block is not caught by the surrounding try,
                                // because the block runs later on the main thread.
                                this@ServicesBavariaDetailsMainActivity.runOnUiThread {

                                    // Prevent blink
                                    (serviceDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                                    // The dashboard item's microsite flag selects the constructor
                                    // that also receives the microsite and sub-item entities.
                                    // dashboardItem must be non-null here.
                                    adapter = if (dashboardItem!!.microsite) {
                                        ServiceBavarianDetailsListAdapter(serviceDetailsRecyclerView, this@ServicesBavariaDetailsMainActivity, serviceCollapseBlockObjectModel, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem)

                                    } else {
                                        ServiceBavarianDetailsListAdapter(serviceDetailsRecyclerView, this@ServicesBavariaDetailsMainActivity, serviceCollapseBlockObjectModel, dashboardItem)

                                    }

                                    // Registers this activity for adapter callbacks, which arrive
                                    // in onItemClickDash.
                                    adapter.setClickItem(this@ServicesBavariaDetailsMainActivity)

                                    serviceDetailsRecyclerView.adapter = adapter

                                    // An empty service name counts as no data and shows the
                                    // placeholder text. The adapter is attached in both cases.
                                    if (detailsFeed.singleItem.bezeichnung.isEmpty()) {
                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.VISIBLE

                                    } else {

                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.GONE

                                    }

                                    // to make refresh delay
                                    val handler = Handler()
                                    handler.postDelayed({
                                        this@ServicesBavariaDetailsMainActivity.runOnUiThread {

                                            swipeToRefreshLayout.alpha = 1.0f

                                            hud?.dismiss()

                                        }
                                    }, 2600)
                                }


                            }

                        }

                    } catch (e: JSONException) {
                        // A JSONException is only printed. The HUD stays up and no dialog appears.
                        e.printStackTrace()
                    } catch (ie: IllegalStateException) {
                        // An IllegalStateException raised while building the rows closes the HUD
                        // through the handler and shows the error dialog.
                        handler.onFailure("failed", "doubleFailed")
                        showInternetErrorDialog()
                        ie.printStackTrace()
                    } catch (jj: JsonSyntaxException) {
                        // Malformed or mismatched JSON ends up here. The error dialog is shown,
                        // and its buttons close the HUD.
                        showInternetErrorDialog()
                        jj.printStackTrace()
                    }
                }


            }
        })

    }

    /**
     * Shows the yes/no dialog with the broken-connection texts from MainConfig. Both buttons only
     * close the HUD; neither one retries the request.
     */
    private fun showInternetErrorDialog() {

        val dateDialog = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)

        // show is wrapped because it can throw, for example IllegalStateException after the
        // activity has saved its state. The exception is printed, and the listener is still
        // attached afterwards.
        try {
            dateDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (b: Exception) {
            b.printStackTrace()
            Timber.logMessage("e", Unit.toString())

        }

        // Attached after show, which works because the listener is needed only when a button is
        // pressed later.
        dateDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                // Posted to the UI thread because this dialog may also be opened from the OkHttp
                // callback.
                this@ServicesBavariaDetailsMainActivity.runOnUiThread {

                    hud?.dismiss()

                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@ServicesBavariaDetailsMainActivity.runOnUiThread {

                    hud?.dismiss()

                }
            }
        })
    }

    /**
     * Adapter callback. Only the EMPLOYEE_PHONE title is handled, with details holding the phone
     * text; other titles are ignored.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        if (title == "EMPLOYEE_PHONE") {
            Timber.logMessage("phoneBtnLinearLayout", "tapped")
            callPhoneOnNumber(details)
        }
    }

    /**
     * Opens the dialer prefilled with a number taken from phoneText. ACTION_DIAL only fills in the
     * number and needs no call permission.
     */
    private fun callPhoneOnNumber(phoneText: String) {
        // phone texts may contain letters around the number, e.g. a label in front of it
        val atLeastOneAlpha = Regex(".*[a-zA-Z]+.*")

        // now we are matching the string to search alphabets.
        val getString = atLeastOneAlpha.matches(phoneText)


        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $getString")

        // The regex must match the whole string, so the check is true when an ASCII letter appears
        // anywhere in it. Letters outside a-z and A-Z, such as umlauts, do not count on their own.
        if (getString) {
            // split off the letters and dial the first number part
            val str = phoneText.split("[a-zA-Z:]+\\s*".toRegex())
            // Splits on runs of letters and colons plus any following whitespace. "Tel: 0123 456"
            // gives ["", "0123 456"] and dials "0123 456". "0123 456 Office" gives ["0123 456 ",
            // ""] and dials "0123 456 ". If every piece is blank, str[0] is used.
            val finalResult = str.firstOrNull { it.isNotBlank() } ?: str[0]
            for (fullString in str) {
                Timber.logMessage("str", "str  $fullString")
            }
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$finalResult")))


        } else {
            // Without any letters, the text is dialled exactly as given, spaces included.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneText")))
        }


    }
}
