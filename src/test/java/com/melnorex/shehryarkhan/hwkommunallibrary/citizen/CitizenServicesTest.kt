package com.melnorex.shehryarkhan.hwkommunallibrary.citizen

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServicesMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Citizen services, default variant, against the stand-in CMS: the A–Z lists (services,
 * processes, forms) with letter picker and filter, service and life-situation details, the
 * organisation tree and employee details, entered from the dashboard tiles.
 */
class CitizenServicesTest : CitizenScreenTest() {

    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() {
        val list = openTile("Dienstleistungen") as ServicesMainActivity
        await { list.serviceObjectModel.size == 15 }
        assertEquals("A", text(list, R.id.services_active_alphabet_title_textView))
        assertTrue(texts(list.servicesRecyclerView).contains("Abfallbehälter bestellen"))

        list.findViewById<View>(R.id.services_main_alphabet_linearLayout).performClick()
        val picker = launch(started(AlphabetMainActivity::class.java))
        val letters = picker.findViewById<RecyclerView>(R.id.service_alphabet_recyclerView)
        assertEquals(listOf("A", "B", "F", "M", "P", "R"), rowTexts(letters))
        tapRow(letters, 1)
        assertTrue(picker.isFinishing)
        await { list.serviceObjectModel.firstOrNull()?.bezeichnung == "Baugenehmigung beantragen" }
        assertEquals("B", text(list, R.id.services_active_alphabet_title_textView))
        assertEquals(listOf("Baugenehmigung beantragen", "Beglaubigung von Dokumenten", "Bewohnerparken"),
            list.serviceObjectModel.map { it!!.bezeichnung })
    }

    @Test
    fun filterNarrowsTheLetterAndClearingRestoresIt() {
        val list = openTile("Dienstleistungen") as ServicesMainActivity
        await { list.serviceObjectModel.size == 15 }
        list.findViewById<View>(R.id.services_toolbar_search_imageView).performClick()
        val filter = launch(started(ServiceFilterMainActivity::class.java))
        filter.findViewById<SearchView>(R.id.service_filter_searchView).setQuery("anmeld", false)
        filter.findViewById<View>(R.id.service_toolbar_finish_textView).performClick()
        await { list.serviceObjectModel.size == 1 }
        assertEquals("Anmeldung einer Wohnung", list.serviceObjectModel[0]!!.bezeichnung)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.services_filter_active_mode_relativeLayout).visibility)

        list.findViewById<View>(R.id.services_filter_active_mode_cancel_button).performClick()
        await { list.serviceObjectModel.size == 15 }
        assertEquals(View.GONE, list.findViewById<View>(R.id.services_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun serviceDetailsShowSectionsOpenFormsInBrowserAndLinkALifeSituation() {
        val details = openServiceDetails()
        val rv = details.findViewById<RecyclerView>(R.id.service_details_RecyclerView)
        val rows = rowTexts(rv)
        val mc = MainConfig()
        for (shown in listOf("Anmeldung einer Wohnung", mc.secTitleFormular, "Wohnungsgeberbestätigung", "Online-Anmeldung",
                mc.titleRequirements, mc.titleCost, "Umzug", "Meldestelle")) {
            assertTrue("$shown in $rows", rows.contains(shown))
        }

        tapRow(rv, rowOf(rv, "Wohnungsgeberbestätigung"))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://127.0.0.1:8089/homepage?formular=wohnungsgeber", browser.dataString)

        tapRow(rv, rowOf(rv, "Umzug"))
        val situation = launch(started(CircumstancesDetailsMainActivity::class.java))
        val situationRows = situation.findViewById<RecyclerView>(R.id.circumstances_details_RecyclerView)
        await { rowTexts(situationRows).contains("Adressänderung im Fahrzeugschein") }
        assertTrue(rowTexts(situationRows).containsAll(listOf("Umzug", "Anmeldung einer Wohnung", "Bauen und Wohnen")))
    }

    @Test
    fun lifeSituationsListIsSectionedFilteredAndOpensDetails() {
        val list = openTile("Lebenslagen") as CircumstancesMainActivity
        await { list.circumstancesItems.size == 16 }
        assertEquals(listOf("A", "Arbeitslosigkeit", "B", "Bauen und Wohnen"), list.circumstancesItems.take(4).map { it.bezeichnung })

        list.findViewById<View>(R.id.circumstances_toolbar_search_imageView).performClick()
        val filter = launch(started(CircumstancesFilterMainActivity::class.java))
        filter.findViewById<SearchView>(R.id.circumstances_filter_searchView).setQuery("umzug", false)
        filter.findViewById<View>(R.id.circumstances_toolbar_finish_textView).performClick()
        await { list.circumstancesItems.size == 2 }
        assertEquals(listOf("U", "Umzug"), list.circumstancesItems.map { it.bezeichnung })

        val rv = list.findViewById<RecyclerView>(R.id.circumstances_RecyclerView)
        tapRow(rv, 1)
        assertEquals("http://127.0.0.1:8089/circumstances/item/7",
            started(CircumstancesDetailsMainActivity::class.java).getStringExtra("CIRCUMSTANCES_SINGLE_ITEM_URL"))
    }

    @Test
    fun organisationTreeOpensAThirdLevelUnitsDetails() {
        val tree = openTile("Organisation")
        val roots = tree.findViewById<RecyclerView>(R.id.root_rv_organization)
        await { roots.adapter?.itemCount == 2 }
        assertEquals(listOf("Rathaus", "Stadtwerke"), (0..1).map { text(roots.getChildAt(it), R.id.rootTitleTextView) })

        roots.getChildAt(0).findViewById<View>(R.id.root_title_text_view_box).performClick()
        val units = settled(roots.getChildAt(0).findViewById<RecyclerView>(R.id.rvParent))
        assertEquals("Bürgeramt", text(units.getChildAt(0), R.id.parentTitleTextView))
        units.getChildAt(0).findViewById<View>(R.id.parent_title_text_view_box).performClick()
        val offices = settled(units.getChildAt(0).findViewById<RecyclerView>(R.id.rvChild))
        assertEquals("Meldestelle", text(offices.getChildAt(0), R.id.parentTitleTextView))

        offices.getChildAt(0).findViewById<View>(R.id.organisation_main_opacity_textView).performClick()
        val intent = started(OrganisationDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/organisation/item/111", intent.getStringExtra("ORGANISATION_FETCH_URL"))
        val details = launch(intent)
        val rv = details.findViewById<RecyclerView>(R.id.organisation_details_recyclerView)
        await { rowTexts(rv).contains("Bürgeramt") }
        assertTrue(rowTexts(rv).containsAll(listOf("Meldestelle", "Anmeldung einer Wohnung", "Personalausweis beantragen")))
    }

    @Test
    fun unitNamesBelowATopUnitStandOutFromTheirRows() {
        val tree = openTile("Organisation")
        val roots = tree.findViewById<RecyclerView>(R.id.root_rv_organization)
        await { roots.adapter?.itemCount == 2 }
        roots.getChildAt(0).findViewById<View>(R.id.root_title_text_view_box).performClick()
        val unit = settled(roots.getChildAt(0).findViewById(R.id.rvParent)).getChildAt(0)
        assertNotEquals((unit.findViewById<View>(R.id.organisation_tree_root_top_linearLayout).background as ColorDrawable).color,
            unit.findViewById<TextView>(R.id.parentTitleTextView).currentTextColor)
    }

    @Test
    fun employeeDetailsShowTheContactOfAService() {
        val service = openServiceDetails()
        val rv = service.findViewById<RecyclerView>(R.id.service_details_RecyclerView)
        tapRow(rv, rowOf(rv, "Berger"))
        val intent = started(EmployeeDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/employees/item/1", intent.getStringExtra("EMPLOYEE_SINGLE_ITEM_URL"))
        val employee = launch(intent)
        val rows = employee.findViewById<RecyclerView>(R.id.employee_details_RecyclerView)
        await { rowTexts(rows).contains("Berger, Anna") }
        assertTrue(rowTexts(rows).containsAll(listOf("Sachbearbeiterin Meldewesen", "Rathaus, Zimmer 104", "07531 900-110",
            "a.berger@stadt.example", "Anmeldung einer Wohnung", "Meldestelle")))

        tapRow(rows, rowOf(rows, "Meldestelle"))
        assertEquals("http://127.0.0.1:8089/organisation/item/111",
            started(OrganisationDetailsMainActivity::class.java).getStringExtra("ORGANISATION_FETCH_URL"))
    }

    @Test
    fun processesListOpensAnOnlineProcessInTheBrowser() = listOpensLinkInBrowser("Verfahren", "Online-Anmeldung",
        "http://127.0.0.1:8089/homepage?prozess=3-1")

    @Test
    fun formsListOpensAFormInTheBrowser() = listOpensLinkInBrowser("Formulare", "Wohnungsgeberbestätigung",
        "http://127.0.0.1:8089/homepage?formular=3-1")

    @Test
    fun htmlAnswerForDetailsShowsTheServerErrorDialog() {
        openTile("Dienstleistungen")
        val intent = Intent(app, ServiceDetailsMainActivity::class.java)
            .putExtra("SERVICES_SINGLE_ITEM_URL", "http://127.0.0.1:8089/homepage")
            .putExtra("DASHBOARD_ITEM", GlobalApplication.dashboardModulesModel.first { it.title == "Dienstleistungen" })
        launch(intent)
        await { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(MainConfig().serverErrorTitle, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    // ---- the app as a user drives it ----

    private fun listOpensLinkInBrowser(tile: String, link: String, url: String) {
        val list = openTile(tile)
        val rv = list.findViewById<RecyclerView>(if (tile == "Verfahren") R.id.processRecyclerView else R.id.formulaRecyclerView)
        await { rowTexts(rv).contains(link) }
        assertEquals("A", text(list, if (tile == "Verfahren") R.id.process_active_alphabet_title_textView else R.id.formula_active_alphabet_title_textView))
        tapRow(rv, rowOf(rv, link))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(url, browser.dataString)
    }

    /** Services tile → list → "Anmeldung einer Wohnung" → its details, loaded. */
    private fun openServiceDetails(): Activity {
        val list = openTile("Dienstleistungen") as ServicesMainActivity
        await { list.serviceObjectModel.size == 15 }
        tapRow(list.servicesRecyclerView, rowOf(list.servicesRecyclerView, "Anmeldung einer Wohnung"))
        val details = launch(started(ServiceDetailsMainActivity::class.java))
        await { rowTexts(details.findViewById(R.id.service_details_RecyclerView)).contains("Meldestelle") }
        return details
    }

    private fun settled(rv: RecyclerView): RecyclerView {
        idle()
        return rv
    }
}
