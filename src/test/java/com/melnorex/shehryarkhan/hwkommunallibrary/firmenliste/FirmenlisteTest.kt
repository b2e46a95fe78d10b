/*
 * Runs the shared list-and-map tests of MapListScreenTest for the company list. It hands the base
 * the data and tile keys, the three activity classes and the expected values: first-page rows, a
 * device location with its distance text, two categories with their entries, a pin title and the
 * fields of one contact. Only titles and two tests belong to this class itself.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.firmenliste

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.melnorex.shehryarkhan.hwkommunallibrary.MapListScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView.FirmenFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails.FirmenSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenlisteMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Firmenliste (jobs 22-24): the tile's list and map, the filter round trip and the details screen,
 * against the stand-in CMS (stubs/cms/data/firmen.json); the tests they share with Gastronomie and Vereinsliste
 * stand in MapListScreenTest, run here with these values.
 */
class FirmenlisteTest : MapListScreenTest<FirmenlisteMainActivity>("firmen", "firmenliste", FirmenlisteMainActivity::class.java,
    FirmenFilterActivity::class.java, FirmenSingleItemDetailsActivity::class.java,
    firstPage = listOf("Schreinerei Maier", "Werkstattweg 4, 88696 Musterstadt", "Optik Klarblick"),
    device = Triple(47.7902, 9.2660, "1,25 km entfernt"),
    categories = listOf("Handwerk" to setOf("Schreinerei Maier", "Elektro Huber GmbH", "Metallbau Brenner", "Malerbetrieb Farbenfroh", "Sanitär Wasserfall"),
        "Gesundheit" to setOf("Physiotherapie am Park", "Zahnarztpraxis Dr. Sommer", "Apotheke am Rathaus", "Optik Klarblick")),
    pin = "Buchhandlung Seitenweise",
    contact = listOf("Elektro Huber GmbH", "07551 2022", "kontakt@elektro-huber.example", "https://www.elektro-huber.example", "Industriestraße 12"),
) {

    /**
     * The base reads the loaded titles through this; null entries map to null.
     */
    override fun titles(activity: FirmenlisteMainActivity) = activity.firmenItems.map { it?.bezeichnung }

    @Test
    fun textFilterNarrowsTheListAndCancelRestoresIt() = textNarrowsTheListAndCancelRestoresIt("brille", "Optik Klarblick")

    @Test
    fun detailsDialShowTheMarkerAndOpenTheImageViewer() {
        // Opens the details of the list's row at position 1.
        val details = openRow(open(), 1)
        // The phone button must start a dial intent carrying the entry's number.
        details.findViewById<View>(R.id.firmen_details_phone_btn_linearLayout).performClick()
        val dial = startedIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:07551 2022", dial.data.toString())
        // The details map shows one marker, titled with the street address.
        assertEquals(listOf("Industriestraße 12"), map(details, R.id.firmen_details_map).markers.map { it.title })
        val slider = details.findViewById<ViewGroup>(R.id.firmen_details_images_slider)
        (slider.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Clicking the first slider image is expected to show a dialog whose close button is
        // visible.
        idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_btn).isShown)
    }
}
