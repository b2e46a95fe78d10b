/*
 * Shows a searchable, checkable list of filter entries passed in through the intent, and turns the
 * chosen entries and the search text into two query URLs, a list URL and a marker URL. The URLs
 * are broadcast through NotificationCenter, usually just before the screen closes. initView reads
 * the intent extras, restores the previously checked entries from the default SharedPreferences,
 * and wires the toolbar, search view and adapter. onCreate then replays the saved search text into
 * the search view. Every handler reads the shared fields searchBarTextString and
 * checkedItemsFromViewCount: when both are empty the unfiltered URLs are posted with active state
 * "false", otherwise kategories[] and volltext parameters are appended and "true" is posted.
 * onPause writes the search text and the adapter's checked items back to preferences, so the next
 * launch starts where this one stopped.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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

/**
 * The intent must carry "FIRMEN_FILTER_ITEMS", "FIRMEN_FILTER_DASHBOARD_ITEM" and
 * "FIRMEN_FILTER_BASE_URL", because initView casts each of them to a non-null type with no
 * fallback.
 */
class FirmenFilterActivity : BaseActivityOrientation() {
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private lateinit var firmenFilterItemsAdapter: FirmenFilterItemsListAdapter
    private val helper = HelperDate()
    /**
     * Holds the text last reported by onQueryTextChange, and only resetPressed also sets it
     * directly; finishedPressed encodes this value rather than reading the SearchView.
     */
    private var searchBarTextString = ""
    private lateinit var searchBarView: SearchView
    /**
     * Collects "kategories[]=<id>" pieces in finishedPressed and is emptied only by clearElements.
     */
    private val selectedIdsInString = ArrayList<String>()
    private var combinedIdsString = ""
    private var combinedSearchText = ""
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var filterItemsRecyclerView: RecyclerView
    /**
     * Entries checked in an earlier session, read back from JSON by getArrayList; Gson builds new
     * objects, so these are separate objects from the entries in firmenFilterItems.
     */
    private var retrieveFirmenSelectedItems: MutableList<FirmenFilterSelectedDataModel?> = mutableListOf()
    private lateinit var searchTitleTextView: TextView
    private lateinit var recyclerViewTitleTextView: TextView
    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var sharedPreference: SharedPreference
    /**
     * filterUrl and filterMarkerUrl start as the AppConfig URLs for baseUrl; jsonUrlPrepare and
     * jsonMarkerUrlPrepare extend these fields in place.
     */
    private var filterUrl: String = ""
    private var filterMarkerUrl: String = ""
    private var baseUrl: String = ""
    private var firmenFilterItems: MutableList<FirmenFilterSelectedDataModel?> = mutableListOf()
    /**
     * Decides the reset button's visibility and the branch taken in finishedPressed; it starts at
     * the restored list size, is reread from adapter.checkedItems after each toggle and is zeroed
     * by clearElements.
     */
    private var checkedItemsFromViewCount: Int = 0
   private lateinit var dashboardItem: DashboardEntity
    /**
     * Each key is used both as a key in the posted HashMap and as a preference key.
     */
    companion object {
        const val FIRMEN_FILTER_URL_PASS = "FIRMEN_FILTER_URL_PASS"
        const val FIRMEN_FILTER_MARKER_URL_PASS = "FIRMEN_FILTER_MARKER_URL_PASS"
        const val FIRMEN_FILTER_ACTIVE_STATE = "FIRMEN_FILTER_ACTIVE_STATE"
        const val FIRMEN_SEARCH_TEXT = "FIRMEN_SEARCH_TEXT"
        const val FIRMEN_FILTER_MODEL_ITEMS = "FIRMEN_FILTER_MODEL_ITEMS"
    }

    /**
     * initView must run before the query replay, because it installs the query listener that
     * copies the replayed text into searchBarTextString and may show the reset button.
     * sharedPreference is assigned only after initView, so code reached during initView must not
     * touch it; clearElements and onPause use it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.firmen_filter_activity)

        initView()
        sharedPreference = SharedPreference(this)
        if (sharedPreference.getValueString(FIRMEN_SEARCH_TEXT) != null) {
            Timber.logMessage("TimberOut","sharedPreference")
            val temp = sharedPreference.getValueString(FIRMEN_SEARCH_TEXT)
            searchBarView.setQuery(temp!!, true)
        } else {
            Timber.logMessage("TimberOut","errrorf nullll")
        }
    }

    private fun initView() {
        val mainToolbar = findViewById<Toolbar>(R.id.firmen_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.firmen_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.firmen_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.firmen_toolbar_title_textView)
        searchBarView = findViewById(R.id.firmen_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.firmen_filter_coordinator_layout)
        filterItemsRecyclerView = findViewById(R.id.firmen_filter_recyclerView)
        searchTitleTextView = findViewById(R.id.firmen_filter_search_view_title_textView)
        recyclerViewTitleTextView = findViewById(R.id.firmen_filter_list_view_title_textView)

        // A missing extra makes these casts throw, since null cannot be cast to the non-null
        // target types.
        firmenFilterItems = intent.extras?.get("FIRMEN_FILTER_ITEMS") as MutableList<FirmenFilterSelectedDataModel?>
        dashboardItem = intent.extras?.get("FIRMEN_FILTER_DASHBOARD_ITEM") as DashboardEntity
         baseUrl = intent.extras?.get("FIRMEN_FILTER_BASE_URL") as String
        filterUrl = AppConfig().firmenUrl(baseUrl)
        filterMarkerUrl = AppConfig().firmenMarkersUrl(baseUrl)
        // This log call parses the saved JSON once, and the next statement parses it again.
        Timber.logMessage("TimberOut","fffvv firmenFilterItems" + getArrayList(FIRMEN_FILTER_MODEL_ITEMS))

        // When no JSON is saved, getArrayList returns the current retrieveFirmenSelectedItems
        // itself, so the field keeps its initial empty list.
        retrieveFirmenSelectedItems = getArrayList(FIRMEN_FILTER_MODEL_ITEMS)
        checkedItemsFromViewCount = retrieveFirmenSelectedItems.size // the saved checked list size
        // retrieveFirmenSelectedItems get the old checked list
        // check the same items from pulled list and make isSelected true
        for (i in 0 until retrieveFirmenSelectedItems.size) {
            Timber.logMessage("TimberOut","retrieve       " + retrieveFirmenSelectedItems.get(i)?.isSelected + retrieveFirmenSelectedItems.get(i)!!.title)
            // Matches by id and marks only the first match. Example: saved ids [3, 9] and pulled
            // ids [3, 5] mark item 3 as selected; 9 is carried only in adapter.checkedItems
            // further down.
            var config = firmenFilterItems.find { it!!.id == retrieveFirmenSelectedItems.get(i)?.id }// find same item in pulled list
            config?.isSelected = true
        }
        for (i in 0 until firmenFilterItems.size) {
            Timber.logMessage("TimberOut","config.firmenFilterItemseeee" + (firmenFilterItems.get(i)?.title ?: "uijjjjj"))
        }
        // Clears focus and hides the keyboard so the screen opens without the soft keyboard.
        searchBarView.clearFocus()
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)

        // Returning true consumes touches that reach the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.firmen_filter_coordinator_layout).setOnTouchListener { v, event ->
            Timber.logMessage("TimberOut","hbvurebeiufc")
            true
        }

        setSupportActionBar(mainToolbar)
        if (supportActionBar != null) {
            setSupportActionBar(mainToolbar)
        }
        mainToolbar.setNavigationOnClickListener { view -> onBackPressed() }

        setSupportActionBar(mainToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(mainToolbar)
            mainToolbar.setTitleTextColor(Color.BLACK)
            mainToolbar.setSubtitleTextColor(Color.BLACK)
            // Blanks the action bar title; the visible title is titleToolBarTextView.
            actionBar.title = ""
        }
        finishToolBarTextView.textSize = 17f
        resetToolBarTextView.textSize = 17f
        titleToolBarTextView.textSize = 18f

        // The reset button starts hidden even when restored entries are checked, and appears only
        // after a query change or a toggle.
        resetToolBarTextView.visibility = View.GONE

        // Color.parseColor throws IllegalArgumentException unless the string is a "#RRGGBB" or
        // "#AARRGGBB" value or a known color name.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.firmenTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.firmenTintColor))

        mainToolbar.setNavigationOnClickListener { view -> onBackPressed() }
        mainToolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.firmenTintColor), PorterDuff.Mode.SRC_ATOP)

        /// getting the search bar to work
        val searchEditPlateTextId: Int = searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null)// remove the background from search bar and make color to transparent
        // The framework view ids are looked up by name; getIdentifier returns 0 when a name is
        // absent, and the safe calls then skip the styling.
        val editTextProvisionaire = searchBarView.findViewById<View>(searchEditPlateTextId)
        editTextProvisionaire?.setBackgroundColor(Color.TRANSPARENT)

        val searchEditaufgabeblau_textId: Int = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)//set the hint text color
        val editTextaufgabeblau = searchBarView.findViewById<View>(searchEditaufgabeblau_textId) as TextView?
        editTextaufgabeblau?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))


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

        ///---------------------------------------------------------------------------------Searchbar listener onQueryTextListener--------------------------------------------------------

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true marks the submit as handled, so SearchView does not run its default
            // search action.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut","onQueryTextSubmit")
                searchBarView.clearFocus()
                return true
            }

            // Example: with the count at 0, text "" hides reset and text "x" shows it. Returning
            // false leaves SearchView's default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("onQueryTextChange",newText.toString())
                searchBarTextString = newText.toString()

                /// if no items are checked and the search bar text is empty, the reset button gets hidden
                if (checkedItemsFromViewCount == 0 && newText == "") {
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
                return false
            }
        })

        /// changing searchview close ICON
        val searchEditTextId: Int = searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeButton = searchBarView.findViewById<ImageView>(searchEditTextId)
        closeButton?.setColorFilter(Color.parseColor(GlobalApplication.firmenTintColor))

        // Order matters: reset is hidden first, but setQuery("", true) reports "" to
        // onQueryTextChange, which shows reset again whenever checkedItemsFromViewCount is not
        // zero. With nothing checked, clearElements posts the unfiltered URLs at once while the
        // screen stays open.
        closeButton.setOnClickListener {
            Timber.logMessage("TimberOut","closeButton")
            resetToolBarTextView.visibility = View.GONE
            searchBarView.clearFocus()
            searchBarView.setQuery("", true)
            combinedSearchText = ""
            if (checkedItemsFromViewCount == 0) {
                clearElements()
            }
        }

        //// ------------------------------------------------Attach listener----------------------------------------------------------------------------------------------------------------------------------
        firmenFilterItemsAdapter = FirmenFilterItemsListAdapter(this, firmenFilterItems, dashboardItem) { item ->

            Timber.logMessage("TimberOut","listenerjjjj" + item.title)
            searchBarView.clearFocus()
            hideKeyboard()
            checkedItemsFromViewCount = firmenFilterItemsAdapter.checkedItems.size
            Timber.logMessage("TimberOut","checkedItemsFromViewCount" + checkedItemsFromViewCount)

            // Example: one entry checked and no text; unchecking it gives size 0, so clearElements
            // posts the unfiltered URLs without closing the screen.
            if (checkedItemsFromViewCount == 0 && searchBarTextString == "") {
                // means user has remove the last checked item from recyler view
                resetToolBarTextView.visibility = View.GONE
                Timber.logMessage("checkedItems zero","searchBarTextString == empty ")
                ///  last item we checked has been unchecked
                clearElements()
            } else {
                resetToolBarTextView.visibility = View.VISIBLE
            }
        }
        // Seeds the adapter's checked list with the restored entries so that finishedPressed and
        // onPause include them even if the user changes nothing; this has to come after the
        // adapter is created.
        for (i in 0 until retrieveFirmenSelectedItems.size) {
            Timber.logMessage("TimberOut","retrieve checkedItems      " + retrieveFirmenSelectedItems.get(i)?.isSelected + retrieveFirmenSelectedItems.get(i)!!.title)
            firmenFilterItemsAdapter.checkedItems.add(retrieveFirmenSelectedItems.get(i))
        }
        firmenFilterItemsAdapter.setItemClickListener(object : NewsFilterItemClickListener {
            override fun onItemClick(view: View, position: Int) {
            }
        })
        filterItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerView.adapter = firmenFilterItemsAdapter

    }
    /**
     * super.onBackPressed runs first, then finishedPressed posts the URLs and calls finish, so
     * leaving with back also applies the filter.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishedPressed()
    }
    private fun finishedPressed() {
        val hashMapUrl = HashMap<String, String>()

        // With no text and nothing checked, the unfiltered URLs are sent. The active state is
        // "false" here, as in clearElements.
        if (searchBarTextString == "" && checkedItemsFromViewCount == 0) {
            Timber.logMessage("search bar is empty","checkedItemsFromViewCount is zero also ")
            hashMapUrl[FIRMEN_FILTER_URL_PASS] = filterUrl
            hashMapUrl[FIRMEN_FILTER_MARKER_URL_PASS] = filterMarkerUrl
            hashMapUrl[FIRMEN_FILTER_ACTIVE_STATE] = "false"
        } else {
            // if search bar string is not empty or checkedItems are not empty

            Timber.logMessage("search bar is not empty","checkedItemsFromViewCount is not zero ")
            // means search bar is not empty or checkedItems are not empty
            combinedSearchText = "volltext=" + "" + URLEncoder.encode(searchBarTextString, "UTF-8")
            for (i in 0 until firmenFilterItemsAdapter.checkedItems.size) {
                // The ids come from adapter.checkedItems, restored entries included.
                selectedIdsInString.add("kategories[]=" + firmenFilterItemsAdapter.checkedItems.get(i)!!.id)
                Timber.logMessage("TimberOut","selectedIdsInString" + selectedIdsInString)
            }
                combinedIdsString = selectedIdsInString.joinToString("&")
                Timber.logMessage("TimberOut","combinedIdsString" + combinedIdsString)
                hashMapUrl[FIRMEN_FILTER_URL_PASS] = jsonUrlPrepare()
                hashMapUrl[FIRMEN_FILTER_MARKER_URL_PASS] = jsonMarkerUrlPrepare()
                hashMapUrl[FIRMEN_FILTER_ACTIVE_STATE] = "true"

        }
        // The notification is posted before finish closes the screen.
        NotificationCenter.postNotification(this, NotificationType.FirmenFilterUrlPass, hashMapUrl)
        finish()
    }

    /**
     * Clears the query, unselects every pulled entry and redraws the list, then delegates the
     * state reset and the notification to clearElements.
     */
    private fun resetPressed() {
        searchBarView.setQuery("", true)
        searchBarTextString ="" /// making search bar string to empty string
        for (i in 0 until firmenFilterItems.size) {
            firmenFilterItems?.get(i)!!.isSelected = false
            Timber.logMessage("TimberOut","isSelected" + firmenFilterItems?.get(i)?.isSelected)
        }
        firmenFilterItemsAdapter?.notifyDataSetChanged()
        // Handler() binds to the main thread's looper here; the 400 ms delay makes the hide land
        // after every step below, including any reset visibility set by the query listener.
        val handler = Handler()
        handler.postDelayed({
            resetToolBarTextView.visibility = View.GONE
        }, 400)
        clearElements() ////// on resest clear elements
    }

    // resets the filter state and posts the unfiltered urls
    private fun clearElements() {
        selectedIdsInString.clear()
        combinedIdsString = ""
        combinedSearchText = ""
        checkedItemsFromViewCount = 0
        filterUrl = config.firmenUrl(baseUrl)

        // With checkedItems emptied, the next onPause saves "[]", and getArrayList then restores
        // an empty list.
        firmenFilterItemsAdapter.checkedItems.clear()
        retrieveFirmenSelectedItems.clear()
        sharedPreference.removeValue(FIRMEN_FILTER_MODEL_ITEMS)
        val hashMapUrl = HashMap<String, String>()
        hashMapUrl[FIRMEN_FILTER_URL_PASS] = filterUrl
        hashMapUrl[FIRMEN_FILTER_MARKER_URL_PASS] = filterMarkerUrl
        hashMapUrl[FIRMEN_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this, NotificationType.FirmenFilterUrlPass, hashMapUrl)
    }

    /**
     * Appends the ids first, then the search text. Each call extends the field again, so it is
     * called once per finishedPressed.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()) {
            filterUrl = filterUrl + "&" + combinedIdsString
        }
        if (combinedSearchText.isNotEmpty()) {
            filterUrl = filterUrl + "&" + combinedSearchText
        }
        return filterUrl
    }

    /**
     * Builds the marker URL from filterMarkerUrl the same way jsonUrlPrepare builds the list URL.
     */
    private fun jsonMarkerUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()) {
            filterMarkerUrl = filterMarkerUrl + "&" + combinedIdsString
        }
        if (combinedSearchText.isNotEmpty()) {
            filterMarkerUrl = filterMarkerUrl + "&" + combinedSearchText
        }
        return filterMarkerUrl
    }



    private fun hideKeyboard() {
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }
        /// ------------------------------------------------saving data

    override fun onPause() {
        // Saves the search text through the SharedPreference wrapper and the checked items as Gson
        // JSON in the default preferences; apply() writes asynchronously. onCreate and
        // getArrayList read them back on the next launch.
        super.onPause()
        Timber.logMessage("TimberOut","onPause")
        sharedPreference.save(FIRMEN_SEARCH_TEXT, searchBarTextString)
        val prefs: SharedPreferences.Editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
        val gson = Gson()
        val json: String = gson.toJson(firmenFilterItemsAdapter.checkedItems)
        prefs.putString(FIRMEN_FILTER_MODEL_ITEMS, json)
        prefs.apply()
    }
    //  ------------------------------------------------End ----------------------------------------------------------------------------------------------------------------------------------

    //****************************************** Transition When Activity Starts and Finishes****************************************************
    override fun startActivity(intent: Intent?) {
        // Plays the slide-up entry animation for any activity started from here.
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        // Plays the slide-down exit animation whenever this screen closes, including through
        // finishedPressed.
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This goes through the overridden finish, so the slide-down transition is requested here
        // as well.
        finish()
        Timber.logMessage("TimberOut","firmen filter on destroy")
    }
    /// here we retrieve the saved checked items

    private fun getArrayList(key: String): MutableList<FirmenFilterSelectedDataModel?> {
        // Returns the list saved under key, or the current retrieveFirmenSelectedItems when
        // nothing is saved. The TypeToken keeps the generic element type, so Gson builds
        // FirmenFilterSelectedDataModel objects rather than maps.
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json: String? = prefs.getString(key, null)
        if (json != null) {
            Timber.logMessage("TimberOut","json != null")
            val type = object : TypeToken<MutableList<FirmenFilterSelectedDataModel?>>() {}.type
            return gson.fromJson(json, type)
        }
        return retrieveFirmenSelectedItems
    }
    ///---------------------------------END----------------------------------------------------------------------------------------
}
