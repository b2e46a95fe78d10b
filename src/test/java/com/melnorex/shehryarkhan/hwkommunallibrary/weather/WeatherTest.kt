/*
 * Three tests check what the weather screens show, using helpers inherited from AppScreenTest. The
 * first two share the row list returned by openList. One reads the rows' bound views directly. The
 * other taps rows and reads the details screen that each tap opens. The third launches the
 * dashboard after stopCms(), expects a visible refresh button and an empty temperature, then calls
 * startCms() and clicks refresh. Every expected string is a fixed value, so editing the weather
 * data file means editing these assertions too.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.weather

import android.view.View
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherDetailsActivity.WeatherDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.WeatherMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Wetter against data/weather.json: current values (18 °C, sunny) and a 7-day forecast whose first
 * day is today.
 */
class WeatherTest : AppScreenTest() {

    /**
     * openTileList returns a pair, and only its second element is kept. The tests use it as the
     * RecyclerView, reading its adapter count and view holders.
     */
    private fun openList() = openTileList(DashboardModuleType.WETTER.moduleType, WeatherMainActivity::class.java, R.id.weather_RecyclerView).second

    @Test
    fun tileShowsTodayAndTheForecast() {
        val rv = openList()
        // Seven rows: today followed by six more days.
        assertEquals(7, rv.adapter!!.itemCount)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails the test if row 0 or 1 is off screen.
        val today = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // Only the prefix is compared; whatever follows "Heute, " in the title is left unchecked.
        assertTrue(text(today, R.id.weather_item_title_textView).startsWith("Heute, "))
        assertEquals("18°C", text(today, R.id.weather_item_temp_textView))
        assertEquals("Sonnig, leichter Wind", text(today, R.id.weather_item_details_textView))
        val tomorrow = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("19°C", text(tomorrow, R.id.weather_item_temp_textView))
        assertEquals("Heiter bis wolkig", text(tomorrow, R.id.weather_item_details_textView))
    }

    @Test
    fun rowsOpenTodaysOrTheDaysDetails() {
        val rv = openList()
        tapRow(rv, 0)
        // Lookups run in the new details activity's decor view, so the ids are resolved in that
        // screen and not in the list.
        val today = next(WeatherDetailsActivity::class.java).window.decorView
        assertEquals("18°C", text(today, R.id.weather_details_top_temp_textView))
        assertEquals("1017 hPa", text(today, R.id.weather_details_pressure_value_textView))
        // The same list is tapped again. Row 1 must open its own details screen, whose 19°C
        // distinguishes it from today's 18°C.
        tapRow(rv, 1)
        val day = next(WeatherDetailsActivity::class.java).window.decorView
        assertEquals("19°C", text(day, R.id.weather_details_top_temp_textView))
        assertEquals("35%", text(day, R.id.weather_details_cloud_value_textView))
        // The wind shows a speed and a German compass letter; "O" stands for Ost, east.
        assertEquals("15 km/h O", text(day, R.id.weather_details_wind_value_textView))
        // The top details text holds further lines before the description, so only its last line
        // is matched, after the newline.
        assertTrue(text(day, R.id.weather_details_top_details_textView).endsWith("\nHeiter bis wolkig"))
    }

    @Test
    fun dashboardStripShowsTodayAndReloadsAfterAFailure() {
        // The CMS is stopped before launch so that the dashboard's first weather load fails.
        stopCms()
        val dashboard = launch(MainActivityLibrary::class.java)
        val refresh = dashboard.findViewById<View>(R.id.dashboard_parent_module_header_weather_refresh_imageView)
        waitFor("the refresh button") { refresh.visibility == View.VISIBLE }
        // While the load has failed, the header temperature stays empty.
        assertEquals("", text(dashboard.window.decorView, R.id.dashboard_parent_module_header_temp_textView))
        startCms()
        refresh.performClick()
        // The wait requires the button to be gone and the temperature to be filled at the same
        // time. The assertions below therefore run only after the reload has completed.
        waitFor("today's weather") { refresh.visibility == View.GONE && text(dashboard.window.decorView, R.id.dashboard_parent_module_header_temp_textView).isNotEmpty() }
        assertEquals("18°C", text(dashboard.window.decorView, R.id.dashboard_parent_module_header_temp_textView))
        assertEquals("☀", text(dashboard.window.decorView, R.id.dashboard_parent_module_header_icon_textView))
    }
}
