package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity

/**
 * Detail screen for one gastronomie item. It also handles map readiness, the map-type dialog,
 * slider clicks and slider page changes.
 */
class GastronomieSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback,
        MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener,
        BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener {

    companion object

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()
    private var gastronomieItem: GastronomieItemsEntity? = null

    /*Declarations*/

    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var locationTxtTextView: TextView

    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
        private lateinit var phoneBtnLinearLayout: LinearLayout
        private lateinit var buttonsPadding1TextView: TextView
        private lateinit var emailBtnLinearLayout: LinearLayout
        private lateinit var buttonsPadding2TextView: TextView
        private lateinit var webBtnLinearLayout: LinearLayout

    private lateinit var contactBtnRelativeLayout: RelativeLayout

    /**
     * An empty string means the value is not available. Every visibility and weight decision below
     * tests only emptiness.
     */
    private var locationString:String = ""
    private var telephoneString: String = ""
    private var emailString: String = ""
    private var webString: String = ""

    //region Telephone Email Web Content
    /**
     * fn to check if available and prepare email, telephone, web
     */
    private fun telephoneEmailWebContent(){
        Timber.logMessage("telephoneContent", "" + telephoneString + " " + emailString + " " +webString)
        Timber.logMessage("TimberOut", "telephoneString " + telephoneString)
        Timber.logMessage("TimberOut", "emailString " + emailString)

        //region Click Listeners
        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "phoneBtnLinearLayout tapped")

            callPhoneOnNumber()
        }

        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            //region Email Function
            if (emailString.isNotEmpty()){
                openEmailComposer()
            }
            //endregion
        }

        webBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "webBtnLinearLayout tapped")
            try {
                /**
                 * Customizing Url Intent
                 */
                //region Open Website Intent
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                // Assigning replaces any flags the builder already put on the intent, rather than
                // adding to them.
                customTabsIntent.intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // Any exception while parsing or launching is caught, so a tap with an unusable
                // URL does nothing.
                customTabsIntent.launchUrl(this, Uri.parse(webString))
                //endregion

            } catch (e: Exception){

            }
        }
        //endregion

        //region Buttons Content
        /**
         * Button weights depend on which of telephone, email and web are available;
         * padding views next to hidden buttons get zero width.
         */

            //region 1. Case: All Three Length = 0 - Layout height need to set 0 With no Padding
            if (telephoneString.isNullOrEmpty() && emailString.isNullOrEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("1", "" + telephoneString + " " + emailString + " " +webString)

                // A height of 0 collapses the whole button row when no contact channel exists.
                phoneEmailBtnsLinearLayout.layoutParams.height = 0

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()

                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()

            }
            //endregion

            //region 2. Case: Telephone Email Null w String Webstring
            else if (telephoneString.isNullOrEmpty() && emailString.isNullOrEmpty() && webString.isNotEmpty()){
                Timber.logMessage("TimberOut", "jnekjnc")
                Timber.logMessage("2", "" + telephoneString + " " + emailString + " " +webString)
                // Weights always sum to 3 in every case. One button gets 3, two get 1.5 each, and
                // three get 1 each.
                buttonsWeightInLayout(0F, 0F, 3F)

                // With a single button, both padding views are zeroed so no gap remains beside it.
                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region  3. Case: TelephoneString, EmailString w Strings, WebString Null
            else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("3", "" + telephoneString + " " + emailString + " " +webString)
                buttonsWeightInLayout(1.5F,1.5F,0F)
                // With two buttons, exactly one padding view keeps its width. That leaves one gap
                // between them.
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region 4. Case: TelephoneString, WebString w Strings, EmailString Null
            else if (telephoneString.isNotEmpty() && emailString.isNullOrEmpty() && webString.isNotEmpty()){
                Timber.logMessage("4", "" + telephoneString + " " + emailString + " " +webString)
                buttonsWeightInLayout(1.5F, 0F, 1.5F)

                // Phone and web are shown here and email has weight 0. The second padding is
                // zeroed, so one gap stays between the two visible buttons.
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region 5. Case: EmailString w String, Telephone and WebString Null
            else if (telephoneString.isNullOrEmpty() && emailString.isNotEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("5", "" + telephoneString + " " + emailString + " " +webString)
                buttonsWeightInLayout(0F, 3F, 0F)

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()
                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region 6. Case: TelephoneString, EmailString, WebString w Strings
            else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){
                Timber.logMessage("6", "" + telephoneString + " " + emailString + " " +webString)
                // All three buttons are shown and both padding views keep their width.
                buttonsWeightInLayout(1F, 1F,1F)
            }

            //endregion

            //region 7. Case: Telephone Null, EmailString, WebString
            else if (telephoneString.isNullOrEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){
                Timber.logMessage("7", "" + telephoneString + " " + emailString + " " +webString)
                buttonsWeightInLayout(0F, 1.5F,1.5F)

                // Phone has weight 0 here, so the padding next to it is zeroed and only one gap
                // remains.
                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()
            }
            //endregion

            //region 8. Case: TelephoneString w String, EmailString and WebString Null
            else if (telephoneString.isNotEmpty() && emailString.isNullOrEmpty() && webString.isNullOrEmpty()){
                Timber.logMessage("7", "" + telephoneString + " " + emailString + " " +webString)
                //TelephoneString Only
                buttonsWeightInLayout(3F, 0F,0F)

                buttonsPadding1TextView.layoutParams.width = 0
                buttonsPadding1TextView.requestLayout()

                buttonsPadding2TextView.layoutParams.width = 0
                buttonsPadding2TextView.requestLayout()
            }
            //endregion

            //region Others Error Cases
            else {
                Timber.logMessage("wrong In", "" + telephoneString + " " + emailString + " " +webString)
            }
            //endregion
    }
    //endregion

    //region Contact Content
    /**
     * fn to Add Button Listener add Contact
     */

    private fun contactAddBtnContent(){
        Timber.logMessage("TimberOut", "telephoneString " + telephoneString)
        //Button Click Intent
        contactBtnRelativeLayout.setOnClickListener {
            // Adding the contact goes through the permission request first.
            getContactsPermission()
        }
    }
    //endregion

    //region Location Content
    /**
     * Location Content Check if available or not
     * Also check if the text is usable or not
     */
    private fun locationContent(){
        Timber.logMessage("TimberOut", "locationString " + locationString)

        // gastronomieItem must be assigned before this runs, or the !! throws.
        val strasse = gastronomieItem!!.strasse
        val plz = gastronomieItem!!.plz
        val ort = gastronomieItem!!.ort

        // The address block is hidden only when street, postcode and town are all empty. Any
        // single part is enough to show it.
        if (strasse.isNullOrEmpty() && plz.isNullOrEmpty() && ort.isNullOrEmpty()) {
            Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
            locationTxtTextView.setText(locationString)
            locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
            // Padding is cleared as well, so the collapsed block takes no vertical space.
            locationTxtLinearLayout.setPadding(0, 0, 0, 0)

            locationTxtLinearLayout.requestLayout()

            locationTxtTextView.visibility = View.GONE
            locationTxtLinearLayout.visibility = View.GONE
        }
        else{
            //Address Function
            locationTxtTextView.text = config.addressProperStringDetails(strasse, plz, ort)
            //setPadding (left,top,right,bottom)
            locationTxtLinearLayout.setPadding(0,helper.dpsToPixels(this,10),0,0)
            locationTxtLinearLayout.requestLayout()

            locationTxtTextView.visibility = View.VISIBLE
            locationTxtLinearLayout.visibility = View.VISIBLE
        }
        // Runs in both branches, so the text view is selectable even while hidden.
        textViewHighlight(locationTxtTextView)
    }

    /**
     * fn to highlight text views
     * Note: Not to highlighted TextView's but also to turn SelectableText Composer on
     */
    private fun textViewHighlight(textViewCustom: TextView){
        // Makes the text selectable and copyable, not just coloured.
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(this, R.color.colorHighlighted)
        // The view is not editable, so the blinking cursor is hidden while text is selected.
        textViewCustom.setCursorVisible(false)

        textViewCustom.setBackgroundColor(Color.TRANSPARENT)

        // Selection handles are tinted separately from the selection highlight.
        textViewCustom.setHandlesColor(ContextCompat.getColor(this, R.color.colorHighlightedBubbles))
    }
    //endregion


}
