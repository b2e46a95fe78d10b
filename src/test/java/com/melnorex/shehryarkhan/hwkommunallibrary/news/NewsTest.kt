package com.melnorex.shehryarkhan.hwkommunallibrary.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cms.CmsServer
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView.NewsFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsSingleItemDetailsView.NewsSingleItemDetailsActivity
import java.io.Serializable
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

internal fun idleUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

private val launched = mutableListOf<ActivityController<*>>()

/** Starts an activity; destroyLaunched() ends it, so its observers do not outlive the test. */
internal fun <T : Activity> launch(activityClass: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(activityClass, intent).also { launched += it }.setup().get()

internal fun destroyLaunched() {
    launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    launched.clear()
}

internal fun <T : Activity> next(activityClass: Class<T>): T {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(activityClass.name, intent.component!!.className)
    return launch(activityClass, intent)
}

internal fun tap(recyclerView: RecyclerView, position: Int) {
    val item = recyclerView.findViewHolderForAdapterPosition(position)!!.itemView
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, action, item.left + item.width / 2f, item.top + item.height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * News: the dashboard's News tile, paging, the filter round trip, a row's details, and a push
 * launch with module_name "news", all against the stand-in CMS (data/news.json, 16 items).
 */
// The list code sizes teaser images in pixels (550 px); a phone density keeps a row within the screen.
@Config(qualifiers = "xxhdpi")
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var cms: CmsServer

    @Before
    fun startCms() {
        cms = CmsServer.start(8089)
    }

    @After
    fun stopCms() {
        destroyLaunched()
        cms.stop()
    }

    private fun ids(news: NewsMainActivity) = news.newsItems.filterNotNull().map { it.id }

    private fun list(news: NewsMainActivity): RecyclerView = news.findViewById(R.id.newsRecyclerView)

    private fun openNewsFromDashboard(): NewsMainActivity {
        val dashboard = launch(MainActivityLibrary::class.java)
        tap(dashboard.findViewById(R.id.dashboard_parent_module_recyclerView),
            GlobalApplication.dashboardModulesModel.indexOfFirst { it.moduleType == "news" })
        val news = next(NewsMainActivity::class.java)
        idleUntil("first page") { list(news).adapter?.itemCount == 10 }
        return news
    }

    private fun scrollToEnd(news: NewsMainActivity) {
        list(news).scrollToPosition(news.newsItems.size - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newsTileShowsFirstPageAndLoadsSecondOnScroll() {
        val news = openNewsFromDashboard()
        assertEquals((1..10).toList(), ids(news))
        scrollToEnd(news)
        idleUntil("second page") { ids(news).size == 16 }
        assertEquals((1..16).toList(), ids(news))
    }

    @Test
    fun pagingStopsAfterLastPageWithNotice() {
        val news = openNewsFromDashboard()
        scrollToEnd(news)
        idleUntil("second page") { ids(news).size == 16 }
        scrollToEnd(news)
        idleUntil("no-more notice") { ShadowToast.getTextOfLatestToast() == MainConfig().noMoreItemText }
        assertEquals((1..16).toList(), ids(news))
    }

    @Test
    fun filterNarrowsListAndClearingRestoresIt() {
        val news = openNewsFromDashboard()
        val search = news.findViewById<android.view.View>(R.id.news_toolbar_search_imageView)
        idleUntil("filter options") { search.isEnabled }
        search.performClick()
        val filter = next(NewsFilterActivity::class.java)
        val options = filter.findViewById<RecyclerView>(R.id.news_filter_recyclerView)
        (0 until options.childCount).map { options.getChildAt(it).findViewById<CheckedTextView>(R.id.news_filter_item_textView) }
            .first { it.text == "Umwelt" }.performClick()
        filter.findViewById<android.view.View>(R.id.news_toolbar_finish_textView).performClick()
        idleUntil("filtered list") { ids(news) == listOf(12, 13, 14, 15) }

        news.findViewById<android.view.View>(R.id.news_filter_active_mode_cancel_button).performClick()
        idleUntil("unfiltered list") { ids(news) == (1..10).toList() }
    }

    @Test
    fun rowOpensItsDetails() {
        val news = openNewsFromDashboard()
        tap(list(news), 1)
        val details = next(NewsSingleItemDetailsActivity::class.java)
        val title = details.findViewById<TextView>(R.id.news_details_title_textView)
        idleUntil("details") { title.text.toString() == "Sommerkonzert im Schlosspark" }
        val html = shadowOf(details.findViewById<WebView>(R.id.news_details_webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Der Musikverein lädt zum Sommerkonzert ein."))
    }

    @Test
    fun pushNewsOpensItemOfItsUrl() {
        val intent = Intent(app, MainActivityLibrary::class.java)
            .putExtra("module_name", "news").putExtra("item_url", "http://127.0.0.1:8089/news/item/5")
        launch(MainActivityLibrary::class.java, intent)
        val details = next(NewsSingleItemDetailsActivity::class.java)
        val title = details.findViewById<TextView>(R.id.news_details_title_textView)
        idleUntil("pushed item") { title.text.toString() == "Bücherflohmarkt in der Stadtbücherei" }
    }

    @Test
    fun htmlAnswerShowsServerErrorDialog() {
        val dashboardItem = GlobalApplication.dashboardModulesModel.first { it.moduleType == "news" }
            .copy(url = "http://127.0.0.1:8089/homepage/rathaus")
        launch(MainActivityLibrary::class.java)
        val intent = Intent(app, NewsMainActivity::class.java).putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        launch(NewsMainActivity::class.java, intent)
        idleUntil("server error dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(MainConfig().serverErrorTitle, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }
}
