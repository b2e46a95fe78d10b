/*
 * Lets the user enter a full-text employee search and hands the resulting list URL to the rest of
 * the app through NotificationCenter. initView reads the dashboard item and base URL from the
 * intent extras, builds filterUrl from the base URL via AppConfig, styles the toolbar and
 * SearchView, and attaches the listeners. Typing updates searchBarTextString and toggles the reset
 * button. Submitting, the finish button or back all end in finishedPressed, which posts either
 * filterUrl with an appended volltext parameter and active state "true", or the plain filterUrl
 * with "false", and then closes the screen. The search text is saved to SharedPreference on pause
 * and put back into the SearchView on create.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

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

/**
 * Screen that slides up over its caller and slides down when it closes, through the startActivity
 * and finish overrides below.
 */
class MitarbeiterFilterMainActivity : BaseActivityOrientation() {

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    // Search Text save in shared preferene and Access
    private lateinit var sharedPreference: SharedPreference
    /**
     * Last text reported by onQueryTextChange; finishedPressed and onPause read only this field,
     * not the SearchView itself.
     */
    private var searchBarTextString = ""
    /**
     * Holds the encoded volltext parameter; empty means there is no search term to append.
     */
    private var combinedSearchText = ""         // Appending Search Query String
    private var setQueryCalled = false

    /**
     * URL that is posted to listeners; it starts as the unfiltered items URL for baseUrl,
     * jsonUrlPrepare appends to it in place and clearElements rebuilds it.
     */
    private var filterUrl = ""
    private var baseUrl = ""
    private var dashboardItem: DashboardEntity? = null


    // Toolbar UI Components
    private lateinit var mainCoordinatorLayout: CoordinatorLayout

    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchBarView: SearchView

    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mitarbeiter_filter_main_activity)
        // initView must run before the restore below, so the query listener is already attached
        // and setQuery fires onQueryTextChange, which refills searchBarTextString and shows the
        // reset button.
        initView()

        sharedPreference = SharedPreference(this)
        if (sharedPreference.getValueString(MITARBEITER_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            val searchStringI: String = sharedPreference.getValueString(MITARBEITER_SEARCH_TEXT)!!
            searchBarView.setQuery(searchStringI, false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }
    }


    private fun initView() {
//        SetUp all the initial UI Elements
        val toolbar = findViewById<Toolbar>(R.id.mitarbeiter_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.mitarbeiter_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.mitarbeiter_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.mitarbeiter_toolbar_title_textView)
        searchBarView = findViewById(R.id.mitarbeiter_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.mitarbeiter_filter_coordinator_layout)

        searchTitleTextView = findViewById(R.id.mitarbeiter_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.mitarbeiter_filter_recycler_view_footer_textView)


        //      Get Dashboard Item from Main MainActivity
        dashboardItem = intent?.extras?.get("MITARBEITER_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLcircumsFi", dashboardItem!!.url.toString())

        baseUrl = intent?.extras?.get("MITARBEITER_FILTER_BASE_URL") as String
        filterUrl = AppConfig().mitarbeiterFilterItemsUrl(baseUrl)
        Timber.logMessage("fffvcircumsFilte", baseUrl.toString())
        Timber.logMessage("fffvSfilterUrl", filterUrl.toString())

        // Expanding the SearchView and requesting focus leaves the field ready for typing as soon
        // as the screen opens.
        searchBarView.isIconified = false
        searchBarView.requestFocus()
        // Returning true consumes every touch on the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.mitarbeiter_filter_coordinator_layout).setOnTouchListener { v, event ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val ab = supportActionBar

        if (ab != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.setTitle("")
        }

        finishToolBarTextView.setTextSize(17f)
        resetToolBarTextView.setTextSize(17f)
        titleToolBarTextView.setTextSize(18f)

        // Stays hidden until onQueryTextChange sees non-blank text.
        resetToolBarTextView.visibility = View.GONE

        // Color.parseColor throws IllegalArgumentException if employeeTintColor is not a valid
        // color string.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.employeeTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.employeeTintColor))


        toolbar.setNavigationOnClickListener { onBackPressed() }

        val upArrow = toolbar.getNavigationIcon()
        if (upArrow != null) {
            upArrow.setColorFilter(
                Color.parseColor(GlobalApplication.employeeTintColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }

        // Removes bottom Border line
        val searchPlateId = searchBarView.context.resources
            .getIdentifier("android:id/search_plate", null, null)
        // getIdentifier returns 0 when the platform id is unknown; findViewById then yields null,
        // which is why the result is only used through ?. calls.
        val searchPlate = searchBarView.findViewById<View>(searchPlateId)
        searchPlate?.setBackgroundColor(Color.TRANSPARENT)


        // Search Bar Reset crossButton
        val closeButtonId =
            searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val buttonView = searchBarView.findViewById<ImageView>(closeButtonId)
        buttonView?.setColorFilter(Color.parseColor(GlobalApplication.employeeTintColor))


        // Text inside hint color
        val searchTextId =
            searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val view = searchBarView.findViewById<TextView>(searchTextId)
        view?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))


        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }

        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }

        // Tapping the title or the footer text drops focus and hides the soft keyboard.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // Submitting posts the URL and closes the screen at once; returning false leaves the
            // SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   " + newText)
                searchBarTextString = newText


                val isTextVacant = newText.equals("")
                // Only "" or a single space counts as empty; two or more spaces count as text and
                // show the reset button.
                if (isTextVacant || newText == " ") {
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
                return false
            }
        })
    }


    /**
     * The toolbar navigation icon routes here as well, so leaving by back or by the up arrow still
     * posts the current URL.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        finishedPressed()
    }

    /**
     * Uses the same empty rule as onQueryTextChange. For example, if filterUrl is "U" and the text
     * is "Meier", it posts "U&volltext=Meier" with "true"; for blank text it posts "U" with
     * "false".
     */
    private fun finishedPressed() {
        val data: HashMap<String, String> = HashMap()

        if (!searchBarTextString.equals("") && searchBarTextString != " ") {

            // For example, "Meier" gives "volltext=Meier", and the posted URL becomes filterUrl +
            // "&volltext=Meier". The text is URL-encoded before it is appended.
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText" + combinedSearchText)

            data[MITARBEITER_FILTER_URL_PASS] = jsonUrlPrepare()
            data[MITARBEITER_FILTER_ACTIVE_STATE] = "true"
        } else {
            data[MITARBEITER_FILTER_URL_PASS] = filterUrl
            data[MITARBEITER_FILTER_ACTIVE_STATE] = "false"
        }

        // Receivers of MitarbeiterFilterUrlPass get a map with both keys; the active state arrives
        // as the string "true" or "false", not as a boolean.
        NotificationCenter.postNotification(
            this,
            NotificationType.MitarbeiterFilterUrlPass,
            data
        )
        // Closing here also triggers onPause, which stores the current search text for the next
        // visit.
        finish()
    }

    /**
     * Clearing the query fires onQueryTextChange with "", which hides the reset button; the
     * delayed hide after 400 ms repeats that once the view has settled.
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
     * Rebuilds filterUrl from baseUrl, dropping any volltext parameter appended earlier, and posts
     * it with "false" at once, so the list resets while this screen stays open with the search
     * field refocused.
     */
    private fun clearElements() {
        combinedSearchText = ""
        filterUrl = config.mitarbeiterFilterItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements", filterUrl.toString())

        val data: HashMap<String, String> = HashMap()
        data[MITARBEITER_FILTER_URL_PASS] = filterUrl
        data[MITARBEITER_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(
            this,
            NotificationType.MitarbeiterFilterUrlPass,
            data
        )
        searchBarView.isIconified = false
        searchBarView.requestFocus()
    }

    /**
     * Changes filterUrl in place, so the appended parameter stays on the field until clearElements
     * rebuilds it.
     */
    private fun jsonUrlPrepare(): String {

        val countFilters: Boolean = combinedSearchText.length > 0
        if (countFilters) {
            filterUrl = "$filterUrl&$combinedSearchText"
        }
        return filterUrl
    }


    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the coordinator layout's window token; flag 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * The saved text is what onCreate restores; after a reset the stored value is "".
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
//        Save the current search text to shared preference
        sharedPreference.save(MITARBEITER_SEARCH_TEXT, searchBarTextString)
    }


    /**
     * The new screen slides up while this one stays in place.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Reverses the opening animation: this screen slides down over a still background.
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

    /**
     * Keys shared with the receivers of the notification map and with SharedPreference storage.
     */
    companion object {
        const val MITARBEITER_FILTER_URL_PASS = "MITARBEITER_FILTER_URL_PASS"
        const val MITARBEITER_FILTER_ACTIVE_STATE = "MITARBEITER_FILTER_ACTIVE_STATE"
        const val MITARBEITER_SEARCH_TEXT = "MITARBEITER_SEARCH_TEXT"
    }
}
