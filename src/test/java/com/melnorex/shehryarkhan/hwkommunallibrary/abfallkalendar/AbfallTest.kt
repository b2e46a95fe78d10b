/*
 * Runs the waste-collection module end to end. It opens the list from its dashboard tile and
 * checks the relative day labels and the paging. It narrows the list by type and district, adds
 * one date to the device calendar and exports chosen dates as ICS text. Expected dates are
 * computed from LocalDate.now(), so they hold on any run day as long as the served dates are
 * relative to today. open() is the shared entry and waits until the list and the filter button are
 * ready, so every later tap starts from a loaded screen.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.abfallkalendar

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallCustomCalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallExportAppointmentActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallSingleItemDetails.AbfallSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Waste dates (stubs/cms/data/abfall.json, 16 dates from today on): the list from the dashboard
 * tile with its day counts and paging, the type/district filter, "add to calendar" of a row and
 * the export of chosen dates as ICS text.
 */
class AbfallTest : AppScreenTest() {

    private fun open(): AbfallMainActivity {
        val list = openTile("abfallkalender", AbfallMainActivity::class.java)
        // Ten rows make the first page, and the search icon being enabled is the sign that filter
        // options exist before a test opens the filter or export.
        waitFor("list and filter options") {
            list.abfallRecyclerView.adapter?.itemCount == 10 && list.findViewById<View>(R.id.abfall_toolbar_search_imageView).isEnabled
        }
        return list
    }

    /**
     * Reads only attached rows; the tests keep to the first few with take(n), or to short filtered
     * lists.
     */
    private fun columnTexts(list: AbfallMainActivity, id: Int) =
        (0 until list.abfallRecyclerView.childCount).map { list.abfallRecyclerView.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /**
     * Uses today in the default zone; the calendar test switches that zone to Berlin before
     * calling it.
     */
    private fun day(days: Long) = LocalDate.now().plusDays(days)

    /** The filter option row's text view. */
    private val option = R.id.abfall_filter_item_textView

    @Test
    fun tileListsTheDatesAsTodayTomorrowAndDaysToGo() {
        val list = open()
        assertEquals(AbfallMainActivity::class.java.name, list.componentName.className)
        assertEquals(listOf("Restmüll", "Biomüll", "Papier", "Gelber Sack"), columnTexts(list, R.id.abfall_item_title_textView).take(4))
        // Labels follow the days until each date: 0 is Heute, 1 is Morgen, otherwise "In n Tagen";
        // no date falls 4 days out, so the fifth row already reads "In 5 Tagen".
        assertEquals(listOf("Heute", "Morgen", "In 2 Tagen", "In 3 Tagen", "In 5 Tagen"), columnTexts(list, R.id.abfall_item_calendar_textView).take(5))
        assertEquals(listOf("Nord", "Süd", "Ost"), columnTexts(list, R.id.abfall_item_location_textView).take(3))
    }

    @Test
    fun scrollingLoadsTheNextPageUntilNoneAreLeft() {
        val list = open()
        // The first scroll loads the remaining six (16 in all); the second finds none, so the size
        // stays 16 and noMoreItemsOnceSnack must be set. idle(1600) advances the clock before
        // polling.
        for (size in listOf(16, 16)) {
            list.scrollView.scrollTo(0, 100_000)
            idle(1600)
            waitFor("next page") { list.abfallItems.size == size && !list.adapter.isLoading }
        }
        assertTrue(list.noMoreItemsOnceSnack)
    }

    @Test
    fun typeAndDistrictFilterNarrowTheListAndCancelRestoresIt() {
        val list = open()
        val filter = openFilter(list, R.id.abfall_toolbar_search_imageView, AbfallFilterActivity::class.java)
        // One type and one district are ticked together, so only dates matching both remain.
        tick(filter.findViewById(R.id.abfall_type_filter_recyclerView), "Restmüll", option)
        tick(filter.findViewById(R.id.abfall_district_filter_recyclerView), "Nord", option)
        filter.findViewById<View>(R.id.abfall_toolbar_finish_textView).performClick()
        // Only Restmüll in Nord: today and in 19 days.
        waitFor("filtered list") { list.abfallItems.size == 2 }
        assertEquals(listOf("Heute", "In 19 Tagen"), columnTexts(list, R.id.abfall_item_calendar_textView))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.abfall_filter_active_mode_relativeLayout).visibility)
        // While a filter is active the export button is hidden.
        assertEquals(View.GONE, list.findViewById<View>(R.id.abfall_details_export_btn_relativeLayout).visibility)

        list.findViewById<View>(R.id.abfall_filter_active_mode_cancel_button).performClick()
        // Advances the clock after cancelling, then waits for the unfiltered first page of ten
        // rows.
        idle(2000)
        waitFor("whole list") { list.abfallItems.size == 10 }
    }

    /** On a device in the town's zone, east of UTC: the all-day event covers the row's day from UTC midnight on. */
    @Test
    fun rowAddsItsDayToTheCalendarAsAllDayEvent() {
        val zone = TimeZone.getDefault()
        // Berlin is east of UTC: tomorrow's local midnight is 22:00 or 23:00 UTC the previous day,
        // while the expected begin is UTC midnight of tomorrow's date. The default zone is
        // restored in finally so later tests do not inherit it.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            addsTomorrowToTheCalendar()
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun addsTomorrowToTheCalendar() {
        val list = open()
        // Row 1 is tomorrow's date, Biomüll in Süd, as the first-page columns show.
        tapRow(list.abfallRecyclerView, 1)
        val details = next(AbfallSingleItemDetailsActivity::class.java)
        assertEquals("Morgen", details.findViewById<TextView>(R.id.abfall_details_calendar_textView).text.toString())
        val insert = addToCalendar(details.findViewById(R.id.abfall_details_appointment_linearLayout))
        // Epoch seconds times 1000 give the milliseconds the calendar extras carry; the end is
        // exactly one day (86,400,000 ms) later.
        val begin = day(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond() * 1000
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("vnd.android.cursor.item/event", insert.type)
        assertTrue(insert.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
        assertEquals(begin, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(begin + 86_400_000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        assertEquals("Biomüll", insert.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("Süd", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
    }

    private fun openExport(list: AbfallMainActivity): AbfallExportAppointmentActivity {
        list.findViewById<View>(R.id.abfall_details_export_btn_relativeLayout).performClick()
        return next(AbfallExportAppointmentActivity::class.java)
    }

    @Test
    fun exportWritesTheChosenDatesAsIcsAndShowsIt() {
        val export = openExport(open())
        // Restmüll in any district, up to 12 days from today.
        tick(export.findViewById(R.id.abfall_type_export_termin_recyclerView), "Restmüll", option)
        pickDate(export.findViewById(R.id.abfall_export_termin_till_main_relativeLayout), day(12))
        export.findViewById<View>(R.id.abfall_export_termin_btn_relativeLayout).performClick()
        val shown = started(AbfallCustomCalendarMainActivity::class.java)
        val ics = shown.getStringExtra("icsContent")!!
        // Restmüll up to day 12: today, in 5 and in 12 days, each a whole day.
        val ymd = DateTimeFormatter.BASIC_ISO_DATE
        // Three DTSTART lines mean exactly these three dates and no others; trim() drops any
        // leftover whitespace so only the values are compared.
        assertEquals(listOf(0L, 5L, 12L).map { "DTSTART;VALUE=DATE:" + day(it).format(ymd) },
            ics.lines().filter { it.startsWith("DTSTART") }.map { it.trim() })
        assertTrue(ics.startsWith("BEGIN:VCALENDAR\r\nVERSION:2.0\r\n"))
        // The first event is today's, and its DTEND is the next day because an all-day DTEND is
        // exclusive; every line ends in CRLF.
        assertTrue(ics.contains("DTEND;VALUE=DATE:${day(1).format(ymd)}\r\nSUMMARY:Restmüll\r\nLOCATION:Nord\r\nEND:VEVENT\r\n"))
        assertTrue(ics.endsWith("END:VCALENDAR\r\n"))

        // The started intent is launched for real to check that the screen shows the same ICS text
        // unchanged.
        val calendar = launch(AbfallCustomCalendarMainActivity::class.java, shown)
        assertEquals(ics, calendar.findViewById<TextView>(R.id.abfall_custom_calendar_main_textView).text.toString())
    }

    @Test
    fun exportWithoutMatchingDatesStaysAndSaysSo() {
        val export = openExport(open())
        // Gelber Sack in Süd comes in 17 days; the range ends in 10.
        tick(export.findViewById(R.id.abfall_type_export_termin_recyclerView), "Gelber Sack", option)
        tick(export.findViewById(R.id.abfall_district_export_termin_recyclerView), "Süd", option)
        pickDate(export.findViewById(R.id.abfall_export_termin_till_main_relativeLayout), day(10))
        export.findViewById<View>(R.id.abfall_export_termin_btn_relativeLayout).performClick()
        // Staying means the snackbar shows on the export screen itself; peekNextStartedActivity
        // checks the queue without consuming it.
        waitFor("snackbar") { export.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(MainConfig().noMoreItemSnackBarMessage,
            export.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun htmlAnswerShowsTheServerErrorDialog() {
        val tile = tileIntent("abfallkalender")
        val item = tile.getSerializableExtra("DASHBOARD_ITEM") as DashboardEntity
        // Appending "/wartung" to the item's url makes the list load from a path that answers with
        // HTML, so the server error dialog must show its title.
        tile.putExtra("DASHBOARD_ITEM", item.copy(url = item.url + "/wartung"))
        launch(AbfallMainActivity::class.java, tile)
        assertEquals(MainConfig().serverErrorTitle, alertTitle())
    }
}
