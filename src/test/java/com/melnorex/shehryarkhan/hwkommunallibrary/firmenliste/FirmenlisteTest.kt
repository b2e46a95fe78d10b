package com.melnorex.shehryarkhan.hwkommunallibrary.firmenliste

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.MapListScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView.FirmenFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails.FirmenSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenlisteMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Firmenliste (jobs 22-24): the tile's list and map, the filter round trip and the details screen,
 * against the stand-in CMS (stubs/cms/data/firmen.json).
 */
class FirmenlisteTest : MapListScreenTest() {

    private val crafts = setOf("Schreinerei Maier", "Elektro Huber GmbH", "Metallbau Brenner", "Malerbetrieb Farbenfroh", "Sanitär Wasserfall")

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.firmen_RecyclerView)

    private fun titles(activity: FirmenlisteMainActivity) = activity.firmenItems.map { it?.bezeichnung }

    private fun mapFragment(activity: Activity, id: Int = R.id.firmen_map) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(id) as SupportMapFragment

    private fun map(activity: Activity, id: Int = R.id.firmen_map): GoogleMap {
        var map: GoogleMap? = null
        mapFragment(activity, id).getMapAsync { map = it }
        idle()
        return map!!
    }

    /** Taps the Firmen tile of the dashboard and waits for the first page and the markers. */
    private fun openFirmen(): FirmenlisteMainActivity {
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        idle()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == "firmenliste" }
        tap(tiles, tiles.findViewHolderForAdapterPosition(position)!!.itemView)
        val activity = started(FirmenlisteMainActivity::class.java)
        val map = map(activity)
        waitFor("first page and markers") { activity.firmenItems.size == 10 && map.markers.isNotEmpty() }
        idle()
        return activity
    }

    /** Zooms in so that no pins are grouped; the titled markers are then all the entries' pins. */
    @Test
    fun tileOpensListPagedByTenUntilTheLastPage() {
        val activity = openFirmen()
        val row = list(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Schreinerei Maier", row.findViewById<TextView>(R.id.firmen_item_title_textView).text.toString())
        assertEquals("Werkstattweg 4, 88696 Musterstadt", row.findViewById<TextView>(R.id.firmen_item_location_textView).text.toString())
        val scroll = activity.findViewById<NestedScrollView>(R.id.firmen_nestedScrollView)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("second page") { activity.firmenItems.size == 16 && activity.firmenItems.all { it != null } }
        assertEquals("Optik Klarblick", titles(activity).last())
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        val notice = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor("no-more-items notice") { notice() != null }
        assertEquals(MainConfig().noMoreItemSnackBarMessage, notice())
        assertEquals(16, list(activity).adapter!!.itemCount)
    }

    @Test
    fun distanceShownFromDeviceLocationOnceLocationIsAllowed() {
        val activity = openFirmen()
        val device = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.7902
            longitude = 9.2660
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        activity.findViewById<View>(R.id.firmen_map_find_me_button_imageView).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(1234, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val distance = { list(activity).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.firmen_item_distance_textView)?.text.toString() }
        waitFor("distance of the first row from the device") { distance() == "1,25 km entfernt" }
    }

    @Test
    fun markersOfAllEntriesReachTheMap() {
        val activity = openFirmen()
        val pins = pinTitles(map(activity))
        assertEquals(16, pins.size)
        assertTrue(pins.containsAll(titles(activity).filterNotNull()))
    }

    @Test
    fun categoryFilterNarrowsListAndMarkers() {
        val activity = openFirmen()
        val map = map(activity)
        waitFor("filter options") { activity.findViewById<View>(R.id.firmen_toolbar_search_imageView).isEnabled }
        activity.findViewById<View>(R.id.firmen_toolbar_search_imageView).performClick()
        val filter = started(FirmenFilterActivity::class.java)
        val options = filter.findViewById<RecyclerView>(R.id.firmen_filter_recyclerView)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.news_filter_item_textView) }
            .first { it.text.toString() == "Handwerk" }.performClick()
        filter.findViewById<View>(R.id.firmen_toolbar_finish_textView).performClick()
        waitFor("filtered list") { titles(activity).toSet() == crafts }
        waitFor("filtered markers") { pinTitles(map) == crafts }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.firmen_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun untickingTheRestoredCategoryAndTickingAnotherShowsOnlyTheOther() {
        val activity = openFirmen()
        val map = map(activity)
        val gesundheit = setOf("Physiotherapie am Park", "Zahnarztpraxis Dr. Sommer", "Apotheke am Rathaus", "Optik Klarblick")
        untickRestoredAndTickAnother(activity, R.id.firmen_toolbar_search_imageView, FirmenFilterActivity::class.java,
            R.id.firmen_filter_recyclerView, R.id.firmen_toolbar_finish_textView, "Handwerk" to crafts, "Gesundheit" to gesundheit
        ) { titles(activity).toSet() == it && pinTitles(map) == it }
    }

    @Test
    fun textFilterNarrowsTheListAndCancelRestoresIt() {
        val activity = openFirmen()
        waitFor("filter options") { activity.findViewById<View>(R.id.firmen_toolbar_search_imageView).isEnabled }
        activity.findViewById<View>(R.id.firmen_toolbar_search_imageView).performClick()
        val filter = started(FirmenFilterActivity::class.java)
        filter.findViewById<SearchView>(R.id.firmen_filter_searchView).setQuery("brille", false)
        filter.findViewById<View>(R.id.firmen_toolbar_finish_textView).performClick()
        waitFor("filtered list") { titles(activity) == listOf("Optik Klarblick") }
        activity.findViewById<View>(R.id.firmen_filter_active_mode_cancel_button).performClick()
        waitFor("full list") { activity.firmenItems.size == 10 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.firmen_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun detailsDialShowTheMarkerAndOpenTheImageViewer() {
        val activity = openFirmen()
        tap(list(activity), list(activity).findViewHolderForAdapterPosition(1)!!.itemView)
        val details = started(FirmenSingleItemDetailsActivity::class.java)
        details.findViewById<View>(R.id.firmen_details_phone_btn_linearLayout).performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:07551 2022", dial.data.toString())
        assertEquals(listOf("Industriestraße 12"), map(details, R.id.firmen_details_map).markers.map { it.title })
        val slider = details.findViewById<ViewGroup>(R.id.firmen_details_images_slider)
        (slider.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn).isShown)
    }

    @Test
    fun markerInfoWindowTapOpensTheCompanysDetails() {
        val activity = openFirmen()
        val map = map(activity)
        pinTitles(map)
        val marker = map.markers.first { it.title == "Buchhandlung Seitenweise" }
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        idle()
        val mapView = mapFragment(activity).requireView() as ViewGroup
        val point = map.projection.toScreenLocation(marker.position)
        touch(mapView, point.x.toFloat(), point.y.toFloat() - 10)
        mapView.getChildAt(mapView.childCount - 1).performClick()
        waitFor("details") { shadowOf(app).peekNextStartedActivity() != null }
        val details = started(FirmenSingleItemDetailsActivity::class.java)
        assertEquals("Buchhandlung Seitenweise", details.findViewById<TextView>(R.id.firmen_details_title_textView).text.toString())
    }

    @Test
    fun addContactSendsInsertIntentWithTheCompanysFields() {
        val activity = openFirmen()
        tap(list(activity), list(activity).findViewHolderForAdapterPosition(1)!!.itemView)
        val details = started(FirmenSingleItemDetailsActivity::class.java)
        details.findViewById<View>(R.id.firmen_details_contact_btn_relativeLayout).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        assertEquals(permissions.toList(), shadowOf(details).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        details.onRequestPermissionsResult(573, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Elektro Huber GmbH", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("07551 2022", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("kontakt@elektro-huber.example", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        val data = insert.getParcelableArrayListExtra<ContentValues>(ContactsContract.Intents.Insert.DATA)!!
        assertEquals("https://www.elektro-huber.example", data[0].getAsString(ContactsContract.CommonDataKinds.Website.URL))
        assertEquals("Industriestraße 12", data[1].getAsString(ContactsContract.CommonDataKinds.StructuredPostal.STREET))
    }
}
