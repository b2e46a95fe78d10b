/*
 * Shows a filter screen for a services list, with a free-text query and one checkbox, and sends
 * the chosen filter as a URL through NotificationCenter under ServiceFilterUrlPass. onCreate
 * builds the views, then restores the last query and checkbox state from SharedPreference. The
 * listeners keep searchBarTextString and checkedParam current. finishedPressed turns them into
 * combinedSearchText, and jsonUrlPrepare appends that to filterUrl before the post and finish.
 * Reset posts the unfiltered URL with active state "false" and keeps the screen open, while
 * onPause saves the query and checkbox for the next launch.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.View.OnTouchListener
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

class ServiceFilterMainActivity : BaseActivityOrientation() {
    private lateinit var resetToolBarTextView: Button
    private lateinit var finishToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBottomTextView: TextView
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private val config = AppConfig()
    private lateinit var searchBarView: SearchView
    private lateinit var onlineCheckBox: CheckBox
    private lateinit  var dashboardItem: DashboardEntity
    private var setQueryCalled: Boolean = false
    private var mainConfig: MainConfig = MainConfig()
    private var helper: HelperDate = HelperDate()
    /**
     * Mirror of the SearchView text, set by onQueryTextChange; only "" and a single space count as
     * empty, so two spaces count as text.
     */
    private var searchBarTextString: String = ""
    /**
     * Query fragment built by finishedPressed, e.g. text "a b" with the box checked gives
     * "volltext=a%20b&option1=1".
     */
    private var combinedSearchText: String = ""
    /**
     * Starts as serviceItemsUrl(baseUrl); jsonUrlPrepare appends to it in place and clearElements
     * rebuilds it from baseUrl.
     */
    private var filterUrl: String = ""
    private var baseUrl: String = ""
    /**
     * "&option1=1" when checked, "&option1=0" after a click unchecks the box, "" after a restored
     * unchecked state or a reset.
     */
    private var checkedParam: String = ""
    private lateinit var sharedPreference: SharedPreference
    /**
     * Stored in preferences as strings and read back with toBoolean, which gives true only for
     * "true" (ignoring case).
     */
    private var trueText = "true"
    private var falseText = "false"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_filter_main_activity)
        // initView must run first: it assigns the lateinit views and installs the query listener
        // that the restore below relies on.
        initView()
        sharedPreference = SharedPreference(this)
        val sharedPreferenceI = sharedPreference.getValueString(SERVICE_SEARCH_TEXT)
        if (sharedPreferenceI != null) {
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull")
            val sharedPreferenceII = sharedPreference.getValueString(SERVICE_SEARCH_TEXT)
            // setQuery changes the text and so runs onQueryTextChange, which sets
            // searchBarTextString and the reset button visibility.
            searchBarView.setQuery(sharedPreferenceII,false)
        } else {
            Timber.logMessage("sharedPreferenceI", "errrorfNullll")
        }
        val sharedCheckbox = sharedPreference.getValueString(SERVICE_FILTER_CHECKBOX)
        if(sharedCheckbox != null){
            Timber.logMessage("sharedCheckbox", "CheckNotAmNull")
            val sharedCheckboxI = sharedPreference.getValueString(SERVICE_FILTER_CHECKBOX).toBoolean()
            onlineCheckBox.isChecked = sharedCheckboxI
            if(sharedCheckboxI){
                // Setting isChecked in code does not run the click listener, so checkedParam is
                // set here by hand.
                checkedParam = "&option1=1"
                resetToolBarTextView.visibility = View.VISIBLE

            }else{
                checkedParam = ""
                Timber.logMessage("cheMeSearchTex", "${searchBarTextString}")
                // searchBarTextString already holds the restored query, because setQuery above ran
                // onQueryTextChange.
                if (searchBarTextString == "" || searchBarTextString == " ") {
                    if (!onlineCheckBox.isChecked) {
                        resetToolBarTextView.visibility = View.GONE
                    }else{
                        resetToolBarTextView.visibility = View.VISIBLE
                    }
                }else{
                    resetToolBarTextView.visibility = View.VISIBLE
                }
            }
        }else{
            checkedParam = ""
            Timber.logMessage("sharedXchekd", "errrorfNullll")
        }
    }

    private fun initView(){
        val toolbar : Toolbar = findViewById(R.id.service_filter_toolbar)
        finishToolBarTextView  = findViewById(R.id.service_toolbar_finish_textView)
        resetToolBarTextView  = findViewById(R.id.service_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.service_toolbar_title_textView)
        searchBarView = findViewById(R.id.service_filter_searchView)
        mainCoordinatorLayout =findViewById(R.id.service_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.service_filter_search_view_title_textView)
        searchBottomTextView  = findViewById(R.id.service_filter_recycler_view_footer_textView)
        onlineCheckBox = findViewById(R.id.service_filter_online_checkBox)
        // Both extras are required: a null from the lookup fails these non-null casts.
        dashboardItem  = this.intent?.extras?.get("SERVICE_FILTER_DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("dashboardItemURLServiceFi", "${dashboardItem.url}")
        baseUrl  = this.intent?.extras?.get("SERVICE_FILTER_BASE_URL") as String
        filterUrl = AppConfig().serviceItemsUrl(baseUrl)
        Timber.logMessage("fffvServiceFilte", "${baseUrl}")
        Timber.logMessage("fffvSfilterUrl", "${filterUrl}")
        // Expands the SearchView and focuses it so typing can start at once.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()

        // Returning true consumes every touch on the coordinator layout.
        findViewById<CoordinatorLayout>(R.id.service_filter_coordinator_layout).setOnTouchListener(OnTouchListener { v, event ->
                Timber.logMessage("TimberOut", "hbvurebeiufc")
                true
            })

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if(actionBar != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            actionBar.title = ""
        }
        finishToolBarTextView.textSize = 17.0f
        resetToolBarTextView.textSize = 17.0f
        titleToolBarTextView.textSize = 18.0f
        resetToolBarTextView.visibility = View.GONE
        // parseColor throws IllegalArgumentException if servicesTintColor isn't a colour string it
        // accepts.
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.servicesTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.servicesTintColor))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val drawable = toolbar.navigationIcon
        if (drawable != null) {
            // SRC_ATOP paints the tint only where the icon has pixels, keeping its shape.
            drawable.colorFilter = PorterDuffColorFilter(Color.parseColor(GlobalApplication.servicesTintColor), PorterDuff.Mode.SRC_ATOP)
        }



        onlineCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(GlobalApplication.servicesTintColor))
        // Saves the checkbox state to preferences at once, unlike the query, which is saved only
        // in onPause.
        onlineCheckBox.setOnClickListener { view ->
            val checked: Boolean = (view as CompoundButton).isChecked
            if (checked) {
                Timber.logMessage("filter", "Checked")
                checkedParam = "&option1=1"
               sharedPreference.save(SERVICE_FILTER_CHECKBOX,trueText)
            } else {
                Timber.logMessage("filter", "UnChecked")
                sharedPreference.save(SERVICE_FILTER_CHECKBOX,falseText)
                checkedParam = "&option1=0"
            }
            Timber.logMessage("cheMe", "${searchBarTextString}")
            // && binds tighter than ||, so the reset button shows when the text is neither "" nor
            // " ", or when the box is checked.
            if (searchBarTextString != "" && searchBarTextString != " " || view.isChecked) {
                resetToolBarTextView.visibility = View.VISIBLE
            }else{
                Timber.logMessage("resetTool", "Visib\u00f6eGone")
                resetToolBarTextView.visibility = View.GONE
            }
        }



        // Platform ids looked up by name; getIdentifier returns 0 when none matches, findViewById
        // then gives null, and the ?. calls skip the styling.
        val searchPlateId = searchBarView.context.resources
            .getIdentifier("android:id/search_plate", null, null)
        val searchPlateView: View? = searchBarView.findViewById(searchPlateId)
        searchPlateView?.setBackgroundColor(Color.TRANSPARENT)


        // close icon
        val closeButtonId = searchBarView.context.resources
            .getIdentifier("android:id/search_close_btn", null, null)
        val closeImage =
            searchBarView.findViewById(closeButtonId) as ImageView?
        closeImage?.setColorFilter(Color.parseColor(GlobalApplication.servicesTintColor))

        // search text
        val searchText =
            searchBarView.findViewById(searchBarView.context.resources
                .getIdentifier("android:id/search_src_text", null,null)
            ) as TextView?
        searchText?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener {
           finishedPressed()
        }
        resetToolBarTextView.setOnClickListener {
          resetPressed()

        }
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
            // Submitting applies the filter and closes; returning false leaves SearchView's own
            // handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   $newText")
                searchBarTextString = newText
                if (newText == "" || newText == " ") {
                    if (!onlineCheckBox.isChecked) {
                        resetToolBarTextView.visibility = View.GONE
                    }else{
                        resetToolBarTextView.visibility = View.VISIBLE
                    }
                }else{
                    resetToolBarTextView.visibility = View.VISIBLE
                }

                return false
            }
        })
    }

    /**
     * super.onBackPressed finishes the activity, and finishedPressed then posts the current
     * filter, so going back applies it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back" , "pressed")
        finishedPressed()
    }

    private fun finishedPressed(){
        var notificationHashMap: HashMap<String, String> = HashMap()
        // Nothing chosen: posts the plain serviceItemsUrl with active state "false" and returns
        // before any fragment is built.
        if (searchBarTextString == "" || searchBarTextString == " ") {
            if (!onlineCheckBox.isChecked) {
                Timber.logMessage("NothingXhanged", "NothingXhanged")
                notificationHashMap.put(SERVICE_FILTER_URL_PASS, filterUrl)
                notificationHashMap.put(SERVICE_FILTER_ACTIVE_STATE, "false")
                NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, notificationHashMap)
                finish()
                return
            }
        }

        // Picks the fragment from the text and checkbox; text "x" with the box checked gives
        // "volltext=x&option1=1".
        if(onlineCheckBox.isChecked && searchBarTextString.length > 0){
            combinedSearchText = "volltext=${Uri.encode(searchBarTextString)}${checkedParam}"
            Timber.logMessage("CheckOnlineTextInside", "bothActive")
        }
        else if(onlineCheckBox.isChecked){
            Timber.logMessage("CheckOnlineTextEmpty", "CheckActiveOnly")
            combinedSearchText = "${checkedParam}"
        }
        else if (!onlineCheckBox.isChecked && searchBarTextString.length > 0){
            Timber.logMessage("TextNtEmpy", "TextSearchOnly")
            combinedSearchText = "volltext=${Uri.encode(searchBarTextString)}"
        }
        else{
            Timber.logMessage("CaseNot", "Defined")
        }

        // jsonUrlPrepare appends combinedSearchText to filterUrl, and the post marks the filter
        // active with "true".
        notificationHashMap.put(SERVICE_FILTER_URL_PASS, jsonUrlPrepare())
        notificationHashMap.put(SERVICE_FILTER_ACTIVE_STATE, "true")
        NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, notificationHashMap)
        finish()
    }
    /**
     * Clears query and checkbox, posts the unfiltered URL through clearElements and leaves the
     * screen open.
     */
    private fun resetPressed(){
        // An empty query is not submitted, so this runs onQueryTextChange but not finishedPressed.
        searchBarView.setQuery("",true)
        searchBarTextString = ""
        checkedParam = ""
        // Setting the box in code skips its click listener, so the stored checkbox value changes
        // only in onPause.
        onlineCheckBox.isChecked  =false
        // The 400 ms delay lets this hide run after the listener calls above, which can show the
        // button again.
        val runnable = Runnable { resetToolBarTextView.visibility = View.GONE }
        // A no-argument Handler binds to the looper of the current thread, here the main thread.
        val handler = Handler()
        handler.postDelayed(runnable, 400)
        clearElements()
    }

    /**
     * Drops any appended parameters by rebuilding filterUrl from baseUrl, then posts it with
     * active state "false".
     */
    private fun clearElements(){
        combinedSearchText = ""
        filterUrl = config.serviceItemsUrl(baseUrl)
        Timber.logMessage("filterUrlclearElements", "${filterUrl}")
        val notificationHashMap : HashMap<String,String> = HashMap()
        notificationHashMap[SERVICE_FILTER_URL_PASS] = filterUrl
        notificationHashMap[SERVICE_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this,NotificationType.ServiceFilterUrlPass,notificationHashMap)
        // Re-expands and refocuses the search field so a new query can be typed after the reset.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()
    }

    /**
     * With base U and fragment F this gives "U&F"; an empty fragment returns U unchanged.
     */
    private fun jsonUrlPrepare(): String {
        if(combinedSearchText.length > 0) {
            // Appends to the field itself, so the URL held afterwards keeps the fragment.
            filterUrl =filterUrl + "&" + combinedSearchText
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the coordinator layout's window token; flag 0 means no extra hide options.
        inputMethodManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * Saves query and checkbox state so the next onCreate restores them.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(SERVICE_SEARCH_TEXT, searchBarTextString)
        val stateSaveCheck = onlineCheckBox.isChecked.toString()
        Timber.logMessage("stateSaveChec","${stateSaveCheck}")
        sharedPreference.save(SERVICE_FILTER_CHECKBOX, stateSaveCheck)
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Each started screen slides up over this one, which stays in place.
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        // Every finish, from back, submit or onDestroy, runs this slide-down exit.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls finish from onDestroy, which runs the slide-down transition in the override above.
        finish()
        Timber.logMessage("TimberOut", "on destroy")
    }


    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "on onResume")

    }

    /**
     * Keys shared by the preference entries and the notification map.
     */
    companion object {
        const val SERVICE_SEARCH_TEXT = "SERVICE_SEARCH_TEXT"
        const val  SERVICE_FILTER_URL_PASS = "SERVICE_FILTER_URL_PASS"
        const val  SERVICE_FILTER_ACTIVE_STATE = "SERVICE_FILTER_ACTIVE_STATE"
        const val  SERVICE_FILTER_CHECKBOX = "SERVICE_FILTER_CHECKBOX"
    }
}
