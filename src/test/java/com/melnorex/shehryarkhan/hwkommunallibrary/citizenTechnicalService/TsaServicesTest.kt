package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService

import android.app.Activity
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServiceTSAFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Citizen services, TSA variant, against the stand-in CMS: the services A–Z list with letter
 * picker and filter, and a service's details with a linked life situation and contact person, entered from the tile.
 */
class TsaServicesTest : CitizenScreenTest() {

    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        assertEquals("A", text(list, R.id.services_tsa_active_alphabet_title_textView))
        assertTrue(rowTexts(list.services_tsa_recyclerView).contains("Ausweis beantragen"))

        list.findViewById<View>(R.id.services_tsa_main_alphabet_linearLayout).performClick()
        val picker = launch(started(AlphabetMainActivity::class.java))
        val letters = picker.findViewById<RecyclerView>(R.id.service_alphabet_recyclerView)
        assertEquals(listOf("A", "B", "F", "G", "H"), rowTexts(letters))
        tapRow(letters, 1)
        await { list.serviceObjectModel.firstOrNull()?.bezeichnung == "Baumfällung anzeigen" }
        assertEquals("B", text(list, R.id.services_tsa_active_alphabet_title_textView))
        assertEquals(listOf("Baumfällung anzeigen", "Bauvorbescheid beantragen"), list.serviceObjectModel.map { it!!.bezeichnung })
    }

    @Test
    fun filterWithTextAndOnlineNarrowsTheListUntilCleared() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        val filter = openFilter(list)
        filter.findViewById<SearchView>(R.id.services_tsa_filter_searchView).setQuery("beantragen", false)
        filter.findViewById<View>(R.id.services_tsa_filter_online_checkBox).performClick()
        filter.onBackPressed()
        await { list.serviceObjectModel.map { it!!.bezeichnung } == listOf("Ausweis beantragen") }
        assertEquals(View.VISIBLE, banner(list))

        list.findViewById<View>(R.id.services_tsa_filter_active_mode_cancel_button).performClick()
        await { list.serviceObjectModel.size == 3 }
        assertEquals(View.GONE, banner(list))
    }

    /** Online only; then the filter screen's reset and leaving it unchanged give the whole letter, no banner. */
    @Test
    fun filterOnlineOnlyAndItsResetBringTheFullListBack() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        openFilter(list).apply { findViewById<View>(R.id.services_tsa_filter_online_checkBox).performClick() }.onBackPressed()
        await { list.serviceObjectModel.map { it!!.bezeichnung } == listOf("Anmeldung einer Wohnung", "Ausweis beantragen") }

        val again = openFilter(list)
        again.findViewById<View>(R.id.services_tsa_toolbar_reset_textView).performClick()
        await { list.serviceObjectModel.size == 3 && banner(list) == View.GONE }
        again.onBackPressed()
        idle()
        await { list.serviceObjectModel.size == 3 }
        assertEquals(View.GONE, banner(list))
    }

    private fun openFilter(list: ServicesTSAMainActivity): Activity {
        list.findViewById<View>(R.id.services_tsa_toolbar_search_imageView).performClick()
        return launch(started(ServiceTSAFilterMainActivity::class.java))
    }

    private fun banner(list: Activity) = list.findViewById<View>(R.id.services_tsa_filter_active_mode_relativeLayout).visibility

    @Test
    fun serviceDetailsShowSectionsAndOpenALinkedLifeSituation() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        tapRow(list.services_tsa_recyclerView, 0)
        val details = launch(started(ServicesTSADetailsMainActivity::class.java))
        val rv = details.findViewById<RecyclerView>(R.id.services_tsa_details_RecyclerView)
        await { rowTexts(rv).contains("Umzug") }
        val rows = rowTexts(rv)
        val mc = MainConfig()
        for (shown in listOf("Anmeldung einer Wohnung", mc.titleTSARequirements, "Merkblatt Anmeldung",
                "Wohnungsgeberbestätigung", "Online-Anmeldung", "Bürgerbüro")) {
            assertTrue("$shown in $rows", rows.contains(shown))
        }

        tapRow(rv, rowOf(rv, "Umzug"))
        val situation = launch(started(CircumstancesTSADetailsMainActivity::class.java))
        val situationRows = situation.findViewById<RecyclerView>(R.id.circumstances_tsa_details_RecyclerView)
        await { rowTexts(situationRows).contains("Anmeldung einer Wohnung") }
        assertTrue(rowTexts(situationRows).contains("Umzug"))
    }

    @Test
    fun contactOfAServiceOpensTheEmployeesDetails() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        tapRow(list.services_tsa_recyclerView, 0)
        val details = launch(started(ServicesTSADetailsMainActivity::class.java))
        val rv = details.findViewById<RecyclerView>(R.id.services_tsa_details_RecyclerView)
        await { rowTexts(rv).any { it.contains("Kern") } }
        tapRow(rv, rowOf(rv, "Kern"))
        val employee = launch(started(EmployeesTSADetailsMainActivity::class.java))
        val rows = employee.findViewById<RecyclerView>(R.id.employees_tsa_details_RecyclerView)
        await { rowTexts(rows).contains("Bürgerbüro") }
        assertTrue(rowTexts(rows).any { it.contains("07531 900-12") })
    }
}
