/*
 * Shows a paged list of service entries for one letter at a time, with an optional filter mode,
 * for the dashboard entry passed in the starting intent. On creation it fetches the letter list,
 * picks the first letter in A to Z order that has an entry, loads that letter's first page of
 * services through jsonServices and attaches the list adapter. Later reloads come from the letter
 * and filter broadcast receivers registered with NotificationCenter, from the swipe gesture and
 * from the clear-filter button, while scrolling calls onLoadMore to append further pages. All
 * requests go through one OkHttp client, and the parsed items are written into serviceObjectModel
 * on the UI thread. serviceUrlSave, filterUrlIn and filterState together decide which URL every
 * reload and page request uses, and a single stored progress HUD is shown by progressLoadingView
 * and hidden by timers and callbacks.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities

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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.ServicesItemsListAdapter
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
 * Implements ILoadMore because attachAdapter registers this activity with the adapter through
 * setLoadMore, and implements the GeneralDialogFragment click listener so its buttons call back
 * here; of those two callbacks, only cancel has an effect, which is to dismiss the HUD.
 */
class ServicesMainActivity : BaseActivityOrientation(), ILoadMore,
    GeneralDialogFragment.OnDialogFragmentClickListener {

    /**
     * Progress HUD currently stored; progressLoadingView replaces it with a new instance on every
     * call, and each delayed or callback dismissal acts on whichever instance is stored when it
     * runs, not the one shown when it was scheduled.
     */
    private var hud: KProgressHUD? = null

    private val helper = HelperDate()

    lateinit var adapter: ServicesItemsListAdapter

    /**
     * Letter-list URL, built in onCreate from the dashboard entry or, when present, the submodule
     * entry; it is requested once, by jsonAlphabets.
     */
    var mainAlphabetsUrl = ""
    /**
     * URL of the letter whose services are shown. It is set by the first alphabet result and by
     * the letter receiver, read by doRefresh and normal-mode paging, compared by the filter
     * receiver and sent to the filter screen as its base URL.
     */
    var serviceUrlSave = ""
    /**
     * First-page size; onCreate resets it to limitAmount + 5, which with the default limitAmount
     * of 10 gives 15, the same as this initializer.
     */
    var limitFirstCall = 15
    /**
     * Page size requested by each onLoadMore call after the first page.
     */
    private var limitAmount = 10
    /**
     * Offset of every first-page request; it is not reassigned in this class, so first pages
     * always start at 0.
     */
    private var limitStart = 0
    /**
     * Filter URL kept while filter mode is on; swipe refresh and onLoadMore reuse it when
     * filterState is true, and the clear-filter button resets it.
     */
    private var filterUrlIn = ""
    private var navigationTitle = ""
    /**
     * Set back to false at the start of every doRefresh.
     */
    internal var noMoreItemsOnceSnack = false

    private var mRunnable: Runnable? = null
    private var mHandler: Handler? = null
    private var mRandom: Random? = null
    /**
     * True while the list shows filter results. It selects filterUrlIn over serviceUrlSave for
     * swipe refresh and paging, and decides whether the filter bar or the letter controls are
     * visible.
     */
    private var filterState = false

    /**
     * Letters parsed by jsonAlphabets, appended without clearing; openAlphabetActivity hands the
     * whole list to the letter picker, and does nothing while it is empty.
     */
    var alphabetObjectItems: MutableList<AlphabetItems> = mutableListOf()
    /**
     * List given to the adapter in attachAdapter. Entries are nullable because onLoadMore appends
     * a temporary null at the end while a page is requested, and the item click handler ignores
     * null entries.
     */
    var serviceObjectModel: MutableList<ServiceItems?> = mutableListOf()

    /**
     * Taken from the DASHBOARD_ITEM extra with a non-null cast in onCreate, so starting this
     * activity without that extra fails there; later code dereferences it with !!.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Optional submodule entry; when present, its URL, navigation title and tint take priority
     * over those of the dashboard entry.
     */
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private lateinit var sharedPreference: SharedPreference

    internal lateinit var servicesRecyclerView: RecyclerView

    lateinit var alphabetSelectTitleTextVIew: TextView

    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var filterActiveTitle: TextView

    private lateinit var clearFilterMode: Button

    private lateinit var alphabetSelectLayoutMain: RelativeLayout

    private lateinit var activeFilterModeLayoutMain: RelativeLayout

    lateinit var noItemsAlertTextVIew: TextView

    private lateinit var alphabetButtonLayoutMain: LinearLayout

    private lateinit var alphabetButtonOvalLayoutMain: LinearLayout

    lateinit var swipeToRefreshLayout: SwipeRefreshLayout

    private lateinit var noItemsFetchedTextView: TextView

    private lateinit var searchIconImageView: ImageButton

    /**
     * Runs when a letter is picked. Both extras are cast to a non-null String, so a missing extra
     * throws here. The URL becomes serviceUrlSave, so later swipe refreshes and unfiltered paging
     * follow the new letter. The first page is requested with unlimitedUrl and limitFirstCall, for
     * example offset 0 and size 15, whereas doRefresh and the first load build it with
     * serviceLimitUrl.
     */
    private val alphabetSelectResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val alphabetSelect = intent.getStringExtra("ALPHABET_SELECT_ITEM") as String
            val urlString = intent.getStringExtra("ALPHABET_SELECT_URL") as String

            Timber.logMessage("urlString", urlString.toString())
            serviceUrlSave = urlString
            Timber.logMessage(
                "unlimitedUrl     ",
                config.unlimitedUrl(urlString, limitStart, limitAmount)
            )

            Timber.logMessage("alphabetSelect ", alphabetSelect.toString())
            alphabetSelectTitleTextVIew.text = alphabetSelect
            jsonSelectAlphabet(config.unlimitedUrl(urlString, limitStart, limitFirstCall))
        }
    }

    /**
     * Runs when the filter screen reports a URL. The outcome depends on whether filterUrl equals
     * serviceUrlSave: if it differs, the flag in the intent is ignored, filter mode is entered and
     * the filter URL is loaded; if it is equal, filter mode is left, and the unfiltered list is
     * reloaded only when the flag parsed to false.
     */
    private val serviceFilterResponseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val filterUrl = intent.getStringExtra("SERVICE_FILTER_URL_PASS") as String
            val filterActiveState = intent.getStringExtra("SERVICE_FILTER_ACTIVE_STATE") as String

            // Boolean.parseBoolean gives true only for the text true in any letter case, and false
            // for anything else or null.
            filterState = java.lang.Boolean.parseBoolean(filterActiveState)
            Timber.logMessage("urlString", filterUrl.toString())
            Timber.logMessage("serviceUrlSave23", serviceUrlSave.toString())
            Timber.logMessage(
                "unlimitedUrl     ",
                config.unlimitedUrl(filterUrl, limitStart, limitAmount)
            )
            Timber.logMessage("filterActiveState ", filterState.toString())
            // With the flag off and the current letter's URL, the unfiltered list for
            // serviceUrlSave is reloaded.
            if (!filterState && filterUrl == serviceUrlSave) {
                Timber.logMessage("ProgressLodi ", "Called23")
                progressLoadingView()
                doRefresh()
            }
            // Example with serviceUrlSave = U: an intent carrying (U, "true") only hides the
            // filter bar, (U, "false") reloads and hides it, and (V, anything) stores V in
            // filterUrlIn, fetches it and shows the filter bar.
            if (filterUrl == serviceUrlSave) {
                Timber.logMessage(
                    "NoChangeUrl ",
                    java.lang.Boolean.parseBoolean(filterActiveState).toString()
                )

                filterState = false
            } else {
                Timber.logMessage("ProgressLodi ", "Called24322")
                filterUrlIn = filterUrl.toString()
                progressLoadingView()
                filterState = true
                fetchJsonForFilter(config.unlimitedUrl(filterUrl, limitStart, limitFirstCall))
            }
            // The bar follows filterState as the branch above has just set it, not the flag parsed
            // from the intent.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }

    internal val mainConfig = MainConfig()
    internal val config = AppConfig()

    /**
     * One client serves every request in this class, with 10 s connect and write timeouts, a 30 s
     * read timeout and retry on connection failure. The interceptor sets X-App-Version with
     * header(), which replaces any value of the same name, so the header added again on each
     * Request is sent once.
     */
    private val client: OkHttpClient =
        OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request =
                    chain.request().newBuilder()
                        .header("X-App-Version", MainConfig().appFrameVersion)
                chain.proceed(request.build())
            }.build()
    /**
     * Main-thread handler for the delayed HUD dismissals and the delayed swipe refresh; runnables
     * posted to it are not removed when the activity is destroyed.
     */
    val handler = Handler(Looper.getMainLooper())


    /**
     * Intent extra keys. Some of the same keys are also written here as plain string literals,
     * such as "DASHBOARD_ITEM" and "DASHBOARD_MICROSITE_ITEM", so renaming a constant does not
     * change those lookups.
     */
    companion object {
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"

        const val SERVICE_ALPHABET_ITEM = "SERVICE_ALPHABET_ITEM"
        const val SERVICE_FILTER_DASHBOARD_ITEM = "SERVICE_FILTER_DASHBOARD_ITEM"
        const val SERVICE_FILTER_ITEMS = "SERVICE_FILTER_ITEMS"
        const val SERVICES_SINGLE_ITEM_URL = "SERVICES_SINGLE_ITEM_URL"
        const val SERVICE_FILTER_BASE_URL = "SERVICE_FILTER_BASE_URL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.services_main_activity)

        // For a microsite entry no letter URL is built from the dashboard URL; it must then come
        // from the submodule extra read next, otherwise mainAlphabetsUrl keeps its initial value.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        if (dashboardItem!!.microsite) {
            Timber.logMessage("baseUrl must be from Submodule", javaClass.name)
        } else {
            mainAlphabetsUrl = config.serviceAlphabetsUrl(dashboardItem!!.url.toString())
        }
        Timber.logMessage("DASHBOARD_ITEM", mainAlphabetsUrl)
        // A submodule entry overrides the letter URL chosen above, whether or not the dashboard
        // entry is a microsite.
        val getSubModuleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
        if (getSubModuleItem != null) {
            dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            mainAlphabetsUrl = config.serviceAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:$mainAlphabetsUrl")
            Timber.logMessage(
                "SubmoduleMicro",
                "SubmodulesEntity is Micro:" + dashboardSubSingleItem!!.navTitle + javaClass.name
            )
        } else {
            Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull" + javaClass.name)
        }


        // Title rules: with both microsite and submodule extras, the submodule's navTitle is used;
        // with a microsite but no submodule, navigationTitle keeps its initial value; without a
        // microsite, the dashboard entry's navTitle is used.
        val getItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
        if (getItem != null) {
            dashboardMicrositeItem =
                intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
                mainAlphabetsUrl = config.serviceAlphabetsUrl(dashboardSubSingleItem!!.url!!)
            }
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", mainAlphabetsUrl)
            Timber.logMessage("MicrositeItemFD", dashboardMicrositeItem!!.title + javaClass.name)
        } else {
            navigationTitle = dashboardItem!!.navTitle
            Timber.logMessage("dashMicrositeIsNull", javaClass.name)
        }
        // Makes the first page five items longer than each later page: 10 + 5 = 15.
        limitFirstCall = limitAmount + 5
        Timber.logMessage("baseUrl", "$mainAlphabetsUrl ${javaClass.name}")

        //AlphbabetSelect
        val context: Context = this
        // Receivers are registered before any request, so a letter or filter choice made on the
        // screens opened from here reaches this activity; onDestroy removes both.
        NotificationCenter.addObserver(
            context, NotificationType.AlphabetSelectUrlPass, alphabetSelectResponseReceiver
        )
        NotificationCenter.addObserver(
            context, NotificationType.ServiceFilterUrlPass, serviceFilterResponseReceiver
        )

        progressLoadingView()

        // Must run before initView, which parses GlobalApplication.servicesTintColor with
        // Color.parseColor for the filter bar, the letter buttons and the up arrow; a tint string
        // that parseColor cannot read makes it throw IllegalArgumentException.
        GlobalApplication.servicesTintColor = tintString()
        // Looked up before initView because initView reads swipeToRefreshLayout at its end.
        swipeToRefreshLayout = findViewById(R.id.services_swipeContainer)

        initView()
        // Created after initView; it is only read later, in the clear-filter click handler and in
        // onDestroy.
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        mHandler = Handler(Looper.getMainLooper())
        // First-load chain: jsonAlphabets fetches the letters and passes the chosen letter's URL
        // to onSuccess on OkHttp's callback thread. onSuccess stores it as serviceUrlSave and
        // requests the first page, at offset limitStart with size limitFirstCall (0 and 15),
        // through jsonServices, which also attaches the adapter. On failure only the HUD is
        // dismissed, and the list stays without an adapter.
        jsonAlphabets(mainAlphabetsUrl, object : DatabaseService.ResultHandler<String> {
            override fun onFailure(titleMessage: String, message: String) {
                Timber.logMessage("onFailure", message.toString())
                if (hud != null) {
                    hud!!.dismiss()
                }
            }

            override fun onSuccess(data: String) {
                Timber.logMessage("onSuccesserw", data)
                serviceUrlSave = data
                val urlStart =
                    config.serviceLimitUrl(serviceUrlSave, limitStart, limitFirstCall)
                Timber.logMessage("serviceUrlSaurlStart", urlStart.toString())
                jsonServices(urlStart, false)
            }

        })

        // In normal mode the reload starts 3.5 s after the gesture, and doRefresh stops the
        // spinner in its callbacks. In filter mode the filter URL is fetched again at once and the
        // spinner is stopped after 1.7 s whether or not a response has arrived; fetchJsonForFilter
        // also stops it after a successful parse.
        swipeToRefreshLayout.isEnabled = true
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                val mainSwiRef: Runnable = Runnable { doRefresh() }
                handler.postDelayed(mainSwiRef, 3500)
                Timber.logMessage("Original", "swipeToRefreshLayout")
            } else {
                Timber.logMessage("nomorefakeSwi", filterUrlIn.toString())
                fetchJsonForFilter(config.unlimitedUrl(filterUrlIn, limitStart, limitFirstCall))
                val spinnerHandler = Handler()
                spinnerHandler.postDelayed({
                    swipeToRefreshLayout.isRefreshing = false
                }, 1700)
            }
        }


        servicesRecyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                servicesRecyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // getOrNull gives null both past the end of the list and for the null
                        // placeholder added by onLoadMore, so tapping that row does nothing.
                        val model: ServiceItems? = serviceObjectModel.getOrNull(position) ?: return
                        Timber.logMessage(
                            "toast reform",
                            "$position. item clicked. ${model!!.urlDetails}"
                        )
                        val newIntent = Intent(
                            this@ServicesMainActivity,
                            ServiceDetailsMainActivity::class.java
                        )
                        // The detail URL is cast to a non-null String, so an item without
                        // urlDetails throws here. The dashboard entry is always forwarded, and the
                        // submodule and microsite entries only when present.
                        newIntent.putExtra(SERVICES_SINGLE_ITEM_URL, model.urlDetails as String)
                        newIntent.putExtra("NAVIGATION_TITLE", mainConfig.titleServices as String)

                        if (dashboardSubSingleItem != null) {
                            newIntent.putExtra(
                                "DASHBOARD_SUB_SINGLE_ITEM",
                                dashboardSubSingleItem as Serializable
                            )
                        }
                        newIntent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                        if (dashboardMicrositeItem != null) {
                            newIntent.putExtra(
                                "DASHBOARD_MICROSITE_ITEM",
                                dashboardMicrositeItem as Serializable
                            )
                        } else {
                            Timber.logMessage("microsite is null", " ${javaClass.name}")
                        }
                        startActivity(newIntent)
                        // These branches only write log lines; the detail screen has already been
                        // started for every position.
                        when (position) {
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
                            else -> {
                                Timber.logMessage("TimberOut", "Number too high")

                            }
                        }
                    }

                    // Long presses only print to standard output and open nothing.
                    override fun onItemLongClick(view: View?, position: Int) {
                        System.out.print("wvdveveerv")
                    }

                })
        )

    }

    /**
     * Picks the tint in priority order: submodule subTintcolor, then dashboard tintcolor, then the
     * default from AppConfig. For example, with both entries present, the submodule colour wins.
     * The result is stored globally and later parsed as a colour.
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
     * Replaces the list with the first page of a newly picked letter. It shows the HUD, empties
     * the list and adapter before sending, then refills on the UI thread when the response
     * arrives. It reads adapter without the isInitialized check that doRefresh makes, so it relies
     * on jsonServices having attached one.
     */
    private fun jsonSelectAlphabet(selectUrl: String) {
        Timber.logMessage("jsonSelectAlphabet Iohhh", " I am called")
        progressLoadingView()
        noItemsFetchedTextView.visibility = View.GONE
        Timber.logMessage("jsonSelectAlphabetBefore", serviceUrlSave.toString())
        val count = serviceObjectModel.size
        serviceObjectModel.clear()
        // count is taken before clear so that the removed range matches the rows that were on
        // screen, for example 0 to 15 after a first page.
        adapter.notifyItemRangeRemoved(0, count)
        Timber.logMessage("jsonSelectAlphabetAfter", selectUrl.toString())
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(selectUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()
                    if (gson != null) {
                        try {
                            // A body starting with '<' is treated as a server error page rather
                            // than JSON, so the server-error dialog is shown and nothing is
                            // parsed.
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesMainActivity)
                            } else {
                                val modelItem =
                                    gson.fromJson(body, ServiceDataModel::class.java)
                                if (modelItem != null) {
                                    runOnUiThread {
                                        // the list is filled on the UI thread, where the adapter reads it
                                    for (i in modelItem.items.indices) {
                                        serviceObjectModel.add(modelItem.items[i])
                                        Timber.logMessage("dorefresh", modelItem.items[i].toString())
                                    }
                                        // The inserted range starts at 0 because the list was
                                        // cleared before the request was sent.
                                        adapter.notifyItemRangeInserted(
                                            0,
                                            serviceObjectModel.size
                                        )
                                        adapter.setLoaded()
                                        swipeToRefreshLayout.isRefreshing = false
                                        if (modelItem.items.isEmpty()) {
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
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
                }
            }

            // The internet dialog is shown from inside the OkHttp callback; DialogFragment.show
            // throws IllegalStateException once the activity state has been saved, so any
            // exception here is only logged.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val df = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )

                // ...and show it with a FragmentManager
                try {
                    df.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
        // The HUD is dismissed 700 ms after the request is queued, whether or not a response has
        // arrived.
        handler.postDelayed({
            if (hud != null) {
                hud!!.dismiss()
            }
        }, 700)
    }

    /**
     * Reloads the first page of the current letter from serviceUrlSave. It is used by normal-mode
     * swipe refresh, by the filter receiver when it returns to the unfiltered list, and by the
     * clear-filter button.
     */
    private fun doRefresh() {
        Timber.logMessage("doRefrService", " IAmCAlled")
        noMoreItemsOnceSnack = false
        // Unlike the other reload methods, this one attaches an adapter if none exists yet, so it
        // can run before jsonServices has succeeded.
        if (!::adapter.isInitialized) attachAdapter()
        noItemsFetchedTextView.visibility = View.GONE
        val count = serviceObjectModel.size
        serviceObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, count)
        // With limitStart 0 and limitFirstCall 15, this asks for the first 15 services of
        // serviceUrlSave, the same first page that jsonServices loads.
        val urlStart =
            config.serviceLimitUrl(serviceUrlSave, limitStart, limitFirstCall)
        Timber.logMessage("urlStart $urlStart", " ${javaClass.name}")
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(urlStart).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()
                    if (gson != null) {
                        try {
                            if (body.startsWith("<")) {
                                // On a server error page the spinner is stopped here, because the
                                // parsing branch that would stop it is skipped.
                                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                                config.showCustomDialogForServerError(this@ServicesMainActivity)
                            } else {
                                val modelItem =
                                    gson.fromJson(body, ServiceDataModel::class.java)
                                if (modelItem != null) {
                                    runOnUiThread {
                                        serviceObjectModel.clear() // another reload may have refilled it since it was emptied
                                        // the list is filled on the UI thread, where the adapter reads it
                                    for (i in modelItem.items.indices) {
                                        serviceObjectModel.add(modelItem.items[i])
                                        Timber.logMessage("dorefresh", modelItem.items[i].toString())
                                    }
                                        // A full change notice is sent because this block cleared
                                        // the list a second time after the range removal had
                                        // already been reported.
                                        adapter.notifyDataSetChanged()
                                        adapter.setLoaded()

                                        swipeToRefreshLayout.isRefreshing = false
                                        if (modelItem.items.isEmpty()) {
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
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
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val df = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )

                // ...and show it with a FragmentManager
                try {
                    df.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })

        // The current HUD is dismissed as soon as the request is queued, not when the response
        // arrives.
        for (i in 0..4) {
            Timber.logMessage("TimberOut", "Iteration $i")
            if (hud != null) {
                hud!!.dismiss()
            }
        }
    }

    /**
     * The toolbar's up action behaves like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /** A new adapter over serviceObjectModel, set on the list. */
    private fun attachAdapter() {
        // Microsite entries pass the microsite layout item to the adapter as an extra constructor
        // argument. The reload methods change serviceObjectModel in place and then notify this
        // adapter, and each call here replaces the adapter and registers this activity again for
        // load-more.
        if (dashboardItem!!.microsite) {
            adapter = ServicesItemsListAdapter(
                servicesRecyclerView, this@ServicesMainActivity,
                serviceObjectModel, dashboardItem, dashboardMicrositeItem
            )
        } else {
            adapter = ServicesItemsListAdapter(
                servicesRecyclerView, this@ServicesMainActivity,
                serviceObjectModel, dashboardItem
            )
        }
        servicesRecyclerView.adapter = adapter
        adapter.setLoadMore(this@ServicesMainActivity)
    }

    /**
     * Builds a new spinning, cancellable HUD that dims the screen by half, shows it and stores it
     * in hud; any HUD shown earlier is no longer reachable through that field.
     */
    private fun progressLoadingView() {
        hud =
            KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f)
        hud!!.show()
    }

    /**
     * Replaces the list with the results of a filter URL. It shows no HUD itself; the filter
     * receiver shows one first. It dismisses the HUD after 2 s or when a network failure dialog
     * has been shown, and unlike the other loaders it disables swipe refresh when the result is
     * empty.
     */
    private fun fetchJsonForFilter(url: String) {
        val count = serviceObjectModel.size
        serviceObjectModel.clear()
        adapter.notifyItemRangeRemoved(0, count)

        Timber.logMessage("urlfetchJFilte", url.toString())
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()
                    if (gson != null) {
                        try {
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesMainActivity)
                            } else {
                                val modelItem =
                                    gson.fromJson(body, ServiceDataModel::class.java)
                                if (modelItem != null) {
                                    runOnUiThread {
                                        // the list is filled on the UI thread, where the adapter reads it
                                    for (i in modelItem.items.indices) {
                                        serviceObjectModel.add(modelItem.items[i])
                                        Timber.logMessage("dorefresh", modelItem.items[i].toString())
                                    }
                                        adapter.notifyItemRangeInserted(
                                            0,
                                            serviceObjectModel.size
                                        )
                                        adapter.setLoaded()
                                        if (modelItem.items.isEmpty()) {
                                            // With no results, swiping is turned off until a later
                                            // load that returns items sets isEnabled back to true.
                                            swipeToRefreshLayout.isEnabled = false
                                            noItemsFetchedTextView.visibility = View.VISIBLE

                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                        swipeToRefreshLayout.isRefreshing = false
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
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val df = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )

                try {
                    df.show(supportFragmentManager, "dialog")
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
        // The HUD is dismissed 2 s after the request is queued, whatever the response.
        handler.postDelayed({
            if (hud != null) {
                hud!!.dismiss()
            }
            runOnUiThread {
                if (hud != null) {
                    hud!!.dismiss()
                }
            }
        }, 2000)
    }

    /**
     * Appends the next page when the adapter reports the end of the list. It appends a null
     * placeholder at once, then after 800 ms builds the page URL, queues the request and removes
     * the placeholder. The items are appended on the UI thread when the response arrives, and only
     * parse errors and network failures are logged, with no dialog shown.
     */
    override fun onLoadMore(position: Int) {
        var url = ""
        // Paging starts only when more than three items are shown; with three or fewer, the
        // refresh spinner is just stopped.
        if (serviceObjectModel.size > 3) {
            Timber.logMessage("onLoadMoreee", "onLoadMoreCalled")
            val beforeCountItems = serviceObjectModel.size
            // The null entry marks the loading row; its insertion is reported on a later frame
            // through post.
            serviceObjectModel.add(null)
            servicesRecyclerView.post {
                adapter.notifyItemInserted(serviceObjectModel.size - 1)
            }
            Handler().postDelayed({
                //remove loading item
                val start = serviceObjectModel.size - 1
                val end = limitAmount
                if (!filterState) {
                    // Normal mode builds the page URL from serviceUrlSave with serviceLimitUrl,
                    // while filter mode builds it from filterUrlIn with unlimitedUrl.
                    url = config.serviceLimitUrl(serviceUrlSave, start, end)
                } else {
                    Timber.logMessage("onLoadMoeeFilter", "filterActiv")
                    url = config.unlimitedUrl(filterUrlIn, start, limitAmount)
                }

                Timber.logMessage("onLoadMoreee", "beforeCount$beforeCountItems")
                Timber.logMessage("onLoaUrldd", url.toString())
                val request =
                    Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
                        .url(url).build()
                client.newCall(request)
                    .enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            val body = response.body?.string()
                            if (body != null) {
                                val gson = GsonBuilder().create()
                                try {
                                    if (body.startsWith("<")) {
                                        config.showCustomDialogForServerError(this@ServicesMainActivity)
                                    } else {
                                        val modelItem =
                                            gson.fromJson(body, ServiceDataModel::class.java)
                                        if (modelItem != null) {
                                            runOnUiThread {
                                                // the list is filled on the UI thread, where the adapter reads it
                                            for (i in modelItem.items.indices) {
                                                serviceObjectModel.add(modelItem.items[i])
                                            }
                                                // new items are appended after the items that were shown before loading
                                                adapter.notifyItemRangeInserted(
                                                    beforeCountItems,
                                                    modelItem.items.size
                                                )
                                                adapter.setLoaded()
                                            }
                                        }
                                    }
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                } catch (e: JsonSyntaxException) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                            Timber.logMessage("TimberOut", "failed")
                        }
                    })
                // The placeholder is removed right after the request is queued, still inside the
                // delayed block, so it is gone before the response appends the page; whatever
                // entry is last at that moment is removed.
                if (serviceObjectModel.size != 0) {
                    serviceObjectModel.removeAt(serviceObjectModel.size - 1)
                    adapter.notifyItemRemoved(serviceObjectModel.size)
                }
            }, 800)
        } else {
            swipeToRefreshLayout.isRefreshing = false
            Timber.logMessage("NoMoreCaee", "serviceItemsLessThan9")
        }

        // The HUD is dismissed 2 s after every call, whether or not paging ran.
        handler.postDelayed({
            if (hud != null) {
                hud!!.dismiss()
            }
            runOnUiThread {
                if (hud != null) {
                    hud!!.dismiss()
                }
            }
        }, 2000)
    }

    /**
     * Binds the views and styles them from the module tint and the list colours, wires the letter,
     * clear-filter and search buttons, and sets up the toolbar and the list. The search icon
     * starts grey and disabled, and jsonServices enables it.
     */
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.services_toolbar)
        servicesRecyclerView = findViewById(R.id.servicesRecyclerView)
        noItemsAlertTextVIew = findViewById(R.id.services_no_items_alert_textView)
        filterActiveTitle = findViewById(R.id.services_filter_active_mode_title_textView)
        noItemsFetchedTextView = findViewById(R.id.services_main_no_data_item_textView)

        clearFilterMode = findViewById(R.id.services_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain =
            findViewById(R.id.services_filter_active_mode_relativeLayout)
        alphabetSelectLayoutMain =
            findViewById(R.id.services_active_alphabet_title_relativeLayout)
        alphabetButtonLayoutMain = findViewById(R.id.services_main_alphabet_linearLayout)
        alphabetButtonOvalLayoutMain =
            findViewById(R.id.services_main_alphabet_oval_linearLayout)
        alphabetSelectTitleTextVIew =
            findViewById(R.id.services_active_alphabet_title_textView)
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // tint stored in onCreate must be a valid colour string.
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.servicesTintColor))

        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.servicesTintColor))

        alphabetSelectLayoutMain.setBackgroundColor(Color.TRANSPARENT)

        alphabetSelectTitleTextVIew.setBackgroundColor(Color.TRANSPARENT)




        // Backgrounds use the microsite entry's list colour when one was passed, otherwise the
        // global list colour.
        if (dashboardMicrositeItem != null) {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        } else {
            alphabetSelectLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }

        if (dashboardMicrositeItem != null) {
            Timber.logMessage(
                "testListSec",
                "listSectionTextColor " + dashboardMicrositeItem!!.listSectionTextColor
            )

            // The text colour string is first passed through ColorConfig().isValidColorHex, and
            // whatever that returns is parsed by Color.parseColor.
            alphabetSelectTitleTextVIew.setTextColor(
                Color.parseColor(
                    ColorConfig().isValidColorHex(
                        dashboardMicrositeItem!!.listSectionTextColor
                    )
                )
            )
        } else {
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


        // Both letter-button backgrounds are tinted with the module tint.
        val drawBackgroundAlphBut = alphabetButtonLayoutMain.background
        DrawableCompat.setTint(
            drawBackgroundAlphBut,
            Color.parseColor(GlobalApplication.servicesTintColor)
        )

        val drawBackgroundAlphButOval = alphabetButtonOvalLayoutMain.background
        DrawableCompat.setTint(
            drawBackgroundAlphButOval,
            Color.parseColor(GlobalApplication.servicesTintColor)
        )


        // The bar and the oval button both open the same letter picker.
        alphabetButtonLayoutMain.setOnClickListener { openAlphabetActivity() }
        alphabetButtonOvalLayoutMain.setOnClickListener { openAlphabetActivity() }

        // Leaves filter mode: it shows the HUD and hides the filter bar, removes the saved search
        // text and checkbox values under the same keys onDestroy clears, resets filterState and
        // filterUrlIn, and reloads the unfiltered list of serviceUrlSave.
        clearFilterMode.setOnClickListener {
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()

                filterModeViewHide()

            }
            sharedPreference.removeValue("SERVICE_SEARCH_TEXT")
            sharedPreference.removeValue("SERVICE_FILTER_CHECKBOX")
            filterState = false
            filterUrlIn = ""
            doRefresh()
        }
        filterModeViewHide()
        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true

        // The search icon stays grey and disabled until jsonServices has loaded the first page, so
        // serviceUrlSave is set before the filter screen can be opened.
        searchIconImageView = findViewById(R.id.services_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false

        setSupportActionBar(toolbar)

        //To show back button in action bar just do the following
        if (supportActionBar != null) {
            val actionBar = supportActionBar
            setSupportActionBar(toolbar)
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)


        }


        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        toolbar.let {
            if (supportActionBar != null) {
                val actionBar = supportActionBar
                setSupportActionBar(it)
                actionBar!!.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                toolbar.setTitleTextColor(Color.BLACK)
                toolbar.setSubtitleTextColor(Color.BLACK)
                actionBar.title = navigationTitle

                //Change font size
                val textView = toolbar.getChildAt(1) as TextView
                textView.textSize = 18F
            }
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }


        // The up arrow is tinted with the module tint when the toolbar has a navigation icon.
        val upArrow =
            toolbar.navigationIcon
        if (upArrow != null) {
            upArrow.setColorFilter(
                Color.parseColor(GlobalApplication.servicesTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // The list uses NewsCustomLinearLayoutManager.
        servicesRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        mainCoordinatorLayout = findViewById(R.id.services_activity_constrain_layout)
        if (dashboardMicrositeItem != null) {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            servicesRecyclerView.setBackgroundColor(Color.TRANSPARENT)

        } else {
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            servicesRecyclerView.setBackgroundColor(Color.TRANSPARENT)
            Timber.logMessage("microsite is null", " ${javaClass.name}")
        }

        //list divider
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.item_divider_shape
            )!!
        )
        servicesRecyclerView.addItemDecoration(itemDecorator)
        servicesRecyclerView.setHasFixedSize(true)
        servicesRecyclerView.setHasFixedSize(true)
        // Keeps up to 50 off-screen rows bound instead of the default number.
        servicesRecyclerView.setItemViewCacheSize(50)

        // Opens the filter screen with the dashboard entry and serviceUrlSave as the base URL; the
        // filter receiver later compares incoming URLs against that same serviceUrlSave.
        searchIconImageView.setOnClickListener {
            Timber.logMessage("sImageIconSaeeve", serviceUrlSave.toString())
            val i = Intent(this, ServiceFilterMainActivity::class.java)
            i.putExtra(SERVICE_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            i.putExtra(SERVICE_FILTER_BASE_URL, serviceUrlSave)
            startActivity(i)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)


        }

    }

    /**
     * Opens the letter picker only after jsonAlphabets has filled alphabetObjectItems; before
     * that, a tap only writes a log line.
     */
    private fun openAlphabetActivity() {
        Timber.logMessage("openAlphabetActivity", "$")
        if (alphabetObjectItems.size != 0) {
            val alphabetNewIntent =
                Intent(this, AlphabetMainActivity::class.java)
            alphabetNewIntent.putExtra(SERVICE_ALPHABET_ITEM, alphabetObjectItems as Serializable)
            startActivity(alphabetNewIntent)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        } else {
            Timber.logMessage("alphabetObjectItemsIsZero", " ${javaClass.name}")
        }
    }

    /**
     * Loads the first page after the letter list has arrived. It appends to serviceObjectModel
     * without clearing, then creates the adapter with attachAdapter rather than notifying one. It
     * enables and tints the search icon and dismisses the HUD once a parsed body is available.
     * loadMore is not read.
     */
    fun jsonServices(servicesUrl: String, loadMore: Boolean) {
        Timber.logMessage("jsonServices", "jsonServicesCalled")
        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(servicesUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()
                    if (gson != null) {
                        try {
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesMainActivity)
                            } else {
                                val modelItem =
                                    gson.fromJson(body, ServiceDataModel::class.java)
                                if (modelItem != null) {
                                    Timber.logMessage("TimberOut", ": ${modelItem.items.size}")
                                    runOnUiThread {
                                    for (i in modelItem.items.indices) {
                                        serviceObjectModel.add(modelItem.items[i])
                                        Timber.logMessage("wwecw", modelItem.items[i].toString())
                                    }
                                        attachAdapter()
                                        if (modelItem.items.isEmpty()) {
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                        searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.servicesTintColor))
                                        searchIconImageView.isEnabled = true
                                    }



                                    if (hud != null) {
                                        hud!!.dismiss()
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
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val df = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )

                // ...and show it with a FragmentManager
                try {
                    df.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
    }

    /**
     * Fetches the letter list, appends it to alphabetObjectItems, shows the chosen letter as the
     * title and passes that letter's URL to handler.onSuccess. The handler is called on OkHttp's
     * callback thread, so its code must post any view changes itself.
     */
    fun jsonAlphabets(
        alphabetUrl: String,
        handler: DatabaseService.ResultHandler<String>
    ) {
        Timber.logMessage("jsonAlphabets", "jsonAlphabetsCalled")

        val request = Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(alphabetUrl).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                if (body != null) {
                    val gson = GsonBuilder().create()
                    if (gson != null) {
                        try {
                            if (body.startsWith("<")) {
                                config.showCustomDialogForServerError(this@ServicesMainActivity)
                                handler.onFailure("failed", "doubleFailed")
                            } else {
                                val modelItem =
                                    gson.fromJson(body, AlphabelDataModel::class.java)
                                if (modelItem != null) {
                                    Timber.logMessage("TimberOut", ": ${modelItem.items.size}")
                                    // Letters are appended without clearing; onCreate calls this
                                    // once, so the list holds one copy.
                                    for (i in modelItem.items.indices) {
                                        alphabetObjectItems.add(modelItem.items[i])
                                        Timber.logMessage(
                                            "wwecw",
                                            modelItem.items[i].toString()
                                        )
                                    }
                                    // Define the alphabet range
                                    val firstAlphabet = ('A'..'Z').map { it.toString() }

                                    // Search for Alphabet items in the first alphabet sequence
                                    var mainItem: AlphabetItems? = null
                                    for (char in firstAlphabet) {
                                        mainItem =
                                            alphabetObjectItems.find { it.buchstabe == char }
                                        if (mainItem != null) {
                                            Timber.logMessage(
                                                "alphabet_found",
                                                "Found alphabet: $char"
                                            )
                                            break
                                        }
                                    }
                                    if (mainItem != null) {
                                        runOnUiThread {
                                            alphabetSelectTitleTextVIew.text =
                                                mainItem.buchstabe.toString()
                                        }
                                        // onSuccess runs right after the title update is posted,
                                        // so the first page request starts while the title is
                                        // still being set on the UI thread.
                                        handler.onSuccess(mainItem.url.toString())
                                        runOnUiThread {
                                            if (modelItem.items.isEmpty()) {
                                                noItemsFetchedTextView.visibility = View.VISIBLE
                                            } else {
                                                swipeToRefreshLayout.isEnabled = true
                                                noItemsFetchedTextView.visibility = View.GONE
                                            }
                                        }
                                    } else {
                                        Timber.logMessage(
                                            "alphabet_error",
                                            "No alphabet items found in the sequence"
                                        )
                                        // When no A to Z letter exists, the failure path in
                                        // onCreate only dismisses the HUD, and no services are
                                        // requested.
                                        handler.onFailure(
                                            "NoAlphabetFound",
                                            "alphabet_error"
                                        )
                                    }

                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: IllegalStateException) {
                            // Of the parse errors, only IllegalStateException reports to the
                            // handler; JSONException and JsonSyntaxException do not call it.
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

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val df = GeneralDialogFragment.newInstance(
                    mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
                    mainConfig.internetBrokenServicesActionTitleOne,
                    mainConfig.internetBrokenServicesActionTitleTwo
                )
                // The handler is told about the network failure before the dialog is shown.
                handler.onFailure("failed", "doubleFailed")

                // ...and show it with a FragmentManager
                try {
                    df.show(supportFragmentManager, "dialog")
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.logMessage("e", Unit.toString())
                }
            }
        })
    }

    /**
     * The OK button of the internet dialog only writes a log line.
     */
    override fun onOkClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onOkClicked")
    }

    /**
     * Cancel dismisses the HUD that is stored at that moment.
     */
    override fun onCancelClicked(dialog: GeneralDialogFragment) {
        Timber.logMessage("TimberOut", "onCancelClicked")
        runOnUiThread {
            if (hud != null) {
                hud!!.dismiss()
            }
        }
    }


    /**
     * Leaves filter layout mode: it collapses and hides the filter bar, shows the letter buttons
     * and the letter title, and restores the list's bottom margin.
     */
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
        swipeToRefreshLayout = findViewById(R.id.services_swipeContainer)
        val layoutParams: ViewGroup.LayoutParams = swipeToRefreshLayout.getLayoutParams()
        // The margin comes from a dimension resource, while filterModeViewShow sets it to 0.
        val bottomMargin = R.dimen.citizen_module_recyclerView_bottom_margin
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
            resources.getDimensionPixelSize(bottomMargin)
        swipeToRefreshLayout.setLayoutParams(layoutParams)
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Enters filter layout mode: it sets the filter title, shows the bar with a transparent clear
     * button, hides the letter controls and removes the list's bottom margin.
     */
    private fun filterModeViewShow() {
        filterActiveTitle.text = mainConfig.filterActiveTitle
        filterActiveTitle.requestLayout()

        clearFilterMode.setBackgroundColor(Color.TRANSPARENT)

        // Layout heights are raw pixel values, not dp, so the bar's size on screen changes with
        // display density.
        clearFilterMode.layoutParams.height = 95
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = 120
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.VISIBLE
        alphabetButtonLayoutMain.visibility = View.GONE
        alphabetButtonOvalLayoutMain.visibility = View.GONE
        alphabetSelectLayoutMain.visibility = View.GONE

        swipeToRefreshLayout = findViewById(R.id.services_swipeContainer)
        val layoutParams: ViewGroup.LayoutParams = swipeToRefreshLayout.layoutParams
        val bottomMargin = 0

        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMargin
        swipeToRefreshLayout.layoutParams = layoutParams
        swipeToRefreshLayout.requestLayout()
    }

    /**
     * Shown from the parse-error catch blocks of the loaders. Both buttons only dismiss the stored
     * HUD, and the listener is attached after show has been called.
     */
    internal fun showInternetErrorDialog() {
        val pgDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        // ...and show it with a FragmentManager
        try {
            pgDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        pgDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }
            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    if (hud != null) {
                        hud!!.dismiss()
                    }
                }

            }
        })
    }

    /**
     * Dismisses the stored HUD 2 s after the activity pauses, for example when a detail or picker
     * screen opens over it.
     */
    override fun onPause() {
        super.onPause()
        handler.postDelayed({
            if (hud != null) {
                hud!!.dismiss()
            }
        }, 2000)
        Timber.logMessage("TimberOut", "services main onPause")
    }

    /**
     * Removes both receivers and clears the saved letter choice, search text and filter checkbox
     * values, so these stored values do not carry over into the next time this screen is opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.logMessage("TimberOut", "services main onDestroy")
        val context: Context = this
        NotificationCenter.removeObserver(context, alphabetSelectResponseReceiver)
        sharedPreference.removeValue("ALPHABET_SELECTED_SAVED")

        NotificationCenter.removeObserver(context, serviceFilterResponseReceiver)
        sharedPreference.removeValue("SERVICE_SEARCH_TEXT")
        sharedPreference.removeValue("SERVICE_FILTER_CHECKBOX")
    }
}
