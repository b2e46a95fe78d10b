package com.melnorex.shehryarkhan.hwkommunallibrary.gastronomie

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.MapListScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView.GastronomieFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails.GastronomieSingleItemDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Gastronomie (jobs 19-21): the tile's list and map, the filter round trip and the details screen's
 * actions, against the stand-in CMS (stubs/cms/data/gastronomie.json).
 */
class GastronomieTest : MapListScreenTest() {

    private val cafes = listOf("Café am Marktplatz", "Bäckerei-Café Kornblume", "Eiscafé Venezia", "Hofcafé Sonnenhalde")

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.gastronomie_RecyclerView)

    private fun titles(activity: GastronomieMainActivity) = activity.gastronomieItems.map { it?.bezeichnung }

    private fun map(activity: Activity, id: Int): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager().findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    private fun Activity.supportFragmentManager() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager

    /** Taps the Gastronomie tile of the dashboard and waits for the first page and the markers. */
    private fun openGastronomie(): GastronomieMainActivity {
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        idle()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == "gastronomie" }
        tap(tiles, tiles.findViewHolderForAdapterPosition(position)!!.itemView)
        val activity = started(GastronomieMainActivity::class.java)
        val map = map(activity, R.id.gastronomie_map)
        waitFor("first page and markers") { activity.gastronomieItems.size == 10 && map.markers.isNotEmpty() }
        return activity
    }

    /** Zooms in so that no pins are grouped; the titled markers are then all the entries' pins. */
    @Test
    fun tileOpensListPagedByTenWithMorePagesOnScroll() {
        val activity = openGastronomie()
        idle()
        val row = list(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Gasthaus Zur Linde", row.findViewById<TextView>(R.id.gastronomie_item_title_textView).text.toString())
        assertEquals("Hauptstraße 12, 88696 Musterstadt", row.findViewById<TextView>(R.id.gastronomie_item_location_textView).text.toString())
        val scroll = activity.findViewById<NestedScrollView>(R.id.gastronomie_nestedScrollView)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("second page") { activity.gastronomieItems.size == 16 && activity.gastronomieItems.all { it != null } }
        assertEquals("Hofcafé Sonnenhalde", titles(activity).last())
        assertEquals(16, list(activity).adapter!!.itemCount)
    }

    @Test
    fun pagingStopsAfterTheLastPageWithANotice() {
        val activity = openGastronomie()
        val scroll = activity.findViewById<NestedScrollView>(R.id.gastronomie_nestedScrollView)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("second page") { activity.gastronomieItems.size == 16 && activity.gastronomieItems.all { it != null } }
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        val notice = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor("no-more-items notice") { notice() != null }
        assertEquals(MainConfig().noMoreItemSnackBarMessage, notice())
        assertEquals(16, activity.gastronomieItems.size)
    }

    @Test
    fun distanceShownFromDeviceLocationOnceLocationIsAllowed() {
        val activity = openGastronomie()
        val device = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.7902
            longitude = 9.2718
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        activity.findViewById<View>(R.id.gastronomie_map_find_me_button_imageView).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(1234, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val distance = { list(activity).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.gastronomie_item_distance_textView)?.text.toString() }
        waitFor("distance of the first row") { distance().endsWith("entfernt") }
        assertEquals("1,0 km entfernt", distance())
    }

    @Test
    fun markersOfAllEntriesReachTheMap() {
        val activity = openGastronomie()
        val map = map(activity, R.id.gastronomie_map)
        assertEquals(16, pinTitles(map).size)
        assertTrue(pinTitles(map).containsAll(titles(activity).filterNotNull()))
    }

    @Test
    fun categoryFilterNarrowsListAndMarkersAndCancelRestoresThem() {
        val activity = openGastronomie()
        val map = map(activity, R.id.gastronomie_map)
        waitFor("filter options") { activity.findViewById<View>(R.id.gastronomie_toolbar_search_imageView).isEnabled }
        activity.findViewById<View>(R.id.gastronomie_toolbar_search_imageView).performClick()
        val filter = started(GastronomieFilterActivity::class.java)
        val options = filter.findViewById<RecyclerView>(R.id.gastronomie_filter_recyclerView)
        val cafe = (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.news_filter_item_textView) }
            .first { it.text.toString() == "Café" }
        cafe.performClick()
        filter.findViewById<View>(R.id.gastronomie_toolbar_finish_textView).performClick()
        waitFor("filtered list") { titles(activity).toSet() == cafes.toSet() }
        waitFor("filtered markers") { pinTitles(map) == cafes.toSet() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.gastronomie_filter_active_mode_relativeLayout).visibility)
        activity.findViewById<View>(R.id.gastronomie_filter_active_mode_cancel_button).performClick()
        waitFor("full list and every marker") { activity.gastronomieItems.size == 10 && pinTitles(map).size == 16 }
    }

    @Test
    fun untickingTheRestoredCategoryAndTickingAnotherShowsOnlyTheOther() {
        val activity = openGastronomie()
        val map = map(activity, R.id.gastronomie_map)
        val imbiss = setOf("Pizzeria Da Marco", "Imbiss Bahnhof", "Asia Imbiss Lotus", "Kiosk am Sportplatz")
        untickRestoredAndTickAnother(activity, R.id.gastronomie_toolbar_search_imageView, GastronomieFilterActivity::class.java,
            R.id.gastronomie_filter_recyclerView, R.id.gastronomie_toolbar_finish_textView, "Café" to cafes.toSet(), "Imbiss" to imbiss
        ) { titles(activity).toSet() == it && pinTitles(map) == it }
    }

    @Test
    fun textFilterNarrowsTheListAndCancelRestoresIt() {
        val activity = openGastronomie()
        waitFor("filter options") { activity.findViewById<View>(R.id.gastronomie_toolbar_search_imageView).isEnabled }
        activity.findViewById<View>(R.id.gastronomie_toolbar_search_imageView).performClick()
        val filter = started(GastronomieFilterActivity::class.java)
        filter.findViewById<SearchView>(R.id.gastronomie_filter_searchView).setQuery("pizza", false)
        filter.findViewById<View>(R.id.gastronomie_toolbar_finish_textView).performClick()
        waitFor("filtered list") { titles(activity) == listOf("Pizzeria Da Marco") }
        activity.findViewById<View>(R.id.gastronomie_filter_active_mode_cancel_button).performClick()
        waitFor("full list") { activity.gastronomieItems.size == 10 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gastronomie_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun markerInfoWindowTapOpensTheEntrysDetails() {
        val activity = openGastronomie()
        val map = map(activity, R.id.gastronomie_map)
        pinTitles(map)
        val marker = map.markers.first { it.title == "Pizzeria Da Marco" }
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        idle()
        val mapView = activity.supportFragmentManager().findFragmentById(R.id.gastronomie_map)!!.requireView() as android.view.ViewGroup
        val point = map.projection.toScreenLocation(marker.position)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, point.x.toFloat(), point.y.toFloat() - 10, 0))
        }
        idle()
        mapView.getChildAt(mapView.childCount - 1).performClick()
        waitFor("details") { shadowOf(app).peekNextStartedActivity() != null }
        val details = started(GastronomieSingleItemDetailsActivity::class.java)
        assertEquals("Pizzeria Da Marco", details.findViewById<TextView>(R.id.gastronomie_details_title_textView).text.toString())
    }

    @Test
    fun addContactSendsInsertIntentWithTheEntrysFields() {
        val activity = openGastronomie()
        idle()
        tap(list(activity), list(activity).findViewHolderForAdapterPosition(1)!!.itemView)
        val details = started(GastronomieSingleItemDetailsActivity::class.java)
        details.findViewById<View>(R.id.gastronomie_details_contact_btn_relativeLayout).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        assertEquals(permissions.toList(), shadowOf(details).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        details.onRequestPermissionsResult(573, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Café am Marktplatz", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("07551 1074", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("info@cafeammarktplatz.example", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        val data = insert.getParcelableArrayListExtra<android.content.ContentValues>(ContactsContract.Intents.Insert.DATA)!!
        assertEquals("https://www.cafeammarktplatz.example", data[0].getAsString(ContactsContract.CommonDataKinds.Website.URL))
        assertEquals("Marktplatz 3", data[1].getAsString(ContactsContract.CommonDataKinds.StructuredPostal.STREET))
    }
}
