/*
 * Shows a weather forecast list: it downloads JSON from the configured weather URL with OkHttp,
 * parses it with Gson, and hands the forecast entries and today's entry to a RecyclerView adapter.
 * Control runs from onCreate through initView, which builds the toolbar, the list and the click
 * handling, and then starts fetchJson. Network callbacks arrive on an OkHttp worker thread, so
 * every list or adapter change is posted back with runOnUiThread. weatherItems, adapter and
 * weatherTodayObject are shared by the first load, swipe refresh and the row click handler.
 * Network or parse failures open a retry dialog, and choosing yes there calls fetchJson again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.ColorConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherDetailsActivity.WeatherDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Random
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

class WeatherMainActivity : BaseActivityOrientation() {
    /**
     * Backing list for the adapter. fetchJson appends to it and doRefresh clears and refills it.
     * The adapter receives this same instance, so its change notifications must match what
     * happened to this list.
     */
    var weatherItems: MutableList<VorhersageEntity> = ArrayList()
    private lateinit var weatherRecyclerView: RecyclerView
    private var sharedPreference: SharedPreference? = null
    private var hud: KProgressHUD? = null
    private val mainConfig = MainConfig()
    val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Connections time out after 10 s and writes after 10 s, while reads may take up to 30 s.
     * Every request gets the app version header from the interceptor.
     */
    private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val original = chain.request()
                val requestBuilder = original.newBuilder()
                val mainConfig = MainConfig()
                // header() replaces any value of that name already present, so the request ends up
                // with a single X-App-Version value even though fetchJson also adds one.
                requestBuilder.header("X-App-Version", mainConfig.appFrameVersion)

                val request = requestBuilder.build()
                chain.proceed(request)
            }
            .build()
    /**
     * Stays uninitialized until the first successful load. doRefresh checks isInitialized before
     * using it.
     */
    lateinit var adapter: WeatherItemsListAdapter
    val mainCoordinatorLayout: CoordinatorLayout by lazy { findViewById<CoordinatorLayout>(R.id.weather_main_coordinatorLayout) }
    private lateinit var mHandler: Handler
    private var mRandom: Random? = null
    lateinit var swipeToRefreshLayout: SwipeRefreshLayout
    /**
     * Today's entry from the last parsed response. The click handler sends it to the details
     * screen when row 0 is tapped.
     */
    private var weatherTodayObject: AktuellEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.weather_main_activity)
        initView()
    }

    /**
     * The progress HUD is shown first and stays up until the first response is parsed or the user
     * declines a retry.
     */
    private fun initView() {
        this.progressLoadingView()
        mRandom = Random()
        // Created on the main thread, so the work that doRefresh posts with postDelayed runs on
        // the UI thread.
        mHandler = Handler()
        val weatherToolbar = findViewById<Toolbar>(R.id.weather_toolbar)
        weatherRecyclerView = findViewById<RecyclerView>(R.id.weather_RecyclerView)
        weatherRecyclerView.setLayoutManager(NewsCustomLinearLayoutManager(this))
        mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
        weatherRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
        this.swipeToRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.weather_swipeContainer)
        this.swipeToRefreshLayout.setEnabled(true)
        swipeToRefreshLayout.setOnRefreshListener({ this.doRefresh() })

        val horizontalLayoutManager = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val horizontalDivider = ContextCompat.getDrawable(this, R.drawable.item_divider_shape)
        horizontalLayoutManager.setDrawable(horizontalDivider!!)
        weatherRecyclerView.addItemDecoration(horizontalLayoutManager)

        val dashboardRecyclerItemClickListener = object : DashboardRecyclerItemClickListener.OnItemClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                System.out.print("wvdveveerv")
            }
            override fun onItemClick(view: View, position: Int) {

                Timber.logMessage("toast reform", position.toString() + ". item clicked.")
                var openFirstValue = Intent(this@WeatherMainActivity, WeatherDetailsActivity::class.java)
                // Row 0 sends the separate today object, tagged with WEATHER_ITEM_FIRST as its
                // value. Every other row sends the forecast entry at the same index of
                // weatherItems, tagged with WEATHER_ITEM_ELSE.
                if (position == 0) {
                    openFirstValue.putExtra(WEATHER_ITEM_FIRST, WEATHER_ITEM_FIRST as String)
                    openFirstValue.putExtra(WEATHER_ITEM_TODAY, weatherTodayObject as Serializable)
                } else {
                    Timber.logMessage("TimberOut", "Number too high")
                    openFirstValue.putExtra(WEATHER_ITEM_FIRST, WEATHER_ITEM_ELSE as String)
                    openFirstValue.putExtra(WEATHER_ITEM, weatherItems[position] as Serializable)
                }
                startActivity(openFirstValue)
            }
        }
        weatherRecyclerView.addOnItemTouchListener(DashboardRecyclerItemClickListener(this, weatherRecyclerView, dashboardRecyclerItemClickListener))

        /*
           Toolbar and action bar setUp for Weather Main Activity.
        */

        setSupportActionBar(weatherToolbar);
        supportActionBar?.let {
            setSupportActionBar(weatherToolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        weatherToolbar.setNavigationOnClickListener { onBackPressed() }

        // updating action bar title color
        setSupportActionBar(weatherToolbar);
        supportActionBar?.let {

            setSupportActionBar(weatherToolbar)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            weatherToolbar.setTitleTextColor(Color.BLACK)
            weatherToolbar.setSubtitleTextColor(Color.BLACK)
            it.setTitle(getString(R.string.weather_title))
            // Treats the toolbar's first child as its title view and casts it to TextView to set
            // an 18sp size.
            val mTextView = weatherToolbar.getChildAt(0) as TextView
            mTextView.textSize = 18f
        }

        weatherToolbar.setNavigationOnClickListener { onBackPressed() }

        // Setting Navigation Back button according to branded color
        weatherToolbar.navigationIcon?.let {
            // SRC_ATOP tints only the icon's opaque pixels and leaves its shape intact.
            it.setColorFilter(Color.parseColor(ColorConfig().isValidColorHex(GlobalApplication.weatherTintColor)), PorterDuff.Mode.SRC_ATOP)
        }

        // Starts the first load. Its result fills the list and dismisses the HUD.
        fetchJson(config.weatherUrl)
    }

    /*
     Display the progressLoadingView dialog while view is loading.
  */
    private fun progressLoadingView() {
        // The HUD can be cancelled by the user, and it dims the screen behind it to 50 %.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show()
    }



    /**
     * Loads the forecast asynchronously. On success it appends every forecast entry to
     * weatherItems, stores today's entry, and replaces the adapter with a new one built from the
     * list.
     */
    private fun fetchJson(url1: String) {

        Timber.logMessage("WetterOriginal", url1)
        val request = Request.Builder()
                .addHeader("X-App-Version", MainConfig().appFrameVersion)
                .url(url1).build()
        client.newCall(request).enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                Timber.logMessage("TimberOut", "failed")
                showInternetErrorDialog()
            }

            override fun onResponse(call: Call, response: Response) {

                // string() consumes the body, so it is read only once here. A missing body skips
                // all handling, and the HUD then stays up.
                response.body?.string()?.let {  jsonString ->
                    val gsonBuilder = GsonBuilder()
                    val gson = gsonBuilder.create()
                    try {
                        // A body starting with "<" is taken to be markup rather than JSON, so a
                        // server-error dialog is shown instead of parsing.
                        if (jsonString.startsWith("<")) {
                            config.showCustomDialogForServerError(this@WeatherMainActivity)
                        } else {
                            val topStoriesList: WeatherDataModel? = gson.fromJson(jsonString, WeatherDataModel::class.java)
                            topStoriesList?.let {
                                weatherTodayObject = topStoriesList.items.hwwetter.aktuell
                                // The list and adapter are touched only on the UI thread, because
                                // this callback runs on an OkHttp worker thread.
                                this@WeatherMainActivity.runOnUiThread {
                                for (i in 0 until topStoriesList.items.hwwetter.vorhersageEntity.size)
                                {
                                    weatherItems.add(topStoriesList.items.hwwetter.vorhersageEntity[i])
                                    Timber.logMessage("TimberOut", "ejniu    " + weatherItems.size)
                                    Timber.logMessage("TimberOut", "items in    " + weatherItems[i].bewoelkung)
                                }
                                    adapter = WeatherItemsListAdapter(weatherRecyclerView, this@WeatherMainActivity, weatherItems,topStoriesList.items.hwwetter.aktuell)
                                    weatherRecyclerView.setAdapter(adapter);
                                }
                                // Runs once parsing succeeded. If Gson returns null, the HUD is
                                // not dismissed here.
                                hud?.dismiss()
                            }
                        }

                    } catch (jsIndex: JSONException) {
                        // A JSONException is only logged, so no retry dialog appears for it. Gson
                        // failures are caught below and do show the dialog.
                        jsIndex.printStackTrace()
                    } catch (e: IllegalStateException) {
                        showInternetErrorDialog()
                        e.printStackTrace()
                    } catch (jsonSyntaxException: JsonSyntaxException) {
                        showInternetErrorDialog()
                        jsonSyntaxException.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * Waits 2000 ms on the main handler, then reloads in place: it empties the list, tells the
     * adapter, fetches again, and inserts the new rows.
     */
    private fun doRefresh(){
        mHandler.postDelayed({
            // Before the first load has set an adapter, the refresh is that first load.
            if (!this::adapter.isInitialized) {
                // The first load shows the HUD rather than the swipe spinner, so the spinner is
                // stopped before handing over to fetchJson.
                swipeToRefreshLayout.setRefreshing(false)
                fetchJson(config.weatherUrl)
                return@postDelayed
            }

            // The size must be read before clear(). For example, with 7 rows, s is 7 and the
            // adapter is told that positions 0 to 6 were removed.
            val s = weatherItems.size
            weatherItems.clear()
            this.adapter.notifyItemRangeRemoved(0, s)

                            val url1 = config.weatherUrl
                            val request = Request.Builder()
                                    .addHeader("X-App-Version", MainConfig().appFrameVersion)
                                    .url(url1).build()
                            client.newCall(request).enqueue(object : Callback {

                                override fun onFailure(call: Call, e: IOException) {
                                    e.printStackTrace()
                                    Timber.logMessage("TimberOut", "failed")
                                    // Stops the spinner before the retry dialog, so a failed
                                    // refresh does not leave it running.
                                    runOnUiThread { swipeToRefreshLayout.setRefreshing(false) }
                                    showInternetErrorDialog()
                                }

                                override fun onResponse(call: Call, response: Response) {

                                    response.body?.string()?.let {  jsonString ->
                                        val gsonBuilder = GsonBuilder()
                                        val gson = gsonBuilder.create()
                                        try {
                                            if (jsonString.startsWith("<")) {
                                                config.showCustomDialogForServerError(this@WeatherMainActivity)
                                            } else {
                                                val topStoriesList: WeatherDataModel? = gson.fromJson(jsonString, WeatherDataModel::class.java)
                                                topStoriesList?.let {
                                                    this@WeatherMainActivity.runOnUiThread {
                                                    for (i in 0 until topStoriesList.items.hwwetter.vorhersageEntity.size)
                                                    {
                                                        weatherItems.add(topStoriesList.items.hwwetter.vorhersageEntity[i])

                                                    }

                                                        // The list was emptied before the request, so every
                                                        // row is new. With 5 entries, positions 0 to 4 are
                                                        // reported as inserted.
                                                        adapter.notifyItemRangeInserted(0, weatherItems.size)
                                                        swipeToRefreshLayout.setRefreshing(false)
                                                        // An empty forecast turns swipe refresh off, and it
                                                        // is enabled only when at least one entry arrived.
                                                        swipeToRefreshLayout.setEnabled(!topStoriesList.items.hwwetter.vorhersageEntity.isEmpty())
                                                    }

                                                }
                                            }

                                        } catch (jsIndex: JSONException) {
                                            jsIndex.printStackTrace()
                                        } catch (e: IllegalStateException) {
                                            showInternetErrorDialog()
                                            e.printStackTrace()
                                        } catch (jsonSyntaxException: JsonSyntaxException) {
                                            showInternetErrorDialog()
                                            jsonSyntaxException.printStackTrace()
                                        } finally {
                                            // Runs after success and after each caught failure, so
                                            // the spinner always stops once a body was read.
                                            runOnUiThread { swipeToRefreshLayout.setRefreshing(false) }
                                        }

                                    }
                                }
                            })

        }, 2000)
    }

    /**
     * Offers a retry after a failed load. Yes repeats fetchJson and no dismisses the HUD. It is
     * called from network callbacks as well as from the UI.
     */
    fun showInternetErrorDialog(){
        val yesNoAlert = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage, mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        // Showing a fragment can throw, for example after the activity's state has been saved, so
        // the failure is logged instead of crashing.
        try {
            yesNoAlert.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        yesNoAlert.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override  fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                val url1 = config.weatherUrl
                // The retry goes through fetchJson, which appends to weatherItems and builds a new
                // adapter.
                fetchJson(url1)
            }

            override  fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                runOnUiThread {
                    // Dismissal is posted to the UI thread, because the dialog callbacks may not
                    // be on it.
                    hud?.dismiss()
                }
            }
        })
    }

/**
 * Intent extra keys read by WeatherDetailsActivity. WEATHER_ITEM_FIRST is also the key under which
 * either WEATHER_ITEM_FIRST or WEATHER_ITEM_ELSE is sent as the value, to mark which kind of row
 * was tapped.
 */
companion object {
    const val WEATHER_ITEM = "WEATHER_ITEM"
    const val WEATHER_ITEM_TODAY = "WEATHER_ITEM_TODAY"
    const val WEATHER_ITEM_ELSE = "WEATHER_ITEM_ELSE"
    const val WEATHER_ITEM_FIRST = "WEATHER_ITEM_FIRST"
}
}
