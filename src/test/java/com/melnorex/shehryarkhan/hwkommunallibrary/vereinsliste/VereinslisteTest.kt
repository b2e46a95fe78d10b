package com.melnorex.shehryarkhan.hwkommunallibrary.vereinsliste

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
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
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView.VereinsFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails.VereinsSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Vereinsliste (jobs 25-27): the tile's list and map, the category filter and the details screen
 * (board member line, add contact), against the stand-in CMS (stubs/cms/data/vereins.json).
 */
class VereinslisteTest : MapListScreenTest() {

    private val musik = setOf("Musikverein Harmonie", "Gesangverein Liederkranz", "Jugendkapelle Musterstadt")

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.vereins_RecyclerView)

    private fun titles(activity: VereinsMainActivity) = activity.vereinsItems.map { it?.bezeichnung }

    private fun mapFragment(activity: Activity) =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.vereins_map) as SupportMapFragment

    private fun map(activity: Activity): GoogleMap {
        var map: GoogleMap? = null
        mapFragment(activity).getMapAsync { map = it }
        idle()
        return map!!
    }

    /** Taps the Vereine tile of the dashboard and waits for the first page and the markers. */
    private fun openVereine(): VereinsMainActivity {
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        idle()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == "vereinsliste" }
        tap(tiles, tiles.findViewHolderForAdapterPosition(position)!!.itemView)
        val activity = started(VereinsMainActivity::class.java)
        val map = map(activity)
        waitFor("first page and markers") { activity.vereinsItems.size == 10 && map.markers.isNotEmpty() }
        return activity
    }

    /** Zooms in so that no pins are grouped; the titled markers are then all the entries' pins. */
    /** Opens the details of the list row at position. */
    private fun openRow(activity: VereinsMainActivity, position: Int): VereinsSingleItemDetailsActivity {
        idle()
        tap(list(activity), list(activity).findViewHolderForAdapterPosition(position)!!.itemView)
        return started(VereinsSingleItemDetailsActivity::class.java)
    }

    private fun owner(details: Activity) = details.findViewById<TextView>(R.id.vereins_details_owner_textView).text.toString()

    @Test
    fun tileOpensListPagedByTenUntilTheLastPage() {
        val activity = openVereine()
        idle()
        val row = list(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Turnverein Musterstadt 1864", row.findViewById<TextView>(R.id.vereins_item_title_textView).text.toString())
        assertEquals("Sportplatzweg 4, 88696 Musterstadt", row.findViewById<TextView>(R.id.vereins_item_location_textView).text.toString())
        val scroll = activity.findViewById<NestedScrollView>(R.id.vereins_nestedScrollView)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("second page") { activity.vereinsItems.size == 16 && activity.vereinsItems.all { it != null } }
        assertEquals("Skiclub Schneeflocke", titles(activity).last())
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        val notice = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor("no-more-items notice") { notice() != null }
        assertEquals(MainConfig().noMoreItemSnackBarMessage, notice())
        assertEquals(16, list(activity).adapter!!.itemCount)
    }

    @Test
    fun distanceShownFromDeviceLocationOnceLocationIsAllowed() {
        val activity = openVereine()
        val device = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 47.7920
            longitude = 9.2745
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(device)
        activity.findViewById<View>(R.id.vereins_map_find_me_button_imageView).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(1234, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val distance = { list(activity).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.vereins_item_distance_textView)?.text.toString() }
        waitFor("distance of the first row from the device") { distance() == "1,0 km entfernt" }
    }

    @Test
    fun markersOfAllEntriesReachTheMap() {
        val activity = openVereine()
        val pins = pinTitles(map(activity))
        assertEquals(16, pins.size)
        assertEquals(true, pins.containsAll(titles(activity).filterNotNull()))
    }

    @Test
    fun categoryFilterNarrowsListAndMarkersAndCancelRestoresThem() {
        val activity = openVereine()
        val map = map(activity)
        val search = activity.findViewById<View>(R.id.vereins_toolbar_search_imageView)
        waitFor("filter options") { search.isEnabled }
        search.performClick()
        val filter = started(VereinsFilterActivity::class.java)
        val options = filter.findViewById<RecyclerView>(R.id.vereins_filter_recyclerView)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.news_filter_item_textView) }
            .first { it.text.toString() == "Musik" }.performClick()
        filter.findViewById<View>(R.id.vereins_toolbar_finish_textView).performClick()
        waitFor("filtered list") { titles(activity).toSet() == musik }
        waitFor("filtered markers") { pinTitles(map) == musik }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.vereins_filter_active_mode_relativeLayout).visibility)
        activity.findViewById<View>(R.id.vereins_filter_active_mode_cancel_button).performClick()
        waitFor("full list and markers") { activity.vereinsItems.size == 10 && pinTitles(map).size == 16 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vereins_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun untickingTheRestoredCategoryAndTickingAnotherShowsOnlyTheOther() {
        val activity = openVereine()
        val map = map(activity)
        val soziales = setOf("Förderverein Kinderhaus", "Nachbarschaftshilfe Miteinander")
        untickRestoredAndTickAnother(activity, R.id.vereins_toolbar_search_imageView, VereinsFilterActivity::class.java,
            R.id.vereins_filter_recyclerView, R.id.vereins_toolbar_finish_textView, "Musik" to musik, "Soziales" to soziales
        ) { titles(activity).toSet() == it && pinTitles(map) == it }
    }

    @Test
    fun markerInfoWindowTapOpensDetailsWithBoardMemberAndSliderViewer() {
        val activity = openVereine()
        val map = map(activity)
        pinTitles(map)
        val marker = map.markers.first { it.title == "Musikverein Harmonie" }
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        idle()
        val mapView = mapFragment(activity).requireView() as ViewGroup
        val point = map.projection.toScreenLocation(marker.position)
        touch(mapView, point.x.toFloat(), point.y.toFloat() - 10)
        mapView.getChildAt(mapView.childCount - 1).performClick()
        waitFor("details") { shadowOf(app).peekNextStartedActivity() != null }
        val details = started(VereinsSingleItemDetailsActivity::class.java)
        assertEquals("Musikverein Harmonie", details.findViewById<TextView>(R.id.vereins_details_title_textView).text.toString())
        assertEquals("Vorstand: Frau Sabine Keller", owner(details))
        val pager = details.findViewById<ViewGroup>(R.id.verein_details_images_slider).getChildAt(0) as ViewGroup
        pager.getChildAt(0).performClick()
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun boardMemberLineFollowsSalutationAndNames() {
        val activity = openVereine()
        assertEquals("Vorstand: Herr Schmid", owner(openRow(activity, 3)))
        assertEquals("Vorstand: Markus Huber", owner(openRow(activity, 2)))
        val none = openRow(activity, 5)
        assertEquals("", owner(none))
        assertEquals(0, none.findViewById<View>(R.id.vereins_details_owner_linearLayout).layoutParams.height)
    }

    @Test
    fun addContactSendsInsertIntentWithTheEntrysFields() {
        val details = openRow(openVereine(), 1)
        details.findViewById<View>(R.id.vereins_details_contact_btn_relativeLayout).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        assertEquals(permissions.toList(), shadowOf(details).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        details.onRequestPermissionsResult(573, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val insert = shadowOf(app).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals("Musikverein Harmonie", insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("07551 2074", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals("info@musikvereinharmonie.example", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        val data = insert.getParcelableArrayListExtra<android.content.ContentValues>(ContactsContract.Intents.Insert.DATA)!!
        assertEquals("https://www.musikvereinharmonie.example", data[0].getAsString(ContactsContract.CommonDataKinds.Website.URL))
        assertEquals("Schulstraße 7", data[1].getAsString(ContactsContract.CommonDataKinds.StructuredPostal.STREET))
    }
}
