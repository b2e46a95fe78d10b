/*
 * A command-line launcher that runs the real app inside Robolectric and prints what its screens
 * show. main starts the CMS server, then runs the NativeGraphics JUnit class through JUnitCore. If
 * that run fails before session() has begun, it reruns with LegacyGraphics. Data passes from main
 * into the JUnit run only through system properties: the tile title, and the REACHED marker that
 * separates a failed setup from a failed session. Inside session the main looper is driven by
 * hand, with nextStarted, settle and tap. Robolectric does not start activities that are
 * requested, so each started intent is picked up and launched explicitly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.start

/*
 * Start command: runs the app under Robolectric the way Android starts it.
 *
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test \
 *       -Dexec.mainClass=com.melnorex.shehryarkhan.hwkommunallibrary.start.StartApp -Dtile="News"
 *
 * Starts the stand-in CMS (stubs/cms) on port 8089 (-Dcms.port), launches the manifest's MAIN/LAUNCHER
 * activity, runs the looper through the splash into the dashboard and prints the tiles' titles. With
 * -Dtile="<title>" (or the title as first argument) it taps that tile and prints the texts the opened
 * screen shows once its data has arrived. A PNG of the last screen is written to target/startapp-<Screen>.png.
 */

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.w3c.dom.Element
import java.io.File
import java.time.Duration
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory
import kotlin.system.exitProcess

object StartApp {
    /**
     * session() sets this property first. If it is still unset after a failed run, Robolectric
     * never reached the session, and only that case triggers the retry with legacy graphics.
     */
    private const val REACHED = "startapp.reached"
    /**
     * Manifest attributes are read through this namespace, because the parser below is
     * namespace-aware.
     */
    private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

    @JvmStatic
    fun main(args: Array<String>) {
        // Set to false only when the caller has not set it, so a -D value on the command line
        // wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
        }
        // Without -Dtile, all arguments joined by spaces form the title; for example, the
        // arguments Abfall and Kalender give "Abfall Kalender".
        if (System.getProperty("tile") == null && args.isNotEmpty()) System.setProperty("tile", args.joinToString(" "))
        val port = Integer.getInteger("cms.port", 8089)
        val cms = CmsServer.start(port)
        println("Stand-in CMS on http://localhost:$port/")
        // Both runs go through JUnitCore, so session failures come back as JUnit Result failures
        // rather than exceptions.
        var result = JUnitCore().run(NativeGraphics::class.java)
        if (!result.wasSuccessful() && System.getProperty(REACHED) == null) {
            println("Native graphics unavailable (${result.failures.firstOrNull()?.message}); using legacy graphics")
            result = JUnitCore().run(LegacyGraphics::class.java)
        }
        // The CMS is stopped and the process exits with 0 on success and 1 otherwise.
        result.failures.forEach { println(it.trace) }
        cms.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /**
     * The two classes differ only in GraphicsMode; both run the same session on a 360×740 dp xhdpi
     * screen.
     */
    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    class NativeGraphics {
        @Test
        fun run() = session()
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    class LegacyGraphics {
        @Test
        fun run() = session()
    }

    /**
     * Read afresh on each use, and only meaningful while a Robolectric test is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    fun session() {
        System.setProperty(REACHED, "true")
        val launcher = launcherActivity()
        println("Launcher activity (manifest): $launcher")
        // The launcher intent names the class that was read from the manifest, so launch() can
        // load it by name.
        var activity = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, launcher).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The splash starts the dashboard after its delay: run the looper until it does.
        nextStarted(20_000)?.let { activity = launch(it) }
        // Lets the dashboard's requests finish and its texts stop changing before the tiles are
        // read.
        settle(activity)
        println("Screen: ${activity.javaClass.name}")
        val rv = tiles(activity)
        // Each tile is a list of its visible texts, printed joined by " | ".
        val titles = rv?.let { tileTitles(it) }.orEmpty()
        println("Tiles (${titles.size}):")
        titles.forEach { println("  - ${it.joinToString(" | ")}") }
        val tile = System.getProperty("tile")?.trim().orEmpty()
        if (tile.isNotEmpty()) {
            // A tile title was requested, but without a tile list there is nothing to tap, so the
            // session fails.
            checkNotNull(rv) { "no tile list on ${activity.javaClass.simpleName}" }
            tap(activity, rv, tile)
            val opened = nextStarted(5_000) ?: error("tapping \"$tile\" opened nothing")
            // An intent without a component is meant for another app, for example ACTION_VIEW; it
            // is printed, not launched.
            if (opened.component == null) {
                println("Tile \"$tile\" hands over to another app: ${opened.action} ${opened.dataString ?: ""}")
            } else {
                activity = launch(opened)
                settle(activity)
                println("Screen: ${activity.javaClass.name}")
                println("Texts:")
                texts(activity.window.decorView).forEach { println("  $it") }
            }
        }
        // The latest dialog is printed only while it is still showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { d ->
            println("Dialog:")
            texts(d).forEach { println("  $it") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }
        screenshot(activity)
    }

    /** The MAIN/LAUNCHER activity of the merged manifest Robolectric uses (else src/main/AndroidManifest.xml). */
    private fun launcherActivity(): String {
        val props = Properties()
        // The properties file is optional on the classpath; without it, or without the key, the
        // source manifest is used.
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties")?.use { props.load(it) }
        val path = props.getProperty("android_merged_manifest") ?: "src/main/AndroidManifest.xml"
        val doc = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }.newDocumentBuilder().parse(File(path))
        val pkg = doc.documentElement.getAttribute("package")
        // Activities are searched before aliases, and the first launcher match wins.
        for (tag in listOf("activity", "activity-alias")) {
            val nodes = doc.getElementsByTagName(tag)
            for (i in 0 until nodes.length) {
                val a = nodes.item(i) as Element
                val filters = a.getElementsByTagName("intent-filter")
                // A filter qualifies only if it holds both the MAIN action and the LAUNCHER
                // category.
                val launches = (0 until filters.length).any { j ->
                    val f = filters.item(j) as Element
                    names(f, "action").contains(Intent.ACTION_MAIN) && names(f, "category").contains(Intent.CATEGORY_LAUNCHER)
                }
                if (launches) {
                    // For an alias the target activity's name is returned, because launch() needs
                    // a real class to load.
                    val name = a.getAttributeNS(ANDROID_NS, if (tag == "activity") "name" else "targetActivity")
                    // With package "p.q", ".Splash" and "Splash" both become "p.q.Splash", while a
                    // name that already contains a dot is kept as it is.
                    return if (name.startsWith(".")) pkg + name else if (!name.contains('.')) "$pkg.$name" else name
                }
            }
        }
        error("no MAIN/LAUNCHER activity in $path")
    }

    private fun names(e: Element, tag: String): List<String> {
        // getElementsByTagName matches all descendants, so nested elements with this tag count
        // too.
        val n = e.getElementsByTagName(tag)
        return (0 until n.length).map { (n.item(it) as Element).getAttributeNS(ANDROID_NS, "name") }
    }

    private fun launch(intent: Intent): Activity {
        // Only explicit intents work here; setup() drives the activity through create, start and
        // resume.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper (100 ms steps) until an activity is started or [maxMs] of looper time passed. */
    private fun nextStarted(maxMs: Long): Intent? {
        // maxMs / 100 rounds, so 20 000 ms gives 200 rounds and 5 000 ms gives 50. The short real
        // sleep lets background threads progress while looper time jumps ahead.
        repeat((maxMs / 100).toInt()) {
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        // One last check after the final idle step.
        return shadowOf(app).nextStartedActivity
    }

    /** Runs the main looper until no request is in flight and the screen's texts stayed the same for a while (at most ~8 s). */
    private fun settle(activity: Activity) {
        var last = ""
        var quiet = 0
        // 160 rounds of 50 ms looper time plus 50 ms real sleep give the ~8 s limit. If the screen
        // never settles, the method simply returns.
        for (i in 0 until 160) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            val now = texts(activity.window.decorView).joinToString("\n")
            // Any change of text, or any busy thread, resets the counter, so 8 quiet rounds in a
            // row (~0.8 s) are needed.
            quiet = if (now == last && !backgroundBusy()) quiet + 1 else 0
            last = now
            if (quiet >= 8) return
        }
    }

    /**
     * A live OkHttp thread counts as busy in any state. AsyncTask, DefaultDispatcher and pool
     * threads count only while RUNNABLE, since idle pool threads sit waiting.
     */
    private fun backgroundBusy(): Boolean = Thread.getAllStackTraces().keys.any { t ->
        t !== Thread.currentThread() && t.isAlive && (t.name.startsWith("OkHttp http") ||
            (t.state == Thread.State.RUNNABLE && Regex("AsyncTask|DefaultDispatcher|pool-").containsMatchIn(t.name)))
    }

    private fun tiles(activity: Activity): RecyclerView? {
        // getIdentifier returns 0 when the id does not exist. The lookup then falls back to the
        // first RecyclerView in view order.
        val id = activity.resources.getIdentifier("dashboard_parent_module_recyclerView", "id", activity.packageName)
        val root = activity.window.decorView
        return (if (id != 0) root.findViewById<View>(id) as? RecyclerView else null) ?: views(root).filterIsInstance<RecyclerView>().firstOrNull()
    }

    /** The texts of each adapter position, scrolling each into place so that it is bound. */
    private fun tileTitles(rv: RecyclerView): List<List<String>> {
        val out = mutableListOf<List<String>>()
        for (pos in 0 until (rv.adapter?.itemCount ?: 0)) {
            // Positions that cannot be bound, or that show no text, are skipped, so the result can
            // be shorter than itemCount.
            val holder = bound(rv, pos) ?: continue
            texts(holder.itemView).takeIf { it.isNotEmpty() }?.let { out += it }
        }
        // Scrolls back to the top so that the later tap and the screenshot start from the first
        // tile.
        rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return out
    }

    private fun bound(rv: RecyclerView, pos: Int): RecyclerView.ViewHolder? {
        // Three attempts in turn: a holder that is already bound, then scrolling and idling, then
        // a forced measure and layout at the current size.
        rv.findViewHolderForAdapterPosition(pos)?.let { return it }
        rv.scrollToPosition(pos)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        rv.findViewHolderForAdapterPosition(pos)?.let { return it }
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        return rv.findViewHolderForAdapterPosition(pos)
    }

    /** Touches the tile's title like a finger (down + up at its centre); if that starts nothing, clicks its clickable parent. */
    private fun tap(activity: Activity, rv: RecyclerView, title: String) {
        // Matches any TextView in a tile, with the text trimmed and case ignored. Tiles are bound
        // one by one until a match is found.
        val target = (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { pos ->
            bound(rv, pos)?.let { h -> views(h.itemView).filterIsInstance<TextView>().firstOrNull { it.text.toString().trim().equals(title, true) } }
        } ?: error("no tile titled \"$title\"")
        // Scrolls the target into view first, so that its window coordinates fall on screen.
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val loc = IntArray(2)
        target.getLocationInWindow(loc)
        // The centre of the title in window coordinates. Both events share one down time so that
        // they form a single gesture.
        val x = loc[0] + target.width / 2f
        val y = loc[1] + target.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            // Dispatching through the activity sends the touch down the full view hierarchy, as a
            // finger would.
            activity.dispatchTouchEvent(ev)
            ev.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // peek leaves the intent queued, so nextStarted in session still receives it.
        if (shadowOf(app).peekNextStartedActivity() == null) {
            // Walks up from the title toward the list, stopping before the RecyclerView, and
            // clicks the first view that has a click listener.
            generateSequence(target as View) { it.parent as? View }.takeWhile { it !== rv }
                .firstOrNull { it.hasOnClickListeners() }?.performClick()
        }
        println("Tapped tile \"$title\"")
    }

    /**
     * Depth-first and in pre-order: each view comes before its children.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Texts shown under [root]: visible TextViews (without icon-font glyphs) and the text of loaded WebView pages. */
    private fun texts(root: View): List<String> = views(root).filter { it.isShown }.mapNotNull { v ->
        when (v) {
            is TextView -> v.text?.toString()?.trim()?.takeIf { s -> s.any { !Character.isWhitespace(it) && it !in '\uE000'..'\uF8FF' } }
            is WebView -> shadowOf(v).let { w -> w.lastLoadDataWithBaseURL?.data ?: w.lastLoadData?.data ?: w.lastLoadedUrl }
                ?.replace(Regex("(?s)<(script|style)[^>]*>.*?</\\1>|<[^>]+>"), " ")?.replace(Regex("\\s+"), " ")?.trim()
                ?.takeIf { it.isNotEmpty() }?.let { "[web] " + it.take(400) }
            else -> null
        }
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // Sizes are raised to at least 1 pixel, since createBitmap rejects a zero width or height,
        // as on a screen that was never laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The name depends only on the activity class, so each run overwrites the previous PNG for
        // that screen.
        val file = File("target/startapp-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
