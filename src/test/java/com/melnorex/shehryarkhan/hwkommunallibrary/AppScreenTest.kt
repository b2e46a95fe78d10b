package com.melnorex.shehryarkhan.hwkommunallibrary

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import cms.CmsServer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * The shared steps of the app's tests: the stand-in CMS around each test, the launcher and the dashboard tiles, finger
 * taps, waits for what a screen shows, the screens the app starts, row texts and map pins. Every screen a test starts
 * is destroyed after it: LocalBroadcastManager observers and GlobalApplication's static state outlive a test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppScreenTest {

    protected val app: Application get() = RuntimeEnvironment.getApplication()
    private var server: CmsServer? = null
    protected val cms: CmsServer get() = checkNotNull(server) { "the stand-in CMS is stopped" }
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startCms() {
        server = CmsServer.start(8089)
    }

    protected fun stopCms() {
        server?.stop()
        server = null
    }

    @After
    fun closeScreensAndCms() {
        destroyScreens()
        stopCms()
        GlobalApplication.userLocationFlag = false
    }

    /** Closes the screens the test started, the last first (each step on its own: a screen may have paused or finished). */
    protected fun destroyScreens() {
        for (screen in screens.reversed()) {
            runCatching { screen.pause() }
            runCatching { screen.stop() }
            runCatching { screen.destroy() }
        }
        screens.clear()
    }

    /** Runs the main looper for [ms] of looper time. */
    protected fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper (first of all, so that what the app posted, e.g. a broadcast, has run) and sleeps while the
     * app's requests are answered on OkHttp threads, until [done] (at most 30 s).
     */
    protected fun waitFor(what: String = "the screen to show it", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Starts the screen of [intent] as Android does (created, started, resumed). */
    protected fun launch(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)

    protected fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** What the app started last (a screen, or a browser, dialer, mail or calendar app), once it has started something. */
    protected fun startedIntent(): Intent {
        waitFor("something started") { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /** The intent of the screen the app started last, which must be a [type]. */
    protected fun started(type: Class<out Activity>): Intent = checked(startedIntent(), type)

    private fun checked(intent: Intent, type: Class<out Activity>) = intent.also { assertEquals(type.name, it.component?.className) }

    /** The screen the app started last, a [type], started in its turn. */
    protected fun <T : Activity> next(type: Class<T>): T = launch(type, started(type))

    /** The app launched as Android launches it: the manifest's launcher activity. */
    protected fun launchFromLauncher(): Activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The launcher activity, then, after the splash delay, the dashboard it opens. */
    protected fun dashboardFromLauncher(): MainActivityLibrary {
        launchFromLauncher()
        idle(app.resources.getInteger(R.integer.splash_milli_sec_duration).toLong())
        return next(MainActivityLibrary::class.java).also { idle() }
    }

    protected fun dashboard(): MainActivityLibrary = launch(MainActivityLibrary::class.java).also { idle() }

    /** The dashboard, then a tap on the tile [key] (its title, else its module type); returns the screen it opens. */
    protected fun openTile(key: String): Activity = launch(tileIntent(key))

    protected fun <T : Activity> openTile(key: String, type: Class<T>): T = launch(type, checked(tileIntent(key), type))

    /** The dashboard, then a tap on the tile [key] (its title, else its module type); returns the intent it sends. */
    protected fun tileIntent(key: String): Intent {
        val tiles = dashboard().findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val modules = GlobalApplication.dashboardModulesModel
        val position = modules.indexOfFirst { it.title == key }.takeIf { it >= 0 }
            ?: modules.indexOfFirst { it.moduleType == key && !it.microsite }
        check(position >= 0) { "no tile $key" }
        tapRow(tiles, position)
        return startedIntent()
    }

    /** The tile [key]'s screen (a [type]) and its list [listId], once the list shows rows. */
    protected fun <T : Activity> openTileList(key: String, type: Class<T>, listId: Int): Pair<T, RecyclerView> {
        val screen = openTile(key, type)
        val rv = screen.findViewById<RecyclerView>(listId)
        waitFor("rows in the list") { (rv.adapter?.itemCount ?: 0) > 0 }
        return screen to rv
    }

    /** The app launched by a push of [module] with [itemUrl] (the extras a notification carries). */
    protected fun launchPush(module: String, itemUrl: String): MainActivityLibrary = launch(MainActivityLibrary::class.java,
        Intent(app, MainActivityLibrary::class.java).putExtra("module_name", module).putExtra("item_url", itemUrl))

    /** Once [screen]'s [search] button is enabled (its filter options loaded), a tap on it: the filter screen, a [type]. */
    protected fun <T : Activity> openFilter(screen: Activity, search: Int, type: Class<T>): T {
        val button = screen.findViewById<View>(search)
        waitFor("filter options") { button.isEnabled }
        button.performClick()
        return next(type)
    }

    /** A finger (down, then up) at [x], [y] of [view]. */
    protected fun touch(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        idle()
    }

    /**
     * A finger that drags down over [layout] by half the screen and lets go, as a pull-to-refresh is made. The host
     * draws no frames, so the spinner's settle animation, at whose end the layout calls its refresh listener, never
     * ends: the listener is called here as the layout calls it.
     */
    protected fun pull(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val ys = (0..10).map { 10f + it * layout.resources.displayMetrics.heightPixels / 20f }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, ys.first(), 0))
        for (y in ys.drop(1)) layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, ys.last(), 0))
        idle()
        check(layout.isRefreshing) { "the pull did not start a refresh" }
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idle()
    }

    /** A finger on the middle of [child], given to [parent] as the screen gives it. */
    protected fun tap(parent: View, child: View) {
        val at = IntArray(2).also { child.getLocationInWindow(it) }
        val from = IntArray(2).also { parent.getLocationInWindow(it) }
        touch(parent, at[0] - from[0] + child.width / 2f, at[1] - from[1] + child.height / 2f)
    }

    /** A finger on the row at adapter position [pos], scrolled into place; past the double-tap timeout, so that it is a tap of its own. */
    protected fun tapRow(rv: RecyclerView, pos: Int) {
        idle(400)
        tap(rv, row(rv, pos))
    }

    private fun bound(rv: RecyclerView, pos: Int): View? {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
    }

    /** The row at adapter position [pos], scrolled into place so that it is bound. */
    protected fun row(rv: RecyclerView, pos: Int): View = checkNotNull(bound(rv, pos)) { "row $pos not bound" }

    /** The position of the first row that shows [shown] (or a text containing it), scrolling no further than that row. */
    protected fun rowOf(rv: RecyclerView, shown: String): Int = checkNotNull(rowShowing(rv, shown)) { "no row shows $shown" }

    protected fun rowShowing(rv: RecyclerView, shown: String): Int? =
        (0 until (rv.adapter?.itemCount ?: 0)).firstOrNull { pos -> bound(rv, pos)?.let { texts(it) }.orEmpty().any { it.contains(shown) } }

    /** The texts of every row, each scrolled into place so that it is bound. */
    protected fun rowTexts(rv: RecyclerView): List<String> =
        (0 until (rv.adapter?.itemCount ?: 0)).flatMap { pos -> bound(rv, pos)?.let { texts(it) }.orEmpty() }

    /** The text of the TextView [id] in [root] (a screen or a view). */
    protected fun text(root: Any, id: Int): String =
        ((if (root is Activity) root.findViewById<View>(id) else (root as View).findViewById(id)) as TextView).text.toString()

    /** The texts the shown TextViews under [v] show. */
    protected fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The alert dialog's title, once the app shows one. */
    protected fun alertTitle(): CharSequence {
        waitFor("an alert dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title
    }

    /** Ticks the option [title] of a filter screen's [rows]. */
    protected fun tick(rows: RecyclerView, title: String, textId: Int = R.id.news_filter_item_textView) {
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(textId) }.first { it.text.toString() == title }.performClick()
    }

    /** Opens the date picker of [row] and sets [date]. */
    protected fun pickDate(row: View, date: LocalDate) {
        row.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** "Add to calendar" ([button]) with the calendar allowed; returns the insert intent it sends. */
    protected fun addToCalendar(button: View): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        button.performClick()
        return startedIntent()
    }

    /** Taps [button] of [screen] for a screen that opens over it (a [type]): [screen] goes to the background first. */
    protected fun <T : Activity> openOver(screen: Activity, button: Int, type: Class<T>): T {
        getInstrumentation().callActivityOnPause(screen)
        screen.findViewById<View>(button).performClick()
        return next(type)
    }

    /** Taps [button] that closes [over] (keeping its state): [screen] below it shows again. */
    protected fun closeOver(over: Activity, button: Int, screen: Activity) {
        over.findViewById<View>(button).performClick()
        idle()
        getInstrumentation().callActivityOnPause(over)
        getInstrumentation().callActivityOnResume(screen)
    }

    /** The map of the map fragment [id] of [activity], once ready. */
    protected fun map(activity: Activity, id: Int): GoogleMap {
        var map: GoogleMap? = null
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(id) as SupportMapFragment).getMapAsync { map = it }
        waitFor("the map") { map != null }
        return map!!
    }

    /** Zooms in so that no pins are grouped; the titled markers are then all the entries' pins. */
    protected fun pinTitles(map: GoogleMap): Set<String> {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(47.781, 9.272), 21f))
        idle()
        return map.markers.mapNotNull { it.title }.toSet()
    }

    /** A finger on the pin [title] of the map fragment [id], then a tap on its info window. */
    protected fun tapPin(activity: Activity, id: Int, title: String) {
        val map = map(activity, id)
        pinTitles(map)
        val marker = map.markers.first { it.title == title }
        map.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        idle()
        val mapView = (activity as FragmentActivity).supportFragmentManager.findFragmentById(id)!!.requireView() as ViewGroup
        val point = map.projection.toScreenLocation(marker.position)
        touch(mapView, point.x.toFloat(), point.y.toFloat() - 10)
        mapView.getChildAt(mapView.childCount - 1).performClick()
    }
}
