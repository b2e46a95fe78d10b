/*
 * Shows one organisation's details: it downloads a JSON record from the URL in the launching
 * intent, turns it into an ordered list of typed rows and shows them through
 * OrganisationTSADetailsListAdapter. onCreate reads the extras, styles the background from the
 * microsite entity or GlobalApplication, shows a progress HUD, runs initView and starts
 * jsonOrganisationDetails. The HTTP callback builds the rows off the main thread, copies them into
 * organisationTSABlockObjectModel and then attaches the adapter on the UI thread. Row taps open
 * parent, child, service or contact screens with the dashboard entities forwarded, and adapter
 * callbacks in onItemClickDash open a browser, mail app or dialer.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities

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
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter.OrganisationTSADetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.CommunicationDeserializer
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.KommunikationTSA
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.KontaktpersonenTSA
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.OrganisationTSABlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.OrganisationTSADetailsModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.OrganisationsTSADetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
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
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.collections.firstOrNull

/**
 * Hosts the screen and acts as the IClickItemListen for the adapter. setClickItem passes this
 * activity, so button taps inside rows arrive in onItemClickDash, while whole-row taps are caught
 * separately by the touch listener that initView adds to the RecyclerView.
 */
class OrganisationTSADetailsMainActivity : BaseActivityOrientation(),
    IClickItemListen {
    /**
     * Shows the row list. Its layout manager, animator and view cache are set in initView, and its
     * adapter is replaced by a new one on each successful load.
     */
    private lateinit var organisationDetailsRecyclerView: RecyclerView
    /**
     * Wraps the list and doubles as its visibility switch: onCreate sets its alpha to 0, and it
     * returns to 1 after the delayed reveal, after an unexpected parse error or when no URL was
     * given. Pull-to-refresh is disabled and its listener is empty, so a swipe never reloads.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Message shown instead of content when no URL was passed, when an unexpected error occurs
     * while building the rows, or when the parsed record has an empty bezeichnung. initView hides
     * it first.
     */
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Created in the UI-thread block after parsing, with either the microsite or the plain
     * constructor. As a lateinit property, reading it before the first successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OrganisationTSADetailsListAdapter
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    /**
     * Decorative image whose drawable, size and end and bottom margins come from the microsite
     * entity when one was passed, otherwise from GlobalApplication.
     */
    lateinit var backgroundImageView: ImageView

    //Intent Extras Fetch URL
    private var fetchUrl : String = ""
    /**
     * Progress indicator created and shown by progressLoadingView. It is dismissed in the
     * empty-URL path, in the onFailure of the result handler, by dismissLoading, after the 1300 ms
     * reveal delay and by either button of the internet-error dialog. A network failure alone
     * therefore leaves it visible until the user answers that dialog.
     */
    private var hud: KProgressHUD? = null
    /**
     * Toolbar title. It is taken from GlobalApplication.organisationGlobalTitle and not from the
     * NAVIGATION_TITLE extra, which is why the parent and child row taps set that global before
     * starting another instance of this screen.
     */
    private var navigationTitle = ""
    private var tintColorHex = ""
    /**
     * The three optional dashboard entities are read from the intent and forwarded to each detail
     * screen started from a row tap. dashboardMicrositeItem also decides where the background
     * styling comes from, and dashboardItem.microsite chooses the adapter constructor.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Source of the section titles, the opening-hours title, the internet-error dialog texts and
     * the app version header value.
     */
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private val emailHelper = EmailComposer()
    /**
     * Shared HTTP client with 10 s connect and write timeouts, a 30 s read timeout and retry on
     * connection failure. The interceptor sets X-App-Version on each request through header(),
     * which replaces any value already present, so the addHeader call in jsonOrganisationDetails
     * leaves one copy of that header.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("X-App-Version", MainConfig().appFrameVersion) //custom header field
                .build()
            // proceed sends the rebuilt request, and its response is returned unchanged, so the
            // interceptor only alters the outgoing header.
            chain.proceed(request)
        }
        .build()
	//Organisation Details Section
    var TYPE_TOP_HEADER = 0
        private set
    /**
     * Row view-type codes from 0 to 15, stored in each OrganisationTSABlockObjectModel and
     * compared in the row-tap listener. The values must stay distinct, since the tap listener
     * tells parent, child, service and contact rows apart only by this number. TYPE_TOP_HEADER can
     * only be changed from inside this class.
     */
    val TYPE_OPENING_TIMES = 1
    val TYPE_MAJOR_BUTTON = 2
    val TYPE_APPOINTMENT_BUTTON = 3
    val TYPE_HEADER_TITLE = 4
    val TYPE_SINGLE_ADDRESSE = 5
    val TYPE_MORE_ADDRESSES = 6
    val TYPE_PHONE_LABEL_BLOCK = 7
    val TYPE_FAX_LABEL_BLOCK = 8
    val TYPE_EMAIL_LABEL_BLOCK = 9
    val TYPE_URL_LABEL_BLOCK = 10
    val TYPE_IMAGES_BLOCK = 11
    val TYPE_PARENT = 12
    val TYPE_CHILDREN = 13
    val TYPE_SERVICES = 14
    val TYPE_CONTACT_PERSON = 15
    /**
     * Rows the adapter is built from. jsonOrganisationDetails clears it before building and
     * appends the finished local list at the end, so rows from an earlier load are not kept, and a
     * failure after the clear leaves it empty.
     */
    private var organisationTSABlockObjectModel: MutableList<OrganisationTSABlockObjectModel> = ArrayList()
	/**
	 * Replaced by the parsed singleItem on each parse that gets past the null check.
	 */
	private var organisationDetailsTopItem: OrganisationsTSADetailsSingleItemEntity? = null
    private var contactPersonArray: MutableList<KontaktpersonenTSA> = ArrayList()
    /**
     * Order matters here: the extras are read before initView because initView checks
     * dashboardMicrositeItem, and swipeToRefreshLayout is looked up before initView because
     * initView calls setEnabled on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any of the findViewById calls below can find their views.
        setContentView(R.layout.organisation_tsa_details_main_activity)
		/*Intent Extra: Fetch URL*/
        fetchUrl = intent.extras?.get("ORGANISATION_FETCH_URL") as? String ?: ""
	/*Intent Extra: Navigation Title*/
        navigationTitle = GlobalApplication.organisationGlobalTitle
		/*Intent Extra: Dashboard Item*/
		if (intent.extras?.get("DASHBOARD_ITEM") != null) {
            // The extra is cast directly, so a value of another type would throw
            // ClassCastException here. The UI-thread block after parsing dereferences
            // dashboardItem with !!, so a load only reaches the screen when this extra is present.
            dashboardItem = intent.extras!!["DASHBOARD_ITEM"] as DashboardEntity
            Timber.logMessage(
                "dashboardItem",
                dashboardItem!!.navTitle + " " + this.javaClass.name
            )
            tintColorHex = GlobalApplication.organisationBavariaTintColor
        } else {
            Timber.logMessage("dashboardItem", "null" + " " + this.javaClass.name)
        }

        backgroundImageView = findViewById(R.id.organisation_tsa_details_activity_background_imageView)
        // Sub-module entity, kept only to be forwarded to the screens started from row taps and to
        // the microsite adapter constructor.
        if (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            dashboardSubSingleItem = intent.extras!!["DASHBOARD_SUB_SINGLE_ITEM"] as SubmodulesEntity
            Timber.logMessage(
                "dashboardSubSingleItem",
                dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name
            )

        } else {
            Timber.logMessage("dashboardItem", "null" + " " + this.javaClass.name)
        }
        // When a microsite entity was passed, the background image name, its size and its end and
        // bottom margins all come from it. The four numeric fields are read with !!, so they must
        // be non-null, and each is converted with toInt() before use.
        if (intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            dashboardMicrositeItem = intent.extras!!["DASHBOARD_MICROSITE_ITEM"] as MicrositelayoutEntity
            Timber.logMessage(
                "DASHBOARD_MICROSITE_ITEM",
                ""
            )

            Timber.logMessage(
                "IAmMicrosite",
                dashboardMicrositeItem!!.title + this.javaClass.name
            )

            // Looks up the drawable by name. An unknown name yields R.drawable.dummy_empty instead
            // of 0, so getDrawable below receives a valid id and does not throw
            // Resources.NotFoundException.
            val shaderResourceId = this.getIdFromRes(
                "drawable",
                this,dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
            )
            val shaderDrawable = resources.getDrawable(shaderResourceId)
            backgroundImageView.setImageDrawable(shaderDrawable)
            backgroundImageView.requestLayout()
            // The cast needs the image's layout params to be margin-aware, which holds for
            // ConstraintLayout.LayoutParams. The numbers are used as raw pixel sizes with no
            // density conversion, and assigning layoutParams back is what makes the new size take
            // effect.
            val imageBackLayoutParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            imageBackLayoutParams.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant!!.toInt()
            imageBackLayoutParams.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant!!.toInt()
            backgroundImageView.layoutParams = imageBackLayoutParams
            backgroundImageView.requestLayout()

            //ConstraintLayout
            var constraints = findViewById<ConstraintLayout>(R.id.organisation_tsa_details_background_image_constraintLayout)
            // The set is cloned from the current layout so only the two connections below change,
            // and applyTo writes them back. Each connect pins the image's end or bottom to the
            // parent's matching edge, and the last argument is the margin in pixels: a value of 24
            // leaves a 24-pixel gap from that parent edge.
            var constraintSet = ConstraintSet()
            constraintSet.clone(constraints)
            constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint!!.toInt())
            constraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint!!.toInt())
            constraintSet.applyTo(constraints)
            constraints.requestLayout()
        } else {


            // Without a microsite entity the same image, size and margin steps run with the values
            // held in GlobalApplication, so those globals must already hold a drawable name,
            // numeric sizes and margins.
            Timber.logMessage(
                "MicrositeItemNull",
                "dashboardMicrositeItem is null: " + this.javaClass.name
            )

            // Same name lookup as above, with the same dummy_empty fallback for a name that has no
            // drawable.
            val shaderResourceId = this.getIdFromRes(
                "drawable",
                this, GlobalApplication.backgroundImageNameOnlyDetailsLayout
            )
            val shaderDrawable = resources.getDrawable(shaderResourceId)
            backgroundImageView.setImageDrawable(shaderDrawable)
            backgroundImageView.requestLayout()
            val imageBackLayoutParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            imageBackLayoutParams.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            imageBackLayoutParams.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = imageBackLayoutParams
            backgroundImageView.requestLayout()
            //ConstraintLayout
            var constraints = findViewById<ConstraintLayout>(R.id.organisation_tsa_details_background_image_constraintLayout)
            // As in the microsite branch, the set is cloned, the end and bottom connections are
            // replaced with the global margins, and applyTo writes the result back to the layout.
            var constraintSet = ConstraintSet()
            constraintSet.clone(constraints)
            constraintSet.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt())
            constraintSet.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt())
            constraintSet.applyTo(constraints)
            constraints.requestLayout()
        }
        Timber.logMessage("fetchUrlPrepare", "" + fetchUrl)
        swipeToRefreshLayout = findViewById(R.id.organisation_tsa_details_swipeContainer)
        //loading Dialog
        progressLoadingView()
        initView()
        // Pull-to-refresh stays off and the listener body is empty, so the swipe container serves
        // only as the list's visibility switch.
        swipeToRefreshLayout.setEnabled(false)
        swipeToRefreshLayout.setOnRefreshListener {
        }
        // The list stays invisible until the delayed reveal after a successful load, or until
        // the no-data text is shown.
        swipeToRefreshLayout.alpha = 0f
        // With no URL extra the screen stops here: it shows the no-data text, makes the list
        // container visible and hides the HUD without any request. This is also the path taken
        // when a parent or child row with an empty descriptionText was tapped, since no
        // ORGANISATION_FETCH_URL is put then.
        if (fetchUrl.isEmpty()) {
            noItemsFetchedTextView.visibility = View.VISIBLE
            swipeToRefreshLayout.alpha = 1f
            hud?.dismiss()
            return
        }
        // All rendering happens inside jsonOrganisationDetails. This handler only logs on success
        // and dismisses the HUD on failure, and the request code reports failure only for a markup
        // response or a caught IllegalStateException.
        jsonOrganisationDetails(fetchUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
            }

            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure",message.toString())
                hud?.dismiss()
            }
        })
    }
    /**
     * Resolves a resource id from its name and type at run time. Resources.getIdentifier returns 0
     * when no such resource exists; that case and any RuntimeException fall back to
     * R.drawable.dummy_empty. For example a name with a matching drawable gives its id, while an
     * unknown name gives dummy_empty.
     */
    private fun getIdFromRes(defType: String , context: Context, name: String): Int {
        try {
            var res: Int = context.resources.getIdentifier(name, defType, context.packageName)
            if(res != 0){
                Timber.logMessage(
                    "found",
                    "getIdFromRes"
                )
                return res
            }else{
                Timber.logMessage(
                    "NotFound",
                    "getIdFromRes"
                )
                res = R.drawable.dummy_empty
                return  res
            }
        } catch (e: RuntimeException){
            e.printStackTrace()
            Timber.logMessage(
                "eefrfrfrf",
                Unit.toString()
            )
            return R.drawable.dummy_empty
        }
    }
    /**
     * Wires the toolbar, list and row-tap handling. It runs before the data arrives, so it reads
     * only the fields set from the intent; the adapter is attached later by
     * jsonOrganisationDetails.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.organisation_tsa_details_toolbar)
        organisationDetailsRecyclerView = findViewById(R.id.organisation_tsa_details_recyclerView)
        noItemsFetchedTextView = findViewById(R.id.organisation_tsa_details_no_data_item_textView)
        val mLayout = NewsCustomLinearLayoutManager(this)
        organisationDetailsRecyclerView.setLayoutManager(mLayout)
        val dividerDrawable2: Drawable? = ContextCompat.getDrawable(this, android.R.color.transparent)
        mainCoordinatorLayout = findViewById(R.id.organisation_tsa_details_activity_coordinatorLayout)
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else, so the background colour from the microsite
        // entity or GlobalApplication must be in that form. The list background is made
        // transparent in both cases so the coordinator colour and the background image show
        // through.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            organisationDetailsRecyclerView.background = dividerDrawable2
        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            organisationDetailsRecyclerView.background = dividerDrawable2
            Timber.logMessage("microsite is null", " " + this.javaClass.name)
        }
        Timber.logMessage("microNavTitl", "micrositenavigationTitle:$navigationTitle")
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        divider.setDrawable(drawable!!)
        // The cast needs the default item animator, which is a SimpleItemAnimator. Turning off
        // change animations stops rows from cross-fading when they are rebound; the same setting
        // is applied again when the adapter is attached.
        val animator = organisationDetailsRecyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        // setHasFixedSize tells the RecyclerView that its own size does not depend on adapter
        // content, and the cache set below keeps up to 50 scrolled-off row views bound, so
        // scrolling back does not rebind them.
        organisationDetailsRecyclerView.setHasFixedSize(true)
        organisationDetailsRecyclerView.setHasFixedSize(true)
        //Item View Cache Size
		organisationDetailsRecyclerView.setItemViewCacheSize(50)

        // The no-data text starts hidden; the empty-URL path, the unexpected-error catch and an
        // empty bezeichnung reveal it later.
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.setEnabled(false)
        // The toolbar becomes the action bar with an up arrow, and its title is set below to
        // navigationTitle in black.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.let {
            setSupportActionBar(toolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

        // The up arrow behaves like the system back button and closes this screen.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            setSupportActionBar(toolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            it.setTitle(navigationTitle)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        //Change Toolbar back arrow color
        val upArrow: Drawable? = toolbar.getNavigationIcon()
        // getNavigationIcon is null until an up arrow exists, so the tint is applied only after
        // setDisplayHomeAsUpEnabled. SRC_ATOP recolours the arrow's shape with
        // organisationBavariaTintColor, which must be a string Color.parseColor accepts.
        if (upArrow != null) {
            upArrow.setColorFilter(
                Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
		
		// Whole-row taps are handled here rather than in the adapter. Only four row types react:
		// parent and child rows open another instance of this screen, service rows open
		// ServicesTSADetailsMainActivity and contact rows open EmployeesTSADetailsMainActivity;
		// rows of every other type ignore the tap.
		organisationDetailsRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this, organisationDetailsRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
						
                        // position is used as an index into organisationTSABlockObjectModel, so
                        // the adapter must show this same list in the same order; a position
                        // outside the list would throw IndexOutOfBoundsException.
                        val item = organisationTSABlockObjectModel[position]
						//Parent Item tapped
                        if(item.viewType == TYPE_PARENT){
                            Timber.logMessage(
                                "TYPE_PARENTUrl",
                                " " + item.descriptionText
                            )
                            // Parent rows were built with the entry's url as the second
                            // constructor argument, and descriptionText is passed on as the new
                            // screen's fetch URL. The new instance reads its title from
                            // GlobalApplication.organisationGlobalTitle, so that global is set
                            // before startActivity; its onCreate does not read the
                            // NAVIGATION_TITLE extra.
                            val intent = Intent(this@OrganisationTSADetailsMainActivity, OrganisationTSADetailsMainActivity::class.java)
                            GlobalApplication.organisationBavariaTintColor = GlobalApplication.organisationBavariaTintColor
                            GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
                            intent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
                            // An empty descriptionText leaves ORGANISATION_FETCH_URL unset, so the
                            // started screen takes its empty-URL path and shows its no-data text.
                            if (item.descriptionText.length > 0){
                                intent.putExtra("ORGANISATION_FETCH_URL", item.descriptionText as Serializable)
                            }
                            if (dashboardSubSingleItem != null){
                                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null){
                                intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            }else{
                                Timber.logMessage(
                                    "microsite is null",
                                    " " + this.javaClass.name
                                )
                            }
                            // The new screen is stacked on top of this one, so back returns here
                            // with the current list still in place.
                            startActivity(intent)
                        }
						//Children Item tapped
                        if(item.viewType == TYPE_CHILDREN){
                            Timber.logMessage(
                                "TYPE_ORGANISATIONClickedTesopUrl",
                                " " + item.descriptionText
                            )
                            // Child rows are handled exactly like parent rows: same target
                            // activity, same extras and the same global title.
                            val intent = Intent(this@OrganisationTSADetailsMainActivity, OrganisationTSADetailsMainActivity::class.java)
                            GlobalApplication.organisationBavariaTintColor = GlobalApplication.organisationBavariaTintColor
                            GlobalApplication.organisationGlobalTitle = mainConfig.titleOrganisations
                            intent.putExtra("NAVIGATION_TITLE", mainConfig.titleOrganisations as String)
                            if (item.descriptionText.length > 0){
                                intent.putExtra("ORGANISATION_FETCH_URL", item.descriptionText as Serializable)
                            }
                            if (dashboardSubSingleItem != null){
                                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null){
                                intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            }else{
                                Timber.logMessage(
                                    "microsite is null",
                                    " " + this.javaClass.name
                                )
                            }
                            startActivity(intent)
                        }
						//Services Item tapped
                        if(item.viewType == TYPE_SERVICES){
                            Timber.logMessage(
                                "TYPE_SERVICESUrl",
                                " " + item.descriptionText
                            )
                            // Service rows open the services screen with descriptionText as
                            // SERVICES_SINGLE_ITEM_URL, put even when empty. The services tint
                            // global is copied from this screen's tint before starting, so the
                            // next screen uses the same colour.
                            val intent = Intent(this@OrganisationTSADetailsMainActivity, ServicesTSADetailsMainActivity::class.java)
                            GlobalApplication.servicesTSATintColor = GlobalApplication.organisationBavariaTintColor
                            intent.putExtra("SERVICES_SINGLE_ITEM_URL", item.descriptionText as String)
                            intent.putExtra("NAVIGATION_TITLE", mainConfig.titleServices as String)
                            if (dashboardSubSingleItem != null){
                                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null){
                                intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            }else{
                                Timber.logMessage(
                                    "microsite is null",
                                    " " + this.javaClass.name
                                )
                            }
                            startActivity(intent)
                        }
						//Contact Person Item tapped
                        if(item.viewType == TYPE_CONTACT_PERSON){
                            Timber.logMessage(
                                "TYPE_CONTACT_PERSON",
                                " " + item.descriptionText
                            )
                            // Contact-person rows open the employee screen. Those rows were built
                            // with urlDetails as the second argument, and
                            // EMPLOYEES_TSA_SINGLE_ITEM_URL is put only when that text is
                            // non-empty; the employee tint global is copied from this screen's
                            // tint first.
                            val intent = Intent(this@OrganisationTSADetailsMainActivity, EmployeesTSADetailsMainActivity::class.java)
                            GlobalApplication.employeesTSATintColor =
                                GlobalApplication.organisationBavariaTintColor
                            intent.putExtra("NAVIGATION_TITLE", mainConfig.titleEmployees as String)
                            if (item.descriptionText.length > 0){
                                intent.putExtra("EMPLOYEES_TSA_SINGLE_ITEM_URL", item.descriptionText as String)
                            }
                            if (dashboardSubSingleItem != null){
                                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                            if (dashboardMicrositeItem != null){
                                intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            }else{
                                Timber.logMessage(
                                    "microsite is null",
                                    " " + this.javaClass.name
                                )
                            }
                            startActivity(intent)
                        }
                    }

                    // Long presses are only logged and start nothing.
                    override fun onItemLongClick(view: View, position: Int) {
                        Timber.logMessage("itemTapped", "onItemLongClick")
                    }
                })
        )
    }
    /**
     * Creates and shows a cancellable spinner with the background dimmed to 0.8, so the user can
     * close it with back before loading ends. It is called once from onCreate and not recreated on
     * later failures.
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
     * Fetches the organisation JSON asynchronously and builds the whole row list from it. Results
     * reach the screen only through runOnUiThread inside the callback; handler receives onSuccess
     * after the rows are stored, or onFailure on a markup response or a caught
     * IllegalStateException.
     */
    private fun jsonOrganisationDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {

        val requestTSA = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(detailsUrl).build()
        // enqueue returns at once, and onResponse and onFailure run on an OkHttp worker thread,
        // which is why the list and text changes below are wrapped in runOnUiThread or posted to a
        // main-thread Handler.
        client.newCall(requestTSA).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val requestTSA: String?

                val bodyRequestTSA = response.body
                // Only the body is examined; the HTTP status code plays no part in choosing a
                // path, and a null body leads to no further action in this callback.
                if (bodyRequestTSA != null) {


                    // string() reads the whole body into memory and can be called only once per
                    // response, so the text is kept in this variable for the checks and the parse.
                    requestTSA = bodyRequestTSA.string()

                    // KommunikationTSA values are read through CommunicationDeserializer; the type
                    // check on kommunikationEntity further down decides how its result is used.
                    val gson: Gson = GsonBuilder()
                        .registerTypeAdapter(
                            object : TypeToken<KommunikationTSA>() {}.type,
                            CommunicationDeserializer()
                        )
                        .create()
                    try {
                        // A body starting with '<' is treated as markup rather than JSON, for
                        // example an HTML error page. It shows the server-error dialog and reports
                        // onFailure, which dismisses the HUD, and no rows are built.
                        val startsWithAngleBracket = requestTSA.startsWith("<")
                        if (startsWithAngleBracket) {
                            config.showCustomDialogForServerError(this@OrganisationTSADetailsMainActivity)
                            handler.onFailure("failed", "doubleFailed")
                            return
                        } else {
                            // Exceptions raised from here to the end of the row building are
                            // caught by the three catches closing this block: Gson syntax and
                            // parse errors only dismiss the HUD, and anything else also shows the
                            // no-data text.
                            try {
                            // Gson returns null for an empty body, so null is turned into an
                            // exception here. The generic catch below handles it, and that catch
                            // dismisses the loading indicator and shows the no-data text.
                            val org: OrganisationTSADetailsModel = gson.fromJson(
                                requestTSA,
                                OrganisationTSADetailsModel::class.java
                            ) ?: throw IllegalArgumentException("Parsed object is null")

                            Timber.logMessage("TimberShort", org.singleItem.kurzBeschreibung)
                            Timber.logMessage("TimberEmail", org.singleItem.beschreibung)
                            // The field is replaced and the row list cleared before any row is
                            // built, so rows from an earlier parse do not mix with this one.
                            organisationDetailsTopItem = org.singleItem
                            organisationTSABlockObjectModel.clear()


                            // Rows are collected in this local list and copied into the field only
                            // after every section is built. The four additional lists hold the
                            // second and later entries of each communication channel.
                            var blockObject: MutableList<OrganisationTSABlockObjectModel> = ArrayList()
                            var additionalPhones: MutableList<String> = ArrayList()
                            var additionalEmails: MutableList<String> = ArrayList()
                            var additionalUrls: MutableList<String> = ArrayList()
                            var additionalFaxes: MutableList<String> = ArrayList()
                            //Top Header Organisation Details
                            var js: String = org.singleItem.js
                            var css: String = org.singleItem.css
                            // The top header row is added first and unconditionally. Its text
                            // merges kurzBeschreibung and beschreibung with js and css through
                            // prepareTwoHTMLContent, and its title is bezeichnung.
                            val text2 = config.prepareTwoHTMLContent(js, css, org.singleItem.kurzBeschreibung, org.singleItem.beschreibung)
                            blockObject.add(OrganisationTSABlockObjectModel(org.singleItem.bezeichnung, text2, TYPE_TOP_HEADER))

                            // Opening Times - Start
                            if(org.singleItem.oeffnungszeiten.length == 0){
                                Timber.logMessage(
                                    "oeffnungszeitenEmp",
                                    "oeffnungszeiten Zero"
                                )

                            }else {
                                // An empty oeffnungszeiten adds no row; otherwise it is wrapped
                                // with the same js and css and titled
                                // mainConfig.titleOpeningHours.
                                val text = config.prepareHTMLContent(js, css, org.singleItem.oeffnungszeiten)
                                blockObject.add(OrganisationTSABlockObjectModel(mainConfig.titleOpeningHours, text, TYPE_OPENING_TIMES))
                            }
                            // Opening Times - End
                            //Primary Section Types
                            var telefonPrimary = ""
                            // The first entry of each channel becomes a primary value used by the
                            // major button and the first address. All four stay empty when
                            // kommunikationEntity is null or not a KommunikationTSA.
                            var faxPrimary = ""
                            var emailPrimary = ""
                            var urlPrimary = ""
                            if (org.singleItem.kommunikationEntity != null) {
                                // The registered deserializer determines the runtime type. Only a
                                // KommunikationTSA instance is read here; any other result is
                                // logged as an array and adds no primaries.
                                if(org!!.singleItem.kommunikationEntity is KommunikationTSA) {
                                    Timber.logMessage(
                                        "KommunikationType",
                                        "Received as a single object"
                                    )
                                    val doubleParsedObject = org.singleItem.kommunikationEntity
                                    if (doubleParsedObject != null) {
                                        // Handle Email
                                        if(doubleParsedObject.email.isNotEmpty()) {
                                            Timber.logMessage(
                                                "EMAILS",
                                                "Emails found: ${doubleParsedObject.email}"
                                            )
                                            // Only the first email counts, trimmed, and a blank
                                            // first entry gives an empty primary even when later
                                            // entries exist. For example [" x ", "y"] gives "x",
                                            // while [" ", "y"] gives "" and y still appears later
                                            // as an additional email row.
                                            val firstEmail = doubleParsedObject.email.firstOrNull()?.trim()
                                                ?.takeIf {
                                                    it.isNotEmpty()
                                                }

                                            if (firstEmail != null) {
                                                Timber.logMessage("EMAIL", "First email found: $firstEmail")
                                                emailPrimary = firstEmail
                                            } else {
                                                Timber.logMessage("EMAIL", "First email is empty")
                                                emailPrimary = ""
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "EMAILS",
                                                "No emails found"
                                            )
                                            emailPrimary = ""
                                        }

                                        // Handle PhoneNumber
                                        if(doubleParsedObject.telefon.isNotEmpty()) {
                                            Timber.logMessage(
                                                "TELEFONE",
                                                "Phone numbers found: ${doubleParsedObject.telefon}"
                                            )
                                            // The phone primary follows the same rule as email:
                                            // the first entry trimmed, with a blank entry counting
                                            // as none.
                                            val firstPhoneNumber = doubleParsedObject.telefon.firstOrNull()?.trim()
                                                ?.takeIf {
                                                    it.isNotEmpty()
                                                }

                                            if (firstPhoneNumber != null) {
                                                Timber.logMessage("TELEFON", "First telephone found: $firstPhoneNumber")
                                                telefonPrimary = firstPhoneNumber
                                            } else {
                                                Timber.logMessage("TELEFON", "First telephone is empty")
                                                telefonPrimary = ""
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "TELEFONE",
                                                "No phone numbers found"
                                            )
                                            telefonPrimary = ""
                                        }

                                        // Handle Fax
                                        if(doubleParsedObject.fax.isNotEmpty()) {
                                            Timber.logMessage(
                                                "FAXS",
                                                "FAXs found: ${doubleParsedObject.fax}"
                                            )
                                            // The fax primary follows the same first-entry rule as
                                            // email and phone.
                                            val firstFax = doubleParsedObject.fax.firstOrNull()?.trim()
                                                ?.takeIf {
                                                    it.isNotEmpty()
                                                }

                                            if (firstFax != null) {
                                                Timber.logMessage("FAX", "First fax found: $firstFax")
                                                faxPrimary = firstFax
                                            } else {
                                                Timber.logMessage("FAX", "First fax is empty")
                                                faxPrimary = ""
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "FAXS",
                                                "No FAXs found"
                                            )
                                            faxPrimary = ""
                                        }

                                        // Handle URL
                                        if(doubleParsedObject.url.isNotEmpty()) {
                                            Timber.logMessage(
                                                "URLS",
                                                "URLs found: ${doubleParsedObject.url}"
                                            )
                                            // The URL primary follows the same first-entry rule;
                                            // it is later attached to the first address as
                                            // externalLinks.
                                            val urlFirst = doubleParsedObject.url.firstOrNull()?.trim()
                                                ?.takeIf {
                                                    it.isNotEmpty()
                                                }

                                            if (urlFirst != null) {
                                                Timber.logMessage("URL", "First URL found: $urlFirst")
                                                urlPrimary = urlFirst
                                            } else {
                                                Timber.logMessage("URL", "First URL is empty")
                                                urlPrimary = ""
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "URLS",
                                                "No URLs found"
                                            )
                                            urlPrimary = ""
                                        }
                                    }

                                } else {
                                    Timber.logMessage(
                                        "KommunikationType",
                                        "Received as an array"
                                    )
                                }
                            } else {
                                Timber.logMessage(
                                    "KommunikationType",
                                    "Empty or null"
                                )
                            }
                            //Major Button Section
                            if (telefonPrimary == "" && emailPrimary == ""){
                                Timber.logMessage(
                                    "NotelefoneSec",
                                    "Exists"
                                )
                            }else{
                                // The major button row is added when at least one of the phone or
                                // email primaries is non-empty, and it carries both, so one may be
                                // empty: phone "1" with no email still adds the row with
                                // emailSingle empty.
                                val bObject = OrganisationTSABlockObjectModel(telefonPrimary, emailPrimary, TYPE_MAJOR_BUTTON)
                                bObject.telephoneSingle = telefonPrimary
                                bObject.emailSingle = emailPrimary
                                blockObject.add(bObject)
                            }
                            // Appointment Button - Start
                            if(org.singleItem.terminvereinbarungLink.length == 0){
                                Timber.logMessage(
                                    "terminvereinbarungLink",
                                    "terminvereinbarungLink Zero"
                                )

                            }else {
                                // A non-empty terminvereinbarungLink adds one appointment button
                                // row with the link as its title; an empty one adds nothing.
                                val bObject = OrganisationTSABlockObjectModel(org.singleItem.terminvereinbarungLink, "", TYPE_APPOINTMENT_BUTTON)
                                blockObject.add(bObject)
                            }
                            // Appointment Button - End

                            //Address Section
                            if(!org.singleItem.adressenEntity.isNullOrEmpty()) {
                                // Index 0 becomes the single address row under the titleAddress
                                // header and carries the primary channels; each later address
                                // becomes a TYPE_MORE_ADDRESSES row with empty channels, collected
                                // aside and appended after its own header once the loop ends. With
                                // three addresses the order is header, first address, header,
                                // second, third.
                                val addressesArr = org!!.singleItem.adressenEntity
                                var allTagsAddress: ArrayList<OrganisationTSABlockObjectModel> = ArrayList<OrganisationTSABlockObjectModel>()
                                var additionalAddress = false
                                addressesArr?.forEachIndexed { index, doubleParsedObject ->
                                    if(index == 0){
                                        Timber.logMessage(
                                            "indexZero-Address",
                                            "" + doubleParsedObject
                                        )
                                        //Address Title
                                        blockObject.add(OrganisationTSABlockObjectModel(mainConfig.titleAddress, "details", TYPE_HEADER_TITLE))
                                        //Address First Object
                                        var street = doubleParsedObject.strasse
                                        var streetHouseNum = doubleParsedObject.hausnummer
                                        var zipCode = doubleParsedObject.plz
                                        var cityPlz = doubleParsedObject.ort
                                        //Address Type
                                        var addressType = doubleParsedObject.type

                                        // Null parts become empty strings so the concatenation
                                        // below does not print the text "null".
                                        if (street == null){
                                            street = ""
                                        }
                                        if (streetHouseNum == null){
                                            streetHouseNum = ""
                                        }
                                        if (zipCode == null){
                                            zipCode = ""
                                        }
                                        if (cityPlz == null){
                                            cityPlz = ""
                                        }
                                        if (addressType == null){
                                            addressType = ""
                                        }
                                        // The address text is street and house number on one line
                                        // and postcode and town on the next: strasse "S",
                                        // hausnummer "1", plz "P" and ort "O" give "S 1\nP O".
                                        val bObject = OrganisationTSABlockObjectModel(street + " " + streetHouseNum + "\n" + zipCode + " " + cityPlz, "", TYPE_SINGLE_ADDRESSE)

                                        bObject.completeAddress = street + " " + streetHouseNum  + "\n" + zipCode + " " + cityPlz
                                        bObject.addressType = addressType
                                        // When all four parts are empty the text would be just "
                                        // \n ", so completeAddress is cleared instead; the row is
                                        // still added.
                                        if (street.length == 0 && streetHouseNum.length == 0 && zipCode.length == 0 && cityPlz.length == 0) {
                                            Timber.logMessage(
                                                "addresses",
                                                "All Text Address param are Empty"
                                            )
                                            bObject.completeAddress = ""
                                        } else {
                                            bObject.completeAddress = street + " " + streetHouseNum  + "\n" + zipCode + " " + cityPlz
                                        }
                                        // Only this first address carries the primary email,
                                        // phone, fax and URL; fields whose primary is empty keep
                                        // the model's default.
                                        if (emailPrimary.length > 0){
                                            bObject.emailSingle = emailPrimary
                                        }
                                        if (telefonPrimary.length > 0){
                                            bObject.telephoneSingle = telefonPrimary
                                        }
                                        if (faxPrimary.length > 0){
                                            bObject.faxSingle = faxPrimary
                                        }
                                        if (urlPrimary.length > 0){
                                            bObject.externalLinks = urlPrimary
                                        }
                                        // Only the first parkplatz entry, trimmed, is used; a
                                        // blank first entry leaves parkAreaSingle unset.
                                        val parkList = doubleParsedObject.parkplatz
                                        // Handle parking area
                                        if (parkList.isNotEmpty()) {
                                            Timber.logMessage(
                                                "parkList",
                                                "parkLists found: $parkList"
                                            )
                                            val firstParkList = parkList?.firstOrNull()?.trim()

                                            if (!firstParkList.isNullOrEmpty()) {
                                                bObject.parkAreaSingle = firstParkList
                                                Timber.logMessage("parkList", "First parkList found: $firstParkList $firstParkList")
                                            } else {
                                                Timber.logMessage("firstPark", "First firstPark is empty")
                                            }
                                        } else {
                                            Timber.logMessage("firstParkS", "No firstParks found")
                                        }
                                        blockObject.add(bObject)
                                    }else{
                                        Timber.logMessage(
                                            "Other-Address",
                                            "Other-Address found"
                                        )
                                        // Marks that a second header and the extra address rows
                                        // must follow once the loop ends.
                                        additionalAddress = true
                                        //Address Other Objects
                                        var street = doubleParsedObject.strasse
                                        var streetHouseNum = doubleParsedObject.hausnummer
                                        var zipCode = doubleParsedObject.plz
                                        var cityPlz = doubleParsedObject.ort
                                        //Address Type
                                        var addressType = doubleParsedObject.type

                                        if (street == null){
                                            street = ""
                                        }
                                        if (streetHouseNum == null){
                                            streetHouseNum = ""
                                        }
                                        if (zipCode == null){
                                            zipCode = ""
                                        }
                                        if (cityPlz == null){
                                            cityPlz = ""
                                        }
                                        if (addressType == null){
                                            addressType = ""
                                        }
                                        val bObject = OrganisationTSABlockObjectModel(street + " " + streetHouseNum  + "\n" + zipCode + " " + cityPlz, "", TYPE_MORE_ADDRESSES)
                                        bObject.completeAddress = street + " " + streetHouseNum  + "\n" + zipCode + " " + cityPlz
                                        bObject.addressType = addressType
                                        if (street.length == 0 && streetHouseNum.length == 0 && zipCode.length == 0 && cityPlz.length == 0) {
                                            Timber.logMessage(
                                                "addresses",
                                                "All Text Address param are Empty"
                                            )
                                            bObject.completeAddress = ""
                                        } else {
                                            bObject.completeAddress = street + " " + streetHouseNum  + "\n" + zipCode + " " + cityPlz
                                        }
                                        // Later addresses carry no contact channels; those appear
                                        // only on the first address and in the additional
                                        // communication section.
                                        bObject.emailSingle = ""
                                        bObject.telephoneSingle = ""
                                        bObject.faxSingle = ""
                                        bObject.externalLinks = ""
                                        val parkList = doubleParsedObject.parkplatz
                                        // Handle parking area
                                        if (parkList.isNotEmpty()) {
                                            Timber.logMessage(
                                                "parkList",
                                                "parkLists found: $parkList"
                                            )
                                            val firstParkList = parkList?.firstOrNull()?.trim()

                                            if (!firstParkList.isNullOrEmpty()) {
                                                bObject.parkAreaSingle = firstParkList
                                                Timber.logMessage("parkList", "First parkList found: $firstParkList $firstParkList")
                                            } else {
                                                Timber.logMessage("firstPark", "First firstPark is empty")
                                            }
                                        } else {
                                            Timber.logMessage("firstParkS", "No firstParks found")
                                        }
                                        allTagsAddress.add(bObject)
                                    }
                                }
                                //Add more addresses

                                if (additionalAddress == true){
                                    // The extra addresses are added only after the loop, so they
                                    // follow the first address under their own
                                    // secTitleAddressesMoreOrganisation header.
                                    blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleAddressesMoreOrganisation, "details", TYPE_HEADER_TITLE))
                                    blockObject.addAll(allTagsAddress)
                                }


                            }else{//No addresses
                                // With no addresses, an address block is still shown when any
                                // primary channel exists: a titleAddress header and one
                                // TYPE_SINGLE_ADDRESSE row with an empty address carrying the
                                // non-empty primaries. With no primaries at all, the address
                                // section is left out.
                                Timber.logMessage(
                                    "❌Crash",
                                    "❌ addressesArr Crash"
                                )
                                if(telefonPrimary.length == 0 && faxPrimary.length == 0 && emailPrimary.length == 0 && urlPrimary.length == 0){
                                    Timber.logMessage(
                                        "❌ Empty",
                                        "❌ AllElementsEmpty"
                                    )
                                }else{
                                    Timber.logMessage(
                                        " FoundOthers",
                                        " FoundOthers"
                                    )
                                    //Address Title
                                    blockObject.add(OrganisationTSABlockObjectModel(mainConfig.titleAddress, "details", TYPE_HEADER_TITLE))
                                    //Address First Object
                                    val bObject = OrganisationTSABlockObjectModel("", "", TYPE_SINGLE_ADDRESSE)

                                    bObject.completeAddress = ""
                                    bObject.addressType = ""
                                    if (emailPrimary.length > 0){
                                        bObject.emailSingle = emailPrimary
                                    }
                                    if (telefonPrimary.length > 0){
                                        bObject.telephoneSingle = telefonPrimary
                                    }
                                    if (faxPrimary.length > 0){
                                        bObject.faxSingle = faxPrimary
                                    }
                                    if (urlPrimary.length > 0){
                                        bObject.externalLinks = urlPrimary
                                    }

                                    blockObject.add(bObject)
                                }

                            }
                            //Additional Communication Section
                            if (org.singleItem.kommunikationEntity != null) {
                                // Second pass over the same communication entity: here only
                                // entries after the first are collected, since the first of each
                                // channel is already shown as a primary. For example telefon ["1",
                                // "2", "3"] adds "2" and "3" to additionalPhones; unlike
                                // primaries, these entries are not trimmed.
                                if(org.singleItem.kommunikationEntity is KommunikationTSA) {
                                    Timber.logMessage(
                                        "KommunikationTypeSection",
                                        "Received as a single object"
                                    )
                                    val doubleParsedObject = org.singleItem.kommunikationEntity
                                    if (doubleParsedObject != null) {
                                        // Handle Email
                                        if(doubleParsedObject.email.isNotEmpty()) {
                                            Timber.logMessage(
                                                "EMAILSSection",
                                                "Emails found: ${doubleParsedObject.email}"
                                            )

                                            if (doubleParsedObject.email.count() > 1) {
                                                doubleParsedObject.email.forEachIndexed { sa, doubleParsedObjectItem ->
                                                    if (sa != 0) {
                                                        additionalEmails.add(doubleParsedObjectItem)                                        }
                                                }
                                            }

                                        }else{
                                            Timber.logMessage(
                                                "EMAILSSection",
                                                "No emails found"
                                            )
                                        }

                                        // Handle PhoneNumber
                                        if(doubleParsedObject.telefon.isNotEmpty()) {
                                            Timber.logMessage(
                                                "TELEFONESection",
                                                "Phone numbers found: ${doubleParsedObject.telefon}"
                                            )
                                            if (doubleParsedObject.telefon.count() > 1) {
                                                doubleParsedObject.telefon.forEachIndexed { sa, doubleParsedObjectItem ->
                                                    if (sa != 0) {
                                                        additionalPhones.add(doubleParsedObjectItem)
                                                    }
                                                }
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "TELEFONESection",
                                                "No phone numbers found"
                                            )
                                        }

                                        // Handle Fax
                                        if(doubleParsedObject.fax.isNotEmpty()) {
                                            Timber.logMessage(
                                                "FAXSSection",
                                                "FAXs found: ${doubleParsedObject.fax}"

                                            )
                                            if (doubleParsedObject.fax.count() > 1) {
                                                doubleParsedObject.fax.forEachIndexed { sa, doubleParsedObjectItem ->
                                                    if (sa != 0) {
                                                        additionalFaxes.add(doubleParsedObjectItem)
                                                    }
                                                }
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "FAXSSection",
                                                "No FAXs found"
                                            )
                                        }

                                        // Handle URL
                                        if(doubleParsedObject.url.isNotEmpty()) {
                                            Timber.logMessage(
                                                "URLSSection",
                                                "URLs found: ${doubleParsedObject.url}"

                                            )
                                            if (doubleParsedObject.url.count() > 1) {
                                                doubleParsedObject.url.forEachIndexed { sa, doubleParsedObjectItem ->
                                                    if (sa != 0) {
                                                        additionalUrls.add(doubleParsedObjectItem)
                                                    }
                                                }
                                            }
                                        }else{
                                            Timber.logMessage(
                                                "URLS",
                                                "SectionNo URLs found"
                                            )
                                        }

                                        // The communications header is added only when at least
                                        // one channel has extra entries. Rows then follow in the
                                        // order phones, faxes, emails and URLs, each skipping
                                        // empty strings; a whitespace-only entry is not empty, so
                                        // it still gets a row.
                                        if (additionalPhones.isNotEmpty() || additionalEmails.isNotEmpty() || additionalUrls.isNotEmpty() || additionalFaxes.isNotEmpty()){
                                            // This header gets "DO_SOME_SPECIAL" as its second
                                            // argument, where the other section headers get
                                            // "details", which sets it apart for whatever reads
                                            // that field.
                                            blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleCommunicationsOrganisation, "DO_SOME_SPECIAL", TYPE_HEADER_TITLE))
                                            //Additional Phones Description - Start
                                            if (additionalPhones.size != 0){

                                                Timber.logMessage(
                                                    "additionalPhones",
                                                    "additionalPhonesObjectrerrerrr"
                                                )
                                                // Each non-empty extra phone becomes its own
                                                // TYPE_PHONE_LABEL_BLOCK row with the number in
                                                // telephoneSingle.
                                                additionalPhones?.forEachIndexed  { sa, additionalPhonesItem ->
                                                    if(additionalPhonesItem != ""){
                                                        val phonesBlockObject = OrganisationTSABlockObjectModel("", "", TYPE_PHONE_LABEL_BLOCK)
                                                        phonesBlockObject.telephoneSingle = additionalPhonesItem
                                                        blockObject.add(phonesBlockObject)
                                                        Timber.logMessage(
                                                            "additionalPhones",
                                                            "additionalPhonesItemseeee"
                                                        )
                                                    }else{
                                                        Timber.logMessage(
                                                            "additionalPhones",
                                                            "additionalPhonesEmptyyyyyyyy"
                                                        )
                                                    }
                                                }
                                            }
                                            else{
                                                Timber.logMessage(
                                                    "additionalPhones",
                                                    "additionalPhones Zero"
                                                )
                                            }
                                            //Additional Phones Description - End
                                            if (additionalFaxes.isNotEmpty()) {
                                                Timber.logMessage(
                                                    "additionalFaxes",
                                                    "additionalFaxesObjectrerrerrr"
                                                )
                                                // Each non-empty extra fax becomes its own
                                                // TYPE_FAX_LABEL_BLOCK row with the number in
                                                // faxSingle.
                                                additionalFaxes.forEachIndexed { sa, additionalFaxesItem ->
                                                    if (additionalFaxesItem.length > 0) {
                                                        val phonesBlockObject = OrganisationTSABlockObjectModel("", "", TYPE_FAX_LABEL_BLOCK)
                                                        phonesBlockObject.faxSingle = additionalFaxesItem
                                                        blockObject.add(phonesBlockObject)
                                                        Timber.logMessage(
                                                            "additionalFaxes",
                                                            "additionalFaxesItemseeee"
                                                        )
                                                    }else{
                                                        Timber.logMessage(
                                                            "additionalFaxes",
                                                            "additionalFaxesEmptyyyyyyyy"
                                                        )
                                                    }
                                                }
                                            }
                                            else{
                                                Timber.logMessage(
                                                    "additionalFaxes",
                                                    "additionalFaxes Zero"
                                                )
                                            }

                                            //Additional Emails
                                            if (additionalEmails.isNotEmpty()) {
                                                Timber.logMessage(
                                                    "additionalEmails",
                                                    "additionalEmailsObjectrerrerrr"
                                                )
                                                // Each non-empty extra email becomes its own
                                                // TYPE_EMAIL_LABEL_BLOCK row with the value in
                                                // emailSingle.
                                                additionalEmails.forEachIndexed { sa, additionalEmailsItem ->
                                                    if (additionalEmailsItem.length > 0) {
                                                        val phonesBlockObject = OrganisationTSABlockObjectModel("","", TYPE_EMAIL_LABEL_BLOCK)
                                                        phonesBlockObject.emailSingle = additionalEmailsItem
                                                        blockObject.add(phonesBlockObject)
                                                        Timber.logMessage(
                                                            "additionalEmails",
                                                            "additionalEmailsItemseeee"
                                                        )
                                                    }else{
                                                        Timber.logMessage(
                                                            "additionalEmails",
                                                            "additionalEmailsEmptyyyyyyyy"
                                                        )
                                                    }
                                                }
                                            }
                                            else{
                                                Timber.logMessage(
                                                    "additionalEmails",
                                                    "additionalEmails Zero"
                                                )
                                            }

                                            //Additional URLs
                                            if (additionalUrls.isNotEmpty()) {
                                                Timber.logMessage(
                                                    "additionalUrls",
                                                    "additionalUrlsObjectrerrerrr"
                                                )
                                                // Each non-empty extra URL becomes its own
                                                // TYPE_URL_LABEL_BLOCK row with the value in
                                                // externalLinks.
                                                additionalUrls.forEachIndexed { sa, additionalUrlsItem ->
                                                    if (additionalUrlsItem.length > 0) {
                                                        val phonesBlockObject = OrganisationTSABlockObjectModel("", "", TYPE_URL_LABEL_BLOCK)
                                                        phonesBlockObject.externalLinks = additionalUrlsItem
                                                        blockObject.add(phonesBlockObject)
                                                        Timber.logMessage(
                                                            "additionalUrls",
                                                            "additionalUrlsItemseeee"
                                                        )
                                                    }else{
                                                        Timber.logMessage(
                                                            "additionalUrls",
                                                            "additionalUrlsEmptyyyyyyyy"
                                                        )
                                                    }
                                                }
                                            }
                                            else{
                                                Timber.logMessage(
                                                    "additionalUrls",
                                                    "additionalUrls Zero"
                                                )
                                            }

                                        }else{//All Elements Empty
                                            Timber.logMessage(
                                                "empty",
                                                "AllEmptyForAdditionals"
                                            )
                                        }

                                    }

                                } else {
                                    Timber.logMessage(
                                        "KommunikationType",
                                        "SectionReceived as an array"
                                    )
                                }
                            } else {
                                Timber.logMessage(
                                    "KommunikationType",
                                    "SectionEmpty or null"
                                )
                            }
                            //Image Section
                            if (!org.singleItem.bilderEntity.isNullOrEmpty()) {
                                // Images add a secTitleImagesOrganisation header and one
                                // TYPE_IMAGES_BLOCK row holding every image URL in order, rather
                                // than one row per image.
                                val imagesArr = org.singleItem.bilderEntity
                                blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleImagesOrganisation, "details", TYPE_HEADER_TITLE))
                                var imagesArrLocal: ArrayList<String> = ArrayList<String>()

                                var bObject = OrganisationTSABlockObjectModel("", "", TYPE_IMAGES_BLOCK)
                                imagesArr?.forEachIndexed { index, doubleParsedObject ->
                                    imagesArrLocal.add(doubleParsedObject)
                                }
                                bObject.imageUrlArray.addAll(imagesArrLocal)
                                blockObject.add(bObject)
                            }else{
                                Timber.logMessage(
                                    "imagesOrganisation",
                                    "imagesOrganisationAreEmpty"
                                )
                            }
                            //Parent Section
                            if (org.singleItem.parentEntity.isNotEmpty()) {
                                // A single parent gives a header and one row marked LAST_ELEMENT
                                // only when its bezeichnung is non-empty. Several parents give the
                                // header unconditionally, skip entries with empty titles and mark
                                // only the entry at the final index, so if that entry is skipped
                                // no parent row is marked: titles ["A", ""] give a header and row
                                // A without the marker.
                                val parentArr = org.singleItem.parentEntity
                                if (parentArr.size == 1) {
                                    Timber.logMessage("parentEntity", "Parent is a single object")
                                    parentArr.firstOrNull()?.let {
                                        // Title
                                        val title = it?.bezeichnung ?: ""
                                        val url = it?.url ?: ""
                                        val urlType = it.urlType
                                        if (title.length > 0) {
                                            blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleParentOrganisation, "details", TYPE_HEADER_TITLE))
                                            // The row keeps the parent's url as its second
                                            // argument, which the tap handler passes on as the
                                            // next screen's fetch URL.
                                            val bObject = OrganisationTSABlockObjectModel(title, url, TYPE_PARENT)
                                            bObject.titleText = title
                                            bObject.lastElementSingle = "LAST_ELEMENT"
                                            blockObject.add(bObject)
                                        } else {
                                            Timber.logMessage(
                                                "titleEmpty",
                                                "ParentTitleEmpty"
                                            )
                                        }
                                    } ?: run {
                                        Timber.logMessage(
                                            "ParentFailed",
                                            "ParentSingleObjectFailed"
                                        )
                                    }
                                } else {
                                    Timber.logMessage("parentEntity", "SectionReceived as an array")
                                    if (parentArr.size != 0) {
                                        blockObject.add(
                                            OrganisationTSABlockObjectModel(
                                                mainConfig.secTitleParentOrganisation,
                                                "details",
                                                TYPE_HEADER_TITLE
                                            )
                                        )
                                        parentArr.forEachIndexed { index, item ->
                                            val title = item?.bezeichnung ?: ""
                                            val url = item?.url ?: ""
                                            if (title.length > 0) {
                                                Timber.logMessage(
                                                    "parentEntityLoop",
                                                    "title: $title"
                                                )
                                                val bObject =
                                                    OrganisationTSABlockObjectModel(title, url, TYPE_PARENT)
                                                bObject.titleText = title
                                                if (index == org.singleItem.parentEntity.size - 1) {
                                                    Timber.logMessage(
                                                        "parentEntityLoop",
                                                        "Last item in the list: $title"
                                                    )
                                                    bObject.lastElementSingle = "LAST_ELEMENT";
                                                }
                                                blockObject.add(bObject)
                                            } else {
                                                Timber.logMessage(
                                                    "parentSingleEmpty",
                                                    "title: $title"
                                                )
                                            }
                                        }
                                    } else {
                                        Timber.logMessage("parentEntity", "EmptyParentarray")
                                    }
                                }
                            } else {
                                Timber.logMessage("parentEntity", "SectionEmpty or null")
                            }
                            //Child Section
                            if (org.singleItem.childrenEntity.isNotEmpty()) {
                                // Children follow the same rules as parents, using
                                // secTitleChildrenOrganisation and TYPE_CHILDREN, so a single
                                // child needs a non-empty title before its header appears.
                                val parentArr = org.singleItem.childrenEntity
                                if (parentArr.size == 1) {
                                    Timber.logMessage("childrenEntity", "Child is a single object")
                                    // Title
                                    parentArr.firstOrNull()?.let {
                                        val title = it?.bezeichnung ?: ""
                                        val url = it?.url ?: ""
                                        val urlType = it.urlType
                                        if (title.length > 0) {
                                            blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleChildrenOrganisation, "details", TYPE_HEADER_TITLE))
                                            val bObject = OrganisationTSABlockObjectModel(title, url, TYPE_CHILDREN)
                                            bObject.titleText = title
                                            bObject.lastElementSingle = "LAST_ELEMENT"
                                            blockObject.add(bObject)
                                        } else {
                                            Timber.logMessage(
                                                "titleEmpty",
                                                "ChildTitleEmpty"
                                            )
                                        }
                                    } ?: run {
                                        Timber.logMessage(
                                            "ChildFailed",
                                            "ChildSingleObjectFailed"
                                        )
                                    }
                                } else {
                                    Timber.logMessage("childrenEntity", "SectionReceived as an array")
                                    if (parentArr.isNotEmpty()) {
                                        blockObject.add(
                                            OrganisationTSABlockObjectModel(
                                                mainConfig.secTitleChildrenOrganisation,
                                                "details",
                                                TYPE_HEADER_TITLE
                                            )
                                        )
                                        parentArr.forEachIndexed { index, item ->
                                            val title = item?.bezeichnung ?: ""
                                            val url = item?.url ?: ""
                                            if (title.length > 0) {
                                                Timber.logMessage(
                                                    "childrenEntityLoop",
                                                    "title: $title"
                                                )
                                                val bObject =
                                                    OrganisationTSABlockObjectModel(title, url, TYPE_CHILDREN)
                                                bObject.titleText = title
                                                if (index == org.singleItem.childrenEntity.size - 1) {
                                                    Timber.logMessage(
                                                        "childrenEntityLoop",
                                                        "Last item in the list: $title"
                                                    )
                                                    bObject.lastElementSingle = "LAST_ELEMENT";
                                                }
                                                blockObject.add(bObject)
                                            } else {
                                                Timber.logMessage(
                                                    "childSingleEmpty",
                                                    "title: $title"
                                                )
                                            }
                                        }
                                    } else {
                                        Timber.logMessage("childrenEntity", "EmptyChildrenArray")
                                    }
                                }
                            } else {
                                Timber.logMessage("childrenEntity", "SectionEmpty or null")
                            }
                            //Services Section
                            val leistungArr = org.singleItem.leistungenEntity
                            // Services get a secTitleServices header whenever the list is
                            // non-empty. Entries with an empty bezeichnung are skipped, each added
                            // row has servicesOnlineProcess set false, and LAST_ELEMENT goes to
                            // the entry at the final index.
                            if (leistungArr.isNotEmpty()) {

                                Timber.logMessage(
                                    "TimberOut",
                                    "leistungServiceObjectrerrerrr"
                                )
                                blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE))
                                leistungArr?.forEachIndexed { index, doubleParsedObject ->

                                    if(doubleParsedObject!!.bezeichnung != ""){
                                        val bObject = OrganisationTSABlockObjectModel(doubleParsedObject.bezeichnung, doubleParsedObject.url, TYPE_SERVICES, )
                                        bObject.servicesOnlineProcess = false
                                        if (index == org.singleItem.leistungenEntity.size - 1) {
                                            Timber.logMessage(
                                                "TimberOut",
                                                "Last item detected: ${doubleParsedObject.bezeichnung}"
                                            )
                                            bObject.lastElementSingle = "LAST_ELEMENT";
                                        }

                                        blockObject.add(bObject)
                                        Timber.logMessage(
                                            "TimberOut",
                                            "servicesObjectBlockObjectModelItemseeee"
                                        )
                                    }else{
                                        Timber.logMessage(
                                            "TimberOut",
                                            "servicesObjectBlockObjectEmptyyyyyyyy"
                                        )
                                    }

                                }
                            }else{
                                Timber.logMessage(
                                    "TimberOut",
                                    "leistungServiceObject Zero"
                                )
                            }
                            //Contact Person Section
                            val contactArr = org.singleItem.mitarbeiterEntity
                            // Contact persons get a secTitleContactPersonOrganis header when the
                            // list is non-empty. Each becomes a TYPE_CONTACT_PERSON row built with
                            // geschlecht as its title and urlDetails as its second argument, which
                            // the tap handler later sends to the employee screen.
                            if (contactArr.isNotEmpty()) {

                                Timber.logMessage(
                                    "TimberOut",
                                    "kontaktObjectrerrerrr"
                                )
                                blockObject.add(OrganisationTSABlockObjectModel(mainConfig.secTitleContactPersonOrganis, "details", TYPE_HEADER_TITLE))
                                contactArr?.forEachIndexed { index, doubleParsedObject ->

                                    val bObject = OrganisationTSABlockObjectModel(doubleParsedObject.geschlecht, doubleParsedObject.urlDetails, TYPE_CONTACT_PERSON)

                                    val contactTitle = doubleParsedObject!!.titel ?: ""
                                    val contactFirstName = doubleParsedObject.vorname ?: ""
                                    val contactLastName = doubleParsedObject.nachname ?: ""
                                    val contactFunction = doubleParsedObject.funktion ?: ""
                                    val contactGenderType = doubleParsedObject.geschlecht ?: ""

                                    // Name formats with nachname L, vorname F and titel T: all
                                    // three give "L, F (T)"; L and T without F give "L (T)"; L and
                                    // F without T give "L, F"; any other mix falls back to
                                    // nachname, a space and vorname, so only F gives " F" and only
                                    // L gives "L ".
                                    if (contactLastName.length > 0&&contactFirstName.length > 0&&contactTitle.length > 0) {
                                        bObject.contactFullName = contactLastName + ", " + contactFirstName + " "+"("+contactTitle+")"

                                    } else if (contactLastName.length > 0&&contactFirstName.length == 0&&contactTitle.length > 0){
                                        bObject.contactFullName = contactLastName + " " + "("+contactTitle+")"

                                    }else if (contactLastName.length > 0&&contactFirstName.length > 0&&contactTitle.length == 0){
                                        bObject.contactFullName = contactLastName + ", " + contactFirstName
                                    }
                                    else{
                                        bObject.contactFullName = contactLastName + " " + contactFirstName
                                    }
                                    if (contactFunction.length > 0) {
                                        bObject.contactFunction = contactFunction

                                    } else {
                                        bObject.contactFunction = ""
                                    }
                                    // LAST_ELEMENT is decided by index before the empty-name
                                    // check, so if the final person has no names, no added contact
                                    // row carries the marker.
                                    if (index == org.singleItem.mitarbeiterEntity.size - 1) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "Last item detected: ${doubleParsedObject.titel}"
                                        )
                                        bObject.lastElementSingle = "LAST_ELEMENT";
                                    }


                                    bObject.contactGender = contactGenderType
                                    // The profile image URL is set to an empty string for every
                                    // contact row built here.
                                    bObject.contactProfileImageUrl = ""

                                    // A person with both names empty is dropped, even when titel
                                    // or funktion is set.
                                    if(contactFirstName.length == 0 && contactLastName.length == 0){
                                        Timber.logMessage(
                                            "Employee",
                                            "BothNamesAreEmpty."
                                        )
                                    }
                                    else{
                                        blockObject.add(bObject)
                                        Timber.logMessage(
                                        "TimberOut",
                                        "contactObjectBlockObjectModelItemseeee"
                                    )
                                    }

                                }
                            }else{
                                Timber.logMessage(
                                    "TimberOut",
                                    "kontaktObject Zero"
                                )
                            }

                            // Only here do the built rows reach the field that the adapter and the
                            // tap listener read; until this point a failure leaves that field
                            // empty.
                            for (obj in blockObject) {
                                organisationTSABlockObjectModel.add(obj)
                            }
                            Timber.logMessage(
                                "organisationCollapesBlockObjectModel.size after",
                                " " + organisationTSABlockObjectModel.size
                            )
                            // onSuccess receives a fixed string, not the data, and the handler in
                            // onCreate only logs it. It runs on the worker thread before the list
                            // is shown.
                            handler.onSuccess("alphabetA.url")

                            runOnUiThread {

                                val animator = organisationDetailsRecyclerView.itemAnimator as SimpleItemAnimator
                                animator.supportsChangeAnimations = false

                                // dashboardItem is dereferenced with !!, so this block needs the
                                // DASHBOARD_ITEM extra. Microsite dashboards get the constructor
                                // that also receives the microsite and sub-module entities; a
                                // false or null microsite flag uses the shorter one.
                                if(dashboardItem!!.microsite == true){
                                    adapter = OrganisationTSADetailsListAdapter(organisationDetailsRecyclerView, this@OrganisationTSADetailsMainActivity, organisationTSABlockObjectModel, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem)

                                }else{
                                    adapter = OrganisationTSADetailsListAdapter(organisationDetailsRecyclerView, this@OrganisationTSADetailsMainActivity, organisationTSABlockObjectModel, dashboardItem)
                                }

                                                // Registers this activity for the adapter's button
                                                // callbacks, handled in onItemClickDash, before the
                                                // adapter is attached to the list.
                                                adapter.setClickItem(this@OrganisationTSADetailsMainActivity)
                                                            organisationDetailsRecyclerView.adapter = adapter

                                                // A record whose bezeichnung is empty still gets its
                                                // rows, but the no-data text is shown over them as
                                                // well.
                                                if (org.singleItem.bezeichnung.length == 0) {
                                                    swipeToRefreshLayout.isEnabled = false
                                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                                } else {
                                                    swipeToRefreshLayout.isEnabled = false
                                                    noItemsFetchedTextView.visibility = View.GONE
                                                }

                                                // Handler() is created here on the main thread, so
                                                // it posts to the main looper. After 1300 ms the
                                                // list container becomes visible and the HUD is
                                                // dismissed, so a successful load keeps the HUD up
                                                // for at least that long.
                                                val handler = Handler()
                                                handler.postDelayed(Runnable {
                                                    runOnUiThread {
                                                        swipeToRefreshLayout.alpha = 1f
                                                        hud?.dismiss()
                                                    }
                                                }, 1300)

                            }
                            } catch (e: JsonSyntaxException) {
                                // JsonSyntaxException extends JsonParseException, so this catch
                                // must stay above that one to be reached. Malformed JSON is logged
                                // and the HUD dismissed, while the list stays at alpha 0 and the
                                // no-data text stays hidden.
                                Timber.logMessage(
                                    "failedJson",
                                    "${e}Gson Parsing Error: Invalid JSON syntax $e"
                                )
                                Timber.logMessage(
                                    "failedJson23",
                                    "${e}Failed JSON: $requestTSA"
                                )
                                dismissLoading()
                            } catch (e: JsonParseException) {
                                // Other Gson parse errors take the same path as syntax errors: the
                                // HUD is dismissed and the screen shows neither the list nor the
                                // no-data text.
                                dismissLoading()
                                Timber.logMessage(
                                    "failedJson232",
                                    "${e}Gson Parsing Error: General parsing issue"
                                )
                            } catch (e: Exception) {
                                // Any other error, such as the IllegalArgumentException thrown
                                // above for a null parse, dismisses the HUD and then shows the
                                // no-data text and the list container on the main thread.
                                dismissLoading()
                                Timber.logMessage(
                                    "failedJson232",
                                    "${e}Unexpected error while parsing JSON"
                                )
                                runOnUiThread {
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                    swipeToRefreshLayout.alpha = 1f
                                }
                            }
                        }
                    } catch (e: JsonSyntaxException) {

                        // These outer catches cover code outside the inner try, such as the markup
                        // check. A JsonSyntaxException or IllegalStateException here shows the
                        // internet-error dialog, and only the IllegalStateException path also
                        // reports onFailure.
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        handler.onFailure("failed", "doubleFailed")
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }

            // Called when the request could not complete, for example after a timeout or without a
            // connection. The HUD stays until the user answers the internet-error dialog, whose
            // buttons dismiss it.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage(
                    "requestTotal",
                    "failed-NoResponse"
                )
                showInternetErrorDialog()
            }

        })

    }

    /**
     * Shows a two-button alert with the internet-error texts from MainConfig. Both buttons only
     * log and dismiss the HUD, so neither one repeats the request.
     */
    private fun showInternetErrorDialog() {
        val alertFragment : CustomAlertDialogFragment = CustomAlertDialogFragment.newInstance( (mainConfig.alertInternetBrokenServicesTitle), (mainConfig.alertInternetBrokenServicesMessage), mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2 )
        // show can throw, for example when the activity's state has already been saved; the
        // exception is logged and the click listener below is still attached.
        try {
            alertFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        alertFragment.setOnYesNoClick(
            object : CustomAlertDialogFragment.OnYesNoClick {

                override fun onYesClicked() {
                        Timber.logMessage("TimberOut",
                            "onYesClicked"
                        )
                    // runOnUiThread runs the dismiss at once when already on the main thread and
                    // posts it there otherwise.
                    runOnUiThread {
                        hud?.dismiss()
                    }

                }

                override fun onNoClicked() {

                    Timber.logMessage("TimberOut",
                        "onNoClicked"
                    )
                    runOnUiThread {
                        hud?.dismiss()
                    }

                }
            })
    }
    /**
     * If the text contains any letter, only the first non-blank part between runs of letters or
     * colons is dialled. For example, "0123 456 ext 7" dials "0123 456 ", and "Tel: 0123" dials
     * "0123". ACTION_DIAL only opens the dialer, so no call is placed without the user.
     */
    private fun callPhoneOnNumber(phoneText : String) {
        // matches requires the whole string to fit, so the leading and trailing .* let a single
        // letter anywhere select the splitting branch, while "0123 456" takes the direct branch.
        val pattern = ".*[a-zA-Z]+.*"
        val atLeastOneAlpha = phoneText.matches(pattern.toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  "+atLeastOneAlpha)
        var str = ""
        if(atLeastOneAlpha == true){
            // Splits on each run of letters or colons together with any whitespace after it; the
            // separators themselves are dropped from the parts.
            var numberPhone = phoneText.split("[a-zA-Z:]+\\s*".toRegex()).toTypedArray()
            for (str in numberPhone) Timber.logMessage("str", "str  "+str)
            str = numberPhone.firstOrNull { it.isNotBlank() } ?: ""
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$str"))
            startActivity(intent)
        }else{
            // Text with no letters at all is put into the tel: URI unchanged.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneText"))
            startActivity(intent)
        }
    }
    /**
     * Shared by the two Gson catches and the generic catch; it only hides the HUD and leaves the
     * list's alpha and the no-data text as they are.
     */
    private fun dismissLoading() {
        Timber.logMessage(
            "RawJsonNotFound",
            "ResultsDismiss_LoadingFromRawJsonNotFound"
        )
        hud?.dismiss()
    }

    /**
     * Receives button taps from the adapter, keyed by the title string: APPOINTMENT_BUTTON opens
     * details in the default browser, EMPLOYEE_EMAIL in the default mail app, EMPLOYEE_PHONE in
     * the dialer through callPhoneOnNumber, and EMPLOYEE_CONTACT is only logged. Any other title
     * does nothing, and position is not used.
     */
    override fun onItemClickDash(position: Int, title: String, details: String) {
        if (title == "APPOINTMENT_BUTTON") {
            Timber.logMessage(
                "APPOINTMENT_BUTTON",
                "tapped: $details"
            )
            val helper = BrowserExternalComposer()
            // BrowserExternalComposer receives details as the address to open; no check is made
            // here on whether it is empty.
            helper.browserOpenInDefault(this, details)

        } else if (title == "EMPLOYEE_EMAIL") {
            Timber.logMessage(
                "emailBtnLinearLayout",
                "tapped $details"
            )
            // emailHelper is one EmailComposer created with the activity and reused for each tap.
            emailHelper.emailOpenInDefault(this, details)
        } else if (title == "EMPLOYEE_PHONE") {
            Timber.logMessage(
                "phoneBtnLinearLayout",
                "tapped"
            )
            val numberPhone = details
            // The phone text goes through callPhoneOnNumber, which strips letter labels before
            // dialling as described above.
            callPhoneOnNumber(numberPhone)
        } else if (title == "EMPLOYEE_CONTACT") {
            Timber.logMessage(
                "contactApplayout",
                "tapped"
            )
        }
    }


}
