package com.melnorex.shehryarkhan.hwkommunallibrary.calendar

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView.CalendarFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails.CalendarSingleItemDetailsActivity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Events: the list from the dashboard tile and its paging, the filter's date range, the details'
 * map marker, "add to calendar" intents and image viewer, and the push route into the details.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var cms: CmsServer

    @Before
    fun startCms() {
        cms = CmsServer.start(8089)
    }

    @After
    fun stopCms() {
        cms.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun tap(rv: RecyclerView, position: Int) {
        // Past the double-tap timeout, so a second tap is a tap of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        rv.scrollToPosition(position)
        idle()
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        idle()
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** Taps the events tile of the dashboard and opens the list it starts, with its first page. */
    private fun openList(): CalendarMainActivity {
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        idle()
        tap(dashboard.findViewById(R.id.dashboard_parent_module_recyclerView), GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == "veranstaltungen" })
        val list = Robolectric.buildActivity(CalendarMainActivity::class.java, started()).setup().get()
        waitFor("first page") { list.calendarRecyclerView.adapter?.itemCount == 10 && list.findViewById<View>(R.id.calendar_toolbar_search_imageView).isEnabled }
        return list
    }

    private fun openDetails(list: CalendarMainActivity, position: Int): Pair<CalendarItems, CalendarSingleItemDetailsActivity> {
        tap(list.calendarRecyclerView, position)
        val intent = started()
        val details = Robolectric.buildActivity(CalendarSingleItemDetailsActivity::class.java, intent).setup().get()
        idle()
        return intent.getSerializableExtra("CALENDAR_ITEM") as CalendarItems to details
    }

    private fun addToCalendar(details: CalendarSingleItemDetailsActivity): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        details.findViewById<View>(R.id.calendar_details_appointment_linearLayout).performClick()
        return started()
    }

    private fun ids(list: CalendarMainActivity) = list.calendarItems.mapNotNull { it?.id }

    @Test
    fun eventsTileListsFirstPageAndScrollingLoadsTheNextUntilNoneAreLeft() {
        val list = openList()
        assertEquals((1..10).toList(), ids(list))
        for (pageEnd in listOf(19, 19)) {
            list.calendarRecyclerView.scrollToPosition(list.calendarItems.size - 1)
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            waitFor("next page") { !list.adapter.isLoading }
            assertEquals((1..pageEnd).toList(), ids(list))
        }
        assertTrue(list.noMoreItemsOnceSnack)
    }

    @Test
    fun filterDateRangeNarrowsTheList() {
        val list = openList()
        list.findViewById<View>(R.id.calendar_toolbar_search_imageView).performClick()
        val filter = Robolectric.buildActivity(CalendarFilterActivity::class.java, started()).setup().get()
        for ((row, day) in listOf(R.id.calendar_filter_from_main_relativeLayout to 9L, R.id.calendar_filter_till_main_relativeLayout to 14L)) {
            filter.findViewById<View>(row).performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            val date = LocalDate.now().plusDays(day)
            picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        filter.findViewById<View>(R.id.calendar_toolbar_finish_textView).performClick()
        waitFor("filtered list") { ids(list) == listOf(8, 9, 10, 11) }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.calendar_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun detailsShowTheMarkerAndSendTheEventTimesToTheCalendar() {
        val (item, details) = openDetails(openList(), 0)
        assertEquals(item.bezeichnung, details.findViewById<TextView>(R.id.calendar_details_title_textView).text.toString())
        val map = details.supportFragmentManager.findFragmentById(R.id.calendar_details_map) as SupportMapFragment
        var position: LatLng? = null
        map.getMapAsync { position = it.markers.single().position }
        idle()
        assertEquals(LatLng(item.lat.toDouble(), item.lng.toDouble()), position)

        val insert = addToCalendar(details)
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        assertEquals(item.startUhrzeit * 1000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(item.endeUhrzeit * 1000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        assertEquals(item.bezeichnung, insert.getStringExtra(CalendarContract.Events.TITLE))
        assertTrue(insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION)!!.startsWith(item.veranstaltungsort))
    }

    @Test
    fun allDayEventsGoToTheCalendarAsWholeDays() {
        val list = openList()
        // A one-day event (row 1) starts and ends at UTC midnight of its day; a multi-day one (row 3)
        // ends at the midnight after its last day.
        for ((row, days) in listOf(1 to 0L, 3 to 3L)) {
            val (item, details) = openDetails(list, row)
            val insert = addToCalendar(details)
            val day = LocalDate.now().plusDays(row.toLong()).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
            assertTrue(item.isGanztag)
            assertTrue(insert.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
            assertEquals(day, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
            assertEquals(day + days * 86_400_000, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        }
    }

    @Test
    fun sliderImageOpensTheFullScreenViewer() {
        val (_, details) = openDetails(openList(), 0)
        val pager = details.findViewById<ViewGroup>(R.id.calendar_details_images_slider).getChildAt(0) as ViewGroup
        pager.getChildAt(0).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pushForAnEventOpensItsDetails() {
        val launch = Intent(app, MainActivityLibrary::class.java)
            .putExtra("module_name", "veranstaltungen").putExtra("item_url", "http://127.0.0.1:8089/calendar/item/3")
        Robolectric.buildActivity(MainActivityLibrary::class.java, launch).setup()
        waitFor("details") { shadowOf(app).peekNextStartedActivity() != null }
        val details = Robolectric.buildActivity(CalendarSingleItemDetailsActivity::class.java, started()).setup().get()
        assertEquals("Stadtführung durch die Altstadt", details.findViewById<TextView>(R.id.calendar_details_title_textView).text.toString())
        assertEquals(MainConfig().titleCalendar, details.supportActionBar!!.title)
    }

    @Test
    fun pushForAMissingEventShowsNotFound() {
        val launch = Intent(app, MainActivityLibrary::class.java)
            .putExtra("module_name", "veranstaltungen").putExtra("item_url", "http://127.0.0.1:8089/calendar/item/999")
        Robolectric.buildActivity(MainActivityLibrary::class.java, launch).setup()
        waitFor("alert") { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(MainConfig().alertTitleCalendarPushNotFound, shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }
}
