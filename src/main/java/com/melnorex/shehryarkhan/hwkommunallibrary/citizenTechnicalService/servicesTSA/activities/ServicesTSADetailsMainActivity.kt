/*
 * Loads and shows the detail record of one service. onCreate reads the launch extras (URL,
 * dashboard entities, title), sets up the background image and the list, then jsonServiceDetails
 * fetches the URL with OkHttp and parses it with Gson. The parsed record becomes an ordered list
 * of ServicesTSACollapseBlockObjectModel blocks. That list, serviceCollapseBlockObjectModel, is
 * shared state: the network callback rebuilds it, the adapter displays it on the UI thread, and
 * the row click listener reads it by position to open a browser link or start a related detail
 * screen with the same dashboard extras. Failures lead to a dialog whose buttons dismiss the
 * progress HUD, and phone taps reported by the adapter through onItemClickDash open the dialer.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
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

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities.OrganisationTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter.ServiceTSADetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model.ServicesTSACollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model.ServicesTSADetailsDataModel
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

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import kotlin.text.Regex

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * Implements IClickItemListen and registers itself with the adapter through setClickItem, so taps
 * the adapter reports arrive in onItemClickDash.
 */
class ServicesTSADetailsMainActivity : BaseActivityOrientation(), IClickItemListen {


    /**
     * Intent extra keys. NAVIGATION_TITLE is read in onCreate and written when a related topic
     * reopens this activity. The other screens started below receive the literal
     * "NAVIGATION_TITLE", so this constant's value must stay equal to that literal.
     */
    companion object  {

        /**
         * Extra key under which the organisation screen receives the detailsUrl of a tapped
         * organisation row.
         */
        const val ORGANISATION_FETCH_URL: String = "ORGANISATION_FETCH_URL"
        const val EMPLOYEE_FETCH_URL: String = "EMPLOYEE_FETCH_URL"
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"

    }

    /**
     * Supplies every section title, the dialog texts and the X-App-Version value. Separate
     * MainConfig instances are also created inside the interceptor and in jsonServiceDetails.
     */
    private val mainConfig = MainConfig()

    /**
     * Provides prepareHTMLContent and prepareTwoHTMLContent, which build each section's body, and
     * the server-error dialog shown when a response is not JSON.
     */
    private val config = AppConfig()

    private val helper = HelperDate()

    /**
     * The HTTP client used for the details request. Connecting and writing may take up to 10 s and
     * reading up to 30 s, and failed connections are retried. The interceptor rebuilds each
     * outgoing request with an extra X-App-Version header before passing it down the chain.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val requestBuilder: Request.Builder = chain.request().newBuilder()
            requestBuilder.addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            // proceed must receive the rebuilt request. Passing chain.request() instead would send
            // the request without the added header.
            chain.proceed(requestBuilder.build())
        }
        .build()

    //top header
    val TYPE_TOP_HEADER = 0
    /**
     * View-type codes stored in each block's viewType. The click listener and the final filter
     * compare against these values, so each must stay distinct. 0 marks the top header, 1
     * collapsible text sections, 2 divider rows and 3 section headings. 4 to 10 mark the row kinds
     * built from the record's lists.
     */
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2

    val TYPE_HEADER_TITLE = 3
    val TYPE_PROCESS = 4
    val TYPE_FORMULA = 5
    val TYPE_SUPPLEMENTARY_FORMS = 6
    val TYPE_RELATED_TOPICS = 7
    val TYPE_RELATED_LIFE_SITUATIONS = 8

    val TYPE_CONTACT_PERSON = 9
    val TYPE_ORGANISATION = 10

    /**
     * Progress HUD created by progressLoadingView before loading starts. Success, failure and
     * dialog paths dismiss it through this nullable reference, which stays null until onCreate
     * creates it.
     */
    private var hud: KProgressHUD? = null
    /**
     * Detail URL from the SERVICES_SINGLE_ITEM_URL extra. It stays empty when the extra is
     * missing, and onCreate then shows the error dialog instead of fetching.
     */
    private var fetchUrlIndex: String = ""
    private lateinit var serviceDetailsRecyclerView: RecyclerView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    /**
     * The blocks the list shows. The adapter receives this same instance and the click listener
     * indexes it by adapter position, so its order must match the displayed rows. Each successful
     * parse clears and refills it.
     */
    private var serviceCollapseBlockObjectModel: MutableList<ServicesTSACollapseBlockObjectModel> =
        mutableListOf()
    /**
     * Toolbar title, taken from the NAVIGATION_TITLE extra or otherwise from
     * dashboardItem.navTitle.
     */
    private var navigationTitle: String = ""
    private var tintColorHex: String = ""
    /**
     * Dashboard entities received as extras. Every detail screen opened from here receives them
     * unchanged, and dashboardItem also decides which adapter constructor is used after loading.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    /**
     * Assigned only inside the UI-thread block after a successful parse. Reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ServiceTSADetailsListAdapter
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var noItemsFetchedTextView: TextView
    lateinit var backgroundImageView: ImageView
    /**
     * The order of steps matters. Extras are read first because the background setup, initView
     * (title and background colour) and the fetch all depend on them. The HUD is created before
     * the URL check so that the error path can dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.services_tsa_details_main_activity)


        // The extra must be a String. Any other type makes the cast throw ClassCastException.
        if (intent.extras?.get("SERVICES_SINGLE_ITEM_URL") != null) {
            fetchUrlIndex = intent.extras!!.get("SERVICES_SINGLE_ITEM_URL") as String
            Timber.logMessage("fetchUrlIndexdf", fetchUrlIndex + " " + this::class.java.name)
        } else {
            Timber.logMessage("fetchUrlIndex", "null" + " " + this::class.java.name)
            fetchUrlIndex = ""
        }

        // When DASHBOARD_ITEM is present, the global services tint is also copied into
        // tintColorHex.
        if (intent.extras?.get("DASHBOARD_ITEM") != null) {
            dashboardItem = intent.extras!!.get("DASHBOARD_ITEM") as DashboardEntity
            dashboardItem?.let { Timber.logMessage("dashboardItem", it.navTitle + " " + this::class.java.name) }
            tintColorHex = GlobalApplication.servicesTSATintColor

        } else {
            Timber.logMessage("dashboardItem", "null" + " " + this::class.java.name)
        }


        // Must be looked up before the microsite block below, which resizes and repositions this
        // view.
        backgroundImageView =
            findViewById(R.id.services_tsa_details_activity_background_imageView)


        // Stored only to be passed on to screens opened from here and to the microsite adapter
        // variant.
        if (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            dashboardSubSingleItem =
                intent.extras!!.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            dashboardSubSingleItem.let {
                Timber.logMessage(
                    "dashboardSubSingleItem",
                    it?.navTitle + " " + this::class.java.name
                )
            }

        } else {
            Timber.logMessage("dashboardItem", "null" + " " + this::class.java.name)
        }

        //microsite
        if (intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            // With a microsite entity, the background image's drawable name, size and corner
            // margins come from that entity. Otherwise the else branch repeats the same steps with
            // GlobalApplication defaults. Both branches configure the same view, so a change to
            // one usually belongs in the other too.
            dashboardMicrositeItem =
                intent.extras!!.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")
            dashboardMicrositeItem.let {
                Timber.logMessage(
                    "IAmMicrosite",
                    it?.title.toString() + this::class.java.name
                )
            }

            dashboardMicrositeItem.let {
                // getIdFromRes resolves the drawable by name and falls back to dummy_empty, so an
                // unknown name gives a blank image instead of a resource lookup failure.
                val getBackgroundImage = this.getIdFromRes(
                    "drawable", this,
                    it!!.backgroundImageNameOnlyDetails
                )
                val backgroundImage: Drawable = this.resources.getDrawable(getBackgroundImage)
                backgroundImageView.setImageDrawable(backgroundImage)
                backgroundImageView.requestLayout()

                val layoutParams = backgroundImageView.layoutParams
                // The cast requires the view's layout params to be MarginLayoutParams, otherwise
                // it throws ClassCastException. Height and width are the entity's values after
                // toInt().
                val anotherParams = layoutParams as ViewGroup.MarginLayoutParams
                anotherParams.height = it.detailsViewBackgroundImageHeightConstant.toInt()
                anotherParams.width = it.detailsViewBackgroundImageWidthConstant.toInt()
                // Reassigning layoutParams applies the new size to the view and requests a layout
                // pass.
                backgroundImageView.layoutParams = anotherParams
                backgroundImageView.requestLayout()

                val constraintLayout =
                    findViewById<ConstraintLayout>(R.id.services_tsa_details_background_image_constraintLayout)
                // The ConstraintSet copies the layout's current constraints and then pins the
                // image's end to the parent's end and its bottom to the parent's bottom, using the
                // entity's margins. applyTo writes the set back. Cloning first keeps every other
                // constraint in the layout intact.
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                    it.detailsViewBackgroundImageRightConstraint.toInt()
                )
                constraintSet.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    it.detailsViewBackgroundImageBottomConstraint.toInt()
                )
                constraintSet.applyTo(constraintLayout)
                constraintLayout.requestLayout()
            }

        } else {
            Timber.logMessage("IAmNULLMicrosite", "" + this::class.java.name)
            // Same sequence as the microsite branch, but the name, size and margins come from
            // GlobalApplication's details-layout defaults.
            val getBackgroundImage = this.getIdFromRes(
                "drawable", this,
                GlobalApplication.backgroundImageNameOnlyDetailsLayout
            )
            val backgroundImage = this.resources.getDrawable(getBackgroundImage)
            backgroundImageView.setImageDrawable(backgroundImage)
            backgroundImageView.requestLayout()


            val layoutParams = backgroundImageView.layoutParams
            val anotherParams = layoutParams as ViewGroup.MarginLayoutParams
            anotherParams.height =
                GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            anotherParams.width =
                GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            // As in the microsite branch, the new size takes effect only once the modified params
            // object is assigned back to the view.
            backgroundImageView.layoutParams = anotherParams
            backgroundImageView.requestLayout()


            val constraintLayout =
                findViewById<ConstraintLayout>(R.id.services_tsa_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            constraintSet.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        }

        // Title precedence: an explicit NAVIGATION_TITLE extra wins. Otherwise dashboardItem must
        // be present, because the !! throws NullPointerException when neither extra was supplied.
        if (intent.extras?.get(NAVIGATION_TITLE) != null) {
            navigationTitle = intent.extras!!.get(NAVIGATION_TITLE) as String
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", this::class.java.name)
        }


        Timber.logMessage("fetchUrl", fetchUrlIndex.toString())
        // The HUD is shown first so that it covers the screen during setup and the network
        // request.
        progressLoadingView()
        // Must be assigned before initView, which sets isEnabled on it. Accessing the lateinit
        // property earlier would throw.
        swipeToRefreshLayout = findViewById(R.id.services_tsa_details_swipeContainer)

        initView()
        // Pull-to-refresh stays disabled here and in the success path, and its listener does
        // nothing. Alpha 0 hides the list until the delayed reveal after loading.
        swipeToRefreshLayout.isEnabled = false

        swipeToRefreshLayout.setOnRefreshListener {

        }
        swipeToRefreshLayout.alpha = 0f

        // A fetch happens only when the URL is non-empty and contains no space. For example, "" or
        // "a b" skips the request and shows the error dialog. The handler passed in logs success
        // and dismisses the HUD on parse failures. Network failures go straight to the dialog
        // without reaching it.
        if (fetchUrlIndex.isNotEmpty() && !fetchUrlIndex.contains(" ")) {
            jsonServiceDetails(fetchUrlIndex, object : DatabaseService.ResultHandler<String> {
                override fun onSuccess(data: String) {
                    Timber.logMessage("onSuccesserw", data.toString())
                }

                // Reached for HTML responses, null parses and IllegalStateException. Dismissing
                // the HUD here is what ends the spinner on those paths.
                override fun onFailure(titleMessage: String, message: String) {
                    Timber.logMessage("onFailure", message.toString())
                    hud?.dismiss()
                }

            })
        } else {
            // Invalid URL path: the dialog appears and the HUD is dismissed right away, so no
            // request is ever made.
            Timber.logMessage("fetchUrlIndexIsNotGood", fetchUrlIndex.toString())
            showInternetErrorDialog()
            hud?.dismiss()
        }

    }

    /**
     * Looks up a resource id by name and type in the app's own package. getIdentifier returns 0
     * when nothing matches, and both that case and any RuntimeException return dummy_empty, so
     * callers always get an id they can load. For example, a name with no matching drawable gives
     * 0, and dummy_empty comes back.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {

            val identifier = context.resources.getIdentifier(name, defType, context.packageName)
            if (identifier == 0) {
                Timber.logMessage("NotFound", "getIdFromRes")
                return R.drawable.dummy_empty
            } else {
                Timber.logMessage("found", "getIdFromRes")
                return identifier
            }
        } catch (e: java.lang.RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return R.drawable.dummy_empty
        }
    }


    /**
     * Binds the toolbar and list, applies the background colours, styles the list, sets up the
     * action bar title and up button, and installs the row click listener. It reads
     * dashboardMicrositeItem and navigationTitle, so onCreate must set both before calling it.
     */
    private fun initView() {

        val toolbar: Toolbar = findViewById(R.id.services_tsa_details_toolbar)
        serviceDetailsRecyclerView = findViewById(R.id.services_tsa_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.services_tsa_details_no_data_item_textView)
        serviceDetailsRecyclerView.layoutManager =
            NewsCustomLinearLayoutManager(this)
        // Transparent background for the list, so the coordinator layout's colour shows behind and
        // between the rows.
        val whiteDrawable: Drawable? =
            ContextCompat.getDrawable(this, android.R.color.transparent)


        mainCoordinatorLayout =
            findViewById<CoordinatorLayout>(R.id.services_tsa_details_activity_coordinatorLayout)

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse. The microsite colour, or the global default in the else branch,
        // must therefore be a valid colour string.
        if (this.dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    dashboardMicrositeItem!!.detailViewBackgroundColor
                )
            )
            serviceDetailsRecyclerView.background = whiteDrawable

        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            serviceDetailsRecyclerView.background = whiteDrawable

            Timber.logMessage("microsite is null", " " + this::class.java.name)
        }

        Timber.logMessage("microNavTitl", "micrositenavigationTitle:" + navigationTitle)


        // Adds a vertical divider drawn with item_divider_shape between rows. The !! requires that
        // drawable to resolve, otherwise it throws here.
        val dividerItemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        dividerItemDecoration.setDrawable(drawable!!)
        serviceDetailsRecyclerView.addItemDecoration(dividerItemDecoration)
        // The cast requires the list's item animator to be a SimpleItemAnimator, as the default
        // one is. Turning off change animations stops rows from cross-fading when the adapter
        // reports item changes.
        val animator: SimpleItemAnimator =
            serviceDetailsRecyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        serviceDetailsRecyclerView.setHasFixedSize(true)
        serviceDetailsRecyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views cached, so scrolling back to them does not rebind
        // them.
        serviceDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        // The action bar obtained after setSupportActionBar wraps the toolbar. It gets the up
        // button, black title and subtitle colours and navigationTitle. Tapping the navigation
        // icon calls onBackPressed.
        setSupportActionBar(toolbar)
        val bar: ActionBar? = supportActionBar
        if (bar != null) {
            setSupportActionBar(toolbar)
            bar.setDisplayHomeAsUpEnabled(true)
            bar.setDisplayShowHomeEnabled(true)

        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        //actionbar
        setSupportActionBar(toolbar)
        val titleBar: ActionBar? = supportActionBar
        if (titleBar != null) {
            setSupportActionBar(toolbar)
            titleBar.setDisplayHomeAsUpEnabled(true)
            titleBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            titleBar.title = navigationTitle
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Tints the up arrow with the global services tint colour. SRC_ATOP keeps the arrow's
        // shape and replaces its colour. When the toolbar has no navigation icon the tint step is
        // skipped.
        val navigationIcon = toolbar.navigationIcon
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(
                Color.parseColor(GlobalApplication.servicesTSATintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        //recycler click
        val clickListen: DashboardRecyclerItemClickListener.OnItemClickListener =
            object :
                DashboardRecyclerItemClickListener.OnItemClickListener {
                // Acts on the tapped block's viewType. Formula and process rows open detailsUrl in
                // the default browser, related topics restart this activity, and life situations,
                // contact persons and organisations start their own detail activities. Other view
                // types start nothing. position must be a valid index into
                // serviceCollapseBlockObjectModel, which the adapter shows in the same order.
                override fun onItemClick(view: View, position: Int) {
                    Timber.logMessage(
                        "toast reform",
                        position.toString() + ". item clicked. " + this::class.java.name
                    )
                    // Reads the shared list directly, so a tap made while the list is being
                    // rebuilt sees whatever it currently holds.
                    val getCollapseObj: ServicesTSACollapseBlockObjectModel =
                        serviceCollapseBlockObjectModel[position]
                    Timber.logMessage(
                        "TimberOut",
                        "Number too lowwdqw" + getCollapseObj.titleText + " , " + getCollapseObj.viewType
                    )
                    // equals compares the integer values, so a block with viewType 5
                    // (TYPE_FORMULA) takes this browser branch.
                    if (getCollapseObj.viewType.equals(TYPE_FORMULA)) {
                        Timber.logMessage("TYPE_FORMULA", " " + getCollapseObj.detailsUrl)
                        BrowserExternalComposer().browserOpenInDefault(this@ServicesTSADetailsMainActivity, getCollapseObj.detailsUrl)
                    } else if (getCollapseObj.viewType.equals(TYPE_PROCESS) ) {
                        Timber.logMessage("TYPE_PROCESS", " " + getCollapseObj.detailsUrl)
                        BrowserExternalComposer().browserOpenInDefault(this@ServicesTSADetailsMainActivity, getCollapseObj.detailsUrl)
                    } else if (getCollapseObj.viewType.equals(TYPE_RELATED_TOPICS) ) {
                        Timber.logMessage("TYPE_RELATED_TOPICS", " " + getCollapseObj.detailsUrl)
                        // Related topics open another instance of this activity for the linked
                        // service, with the services title and the same dashboard extras. The new
                        // screen therefore resolves its background, colours and adapter variant
                        // the same way this one does.
                        val intent =
                            Intent(this@ServicesTSADetailsMainActivity, ServicesTSADetailsMainActivity::class.java)
                        var url = getCollapseObj.detailsUrl
                        intent.putExtra("SERVICES_SINGLE_ITEM_URL", url)
                        intent.putExtra(
                            ServicesTSADetailsMainActivity.NAVIGATION_TITLE,
                            mainConfig.titleServices
                        )
                        GlobalApplication.servicesTSATintColor =
                            GlobalApplication.servicesTSATintColor

                        // The sub-module and microsite entities are added only when present. The
                        // receiving screen then treats a missing extra the same way this one does.
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra(
                                "DASHBOARD_SUB_SINGLE_ITEM",
                                dashboardSubSingleItem as Serializable
                            )
                        }
                        // DASHBOARD_ITEM is always passed, because the new instance falls back to
                        // its navTitle and needs it to choose the adapter after loading.
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                        if (dashboardMicrositeItem != null) {
                            intent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM",
                                dashboardMicrositeItem as Serializable
                            )
                        } else {
                            Timber.logMessage(
                                "microsite is null",
                                " " + this::class.java.name
                            )
                        }

                        startActivity(intent)
                    } else if (getCollapseObj.viewType.equals(TYPE_RELATED_LIFE_SITUATIONS)) {
                        Timber.logMessage("TYPE_RELATED_LIFE_SITUATIONS", " " + getCollapseObj.detailsUrl)



                        // Life situations go to CircumstancesTSADetailsMainActivity. Its tint is
                        // handed over through GlobalApplication, and the URL extra is added only
                        // when detailsUrl is non-empty.
                        val intent =
                            Intent(this@ServicesTSADetailsMainActivity, CircumstancesTSADetailsMainActivity::class.java)
                        // The !! throws if MainConfig has no titleCircumstances.
                        val circumstancesTSATitle = mainConfig.titleCircumstances!!
                        intent.putExtra(
                            "NAVIGATION_TITLE",
                            circumstancesTSATitle
                        )
                        GlobalApplication.circumstancesTSATintColor =
                            GlobalApplication.servicesTSATintColor
                        var url: String?
                        if (getCollapseObj.detailsUrl.isNotEmpty()) {
                            url = getCollapseObj.detailsUrl
                            intent.putExtra(
                                "CIRCUMSTANCES_SINGLE_ITEM_URL",
                                url
                            )
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra(
                                "DASHBOARD_SUB_SINGLE_ITEM",
                                dashboardSubSingleItem as Serializable
                            )
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                        if (dashboardMicrositeItem != null) {
                            intent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM",
                                dashboardMicrositeItem as Serializable
                            )
                        } else {
                            Timber.logMessage(
                                "microsite is null",
                                " " + this::class.java.name
                            )
                        }

                        startActivity(intent)
                    }

                     // This is a separate if rather than an else-if, but each block has a single
                     // viewType, so at most one navigation branch runs per tap.
                     if (getCollapseObj.viewType.equals(TYPE_CONTACT_PERSON))
                    {
                        Timber.logMessage("TYPE_CONTACT_PERSON", " " + getCollapseObj.detailsUrl)

                        // Contact persons open EmployeesTSADetailsMainActivity. For these rows
                        // detailsUrl holds the employee's urlDetails, passed under
                        // EMPLOYEES_TSA_SINGLE_ITEM_URL when non-empty.
                        val intent =
                            Intent(this@ServicesTSADetailsMainActivity, EmployeesTSADetailsMainActivity::class.java)
                        val employeesTSATitle = mainConfig.titleEmployees!!
                        intent.putExtra(
                            "NAVIGATION_TITLE",
                            employeesTSATitle
                        )
                        // The target screen's tint comes from the global services tint, set just
                        // before it starts.
                        GlobalApplication.employeesTSATintColor =
                            GlobalApplication.servicesTSATintColor
                        var url: String?
                        if (getCollapseObj.detailsUrl.isNotEmpty()) {
                            url = getCollapseObj.detailsUrl
                            intent.putExtra(
                                "EMPLOYEES_TSA_SINGLE_ITEM_URL",
                                url
                            )
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra(
                                "DASHBOARD_SUB_SINGLE_ITEM",
                                dashboardSubSingleItem as Serializable
                            )
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                        if (dashboardMicrositeItem != null) {
                            intent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM",
                                dashboardMicrositeItem as Serializable
                            )
                        } else {
                            Timber.logMessage(
                                "microsite is null",
                                " " + this::class.java.name
                            )
                        }

                        startActivity(intent)
                    }

                    if (getCollapseObj.viewType.equals(TYPE_ORGANISATION))
                    {
                        Timber.logMessage("TYPE_ORGANISATION", " " + getCollapseObj.detailsUrl)
                        // Organisation rows also publish the tint and the organisations title
                        // through GlobalApplication before starting
                        // OrganisationTSADetailsMainActivity, with the URL under
                        // ORGANISATION_FETCH_URL.
                        val intent =
                            Intent(this@ServicesTSADetailsMainActivity, OrganisationTSADetailsMainActivity::class.java)
                        val taskTitle = mainConfig.titleOrganisations!!
                        intent.putExtra(
                            "NAVIGATION_TITLE",
                            taskTitle
                        )
                        GlobalApplication.organisationBavariaTintColor =
                            GlobalApplication.servicesTSATintColor
                        GlobalApplication.organisationGlobalTitle =
                            mainConfig.titleOrganisations

                        var url: String
                        if (getCollapseObj.detailsUrl.isNotEmpty()) {
                            url = getCollapseObj.detailsUrl
                            intent.putExtra(
                                ORGANISATION_FETCH_URL,
                                url as Serializable
                            )
                        }

                        if (dashboardSubSingleItem != null) {
                            intent.putExtra(
                                "DASHBOARD_SUB_SINGLE_ITEM",
                                dashboardSubSingleItem as Serializable
                            )
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                        if (dashboardMicrositeItem != null) {
                            intent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM",
                                dashboardMicrositeItem as Serializable
                            )
                        } else {
                            Timber.logMessage(
                                "microsite is null",
                                " " + this::class.java.name
                            )
                        }

                        startActivity(intent)
                    }


                    // Only logs a message chosen by the row position and has no effect on
                    // navigation.
                    when (position) {
                        0 -> {}
                        1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                        2 -> Timber.logMessage("TimberOut", "Number too low")
                        3 -> Timber.logMessage("TimberOut", "Number correct")
                        4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                        else -> Timber.logMessage("TimberOut", "Number too high")
                    }
                }

                // Long presses only print to standard output.
                override fun onItemLongClick(view: View?, position: Int) {
                    System.out.print("wvdveveerv")
                }
            }

        // The item-click helper wraps clickListen and is attached as a touch listener on the list,
        // so row taps reach onItemClick with their adapter position.
        serviceDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                serviceDetailsRecyclerView, clickListen
            )
        )
    }


    /**
     * Creates and shows a spinning, cancellable HUD that dims the background by half. Keeping it
     * in hud lets each completion path dismiss it.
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
     * Fetches detailsUrl asynchronously. On success it rebuilds serviceCollapseBlockObjectModel
     * and installs the adapter. OkHttp runs the callback on a background thread, so all list
     * building happens off the UI thread and only the adapter setup is posted with runOnUiThread.
     * handler.onSuccess fires before the UI is updated, and handler.onFailure fires for markup
     * responses, null parses and IllegalStateException.
     */
    private fun jsonServiceDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(detailsUrl)
            .build()

        // enqueue returns at once, so onCreate finishes before any data exists.
        client.newCall(request).enqueue(object : Callback {
            // Transport failures such as timeouts show the error dialog without calling handler.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {

                // body.string() reads the whole body once. A null body leaves jsonFile null, the
                // let blocks below then skip all work, and neither handler callback runs.
                var jsonFile = response.body?.string()
                var gson: Gson? = null
                @Suppress("UNUSED_VALUE")
                gson = GsonBuilder().create()

                jsonFile?.let {
                    gson?.let { someGson ->

                        try {

                            // A body beginning with "<" is markup rather than JSON. It gets the
                            // server-error dialog and a failure callback instead of being parsed.
                            if(jsonFile!!.startsWith("<"))
                            {
                                config.showCustomDialogForServerError(this@ServicesTSADetailsMainActivity)
                                handler.onFailure("failed","doubleFailed")
                            }
                            else {

                                // Gson returns null for an empty body. The elvis branch then
                                // reports failure, shows the dialog and returns from onResponse,
                                // because a return inside these inline let blocks leaves the
                                // enclosing function.
                                val servicesTSADetailsDataModel: ServicesTSADetailsDataModel = someGson.fromJson(it, ServicesTSADetailsDataModel::class.java)
                                    ?: run {
                                        handler.onFailure("failed","doubleFailed")
                                        showInternetErrorDialog()
                                        return
                                    }

                                // The record's js and css values become the first two arguments of
                                // every prepare call below.
                                val allowedHTMLAttributesCollection = servicesTSADetailsDataModel.singleItem.js
                                val allowedHTMLTagsCollection = servicesTSADetailsDataModel.singleItem.css

                                Timber.logMessage("TimberOut", servicesTSADetailsDataModel.singleItem.bezeichnung)

                                // The visible list is emptied first. New blocks are collected in
                                // the Fetch list and copied over only after filtering.
                                serviceCollapseBlockObjectModel.clear()

                                val serviceCollapseBlockObjectModelFetch: MutableList<ServicesTSACollapseBlockObjectModel> = mutableListOf()


                                // Combines teaser and beschreibung into the top header's body,
                                // with the record's bezeichnung as its title.
                                val contentDescription = config.prepareTwoHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.teaser,servicesTSADetailsDataModel.singleItem.beschreibung)
                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        servicesTSADetailsDataModel.singleItem.bezeichnung,
                                        contentDescription,
                                        "detailsFeed.singleItem.beschreibung",
                                        TYPE_TOP_HEADER
                                    )
                                )


                                // Divider row after the header. Its marker string fills both text
                                // arguments, and a matching bottom divider follows the last text
                                // section.
                                val devider = "CITIZEN_TOP_BORDER_REMOVE"

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        "footer",
                                        devider,
                                        devider,
                                        TYPE_FOOTER_LINE
                                    )
                                )


                        // zuststelle
                        val zuststelleFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.zuststelle)

                                // Each text section is a TYPE_COLLAPSE block with a MainConfig
                                // title, the field prepared by prepareHTMLContent, and the raw
                                // field as the third argument. Sixteen such blocks are always
                                // added, from zuststelle to institution, before filtering.
                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSADelivery,
                                        zuststelleFinal,
                                        servicesTSADetailsDataModel.singleItem.zuststelle,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // voraussetzung
                        val voraussetzungFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.voraussetzung)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSARequirements,
                                        voraussetzungFinal,
                                        servicesTSADetailsDataModel.singleItem.voraussetzung,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // Same pattern for fristen under titleTSADeadline.
                        val fristenFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.fristen)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSADeadline,
                                        fristenFinal,
                                        servicesTSADetailsDataModel.singleItem.fristen,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // Same pattern for bearbeitungsdauer under titleTSADuration.
                        val bearbeitungsdauerFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.bearbeitungsdauer)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSADuration,
                                        bearbeitungsdauerFinal,
                                        servicesTSADetailsDataModel.singleItem.bearbeitungsdauer,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val rechtsgrundageFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.rechtsgrundlage
                        )

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSALegalBasis,
                                        rechtsgrundageFinal,
                                        servicesTSADetailsDataModel.singleItem.rechtsgrundlage,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // Same pattern for rechtsbehelf under titleTSALegalization.
                        val rechtsbehelfFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.rechtsbehelf)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSALegalization,
                                        rechtsbehelfFinal,
                                        servicesTSADetailsDataModel.singleItem.rechtsbehelf,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // The formulare text section. The formula list further down reuses the
                        // same titleTSAFormular heading.
                        val formulareFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.formulare)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAFormular,
                                        formulareFinal,
                                        servicesTSADetailsDataModel.singleItem.formulare,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val verfahrensablaufFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.verfahrensablauf)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAProcedure,
                                        verfahrensablaufFinal,
                                        servicesTSADetailsDataModel.singleItem.verfahrensablauf,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val bemerkungFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.bemerkung)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSABemerkung,
                                        bemerkungFinal,
                                        servicesTSADetailsDataModel.singleItem.bemerkung,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val weitereinfoFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.weitereinfo)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAWeitereinfo,
                                        weitereinfoFinal,
                                        servicesTSADetailsDataModel.singleItem.weitereinfo,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // Built from urheber under titleTSAResponsibleAuthority.
                        val zustellungFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.urheber)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAResponsibleAuthority,
                                        zustellungFinal,
                                        servicesTSADetailsDataModel.singleItem.urheber,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val wenwendenFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.wenwenden)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAWenwenden,
                                        wenwendenFinal,
                                        servicesTSADetailsDataModel.singleItem.wenwenden,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val waswissenFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.waswissen)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAWaswissen,
                                        waswissenFinal,
                                        servicesTSADetailsDataModel.singleItem.waswissen,
                                        TYPE_COLLAPSE
                                    )
                                )

                        val wasmitbringenFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.wasmitbringen)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAWasmitbringen,
                                        wasmitbringenFinal,
                                        servicesTSADetailsDataModel.singleItem.wasmitbringen,
                                        TYPE_COLLAPSE
                                    )
                                )

                        // Last prepared section, gebuehren under titleTSACost.
                        val gebuehrenFinal = config.prepareHTMLContent(allowedHTMLAttributesCollection, allowedHTMLTagsCollection,servicesTSADetailsDataModel.singleItem.gebuehren)

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSACost,
                                        gebuehrenFinal,
                                        servicesTSADetailsDataModel.singleItem.gebuehren,
                                        TYPE_COLLAPSE
                                    )
                                )


                                // institution is used unprepared for both text arguments, unlike
                                // the sections above.
                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        mainConfig.titleTSAInstitution,
                                        servicesTSADetailsDataModel.singleItem.institution,
                                        servicesTSADetailsDataModel.singleItem.institution,
                                        TYPE_COLLAPSE
                                    )
                                )


                        // The release text joins freigabe and freigabedatum: freigabe "A" with
                        // freigabedatum "B" gives "A (B)". The block is added only when freigabe
                        // is non-empty, so an empty freigabe hides the date as well.
                        val releaseDateFinal = servicesTSADetailsDataModel.singleItem.freigabe +
                                " (" +
                                servicesTSADetailsDataModel.singleItem.freigabedatum +
                                ")"

                        if (servicesTSADetailsDataModel.singleItem.freigabe.isEmpty()) {
                                    Timber.logMessage("freigabe", "freigabeISEMPTY")
                                } else {
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSARelease,
                                            releaseDateFinal,
                                            servicesTSADetailsDataModel.singleItem.freigabe,
                                            TYPE_COLLAPSE
                                        )
                                    )
                                }



                                // Closing divider after the text sections. All list sections come
                                // after it.
                                val devider3 = "CITIZEN_BOTTOM_BORDER_REMOVE"

                                serviceCollapseBlockObjectModelFetch.add(
                                    ServicesTSACollapseBlockObjectModel(
                                        "footer",
                                        devider3,
                                        devider3,
                                        TYPE_FOOTER_LINE
                                    )
                                )

                                Timber.logMessage("SerCollBlockSize", "serviceCollapseBlockObjectModel before:" + serviceCollapseBlockObjectModel.size)
                                Timber.logMessage("SerSizeFetch", "serviceCollapseBlockObjectModelFetch before:" + serviceCollapseBlockObjectModelFetch.size)

                                // Each list section follows one pattern. If the record's list is
                                // non-empty, a TYPE_HEADER_TITLE heading is added, then one row
                                // for each entry with a non-empty name, with detailsUrl set from
                                // the entry's url. An empty list adds nothing. A list whose
                                // entries all lack names still adds its heading.
                                if (servicesTSADetailsDataModel.singleItem.dateienEntity.isEmpty()) {
                                    Timber.logMessage("TimberOut", "dateienEntity Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "dateienEntityFound")
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSASupplementaryForms,
                                            "details",
                                            "details",
                                            TYPE_HEADER_TITLE
                                        )
                                    )

                                    // Attachments are added in the record's order, each becoming a
                                    // TYPE_SUPPLEMENTARY_FORMS row. The click listener here has no
                                    // branch for that type.
                                    for (attachmentSingle in servicesTSADetailsDataModel.singleItem.dateienEntity) {

                                        if (attachmentSingle.title != "") {
                                            val fetchedNewsName =
                                                if ((attachmentSingle.url.isEmpty()
                                                    )
                                                ) attachmentSingle.title else attachmentSingle.title


                                            val customBlock = ServicesTSACollapseBlockObjectModel(
                                                fetchedNewsName,
                                                attachmentSingle.url,
                                                "formulaDataObject.url",
                                                TYPE_SUPPLEMENTARY_FORMS
                                            )
                                            // detailsUrl is the field the click handling reads.
                                            // The constructor's second argument is not read for
                                            // navigation in this class.
                                            attachmentSingle.url.let {
                                                customBlock.detailsUrl = it
                                            }

                                            serviceCollapseBlockObjectModelFetch.add(customBlock)

                                            Timber.logMessage("TimberOut", "dateienEntityFound")


                                        } else {
                                            Timber.logMessage("TimberOut", "dateienEntityFoundEmptyyyyyyyy")
                                        }
                                    }

                                }

                                // Process rows open detailsUrl in the browser when tapped. The
                                // regional addition fields are cleared on each row.
                                if (servicesTSADetailsDataModel.singleItem.prozesseEntity.isEmpty()) {
                                    Timber.logMessage("TimberOut", "processObject Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "processObjectrerrerrr")
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSAOnlineProcesses,
                                            "details",
                                            "details",
                                            TYPE_HEADER_TITLE
                                        )
                                    )
                                    for (processObjectBlockObjectModelItem in servicesTSADetailsDataModel.singleItem.prozesseEntity) {

                                        if (processObjectBlockObjectModelItem.bezeichnung != "") {
                                            val customBlock = ServicesTSACollapseBlockObjectModel(
                                                processObjectBlockObjectModelItem.bezeichnung,
                                                processObjectBlockObjectModelItem.url,
                                                "processObject.url",
                                                TYPE_PROCESS
                                            )


                                            // Copies the process url into detailsUrl for the
                                            // TYPE_PROCESS click branch.
                                            processObjectBlockObjectModelItem.url.let {
                                                customBlock.detailsUrl = it
                                            }
                                            customBlock.regionalAdditionTitle = ""
                                            customBlock.regionalAdditionBool = false

                                            serviceCollapseBlockObjectModelFetch.add(customBlock)

                                            Timber.logMessage("TimberOut", "processObjectBlockObjectModelItemseeee")


                                        } else {
                                            Timber.logMessage(
                                                "TimberOut",
                                                "processObjectBlockObjectEmptyyyyyyyy"
                                            )
                                        }
                                    }
                                }
                                // Formula rows open in the browser when tapped and sit under their
                                // own titleTSAFormular heading.
                                if (servicesTSADetailsDataModel.singleItem.formulareEntity.isEmpty()) {
                                    Timber.logMessage("TimberOut", "formulaObject Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "formulaObjectrerrerrr")
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSAFormular,
                                            "details",
                                            "details",
                                            TYPE_HEADER_TITLE
                                        )
                                    )
                                    for (formulaObjectBlockObjectModelItem in servicesTSADetailsDataModel.singleItem.formulareEntity) {

                                        if (formulaObjectBlockObjectModelItem.bezeichnung != "") {
                                            val customBlock = ServicesTSACollapseBlockObjectModel(
                                                formulaObjectBlockObjectModelItem.bezeichnung,
                                                formulaObjectBlockObjectModelItem.url,
                                                "formulaObject.url",
                                                TYPE_FORMULA
                                            )
                                            formulaObjectBlockObjectModelItem.url.let {
                                                customBlock.detailsUrl = it
                                            }
                                            customBlock.regionalAdditionTitle = ""
                                            customBlock.regionalAdditionBool = false

                                            serviceCollapseBlockObjectModelFetch.add(customBlock)

                                            Timber.logMessage("TimberOut", "formulaObjectBlockObjectModelItemseeee")

                                        } else {
                                            Timber.logMessage("TimberOut", "formulaObjectBlockObjectEmptyyyyyyyy")
                                        }
                                    }
                                }


                                // Life-situation rows lead to the circumstances detail screen when
                                // tapped.
                                if (servicesTSADetailsDataModel.singleItem.lebenslagenEntity.isEmpty()) {
                                    Timber.logMessage("TimberOut", "lebenslagenEntity Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "lebenslagenEntity found")
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSARelatedLifeSituations,
                                            "details",
                                            "details",
                                            TYPE_HEADER_TITLE
                                        )
                                    )
                                    for (lebenslagenEntity in servicesTSADetailsDataModel.singleItem.lebenslagenEntity) {

                                        if (lebenslagenEntity.bezeichnung != "") {
                                            val customBlock = ServicesTSACollapseBlockObjectModel(
                                                lebenslagenEntity.bezeichnung,
                                                lebenslagenEntity.url,
                                                "leistungObject.url",
                                                TYPE_RELATED_LIFE_SITUATIONS
                                            )
                                            lebenslagenEntity.url.let {
                                                customBlock.detailsUrl = it
                                            }

                                            serviceCollapseBlockObjectModelFetch.add(customBlock)

                                            Timber.logMessage("TimberOut", "lebenslagenEntity FoundAdded")


                                        } else {
                                            Timber.logMessage("TimberOut", "lebenslagenEntity Emptyyyyyyyy")
                                        }
                                    }
                                }

                                // Every employee entry becomes a row, without an empty-name check.
                                // Its display name is composed from nachname, vorname and titel.
                                if (servicesTSADetailsDataModel.singleItem.mitarbeiterEntity.isEmpty()) {
                                    Timber.logMessage("TimberOut", "mitarbeiterEntity Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "mitarbeiterEntity found")
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSAContactPersons,
                                            "details",
                                            "details",
                                            TYPE_HEADER_TITLE
                                        )
                                    )
                                    for (mitarbeiterEntity in servicesTSADetailsDataModel.singleItem.mitarbeiterEntity) {

                                            val customBlock = ServicesTSACollapseBlockObjectModel(
                                                mitarbeiterEntity.nachname,
                                                mitarbeiterEntity.urlDetails,
                                                "contactObject.url",
                                                TYPE_CONTACT_PERSON
                                            )


                                              val titel = mitarbeiterEntity.titel
                                              val vorname = mitarbeiterEntity.vorname
                                              val nachname = mitarbeiterEntity.nachname
                                              val funktion = mitarbeiterEntity.funktion
                                              val gender = mitarbeiterEntity.geschlecht


                                              // Name formats, with N, V and T standing for
                                              // nachname, vorname and titel. All three give "N, V
                                              // (T)". N and T without V give "N (T)". N and V
                                              // without T give "N, V". Any other mix gives "N V":
                                              // only N gives "N " with a trailing space, and only
                                              // V gives " V".
                                              if (nachname.isNotEmpty() && vorname.isNotEmpty() && titel.isNotEmpty()) {
                                                  customBlock.contactModuleFullName = "$nachname, $vorname ($titel)"
                                              } else if (nachname.isNotEmpty() && vorname.isEmpty() && titel.isNotEmpty()) {
                                                  customBlock.contactModuleFullName = "$nachname ($titel)"
                                              } else if (nachname.isNotEmpty() && vorname.isNotEmpty() && titel.isEmpty()) {
                                                  customBlock.contactModuleFullName = "$nachname, $vorname"
                                              } else {
                                                  customBlock.contactModuleFullName = "$nachname $vorname"
                                              }

                                              // An empty funktion is stored as an empty string.
                                              if(funktion.isNotEmpty()) {
                                                  customBlock.contactModuleFunction = funktion
                                              }
                                              else {
                                                  customBlock.contactModuleFunction = ""
                                              }


                                                // urlDetails is both the constructor argument and
                                                // detailsUrl, which the contact-person click branch
                                                // forwards.
                                                customBlock.detailsUrl = mitarbeiterEntity.urlDetails


                                                // The image URL is always left empty for contact
                                                // rows.
                                                customBlock.contactModuleImageUrl = ""


                                                // contactModuleSaturation receives the raw
                                                // geschlecht value.
                                                customBlock.contactModuleSaturation = gender


                                            serviceCollapseBlockObjectModelFetch.add(customBlock)
                                    }
                                }

                                // Organisation rows lead to the organisation detail screen through
                                // ORGANISATION_FETCH_URL.
                                if (servicesTSADetailsDataModel.singleItem.organisationseinheitenEntity.isEmpty()) {
                                    Timber.logMessage("TimberOut", "organisationseinheitenEntity Zeroeed")
                                } else {
                                    Timber.logMessage("TimberOut", "organisationseinheitenEntity found")
                                    serviceCollapseBlockObjectModelFetch.add(
                                        ServicesTSACollapseBlockObjectModel(
                                            mainConfig.titleTSAOrganizational,
                                            "details",
                                            "details",
                                            TYPE_HEADER_TITLE
                                        )
                                    )
                                    for (organisationseinheitenEntity in servicesTSADetailsDataModel.singleItem.organisationseinheitenEntity) {

                                        if (organisationseinheitenEntity.bezeichnung != "") {
                                            val customBlock = ServicesTSACollapseBlockObjectModel(
                                                organisationseinheitenEntity.bezeichnung,
                                                organisationseinheitenEntity.url,
                                                "childrenObject.url",
                                                TYPE_ORGANISATION
                                            )
                                            organisationseinheitenEntity.url.let {
                                                customBlock.detailsUrl = it
                                            }

                                            serviceCollapseBlockObjectModelFetch.add(customBlock)

                                            Timber.logMessage("TimberOut", "childrenObjectBlockObjectModelItemseeee")


                                        } else {
                                            Timber.logMessage("TimberOut", "childrenObjectBlockObjectEmptyyyyyyyy")
                                        }
                                    }
                                }

                                // Copies blocks into the visible list. A block is kept when its
                                // descriptionPreHtmlCheck is non-empty, or when it is the top
                                // header with a non-empty title and an empty
                                // descriptionPreHtmlCheck. Every other block is dropped. Order is
                                // kept, so visible positions follow the build order above.
                                for (i in serviceCollapseBlockObjectModelFetch) {

                                    if (i.titleText != "" && i.descriptionPreHtmlCheck == "" && i.viewType == TYPE_TOP_HEADER) {
                                        serviceCollapseBlockObjectModel.add(i)
                                        Timber.logMessage("TimberOut","cserviceCollapesBHeaderEmptyadded")
                                    } else if (i.descriptionPreHtmlCheck != "") {
                                        serviceCollapseBlockObjectModel.add(i)
                                        Timber.logMessage("TimberOut","cserviceCollaeepesBloModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "exceptions")
                                    }
                                }


                                    // without any collapsible section the border lines are dropped
                                    val rsService = serviceCollapseBlockObjectModel.stream()
                                    // If no collapsible text section survived, every block titled
                                    // "footer" is removed, which covers both divider rows built
                                    // with that text. A service showing only list sections then
                                    // has no border lines.
                                    if (rsService.anyMatch { block -> block.viewType == TYPE_COLLAPSE }) {
                                        Timber.logMessage("anyMatchFound", " "+serviceCollapseBlockObjectModel.size)
                                    } else {

                                        serviceCollapseBlockObjectModel.removeIf { block -> block.titleText == "footer" }
                                        Timber.logMessage("anyMatchNotFound", " "+serviceCollapseBlockObjectModel.size)

                                    }


                                Timber.logMessage("serviceCollapseBlockObjectModel.size after", " "+serviceCollapseBlockObjectModel.size)

                                // onSuccess is called from the background thread before the
                                // adapter is installed. The handler from onCreate only logs it.
                                handler.onSuccess("alphabetA.url")
                                // Adapter creation and view changes must run on the UI thread,
                                // because this callback runs on an OkHttp worker thread.
                                this@ServicesTSADetailsMainActivity.runOnUiThread(object : Runnable {
                                    override fun run() {
                                        val animator: SimpleItemAnimator = serviceDetailsRecyclerView.itemAnimator as SimpleItemAnimator
                                        animator.supportsChangeAnimations = false


                                        // dashboardItem!! requires DASHBOARD_ITEM to have been
                                        // passed. When its microsite flag is set, the adapter also
                                        // receives the microsite and sub-module entities,
                                        // otherwise the shorter constructor is used.
                                        if(dashboardItem!!.microsite)
                                        {
                                            adapter =
                                                ServiceTSADetailsListAdapter(
                                                    serviceDetailsRecyclerView,
                                                    this@ServicesTSADetailsMainActivity,
                                                    serviceCollapseBlockObjectModel,
                                                    dashboardItem!!,
                                                    dashboardMicrositeItem,
                                                    dashboardSubSingleItem
                                                )

                                        }else {
                                            adapter =
                                                ServiceTSADetailsListAdapter(
                                                    serviceDetailsRecyclerView,
                                                    this@ServicesTSADetailsMainActivity,
                                                    serviceCollapseBlockObjectModel,
                                                    dashboardItem!!
                                                )

                                        }

                                        // Registers this activity so that taps the adapter reports
                                        // through IClickItemListen reach onItemClickDash.
                                        adapter.setClickItem(this@ServicesTSADetailsMainActivity)
                                        serviceDetailsRecyclerView.adapter = adapter

                                        // An empty bezeichnung counts as no data and shows the
                                        // placeholder text. Either way the list stays invisible at
                                        // alpha 0 until the delay ends.
                                        if (servicesTSADetailsDataModel.singleItem.bezeichnung.isEmpty()) {
                                            swipeToRefreshLayout.isEnabled = false
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = false
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                        // This Handler is created on the UI thread, so the posted
                                        // block runs there after 2600 ms. Only then does the list
                                        // become visible (alpha 1) and the HUD close, and the
                                        // nested runOnUiThread runs immediately.
                                        val handler = Handler()
                                        handler.postDelayed({
                                            runOnUiThread {
                                                swipeToRefreshLayout.alpha = 1f

                                                hud?.dismiss()
                                            }
                                        }, 2600)
                                    }
                                })

                            }


                        } catch (e: JSONException) {
                            // JSONException is only logged. No dialog or callback follows.
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            // Reports failure, which dismisses the HUD through the onCreate
                            // handler, then shows the dialog.
                            handler.onFailure("failed","doubleFailed")
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            // Shows the dialog without calling handler. The dialog's buttons then
                            // dismiss the HUD.
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }


    /**
     * Shows a yes/no dialog with MainConfig's broken-connection texts. Either answer dismisses the
     * HUD on the UI thread, so this dialog closes the spinner on failed loads. It is called from
     * onCreate and from OkHttp callbacks.
     */
    private fun showInternetErrorDialog() {

        val customAlertDialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )

        // show can throw, for instance IllegalStateException once the activity has saved its
        // state. The exception is logged so that the failure path does not crash.
        try {
            customAlertDialogFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }

        // The listener is attached after show, and both answers only dismiss the HUD.
        customAlertDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")

                this@ServicesTSADetailsMainActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        hud?.dismiss()
                    }
                })

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")


                this@ServicesTSADetailsMainActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        hud?.dismiss()
                    }
                })

            }
        })
    }

    /**
     * Called by the adapter. Only the title "EMPLOYEE_PHONE" is handled, with details taken as the
     * phone text. Other titles are ignored.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        if(title.equals("EMPLOYEE_PHONE"))  {
            Timber.logMessage("phoneBtnLinearLayout", "tapped")
            callPhoneOnNumber(details)
        }
    }

    /**
     * Opens the dialer with a number filled in. ACTION_DIAL needs no call permission and lets the
     * user confirm. Text containing letters is treated as a label plus number and reduced to its
     * first non-blank piece.
     */
    private fun callPhoneOnNumber(phoneText: String) {

        // matches requires the whole string to match, and the outer .* parts make it true whenever
        // at least one ASCII letter appears. "Tel: 0123 456" gives true and "0123 456" gives
        // false.
        val input = Regex(".*[a-zA-Z]+.*")
        val atLeastOneAlpha = input.matches(phoneText)

        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")

        if (atLeastOneAlpha) {
            // Splits on runs of letters and colons plus any following spaces. "Tel: 0123 456"
            // gives ["", "0123 456"], so "0123 456" is dialled. "0123 ext 4" gives ["0123 ", "4"],
            // and only "0123 " is kept. If every part is blank, an empty number is used.
            val str = phoneText.split("[a-zA-Z:]+\\s*".toRegex())
                .toTypedArray()
            var phoneNumberString = str.firstOrNull { it.isNotBlank() } ?: ""
            str.map{
                Timber.logMessage("str", "str  $it")
            }

            val callIntent = Intent(Intent.ACTION_DIAL) // with action as ACTION_DIAL
            callIntent.data =
                Uri.parse("tel:$phoneNumberString") // passing phone no. through 'Uri'
            startActivity(callIntent) // start intent
        } else {
            // Without letters the text goes to the dialer unchanged, including any spaces.
            val callIntent = Intent(Intent.ACTION_DIAL) // with action as ACTION_DIAL
            callIntent.data = Uri.parse("tel:$phoneText") // passing phone no. through 'Uri'
            startActivity(callIntent) // start intent
        }
    }
}
