package com.melnorex.shehryarkhan.hwkommunallibrary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsServer
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Shared steps of the citizen services tests (default, Bavarian and TSA variants): the stand-in CMS, the dashboard tile, row taps and waiting for answers. */
@RunWith(RobolectricTestRunner::class)
abstract class CitizenScreenTest {

    protected val app get() = RuntimeEnvironment.getApplication()
    protected lateinit var cms: CmsServer
    protected val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    open fun startCms() {
        cms = CmsServer.start(8089)
    }

    /** Closes the screens (their observers stay registered otherwise) and the CMS. */
    @After
    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        cms.stop()
    }

    /** The dashboard, then a tap on the tile titled [title]; returns the screen it opens, started. */
    protected fun openTile(title: String): Activity {
        val dashboard = launch(Intent(app, MainActivityLibrary::class.java))
        idle()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.title == title }
        tiles.scrollToPosition(position)
        idle()
        tapRow(tiles, position)
        return launch(shadowOf(app).nextStartedActivity)
    }

    protected fun launch(intent: Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        screens += screen
        return screen.get()
    }

    protected fun started(cls: Class<out Activity>): Intent {
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** A finger tap (down + up) on the row at adapter position [pos]. */
    protected fun tapRow(rv: RecyclerView, pos: Int) {
        val row = bound(rv, pos)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        idle()
    }

    protected fun rowOf(rv: RecyclerView, shown: String): Int =
        (0 until rv.adapter!!.itemCount).first { pos -> texts(bound(rv, pos)).any { it.contains(shown) } }

    /** The texts of every row, each scrolled into place so that it is bound. */
    protected fun rowTexts(rv: RecyclerView): List<String> =
        (0 until (rv.adapter?.itemCount ?: 0)).flatMap { texts(bound(rv, it)) }

    protected fun bound(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: View(app)
    }

    protected fun text(root: Any, id: Int): String =
        ((if (root is Activity) root.findViewById<View>(id) else (root as View).findViewById(id)) as TextView).text.toString()

    protected fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper while the app's requests are answered, until [done] (at most 10 s). */
    protected fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", done())
    }
}
