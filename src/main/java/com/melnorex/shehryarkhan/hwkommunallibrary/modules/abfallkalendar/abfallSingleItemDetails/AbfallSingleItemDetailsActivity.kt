/*
 * Shows the details of one AbfallItemsEntity passed in through the launching intent (weekday and
 * date, title, district, days remaining and an HTML description) and lets the user add it to a
 * calendar as an all-day event. onCreate reads the intent extras and styles the background image
 * from a microsite item when one is given, otherwise from GlobalApplication values, and then calls
 * initView. initView binds the views and fills them in a fixed order, because the date string
 * stored first is reused for the days-left text and for the calendar event. Tapping the
 * appointment bar runs getCalendarPermission, which either adds the event at once or shows a
 * yes/no dialog that leads to a system permission request. onRequestPermissionsResult adds the
 * event when permission is granted, or offers a snackbar link to the app settings when a
 * permission is permanently denied; onResume then adds the event on return if both calendar
 * permissions are held.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallSingleItemDetails

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.BezirkeEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.MuelltypenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

//AbfallSingleItemDetailsActivity class
class AbfallSingleItemDetailsActivity : BaseActivityOrientation() {

    //global variables

    //ui
    lateinit var backgroundImageView: ImageView
    private lateinit var mainTopCoordinatorLayout: CoordinatorLayout
    private lateinit var dayTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var locationTextView: TextView
    private lateinit var calendarDaysTextView: TextView
    private lateinit var locationIconImageView: ImageView
    private lateinit var calendarIconImageView: ImageView
    private lateinit var locationMainLinearLayout: LinearLayout
    private lateinit var calendarMainLinearLayout: LinearLayout
    private lateinit var appointmentMainLinearLayout: LinearLayout
    private lateinit var webViewRelativeLayout: RelativeLayout
    private var webView: WebView? = null

    //location, alert and snackbar
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var dateInString: String =""
    private var mainTitleIn: String =""
    private var locationString: String =""
    private var daysLeftString: String =""
    private var webHtmlString: String =""
    private var abfallItem: AbfallItemsEntity? = null
    private var dashboardItem: DashboardEntity? = null
    private var navigationTitle=""

    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    private var goToSettingsFlagForCalendar = false

    // Overrides
    // When the activity starts
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.abfall_single_item_details_activity)

        //get the AbfallItem object
        abfallItem = intent.extras?.get("ABFALL_ITEM") as AbfallItemsEntity

        //get the DashboardItem object
        if (intent.extras?.get("DASHBOARD_ITEM") != null) {
            // Optional extra. Its navTitle is used for the toolbar title only in the branch below
            // where no microsite item is passed.
            dashboardItem =
                intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
            Timber.logMessage(
                "dashboardItem",
                dashboardItem!!.navTitle + " " + this::class.java.name
            )
        } else {
            Timber.logMessage("dashboardItem", "null ${this::class.java.name}")
        }

        //get the DashboardSubSingleItem object
        if (intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") != null) {
            // Optional extra. Its navTitle becomes the toolbar title only in the microsite branch,
            // and only when this item is present.
            dashboardSubSingleItem =
                intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity
            Timber.logMessage(
                "dashboardSubSingleItem",
                dashboardSubSingleItem!!.navTitle + " " + this::class.java.name
            )
        } else {
            Timber.logMessage("dashboardItem", "null ${this::class.java.name}")
        }

        // Bound before the branches because both of them resize and re-constrain this image.
        backgroundImageView =
            findViewById(R.id.abfall_details_background_imageView) as ImageView

        //get the DashboardMicrositeItem object
        if (intent.extras?.get("DASHBOARD_MICROSITE_ITEM") != null) {
            dashboardMicrositeItem =
                intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity

            // Without a sub item, navigationTitle keeps its initial value in this branch.
            if (dashboardSubSingleItem != null) {
                navigationTitle = dashboardSubSingleItem!!.navTitle
            }

            Timber.logMessage(
                "IAmMicrosite",
                dashboardMicrositeItem!!.title + "${this::class.java.name}"
            )

            // getIdFromRes never returns 0. An unknown name falls back to dummy_empty, so
            // getDrawable always receives an id that exists.
            val backImage = getIdFromRes(
                "drawable",
                this,
                dashboardMicrositeItem!!.backgroundImageNameOnlyDetails
            )
            val backImageDrawable = resources.getDrawable(backImage)

            backgroundImageView.setImageDrawable(backImageDrawable)
            backgroundImageView.requestLayout()

            val backgroundParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            // The microsite values are truncated by toInt and assigned directly as layout-param
            // sizes, which are in pixels. For example, 120.7 becomes 120.
            backgroundParams.height = dashboardMicrositeItem!!.detailsViewBackgroundImageHeightConstant.toInt()
            backgroundParams.width = dashboardMicrositeItem!!.detailsViewBackgroundImageWidthConstant.toInt()
            backgroundImageView.layoutParams = backgroundParams
            backgroundImageView.requestLayout()

            val constraintLayout = findViewById<ConstraintLayout>(R.id.abfall_details_background_image_constraintLayout)

            // clone copies the layout's current constraints, so only the END and BOTTOM
            // connections below change; applyTo writes the result back to the layout.
            val constraint_background = ConstraintSet()
            constraint_background.clone(constraintLayout)

            // position the end of the item to the end of parent
            constraint_background.connect(backgroundImageView.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END,
                dashboardMicrositeItem!!.detailsViewBackgroundImageRightConstraint.toInt())

            // position the bottom of the item to the bottom of parent
            constraint_background.connect(backgroundImageView.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,
                dashboardMicrositeItem!!.detailsViewBackgroundImageBottomConstraint.toInt())

            constraint_background.applyTo(constraintLayout);
            constraintLayout.requestLayout()


        }
        else if(intent.extras?.get("DASHBOARD_MICROSITE_ITEM") == null){

            Timber.logMessage("IAmNULLMicrosite","${this::class.java.name}")

            // Precondition: DASHBOARD_ITEM must be passed whenever DASHBOARD_MICROSITE_ITEM is
            // not, or this !! throws a NullPointerException.
            navigationTitle = dashboardItem!!.navTitle

            val backImage = getIdFromRes(
                "drawable",
                this,
                GlobalApplication.backgroundImageNameOnlyDetailsLayout
            )

            val backImageDrawable = resources.getDrawable(backImage)

            backgroundImageView.setImageDrawable(backImageDrawable)
            backgroundImageView.requestLayout()

            val backgroundParams = backgroundImageView.layoutParams as ViewGroup.MarginLayoutParams
            backgroundParams.height = GlobalApplication.detailsViewBackgroundImageHeightConstantLayout.toInt()
            backgroundParams.width = GlobalApplication.detailsViewBackgroundImageWidthConstantLayout.toInt()
            backgroundImageView.layoutParams = backgroundParams
            backgroundImageView.requestLayout()

            val constraintLayout = findViewById<ConstraintLayout>(R.id.abfall_details_background_image_constraintLayout)

            val constraint_background = ConstraintSet()
            constraint_background.clone(constraintLayout)

            // position the end of the item to the end of parent
            constraint_background.connect(backgroundImageView.id,ConstraintSet.END,ConstraintSet.PARENT_ID,ConstraintSet.END,
                GlobalApplication.detailsViewBackgroundImageRightConstraintLayout.toInt())

            // position the bottom of the item to the bottom of parent
            constraint_background.connect(backgroundImageView.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,
                GlobalApplication.detailsViewBackgroundImageBottomConstraintLayout.toInt())

            constraint_background.applyTo(constraintLayout);
            constraintLayout.requestLayout()

        }

        // Runs after the background setup and depends on abfallItem and navigationTitle having
        // been set above.
        initView()
    }

    /**
     * Looks up a resource id by name and type in this app's package. It returns the dummy_empty
     * drawable instead of 0 when the name is unknown or the lookup throws, so callers can pass the
     * result straight to getDrawable.
     */
    private fun getIdFromRes(defType:String, context: Context, name:String):Int{
        var id:Int=0
        try{
            // getIdentifier returns 0 when no resource with that name and type exists.
            id = context.resources.getIdentifier(name, defType,context.packageName)
            if(id!=0){
                Timber.logMessage("found","getIdFromRes")
            }else{
                Timber.logMessage("NotFound","getIdFromRes")
                id= R.drawable.dummy_empty
            }
        }catch (RunEx:RuntimeException){
            RunEx.printStackTrace()
            Timber.logMessage("eefrfrfrf",Unit.toString())
            id= R.drawable.dummy_empty
        }


        return id
    }

    // UI
    // Initiates all views with values from data source
    private fun initView() {
        //initializing views
        mainTopCoordinatorLayout =
            findViewById(R.id.abfall_details_coordinator_layout) as CoordinatorLayout
        val toolbar = findViewById(R.id.abfall_details_toolbar) as Toolbar

        dayTextView = findViewById(R.id.abfall_details_day_textView) as TextView
        dateTextView = findViewById(R.id.abfall_details_date_textView) as TextView
        titleTextView = findViewById(R.id.abfall_details_title_textView) as TextView
        locationTextView = findViewById(R.id.abfall_details_location_textView) as TextView
        calendarDaysTextView = findViewById(R.id.abfall_details_calendar_textView) as TextView

        locationIconImageView = findViewById(R.id.abfall_details_location_imageView) as ImageView
        calendarIconImageView = findViewById(R.id.abfall_details_calendar_imageView) as ImageView

        locationMainLinearLayout =
            findViewById(R.id.abfall_details_location_linearLayout) as LinearLayout
        calendarMainLinearLayout =
            findViewById(R.id.abfall_details_calendar_linearLayout) as LinearLayout
        appointmentMainLinearLayout =
            findViewById(R.id.abfall_details_appointment_linearLayout) as LinearLayout

        // The fill-in calls below must stay in this order. dayDateTimeTextViewValue stores
        // dateInString, which calendarDaysTextViewFetch reads. The title and location methods
        // store mainTitleIn and locationString, which addEventToDefaultCalendar later uses as the
        // event text.
        webViewRelativeLayout =
            findViewById(R.id.abfall_details_webView_relativeLayout) as RelativeLayout

        //setup views

        //day, date and time
        dayDateTimeTextViewValue()

        //title date
        titleDateTextView()

        //calendar days left
        calendarDaysTextViewFetch()

        //setup location text view
        locationTextViewValue()

        //setup web view
        webView = findViewById(R.id.abfall_details_webView) as WebView

        //setup web view content
        webViewContent()

        // Uses the microsite colour when a microsite item was passed, otherwise the global one.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (dashboardMicrositeItem==null){
            mainTopCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.detailViewBackgroundColorLayout))
        }else{
            mainTopCoordinatorLayout.setBackgroundColor(
                Color.parseColor(dashboardMicrositeItem!!.detailViewBackgroundColor))
         }

        //setup toolbar
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.apply {
            // Set toolbar title/app title
            setSupportActionBar(toolbar)
            // Customize the back button
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }



        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        //setup toolbar
        setSupportActionBar(toolbar)
        // This second pass also sets the title colours, the title text and its size. The
        // navigation listener set below replaces the one set above, since a toolbar keeps only
        // one.
        val actionBarr: ActionBar? = supportActionBar
        actionBarr?.apply {
            // Set toolbar title/app title
            setSupportActionBar(toolbar)
            // Customize the back button
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            toolbar.setTitleTextColor(Color.BLACK);
            toolbar.setSubtitleTextColor(Color.BLACK);
            // The title comes from navigationTitle chosen in onCreate. The next line assumes the
            // toolbar's first child is a TextView; any other view type makes the cast throw.
            title = navigationTitle
            (toolbar.getChildAt(0) as TextView).textSize = 18f // in sp
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        val upArrow = toolbar.navigationIcon
        // navigationIcon can be null, hence the safe call. SRC_ATOP keeps the icon's shape and
        // paints it in abfallTintColor.
        upArrow?.setColorFilter(Color.parseColor(GlobalApplication.abfallTintColor), PorterDuff.Mode.SRC_ATOP)


        // Appointment calendar button setup
        appointmentMainLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.abfallTintColor))

        //appointment click listener
        appointmentMainLinearLayout.setOnClickListener {
            // The tap only starts the permission check. The event itself is added from
            // getCalendarPermission, onRequestPermissionsResult or onResume, depending on the
            // permission state.
            Timber.logMessage("TimberOut", "appointmentMainLinearLayout tapped")
            //setting event
            getCalendarPermission()

        }

    }

    //functional methods

    //the day, date and the time textview setup values
    private fun dayDateTimeTextViewValue() {
        //date time
        dateInString = abfallItem!!.datum.date
        // Keeps only the text before the first dot; a string without a dot is kept whole. The
        // result stays in the field for the days-left text and the calendar event.
        dateInString = dateInString.split(".")[0]
        // The addEventToDefaultCalendar method multiplies this same helper result by 1000 to get
        // milliseconds, so it is used as seconds.
        var dateTimestamp: Long? = helper.getStringToTimestamp(dateInString)

        //setting text
        dayTextView.setTextColor(Color.parseColor(GlobalApplication.abfallTintColor))

        // A helper result of 12 is treated as no usable date, and both the day and date texts are
        // cleared.
        if (dateTimestamp == 12L) {
            dayTextView.text = ""
            dateTextView.text = ""
        } else {
            // A null timestamp throws here, because only the value 12 is handled above.
            dayTextView.text = helper.getOnlyDaySpell(dateTimestamp!!)
            dateTextView.text = helper.getDateTimeSpellWithoutLeadingZero(dateTimestamp)
        }

    }

    //title text view date
    private fun titleDateTextView() {
        // Precondition: muelltypenEntity must have at least one entry, or get(0) throws. The
        // stored name becomes the calendar event's title and description.
        mainTitleIn =
            (abfallItem!!.muelltypenEntity.get(0) as MuelltypenEntity).bezeichnung

        // The text is set in both branches. Only a non-empty title gets a 9 dp top padding; an
        // empty one gets no padding, so the row takes no extra space.
        if (mainTitleIn.length > 0) {

            titleTextView.text = mainTitleIn

            titleTextView.setPadding(0, helper.dpsToPixels(this, 9), 0, 0)
            titleTextView.requestLayout()

        } else {
            titleTextView.text = mainTitleIn
            titleTextView.setPadding(0, 0, 0, 0)
            titleTextView.requestLayout()
        }
    }

    //calendar days textviewfetch correct days
    private fun calendarDaysTextViewFetch() {

        // Depends on dateInString already being trimmed by dayDateTimeTextViewValue.
        daysLeftString = helper.getNumberOfDaysBetDate(dateInString)
        if (daysLeftString.length > 0) {

            // A value of 0 shows "Heute", 1 shows "Morgen", and any other number, such as 5, shows
            // "In 5 Tagen". toInt throws NumberFormatException if the helper returns non-numeric
            // text.
            Timber.logMessage("TimberOut", "daysleft: " + daysLeftString)

            //to show text based on days from now, like Heute, Morgen or, In 5 Tagen
            if (daysLeftString.toInt() == 0) {
                calendarDaysTextView.text = "Heute"
            } else if (daysLeftString.toInt() == 1) {
                calendarDaysTextView.text = "Morgen"
            } else {
                calendarDaysTextView.text = "In " + daysLeftString + " Tagen"
            }

            calendarMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 8), 0, 0)
            calendarMainLinearLayout.requestLayout()

        } else {
            calendarDaysTextView.text = daysLeftString
            // When there is no days-left value, the row is cleared and made INVISIBLE. Unlike the
            // GONE used for the location row, INVISIBLE keeps the view in the layout.
            calendarMainLinearLayout.layoutParams.height = -15
            calendarMainLinearLayout.setPadding(0, 0, 0, 0)
            calendarMainLinearLayout.requestLayout()
            calendarMainLinearLayout.visibility = View.INVISIBLE

        }
    }

    private fun locationTextViewValue() {
        // Precondition: bezirkeEntity must have at least one entry. The stored name becomes the
        // calendar event's location.
        locationString =
            (abfallItem!!.bezirkeEntity.get(0) as BezirkeEntity).bezeichnung
        if (locationString.length > 0) {

            locationTextView.text = locationString

            locationMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 15), 0, 0)
            locationMainLinearLayout.requestLayout()

        } else {
            locationTextView.text = locationString
            locationMainLinearLayout.layoutParams.height = -15
            locationMainLinearLayout.setPadding(0, 0, 0, 0)
            locationMainLinearLayout.requestLayout()
            // GONE removes the empty location row from layout measurement entirely.
            locationMainLinearLayout.visibility = View.GONE

        }
    }

    private fun webViewContent() {
        // Uses the same first type entry as the title, and treats its beschreibung as HTML.
        webHtmlString = (abfallItem!!.muelltypenEntity.get(0) as MuelltypenEntity).beschreibung
        if (webHtmlString.length > 0) {
            // JavaScript is enabled, and scripts may open windows without a user gesture.
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            //added web view client
            webView?.setWebViewClient(CustomWebViewClient(this, webView!!))
            //added web chrome client
            webView?.setWebChromeClient(CustomWebChromeClient(this))
            // Loaded with null base and history URLs, as UTF-8 HTML. Link and page events go to
            // the custom clients set just above.
            webView?.loadDataWithBaseURL(
                null,
                webHtmlString,
                "text/html",
                "UTF-8",
                null
            )
            // A transparent background lets the activity's background colour show behind the HTML.
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webViewRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            webViewRelativeLayout.requestLayout()

        } else {
            // With no description, the web view is never loaded, and its container's height and
            // padding are cleared so the block takes no space.
            webViewRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRelativeLayout.requestLayout()
        }
    }

    //adding event to default calendar
    private fun addEventToDefaultCalendar() {
        // Builds an ACTION_INSERT intent so that a calendar app opens a prefilled event for the
        // user to confirm. It reads mainTitleIn, locationString and dateInString, so it must only
        // run after initView.
        Timber.logMessage("TimberOut", "addEventToDefaultCalendar")

        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra(
            CalendarContract.Events.TITLE,
            mainTitleIn
        )
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, locationString)
        intent.putExtra(
            CalendarContract.Events.DESCRIPTION,
            mainTitleIn
        )

        Timber.logMessage("TimberOut", "startTimeTimestamp == 0   ")

        // The event time is built in UTC, which is how all-day calendar events are stored.
        val startTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        // These formatters use the device's default time zone, so year, month and day are the
        // local calendar date of the timestamp.
        val fy = SimpleDateFormat("yyyy")
        val fm = SimpleDateFormat("MM")
        val fd = SimpleDateFormat("dd")

        startTime.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The helper's seconds value is turned into milliseconds. The !! throws if the helper
        // returns null.
        var timestampLong: Long = helper.getStringToTimestamp(dateInString)!!.toLong() * 1000
        val date = Date(timestampLong)

        val formattedDateYear = fy.format(date)
        val year = Integer.parseInt(formattedDateYear)

        val formattedDateMonth = fm.format(date)
        val month = Integer.parseInt(formattedDateMonth)

        val formattedDateDay = fd.format(date)
        val day = Integer.parseInt(formattedDateDay)

        startTime.setTime(date)

        // Calendar months are zero-based, so a formatted month of 3 is passed as 2. Hours, minutes
        // and seconds are zeroed, which gives midnight UTC of the local date.
        startTime.set(
            year,
            month - 1,
            day,
            0,
            0,
            0
        )

        // The all-day flag and the UTC time zone match the UTC-midnight begin time set above.
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("UTC").id)

        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME,
            startTime.timeInMillis
        )
        // The end time is exactly one day after the begin time, so the event covers that single
        // date.
        startTime.add(Calendar.DATE, 1)
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME,
            startTime.timeInMillis
        )
        // The calendar screen opens in a new task and is left out of the recent-apps list.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        startActivity(intent)

    }

    //getEventRelatedPermissions
    private fun getCalendarPermission() {
        // Both READ_CALENDAR and WRITE_CALENDAR must be granted before the event is added
        // directly.
        val hasReadCalendarPermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.READ_CALENDAR
        ) ==
                PackageManager.PERMISSION_GRANTED
        val hasWriteCalendarPermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.WRITE_CALENDAR
        ) ==
                PackageManager.PERMISSION_GRANTED

        // If either permission is missing, the yes/no dialog is shown before any system permission
        // prompt.
        if (hasReadCalendarPermission && hasWriteCalendarPermission){
            addEventToDefaultCalendar()
        }else{

            Timber.logMessage("TimberOut", "getLocationPermission: called 4")
            // The dialog's title, message and both button labels come from MainConfig.
            val alertFragment = CustomAlertDialogFragment.newInstance(
                mainConfig.alertEventServicesTitle,
                mainConfig.alertEventServicesMessage,
                mainConfig.eventServicesActionTitleOne,
                mainConfig.eventServicesActionTitleTwo, 2
            )
            // A failure to show the dialog is only logged. The click listener below is still
            // attached either way.
            try {
                alertFragment.show(supportFragmentManager, "yesNoAlert")
            } catch (ex: Exception) {
                ex.printStackTrace()
                Timber.logMessage("e", Unit.toString())
            }
            // "Yes" asks the system for both calendar permissions, and the answer arrives in
            // onRequestPermissionsResult under PERMISSIONS_REQUEST_WRITE_CALENDAR. "No" only logs,
            // and no event is added.
            alertFragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
                override fun onYesClicked() {
                    Timber.logMessage("TimberOut", "onYesClicked")

                    val permissionsArray =
                        arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                    ActivityCompat.requestPermissions(
                        this@AbfallSingleItemDetailsActivity,
                        permissionsArray,
                        PERMISSIONS_REQUEST_WRITE_CALENDAR
                    )

                }

                override fun onNoClicked() {
                    Timber.logMessage("TimberOut", "onNoClicked")
                }
            })
        }


    }

    private var mCalendarPermissionsGranted = false

    //result for permissions after yes pushed
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Passed to the superclass first so that fragments and the base activity also receive the
        // result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Timber.logMessage("TimberOut", "onRequestPermissionsResult: called")

        // Only the calendar request code is handled; results for other codes are ignored here.
        when (requestCode) {
            PERMISSIONS_REQUEST_WRITE_CALENDAR -> {
                mCalendarPermissionsGranted = false

                // An empty grantResults array means the request was cancelled, and nothing further
                // happens.
                if (grantResults.size != 0) {

                    // Only grantResults[0] is checked, which is READ_CALENDAR, the first entry of
                    // the requested array.
                    if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission granted")
                        mCalendarPermissionsGranted = true
                        //add event into user's default calendar
                        addEventToDefaultCalendar()

                    } else {
                        Timber.logMessage("TimberOut", "onRequestPermissionsResult: permission not granted")
                        mCalendarPermissionsGranted = false

                        // A permission counts as permanently denied when no rationale should be
                        // shown and it is still not granted. If a rationale should be shown, the
                        // user can simply be asked again.
                        var somePermissionsForeverDenied = false
                        for (permission in permissions) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                                //denied
                                Timber.logMessage("TimberOut", "denied  $permission")

                            } else {
                                if (ActivityCompat.checkSelfPermission(
                                        this,
                                        permission
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    //allowed
                                    Timber.logMessage("TimberOut", "allowed  $permission")

                                } else {
                                    //set to never ask again
                                    Timber.logMessage("TimberOut", "set to never ask again  $permission")

                                    somePermissionsForeverDenied = true

                                }
                            }
                        }
                        // A permanently denied permission can only be granted in the system
                        // settings, so the snackbar action opens them.
                        if (somePermissionsForeverDenied) {

                            Timber.logMessage("TimberOut", "somePermissionsForeverDenied")
                            // A named reference to the activity, used inside the snackbar's action
                            // lambda.
                            val activity: AbfallSingleItemDetailsActivity = this
                            val mainSnackbar =
                                Snackbar.make(
                                    mainTopCoordinatorLayout,
                                    mainConfig.snackbarCalendarMessage,
                                    Snackbar.LENGTH_LONG
                                )
                                    .setAction(mainConfig.snackbarCalendarBtnTitle) {
                                        // Tells onResume that the user went to the settings, so it
                                        // re-checks the permissions on return.
                                        goToSettingsFlagForCalendar = true
                                        val intent =
                                            Intent(Intent.ACTION_VIEW)
                                        intent.action =
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        // A "package:" URI with this app's package name opens this
                                        // app's details page in the settings.
                                        intent.data =
                                            Uri.parse("package:" + activity.packageName)
                                        intent.flags =
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                        activity.startActivity(intent)

                                    }
                            val mainSnackbarView = mainSnackbar.view
                            val textView =
                                mainSnackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            // Lets the calendar message wrap over more lines than the snackbar
                            // default.
                            textView.maxLines = mainConfig.maxLinesSnackBar  // set max number of lines visible
                            mainSnackbar.setCallback(object : Snackbar.Callback() {})
                            mainSnackbar.show()

                        }
                    }
                }
            }
        }
    }

    /**
     * The flag is false on a normal start or resume, so this check only acts after a trip to the
     * settings.
     */
    override fun onResume() {
        super.onResume()
        if (goToSettingsFlagForCalendar) {
            // The flag is cleared before checking, so later resumes do not add the event a second
            // time.
            goToSettingsFlagForCalendar = false

            val hasReadCalendarPermission = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_CALENDAR
            ) ==
                    PackageManager.PERMISSION_GRANTED
            val hasWriteCalendarPermission = ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_CALENDAR
            ) ==
                    PackageManager.PERMISSION_GRANTED

            // The event is added only if both permissions were granted in the settings; otherwise
            // the visit is just logged.
            if (hasReadCalendarPermission && hasWriteCalendarPermission) {
                //add event into user's default calendar
                addEventToDefaultCalendar()
            }
            else{
                Timber.logMessage("TimberOut", "nop permission")

            }
        }

    }


    //companion objects
    companion object {

        /**
         * The request code that onRequestPermissionsResult matches to recognise the calendar
         * permission request.
         */
        private const val PERMISSIONS_REQUEST_WRITE_CALENDAR = 123
        private const val READ_CALENDAR = Manifest.permission.READ_CALENDAR
        private const val WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR

    }

}
