/*
 * Shows a list of services that are loaded page by page as JSON over OkHttp, narrowed either by a
 * starting letter or by a filter URL that arrives as a broadcast. onCreate reads dashboard
 * entities from the intent to build the letter-list URL. jsonAlphabets then picks the first letter
 * from A to Z that has an entry and passes its URL on, and jsonServices loads the first page and
 * creates the adapter on the shared serviceObjectModel list. The reload paths (doRefresh,
 * jsonSelectAlphabet, fetchJsonForFilter) empty that list, notify the adapter, request a first
 * page and add the new items on the UI thread, while onLoadMore appends further pages through
 * LoadMoreResponseCallback. serviceUrlSave, filterUrlIn and filterState decide which URL each
 * reload and page uses, and hud is the single progress-indicator field that these paths show and
 * dismiss.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter.ServicesBavarianItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService.ResultHandler
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabelDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabetItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceItems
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
 * Implements ILoadMore so the adapter can ask for the next page through onLoadMore. It also
 * implements GeneralDialogFragment.OnDialogFragmentClickListener: onCancelClicked dismisses hud,
 * while onOkClicked only logs.
 */
class ServicesBavariaMainActivity : BaseActivityOrientation() ,
    ILoadMore
    , GeneralDialogFragment.OnDialogFragmentClickListener {

    // View references bound by findViewById in initView. Being lateinit, they throw if read before
    // initView has run, so initView must stay ahead of any code that shows, hides or colors them.
    private lateinit var searchIconImageView: ImageButton
    private lateinit var clearFilterMode: Button
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout
    private lateinit var alphabetButtonLayoutMain: LinearLayout
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var filterActiveTitle: TextView
    lateinit var noItemsAlertTextVIew: TextView
    // Bound in onCreate before initView, and bound again from the same id each time the filter
    // header is shown or hidden.
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout

    private lateinit var services_bavaria_recyclerView: RecyclerView
    // Assigned only inside the response handling of jsonServices, on the UI thread. doRefresh and
    // jsonSelectAlphabet check ::adapter.isInitialized; fetchJsonForFilter and onLoadMore use it
    // directly.
    lateinit var adapter: ServicesBavarianItemsListAdapter
    private lateinit var mainCoordinatorLayout: CoordinatorLayout

    // mainConfig supplies the dialog texts and the filter header title; config builds the request
    // URLs from a base URL, an offset and a page size.
    val mainConfig = MainConfig()
    val config = AppConfig()
    private val helper = HelperDate()

    lateinit var alphabetSelectTitleTextVIew: TextView
    // In this class it is set only by its initializer and reset to false at the start of
    // doRefresh.
    var noMoreItemsOnceSnack = false

    // Connect and write time out after 10 s and reads after 30 s, and a connection failure is
    // retried. The interceptor stamps every request made through this client with the
    // X-App-Version header.
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request()
            // header() replaces any X-App-Version value already present, so requests built with
            // addHeader for the same name still leave with exactly one value.
            val newRequest =
                request.newBuilder().header("X-App-Version", MainConfig().appFrameVersion)
                    .build()
            chain.proceed(newRequest)
        }.build()

    // limitAmount is the size of every page after the first and the base of limitFirstCall.
    // limitStart is the offset of a first page and stays 0 in this class, because onLoadMore
    // computes its own local offset.
    private var limitAmount = 10
    private var limitStart = 0

    // Filled by jsonAlphabets without being cleared first, then passed as a Serializable to
    // AlphabetMainActivity. While it is empty, the letter buttons only log.
    var alphabetObjectItems: MutableList<AlphabetItems> = mutableListOf()
    // The same list instance is handed to the adapter in jsonServices, so every clear and add here
    // changes what the adapter shows and has to be followed by a notify call on the UI thread. A
    // null entry is the loading placeholder added by onLoadMore.
    var serviceObjectModel: MutableList<ServiceItems?> = mutableListOf()

    // mainAlphabetsUrl is the letter-list URL built in onCreate. serviceUrlSave is the current
    // letter's service URL, set from the result of jsonAlphabets or from the letter broadcast.
    // doRefresh, non-filter load-more pages and the filter screen's base URL all read
    // serviceUrlSave.
    var mainAlphabetsUrl = ""
    var serviceUrlSave = ""

    // Holds the last filter URL that differed from serviceUrlSave. While filterState is true,
    // swipe refresh and load-more build their URLs from it instead of serviceUrlSave. The
    // clear-filter button resets both.
    private var filterUrlIn = ""
    private lateinit var sharedPreference: SharedPreference
    private var filterState = false

    // Replaced on each progressLoadingView call, so dismissing through this field reaches only the
    // most recently created HUD.
    var hud: KProgressHUD? = null

    // Required: onCreate casts the DASHBOARD_ITEM extra to a non-null type, so starting the screen
    // without it throws.
    private var dashboardItem: DashboardEntity? = null

    // dashboardSubSingleItem and dashboardMicrositeItem are optional extras. When present, the sub
    // item's URL and tint replace those of dashboardItem, and the microsite item supplies
    // background and section text colors.
    private var dashboardSubSingleItem: SubmodulesEntity? = null

    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    // Used as the toolbar title and as the NAVIGATION_TITLE extra for the details screen. With a
    // microsite item it comes from the sub item if one was passed and otherwise stays empty;
    // without a microsite item it comes from dashboardItem.
    private var navigationTitle = ""

    // Size of every first page. The 15 here is overwritten in onCreate with limitAmount + 5, which
    // is also 15 while limitAmount is 10.
    var limitFirstCall = 15

    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private var mRandom: Random? = null

    // RecieverFilterResponse
    private val serviceFilterResponseReceiver = object : BroadcastReceiver() {
        // Handles a filter result. A missing SERVICE_FILTER_URL_PASS or
        // SERVICE_FILTER_ACTIVE_STATE extra makes the cast to String throw. The state text counts
        // as true only when it reads "true" in any letter case.
        override fun onReceive(context: Context, intent: Intent) {
            val urlString = intent.getStringExtra("SERVICE_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("SERVICE_FILTER_ACTIVE_STATE") as String
            filterState = filterActiveState.toBoolean()

            Timber.logMessage("urlString", "${urlString}")
            Timber.logMessage("serviceUrlSave23", "${serviceUrlSave}")

            Timber.logMessage(
                "unlimitedUrl     ",
                "${config.unlimitedUrl(urlString, limitStart, limitAmount)}"
            )

            Timber.logMessage("filterActiveState ", "${filterState}")

            // When the filter is reported inactive, the letter list is reloaded from
            // serviceUrlSave. The method does not end here: the URL comparison below still runs.
            // So with state "false" and a URL other than serviceUrlSave, both a refresh and a
            // filter fetch start, and filterState ends true.
            if (!(filterState)) {
                Timber.logMessage("ProgressLodi ", "Called23")
                progressLoadingView()
                //fetch services with limit
                doRefresh("FilterResponseReceiver(filterStateFalse)", FilterRefreshResultHandler(this@ServicesBavariaMainActivity))
            }


            // A URL equal to serviceUrlSave means nothing narrows the current letter, so filter
            // mode is left. Any other URL becomes filterUrlIn, and its first page of
            // limitFirstCall items is fetched.
            if (urlString.equals(serviceUrlSave)) {
                Timber.logMessage("NoChangeUrl ", "${filterActiveState.toBoolean()}")
                filterState = false
            } else {
                Timber.logMessage("ProgressLodi ", "Called24322")
                filterUrlIn = urlString
                progressLoadingView()
                filterState = true
                //fetch services with limit
                fetchJsonForFilter(
                    config.unlimitedUrl(urlString, limitStart, limitFirstCall),
                    "FilterResponseReceiver",FilterFetchResultHandler(this@ServicesBavariaMainActivity)
                )
            }


            // The header follows the filterState set just above, not the state text from the
            // broadcast.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }

        }
    }

    private val alphabetSelectResponseReceiver = object : BroadcastReceiver() {
        // Handles a chosen letter; a missing ALPHABET_SELECT_ITEM or ALPHABET_SELECT_URL extra
        // makes the cast throw. The URL becomes serviceUrlSave, so later refreshes and non-filter
        // load-more pages use this letter. Its first page of limitFirstCall items is then loaded
        // through jsonSelectAlphabet, and filterState is left unchanged.
        override fun onReceive(context: Context, intent: Intent) {

            val alphabetString = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val urlString = intent.getStringExtra("ALPHABET_SELECT_URL") as String
            Timber.logMessage("urlString", "${urlString}")
            serviceUrlSave = urlString
            Timber.logMessage(
                "unlimitedUrl     ", "${
                    config.unlimitedUrl(
                        urlString,
                        limitStart,
                        limitAmount
                    )
                }"
            )
            Timber.logMessage("alphabetSelect ", "${alphabetString}")

            alphabetSelectTitleTextVIew.text = alphabetString

            jsonSelectAlphabet(
                config.unlimitedUrl(urlString, limitStart, limitFirstCall),AlphabetSelectResultHandler(this@ServicesBavariaMainActivity)
            )
        }
    }

    // Order matters here. The intent extras fix the URLs and colors, the tint string is stored
    // before initView parses it, and the letter list is requested only after the views exist,
    // because its callbacks write to them.
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.services_bavaria_main_activity)

        //get the item which is send from the previous activity category module
        val dashboardItemService: Any? = intent?.extras?.get("DASHBOARD_ITEM")
        // A null or missing extra makes this cast throw, so DASHBOARD_ITEM is required for the
        // screen to open.
        dashboardItem = dashboardItemService as DashboardEntity
        // go to specific url
        if (dashboardItem!!.microsite) {
            Timber.logMessage(
                "baseUrl must be from Submodule",
                "${this::class.java.name}"
            )
        } else {
            mainAlphabetsUrl = config.serviceBavariaAlphabetsUrl("${dashboardItem?.url}")
        }
        Timber.logMessage("DASHBOARD_ITEM", "${mainAlphabetsUrl}")

        //get the item which is send from the previous activity sub single entity module
        //handle if the object is null
        val dashboardItemSubSingle: Any? = intent?.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
        // A sub item overrides any URL taken from dashboardItem. Its url must be non-null, or the
        // !! throws.
        if (dashboardItemSubSingle != null) {
            dashboardSubSingleItem = dashboardItemSubSingle as SubmodulesEntity
            mainAlphabetsUrl = config.serviceBavariaAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            Timber.logMessage(
                "SubmoduleMicro", "SubmodulesEntity is Micro:" + mainAlphabetsUrl
            )
            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:" + dashboardSubSingleItem?.navTitle + "${this::class.java.name}"
            )

        } else {

            Timber.logMessage(
                "SubmodulesNull", "SubmodulesEntityISNull" + "${this::class.java.name}"
            )
        }


        //get the item which is send from the previous activity microsite module
        //handle if the object is null
        val dashboardItemSubMicrositeSingle: Any? =
            intent?.extras?.get("DASHBOARD_MICROSITE_ITEM")
        // With a microsite item, the title comes from the sub item only when one was passed. The
        // URL assignment repeats the one made above with the same value.
        if (dashboardItemSubMicrositeSingle != null) {
            dashboardMicrositeItem = dashboardItemSubMicrositeSingle as MicrositelayoutEntity
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
                mainAlphabetsUrl = config.serviceBavariaAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            }
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", "${mainAlphabetsUrl}")
            Timber.logMessage(
                "MicrositeItemFD",
                "${dashboardMicrositeItem?.title}" + "${this::class.java.name}"
            )
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("dashMicrositeIsNull", "${this::class.java.name}")
        }

        // Example: limitAmount 10 makes every first page 15 items, five more than each later page
        // fetched by onLoadMore.
        limitFirstCall = limitAmount + 5
        Timber.logMessage(
            "baseUrl",
            mainAlphabetsUrl + " " + this::class.java.name
        )

        // notification for the selected alphabet
        NotificationCenter.addObserver(
            this,
            NotificationType.AlphabetSelectUrlPass,
            alphabetSelectResponseReceiver
        )

        //add a observer for filterUrl from the filter activity
        NotificationCenter.addObserver(
            this,
            NotificationType.ServiceFilterUrlPass,
            serviceFilterResponseReceiver
        )

        // This HUD is closed by jsonServices after the first page is processed, or by the failure
        // handler passed to jsonAlphabets below.
        progressLoadingView()
        // Stored globally before initView, which parses it with Color.parseColor for the filter
        // header, the buttons and the navigation icon. A string that parseColor cannot read throws
        // there.
        GlobalApplication.servicesBavariaTintColor = tintString()

        swipeToRefreshLayout =
            findViewById(R.id.services_bavaria_swipeContainer)

        initView()
        //get Shared preference
        sharedPreference = SharedPreference(this)

        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())

        // Startup chain: the letter list is fetched first, its success value is the first
        // available letter's service URL, and only then is the first service page requested. This
        // callback runs on the OkHttp thread, which works because jsonServices only enqueues
        // another request.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", "${data}")
                serviceUrlSave = data
                // Offset limitStart (0) and size limitFirstCall (15) for the first page of the
                // starting letter.
                val urlStart = config.serviceLimitUrl(serviceUrlSave, limitStart, limitFirstCall)
                Timber.logMessage("serviceUrlSaurlStart", "${urlStart}")
                jsonServices(urlStart, false)
            }

            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", "${message}")
                // On failure no service page is requested, so the list stays empty and the startup
                // HUD is closed here.
                hud?.dismiss()
            }
        })


        //work on swipe to refresh layout
        swipeToRefreshLayout.setEnabled(true)
        // Pull-to-refresh reloads either the current letter from serviceUrlSave or, in filter
        // mode, the first filter page from filterUrlIn.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                swipeInternDoRefresh()
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                //swipe refresh with fetch the items
                Timber.logMessage("nomorefakeSwi", "${filterUrlIn}")
                swipeInternDoRefreshWithFilter()
            }
        }


        //open the details for a single item click
        services_bavaria_recyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                services_bavaria_recyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // A tap on the null loading placeholder is ignored; only real items
                        // open the details screen.
                        val item = serviceObjectModel[position] ?: return

                        Timber.logMessage(
                            "toast reform",
                            position.toString() + ". item clicked. " + item.urlDetails
                        )

                        val intent = Intent(
                            this@ServicesBavariaMainActivity,
                            ServicesBavariaDetailsMainActivity::class.java
                        )
                        // A null urlDetails on a real item makes this !! throw.
                        intent.putExtra("SERVICES_SINGLE_ITEM_URL", item.urlDetails!!)
                        intent.putExtra("NAVIGATION_TITLE", navigationTitle)
                        // The entities are passed on as Serializable extras under the same keys
                        // this screen reads in onCreate: DASHBOARD_ITEM always, the other two only
                        // when present.
                        if (dashboardSubSingleItem != null) {
                            intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem!! as Serializable)
                        }
                        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            intent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable
                            )
                        } else {
                            Timber.logMessage(
                                "microsite is null",
                                " " + "${this::class.java.name}"
                            )
                        }
                        startActivity(intent)

                        // Only logs by tap position; navigation to the details screen has already
                        // started above.
                        when (position.toInt()) {
                            0 -> {
                            }
                            1 -> {

                                Timber.logMessage("TimberOut", "Number too lowwdqw")

                            }
                            2 -> {

                                Timber.logMessage("TimberOut", "Number too low")

                            }
                            3 -> {

                                Timber.logMessage("TimberOut", "Number correct")

                            }
                            4 -> {

                                Timber.logMessage("TimberOut", "Number too high, but acceptable")

                            }
                            else -> Timber.logMessage("TimberOut", "Number too high")
                        }
                    }

                    // A long press prints a fixed string to standard output and does nothing else.
                    override fun onItemLongClick(view: View, position: Int) {

                        System.out.print("wvdveveerv")
                    }
                })
        )
    }

    // Refetches the first filter page from filterUrlIn. Success arrives inside the runOnUiThread
    // block of fetchJsonForFilter, so the refresh indicator can be stopped directly. Failure can
    // arrive on the OkHttp thread, so it is posted through runOnUiThread. In both cases the HUD is
    // closed after 1500 ms.
    private fun swipeInternDoRefreshWithFilter() {
      fetchJsonForFilter(
            config.unlimitedUrl(filterUrlIn, limitStart, limitFirstCall),
            "swipeToRefresh",
            object : DatabaseService.ResultHandler<String> {
                override fun onSuccess(data: String) {
                    Timber.logMessage("onSuccessFilter", "${data}")

                    dismissLoadingView(1500, "swipeT_oRefreshFilter")
                    swipeToRefreshLayout.setRefreshing(false)
                }

                override fun onFailure(titleMessage: String, message: String) {
                    Timber.logMessage("onFailureFilter", "${message}")

                    dismissLoadingView(1500, "swipeT_oRefreshFilterFail")
                    runOnUiThread { swipeToRefreshLayout.setRefreshing(false) }
                }
            }
        )
    }

    // Reloads the current letter through doRefresh and then stops the refresh indicator. doRefresh
    // reports success either inside its runOnUiThread block or synchronously when adapter is
    // unassigned, so setRefreshing is called directly there. Failures come from the OkHttp thread
    // and are posted.
    private fun swipeInternDoRefresh() {
        Timber.logMessage("swipeInternDofresh", "CalledNow")
        doRefresh("swipeToRefresh", object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccessRefresh", "${data}")
                // All five iterations dismiss the same HUD, the one held in hud at that moment.
                repeat(5) { index ->
                    Timber.logMessage(
                        "loadingViewDismiss",
                        "DismissOnIteration $index"
                    )
                    hud?.dismiss()
                }
                swipeToRefreshLayout.setRefreshing(false)
            }

            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailureRefresh", "${message}")
                repeat(5) { index ->
                    Timber.logMessage(
                        "loadingViewDismiss",
                        "DismissOnIteration $index"
                    )
                    hud?.dismiss()
                }

                runOnUiThread { swipeToRefreshLayout.setRefreshing(false) }
            }
        })
    }

    // Precedence is the sub item's subTintcolor, then the tintcolor of dashboardItem, then the
    // AppConfig default. The string template turns a null color field into the text "null" instead
    // of falling through to the next choice.
    private fun tintString(): String {
        val servicesBavariaTint: String = if (dashboardSubSingleItem != null) {
            "${dashboardSubSingleItem!!.subTintcolor}"
        } else if (dashboardItem != null) {
            "${dashboardItem!!.tintcolor}"
        } else {
            AppConfig().defaultTintColorHex
        }
        return servicesBavariaTint
    }

    //json for selected alphabet
    private fun jsonSelectAlphabet(selectUrl: String, handler: ResultHandler<String>) {
        Timber.logMessage("jsonSelect_Alphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView.setVisibility(View.GONE)

        Timber.logMessage("jsonSelect_AlphabetBefore", "$serviceUrlSave")
        // The size is read before clear so notifyItemRangeRemoved covers the positions just
        // removed; for example, 25 items give a removal of positions 0 to 24.
        var size = serviceObjectModel.size
        serviceObjectModel.clear()
        if (!::adapter.isInitialized) {
            jsonServices(selectUrl, false)
            return
        }
        adapter.notifyItemRangeRemoved(0, size)

        Timber.logMessage("jsonSelect_AlphabetAfter", "$selectUrl")

        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(selectUrl).build()

        client.newCall(request).enqueue(object : Callback {
            // A network failure is reported to handler first, then the connection dialog is shown.
            // Any exception from show is caught and printed.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                handler.onFailure("failedAlphabet" ,"doubleFailed4111")
                val alertDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    alertDialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body. A null body skips all handling, and handler is
                // then never called.
                val body = response.body?.string()
                body?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        // try-catch
                        try {

                            // A body starting with "<" is taken as an HTML or XML error page from
                            // the server and reported as a failure without parsing.
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesBavariaMainActivity)
                                handler.onFailure("failedAlphabet", "doubleFailed")
                            } else {
                                // Gson returns null for an empty body, and the callback then
                                // returns without calling handler.
                                val model =
                                    gson.fromJson(
                                        body,
                                        ServiceDataModel::class.java
                                    ) ?: return
                                // OkHttp runs this callback on a background thread, so list, view and
                                // adapter calls go through runOnUiThread. The list is emptied
                                // again here, since another reload may have refilled it, and the
                                // adapter is fully notified.
                                runOnUiThread {
                                    serviceObjectModel.clear()
                                    // Example: 12 items run the loop over 0..11. Zero items give
                                    // 0..-1, an empty range, and the no-data text is shown.
                                    var size2 = model.items.size
                                    for (i in 0..size2 - 1) {
                                        serviceObjectModel.add(model.items[i])
                                        Timber.logMessage("serviceItemAdd", "${model.items[i]}")
                                    }
                                    adapter.notifyDataSetChanged()
                                    adapter.setLoaded()

                                    //notify when no item is fetch
                                    swipeToRefreshLayout.setRefreshing(false)
                                    if (model.items.isEmpty()) {
                                        noItemsFetchedTextView.setVisibility(View.VISIBLE)
                                    } else {
                                        swipeToRefreshLayout.setEnabled(true)
                                        noItemsFetchedTextView.setVisibility(View.GONE)
                                    }
                                    // handler is called on the UI thread here, after the list and
                                    // the views have been updated.
                                    handler.onSuccess("JsonAlphabetSuccess")
                                }

                            }

                        } catch (e: JSONException) {
                            // These catches cover only parsing and the server-error branch.
                            // Exceptions thrown inside the runOnUiThread block are not caught
                            // here, because that block runs later on the UI thread.
                            e.printStackTrace()
                            handler.onFailure("failedAlphabet" ,"doubleFailed31")
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                            // Shape mismatches and malformed JSON show the yes/no connection
                            // dialog as well as reporting failure; a JSONException only reports.
                            showInternetErrorDialog()
                            handler.onFailure("failedAlphabet" ,"doubleFailed3112")
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                            handler.onFailure("failedAlphabet" ,"doubleFailed41")
                        }
                    }

                }

            }


        })

    }

    // Reloads the first page of the current letter from serviceUrlSave, following the same flow as
    // jsonSelectAlphabet. Before adapter exists, it hands over to jsonServices and reports success
    // at once, before that request has answered.
    private fun doRefresh(from: String, handler: ResultHandler<String>) {
        Timber.logMessage("doRefrService", "IAmCAlled: $from")

        noMoreItemsOnceSnack = false

        noItemsFetchedTextView.setVisibility(View.GONE)

        //clear  the items
        var size = serviceObjectModel.size
        serviceObjectModel.clear()
        if (!::adapter.isInitialized) {
            jsonServices(config.serviceLimitUrl(serviceUrlSave, limitStart, limitFirstCall), false)
            handler.onSuccess("DoRefreshOnSuccess")
            return
        }
        adapter.notifyItemRangeRemoved(0, size)

        // Letter pages are built with serviceLimitUrl and filter pages with unlimitedUrl. Both get
        // offset limitStart 0 and size limitFirstCall 15.
        var urlApp2 = config.serviceLimitUrl(serviceUrlSave, limitStart, limitFirstCall)
        Timber.logMessage("urlStart $urlApp2", " " + this::class.java.name)
        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlApp2).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                handler.onFailure("failedRefresh" ,"doubleFailed82235")
                val alertDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    alertDialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {

                        try {

                            if(body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesBavariaMainActivity)
                                handler.onFailure("failedRefresh" ,"doubleFailed")

                            } else {

                                val model = gson.fromJson(body, ServiceDataModel::class.java)
                                    ?: return
                                runOnUiThread {
                                    serviceObjectModel.clear() // another reload may have refilled it since it was emptied
                                    var size2 = model.items.size
                                    for (i in 0..size2 - 1) {
                                        serviceObjectModel.add(model.items[i])
                                        Timber.logMessage("serviceObjectAdd", "${model.items[i]}")
                                    }
                                    adapter.notifyDataSetChanged()
                                    adapter.setLoaded()

                                    //notify when no item is fetch
                                    if (model.items.isEmpty()) {
                                        noItemsFetchedTextView.setVisibility(View.VISIBLE)
                                    } else {
                                        swipeToRefreshLayout.setEnabled(true)
                                        noItemsFetchedTextView.setVisibility(View.GONE)
                                    }
                                    handler.onSuccess( "DoRefreshOnSuccess")

                                }
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                            handler.onFailure("failedRefresh" ,"doubleFailed35")
                        } catch (e: java.lang.IllegalStateException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                            handler.onFailure("failedRefresh" ,"doubleFailed335")
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            showInternetErrorDialog()
                            handler.onFailure("failedRefresh" ,"doubleFailed31235")
                        }
                    }
                }
            }
        })

    }

    //toolbar up navigates back
    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves like the back button.
        onBackPressed()
        return true
    }

    // Each call creates and shows a new cancellable HUD and stores it in hud, replacing the
    // reference to any earlier one. Later dismiss calls act on this newest instance.
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true).setAnimationSpeed(2)
            .setDimAmount(0.5f).show()
    }

    // Loads a filter page from url. It empties the list and notifies the removal at once. The
    // response appends the items and reports them as inserted from position 0, without clearing
    // the list again.
    private fun fetchJsonForFilter(url: String, from: String, handler: ResultHandler<String>) {
        Timber.logMessage("fetch_JsonForFilter", "$from")

        var size = serviceObjectModel.size
        serviceObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, size);

        Timber.logMessage("urlfetchJFilte", "$url")


        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url)
                .build()

        client.newCall(request).enqueue(object : Callback {
            // On network failure the HUD is dismissed right after the dialog is shown. If show
            // throws, that dismiss is skipped.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut12", "failed")
                handler.onFailure("failed12453" ,"NoFilterItems12453")

                val alertDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    alertDialog.show(supportFragmentManager, "dialog")
                    hud?.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        // try-catch
                        try {

                            if(body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesBavariaMainActivity)
                                handler.onFailure("failed" ,"doubleFailed")

                            } else {
                                val model =
                                    gson.fromJson(body, ServiceDataModel::class.java) ?: return
                                runOnUiThread {
                                    var size = model.items.size
                                    for (i in 0..size - 1) {
                                        serviceObjectModel.add(model.items[i])
                                        Timber.logMessage("serviceAddItem", "${model.items[i]}")
                                    }
                                    // The inserted range is the whole list, positions 0 to size −
                                    // 1; with 8 items that is positions 0 to 7.
                                    adapter.notifyItemRangeInserted(0, serviceObjectModel.size)
                                    adapter.setLoaded()

                                    //notify when no item is fetcher
                                    if (model.items.isEmpty()) {
                                        swipeToRefreshLayout.setEnabled(false)
                                        noItemsFetchedTextView.setVisibility(View.VISIBLE)
                                    } else {
                                        swipeToRefreshLayout.setEnabled(true)
                                        noItemsFetchedTextView.setVisibility(View.GONE)
                                    }
                                    handler.onSuccess("filterItemsSuccess")

                                }
                            }


                        } catch (e: JSONException) {
                            e.printStackTrace()
                            handler.onFailure("failed12" ,"NoFilterItems12")
                        } catch (e: java.lang.IllegalStateException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                            handler.onFailure("failed123" ,"NoFilterItems123")

                        } catch (e: JsonSyntaxException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                            handler.onFailure("failed1243" ,"NoFilterItems1243")


                        }
                    }

                }

            }


        })
    }

    // The delay runs on the main Looper, so this may be called from any thread. hud is read only
    // when the delay ends, so a HUD created in the
    // meantime is the one dismissed.
    internal fun dismissLoadingView(delayMilli: Long, from: String) {
        Timber.logMessage("dismissLoading", "$from")

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // This runnable already runs on the main thread, so runOnUiThread executes its
                // block immediately and hud is dismissed twice in a row.
                hud?.dismiss()
                runOnUiThread {
                    // stuff that updates ui
                    hud?.dismiss()
                }
            },
            delayMilli
        )
    }

    // Invoked through the ILoadMore registered on the adapter. It needs more than three items;
    // with three or fewer it only stops the refresh indicator. Otherwise a null placeholder is
    // appended, the request is sent 800 ms later, and the placeholder is removed right after the
    // request is enqueued, not when the response arrives.
    override fun onLoadMore(position: Int) {
        if (serviceObjectModel.size > 3) {
            Timber.logMessage("onLoad_Moreee", "onLoad_MoreCalled")
            //add progress item
            val before = serviceObjectModel.size
            serviceObjectModel.add(null)
            //find the last index
            services_bavaria_recyclerView.post {
                adapter.notifyItemInserted(serviceObjectModel.size - 1)
            }

            // Handler() binds to the calling thread's Looper, so onLoadMore must run on a thread
            // that has one, such as the main thread.
            Handler().postDelayed({
                // A reload (filter, letter, refresh) since then has replaced the list and its placeholder
                if (serviceObjectModel.isEmpty() || serviceObjectModel.last() != null) return@postDelayed
                // next page starts after the current items
                val limitStart = serviceObjectModel.size - 1
                val limitEnd = limitAmount
                val urlUpdated: String

                //load more with the filterUrl
                if (!filterState) {
                    urlUpdated = config.serviceLimitUrl(serviceUrlSave, limitStart, limitEnd)
                } else {
                    Timber.logMessage("onLoadMoeeFilter", "filterActiv")
                    // Filter pages use unlimitedUrl on filterUrlIn, the same builder used for the
                    // first filter page.
                    urlUpdated = config.unlimitedUrl(filterUrlIn, limitStart, limitAmount)
                }
                Timber.logMessage("onLoad_Moreee", "beforeCount$before")
                Timber.logMessage("onLoaUrldd", "$urlUpdated")

                val request =
                    Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                        .url(urlUpdated)
                        .build()

                client.newCall(request).enqueue(LoadMoreResponseCallback(this, before))
                //remove progress item
                if (serviceObjectModel.size != 0) {
                    // removeAt(size − 1) is followed by notifyItemRemoved(size), because after the
                    // removal the new size equals the old last index: 16 entries remove and notify
                    // index 15. The guard at the start of the runnable made sure this last entry
                    // is the placeholder.
                    serviceObjectModel.removeAt(serviceObjectModel.size - 1)
                    adapter.notifyItemRemoved(serviceObjectModel.size)
                    Timber.logMessage("ItemLoading", "ItemRemovedLoadingRecyclerView")
                }

            }, 800)
            // Closes the current HUD 2 s after the load-more began, independent of when the
            // request answers.
            dismissLoadingView(2000, "loadMoreFunc")
        } else {
            swipeToRefreshLayout.setRefreshing(false)
            Timber.logMessage("NoMoreCaee", "serviceItemsLessThan9")
        }

    }

    // Only logs; it changes neither serviceObjectModel nor the adapter.
    internal fun removeLoadingItemRecyclerView() {
        Timber.logMessage("ItemLoading", "removeLoadingItemRecyclerView")
    }

    // Binds the views, applies colors from GlobalApplication or the microsite item, and wires the
    // letter, clear-filter and search buttons. It also sets up the toolbar and the RecyclerView.
    // sharedPreference is assigned only after this runs, and the clear-filter listener reads it
    // only when clicked.
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.services_bavaria_toolbar)
        services_bavaria_recyclerView =
            findViewById<RecyclerView>(R.id.services_bavaria_recyclerView)
        noItemsAlertTextVIew =
            findViewById<TextView>(R.id.services_bavaria_no_items_alert_textView)
        filterActiveTitle =
            findViewById<TextView>(R.id.services_bavaria_filter_active_mode_title_textView)
        noItemsFetchedTextView =
            findViewById<TextView>(R.id.services_bavaria_main_no_data_item_textView)
        clearFilterMode =
            findViewById<Button>(R.id.services_bavaria_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
            findViewById<RelativeLayout>(R.id.services_bavaria_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain =
            findViewById<RelativeLayout>(R.id.services_bavaria_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain =
            findViewById<LinearLayout>(R.id.services_bavaria_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain =
            findViewById<LinearLayout>(R.id.services_bavaria_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew =
            findViewById<TextView>(R.id.services_bavaria_active_alphabet_title_textView)

        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.servicesBavariaTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.servicesBavariaTintColor))
        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)

        // alphabet text bckground
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)

        //set color if microsite is not null
        if (dashboardMicrositeItem != null) {
            // With a microsite item its listViewBackgroundColor is used, otherwise the global list
            // background. Both go through Color.parseColor, which throws on text it cannot parse.
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + "${this::class.java.name}")
        }

        //set color if microsite is not null
        if (dashboardMicrositeItem != null) {

            //add a listSectionTextColor
            Timber.logMessage(
                "testListSec", "listSectionTextColor " + dashboardMicrositeItem!!.listSectionTextColor
            )
            // The section text color goes through ColorConfig.isValidColorHex before parsing, for
            // both the microsite value and the global value.
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)
                )
            )
        } else {
            // No microsite fetch color`
            //add a listSectionTextColor
            Timber.logMessage(
                "ListSecNotF",
                "NotFoundListCo " + GlobalApplication.listSectionTextColorLayout
            )
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    ColorConfig().isValidColorHex(
                        GlobalApplication.listSectionTextColorLayout
                    )
                )
            )
        }

        // DrawableCompat.setTint tints the existing background drawables of both letter buttons
        // with the services tint.
        DrawableCompat.setTint(
            alphabetButtonLayoutMain.background,
            Color.parseColor(GlobalApplication.servicesBavariaTintColor)
        )
        DrawableCompat.setTint(
            alphabetButtonOvalLayoutMain.background,
            Color.parseColor(GlobalApplication.servicesBavariaTintColor)
        )

        alphabetButtonLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }

        alphabetButtonOvalLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }


        // Leaves filter mode. It shows a HUD and the letter controls, removes the stored search
        // text and checkbox state, and resets filterState and filterUrlIn before reloading the
        // current letter from serviceUrlSave. On the UI thread, runOnUiThread runs its block at
        // once, so the HUD exists before doRefresh starts.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut33", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            //remove the data from search text and also filter checkbox text
            sharedPreference.removeValue("SERVICE_SEARCH_TEXT")
            sharedPreference.removeValue("SERVICE_FILTER_CHECKBOX")

            filterState = false
            filterUrlIn = ""

            doRefresh("clearFilterButton", ClearFilterResultHandler(this))
        }
        // The screen starts in letter mode with the filter header collapsed.
        filterModeViewHide()
        noItemsAlertTextVIew.setVisibility(View.GONE)
        noItemsFetchedTextView.setVisibility(View.GONE)

        //enable swipe to refresh
        swipeToRefreshLayout.setEnabled(true);

        searchIconImageView =
            findViewById<ImageButton>(R.id.services_bavaria_toolbar_search_imageView)
        // Search stays grey and disabled until jsonServices has built the adapter; it gets the
        // tint color and is enabled there.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.setEnabled(false)

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        //set action bar
        setSupportActionBar(toolbar)

        // This second block also sets the title from navigationTitle and black title and subtitle
        // text.
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)

            // The cast expects the toolbar's child at index 1 to be a TextView and throws
            // otherwise. Its text size is set to 18 sp.
            toolbar.let {
                supportActionBar?.title = navigationTitle
                (toolbar.getChildAt(1) as TextView).textSize = 18f
            }
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }

        //tint the navigation icon
        val drawable = toolbar.navigationIcon
        // The navigation icon is tinted with the services tint color; a toolbar without an icon is
        // skipped.
        if (drawable != null) {
            drawable.setColorFilter(
                Color.parseColor(GlobalApplication.servicesBavariaTintColor), PorterDuff.Mode.SRC_ATOP
            )
        }


        // to configure your RecyclerView
        services_bavaria_recyclerView.layoutManager =
            NewsCustomLinearLayoutManager(this)

        // The background follows the same microsite-or-global rule as the letter header, and the
        // RecyclerView is made transparent so that color shows through.
        mainCoordinatorLayout =
            findViewById<CoordinatorLayout>(R.id.services_bavaria_activity_constrain_layout)
        // set background colors
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor)
            )
            services_bavaria_recyclerView.setBackgroundColor(Color.TRANSPARENT)

        } else {
            //set color from the global layout colors
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(GlobalApplication.listViewBackgroundColorLayout)
            )
            services_bavaria_recyclerView.setBackgroundColor(Color.TRANSPARENT)
            Timber.logMessage("microsite is null", " " + "${this::class.java.name}")
        }

        //add divider
        val dividerItemDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )

        // The divider drawable must exist; !! throws if getDrawable returns null.
        ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
            .let { dividerItemDecoration.setDrawable(it) }
        services_bavaria_recyclerView.addItemDecoration(dividerItemDecoration)

        // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
        // The cache of 50 keeps that many off-screen item views for reuse without rebinding.
        services_bavaria_recyclerView.setHasFixedSize(true)
        services_bavaria_recyclerView.setHasFixedSize(true)
        //increase the recyclerView cache
        //setting up ItemViewCacheSize
        services_bavaria_recyclerView.setItemViewCacheSize(50)


        // Opens the filter screen with dashboardItem and the current serviceUrlSave as its base
        // URL. serviceFilterResponseReceiver later compares a received filter URL against
        // serviceUrlSave.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", "${serviceUrlSave}")
            val intent =
                Intent(this, ServiceBavariaFilterMainActivity::class.java)
            intent.putExtra("SERVICE_FILTER_DASHBOARD_ITEM", dashboardItem!! as Serializable)
            intent.putExtra("SERVICE_FILTER_BASE_URL", serviceUrlSave)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    // Opens the letter picker with the letters from jsonAlphabets. Before they arrive, or if none
    // came, a tap only logs.
    private fun openAlphabetActivity() {
        Timber.logMessage("openAlphabetActivity", "$")
        if (alphabetObjectItems.size != 0) {
            val intent =
                Intent(this, AlphabetMainActivity::class.java)
            intent.putExtra("SERVICE_ALPHABET_ITEM", alphabetObjectItems as Serializable)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        } else {
            Timber.logMessage("alphabetObjectItemsIsZero", " " + "${this::class.java.name}")
        }
    }


    // Fetches the first page for the start letter and is the only place that assigns adapter.
    // doRefresh and jsonSelectAlphabet call this instead while adapter is unassigned.
    // fetchJsonForFilter and onLoadMore notify adapter, so each requires this call to have
    // succeeded once. Until then the lateinit access throws. Items are
    // appended to serviceObjectModel without clearing it first.
    fun jsonServices(servicesUrl: String, loadMore: Boolean) {
        Timber.logMessage("jsonServices", "jsonServicesCalled")
        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(servicesUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut76", "failed")
                val alertDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    alertDialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        // try-catch
                        try {
                            if(body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesBavariaMainActivity)
                            } else {
                                val model =
                                    gson.fromJson(
                                        body,
                                        ServiceDataModel::class.java
                                    ) ?: return
                                Timber.logMessage("ServiceItemCount", ": ${model.items.size}")

                                // The items are added here on the OkHttp thread, before the
                                // adapter exists, so no notify call is needed; the adapter built
                                // below reads the filled list.
                                var size = model.items.size
                                for (i in 0..size - 1) {
                                    serviceObjectModel.add(model.items[i])
                                    Timber.logMessage("wwecw", "${model.items[i]}")
                                }
                                runOnUiThread {
                                    // A microsite dashboard item selects the adapter constructor
                                    // that also takes dashboardMicrositeItem, which is null when
                                    // no such extra was passed.
                                    if (dashboardItem!!.microsite) {
                                        adapter = ServicesBavarianItemsListAdapter(
                                            services_bavaria_recyclerView,
                                            this@ServicesBavariaMainActivity,
                                            serviceObjectModel,
                                            dashboardItem,
                                            dashboardMicrositeItem
                                        )
                                    } else {
                                        adapter = ServicesBavarianItemsListAdapter(
                                            services_bavaria_recyclerView,
                                            this@ServicesBavariaMainActivity,
                                            serviceObjectModel,
                                            dashboardItem
                                        )
                                    }
                                    services_bavaria_recyclerView.setAdapter(adapter)
                                    // Registers this activity as the adapter's ILoadMore, so
                                    // onLoadMore can be reached only after the first page has
                                    // arrived.
                                    adapter.setLoadMore(this@ServicesBavariaMainActivity)

                                    //notify when no item is fetcher
                                    if (!model.items.isEmpty()) {
                                        swipeToRefreshLayout.setEnabled(true)
                                        noItemsFetchedTextView.setVisibility(View.GONE)
                                    } else {
                                        noItemsFetchedTextView.setVisibility(View.VISIBLE)
                                    }

                                    searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.servicesBavariaTintColor))
                                    searchIconImageView.setEnabled(true)

                                }
                                // The HUD is dismissed here on the OkHttp thread, after the UI
                                // block has been posted, not after it has run.
                                hud?.dismiss()
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: java.lang.IllegalStateException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }


            }
        })
    }

    // Loads the letter list from alphabetUrl, appends it to alphabetObjectItems, and reports the
    // service URL of the first letter from A to Z that has an entry. Letters are matched by exact
    // uppercase text in buchstabe, so entries with other text stay available to the picker but are
    // never chosen as the starting letter.
    fun jsonAlphabets(alphabetUrl: String, handler: ResultHandler<String>) {
        Timber.logMessage("jsonAlphabets", "jsonAlphabetsCalled")
        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(alphabetUrl).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut44", "failed")
                val alertDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo
                )
                // handler.onFailure runs before the dialog, so the handler from onCreate closes
                // the HUD even if showing the dialog fails.
                handler.onFailure("failed" ,"doubleFailed")
                try {
                    alertDialog.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let {
                    val gson = GsonBuilder().create()
                    gson?.let {
                        try {

                            if(body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesBavariaMainActivity)
                                handler.onFailure("failed" ,"doubleFailed")

                            } else {
                                val model =
                                    gson.fromJson(
                                        body,
                                        AlphabelDataModel::class.java
                                    ) ?: return
                                Timber.logMessage("alphabetItemCount", ": ${model.items.size}")

                                var size = model.items.size
                                for (i in 0..size - 1) {
                                    alphabetObjectItems.add(model.items[i])
                                    Timber.logMessage("wwecw", "${model.items[i]}")
                                }

                                // Example: with entries for "C" and "F" only, the loop checks A
                                // and B without a match, then finds C and stops, so the URL of C
                                // is reported.
                                val alphabets = ('A'..'Z').map { it.toString() }
                                var firstAlphabetItem: AlphabetItems? = null

                                for (alpha in alphabets) {
                                    firstAlphabetItem = alphabetObjectItems.find { it?.buchstabe == alpha }
                                    if (firstAlphabetItem != null) {
                                        // Found an existing alphabet item
                                        Timber.logMessage("alphabet_found", "Found alphabet: $alpha")
                                        break
                                    }
                                }

                                // The title is set on the UI thread, while handler.onSuccess is
                                // called directly on the OkHttp thread. A null url on the found
                                // item makes the !! throw.
                                if (firstAlphabetItem != null) {
                                    runOnUiThread {
                                        alphabetSelectTitleTextVIew.text = firstAlphabetItem!!.buchstabe
                                    }
                                    handler.onSuccess(firstAlphabetItem!!.url!!)
                                    runOnUiThread {
                                        //notify when no item is fetcher
                                        if (model.items.isEmpty()) {
                                            noItemsFetchedTextView.setVisibility(View.VISIBLE)
                                        } else {
                                            swipeToRefreshLayout.setEnabled(true)
                                            noItemsFetchedTextView.setVisibility(View.GONE)
                                        }
                                    }

                                } else {
                                    // With no entry from A to Z, failure is reported and no
                                    // service page is loaded.
                                    Timber.logMessage("alphabet_error", "No alphabet items found in the sequence")
                                    handler.onFailure("NoAlphabetFound", "alphabet_error")
                                }
                            }

                        } catch (e: JSONException) {
                            // Only the IllegalStateException branch reports to handler; the
                            // JSONException and JsonSyntaxException branches leave it uncalled.
                            e.printStackTrace()
                        } catch (e: java.lang.IllegalStateException) {
                            handler.onFailure("failed" ,"doubleFailed")
                            showInternetErrorDialog()
                            e.printStackTrace()
                        } catch (e: JsonSyntaxException) {
                            showInternetErrorDialog()
                            e.printStackTrace()
                        }
                    }
                }


            }
        })
    }

    // The OK button needs no action here; only the cancel button closes the HUD.
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut91", "onOkClicked")
    }

    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut92", "onCancelClicked")
        runOnUiThread {
            hud?.dismiss()
        }
    }

    // Collapses the filter header and shows the letter controls. The swipe layout is looked up
    // again, and its bottom margin is restored from citizen_module_recyclerView_bottom_margin, the
    // space that filterModeViewShow sets to 0.
    @SuppressLint("SuspiciousIndentation")
    private fun filterModeViewHide() {
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()

        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.setVisibility(View.GONE)

        alphabetButtonLayoutMain.setVisibility(View.VISIBLE)
        alphabetButtonOvalLayoutMain.setVisibility(View.VISIBLE)
        alphabetSelectLayoutMain.setVisibility(View.VISIBLE)

        //set recyclerview dimension
        swipeToRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.services_bavaria_swipeContainer)
        val layoutParams: ViewGroup.MarginLayoutParams =
            swipeToRefreshLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin =
            resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)
        swipeToRefreshLayout.setLayoutParams(layoutParams)
        swipeToRefreshLayout.requestLayout()
    }

    // Does the reverse of filterModeViewHide: it shows the filter header with
    // mainConfig.filterActiveTitle, hides the letter controls and sets the list's bottom margin to
    // 0. The heights 95 and 120 are raw pixels, as LayoutParams heights are, so their size on
    // screen depends on the display density.
    @SuppressLint("SetTextI18n")
    private fun filterModeViewShow() {
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()

        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.setVisibility(View.VISIBLE)

        alphabetButtonLayoutMain.setVisibility(View.GONE)
        alphabetButtonOvalLayoutMain.setVisibility(View.GONE)
        alphabetSelectLayoutMain.setVisibility(View.GONE)

        //set recyclerview dimension
        swipeToRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.services_bavaria_swipeContainer)
        val layoutParams: ViewGroup.MarginLayoutParams =
            swipeToRefreshLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = 0
        swipeToRefreshLayout.setLayoutParams(layoutParams)
        swipeToRefreshLayout.requestLayout()
    }

    // Shows the yes/no connection dialog under the tag "yesNoAlert"; any exception from show is
    // caught and printed. Both answers only dismiss the current HUD.
    internal fun showInternetErrorDialog() {
        val alertDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo,2
        )
        try {
            alertDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }

        alertDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut332", "onYesClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut223", "onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "services main onPause")

    }

    // Removes both observers registered in onCreate and clears the stored letter, search text and
    // filter checkbox values, so the next opening of this screen starts without them.
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "services main onDestroy")

        NotificationCenter.removeObserver(
            this,
            alphabetSelectResponseReceiver
        )
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")

        NotificationCenter.removeObserver(
            this,
            serviceFilterResponseReceiver
        )
        sharedPreference.removeValue("SERVICE_SEARCH_TEXT")
        sharedPreference.removeValue("SERVICE_FILTER_CHECKBOX")
    }

    // Key names for extras. The code above uses matching string literals rather than these
    // constants.
    companion object {
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val SERVICE_ALPHABET_ITEM = "SERVICE_ALPHABET_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val SERVICES_SINGLE_ITEM_URL = "SERVICES_SINGLE_ITEM_URL"
        const val SERVICE_FILTER_DASHBOARD_ITEM = "SERVICE_FILTER_DASHBOARD_ITEM"
        const val SERVICE_FILTER_ITEMS = "SERVICE_FILTER_ITEMS"
        const val SERVICE_FILTER_BASE_URL = "SERVICE_FILTER_BASE_URL"
    }


}
