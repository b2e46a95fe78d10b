/*
 * Shows a paged list of services fetched as JSON over HTTP, grouped by a selected letter, with an
 * optional filter mode. In onCreate the dashboard entities from the intent give the letters URL;
 * jsonAlphabets loads the letters and picks the first A–Z letter that has an entry, and
 * jsonServices loads that letter's first page and builds the adapter over serviceObjectModel.
 * Letter choices and filter URLs arrive later through two receivers registered with
 * NotificationCenter, and each answer clears the list and reloads a first page through
 * jsonSelectAlphabet, doRefresh or fetchJsonForFilter, while onLoadMore appends further pages.
 * serviceUrlSave, filterUrlIn and filterState decide which URL refresh and paging use, and hud
 * holds the progress indicator that the network callbacks dismiss. doRefresh and
 * fetchJsonForFilter call the adapter directly, so they need the first page to have arrived.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter.ServicesTSAItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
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
 * Implements ILoadMore so the adapter can call onLoadMore once it is registered in jsonServices,
 * and the GeneralDialogFragment listener so that dialog's buttons call back here.
 */
class ServicesTSAMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment.OnDialogFragmentClickListener{


    /**
     * Set from the optional "DASHBOARD_MICROSITE_ITEM" extra; when present it supplies the list
     * and section colours in initView and is passed on to the adapter and to the details screen.
     */
    private var dashboardMicrositeItem: MicrositelayoutEntity?=null
    /**
     * Set from the optional "DASHBOARD_SUB_SINGLE_ITEM" extra; when present its url replaces the
     * dashboard URL as the source of the letters list, and its tint colour is preferred in
     * tintString.
     */
    private var dashboardSubSingleItem: SubmodulesEntity?=null
    /**
     * Required "DASHBOARD_ITEM" extra; onCreate casts it without a null check, so the screen
     * cannot start without it.
     */
    private var dashboardItem: DashboardEntity?=null
    internal val mainConfig = MainConfig()
    internal val config = AppConfig()
    private val Helper = HelperDate()
    internal var noMoreItemsOnceSnack = false
    /**
     * Offset of every first-page request; the code shown never changes it, so first pages always
     * start at 0.
     */
    private var limitStart = 0
    /**
     * One client shared by every request on this screen: 10 s connect and write timeouts, 30 s
     * read timeout, retry on connection failure.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request =
                chain.request().newBuilder()
            // The interceptor runs for each call on this client and adds the app version header
            // before the request is sent on.
            request.addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            chain.proceed(request.build())
        }
        .build()
    /**
     * Page size for load-more requests; onCreate sets limitFirstCall to this plus 5, so a first
     * page asks for 15 rows and each later page for 10.
     */
    private var limitAmount = 10
    /**
     * Filled by jsonAlphabets and handed to AlphabetMainActivity as a Serializable; it is never
     * cleared, so each jsonAlphabets call appends to it.
     */
    var alphabetObjectItems: MutableList<AlphabetItems> = ArrayList()
    /**
     * The same list object is handed to the adapter, so every add or clear here must be followed
     * by a matching notify call; its element type is nullable because onLoadMore adds a null entry
     * as the loading row.
     */
    var serviceObjectModel: MutableList<ServiceItems?> = ArrayList()
    /**
     * Built in onCreate from the dashboard or submodule URL; it stays empty for a microsite
     * dashboard item opened without a submodule.
     */
    var mainAlphabetsUrl = ""
    /**
     * URL of the current letter's service list, set from the first letter found by jsonAlphabets
     * and from each letter selection; doRefresh, unfiltered paging, the filter screen's base URL
     * and the filter receiver's comparison all read it.
     */
    var serviceUrlSave = ""
    /**
     * Filter URL used by swipe-refresh and paging while filterState is true; the clear-filter
     * button resets it to empty.
     */
    private var filterUrlIn = ""
    private lateinit var sharedPreference: SharedPreference
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var alphabetButtonLayoutMain : LinearLayout
    private lateinit var alphabetButtonOvalLayoutMain : LinearLayout
    private lateinit var filterActiveTitle : TextView
    private lateinit var clearFilterMode : Button
    private lateinit var noItemsFetchedTextView : TextView
    private lateinit var searchIconImageView : ImageButton
    private lateinit var activeFilterModeLayoutMain : RelativeLayout
    private lateinit var mainCoordinatorLayout : CoordinatorLayout
    lateinit var noItemsAlertTextVIew : TextView
    lateinit var alphabetSelectTitleTextVIew : TextView
    /**
     * Toolbar title, also passed to the details screen; it comes from the submodule when a
     * microsite item is present, otherwise from the dashboard item.
     */
    private var navigationTitle : String? = ""
    /**
     * Row count of a first page; onCreate overwrites the initial 15 with limitAmount + 5, which is
     * also 15.
     */
    var limitFirstCall = 15
    internal lateinit var services_tsa_recyclerView : RecyclerView
    lateinit var adapter : ServicesTSAItemsListAdapter
    /**
     * Holds the HUD from the latest progressLoadingView call, and every dismiss in this class acts
     * on that reference.
     */
    internal var hud: KProgressHUD?= null
    /**
     * True while a filter URL is in use; it chooses between filterUrlIn and serviceUrlSave for
     * swipe-refresh and load-more, and which header bar is shown.
     */
    private var filterState = false
    private var mHandler:Handler?=null
    private var mRunnable:Runnable?=null
    private var mRandom: Random?=null


    /**
     * Receives the letter picked on the alphabet screen through NotificationCenter. It stores the
     * letter's URL in serviceUrlSave so that later refreshes and pages follow it, shows the letter
     * as the section title, and reloads the first page with limitFirstCall rows.
     */
    private val alphabetSelectResponseReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Both extras are cast to non-null String, so a broadcast without either of them makes
            // the cast throw.
            val answerFromSelectAlphabet = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val getUrlSelectAlphabet = intent.getStringExtra("ALPHABET_SELECT_URL") as String
                Timber.logMessage("urlString", getUrlSelectAlphabet)
                serviceUrlSave = getUrlSelectAlphabet
                Timber.logMessage("unlimitedUrl     ",config.unlimitedUrl(
                    getUrlSelectAlphabet,
                    limitStart,
                    limitAmount
                ))
                Timber.logMessage("alphabetSelect ",answerFromSelectAlphabet)
            alphabetSelectTitleTextVIew.text = answerFromSelectAlphabet
            // jsonSelectAlphabet shows its own HUD; both callbacks hand the dismissal to the main
            // thread because the network callbacks call them from a background thread.
            jsonSelectAlphabet(
                config.unlimitedUrl(
                    getUrlSelectAlphabet,
                    limitStart,
                    limitFirstCall
                ), object : DatabaseService.ResultHandler<String> {
                    override fun onSuccess(result: String) {
                        runOnUiThread { hud?.dismiss() }
                    }

                    override fun onFailure(errorCode: String, errorMessage: String) {
                        runOnUiThread { hud?.dismiss() }
                    }
                }
            )
        }
    }

    /**
     * Receives the filter result: a URL and the active flag as a string. It reloads the plain list
     * when the flag is off, fetches the filter URL when it differs from serviceUrlSave, and then
     * shows or hides the filter bar to match filterState.
     */
    private val serviceFilterResponseReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val getUrlFromFilter = intent.getStringExtra("SERVICE_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("SERVICE_FILTER_ACTIVE_STATE") as String
            // String.toBoolean is true only for "true" in any letter case; any other value,
            // including an empty string, gives false.
            filterState = filterActiveState.toBoolean()

                Timber.logMessage("urlString", getUrlFromFilter)
                Timber.logMessage("serviceUrlSave23", serviceUrlSave)
                Timber.logMessage("unlimitedUrl     ",config.unlimitedUrl(
                    getUrlFromFilter,
                    limitStart,
                    limitAmount
                ))

            Timber.logMessage("filterActiveState ",filterState.toString())

            // Flag off: reload the current letter's first page from serviceUrlSave, with a fresh
            // HUD.
            if (!filterState){
                Timber.logMessage("ProgressLodi ", "Called23")
                progressLoadingView()
                doRefresh("FilterResponseReceiver(filterStateFalse)",
                    object : DatabaseService.ResultHandler<String> {
                        override fun onSuccess(result: String) {
                            runOnUiThread { hud?.dismiss() }
                        }

                        override fun onFailure(errorCode: String, errorMessage: String) {
                            runOnUiThread { hud?.dismiss() }
                        }
                    })
            }

            // A filter URL equal to the current letter URL counts as no filter. Any other URL
            // becomes filterUrlIn and its first page is fetched; with the flag "false" and a
            // different URL, both the refresh above and this fetch run, and filterState ends up
            // true.
            if (getUrlFromFilter.equals(serviceUrlSave)){
                Timber.logMessage("NoChangeUrl ", "${filterActiveState.toBoolean()}")
                filterState = false
            }else{
                Timber.logMessage("ProgressLodi ", "Called24322")
                filterUrlIn = getUrlFromFilter
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(config.unlimitedUrl(
                    getUrlFromFilter,
                    limitStart,
                    limitFirstCall
                ), fromWhere = "FilterResponseReceiver",
                    object : DatabaseService.ResultHandler<String> {
                        override fun onSuccess(result: String) {
                            runOnUiThread { hud?.dismiss() }
                        }

                        override fun onFailure(errorCode: String, errorMessage: String) {
                            runOnUiThread { hud?.dismiss() }
                        }
                    })
            }

            // The bar follows filterState as finally set by the branches above, not the incoming
            // flag.
            if (filterState){
                filterModeViewShow()
            }else{
                filterModeViewHide()
            }
        }
    }

    /**
     * Reads the dashboard entities, works out the letters URL and the title, registers the two
     * receivers, builds the views and starts the first load. tintString and the swipe layout
     * lookup come before initView because initView parses the tint colour and sets the swipe
     * layout's state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.services_tsa_main_activity)


        val extras = intent.extras
        val intentData = extras?.get("DASHBOARD_ITEM")
        dashboardItem = intentData as DashboardEntity

        val dashboardItemString: String = dashboardItem!!.url.toString()

        // For a microsite dashboard item the letters URL is left to the submodule branch below;
        // otherwise it is derived from the dashboard item's URL.
        if (dashboardItem!!.microsite == true) {
            Timber.logMessage("baseUrl must be from Submodule", this.javaClass.name)
        } else {
            mainAlphabetsUrl = config.serviceTSAAlphabetsUrl(dashboardItemString)
        }

        Timber.logMessage("DASHBOARD_ITEM", mainAlphabetsUrl)

        val extras1 = intent.extras
        val intentSubSingle = extras1?.get("DASHBOARD_SUB_SINGLE_ITEM")

        // A submodule extra overrides whatever URL was chosen above; its url is dereferenced with
        // !!, so it must not be null.
        if(intentSubSingle!=null) {
            dashboardSubSingleItem = intentSubSingle as SubmodulesEntity

            val dashboardSubSingleItemString: String = dashboardSubSingleItem!!.url!!
            mainAlphabetsUrl = config.serviceTSAAlphabetsUrl(dashboardSubSingleItemString)
            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:" + mainAlphabetsUrl
            )
            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:" + dashboardSubSingleItem!!.navTitle + this.javaClass.name)
        }else{
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull"+this.javaClass.name)
        }

        val extras2 = intent.extras
        val intentMicrositeItem = extras2?.get("DASHBOARD_MICROSITE_ITEM")

        // With a microsite item the title comes from the submodule when there is one and otherwise
        // stays empty; without a microsite item it comes from the dashboard item.
        if(intentMicrositeItem!=null) {
            dashboardMicrositeItem = intentMicrositeItem as MicrositelayoutEntity?
            if (dashboardSubSingleItem!=null){
                dashboardSubSingleItem.let {
                    navigationTitle = dashboardSubSingleItem!!.navTitle
                    val dashboardSubSingleItemString: String = dashboardSubSingleItem!!.url!!
                    mainAlphabetsUrl = config.serviceTSAAlphabetsUrl(dashboardSubSingleItemString)
                }
            }
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", mainAlphabetsUrl)
            Timber.logMessage("MicrositeItemFD", dashboardMicrositeItem!!.title + this.javaClass.name)
        }else{
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("dashMicrositeIsNull", this.javaClass.name)
        }

        // 10 + 5 = 15 rows for the first page of every letter, refresh and filter load.
        limitFirstCall = limitAmount + 5

        Timber.logMessage("baseUrl", mainAlphabetsUrl + " " + this.javaClass.name)
        // Registered here and removed in onDestroy; from now on letter and filter answers from the
        // other screens reach this activity.
        NotificationCenter.addObserver(this, NotificationType.AlphabetSelectUrlPass,
            alphabetSelectResponseReceiver)

        NotificationCenter.addObserver(this, NotificationType.ServiceFilterUrlPass,
            serviceFilterResponseReceiver)

        // This HUD is dismissed by jsonServices once the first page arrives, or by the alphabets
        // failure callback.
        progressLoadingView()
        // Stored globally before initView, which parses this value for its colours.
        GlobalApplication.servicesTSATintColor = tintString()
        swipeToRefreshLayout = findViewById(R.id.services_tsa_swipeContainer)

        initView()

        // Created after initView; the clear-filter click that reads it can only run after the user
        // taps the button.
        sharedPreference = SharedPreference(this)

        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())

        // Initial chain: the letters are loaded, the first A–Z letter's url comes back as result,
        // and its first page is requested with serviceLimitUrl(result, 0, 15); jsonServices then
        // builds the adapter.
        jsonAlphabets(mainAlphabetsUrl,  object :
            DatabaseService.ResultHandler<String> {
                override fun onSuccess(result: String) {
                    Timber.logMessage("onSuccesserw", result)
                    serviceUrlSave = result
                    val urlStartDo = config.serviceLimitUrl(
                        serviceUrlSave,
                        limitStart,
                        limitFirstCall
                    )
                    Timber.logMessage("serviceUrlSaurlStart", urlStartDo)
                    jsonServices(urlStartDo, false)
                }

                // Only the HUD is dismissed here; no list or adapter exists after this failure.
                override fun onFailure(errorCode: String, errorMessage: String) {
                    Timber.logMessage("onFailure", errorMessage)
                    hud?.dismiss()
                }
            })

        swipeToRefreshLayout.isEnabled = true
        // Before the first page has built the adapter there is nothing to refresh, so the spinner
        // is just stopped; afterwards filterState picks the plain or the filtered reload.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!::adapter.isInitialized) {
                swipeToRefreshLayout.isRefreshing = false
            } else if (!filterState) {
                swipeInternDoRefresh()
                Timber.logMessage("Original","swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi",filterUrlIn)
                swipeInternDoRefreshWithFilter()
            }
        }



        // Opens the details screen for a tapped row, passing its detail URL, the title and the
        // dashboard entities that were received.
        val detailItemServices = object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

                // getOrNull returns null for positions past the list and for the null loading row,
                // so such taps do nothing.
                val services = serviceObjectModel.getOrNull(position) ?: return
                Timber.logMessage("toast reform", "$position. item clicked. ${services!!.urlDetails}")
                val intentServiceDetailItem = Intent(this@ServicesTSAMainActivity, ServicesTSADetailsMainActivity::class.java)
                // urlDetails is cast to non-null String, so a row without a detail URL makes the
                // cast throw.
                intentServiceDetailItem.putExtra("SERVICES_SINGLE_ITEM_URL", services.urlDetails as String)
                intentServiceDetailItem.putExtra("NAVIGATION_TITLE", navigationTitle as String)

                if (dashboardSubSingleItem!=null) {
                    intentServiceDetailItem.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem!! as Serializable)
                }

                intentServiceDetailItem.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)

                if(dashboardMicrositeItem != null) {
                    intentServiceDetailItem.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem!! as Serializable)
                }else{
                    Timber.logMessage("microsite is null", " " + javaClass.name)
                }


                startActivity(intentServiceDetailItem)


                // Logging by position only; nothing else depends on this block.
                when (position) {
                    0 -> {}
                    1 -> Timber.logMessage("TimberOut", "Number too lowwdqw")
                    2 -> Timber.logMessage("TimberOut", "Number too low")
                    3 -> Timber.logMessage("TimberOut", "Number correct")
                    4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                    else -> Timber.logMessage("TimberOut", "Number too high")
                }
            }

            override fun onItemLongClick(view: View?, position: Int) {
                print("wvdveveerv")
            }
        }
// view == services_tsa_recyclerView means RecyclerViewID
        services_tsa_recyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                services_tsa_recyclerView,
                detailItemServices
            )
        )
    }

    /**
     * Reloads the first page of the active filter, 15 rows from offset 0. fetchJsonForFilter calls
     * onSuccess from inside runOnUiThread, so that branch may touch the views directly, while
     * onFailure comes from the network thread and needs runOnUiThread.
     */
    private fun swipeInternDoRefreshWithFilter() {
        fetchJsonForFilter(config.unlimitedUrl(filterUrlIn, limitStart,
            limitFirstCall),fromWhere = "swipeToRefresh",
            object :
                DatabaseService.ResultHandler<String> {
                override fun onSuccess(result: String) {
                    Timber.logMessage("onSuccessFilter", result)
                    // The HUD is dismissed 1500 ms later, on the main thread's handler.
                    dismissLoadingView(1500, "swipeT_oRefreshFilter")
                    swipeToRefreshLayout.isRefreshing = false
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    Timber.logMessage("onFailureFilter", errorMessage)
                    runOnUiThread {
                        dismissLoadingView(1500, "swipeT_oRefreshFilterFail")
                        swipeToRefreshLayout.isRefreshing = false
                    }
                }
            })
    }

    /**
     * Reloads the current letter's first page through doRefresh and stops the swipe spinner when
     * it finishes.
     */
    private fun swipeInternDoRefresh() {

        Timber.logMessage("swipeInternDofresh", "CalledNow")
        doRefresh("swipeToRefresh", object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(result: String) {
                Timber.logMessage("onSuccessRefresh", result)
                // Calls dismiss on the same hud reference five times, logging each pass.
                for (i in 0..4){
                    Timber.logMessage("loadingViewDismiss", "DismissOnIteration $i")
                    hud?.dismiss()
                }
                swipeToRefreshLayout.isRefreshing = false
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                Timber.logMessage("onFailureRefresh", errorMessage)
                // onFailure arrives on the network thread, so the view updates are posted to the
                // main thread.
                runOnUiThread {
                    for (i in 0..4){
                        Timber.logMessage("loadingViewDismiss", "DismissOnIteration $i")
                        hud?.dismiss()
                    }
                    swipeToRefreshLayout.isRefreshing = false
                }
            }
        })
    }

    /**
     * Tint priority is the submodule's colour, then the dashboard item's colour, then the default
     * from AppConfig; the first non-null entity wins, whatever its colour field holds.
     */
    private fun tintString(): String {
        dashboardSubSingleItem?.let{
            return dashboardSubSingleItem!!.subTintcolor.toString()
        }
        dashboardItem?.let{
            return dashboardItem!!.tintcolor.toString()
        }
        return AppConfig().defaultTintColorHex
    }

    /**
     * Replaces the list with the first page of a newly selected letter. Before any adapter exists
     * it hands the URL to jsonServices, which builds the adapter. Otherwise it clears the rows,
     * requests the URL and, on the main thread, adds the new rows and notifies the adapter before
     * it reports success.
     */
    private fun jsonSelectAlphabet(jsonUrlSelectAlphabet: String, callBack: DatabaseService.ResultHandler<String>) {
        Timber.logMessage("jsonSelect_Alphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView.visibility = View.GONE
        Timber.logMessage("jsonSelect_AlphabetBefore", serviceUrlSave)
        // The count is taken before clear because notifyItemRangeRemoved needs the number of rows
        // removed; with 15 rows shown it reports positions 0 to 14 as gone.
        val sizeBeforeSelect = serviceObjectModel.size
       serviceObjectModel.clear()
        // Before the first page has arrived there is no adapter yet: the letter's page is loaded
        // as the first page.
        if (!::adapter.isInitialized) {
            jsonServices(jsonUrlSelectAlphabet, false)
            return
        }
        adapter.notifyItemRangeRemoved(0, sizeBeforeSelect)
        Timber.logMessage("jsonSelect_AlphabetAfter", jsonUrlSelectAlphabet)

        val request = Request.Builder()
            .addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            .url(jsonUrlSelectAlphabet).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val bodyResponse = response.body
                // A response without a body returns without calling callBack, so the caller's HUD
                // dismissal does not run.
                val body = bodyResponse?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    // A body starting with "<" is taken as an HTML error page from the server
                    // rather than JSON; a dialog is shown and failure is reported.
                    if (body.startsWith("<")){
                        config.showCustomDialogForServerError(this@ServicesTSAMainActivity)
                        callBack.onFailure("failedAlphabet", "doubleFailed")
                    }else {
                        // Gson returns null for an empty body or a literal null; that returns
                        // without calling callBack.
                        val serviceDataModel = gson.fromJson(body, ServiceDataModel::class.java)
                            ?: return

                        // The rows are added on the main thread, where the adapter reads them.
                        runOnUiThread {
                        for (i in 0 until serviceDataModel.items.size) {
                            serviceObjectModel.add(serviceDataModel.items[i])
                            Timber.logMessage(
                                "serviceItemAdd",
                                serviceDataModel.items[i].toString()
                            )
                        }
                            // The list was emptied before the request, so the inserted range
                            // starts at 0 and spans every new row.
                            adapter.notifyItemRangeInserted(0, serviceObjectModel.size)
                            adapter.setLoaded()
                            swipeToRefreshLayout.isRefreshing = false
                            // An empty page shows the no-data text; a non-empty one hides it and
                            // keeps swipe-refresh on.
                            if (serviceDataModel.items.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                            } else {
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE

                            }
                            callBack.onSuccess("JsonAlphabetSuccess")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callBack.onFailure("failedAlphabet", "doubleFailed31")
                }catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                    callBack.onFailure("failedAlphabet", "doubleFailed3112")
                }catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                    callBack.onFailure("failedAlphabet", "doubleFailed41")
                }
            }

            // On a network failure the caller is told first, then the connection dialog is shown.
            // show is wrapped so that a failure to show the dialog, for example after the
            // activity's state is saved, is only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                callBack.onFailure("failedAlphabet", "doubleFailed4111")
                val alertMessageDialog = mainConfig.alertInternetBrokenServicesMessage

                val generalDialogFragmentCall: GeneralDialogFragment
                = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    alertMessageDialog, mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    generalDialogFragmentCall.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e",  Unit.toString())
                }
            }
        })
    }

    /**
     * Reloads the first page of the current letter: serviceLimitUrl(serviceUrlSave, 0, 15). It
     * clears and notifies the adapter before the request, so the adapter must already exist. Rows
     * are added and the callback's onSuccess is called on the main thread; failures are reported
     * from the network thread.
     */
    private fun doRefresh(fromWhere: String,callBack: DatabaseService.ResultHandler<String>) {
        Timber.logMessage("doRefrService", "IAmCAlled: $fromWhere")
        // Reset for a fresh list; the code shown only ever sets this flag to false.
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE
        // Captures the row count before clear so the removal notice covers every old row.
        val serviceSize = serviceObjectModel
        val serviceSizeInt = serviceSize.size
        serviceObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, serviceSizeInt)
        var urlStart = config.serviceLimitUrl(serviceUrlSave, limitStart, limitFirstCall)
        Timber.logMessage("urlStart $urlStart", " ${javaClass.name}")
        val request = Request.Builder()
            .addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            .url(urlStart).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val bodyResponse = response.body
                val body = bodyResponse?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    // An HTML body is treated as a server error: dialog and failure, with no rows
                    // added.
                    if (body.startsWith("<")){
                        config.showCustomDialogForServerError(this@ServicesTSAMainActivity)
                        callBack.onFailure("failedRefresh", "doubleFailed")
                    }else {

                        val serviceDataModel = gson.fromJson(body, ServiceDataModel::class.java)
                            ?: return

                        // The rows are added on the main thread, where the adapter reads them.
                        runOnUiThread {
                        for (i in 0 until serviceDataModel.items.size) {
                            serviceObjectModel.add(serviceDataModel.items[i])
                            Timber.logMessage(
                                "serviceObjectAdd",
                                serviceDataModel.items[i].toString()
                            )
                        }
                            // Positions start at 0 because the old rows were removed before the
                            // request.
                            adapter.notifyItemRangeInserted(0, serviceObjectModel.size)
                            adapter.setLoaded()
                            if (serviceDataModel.items.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                            } else {
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE

                            }
                            callBack.onSuccess("DoRefreshOnSuccess")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callBack.onFailure("failedRefresh", "doubleFailed35")
                }catch (e: IllegalStateException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                    callBack.onFailure("failedRefresh", "doubleFailed335")
                }catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                    callBack.onFailure("failedRefresh", "doubleFailed31235")
                }
            }

            // The caller is told about the failure before the dialog; the dialog call is wrapped
            // so a failure to show it is only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                callBack.onFailure("failedRefresh", "doubleFailed82235")
                val alertMessageDialog = mainConfig.alertInternetBrokenServicesMessage

                val generalDialogFragmentCall: GeneralDialogFragment
                = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    alertMessageDialog, mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    generalDialogFragmentCall.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e",  Unit.toString())
                }
            }
        })
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Builds and shows a new cancellable, spinning HUD and replaces the hud reference; each
     * dismiss elsewhere acts on the newest one.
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
     * Replaces the list with the first page of the given filter URL, in the same way as doRefresh;
     * the adapter must already exist. An empty result turns swipe-refresh off and a non-empty one
     * turns it back on. fromWhere is used for logging only.
     */
    private fun fetchJsonForFilter(fetchJsonFilterUrl: String, fromWhere: String,callBack: DatabaseService.ResultHandler<String>) {
        Timber.logMessage("fetch_JsonForFilter", fromWhere)

       // Row count taken before clear for the removal notice.
       val serviceSize = serviceObjectModel
        val serviceSizeInt = serviceSize.size
       serviceObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, serviceSizeInt)
        Timber.logMessage("urlfetchJFilte", fetchJsonFilterUrl)
        val request = Request.Builder()
            .addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            .url(fetchJsonFilterUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val bodyResponse = response.body
                val body = bodyResponse?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    // An HTML body means a server error page: a dialog is shown and failure is
                    // reported.
                    if (body.startsWith("<")){
                        config.showCustomDialogForServerError(this@ServicesTSAMainActivity)
                        callBack.onFailure("failed", "doubleFailed")
                    }else {
                        val serviceDataModel = gson.fromJson(body, ServiceDataModel::class.java)
                            ?: return
                        // The rows are added on the main thread, where the adapter reads them.
                        runOnUiThread {
                        for (i in 0 until serviceDataModel.items.size) {
                            serviceObjectModel.add(serviceDataModel.items[i])
                            Timber.logMessage("serviceAddItem", serviceDataModel.items[i].toString())
                        }
                            adapter.notifyItemRangeInserted(0, serviceObjectModel.size)
                            adapter.setLoaded()

                            // An empty filter result disables swipe-to-refresh until a later
                            // non-empty page enables it again.
                            if (serviceDataModel.items.isEmpty()) {
                                swipeToRefreshLayout.isEnabled = false
                                noItemsFetchedTextView.visibility = View.VISIBLE
                            } else {
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                            }
                            callBack.onSuccess("filterItemsSuccess")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    callBack.onFailure("failed12", "NoFilterItems12")
                }catch (e: IllegalStateException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                    callBack.onFailure("failed123", "NoFilterItems123")
                }catch (e: JsonSyntaxException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                    callBack.onFailure("failed1243", "NoFilterItems1243")
                }
            }

            // Unlike the other loaders, this failure path also dismisses the HUD after the dialog
            // is shown, inside the same try.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut12", "failed")
                callBack.onFailure("failed12453", "NoFilterItems12453")
                val alertMessageDialog = mainConfig.alertInternetBrokenServicesMessage

                val generalDialogFragmentCall: GeneralDialogFragment
                = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    alertMessageDialog, mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    generalDialogFragmentCall.show(supportFragmentManager, "dialog")
                    hud?.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e",  Unit.toString())
                }
            }
        })
    }


     /**
      * Dismisses the HUD after delayTimeMillis. Handler() without arguments binds to the calling
      * thread's Looper, so callers must be on a thread that has one, such as the main thread.
      */
     internal fun dismissLoadingView(
        delayTimeMillis: Long,
        dismissService: String
    ) {
        Timber.logMessage("dismissLoading", dismissService)

        val mRunnable = Runnable {
            hud?.dismiss()

            runOnUiThread { hud?.dismiss() }
        }
        val myHandler = Handler()
        myHandler.postDelayed(mRunnable, delayTimeMillis)

    }




    /**
     * Called by the adapter to fetch the next page. With more than 3 rows it adds a null loading
     * row, and 800 ms later requests 10 more rows starting after the real rows; from the filter
     * URL while filterState is true, otherwise from serviceUrlSave. Arriving rows are appended on
     * the main thread.
     */
    override fun onLoadMore(position: Int) {
        var servicesMoreItem = serviceObjectModel
        var servicesMoreSize = servicesMoreItem.size
        // With 3 rows or fewer no request is made; only the swipe spinner is stopped.
        if (servicesMoreSize > 3) {
            Timber.logMessage("onLoad_Moreee", "onLoad_MoreCalled")
            // Row count before the loading row is added; the response's rows are inserted from
            // this position.
            val servicesCountTotal = serviceObjectModel.size
            // a null entry shows the loading row
            serviceObjectModel.add(null)
            // Posted to the RecyclerView so the insert notice runs outside the scroll pass that
            // triggered load-more; RecyclerView throws on adapter changes made while it is laying
            // out or scrolling.
            services_tsa_recyclerView.post { adapter.notifyItemInserted(serviceObjectModel.size - 1) }

            // Handler() binds to the calling thread's Looper, so the delayed work runs on that
            // same thread.
            val handler = Handler()
            handler.postDelayed(Runnable {
                // The size still includes the null loading row, so size - 1 is the number of real
                // rows; with 15 rows plus the loader, the next page starts at offset 15 and asks
                // for 10 rows.
                val start = serviceObjectModel.size - 1
                val end = limitAmount
                var urlStartdo: String
                if (!filterState) {
                    urlStartdo = config.serviceLimitUrl(serviceUrlSave, start, end)
                } else {
                    Timber.logMessage("onLoadMoeeFilter", "filterActiv")
                    urlStartdo = config.unlimitedUrl(filterUrlIn, start, limitAmount)
                }
                Timber.logMessage("onLoad_Moreee", "beforeCount$servicesCountTotal")
                Timber.logMessage("onLoaUrldd", urlStartdo)
                val request = Request.Builder()
                    .addHeader(
                        "X-App-Version",
                        MainConfig().appFrameVersion
                    )
                    .url(urlStartdo).build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        // An empty body or an HTML page ends the call with no rows and no message.
                        val body = response.body?.string() ?: return
                        if (body.startsWith("<")) {
                            return
                        }
                        try {
                            val serviceDataModel = GsonBuilder().create().fromJson(body, ServiceDataModel::class.java)
                                ?: return
                            runOnUiThread {
                                serviceObjectModel.addAll(serviceDataModel.items)
                                // Example: 15 rows before loading and 10 new items notify
                                // positions 15 to 24 as inserted.
                                adapter.notifyItemRangeInserted(servicesCountTotal, serviceDataModel.items.size)
                                adapter.setLoaded()
                            }
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                    }
                })
                // This runs right after the request is queued, not when its answer arrives, so the
                // loading row is removed once the request is sent.
                if (serviceObjectModel.size != 0) {
                    serviceObjectModel.removeAt(serviceObjectModel.size - 1)
                    adapter.notifyItemRemoved(serviceObjectModel.size)
                    Timber.logMessage("ItemLoading", "ItemRemovedLoadingRecyclerView")
                }
            }, 800)
            // The HUD is dismissed two seconds after load-more starts, whatever the request's
            // outcome.
            dismissLoadingView(2000, "loadMoreFunc")

        } else {
            swipeToRefreshLayout.isRefreshing = false
            Timber.logMessage("NoMoreCaee", "serviceItemsLessThan9")

        }
    }


    /**
     * Only logs; the loading row is removed inside onLoadMore.
     */
    internal fun removeLoadingItemRecyclerView() {

        Timber.logMessage("ItemLoading", "removeLoadingItemRecyclerView")

    }

    /**
     * Binds the views and applies colours, parsing GlobalApplication.servicesTSATintColor, which
     * must already hold a valid colour string. It wires the letter buttons, the clear-filter
     * button and the search icon, sets up the toolbar and the list. The search icon stays disabled
     * until jsonServices has loaded the first page.
     */
    private fun initView(){
        val toolbar = findViewById<Toolbar>(R.id.services_tsa_toolbar)
        services_tsa_recyclerView = findViewById(R.id.services_tsa_recyclerView)
        noItemsAlertTextVIew = findViewById(R.id.services_tsa_no_items_alert_textView)
        filterActiveTitle = findViewById(R.id.services_tsa_filter_active_mode_title_textView)
        noItemsFetchedTextView = findViewById(R.id.services_tsa_main_no_data_item_textView)
        clearFilterMode = findViewById(R.id.services_tsa_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.services_tsa_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain = findViewById(R.id.services_tsa_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain = findViewById(R.id.services_tsa_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain = findViewById(R.id.services_tsa_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew = findViewById(R.id.services_tsa_active_alphabet_title_textView)
        // Color.parseColor throws on a string it cannot parse, so tintString must have stored a
        // valid colour before this call.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.servicesTSATintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.servicesTSATintColor))

        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)

        // Microsite items bring their own list background colour; without one the global list
        // background is used.
        if(dashboardMicrositeItem != null) {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        }else{
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " " + this.javaClass.name)
        }

        // The section text colour goes through ColorConfig.isValidColorHex before parsing, from
        // the microsite item when present, otherwise from the global setting.
        if(dashboardMicrositeItem != null) {
            Timber.logMessage("testListSec", "listSectionTextColor " + dashboardMicrositeItem!!.listSectionTextColor)
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))
        }else{
            Timber.logMessage("ListSecNotF", "NotFoundListCo " + GlobalApplication.listSectionTextColorLayout)
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
        }

        val drawableButtonAlphabet = alphabetButtonLayoutMain.background
        DrawableCompat.setTint(drawableButtonAlphabet, Color.parseColor(GlobalApplication.servicesTSATintColor))

        val drawableAlphabetButtonOval = alphabetButtonOvalLayoutMain.background
        DrawableCompat.setTint(drawableAlphabetButtonOval, Color.parseColor(GlobalApplication.servicesTSATintColor))

        // Both letter buttons open the same alphabet screen.
        alphabetButtonLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }
        alphabetButtonOvalLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }

        // Leaves filter mode: hides the filter bar, removes the saved search text and checkbox
        // state, clears filterState and filterUrlIn, and reloads the current letter's first page.
        clearFilterMode.setOnClickListener {

            Timber.logMessage("TimberOut33", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("SERVICE_SEARCH_TEXT")
            sharedPreference.removeValue("SERVICE_FILTER_CHECKBOX")
            filterState = false
            filterUrlIn = ""
            doRefresh("clearFilterButton", object : DatabaseService.ResultHandler<String> {
                override fun onSuccess(result: String) {
                    runOnUiThread { hud?.dismiss() }
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    runOnUiThread { hud?.dismiss() }
                }
            })
        }

        // The screen starts in plain mode: filter bar hidden, letter buttons and section title
        // shown.
        filterModeViewHide()

        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true
        // Gets a fixed colour filter while disabled; jsonServices replaces it with the tint colour
        // and enables the icon once the first page has loaded.
        searchIconImageView = findViewById(R.id.services_tsa_toolbar_search_imageView)
        searchIconImageView.setColorFilter(-0x777778)
        searchIconImageView.isEnabled = false


        // The first setup makes the up arrow call onBackPressed; the block below repeats it and
        // also sets colours, the title and the title's text size.
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        val actionBarData = supportActionBar
        if (actionBarData != null) {
            setSupportActionBar(toolbar)
            actionBarData.setDisplayHomeAsUpEnabled(true)
            actionBarData.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBarData.title = navigationTitle
            // Assumes the toolbar's second child is the title TextView; any other view there makes
            // this cast throw.
            val textView = toolbar.getChildAt(1) as TextView
            textView.textSize = 18f
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The up arrow is tinted with the screen's tint colour, drawing the colour over the icon's
        // own pixels.
        val upArrow = toolbar.navigationIcon
        upArrow?.setColorFilter(
            Color.parseColor(
                GlobalApplication.servicesTSATintColor
            ), PorterDuff.Mode.SRC_ATOP)


        services_tsa_recyclerView.layoutManager =  NewsCustomLinearLayoutManager(this)

        mainCoordinatorLayout = findViewById(R.id.services_tsa_activity_constrain_layout)

        if(dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            services_tsa_recyclerView.setBackgroundColor(Color.TRANSPARENT)
        }else{
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            services_tsa_recyclerView.setBackgroundColor(Color.TRANSPARENT)
            Timber.logMessage("microsite is null", " " + this.javaClass.name)
        }

        // Rows are separated by the item_divider_shape drawable; the drawable must exist for the
        // !! to pass.
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        services_tsa_recyclerView.addItemDecoration(divider)
        services_tsa_recyclerView.setHasFixedSize(true)

        services_tsa_recyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen row views before they go back to the shared pool.
        services_tsa_recyclerView.setItemViewCacheSize(50)

        // Opens the filter screen with the dashboard item and the current letter URL as its base;
        // serviceFilterResponseReceiver compares incoming filter URLs against this same
        // serviceUrlSave.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", "$serviceUrlSave")
            val intent = Intent(this@ServicesTSAMainActivity, ServiceTSAFilterMainActivity::class.java)
            intent.putExtra("SERVICE_FILTER_DASHBOARD_ITEM", dashboardItem!! as Serializable)
            intent.putExtra("SERVICE_FILTER_BASE_URL", "$serviceUrlSave")
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

    }

    /**
     * Opens the alphabet screen only after jsonAlphabets has loaded at least one letter; before
     * that a tap only logs.
     */
    private fun openAlphabetActivity() {
        Timber.logMessage("openAlphabetActivity", "$")
        if (alphabetObjectItems.size !=0) {
            val alphabetSelectActivityMain = Intent(this, AlphabetMainActivity::class.java)
            alphabetSelectActivityMain.putExtra("SERVICE_ALPHABET_ITEM", alphabetObjectItems as Serializable)
            startActivity(alphabetSelectActivityMain)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }else{
            Timber.logMessage("alphabetObjectItemsIsZero", " "+javaClass.name)
        }
    }

    /**
     * Loads the first page and builds the adapter. Rows are added on the network thread before any
     * adapter exists, so no notify call is needed. On the main thread it then creates the adapter
     * over the filled list, registers this activity for load-more and enables search. loadMore is
     * not read here.
     */
    fun jsonServices(servicesUrl: String, loadMore:Boolean) {
        Timber.logMessage("jsonServices", "jsonServicesCalled")

        val request = Request.Builder()
            .addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            .url(servicesUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val bodyResponse = response.body
                val body = bodyResponse?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    // An HTML body shows the server error dialog; the HUD and the list are left as
                    // they are.
                    if (body.startsWith("<")){
                        config.showCustomDialogForServerError(this@ServicesTSAMainActivity)
                    }else {

                        val serviceDataModel = gson.fromJson(body, ServiceDataModel::class.java)
                            ?: return

                        Timber.logMessage("ServiceItemCount",": "+serviceDataModel.items.size)
                        for (i in 0 until serviceDataModel.items.size) {
                            serviceObjectModel.add(serviceDataModel.items[i])
                            Timber.logMessage("wwecw", serviceDataModel.items[i].toString())
                        }
                        runOnUiThread {
                            // Microsite dashboard items get the adapter variant that also takes
                            // the microsite item, which may still be null.
                            if (dashboardItem!!.microsite == true) {
                                adapter = ServicesTSAItemsListAdapter(
                                    services_tsa_recyclerView,
                                    this@ServicesTSAMainActivity, serviceObjectModel,
                                    dashboardItem, dashboardMicrositeItem
                                )
                            } else {
                                adapter = ServicesTSAItemsListAdapter(
                                    services_tsa_recyclerView,
                                    this@ServicesTSAMainActivity, serviceObjectModel,
                                    dashboardItem
                                )
                            }

                            services_tsa_recyclerView.adapter = adapter
                            // From here on the adapter can call onLoadMore.
                            adapter.setLoadMore(this@ServicesTSAMainActivity)

                            if (serviceDataModel.items.isEmpty()) {
                                noItemsFetchedTextView.visibility = View.VISIBLE
                            } else {
                                swipeToRefreshLayout.isEnabled = true
                                noItemsFetchedTextView.visibility = View.GONE
                            }
                            searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.servicesTSATintColor))
                            searchIconImageView.setEnabled(true)

                        }
                        // Called from the network thread right after queuing the UI block above,
                        // so the HUD may close before the adapter is set.
                        hud?.dismiss()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IllegalStateException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                }catch (e: JsonSyntaxException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                }
            }

            // A network failure leaves no adapter, so swipe-refresh keeps only stopping its
            // spinner until some page is loaded.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut76", "failed")
                val alertMessageDialog = mainConfig.alertInternetBrokenServicesMessage

                val generalDialogFragmentCall: GeneralDialogFragment
                = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    alertMessageDialog, mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    generalDialogFragmentCall.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e",  Unit.toString())
                }
            }
        })
    }


    /**
     * Loads the letter index, appends it to alphabetObjectItems and chooses the starting letter by
     * scanning 'A' to 'Z' in order for the first entry whose buchstabe matches. That letter is
     * shown as the title and its url is passed to handler.onSuccess from the network thread.
     * Example: letters "C", "B" and "X" give B, since no entry matches A.
     */
    fun jsonAlphabets(alphabetUrl: String, handler: DatabaseService.ResultHandler<String>) {
        Timber.logMessage("jsonAlphabets", "jsonAlphabetsCalled")

        val request = Request.Builder()
            .addHeader(
                "X-App-Version",
                MainConfig().appFrameVersion
            )
            .url(alphabetUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val bodyResponse = response.body
                val body = bodyResponse?.string() ?: return
                val gson = GsonBuilder().create()
                try {
                    if (body.startsWith("<")){
                        config.showCustomDialogForServerError(this@ServicesTSAMainActivity)
                        handler.onFailure("failed", "doubleFailed")
                    }else {

                        val alphabelDataModel = gson.fromJson(body, AlphabelDataModel::class.java)
                            ?: return

                        Timber.logMessage("alphabetItemCount",": "+alphabelDataModel.items.size)
                        for (i in 0 until alphabelDataModel.items.size) {
                            alphabetObjectItems.add(alphabelDataModel.items[i])
                            Timber.logMessage("wwecw", alphabelDataModel.items[i].toString())
                        }

                        // first letter from A to Z that has an entry
                        val alphabet = ('A'..'Z').map { it.toString() }
                        var found: AlphabetItems? = null

                        for (letter in alphabet) {
                            // The search covers everything in alphabetObjectItems, including
                            // entries appended by earlier calls.
                            found = alphabetObjectItems.firstOrNull { it?.buchstabe == letter }
                            if (found != null) {
                                Timber.logMessage("alphabet_found", "Found alphabet: $letter")
                                break
                            }
                        }

                        if (found != null) {
                            val foundVal = found
                            runOnUiThread {
                                alphabetSelectTitleTextVIew.text = foundVal.buchstabe
                            }
                            // The handler is called on the network thread; in onCreate it goes on
                            // to request the letter's first page.
                            handler.onSuccess(foundVal.url)

                            runOnUiThread {
                                // The empty check cannot be true here, since an entry was found,
                                // so this keeps the no-data text hidden and swipe-refresh on.
                                if (alphabelDataModel.items.isEmpty()) {
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView.visibility = View.GONE
                                }
                            }
                        } else {
                            // No entry for any of the 26 letters counts as failure, and no service
                            // list is loaded.
                            Timber.logMessage("alphabet_error", "No alphabet items found in the sequence")
                            handler.onFailure("NoAlphabetFound", "alphabet_error")
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }catch (e: IllegalStateException) {
                    handler.onFailure("failed", "doubleFailed")
                    showInternetErrorDialog()
                    e.printStackTrace()
                }catch (e: JsonSyntaxException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                }
            }

            // The handler is told about the failure before the dialog is shown; the show call is
            // wrapped so a failure to show it is only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut44", "failed")
                val alertMessageDialog = mainConfig.alertInternetBrokenServicesMessage

                val generalDialogFragmentCall: GeneralDialogFragment
                = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    alertMessageDialog, mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                handler.onFailure("failed", "doubleFailed")
                try {
                    generalDialogFragmentCall.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e",  Unit.toString())
                }
            }
        })
    }

    /**
     * The OK button of GeneralDialogFragment only logs.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut91", "onOkClicked")

    }

    /**
     * The cancel button of GeneralDialogFragment closes the current HUD on the main thread.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut92", "onCancelClicked")
        runOnUiThread { hud?.dismiss() }
    }


    /**
     * Plain mode: empties and collapses the filter bar, shows the letter buttons and the section
     * title, and restores the swipe layout's bottom margin from the
     * citizen_module_recyclerView_bottom_margin dimension. It looks up the swipe layout again
     * before changing its margins.
     */
    private fun filterModeViewHide() {
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.layoutParams.height =0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE

        alphabetButtonLayoutMain.visibility = View.VISIBLE
        alphabetButtonOvalLayoutMain.visibility = View.VISIBLE
        alphabetSelectLayoutMain.visibility = View.VISIBLE
        swipeToRefreshLayout = findViewById(R.id.services_tsa_swipeContainer)
        val layoutParamsPartner = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsPartner.bottomMargin= resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)
        swipeToRefreshLayout.layoutParams = layoutParamsPartner
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Filter mode: shows the filter bar with the title from MainConfig, hides the letter controls
     * and drops the swipe layout's bottom margin to 0. The heights here are raw pixel values,
     * since layoutParams.height is in pixels, so they do not scale with screen density.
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

        alphabetButtonLayoutMain.visibility = View.GONE
        alphabetButtonOvalLayoutMain.visibility = View.GONE
        alphabetSelectLayoutMain.visibility = View.GONE
        swipeToRefreshLayout = findViewById(R.id.services_tsa_swipeContainer)
        val layoutParamsPartner = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsPartner.bottomMargin= 0
        swipeToRefreshLayout.layoutParams = layoutParamsPartner
        swipeToRefreshLayout.requestLayout()

    }

    /**
     * Shows the yes/no connection dialog; either answer closes the current HUD. The answer
     * listener is set after show, which works because the user can only answer after the dialog
     * appears.
     */
    internal fun showInternetErrorDialog(){
        val alertMessageDialog = mainConfig.alertInternetBrokenServicesMessage

        val yesNoFragmentCall: CustomAlertDialogFragment
        = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
            alertMessageDialog, mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2  )
        // show is wrapped so a failure to show the dialog, for example after the activity's state
        // is saved, is only logged.
        try {
            yesNoFragmentCall.show(supportFragmentManager, "yesNoAlert")
        } catch (ex: Exception) {
            ex.printStackTrace()
            Timber.logMessage("e",  Unit.toString())
        }
        yesNoFragmentCall.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut332", "onYesClicked")
                runOnUiThread { hud?.dismiss() }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut223", "onNoClicked")
                runOnUiThread { hud?.dismiss() }
            }
        })
    }


    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "services main onPause")
    }

    /**
     * Unregisters both receivers and removes the saved letter, search text and filter checkbox, so
     * the next opening of this screen starts without a filter.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "services main onDestroy")
        NotificationCenter.removeObserver(this, alphabetSelectResponseReceiver)
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")
        NotificationCenter.removeObserver(this, serviceFilterResponseReceiver)
        sharedPreference.removeValue("SERVICE_SEARCH_TEXT")
        sharedPreference.removeValue("SERVICE_FILTER_CHECKBOX")
    }

    /**
     * Intent extra key names; the code above writes the same strings as literals rather than
     * through these constants.
     */
    companion object {
        const val DASHBOARD_ITEM  = "DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM  = "DASHBOARD_MICROSITE_ITEM"
        const val SERVICES_SINGLE_ITEM_URL  = "SERVICES_SINGLE_ITEM_URL"
        const val SERVICE_ALPHABET_ITEM  = "SERVICE_ALPHABET_ITEM"
        const val SERVICE_FILTER_BASE_URL  = "SERVICE_FILTER_BASE_URL"
        const val SERVICE_FILTER_DASHBOARD_ITEM  = "SERVICE_FILTER_DASHBOARD_ITEM"
        const val SERVICE_FILTER_ITEMS  = "SERVICE_FILTER_ITEMS"
    }
}
