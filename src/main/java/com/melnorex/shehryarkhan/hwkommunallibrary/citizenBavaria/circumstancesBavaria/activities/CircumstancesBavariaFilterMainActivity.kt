/*
 * Lets the user narrow the Bavarian life-situation list and reports the result through
 * NotificationCenter instead of an activity result. onCreate builds the views in initView, then
 * restores the saved text and boxes from SharedPreference. Every text change and box tap runs
 * showResetIfSet, so the reset button follows whether anything is set. finishedPressed and
 * resetPressed both end in postFilter, which packs a url and an active flag into a map under the
 * companion keys. onPause writes the current state back under the same keys onCreate reads.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * Filter of the Bavarian life situations: full text plus three check boxes (online processes,
 * category 2, category 3). Finish, submit or back posts CircumstancesFilterUrlPass with the list
 * url plus "&volltext=…", "&option1=1", "&kategories[]=2", "&kategories[]=3" for what is set and
 * state "true"; with nothing set the list url itself with "false". Reset posts the plain url at
 * once and stays open. Text and boxes are kept in SharedPreference until the list closes.
 */
class CircumstancesBavariaFilterMainActivity : BaseActivityOrientation() {

    private val mainConfig = MainConfig()
    private var dashboardItem: DashboardEntity? = null
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var resetToolBarTextView: Button
    private lateinit var searchBarView: SearchView
    private lateinit var onlineCheckBox: CheckBox
    private lateinit var categoryTwoCheckBox: CheckBox
    private lateinit var categoryThreeCheckBox: CheckBox
    /**
     * Assigned first in onCreate; onPause and the restore steps depend on it being set.
     */
    private lateinit var sharedPreference: SharedPreference

    /**
     * Mirrors the search view's text through onQueryTextChange; hasText, finishedPressed and
     * onPause read this copy, not the view.
     */
    private var searchBarTextString = ""
    /**
     * The list's own url (already an items url with a query); it is what "no filter" posts, so
     * the list sees no change.
     */
    private var baseUrl = ""

    /**
     * The first four keys name the screen's saved state in SharedPreference; the last two are the
     * map keys of the posted notification.
     */
    companion object {
        const val CIRCUMSTANCES_SEARCH_TEXT = "CIRCUMSTANCES_SEARCH_TEXT"
        const val CIRCUMSTANCES_FILTER_CHECKBOX = "CIRCUMSTANCES_FILTER_CHECKBOX"
        const val CIRCUMSTANCES_FILTER_CHECKBOX_TWO = "CIRCUMSTANCES_FILTER_CHECKBOX_TWO"
        const val CIRCUMSTANCES_FILTER_CHECKBOX_THREE = "CIRCUMSTANCES_FILTER_CHECKBOX_THREE"
        const val CIRCUMSTANCES_FILTER_URL_PASS = "CIRCUMSTANCES_FILTER_URL_PASS"
        const val CIRCUMSTANCES_FILTER_ACTIVE_STATE = "CIRCUMSTANCES_FILTER_ACTIVE_STATE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.circumstances_bavaria_filter_main_activity)
        sharedPreference = SharedPreference(this)
        initView()

        // setQuery fires onQueryTextChange, which restores searchBarTextString.
        sharedPreference.getValueString(CIRCUMSTANCES_SEARCH_TEXT)?.let { searchBarView.setQuery(it, false) }
        // String?.toBoolean() gives false for null, so on first open, with nothing saved, every
        // box starts unchecked.
        onlineCheckBox.isChecked = sharedPreference.getValueString(CIRCUMSTANCES_FILTER_CHECKBOX).toBoolean()
        categoryTwoCheckBox.isChecked = sharedPreference.getValueString(CIRCUMSTANCES_FILTER_CHECKBOX_TWO).toBoolean()
        categoryThreeCheckBox.isChecked = sharedPreference.getValueString(CIRCUMSTANCES_FILTER_CHECKBOX_THREE).toBoolean()
        // Needed after the restore because setting isChecked in code does not fire the boxes'
        // click listeners, which would otherwise update the reset button.
        showResetIfSet()
    }

    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.circumstances_bavaria_filter_toolbar)
        val finishToolBarTextView = findViewById<Button>(R.id.circumstances_bavaria_toolbar_finish_textView)
        resetToolBarTextView = findViewById(R.id.circumstances_bavaria_toolbar_reset_textView)
        searchBarView = findViewById(R.id.circumstances_bavaria_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.circumstances_bavaria_filter_coordinatorLayout)
        onlineCheckBox = findViewById(R.id.circumstances_bavaria_filter_online_checkBox)
        categoryTwoCheckBox = findViewById(R.id.circumstances_bavaria_filter_category_two_checkBox)
        categoryThreeCheckBox = findViewById(R.id.circumstances_bavaria_filter_category_three_checkBox)

        // Callers must pass both extras, or these casts throw.
        dashboardItem = intent.extras?.get("CIRCUMSTANCES_FILTER_DASHBOARD_ITEM") as DashboardEntity
        baseUrl = intent.extras?.get("CIRCUMSTANCES_FILTER_BASE_URL") as String
        Timber.logMessage("circumstancesFilterBase", baseUrl)

        // Opens the field expanded and focused, so the user can type at once.
        searchBarView.isIconified = false
        searchBarView.requestFocus()
        // Touches on empty space are consumed.
        mainCoordinatorLayout.setOnTouchListener { _, _ -> true }

        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // parseColor throws IllegalArgumentException if circumstancesTintColor is not a valid
        // color string.
        val tint = Color.parseColor(GlobalApplication.circumstancesTintColor)
        toolbar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
        finishToolBarTextView.setTextColor(tint)
        resetToolBarTextView.setTextColor(tint)
        resetToolBarTextView.visibility = View.GONE
        // These are click listeners, so only user taps reach showResetIfSet here; changes made in
        // code update the button elsewhere.
        for (box in listOf(onlineCheckBox, categoryTwoCheckBox, categoryThreeCheckBox)) {
            box.buttonTintList = ColorStateList.valueOf(tint)
            box.setOnClickListener { showResetIfSet() }
        }

        // SearchView internals, looked up by name; any may be missing.
        val resources = searchBarView.context.resources
        // getIdentifier takes the full "android:id/…" name, so type and package are passed as
        // null; the ?. calls skip styling when no view is found.
        searchBarView.findViewById<View>(resources.getIdentifier("android:id/search_plate", null, null))
            ?.setBackgroundColor(Color.TRANSPARENT)
        searchBarView.findViewById<ImageView>(resources.getIdentifier("android:id/search_close_btn", null, null))
            ?.setColorFilter(tint)
        searchBarView.findViewById<TextView>(resources.getIdentifier("android:id/search_src_text", null, null))
            ?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }
        findViewById<TextView>(R.id.circumstances_bavaria_filter_search_view_title_textView).setOnClickListener { hideKeyboard() }
        findViewById<TextView>(R.id.circumstances_bavaria_filter_recycler_view_footer_textView).setOnClickListener { hideKeyboard() }

        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The keyboard's search action applies the filter exactly as the finish button does,
            // closing the screen.
            override fun onQueryTextSubmit(query: String): Boolean {
                finishedPressed()
                return false
            }

            // Clearing the text by hand hides the reset button once nothing else is set.
            override fun onQueryTextChange(newText: String): Boolean {
                searchBarTextString = newText
                showResetIfSet()
                return false
            }
        })
    }

    /**
     * "" and a single space count as no text.
     */
    private fun hasText() = searchBarTextString != "" && searchBarTextString != " "

    /**
     * Example: text " " with all boxes unchecked gives false and hides the button, while text "a"
     * shows it.
     */
    private fun showResetIfSet() {
        val set = hasText() || onlineCheckBox.isChecked || categoryTwoCheckBox.isChecked || categoryThreeCheckBox.isChecked
        resetToolBarTextView.visibility = if (set) View.VISIBLE else View.GONE
    }

    /**
     * Leaving by back or the toolbar arrow also posts the filter, like finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishedPressed()
    }

    private fun finishedPressed() {
        var url = baseUrl
        // Example: baseUrl "…/items?filter=1", text "Bau amt", online and category 3 checked gives
        // "…/items?filter=1&volltext=Bau%20amt&option1=1&kategories[]=3"; Uri.encode turns the
        // space into %20.
        if (hasText()) url += "&volltext=${Uri.encode(searchBarTextString)}"
        if (onlineCheckBox.isChecked) url += "&option1=1"
        if (categoryTwoCheckBox.isChecked) url += "&kategories[]=2"
        if (categoryThreeCheckBox.isChecked) url += "&kategories[]=3"
        // The active flag comes from whether anything was appended; with nothing set the url
        // equals baseUrl and "false" is posted.
        postFilter(url, url != baseUrl)
        finish()
    }

    private fun resetPressed() {
        // SearchView submits only a non-empty query, so an empty query with submit true runs just
        // onQueryTextChange, not finishedPressed, and the screen stays open.
        searchBarView.setQuery("", true)
        searchBarTextString = ""
        onlineCheckBox.isChecked = false
        categoryTwoCheckBox.isChecked = false
        categoryThreeCheckBox.isChecked = false
        // The query listener may show the button again; it is hidden after it.
        Handler(Looper.getMainLooper()).postDelayed({ resetToolBarTextView.visibility = View.GONE }, 400)
        // Sends the same pair that finishedPressed sends when nothing is set: baseUrl unchanged
        // and false.
        postFilter(baseUrl, false)
        // Puts the cursor back in the emptied field so the user can start a new search.
        searchBarView.isIconified = false
        searchBarView.requestFocus()
    }

    /**
     * Both values travel as strings; active becomes "true" or "false".
     */
    private fun postFilter(url: String, active: Boolean) {
        val params = HashMap<String, String>()
        params[CIRCUMSTANCES_FILTER_URL_PASS] = url
        params[CIRCUMSTANCES_FILTER_ACTIVE_STATE] = active.toString()
        NotificationCenter.postNotification(this, NotificationType.CircumstancesFilterUrlPass, params)
    }

    private fun hideKeyboard() {
        // Clearing focus keeps the SearchView from bringing the keyboard back; the root layout
        // supplies the window token.
        searchBarView.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * Restored by onCreate the next time the screen opens.
     */
    override fun onPause() {
        super.onPause()
        // Saves whatever is current, including an emptied state after reset, so the next onCreate
        // restores exactly that.
        sharedPreference.save(CIRCUMSTANCES_SEARCH_TEXT, searchBarTextString)
        sharedPreference.save(CIRCUMSTANCES_FILTER_CHECKBOX, onlineCheckBox.isChecked.toString())
        sharedPreference.save(CIRCUMSTANCES_FILTER_CHECKBOX_TWO, categoryTwoCheckBox.isChecked.toString())
        sharedPreference.save(CIRCUMSTANCES_FILTER_CHECKBOX_THREE, categoryThreeCheckBox.isChecked.toString())
    }

    /**
     * The transition is set right after super.finish so this screen slides down while the screen
     * beneath uses R.anim.stay.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }
}
