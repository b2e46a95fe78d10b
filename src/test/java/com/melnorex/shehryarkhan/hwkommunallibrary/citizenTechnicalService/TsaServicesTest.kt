package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService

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
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.activities.CircumstancesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.activities.EmployeesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSADetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.activities.ServicesTSAMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.AlphabetMainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Citizen services, TSA variant, against the stand-in CMS: the services A–Z list with letter
 * picker, and a service's details with a linked life situation and contact person, entered from the tile.
 */
@RunWith(RobolectricTestRunner::class)
class TsaServicesTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var cms: CmsServer
    private val screens = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startCms() {
        cms = CmsServer.start(8089)
    }

    /** Closes the screens (their observers stay registered otherwise) and the CMS. */
    @After
    fun stop() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        cms.stop()
    }

    @Test
    fun servicesListShowsFirstLetterThenAPickedLetter() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        assertEquals("A", text(list, R.id.services_tsa_active_alphabet_title_textView))
        assertTrue(rowTexts(list.services_tsa_recyclerView).contains("Ausweis beantragen"))

        list.findViewById<View>(R.id.services_tsa_main_alphabet_linearLayout).performClick()
        val picker = launch(started(AlphabetMainActivity::class.java))
        val letters = picker.findViewById<RecyclerView>(R.id.service_alphabet_recyclerView)
        assertEquals(listOf("A", "B", "F", "G", "H"), rowTexts(letters))
        tapRow(letters, 1)
        await { list.serviceObjectModel.firstOrNull()?.bezeichnung == "Baumfällung anzeigen" }
        assertEquals("B", text(list, R.id.services_tsa_active_alphabet_title_textView))
        assertEquals(listOf("Baumfällung anzeigen", "Bauvorbescheid beantragen"), list.serviceObjectModel.map { it!!.bezeichnung })
    }

    @Test
    fun serviceDetailsShowSectionsAndOpenALinkedLifeSituation() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        tapRow(list.services_tsa_recyclerView, 0)
        val details = launch(started(ServicesTSADetailsMainActivity::class.java))
        val rv = details.findViewById<RecyclerView>(R.id.services_tsa_details_RecyclerView)
        await { rowTexts(rv).contains("Umzug") }
        val rows = rowTexts(rv)
        val mc = MainConfig()
        for (shown in listOf("Anmeldung einer Wohnung", mc.titleTSARequirements, "Merkblatt Anmeldung",
                "Wohnungsgeberbestätigung", "Online-Anmeldung", "Bürgerbüro")) {
            assertTrue("$shown in $rows", rows.contains(shown))
        }

        tapRow(rv, rowOf(rv, "Umzug"))
        val situation = launch(started(CircumstancesTSADetailsMainActivity::class.java))
        val situationRows = situation.findViewById<RecyclerView>(R.id.circumstances_tsa_details_RecyclerView)
        await { rowTexts(situationRows).contains("Anmeldung einer Wohnung") }
        assertTrue(rowTexts(situationRows).contains("Umzug"))
    }

    @Test
    fun contactOfAServiceOpensTheEmployeesDetails() {
        val list = openTile("Leistungen Service") as ServicesTSAMainActivity
        await { list.serviceObjectModel.size == 3 }
        tapRow(list.services_tsa_recyclerView, 0)
        val details = launch(started(ServicesTSADetailsMainActivity::class.java))
        val rv = details.findViewById<RecyclerView>(R.id.services_tsa_details_RecyclerView)
        await { rowTexts(rv).any { it.contains("Kern") } }
        tapRow(rv, rowOf(rv, "Kern"))
        val employee = launch(started(EmployeesTSADetailsMainActivity::class.java))
        val rows = employee.findViewById<RecyclerView>(R.id.employees_tsa_details_RecyclerView)
        await { rowTexts(rows).contains("Bürgerbüro") }
        assertTrue(rowTexts(rows).any { it.contains("07531 900-12") })
    }

    /** The dashboard, then a tap on the tile titled [title]; returns the screen it opens, started. */
    private fun openTile(title: String): Activity {
        val dashboard = launch(Intent(app, MainActivityLibrary::class.java))
        idle()
        val tiles = dashboard.findViewById<RecyclerView>(R.id.dashboard_parent_module_recyclerView)
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.title == title }
        tiles.scrollToPosition(position)
        idle()
        tapRow(tiles, position)
        return launch(shadowOf(app).nextStartedActivity)
    }

    private fun launch(intent: Intent): Activity {
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        screens += screen
        return screen.get()
    }

    private fun started(cls: Class<out Activity>): Intent {
        idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return intent
    }

    /** A finger tap (down + up) on the row at adapter position [pos]. */
    private fun tapRow(rv: RecyclerView, pos: Int) {
        val row = bound(rv, pos)
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down, action, row.left + row.width / 2f, row.top + row.height / 2f, 0))
        }
        idle()
    }

    private fun rowOf(rv: RecyclerView, shown: String): Int =
        (0 until rv.adapter!!.itemCount).first { pos -> texts(bound(rv, pos)).any { it.contains(shown) } }

    /** The texts of every row, each scrolled into place so that it is bound. */
    private fun rowTexts(rv: RecyclerView): List<String> =
        (0 until (rv.adapter?.itemCount ?: 0)).flatMap { texts(bound(rv, it)) }

    private fun bound(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: View(app)
    }

    private fun text(root: Any, id: Int): String =
        ((if (root is Activity) root.findViewById<View>(id) else (root as View).findViewById(id)) as TextView).text.toString()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** Runs the main looper while the app's requests are answered, until [done] (at most 10 s). */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", done())
    }
}
