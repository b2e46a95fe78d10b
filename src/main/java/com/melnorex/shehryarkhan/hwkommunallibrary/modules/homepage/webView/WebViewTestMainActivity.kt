/*
 * Shows a single WebView with JavaScript enabled; no page is loaded by this code.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.homepage.webView

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation

class WebViewTestMainActivity : BaseActivityOrientation() {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_test_main_activity)
        webView=findViewById(R.id.test_webView)
        webView.settings.javaScriptEnabled=true
        // Setting any WebViewClient, even an empty one, keeps link navigation inside this WebView
        // instead of handing it to a browser.
        webView.webViewClient= object : WebViewClient() {}
    }

}
