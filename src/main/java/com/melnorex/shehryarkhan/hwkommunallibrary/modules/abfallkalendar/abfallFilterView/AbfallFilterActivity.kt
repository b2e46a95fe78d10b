/*
 * Lets the user pick type and district items and a from/till date range, then closes and posts the
 * resulting filter URL through NotificationCenter. onCreate takes the item lists and base URL from
 * the intent. initView restores the last selections (JSON in default preferences) onto those lists
 * and wires both adapters. checkSharedPreferences restores the stored dates and the limits of the
 * two date pickers. Date picks keep second-based timestamps and limit each dialog by the other's
 * date. finishedPressed or back turns the adapters' checkedItems and the dates into query
 * parameters, and onPause saves the selection for the next visit.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager.getDefaultSharedPreferences
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.abfallInterface.AbfallFilterItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The date TextViews double as state: every empty check compares their text with "--", so the
 * placeholder text and these checks must stay in step.
 */
class AbfallFilterActivity : BaseActivityOrientation() {


    /**
     * Mirrors the size of the type adapter's checkedItems. It is re-read in the adapter callback
     * and zeroed by clearElements, and together with the district count and both date texts it
     * decides whether the reset button shows.
     */
    private var checkedItemsFromViewCount  = 0
    private var checkedItemsFromViewCountDistrict  = 0
    /**
     * Picker1 limits bound the from dialog and Picker2 limits bound the till dialog, in
     * milliseconds as DatePicker.minDate/maxDate take them. Picking a from date raises the till
     * minimum to it, and picking a till date lowers the from maximum to it.
     */
    private var maxDateMilliSecondsPicker1 : Long = 0
    private var minDateMilliSecondsPicker1 : Long = 0
    private var maxDateMilliSecondsPicker2 : Long = 0
    private var minDateMilliSecondsPicker2 : Long = 0

    private lateinit var mainCoordinatorLayout     : CoordinatorLayout

    private lateinit var finishToolBarTextView    : Button
    private lateinit var resetToolBarTextView     : Button
    private lateinit var titleToolBarTextView     : TextView
    private lateinit var filterItemsRecyclerViewType: RecyclerView
    private lateinit var filterItemsRecyclerViewDistrict: RecyclerView
    private lateinit var recyclerViewTypeTitleTextView : TextView
    private lateinit var dateTitleTextView : TextView

    private lateinit var fromDateTitleTextView : TextView

    private lateinit var fromDateValueTextView : TextView
    private lateinit var tillDateTitleTextView : TextView

    private lateinit var tillDateValueTextView : TextView
    private lateinit var fromDateRelativeLayout : RelativeLayout
    private lateinit var tillDateRelativeLayout : RelativeLayout
    private lateinit var fromDateCrossImageView : ImageView
    private lateinit var tillDateCrossImageView : ImageView

    /**
     * Each adapter's checkedItems is the live selection: finishedPressed reads ids from it, the
     * callbacks count it and onPause serializes it.
     */
    private lateinit var abfallTypeFilterItemsAdapter : AbfallTypeFilterItemsListAdapter
    private lateinit var abfallDistrictFilterItemsAdapter : AbfallDistrictFilterItemsListAdapter

    private val mainConfig      = MainConfig()
    private val config          = AppConfig()
    private lateinit var dashboardItem : DashboardEntity
    private val helper              = HelperDate()
    private lateinit var sharedPreference: SharedPreference


    /**
     * Filled by finishedPressed, e.g. ids 3 and 7 give ["kategories[]=3", "kategories[]=7"],
     * joined to "kategories[]=3&kategories[]=7". Only clearElements empties these lists.
     */
    private var  selectedIdsInString            = ArrayList<String>()
    private var  combinedIdsString              = ""

    private var  selectedIdsInStringDistrict            = ArrayList<String>()
    private var  combinedIdsStringDistrict              = ""

    /**
     * "date_from=<seconds>&date_to=<seconds>" once a date is set, else "". An empty value makes
     * jsonUrlPrepare leave dates out of the URL.
     */
    private var  combinedTimestampString        = ""

    /**
     * Non-empty only after a pick in this session or after preAssignDefaultDateTimestamp; onPause
     * saves a timestamp only when its string is non-empty.
     */
    private var selectedFromDateString          = ""
    private var selectedTillDateString          = ""

    /**
     * Unix seconds (Calendar millis / 1000). 0 means unset, and preAssignDefaultDateTimestamp
     * tests the from value for it.
     */
    private var selectedTimestampFrom: Long     = 0
    private var selectedTimestampTill: Long     = 0

    /**
     * Placeholder for an unset date. The cross handlers compare against the same literal "--", so
     * both must match.
     */
    private var  emptyBracketsDateValue          = "--"

    /**
     * Selections restored from JSON are separate objects from the intent's lists, so they are
     * matched by id, not by identity.
     */
    private  var retrieveAbfallTypeSelectedItems      : MutableList<AbfallTypeFilterSelectedDataModel?> = mutableListOf()
    private  var retrieveAbfallDistrictSelectedItems      : MutableList<AbfallDistrictFilterSelectedDataModel?> = mutableListOf()
    private  var abfallTypeFilterItems                    : MutableList<AbfallTypeFilterSelectedDataModel?> = mutableListOf()
    private  var abfallDistrictFilterItems                    : MutableList<AbfallDistrictFilterSelectedDataModel?> = mutableListOf()

    /**
     * filterUrl starts as the unfiltered URL built from baseUrl. jsonUrlPrepare appends to it in
     * place, and clearElements rebuilds it from baseUrl.
     */
    private var  filterUrl                      = ""
    private var  baseUrl                        = ""


    /**
     * Keys used both for stored values and for the notification map. ABFALL_FILTER_ACTIVE_STATE is
     * posted as "true" by finishedPressed and as "false" by clearElements.
     */
    companion object {

        const val ABFALL_FILTER_FROM_DATE             = "ABFALL_FILTER_FROM_DATE"
        const val ABFALL_FILTER_TILL_DATE             = "ABFALL_FILTER_TILL_DATE"
        const val ABFALL_FILTER_MODEL_ITEMS           = "ABFALL_FILTER_MODEL_ITEMS"
        const val ABFALL_FILTER_MODEL_ITEMS_DISTRICT           = "ABFALL_FILTER_MODEL_ITEMS_DISTRICT"
        const val ABFALL_FILTER_URL_PASS              = "ABFALL_FILTER_URL_PASS"
        const val ABFALL_FILTER_ACTIVE_STATE          = "ABFALL_FILTER_ACTIVE_STATE"

    }

    /**
     * All four extras are required, and each cast throws if its extra is missing or of another
     * type. sharedPreference is created after initView, which only uses it inside click callbacks.
     * checkSharedPreferences needs both the views and sharedPreference, so it must run last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.abfall_filter_activity)

        // Unchecked casts: an element of another type only fails later, when it is read as the
        // model type.
        abfallTypeFilterItems  = intent.extras?.get("ABFALL_TYPE_FILTER_ITEMS")  as MutableList<AbfallTypeFilterSelectedDataModel?>
        abfallDistrictFilterItems  = intent.extras?.get("ABFALL_DISTRICT_FILTER_ITEMS")  as MutableList<AbfallDistrictFilterSelectedDataModel?>
        dashboardItem   = intent.extras?.get("ABFALL_FILTER_DASHBOARD_ITEM") as DashboardEntity
        baseUrl         = intent.extras?.get("ABFALL_FILTER_BASE_URL") as String
        filterUrl       = AppConfig().abfallkalenderUrl(baseUrl)

        initView()

        sharedPreference = SharedPreference(this)

        checkSharedPreferences()
    }

    private fun initView() {

        val toolbar                    = findViewById<Toolbar>(R.id.abfall_filter_toolbar)
        finishToolBarTextView         = findViewById<Button>(R.id.abfall_toolbar_finish_textView)
        resetToolBarTextView          = findViewById<Button>(R.id.abfall_toolbar_reset_textView)
        titleToolBarTextView          = findViewById<TextView>(R.id.abfall_toolbar_title_textView)
        mainCoordinatorLayout          = findViewById<CoordinatorLayout>(R.id.abfall_filter_coordinator_layout)
        filterItemsRecyclerViewType     = findViewById<RecyclerView>(R.id.abfall_type_filter_recyclerView)
        filterItemsRecyclerViewDistrict     = findViewById<RecyclerView>(R.id.abfall_district_filter_recyclerView)
        recyclerViewTypeTitleTextView      = findViewById<TextView>(R.id.abfall_filter_list_view_title_textView)
        fromDateCrossImageView      = findViewById<ImageView>(R.id.abfall_filter_from_date_cross_imageView)
        tillDateCrossImageView      = findViewById<ImageView>(R.id.abfall_filter_till_date_cross_imageView)
        dateTitleTextView      = findViewById<TextView>(R.id.abfall_filter_date_picker_view_title_textView)
        fromDateTitleTextView      = findViewById<TextView>(R.id.abfall_filter_from_date_title_TextView)
        fromDateValueTextView      = findViewById<TextView>(R.id.abfall_filter_from_date_value_TextView)
        tillDateTitleTextView      = findViewById<TextView>(R.id.abfall_filter_till_date_title_TextView)
        tillDateValueTextView      = findViewById<TextView>(R.id.abfall_filter_till_date_value_TextView)
        fromDateRelativeLayout      = findViewById<RelativeLayout>(R.id.abfall_filter_from_main_relativeLayout)
        tillDateRelativeLayout      = findViewById<RelativeLayout>(R.id.abfall_filter_till_main_relativeLayout)
        // This listener only logs; the title itself opens no dialog.
        dateTitleTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "dateTitleTextView   ")
        }
        fromDateRelativeLayout.setOnClickListener {

            Timber.logMessage("TimberOut", "fromDateRelativeLayout   " )
            showDatePickerDialogFrom()
        }
        tillDateRelativeLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "tillDateRelativeLayout   " )
            showDatePickerDialogTill()
        }
        // GlobalApplication.abfallTintColor must be a colour string Color.parseColor accepts, or
        // this throws IllegalArgumentException.
        fromDateCrossImageView.setColorFilter(Color.parseColor(GlobalApplication.abfallTintColor))
        fromDateCrossImageView.setOnClickListener {
            Timber.logMessage("super", "fromCross"  )
            fromCrossPressed()
        }

        tillDateCrossImageView.setColorFilter(Color.parseColor(GlobalApplication.abfallTintColor))
        tillDateCrossImageView.setOnClickListener {
            Timber.logMessage("super", "tillCross"  )
            tillCrossPressed()
        }

        // getArrayList is called twice, once only for the log. With no stored JSON it returns the
        // field itself, an empty list at this point, so the count becomes 0.
        Timber.logMessage("TimberOut", "fffvv abfallTypeFilterItems" + getArrayList(ABFALL_FILTER_MODEL_ITEMS) )
        retrieveAbfallTypeSelectedItems  = getArrayList(ABFALL_FILTER_MODEL_ITEMS)
        checkedItemsFromViewCount  = retrieveAbfallTypeSelectedItems.size
        Timber.logMessage("TimberOut", "fffvv getArrayListDistrict" + getArrayListDistrict(ABFALL_FILTER_MODEL_ITEMS_DISTRICT) )
        retrieveAbfallDistrictSelectedItems  = getArrayListDistrict(ABFALL_FILTER_MODEL_ITEMS_DISTRICT)
        checkedItemsFromViewCountDistrict  = retrieveAbfallDistrictSelectedItems.size

        // Copies the restored selection onto the intent's items by id. A restored id with no match
        // is skipped. A null restored entry throws at the !! in the log call, and a null item in
        // the intent list throws at it!!.id.
        for (i : Int in retrieveAbfallTypeSelectedItems.indices){

            Timber.logMessage("TimberOut", "retrieve       " + retrieveAbfallTypeSelectedItems[i]?.isSelected + retrieveAbfallTypeSelectedItems[i]!!.title )

            var selectedModel = abfallTypeFilterItems.find { it!!.id == retrieveAbfallTypeSelectedItems[i]?.id }
            selectedModel?.isSelected = true
        }

        for (i : Int in retrieveAbfallDistrictSelectedItems.indices){

            Timber.logMessage("TimberOut", "retrieve District     " + retrieveAbfallDistrictSelectedItems[i]?.isSelected + retrieveAbfallDistrictSelectedItems[i]!!.title )

            var selectedModel = abfallDistrictFilterItems.find { it!!.id == retrieveAbfallDistrictSelectedItems[i]?.id }
            selectedModel?.isSelected = true
        }

        abfallDistrictFilterItems
            .forEach {
                Timber.logMessage("TimberOut", "config.abfallDistrictFilterItems"+(it?.title ?: "uijjjjj") )
            }
        abfallTypeFilterItems
            .forEach {
                Timber.logMessage("TimberOut", "config.abfallFilterItemseeee"+(it?.title  ?: "uijjjjj"))
            }


        // The same toolbar is set as action bar each time. The action bar title is blanked so only
        // the custom title TextView shows text.
        setSupportActionBar(toolbar)
        if (getSupportActionBar() != null) {
            setSupportActionBar(toolbar)
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
        val ab = supportActionBar
        if (ab != null) {
            setSupportActionBar(toolbar)
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
            ab.setTitle("")
        }

        finishToolBarTextView.setTextSize(17f)
        resetToolBarTextView.setTextSize(17f)
        titleToolBarTextView.setTextSize(18f)

        // Reset starts hidden. checkSharedPreferences later shows it again if restored selections
        // or stored dates exist.
        resetToolBarTextView.visibility = View.GONE

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.abfallTintColor), PorterDuff.Mode.SRC_ATOP)
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.abfallTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.abfallTintColor))
        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }
        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }
        // Runs after a row toggle. It re-reads the type count from the adapter; if no type, no
        // district and neither date is set, it hides reset and calls clearElements, which also
        // removes stored keys and posts an inactive filter. Otherwise reset becomes visible.
        abfallTypeFilterItemsAdapter = AbfallTypeFilterItemsListAdapter(this, abfallTypeFilterItems, dashboardItem) { selectedContents ->
            Timber.logMessage("TimberOut", "listenerjjjj"+ selectedContents.title )
            checkedItemsFromViewCount = abfallTypeFilterItemsAdapter.checkedItems.size
            Timber.logMessage("TimberOut", "checkedItemsFromViewCount"+ checkedItemsFromViewCount )


            if (checkedItemsFromViewCount == 0 && checkedItemsFromViewCountDistrict == 0 ){
                if (fromDateValueTextView.text == emptyBracketsDateValue){
                    if (tillDateValueTextView.text == emptyBracketsDateValue){
                        resetToolBarTextView.visibility = View.GONE
                        clearElements()
                        return@AbfallTypeFilterItemsListAdapter
                    }
                }
            }
            resetToolBarTextView.visibility = View.VISIBLE



        }

        // Same rule as the type callback, but it refreshes the district count; the type count it
        // tests is whatever the type callback last stored.
        abfallDistrictFilterItemsAdapter = AbfallDistrictFilterItemsListAdapter(this, abfallDistrictFilterItems, dashboardItem) { selectedContents ->
            Timber.logMessage("TimberOut", "listenerjjjj"+ selectedContents.title )
            checkedItemsFromViewCountDistrict = abfallDistrictFilterItemsAdapter.checkedItems.size
            Timber.logMessage("TimberOut", "checkedItemsFromViewCountDistrict"+ checkedItemsFromViewCountDistrict )


            if (checkedItemsFromViewCount == 0 && checkedItemsFromViewCountDistrict == 0 ){
                if (fromDateValueTextView.text == emptyBracketsDateValue){
                    if (tillDateValueTextView.text == emptyBracketsDateValue){
                        resetToolBarTextView.visibility = View.GONE
                        clearElements()
                        return@AbfallDistrictFilterItemsListAdapter
                    }
                }
            }
            resetToolBarTextView.visibility = View.VISIBLE



        }

        // Seeds checkedItems with the restored objects, so the counts and finishedPressed see the
        // previous selection before any tap.
        for (i : Int in retrieveAbfallTypeSelectedItems.indices){

            Timber.logMessage("TimberOut", "retrieve checkedItems      " + retrieveAbfallTypeSelectedItems[i]?.isSelected + retrieveAbfallTypeSelectedItems[i]!!.title )
            abfallTypeFilterItemsAdapter.checkedItems.add(retrieveAbfallTypeSelectedItems[i])
        }

        // Row taps go to the adapter's selectItem with the row position.
        abfallTypeFilterItemsAdapter.setItemClickListener(object : AbfallFilterItemClickListener {
            override fun onClick(view: View, position: Int) {
                abfallTypeFilterItemsAdapter.selectItem(position)
            }
        })

        for (i : Int in retrieveAbfallDistrictSelectedItems.indices){

            Timber.logMessage("TimberOut", "retrieve checkedItems  District   " + retrieveAbfallDistrictSelectedItems[i]?.isSelected + retrieveAbfallDistrictSelectedItems[i]!!.title )
            abfallDistrictFilterItemsAdapter.checkedItems.add(retrieveAbfallDistrictSelectedItems[i])
        }

        abfallDistrictFilterItemsAdapter.setItemClickListener(object : AbfallFilterItemClickListener {
            override fun onClick(view: View, position: Int) {
                abfallDistrictFilterItemsAdapter.selectItem(position)
            }
        })

        filterItemsRecyclerViewType.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerViewType.adapter = abfallTypeFilterItemsAdapter

        filterItemsRecyclerViewDistrict.layoutManager = LinearLayoutManager(this)
        filterItemsRecyclerViewDistrict.adapter = abfallDistrictFilterItemsAdapter

        // The returned timestamp is discarded here; the call only logs the current time.
        todayDateDefaultTimestamp()

    }

    /**
     * Back runs the normal back handling, then finishedPressed, so leaving this way also posts the
     * filter URL and calls finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishedPressed()
    }

    /**
     * With nothing selected and both dates "--", posts the bare filterUrl as active and closes.
     * Otherwise builds the parameter lists from checkedItems and posts jsonUrlPrepare's URL.
     * Example: types 3,7, district 2, dates 100/200 give
     * "<filterUrl>&kategories[]=3&kategories[]=7&kategories2[]=2&date_from=100&date_to=200".
     */
    private fun finishedPressed() {

        val notificationValue = HashMap<String, String>()

        if (checkedItemsFromViewCount == 0 && checkedItemsFromViewCountDistrict == 0 ){
            if (fromDateValueTextView.text == emptyBracketsDateValue){
                if (tillDateValueTextView.text == emptyBracketsDateValue){

                    notificationValue[ABFALL_FILTER_URL_PASS] = filterUrl
                    notificationValue[ABFALL_FILTER_ACTIVE_STATE] = "true"
                    NotificationCenter.postNotification(this, NotificationType.AbfallFilterUrlPass, notificationValue)
                    this.finish()
                    return
                }
            }
        }



        // A null entry in checkedItems throws at the !! here.
        for (i: Int in abfallTypeFilterItemsAdapter.checkedItems.indices){
            selectedIdsInString.add("kategories[]=${abfallTypeFilterItemsAdapter.checkedItems[i]!!.id}")
            Timber.logMessage("TimberOut", "selectedIdsInString"+selectedIdsInString  )
        }

        // A negative limit means joinToString never truncates, so "..." is never appended.
        combinedIdsString = selectedIdsInString.joinToString(separator = "&", prefix = "" , postfix = "", limit = -1, truncated = "...", transform = null)
        Timber.logMessage("TimberOut", "combinedIdsString"+combinedIdsString  )

        for (i: Int in abfallDistrictFilterItemsAdapter.checkedItems.indices){
            selectedIdsInStringDistrict.add("kategories2[]=${abfallDistrictFilterItemsAdapter.checkedItems[i]!!.id}")
            Timber.logMessage("TimberOut", "selectedIdsInStringDistrict"+selectedIdsInStringDistrict  )
        }

        combinedIdsStringDistrict = selectedIdsInStringDistrict.joinToString(separator = "&", prefix = "" , postfix = "", limit = -1, truncated = "...", transform = null)
        Timber.logMessage("TimberOut", "combinedIdsStringDistrict"+combinedIdsStringDistrict  )

        notificationValue[ABFALL_FILTER_URL_PASS] = jsonUrlPrepare()
        notificationValue[ABFALL_FILTER_ACTIVE_STATE] = "true"
        NotificationCenter.postNotification(this, NotificationType.AbfallFilterUrlPass, notificationValue)
        this.finish()

    }

    /**
     * Clears isSelected on every item and redraws both lists. Reset is hidden after 200 ms through
     * a Handler on the calling thread's looper. clearElements then drops all state, and both
     * pickers return to today..max. A null item throws at the !!.
     */
    private fun resetPressed() {
        for (i : Int in abfallTypeFilterItems.indices){
            abfallTypeFilterItems[i]!!.isSelected = false

            // The ?: true only applies to a null item, which the !! above has already rejected.
            Timber.logMessage("TimberOut", "isSelected" + (abfallTypeFilterItems[i]?.isSelected ?: true))

        }
        abfallTypeFilterItemsAdapter.notifyDataSetChanged()

        for (i : Int in abfallDistrictFilterItems.indices){
            abfallDistrictFilterItems[i]!!.isSelected = false

            Timber.logMessage("TimberOut", "isSelectedDistrict" + (abfallDistrictFilterItems[i]?.isSelected ?: true))

        }
        abfallDistrictFilterItemsAdapter.notifyDataSetChanged()

        Handler().postDelayed({
           resetToolBarTextView.visibility = View.GONE
        }, 200)

        clearElements()

        resetThedatePickerLimits()
    }

    /**
     * Restores dates stored as seconds strings; toLong throws on non-numeric text. The from block
     * runs first, so its combinedTimestampString has date_to=0 until the till block rewrites it.
     * For example, only a stored from of 1700000000 gives "date_from=1700000000&date_to=0".
     */
    private fun checkSharedPreferences() {

        if (sharedPreference.getValueString(ABFALL_FILTER_FROM_DATE) != null){

            Timber.logMessage("TimberOut", "sharedPreference" )
            val dateValue = sharedPreference.getValueString(ABFALL_FILTER_FROM_DATE)!!.toLong()
            selectedTimestampFrom = dateValue

            Timber.logMessage("TimberOut", "dateValue  " +  dateValue)

            fromDateValueTextView.text = helper.getDateOnlyDatePicker(dateValue)

            combinedTimestampString = "date_from=${selectedTimestampFrom}&date_to=${selectedTimestampTill}"

            widthCrossShow(fromDateCrossImageView)

            // A stored from date becomes the earliest date the till dialog accepts.
            minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(dateValue)!!
            maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!

        }
        else{

            Timber.logMessage("TimberOut", "errrorf nullll" )
            widthCrossHide(fromDateCrossImageView)
            fromDateValueTextView.text = emptyBracketsDateValue

            // todayDateDefaultTimestamp returns seconds, which getDateMilliSeconds converts for
            // the picker. The !! throws if the helper returns null.
            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!


        }

        if (sharedPreference.getValueString(ABFALL_FILTER_TILL_DATE) != null){

            Timber.logMessage("TimberOut", "sharedPreference" )
            val dateValue = sharedPreference.getValueString(ABFALL_FILTER_TILL_DATE)!!.toLong()
            selectedTimestampTill = dateValue

            Timber.logMessage("TimberOut", "dateValue till  " +  dateValue)

            tillDateValueTextView.text = helper.getDateOnlyDatePicker(dateValue)

            combinedTimestampString = "date_from=${selectedTimestampFrom}&date_to=${selectedTimestampTill}"

            widthCrossShow(tillDateCrossImageView)

            // Overwrites any picker1 values set in the from block's else branch: the from dialog
            // is then limited to today..stored till.
            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(dateValue)!!

        }
        else{

            Timber.logMessage("TimberOut", "errrorf nullll" )
            tillDateValueTextView.text = emptyBracketsDateValue

            widthCrossHide(tillDateCrossImageView)


            // With no stored till, the till dialog starts at today. This overwrites a stored from
            // date as the minimum set above.
            minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!


        }
        // Shows reset if restored selections or any stored date exist; unlike
        // checkValuesForResetBtnOnlyDate it never clears state.
        checkValuesForResetBtn()

    }

    /**
     * Both dialogs go back to today..tillMaxDateTimestampDatePicker(), converted by
     * getDateMilliSeconds. Each !! throws if the helper returns null.
     */
    private fun resetThedatePickerLimits() {
        minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!

        minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!

    }

    /**
     * The cross is shown or hidden by width (24 dp or 0), so it keeps its place in the layout.
     * requestLayout is needed for a changed layoutParams width to take effect.
     */
    private fun widthCrossShow(crossImage : ImageView) {
        crossImage.layoutParams.width = helper.dpsToPixels(this, 24)
        crossImage.requestLayout()

    }
    private fun widthCrossHide(crossImage : ImageView) {
        crossImage.layoutParams.width = helper.dpsToPixels(this, 0)
        crossImage.requestLayout()

    }

    /**
     * Clears the from date. Picker1 first gets today..max, but its maximum is then set to the
     * current till timestamp, and the second assignment wins. The till dialog's minimum drops to
     * today.
     */
    private fun fromCrossPressed() {
        widthCrossHide(fromDateCrossImageView)
        minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!

        minDateMilliSecondsPicker2 = minDateMilliSecondsPicker1
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(selectedTimestampTill)!!


        // From becomes now, not 0, before the empty check. If till is also "--", both values are
        // zeroed and both keys removed; otherwise "now" is stored as the from date and placed in
        // the query string.
        selectedTimestampFrom = todayDateDefaultTimestamp()
        selectedFromDateString  = ""
        fromDateValueTextView.text = "--"

         // The from text was just set to "--", so only the till text decides which branch runs.
         if (fromDateValueTextView.text == "--") {
             if (tillDateValueTextView.text == "--") {
                 Timber.logMessage("", "zambeel")
                 sharedPreference.removeValue(ABFALL_FILTER_FROM_DATE)
                 sharedPreference.removeValue(ABFALL_FILTER_TILL_DATE)
                 combinedTimestampString = ""
                 selectedTillDateString  = ""
                 selectedTimestampFrom   = 0
                 selectedTimestampTill   = 0
                 resetThedatePickerLimits()
                 checkValuesForResetBtnOnlyDate()
                 return
             }
         }
        Timber.logMessage("", "qafeel")
        sharedPreference.save(ABFALL_FILTER_FROM_DATE, "$selectedTimestampFrom")


        combinedTimestampString = "date_from=${selectedTimestampFrom}&date_to=${selectedTimestampTill}"

        checkValuesForResetBtnOnlyDate()

    }

    /**
     * Clears the till date. The till dialog keeps the current from date as its minimum, with max
     * from tillMaxDateTimestampDatePicker. The till value becomes one year ahead, so if from is
     * set, that default is stored and sent as date_to.
     */
    private fun tillCrossPressed() {
        widthCrossHide(tillDateCrossImageView)


        minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
        maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!

        maxDateMilliSecondsPicker2 = maxDateMilliSecondsPicker1
        minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(selectedTimestampFrom)!!





        selectedTimestampTill = tillDateDefaultTimestamp()
        selectedTillDateString  = ""
        tillDateValueTextView.text = "--"

        // If both dates are now "--", only the till key is removed here; the picker limits go back
        // to defaults.
        if (fromDateValueTextView.text == "--") {
            if (tillDateValueTextView.text == "--") {
                Timber.logMessage("", "zambeel")
                sharedPreference.removeValue(ABFALL_FILTER_TILL_DATE)
                resetThedatePickerLimits()
                checkValuesForResetBtnOnlyDate()
                return
            }
        }
        Timber.logMessage("", "qafeel")
        sharedPreference.save(ABFALL_FILTER_TILL_DATE, "$selectedTimestampTill")


        combinedTimestampString = "date_from=${selectedTimestampFrom}&date_to=${selectedTimestampTill}"
        checkValuesForResetBtnOnlyDate()

    }

    /**
     * Same test as checkValuesForResetBtn, but the empty case also calls clearElements, which
     * wipes stored selections and posts an inactive filter.
     */
    private fun checkValuesForResetBtnOnlyDate() {
        if (checkedItemsFromViewCount == 0 && checkedItemsFromViewCountDistrict == 0 ){
            if (fromDateValueTextView.text == "--"){
                if (tillDateValueTextView.text == "--"){
                    resetToolBarTextView.visibility = View.GONE
                    clearElements()
                    return
                }
            }
        }
        resetToolBarTextView.visibility = View.VISIBLE
    }

    /**
     * Opens the from dialog preset to the shown from date, or to today if it shows "--", bounded
     * by the picker1 limits.
     */
    private fun showDatePickerDialogFrom(){

         val myCalender: Calendar = Calendar.getInstance()

        var year : String
        var month : String
        var day : String

        var correctedDate : String
        var checkDotsWithDate : String



        // The calendar keeps the current time of day, since only year, month and day are set; the
        // timestamp is therefore the picked day at this moment's clock time.
        val myDateListener = DatePickerDialog.OnDateSetListener { view, Year, monthOfYear, dayOfMonth ->
            myCalender.set(Calendar.YEAR, Year)
            myCalender.set(Calendar.MONTH, monthOfYear)
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // Runs before from is overwritten, so on a first pick till defaults to one year ahead
            // instead of staying 0.
            preAssignDefaultDateTimestamp()

            val myFormat = "dd. MMM. yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
            val selectedDateFromCalendar = sdf.format(myCalender.time)

            // If the locale's short month name already ends in a dot, the pattern doubles it; e.g.
            // "05. Mar.. 2024" becomes "05. Mar. 2024".
            if (selectedDateFromCalendar.contains("..")){
                Timber.logMessage("TimberOut", "checkDotsWithDate.contains" )
                checkDotsWithDate = selectedDateFromCalendar.replace("..", ".")
            }else{
                checkDotsWithDate =selectedDateFromCalendar
            }

            selectedFromDateString = checkDotsWithDate
            fromDateValueTextView.text = checkDotsWithDate

            widthCrossShow(fromDateCrossImageView)

            // Millis to seconds with integer division, e.g. 1717200000123 becomes 1717200000.
            val timeFrom = (myCalender.time.time)/1000

            Timber.logMessage("TimberOut", "FromTime  " +  timeFrom)

            selectedTimestampFrom = timeFrom

            combinedTimestampString = "date_from=${timeFrom}&date_to=${selectedTimestampTill}"
            checkValuesForResetBtn()

            // The till dialog can no longer go before the picked from date.
            minDateMilliSecondsPicker2 = helper.getDateMilliSeconds(selectedTimestampFrom)!!
            maxDateMilliSecondsPicker2 = helper.getDateMilliSeconds(helper.tillMaxDateTimestampDatePicker())!!
        }

        val myDialog : DatePickerDialog

        // Expects helper.getDateTime to give day.month.year separated by dots; it throws if there
        // are fewer than three parts or a part isn't numeric. A leading zero is stripped ("09"
        // becomes "9"), which is safe because a two-digit part starting with 0 has a non-zero
        // second digit. The month is decremented because DatePickerDialog months start at 0.
        if (fromDateValueTextView.text != emptyBracketsDateValue){

            correctedDate = helper.getDateTime(selectedTimestampFrom).toString()
            Timber.logMessage("TimberOut", "correctedIn  " +  correctedDate )

            var dateElements = correctedDate.split(".")

            day = dateElements[0]
            month = dateElements[1]
            year = dateElements[2]

            if (day.first().toString() == "0") {
                day = day.replace("0", "")
            }
            if (month.first().toString() == "0") {
                month = month.replace("0", "")
            }

            Timber.logMessage("TimberOut", day + month + year )

            myDialog =  DatePickerDialog(this, R.style.DialogTheme ,myDateListener, year.toInt() , month.toInt()-1 , day.toInt())
            myDialog.datePicker.minDate = minDateMilliSecondsPicker1
            myDialog.datePicker.maxDate = maxDateMilliSecondsPicker1

        }else {

            myDialog =  DatePickerDialog(this, R.style.DialogTheme ,myDateListener, myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH))
            myDialog.datePicker.minDate = minDateMilliSecondsPicker1
            myDialog.datePicker.maxDate = maxDateMilliSecondsPicker1

        }

        // The transparent drawable is replaced at once by the rounded background resource. window
        // is non-null for a created dialog, which the !! relies on.
        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window!!.setBackgroundDrawableResource(R.drawable.layout_corner_bg_dialog_only)


        myDialog.show()

    }
    /**
     * Mirror of showDatePickerDialogFrom for the till date, bounded by the picker2 limits.
     */
    private fun showDatePickerDialogTill(){

        val myCalender: Calendar = Calendar.getInstance()

        var year : String
        var month : String
        var day : String

        var correctedDate : String
        var checkDotsWithDate : String



        val myDateListener = DatePickerDialog.OnDateSetListener { view, Year, monthOfYear, dayOfMonth ->
            myCalender.set(Calendar.YEAR, Year)
            myCalender.set(Calendar.MONTH, monthOfYear)
            myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // If no from date was chosen yet, from becomes now, so the query reads
            // "date_from=<now>&date_to=<picked>".
            preAssignDefaultDateTimestamp()

            val myFormat = "dd. MMM. yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
            val selectedDateFromCalendar = sdf.format(myCalender.time)

            if (selectedDateFromCalendar.contains("..")){
                Timber.logMessage("TimberOut", "checkDotsWithDate.contains" )
                checkDotsWithDate = selectedDateFromCalendar.replace("..", ".")
            }else{
                checkDotsWithDate =selectedDateFromCalendar
            }

            selectedTillDateString = checkDotsWithDate
            tillDateValueTextView.text = checkDotsWithDate

            widthCrossShow(tillDateCrossImageView)

            val timeTill = (myCalender.time.time)/1000

            Timber.logMessage("TimberOut", "TillTime  " +  timeTill)

            selectedTimestampTill = timeTill

            combinedTimestampString = "date_from=${selectedTimestampFrom}&date_to=${timeTill}"
            checkValuesForResetBtn()

            // The from dialog is limited to today..picked till, so the range cannot be entered
            // reversed.
            minDateMilliSecondsPicker1 = helper.getDateMilliSeconds(todayDateDefaultTimestamp())!!
            maxDateMilliSecondsPicker1 = helper.getDateMilliSeconds(selectedTimestampTill)!!
        }

        val myDialog : DatePickerDialog

        // Same parsing of helper.getDateTime as the from dialog, applied to selectedTimestampTill.
        if (tillDateValueTextView.text != emptyBracketsDateValue){

            correctedDate = helper.getDateTime(selectedTimestampTill).toString()
            Timber.logMessage("TimberOut", "correctedIn  " +  correctedDate )

            var dateElements = correctedDate.split(".")

            day = dateElements[0]
            month = dateElements[1]
            year = dateElements[2]

            if (day.first().toString() == "0") {
                day = day.replace("0", "")
            }
            if (month.first().toString() == "0") {
                month = month.replace("0", "")
            }

            Timber.logMessage("TimberOut", day + month + year )

            myDialog =  DatePickerDialog(this, R.style.DialogTheme ,myDateListener, year.toInt() , month.toInt()-1 , day.toInt())
            myDialog.datePicker.minDate = minDateMilliSecondsPicker2
            myDialog.datePicker.maxDate = maxDateMilliSecondsPicker2

        }else {

            myDialog =  DatePickerDialog(this, R.style.DialogTheme ,myDateListener, myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH))
            myDialog.datePicker.minDate = minDateMilliSecondsPicker2
            myDialog.datePicker.maxDate = maxDateMilliSecondsPicker2

        }

        myDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog.window!!.setBackgroundDrawableResource(R.drawable.layout_corner_bg_dialog_only)


        myDialog.show()

    }

    /**
     * Only acts while from is 0, and then sets both ends. For example, now = 1700000000 gives till
     * = now plus one calendar year (365 or 366 days × 86400 s), and display strings for both.
     */
    private fun preAssignDefaultDateTimestamp() {
        if (selectedTimestampFrom == 0L) {

            selectedTimestampFrom = todayDateDefaultTimestamp()
            selectedTimestampTill = tillDateDefaultTimestamp()

            selectedFromDateString = helper.getDateOnlyDatePicker(todayDateDefaultTimestamp()).toString()
            selectedTillDateString = helper.getDateOnlyDatePicker(tillDateDefaultTimestamp()).toString()

        }
    }

    /**
     * The current moment in seconds, not midnight; picker minimums derived from it depend on
     * getDateMilliSeconds.
     */
    private fun todayDateDefaultTimestamp() : Long {
        val time = (Calendar.getInstance().time.time)/1000
        Timber.logMessage("TimberOut", "today  " +  time)
        return time
    }

    /**
     * Same instant one calendar year later, in seconds; Calendar.add handles leap years.
     */
    private fun tillDateDefaultTimestamp() : Long {
        val myCalenderIn  = Calendar.getInstance()
        myCalenderIn.add(Calendar.YEAR, 1)
        val time = (myCalenderIn.time.time)/1000
        Timber.logMessage("TimberOut", "next year  " +  time)
        return time
    }

    /**
     * Only toggles reset visibility; it never clears state, so checkSharedPreferences and date
     * picks can call it safely.
     */
    private fun checkValuesForResetBtn(){

        if (checkedItemsFromViewCount == 0 && checkedItemsFromViewCountDistrict == 0 ) {
            if (fromDateValueTextView.text == emptyBracketsDateValue) {
                if (tillDateValueTextView.text == emptyBracketsDateValue) {
                    resetToolBarTextView.visibility = View.GONE

                    return
                }
            }
        }

        resetToolBarTextView.visibility = View.VISIBLE
    }

    /**
     * Drops every selection and date, removes the stored keys and resets the date views. It then
     * posts the bare URL as inactive so listeners drop the filter. Items' isSelected flags are
     * left as they are; resetPressed clears those itself.
     */
    private fun clearElements(){

        selectedIdsInString.clear()
        combinedIdsString = ""
        checkedItemsFromViewCount = 0

        selectedIdsInStringDistrict.clear()
        combinedIdsStringDistrict = ""
        checkedItemsFromViewCountDistrict = 0

        // Rebuilding from baseUrl undoes whatever jsonUrlPrepare appended earlier.
        filterUrl       = config.abfallkalenderUrl(baseUrl)

        abfallTypeFilterItemsAdapter.checkedItems.clear()
        abfallDistrictFilterItemsAdapter.checkedItems.clear()

        retrieveAbfallTypeSelectedItems.clear()
        retrieveAbfallDistrictSelectedItems.clear()

        sharedPreference.removeValue(ABFALL_FILTER_MODEL_ITEMS)

        sharedPreference.removeValue(ABFALL_FILTER_MODEL_ITEMS_DISTRICT)


        sharedPreference.removeValue(ABFALL_FILTER_FROM_DATE)
        sharedPreference.removeValue(ABFALL_FILTER_TILL_DATE)


        combinedTimestampString = ""

        selectedFromDateString  = ""
        selectedTillDateString  = ""
        selectedTimestampFrom   = 0
        selectedTimestampTill   = 0

        fromDateValueTextView.text = emptyBracketsDateValue
        tillDateValueTextView.text = emptyBracketsDateValue
        widthCrossHide(fromDateCrossImageView)
        widthCrossHide(tillDateCrossImageView)

        val notificationValue = HashMap<String, String>()
        notificationValue[ABFALL_FILTER_URL_PASS] = filterUrl
        notificationValue[ABFALL_FILTER_ACTIVE_STATE] = "false"
        NotificationCenter.postNotification(this, NotificationType.AbfallFilterUrlPass, notificationValue)

    }

    /**
     * Appends each non-empty part to filterUrl and stores the result back in it. For example, "U"
     * with "kategories[]=3" and "date_from=1&date_to=2" gives
     * "U&kategories[]=3&date_from=1&date_to=2". A second call appends again.
     */
    private fun jsonUrlPrepare() : String {


        if (combinedIdsString.length > 0){
            filterUrl = "$filterUrl&$combinedIdsString"

        }

        if (combinedIdsStringDistrict.length > 0){
            filterUrl = "$filterUrl&$combinedIdsStringDistrict"
        }

        if (combinedTimestampString.length > 0){
            filterUrl = "$filterUrl&$combinedTimestampString"
        }

        return filterUrl

    }


    /**
     * Saves the dates through the SharedPreference wrapper and both checkedItems lists as JSON in
     * default preferences, where initView's getArrayList reads them back. An empty selection is
     * stored as "[]", so the next start restores it as empty.
     */
    override fun onPause() {
        super.onPause()
        Timber.logMessage("TimberOut", "onPause" )


        if (selectedFromDateString.length > 0){
            sharedPreference.save(ABFALL_FILTER_FROM_DATE, "$selectedTimestampFrom")
        }
        if (selectedTillDateString.length > 0){
            sharedPreference.save(ABFALL_FILTER_TILL_DATE, "$selectedTimestampTill")
        }
        val sharedPrefs = getDefaultSharedPreferences(this)
        val editor = sharedPrefs.edit()
        val gson = Gson()
        var json = gson.toJson(abfallTypeFilterItemsAdapter.checkedItems)
        editor.putString(ABFALL_FILTER_MODEL_ITEMS, json)

        json = gson.toJson(abfallDistrictFilterItemsAdapter.checkedItems)
        editor.putString(ABFALL_FILTER_MODEL_ITEMS_DISTRICT, json)
        editor.apply()

    }


     /**
      * Both overrides add a slide transition: screens opened from here slide up, and closing
      * slides this screen down.
      */
     override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()

        Timber.logMessage("TimberOut", "abfall filter destroy" )
    }

    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut", "abfall filter onResume" )
    }

    /**
     * The TypeToken keeps the generic element type for Gson. Without stored JSON it returns the
     * field itself, not a copy, so clearing one also clears the other.
     */
    private fun getArrayList(key: String) : MutableList<AbfallTypeFilterSelectedDataModel?> {

        val pref = getDefaultSharedPreferences(this)
        val gson = Gson()

        val json = pref.getString(key, null)
        if (json != null) {
            Timber.logMessage("TimberOut", "json != null" )
            val type = object : TypeToken<MutableList<AbfallTypeFilterSelectedDataModel?>>() {}.type
            return gson.fromJson(json, type)
        }
        else{
            return retrieveAbfallTypeSelectedItems
        }

    }

    /**
     * District counterpart of getArrayList, with the same fallback to its own field.
     */
    private fun getArrayListDistrict(key: String) : MutableList<AbfallDistrictFilterSelectedDataModel?> {

        val pref = getDefaultSharedPreferences(this)
        val gson = Gson()

        val json = pref.getString(key, null)
        if (json != null) {
            Timber.logMessage("TimberOut", "json != null" )
            val type = object : TypeToken<MutableList<AbfallDistrictFilterSelectedDataModel?>>() {}.type
            return gson.fromJson(json, type)
        }
        else{
            return retrieveAbfallDistrictSelectedItems
        }

    }
}
