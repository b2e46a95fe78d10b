package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity

/**
 * Detail screen for one club entry. Each contact row is filled from its string and collapses to
 * zero height with no padding when that string is empty.
 */
class VereinsSingleItemDetailsActivity : BaseActivityOrientation(),
        OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    companion object

    private val mainConfig: MainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()

    /**
     * Must be set before locationContent runs, because that method dereferences it with !! and
     * throws if it is null.
     */
    private var vereinsItem: VereinsItemsEntity? = null
    private var locationString: String = ""
    /**
     * These lateinit views must be bound before any *Content method runs, or the first access
     * throws.
     */
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var locationTxtTextView: TextView
    private var telephoneString: String = ""
    private lateinit var telephoneTextLinearLayout: LinearLayout
    private lateinit var telephoneTextTextView: TextView
    private var faxString: String = ""
    private lateinit var faxTextLinearLayout: LinearLayout
    private lateinit var faxTextTextView: TextView
    private var emailString: String = ""
    private lateinit var emailTextLinearLayout: LinearLayout
    private lateinit var emailTextTextView: TextView
    private var webString: String = ""
    private lateinit var webTextLinearLayout: LinearLayout
    private lateinit var webTextTextView: TextView

    /**
     * The address row hides only when street, postcode and town are all empty. One non-empty part
     * is enough to show the formatted address.
     */
    private fun locationContent() {
        Timber.logMessage("TimberOut", "locationString " + locationString)

        val strasse = vereinsItem!!.strasse
        val plz = vereinsItem!!.plz
        val ort = vereinsItem!!.ort

        when {
            strasse.isEmpty() && plz.isEmpty() && ort.isEmpty() -> {
                Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
                locationTxtTextView.text = locationString

                // Setting zero height and zero padding, then requestLayout, keeps the hidden row
                // from leaving a gap. The other rows use the same collapse.
                locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                locationTxtLinearLayout.setPadding(0, 0, 0, 0)
                locationTxtLinearLayout.requestLayout()

                locationTxtTextView.visibility = View.GONE
                locationTxtLinearLayout.visibility = View.GONE
            }

            else -> {
                locationTxtTextView.text = config.addressProperStringDetails(strasse, plz, ort)
                locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                locationTxtLinearLayout.requestLayout()
                locationTxtTextView.visibility = View.VISIBLE
                locationTxtLinearLayout.visibility = View.VISIBLE
            }
        }

        textViewHighlight(locationTxtTextView)
    }

    /**
     * An empty number keeps the row's width but makes it take no vertical space.
     */
    private fun telephoneTextContent() {
        when {
            telephoneString.isNotEmpty() -> {
                telephoneTextTextView.text = telephoneString
                telephoneTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                telephoneTextLinearLayout.requestLayout()
            }

            else -> {
                telephoneTextTextView.text = telephoneString
                telephoneTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                telephoneTextLinearLayout.setPadding(0, 0, 0, 0)
                telephoneTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(telephoneTextTextView)
        telephoneTextTextView.setLinkTextColor(this.resources.getColor(R.color.colorDarkTintGray))

        // The tap listener is attached whether or not a number is present.
        telephoneTextTextView.setOnClickListener { callPhoneOnNumber() }
    }

    private fun faxTextContent() {
        Timber.logMessage("TimberOut", "faxString " + faxString)
        when {
            faxString.isNotEmpty() -> {
                faxTextTextView.text = faxString

                faxTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                faxTextLinearLayout.requestLayout()
            }

            else -> {
                faxTextTextView.text = faxString

                faxTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                faxTextLinearLayout.setPadding(0, 0, 0, 0)
                faxTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(faxTextTextView)
    }

    private fun emailTextContent() {
        when {
            emailString.isNotEmpty() -> {
                emailTextTextView.text = emailString

                emailTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                emailTextLinearLayout.requestLayout()
            }

            else -> {
                emailTextTextView.text = emailString

                emailTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                emailTextLinearLayout.setPadding(0, 0, 0, 0)
                emailTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(emailTextTextView)
        emailTextTextView.setLinkTextColor(Color.parseColor(GlobalApplication.vereinsTintColor))

        // The isNotEmpty check means tapping a collapsed, empty row never opens the composer.
        emailTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            if (emailString.isNotEmpty()) {
                openEmailComposer()
            }
        }
    }

    /**
     * The row shows the address without its scheme, but a tap opens the full webString, scheme
     * included.
     */
    private fun webTextContent() {
        when {
            webString.isNotEmpty() -> {
                // Show the address without its scheme
                if (webString.contains("http://")) {
                    webTextTextView.text = webString.replace("http://", "")
                }
                // This check runs after the http one, so it sets the displayed text when both
                // schemes appear in the string.
                if (webString.contains("https://")) {
                    webTextTextView.text = webString.replace("https://", "")
                }

                webTextLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
                webTextLinearLayout.requestLayout()
            }

            else -> {
                webTextTextView.text = webString

                webTextLinearLayout.layoutParams.height = mainConfig.zeroFloat
                webTextLinearLayout.setPadding(0, 0, 0, 0)
                webTextLinearLayout.requestLayout()
            }
        }

        textViewHighlight(webTextTextView)

        webTextTextView.setOnClickListener {
            Timber.logMessage("TimberOut", "webTextTextView tapped")
            // Any exception while building or launching the tab is caught and ignored, so a failed
            // launch leaves the screen unchanged.
            try {
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // Plain assignment replaces any flags the builder had set. The tab opens as a new
                // task that does not appear in the recents list.
                customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                customTabsIntent.launchUrl(this, Uri.parse(webString))
            } catch (e: Exception) { }
        }
    }
}
