/*
 * Lets the user narrow the news list by ticking categories and typing search text, then turns
 * those choices into a query URL and broadcasts it through NotificationCenter before closing.
 * onCreate calls initView, which reads the item list, dashboard entity and base URL from the
 * intent extras. It also restores earlier selections from JSON in the default SharedPreferences
 * and wires the adapter and search listeners. onCreate then replays the saved search text into the
 * SearchView. The search text, the checked-item count and the adapter's checkedItems list are
 * shared state: they decide whether the reset button shows and whether finishing posts a filtered
 * or a plain URL. onPause writes the text and selections back so the next launch can restore them.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.NewsFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.net.URLEncoder

class NewsFilterActivity : BaseActivityOrientation() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before the query is restored below, because setQuery only reaches
        // onQueryTextChange once the listener that initView installs is in place.
        this.setContentView(R.layout.news_filter_activity)
        initView()

        this.sharedPreference = SharedPreference(this)

        if (sharedPreference.getValueString(key = NEWS_SEARCH_TEXT) != null) {

            Timber.logMessage("TimberOut", "sharedPreference")

            val valueString = sharedPreference.getValueString(key = NEWS_SEARCH_TEXT)

            // Passing true submits as well as sets the text, so both listener callbacks run:
            // searchBarTextString is refilled and the reset button may become visible.
            searchBarView.setQuery(valueString!!, true)

        }else {

            Timber.logMessage("TimberOut", "errrorf nullll")
        }
    }

    private var limitStart: Int = 0
    private lateinit var newsFilterItemsAdapter: NewsFilterItemsListAdapter
    private lateinit var searchBarView: SearchView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var titleToolBarTextView: TextView
    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var filterItemsRecyclerView: RecyclerView
    private lateinit var searchTitleTextView: TextView
    private lateinit var recyclerViewTitleTextView: TextView
    private lateinit var sharedPreference: SharedPreference


    private val mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()


    /**
     * Keys shared by the notification bundle and the preference store; NEWS_FILTER_MODEL_ITEMS is
     * used both for saving selections and for reading them back.
     */
    companion object {
        const val NEWS_FILTER_ACTIVE_STATE: String = "NEWS_FILTER_ACTIVE_STATE"
        const val NEWS_FILTER_URL_PASS: String = "NEWS_FILTER_URL_PASS"
        const val NEWS_FILTER_MODEL_ITEMS: String = "NEWS_FILTER_MODEL_ITEMS"
        const val NEWS_SEARCH_TEXT: String = "newsFilterString"
    }


    private fun initView() {


        mainCoordinatorLayout = findViewById(R.id.news_filter_coordinator_layout)
        filterItemsRecyclerView = findViewById(R.id.news_filter_recyclerView)

        searchTitleTextView = findViewById(R.id.news_filter_search_view_title_textView)
        recyclerViewTitleTextView = findViewById(R.id.news_filter_list_view_title_textView)


        // Each of these non-null casts throws if the extra is missing or has another type, so the
        // caller must supply all three extras.
        newsFilterItems = this.intent.extras?.get("NEWS_FILTER_ITEMS") as MutableList<NewsFilterSelectedDataModel?>

        dashboardItem = this.intent.extras?.get("NEWS_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItem!!.url newsFilterItems", dashboardItem!!.url.toString())


        baseUrl = this.intent.extras?.get("NEWS_FILTER_BASE_URL") as String

        // filterUrl starts as the unfiltered news URL; jsonUrlPrepare later appends to this value
        // in place.
        filterUrl = AppConfig().newsUrl(base = baseUrl)

        Timber.logMessage("fffvv newsFilterItems", baseUrl)


        // Returns the saved selection list, or this same empty field when nothing was stored, in
        // which case the field is assigned to itself.
        retrieveNewsSelectedItems = getArrayList(key = NEWS_FILTER_MODEL_ITEMS)

        // Seeding the count with the restored selections keeps the reset button and
        // finishedPressed aware of choices made on an earlier visit.
        checkedItemsFromViewCount = retrieveNewsSelectedItems.size

        // mark the previously saved selections in the filter list
        for (i in 0 until retrieveNewsSelectedItems.size) {

            val isSelectedV = retrieveNewsSelectedItems[i]?.isSelected
            val titleRV = retrieveNewsSelectedItems[i]!!.title

            Timber.logMessage("TimberOut", "retrieve       ${isSelectedV}${titleRV}")

            // Matching is by id, so a saved entry whose id no longer appears in the incoming list
            // is ignored; a null element in newsFilterItems makes it!! throw.
            val valueToChangeNewsIsSelected =
                newsFilterItems.find { it!!.id == retrieveNewsSelectedItems[i]?.id }

            valueToChangeNewsIsSelected?.isSelected = true

        }

        for (i5 in 0 until newsFilterItems.size) {

            val title = newsFilterItems?.get(i5)?.title ?: "uijjjjj"

            Timber.logMessage("TimberOut", "config.newsFilterItemseeee$title")
        }


        searchBarView = findViewById(R.id.news_filter_searchView)
        // Clearing focus and hiding the keyboard keeps the soft keyboard from opening as soon as
        // the screen appears.
        searchBarView.clearFocus()

        //hide keyboard


        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            mainCoordinatorLayout.windowToken,
            0
        )

        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.news_filter_coordinator_layout)
        // Returning true consumes every touch that reaches the coordinator layout itself.
        coordinatorLayout.setOnTouchListener { _, _ ->

            Timber.logMessage("TimberOut", "hbvurebeiufc")

            true
        }


        val toolbar = findViewById<Toolbar>(R.id.news_filter_toolbar)
        val finishToolbar = findViewById<Button>(R.id.news_toolbar_finish_textView)
        val resetToolbar = findViewById<Button>(R.id.news_toolbar_reset_textView)
        val titleToolbarTextView = findViewById<TextView>(R.id.news_toolbar_title_textView)

        this.finishToolBarTextView = finishToolbar
        this.resetToolBarTextView = resetToolbar
        this.titleToolBarTextView = titleToolbarTextView


        setSupportActionBar(toolbar)

        if (supportActionBar != null) {

            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }



        //set toolbar
        setSupportActionBar(toolbar)

        // The action bar's own title is blanked; the visible title is the separate
        // titleToolbarTextView.
        val actionbar = supportActionBar
        if (actionbar != null) {

            setSupportActionBar(toolbar)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionbar.title = ""
        }


        finishToolbar.textSize = 17F
        resetToolbar.textSize = 17F
        titleToolbarTextView.textSize = 18F


        // The reset button starts hidden; the search and item listeners show it once there is text
        // or at least one checked item.
        resetToolbar.visibility = View.GONE


        // Color.parseColor throws IllegalArgumentException if the configured tint string is not a
        // valid colour.
        finishToolbar.setTextColor(Color.parseColor(GlobalApplication.newsTintColor))
        resetToolbar.setTextColor(Color.parseColor(GlobalApplication.newsTintColor))


        //set back button

        toolbar.setNavigationOnClickListener { onBackPressed() }
        val drawable = toolbar.navigationIcon
        drawable?.setColorFilter(
            Color.parseColor(GlobalApplication.newsTintColor),
            PorterDuff.Mode.SRC_ATOP
        )


        // The SearchView's inner views are looked up by framework id name; getIdentifier yields 0
        // when the name is unknown, and the nullable types with ?. calls cover a view that is not
        // found.
        val searchPlateID = searchBarView.context.resources
            .getIdentifier("android:id/search_plate", null, null)

        val searchPlate: View? = searchBarView.findViewById(searchPlateID)

        searchPlate?.setBackgroundColor(Color.TRANSPARENT)


        val deleteButtonID = searchBarView.context.resources
            .getIdentifier("android:id/search_close_btn", null, null)
        val deleteImage: ImageView? = searchBarView.findViewById(deleteButtonID)

        deleteImage?.setColorFilter(Color.parseColor(GlobalApplication.newsTintColor))



        val searchSrcText = searchBarView.context.resources
            .getIdentifier("android:id/search_src_text", null, null)
        val textView: TextView? = searchBarView.findViewById(searchSrcText)

        textView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))



        //listeners
        finishToolbar.setOnClickListener { this.finishedPressed() }
        resetToolbar.setOnClickListener { this.resetPressed() }

        searchTitleTextView.setOnClickListener {

            this.searchBarView.clearFocus()
            this.hideKeyboard()
        }

        recyclerViewTitleTextView.setOnClickListener {

            this.searchBarView.clearFocus()
            this.hideKeyboard()
        }



        // Submit returns true so the SearchView takes no further default action, while change
        // returns false and leaves default handling in place.
        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {

                Timber.logMessage("TimberOut", "onQueryTextSubmit")

                this@NewsFilterActivity.searchBarView.clearFocus()

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {

                Timber.logMessage("TimberOut", "onQueryTextChange   $newText")

                this@NewsFilterActivity.searchBarTextString = newText


                // The reset button is hidden only when both the text and the selections are empty;
                // for example, text "" with 2 checked items still shows it.
                if (this@NewsFilterActivity.checkedItemsFromViewCount == 0 && newText == "") {

                    this@NewsFilterActivity.resetToolBarTextView.visibility = View.GONE
                }
                else {
                    this@NewsFilterActivity.resetToolBarTextView.visibility = View.VISIBLE

                }

                return false
            }
        })

        // After each item click the count is re-read from the adapter. When both the selections
        // and the text end up empty, clearElements immediately posts the unfiltered URL with
        // active state "false".
        newsFilterItemsAdapter =
            NewsFilterItemsListAdapter(this, newsFilterItems, dashboardItem, listener = { item ->

                Timber.logMessage("TimberOut", "listenerjjjj${item.title}")


                searchBarView.clearFocus()
                hideKeyboard()



                checkedItemsFromViewCount = newsFilterItemsAdapter.checkedItems.size

                Timber.logMessage("TimberOut", "checkedItemsFromViewCount$checkedItemsFromViewCount")


                if (checkedItemsFromViewCount == 0 && searchBarTextString == "") {

                    this@NewsFilterActivity.resetToolBarTextView.visibility = View.GONE
                    this@NewsFilterActivity.clearElements()

                }
                else {

                    this@NewsFilterActivity.resetToolBarTextView.visibility = View.VISIBLE

                }
            })


        // The restored entries are added to the adapter's checkedItems so finishedPressed includes
        // them even if the user does not touch those rows again.
        for (i in 0 until retrieveNewsSelectedItems.size) {

            val isSelectedV = retrieveNewsSelectedItems[i]?.isSelected
            val titleV = retrieveNewsSelectedItems[i]!!.title

            Timber.logMessage("TimberOut", "retrieve checkedItems      ${isSelectedV}${titleV}")

            newsFilterItemsAdapter.checkedItems.add(retrieveNewsSelectedItems[i])

        }

        newsFilterItemsAdapter.setItemClickListener(object : NewsFilterItemClickListener {})

        filterItemsRecyclerView.layoutManager = LinearLayoutManager(this@NewsFilterActivity)

        filterItemsRecyclerView.adapter = newsFilterItemsAdapter

    }

    /**
     * super.onBackPressed closes the screen, and finishedPressed then posts the current filter, so
     * leaving by back still applies the choices.
     */
    override fun onBackPressed() {

        super.onBackPressed()

        Timber.logMessage("back", "pressed")

        this.finishedPressed()
    }

    /**
     * Number of checked items as last reported by the adapter or restored from preferences;
     * together with searchBarTextString it selects the branch in finishedPressed and the reset
     * button's visibility.
     */
    private var checkedItemsFromViewCount: Int = 0

    private fun finishedPressed() {


        val bundle: HashMap<String, String> = hashMapOf()


        // With no text and no selections, the plain base URL is posted, though still with active
        // state "true".
        if (searchBarTextString == "" && checkedItemsFromViewCount == 0) {

            bundle[NEWS_FILTER_URL_PASS] = filterUrl
            bundle[NEWS_FILTER_ACTIVE_STATE] = "true"

        }
        else {

            // URLEncoder uses form encoding, so "bus stop" becomes "volltext=bus+stop". In this
            // branch the parameter is added even when the text is empty, giving "volltext=".
            combinedSearchText = "volltext=${URLEncoder.encode(searchBarTextString, "UTF-8")}"

            for (i in 0 until newsFilterItemsAdapter.checkedItems.size) {

                // Each checked id becomes one repeated parameter; ids 3 and 7 join into
                // "kategories[]=3&kategories[]=7".
                selectedIdsInString.add("kategories[]=${newsFilterItemsAdapter.checkedItems[i]!!.id}")

                Timber.logMessage("TimberOut", "selectedIdsInString$selectedIdsInString")

            }

            combinedIdsString = selectedIdsInString.joinToString(separator = "&")


            Timber.logMessage("TimberOut", "combinedIdsString$combinedIdsString")


            bundle[NEWS_FILTER_URL_PASS] = this.jsonUrlPrepare()
            bundle[NEWS_FILTER_ACTIVE_STATE] = "true"
        }


        NotificationCenter.postNotification(
            context = this@NewsFilterActivity,
            notificationType = NotificationType.NewsFilterUrlPass,
            bundle = bundle
        )



        // The notification is posted before finish, so the listener gets the URL while this screen
        // is closing.
        this@NewsFilterActivity.finish()
    }


    /**
     * Selections read back from preferences at start; clearElements empties it.
     */
    private var retrieveNewsSelectedItems: MutableList<NewsFilterSelectedDataModel?> = mutableListOf()

    private fun resetPressed() {


        // setQuery here fires onQueryTextChange while checkedItemsFromViewCount is not yet zeroed,
        // which can show the reset button again. The delayed hide below runs after that and
        // overrides it.
        searchBarView.setQuery("", true)

        searchBarTextString = ""

        // Every item is unticked in the shared list, and notifyDataSetChanged redraws the rows
        // from the updated flags.
        for (i in 0 until newsFilterItems.size) {

            newsFilterItems[i]!!.isSelected = false

            Timber.logMessage("TimberOut", "isSelected${newsFilterItems[i]?.isSelected}")
        }



        newsFilterItemsAdapter.notifyDataSetChanged()

        Handler().postDelayed({

            this@NewsFilterActivity.resetToolBarTextView.visibility = View.GONE

        }, 400)


        this.clearElements()

    }

    /**
     * Returns all filter state to its starting values and tells the listener the filter is off by
     * posting the base URL with active state "false".
     */
    private fun clearElements() {

        selectedIdsInString.clear()

        combinedIdsString = ""

        combinedSearchText = ""

        checkedItemsFromViewCount = 0

        // filterUrl is rebuilt from baseUrl because jsonUrlPrepare appends to it and would
        // otherwise keep old parameters.
        filterUrl = config.newsUrl(base = baseUrl)

        newsFilterItemsAdapter.checkedItems.clear()

        retrieveNewsSelectedItems.clear()

        // The stored selection JSON is removed here, but onPause still saves the now-empty
        // checkedItems under the same key, which it writes as "[]".
        sharedPreference.removeValue(key = NEWS_FILTER_MODEL_ITEMS)


        val bundle: HashMap<String, String> = hashMapOf()

        bundle[NEWS_FILTER_URL_PASS] = filterUrl

        bundle[NEWS_FILTER_ACTIVE_STATE] = "false"

        NotificationCenter.postNotification(
            context = this@NewsFilterActivity,
            notificationType = NotificationType.NewsFilterUrlPass,
            bundle = bundle
        )

    }

    /**
     * Working pieces of the query: per-id parameters, their joined form, the encoded text
     * parameter, and the URL being built on top of baseUrl.
     */
    private var selectedIdsInString: ArrayList<String> = arrayListOf()
    private var combinedIdsString: String = ""
    private var combinedSearchText: String = ""
    private var filterUrl: String = ""
    private var baseUrl: String = ""
    /**
     * Passed to the adapter along with newsFilterItems.
     */
    private var dashboardItem: DashboardEntity? = null
    private var newsFilterItems: MutableList<NewsFilterSelectedDataModel?> = mutableListOf()
    private var searchBarTextString: String = ""
    private var limitAmount = 10


    /**
     * Each call appends to the stored filterUrl, not to a fresh base. For example, base "B" with
     * ids 3 and text "x" gives "B&kategories[]=3&volltext=x".
     */
    private fun jsonUrlPrepare(): String {


        if (combinedIdsString.isNotEmpty()) {

            filterUrl += "&$combinedIdsString"
        }

        if (combinedSearchText.isNotEmpty()) {

            filterUrl += "&$combinedSearchText"
        }


        return filterUrl
    }


    /**
     * The window token of the root layout is used to hide the keyboard whichever child currently
     * has focus.
     */
    private fun hideKeyboard() {

        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(
            mainCoordinatorLayout.windowToken,
            0
        )
    }


    /**
     * Runs on every pause, including while finishing. It saves the search text through the
     * SharedPreference wrapper and the checked items as Gson JSON that getArrayList reads on the
     * next launch.
     */
    override fun onPause() {
        super.onPause()


        Timber.logMessage("TimberOut", "onPause")


        this.sharedPreference.save(NEWS_SEARCH_TEXT, searchBarTextString)


        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = prefs.edit()

        val gson = Gson()
        val json = gson.toJson(newsFilterItemsAdapter.checkedItems)


        editor.putString(NEWS_FILTER_MODEL_ITEMS, json)

        editor.apply()


    }


    /**
     * New screens opened from here slide up over a stationary background.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        this.overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Closing slides this screen down; onBackPressed, finishedPressed and onDestroy all end up
     * here.
     */
    override fun finish() {
        super.finish()
        this.overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()

        this.finish()

        Timber.logMessage("TimberOut", "on destroy")
    }

    /**
     * Deserialises the JSON list stored under key with a TypeToken so Gson keeps the element type.
     * When nothing is stored, it returns the retrieveNewsSelectedItems field itself rather than a
     * new list.
     */
    private fun getArrayList(key: String): MutableList<NewsFilterSelectedDataModel?> {

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json = prefs.getString(key, null)


        if (json != null) {

            Timber.logMessage("TimberOut", "json != null")

            val type = object : TypeToken<MutableList<NewsFilterSelectedDataModel?>>() {}.type

            return gson.fromJson(json, type)
        }


        return retrieveNewsSelectedItems

    }


}
