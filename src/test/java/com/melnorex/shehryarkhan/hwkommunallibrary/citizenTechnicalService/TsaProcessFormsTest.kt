/*
 * Tests the process and form lists of this variant. processes() opens the process tile and waits
 * until the list shows exactly letterA. The tests then open the filter screen, the alphabet
 * picker, a row's browser link or the contract overlay, and read the same RecyclerView again after
 * those screens close. The forms test follows the same route from the forms tile. Expected texts
 * that the app takes from MainConfig are read from a new MainConfig, so the tests follow its
 * values.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities.FormulaBavariaContractMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.activities.FormulaTSAFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.activities.ProcessTSAFilterMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSAObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Citizen services, TSA variant, against the stand-in CMS: the online processes (letter list,
 * filter with the online-payment box, browser, payment/identification overlay) and the forms
 * (filter, browser), entered from their tiles.
 */
class TsaProcessFormsTest : CitizenScreenTest() {

    /**
     * This row text comes from MainConfig, so every expected list that contains it follows that
     * config value.
     */
    private val cash = MainConfig().processOnlineCashType
    /**
     * The rows of the first letter, exactly and in order. Because processes() waits for equality,
     * an added or reordered row means the condition never holds.
     */
    private val letterA = listOf("Anmeldung einer Wohnung", "Online-Anmeldung", "Anwohnerparkausweis", "Parkausweis online beantragen",
            cash, "Parkausweis verlängern", "Ausweis beantragen", "Termin im Bürgerbüro buchen")

    /**
     * Returns the activity as well, so tests can click its toolbar and read its title views.
     */
    private fun processes(): Pair<android.app.Activity, RecyclerView> {
        val list = openTile("Verfahren Service")
        val rv = list.findViewById<RecyclerView>(R.id.processTSARecyclerView)
        waitFor { rowTexts(rv) == letterA }
        return list to rv
    }

    @Test
    fun processesOfTheFirstLetterPageOnceThenTheFilterNarrowsThem() {
        val (list, rv) = processes()
        // The list starts on letter A.
        assertEquals("A", text(list, R.id.process_tsa_active_alphabet_title_textView))
        // The letter fits on one page: the next page (from its 3rd group on) is empty
        waitFor { ShadowToast.getTextOfLatestToast() == MainConfig().noMoreItemText }
        // After the end-of-list toast the rows are unchanged, because the empty next page adds
        // nothing.
        assertEquals(letterA, rowTexts(rv))

        list.findViewById<View>(R.id.process_tsa_toolbar_search_imageView).performClick()
        val filter = next(ProcessTSAFilterMainActivity::class.java)
        // Setting the query with submit false only fills in the field; the finish button is what
        // applies it.
        filter.findViewById<SearchView>(R.id.process_tsa_filter_searchView).setQuery("ausweis", false)
        // The click ticks the online box, so query and box are applied together.
        filter.findViewById<View>(R.id.process_tsa_filter_online_checkBox).performClick()
        filter.findViewById<View>(R.id.process_tsa_toolbar_finish_textView).performClick()
        waitFor { rowTexts(rv).firstOrNull() == "Anwohnerparkausweis" }
        // Four rows remain, in the letter's own order.
        assertEquals(listOf("Anwohnerparkausweis", "Parkausweis online beantragen", cash, "Parkausweis verlängern"), rowTexts(rv))
        // With a filter active, the banner title shows MainConfig's filterActiveTitle; after an
        // empty filter it stays empty (see the third test).
        assertEquals(MainConfig().filterActiveTitle, text(list, R.id.process_tsa_filter_active_mode_title_textView))
    }

    @Test
    fun aProcessOpensInTheBrowserAndItsIconShowsPaymentAndIdentification() {
        val (_, rv) = processes()
        // rowOf gives the adapter position, and row(rv, position) gives that row's view.
        val row = rowOf(rv, "Parkausweis online beantragen")
        tapRow(rv, row)
        val browser = startedIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // A process with an online link starts ACTION_VIEW with that link as its data.
        assertEquals("http://127.0.0.1:8089/processTSA/online/parkausweis", browser.dataString)

        // These process rows use the contract icon id of the Bavaria forms layout.
        row(rv, row).findViewById<View>(R.id.formula_bavaria_child_item_contract_icon_image).performClick()
        val intent = started(FormulaBavariaContractMainActivity::class.java)
        // The process goes along as a Serializable extra; the cast throws ClassCastException if
        // another type arrives under that key.
        assertEquals("Parkausweis online beantragen", (intent.getSerializableExtra("PROCESS_TSA_CONTRACT_ITEM") as ProcessTSAObjectModel).titleText)
        // The recorded intent is launched here so the overlay's content can be checked.
        val overlay = launch(intent)
        // The shadow keeps the last HTML passed to loadDataWithBaseURL, which is where the overlay
        // renders the payment and identification texts.
        val html = shadowOf(overlay.findViewById<WebView>(R.id.formula_bavaria_contract_webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("<li>PayPal</li>") && html.contains("Servicekonto"))
        overlay.findViewById<View>(R.id.formula_bavaria_contract_close_button).performClick()
        // The close button finishes the overlay.
        assertTrue(overlay.isFinishing)
        // Without payment or identification texts a process has no icon
        assertEquals(View.GONE, row(rv, rowOf(rv, "Termin im Bürgerbüro buchen"))
                .findViewById<View>(R.id.formula_bavaria_child_item_contract_icon_image).visibility)
    }

    @Test
    fun anEmptyFilterKeepsTheProcessesAndAPickedLetterReplacesThem() {
        val (list, rv) = processes()
        // The test first waits for the end-of-list toast, so paging of the first letter has ended
        // before the filter opens.
        waitFor { ShadowToast.getTextOfLatestToast() == MainConfig().noMoreItemText }
        list.findViewById<View>(R.id.process_tsa_toolbar_search_imageView).performClick()
        next(ProcessTSAFilterMainActivity::class.java)
                .findViewById<View>(R.id.process_tsa_toolbar_finish_textView).performClick()
        // A non-empty list can still be the old one, so the sleep and idle give a late reload time
        // to land before the exact comparison.
        waitFor { rowTexts(rv).isNotEmpty() }
        Thread.sleep(300)
        idle()
        assertEquals(letterA, rowTexts(rv))
        // An empty filter leaves the banner title empty.
        assertEquals("", text(list, R.id.process_tsa_filter_active_mode_title_textView))

        list.findViewById<View>(R.id.process_tsa_main_alphabet_linearLayout).performClick()
        val letters = next(AlphabetMainActivity::class.java).findViewById<RecyclerView>(R.id.service_alphabet_recyclerView)
        // The picker offers these five letters, in this order.
        assertEquals(listOf("A", "B", "F", "G", "H"), rowTexts(letters))
        // Position 1 is B, which replaces the A rows and the active-letter title.
        tapRow(letters, 1)
        waitFor { rowTexts(rv).firstOrNull() == "Baumfällung anzeigen" }
        // The cash row is also expected under B.
        assertEquals(listOf("Baumfällung anzeigen", "Fällanzeige online", "Bauvorbescheid beantragen", "Digitaler Bauantrag", cash), rowTexts(rv))
        assertEquals("B", text(list, R.id.process_tsa_active_alphabet_title_textView))
    }

    @Test
    fun formsOfTheFirstLetterThenTheFilterAndAPdfInTheBrowser() {
        val list = openTile("Formulare Service")
        val rv = list.findViewById<RecyclerView>(R.id.formulaTSARecyclerView)
        waitFor { rowTexts(rv).contains("Vollmacht zur Abholung") }
        assertEquals(listOf("Anmeldung einer Wohnung", "Vom Vermieter auszufüllen", "Wohnungsgeberbestätigung", "Meldeschein",
                "Ausweis beantragen", "Für die Abholung durch eine andere Person", "Vollmacht zur Abholung"), rowTexts(rv))
        // This lets pending list work settle before the filter screen opens.
        idle(1000)

        list.findViewById<View>(R.id.formula_TSA_toolbar_search_imageView).performClick()
        val filter = next(FormulaTSAFilterMainActivity::class.java)
        // The query matches only one child line, yet all four rows of that group are expected
        // back: the group title and all three of its children.
        filter.findViewById<SearchView>(R.id.formula_tsa_filter_searchView).setQuery("vermieter", false)
        filter.findViewById<View>(R.id.formula_tsa_toolbar_finish_textView).performClick()
        waitFor { rowTexts(rv).size == 4 }
        assertEquals(listOf("Anmeldung einer Wohnung", "Vom Vermieter auszufüllen", "Wohnungsgeberbestätigung", "Meldeschein"), rowTexts(rv))
        val form = row(rv, 1)
        // createdFromResId confirms that the row's arrow icon was set from the PDF drawable.
        assertEquals(R.drawable.ic_pdf_icon, shadowOf(form.findViewById<ImageView>(R.id.formula_tsa_child_item_arrow_icon_image).drawable).createdFromResId)
        tapRow(rv, 1)
        val browser = startedIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Tapping a PDF form opens its file URL in the browser.
        assertEquals("http://127.0.0.1:8089/formulaTSA/file/wohnungsgeber.pdf", browser.dataString)
    }
}
