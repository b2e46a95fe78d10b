package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity

// Activity that shows the details of a single company.
class FirmenSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {
    companion object {
    }

    /**
     * Stays null until a company is assigned. locationContent dereferences it without a null
     * check.
     */
    private var firmenItem: FirmenItemsEntity? = null
    private lateinit var locationTxtTextView: TextView
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView : TextView
    private lateinit var locationTxtLinearLayout: LinearLayout
    private lateinit var contactBtnRelativeLayout: RelativeLayout

    private val mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * An empty string means the value is absent. The empty checks on these fields decide which
     * buttons are shown and how wide they are.
     */
    private var locationString : String = ""
    private var telephoneString : String = ""
    private var emailString : String = ""
    private var webString : String = ""

    /**
     * The eight branches below cover every combination of empty and non-empty phone, email and web
     * values. The weights always add up to 3: one button gets 3, two buttons get 1.5 each, three
     * get 1 each.
     */
    private fun telephoneEmailWebContent(){

        Timber.logMessage( "telephoneContent" , "${telephoneString} ${emailString} ${webString}")

        Timber.logMessage( "TimberOut" , "telephoneString ${telephoneString}")
        Timber.logMessage("TimberOut", "emailString ${emailString}")

        // All the onClick Actions are here for both email, telephoneno and web content as well

        // phone on click action [once clicked it will call phone number]
        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage( "TimberOut" , "phoneBtnLinearLayout tapped")
            callPhoneOnNumber()
        }

        // email on click action [once clicked it will call email compose activity]
        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage( "TimberOut" , "emailBtnLinearLayout tapped")
            // The composer opens only when an address exists. An empty emailString makes the tap
            // only log.
            if(emailString.isNotEmpty()){
                openEmailComposer()
            }
        }

        // web on click action [once clicked it will open a custom tab]
        webBtnLinearLayout.setOnClickListener {
            Timber.logMessage( "TimberOut" , "webBtnLinearLayout tapped")
            // Any exception from building the tab, parsing webString or launching it is dropped
            // here, so when it fails the tap has no visible effect.
            try {
                // opening the Custom tab layout wherein you can view the web page
                val intent = CustomTabsIntent.Builder().build()
                // The custom tab is started in a new task and kept out of the recents list, so the
                // web page does not stack on top of this activity's task.
                intent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                intent.launchUrl(this@FirmenSingleItemDetailsActivity, Uri.parse(webString))
            }catch (e: Exception){}
        }

        // allocating the size to each of the linear layouts according to the availibility of the phone texts and shifting the buttons.

        // if no phone no, web or email
        if (telephoneString.isEmpty() && emailString.isEmpty() && webString.isEmpty()){

            Timber.logMessage("1", "${telephoneString} ${emailString} ${webString}")

            // setting the size to 0 as there is no buttons present in this case
            phoneEmailBtnsLinearLayout.layoutParams.height = 0

            // removing both spaces between the buttons
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isEmpty() && emailString.isEmpty() && webString.isNotEmpty()){

            Timber.logMessage("TimberOut", "jnekjnc")
            Timber.logMessage("2", "${telephoneString} ${emailString} ${webString}")

            // putting all the weight on the web button
            buttonsWeightInLayout(0f, 0f, 3f)
            // removing both spaces between the buttons
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isEmpty()){

            Timber.logMessage("3", "${telephoneString} ${emailString} ${webString}")

            // putting weight on first and second button
            buttonsWeightInLayout(1.5f,1.5f,0f)
            // keeping the space between first and second button, removing the second space
            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isNotEmpty()){

            Timber.logMessage("4", "${telephoneString} ${emailString} ${webString}")

            // putting weight on first and third button
            buttonsWeightInLayout(1.5f,0f,1.5f)
            // keeping only the first space, removing the second space
            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isEmpty()){

            Timber.logMessage("5", "${telephoneString} ${emailString} ${webString}")

            // putting weight on second button only
            buttonsWeightInLayout(0f,3f,0f)
            // making space 1 and space 2 width equal to 0 so there is no space
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()
            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){

            Timber.logMessage("6", "${telephoneString} ${emailString} ${webString}")

            // putting equal weight on all button
            buttonsWeightInLayout(1f,1f,1f)

        }else if (telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isNotEmpty()){

            Timber.logMessage("7", "${telephoneString} ${emailString} ${webString}")

            // putting weight on second and third button
            buttonsWeightInLayout(0f,1.5f,1.5f)
            // making space 1 width equal to 0 so there is no space
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

        }else if (telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isEmpty()){

            Timber.logMessage("7", "${telephoneString} ${emailString} ${webString}")

            // Only the phone button remains, so it takes the full weight of 3 and both spacers are
            // removed.
            buttonsWeightInLayout(3f,0f, 0f)
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()

        }else{
            Timber.logMessage("wrong In", "${telephoneString} ${emailString} ${webString}")
        }
    }

    private fun contactAddBtnContent(){

        Timber.logMessage( "TimberOut" , "telephoneString ${telephoneString}")

        // action to add contact on click of contact add button
        contactBtnRelativeLayout.setOnClickListener { getContactsPermission() }
    }

    // making the location textview visible or invisible
    private fun locationContent(){

        Timber.logMessage( "TimberOut" , "locationString ${locationString}")

        // firmenItem must be assigned before this runs, or the !! throws a NullPointerException.
        val strasse = firmenItem!!.strasse
        val plz = firmenItem!!.plz
        val ort = firmenItem!!.ort

        // if the location is empty then kick it out of display
        if (strasse.isEmpty() && plz.isEmpty() && ort.isEmpty()){
            Timber.logMessage("fetchEmpty", "ItemKickoutNoMore5678")
            locationTxtTextView.text = locationString
            // setting the size to zero as to enable kickout the location populated details.
            locationTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat.toInt()
            // no needed of padding in this case.
            locationTxtLinearLayout.setPadding(0, 0, 0, 0)
            locationTxtLinearLayout.requestLayout()
            // hiding the textview and its layout
            locationTxtTextView.visibility = View.GONE
            locationTxtLinearLayout.visibility = View.GONE
        }else{
            // building the address text from street, zip code and city
            locationTxtTextView.text = config.addressProperStringDetails(strasse, plz, ort)
            // giving the linearlayout a top padding of 10 dp
            locationTxtLinearLayout.setPadding(0, helper.dpsToPixels(this, 10), 0, 0)
            locationTxtLinearLayout.requestLayout()
            // showing the textview and its layout
            locationTxtTextView.visibility = View.VISIBLE
            locationTxtLinearLayout.visibility = View.VISIBLE
        }

        // applying the highlight to the location textview
        textViewHighlight(locationTxtTextView)
    }

}
