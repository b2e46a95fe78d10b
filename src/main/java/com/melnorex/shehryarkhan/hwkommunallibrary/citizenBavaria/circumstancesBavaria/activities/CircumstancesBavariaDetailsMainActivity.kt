/*
 * Shows the detail screen for one Bavarian circumstance. It reads a fetch URL and dashboard
 * entities from the launching intent, sets up the background image, toolbar and RecyclerView, then
 * downloads JSON with OkHttp and turns it into a flat list of
 * CircumstancesCollapseBlockObjectModel rows for CircumstancesBavariaDetailsListAdapter. The
 * intent extras must be read before initView and the fetch, because both depend on
 * dashboardMicrositeItem and navigationTitle. The network callback fills
 * circumstancesCollapesBlockObjectModel on an OkHttp worker thread and then builds the adapter on
 * the UI thread; the click listener indexes that same list by adapter position. A progress HUD
 * shown at start is dismissed after a delayed reveal, on failure, or from the error dialog's
 * buttons.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter.CircumstancesBavariaDetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.CircumstancesBavariaDetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.CircumstancesBavariaDetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.LebenslagenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.LeistungenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.ParentEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesCollapseBlockObjectModel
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

class CircumstancesBavariaDetailsMainActivity : BaseActivityOrientation() {

    private val helper = HelperDate()
    private lateinit var circumstancesDetailsRecyclerView: RecyclerView
    lateinit var backgroundImageView: ImageView
    /**
     * Holds the singleItem of the most recently parsed response; it is replaced on every
     * successful parse.
     */
    private var circumstancesDetailsTopItem: CircumstancesBavariaDetailsSingleItemEntity? = null
    /**
     * Comes from the DASHBOARD_ITEM extra and is forwarded to every child screen and to the
     * adapter. The missing-title fallback and the adapter choice in onResponse dereference it with
     * !!, so the screen expects this extra to be present.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * When present, its background image name, size, margins and background color replace the
     * GlobalApplication defaults, it selects nothing else by itself, and it is forwarded to child
     * screens.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Only passed on: to the adapter in the microsite case and to any screen opened from a row
     * tap.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Filled from GlobalApplication.circumstancesTintColor when a dashboard item arrives; the
     * toolbar icon tint reads the global value directly.
     */
    private var tintColorHex: String = ""
    private var navigationTitle: String = ""
    private lateinit var mainCoordinatorLayout : CoordinatorLayout
    private lateinit var noItemsFetchedTextView : TextView
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Nullable because it is created in progressLoadingView; every dismissal goes through ?. so a
     * call before creation does nothing.
     */
    private var hud: KProgressHUD? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()

    //OkHttpClient
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val original: Request = chain.request()
            val builder: Request.Builder = original.newBuilder()
            // header() replaces any existing values of that name, so the X-App-Version that
            // jsonCircumstancesDetails also adds with addHeader leaves the outgoing request with a
            // single value.
            builder.header("X-App-Version", MainConfig().appFrameVersion )
            val request: Request = builder.build()
            chain.proceed(request)
        }
        .build()

    //Intent Fields -------------------------------------------------
    private var fetchUrlIndex: String = ""
         //Bundle Extra Fields
        companion object {
            const val ORGANISATION_FETCH_URL = "ORGANISATION_FETCH_URL"
            /**
             * Its value equals the literal key onCreate reads, so a title that a row tap stores
             * under this constant is found by the next instance of this screen.
             */
            const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
        }
    //-------------------------------------------------------------------

    var TYPE_TOP_HEADER = 0
        private set
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES_PARENT = 4
    val TYPE_CIRCUMSTANCES = 5
    val TYPE_SERVICES = 6
    /**
     * Assigned only inside the UI-thread block after a successful parse; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : CircumstancesBavariaDetailsListAdapter
    /**
     * The displayed rows, in display order. onResponse clears and refills it on the worker thread;
     * the click listener reads it by position, so list index and adapter position must match.
     */
    private var circumstancesCollapesBlockObjectModel: MutableList<CircumstancesCollapseBlockObjectModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_bavaria_details_main_activity)

        // Each extra is optional. A missing extra is only logged, except for the background-image
        // and navigation-title blocks below, which fall back to defaults.
        intent.extras?.get("CIRCUMSTANCES_SINGLE_ITEM_URL")?.let {
            fetchUrlIndex = it as String
            Timber.logMessage("fetchUrlIndexdf", fetchUrlIndex+ " " + this::class.java.name)
        } ?: run {
            Timber.logMessage("fetchUrlIndex", "null"+ " " + this::class.java.name)
        }
        // The extra is cast to DashboardEntity; a value of another type would throw
        // ClassCastException here.
        intent.extras?.get("DASHBOARD_ITEM")?.let {
            dashboardItem =  it as DashboardEntity
            Timber.logMessage("dashboardItem",dashboardItem!!.navTitle + " "+ this::class.java.name )
            tintColorHex = GlobalApplication.circumstancesTintColor
        } ?: run {
            Timber.logMessage("dashboardItem", "null"+ " " + this::class.java.name)
        }
        // Must be looked up before the microsite block below, which sets its drawable, size and
        // constraints.
        backgroundImageView = findViewById(R.id.circumstances_bavaria_details_activity_background_imageView)


        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage(
                "dashboardSubSingleItem", "" + (dashboardSubSingleItem!!.navTitle) + " "
                        + this::class.java.name
            )
        } ?: run {
            Timber.logMessage("dashboardItem", "null"+ " " + this::class.java.name)
        }


        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "" )
            Timber.logMessage("IAmMicrosite", (dashboardMicrositeItem!!.title) + this::class.java.name)
            // getIdFromRes never returns 0: an unknown name resolves to R.drawable.dummy_empty, so
            // getDrawable always receives a real resource.
            val resourceId = getIdFromRes("drawable", this, dashboardMicrositeItem!!.backgroundImageNameOnlyDetails)
            val drawable: Drawable = resources.getDrawable(resourceId)
            backgroundImageView.setImageDrawable(drawable)
            backgroundImageView.requestLayout()

            val layoutParams = backgroundImageView.getLayoutParams() as ViewGroup.MarginLayoutParams
            // LayoutParams width and height are pixel values, so a configured height of 300
            // becomes 300 px whatever the screen density.
            layoutParams.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            layoutParams.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()
            val documentLayout =
                findViewById<ConstraintLayout>(R.id.circumstances_bavaria_details_background_image_constraintLayout)
            // Starts from a copy of the layout's current constraints, so only the two connections
            // changed below differ once it is applied.
            val constraintSet = ConstraintSet()
            constraintSet.clone(documentLayout)
            // Target id 0 is ConstraintSet.PARENT_ID. The image's end is pinned to the parent's
            // end, and the configured value becomes the end margin.
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                0,
                ConstraintSet.END,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
            )
            // Pins the image's bottom to the parent's bottom in the same way, with the configured
            // bottom margin.
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                0,
                ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
            )
            // applyTo writes the edited constraints back to the layout; without it the connect
            // calls above have no effect.
            constraintSet.applyTo(documentLayout)
            documentLayout.requestLayout()
        } ?: run {
            Timber.logMessage("IAmNULLMicrosite",  this::class.java.name)
            // The default path mirrors the microsite branch step for step but reads image name,
            // size and margins from GlobalApplication.
            val idResource: Int = getIdFromRes(
                "drawable",
                this,
                GlobalApplication.backgroundImageNameOnlyDetailsLayout
            )
            val myDrawable = resources.getDrawable(idResource)
            backgroundImageView.setImageDrawable(myDrawable)
            backgroundImageView.requestLayout()
            val layoutParams =
                backgroundImageView.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            layoutParams.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = layoutParams
            backgroundImageView.requestLayout()
            val documentLayout =
                findViewById<ConstraintLayout>(R.id.circumstances_bavaria_details_background_image_constraintLayout)
            val constraintSet = ConstraintSet()
            constraintSet.clone(documentLayout)
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                0,
                ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )
            constraintSet.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                0,
                ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )
            constraintSet.applyTo(documentLayout)
            documentLayout.requestLayout()
        }

        // An explicit title from the intent wins; otherwise the dashboard item's navTitle is used.
        intent.extras?.get("NAVIGATION_TITLE")?.let {
            navigationTitle = it as String
        } ?: run {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", this::class.java.name)
        }

        Timber.logMessage("fetchUrlIndex",fetchUrlIndex )
        // The HUD is shown before the request starts, so it covers the whole load.
        progressLoadingView()
        // Assigned before initView because initView sets isEnabled on this layout.
        swipeToRefreshLayout = findViewById(R.id.circumstances_bavaria_details_swipeContainer)
        initView()
        // Pull-to-refresh stays disabled and its listener does nothing. Alpha 0 hides the content
        // until the delayed runnable in onResponse raises it to 1.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {
        }
        swipeToRefreshLayout.alpha = 0.toFloat()
        //callback usage
        jsonCircumstancesDetails(fetchUrlIndex, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                    Timber.logMessage("onSuccesserw",data)

            }

            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message)
                hud?.dismiss()
            }
        })
    }

    /**
     * Resolves a resource by name and type within this app's package. getIdentifier returns 0 for
     * an unknown name; that case, like any RuntimeException during the lookup, yields
     * R.drawable.dummy_empty, so callers always get a drawable id they can load.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(name, defType, context.packageName)
            if (id != 0) {
                Timber.logMessage("found", "getIdFromRes")
                id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes")
                R.drawable.dummy_empty
            }
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
            Timber.logMessage("eefrfrfrf", Unit.toString())
            R.drawable.dummy_empty
        }
    }

    /**
     * Wires up the list, background, toolbar and row clicks. It runs before the fetch starts, so
     * the adapter itself is attached later, in onResponse.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.circumstances_bavaria_details_toolbar)
        circumstancesDetailsRecyclerView = findViewById(R.id.circumstances_bavaria_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.circumstances_bavaria_details_no_data_item_textView)
        circumstancesDetailsRecyclerView.layoutManager =
            NewsCustomLinearLayoutManager(this)

        val transparentColor: Drawable? = ContextCompat.getDrawable(this, android.R.color.transparent)
        mainCoordinatorLayout = findViewById(R.id.circumstances_bavaria_details_activity_coordinatorLayout)
        // Color.parseColor throws IllegalArgumentException for a malformed color string, so both
        // color sources must hold valid values such as "#FFFFFF". The list background is made
        // transparent so the coordinator color and background image show through.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
            circumstancesDetailsRecyclerView.background = transparentColor
        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
            circumstancesDetailsRecyclerView.background = transparentColor
            Timber.logMessage("microsite is null", " " + this::class.java.name)
        }
        Timber.logMessage("microNavTitl", ("micrositenavigationTitle:" + navigationTitle))
        // Draws item_divider_shape between vertical rows; the !! assumes that drawable exists.
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.item_divider_shape
        )!!)
        circumstancesDetailsRecyclerView.addItemDecoration(itemDecoration)
        val itemAnimator: SimpleItemAnimator = circumstancesDetailsRecyclerView
            .getItemAnimator() as SimpleItemAnimator
        // With change animations off, an item update rebinds in place instead of cross-fading
        // between the old and new views.
        itemAnimator.supportsChangeAnimations = false
        circumstancesDetailsRecyclerView.setHasFixedSize(true)
        circumstancesDetailsRecyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views before they are recycled, so scrolling back does not
        // rebind them.
        circumstancesDetailsRecyclerView.setItemViewCacheSize(50)
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false
        setSupportActionBar(toolbar)

        // Set support action bar
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        // Set support action bar
        setSupportActionBar(toolbar)
        // Sets the screen title and black title and subtitle text, and enables the up arrow, whose
        // tap runs onBackPressed.
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = navigationTitle
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The up arrow is tinted with the shared circumstances color; SRC_ATOP keeps the icon's
        // shape and replaces its color.
        if (toolbar.navigationIcon != null) toolbar.navigationIcon!!.setColorFilter(
            Color.parseColor(
                GlobalApplication.circumstancesTintColor
            ),
            PorterDuff.Mode.SRC_ATOP
        )

         // Row taps are detected through a touch listener rather than the adapter, and the
         // reported position indexes circumstancesCollapesBlockObjectModel directly.
         val clickListenerAdapter =  DashboardRecyclerItemClickListener(this@CircumstancesBavariaDetailsMainActivity,
            circumstancesDetailsRecyclerView, object :
                DashboardRecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    Timber.logMessage(
                        "toast reform",
                        position.toString() + ". item clicked. " + this::class.java.name
                    )
                    //Block which handles the data based on Type
                    val currentBlock = circumstancesCollapesBlockObjectModel[position]
                    Timber.logMessage(
                        "TimberOut",
                        "Number too lowwdqw" + currentBlock.titleText + " , " + currentBlock.viewType
                    )

                    // Only service and circumstance rows navigate; a parent row only logs, and
                    // headers, title rows and footer lines do nothing.
                    if (currentBlock.viewType == TYPE_CIRCUMSTANCES_PARENT) {

                        Timber.logMessage(
                            "CaleTapped",
                            " TYPE_CIRCUMSTANCES_PARENT"
                        )
                    }
                        if (currentBlock.viewType == TYPE_SERVICES) {

                            Timber.logMessage(
                                "TYPE_SERVICES",
                                " ${currentBlock.descriptionHtml}"
                            )
                            val intent = Intent(this@CircumstancesBavariaDetailsMainActivity, ServicesBavariaDetailsMainActivity::class.java)
                            // This is global state: it is set before launch so the services screen
                            // picks up the circumstances tint.
                            GlobalApplication.servicesBavariaTintColor = GlobalApplication.circumstancesTintColor
                            // For service rows, descriptionHtml holds the service's URL, taken
                            // from item.url when the list was built.
                            val serviceTopItemUrl : String = currentBlock.descriptionHtml
                            intent.putExtra("SERVICES_SINGLE_ITEM_URL", serviceTopItemUrl)
                            intent.putExtra(
                                NAVIGATION_TITLE,
                                mainConfig.titleServices as String
                            )
                            if (dashboardSubSingleItem != null) {
                                intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                            }
                            // The cast to a non-null Serializable requires dashboardItem to be
                            // set; the microsite and sub items are forwarded only when present.
                            intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                            //microsite
                            if (dashboardMicrositeItem != null) {
                                intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                            } else {
                                Timber.logMessage("microsite is null", " " + this::class.java.name)
                            }
                            startActivity(intent)
                        }

                    if (currentBlock.viewType == TYPE_CIRCUMSTANCES) {

                        Timber.logMessage(
                            "TYPE_CIRCUMSTANCESClickedTopUrl",
                            " ${currentBlock.descriptionHtml}"
                        )
                        // Opens another instance of this same screen for the linked circumstance,
                        // carrying over the dashboard entities and the circumstances section
                        // title.
                        val intent = Intent(this@CircumstancesBavariaDetailsMainActivity, CircumstancesBavariaDetailsMainActivity::class.java)
                        GlobalApplication.circumstancesTintColor = GlobalApplication.circumstancesTintColor
                        intent.putExtra(
                            NAVIGATION_TITLE,
                            mainConfig.titleCircumstances as String
                        )
                        // Rows that reach this point always pass this check, because the filter in
                        // onResponse drops TYPE_CIRCUMSTANCES rows whose URL is empty.
                        if (currentBlock.descriptionHtml.isNotEmpty()) {
                            val tonSingleItemUrl : String = currentBlock.descriptionHtml
                            intent.putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", tonSingleItemUrl)
                        }
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                        //microsite
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        } else {
                            Timber.logMessage("microsite is null", " " + this::class.java.name)
                        }
                        startActivity(intent)
                    }

                    // This branch on position only writes log messages and changes no state.
                    when (position) {
                        0 -> {}
                        1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                        2 -> Timber.logMessage("TimberOut", "Number too low")
                        3 -> Timber.logMessage("TimberOut", "Number correct")
                        4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                        else -> Timber.logMessage("TimberOut", "Number too high")
                    }
                }

                // A long press does nothing beyond printing to standard output.
                override fun onItemLongClick(view: View?, position: Int) {
                    print("wvdveveerv")
                }
            });
        circumstancesDetailsRecyclerView.addOnItemTouchListener(clickListenerAdapter)
    }

    private fun progressLoadingView() {
        // The HUD is cancellable, so the user can close it before loading ends; a 0.8 dim darkens
        // the screen behind the spinner.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.8f)
            .show()
    }

        // Okhttp External Library ---------------------------------------------------------
        fun jsonCircumstancesDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {

            // The request is queued asynchronously with enqueue; both callbacks run on an OkHttp
            // worker thread, which is why the list update below is posted with runOnUiThread.
            val request: Request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(detailsUrl)
                .build()

            client.newCall(request).enqueue(object : Callback {
                // A network-level failure, such as a timeout or an unreachable host, shows the
                // connection error dialog; the HUD is then dismissed by the dialog's buttons.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")
                    showInternetErrorDialog()


                }

                override fun onResponse(call: Call, response: Response) {

                    // The body can be read only once. If it is null, the whole block is skipped
                    // and neither the handler nor the HUD is touched.
                    response.body?.string()?.let {
                        val gson = GsonBuilder().create()
                        try {
                            // An HTML answer means the server reported an error page instead of JSON
                            if (it.startsWith("<")) {
                                config.showCustomDialogForServerError(this@CircumstancesBavariaDetailsMainActivity)
                                handler.onFailure("failed", "doubleFailed")
                            } else {
                                // Gson returns null for empty input, and in that case nothing
                                // further happens for this response.
                                val circumstancesBavariaDetailsDataModel = gson.fromJson(it, CircumstancesBavariaDetailsDataModel::class.java)
                                if (circumstancesBavariaDetailsDataModel != null) {
                                //---------------------------------------------------------------
                                Timber.logMessage(
                                    "TimberOut",
                                    circumstancesBavariaDetailsDataModel.singleItem.bezeichnung
                                )
                                circumstancesDetailsTopItem = circumstancesBavariaDetailsDataModel.singleItem
                                // The shared list is cleared before rebuilding, so a repeated load
                                // replaces the rows instead of appending to them.
                                circumstancesCollapesBlockObjectModel.clear()
                                //---------Top Header with top Collapse feature ------------------
                                val jsontTopHTMLCssJsDescription = circumstancesBavariaDetailsDataModel.singleItem.js
                                val jsonTopHTMLCssDescription = circumstancesBavariaDetailsDataModel.singleItem.css
                                val jsonTopShortHTMLDescription = circumstancesBavariaDetailsDataModel.singleItem.kurzbeschreibung
                                val jsonTopLongHTMLDescription = circumstancesBavariaDetailsDataModel.singleItem.langbeschreibung
                                // Staging list in display order: top header, footer line, then an
                                // optional circumstances title with its entries and an optional
                                // services title with its entries. For example, two named
                                // circumstances and one named service give 2 + 1 + 2 + 1 + 1 = 7
                                // rows before filtering.
                                var models: MutableList<CircumstancesCollapseBlockObjectModel?> = ArrayList()
                                // Combines the js, css, short and long description strings into
                                // the single HTML body shown in the top header row.
                                var topHTMLDescription = config.prepareTwoHTMLContent(
                                    jsontTopHTMLCssJsDescription,
                                    jsonTopHTMLCssDescription,
                                    jsonTopShortHTMLDescription,
                                    jsonTopLongHTMLDescription
                                )
                                //-----------------------------------------------------------------------
                                models.add(CircumstancesCollapseBlockObjectModel(circumstancesBavariaDetailsDataModel.singleItem.bezeichnung, topHTMLDescription, TYPE_TOP_HEADER))
                                // The footer's non-empty marker text lets it pass the description
                                // filter below.
                                models.add(CircumstancesCollapseBlockObjectModel("footer", "CITIZEN_TOP_BORDER_REMOVE", TYPE_FOOTER_LINE))
                                //-----------------------------------------------------------------------
                                Timber.logMessage("CirCollBlockSize","circumstancesCollapesBlockObjectModel.size before:" + circumstancesCollapesBlockObjectModel.size)
                                Timber.logMessage("CirSizeFetch","circumstancesCollapesBlockObjectModel.sizefetch before:" + models.size)

                                //-----------Parent Top Header TYPE_HEADER---------------------------------------------------------------------
                                //-------------------------------------------------------------------------------------------------------------
                                if (circumstancesBavariaDetailsDataModel.singleItem.parent.size == 0) {
                                    Timber.logMessage("TimberOut", "circumstancesParent Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "circumstancesObjectrerrerrr")
                                    for (item: ParentEntity in circumstancesBavariaDetailsDataModel.singleItem.parent) {
                                        if (item.bezeichnung != "") {
                                            Timber.logMessage("TimberOut", "circumstancesObjectBParentItems")
                                        } else {
                                            Timber.logMessage("TimberOut", "circumstancesObjectBlocBParentEmptyyyyyyyy")
                                        }
                                    }
                                }

                                //----------------Parent TYPE_CIRCUMSTANCES------------------------------------------------------
                                //-------------------------------------------------------------------------------------------------------------
                                if (circumstancesBavariaDetailsDataModel.singleItem.lebenslagenEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "circumstancesObject Zero")
                                } else {
                                    Timber.logMessage("TimberOut", "circumstancesObjectrerrerrr")
                                    //add a Section Title
                                    val circumstanceTitleAdapterModel = CircumstancesCollapseBlockObjectModel(mainConfig.secTitleCircumstances, "details", TYPE_HEADER_TITLE)
                                    models.add(circumstanceTitleAdapterModel)

                                    for (item: LebenslagenBavariaEntity in circumstancesBavariaDetailsDataModel.singleItem.lebenslagenEntity) {
                                        // Entries with an empty name are skipped. The URL is
                                        // stored in descriptionHtml, which is where the click
                                        // handler reads it.
                                        if (item.bezeichnung != "") {
                                            val mainItem = CircumstancesCollapseBlockObjectModel(item.bezeichnung, item.url, TYPE_CIRCUMSTANCES )
                                            models.add(mainItem)
                                            Timber.logMessage("TimberOut", "circumstancesObjectBlockObjectModelItemseeee")
                                        } else {
                                            Timber.logMessage("TimberOut", "circumstancesObjectBlockObjectEmptyyyyyyyy")
                                        }
                                    }
                                }

                                //----------------Child TYPE_SERVICES------------------------------------------------------
                                //-------------------------------------------------------------------------------------------------------------
                                if (circumstancesBavariaDetailsDataModel.singleItem.leistungenEntity.size == 0) {
                                    Timber.logMessage("TimberOut", "leistungServiceObject Zero")
                                } else {
                                    Timber.logMessage(
                                        "TimberOut",
                                        "leistungServiceObjectrerrerrr"
                                    )

                                    //add a Section Title
                                    val circumstanceTitleAdapterModel = CircumstancesCollapseBlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE)
                                    models.add(circumstanceTitleAdapterModel)

                                    // Same pattern as the circumstances loop: named entries become
                                    // TYPE_SERVICES rows that carry their URL.
                                    for (item: LeistungenBavariaEntity in circumstancesBavariaDetailsDataModel.singleItem.leistungenEntity) {
                                        if (item.bezeichnung != "") {
                                            val subItem = CircumstancesCollapseBlockObjectModel(item.bezeichnung , item.url, TYPE_SERVICES)
                                            // Every service row built here is marked as having no
                                            // online process.
                                            subItem.servicesOnlineProcess = false
                                            models.add(subItem)
                                            Timber.logMessage("TimberOut", "servicesObjectBlockObjectModelItemseeee")
                                        } else {
                                            Timber.logMessage("TimberOut", "servicesObjectBlockObjectEmptyyyyyyyy")
                                        }
                                    }
                                }
                                    // Copy rules: a top header with a title but no description is
                                    // kept, any row with a non-empty description is kept, and all
                                    // other rows are dropped. For example, a service whose URL is
                                    // "" is dropped, and so is a top header with both fields
                                    // empty.
                                    for (item in models) {
                                        if (item!!.titleText != "" && item.descriptionHtml == "" && item.viewType == TYPE_TOP_HEADER) {
                                            circumstancesCollapesBlockObjectModel.add(item)
                                            Timber.logMessage("TimberOut", "ccircumstancesCollapesBHeaderEmptyadded")
                                        } else if(item.descriptionHtml != "") {
                                            circumstancesCollapesBlockObjectModel.add(item)
                                            Timber.logMessage("TimberOut", "corganiCollapesBlockObjectModelItemseeee")
                                        } else{
                                            Timber.logMessage("TimberOut", "exceptions")
                                        }
                                    }

                                // The circumstances section title is dropped when there are no circumstance entries
                                if (circumstancesCollapesBlockObjectModel.stream().anyMatch { data: CircumstancesCollapseBlockObjectModel -> data.viewType == TYPE_CIRCUMSTANCES }){
                                    Timber.logMessage("anyMatchFound"," " +  circumstancesCollapesBlockObjectModel.size)
                                }else {
                                    circumstancesCollapesBlockObjectModel.removeIf { data: CircumstancesCollapseBlockObjectModel -> data.viewType == TYPE_HEADER_TITLE && data.titleText == mainConfig.secTitleCircumstances }
                                    Timber.logMessage("anyMatchNotFound"," " +  circumstancesCollapesBlockObjectModel.size)
                                }

                                Timber.logMessage("circumstancesCollapesBlockObjectModel.size after"," " +  circumstancesCollapesBlockObjectModel.size)
                                //--------------------------------- -------------------------------------------------------------
                                handler.onSuccess("alphabetA.url")
                    //runOnUiThread
                    this@CircumstancesBavariaDetailsMainActivity.runOnUiThread {

                        val recyclerView = circumstancesDetailsRecyclerView
                        var noElementLayout = noItemsFetchedTextView

                        val itemAnimator: SimpleItemAnimator = recyclerView
                            .getItemAnimator() as SimpleItemAnimator
                        itemAnimator.supportsChangeAnimations = false

                        //  update adapter, clearing any old data
                        if (dashboardItem!!.microsite) {
                            adapter = CircumstancesBavariaDetailsListAdapter(recyclerView, this@CircumstancesBavariaDetailsMainActivity , circumstancesCollapesBlockObjectModel,dashboardItem ,dashboardMicrositeItem, dashboardSubSingleItem)
                        } else {
                            adapter = CircumstancesBavariaDetailsListAdapter(recyclerView, this@CircumstancesBavariaDetailsMainActivity, circumstancesCollapesBlockObjectModel,dashboardItem)
                        }
                        recyclerView.adapter = adapter

                        // An empty name for the item shows the no-data text. The adapter is still
                        // attached with whatever rows were built.
                        if (circumstancesBavariaDetailsDataModel.singleItem.bezeichnung.isEmpty()) {
                            swipeToRefreshLayout.isEnabled = false
                            noElementLayout.visibility = View.VISIBLE
                        } else {
                            swipeToRefreshLayout.isEnabled = false
                            noElementLayout.visibility = View.GONE
                        }
                        // After 1300 ms the hidden list is revealed and the HUD dismissed.
                        // Handler() binds to the looper of the calling thread, which is the main
                        // thread here because the code runs inside runOnUiThread.
                        val runnableCode = Runnable {
                            this@CircumstancesBavariaDetailsMainActivity.runOnUiThread {
                                swipeToRefreshLayout.alpha = 1f
                                hud?.dismiss()
                            }
                        }
                        Handler().postDelayed(runnableCode, 1300)
                    }
                                                }
                                        }
                        }catch (e: JSONException) {
                            // Exceptions thrown inside the runOnUiThread block run later on the
                            // main thread and are not caught by these handlers. A JSONException is
                            // only printed, so the HUD stays up.
                            e.printStackTrace()
                        }catch (e1:IllegalStateException) {
                            // The IllegalStateException path reports failure, which dismisses the
                            // HUD through the handler, and shows the error dialog. The
                            // JsonSyntaxException path below only shows the dialog.
                            handler.onFailure("failed","doubleFailed")
                            showInternetErrorDialog()
                            e1.printStackTrace()
                    }catch (e2: JsonSyntaxException){
                            showInternetErrorDialog()
                            e2.printStackTrace()
                        }
                }

                }
            })


    }


    /**
     * Shows a yes/no dialog with the configured connection-error texts. Either button only
     * dismisses the HUD on the UI thread.
     */
    private fun showInternetErrorDialog(){
        val alertDialogFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2
        )

        try {
            // FragmentManager can throw, for example IllegalStateException after the activity has
            // saved its state, so the failure is caught and logged instead of crashing.
            alertDialogFragment.show(this@CircumstancesBavariaDetailsMainActivity.supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // The button listener is attached after show; both answers have the same effect.
        alertDialogFragment.setOnYesNoClick(object :
            CustomAlertDialogFragment.OnYesNoClick {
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


}
