/*
 * Lets the user narrow a calendar listing by free-text search, checked category items and a
 * from/till date range, then turns that choice into a query URL and posts it through
 * NotificationCenter. onCreate runs initView first, which reads the item list, dashboard entity
 * and base URL from the intent, restores previously checked items from a Gson JSON preference, and
 * wires the search bar, adapter, date rows and toolbar. checkSharedPreferences runs next and
 * restores the search text and both dates into those views. The two date dialogs keep each other's
 * min/max limits consistent. Finishing posts the built URL with an active state of "true";
 * clearing everything posts the base URL with "false"; onPause persists the current choices.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarInterface.CalendarFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The screen's state lives in plain fields, and the on-screen date text doubles as state: "--" in
 * a date value view means "no date chosen", and every reset-button and finish decision compares
 * against that literal.
 */
class CalendarFilterActivity : BaseActivityOrientation() {

    /**
     * These keys serve two roles: CALENDAR_SEARCH_TEXT and the two date keys are SharedPreference
     * keys, the first two are keys in the HashMap posted to NotificationCenter, and
     * CALENDAR_FILTER_MODEL_ITEMS names the JSON list of checked items.
     */
    companion object {
        const val CALENDAR_FILTER_URL_PASS    = "CALENDAR_FILTER_URL_PASS"
        const val CALENDAR_FILTER_ACTIVE_STATE = "CALENDAR_FILTER_ACTIVE_STATE"
        const val CALENDAR_FILTER_MODEL_ITEMS = "CALENDAR_FILTER_MODEL_ITEMS"
        const val CALENDAR_SEARCH_TEXT = "CALENDAR_SEARCH_TEXT"
        const val CALENDAR_FILTER_FROM_DATE = "CALENDAR_FILTER_FROM_DATE"
        const val CALENDAR_FILTER_TILL_DATE = "CALENDAR_FILTER_TILL_DATE"
    }

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    /**
     * HelperDate does all timestamp conversions here: seconds to milliseconds for picker limits,
     * seconds to display text, and dp to pixels for the cross icons.
     */
    private val helper = HelperDate()


    private lateinit var filterItemsRecyclerView: RecyclerView
    private lateinit var calendarFilterItemsAdapter: CalendarFilterItemsListAdapter
    private lateinit var mainCoordinatorLayout: CoordinatorLayout
    private lateinit var resetToolBarTextView: Button
    private lateinit var finishToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView
    private lateinit var searchTitleTextView : TextView
    private lateinit var recyclerViewTitleTextView : TextView
    private lateinit var fromDateTitleTextView : TextView
    private lateinit var fromDateValueTextView : TextView
    private lateinit var tillDateTitleTextView : TextView
    private lateinit var tillDateValueTextView : TextView
    private lateinit var dateTitleTextView : TextView
    private lateinit var fromDateCrossImageView:ImageView
    private lateinit var tillDateCrossImageView:ImageView
    private lateinit var searchBarView: SearchView
    private lateinit var fromDateRelativeLayout:RelativeLayout
    private lateinit var tillDateRelativeLayout:RelativeLayout
    private lateinit var dashboardItem: DashboardEntity
    private lateinit var sharedPreference: SharedPreference

    /**
     * Both timestamps are in seconds since the epoch (Date millis divided by 1000); 0 means "never
     * set", which preAssignDefaultDateTimestamp and clearElements rely on.
     */
    private var selectedTimestampFrom = 0L
    private var selectedTimestampTill = 0L
    /**
     * Picker1 limits apply to the "from" dialog and Picker2 limits to the "till" dialog, in
     * milliseconds. Choosing a from date raises the till minimum, and choosing a till date lowers
     * the from maximum, so the range cannot be inverted.
     */
    private var minDateMilliSecondsPicker1 = 0L
    private var maxDateMilliSecondsPicker1 = 0L
    private var minDateMilliSecondsPicker2 = 0L
    private var maxDateMilliSecondsPicker2 = 0L

    private var searchBarTextString = ""
    /**
     * Number of checked list items. It drives reset-button visibility together with the search
     * text and both date texts, and is refreshed from the adapter's checkedItems in the adapter
     * callback.
     */
    private var checkedItemsFromViewCount = 0
    /**
     * Collects one "kategories[]=<id>" entry per checked item in finishedPressed; it is emptied
     * only by clearElements.
     */
    private var selectedIdsInString =  arrayListOf<String>()
    /**
     * These three "combined" strings are URL query fragments that jsonUrlPrepare appends; an empty
     * string means that fragment is skipped.
     */
    private var combinedIdsString =  ""
    private var combinedSearchText =  ""
    private var combinedTimestampString =  ""
    /**
     * Display text of the chosen dates; onPause saves a timestamp only when its matching string is
     * non-empty.
     */
    private var selectedFromDateString = ""
    private var selectedTillDateString = ""
    /**
     * Items restored from the CALENDAR_FILTER_MODEL_ITEMS JSON, matched by id against
     * calendarFilterItems.
     */
    private var retrieveCalendarSelectedItems: MutableList<CalendarFilterSelectedDataModel?> = arrayListOf()
    /**
     * Full list of filter items handed in by the launching intent; the adapter renders this same
     * list, so isSelected changes here show on screen after notifyDataSetChanged.
     */
    private var calendarFilterItems: MutableList<CalendarFilterSelectedDataModel?> = arrayListOf()
    /**
     * Starts as the base calendar URL and is extended in place by jsonUrlPrepare, so it holds
     * query parameters only after finishing.
     */
    private var filterUrl = ""
    private var baseUrl = ""


    /**
     * initView must run before checkSharedPreferences. The restore step writes into views that
     * initView looks up, and its setQuery call relies on the query listener installed there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calendar_filter_activity)
        initView()
        sharedPreference = SharedPreference(this)
        checkSharedPreferences()
    }

    /**
     * Looks up every view, reads the intent extras, restores checked items, and installs all
     * listeners and the adapter. The restored checked items must be applied to calendarFilterItems
     * before the adapter is built so the rows show as checked.
     */
    private fun initView() {
        val toolBar = findViewById<Toolbar>(R.id.calendar_filter_toolbar)
        finishToolBarTextView = findViewById(R.id.calendar_toolbar_finish_textView)
        resetToolBarTextView  = findViewById(R.id.calendar_toolbar_reset_textView)
        titleToolBarTextView  = findViewById(R.id.calendar_toolbar_title_textView)
        searchBarView = findViewById(R.id.calendar_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.calendar_filter_coordinator_layout)
        filterItemsRecyclerView = findViewById(R.id.calendar_filter_recyclerView)
        searchTitleTextView = findViewById(R.id.calendar_filter_search_view_title_textView)
        recyclerViewTitleTextView = findViewById(R.id.calendar_filter_list_view_title_textView)
        fromDateCrossImageView = findViewById(R.id.calendar_filter_from_date_cross_imageView)
        tillDateCrossImageView = findViewById(R.id.calendar_filter_till_date_cross_imageView)
        dateTitleTextView = findViewById(R.id.calendar_filter_date_picker_view_title_textView)
        fromDateTitleTextView = findViewById(R.id.calendar_filter_from_date_title_TextView)
        fromDateValueTextView = findViewById(R.id.calendar_filter_from_date_value_TextView)
        tillDateTitleTextView = findViewById(R.id.calendar_filter_till_date_title_TextView)
        tillDateValueTextView = findViewById(R.id.calendar_filter_till_date_value_TextView)
        fromDateRelativeLayout = findViewById(R.id.calendar_filter_from_main_relativeLayout)
        tillDateRelativeLayout = findViewById(R.id.calendar_filter_till_main_relativeLayout)

        // These unchecked casts need the launching intent to carry all three extras. A missing
        // extra makes the cast throw, because the target types are non-null.
        calendarFilterItems = intent.extras?.get("CALENDAR_FILTER_ITEMS") as MutableList<CalendarFilterSelectedDataModel?>
        dashboardItem = intent.extras?.get("CALENDAR_FILTER_DASHBOARD_ITEM") as DashboardEntity
        baseUrl = intent.extras?.get("CALENDAR_FILTER_BASE_URL") as String
        filterUrl = AppConfig().calendarUrl(baseUrl)

        // Tapping any title or date row drops the search focus and hides the keyboard, so the
        // keyboard never covers the date dialogs.
        dateTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
            Timber.logMessage("TimberOut", "dateTitleTextView   ")
        }
        fromDateRelativeLayout.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
            Timber.logMessage("TimberOut", "fromDateRelativeLayout   ")
            showDatePickerDialogFrom()
        }
        tillDateRelativeLayout.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
            Timber.logMessage("TimberOut", "tillDateRelativeLayout   ")
            showDatePickerDialogTill()
        }
        // Color.parseColor throws IllegalArgumentException if GlobalApplication.calendarTintColor
        // is not a valid color string; the same tint is reused for the toolbar buttons, navigation
        // icon and search close icon.
        fromDateCrossImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
        fromDateCrossImageView.setOnClickListener {
            Timber.logMessage("super", "fromCross")
            fromCrossPressed()
        }

        tillDateCrossImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
        tillDateCrossImageView.setOnClickListener {
            Timber.logMessage("super", "tillCross")
            tillCrossPressed()
        }

        Timber.logMessage("TimberOut", "fffvv calendarFilterItems" +getArrayList(CALENDAR_FILTER_MODEL_ITEMS))

        // getArrayList returns the stored JSON list, or this same field's current list when
        // nothing is stored. The restored count seeds checkedItemsFromViewCount so the reset
        // button is correct before any tap.
        retrieveCalendarSelectedItems = getArrayList(CALENDAR_FILTER_MODEL_ITEMS)
        checkedItemsFromViewCount = retrieveCalendarSelectedItems.size

        // Marks each restored item as selected in the intent's list by id. For example, restored
        // ids 3 and 7 against items 1, 3 and 5 select only item 3; id 7 has no match and changes
        // nothing. Null restored entries are skipped in the inner loop.
        for (i in 0 until retrieveCalendarSelectedItems.size) {
            val selectedItem = retrieveCalendarSelectedItems[i]?.isSelected
            Timber.logMessage("TimberOut", "retrieve       " + selectedItem + retrieveCalendarSelectedItems[i]!!.title)
            for (item in calendarFilterItems) {
                val retrievedItem = retrieveCalendarSelectedItems[i] ?: continue
                if (item!!.id == retrievedItem.id) {
                    item.isSelected = true
                    break
                }

            }
        }

        for (i in 0 until calendarFilterItems.size) {
            Timber.logMessage("TimberOut", "config.calendarFilterItemseeee" + (calendarFilterItems[i]?.title ?: "uijjjjj"))
        }
        // Clears focus and hides the soft keyboard at start-up so the search field does not open
        // the keyboard on entry.
        searchBarView.clearFocus()
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)

        // The listener returns true, so it consumes every touch that reaches the coordinator
        // layout itself.
        findViewById<CoordinatorLayout>(R.id.calendar_filter_coordinator_layout).setOnTouchListener { view, motionEvent ->
            Timber.logMessage("TimberOut", "hbvurebeiufc")
            true
        }
        // The toolbar becomes the action bar with an empty title; the visible title comes from
        // titleToolBarTextView. Navigation goes to onBackPressed, which also applies the filter.
        setSupportActionBar(toolBar)
        supportActionBar?.run {
            setSupportActionBar(toolBar)
        }
        toolBar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolBar)
        supportActionBar?.run {
            setSupportActionBar(toolBar)
            toolBar.setTitleTextColor(Color.BLACK)
            toolBar.setSubtitleTextColor(Color.BLACK)
            setTitle("")
        }

        finishToolBarTextView.textSize = 17f
        resetToolBarTextView.textSize = 17f
        titleToolBarTextView.textSize = 18f

        // Reset starts hidden. It becomes visible as soon as any of the four inputs (checked
        // items, search text, from date, till date) holds a value.
        resetToolBarTextView.visibility = View.GONE
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.calendarTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.calendarTintColor))

        toolBar.setNavigationOnClickListener { onBackPressed() }
        toolBar.navigationIcon?.run {
            setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor), PorterDuff.Mode.SRC_ATOP)
        }

        // getIdentifier looks up the SearchView's framework-internal plate, close button and text
        // views by name. Each result is used through a safe call, so a missing view leaves that
        // styling unapplied instead of crashing.
        val searchPlateId = searchBarView.context.resources.getIdentifier("android:id/search_plate",null,null)
        val searchPlateView = searchBarView.findViewById(searchPlateId) as View?
        searchPlateView?.setBackgroundColor(Color.TRANSPARENT)

        val id = searchBarView.context.resources.getIdentifier("android:id/search_close_btn", null, null)
        val closeImg = searchBarView.findViewById(id) as ImageView?
        closeImg?.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))

        val id2 = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val textView = searchBarView.findViewById(id2) as TextView?
        textView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))

        finishToolBarTextView.setOnClickListener { finishedPressed() }
        resetToolBarTextView.setOnClickListener { resetPressed() }

        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }
        recyclerViewTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }

        searchBarView.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextSubmit")
                searchBarView.clearFocus()
                return true
            }
            // Stores the live text, then hides reset only when the text is empty, no items are
            // checked, and both date texts are "--". Returning false lets the SearchView continue
            // its default handling.
            override fun onQueryTextChange(newText: String): Boolean {
                Timber.logMessage("TimberOut", "onQueryTextChange   " +newText)
                searchBarTextString = newText

                if (checkedItemsFromViewCount == 0 && newText == "") {
                    if (fromDateValueTextView.text == "--") {
                        if (tillDateValueTextView.text == "--") {
                            resetToolBarTextView.visibility = View.GONE
                            return false
                        }
                    }
                }
                resetToolBarTextView.visibility = View.VISIBLE
                return false
            }
        })

        // Called on each row interaction. It recounts from adapter.checkedItems, and when all four
        // inputs are empty it also calls clearElements. That wipes stored dates and items and
        // posts an inactive notification with the base URL.
        calendarFilterItemsAdapter = CalendarFilterItemsListAdapter(this, calendarFilterItems, dashboardItem) {
            Timber.logMessage("TimberOut", "listenerjjjj" + it.title)
            searchBarView.clearFocus()
            hideKeyboard()
            checkedItemsFromViewCount = calendarFilterItemsAdapter.checkedItems.size
            Timber.logMessage("TimberOut", "checkedItemsFromViewCount" + checkedItemsFromViewCount)
            if (checkedItemsFromViewCount == 0 && searchBarTextString == "") {
                if (fromDateValueTextView.text == "--") {
                    if (tillDateValueTextView.text == "--") {
                        resetToolBarTextView.visibility = View.GONE
                        clearElements()
                        return@CalendarFilterItemsListAdapter
                    }
                }
            }
            resetToolBarTextView.visibility = View.VISIBLE
        }

        // Seeds the adapter's checkedItems with the restored items. finishedPressed builds the
        // kategories[] parameters from that list, so a restored filter is sent again even if the
        // list is never touched.
        for (i in  0 until retrieveCalendarSelectedItems.size) {
            val selectedItem = retrieveCalendarSelectedItems[i]?.isSelected
            Timber.logMessage("TimberOut", "retrieve checkedItems      " + selectedItem +  retrieveCalendarSelectedItems[i]!!.title)
            calendarFilterItemsAdapter.checkedItems.add(retrieveCalendarSelectedItems[i])
        }

        // Keeps each item's isSelected flag and the adapter's checkedItems list in step with the
        // CheckedTextView state. On uncheck, the loop removes only the first entry whose id
        // matches, then stops.
        calendarFilterItemsAdapter.setItemClickListener(object: CalendarFilterItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if ((v as CheckedTextView).isChecked) {
                    calendarFilterItems[position]?.isSelected = true
                    calendarFilterItemsAdapter.checkedItems.add(calendarFilterItems[position])
                } else {
                    calendarFilterItems[position]?.isSelected = false
                    for (i in 0 until calendarFilterItemsAdapter.checkedItems.size) {
                        if (calendarFilterItemsAdapter.checkedItems[i]?.id == calendarFilterItems[position]?.id) {
                            calendarFilterItemsAdapter.checkedItems.removeAt(i)
                            break
                        }
                    }
                }
                calendarFilterItemsAdapter.notifyDataSetChanged()
            }
        } )

        filterItemsRecyclerView.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerView.adapter = calendarFilterItemsAdapter
        todayDateDefaultTimestamp()
    }

    /**
     * super runs first, then finishedPressed posts the filter URL and calls finish. Leaving by
     * back or toolbar navigation therefore applies the current filter the same way the finish
     * button does.
     */
    override fun onBackPressed () {
        super.onBackPressed()
        finishedPressed()
    }

    /**
     * With nothing chosen, it posts the unmodified base URL. Otherwise the search text is always
     * added, even when empty, because combinedSearchText is never blank after encoding. For
     * example, text "Markt Fest", checked ids 4 and 9, and both dates produce base +
     * "&kategories[]=4&kategories[]=9&date_from=F&date_to=T&volltext=Markt+Fest".
     */
    private fun finishedPressed() {
        val hashMap: HashMap<String, String> = HashMap()

        if (searchBarTextString == "" && checkedItemsFromViewCount == 0) {
            if (fromDateValueTextView.text == "--") {
                if (tillDateValueTextView.text == "--") {
                    hashMap[CALENDAR_FILTER_URL_PASS] = filterUrl
                    hashMap[CALENDAR_FILTER_ACTIVE_STATE] = "true"
                    NotificationCenter.postNotification(this, NotificationType.CalendarFilterUrlPass, hashMap)
                    finish()
                    return
                }
            }
        }

        // URLEncoder applies form encoding, so spaces become "+" and reserved characters are
        // percent-escaped as UTF-8 bytes.
        combinedSearchText = "volltext=" + URLEncoder.encode(searchBarTextString, "UTF-8")

        for (i in 0 until calendarFilterItemsAdapter.checkedItems.size) {
            selectedIdsInString.add("kategories[]=" +calendarFilterItemsAdapter.checkedItems[i]!!.id)
            Timber.logMessage("TimberOut", "selectedIdsInString" + selectedIdsInString)
        }

        // Joins the per-item parameters with "&", producing for ids 4 and 9
        // "kategories[]=4&kategories[]=9".
        combinedIdsString = selectedIdsInString.joinToString("&")
        Timber.logMessage("TimberOut", "combinedIdsString" + combinedIdsString)

        hashMap[CALENDAR_FILTER_URL_PASS] = jsonUrlPrepare()
        hashMap[CALENDAR_FILTER_ACTIVE_STATE] = "true"
        NotificationCenter.postNotification(this, NotificationType.CalendarFilterUrlPass, hashMap)
        finish()
    }

    /**
     * setQuery("", true) fires onQueryTextChange, which empties searchBarTextString. At that
     * moment items may still count as checked, so the listener can show reset again; the 200 ms
     * delayed hide makes it end up hidden. clearElements then zeroes the counters and dates and
     * posts the inactive state.
     */
    private fun resetPressed() {
        Timber.logMessage("resetPressed", "eedeed")
        searchBarView.setQuery("", true)
        searchBarTextString = ""

        calendarFilterItems.indices.forEach {
            calendarFilterItems[it]!!.isSelected = false
            Timber.logMessage("isSelected", (calendarFilterItems[it]?.isSelected ?: true).toString())

        }
        calendarFilterItemsAdapter.notifyDataSetChanged()

        // Handler() without arguments binds to the calling thread's looper, here the main thread,
        // so the delayed visibility change runs on the UI thread.
        Handler().postDelayed({
            resetToolBarTextView.visibility = View.GONE
        }, 200)

        clearElements()
        resetThedatePickerLimits()
    }

    /**
     * Restores the saved search text and dates into the views and derives both pickers' limits.
     * The from block runs before the till block. The till block therefore rebuilds
     * combinedTimestampString with the restored from value, replacing the one built while the till
     * value was still 0.
     */
    private fun checkSharedPreferences() {
        if (sharedPreference.getValueString(CALENDAR_SEARCH_TEXT) != null) {
            Timber.logMessage("TimberOut", "sharedPreference")
            val savedText = sharedPreference.getValueString(CALENDAR_SEARCH_TEXT)!!
            // Submitting with true fires the query listener, which copies the text into
            // searchBarTextString and updates the reset button.
            searchBarView.setQuery(savedText, true)
        } else {
            Timber.logMessage("TimberOut", "errrorf nullll")
        }

        if (sharedPreference.getValueString(CALENDAR_FILTER_FROM_DATE) != null) {
            Timber.logMessage("TimberOut", "sharedPreference")
            // Stored values are the seconds timestamps written as strings; a non-numeric value
            // makes toLong throw NumberFormatException.
            val dateValue = sharedPreference.getValueString(CALENDAR_FILTER_FROM_DATE)!!.toLong()
            selectedTimestampFrom = dateValue
            Timber.logMessage("TimberOut", "dateValue  " + dateValue)
            fromDateValueTextView.text = helper.getDateOnlyDatePicker(dateValue)
            combinedTimestampString = "date_from=" +selectedTimestampFrom+ "&date_to=" +selectedTimestampTill
            widthCrossShow(fromDateCrossImageView)

            // A restored from date becomes the till dialog's minimum, so the till date cannot
            // precede it.
            minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(dateValue)!!
            maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        } else {
            Timber.logMessage("TimberOut", "errrorf nullll")
            widthCrossHide(fromDateCrossImageView)
            fromDateValueTextView.text = "--"
            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        }

        if (sharedPreference.getValueString(CALENDAR_FILTER_TILL_DATE) != null) {
            Timber.logMessage("TimberOut", "sharedPreference")
            val dateValue = sharedPreference.getValueString(CALENDAR_FILTER_TILL_DATE)!!.toLong()
            selectedTimestampTill = dateValue
            Timber.logMessage("TimberOut", "dateValue till  " + dateValue)
            tillDateValueTextView.text = helper.getDateOnlyDatePicker(dateValue)
            combinedTimestampString = "date_from=" +selectedTimestampFrom+ "&date_to=" +selectedTimestampTill
            widthCrossShow(tillDateCrossImageView)

            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            // A restored till date becomes the from dialog's maximum, mirroring the min set on the
            // till dialog.
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(dateValue)!!
        } else {
            Timber.logMessage("TimberOut", "errrorf nullll")
            tillDateValueTextView.text = "--"
            widthCrossHide(tillDateCrossImageView)
            // Without a stored till date, the till dialog's minimum is the restored from date when
            // there is one, otherwise today.
            minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(if (selectedTimestampFrom != 0L) selectedTimestampFrom else todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        }
        checkValuesForResetBtn()
    }

    /**
     * The cross icon is shown or hidden by its layout width (24 dp or 0), not by visibility, and
     * requestLayout makes the new width take effect.
     */
    private fun widthCrossShow(imageView: ImageView) {
        val lp = imageView.layoutParams
        lp.width = helper.dpsToPixels(this,24)
        imageView.requestLayout()
    }

    private fun widthCrossHide(imageView: ImageView) {
        val lp = imageView.layoutParams
        lp.width = helper.dpsToPixels(this,0)
        imageView.requestLayout()
    }

    /**
     * Clears the from date. The first check always holds because the text was just set to "--", so
     * the branch depends only on the till text. With no till date, it removes the stored from date
     * and resets all limits. Otherwise it stores today as the from timestamp and caps the from
     * dialog at the till date.
     */
    private fun fromCrossPressed() {
        widthCrossHide(fromDateCrossImageView)
        minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        minDateMilliSecondsPicker2 = minDateMilliSecondsPicker1
        // This overrides the maximum assigned two lines above, so the from dialog ends capped at
        // the chosen till date.
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(selectedTimestampTill)!!

        selectedTimestampFrom = todayDateDefaultTimestamp()
        selectedFromDateString = ""
        fromDateValueTextView.text = "--"

        if (fromDateValueTextView.text == "--") {
            if (tillDateValueTextView.text == "--") {
                Timber.logMessage("", "zambeel")
                sharedPreference.removeValue(CALENDAR_FILTER_FROM_DATE)
                combinedTimestampString = ""
                resetThedatePickerLimits()
                checkValuesForResetBtnOnlyDate()
                return
            }
        }
        Timber.logMessage("", "qafeel")
        sharedPreference.save(CALENDAR_FILTER_FROM_DATE, selectedTimestampFrom.toString())
        combinedTimestampString = "date_from=" +selectedTimestampFrom+ "&date_to=" +selectedTimestampTill
        checkValuesForResetBtnOnlyDate()
    }

    /**
     * Clears the till date and sets its timestamp to one year ahead. If the from text is also
     * "--", both stored dates are removed and the limits reset. Otherwise the one-year-ahead value
     * is saved, and the till minimum stays at the from date.
     */
    private fun tillCrossPressed() {
        widthCrossHide(tillDateCrossImageView)
        minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        maxDateMilliSecondsPicker2 = maxDateMilliSecondsPicker1
        minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(selectedTimestampFrom)!!

        selectedTimestampTill = tillDateDefaultTimestamp()
        selectedTillDateString = ""
        tillDateValueTextView.text = "--"

        if (fromDateValueTextView.text == "--") {
            if (tillDateValueTextView.text == "--") {
                Timber.logMessage("", "zambeel")
                sharedPreference.removeValue(CALENDAR_FILTER_TILL_DATE)
                sharedPreference.removeValue(CALENDAR_FILTER_FROM_DATE)
                resetThedatePickerLimits()
                checkValuesForResetBtnOnlyDate()
                return
            }
        }
        Timber.logMessage("till", "qafeel-till")
        sharedPreference.save(CALENDAR_FILTER_TILL_DATE, selectedTimestampTill.toString())
        combinedTimestampString = "date_from=" +selectedTimestampFrom+ "&date_to=" +selectedTimestampTill
        checkValuesForResetBtnOnlyDate()
    }

    /**
     * Resets both dialogs to the same window: today through the helper's maximum date.
     */
    private fun resetThedatePickerLimits() {
        Timber.logMessage("caledr", "resetThedatePickerLimits")
        minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
    }

    /**
     * Unlike checkValuesForResetBtn, this variant also calls clearElements when every input is
     * empty, so clearing the last date posts the inactive state.
     */
    private fun checkValuesForResetBtnOnlyDate() {
        if (checkedItemsFromViewCount == 0 && searchBarTextString == "") {
            if (fromDateValueTextView.text == "--") {
                if (tillDateValueTextView.text == "--") {
                    resetToolBarTextView.visibility = View.GONE
                    clearElements()
                    return
                }
            }
        }
        resetToolBarTextView.visibility = View.VISIBLE
    }

    //Open dialog calendar
    private fun showDatePickerDialogFrom() {
        // The listener captures this Calendar, which starts at "now". Setting only year, month and
        // day keeps the current clock time, so the stored timestamp carries today's time of day on
        // the chosen date.
        val cal = Calendar.getInstance()

        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            Timber.logMessage("CaseFrom-COO", "GroupFrom-COO-OKAY iS Pressed")
            // Runs before the picked value is assigned. If no from date was ever set, till
            // defaults to one year ahead, so choosing only a from date sends date_to equal to now
            // plus one year.
            preAssignDefaultDateTimestamp()
            // Some locales' abbreviated month names already end in a period, which yields "..", so
            // a doubled dot is collapsed to one.
            val dateFormat = "dd. MMM. yyyy"
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val getTheDate = sdf.format(cal.time)

            var checkDotsWithDate = ""
            if (getTheDate.contains("..")) {
                Timber.logMessage("TimberOut", "checkDotsWithDate.contains")
                checkDotsWithDate =  getTheDate.replace("..", ".")
            } else {
                checkDotsWithDate = getTheDate
            }
            selectedFromDateString = checkDotsWithDate
            fromDateValueTextView.text = checkDotsWithDate

            widthCrossShow(fromDateCrossImageView)

            // Milliseconds are divided by 1000 to match the seconds unit used for every timestamp
            // field and URL parameter.
            val selectedTime = cal.time.time/1000
            Timber.logMessage("TimberOut", "FromTime  " + selectedTime)
            selectedTimestampFrom = selectedTime
            combinedTimestampString = "date_from=" +selectedTime+ "&date_to=" +selectedTimestampTill
            checkValuesForResetBtn()

            // The chosen from date becomes the till dialog's earliest selectable day.
            minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(selectedTimestampFrom)!!
            maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        }

        val dpd: DatePickerDialog
        Timber.logMessage("CaseFrom-TTB", "GroupFrom-Released")
        // When a date is already shown, the dialog opens on it. getDateTime's text must be
        // dot-separated day.month.year, otherwise the split indexes fail. A leading zero is
        // stripped, so "07" becomes 7, and the month is reduced by 1 because DatePickerDialog
        // months are zero-based.
        if (fromDateValueTextView.text != "--") {
            Timber.logMessage("CaseFrom-BB", "GroupFrom-BB")
            val myTimeInMilliseconds = helper.getDateTime(selectedTimestampFrom)
            Timber.logMessage("TimberOut",  "correctedIn  " +myTimeInMilliseconds.toString())
            var day = myTimeInMilliseconds.toString().split(".")[0]
            var month = myTimeInMilliseconds.toString().split(".")[1]
            val year = myTimeInMilliseconds.toString().split(".")[2]
            if (day.first().toString() == "0" ) {
                day = day.replace("0", "")
            }
            if (month.first().toString() == "0" ) {
                month = month.replace("0", "")
            }
            Timber.logMessage("TimberOut",  day + month + year)

            dpd = DatePickerDialog(this,
                    R.style.DialogTheme, dateSetListener, year.toInt(), month.toInt() - 1, day.toInt())
            // Limits are applied after construction. When the previously chosen date lies outside
            // them, the picker moves its selection into the allowed range.
            dpd.datePicker.minDate = minDateMilliSecondsPicker1
            dpd.datePicker.maxDate = maxDateMilliSecondsPicker1
        } else {
            Timber.logMessage("CaseFrom-A", "GroupFrom-A-FirstTimeCall")
            dpd = DatePickerDialog(this,
                    R.style.DialogTheme, dateSetListener, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            dpd.datePicker.minDate = minDateMilliSecondsPicker1
            dpd.datePicker.maxDate = maxDateMilliSecondsPicker1
        }

        // The second call replaces the transparent background with the rounded-corner drawable.
        dpd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpd.window!!.setBackgroundDrawableResource(R.drawable.layout_corner_bg_dialog_only)
        dpd.show()
    }

    //Open dialog calendar
    private fun showDatePickerDialogTill() {
        // Mirrors the from dialog but uses the Picker2 limits. On selection it sets the from
        // dialog's window to today through the chosen till date.
        val cal = Calendar.getInstance()

        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            Timber.logMessage("CaseTill-COO", "GroupTill-COO-OKAY iS Pressed")
            preAssignDefaultDateTimestamp()
            val dateFormat = "dd. MMM. yyyy"
            val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
            val getTheDate = sdf.format(cal.time)

            var checkDotsWithDate = ""
            if (getTheDate.contains("..")) {
                Timber.logMessage("TimberOut", "checkDotsWithDate.contains")
                checkDotsWithDate =  getTheDate.replace("..", ".")
            } else {
                checkDotsWithDate = getTheDate
            }
            selectedTillDateString = checkDotsWithDate
            tillDateValueTextView.text = checkDotsWithDate

            widthCrossShow(tillDateCrossImageView)

            val selectedTime = cal.time.time/1000
            Timber.logMessage("TimberOut", "TillTime  " + selectedTime)
            selectedTimestampTill = selectedTime
            combinedTimestampString = "date_from=" +selectedTimestampFrom+ "&date_to=" +selectedTime
            checkValuesForResetBtn()

            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            // The chosen till date becomes the from dialog's latest selectable day.
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(selectedTimestampTill)!!
        }

        val dpd: DatePickerDialog
        if (tillDateValueTextView.text != "--") {
            Timber.logMessage("CaseTill-BB", "GroupTill-BB")
            val myTimeInMilliseconds = helper.getDateTime(selectedTimestampTill)
            Timber.logMessage("TimberOut",  "correctedIn  " + myTimeInMilliseconds.toString())
            var day = myTimeInMilliseconds.toString().split(".")[0]
            var month = myTimeInMilliseconds.toString().split(".")[1]
            val year = myTimeInMilliseconds.toString().split(".")[2]
            if (day.first().toString() == "0" ) {
                day = day.replace("0", "")
            }
            if (month.first().toString() == "0" ) {
                month = month.replace("0", "")
            }
            Timber.logMessage("TimberOut",  day + month + year)
            dpd = DatePickerDialog(this,
                    R.style.DialogTheme, dateSetListener, year.toInt(), month.toInt() - 1, day.toInt())

            dpd.datePicker.minDate = minDateMilliSecondsPicker2
            dpd.datePicker.maxDate = maxDateMilliSecondsPicker2
        } else {
            Timber.logMessage("CaseTill-A", "GroupTill-A-FirstTimeCall")
            dpd = DatePickerDialog(this,
                    R.style.DialogTheme, dateSetListener, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            dpd.datePicker.minDate = minDateMilliSecondsPicker2
            dpd.datePicker.maxDate = maxDateMilliSecondsPicker2
        }
        dpd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dpd.window!!.setBackgroundDrawableResource(R.drawable.layout_corner_bg_dialog_only)
        dpd.show()
    }

    /**
     * Fills defaults only when the from timestamp is still 0: today for from and one year ahead
     * for till, with matching display strings so onPause will save both.
     */
    private fun preAssignDefaultDateTimestamp() {
        if (selectedTimestampFrom == 0L) {
            Timber.logMessage("TimberOut", "preAssignDefaultDateTimestamp")
            selectedTimestampFrom = todayDateDefaultTimestamp()
            selectedTimestampTill = tillDateDefaultTimestamp()
            selectedFromDateString = helper.getDateOnlyDatePicker(todayDateDefaultTimestamp()).toString()
            selectedTillDateString = helper.getDateOnlyDatePicker(tillDateDefaultTimestamp()).toString()
        }
    }

    /**
     * Returns the current moment in seconds, including the time of day, not midnight.
     */
    private fun todayDateDefaultTimestamp(): Long {
        val c = Calendar.getInstance().time
        val todayDate = c.time/1000
        Timber.logMessage("TimberOut", "today  " + todayDate)
        return todayDate
    }

    /**
     * Returns the same moment one calendar year later, in seconds.
     */
    private fun tillDateDefaultTimestamp(): Long {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, 1)

        val nextYear = c.time.time/1000
        Timber.logMessage("TimberOut", "next year  " + nextYear)
        return nextYear
    }

    /**
     * Same emptiness test as the other reset checks, but it only toggles visibility and never
     * clears state.
     */
    private fun checkValuesForResetBtn() {
        if (checkedItemsFromViewCount == 0 && searchBarTextString == "") {
            if (fromDateValueTextView.text == "--") {
                if (tillDateValueTextView.text == "--") {
                    resetToolBarTextView.visibility = View.GONE
                    return
                }
            }
        }
        resetToolBarTextView.visibility = View.VISIBLE
    }

    /**
     * Returns the screen to "no filter". It empties the ids, search fragment and dates, rebuilds
     * filterUrl from baseUrl, clears checked items and removes the three stored keys, then posts
     * the base URL with active state "false". It leaves the search text and the items' isSelected
     * flags untouched.
     */
    private fun clearElements() {
        selectedIdsInString.clear()
        combinedIdsString =  ""
        combinedSearchText =  ""
        checkedItemsFromViewCount = 0
        filterUrl = config.calendarUrl(baseUrl)
        calendarFilterItemsAdapter.checkedItems.clear()
        retrieveCalendarSelectedItems.clear()
        sharedPreference.removeValue(CALENDAR_FILTER_MODEL_ITEMS)
        sharedPreference.removeValue(CALENDAR_FILTER_FROM_DATE)
        sharedPreference.removeValue(CALENDAR_FILTER_TILL_DATE)

        combinedTimestampString = ""
        selectedFromDateString = ""
        selectedTillDateString = ""
        Timber.logMessage("selectedTimestampFromeed", "Zero")
        selectedTimestampFrom = 0L
        selectedTimestampTill = 0L
        fromDateValueTextView.text = "--"
        tillDateValueTextView.text = "--"
        widthCrossHide(fromDateCrossImageView)
        widthCrossHide(tillDateCrossImageView)
        val hashMap: HashMap<String, String> = HashMap()
        hashMap[CALENDAR_FILTER_URL_PASS] = filterUrl
        hashMap[CALENDAR_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this, NotificationType.CalendarFilterUrlPass, hashMap)
    }

    /**
     * Appends fragments in a fixed order: categories, dates, then search text. It extends
     * filterUrl in place, so each call adds the parameters again; finishedPressed calls it once,
     * right before finish.
     */
    private fun jsonUrlPrepare(): String {
        if (combinedIdsString.isNotEmpty()) {
            filterUrl = "$filterUrl&$combinedIdsString"
        }

        if (combinedTimestampString.isNotEmpty()) {
            filterUrl = "$filterUrl&$combinedTimestampString"
        }

        if (combinedSearchText.isNotEmpty()) {
            filterUrl = "$filterUrl&$combinedSearchText"
        }
        return filterUrl
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(mainCoordinatorLayout.windowToken, 0)
    }

    /**
     * The search text is saved on every pause, even when empty, while each date is saved only when
     * its display string is set. The checked items go to the default preferences as JSON through a
     * local variable that shadows the field, so the key getArrayList reads is rewritten, as "[]"
     * after a clear.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause")
        sharedPreference.save(CALENDAR_SEARCH_TEXT, searchBarTextString)
        if (selectedFromDateString.isNotEmpty()) {
            sharedPreference.save(CALENDAR_FILTER_FROM_DATE, selectedTimestampFrom.toString())
        }
        if (selectedTillDateString.isNotEmpty()) {
            sharedPreference.save(CALENDAR_FILTER_TILL_DATE, selectedTimestampTill.toString())
        }

        val sharedPreference = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreference.edit()
        val gson = Gson()
        val json = gson.toJson(calendarFilterItemsAdapter.checkedItems)
        editor.putString(CALENDAR_FILTER_MODEL_ITEMS, json)
        editor.apply()
    }

    /**
     * Every activity started from this screen slides up over it.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    /**
     * Every finish, including repeated calls from onBackPressed and onDestroy, applies the
     * slide-down exit animation.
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
     * The anonymous TypeToken keeps the generic element type so Gson can rebuild
     * CalendarFilterSelectedDataModel objects. Without stored JSON it returns the
     * retrieveCalendarSelectedItems field itself, not a copy.
     */
    private fun getArrayList(key: String): MutableList<CalendarFilterSelectedDataModel?> {

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        val gson = Gson()
        val json = prefs.getString(key, null)

        return if (json != null) {
            Timber.logMessage("TimberOut", "json != null")
            val type = object : TypeToken<MutableList<CalendarFilterSelectedDataModel?>>() {}.type
            gson.fromJson(json, type)
        } else {
            retrieveCalendarSelectedItems
        }
    }

}
