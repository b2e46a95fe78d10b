package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.content.Intent
import android.provider.CalendarContract
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

/**
 * Screen for one calendar item that hands it to the system calendar through ACTION_INSERT intents;
 * each case below builds its own intent and starts it.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
    MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
    GeneralDialogFragment.OnDialogFragmentClickListener, BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {

    

    private var calendarItem: CalendarItems? = null
    private var mainTitleIn = ""

    private var locationString = ""
    

    private val helper = HelperDate()


    /**
     * Epoch seconds stored as Int. Widen to Long before multiplying by 1000, because Int seconds
     * above about 2,147,483 would overflow once turned into milliseconds.
     */
    private var startDateTimestamp: Int = 0
    private var startTimeTimestamp: Int = 0
    private var endDateTimestamp: Int = 0
    private var endTimeTimestamp: Int = 0

    private var fullDay = false




    /**
     * Picks one insert case from the four timestamps and fullDay. The branch order matters,
     * because earlier tests catch combinations that later tests would also match. A zero value
     * takes different branches than a non-zero one.
     */
    private fun addEventToDefaultCalendar(){
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"))

        val intent = Intent(Intent.ACTION_INSERT)
            .setType("vnd.android.cursor.item/event")
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)



        //TEST FAILIURE STATES
       Timber.logMessage("C,startDateTimestamp",startDateTimestamp.toString())
       Timber.logMessage("C,startTimeTimestamp",startTimeTimestamp.toString())
       Timber.logMessage("C,endDateTimestamp",endDateTimestamp.toString())
       Timber.logMessage("C,endTimeTimestamp",endTimeTimestamp.toString())
       Timber.logMessage("C,FullDayCheck",fullDay.toString())

        //TEST CONDITION TO INSERT TO CALENDAR
        if(startDateTimestamp == endDateTimestamp){
            Timber.logMessage("CeSE-RT","startDateEQUALSendDate")
            //Check Start&EndTimesEQUAL
            if(startTimeTimestamp == endTimeTimestamp){
            Timber.logMessage("CeSE-RT-A","startTimeEQUALSendTime")
                //Check StartTime-Zero
                if(startTimeTimestamp==0){
                Timber.logMessage("CeSE-GB","Rewvers")
                fullDayCase()
                }
            }
            //Check StartTime&EndTime-NonZero
            else if(startTimeTimestamp != 0 && endTimeTimestamp !=0) {
                Timber.logMessage("CeSE-EW","Zebra")
                fromTillCase()
            }
            //Check startTime-Zero
            else if(startTimeTimestamp==0 && endTimeTimestamp!=0){
                Timber.logMessage("CeSE-QZZ","Hamroo")
                onlyTillCase()
            }
            else{
                Timber.logMessage("IAmSpecisldf","iortzzz")
                Timber.logMessage("IAmstartTamp",startTimeTimestamp.toString())
                Timber.logMessage("IAmendTitamp",endTimeTimestamp.toString())
                onlyFromCase()
            }
        }

        else{
            Timber.logMessage("fhufcated","testdt")

            // Reached only when the start and end dates differ. Each endDateTimestamp == 0 test
            // comes before the generic time tests, so an unset end date never reaches
            // fromTillCase.
            if (endDateTimestamp == 0 && startTimeTimestamp==endTimeTimestamp){
            //Cases for OnlyFrom = EndTime & EndDate = 0
            //CheckStartTime=EndTime & EndDate=0
                if(fullDay){
                    Timber.logMessage("CeSE2025","sfullDay")
                    fullDayCase()
                }
                else{
                    Timber.logMessage("CeSE2025","NotfullDay")
                    onlyFromCase()
                }
            }
            //Check  CheckEndTime
            else if(endDateTimestamp == 0 && (endTimeTimestamp!=0 && startTimeTimestamp!=endTimeTimestamp)) {
                if (fullDay) {
                    Timber.logMessage("CeSE2025", "endDateTimestamp-Zero-full-day")
                    fullDayCase()
                }
                else {
                    Timber.logMessage("CeSE2025", "endDateTimestamp-Zero-NotFullDay")
                    fromOnlyTillTimeCase()
                }
            }
            //CheckZero-ALL
            else if(endDateTimestamp == 0 && endTimeTimestamp==0 && startDateTimestamp!=0 && startTimeTimestamp!=0){
                    if (fullDay) {
                        Timber.logMessage("CeSE2025", "sfullDay")
                        fullDayCase()
                    } else {
                        Timber.logMessage("CeSE2025", "NotfullDay")
                        onlyFromCase()
                    }
            }

            //CheckStartTime == EndTime
            else if(startTimeTimestamp==endTimeTimestamp){
                Timber.logMessage("CeSE-PT-A","startTimeEQUALSendTime")
                if(fullDay){
                    Timber.logMessage("CeSE-PT-A","sfullDay")
                    fromTillCaseFullDay()
                }
                else{
                    Timber.logMessage("CeSE-PT-A","NotfullDay")
                    fromTillCase()
                }
            }

            //CheckStartTime & EndTime NON-ZERO
            else if(startTimeTimestamp !=0  && endTimeTimestamp != 0){
                Timber.logMessage("CeSE-PT-B","startTimeNOT-EQUALSendTime")
                // Both times are compared as formatted strings, so any change to getOnly24HTime's
                // output format changes which branch runs.
                val startTimeL = helper.getOnly24HTime(startTimeTimestamp)
                val endTimeL = helper.getOnly24HTime(endTimeTimestamp)
                //Start Time Compare
                if(startTimeL=="1:00" && endTimeL == "0:00"){
                    Timber.logMessage("CeSE-PT-C","startTimeConEQUALONe")
                    //Check FullDay Information
                    if(fullDay){
                        Timber.logMessage("CeSE-LS","systemOP")
                        fromTillCaseFullDay()
                    }
                    else{
                        Timber.logMessage("CeSE-LS","SystemQR")
                        onlyTillCase()
                    }
                }
                //Start Time Compare
                else{
                    Timber.logMessage("CeSE-PT-D","elser")
                    if(fullDay){
                        fromTillCaseFullDay()
                    }
                    else{
                        fromTillCase()
                    }
                }
            }

            else{
                // Fallback when no other rule matches: an all-day span from start date to end
                // date.
                Timber.logMessage("CeSENoneO","NonCaseELser")
                fromTillCaseFullDay()
            }

        }
    }

    //FullDayCase
    //All-day event on the start date
    private fun fullDayCase(){
        Timber.logMessage("full-Day-Case","Called--full-DayCase")
        //Getting the timestamps
        val tStart = startDateTimestamp.toLong()
        //Setting the initial time zone
        val tzid = TimeZone.getTimeZone("Europe/Berlin") // My current tz
        val utctz = TimeZone.getTimeZone("UTC") // UTC time
        val c = Calendar.getInstance(tzid)
        // The date is read in Berlin, but the event is built at UTC midnight, because the calendar
        // provider expects all-day events to start and end at 00:00 UTC.
        c.timeInMillis = tStart * 1000.toLong()  // My current Date and time
        val day = c[Calendar.DATE]  // Ex 20
        val month = c[Calendar.MONTH] // 0 - 11
        val year = c[Calendar.YEAR]
        val c2 = Calendar.getInstance(utctz)
        // Indexed set calls Calendar.set(year, month, day, hour, minute, second), so this sets
        // 00:00:00; milliseconds are cleared on the next line.
        c2[year, month, day, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        val beginMillis =  c2.timeInMillis
        c2[year, month, day, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        c2.add(Calendar.DATE, 0)
        val endMillis =  c2.timeInMillis
        // Begin and end are the same UTC midnight here.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )
            .putExtra(
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY
            )
        startActivity(intent)
    }


    private fun onlyFromCase(){
        Timber.logMessage("Folo-onlyFrom_Case","only-From-Case")

        //Getting the timestamps
        val tStart = calendarItem!!.startDatum
        val tStarttime = calendarItem!!.startUhrzeit
        val tEndDate = startDateTimestamp.toLong()

        val timeZone = TimeZone.getTimeZone("Europe/Berlin")

        // Start date and time in the device's default timezone
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = tStart * 1000L // Convert seconds to milliseconds

        val startCalendarTime = Calendar.getInstance()
        startCalendarTime.timeInMillis = tStarttime * 1000L // Convert seconds to milliseconds

        // Date fields come from startDatum and clock fields from startUhrzeit, both in the
        // device's default zone. Milliseconds keep their value from getInstance().
        val finalStartmainCal = Calendar.getInstance()
        finalStartmainCal.set(startCalendar.get(Calendar.YEAR),
            startCalendar.get(Calendar.MONTH),
            startCalendar.get(Calendar.DATE),
            startCalendarTime.get(Calendar.HOUR_OF_DAY),
            startCalendarTime.get(Calendar.MINUTE),
            startCalendarTime.get(Calendar.SECOND))

        val endCalendar = Calendar.getInstance()
        // End is midnight, device zone, of the day of startDateTimestamp.
        endCalendar.timeInMillis = tEndDate * 1000L // Convert seconds to milliseconds
        endCalendar[Calendar.HOUR_OF_DAY] = 0
        endCalendar[Calendar.MINUTE] = 0
        endCalendar[Calendar.SECOND] = 0
        endCalendar[Calendar.MILLISECOND] = 0

        Timber.logMessage("only-From-Case", "Start: ${finalStartmainCal.time}, End: ${endCalendar.time}")

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, finalStartmainCal.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCalendar.timeInMillis)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )

        startActivity(intent)
    }

    //Case from/till
    //FullDay
    private fun fromTillCaseFullDay(){
        val tStart = calendarItem!!.startDatum
        val tEnd = calendarItem!!.endeDatum
        //Setting the initial time zone
        val tzid = TimeZone.getTimeZone("Europe/Berlin") // My current tz
        val utctz = TimeZone.getTimeZone("UTC") // UTC time
        val c = Calendar.getInstance(tzid)
        // The start day is read in Berlin, so a start timestamp late in the UTC day can fall on
        // the following Berlin date.
        c.timeInMillis = tStart * 1000.toLong()  // My current Date and time
        val day = c[Calendar.DATE]  // Ex 20
        val month = c[Calendar.MONTH] // 0 - 11
        val year = c[Calendar.YEAR]

        c.timeInMillis = tEnd * 1000.toLong()
        val day2 = c[Calendar.DATE]  // Ex 20
        val month2 = c[Calendar.MONTH] // 0 - 11
        val year2 = c[Calendar.YEAR]

        val c2 = Calendar.getInstance(utctz)
        c2[year, month, day, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        val beginMillis =  c2.timeInMillis
        c2[year2, month2, day2, 0, 0] = 0
        c2[Calendar.MILLISECOND] = 0
        // All-day end times are exclusive, so the end goes to midnight after the last day.
        // Example: an event ending on day D gets end = D+1 at 00:00 UTC.
        c2.add(Calendar.DATE, 1) // moving to next day
        var endMillis =  c2.timeInMillis

        // Zone used to read the end date
        val localZone = ZoneId.of("UTC")
        // Convert the epoch seconds to an Instant in that zone
        val localDateTime = Instant.ofEpochSecond(tEnd).atZone(localZone)

        // Convert to a date at the start of the day, then add one day
        endMillis = localDateTime.toLocalDate()
            .plusDays(1)
            .atStartOfDay(ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )

        startActivity(intent)
    }

    /**
     * Event whose start is fixed at 07:59:59.999 Berlin time on the start date and whose end comes
     * from endeDatum plus endeUhrzeit.
     */
    private fun onlyTillCase(){
        Timber.logMessage("FUJIO-onlyTill-Case","only-Till-Case")
        //Getting the timestamps
        val tStart = calendarItem!!.startDatum
        val tEndDate = calendarItem!!.endeDatum
        val tEndtime = calendarItem!!.endeUhrzeit
        // Set initial timezone
        val timeZone = TimeZone.getTimeZone("Europe/Berlin")

        // Start date in the Berlin timezone, fixed at 07:59:59.999
        val startCalendar = Calendar.getInstance(timeZone)
        startCalendar.timeInMillis = tStart * 1000L // Convert seconds to milliseconds
        // Overwrites the clock fields and keeps the date, so the result stays on the Berlin
        // calendar day of tStart.
        startCalendar[Calendar.HOUR_OF_DAY] = 7
        startCalendar[Calendar.MINUTE] = 59
        startCalendar[Calendar.SECOND] = 59
        startCalendar[Calendar.MILLISECOND] = 999
        // End date combined with the end time
        val endtimeLoc = helper.getOnly24HTimeNew(tEndtime)
        // The !! throws if getOnly24HTimeNew returns null for this endeUhrzeit.
        val endTimeMillis = helper.getDateCorrectEventNew(tEndDate, endtimeLoc!!)


        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startCalendar.timeInMillis)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
            .putExtra(CalendarContract.Events.TITLE, mainTitleIn)
            .putExtra(CalendarContract.Events.DESCRIPTION, mainTitleIn)
            .putExtra(
                CalendarContract.Events.EVENT_LOCATION,
                locationString + " " + calendarItem!!.strasse + " " + calendarItem!!.hausnummer + " " + calendarItem!!.plz + " " + calendarItem!!.ort
            )

        startActivity(intent)
    }




}
