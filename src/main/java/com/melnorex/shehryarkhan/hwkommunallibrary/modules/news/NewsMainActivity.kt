/*
 * Shows a paged list of news items loaded as JSON over HTTP, with pull-to-refresh, load-more at
 * the bottom of the list and a filter mode fed by a broadcast from the filter screen. onCreate
 * reads the dashboard entities from the intent extras to pick baseUrl and the toolbar title,
 * builds the views, and then calls fetchJson, which loads the first page and creates the adapter.
 * After that, onLoadMore appends later pages, doRefresh reloads from offset zero, and the
 * broadcast receiver switches between filtered and unfiltered URLs through filterState and
 * filterUrlIn. OkHttp delivers every response on a background thread; list changes are then posted
 * to the UI thread with runOnUiThread, because newsItems is the same list the adapter draws from
 * and each change is followed by an adapter notification. Network failures show a retry dialog
 * whose callbacks either reload or dismiss the progress HUD.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.bindView
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.smoothSnapToPosition
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView.NewsFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView.NewsFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView.NewsFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsSingleItemDetailsView.NewsSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * Implements ILoadMore so the adapter can ask for the next page through onLoadMore, and the
 * GeneralDialogFragment click listener so the failure dialog's buttons come back to onOkClicked
 * and onCancelClicked.
 */
class NewsMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment.OnDialogFragmentClickListener{

    /**
     * Intent extra keys. DASHBOARD_ITEM is read in onCreate; NEWS_ITEM, DASHBOARD_ITEM and
     * DASHBOARD_MICROSITE_ITEM are sent to the detail screen; the NEWS_FILTER_* keys are sent to
     * the filter screen.
     */
    companion object{
        const val NEWS_ITEM = "news_item"
        const val NEWS_FILTER_ITEMS = "NEWS_FILTER_ITEMS"
        const val NEWS_FILTER_DASHBOARD_ITEM = "NEWS_FILTER_DASHBOARD_ITEM"
        const val DASHBOARD_ITEM = "DASHBOARD_ITEM"
        const val DASHBOARD_MICROSITE_ITEM = "DASHBOARD_MICROSITE_ITEM"
        const val NEWS_FILTER_BASE_URL = "NEWS_FILTER_BASE_URL"
    }
    private val mainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private lateinit var mHandler: Handler
    private val helper = HelperDate()

        /**
         * One client serves every request in this activity: 10 seconds to connect or write, 30
         * seconds to read, and a retry when the connection fails.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()
                // OkHttp's header() replaces any value already set under that name, so requests
                // that also call addHeader with X-App-Version still go out with a single value for
                // it.
                val request = original.newBuilder()
                val appFrameVersion = MainConfig().appFrameVersion
                request.header("X-App-Version", appFrameVersion)
                val req = request.build()
                chain.proceed(req)
            }
            .build()

    /**
     * Page size and first offset. limitStart never changes in this class, so the first load, the
     * refresh and the retry all request items 0 to 9; only onLoadMore computes a later offset.
     */
    private var limitAmount = 10
    private var limitStart = 0
    /**
     * Taken from the intent extras in onCreate. dashboardItem must be present, while the submodule
     * and microsite entities are optional and checked for null wherever they are used.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null

    private lateinit var sharedPreference: SharedPreference
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var newsRecyclerView: RecyclerView
    lateinit var adapter: NewsItemsListAdapter
    lateinit var noItemsAlertTextVIew: TextView
    private lateinit var filterActiveTitle: TextView
    private lateinit var clearFilterMode: Button
    private lateinit var activeFilterModeLayoutMain: RelativeLayout
    private lateinit var noItemsFetchedTextView: TextView
    private lateinit var searchIconImageView: ImageButton
    /**
     * The list the adapter displays, shared by reference. A null entry is the temporary progress
     * row that onLoadMore appends and removes.
     */
    var newsItems: MutableList<NewsItems?> =mutableListOf()
    /**
     * Each progressLoadingView call replaces this reference, so every later dismiss call acts on
     * the most recent HUD only.
     */
    private var hud: KProgressHUD? = null
    private var mRandom: Random? = null
    /**
     * Base endpoint for the unfiltered list. It is set in onCreate from the dashboard item or, if
     * present, from the submodule item, which takes precedence.
     */
    var baseUrl: String = ""
    /**
     * Filter options loaded by jsonFetchNewsFilterItems and passed to the filter screen as a
     * Serializable extra.
     */
    var newsFilterSelectedValueItems: MutableList<NewsFilterSelectedDataModel> = mutableListOf()
    /**
     * The swipe container is used only after setContentView in onCreate has inflated the layout.
     */
    private val swipeToRefreshLayout: SwipeRefreshLayout by bindView(R.id.news_swipeContainer)

    /**
     * The filter URL received last from the filter screen. onLoadMore pages against it while
     * filterState is true, and clearing the filter resets it to empty.
     */
    private var filterUrlIn: String = ""
    private var filterState = false
    /**
     * Makes the "no more items" toast appear once per run of empty pages. It is reset whenever a
     * page adds items or a refresh starts.
     */
    private var noMoreItemsOnceSnack = false
    /**
     * Must be set before initView runs, because initView copies it into the action bar title.
     */
    private var navigationTitle = ""


    /**
     * Order matters here: the extras decide baseUrl, navigationTitle and the microsite entity, and
     * initView and the first fetch both read them afterwards.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.news_main_activity)

        //region IntentExtras
        val dashboard_item = intent.extras?.get(DASHBOARD_ITEM)
        // The cast assumes the caller always supplies DASHBOARD_ITEM; a missing extra makes the
        // cast to the non-null type throw and the screen fails to open.
        dashboardItem = dashboard_item as DashboardEntity
        //from microsite newsMainList baseURL already stored in DashboardEntityItem
        if (dashboardItem!!.microsite) {
            val msg = "baseUrl must be from Submodule"
            val tag = javaClass.name.toString()
            Timber.logMessage(msg, tag)
        } else {
            baseUrl = dashboardItem!!.url.toString()
        }
        Timber.logMessage("DASHBOARD_ITEM", baseUrl.toString())
        //sub module single item
        if (intent.extras != null && intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            val dashboard_sub_single_item: SubmodulesEntity = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            dashboardSubSingleItem = dashboard_sub_single_item
            baseUrl = dashboard_sub_single_item.url.toString()
            Timber.logMessage("SubmoduleMicro","SubmodulesEntity is Micro:$baseUrl")
            val msg = "SubmodulesEntity is Micro:" + dashboard_sub_single_item.navTitle
            val tag = javaClass.name
            Timber.logMessage("SubmoduleMicro", msg + tag)
        } else {
            val msg = "SubmodulesEntityISNull"
            val tag = javaClass.name
            Timber.logMessage("SubmodulesNull", msg + tag)
        }
        //microsite item
        if (intent.extras != null && intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            val dashboard_microsite_item: MicrositelayoutEntity = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity
            dashboardMicrositeItem = dashboard_microsite_item
            if (dashboardSubSingleItem != null){
                navigationTitle = dashboardSubSingleItem!!.navTitle
                baseUrl = dashboardSubSingleItem!!.url.toString()
            }
            Timber.logMessage("DASHBOARD_MICROSITE_ITEM", baseUrl.toString())
            val msg = "MicrositeItemFD"
            val tag = javaClass.name
            Timber.logMessage(msg, dashboard_microsite_item.title + tag)
        } else {
            navigationTitle = dashboardItem!!.navTitle
            val msg = "MicrositeItemNull"
            val tag = ("dashboardMicrositeItem is null: " + javaClass.name)
            Timber.logMessage(msg, tag)
        }
        //endregion
        //region FilterObserver
        NotificationCenter.addObserver(this@NewsMainActivity, NotificationType.NewsFilterUrlPass, newsFilterResponseReceiver)
        //endregion

        progressLoadingView()
        initView()
        sharedPreference = SharedPreference(this)
        mRandom = Random()
        // Created on the main thread, so the runnable that doRefresh posts through it runs on the
        // main thread and may touch views directly.
        mHandler = Handler()

        //region Normal Data Loading from initial BaseUrl without Filter
        val defaultUrl = config.newsUrl(baseUrl, limitStart, limitAmount)
        Timber.logMessage("baseUrl", defaultUrl.toString())
        fetchJson(defaultUrl)
        //endregion

        swipeToRefreshLayout.isEnabled = true
        // A pull in filter mode does not reload anything; it only stops the spinner after 1.5
        // seconds so the filtered list stays as it is.
        swipeToRefreshLayout.setOnRefreshListener {
            if (!filterState) {
                //will be normal url not with filter
                doRefresh()
            } else {
                val swipeToRefresh = android.os.Handler()
                val runnable = Runnable {
                    // Stop the refresh indicator
                    swipeToRefreshLayout.isRefreshing = false
                }
                swipeToRefresh.postDelayed(runnable, 1500)
            }
        }



        //region Click Listener
        (newsRecyclerView.addOnItemTouchListener(
                DashboardRecyclerItemClickListener(this, newsRecyclerView,
                        object : DashboardRecyclerItemClickListener.OnItemClickListener {
                            // Opens the detail screen for the tapped row and passes along the
                            // submodule, dashboard and microsite entities, so the detail screen
                            // sees the same context as this list.
                            override fun onItemClick(view: View, position: Int) {
                                val msg = position.toString() + ". item clicked. "
                                var tag = javaClass.name
                                    Timber.logMessage("toast reform", msg + tag)
                                    val intent = Intent(this@NewsMainActivity, NewsSingleItemDetailsActivity::class.java)
                                    if(dashboardSubSingleItem != null){
                                        intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
                                    }
                                    // Tapping the null progress row returns here, before
                                    // startActivity, so no detail screen opens for it.
                                    val newsItem = newsItems[position] ?: return
                                    intent.putExtra(NEWS_ITEM, newsItem as Serializable)
                                    intent.putExtra(DASHBOARD_ITEM, dashboardItem as Serializable)
                                    if (dashboardMicrositeItem != null){
                                        intent.putExtra(DASHBOARD_MICROSITE_ITEM, dashboardMicrositeItem as Serializable)
                                    }else {
                                        val msg = "microsite is null"
                                        tag = " " + javaClass.name
                                        Timber.logMessage(msg, tag)
                                    }
                                    startActivity(intent)

                                    // Only logs the tapped position; it has no effect on
                                    // navigation.
                                    when (position) {
                                        0 -> {
                                        }
                                        1 -> {
                                            val newsItem: NewsItems? = newsItems[position]
                                            val msg =newsItem?.bezeichnung ?: ""
                                            Timber.logMessage("TimberOut", "Number too lowwdqw$msg")
                                        }
                                        2 -> Timber.logMessage("TimberOut", "Number too low")
                                        3 -> Timber.logMessage("TimberOut", "Number correct")
                                        4 -> Timber.logMessage("TimberOut", "Number too high, but acceptable")
                                        else -> Timber.logMessage("TimberOut", "Number too high")
                                    }
                            }

                            // A long press only prints to standard output.
                            override fun onItemLongClick(view: View, position: Int) {
                                print("wvdveveerv")
                            }
                        })))

        //endregion
    }

    /**
     * Reloads the unfiltered first page two seconds after being called. It resets the one-time
     * toast flag and hides the empty-list text first. If no adapter exists yet, the work is handed
     * to fetchJson.
     */
    private fun doRefresh() {
        noMoreItemsOnceSnack = false
        //hide no Item alert on pulldown refresh
        noItemsFetchedTextView.visibility = View.GONE
        mHandler.postDelayed({
            // The adapter exists only after one successful fetchJson. Without it the list is
            // loaded again through fetchJson, which also creates the adapter.
            if (!::adapter.isInitialized) {
                swipeToRefreshLayout.isRefreshing = false
                fetchJson(config.newsUrl(baseUrl, limitStart, limitAmount))
                return@postDelayed
            }
            // Remove the old items
            val size = newsItems.size
            newsItems.clear()
            adapter.notifyItemRangeRemoved(0, size)
            //Load new data from the start of the list
            //region Normal Data Loading from Refresh with Updated baseUrl without Filter
            val refreshUrl = config.newsUrl(baseUrl, limitStart, limitAmount)
            Logger.getLogger(NewsMainActivity::class.java.name).warning(refreshUrl)
            val request = Request.Builder()
                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                    .url(refreshUrl)
                    .build()
            // The old rows are already gone at this point. If the request fails, the list stays
            // empty until a retry succeeds.
            client.newCall(request).enqueue(object : Callback {

                // OkHttp calls this on a background thread. The list is filled and every view
                // change is made inside runOnUiThread, so no layout pass sees a list the adapter
                // was not told about.
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body?.string()
                    //create a new gson instance.
                    val gson = GsonBuilder().create()
                    try {
                        if (body != null) {
                            if (gson != null) {
                                if (body != null) {
                                    // A body starting with "<" is taken as an HTML error page, not
                                    // JSON, and shows the server error dialog instead of parsing
                                    // it.
                                    if (body.startsWith("<")) {
                                        config.showCustomDialogForServerError(this@NewsMainActivity)
                                    } else {
                                        // fromJson gives null for an empty body, and the return
                                        // then leaves the list untouched.
                                        val dataFeed = gson.fromJson(body, NewsDataModel::class.java) ?: return
                                        runOnUiThread {
                                            for (i in dataFeed.items.indices) {
                                                newsItems.add(dataFeed.items[i]) //Add Item to List from Api
                                            }
                                            // The list was cleared before the request, so the
                                            // inserted range starts at 0 and spans the whole new
                                            // page, for example 0 to 9 for 10 items.
                                            adapter.notifyItemRangeInserted(0, newsItems.size)
                                            adapter.setLoaded()
                                            swipeToRefreshLayout.isRefreshing = false
                                            // An empty first page shows the "no items" text; a
                                            // non-empty one hides it and keeps pull-to-refresh
                                            // enabled.
                                            val emptyList = dataFeed.items.isEmpty()
                                            if (emptyList) {
                                                //show no items alert text
                                                noItemsFetchedTextView.visibility = View.VISIBLE
                                            } else {
                                                swipeToRefreshLayout.isEnabled = true
                                                noItemsFetchedTextView.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }catch (e: IllegalStateException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }
                }

                // On a network failure the spinner is stopped on the UI thread and the retry
                // dialog is offered; its OK button reaches onOkClicked, which reloads the first
                // page.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    runOnUiThread { swipeToRefreshLayout.isRefreshing = false }
                    Timber.logMessage("TimberOut", "failed")
                    val dialog = GeneralDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                                                                   mainConfig.alertInternetBrokenServicesMessage,mainConfig.internetBrokenServicesActionTitleOne,mainConfig.internetBrokenServicesActionTitleTwo)
                    // show() can throw, for example after the activity has saved its state; the
                    // exception is logged and no dialog appears.
                    try {
                        dialog.show(supportFragmentManager, "dialog")
                    } catch (exe : Exception) {
                        exe.printStackTrace()
                        val msg = "e"
                        val tag = Unit
                        Timber.logMessage(msg, tag.toString())
                    }

                }
            })
            //endregion

        }, 2000)
        // This dismiss runs two seconds after doRefresh is called, whatever happens with the
        // request, so the HUD started by the clear-filter button or the receiver does not stay up.
        Handler().postDelayed({
            // Dismiss the loading indicator after 2 seconds
            hud?.dismiss()
        }, 2000)

    }



    /**
     * Retry from the failure dialog. Outside filter mode it reloads the first unfiltered page
     * through fetchJson, which also replaces the adapter; in filter mode nothing is reloaded.
     */
    public override fun onOkClicked(dialog: GeneralDialogFragment) {
        val msg = "onOkClicked"
        val tag = "TimberOut"
        Timber.logMessage(tag, msg)

        if (!filterState) {
            //Auto reload previously build datamodel items
            val retryUrl = config.newsUrl(baseUrl, limitStart, limitAmount)
            fetchJson(retryUrl)
        }
    }

    /**
     * Cancelling only removes the HUD; the list keeps whatever it held before the failure.
     */
    public override fun onCancelClicked(dialog: GeneralDialogFragment) {
        val msg = "onCancelClicked"
        val tag = "TimberOut"
        Timber.logMessage(tag, msg)
        runOnUiThread {
            hud?.dismiss()
        }
        //close dialog for now and stay within App
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * The HUD is dismissed two seconds after the pause, so a loading indicator does not stay over
     * the screen once it is left.
     */
    override fun onPause() {
        super.onPause()
        Handler().postDelayed({
            hud?.dismiss()
        }, 2000)
        val msg = "calendar main onPause"
        val tag = "TimberOut"
        Timber.logMessage(tag, msg)
    }


    /**
     * Clears the stored filter selection under both keys and unregisters the receiver, so the next
     * visit to the screen starts unfiltered.
     */
    override fun onDestroy() {
        super.onDestroy()
        val msg = "news main onDestroy"
        val tag = "TimberOut"
        Timber.logMessage(tag, msg)
        clearFilterArray()
        sharedPreference.removeValue("NEWS_FILTER_MODEL_ITEMS")
        NotificationCenter.removeObserver(this@NewsMainActivity, newsFilterResponseReceiver)
        sharedPreference.removeValue("newsFilterString")

    }

    /*-----------------------------interface------------------------------*/
    //region InterFace ILoadMore Implementation
    override fun onLoadMore(position: Int) {
        var listUrl = ""
        // Taken before the progress row is added. With 10 real rows beforeCount is 10, and a
        // response that adds nothing leaves the list at 10, which triggers the "no more items"
        // toast.
        val beforeCount = newsItems.size
        //Add Loading progress bar to bottom of list
        if (newsItems.size > 3) {
            //Add null, so the adapter shows a progress bar at the bottom
            newsItems.add(null)
            // The insert notice is posted to the RecyclerView's queue, not called here directly,
            // so it runs after the current call stack has returned.
            newsRecyclerView.post { adapter.notifyItemInserted(newsItems.size - 1)
            }
            Handler().postDelayed({
                // The progress row is last, so size - 1 equals the number of real rows and serves
                // as the next offset: 10 rows plus the progress row gives 11 - 1 = 10, the start
                // of the second page.
                val from = newsItems.size - 1
                if (!filterState) {
                    listUrl = config.newsUrl(baseUrl, from, limitAmount)
                } else {
                    //Filter ACTIVE STATE , Logic
                    listUrl = config.unlimitedUrl(filterUrlIn, from, limitAmount)
                }

                Logger.getLogger(NewsMainActivity::class.java.name).warning("beforeCount$beforeCount")
                Logger.getLogger(NewsMainActivity::class.java.name).warning(listUrl)

                val request = Request.Builder()
                        .addHeader("X-App-Version", MainConfig().appFrameVersion)
                        .url(listUrl)
                        .build()
                client.newCall(request).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        val body = response.body?.string()
                        //create a new gson instance.
                        val gson = GsonBuilder().create()
                        try {
                            if (body != null) {
                                if (gson != null) {
                                    if (body != null) {
                                        if (body.startsWith("<")) {
                                            config.showCustomDialogForServerError(this@NewsMainActivity)
                                        } else {
                                            //Add Item to List from Api
                                            val dataFeed = gson.fromJson(body, NewsDataModel::class.java) ?: return
                                            val msg = ": " + dataFeed.items.size
                                            val tag = "TimberOut"
                                            Timber.logMessage(tag, msg)

                                            runOnUiThread {
                                                for (i in dataFeed.items.indices) {
                                                    newsItems.add(dataFeed.items[i])
                                                }
                                                // A full data-set refresh covers both the appended
                                                // rows and the progress row removed earlier.
                                                adapter.notifyDataSetChanged()
                                                adapter.setLoaded()

                                                val afterCount = newsItems.size
                                                Logger.getLogger(NewsMainActivity::class.java.name).warning("afterCount$afterCount")

                                                // Equal counts mean the page added nothing. The
                                                // toast shows on the first empty page only; later
                                                // empty pages just log until a page adds items
                                                // again.
                                                if (beforeCount == afterCount) {
                                                    if (!noMoreItemsOnceSnack) {
                                                        noMoreItemsOnceSnack = true
                                                        Toast.makeText(this@NewsMainActivity,
                                                                       mainConfig.noMoreItemText.toString(),
                                                                       Toast.LENGTH_LONG).show()

                                                    } else {
                                                        Timber.logMessage("snackbar", "already displayed")
                                                    }
                                                } else {
                                                    noMoreItemsOnceSnack = false
                                                    Timber.logMessage("beforeCount", "countBefore: $beforeCount")
                                                    Timber.logMessage("afterCount", "countAfter: $afterCount")
                                                    // Scrolls to index beforeCount, the first new row,
                                                    // 100 ms later so the new rows are laid out first;
                                                    // with 10 old rows it snaps to row 10.
                                                    Handler().postDelayed({
                                                        newsRecyclerView.smoothSnapToPosition(newsRecyclerView,
                                                                                    this@NewsMainActivity, beforeCount, 60.toFloat())
                                                    }, 100)
                                                }
                                            }

                                        }
                                    }
                                }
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

                    override fun onFailure(call: Call, e: IOException) {
                        e.printStackTrace()
                        Timber.logMessage("TimberOut", "failed")
                        val dialog = GeneralDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                                                                       mainConfig.alertInternetBrokenServicesMessage,mainConfig.internetBrokenServicesActionTitleOne,mainConfig.internetBrokenServicesActionTitleTwo)
                        try {
                            dialog.show(supportFragmentManager, "dialog")
                        } catch (exe : Exception) {
                            exe.printStackTrace()
                            val msg = "e"
                            val tag = Unit
                            Timber.logMessage(msg, tag.toString())
                        }



                    }
                })

                // This runs in the same main-thread runnable that sent the request, so it always
                // comes before the response's runOnUiThread block. The next page is therefore
                // appended after the real rows, not after the progress row.
                if (newsItems.isEmpty()) {
                    //nothing on list
                } else {
                    //Remove the progress bar item
                    newsItems.removeAt(newsItems.size - 1)
                    // After removeAt the size equals the index of the removed row: 11 rows drop to
                    // 10, and row 10 is reported removed.
                    adapter.notifyItemRemoved(newsItems.size)
                }


            }, 1500)
        } else {
            val msg = "Max 50"
            val tag = "toast reform"
            Timber.logMessage(tag, msg)
        }

        val msg = "Max 50"
        val tag = "toast reform"
        Timber.logMessage(tag, msg)
    }
    //endregion

    /*----------------------------private methods------------------------------*/

    private fun initView() {
        // The tint is picked once, by tintString, and stored in GlobalApplication; the filter bar,
        // the clear button, the up arrow and the search icon all read it. Color.parseColor throws
        // on a string it cannot parse, so the tint and background colors must be valid color
        // strings.
        GlobalApplication.newsTintColor = tintString()
        val toolbar = findViewById<Toolbar>(R.id.news_toolbar)
        newsRecyclerView = findViewById(R.id.newsRecyclerView)
        noItemsAlertTextVIew = findViewById(R.id.news_no_items_alert_textView)
        filterActiveTitle = findViewById(R.id.news_filter_active_mode_title_textView)
        noItemsFetchedTextView = findViewById(R.id.news_main_no_data_item_textView)
        clearFilterMode = findViewById(R.id.news_filter_active_mode_cancel_button)
        activeFilterModeLayoutMain = findViewById(R.id.news_filter_active_mode_relativeLayout)
        activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.newsTintColor))
        clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.newsTintColor))
        // Clearing the filter shows the HUD and hides the filter bar, drops the stored selection
        // and the filter URL, then reloads the unfiltered first page through doRefresh. doRefresh
        // dismisses the HUD after two seconds.
        clearFilterMode.setOnClickListener{
            Timber.logMessage("TimberOut", "hkedbcjiebcjib3ie")
            runOnUiThread {
                progressLoadingView()
                filterModeViewHide()
            }
            clearFilterArray()
            sharedPreference.removeValue("newsFilterString")
            filterState = false
            filterUrlIn = ""
            doRefresh()

        }
        filterModeViewHide()
        noItemsAlertTextVIew.visibility = View.GONE
        noItemsFetchedTextView.visibility = View.GONE
        swipeToRefreshLayout.isEnabled = true
        // The search icon starts grey and disabled; jsonFetchNewsFilterItems enables and tints it
        // once the filter options have been loaded.
        searchIconImageView = findViewById(R.id.news_toolbar_search_imageView)
        searchIconImageView.setColorFilter(Color.GRAY)
        searchIconImageView.isEnabled = false
        //region Custom Toolbar
        setSupportActionBar(toolbar)
        val firstActionBar: ActionBar? = supportActionBar
        if (firstActionBar != null) {
            setSupportActionBar(toolbar)
            firstActionBar.setDisplayHomeAsUpEnabled(true)
            firstActionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        //endregion
        //region Custom Toolbar
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)

            actionBar.setTitle(navigationTitle)
            // This assumes the toolbar's second child is its title TextView; any other child type
            // there makes the cast throw.
            val tv = toolbar.getChildAt(1) as TextView
            tv.textSize = 18f
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val upArrow = toolbar.navigationIcon
        // The back arrow uses the news tint, drawn over the icon with SRC_ATOP.
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.newsTintColor), PorterDuff.Mode.SRC_ATOP)
        //endregion
        newsRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)

        mainCoordinatorLayout = findViewById(R.id.news_activity_constrain_layout)
        // The microsite's own list background color wins; without a microsite the global layout
        // color is used for both views.
        if (dashboardMicrositeItem != null){
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
            newsRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
        }else {
            newsRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
            val msg = "microsite is null"
            val tag = " " + javaClass.name
            Timber.logMessage(msg, tag)
        }
        val divider = DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
        )
        // The !! makes a missing divider drawable throw here, during setup.
        divider.setDrawable(
                ContextCompat.getDrawable(
                        this,
                        R.drawable.item_divider_shape
                )!!
        )
        newsRecyclerView.addItemDecoration(divider)
        // Opens the filter screen with the loaded filter options, the dashboard item and baseUrl.
        // The filter screen's answer comes back through newsFilterResponseReceiver, not as an
        // activity result.
        searchIconImageView.setOnClickListener {
            val intentFilter =
                    Intent(this@NewsMainActivity, NewsFilterActivity::class.java)
            intentFilter.putExtra(NEWS_FILTER_ITEMS, newsFilterSelectedValueItems as Serializable)
            intentFilter.putExtra(NEWS_FILTER_DASHBOARD_ITEM, dashboardItem as Serializable)
            intentFilter.putExtra(NEWS_FILTER_BASE_URL, baseUrl)
            startActivity(intentFilter)
            overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        // Runs last because its response writes to searchIconImageView, which must already be
        // bound.
        jsonFetchNewsFilterItems()

    }

    /**
     * Hides the filter bar and collapses the button and the bar through their layout parameters.
     * filterModeViewShow restores their heights.
     */
    private fun filterModeViewHide(){
        filterActiveTitle.text = ""
        filterActiveTitle.requestLayout()
        clearFilterMode.layoutParams.height = 0
        clearFilterMode.requestLayout()
        activeFilterModeLayoutMain.layoutParams.height = -10
        activeFilterModeLayoutMain.requestLayout()
        activeFilterModeLayoutMain.visibility = View.GONE
    }

    /**
     * The heights are raw pixel values set on the layout parameters, not dp, so the bar's size
     * depends on screen density.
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
    }

    private fun progressLoadingView() {

        // Cancellable, so the back key can close the HUD while a request is still running.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()

    }

    /**
     * Loads the first page and is the only place that creates the adapter. onLoadMore uses the
     * lateinit adapter, so it needs one successful run of this method first. doRefresh and
     * fetchJsonForFilter call this method while the adapter does not exist yet.
     */
    private fun fetchJson(urlString: String) {
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlString)
                .build()
        // The response fully replaces newsItems and creates a new adapter, so calling this method
        // again, as a retry does, does not duplicate rows.
        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {

                val body = response.body?.string()
                //create a new gson instance.
                val gson = GsonBuilder().create()
                try {
                    if (body != null) {
                        if (gson != null) {
                            if (body != null) {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@NewsMainActivity)
                                } else {
                                    //Add Item to List from Api
                                    val dataFeed = gson.fromJson(body, NewsDataModel::class.java) ?: return
                                    val msg = ": " + dataFeed.items.size
                                    val tag = "TimberOut"
                                    Timber.logMessage(tag, msg)

                                    runOnUiThread {
                                        // The list is emptied first so a repeated call starts from
                                        // a clean page, not from appended data.
                                        newsItems.clear()
                                        for (i in dataFeed.items.indices) {
                                            newsItems.add(dataFeed.items[i])
                                        }
                                        // Microsite dashboard items also hand the microsite entity
                                        // to the adapter; the other constructor receives only the
                                        // dashboard item.
                                        if (dashboardItem!!.microsite) {
                                            adapter = NewsItemsListAdapter(newsRecyclerView, this@NewsMainActivity, newsItems, dashboardItem, dashboardMicrositeItem)
                                        } else {
                                            adapter = NewsItemsListAdapter(newsRecyclerView, this@NewsMainActivity, newsItems, dashboardItem)
                                        }
                                        newsRecyclerView.adapter = adapter

                                        //set load more listener for the RecyclerView adapter
                                        adapter.setLoadMore(this@NewsMainActivity)
                                        val emptyList = dataFeed.items.isEmpty()
                                        if (emptyList) {
                                            //show no items alert text
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }

                                    }
                                    // Only a successful parse reaches this dismiss. On a network
                                    // failure the HUD stays up until a dialog button or a delayed
                                    // dismiss removes it.
                                    hud?.dismiss()
                                }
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

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dialog = GeneralDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                                                               mainConfig.alertInternetBrokenServicesMessage,mainConfig.internetBrokenServicesActionTitleOne,mainConfig.internetBrokenServicesActionTitleTwo)
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (exe : Exception) {
                    exe.printStackTrace()
                    val msg = "e"
                    val tag = Unit
                    Timber.logMessage(msg, tag.toString())
                }

            }
        })

    }

    /**
     * The submodule tint comes first, then the dashboard item's tint, then the app default; a
     * submodule's tint overrides its parent's.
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
   * Loads the list of filter options for the filter screen. The old options are cleared first so a
   * repeated call does not duplicate them. Each option keeps only its bezeichnung and id.
   */
  private fun jsonFetchNewsFilterItems() {
        newsFilterSelectedValueItems.clear()
        val requestUrl = config.newsFilterUrl(baseUrl = baseUrl)
        Logger.getLogger(NewsMainActivity::class.java.name).warning(requestUrl)
        val msg = "newsFilterUrl"
        val tag = "newsFilterUrl$requestUrl"
        Timber.logMessage(msg, tag)
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(requestUrl)
                .build()
        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {

                val body = response.body?.string()
                //create a new gson instance.
                val gson = GsonBuilder().create()
                try {
                    if (body != null) {
                        if (gson != null) {
                            if (body != null) {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@NewsMainActivity)
                                } else {
                                    val dataFeed = gson.fromJson(body, NewsFilterDataModel::class.java) ?: return
                                    // The options are added on the OkHttp thread; the search icon
                                    // is enabled only after this loop, on the UI thread, so the
                                    // filter screen cannot open before the list is filled.
                                    for (i in dataFeed.items.indices) {
                                        newsFilterSelectedValueItems.add(NewsFilterSelectedDataModel(
                                                dataFeed.items[i].bezeichnung,
                                                dataFeed.items[i].id

                                        ))
                                        val msg = "config.newsFilterItems" + dataFeed.items[i].bezeichnung
                                        val tag = "TimberOut"
                                        Timber.logMessage(tag, msg)
                                    }
                                    runOnUiThread {
                                        val gender_items_count = "config.newsFilterSelectedValueItems " + newsFilterSelectedValueItems.size
                                        Timber.logMessage("TimberOut", gender_items_count)
                                        searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.newsTintColor))
                                        searchIconImageView.isEnabled = true
                                    }
                                }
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

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dialog = GeneralDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                                                               mainConfig.alertInternetBrokenServicesMessage,mainConfig.internetBrokenServicesActionTitleOne,mainConfig.internetBrokenServicesActionTitleTwo)
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (exe : Exception) {
                    exe.printStackTrace()
                    val msg = "e"
                    val tag = Unit
                    Timber.logMessage(msg, tag.toString())
                }



            }
        })
    }

    /**
     * A yes/no variant of the error dialog, used for bodies that cannot be parsed. Both answers
     * only dismiss the HUD; neither one retries.
     */
    private fun showInternetErrorDialog() {
        val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                mainConfig.alertInternetBrokenServicesMessage, mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (exe : Exception) {
            exe.printStackTrace()
            val msg = "e"
            val tag = Unit
            Timber.logMessage(msg, tag.toString())
        }
        // The listener is attached after show(); the answers are handled once the user taps them.
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                val msg = "onYesClicked"
                val tag = "TimberOut"
                Timber.logMessage(tag, msg)
                runOnUiThread {
                    hud?.dismiss()
                }
            }

            override fun onNoClicked() {
                val msg = "onNoClicked"
                val tag = "TimberOut"
                Timber.logMessage(tag, msg)
                runOnUiThread {
                    hud?.dismiss()
                }
            }
        })
    }


    /**
     * Removes the stored filter selection from the default shared preferences. apply() writes
     * asynchronously and returns at once.
     */
    private fun clearFilterArray() {

        val preferences = PreferenceManager.getDefaultSharedPreferences(baseContext)
        val editor = preferences.edit()
        editor.remove("NEWS_FILTER_MODEL_ITEMS")
        editor.apply()

    }


    /*----------------------------Observer------------------------------*/

    private val newsFilterResponseReceiver = object : BroadcastReceiver() {
        // Handles the filter screen's result. The two extras must be present, since the casts to
        // String throw otherwise. toBoolean gives true only for "true", ignoring case. With "true"
        // and a filter URL the list reloads filtered; with "false" and the base news URL it
        // reloads unfiltered through doRefresh. With "false" and a different URL it still ends in
        // filter mode, because the URL check below sets filterState again.
        override fun onReceive(context: Context, intent: Intent) {
            val str_url_filter = intent.getStringExtra("NEWS_FILTER_URL_PASS") as String
            val str_filter_state = intent.getStringExtra("NEWS_FILTER_ACTIVE_STATE") as String

            filterState =  str_filter_state.toBoolean()
            Timber.logMessage("urlString", str_url_filter.toString())
            Timber.logMessage("unlimitedUrl     ", config.unlimitedUrl(str_url_filter, limitStart,limitAmount))
            Timber.logMessage("filterActiveState ", str_filter_state.toBoolean().toString())

            if (!filterState) {
                //filter inactive: reload the unfiltered list
                progressLoadingView()
                doRefresh()
            }

            Timber.logMessage("baseUrl2", baseUrl + " " + javaClass.name)
            // The initial news url means no filter is applied
            if (str_url_filter == config.newsUrl(baseUrl)) {
                //Restore Initial State, force cancel
                filterState = false
            } else {
                // Stored so onLoadMore can page through the filtered results later.
                filterUrlIn = str_url_filter
                progressLoadingView()
                filterState = true
                //Filter ACTIVE , Filter Logic
                fetchJsonForFilter(config.unlimitedUrl(str_url_filter,limitStart,limitAmount))
            }

            // The filter bar follows the final filterState set by the URL check above.
            if (filterState) {
                filterModeViewShow()
            } else {
                filterModeViewHide()
            }
        }
    }

    /**
     * Loads the first page of a filter URL. Before any adapter exists it hands over to fetchJson,
     * which builds one; otherwise it clears the current rows and fills them from the filtered
     * response.
     */
    private fun fetchJsonForFilter(urlString: String) {
        if (!::adapter.isInitialized) {
            fetchJson(urlString)
            return
        }
        // Same clear-then-notify order as doRefresh: the size is captured before clear() so the
        // removal notice spans every old row.
        val size = newsItems.size
        newsItems.clear()
        adapter.notifyItemRangeRemoved(0, size)
        Logger.getLogger(NewsMainActivity::class.java.name).warning(urlString)

        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(urlString)
                .build()
        client.newCall(request).enqueue(object : Callback {

            override fun onResponse(call: Call, response: Response) {

                val body = response.body?.string()
                //create a new gson instance.
                val gson = GsonBuilder().create()
                try {
                    if (body != null) {
                        if (gson != null) {
                            if (body != null) {
                                if (body.startsWith("<")) {
                                    config.showCustomDialogForServerError(this@NewsMainActivity)
                                } else {
                                    //Add Item to List from Api
                                    val dataFeed = gson.fromJson(body, NewsDataModel::class.java) ?: return
                                    runOnUiThread {
                                        for (i in dataFeed.items.indices) {
                                            newsItems.add(dataFeed.items[i])
                                        }
                                        adapter.notifyItemRangeInserted(0, newsItems.size)
                                        adapter.setLoaded()
                                        val emptyList = dataFeed.items.isEmpty()
                                        // Unlike doRefresh, an empty filtered result also disables
                                        // pull-to-refresh, together with showing the "no items"
                                        // text.
                                        if (emptyList) {
                                            //disable refresh and show no items alert text
                                            swipeToRefreshLayout.isEnabled = false
                                            noItemsFetchedTextView.visibility = View.VISIBLE
                                        } else {
                                            swipeToRefreshLayout.isEnabled = true
                                            noItemsFetchedTextView.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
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

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                val dialog = GeneralDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle,
                                                               mainConfig.alertInternetBrokenServicesMessage,mainConfig.internetBrokenServicesActionTitleOne,mainConfig.internetBrokenServicesActionTitleTwo)
                try {
                    dialog.show(supportFragmentManager, "dialog")
                } catch (exe : Exception) {
                    exe.printStackTrace()
                    val msg = "e"
                    val tag = Unit
                    Timber.logMessage(msg, tag.toString())
                }



            }
        })
        // The HUD started by the receiver is dismissed two seconds after the request is sent,
        // whatever its outcome; the second dismiss is posted through runOnUiThread to the UI
        // thread.
        Handler().postDelayed({
            // Dismiss the loading indicator after 2 seconds
            hud?.dismiss()
            runOnUiThread {
                hud?.dismiss()
            }
        }, 2000)
    }
}
