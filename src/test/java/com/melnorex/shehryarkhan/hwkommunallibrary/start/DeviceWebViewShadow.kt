package com.melnorex.shehryarkhan.hwkommunallibrary.start

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/**
 * Host part (not app code): Robolectric's WebView answers null for getTitle()/getUrl() where a device's WebView
 * answers strings. As on a device: before a load the title is ""; after loadUrl the url is that URL and, with no
 * page fetched here, so is the title; after loadDataWithBaseURL the url is its history URL, else "about:blank",
 * and the title the HTML's <title>, else that url. Registered for StartApp, the drive tool and every test in
 * src/test/resources/robolectric.properties; shadowOf(webView) still gives Robolectric's ShadowWebView.
 */
@Implements(WebView::class)
class DeviceWebViewShadow : ShadowWebView() {
    private var pageUrl: String? = null
    private var pageTitle: String? = null

    @Implementation
    override fun loadUrl(url: String?, additionalHttpHeaders: Map<String, String>?) {
        pageUrl = url
        pageTitle = url
        super.loadUrl(url, additionalHttpHeaders)
    }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        pageUrl = historyUrl?.takeIf { it.isNotEmpty() } ?: "about:blank"
        pageTitle = data?.let { Regex("(?is)<title[^>]*>(.*?)</title>").find(it)?.groupValues?.get(1)?.trim() }
            ?.takeIf { it.isNotEmpty() } ?: pageUrl
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    @Implementation
    override fun getUrl(): String? = pageUrl ?: super.getUrl()

    @Implementation
    override fun getTitle(): String = pageTitle ?: super.getTitle() ?: ""
}
