/*
 * An Android screen that filters a process list by free text and one checkbox, then broadcasts the
 * resulting list URL and closes. onCreate binds the views through initView, reads the dashboard
 * item and base URL from the intent, and restores the last text and checkbox state from
 * SharedPreference. Listeners keep searchBarTextString, checkedParam and the reset button's
 * visibility in step with the inputs. finishedPressed merges the inputs into combinedSearchText,
 * jsonUrlPrepare appends that to filterUrl, and the result is posted through NotificationCenter as
 * ProcessFilterUrlPass. Reset posts the unfiltered URL while the screen stays open, and onPause
 * saves the inputs for the next opening.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.activities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import android.content.Intent
import java.net.URLEncoder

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

class ProcessTSAFilterMainActivity : BaseActivityOrientation() {

    private var setQueryCalled = false
    /**
     * Read from the intent extras in initView, so it can only be used after onCreate has called
     * initView.
     */
    private lateinit var dashboardItem: DashboardEntity
    /**
     * Created in onCreate after initView. The checkbox listener and onPause both use it, and
     * neither can run before onCreate returns.
     */
    private lateinit var sharedPreference: SharedPreference

    // Constants
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    private lateinit var searchBarView: SearchView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView

    // Texts
    private var searchBarTextString: String = ""
    /**
     * Query fragment built by finishedPressed. For example, text "a b" with the box checked gives
     * "volltext=a+b&option1=1", because URLEncoder turns spaces into "+". clearElements empties
     * it.
     */
    private var combinedSearchText: String = ""
    /**
     * Starts as processItemsUrl(baseUrl). jsonUrlPrepare appends to it in place, and clearElements
     * rebuilds it from baseUrl.
     */
    private var filterUrl: String = ""
    /**
     * Kept so clearElements can rebuild the unfiltered URL without any appended filter text.
     */
    private var baseUrl: String = ""

    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button

    private lateinit var titleToolBarTextView: TextView

    /**
     * Checkbox suffix for the URL. It is "&option1=1" after a check, "&option1=0" after an uncheck
     * by tap, and "" after restoring false or after reset. finishedPressed only uses it when the
     * box is checked.
     */
    private var checkedParam = ""
    /**
     * These strings are written to the preference and also sent as the active-state flag in the
     * notification data.
     */
    private var trueText = "true"
    private var falseText = "false"

    private lateinit var onlineCheckBox: CheckBox
    private lateinit var checkBoxTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.process_tsa_filter_main_activity)
        initView()

        // Restore the last search text and checkbox state
        sharedPreference = SharedPreference(this)
        // The query listener is already attached in initView, so setting the text here also runs
        // onQueryTextChange. That copies the text into searchBarTextString and updates the reset
        // button. Passing false means the restored text is not submitted.
        if (sharedPreference.getValueString(PROCESS_TSA_SEARCH_TEXT) != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            searchBarView.setQuery(sharedPreference.getValueString(PROCESS_TSA_SEARCH_TEXT)!!, false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }

        if (sharedPreference.getValueString(PROCESS_TSA_FILTER_CHECKBOX) != null) {
            Timber.logMessage("sharedCheckbox", "CheckNotAmNull")
            // parseBoolean gives true only for "true", ignoring case. Any other stored value
            // leaves the box unchecked.
            val checked = java.lang.Boolean.parseBoolean(sharedPreference.getValueString(PROCESS_TSA_FILTER_CHECKBOX))
            onlineCheckBox.isChecked = checked
            // Setting isChecked in code does not fire the click listener, so checkedParam and the
            // reset button are set here by hand.
            if (checked) {
                checkedParam = "&option1=1"
                resetToolBarTextView.visibility = View.VISIBLE
            } else {
                checkedParam = ""
                Timber.logMessage("cheMeSearchTex", searchBarTextString)
                // A restored text that is neither "" nor a single space keeps the reset button
                // visible.
                if ((searchBarTextString == "" || searchBarTextString == " ") && !onlineCheckBox.isChecked) {
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
            }
        } else {
            // With no saved checkbox state, the URL gets no checkbox suffix.
            checkedParam = ""
            Timber.logMessage("sharedXchekd", "errrorfNullll")
        }
    }

    private fun initView() {

        val toolBar = findViewById<Toolbar>(R.id.process_tsa_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.process_tsa_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.process_tsa_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.process_tsa_toolbar_title_textView)
        searchBarView = findViewById(R.id.process_tsa_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.process_tsa_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.process_tsa_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.process_tsa_filter_recycler_view_footer_textView)

        onlineCheckBox = findViewById(R.id.process_tsa_filter_online_checkBox)
        checkBoxTextView = findViewById(R.id.process_tsa_filter_online_process_textView)


        // Die Werte für Bezeichnung, Image und Farbe übergeben
        dashboardItem = intent.extras?.get("PROCESS_TSA_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLServiceFi", "${dashboardItem.url}")

        baseUrl = intent.extras?.get("PROCESS_TSA_FILTER_BASE_URL") as String

        // This is the unfiltered list URL, and it is what gets posted when nothing is filtered.
        filterUrl = AppConfig().processItemsUrl(baseUrl)
        // Requires GlobalApplication.resoursesIn to be set already, otherwise "!!" throws.
        checkBoxTextView.text = GlobalApplication.resoursesIn!!.getString(R.string.processTSAFilterCashOnline)

        Timber.logMessage("fffvProcessFilte" ,  baseUrl)
        Timber.logMessage("fffvSfilterUrl" ,  filterUrl)

        // Expanding the SearchView and requesting focus puts the cursor straight into the search
        // field.
        searchBarView.isIconified = false

        searchBarView.requestFocus()

        /*************************************************
                     click on whole view or outside fields
         *************************************************/
        mainCoordinatorLayout.setOnTouchListener { v, event ->
            Timber.logMessage("TimberOut" , "hbvure" + "beiu" + "fc")
            // Returning true consumes every touch on the background layout.
            return@setOnTouchListener true
        }

        // Toolbar
        setSupportActionBar(toolBar)
        if (supportActionBar != null) {
            setSupportActionBar(toolBar)
        }

        // Toolbar SystemBackButton
        val activity = this
        // The toolbar's back arrow takes the same path as the system back key, so it also posts
        // the filter through finishedPressed.
        toolBar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        actionBar?.let {
            setSupportActionBar(toolBar)
            // Einstellen der Farbe
            toolBar.setTitleTextColor(Color.BLACK)
            toolBar.setSubtitleTextColor(Color.BLACK)
            // Setzen des Titles
            actionBar.title = ""
        }

        finishToolBarTextView.textSize = 17f
        resetToolBarTextView.textSize = 17f
        titleToolBarTextView.textSize = 18f

        // The reset button starts hidden. onCreate's restore step or the listeners show it once a
        // filter is present.
        resetToolBarTextView.visibility = View.GONE
        // Color.parseColor throws IllegalArgumentException if processTSATintColor is not a colour
        // string it understands.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.processTSATintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.processTSATintColor))

        // Set SystemBack Button Color
        toolBar.setNavigationOnClickListener { activity.onBackPressed() }

        val upArrow = toolBar.navigationIcon

        // SRC_ATOP tints the arrow while keeping the icon's own transparent shape.
        upArrow?.setColorFilter(
                Color.parseColor(GlobalApplication.processTSATintColor),
                PorterDuff.Mode.SRC_ATOP
        )

        onlineCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(GlobalApplication.processTSATintColor))

        // This listener only runs on user taps. Changes made in code, as in onCreate or
        // resetPressed, skip it, and onPause saves the state instead.
        onlineCheckBox.setOnClickListener { view ->
            if ((view as CompoundButton).isChecked) {
                Timber.logMessage("filter" , "Checked")
                activity.checkedParam = "&option1=1"
                activity.sharedPreference.save(PROCESS_TSA_FILTER_CHECKBOX, trueText)
            } else {
                Timber.logMessage("filter" , "UnChecked")
                activity.sharedPreference.save(PROCESS_TSA_FILTER_CHECKBOX, falseText)
                activity.checkedParam = "&option1=0"
            }

            Timber.logMessage("cheMe" , activity.searchBarTextString)
            // && binds tighter than ||, so the reset button shows when the text is non-blank or
            // the box is checked.
            if (activity.searchBarTextString != "" && activity.searchBarTextString != " " || view.isChecked) {

                activity.resetToolBarTextView.visibility = View.VISIBLE
            } else {
                Timber.logMessage("resetTool" , "Visib\u00f6eGone")

                activity.resetToolBarTextView.visibility = View.GONE
            }
        }

        // Search and remove Bottom underline from Searchview
        val id = searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null)
        // getIdentifier can return 0 and findViewById can return null, which is why these
        // framework views are only touched through "?.".
        val searchPlateView: View? = searchBarView.findViewById(id)

        searchPlateView?.setBackgroundColor(Color.TRANSPARENT)

        // Search and change color of searchclosebtn
        val exitId = searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val exitViewIcon = searchBarView.findViewById<ImageView>(exitId)

        exitViewIcon?.setColorFilter(Color.parseColor(GlobalApplication.processTSATintColor))

        // Search and change hint color of editText
        val webId = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val searchEditText = searchBarView.findViewById<TextView>(webId)

        // The hint colour comes from MainConfig, not from the tint colour used elsewhere.
        searchEditText?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }

        searchTitleTextView.setOnClickListener {
            activity.searchBarView.clearFocus()
            activity.hideKeyboard()
        }

        searchBottomTextView.setOnClickListener {
            activity.searchBarView.clearFocus()
            activity.hideKeyboard()
        }


        // Pressing the keyboard's search action applies the filter and closes the screen.
        // Returning false leaves the SearchView's default handling in place.
        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut" , "onQueryTextSubmit")
                finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut" , "onQueryTextChange" + "   " + newText)
                // Only "" and a single space count as empty. Two spaces, for example, are treated
                // as search text.
                activity.searchBarTextString = newText
                if (newText == "" || newText == " ") {
                    if (!onlineCheckBox.isChecked) {
                        resetToolBarTextView.visibility = View.GONE
                    } else {

                        resetToolBarTextView.visibility = View.VISIBLE
                    }

                } else {

                    resetToolBarTextView.visibility = View.VISIBLE
                }
                return false
            }
        })
    }

    /**
     * super.onBackPressed finishes the activity, and finishedPressed then posts the filter and
     * calls finish again.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back" , "pressed")
        finishedPressed()
    }

    private fun finishedPressed() {

        val data = HashMap<String, String>()

        // With no text and the box unchecked, the unmodified filterUrl is posted with the active
        // state set to "false".
        if (searchBarTextString == "" || searchBarTextString == " ") {
            if (!onlineCheckBox.isChecked) {
                Timber.logMessage("NothingXhanged" , "NothingXhanged")

                data[PROCESS_TSA_FILTER_URL_PASS] = filterUrl
                data[PROCESS_TSA_FILTER_ACTIVE_STATE] = falseText

                NotificationCenter.postNotification(this, NotificationType.ProcessFilterUrlPass, data)
                finish()
                return
            }
        }
        // For example, text "Müll" with the box checked gives "volltext=M%C3%BCll&option1=1".
        if (onlineCheckBox.isChecked && searchBarTextString.isNotEmpty() && searchBarTextString != " ") {

            combinedSearchText = "volltext=${URLEncoder.encode(searchBarTextString, "UTF-8")}$checkedParam"
            Timber.logMessage("CheckOnlineTextInside" , "bothActive")
        } else if  (onlineCheckBox.isChecked) {
            Timber.logMessage("CheckOnlineTextEmpty" , "CheckActiveOnly")

            // With the box checked and blank text, only the checkbox suffix is used.
            combinedSearchText =   "$checkedParam"
        } else if  (!onlineCheckBox.isChecked && searchBarTextString.isNotEmpty()) {
            Timber.logMessage("TextNtEmpy" , "TextSearchOnly")

            combinedSearchText =   "volltext=${URLEncoder.encode(searchBarTextString, "UTF-8")}"
        }else{
            Timber.logMessage("CaseNot" , "Defined")
        }

        // jsonUrlPrepare appends combinedSearchText to filterUrl, and the receiver is told the
        // filter is active.
        data[PROCESS_TSA_FILTER_URL_PASS] = jsonUrlPrepare()
        data[PROCESS_TSA_FILTER_ACTIVE_STATE] = trueText

        NotificationCenter.postNotification(this, NotificationType.ProcessFilterUrlPass, data)

        finish()
    }

    /**
     * Clears the text and the checkbox and posts the unfiltered URL, but keeps the screen open for
     * new input.
     */
    private fun resetPressed() {

        // This runs onQueryTextChange with "" while the box may still be checked, which can show
        // the reset button again. The delayed hide below undoes that.
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        checkedParam = ""
        // Unchecking in code skips the click listener, so the stored checkbox value changes only
        // in onPause.
        onlineCheckBox.isChecked = false

        val activity = this
        // Handler() binds to the current thread's looper, here the main thread, so the runnable
        // may touch views.
        val handler = Handler()
        val runnable = Runnable {
            activity.resetToolBarTextView.visibility = View.GONE
        }

        // The 400 ms delay lets the hide run after the listener calls triggered above.
        handler.postDelayed(runnable, 400)
        clearElements()
    }

    /**
     * Rebuilds filterUrl from baseUrl, which drops any filter text jsonUrlPrepare appended
     * earlier, and tells the receiver no filter is active.
     */
    private fun clearElements() {

        // Reset combined search string
        combinedSearchText = ""

        filterUrl = config.processItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements" , filterUrl)

        val data = HashMap<String, String>()
        data[PROCESS_TSA_FILTER_URL_PASS] = filterUrl
        data[PROCESS_TSA_FILTER_ACTIVE_STATE] = falseText

        NotificationCenter.postNotification(this, NotificationType.ProcessFilterUrlPass, data)

        // Re-expands and refocuses the search field so the user can type a new query right away.
        searchBarView.isIconified = false

        searchBarView.requestFocus()

    }

    /**
     * Changes filterUrl in place as well as returning it. For example, "U" with combinedSearchText
     * "volltext=a" becomes "U&volltext=a".
     */
    private fun jsonUrlPrepare(): String {

        if (combinedSearchText.isNotEmpty()) {
            filterUrl = "$filterUrl&$combinedSearchText"
        }

        return filterUrl
    }

    private fun hideKeyboard() {
        val imm = this@ProcessTSAFilterMainActivity.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses the coordinator layout's window token. Flags 0 hides the keyboard without extra
        // conditions.
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)

    }

    /**
     * Runs whenever the screen leaves the foreground, including on finish, so the next onCreate
     * restores the latest text and checkbox.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut" , "onPause")
        sharedPreference.save(PROCESS_TSA_SEARCH_TEXT, searchBarTextString)
        val status = onlineCheckBox.isChecked.toString()
        Timber.logMessage("stateSaveChec",status)
        sharedPreference.save(PROCESS_TSA_FILTER_CHECKBOX, status)
    }

    /********************************
            Activity Animation
     ********************************/
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // The new screen slides up while this one stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // On close, the screen slides down over the one beneath it.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        Timber.logMessage("TimberOut" , "on destroy")
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut" , "on onResume")
    }

    /**
     * These keys are shared by the SharedPreference entries and the notification data map.
     */
    companion object {
        const val PROCESS_TSA_FILTER_ACTIVE_STATE: String = "PROCESS_TSA_FILTER_ACTIVE_STATE"
        const val PROCESS_TSA_FILTER_CHECKBOX: String = "PROCESS_TSA_FILTER_CHECKBOX"
        const val PROCESS_TSA_SEARCH_TEXT: String = "PROCESS_TSA_SEARCH_TEXT"
        const val PROCESS_TSA_FILTER_URL_PASS: String = "PROCESS_TSA_FILTER_URL_PASS"
    }
}
