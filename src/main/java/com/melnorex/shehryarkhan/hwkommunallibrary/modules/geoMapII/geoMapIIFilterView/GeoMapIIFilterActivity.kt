/*
 * Shows the categories passed in by GeoMapIIMainActivity with a search field, restores the last
 * checked ids and text from preferences, and turns the choice into a filtered marker URL. The
 * adapter holds checkedItems and calls back after each tap; showReset, clearElements and
 * finishedPressed read it together with searchBarTextString. The result leaves only through post,
 * which sends the URL and the active state as strings, while onPause saves the checked items and
 * the text for the next visit.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.SearchView
import android.widget.TextView
import java.net.URLEncoder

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
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * The filter screen of GeoMap II (the layout of GeoMap I's filter, which it mirrors): categories to
 * check and a search text. Finish (or back) posts GeoMapIIFilterUrlPass with the marker URL plus
 * "&kategories[]=<id>…&volltext=<text>"; reset or emptying everything posts the plain marker URL with
 * the filter inactive. The checked items and the text are kept for the next visit.
 */
class GeoMapIIFilterActivity : BaseActivityOrientation() {

    private lateinit var resetToolBarTextView: Button
    private lateinit var searchBarView: SearchView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var geoMapIIFilterItemsAdapter: GeoMapIIFilterItemsListAdapter
    private lateinit var sharedPreference: SharedPreference
    private lateinit var dashboardItem: DashboardEntity
    /**
     * Replaced in initView by the list from the intent; its isSelected flags are set from the
     * stored ids before the adapter is built.
     */
    private var geoMapIIFilterItems = mutableListOf<GeoMapIIFilterSelectedDataModel>()
    /**
     * Follows the search field through onQueryTextChange; empty means no text filter.
     */
    private var searchBarTextString = ""
    /**
     * The unfiltered marker URL; finishedPressed appends to a copy of it.
     */
    private var filterMarkerUrl = ""

    companion object {
        const val GEOMAPII_FILTER_URL_PASS = "GEOMAPII_FILTER_URL_PASS"
        const val GEOMAPII_FILTER_MARKER_URL_PASS = "GEOMAPII_FILTER_MARKER_URL_PASS"
        const val GEOMAPII_FILTER_ACTIVE_STATE = "GEOMAPII_FILTER_ACTIVE_STATE"
        const val GEOMAPII_FILTER_MODEL_ITEMS = "GEOMAPII_FILTER_MODEL_ITEMS"
        const val GEOMAPII_SEARCH_TEXT = "GEOMAPII_SEARCH_TEXT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_i_filter_activity)
        sharedPreference = SharedPreference(this)
        initView()
        // Runs after initView so the query listener is set: restoring the text also updates
        // searchBarTextString and shows reset.
        sharedPreference.getValueString(GEOMAPII_SEARCH_TEXT)?.let { searchBarView.setQuery(it, true) }
    }

    private fun initView() {
        val myToolBar: Toolbar = findViewById(R.id.geo_map_i_filter_toolbar)
        val finishToolBarTextView: Button = findViewById(R.id.geo_map_i_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.geo_map_i_toolbar_reset_textView)
        searchBarView = findViewById(R.id.geo_map_i_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.geo_map_i_filter_coordinator_layout)
        val filterItemsRecyclerView: RecyclerView = findViewById(R.id.geo_map_i_filter_recyclerView)

        // The list, base URL and dashboard item are required extras; a missing one makes its cast
        // fail.
        geoMapIIFilterItems = intent.extras?.get(GeoMapIIMainActivity.GEOMAPII_FILTER_ITEMS) as MutableList<GeoMapIIFilterSelectedDataModel>
        val baseUrl = intent.extras?.get(GeoMapIIMainActivity.GEOMAPII_FILTER_BASE_URL) as String
        dashboardItem = intent.extras?.get(GeoMapIIMainActivity.GEOMAPII_FILTER_DASHBOARD_ITEM) as DashboardEntity
        filterMarkerUrl = AppConfig().geoMapIIMarkersUrl(baseUrl)

        // Restored items are Gson copies, so they are matched to the offered ones by id.
        val restoredIds = getArrayList(GEOMAPII_FILTER_MODEL_ITEMS).map { it.id }
        // Example: stored ids [3, 7] against offered ids 3, 5 and 7 check rows 3 and 7 and uncheck
        // 5; a stored id no longer offered is ignored.
        geoMapIIFilterItems.forEach { it.isSelected = it.id in restoredIds }

        setSupportActionBar(myToolBar)
        supportActionBar?.title = ""
        myToolBar.setNavigationOnClickListener { onBackPressed() }
        val tint = Color.parseColor(GlobalApplication.geomapTwoTintColor)
        myToolBar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
        finishToolBarTextView.setTextColor(tint)
        resetToolBarTextView.setTextColor(tint)
        // Hidden at first; showReset shows it once a category is checked or text is entered.
        resetToolBarTextView.visibility = View.GONE
        // Finds the platform SearchView's inner text field by resource name to colour its hint; if
        // it is not found, the hint keeps its default colour.
        searchBarView.findViewById<TextView?>(resources.getIdentifier("android:id/search_src_text", null, null))
            ?.setHintTextColor(Color.parseColor(MainConfig().colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchBarView.clearFocus()
                return true
            }

            // Returning false leaves the default handling of the change to the SearchView.
            override fun onQueryTextChange(newText: String): Boolean {
                searchBarTextString = newText
                showReset()
                return false
            }
        })

        // Runs after each tap on a row: when nothing is checked and there is no text, the cleared
        // filter is posted at once.
        geoMapIIFilterItemsAdapter = GeoMapIIFilterItemsListAdapter(this, geoMapIIFilterItems, dashboardItem) {
            searchBarView.clearFocus()
            hideKeyboard()
            if (geoMapIIFilterItemsAdapter.checkedItems.isEmpty() && searchBarTextString == "") clearElements()
            showReset()
        }
        // Seeds the checked set from the restored flags, so finishing without any tap still posts
        // the restored choice.
        geoMapIIFilterItemsAdapter.checkedItems.addAll(geoMapIIFilterItems.filter { it.isSelected })
        filterItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerView.adapter = geoMapIIFilterItemsAdapter
    }

    private fun showReset() {
        val empty = geoMapIIFilterItemsAdapter.checkedItems.isEmpty() && searchBarTextString == ""
        resetToolBarTextView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    /**
     * Leaving with back publishes the current filter, as the finish button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishedPressed()
    }

    /**
     * Example: checked ids 3 and 7 with text "Park Platz" give the URL plus
     * "&kategories[]=3&kategories[]=7&volltext=Park+Platz" and state "true"; text alone adds only
     * the volltext part; with neither, the plain URL and "false" are posted.
     */
    private fun finishedPressed() {
        var markerUrl = filterMarkerUrl
        val checkedItems = geoMapIIFilterItemsAdapter.checkedItems
        if (searchBarTextString != "" || checkedItems.isNotEmpty()) {
            if (checkedItems.isNotEmpty()) markerUrl += "&" + checkedItems.joinToString("&") { "kategories[]=" + it.id }
            markerUrl += "&volltext=" + URLEncoder.encode(searchBarTextString, "UTF-8")
        }
        post(markerUrl, (searchBarTextString != "" || checkedItems.isNotEmpty()).toString())
        finish()
    }

    /**
     * The empty query also empties searchBarTextString through the listener; every offered row is
     * unchecked and redrawn, and the cleared filter is posted.
     */
    private fun resetPressed() {
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        geoMapIIFilterItems.forEach { it.isSelected = false }
        geoMapIIFilterItemsAdapter.notifyDataSetChanged()
        clearElements()
        resetToolBarTextView.visibility = View.GONE
    }

    /**
     * Posts the plain marker URL with state "false"; onPause later stores the now empty checked
     * set.
     */
    private fun clearElements() {
        geoMapIIFilterItemsAdapter.checkedItems.clear()
        sharedPreference.removeValue(GEOMAPII_FILTER_MODEL_ITEMS)
        post(filterMarkerUrl, "false")
    }

    /**
     * GEOMAPII_FILTER_URL_PASS is sent empty; the marker URL and the state ("true" or "false")
     * travel as strings.
     */
    private fun post(markerUrl: String, activeState: String) {
        NotificationCenter.postNotification(
            this,
            NotificationType.GeoMapIIFilterUrlPass,
            hashMapOf(GEOMAPII_FILTER_URL_PASS to "", GEOMAPII_FILTER_MARKER_URL_PASS to markerUrl, GEOMAPII_FILTER_ACTIVE_STATE to activeState)
        )
    }

    private fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * Saving on pause keeps the text and checked items however the screen is left; initView and
     * onCreate read them back.
     */
    override fun onPause() {
        super.onPause()
        sharedPreference.save(GEOMAPII_SEARCH_TEXT, searchBarTextString)
        PreferenceManager.getDefaultSharedPreferences(this).edit()
            .putString(GEOMAPII_FILTER_MODEL_ITEMS, Gson().toJson(geoMapIIFilterItemsAdapter.checkedItems)).apply()
    }

    /**
     * Every exit, by the finish button or back, leaves with the slide-down animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    /**
     * Returns an empty list when nothing is stored; the entries are new Gson objects, so callers
     * compare them by id.
     */
    private fun getArrayList(key: String): List<GeoMapIIFilterSelectedDataModel> {
        val json = PreferenceManager.getDefaultSharedPreferences(this).getString(key, null) ?: return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<GeoMapIIFilterSelectedDataModel>>() {}.type)
    }
}
