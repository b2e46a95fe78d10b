package com.melnorex.shehryarkhan.hwkommunallibrary.weather

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsServer
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherDetailsActivity.WeatherDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.weather.weatherMainActivity.WeatherMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.openTile
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.startNext
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.tap
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Wetter against data/weather.json: current values (18 °C, sunny) and a 7-day forecast whose first
 * day is today.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private var cms: CmsServer? = CmsServer.start(8089)

    @After
    fun stop() {
        cms?.stop()
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private fun openList(): RecyclerView {
        val activity = openTile(DashboardModuleType.WETTER.moduleType, WeatherMainActivity::class.java)
        val rv = activity.findViewById<RecyclerView>(R.id.weather_RecyclerView)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        return rv
    }

    @Test
    fun tileShowsTodayAndTheForecast() {
        val rv = openList()
        assertEquals(7, rv.adapter!!.itemCount)
        val today = rv.findViewHolderForAdapterPosition(0)!!.itemView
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
        tap(rv, rv.findViewHolderForAdapterPosition(0)!!.itemView)
        val today = startNext(WeatherDetailsActivity::class.java).window.decorView
        assertEquals("18°C", text(today, R.id.weather_details_top_temp_textView))
        assertEquals("1017 hPa", text(today, R.id.weather_details_pressure_value_textView))
        tap(rv, rv.findViewHolderForAdapterPosition(1)!!.itemView)
        val day = startNext(WeatherDetailsActivity::class.java).window.decorView
        assertEquals("19°C", text(day, R.id.weather_details_top_temp_textView))
        assertEquals("35%", text(day, R.id.weather_details_cloud_value_textView))
        assertEquals("15 km/h O", text(day, R.id.weather_details_wind_value_textView))
        assertTrue(text(day, R.id.weather_details_top_details_textView).endsWith("\nHeiter bis wolkig"))
    }

    @Test
    fun dashboardStripShowsTodayAndReloadsAfterAFailure() {
        cms!!.stop()
        cms = null
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        val refresh = dashboard.findViewById<View>(R.id.dashboard_parent_module_header_weather_refresh_imageView)
        waitFor { refresh.visibility == View.VISIBLE }
        assertEquals("", text(dashboard.window.decorView, R.id.dashboard_parent_module_header_temp_textView))
        cms = CmsServer.start(8089)
        refresh.performClick()
        waitFor { refresh.visibility == View.GONE && text(dashboard.window.decorView, R.id.dashboard_parent_module_header_temp_textView).isNotEmpty() }
        assertEquals("18°C", text(dashboard.window.decorView, R.id.dashboard_parent_module_header_temp_textView))
        assertEquals("☀", text(dashboard.window.decorView, R.id.dashboard_parent_module_header_icon_textView))
    }
}
