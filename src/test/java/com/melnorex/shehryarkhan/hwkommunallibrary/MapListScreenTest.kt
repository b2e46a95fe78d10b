package com.melnorex.shehryarkhan.hwkommunallibrary

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import cms.CmsServer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the Firmenliste, Gastronomie and Vereinsliste tests: the stand-in CMS, taps, waits, started screens, map pins. */
@RunWith(RobolectricTestRunner::class)
abstract class MapListScreenTest {

    protected val app get() = RuntimeEnvironment.getApplication()
    protected lateinit var cms: CmsServer

    @Before
    fun startCms() {
        cms = CmsServer.start(8089)
    }

    @After
    fun stopCms() {
        cms.stop()
        GlobalApplication.userLocationFlag = false
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    protected fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    protected fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        idle()
    }

    protected fun tap(parent: View, child: View) {
        val at = IntArray(2).also { child.getLocationInWindow(it) }
        val from = IntArray(2).also { parent.getLocationInWindow(it) }
        touch(parent, at[0] - from[0] + child.width / 2f, at[1] - from[1] + child.height / 2f)
    }

    protected fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    protected fun pinTitles(map: GoogleMap): Set<String> {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.781, 9.272), 21f))
        idle()
        return map.markers.mapNotNull { it.title }.toSet()
    }

    /**
     * The filter (opened by [search], closed by [finish]) with [first]'s category ticked, then again, where it
     * restores that tick from the preferences its onPause wrote: [first] unticked, [second] ticked. The screens
     * pause and resume as the filter opens and closes. Waits each time until [shows] holds for the names of the
     * ticked category's entries.
     */
    protected fun <T : Activity> untickRestoredAndTickAnother(
        activity: Activity, search: Int, filter: Class<T>, rows: Int, finish: Int,
        first: Pair<String, Set<String>>, second: Pair<String, Set<String>>, shows: (Set<String>) -> Boolean
    ) {
        for (ticks in listOf(listOf(first), listOf(first, second))) {
            waitFor("filter options") { activity.findViewById<View>(search).isEnabled }
            getInstrumentation().callActivityOnPause(activity)
            activity.findViewById<View>(search).performClick()
            val screen = started(filter)
            val options = screen.findViewById<RecyclerView>(rows)
            for ((category, _) in ticks) {
                (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.news_filter_item_textView) }
                    .first { it.text.toString() == category }.performClick()
            }
            screen.findViewById<View>(finish).performClick()
            idle()
            getInstrumentation().callActivityOnPause(screen)
            getInstrumentation().callActivityOnResume(activity)
            waitFor("only the entries of ${ticks.last().first}") { shows(ticks.last().second) }
        }
    }
}
