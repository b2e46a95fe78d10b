/*
 * Drives the events screens the way a user would, through helpers inherited from AppScreenTest,
 * and checks what each screen shows or sends on. Most tests start at openList, which opens the
 * list from the dashboard tile and waits for its first ten rows. openDetails then taps a row and
 * returns two things: the item the details screen was started with and the screen itself.
 * Assertions can therefore compare what is shown or sent against that item. The two push tests
 * skip the list and enter the details through a push launch instead.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.calendar

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView.CalendarFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails.CalendarSingleItemDetailsActivity
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Events: the list from the dashboard tile and its paging, the filter's date range, the details'
 * map marker, "add to calendar" intents and image viewer, and the push route into the details.
 */
class CalendarTest : AppScreenTest() {

    /** Taps the events tile of the dashboard and opens the list it starts, with its first page. */
    private fun openList(): CalendarMainActivity {
        val list = openTile("veranstaltungen", CalendarMainActivity::class.java)
        // Also waits until the search icon is enabled, because filterDateRangeNarrowsTheList taps
        // that icon straight after openList returns.
        waitFor("first page") { list.calendarRecyclerView.adapter?.itemCount == 10 && list.findViewById<View>(R.id.calendar_toolbar_search_imageView).isEnabled }
        return list
    }

    /**
     * Taps the row at position and waits for the details screen. It returns the item passed in the
     * CALENDAR_ITEM extra together with the screen, so a test can check shown and sent values
     * against the data the screen was started with.
     */
    private fun openDetails(list: CalendarMainActivity, position: Int): Pair<CalendarItems, CalendarSingleItemDetailsActivity> {
        tapRow(list.calendarRecyclerView, position)
        val details = next(CalendarSingleItemDetailsActivity::class.java)
        // Lets the details screen finish its pending work before its views are read.
        idle()
        return details.intent.getSerializableExtra("CALENDAR_ITEM") as CalendarItems to details
    }

    /**
     * Taps the details' appointment row and returns the intent that tap started, through the
     * inherited overload that takes a View.
     */
    private fun addToCalendar(details: CalendarSingleItemDetailsActivity) =
        addToCalendar(details.findViewById(R.id.calendar_details_appointment_linearLayout))

    /**
     * Ids of the loaded items in list order, with null entries dropped.
     */
    private fun ids(list: CalendarMainActivity) = list.calendarItems.mapNotNull { it?.id }

    @Test
    fun eventsTileListsFirstPageAndScrollingLoadsTheNextUntilNoneAreLeft() {
        val list = openList()
        assertEquals((1..10).toList(), ids(list))
        // Scrolls to the end twice. The first scroll grows the list from 10 to 19 items. The
        // second finds nothing more, so the list stays at 19 and the once-only no-more flag is
        // set, which is checked after the loop.
        for (pageEnd in listOf(19, 19)) {
            list.calendarRecyclerView.scrollToPosition(list.calendarItems.size - 1)
            // Lets 1500 ms pass so that a delayed load step comes due before the adapter's loading
            // flag is polled.
            idle(1500)
            waitFor("next page") { !list.adapter.isLoading }
            assertEquals((1..pageEnd).toList(), ids(list))
        }
        assertTrue(list.noMoreItemsOnceSnack)
    }

    @Test
    fun filterDateRangeNarrowsTheList() {
        val list = openList()
        val filter = openFilter(list, R.id.calendar_toolbar_search_imageView, CalendarFilterActivity::class.java)
        // From is set 9 days ahead and till 14 days ahead. The list expected after finishing holds
        // only ids 8 to 11.
        for ((row, day) in listOf(R.id.calendar_filter_from_main_relativeLayout to 9L, R.id.calendar_filter_till_main_relativeLayout to 14L)) {
            pickDate(filter.findViewById(row), LocalDate.now().plusDays(day))
        }
        filter.findViewById<View>(R.id.calendar_toolbar_finish_textView).performClick()
        waitFor("filtered list") { ids(list) == listOf(8, 9, 10, 11) }
        // The active-filter banner must be visible once a range is applied.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.calendar_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun detailsShowTheMarkerAndSendTheEventTimesToTheCalendar() {
        val (item, details) = openDetails(openList(), 0)
        assertEquals(item.bezeichnung, details.findViewById<TextView>(R.id.calendar_details_title_textView).text.toString())
        assertEquals(LatLng(item.lat.toDouble(), item.lng.toDouble()), map(details, R.id.calendar_details_map).markers.single().position)

        val insert = addToCalendar(details)
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        // The item holds start and end in seconds and the intent carries milliseconds, so a start
        // of 1,000 s must arrive as 1,000,000.
        assertEquals(item.startUhrzeit * 1000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(item.endeUhrzeit * 1000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        assertEquals(item.bezeichnung, insert.getStringExtra(CalendarContract.Events.TITLE))
        // Only the start of the location is checked, so more text may follow the venue.
        assertTrue(insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION)!!.startsWith(item.veranstaltungsort))
    }

    @Test
    fun allDayEventsGoToTheCalendarAsWholeDays() {
        val list = openList()
        // A one-day event (row 1) starts at UTC midnight of its day and ends at the next; a multi-day
        // one (row 3) ends at the midnight after its last day.
        for ((row, days) in listOf(1 to 1L, 3 to 3L)) {
            val (item, details) = openDetails(list, row)
            val insert = addToCalendar(details)
            // Expected start in ms: UTC midnight of today plus row days. Row 1 starts tomorrow and
            // row 3 starts three days on.
            val day = LocalDate.now().plusDays(row.toLong()).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
            assertTrue(item.isGanztag)
            assertTrue(insert.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
            assertEquals(day, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            // The end lies days × 86,400,000 ms after the start. For row 3 that is 3 × 86,400,000
            // = 259,200,000 ms.
            assertEquals(day + days * 86_400_000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        }
    }

    @Test
    fun sliderImageOpensTheFullScreenViewer() {
        val (_, details) = openDetails(openList(), 0)
        // Takes the slider's first child as its pager, and the pager's first child as the first
        // image page.
        val pager = details.findViewById<ViewGroup>(R.id.calendar_details_images_slider).getChildAt(0) as ViewGroup
        pager.getChildAt(0).performClick()
        // The full-screen viewer appears as a dialog, so the latest dialog Robolectric recorded
        // must be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pushForAnEventOpensItsDetails() {
        launchPush("veranstaltungen", "http://127.0.0.1:8089/calendar/item/3")
        val details = next(CalendarSingleItemDetailsActivity::class.java)
        assertEquals("Stadtführung durch die Altstadt", details.findViewById<TextView>(R.id.calendar_details_title_textView).text.toString())
        // The action bar title comes from the config's calendar title, not from the event.
        assertEquals(MainConfig().titleCalendar, details.supportActionBar!!.title)
    }

    @Test
    fun pushForAMissingEventShowsNotFound() {
        launchPush("veranstaltungen", "http://127.0.0.1:8089/calendar/item/999")
        // A push for an id the server doesn't know ends in an alert whose title is the config's
        // not-found text.
        assertEquals(MainConfig().alertTitleCalendarPushNotFound, alertTitle())
    }
}
