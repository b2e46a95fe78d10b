/*
 * Shows a screen where the user picks gastronomy filter categories and types a free-text search,
 * then posts list and marker URLs built from those choices through NotificationCenter. The intent
 * supplies the full filter list, a base URL and a dashboard item. Selections saved as JSON in the
 * default preferences are marked in that list and seeded into the adapter's checkedItems, and
 * onCreate restores the saved search text. The checked count and the search text decide whether
 * the reset button shows and whether finishing posts a filtered or an unfiltered URL. onPause
 * saves both so the next opening of the screen can restore them.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView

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
import java.util.ArrayList
import java.util.HashMap

class GastronomieFilterActivity : BaseActivityOrientation() {

    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var filterItemsRecyclerView: RecyclerView
    private lateinit var searchTitleTextView: TextView
    private lateinit var recyclerViewTitleTextView: TextView
    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var dashboardItem: DashboardEntity
    private lateinit var sharedPreference: SharedPreference
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private lateinit var searchBarView: SearchView
    private lateinit var gastronomieFilterItemsAdapter: GastronomieFilterItemsListAdapter
    private val helper = HelperDate()
    private var searchBarTextString: String = ""
    /**
     * Number of checked categories. It starts as the number of stored selections, is re-read from
     * the adapter on each item callback and is zeroed by clearElements. Together with
     * searchBarTextString it decides reset visibility and the result that finishedPressed posts.
     */
    private var checkedItemsFromViewCount: Int = 0
    /**
     * Holds "kategories[]=<id>" parts that finishedPressed appends; only clearElements empties it.
     */
    private var selectedIdsInString: ArrayList<String> = arrayListOf()
    private var combinedIdsString = ""
    private var combinedSearchText = ""
    private var baseUrl = ""
    /**
     * Selections read back from preferences by getArrayList; initView uses them to mark items and
     * seed the adapter.
     */
    private var retrieveGastronomieSelectedItems: MutableList<GastronomieFilterSelectedDataModel?> = ArrayList()
    /**
     * Starts as AppConfig.gastronomieUrl(baseUrl). jsonUrlPrepare appends query parts to this
     * field in place, and clearElements rebuilds it from the config.
     */
    private var filterUrl = ""
    /**
     * Marker counterpart of filterUrl, initialised from gastronomieMarkersUrl and extended in
     * place by jsonMarkerUrlPrepare.
     */
    private var filterMarkerUrl = ""
    /**
     * Full category list from the intent; its isSelected flags are set here and cleared by
     * resetPressed.
     */
    private var gastronomieFilterItems: MutableList<GastronomieFilterSelectedDataModel?> = ArrayList()

    /**
     * initView must run first: setQuery fires the query listener registered there, which stores
     * the text in searchBarTextString and touches resetToolBarTextView. Passing true also calls
     * onQueryTextSubmit, which clears focus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gastronomie_filter_activity)
        initView()

        sharedPreference = SharedPreference(this)
        if (sharedPreference.getValueString(GASTRONOMIE_SEARCH_TEXT) != null) {
            Timber.logMessage("TimberOut", "sharedPreference")
            val valueString = sharedPreference.getValueString(GASTRONOMIE_SEARCH_TEXT)
            searchBarView.setQuery(valueString!!, true)
        } else {
            Timber.logMessage("TimberOut", "errrorf nullll")
        }

    }

    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.gastronomie_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.gastronomie_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.gastronomie_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.gastronomie_toolbar_title_textView)
        searchBarView = findViewById(R.id.gastronomie_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.gastronomie_filter_coordinator_layout)
        filterItemsRecyclerView = findViewById(R.id.gastronomie_filter_recyclerView)
        searchTitleTextView = findViewById(R.id.gastronomie_filter_search_view_title_textView)
        recyclerViewTitleTextView = findViewById(R.id.gastronomie_filter_list_view_title_textView)

        // The caller must supply all three extras. If one is missing, the null result is cast to a
        // non-null type and the cast throws.
        gastronomieFilterItems = intent.extras?.get("GASTRONOMIE_FILTER_ITEMS") as MutableList<GastronomieFilterSelectedDataModel?>
        baseUrl = intent.extras?.get("GASTRONOMIE_FILTER_BASE_URL") as String
        dashboardItem = intent.extras?.get("GASTRONOMIE_FILTER_DASHBOARD_ITEM") as DashboardEntity
        filterUrl = AppConfig().gastronomieUrl(baseUrl)
        filterMarkerUrl = AppConfig().gastronomieMarkersUrl(baseUrl)

        Timber.logMessage("TimberOut", "fffvv gastronomieFilterItems${getArrayList(GASTRONOMIE_FILTER_MODEL_ITEMS)}")
        // getArrayList returns the still-empty field when nothing is stored, so a first opening
        // gives zero checked items.
        retrieveGastronomieSelectedItems = getArrayList(GASTRONOMIE_FILTER_MODEL_ITEMS)
        // The count is the stored list's size, not the number of matches found below.
        checkedItemsFromViewCount = retrieveGastronomieSelectedItems.size
        // Mark the stored selections in the full filter list
        retrieveGastronomieSelectedItems.indices.forEach { index ->
            val selected = retrieveGastronomieSelectedItems[index]?.isSelected
            Timber.logMessage("TimberOut", "retrieve       $selected" +
                    "${retrieveGastronomieSelectedItems[index]!!.title}")
            gastronomieFilterItems.find { item ->
                val retrieved = retrieveGastronomieSelectedItems[index]
                retrieved != null && item!!.id == retrieved.id
            }?.isSelected = true
        }
        gastronomieFilterItems.indices.forEach { index ->
            Timber.logMessage("TimberOut", "config.gastronomieFilterItemseeee" + (gastronomieFilterItems[index]?.title ?: "uijjjjj"))
        }

        searchBarView.clearFocus()
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)

        // Returning true consumes every touch on the root layout.
        findViewById<CoordinatorLayout>(R.id.gastronomie_filter_coordinator_layout).setOnTouchListener { _, _ ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }


        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The action bar's own title is set empty and the toolbar text is coloured black.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = ""
        }

        finishToolBarTextView.textSize = 17.0f
        resetToolBarTextView.textSize = 17.0f
        titleToolBarTextView.textSize = 18.0f
        // Hidden at start; the query listener and the adapter callback show it once there is
        // search text or a checked item.
        resetToolBarTextView.visibility = View.GONE
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.gastronomieTintColor))

        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor), PorterDuff.Mode.SRC_ATOP)

        // These look up SearchView's internal child views by resource name. If getIdentifier finds
        // none, the lookup returns null and the ?. skips the styling.
        searchBarView.findViewById<View>(searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null))
                ?.setBackgroundColor(Color.TRANSPARENT)

        searchBarView.findViewById<TextView>(searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null))
                ?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }

        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }

        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        recyclerViewTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                searchBarView.clearFocus()
                return true
            }

            // Returning false lets SearchView do its default handling. The reset button shows when
            // items are checked or the text is non-empty, e.g. count 0 with "pizza" shows it, and
            // count 0 with "" hides it.
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("onQueryTextChange", newText.toString())
                searchBarTextString = newText
                if (checkedItemsFromViewCount != 0 || newText != ""){
                    resetToolBarTextView.visibility = View.VISIBLE
                }
                else {
                    resetToolBarTextView.visibility = View.GONE
                }
                return false
            }
        })

        val closeButton = searchBarView.findViewById<ImageView>(searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null))
        closeButton?.setColorFilter(Color.parseColor(GlobalApplication.gastronomieTintColor))

        // Clearing the query fires onQueryTextChange with "". If nothing is checked, clearElements
        // posts the unfiltered URLs immediately.
        closeButton.setOnClickListener {
            Timber.logMessage("TimberOut", "closeButton")
            resetToolBarTextView.visibility = View.GONE
            searchBarView.clearFocus()
            searchBarView.setQuery("", true)
            combinedSearchText = ""
            if (checkedItemsFromViewCount == 0){
                clearElements()
            }
        }

        // The callback re-reads the adapter's checkedItems size. When both the count and the
        // search text are empty, it posts unfiltered URLs through clearElements without waiting
        // for finish.
        gastronomieFilterItemsAdapter = GastronomieFilterItemsListAdapter(
                this, gastronomieFilterItems, dashboardItem) {
            Timber.logMessage("TimberOut", "listenerjjjj" + it.title)
            searchBarView.clearFocus()
            hideKeyboard()
            checkedItemsFromViewCount = gastronomieFilterItemsAdapter.checkedItems.size
            Timber.logMessage("TimberOut", "checkedItemsFromViewCount" + checkedItemsFromViewCount)
            if (checkedItemsFromViewCount == 0 &&  searchBarTextString == ""){
                resetToolBarTextView.visibility = View.GONE
                Timber.logMessage("checkedItems zero", "searchBarTextString == empty ")
                clearElements()
            }
            else{
                resetToolBarTextView.visibility = View.VISIBLE
            }
        }
        // Adds the stored selections to the adapter's checkedItems so that later counts and
        // finishedPressed include them. This needs the adapter to exist, so it comes after its
        // construction.
        retrieveGastronomieSelectedItems.indices.forEach { index ->
            val selected = retrieveGastronomieSelectedItems[index]?.isSelected
            Timber.logMessage("TimberOut", "retrieve checkedItems      $selected" +
                    "${retrieveGastronomieSelectedItems[index]!!.title}")
            gastronomieFilterItemsAdapter.checkedItems.add(retrieveGastronomieSelectedItems[index])
        }
        gastronomieFilterItemsAdapter.setItemClickListener(object : NewsFilterItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })
        filterItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerView.adapter = gastronomieFilterItemsAdapter
    }

    /**
     * Back both closes the screen and posts the current filter through finishedPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishedPressed()
    }


    /**
     * With no text and no checked items, it posts the base URLs with state "false". Otherwise it
     * appends ids and text, e.g. text "thai food" with ids 3 and 7 gives
     * "&kategories[]=3&kategories[]=7&volltext=thai+food". URLEncoder turns the space into "+".
     * With empty text, "volltext=" is still non-empty, so it is appended too.
     */
    private fun finishedPressed() {
      val bundle  = HashMap<String, String>()
        if (searchBarTextString == "" && checkedItemsFromViewCount == 0){
            Timber.logMessage("search bar is empty", "checkedItemsFromViewCount is zero also ")
            bundle["GASTRONOMIE_FILTER_URL_PASS"] = filterUrl
            bundle["GASTRONOMIE_FILTER_MARKER_URL_PASS"] = filterMarkerUrl
            bundle["GASTRONOMIE_FILTER_ACTIVE_STATE"] = "false"

        }
        else{
            Timber.logMessage("search bar is not empty", "checkedItemsFromViewCount is not zero ")

            combinedSearchText = "volltext=${URLEncoder.encode(searchBarTextString, "UTF-8")}"
            for (i in 0 until gastronomieFilterItemsAdapter.checkedItems.size) {
                selectedIdsInString.add("kategories[]=${gastronomieFilterItemsAdapter.checkedItems[i]!!.id}")
                Timber.logMessage("TimberOut", "selectedIdsInString" + selectedIdsInString)
            }
            combinedIdsString = selectedIdsInString.joinToString(separator = "&")
            Timber.logMessage("TimberOut", "combinedIdsString" + combinedIdsString)
            bundle["GASTRONOMIE_FILTER_URL_PASS"] = jsonUrlPrepare()
            bundle["GASTRONOMIE_FILTER_MARKER_URL_PASS"] = jsonMarkerUrlPrepare()
            bundle["GASTRONOMIE_FILTER_ACTIVE_STATE"] = "true"
        }
        // The bundle keys match the companion constants that receivers of GastronomieFilterUrlPass
        // read.
        NotificationCenter.postNotification<HashMap<String, String>>(this,
                NotificationType.GastronomieFilterUrlPass, bundle)
        this.finish()
    }

    /**
     * Clearing the query fires onQueryTextChange while checkedItemsFromViewCount is still
     * non-zero, which shows the reset button. The delayed hide runs after this method and
     * clearElements finish, so the button ends up hidden.
     */
    private fun resetPressed (){
        searchBarView.setQuery("", true)
        searchBarTextString = ""

        // Unsets isSelected on every item and redraws the list; the adapter's checkedItems is
        // emptied in clearElements.
        for (i in 0 until gastronomieFilterItems.size){
            gastronomieFilterItems[i]!!.isSelected  = false
            Timber.logMessage("TimberOut", "isSelected" + gastronomieFilterItems[i]?.isSelected)
        }
        gastronomieFilterItemsAdapter.notifyDataSetChanged()
        // A no-argument Handler posts to the current thread's looper, here the UI thread, so the
        // view may be changed in the runnable.
        val handler = Handler()
        val resetTextViewHide = Runnable {
            resetToolBarTextView.visibility = View.GONE
        }

        handler.postDelayed(resetTextViewHide, 400)

        clearElements()
    }



    /**
     * Resets all selection and text state and posts state "false" with the base URLs. filterUrl is
     * rebuilt because jsonUrlPrepare extends it in place. The stored selections are removed
     * through the SharedPreference wrapper.
     */
    private fun clearElements(){
        selectedIdsInString.clear()
        combinedIdsString = ""
        combinedSearchText = ""
        checkedItemsFromViewCount = 0
        filterUrl = config.gastronomieUrl(baseUrl)
        gastronomieFilterItemsAdapter.checkedItems.clear()
        retrieveGastronomieSelectedItems.clear()
        sharedPreference.removeValue(GASTRONOMIE_FILTER_MODEL_ITEMS)
        val bundle  = HashMap<String, String>()
        bundle["GASTRONOMIE_FILTER_URL_PASS"] = filterUrl
        bundle["GASTRONOMIE_FILTER_MARKER_URL_PASS"] = filterMarkerUrl
        bundle["GASTRONOMIE_FILTER_ACTIVE_STATE"] = "false"
        NotificationCenter.postNotification(this,
                NotificationType.GastronomieFilterUrlPass, bundle)
    }

    /**
     * Appends ids first, then text, to the filterUrl field itself and returns it. Calling it again
     * without clearElements appends the same parts once more.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()){
            filterUrl = "$filterUrl&$combinedIdsString"
        }
        if (combinedSearchText.isNotEmpty()){
            filterUrl = "$filterUrl&$combinedSearchText"
        }
        return filterUrl
    }

    /**
     * Same as jsonUrlPrepare, applied to filterMarkerUrl.
     */
    private fun jsonMarkerUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()) {
            filterMarkerUrl = "$filterMarkerUrl&$combinedIdsString"
        }
        if (combinedSearchText.isNotEmpty()){
            filterMarkerUrl = "$filterMarkerUrl&$combinedSearchText"
        }
        return filterMarkerUrl
    }

    private fun hideKeyboard() {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }



    /**
     * These keys are used both for preferences and for the posted bundle.
     */
    companion object {
        const val GASTRONOMIE_SEARCH_TEXT = "GASTRONOMIE_SEARCH_TEXT"
        const val GASTRONOMIE_FILTER_MODEL_ITEMS = "GASTRONOMIE_FILTER_MODEL_ITEMS"
        const val GASTRONOMIE_FILTER_URL_PASS = "GASTRONOMIE_FILTER_URL_PASS"
        const val GASTRONOMIE_FILTER_MARKER_URL_PASS = "GASTRONOMIE_FILTER_MARKER_URL_PASS"
        const val GASTRONOMIE_FILTER_ACTIVE_STATE = "GASTRONOMIE_FILTER_ACTIVE_STATE"
    }

    /**
     * Saves the search text through the SharedPreference wrapper, which onCreate reads back. It
     * also saves checkedItems as a JSON list in the default preferences, which getArrayList reads
     * back. apply() writes asynchronously.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(GASTRONOMIE_SEARCH_TEXT, searchBarTextString)
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        val gson = Gson ()
        val dataJson = gson.toJson(gastronomieFilterItemsAdapter.checkedItems)
        editor.putString(GASTRONOMIE_FILTER_MODEL_ITEMS, dataJson)
        editor.apply()
    }

    /**
     * Starting activities from here uses the slide_up entry animation.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Each finish, from back, the finish button or onDestroy, runs the slide_down exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        Timber.logMessage("TimberOut", "gastronomie filter on destroy")
    }

    /**
     * Parses the stored JSON back into a list, using a TypeToken to keep the generic element type.
     * Without a stored string, it returns the current retrieveGastronomieSelectedItems.
     */
    private fun getArrayList(key: String): MutableList<GastronomieFilterSelectedDataModel?> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json = prefs.getString(key, null)
        if (json != null) {
            Timber.logMessage("TimberOut", "json != null")
            val type = object : TypeToken<MutableList<GastronomieFilterSelectedDataModel?>>() {}.type
            return gson.fromJson<MutableList<GastronomieFilterSelectedDataModel?>>(json, type)
        }
        return retrieveGastronomieSelectedItems
    }
}
