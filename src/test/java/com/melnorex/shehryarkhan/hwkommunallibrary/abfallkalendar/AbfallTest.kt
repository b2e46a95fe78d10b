package com.melnorex.shehryarkhan.hwkommunallibrary.abfallkalendar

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
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsServer
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView.AbfallFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallCustomCalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallExportAppointmentActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity.AbfallMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallSingleItemDetails.AbfallSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Waste dates (stubs/cms/data/abfall.json, 16 dates from today on): the list from the dashboard
 * tile with its day counts and paging, the type/district filter, "add to calendar" of a row and
 * the export of chosen dates as ICS text.
 */
@RunWith(RobolectricTestRunner::class)
class AbfallTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var cms: CmsServer

    @Before
    fun startCms() {
        cms = CmsServer.start(8089)
    }

    // Destroyed after each test, so no list stays registered for filter results (LocalBroadcastManager outlives a test).
    private val lists = mutableListOf<ActivityController<AbfallMainActivity>>()

    @After
    fun stopCms() {
        lists.forEach { it.destroy() }
        cms.stop()
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(AbfallMainActivity::class.java, intent).also { lists += it }.setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun tap(rv: RecyclerView, position: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        idle()
    }

    private fun open(intent: Intent = tileIntent()): AbfallMainActivity {
        val list = start(intent)
        waitFor("list and filter options") {
            list.abfallRecyclerView.adapter?.itemCount == 10 && list.findViewById<View>(R.id.abfall_toolbar_search_imageView).isEnabled
        }
        return list
    }

    /** Taps the waste calendar tile of the dashboard and returns the intent it sends. */
    private fun tileIntent(): Intent {
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        idle()
        tap(dashboard.findViewById(R.id.dashboard_parent_module_recyclerView),
            GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == "abfallkalender" })
        return started()
    }

    private fun rowTexts(list: AbfallMainActivity, id: Int) =
        (0 until list.abfallRecyclerView.childCount).map { list.abfallRecyclerView.getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun day(days: Long) = LocalDate.now().plusDays(days)

    private fun pickDate(row: View, days: Long) {
        row.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day(days).year, day(days).monthValue - 1, day(days).dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun tick(rv: RecyclerView, position: Int) = rv.getChildAt(position).findViewById<View>(R.id.abfall_filter_item_textView).performClick()

    @Test
    fun tileListsTheDatesAsTodayTomorrowAndDaysToGo() {
        val list = open()
        assertEquals(AbfallMainActivity::class.java.name, list.componentName.className)
        assertEquals(listOf("Restmüll", "Biomüll", "Papier", "Gelber Sack"), rowTexts(list, R.id.abfall_item_title_textView).take(4))
        assertEquals(listOf("Heute", "Morgen", "In 2 Tagen", "In 3 Tagen", "In 5 Tagen"), rowTexts(list, R.id.abfall_item_calendar_textView).take(5))
        assertEquals(listOf("Nord", "Süd", "Ost"), rowTexts(list, R.id.abfall_item_location_textView).take(3))
    }

    @Test
    fun scrollingLoadsTheNextPageUntilNoneAreLeft() {
        val list = open()
        for (size in listOf(16, 16)) {
            list.scrollView.scrollTo(0, 100_000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
            waitFor("next page") { list.abfallItems.size == size && !list.adapter.isLoading }
        }
        assertTrue(list.noMoreItemsOnceSnack)
    }

    @Test
    fun typeAndDistrictFilterNarrowTheListAndCancelRestoresIt() {
        val list = open()
        list.findViewById<View>(R.id.abfall_toolbar_search_imageView).performClick()
        val filter = Robolectric.buildActivity(AbfallFilterActivity::class.java, started()).setup().get()
        tick(filter.findViewById(R.id.abfall_type_filter_recyclerView), 0)
        tick(filter.findViewById(R.id.abfall_district_filter_recyclerView), 0)
        filter.findViewById<View>(R.id.abfall_toolbar_finish_textView).performClick()
        // Only Restmüll in Nord: today and in 19 days.
        waitFor("filtered list") { list.abfallItems.size == 2 }
        assertEquals(listOf("Heute", "In 19 Tagen"), rowTexts(list, R.id.abfall_item_calendar_textView))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.abfall_filter_active_mode_relativeLayout).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.abfall_details_export_btn_relativeLayout).visibility)

        list.findViewById<View>(R.id.abfall_filter_active_mode_cancel_button).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        waitFor("whole list") { list.abfallItems.size == 10 }
    }

    @Test
    fun rowAddsItsDayToTheCalendarAsAllDayEvent() {
        val list = open()
        tap(list.abfallRecyclerView, 1)
        val details = Robolectric.buildActivity(AbfallSingleItemDetailsActivity::class.java, started()).setup().get()
        assertEquals("Morgen", details.findViewById<TextView>(R.id.abfall_details_calendar_textView).text.toString())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        details.findViewById<View>(R.id.abfall_details_appointment_linearLayout).performClick()
        val insert = started()
        val begin = day(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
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
        return Robolectric.buildActivity(AbfallExportAppointmentActivity::class.java, started()).setup().get()
    }

    @Test
    fun exportWritesTheChosenDatesAsIcsAndShowsIt() {
        val export = openExport(open())
        tick(export.findViewById(R.id.abfall_type_export_termin_recyclerView), 0)
        pickDate(export.findViewById(R.id.abfall_export_termin_till_main_relativeLayout), 12)
        export.findViewById<View>(R.id.abfall_export_termin_btn_relativeLayout).performClick()
        waitFor("calendar screen") { shadowOf(app).peekNextStartedActivity() != null }
        val shown = started()
        val ics = shown.getStringExtra("icsContent")!!
        // Restmüll up to day 12: today, in 5 and in 12 days, each a whole day.
        val ymd = DateTimeFormatter.BASIC_ISO_DATE
        assertEquals(listOf(0L, 5L, 12L).map { "DTSTART;VALUE=DATE:" + day(it).format(ymd) },
            ics.lines().filter { it.startsWith("DTSTART") }.map { it.trim() })
        assertTrue(ics.startsWith("BEGIN:VCALENDAR\r\nVERSION:2.0\r\n"))
        assertTrue(ics.contains("DTEND;VALUE=DATE:${day(1).format(ymd)}\r\nSUMMARY:Restmüll\r\nLOCATION:Nord\r\nEND:VEVENT\r\n"))
        assertTrue(ics.endsWith("END:VCALENDAR\r\n"))

        val calendar = Robolectric.buildActivity(AbfallCustomCalendarMainActivity::class.java, shown).setup().get()
        assertEquals(ics, calendar.findViewById<TextView>(R.id.abfall_custom_calendar_main_textView).text.toString())
    }

    @Test
    fun exportWithoutMatchingDatesStaysAndSaysSo() {
        val export = openExport(open())
        // Gelber Sack in Süd comes in 17 days; the range ends in 10.
        tick(export.findViewById(R.id.abfall_type_export_termin_recyclerView), 3)
        tick(export.findViewById(R.id.abfall_district_export_termin_recyclerView), 1)
        pickDate(export.findViewById(R.id.abfall_export_termin_till_main_relativeLayout), 10)
        export.findViewById<View>(R.id.abfall_export_termin_btn_relativeLayout).performClick()
        waitFor("snackbar") { export.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(MainConfig().noMoreItemSnackBarMessage,
            export.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertNull(shadowOf(app).peekNextStartedActivity())
    }

    @Test
    fun htmlAnswerShowsTheServerErrorDialog() {
        val tile = tileIntent()
        val item = tile.getSerializableExtra("DASHBOARD_ITEM") as DashboardEntity
        tile.putExtra("DASHBOARD_ITEM", item.copy(url = item.url + "/wartung"))
        start(tile)
        waitFor("alert") { ShadowDialog.getLatestDialog() is AlertDialog }
        assertEquals(MainConfig().serverErrorTitle, shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).title)
    }
}
