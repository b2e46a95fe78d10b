package com.melnorex.shehryarkhan.hwkommunallibrary.gastronomie

import com.melnorex.shehryarkhan.hwkommunallibrary.MapListScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView.GastronomieFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails.GastronomieSingleItemDetailsActivity
import org.junit.Test

/**
 * Gastronomie (jobs 19-21): the tile's list and map, the filter round trip and the details screen's
 * actions, against the stand-in CMS (stubs/cms/data/gastronomie.json); the tests it shares with Firmenliste and
 * Vereinsliste stand in MapListScreenTest, run here with these values.
 */
class GastronomieTest : MapListScreenTest<GastronomieMainActivity>("gastronomie", "gastronomie", GastronomieMainActivity::class.java,
    GastronomieFilterActivity::class.java, GastronomieSingleItemDetailsActivity::class.java,
    firstPage = listOf("Gasthaus Zur Linde", "Hauptstraße 12, 88696 Musterstadt", "Hofcafé Sonnenhalde"),
    device = Triple(47.7902, 9.2718, "1,0 km entfernt"),
    categories = listOf("Café" to setOf("Café am Marktplatz", "Bäckerei-Café Kornblume", "Eiscafé Venezia", "Hofcafé Sonnenhalde"),
        "Imbiss" to setOf("Pizzeria Da Marco", "Imbiss Bahnhof", "Asia Imbiss Lotus", "Kiosk am Sportplatz")),
    pin = "Pizzeria Da Marco",
    contact = listOf("Café am Marktplatz", "07551 1074", "info@cafeammarktplatz.example", "https://www.cafeammarktplatz.example", "Marktplatz 3"),
) {

    override fun titles(activity: GastronomieMainActivity) = activity.gastronomieItems.map { it?.bezeichnung }

    @Test
    fun textFilterNarrowsTheListAndCancelRestoresIt() = textNarrowsTheListAndCancelRestoresIt("pizza", "Pizzeria Da Marco")
}
