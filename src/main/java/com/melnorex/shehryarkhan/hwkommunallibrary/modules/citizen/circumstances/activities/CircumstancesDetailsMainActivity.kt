/*
 * Shows the details of one item as a list of typed rows in a RecyclerView, with the data fetched
 * as JSON from a URL passed in the launching Intent. onCreate reads the Intent extras and sizes
 * and places the background image, using the microsite item when one is given and
 * GlobalApplication values otherwise. It then shows a loading HUD, builds the views in initView
 * and starts jsonCircumstancesDetails. That method downloads on an OkHttp worker thread, parses
 * the body with Gson, builds an ordered row list and drops empty rows. It then returns to the UI
 * thread to install the adapter and, 1300 ms later, reveal the list and close the HUD. The click
 * listener reads the same shared row list by position and opens either a services screen or a new
 * instance of this activity, passing the dashboard extras on.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter.CircumstancesDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesDetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.LebenslagenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.LeistungenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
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
 * Expects the Intent extras read in onCreate; DASHBOARD_ITEM is needed on every successful load,
 * because the adapter setup dereferences it with !!, and also whenever NAVIGATION_TITLE is absent.
 */
class CircumstancesDetailsMainActivity : BaseActivityOrientation() {

    /**
     * Global Unit for Local Views, Get Data/Send Data and All
     */
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    /**
     * Holds the singleItem of the last successfully parsed response; it stays null until a
     * response has been parsed.
     */
    private var circumstancesDetailsTopItem: CircumstancesDetailsSingleItemEntity? = null

    /**
     * Non-null only when the DASHBOARD_MICROSITE_ITEM extra was passed; it then supplies the
     * background image, its size and margins and the background colour, and it is forwarded to the
     * adapter and to any activity opened from a row.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Read from DASHBOARD_ITEM; its microsite flag chooses which adapter constructor is used, and
     * it is always put into the Intent of the next activity.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Taken from DASHBOARD_SUB_SINGLE_ITEM and only passed on, to the microsite adapter
     * constructor and to activities opened from a row, whenever it is non-null.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Provides the section titles, the app version header value and the texts of the connection
     * error dialog.
     */
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * Connect and write time out after 10 s and reads after 30 s, and failed connections are
     * retried; the interceptor sets X-App-Version on every request, and because header() replaces
     * rather than appends, the request keeps a single value for it.
     */
    private val client: OkHttpClient =
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                val app = MainConfig()
                val appVersion = app.appFrameVersion
                request.header("X-App-Version", appVersion)
                chain.proceed(request.build())
            }
            .build()

    /**
     * Toolbar title, which initView reads, so it must be set before initView runs; it comes from
     * the NAVIGATION_TITLE extra or falls back to dashboardItem.navTitle.
     */
    private var navigationTitle = ""
    private var tintColorHex = ""
    /**
     * URL that jsonCircumstancesDetails downloads, taken from the CIRCUMSTANCES_SINGLE_ITEM_URL
     * extra; it stays an empty string when that extra is missing.
     */
    private var fetchUrlIndex = ""

    private lateinit var circumstancesDetailsRecyclerView: RecyclerView
    private lateinit var noItemsFetchedTextView: TextView

    /**
     * Created again on the UI thread after each successful response; because it is lateinit,
     * reading it before the first response has arrived throws.
     */
    lateinit var adapter: CircumstancesDetailsListAdapter
    /**
     * Used as the container that is faded in: its alpha stays 0 until the delayed reveal, and
     * every line that touches isEnabled sets it to false.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    lateinit var backgroundImageView: ImageView

    /**
     * Row kinds stored in each row's viewType. The filter treats TYPE_TOP_HEADER and TYPE_COLLAPSE
     * specially, and the click listener acts only on TYPE_SERVICES and TYPE_CIRCUMSTANCES.
     */
    @Suppress("unused")
    var TYPE_TOP_HEADER = 0
        private set
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES = 4
    val TYPE_SERVICES = 5

    /**
     * Created in progressLoadingView before the request starts. It is dismissed by the failure
     * handler, by the delayed reveal after a success, or by either button of the connection error
     * dialog.
     */
    private var hud: KProgressHUD? = null

    /**
     * Shared row list: it is filled on the OkHttp thread, handed to the adapter by reference and
     * indexed directly by tap position in the click listener.
     */
    private var circumstancesCollapesBlockObjectModel: MutableList<CircumstancesCollapseBlockObjectModel> = arrayListOf()

    companion object {
        // NAVIGATION_TITLE equals the literal key that onCreate reads and that the click listener
        // writes for the next activity.
        const val ORGANISATION_FETCH_URL = "ORGANISATION_FETCH_URL"
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }

    /**
     * Initialise Variables for Activity Call from another Class using Intent
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_details_main_activity)

        //Receive Extra from external activity
        if (intent.extras?.get("CIRCUMSTANCES_SINGLE_ITEM_URL") != null) {
            // The cast throws a ClassCastException if the extra holds anything other than a
            // String.
            fetchUrlIndex = intent.extras?.get("CIRCUMSTANCES_SINGLE_ITEM_URL") as String
            Timber.logMessage("fetchUrlIndexdf", fetchUrlIndex + " " + this.javaClass.name)
        } else {
            Timber.logMessage("fetchUrlIndex", "null " + this.javaClass.name)
        }

        //Receive Extra from external activity
        if (intent.extras?.get("DASHBOARD_ITEM") != null) {
            // The cast requires the extra to be a DashboardEntity; tintColorHex is copied from the
            // global tint only in this branch and otherwise stays empty.
            dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage("dashboardItem", dashboardItem!!.navTitle + " " + this.javaClass.name)
            tintColorHex = GlobalApplication.circumstancesTintColor
        } else {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }

        //Set Layout
        backgroundImageView = findViewById(R.id.circumstances_details_activity_background_imageView)

        //Receive Extra from external activity
        if (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            // Stored only so that it can be passed on.
            dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
            Timber.logMessage("dashboardSubSingleItem", dashboardSubSingleItem!!.navTitle + " " + this.javaClass.name)
        } else {
            Timber.logMessage("dashboardItem", "null " + this.javaClass.name)
        }
        //Receive Extra from external activity
        if (intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            // Microsite branch: the image is looked up by name, its layout size is set in pixels
            // and its end and bottom margins are set through a ConstraintSet, and all four size
            // fields must be non-null because of !!.
            dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "")
            Timber.logMessage("IAmMicrosite", dashboardMicrositeItem!!.title + this.javaClass.name)
            // A name with no matching drawable resolves to dummy_empty instead of 0, so
            // getDrawable gets a valid id.
            val id = getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            val drawable = resources.getDrawable(id)
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()
            // The cast works because the image sits in a ConstraintLayout, whose layout params
            // extend MarginLayoutParams.
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            // Layout params are in pixels: for example, a height constant of 300 and a width
            // constant of 200 give an image 300 px high and 200 px wide, whatever the screen
            // density.
            params.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant!!
            params.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant!!
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val layout = findViewById<ConstraintLayout>(R.id.circumstances_details_background_image_constraintLayout)
            // Cloning copies the layout's current constraints first, so connect only changes END
            // and BOTTOM for the image and applyTo keeps every other constraint.
            val set = ConstraintSet()
            set.clone(layout)
            // The image's end is pinned to the parent's end with the right constraint value as the
            // margin; for example, 16 leaves a 16 px gap to the right edge.
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint!!)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint!!)
            set.applyTo(layout)
            layout.requestLayout()
        } else {
            // Without a microsite the same steps run, with the name, size and margins read from
            // GlobalApplication, whose nullable values are also dereferenced with !!.
            Timber.logMessage("IAmNULLMicrosite", this.javaClass.name)
            val id = getIdFromRes("drawable", this, GlobalApplication.backgroundImageNameOnlyDetailsLayout)
            val drawable = resources.getDrawable(id)
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()
            val params = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            params.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout!!
            params.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout!!
            backgroundImageView.layoutParams = params
            backgroundImageView.requestLayout()
            val layout = findViewById<ConstraintLayout>(R.id.circumstances_details_background_image_constraintLayout)
            val set = ConstraintSet()
            set.clone(layout)
            set.connect(backgroundImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, GlobalApplication.detailsViewBackgroundImageRightConstraintLayout!!)
            set.connect(backgroundImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout!!)
            set.applyTo(layout)
            layout.requestLayout()
        }

        //Receive Extra from external activity
        if (intent.extras?.get("NAVIGATION_TITLE") != null) {
            // The cast requires a String value.
            navigationTitle = intent.extras?.get("NAVIGATION_TITLE") as String
        } else {
            // Fallback title; this throws if DASHBOARD_ITEM was also missing.
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", this.javaClass.name)
        }

        Timber.logMessage("fetchUrl", fetchUrlIndex)

        // The HUD is shown before the views are built and before the request starts, so it covers
        // the whole load.
        progressLoadingView()

        /**
         * swipeToRefreshLayout
         */
        swipeToRefreshLayout = findViewById(R.id.circumstances_details_swipeContainer)
        // initView sets swipeToRefreshLayout.isEnabled, so the assignment just above must happen
        // first; it also reads navigationTitle and dashboardMicrositeItem, which are set earlier
        // in onCreate.
        initView()
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {
        }
        // Hides the list until the delayed reveal in jsonCircumstancesDetails sets alpha back to
        // 1.
        swipeToRefreshLayout.alpha = 0.0f

        // The handler's onSuccess only logs, while onFailure closes the HUD; it is called for a
        // server error page and for IllegalStateException while building the rows, but not for
        // network failures, where the dialog's buttons close the HUD instead.
        jsonCircumstancesDetails(
            fetchUrlIndex, object : DatabaseService.ResultHandler<String> {
                override fun onSuccess(data: String) {
                    Timber.logMessage("onSuccesserw", data)
                }

                override fun onFailure(titleMessage: String, message: String) {
                    Timber.logMessage("onFailure", message)

                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            })
    }

    /**
     * to Get Variable Int from String
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        // getIdentifier returns 0 for an unknown name; both that case and a RuntimeException
        // return dummy_empty, so callers always get a usable drawable id.
        return try {
            val id = context.resources.getIdentifier(name, defType, context.packageName)
            if (id == 0) {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            } else {
                Timber.logMessage("found", "getIdFromRes")
                id
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            R.drawable.dummy_empty
        }
    }

    /**
     * Set Layout UI Elements Views
     */
    private fun initView() {
        // Gives the listener objects below a name for the Activity, since this inside them refers
        // to the anonymous object.
        val activity = this
        val toolbar: Toolbar = findViewById(R.id.circumstances_details_toolbar)
        circumstancesDetailsRecyclerView = findViewById(R.id.circumstances_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.circumstances_details_no_data_item_textView)
        circumstancesDetailsRecyclerView!!.layoutManager = NewsCustomLinearLayoutManager(this)
        val transparent = ContextCompat.getDrawable(this, android.R.color.transparent)
        mainCoordinatorLayout = findViewById(R.id.circumstances_details_activity_coordinatorLayout)
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout!!.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            circumstancesDetailsRecyclerView!!.background = transparent
        } else {
            mainCoordinatorLayout!!.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            circumstancesDetailsRecyclerView!!.background = transparent
            Timber.logMessage("microsite is null", " " + activity.javaClass.name)
        }
        Timber.logMessage("microNavTitl", "micrositenavigationTitle:$navigationTitle")
        // Each row is separated by the item_divider_shape drawable, and the !! requires that
        // resource to exist.
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        dividerItemDecoration.setDrawable(divider!!)
        circumstancesDetailsRecyclerView!!.addItemDecoration(dividerItemDecoration)
        // Turning off change animations stops rows from cross-fading when they are updated; the
        // cast requires the default SimpleItemAnimator subclass to be in place.
        val editor = circumstancesDetailsRecyclerView!!.itemAnimator
        (editor as SimpleItemAnimator).supportsChangeAnimations = false
        circumstancesDetailsRecyclerView!!.setHasFixedSize(true)
        circumstancesDetailsRecyclerView!!.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views bound, so scrolling back does not rebind them.
        circumstancesDetailsRecyclerView!!.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        // The toolbar becomes the action bar, the up arrow is shown, and the title and subtitle
        // are drawn in black with navigationTitle as the title; these steps apply only when
        // supportActionBar is non-null.
        setSupportActionBar(toolbar)
        var actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        // A tap on the navigation icon behaves like the back button.
        toolbar.setNavigationOnClickListener { view: View? -> activity.onBackPressed() }
        setSupportActionBar(toolbar)
        actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = navigationTitle
        }
        toolbar.setNavigationOnClickListener { view: View? -> activity.onBackPressed() }
        // The navigation icon exists only once home-as-up is enabled, so the safe call skips
        // tinting if it is null; the tint is the global circumstances colour, and parseColor
        // throws on an unparseable value.
        val upArrow = toolbar.navigationIcon
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor), PorterDuff.Mode.SRC_ATOP)

        //OnItemClick Listener
        val onItemClickListener: DashboardRecyclerItemClickListener.OnItemClickListener =
            object : DashboardRecyclerItemClickListener.OnItemClickListener {
                // position indexes circumstancesCollapesBlockObjectModel directly, so it relies on
                // the adapter showing that list in the same order; a tap on a row of any other
                // kind only logs.
                override fun onItemClick(view: View, position: Int) {
                    Timber.logMessage("toast reform", "$position. item clicked. " + activity.javaClass.name)
                    val item = circumstancesCollapesBlockObjectModel[position]
                    Timber.logMessage("TimberOut", "Number too lowwdqw" + item.titleText + " , " + item.viewType)
                    // Service rows carry the service URL in descriptionHtml (set from
                    // servicesObject.url) and open ServiceDetailsMainActivity, which receives the
                    // circumstances tint as its own.
                    if (item.viewType == TYPE_SERVICES) {
                        Timber.logMessage("TYPE_SERVICES", " " + activity.javaClass.name)
                        Timber.logMessage("TYPE_SERVICESUrl", " " + item.descriptionHtml)
                        val intent = Intent(activity, ServiceDetailsMainActivity::class.java)
                        GlobalApplication.servicesTintColor = GlobalApplication.circumstancesTintColor
                        intent.putExtra("SERVICES_SINGLE_ITEM_URL", item.descriptionHtml as String)
                        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleServices as String)
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }
                        // The cast fails if dashboardItem is null, so a tap also needs
                        // DASHBOARD_ITEM to be present.
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        } else {
                            Timber.logMessage("microsite is null", " " + activity.javaClass.name)
                        }
                        startActivity(intent)
                    }
                    // Circumstances rows open a new instance of this activity on top of the
                    // current one, loading the linked item's URL.
                    if (item.viewType == TYPE_CIRCUMSTANCES) {
                        Timber.logMessage("TYPE_CIRCUMSTANCESClickedTopUrl", " " + item.descriptionHtml)
                        val intent = Intent(activity, CircumstancesDetailsMainActivity::class.java)
                        GlobalApplication.circumstancesTintColor = GlobalApplication.circumstancesTintColor
                        intent.putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances as String)
                        // The filter keeps only rows with a non-empty descriptionHtml, unless they
                        // are TYPE_TOP_HEADER rows, so every circumstances row in the list passes
                        // this check.
                        if (item.descriptionHtml.isNotEmpty()) {
                            intent.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", item.descriptionHtml as String)
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        } else {
                            Timber.logMessage("microsite is null", " " + activity.javaClass.name)
                        }
                        startActivity(intent)
                    }
                    // Only logs; no behaviour depends on which position bucket matches.
                    when (position) {
                        0 -> {
                        }
                        1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                        2 -> Timber.logMessage("TimberOut", "Number too low")
                        3 -> Timber.logMessage("TimberOut", "Number correct")
                        4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                        else -> Timber.logMessage("TimberOut", "Number too high")
                    }
                }

                // A long press only prints to standard output.
                override fun onItemLongClick(view: View, position: Int) {
                    print("wvdveveerv")
                }
            }

        // The touch listener passes taps to onItemClick with the adapter position of the touched
        // row.
        circumstancesDetailsRecyclerView!!.addOnItemTouchListener(DashboardRecyclerItemClickListener(this, circumstancesDetailsRecyclerView, onItemClickListener))
    }

    /**
     * Loading Views HUD
     */
    private fun progressLoadingView() {

        //Loading Progress View
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.8f)
            .show()
    }

    /**
     * Runs asynchronously: both OkHttp callbacks run on a worker thread, so work on views is
     * wrapped in runOnUiThread, and the handler reports the result to onCreate.
     */
    fun jsonCircumstancesDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {
        val request: Request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(detailsUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {

            // Connection or timeout failure: only the error dialog is shown, and either of its
            // buttons closes the HUD.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads and closes the body, so it can be read only once; a null body
                // ends the callback.
                val bodyString = response.body?.string() ?: return
                val gson = GsonBuilder().create() ?: return
                try {
                    // A body that starts with "<" is treated as an HTML error page rather than
                    // JSON; the server error dialog is shown and onFailure closes the HUD.
                    if (bodyString.startsWith("<")) {
                        config.showCustomDialogForServerError(this@CircumstancesDetailsMainActivity)
                        handler.onFailure("failed", "doubleFailed")
                    } else {
                        val json = gson.fromJson(bodyString, CircumstancesDetailsDataModel::class.java) ?: return
                        Timber.logMessage("TimberOut", json.singleItem.bezeichnung)
                        circumstancesDetailsTopItem = json.singleItem
                        // Clearing first means a repeated load replaces the old rows rather than
                        // adding to them.
                        circumstancesCollapesBlockObjectModel.clear()
                        // Scratch list in a fixed order: title header with preamble, top border,
                        // legal basis block, additional information block and bottom border,
                        // followed by the optional sections; only rows that pass the filter are
                        // copied into the shared list.
                        var circumstancesCollapesBlockObjectModelFetch: MutableList<CircumstancesCollapseBlockObjectModel> = arrayListOf()
                        circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(json.singleItem.bezeichnung, json.singleItem.preamble, TYPE_TOP_HEADER))
                        circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel("footer", "CITIZEN_TOP_BORDER_REMOVE", TYPE_FOOTER_LINE))
                        circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.titleLegalBasis, json.singleItem.rechtsgrundlage, TYPE_COLLAPSE))
                        circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.titleAdditional, json.singleItem.vertiefende_informationen, TYPE_COLLAPSE))
                        circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel("footer", "CITIZEN_BOTTOM_BORDER_REMOVE", TYPE_FOOTER_LINE))
                        Timber.logMessage("CirCollBlockSize", "circumstancesCollapesBlockObjectModel.size before:" + circumstancesCollapesBlockObjectModel.size)
                        Timber.logMessage("CirSizeFetch", "circumstancesCollapesBlockObjectModel.sizefetch before:" + circumstancesCollapesBlockObjectModelFetch.size)
                        // The section header is added only when there is at least one entry, and
                        // its description "details" lets it pass the filter; entries with an empty
                        // bezeichnung are skipped.
                        if (json.singleItem.lebenslagenEntity.size == 0) {
                            Timber.logMessage("TimberOut", "circumstancesObject Zero")
                        } else {
                            Timber.logMessage("TimberOut", "circumstancesObjectrerrerrr")
                            circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.secTitleCircumstances, "details", TYPE_HEADER_TITLE))
                            for (circumstancesObject: LebenslagenEntity in json.singleItem.lebenslagenEntity) {
                                if (circumstancesObject.bezeichnung != "") {
                                    circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(circumstancesObject.bezeichnung, circumstancesObject.url, TYPE_CIRCUMSTANCES))
                                    Timber.logMessage("TimberOut", "circumstancesObjectBlockObjectModelItemseeee")
                                } else {
                                    Timber.logMessage("TimberOut", "circumstancesObjectBlockObjectEmptyyyyyyyy")
                                }
                            }
                        }

                        if (json.singleItem.leistungenEntity.size == 0) {
                            Timber.logMessage("TimberOut", "leistungServiceObject Zero")
                        } else {
                            Timber.logMessage("TimberOut", "leistungServiceObjectrerrerrr")
                            // Same rules as the circumstances section, and each service row has
                            // servicesOnlineProcess set to false.
                            circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE))
                            for (servicesObject: LeistungenEntity in json.singleItem.leistungenEntity) {
                                if (servicesObject.bezeichnung != "") {
                                    val circumstancesCollapseModel = CircumstancesCollapseBlockObjectModel(servicesObject.bezeichnung, servicesObject.url, TYPE_SERVICES)
                                    circumstancesCollapseModel.servicesOnlineProcess = false
                                    circumstancesCollapesBlockObjectModelFetch.add(circumstancesCollapseModel)
                                    Timber.logMessage("TimberOut", "servicesObjectBlockObjectModelItemseeee")
                                } else {
                                    Timber.logMessage("TimberOut", "servicesObjectBlockObjectEmptyyyyyyyy")
                                }
                            }
                        }

                        // A non-empty freigabevermerk adds a TYPE_TOP_HEADER block followed by two
                        // spacer rows.
                        if (json.singleItem.freigabevermerk != "") {
                            circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.titleReleaseNotes, json.singleItem.freigabevermerk, TYPE_TOP_HEADER))
                            circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel("footer", "CITIZEN_BOTTOM_PADDING_SPACER", TYPE_FOOTER_LINE))
                            circumstancesCollapesBlockObjectModelFetch.add(CircumstancesCollapseBlockObjectModel("footer", "CITIZEN_BOTTOM_PADDING_SPACER", TYPE_FOOTER_LINE))
                        } else {
                            Timber.logMessage("ReleaseNotesAreEmpty", "ReleaseNotesAreEmpty")
                        }
                        // A row is kept if its description is non-empty, or if it is a
                        // TYPE_TOP_HEADER with a title and an empty description. For example, a
                        // header with an empty preamble stays, while a legal basis block with an
                        // empty rechtsgrundlage is dropped; footer rows always carry a marker
                        // string and so always stay.
                        for (item: CircumstancesCollapseBlockObjectModel in circumstancesCollapesBlockObjectModelFetch) {
                            if (item.titleText != "" && item.descriptionHtml == "" && item.viewType == TYPE_TOP_HEADER) {
                                circumstancesCollapesBlockObjectModel.add(item)
                                Timber.logMessage("TimberOut", "ccircumstancesCollapesBHeaderEmptyadded")
                            } else if (item.descriptionHtml != "") {
                                circumstancesCollapesBlockObjectModel.add(item)
                                Timber.logMessage("TimberOut", "corganiCollapesBlockObjectModelItemseeee")
                            } else {
                                Timber.logMessage("TimberOut", "exceptions")
                            }
                        }
                        // Without any collapse block the surrounding border lines are dropped
                        val anyMatch: Boolean = circumstancesCollapesBlockObjectModel.stream().anyMatch { item -> item.viewType == TYPE_COLLAPSE }
                        if (anyMatch) {
                            Timber.logMessage("anyMatchFound", " " + circumstancesCollapesBlockObjectModel.size)
                        } else {
                            // For example, when both rechtsgrundlage and vertiefende_informationen
                            // are empty, the two border marker rows are removed; the
                            // CITIZEN_BOTTOM_PADDING_SPACER rows have a different marker and stay.
                            circumstancesCollapesBlockObjectModel.removeIf { item -> item.descriptionHtml == "CITIZEN_TOP_BORDER_REMOVE" || item.descriptionHtml == "CITIZEN_BOTTOM_BORDER_REMOVE" }
                            Timber.logMessage("anyMatchNotFound", " " + circumstancesCollapesBlockObjectModel.size)
                        }
                        Timber.logMessage("circumstancesCollapesBlockObjectModel.size after", " " + circumstancesCollapesBlockObjectModel.size)

                        // Called before the UI update with a fixed string; the handler in onCreate
                        // only logs it.
                        handler.onSuccess("alphabetA.url")

                        runOnUiThread {
                            (circumstancesDetailsRecyclerView!!.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                            // A microsite dashboard item uses the constructor that also takes the
                            // microsite and sub-item entities.
                            if (dashboardItem!!.microsite) {
                                adapter = CircumstancesDetailsListAdapter(this@CircumstancesDetailsMainActivity.circumstancesDetailsRecyclerView!!, this@CircumstancesDetailsMainActivity, circumstancesCollapesBlockObjectModel, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem)
                            } else {
                                adapter = CircumstancesDetailsListAdapter(this@CircumstancesDetailsMainActivity.circumstancesDetailsRecyclerView!!, this@CircumstancesDetailsMainActivity, circumstancesCollapesBlockObjectModel, dashboardItem)
                            }
                            circumstancesDetailsRecyclerView!!.adapter = adapter
                            // An empty bezeichnung shows the no-data text, but the adapter is
                            // installed either way.
                            if (json.singleItem.bezeichnung.isEmpty()) {
                                swipeToRefreshLayout.isEnabled = false
                                noItemsFetchedTextView.visibility = View.VISIBLE
                            } else {
                                swipeToRefreshLayout.isEnabled = false
                                noItemsFetchedTextView.visibility = View.GONE
                            }
                            // The Handler is created inside runOnUiThread, so it is bound to the
                            // main looper; 1300 ms later the list becomes visible and the HUD
                            // closes.
                            val transparentLoadingView = Runnable {
                                this@CircumstancesDetailsMainActivity.runOnUiThread {
                                    swipeToRefreshLayout.alpha = 1f
                                    if (hud != null) {
                                        hud!!.dismiss()
                                    }
                                }
                            }
                            val dataFetchingHandler = Handler()
                            dataFetchingHandler.postDelayed(transparentLoadingView, 1300L)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (illegal: IllegalStateException) {
                    // This path closes the HUD through onFailure and also shows the connection
                    // error dialog.
                    handler.onFailure("failed", "doubleFailed")
                    showInternetErrorDialog()
                    illegal.printStackTrace()
                } catch (json: JsonSyntaxException) {
                    // Malformed JSON shows the dialog only; the HUD closes when one of the
                    // dialog's buttons is pressed.
                    showInternetErrorDialog()
                    json.printStackTrace()
                }
            }
        })
    }

    /**
     * Invoked when Internet throws Error
     */
    private fun showInternetErrorDialog() {
        // The dialog is shown with the connection error title, message and two action labels;
        // showing it can throw, for example once the activity state is saved, so the exception is
        // caught and only logged.
        val alertNoYes = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage, mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        try {
            alertNoYes.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // The listener is attached after show; both buttons do the same thing and close the HUD on
        // the UI thread.
        alertNoYes.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            }
        })
    }
}
