/*
 * onCreate reads the optional dashboard extras, picks the tint and styles the toolbar, menu button
 * and spinner with it, then wires pull-to-refresh. It registers a page-finished receiver before
 * starting the load. The receiver hides the spinner and ends any refresh each time the WebView
 * reports a finished page. The menu dialog's four callbacks drive the WebView's history, reload
 * and external opening, and the system back key walks the history too. The receiver is removed
 * again in onDestroy.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.homepage

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.HomepageMenuCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The app's homepage (string homepage_url) in a WebView. Links go through CustomWebViewClient;
 * the toolbar's menu button opens HomepageMenuCustomDialog (back, forward, reload, open in the
 * browser); pulling down reloads. All extras are optional.
 */
class HomepageMainActivity : BaseActivityOrientation(), HomepageMenuCustomDialog.OnViewTypeDialogFragmentClickListener {

    /**
     * Dashboard extras, each possibly null; they choose the title and tint and are handed to
     * CustomWebViewClient.
     */
    private var dashboardItem: DashboardEntity? = null
    private var dashboardSubSingleItem: SubmodulesEntity? = null
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
    /**
     * Assigned in onCreate. The menu and refresh listeners use webView only when they fire, after
     * onCreate has set it.
     */
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Kept as the fallback for opening in the browser while the WebView has no URL yet.
     */
    private var homepageUrl = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.homepage_main_activity)
        // A missing extra gives null, but an extra of another type makes the cast throw
        // ClassCastException.
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity?
        dashboardSubSingleItem = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM") as SubmodulesEntity?
        dashboardMicrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM") as MicrositelayoutEntity?
        homepageUrl = getString(R.string.homepage_url)
        // Color.parseColor throws on a malformed string, so every source tintString can pick must
        // hold a valid hex such as "#336699".
        val tint = Color.parseColor(tintString())

        val toolbar = findViewById<Toolbar>(R.id.homepage_main_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Title order: the submodule's navTitle, then the dashboard's, else empty.
        supportActionBar?.title = dashboardSubSingleItem?.navTitle ?: dashboardItem?.navTitle ?: ""
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
        val menuImageView = findViewById<ImageView>(R.id.homepage_main_toolbar_favorite_imageView)
        menuImageView.setColorFilter(tint)
        menuImageView.setOnClickListener {
            // The dialog gets the history state at the moment it opens; the click handlers check
            // it again before navigating.
            HomepageMenuCustomDialog.newInstance(webView.canGoBack(), webView.canGoForward())
                .show(supportFragmentManager, "homepageMenu")
        }

        progressBar = findViewById(R.id.homepage_main_progressBar)
        progressBar.indeterminateDrawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
        swipeRefreshLayout = findViewById(R.id.homepage_main_swipeRefreshLayout)
        // Only reloads; the refresh indicator is stopped by pageFinishedReceiver once the page
        // finishes.
        swipeRefreshLayout.setOnRefreshListener { webView.reload() }

        // Registered before loadUrl so the first page's finish is not missed. The receiver touches
        // progressBar and swipeRefreshLayout, which are already set above.
        NotificationCenter.addObserver(this, NotificationType.WebViewOnPageFinished, pageFinishedReceiver)
        webView = findViewById(R.id.homepage_main_webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = CustomWebViewClient(this, webView, dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem)
        webView.webChromeClient = CustomWebChromeClient(this)
        webView.loadUrl(homepageUrl)
    }

    /**
     * The submodule tint wins over the dashboard tint; the default applies when neither is set.
     */
    private fun tintString(): String =
        dashboardSubSingleItem?.subTintcolor?.takeIf { it.isNotEmpty() }
            ?: dashboardItem?.tintcolor?.takeIf { it.isNotEmpty() }
            ?: AppConfig().defaultTintColorHex

    /**
     * Runs for every page-finished notification, including reloads and followed links. webView.url
     * may be null, which is logged as "null".
     */
    private val pageFinishedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            progressBar.visibility = View.GONE
            swipeRefreshLayout.isRefreshing = false
            Timber.logMessage("HomepagePageFinished", webView.url.toString())
        }
    }

    /**
     * Dismisses first. The canGoBack check covers a history change since the dialog was opened,
     * which would otherwise make this a no-op anyway.
     */
    override fun onBackClicked(dialog: HomepageMenuCustomDialog) {
        dialog.dismiss()
        if (webView.canGoBack()) webView.goBack()
    }

    override fun onForwardClicked(dialog: HomepageMenuCustomDialog) {
        dialog.dismiss()
        if (webView.canGoForward()) webView.goForward()
    }

    /**
     * Shows the spinner again, since pageFinishedReceiver hid it after the first load; it is
     * hidden once the reload finishes.
     */
    override fun onRefreshClicked(dialog: HomepageMenuCustomDialog) {
        dialog.dismiss()
        progressBar.visibility = View.VISIBLE
        webView.reload()
    }

    override fun onOpenChromeClicked(dialog: HomepageMenuCustomDialog) {
        dialog.dismiss()
        // Opens the page currently shown, or the configured homepage when the WebView has no URL.
        BrowserExternalComposer().browserOpenInDefault(this, webView.url ?: homepageUrl)
    }

    /**
     * Back walks the page history first and leaves the screen only on the first page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregisters the receiver added in onCreate, so later notifications no longer reach this
        // destroyed activity's views.
        NotificationCenter.removeObserver(this, pageFinishedReceiver)
        super.onDestroy()
    }
}
