/*
 * Robolectric screen tests that start from the dashboard, click through the settings screens and
 * the homepage tile, and check the results. They check what the CMS server received, what the
 * WebViews were given and which intents were started. Each test clicks real views with
 * performClick and then uses waitFor to poll for the asynchronous outcome before it asserts
 * anything. The navigation helpers come from AppScreenTest: dashboard, next, launch, openTile,
 * startedIntent and destroyScreens. Settings rows are found by the titles MainConfig supplies, so
 * the tests follow the app's configured labels rather than fixed strings.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.news

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.homepage.HomepageMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy.DatenPrivacyMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy.DatenPrivacyMicrositeActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo.SettingsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo.SettingsMicrositeAccessibilityMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo.SettingsMicrositePrivacyListMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.settingsVersionTwo.SettingsPushNewsActivity
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Settings (the dashboard's gear, push switches sent to the stand-in CMS, the privacy, imprint and
 * accessibility pages) and the homepage tile with its menu.
 */
class SettingsHomepageTest : AppScreenTest() {

    /**
     * A getter, so every use builds a new MainConfig; only its title strings are read here.
     */
    private val mainConfig get() = MainConfig()

    /**
     * Only rows that are currently attached as ListView children are searched, not every adapter
     * item. A row below the visible area is therefore not found, and first throws
     * NoSuchElementException; this is why the accessibility test enlarges the screen.
     */
    private fun row(listView: ListView, title: String): TextView =
        (0 until listView.childCount).mapNotNull { listView.getChildAt(it).findViewById<TextView>(R.id.settings_item_textView) }
            .first { it.text == title }

    @Test
    fun gearOpensSettingsAndNewsSwitchSendsPushSettings() {
        // Tapping the dashboard toolbar's gear is expected to start SettingsActivity, which next
        // picks up.
        dashboard().findViewById<View>(R.id.dashboard_toolbar_setting_imageView).performClick()
        val settings = next(SettingsActivity::class.java)
        row(settings.findViewById(R.id.settings_version_two_listView), mainConfig.newsName).performClick()
        val push = next(SettingsPushNewsActivity::class.java)
        val groups = push.findViewById<RecyclerView>(R.id.notification_settings_news_recyclerView)
        // The push groups load asynchronously; the test needs both group rows bound before it can
        // reach into the first one.
        waitFor("push groups") { groups.childCount == 2 }
        // Each group row holds its own nested RecyclerView of categories; the switch of the first
        // category in the first group is toggled.
        val categories = groups.getChildAt(0).findViewById<RecyclerView>(R.id.child_recycler_view)
        categories.getChildAt(0).findViewById<Switch>(R.id.notification_version_two_child_switch).performClick()

        // The switch change is uploaded in the background, so the test polls until the CMS has
        // recorded a "push" request.
        waitFor("push settings at the CMS") { cms.received("push").isNotEmpty() }
        // single() fails if more than one upload arrived, so one toggle must produce exactly one
        // request.
        val sent = cms.received("push").single()
        assertEquals("android", sent["platform"].asString)
        // The path read is settings → push → first array element → "News", where each key maps
        // category ids to on/off flags.
        val news = sent["settings"].asJsonObject["push"].asJsonArray[0].asJsonObject["News"].asJsonObject
        // After the click, category "1" is expected to be off, while category "2" and the
        // microsite entry "1" are expected to stay on.
        assertFalse(news["news.push.notify"].asJsonObject["1"].asBoolean)
        assertTrue(news["news.push.notify"].asJsonObject["2"].asBoolean)
        assertTrue(news["microsite.news.push.notify"].asJsonObject["1"].asBoolean)
    }

    @Test
    fun withoutMicrositesPrivacyRowShowsFetchedPrivacyText() {
        // Called first so that GlobalApplication.dashboardModulesModel is filled before it is put
        // into the intent extra.
        dashboard()
        // Cleared so that the wait below only passes once SettingsActivity has fetched the privacy
        // text again.
        GlobalApplication.datenschutzUrl = ""
        val intent = Intent(app, SettingsActivity::class.java)
            .putExtra("DASHBOARD_ITEMS_ALL", GlobalApplication.dashboardModulesModel as Serializable)
        val settings = launch(SettingsActivity::class.java, intent)
        waitFor("privacy text") { !GlobalApplication.datenschutzUrl.isNullOrEmpty() }
        row(settings.findViewById(R.id.settings_version_two_listView), mainConfig.dateschutz).performClick()
        val page = next(DatenPrivacyMainActivity::class.java)
        // The HTML is read from the data handed to loadDataWithBaseURL. Passing html as the
        // assertion message prints the page on failure.
        val html = shadowOf(page.findViewById<WebView>(R.id.daten_privacy_main_webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Datenschutzerklärung"))
    }

    @Test
    fun withMicrositesPrivacyAndImprintRowsListThemAndShowTheMicrositesOwnPages() {
        // data/microsite1.json: the blobs "datenschutz" and "impressum" of the microsite "Tourismus"
        val pages = mapOf(mainConfig.dateschutz to listOf("Datenschutz Tourismus", "Die Tourist-Information verarbeitet Ihre Anfragen"),
            mainConfig.impresum to listOf("Impressum Tourismus", "Tourist-Information, Marktplatz 2"))
        // The same path runs once for the privacy row and once for the imprint row; each pair is a
        // row title and the texts its page must contain.
        for ((title, texts) in pages) {
            dashboard().findViewById<View>(R.id.dashboard_toolbar_setting_imageView).performClick()
            val settings = next(SettingsActivity::class.java)
            row(settings.findViewById(R.id.settings_version_two_listView), title).performClick()
            val list = next(SettingsMicrositePrivacyListMainActivity::class.java)
            row(list.findViewById(R.id.settings_microsite_privacy_list_listView), "Tourismus").performClick()
            val page = next(DatenPrivacyMicrositeActivity::class.java)
            val webView = page.findViewById<WebView>(R.id.daten_privacy_microsite_main_webView)
            // The microsite page text arrives asynchronously, so the test waits until
            // loadDataWithBaseURL has been called at all.
            waitFor("$title text") { shadowOf(webView).lastLoadDataWithBaseURL != null }
            val html = shadowOf(webView).lastLoadDataWithBaseURL.data
            texts.forEach { assertTrue(html, html.contains(it)) }
            // The action bar carries the microsite's name, which is also the row that was tapped.
            assertEquals("Tourismus", page.supportActionBar!!.title)
            // Tears down the screens of this round so that the next round starts again from a
            // fresh dashboard.
            destroyScreens()
        }
    }

    @Test
    @Config(qualifiers = "h800dp") // the accessibility row lies below a default screen's fold
    fun withMicrositesAccessibilityRowListsThemAndOpensTheDeclaration() {
        dashboard().findViewById<View>(R.id.dashboard_toolbar_setting_imageView).performClick()
        val settings = next(SettingsActivity::class.java)
        row(settings.findViewById(R.id.settings_version_two_listView), mainConfig.accessibility).performClick()
        val list = next(SettingsMicrositeAccessibilityMainActivity::class.java)
        // Tapping "Startseite" does not open an app screen; it is expected to hand a URL to a
        // viewer via ACTION_VIEW.
        row(list.findViewById(R.id.settings_microsite_accessibility_list_listView), "Startseite").performClick()
        val opened = startedIntent()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected URL comes from the first entry of dashboardMicrositeLayoutModel, so that
        // entry must be the one listed as "Startseite".
        assertEquals(GlobalApplication.dashboardMicrositeLayoutModel.first().accessibilityDeclarationUrl, opened.dataString)
    }

    @Test
    fun homepageTileLoadsHomepageWhichTheMenuOpensInTheBrowser() {
        // Opening the tile must load the URL held in the R.string.homepage_url resource into the
        // homepage WebView.
        val homepage = openTile("homepage", HomepageMainActivity::class.java)
        val url = app.getString(R.string.homepage_url)
        assertEquals(url, shadowOf(homepage.findViewById<WebView>(R.id.homepage_main_webView)).lastLoadedUrl)
        // The toolbar icon shows a DialogFragment under the tag "homepageMenu".
        homepage.findViewById<View>(R.id.homepage_main_toolbar_favorite_imageView).performClick()
        // A fragment transaction runs after the click returns, so the test waits until the
        // dialog's view exists.
        waitFor("menu") { homepage.supportFragmentManager.findFragmentByTag("homepageMenu")?.view != null }
        val menu = homepage.supportFragmentManager.findFragmentByTag("homepageMenu") as DialogFragment
        // The menu entry hands the same homepage URL to another app as an ACTION_VIEW intent.
        menu.requireView().findViewById<View>(R.id.homepage_menu_open_google_textView).performClick()
        val opened = startedIntent()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        // The menu is expected to dismiss itself after handing over the URL.
        waitFor("menu closed") { !menu.isAdded }
    }
}
