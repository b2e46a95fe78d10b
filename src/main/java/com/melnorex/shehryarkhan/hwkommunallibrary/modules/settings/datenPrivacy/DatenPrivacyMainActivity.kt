/*
 * Shows a stored HTML page in a WebView beneath a toolbar, with a back arrow and a finish button.
 * onCreate checks which intent extra is present and uses that to pick both the toolbar title and
 * the GlobalApplication field whose HTML it loads. The page is loaded once and is not refreshed.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The app's privacy statement (extra DATENSCHUTZ) or imprint (extra IMPRESSUM); the extra's value
 * is the title. The HTML is the one SettingsActivity fetched into GlobalApplication.
 */
class DatenPrivacyMainActivity : BaseActivityOrientation() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daten_privacy_main_activity)
        val datenschutz = intent.getStringExtra("DATENSCHUTZ")
        // If both extras are set, DATENSCHUTZ wins. If neither is set, the title is empty and the
        // imprint HTML is loaded.
        val title = datenschutz ?: intent.getStringExtra("IMPRESSUM") ?: ""
        // A missing stored page becomes an empty string, so the WebView shows a blank page.
        val html = (if (datenschutz != null) GlobalApplication.datenschutzUrl else GlobalApplication.impressumUrl) ?: ""
        Timber.logMessage("DatenPrivacyMain", title)

        val toolbar = findViewById<Toolbar>(R.id.daten_privacy_main_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.title = title
        toolbar.setTitleTextColor(Color.BLACK)
        // The back arrow goes through onBackPressed, while the button below calls finish directly.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setColorFilter(toolbar.resources.getColor(R.color.colorDefaultTint), PorterDuff.Mode.SRC_ATOP)
        findViewById<Button>(R.id.daten_privacy_toolbar_finish_textView).setOnClickListener { finish() }

        webView = findViewById(R.id.daten_privacy_main_webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = CustomWebViewClient(this, webView)
        webView.webChromeClient = CustomWebChromeClient(this)
        webView.isFocusable = false
        // With a null base URL, the string itself is the page, so relative links in the HTML have
        // no base address to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        // The transparent background lets the layout's own background show behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT)
    }
}
