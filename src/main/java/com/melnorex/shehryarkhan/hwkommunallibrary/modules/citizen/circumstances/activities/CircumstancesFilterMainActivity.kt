/*
 * Lets the user enter a full-text search and hands the resulting filter URL back to other screens
 * through NotificationCenter, not through an activity result. A base URL arrives in the intent,
 * and AppConfig turns it into the unfiltered filterUrl. Typing updates searchBarTextString and
 * toggles the Reset button. Finish, submit or back then posts either that URL or the URL with an
 * encoded "volltext=" parameter appended, and closes the screen. Reset posts the unfiltered URL
 * but keeps the screen open. The typed text is saved to SharedPreference in onPause and restored
 * in onCreate, so it survives reopening the screen.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities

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

class CircumstancesFilterMainActivity : BaseActivityOrientation() {

    private val mainConfig = MainConfig()
    /**
     * Latest query text. The change listener writes it, reset clears it, onPause saves it, and
     * finishedPressed reads it to decide whether the filter is active.
     */
    private var searchBarTextString = ""
    /**
     * Holds the "volltext=" pair built in finishedPressed. jsonUrlPrepare appends it only when it
     * is non-empty.
     */
    private var combinedSearchText = ""
    private var setQueryCalled = false
    /**
     * Unfiltered URL derived from baseUrl in initView and clearElements. jsonUrlPrepare overwrites
     * it in place with the extended URL.
     */
    private var filterUrl = ""
    private var baseUrl = ""
    private lateinit var titleToolBarTextView: TextView
    private lateinit var finishToolBarTextView : Button
    private lateinit var resetToolBarTextView : Button
    private lateinit var dashboardItem: DashboardEntity
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchBarView : SearchView
    private lateinit var searchTitleTextView : TextView
    private lateinit var searchBottomTextView : TextView
    private val config = AppConfig()
    private val helper = HelperDate()
    private lateinit var sharedPreference: SharedPreference

    /**
     * These keys name the two entries of the posted filter map and the preference entry for the
     * saved query.
     */
    companion object {
        const val CIRCUMSTANCES_FILTER_URL_PASS = "CIRCUMSTANCES_FILTER_URL_PASS"
        const val CIRCUMSTANCES_FILTER_ACTIVE_STATE = "CIRCUMSTANCES_FILTER_ACTIVE_STATE"
        const val CIRCUMSTANCES_SEARCH_TEXT = "CIRCUMSTANCES_SEARCH_TEXT"


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_filter_main_activity)
        initView()
        sharedPreference = SharedPreference(this)
        // initView runs first, so the query listener already exists. setQuery with submit false
        // then fires onQueryTextChange, which restores searchBarTextString and the Reset
        // visibility without finishing the screen.
        if (sharedPreference.getValueString(CIRCUMSTANCES_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI","sharedNotAmNull")
            val sharedSearchString = sharedPreference.getValueString(CIRCUMSTANCES_SEARCH_TEXT)!!
            searchBarView.setQuery(sharedSearchString,false)
        } else {
            Timber.logMessage("sharedPreferenceI","errrorfNullll")
        }
    }

    private fun initView() {
        val singleFilterToolBar = findViewById<Toolbar>(R.id.circumstances_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.circumstances_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.circumstances_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.circumstances_toolbar_title_textView)
        searchBarView = findViewById(R.id.circumstances_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.circumstances_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.circumstances_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.circumstances_filter_recycler_view_footer_textView)
        // The caller must put a DashboardEntity and a String base URL in the extras. If either is
        // absent, the non-null casts here and below throw.
        dashboardItem = intent.extras?.get("CIRCUMSTANCES_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLcircumsFi","${dashboardItem.url}")
        baseUrl = intent.extras?.get("CIRCUMSTANCES_FILTER_BASE_URL") as String
        filterUrl = AppConfig().circumstancesFilterItemsUrl(baseUrl)
        Timber.logMessage("fffvcircumsFilte","${baseUrl}")
        Timber.logMessage("fffvSfilterUrl","${filterUrl}")
        // Opens the search field expanded and focused, so typing can start at once.
        searchBarView.isIconified = false
        searchBarView.requestFocus()

        // Returning true consumes every touch on the coordinator layout, so those touches do not
        // reach views underneath it.
        findViewById<CoordinatorLayout>(R.id.circumstances_filter_coordinator_layout).setOnTouchListener { _, _ ->
            Timber.logMessage("TimberOut","hbvurebeiufc")
            true
        }
        setSupportActionBar(singleFilterToolBar)
        if (supportActionBar != null) {
            setSupportActionBar(singleFilterToolBar)
        }
        singleFilterToolBar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(singleFilterToolBar)
        val toolbar = supportActionBar
        if (toolbar != null) {
            setSupportActionBar(singleFilterToolBar)
            singleFilterToolBar.setTitleTextColor(Color.BLACK)
            singleFilterToolBar.setSubtitleTextColor(Color.BLACK)
            // An empty title hides the action bar's default title text.
            toolbar.title = ""

        }
        finishToolBarTextView.textSize = 17F
        resetToolBarTextView.textSize = 17F
        titleToolBarTextView.textSize = 18F
        // Reset stays hidden until onQueryTextChange sees non-blank text.
        resetToolBarTextView.visibility = View.GONE
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
        singleFilterToolBar?.setNavigationOnClickListener {
            onBackPressed()
        }

        val drawable = singleFilterToolBar.navigationIcon
        drawable?.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor), PorterDuff.Mode.SRC_ATOP)

        //----------------------------search bar styling
        val searchPlateId: Int = searchBarView.context.resources
            .getIdentifier("android:id/search_plate", null, null)
        // The SearchView's internal plate, close button and text field are looked up by framework
        // id name. If a lookup fails, findViewById yields null, which is why each result is
        // nullable and styled with ?.
        val searchPlate: View? = searchBarView.findViewById(searchPlateId)
        searchPlate?.setBackgroundColor(Color.TRANSPARENT)

        val closeButtonId: Int = searchBarView.context.resources
            .getIdentifier("android:id/search_close_btn", null, null)
        val closeImage: ImageView? = searchBarView.findViewById(closeButtonId)
        closeImage?.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor))
        val searchSrcTextId = searchBarView.context.resources
            .getIdentifier("android:id/search_src_text", null, null)
        val searchHint = searchBarView.findViewById(searchSrcTextId) as? TextView
        searchHint?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }
        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }
        // Tapping the title or footer text only drops focus and hides the keyboard. The query
        // stays as it is.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }
        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting goes straight to finishedPressed, which posts the filter and closes the
            // screen.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   " + newText)
                searchBarTextString = newText
                // Only "" and a single space count as empty. For example, two spaces would still
                // show Reset and would make finishedPressed treat the filter as active.
                if (newText == "" || newText == " ") {
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView .visibility = View.VISIBLE
                }
                return false
            }
        })
    }

    /**
     * Leaving by back posts the current filter too, so backing out applies the search just as
     * Finish does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back","pressed")
        finishedPressed()
    }

    /**
     * Builds the map the listener receives. With base filterUrl F and text "a b", Uri.encode gives
     * "a%20b", the URL becomes F + "&volltext=a%20b" and the state is "true". With empty text, F
     * is sent with "false".
     */
    private fun finishedPressed() {
        val filterMap = HashMap<String, String>()
        if (searchBarTextString == "" || searchBarTextString == " ") {
            filterMap[CIRCUMSTANCES_FILTER_URL_PASS] = filterUrl
            filterMap[CIRCUMSTANCES_FILTER_ACTIVE_STATE] = "false"
        } else {
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
            Timber.logMessage("TimberOut","combinedIcombinedSearchText" + combinedSearchText)
            filterMap[CIRCUMSTANCES_FILTER_URL_PASS] = jsonUrlPrepare()
            filterMap[CIRCUMSTANCES_FILTER_ACTIVE_STATE] = "true"
        }
        NotificationCenter.postNotification(this, NotificationType.CircumstancesFilterUrlPass, filterMap)
        // finish() closes the screen after posting and also plays the slide_down transition
        // defined below.
        finish()
    }

    /**
     * Clears the query and the stored text, then posts the unfiltered URL through clearElements.
     * The screen stays open so the user can type a new search.
     */
    private fun resetPressed() {
        searchBarView.setQuery("",true )
        searchBarTextString = ""
        val handler = Handler()
        // Hides Reset after 400 ms on a Handler tied to the main looper, so the button stays
        // visible briefly after the query is cleared.
        handler.postDelayed({
            resetToolBarTextView.visibility = View.GONE
        }, 400)

        clearElements()

    }

    private fun clearElements() {
        combinedSearchText = ""
        // Rebuilding from baseUrl drops any parameter that jsonUrlPrepare appended earlier.
        filterUrl = config.circumstancesFilterItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements","${filterUrl}")
        val filterMap = HashMap<String, String>()
        filterMap[CIRCUMSTANCES_FILTER_URL_PASS] = filterUrl
        filterMap[CIRCUMSTANCES_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this, NotificationType.CircumstancesFilterUrlPass, filterMap)
        searchBarView.isIconified = false
        // Expands the search field and gives it focus again, ready for new input after the reset.
        searchBarView.requestFocus()
    }


    /**
     * Appends the search pair with an "&" separator and stores the result back in filterUrl. With
     * an empty pair, the URL is returned unchanged.
     */
    private fun jsonUrlPrepare() : String {
        if (combinedSearchText.length > 0) {
            filterUrl = filterUrl + "&" + combinedSearchText
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any attached view's token identifies the window whose soft keyboard is hidden. The
        // coordinator layout serves that purpose here.
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }


    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut","onPause")
        // Saving on every pause means the next onCreate restores whatever was typed, including an
        // empty string after a reset.
        sharedPreference.save(CIRCUMSTANCES_SEARCH_TEXT, searchBarTextString)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Every activity started from here slides up over this one, which stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Applied on each finish() call: this screen slides down while the screen beneath stays in
        // place.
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
