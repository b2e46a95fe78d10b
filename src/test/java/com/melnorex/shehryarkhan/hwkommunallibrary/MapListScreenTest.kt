package com.melnorex.shehryarkhan.hwkommunallibrary

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.ContactsContract
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Firmenliste, Gastronomie and Vereinsliste: a list with a map each, told apart by the prefix of their view ids, their
 * tile and their screens. The tests below are each module's own (run in its test class), with its module's values:
 * the first row's title and location and the last entry's title ([firstPage]); a device position and the first row's
 * distance from it ([device]); two categories with their entries ([categories]); a pin's title ([pin]); the second
 * row's name, phone, e-mail, web site and street ([contact]).
 */
abstract class MapListScreenTest<T : FragmentActivity>(
    private val prefix: String, private val tile: String, private val screen: Class<T>,
    private val filter: Class<out Activity>, private val details: Class<out Activity>,
    private val firstPage: List<String>, private val device: Triple<Double, Double, String>,
    private val categories: List<Pair<String, Set<String>>>, private val pin: String, private val contact: List<String>,
) : AppScreenTest() {

    /** The titles of the entries the screen holds (null for a page being loaded). */
    protected abstract fun titles(activity: T): List<String?>

    /** The module's view id [name] (e.g. "RecyclerView" is firmen_RecyclerView). */
    protected fun id(name: String): Int = R.id::class.java.getField("${prefix}_$name").getInt(null)

    protected fun list(activity: Activity): RecyclerView = activity.findViewById(id("RecyclerView"))

    protected fun map(activity: Activity) = map(activity, id("map"))

    private fun banner(activity: Activity) = activity.findViewById<View>(id("filter_active_mode_relativeLayout")).visibility

    /** The tile, then the list's first page and the map's pins. */
    protected fun open(): T {
        val activity = openTile(tile, screen)
        val map = map(activity)
        waitFor("first page and pins") { titles(activity).size == 10 && map.markers.isNotEmpty() }
        return activity
    }

    /** The details of the row at [position]. */
    protected fun openRow(activity: Activity, position: Int): Activity {
        tapRow(list(activity), position)
        return next(details)
    }

    private fun openFilter(activity: Activity): Activity = openFilter(activity, id("toolbar_search_imageView"), filter)

    /** The first row's title and location; scrolled down, the second page ends with the last entry; scrolled again, the notice that there are no more. */
    @Test
    fun tileOpensListPagedByTenUntilTheLastPage() {
        val (first, location, last) = firstPage
        val activity = open()
        val row = row(list(activity), 0)
        assertEquals(first, text(row, id("item_title_textView")))
        assertEquals(location, text(row, id("item_location_textView")))
        val scroll = activity.findViewById<NestedScrollView>(id("nestedScrollView"))
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        waitFor("second page") { titles(activity).size == 16 && titles(activity).all { it != null } }
        assertEquals(last, titles(activity).last())
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        val notice = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor("no-more-items notice") { notice() != null }
        assertEquals(MainConfig().noMoreItemSnackBarMessage, notice())
        assertEquals(16, titles(activity).size)
        assertEquals(16, list(activity).adapter!!.itemCount)
    }

    /** The device at its place; "find me" and the location allowed: the first row shows its distance from the device. */
    @Test
    fun distanceShownFromDeviceLocationOnceLocationIsAllowed() {
        val (lat, lng, distance) = device
        val activity = open()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
        activity.findViewById<View>(id("map_find_me_button_imageView")).performClick()
        allow(activity, 1234, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val shown = { list(activity).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(id("item_distance_textView"))?.text.toString() }
        waitFor("distance $distance of the first row from the device") { shown() == distance }
    }

    /** Answers the app's question with its positive button, then grants the [permissions] it asks for (request [code]). */
    private fun allow(activity: Activity, code: Int, vararg permissions: String) {
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        idle()
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(code, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    @Test
    fun markersOfAllEntriesReachTheMap() {
        val activity = open()
        val pins = pinTitles(map(activity))
        assertEquals(16, pins.size)
        assertTrue(pins.containsAll(titles(activity).filterNotNull()))
    }

    /** Filtered by the first category: only its entries in the list and on the map, under the banner; cancelled: the first page and every pin. */
    @Test
    fun categoryFilterNarrowsListAndMarkersAndCancelRestoresThem() {
        val (category, entries) = categories[0]
        val activity = open()
        val map = map(activity)
        val screen = openFilter(activity)
        tick(screen.findViewById(id("filter_recyclerView")), category)
        screen.findViewById<View>(id("toolbar_finish_textView")).performClick()
        waitFor("only the entries of $category") { titles(activity).toSet() == entries && pinTitles(map) == entries }
        assertEquals(View.VISIBLE, banner(activity))
        activity.findViewById<View>(id("filter_active_mode_cancel_button")).performClick()
        waitFor("first page and every pin") { titles(activity).size == 10 && pinTitles(map).size == 16 }
        assertEquals(View.GONE, banner(activity))
    }

    /**
     * The filter with the first category ticked, then again, where it restores that tick from the preferences its
     * onPause wrote: the first unticked, the second ticked. The list goes to the background while the filter is open.
     * Each time only the entries of the ticked category are listed and pinned.
     */
    @Test
    fun untickingTheRestoredCategoryAndTickingAnotherShowsOnlyTheOther() {
        val activity = open()
        val map = map(activity)
        for (ticks in listOf(categories.take(1), categories)) {
            waitFor("filter options") { activity.findViewById<View>(id("toolbar_search_imageView")).isEnabled }
            val screen = openOver(activity, id("toolbar_search_imageView"), filter)
            ticks.forEach { tick(screen.findViewById(id("filter_recyclerView")), it.first) }
            closeOver(screen, id("toolbar_finish_textView"), activity)
            val (category, entries) = ticks.last()
            waitFor("only the entries of $category") { titles(activity).toSet() == entries && pinTitles(map) == entries }
        }
    }

    /** Searched for [query]: only [hit]; cancelled: the first page, no banner. */
    protected fun textNarrowsTheListAndCancelRestoresIt(query: String, hit: String) {
        val activity = open()
        val screen = openFilter(activity)
        screen.findViewById<SearchView>(id("filter_searchView")).setQuery(query, false)
        screen.findViewById<View>(id("toolbar_finish_textView")).performClick()
        waitFor("only $hit") { titles(activity) == listOf(hit) }
        activity.findViewById<View>(id("filter_active_mode_cancel_button")).performClick()
        waitFor("first page") { titles(activity).size == 10 }
        assertEquals(View.GONE, banner(activity))
    }

    /** The pin, then its info window: the details of that entry (and what [pinDetailsShow] checks). */
    @Test
    fun markerInfoWindowTapOpensTheEntrysDetails() {
        tapPin(open(), id("map"), pin)
        val details = next(details)
        assertEquals(pin, text(details, id("details_title_textView")))
        pinDetailsShow(details)
    }

    /** What else the details of the pin show. */
    protected open fun pinDetailsShow(details: Activity) {}

    /** "Add contact" on the second row's details, allowed: the insert intent carries the entry's fields. */
    @Test
    fun addContactSendsInsertIntentWithTheEntrysFields() {
        val (name, phone, email, web, street) = contact
        val details = openRow(open(), 1)
        details.findViewById<View>(id("details_contact_btn_relativeLayout")).performClick()
        allow(details, 573, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val insert = startedIntent()
        assertEquals(ContactsContract.Intents.Insert.ACTION, insert.action)
        assertEquals(name, insert.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals(phone, insert.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals(email, insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
        val data = insert.getParcelableArrayListExtra<ContentValues>(ContactsContract.Intents.Insert.DATA)!!
        assertEquals(web, data[0].getAsString(ContactsContract.CommonDataKinds.Website.URL))
        assertEquals(street, data[1].getAsString(ContactsContract.CommonDataKinds.StructuredPostal.STREET))
    }
}
