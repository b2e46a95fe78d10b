/*
 * Runs a full-screen text filter for a list of formula items. The intent must supply a dashboard
 * item and a base URL, and the unfiltered list URL is derived from that base URL. The query
 * listener copies each edit into searchBarTextString. The Finish button, the back action and
 * keyboard submit all lead to finishedPressed, which turns that text into a filter URL, posts it
 * through NotificationCenter with an active flag and closes the screen. The query text is saved in
 * onPause and restored in onCreate. Reset posts the unfiltered URL but keeps the screen open.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities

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

class FormulaBavariaFilterMainActivity : BaseActivityOrientation() {
    /**
     * Keys shared by the SharedPreference entry and by the map posted with
     * NotificationType.FormulaFilterUrlPass.
     */
    companion object {
        const val FORMULA_BAVARIA_SEARCH_TEXT = "FORMULA_BAVARIA_SEARCH_TEXT"
        const val FORMULA_BAVARIA_FILTER_ACTIVE_STATE = "FORMULA_BAVARIA_FILTER_ACTIVE_STATE"
        const val FORMULA_BAVARIA_FILTER_URL_PASS = "FORMULA_BAVARIA_FILTER_URL_PASS"
    }

    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchBarView: SearchView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView
    private lateinit var dashboardItem: DashboardEntity
    private val mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper = HelperDate()
    private var setQueryCalled: Boolean = false
    /**
     * Last text reported by onQueryTextChange. An empty string or a single space means there is no
     * search.
     */
    private var searchBarTextString = ""
    private var combinedSearchText: String = ""
    /**
     * Unfiltered list URL built from baseUrl. jsonUrlPrepare writes the search parameter back into
     * this field, and clearElements rebuilds it from baseUrl.
     */
    private var filterUrl: String = ""
    private var baseUrl: String = ""
    private lateinit var sharedPreference: SharedPreference



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_bavaria_filter_main_activity)
        initView()
        sharedPreference = SharedPreference(this)
        // initView has already installed the query listener, so setQuery with submit false still
        // fires onQueryTextChange. That call restores searchBarTextString and the reset button's
        // visibility from the saved text.
        if (sharedPreference.getValueString(FORMULA_BAVARIA_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            val savedText: String = sharedPreference.getValueString(FORMULA_BAVARIA_SEARCH_TEXT)!!
            searchBarView.setQuery(savedText, false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }
    }

    private fun initView() {
        val toolbar: Toolbar = findViewById(R.id.formula_bavaria_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.formula_bavaria_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.formula_bavaria_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.formula_bavaria_toolbar_title_textView)
        searchBarView = findViewById(R.id.formula_bavaria_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.formula_bavaria_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.formula_bavaria_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.formula_bavaria_filter_recycler_view_footer_textView)

        val extras = intent.extras
        // The cast to a non-null type throws if the intent carries no dashboard item under this
        // key. The same applies to the base URL read below.
        dashboardItem = extras?.get("FORMULA_BAVARIA_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLFormulaFi", "${dashboardItem.url}")

        baseUrl = intent.extras?.get("FORMULA_BAVARIA_FILTER_BASE_URL") as String
        filterUrl = AppConfig().formulaItemsUrl(baseUrl)
        Timber.logMessage("fffvformulaFilte", baseUrl)
        Timber.logMessage("fffvSfilterUrl", filterUrl)

        // Expands the SearchView and focuses it, so the user can type as soon as the screen opens.
        searchBarView.isIconified = false
        searchBarView.requestFocus()
        // Returning true consumes every touch that lands on the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.formula_bavaria_filter_coordinator_layout).setOnTouchListener { v, event ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            return@setOnTouchListener true
        }


        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }
        // Navigation goes through onBackPressed, so leaving with the arrow also posts the current
        // filter.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val ab: ActionBar? = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.title = ""
        }

        finishToolBarTextView.textSize = 17F
        resetToolBarTextView.textSize = 17F
        titleToolBarTextView.textSize = 18F
        // Reset stays hidden until the query holds real text (see onQueryTextChange).
        resetToolBarTextView.visibility = View.GONE


        // Color.parseColor throws on a string it cannot parse, so the tint color must be a valid
        // color string.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.formulaBavariaTintColor))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        val upArrow: Drawable? = toolbar.navigationIcon
        if (upArrow != null) {
            upArrow.setColorFilter(Color.parseColor(GlobalApplication.formulaBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
        }

        // Style the SearchView's internal plate, close button and text field
        val plateId = searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null)
        // If getIdentifier finds no such view, findViewById returns null and the safe call skips
        // the styling.
        searchBarView.findViewById<View?>(plateId)?.setBackgroundColor(Color.TRANSPARENT)
        val closedId = searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        searchBarView.findViewById<ImageView?>(closedId)?.setColorFilter(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
        val textId = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val searchText: TextView? = searchBarView.findViewById<TextView>(textId)
        searchText?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }
        // Tapping the title or the footer drops focus from the search field and hides the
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
            // Submitting from the keyboard behaves like the Finish button. Returning false leaves
            // the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   $newText")
                searchBarTextString = newText
                // Only "" and a single space count as empty. Two spaces would show the reset
                // button.
                if (newText == "" || newText == " ") {
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
                return false
            }

        })
    }


    /**
     * super runs first, and then finishedPressed posts the result and calls finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        finishedPressed()
    }

    private fun finishedPressed() {
        val dict = HashMap<String, String>()
        // Example: the text "a b" is encoded as "a%20b", so combinedSearchText becomes
        // "volltext=a%20b". The posted URL is then filterUrl + "&volltext=a%20b" with active
        // "true". Empty text posts the plain filterUrl with active "false".
        if (searchBarTextString != "" && searchBarTextString != " ") {
            combinedSearchText = "volltext=${Uri.encode(searchBarTextString)}"
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText$combinedSearchText")

            dict[FORMULA_BAVARIA_FILTER_URL_PASS] = jsonUrlPrepare()
            dict[FORMULA_BAVARIA_FILTER_ACTIVE_STATE] = "true"

        } else {
            dict[FORMULA_BAVARIA_FILTER_URL_PASS] = filterUrl
            dict[FORMULA_BAVARIA_FILTER_ACTIVE_STATE] = "false"
        }
        // Whoever observes FormulaFilterUrlPass receives the URL and the active flag as strings in
        // this map.
        NotificationCenter.postNotification(this, NotificationType.FormulaFilterUrlPass, dict)
        finish()
    }

    private fun resetPressed() {
        // Clears the visible query and the stored text before clearElements posts the unfiltered
        // URL.
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        val listener = { resetToolBarTextView.visibility = View.GONE }
        // Hides the reset button after 400 ms on a Handler bound to the current thread's looper.
        Handler().postDelayed({
            listener()
        }, 400)
        clearElements()
    }

    /**
     * Drops any search parameter by rebuilding filterUrl from baseUrl, then posts it with active
     * "false". The screen stays open, with the field expanded and focused for a new query.
     */
    private fun clearElements() {
        combinedSearchText = ""
        filterUrl = config.formulaItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements", filterUrl)
        val dict = HashMap<String, String>()
        dict[FORMULA_BAVARIA_FILTER_URL_PASS] = filterUrl
        dict[FORMULA_BAVARIA_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this, NotificationType.FormulaFilterUrlPass, dict)
        searchBarView.isIconified = false
        searchBarView.requestFocus()
    }

    /**
     * Appends "&" and combinedSearchText to filterUrl and stores the result in filterUrl. For
     * example, "U" with "volltext=x" becomes "U&volltext=x". When combinedSearchText is empty, the
     * URL comes back unchanged.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedSearchText.count() > 0) {
            filterUrl = "$filterUrl&$combinedSearchText"
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The coordinator layout supplies the window token, so the keyboard is hidden for the
        // whole window no matter which view has focus.
        inputMethodManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        // Saves the current text on every pause, including an empty string after a reset, so the
        // next onCreate restores exactly that text.
        sharedPreference.save(FORMULA_BAVARIA_SEARCH_TEXT, searchBarTextString)

    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // New screens slide up over this one while it stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // This screen slides down when it closes. finishedPressed and onBackPressed both end up
        // here.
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
