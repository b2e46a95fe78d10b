/*
 * Shows a full-text search screen whose result is a filter URL for a list of circumstances.
 * initView reads a dashboard item and a base URL from the intent and builds the starting filterUrl
 * through AppConfig. onCreate then restores the last search text from SharedPreference, and
 * onPause saves it again. Finishing by the toolbar button, a keyboard submit or back posts a
 * CircumstancesFilterUrlPass notification through NotificationCenter and closes the screen. That
 * notification carries the URL and an active flag, and Reset posts the unfiltered URL instead.
 * searchBarTextString is the state shared between the text listener and these actions.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

class CircumstancesTSAFilterMainActivity: BaseActivityOrientation()  {
    private var dashboardItem: DashboardEntity? = null
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var titleToolBarTextView: TextView

    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button

    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView

    private var setQueryCalled = false

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Latest text reported by onQueryTextChange; finishedPressed decides from it whether a filter
     * is active, and onPause stores it for the next launch.
     */
    private var searchBarTextString = ""
    /**
     * Holds the "volltext=" query parameter with the URL-encoded search text; it is set in
     * finishedPressed, appended by jsonUrlPrepare and emptied by clearElements.
     */
    private var combinedSearchText = ""

    /**
     * Starts as circumstancesFilterItemsUrl(baseUrl); jsonUrlPrepare appends to this stored value
     * in place, so clearElements rebuilds it from baseUrl rather than reusing it.
     */
    private var filterUrl = ""
    private var baseUrl = ""

    private lateinit var sharedPreference: SharedPreference

    /**
     * The first key names the stored search text in SharedPreference; the other two are the keys
     * of the map posted with the notification.
     */
    companion object {
        const val CIRCUMSTANCES_TSA_SEARCH_TEXT = "CIRCUMSTANCES_TSA_SEARCH_TEXT"
        const val CIRCUMSTANCES_TSA_FILTER_URL_PASS = "CIRCUMSTANCES_TSA_FILTER_URL_PASS"
        const val CIRCUMSTANCES_TSA_FILTER_ACTIVE_STATE = "CIRCUMSTANCES_TSA_FILTER_ACTIVE_STATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_tsa_filter_main_activity)
        initView()

        sharedPreference = SharedPreference(this)

        // initView has already attached the query listener, so setQuery here fires
        // onQueryTextChange, which fills searchBarTextString and shows Reset for non-blank text;
        // submit is false so the screen does not finish at once.
        if (sharedPreference.getValueString(CIRCUMSTANCES_TSA_SEARCH_TEXT)!=null) {
            Timber.logMessage("sharedPreferenceI","sharedNotAmNull")
            val pass = sharedPreference.getValueString(CIRCUMSTANCES_TSA_SEARCH_TEXT)
            searchBarView.setQuery(pass!!, false)
        } else {
            Timber.logMessage("sharedPreferenceI","errrorfNullll")
        }
    }

    private lateinit var searchBarView: SearchView

    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.circumstances_tsa_filter_toolbar)

        finishToolBarTextView = findViewById(R.id.circumstances_tsa_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.circumstances_tsa_toolbar_reset_textView)

        titleToolBarTextView = findViewById(R.id.circumstances_tsa_toolbar_title_textView)
        searchBarView = findViewById(R.id.circumstances_tsa_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.circumstances_tsa_filter_coordinator_layout)

        searchTitleTextView = findViewById(R.id.circumstances_tsa_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.circumstances_tsa_filter_recycler_view_footer_textView)


        // Both casts are non-null, so a missing dashboard item or base URL extra throws here while
        // the screen is being created.
        dashboardItem = (intent.extras?.get("CIRCUMSTANCES_FILTER_DASHBOARD_ITEM") as DashboardEntity)
        Timber.logMessage("dashboardItemURLcircumsFi", dashboardItem!!.url.toString() )

        baseUrl = intent.extras?.get("CIRCUMSTANCES_FILTER_BASE_URL") as String
        filterUrl = AppConfig().circumstancesFilterItemsUrl(baseUrl)

        Timber.logMessage("fffvcircumsFilte", baseUrl)
        Timber.logMessage("fffvSfilterUrl", filterUrl)

        // Opens the search field expanded and focused so the user can type straight away.
        searchBarView.isIconified = false
        searchBarView.requestFocus()

        val navBottom = findViewById<CoordinatorLayout>(R.id.circumstances_tsa_filter_coordinator_layout)
        // Returning true consumes every touch on the coordinator layout so it does not reach views
        // underneath.
        navBottom.setOnTouchListener { v, event ->
            Timber.logMessage("TimberOut","hbvurebeiufc")
            // Just consume all touch events from coordinator layout
            true
        }

        //Toolbar
        setSupportActionBar(toolbar)

        if (supportActionBar != null){
            setSupportActionBar(toolbar)
        }

        // The navigation icon goes through onBackPressed, which also posts the current search
        // result.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            title = ""
        }

        finishToolBarTextView.textSize = 17F
        resetToolBarTextView.textSize = 17F
        titleToolBarTextView.textSize = 18F

        // Reset stays hidden until onQueryTextChange sees non-blank text.
        resetToolBarTextView.visibility = View.GONE

        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))

        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor), PorterDuff.Mode.SRC_ATOP)

        // These framework ids are looked up by name and may not resolve to a view, so each result
        // is used only through a safe call.
        val searchPlateId = searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null)
        val searchPlate = searchBarView.findViewById<View>(searchPlateId)
        searchPlate?.setBackgroundColor(Color.TRANSPARENT)

        //CloseButton
        val closeButtonId: Int = searchBarView.context.getResources().getIdentifier("android:id/search_close_btn", null, null)
        val closeButtonImage: ImageView? = searchBarView.findViewById<View>(closeButtonId) as ImageView?
        closeButtonImage?.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTSATintColor))

        //Searchtext
        val searchEditTextId: Int = searchBarView.context.getResources().getIdentifier("android:id/search_src_text", null, null)
        val searchEditText: TextView? = searchBarView.findViewById<View>(searchEditTextId) as TextView?

        searchEditText?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener { _ -> finishedPressed() }
        resetToolBarTextView.setOnClickListener { _ -> resetPressed() }

        // Tapping the title or the footer takes focus off the search field and closes the
        // keyboard.
        searchTitleTextView.setOnClickListener { _ ->
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener { _ ->
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            /**
             * Here is when you would start the query or filtering the dataset.
             */
            override fun onQueryTextSubmit(query: String): Boolean {
                // A keyboard submit behaves exactly like the Finish button; returning false leaves
                // the SearchView's own submit handling in place.
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }

            /**
             * Called as the user types in the query.
             */
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   $newText")
                searchBarTextString = newText
                // Only "" and a single space count as blank; for example "  " with two spaces
                // still makes Reset visible.
                if (newText != "" && newText != " ") {
                    resetToolBarTextView.visibility = View.VISIBLE
                } else { resetToolBarTextView.visibility = View.GONE }
                return false
            }
        })
    }

    override fun onBackPressed() {
        // The result notification is still posted after the default back handling has run.
        super.onBackPressed()
        Timber.logMessage("back","pressed")
        finishedPressed()
    }

    private fun finishedPressed() {
        val map = HashMap<String,String>()
        // Example: text "a b" is encoded as "a%20b", giving "volltext=a%20b", and the posted URL
        // becomes filterUrl + "&volltext=a%20b" with active "true". Blank text posts filterUrl
        // unchanged with "false".
        if (searchBarTextString.isNotEmpty() && searchBarTextString != " ") {
            combinedSearchText = "volltext=${Uri.encode(searchBarTextString)}"
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText$combinedSearchText")

            map.put(CIRCUMSTANCES_TSA_FILTER_URL_PASS, jsonUrlPrepare())
            map.put(CIRCUMSTANCES_TSA_FILTER_ACTIVE_STATE, "true")

        } else {
            map.put(CIRCUMSTANCES_TSA_FILTER_URL_PASS, filterUrl)
            map.put(CIRCUMSTANCES_TSA_FILTER_ACTIVE_STATE, "false")

        }

        // Listeners of CircumstancesFilterUrlPass receive the map before this screen closes.
        NotificationCenter.postNotification(this, NotificationType.CircumstancesFilterUrlPass, map)

        finish()
    }

    private fun resetPressed() {
        // Clearing the query fires onQueryTextChange with "", which empties searchBarTextString
        // and hides Reset.
        searchBarView.setQuery("", true)
        searchBarTextString = ""

        val handler = Handler()
        val runnable = Runnable { resetToolBarTextView.visibility = View.GONE }
        // Hides Reset again after 400 ms, on the looper of the thread that created the Handler.
        handler.postDelayed(runnable, 400)

        clearElements()
    }

    /**
     * Posts the unfiltered URL with active "false" while keeping the screen open, then expands and
     * focuses the search field again for a new query.
     */
    private fun clearElements() {
        combinedSearchText = ""

        // Rebuilding from baseUrl drops any "volltext" parameter that an earlier jsonUrlPrepare
        // appended.
        filterUrl = config.circumstancesFilterItemsUrl(baseUrl)

        Timber.logMessage("filterUrlclearElements", filterUrl )

        val map = HashMap<String,String>()
        map.put(CIRCUMSTANCES_TSA_FILTER_URL_PASS,    filterUrl)
        map.put(CIRCUMSTANCES_TSA_FILTER_ACTIVE_STATE, "false")

        NotificationCenter.postNotification(this, NotificationType.CircumstancesFilterUrlPass, map)

        searchBarView.isIconified = false
        searchBarView.requestFocus()
    }

    /**
     * Adds combinedSearchText to the stored filterUrl and returns it; each call appends once more
     * to the value already stored.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedSearchText.isNotEmpty()) {
            filterUrl =  filterUrl + "&" + combinedSearchText
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Uses the coordinator layout's window token to close the keyboard for the whole window.
        inputMethodManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken,0)

    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        // Saves the text even when it is empty, so the next onCreate finds a non-null value and
        // restores an empty query.
        sharedPreference.save(CIRCUMSTANCES_TSA_SEARCH_TEXT, searchBarTextString)

    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Every activity started from here slides up over this one, which stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Closing always plays the slide-down exit, whether the screen is closed by Finish, back
        // or destruction.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)

    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        Timber.logMessage("TimberOut","on destroy")

    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut","on onResume")

    }

}
