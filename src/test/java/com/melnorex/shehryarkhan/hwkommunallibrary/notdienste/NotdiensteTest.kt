/*
 * Robolectric tests of the Notdienste tile, run against a fixed data set of 14 services served 10
 * per page. They cover four areas: how the list is grouped and how past entries are hidden,
 * distances shown from a simulated GPS fix, loading the next page when the list is scrolled, and
 * the details screen with its dial intent and map marker. Two further tests cover recovery by
 * pull-to-refresh after the CMS was unreachable, and the server-error dialog shown when the tile
 * URL answers with HTML. openList opens the tile and returns the activity together with its list,
 * which each test destructures.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.notdienste

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity.NotdiensteMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteSingleItemDetails.NotdiensteSingleItemDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Notdienste against data/notdienste.json: two past services, three of today (one running on from
 * yesterday until after tomorrow), two of tomorrow, then later days; 14 services, pages of 10.
 */
class NotdiensteTest : AppScreenTest() {

    /**
     * Returns a pair of the activity and its RecyclerView; most tests only need the RecyclerView.
     */
    private fun openList() = openTileList(DashboardModuleType.NOTDIENSTE.moduleType, NotdiensteMainActivity::class.java, R.id.notdienste_RecyclerView)

    @Test
    fun listGroupsUnderHeuteMorgenAbAndHidesPastServices() {
        val (_, rv) = openList()
        // The first page holds 10 adapter items, and past services are among them.
        assertEquals(10, rv.adapter!!.itemCount)
        // Only rows that are actually visible are kept. The header text is cut at " (", and a row
        // without a header contributes "" before the "|" separator.
        val shown = (0 until 10).map { row(rv, it) }.filter { it.visibility == View.VISIBLE }
            .map { text(it, R.id.notdienste_item_header_textView).substringBefore(" (") + "|" + text(it, R.id.notdienste_item_title_textView) }
        // 8 rows are shown out of the 10: the two past services at positions 0 and 1 are hidden,
        // as the next two asserts check.
        assertEquals(listOf("Heute|Hirsch-Apotheke", "|Stadt-Apotheke", "|Ärztlicher Bereitschaftsdienst", "Morgen|Löwen-Apotheke",
            "|Tierärztlicher Notdienst Dr. Haas", "Ab|Rosen-Apotheke", "|Zahnärztlicher Notdienst Dr. Brandt", "|Sonnen-Apotheke"), shown)
        // The two past rows are hidden in two different ways: row 0 is GONE, and row 1 is
        // collapsed to a height of 0.
        assertEquals(View.GONE, row(rv, 0).visibility)
        assertEquals(0, row(rv, 1).height)
    }

    @Test
    fun withLocationPermissionRowsShowTheirDistance() {
        // Distances only appear once location permission is granted, a GPS provider is enabled and
        // a fix has been delivered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.8061
            longitude = 9.1734
            time = System.currentTimeMillis()
        })
        val (_, rv) = openList()
        // The distance is filled in after the location arrives, so the test waits for the text.
        waitFor("the distance") { text(row(rv, 2), R.id.notdienste_item_distance_textView).isNotEmpty() }
        // Row 2 lies at the simulated position, so its distance is zero, formatted with a German
        // decimal comma.
        assertEquals("0,0 m entfernt", text(row(rv, 2), R.id.notdienste_item_distance_textView))
        assertTrue(text(row(rv, 3), R.id.notdienste_item_distance_textView).endsWith(" km entfernt"))
        // The Bereitschaftsdienst has no coordinates
        assertEquals(View.GONE, row(rv, 4).findViewById<View>(R.id.notdienste_item_distance_linearLayout).visibility)
    }

    @Test
    fun scrollingPagesOnUntilAnEmptyPage() {
        val (activity, rv) = openList()
        val scroll = activity.findViewById<NestedScrollView>(R.id.notdienste_nestedScrollView)
        // Scrolling the outer NestedScrollView to the bottom of its content triggers the next page
        // request.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // 10 items from the first page plus the remaining 4 of the 14 services give 14. The wait
        // also requires position 13 to report view type 0.
        waitFor("the second page") { rv.adapter!!.itemCount == 14 && rv.adapter!!.getItemViewType(13) == 0 }
        assertEquals("Schloss-Apotheke", text(row(rv, 13), R.id.notdienste_item_title_textView))
        // A second scroll to the end requests a further page. That page is empty, so a snackbar
        // appears and the count stays at 14.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("the no-more notice") { activity.findViewById<View>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(14, rv.adapter!!.itemCount)
    }

    @Test
    fun rowOpensDetailsWithCallAndMap() {
        val (_, rv) = openList()
        // Rows 0 and 1 are hidden and row 2 is Hirsch-Apotheke, so row 3 is Stadt-Apotheke.
        tapRow(rv, 3)
        val details = next(NotdiensteSingleItemDetailsActivity::class.java)
        assertEquals("Stadt-Apotheke", details.findViewById<TextView>(R.id.notdienste_details_title_textView).text.toString())
        assertTrue(details.findViewById<TextView>(R.id.notdienste_details_time_textView).text.startsWith("Von: "))
        details.findViewById<View>(R.id.notdienste_details_contact_btn_relativeLayout).performClick()
        // The contact button starts an ACTION_DIAL intent and does not place the call itself.
        val dial = startedIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:07551 4455", dial.data.toString())
        // The map shows exactly one marker, titled with the service's street address.
        assertEquals("Münsterstraße 5", map(details, R.id.notdienste_details_map).markers.single().title)
    }

    @Test
    fun pullToRefreshAfterAFailedFirstLoadShowsTheList() {
        // The intent is built before the CMS is stopped; only the activity's own load is meant to
        // fail.
        val intent = tileIntent(DashboardModuleType.NOTDIENSTE.moduleType)
        stopCms()
        val activity = launch(NotdiensteMainActivity::class.java, intent)
        // After the failed first load the activity shows a dialog tagged "yesNoAlert".
        waitFor("the failure dialog") { activity.supportFragmentManager.findFragmentByTag("yesNoAlert") != null }
        startCms()
        // With the CMS running again, the swipe refresh must load the full first page of 10.
        pull(activity.findViewById(R.id.notdienste_swipeContainer))
        val rv = activity.findViewById<RecyclerView>(R.id.notdienste_RecyclerView)
        waitFor("the list") { rv.adapter?.itemCount == 10 }
    }

    @Test
    fun htmlAnswerShowsServerErrorDialog() {
        dashboard()
        val tile = GlobalApplication.dashboardModulesModel.first { it.moduleType == DashboardModuleType.NOTDIENSTE.moduleType }
        // The copy points the tile at the CMS's homepage endpoint, so the list request gets HTML
        // back instead of the expected data.
        val intent = Intent(app, NotdiensteMainActivity::class.java).putExtra("DASHBOARD_ITEM", tile.copy(url = "http://127.0.0.1:8089/homepage"))
        launch(NotdiensteMainActivity::class.java, intent)
        assertEquals(app.getString(R.string.serverErrorTitle), alertTitle())
    }
}
