/*
 * Shows a search bar whose text becomes a full-text filter on the process items URL, then hands
 * the chosen URL back through NotificationCenter. The start intent gives the base URL, which
 * AppConfig turns into the unfiltered filterUrl. Typing updates searchBarTextString through the
 * query listener. Finish, keyboard submit or back calls finishedPressed, which posts either the
 * filtered or the unfiltered URL with an active flag and closes the screen. Reset posts the
 * unfiltered URL but keeps the screen open, and onPause saves the current text so the next launch
 * can restore it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.activities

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

//This class allows the user to enter a search term, which is passed on as a full-text filter in the process items url

class ProcessFilterMainActivity : BaseActivityOrientation() {


    /**
     * Views are bound in initView, which onCreate calls before anything reads them.
     */
    private lateinit var mainCoordinatorLayout     : CoordinatorLayout
    private lateinit var searchBarView             : SearchView
    private lateinit var finishToolBarTextView     : Button
    private lateinit var resetToolBarTextView      : Button
    private lateinit var titleToolBarTextView      : TextView
    private lateinit var searchTitleTextView       : TextView
    private lateinit var searchBottomTextView      : TextView
    private lateinit var sharedPreference          : SharedPreference

    private val mainConfig                                 = MainConfig()
    private val config                              = AppConfig()
    private val helper                                      = HelperDate()

    /**
     * Read from the intent, but only its url is logged; nothing else here uses it.
     */
    private var dashboardItem                       : DashboardEntity? = null

    private var setQueryCalled: Boolean             = false
    /**
     * Latest search text, kept in step by onQueryTextChange; finishedPressed and onPause read it.
     */
    private var searchBarTextString                 = ""
    /**
     * Stays empty until finishedPressed builds it; jsonUrlPrepare appends it only when it is not
     * empty.
     */
    private var combinedSearchText               = ""
    /**
     * Unfiltered process items URL derived from baseUrl; it is rebuilt the same way on reset.
     */
    private var filterUrl                        = ""
    private var baseUrl                          = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.process_filter_main_activity)
        initView()
        sharedPreference = SharedPreference(this)

        // initView runs first, so the query listener is already registered. The restored text
        // therefore goes through onQueryTextChange, which fills searchBarTextString and shows the
        // reset button. Passing false means the saved text is restored without being submitted.
        if (sharedPreference.getValueString(PROCESS_SEARCH_TEXT) != null ) {

            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            val searchTextShared:String = sharedPreference.getValueString(PROCESS_SEARCH_TEXT)!!
            searchBarView.setQuery(searchTextShared,false)

        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }

    }


    // initializing of the view and retrieving the url from the intent and drawing the views

    private fun initView() {

        val toolbar                     = findViewById<Toolbar>(R.id.process_filter_toolbar)
        finishToolBarTextView      = findViewById(R.id.process_toolbar_finish_textView)
        resetToolBarTextView          = findViewById(R.id.process_toolbar_reset_textView)
        titleToolBarTextView         = findViewById(R.id.process_toolbar_title_textView)
        searchBarView                   = findViewById(R.id.process_filter_searchView)
        mainCoordinatorLayout               = findViewById(R.id.process_filter_coordinator_layout)
        searchTitleTextView            = findViewById(R.id.process_filter_search_view_title_textView)
        searchBottomTextView           = findViewById(R.id.process_filter_recycler_view_footer_textView)

        // Both extras must be present with these types, because the casts to the non-null types
        // DashboardEntity and String fail otherwise.
        dashboardItem = intent.extras?.get("PROCESS_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLprocessFi" , dashboardItem!!.url.toString())

        baseUrl = intent.extras?.get("PROCESS_FILTER_BASE_URL") as String

        filterUrl  = AppConfig().processItemsUrl(baseUrl)

        Timber.logMessage("fffvprocessFilte" , baseUrl)
        Timber.logMessage("fffvSfilterUrl" , filterUrl)

        // Expands the search bar and focuses it so the user can type at once.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()

        // Returning true consumes every touch on the root layout, so those touches go no further.
        mainCoordinatorLayout.setOnTouchListener { v, event ->

            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }



        setSupportActionBar(toolbar)
        if ( supportActionBar != null ) {
            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        //clearing the title of the toolbar
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)


            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = ""

        }


        //fonts and text colour the toolbar
        finishToolBarTextView.textSize         = 17F
        resetToolBarTextView.textSize             = 17F
        titleToolBarTextView.textSize           = 18F


        resetToolBarTextView.visibility = View.GONE



        // The tint must be a colour string that Color.parseColor accepts, or it throws.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.processTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.processTintColor))

        //changing the color of back navigation icon from toolbar
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val upArrow = toolbar.navigationIcon
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.processTintColor)
            , PorterDuff.Mode.SRC_ATOP )



        //changing the colour of search bar
        val searchPlateId = searchBarView.context.getResources().getIdentifier("android:id/search_plate", null, null)
        // The search plate, close button and text field are internal SearchView views, found by
        // their framework ids. The null-safe calls skip styling if an id does not resolve.
        val searchPlate = searchBarView.findViewById<View>(searchPlateId)
        searchPlate?.setBackgroundColor(Color.TRANSPARENT)

        val searchCloseIconId = searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeIcon: ImageView? = searchBarView.findViewById(searchCloseIconId)
        closeIcon?.setColorFilter(Color.parseColor(GlobalApplication.processTintColor))

        val searchText = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val searchHintText: TextView? = searchBarView.findViewById(searchText)
        searchHintText?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))



        // setting the onClick listener of the finish button in the toolbar
        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }

        //setting the on click listener of the reset button in the toolbar
        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }

        // Tapping the title or footer text closes the keyboard and drops focus from the search
        // bar.
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        // method to implement the searchView and retrieving the text entered to it
        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            // listening for when the done is pressed on the keyboard
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                // Submitting from the keyboard behaves like the finish button: it posts the URL
                // and closes the screen.
                this@ProcessFilterMainActivity.finishedPressed()
                return false
            }

            // retrieving all changes made to the text within the searchView
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   $newText")
                // Every edit, including setQuery from onCreate and resetPressed, lands here. This
                // keeps searchBarTextString in step with the field.
                searchBarTextString = newText

                // An empty string and a single space count as no search; any other text, such as
                // two spaces, shows the reset button.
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
     * super.onBackPressed closes the activity first. The filter state is posted afterwards, so
     * leaving by back still sends a URL to the listener.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        finishedPressed()
    }

    /**
     * If the finished button is pressed in the toolbar, the pass Map of the Notification Center is
     * populated with the next URL, and the bool whether url has been altered
     */

    private fun finishedPressed() {
        // Example: for the text "a b", Uri.encode gives "a%20b", so combinedSearchText is
        // "volltext=a%20b". The posted URL is then filterUrl + "&volltext=a%20b" with the active
        // flag "true". Empty or single-space text posts plain filterUrl with "false".
        val passMap= HashMap<String,String>()
        if (searchBarTextString != "" && searchBarTextString != " ") {

            combinedSearchText = "volltext=${Uri.encode(searchBarTextString)}"
            Timber.logMessage("TimberOut", "combinedIcombinedSearchText$combinedSearchText")

            passMap["${PROCESS_FILTER_URL_PASS}"] = jsonUrlPrepare()
            passMap["${PROCESS_FILTER_ACTIVE_STATE}"] = "true"

        } else {

            passMap["$PROCESS_FILTER_URL_PASS"] = filterUrl
            passMap["$PROCESS_FILTER_ACTIVE_STATE"] = "false"

        }

        // The map is posted before finish, so the receiver gets the URL while this activity is
        // closing.
        NotificationCenter.postNotification(this, NotificationType.ProcessFilterUrlPass, passMap)

        finish()
    }

    /**
     * If the reset button is pressed in the toolbar, the search view is cleared and
     * clearElements is called
     */

    private fun resetPressed() {
        // Clearing the query fires onQueryTextChange with "", which resets searchBarTextString and
        // hides the reset button.
        searchBarView.setQuery("", true)
        searchBarTextString = ""

        // Hides the reset button again after 400 ms, using a Handler on the main thread's looper.
        Handler().postDelayed({
            resetToolBarTextView.visibility = View.GONE
        }, 400)

        // Unlike finishedPressed, the reset path posts the unfiltered URL without closing the
        // screen.
        clearElements()
    }

    /**
     * Called on reset: combinedSearchText and filterUrl are cleared and the unfiltered url is posted
     */

    private fun clearElements() {
        combinedSearchText  = ""
        // Rebuilt from baseUrl the same way as in initView, so the posted URL never carries an
        // earlier search term.
        filterUrl                   = config.processItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements" , filterUrl)

        val passMap= HashMap<String,String>()
        passMap["$PROCESS_FILTER_URL_PASS"] = filterUrl
        passMap["$PROCESS_FILTER_ACTIVE_STATE"] = "false"
        NotificationCenter.postNotification(
            this,
            NotificationType.ProcessFilterUrlPass,
            passMap
        )

        // Re-expands and refocuses the cleared search bar so the user can type a new term.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()
    }

    /**
     * Appends the combined search text to the filter url
     */

    private fun jsonUrlPrepare(): String {

        // The term is joined with "&"; no "?" is added here, so filterUrl is used exactly as
        // processItemsUrl returned it.
        if (combinedSearchText.length > 0) {
            return "$filterUrl&$combinedSearchText"
        }

        return filterUrl
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root layout's window token, which works whichever view has focus.
        inputMethodManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        // Saving on every pause means the next onCreate restores the last text. After a reset the
        // saved value is an empty string, which is not null, so it is restored as an empty query.
        sharedPreference.save(PROCESS_SEARCH_TEXT, searchBarTextString)
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        // Screens opened from here slide up over this one, which stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Closing slides this screen down over the one below.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // By the time onDestroy runs the activity is already finishing, so this call only reruns
        // the exit transition setup.
        finish()
        Timber.logMessage("TimberOut", "on destroy")
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "on onResume")
    }

    companion object {
        /**
         * Key of the URL in the posted map; receivers look up the URL by this key.
         */
        const val PROCESS_FILTER_URL_PASS                    = "PROCESS_FILTER_URL_PASS"
        /**
         * SharedPreference key holding the last search text between launches.
         */
        const val PROCESS_SEARCH_TEXT                        = "PROCESS_SEARCH_TEXT"

        /**
         * Map key whose value is "true" when a search term was applied and "false" otherwise.
         */
        const val PROCESS_FILTER_ACTIVE_STATE                = "PROCESS_FILTER_ACTIVE_STATE"
    }

}
