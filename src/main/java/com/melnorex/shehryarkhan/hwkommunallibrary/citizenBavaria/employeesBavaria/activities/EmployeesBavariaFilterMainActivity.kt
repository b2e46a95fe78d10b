/*
 * Shows a full-text search screen whose result is a filter URL, broadcast through
 * NotificationCenter under MitarbeiterFilterUrlPass before the screen closes. onCreate inflates
 * the layout and calls initView, which reads the dashboard item and base URL from the intent,
 * builds the unfiltered filterUrl and wires the toolbar and search listeners. onCreate then
 * restores any text saved by an earlier visit. onQueryTextChange keeps searchBarTextString
 * current, and finishedPressed, resetPressed and onPause all read it. Reset posts the unfiltered
 * URL at once without closing, while finish, submit and back post the current state and close.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.app.ActionBar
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

class EmployeesBavariaFilterMainActivity : BaseActivityOrientation() {

    companion object {

        /**
         * Keys for the notification map; the third is also the SharedPreference key for the saved
         * query.
         */
        const val EMPLOYEES_BAVARIA_FILTER_URL_PASS = "EMPLOYEES_BAVARIA_FILTER_URL_PASS"
        const val EMPLOYEES_BAVARIA_FILTER_ACTIVE_STATE = "EMPLOYEES_BAVARIA_FILTER_ACTIVE_STATE"
        const val EMPLOYEES_BAVARIA_SEARCH_TEXT = "EMPLOYEES_BAVARIA_SEARCH_TEXT"
    }
    /**
     * Only supplies the search hint color.
     */
    private val mainConfig = MainConfig()
    /**
     * Used by clearElements to rebuild the unfiltered URL; initView builds its own AppConfig for
     * the same call.
     */
    private val config = AppConfig()
    private val helper = HelperDate()
    //Views
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var searchBarView: SearchView
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView

    private lateinit var sharedPreference: SharedPreference
    /**
     * Latest query text, updated on every keystroke and set to "" by reset; both "" and a single
     * space count as no search.
     */
    private var searchBarTextString = ""
    /**
     * Holds "volltext=" plus the encoded query once finishedPressed runs; clearElements empties
     * it.
     */
    private var combinedSearchText = ""
    /**
     * Unfiltered URL from AppConfig; jsonUrlPrepare appends the search part to this field itself,
     * and clearElements rebuilds it.
     */
    private var filterUrl = ""
    private var baseUrl = ""
    private var dashboardItem: DashboardEntity? = null

    private fun initView() {
        val mainToolBar: Toolbar = this.findViewById(R.id.employees_bavaria_filter_toolbar)
        finishToolBarTextView = this.findViewById(R.id.employees_bavaria_toolbar_finish_textView)
        resetToolBarTextView = this.findViewById(R.id.employees_bavaria_toolbar_reset_textView)
        titleToolBarTextView = this.findViewById(R.id.employees_bavaria_toolbar_title_textView)
        searchBarView = this.findViewById(R.id.employees_bavaria_filter_searchView)
        mainCoordinatorLayout = this.findViewById(R.id.employees_bavaria_filter_coordinator_layout)
        searchTitleTextView = this.findViewById(R.id.employees_bavaria_filter_search_view_title_textView)
        searchBottomTextView = this.findViewById(R.id.employees_bavaria_filter_recycler_view_footer_textView)


        // The caller must put a DashboardEntity under this key, because a missing extra makes the
        // non-null cast throw.
        dashboardItem = intent.extras?.get("EMPLOYEES_BAVARIA_FILTER_DASHBOARD_ITEM") as DashboardEntity

        Timber.logMessage("dashboardItemURLcircumsFi",dashboardItem!!.url.toString())

        // The same precondition applies to the base URL string, from which filterUrl is derived on
        // the next line.
        baseUrl = intent.extras?.get("EMPLOYEES_BAVARIA_FILTER_BASE_URL") as String
        filterUrl = AppConfig().employeesBavariaFilterItemsUrl(baseUrl)
        Timber.logMessage("fffvcircumsFilte", baseUrl)
        Timber.logMessage("fffvSfilterUrl", filterUrl)

        // Expands the search field and focuses it so typing can start at once.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()

        val activity = this
        // Returning true consumes every touch on the background layout, so those touches do
        // nothing further.
        this.findViewById<CoordinatorLayout>(R.id.employees_bavaria_filter_coordinator_layout).setOnTouchListener { view, event ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            return@setOnTouchListener true
        }

        //Init Toolbar and its fields
        val toolbar = mainToolBar
        // The toolbar is installed as the support action bar, and its title is cleared below so
        // that only the custom title TextView shows.
        this.setSupportActionBar(toolbar)
        if (this.supportActionBar != null) {
            this.setSupportActionBar(toolbar)
        }
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }

        this.setSupportActionBar(mainToolBar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.setTitle("")
        }

        finishToolBarTextView.setTextSize(17F)
        resetToolBarTextView.setTextSize(17F)
        titleToolBarTextView.setTextSize(18F)
        // Stays hidden until onQueryTextChange sees non-blank text.
        resetToolBarTextView.visibility = View.GONE

        // The tint is a color string; Color.parseColor throws IllegalArgumentException if it
        // cannot be parsed.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        val upArrow: Drawable? = toolbar.navigationIcon
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)

        //getting search view content and child
        val searchEditFrame: View? = searchBarView.findViewById(searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null))
        searchEditFrame?.setBackgroundColor(Color.TRANSPARENT)
        val searchCloseIcon: ImageView? = searchBarView.findViewById(searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null))
        searchCloseIcon?.setColorFilter(Color.parseColor(GlobalApplication.employeesBavariaTintColor))
        val searchText: TextView? = searchBarView.findViewById<View>(searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)) as TextView?
        searchText?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        //Submit pressed
        finishToolBarTextView.setOnClickListener { activity.finishedPressed() }

        //reset pressed
        resetToolBarTextView.setOnClickListener { activity.resetPressed() }

        // Tapping the title or the footer drops focus from the search field and closes the
        // keyboard.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            activity.hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            activity.hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting from the keyboard behaves like the finish button; returning false leaves
            // the default SearchView handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                activity.finishedPressed()
                return false
            }

            //stores the current string of input from the search bar here.
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   " + newText)
                activity.searchBarTextString = newText
                // Only "" and exactly one space hide the reset button, so "  " (two spaces) still
                // shows it.
                if (!newText.equals("") && !newText.equals(" ")) {
                    activity.resetToolBarTextView.visibility = View.VISIBLE
                } else {
                    activity.resetToolBarTextView.visibility = View.GONE
                }
                return false
            }
        })
    }

    /**
     * super.onBackPressed runs first, and finishedPressed then still posts the current filter, so
     * going back applies typed text as well.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        finishedPressed()
    }

    private fun finishedPressed() {

        val notiMap = HashMap<String, String>()
        // Example: the text "a b" gives combinedSearchText "volltext=a%20b", and the posted URL is
        // filterUrl + "&volltext=a%20b" with the active state "true".
        if (searchBarTextString != "" && searchBarTextString != " ") {
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText" + combinedSearchText)
            notiMap[EMPLOYEES_BAVARIA_FILTER_URL_PASS] = jsonUrlPrepare()
            notiMap[EMPLOYEES_BAVARIA_FILTER_ACTIVE_STATE] = "true"
        } else {
            // With no usable text the plain URL is posted and the filter is marked inactive.
            notiMap[EMPLOYEES_BAVARIA_FILTER_URL_PASS] = filterUrl
            notiMap[EMPLOYEES_BAVARIA_FILTER_ACTIVE_STATE] = "false"
        }
        // Listeners are notified before the screen closes.
        NotificationCenter.postNotification(this, NotificationType.MitarbeiterFilterUrlPass, notiMap)
        this.finish()
    }

    private fun resetPressed() {
        // Clearing the query also fires onQueryTextChange with "", which hides the reset button.
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        val activity = this
        val handler = Handler()
        val runnable = Runnable {
            activity.resetToolBarTextView.visibility = View.GONE
        }
        // The reset button is hidden again 400 ms later, after the clear has been processed.
        handler.postDelayed(runnable, 400)

        // Listeners get the unfiltered URL right away, and the screen stays open for a new search.
        clearElements()
    }

    // Rebuilds the unfiltered url and notifies listeners that no filter is active.
    private fun clearElements() {
        combinedSearchText = ""
        // Rebuilding from baseUrl drops any "&volltext=..." that jsonUrlPrepare added earlier.
        filterUrl = config.employeesBavariaFilterItemsUrl(baseUrl)

        Timber.logMessage("filterUrlclearElements",filterUrl)
        val notiMap = HashMap<String, String>()
        notiMap[EMPLOYEES_BAVARIA_FILTER_URL_PASS] = filterUrl
        notiMap[EMPLOYEES_BAVARIA_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this@EmployeesBavariaFilterMainActivity, NotificationType.MitarbeiterFilterUrlPass, notiMap)
        // Re-expands and refocuses the field so the user can type again at once.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()
    }

    private fun jsonUrlPrepare(): String {
        // Appends only when a search part exists; otherwise the current filterUrl is returned
        // unchanged.
        if (combinedSearchText.length > 0) {
            filterUrl = filterUrl + "&" + combinedSearchText
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        // The coordinator layout is used only for its window token, which the keyboard-hide
        // request needs.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    ////  basic & life cycle start////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.employees_bavaria_filter_main_activity)
        initView()
        // Created after initView; the listeners wired there do not use it.
        sharedPreference = SharedPreference(this)
        if (sharedPreference.getValueString(EMPLOYEES_BAVARIA_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            val prefString = sharedPreference.getValueString(EMPLOYEES_BAVARIA_SEARCH_TEXT)
            // Passing false restores the text without submitting, and the resulting
            // onQueryTextChange sets searchBarTextString and shows the reset button.
            searchBarView.setQuery(prefString!!, false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        // Saved on every pause, including the pause before finishing, so the next time the screen
        // opens it starts with the last query.
        sharedPreference.save(EMPLOYEES_BAVARIA_SEARCH_TEXT, searchBarTextString)
    }

    private var setQueryCalled = false

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Screens started from here slide up over this one.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Closing slides this screen down, whether it closes from finish, back or onDestroy.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real destroy calls finish; a recreation for a configuration change such as
        // rotation skips it.
        if (!isChangingConfigurations) {
            finish()
        }
        Timber.logMessage("TimberOut", "on destroy")
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "on onResume")
    }

    ////   basic & life cycle end////

}
