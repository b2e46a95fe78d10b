package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

// This file shows part of the activity class. This part holds the text-content
// setup for phone, fax, email and web fields, the web view configuration, and
// the map location callback.
// Members used here but declared in other parts of the class:
//   private fun locationSavedTrue(latLng: String)
//   private fun callPhoneOnNumber()
//   private fun openEmailComposer()
@Suppress("DEPRECATION")
class FirmenSingleItemDetailsActivity: BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    private var mMap: GoogleMap? = null

    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var telephoneTextTextView: TextView

    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var faxTextTextView: TextView

    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var emailTextTextView: TextView

    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var webTextTextView: TextView

    private lateinit var webViewRelativeLayout: RelativeLayout

    private val mainConfig = MainConfig()

    private val helper: HelperDate = HelperDate()

    private var webView: WebView? = null

    /**
     * These fields start empty, so each row stays collapsed unless a value is assigned before its
     * content function runs.
     */
    private var telephoneString = ""
    private var faxString = ""
    private var emailString = ""
    private var webString = ""

    private var webHtmlString = ""

    private fun telephoneTextContent() {
        val length = telephoneString.length
        // A non-empty value gets 10dp of top spacing. An empty one collapses the row to zeroFloat
        // height with no padding, so it takes no space.
        if (length > 0) {
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            telephoneTextLinearLayout.requestLayout()
        } else {
            telephoneTextTextView.text = telephoneString
            telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
            telephoneTextLinearLayout.requestLayout()
        }

        textViewHighlight(telephoneTextTextView)


        telephoneTextTextView.setLinkTextColor(resources.getColor(R.color.colorDarkTintGray))
        telephoneTextTextView.setOnClickListener {
            callPhoneOnNumber()
        }

    }

    /**
     * Fax gets no click handler. The number can only be selected and copied.
     */
    private fun faxTextContent() {
        Timber.logMessage("TimberOut", "faxString " + faxString)
        val length = faxString.length

        if (length > 0) {
            faxTextTextView.text = faxString
            faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            faxTextLinearLayout.requestLayout()
        } else {
            faxTextTextView.text = faxString
            faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            faxTextLinearLayout.setPadding(0, 0, 0, 0)
            faxTextLinearLayout.requestLayout()
        }

        textViewHighlight(faxTextTextView)
    }

    private fun emailTextContent() {
        val length = emailString.length
        if (length > 0) {
            emailTextTextView.text = emailString
            emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            emailTextLinearLayout.requestLayout()
        } else {
            emailTextTextView.text = emailString
            emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            emailTextLinearLayout.setPadding(0, 0, 0, 0)
            emailTextLinearLayout.requestLayout()
        }

        textViewHighlight(emailTextTextView)

        emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.firmenTintColor))
        emailTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            // The row is collapsed when the address is empty, but this check also keeps a stray
            // tap from opening an empty composer.
            if (emailString.length > 0) {
                openEmailComposer()
            }
        }
    }

    /**
     * This makes the text selectable for copying, with themed highlight and handle colors. The
     * cursor is hidden and the background cleared so the view still looks like plain text.
     */
    private fun textViewHighlight(textViewCustom: TextView) {
        textViewCustom.setTextIsSelectable(true);
        textViewCustom.setHighlightColor(ContextCompat.getColor(this, R.color.colorHighlighted));
        textViewCustom.setCursorVisible(false);
        textViewCustom.setBackgroundColor(Color.TRANSPARENT);
        textViewCustom.setHandlesColor(ContextCompat.getColor(this, R.color.colorHighlightedBubbles));
    }

    private fun webTextContent() {
        val length = webString.length

        if (length > 0) {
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
            webTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
            webTextLinearLayout.setPadding(0, 0, 0, 0)
            webTextLinearLayout.requestLayout()
        }

        textViewHighlight(webTextTextView)

        webTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "webTextTextView tapped")

              try {
                  val customTabsIntent =  CustomTabsIntent.Builder().build()

                  // NEW_TASK opens the tab in its own task, and EXCLUDE_FROM_RECENTS keeps that
                  // task out of the recent-apps list.
                  customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_NEW_TASK

                  customTabsIntent.launchUrl(this@FirmenSingleItemDetailsActivity, Uri.parse(webString))

              }catch (e: Exception) {

              }

        }

    }

    private fun webViewContentSettings() {
        Timber.logMessage("TimberOut", "webHtmlString " + webHtmlString)
        val length = webHtmlString.length

        // With empty HTML the web view is never configured or loaded, and its container is
        // collapsed instead.
        if (length > 0) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true

            webView?.webViewClient = CustomWebViewClient(this@FirmenSingleItemDetailsActivity, webView!!)

            webView?.webChromeClient = CustomWebChromeClient(this@FirmenSingleItemDetailsActivity)

            webView?.isFocusable = false

            // The null base URL gives relative links in the HTML no origin to resolve against. The
            // settings and clients above are applied before loading so they cover this content.
            webView?.loadDataWithBaseURL(null, webHtmlString,"text/html", "UTF-8", null)

            webView?.isFocusable = false

            // Transparent background lets the HTML sit on the activity's own background.
            webView?.setBackgroundColor(Color.TRANSPARENT)

            webViewRelativeLayout.setPadding(0, helper.dpsToPixels(this, 20), 0, 0)
            webViewRelativeLayout.requestLayout()
        } else {
            webViewRelativeLayout.layoutParams.height = mainConfig.zeroFloat
            webViewRelativeLayout.setPadding(0, 0, 0, 0)
            webViewRelativeLayout.requestLayout()
        }

    }

    /**
     * mMap must already be set when this runs, or the !! throws a NullPointerException. Zoom 18
     * frames the camera at street level on the reported position.
     */
    fun onLocationChanged(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)

        mMap!!.animateCamera(cameraUpdate)

        // LatLng.toString() gives the "lat/lng: (lat,lng)" form, so the saved string is in that
        // text format rather than as separate numbers.
        locationSavedTrue(latLng.toString())
    }

    companion object

}
