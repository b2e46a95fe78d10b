/*
 * Shows an HTML page from an intent extra in a transparent WebView, with a tinted close button.
 * The HTML comes from a FormulaBavariaObjectModel or a ProcessTSAObjectModel, and the dashboard
 * item is handed to the custom web view client. onCreate reads every extra first, then sets up the
 * WebView and loads the content, and last tints the button from tintColorLocal. Page script can
 * call resize through the AndroidInterface bridge to set the WebView height on the UI thread.
 * Closing through the button or the outer layout goes through finish, which adds a fade
 * transition.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.activities

import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulaBavariaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSAObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

class FormulaBavariaContractMainActivity : BaseActivityOrientation() {

    //Defining the most important XML components
    lateinit var webView: WebView
    lateinit var closeImageButton: ImageButton
    /**
     * Lazy, so findViewById only runs on first use, after setContentView has inflated the layout.
     */
    val mainTopRelativeLayout: RelativeLayout by lazy { findViewById(R.id.formula_bavaria_contract_activity_relativeLayout) }

    //Some variable initialisations
    private var formulaBavariaItem: FormulaBavariaObjectModel? = null
    private var processTSAItem: ProcessTSAObjectModel? = null
    /**
     * Set from whichever tint extras are present. It must hold a string that Color.parseColor
     * accepts, such as "#1A73E8", or the tinting step fails.
     */
    private var tintColorLocal: String? = null
    private lateinit var dashboardItem: DashboardEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_bavaria_contract_main_activity)

        //Initializing important XML components and variables to be used for FOR ALL MODULES
        webView = findViewById(R.id.formula_bavaria_contract_webView)
        closeImageButton = findViewById(R.id.formula_bavaria_contract_close_button)

        //Getting the DashboardItem from previous activity
        dashboardItem = intent.extras?.get("DASHBOARD_ITEM") as DashboardEntity
        Timber.logMessage("DASHBOARD_ITEM", "found")

        //Getting the Color from previous activity for FormulaBavaria.
        (intent.extras?.get("FORMULA_BAVARIA_CONTRACT_ITEM_TINT_COLOR") as? String)?.let {
            tintColorLocal = it
            Timber.logMessage("tintColorLocal", tintColorLocal.toString())
        } ?: Timber.logMessage("failed", "tintColorLocal")

        //Getting the Color from previous activity for TSA.
        (intent.extras?.get("PROCESS_TSA_CONTRACT_ITEM_TINT_COLOR") as? String)?.let {
            tintColorLocal = it
            Timber.logMessage("tintColorLocalTSA", tintColorLocal.toString())
        } ?: Timber.logMessage("failed", "tintColorLocalTSA")

        //Getting the FormulaBavariaItem from previous activity
        (intent.extras?.get("FORMULA_BAVARIA_CONTRACT_ITEM") as? FormulaBavariaObjectModel)?.let {
            formulaBavariaItem = it
            Timber.logMessage("formulaBavariaItem", "${formulaBavariaItem?.detailsUrl}")

        } ?: Timber.logMessage("failed", "formulaBavariaItem ${javaClass.name}")

        //Getting the ProcessTSAItem from previous activity
        (intent.extras?.get("PROCESS_TSA_CONTRACT_ITEM") as? ProcessTSAObjectModel)?.let {
            processTSAItem = it
            Timber.logMessage("processTSAItem", "${processTSAItem?.detailsUrl}")

        } ?: Timber.logMessage("failed", "processTSAItem ${javaClass.name}")


        // This plain client stays only when neither item arrived, because each item branch below
        // replaces it.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Load the HTML content from the FormulaBavariaItem object
        formulaBavariaItem?.let {
            webView.webViewClient = CustomWebViewClient(this, webView, dashboardItem)
            webView.webChromeClient = CustomWebChromeClient(this)
            webView.loadDataWithBaseURL(null, it.twoHtmlContent, "text/html", "UTF-8", null)
        }

        // Load the HTML content from the ProcessTSAItem object
        processTSAItem?.let {
            webView.webViewClient = CustomWebViewClient(this, webView, dashboardItem)
            webView.webChromeClient = CustomWebChromeClient(this)
            webView.loadDataWithBaseURL(null, it.bothHtmlText, "text/html", "UTF-8", null)
        }

        //Transparent background, resize interface and hidden scroll bars in webView
        webView.setBackgroundColor(Color.TRANSPARENT)
        // Registers the bridge under the name "AndroidInterface", so page scripts can call
        // AndroidInterface.resize(height).
        webView.addJavascriptInterface(WebAppInterface(), "AndroidInterface")
        webView.loadUrl("javascript:document.body.style.height = (document.body.scrollHeight) + 'px';")
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        //Tinting the CircleArrow Image in close_button
        val drawable = AppCompatResources.getDrawable(this, R.drawable.circle_content_arrow)!!
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        // Color.parseColor throws IllegalArgumentException on an unrecognised color string, so a
        // bad tint extra crashes onCreate here.
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(tintColorLocal))
        closeImageButton.background = wrappedDrawable

        //OnClickListener close text button and close layout
        closeImageButton.setOnClickListener { finish() } //Finish activity
        // Tapping the surrounding layout also closes the screen, not only the button.
        mainTopRelativeLayout.setOnClickListener { finish() } //Finish activity
    }

    /**
     * Inner class, so bridge calls can reach the activity's webView and runOnUiThread.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun resize(height: Int) {
            runOnUiThread {
                val webViewLayoutParams = webView.layoutParams
                webViewLayoutParams.height = height
                webView.layoutParams = webViewLayoutParams
            }

        }
    }
    override fun finish() {
        super.finish()
        // Called right after super.finish, so the fade pair replaces the default exit animation
        // for every close path.
        overridePendingTransition(R.anim.bavaria_fade_in, R.anim.bavaria_fade_out)
    }
}
