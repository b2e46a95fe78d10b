/*
 * Shows a full-text search screen for a formula list and hands the resulting filter URL back
 * through NotificationCenter. The starting URL is built from the base URL in the launching intent
 * with AppConfig.formulaItemsUrl. The query listener keeps searchBarTextString current, and
 * finishing (done button, keyboard submit or back) turns it into a "volltext=" parameter before
 * posting and closing. Reset posts the unfiltered URL but keeps the screen open. The text is saved
 * to SharedPreference on pause and put back into the SearchView on create, after initView has
 * registered the listener.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.activities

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

class FormulaTSAFilterMainActivity: BaseActivityOrientation() {

    /**
     * The first two keys name the entries of the notification map; the search-text key is the
     * SharedPreference key.
     */
    companion object {
        const val FORMULA_TSA_FILTER_URL_PASS: String = "FORMULA_TSA_FILTER_URL_PASS"
        /**
         * Its value is the string "true" or "false", not a Boolean.
         */
        const val FORMULA_TSA_FILTER_ACTIVE_STATE: String = "FORMULA_TSA_FILTER_ACTIVE_STATE"
        const val FORMULA_TSA_SEARCH_TEXT: String = "FORMULA_TSA_SEARCH_TEXT"
    }

    private val mainConfig = MainConfig()
    private val config = AppConfig()

    private lateinit var searchBarView: SearchView
    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView
    private lateinit var sharedPreference: SharedPreference
    private val helper = HelperDate()

    private var setQueryCalled = false

    /**
     * Holds the latest text reported by onQueryTextChange; finishedPressed reads it and onPause
     * saves it.
     */
    private var searchBarTextString: String = ""
    /**
     * Either empty or "volltext=" followed by the URL-encoded query.
     */
    private var combinedSearchText: String = ""
    /**
     * Starts as formulaItemsUrl(baseUrl); jsonUrlPrepare writes the search part into it, and
     * clearElements rebuilds it from baseUrl.
     */
    private var filterUrl: String = ""
    private var baseUrl: String = ""

    private var dashboardItem: DashboardEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_tsa_filter_main_activity)

        initView()

        sharedPreference = SharedPreference(this)
        // A null from getValueString means no text has been saved yet.
        if (sharedPreference.getValueString(FORMULA_TSA_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            val sharedPreference = sharedPreference.getValueString(FORMULA_TSA_SEARCH_TEXT)!!
            // Because initView already set the query listener, this fires onQueryTextChange, which
            // restores searchBarTextString and shows the reset button; false means the query is
            // not submitted.
            searchBarView.setQuery(sharedPreference, false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }
    }

    private fun initView() {

        val toolbar = findViewById<Toolbar>(R.id.formula_tsa_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.formula_tsa_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.formula_tsa_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.formula_tsa_toolbar_title_textView)
        searchBarView = findViewById(R.id.formula_tsa_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.formula_tsa_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.formula_tsa_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.formula_tsa_filter_recycler_view_footer_textView)

        // Both extras are required: if either is missing, the cast of null to a non-null type
        // throws.
        this.dashboardItem = this.intent.extras?.get("FORMULA_TSA_FILTER_DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage("dashboardItemURLFormulaFi", dashboardItem!!.url.toString())
        this.baseUrl = this.intent.extras?.get("FORMULA_TSA_FILTER_BASE_URL") as String
        this.filterUrl = AppConfig().formulaItemsUrl(baseUrl)
        Timber.logMessage("fffvformulaFilte", baseUrl)
        Timber.logMessage("fffvSfilterUrl", filterUrl)

        // Expands the SearchView and focuses it so typing can start at once.
        searchBarView.isIconified = false
        searchBarView.requestFocus()
        // Returning true consumes every touch that reaches the layout itself.
        findViewById<CoordinatorLayout>(R.id.formula_tsa_filter_coordinator_layout).setOnTouchListener { _, _ ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }

        setSupportActionBar(toolbar)
        if(supportActionBar != null) {
            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener { this.onBackPressed() }
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            // An empty action bar title leaves titleToolBarTextView as the only visible title.
            supportActionBar?.title = ""
        }

        finishToolBarTextView.textSize = 17F
        resetToolBarTextView.textSize = 17F
        titleToolBarTextView.textSize = 18F

        // The reset button stays hidden until the query holds real text.
        resetToolBarTextView.visibility = View.GONE
        // parseColor throws IllegalArgumentException if formulaTSATintColor is not a colour string
        // it accepts.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.formulaTSATintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.formulaTSATintColor))

        toolbar.setNavigationOnClickListener { this.onBackPressed() }

        val arrow = toolbar.navigationIcon
        arrow?.setColorFilter(Color.parseColor(GlobalApplication.formulaTSATintColor), PorterDuff.Mode.SRC_ATOP)

        // These are SearchView's internal framework views, found by resource name; getIdentifier
        // gives 0 when a name is unknown, so each lookup may be null and every use is null-safe.
        val searchSrcTextId = searchBarView.context
            .resources
            .getIdentifier("android:id/search_plate", null, null)
        val searchLine: View? = searchBarView.findViewById<View>(searchSrcTextId)
        // Clearing the plate background removes the underline under the query field.
        searchLine?.setBackgroundColor(Color.TRANSPARENT)

        val id2 = searchBarView.context
            .resources
            .getIdentifier("android:id/search_close_btn", null, null)
        val cButton = searchBarView.findViewById<View>(id2) as ImageView?
        cButton?.setColorFilter(Color.parseColor(GlobalApplication.formulaTSATintColor))

        val txtView = searchBarView.findViewById<View>(searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)) as TextView?
        txtView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener {

            this.finishedPressed()
        }

        resetToolBarTextView.setOnClickListener {

            this.resetPressed()
        }

        // Tapping the title or the footer drops focus and hides the keyboard without changing the
        // query.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting from the keyboard ends the screen just like the done button.
            override fun onQueryTextSubmit(query: String): Boolean{
                Timber.logMessage("TimberOut",  "onQueryTextSubmit")
                this@FormulaTSAFilterMainActivity.finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean{
                Timber.logMessage("TimberOut",  "onQueryTextChange   " + newText)

                searchBarTextString = newText
                // Only "" and a single space count as empty; two spaces, for example, still show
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

    /**
     * Leaving with back also posts the current filter, so the caller gets a result on every way
     * out that goes through finishedPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        this.finishedPressed()
    }

    /**
     * With text, posts the filter URL plus the search parameter and active "true"; with no text,
     * posts filterUrl unchanged and active "false"; then closes.
     */
    private fun finishedPressed() {

        val notificationObject = HashMap<String, String>()
        if (searchBarTextString != "" && searchBarTextString != " ") {
            // For example, "a b" is encoded as "a%20b", giving "volltext=a%20b".
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText$combinedSearchText")
            notificationObject[FORMULA_TSA_FILTER_URL_PASS] = this.jsonUrlPrepare()
            notificationObject[FORMULA_TSA_FILTER_ACTIVE_STATE] = "true"
        }else{
            notificationObject[FORMULA_TSA_FILTER_URL_PASS] = filterUrl
            notificationObject[FORMULA_TSA_FILTER_ACTIVE_STATE] = "false"
        }

        // The notification is posted before finish so listeners get the URL while this activity is
        // still closing.
        NotificationCenter.postNotification(this, NotificationType.FormulaFilterUrlPass,
                notificationObject)

        finish()
    }

    private fun resetPressed() {
        // The empty query makes onQueryTextChange report "", which hides the reset button.
        searchBarView.setQuery("", true)
        searchBarTextString=""
        val runnable = Runnable {
            resetToolBarTextView.visibility = View.GONE
        }
        // Runs the hide again 400 ms later on the main thread.
        Handler().postDelayed(runnable, 400)
        // Tells listeners the filter is now inactive while the screen stays open for new input.
        clearElements()
    }

    private fun clearElements() {
        combinedSearchText=""
        // Rebuilding from baseUrl drops any search parameter that jsonUrlPrepare appended.
        filterUrl = config.formulaItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements", this.filterUrl)
        val notificationObject = HashMap<String, String>()
        notificationObject[FORMULA_TSA_FILTER_URL_PASS] = filterUrl
        notificationObject[FORMULA_TSA_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this, NotificationType.FormulaFilterUrlPass,
                notificationObject)
        searchBarView.isIconified = false
        searchBarView.requestFocus()
    }

    /**
     * Appends "&" and combinedSearchText to filterUrl and stores the result back in filterUrl, so
     * with a base of X and "volltext=a%20b" it returns "X&volltext=a%20b".
     */
    private fun jsonUrlPrepare():String {

        if (this.combinedSearchText.isNotEmpty()) {
            this.filterUrl = "$filterUrl&$combinedSearchText"
        }
        return this.filterUrl
    }

    /**
     * Uses the coordinator layout's window token, which is the window that holds the SearchView's
     * input.
     */
    private fun hideKeyboard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.mainCoordinatorLayout
                .windowToken, 0)
    }

    /**
     * Saves the text, an empty string after reset, so the next onCreate can restore it.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(FORMULA_TSA_SEARCH_TEXT, searchBarTextString)
    }

    /**
     * Screens started from here slide up while this one stays in place.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * On close, this screen slides down over the one beneath it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.finish()
        Timber.logMessage("TimberOut", "on destroy")
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "on onResume")
    }
}
