/*
 * Shows a server-fed list of sections and their entries for one dashboard module, filtered by
 * letter or by a search filter, with swipe refresh and paging. At startup onCreate picks a letters
 * URL from the intent extras, and jsonAlphabets loads the letters and passes the URL of the first
 * one found in A to Z order on to jsonProcess. jsonProcess fills processBlockObjectModel with one
 * header row per item followed by its child rows, then creates the adapter. Later reloads
 * (jsonSelectAlphabet, doRefresh, fetchJsonForFilter) empty that list, increase listGeneration and
 * refill it on the UI thread, and onLoadMore appends further pages. The shared state is
 * processBlockObjectModel, processUrlSave, filterState, filterUrlIn and hud, and every reload
 * except doRefresh expects the adapter to exist already.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.databaseFiles.DatabaseService
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber.Companion.logMessage
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.ProcessItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.model.ProcessDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.model.ProcessObjectModel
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
 * Activity that owns the list and its network calls. It also acts as the adapter's load-more
 * listener through ILoadMore and as the listener for GeneralDialogFragment buttons, so both the
 * adapter and the dialogs call back into it.
 */
class ProcessMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Row kinds stored in ProcessObjectModel.viewType. The click handler and onLoadMore branch on
     * these values, and onLoadMore counts TYPE_TOP_HEADER rows to find the next page offset.
     */
    val TYPE_TOP_HEADER  = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    /**
     * mainConfig supplies the dialog titles, messages and the filter banner text. config builds
     * every list URL and shows the server error dialog.
     */
    val mainConfig= MainConfig()
    val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Objects read from the intent extras. dashboardItem must be present because onCreate casts it
     * to a non-null type, while the submodule and microsite items are optional and change the URL,
     * the title and the colours.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    lateinit var alphabetSelectTitleTextVIew: TextView
    lateinit var noItemsAlertTextVIew: TextView
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var searchIconImageView:ImageButton
    private lateinit var filterActiveTitle: TextView
    lateinit var processRecyclerView: RecyclerView
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    private lateinit var clearFilterMode: Button
    private lateinit var alphabetButtonLayoutMain: LinearLayout
    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout
    /**
     * Letters from the alphabet response. jsonAlphabets appends to this list without clearing it
     * first, and openAlphabetActivity hands it to AlphabetMainActivity.
     */
    var alphabetObjectItems:MutableList<AlphabetItems> = mutableListOf()
    /**
     * Flat row list read by the adapter: each server item becomes a TYPE_TOP_HEADER row followed
     * by one TYPE_CHILD row per formulareEntity entry. Each change here is followed by a notify
     * call on adapter.
     */
    var processBlockObjectModel: MutableList<ProcessObjectModel> = mutableListOf()
    /**
     * First-page offset and page size given to the URL builders. With the values 0 and 10, a
     * reload asks processLimitUrl or unlimitedUrl for offset 0 and amount 10.
     */
    private var limitStart = 0
    private var limitAmount = 10
    /**
     * Increased by each full reload. onLoadMore saves it before its request and drops the response
     * if it has changed, so an old page is never appended to a new list.
     */
    private var listGeneration = 0
    lateinit var adapter: ProcessItemsListAdapter
    /**
     * Shared HTTP client with a 10 s connect and write timeout, a 30 s read timeout and retry on
     * connection failure. The interceptor sets X-App-Version with header(), which replaces any
     * value of the same name, so the addHeader calls on each request still result in one header
     * value.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header("X-App-Version", MainConfig().appFrameVersion)
                .build()
            chain.proceed(request)
        }
        .build()
    /**
     * mainAlphabetsUrl is the letters endpoint chosen in onCreate. processUrlSave is the base URL
     * of the current letter: it is set by the first letter in jsonAlphabets or by a letter
     * broadcast, and used by doRefresh, onLoadMore, the filter activity and the filter receiver's
     * comparison.
     */
    var mainAlphabetsUrl = ""
    var processUrlSave = ""
    /**
     * Main-thread handler used to delay the swipe refresh.
     */
    val handler = Handler(Looper.getMainLooper())
    var noMoreItemsOnceSnack = false
    /**
     * When filterState is true, swipe refresh and onLoadMore build URLs from filterUrlIn with
     * unlimitedUrl. When it is false, they use processUrlSave with processLimitUrl.
     */
    private var filterUrlIn = ""
    private var filterState = false
    /**
     * Current progress spinner. progressLoadingView replaces this reference on each call, so a
     * dismiss reaches only the most recently shown spinner.
     */
    private var hud: KProgressHUD? = null
    private var mHandler: Handler? = null
    private lateinit var sharedPreference: SharedPreference
    private var mRandom: Random? = null
    private lateinit var mRunnable: Runnable
    /**
     * Toolbar title. onCreate sets it before initView, which applies it with ab.title, so that
     * order has to stay.
     */
    private var navigationTitle = ""
    /**
     * Order matters in onCreate: the extras and navigationTitle are read, the tint is stored and
     * swipeToRefreshLayout is found before initView, because initView reads all of them. The first
     * network request starts only after the views exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.process_main_activity)
        // The cast to a non-null type throws if the caller did not put a DashboardEntity under
        // DASHBOARD_ITEM.
        dashboardItem = intent.extras?.get(DASHBOARD_ITEM) as DashboardEntity
        // For a microsite entry mainAlphabetsUrl stays empty here and is expected to come from the
        // submodule extra below.
        if (dashboardItem!!.microsite) {
            "baseUrl must be from Submodule".logMessage(this::class.java.name)
        } else {
            mainAlphabetsUrl = config.processAlphabetsUrl(dashboardItem!!.url.toString())
        }
        "DASHBOARD_ITEM".logMessage(mainAlphabetsUrl)

        // A submodule, if passed, overrides the URL taken from dashboardItem. Its url must not be
        // null, because of the !!.
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        if(dashboardSubSingleItem!=null){
            mainAlphabetsUrl = config.processAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            "SubmoduleMicro".logMessage("SubmodulesEntity is Micro:" + mainAlphabetsUrl)
            "SubmoduleMicro".logMessage("SubmodulesEntity is Micro:" +dashboardSubSingleItem!!.navTitle+ this::class.java.name)
        }else{
            "SubmodulesNull".logMessage("SubmodulesEntityISNull" + this::class.java.name)
        }
        // Title selection, traced: with a microsite item and a submodule, the title is the
        // submodule's navTitle. With a microsite item and no submodule, navigationTitle stays "".
        // Without a microsite item, the title is dashboardItem.navTitle even when a submodule is
        // present.
        dashboardMicrositeItem = intent.extras?.get(DASHBOARD_MICROSITE_ITEM) as MicrositelayoutEntity?
        if(dashboardMicrositeItem!=null){
            if(dashboardSubSingleItem!=null){
                navigationTitle = dashboardSubSingleItem!!.navTitle
                mainAlphabetsUrl = config.processAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            }
            "DASHBOARD_MICROSITE_ITEM".logMessage(mainAlphabetsUrl)
            "MicrositeItemFD".logMessage(dashboardMicrositeItem!!.title + this::class.java.name)
        }else{
            navigationTitle = dashboardItem!!.navTitle
            "MicrositeItemNull".logMessage("dashboardMicrositeItem is null: " + this::class.java.name)
        }
        "baseUrl".logMessage("$mainAlphabetsUrl " + this::class.java.name)
        // Letter choices and filter results arrive through these two observers. They are
        // registered before the first fetch and removed in onDestroy.
        NotificationCenter.addObserver(this, NotificationType.AlphabetSelectUrlPass, alphabetSelectResponseReceiver)
        NotificationCenter.addObserver(this, NotificationType.ProcessFilterUrlPass, processFilterResponseReceiver)
        // Spinner for the startup load. It is dismissed by jsonProcess on success or by the
        // failure handler below.
        progressLoadingView()
        //Color of Custom Tint Dynamic
        GlobalApplication.processTintColor = tintString()
        // Found before initView because initView and filterModeViewHide set properties on it.
        swipeToRefreshLayout = findViewById(R.id.process_swipeContainer)
        initView()
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
        // Startup chain: letters are fetched, onSuccess receives the first letter's URL, which
        // becomes processUrlSave, and the first page (offset 0, amount 10) goes to jsonProcess,
        // which creates the adapter. These callbacks run on an OkHttp thread.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                "onSuccesserw".logMessage(data)
                processUrlSave = data
                val alphabetUrl = config.processLimitUrl(processUrlSave, limitStart, limitAmount)
                jsonProcess(alphabetUrl, false)
            }
            // On failure only the spinner is dismissed, and the adapter is never created. This is
            // why doRefresh checks whether adapter is initialized.
            override fun onFailure(titleMessage: String, message: String) {
                "onFailure".logMessage(message)
                hud?.dismiss()
            }
        })
        swipeToRefreshLayout.isEnabled = true
        // Unfiltered refresh waits 3.5 s and then calls doRefresh, which clears the refresh
        // indicator when its response arrives. Filtered refresh reloads the filter URL from offset
        // 0 and clears the indicator after 1.7 s whatever the response.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val runnable = Runnable {
                    doRefresh()
                }
                handler.postDelayed(runnable, 3500)
                "Original".logMessage("swipeToRefreshLayout")
            } else {
                "nomorefakeSwi".logMessage(filterUrlIn)
                fetchJsonForFilter(config.unlimitedUrl(filterUrlIn, limitStart, limitAmount))
                Handler().postDelayed({ swipeToRefreshLayout.isRefreshing = false } ,1700)
            }

        }
        // Clicks map the adapter position straight onto processBlockObjectModel. Only TYPE_CHILD
        // rows act, by opening their detailsUrl in the default browser; header and loading rows
        // are just logged.
        processRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this@ProcessMainActivity,
                processRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        "toast reform".logMessage(position.toString() + ". item clicked. " + this::class.java.name)
                        val model = processBlockObjectModel[position]
                        if (model.viewType == TYPE_TOP_HEADER) {
                            "TYPE_TOP_HEADER".logMessage(" " + model)
                        }
                        if (model.viewType == TYPE_CHILD) {
                            "TYPE_CHILD".logMessage(" " + model.detailsUrl)
                            BrowserExternalComposer().browserOpenInDefault(this@ProcessMainActivity,model.detailsUrl)
                        }
                        if (model.viewType == VIEW_LOADINGTYPE) {
                            "VIEW_LOADINGTYPE".logMessage("")
                        }
                    }
                    override fun onItemLongClick(view: View?, position: Int) {
                        print("wvdveveerv")
                    }
                }
            )
        )
    }

    /**
     * Reloads the list for a letter chosen in AlphabetMainActivity and is called by
     * alphabetSelectResponseReceiver with an unlimitedUrl. It calls adapter directly, so the first
     * page must already have created it.
     */
    private fun jsonSelectAlphabet(selectUrl: String) {
        "jsonSelectAlphabet Iohhh".logMessage(" I am called")
        progressLoadingView()
        noItemsFetchedTextView.visibility = View.GONE
        "jsonSelectAlphabetBefore".logMessage(processUrlSave)
        // The size is read before clear() so that the removal notice covers the old rows. For
        // example, 12 rows give notifyItemRangeRemoved(0, 12).
        val oldCount = processBlockObjectModel.size
        processBlockObjectModel.clear()
        listGeneration++
        adapter.notifyItemRangeRemoved(0, oldCount)
        "jsonSelectAlphabetAfter".logMessage(selectUrl)
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(selectUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val myResponse = body.string()
                    val gson = GsonBuilder().create()
                    try {
                        // A body starting with "<" is taken as an HTML error page: the server
                        // error dialog is shown and nothing is parsed.
                        if (myResponse.startsWith("<")) {
                            config.showCustomDialogForServerError(this@ProcessMainActivity)
                        } else {
                            // Gson returns null for an empty body, and the early return then
                            // leaves the list empty with no further notice.
                            val model = gson.fromJson(myResponse, ProcessDataModel::class.java) ?: return
                            runOnUiThread {
                                processBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                // the list is filled on the UI thread, where the adapter reads it
                            for (i in model.itemsEntity.indices) {
                                processBlockObjectModel.add(
                                    ProcessObjectModel(
                                        model.itemsEntity[i].bezeichnung,
                                        "",
                                        TYPE_TOP_HEADER
                                    )
                                )
                                if (model.itemsEntity[i].formulareEntity.size == 0) {
                                    "TimberOut".logMessage("processEntityChildrenEntityObject Zero")
                                } else {
                                    for (f in model.itemsEntity[i].formulareEntity.indices) {
                                        processBlockObjectModel.add(
                                            ProcessObjectModel(
                                                model.itemsEntity[i].formulareEntity[f].bezeichnung,
                                                model.itemsEntity[i].formulareEntity[f].url,
                                                TYPE_CHILD
                                            )
                                        )
                                        "TimberOut".logMessage("processEntitychildrenObject "+ model.itemsEntity[i].formulareEntity[f].bezeichnung)
                                    }
                                }
                                "dorefresh".logMessage(model.itemsEntity[i].toString())
                            }
                            // OkHttp calls onResponse on a background thread, so view and adapter
                            // updates are posted to the UI thread.
                                // The list was emptied above, so the whole list is announced
                                // again.
                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()
                                swipeToRefreshLayout.isRefreshing = false
                                // An empty result shows the no-data text. Swipe refresh is left as
                                // it was, unlike the filter path, which turns it off.
                                if (model.itemsEntity.isEmpty()){
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                }else{
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }catch (e: IllegalStateException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }
                    catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }
                }
            }

            // On a network failure a GeneralDialogFragment is shown from the OkHttp thread. show()
            // can throw, for example once the activity state has been saved, and the error is then
            // only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                "TimberOut".logMessage("failed")
                val yesNoDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    yesNoDialog.show(supportFragmentManager,"dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    "e".logMessage(Unit.toString())
                }
            }
        })
        // The spinner is dismissed 700 ms after the request is queued, whether or not the response
        // has arrived.
        Handler().postDelayed({ hud?.dismiss() }, 700)
    }

    /**
     * Reloads the first page of the current letter from processUrlSave. It is used by swipe
     * refresh, by clearing the filter and by a filter broadcast whose state is false.
     */
    private fun doRefresh() {
        "doRefreshIohhh".logMessage(" I am called")
        // Before jsonProcess has created the adapter there is nothing to refresh, so only the
        // refresh indicator is stopped.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            return
        }
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE
        val oldCount = processBlockObjectModel.size
        processBlockObjectModel.clear()
        listGeneration++
        adapter.notifyItemRangeRemoved(0, oldCount)

        // With limitStart 0 and limitAmount 10 this asks processLimitUrl for the first ten items
        // of the current letter.
        val urlStart = config.processLimitUrl(processUrlSave, limitStart, limitAmount)
        "urlStarttzzg".logMessage(" $urlStart")
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(urlStart)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val myResponse = body.string()
                    val gson = GsonBuilder().create()
                    try {
                        // Without the posted reset the refresh indicator would keep spinning on an
                        // HTML error page, because no list update follows.
                        if (myResponse.startsWith("<")) {
                            runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                            config.showCustomDialogForServerError(this@ProcessMainActivity)
                        } else {
                            val model = gson.fromJson(myResponse, ProcessDataModel::class.java) ?: return
                            runOnUiThread {
                                processBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                // the list is filled on the UI thread, where the adapter reads it
                            for (i in model.itemsEntity.indices) {
                                processBlockObjectModel.add(
                                    ProcessObjectModel(
                                        model.itemsEntity[i].bezeichnung,
                                        "",
                                        TYPE_TOP_HEADER
                                    )
                                )
                                if (model.itemsEntity[i].formulareEntity.size == 0) {
                                    "TimberOut".logMessage("processEntityChildrenEntityObject Zero3")
                                } else {
                                    for (f in model.itemsEntity[i].formulareEntity.indices) {
                                        processBlockObjectModel.add(
                                            ProcessObjectModel(
                                                model.itemsEntity[i].formulareEntity[f].bezeichnung,
                                                model.itemsEntity[i].formulareEntity[f].url,
                                                TYPE_CHILD
                                            )
                                        )
                                        "TimberOut".logMessage("processEntitychildrenObject343 "+ model.itemsEntity[i].formulareEntity[f].bezeichnung)
                                    }
                                }
                                "dorefresh444".logMessage(model.itemsEntity[i].toString())
                            }
                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()
                                swipeToRefreshLayout.isRefreshing = false
                                if (model.itemsEntity.isEmpty()){
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                }else{
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView.visibility = View.GONE
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }catch (e: IllegalStateException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }
                    catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }
                }
            }

            // The refresh indicator is stopped on the UI thread before the dialog is built, so a
            // failed refresh does not leave it spinning.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                "TimberOut".logMessage("failed")
                val yesNoDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    yesNoDialog.show(supportFragmentManager,"dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    "e".logMessage(Unit.toString())
                }
            }
        })
        // These run right after the request is queued, so the spinner is removed before the
        // response arrives.
        val repeat = 5
        for (position in 0 until repeat) {
            "TimberOut".logMessage("Iteration $position")
            hud?.dismiss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Creates and shows a new cancellable, indeterminate spinner that dims the screen by half, and
     * stores it in hud in place of any earlier one.
     */
    private fun progressLoadingView(){
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * Replaces the list with filter results. An empty result turns swipe refresh off, so an empty
     * filtered list cannot be pulled again until a later reload with items turns it back on.
     */
    private fun fetchJsonForFilter(url:String){
        noItemsFetchedTextView.visibility = View.GONE
        val oldCount = processBlockObjectModel.size
        processBlockObjectModel.clear()
        listGeneration++
        adapter.notifyItemRangeRemoved(0, oldCount)
        "urlfetchJFilte".logMessage(url)
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val myResponse = body.string()
                    val gson = GsonBuilder().create()
                    try {
                        if (myResponse.startsWith("<")) {
                            config.showCustomDialogForServerError(this@ProcessMainActivity)
                        } else {
                            val model = gson.fromJson(myResponse, ProcessDataModel::class.java) ?: return
                            "TimberOut".logMessage("jsonFilter" +model.itemsEntity.size)
                            runOnUiThread {
                                processBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                                // the list is filled on the UI thread, where the adapter reads it
                            for (i in model.itemsEntity.indices) {
                                processBlockObjectModel.add(
                                    ProcessObjectModel(
                                        model.itemsEntity[i].bezeichnung,
                                        "",
                                        TYPE_TOP_HEADER
                                    )
                                )
                                if (model.itemsEntity[i].formulareEntity.size == 0) {
                                    "TimberOut".logMessage("formulareEntityChildrenEntityObject Zero3")
                                } else {
                                    for (f in model.itemsEntity[i].formulareEntity.indices) {
                                        processBlockObjectModel.add(
                                            ProcessObjectModel(
                                                model.itemsEntity[i].formulareEntity[f].bezeichnung,
                                                model.itemsEntity[i].formulareEntity[f].url,
                                                TYPE_CHILD
                                            )
                                        )
                                        "TimberOut".logMessage("formulareEntitychildrenObject343 "+ model.itemsEntity[i].formulareEntity[f].bezeichnung)
                                    }
                                }
                            }
                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()
                                // This is the only reload that turns swipe refresh off on an empty
                                // result. The refresh indicator is cleared in both cases
                                // afterwards.
                                if (model.itemsEntity.isEmpty()){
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
                    }catch (e: IllegalStateException) {
                       showInternetErrorDialog()
                        e.printStackTrace()
                    }
                    catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                "TimberOut".logMessage("failed")
                val yesNoDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    yesNoDialog.show(supportFragmentManager,"dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    "e".logMessage(Unit.toString())
                }
            }
        })
        // The Handler is created on the calling thread, and both dismiss calls run 2 s after the
        // request is queued.
        Handler().postDelayed({
            hud?.dismiss()
            runOnUiThread {
                hud?.dismiss()
            }
        }, 2000)
    }

    override fun onOkClicked(dialog: GeneralDialogFragment) {
        "TimberOut".logMessage("onOkClicked")
    }

    /**
     * Cancelling a network dialog also removes any spinner still shown.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        "TimberOut".logMessage("onCancelClicked")
        runOnUiThread {
            hud?.dismiss()
        }
    }

    /**
     * Called by the adapter when the list is scrolled near its end. Paging starts only once the
     * list has more than 4 rows: a loading row is added, and after 800 ms the next page is
     * requested and appended after the rows that were there before.
     */
    override fun onLoadMore(position: Int) {
        var urlOnLoadMore = ""
        // With 4 or fewer rows nothing is loaded and no placeholder is added.
        if (processBlockObjectModel.size>4) {
            "onLoadMore".logMessage(processBlockObjectModel.size.toString())
            // Row count before the placeholder. It is both where the next page is inserted and
            // what the list size returns to once the placeholder is removed.
            val alphabetBeforeCount = processBlockObjectModel.size
            processBlockObjectModel.add(ProcessObjectModel("","", VIEW_LOADINGTYPE))
            // The insert notice is posted to the RecyclerView so that it runs after the current
            // scroll or layout pass, and the index is read when it runs.
            processRecyclerView.post{
                adapter.notifyItemInserted(processBlockObjectModel.size-1)
            }
            Handler().postDelayed({
                // A reload (filter, letter, refresh) since then has replaced the list and its placeholder
                if (processBlockObjectModel.lastOrNull()?.viewType != VIEW_LOADINGTYPE) return@postDelayed
                // Generation saved after the placeholder check. The response compares it with
                // listGeneration so that a page for a list since replaced is dropped.
                val pageGeneration = listGeneration
                // The offset counts header rows only, since each server item adds one header. For
                // example, 10 headers plus 25 children give 35 rows and a request from offset 10
                // for 10 more.
                val z = processBlockObjectModel.filter {
                    it.viewType == TYPE_TOP_HEADER
                }
                val newAmount = z.size
                if (!filterState){
                    urlOnLoadMore = config.processLimitUrl(processUrlSave,newAmount,limitAmount)
                }else{
                    urlOnLoadMore = config.unlimitedUrl(filterUrlIn,newAmount,limitAmount)
                }
                "brfored".logMessage("beforeCount" + alphabetBeforeCount)
                "onLoadMoreUi".logMessage(urlOnLoadMore)
                val request = Request.Builder()
                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                    .url(urlOnLoadMore)
                    .build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body
                        if (body != null) {
                            val myResponse = body.string()
                            val gson = GsonBuilder().create()
                            try {
                                if (myResponse.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@ProcessMainActivity)
                                } else {
                                    val model = gson.fromJson(myResponse, ProcessDataModel::class.java) ?: return
                                    // Append the next page after the items that were shown before loading
                                    runOnUiThread {
                                        // a reload since the request began has replaced the list
                                        if (pageGeneration != listGeneration) return@runOnUiThread
                                        // the list is filled on the UI thread, where the adapter reads it
                                    for (i in model.itemsEntity.indices) {
                                        // Children are added without the empty-list check used
                                        // elsewhere. An item without entries still gives its
                                        // header row.
                                        processBlockObjectModel.add(ProcessObjectModel(model.itemsEntity[i].bezeichnung,"",TYPE_TOP_HEADER))
                                        for (f in model.itemsEntity[i].formulareEntity.indices) {
                                            processBlockObjectModel.add(ProcessObjectModel(model.itemsEntity[i].formulareEntity[f].bezeichnung,model.itemsEntity[i].formulareEntity[f].url,TYPE_CHILD))
                                        }
                                    }
                                        // Traced: 35 rows before, the placeholder already removed,
                                        // and 3 items with 2 entries each add 9 rows, so rows 35
                                        // to 43 are announced.
                                        adapter.notifyItemRangeInserted(alphabetBeforeCount, processBlockObjectModel.size - alphabetBeforeCount)
                                        adapter.setLoaded()
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }catch (e: IllegalStateException) {
                                showInternetErrorDialog()
                                e.printStackTrace()
                            }
                            catch (e: JsonSyntaxException) {
                                showInternetErrorDialog()
                                e.printStackTrace()
                            }
                        }
                    }

                    // A failed page is only logged; no dialog appears on this path.
                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        "TimberOut".logMessage("failed")
                    }
                })
                // The placeholder is removed as soon as the request is queued, not when the
                // response comes. After removal the old last index equals the new size, which is
                // the index reported as removed.
                if(processBlockObjectModel.isNotEmpty()){
                    processBlockObjectModel.removeAt(processBlockObjectModel.size-1)
                    "adapterededed".logMessage("notifyItemRemoved")
                    adapter.notifyItemRemoved(processBlockObjectModel.size)
                }
            },800)
        } else {
            "toast reforms".logMessage("Max 50")
        }
        "toast reform".logMessage("Max 50")
    }

    /**
     * Binds the views, applies microsite or global colours, hides the filter banner, greys out and
     * disables search until the first page loads, and sets up the toolbar, layout manager and
     * dividers. It needs dashboardMicrositeItem, navigationTitle and processTintColor to be set
     * first.
     */
    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.process_toolbar)
        processRecyclerView = findViewById(R.id.processRecyclerView)
        noItemsAlertTextVIew =  findViewById(R.id.process_no_items_alert_textView)
        filterActiveTitle =findViewById(R.id.process_filter_active_mode_title_textView)
        noItemsFetchedTextView =findViewById(R.id.process_main_no_data_item_textView)
        clearFilterMode = findViewById(R.id.process_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.process_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain = findViewById(R.id.process_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain = findViewById(R.id.process_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain = findViewById(R.id.process_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew =  findViewById(R.id.process_active_alphabet_title_textView)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // tint and background strings must be valid colour strings such as "#RRGGBB".
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.processTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.processTintColor))
        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)
        if (this.dashboardMicrositeItem != null){
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        }else{
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            "microsite is null".logMessage(" " + this::class.java.name)
        }
        if (this.dashboardMicrositeItem != null){
            "testListSec".logMessage("listSectionTextColor "+dashboardMicrositeItem!!.listSectionTextColor)
            // The section text colour goes through ColorConfig().isValidColorHex, and its return
            // value is what gets parsed.
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))
        }else{
            "ListSecNotF".logMessage("NotFoundListCo "+GlobalApplication.listSectionTextColorLayout)
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
        }
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)
        DrawableCompat.setTint(alphabetButtonLayoutMain.background, Color.parseColor(GlobalApplication.processTintColor))
        DrawableCompat.setTint(alphabetButtonOvalLayoutMain.background, Color.parseColor(GlobalApplication.processTintColor))
        alphabetButtonLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }
        alphabetButtonOvalLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }
        // Clearing the filter shows the spinner, hides the banner, drops the saved search text,
        // resets both filter fields, and then reloads the current letter through doRefresh.
        clearFilterMode.setOnClickListener{
            "TimberOut".logMessage("hkedbcjiebcjib3ie")
            runOnUiThread{
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("PROCESS_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }
        filterModeViewHide()
        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled  = true
        searchIconImageView = findViewById(R.id.process_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        // Search stays disabled until jsonProcess has loaded the first page, then jsonProcess
        // tints and enables it.
        searchIconImageView.isEnabled  = false
        setSupportActionBar(toolbar)
        val actionb = supportActionBar
        if (actionb != null) {
            setSupportActionBar(toolbar)
            actionb.setDisplayHomeAsUpEnabled(true)
            actionb.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.title = navigationTitle
            // Expects the title TextView at child index 1 of the toolbar. The cast throws if that
            // child is missing or is of another type.
            val titleView = toolbar.getChildAt(1) as TextView
            titleView.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val upArrow = toolbar.navigationIcon
        // The back arrow takes the module tint colour.
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.processTintColor), PorterDuff.Mode.SRC_ATOP)
        val mManager  = NewsCustomLinearLayoutManager(this@ProcessMainActivity)
        processRecyclerView.layoutManager = mManager
        mainCoordinatorLayout = findViewById(R.id.process_activity_coordinator_layout)
        if (this.dashboardMicrositeItem != null){
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            processRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        }else{
            processRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            "microsite is null".logMessage(" " + this::class.java.name)
        }
        //DividerItemDecoration between the LinearLayout UI rows
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val horizontalDivider = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        processRecyclerView.addItemDecoration(dividerItemDecoration)
        // Opens the filter screen with the dashboard item and the current letter's URL. This
        // activity takes filter results in only through the ProcessFilterUrlPass observer
        // registered in onCreate.
        searchIconImageView.setOnClickListener {
            "sImageIconSaeeve".logMessage(processUrlSave)
            val intent = Intent(this@ProcessMainActivity, ProcessFilterMainActivity::class.java)
            intent.putExtra(PROCESS_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(PROCESS_FILTER_BASE_URL, processUrlSave)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    /**
     * Tint priority, traced: with a submodule its subTintcolor is used, otherwise
     * dashboardItem.tintcolor, and only when both are missing AppConfig().defaultTintColorHex.
     */
    private fun tintString():String{
        return if (dashboardSubSingleItem != null){
            dashboardSubSingleItem!!.subTintcolor.toString()
        }else{
            return if (dashboardItem != null){
                dashboardItem!!.tintcolor.toString()
            }else{
                AppConfig().defaultTintColorHex
            }
        }
    }

    /**
     * Opens the letter picker only when letters have been loaded. The Serializable cast holds
     * because mutableListOf creates an ArrayList.
     */
    private fun openAlphabetActivity() {
        "openAlphabetActivity".logMessage("$")
        if (alphabetObjectItems.isNotEmpty()){
            val intent = Intent(this@ProcessMainActivity, AlphabetMainActivity::class.java)
            intent.putExtra("SERVICE_ALPHABET_ITEM", alphabetObjectItems as Serializable)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up_alphabet, R.anim.stay)
        }else{
            "alphabetObjectItemsIsZero".logMessage(" " + this::class.java.name)
        }
    }

    /**
     * Loads the first page at startup. It appends to processBlockObjectModel without clearing it,
     * then builds a new adapter over that list, attaches it and registers this activity for
     * load-more, so any later reload depends on this having run once.
     */
    fun jsonProcess(processUrl:String,loadMore:Boolean) {
        "processUrlUrlJson".logMessage(" $processUrl")
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(processUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val myResponse = body.string()
                    val gson = GsonBuilder().create()
                    try {
                        if (myResponse.startsWith("<")) {
                            config.showCustomDialogForServerError(this@ProcessMainActivity)
                        } else {
                            val model = gson.fromJson(myResponse, ProcessDataModel::class.java) ?: return
                            "TimberOut".logMessage("jsonProcessJSONFEtch" + model.itemsEntity.size)
                            runOnUiThread {
                                // the list is filled on the UI thread, where the adapter reads it
                            for (i in model.itemsEntity.indices) {
                                processBlockObjectModel.add(ProcessObjectModel(model.itemsEntity[i].bezeichnung,"",TYPE_TOP_HEADER))
                                if (model.itemsEntity[i].formulareEntity.size == 0){
                                    "Zero76i".logMessage("<ICalled>")
                                }else{
                                    for (f in model.itemsEntity[i].formulareEntity.indices) {
                                        processBlockObjectModel.add(ProcessObjectModel(model.itemsEntity[i].formulareEntity[f].bezeichnung,model.itemsEntity[i].formulareEntity[f].url,TYPE_CHILD))
                                        "drenObject76i".logMessage(model.itemsEntity[i].formulareEntity[f].bezeichnung)
                                    }
                                }
                                "jsonformu76i".logMessage(model.itemsEntity[i].toString())
                            }
                            //Main handler of Adapter here

                                adapter = if (dashboardItem!!.microsite) {
                                    ProcessItemsListAdapter(processRecyclerView, this@ProcessMainActivity,processBlockObjectModel,dashboardItem,dashboardMicrositeItem)
                                }else{
                                    ProcessItemsListAdapter(processRecyclerView, this@ProcessMainActivity,processBlockObjectModel,dashboardItem)
                                }
                                processRecyclerView.adapter = adapter
                                adapter.setLoadMore(this@ProcessMainActivity)
                                if (model.itemsEntity.isEmpty()){
                                    noItemsFetchedTextView.visibility = View.VISIBLE
                                }else{
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView.visibility = View.GONE
                                }
                                // After the first page the search button takes the tint colour and
                                // becomes usable.
                                searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.processTintColor))
                                searchIconImageView.isEnabled = true
                            }
                            hud?.dismiss()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }catch (e: IllegalStateException) {
                       showInternetErrorDialog()
                        e.printStackTrace()
                    }
                    catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                "TimberOut".logMessage("failed")
                val yesNoDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    yesNoDialog.show(supportFragmentManager,"dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    "e".logMessage(Unit.toString())
                }
            }
        })
    }

    /**
     * Loads the letters, appends them to alphabetObjectItems, and reports the URL of the first
     * letter found in A to Z order through handler. A null model calls neither callback, and a
     * JsonSyntaxException shows the dialog without calling onFailure.
     */
    fun jsonAlphabets(alphabetUrl:String, handler: DatabaseService.ResultHandler<String>) {
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(alphabetUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                if (body != null) {
                    val myResponse = body.string()
                    val gson = GsonBuilder().create()
                    try {
                        if (myResponse.startsWith("<")) {
                            config.showCustomDialogForServerError(this@ProcessMainActivity)
                            handler.onFailure("failed", "doubleFailed")
                        } else {
                            val model = gson.fromJson(myResponse, AlphabelDataModel::class.java)
                            if (model != null) {
                                "TimberOut".logMessage(": " + model.items.size)
                                for (i in model.items.indices){
                                    alphabetObjectItems.add(model.items[i])
                                    "wwecw".logMessage(model.items[i].toString())
                                }

                                // Traced: letters "C", "B" and "Z" give "B", because A is absent
                                // and B comes next. The match is exact, so a lowercase "b" or a
                                // letter outside A to Z is kept in the list but never chosen here.
                                val alphabetSequence = ('A'..'Z').map { it.toString() }
                                val firstAlphabet = alphabetSequence.firstNotNullOfOrNull { targetAlphabet ->
                                    val alphabetItem = alphabetObjectItems.firstOrNull { it.buchstabe == targetAlphabet }
                                    if (alphabetItem != null) {
                                        "alphabet_found".logMessage("Found alphabet: $targetAlphabet")
                                        targetAlphabet to alphabetItem
                                    } else null
                                }
                                if (firstAlphabet != null) {
                                    val (_, item) = firstAlphabet
                                    runOnUiThread {
                                        // The title is set on the UI thread, while onSuccess runs
                                        // on the OkHttp thread and so queues the first page from
                                        // there.
                                        alphabetSelectTitleTextVIew.text = item.buchstabe
                                    }
                                    handler.onSuccess(item.url)
                                    runOnUiThread {
                                        if (model.items.isEmpty()){
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        }else{
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    "alphabet_error".logMessage("No alphabet items found in the sequence")
                                    // No letter from A to Z was found, so the caller's failure
                                    // handler runs and no page is requested.
                                    handler.onFailure("NoAlphabetFound","alphabet_error")
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }catch (e: IllegalStateException) {
                        handler.onFailure("failed", "doubleFailed")
                       showInternetErrorDialog()
                        e.printStackTrace()
                    }
                    catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }

            // A network failure reports to the caller before showing the dialog, so the startup
            // spinner is dismissed even if the dialog cannot be shown.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                "TimberOut".logMessage("failed")
                val yesNoDialog = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                handler.onFailure("failed", "doubleFailed")
                try {
                    yesNoDialog.show(supportFragmentManager,"dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    "e".logMessage(Unit.toString())
                }
            }
        })
    }

    /**
     * Collapses the filter banner and its clear button, shows the letter controls again and
     * restores the list's bottom margin from citizen_module_recyclerView_bottom_margin. Each
     * layoutParams change is followed by requestLayout so that it takes effect.
     */
    private fun filterModeViewHide(){
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
        alphabetButtonLayoutMain.visibility = View.VISIBLE
        alphabetButtonOvalLayoutMain.visibility = View.VISIBLE
        alphabetSelectLayoutMain.visibility = View.VISIBLE
        swipeToRefreshLayout =findViewById(R.id.process_swipeContainer)
        var params = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)
        swipeToRefreshLayout.layoutParams = params
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Shows the filter banner and hides the letter controls. The heights 95 and 120 are
     * layoutParams values, so they are pixels, not dp, and the list's bottom margin drops to 0.
     */
    private fun filterModeViewShow(){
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
        swipeToRefreshLayout =findViewById(R.id.process_swipeContainer)
        var params = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 0
        swipeToRefreshLayout.layoutParams = params
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Handles a letter choice. Both extras must be present strings, or the casts throw.
     * processUrlSave takes the new URL so that later refresh and paging follow this letter, and
     * the list reloads from offset 0.
     */
    private val alphabetSelectResponseReceiver =  object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val alphabetSelectItem = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val alphabetUrl = intent.getStringExtra("ALPHABET_SELECT_URL") as String
            "urlString".logMessage(alphabetUrl.toString())
            processUrlSave = alphabetUrl
            "unlimitedUrl     ".logMessage(config.unlimitedUrl(alphabetUrl, limitStart, limitAmount))
            "alphabetSelect ".logMessage(alphabetSelectItem.toString())
            alphabetSelectTitleTextVIew.text = alphabetSelectItem
            jsonSelectAlphabet(config.unlimitedUrl(alphabetUrl, limitStart, limitAmount))
        }
    }

    /**
     * Handles a filter result. Traced: state "false" refreshes the current letter first. A URL
     * equal to processUrlSave then ends filter mode without a filter fetch. Any other URL is
     * stored, fetched and turns filter mode on, even after a "false" state, and the banner follows
     * the final filterState.
     */
    private val processFilterResponseReceiver =  object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val processFilterPassUrl = intent.getStringExtra("PROCESS_FILTER_URL_PASS") as String
            val processFilterPassState = intent.getStringExtra("PROCESS_FILTER_ACTIVE_STATE") as String
            // toBoolean gives true only for "true" in any letter case; every other string gives
            // false.
            filterState = processFilterPassState.toBoolean()
            "urlString".logMessage(processFilterPassUrl.toString())
            "processUrlSave23".logMessage(processUrlSave)
            "unlimitedUrl     ".logMessage(config.unlimitedUrl(processFilterPassUrl, limitStart, limitAmount))
            "filterActiveState ".logMessage(processFilterPassState.toBoolean().toString())

            if (!filterState) {
                progressLoadingView()
                doRefresh()
            }
            when {
                (processFilterPassUrl == processUrlSave) -> {
                    "NoChangeUrl ".logMessage(processFilterPassState.toBoolean().toString())
                    filterState = false
                }
                else -> {
                    filterUrlIn = processFilterPassUrl
                    progressLoadingView()
                    filterState = true
                    fetchJsonForFilter(config.unlimitedUrl(processFilterPassUrl, limitStart, limitAmount))
                }
            }
            when(filterState){
                (true) -> {
                    filterModeViewShow()
                }
                (false)->{
                    filterModeViewHide()
                }
            }
        }
    }

    /**
     * Extra keys shared with the screens that start this activity or are started by it.
     */
    companion object {
        const val PROCESS_FILTER_ITEMS: String = "PROCESS_FILTER_ITEMS"
        const val PROCESS_SINGLE_ITEM_URL = "PROCESS_SINGLE_ITEM_URL"
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val PROCESS_FILTER_DASHBOARD_ITEM = "PROCESS_FILTER_DASHBOARD_ITEM"
        const val PROCESS_ALPHABET_ITEM = "PROCESS_ALPHABET_ITEM"
        const val PROCESS_FILTER_BASE_URL = "PROCESS_FILTER_BASE_URL"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
    }

    /**
     * Called from the OkHttp threads in the parse catch blocks. Either button removes the spinner
     * on the UI thread. The listener is attached after show(), and if show() throws the listener
     * is still set on the unshown dialog.
     */
    internal fun showInternetErrorDialog() {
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
            "e".logMessage(Unit.toString())
        }
        yesNoDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                "TimberOut".logMessage("onYesClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                "TimberOut".logMessage("onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    /**
     * The spinner is removed 2 s after the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        Handler().postDelayed({
            hud?.dismiss()
        }, 2000)
        "TimberOut".logMessage("process main onPause")
    }

    /**
     * Removes both observers registered in onCreate and deletes the stored ALPHABET_SELECTED_SAVED
     * and PROCESS_SEARCH_TEXT values, so that these two keys hold nothing after the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        "TimberOut".logMessage("process main onDestroy")
        NotificationCenter.removeObserver(this, alphabetSelectResponseReceiver)
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")
        NotificationCenter.removeObserver(this, processFilterResponseReceiver)
        sharedPreference.removeValue("PROCESS_SEARCH_TEXT")
    }

}
