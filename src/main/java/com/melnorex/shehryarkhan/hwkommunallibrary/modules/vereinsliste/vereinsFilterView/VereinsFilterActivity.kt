/*
 * Lets the user narrow a list by free text and by checked categories, then sends the resulting
 * query URLs to the rest of the app through NotificationCenter. initView reads the item list,
 * dashboard item and base URL from the intent and restores selections saved in the default
 * preferences. It then wires up the toolbar, the SearchView, its close button and the list
 * adapter. The search text and the count of checked items together decide two things: whether the
 * reset button shows, and whether leaving the screen posts filtered URLs with active state "true"
 * or plain base URLs with "false". onPause saves the text and the checked items, and the next
 * opening restores them.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.MotionEvent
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

internal class VereinsFilterActivity : BaseActivityOrientation() {

    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchBarView: SearchView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var filterItemsRecyclerView: RecyclerView
    /**
     * Mirrors the size of the adapter's checkedItems. It is set from the restored selections,
     * refreshed in the item callback and zeroed in clearElements. Together with
     * searchBarTextString it decides the reset button's visibility and which URLs finishedPressed
     * posts.
     */
    private var checkedItemsFromViewCount = 0
    private lateinit var vereinsFilterItemsAdapter: VereinsFilterItemsListAdapter
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var searchBarTextString: String = ""
    private lateinit var sharedPreference: SharedPreference
    /**
     * Collects one "kategories[]=<id>" fragment per checked item in finishedPressed; clearElements
     * empties it.
     */
    private var selectedIdsInString: ArrayList<String> = ArrayList()
    /**
     * The fragments joined with "&", e.g. ids 4 and 7 give "kategories[]=4&kategories[]=7".
     */
    private var combinedIdsString: String = ""
    /**
     * Either empty or "volltext=" followed by the URL-encoded search text.
     */
    private var combinedSearchText: String = ""
    private lateinit var dashboardItem: DashboardEntity
    private var baseUrl: String = ""
    /**
     * Selections decoded from the JSON saved in onPause. Gson builds new objects, so they are not
     * the instances in vereinsFilterItems, and matching against that list is done by id.
     */
    private var retrieveVereinsSelectedItems: MutableList<VereinsFilterSelectedDataModel?> =
        mutableListOf()
    private lateinit var searchTitleTextView: TextView
    private lateinit var recyclerViewTitleTextView: TextView


    /**
     * Each key serves both as a preference key and as a key of the map posted with
     * NotificationType.VereinsFilterUrlPass.
     */
    companion object {
        const val VEREINS_SEARCH_TEXT: String = "VEREINS_SEARCH_TEXT"
        const val VEREINS_FILTER_ACTIVE_STATE: String = "VEREINS_FILTER_ACTIVE_STATE"
        const val VEREINS_FILTER_MODEL_ITEMS: String = "VEREINS_FILTER_MODEL_ITEMS"
        const val VEREINS_FILTER_URL_PASS: String = "VEREINS_FILTER_URL_PASS"
        const val VEREINS_FILTER_MARKER_URL_PASS: String = "VEREINS_FILTER_MARKER_URL_PASS"


    }

    /**
     * Built from baseUrl in initView. jsonUrlPrepare appends query parameters to this field
     * itself, and clearElements rebuilds it from baseUrl.
     */
    private var filterUrl: String = ""
    private var filterMarkerUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vereins_filter_activity)

        initView()

        // Assigned only after initView, so only code that runs later may use it. clearElements,
        // which removes a value through it, is reached only from user actions.
        sharedPreference = SharedPreference(this@VereinsFilterActivity)
        if (sharedPreference.getValueString(VEREINS_SEARCH_TEXT) != null) {
            Timber.logMessage("TimberOut", "sharedPreference")

            val searchValue = sharedPreference.getValueString(VEREINS_SEARCH_TEXT)
            // setQuery fires onQueryTextChange, which stores the text in searchBarTextString and
            // shows the reset button when the text is not empty. This way the restored text takes
            // part in the filter when the screen closes.
            searchBarView.setQuery(searchValue!!, true)

        } else {
            Timber.logMessage("TimberOut", "errrorf nullll")
        }


    }

    /**
     * The list handed in through the intent and passed to the adapter. initView sets isSelected on
     * entries matching saved selections, and resetPressed clears every flag.
     */
    private var vereinsFilterItems: MutableList<VereinsFilterSelectedDataModel?> = mutableListOf()


    @Suppress("UNCHECKED_CAST")
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.vereins_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.vereins_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.vereins_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.vereins_toolbar_title_textView)
        searchBarView = findViewById(R.id.vereins_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.vereins_filter_coordinator_layout)
        filterItemsRecyclerView = findViewById(R.id.vereins_filter_recyclerView)
        searchTitleTextView = findViewById(R.id.vereins_filter_search_view_title_textView)
        recyclerViewTitleTextView = findViewById(R.id.vereins_filter_list_view_title_textView)

        // The item list, dashboard item and base URL are read as required extras; the casts expect
        // each to be present with these types.
        val intentVereinsFilters: List<VereinsFilterSelectedDataModel?>? =
            intent.extras?.get("VEREINS_FILTER_ITEMS") as List<VereinsFilterSelectedDataModel?>
        vereinsFilterItems = intentVereinsFilters as MutableList<VereinsFilterSelectedDataModel?>
        dashboardItem = intent?.extras?.get("VEREINS_FILTER_DASHBOARD_ITEM") as DashboardEntity

        baseUrl = intent?.extras?.get("VEREINS_FILTER_BASE_URL") as String
        filterUrl = AppConfig().vereinsUrl(baseUrl)
        filterMarkerUrl = AppConfig().vereinsMarkersUrl(baseUrl)

        Timber.logMessage("TimberOut", "fffvv vereinsFilterItems" + getArrayList("VEREINS_FILTER_MODEL_ITEMS"))
        // When nothing is saved, getArrayList returns this still-empty field, so the count starts
        // at 0 on a first opening.
        retrieveVereinsSelectedItems = getArrayList("VEREINS_FILTER_MODEL_ITEMS")
        checkedItemsFromViewCount = retrieveVereinsSelectedItems.size

        // Mark the stored selections in the list passed in by the intent
        for (i in 0 until retrieveVereinsSelectedItems.size) {
            Timber.logMessage(
                "TimberOut",
                "retrieve       " + retrieveVereinsSelectedItems[i]?.isSelected + retrieveVereinsSelectedItems[i]!!.title
            )
            // If a saved id is no longer in the intent list, find returns null and nothing is
            // marked. The item still counts in checkedItemsFromViewCount and is still added to
            // checkedItems below.
            val item: VereinsFilterSelectedDataModel? =
                vereinsFilterItems.find { retrieveVereinsSelectedItems[i]?.id == it!!.id }
            item?.isSelected = true
        }

        for (i in 0 until vereinsFilterItems.size) {

            Timber.logMessage(
                "TimberOut",
                "config.vereinsFilterItemseeee" + (vereinsFilterItems[i]?.title ?: "uijjjjj")
            )
        }
        // Opens the screen without the search box holding focus or the keyboard showing.
        searchBarView.clearFocus()
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)


        // Returning true consumes touches on the coordinator background itself, so they go no
        // further.
        findViewById<CoordinatorLayout>(R.id.vereins_filter_coordinator_layout).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                Timber.logMessage("TimberOut", "hbvurebeiufc")
                return true
            }
        })

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })

        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)

            // Blanks the action bar's own title; the toolbar's title TextView is styled separately
            // below.
            actionBar.title = ""


        }


        (finishToolBarTextView).textSize = 17f
        (resetToolBarTextView).textSize = 17f
        (titleToolBarTextView).textSize = 18f


        // Starts hidden. The query listener, the close button and the item callback show or hide
        // it from then on.
        resetToolBarTextView.visibility = View.GONE
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.vereinsTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.vereinsTintColor))

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        var navigationIcon = toolbar.getNavigationIcon()
        if (navigationIcon != null) {
            navigationIcon.setColorFilter(
                Color.parseColor(GlobalApplication.vereinsTintColor),
                PorterDuff.Mode.SRC_ATOP
            );
        }
        // Platform SearchView parts are looked up by their android:id names; when a name is not
        // found, the lookup returns 0 and findViewById gives null, which the safe calls skip.
        val id = searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null)
        searchBarView.findViewById<View>(id)?.setBackgroundColor(Color.TRANSPARENT);

        val searchEditText = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val searchEditTextView = searchBarView.findViewById<TextView>(searchEditText)
        searchEditTextView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText));


        finishToolBarTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finishedPressed()
            }
        })


        resetToolBarTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                resetPressed()
            }
        })


        searchTitleTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                searchBarView.clearFocus()
                hideKeyboard()
            }
        })

        recyclerViewTitleTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                searchBarView.clearFocus()
                hideKeyboard()
            }
        })


        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                searchBarView.clearFocus()
                return true
            }

            // Example: with no checked items, typing "a" shows reset and deleting it hides reset
            // again; with 2 checked items reset stays visible. Returning false leaves the
            // SearchView's default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("onQueryTextChange", newText.toString())
                searchBarTextString = newText
                if (checkedItemsFromViewCount == 0 && newText == "") {
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
                return false
            }
        })


        val id2 =
            searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeButton = searchBarView.findViewById<View>(id2) as ImageView
        closeButton.setColorFilter(Color.parseColor(GlobalApplication.vereinsTintColor))
        // Replaces the default clear action. Reset is hidden first, but setQuery("", true) runs
        // onQueryTextChange, which shows it again while items are still checked. Only when nothing
        // is checked are the posted URLs reset via clearElements.
        closeButton.setOnClickListener {
            Timber.logMessage("TimberOut", "closeButton")
            resetToolBarTextView.visibility = View.GONE
            searchBarView.clearFocus()
            searchBarView.setQuery("", true)
            combinedSearchText = ""
            if (checkedItemsFromViewCount == 0) {
                clearElements()
            }

        }

        // The callback reads the adapter's checkedItems size on every item tap. When that size and
        // the search text are both empty, clearElements posts the unfiltered URLs at once, before
        // the screen closes.
        vereinsFilterItemsAdapter =
            VereinsFilterItemsListAdapter(
                this,
                this.vereinsFilterItems,
                dashboardItem
            ) { item: VereinsFilterSelectedDataModel ->
                Timber.logMessage("TimberOut", "listenerjjjj" + item.title)

                searchBarView.clearFocus()
                hideKeyboard()

                checkedItemsFromViewCount = vereinsFilterItemsAdapter.checkedItems.size
                Timber.logMessage(
                    "TimberOut",
                    "checkedItemsFromViewCount" + checkedItemsFromViewCount
                )

                if (checkedItemsFromViewCount == 0 && searchBarTextString == "") {
                    resetToolBarTextView.visibility = View.GONE
                    Timber.logMessage("checkedItems zero", "searchBarTextString == empty ")
                    clearElements()
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
            }

        // Seeds the adapter's checked set with the restored objects, so the size read in the
        // callback includes them. This must run after the adapter exists.
        for (i in 0 until retrieveVereinsSelectedItems.size) {
            Timber.logMessage(
                "TimberOut",
                "retrieve checkedItems      " + retrieveVereinsSelectedItems[i]?.isSelected + retrieveVereinsSelectedItems[i]!!.title
            )
            vereinsFilterItemsAdapter.checkedItems.add(retrieveVereinsSelectedItems[i])
        }

        // Position clicks are ignored; selection changes arrive through the constructor callback
        // above.
        vereinsFilterItemsAdapter.setItemClickListener(object : NewsFilterItemClickListener {
            override fun onItemClick(position: Int) {
            }
        })
        filterItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerView.adapter = vereinsFilterItemsAdapter

    }


    /**
     * super.onBackPressed closes the screen; finishedPressed then posts the result and calls
     * finish as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishedPressed()
    }

    private fun finishedPressed() {
        val data = hashMapOf<String, String>()

        // With no text and nothing checked, the plain base URLs are posted with active state
        // "false", as in clearElements.
        if (searchBarTextString == "" && checkedItemsFromViewCount == 0) {
            Timber.logMessage("search bar is empty", "checkedItemsFromViewCount is zero also ")
            data[VEREINS_FILTER_URL_PASS] = "$filterUrl"
            data[VEREINS_FILTER_MARKER_URL_PASS] = "$filterMarkerUrl"
            data[VEREINS_FILTER_ACTIVE_STATE] = "false"
        } else {
            Timber.logMessage("search bar is not empty", "checkedItemsFromViewCount is not zero ")
            // Example: text "a b" with ids 4 and 7 gives "volltext=a+b", and the URL gains
            // "&kategories[]=4&kategories[]=7&volltext=a+b". With empty text but checked items,
            // "volltext=" is still appended.
            combinedSearchText = "volltext=${URLEncoder.encode(searchBarTextString, "UTF-8")}"
            // Ids come from the adapter's checkedItems, which holds both restored objects and
            // items tapped in this session.
            for (i in 0 until vereinsFilterItemsAdapter.checkedItems.size) {
                val value = vereinsFilterItemsAdapter.checkedItems[i]
                selectedIdsInString.add("kategories[]=${value!!.id}")
                Timber.logMessage("TimberOut", "selectedIdsInString" + selectedIdsInString)
            }
            combinedIdsString = selectedIdsInString.joinToString("&")
            Timber.logMessage("TimberOut", "combinedIdsString" + combinedIdsString)
            data[VEREINS_FILTER_URL_PASS] = jsonUrlPrepare()
            data[VEREINS_FILTER_MARKER_URL_PASS] = jsonMarkerUrlPrepare()
            data[VEREINS_FILTER_ACTIVE_STATE] = "true"

        }
        // Receivers registered for VereinsFilterUrlPass get the map. The active state is passed as
        // the string "true" or "false".
        NotificationCenter.postNotification(
            this@VereinsFilterActivity,
            NotificationType.VereinsFilterUrlPass,
            data
        )

        finish()

    }

    /**
     * Order matters here. setQuery("") runs onQueryTextChange while checkedItemsFromViewCount may
     * still be nonzero, which shows reset. clearElements zeroes the count afterwards, and the 400
     * ms delayed hide then leaves the button hidden.
     */
    private fun resetPressed() {
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        // Clears the flags on the intent list; notifyDataSetChanged then makes the adapter redraw
        // every row.
        for (i in 0 until vereinsFilterItems.size) {
            vereinsFilterItems[i]!!.isSelected = false
            Timber.logMessage(
                "TimberOut",
                "isSelected" + (vereinsFilterItems[i]?.isSelected ?: true)
            )
        }
        vereinsFilterItemsAdapter.notifyDataSetChanged()
        val runnable = Runnable { resetToolBarTextView.visibility = View.GONE }
        Handler().postDelayed(runnable, 400)
        clearElements()

    }

    /**
     * Drops all selection state and the saved selections. It then posts the base URLs with active
     * state "false", so the list is unfiltered even while this screen stays open.
     */
    private fun clearElements() {
        selectedIdsInString.clear()
        combinedIdsString = ""
        combinedSearchText = ""
        checkedItemsFromViewCount = 0
        // Rebuilding from baseUrl discards any parameters jsonUrlPrepare appended earlier.
        filterUrl = config.vereinsUrl(baseUrl)
        vereinsFilterItemsAdapter.checkedItems.clear()
        retrieveVereinsSelectedItems.clear()
        sharedPreference.removeValue(VEREINS_FILTER_MODEL_ITEMS)
        val data = hashMapOf<String, String>()

        data[VEREINS_FILTER_URL_PASS] = "$filterUrl"
        data[VEREINS_FILTER_MARKER_URL_PASS] = "$filterMarkerUrl"
        data[VEREINS_FILTER_ACTIVE_STATE] = "false"

        NotificationCenter.postNotification(
            this@VereinsFilterActivity,
            NotificationType.VereinsFilterUrlPass,
            data
        )
    }

    /**
     * Each call adds to the stored field, so the result holds every addition made since filterUrl
     * was last rebuilt from baseUrl.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()) filterUrl += "&" + combinedIdsString
        if (combinedSearchText.isNotEmpty()) filterUrl += "&" + combinedSearchText


        return filterUrl
    }


    /**
     * Same composition for the marker URL; filterMarkerUrl is assigned from baseUrl only in
     * initView.
     */
    private fun jsonMarkerUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()) filterMarkerUrl += "&" + combinedIdsString
        if (combinedSearchText.isNotEmpty()) filterMarkerUrl += "&" + combinedSearchText


        return filterMarkerUrl
    }

    private fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }


    /**
     * Screens started from here slide up while this one stays in place.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Every close, including back navigation and finishedPressed, slides this screen down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)

    }

    /**
     * Runs on every pause. The JSON under VEREINS_FILTER_MODEL_ITEMS is what getArrayList decodes
     * in the next initView, and onCreate restores the saved text. After a reset, the adapter's
     * checked set is empty, so an empty list is written.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(VEREINS_SEARCH_TEXT, searchBarTextString)


        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPref.edit()
        val gson = Gson()
        editor.putString("VEREINS_FILTER_MODEL_ITEMS", gson.toJson(vereinsFilterItemsAdapter.checkedItems))
        editor.apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        this@VereinsFilterActivity.finish()
        Timber.logMessage("TimberOut", "vereins filter on destroy")


    }

    /**
     * Returns the decoded list when the key holds JSON. Otherwise it returns the
     * retrieveVereinsSelectedItems field itself, not a new list.
     */
    private fun getArrayList(key: String): MutableList<VereinsFilterSelectedDataModel?> {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json = prefs.getString(key, null)


        if (json != null) {
            Timber.logMessage("TimberOut", "json != null")

            val type = object : TypeToken<MutableList<VereinsFilterSelectedDataModel?>>() {}.type
            return gson.fromJson(json, type)
        }
        return retrieveVereinsSelectedItems
    }


}
