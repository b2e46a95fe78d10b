package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.datenPrivacy

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * Shows HTML content fetched from one of two config URLs in a WebView. The URL is chosen by
 * comparing the DATENSCHUTZ and IMPRESSUM intent extras against MainConfig values. The toolbar
 * title comes from the DashboardEntity passed in the extras.
 */
class DatenPrivacyMicrositeActivity : BaseActivityOrientation() {

    private lateinit var mainConstraintLayout: ConstraintLayout
    private lateinit var finishToolBarTextView: Button
    private lateinit var titleToolBarTextView: TextView

    private lateinit var webView: WebView
    /**
     * Created and shown in onCreate before any view setup, so it covers the whole fetch. It is
     * dismissed on error paths, by dismissAlert, or 300 ms after the HTML load is posted.
     */
    private var hud: KProgressHUD? = null
    /**
     * Single client shared by every fetchJson call: connect and write time out after 10 s, read
     * after 30 s, and connection failures are retried by OkHttp.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * Both are read back from the WebView in webViewSettingsSetUp after content is posted; before
     * that, initView only logs them.
     */
    private var webViewTitle = ""
    private var webViewUrl = ""
    /**
     * Read from the DASHBOARD_ITEM extra; initView dereferences it with !! whenever one of the two
     * extras matches, so in that case the extra must be present.
     */
    private var dashboardItem: DashboardEntity? = null
    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    /**
     * Holds the DATENSCHUTZ extra, or "" when absent; compared with mainConfig.dateschutz before
     * the impressum check, so if both extras match, the privacy branch wins.
     */
    private var datenschutzerklaerung = ""
    private var impressum = ""

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.daten_privacy_microsite_activity)
        // The spinner is shown first so it is already visible while the asynchronous request
        // started from initView runs.
        progressLoadingView()

        val extras = intent.extras
        if (extras != null && extras["DASHBOARD_ITEM"] != null ){
            // Bundle indexing returns the raw value, which is cast to DashboardEntity; a value of
            // another type throws ClassCastException here.
            dashboardItem = extras["DASHBOARD_ITEM"] as DashboardEntity
            Timber.logMessage("dashboardItem is Micro", dashboardItem!!.navTitle + this::class.java.name)
        } else {
            Timber.logMessage("dashboardItem is null", this::class.java.name)
        }
        // getString falls back to "" for a missing key, but when the intent has no extras at all
        // the safe call yields null and !! throws.
        datenschutzerklaerung = intent.extras?.getString("DATENSCHUTZ","")!!
        impressum = intent.extras?.getString("IMPRESSUM", "")!!
        // Runs only after both extras are stored, because initView branches on them to pick the
        // URL and the title.
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.daten_privacy_microsite_main_toolbar)
        mainConstraintLayout = findViewById(R.id.daten_privacy_microsite_main_top_constraintLayout)
        finishToolBarTextView = findViewById(R.id.daten_privacy_microsite_toolbar_finish_textView)
        titleToolBarTextView = findViewById(R.id.daten_privacy_microsite_toolbar_title_textView)
        titleToolBarTextView.visibility = View.INVISIBLE
        webView = findViewById(R.id.daten_privacy_microsite_main_webView)
        // Picks which URL to fetch; the second argument tells fetchJson which branch to take. If
        // neither extra matches, nothing is fetched and the HUD stays up until the user cancels
        // it.
        if (datenschutzerklaerung == mainConfig.dateschutz) {
            Timber.logMessage("urlDatenschut", dashboardItem!!.url.toString())
            fetchJson(config.datenschutzMicrositeUrl(dashboardItem!!.url.toString()), "DATENSCHUTZ")
        } else if (impressum == mainConfig.impresum) {
            Timber.logMessage("urlImpressum", dashboardItem!!.url.toString())
            fetchJson(config.impressumMicrositeUrl(dashboardItem!!.url.toString()), "IMPRESSUM")
        }
        // Read right after the request is only enqueued, so this is whatever the WebView reports
        // before any content is loaded.
        webViewTitle = webView.title.toString()
        Timber.logMessage("currentWebViewUrl", webViewUrl)
        Timber.logMessage("currentWebViewTitle", webViewTitle)
        // The toolbar becomes the support action bar here; the following blocks repeat the same
        // call and only add title text size and colours.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            setSupportActionBar(toolbar)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(toolbar)
        val actionBarOne = supportActionBar
        if (actionBarOne != null) {
            setSupportActionBar(toolbar)
            actionBarOne.setDisplayHomeAsUpEnabled(true)
            actionBarOne.setDisplayShowHomeEnabled(true)
            // The toolbar's first child is cast to TextView and enlarged to 16sp; if that child is
            // not a TextView the cast throws.
            val textView = toolbar.getChildAt(0) as TextView
            textView.textSize = 16f
            toolbar.setTitleTextColor(Color.BLACK)
            toolbar.setSubtitleTextColor(Color.BLACK)
        }
        // Title rule for both branches: an empty navTitle falls back to the app name, otherwise
        // navTitle is shown; the custom title view is cleared and stays invisible.
        if (datenschutzerklaerung == mainConfig.dateschutz) {
            Timber.logMessage("NavTitleDaten", dashboardItem!!.navTitle)
            if (dashboardItem!!.navTitle.isEmpty()) {
                titleToolBarTextView.text = ""
                supportActionBar!!.title = getString(R.string.app_name)
            } else {
                titleToolBarTextView.text = ""
                supportActionBar!!.title = dashboardItem!!.navTitle
            }
        } else if (impressum == mainConfig.impresum) {
            Timber.logMessage("NavTitleIm", dashboardItem!!.navTitle)
            if (dashboardItem!!.navTitle.isEmpty()) {
                titleToolBarTextView.text = ""
                supportActionBar!!.title = getString(R.string.app_name)
            } else {
                titleToolBarTextView.text = ""
                supportActionBar!!.title = dashboardItem!!.navTitle
            }
        }
        titleToolBarTextView.visibility = View.INVISIBLE
        toolbar.setNavigationOnClickListener { onBackPressed() }
        var upArrow = toolbar.navigationIcon
        if (upArrow != null) {
            // Tints the up arrow with colorDefaultTint, drawing the colour over the icon's opaque
            // pixels (SRC_ATOP).
            upArrow.setColorFilter(toolbar.resources.getColor(R.color.colorDefaultTint), PorterDuff.Mode.SRC_ATOP)
        }
    }

    //region Custom helpers
    private fun progressLoadingView() {
        // The user can cancel the spinner; the dim value darkens the background to half.
        hud = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setCancellable(true)
            .setAnimationSpeed(2)
            .setDimAmount(0.5f)
            .show()
    }

    /**
     * Sends a GET with the X-App-Version header and handles the reply on OkHttp's background
     * thread. Valid JSON is parsed to PrivacyDataModel, and its htmlContent is handed to
     * webViewSettingsSetUp through webView.post so the WebView is touched on the UI thread.
     */
    private fun fetchJson(url: String, item: String) {
        Timber.logMessage("fetchJson", url)

        val mUrl = url
        val request = Request.Builder()
            .addHeader("X-App-Version", MainConfig().appFrameVersion)
            .url(mUrl)
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // When the response has no body, no branch below runs and the HUD is left showing.
                response.body?.let {
                    it.string().let { it1 ->
                        GsonBuilder().create()?.let { gson ->
                            try {
                                // A body starting with "<" is treated as an HTML page instead of
                                // JSON and triggers the server error dialog rather than parsing.
                                if (it1.startsWith("<")) {
                                    Timber.logMessage("Massive", "bodyError")
                                    hud?.dismiss()
                                    config.showCustomDialogForServerError(
                                        this@DatenPrivacyMicrositeActivity
                                    )
                                } else {
                                    // Gson returns null for an empty body; that null falls through
                                    // to showInternetErrorDialog through the elvis operator.
                                    gson.fromJson(
                                        it1,
                                        PrivacyDataModel::class.java
                                    )?.let { DatenModel ->
                                        if (item == "DATENSCHUTZ") {
                                            webView.post {
                                                webViewSettingsSetUp(
                                                    DatenModel.htmlContent
                                                )
                                            }
                                        } else if (item == "IMPRESSUM") {
                                            webView.post {
                                                webViewSettingsSetUp(
                                                    DatenModel.htmlContent
                                                )
                                            }
                                        }

                                    } ?: showInternetErrorDialog()
                                }

                            } catch (e: JSONException) {
                                hud?.dismiss()
                                Timber.logMessage("errorJson", "JSONException")
                                e.printStackTrace()
                            } catch (e1: IllegalStateException) {
                                Timber.logMessage("errorJson2", "IllegalStateException")
                                hud?.dismiss()
                                showInternetErrorDialog()
                                e1.printStackTrace()
                            } catch (e2: JsonSyntaxException) {
                                Timber.logMessage("errorJson3", "JsonSyntaxException")
                                hud?.dismiss()
                                showInternetErrorDialog()
                                e2.printStackTrace()
                            }
                        }
                    }
                }
            }

            // Called for network errors and timeouts, for example no connection within 10 s.
            override fun onFailure(call: Call, e: IOException) {
                Timber.logMessage("failedJson3", "IOException")
                e.printStackTrace()
                showInternetErrorDialog()
            }
        })
    }

    /**
     * Dismisses the HUD and any dialog already tagged "yesNoAlert", then shows a new two-button
     * dialog under that tag. Both buttons only dismiss the dialog.
     */
    private fun showInternetErrorDialog() {
        Timber.logMessage("alertZ", "showInternetErrorDialog")
        hud?.dismiss()
        dismissAlert()
        val yesNoDialog = CustomAlertDialogFragment.newInstance(
            mainConfig.alertInternetBrokenServicesTitle,
            mainConfig.alertInternetBrokenServicesMessage,
            mainConfig.internetBrokenServicesActionTitleOne,
            mainConfig.internetBrokenServicesActionTitleTwo,
            2
        )
        // Both dismissAlert calls run before show, so their lookup can only capture a dialog shown
        // earlier; the new one is not affected.
        dismissAlert()
        try {
            // show can throw, for example after the activity state has been saved; the exception
            // is caught and logged so the callback does not crash.
            yesNoDialog.show(supportFragmentManager, "yesNoAlert")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Timber.logMessage("e", Unit.toString())
        }
        // The listener is attached after show; both buttons route to dismissAlert, which finds the
        // dialog by its tag.
        yesNoDialog.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
            override fun onYesClicked() {
                Timber.logMessage("TimberOut", "onYesClicked")
                dismissAlert()

            }

            override fun onNoClicked() {
                Timber.logMessage("TimberOut", "onNoClicked")
                dismissAlert()
            }
        })

    }

    /**
     * The dismissal is posted to the main looper and then delayed a further 50 ms. The dialog is
     * looked up by the "yesNoAlert" tag when this is called, before any later dialog is shown.
     */
    private fun dismissAlert() {
        hud?.dismiss()
        val fragment = supportFragmentManager.findFragmentByTag("yesNoAlert")
        Handler(Looper.getMainLooper()).post {
            Handler().postDelayed({
                // The tagged fragment is cast to CustomAlertDialogFragment; the "yesNoAlert" tag
                // is only used for that type in this class.
                if (fragment != null) (fragment as CustomAlertDialogFragment).dismiss()
            }, 50)

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun webViewSettingsSetUp(dynamicHtml: String) {
        // Called on the UI thread through webView.post from fetchJson. It configures the WebView,
        // loads the HTML and then reads the title and URL back.
        webView.settings?.javaScriptEnabled = true
        webView.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = CustomWebViewClient(this, webView)
        webView.webChromeClient = CustomWebChromeClient(this)
        webView.setBackgroundColor(0x00000000)
        // Returning false leaves touches unconsumed, so the WebView still scrolls and follows
        // links.
        webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
        })
        // Long presses are consumed so no text selection or context menu appears
        webView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean = true
        })
        // Together with the listener above, this keeps long presses from doing anything in the
        // WebView.
        webView.isLongClickable = false

        // Uses the same extra comparison as initView. With a null base URL, content is loaded as a
        // data page, so relative links in dynamicHtml have no site to resolve against.
        if (datenschutzerklaerung == mainConfig.dateschutz) {
            webView.post {
                webView.isFocusable = false
                webView.loadDataWithBaseURL(null, dynamicHtml, "text/html", "UTF-8", null)
                // Set again after loading so the layout's background shows through the page.
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        } else if (impressum == mainConfig.impresum) {
            webView.post {
                webView.isFocusable = false
                webView.loadDataWithBaseURL(null, dynamicHtml, "text/html", "UTF-8", null)
                webView.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Posted after the load post, so it runs after loadDataWithBaseURL is called; the !!
        // throws if the WebView reports a null title or URL.
        webView.post {
            webViewTitle = webView.title!!
            webViewUrl = webView.url!!
            // The HUD goes away 300 ms later on a fixed timer, whether or not the page has
            // finished rendering.
            Handler().postDelayed({
                runOnUiThread { hud?.dismiss() }
            }, 300)
        }
    }

    /**
     * Routes link clicks by URL prefix or substring: dialler for tel:, email apps for mailto:, an
     * external viewer for document links, and the same WebView for everything else. Every branch
     * returns true, so the WebView never performs its own default navigation.
     */
    inner class WebViewController : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Timber.logMessage("TimberOut", "pdfxnienc  $url")
            if (url.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                startActivity(intent)
                return true
            } else if (url.startsWith("mailto:")) {
                // MailTo.parse needs a mailto: URI, which the startsWith check above guarantees.
                val mailTo = MailTo.parse(url)
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailTo.to))
                intent.putExtra(Intent.EXTRA_TEXT, mailTo.body)
                intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.subject)
                intent.putExtra(Intent.EXTRA_CC, mailTo.cc)
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                intent.type = "message/rfc822"
                // apply changes the same intent and returns it, so startedWithNewTask and intent
                // are one object carrying the flags.
                val startedWithNewTask = intent.apply {
                    this.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                }
                try {
                    startActivity(startedWithNewTask)

                } catch (e: ActivityNotFoundException) {
                    Timber.logMessage("TimberOut", "ActivityNotFoundException MailToee3 $e")
                }
                return true
            } else if (url.contains(".pdf")) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                val startedWithNewTask =
                    intent.apply {
                        this.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    }
                try {
                    startActivity(startedWithNewTask)
                } catch (e: ActivityNotFoundException) {
                    Timber.logMessage("TimberOut", "ActivityNotFoundException MailToee3 $e")
                }
                return true
            } else if (url.contains(".doc") || url.contains(".docx")) {
                Timber.logMessage("TimberOut", "doc $url")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(url), "application/pdf")
                val startedWithNewTask =
                    intent.apply {
                        this.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    }
                startActivity(startedWithNewTask)
                return true
            }
            // Any other URL, such as a plain https link, is loaded in this same WebView.
            view.loadUrl(url)
            return true
        }

        /**
         * Both page callbacks only log, then keep the default WebViewClient behaviour.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.logMessage("onPageStarted", "loadingStarted")
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Timber.logMessage("onPageFinished", "loadingFinished")
        }
    }
    //endregion
}
