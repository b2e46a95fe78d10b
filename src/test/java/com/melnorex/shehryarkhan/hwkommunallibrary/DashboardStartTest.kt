/*
 * Drives the app from its launcher entry into the dashboard and checks both what the user sees and
 * where each tap leads, using Robolectric shadows for connectivity, the package manager and
 * started activities. Each test starts from a fresh launch through AppScreenTest helpers. The
 * expected values come from the raw dashboard_modules resource, from
 * GlobalApplication.dashboardModulesModel once the dashboard has filled it, or from MainConfig.
 * They are compared with views or with the intents the app started. Both microsite tests go
 * through openMicrosite, which waits for the content block's tiles before any row is looked up.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogAsActivity.DialogActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServiceDetailsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities.ServicesMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.dashboardVersionThree.DashboardSubModuleMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardModuleType
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.networkChangeListener.NetworkChangeReceiver
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Start and frame: launch as Android does (the manifest's launcher activity, through the splash
 * delay) into the dashboard, the offline notice, a tile tap, the microsite "Tourismus" (its content block from the stand-in
 * CMS, data/microsite1.json, and its sub-tiles), and NotificationCenter's delivery to an observer.
 */
class DashboardStartTest : AppScreenTest() {

    /**
     * Every dashboard test finds the tile grid through this id, so renaming it in the layout
     * breaks all of them at once.
     */
    private fun tiles(activity: Activity): RecyclerView = activity.findViewById(R.id.dashboard_parent_module_recyclerView)

    @Test
    fun launchReachesDashboardWithTilesOfRawFile() {
        val rv = tiles(dashboardFromLauncher())
        // Parses the same raw resource the dashboard is expected to show; use() closes the reader
        // even if parsing throws.
        val raw = app.resources.openRawResource(R.raw.dashboard_modules).reader().use { JsonParser.parseReader(it).asJsonArray }
        // Only attached children are read, so this relies on every tile being laid out; with more
        // tiles than fit, shown would be shorter than raw and the equality fails.
        val shown = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.dashboard_item_one_cell_1_textView).text.toString() }
        // Titles are compared in order, so a reordered, dropped or extra tile fails the test.
        assertEquals(raw.map { it.asJsonObject["title"].asString }, shown)
    }

    @Test
    fun offlineLaunchShowsNoticeThatClosesOnceOnline() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A null active network makes the launch see no connection, so the next started activity
        // is expected to be the DialogActivity notice.
        connectivity.setActiveNetworkInfo(null)
        launchFromLauncher()
        val notice = next(DialogActivity::class.java)
        assertEquals(MainConfig().alertInternetBrokenServicesTitle, text(notice, R.id.dialog_activity_title_textView))

        // The network is restored before the broadcast, so the check that NetworkChangeReceiver
        // triggers sees the device online; idle() then runs the resulting work before the asserts.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(app, NetworkChangeReceiver::class.java))
        idle()
        assertTrue(notice.isFinishing)
        // Closing the notice must not start any further screen.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun appStoreTileTapOpensItsAppWhenInstalledElseTheStoreLink() {
        val rv = tiles(dashboardFromLauncher())
        // The position comes from the model, not a fixed index, and is also the adapter position
        // tapped, so model order must equal grid order; without an APPSTORE tile indexOfFirst
        // gives -1 and the next line throws.
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == DashboardModuleType.APPSTORE.moduleType }
        val appData = GlobalApplication.dashboardModulesModel[position].appStoreData
        tapRow(rv, position)
        // With the package not installed, the tap falls back to a VIEW intent on androidURL.
        val store = startedIntent()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(appData.androidURL, store.dataString)

        // the same tap on a device that has the app: its launcher entry opens
        val launcher = ComponentName(appData.androidBundleId, appData.androidBundleId + ".Main")
        // An activity with a MAIN/LAUNCHER filter under the bundle id makes the package manager
        // report the app as launchable; the assertion expects exactly this component to be
        // started.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        tapRow(rv, position)
        assertEquals(launcher, startedIntent().component)
    }

    /** Launcher, dashboard, a tap on the microsite tile "Tourismus"; returns its screen once the content block's tiles are shown. */
    private fun openMicrosite(): RecyclerView {
        val rv = tiles(dashboardFromLauncher())
        // The microsite tile is found by its microsite flag, not by its title.
        tapRow(rv, GlobalApplication.dashboardModulesModel.indexOfFirst { it.microsite })
        val list = next(DashboardSubModuleMainActivity::class.java).findViewById<RecyclerView>(R.id.dashboard_sub_module_recyclerView)
        // The content block arrives asynchronously, so rows are read only after one of its titles
        // shows up.
        waitFor("content block") { texts(list).contains("Rathaus & Bürgerbüro") }
        return list
    }

    /**
     * Searches all adapter positions through row(), not just attached children; first() throws
     * NoSuchElementException when no row holds the text.
     */
    private fun position(list: RecyclerView, text: String): Int =
        (0 until list.adapter!!.itemCount).first { texts(row(list, it)).contains(text) }

    @Test
    fun micrositeTileShowsContentBlockOfTheCmsWhoseLinkOpensItsScreen() {
        val list = openMicrosite()
        // data/microsite1.json: the content block's tiles, then the links of the first one, opened by a tap on it
        assertTrue(texts(list).containsAll(listOf("Bürgerservice", "Rathaus & Bürgerbüro", "Freizeit & Kultur")))
        // The card tap expands this tile; after idle() the row is looked up again instead of
        // reusing a view taken before the tap.
        row(list, position(list, "Rathaus & Bürgerbüro")).findViewById<View>(R.id.dashboard_sub_main_card_view).performClick()
        idle()
        val links = row(list, position(list, "Rathaus & Bürgerbüro")).findViewById<RecyclerView>(R.id.dashboard_sub_main_child_recyclerView)
        // The exact links in order, including the one without a target.
        assertEquals(listOf("Personalausweis beantragen", "Öffnungszeiten", "Ohne Ziel"), texts(links))
        tapRow(links, position(links, "Personalausweis beantragen"))
        // The link's target reaches the details screen as the SERVICES_SINGLE_ITEM_URL extra.
        assertEquals("http://127.0.0.1:8089/services/item/25",
            started(ServiceDetailsMainActivity::class.java).getStringExtra("SERVICES_SINGLE_ITEM_URL"))
    }

    @Test
    fun micrositeSubTilesOpenTheirModuleScreens() {
        val list = openMicrosite()
        val screens = mapOf("Aktuelles" to NewsMainActivity::class.java, "Veranstaltungen" to CalendarMainActivity::class.java,
            "Dienstleistungen" to ServicesMainActivity::class.java)
        // Every tap is on the same microsite list, which stays underneath; the title found
        // anywhere in the new screen's decor view shows that the screen opened for that sub-tile.
        for ((title, screen) in screens) {
            tapRow(list, position(list, title))
            assertTrue(title, texts(next(screen).window.decorView).contains(title))
        }
    }

    @Test
    fun notificationCenterDeliversPostedFilterUrl() {
        val url = "http://127.0.0.1:8089/news/items?filter=1&kategories[]=2"
        val received = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The list is nullable, so a delivery without the extra shows up as null and fails
                // the comparison.
                received += intent.getStringExtra("NEWS_FILTER_URL_PASS")
            }
        }
        // The observer is registered before posting and removed before asserting, so exactly one
        // delivery carrying the posted URL is expected; a duplicate would also fail.
        NotificationCenter.addObserver(app, NotificationType.NewsFilterUrlPass, receiver)
        NotificationCenter.postNotification(app, NotificationType.NewsFilterUrlPass, hashMapOf("NEWS_FILTER_URL_PASS" to url))
        idle()
        NotificationCenter.removeObserver(app, receiver)
        assertEquals(listOf(url), received)
    }
}
