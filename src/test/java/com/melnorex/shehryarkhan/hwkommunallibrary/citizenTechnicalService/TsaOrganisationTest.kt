/*
 * Tests a unit's organisation details in this variant through the shared screen-test base.
 * openUnit walks from the tile's tree into one unit's details and returns the details list, and
 * tapText clicks a text inside that list and returns the intent the click started. Three tests
 * check the details' rows and the dial, mail and browser intents, including units whose channels
 * arrive as single values or as an empty array. The fourth test calls ChildDeserializerTSA
 * directly on JSON read from the local server, with a context that passes nested elements to a new
 * Gson.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.melnorex.shehryarkhan.hwkommunallibrary.CitizenScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.activities.OrganisationTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.ChildDeserializerTSA
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.ChildTSAOrganisation
import java.lang.reflect.Type
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Organisations, TSA variant, against the stand-in CMS: the tree from the tile, a unit's details
 * with its addresses and communication channels, and the screens and apps they link to.
 */
class TsaOrganisationTest : CitizenScreenTest() {

    /** The tile's tree, "Rathaus" unfolded, the details of its unit [unit]; returns their rows once shown. */
    private fun openUnit(unit: String): RecyclerView {
        // Only the tree's first top-level child is unfolded, so the unit must sit under that
        // entry; the two ids name the box that is clicked and the nested list the units appear in.
        val units = unfold(openTree("Organisation Service").getChildAt(0), R.id.root_title_text_view_box, R.id.rvParent)
        // childCount counts only the row views the nested list has attached, not the adapter's
        // items, and first throws NoSuchElementException when none of them has the title.
        val row = (0 until units.childCount).map { units.getChildAt(it) }.first { text(it, R.id.parentTitleTextView) == unit }
        // The details open from the row's opacity text view, so the click goes to that view and
        // not to the row.
        row.findViewById<View>(R.id.organisation_main_opacity_textView).performClick()
        val details = next(OrganisationTSADetailsMainActivity::class.java)
        val rv = details.findViewById<RecyclerView>(R.id.organisation_tsa_details_recyclerView)
        // The condition given to waitFor holds once the unit's own name is among the rows, and
        // that is taken as the sign that the details have been filled in.
        waitFor { rowTexts(rv).contains(unit) }
        return rv
    }

    /**
     * Returns the intent started by clicking the first view in the row at [shown] whose text
     * matches [shown].
     */
    private fun tapText(rv: RecyclerView, shown: String): Intent {
        val views = ArrayList<View>()
        // For TextViews, findViewsWithText matches case-insensitively on containment, so a longer
        // text that includes [shown] can also be collected.
        row(rv, rowOf(rv, shown)).findViewsWithText(views, shown, View.FIND_VIEWS_WITH_TEXT)
        // first throws if the row holds no matching view.
        views.first().performClick()
        idle()
        // The intent is read only after idle(), once the click's work has run on the main looper.
        return startedIntent()
    }

    @Test
    fun treeRowOpensAUnitWithAddressCommunicationAndContact() {
        val rv = openUnit("Bürgerbüro")
        val rows = rowTexts(rv)
        for (shown in listOf("Marktstätte 1\n78462 Konstanz", "Benediktinerplatz 2\n78467 Konstanz", "07531 900-10",
                "buergerbuero@example.org", "07531 900-11", "meldewesen@example.org", "Rathaus", "Standesamt",
                "Anmeldung einer Wohnung", "Kern, Eva")) {
            // The message carries every row text, so a failure shows what the screen really
            // listed.
            assertTrue("$shown in $rows", rows.contains(shown))
        }
        // Tapping the contact's row is expected to start the employee details screen with that
        // employee's item URL as an extra.
        tapRow(rv, rowOf(rv, "Kern, Eva"))
        val employee = started(EmployeesTSADetailsMainActivity::class.java)
        assertEquals("http://127.0.0.1:8089/employeesTSA/item/71", employee.getStringExtra("EMPLOYEES_TSA_SINGLE_ITEM_URL"))
    }

    @Test
    fun communicationOpensDialerMailAndBrowser() {
        val rv = openUnit("Bürgerbüro")
        val dial = tapText(rv, "07531 900-10")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI keeps the space from the shown number unchanged.
        assertEquals("tel:07531 900-10", dial.data.toString())
        // The mail intent carries its address in the EXTRA_EMAIL array, and single() also requires
        // exactly one recipient.
        assertEquals("meldewesen@example.org", tapText(rv, "meldewesen@example.org").getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        for (link in listOf("https://www.example.org/buergerbuero", "https://www.example.org/ausweis")) {
            val web = tapText(rv, link)
            assertEquals(Intent.ACTION_VIEW, web.action)
            assertEquals(link, web.data.toString())
        }
    }

    @Test
    fun channelsSentAsSingleValuesOrAsAnEmptyArrayAreRead() {
        // For this unit the phone and mail channels are sent as single values, not arrays, and
        // must still each show up as a row.
        val bauamt = rowTexts(openUnit("Bauamt"))
        assertTrue(bauamt.toString(), bauamt.containsAll(listOf("07531 900-40", "bauamt@example.org", "Untere Laube 24\n78462 Konstanz")))
        val ordnungsamt = rowTexts(openUnit("Ordnungsamt"))
        assertTrue(ordnungsamt.toString(), ordnungsamt.containsAll(listOf("Untere Laube 24\n78462 Konstanz", "Hundesteuer anmelden")))
        // For this unit the channels come as an empty array, so no row may look like a phone
        // number (local area prefix) or a mail address.
        assertFalse(ordnungsamt.toString(), ordnungsamt.any { it.startsWith("07531") || it.contains("@") })
    }

    /** A unit's children, sent as an array or as one object, are read into their entries (the context reads as Gson does). */
    @Test
    fun childrenAreReadFromAnArrayOrASingleObject() {
        // The anonymous TypeToken subclass keeps the generic List<ChildTSAOrganisation> type at
        // runtime.
        val type = object : TypeToken<List<ChildTSAOrganisation>>() {}.type
        val context = object : JsonDeserializationContext {
            // Each nested element is read by a new Gson instance into the requested type.
            override fun <T> deserialize(json: JsonElement, typeOfT: Type): T = Gson().fromJson(json, typeOfT)
        }
        // readText makes a blocking request to the local server; the children are under
        // singleItem.children of the unit's JSON.
        val children = JsonParser.parseString(URL("http://127.0.0.1:8089/organisationTSA/item/31").readText())
            .asJsonObject["singleItem"].asJsonObject["children"]
        // The array form gives exactly one entry here, and both its title and its item URL are
        // checked.
        val all = ChildDeserializerTSA().deserialize(children, type, context)
        assertEquals(listOf("Standesamt" to "http://127.0.0.1:8089/organisationTSA/item/35"), all.map { it.bezeichnung to it.url })
        // Passing the array's first element on its own exercises the single-object form, which
        // must still come back as a list with one entry.
        val one = ChildDeserializerTSA().deserialize(children.asJsonArray[0], type, context)
        assertEquals(listOf("Standesamt"), one.map { it.bezeichnung })
    }
}
