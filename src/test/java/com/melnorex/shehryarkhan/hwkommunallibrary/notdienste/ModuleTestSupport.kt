package com.melnorex.shehryarkhan.hwkommunallibrary.notdienste

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the notdienste, mitarbeiter and weather tests: tile taps, row taps, waiting for the stand-in CMS. */
object ModuleTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds (answers arrive on OkHttp threads), at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }

    /** A finger tap (down + up) on the row [view] of [rv]. */
    fun tap(rv: RecyclerView, view: View) {
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down, action, view.left + view.width / 2f, view.top + view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the activity the app asked for last. */
    fun <T : Activity> startNext(type: Class<T>): T {
        val next: Intent? = shadowOf(app).nextStartedActivity
        assertNotNull("nothing started", next)
        check(next!!.component!!.className == type.name) { "started ${next.component}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Opens the dashboard and taps the tile of [moduleType]. */
    fun <T : Activity> openTile(moduleType: String, type: Class<T>): T {
        val dashboard = Robolectric.buildActivity(MainActivityLibrary::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = dashboard.findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == moduleType && !it.microsite }
        tap(rv, rv.findViewHolderForAdapterPosition(position)!!.itemView)
        return startNext(type)
    }
}
