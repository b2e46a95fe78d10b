/*
 * Runs the TSA variant's life-situations and employees screens from their tiles. Each goes through
 * a sectioned list, its filter screen and a row's details, and the test checks the urls that
 * details rows hand to the next screen. The same filter screens, finished with no query, must
 * reload the whole list without the active-filter banner. The last test fetches two details
 * answers over http and parses them with Gson, the employees' answer with InfoDeserializer
 * registered for strings. It then writes each parsed answer through Java serialization.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService

import android.view.View
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSAFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model.CircumstancesTSADetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSAFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.EmployeesTSADetailsDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model.InfoDeserializer
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Citizen services, TSA variant, against the stand-in CMS: the life situations and the employees,
 * each a sectioned list entered from its tile, narrowed by its filter screen, and a row's details.
 */
class TsaCircumstancesEmployeesTest : CitizenScreenTest() {

    @Test
    fun lifeSituationsAreSectionedFilteredAndOpenDetailsWithTheirLinks() {
        val list = openTile("Lebenslagen Service", CircumstancesTSAMainActivity::class.java)
        // Sixteen items, letter headers included.
        waitFor { list.circumstancesItems.size == 16 }
        assertEquals(listOf("A", "Älter werden", "Arbeitsuche", "B", "Bauen und Wohnen", "E"), list.circumstancesItems.take(6).map { it.bezeichnung })

        list.findViewById<View>(R.id.circumstances_tsa_toolbar_search_imageView).performClick()
        val filter = next(CircumstancesTSAFilterMainActivity::class.java)
        // "ung" matches inside names and leaves two situations under one header.
        filter.findViewById<SearchView>(R.id.circumstances_tsa_filter_searchView).setQuery("ung", false)
        filter.findViewById<View>(R.id.circumstances_tsa_toolbar_finish_textView).performClick()
        waitFor { list.circumstancesItems.map { it.bezeichnung } == listOf("E", "Eheschließung", "Existenzgründung") }
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.circumstances_tsa_filter_active_mode_relativeLayout).visibility)

        // Row 2 is the second situation, after the header and the first hit.
        tapRow(list.findViewById(R.id.circumstances_tsa_RecyclerView), 2)
        val details = next(CircumstancesTSADetailsMainActivity::class.java)
        val rv = details.findViewById<RecyclerView>(R.id.circumstances_tsa_details_RecyclerView)
        // Waits until the linked service has loaded, then taps a linked situation and a linked
        // service in turn.
        waitFor { rowTexts(rv).contains("Gewerbe anmelden") }
        // A linked situation starts another situation details screen with that situation's url.
        tapRow(rv, rowOf(rv, "Arbeitsuche"))
        assertEquals("http://127.0.0.1:8089/circumstancesTSA/item/42",
            started(CircumstancesTSADetailsMainActivity::class.java).getStringExtra("CIRCUMSTANCES_SINGLE_ITEM_URL"))
        // A linked service starts the TSA service details with its url in the services extra.
        tapRow(rv, rowOf(rv, "Gewerbe anmelden"))
        assertEquals("http://127.0.0.1:8089/servicesTSA/item/7",
            started(ServicesTSADetailsMainActivity::class.java).getStringExtra("SERVICES_SINGLE_ITEM_URL"))
    }

    @Test
    fun employeesAreSectionedFilteredAndOpenDetails() {
        val list = openTile("Ansprechpartner Service", EmployeesTSAMainActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.employees_tsa_RecyclerView)
        // 23 adapter rows: the 13 employees plus 10 letter headers.
        waitFor { rv.adapter?.itemCount == 23 }
        // All 13, more than a page of the paged lists: the screen has no load-more
        val shown = rowTexts(rv)
        assertEquals(listOf("A", "Albrecht, Jonas (Dipl.-Ing.)", "Leiter Bauamt", "B", "Brandt, Lea"), shown.take(5))
        assertEquals(listOf("Z", "Zeller, Miriam (Dipl.-Verw.-Wiss.)", "Leiterin Ordnungsamt"), shown.takeLast(3))

        list.findViewById<View>(R.id.employees_tsa_toolbar_search_imageView).performClick()
        val filter = next(EmployeesTSAFilterMainActivity::class.java)
        filter.findViewById<SearchView>(R.id.employees_tsa_filter_searchView).setQuery("bauamt", false)
        filter.findViewById<View>(R.id.employees_tsa_toolbar_finish_textView).performClick()
        // Two hits, each under its own letter and each with its role line.
        waitFor { rowTexts(rv) == listOf("A", "Albrecht, Jonas (Dipl.-Ing.)", "Leiter Bauamt", "F", "Fischer, Paul", "Sachbearbeiter Bauamt") }

        // Adapter positions count rows, not texts: header A is 0, the first hit 1, header F 2, so
        // 3 is the second hit.
        tapRow(rv, 3)
        val intent = started(EmployeesTSADetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/employeesTSA/item/75", intent.getStringExtra("EMPLOYEES_TSA_SINGLE_ITEM_URL"))
        val rows = launch(intent).findViewById<RecyclerView>(R.id.employees_tsa_details_RecyclerView)
        waitFor { rowTexts(rows).contains("Baumfällung anzeigen") }
        // Both phone numbers of the employee must be shown.
        assertTrue(rowTexts(rows).containsAll(listOf("Fischer, Paul", "07531 900-41", "07531 900-42")))
        // A service linked from the employee starts the TSA service details with its url.
        tapRow(rows, rowOf(rows, "Baumfällung anzeigen"))
        assertEquals("http://127.0.0.1:8089/servicesTSA/item/4",
            started(ServicesTSADetailsMainActivity::class.java).getStringExtra("SERVICES_SINGLE_ITEM_URL"))
    }

    /** Unfiltered, the filter screens post the list's own url: the list reloads whole, once, without the banner. */
    @Test
    fun clearingTheFilterRestoresTheWholeList() {
        val situations = openTile("Lebenslagen Service", CircumstancesTSAMainActivity::class.java)
        waitFor { situations.circumstancesItems.size == 16 }
        situations.findViewById<View>(R.id.circumstances_tsa_toolbar_search_imageView).performClick()
        val filter = next(CircumstancesTSAFilterMainActivity::class.java)
        // The typed query is cleared by reset before finish, so the list must come back whole.
        filter.findViewById<SearchView>(R.id.circumstances_tsa_filter_searchView).setQuery("hund", false)
        filter.findViewById<View>(R.id.circumstances_tsa_toolbar_reset_textView).performClick()
        filter.findViewById<View>(R.id.circumstances_tsa_toolbar_finish_textView).performClick()
        // Both the model and the rendered rows must count 16, so the reload replaced the list
        // rather than adding to it.
        waitFor { situations.circumstancesItems.size == 16 && rowTexts(situations.findViewById(R.id.circumstances_tsa_RecyclerView)).size == 16 }
        assertEquals(View.GONE, situations.findViewById<View>(R.id.circumstances_tsa_filter_active_mode_relativeLayout).visibility)

        val employees = openTile("Ansprechpartner Service", EmployeesTSAMainActivity::class.java)
        waitFor { employees.employeesTSAItems.size == 23 }
        employees.findViewById<View>(R.id.employees_tsa_toolbar_search_imageView).performClick()
        // Finishing straight away, with nothing entered, reloads the employees.
        next(EmployeesTSAFilterMainActivity::class.java).findViewById<View>(R.id.employees_tsa_toolbar_finish_textView).performClick()
        // 36 row texts for the 23 items; a list loaded twice would hold more.
        waitFor { rowTexts(employees.findViewById(R.id.employees_tsa_RecyclerView)).size == 36 }
        assertEquals(View.GONE, employees.findViewById<View>(R.id.employees_tsa_filter_active_mode_relativeLayout).visibility)
    }

    /** A details answer, read as its screen reads it, keeps its Serializable contract with every entry it holds. */
    @Test
    fun detailsAnswersSerializeWithTheirEntries() {
        // Reads the situation answer straight over http and parses it with a default Gson.
        val situation = GsonBuilder().create().fromJson(URL("http://127.0.0.1:8089/circumstancesTSA/item/42").readText(),
            CircumstancesTSADetailsDataModel::class.java)
        // The employee answer is parsed with InfoDeserializer registered for String values.
        val employee = GsonBuilder().registerTypeAdapter(String::class.java, InfoDeserializer()).create()
            .fromJson(URL("http://127.0.0.1:8089/employeesTSA/item/75").readText(), EmployeesTSADetailsDataModel::class.java)
        assertEquals(listOf("Existenzgründung"), situation.singleItem.lebenslagenEntity.map { it.bezeichnung })
        assertEquals("Fischer", employee.singleItem.nachname)
        // writeObject throws NotSerializableException if an answer or anything it holds is not
        // Serializable, which fails the test. The written bytes are discarded.
        for (answer in listOf(situation, employee)) ObjectOutputStream(ByteArrayOutputStream()).writeObject(answer)
    }
}
