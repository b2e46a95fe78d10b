/*
 * Runs the Bavaria variant's citizen-services screens from their dashboard tiles and checks rows,
 * filters, paging and the intents the screens start. Services reuse the shared scenarios of
 * CitizenScreenTest with this variant's ids and texts. openServiceDetails brings up a loaded
 * service details screen for the details test and the employee test. Life situations, employees,
 * processes and forms are driven directly: open the tile, wait for the rows, open the filter
 * screen, set a query or category and finish, then wait for the narrowed rows before tapping into
 * one. The organisation test launches the captured details intent itself and checks the mail
 * intent its first row starts.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.BavarianCircumstancesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.CircumstancesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.activities.CircumstancesBavariaFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities.EmployeesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.activities.EmployeesBavariaFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities.FormulaBavariaContractMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities.FormulaBavariaFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.activities.OrganisationBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.activities.ProcessBavariaFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServiceBavariaFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.activities.ServicesBavariaMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Citizen services, Bavaria variant, against the stand-in CMS, entered from the dashboard tiles:
 * services A–Z with letter picker, filter and details linking life situations, employees and
 * organisations; the organisation tree; processes and forms with the forms' contract overlay.
 */
class BavariaServicesTest : CitizenScreenTest() {

    /**
     * Names of the loaded services in order, with null kept for a null entry, for the shared
     * scenarios.
     */
    private fun names(list: ServicesBavariaMainActivity) = list.serviceObjectModel.map { it?.bezeichnung }

    /**
     * In this variant the picker has nine letters and B holds four services.
     */
    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() = servicesOfTheFirstLetterThenAPickedOne("Leistungen Bayern",
        ServicesBavariaMainActivity::class.java, ::names, 15, R.id.services_bavaria_recyclerView,
        R.id.services_bavaria_active_alphabet_title_textView, R.id.services_bavaria_main_alphabet_linearLayout,
        first = listOf("Abfallbehälter bestellen"), letters = listOf("A", "B", "E", "F", "G", "H", "M", "P", "R"),
        letterB = listOf("Baugenehmigung beantragen", "Beglaubigung von Dokumenten", "Bewohnerparken", "Briefwahl beantragen"))

    @Test
    fun filterNarrowsTheLetterAndClearingRestoresIt() {
        // Also passes the online checkbox id along with the query "meld". The scenario returns the
        // list so the test can continue with it.
        val list = filterNarrowsTheServicesAndCancelRestoresThem("Leistungen Bayern", ServicesBavariaMainActivity::class.java, ::names, 15,
            R.id.services_bavaria_toolbar_search_imageView, ServiceBavariaFilterMainActivity::class.java,
            R.id.services_bavaria_filter_searchView, "meld", online = R.id.services_bavaria_filter_online_checkBox,
            finish = R.id.services_bavaria_toolbar_finish_textView, hits = listOf("Anmeldung einer Wohnung"),
            banner = R.id.services_bavaria_filter_active_mode_relativeLayout, cancel = R.id.services_bavaria_filter_active_mode_cancel_button)

        // Reset, then finish: two reloads of the letter at once; the later answer replaces the earlier one
        list.findViewById<View>(R.id.services_bavaria_toolbar_search_imageView).performClick()
        // Reset clears the filter screen's inputs before finish posts them.
        next(ServiceBavariaFilterMainActivity::class.java).apply {
            findViewById<View>(R.id.services_bavaria_toolbar_reset_textView).performClick()
            findViewById<View>(R.id.services_bavaria_toolbar_finish_textView).performClick()
        }
        waitFor("first page") { list.serviceObjectModel.size == 15 }
        // Keeps the loop running for about half a second after the first page arrives. This gives
        // a late second answer time to show up in the count checked below, which must stay 15
        // rather than grow.
        repeat(10) { idle(); Thread.sleep(50) }
        assertEquals(15, list.findViewById<RecyclerView>(R.id.services_bavaria_recyclerView).adapter!!.itemCount)
        // The banner is gone because reset left no filter active.
        assertEquals(View.GONE, list.findViewById<View>(R.id.services_bavaria_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun serviceDetailsShowSectionsOpenLinksAndALifeSituation() {
        val mc = MainConfig()
        // The expected sections use the Bavaria config titles, and the link tapped here is the
        // online process, not the form.
        serviceDetailsShowSectionsALinkAndALifeSituation(openServiceDetails(),
            listOf("Anmeldung einer Wohnung", mc.titleBavariaRequirements, mc.titleBavariaCost, mc.titleBavariaFormular,
                "Wohnungsgeberbestätigung", "Online-Anmeldung", "Umzug", "Bürgerbüro", mc.titleBavariaRelatedTopics),
            "Online-Anmeldung" to "http://127.0.0.1:8089/homepage?prozess=anmeldung",
            CircumstancesBavariaDetailsMainActivity::class.java, R.id.circumstances_bavaria_details_RecyclerView,
            listOf("Abmeldung einer Wohnung", "Umzug", "Bauen und Wohnen", "Anmeldung einer Wohnung"))
    }

    /**
     * Passes the employee's extra key and url, the rows their details must show, and the unit
     * whose details the contact links to.
     */
    @Test
    fun employeeDetailsShowTheContactOfAService() = contactOpensTheEmployeeAndTheirUnit(openServiceDetails(), "Berger",
        EmployeesBavariaDetailsMainActivity::class.java, "EMPLOYEES_BAVARIA_SINGLE_ITEM_URL", "http://127.0.0.1:8089/employeesBavaria/item/1",
        R.id.employees_bavaria_details_RecyclerView, listOf("Berger, Anna", "Sachbearbeiterin Meldewesen", "Zimmer 101", "0871 881-501",
            "0170 1234567", "a.berger@landshut.example", "Anmeldung einer Wohnung", "Bürgerbüro"),
        "Bürgerbüro", OrganisationBavariaDetailsMainActivity::class.java, "http://127.0.0.1:8089/organisationBavaria/item/11")

    @Test
    fun organisationTreeOpensAUnitsDetails() {
        // Unfolds the tree's first root and takes its units.
        val units = unfold(openTree("Organisation Bayern").getChildAt(0), R.id.root_title_text_view_box, R.id.rvParent)
        assertEquals("Bürgerbüro", text(units.getChildAt(0), R.id.parentTitleTextView))
        assertNameStandsOut(units.getChildAt(0))
        leafRowReboundForAUnitWithChildrenShowsItsExpandButton(unfold(units.getChildAt(0), R.id.parent_title_text_view_box, R.id.rvChild), 0)
        // Tapping the unit's opacity text view starts its details with the unit's fetch url.
        units.getChildAt(0).findViewById<View>(R.id.organisation_main_opacity_textView).performClick()
        val intent = started(OrganisationBavariaDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/organisationBavaria/item/11", intent.getStringExtra("ORGANISATION_FETCH_URL"))
        val rv = launch(intent).findViewById<RecyclerView>(R.id.organisation_bavaria_details_recyclerView)
        // Waits until "Standesamt" appears in the rows; the checks below then read the loaded rows
        // once.
        waitFor("the unit's details") { rowTexts(rv).contains("Standesamt") }
        val rows = rowTexts(rv)
        assertTrue(rows.containsAll(listOf("Bürgerbüro", "Meldewesen, Ausweise, Kfz-Zulassung.", "Rathaus", "Anmeldung einer Wohnung", "Berger, Anna")))
        // No row may still contain a raw paragraph tag, so the description html must have been
        // turned into text. On failure the message is the full row list.
        assertFalse(rows.toString(), rows.any { it.contains("<p>") })

        // The first row's mail button must start a send intent with exactly one address.
        row(rv, 0).findViewById<View>(R.id.organisation_bavaria_email_btn_relativeLayout).performClick()
        val mail = startedIntent()
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("org11@landshut.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun lifeSituationsAreSectionedAndTheFilterNarrowsThem() {
        val list = openTile("Lebenslagen Bayern", BavarianCircumstancesMainActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.circumstances_bavarian_RecyclerView)
        waitFor("the life situations") { list.circumstancesItems.size == 21 }
        // rowTexts also returns a second line of some rows, so "Bürger" follows a situation's
        // name. circumstancesItems holds only headers and situations.
        assertEquals(listOf("A", "Arbeitslosigkeit", "Bürger", "Ausbildung", "Bürger", "B", "Bauen und Wohnen"), rowTexts(rv).take(7))

        list.findViewById<View>(R.id.circumstances_bavarian_toolbar_search_imageView).performClick()
        val filter = next(CircumstancesBavariaFilterMainActivity::class.java)
        // Ticking the third category checkbox, without any text query, narrows the list to three
        // situations, each under its own letter.
        filter.findViewById<CheckBox>(R.id.circumstances_bavaria_filter_category_three_checkBox).performClick()
        filter.findViewById<View>(R.id.circumstances_bavaria_toolbar_finish_textView).performClick()
        waitFor("the life situations found") {
            list.circumstancesItems.map { it.bezeichnung } == listOf("E", "Existenzgründung", "G", "Gewerbe anmelden", "S", "Steuern im Unternehmen")
        }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.circumstances_bavarian_filter_active_mode_relativeLayout).visibility)

        // Row 1 is the first situation, right after its header.
        tapRow(rv, 1)
        assertEquals("http://127.0.0.1:8089/circumstancesBavaria/item/5",
            started(CircumstancesBavariaDetailsMainActivity::class.java).getStringExtra("CIRCUMSTANCES_SINGLE_ITEM_URL"))
    }

    @Test
    fun employeesListFilterAndDetails() {
        val list = openTile("Ansprechpartner Bayern")
        val rv = list.findViewById<RecyclerView>(R.id.employees_bavaria_RecyclerView)
        waitFor("the employees") { rowTexts(rv).contains("Ziegler, Julia") }
        // Each employee yields a name and a role line under its letter header, and the list ends
        // on a name and a unit line.
        assertEquals(listOf("A", "Adler, Maria", "Standesbeamtin", "B", "Bauer, Peter"), rowTexts(rv).take(5))
        assertEquals(listOf("Ziegler, Julia", "Stadtkasse"), rowTexts(rv).takeLast(2))

        list.findViewById<View>(R.id.employees_bavaria_toolbar_search_imageView).performClick()
        val filter = next(EmployeesBavariaFilterMainActivity::class.java)
        filter.findViewById<SearchView>(R.id.employees_bavaria_filter_searchView).setQuery("huber", false)
        filter.findViewById<View>(R.id.employees_bavaria_toolbar_finish_textView).performClick()
        // The one hit keeps its letter header and role line.
        waitFor("the employees found") { rowTexts(rv) == listOf("H", "Huber, Sabine (Dr.)", "Leiterin Bürgerbüro") }

        // Row 1 is the hit; its details must show its name, role, phone and unit.
        tapRow(rv, 1)
        val rows = next(EmployeesBavariaDetailsMainActivity::class.java).findViewById<RecyclerView>(R.id.employees_bavaria_details_RecyclerView)
        waitFor("the employee") { rowTexts(rows).containsAll(listOf("Huber, Sabine (Dr.)", "Leiterin Bürgerbüro", "0871 881-505", "Bürgerbüro")) }
    }

    @Test
    fun processesListOpensAnOnlineProcessAndTheFilterNarrowsIt() {
        val list = openTile("Verfahren Bayern")
        val rv = list.findViewById<RecyclerView>(R.id.processBavariaRecyclerView)
        waitFor("the processes") { rowTexts(rv).containsAll(listOf("Anmeldung: Antrag online", "Abfall", "Regionale Ergänzung Landshut", "Ausweise: Auskunft online")) }
        // rowOf finds the online process's position so the tap lands on it.
        tapRow(rv, rowOf(rv, "Anmeldung: Antrag online"))
        val browser = startedIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://127.0.0.1:8089/homepage?prozess=anmeldung", browser.dataString)

        list.findViewById<View>(R.id.process_bavaria_toolbar_search_imageView).performClick()
        val filter = next(ProcessBavariaFilterMainActivity::class.java)
        filter.findViewById<SearchView>(R.id.process_bavaria_filter_searchView).setQuery("ausweis", false)
        filter.findViewById<View>(R.id.process_bavaria_toolbar_finish_textView).performClick()
        // The narrowed texts start with "Ausweise", ahead of the two matching processes.
        waitFor("the processes found") { rowTexts(rv) == listOf("Ausweise", "Ausweise: Antrag online", "Ausweise: Auskunft online") }
    }

    @Test
    fun formsFilterThenAFormAndItsContractOverlay() {
        val list = openTile("Formulare Bayern")
        val rv = list.findViewById<RecyclerView>(R.id.formulaBavariaRecyclerView)
        waitFor("the forms") { rowTexts(rv).contains("Antrag Anmeldung") }
        list.findViewById<View>(R.id.formula_bavaria_toolbar_search_imageView).performClick()
        val filter = next(FormulaBavariaFilterMainActivity::class.java)
        // The two-word query must yield both forms listed under "Anmeldung", not only the one
        // whose name contains both words.
        filter.findViewById<SearchView>(R.id.formula_bavaria_filter_searchView).setQuery("merkblatt anmeldung", false)
        filter.findViewById<View>(R.id.formula_bavaria_toolbar_finish_textView).performClick()
        idle(900) // the first page's load-more step comes due while the filtered list loads
        waitFor("the forms found") { rowTexts(rv) == listOf("Anmeldung", "Antrag Anmeldung", "Merkblatt Anmeldung") }
        val row = rowOf(rv, "Antrag Anmeldung")
        tapRow(rv, row)
        // Tapping the form row must start an intent carrying the form's url.
        assertEquals("http://127.0.0.1:8089/homepage?formular=anmeldung", startedIntent().dataString)

        // The same row's contract icon opens the overlay instead of the browser.
        row(rv, row).findViewById<View>(R.id.formula_bavaria_child_item_contract_icon_image).performClick()
        val overlay = next(FormulaBavariaContractMainActivity::class.java)
        // Reads the overlay's html from the last loadDataWithBaseURL call Robolectric recorded on
        // its web view.
        val html = shadowOf(overlay.findViewById<WebView>(R.id.formula_bavaria_contract_webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Formular zum Thema Anmeldung") && html.contains("Schriftform erforderlich"))
        overlay.findViewById<View>(R.id.formula_bavaria_contract_close_button).performClick()
        // The close button must finish the overlay.
        assertTrue(overlay.isFinishing)
    }

    @Test
    fun scrollingLoadsTheNextPageThenTellsThereAreNoMore() {
        val list = openTile("Leistungen Bayern", ServicesBavariaMainActivity::class.java)
        waitFor("first page") { list.serviceObjectModel.size == 15 }
        val rv = list.findViewById<RecyclerView>(R.id.services_bavaria_recyclerView)
        // Scrolling to index 14, the last row of the first page, asks for the next page.
        rv.scrollToPosition(14)
        // The second page adds 3 items, so 15 + 3 = 18, and no null entry may remain in the model.
        waitFor("second page") { list.serviceObjectModel.size == 18 && list.serviceObjectModel.all { it != null } }
        assertEquals("Ausweis für Kinder", list.serviceObjectModel.last()!!.bezeichnung)
        // Scrolling to index 17, now the last row, finds nothing more, and a toast with the
        // config's no-more text must appear.
        rv.scrollToPosition(17)
        waitFor("no-more notice") { ShadowToast.getTextOfLatestToast() == MainConfig().noMoreItemText }
        // The count is still 18 after the notice.
        assertEquals(18, list.serviceObjectModel.size)
    }

    @Test
    fun htmlAnswerForDetailsShowsTheServerErrorDialog() =
        htmlAnswerForDetailsShowsTheServerError("Leistungen Bayern", ServicesBavariaDetailsMainActivity::class.java)

    /** Services tile → list → "Anmeldung einer Wohnung" → its details, loaded. */
    private fun openServiceDetails() = openServiceDetails("Leistungen Bayern", R.id.services_bavaria_recyclerView, "Anmeldung einer Wohnung",
        ServicesBavariaDetailsMainActivity::class.java, R.id.services_bavaria_details_RecyclerView, "Bürgerbüro")
}
