package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

// Detail screen for a single gastronomy item: contact rows (telephone, fax, email, web),
// embedded HTML content and the map location.
class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private lateinit var webViewRelativeLayout: RelativeLayout
    private var webView: WebView? = null

    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var telephoneTextTextView: TextView
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var faxTextTextView: TextView
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var emailTextTextView: TextView
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var webTextTextView: TextView

    private var mMap: GoogleMap? = null

    private var telephoneString = ""
    private var faxString = ""
    private var emailString = ""
    private var webString = ""
    private var webHtmlString = ""

    /**
     * Assumes the map is already ready: mMap!! throws if this runs before onMapReady has set it.
     * The camera moves to the new position at zoom level 18.
     */
    fun onLocationChanged(location: Location) {
        Timber.logMessage("onLocationChanged()", " " + location)
        val latLng = LatLng(location.latitude, location.longitude)
        val latLngUpdate: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18.0f)
        mMap!!.animateCamera(latLngUpdate)
        locationSavedTrue(latLng.toString())
    }

    private val mainConfig = MainConfig()
    private val helper = HelperDate()

    private fun telephoneTextContent() {
        // An empty string collapses the row. Any non-empty value shows it with 10 dp of top
        // padding.
        if (telephoneString.length > 0) {
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            telephoneTextLinearLayout.requestLayout()
        } else {
            // The text is still assigned here, so a recycled view never keeps a previous number.
            telephoneTextTextView.text = telephoneString
            // collapse the row when there is no number
            telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
            telephoneTextLinearLayout.requestLayout()
        }
        // Highlighting and the tap listener are attached whether or not the row is collapsed.
        textViewHighlight(telephoneTextTextView)
        telephoneTextTextView.setLinkTextColor(resources.getColor(R.color.colorDarkTintGray))
        telephoneTextTextView.setOnClickListener { callPhoneOnNumber() }
    }

    private fun faxTextContent() {
        Timber.logMessage("TimberOut", "faxString $faxString")
        if (faxString.length > 0) {
            faxTextTextView.text = faxString
            faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            faxTextLinearLayout.requestLayout()
        } else {
            faxTextTextView.text = faxString
            // collapse the row when there is no fax number
            faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            faxTextLinearLayout.setPadding(0, 0, 0, 0)
            faxTextLinearLayout.requestLayout()
        }
        textViewHighlight(faxTextTextView)
    }

    private fun emailTextContent() {
        if (emailString.length > 0) {
            emailTextTextView.text = emailString
            emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            emailTextLinearLayout.requestLayout()
        } else {
            emailTextTextView.text = emailString
            // collapse the row when there is no email address
            emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            emailTextLinearLayout.setPadding(0, 0, 0, 0)
            emailTextLinearLayout.requestLayout()
        }
        textViewHighlight(emailTextTextView)
        emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.gastronomieTintColor))
        emailTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "emailTextTextView tapped")
            // The listener is also attached to the collapsed row, so this check keeps a tap on an
            // empty address from opening the composer.
            if (emailString.length > 0) {
                openEmailComposer()
            }
        }
    }

    private fun webTextContent() {
        if (webString.length > 0) {
            webTextTextView.text = webString
            // show the address without its scheme
            if (webString.contains("http://")) {
                webTextTextView.text = webString.replace("http://", "")
            }
            if (webString.contains("https://")) {
                webTextTextView.text = webString.replace("https://", "")
            }
            webTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            webTextLinearLayout.requestLayout()
        } else {
            webTextTextView.text = webString
            // collapse the row when there is no web address
            webTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            webTextLinearLayout.setPadding(0, 0, 0, 0)
            webTextLinearLayout.requestLayout()
        }
        textViewHighlight(webTextTextView)
        webTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "webTextTextView tapped")
            try {
                val customTabsIntent = CustomTabsIntent.Builder()
                        .build()
                // The custom tab starts in its own task and is left out of the recents list.
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // If the launch fails, for example when no app can handle the URI, the exception
                // ends in the catch and the tap has no visible effect.
                customTabsIntent.launchUrl(this, Uri.parse(webString))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * JavaScript is turned on below, so these lint warnings are suppressed for this method.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun webViewContentSettings() {
        Timber.logMessage("TimberOut", "webHtmlString $webHtmlString")
        if (webHtmlString.length > 0) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            // With non-empty HTML, webView must already be set: the !! throws on null, while the
            // ?. calls around it would just be skipped.
            webView?.webViewClient = CustomWebViewClient(this, webView!!)
            webView?.webChromeClient = CustomWebChromeClient(this)
            webView?.isFocusable = false
            // A null base URL loads the HTML as UTF-8 text/html with no origin to resolve relative
            // links against.
            webView?.loadDataWithBaseURL(null, webHtmlString, "text/html", "UTF-8", null)
            webView?.isFocusable = false
            // The transparent background lets the surrounding layout show through the HTML.
            webView?.setBackgroundColor(Color.TRANSPARENT)
            // The HTML block gets 20 dp of top padding, twice the 10 dp used by the contact rows.
            webViewRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            webViewRelativeLayout.requestLayout()
        } else {
            // collapse the web view container when there is no HTML content
            webViewRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRelativeLayout.requestLayout()
        }
    }

    companion object {}
}
