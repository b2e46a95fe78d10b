/*
 * Drives the employee list against the CMS: its letter sections, the letter index bar, search
 * through the filter screen, failed refresh, and both detail screens. Every test opens the list
 * through its dashboard tile with openTileList, which returns the activity and its RecyclerView.
 * Assertions read the activity's mitarbeiterItems, where letter rows and employee rows sit in one
 * list. The full list therefore has 22 entries: 13 employees plus 9 letters. The search tests open
 * MitarbeiterFilterMainActivity from the toolbar icon, and the list updates once that screen sends
 * its filter back.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.mitarbeiter

import android.Manifest
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterDetailsActivity.MitarbeiterDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.MitarbeiterFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity.MitarbeiterMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Mitarbeiter against data/mitarbeiter.json: thirteen employees under the letters A B F K M O S W Z
 * (Özdemir under O), more than one page of the paged lists: the screen has no load-more and shows them all.
 */
class MitarbeiterTest : AppScreenTest() {

    private fun openList() = openTileList(DashboardModuleType.MITARBEITER.moduleType, MitarbeiterMainActivity::class.java, R.id.mitarbeiter_RecyclerView)

    /**
     * Rows whose id equals that number contribute their bild field and all others their nachname;
     * the asserted lists expect single letters at those places.
     */
    private fun names(activity: MitarbeiterMainActivity) = activity.mitarbeiterItems.map { if (it.id == -178456663) it.bild else it.nachname }

    /** The name the list's last row shows once scrolled to the end. */
    private fun lastRowName(rv: RecyclerView): CharSequence =
        row(rv, rv.adapter!!.itemCount - 1).findViewById<TextView>(R.id.mitarbeiter_name_textView).text

    @Test
    fun listHasLetterSectionsAndTheIndexJumpsToOne() {
        val (activity, rv) = openList()
        assertEquals(listOf("A", "Albrecht", "B", "Bauer", "Becker", "F", "Fischer", "K", "Köhler", "M", "Meier", "O", "Özdemir",
            "S", "Schmidt", "Schulz", "W", "Wagner", "Weber", "Wolf", "Z", "Zimmermann"), names(activity))
        // Rows show "surname, first name", and the list lays out its last row at the end, so the
        // whole list is bound, not just a first page.
        assertEquals("Zimmermann, Daniel", lastRowName(rv))
        // The bar spreads its 9 letters over the list's height; the 6th is O
        rv.scrollToPosition(0)
        idle()
        // The index is on the right edge; 5.5/9 of the height is the middle of the sixth of nine
        // equal slots. That slot is O, which sits at list position 11 after A, Albrecht, B, Bauer,
        // Becker, F, Fischer, K, Köhler, M, Meier.
        touch(rv, rv.width - 4f, rv.height * 5.5f / 9)
        waitFor("the list at O") { (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 11 }
        assertEquals("O", rv.findViewHolderForAdapterPosition(11)!!.itemView.findViewById<TextView>(R.id.mitarbeiter_alphabet_title_textView).text)
        // Touching the index only scrolls; it must not open a row.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** Search (more hits than a page), cancel; then an unchanged search and a reset-then-finish give the whole list back without the banner. */
    @Test
    fun searchNarrowsTheListAndCancelUnchangedOrResetRestoresIt() {
        val (activity, rv) = openList()
        val banner = activity.findViewById<View>(R.id.mitarbeiter_filter_active_mode_relativeLayout)
        // Each call opens a fresh filter screen from the toolbar and returns it, so every round
        // trip starts from the list.
        val search = {
            activity.findViewById<View>(R.id.mitarbeiter_toolbar_search_imageView).performClick()
            next(MitarbeiterFilterMainActivity::class.java)
        }
        search().findViewById<SearchView>(R.id.mitarbeiter_filter_searchView).setQuery("i", true)
        // "i" leaves 21 entries: all 9 letters and 12 employees, with Bauer the one dropped.
        waitFor("the employees found") { activity.mitarbeiterItems.size == 21 }
        assertEquals(listOf("A", "Albrecht", "B", "Becker", "F", "Fischer", "K", "Köhler", "M", "Meier", "O", "Özdemir",
            "S", "Schmidt", "Schulz", "W", "Wagner", "Weber", "Wolf", "Z", "Zimmermann"), names(activity))
        assertEquals("Zimmermann, Daniel", lastRowName(rv))
        assertEquals(View.VISIBLE, banner.visibility)
        val clear = activity.findViewById<View>(R.id.mitarbeiter_filter_active_mode_cancel_button)
        // Not cut off: the whole height the code gives it, inside the banner
        assertTrue(clear.isShown && clear.height == clear.layoutParams.height && clear.top >= 0 && clear.bottom <= banner.height)
        // Clearing must bring back all 22 entries.
        clear.performClick()
        waitFor("all employees") { activity.mitarbeiterItems.size == 22 }
        // Leaving the filter screen unchanged with back also gives all 22 and hides the banner.
        search().onBackPressed()
        waitFor("all employees") { activity.mitarbeiterItems.size == 22 }
        assertEquals(View.GONE, banner.visibility)
        // Reset and finish each post "no filter": two reloads at once, each answer refills the list
        var fills = 0
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Both a full refresh and an insertion count as one fill, so the count holds whichever
            // way the adapter reports a reload.
            override fun onChanged() { fills++ }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { fills++ }
        })
        search().apply {
            // The query is typed but not submitted (false), so only reset and finish post a
            // filter.
            findViewById<SearchView>(R.id.mitarbeiter_filter_searchView).setQuery("bau", false)
            findViewById<View>(R.id.mitarbeiter_toolbar_reset_textView).performClick()
            findViewById<View>(R.id.mitarbeiter_toolbar_finish_textView).performClick()
        }
        // The extension returns Boolean, and the safe call makes it null while row 1 is not laid
        // out, hence the comparison with true.
        waitFor("two refills") { fills == 2 && rv.findViewHolderForAdapterPosition(1)?.itemView?.findViewsWithText("Albrecht") == true }
        assertEquals(22, rv.adapter!!.itemCount)
        assertEquals(View.GONE, banner.visibility)
    }

    /** A search text with an ampersand reaches the server whole: only the duty it names is found. */
    @Test
    fun searchForADutyWithAnAmpersandFindsJustItsEmployee() {
        val (activity, _) = openList()
        activity.findViewById<View>(R.id.mitarbeiter_toolbar_search_imageView).performClick()
        next(MitarbeiterFilterMainActivity::class.java).findViewById<SearchView>(R.id.mitarbeiter_filter_searchView).setQuery("Bau & Umwelt", true)
        // Two entries means one letter row and one employee, as the next line shows.
        waitFor("the employee found") { activity.mitarbeiterItems.size == 2 }
        assertEquals(listOf("F", "Fischer"), names(activity))
    }

    @Test
    fun aPullToRefreshThatFailsStopsItsSpinner() {
        val (activity, _) = openList()
        // The CMS is stopped after the first load, so only the pull's reload fails.
        stopCms()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.mitarbeiter_swipeContainer)
        pull(swipe)
        // The failure dialog appears as a fragment tagged "yesNoAlert"; the spinner must stop as
        // well, not just the dialog appear.
        waitFor("the failure dialog") { activity.supportFragmentManager.findFragmentByTag("yesNoAlert") != null }
        waitFor("the spinner to stop") { !swipe.isRefreshing }
    }

    @Test
    fun rowOpensEmployeeDetailsOfItsUrl() {
        val (_, rv) = openList()
        // Position 3 is Bauer (after A, Albrecht, B). The row hands on its own URL, not the
        // employee object.
        tapRow(rv, 3)
        val intent = started(EmployeeDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/mitarbeiter/item/2", intent.getStringExtra("EMPLOYEE_SINGLE_ITEM_URL"))
        val details = launch(intent)
        waitFor("the employee") { details.window.decorView.findViewsWithText("Bauer, Stefan") }
    }

    @Test
    fun olderFrameDetailsCallMailAndAddContact() {
        val (activity, _) = openList()
        // The older details screen takes the employee object itself, plus the list's dashboard
        // item passed on from the list's intent.
        val intent = Intent(app, MitarbeiterDetailsActivity::class.java)
            .putExtra("MITARBEITER_ITEM", activity.mitarbeiterItems[3])
            .putExtra("DASHBOARD_ITEM", activity.intent.getSerializableExtra("DASHBOARD_ITEM"))
        val details = launch(MitarbeiterDetailsActivity::class.java, intent)
        assertEquals("Bauer, Stefan", details.findViewById<TextView>(R.id.mitarbeiter_details_name_textView).text)
        details.findViewById<View>(R.id.mitarbeiter_details_phone_btn_linearLayout).performClick()
        assertEquals("tel:07551 809-201", startedIntent().dataString)
        details.findViewById<View>(R.id.mitarbeiter_details_email_btn_linearLayout).performClick()
        assertEquals("s.bauer@owingen.example", startedIntent().getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        // The contact button only starts the insert intent once both contact permissions are
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        details.findViewById<View>(R.id.mitarbeiter_details_contact_btn_relativeLayout).performClick()
        val insert = startedIntent()
        assertEquals(Intent.ACTION_INSERT, insert.action)
        assertEquals("Kämmerer", insert.getStringExtra(ContactsContract.Intents.Insert.JOB_TITLE))
    }
}

/**
 * Collects the views under this one whose text contains the given string, ignoring case, and
 * reports whether there was any; used to wait for text without knowing which view holds it.
 */
private fun View.findViewsWithText(text: String): Boolean {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.isNotEmpty()
}
