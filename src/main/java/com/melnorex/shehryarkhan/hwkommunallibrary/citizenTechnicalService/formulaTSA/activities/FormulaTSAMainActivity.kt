/*
 * Shows form entries grouped under headers. The list is loaded from the server as JSON with OkHttp
 * and parsed with Gson, and the user narrows it by choosing a letter or a filter. onCreate reads
 * the dashboard entities from the intent to choose the alphabet URL and the title. It then fetches
 * the alphabet, picks the first letter from A to Z that has an entry, and loads that letter's
 * first page; that load builds the adapter. Every response is flattened into
 * formulaBlockObjectModel, one header row per item followed by one child row per form, and the
 * adapter is built on that same list. Two receivers registered through NotificationCenter handle a
 * letter choice or a filter result by clearing the list and loading a new URL. Swipe refresh, the
 * clear-filter button and onLoadMore reload the list or append to it, and filterState decides
 * whether they use filterUrlIn or formulaUrlSave.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.activities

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

import androidx.appcompat.app.ActionBar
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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.adapter.FormulaTSAItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model.FormulaTSADataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model.FormulaTSAObjectModel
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
 * onLoadMore is called for paging once setLoadMore has registered this activity with the adapter.
 * The click overrides at the end are registered through setSingleClickItem and
 * setContractImageClickItem, and onOkClicked/onCancelClicked receive clicks from
 * GeneralDialogFragment.
 */
class FormulaTSAMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment.OnDialogFragmentClickListener, FormulaBavariaAdapterListener {
    /**
     * Intent extra keys. onCreate reads DASHBOARD_ITEM and DASHBOARD_MICROSITE_ITEM, and the
     * search button writes FORMULA_TSA_FILTER_DASHBOARD_ITEM and FORMULA_TSA_FILTER_BASE_URL when
     * it opens the filter screen.
     */
    companion object {
        const val FORMULA_TSA_ALPHABET_ITEM = "FORMULA_TSA_ALPHABET_ITEM"
        const val FORMULA_TSA_SINGLE_ITEM_URL = "FORMULA_TSA_SINGLE_ITEM_URL"
        const val FORMULA_TSA_FILTER_ITEMS = "FORMULA_TSA_FILTER_ITEMS"
        const val FORMULA_TSA_FILTER_BASE_URL = "FORMULA_TSA_FILTER_BASE_URL"
        const val FORMULA_TSA_FILTER_DASHBOARD_ITEM = "FORMULA_TSA_FILTER_DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
    }

    /**
     * Row kinds kept in FormulaTSAObjectModel.viewType. A header comes from each response item and
     * a child from each form under it. The loading row is appended only while onLoadMore waits for
     * the next page. onLoadMore counts header rows to work out its offset, and itemSingleOnClick
     * opens a link only for child rows.
     */
    val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    internal val mainConfig = MainConfig()
    internal val config = AppConfig()
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var alphabetSelectLayoutMain: RelativeLayout
    lateinit var alphabetSelectTitleTextVIew: TextView
    lateinit var noItemsAlertTextVIew: TextView
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var hud: KProgressHUD? = null
    private lateinit var alphabetButtonLayoutMain: LinearLayout
    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout
    internal lateinit var formulaTSARecyclerView: RecyclerView
    private lateinit var searchIconImageView: ImageButton
    /**
     * Page size and offset handed to the URL builders. Neither value is reassigned in this class,
     * so every full reload (first load, refresh, letter, filter) asks for offset 0 with 10
     * entries. Only onLoadMore works out a different offset.
     */
    private var limitAmount = 10
    private var limitStart = 0
    private val helper = HelperDate()
    /**
     * One client shared by every request in this activity: 10 s to connect and write, 30 s to
     * read, and retry on connection failure. The interceptor sets X-App-Version on each outgoing
     * request. Because header() replaces any earlier value of that name, the requests that already
     * call addHeader with the same name end up carrying a single value.
     */
    private val client =
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true).writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).addInterceptor { it ->
                val request = it.request().newBuilder()
                request.header("X-App-Version", MainConfig().appFrameVersion)
                val response = it.proceed(request.build())
                response
            }.build()
    /**
     * Filled only by jsonAlphabets, which appends without clearing. It is the list handed to
     * AlphabetMainActivity, and openAlphabetActivity does nothing while it is still empty.
     */
    var alphabetObjectItems: MutableList<AlphabetItems?> = mutableListOf()
    /**
     * The adapter is built on this same list instance, so every add, remove or clear must be
     * followed by the matching notify call on the main thread, or the adapter's count falls out of
     * step with the data. Rows are flat: header, its children, the next header, and so on.
     */
    internal var formulaBlockObjectModel = mutableListOf<FormulaTSAObjectModel>()
    /**
     * mainAlphabetsUrl is chosen in onCreate from the dashboard item or the submodule.
     * formulaUrlSave holds the URL of the letter now shown. It is set by the alphabet result and
     * by the letter receiver, and it is the base for doRefresh, for paging outside filter mode and
     * for the filter screen.
     */
    var mainAlphabetsUrl = ""
    var formulaUrlSave = ""
    lateinit var adapter: FormulaTSAItemsListAdapter
    /**
     * True while filter results are shown. It sends swipe refresh and paging to filterUrlIn
     * instead of formulaUrlSave, and it decides whether the filter bar or the alphabet controls
     * are visible.
     */
    private var filterState = false
    /**
     * Main-looper handler used for the 3.5 second delay before a swipe-triggered doRefresh.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Last filter URL, kept so that swipe refresh and paging in filter mode can ask for it again.
     * The clear-filter button resets it to empty.
     */
    private var filterUrlIn: String = ""
    private var navigationTitle = ""
    private lateinit var sharedPreference: SharedPreference
    private var mRandom: Random? = null

    private var mHandler: Handler? = null

    /**
     * Handles a letter picked in the alphabet screen. The cast of each getStringExtra result to
     * String throws if the sender leaves out either extra.
     */
    private val alphabetSelectResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val msg = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val urlString = intent.getStringExtra("ALPHABET_SELECT_URL") as String

            Timber.logMessage("urlString", urlString.toString())

            // Storing the letter URL first means later refreshes and pages follow the new letter
            // and not the one loaded at start.
            formulaUrlSave = urlString

            Timber.logMessage("unlimitedUrl     ", config.unlimitedUrl(urlString, limitStart, limitAmount))
            Timber.logMessage("alphabetSelect ", msg.toString())
            alphabetSelectTitleTextVIew.text = msg
            // Clears the list and loads the chosen letter. This path builds its URL with
            // unlimitedUrl, the same builder the filter requests use, while doRefresh uses
            // formulaTSALimitUrl.
            jsonSelectAlphabet(config.unlimitedUrl(urlString, limitStart, limitAmount))
        }
    }

    /**
     * Handles the result of the filter screen: a URL and an active flag sent as text. toBoolean()
     * yields true only for the text true, ignoring case; anything else yields false.
     */
    private val formulaFilterResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val urlStringPass = intent.getStringExtra("FORMULA_TSA_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("FORMULA_TSA_FILTER_ACTIVE_STATE") as String

            filterState = filterActiveState.toBoolean()
            Timber.logMessage("urlString", urlStringPass.toString())
            Timber.logMessage("formulaUrlSave23", formulaUrlSave.toString())
            Timber.logMessage("unlimitedUrl     ", config.unlimitedUrl(urlStringPass, limitStart, limitAmount))
            Timber.logMessage("filterActiveState ", filterActiveState.toBoolean().toString())
            // An inactive flag first reloads the plain letter list with a spinner. The URL test
            // below still runs afterwards and sets the final filterState.
            if (!filterState){
                progressLoadingView()
                doRefresh()
            }

            // The URL decides filter mode. If it equals formulaUrlSave, nothing is fetched and
            // filter mode ends. Any other URL is stored, fetched and turns filter mode on, even
            // when the flag said false; in that case both doRefresh and fetchJsonForFilter have
            // been started. For example, a flag of true with URL equal to formulaUrlSave leaves
            // the list as it is and hides the filter bar.
            if (urlStringPass == formulaUrlSave) {
                Timber.logMessage("NoChangeUrl ", filterActiveState.toBoolean().toString())
                filterState = false
            } else {
                filterUrlIn = urlStringPass
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(config.unlimitedUrl(urlStringPass, limitStart, limitAmount))
            }
            // Switches the layout between the filter bar and the alphabet controls to match the
            // final filterState.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_tsa_main_activity)

        // The dashboard item is required. The cast is to a non-null type, so a missing
        // DASHBOARD_ITEM extra throws here. It is read before everything else because the tint,
        // the title and the adapter all depend on it.
        dashboardItem = intent.extras?.get(DASHBOARD_ITEM) as DashboardEntity

        // For a microsite, mainAlphabetsUrl stays empty here and must come from the submodule
        // extra below.
        if (dashboardItem!!.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", javaClass.name.toString())
        }
        else {
            mainAlphabetsUrl =
                config.formulaTSAAlphabetsUrl(dashboardItem!!.url.toString())
        }
        Timber.logMessage("DASHBOARD_ITEM", mainAlphabetsUrl.toString())

        // The submodule extra is optional. When present it sets mainAlphabetsUrl in either branch
        // above, and tintString prefers its colour.
        val submods = (if ((intent.extras != null) && (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null))
            intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity else
        {
            null
        }
                )?.let {
            dashboardSubSingleItem = it
            mainAlphabetsUrl = config.formulaTSAAlphabetsUrl(it.url!!)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + mainAlphabetsUrl)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:" + dashboardSubSingleItem!!.navTitle + javaClass.name)
        }

        // submods is null only when the submodule extra is absent; otherwise it holds whatever the
        // last call inside let returned.
        if (submods == null) {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + javaClass.name)
        }

        // The microsite extra is looked up once to test that it is present and again to cast it,
        // so a missing extra leaves dashboardMicrositeItem null.
        val microsubs = if ((intent.extras != null) && (intent.extras?.get(DASHBOARD_MICROSITE_ITEM) != null))
            intent.extras?.get(DASHBOARD_MICROSITE_ITEM) else{
            null
        };

        dashboardMicrositeItem = if (microsubs != null && intent.extras != null) intent.extras?.get(DASHBOARD_MICROSITE_ITEM) as MicrositelayoutEntity else {
            null
        }

        // With a microsite entity, the title and URL come from the submodule when there is one;
        // without a submodule navigationTitle stays empty. Without a microsite entity, the title
        // comes from the dashboard item.
        if (dashboardMicrositeItem != null) {
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
                mainAlphabetsUrl =
                    config.formulaTSAAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            }
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", mainAlphabetsUrl.toString())
            Timber.logMessage("MicrositeItemFD", "Micro: " + dashboardMicrositeItem!!.title + javaClass.name)
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
        }

        Timber.logMessage("baseUrl", mainAlphabetsUrl + " " + javaClass.name)


        // Both receivers are registered before any request, so a choice made in a child screen
        // reaches this activity. onDestroy removes them.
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

        // Spinner for the first load. It is dismissed when jsonFormulaTSA receives its response or
        // when the alphabet request reports failure.
        progressLoadingView()

        // Must be set before initView, which parses GlobalApplication.formulaTSATintColor for
        // several backgrounds and tints.
        GlobalApplication.formulaTSATintColor = tintString()

        // Looked up before initView, because initView and filterModeViewHide already use this
        // layout.
        swipeToRefreshLayout = findViewById(R.id.formula_TSA_swipeContainer)
        initView()


        // Needed only by the clear-filter click and by onDestroy, both of which run after onCreate
        // has set it.
        sharedPreference = SharedPreference(this)

        mRandom = Random()

        mHandler = Handler(Looper.getMainLooper())

        // Starts the load chain. The alphabet request picks a letter and reports its URL to
        // onSuccess. That URL becomes formulaUrlSave, and jsonFormulaTSA loads its first page and
        // builds the adapter. onSuccess runs on the OkHttp callback thread, which is why it only
        // starts another request.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
                // Handle the successful result
                formulaUrlSave = data
                val urlStart = config.formulaTSALimitUrl(formulaUrlSave, limitStart, limitAmount)
                Timber.logMessage("formulaUrlSaurlStart", urlStart.toString())
                jsonFormulaTSA(urlStart, false)
            }

            // On failure only the spinner closes. No adapter is built, so doRefresh returns early
            // and onLoadMore is never called.
            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message.toString())
                hud?.dismiss()
            }
        })

        swipeToRefreshLayout.isEnabled = true
        // Outside filter mode, the refresh runs after 3.5 s, and the indicator keeps spinning
        // until doRefresh's response or failure stops it. In filter mode, the filter URL is
        // fetched again and the indicator is stopped after 1.7 s, whether or not that response has
        // arrived.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val runnable = Runnable {
                    doRefresh()
                }
                handler.postDelayed(runnable, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn.toString())

                fetchJsonForFilter(config.unlimitedUrl(filterUrlIn, limitStart, limitAmount))
                android.os.Handler().postDelayed({
                    swipeToRefreshLayout.isRefreshing = false
                }, 1700)
            }
        }
    }

    /**
     * Colour priority: submodule subTintcolor, then dashboard tintcolor, then the default from
     * AppConfig. The last branch is reached only if dashboardItem is null, and onCreate does not
     * let that happen.
     */
    private fun tintString(): String {
        return if (dashboardSubSingleItem != null) {
            dashboardSubSingleItem!!.subTintcolor.toString()
        } else if (dashboardItem != null) {
            dashboardItem!!.tintcolor.toString()
        } else {
            AppConfig().defaultTintColorHex
        }
    }

    /**
     * Loads one letter's entries into the existing adapter. It relies on jsonFormulaTSA having
     * created the adapter first. The old rows are removed and notified before the request is sent,
     * so the adapter never shows rows that no longer exist.
     */
    private fun jsonSelectAlphabet(selecturl: String) {
        Timber.logMessage("jsonSelectAlphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView.visibility = View.GONE
        Timber.logMessage("jsonSelectAlphabetBefore", formulaUrlSave.toString())

        // The old size must be read before clear(), because notifyItemRangeRemoved needs the count
        // of rows that were there.
        val previousSize = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, previousSize)

        Timber.logMessage("jsonSelectAlphabetAfter", selecturl.toString())


        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(selecturl).build()
        // The callbacks run on an OkHttp thread. Only the code inside runOnUiThread touches the
        // list and the views.
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                // string() consumes the body, so it is read once into responseBody. A body
                // starting with '<' is not JSON, so it is reported as a server error and no rows
                // are added.
                val responseBody = response.body?.string()
                val gson = GsonBuilder().create()
                try {
                    if (responseBody != null) {
                        if (responseBody!!.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaTSAMainActivity)
                            return
                        } else {
                            val formulaTSADataObjectModel =
                                gson.fromJson(
                                    responseBody!!,
                                    FormulaTSADataModel::class.java
                                )

                            if (formulaTSADataObjectModel != null) {
                                val jsString = formulaTSADataObjectModel.js
                                val cssString = formulaTSADataObjectModel.css
                                val itemsFormulareCount = formulaTSADataObjectModel.itemsEntity.size


                                // The rows are built and notified inside one main-thread block, so
                                // the list and the adapter change together. For example, items [X
                                // with 2 forms, Y with 0 forms] give header X, child, child,
                                // header Y: 4 rows, followed by notifyItemRangeInserted(0, 4).
                                runOnUiThread {
                                for (i in 0 until itemsFormulareCount) {
                                    formulaBlockObjectModel.add(
                                        FormulaTSAObjectModel(
                                            formulaTSADataObjectModel.itemsEntity.get(i).bezeichnung,
                                            "",
                                            false,
                                            "",
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    val childSize =
                                        formulaTSADataObjectModel.itemsEntity.get(i).formulareEntity.size

                                    // An item with no forms still keeps its header row; only the
                                    // children are skipped.
                                    if (childSize == 0){
                                        Timber.logMessage("TimberOut", "formulareEntityChildrenEntityObject Zero")
                                    }else {
                                        for (formulareEntityChildrenEntityObject in formulaTSADataObjectModel.itemsEntity.get(
                                            i
                                        ).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaTSAObjectModel(
                                                    formulareEntityChildrenEntityObject.bezeichnung,
                                                    formulareEntityChildrenEntityObject.beschreibung,
                                                    formulareEntityChildrenEntityObject.localForm,
                                                    formulareEntityChildrenEntityObject.type,
                                                    formulareEntityChildrenEntityObject.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject " + formulareEntityChildrenEntityObject.bezeichnung
                                            )
                                        }
                                    }
                                    Timber.logMessage("dorefresh", formulaTSADataObjectModel.itemsEntity.get(i).toString())
                                }
                                    adapter.notifyItemRangeInserted(
                                        0,
                                        this@FormulaTSAMainActivity!!.formulaBlockObjectModel.size
                                    )
                                    // Called after each completed load in this class, paging
                                    // included, once the new rows have been notified.
                                    adapter.setLoaded()
                                    swipeToRefreshLayout.isRefreshing = false
                                    // An empty response shows the no-data text. Swipe refresh is
                                    // left as it was, so the user can still retry.
                                    if (formulaTSADataObjectModel.itemsEntity.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }

                                }
                            }
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    // Gson reports a body of the wrong shape as IllegalStateException or
                    // JsonSyntaxException. Both open the error dialog, and any other exception is
                    // not caught here.
                    e.printStackTrace()
                    showInternetErrorDialog()
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    showInternetErrorDialog()
                }
            }

            // Network failure: an IOException such as a timeout after the 10/30 s limits.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val newFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                // show() is wrapped because the fragment manager throws if the activity has
                // already saved its state. The failure is logged and the callback does not crash.
                try {
                    newFragment.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
        // The spinner is closed 700 ms after the request is queued, whether or not the response
        // has come. The no-argument Handler uses the caller's looper, and the receivers call this
        // method on the main thread.
        Handler().postDelayed({
            hud?.dismiss()
        }, 700)
    }

    /**
     * Reloads the first page of the current letter, formulaUrlSave at offset 0. It can be called
     * before the first load has finished, for example by the filter receiver or a quick swipe.
     */
    private fun doRefresh() {
        // Without an adapter there is nothing to notify, so the method only stops the indicator
        // and the spinner and returns.
        if (!::adapter.isInitialized) {
            swipeToRefreshLayout.isRefreshing = false
            hud?.dismiss()
            return
        }
        Timber.logMessage("doRefresh Iohhh", " I am called")
        noMoreItemsOnceSnack = false
        noItemsFetchedTextView.visibility = View.GONE
        val previousSize = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, previousSize)



        val url = config.formulaTSALimitUrl(formulaUrlSave, limitStart, limitAmount)
        Timber.logMessage("urlStarttzzg", " " + url)

        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url)
                .build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                val responseBody = response.body?.string()
                val gson = GsonBuilder().create()
                try {
                    if (responseBody != null) {
                        // Unlike the other loaders, this path also stops the swipe indicator,
                        // because a swipe is usually what started it.
                        if (responseBody!!.startsWith("<")) {
                            runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                            config.showCustomDialogForServerError(this@FormulaTSAMainActivity)
                            return
                        }
                        else {
                            val formulaTSADataObjectModel = gson.fromJson(
                                responseBody!!,
                                FormulaTSADataModel::class.java
                            )

                            if (formulaTSADataObjectModel != null) {
                                val jsString = formulaTSADataObjectModel.js
                                val cssString = formulaTSADataObjectModel.css
                                val itemsFormulareCount = formulaTSADataObjectModel.itemsEntity.size

                                runOnUiThread {
                                for (i in 0 until itemsFormulareCount) {
                                    formulaBlockObjectModel.add(
                                        FormulaTSAObjectModel(
                                            formulaTSADataObjectModel.itemsEntity.get(i).bezeichnung,
                                            "",
                                            false,
                                            "",
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    val childSize =
                                        formulaTSADataObjectModel.itemsEntity.get(i).formulareEntity.size

                                    if (childSize == 0){
                                        Timber.logMessage("TimberOut", "formulareEntityChildrenEntityObject Zero3")
                                    }else {
                                        for (formulareEntityChildrenEntityObject in formulaTSADataObjectModel.itemsEntity.get(
                                            i
                                        ).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaTSAObjectModel(
                                                    formulareEntityChildrenEntityObject.bezeichnung,
                                                    formulareEntityChildrenEntityObject.beschreibung,
                                                    formulareEntityChildrenEntityObject.localForm,
                                                    formulareEntityChildrenEntityObject.type,
                                                    formulareEntityChildrenEntityObject.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject343 " + formulareEntityChildrenEntityObject.bezeichnung
                                            )
                                        }
                                    }
                                 Timber.logMessage("dorefresh444", formulaTSADataObjectModel.itemsEntity.get(i).toString())
                                }
                                    adapter.notifyItemRangeInserted(
                                        0,
                                        this@FormulaTSAMainActivity!!.formulaBlockObjectModel.size
                                    )
                                    adapter.setLoaded()
                                    swipeToRefreshLayout.isRefreshing = false
                                    if (formulaTSADataObjectModel.itemsEntity.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                }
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

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // The indicator is stopped on the main thread before the dialog is built, so it
                // does not keep spinning after a network error.
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val newFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    newFragment.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
        // Runs right after the request is queued, so the spinner closes before any response. The
        // loop calls dismiss on the same hud five times.
        run {
            var i = 0
            while (i < 5) {
                Timber.logMessage("TimberOut", "Iteration $i")
                hud?.dismiss()
                i++
            }
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Shows the spinning progress HUD.
     */
    private fun progressLoadingView() {
        // Each call creates and shows a new HUD and overwrites hud. Later dismiss calls therefore
        // reach only the newest one, and the user can close it by cancelling.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * Fetch the JSON response again to show the result of the data according to the search text.
     */
    private fun fetchJsonForFilter(url: String) {
        // Loads filter results into the existing adapter, which must already exist. The rows are
        // cleared and notified before the request, as in jsonSelectAlphabet.
        noItemsFetchedTextView.visibility = View.GONE
        val previousSize = formulaBlockObjectModel.size
        formulaBlockObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, previousSize)

        Timber.logMessage("urlfetchJFilte", url.toString())

        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url).build()
        // The response is handled like the other loaders. The differences are that the click
        // listeners are set again, that swipe refresh is turned off when the result is empty, and
        // that there is no per-item log.
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                val responseBody = response.body?.string()
                val gson = GsonBuilder().create()
                try {

                    if (responseBody != null) {
                        // Markup in place of JSON shows the server-error dialog and leaves the
                        // list empty.
                        if (responseBody!!.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaTSAMainActivity)
                            return
                        }
                        else {
                            val formulaTSADataObjectModel = gson.fromJson(
                                responseBody!!,
                                FormulaTSADataModel::class.java
                            )
                            if (formulaTSADataObjectModel != null) {
                                val jsString = formulaTSADataObjectModel.js
                                val cssString = formulaTSADataObjectModel.css
                                val itemdEntityCount = formulaTSADataObjectModel.itemsEntity.size

                                runOnUiThread {
                                for (i in 0 until itemdEntityCount) {
                                    formulaBlockObjectModel.add(
                                        FormulaTSAObjectModel(
                                            formulaTSADataObjectModel.itemsEntity.get(i).bezeichnung,
                                            "",
                                            false,
                                            "",
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )
                                    val childSize =
                                        formulaTSADataObjectModel.itemsEntity.get(i).formulareEntity.size

                                    if (childSize == 0){
                                        Timber.logMessage("TimberOut", "formulareEntityChildrenEntityObject Zero3")
                                    }else {
                                        for (formulareEntityChildrenEntityObject in formulaTSADataObjectModel.itemsEntity.get(
                                            i
                                        ).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaTSAObjectModel(
                                                    formulareEntityChildrenEntityObject.bezeichnung,
                                                    formulareEntityChildrenEntityObject.beschreibung,
                                                    formulareEntityChildrenEntityObject.localForm,
                                                    formulareEntityChildrenEntityObject.type,
                                                    formulareEntityChildrenEntityObject.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "TimberOut",
                                                "formulareEntitychildrenObject343 " + formulareEntityChildrenEntityObject.bezeichnung
                                            )
                                        }
                                    }
                                }

                                    // The rows are inserted from position 0 because the list was
                                    // emptied before the request.
                                    adapter.notifyItemRangeInserted(
                                        0,
                                        this@FormulaTSAMainActivity!!.formulaBlockObjectModel.size
                                    )
                                    adapter.setLoaded()

                                    // The same adapter instance is given this activity as its
                                    // click listener again.
                                    adapter.setSingleClickItem(this@FormulaTSAMainActivity)
                                    adapter.setContractImageClickItem(this@FormulaTSAMainActivity)

                                    if (formulaTSADataObjectModel.itemsEntity.isEmpty()) {
                                        // An empty filter result turns swipe refresh off, so an
                                        // empty list cannot be pulled. It is turned back on only
                                        // by a later non-empty result from this method or from the
                                        // other loaders.
                                        swipeToRefreshLayout.isEnabled = false
                                        noItemsFetchedTextView.visibility = View.VISIBLE

                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                    // The indicator is stopped for both empty and non-empty
                                    // results.
                                    swipeToRefreshLayout.isRefreshing = false

                                }
                            }
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    // Parse errors open the error dialog before the stack trace is printed.
                    showInternetErrorDialog()
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val newFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    newFragment.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
        /*
         * Show progress for only two seconds.
         */
        Handler().postDelayed({
            hud?.dismiss()
            // Both dismiss calls run on the main thread, because fetchJsonForFilter is called from
            // the filter receiver and the swipe listener.
            runOnUiThread {
                hud?.dismiss()
            }
        }, 2000)
    }

    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onOkClicked")
    }

    /**
     * Cancelling the network dialog closes the spinner on the main thread. Pressing OK only logs.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onCancelClicked")
        runOnUiThread {
            hud?.dismiss()
        }
    }

    internal var noMoreItemsOnceSnack = false

    /**
     * Appends the next page when the adapter asks for more. The list and its last row are recorded
     * now, so the response can check that it still belongs to this list.
     */
    override fun onLoadMore(position: Int) {
        var urlStart = ""

        // Lists of 4 rows or fewer are not paged; the else branch only stops the indicator.
        if (formulaBlockObjectModel.size > 4) {
            Timber.logMessage("onLoadMore", formulaBlockObjectModel.size.toString())
            val count = formulaBlockObjectModel.size
            val lastRowBefore = formulaBlockObjectModel[count - 1]
            Timber.logMessage("beforeCount", formulaBlockObjectModel.size.toString())


            // A loading row is shown while the next page is fetched. The notify call is posted to
            // the RecyclerView because the adapter may call onLoadMore from a scroll callback, and
            // RecyclerView does not accept data changes while it is scrolling or laying out.
            formulaBlockObjectModel.add(
                FormulaTSAObjectModel(
                    "",
                    "",
                    false,
                    "",
                    "",
                    VIEW_LOADINGTYPE
                )
            )

            formulaTSARecyclerView.post {
                adapter.notifyItemInserted(formulaBlockObjectModel.size - 1)
            }

            // After 800 ms the page request is sent, and the loading row is removed in the same
            // main-thread run.
            Handler().postDelayed({
                // A reload (filter, letter, refresh) since then has replaced the list and its loading row
                if (formulaBlockObjectModel.lastOrNull()?.viewType != VIEW_LOADINGTYPE) return@postDelayed
                /**
                 * The index count is the number of items whose view type is TOP_HEADER.
                 */
                val listTOPType = formulaBlockObjectModel.filter { it.viewType == TYPE_TOP_HEADER }
                // The offset is the number of headers, because each header is one item from the
                // server. Example: the first page gave 10 headers and 25 children plus the loading
                // row, 36 rows in all. indexCount is then 10, and the next request asks for offset
                // 10 with limitAmount 10.
                val indexCount = listTOPType.size
                val maxSize = indexCount + limitAmount

                Timber.logMessage("AfterindexCount", indexCount.toString())

                // In filter mode the next page comes from filterUrlIn with unlimitedUrl; otherwise
                // it comes from formulaUrlSave with formulaTSALimitUrl.
                if (!filterState) {
                    urlStart = config.formulaTSALimitUrl(formulaUrlSave, indexCount, limitAmount)
                } else {
                    urlStart = config.unlimitedUrl(filterUrlIn, indexCount, limitAmount)
                }

                Timber.logMessage("brfored", "beforeCount" + count)

                Timber.logMessage("onLoadMoreUi", urlStart)

                // Load the next page and append it to the list.
                val request =
                    Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                        .url(urlStart).build()
                client.newCall(request)
                    .enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            val responseBody = response.body?.string()
                            val gson = GsonBuilder().create()
                            try {
                                // A missing body or a markup body is ignored here without a
                                // dialog. An earlier failed page only logs, and the next scroll
                                // tries again.
                                if (responseBody != null && !responseBody.startsWith("<")) {
                                    val nextPageModel = gson.fromJson(
                                        responseBody,
                                        FormulaTSADataModel::class.java
                                    )
                                    if (nextPageModel != null) {
                                        runOnUiThread {
                                        // A reload since this request has replaced the rows, so this page belongs to the old list.
                                        if (formulaBlockObjectModel.size != count || formulaBlockObjectModel[count - 1] !== lastRowBefore) return@runOnUiThread
                                        // Same flattening as the full loads. Items without forms
                                        // still add their header row.
                                        for (itemsEntityObject in nextPageModel.itemsEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaTSAObjectModel(
                                                    itemsEntityObject.bezeichnung,
                                                    "",
                                                    false,
                                                    "",
                                                    "",
                                                    TYPE_TOP_HEADER
                                                )
                                            )
                                            for (formulareEntityChildrenEntityObject in itemsEntityObject.formulareEntity) {
                                                formulaBlockObjectModel.add(
                                                    FormulaTSAObjectModel(
                                                        formulareEntityChildrenEntityObject.bezeichnung,
                                                        formulareEntityChildrenEntityObject.beschreibung,
                                                        formulareEntityChildrenEntityObject.localForm,
                                                        formulareEntityChildrenEntityObject.type,
                                                        formulareEntityChildrenEntityObject.url,
                                                        TYPE_CHILD
                                                    )
                                                )
                                            }
                                        }
                                            // Example: count 35, and the page adds 4 headers and 8
                                            // children. The call is then
                                            // notifyItemRangeInserted(35, 12).
                                            adapter.notifyItemRangeInserted(
                                                count,
                                                formulaBlockObjectModel.size - count
                                            )
                                            adapter.setLoaded()
                                        }
                                    }
                                }
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                            }
                        }

                        // A failed page request only prints the exception; the list keeps what it
                        // already shows.
                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                        }
                    })

                // At this point the last row is the loading row, checked at the top of this
                // runnable with no main-thread change in between. Removing it before notifying at
                // the new size keeps the adapter in step.
                if (formulaBlockObjectModel.size != 0) {
                    formulaBlockObjectModel.removeAt(formulaBlockObjectModel.size - 1)
                    Timber.logMessage("adapterededed", "notifyItemRemoved")
                    adapter.notifyItemRemoved(formulaBlockObjectModel.size)
                }
            }, 800
            )
        } else {
            // A short list ends paging here and only clears the refresh indicator.
            swipeToRefreshLayout.isRefreshing = false
            Timber.logMessage("NoMoreCaee", "formulaItemsLessThan9")
        }

        Timber.logMessage("toast reform", "Max " + 50)
    }


    /**
     * Binds the views and colours them, sets up the toolbar and the RecyclerView, and wires the
     * alphabet, clear-filter and search buttons. It needs GlobalApplication.formulaTSATintColor
     * and swipeToRefreshLayout to be set first.
     */
    private fun initView() {
        val myToolbar = findViewById<Toolbar>(R.id.formula_TSA_toolbar)
        formulaTSARecyclerView = findViewById(R.id.formulaTSARecyclerView)
        noItemsAlertTextVIew = findViewById(R.id.formula_TSA_no_items_alert_textView)
        filterActiveTitle = findViewById(R.id.formula_TSA_filter_active_mode_title_textView)
        noItemsFetchedTextView = findViewById(R.id.formula_TSA_main_no_data_item_textView)
        clearFilterMode = findViewById(R.id.formula_TSA_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
            findViewById(R.id.formula_TSA_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain =
            findViewById(R.id.formula_TSA_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain =
            findViewById(R.id.formula_TSA_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain =
            findViewById(R.id.formula_TSA_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew =
            findViewById(R.id.formula_TSA_active_alphabet_title_textView)


        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so the tint
        // set in onCreate must be a valid colour string.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.formulaTSATintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.formulaTSATintColor))
        // Made transparent first, then given the microsite or global list colour just below.
        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)
        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)

        // Colours come from the microsite entity when there is one; otherwise they come from the
        // GlobalApplication layout colours.
        if (dashboardMicrositeItem != null) {
            alphabetSelectLayoutMain.setBackgroundColor(
                Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor)
            )
        } else {
            alphabetSelectLayoutMain.setBackgroundColor(
                Color.parseColor(GlobalApplication.listViewBackgroundColorLayout)
            )
            Timber.logMessage("microsite is null", " " + javaClass.name)
        }

        // The section text colour is passed through ColorConfig().isValidColorHex before
        // parseColor, in both branches.
        if (dashboardMicrositeItem != null) {
            Timber.logMessage("testListSec", "listSectionTextColor " + dashboardMicrositeItem!!.listSectionTextColor)
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    ColorConfig().isValidColorHex(
                        dashboardMicrositeItem!!.listSectionTextColor
                    )
                )
            )
        } else {
            Timber.logMessage("ListSecNotF", "NotFoundListCo " + GlobalApplication.listSectionTextColorLayout)
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    ColorConfig().isValidColorHex(
                        GlobalApplication.listSectionTextColorLayout
                    )
                )
            )
        }

        // Tints the backgrounds of both alphabet buttons, so each layout needs a background
        // drawable.
        DrawableCompat.setTint(alphabetButtonLayoutMain.background, Color.parseColor(GlobalApplication.formulaTSATintColor))
        DrawableCompat.setTint(alphabetButtonOvalLayoutMain.background, Color.parseColor(GlobalApplication.formulaTSATintColor))

        // Both alphabet buttons open the letter screen; nothing opens until the alphabet has
        // loaded.
        alphabetButtonLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }
        alphabetButtonOvalLayoutMain.setOnClickListener {
            openAlphabetActivity()
        }

        // Leaves filter mode: spinner, alphabet layout, the saved search text removed, filter
        // state and URL reset. doRefresh then reloads the current letter from formulaUrlSave.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            sharedPreference.removeValue("FORMULA_TSA_SEARCH_TEXT")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }

        // The activity starts in the non-filter layout, with the alphabet controls shown.
        filterModeViewHide()


        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true


        searchIconImageView = findViewById(R.id.formula_TSA_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        // Grey and disabled until jsonFormulaTSA has loaded the first page. Only after that does
        // formulaUrlSave hold the URL the filter screen is given.
        searchIconImageView.isEnabled = false

        // The toolbar is set as the action bar before supportActionBar is read; the later calls
        // set the same toolbar again.
        setSupportActionBar(myToolbar)

        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            setSupportActionBar(myToolbar)
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
        }

        myToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(myToolbar)
        val titleBar: ActionBar? = supportActionBar
        if (titleBar != null) {
            setSupportActionBar(myToolbar)
            titleBar.setDisplayHomeAsUpEnabled(true)
            titleBar.setDisplayShowHomeEnabled(true)
            myToolbar.setTitleTextColor(
                Color.BLACK
            )
            myToolbar.setSubtitleTextColor(
                Color.BLACK
            )
            titleBar.title = navigationTitle
            // This relies on the toolbar child at index 1 being the title TextView. The cast
            // throws if it is not.
            val toolbarChild = myToolbar.getChildAt(1)
            (toolbarChild as TextView).textSize = 18.0F
        }

        myToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The up arrow is tinted with the module tint. It is null when no navigation icon has been
        // set.
        val upArrow = myToolbar.navigationIcon
        if (upArrow != null) {

            upArrow.setColorFilter(
                Color.parseColor(GlobalApplication.formulaTSATintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The divider drawable below separates every row, headers and loading rows included.
        formulaTSARecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        mainCoordinatorLayout = findViewById(R.id.formula_TSA_activity_coordinator_layout)

        // The coordinator and the list use the same background colour as the alphabet section,
        // taken from the microsite entity when present.
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    dashboardMicrositeItem!!.listViewBackgroundColor
                )
            )
            formulaTSARecyclerView.setBackgroundColor(
                Color.parseColor(
                    dashboardMicrositeItem!!.listViewBackgroundColor
                )
            )
        } else {
            Timber.logMessage("microsite is null", " " + javaClass.name)
            mainCoordinatorLayout.setBackgroundColor(
                Color.parseColor(
                    GlobalApplication.listViewBackgroundColorLayout
                )
            )
            formulaTSARecyclerView.setBackgroundColor(
                Color.parseColor(
                    GlobalApplication.listViewBackgroundColorLayout
                )
            )
        }


        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(
            ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!
        )
        formulaTSARecyclerView.addItemDecoration(itemDecoration)

        // Opens the filter screen with the dashboard item and the current letter URL. The filter
        // receiver later compares a returned URL with formulaUrlSave to decide whether anything
        // changed.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", formulaUrlSave.toString())
            val intent = Intent(this, FormulaTSAFilterMainActivity::class.java)
            // The cast throws unless DashboardEntity is Serializable.
            intent.putExtra(FORMULA_TSA_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intent.putExtra(FORMULA_TSA_FILTER_BASE_URL, formulaUrlSave)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    /**
     * Opens the alphabet selection screen when alphabet items are loaded.
     */
    private fun openAlphabetActivity() {
        Timber.logMessage("openAlphabetActivity", "$")
        // Opens the letter screen only once jsonAlphabets has filled alphabetObjectItems; until
        // then a tap only logs.
        if (alphabetObjectItems.size != 0) {
            val intent = Intent(this, AlphabetMainActivity::class.java)
            intent.putExtra("SERVICE_ALPHABET_ITEM", alphabetObjectItems as Serializable)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up_alphabet, R.anim.stay)
        } else {
            Timber.logMessage("alphabetObjectItemsIsZero", " " + javaClass.name)
        }
    }

    /**
     * First page load, which also creates the adapter. The loadMore parameter is not read.
     */
    fun jsonFormulaTSA(formulaUrl: String, loadMore: Boolean) {
        Timber.logMessage("formulaUrlUrlJson", " " + formulaUrl)
        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(formulaUrl).build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                val responseBody = response.body?.string()
                val gson = GsonBuilder().create()
                try {

                    // A markup body shows the server-error dialog. The adapter is then never
                    // created, so doRefresh and paging stay inactive.
                    if (responseBody != null) {
                        if (responseBody!!.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaTSAMainActivity)
                            return
                        }
                        else {
                            val formulaTSADataObjectModel = gson.fromJson(
                                responseBody!!,
                                FormulaTSADataModel::class.java
                            )

                            // The rows are added on the callback thread, which is possible only
                            // because no adapter is watching the list yet; every later loader adds
                            // on the main thread.
                            if (formulaTSADataObjectModel != null) {
                                val jsString = formulaTSADataObjectModel.js
                                val cssString = formulaTSADataObjectModel.css
                                val itemsFormulareCount = formulaTSADataObjectModel.itemsEntity.size
                                Timber.logMessage("TimberOut", "jsonFormulaJSONFEtch" + formulaTSADataObjectModel.itemsEntity.size)

                                // Same header-then-children flattening as the other loaders. The
                                // adapter is created only afterwards, so no insert notify is
                                // needed.
                                for (i in 0 until itemsFormulareCount) {
                                    formulaBlockObjectModel.add(
                                        FormulaTSAObjectModel(
                                            formulaTSADataObjectModel.itemsEntity.get(i).bezeichnung,
                                            "",
                                            false,
                                            "",
                                            "",
                                            TYPE_TOP_HEADER
                                        )
                                    )

                                    val childSize = formulaTSADataObjectModel.itemsEntity.get(i).formulareEntity.size

                                    if (childSize == 0){
                                        Timber.logMessage("Zero76i", "<ICalled>")
                                    }else {
                                        for (formulareEntityChildrenEntityObject in formulaTSADataObjectModel.itemsEntity.get(
                                            i
                                        ).formulareEntity) {
                                            formulaBlockObjectModel.add(
                                                FormulaTSAObjectModel(
                                                    formulareEntityChildrenEntityObject.bezeichnung,
                                                    formulareEntityChildrenEntityObject.beschreibung,
                                                    formulareEntityChildrenEntityObject.localForm,
                                                    formulareEntityChildrenEntityObject.type,
                                                    formulareEntityChildrenEntityObject.url,
                                                    TYPE_CHILD
                                                )
                                            )

                                            Timber.logMessage(
                                                "drenObject76i",
                                                formulareEntityChildrenEntityObject.bezeichnung.toString()
                                            )
                                        }
                                    }
                                    Timber.logMessage("jsonformu76i", formulaTSADataObjectModel.itemsEntity.get(i).toString())
                                }

                                runOnUiThread {
                                    // The constructor is chosen by dashboardItem.microsite, not by
                                    // whether a microsite entity arrived. A microsite dashboard
                                    // without that extra passes null for dashboardMicrositeItem.
                                    if (dashboardItem!!.microsite) {
                                        adapter = FormulaTSAItemsListAdapter(
                                            formulaTSARecyclerView, this@FormulaTSAMainActivity, formulaBlockObjectModel,
                                            dashboardItem, dashboardMicrositeItem
                                        )
                                    } else {
                                        adapter = FormulaTSAItemsListAdapter(
                                            formulaTSARecyclerView, this@FormulaTSAMainActivity, formulaBlockObjectModel,
                                            dashboardItem
                                        )
                                    }

                                    // Registers this activity for row clicks and paging;
                                    // setLoadMore is what later leads the adapter to call
                                    // onLoadMore.
                                    adapter.setSingleClickItem(this@FormulaTSAMainActivity)
                                    adapter.setContractImageClickItem(this@FormulaTSAMainActivity)
                                    formulaTSARecyclerView.adapter = adapter
                                    adapter.setLoadMore(this@FormulaTSAMainActivity)
                                    // An empty first page shows the no-data text; swipe refresh is
                                    // then left as set in initView.
                                    if (formulaTSADataObjectModel.itemsEntity.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }
                                    // The search button is coloured and enabled only once the
                                    // first page exists, because the filter screen needs
                                    // formulaUrlSave.
                                    searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.formulaTSATintColor))
                                    searchIconImageView.isEnabled = true
                                }

                                // Closes the spinner shown in onCreate once the response has been
                                // handled.
                                hud?.dismiss()
                            }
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

            // A network failure leaves the list empty and the adapter unbuilt, and shows the
            // network dialog.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")

                val newFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                try {
                    newFragment.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
    }

    /**
     * Loads the alphabet and reports the URL of the chosen letter through handler. onCreate's
     * handler uses that URL to start the first page load.
     */
    fun jsonAlphabets(alphabetUrl: String, handler: DatabaseService.ResultHandler<String>) {
        val request =
            Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(alphabetUrl).build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: Response) {
                val responseBody = response.body?.string()
                val gson = GsonBuilder().create()
                try {
                    if (responseBody != null) {
                        // A markup body reports failure, which closes the spinner, after showing
                        // the server-error dialog.
                        if (responseBody!!.startsWith("<")) {
                            config.showCustomDialogForServerError(this@FormulaTSAMainActivity)
                            handler.onFailure("failed", "doubleFailed")
                            return
                        }
                        else {
                            val alphabelDataModel =
                                gson.fromJson(
                                    responseBody!!,
                                    AlphabelDataModel::class.java
                                )

                            // Every item from the response is appended to alphabetObjectItems, the
                            // list later shown in the letter screen.
                            if (alphabelDataModel != null) {
                                val itemsCount = alphabelDataModel.items.size
                                Timber.logMessage("TimberOut", ": " + alphabelDataModel.items.size)
                                for (i in 0 until itemsCount) {
                                    alphabetObjectItems.add(alphabelDataModel.items.get(i))
                                    Timber.logMessage("wwecw", alphabelDataModel.items.get(i).toString())
                                }

                                // Letters are tried in order from A to Z, and the first one that
                                // has an item wins. Example: items with buchstabe C, F and A in
                                // that response order give A. An item whose buchstabe is not one
                                // of the 26 capital letters is never picked.
                                val alphabetList = ('A'..'Z').toList().map { it.toString() }

                                var alphabetItems: AlphabetItems? = null

                                for (alphabet in alphabetList) {
                                    // find() compares buchstabe with the one-character text; items
                                    // that are null or have no buchstabe never match.
                                    val items = alphabetObjectItems.find { it?.buchstabe == alphabet }
                                    if (items != null) {
                                        alphabetItems = items
                                        Timber.logMessage("alphabet_found", "Found alphabet: $alphabet")
                                        break // Exit the loop immediately
                                    }
                                }

                                // Check if no alphabet was found
                                if (alphabetItems == null) {
                                    // No match, including an empty items list, ends the load
                                    // through onFailure. formulaUrlSave stays empty and no adapter
                                    // is built.
                                    Timber.logMessage("alphabet_error", "No alphabet items found in the sequence")
                                    handler.onFailure("NoAlphabetFound", "alphabet_error")
                                    return // Exit the function
                                }

                                // The title update is posted to the main thread, while onSuccess
                                // runs straight away on the callback thread. The first page
                                // request can therefore start before the title changes.
                                runOnUiThread {
                                    alphabetSelectTitleTextVIew.setText(alphabetItems.buchstabe)
                                }
                                handler.onSuccess(alphabetItems.url)

                                // This empty check can only see a non-empty list, because an empty
                                // one already ended at the no-match return.
                                runOnUiThread {
                                    if (alphabelDataModel.items.isEmpty()) {
                                        noItemsFetchedTextView.visibility = View.VISIBLE
                                    } else {
                                        swipeToRefreshLayout.isEnabled = true
                                        noItemsFetchedTextView.visibility = View.GONE
                                    }

                                }
                            }
                        }
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    // Only this catch tells the handler about the error, as well as showing the
                    // dialog.
                    handler.onFailure("failed", "doubleFailed")
                    showInternetErrorDialog()
                    e.printStackTrace()
                } catch (e: JsonSyntaxException) {
                    showInternetErrorDialog()
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: okhttp3.Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val newFragment = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle,
                    mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                // The handler hears of the failure before the dialog is shown, so the spinner
                // closes even if show() throws.
                handler.onFailure("failed", "doubleFailed")
                try {
                    newFragment.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
    }


    /**
     * Reset the filter text view, the separate layout is hidden.
     * And the main alphabet select layout showing, return back to the actual state.
     */
    private fun filterModeViewHide() {
        /**
         * reset the filter text to empty.
         */
        filterActiveTitle.text = ""
        // Hides the filter bar and brings back the letter controls, restoring the list's bottom
        // margin to make room for them. It is called from initView, the filter receiver and the
        // clear button, so it must tolerate running while the layout is already in this state.
        filterActiveTitle.requestLayout()

        // A height of 0 collapses the clear button even before the parent layout is hidden.
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE

        alphabetButtonLayoutMain.visibility = View.VISIBLE
        alphabetButtonOvalLayoutMain.visibility = View.VISIBLE
        alphabetSelectLayoutMain.visibility = View.VISIBLE

        // Looks up the same view that onCreate stored. The bottom margin is read from a dimension
        // resource, so the space left for the alphabet buttons follows the resource value.
        swipeToRefreshLayout = findViewById(R.id.formula_TSA_swipeContainer)
        val params = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin =
            resources.getDimensionPixelSize(R.dimen.citizen_module_recyclerView_bottom_margin)//In pixels
        swipeToRefreshLayout.layoutParams = params
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Activate the filter mode, the custom view is different.
     */
    private fun filterModeViewShow() {
        // The filter bar shows the title text from MainConfig in place of the hidden letter
        // section.
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()

        // The clear button loses the tint background that initView gave it.
        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
        val px = 95
        // LayoutParams heights are in pixels, so 95 and 120 do not scale with screen density.
        clearFilterMode.layoutParams.height = px
        clearFilterMode.requestLayout()

        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE

        // The alphabet buttons and the letter title are hidden, so a letter cannot be picked while
        // a filter is active.
        alphabetButtonLayoutMain.visibility = View.GONE
        alphabetButtonOvalLayoutMain.visibility = View.GONE
        alphabetSelectLayoutMain.visibility = View.GONE

        swipeToRefreshLayout = findViewById(R.id.formula_TSA_swipeContainer)
        val params = swipeToRefreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The list extends to the bottom edge, because the alphabet buttons that needed the margin
        // are hidden.
        params.bottomMargin = 0
        swipeToRefreshLayout.layoutParams = params
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Show the alert dialog when ever error comes from the API parsing JSON
     */
    internal fun showInternetErrorDialog() {
        // Called from OkHttp callback threads after a parse error. Both answers only close the
        // spinner on the main thread.
        val newFragment = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        // As with the other dialogs, a show() failure after the state has been saved is logged and
        // not allowed to crash.
        try {
            newFragment.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }

        // The yes/no listener is attached after show(); both buttons lead to the same action.
        newFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                /**
                 * Main thread run initiated
                 */
                runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                /**
                 * Main thread run initiated
                 */
                runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()

        // Closes the spinner 2 s after the activity pauses, so it does not stay on screen after a
        // return from the browser or a child screen.
        Handler().postDelayed({
            hud?.dismiss()
        }, 2000)

        Timber.logMessage("TimberOut", "formula main onPause")
    }

    /**
     * Unregisters both receivers added in onCreate and removes the two saved shared-preference
     * entries, so a later opening does not find them.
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
        sharedPreference.removeValue("FORMULA_TSA_SEARCH_TEXT")
    }

    override fun itemSingleOnClick(v: View, position: Int) {
        // The position indexes the same list the adapter shows, so it must come from the adapter's
        // current rows.
        val textAtPos = formulaBlockObjectModel[position]
        Timber.logMessage("SelectBefore", "somethinf")

        if (textAtPos.viewType == TYPE_TOP_HEADER) {
            Timber.logMessage("TYPE_TOP_HEADER", " " + textAtPos)
        }

        // Only child rows act: their detailsUrl is opened through BrowserExternalComposer. Header
        // and loading rows only log.
        if (textAtPos.viewType == TYPE_CHILD) {
            Timber.logMessage("TYPE_CHILD", " " + textAtPos.detailsUrl)
            BrowserExternalComposer().browserOpenInDefault(this, textAtPos.detailsUrl)
        }

        if (textAtPos.viewType == VIEW_LOADINGTYPE) {
            Timber.logMessage("VIEW_LOADINGTYPE", "")
        }
    }

    /**
     * The contract image click only logs.
     */
    override fun contractImageViewOnClick(v: View, position: Int) {
        Timber.logMessage("contractImageViewOnClick", "")
    }
}
