/*
 * Shows a letter-indexed list of forms loaded from JSON endpoints: each entity becomes a header
 * row followed by one child row per form, and tapping a child opens its URL in the browser.
 * onCreate reads the dashboard extras to build the alphabet URL. jsonAlphabets then picks the
 * first letter from A to Z that the server lists, and jsonFormula loads that letter's first page
 * and only then creates the adapter. All loaders share the OkHttp client and the flat row list
 * formulaBlockObjectModel; they parse on OkHttp's thread and change the list and views inside
 * runOnUiThread. Two receivers registered with NotificationCenter take a picked letter or a filter
 * URL from other screens and reload the list, while filterState and filterUrlIn decide whether
 * swipe refresh and paging read the filter URL or the letter URL kept in formulaUrlSave.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter.FormulaItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabelDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabetItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException

/**
 * The activity registers itself as the adapter's load-more callback in jsonFormula, so onLoadMore
 * below is called by the adapter. It also implements the GeneralDialogFragment click listener,
 * whose two callbacks are at the end of the loaders.
 */
class FormulaMainActivity : BaseActivityOrientation(), ILoadMore,
    GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Row type codes stored in FormulaObjectModel.viewType: 0 for an entity header, 1 for a form
     * row with a URL, and 2 for the temporary loading row that onLoadMore appends. Every loader
     * tags rows with these and the item click handler compares against them, so a new row kind
     * needs its own distinct code here.
     */
    var TYPE_TOP_HEADER = 0
        private set
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2


    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    /**
     * Supplies the titles, messages and button labels of the network failure dialogs and the title
     * of the filter panel.
     */
    internal val mainConfig = MainConfig()
    /**
     * Builds every request URL (formulaAlphabetsUrl, formulaLimitUrl, unlimitedUrl) and shows the
     * dialog for markup responses; the default tint also comes from AppConfig.
     */
    internal val config = AppConfig()

    private val helper = HelperDate()

    /**
     * Assigned in onCreate before initView and looked up again by the same id in
     * filterModeViewShow and filterModeViewHide, so every reference points at the one
     * formula_swipeContainer view.
     */
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout

    /**
     * One client serves every request in this class. Connects and writes time out after 10
     * seconds, reads after 30, and a failed connection is retried. OkHttp delivers each enqueue
     * callback on a background dispatcher thread, which is why the loaders wrap list and view
     * changes in runOnUiThread.
     */
    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
            // Request.Builder.header replaces any value already set under that name. The
            // X-App-Version that each call site also adds with addHeader therefore goes out as a
            // single header carrying this value.
            request.header("X-App-Version", MainConfig().appFrameVersion)
            chain.proceed(request.build())
        }.build()

    /**
     * Found in initView, where its layout manager and divider are set; onCreate adds the item
     * click listener, and the adapter is attached only in jsonFormula.
     */
    internal lateinit var formulaRecyclerView: RecyclerView
    /**
     * Created with formulaBlockObjectModel. Every method that changes that list follows up with a
     * notify call on this adapter, and the loaders also call setLoaded on it.
     */
    lateinit var adapter: FormulaItemsListAdapter

    /**
     * Shown when a loader's response holds no item entities. Hidden at the start of each reload
     * and whenever a response has entities.
     */
    private lateinit var noItemsFetchedTextView: TextView
    /**
     * Only ever hidden, in initView; no other code in this class changes it.
     */
    lateinit var noItemsAlertTextVIew: TextView

    /**
     * Shows the current letter. jsonAlphabets sets it to the first letter found, and the letter
     * receiver sets it to the picked letter.
     */
    lateinit var alphabetSelectTitleTextVIew: TextView

    /**
     * Comes from the DASHBOARD_ITEM extra. onCreate and jsonFormula force-unwrap it, and its
     * microsite flag decides both where the URL comes from and which adapter constructor is used.
     */
    private var dashboardItem: DashboardEntity? = null
    /**
     * Set only when a DASHBOARD_MICROSITE_ITEM extra is present. When it is set, its colours
     * replace the global list colours in initView.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Set from the DASHBOARD_SUB_SINGLE_ITEM extra. When present, its URL overrides the alphabet
     * URL and its tint comes first in tintString.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    /**
     * The views from here to alphabetButtonOvalLayoutMain form the filter panel and the letter
     * controls. filterModeViewShow and filterModeViewHide swap them, so one group is visible and
     * the other is gone.
     */
    private lateinit var filterActiveTitle: TextView
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    private lateinit var clearFilterMode: Button
    private lateinit var alphabetButtonLayoutMain: LinearLayout
    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout
    /**
     * Used by the clear-filter button and by onDestroy to delete the saved search text and
     * selected-letter keys.
     */
    private lateinit var sharedPreference: SharedPreference
    /**
     * Grey and disabled until jsonFormula's first page arrives; from then on it opens the filter
     * screen.
     */
    private lateinit var searchIconImageView: ImageButton

    // pagination needs
    private var hud: KProgressHUD? = null
    /**
     * Stays 0 in this class, so the first page, refresh, letter and filter loads all request start
     * 0 with limitAmount rows. onLoadMore computes its own start instead.
     */
    private var limitStart: Int = 0
    private var limitAmount = 10
    /**
     * Filled by jsonAlphabets and handed to AlphabetMainActivity. Until it has entries, the letter
     * buttons do nothing.
     */
    var alphabetObjectItems: MutableList<AlphabetItems> = mutableListOf()
    /**
     * The flat rows the adapter shows. Example: entity X with forms a and b, plus entity Y with no
     * forms, gives [header X, child a, child b, header Y]. That is four rows, where each child
     * carries its form URL and each header an empty one.
     */
    internal var formulaBlockObjectModel = mutableListOf<FormulaObjectModel>()
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private var mRandom: Random? = null
    /**
     * The alphabet list endpoint, built in onCreate from the dashboard item's or sub item's URL.
     * It stays empty for a microsite dashboard without a sub item.
     */
    var mainAlphabetsUrl = ""
    /**
     * Base URL of the current letter, set by the first alphabet fetch and by the letter receiver.
     * doRefresh and non-filter paging build from it, the filter receiver compares incoming URLs
     * against it, and the filter screen receives it as FORMULA_FILTER_BASE_URL.
     */
    var formulaUrlSave = ""
    internal var noMoreItemsOnceSnack: Boolean = false
    /**
     * True only while a filter URL that differs from formulaUrlSave is loaded. It sends swipe
     * refresh and onLoadMore to filterUrlIn and decides which panel is shown.
     */
    private var filterState: Boolean = false


    /**
     * Tint precedence is the sub item's tint, else the dashboard item's, else AppConfig's default
     * hex. onCreate stores the result in GlobalApplication.formulaTintColor before initView, which
     * passes it to Color.parseColor. It must therefore be a colour string parseColor accepts, or
     * setup fails there with IllegalArgumentException.
     */
    private fun tintString(): String {
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem!!.subTintcolor.toString()
        } else {
            if (dashboardItem != null) {
                dashboardItem!!.tintcolor.toString()
            } else {
                AppConfig().defaultTintColorHex
            }
        }
    }

    /**
     * Receives a picked letter and its URL. Both extras must be present, because getStringExtra
     * returns null for a missing key and the as String cast then throws. The URL becomes
     * formulaUrlSave before loading, so later swipe refreshes and pages follow the new letter. The
     * list is then reloaded through jsonSelectAlphabet with start limitStart and size limitAmount.
     */
    private val alphabetSelectResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val alphabetSelect = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val urlString = intent.getStringExtra("ALPHABET_SELECT_URL") as String
            Timber.logMessage("urlString", urlString.toString())
            formulaUrlSave = urlString
            Timber.logMessage("unlimitedUrl     ", config.unlimitedUrl(
                urlString,
                limitStart, limitAmount
            ))
            Timber.logMessage("alphabetSelect ", alphabetSelect.toString())
            alphabetSelectTitleTextVIew.text = alphabetSelect
            jsonSelectAlphabet(config.unlimitedUrl(urlString, limitStart, limitAmount))
        }
    }


    /**
     * Receives a filter URL and a state string. String.toBoolean gives true only for "true" in any
     * letter case, so any other text counts as inactive. Trace: state "false" with the same URL as
     * formulaUrlSave runs doRefresh and ends unfiltered. State "true" with a new URL fetches the
     * filter and ends filtered. State "false" with a new URL starts both doRefresh and the filter
     * fetch and ends filtered, with whichever response arrives last filling the list.
     */
    private val formulaFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val formulaFilterUrlPass = intent.getStringExtra("FORMULA_FILTER_URL_PASS") as String
            val formulaFilterState = intent.getStringExtra("FORMULA_FILTER_ACTIVE_STATE") as String

            filterState = formulaFilterState.toBoolean()
            Timber.logMessage("urlString", formulaFilterUrlPass.toString())
            Timber.logMessage("formulaUrlSave23", formulaUrlSave)
            Timber.logMessage(
                "unlimitedUrl     ", config.unlimitedUrl(
                    formulaFilterUrlPass,
                    limitStart, limitAmount
                )
            )
            Timber.logMessage(
                "filterActiveState ",
                formulaFilterState.toBoolean().toString()
            )

            // An inactive state reloads the letter list at once, before the URL comparison below
            // runs.
            if (!filterState) {
                progressLoadingView()
                doRefresh()
            }
            // A URL equal to the letter URL means no filter, whatever state was sent, so
            // filterState is forced back to false.
            if (formulaFilterUrlPass == formulaUrlSave) {
                Timber.logMessage("NoChangeUrl ", formulaFilterState.toBoolean().toString())
                filterState = false
            } else {
                // Kept so that swipe refresh and onLoadMore can fetch the same filter again later.
                filterUrlIn = formulaFilterUrlPass
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(
                    config.unlimitedUrl(
                        formulaFilterUrlPass,
                        limitStart,
                        limitAmount
                    )
                )
            }
            // The panel follows the final filterState, not the state string that arrived.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }



    /**
     * Setup order matters. The extras are read first because the alphabet URL, title and colours
     * come from them. The tint is stored before initView, which parses it, and
     * swipeToRefreshLayout is found before initView, which enables it. Only then does the first
     * fetch start; its response creates the adapter that the refresh and click handlers rely on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_main_activity)


        // The block runs even when the extra is missing, since let is called without a safe call,
        // and dashboardItem!! then throws, so every launch needs DASHBOARD_ITEM. A microsite
        // dashboard leaves mainAlphabetsUrl empty here and relies on a sub item below.
        intent.extras?.get(DASHBOARD_ITEM).let { item ->
            dashboardItem = item as DashboardEntity?

            if (dashboardItem!!.microsite) {
                Timber.logMessage("baseUrl must be from Submodule", "${this.javaClass.name}")
            } else {
                mainAlphabetsUrl =
                    config.formulaAlphabetsUrl(dashboardItem!!.url.toString())
            }

            Timber.logMessage("DASHBOARD_ITEM", mainAlphabetsUrl)
        }

        // A sub item overrides whatever URL the dashboard item gave. Its url is force-unwrapped,
        // so it must be set.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM").let {
            if (it != null) {
                dashboardSubSingleItem = it as SubmodulesEntity?
                mainAlphabetsUrl = config.formulaAlphabetsUrl(
                    dashboardSubSingleItem!!.url!!
                )
                Timber.logMessage(
                    "SubmoduleMicro",
                    "SubmodulesEntity is Micro:$mainAlphabetsUrl"
                )
                Timber.logMessage(
                    "SubmoduleMicro",
                    "SubmodulesEntity is Micro:${dashboardSubSingleItem!!.navTitle}${this.javaClass.name}"
                )
            } else {
                Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull${this.javaClass.name}")
            }
        }


        // With a microsite item, the title and URL come from the sub item; if there is no sub
        // item, navigationTitle keeps its initial empty string. Without a microsite item, the
        // title is the dashboard item's navTitle.
        intent.extras?.get(DASHBOARD_MICROSITE_ITEM).let {
            if (it != null) {
                dashboardMicrositeItem = it as MicrositelayoutEntity?

                if (dashboardSubSingleItem != null) {
                    navigationTitle = dashboardSubSingleItem!!.navTitle
                    mainAlphabetsUrl = config.formulaAlphabetsUrl(
                        dashboardSubSingleItem!!.url!!
                    )
                }
                Timber.logMessage("DASHBOARD_MICROSITE_ITEM", mainAlphabetsUrl)
                Timber.logMessage(
                    "MicrositeItemFD",
                    "Micro: ${dashboardMicrositeItem!!.title}${this.javaClass.name}"
                )
            } else {
                navigationTitle = dashboardItem!!.navTitle
                Timber.logMessage(
                    "MicrositeItemNull", "dashboardMicrositeItem is null: ${this.javaClass.name}"
                )
            }
        }
        Timber.logMessage("baseUrl", "$mainAlphabetsUrl ${this.javaClass.name}")

        // Both receivers stay registered until onDestroy removes them.
        NotificationCenter.addObserver(
            this,
            NotificationType.AlphabetSelectUrlPass,
            alphabetSelectResponseReceiver
        )

        NotificationCenter.addObserver(
            this,
            NotificationType.FormulaFilterUrlPass,
            formulaFilterResponseReceiver
        )


        // The spinner shown here is closed by jsonFormula once the first page is handled, or by
        // the alphabet failure handler below.
        progressLoadingView()

        GlobalApplication.formulaTintColor = tintString()

        swipeToRefreshLayout = findViewById(R.id.formula_swipeContainer)

        initView()

        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())

        // First load chain: jsonAlphabets fetches the letters and calls onSuccess with the first
        // found letter's URL. That URL becomes formulaUrlSave, and jsonFormula loads its first
        // page from start limitStart with limitAmount rows. onSuccess is called from OkHttp's
        // background thread, and jsonFormula only enqueues a request from there.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(urlString: String) {
                Timber.logMessage("onSuccesserw", urlString)
                formulaUrlSave = urlString

                val urlStart = config.formulaLimitUrl(formulaUrlSave, limitStart, limitAmount)
                Timber.logMessage("formulaUrlSaurlStart", urlStart.toString())
                jsonFormula(urlStart, false)

            }

            // On failure no adapter is created and the list stays empty; the swipe handler below
            // checks for that before refreshing.
            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message.toString())
                hud?.dismiss()
            }

        })

        swipeToRefreshLayout.isEnabled = true
        // Outside filter mode, the refresh waits 3500 ms and then reloads the letter list only if
        // the adapter exists and a letter URL is known; otherwise it just stops the indicator. In
        // filter mode it fetches filterUrlIn again at once and stops the indicator after 1700 ms,
        // whatever the response.
        swipeToRefreshLayout.setOnRefreshListener {

            if (!filterState) {
                // handler is the class property bound to the main looper, declared near the end of
                // the class, not the local one in the other branch.
                handler.postDelayed({
                    if (::adapter.isInitialized && formulaUrlSave.isNotEmpty()) {
                        doRefresh()
                    } else {
                        swipeToRefreshLayout.isRefreshing = false
                    }
                }, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")

            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn.toString())
                fetchJsonForFilter(
                    config.unlimitedUrl(
                        filterUrlIn,
                        limitStart,
                        limitAmount
                    )
                )
                // Handler() binds to the calling thread's Looper. The refresh listener runs on the
                // main thread, so this posts back there.
                val handler = Handler()
                handler.postDelayed({
                    swipeToRefreshLayout.isRefreshing = false
                }, 1700)

            }
        }


        // position indexes formulaBlockObjectModel directly, so it matches the shown rows only
        // while every list change has been announced to the adapter. Only child rows act, opening
        // their detailsUrl through BrowserExternalComposer; header and loading rows only log.
        formulaRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                formulaRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked. ${this.javaClass.name}")

                        val listBlockView = formulaBlockObjectModel[position]
                        if (listBlockView.viewType == TYPE_TOP_HEADER) {

                            Timber.logMessage("TYPE_TOP_HEADER", " $listBlockView")

                        }
                        if (listBlockView.viewType == TYPE_CHILD) {

                            Timber.logMessage("TYPE_CHILD", " ${listBlockView.detailsUrl}")
                            val external = BrowserExternalComposer()
                            external.browserOpenInDefault(
                                this@FormulaMainActivity,
                                listBlockView.detailsUrl
                            )
                        }
                        if (listBlockView.viewType == VIEW_LOADINGTYPE) {
                            Timber.logMessage("VIEW_LOADINGTYPE", "")

                        }


                    }

                    // Long presses only print to standard output.
                    override fun onItemLongClick(view: View?, position: Int) {
                        print("wvdveveerv")
                    }
                })
        )


    }


    /**
     * Reloads the list for a picked letter. It clears the list and announces the removal at once,
     * then fetches selectAlphabetUrl and rebuilds the rows on the UI thread. The spinner is
     * dismissed 700 ms after the request is queued, whether or not the response has arrived. The
     * adapter must already exist, since it is called before any request.
     */
    private fun jsonSelectAlphabet(selectAlphabetUrl: String) {

        Timber.logMessage("jsonSelectAlphabet Iohhh", " I am called")
        progressLoadingView()

        noItemsFetchedTextView.visibility = View.GONE

        Timber.logMessage("jsonSelectAlphabetBefore", "$formulaUrlSave")

        // The size is read before clear so that the removal notice covers the old rows. For seven
        // rows it announces positions 0 to 6 as removed.
        val sizeNewsDataModel = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeNewsDataModel)

        Timber.logMessage("jsonSelectAlphabetAfter", "$selectAlphabetUrl")

        val request: Request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(selectAlphabetUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {

                // string() reads the whole body on the background thread; a null body leaves the
                // list empty.
                val body = response.body?.string()

                if (body != null) {

                    val gson = GsonBuilder().create()
                    if (gson != null) {

                        try {
                            // A body starting with '<' is markup rather than JSON. It only
                            // triggers the server error dialog, and the list stays empty.
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@FormulaMainActivity)
                            } else {

                                // Gson returns null for an empty body. The method then returns
                                // with the list still empty and the spinner left to the timer
                                // below.
                                val itemModel =
                                    gson.fromJson(body, FormulaDataModel::class.java) ?: return

                                runOnUiThread {
                                    formulaBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                    // the list is filled on the UI thread, where the adapter reads it
                                for (i in 0 until itemModel.itemsEntity.size) {
                                    // Each entity adds its header row with an empty URL, then one
                                    // child row per form. Three entities with 1, 0 and 2 forms
                                    // give six rows in the order header, child, header, header,
                                    // child, child.
                                    formulaBlockObjectModel.add(
                                        FormulaObjectModel(
                                            (itemModel.itemsEntity[i] as FormulaItemsEntity).bezeichnung,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    // An entity without forms still gets its header row.
                                    if ((itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity.isEmpty()) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero"
                                        )
                                    } else {
                                        for (j in (itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaObjectModel(
                                                    j.bezeichnung,
                                                    j.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject ${j.bezeichnung}"
                                            )
                                        }
                                    }
                                    Timber.logMessage(
                                        "dorefresh",
                                        itemModel.itemsEntity.get(i).toString()
                                    )
                                }



                                    // The list is emptied again here, since another load may have
                                    // filled it, so the whole list is redrawn.
                                    adapter.notifyDataSetChanged()
                                    // After the rebuild, the refresh indicator stops and the empty
                                    // text follows the entity count, not the row count.
                                    adapter.setLoaded()
                                    swipeToRefreshLayout.isRefreshing = false

                                    if (itemModel.itemsEntity.isEmpty()) {
                                        // Show Empty Recycler


                                        noItemsFetchedTextView.visibility = View.VISIBLE


                                    } else {

                                        // not show empty Recycler
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }

                            }
                        } catch (e: JSONException) {
                            // The try covers only parsing on the background thread; the
                            // runOnUiThread block runs later, and an exception thrown there is not
                            // caught here. Gson reports malformed or mismatched JSON as
                            // JsonSyntaxException, which shows the network error dialog, while
                            // JSONException is only logged.
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }

                    }

                }
            }


            // A failed request leaves the cleared list empty and shows the general network dialog.
            // An exception from show is logged and swallowed, so the screen may simply stay empty.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                val dialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }

            }

        })



        // Handler() binds to the calling thread's Looper, so this method must be called from a
        // thread that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed({
            hud?.dismiss()
        }, 700)

    }

    /**
     * Reloads the first page of the current letter. It resets noMoreItemsOnceSnack, clears the
     * list and its view, and fetches formulaLimitUrl(formulaUrlSave, limitStart, limitAmount).
     * Unlike the letter and filter loaders, it also stops the refresh indicator on markup and on
     * network failure. Swipe refresh, the filter receiver and the clear-filter button call it, and
     * the adapter must already exist.
     */
    private fun doRefresh() {
        Timber.logMessage("doRefresh Iohhh", " I am called")
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE

        val sizeNewsDataModel = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeNewsDataModel)

        // Built with formulaLimitUrl like the first load in onCreate, whereas the letter and
        // filter reloads use unlimitedUrl.
        val urlStart = config.formulaLimitUrl(formulaUrlSave, limitStart, limitAmount)
        Timber.logMessage("urlStarttzzg", " $urlStart")

        val request: Request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlStart).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {

                val body = response.body?.string()

                if (body != null) {

                    val gson = GsonBuilder().create()
                    if (gson != null) {

                        try {
                            if (body.startsWith("<")) {
                                // The indicator is a view, so it is stopped on the UI thread even
                                // though this callback runs on a background thread.
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                                config.showCustomDialogForServerError(this@FormulaMainActivity)
                            } else {

                                val itemModel =
                                    gson.fromJson(body, FormulaDataModel::class.java) ?: return

                                runOnUiThread {
                                    formulaBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                    // the list is filled on the UI thread, where the adapter reads it
                                for (i in 0 until itemModel.itemsEntity.size) {
                                    formulaBlockObjectModel.add(
                                        FormulaObjectModel(
                                            (itemModel.itemsEntity[i] as FormulaItemsEntity).bezeichnung,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    if ((itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity.isEmpty()) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero3"
                                        )
                                    } else {
                                        for (j in (itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaObjectModel(
                                                    j.bezeichnung,
                                                    j.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject343 ${j.bezeichnung}"
                                            )
                                        }
                                    }
                                    Timber.logMessage(
                                        "dorefresh444",
                                        itemModel.itemsEntity.get(i).toString()
                                    )
                                }


                                    adapter.notifyDataSetChanged()
                                    adapter.setLoaded()
                                    swipeToRefreshLayout.isRefreshing = false

                                    if (itemModel.itemsEntity.isEmpty()) {
                                        // Show Empty Recycler

                                        noItemsFetchedTextView.visibility = View.VISIBLE

                                    } else {

                                        // not show empty Recycler
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }

                    }

                }
            }


            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                val dialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }

            }

        })



        // These dismiss calls run right after the request is queued, so the spinner closes before
        // the response arrives.
        for (i in 0..4) {
            Timber.logMessage("TimberOut", "Iteration $i")
            hud?.dismiss()
        }
    }

    /**
     * Up navigation behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Each call creates and shows a new cancellable spinner over a half-dimmed background and
     * stores it in hud, replacing the previous reference.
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
     * Loads a filter URL with the same row building as the other loaders, with two differences. An
     * empty result disables swipe refresh as well as showing the empty text, and the spinner is
     * dismissed 2000 ms after queueing. The filter receiver and the filter-mode swipe refresh call
     * it.
     */
    private fun fetchJsonForFilter(urlPass: String) {
        noItemsFetchedTextView.visibility = View.GONE

        val sizeNewsDataModel = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeNewsDataModel)

        Timber.logMessage("urlfetchJFilte", urlPass.toString())


        val request: Request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlPass).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {

                val body = response.body?.string()

                if (body != null) {

                    val gson = GsonBuilder().create()
                    if (gson != null) {


                        try {
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@FormulaMainActivity)
                            } else {

                                val itemModel =
                                    gson.fromJson(body, FormulaDataModel::class.java) ?: return

                                runOnUiThread {
                                    formulaBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                    // the list is filled on the UI thread, where the adapter reads it
                                for (i in 0 until itemModel.itemsEntity.size) {
                                    formulaBlockObjectModel.add(
                                        FormulaObjectModel(
                                            (itemModel.itemsEntity[i] as FormulaItemsEntity).bezeichnung,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    if ((itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity.isEmpty()) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero3"
                                        )
                                    } else {
                                        for (j in (itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaObjectModel(
                                                    j.bezeichnung,
                                                    j.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject343 ${j.bezeichnung}"
                                            )
                                        }
                                    }
                                }


                                    adapter.notifyDataSetChanged()
                                    adapter.setLoaded()

                                    if (itemModel.itemsEntity.isEmpty()) {
                                        // Show Empty Recycler
                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.VISIBLE


                                    } else {

                                        // not show empty Recycler
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                    // Stopped here after either branch, so an empty result also
                                    // ends the indicator.
                                    swipeToRefreshLayout.isRefreshing = false
                                }

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }

                    }

                }
            }


            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                val dialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }

            }

        })


        // Handler() binds to the calling thread's Looper, so callers need one. The dismiss runs
        // both directly and through runOnUiThread, which on the main thread just runs it again at
        // once.
        val handler = Handler()
        handler.postDelayed({
            hud?.dismiss()

            this@FormulaMainActivity.runOnUiThread {
                hud?.dismiss()
            }
        }, 2000)

    }


    /**
     * The OK button of the general network dialog only logs.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onOkClicked")
    }

    /**
     * Cancel closes the spinner on the UI thread; the request that failed is not sent again.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onCancelClicked")
        this@FormulaMainActivity.runOnUiThread {
            hud?.dismiss()
        }
    }


    /**
     * Called by the adapter once jsonFormula has registered this activity. Worked case: 3 headers
     * and 9 children make 12 rows, and the loading row makes 13. After 800 ms, the header count 3
     * becomes the start and limitAmount 10 the size. The loading row is removed right after
     * queueing, back to 12. If the page brings 2 entities with one form each, 4 rows are added and
     * positions 12 to 15 are announced as inserted.
     */
    override fun onLoadMore(position: Int) {
        // With 4 rows or fewer, no page is requested and the refresh indicator is only stopped.
        if (formulaBlockObjectModel.size > 4) {
            Timber.logMessage("onLoadMore", formulaBlockObjectModel.size.toString())

            val beforePosition = formulaBlockObjectModel.size
            Timber.logMessage("beforeCount", formulaBlockObjectModel.size.toString())

            formulaBlockObjectModel.add(FormulaObjectModel("", "", VIEW_LOADINGTYPE))
            // post announces the insert on a later turn of the UI thread rather than inside the
            // current call.
            formulaRecyclerView.post(Runnable {
                adapter.notifyItemInserted(formulaBlockObjectModel.size - 1)

            })

            val handler = Handler()
            handler.postDelayed({
                // A reload (filter, letter, refresh) since then has replaced the list and its loading row
                if (formulaBlockObjectModel.lastOrNull()?.viewType != VIEW_LOADINGTYPE) return@postDelayed
                var urlToCall = ""
                // the next page starts after the headers already loaded
                val items = formulaBlockObjectModel.filter { it.viewType == TYPE_TOP_HEADER }
                val total = items.size
                val limit = limitAmount
                val indexCount = total


                Timber.logMessage("AfterindexCount", indexCount.toString())

                // Non-filter pages build from the letter URL with formulaLimitUrl, and filter
                // pages from filterUrlIn with unlimitedUrl. Both use the header count as the
                // start.
                if (!filterState) {
                    urlToCall = config.formulaLimitUrl(formulaUrlSave, indexCount, limitAmount)
                } else {
                    urlToCall = config.unlimitedUrl(filterUrlIn, indexCount, limitAmount)
                }

                Timber.logMessage("brfored","beforeCount${beforePosition}")
                Timber.logMessage("onLoadMoreUi", urlToCall)

                val request: Request = Request.Builder().addHeader(
                    "X-App-Version",
                    MainConfig().appFrameVersion
                ).url(urlToCall).build()

                // Page results are appended without clearing, and neither the empty text nor swipe
                // enablement changes here. A markup body only shows the server error dialog.
                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body?.string()

                        if (body != null) {
                            val gson = GsonBuilder().create()
                            try {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@FormulaMainActivity)
                                } else {
                                    val itemModel =
                                        gson.fromJson(body, FormulaDataModel::class.java) ?: return

                                    runOnUiThread {
                                        // the list is filled on the UI thread, where the adapter reads it
                                    for (i in 0 until itemModel.itemsEntity.size) {
                                        val itemEntity = itemModel.itemsEntity[i] as FormulaItemsEntity
                                        formulaBlockObjectModel.add(
                                            FormulaObjectModel(itemEntity.bezeichnung, "", TYPE_TOP_HEADER)
                                        )
                                        for (j in itemEntity.formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaObjectModel(j.bezeichnung, j.url, TYPE_CHILD)
                                            )
                                        }
                                    }

                                        // beforePosition is the row count before the loading row
                                        // was added. That is where the loading row stood, and
                                        // where the new rows begin once it is removed.
                                        adapter.notifyItemRangeInserted(
                                            beforePosition,
                                            formulaBlockObjectModel.size - beforePosition
                                        )
                                        adapter.setLoaded()
                                        swipeToRefreshLayout.isRefreshing = false
                                    }
                                }
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                                showInternetErrorDialog()
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                showInternetErrorDialog()
                            }
                        }
                    }

                    // A failed page only logs; the loading row is already gone, so the list stays
                    // as it was.
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        Timber.logMessage("TimberOut", "failed")
                    }
                })
                // Runs right after the request is queued, not when it answers. The check at the
                // top of this block showed the last row is the loading row, and notifying at the
                // new size names the position it occupied, e.g. 12 when 13 rows shrink to 12.
                if (formulaBlockObjectModel.size != 0) {

                    formulaBlockObjectModel.removeAt(formulaBlockObjectModel.size - 1)
                    Timber.logMessage("adapterededed", "notifyItemRemoved")
                    adapter.notifyItemRemoved(formulaBlockObjectModel.size)
                }

            }, 800)
        } else {
            swipeToRefreshLayout.isRefreshing = false
            Timber.logMessage("NoMoreCaee", "formulaItemsLessThan9")
        }


        Timber.logMessage(
            "toast reform",
            "Max 50"
        )

    }



    /**
     * Binds every view, applies colours, and wires the letter buttons, the clear-filter button,
     * the toolbar, the list's layout manager and divider, and the search button.
     * dashboardMicrositeItem, navigationTitle and GlobalApplication.formulaTintColor must be set
     * beforehand, as onCreate does. Any colour string that Color.parseColor rejects makes it throw
     * IllegalArgumentException.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.formula_toolbar)

        formulaRecyclerView = this.findViewById(R.id.formulaRecyclerView)
        noItemsAlertTextVIew = findViewById(R.id.formula_no_items_alert_textView)

        filterActiveTitle = findViewById(R.id.formula_filter_active_mode_title_textView)
        noItemsFetchedTextView = findViewById(R.id.formula_main_no_data_item_textView)
        clearFilterMode = findViewById(R.id.formula_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
            findViewById(R.id.formula_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain =
            findViewById(R.id.formula_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain = findViewById(R.id.formula_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain = findViewById(R.id.formula_main_alphabet_oval_linearLayout)

        alphabetSelectTitleTextVIew = findViewById(R.id.formula_active_alphabet_title_textView)




        // The filter panel and its button take the module tint.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.formulaTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.formulaTintColor))
        this.alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)
        // Microsite colours win over the global list colours for the letter bar, as they do for
        // the page and list background further down.
        if (dashboardMicrositeItem != null) {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            alphabetSelectLayoutMain.setBackgroundColor(
                Color.parseColor(GlobalApplication.listViewBackgroundColorLayout)
            )
            Timber.logMessage(
                "microsite is null", " ${this.javaClass.name}"
            )
        }

        if (dashboardMicrositeItem != null) {
            Timber.logMessage(
                "testListSec",
                "listSectionTextColor ${dashboardMicrositeItem!!.listSectionTextColor}"
            )
            val colorCheck = ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(colorCheck))
        } else {
            Timber.logMessage("ListSecNotF", "NotFoundListCo ${GlobalApplication.listSectionTextColorLayout}")
            val colorCheck = ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(colorCheck))
        }

        // Both letter button layouts need a background drawable, since DrawableCompat.setTint
        // takes a non-null Drawable.
        val backgroundAlphabetMain = alphabetButtonLayoutMain.background
        DrawableCompat.setTint(backgroundAlphabetMain, Color.parseColor(GlobalApplication.formulaTintColor))

        val backgroundAlphabetOval = alphabetButtonOvalLayoutMain.background
        DrawableCompat.setTint(backgroundAlphabetOval, Color.parseColor(GlobalApplication.formulaTintColor))

        // Both letter buttons open the same picker.
        alphabetButtonLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }

        alphabetButtonOvalLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }

        // Leaving filter mode: runOnUiThread runs at once on the main thread, so the spinner and
        // the hidden panel come first. The saved search text and filter URL are then cleared, and
        // doRefresh reloads the letter list from formulaUrlSave.
        clearFilterMode.setOnClickListener {
            // Remove Filter State Mode!
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            this@FormulaMainActivity.runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }

            sharedPreference.removeValue("FORMULA_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        // The screen starts outside filter mode.
        filterModeViewHide()

        this@FormulaMainActivity.noItemsAlertTextVIew.visibility = View.GONE
        this@FormulaMainActivity.noItemsFetchedTextView.visibility = View.GONE


        swipeToRefreshLayout.isEnabled = true

        // Stays grey and disabled until jsonFormula's first page arrives. By then formulaUrlSave,
        // which the filter screen receives, has been set.
        this@FormulaMainActivity.searchIconImageView =
            findViewById(R.id.formula_toolbar_search_imageView)
        this@FormulaMainActivity.searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false

        // The action bar comes from this toolbar. The second setup block below also applies the
        // title from navigationTitle, which onCreate filled before calling initView.
        setSupportActionBar(toolbar);
        if (supportActionBar != null) {

            setSupportActionBar(toolbar);
            supportActionBar!!.setDisplayHomeAsUpEnabled(true);
            supportActionBar!!.setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolbar);
        if (supportActionBar != null) {

            setSupportActionBar(toolbar);
            supportActionBar!!.setDisplayHomeAsUpEnabled(true);
            supportActionBar!!.setDisplayShowHomeEnabled(true);

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            supportActionBar!!.title = navigationTitle
            // The title text is taken to be the toolbar's second child; any other kind of view
            // there makes the cast throw ClassCastException.
            val title = toolbar.getChildAt(1) as TextView
            title.setTextSize(18F)
        }

        // back button listener
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        //drawable color set
        val drawable: Drawable? = toolbar.navigationIcon
        // The back arrow is tinted with the module colour when the toolbar has a navigation icon.
        drawable?.setColorFilter(
            Color.parseColor(GlobalApplication.formulaTintColor),
            PorterDuff.Mode.SRC_ATOP
        )


        formulaRecyclerView.layoutManager =
            NewsCustomLinearLayoutManager(this@FormulaMainActivity);
        mainCoordinatorLayout = findViewById(R.id.formula_activity_coordinator_layout)
        // Same choice as for the letter bar: microsite colours, else the global list background.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            formulaRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))

        } else {
            Timber.logMessage(
                "microsite is null", " ${this.javaClass.name}"
            )
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            formulaRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
        }

        // The divider shape must exist as a drawable resource, or the !! throws.
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
        )
        formulaRecyclerView.addItemDecoration(itemDecorator)


        // filter screen
        this@FormulaMainActivity.searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", formulaUrlSave)
            val intent =
                Intent(this@FormulaMainActivity, FormulaFilterMainActivity::class.java)
            // The cast requires dashboardItem to be non-null and DashboardEntity to be
            // Serializable.
            intent.putExtra(FORMULA_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(FORMULA_FILTER_BASE_URL, formulaUrlSave)

            startActivity(intent)
            overridePendingTransition(
                com.melnorex.shehryarkhan.hwkommunallibrary.R.anim.slide_up,
                com.melnorex.shehryarkhan.hwkommunallibrary.R.anim.stay
            )
        }
    }


    /**
     * Opens the letter picker with the letters fetched by jsonAlphabets, passed as Serializable.
     * With an empty list, for example after that fetch failed, the tap only logs.
     */
    private fun openAlphabetActivity() {
        Timber.logMessage("openAlphabetActivity", "$")
        if (alphabetObjectItems.size != 0) {
            val intent = Intent(this, AlphabetMainActivity::class.java)
            intent.putExtra("SERVICE_ALPHABET_ITEM", alphabetObjectItems as Serializable)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up_alphabet, R.anim.stay)
        } else {
            Timber.logMessage(
                "alphabetObjectItemsIsZero", " ${this.javaClass.name}"
            )
        }

    }


    /**
     * Loads the first page once the letters have arrived. Unlike the reloads, it appends without
     * clearing. It then creates a fresh adapter on that list, attaches it, registers this activity
     * for load more, enables and tints the search button, and dismisses the spinner.
     */
    fun jsonFormula(formulaUrl: String, loadMore: Boolean) {

        Timber.logMessage("formulaUrlUrlJson", " $formulaUrl")

        val request: Request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(formulaUrl).build()

        client.newCall(request).enqueue(
            object : Callback {

                override fun onResponse(call: Call, response: Response) {

                    val body = response.body?.string()

                    if (body != null) {

                        val gson = GsonBuilder().create()
                        if (gson != null) {

                            try {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@FormulaMainActivity)
                                } else {

                                    val itemModel = gson.fromJson(body,FormulaDataModel ::class.java) ?:return

                                    Timber.logMessage("TimberOut", "jsonFormulaJSONFEtch${itemModel.itemsEntity.size}")
                                    runOnUiThread {
                                        // the list is filled on the UI thread, where the adapter reads it
                                    for (i in 0 until itemModel.itemsEntity.size) {
                                        // The list is still empty on the first load, so appending
                                        // gives exactly this page's rows.
                                        formulaBlockObjectModel.add(
                                            FormulaObjectModel(
                                                (itemModel.itemsEntity[i] as FormulaItemsEntity).bezeichnung,
                                                "",
                                                TYPE_TOP_HEADER
                                            )
                                        )

                                        if ((itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity.isEmpty()) {
                                            Timber.logMessage("Zero76i","<ICalled>")
                                        } else {
                                            for (j in (itemModel.itemsEntity[i] as FormulaItemsEntity).formulareEntity) {
                                                formulaBlockObjectModel.add(
                                                    FormulaObjectModel(
                                                        j.bezeichnung,
                                                        j.url,
                                                        TYPE_CHILD
                                                    )
                                                )

                                                Timber.logMessage(
                                                    "drenObject76i",
                                                    j.bezeichnung.toString()
                                                )
                                            }
                                        }

                                        Timber.logMessage(
                                            "jsonformu76i",
                                            itemModel.itemsEntity.get(i).toString()
                                        )
                                    }

                                    // adapter is assigned only here, when the first page answers.
                                    // jsonSelectAlphabet, doRefresh, fetchJsonForFilter and
                                    // onLoadMore all touch adapter, so none of them may run before
                                    // this response has arrived, or the lateinit access throws.
                                        // A microsite dashboard gets the adapter variant that also
                                        // takes the microsite item.
                                        if (dashboardItem!!.microsite) {
                                            adapter = FormulaItemsListAdapter(
                                                formulaRecyclerView,
                                                this@FormulaMainActivity,
                                                formulaBlockObjectModel,
                                                dashboardItem,
                                                dashboardMicrositeItem
                                            )
                                        } else {
                                            adapter = FormulaItemsListAdapter(
                                                formulaRecyclerView,
                                                this@FormulaMainActivity,
                                                formulaBlockObjectModel,
                                                dashboardItem
                                            )
                                        }

                                        // Attaching the adapter is what first puts the rows on
                                        // screen, since earlier list changes had no adapter to
                                        // announce them to.
                                        formulaRecyclerView.adapter = adapter
                                        adapter.setLoadMore(this@FormulaMainActivity)


                                        if (itemModel.itemsEntity.isEmpty()) {
                                            // Show Empty Recycler


                                            noItemsFetchedTextView.visibility = View.VISIBLE


                                        } else {

                                            // not show empty Recycler
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }

                                        searchIconImageView.setColorFilter(
                                            Color.parseColor(
                                                GlobalApplication.formulaTintColor
                                            )
                                        )
                                        searchIconImageView.isEnabled = true
                                    }
                                    // Called on the background thread right after the UI block was
                                    // posted, so the spinner may close just before the rows
                                    // appear.
                                    hud?.dismiss()
                                }
                            } catch (e: JSONException) {
                                // On a parse error no adapter is created, so a later swipe refresh
                                // outside filter mode only stops its indicator.
                                e.printStackTrace()
                            } catch (e: IllegalStateException) {
                                showInternetErrorDialog()
                                e.printStackTrace()
                            } catch (e: JsonSyntaxException) {
                                showInternetErrorDialog()
                                e.printStackTrace()
                            }
                        }

                    }
                }


                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")

                    val dialog = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                    )
                    try {
                        dialog.show(supportFragmentManager, "dialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.logMessage("e", Unit.toString())
                    }

                }

            })
    }


    /**
     * Fetches the letter list, appends its items to alphabetObjectItems on the UI thread, and
     * reports through handler. It calls onSuccess with the URL of the first letter from A to Z
     * that the server lists. It calls onFailure on a markup body, an IllegalStateException, no
     * matching letter or a network failure. Both handler calls run on OkHttp's background thread.
     */
    fun jsonAlphabets(alphabetUrl: String, handler: DatabaseService.ResultHandler<String>) {

        val request: Request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(alphabetUrl).build()

        client.newCall(request).enqueue(
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body?.string()

                    if (body != null) {

                        val gson = GsonBuilder().create()
                        if (gson != null) {

                            try {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@FormulaMainActivity)
                                    handler.onFailure("failed", "doubleFailed")
                                } else {

                                    val itemModel =
                                        gson.fromJson(
                                            body,
                                            AlphabelDataModel::class.java
                                        ) ?: return
                                    Timber.logMessage(
                                        "TimberOut",
                                        ": ${itemModel.items.size}"
                                    )


                                    // Items are appended, so each call adds to what earlier calls
                                    // stored.
                                    this@FormulaMainActivity.runOnUiThread {
                                    for (i in 0 until itemModel.items.size) {
                                        alphabetObjectItems.add(itemModel.items.get(i))
                                        Timber.logMessage(
                                            "wwecw",
                                            itemModel.items.get(i).toString()
                                        )
                                    }
                                    }

                                    // Letters are checked in alphabetical order and matched by
                                    // exact equality with buchstabe. Example: items C, B and Ä
                                    // give B, because A has no match, B matches and the loop
                                    // stops. Ä and lower-case letters are never picked.
                                    val alphabetsList = ('A'..'Z').map { it.toString() }

                                    var alphabetItemFound: AlphabetItems? = null

                                    for (alphabet in alphabetsList) {
                                        val foundItem =
                                            itemModel.items.find { it.buchstabe == alphabet }
                                        if (foundItem != null) {
                                            Timber.logMessage(
                                                "alphabet_found",
                                                "Found alphabet: $alphabet"
                                            )
                                            alphabetItemFound = foundItem
                                            break  // Stop the loop once an alphabet item is found.
                                        }
                                    }

                                    if (alphabetItemFound != null) {
                                        val finalAlphabetItem = alphabetItemFound!!
                                        this@FormulaMainActivity.runOnUiThread {
                                            alphabetSelectTitleTextVIew.text =
                                                finalAlphabetItem.buchstabe
                                        }
                                        // onSuccess runs right here on the background thread, so
                                        // onCreate's handler starts jsonFormula from there; the
                                        // title update before it is only posted.
                                        handler.onSuccess(finalAlphabetItem.url)
                                        this@FormulaMainActivity.runOnUiThread {
                                            if (itemModel.items.isEmpty()) {
                                                // Show Empty Recycler
                                                noItemsFetchedTextView.visibility = View.VISIBLE
                                            } else {

                                                // not show empty Recycler
                                                swipeToRefreshLayout.isEnabled = true
                                                noItemsFetchedTextView.visibility = View.GONE
                                            }
                                        }
                                    } else {
                                        Timber.logMessage("alphabet_error", "No alphabet items found in the sequence")
                                        handler.onFailure("NoAlphabetFound", "alphabet_error")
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
                }

                // The caller's onFailure runs before the dialog is shown, so onCreate dismisses
                // its spinner even if show fails.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.logMessage("TimberOut", "failed")

                    val dialog = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                    )

                    handler.onFailure("failed", "doubleFailed")

                    try {
                        dialog.show(supportFragmentManager, "dialog")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.logMessage("e", Unit.toString())
                    }
                }
            }
        )
    }


    /**
     * Leaves filter mode visually. It empties and collapses the panel and its button, shows the
     * letter controls, and restores the list's bottom margin from the
     * citizen_module_recyclerView_bottom_margin dimension, which filterModeViewShow sets to 0.
     */
    private fun filterModeViewHide() {
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()

        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()

        activeFilterModeLayoutMain.visibility = View.GONE
        // Margin Bottom For swipeContainer
        alphabetButtonLayoutMain.visibility = View.VISIBLE
        alphabetButtonOvalLayoutMain.visibility = View.VISIBLE
        alphabetSelectLayoutMain.visibility = View.VISIBLE
        swipeToRefreshLayout = findViewById(R.id.formula_swipeContainer)
        var layoutParamsSwipe =
            swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsSwipe.bottomMargin = this@FormulaMainActivity.resources.getDimensionPixelSize(
            R.dimen.citizen_module_recyclerView_bottom_margin
        )
        swipeToRefreshLayout.layoutParams = layoutParamsSwipe
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Enters filter mode visually. It titles the panel, makes the clear button transparent, and
     * sets fixed pixel heights of 95 for the button and 120 for the panel. It also hides the
     * letter controls and drops the list's bottom margin to 0. The transparent background here
     * overrides the tint that initView gave the button.
     */
    private fun filterModeViewShow() {
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()

        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()

        activeFilterModeLayoutMain.visibility = View.VISIBLE
        // Margin Bottom For swipeContainer
        alphabetButtonLayoutMain.visibility = View.GONE
        alphabetButtonOvalLayoutMain.visibility = View.GONE
        alphabetSelectLayoutMain.visibility = View.GONE
        swipeToRefreshLayout = findViewById(R.id.formula_swipeContainer)
        var layoutParamsSwipe =
            swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsSwipe.bottomMargin = 0
        swipeToRefreshLayout.layoutParams = layoutParamsSwipe
        swipeToRefreshLayout.requestLayout()
    }


    /**
     * Shows the yes/no network dialog used by the parse error paths. Both answers only close the
     * spinner on the UI thread, so nothing is requested again. A failing show is logged, and the
     * listener is still attached to the dialog that was not shown.
     */
    internal fun showInternetErrorDialog() {
        val dialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )

        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                this@FormulaMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                this@FormulaMainActivity.runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * The spinner closes 2000 ms after the activity pauses. Handler() binds to the main looper
     * here, since lifecycle callbacks run on the main thread.
     */
    override fun onPause() {
        super.onPause()
        val handler = Handler()
        handler.postDelayed({
            hud?.dismiss()
        }, 2000)
        Timber.logMessage("TimberOut", "formula main onPause")
    }

    /**
     * Removes both receivers registered in onCreate and deletes the saved letter and search text
     * keys, so the next instance starts without them.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "Formula main onDestroy")

        NotificationCenter.removeObserver(
            this,
            alphabetSelectResponseReceiver
        )
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")
        NotificationCenter.removeObserver(
            this,
            formulaFilterResponseReceiver
        )
        sharedPreference.removeValue("FORMULA_SEARCH_TEXT")

    }

    /**
     * Declared after the methods, but Kotlin runs property initialisers in textual order during
     * construction, so these exist before onCreate. navigationTitle is filled in onCreate and read
     * by initView.
     */
    private var navigationTitle = ""
    /**
     * The active filter URL. The filter receiver sets it, the clear-filter button empties it, and
     * swipe refresh and onLoadMore read it in filter mode.
     */
    private var filterUrlIn = ""
    /**
     * Bound to the main looper, so the delayed swipe refresh always runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())



    companion object {

        // Intent extra keys. onCreate reads DASHBOARD_ITEM and DASHBOARD_MICROSITE_ITEM, and the
        // search button sends FORMULA_FILTER_DASHBOARD_ITEM and FORMULA_FILTER_BASE_URL to the
        // filter screen.
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val FORMULA_ALPHABET_ITEM = "FORMULA_ALPHABET_ITEM"
        const val FORMULA_SINGLE_ITEM_URL = "FORMULA_SINGLE_ITEM_URL"
        const val FORMULA_FILTER_ITEMS = "FORMULA_FILTER_ITEMS"
        const val FORMULA_FILTER_DASHBOARD_ITEM = "FORMULA_FILTER_DASHBOARD_ITEM"
        const val FORMULA_FILTER_BASE_URL = "FORMULA_FILTER_BASE_URL"
    }

}
