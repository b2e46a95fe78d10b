/*
 * A filter screen for a services list lets the user narrow results by free text and an "online"
 * checkbox, then reports the chosen URL to whoever listens on NotificationCenter. The launching
 * intent supplies the base URL, and the unfiltered items URL is built from it. The last search
 * text and checkbox state are restored from SharedPreference in onCreate and written back in
 * onPause. Finishing, submitting or pressing back runs finishedPressed, which appends the filter
 * parameters, posts the URL with an active flag and closes the screen. Reset posts the unfiltered
 * URL with the flag set to "false".
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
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

class ServiceBavariaFilterMainActivity : BaseActivityOrientation() {

    /**
     * Read from the intent and only logged here, but the cast in initView requires the extra to be
     * present.
     */
    private var dashboardItem : DashboardEntity? = null

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var finishToolBarTextView : Button
    private lateinit var resetToolBarTextView : Button
    private lateinit var titleToolBarTextView : TextView
    private lateinit var searchBottomTextView: TextView
    private lateinit var searchTitleTextView: TextView
    private lateinit var searchBarView: SearchView

    /**
     * Current search text as typed; kept in step by onQueryTextChange, including the call that
     * setQuery triggers during onCreate.
     */
    private var searchBarTextString : String = ""
    /**
     * Query fragment built by finishedPressed, for example "volltext=Pass%20amt&option1=1", which
     * jsonUrlPrepare appends to filterUrl.
     */
    private var combinedSearchText : String = ""
    /**
     * Starts as the unfiltered items URL, but jsonUrlPrepare appends to it in place; clearElements
     * rebuilds it from baseUrl.
     */
    private var filterUrl : String = ""
    private var baseUrl : String = ""
    /**
     * "&option1=1" while the box is checked; finishedPressed only uses it in the branches where
     * the box is checked.
     */
    private var checkedParam : String = ""

    /**
     * Preferences hold strings, so the checkbox state is saved as text and parsed back with
     * toBoolean, where only "true" (ignoring case) gives true.
     */
    private var trueText = "true"
    private var falseText = "false"

    private var setQueryCalled = false

    private lateinit var sharedPreference: SharedPreference

    /**
     * Preference keys for the saved checkbox and text, plus the parameter keys of the
     * ServiceFilterUrlPass notification.
     */
    companion object {
        const val SERVICE_FILTER_CHECKBOX : String = "SERVICE_FILTER_CHECKBOX"
        const val SERVICE_SEARCH_TEXT : String = "SERVICE_SEARCH_TEXT"
        const val SERVICE_FILTER_URL_PASS : String = "SERVICE_FILTER_URL_PASS"
        const val SERVICE_FILTER_ACTIVE_STATE : String = "SERVICE_FILTER_ACTIVE_STATE"
    }

    private lateinit var onlineCheckBox: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before the restore below, because it sets the lateinit views and the
        // query listener that setQuery relies on.
        setContentView(R.layout.service_bavaria_filter_main_activity)
        initView()

        sharedPreference= SharedPreference(this)

        if (sharedPreference.getValueString(SERVICE_SEARCH_TEXT) != null){
            Timber.logMessage("sharedPreferenceI", "sharedNotAmNull" )
            // setQuery without submit fires onQueryTextChange, which copies the restored text into
            // searchBarTextString before the checkbox logic reads it.
            searchBarView.setQuery(sharedPreference.getValueString(SERVICE_SEARCH_TEXT)!!, false)

        }else {Timber.logMessage("sharedPreferenceI", "errrorfNullll" )}

        //get checkbox state
        val getCheckBoxState: String? = sharedPreference.getValueString(SERVICE_FILTER_CHECKBOX)
        // No saved value means the screen has never been paused, so the checkbox keeps its layout
        // state and no option parameter is set.
        if (sharedPreference.getValueString(SERVICE_FILTER_CHECKBOX) != null) {
            Timber.logMessage("sharedCheckbox", "CheckNotAmNull")
            //change isChecked state to boolean from string
            val newBoolCheckState = getCheckBoxState.toBoolean()
            onlineCheckBox.isChecked = newBoolCheckState

                // Shows Reset when the restored state differs from the default: the box is
                // checked, or the restored text is more than "" or a single space.
                if (onlineCheckBox.isChecked == true) {
                    checkedParam = "&option1=1"
                    resetToolBarTextView.visibility = View.VISIBLE
                } else{
                    checkedParam = ""
                    Timber.logMessage("cheMeSearchTex" , searchBarTextString)

                    if (searchBarTextString == "" || searchBarTextString == " "){
                        if (onlineCheckBox.isChecked == false){
                            resetToolBarTextView.visibility = View.GONE
                            // Leaves onCreate early; nothing follows the if/else, so only the
                            // remaining logic of this branch is skipped.
                            return
                        }
                    } else{
                        resetToolBarTextView.visibility = View.VISIBLE
                    }

                }
        }else {
            checkedParam = ""

            Timber.logMessage("sharedXchekd", "errrorfNullll" ) }

    }

    /**
     * Wires the views, reads the intent extras and installs all listeners; onCreate depends on it
     * running first.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView(){
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.services_bavaria_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.services_bavaria_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.services_bavaria_toolbar_reset_textView)
        titleToolBarTextView = findViewById(R.id.services_bavaria_toolbar_title_textView)
        searchBarView = findViewById(R.id.services_bavaria_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.services_bavaria_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.services_bavaria_filter_search_view_title_textView)
        searchBottomTextView = findViewById(R.id.services_bavaria_filter_recycler_view_footer_textView)
        onlineCheckBox = findViewById<CheckBox>(R.id.services_bavaria_filter_online_checkBox)

        // The extras "SERVICE_FILTER_DASHBOARD_ITEM" and "SERVICE_FILTER_BASE_URL" must be
        // present, because a missing one makes the non-null cast throw.
        dashboardItem = intent.extras?.get("SERVICE_FILTER_DASHBOARD_ITEM") as DashboardEntity

        Timber.logMessage("dashboardItemURLServiceFi",dashboardItem!!.url.toString())
        baseUrl = intent.extras?.get("SERVICE_FILTER_BASE_URL") as String

        // The unfiltered URL that both the "nothing changed" path and clearElements post back.
        filterUrl = AppConfig().serviceItemsUrl(baseUrl)

        Timber.logMessage("fffvServiceFilte" , baseUrl)
        Timber.logMessage("fffvSfilterUrl" , filterUrl)

        searchBarView.isIconified = false
        searchBarView.requestFocus()

        // Returning true consumes every touch that reaches the coordinator layout itself.
        findViewById<CoordinatorLayout>(R.id.services_bavaria_filter_coordinator_layout)
            .setOnTouchListener { v, event ->
                Timber.logMessage("TimberOut" , "hbvurebeiufc")

                true
            }

        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(toolbar)
        }



        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)



        supportActionBar?.let {
            setSupportActionBar(toolbar)

            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            // The empty action bar title leaves the custom title TextView as the visible heading.
            it.title = ""
        }


        finishToolBarTextView.textSize = 17f
        resetToolBarTextView.textSize = 17f
        titleToolBarTextView.textSize = 18f

        // Hidden until some filter input exists; onCreate, the checkbox and the query listener
        // show it again.
        resetToolBarTextView.visibility = View.GONE



        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.servicesBavariaTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.servicesBavariaTintColor))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.servicesBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
        onlineCheckBox.buttonTintList = ColorStateList.valueOf(Color.parseColor(GlobalApplication.servicesBavariaTintColor))

        // A click listener rather than a change listener, so it runs only on user taps and not on
        // isChecked set in code, such as in onCreate or resetPressed.
        onlineCheckBox.setOnClickListener(View.OnClickListener { v ->
            val checkedM: Boolean = (v as CompoundButton).isChecked
            if (checkedM) {

                Timber.logMessage("filter","Checked" )

                checkedParam = "&option1=1"

                sharedPreference.save(SERVICE_FILTER_CHECKBOX, trueText)


            } else {
                Timber.logMessage("filter","UnChecked" )
                sharedPreference.save(SERVICE_FILTER_CHECKBOX, falseText)

                // This value is never appended, because finishedPressed uses checkedParam only
                // when the box is checked.
                checkedParam = "&option1=0"

            }
            Timber.logMessage("cheMe" , searchBarTextString)

            // Reset stays visible while either filter is set, so text such as "bus" keeps it
            // visible even after the box is unchecked.
            if (searchBarTextString != "" && searchBarTextString != " "){
                resetToolBarTextView.visibility = View.VISIBLE
            }else if (onlineCheckBox.isChecked) {
                resetToolBarTextView.visibility = View.VISIBLE

            } else  {
                Timber.logMessage("resetTool" , "VisiböeGone")

                resetToolBarTextView.visibility = View.GONE
            }
        })


        // Framework ids of SearchView's inner views are found by name; if no view is found, the ?.
        // calls skip the styling.
        val magID = searchBarView.context.resources
                .getIdentifier("android:id/search_plate", null, null)
        val magIcon: View? = searchBarView.findViewById(magID)
        magIcon?.setBackgroundColor(Color.TRANSPARENT)
        val searchCloseIcon: Int =
                searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val searchClose = searchBarView.findViewById<ImageView>(searchCloseIcon)
        searchClose?.setColorFilter(Color.parseColor(GlobalApplication.servicesBavariaTintColor))

        val id: Int = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = searchBarView.findViewById<TextView>(id)




        textView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))



        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }

        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }
        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }





        // Both callbacks return false, so SearchView keeps its default handling. Submitting goes
        // through the same path as the Finish button.
        searchBarView.setOnQueryTextListener( object: android.widget.SearchView.OnQueryTextListener{


            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")

                finishedPressed()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   $newText")
                searchBarTextString = newText

                // Only "" and a single space count as empty; two spaces count as text and show
                // Reset.
                if (searchBarTextString == "" || searchBarTextString == " "){
                    if (onlineCheckBox.isChecked == false){
                        resetToolBarTextView.visibility = View.GONE
                        return false
                    }
                }
                resetToolBarTextView.visibility = View.VISIBLE



                return false
            }
        })
    }


    /**
     * super runs first, then finishedPressed posts the current filter, so leaving with back still
     * reports the user's choices.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back", "pressed")
        finishedPressed()
    }

    private fun finishedPressed(){
        val params: HashMap<String, String> = HashMap<String, String>()

        // With no text and the box unchecked, the unfiltered URL is posted with the active flag
        // "false", and the method returns before any parameters are appended.
        if (searchBarTextString == "" || searchBarTextString == " ") {
            if (onlineCheckBox.isChecked == false) {

                Timber.logMessage("NothingXhanged", "NothingXhanged")
                params[SERVICE_FILTER_URL_PASS] = filterUrl
                params[SERVICE_FILTER_ACTIVE_STATE] = "false"

                NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, params)
                finish()
                return
            }
        }

        // Example: with the box checked and text "Pass amt", combinedSearchText becomes
        // "volltext=" + "Pass%20amt" + "&option1=1". Uri.encode escapes the space, so the text
        // cannot split the query string.
        if ( onlineCheckBox.isChecked == true  && searchBarTextString.length > 0) {
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString) + checkedParam
            Timber.logMessage("CheckOnlineTextInside", "bothActive")

        } else if (  onlineCheckBox.isChecked == true)  {
            Timber.logMessage("CheckOnlineTextEmpty","CheckActiveOnly")
            combinedSearchText = checkedParam
        } else if(onlineCheckBox.isChecked == false &&  searchBarTextString.length > 0 ) {
            Timber.logMessage("TextNtEmpy" , "TextSearchOnly")
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
        } else{
            Timber.logMessage("CaseNot" , "Defined") }


        // jsonUrlPrepare changes filterUrl itself, so the posted URL is also left in the field.
        params[SERVICE_FILTER_URL_PASS] = jsonUrlPrepare()
        params[SERVICE_FILTER_ACTIVE_STATE] = "true"

        NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, params)
        finish()

    }

    private fun resetPressed(){
        // Clearing the query fires onQueryTextChange("") while the box is still checked, so that
        // callback shows Reset again. The delayed hide below runs after these updates.
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        checkedParam = ""
        // Set in code, this does not fire the click listener, so the saved preference is updated
        // only later, in onPause.
        onlineCheckBox.isChecked = false

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // here, and hides Reset after 400 ms.
        Handler().postDelayed({

            resetToolBarTextView.visibility = View.GONE
        }, 400)


        clearElements()
    }

    /**
     * Rebuilds filterUrl from baseUrl, which drops anything jsonUrlPrepare appended. It posts the
     * unfiltered URL right away, so listeners update without the screen closing.
     */
    private fun clearElements() {
            combinedSearchText = ""
            filterUrl = config.serviceItemsUrl(baseUrl)
            Timber.logMessage("filterUrlclearElements", filterUrl)

        val params: HashMap<String, String> = HashMap<String, String>()
        params[SERVICE_FILTER_URL_PASS] = filterUrl
        params[SERVICE_FILTER_ACTIVE_STATE] = "false"

        NotificationCenter.postNotification(this, NotificationType.ServiceFilterUrlPass, params)

        searchBarView.isIconified = false
        searchBarView.requestFocus()

    }

    /**
     * Example: filterUrl U and combinedSearchText "volltext=bus" give "U&volltext=bus". With an
     * empty combinedSearchText, U is returned unchanged.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedSearchText.length > 0) {
            filterUrl   = "$filterUrl&$combinedSearchText";
        }
        return filterUrl
    }


    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view's window token works for hiding the soft keyboard; the root layout is used
        // here.
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * Saves the text and checkbox each time the screen pauses, so the next onCreate restores them,
     * including after a reset.
     */
    override fun onPause() {
        super.onPause()

        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(SERVICE_SEARCH_TEXT, searchBarTextString)
        val stateSaveCheck1 = onlineCheckBox.isChecked.toString()
        Timber.logMessage("stateSaveChec", stateSaveCheck1)

        sharedPreference.save(SERVICE_FILTER_CHECKBOX, stateSaveCheck1)
    }
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Every finish, including those from finishedPressed, slides the screen down, matching the
     * slide_up used when starting activities.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls finish when the destroy is not caused by a configuration change such as a
        // rotation, so the exit transition still runs.
        if (!isChangingConfigurations) {
            finish()
        }

        Timber.logMessage("TimberOut" , "on destroy")
    }

    override fun onResume() {
        super.onResume()

        Timber.logMessage("TimberOut" , "on onResume")
    }
}
