package com.melnorex.shehryarkhan.hwkommunallibrary

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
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
import com.melnorex.shehryarkhan.hwkommunallibrary.news.destroyLaunched
import com.melnorex.shehryarkhan.hwkommunallibrary.news.idleUntil
import com.melnorex.shehryarkhan.hwkommunallibrary.news.next
import com.melnorex.shehryarkhan.hwkommunallibrary.news.tap
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * Start and frame: launch as Android does (the manifest's launcher activity, through the splash
 * delay) into the dashboard, the offline notice, a tile tap, the microsite "Tourismus" (its content block from the stand-in
 * CMS, data/microsite1.json, and its sub-tiles), and NotificationCenter's delivery to an observer.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardStartTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launchFromLauncher() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
    }

    private fun launchDashboard(): MainActivityLibrary {
        launchFromLauncher()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(app.resources.getInteger(R.integer.splash_milli_sec_duration).toLong()))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivityLibrary::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(MainActivityLibrary::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun tiles(activity: Activity): RecyclerView = activity.findViewById(R.id.dashboard_parent_module_recyclerView)

    @Test
    fun launchReachesDashboardWithTilesOfRawFile() {
        val rv = tiles(launchDashboard())
        val raw = app.resources.openRawResource(R.raw.dashboard_modules).reader().use { JsonParser.parseReader(it).asJsonArray }
        val shown = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.dashboard_item_one_cell_1_textView).text.toString() }
        assertEquals(raw.map { it.asJsonObject["title"].asString }, shown)
    }

    @Test
    fun offlineLaunchShowsNoticeThatClosesOnceOnline() {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        launchFromLauncher()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DialogActivity::class.java.name, opened.component!!.className)
        val notice = Robolectric.buildActivity(DialogActivity::class.java, opened).setup()
        assertEquals(MainConfig().alertInternetBrokenServicesTitle,
            notice.get().findViewById<TextView>(R.id.dialog_activity_title_textView).text.toString())

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(app, NetworkChangeReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notice.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        notice.pause().stop().destroy()
    }

    @Test
    fun appStoreTileTapOpensItsApp() {
        val rv = tiles(launchDashboard())
        val position = GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == DashboardModuleType.APPSTORE.moduleType }
        val tile = rv.findViewHolderForAdapterPosition(position)!!.itemView
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, down, action, tile.left + tile.width / 2f, tile.top + tile.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("android-app://" + GlobalApplication.dashboardModulesModel[position].appStoreData.androidBundleId, opened.dataString)
    }

    /** Texts of the shown TextViews under [v]. */
    private fun shownTexts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Launcher, dashboard, a tap on the microsite tile "Tourismus"; returns its screen once the content block's tiles are shown. */
    private fun openMicrosite(): RecyclerView {
        val rv = tiles(launchDashboard())
        tap(rv, GlobalApplication.dashboardModulesModel.indexOfFirst { it.microsite })
        val list = next(DashboardSubModuleMainActivity::class.java).findViewById<RecyclerView>(R.id.dashboard_sub_module_recyclerView)
        idleUntil("content block") { shownTexts(list).contains("Rathaus & Bürgerbüro") }
        return list
    }

    private fun position(list: RecyclerView, text: String): Int =
        (0 until list.adapter!!.itemCount).first { shownTexts(list.findViewHolderForAdapterPosition(it)!!.itemView).contains(text) }

    @Test
    fun micrositeTileShowsContentBlockOfTheCmsWhoseLinkOpensItsScreen() {
        val cms = cms.CmsServer.start(8089)
        try {
            val list = openMicrosite()
            // data/microsite1.json: the content block's tiles, then the links of the first one, opened by a tap on it
            assertTrue(shownTexts(list).containsAll(listOf("Bürgerservice", "Rathaus & Bürgerbüro", "Freizeit & Kultur")))
            val tile = list.findViewHolderForAdapterPosition(position(list, "Rathaus & Bürgerbüro"))!!.itemView
            tile.findViewById<View>(R.id.dashboard_sub_main_card_view).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val links = list.findViewHolderForAdapterPosition(position(list, "Rathaus & Bürgerbüro"))!!.itemView
                .findViewById<RecyclerView>(R.id.dashboard_sub_main_child_recyclerView)
            assertEquals(listOf("Personalausweis beantragen", "Öffnungszeiten", "Ohne Ziel"), shownTexts(links))
            tap(links, position(links, "Personalausweis beantragen"))
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(ServiceDetailsMainActivity::class.java.name, opened.component!!.className)
            assertEquals("http://127.0.0.1:8089/services/item/25", opened.getStringExtra("SERVICES_SINGLE_ITEM_URL"))
        } finally {
            destroyLaunched()
            cms.stop()
        }
    }

    @Test
    fun micrositeSubTilesOpenTheirModuleScreens() {
        val cms = cms.CmsServer.start(8089)
        try {
            val list = openMicrosite()
            val screens = mapOf("Aktuelles" to NewsMainActivity::class.java, "Veranstaltungen" to CalendarMainActivity::class.java,
                "Dienstleistungen" to ServicesMainActivity::class.java)
            for ((title, screen) in screens) {
                tap(list, position(list, title))
                assertTrue(title, shownTexts(next(screen).window.decorView).contains(title))
            }
        } finally {
            destroyLaunched()
            cms.stop()
        }
    }

    @Test
    fun notificationCenterDeliversPostedFilterUrl() {
        val url = "http://127.0.0.1:8089/news/items?filter=1&kategories[]=2"
        val received = mutableListOf<String?>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received += intent.getStringExtra("NEWS_FILTER_URL_PASS")
            }
        }
        NotificationCenter.addObserver(app, NotificationType.NewsFilterUrlPass, receiver)
        NotificationCenter.postNotification(app, NotificationType.NewsFilterUrlPass, hashMapOf("NEWS_FILTER_URL_PASS" to url))
        shadowOf(Looper.getMainLooper()).idle()
        NotificationCenter.removeObserver(app, receiver)
        assertEquals(listOf(url), received)
    }
}
