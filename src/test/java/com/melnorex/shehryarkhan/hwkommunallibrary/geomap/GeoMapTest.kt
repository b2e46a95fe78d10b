/*
 * Tests both geo map modules through AppScreenTest helpers. openGeoMapI and openGeoMapII open each
 * tile and wait until the pins are loaded; the filter tests then tick categories or type a query,
 * finish, and compare the map's pin title sets. pinOpensDetailsWhoseImageOpensTheFullScreenSlider
 * runs the same path from pin to details to full-screen slider for both modules, each with its own
 * ids. GeoMap II's filter screen is driven through GeoMap I's filter view ids.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.geomap

import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.glide.slider.library.SliderLayout
import com.google.android.gms.maps.GoogleMap
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIFilterView.GeoMapIFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails.GeoMapISingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails.GeoMapISliderFullScreenActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView.GeoMapIIFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails.GeoMapIISingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails.GeoMapIISliderFullScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * GeoMap I and II (jobs 28-33): the tiles' maps of points, the category filter round trip, a pin's
 * info window to the details and a details image to the full-screen slider, against the stand-in CMS
 * (stubs/cms/data/geomap1.json, geomap2.json).
 */
class GeoMapTest : AppScreenTest() {

    /**
     * The pin [title] of [activity]'s map [mapId], its info window: the details (a [details]) titled so ([titleId]); their
     * slider [sliderId] at [page], its image: the full-screen slider (a [fullScreen], its own slider [fullSliderId]) at
     * that index, with as many titles as images, showing [imageTitle] ([fullTitleId]).
     */
    private fun pinOpensDetailsWhoseImageOpensTheFullScreenSlider(
        activity: FragmentActivity, mapId: Int, title: String, details: Class<out FragmentActivity>, titleId: Int, sliderId: Int,
        page: Int, fullScreen: Class<out FragmentActivity>, fullSliderId: Int, fullTitleId: Int, imageTitle: String,
    ) {
        // The pin is found by its title, and its info window opens the details.
        tapPin(activity, mapId, title)
        val shown = next(details)
        // The details title must equal the pin title.
        assertEquals(title, text(shown, titleId))
        val slider = shown.findViewById<SliderLayout>(sliderId)
        // The page is set before the click so that the full screen opens at that index.
        slider.currentPosition = page
        (slider.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val screen = next(fullScreen)
        val intent = screen.intent
        // The extra defaults to -1 when it is missing, so an absent index fails the check.
        assertEquals(page, intent.getIntExtra("INDEX_OF_SELECTED_URL", -1))
        // Each !! throws if its list is missing; the two lists must be the same length.
        assertEquals(intent.getStringArrayListExtra("IMAGES_URL_ARRAY")!!.size, intent.getStringArrayListExtra("IMAGES_TITLES_ARRAY")!!.size)
        // The full-screen slider must start at the same page.
        assertEquals(page, screen.findViewById<SliderLayout>(fullSliderId).currentPosition)
        // The title field shows the title of the image at that page.
        assertEquals(imageTitle, text(screen, fullTitleId))
    }

    private fun openGeoMapI(): Pair<GeoMapIMainActivity, GoogleMap> {
        val activity = openTile("geomapOld", GeoMapIMainActivity::class.java)
        val map = map(activity, R.id.geo_map_i_map)
        waitFor("the pins") { map.markers.size == 8 }
        return activity to map
    }

    /** The search button: GeoMap I's filter opens over the map screen, which goes to the background. */
    private fun openGeoMapIFilter(activity: GeoMapIMainActivity) =
        openOver(activity, R.id.geo_map_i_toolbar_search_imageView, GeoMapIFilterActivity::class.java)

    /** Fertig: the filter posts its answer and closes (keeping its state), and the map screen shows again. */
    private fun finishGeoMapIFilter(filter: GeoMapIFilterActivity, activity: GeoMapIMainActivity) =
        closeOver(filter, R.id.geo_map_i_toolbar_finish_textView, activity)

    private fun openGeoMapII(): Pair<GeoMapIIMainActivity, GoogleMap> {
        val activity = openTile("geomap", GeoMapIIMainActivity::class.java)
        val map = map(activity, R.id.geo_map_ii_map)
        // Module II waits for its nine loaded points and at least one marker; the tile test then
        // checks that all nine pins are there.
        waitFor("the points and pins") { activity.geoMapIIMarkerItems.size == 9 && map.markers.isNotEmpty() }
        return activity to map
    }

    @Test
    fun geoMapITileShowsAPinPerPoint() {
        val (_, map) = openGeoMapI()
        // pinTitles is compared with sets elsewhere, so eight here means eight distinct titles.
        assertEquals(8, pinTitles(map).size)
        assertEquals(true, "Heimatmuseum" in pinTitles(map))
    }

    @Test
    fun geoMapICategoryFilterNarrowsThePinsAndCancelRestoresThem() {
        val (activity, map) = openGeoMapI()
        // The filter is opened by a plain click here, not through openGeoMapIFilter.
        activity.findViewById<View>(R.id.geo_map_i_toolbar_search_imageView).performClick()
        val filter = next(GeoMapIFilterActivity::class.java)
        val rows = filter.findViewById<RecyclerView>(R.id.geo_map_i_filter_recyclerView)
        // The filter lists four categories.
        assertEquals(4, rows.adapter!!.itemCount)
        tick(rows, "Freizeit")
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        // Freizeit alone leaves two pins.
        waitFor { pinTitles(map) == setOf("Freibad am See", "Spielplatz Lindenpark") }
        // An active filter shows the banner, and its cancel button must bring all eight pins back.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.geo_map_i_filter_active_mode_relativeLayout).visibility)
        activity.findViewById<View>(R.id.geo_map_i_filter_active_mode_cancel_button).performClick()
        waitFor { pinTitles(map).size == 8 }
    }

    @Test
    fun geoMapISearchThenResetInTheFilterBringsBackEveryPin() {
        val (activity, map) = openGeoMapI()
        val search = openGeoMapIFilter(activity)
        search.findViewById<SearchView>(R.id.geo_map_i_filter_searchView).setQuery("Rathaus", false)
        finishGeoMapIFilter(search, activity)
        // The query keeps both titles that contain it.
        waitFor { pinTitles(map) == setOf("Rathaus", "Apotheke am Rathaus") }
        val reset = openGeoMapIFilter(activity)
        // Reset followed by Fertig must bring all pins back and hide the banner.
        reset.findViewById<View>(R.id.geo_map_i_toolbar_reset_textView).performClick()
        finishGeoMapIFilter(reset, activity)
        waitFor { pinTitles(map).size == 8 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.geo_map_i_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun geoMapIUntickingTheRestoredCategoryAndTickingAnotherShowsOnlyTheOther() {
        val (activity, map) = openGeoMapI()
        val first = openGeoMapIFilter(activity)
        tick(first.findViewById(R.id.geo_map_i_filter_recyclerView), "Freizeit")
        finishGeoMapIFilter(first, activity)
        waitFor { pinTitles(map) == setOf("Freibad am See", "Spielplatz Lindenpark") }
        val again = openGeoMapIFilter(activity)
        val rows = again.findViewById<RecyclerView>(R.id.geo_map_i_filter_recyclerView)
        // The filter comes back with Freizeit still ticked, so ticking it again unticks it, and
        // only Gesundheit stays.
        tick(rows, "Freizeit")
        tick(rows, "Gesundheit")
        finishGeoMapIFilter(again, activity)
        // Only the Gesundheit pins remain.
        waitFor { pinTitles(map) == setOf("Ärztehaus am Markt", "Apotheke am Rathaus") }
    }

    @Test
    fun geoMapIPinOpensDetailsWhoseImageOpensTheFullScreenSliderAtItsIndex() = pinOpensDetailsWhoseImageOpensTheFullScreenSlider(
        openGeoMapI().first, R.id.geo_map_i_map, "Rathaus", GeoMapISingleItemDetailsActivity::class.java, R.id.geo_map_i_details_title_textView,
        R.id.geo_map_i_details_images_slider, 1, GeoMapISliderFullScreenActivity::class.java, R.id.geo_map_i_details_fullscreen_slider,
        R.id.geo_map_i_details_fullscreen_slider_editText, "Ratssaal")

    @Test
    fun geoMapIITileShowsAColouredPinPerPoint() {
        val (_, map) = openGeoMapII()
        assertEquals(9, pinTitles(map).size)
        // Every marker must carry a title.
        assertEquals(true, map.markers.all { it.title != null })
    }

    @Test
    fun geoMapIICategoryFilterNarrowsThePins() {
        val (activity, map) = openGeoMapII()
        // Opened with the base helper openFilter, not with openOver as for module I.
        val filter = openFilter(activity, R.id.geo_map_ii_toolbar_search_imageView, GeoMapIIFilterActivity::class.java)
        // The filter screen of module II uses module I's recycler and finish ids.
        tick(filter.findViewById(R.id.geo_map_i_filter_recyclerView), "Natur")
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        waitFor { pinTitles(map) == setOf("Naturlehrpfad Ried", "Streuobstwiese Halde") }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.geo_map_ii_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun geoMapIISearchWithoutMatchesShowsTheNoPinsNotice() {
        val (activity, _) = openGeoMapII()
        val filter = openFilter(activity, R.id.geo_map_ii_toolbar_search_imageView, GeoMapIIFilterActivity::class.java)
        filter.findViewById<SearchView>(R.id.geo_map_i_filter_searchView).setQuery("Leuchtturm", false)
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        // The lambda reads the Material snackbar's text view by id, and gives null while no
        // snackbar is shown.
        val notice = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor { notice() != null }
        // The notice must be MainConfig's no-markers message.
        assertEquals(MainConfig().noMarkersMapSnackBarMessage, notice())
    }

    @Test
    fun geoMapIIPinOpensDetailsWhoseImageOpensTheFullScreenSliderAtItsIndex() = pinOpensDetailsWhoseImageOpensTheFullScreenSlider(
        openGeoMapII().first, R.id.geo_map_ii_map, "Altes Schloss", GeoMapIISingleItemDetailsActivity::class.java,
        R.id.geo_map_ii_details_title_textView, R.id.geo_map_ii_details_images_slider, 2, GeoMapIISliderFullScreenActivity::class.java,
        R.id.geo_map_ii_details_fullscreen_slider, R.id.geo_map_ii_details_fullscreen_slider_editText, "Schlossgarten")
}
