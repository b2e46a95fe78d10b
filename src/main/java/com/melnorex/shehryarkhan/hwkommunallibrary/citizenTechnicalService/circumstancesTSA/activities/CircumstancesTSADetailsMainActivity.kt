/*
 * Shows the detail page for one circumstance entry. It reads a URL, a title and dashboard entities
 * from the launching intent, then places a background image whose name, size and margins come from
 * a microsite entry, or from GlobalApplication defaults when there is none. It fetches the entry
 * as JSON with OkHttp and parses it with Gson. The result becomes a flat list of row models that
 * CircumstancesTSADetailsListAdapter draws. Taps read that same list by position and open either
 * the services detail screen or a new instance of this screen, passing the dashboard entities
 * along. A progress HUD is shown in onCreate and is closed by the delayed reveal after a
 * successful load, by the handler's failure path, or when the error dialog is answered.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities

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

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter.CircumstancesTSADetailsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model.CircumstancesTSADetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model.CircumstancesTSADetailsSingleItemEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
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

/**
 * The order of calls in onCreate matters: the intent extras are read before initView, because
 * initView uses dashboardMicrositeItem and navigationTitle.
 */
class CircumstancesTSADetailsMainActivity : BaseActivityOrientation() {

    private lateinit var circumstancesDetailsRecyclerView: RecyclerView
    /**
     * Assigned only inside the UI block of a successful fetch, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: CircumstancesTSADetailsListAdapter

    /**
     * Wraps the list; it stays disabled and fully transparent until the delayed reveal after a
     * load sets its alpha to 1.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Made visible only when the fetched item's bezeichnung is empty.
     */
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Nullable, so that every dismiss call uses a safe call whether or not the HUD was created.
     */
    private var hud: KProgressHUD? = null
    lateinit var backgroundImageView: ImageView

    /**
     * Set only from the DASHBOARD_MICROSITE_ITEM extra. When it is present, it supplies the
     * background image, its size and margins, and the background colour, and it is forwarded to
     * child screens and the adapter.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Only carried through: it is forwarded to child screens and to the microsite adapter
     * constructor.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    private val mainConfig =  MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Shared client with 10 s connect and write timeouts, a 30 s read timeout and retry on
     * connection failure. The interceptor stamps every request it sends with the app version
     * header.
     */
    private  val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // Builder.header replaces any header with the same name, so the addHeader in
            // jsonCircumstancesDetails still ends up as a single X-App-Version value.
            request.header("X-App-Version", MainConfig().appFrameVersion )
            chain.proceed(request.build()) }
        .build()

    /**
     * Holds singleItem from the last parsed response.
     */
    private var circumstancesDetailsTopItem: CircumstancesTSADetailsSingleItemEntity? = null

    /**
     * Kept so that onDestroy can cancel the in-flight request; both callbacks return early when
     * the call is cancelled.
     */
    private var detailsCall: Call? = null

    /**
     * Comes from the DASHBOARD_ITEM extra. It is dereferenced with !! as the title fallback and
     * when choosing the adapter constructor, so it must be present in those cases.
     */
    private var dashboardItem: DashboardEntity? = null

    companion object{
        const val ORGANISATION_FETCH_URL = "ORGANISATION_FETCH_URL"
        /**
         * Same text as the literal key read for the title in onCreate.
         */
        const val NAVIGATION_TITLE = "NAVIGATION_TITLE"
    }


    /**
     * Codes stored in each row's viewType. The fetch builds rows of types 0, 2, 3, 5 and 6, and
     * the click handler reacts to 5 and 6.
     */
    val TYPE_TOP_HEADER = 0
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES_PARENT = 4
    val TYPE_CIRCUMSTANCES = 5
    val TYPE_SERVICES = 6
    /**
     * Cleared and refilled on the OkHttp callback thread, then given to the adapter by reference.
     * The click listener indexes it by adapter position, so row order here must match the order on
     * screen.
     */
    private val circumstancesCollapseBlockObjectModel: MutableList<CircumstancesCollapseBlockObjectModel> =
        ArrayList()

    /**
     * Taken from the NAVIGATION_TITLE extra, else from dashboardItem.navTitle; initView uses it as
     * the toolbar title.
     */
    private var navigationTitle: String? = ""
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    /**
     * Request URL from the CIRCUMSTANCES_SINGLE_ITEM_URL extra; it stays empty when the extra is
     * absent.
     */
    private var fetchUrlIndex: String = ""
    /**
     * Filled from GlobalApplication.circumstancesTSATintColor only when a dashboard item was
     * passed.
     */
    private var tintColorHex: String? = ""

        /**
         * Resolves a resource name to its id in this package. getIdentifier returns 0 when nothing
         * matches, so for example a name that no drawable has yields R.drawable.dummy_empty
         * instead of 0. A RuntimeException during the lookup also falls back to that drawable, so
         * callers always get a usable id.
         */
        private fun getIdFromRes(defType: String?, context: Context, name: String?): Int {
            try {
                val id = context.resources.getIdentifier(name, defType, context.packageName)
                return if (id != 0) {
                    Timber.logMessage("found", "getIdFromRes")
                    id
                } else {
                    Timber.logMessage("NotFound", "getIdFromRes")
                    R.drawable.dummy_empty
                }
            } catch (e: RuntimeException) {
                Timber.logMessage("eefrfrfrf", e.printStackTrace().toString())
                return R.drawable.dummy_empty
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_tsa_details_main_activity)


        // Each extra is cast with as, so an extra of another type throws ClassCastException here.
        intent.extras?.get("CIRCUMSTANCES_SINGLE_ITEM_URL")?.let {
            fetchUrlIndex = it as String
            Timber.logMessage("fetchUrlIndexdf", "$fetchUrlIndex ${javaClass.name}")
        } ?: Timber.logMessage("fetchUrlIndex", "null ${javaClass.name}")

        // The screen's tint is copied only when a dashboard item came in.
        intent.extras?.get("DASHBOARD_ITEM")?.let {
            dashboardItem = it as DashboardEntity
            Timber.logMessage("dashboardItem","${dashboardItem!!.navTitle} ${javaClass.name}")
            tintColorHex =  GlobalApplication.circumstancesTSATintColor
        } ?: Timber.logMessage("dashboardItem", "null ${javaClass.name}")


        // Looked up before the microsite block, because both background branches below write to
        // it.
        backgroundImageView = findViewById(R.id.circumstances_tsa_details_activity_background_imageView) as ImageView
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            Timber.logMessage("dashboardSubSingleItem","${dashboardSubSingleItem!!.navTitle} ${javaClass.name}")

        } ?: Timber.logMessage("dashboardItem", "null ${javaClass.name}")

        intent.extras?.get("DASHBOARD_MICROSITE_ITEM")?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM","")
            Timber.logMessage("IAmMicrosite", "${dashboardMicrositeItem!!.title}${javaClass.name}")

            // Microsite branch: the image name, size and margins all come from the microsite
            // entry.
            var drawableNameNew = this.getIdFromRes("drawable", this,this.dashboardMicrositeItem!!.backgroundImageNameOnlyDetails )
            var drawableBox = resources.getDrawable(drawableNameNew)

            backgroundImageView.setImageDrawable(drawableBox)
            backgroundImageView.requestLayout()


            // The cast needs the image's layout params to be margin-based, otherwise it throws
            // ClassCastException. Height and width are set in pixels from the entity's values
            // after toInt.
            var layoutParamNew: ViewGroup.LayoutParams = backgroundImageView.getLayoutParams()
            var paramNew : ViewGroup.MarginLayoutParams = layoutParamNew as ViewGroup.MarginLayoutParams
            paramNew.height = this.dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            paramNew.width = this.dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.setLayoutParams(paramNew)
            backgroundImageView.requestLayout()

            val constraint =
                findViewById(R.id.circumstances_tsa_details_background_image_constraintLayout) as ConstraintLayout

            // clone copies the layout's current constraints, so only the END and BOTTOM
            // connections change below, and applyTo writes them back. For example, a right
            // constraint of 24 leaves a 24 px margin between the image's end and the parent's end.
            val set = ConstraintSet()
            set.clone(constraint)


            set.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                this.dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt()
            )

            set.connect(
                    backgroundImageView.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    this.dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt()
                )

            set.applyTo(constraint)
            constraint.requestLayout()


        } ?: Timber.logMessage("IAmNULLMicrosite", "${javaClass.name}")

        // Fallback for screens without a microsite: same steps as above, with the global layout
        // values from GlobalApplication.
        if(dashboardMicrositeItem == null) {
            var drawableNameNew = this.getIdFromRes("drawable",  this,  GlobalApplication.backgroundImageNameOnlyDetailsLayout )
            var drawableBox = resources.getDrawable(drawableNameNew)

            backgroundImageView.setImageDrawable(drawableBox)
            backgroundImageView.requestLayout()


            var layoutParamNew: ViewGroup.LayoutParams = backgroundImageView.getLayoutParams()
            var paramNew: ViewGroup.MarginLayoutParams = layoutParamNew as ViewGroup.MarginLayoutParams
            paramNew.height =  GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            paramNew.width =  GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.setLayoutParams(paramNew)
            backgroundImageView.requestLayout()

            val constraint =
                (findViewById(R.id.circumstances_tsa_details_background_image_constraintLayout) as ConstraintLayout)

            val set = ConstraintSet()
            set.clone(constraint)


            set.connect(
                backgroundImageView.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                 GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt()
            )

            set.connect(
                backgroundImageView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                 GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt()
            )

            set.applyTo(constraint)
            constraint.requestLayout()
        }

        // Without a NAVIGATION_TITLE extra the title comes from dashboardItem!!, which throws if
        // DASHBOARD_ITEM was also missing.
        intent.extras?.get("NAVIGATION_TITLE")?.let {
            navigationTitle  = it as String
        } ?: run {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("navigationTitle is null", "${javaClass.name}")
            }

        Timber.logMessage("fetchUrlIndex",  "$fetchUrlIndex")
        // The HUD is shown before any view setup. swipeToRefreshLayout is assigned before initView
        // because initView writes to its isEnabled.
        progressLoadingView()
        swipeToRefreshLayout = findViewById(R.id.circumstances_tsa_details_swipeContainer)
        initView()

        // Pull-to-refresh stays off and its listener does nothing. Alpha 0 hides the list until
        // the reveal after loading.
        swipeToRefreshLayout.isEnabled = false
        swipeToRefreshLayout.setOnRefreshListener {
        }
        swipeToRefreshLayout.alpha = (0.toFloat())

    // The success callback only logs, because the response callback builds the adapter itself. The
    // failure callback closes the HUD.
    jsonCircumstancesDetails(fetchUrlIndex, object : DatabaseService.ResultHandler<String> {
        override fun onSuccess(data: String) {
            Timber.logMessage("onSuccesserw", data)

        }
        override fun onFailure(titleMessage: String, message: String) {
            Timber.logMessage("onFailure", message)
            hud?.dismiss()

        }
    })


    }

    /**
     * Binds the list, background, divider and toolbar. It reads dashboardMicrositeItem and
     * navigationTitle, so it must run after the extras are read.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.circumstances_tsa_details_toolbar)

        circumstancesDetailsRecyclerView = findViewById(R.id.circumstances_tsa_details_RecyclerView)
        noItemsFetchedTextView = findViewById(R.id.circumstances_tsa_details_no_data_item_textView)
        // The custom linear layout manager lays out rows vertically for the fetched list.
        circumstancesDetailsRecyclerView.layoutManager = NewsCustomLinearLayoutManager( this )

        // The list gets a transparent background so that the coordinator's colour and the
        // background image show through.
        val drawable2 = ContextCompat.getDrawable(this, android.R.color.transparent)
        mainCoordinatorLayout =  findViewById(R.id.circumstances_tsa_details_activity_coordinatorLayout)



        if (this.dashboardMicrositeItem != null) {
            // Color.parseColor throws IllegalArgumentException if the configured string is not a
            // colour it can parse.
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(this.dashboardMicrositeItem!!.detailViewBackgroundColor ))
            circumstancesDetailsRecyclerView.background = drawable2
        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout ))
            circumstancesDetailsRecyclerView.background = drawable2
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }


        Timber.logMessage("microNavTitl", "micrositenavigationTitle:$navigationTitle")

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.item_divider_shape
        )
        // The !! makes a missing divider drawable fail here instead of later.
        divider.setDrawable(drawable!!)
        circumstancesDetailsRecyclerView.addItemDecoration(divider)

        (circumstancesDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        circumstancesDetailsRecyclerView.setHasFixedSize(true)

        circumstancesDetailsRecyclerView.setHasFixedSize(true)
        // Up to 50 off-screen row views are kept bound, so scrolling back does not rebind them.
        circumstancesDetailsRecyclerView.setItemViewCacheSize(50)

        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = false

        // The toolbar becomes the action bar with the up arrow shown. The later block repeats this
        // setup and also sets the black text colours and the title from navigationTitle.
        setSupportActionBar(toolbar)
        var actionBar : ActionBar? = getSupportActionBar()
        // Set up the action bar.
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar!!.setDisplayShowHomeEnabled(true)

        }


        toolbar.setNavigationOnClickListener {
            onBackPressed()

        }
        setSupportActionBar(toolbar)
        var  actionBarNew: ActionBar? = supportActionBar
        // Set up the action bar.
        if (actionBarNew != null) {
            setSupportActionBar(toolbar)
            actionBarNew!!.setDisplayHomeAsUpEnabled(true)
            actionBarNew!!.setDisplayShowHomeEnabled(true)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)

            actionBarNew.title = navigationTitle
        }
       toolbar.setNavigationOnClickListener { onBackPressed() }

        // The back arrow is tinted with the shared circumstances tint colour.
        toolbar.getNavigationIcon()?.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor), PorterDuff.Mode.SRC_ATOP)
        // Rows are matched to clicks by adapter position in circumstancesCollapseBlockObjectModel.
        circumstancesDetailsRecyclerView.addOnItemTouchListener(DashboardRecyclerItemClickListener(this, circumstancesDetailsRecyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                Timber.logMessage("toast reform", position.toString() + ". item clicked. ${javaClass.name}")
                // A position outside the list throws IndexOutOfBoundsException.
                val itemClicked = circumstancesCollapseBlockObjectModel[position]
                Timber.logMessage("TimberOut", "Number too lowwdqw" + itemClicked!!.titleText + " , " + itemClicked.viewType)

                if (itemClicked.viewType == TYPE_CIRCUMSTANCES_PARENT) {
                    Timber.logMessage("CaleTapped", " TYPE_CIRCUMSTANCES_PARENT")
                }
                // For service rows descriptionHtml holds the entry's url, which is passed on as
                // the services screen's fetch URL.
                if (itemClicked.viewType == TYPE_SERVICES) {
                    Timber.logMessage("TYPE_SERVICES", " ${itemClicked.descriptionHtml}")
                    val intent = Intent(this@CircumstancesTSADetailsMainActivity, ServicesTSADetailsMainActivity::class.java).apply {

                        // The services screen reads its tint from this global, so it is set before
                        // that screen starts.
                        GlobalApplication.servicesTSATintColor = GlobalApplication.circumstancesTSATintColor


                        putExtra("SERVICES_SINGLE_ITEM_URL", itemClicked.descriptionHtml!!)
                        putExtra("NAVIGATION_TITLE", mainConfig.titleServices!!)
                        if(dashboardSubSingleItem != null) {
                            putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }
                        // A null dashboardItem cast to the non-null Serializable type throws, so
                        // this branch needs the item to be present.
                        putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        } else {
                            Timber.logMessage("microsite is null", " ${javaClass.name}")
                        }
                    }
                    startActivity(intent)

                }
                // Circumstance rows open a new instance of this activity for the linked entry,
                // with the same dashboard entities.
                if (itemClicked.viewType == TYPE_CIRCUMSTANCES) {
                    Timber.logMessage("TYPE_CIRCUMSTANCESClickedTopUrl", " ${itemClicked.descriptionHtml}")
                    val intent = Intent(this@CircumstancesTSADetailsMainActivity, CircumstancesTSADetailsMainActivity::class.java).apply {
                        GlobalApplication.circumstancesTSATintColor = GlobalApplication.circumstancesTSATintColor


                        putExtra("NAVIGATION_TITLE", mainConfig.titleCircumstances!!)
                        // The URL extra is added only when it is non-empty; otherwise the new
                        // screen's fetchUrlIndex stays empty.
                        if (itemClicked.descriptionHtml!!.isNotEmpty()) {
                            putExtra("CIRCUMSTANCES_SINGLE_ITEM_URL", itemClicked.descriptionHtml!!)
                        }
                        if(dashboardSubSingleItem != null) {
                            putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                        }
                        putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
                        } else {
                            Timber.logMessage("microsite is null", " ${javaClass.name}")
                        }
                    }
                    startActivity(intent)
                }
                // Logging only; the branch taken has no effect on behaviour.
                when (position) {
                    0 -> {}
                    1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                    2 -> Timber.logMessage("TimberOut", "Number too low")
                    3 -> Timber.logMessage("TimberOut", "Number correct")
                    4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                    else -> Timber.logMessage("TimberOut", "Number too high")
                }
            }
            override fun onItemLongClick(view: View, position: Int) {
                print("wvdveveerv")
            }
        }))

    }

    /**
     * Spinner HUD that the user can cancel, dims the screen at 0.8 and is shown at once.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.8f).show()
    }

    /**
     * Cancelling the call makes both OkHttp callbacks return early, so no dialogs or adapter
     * updates run for a destroyed screen.
     */
    override fun onDestroy() {
        detailsCall?.cancel()
        super.onDestroy()
    }



    /**
     * Sends the GET asynchronously. Everything in the callbacks runs on an OkHttp thread until
     * runOnUiThread.
     */
    fun jsonCircumstancesDetails(detailsUrl: String, handler: DatabaseService.ResultHandler<String>) {

        val rec = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(detailsUrl).build()
        client.newCall(rec).also { detailsCall = it }.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                if (call.isCanceled()) return
                // A missing body returns without calling the handler.
                val body: String = response.body?.string() ?: return
                val gson: Gson = GsonBuilder().create() ?: return
                try {

                    // A body starting with "<" is treated as an HTML error page instead of JSON:
                    // it shows the server error dialog and reports failure.
                    if(body.startsWith("<")){
                        config.showCustomDialogForServerError(this@CircumstancesTSADetailsMainActivity)
                        handler.onFailure("failed", "doubleFailed")
                    } else {
                        // Gson returns null for empty JSON input, and this reports failure in that
                        // case.
                        val data = gson.fromJson(body, CircumstancesTSADetailsDataModel::class.java) ?: run {
                            handler.onFailure("failed", "doubleFailed")
                            return
                        }
                        Timber.logMessage("TimberOut", data.singleItem.bezeichnung)
                        this@CircumstancesTSADetailsMainActivity.circumstancesDetailsTopItem = data.singleItem
                        // Cleared before rebuilding, so a repeat response replaces the rows
                        // instead of appending to them.
                        circumstancesCollapseBlockObjectModel.clear()

                        val js = data.singleItem.js
                        val css =  data.singleItem.css

                        val circumstancesCollapesBlockObjectModelfetch: MutableList<CircumstancesCollapseBlockObjectModel?> =
                            ArrayList()


                        // The js, css and beschreibung go through config.prepareHTMLContent, and
                        // the result becomes the header row's description.
                        val content = config.prepareHTMLContent(js, css,  data.singleItem.beschreibung)

                        // The first two rows are always the title header and a footer-line row
                        // carrying the CITIZEN_TOP_BORDER_REMOVE marker.
                        circumstancesCollapesBlockObjectModelfetch.add(CircumstancesCollapseBlockObjectModel
                            ( data.singleItem.bezeichnung, content, TYPE_TOP_HEADER))
                       circumstancesCollapesBlockObjectModelfetch.add(CircumstancesCollapseBlockObjectModel
                            ("footer", "CITIZEN_TOP_BORDER_REMOVE", TYPE_FOOTER_LINE))

                        Timber.logMessage("CirCollBlockSize", "circumstancesCollapesBlockObjectModel.size before:${circumstancesCollapseBlockObjectModel.size}" )
                        Timber.logMessage("CirSizeFetch", "circumstancesCollapesBlockObjectModel.sizefetch before:${circumstancesCollapesBlockObjectModelfetch.size}" )


                        // Parent entries are only inspected for logging; none become rows.
                        if ( data.singleItem.parent.size == 0) {
                            Timber.logMessage("TimberOut", "circumstancesParent Zero")

                        } else {
                            Timber.logMessage("TimberOut", "circumstancesObjectrerrerrr")
                            for (ob in data.singleItem.parent) {
                                if (ob!!.bezeichnung != "") {
                                    Timber.logMessage("TimberOut", "circumstancesObjectBParentItems")
                                } else {
                                    Timber.logMessage("TimberOut", "circumstancesObjectBlocBParentEmptyyyyyyyy")
                                }
                            }
                        }

                        if ( data.singleItem.lebenslagenEntity.size == 0) {
                            Timber.logMessage("TimberOut", "circumstancesObject Zero")

                        } else {
                            Timber.logMessage("TimberOut", "circumstancesObjectrerrerrr")
                            // The section title gets the description "details" so that the
                            // non-empty-description filter below keeps it.
                            circumstancesCollapesBlockObjectModelfetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.secTitleCircumstances, "details", TYPE_HEADER_TITLE)
                            )
                            for (ob in data.singleItem.lebenslagenEntity) {
                                if (ob!!.bezeichnung != "") {
                                    // Each related circumstance with a non-empty name becomes a
                                    // TYPE_CIRCUMSTANCES row whose description is its url.
                                    circumstancesCollapesBlockObjectModelfetch.add(CircumstancesCollapseBlockObjectModel (ob.bezeichnung, ob.url, TYPE_CIRCUMSTANCES) )

                                    Timber.logMessage("TimberOut", "circumstancesObjectBlockObjectModelItemseeee")
                                } else {
                                    Timber.logMessage("TimberOut", "circumstancesObjectBlockObjectEmptyyyyyyyy")
                                }
                            }
                        }

                        if ( data.singleItem.leistungenEntity.size == 0) {
                            Timber.logMessage("TimberOut", "leistungServiceObject Zero")

                        } else {
                            Timber.logMessage("TimberOut", "leistungServiceObjectrerrerrr")
                            // The services section is built the same way, with each row's
                            // servicesOnlineProcess set to false.
                            circumstancesCollapesBlockObjectModelfetch.add(CircumstancesCollapseBlockObjectModel(mainConfig.secTitleServices, "details", TYPE_HEADER_TITLE))
                            for (ob in data.singleItem.leistungenEntity) {
                                if (ob!!.bezeichnung != "") {
                                    var circumstancesParentBlockObject =  CircumstancesCollapseBlockObjectModel (
                                        ob.bezeichnung, ob.url,  TYPE_SERVICES
                                    )
                                    circumstancesParentBlockObject.servicesOnlineProcess = false
                                    circumstancesCollapesBlockObjectModelfetch.add(circumstancesParentBlockObject
                                  )

                                    Timber.logMessage("TimberOut", "servicesObjectBlockObjectModelItemseeee")
                                } else {
                                    Timber.logMessage("TimberOut", "servicesObjectBlockObjectEmptyyyyyyyy")
                                }
                            }
                        }


                        // Copies rows into the shared list. A top header with a title is kept even
                        // when its HTML is empty; any other row is kept only when its description
                        // is non-empty. For example, a circumstance named "A" with url "" is
                        // dropped here.
                        for (organisationCollapesBlockObjectModelfetchne in circumstancesCollapesBlockObjectModelfetch) {

                            if (organisationCollapesBlockObjectModelfetchne!!.titleText != "" && organisationCollapesBlockObjectModelfetchne.descriptionHtml == "" && organisationCollapesBlockObjectModelfetchne.viewType == TYPE_TOP_HEADER) {
                                circumstancesCollapseBlockObjectModel.add(organisationCollapesBlockObjectModelfetchne)
                                Timber.logMessage("TimberOut", "ccircumstancesCollapesBHeaderEmptyadded")
                            } else if (organisationCollapesBlockObjectModelfetchne.descriptionHtml != "") {

                                circumstancesCollapseBlockObjectModel.add(organisationCollapesBlockObjectModelfetchne)

                                Timber.logMessage("TimberOut", "corganiCollapesBlockObjectModelItemseeee")

                            } else {
                                Timber.logMessage("TimberOut", "exceptions")
                            }
                        }

                        // The list has just been rebuilt from rows of types 0, 2, 3, 5 and 6, so
                        // no TYPE_COLLAPSE row is present. The removeIf below therefore runs,
                        // dropping rows whose description is CITIZEN_BOTTOM_BORDER_REMOVE.
                        val anyMatch = circumstancesCollapseBlockObjectModel.stream().anyMatch { organisationCollapesBlockObjectSingleItem -> TYPE_COLLAPSE == organisationCollapesBlockObjectSingleItem!!.viewType }
                        if (anyMatch) {
                            Timber.logMessage("anyMatchFound", " ${circumstancesCollapseBlockObjectModel.size}")
                        } else {
                            circumstancesCollapseBlockObjectModel.removeIf {  circumstancesCollapeseBlockObjectSingleItem -> circumstancesCollapeseBlockObjectSingleItem!!.descriptionHtml == "CITIZEN_BOTTOM_BORDER_REMOVE"}
                            Timber.logMessage("anyMatchNotFound", " ${circumstancesCollapseBlockObjectModel.size}")
                        }
                        Timber.logMessage("circumstancesCollapesBlockObjectModel.size after", " ${circumstancesCollapseBlockObjectModel.size}")
                        // The handler is notified before the UI update is posted.
                        handler.onSuccess("alphabetA.url")
                        this@CircumstancesTSADetailsMainActivity.runOnUiThread {
                            (circumstancesDetailsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                            // Microsite dashboards use the constructor that also takes the
                            // microsite and sub-item entities.
                            if (dashboardItem!!.microsite) {
                                adapter = CircumstancesTSADetailsListAdapter(
                                    circumstancesDetailsRecyclerView,
                                    this@CircumstancesTSADetailsMainActivity,
                                    circumstancesCollapseBlockObjectModel,
                                    dashboardItem,
                                    dashboardMicrositeItem,
                                    dashboardSubSingleItem
                                )
                            } else {
                                adapter = CircumstancesTSADetailsListAdapter(
                                    circumstancesDetailsRecyclerView,
                                    this@CircumstancesTSADetailsMainActivity,
                                    circumstancesCollapseBlockObjectModel,
                                    dashboardItem
                                )
                            }

                            circumstancesDetailsRecyclerView.adapter = adapter
                            // An empty bezeichnung shows the no-data text; swipe-to-refresh is
                            // disabled either way.
                            if (data.singleItem.bezeichnung.isEmpty()) {
                                swipeToRefreshLayout.isEnabled = false
                                noItemsFetchedTextView.visibility = View.VISIBLE
                            } else {
                                swipeToRefreshLayout.isEnabled = false
                                noItemsFetchedTextView.visibility = View.GONE
                            }

                            // Reveal the list and hide the loading indicator after a short delay
                            Handler().postDelayed(Runnable {
                                // The reveal waits 1300 ms, then makes the list opaque and closes
                                // the HUD. Handler() was created inside runOnUiThread, so it posts
                                // to the main looper.
                                runOnUiThread {
                                    swipeToRefreshLayout?.alpha = 1f
                                    hud?.dismiss()
                                }
                            }, 1300)

                        }

                    }
                } catch (e: JSONException) {
                    // A JSONException is only printed; the handler is not called and no dialog
                    // appears.
                    e.printStackTrace()
                }
                catch (e: IllegalStateException) {
                    // An IllegalStateException from parsing reports failure, which closes the HUD,
                    // and then shows the connection error dialog.
                    handler.onFailure("failed", "doubleFailed")
                    this@CircumstancesTSADetailsMainActivity.showInternetErrorDialog()
                    e.printStackTrace()
                }
                catch (e: JsonSyntaxException) {
                    // A JsonSyntaxException shows the error dialog without calling the handler.
                    this@CircumstancesTSADetailsMainActivity.showInternetErrorDialog()
                    e.printStackTrace()

                }

            }
            // Network-level failures such as timeouts show the error dialog, unless the call was
            // cancelled in onDestroy.
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) return
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                this@CircumstancesTSADetailsMainActivity.showInternetErrorDialog()

            }
        })
    }

    /**
     * Builds the yes/no dialog from the MainConfig texts. Both answers close the HUD on the UI
     * thread.
     */
    private fun showInternetErrorDialog() {
        val yesNoDialog = CustomAlertDialogFragment.newInstance(  mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage, mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        try {
            // show commits a fragment transaction, which can throw after the activity's state is
            // saved; the try keeps that from ending the callback.
            yesNoDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            Timber.logMessage("e",  e.printStackTrace().toString())
        }
        // The listener is attached after show; either button only closes the HUD.
        yesNoDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                this@CircumstancesTSADetailsMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@CircumstancesTSADetailsMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }
}
