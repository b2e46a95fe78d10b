/*
 * Implements a full-screen filter for a map: it receives the filter items, a base URL and a
 * dashboard item through intent extras, and shows the items in a checkable list next to a search
 * field. Selections saved on an earlier visit are read back as JSON from the default shared
 * preferences and marked on the incoming items by id. When the user finishes or goes back, the
 * checked ids and the search text are turned into query parameters and appended to the marker URL.
 * The result is posted through NotificationCenter as a string map. Clearing the filter posts an
 * inactive result straight away, and onPause stores the search text and the checked items for the
 * next visit.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIFilterView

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
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.NewsFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

class GeoMapIFilterActivity: BaseActivityOrientation() {

    /**
     * Starts as the number of restored selections and is then replaced by the adapter's checked
     * count. Together with searchBarTextString it decides whether reset is shown and whether
     * finishing reports an active filter. clearElements sets it back to zero.
     */
    private var checkedItemsFromViewCount :Int = 0
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var finishToolBarTextView : Button
    private lateinit var resetToolBarTextView : Button
    private lateinit var titleToolBarTextView : TextView
    private lateinit var searchBarView : SearchView
    private lateinit var filterItemsRecyclerView: RecyclerView
    private lateinit var searchTitleTextView : TextView
    private lateinit var recyclerViewTitleTextView : TextView
    private lateinit var geoMapIFilterItemsAdapter : GeoMapIFilterItemsListAdapter
    private lateinit var sharedPreference : SharedPreference
    private lateinit var dashboardItem : DashboardEntity
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * Latest text from onQueryTextChange. An empty value means there is no text filter.
     */
    private var searchBarTextString = ""
    /**
     * Collects "kategories[]=id" fragments in finishedPressed. Only clearElements empties it.
     */
    private val selectedIdsInString = ArrayList<String>()
    private var combinedIdsString = ""
    private var combinedSearchText = ""
    private var baseUrl = ""

    /**
     * Selections restored from the stored JSON, or the initial empty list when nothing was stored.
     */
    private var retrieveGeoMapISelectedItems = mutableListOf<GeoMapIFilterSelectedDataModel?>()

    /**
     * Starts as AppConfig().geoMapIFilterMarkersUrl(baseUrl). jsonMarkerUrlPrepare writes its
     * extended form back into this field.
     */
    private var filterMarkerUrl = ""
    /**
     * The full item list from the intent. The same list object is handed to the adapter, so
     * isSelected changes made here appear once the adapter is notified.
     */
    private var geoMapIFilterItems = mutableListOf<GeoMapIFilterSelectedDataModel?>()


    /**
     * initView runs first so the query listener exists before the saved text is set. setQuery
     * fires onQueryTextChange, which restores searchBarTextString and the reset button's
     * visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.geo_map_i_filter_activity)
        initView()
        // clearElements uses this field, so it must not run before this assignment.
        sharedPreference = SharedPreference(this)
        if (sharedPreference.getValueString(GEOMAPI_SEARCH_TEXT) != null){
            Timber.logMessage("TimberOut", "sharedPreference")
            val retrievedText = sharedPreference.getValueString(GEOMAPI_SEARCH_TEXT)!!
            searchBarView?.setQuery(retrievedText,true)

        }
        else{
            Timber.logMessage("TimberOut", "errrorf nullll")
        }
    }


    /**
     * Reads the extras, restores earlier selections, styles the toolbar and search view, and wires
     * every listener and the adapter.
     */
    private fun initView(){

        val myToolBar : Toolbar = findViewById(R.id.geo_map_i_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.geo_map_i_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.geo_map_i_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.geo_map_i_toolbar_title_textView)
        searchBarView = findViewById(R.id.geo_map_i_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.geo_map_i_filter_coordinator_layout)
        filterItemsRecyclerView = findViewById(R.id.geo_map_i_filter_recyclerView)
        searchTitleTextView = findViewById(R.id.geo_map_i_filter_search_view_title_textView)
        recyclerViewTitleTextView = findViewById(R.id.geo_map_i_filter_list_view_title_textView)

        // All three extras must be present. A null from a missing extra fails these casts to
        // non-null types.
        geoMapIFilterItems  = intent.extras?.get("GEOMAPI_FILTER_ITEMS") as MutableList<GeoMapIFilterSelectedDataModel?>
        baseUrl  = intent.extras?.get("GEOMAPI_FILTER_BASE_URL") as String
        dashboardItem  = intent.extras?.get("GEOMAPI_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("TimberOut", "fffvv geo_map_iFilterItems" + getArrayList(GEOMAPI_FILTER_MODEL_ITEMS))
        // getArrayList returns the current empty list when no JSON has been stored under this key.
        retrieveGeoMapISelectedItems = getArrayList(GEOMAPI_FILTER_MODEL_ITEMS)
        filterMarkerUrl = AppConfig().geoMapIMarkersUrl(baseUrl)

        // fill the local variable with retrieved items for UI
        checkedItemsFromViewCount = retrieveGeoMapISelectedItems.count()
        // Marks matching intent items by id. Example: restored ids 3 and 7 against intent ids 1 to
        // 5 select only item 3, yet the count is already 2. The `!!` requires the intent list to
        // hold no null entries.
        for (i in 0 until retrieveGeoMapISelectedItems.count()){

            Timber.logMessage("TimberOut", "retrieve       " + retrieveGeoMapISelectedItems[i]?.isSelected + retrieveGeoMapISelectedItems[i]!!.title)
            val findGeoMapIItem = geoMapIFilterItems.find {
                it!!.id == retrieveGeoMapISelectedItems[i]?.id
            }
            findGeoMapIItem?.isSelected = true
        }

        for (i in 0 until geoMapIFilterItems.count()){
            Timber.logMessage("TimberOut", "config.geoMapIFilterItemseeee" + (geoMapIFilterItems[i]?.title ?: "uijjjjj"))
        }

        // Starts the screen with no focused field and the keyboard hidden.
        searchBarView?.clearFocus()
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout!!.windowToken, 0)
        // Returning true consumes touches that reach the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.geo_map_i_filter_coordinator_layout).setOnTouchListener { view, motionEvent ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")

            true
        }

        setSupportActionBar(myToolBar)
        if (supportActionBar != null) {
            setSupportActionBar(myToolBar)
        }

        myToolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(myToolBar);

        // The empty title leaves only the custom title TextView visible in the toolbar.
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(myToolBar)
            myToolBar.setTitleTextColor(Color.BLACK);
            myToolBar.setSubtitleTextColor(Color.BLACK);
            ab.setTitle("")
        }


        finishToolBarTextView?.textSize = 17f
        resetToolBarTextView?.textSize = 17f
        titleToolBarTextView?.textSize = 18f

        // Hidden at first; it becomes visible through the query listener or the adapter listener.
        resetToolBarTextView?.visibility = View.GONE

        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.geomapOneTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.geomapOneTintColor))


        myToolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        myToolBar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor), PorterDuff.Mode.SRC_ATOP);

        //get the id of the search plate
        val searchPlateId: Int = searchBarView.getContext().getResources().getIdentifier("android:id/search_plate", null, null)

        //use the id to find the linear layout that represents search layout
        val searchPlate: View? = searchBarView.findViewById(searchPlateId)

        if (searchPlate != null) {
            //make the search plate background transparent
            searchPlate.setBackgroundColor(0)
        }

        // The platform text field inside SearchView is found by its framework id so its hint can
        // be recolored. The lookup can give null, hence the check.
        val id: Int = searchBarView.getContext()
                .getResources().getIdentifier("android:id/search_src_text", null, null)
        val searchTextView: TextView? = searchBarView.findViewById(id) as TextView?

        if (searchTextView != null) {
            searchTextView.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText));
        }

        finishToolBarTextView.setOnClickListener(View.OnClickListener {
            finishedPressed()
        })

        resetToolBarTextView.setOnClickListener(View.OnClickListener {
            resetPressed()
        })

        searchTitleTextView.setOnClickListener(View.OnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        })

        recyclerViewTitleTextView.setOnClickListener(View.OnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        })

        // Submitting only drops focus. The filter itself is applied only when finishing.
        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                searchBarView?.clearFocus()
                return true
            }
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("onQueryTextChange", newText)
                searchBarTextString = newText
                // Reset is shown whenever there is search text or at least one checked item.
                if(checkedItemsFromViewCount == 0 && newText == "")
                    resetToolBarTextView?.visibility = View.GONE
                else
                    resetToolBarTextView?.visibility = View.VISIBLE

                // Returning false leaves SearchView's default handling in place.
                return false
            }
        })

        //get the id of the Close button
        val id2: Int = searchBarView.getContext()
                .getResources().getIdentifier("android:id/search_close_btn", null, null)
        val closeButton = searchBarView.findViewById<ImageView>(id2)
        if (closeButton != null) {
            closeButton.setColorFilter(Color.parseColor(GlobalApplication.geomapOneTintColor));
        }
        // Clearing the query here also fires onQueryTextChange with an empty string. Only when
        // nothing is checked does it call clearElements, which posts an inactive filter.
        closeButton.setOnClickListener {
            Timber.logMessage("TimberOut", "closeButton")
            resetToolBarTextView?.visibility = View.GONE
            searchBarView.clearFocus()
            searchBarView.setQuery("",true)
            combinedSearchText = ""
            if(checkedItemsFromViewCount == 0)
                this.clearElements()
        }


        // After each toggle the count is read from the adapter's checkedItems. When both the
        // checks and the text are empty, clearElements posts an inactive filter without waiting
        // for finish.
        geoMapIFilterItemsAdapter = GeoMapIFilterItemsListAdapter(this, geoMapIFilterItems, dashboardItem, listener = { item ->
            Timber.logMessage("TimberOut", "listenerjjjj" + item?.title)
            searchBarView?.clearFocus()
            hideKeyboard()
            checkedItemsFromViewCount = geoMapIFilterItemsAdapter.checkedItems.count()


            Timber.logMessage("TimberOut", "checkedItemsFromViewCount" + checkedItemsFromViewCount)
            if (checkedItemsFromViewCount == 0 && searchBarTextString  == ""){
                resetToolBarTextView?.visibility = View.GONE
                Timber.logMessage("checkedItems zero", "searchBarTextString == empty ")
                clearElements()
            }
            else{
                resetToolBarTextView?.visibility = View.VISIBLE

            }
        })

        // Seeds the adapter's checkedItems with the restored selections, so later counts and the
        // finished URL include them. An empty list gives the range 0..-1, which does not run.
        for (i in 0 .. retrieveGeoMapISelectedItems.count() - 1) {
            Timber.logMessage("TimberOut", "retrieve checkedItems      " + retrieveGeoMapISelectedItems[i]?.isSelected + retrieveGeoMapISelectedItems[i]!!.title)

            geoMapIFilterItemsAdapter.checkedItems.add(retrieveGeoMapISelectedItems[i]!!)
        }


        // Item clicks are not used; toggling is handled by the constructor listener.
        geoMapIFilterItemsAdapter.setItemClickListener(object : NewsFilterItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })

        filterItemsRecyclerView.setLayoutManager(LinearLayoutManager(this))
        filterItemsRecyclerView.setAdapter(geoMapIFilterItemsAdapter)
    }

    /**
     * Back also applies the filter. super.onBackPressed finishes the activity, then
     * finishedPressed posts the result.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        this.finishedPressed()
    }

    /**
     * Builds and posts the result map. GEOMAPI_FILTER_URL_PASS is always an empty string, while
     * the marker URL and the active flag carry the filter.
     */
    private fun finishedPressed(){
        val finishedData: HashMap<String, String> = HashMap()

        if (searchBarTextString == "" && checkedItemsFromViewCount == 0){
            Timber.logMessage("search bar is empty", "checkedItemsFromViewCount is zero also ")
            finishedData.put(GEOMAPI_FILTER_URL_PASS, "")
            finishedData.put(GEOMAPI_FILTER_MARKER_URL_PASS, filterMarkerUrl)
            finishedData.put(GEOMAPI_FILTER_ACTIVE_STATE, "false")
        }
        else{
            Timber.logMessage("search bar is not empty", "checkedItemsFromViewCount is not zero ")
            // This is set even when the text is empty. Example: marker URL M, one checked id 4 and
            // no text give "M&kategories[]=4&volltext=".
            combinedSearchText = "volltext=" + URLEncoder.encode(searchBarTextString, "UTF-8")

            // Example: checked ids 4 and 9 with text "a b" give "kategories[]=4&kategories[]=9"
            // and "volltext=a+b", since URLEncoder turns a space into "+".
            for (i in 0 .. geoMapIFilterItemsAdapter.checkedItems!!.count() - 1){

                selectedIdsInString.add("kategories[]=" + geoMapIFilterItemsAdapter.checkedItems[i]!!.id)
                Timber.logMessage("TimberOut", "selectedIdsInString" + selectedIdsInString)
            }

            combinedIdsString = selectedIdsInString.joinToString(prefix = "", separator = "&", postfix = "")
            Timber.logMessage("TimberOut", "combinedIdsString" + combinedIdsString)

            finishedData.put(GEOMAPI_FILTER_URL_PASS, "")
            // Example result for ids 4 and 9 with text "a b":
            // "M&kategories[]=4&kategories[]=9&volltext=a+b".
            finishedData.put(GEOMAPI_FILTER_MARKER_URL_PASS, jsonMarkerUrlPrepare())
            finishedData.put(GEOMAPI_FILTER_ACTIVE_STATE , "true")

        }

        // post the filter result to the listeners
        NotificationCenter.postNotification(
                this,
                NotificationType.GeoMapIFilterUrlPass,
                finishedData)

        finish()
    }

    /**
     * Clears the text and every item's isSelected flag, then clears the collected state. The
     * activity stays open.
     */
    private fun resetPressed(){

        // This fires onQueryTextChange, which shows reset while checkedItemsFromViewCount is still
        // non-zero at this point.
        searchBarView?.setQuery("",true)
        searchBarTextString = ""

        for (i in 0 .. geoMapIFilterItems.count() -1) {

            geoMapIFilterItems[i]!!.isSelected = false
            Timber.logMessage("TimberOut", "isSelected" + geoMapIFilterItems[i]?.isSelected)
        }
        // important to call as list is passed as a reference to adapter
        geoMapIFilterItemsAdapter.notifyDataSetChanged()

        // The delayed hide runs after the query callback above, so reset ends up hidden. The
        // no-argument Handler posts to the current thread's looper.
        Handler().postDelayed({
            resetToolBarTextView?.visibility = View.GONE
        }, 400)

        this.clearElements()



    }

    /**
     * Resets every piece of collected filter state, removes the stored selections and posts an
     * inactive result with the current marker URL. Unlike finishedPressed it does not close the
     * screen.
     */
    private fun clearElements(){
        selectedIdsInString.clear()
        combinedIdsString = ""
        combinedSearchText = ""
        checkedItemsFromViewCount = 0
        geoMapIFilterItemsAdapter.checkedItems.clear()
        retrieveGeoMapISelectedItems.clear()
        sharedPreference.removeValue(GEOMAPI_FILTER_MODEL_ITEMS)

        val finishedData: HashMap<String, String> = HashMap()
        finishedData.put(GEOMAPI_FILTER_URL_PASS, "")
        finishedData.put(GEOMAPI_FILTER_MARKER_URL_PASS, filterMarkerUrl)
        finishedData.put(GEOMAPI_FILTER_ACTIVE_STATE, "false")

        NotificationCenter.postNotification(
                this,
                NotificationType.GeoMapIFilterUrlPass,
                finishedData)
    }

    /**
     * Each non-empty part is appended with "&" to filterMarkerUrl and written back to it, so the
     * stored value grows with every call. The ids come before the search text.
     */
    private fun jsonMarkerUrlPrepare(): String{
        var jsonMarkerUrlString = ""

        if(combinedIdsString.count() > 0 ){
            jsonMarkerUrlString = filterMarkerUrl  + "&" +  combinedIdsString
            filterMarkerUrl = jsonMarkerUrlString
        }
        if (combinedSearchText.count() > 0 ){
            jsonMarkerUrlString = filterMarkerUrl + "&" + combinedSearchText
            filterMarkerUrl = jsonMarkerUrlString
        }

        return filterMarkerUrl
    }

    /**
     * Hides the soft keyboard using the root layout's window token.
     */
    private fun hideKeyboard(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout!!.windowToken, 0)
    }

    /**
     * The search text goes through SharedPreference. The checked items go as Gson JSON into the
     * default preferences, where getArrayList reads them on the next visit. apply writes them in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(GEOMAPI_SEARCH_TEXT, searchBarTextString)

        var sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPref.edit()
        val gson = Gson()
        val json = gson.toJson(geoMapIFilterItemsAdapter.checkedItems)
        editor.putString(GEOMAPI_FILTER_MODEL_ITEMS, json)
        editor.apply()

    }

    /**
     * Opened screens slide up over this one.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Closing slides this screen down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    /**
     * Calls finish after destruction so the slide-down transition is requested.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.finish()

        Timber.logMessage("TimberOut", "geoMapI filter on destroy")
    }

    /**
     * Keys for the posted result map and for the values stored in preferences.
     */
    companion object {
        const val GEOMAPI_FILTER_URL_PASS = "GEOMAPI_FILTER_URL_PASS"
        const val GEOMAPI_FILTER_MARKER_URL_PASS = "GEOMAPI_FILTER_MARKER_URL_PASS"
        const val GEOMAPI_FILTER_ACTIVE_STATE = "GEOMAPI_FILTER_ACTIVE_STATE"
        const val GEOMAPI_FILTER_MODEL_ITEMS = "GEOMAPI_FILTER_MODEL_ITEMS"

        const val GEOMAPI_SEARCH_TEXT = "GEOMAPI_SEARCH_TEXT"

    }

    /**
     * A TypeToken is needed because Gson cannot recover the generic list type by itself. The
     * parsed list is a new object, separate from retrieveGeoMapISelectedItems.
     */
    private fun getArrayList(key: String): MutableList<GeoMapIFilterSelectedDataModel?> {
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json = sharedPref.getString(key, null)
        if (json != null){

            Timber.logMessage("TimberOut", "json != null")

            val type = object : TypeToken<MutableList<GeoMapIFilterSelectedDataModel?>>() {}.type
            var mObject: Any = gson.fromJson(json, type)
            return mObject as MutableList<GeoMapIFilterSelectedDataModel?>
        }else
            return retrieveGeoMapISelectedItems
    }




}
