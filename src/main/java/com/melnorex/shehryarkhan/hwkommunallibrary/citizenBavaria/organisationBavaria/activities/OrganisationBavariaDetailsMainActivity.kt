/*
 * Shows the details screen for one organisation, loaded as JSON over HTTP from the URL passed in
 * the ORGANISATION_FETCH_URL extra. onCreate reads the dashboard extras, lays out the background
 * image, shows a progress HUD and builds the list view, then calls jsonOrganisationDetails. On
 * OkHttp's callback thread that method turns the response into a flat list of
 * OrganisationBavariaBlockObjectModel rows (top header, separator, addresses, parent, children,
 * services, contacts), each tagged with a TYPE_* number. It then hands the list to the adapter on
 * the UI thread. Taps on parent, child, service and contact rows open further detail screens and
 * pass on the same dashboard extras, while adapter callbacks arrive through onItemClickDash.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities.EmployeesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter.OrganisationBavariaDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.KontaktpersonenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.OrganisationBavariaBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.OrganisationBavariaDetailsModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.OrganisationsBavariaDetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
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

import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * Implements IClickItemListen so the list adapter can report button taps back through
 * onItemClickDash.
 */
class OrganisationBavariaDetailsMainActivity : BaseActivityOrientation(), IClickItemListen {

    /**
     * View type of the first row built from the fetched item; it is 0, and the row filter in
     * jsonOrganisationDetails handles this type specially.
     */
    var TYPE_TOP_HEADER = 0
        private set

    /**
     * Supplies the section titles, navigation titles and error-dialog texts used throughout, plus
     * the app version sent as a request header.
     */
    private val mainConfig = MainConfig()
    /**
     * Used for the server-error dialog and for wrapping opening-time HTML with the fetched JS and
     * CSS.
     */
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Opens the default mail app when the adapter reports an EMPLOYEE_EMAIL tap.
     */
    private val emailHelper = EmailComposer()

    /**
     * One client serves this screen's requests: 10 s to connect or write, 30 s to read, and it
     * retries when a connection fails.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request: Request = chain.request()
            // The interceptor cannot change the original request, so it copies it into a builder,
            // adds the header and sends the rebuilt request.
            val builder: Request.Builder = request.newBuilder()

            // The header value comes from a fresh MainConfig, not from the mainConfig field.
            builder.addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            // Returning chain.proceed hands the modified request on down the OkHttp chain and
            // gives its response back to the caller.
            return@addInterceptor chain.proceed(builder.build())
        }
        .build()

    /**
     * Row view types 1 to 7; every row built in jsonOrganisationDetails carries one of these or
     * TYPE_TOP_HEADER, and onItemClick branches on them.
     */
    val TYPE_ADDRESSES = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_PARENT = 4
    val TYPE_CHILDREN = 5
    val TYPE_CONTACT_PERSON = 6
    val TYPE_SERVICES = 7

    /**
     * Passed in as the DASHBOARD_ITEM extra; its microsite flag selects the adapter constructor,
     * and it is forwarded to every screen opened from a row.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Set only when the DASHBOARD_MICROSITE_ITEM extra is present; when it is set it supplies the
     * background image, its size and margins, and the background colour, in place of the
     * GlobalApplication defaults.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Optional DASHBOARD_SUB_SINGLE_ITEM extra; it is forwarded to child screens only when
     * present.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Created in the UI-thread block after a successful fetch, so it must not be read before the
     * first response has been handled.
     */
    lateinit var adapter: OrganisationBavariaDetailsListAdapter
    /**
     * Progress overlay shown from onCreate until the list is revealed, the fetch fails or an error
     * dialog is answered.
     */
    private var hud: KProgressHUD? = null
    /**
     * Rows the list shows and the click handler indexes by position; it is cleared and refilled on
     * each successful parse, and only rows that pass the filter get in.
     */
    private var organisationBavariaBlockObjectModel: MutableList<OrganisationBavariaBlockObjectModel> = ArrayList()
    /**
     * Declared for contact persons; the contacts are added to the row list below, not to this
     * list.
     */
    private var contactPersonArray: MutableList<KontaktpersonenBavariaEntity> = ArrayList()
    /**
     * Toolbar title; read from GlobalApplication.organisationGlobalTitle, which the click handler
     * sets before it opens a nested organisation screen.
     */
    private var navigationTitle: String = ""
    /**
     * Filled from GlobalApplication.organisationBavariaTintColor only when a DASHBOARD_ITEM extra
     * arrives; the toolbar icon tint reads the global directly.
     */
    private var tintColorHex: String = ""
    /**
     * URL of the organisation JSON; jsonOrganisationDetails is called with it once in onCreate.
     */
    private var fetchUrl: String = ""
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var organisationDetailsRecyclerView: RecyclerView
    /**
     * Holds the parsed single item of the latest response; it is assigned on the network thread.
     */
    private var organisationDetailsTopItem: OrganisationsBavariaDetailsSingleItemEntity? = null
    /**
     * Decorative image whose drawable, size and bottom/end margins come either from the microsite
     * item or from the GlobalApplication layout defaults.
     */
    lateinit var backgroundImageView: ImageView

    /**
     * The order matters here: the extras are read before initView, because initView checks
     * dashboardMicrositeItem, and swipeToRefreshLayout is found before initView, because initView
     * writes to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.organisation_bavaria_details_main_activity)

        // The fetch URL is required; the cast takes the value under this key as a String.
        fetchUrl = intent.extras?.get("ORGANISATION_FETCH_URL") as String
        // The title comes from the shared global, not from the NAVIGATION_TITLE extra that callers
        // also put in the intent.
        navigationTitle = GlobalApplication.organisationGlobalTitle

        // For each extra, `let` runs only when the key is present; the elvis branch just logs its
        // absence.
        intent.extras?.get("DASHBOARD_ITEM")?.let {
            dashboardItem = it as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle+" "+javaClass.name)
            tintColorHex = GlobalApplication.organisationBavariaTintColor
        } ?: Timber.logMessage("dashboardItem", "null "+javaClass.name)

        // Looked up before the microsite branch, because both branches below resize and reposition
        // this view.
        backgroundImageView = findViewById(R.id.organisation_bavaria_details_activity_background_imageView)

        // Receiving screens read this extra the same way, because the click handler forwards it
        // unchanged when it is set.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle+" "+javaClass.name)
        } ?: Timber.logMessage("dashboardItem", "null "+javaClass.name)

        // A microsite item takes over all background image settings; without one the run block
        // applies the same steps with GlobalApplication defaults.
        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity

            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")
            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + javaClass.name)

            // The image is resolved by name through getIdFromRes, so a name that matches no
            // drawable shows R.drawable.dummy_empty instead.
            backgroundImageView.setImageDrawable(resources.getDrawable(getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)))
            backgroundImageView.requestLayout()
            // The layout params are cast to MarginLayoutParams, changed, and set again so the new
            // size takes effect; height and width are in pixels after toInt().
            val lp = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            lp.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = lp
            backgroundImageView.requestLayout()

            // The end and bottom margins live in the parent ConstraintLayout's constraints, not in
            // the view's own params.
            val constraintLayout = findViewById<ConstraintLayout>(R.id.organisation_bavaria_details_background_image_constraintLayout)
            // clone copies the layout's current constraints, connect replaces only the image's END
            // and BOTTOM links with the given pixel margins, and applyTo writes the set back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt())
            constraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt())
            constraintSet.applyTo(constraintLayout)
            constraintLayout.requestLayout()

        } ?: run {
            // The fallback path mirrors the microsite branch step by step, reading each value from
            // a GlobalApplication field.
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: "+javaClass.name)

            // Same name-to-drawable lookup, using the global details-layout image name.
            backgroundImageView.setImageDrawable(resources.getDrawable(getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)))
            backgroundImageView.requestLayout()
            // Height and width for the fallback come from the global layout constants, converted
            // with toInt().
            val lp = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            lp.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            lp.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = lp
            backgroundImageView.requestLayout()
            // Again the image is anchored to the parent's end and bottom edges, this time with the
            // global margins.
            val constraintLayout = findViewById<ConstraintLayout>(R.id.organisation_bavaria_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt())
            constraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt())
            constraintSet.applyTo(constraintLayout)
            constraintLayout.requestLayout()
        }

        Timber.logMessage("fetchUrlPrepare", fetchUrl.toString())

        // The HUD goes up before any view setup, so it covers the screen while the request runs.
        progressLoadingView()
        // This must be assigned before initView, which sets isEnabled on it.
        swipeToRefreshLayout = findViewById(R.id.organisation_bavaria_details_swipeContainer)
        initView()
        // Pull-to-refresh stays disabled; the refresh listener below is empty and the success path
        // keeps the layout disabled.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {
        }
        // The list container stays invisible (alpha 0) until the success path sets alpha back to
        // 1, about 1.3 s after the adapter is attached.
        swipeToRefreshLayout.alpha = 0f
        // The handler's callbacks run on OkHttp's callback thread; onSuccess only logs, and
        // onFailure also dismisses the HUD.
        jsonOrganisationDetails(fetchUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
            }

            // This is reached for a body that starts with '<' and for an IllegalStateException
            // during parsing; network failures go to showInternetErrorDialog instead.
            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message)
                hud?.dismiss()
            }
        })
    }

    /**
     * Looks up a resource id by name at runtime and returns R.drawable.dummy_empty when the name
     * is unknown or the lookup throws.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String) : Int {
        try {
            // getIdentifier returns 0 when no resource of that type and name exists in this
            // package.
            val res: Int = context.resources.getIdentifier(name, defType, context.packageName)
            // For example, a name with no matching drawable gives 0 and so takes the else branch,
            // which returns the placeholder.
            return if (res != 0) {
                Timber.logMessage("found", "getIdFromRes")
                res
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch(e: RuntimeException) {
            // A RuntimeException is only logged; control falls through to the placeholder return
            // below.
            Timber.logMessage("eefrfrfrf", e.printStackTrace().toString())
        }
        return R.drawable.dummy_empty
    }

    /**
     * Sets up the list, the background colour and the toolbar, and attaches the row tap handler;
     * it reads dashboardMicrositeItem and swipeToRefreshLayout, so onCreate must set both first.
     */
    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.organisation_bavaria_details_toolbar)
        organisationDetailsRecyclerView = findViewById(R.id.organisation_bavaria_details_recyclerView)
        noItemsFetchedTextView = findViewById(R.id.organisation_bavaria_details_no_data_item_textView)

        // Uses the project's own linear layout manager for the details list.
        organisationDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)

        // The list gets a transparent background so that the coordinator's colour set below shows
        // through.
        val drawable: Drawable? = ContextCompat.getDrawable(this, android.R.color.transparent)

        mainCoordinatorLayout = findViewById(R.id.organisation_bavaria_details_activity_coordinatorLayout)
        // The background colour string comes from the microsite item or from the global default;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            organisationDetailsRecyclerView.background = drawable
        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            organisationDetailsRecyclerView.background = drawable
            Timber.logMessage("microsite is null", " "+javaClass.name)
        }
        Timber.logMessage("microNavTitl", "micrositenavigationTitle:"+navigationTitle)

        // Vertical dividers use the item_divider_shape drawable; change animations are switched
        // off so that updated rows redraw in place.
        val linearDividerItemDecoration = DividerItemDecoration(this, LinearLayout.VERTICAL)
        linearDividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        organisationDetailsRecyclerView.addItemDecoration(linearDividerItemDecoration)

        (organisationDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        organisationDetailsRecyclerView.setHasFixedSize(true)

        organisationDetailsRecyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views ready for reuse before they go back to the shared
        // pool.
        organisationDetailsRecyclerView.setItemViewCacheSize(50)

        // The empty-state text starts hidden; the success path shows it only when the fetched item
        // has an empty bezeichnung.
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        // The toolbar becomes the action bar, and the up arrow and home icon are enabled on it.
        setSupportActionBar(toolbar)
        val toolBar = supportActionBar
        if (toolBar!=null) {
            setSupportActionBar(toolbar)
            toolBar.setDisplayHomeAsUpEnabled(true)
            toolBar.setDisplayShowHomeEnabled(true)
        }
        // The navigation arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            setSupportActionBar(toolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // Title and subtitle text are black; the title shown is navigationTitle.
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            it.title = navigationTitle
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // SRC_ATOP tints only the non-transparent pixels of the arrow icon, using the organisation
        // tint colour from GlobalApplication.
        toolbar.navigationIcon?.setColorFilter(
            Color.parseColor(GlobalApplication.organisationBavariaTintColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // Row taps are detected by a touch listener on the RecyclerView, not by click listeners in
        // the adapter's views.
        organisationDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                organisationDetailsRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    // A long press is only logged.
                    override fun onItemLongClick(view: View, position: Int) {

                        Timber.logMessage("itemTapped", "onItemLongClick")

                    }

                    // Each tapped row is looked up in the same list the adapter shows, so the
                    // position maps straight to a model; at most one of the viewType branches
                    // below can match.
                    override fun onItemClick(view: View, position: Int) {

                        // Rows reaching this list went through the filter in
                        // jsonOrganisationDetails, so any row except the top header has a
                        // non-empty descriptionText, which holds a URL.
                        val blockObjectModel = organisationBavariaBlockObjectModel[position]

                        // A parent-organisation row opens another instance of this activity for
                        // that organisation.
                        if (blockObjectModel.viewType == TYPE_PARENT) {
                            Timber.logMessage("TYPE_PARENTUrl", " " + blockObjectModel.descriptionText)
                            // The new instance reads its title from the global set on the next
                            // lines, and its URL from the ORGANISATION_FETCH_URL extra.
                            val parentO = Intent(this@OrganisationBavariaDetailsMainActivity, OrganisationBavariaDetailsMainActivity::class.java)
                            GlobalApplication.organisationBavariaTintColor = GlobalApplication.organisationBavariaTintColor
                            // This must be set before startActivity, because the new instance's
                            // onCreate copies organisationGlobalTitle into navigationTitle.
                            GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
                            parentO.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
                            // The row's descriptionText is parent.url, set when the row was built,
                            // and it becomes the new screen's fetch URL.
                            if (blockObjectModel.descriptionText.isNotEmpty()) {
                                parentO.putExtra("ORGANISATION_FETCH_URL", blockObjectModel.descriptionText as Serializable)
                            }
                            // The dashboard extras are forwarded so the nested screen keeps the
                            // same microsite look and adapter choice.
                            if (dashboardSubSingleItem != null) {
                                parentO.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            // Forwarded unconditionally; the nested screen needs it, because the
                            // success path reads dashboardItem!!.microsite.
                            parentO.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null) {
                                parentO.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)

                            } else {

                                Timber.logMessage("microsite is null", " " + javaClass.name)
                            }
                            // Each tap adds a new screen to the back stack, so back returns
                            // through the organisations visited.
                            startActivity(parentO)
                        }

                        // Child-organisation rows follow the same steps as parent rows, but their
                        // descriptionText came from children.url.
                        if (blockObjectModel.viewType == TYPE_CHILDREN) {
                            Timber.logMessage("TYPE_ORGANISATIONClickedTesopUrl", " " + blockObjectModel.descriptionText)
                            // This is again a new instance of this activity, with the child's URL
                            // and the shared title global.
                            val childrenO = Intent(this@OrganisationBavariaDetailsMainActivity, OrganisationBavariaDetailsMainActivity::class.java)
                            GlobalApplication.organisationBavariaTintColor = GlobalApplication.organisationBavariaTintColor
                            GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
                            childrenO.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
                            if (blockObjectModel.descriptionText.isNotEmpty()) {
                                childrenO.putExtra("ORGANISATION_FETCH_URL", blockObjectModel.descriptionText as Serializable)
                            }
                            if (dashboardSubSingleItem != null) {
                                childrenO.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            childrenO.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null) {
                                childrenO.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)

                            } else {

                                Timber.logMessage("microsite is null", " " + javaClass.name)
                            }
                            startActivity(childrenO)
                        }


                    // A service row opens the services detail screen, with the row's URL under
                    // SERVICES_SINGLE_ITEM_URL.
                    if (blockObjectModel.viewType == TYPE_SERVICES) {
                        Timber.logMessage("TYPE_SERVICESUrl", " " + blockObjectModel.descriptionText)
                            // Unlike the organisation branches, this one puts the URL without
                            // checking for emptiness; the filter has already dropped rows with an
                            // empty description.
                            val servicesBavariaDetailsIntent = Intent(
                                this@OrganisationBavariaDetailsMainActivity,
                                ServicesBavariaDetailsMainActivity::class.java
                            )
                            // The services screen takes the same tint as this organisation screen,
                            // through its own global.
                            GlobalApplication.servicesBavariaTintColor =
                                GlobalApplication.organisationBavariaTintColor
                            // descriptionText here is service.url from the leistungenEntity entry.
                            servicesBavariaDetailsIntent.putExtra(
                                "SERVICES_SINGLE_ITEM_URL",
                                blockObjectModel.descriptionText as String
                            )
                            servicesBavariaDetailsIntent.putExtra(
                                "NAVIGATION_TITLE",
                                mainConfig.titleServices as String
                            )

                            // Dashboard extras are forwarded as in the other branches.
                            if (dashboardSubSingleItem != null) {
                                servicesBavariaDetailsIntent.putExtra(
                                    "DASHBOARD_SUB_SINGLE_ITEM",
                                    dashboardSubSingleItem as Serializable
                                )
                            }
                            servicesBavariaDetailsIntent.putExtra(
                                "DASHBOARD_ITEM",
                                dashboardItem as Serializable
                            )
                            if (dashboardMicrositeItem != null) {
                                servicesBavariaDetailsIntent.putExtra(
                                    "DASHBOARD_MICROSITE_ITEM",
                                    dashboardMicrositeItem as Serializable
                                )
                            } else {
                                Timber.logMessage("microsite is null", " " + javaClass.name)
                            }
                            // Starts the services detail screen on top of this one.
                            startActivity(servicesBavariaDetailsIntent)

                    }

                        // A contact-person row opens the employee details screen; descriptionText
                        // is contact.url.
                        if (blockObjectModel.viewType == TYPE_CONTACT_PERSON) {
                            Timber.logMessage("TYPE_CONTACT_PERSON", " " + blockObjectModel.descriptionText)
                            // The employees screen gets its own navigation title,
                            // mainConfig.titleEmployees.
                            val employeesBavariaDetailsIntent = Intent(this@OrganisationBavariaDetailsMainActivity, EmployeesBavariaDetailsMainActivity::class.java)
                            // The tint colour is copied into the employees global before the
                            // screen starts, so that screen uses this organisation's colour.
                            GlobalApplication.employeesBavariaTintColor = GlobalApplication.organisationBavariaTintColor
                            employeesBavariaDetailsIntent.putExtra("NAVIGATION_TITLE", mainConfig.titleEmployees as String)
                            if (blockObjectModel.descriptionText.isNotEmpty()) {
                                // The URL goes under the EMPLOYEES_BAVARIA_SINGLE_ITEM_URL key,
                                // which is the one the employees screen is given here.
                                employeesBavariaDetailsIntent.putExtra("EMPLOYEES_BAVARIA_SINGLE_ITEM_URL", blockObjectModel.descriptionText as String)
                            }
                            if (dashboardSubSingleItem != null) {
                                employeesBavariaDetailsIntent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            employeesBavariaDetailsIntent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null) {
                                employeesBavariaDetailsIntent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)

                            } else {

                                Timber.logMessage("microsite is null", " " + javaClass.name)
                            }
                            // The same dashboard extras travel with it, as in the other branches.
                            startActivity(employeesBavariaDetailsIntent)
                        }

                    }
                })
        )
    }

    /**
     * Builds and shows a cancellable spinning HUD that dims the screen by 0.8 and spins at speed
     * 2; the user can cancel it while the request runs.
     */
    private fun progressLoadingView() {
        // show progress loading view instead of recycler view
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.8f)
            .show()
    }

    /**
     * Fetches detailsUrl, parses the body into OrganisationBavariaDetailsModel, builds the row
     * list and then binds the adapter on the UI thread; handler reports success or some failures.
     */
    private fun jsonOrganisationDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {

        // This request sets the X-App-Version header itself, and the client's interceptor adds it
        // as well.
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(detailsUrl)
            .build()

        // enqueue runs the call in the background, so onResponse and onFailure run off the main
        // thread; any view work must go through runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            // onResponse is called for any HTTP status; the body is parsed whatever the status
            // code.
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it; a null body skips all
                // processing.
                val jsonData = response.body?.string()
                val gson = GsonBuilder().create()
                if (jsonData != null && gson != null) {
                    try {
                        // JSON text cannot begin with '<', so a body like that is handled as a
                        // server error page: the dialog is shown and the handler gets a failure.
                        if (jsonData.startsWith("<")) {
                            config.showCustomDialogForServerError(this@OrganisationBavariaDetailsMainActivity)
                            handler.onFailure("failed", "doubleFailed")
                        } else {
                            // Gson returns null for an empty body; in that case the method returns
                            // without building rows.
                            val jsonElement = gson.fromJson(jsonData, OrganisationBavariaDetailsModel::class.java) ?: return
                            Timber.logMessage("TimberOut", jsonElement.singleItem.bezeichnung)
                            Timber.logMessage("TimberShort", jsonElement.singleItem.kurz)
                            Timber.logMessage("TimberEmail", jsonElement.singleItem.email)
                            // The parsed item is stored before the rows are built; the filter and
                            // the empty-state check below read the same jsonElement.
                            organisationDetailsTopItem = jsonElement.singleItem

                            // Clearing first means the visible list reflects only this response,
                            // so a repeated call does not duplicate rows.
                            organisationBavariaBlockObjectModel.clear()

                            // These script and style snippets are handed to prepareHTMLContent for
                            // each address's opening-times HTML.
                            val webViewJS = jsonElement.singleItem.js
                            val webViewCSS = jsonElement.singleItem.css

                            // This is a staging list: every row is added here first, and only rows
                            // that pass the filter further down are copied into
                            // organisationBavariaBlockObjectModel.
                            val blockObjectModel: MutableList<OrganisationBavariaBlockObjectModel> = ArrayList()
                            // set main top data
                            val organisationBlockObjectModel = OrganisationBavariaBlockObjectModel(
                                jsonElement.singleItem.bezeichnung,
                                jsonElement.singleItem.kurz,
                                TYPE_TOP_HEADER
                            )
                            // The top row carries the organisation's email for the adapter's email
                            // button.
                            organisationBlockObjectModel.topEmailButtonText = jsonElement.singleItem.email
                            blockObjectModel.add(organisationBlockObjectModel)
                            // The separator row ("footer"/"line") follows the top header only when
                            // the bezeichnung or kurz text is non-empty; with both empty, nothing
                            // is added.
                            if (jsonElement.singleItem.bezeichnung.isEmpty() && jsonElement.singleItem.kurz.isEmpty())
                            {

                            }
                            else {
                                blockObjectModel.add(
                                    OrganisationBavariaBlockObjectModel(
                                        "footer",
                                        "line",

                                        TYPE_FOOTER_LINE
                                    )
                                )
                            }


                            // The addresses section (a header titled mainConfig.titleAddress, then
                            // one row per building) appears only when gebaeudeEntity has entries.
                            if (jsonElement.singleItem.gebaeudeEntity.size == 0) {
                                Timber.logMessage("TimberOut","gebaeudeEntity Zero")
                            } else {
                                Timber.logMessage("TimberOut","gebaeudeEntityObjectFound")
                                blockObjectModel.add(OrganisationBavariaBlockObjectModel(
                                    mainConfig.titleAddress, "details", TYPE_HEADER_TITLE))
                                // Buildings with an empty bezeichnung are skipped; the header row
                                // stays even if all are skipped.
                                for (gebaude in jsonElement.singleItem.gebaeudeEntity) {
                                    if (gebaude.bezeichnung == "") {
                                        Timber.logMessage("TimberOut","TYPE_ADDRESSESEmptyyyyyyyy")
                                    }
                                    else{
                                        val streetAddress = gebaude.strasse
                                        val plzAddress = gebaude.plz
                                        val ortAddress = gebaude.ort
                                        // The building's bezeichnung is used as both title and
                                        // description, so a non-empty name also gets the row
                                        // through the description filter.
                                        val addressItem = OrganisationBavariaBlockObjectModel(
                                            gebaude.bezeichnung,
                                            gebaude.bezeichnung,
                                            TYPE_ADDRESSES
                                        )
                                        // When street, plz and ort are all empty, the address text
                                        // is blank and telephone and fax are left unset.
                                        if (streetAddress.isEmpty() && plzAddress.isEmpty() && ortAddress.isEmpty()) {
                                            Timber.logMessage("addresses", "All Text Address param are Empty")
                                            addressItem.completeAddress = ""
                                        } else {
                                            // For example, strasse "Weg 1", plz "12345" and ort
                                            // "Stadt" give "Weg 1\n12345 Stadt", which is the
                                            // street on one line and postcode and town on the
                                            // next.
                                            addressItem.completeAddress = "$streetAddress\n$plzAddress $ortAddress"
                                            addressItem.addressArrayTelephone = gebaude.telefon
                                            addressItem.addressArrayFax = gebaude.fax

                                        }
                                        // The opening-times web view is flagged hidden when the
                                        // building has no oeffnungszeiten text.
                                        addressItem.addressArrayWebViewHidden = gebaude.oeffnungszeiten.isEmpty()
                                        // The opening-times HTML is still prepared, wrapped with
                                        // the item's JS and CSS, even when the view is flagged
                                        // hidden.
                                        addressItem.addressArrayOpeningTimes =
                                            config.prepareHTMLContent(
                                                webViewJS,
                                                webViewCSS,
                                                gebaude.oeffnungszeiten
                                            )
                                        blockObjectModel.add(addressItem)
                                        Timber.logMessage("TimberOut","TYPE_ADDRESSESAdded")
                                    }
                                }

                            }

                            // The parent section is added only when singleItem.parent is non-null:
                            // a "details" header and then one TYPE_PARENT row.
                            if (jsonElement.singleItem.parent == null) {
                                Timber.logMessage("TimberOut","parentObject Zeroeed")
                            } else {
                                Timber.logMessage("TimberOut","parentObjecttrerrerrr")
                                blockObjectModel.add(
                                    OrganisationBavariaBlockObjectModel(
                                        mainConfig.secTitleParentOrganisation,
                                        "details", TYPE_HEADER_TITLE
                                    )
                                )
                                // The null check above ensures that parent is set here.
                                val parent = jsonElement.singleItem.parent

                                // The parent's url goes into descriptionText; the click handler
                                // later uses it as the nested screen's fetch URL.
                                val organisationBlockParentModel =
                                    OrganisationBavariaBlockObjectModel(
                                        parent!!.bezeichnung,
                                        parent.url, TYPE_PARENT
                                    )


                                // Up to six parent buildings are copied into parentAddressOne to
                                // parentAddressSix by index; entries from index 6 on are ignored,
                                // and a null entry leaves its slot unset.
                                if (parent.parentGebaeudeList.isEmpty()) {
                                    Timber.logMessage("parentGebaeudeList","parentGebaeudeList Zeroeed")
                                } else {
                                    if (parent.parentGebaeudeList.size > 0) {

                                        // Each slot is formatted as "bezeichnung \nstrasse\nplz
                                        // ort"; for example, name "Amt", street "Weg 1", plz
                                        // "12345" and ort "Stadt" give "Amt \nWeg 1\n12345 Stadt".
                                        if(parent.parentGebaeudeList[0] != null) {

                                            val userBrokenObjectAddress = parent.parentGebaeudeList[0]!!
                                            organisationBlockParentModel.parentAddressOne =
                                                userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                        }
                                        else{
                                            Timber.logMessage("OrganiAddress","oneCrash")
                                        }

                                    }
                                    else{
                                        Timber.logMessage("OrganiAddress","notExist")
                                    }

                                    // Each further index is guarded by a size check, so a list of
                                    // 2 fills slots One and Two and logs the rest as absent.
                                    if (parent.parentGebaeudeList.size > 1) {

                                        if(parent.parentGebaeudeList[1] != null) {

                                            val userBrokenObjectAddress = parent.parentGebaeudeList[1]!!
                                            organisationBlockParentModel.parentAddressTwo =
                                                userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                        }
                                        else{
                                            Timber.logMessage("OrganiAddress","TwoCrash")
                                        }

                                    }
                                    else{
                                        Timber.logMessage("OrganiAddress","TwoExist")
                                    }

                                    // Index 2 fills parentAddressThree when the list has at least
                                    // three entries.
                                    if (parent.parentGebaeudeList.size > 2) {

                                        if(parent.parentGebaeudeList[2] != null) {

                                            val userBrokenObjectAddress = parent.parentGebaeudeList[2]!!
                                            organisationBlockParentModel.parentAddressThree =
                                                userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                        }
                                        else{
                                            Timber.logMessage("OrganiAddress","ThreeCrash")
                                        }

                                    }
                                    else{
                                        Timber.logMessage("OrganiAddress","ThreeExist")
                                    }

                                    if (parent.parentGebaeudeList.size > 3) {

                                        if(parent.parentGebaeudeList[3] != null) {

                                            val userBrokenObjectAddress = parent.parentGebaeudeList[3]!!
                                            organisationBlockParentModel.parentAddressFour =
                                                userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                        }
                                        else{
                                            Timber.logMessage("OrganiAddress","FourCrash")
                                        }

                                    }
                                    else{
                                        Timber.logMessage("OrganiAddress","FourExist")
                                    }

                                    if (parent.parentGebaeudeList.size > 4) {

                                        if(parent.parentGebaeudeList[4] != null) {

                                            val userBrokenObjectAddress = parent.parentGebaeudeList[4]!!
                                            organisationBlockParentModel.parentAddressFive =
                                                userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                        }
                                        else{
                                            Timber.logMessage("OrganiAddress","FiveCrash")
                                        }

                                    }
                                    else{
                                        Timber.logMessage("OrganiAddress","FiveExist")
                                    }

                                    // Index 5 is the last slot the model offers, so a seventh
                                    // building never appears.
                                    if (parent.parentGebaeudeList.size > 5) {

                                        if(parent.parentGebaeudeList[5] != null) {

                                            val userBrokenObjectAddress = parent.parentGebaeudeList[5]!!
                                            organisationBlockParentModel.parentAddressSix =
                                                userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort
                                        }
                                        else{
                                            Timber.logMessage("OrganiAddress","SixCrash")
                                        }
                                    }
                                    else{
                                        Timber.logMessage("OrganiAddress","SixExist")
                                    }
                                    Timber.logMessage("ParentAddresses","itemParentPrepareItemseeee")
                                }
                                // The parent row is added whether or not any building addresses
                                // were filled.
                                blockObjectModel.add(organisationBlockParentModel)

                            }

                            // The children section gets a "details" header and then one
                            // TYPE_CHILDREN row per child that has a non-empty bezeichnung.
                            if (jsonElement.singleItem.childrenEntity.size == 0) {

                                Timber.logMessage("TimberOut","childrenEntityObject Zero")

                            } else {
                                Timber.logMessage("TimberOut","childrenEntityObjectrerrerrr")
                                blockObjectModel.add(
                                    OrganisationBavariaBlockObjectModel(
                                        mainConfig.secTitleChildrenOrganisation,
                                        "details", TYPE_HEADER_TITLE
                                    )
                                )
                                // Children with an empty bezeichnung are skipped, while the
                                // section header stays.
                                for (children in jsonElement.singleItem.childrenEntity) {
                                    if (children.bezeichnung == "") {
                                        Timber.logMessage("TimberOut","childrenObjectBlockObjectEmptyyyyyyyy")
                                    }
                                    else{
                                        // As with the parent, the child's url becomes
                                        // descriptionText; a child with an empty url is dropped
                                        // later by the filter.
                                        val organisationBlockModel = OrganisationBavariaBlockObjectModel(
                                            children.bezeichnung,
                                            children.url,
                                            TYPE_CHILDREN
                                        )
                                        // The same six-slot scheme as for the parent fills
                                        // childAddressOne to childAddressSix from
                                        // childGebaeudeList.
                                        if (children.childGebaeudeList.isEmpty()) {
                                            Timber.logMessage("childGebaeudeList","childGebaeudeList Zeroeed")
                                        } else {
                                            // Index 0 fills childAddressOne; a null entry is only
                                            // logged.
                                            if (children.childGebaeudeList.size > 0) {

                                                if(children.childGebaeudeList[0] != null) {

                                                    val userBrokenObjectAddress = children.childGebaeudeList[0]!!
                                                    organisationBlockModel.childAddressOne =
                                                        userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                                }
                                                else{
                                                    Timber.logMessage("OrganiAddress","oneCrash")
                                                }

                                            }
                                            else{
                                                Timber.logMessage("OrganiAddress","notExist")
                                            }

                                            if (children.childGebaeudeList.size > 1) {

                                                if(children.childGebaeudeList[1] != null) {

                                                    val userBrokenObjectAddress = children.childGebaeudeList[1]!!
                                                    organisationBlockModel.childAddressTwo =
                                                        userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                                }
                                                else{
                                                    Timber.logMessage("OrganiAddress","TwoCrash")
                                                }

                                            }
                                            else{
                                                Timber.logMessage("OrganiAddress","TwoExist")
                                            }

                                            if (children.childGebaeudeList.size > 2) {

                                                if(children.childGebaeudeList[2] != null) {

                                                    val userBrokenObjectAddress = children.childGebaeudeList[2]!!
                                                    organisationBlockModel.childAddressThree =
                                                        userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                                }
                                                else{
                                                    Timber.logMessage("OrganiAddress","ThreeCrash")
                                                }

                                            }
                                            else{
                                                Timber.logMessage("OrganiAddress","ThreeExist")
                                            }

                                            if (children.childGebaeudeList.size > 3) {

                                                if(children.childGebaeudeList[3] != null) {

                                                    val userBrokenObjectAddress = children.childGebaeudeList[3]!!
                                                    organisationBlockModel.childAddressFour =
                                                        userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                                }
                                                else{
                                                    Timber.logMessage("OrganiAddress","FourCrash")
                                                }

                                            }
                                            else{
                                                Timber.logMessage("OrganiAddress","FourExist")
                                            }

                                            if (children.childGebaeudeList.size > 4) {

                                                if(children.childGebaeudeList[4] != null) {

                                                    val userBrokenObjectAddress = children.childGebaeudeList[4]!!
                                                    organisationBlockModel.childAddressFive =
                                                        userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                                }
                                                else{
                                                    Timber.logMessage("OrganiAddress","FiveCrash")
                                                }

                                            }
                                            else{
                                                Timber.logMessage("OrganiAddress","FiveExist")
                                            }

                                            // Index 5 fills childAddressSix; anything past six
                                            // entries is ignored.
                                            if (children.childGebaeudeList.size > 5) {

                                                if(children.childGebaeudeList[5] != null) {

                                                    val userBrokenObjectAddress = children.childGebaeudeList[5]!!
                                                    organisationBlockModel.childAddressSix =
                                                        userBrokenObjectAddress.bezeichnung + " \n" + userBrokenObjectAddress.strasse + "\n" + userBrokenObjectAddress.plz + " " + userBrokenObjectAddress.ort

                                                }
                                                else{
                                                    Timber.logMessage("OrganiAddress","SixCrash")
                                                }

                                            }
                                            else{
                                                Timber.logMessage("OrganiAddress","SixExist")
                                            }
                                            Timber.logMessage("ChildAddresses","itemParentPrepareItemseeee")
                                        }

                                        // The child row is added once its address slots are
                                        // filled.
                                        blockObjectModel.add(organisationBlockModel)
                                        Timber.logMessage("TimberOut","childrenObjectBlockObjectModelItemseeee")
                                    }
                                }
                            }

                            // The services section adds a header titled
                            // mainConfig.secTitleServices and then one TYPE_SERVICES row per
                            // leistungenEntity entry with a non-empty bezeichnung.
                            if (jsonElement.singleItem.leistungenEntity.size == 0) {
                                    Timber.logMessage("TimberOut","leistungServiceObject Zero")

                            } else {
                                Timber.logMessage("TimberOut","leistungServiceObjectrerrerrr")
                                blockObjectModel.add(
                                            OrganisationBavariaBlockObjectModel(
                                                mainConfig.secTitleServices,
                                                "details", TYPE_HEADER_TITLE
                                            )
                                        )
                                for (service in jsonElement.singleItem.leistungenEntity) {
                                    if (service.bezeichnung == "") {
                                        Timber.logMessage("TimberOut","servicesObjectBlockObjectEmptyyyyyyyy")
                                    }
                                    else{
                                        // The service's url is the descriptionText, which the
                                        // click handler later passes as SERVICES_SINGLE_ITEM_URL.
                                        val organisationBlockModel = OrganisationBavariaBlockObjectModel(
                                            service.bezeichnung,
                                            service.url,
                                            TYPE_SERVICES
                                        )
                                        // servicesOnlineProcess is always false for rows built on
                                        // this screen.
                                        organisationBlockModel.servicesOnlineProcess = false
                                        blockObjectModel.add(organisationBlockModel)
                                        Timber.logMessage("TimberOut","servicesObjectBlockObjectModelItemseeee")
                                    }
                                }
                            }

                            // The contact section is headed by secTitleContactPersonOrganis;
                            // unlike the other sections, a contact's title is its anrede and its
                            // description is its url.
                            if (jsonElement.singleItem.kontaktpersonenEntity.size == 0) {
                                Timber.logMessage("TimberOut","kontaktObject Zero")

                            } else {
                                Timber.logMessage("TimberOut","kontaktObjectrerrerrr")
                                blockObjectModel.add(
                                    OrganisationBavariaBlockObjectModel(
                                        mainConfig.secTitleContactPersonOrganis,
                                        "details", TYPE_HEADER_TITLE
                                    )
                                )

                                // Each contact becomes a TYPE_CONTACT_PERSON row, unless both of
                                // its name fields are empty.
                                for (contact in jsonElement.singleItem.kontaktpersonenEntity) {
                                    val organisationBlockModel =
                                        OrganisationBavariaBlockObjectModel(
                                            contact.anrede,
                                            contact.url,
                                            TYPE_CONTACT_PERSON
                                        )

                                    // The name parts, function, gender and picture are copied into
                                    // the row for the adapter to display.
                                    val mainProfilePic = contact.bild
                                    val mainTitle = contact.titel
                                    val mainVorname = contact.vorname
                                    val mainNachname = contact.nachname
                                    val mainFunktion = contact.funktion
                                    val mainGender = contact.geschlecht

                                    // The name layout depends on which parts are present. With
                                    // nachname "N", vorname "V" and titel "T" it gives "N, V (T)".
                                    if (mainNachname.isNotEmpty() && mainVorname.isNotEmpty() && mainTitle.isNotEmpty()) {
                                        organisationBlockModel.contactFullName =
                                            "$mainNachname, $mainVorname ($mainTitle)"
                                    } else if (mainNachname.isNotEmpty() && mainVorname.isEmpty() && mainTitle.isNotEmpty()) {
                                        // With nachname and titel but no vorname, the result is "N
                                        // (T)".
                                        organisationBlockModel.contactFullName =
                                            "$mainNachname ($mainTitle)"
                                    } else if (mainNachname.isNotEmpty() && mainVorname.isNotEmpty() && mainTitle.isEmpty()) {
                                        // With nachname and vorname but no titel, the result is
                                        // "N, V".
                                        organisationBlockModel.contactFullName =
                                            "$mainNachname, $mainVorname"
                                    } else {
                                        // Every other combination falls here and joins nachname
                                        // and vorname with a space, dropping titel: nachname empty
                                        // with vorname "V" gives " V", and nachname "N" with
                                        // nothing else gives "N ".
                                        organisationBlockModel.contactFullName =
                                            "$mainNachname $mainVorname"
                                    }

                                    // An empty function stays an empty string.
                                    if (mainFunktion.isNotEmpty()) {
                                        organisationBlockModel.contactFunction = mainFunktion
                                    } else {
                                        organisationBlockModel.contactFunction = ""
                                    }


                                    // The gender and picture URL are passed on unchanged.
                                    organisationBlockModel.contactGender = mainGender
                                    organisationBlockModel.contactProfileImageUrl = mainProfilePic
                                    // A contact with no vorname and no nachname is not added at
                                    // all, even when its url is set.
                                    if (mainVorname.isEmpty() && mainNachname.isEmpty()) {

                                        Timber.logMessage("Employee", "BothNamesAreEmpty.")

                                    } else {
                                        blockObjectModel.add(organisationBlockModel)
                                        Timber.logMessage("TimberOut","contactObjectBlockObjectModelItemseeee")
                                    }
                                }
                            }

                            // Filter step: a top header is kept when its title is set and its kurz
                            // is empty, and any other row is kept only when its descriptionText is
                            // non-empty; so rows with an empty url drop out here.
                            for (parentBlockObjectModel in blockObjectModel) {
                                // For example, bezeichnung "Amt" with kurz "" keeps the header
                                // through this branch, while bezeichnung "Amt" with kurz "K" keeps
                                // it through the else branch, because its description is
                                // non-empty.
                                if (parentBlockObjectModel.titleText != "" && parentBlockObjectModel.descriptionText == "" && parentBlockObjectModel.viewType == TYPE_TOP_HEADER) {
                                    organisationBavariaBlockObjectModel.add(parentBlockObjectModel!!)
                                    Timber.logMessage("TimberOut",
                                        "corganiCollapesBHeaderEmptyadded:  " + parentBlockObjectModel.viewType
                                    )
                                } else {

                                    // Section headers ("details") and the separator ("line")
                                    // always have a non-empty description, so they pass this
                                    // check.
                                    if (parentBlockObjectModel.descriptionText != "") {

                                        organisationBavariaBlockObjectModel.add(parentBlockObjectModel!!)
                                        Timber.logMessage("TimberOut",
                                            "corganiCollapesBlockObjectModelItemseeee: " + parentBlockObjectModel.viewType
                                        )

                                    } else {
                                        Timber.logMessage("TimberOut","exceptions")
                                    }
                                }
                            }

                            // The predicate matches section headers (description "details" with
                            // TYPE_HEADER_TITLE or TYPE_FOOTER_LINE) and the separator row
                            // (description "line").
                            if (organisationBavariaBlockObjectModel.stream().anyMatch { organisationBavariaBlockObjectModelCollapsedList ->
                        organisationBavariaBlockObjectModelCollapsedList.descriptionText == "details" && (organisationBavariaBlockObjectModelCollapsedList.viewType == TYPE_FOOTER_LINE || organisationBavariaBlockObjectModelCollapsedList.viewType == TYPE_HEADER_TITLE) ||
                                organisationBavariaBlockObjectModelCollapsedList.descriptionText == "line"
                            }) {
                                Timber.logMessage("anyMatchFound"," "+ organisationBavariaBlockObjectModel.size)
                            }
                            else {
                                // removeIf deletes every row that matches the same predicate that
                                // was tested above.
                                organisationBavariaBlockObjectModel.removeIf { organisationBavariaBlockObjectModelRemovableList ->
                                    organisationBavariaBlockObjectModelRemovableList.descriptionText == "details" && (organisationBavariaBlockObjectModelRemovableList.viewType == TYPE_FOOTER_LINE || organisationBavariaBlockObjectModelRemovableList.viewType == TYPE_HEADER_TITLE) ||
                                            organisationBavariaBlockObjectModelRemovableList.descriptionText == "line"
                                }
                                Timber.logMessage("anyMatchNotFound"," "+ organisationBavariaBlockObjectModel.size)
                            }
                                // The final row count is logged before the adapter is bound.
                                Timber.logMessage("organisationCollapesBlockObjectModel.size after"," "+ organisationBavariaBlockObjectModel.size)
                            // The literal string passed here is only logged by the caller's
                            // onSuccess.
                            handler.onSuccess("alphabetA.url")
                            // Adapter creation and view updates must run on the main thread, since
                            // this code is on OkHttp's callback thread.
                            runOnUiThread {
                                val itemAnimator = organisationDetailsRecyclerView.itemAnimator
                                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                                // Needs the DASHBOARD_ITEM extra; its microsite flag picks the
                                // adapter constructor that also takes the microsite and sub items.
                                if (dashboardItem!!.microsite) {

                                    // The adapter receives the same list object, so positions in
                                    // onItemClick match the rows shown.
                                    adapter = OrganisationBavariaDetailsListAdapter(
                                        organisationDetailsRecyclerView,
                                        this@OrganisationBavariaDetailsMainActivity,
                                        organisationBavariaBlockObjectModel,
                                        dashboardItem,
                                        dashboardMicrositeItem,
                                        dashboardSubSingleItem
                                    )
                                } else {

                                    // This adapter is built without the microsite and sub items.
                                    adapter = OrganisationBavariaDetailsListAdapter(
                                        organisationDetailsRecyclerView,
                                        this@OrganisationBavariaDetailsMainActivity,
                                        organisationBavariaBlockObjectModel,
                                        dashboardItem
                                    )
                                }
                                // The adapter reports its button taps (phone, email, contact) to
                                // onItemClickDash on this activity.
                                adapter.setClickItem(this@OrganisationBavariaDetailsMainActivity)
                                organisationDetailsRecyclerView.adapter = adapter

                                // The empty-state text shows only when the organisation's
                                // bezeichnung is empty, even if other rows were built.
                                if (jsonElement.singleItem.bezeichnung.isEmpty()) {
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView.visibility = View.GONE
                                }

                                // reveal the list and hide the progress view after a short delay
                                Handler().postDelayed({
                                    // After 1300 ms the list becomes visible and the HUD is
                                    // dismissed, which hides the moment while the adapter lays out
                                    // its rows.
                                    runOnUiThread {
                                        swipeToRefreshLayout.alpha = 1f
                                        hud?.dismiss()
                                    }
                                }, 1300)

                            }
                        }
                    }
                    catch (e: JsonSyntaxException) {
                        // A malformed JSON body shows the internet error dialog; the handler's
                        // onFailure is not called on this path.
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        // A JSONException is only printed.
                        e.printStackTrace()
                    }catch (e: IllegalStateException){
                        // An IllegalStateException reports failure to the handler, which dismisses
                        // the HUD, and also shows the error dialog.
                        handler.onFailure("failed", "doubleFailed")
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }

            // Called when the request could not complete at all, for example on a timeout or a
            // failed connection after the retry.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut","failed")
                // The error dialog is the only feedback here; the HUD is dismissed when either
                // dialog button is pressed.
                showInternetErrorDialog()
            }
        })
    }

    /**
     * Shows a two-button alert with the broken-services texts from MainConfig; both buttons just
     * dismiss the progress HUD.
     */
    private fun showInternetErrorDialog() {
        // The title, message and both button labels come from mainConfig; the last argument is
        // passed through as given.
        val dialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        // SHOW DIALOG
        try {
            // show is wrapped so that a failure to show the dialog, for example after the activity
            // has saved its state, is only logged.
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e", e.printStackTrace().toString())
        }
        // The listener is attached after show, and both choices lead to the same HUD dismissal.
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            // The dismissal goes through runOnUiThread, since this dialog may be raised from the
            // network callback.
            override fun onYesClicked() {
                Timber.logMessage("TimberOut","onYesClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }

            // The No button dismisses the HUD the same way as Yes.
            override fun onNoClicked() {
                Timber.logMessage("TimberOut","onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    
    /**
     * Receives button taps from the adapter: title names the action and details carries its data,
     * such as an email address; position is not used.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        // Only the email action does anything; the phone and contact actions are only logged, and
        // any other title is ignored.
        when (title) {
            "EMPLOYEE_PHONE" -> {
                Timber.logMessage("phoneBtnLinearLayout", "tapped")
            }
            "EMPLOYEE_EMAIL" -> {
                Timber.logMessage("emailBtnLinearLayout", "tapped $details")
                // Hands the address from details to EmailComposer, which opens the default mail
                // app.
                emailHelper.emailOpenInDefault(this, details)

            }
            "EMPLOYEE_CONTACT" -> {
                Timber.logMessage("contactApplayout", "tapped")
            }
        }
    }

    /**
     * Holds a shared extra key name.
     */
    companion object {
        /**
         * This activity reads its own URL from the ORGANISATION_FETCH_URL extra, not from this
         * key.
         */
        const val EMPLOYEE_FETCH_URL = "EMPLOYEE_FETCH_URL"
    }
}
