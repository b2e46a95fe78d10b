package com.melnorex.shehryarkhan.hwkommunallibrary.vereinsliste

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.melnorex.shehryarkhan.hwkommunallibrary.MapListScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView.VereinsFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails.VereinsSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Vereinsliste (jobs 25-27): the tile's list and map, the category filter and the details screen
 * (board member line, add contact), against the stand-in CMS (stubs/cms/data/vereins.json); the tests it shares with
 * Firmenliste and Gastronomie stand in MapListScreenTest, run here with these values.
 */
class VereinslisteTest : MapListScreenTest<VereinsMainActivity>("vereins", "vereinsliste", VereinsMainActivity::class.java,
    VereinsFilterActivity::class.java, VereinsSingleItemDetailsActivity::class.java,
    firstPage = listOf("Turnverein Musterstadt 1864", "Sportplatzweg 4, 88696 Musterstadt", "Skiclub Schneeflocke"),
    device = Triple(47.7920, 9.2745, "1,0 km entfernt"),
    categories = listOf("Musik" to setOf("Musikverein Harmonie", "Gesangverein Liederkranz", "Jugendkapelle Musterstadt"),
        "Soziales" to setOf("Förderverein Kinderhaus", "Nachbarschaftshilfe Miteinander")),
    pin = "Musikverein Harmonie",
    contact = listOf("Musikverein Harmonie", "07551 2074", "info@musikvereinharmonie.example", "https://www.musikvereinharmonie.example", "Schulstraße 7"),
) {

    override fun titles(activity: VereinsMainActivity) = activity.vereinsItems.map { it?.bezeichnung }

    private fun owner(details: Activity) = text(details, R.id.vereins_details_owner_textView)

    /** The pin's details show the board member and a slider whose image opens the viewer. */
    override fun pinDetailsShow(details: Activity) {
        assertEquals("Vorstand: Frau Sabine Keller", owner(details))
        val pager = details.findViewById<ViewGroup>(R.id.verein_details_images_slider).getChildAt(0) as ViewGroup
        pager.getChildAt(0).performClick()
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun boardMemberLineFollowsSalutationAndNames() {
        val activity = open()
        assertEquals("Vorstand: Herr Schmid", owner(openRow(activity, 3)))
        assertEquals("Vorstand: Markus Huber", owner(openRow(activity, 2)))
        val none = openRow(activity, 5)
        assertEquals("", owner(none))
        assertEquals(0, none.findViewById<View>(R.id.vereins_details_owner_linearLayout).layoutParams.height)
    }

    /** A club without salutation or last name, a web address without scheme and a phone number after a label. */
    @Test
    fun plainEntryShowsFirstNameAndWebAddressAndDialsTheNumber() {
        val details = openRow(open(), 8)
        assertEquals("Vorstand: Lena", owner(details))
        assertEquals("www.theatergruppevorhang.example", text(details, R.id.vereins_details_web_textView))
        details.findViewById<View>(R.id.vereins_details_phone_btn_linearLayout).performClick()
        assertEquals("tel:07551 2333", startedIntent().data.toString())
    }
}
