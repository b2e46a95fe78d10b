/*
 * Provides a search screen for filtering an employees list by free text. It reads a dashboard item
 * and a base URL from the launching intent, then builds a default filter URL from the base URL.
 * Finishing, submitting or going back posts a MitarbeiterFilterUrlPass notification and closes the
 * screen. That notification carries a map holding the URL, with an encoded volltext parameter
 * added when text is present, and an active flag of "true" or "false". Reset clears the query and
 * posts the default URL while the screen stays open. The query text is saved to shared preferences
 * in onPause and put back into the search bar in onCreate.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities

import android.content.Context
import android.content.Intent
import android.content.res.Resources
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

class EmployeesTSAFilterMainActivity : BaseActivityOrientation() {

    /**
     * Keys for the map sent with the notification, plus the preference key for the saved query
     * text.
     */
    companion object {
        /**
         * Map key for the URL that listeners should load.
         */
        const val EMPLOYEES_TSA_FILTER_URL_PASS: String = "EMPLOYEES_TSA_FILTER_URL_PASS"
        /**
         * Map key for the string "true" or "false", telling whether a text filter is applied.
         */
        const val EMPLOYEES_TSA_FILTER_ACTIVE_STATE: String = "EMPLOYEES_TSA_FILTER_ACTIVE_STATE"
        /**
         * Preference key written in onPause and read in onCreate, so the last query survives
         * reopening the screen.
         */
        const val EMPLOYEES_TSA_SEARCH_TEXT: String = "EMPLOYEES_TSA_SEARCH_TEXT"
    }

    /**
     * Read from the intent extras in initView; in this class only its url is used, and only for
     * logging.
     */
    private lateinit var dashboardItem: DashboardEntity

    private val mainConfig: MainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    private var setQueryCalled = false

    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView

    private lateinit var searchBarView: SearchView
    private lateinit var sharedPreference: SharedPreference

    /**
     * Latest text reported by onQueryTextChange; finishedPressed and onPause read it, and
     * resetPressed clears it.
     */
    private var searchBarTextString: String = ""
    /**
     * Holds the "volltext=..." fragment built by finishedPressed; clearElements empties it.
     */
    private var combinedSearchText: String = ""
    /**
     * Starts as the URL AppConfig derives from baseUrl; jsonUrlPrepare appends to it in place.
     */
    private var filterUrl: String = ""
    private var baseUrl: String = ""

    /**
     * initView must run first because it assigns searchBarView, which the restore step below uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.employees_tsa_filter_main_activity)
        initView()

        sharedPreference = SharedPreference(this)

        val sharedPreferenceI = sharedPreference.getValueString(EMPLOYEES_TSA_SEARCH_TEXT)
        if (sharedPreferenceI != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")

            // submit=false only fills in the text, so onQueryTextChange runs and updates
            // searchBarTextString and the reset button, but the screen is not finished.
            searchBarView.setQuery(sharedPreferenceI, false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }
    }

    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.employees_tsa_filter_toolbar)

        finishToolBarTextView = findViewById(R.id.employees_tsa_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.employees_tsa_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.employees_tsa_toolbar_title_textView)

        searchBarView = findViewById(R.id.employees_tsa_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.employees_tsa_filter_coordinator_layout)

        searchTitleTextView = findViewById(R.id.employees_tsa_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.employees_tsa_filter_recycler_view_footer_textView)

        // Both !! and the cast throw if the intent lacks this extra or it holds another type.
        dashboardItem = intent.extras!!["EMPLOYEES_TSA_FILTER_DASHBOARD_ITEM"] as DashboardEntity
        Timber.logMessage("dashboardItemURLcircumsFi", "${dashboardItem.url}")

        baseUrl = intent.extras!!.get("EMPLOYEES_TSA_FILTER_BASE_URL") as String
        // This default URL is sent whenever the search text is empty.
        filterUrl = AppConfig().employeesTSAFilterItemsUrl(baseUrl)
        Timber.logMessage("fffvcircumsFilte", "$baseUrl")
        Timber.logMessage("fffvSfilterUrl", "$filterUrl")

        // Turning off iconified mode shows the text field expanded, and the focus request puts the
        // cursor in it.
        searchBarView.isIconified = false
        searchBarView.requestFocus()

        // Returning true consumes every touch on the coordinator layout, so those touches go no
        // further.
        mainCoordinatorLayout.setOnTouchListener { view, motionEvent ->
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

        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            setSupportActionBar(toolbar)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            supportActionBar!!.title = ""
        }

        finishToolBarTextView.textSize = 17f
        resetToolBarTextView.textSize = 17f
        titleToolBarTextView.textSize = 18f

        // Reset stays hidden until onQueryTextChange sees non-empty text.
        resetToolBarTextView.visibility = View.GONE

        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.employeesTSATintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.employeesTSATintColor))

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val drawable: Drawable? = toolbar.navigationIcon
        // Tints the back arrow with the same colour as the toolbar buttons; if there is no icon,
        // nothing happens.
        drawable?.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor), PorterDuff.Mode.SRC_ATOP)

        val resources: Resources = searchBarView.context.resources
        // Looks up framework-internal SearchView child ids by name; getIdentifier returns 0 when a
        // name is unknown, findViewById then gives null, and the ?. calls skip that styling.
        val searchPlate: Int = resources.getIdentifier("android:id/search_plate", null, null)
        val searchPlateImage: View? = searchBarView.findViewById(searchPlate)
        searchPlateImage?.setBackgroundColor(Color.TRANSPARENT)

        // Now, style the close button
        val searchIconId = resources.getIdentifier("android:id/search_close_btn",
                null, null)
        val closeButton = searchBarView.findViewById<View>(searchIconId) as ImageView?

        closeButton?.setColorFilter(Color.parseColor(GlobalApplication.employeesTSATintColor))

        val searchTextId = resources.getIdentifier("android:id/search_src_text",
                null, null)
        val queryTextView = searchBarView.findViewById<TextView>(searchTextId)
        queryTextView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))


        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }

        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }

        // Tapping the title or the footer dismisses the keyboard without changing the query.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // finishedPressed already closes the screen; returning false leaves SearchView's
            // default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }


            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   " + newText)
                searchBarTextString = newText

                // Only "" and a single space count as empty; for example, two spaces still shows
                // the reset button.
                if (newText != "" && newText != " ") {
                    resetToolBarTextView.visibility = View.VISIBLE
                } else {
                    resetToolBarTextView.visibility = View.GONE
                }

                return false
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        finishedPressed()
    }

    /**
     * Example: if filterUrl is U and the text is "a b", Uri.encode gives "a%20b", so the URL
     * becomes "U&volltext=a%20b" with state "true"; empty text sends U with "false".
     */
    private fun finishedPressed() {
        val data = HashMap<String, String>()

        if (searchBarTextString != "" && searchBarTextString != " ") {
            combinedSearchText = "volltext=${Uri.encode(searchBarTextString)}"
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText$combinedSearchText")
            data[EMPLOYEES_TSA_FILTER_URL_PASS] = jsonUrlPrepare()
            data[EMPLOYEES_TSA_FILTER_ACTIVE_STATE] = "true"
        } else {
            data[EMPLOYEES_TSA_FILTER_URL_PASS] = filterUrl
            data[EMPLOYEES_TSA_FILTER_ACTIVE_STATE] = "false"
        }

        // The notification goes out before finish(), so listeners receive the map while this
        // screen is still closing.
        NotificationCenter.postNotification(this, NotificationType.MitarbeiterFilterUrlPass, data)
        finish()
    }

    /**
     * Clears the query, which also triggers onQueryTextChange, then hides the reset button after a
     * 400 ms delay on the current thread's looper.
     */
    private fun resetPressed() {
        searchBarView.setQuery("", true)
        searchBarTextString = ""

        Handler().postDelayed({
            resetToolBarTextView.visibility = View.GONE
        }, 400)

        clearElements()
    }

    /**
     * Rebuilds filterUrl from baseUrl, dropping any volltext fragment appended before, and tells
     * listeners the filter is off while the screen stays open.
     */
    private fun clearElements() {
        combinedSearchText = ""

        filterUrl = config.employeesTSAFilterItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements", "$filterUrl")

        val data = HashMap<String, String>()
        data[EMPLOYEES_TSA_FILTER_URL_PASS] = filterUrl
        data[EMPLOYEES_TSA_FILTER_ACTIVE_STATE] = "false"

        NotificationCenter.postNotification(this, NotificationType.MitarbeiterFilterUrlPass, data)

        // Expands and refocuses the search field so the user can type a new query right away.
        searchBarView.isIconified = false
        searchBarView.requestFocus()
    }

    /**
     * Changes the filterUrl field itself, so repeated calls build on the previous result until
     * clearElements rebuilds it.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedSearchText.isNotEmpty()) {
            filterUrl += "&$combinedSearchText"
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding uses the coordinator layout's window token; flag 0 means no special hide
        // conditions.
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")

        // The text is saved even when empty, so a later onCreate puts back exactly what was last
        // typed.
        sharedPreference.save(EMPLOYEES_TSA_SEARCH_TEXT, searchBarTextString)
    }

    /**
     * Every activity started from here slides up while this one stays in place.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * On closing, this screen slides down over the one beneath it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        Timber.logMessage("TimberOut", "on destroy")
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "on onResume")
    }
}
