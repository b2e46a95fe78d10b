/*
 * Tests the news module against the CMS feed of 16 items served in pages of 10. Most tests open
 * the list from the dashboard tile and wait for the first page. Other entry points are a push
 * launch and a direct launch with a changed dashboard item. newsItems holds a null entry while the
 * next page loads, so ids() drops nulls, and the loading row is still a tappable position in the
 * RecyclerView.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.news

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.AppScreenTest
import com.melnorex.shehryarkhan.hwkommunallibrary.MainActivityLibrary
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.NewsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView.NewsFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsSingleItemDetailsView.NewsSingleItemDetailsActivity
import java.io.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * News: the dashboard's News tile, paging, the filter round trip, a row's details, and a push
 * launch with module_name "news", all against the stand-in CMS (data/news.json, 16 items).
 */
// The list code sizes teaser images in pixels (550 px); a phone density keeps a row within the screen.
@Config(qualifiers = "xxhdpi")
class NewsTest : AppScreenTest() {

    /**
     * Null entries are the loading row, dropped here so only real item ids are compared.
     */
    private fun ids(news: NewsMainActivity) = news.newsItems.filterNotNull().map { it.id }

    private fun list(news: NewsMainActivity): RecyclerView = news.findViewById(R.id.newsRecyclerView)

    private fun openNewsFromDashboard(): NewsMainActivity {
        val news = openTile("news", NewsMainActivity::class.java)
        // Ten rows mean the first page is bound; every test builds on that state.
        waitFor("first page") { list(news).adapter?.itemCount == 10 }
        return news
    }

    private fun scrollToEnd(news: NewsMainActivity) {
        // Scrolling to the last index, which includes any loading row, is what triggers the next
        // page.
        list(news).scrollToPosition(news.newsItems.size - 1)
        idle()
    }

    @Test
    fun newsTileShowsFirstPageLoadsSecondOnScrollAndStopsAfterItWithNotice() {
        val news = openNewsFromDashboard()
        assertEquals((1..10).toList(), ids(news))
        scrollToEnd(news)
        // The second page brings items 11 to 16, 16 in total.
        waitFor("second page") { ids(news).size == 16 }
        assertEquals((1..16).toList(), ids(news))
        scrollToEnd(news)
        // A further scroll finds no more items; the app says so with a toast and leaves the list
        // as it is.
        waitFor("no-more notice") { ShadowToast.getTextOfLatestToast() == MainConfig().noMoreItemText }
        assertEquals((1..16).toList(), ids(news))
    }

    @Test
    fun tapOnTheLoadingRowWhileTheNextPageLoadsOpensNothing() {
        val news = openNewsFromDashboard()
        scrollToEnd(news)
        // Right after the scroll the list ends in the null loading row at position 10, which the
        // tap then hits.
        assertEquals(null, news.newsItems.last())
        tapRow(list(news), 10)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun filterNarrowsListAndClearingRestoresIt() {
        val news = openNewsFromDashboard()
        val filter = openFilter(news, R.id.news_toolbar_search_imageView, NewsFilterActivity::class.java)
        tick(filter.findViewById(R.id.news_filter_recyclerView), "Umwelt")
        filter.findViewById<View>(R.id.news_toolbar_finish_textView).performClick()
        // Ticking "Umwelt" and finishing leaves items 12 to 15.
        waitFor("filtered list") { ids(news) == listOf(12, 13, 14, 15) }

        news.findViewById<View>(R.id.news_filter_active_mode_cancel_button).performClick()
        // Cancelling the filter reloads from the first page, so only ids 1 to 10 come back, not
        // the 16 seen before.
        waitFor("unfiltered list") { ids(news) == (1..10).toList() }
    }

    @Test
    fun rowOpensItsDetails() {
        val news = openNewsFromDashboard()
        tapRow(list(news), 1)
        val details = next(NewsSingleItemDetailsActivity::class.java)
        val title = details.findViewById<TextView>(R.id.news_details_title_textView)
        waitFor("details") { title.text.toString() == "Sommerkonzert im Schlosspark" }
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML.
        val html = shadowOf(details.findViewById<WebView>(R.id.news_details_webView)).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("Der Musikverein lädt zum Sommerkonzert ein."))
    }

    @Test
    fun pushNewsOpensItemOfItsUrl() {
        // A push names the module and an item URL; the app must open that item's details directly.
        launchPush("news", "http://127.0.0.1:8089/news/item/5")
        val details = next(NewsSingleItemDetailsActivity::class.java)
        val title = details.findViewById<TextView>(R.id.news_details_title_textView)
        waitFor("pushed item") { title.text.toString() == "Bücherflohmarkt in der Stadtbücherei" }
    }

    @Test
    fun htmlAnswerShowsServerErrorDialog() {
        // Only the url of the dashboard's news item changes, so the list loads a page that is not
        // the news feed.
        val dashboardItem = GlobalApplication.dashboardModulesModel.first { it.moduleType == "news" }
            .copy(url = "http://127.0.0.1:8089/homepage/rathaus")
        // The main activity is launched first, before the news screen is started with the changed
        // item.
        launch(MainActivityLibrary::class.java)
        val intent = Intent(app, NewsMainActivity::class.java).putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
        launch(NewsMainActivity::class.java, intent)
        assertEquals(MainConfig().serverErrorTitle, alertTitle())
    }
}
