/*
 * Tests the services list of this variant, mostly through routines of CitizenScreenTest that take
 * the tile, activity class, ids and expected names. names reads the activity's loaded model rather
 * than the row views, so the counts cover every loaded entry, whether or not it is on screen. The
 * reset test drives the filter by hand with openFilter and banner. The details tests go through
 * the private openServiceDetails overload, which fixes the tile, the list and the first row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServiceTSAFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Citizen services, TSA variant, against the stand-in CMS: the services A–Z list with letter
 * picker and filter, and a service's details with a linked life situation and contact person, entered from the tile.
 */
class TsaServicesTest : CitizenScreenTest() {

    /**
     * Reads each loaded entry's bezeichnung from serviceObjectModel; a null entry maps to null.
     */
    private fun names(list: ServicesTSAMainActivity) = list.serviceObjectModel.map { it?.bezeichnung }

    /**
     * 3 is the size of the first page; first lists those three names, and letterB the names
     * expected after picking B.
     */
    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() = servicesOfTheFirstLetterThenAPickedOne("Leistungen Service",
        ServicesTSAMainActivity::class.java, ::names, 3, R.id.services_tsa_recyclerView, R.id.services_tsa_active_alphabet_title_textView,
        R.id.services_tsa_main_alphabet_linearLayout, first = listOf("Anmeldung einer Wohnung", "Aufenthaltstitel verlängern", "Ausweis beantragen"),
        letters = listOf("A", "B", "F", "G", "H"), letterB = listOf("Baumfällung anzeigen", "Bauvorbescheid beantragen"))

    @Test
    fun filterWithTextAndOnlineNarrowsTheListUntilCleared() {
        // The helper gets the query, the online box id and the single expected hit, plus the
        // banner and cancel ids it uses to check and clear the active filter; finish is passed as
        // null here.
        filterNarrowsTheServicesAndCancelRestoresThem("Leistungen Service", ServicesTSAMainActivity::class.java, ::names, 3,
            R.id.services_tsa_toolbar_search_imageView, ServiceTSAFilterMainActivity::class.java, R.id.services_tsa_filter_searchView,
            "beantragen", online = R.id.services_tsa_filter_online_checkBox, finish = null, hits = listOf("Ausweis beantragen"),
            banner = R.id.services_tsa_filter_active_mode_relativeLayout, cancel = R.id.services_tsa_filter_active_mode_cancel_button)
    }

    /** Online only; then the filter screen's reset and leaving it unchanged give the whole letter, no banner. */
    @Test
    fun filterOnlineOnlyAndItsResetBringTheFullListBack() {
        val list = openTile("Leistungen Service", ServicesTSAMainActivity::class.java)
        // Three model entries mark the first page as loaded.
        waitFor("first page") { list.serviceObjectModel.size == 3 }
        // Only the online box is clicked, and the filter screen is then left with back, not with a
        // finish button.
        openFilter(list).apply { findViewById<View>(R.id.services_tsa_filter_online_checkBox).performClick() }.onBackPressed()
        // Online-only leaves two of the three first-page entries.
        waitFor("the online services") { names(list) == listOf("Anmeldung einer Wohnung", "Ausweis beantragen") }

        val again = openFilter(list)
        // The reset on the filter screen already brings back the first page and hides the banner
        // while the filter screen is still open.
        again.findViewById<View>(R.id.services_tsa_toolbar_reset_textView).performClick()
        waitFor("first page, no banner") { list.serviceObjectModel.size == 3 && banner(list) == View.GONE }
        // Leaving the filter with back after the reset must not narrow the list again or bring the
        // banner back.
        again.onBackPressed()
        idle()
        waitFor("first page") { list.serviceObjectModel.size == 3 }
        assertEquals(View.GONE, banner(list))
    }

    /**
     * Clicks the list's search icon and returns the filter activity that was started next.
     */
    private fun openFilter(list: ServicesTSAMainActivity): Activity {
        list.findViewById<View>(R.id.services_tsa_toolbar_search_imageView).performClick()
        return next(ServiceTSAFilterMainActivity::class.java)
    }

    /**
     * Banner visibility as a View constant, VISIBLE or GONE.
     */
    private fun banner(list: Activity) = list.findViewById<View>(R.id.services_tsa_filter_active_mode_relativeLayout).visibility

    @Test
    fun serviceDetailsShowSectionsAndOpenALinkedLifeSituation() = serviceDetailsShowSectionsALinkAndALifeSituation(
        openServiceDetails("Umzug"), listOf("Anmeldung einer Wohnung", MainConfig().titleTSARequirements, "Merkblatt Anmeldung",
            "Wohnungsgeberbestätigung", "Online-Anmeldung", "Bürgerbüro"), null,
        CircumstancesTSADetailsMainActivity::class.java, R.id.circumstances_tsa_details_RecyclerView, listOf("Anmeldung einer Wohnung", "Umzug"))

    @Test
    fun contactOfAServiceOpensTheEmployeesDetails() {
        // Waits until the contact's row is in the service details.
        val rv = openServiceDetails("Kern")
        tapRow(rv, rowOf(rv, "Kern"))
        // The contact's row opens the employee details, which are expected to name the unit and
        // show the employee's phone number.
        val rows = next(EmployeesTSADetailsMainActivity::class.java).findViewById<RecyclerView>(R.id.employees_tsa_details_RecyclerView)
        waitFor("the employee") { rowTexts(rows).contains("Bürgerbüro") }
        assertTrue(rowTexts(rows).any { it.contains("07531 900-12") })
    }

    /** Services tile → list → "Anmeldung einer Wohnung" → its details, once they show [loaded]. */
    private fun openServiceDetails(loaded: String) = openServiceDetails("Leistungen Service", R.id.services_tsa_recyclerView,
        "Anmeldung einer Wohnung", ServicesTSADetailsMainActivity::class.java, R.id.services_tsa_details_RecyclerView, loaded)
}
