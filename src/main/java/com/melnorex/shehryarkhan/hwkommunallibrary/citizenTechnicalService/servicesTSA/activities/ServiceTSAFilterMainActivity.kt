/*
 * Lets the user set a text search and an "online" checkbox that filter a list of service items,
 * then reports the result as a filter URL. The base URL arrives in the launching Intent and is
 * expanded once through AppConfig.serviceItemsUrl into filterUrl; finishedPressed appends the
 * encoded query and checkbox parameter and posts the URL through NotificationCenter before
 * closing, while resetPressed posts the plain base URL. The search text and checkbox state are
 * kept in SharedPreference: onPause saves them and onCreate restores them, so the filter survives
 * reopening. The toolbar reset button is shown whenever the text is neither "" nor " " or the
 * checkbox is checked.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities

import android.content.Context
import android.content.Intent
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

class ServiceTSAFilterMainActivity : BaseActivityOrientation() {

    private lateinit var finishToolBarTextView: Button
    private lateinit var resetToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchBarView: SearchView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var searchTitleTextView : TextView
    private lateinit var searchBottomTextView : TextView
    /**
     * Checked state decides whether checkedParam is added to the URL and, with the search text,
     * whether the reset button is visible.
     */
    private lateinit var onlineCheckBox : CheckBox
    private var dashboardItem: DashboardEntity? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Mirrors the SearchView text; updated only by onQueryTextChange, and cleared in resetPressed.
     */
    private var searchBarTextString = ""
    /**
     * Query fragment built by finishedPressed and appended to filterUrl by jsonUrlPrepare.
     */
    private var combinedSearchText = ""
    /**
     * Holds the expanded base URL; jsonUrlPrepare appends to it in place, so it only returns to
     * the plain base URL when clearElements rebuilds it.
     */
    private var filterUrl = ""
    private var baseUrl = ""
    /**
     * Fragment for the checkbox: "&option1=1" when checked, "&option1=0" after an uncheck click,
     * and "" after restore or reset.
     */
    private var checkedParam = ""
    private var trueText = "true"
    private var falseText = "false"
    private lateinit var sharedPreference: SharedPreference
    /**
     * Not read or written by any method shown here.
     */
    private var setQueryCalled = false

    companion object {
        /**
         * The first two keys name SharedPreference entries; the last two are keys of the map
         * posted with NotificationType.ServiceFilterUrlPass.
         */
        const val SERVICE_SEARCH_TEXT = "SERVICE_SEARCH_TEXT"
        const val SERVICE_FILTER_CHECKBOX = "SERVICE_FILTER_CHECKBOX"
        const val SERVICE_FILTER_ACTIVE_STATE = "SERVICE_FILTER_ACTIVE_STATE"
        const val SERVICE_FILTER_URL_PASS = "SERVICE_FILTER_URL_PASS"
    }

    /**
     * Calls initView before creating sharedPreference, so listeners set in initView can only touch
     * preferences once the user acts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_tsa_filter_main_activity)
        initView()
        sharedPreference = SharedPreference(this)
        // Restore the saved search text
        var toSaved = sharedPreference.getValueString(SERVICE_SEARCH_TEXT)

        if (toSaved != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            var isSaved = sharedPreference.getValueString(SERVICE_SEARCH_TEXT)!!
                searchBarView.setQuery(isSaved,false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }

        var savedCheckbox = sharedPreference.getValueString(SERVICE_FILTER_CHECKBOX)

        if (savedCheckbox != null){
            Timber.logMessage("sharedCheckbox", "CheckNotAmNull")
            // setChecked does not fire the OnClickListener set in initView, so checkedParam and
            // the reset button are set by hand here; any stored value other than "true" parses as
            // false.
            var isSavedX = java.lang.Boolean.parseBoolean(sharedPreference.getValueString(SERVICE_FILTER_CHECKBOX))
            onlineCheckBox.setChecked(isSavedX)
            if (isSavedX == true){
                checkedParam = "&option1=1"
                resetToolBarTextView.visibility = View.VISIBLE
            } else {
                checkedParam = ""
                Timber.logMessage("cheMeSearchTex", searchBarTextString)
                // searchBarTextString already holds the restored text at this point, because the
                // setQuery call above went through onQueryTextChange.
                if ((searchBarTextString == "") || (searchBarTextString == " ")){
                    if (onlineCheckBox.isChecked == false) {
                        resetToolBarTextView.visibility = View.GONE
                    } else {
                        resetToolBarTextView.visibility = View.VISIBLE
                    }
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
            }
        } else {
            // No stored checkbox value yet, so the checkbox keeps its layout default and no
            // parameter is added.
            checkedParam = ""
            Timber.logMessage("sharedXchekd", "errrorfNullll")
        }
    }

    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.services_tsa_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.services_tsa_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.services_tsa_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.services_tsa_toolbar_title_textView)
        searchBarView = findViewById(R.id.services_tsa_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.services_tsa_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.services_tsa_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.services_tsa_filter_recycler_view_footer_textView)
        onlineCheckBox =  findViewById(R.id.services_tsa_filter_online_checkBox)

        // Both extras are read with unchecked casts to non-null types, so the launching Intent
        // must supply "SERVICE_FILTER_DASHBOARD_ITEM" and "SERVICE_FILTER_BASE_URL".
        var extras = intent.extras
        dashboardItem = extras?.get("SERVICE_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLServiceFi", dashboardItem!!.url.toString())

        var extrasUrl = intent.extras
        baseUrl = extrasUrl?.get("SERVICE_FILTER_BASE_URL") as String
        // filterUrl starts as the expanded base URL; finishedPressed and clearElements build their
        // results on top of it.
        filterUrl = AppConfig().serviceItemsUrl(this.baseUrl)
        Timber.logMessage("fffvServiceFilte", baseUrl)
        Timber.logMessage("fffvSfilterUrl", filterUrl)

        // Set Keyboard up
        this.searchBarView.isIconified = false
        searchBarView.requestFocus()

        // Returning true consumes every touch that reaches the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.services_tsa_filter_coordinator_layout).setOnTouchListener { v, event
            ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }
        // Tool bar setup
        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar); supportActionBar?.let {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            it.title = "" }

        // Properties changable
        finishToolBarTextView.textSize = 17f
        resetToolBarTextView.textSize = 17f
        titleToolBarTextView.textSize = 18f
        // Starts hidden; onCreate and the listeners below show it once a filter is set.
        resetToolBarTextView.visibility = View.GONE
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.servicesTSATintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.servicesTSATintColor))
        // Setting navIcon color
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.servicesTSATintColor), PorterDuff.Mode.SRC_ATOP)

        // setting checkbox colors
        onlineCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(GlobalApplication.servicesTSATintColor))
        // Saves the new state at once and picks the URL parameter; e.g. a click that unchecks the
        // box stores "false" and sets "&option1=0".
        onlineCheckBox.setOnClickListener { v ->
            val checked: Boolean = (v as CompoundButton).isChecked
            if (checked) {
                Timber.logMessage("filter", "Checked")
                checkedParam = "&option1=1"
                sharedPreference.save(SERVICE_FILTER_CHECKBOX, trueText)

            } else {
                Timber.logMessage("filter", "UnChecked")
                sharedPreference.save(SERVICE_FILTER_CHECKBOX, falseText)
                checkedParam = "&option1=0"
            }
            Timber.logMessage("cheMe", searchBarTextString)
            // Same visibility rule as in onQueryTextChange: text of only "" or " " with the box
            // unchecked hides reset, anything else shows it.
            if ((searchBarTextString == "") || (searchBarTextString == " ")){
                if (onlineCheckBox.isChecked == false) {
                    Timber.logMessage("resetTool", "VisiböeGone")
                    resetToolBarTextView.visibility = View.GONE
                } else {
                    resetToolBarTextView.visibility = View.VISIBLE
                }
            } else {
                resetToolBarTextView.visibility = View.VISIBLE
            }
        }

        // Colors of SearchView
        val v: View? = searchBarView.findViewById(searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null))
        v?.setBackgroundColor(Color.TRANSPARENT)

        val search_close: ImageView? = searchBarView.findViewById(searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null))
        search_close?.setColorFilter(Color.parseColor(GlobalApplication.servicesTSATintColor))

        val et: TextView? = searchBarView.findViewById(searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null))
        et?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        // Toolbar item Clicks
        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }

        // OnClickListener for static textViews
        searchTitleTextView.setOnClickListener {
            this.searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBottomTextView.setOnClickListener{
            this.searchBarView.clearFocus()
            hideKeyboard()
        }

        // Search view implementation
        this.searchBarView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Submitting the keyboard search applies the filter and closes the screen right away.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                this@ServiceTSAFilterMainActivity.finishedPressed()
                return false
            }
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   "+ newText)
                // Runs for every keystroke and for setQuery calls, so this field always follows
                // the SearchView text.
                searchBarTextString = newText
                if ((searchBarTextString == "") || (searchBarTextString == " ")){
                    if (onlineCheckBox.isChecked == false) {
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
     * super.onBackPressed runs first, then finishedPressed still posts the current filter, so
     * leaving by back reports the same result as the finish button.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        this.finishedPressed()
    }

    private fun finishedPressed() {
        // Send current data to previous activity and then close
        var notificationHashMap = HashMap<String, String>()

        // With no text (only "" or " ") and the box unchecked, the unmodified filterUrl is posted
        // with active state "false" and nothing is appended.
        if ((searchBarTextString == "") || (searchBarTextString == " ")){
            if (onlineCheckBox.isChecked == false){
                // Nothing Xhanged
                Timber.logMessage("NothingXhanged", "NothingXhanged")
                notificationHashMap.put(SERVICE_FILTER_URL_PASS, filterUrl)
                notificationHashMap.put(SERVICE_FILTER_ACTIVE_STATE, "false")
                NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, notificationHashMap)
                finish()
                return
            }
        }

        // Builds the query: e.g. text "a b" with the box checked gives "volltext=a+b&option1=1";
        // with the box unchecked it gives "volltext=a+b". A text of " " with the box checked
        // counts as text here, since its length is 1.
        if (onlineCheckBox.isChecked && searchBarTextString.length > 0) {
            combinedSearchText = "volltext=" + java.net.URLEncoder.encode(searchBarTextString, "UTF-8") + checkedParam
            Timber.logMessage("CheckOnlineTextInside", "bothActive")
        } else if (onlineCheckBox.isChecked) {
            Timber.logMessage("CheckOnlineTextEmpty", "CheckActiveOnly")
            combinedSearchText = checkedParam
        } else if (!onlineCheckBox.isChecked && searchBarTextString.length > 0) {
            Timber.logMessage("TextNtEmpy", "TextSearchOnly")
            combinedSearchText = "volltext=" + java.net.URLEncoder.encode(searchBarTextString, "UTF-8")
        } else {
            Timber.logMessage("CaseNot", "Defined")
        }
        // Active state "true" tells the receiver a filter is applied; the URL includes
        // combinedSearchText through jsonUrlPrepare.
        notificationHashMap.put(SERVICE_FILTER_URL_PASS, jsonUrlPrepare())
        notificationHashMap.put(SERVICE_FILTER_ACTIVE_STATE, "true")
        NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, notificationHashMap)
        finish()
    }

    private fun resetPressed() {
        // reset everything// Remove values from text on search bar click event and checkbox and make the bar empty
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        checkedParam = ""
        // Setting isChecked in code doesn't fire the click listener, so the stored checkbox value
        // changes only when onPause saves the new state.
        onlineCheckBox.isChecked = false
        // Hide the reset button after a short delay
        var handler = Handler()
        val runnable = Runnable {
            resetToolBarTextView.visibility = View.GONE
        }
        handler.postDelayed(runnable, 400) // call clear
        clearElements()
    }

    /**
     * Unlike finishedPressed, this posts the base URL without finishing, so the screen stays open
     * for a new search while the receiver already gets the unfiltered URL.
     */
    private fun clearElements() {
        // Delete Search And Checkbox from activity but passing original URL
        this.combinedSearchText = ""
        // Rebuilding filterUrl from baseUrl removes any parameters that earlier calls to
        // jsonUrlPrepare appended.
        filterUrl = config.serviceItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements", filterUrl)
        var notificationHashMap = HashMap<String, String>()
        notificationHashMap.put(SERVICE_FILTER_URL_PASS, filterUrl)
        notificationHashMap.put(SERVICE_FILTER_ACTIVE_STATE, "false")
        NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, notificationHashMap)
        this.searchBarView.isIconified = false
        this.searchBarView.requestFocus()
    }

    /**
     * Appends "&" plus combinedSearchText to filterUrl itself and returns it; with an empty
     * combinedSearchText the URL is returned as it is.
     */
    private fun jsonUrlPrepare() : String {
        // Get the url with search parameter base url + query
        if (combinedSearchText.length > 0) { filterUrl += "&" + combinedSearchText }
        return filterUrl
    }
    private fun hideKeyboard(){
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard using the coordinator layout's window token.
        imm?.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * Persisting here means the text and checkbox are stored on every exit path, including back,
     * finish and reset, and onCreate restores them next time.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(SERVICE_SEARCH_TEXT, searchBarTextString)

        var searchBarStateSave = onlineCheckBox.isChecked.toString()
        Timber.logMessage("stateSaveChec", searchBarStateSave)
        sharedPreference.save(SERVICE_FILTER_CHECKBOX, searchBarStateSave)
    }

    /**
     * Every screen started from here slides up over this one.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up,R.anim.stay)
    }
    /**
     * Closing slides this screen down while the screen beneath stays in place.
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
