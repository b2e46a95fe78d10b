/*
 * Shows a list of forms, grouped into sections, for one letter of the alphabet. The forms are
 * fetched as JSON with OkHttp and flattened into header, form and loading rows in
 * formulaBlockObjectModel, which the RecyclerView adapter displays. At startup onCreate picks the
 * alphabet URL from the intent extras. jsonAlphabets then chooses the first letter that has
 * entries, and jsonFormulaBavaria loads that letter's first page and creates the adapter. After
 * that the list is rebuilt by doRefresh, jsonSelectAlphabet or fetchJsonForFilter, and extended
 * page by page by onLoadMore through onRequestComplete. Every rebuild bumps listGeneration so an
 * older page is dropped, while formulaUrlSave, filterUrlIn and filterState decide which URL the
 * next refresh or page uses.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.adapter.FormulaBavariaItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulaBavariaDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulaBavariaItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulaBavariaObjectModel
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

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * This activity is the load-more listener, the general dialog's click listener and the row click
 * listener for its own adapter, so the adapter and the dialogs all call back into it. Network
 * replies arrive on OkHttp threads. Each callback that rebuilds the row list does so inside
 * runOnUiThread, except the first-page load in jsonFormulaBavaria, which fills the list before the
 * adapter exists.
 */
class FormulaBavariaMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment.OnDialogFragmentClickListener,
    FormulaBavariaAdapterListener {
    /**
     * mainConfig supplies the dialog texts and the filter title. config builds the alphabet, page
     * and filter URLs and the HTML for each form row.
     */
    private val mainConfig: MainConfig
    private val config: AppConfig
    private val helper: HelperDate
    /**
     * Row kinds stored in each FormulaBavariaObjectModel's viewType: 0 marks a section header, 1 a
     * form, 2 the temporary load-more row. onLoadMore counts only type 0 rows to compute its
     * paging offset, and itemSingleOnClick acts only on type 1 rows.
     */
    val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    /**
     * Shared by every request in this screen; its settings and header interceptor are set up in
     * init.
     */
    private val client: OkHttpClient
    private lateinit var formulaBavariaRecyclerView: RecyclerView
    /**
     * Created only when the first page arrives in jsonFormulaBavaria. Until then any access
     * throws, which is why doRefresh checks isInitialized before notifying it.
     */
    lateinit var adapter: FormulaBavariaItemsListAdapter
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private var clearFilterMode: Button? = null
    private var filterActiveTitle: TextView? = null
    lateinit var noItemsAlertTextVIew: TextView
    private var noItemsFetchedTextView: TextView? = null
    lateinit var alphabetSelectTitleTextVIew: TextView
    /**
     * Nothing in this class assigns this after its declaration, so every full load (first page,
     * refresh, letter choice, filter) requests offset 0. Only onLoadMore uses a larger offset,
     * derived from the headers already loaded.
     */
    private var limitStart: Int = 0
    /**
     * Holds only the spinner shown most recently; progressLoadingView replaces the reference on
     * each call, and every delayed hud?.dismiss() closes whichever spinner it refers to when it
     * runs.
     */
    private var hud: KProgressHUD? = null
    private var activeFilterModeLayoutMain: RelativeLayout? = null
    private var alphabetSelectLayoutMain: RelativeLayout? = null
    private var alphabetButtonLayoutMain: LinearLayout? = null
    private var alphabetButtonOvalLayoutMain: LinearLayout? = null
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * True while filter results are listed. It decides which URL the swipe refresh and onLoadMore
     * use: filterUrlIn through config.unlimitedUrl when true, formulaUrlSave through
     * config.formulaBavariaLimitUrl when false.
     */
    private var filterState: Boolean = false
    private var sharedPreference: SharedPreference? = null
    private var mainCoordinatorLayout: CoordinatorLayout? = null
    private var noMoreItemsOnceSnack: Boolean = false
    private var mRandom: Random? = null
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    private var searchIconImageView: ImageButton? = null
    /**
     * Page size sent with every list request. With 10, the first page asks for offset 0 and 10
     * entries; once ten section headers are loaded, onLoadMore asks for offset 10 and 10 more.
     */
    private var limitAmount: Int = 10
    /**
     * Letters returned by jsonAlphabets, appended on its reply and never cleared in this class.
     * openAlphabetActivity refuses to open the letter picker while this list is empty.
     */
    var alphabetObjectItems: MutableList<AlphabetItems> = ArrayList()
    /**
     * Flat row list handed to the adapter's constructor: for each section of a reply, one header
     * row followed by that section's form rows, plus a trailing loading row while onLoadMore
     * waits. Every change to it is followed by a matching adapter notify call, so the list and the
     * adapter must be changed together.
     */
    private var formulaBlockObjectModel: MutableList<FormulaBavariaObjectModel> = ArrayList()
    /**
     * Set in onCreate from the dashboard item, or from the submodule when that extra is present. A
     * microsite dashboard item with no submodule leaves its initial value in place.
     */
    var mainAlphabetsUrl = ""
    /**
     * Base URL of the current letter: first the letter chosen by jsonAlphabets, later any letter
     * sent to alphabetSelectResponseReceiver. doRefresh and unfiltered pages are built from it,
     * the filter screen receives it as its base URL, and the filter receiver treats a returned URL
     * equal to it as meaning no filter.
     */
    var formulaUrlSave: String = ""
    /**
     * Main-looper handler, used here only to delay the unfiltered swipe refresh.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The last filter URL received that differed from formulaUrlSave. Swipe refresh and onLoadMore
     * reuse it while filterState is true, and the clear-filter button resets it.
     */
    private var filterUrlIn: String = ""
    /**
     * Chosen in onCreate before initView runs, because initView copies it into the toolbar title.
     */
    private var navigationTitle: String = ""
    /**
     * Incremented on the main thread each time the row list is emptied or rebuilt.
     * onRequestComplete records it when created and drops its page if the value has moved.
     * Example: a page is requested at 4, then the user picks a letter, which raises it to 5 and,
     * when the letter's reply is applied, to 6; the late page sees 4 != 6 and adds nothing.
     */
    private var listGeneration: Int = 0

    init {
        this.mainConfig = MainConfig()
        this.config = AppConfig()
        this.helper = HelperDate()
        // One client serves all requests: 10 s connect and write timeouts, a 30 s read timeout,
        // and retry on connection failure. The interceptor sets X-App-Version with header(), which
        // replaces any value already present, so the requests below that also addHeader it still
        // send a single value.
        this.client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val newRequest = chain.request().newBuilder()
                    .header("X-App-Version", MainConfig() .appFrameVersion)
                    .build()
                chain.proceed(newRequest)
            }).build()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_bavaria_main_activity)
        // The DASHBOARD_ITEM extra is required: casting a missing extra to the non-null
        // DashboardEntity throws before anything else runs. A microsite dashboard item supplies no
        // alphabet URL, so its URL has to come from a submodule extra.
        this.dashboardItem = intent.extras?.get(DASHBOARD_ITEM) as DashboardEntity
        if (dashboardItem!!.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", javaClass.name)
        } else {
            mainAlphabetsUrl = config.formulaBavariaAlphabetsUrl(dashboardItem!!.url.toString())
        }

        Timber.logMessage("DASHBOARD_ITEM", mainAlphabetsUrl)

        // A DASHBOARD_SUB_SINGLE_ITEM extra overrides the dashboard item's URL and tint; its url
        // must be non-null, as the !! requires.
        if (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            this.dashboardSubSingleItem = intent.extras!!.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
            mainAlphabetsUrl = config.formulaBavariaAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:$mainAlphabetsUrl")
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${dashboardSubSingleItem!!.navTitle}${javaClass.name}")
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull${javaClass.name}")
        }

        // Title choice: when a microsite extra is present, the title comes from the submodule, and
        // without one it keeps its initial value. When there is no microsite extra, the dashboard
        // item's navTitle is used. The submodule URL assigned here is the same one computed above.
        if (intent.extras != null) {
            if (intent.extras?.get(DASHBOARD_MICROSITE_ITEM) != null) {
                dashboardMicrositeItem = intent.extras!!.get (DASHBOARD_MICROSITE_ITEM) as MicrositelayoutEntity
                if (dashboardSubSingleItem != null) {
                    navigationTitle = dashboardSubSingleItem!!.navTitle
                    mainAlphabetsUrl = config.formulaBavariaAlphabetsUrl(dashboardSubSingleItem!!.url!!)
                }
                Timber.logMessage("DASHBOARD_MICROSITE_ITEM", mainAlphabetsUrl.toString())
                Timber.logMessage("MicrositeItemFD", "Micro: ${dashboardMicrositeItem!!.title}${javaClass.name}")
            } else {
                navigationTitle = dashboardItem!!.navTitle
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
        }

        Timber.logMessage("baseUrl", "$mainAlphabetsUrl ${javaClass.name}")
        // Letter choices and filter results reach this screen through these two notifications;
        // onDestroy removes the same two receivers.
        NotificationCenter.addObserver(this, NotificationType.AlphabetSelectUrlPass,alphabetSelectResponseReceiver)
        NotificationCenter .addObserver(this, NotificationType.FormulaFilterUrlPass, formulaFilterResponseReceiver)
        // The startup spinner stays up until jsonAlphabets reports a failure or jsonFormulaBavaria
        // has parsed the first page.
        progressLoadingView()
        // The tint must be stored before initView, which parses
        // GlobalApplication.formulaBavariaTintColor with Color.parseColor for several views. An
        // unparseable value throws IllegalArgumentException there.
        GlobalApplication.formulaBavariaTintColor = tintString()
        swipeToRefreshLayout = findViewById(R.id.formula_bavaria_swipeContainer)
        // initView also reads dashboardMicrositeItem and navigationTitle, both set above, so this
        // call must stay after the extras are read.
        initView()
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
        // Startup chain: the letter list is fetched first. Only its success handler, which runs on
        // the OkHttp thread, saves the chosen letter's URL and requests the first page of 10 from
        // offset 0. A failure only closes the spinner and leaves no adapter, so the search icon
        // stays disabled.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onFailure(errorCode: String, message: String) {
                Timber.logMessage("onFailure", "$message")
                hud?.dismiss()
            }

            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
                formulaUrlSave = data
                val urlSubmitter =
                    config.formulaBavariaLimitUrl(formulaUrlSave, limitStart, limitAmount)
                Timber.logMessage("formulaUrlSaurlStart", urlSubmitter.toString())
                jsonFormulaBavaria(urlSubmitter, false)
            }
        })
        swipeToRefreshLayout.isEnabled = true

        // Unfiltered mode runs doRefresh 3.5 s later on the main looper, and doRefresh stops the
        // spinner when its reply arrives. Filtered mode reloads the first filter page at once and
        // stops the spinner after 1.7 s, whatever the reply.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val runnable = Runnable { doRefresh() }
                handler.postDelayed(runnable, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", "${filterUrlIn.toString()}")
                fetchJsonForFilter(config.unlimitedUrl(filterUrlIn, limitStart, limitAmount))
                val runnable = Runnable { swipeToRefreshLayout.isRefreshing = false }
                Handler().postDelayed(runnable, 1700)
            }
        }
    }

    /**
     * Returns the tint hex for this screen: the submodule's tint when a submodule was passed,
     * otherwise the dashboard item's tint, otherwise the app default from AppConfig.
     */
    private fun tintString() : String {
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem!!.subTintcolor.toString()
        } else if (dashboardItem != null) {
            dashboardItem!!.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }
    }
    /**
     * Replaces the list with the chosen letter's forms. It empties the list, bumps listGeneration
     * and announces the removal first, so the old letter's rows disappear at once and any page
     * still in flight is discarded. The reply then rebuilds the rows on the UI thread. The adapter
     * must already exist, because it is notified immediately.
     */
    private fun jsonSelectAlphabet(selectUrl: String) {
        Timber.logMessage("jsonSelectAlphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView!!.visibility = View.GONE
        Timber.logMessage("jsonSelectAlphabetBefore", formulaUrlSave.toString())
        // The count is read before clear() because notifyItemRangeRemoved needs the number of rows
        // that were there; 37 rows give notifyItemRangeRemoved(0, 37).
        val size = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        listGeneration++
        adapter.notifyItemRangeRemoved(0, size)
       Timber.logMessage("jsonSelectAlphabetAfter", "${selectUrl.toString()}")
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig() .appFrameVersion)
            .url(selectUrl)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A reply with no body ends the callback with no UI change. The list stays empty,
                // and the spinner closes only through the delayed dismiss at the end of this
                // method.
                val responseBody = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                gson?.let {
                    try {
                        // A body starting with '<' is treated as an HTML error page, not JSON. It
                        // only triggers the server-error dialog and nothing is parsed.
                        if (responseBody.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaBavariaMainActivity)
                        } else {
                            val objectItemDetail =
                                gson.fromJson(responseBody, FormulaBavariaDataModel::class.java) ?: return

                            runOnUiThread {
                            formulaBlockObjectModel.clear()
                            listGeneration++
                            objectItemDetail.let {
                                val js = it.js
                                val css = it.css

                                // Flattens sections into rows: each section gets a header row
                                // carrying only its title, then one row per form. Each form row's
                                // HTML is built from the reply's shared js and css plus that
                                // form's long description and written-form text. Example: section
                                // A with 3 forms and section B with none give 5 rows: header A,
                                // three forms, header B.
                                for (itemEntity in it.itemsEntity.indices) {

                                    formulaBlockObjectModel.add(
                                        FormulaBavariaObjectModel(
                                            (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).bezeichnung,
                                            "",
                                            "",
                                            "",
                                            false,
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    if ((it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero"
                                        )
                                    } else {
                                        (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.forEach { formulareChildItem ->
                                            val htmlText = config.prepareTwoHTMLContent(
                                                js,
                                                css,
                                                formulareChildItem.langbeschreibung,
                                                formulareChildItem.schriftformErfordernis
                                            )
                                            formulaBlockObjectModel.add(
                                                FormulaBavariaObjectModel(
                                                    formulareChildItem.bezeichnung,
                                                    htmlText,
                                                    formulareChildItem.langbeschreibung,
                                                    formulareChildItem.schriftformErfordernis,
                                                    formulareChildItem.vorausfuellbar,
                                                    formulareChildItem.regionaleErgaenzungTitle,
                                                    formulareChildItem.regionaleErgaenzungBool,
                                                    formulareChildItem.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage("TimberOut", "formulareEntitychildrenObject ${formulareChildItem.bezeichnung}")
                                        }
                                    }
                                    Timber.logMessage("dorefresh", "${it.itemsEntity[itemEntity]}")
                                }
                            }

                            // Rows are replaced and announced on the UI thread, where the adapter reads them. Another
                            // reply may have filled the list, so it is cleared here and the whole set is announced.
                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()
                                swipeToRefreshLayout.isRefreshing = false
                                // The no-data text depends on the number of sections, so a reply
                                // whose sections have no forms shows only headers and no message.
                                if (objectItemDetail.itemsEntity.isEmpty()) {
                                    noItemsFetchedTextView!!.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView!!.visibility = View.GONE
                                }

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        // Gson parse errors and IllegalStateException show the yes/no connection
                        // dialog; the list stays as it was cleared before the request.
                        e.printStackTrace()
                        showInternetErrorDialog()
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }

                }
            }
            // On a network failure the general dialog is offered. show() is wrapped because the
            // fragment manager can refuse it, for example once the activity's state is saved, and
            // then the error is only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed") // Pop up the dialog
                val internetDialogFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    internetDialogFragment.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
        // The spinner is closed 700 ms after the request is queued, whether or not the reply has
        // arrived.
        val runnable = Runnable { hud?.dismiss() }
        Handler().postDelayed(runnable, 700)

    }

    /**
     * Applies a result from the filter screen. Both extras are required, since a missing one fails
     * the non-null cast. An inactive state first reloads the unfiltered letter. Then a URL equal
     * to formulaUrlSave counts as no filter, while any other URL is stored and loaded with
     * filterState set. Example: state "false" with the letter's own URL refreshes the letter and
     * hides the filter bar; state "true" with another URL loads that filter and shows the bar.
     */
    private val formulaFilterResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val resultUrl = intent.getStringExtra("FORMULA_BAVARIA_FILTER_URL_PASS") as String
            val resultActiveState = intent.getStringExtra("FORMULA_BAVARIA_FILTER_ACTIVE_STATE") as String
            // toBoolean gives true only for the text "true" in any letter case; anything else
            // gives false.
            filterState = resultActiveState.toBoolean()
            Timber.logMessage("urlString", "$resultUrl")
            Timber.logMessage("formulaUrlSave23", "${formulaUrlSave.toString()}")
            Timber.logMessage("unlimitedUrl     ", config.unlimitedUrl(resultUrl, limitStart, limitAmount) )
            Timber.logMessage("filterActiveState ", "${resultActiveState.toBoolean()}")
            if (!filterState) {
                progressLoadingView()
                doRefresh()
            }
            // The equality test, not the received state, decides the final filterState and
            // therefore whether the filter bar is shown.
            if (resultUrl == formulaUrlSave) {
                Timber.logMessage("NoChangeUrl ", "${resultActiveState.toBoolean()}")
                filterState = false
            } else {
                filterUrlIn = resultUrl
                progressLoadingView()
                filterState = true
               // The first filter page is requested from offset 0 with limitAmount entries.
               fetchJsonForFilter(config.unlimitedUrl(resultUrl, limitStart, limitAmount))
            }
            if (filterState){
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }
    /**
     * Handles a letter choice. The letter's URL becomes formulaUrlSave, so later refreshes and
     * unfiltered pages use it, and the title shows the letter text. The list is then reloaded from
     * offset 0 through config.unlimitedUrl. Both extras are required, because a missing one fails
     * the non-null cast.
     */
    private val alphabetSelectResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val resultTitle = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val resultUrl = intent.getStringExtra("ALPHABET_SELECT_URL") as String
            Timber.logMessage("urlString", "$resultUrl")
            formulaUrlSave = resultUrl
            Timber.logMessage("unlimitedUrl     ", config.unlimitedUrl(resultUrl, limitStart, limitAmount) )
            Timber.logMessage("alphabetSelect ", "${resultTitle.toString()}")

            alphabetSelectTitleTextVIew.text = resultTitle
            jsonSelectAlphabet(config.unlimitedUrl(resultUrl, limitStart, limitAmount))
        }
    }

    /**
     * Reloads the first page of the current letter from formulaUrlSave and ignores any filter URL.
     * It is called from the delayed swipe refresh, from the filter receiver when a filter turns
     * off, and from the clear-filter button. Before the first page has created the adapter, it
     * only stops the swipe spinner.
     */
    private fun doRefresh() {
        Timber.logMessage("doRefresh Iohhh", " I am called")
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            return
        }
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView!!.visibility = View.GONE
        // Emptying the list and bumping listGeneration before the request means a load-more page
        // still in flight is discarded when it returns.
        val size = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        listGeneration++
        adapter.notifyItemRangeRemoved(0, size)
        val urlSubmitter = config.formulaBavariaLimitUrl(formulaUrlSave, limitStart, limitAmount)
        Timber.logMessage("urlStarttzzg", " $urlSubmitter")

        val request = Request.Builder()
             .addHeader("X-App-Version", MainConfig() .appFrameVersion)
            .url(urlSubmitter)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A reply with no body returns here without stopping the swipe spinner.
                val responseBody = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                gson?.let {
                    try {
                        if (responseBody.startsWith("<")) {
                            // The swipe spinner is stopped on the UI thread before the
                            // server-error dialog is requested.
                            runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                            config.showCustomDialogForServerError(this@FormulaBavariaMainActivity)
                        } else {
                            val objectItemDetail =
                                gson.fromJson(responseBody, FormulaBavariaDataModel::class.java) ?: return

                            runOnUiThread {
                            formulaBlockObjectModel.clear() // another reload may have refilled it since it was emptied
                            listGeneration++
                            objectItemDetail.let {
                                val js = it.js
                                val css = it.css

                                for (itemEntity in it.itemsEntity.indices) {

                                    formulaBlockObjectModel.add(
                                        FormulaBavariaObjectModel(
                                            (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).bezeichnung,
                                            "",
                                            "",
                                            "",
                                            false,
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    if ((it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero3"
                                        )
                                    } else {
                                        (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.forEach { formulareChildItem ->
                                            val htmlText = config.prepareTwoHTMLContent(
                                                js,
                                                css,
                                                formulareChildItem.langbeschreibung,
                                                formulareChildItem.schriftformErfordernis
                                            )
                                            formulaBlockObjectModel.add(
                                                FormulaBavariaObjectModel(
                                                    formulareChildItem.bezeichnung,
                                                    htmlText,
                                                    formulareChildItem.langbeschreibung,
                                                    formulareChildItem.schriftformErfordernis,
                                                    formulareChildItem.vorausfuellbar,
                                                    formulareChildItem.regionaleErgaenzungTitle,
                                                    formulareChildItem.regionaleErgaenzungBool,
                                                    formulareChildItem.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage("TimberOut", "formulareEntitychildrenObject343 ${formulareChildItem.bezeichnung}")
                                        }
                                    }
                                    Timber.logMessage("dorefresh444", "${it.itemsEntity[itemEntity]}")
                                }
                            }

                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()
                                swipeToRefreshLayout.isRefreshing = false
                                if (objectItemDetail.itemsEntity.isEmpty()) {
                                    noItemsFetchedTextView!!.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView!!.visibility = View.GONE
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
            // On a network failure the swipe spinner stops and the no-data text appears, because
            // the list was already emptied before the request.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed") // Pop up the dialog
                val internetDialogFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    internetDialogFragment.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
                runOnUiThread {
                    swipeToRefreshLayout.isRefreshing = false
                    noItemsFetchedTextView!!.visibility = View.VISIBLE
                }
            }
        })
        // The spinner is dismissed right after the request is queued, five times in a row, so it
        // closes without waiting for the reply.
        for (l in 0..4) {
            Timber.logMessage("TimberOut", "Iteration $l")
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
     * Shows a new cancellable, indeterminate spinner that dims the screen by half, and stores it
     * in hud, replacing the reference to any earlier spinner.
     */
    private fun progressLoadingView() {
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.50f)
            .show()
    }
    /**
     * Replaces the list with the rows at a filter URL, in the same order as jsonSelectAlphabet:
     * empty, bump listGeneration, announce the removal, then rebuild on the UI thread. The adapter
     * must already exist. After rebuilding it sets the row click listeners again, and an empty
     * result turns off swipe refresh as well as showing the no-data text.
     */
    private fun fetchJsonForFilter(url: String) {
        noItemsFetchedTextView!!.visibility = View.GONE
        val size = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        listGeneration++
        adapter.notifyItemRangeRemoved(0, size)
        Timber.logMessage("urlfetchJFilte", "${url.toString()}")
        val request = Request.Builder()
           .addHeader("X-App-Version", MainConfig() .appFrameVersion)
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string() ?: return
                val gson = GsonBuilder().create()
              gson?.let {
                    try {
                        if (responseBody.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaBavariaMainActivity)
                        } else {
                            val objectItemDetail =
                                gson.fromJson(responseBody, FormulaBavariaDataModel::class.java) ?: return

                            runOnUiThread {
                            formulaBlockObjectModel.clear()
                            listGeneration++
                            objectItemDetail.let {
                                val js = it.js
                                val css = it.css

                                for (itemEntity in it.itemsEntity.indices) {

                                    formulaBlockObjectModel.add(
                                        FormulaBavariaObjectModel(
                                            (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).bezeichnung,
                                            "",
                                            "",
                                            "",
                                            false,
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    if ((it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "TimberOut",
                                            "formulareEntityChildrenEntityObject Zero3"
                                        )
                                    } else {
                                        (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.forEach { formulareChildItem ->
                                            val htmlText = config.prepareTwoHTMLContent(
                                                js,
                                                css,
                                                formulareChildItem.langbeschreibung,
                                                formulareChildItem.schriftformErfordernis
                                            )
                                            formulaBlockObjectModel.add(
                                                FormulaBavariaObjectModel(
                                                    formulareChildItem.bezeichnung,
                                                    htmlText,
                                                    formulareChildItem.langbeschreibung,
                                                    formulareChildItem.schriftformErfordernis,
                                                    formulareChildItem.vorausfuellbar,
                                                    formulareChildItem.regionaleErgaenzungTitle,
                                                    formulareChildItem.regionaleErgaenzungBool,
                                                    formulareChildItem.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage("TimberOut", "formulareEntitychildrenObject343 ${formulareChildItem.bezeichnung}")
                                        }
                                    }
                                }
                            }

                                adapter.notifyDataSetChanged()
                                adapter.setLoaded()
                                adapter.setSingleClickItem(this@FormulaBavariaMainActivity)
                                adapter.setContractImageClickItem(this@FormulaBavariaMainActivity)
                                if (objectItemDetail.itemsEntity.isEmpty()) {
                                    // With no sections there is nothing to refresh, so swipe is
                                    // disabled until a later result has sections.
                                    swipeToRefreshLayout.isEnabled = false
                                    noItemsFetchedTextView!!.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView!!.visibility = View.GONE
                                }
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
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed") // Pop up the dialog
                val internetDialogFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    internetDialogFragment.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

        // The spinner is closed 2 s after the request is queued, whatever the reply; the runnable
        // also posts the dismissal to the UI thread.
        val runnable = Runnable { hud?.dismiss()
            runOnUiThread { hud?.dismiss()  }  }
        Handler().postDelayed(runnable, 2000)
    }
    /**
     * Neither general-dialog button changes the list; Cancel only closes the spinner.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onOkClicked")
    }

    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onCancelClicked")
        runOnUiThread { hud?.dismiss() }
    }
    /**
     * Appends the next page. A list of four rows or fewer is treated as complete and only stops
     * the swipe spinner. Otherwise a loading row is appended at once and the page is requested 800
     * ms later, with its offset taken from the number of section headers already loaded.
     */
    override fun onLoadMore(position: Int) {
        if (formulaBlockObjectModel.size > 4) {
            Timber.logMessage("onLoadMore", "${formulaBlockObjectModel.size}")
            // beforeCount is the row count without the loading row. The next page's rows start
            // there, because the loading row is removed again before they arrive.
            val beforeCount = formulaBlockObjectModel.size
            Timber.logMessage("beforeCount", "${formulaBlockObjectModel.size}")
            formulaBlockObjectModel.add(FormulaBavariaObjectModel("",
                "",
                "",
                "",
                false,
                "",
                false,
                "",
                VIEW_LOADINGTYPE))
            // The insert notification is posted to the RecyclerView instead of being sent at once,
            // so it runs after any layout or scroll pass already in progress.
            formulaBavariaRecyclerView.post { adapter.notifyItemInserted(formulaBlockObjectModel.size - 1) }

            // The delay keeps the loading row visible for 800 ms before the request is made.
            Handler().postDelayed({
                // A reload (filter, letter, refresh) since then has replaced the list and its loading row
                if (formulaBlockObjectModel.lastOrNull()?.viewType != VIEW_LOADINGTYPE) return@postDelayed
                // Paging offset is the number of section headers already loaded
                var po = formulaBlockObjectModel.filter{it.viewType==TYPE_TOP_HEADER}.size
                // Example: with 10 headers loaded and limitAmount 10, the request starts at 10.
                // The loading row has type 2, so it is never counted.
                val startIndexCount = po
                val endIndexCount = po + limitAmount
                Timber.logMessage("AfterindexCount","$po")
                val urlStart: String
                // The URL follows the current mode: the letter's paged URL when unfiltered, the
                // filter URL with the same offset when filtered.
                if (!filterState){
                    urlStart = config.formulaBavariaLimitUrl(formulaUrlSave, startIndexCount, limitAmount)
                } else {
                    urlStart = config.unlimitedUrl(filterUrlIn, startIndexCount, limitAmount)
                }
                Timber.logMessage("brfored", "beforeCount${beforeCount}")
                Timber.logMessage("onLoadMoreUi", "${urlStart.toString()}")
                val request = Request.Builder()
                   .addHeader("X-App-Version", MainConfig() .appFrameVersion)
                    .url(urlStart)
                    .build()
                // onRequestComplete is created here, so it records listGeneration at this moment,
                // and any rebuild from now on makes its page be discarded.
                client.newCall(request).enqueue(onRequestComplete(beforeCount))
                // The loading row is removed right after the request is queued. After removeAt,
                // size equals the removed row's former index, which is what notifyItemRemoved
                // needs. Example: 25 rows plus the loader make 26; index 25 is removed and 25 is
                // notified.
                if (formulaBlockObjectModel.size!=0) {
                    formulaBlockObjectModel.removeAt(formulaBlockObjectModel.size - 1)
                    Timber.logMessage("adapterededed", "notifyItemRemoved")
                    adapter.notifyItemRemoved(formulaBlockObjectModel.size)
                }
            }, 800)
        } else {
            swipeToRefreshLayout.isRefreshing = false
            Timber.logMessage("NoMoreCaee","formulaItemsLessThan9")
        }
        Timber.logMessage("toast reform", "Max 50")
    }
    /**
     * Callback for one load-more page. It appends header and form rows after beforeCount and
     * announces exactly those rows; for example, beforeCount 25 and a reply adding 12 rows give
     * notifyItemRangeInserted(25, 12). Unlike the full reloads it never clears the list, so it
     * relies on the generation check to keep a page out of a list it was not requested for.
     */
    internal inner class onRequestComplete(private val beforeCount: Int) : Callback {
        /**
         * Captured when the delayed runnable in onLoadMore constructs this callback.
         */
        private val requestGeneration = listGeneration
        override fun onResponse(call: Call, response: Response) {
            val responseBody = response.body?.string() ?: return
            val gson = GsonBuilder().create()
            try {
                // An HTML reply only triggers the server-error dialog; the loading row is already
                // gone, so no rows are added.
                if (responseBody.startsWith("<")) {
                    config.showCustomDialogForServerError(this@FormulaBavariaMainActivity)
                } else {
                    val objectItemDetail =
                        gson.fromJson(responseBody, FormulaBavariaDataModel::class.java) ?: return
                    // js and css are read once per page and shared by every form row built from
                    // it.
                    val js = objectItemDetail.js
                    val css = objectItemDetail.css
                    runOnUiThread {
                    // The comparison runs on the UI thread, where listGeneration is changed, so a
                    // page for an older list returns without touching the rows.
                    if (requestGeneration != listGeneration) return@runOnUiThread
                    for (itemEntity in objectItemDetail.itemsEntity.indices) {
                        formulaBlockObjectModel.add(
                            FormulaBavariaObjectModel(
                                (objectItemDetail.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).bezeichnung,
                                "",
                                "",
                                "",
                                false,
                                "",
                                false,
                                "",
                                TYPE_TOP_HEADER
                            )
                        )
                        (objectItemDetail.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.forEach { formulareChildItem ->
                            val htmlText = config.prepareTwoHTMLContent(
                                js,
                                css,
                                formulareChildItem.langbeschreibung,
                                formulareChildItem.schriftformErfordernis
                            )
                            formulaBlockObjectModel.add(
                                FormulaBavariaObjectModel(
                                    formulareChildItem.bezeichnung,
                                    htmlText,
                                    formulareChildItem.langbeschreibung,
                                    formulareChildItem.schriftformErfordernis,
                                    formulareChildItem.vorausfuellbar,
                                    formulareChildItem.regionaleErgaenzungTitle,
                                    formulareChildItem.regionaleErgaenzungBool,
                                    formulareChildItem.url,
                                    TYPE_CHILD
                                )
                            )
                        }
                    }
                        // The range starts at beforeCount and covers every row added by this page,
                        // section headers included.
                        adapter.notifyItemRangeInserted(beforeCount, formulaBlockObjectModel.size - beforeCount)
                        adapter.setLoaded()
                    }
                }
            } catch (e: IllegalStateException) {
                showInternetErrorDialog()
                e.printStackTrace()
            } catch (e: JsonSyntaxException) {
                showInternetErrorDialog()
                e.printStackTrace()
            }
        }

        /**
         * A failed page shows the general dialog. The loading row was already removed, so the list
         * stays as it was.
         */
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            Timber.logMessage("TimberOut", "failed")
            val internetDialogFragment =
                GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
            try {
                internetDialogFragment.show(supportFragmentManager, "dialog")
            } catch (ex: Exception) {
                ex.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
        }
    }

    /**
     * Looks up the views, colours them, wires the letter, clear-filter and search controls, and
     * sets up the toolbar and RecyclerView. It depends on values set earlier in onCreate: the tint
     * in GlobalApplication, dashboardMicrositeItem and navigationTitle. The RecyclerView gets its
     * layout manager here but no adapter; jsonFormulaBavaria attaches that when the first page
     * arrives.
     */
    private fun initView() {
        val toolbarView = findViewById<View>(R.id.formula_bavaria_toolbar)
        formulaBavariaRecyclerView = findViewById(R.id.formulaBavariaRecyclerView)
        noItemsAlertTextVIew = findViewById(R.id.formula_bavaria_no_items_alert_textView)
        filterActiveTitle = findViewById(R.id.formula_bavaria_filter_active_mode_title_textView)
        noItemsFetchedTextView =
                findViewById(R.id.formula_bavaria_main_no_data_item_textView)
        clearFilterMode =
                findViewById(R.id.formula_bavaria_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
                findViewById(R.id.formula_bavaria_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain =
            findViewById(R.id.formula_bavaria_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain =
                findViewById(R.id.formula_bavaria_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain =
                findViewById(R.id.formula_bavaria_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew =
                findViewById(R.id.formula_bavaria_active_alphabet_title_textView)
        // These colours come straight from the stored tint hex, and Color.parseColor throws if it
        // is not a valid colour string.
        activeFilterModeLayoutMain!!.setBackgroundColor(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
        clearFilterMode!!.setBackgroundColor(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
        alphabetSelectLayoutMain!!.setBackgroundColor(Color.parseColor("#00000000"))
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.parseColor("#00000000"))
        // A microsite item supplies its own list background and section text colour; otherwise the
        // GlobalApplication layout colours are used. The section text colour passes through
        // ColorConfig().isValidColorHex before it is parsed.
        if (dashboardMicrositeItem != null) {
            alphabetSelectLayoutMain!!.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            alphabetSelectLayoutMain!!.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }
        if (dashboardMicrositeItem != null) {
            Timber.logMessage("testListSec", "listSectionTextColor ${dashboardMicrositeItem!!.listSectionTextColor}")
            alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(dashboardMicrositeItem!!.listSectionTextColor)))
        } else {
            Timber.logMessage("ListSecNotF", "NotFoundListCo ${GlobalApplication.listSectionTextColorLayout}")
             alphabetSelectTitleTextVIew.setTextColor(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.listSectionTextColorLayout)))
        }
        // The tint is applied to the existing backgrounds of both letter buttons, and both buttons
        // open the same letter picker.
        val unwrappedDrawable = alphabetButtonLayoutMain!!.background
        DrawableCompat.setTint(unwrappedDrawable, Color.parseColor(GlobalApplication.formulaBavariaTintColor))
        val unwrappedOvalDrawable = alphabetButtonOvalLayoutMain!!.background
        DrawableCompat.setTint(unwrappedOvalDrawable, Color.parseColor(GlobalApplication.formulaBavariaTintColor))
        alphabetButtonLayoutMain!!.setOnClickListener { openAlphabetActivity() }
        alphabetButtonOvalLayoutMain!!.setOnClickListener { openAlphabetActivity() }

        // Clearing a filter hides the filter bar, removes the saved search text, forgets the
        // filter URL and reloads the letter's first page under a new spinner. filterState is reset
        // before doRefresh so the reload and later pages use formulaUrlSave.
        clearFilterMode!!.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference!!.removeValue("FORMULA_BAVARIA_SEARCH_TEXT")
            filterState = false
            filterUrlIn= ""
            doRefresh()
        }

        // The screen starts in unfiltered mode: filter bar hidden, letter controls shown. This
        // call also assigns swipeToRefreshLayout again.
        filterModeViewHide()
        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView!!.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true
        searchIconImageView =
                findViewById(R.id.formula_bavaria_toolbar_search_imageView)
        // Search stays grey and disabled until jsonFormulaBavaria enables it with the tint. That
        // happens only after formulaUrlSave holds a letter URL, so the filter screen never
        // receives an unset base URL.
        searchIconImageView!!.setColorFilter(Color.GRAY)
        searchIconImageView!!.isEnabled = false

        if (toolbarView != null) {
            val toolbar = toolbarView as Toolbar
            this.setSupportActionBar(toolbar)

            val upArrow = this.supportActionBar
            if (upArrow != null) {
                this.setSupportActionBar(toolbar)
                upArrow.setDisplayHomeAsUpEnabled(true)
                upArrow.setDisplayShowHomeEnabled(true)
            }

            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

        // The toolbar is set up a second time. This pass sets black title colours and the title
        // from navigationTitle, resizes the title text and tints the navigation icon. The title
        // resize casts the toolbar's child at index 1 to TextView, so it depends on that child
        // being one.
        val toolbar = findViewById<Toolbar>(R.id.formula_bavaria_toolbar)
        if (toolbar != null) {
            this.setSupportActionBar(toolbar)

            val customNavigationTitlebar = this.supportActionBar
            if (customNavigationTitlebar != null) {
                this.setSupportActionBar(toolbar)
                customNavigationTitlebar.setDisplayHomeAsUpEnabled(true)
                customNavigationTitlebar.setDisplayShowHomeEnabled(true)
                toolbar.setTitleTextColor(Color.BLACK)
                toolbar.setSubtitleTextColor(Color.BLACK)
                customNavigationTitlebar.title = navigationTitle
                val textView = toolbar.getChildAt(1) as TextView
                textView.textSize = 18f
            }
            toolbar.setNavigationOnClickListener { onBackPressed() }
            if (toolbar.navigationIcon != null) {
                toolbar.navigationIcon!!.setColorFilter(Color.parseColor(GlobalApplication.formulaBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            }
        }

        // Only the layout manager is set here; the adapter is attached when the first page
        // arrives.
        formulaBavariaRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        mainCoordinatorLayout = findViewById(R.id.formula_bavaria_activity_coordinator_layout)
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout!!.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            formulaBavariaRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            Timber.logMessage("microsite is null", " ${javaClass.name}")
            mainCoordinatorLayout!!.setBackgroundColor(Color.parseColor(
                GlobalApplication.listViewBackgroundColorLayout))
            formulaBavariaRecyclerView.setBackgroundColor(Color.parseColor(
                GlobalApplication.listViewBackgroundColorLayout))
        }
        // Rows are separated by the item_divider_shape drawable, drawn between vertical items.
        var dividerDecoration= DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        var mDivider : Drawable = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
        dividerDecoration.setDrawable(mDivider)
        formulaBavariaRecyclerView.addItemDecoration(dividerDecoration)
        // Opens the filter screen with the dashboard item and formulaUrlSave.
        // formulaFilterResponseReceiver compares any URL it later receives against this same
        // formulaUrlSave to detect no filter.
        searchIconImageView!!.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", "${formulaUrlSave.toString()}")
            val intent = Intent(this, FormulaBavariaFilterMainActivity::class.java)
            intent.putExtra("FORMULA_BAVARIA_FILTER_DASHBOARD_ITEM", dashboardItem!! as Serializable)
            intent.putExtra("FORMULA_BAVARIA_FILTER_BASE_URL", formulaUrlSave)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up,  R.anim.stay)
        }
    }

    /**
     * Opens the letter picker with the loaded letters passed as a Serializable list. While
     * jsonAlphabets has added nothing, a tap is only logged.
     */
    private fun openAlphabetActivity() {
        Timber.logMessage("openAlphabetActivity", "$")
        if (alphabetObjectItems.size != 0) {
            val intent = Intent(this, AlphabetMainActivity::class.java)
            intent.putExtra("SERVICE_ALPHABET_ITEM", alphabetObjectItems as Serializable)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up_alphabet,  R.anim.stay)
        } else {
            Timber.logMessage("alphabetObjectItemsIsZero", " ${javaClass.name}")
        }
    }

    /**
     * Loads the first page and creates the adapter around formulaBlockObjectModel. Rows are
     * appended on the OkHttp thread before the adapter exists. The adapter, its click and
     * load-more listeners and the RecyclerView binding are then set up on the UI thread. This
     * method does not clear the list first, so rows are added after any already present.
     */
    fun jsonFormulaBavaria(formulaUrl: String, loadMore: Boolean) {
        Timber.logMessage("formulaUrlUrlJson", " $formulaUrl")
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig() .appFrameVersion)
            .url(formulaUrl)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                gson?.let {
                    try {
                        if (responseBody.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaBavariaMainActivity)
                        } else {
                            val objectFormula = gson.fromJson(responseBody, FormulaBavariaDataModel::class.java) ?: return

                            objectFormula.let {
                                val js = it.js
                                val css = it.css
                                Timber.logMessage("TimberOut", "jsonFormulaJSONFEtch" +it.itemsEntity.size)
                                for (itemEntity in it.itemsEntity.indices) {

                                    formulaBlockObjectModel.add(
                                        FormulaBavariaObjectModel(
                                            (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).bezeichnung,
                                            "",
                                            "",
                                            "",
                                            false,
                                            "",
                                            false,
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    if ((it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.size == 0) {
                                        Timber.logMessage(
                                            "Zero76i",
                                            "<ICalled>"
                                        )
                                    } else {
                                        (it.itemsEntity[itemEntity] as FormulaBavariaItemsEntity).formulareEntity.forEach { formulareChildItem ->
                                            val htmlText = config.prepareTwoHTMLContent(
                                                js,
                                                css,
                                                formulareChildItem.langbeschreibung,
                                                formulareChildItem.schriftformErfordernis
                                            )
                                            formulaBlockObjectModel.add(
                                                FormulaBavariaObjectModel(
                                                    formulareChildItem.bezeichnung,
                                                    htmlText,
                                                    formulareChildItem.langbeschreibung,
                                                    formulareChildItem.schriftformErfordernis,
                                                    formulareChildItem.vorausfuellbar,
                                                    formulareChildItem.regionaleErgaenzungTitle,
                                                    formulareChildItem.regionaleErgaenzungBool,
                                                    formulareChildItem.url,
                                                    TYPE_CHILD
                                                )
                                            )
                                            Timber.logMessage("drenObject76i", formulareChildItem.bezeichnung.toString())
                                        }
                                    }
                                    Timber.logMessage("jsonformu76i", "${it.itemsEntity[itemEntity].toString()}")
                                }
                            }

                            runOnUiThread {
                                // A microsite dashboard item gets the adapter variant that also
                                // receives the microsite layout for styling.
                                if (dashboardItem!!.microsite) {
                                    adapter = FormulaBavariaItemsListAdapter(formulaBavariaRecyclerView, this@FormulaBavariaMainActivity, formulaBlockObjectModel, dashboardItem,dashboardMicrositeItem)
                                } else {
                                    adapter = FormulaBavariaItemsListAdapter(formulaBavariaRecyclerView, this@FormulaBavariaMainActivity, formulaBlockObjectModel, dashboardItem)
                                }
                                adapter.setSingleClickItem(this@FormulaBavariaMainActivity)
                                adapter.setContractImageClickItem(this@FormulaBavariaMainActivity)
                                // The adapter is attached only after its click listeners are set;
                                // load-more is registered after binding, so paging starts from the
                                // first page.
                                formulaBavariaRecyclerView.adapter = adapter
                                adapter.setLoadMore(this@FormulaBavariaMainActivity)
                                if (objectFormula.itemsEntity.isEmpty()) {
                                    noItemsFetchedTextView!!.visibility = View.VISIBLE
                                } else {
                                    swipeToRefreshLayout.isEnabled = true
                                    noItemsFetchedTextView!!.visibility = View.GONE
                                }
                                // Search is enabled only once a first page has been parsed; until
                                // then it stays disabled from initView.
                                searchIconImageView!!.setColorFilter(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
                                searchIconImageView!!.isEnabled = true
                            }
                            // The startup spinner is closed as soon as the rows are parsed.
                            hud?.dismiss()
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
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val internetDialogFragment =
                    GeneralDialogFragment.newInstance(
                       mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                    )
                try {
                    internetDialogFragment.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
    }
    /**
     * Fetches the letter list, appends its items to alphabetObjectItems and reports through
     * resultHandler the URL of the first letter from A to Z that has an entry. resultHandler is
     * called on the OkHttp thread, so onSuccess in onCreate starts the form request from there. An
     * HTML reply, a network failure, an IllegalStateException or no matching letter each report
     * onFailure.
     */
    fun jsonAlphabets(alphabetUrl: String, resultHandler: DatabaseService.ResultHandler<String>) {
        val request = Request.Builder()
          .addHeader("X-App-Version", MainConfig() .appFrameVersion)
            .url(alphabetUrl)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string() ?: return
                val gson = GsonBuilder().create()
                gson?.let {
                    try {
                        if (responseBody.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaBavariaMainActivity)
                            resultHandler.onFailure("failed", "doubleFailed")
                        } else {
                            val alphabetObject = gson.fromJson(responseBody, AlphabelDataModel::class.java) ?: return

                            alphabetObject.let {
                                Timber.logMessage("TimberOut", ": ${alphabetObject.items.size}")
                                for (item in alphabetObject.items.indices) {
                                    // Items are appended, not replaced, so the picker receives
                                    // every letter from this reply.
                                    alphabetObjectItems.add(alphabetObject.items[item])
                                    Timber.logMessage("wwecw", "${alphabetObject.items[item]}")
                                }

                                // Only the 26 upper-case letters A to Z are tried, each compared
                                // exactly with the items' buchstabe. Letters outside that set are
                                // never chosen here. Example: items for M, C and Ä select C.
                                val alphabetSequence = ('A'..'Z').map { it.toString() }

                                // First letter of the alphabet that has an entry
                                var foundAlphabet: AlphabetItems? = null
                                for (alphabet in alphabetSequence) {
                                    foundAlphabet = alphabetObjectItems.find { it.buchstabe == alphabet }
                                    if (foundAlphabet != null) {
                                        Timber.logMessage("alphabet_found", "Found alphabet: $alphabet")
                                        break
                                    }
                                }

                                if (foundAlphabet != null) {
                                    runOnUiThread {
                                        alphabetSelectTitleTextVIew.text = foundAlphabet.buchstabe
                                    }

                                    // onSuccess is called after the title update is posted but on
                                    // this background thread, so the first-page request is queued
                                    // before the title may be visible.
                                    resultHandler.onSuccess(foundAlphabet.url)
                                    runOnUiThread {
                                        if (alphabetObject.items.isEmpty()) {
                                            noItemsFetchedTextView!!.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView!!.visibility = View.GONE
                                        }
                                    }
                                } else {
                                    Timber.logMessage("alphabet_error", "No alphabet items found in the sequence")
                                    // With no match from A to Z, onFailure only closes the
                                    // spinner; no form list is requested.
                                    resultHandler.onFailure("NoAlphabetFound", "alphabet_error")
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                        resultHandler.onFailure("failed", "doubleFailed")
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (e: JsonSyntaxException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    }
                }
            }
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val internetDialogFragment =
                    GeneralDialogFragment.newInstance(
                        mainConfig.alertInternetBrokenServicesTitle,
                        mainConfig.alertInternetBrokenServicesMessage,
                        mainConfig.internetBrokenServicesActionTitleOne,
                        mainConfig.internetBrokenServicesActionTitleTwo
                    )
                // onFailure is reported before the dialog, so the spinner closes even when the
                // dialog cannot be shown.
                resultHandler.onFailure("failed", "doubleFailed")
                try {
                    internetDialogFragment.show(supportFragmentManager, "dialog")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
    }
    /**
     * Switches the header area to unfiltered mode. The filter bar is emptied, collapsed and
     * hidden, the letter controls are shown, and the list's bottom margin is set from
     * citizen_module_recyclerView_bottom_margin. It looks up the swipe layout again, so it also
     * assigns swipeToRefreshLayout when initView calls it.
     */
    private fun filterModeViewHide() {
        filterActiveTitle!!.text = ""
        filterActiveTitle!!.requestLayout()
        clearFilterMode!!.layoutParams.height = 0
        clearFilterMode!!.requestLayout()
        activeFilterModeLayoutMain!!.layoutParams.height = -10
        activeFilterModeLayoutMain!!.requestLayout()
        activeFilterModeLayoutMain!!.visibility = View.GONE
        alphabetButtonLayoutMain!!.visibility = View.VISIBLE
        alphabetButtonOvalLayoutMain!!.visibility = View.VISIBLE
        alphabetSelectLayoutMain!!.visibility = View.VISIBLE
        swipeToRefreshLayout = findViewById(R.id.formula_bavaria_swipeContainer)
        val marginLayoutParams = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)
        swipeToRefreshLayout.layoutParams = marginLayoutParams
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Switches the header area to filter mode, the reverse of filterModeViewHide. The filter title
     * and bar are shown, the letter controls are hidden, and the list's bottom margin drops to 0.
     */
    private fun filterModeViewShow() {
        filterActiveTitle!!.text = mainConfig.filterActiveTitle
        filterActiveTitle!!.requestLayout()
        // The clear-filter button loses the tint background that initView gave it.
        clearFilterMode!!.setBackgroundColor(Color.TRANSPARENT)
        clearFilterMode!!.layoutParams.height = 95
        clearFilterMode!!.requestLayout()
        activeFilterModeLayoutMain!!.layoutParams.height = 120
        activeFilterModeLayoutMain!!.requestLayout()
        activeFilterModeLayoutMain!!.visibility = View.VISIBLE
        alphabetButtonLayoutMain!!.visibility = View.GONE
        alphabetButtonOvalLayoutMain!!.visibility = View.GONE
        alphabetSelectLayoutMain!!.visibility = View.GONE

        swipeToRefreshLayout = findViewById(R.id.formula_bavaria_swipeContainer)
        val marginLayoutParams = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.bottomMargin = 0
        swipeToRefreshLayout.layoutParams = marginLayoutParams
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Shows the yes/no connection dialog. Both answers only close the spinner and do not retry.
     * The click listener is attached after show(), even when show() threw and was logged.
     */
    private fun showInternetErrorDialog() {
        // Pop up the dialog
        val internetDialogFragment =
            CustomAlertDialogFragment.newInstance(
                mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                mainConfig.internetBrokenServicesActionTitleOne,
                mainConfig.internetBrokenServicesActionTitleTwo,
                2
            )
        try {
            internetDialogFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // Set the Yes/No fragment click listeners
        internetDialogFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                runOnUiThread { hud?.dismiss() }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread { hud?.dismiss() }
            }
        })
    }

    /**
     * Pausing, for example when the letter or filter screen opens on top, closes the spinner 2 s
     * later.
     */
    override fun onPause() {
        super.onPause()
        val runnable = Runnable { hud?.dismiss() }
        Handler().postDelayed(runnable, 2000)
        Timber.logMessage("TimberOut", "formula main onPause")
    }

    /**
     * Unregisters both receivers and removes the saved letter and saved search text from shared
     * preferences.
     */
    override fun onDestroy() {
        super.onDestroy()
    Timber.logMessage("TimberOut", "Formula main onDestroy")
    NotificationCenter.removeObserver(this, alphabetSelectResponseReceiver)
    sharedPreference!!.removeValue("ALPHABET_SELECTED_SAVED")
    NotificationCenter.removeObserver(this, formulaFilterResponseReceiver)
    sharedPreference!!.removeValue("FORMULA_BAVARIA_SEARCH_TEXT")

    }

    /**
     * Only form rows react, by opening their detailsUrl in the default browser; header and loading
     * rows are only logged. position indexes formulaBlockObjectModel directly, so it must match
     * the adapter's row position.
     */
    override fun itemSingleOnClick(v: View, position: Int) {
        val singleItem = formulaBlockObjectModel[position]
        Timber.logMessage("SelectBefore", singleItem.longDetailsHtmlText.toString())
        if (singleItem.viewType == TYPE_TOP_HEADER) {
            Timber.logMessage("TYPE_TOP_HEADER", " $singleItem")
        }
        if (singleItem.viewType ==  TYPE_CHILD) {
            Timber.logMessage("TYPE_CHILD", " ${singleItem.detailsUrl}")
            BrowserExternalComposer().browserOpenInDefault(this, singleItem.detailsUrl)
        }
        if (singleItem.viewType == VIEW_LOADINGTYPE) {
            Timber.logMessage("VIEW_LOADINGTYPE", "")
        }
    }

    /**
     * Opens the contract screen for the tapped row, passing the dashboard item, the row itself and
     * the tint as Serializable extras. The row's viewType is not checked here.
     */
    override fun contractImageViewOnClick(v: View, position: Int) {
        val singleContractItem = formulaBlockObjectModel[position]
        Timber.logMessage("SelectContract", singleContractItem.longDetailsHtmlText.toString())

        val intent = Intent(this, FormulaBavariaContractMainActivity::class.java)
        intent.putExtra("DASHBOARD_ITEM", dashboardItem!! as Serializable)
        intent.putExtra("FORMULA_BAVARIA_CONTRACT_ITEM", singleContractItem  as Serializable)
        intent.putExtra("FORMULA_BAVARIA_CONTRACT_ITEM_TINT_COLOR", GlobalApplication.formulaBavariaTintColor  as Serializable)
        startActivity(intent)
        overridePendingTransition(R.anim.bavaria_fade_in, R.anim.bavaria_fade_out)
    }

    /**
     * Intent extra keys. onCreate reads DASHBOARD_ITEM and DASHBOARD_MICROSITE_ITEM through these
     * constants. Other extras in this class are written as literal strings with the same text,
     * such as FORMULA_BAVARIA_FILTER_DASHBOARD_ITEM and FORMULA_BAVARIA_CONTRACT_ITEM, so renaming
     * a constant does not change those.
     */
    companion object {
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val FORMULA_BAVARIA_ALPHABET_ITEM = "FORMULA_BAVARIA_ALPHABET_ITEM"
        const val FORMULA_BAVARIA_SINGLE_ITEM_URL = "FORMULA_BAVARIA_SINGLE_ITEM_URL"
        const val FORMULA_BAVARIA_CONTRACT_ITEM = "FORMULA_BAVARIA_CONTRACT_ITEM"
        const val FORMULA_BAVARIA_CONTRACT_ITEM_TINT_COLOR = "FORMULA_BAVARIA_CONTRACT_ITEM_TINT_COLOR"
        const val FORMULA_BAVARIA_FILTER_DASHBOARD_ITEM = "FORMULA_BAVARIA_FILTER_DASHBOARD_ITEM"
        const val FORMULA_BAVARIA_FILTER_BASE_URL = "FORMULA_BAVARIA_FILTER_BASE_URL"
        const val FORMULA_BAVARIA_FILTER_ITEMS = "FORMULA_BAVARIA_FILTER_ITEMS"

    }

}
