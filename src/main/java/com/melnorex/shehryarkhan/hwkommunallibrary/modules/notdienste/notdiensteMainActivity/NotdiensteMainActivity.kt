/*
 * Loads the emergency-service list page by page over OkHttp and shows it in a RecyclerView.
 * request is the single network path; it parses the answer and passes the page to a lambda on the
 * main thread. fetchJson builds a new adapter for the first page, doRefresh swaps the rows of an
 * existing adapter, and onLoadMore appends pages behind a null loading row. Every first-page load
 * and dropLoadingRow bumps listGeneration, so a page answer started before either is discarded.
 * After a first load, fetchUserLocation stores the last known location and redraws the rows.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.databinding.NotdiensteMainActivityBinding
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteSingleItemDetails.NotdiensteSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import io.github.rupinderjeet.kprogresshud.KProgressHUD
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * The emergency-service list. The tile's url is the list itself, paged by limitAmount through
 * AppConfig.unlimitedUrl; the adapter groups the rows under Heute/Morgen/Ab and shows the
 * distance from the user's stored or last known location. A row opens the details screen.
 */
class NotdiensteMainActivity : BaseActivityOrientation(), ILoadMore {

    private lateinit var binding: NotdiensteMainActivityBinding
    /**
     * Assigned only in fetchJson; doRefresh, onLoadMore and fetchUserLocation work on this
     * instance, and doRefresh and dropLoadingRow check isInitialized first.
     */
    lateinit var adapter: NotdiensteItemsListAdapter
    /**
     * Stays empty for a microsite tile unless a sub item brings its own url.
     */
    var baseUrl = ""
    private var navigationTitle = ""
    private var dashboardItem: DashboardEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    /**
     * The same list object is handed to every adapter, so changes here followed by notify calls
     * are what the adapter shows. A null entry is the loading row that onLoadMore appends at the
     * end.
     */
    var notdiensteItems: MutableList<NotdiensteItemsEntity?> = mutableListOf()
    private var hud: KProgressHUD? = null
    /**
     * Limits the no-more-items snackbar to one showing until doRefresh resets it.
     */
    private var noMoreItemsOnceSnack = false
    /**
     * Counter of list replacements. onLoadMore keeps the value it saw and discards a page whose
     * answer arrives after the list was reloaded or its loading row was dropped.
     */
    private var listGeneration = 0
    private val limitStart = 0
    /**
     * Page size. onLoadMore asks from the current row count, so pages start at 0, 10, 20 as long
     * as each page comes back full.
     */
    private val limitAmount = 10
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private lateinit var sharedPreference: SharedPreference
    /**
     * Timeouts are 10 s to connect and write and 30 s to read. The interceptor sets X-App-Version
     * on every call with header(), which replaces the value request already added.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("X-App-Version", MainConfig().appFrameVersion).build())
        }
        .build()

    /**
     * The list answer: {"items": [...]}.
     */
    class NotdiensteDataModel(@Expose @SerializedName("items") val items: List<NotdiensteItemsEntity> = listOf()) : Serializable

    companion object {
        /**
         * Extra key under which a row's entity goes to the details screen.
         */
        const val NOTDIENSTE_ITEM = "NOTDIENSTE_ITEM"
    }

    /**
     * Needs DASHBOARD_ITEM; a DASHBOARD_SUB_SINGLE_ITEM's url and title win over it, as in the
     * other list modules.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotdiensteMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Casting a missing extra to the non-null DashboardEntity type throws, so the screen
        // cannot start without DASHBOARD_ITEM.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        if (!dashboardItem!!.microsite) {
            baseUrl = dashboardItem!!.url
        }
        // The tile's title is the default; the sub item block below overwrites it together with
        // baseUrl.
        navigationTitle = dashboardItem!!.navTitle
        (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?)?.let {
            dashboardSubSingleItem = it
            baseUrl = it.url
            navigationTitle = it.navTitle
        }
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        sharedPreference = SharedPreference(this)
        // Stored globally before initView, which reads it to tint the navigation icon; a sub
        // item's tint wins over the tile's.
        GlobalApplication.notdiensteTintColor = dashboardSubSingleItem?.subTintcolor ?: dashboardItem!!.tintcolor
        // The spinner shows before the first request; fetchJson, the error paths and the dialog's
        // No button dismiss it.
        progressLoadingView()
        initView()
        // First page: start 0 with 10 rows.
        fetchJson(config.unlimitedUrl(baseUrl, limitStart, limitAmount))
    }

    private fun initView() {
        val recyclerView = binding.notdiensteRecyclerView
        recyclerView.layoutManager = NewsCustomLinearLayoutManager(this)
        // Nested scrolling is off; the layout's nested scroll view is handed to the adapter in
        // fetchJson.
        recyclerView.isNestedScrollingEnabled = false
        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_divider_shape)!!)
        recyclerView.addItemDecoration(itemDecorator)
        // A microsite's list colour wins over the app-wide one; Color.parseColor throws on a
        // malformed colour string.
        val background = Color.parseColor(dashboardMicrositeItem?.listViewBackgroundColor ?: GlobalApplication.listViewBackgroundColorLayout)
        binding.notdiensteMainTopCoordinatorLayout.setBackgroundColor(background)
        binding.notdiensteMajorLinearLayout.setBackgroundColor(background)
        recyclerView.setBackgroundColor(background)
        // This screen shows no map: the map block and the filter bar stay collapsed.
        for (view in listOf(binding.notdiensteMapMainRelativeLayout, binding.notdiensteMapButtonsLinearLayout, binding.notdiensteMapTransparentView,
                binding.notdiensteMapFindMeButtonImageView, binding.notdiensteMapFullButtonImageView, binding.notdiensteMapTypeButtonImageView,
                binding.notdiensteFilterActiveModeRelativeLayout)) {
            view.visibility = View.GONE
        }
        val curveViewTopFlag = dashboardMicrositeItem?.curveViewTopFlag ?: GlobalApplication.curveViewTopFlagLayout
        // The top curve is 40 dp high when the flag is set and takes no height otherwise.
        binding.notdiensteMapCurveView.layoutParams.height = if (curveViewTopFlag) helper.dpsToPixels(this, 40) else 0
        binding.notdiensteMainNoDataItemTextView.visibility = View.GONE

        val toolbar = binding.notdiensteToolbar
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = navigationTitle
        }
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Tints the navigation arrow with the colour stored in onCreate.
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.notdiensteTintColor), PorterDuff.Mode.SRC_ATOP)

        // Pull to refresh goes through doRefresh, which keeps the current adapter once one exists.
        binding.notdiensteSwipeContainer.setOnRefreshListener { doRefresh() }
        recyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(this, recyclerView, object : DashboardRecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // getOrNull covers taps beyond the list, and a null loading row also returns
                    // here, so neither opens anything.
                    val item = notdiensteItems.getOrNull(position) ?: return
                    val intent = Intent(this@NotdiensteMainActivity, NotdiensteSingleItemDetailsActivity::class.java)
                    intent.putExtra(NOTDIENSTE_ITEM, item as Serializable)
                    // The tile, sub item and microsite go along so that the details screen works
                    // from the same extras as this screen.
                    intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
                    dashboardSubSingleItem?.let { intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", it as Serializable) }
                    dashboardMicrositeItem?.let { intent.putExtra("DASHBOARD_MICROSITE_ITEM", it as Serializable) }
                    startActivity(intent)
                }

                override fun onItemLongClick(view: View, position: Int) {
                    // A long press is only logged.
                    Timber.logMessage("onItemLongClick", "$position")
                }
            })
        )
    }

    /**
     * Calls back with the parsed page on the main thread; an answer starting with "<" shows the
     * server-error dialog, a failure or unreadable answer the internet-error dialog.
     */
    private fun request(url: String, onPage: (List<NotdiensteItemsEntity>) -> Unit) {
        Timber.logMessage("NotdiensteUrl", url)
        val request = Request.Builder().addHeader("X-App-Version", mainConfig.appFrameVersion).url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // Any I/O failure, including a timeout, goes to the internet-error dialog on the
                // main thread.
                runOnUiThread { showInternetErrorDialog() }
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body on OkHttp's callback thread; a call without a body
                // ends here without any change on screen.
                val jsonData = response.body?.string() ?: return
                runOnUiThread {
                    // An answer that starts like HTML counts as a server error: the spinner and
                    // refresh indicator stop, a pending loading row is removed, and the
                    // server-error dialog shows.
                    if (jsonData.startsWith("<")) {
                        hud?.dismiss()
                        binding.notdiensteSwipeContainer.isRefreshing = false
                        dropLoadingRow()
                        config.showCustomDialogForServerError(this@NotdiensteMainActivity)
                        return@runOnUiThread
                    }
                    try {
                        // Gson returns null for an empty answer, which also ends the call without
                        // a page.
                        val model = GsonBuilder().create().fromJson(jsonData, NotdiensteDataModel::class.java) ?: return@runOnUiThread
                        onPage(model.items)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                        showInternetErrorDialog()
                    }
                }
            }
        })
    }

    /**
     * Replaces the rows with the first page and builds a fresh adapter over the same list object.
     */
    private fun fetchJson(url: String) {
        request(url) { items ->
            notdiensteItems.clear()
            notdiensteItems.addAll(items)
            // Bumped so that a load-more answer still in flight for the old list discards itself.
            listGeneration++
            adapter = NotdiensteItemsListAdapter(binding.notdiensteNestedScrollView, binding.notdiensteRecyclerView, this,
                notdiensteItems, dashboardItem, dashboardMicrositeItem)
            binding.notdiensteRecyclerView.adapter = adapter
            adapter.setLoadMore(this)
            adapter.getUserLocationStatus()
            // An empty first page shows the no-data text instead of an empty list.
            binding.notdiensteMainNoDataItemTextView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            hud?.dismiss()
            binding.notdiensteSwipeContainer.isRefreshing = false
            // Runs only after the adapter is assigned, because its location callback calls the
            // adapter.
            fetchUserLocation()
        }
    }

    /**
     * Pull to refresh: the first page again, headers re-armed.
     */
    private fun doRefresh() {
        noMoreItemsOnceSnack = false
        // Before any first page has loaded there is no adapter to update, so a full fetchJson runs
        // instead.
        if (!::adapter.isInitialized) {
            fetchJson(config.unlimitedUrl(baseUrl, limitStart, limitAmount))
            return
        }
        request(config.unlimitedUrl(baseUrl, limitStart, limitAmount)) { items ->
            val before = notdiensteItems.size
            // Bumped before the rows change so that a load-more answer for the old rows is
            // discarded.
            listGeneration++
            notdiensteItems.clear()
            // The old rows are reported as removed before the new ones go in, and setDateFlags
            // runs between the two steps. For example, 25 old rows and a new page of 10 give a
            // removal of 0..24 and then an insertion of 0..9.
            adapter.notifyItemRangeRemoved(0, before)
            adapter.setDateFlags()
            notdiensteItems.addAll(items)
            adapter.notifyItemRangeInserted(0, items.size)
            adapter.setLoaded()
            binding.notdiensteSwipeContainer.isRefreshing = false
            binding.notdiensteMainNoDataItemTextView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The next page starts after the rows shown; a loading row stands at the end meanwhile. An
     * empty page tells once that there are no more items.
     */
    override fun onLoadMore(position: Int) {
        // No page is requested on an empty list or while a loading row already stands at the end,
        // so a second call during a load does nothing.
        if (notdiensteItems.isEmpty() || notdiensteItems.last() == null) return
        // The next page starts at the current row count: with 10 rows shown, start is 10 and the
        // null loading row goes in at index 10.
        val start = notdiensteItems.size
        notdiensteItems.add(null)
        // Posted, so the insert is reported to the RecyclerView in a later message on the main
        // thread.
        binding.notdiensteRecyclerView.post { adapter.notifyItemInserted(start) }
        // Captured so the callback can tell whether the list was reloaded or the loading row
        // dropped in the meantime, in which case start no longer points at the loading row.
        val generation = listGeneration
        request(config.unlimitedUrl(baseUrl, start, limitAmount)) { items ->
            if (generation != listGeneration) return@request
            // The loading row at start is removed first, and the page is then inserted at that
            // same index; a page of 10 after 10 rows fills indices 10 to 19.
            notdiensteItems.removeAt(start)
            adapter.notifyItemRemoved(start)
            notdiensteItems.addAll(items)
            adapter.notifyItemRangeInserted(start, items.size)
            adapter.setLoaded()
            // An empty page marks the end; the snackbar shows once until the next refresh resets
            // the flag.
            if (items.isEmpty() && !noMoreItemsOnceSnack) {
                noMoreItemsOnceSnack = true
                val snackbar = Snackbar.make(binding.notdiensteMainTopCoordinatorLayout, mainConfig.noMoreItemSnackBarMessage, Snackbar.LENGTH_LONG)
                // The snackbar text is kept to a single line.
                snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 1
                snackbar.show()
            }
        }
    }

    /**
     * With the location permission granted, the last known location is stored as the user's
     * location (as the other list modules store it) and the distances are shown from it.
     */
    private fun fetchUserLocation() {
        // Without fine location permission this returns at once and no location is stored.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnCompleteListener(this) { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val location = task.result ?: return@addOnCompleteListener
            // Saved in LatLng's toString form, next to a flag in preferences and the raw
            // coordinates in GlobalApplication.
            val userLatLng = LatLng(location.latitude, location.longitude).toString()
            sharedPreference.save("USER_LOCATION", userLatLng)
            sharedPreference.save(AppConfig.USER_LOCATION_FLAG, "true")
            GlobalApplication.userLocationFlag = true
            GlobalApplication.userLatitude = location.latitude
            GlobalApplication.userLongitude = location.longitude
            // The adapter then rebinds every row with the location flag set.
            adapter.setLocationFlag(true)
            adapter.setDateFlags()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes a trailing loading row after a failed page; bumping listGeneration makes a late
     * answer for that page discard itself.
     */
    private fun dropLoadingRow() {
        // Does nothing before the first adapter exists or when the last row is a real item.
        if (!::adapter.isInitialized || notdiensteItems.isEmpty() || notdiensteItems.last() != null) return
        val last = notdiensteItems.lastIndex
        notdiensteItems.removeAt(last)
        adapter.notifyItemRemoved(last)
        adapter.setLoaded()
        listGeneration++
    }

    private fun progressLoadingView() {
        // Cancellable, so the user can close the spinner even when no answer comes.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * Yes loads the first page again, No only dismisses the spinner.
     */
    private fun showInternetErrorDialog() {
        // Removes a leftover loading row from a failed page before the dialog shows.
        dropLoadingRow()
        val dialog = CustomAlertDialogFragment.newInstance(mainConfig.alertInternetBrokenServicesTitle, mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne, mainConfig.internetBrokenServicesActionTitleTwo, 2)
        // show can throw once the activity's state has been saved; the error is only logged and no
        // dialog appears.
        try {
            dialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                // Yes reloads the first page and builds a new adapter, even when only a later page
                // had failed.
                fetchJson(config.unlimitedUrl(baseUrl, limitStart, limitAmount))
            }

            override fun onNoClicked() {
                // No leaves the rows as they are and only stops the spinner and the refresh
                // indicator.
                hud?.dismiss()
                binding.notdiensteSwipeContainer.isRefreshing = false
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
