package com.melnorex.shehryarkhan.hwkommunallibrary.geomap

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import cms.CmsServer
import com.glide.slider.library.SliderLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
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
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.app
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.openTile
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.startNext
import com.melnorex.shehryarkhan.hwkommunallibrary.notdienste.ModuleTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * GeoMap I and II (jobs 28-33): the tiles' maps of points, the category filter round trip, a pin's
 * info window to the details and a details image to the full-screen slider, against the stand-in CMS
 * (stubs/cms/data/geomap1.json, geomap2.json).
 */
@RunWith(RobolectricTestRunner::class)
class GeoMapTest {

    private lateinit var cms: CmsServer

    @Before
    fun startCms() {
        cms = CmsServer.start(8089)
    }

    @After
    fun stopCms() = cms.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun map(activity: FragmentActivity, id: Int): GoogleMap {
        var map: GoogleMap? = null
        (activity.supportFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    /** Zooms in so that no pins are grouped; the titled markers are then all the points' pins. */
    private fun pinTitles(map: GoogleMap): Set<String> {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.781, 9.272), 21f))
        idle()
        return map.markers.mapNotNull { it.title }.toSet()
    }

    /** Taps the pin of [title] and then its info window. */
    private fun tapPin(activity: FragmentActivity, id: Int, map: GoogleMap, title: String) {
        pinTitles(map)
        val marker = map.markers.first { it.title == title }
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        idle()
        val mapView = activity.supportFragmentManager.findFragmentById(id)!!.requireView() as ViewGroup
        val point = map.projection.toScreenLocation(marker.position)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, point.x.toFloat(), point.y.toFloat() - 10, 0))
        }
        idle()
        mapView.getChildAt(mapView.childCount - 1).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
    }

    private fun checkFilterRow(rows: RecyclerView, title: String) {
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.news_filter_item_textView) }
            .first { it.text.toString() == title }.performClick()
    }

    /** Shows page [page] of the details slider, taps the image and returns the full-screen slider's title. */
    private fun openSliderAt(slider: SliderLayout, page: Int, fullScreen: Class<out FragmentActivity>, titleId: Int, sliderId: Int): String {
        slider.currentPosition = page
        (slider.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        val screen = startNext(fullScreen)
        val intent = screen.intent
        assertEquals(page, intent.getIntExtra("INDEX_OF_SELECTED_URL", -1))
        assertEquals(intent.getStringArrayListExtra("IMAGES_URL_ARRAY")!!.size, intent.getStringArrayListExtra("IMAGES_TITLES_ARRAY")!!.size)
        assertEquals(page, screen.findViewById<SliderLayout>(sliderId).currentPosition)
        return screen.findViewById<TextView>(titleId).text.toString()
    }

    private fun openGeoMapI(): Pair<GeoMapIMainActivity, GoogleMap> {
        val activity = openTile("geomapOld", GeoMapIMainActivity::class.java)
        val map = map(activity, R.id.geo_map_i_map)
        waitFor { map.markers.size == 8 }
        return activity to map
    }

    /** The search button: GeoMap I's filter opens over the map screen, which goes to the background. */
    private fun openGeoMapIFilter(activity: GeoMapIMainActivity): GeoMapIFilterActivity {
        getInstrumentation().callActivityOnPause(activity)
        activity.findViewById<View>(R.id.geo_map_i_toolbar_search_imageView).performClick()
        return startNext(GeoMapIFilterActivity::class.java)
    }

    /** Fertig: the filter posts its answer and closes (keeping its state), and the map screen shows again. */
    private fun finishGeoMapIFilter(filter: GeoMapIFilterActivity, activity: GeoMapIMainActivity) {
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        idle()
        getInstrumentation().callActivityOnPause(filter)
        getInstrumentation().callActivityOnResume(activity)
    }

    private fun openGeoMapII(): Pair<GeoMapIIMainActivity, GoogleMap> {
        val activity = openTile("geomap", GeoMapIIMainActivity::class.java)
        val map = map(activity, R.id.geo_map_ii_map)
        waitFor { activity.geoMapIIMarkerItems.size == 9 && map.markers.isNotEmpty() }
        return activity to map
    }

    @Test
    fun geoMapITileShowsAPinPerPoint() {
        val (_, map) = openGeoMapI()
        assertEquals(8, pinTitles(map).size)
        assertEquals(true, "Heimatmuseum" in pinTitles(map))
    }

    @Test
    fun geoMapICategoryFilterNarrowsThePinsAndCancelRestoresThem() {
        val (activity, map) = openGeoMapI()
        activity.findViewById<View>(R.id.geo_map_i_toolbar_search_imageView).performClick()
        val filter = startNext(GeoMapIFilterActivity::class.java)
        val rows = filter.findViewById<RecyclerView>(R.id.geo_map_i_filter_recyclerView)
        assertEquals(4, rows.adapter!!.itemCount)
        checkFilterRow(rows, "Freizeit")
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        waitFor { pinTitles(map) == setOf("Freibad am See", "Spielplatz Lindenpark") }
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
        waitFor { pinTitles(map) == setOf("Rathaus", "Apotheke am Rathaus") }
        val reset = openGeoMapIFilter(activity)
        reset.findViewById<View>(R.id.geo_map_i_toolbar_reset_textView).performClick()
        finishGeoMapIFilter(reset, activity)
        waitFor { pinTitles(map).size == 8 }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.geo_map_i_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun geoMapIUntickingTheRestoredCategoryAndTickingAnotherShowsOnlyTheOther() {
        val (activity, map) = openGeoMapI()
        val first = openGeoMapIFilter(activity)
        checkFilterRow(first.findViewById(R.id.geo_map_i_filter_recyclerView), "Freizeit")
        finishGeoMapIFilter(first, activity)
        waitFor { pinTitles(map) == setOf("Freibad am See", "Spielplatz Lindenpark") }
        val again = openGeoMapIFilter(activity)
        val rows = again.findViewById<RecyclerView>(R.id.geo_map_i_filter_recyclerView)
        checkFilterRow(rows, "Freizeit")
        checkFilterRow(rows, "Gesundheit")
        finishGeoMapIFilter(again, activity)
        waitFor { pinTitles(map) == setOf("Ärztehaus am Markt", "Apotheke am Rathaus") }
    }

    @Test
    fun geoMapIPinOpensDetailsWhoseImageOpensTheFullScreenSliderAtItsIndex() {
        val (activity, map) = openGeoMapI()
        tapPin(activity, R.id.geo_map_i_map, map, "Rathaus")
        val details = startNext(GeoMapISingleItemDetailsActivity::class.java)
        assertEquals("Rathaus", details.findViewById<TextView>(R.id.geo_map_i_details_title_textView).text.toString())
        val slider = details.findViewById<SliderLayout>(R.id.geo_map_i_details_images_slider)
        val title = openSliderAt(slider, 1, GeoMapISliderFullScreenActivity::class.java, R.id.geo_map_i_details_fullscreen_slider_editText, R.id.geo_map_i_details_fullscreen_slider)
        assertEquals("Ratssaal", title)
    }

    @Test
    fun geoMapIITileShowsAColouredPinPerPoint() {
        val (_, map) = openGeoMapII()
        assertEquals(9, pinTitles(map).size)
        assertEquals(true, map.markers.all { it.title != null })
    }

    @Test
    fun geoMapIICategoryFilterNarrowsThePins() {
        val (activity, map) = openGeoMapII()
        waitFor { activity.findViewById<View>(R.id.geo_map_ii_toolbar_search_imageView).isEnabled }
        activity.findViewById<View>(R.id.geo_map_ii_toolbar_search_imageView).performClick()
        val filter = startNext(GeoMapIIFilterActivity::class.java)
        checkFilterRow(filter.findViewById(R.id.geo_map_i_filter_recyclerView), "Natur")
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        waitFor { pinTitles(map) == setOf("Naturlehrpfad Ried", "Streuobstwiese Halde") }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.geo_map_ii_filter_active_mode_relativeLayout).visibility)
    }

    @Test
    fun geoMapIISearchWithoutMatchesShowsTheNoPinsNotice() {
        val (activity, _) = openGeoMapII()
        waitFor { activity.findViewById<View>(R.id.geo_map_ii_toolbar_search_imageView).isEnabled }
        activity.findViewById<View>(R.id.geo_map_ii_toolbar_search_imageView).performClick()
        val filter = startNext(GeoMapIIFilterActivity::class.java)
        filter.findViewById<SearchView>(R.id.geo_map_i_filter_searchView).setQuery("Leuchtturm", false)
        filter.findViewById<View>(R.id.geo_map_i_toolbar_finish_textView).performClick()
        val notice = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor { notice() != null }
        assertEquals(MainConfig().noMarkersMapSnackBarMessage, notice())
    }

    @Test
    fun geoMapIIPinOpensDetailsWhoseImageOpensTheFullScreenSliderAtItsIndex() {
        val (activity, map) = openGeoMapII()
        tapPin(activity, R.id.geo_map_ii_map, map, "Altes Schloss")
        val details = startNext(GeoMapIISingleItemDetailsActivity::class.java)
        assertEquals("Altes Schloss", details.findViewById<TextView>(R.id.geo_map_ii_details_title_textView).text.toString())
        val slider = details.findViewById<SliderLayout>(R.id.geo_map_ii_details_images_slider)
        val title = openSliderAt(slider, 2, GeoMapIISliderFullScreenActivity::class.java, R.id.geo_map_ii_details_fullscreen_slider_editText, R.id.geo_map_ii_details_fullscreen_slider)
        assertEquals("Schlossgarten", title)
    }
}
