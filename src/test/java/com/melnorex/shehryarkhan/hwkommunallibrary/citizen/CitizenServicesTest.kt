/*
 * Runs the default variant's citizen-services screens from their dashboard tiles and checks lists,
 * filters, details and the intents they start. Most tests pass view ids, expected texts and urls
 * to shared scenarios, either inherited from CitizenScreenTest or the private
 * listOpensLinkInBrowser, so each test here is mainly the data that fits this variant. The
 * life-situations and organisation tests drive their screens step by step. openServiceDetails
 * walks tile, list and row to a loaded service details screen, which feeds both the details test
 * and the employee test.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizen

import android.content.Intent
import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.activities.CircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.activities.EmployeeDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.activities.OrganisationDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServicesMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Citizen services, default variant, against the stand-in CMS: the A–Z lists (services,
 * processes, forms) with letter picker and filter, service and life-situation details, the
 * organisation tree and employee details, entered from the dashboard tiles.
 */
class CitizenServicesTest : CitizenScreenTest() {

    /**
     * Names of the loaded services in order, with null kept for a null entry. The shared scenarios
     * receive this as their names function.
     */
    private fun names(list: ServicesMainActivity) = list.serviceObjectModel.map { it?.bezeichnung }

    /**
     * first holds the names expected before any letter is picked, letters the picker's letters,
     * and letterB the names shown after picking B.
     */
    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() = servicesOfTheFirstLetterThenAPickedOne("Dienstleistungen",
        ServicesMainActivity::class.java, ::names, 15, R.id.servicesRecyclerView, R.id.services_active_alphabet_title_textView,
        R.id.services_main_alphabet_linearLayout, first = listOf("Abfallbehälter bestellen"), letters = listOf("A", "B", "F", "M", "P", "R"),
        letterB = listOf("Baugenehmigung beantragen", "Beglaubigung von Dokumenten", "Bewohnerparken"))

    @Test
    fun filterNarrowsTheLetterAndClearingRestoresIt() {
        // online is null, so the scenario gets no online checkbox id. The query "anmeld" must
        // leave one service, and tapping the banner's cancel button must restore the letter's
        // list.
        filterNarrowsTheServicesAndCancelRestoresThem("Dienstleistungen", ServicesMainActivity::class.java, ::names, 15,
            R.id.services_toolbar_search_imageView, ServiceFilterMainActivity::class.java, R.id.service_filter_searchView, "anmeld",
            online = null, finish = R.id.service_toolbar_finish_textView, hits = listOf("Anmeldung einer Wohnung"),
            banner = R.id.services_filter_active_mode_relativeLayout, cancel = R.id.services_filter_active_mode_cancel_button)
    }

    @Test
    fun serviceDetailsShowSectionsOpenFormsInBrowserAndLinkALifeSituation() {
        val mc = MainConfig()
        // The expected rows cover the title, the form section with its form and online process,
        // requirements, cost, the life situation and the unit. Tapping the form must open its url,
        // and the life situation must open details listing the four given entries.
        serviceDetailsShowSectionsALinkAndALifeSituation(openServiceDetails(),
            listOf("Anmeldung einer Wohnung", mc.secTitleFormular, "Wohnungsgeberbestätigung", "Online-Anmeldung", mc.titleRequirements,
                mc.titleCost, "Umzug", "Meldestelle"),
            "Wohnungsgeberbestätigung" to "http://127.0.0.1:8089/homepage?formular=wohnungsgeber",
            CircumstancesDetailsMainActivity::class.java, R.id.circumstances_details_RecyclerView,
            listOf("Adressänderung im Fahrzeugschein", "Umzug", "Anmeldung einer Wohnung", "Bauen und Wohnen"))
    }

    @Test
    fun lifeSituationsListIsSectionedFilteredAndOpensDetails() {
        val list = openTile("Lebenslagen", CircumstancesMainActivity::class.java)
        // Sixteen items, because the letter headers sit in the same list as the situations, as the
        // first four names show.
        waitFor("the life situations") { list.circumstancesItems.size == 16 }
        assertEquals(listOf("A", "Arbeitslosigkeit", "B", "Bauen und Wohnen"), list.circumstancesItems.take(4).map { it.bezeichnung })

        list.findViewById<View>(R.id.circumstances_toolbar_search_imageView).performClick()
        val filter = next(CircumstancesFilterMainActivity::class.java)
        // setQuery with submit false only fills in the text; the finish button is what applies it.
        filter.findViewById<SearchView>(R.id.circumstances_filter_searchView).setQuery("umzug", false)
        filter.findViewById<View>(R.id.circumstances_toolbar_finish_textView).performClick()
        // The single hit keeps its letter header, so the narrowed list holds two items.
        waitFor("the life situations found") { list.circumstancesItems.map { it.bezeichnung } == listOf("U", "Umzug") }

        // Position 1 is the hit itself, since position 0 is its header.
        tapRow(list.findViewById(R.id.circumstances_RecyclerView), 1)
        assertEquals("http://127.0.0.1:8089/circumstances/item/7",
            started(CircumstancesDetailsMainActivity::class.java).getStringExtra("CIRCUMSTANCES_SINGLE_ITEM_URL"))
    }

    @Test
    fun organisationTreeOpensAThirdLevelUnitsDetails() {
        val roots = openTree("Organisation")
        // The two root units are read from the first two rows.
        assertEquals(listOf("Rathaus", "Stadtwerke"), (0..1).map { text(roots.getChildAt(it), R.id.rootTitleTextView) })
        // unfold is given a row, that row's title box id and the id of the nested list it returns.
        // Three levels are reached this way: roots, units, then offices.
        val units = unfold(roots.getChildAt(0), R.id.root_title_text_view_box, R.id.rvParent)
        assertEquals("Bürgeramt", text(units.getChildAt(0), R.id.parentTitleTextView))
        assertNameStandsOut(units.getChildAt(0))
        val offices = unfold(units.getChildAt(0), R.id.parent_title_text_view_box, R.id.rvChild)
        assertEquals("Meldestelle", text(offices.getChildAt(0), R.id.parentTitleTextView))
        // The shared check rebinds the leaf row and expects its expand button to be shown.
        leafRowReboundForAUnitWithChildrenShowsItsExpandButton(offices, 0)

        // Tapping the office's opacity text view starts its details, carrying the unit's fetch url
        // as an extra.
        offices.getChildAt(0).findViewById<View>(R.id.organisation_main_opacity_textView).performClick()
        val intent = started(OrganisationDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/organisation/item/111", intent.getStringExtra("ORGANISATION_FETCH_URL"))
        // The captured intent is launched here so the details screen actually loads.
        val rows = launch(intent).findViewById<RecyclerView>(R.id.organisation_details_recyclerView)
        waitFor("the unit's details") {
            // Passes once the fetched rows name both units and two services.
            rowTexts(rows).containsAll(listOf("Bürgeramt", "Meldestelle", "Anmeldung einer Wohnung", "Personalausweis beantragen"))
        }
    }

    @Test
    fun employeeDetailsShowTheContactOfAService() = contactOpensTheEmployeeAndTheirUnit(openServiceDetails(), "Berger",
        EmployeeDetailsMainActivity::class.java, "EMPLOYEE_SINGLE_ITEM_URL", "http://127.0.0.1:8089/employees/item/1",
        R.id.employee_details_RecyclerView, listOf("Berger, Anna", "Sachbearbeiterin Meldewesen", "Rathaus, Zimmer 104", "07531 900-110",
            "a.berger@stadt.example", "Anmeldung einer Wohnung", "Meldestelle"),
        "Meldestelle", OrganisationDetailsMainActivity::class.java, "http://127.0.0.1:8089/organisation/item/111")

    /**
     * Processes and forms share listOpensLinkInBrowser; only the tile, the list ids, the row text
     * and the expected url differ.
     */
    @Test
    fun processesListOpensAnOnlineProcessInTheBrowser() = listOpensLinkInBrowser("Verfahren", R.id.processRecyclerView,
        R.id.process_active_alphabet_title_textView, "Online-Anmeldung", "http://127.0.0.1:8089/homepage?prozess=3-1")

    @Test
    fun formsListOpensAFormInTheBrowser() = listOpensLinkInBrowser("Formulare", R.id.formulaRecyclerView,
        R.id.formula_active_alphabet_title_textView, "Wohnungsgeberbestätigung", "http://127.0.0.1:8089/homepage?formular=3-1")

    @Test
    fun htmlAnswerForDetailsShowsTheServerErrorDialog() =
        htmlAnswerForDetailsShowsTheServerError("Dienstleistungen", ServiceDetailsMainActivity::class.java)

    // ---- the app as a user drives it ----

    private fun listOpensLinkInBrowser(tile: String, listId: Int, titleId: Int, link: String, url: String) {
        val list = openTile(tile)
        val rv = list.findViewById<RecyclerView>(listId)
        // Waits until the link text appears among the row texts. The check after it requires the
        // list to be showing letter A.
        waitFor("the link $link") { rowTexts(rv).contains(link) }
        assertEquals("A", text(list, titleId))
        // rowOf looks up the link's position, so the tap does not depend on where the headers
        // fall.
        tapRow(rv, rowOf(rv, link))
        // The tap must start a view intent whose data string is the given url.
        val browser = startedIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(url, browser.dataString)
    }

    /** Services tile → list → "Anmeldung einer Wohnung" → its details, loaded. */
    private fun openServiceDetails() = openServiceDetails("Dienstleistungen", R.id.servicesRecyclerView, "Anmeldung einer Wohnung",
        ServiceDetailsMainActivity::class.java, R.id.service_details_RecyclerView, "Meldestelle")
}
