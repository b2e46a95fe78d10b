/*
 * Shows a list of sections loaded one letter of an alphabet index at a time. Each section is one
 * header row followed by one child row per entry, and each child's HTML description is built from
 * the server's js and css. On create the activity reads dashboard entities from the intent,
 * fetches the alphabet index and picks the first letter from A to Z that has an entry. That
 * letter's URL goes into processUrlSave, and its first page is loaded, which also creates the
 * adapter. Later loads mutate the shared processBavariaBlockObjectModel list and notify the
 * adapter on the UI thread: swipe refresh, paging through onLoadMore, and letter choices and
 * filter results that arrive as NotificationCenter broadcasts. filterState and filterUrlIn decide
 * whether refresh and paging use the letter URL or the filter URL, and a single hud reference
 * tracks the progress spinner across all of these.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.adapter.ProcessBavariaItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model.ProcessBavariaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model.ProcessBavariaObjectModel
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

import org.json.JSONException

/**
 * Implements ILoadMore so the adapter can ask this activity for the next page through onLoadMore,
 * and OnDialogFragmentClickListener to receive the buttons of the GeneralDialogFragment shown on
 * network failures.
 */
class ProcessBavariaMainActivity : BaseActivityOrientation(), ILoadMore,
    GeneralDialogFragment.OnDialogFragmentClickListener {
    /**
     * View type codes stored in every ProcessBavariaObjectModel row. A section from the server
     * becomes one TYPE_TOP_HEADER row and each of its entries one TYPE_CHILD row. VIEW_LOADINGTYPE
     * marks the temporary placeholder that onLoadMore adds while a page is pending; the click
     * handler and the paging code compare rows against these values.
     */
    val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    /**
     * Read from the intent in onCreate and dereferenced with !! afterwards. Its microsite flag
     * picks the adapter constructor, its url supplies the alphabet URL when it is not a microsite,
     * its navTitle is the title fallback, and its tint is the second choice in tintString.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Optional submodule entity. When present, its url overrides the alphabet URL taken from the
     * dashboard item, and its subTintcolor takes precedence in tintString.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * Holds the most recent progress HUD. progressLoadingView overwrites it on every call, so each
     * dismiss call in this class acts only on whichever HUD the field holds at that moment.
     */
    private var hud: KProgressHUD? = null
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    lateinit var alphabetSelectTitleTextVIew: TextView
    private lateinit var alphabetButtonLayoutMain: LinearLayout
    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout
    val mainConfig = MainConfig()
    val config = AppConfig()
    lateinit var adapter: ProcessBavariaItemsListAdapter
    lateinit var processBavariaRecyclerView: RecyclerView
    private val helper = HelperDate()
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var filterActiveTitle: TextView
    private lateinit var sharedPreference: SharedPreference
    lateinit var noItemsAlertTextVIew: TextView
    private lateinit var searchIconImageView: ImageButton
    /**
     * One client is shared by every request here. The interceptor sets X-App-Version with
     * header(), which replaces any value already present. Requests that also call addHeader with
     * the same name therefore still send a single X-App-Version header. Connecting and writing
     * time out after 10 s, reading after 30 s, and connection failures are retried.
     */
    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val requestBuilder = chain.request().newBuilder()
                requestBuilder.header("X-App-Version", MainConfig().appFrameVersion)
                val request = requestBuilder.build()
                chain.proceed(request)
            }
            .build()
    var noMoreItemsOnceSnack = false
    /**
     * True while filter results are shown. Swipe refresh and onLoadMore check it to page through
     * filterUrlIn instead of processUrlSave. The filter receiver sets it, and the clear-filter
     * button resets it.
     */
    private var filterState = false
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Page size for every paged URL. limitStart is never reassigned, so refresh, letter and filter
     * loads always request start 0, and only onLoadMore computes a later start.
     */
    private var limitAmount = 10
    private var limitStart = 0
    /**
     * Filled by jsonAlphabets with every entry of the alphabet index. openAlphabetActivity passes
     * it to the letter picker and does nothing while it is empty.
     */
    var alphabetObjectItems = mutableListOf<AlphabetItems>()
    /**
     * The rows the adapter shows. The adapter is constructed with this list, and every later load
     * clears or extends it in place and then notifies the adapter; no load assigns a new list.
     */
    var processBavariaBlockObjectModel = mutableListOf<ProcessBavariaObjectModel>()
    private var mHandler: Handler? = null
    private var mRandom: Random? = null
    private var mRunnable: Runnable? = null
    /**
     * mainAlphabetsUrl is the alphabet index URL, chosen in onCreate. processUrlSave is the URL of
     * the letter currently shown, without paging parameters: it first comes from jsonAlphabets and
     * is then replaced by each letter broadcast. Refresh, paging and the search screen all start
     * from processUrlSave, and the filter receiver compares incoming URLs with it.
     */
    var mainAlphabetsUrl = ""
    var processUrlSave = ""
    /**
     * Main-thread handler that delays the unfiltered swipe refresh by 3.5 s.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Last filter URL received. Swipe refresh and paging use it while filterState is true, and the
     * clear-filter button empties it.
     */
    private var filterUrlIn = ""
    /**
     * Toolbar title, read by initView, so onCreate must assign it before calling initView.
     */
    private var navigationTitle = ""

    /**
     * Intent extra keys. The two filter keys carry the dashboard item and the current letter URL
     * to ProcessBavariaFilterMainActivity when the search button is pressed.
     */
    companion object {
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val PROCESS_BAVARIA_ALPHABET_ITEM = "PROCESS_BAVARIA_ALPHABET_ITEM"
        const val PROCESS_BAVARIA_SINGLE_ITEM_URL = "PROCESS_BAVARIA_SINGLE_ITEM_URL"
        const val PROCESS_BAVARIA_FILTER_ITEMS = "PROCESS_BAVARIA_FILTER_ITEMS"
        const val PROCESS_BAVARIA_FILTER_DASHBOARD_ITEM = "PROCESS_BAVARIA_FILTER_DASHBOARD_ITEM"
        const val PROCESS_BAVARIA_FILTER_BASE_URL = "PROCESS_BAVARIA_FILTER_BASE_URL"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.process_bavaria_main_activity)
        Timber.logMessage("activity", "ProcessBavariaMainActivity")
        // The cast is to a non-null type, so it throws if the DASHBOARD_ITEM extra is missing. For
        // a microsite dashboard item the alphabet URL is not taken from the item itself; a
        // submodule below must supply it.
        dashboardItem = intent.extras?.get(DASHBOARD_ITEM) as DashboardEntity
        if (dashboardItem!!.microsite) {
            Timber.logMessage(
                "baseUrl must be from Submodule",
                javaClass.name.toString()
            )
        } else {
            mainAlphabetsUrl = config.processBavariaAlphabetsUrl(dashboardItem!!.url.toString())
        }
        Timber.logMessage("DASHBOARD_ITEM", mainAlphabetsUrl.toString())
        // A passed submodule overrides whatever alphabet URL was chosen above. For a microsite
        // dashboard item this is the only place the URL is set, so without a submodule
        // mainAlphabetsUrl stays empty.
        intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")?.let {
            dashboardSubSingleItem = it as SubmodulesEntity
            mainAlphabetsUrl =
                config.processBavariaAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:$mainAlphabetsUrl"
            )
            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:${dashboardSubSingleItem!!.navTitle}${javaClass.name}"
            )
        } ?: Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull${javaClass.name}")
        // With a microsite layout entity, the title and alphabet URL come from the submodule if
        // one was passed; the URL is the same value computed just above. Without a microsite
        // entity, the title comes from the dashboard item. dashboardMicrositeItem must be assigned
        // here, before initView, because initView picks its colors by whether it is null.
        intent.extras?.get(DASHBOARD_MICROSITE_ITEM)?.let {
            dashboardMicrositeItem = it as MicrositelayoutEntity
            dashboardSubSingleItem?.let {
                navigationTitle = dashboardSubSingleItem!!.navTitle
                mainAlphabetsUrl = config.processBavariaAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            }
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", mainAlphabetsUrl.toString())
            Timber.logMessage("MicrositeItemFD", "${dashboardMicrositeItem!!.title}${javaClass.name}")
        } ?: run {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
        }
        Timber.logMessage("baseUrl", "$mainAlphabetsUrl ${javaClass.name}")
        // Letter choices and filter results arrive as NotificationCenter broadcasts handled by the
        // two receivers declared below. onDestroy removes both observers.
        NotificationCenter.addObserver(
            this,
            NotificationType.AlphabetSelectUrlPass,
            alphabetSelectResponseReceiver
        )
        NotificationCenter.addObserver(
            this,
            NotificationType.ProcessFilterUrlPass,
            processFilterResponseReceiver
        )
        // The order of these steps matters. The HUD appears first. The tint string is stored in
        // GlobalApplication before initView parses it into colors. swipeToRefreshLayout is
        // assigned before initView, which enables it and changes its margins.
        progressLoadingView()
        GlobalApplication.processBavariaTintColor = tintString()
        swipeToRefreshLayout = findViewById(R.id.process_bavaria_swipeContainer)
        initView()
        // initView only registers a click handler that uses sharedPreference, so assigning it
        // after initView still happens before its first read.
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
        // Startup chain. The alphabet request resolves the URL of the first available letter,
        // which becomes processUrlSave. That letter's first page (start 0, amount 10) is then
        // loaded by jsonProcessBavaria, which also creates the adapter. onSuccess runs on the
        // OkHttp callback thread, so the second request is enqueued from there.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
                processUrlSave = data
                val alphabetBaseUrl = config.processBavariaLimitUrl(processUrlSave,limitStart,limitAmount)
                jsonProcessBavaria(alphabetBaseUrl,false)
            }

            // A failure anywhere in the startup chain only dismisses the HUD. No adapter is
            // created in that case, so a later doRefresh returns early and the list stays empty.
            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message.toString())
                hud?.dismiss()
            }
        })

        swipeToRefreshLayout.isEnabled = true
        // While unfiltered, doRefresh runs 3.5 s after the gesture and stops the spinner itself
        // when its response arrives. While filtered, the first page of the filter URL is refetched
        // at once, and the spinner is stopped after 1.7 s whatever the response does.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val refreshRunnable = Runnable {
                    doRefresh()
                }
                handler.postDelayed(refreshRunnable, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn.toString())
                fetchJsonForFilter(this.config.unlimitedUrl(filterUrlIn, limitStart, limitAmount))
                Handler().postDelayed({
                    swipeToRefreshLayout.isRefreshing = false
                }, 1700)
            }
        }
        // The click position is used directly as an index into processBavariaBlockObjectModel, so
        // the list and the adapter must stay in step. Only child rows react, by opening their
        // detailsUrl in the default browser; header and placeholder rows only log.
        processBavariaRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                processBavariaRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        Timber.logMessage("toast reform", "$position. item clicked. ${javaClass.name}")
                        val model = processBavariaBlockObjectModel[position]
                        if (model.viewType == TYPE_TOP_HEADER) {
                            Timber.logMessage("TYPE_TOP_HEADER", " $model")
                        }
                        if (model.viewType == TYPE_CHILD) {
                            Timber.logMessage("TYPE_CHILD", " ${model.detailsUrl}")
                            BrowserExternalComposer().browserOpenInDefault(this@ProcessBavariaMainActivity, model.detailsUrl)
                        }
                        if (model.viewType == VIEW_LOADINGTYPE) {
                            Timber.logMessage("VIEW_LOADINGTYPE", "")
                        }
                    }

                    override fun onItemLongClick(view: View?, position: Int) {
                        print("wvdveveerv")
                    }

                }))

    }

    /**
     * Replaces the shown rows with the first page of a newly chosen letter. The list is emptied
     * and the removal announced before the request, so the old letter's rows disappear at once.
     * The response rebuilds the rows on the UI thread. The HUD is dismissed 700 ms after the
     * request is enqueued, whether or not the response has arrived.
     */
    private fun jsonSelectAlphabet(selectUrl: String) {
        Timber.logMessage("jsonSelectAlphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView.visibility = View.GONE
        Timber.logMessage("jsonSelectAlphabetBefore", processUrlSave.toString())
        val sizeAll = processBavariaBlockObjectModel.size
        processBavariaBlockObjectModel.clear()
        // The adapter check covers a letter chosen before the startup load has created the
        // adapter. sizeAll is read before clearing because the removed range needs the old size;
        // for example, 14 rows give notifyItemRangeRemoved(0, 14).
        if (::adapter.isInitialized) adapter.notifyItemRangeRemoved(0, sizeAll)
        Timber.logMessage("jsonSelectAlphabetAfter", selectUrl.toString())

        val request: Request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(selectUrl)
                .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.body?.string()?.let { responseString ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // A body starting with '<' is treated as an HTML error page. Only the
                            // server error dialog is shown, and the list stays empty from the
                            // clear above.
                            if (responseString.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ProcessBavariaMainActivity)
                            } else {
                                // If Gson yields null, as it does for an empty body, onResponse
                                // returns without touching the list, the adapter or the spinner.
                                val dataModel =
                                    gson.fromJson(
                                        responseString,
                                        ProcessBavariaDataModel::class.java
                                    ) ?: return

                                var js = dataModel.js
                                var css = dataModel.css
                                runOnUiThread {
                                processBavariaBlockObjectModel.clear() // another load may have refilled it since it was emptied
                                // Each section becomes one header row followed by one child row
                                // per form entry. Example: section A with two entries and section
                                // B with none give the rows header A, child, child, header B.
                                for (i in 0 until dataModel.itemsEntity.size) {
                                    processBavariaBlockObjectModel.add(
                                        ProcessBavariaObjectModel(
                                            dataModel.itemsEntity[i].bezeichnung,
                                            "",
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    if (dataModel.itemsEntity[i].formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "processEntityChildrenEntityObject Zero"
                                        )
                                    } else {
                                        for (child in dataModel.itemsEntity[i].formulareEntity) {
                                            // prepareHTMLContent wraps each child's description
                                            // with the js and css of this response, so all
                                            // children of one response share the same script and
                                            // style.
                                            var beschreibungHTML =
                                                config.prepareHTMLContent(js, css, child.beschreibung)
                                            processBavariaBlockObjectModel.add(
                                                ProcessBavariaObjectModel(
                                                    child.bezeichnung,
                                                    beschreibungHTML,
                                                    child.regionaleErgaenzungTitle,
                                                    child.regionaleErgaenzungBool,
                                                    child.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage(
                                                "TimberOut",
                                                "processEntitychildrenObject ${child.bezeichnung}"
                                            )
                                        }
                                    }
                                    Timber.logMessage(
                                        "dorefresh",
                                        dataModel.itemsEntity[i].toString()
                                    )
                                }
                                // Rows are appended and announced on the UI thread, where the adapter reads them.
                                    // The list was cleared just above, so all current rows are
                                    // announced as a whole.
                                    if (::adapter.isInitialized) {
                                        adapter.notifyDataSetChanged()
                                        adapter.setLoaded();
                                    }
                                    swipeToRefreshLayout.isRefreshing = false
                                    // An empty section list shows the no-data text. Otherwise the
                                    // text is hidden and swipe is re-enabled; this load never
                                    // disables swipe, unlike the filter load.
                                    if(dataModel.itemsEntity.isEmpty()){
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    }else{
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }catch (e: JsonSyntaxException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            }

            // A network failure shows a GeneralDialogFragment with the broken-services texts. The
            // show call is wrapped because FragmentManager can throw, for example after the
            // activity's state has been saved; such an exception is only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dFragment.show(
                        this@ProcessBavariaMainActivity.supportFragmentManager,
                        "dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

        Handler().postDelayed({
            hud?.dismiss()
        }, 700)
    }



    /**
     * Reloads the first page of the current letter from processUrlSave. It is used by the delayed
     * swipe refresh, the clear-filter button and the filter receiver, and each of these calls it
     * only when filterState is false. Without an adapter it stops the spinner, dismisses the HUD
     * and returns, because the notifications below need an adapter. The list is cleared before the
     * request and again on the UI thread when the response lands.
     */
    private fun doRefresh() {
        Timber.logMessage("doRefreshIohhh", " I am called")
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE
        val sizeAll = processBavariaBlockObjectModel.size
        processBavariaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeAll)
        // Example: with limitStart 0 and limitAmount 10, the URL is the letter URL extended for
        // start 0 and amount 10, the same first page onCreate loaded.
        var urlStart = config.processBavariaLimitUrl(processUrlSave,limitStart,limitAmount)
        Timber.logMessage("urlStarttzzg", " $urlStart")
        val request: Request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(urlStart).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.body?.string()?.let { responseString ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            if (responseString.startsWith("<")) {
                                // On an error page the spinner is stopped on the UI thread before
                                // the server error dialog appears, so the swipe indicator does not
                                // stay visible behind it.
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                                config.showCustomDialogForServerError(this@ProcessBavariaMainActivity)
                            } else {
                                val dataModel =
                                    gson.fromJson(
                                        responseString,
                                        ProcessBavariaDataModel::class.java
                                    ) ?: return

                                var js = dataModel.js
                                var css = dataModel.css
                                runOnUiThread {
                                processBavariaBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                for (i in 0 until dataModel.itemsEntity.size) {
                                    processBavariaBlockObjectModel.add(
                                        ProcessBavariaObjectModel(
                                            dataModel.itemsEntity[i].bezeichnung,
                                            "",
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    if (dataModel.itemsEntity[i].formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "processEntityChildrenEntityObject Zero3"
                                        )
                                    } else {
                                        for (child in dataModel.itemsEntity[i].formulareEntity) {
                                            var beschreibungHTML =
                                                config.prepareHTMLContent(js, css, child.beschreibung)
                                            processBavariaBlockObjectModel.add(
                                                ProcessBavariaObjectModel(
                                                    child.bezeichnung,
                                                    beschreibungHTML,
                                                    child.regionaleErgaenzungTitle,
                                                    child.regionaleErgaenzungBool,
                                                    child.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage(
                                                "TimberOut",
                                                "processEntitychildrenObject343 ${child.bezeichnung}"
                                            )
                                        }
                                    }
                                    Timber.logMessage(
                                        "dorefresh444",
                                        dataModel.itemsEntity[i].toString()
                                    )
                                }
                                    // notifyDataSetChanged announces the rebuilt list as a whole.
                                    // The old rows were already reported as removed before the
                                    // request, and the list was cleared again just above.
                                    adapter.notifyDataSetChanged()
                                    adapter.setLoaded();
                                    swipeToRefreshLayout.isRefreshing = false
                                    if(dataModel.itemsEntity.isEmpty()){
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    }else{
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }catch (e: JsonSyntaxException){
                            e.printStackTrace()
                            showInternetErrorDialog()
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                // A network failure stops the swipe spinner on the UI thread before the dialog is
                // built; the list stays empty from the clear done before the request.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dFragment.show(
                        this@ProcessBavariaMainActivity.supportFragmentManager,
                        "dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

        // These dismiss calls run right after the request is enqueued, so the HUD goes away before
        // the response arrives; the loop repeats the same dismiss five times.
        for (i in 0..4) {
            Timber.logMessage("TimberOut", "Iteration $i")
            hud?.dismiss()
        }
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Creates and shows a new cancellable, indeterminate spinner over a half-dimmed screen and
     * stores it in hud. Callers invoke it before loads; because the field is overwritten, later
     * dismiss calls reach only the newest HUD.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5F)
            .show()
    }


    /**
     * Replaces the rows with one page of filter results; the caller has already added start and
     * limit to the URL. It calls the adapter without checking that it exists. Its callers are
     * reached through filterState and the filter screen, and the search button that opens that
     * screen is enabled only once jsonProcessBavaria has created the adapter.
     */
    private fun fetchJsonForFilter(url: String) {

        noItemsFetchedTextView.visibility = View.GONE
        val sizeAll = processBavariaBlockObjectModel.size
        processBavariaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeAll)

        Timber.logMessage("urlfetchJFilte", url.toString())
        val request: Request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.body?.string()?.let { responseString ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            if (responseString.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ProcessBavariaMainActivity)
                            } else {
                                val dataModel =
                                    gson.fromJson(
                                        responseString,
                                        ProcessBavariaDataModel::class.java
                                    ) ?: return
                                // Logs how many sections the filter returned before any rows are
                                // built.
                                Timber.logMessage(
                                    "TimberOut",
                                    "jsonFilter${dataModel.itemsEntity.size}"
                                )

                                var js = dataModel.js
                                var css = dataModel.css

                                // Unlike the letter and refresh loads, the list is not cleared
                                // again on the UI thread. The insert notification covers the whole
                                // list from position 0, which matches the list only while it was
                                // still empty from the clear before the request.
                                runOnUiThread {
                                for (i in 0 until dataModel.itemsEntity.size) {
                                    processBavariaBlockObjectModel.add(
                                        ProcessBavariaObjectModel(
                                            dataModel.itemsEntity[i].bezeichnung,
                                            "",
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    if (dataModel.itemsEntity[i].formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero3"
                                        )
                                    } else {
                                        for (child in dataModel.itemsEntity[i].formulareEntity) {
                                            var beschreibungHTML =
                                                config.prepareHTMLContent(js, css, child.beschreibung)
                                            processBavariaBlockObjectModel.add(
                                                ProcessBavariaObjectModel(
                                                    child.bezeichnung,
                                                    beschreibungHTML,
                                                    child.regionaleErgaenzungTitle,
                                                    child.regionaleErgaenzungBool,
                                                    child.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject343 ${child.bezeichnung}"
                                            )
                                        }
                                    }
                                }
                                    adapter.notifyItemRangeInserted(
                                        0,
                                        processBavariaBlockObjectModel.size
                                    )
                                    adapter.setLoaded();
                                    // An empty filter result disables the swipe gesture and shows
                                    // the no-data text. A non-empty one re-enables swipe, and the
                                    // spinner is stopped in both cases.
                                    if(dataModel.itemsEntity.isEmpty()){
                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    }else{
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                    swipeToRefreshLayout.isRefreshing = false
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }catch (e: JsonSyntaxException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dFragment.show(
                        this@ProcessBavariaMainActivity.supportFragmentManager,
                        "dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

        // The HUD is dismissed 2 s after the request is enqueued, independent of the response. A
        // second dismiss is posted to the UI thread from inside the delayed block.
        Handler().postDelayed({
            hud?.dismiss()
            runOnUiThread {
                hud?.dismiss()
            }
        }, 2000)
    }

    /**
     * Button callbacks of GeneralDialogFragment. OK only logs; cancel also dismisses the HUD on
     * the UI thread.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onOkClicked")
    }

    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onCancelClicked")
        runOnUiThread {
            hud?.dismiss()
        }
    }

    /**
     * Fetches the next page when the adapter, registered through setLoadMore, reports that the end
     * of the list was reached. It appends a VIEW_LOADINGTYPE placeholder. 800 ms later it requests
     * the page after the sections already shown, removes the placeholder, and appends the
     * response's rows when they arrive.
     */
    override fun onLoadMore(position: Int) {
        // Lists of four rows or fewer are never paged. Example: one header with two children (3
        // rows) stops here, while 5 rows or more proceed.
        if (processBavariaBlockObjectModel.size > 4) {
            Timber.logMessage("onLoadMore", processBavariaBlockObjectModel.size.toString())
            // beforeCount is the size without the placeholder. The placeholder is removed again
            // before the response is handled, so beforeCount is also the index where the new rows
            // begin.
            val beforeCount = processBavariaBlockObjectModel.size
            processBavariaBlockObjectModel.add(
                ProcessBavariaObjectModel(
                    "",
                    "",
                    "",
                    false,
                    "",
                    VIEW_LOADINGTYPE
                )
            )

            // post runs the insert notification after the current call returns, instead of from
            // inside the adapter's own call into onLoadMore.
            processBavariaRecyclerView.post(Runnable {
                adapter.notifyItemInserted(processBavariaBlockObjectModel.size - 1)
            })

            Handler().postDelayed(
                {
                    // A reload (filter, letter, refresh) since then has replaced the list and its placeholder
                    if (processBavariaBlockObjectModel.lastOrNull()?.viewType != VIEW_LOADINGTYPE) return@postDelayed
                    // Only header rows are counted, and each one stands for one section received,
                    // so start is the number of sections loaded so far. Example: 10 headers and 32
                    // children on screen give start 10, so the request is for start 10 and amount
                    // 10.
                    val topHeaderRows = mutableListOf<ProcessBavariaObjectModel>()
                    for (i in processBavariaBlockObjectModel) {
                        if (i.viewType == TYPE_TOP_HEADER) {
                            topHeaderRows.add(i)
                        }
                    }
                    var start = topHeaderRows.size
                    val limitAmount = this@ProcessBavariaMainActivity.limitAmount
                    // The next page is built the same way as the first page of the list being
                    // shown: from the filter URL through unlimitedUrl while filtering, otherwise
                    // from the letter URL through processBavariaLimitUrl.
                    val urlStart =
                        if (!filterState) config.processBavariaLimitUrl(
                            processUrlSave,
                            start,
                            limitAmount
                        )
                        else config.unlimitedUrl(filterUrlIn, start, limitAmount)
                    Timber.logMessage("brfored", "beforeCount" + beforeCount.toString())
                    Timber.logMessage("onLoadMoreUi", urlStart)
                    val request: Request =
                        Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(urlStart)
                            .build()

                    client.newCall(request)
                        .enqueue(object : Callback {
                            // Only an HTML error page and Gson syntax errors are handled here. A
                            // network failure is just printed, with no dialog and no retry.
                            override fun onResponse(call: Call, response: okhttp3.Response) {
                                response.body?.string()?.let { responseString ->
                                    val gson = GsonBuilder().create()
                                    try {
                                        if (responseString.startsWith("<")) {
                                            config.showCustomDialogForServerError(this@ProcessBavariaMainActivity)
                                        } else {
                                            val dataModel =
                                                gson.fromJson(
                                                    responseString,
                                                    ProcessBavariaDataModel::class.java
                                                ) ?: return
                                            val js = dataModel.js
                                            val css = dataModel.css
                                            // New rows are appended after the existing ones on the
                                            // UI thread and announced as one inserted range.
                                            // Example: beforeCount 42 and a response of 2 sections
                                            // with 5 entries add 7 rows, giving
                                            // notifyItemRangeInserted(42, 7). An empty response
                                            // inserts 0 rows and still calls setLoaded.
                                            runOnUiThread {
                                            for (item in dataModel.itemsEntity) {
                                                processBavariaBlockObjectModel.add(
                                                    ProcessBavariaObjectModel(
                                                        item.bezeichnung,
                                                        "",
                                                        "",
                                                        false,
                                                        "",
                                                        TYPE_TOP_HEADER
                                                    )
                                                )
                                                for (child in item.formulareEntity) {
                                                    val beschreibungHTML =
                                                        config.prepareHTMLContent(js, css, child.beschreibung)
                                                    processBavariaBlockObjectModel.add(
                                                        ProcessBavariaObjectModel(
                                                            child.bezeichnung,
                                                            beschreibungHTML,
                                                            child.regionaleErgaenzungTitle,
                                                            child.regionaleErgaenzungBool,
                                                            child.url,
                                                            TYPE_CHILD
                                                        )
                                                    )
                                                }
                                            }
                                                adapter.notifyItemRangeInserted(
                                                    beforeCount,
                                                    processBavariaBlockObjectModel.size - beforeCount
                                                )
                                                adapter.setLoaded()
                                            }
                                        }
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                e.printStackTrace()
                            }
                        })

                    // Runs right after the request is enqueued, not when it completes, so the
                    // placeholder leaves the list before the response rows are appended.
                    if (processBavariaBlockObjectModel.size != 0) {
                        // Example: 43 rows including the placeholder become 42, and the removal is
                        // announced at index 42, where the placeholder was.
                        processBavariaBlockObjectModel.removeAt(processBavariaBlockObjectModel.size - 1)
                        Timber.logMessage("adapterededed", "notifyItemRemoved")
                        adapter.notifyItemRemoved(processBavariaBlockObjectModel.size)
                    }
                }, 800
            )
        } else {
            Timber.logMessage("toast reforms", "Max 50")
        }
        Timber.logMessage("toast reform", "Max 50")
    }

    /**
     * Binds the views, applies colors and wires the alphabet, clear-filter, navigation and search
     * buttons. It reads GlobalApplication.processBavariaTintColor, navigationTitle and
     * dashboardMicrositeItem, so onCreate sets those first. Every color string goes through
     * Color.parseColor, which throws IllegalArgumentException on a value it cannot parse.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.process_bavaria_toolbar)
        processBavariaRecyclerView = findViewById(R.id.processBavariaRecyclerView)
        noItemsAlertTextVIew =
            findViewById(R.id.process_bavaria_no_items_alert_textView)
        filterActiveTitle =
            findViewById(R.id.process_bavaria_filter_active_mode_title_textView)
        noItemsFetchedTextView =
            findViewById(R.id.process_bavaria_main_no_data_item_textView)
        clearFilterMode =
            findViewById(R.id.process_bavaria_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
            findViewById(R.id.process_bavaria_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain =
            findViewById(R.id.process_bavaria_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain =
            findViewById(R.id.process_bavaria_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain =
            findViewById(R.id.process_bavaria_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew =
            findViewById(R.id.process_bavaria_active_alphabet_title_textView)
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.processBavariaTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.processBavariaTintColor))
        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)
        // A microsite layout entity supplies its own list background and section text colors.
        // Otherwise the app-wide layout colors stored in GlobalApplication are used. Text colors
        // pass through ColorConfig.isValidColorHex before parsing.
        if (dashboardMicrositeItem != null) {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }
        if (dashboardMicrositeItem != null) {

            Timber.logMessage("testListSec", "listSectionTextColor ${dashboardMicrositeItem!!.listSectionTextColor}")
            val colorConfig = ColorConfig()
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    colorConfig.isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)
                )
            )

        } else {
            Timber.logMessage("ListSecNotF", "NotFoundListCo ${GlobalApplication.listSectionTextColorLayout}")
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)
                )
            )

        }

        // Both alphabet buttons get the module tint by tinting their background drawables, and
        // both open the letter picker.
        val drawableAlphabet: Drawable = alphabetButtonLayoutMain.getBackground()
        DrawableCompat.setTint(
            drawableAlphabet,
            Color.parseColor(GlobalApplication.processBavariaTintColor)
        )
        val drawableAlphabetOval: Drawable =
            alphabetButtonOvalLayoutMain.getBackground()
        DrawableCompat.setTint(
            drawableAlphabetOval,
            Color.parseColor(GlobalApplication.processBavariaTintColor)
        )
        alphabetButtonLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }
        alphabetButtonOvalLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }
        // Clearing a filter shows a HUD and restores the alphabet bar. It removes the saved search
        // text, forgets the filter URL and state, and reloads the current letter's first page from
        // processUrlSave.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()

            }
            sharedPreference.removeValue("PROCESS_BAVARIA_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()

        }
        // The screen starts with the filter bar collapsed and the alphabet bar shown.
        filterModeViewHide()
        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true

        searchIconImageView =
            findViewById(R.id.process_bavaria_toolbar_search_imageView)
        // The search button stays gray and disabled until jsonProcessBavaria has created the
        // adapter; it is then tinted and enabled. It opens the filter screen.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        // The toolbar becomes the action bar with an up arrow. The navigation listener and
        // onSupportNavigateUp both lead to onBackPressed.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.title = navigationTitle
            // Adjust the title font size here
            val titleTextView = toolbar.getChildAt(1) as TextView
            titleTextView.textSize = 18f  // Set desired font size in sp

        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The navigation icon is recolored with the module tint using SRC_ATOP, which keeps the
        // icon's shape and replaces its color.
        toolbar.navigationIcon?.setColorFilter(
            Color.parseColor(GlobalApplication.processBavariaTintColor),
            PorterDuff.Mode.SRC_ATOP
        )
        // The layout manager must be set before an adapter is attached, which happens only later
        // in jsonProcessBavaria.
        processBavariaRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        mainCoordinatorLayout = findViewById(R.id.process_bavaria_activity_coordinator_layout)

        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            processBavariaRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            processBavariaRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }
        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.item_divider_shape
            )!!
        )
        processBavariaRecyclerView.addItemDecoration(itemDecoration)

        // The filter screen receives the dashboard item and the current letter URL, so a filter
        // starts from the letter shown at the moment of the click.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", "$processUrlSave")
            val intent =
                Intent(this, ProcessBavariaFilterMainActivity::class.java)
            intent.putExtra(
                PROCESS_BAVARIA_FILTER_DASHBOARD_ITEM,
                dashboardItem as Serializable
            )
            intent.putExtra(PROCESS_BAVARIA_FILTER_BASE_URL, processUrlSave)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

    }

    /**
     * Tint precedence: the submodule's subTintcolor, then the dashboard item's tintcolor, then the
     * default from AppConfig. Example: when a submodule was passed, its color is used even if the
     * dashboard item has one too.
     */
    private fun tintString(): String {
        return dashboardSubSingleItem?.let { it.subTintcolor.toString() }
            ?: dashboardItem?.let { it.tintcolor.toString() } ?: AppConfig().defaultTintColorHex
    }

    /**
     * Opens the letter picker with every alphabet entry under SERVICE_ALPHABET_ITEM. While
     * alphabetObjectItems is empty, which is the case until jsonAlphabets succeeds, it only logs.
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
                "alphabetObjectItemsIsZero",
                " ${javaClass.name}"
            )
        }

    }

    /**
     * Loads the first page of the startup letter and creates the adapter around
     * processBavariaBlockObjectModel. Rows are appended on the OkHttp thread while no adapter is
     * attached yet. Adapter creation, the no-data text and enabling the search button then run on
     * the UI thread. In the code shown, only the startup chain in onCreate calls this.
     */
    fun jsonProcessBavaria(processUrl: String, loadMore: Boolean) {
        Timber.logMessage("processBavariaUrl", " $processUrl")
        val request: Request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(processUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.body?.string()?.let { responseString ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            if (responseString.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ProcessBavariaMainActivity)
                            } else {
                                val dataModel =
                                    gson.fromJson(
                                        responseString,
                                        ProcessBavariaDataModel::class.java
                                    ) ?: return
                                Timber.logMessage(
                                    "TimberOut",
                                    "jsonProcessJSONFEtch${dataModel.itemsEntity.size}"
                                )

                                var js = dataModel.js
                                var css = dataModel.css
                                for (i in 0 until dataModel.itemsEntity.size) {
                                    processBavariaBlockObjectModel.add(
                                        ProcessBavariaObjectModel(
                                            dataModel.itemsEntity[i].bezeichnung,
                                            "",
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    if (dataModel.itemsEntity[i].formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "Zero76i",
                                            "<ICalled>"
                                        )
                                    } else {
                                        for (child in dataModel.itemsEntity[i].formulareEntity) {
                                            var beschreibungHTML =
                                                config.prepareHTMLContent(js, css, child.beschreibung)
                                            processBavariaBlockObjectModel.add(
                                                ProcessBavariaObjectModel(
                                                    child.bezeichnung,
                                                    beschreibungHTML,
                                                    child.regionaleErgaenzungTitle,
                                                    child.regionaleErgaenzungBool,
                                                    child.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage(
                                                "drenObject76i",
                                                "${child.bezeichnung}"
                                            )
                                        }
                                    }
                                    Timber.logMessage(
                                        "jsonformu76i",
                                        dataModel.itemsEntity[i].toString()
                                    )
                                }
                                runOnUiThread {
                                    // A microsite dashboard item also passes its microsite layout
                                    // entity to the adapter; otherwise the four-argument
                                    // constructor is used.
                                    if (dashboardItem!!.microsite) {
                                        adapter = ProcessBavariaItemsListAdapter(
                                            processBavariaRecyclerView,
                                            this@ProcessBavariaMainActivity,
                                            processBavariaBlockObjectModel,
                                            dashboardItem,
                                            dashboardMicrositeItem
                                        )
                                    } else {
                                        adapter = ProcessBavariaItemsListAdapter(
                                            processBavariaRecyclerView,
                                            this@ProcessBavariaMainActivity,
                                            processBavariaBlockObjectModel,
                                            dashboardItem
                                        )
                                    }
                                    processBavariaRecyclerView.adapter = adapter
                                    // Registering this activity as the ILoadMore target is what
                                    // makes onLoadMore run when the user scrolls to the end.
                                    adapter.setLoadMore(this@ProcessBavariaMainActivity)
                                    if(dataModel.itemsEntity.isEmpty()){
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    }else{
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                    searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.processBavariaTintColor))
                                    searchIconImageView.isEnabled = true
                                }
                                // The HUD is dismissed from the callback thread once the rows are
                                // built. On the error-page and exception paths this method does
                                // not dismiss it; the error dialog's buttons or onPause do.
                                hud?.dismiss()
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }catch (e: JsonSyntaxException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    dFragment.show(
                        this@ProcessBavariaMainActivity.supportFragmentManager,
                        "dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

    }


    /**
     * Fetches the alphabet index, appends every entry to alphabetObjectItems, and reports through
     * handler the URL of the first letter from A to Z that has an entry. Example: entries for C
     * and F give C. Letters outside A to Z are never chosen here, so an index holding only such
     * letters ends in onFailure. Both handler callbacks run on the OkHttp callback thread.
     */
    fun jsonAlphabets(alphabetUrl: String, handler: DatabaseService.ResultHandler<String>) {
        val request: Request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(alphabetUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                response.body?.string()?.let { responseString ->
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {
                            // An HTML error page shows the server error dialog and also reports
                            // failure, so the caller dismisses its HUD.
                            if (responseString.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ProcessBavariaMainActivity)
                                handler.onFailure("failed","doubleFailed")
                            } else {
                                val dataModel =
                                    gson.fromJson(
                                        responseString,
                                        AlphabelDataModel::class.java
                                    ) ?: return
                                Timber.logMessage(
                                    "TimberOut",
                                    ": ${dataModel.items.size}"
                                )
                                for (i in 0 until dataModel.items.size) {
                                    // Entries are appended without clearing first; the code shown
                                    // calls this method once per activity.
                                    alphabetObjectItems.add(dataModel.items[i])
                                    Timber.logMessage(
                                        "wwecw",
                                        dataModel.items[i].toString()
                                    )

                                }
                                // Define the desired sequence of alphabets
                                val desiredAlphabets = ('A'..'Z').map { it.toString() }

                                // Iterate through the desired alphabets sequence
                                var fetchedData: AlphabetItems? = null
                                for (alphabet in desiredAlphabets) {
                                    val found = alphabetObjectItems.find { it.buchstabe == alphabet }
                                    if (found != null) {
                                        Timber.logMessage("alphabet_found", "Found alphabet: $alphabet")
                                        fetchedData = found
                                        break // Stop iterating once the first alphabet is found
                                    }
                                }

                                // Check if an alphabet was found
                                if (fetchedData != null) {
                                    runOnUiThread {
                                        alphabetSelectTitleTextVIew.text = fetchedData?.buchstabe

                                    }
                                    // The letter title is posted to the UI thread, while onSuccess
                                    // runs immediately on this thread. The URL is passed as the
                                    // server gave it, and the caller adds the paging parameters.
                                    handler.onSuccess(fetchedData.url)
                                    runOnUiThread {
                                        if(dataModel.items.isEmpty()){
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        }else{
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    Timber.logMessage("alphabet_error", "No alphabet items found in the sequence")
                                    handler.onFailure("NoAlphabetFound","alphabet_error")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }catch (e: IllegalStateException){
                            handler.onFailure("failed","doubleFailed")
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }catch (e: JsonSyntaxException){
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                // Failure is reported before the dialog is shown, so the caller's HUD dismissal
                // does not depend on whether the dialog can be shown.
                handler.onFailure("failed","doubleFailed")
                try {
                    dFragment.show(
                        this@ProcessBavariaMainActivity.supportFragmentManager,
                        "dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

    }

    /**
     * Handles a filter result: a URL plus a state string, both required because the non-null casts
     * throw if either is missing. A state that parses to false triggers a first-page reload of the
     * current letter. Comparing the URL with processUrlSave then decides the final filterState: an
     * unchanged URL ends unfiltered, while a different URL is stored in filterUrlIn and its first
     * page is loaded through fetchJsonForFilter.
     */
    private val processFilterResponseReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                val urlString =
                    intent.getStringExtra("PROCESS_BAVARIA_FILTER_URL_PASS") as String

                val filterActiveState =
                    intent.getStringExtra("PROCESS_BAVARIA_FILTER_ACTIVE_STATE") as String
                // String.toBoolean is true only for "true", ignoring letter case; any other text,
                // such as "1" or "yes", gives false.
                filterState = filterActiveState.toBoolean()

                Timber.logMessage("urlString", urlString.toString())
                Timber.logMessage("processUrlSave23", processUrlSave.toString())
                Timber.logMessage(
                    "unlimitedUrl     ",
                    config.unlimitedUrl(
                        urlString,
                        limitStart,
                        limitAmount
                    ).toString()
                )
                Timber.logMessage("filterActiveState ", filterActiveState.toBoolean().toString())
                if(!filterState){
                    progressLoadingView()
                    doRefresh()
                }
                if (urlString == processUrlSave) {
                    Timber.logMessage("NoChangeUrl ", filterActiveState.toBoolean().toString())
                    filterState = false
                } else {
                    filterUrlIn = urlString
                    progressLoadingView()
                    filterState = true
                    fetchJsonForFilter(
                        config.unlimitedUrl(
                            urlString,
                            limitStart,
                            limitAmount
                        )
                    )
                }

                // The bars follow the final filterState. Example: state "true" with a new URL
                // shows the filter bar, while an unchanged URL shows the alphabet bar.
                if (filterState) {
                    filterModeViewShow()
                } else
                    filterModeViewHide()

            }

        }

    /**
     * Handles a letter picked in the alphabet screen. Both extras are required by the non-null
     * casts. The letter becomes the title, its URL replaces processUrlSave so later refreshes,
     * paging and searches use it, and its first page (start 0, amount 10) is loaded through
     * jsonSelectAlphabet.
     */
    private val alphabetSelectResponseReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {

            override fun onReceive(context: Context, intent: Intent) {
                val alphabetSelect =
                    intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
                val urlString = intent.getStringExtra("ALPHABET_SELECT_URL") as String
                Timber.logMessage("urlString", urlString.toString())
                processUrlSave = urlString
                Timber.logMessage(
                    "unlimitedUrl     ",
                    config.unlimitedUrl(
                        urlString,
                        limitStart,
                        limitAmount
                    ).toString()
                )
                Timber.logMessage("alphabetSelect ", alphabetSelect.toString())
                alphabetSelectTitleTextVIew.setText(alphabetSelect)
                jsonSelectAlphabet(
                    config.unlimitedUrl(
                        urlString,
                        limitStart,
                        limitAmount
                    )
                )

            }

        }

    /**
     * Collapses and hides the filter bar, shows the alphabet buttons and title, and restores the
     * list's bottom margin from citizen_module_recyclerView_bottom_margin. It looks
     * swipeToRefreshLayout up again before changing its layout params, and each changed size is
     * followed by requestLayout so it takes effect.
     */
    private fun filterModeViewHide() {

        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.getLayoutParams().height = 0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.getLayoutParams().height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
        alphabetButtonLayoutMain.visibility = View.VISIBLE
        alphabetButtonOvalLayoutMain.visibility = View.VISIBLE
        alphabetSelectLayoutMain.visibility = View.VISIBLE
        swipeToRefreshLayout =
            findViewById(R.id.process_bavaria_swipeContainer)
        val params =
            swipeToRefreshLayout.layoutParams as (ViewGroup.MarginLayoutParams)
        params.bottomMargin =
            resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)
        swipeToRefreshLayout.layoutParams = params
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * The counterpart of filterModeViewHide. It shows the filter bar with its title, sets the
     * clear button to 95 and the bar to 120 in pixels (LayoutParams heights are pixel values),
     * hides the alphabet controls and drops the list's bottom margin to 0. The clear button's
     * background becomes transparent, replacing the tint set in initView.
     */
    private fun filterModeViewShow() {

        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode.getLayoutParams().height = 95
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.getLayoutParams().height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
        alphabetButtonLayoutMain.visibility = View.GONE
        alphabetButtonOvalLayoutMain.visibility = View.GONE
        alphabetSelectLayoutMain.visibility = View.GONE
        swipeToRefreshLayout =
            findViewById(R.id.process_bavaria_swipeContainer)
        val params =
            swipeToRefreshLayout.layoutParams as (ViewGroup.MarginLayoutParams)
        params.bottomMargin = 0
        swipeToRefreshLayout.layoutParams = params
        swipeToRefreshLayout.requestLayout()
    }
    /**
     * Shows a two-button dialog with the broken-services texts; both buttons only dismiss the HUD
     * on the UI thread. It is called from the catch blocks of the load callbacks when Gson fails
     * to parse a response, and a failing show call is only logged.
     */
    fun showInternetErrorDialog(){

            val yesNoDialog = CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo,
                2
            )

            try {
                yesNoDialog.show(supportFragmentManager, "yesNoAlert")
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
            yesNoDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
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

    /**
     * Dismisses the HUD 2 s after the activity pauses, so a spinner from a load that never
     * finished is cleared.
     */
    override fun onPause() {
        super.onPause()
        Handler().postDelayed({
            hud?.dismiss()
        }, 2000)
        Timber.logMessage("TimberOut", "processBavariaMainOnPause")

    }

    /**
     * Removes both NotificationCenter observers added in onCreate, and deletes the saved search
     * text and the ALPHABET_SELECTED_SAVED entry from shared preferences, so neither is present
     * the next time this screen opens.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "processBavariaMainOnDestroy")
        NotificationCenter.removeObserver(
            this,
            alphabetSelectResponseReceiver
        )
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")
        NotificationCenter.removeObserver(
            this,
            processFilterResponseReceiver
        )
        sharedPreference.removeValue("PROCESS_BAVARIA_SEARCH_TEXT")
    }

}
