/*
 * Shows a search screen that builds a filter URL for a process list and hands it back to the rest
 * of the app. The launching intent supplies a base URL, from which AppConfig.processItemsUrl
 * derives the unfiltered default URL. Each edit in the search view is copied into
 * searchBarTextString. Submitting, tapping Finish or pressing back all go through finishedPressed,
 * which posts the URL and an active flag through NotificationCenter and closes the screen. Reset
 * posts the unfiltered URL at once but keeps the screen open, and the query is saved in
 * SharedPreference on pause and restored in onCreate.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.activities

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

import java.util.HashMap

class ProcessBavariaFilterMainActivity : BaseActivityOrientation() {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private var setQueryCalled = false
    /**
     * Starts as the unfiltered URL; jsonUrlPrepare appends the query to this field itself, and
     * clearElements rebuilds it from baseUrl.
     */
    private var filterUrl: String = ""
    private var baseUrl: String = ""
    private val helper = HelperDate()
    /**
     * Latest text reported by onQueryTextChange; finishedPressed tests it and onPause saves it.
     */
    private var searchBarTextString: String = ""
    /**
     * "volltext=" plus the encoded query; set only in finishedPressed and emptied by
     * clearElements.
     */
    private var combinedSearchText: String = ""

    // UI
    lateinit private var finishToolBarTextView: Button
    lateinit private var resetToolBarTextView: Button
    lateinit private var titleToolBarTextView: TextView
    lateinit private var searchBarView: SearchView
    lateinit private var mainCoordinatorLayout: CoordinatorLayout
    lateinit private var searchTitleTextView: TextView
    lateinit private var searchBottomTextView: TextView

    // objects
    lateinit private var dashboardItem: DashboardEntity
    lateinit private var sharedPreference: SharedPreference

    companion object {
        /**
         * These strings are the keys of the map posted with ProcessFilterUrlPass;
         * PROCESS_BAVARIA_SEARCH_TEXT is also the preference key for the saved query.
         */
        const val PROCESS_BAVARIA_FILTER_URL_PASS: String = "PROCESS_BAVARIA_FILTER_URL_PASS"
        const val PROCESS_BAVARIA_FILTER_ACTIVE_STATE: String = "PROCESS_BAVARIA_FILTER_ACTIVE_STATE"
        const val PROCESS_BAVARIA_SEARCH_TEXT: String = "PROCESS_BAVARIA_SEARCH_TEXT"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.process_bavaria_filter_main_activity)

        initView()

        sharedPreference = SharedPreference(this@ProcessBavariaFilterMainActivity)

        // Runs after initView so that searchBarView exists and its query listener is attached;
        // setQuery with submit false changes the text without submitting it.
        if (sharedPreference.getValueString(PROCESS_BAVARIA_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")

            this@ProcessBavariaFilterMainActivity.searchBarView.setQuery(sharedPreference.getValueString(PROCESS_BAVARIA_SEARCH_TEXT)!!, false)

        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }

    }

    private fun initView() {
        val toolBar: Toolbar = findViewById(R.id.process_bavaria_filter_toolbar)

        finishToolBarTextView = findViewById(R.id.process_bavaria_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.process_bavaria_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.process_bavaria_toolbar_title_textView)
        searchBarView = findViewById(R.id.process_bavaria_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.process_bavaria_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.process_bavaria_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.process_bavaria_filter_recycler_view_footer_textView)

        // object
        dashboardItem = intent.extras?.get("PROCESS_BAVARIA_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLprocessFi", dashboardItem.url.toString())
        // filterUrl depends on this value, and clearElements later derives it again from the same
        // baseUrl.
        baseUrl = intent.extras?.get("PROCESS_BAVARIA_FILTER_BASE_URL") as String
        filterUrl = AppConfig().processItemsUrl(baseUrl)
        Timber.logMessage("fffvprocessFilte", baseUrl.toString())
        Timber.logMessage("fffvSfilterUrl", filterUrl.toString())



        // do the setup
        searchBarView.setIconified(false)
        // Opens the search view expanded and focused, so the user can start typing straight away.
        searchBarView.requestFocus()

        // Returning true consumes every touch that reaches the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.process_bavaria_filter_coordinator_layout).setOnTouchListener { v, event ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }


        setSupportActionBar(toolBar)
        if (supportActionBar != null) {
            setSupportActionBar(toolBar)
        }


        toolBar.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolBar)

        val actionBar = supportActionBar

        if (actionBar != null) {

            setSupportActionBar(toolBar)

            toolBar.setTitleTextColor(Color.parseColor("#000000"))
            toolBar.setSubtitleTextColor(Color.parseColor("#000000"))
            // Clears the default action bar title, so only the custom title text view shows text.
            actionBar.title = ""
        }
        finishToolBarTextView.setTextSize(17F)
        resetToolBarTextView.setTextSize(17F)
        titleToolBarTextView.setTextSize(18F)


        // Reset starts hidden; onQueryTextChange shows it only while the query is not blank.
        resetToolBarTextView.setVisibility(View.GONE)
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.processBavariaTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.processBavariaTintColor))


        toolBar.setNavigationOnClickListener { onBackPressed() }
        toolBar.getNavigationIcon()?.setColorFilter(Color.parseColor(GlobalApplication.processBavariaTintColor), PorterDuff.Mode.SRC_ATOP)

        // The SearchView's inner plate, close button and text field are looked up by framework id
        // names; if a name is not found, the lookup yields null, which the nullable casts and safe
        // calls skip.
        val searchPlateId = searchBarView.getContext()
                .getResources()
                .getIdentifier("android:id/search_plate", null, null)

        val searchPlateView = searchBarView.findViewById(searchPlateId) as View?
        searchPlateView?.setBackgroundColor(Color.TRANSPARENT)


        val searchCrossId = searchBarView.getContext()
                .getResources()
                .getIdentifier("android:id/search_close_btn", null, null)

        val searchCrossImage = searchBarView.findViewById(searchCrossId) as ImageView?
        searchCrossImage?.setColorFilter(Color.parseColor(GlobalApplication.processBavariaTintColor))


        val searchTextId = searchBarView.getContext()
                .getResources()
                .getIdentifier("android:id/search_src_text", null, null)
        val searchTextView = searchBarView.findViewById(searchTextId) as TextView?
        searchTextView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        // listeners
        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }

        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }

        // Tapping the title or the footer removes focus from the search field and hides the
        // keyboard.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }


        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Submitting works like Finish; returning false leaves the SearchView's default submit
            // handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   " + newText)
                searchBarTextString = newText
                // Only the empty string and a single space count as blank, so for example a query
                // of two spaces still shows Reset.
                if (newText == "" || newText == " ") {
                    resetToolBarTextView.setVisibility(View.GONE)
                } else {
                    resetToolBarTextView.setVisibility(View.VISIBLE)
                }
                return false
            }
        })


    }

    /**
     * super.onBackPressed runs first, and then finishedPressed still posts the current query, so
     * leaving with back applies the filter just as Finish does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")

        finishedPressed()
    }

    private fun finishedPressed() {
        val passedData: HashMap<String, String> = HashMap()

        // Same blankness rule as onQueryTextChange; a blank query posts the unfiltered filterUrl
        // with active "false".
        if (searchBarTextString != "" && searchBarTextString != " " ) {
            // Uri.encode percent-encodes the query, so for example "a b" becomes "volltext=a%20b".
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText" + combinedSearchText)

            // If filterUrl is U, the posted URL is U + "&volltext=a%20b", and filterUrl itself now
            // holds that longer string.
            passedData.put(PROCESS_BAVARIA_FILTER_URL_PASS, jsonUrlPrepare())
            passedData.put(PROCESS_BAVARIA_FILTER_ACTIVE_STATE, "true")
        } else {
            passedData.put(PROCESS_BAVARIA_FILTER_URL_PASS, filterUrl)
            passedData.put(PROCESS_BAVARIA_FILTER_ACTIVE_STATE, "false")
        }

        // Listeners registered for ProcessFilterUrlPass receive this map with both keys filled;
        // finish then closes the screen with the slide-down transition.
        NotificationCenter.postNotification(this@ProcessBavariaFilterMainActivity, NotificationType.ProcessFilterUrlPass, passedData)
        finish()
    }

    private fun resetPressed() {
        // Clearing the query also fires onQueryTextChange with "", which empties the text state
        // through the listener.
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        // Hides Reset again after 400 ms, through a Handler on the current thread's looper.
        Handler().postDelayed({
            resetToolBarTextView.setVisibility(View.GONE)
        }, 400)
        clearElements()
    }

    /**
     * Removes any appended query by rebuilding filterUrl from baseUrl, then posts the unfiltered
     * URL with active "false" while the screen stays open.
     */
    private fun clearElements() {
        combinedSearchText = ""
        filterUrl = config.processItemsUrl(baseUrl)

        Timber.logMessage("filterUrlclearElements", filterUrl.toString())
        val passedData: HashMap<String, String> = HashMap()
        passedData.put(PROCESS_BAVARIA_FILTER_URL_PASS, filterUrl)
        passedData.put(PROCESS_BAVARIA_FILTER_ACTIVE_STATE, "false")
        NotificationCenter.postNotification(this@ProcessBavariaFilterMainActivity, NotificationType.ProcessFilterUrlPass, passedData)

        // do the setup
        searchBarView.setIconified(false)
        searchBarView.requestFocus()
    }

    /**
     * Appends "&" plus combinedSearchText to filterUrl, or leaves it unchanged when that text is
     * empty, and returns the field.
     */
    private fun jsonUrlPrepare(): String {

        if (combinedSearchText.length > 0) {
            filterUrl += "&" + combinedSearchText
        }
        return filterUrl

    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the window token of the main coordinator layout; flag 0 requests no special hiding
        // behaviour.
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut","onPause")
        // Saved on every pause, including the pause before the screen closes, so the next onCreate
        // restores whatever was last typed, or "" after a reset.
        sharedPreference.save(PROCESS_BAVARIA_SEARCH_TEXT, searchBarTextString)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Screens started from here slide up over this one, which stays in place.
        overridePendingTransition(R.anim.slide_up,R.anim.stay)

    }

    override fun finish() {
        super.finish()

        // On close, this screen slides down while the one beneath stays in place.
        overridePendingTransition(R.anim.stay,R.anim.slide_down)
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
