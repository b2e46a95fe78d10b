package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems

/**
 * Detail screen for a single calendar entry; it also receives map, map-type dialog, general
 * dialog, image slider and slider page callbacks.
 */
class CalendarSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        GeneralDialogFragment.OnDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    /**
     * Object of [CalendarItems]
     */
    private var calendarItem: CalendarItems? = null

    /**
     * Filled from calendarItem by timingTextViewIn; a zero end date or end time is treated as "not
     * set" by the branches there.
     */
    private var startDateTimestamp = 0
    private var endDateTimestamp = 0
    private var startTimeTimestamp = 0
    private var endTimeTimestamp = 0
    private var fullDay = false

    private lateinit var timingMainLinearLayout: LinearLayout
    private lateinit var timingTextView: TextView

    // region Timing Text View
    private val helper = HelperDate()

    /**
     * The timing text is built from German literals and concatenated values rather than string
     * resources.
     */
    @SuppressLint("SetTextI18n")
    private fun timingTextViewIn() {
        // calendarItem must be assigned, and both timing views initialised, before this runs;
        // otherwise the !! or lateinit access throws.
        fullDay = calendarItem!!.isGanztag
        startDateTimestamp = calendarItem!!.startDatum
        endDateTimestamp = calendarItem!!.endeDatum
        startTimeTimestamp = calendarItem!!.startUhrzeit
        endTimeTimestamp = calendarItem!!.endeUhrzeit

        Timber.logMessage("startDateTimestamp", "$startDateTimestamp")
        Timber.logMessage("startTimeTimestamp", "$startTimeTimestamp")
        Timber.logMessage("endDateTimestamp", "$endDateTimestamp")
        Timber.logMessage("endTimeTimestamp", "$endTimeTimestamp")
        Timber.logMessage("FULL-DAY", "$fullDay")

        // Same start and end date shows only times; different dates show dates with optional
        // times.
        when {
            startDateTimestamp == endDateTimestamp -> {   //Datum-ST  == Datum-END
                Timber.logMessage("CASE-RT", "startDateEQUALSendDate")

                // With equal date and equal time, only a full-day entry shows text; otherwise the
                // row is emptied and made INVISIBLE, which keeps its layout slot, unlike GONE.
                if (startTimeTimestamp == endTimeTimestamp) {  //Datum(RT)  && Uhrzeit(R) Fall1
                    Timber.logMessage("CASE-RT-A", "startTimeEQUALSendTime")
                    if (fullDay) { //GanzTag true
                        Timber.logMessage("CASE-RT-B", "FULL-Day")
                        timingTextView.text = "Ganztägig"
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()
                        timingMainLinearLayout.visibility = View.VISIBLE

                    } else {

                        Timber.logMessage("CASE-RT-B", "Nothing")
                        timingTextView.text = ""
                        timingMainLinearLayout.layoutParams.height = -15
                        timingMainLinearLayout.setPadding(0, 0, 0, 0)
                        timingMainLinearLayout.requestLayout()
                        timingMainLinearLayout.visibility = View.INVISIBLE
                    }
                } else {
                    //Datum(RT)  && Uhrzeit(NR) FALL2
                    Timber.logMessage("CASE-RT-C", "startTimeNOT-EQUAlSendTime")
                    // A zero end time means no end, so the text becomes "Ab ... Uhr" instead of a
                    // range.
                    if (endTimeTimestamp != 0) {
                        Timber.logMessage("CASE-RT-CZ", "endTimeNOT-ZERO")
                        val startTimeConverted =
                            helper.getOnly24HLeadingZeroTime(startTimeTimestamp)
                        val endTimeConverted =
                            helper.getOnly24HLeadingZeroTime(endTimeTimestamp)
                        val timeText = "$startTimeConverted Uhr bis"
                        val tTime = "$endTimeConverted Uhr"

                        // If the helper yields "09:00" and "11:30", the shown text is "09:00 Uhr
                        // bis 11:30 Uhr ".
                        val fullTiming = "$startTimeConverted Uhr bis $endTimeConverted Uhr "
                        val fullTiming1 =
                            if (fullDay) {//TRUE
                                if (startTimeConverted == "00:00") {
                                    "$timeText $tTime "
                                } else {
                                    "$timeText $tTime "
                                }
                            } else {
                                if (startTimeConverted == "00:00") {
                                    "$timeText $tTime "
                                } else {
                                    "$timeText $tTime "
                                }
                            }

                        timingTextView.text = fullTiming1
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()

                    } else {
                        Timber.logMessage("CASE-RT-CY", "endTime-ZERO")
                        val startTimeConverted =
                            helper.getOnly24HLeadingZeroTime(startTimeTimestamp)
                        val timeText = "Ab $startTimeConverted Uhr"
                        val fullTiming1 =
                            if (fullDay) {//TRUE
                                if (startTimeConverted == "00:00") {
                                    "$timeText "
                                } else {
                                    "$timeText "
                                }
                            } else {
                                if (startTimeConverted == "00:00") {
                                    "$timeText "
                                } else {
                                    "$timeText "
                                }
                            }

                        timingTextView.text = fullTiming1
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()
                    }
                }
            }
            else -> { //START-DATE != END-DATE  FALL3
                Timber.logMessage("CASE-PT", "startDateNOT-EQUALSendDate")
                // The helper result is forced non-null with !!, so a null throws here before the
                // month dot is stripped.
                var st = helper.getDateTimeFiguresOnly(startDateTimestamp)
                st = removeDotAfterMMM(st!!)
                var et = helper.getDateTimeFiguresOnly(endDateTimestamp)
                et = removeDotAfterMMM(et!!)

                val stc = helper.getOnly24HLeadingZeroTime(startTimeTimestamp)
                Timber.logMessage("startTimeConverted", "$stc")
                val etc = helper.getOnly24HLeadingZeroTime(endTimeTimestamp)
                Timber.logMessage("endTimeConverted", "$etc")

                // The order of these checks matters. Together the first three cover every case
                // with a zero end date, so the final else is reached only when endDateTimestamp is
                // nonzero.
                if (endDateTimestamp == 0 && startTimeTimestamp == endTimeTimestamp) { //END-DATE == 0 && START-TIME == END-TIME FALL3A
                    Timber.logMessage("CASE-PT-A", "startTimeEQUALSendTime")
                    val fullDate = "$st $stc Uhr $et "
                    val fullTiming =
                        if (fullDay) { //TRUE   == Ganzt
                            "$st, Ganztägig "
                        } else { //FALSE  == !Ganzt !S-TIME
                            // A start time of "00:00" is treated as "no time given", and only the
                            // date is shown.
                            if (stc == "00:00") {
                                "$st"
                            } else {
                                "$st, $stc Uhr "
                            }
                        }
                    timingTextView.text = fullTiming
                    timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    timingMainLinearLayout.requestLayout()

                } else if (endDateTimestamp == 0 && endTimeTimestamp != 0
                    && startTimeTimestamp != endTimeTimestamp
                ) { //END-DATE == 0 && END-TIME != 0 && Start-TIME != END-TIME  FALL3AR
                    Timber.logMessage("CASEUIOP", "startTimeTimestamp != endTimeTimestamp")
                    val fullDate = "$st $stc Uhr $et "
                    val fullTiming =
                        if (fullDay) { //TRUE   == Ganzt
                            "$st, Ganztägig "
                        } else { //FALSE ==  !Ganzt !ST !END
                            if (stc == "00:00") {
                                "$st bis $etc Uhr "
                            } else {
                                "$st, $stc Uhr bis $etc Uhr "
                            }
                        }
                    timingTextView.text = fullTiming
                    timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    timingMainLinearLayout.requestLayout()

                } else if (endDateTimestamp == 0
                    && endTimeTimestamp == 0 && startDateTimestamp != 0 && startTimeTimestamp != 0
                ) { //END-DATE == 0 && END-TIME == 0  FALL3ARR
                    Timber.logMessage("CASE-END-DATE-TIME", "endDateTimestamp-0, endTimeTimestamp-0")
                    val fullDate = "$st $stc Uhr $et "
                    val fullTiming =
                        if (fullDay) { //TRUE   == Ganzt
                            "$st, Ganztägig "
                        } else { //FALSE ==  !Ganzt !ST !END
                            if (stc == "00:00") {
                                st.toString()
                            } else {
                                "$st, $stc Uhr "
                            }
                        }
                    timingTextView.text = fullTiming
                    timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                    timingMainLinearLayout.requestLayout()

                } else {
                    Timber.logMessage("CASE-PT-B", "startTimeNOT-EQUALSendTime")
                    //FALL6 special case
                    if (stc == "1:00" && etc == "0:00") {
                        Timber.logMessage("CASE-PT-C", "stCOmpöexpW")
                        val fullDate = "$st bis $et $etc Uhr "
                        val fullTiming =
                            if (fullDay) { //TRUE   == Ganzt
                                "$st bis $et, Ganztägig "
                            } else { //FALSE ==  !Ganzt !ST !END
                                "$st bis $et, Ganztägig "
                            }
                        timingTextView.text = fullTiming
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()

                    } else {
                        Timber.logMessage("CASE-PT-D", "stCOmpQTWOexpW")
                        val fullDate = "$st $stc Uhr bis $et $etc Uhr "
                        val fullTiming =
                            if (fullDay) {
                                "$st bis $et" + ", " + "Ganztägig"
                            } else {
                                // With a midnight start, only the end time is appended, to the end
                                // date.
                                if (stc == "00:00") {
                                    "$st bis $et, $etc Uhr "
                                } else {
                                    "$st, $stc Uhr bis $et, $etc Uhr "
                                }
                            }
                        timingTextView.text = fullTiming
                        timingMainLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                        timingMainLinearLayout.requestLayout()
                    }
                }
            }
        }
    }

    /**
     * Drops a dot that directly follows a three-character word run starting at a word boundary, so
     * "Okt." becomes "Okt" while "Mo." or "2024." stay unchanged. On any exception the input is
     * returned as is.
     */
    fun removeDotAfterMMM(input: String): String {
        return try {
            Regex("(\\b\\w{3})\\.").replace(input) { match ->
                match.value.removeSuffix(".")
            }
        } catch (e: Exception) {
            Timber.logMessage("TimberOut", "Error removing dot after MMM: ${e.message}")
            input
        }
    }
    // endregion

    //region Image-Slider
    private var listImagesUrl: ArrayList<String> = arrayListOf()

    /**
     * Appends to listImagesUrl without clearing it first; calendarItem must be non-null.
     */
    private fun imagesUrlsFetchForSlider() {
        val listImageBilderUrl = calendarItem!!.bilder
        for (i in listImageBilderUrl.indices) {
            listImagesUrl.add(listImageBilderUrl[i].url)
        }
    }
    //endregion Image-Slider
}
