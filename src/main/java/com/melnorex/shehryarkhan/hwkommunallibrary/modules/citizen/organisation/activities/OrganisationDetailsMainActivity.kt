/*
 * Shows the details of one organisation, fetched as JSON from the URL passed in the launching
 * Intent, as a vertical list of typed rows. onCreate reads the Intent extras and styles the
 * background image from either the microsite item or the GlobalApplication layout values. It then
 * shows a progress HUD, sets up the views and starts jsonOrganisationDetails, which runs an OkHttp
 * call on a background thread. The response is parsed with Gson, flattened into
 * OrganisationCollapseBlockObjectModel rows tagged with TYPE_ constants, filtered, and handed to
 * OrganisationDetailsListAdapter on the UI thread. Tapping a parent, child, contact person or
 * service row opens the matching detail activity with that row's URL and the dashboard extras.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter.OrganisationDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationsDetailsModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationsDetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.FormulareEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.KonktaktpersonenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.LebenslagenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.OrganisationseinheitenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ProzesseEntity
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
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * The row list is shared by two paths: the network callback clears and refills it, and the click
 * listener reads it by adapter position.
 */
class OrganisationDetailsMainActivity : BaseActivityOrientation() {

    /**
     * Supplies the row titles, the error dialog texts and the navigation titles handed to the
     * activities opened from a tap.
     */
    private val mainConfig = MainConfig()
    /**
     * Read from the DASHBOARD_ITEM extra and forwarded to every activity opened from a tap. It is
     * dereferenced with !! when the adapter is built, so the response path needs it to be set.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Its drawable, its size and its end and bottom margins are all set in onCreate, from either
     * the microsite item or the global layout values.
     */
    lateinit var backgroundImageView : ImageView
    /**
     * Forwarded to opened activities only when non-null, and passed to the adapter only in the
     * microsite case.
     */
    private var dashboardSubSingleItem  : SubmodulesEntity? = null
    /**
     * When present, its values take precedence over the GlobalApplication layout values for the
     * background image, its size, its constraints and the background colour.
     */
    private var dashboardMicrositeItem : MicrositelayoutEntity? = null
    private val config = AppConfig()
    /**
     * Created in progressLoadingView before the request starts. It is dismissed by the result
     * handler's onFailure, by either error dialog button, or 1300 ms after the adapter is
     * attached.
     */
    private var hud: KProgressHUD? = null
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private val helper = HelperDate()
    /**
     * One client serves this activity's requests: connect and write time out after 10 seconds,
     * reads after 30 seconds, and failed connections are retried.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            // A fresh MainConfig is read on every intercepted request. Request.Builder.header
            // replaces any header of the same name, so a request keeps a single X-App-Version
            // value even though jsonOrganisationDetails already adds one.
            val versionConfig = MainConfig()

            val angezeigteAppVersionString = versionConfig.appFrameVersion

            requestBuilder.header("X-App-Version",angezeigteAppVersionString)
            chain.proceed(requestBuilder.build())
        }
        .build()

    /**
     * Pull-to-refresh stays disabled throughout. The layout is used only as a container that is
     * kept transparent until the delayed reveal after loading.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Bound in initView. Its adapter is set only after the response arrives.
     */
    private lateinit var organisationDetailsRecyclerView: RecyclerView
    /**
     * Becomes visible only when the fetched organisation's bezeichnung is empty.
     */
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * A new adapter is created on the UI thread each time a response is parsed successfully.
     */
    lateinit var adapter: OrganisationDetailsListAdapter
    /**
     * These viewType tags are stored in each row. The click listener dispatches on them, and the
     * filter and the border-removal step test them.
     */
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_ADDRESS = 4
    val TYPE_POSTAL_ADDRESS = 5
    val TYPE_PARENT = 6
    val TYPE_CHILDREN = 7
    val TYPE_CONTACT_PERSON = 8
    val TYPE_SERVICES = 9
    /**
     * Only the first, header row uses this value. The filter keeps a row of this type when its
     * title is non-empty even though its description is empty.
     */
    var TYPE_TOP_HEADER = 0
        private set
    /**
     * This exact list instance is given to the adapter, so the positions reported by the click
     * listener index straight into it. It is cleared and rebuilt on the OkHttp callback thread.
     */
    private val organisationCollapesBlockObjectModel: MutableList<OrganisationCollapseBlockObjectModel>
    = ArrayList()
    /**
     * Holds the singleItem of the most recently parsed response.
     */
    private var organisationDetailsTopItem: OrganisationsDetailsSingleItemEntity? = null
    private val circumstancesArray: MutableList<LebenslagenEntity> = ArrayList()
    private val contactPersonArray: MutableList<KonktaktpersonenEntity> = ArrayList()
    private val organisationArray: MutableList<OrganisationseinheitenEntity> = ArrayList()
    private val formularArray: MutableList<FormulareEntity> = ArrayList()
    private val processArray: MutableList<ProzesseEntity> = ArrayList()

    /**
     * Filled from GlobalApplication.organisationGlobalTitle rather than from the NAVIGATION_TITLE
     * extra, and shown as the action bar title.
     */
    private var navigationTitle = ""
    /**
     * Assigned only when a DASHBOARD_ITEM extra is present; otherwise it stays empty.
     */
    private var tintColorHex = ""
    /**
     * URL of the organisation JSON, taken from the ORGANISATION_FETCH_URL extra.
     */
    private var fetchUrl = ""

    /**
     * The order of steps matters here. The extras are read first so dashboardMicrositeItem is
     * known before both the image styling and initView's choice of background colour.
     * swipeToRefreshLayout is bound before initView, which writes to it. The HUD exists before the
     * request whose callbacks dismiss it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.organisation_details_main_activity)
        val extras1 = intent.extras
        val strObj1 = extras1?.get("ORGANISATION_FETCH_URL")
        // The value is cast to a non-null String, so the activity requires the
        // ORGANISATION_FETCH_URL extra; without it the cast throws.
        fetchUrl = strObj1 as String
        // The launcher sets this global before starting the activity; the click listener below
        // does so before opening a nested organisation.
        this.navigationTitle = GlobalApplication.organisationGlobalTitle
        val extras = intent.extras
        val strObj = extras?.get("DASHBOARD_ITEM")
        if (strObj != null) {
            // The extra is cast without a type check, so it must hold a DashboardEntity.
            this.dashboardItem = strObj as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + javaClass.name)
            tintColorHex = GlobalApplication.organisationTintColor
        } else {
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }

        // Bound before either styling branch below, since both use it.
        backgroundImageView = findViewById(R.id.organisation_details_activity_background_imageView)
        val extras3 = intent.extras
        val strObj3 = extras3?.get("DASHBOARD_SUB_SINGLE_ITEM")
        if (strObj3 != null) {
            this.dashboardSubSingleItem = strObj3 as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + javaClass.name)
        } else {
            Timber.logMessage("dashboardItem", "null " + javaClass.name)
        }

        val extras2 = intent.extras
        if (extras2 != null) {
            // A microsite item switches the background image, its size and its margins to the
            // microsite's own values.
            val micrositestrObj2 = extras2.get("DASHBOARD_MICROSITE_ITEM")
            if (micrositestrObj2 != null) {
                this.dashboardMicrositeItem = micrositestrObj2  as MicrositelayoutEntity
                Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")
                Timber.logMessage("IAmMicrosite","" + dashboardMicrositeItem!!.title + this::class.java.name)

                // getIdFromRes falls back to R.drawable.dummy_empty when the name is unknown, so
                // getDrawable always receives an existing id.
                val backgroundImageName = getIdFromRes("drawable",this@OrganisationDetailsMainActivity, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)

                val oldDrawable = resources.getDrawable(backgroundImageName)
                backgroundImageView.setImageDrawable(oldDrawable)
                backgroundImageView.requestLayout()

                // The cast requires the image's parent to supply margin-capable layout params.
                // Height and width are in pixels, and the !! means the microsite item must carry
                // both values.
                val layoutParams: ViewGroup.LayoutParams = backgroundImageView.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant!!
                layoutParams.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant!!
                backgroundImageView.layoutParams = layoutParams
                backgroundImageView.requestLayout()

                val newconstraintLayoutTopLayout = findViewById<ConstraintLayout>(R.id.organisation_details_background_image_constraintLayout)
                val newmenuConstraintSet = ConstraintSet()
                // Cloning first starts the set from the layout's current constraints, so applying
                // it changes only the image's end and bottom connections.
                newmenuConstraintSet.clone(newconstraintLayoutTopLayout)
// ... 2nd: define all connections
                newmenuConstraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint!!)
                // Connects the image's bottom to the parent's bottom, using the microsite's bottom
                // value as the margin; the line above does the same for the end edge with the
                // right value.
                newmenuConstraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint!!)
// ... 3rd: apply changes
                newmenuConstraintSet.applyTo(newconstraintLayoutTopLayout)
                // Requests a new layout pass so the new constraints take effect.
                newconstraintLayoutTopLayout.requestLayout()
            }
        }

        // The fallback path when no microsite item was passed. It repeats the same steps with the
        // GlobalApplication layout values, which must all be non-null.
        if (dashboardMicrositeItem == null) {
            Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: " + this::class.java.name)
            val backgroundImageName = getIdFromRes("drawable",this@OrganisationDetailsMainActivity, GlobalApplication.backgroundImageNameOnlyDetailsLayout)

            val oldDrawable = resources.getDrawable(backgroundImageName)
            backgroundImageView.setImageDrawable(oldDrawable)
            backgroundImageView.requestLayout()

            val layoutParams: ViewGroup.LayoutParams = backgroundImageView.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout!!
            layoutParams.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout!!
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()

            val newconstraintLayoutTopLayout = findViewById<ConstraintLayout>(R.id.organisation_details_background_image_constraintLayout)
            val newmenuConstraintSet = ConstraintSet()
            newmenuConstraintSet.clone(newconstraintLayoutTopLayout)
// ... 2nd: define all connections
            newmenuConstraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout!!)
            newmenuConstraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout!!)
// ... 3rd: apply changes
            newmenuConstraintSet.applyTo(newconstraintLayoutTopLayout)
            newconstraintLayoutTopLayout.requestLayout()
        }

        Timber.logMessage("fetchUrlPrepare", fetchUrl)
        // The HUD appears before the views are set up and stays until the list is revealed or an
        // error path dismisses it.
        progressLoadingView()
        swipeToRefreshLayout = findViewById(R.id.organisation_details_swipeContainer)
        initView()
        swipeToRefreshLayout.isEnabled = false
        // A no-op refresh listener; the layout is disabled in any case.
        swipeToRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { })
        // The content stays invisible until 1300 ms after the adapter is set, when alpha goes back
        // to 1.
        swipeToRefreshLayout.alpha = 0f
        jsonOrganisationDetails(fetchUrl,
            object : DatabaseService.ResultHandler<String> {
                override fun onSuccess (data: String) {
                    Timber.logMessage("onSuccesserw", data)
                }

                override fun onFailure (titleMessage: String, message: String) {
                    Timber.logMessage("onFailure", message)
                    if(hud != null){
                        hud!!.dismiss()
                    }
                }
            })
    }

    /**
     * Looks up a resource id by name and type within the app's own package. Whatever defType is, a
     * missing name or a RuntimeException both map to R.drawable.dummy_empty, so callers always get
     * a usable drawable id.
     */
    private fun getIdFromRes(defType: String, context: Context, id: String): Int {
        try {
            val resId = context.resources.getIdentifier(id, defType, context.packageName)
            // getIdentifier returns 0 when nothing matches. For example, an unknown name gives 0
            // and leads to the dummy drawable.
            if (resId != 0) {
                Timber.logMessage("found", "getIdFromRes")
                return resId;
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                return  R.drawable.dummy_empty // Resource not found!
            }
        } catch (e : RuntimeException) {
            // The exception is printed and logged, then the same fallback drawable is returned.
            e.printStackTrace();
            Timber.logMessage("eefrfrfrf", Unit.toString())
            return  R.drawable.dummy_empty
        }

    }

    /**
     * Binds the list, the empty-state text, the background colours, the divider, the toolbar and
     * the tap handling. It must run after swipeToRefreshLayout is bound and after
     * dashboardMicrositeItem is resolved.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.organisation_details_toolbar)
        this.organisationDetailsRecyclerView = findViewById(R.id.organisation_details_recyclerView)
        this.noItemsFetchedTextView = findViewById(R.id.organisation_details_no_data_item_textView)
        organisationDetailsRecyclerView.layoutManager =
            NewsCustomLinearLayoutManager(this@OrganisationDetailsMainActivity)
        // A transparent list background lets the coordinator layout's colour show through behind
        // the rows.
        val newdrawer = ContextCompat.getDrawable(this@OrganisationDetailsMainActivity, android.R.color.transparent)
        this.mainCoordinatorLayout = findViewById(R.id.organisation_details_activity_coordinatorLayout)
        if(dashboardMicrositeItem != null){
            // Color.parseColor throws IllegalArgumentException on a malformed colour string, so
            // the microsite or global colour must be a valid colour string.
            this.mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            organisationDetailsRecyclerView.background = newdrawer
        }else{
            this.mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            organisationDetailsRecyclerView.background = newdrawer
            Timber.logMessage("microsite is null", " " + javaClass.name)
        }
        Timber.logMessage("microNavTitl", "micrositenavigationTitle:" + navigationTitle)
        // Rows are separated by item_divider_shape; the !! requires that drawable to exist.
        val dividerItemDecoration = DividerItemDecoration(this@OrganisationDetailsMainActivity, DividerItemDecoration.VERTICAL)
        val oldDrawable = ContextCompat.getDrawable(this@OrganisationDetailsMainActivity, R.drawable.item_divider_shape)
        dividerItemDecoration.setDrawable(oldDrawable!!)
        organisationDetailsRecyclerView.addItemDecoration(dividerItemDecoration)
        (organisationDetailsRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        // Change animations are switched off just above. This cast relies on RecyclerView's
        // default item animator extending SimpleItemAnimator.
        organisationDetailsRecyclerView.setHasFixedSize(true)
        organisationDetailsRecyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views bound, so scrolling back does not rebind them.
        organisationDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        // The toolbar becomes the action bar, with an up arrow that calls onBackPressed.
        setSupportActionBar(toolbar);
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener { view: View? -> onBackPressed() }

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // Title and subtitle are drawn in black, and the title comes from navigationTitle.
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setSubtitleTextColor(Color.BLACK);
            actionBar.title = navigationTitle
        }

        // This listener replaces the one set earlier. The back arrow is then tinted below.
        toolbar.setNavigationOnClickListener { view: View? -> onBackPressed() }
        val arrowIconBackTop = toolbar.navigationIcon
        // The back arrow takes the organisation tint colour, with SRC_ATOP keeping its shape.
        arrowIconBackTop?.setColorFilter(Color.parseColor(GlobalApplication.organisationTintColor), PorterDuff.Mode.SRC_ATOP)

        // Turns taps into navigation. The tapped row is read from
        // organisationCollapesBlockObjectModel at the adapter position.
        val employeeListClickListener = object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                Timber.logMessage("toast reform", "$position. item clicked. " + javaClass.name)
                    // This index is valid because the adapter was built from this same list
                    // instance.
                    val myCivicServices = organisationCollapesBlockObjectModel[position]
                    Timber.logMessage("TimberOut", "Number too lowwdqw" + myCivicServices.titleText+" , "+myCivicServices.viewType)

                // Collapse, footer line, header title, address and postal address rows ignore
                // taps. For the other types, descriptionHtml holds the target URL rather than
                // text.
                when (myCivicServices.viewType) {
                    TYPE_COLLAPSE -> {}
                    TYPE_FOOTER_LINE -> {}
                    TYPE_HEADER_TITLE -> {}
                    TYPE_ADDRESS -> {}
                    TYPE_POSTAL_ADDRESS -> {}
                    // A child organisation opens a new instance of this activity. The global title
                    // is set before launch because the new instance's onCreate reads its title
                    // from there.
                    TYPE_CHILDREN -> if (myCivicServices.viewType == TYPE_CHILDREN) {
                        Timber.logMessage("TYPE_ORGANISATIONClickedTesopUrl", " " + myCivicServices.descriptionHtml)
                        val intent =
                            Intent(this@OrganisationDetailsMainActivity, OrganisationDetailsMainActivity::class.java)
                        GlobalApplication.organisationTintColor = GlobalApplication.organisationTintColor
                        GlobalApplication.organisationGlobalTitle =
                            mainConfig.titleOrganisations

                        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String);
                        // The fetch URL is added only when non-empty.
                        if(myCivicServices.descriptionHtml.isNotEmpty()){
                            intent.putExtra("ORGANISATION_FETCH_URL", myCivicServices.descriptionHtml as Serializable);
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable);
                        }
                        // DASHBOARD_ITEM is always put, even when it is null, whereas the other
                        // two dashboard extras are put only when present.
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable);
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable);
                        } else {
                            Timber.logMessage("microsite is null", " " + javaClass.name)
                        }
                        startActivity(intent)
                    }
                    // A parent organisation row follows the same steps as a child row: same
                    // target, title, extras and checks.
                    TYPE_PARENT -> if (myCivicServices.viewType == TYPE_PARENT) {
                        Timber.logMessage("TYPE_PARENT", " " + javaClass.name)
                        Timber.logMessage("TYPE_PARENTUrl", " " + myCivicServices.descriptionHtml)
                        val intent =
                            Intent(this@OrganisationDetailsMainActivity, OrganisationDetailsMainActivity::class.java)
                        GlobalApplication.organisationTintColor = GlobalApplication.organisationTintColor
                        GlobalApplication.organisationGlobalTitle =
                            mainConfig.titleOrganisations
                        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String);
                        if(myCivicServices.descriptionHtml.isNotEmpty()){
                            intent.putExtra("ORGANISATION_FETCH_URL", myCivicServices.descriptionHtml as Serializable);
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable);
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable);
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable);
                        } else {
                            Timber.logMessage("microsite is null", " " + javaClass.name)
                        }
                        startActivity(intent)

                    }
                    // Opens EmployeeDetailsMainActivity, first copying the organisation tint into
                    // the employee tint global so the next screen matches.
                    TYPE_CONTACT_PERSON -> if (myCivicServices.viewType ==  TYPE_CONTACT_PERSON) {
                        Timber.logMessage("TYPE_CONTACT_PERSON", " " + myCivicServices.descriptionHtml)
                        val intent =
                            Intent(this@OrganisationDetailsMainActivity, EmployeeDetailsMainActivity::class.java)
                        GlobalApplication.employeeTintColor = GlobalApplication.organisationTintColor
                        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleEmployees as String);
                        // The contact URL is passed under EMPLOYEE_SINGLE_ITEM_URL, and only when
                        // non-empty.
                        if(myCivicServices.descriptionHtml.isNotEmpty()){
                            intent.putExtra("EMPLOYEE_SINGLE_ITEM_URL", myCivicServices.descriptionHtml as String);
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable);
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable);
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable);
                        } else {
                            Timber.logMessage("microsite is null", " " + javaClass.name)
                        }
                        startActivity(intent)
                    }
                    // Opens ServiceDetailsMainActivity with the services tint copied from the
                    // organisation tint.
                    TYPE_SERVICES -> if (myCivicServices.viewType == TYPE_SERVICES) {
                        Timber.logMessage("TYPE_SERVICES", " " + javaClass.name)
                        Timber.logMessage("TYPE_SERVICESUrl", " " + myCivicServices.descriptionHtml)
                        val intent =
                            Intent(this@OrganisationDetailsMainActivity, ServiceDetailsMainActivity::class.java)
                        GlobalApplication.servicesTintColor = GlobalApplication.organisationTintColor
                        // Unlike the other branches, the service URL is put without an emptiness
                        // check.
                        intent.putExtra("SERVICES_SINGLE_ITEM_URL", myCivicServices.descriptionHtml as String);
                        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleServices as String);
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable);
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable);
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable);
                        } else {
                            Timber.logMessage("microsite is null", " " + javaClass.name)
                        }
                        startActivity(intent)

                    }
                }

                // Only logs the position; it does not affect navigation.
                when (position) {
                    0 -> {}
                    1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                    2 -> Timber.logMessage("TimberOut", "Number too low")
                    3 -> Timber.logMessage("TimberOut", "Number correct")
                    4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                    else -> Timber.logMessage("TimberOut", "Number too high")
                }


            }


            // A long press only prints and opens nothing.
            override fun onItemLongClick(view: View, position: Int) {
                print("wvdveveerv")
            }
        }
        // The listener is attached through DashboardRecyclerItemClickListener as an item touch
        // listener on the list.
        organisationDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this@OrganisationDetailsMainActivity,
                organisationDetailsRecyclerView,
                employeeListClickListener
            )
        )

    }

    /**
     * Shows a spinning indeterminate HUD at once, dimming the screen by 0.8. Because it is
     * cancellable, the user can dismiss it independently of loading.
     */
    private fun progressLoadingView() {
        // The reference is kept so the callbacks and dialog buttons can dismiss this same HUD
        // later.
        hud = KProgressHUD.create(this@OrganisationDetailsMainActivity)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.8f)
            .show()
    }

    /**
     * Builds a GET request for detailsUrl and enqueues it on client. The callbacks run on an
     * OkHttp background thread. The shared row list is rebuilt there, and the adapter and view
     * changes are posted with runOnUiThread.
     */
    private fun jsonOrganisationDetails(detailsUrl : String,
        handler: DatabaseService.ResultHandler<String>) {
        // Reads the app version for the X-App-Version header; the client's interceptor sets the
        // same header again.
        val neweinewMainConfig = MainConfig()

        val aktuelleVersionString = neweinewMainConfig.appFrameVersion

        val request = Request.Builder()
            .addHeader("X-App-Version",aktuelleVersionString)
            .url(detailsUrl)
            .build()

        client.newCall(request).enqueue(object : Callback {
            // Network-level failures, such as no connection or a timeout, show the error dialog
            // only. The result handler is not told, so the HUD goes away through the dialog's
            // buttons.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is kept as a string for both the HTML
                // check and parsing.
                val str = response.body?.string()
                // A Gson instance is created only when there is a body; with no body the callback
                // does nothing further.
                val gson: Gson? = str?.let { GsonBuilder().create() }
                if (gson != null && str != null) {
                    try {
                        // A non-success status, or a body starting with '<' (an HTML error page,
                        // not JSON), leads to the server error dialog and a handler failure, and
                        // no list is built.
                        if (!response.isSuccessful || str.startsWith("<")) {
                            // In this branch the server error dialog is shown, and onFailure
                            // dismisses the HUD.
                            config.showCustomDialogForServerError(this@OrganisationDetailsMainActivity)
                            val alphabetA = "failed"
                            handler.onFailure(alphabetA, "doubleFailed")
                        } else {
                            // When Gson yields null, the callback returns without building the
                            // list or dismissing the HUD.
                            val detailsModel = gson.fromJson(
                                str,
                                OrganisationsDetailsModel::class.java
                            ) ?: return
                            Timber.logMessage("TimberOut", detailsModel.singleItem.bezeichnung)
                            val organisationTopDetail: OrganisationsDetailsSingleItemEntity =
                                detailsModel.singleItem
                            this@OrganisationDetailsMainActivity.organisationDetailsTopItem =
                                organisationTopDetail
                            // Clearing first means a repeated response replaces the rows instead
                            // of appending. Rows are first collected in changeScrollistPrepare and
                            // filtered into the shared list at the end.
                            organisationCollapesBlockObjectModel.clear()
                            val changeScrollistPrepare: MutableList<OrganisationCollapseBlockObjectModel> =
                                ArrayList()
                            // The header row always comes first, carrying the name as title and
                            // the description as its text.
                            val headerCollapseBlock = OrganisationCollapseBlockObjectModel(
                                detailsModel.singleItem.bezeichnung,
                                detailsModel.singleItem.beschreibung,
                                TYPE_TOP_HEADER
                            )
                            changeScrollistPrepare.add(headerCollapseBlock)

                            // A separator line follows the header when either the name or the
                            // description is non-empty.
                            if (detailsModel.singleItem.bezeichnung.length != 0 || detailsModel.singleItem.beschreibung.length != 0){
                                val lineCollapseBlock = OrganisationCollapseBlockObjectModel(
                                    "footer",
                                    "line",
                                    TYPE_FOOTER_LINE
                                )
                                changeScrollistPrepare.add(lineCollapseBlock)
                            }
                            // The outer test passes when any address or contact field is set, but
                            // the address row is added only when ort is non-empty. For example,
                            // with only telefon set and ort empty, no address row is added.
                            if (detailsModel.singleItem.strasse.length != 0 || detailsModel.singleItem.hausnummer.length != 0 ||
                                detailsModel.singleItem.plz.length != 0 || detailsModel.singleItem.ort.length != 0 || detailsModel.singleItem.telefon.length != 0 || detailsModel.singleItem.fax.length != 0 || detailsModel.singleItem.email.length != 0) {
                                if (detailsModel.singleItem.ort != "") {
                                    val addressObjectBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                        mainConfig.titleAddress,
                                        "details",
                                        TYPE_ADDRESS
                                    )
                                    addressObjectBlockObjectModelItem.addressModuleTitle =  detailsModel.singleItem.bezeichnung
                                    addressObjectBlockObjectModelItem.addressModuleStreet = detailsModel.singleItem.strasse
                                    addressObjectBlockObjectModelItem.addressModuleHouseNumber = detailsModel.singleItem.hausnummer
                                    addressObjectBlockObjectModelItem.addressModulePostalCode = detailsModel.singleItem.plz
                                    addressObjectBlockObjectModelItem.addressModulePlace = detailsModel.singleItem.ort
                                    addressObjectBlockObjectModelItem.addressModuleTelephone = detailsModel.singleItem.telefon
                                    addressObjectBlockObjectModelItem.addressModuleFax = detailsModel.singleItem.fax
                                    addressObjectBlockObjectModelItem.addressModuleEmail = detailsModel.singleItem.email
                                    changeScrollistPrepare.add(addressObjectBlockObjectModelItem)
                                    Timber.logMessage("TimberOut", "addressbjectBlockObjectModelItemseeee")
                                } else {
                                    Timber.logMessage("TimberOut", "addressObjectBlockObjectEmptyyyyyyyy")
                                }
                            }
                            // The postal address row depends only on lort. Its "details" marker
                            // lets it pass the final filter.
                            if (detailsModel.singleItem.lort != "") {
                                val addressLocationBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                    mainConfig.titlePostAddress,
                                    "details",
                                    TYPE_POSTAL_ADDRESS
                                )
                                addressLocationBlockObjectModelItem.addressLModuleTitle = detailsModel.singleItem.bezeichnung
                                addressLocationBlockObjectModelItem.addressLModuleStreet = detailsModel.singleItem.lstrasse
                                addressLocationBlockObjectModelItem.addressLModuleHouseNumber = detailsModel.singleItem.lhausnummer
                                addressLocationBlockObjectModelItem.addressLModulePostalCode = detailsModel.singleItem.lplz
                                addressLocationBlockObjectModelItem.addressLModulePlace = detailsModel.singleItem.lort
                                changeScrollistPrepare.add(addressLocationBlockObjectModelItem)
                                Timber.logMessage("TimberOut", "addressLbjectBlockObjectModelItemseeee")
                            } else {
                                Timber.logMessage("TimberOut", "addressLObjectBlockObjectEmptyyyyyyyy")
                            }
                            // A border line with the marker CITIZEN_TOP_BORDER_REMOVE follows the
                            // address section when any of the eleven address, contact or postal
                            // fields is non-empty.
                            if (detailsModel.singleItem.strasse.length != 0 || detailsModel.singleItem.hausnummer.length != 0 ||
                                detailsModel.singleItem.plz.length != 0 || detailsModel.singleItem.ort.length != 0 || detailsModel.singleItem.telefon.length != 0 || detailsModel.singleItem.fax.length != 0 || detailsModel.singleItem.email.length != 0 ||
                                detailsModel.singleItem.lstrasse.length != 0 || detailsModel.singleItem.lhausnummer.length != 0 ||
                                detailsModel.singleItem.lplz.length != 0 || detailsModel.singleItem.lort.length != 0) {
                                val lineOrganisationCollapseBlockObjectModel = OrganisationCollapseBlockObjectModel(
                                    "footer", "CITIZEN_TOP_BORDER_REMOVE", TYPE_FOOTER_LINE)
                                changeScrollistPrepare.add(lineOrganisationCollapseBlockObjectModel)
                            }

                            //////// Descriptions
                            val circumstanceLocationBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleAccessibility,
                                detailsModel.singleItem.barrierefreiheit,
                                TYPE_COLLAPSE
                                )
                            // Nine collapsible rows are always created, from accessibility through
                            // responsibility. Any whose text is empty is dropped later by the
                            // filter.
                            changeScrollistPrepare.add(circumstanceLocationBlockObjectModelItem)

                            val timingssLocationBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleOpeningHours,
                                detailsModel.singleItem.oeffnungszeit,
                                TYPE_COLLAPSE
                                )
                            changeScrollistPrepare.add(timingssLocationBlockObjectModelItem)

                            val connectionObjectModelBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                mainConfig.titlePublicTransport,
                                detailsModel.singleItem.personennahverkehr,
                                TYPE_COLLAPSE
                                )
                            changeScrollistPrepare.add(connectionObjectModelBlockObjectModelItem)

                            val behaviourDetailsItem = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleDirections,
                                detailsModel.singleItem.anfahrtsbeschreibung,
                                TYPE_COLLAPSE
                                )
                            changeScrollistPrepare.add(behaviourDetailsItem)

                            val firstCondition = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleParking,
                                detailsModel.singleItem.parkplatz,
                                TYPE_COLLAPSE)
                            changeScrollistPrepare.add(firstCondition)

                            val processHints = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleServicecenter,
                                detailsModel.singleItem.servicecenter,
                                TYPE_COLLAPSE)
                            changeScrollistPrepare.add(processHints)


                            val criteria = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleBriefly,
                                detailsModel.singleItem.kurz,
                                TYPE_COLLAPSE
                                )
                            changeScrollistPrepare.add(criteria)



                            val motherTongueCertificateBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleOthers,
                                detailsModel.singleItem.sonstiges,
                                TYPE_COLLAPSE
                                )
                            changeScrollistPrepare.add(motherTongueCertificateBlockObjectModelItem)


                            val generalItemsBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                mainConfig.titleResponsibility,
                                detailsModel.singleItem.zustaendigkeit,
                                TYPE_COLLAPSE
                                )
                            changeScrollistPrepare.add(generalItemsBlockObjectModelItem)

                            // The closing border line is always added here; the step after
                            // filtering removes it again when no collapsible row remains.
                            val footerPartLineCollapseBlockObjectModel = OrganisationCollapseBlockObjectModel(
                                "footer", "CITIZEN_BOTTOM_BORDER_REMOVE", TYPE_FOOTER_LINE)
                            changeScrollistPrepare.add(footerPartLineCollapseBlockObjectModel)


                            Timber.logMessage("OrgCollBlockSize", "organisationCollapesBlockObjectModel.size before:"+organisationCollapesBlockObjectModel.size)
                            Timber.logMessage("OrgSizeFetch", "organisationCollapesBlockObjectModel.sizefetch before:"+changeScrollistPrepare.size)
                            // The parent section adds a header title row and then one TYPE_PARENT
                            // row per parent. Each row carries the parent's URL in descriptionHtml
                            // and its address in the organisationModule fields.
                            if (detailsModel.singleItem.parent.size == 0) {
                                Timber.logMessage("TimberOut", "parentObject Zeroeed")
                            } else {
                                Timber.logMessage("TimberOut", "parentObjecttrerrerrr")
                                val keineauswahlVorhandenCircumstancesBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                    mainConfig.secTitleParentOrganisation, "details", TYPE_HEADER_TITLE)
                                changeScrollistPrepare.add(keineauswahlVorhandenCircumstancesBlockObjectModelItem)

                                // Unlike children, contacts and services, parents are not skipped
                                // for an empty name, though an empty URL still drops the row in
                                // the filter.
                                for (singleParentSinglePackage in detailsModel.singleItem.parent) {
                                    val infoBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                        singleParentSinglePackage.bezeichnung,
                                        singleParentSinglePackage.url,
                                        TYPE_PARENT
                                        )
                                    infoBlockObjectModelItem.organisationModuleStreet = singleParentSinglePackage.strasse
                                    infoBlockObjectModelItem.organisationModuleHouseNumber = singleParentSinglePackage.hausnummer
                                    infoBlockObjectModelItem.organisationModulePost = singleParentSinglePackage.plz
                                    infoBlockObjectModelItem.organisationModulePlace = singleParentSinglePackage.ort
                                    changeScrollistPrepare.add(infoBlockObjectModelItem)
                                }
                            }
                            if (detailsModel.singleItem.childrenEntity.size == 0) {
                                Timber.logMessage("TimberOut", "childrenEntityObject Zero")
                            } else {
                                Timber.logMessage("TimberOut", "childrenEntityObjectrerrerrr")

                                // Details View Title
                                val childBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                    mainConfig.secTitleChildrenOrganisation,
                                    "details",
                                    TYPE_HEADER_TITLE
                                    )
                                changeScrollistPrepare.add(childBlockObjectModelItem)

                                // Children with an empty bezeichnung are skipped. The !! requires
                                // every list element to be non-null.
                                for (singleChild in detailsModel.singleItem.childrenEntity) {
                                    if (singleChild!!.bezeichnung != "") {
                                        val singleChildItem = OrganisationCollapseBlockObjectModel(
                                            singleChild.bezeichnung,
                                            singleChild.url,
                                            TYPE_CHILDREN
                                            )
                                        singleChildItem.organisationModuleStreet = singleChild.strasse
                                        singleChildItem.organisationModuleHouseNumber = singleChild.hausnummer
                                        singleChildItem.organisationModulePost = singleChild.plz
                                        singleChildItem.organisationModulePlace = singleChild.ort
                                        changeScrollistPrepare.add(singleChildItem)
                                        Timber.logMessage("TimberOut", "childrenObjectBlockObjectModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "childrenObjectBlockObjectEmptyyyyyyyy")
                                    }
                                }
                            }
                            // Contacts are kept only when vorname is non-empty. The row title
                            // holds anrede, the URL sits in descriptionHtml, and the name,
                            // position, image and contact data go into separate fields.
                            if (detailsModel.singleItem.kontaktpersonenEntity.size == 0) {
                                Timber.logMessage("TimberOut", "kontaktObject Zero")
                            } else {
                                Timber.logMessage("TimberOut", "kontaktObjectrerrerrr")

                                val kontaktObjectBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                    mainConfig.secTitleContactPersonOrganis,
                                    "details",
                                    TYPE_HEADER_TITLE
                                    )
                                changeScrollistPrepare.add(kontaktObjectBlockObjectModelItem)

                                for (singleContactOrganisationPerson in detailsModel.singleItem.kontaktpersonenEntity) {
                                    if (singleContactOrganisationPerson!!.vorname != "") {

                                        val singleContactOrganisationPersonItem = OrganisationCollapseBlockObjectModel(
                                            singleContactOrganisationPerson.anrede,
                                            singleContactOrganisationPerson.url,
                                            TYPE_CONTACT_PERSON
                                            )
                                        singleContactOrganisationPersonItem.contactModuleFirstName = singleContactOrganisationPerson.vorname
                                        singleContactOrganisationPersonItem.contactModuleLastName = singleContactOrganisationPerson.nachname
                                        singleContactOrganisationPersonItem.contactModuleposition = singleContactOrganisationPerson.position
                                        singleContactOrganisationPersonItem.contactModuleImageUrl = singleContactOrganisationPerson.bild
                                        singleContactOrganisationPersonItem.addressModuleEmail = singleContactOrganisationPerson.email
                                        singleContactOrganisationPersonItem.addressModuleTelephone = singleContactOrganisationPerson.telefon
                                        singleContactOrganisationPersonItem.addressModuleFax = singleContactOrganisationPerson.fax
                                        changeScrollistPrepare.add(singleContactOrganisationPersonItem)
                                        Timber.logMessage("TimberOut", "contactObjectBlockObjectModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "contactObjectBlockObjectEmptyyyyyyyy")
                                    }
                                }
                            }
                            // Each service becomes a TYPE_SERVICES row with its URL, and
                            // servicesOnlineProcess is always false here.
                            if (detailsModel.singleItem.leistungenEntity.size == 0) {
                                Timber.logMessage("TimberOut", "leistungServiceObject Zero")
                            } else {
                                Timber.logMessage("TimberOut", "leistungServiceObjectrerrerrr")

                                val leistungenObjectBlockObjectModelItem = OrganisationCollapseBlockObjectModel(
                                    mainConfig.secTitleServices,
                                    "details",
                                    TYPE_HEADER_TITLE
                                    )
                                changeScrollistPrepare.add(leistungenObjectBlockObjectModelItem)

                                for (singleLeistungenEntityItem in detailsModel.singleItem.leistungenEntity) {
                                    if (singleLeistungenEntityItem!!.bezeichnung != "") {
                                        val singleLeistungenEntityPackage = OrganisationCollapseBlockObjectModel(
                                            singleLeistungenEntityItem.bezeichnung,
                                            singleLeistungenEntityItem.url,
                                            TYPE_SERVICES
                                            )
                                        singleLeistungenEntityPackage.servicesOnlineProcess = false
                                        changeScrollistPrepare.add(singleLeistungenEntityPackage)
                                        Timber.logMessage("TimberOut", "servicesObjectBlockObjectModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "servicesObjectBlockObjectEmptyyyyyyyy")
                                    }
                                }
                            }
                            // The final filter keeps the header row when its title is non-empty
                            // and its text is empty, and otherwise keeps any row with non-empty
                            // descriptionHtml. A collapse row with empty oeffnungszeit is dropped,
                            // and so is a header with both strings empty.
                            for (myChangedListElement in changeScrollistPrepare) {
                                if (myChangedListElement.titleText != "" && myChangedListElement.descriptionHtml == "" && myChangedListElement.viewType == TYPE_TOP_HEADER) {
                                    organisationCollapesBlockObjectModel.add(myChangedListElement)
                                    Timber.logMessage("TimberOut", "corganiCollapesBHeaderEmptyadded")
                                } else {
                                    if (myChangedListElement.descriptionHtml != "") {
                                        organisationCollapesBlockObjectModel.add(myChangedListElement)
                                        Timber.logMessage("TimberOut", "corganiCollapesBlockObjectModelItemseeee")
                                    } else {
                                        Timber.logMessage("TimberOut", "exceptions")
                                    }
                                }
                            }
                            // Without any collapsible block left, the closing border line is dropped
                            if (organisationCollapesBlockObjectModel.stream().anyMatch { it.viewType == TYPE_COLLAPSE }) {
                                Timber.logMessage("anyMatchFound", " " + organisationCollapesBlockObjectModel.size)
                            } else {
                                // The match is on the marker text, so only the closing line is
                                // removed; the CITIZEN_TOP_BORDER_REMOVE line stays.
                                organisationCollapesBlockObjectModel.removeIf { it.descriptionHtml == "CITIZEN_BOTTOM_BORDER_REMOVE" }
                                Timber.logMessage("anyMatchNotFound", " " + organisationCollapesBlockObjectModel.size)
                            }
                            Timber.logMessage("organisationCollapesBlockObjectModel.size after", " " + organisationCollapesBlockObjectModel.size)
                            // The result handler is told before the adapter is attached; its
                            // onSuccess only logs.
                            handler.onSuccess("alphabetA.url")
                            // Adapter and view changes must happen on the main thread, while this
                            // callback runs on an OkHttp thread.
                            runOnUiThread {
                                (organisationDetailsRecyclerView
                                    .itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                                    false
                                // dashboardItem must be non-null here. Its microsite flag chooses
                                // the adapter constructor that also receives the microsite and
                                // sub-items.
                                if(dashboardItem!!.microsite){
                                    adapter = OrganisationDetailsListAdapter(organisationDetailsRecyclerView, this@OrganisationDetailsMainActivity, organisationCollapesBlockObjectModel, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem)
                                } else {
                                    adapter = OrganisationDetailsListAdapter(organisationDetailsRecyclerView, this@OrganisationDetailsMainActivity, organisationCollapesBlockObjectModel, dashboardItem)
                                }
                                organisationDetailsRecyclerView.adapter = adapter
                                // Shows the empty-state text when the organisation name is empty.
                                // Pull-to-refresh stays disabled in both branches.
                                if (detailsModel.singleItem.bezeichnung.length == 0) {
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView.visibility = View.GONE
                                }
                                // Created inside runOnUiThread, this Handler uses the main looper.
                                // After 1300 ms it makes the list visible and dismisses the HUD.
                                val handler = Handler()
                                handler.postDelayed({
                                    runOnUiThread {
                                        swipeToRefreshLayout.alpha = 1f
                                        if (hud != null) {
                                            hud!!.dismiss()
                                        }
                                    }
                                }, 1300)
                            }
                        }
                    } catch (e: JSONException) {
                        // A JSONException is only printed: there is no dialog, no handler call and
                        // no HUD dismissal.
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        // An IllegalStateException while parsing or building rows reports failure,
                        // which dismisses the HUD, and shows the error dialog.
                        val alphabetA = "failed"
                        handler.onFailure(alphabetA, "doubleFailed")
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        // Malformed JSON shows the error dialog but does not call the result
                        // handler; the dialog buttons dismiss the HUD.
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Shows a two-button dialog with texts from mainConfig. Both buttons only dismiss the HUD, and
     * neither retries the request.
     */
    private fun showInternetErrorDialog() {
        val newDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo, 2
        )

        try {
            // Showing can throw, for example once the activity state has been saved. The exception
            // is logged and the button listener is still attached.
            newDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        newDialog.setOnYesNoClick(
            object : CustomAlertDialogFragment.OnYesNoClick {
                // Dismissal is posted to the main thread, where the HUD's views must be changed.
                override fun onYesClicked () {
                    // Your callback when Yes is clicked.
                    Timber.logMessage("TimberOut", "onYesClicked")
                    runOnUiThread {
                        if (hud != null) {
                            hud!!.dismiss()
                        }
                    }
                }

                // Behaves exactly like the Yes button: it logs and dismisses the HUD on the main
                // thread.
                override fun onNoClicked () {
                    // Your callback when No is clicked.
                    Timber.logMessage("TimberOut", "onNoClicked")
                    runOnUiThread {
                        if (hud != null) {
                            hud!!.dismiss()
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * A shared extra key; this class itself passes the contact URL under
         * EMPLOYEE_SINGLE_ITEM_URL.
         */
        const val EMPLOYEE_FETCH_URL = "EMPLOYEE_FETCH_URL"
    }
}
