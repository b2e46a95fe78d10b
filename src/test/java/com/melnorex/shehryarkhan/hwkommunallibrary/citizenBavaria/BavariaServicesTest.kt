package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.SearchView
import android.widget.TextView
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
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Citizen services, Bavaria variant, against the stand-in CMS, entered from the dashboard tiles:
 * services A–Z with letter picker, filter and details linking life situations, employees and
 * organisations; the organisation tree; processes and forms with the forms' contract overlay.
 */
class BavariaServicesTest : CitizenScreenTest() {

    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() {
        val list = openTile("Leistungen Bayern") as ServicesBavariaMainActivity
        await { list.serviceObjectModel.size == 15 }
        assertEquals("A", list.alphabetSelectTitleTextVIew.text.toString())
        assertEquals("Abfallbehälter bestellen", list.serviceObjectModel[0]!!.bezeichnung)

        list.findViewById<View>(R.id.services_bavaria_main_alphabet_linearLayout).performClick()
        val picker = launch(started(AlphabetMainActivity::class.java))
        val letters = picker.findViewById<RecyclerView>(R.id.service_alphabet_recyclerView)
        assertEquals(listOf("A", "B", "E", "F", "G", "H", "M", "P", "R"), rowTexts(letters))
        tapRow(letters, 1)
        await { list.serviceObjectModel.filterNotNull().map { it.bezeichnung } ==
            listOf("Baugenehmigung beantragen", "Beglaubigung von Dokumenten", "Bewohnerparken", "Briefwahl beantragen") }
        assertEquals("B", list.alphabetSelectTitleTextVIew.text.toString())
    }

    @Test
    fun filterNarrowsTheLetterAndClearingRestoresIt() {
        val list = openTile("Leistungen Bayern") as ServicesBavariaMainActivity
        await { list.serviceObjectModel.size == 15 }
        list.findViewById<View>(R.id.services_bavaria_toolbar_search_imageView).performClick()
        val filter = launch(started(ServiceBavariaFilterMainActivity::class.java))
        filter.findViewById<SearchView>(R.id.services_bavaria_filter_searchView).setQuery("meld", false)
        filter.findViewById<CheckBox>(R.id.services_bavaria_filter_online_checkBox).performClick()
        filter.findViewById<View>(R.id.services_bavaria_toolbar_finish_textView).performClick()
        await { list.serviceObjectModel.map { it!!.bezeichnung } == listOf("Anmeldung einer Wohnung") }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.services_bavaria_filter_active_mode_relativeLayout).visibility)

        list.findViewById<View>(R.id.services_bavaria_filter_active_mode_cancel_button).performClick()
        await { list.serviceObjectModel.size == 15 }
        assertEquals(View.GONE, list.findViewById<View>(R.id.services_bavaria_filter_active_mode_relativeLayout).visibility)

        // Reset, then finish: two reloads of the letter at once; the later answer replaces the earlier one
        list.findViewById<View>(R.id.services_bavaria_toolbar_search_imageView).performClick()
        launch(started(ServiceBavariaFilterMainActivity::class.java)).apply {
            findViewById<View>(R.id.services_bavaria_toolbar_reset_textView).performClick()
            findViewById<View>(R.id.services_bavaria_toolbar_finish_textView).performClick()
        }
        await { list.serviceObjectModel.size == 15 }
        repeat(10) { idle(); Thread.sleep(50) }
        assertEquals(15, list.findViewById<RecyclerView>(R.id.services_bavaria_recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, list.findViewById<View>(R.id.services_bavaria_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun serviceDetailsShowSectionsOpenLinksAndALifeSituation() {
        val details = openServiceDetails()
        val rv = details.findViewById<RecyclerView>(R.id.services_bavaria_details_RecyclerView)
        val rows = rowTexts(rv)
        val mc = MainConfig()
        for (shown in listOf("Anmeldung einer Wohnung", mc.titleBavariaRequirements, mc.titleBavariaCost, mc.titleBavariaFormular,
                "Wohnungsgeberbestätigung", "Online-Anmeldung", "Umzug", "Bürgerbüro", mc.titleBavariaRelatedTopics)) {
            assertTrue("$shown in $rows", rows.contains(shown))
        }
        tapRow(rv, rowOf(rv, "Online-Anmeldung"))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://127.0.0.1:8089/homepage?prozess=anmeldung", browser.dataString)

        tapRow(rv, rowOf(rv, "Umzug"))
        val situation = launch(started(CircumstancesBavariaDetailsMainActivity::class.java))
        val situationRows = situation.findViewById<RecyclerView>(R.id.circumstances_bavaria_details_RecyclerView)
        await { rowTexts(situationRows).contains("Abmeldung einer Wohnung") }
        assertTrue(rowTexts(situationRows).containsAll(listOf("Umzug", "Bauen und Wohnen", "Anmeldung einer Wohnung")))
    }

    @Test
    fun employeeDetailsShowTheContactOfAService() {
        val service = openServiceDetails()
        val rv = service.findViewById<RecyclerView>(R.id.services_bavaria_details_RecyclerView)
        tapRow(rv, rowOf(rv, "Berger"))
        val intent = started(EmployeesBavariaDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/employeesBavaria/item/1", intent.getStringExtra("EMPLOYEES_BAVARIA_SINGLE_ITEM_URL"))
        val employee = launch(intent)
        val rows = employee.findViewById<RecyclerView>(R.id.employees_bavaria_details_RecyclerView)
        await { rowTexts(rows).contains("Berger, Anna") }
        assertTrue(rowTexts(rows).containsAll(listOf("Sachbearbeiterin Meldewesen", "Zimmer 101", "0871 881-501", "0170 1234567",
            "a.berger@landshut.example", "Anmeldung einer Wohnung", "Bürgerbüro")))

        tapRow(rows, rowOf(rows, "Bürgerbüro"))
        assertEquals("http://127.0.0.1:8089/organisationBavaria/item/11",
            started(OrganisationBavariaDetailsMainActivity::class.java).getStringExtra("ORGANISATION_FETCH_URL"))
    }

    @Test
    fun organisationTreeOpensAUnitsDetails() {
        val tree = openTile("Organisation Bayern")
        val roots = tree.findViewById<RecyclerView>(R.id.root_rv_organization)
        await { roots.adapter?.itemCount == 2 }
        roots.getChildAt(0).findViewById<View>(R.id.root_title_text_view_box).performClick()
        idle()
        val units = roots.getChildAt(0).findViewById<RecyclerView>(R.id.rvParent)
        assertEquals("Bürgerbüro", text(units.getChildAt(0), R.id.parentTitleTextView))
        units.getChildAt(0).findViewById<View>(R.id.organisation_main_opacity_textView).performClick()
        val intent = started(OrganisationBavariaDetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/organisationBavaria/item/11", intent.getStringExtra("ORGANISATION_FETCH_URL"))
        val details = launch(intent)
        val rv = details.findViewById<RecyclerView>(R.id.organisation_bavaria_details_recyclerView)
        await { rowTexts(rv).contains("Standesamt") }
        val rows = rowTexts(rv)
        assertTrue(rows.containsAll(listOf("Bürgerbüro", "Meldewesen, Ausweise, Kfz-Zulassung.", "Rathaus", "Anmeldung einer Wohnung", "Berger, Anna")))
        assertFalse(rows.toString(), rows.any { it.contains("<p>") })

        bound(rv, 0).findViewById<View>(R.id.organisation_bavaria_email_btn_relativeLayout).performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("org11@landshut.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun unitNamesBelowATopUnitStandOutFromTheirRows() {
        val tree = openTile("Organisation Bayern")
        val roots = tree.findViewById<RecyclerView>(R.id.root_rv_organization)
        await { roots.adapter?.itemCount == 2 }
        roots.getChildAt(0).findViewById<View>(R.id.root_title_text_view_box).performClick()
        idle()
        val unit = roots.getChildAt(0).findViewById<RecyclerView>(R.id.rvParent).getChildAt(0)
        assertNotEquals((unit.findViewById<View>(R.id.organisation_tree_root_top_linearLayout).background as ColorDrawable).color,
            unit.findViewById<TextView>(R.id.parentTitleTextView).currentTextColor)
    }

    @Test
    fun lifeSituationsAreSectionedAndTheFilterNarrowsThem() {
        val list = openTile("Lebenslagen Bayern") as BavarianCircumstancesMainActivity
        val rv = list.findViewById<RecyclerView>(R.id.circumstances_bavarian_RecyclerView)
        await { list.circumstancesItems.size == 21 }
        assertEquals(listOf("A", "Arbeitslosigkeit", "Bürger", "Ausbildung", "Bürger", "B", "Bauen und Wohnen"), rowTexts(rv).take(7))

        list.findViewById<View>(R.id.circumstances_bavarian_toolbar_search_imageView).performClick()
        val filter = launch(started(CircumstancesBavariaFilterMainActivity::class.java))
        filter.findViewById<CheckBox>(R.id.circumstances_bavaria_filter_category_three_checkBox).performClick()
        filter.findViewById<View>(R.id.circumstances_bavaria_toolbar_finish_textView).performClick()
        await { list.circumstancesItems.map { it.bezeichnung } == listOf("E", "Existenzgründung", "G", "Gewerbe anmelden", "S", "Steuern im Unternehmen") }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.circumstances_bavarian_filter_active_mode_relativeLayout).visibility)

        tapRow(rv, 1)
        assertEquals("http://127.0.0.1:8089/circumstancesBavaria/item/5",
            started(CircumstancesBavariaDetailsMainActivity::class.java).getStringExtra("CIRCUMSTANCES_SINGLE_ITEM_URL"))
    }

    @Test
    fun employeesListFilterAndDetails() {
        val list = openTile("Ansprechpartner Bayern")
        val rv = list.findViewById<RecyclerView>(R.id.employees_bavaria_RecyclerView)
        await { rowTexts(rv).contains("Ziegler, Julia") }
        assertEquals(listOf("A", "Adler, Maria", "Standesbeamtin", "B", "Bauer, Peter"), rowTexts(rv).take(5))
        assertEquals(listOf("Ziegler, Julia", "Stadtkasse"), rowTexts(rv).takeLast(2))

        list.findViewById<View>(R.id.employees_bavaria_toolbar_search_imageView).performClick()
        val filter = launch(started(EmployeesBavariaFilterMainActivity::class.java))
        filter.findViewById<SearchView>(R.id.employees_bavaria_filter_searchView).setQuery("huber", false)
        filter.findViewById<View>(R.id.employees_bavaria_toolbar_finish_textView).performClick()
        await { rowTexts(rv) == listOf("H", "Huber, Sabine (Dr.)", "Leiterin Bürgerbüro") }

        tapRow(rv, 1)
        val details = launch(started(EmployeesBavariaDetailsMainActivity::class.java))
        val rows = details.findViewById<RecyclerView>(R.id.employees_bavaria_details_RecyclerView)
        await { rowTexts(rows).contains("Huber, Sabine (Dr.)") }
        assertTrue(rowTexts(rows).containsAll(listOf("Leiterin Bürgerbüro", "0871 881-505", "Bürgerbüro")))
    }

    @Test
    fun processesListOpensAnOnlineProcessAndTheFilterNarrowsIt() {
        val list = openTile("Verfahren Bayern")
        val rv = list.findViewById<RecyclerView>(R.id.processBavariaRecyclerView)
        await { rowTexts(rv).contains("Anmeldung: Antrag online") }
        assertTrue(rowTexts(rv).containsAll(listOf("Abfall", "Regionale Ergänzung Landshut", "Ausweise: Auskunft online")))
        tapRow(rv, rowOf(rv, "Anmeldung: Antrag online"))
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("http://127.0.0.1:8089/homepage?prozess=anmeldung", browser.dataString)

        list.findViewById<View>(R.id.process_bavaria_toolbar_search_imageView).performClick()
        val filter = launch(started(ProcessBavariaFilterMainActivity::class.java))
        filter.findViewById<SearchView>(R.id.process_bavaria_filter_searchView).setQuery("ausweis", false)
        filter.findViewById<View>(R.id.process_bavaria_toolbar_finish_textView).performClick()
        await { rowTexts(rv).firstOrNull() == "Ausweise" }
        assertEquals(listOf("Ausweise", "Ausweise: Antrag online", "Ausweise: Auskunft online"), rowTexts(rv))
    }

    @Test
    fun formsFilterThenAFormAndItsContractOverlay() {
        val list = openTile("Formulare Bayern")
        val rv = list.findViewById<RecyclerView>(R.id.formulaBavariaRecyclerView)
        await { rowTexts(rv).contains("Antrag Anmeldung") }
        list.findViewById<View>(R.id.formula_bavaria_toolbar_search_imageView).performClick()
        val filter = launch(started(FormulaBavariaFilterMainActivity::class.java))
        filter.findViewById<SearchView>(R.id.formula_bavaria_filter_searchView).setQuery("merkblatt anmeldung", false)
        filter.findViewById<View>(R.id.formula_bavaria_toolbar_finish_textView).performClick()
        idle(900) // the first page's load-more step comes due while the filtered list loads
        await { rowTexts(rv) == listOf("Anmeldung", "Antrag Anmeldung", "Merkblatt Anmeldung") }
        val row = rowOf(rv, "Antrag Anmeldung")
        tapRow(rv, row)
        assertEquals("http://127.0.0.1:8089/homepage?formular=anmeldung", shadowOf(app).nextStartedActivity.dataString)

        bound(rv, row).findViewById<View>(R.id.formula_bavaria_child_item_contract_icon_image).performClick()
        val overlay = launch(started(FormulaBavariaContractMainActivity::class.java))
        val html = shadowOf(overlay.findViewById<WebView>(R.id.formula_bavaria_contract_webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Formular zum Thema Anmeldung") && html.contains("Schriftform erforderlich"))
        overlay.findViewById<View>(R.id.formula_bavaria_contract_close_button).performClick()
        assertTrue(overlay.isFinishing)
    }

    @Test
    fun scrollingLoadsTheNextPageThenTellsThereAreNoMore() {
        val list = openTile("Leistungen Bayern") as ServicesBavariaMainActivity
        await { list.serviceObjectModel.size == 15 }
        val rv = list.findViewById<RecyclerView>(R.id.services_bavaria_recyclerView)
        rv.scrollToPosition(14)
        await { list.serviceObjectModel.size == 18 && list.serviceObjectModel.all { it != null } }
        assertEquals("Ausweis für Kinder", list.serviceObjectModel.last()!!.bezeichnung)
        rv.scrollToPosition(17)
        await { ShadowToast.getTextOfLatestToast() == MainConfig().noMoreItemText }
        assertEquals(18, list.serviceObjectModel.size)
    }

    @Test
    fun htmlAnswerForDetailsShowsTheServerErrorDialog() {
        val intent = Intent(app, ServicesBavariaDetailsMainActivity::class.java)
            .putExtra("SERVICES_SINGLE_ITEM_URL", "http://127.0.0.1:8089/homepage")
            .putExtra("DASHBOARD_ITEM", GlobalApplication.dashboardModulesModel.first { it.title == "Leistungen Bayern" })
        openTile("Leistungen Bayern")
        launch(intent)
        await { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(MainConfig().serverErrorTitle, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    // ---- the app as a user drives it ----

    /** Services tile → list → "Anmeldung einer Wohnung" → its details, loaded. */
    private fun openServiceDetails(): Activity {
        val list = openTile("Leistungen Bayern") as ServicesBavariaMainActivity
        await { list.serviceObjectModel.size == 15 }
        val rv = list.findViewById<RecyclerView>(R.id.services_bavaria_recyclerView)
        tapRow(rv, rowOf(rv, "Anmeldung einer Wohnung"))
        val details = launch(started(ServicesBavariaDetailsMainActivity::class.java))
        await { rowTexts(details.findViewById(R.id.services_bavaria_details_RecyclerView)).contains("Bürgerbüro") }
        return details
    }
}
