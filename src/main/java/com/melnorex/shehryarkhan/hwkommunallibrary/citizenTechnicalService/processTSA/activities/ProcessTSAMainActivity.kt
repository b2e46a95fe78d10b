/*
 * Shows a list of process entries grouped under header rows, loaded as JSON over HTTP. Startup
 * loads an alphabet index, picks the first letter from A to Z that has an entry, then loads that
 * letter's first page; each top-level item becomes a header row followed by one row per process.
 * Letter and filter choices arrive as NotificationCenter broadcasts and replace the list, while
 * swipe refresh and onLoadMore reload or extend it from processUrlSave, or from filterUrlIn in
 * filter mode. OkHttp callbacks run off the main thread, so adapter updates go through
 * runOnUiThread, and the adapter exists only after the first page has arrived.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities.FormulaBavariaContractMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.adapter.ProcessTSAItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSADataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSAObjectModel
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabelDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabetItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.FormulaBavariaAdapterListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Implements ILoadMore for paging, the general dialog's click listener, and the adapter listener
 * for row and contract-icon taps. The adapter receives this activity for the two click callbacks
 * in appendDataProcessTSA and appendDataFilterJson, and for paging through setLoadMore.
 */
class ProcessTSAMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment
.OnDialogFragmentClickListener, FormulaBavariaAdapterListener {
    // Intent extra keys. Their values equal the string literals this class passes to the intent
    // calls, which do not reference these constants, so renaming a value here alone does not
    // change any key actually used below.
    companion object {
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val PROCESS_TSA_ALPHABET_ITEM = "PROCESS_TSA_ALPHABET_ITEM"
        const val PROCESS_TSA_FILTER_DASHBOARD_ITEM = "PROCESS_TSA_FILTER_DASHBOARD_ITEM"
        const val PROCESS_TSA_FILTER_BASE_URL = "PROCESS_TSA_FILTER_BASE_URL"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val PROCESS_TSA_SINGLE_ITEM_URL = "PROCESS_TSA_SINGLE_ITEM_URL"
        const val PROCESS_TSA_FILTER_ITEMS = "PROCESS_TSA_FILTER_ITEMS"
        const val PROCESS_TSA_CONTRACT_ITEM = "PROCESS_TSA_CONTRACT_ITEM"
        const val PROCESS_TSA_CONTRACT_ITEM_TINT_COLOR =
                "PROCESS_TSA_CONTRACT_ITEM_TINT_COLOR"
    }

    // Each progressLoadingView call overwrites this reference with a newly shown overlay, so every
    // later dismiss only reaches the most recently created one.
    private var hud: KProgressHUD? = null
    // True while the list shows filter results. It decides whether swipe refresh reloads
    // processUrlSave or re-fetches filterUrlIn, and which URL onLoadMore pages. The filter
    // broadcast sets it; the clear-filter button resets it.
    private var filterState: Boolean = false
    lateinit var alphabetSelectTitleTextVIew: TextView
    private lateinit var filterActiveTitle: TextView
    private lateinit var searchIconImageView: ImageButton
    lateinit var noItemsAlertTextVIew: TextView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    lateinit var adapter: ProcessTSAItemsListAdapter
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    private lateinit var alphabetButtonLayoutMain: LinearLayout
    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout
    private var mRandom: Random? = null
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    lateinit var processTSARecyclerView: RecyclerView
    // limitStart and limitAmount are never reassigned in this class, so every first page is
    // requested with offset 0 and a page size of 10; onLoadMore computes its own offset from the
    // header rows.
    private var limitStart = 0
    // Row kinds stored in each row's viewType: 0 for a top-level header (TYPE_TOP_HEADER below), 1
    // for a process row and 2 for the temporary paging row. itemSingleOnClick and onLoadMore
    // branch on these values.
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    // mainConfig supplies the dialog texts and the filter bar title; config builds every request
    // URL and the row HTML and shows the server error dialog.
    internal val mainConfig = MainConfig()
    internal val config = AppConfig()
    private val helper = HelperDate()

    // One client serves every request here: 10 s connect and write timeouts, a 30 s read timeout,
    // and retries on connection failure. The interceptor sets X-App-Version with header(), which
    // in OkHttp replaces any value already present, so requests that also addHeader the same name
    // still send a single value.
    private val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(10, TimeUnit
            .SECONDS).retryOnConnectionFailure(true).writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).addInterceptor {
                val req = it.request()
                val requestBuilder = req.newBuilder()
                requestBuilder.header("X-App-Version", MainConfig().appFrameVersion)
                val build = requestBuilder.build()
                it.proceed(build)
            }.build()

    private var limitAmount = 10
    // Filled from the alphabet response in appendDataAlphabet and never cleared here;
    // openAlphabetActivity passes it on only when it is non-empty.
    var alphabetObjectItems = mutableListOf<AlphabetItems>()
    var TYPE_TOP_HEADER: Int = 0
        private set
    // The row list handed to the adapter. Every reload clears it and notifies the removal before
    // its request, the append methods refill it, and onLoadMore briefly adds a loading row at its
    // end.
    var processTSABlockObjectModel = mutableListOf<ProcessTSAObjectModel>()
    private lateinit var noItemsFetchedTextView: TextView
    var mainAlphabetsUrl = ""
    // URL of the currently selected letter, taken from the alphabet data at startup or from the
    // letter broadcast. Refresh, paging outside filter mode, the search screen and the filter
    // broadcast's no-change test all read it.
    var processUrlSave = ""
    private lateinit var sharedPreference: SharedPreference
    private var dashboardItem: DashboardEntity? = null

    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var navigationTitle = ""
    // Public flag that doRefresh resets to false; nothing else in this class reads or sets it.
    var noMoreItemsOnceSnack = false
    // Resolves the alphabet URL and toolbar title from the intent extras, registers the two
    // broadcast receivers, builds the views, then starts the chain jsonAlphabets, onSuccess,
    // jsonProcessTSA, which finally creates the adapter.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.process_tsa_main_activity)
        logMessage("ProcessTSAMainActivity ", "onCreate:ProcessTSAMainActivity")
        /* Check it is not microsite follow it main */
        val dashboardItem =
                intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        this.dashboardItem = dashboardItem
        // DASHBOARD_ITEM is required: the non-null cast above throws if it is missing. A microsite
        // dashboard item leaves mainAlphabetsUrl empty at this point; it gets a URL only if a
        // submodule extra follows.
        if (dashboardItem.microsite) {
            logMessage("baseUrl must be from Submodule", this.javaClass.name)
        } else {
            mainAlphabetsUrl = config.processTSAAlphabetsUrl(dashboardItem.url.toString())
        }
        logMessage("DASHBOARD_ITEM", mainAlphabetsUrl.toString())

        /* Submodule */
        intent.extras?.let {
            // A submodule extra overrides the dashboard URL whatever the microsite flag says. Its
            // url is asserted with !!, so a submodule without one throws here.
            val dashboardSubSingleItem =
                    intent.extras!!["DASHBOARD_SUB_SINGLE_ITEM"] as SubmodulesEntity?
            if (dashboardSubSingleItem !== null) {
                this.dashboardSubSingleItem = dashboardSubSingleItem
                this.dashboardSubSingleItem!!.url!!.let {
                    mainAlphabetsUrl = config.processTSAAlphabetsUrl(it)
                    logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:$mainAlphabetsUrl")
                    logMessage(
                            "SubmoduleMicro",
                            "SubmodulesEntity is Micro:${this.dashboardSubSingleItem!!.navTitle}"
                                    + this.javaClass.name
                    )
                }
            } else {
                logMessage(
                        "SubmodulesNull",
                        "SubmodulesEntityISNull" + this.javaClass.name
                )
            }

        }

        /* Microsite */
        intent.extras?.let {
            // The microsite extra decides the toolbar title. With both microsite and submodule
            // extras, the submodule's navTitle is used and its URL applied again; with a microsite
            // extra but no submodule, navigationTitle stays empty; without a microsite extra, the
            // dashboard item's navTitle is used.
            val dashboardMicroSiteItem =
                    intent.extras!!["DASHBOARD_MICROSITE_ITEM"] as MicrositelayoutEntity?
            if (dashboardMicroSiteItem !== null) {
                this.dashboardMicrositeItem = dashboardMicroSiteItem
                if (this.dashboardSubSingleItem !== null) {
                    navigationTitle = this.dashboardSubSingleItem!!.navTitle
                    mainAlphabetsUrl = config.processTSAAlphabetsUrl(this.dashboardSubSingleItem!!
                            .url!!)
                }
                logMessage(
                        "DASHBOARD_MICROSITE_ITEM",
                        mainAlphabetsUrl.toString()
                )
                logMessage(
                        "MicrositeItemFD",
                        this.dashboardMicrositeItem!!.title + this.javaClass.name
                )
            } else {
                this.navigationTitle = this.dashboardItem!!.navTitle
                logMessage(
                        "MicrositeItemNull",
                        "dashboardMicrositeItem is null: " + this.javaClass.name
                )
            }
        }



        // Both receivers are registered before any request starts and removed in onDestroy. Their
        // handlers clear and notify the adapter, so a broadcast arriving before the first page has
        // built it makes the lateinit access throw.
        logMessage("baseUrl", "$mainAlphabetsUrl ${this.javaClass.name}")
        /* Custom Notifications */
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

        // The overlay shown here is dismissed by the alphabet handler's onFailure or at the end of
        // appendDataProcessTSA.
        progressLoadingView()
        /* get TintColor */
        GlobalApplication.processTSATintColor = tintString()
        /* initView */
        val swipe = findViewById<View>(R.id.process_tsa_swipeContainer) as SwipeRefreshLayout
        // initView depends on navigationTitle and dashboardMicrositeItem resolved above, and
        // parses the tint stored into GlobalApplication just before it, so these steps must stay
        // ahead of initView.
        swipeToRefreshLayout = swipe
        initView()
        // Created after initView; that suffices because initView only uses sharedPreference inside
        // the clear-filter click listener, which cannot fire before onCreate returns.
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
        /* Alphabet
        * */
        jsonAlphabets(
                mainAlphabetsUrl,
                object : DatabaseService.ResultHandler<String> {
                    // Runs on the OkHttp thread that delivered the alphabet response. data is the
                    // URL of the first available letter; its first page is then fetched at offset
                    // 0 with 10 items.
                    override fun onSuccess(data: String) {
                        logMessage("onSuccesserw", data.toString())
                        processUrlSave = data
                        /* Main Base Url Json Process TSA */
                        val url = config.processTSALimitUrl(processUrlSave, limitStart, limitAmount)
                        jsonProcessTSA(url, false)
                    }

                    // Reached when the alphabet request fails, returns HTML, parses to null, finds
                    // no letter from A to Z, or hits IllegalStateException while parsing. Only the
                    // overlay is dismissed; the list and the adapter stay unbuilt.
                    override fun onFailure(titleMessage: String, message: String) {
                        logMessage("onFailure", message)
                        hud?.dismiss()
                    }
                }
        )
        /* Swipe to Refresh */
        swipeToRefreshLayout.isEnabled = true
        // Outside filter mode the reload starts 3.5 s after the pull, and the spinner keeps
        // turning until appendDataProcess or a failure stops it. In filter mode the filter URL is
        // fetched at once and the spinner is stopped after 1.7 s whether or not the response has
        // arrived.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val runnable = Runnable { doRefresh() }
                // handler is a property initialized when the activity is constructed, so it
                // already exists here although it is declared after onCreate.
                handler.postDelayed(runnable, 3500)
                logMessage("Original", "swipeToRefreshLayout")
            } else {
                logMessage("nomorefakeSwi", filterUrlIn.toString())
                val url = config.unlimitedUrl(filterUrlIn, limitStart, limitAmount)
                fetchJsonForFilter(url)
                val runnable = Runnable { swipeToRefreshLayout.setRefreshing(false) }
                val handler = Handler()
                handler.postDelayed(runnable, 1700)

            }

        }

    }

    // Main-looper handler used only for the delayed refresh in the swipe listener.
    val handler: Handler = Handler(Looper.getMainLooper())


    // Replaces the list with the first page of a newly chosen letter. The list is cleared and its
    // removal notified before the request, so appendDataSelectAlphabet can insert from index 0. It
    // reads adapter without an initialization check, so it throws
    // UninitializedPropertyAccessException if called before appendDataProcessTSA has run.
    private fun jsonSelectAlphabet(selectUrl: String) {
        logMessage("jsonSelectAlphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView.visibility = View.GONE
        logMessage("jsonSelectAlphabetBefore", processUrlSave)
        val sizeT = processTSABlockObjectModel.size
        processTSABlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeT)

        logMessage("jsonSelectAlphabetAfter", selectUrl)
        val request =
                Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(
                        selectUrl
                ).build()


        // The body is read on the OkHttp thread whatever the HTTP status; only parsing and adapter
        // work move to the UI thread. A null body leaves the cleared list empty.
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let { runOnUiThread { appendDataSelectAlphabet(it) } }
            }

            // Runs on the OkHttp thread. Any exception from showing the dialog is printed and
            // dropped, and the list stays empty.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                logMessage("TimberOut", "failed")
                val fm = supportFragmentManager

                val fragment = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    fragment.show(fm, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("e", "$Unit")
                }
            }
        })

        // The overlay is dismissed after 700 ms whether or not the response has arrived. Handler()
        // binds to the looper of the calling thread.
        Handler().postDelayed({
            hud?.dismiss()
        }, 700)
    }

    // Reloads the first page of processUrlSave into an emptied list. Before the adapter exists it
    // only stops the spinner, since both the clearing and the later append notify the adapter.
    // Called from swipe refresh, the clear-filter button and a filter broadcast whose flag is
    // false.
    private fun doRefresh() {
        logMessage("doRefreshIohhh", " I am called")
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            return
        }
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE
        val sizeR = processTSABlockObjectModel.size
        processTSABlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeR)

        // Always offset 0 and size 10, so a refresh discards any pages added by onLoadMore and
        // starts over.
        val urlStart = config.processTSALimitUrl(processUrlSave, limitStart, limitAmount)
        logMessage("urlStarttzzg", " $urlStart")
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlStart).build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let { runOnUiThread { appendDataProcess(it) } }
            }

            // The spinner is stopped on the UI thread before the error dialog; the list remains
            // empty.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                logMessage("TimberOut", "failed")
                val fm = supportFragmentManager

                val fragment = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    fragment.show(fm, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("e", "$Unit")
                }
            }
        })


        // The overlay is dismissed right after the request is enqueued, not when the response
        // arrives; each of the five passes calls dismiss on the same hud reference.
        for (i in 0..4) {
            logMessage("TimberOut", "Iteration " + (i))
            hud?.dismiss()
        }

    }

    // Up navigation in the toolbar behaves like the back button.
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    // Shows a new cancellable indeterminate spinner with half dimming and stores it in hud,
    // replacing the previous reference.
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()

    }


    // Turns a page response into rows after a letter change. A body starting with '<' is treated
    // as an HTML error page. Otherwise every item adds one header row followed by one TYPE_CHILD
    // row per prozesseEntity entry. Example: two items, the first with three processes and the
    // second with none, give header, child, child, child, header, five rows in all.
    private fun appendDataSelectAlphabet(textHtml: String) {
        val gson = GsonBuilder().create()
        try {
            if (textHtml.startsWith("<")) {
                this.config.showCustomDialogForServerError(this)
            } else {
                // If Gson yields null the method returns with the cleared list empty and the
                // adapter not notified.
                val baseClass = gson.fromJson(textHtml, ProcessTSADataModel::class.java)
                        ?: return
                val json = baseClass.js
                val css = baseClass.css
                for (i in baseClass.itemsEntity.indices) {
                    processTSABlockObjectModel.add(
                            ProcessTSAObjectModel(
                                    baseClass.itemsEntity[i].bezeichnung,
                                    false,
                                    "",
                                    "",
                                    "",
                                    "", TYPE_TOP_HEADER
                            )
                    )



                    if (baseClass.itemsEntity[i].prozesseEntity.isNotEmpty()) {
                        baseClass.itemsEntity[i].prozesseEntity.forEach(
                                {
                                    // The page-level js and css are passed to
                                    // prepareTwoHTMLContent together with each process's
                                    // bezahlarten and identifikationsarten; the result is stored
                                    // in the row next to those raw values.
                                    val inHTMLString = this.config.prepareTwoHTMLContent(
                                            json,
                                            css,
                                            it.bezahlarten,
                                            it.identifikationsarten
                                    )
                                    processTSABlockObjectModel.add(
                                            ProcessTSAObjectModel(
                                                    it.bezeichnung,
                                                    it.onlineBezahlbar,
                                                    it.bezahlarten,
                                                    it.identifikationsarten,
                                                    inHTMLString,
                                                    it.url,
                                                    TYPE_CHILD
                                            )
                                    )
                                    logMessage(
                                            "TimberOut",
                                            "processEntitychildrenObject " + it.bezeichnung
                                    )
                                })
                    } else {
                        logMessage(
                                "TimberOut",
                                "processEntityChildrenEntityObject Zero"
                        )

                    }

                    logMessage("dorefresh", baseClass.itemsEntity[i].toString())

                }


                // The callers run this on the UI thread, where the adapter reads the rows.
                // Inserting from 0 covers the whole list because every caller cleared it before
                // the request.
                runOnUiThread {
                    adapter.notifyItemRangeInserted(
                            0,
                            processTSABlockObjectModel.size
                    )
                    adapter.setLoaded()
                    swipeToRefreshLayout.isRefreshing = false

                    // Emptiness is judged on top-level items, not rows: zero items shows the
                    // no-data text, while any item, even one without processes, hides it.
                    if (baseClass.itemsEntity.isEmpty()) {
                        noItemsFetchedTextView.visibility = View.VISIBLE

                    } else {
                        swipeToRefreshLayout.isEnabled = true
                        noItemsFetchedTextView.visibility = View.GONE


                    }

                }
            }
        } catch (parse: JSONException) {
            // A JSONException is only printed; IllegalStateException and JsonSyntaxException also
            // open the yes/no error dialog. In each of these cases the adapter is not notified and
            // setLoaded is not called.
            parse.printStackTrace()
        } catch (illegal: IllegalStateException) {
            illegal.printStackTrace()
            showInternetErrorDialog()
        } catch (syntax: JsonSyntaxException) {
            syntax.printStackTrace()
            showInternetErrorDialog()
        }
    }


    // Builds rows the same way as appendDataSelectAlphabet and serves doRefresh responses; the
    // only difference is that an HTML body also stops the swipe spinner here.
    private fun appendDataProcess(textHtml: String) {
        val gson = GsonBuilder().create()
        try {
            if (textHtml.startsWith("<")) {
                swipeToRefreshLayout.isRefreshing = false
                this.config.showCustomDialogForServerError(this)
            } else {
                val baseClass = gson.fromJson(textHtml, ProcessTSADataModel::class.java)
                        ?: return
                val json = baseClass.js
                val css = baseClass.css
                for (i in baseClass.itemsEntity.indices) {
                    processTSABlockObjectModel.add(
                            ProcessTSAObjectModel(
                                    baseClass.itemsEntity[i].bezeichnung,
                                    false,
                                    "",
                                    "",
                                    "",
                                    "", TYPE_TOP_HEADER
                            )
                    )



                    if (baseClass.itemsEntity[i].prozesseEntity.isNotEmpty()) {
                        baseClass.itemsEntity[i].prozesseEntity.forEach(
                                {
                                    val inHTMLString = this.config.prepareTwoHTMLContent(
                                            json,
                                            css,
                                            it.bezahlarten,
                                            it.identifikationsarten
                                    )
                                    processTSABlockObjectModel.add(
                                            ProcessTSAObjectModel(
                                                    it.bezeichnung,
                                                    it.onlineBezahlbar,
                                                    it.bezahlarten,
                                                    it.identifikationsarten,
                                                    inHTMLString,
                                                    it.url,
                                                    TYPE_CHILD
                                            )
                                    )
                                    logMessage(
                                            "TimberOut",
                                            "processEntitychildrenObject343 " + it.bezeichnung
                                    )
                                })
                    } else {
                        logMessage(
                                "TimberOut",
                                "processEntityChildrenEntityObject Zero3"
                        )

                    }

                    logMessage("dorefresh444", baseClass.itemsEntity[i].toString())

                }


                // Only a parsed response reaches this block, so setLoaded and stopping the spinner
                // happen on success alone; HTML bodies and parse errors leave setLoaded uncalled.
                runOnUiThread {
                    adapter.notifyItemRangeInserted(
                            0,
                            processTSABlockObjectModel.size
                    )
                    adapter.setLoaded()
                    swipeToRefreshLayout.isRefreshing = false

                    if (baseClass.itemsEntity.isEmpty()) {
                        noItemsFetchedTextView.visibility = View.VISIBLE

                    } else {
                        swipeToRefreshLayout.isEnabled = true
                        noItemsFetchedTextView.visibility = View.GONE


                    }

                }
            }
        } catch (parse: JSONException) {
            parse.printStackTrace()
        } catch (illegal: IllegalStateException) {
            illegal.printStackTrace()
            showInternetErrorDialog()
        } catch (syntax: JsonSyntaxException) {
            syntax.printStackTrace()
            showInternetErrorDialog()
        }
    }


    // Handles a letter picked on the alphabet screen. Both extras are required: a missing one
    // makes the as String cast throw. The URL becomes processUrlSave, so later refreshes and
    // paging follow the new letter, and its first page is fetched through unlimitedUrl at offset 0
    // with 10 items.
    private val alphabetSelectResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val extras = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val extraUrl = intent.getStringExtra("ALPHABET_SELECT_URL") as String
            logMessage("urlString", extraUrl.toString())
            processUrlSave = extraUrl

            logMessage(
                    "unlimitedUrl     ",
                    config.unlimitedUrl(extraUrl, limitStart, limitAmount)
            )
            logMessage("alphabetSelect ", extras.toString())
            alphabetSelectTitleTextVIew.text = extras
            val url = config.unlimitedUrl(extraUrl, limitStart, limitAmount)
            jsonSelectAlphabet(url)
        }
    }
    // URL of the active filter. Set when a filter broadcast carries a URL different from
    // processUrlSave, cleared by the clear-filter button, and read by swipe refresh and onLoadMore
    // while filterState is true.
    private var filterUrlIn = ""
    // Handles the filter screen's result. A flag that parses to false, meaning anything but a
    // case-insensitive "true", first reloads the plain letter list. The URL then fixes the final
    // state: equal to processUrlSave means no filter, whatever the flag said; any other URL is
    // stored, fetched and turns filterState on. Finally the filter bar is shown or hidden to
    // match.
    private val processFilterResponseReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extraUrl = intent.getStringExtra("PROCESS_TSA_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("PROCESS_TSA_FILTER_ACTIVE_STATE") as String
            filterState = java.lang.Boolean.parseBoolean(filterActiveState)
            logMessage("urlString", extraUrl.toString())
            logMessage("processUrlSave23", processUrlSave.toString())
            logMessage(
                    "unlimitedUrl     ",
                    config.unlimitedUrl(extraUrl, limitStart, limitAmount)
            )
            logMessage("filterActiveState ", filterState.toString())
            when (filterState) {
                true -> {
                }
                false -> {
                    progressLoadingView()
                    doRefresh()
                }
            }
            // Example: flag "true" with a URL equal to processUrlSave ends with filterState false
            // and the alphabet controls shown, without sending any request.
            when (extraUrl) {
                processUrlSave -> {
                    logMessage(
                            "NoChangeUrl ",
                            java.lang.Boolean.parseBoolean(filterActiveState).toString()
                    )
                    filterState = false
                }
                else -> {
                    filterUrlIn = extraUrl
                    progressLoadingView()
                    filterState = true
                    fetchJsonForFilter(config.unlimitedUrl(extraUrl, limitStart, limitAmount))

                }
            }

            when (filterState) {
                true -> filterModeViewShow()
                false -> filterModeViewHide()
            }

        }
    }

    // Replaces the list with filter results: clears and notifies removal first like the other
    // reloads, then dismisses the overlay after 2 s, once directly and once posted to the UI
    // thread, regardless of the response.
    private fun fetchJsonForFilter(url: String) {
        noItemsFetchedTextView.visibility = View.GONE
        val sizeT = processTSABlockObjectModel.size
        processTSABlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, sizeT)
        logMessage("urlfetchJFilte", url)
        val request =
                Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(
                        url
                ).build()


        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let { runOnUiThread { appendDataFilterJson(it) } }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                logMessage("TimberOut", "failed")
                val fm = supportFragmentManager

                val fragment = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    fragment.show(fm, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("e", "$Unit")
                }
            }
        })
        Handler().postDelayed({
            hud?.dismiss()
            runOnUiThread {
                hud?.dismiss()
            }
        }, 2000)

    }


    // Builds rows like the other append methods. In addition it rebinds the row and contract-icon
    // listeners to this activity, disables swipe refresh when there are no items, and stops the
    // spinner in both outcomes.
    private fun appendDataFilterJson(textHtml: String) {
        val gson = GsonBuilder().create()
        try {
            if (textHtml.startsWith("<")) {
                this.config.showCustomDialogForServerError(this)
            } else {
                val baseClass = gson.fromJson(textHtml, ProcessTSADataModel::class.java)
                        ?: return
                logMessage("TimberOut", "jsonFilter" + baseClass.itemsEntity.size)
                val json = baseClass.js
                val css = baseClass.css
                for (i in baseClass.itemsEntity.indices) {
                    processTSABlockObjectModel.add(
                            ProcessTSAObjectModel(
                                    baseClass.itemsEntity[i].bezeichnung,
                                    false,
                                    "",
                                    "",
                                    "",
                                    "", TYPE_TOP_HEADER
                            )
                    )



                    if (baseClass.itemsEntity[i].prozesseEntity.isNotEmpty()) {
                        baseClass.itemsEntity[i].prozesseEntity.forEach(
                                {
                                    val inHTMLString = this.config.prepareTwoHTMLContent(
                                            json,
                                            css,
                                            it.bezahlarten,
                                            it.identifikationsarten
                                    )
                                    processTSABlockObjectModel.add(
                                            ProcessTSAObjectModel(
                                                    it.bezeichnung,
                                                    it.onlineBezahlbar,
                                                    it.bezahlarten,
                                                    it.identifikationsarten,
                                                    inHTMLString,
                                                    it.url,
                                                    TYPE_CHILD
                                            )
                                    )
                                    logMessage(
                                            "TimberOut",
                                            "formulareEntitychildrenObject343 " + it.bezeichnung
                                    )
                                })
                    } else {
                        logMessage(
                                "TimberOut",
                                "formulareEntityChildrenEntityObject Zero3"
                        )

                    }

                }


                runOnUiThread {
                    adapter.notifyItemRangeInserted(
                            0,
                            processTSABlockObjectModel.size
                    )
                    adapter.setLoaded()
                    adapter.setSingleClickItem(this)
                    adapter.setContractImageClickItem(this)


                    // With no items the pull gesture is turned off, and it stays off until a later
                    // non-empty page from one of the append methods turns it back on.
                    if (baseClass.itemsEntity.isEmpty()) {
                        swipeToRefreshLayout.isEnabled = false
                        noItemsFetchedTextView.visibility = View.VISIBLE

                    } else {
                        swipeToRefreshLayout.isEnabled = true
                        noItemsFetchedTextView.visibility = View.GONE


                    }
                    swipeToRefreshLayout.isRefreshing = false

                }
            }
        } catch (parse: JSONException) {
            parse.printStackTrace()
        } catch (illegal: IllegalStateException) {
            showInternetErrorDialog()
            illegal.printStackTrace()

        } catch (syntax: JsonSyntaxException) {
            showInternetErrorDialog()
            syntax.printStackTrace()
        }
    }

    // The general error dialog's OK button only logs; its cancel button below dismisses the
    // overlay on the UI thread.
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        logMessage("TimberOut", "onOkClicked")
    }

    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        logMessage("TimberOut", "onCancelClicked")
        runOnUiThread {
            hud?.dismiss()
        }
    }

    // Appends the next page when the adapter asks for more. Lists of four rows or fewer are not
    // paged at all. A loading row is added at once, and the request is built 800 ms later.
    override fun onLoadMore(position: Int) {
        var urlLoadMore = ""
        if (processTSABlockObjectModel.size > 4) {
            logMessage("onLoadMore", processTSABlockObjectModel.size.toString())

            val beforeCount: Int = processTSABlockObjectModel.size

            processTSABlockObjectModel.add(
                    ProcessTSAObjectModel(
                            "",
                            false,
                            "",
                            "",
                            "",
                            "",
                            VIEW_LOADINGTYPE
                    )
            )
            // Posting defers the insert notification to a later main-thread pass, outside any
            // scroll or layout pass that may be calling this method.
            processTSARecyclerView.post {
                adapter.notifyItemInserted(processTSABlockObjectModel.size - 1)
            }
            Handler().postDelayed({
                // A reload (filter, letter, refresh) since then has replaced the list and its loading row
                if (processTSABlockObjectModel.lastOrNull()?.viewType != VIEW_LOADINGTYPE) return@postDelayed

                // The page offset counts top-level items, not rows. Example: 3 headers with 7
                // process rows plus the loading row make 11 rows, so the next URL is built with
                // offset 3 and amount 10.
                val onlyHeader = processTSABlockObjectModel.filter {
                    it.viewType == TYPE_TOP_HEADER

                }
                val amountCount: Int = onlyHeader.size
                val onLimitAmount = limitAmount
                // Filter mode pages filterUrlIn through unlimitedUrl; otherwise processUrlSave
                // goes through processTSALimitUrl, the builder onCreate and doRefresh use for the
                // first page.
                when (filterState) {
                    false -> {
                        urlLoadMore =
                                config.processTSALimitUrl(processUrlSave, amountCount, onLimitAmount)
                    }
                    true -> {
                        urlLoadMore = config.unlimitedUrl(filterUrlIn, amountCount, onLimitAmount)
                    }
                }


                logMessage("brfored", "beforeCount$beforeCount")
                logMessage("onLoadMoreUi", urlLoadMore)
                val request =
                        Request.Builder().addHeader(
                                "X-App-Version",
                                MainConfig().appFrameVersion
                        ).url(
                                urlLoadMore
                        ).build()


                // beforeCount is the row count before the loading row was added; it is handed to
                // LoadMoreCallback together with this activity.
                client.newCall(request).enqueue(
                        LoadMoreCallback(
                                this@ProcessTSAMainActivity, beforeCount
                        )
                )
                // Drops the loading row added above.
                if (processTSABlockObjectModel.size != 0) {
                    // The loading row is removed right after enqueueing, before the response.
                    // After removal the size equals its former index: 11 rows drop to 10 and item
                    // 10 is reported removed.
                    processTSABlockObjectModel.removeAt(processTSABlockObjectModel.size - 1)
                    logMessage("adapterededed", "notifyItemRemoved")
                    adapter.notifyItemRemoved(processTSABlockObjectModel.size)
                }


            }, 800)
        } else {
            logMessage("toast reforms", "Max 50")
        }
        logMessage("toast reform", "Max 50")


    }


    // Binds the views, colors them from the tint in GlobalApplication or from the microsite item,
    // and wires the alphabet, clear-filter and search buttons. Color.parseColor throws
    // IllegalArgumentException on a string it cannot parse, so every tint and background value
    // used here must be a valid color.
    private fun initView() {

        val toolbar = findViewById<View>(R.id.process_tsa_toolbar) as Toolbar
        processTSARecyclerView = findViewById<View>(R.id.processTSARecyclerView) as RecyclerView
        noItemsAlertTextVIew =
                findViewById<View>(R.id.process_tsa_no_items_alert_textView) as TextView
        filterActiveTitle =
                findViewById<View>(R.id.process_tsa_filter_active_mode_title_textView) as TextView

        noItemsFetchedTextView =
                findViewById<View>(R.id.process_tsa_main_no_data_item_textView) as TextView

        clearFilterMode =
                findViewById<View>(R.id.process_tsa_filter_active_mode_cancel_button) as Button
        activeFilterModeLayoutMain =
                findViewById<View>(R.id.process_tsa_filter_active_mode_relativeLayout) as RelativeLayout

        alphabetSelectLayoutMain =
                findViewById<View>(R.id.process_tsa_active_alphabet_title_relativeLayout) as RelativeLayout

        alphabetButtonLayoutMain =
                findViewById<View>(R.id.process_tsa_main_alphabet_linearLayout) as LinearLayout
        alphabetButtonOvalLayoutMain =
                findViewById<View>(R.id.process_tsa_main_alphabet_oval_linearLayout) as LinearLayout

        alphabetSelectTitleTextVIew =
                findViewById<View>(R.id.process_tsa_active_alphabet_title_textView) as TextView

        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.processTSATintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.processTSATintColor))
        // Clear
        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)
        // The title bar background comes from the microsite item when one was passed and from the
        // app-wide list background otherwise; the next block makes the same choice for the text
        // color.
        when (dashboardMicrositeItem) {
            null -> {
                alphabetSelectLayoutMain.setBackgroundColor(
                        Color.parseColor(
                                GlobalApplication.listViewBackgroundColorLayout
                        )
                )
                logMessage("microsite is null", " " + this.javaClass.name)
            }
            else -> {
                alphabetSelectLayoutMain.setBackgroundColor(
                        Color.parseColor(
                                this.dashboardMicrositeItem!!.listViewBackgroundColor
                        )
                )
            }
        }

        // Both the global and the microsite section text color pass through
        // ColorConfig().isValidColorHex before Color.parseColor.
        when (dashboardMicrositeItem) {
            null -> {
                logMessage(
                        "ListSecNotF",
                        "NotFoundListCo ${GlobalApplication.listSectionTextColorLayout}"
                )
                alphabetSelectTitleTextVIew.setTextColor(
                        Color.parseColor(
                                ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)
                        )
                )
            }
            else -> {
                logMessage(
                        "testListSec",
                        "listSectionTextColor ${dashboardMicrositeItem!!.listSectionTextColor}"
                )
                alphabetSelectTitleTextVIew.setTextColor(
                        Color.parseColor(
                                ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)
                        )
                )
            }
        }


        DrawableCompat.setTint(
                alphabetButtonLayoutMain.background,
                Color.parseColor(GlobalApplication.processTSATintColor)
        )
        DrawableCompat.setTint(
                alphabetButtonOvalLayoutMain.background,
                Color.parseColor(GlobalApplication.processTSATintColor)
        )

        // Both the bar and the oval button open the alphabet screen; nothing opens while
        // alphabetObjectItems is still empty.
        alphabetButtonLayoutMain.setOnClickListener({ openAlphabetActivity() })
        alphabetButtonOvalLayoutMain.setOnClickListener({ openAlphabetActivity() })
        // Removes the saved search text and checkbox, leaves filter mode and reloads the current
        // letter from processUrlSave. The overlay shown here is dismissed by doRefresh right after
        // its request is enqueued.
        clearFilterMode.setOnClickListener({
            logMessage(
                    "TimberOut",
                    "hkedbcjiebcjib3ie"
            )
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("PROCESS_TSA_SEARCH_TEXT")
            sharedPreference.removeValue("PROCESS_TSA_FILTER_CHECKBOX")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        })
        // The filter bar starts hidden, which also gives the list its non-filter bottom margin.
        filterModeViewHide()


        noItemsAlertTextVIew.visibility = View.GONE
        this.noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true

        /* Search Image View*/
        searchIconImageView = findViewById(R.id.process_tsa_toolbar_search_imageView)
        // The search button stays gray and disabled until appendDataProcessTSA has loaded the
        // first page; that path runs only after onSuccess has set processUrlSave, so the filter
        // screen never receives an empty base URL from here.
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // on backPressed
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            /* Toolbar */


            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            // navigationTitle was resolved in onCreate before initView; it is empty when a
            // microsite extra came without a submodule.
            supportActionBar!!.title = navigationTitle

            // Assumes the toolbar's second child is a TextView; any other view there makes the
            // cast throw ClassCastException. The size is set in sp.
            val pg: TextView = toolbar.getChildAt(1) as TextView
            pg.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The back arrow is tinted with the module tint; if the toolbar has no navigation icon,
        // nothing is tinted.
        toolbar.navigationIcon?.setColorFilter(
                Color.parseColor(GlobalApplication.processTSATintColor),
                PorterDuff.Mode.SRC_ATOP
        )
        processTSARecyclerView.layoutManager = NewsCustomLinearLayoutManager(this as Context?)
        val coordinatorLayout =
                findViewById<View>(R.id.process_tsa_activity_coordinator_layout) as CoordinatorLayout
        mainCoordinatorLayout = coordinatorLayout
        // The screen and list backgrounds follow the same rule as the title bar: microsite color
        // when a microsite item was passed, app-wide color otherwise.
        when (dashboardMicrositeItem) {
            null -> {
                mainCoordinatorLayout.setBackgroundColor(
                        Color.parseColor(
                                GlobalApplication.listViewBackgroundColorLayout
                        )
                )
                processTSARecyclerView.setBackgroundColor(
                        Color.parseColor(
                                GlobalApplication.listViewBackgroundColorLayout
                        )
                )
                logMessage("microsite is null", " " + this.javaClass.name)
            }
            else -> {
                mainCoordinatorLayout.setBackgroundColor(
                        Color.parseColor(
                                this.dashboardMicrositeItem!!.listViewBackgroundColor
                        )
                )
                processTSARecyclerView.setBackgroundColor(
                        Color.parseColor(
                                this.dashboardMicrositeItem!!.listViewBackgroundColor
                        )
                )
            }
        }

        val dividerItemDecoration =
                DividerItemDecoration(this as Context?, DividerItemDecoration.VERTICAL)
        val drawable =
                ContextCompat.getDrawable(this as Context, R.drawable.item_divider_shape)
        // The divider drawable must exist; the !! throws if the resource lookup returns null.
        dividerItemDecoration.setDrawable(drawable!!)
        processTSARecyclerView.addItemDecoration(dividerItemDecoration)
        // Opens the filter screen with the dashboard item and the current letter URL.
        // processFilterResponseReceiver compares incoming URLs against this same processUrlSave,
        // so an unchanged URL there means no filter.
        searchIconImageView.setOnClickListener {
            logMessage("sImageIconSaeeve", processUrlSave)
            val intent = Intent(this, ProcessTSAFilterMainActivity::class.java)
            intent.putExtra("PROCESS_TSA_FILTER_DASHBOARD_ITEM", dashboardItem as Serializable)
            intent.putExtra("PROCESS_TSA_FILTER_BASE_URL", processUrlSave)
            this.startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }


    // Picks the tint by precedence: the submodule's subTintcolor, then the dashboard item's
    // tintcolor, then the default from AppConfig. Both items are read from the intent before
    // onCreate calls this.
    private fun tintString(): String {
        dashboardSubSingleItem?.let {
            return dashboardSubSingleItem!!.subTintcolor.toString()
        }
        dashboardItem?.let {
            return dashboardItem!!.tintcolor.toString()
        }
        return AppConfig().defaultTintColorHex

    }


    // Does nothing until appendDataAlphabet has filled alphabetObjectItems, for example while the
    // first request is still running or after it failed.
    private fun openAlphabetActivity() {
        logMessage("openAlphabetActivity", "$")

        if (alphabetObjectItems.size != 0) {
            val intent =
                    Intent(this, AlphabetMainActivity::class.java)
            intent.putExtra(
                    "SERVICE_ALPHABET_ITEM",
                    alphabetObjectItems as Serializable
            )
            this.startActivity(intent)
            overridePendingTransition(R.anim.slide_up_alphabet, R.anim.stay)
        } else {
            logMessage("alphabetObjectItemsIsZero", " " + this.javaClass.name)
        }
    }

    // Fetches the first page for the initial letter. Unlike the other fetches, onResponse parses
    // on the OkHttp thread, and appendDataProcessTSA itself switches to the UI thread for the
    // adapter work.
    fun jsonProcessTSA(processUrl: String, loadMore: Boolean) {
        logMessage("processTSAUrl", " $processUrl")

        val request =
                Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(
                        processUrl
                ).build()


        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let { appendDataProcessTSA(it) }

            }

            // On failure no adapter is created, so a later doRefresh only stops the spinner.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                logMessage("TimberOut", "failed")
                val fm = supportFragmentManager

                val fragment = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    fragment.show(fm, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("e", "$Unit")
                }
            }
        })


    }

    // Builds the first page's rows on the calling OkHttp thread, then on the UI thread creates the
    // adapter over processTSABlockObjectModel, attaches it and enables the search button. This is
    // the only place the adapter is created, so every other method that touches adapter depends on
    // this having run.
    private fun appendDataProcessTSA(textHtml: String) {
        val gson = GsonBuilder().create()
        try {
            if (textHtml.startsWith("<")) {
                this.config.showCustomDialogForServerError(this)
            } else {
                val baseClass = gson.fromJson(textHtml, ProcessTSADataModel::class.java)
                        ?: return
                logMessage("TimberOut", "jsonProcessJSONFEtch" + baseClass.itemsEntity.size)
                val json = baseClass.js
                val css = baseClass.css
                for (i in baseClass.itemsEntity.indices) {
                    processTSABlockObjectModel.add(
                            ProcessTSAObjectModel(
                                    baseClass.itemsEntity[i].bezeichnung,
                                    false,
                                    "",
                                    "",
                                    "",
                                    "", TYPE_TOP_HEADER
                            )
                    )

                    if (baseClass.itemsEntity[i].prozesseEntity.isNotEmpty()) {
                        baseClass.itemsEntity[i].prozesseEntity.forEach(
                                {
                                    val inHTMLString = this.config.prepareTwoHTMLContent(
                                            json,
                                            css,
                                            it.bezahlarten,
                                            it.identifikationsarten
                                    )
                                    processTSABlockObjectModel.add(
                                            ProcessTSAObjectModel(
                                                    it.bezeichnung,
                                                    it.onlineBezahlbar,
                                                    it.bezahlarten,
                                                    it.identifikationsarten,
                                                    inHTMLString,
                                                    it.url,
                                                    TYPE_CHILD
                                            )
                                    )
                                    logMessage("drenObject76i", it.bezeichnung.toString())
                                })
                    } else {
                        logMessage("Zero76i", "<ICalled>")
                    }

                    logMessage("jsonformu76i", baseClass.itemsEntity[i].toString())

                }


                runOnUiThread {
                    // dashboardItem is set in onCreate before the chain starts. Microsite
                    // dashboards get the constructor that also takes dashboardMicrositeItem, which
                    // is still null if no microsite extra was passed.
                    if (dashboardItem!!.microsite) {
                        adapter = ProcessTSAItemsListAdapter(
                                processTSARecyclerView,
                                this,
                                processTSABlockObjectModel,
                                dashboardItem,
                                dashboardMicrositeItem
                        )
                    } else {
                        adapter = ProcessTSAItemsListAdapter(
                                processTSARecyclerView,
                                this,
                                processTSABlockObjectModel,
                                dashboardItem
                        )
                    }
                    // The activity serves as row-click, contract-click and load-more listener;
                    // appendDataFilterJson rebinds the two click listeners after each filter page.
                    adapter.setSingleClickItem(this)
                    adapter.setContractImageClickItem(this)
                    processTSARecyclerView.adapter = adapter
                    adapter.setLoadMore(this)

                    if (baseClass.itemsEntity.isEmpty()) {
                        noItemsFetchedTextView.visibility = View.VISIBLE

                    } else {
                        swipeToRefreshLayout.isEnabled = true
                        noItemsFetchedTextView.visibility = View.GONE

                    }
                    searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.processTSATintColor))
                    searchIconImageView.isEnabled = true
                }
                // Called on the OkHttp thread right after the UI block is posted, so the overlay
                // can close before the list appears.
                hud?.dismiss()
            }
        } catch (parse: JSONException) {
            parse.printStackTrace()
        } catch (illegal: IllegalStateException) {
            showInternetErrorDialog()
            illegal.printStackTrace()
        } catch (syntax: JsonSyntaxException) {
            showInternetErrorDialog()
            syntax.printStackTrace()
        }
    }

    // Fetches the alphabet index and reports through handler: onSuccess with the chosen letter's
    // URL, or onFailure. Both are called on the OkHttp thread, not the UI thread.
    fun jsonAlphabets(alphabetUrl: String, handler: DatabaseService.ResultHandler<String>) {


        val request =
                Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(
                        alphabetUrl
                ).build()


        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                body?.let { appendDataAlphabet(it, handler) }

            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                logMessage("TimberOut", "failed")
                val fm = supportFragmentManager

                val fragment = GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                )
                // The handler hears of the failure before the dialog is shown, so the overlay is
                // dismissed even if showing the dialog throws.
                handler.onFailure("failed", "doubleFailed")
                try {
                    fragment.show(fm, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logMessage("e", "$Unit")
                }
            }
        })
    }

    // Stores every alphabet item and picks the first letter from A to Z that has one. Letters are
    // matched exactly against buchstabe, so lowercase letters or those outside A–Z are stored but
    // never chosen here. Example: items for "F", "C" and "K" select "C", whatever their order in
    // the response.
    private fun appendDataAlphabet(
            textHtml: String,
            resultHandler: DatabaseService.ResultHandler<String>
    ) {
        val gson = GsonBuilder().create()
        try {
            if (textHtml.startsWith("<")) {
                this.config.showCustomDialogForServerError(this)
                resultHandler.onFailure("failed", "doubleFailed")
            } else {
                val baseClass = gson.fromJson(textHtml, AlphabelDataModel::class.java)
                        ?: run {
                            resultHandler.onFailure("failed", "doubleFailed")
                            return
                        }
                logMessage("TimberOut", ": " + baseClass.items.size)
                /*Loop through the items array */

                for (i in baseClass.items.indices) {
                    alphabetObjectItems.add(baseClass.items[i])
                    logMessage("wwecw", baseClass.items[i].toString())
                }

                val alphabets = ('A'..'Z').map { it.toString() }
                var selectedAlp: AlphabetItems? = null

                // Pick the first letter from A to Z that has a matching alphabet item
                for (alp in alphabets) {
                    selectedAlp = alphabetObjectItems.find { it.buchstabe == alp }
                    if (selectedAlp != null) {
                        logMessage("alphabet_found", "Found alphabet: $alp")
                        break
                    }
                }

                // The title is set on the UI thread, while onSuccess runs on this thread and
                // starts the page request at once.
                if (selectedAlp != null) {
                    runOnUiThread {
                        alphabetSelectTitleTextVIew.text = selectedAlp.buchstabe.toString()
                    }
                    resultHandler.onSuccess(selectedAlp.url)
                    runOnUiThread {
                        if (baseClass.items.isEmpty()) {
                            noItemsFetchedTextView.visibility = View.VISIBLE

                        } else {
                            swipeToRefreshLayout.isEnabled = true
                            noItemsFetchedTextView.visibility = View.GONE


                        }
                    }
                } else {
                    logMessage("alphabet_error", "No alphabet items found in the sequence")
                    resultHandler.onFailure("NoAlphabetFound", "alphabet_error")
                }
            }
        } catch (parse: JSONException) {
            // A JSONException is only printed and a JsonSyntaxException only shows the dialog; of
            // the three exceptions, only IllegalStateException also calls onFailure, so only that
            // one makes onCreate's handler dismiss the overlay.
            parse.printStackTrace()
        } catch (illegal: IllegalStateException) {
            resultHandler.onFailure("failed", "doubleFailed")
            showInternetErrorDialog()

            illegal.printStackTrace()
        } catch (syntax: JsonSyntaxException) {
            showInternetErrorDialog()
            syntax.printStackTrace()
        }
    }

    // Restores the alphabet layout: empties and collapses the filter bar and its button, shows the
    // alphabet buttons and title bar, and gives the list the bottom margin from
    // citizen_module_recyclerView_bottom_margin. It also looks the swipe container up again and
    // stores it in swipeToRefreshLayout.
    private fun filterModeViewHide() {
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
        swipeToRefreshLayout =
                findViewById<View>(R.id.process_tsa_swipeContainer) as SwipeRefreshLayout
        val layoutParams2: ViewGroup.LayoutParams = swipeToRefreshLayout.layoutParams
        val layoutParams = layoutParams2 as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)
        swipeToRefreshLayout.layoutParams = layoutParams
        swipeToRefreshLayout.requestLayout()

    }

    // Reverse of filterModeViewHide: filter bar 120 px and its clear button 95 px high with a
    // transparent background, alphabet controls gone and no bottom margin under the list.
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
        swipeToRefreshLayout =
                findViewById<View>(R.id.process_tsa_swipeContainer) as SwipeRefreshLayout
        val layoutParams2: ViewGroup.LayoutParams = swipeToRefreshLayout.layoutParams
        val layoutParams = layoutParams2 as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = 0
        swipeToRefreshLayout.layoutParams = layoutParams
        swipeToRefreshLayout.requestLayout()
    }

    // Shows the yes/no error dialog; either answer dismisses the overlay on the UI thread. If
    // showing throws, the exception is printed and the listener is still attached.
    internal fun showInternetErrorDialog() {
        val fm = supportFragmentManager

        val fragment = CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo, 2
        )

        try {
            fragment.show(fm, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            logMessage("e", "$Unit")
        }

        fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {


            override fun onYesClicked() {
                logMessage("TimberOut", "onYesClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    hud?.dismiss()
                }
            }

        })
    }

    // Dismisses whatever overlay hud refers to 2 s after the pause, through a handler on the main
    // thread.
    override fun onPause() {
        super.onPause()
        Handler().postDelayed({
            hud?.dismiss()
        }, 2000)
        logMessage("TimberOut", "processTSAMainOnPause")
    }


    // Unregisters both receivers and removes the saved letter, search text and filter checkbox
    // from shared preferences, so none of these values outlives this screen.
    override fun onDestroy() {
        super.onDestroy()
        logMessage("TimberOut", "processTSAMainOnDestroy")
        NotificationCenter.removeObserver(this, alphabetSelectResponseReceiver)
        // Shared Pref
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")
        NotificationCenter.removeObserver(this, processFilterResponseReceiver)
        sharedPreference.removeValue("PROCESS_TSA_SEARCH_TEXT")
        sharedPreference.removeValue("PROCESS_TSA_FILTER_CHECKBOX")

    }

    // Only process rows react: their detailsUrl opens in the default browser, while header and
    // loading rows only log. position indexes processTSABlockObjectModel directly, so it must
    // match the list's current contents.
    override fun itemSingleOnClick(v: View, position: Int) {
        val item = processTSABlockObjectModel[position]
        logMessage("SelectBefore", item.detailsUrl.toString())
        if (item.viewType == TYPE_TOP_HEADER) {
            logMessage("TYPE_TOP_HEADER", " $item")

        }
        if (item.viewType == TYPE_CHILD) {
            logMessage("TYPE_CHILD", " " + item.detailsUrl)
            BrowserExternalComposer().browserOpenInDefault(this, item.detailsUrl)
        }
        if (item.viewType == VIEW_LOADINGTYPE) {
            logMessage("VIEW_LOADINGTYPE", "")
        }
    }

    // Opens the contract screen for the tapped row, passing the dashboard item, the row and the
    // current tint under the keys listed in the companion object.
    override fun contractImageViewOnClick(v: View, position: Int) {
        val item = processTSABlockObjectModel[position]
        logMessage("contractClick", item.detailsUrl.toString())
        val intent =
                Intent(this, FormulaBavariaContractMainActivity::class.java)
        intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        intent.putExtra("PROCESS_TSA_CONTRACT_ITEM", item as Serializable?)
        val iconColor = GlobalApplication.processTSATintColor
        intent.putExtra("PROCESS_TSA_CONTRACT_ITEM_TINT_COLOR", iconColor as Serializable)
        startActivity(intent)
        overridePendingTransition(R.anim.bavaria_fade_in, R.anim.bavaria_fade_out)
    }


}
