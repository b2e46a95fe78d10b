package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails

import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.gms.maps.OnMapReadyCallback
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.MapViewTypeCustomDialog
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity

class VereinsSingleItemDetailsActivity : BaseActivityOrientation(), OnMapReadyCallback, MapViewTypeCustomDialog.OnMapViewTypeDialogFragmentClickListener, BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    companion object

    //views
    private lateinit var titleTextView: TextView
    private lateinit var buttonsPadding1TextView: TextView
    private lateinit var buttonsPadding2TextView: TextView
    private lateinit var phoneEmailBtnsLinearLayout: LinearLayout
    private lateinit var contactBtnRelativeLayout: RelativeLayout
    private lateinit var phoneBtnLinearLayout: LinearLayout
    private lateinit var emailBtnLinearLayout: LinearLayout
    private lateinit var webBtnLinearLayout: LinearLayout

//  instances from external classes
    private val helper: HelperDate = HelperDate()

    //data objects
    private var vereinsItem: VereinsItemsEntity? = null

    //variable for textViews
    private var mainTitleIn: String = ""
    private var telephoneString: String =""
    private var emailString: String =""
    private var webString: String =""

    ///////////////////////////////////////////
    //
    //  Data
    //
    ///////////////////////////////////////////
    private fun titleTextView()
    {
        // This throws if vereinsItem is still null, so vereinsItem must be assigned before this
        // method is called.
        mainTitleIn = vereinsItem!!.bezeichnung
        val mainTitle = mainTitleIn

        // Both branches set the same text. An empty title gets no top padding so it takes no
        // space. A non-empty title gets 12 dp above it.
        if (mainTitle.isNotEmpty()) {
            titleTextView.text = mainTitle
            titleTextView.setPadding(0,helper.dpsToPixels(this, 12), 0, 0)   //left top right bottom
            titleTextView.requestLayout()
        } else {
            titleTextView.text = mainTitle
            titleTextView.setPadding(0, 0, 0, 0)   //left top right bottom
            titleTextView.requestLayout()
        }

        textViewHighlight(titleTextView)

    }

    private fun textViewHighlight(textViewCustom: TextView)
    {
        // This makes the text selectable so it can be copied. The cursor is hidden, and the
        // selection and handle colors come from the app's highlight resources.
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(this, R.color.colorHighlighted)
        textViewCustom.isCursorVisible =  false
        // A value of zero has zero alpha, so the background is fully transparent.
        textViewCustom.setBackgroundColor(0x00000000) // transparent
        textViewCustom.setHandlesColor(ContextCompat.getColor(this, R.color.colorHighlightedBubbles))
    }

    //buttons action
    private fun telephoneEmailWebContent()
    {
        Timber.logMessage("telephoneContent", telephoneString + " " + emailString + " " + webString)
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")
        Timber.logMessage("TimberOut", "emailString $emailString")



        // The click handlers read telephoneString, emailString and webString when tapped, not when
        // they are set. The layout branches below use the values present when this method runs.
        phoneBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "phoneBtnLinearLayout tapped")
            callPhoneOnNumber()
        }


        // The email button does nothing when emailString is empty. The phone button calls
        // callPhoneOnNumber without checking telephoneString.
        emailBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "emailBtnLinearLayout tapped")
            if(emailString.isNotEmpty())
            {
                openEmailComposer()
            }
        }

        //webString
        webBtnLinearLayout.setOnClickListener {
            Timber.logMessage("TimberOut", "webBtnLinearLayout tapped")
            //open web in a custom tab


            try
            {

                val builder = CustomTabsIntent.Builder()
                val customBuilder = builder.build()

                // This assignment replaces any flags the builder already set on the intent instead
                // of adding to them. The tab opens in its own task and stays out of the recents
                // list.
                customBuilder.intent.flags =  Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                // Uri.parse does not validate the string. If launching fails, for example because
                // no app handles the URL, the exception is caught below and ignored without a log
                // entry.
                customBuilder.launchUrl(this,  Uri.parse(webString))
            }
            catch(e: Exception) {
            }

        }



        // Each of the three strings is either empty or not, which gives eight cases, and each
        // branch below handles one of them. The weights passed in always add up to 3.0, so one
        // visible button gets 3.0, two get 1.5 each, and all three get 1.0 each.
        if(telephoneString.isEmpty() && emailString.isEmpty() && webString.isEmpty())
        {
            Timber.logMessage("1",telephoneString + " " + emailString + " " + webString)

            //Hide buttons and collapse padding

            phoneEmailBtnsLinearLayout.layoutParams.height = 0

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isEmpty() && emailString.isEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("TimberOut", "jnekjnc")

            Timber.logMessage("2",telephoneString + " " + emailString + " " + webString)

            //show web button in middle and equate padding
            buttonsWeightInLayout(0.0f, 0.0f, 3.0f)

            // When only one button shows, both spacers are set to zero width. When two buttons
            // show, only one spacer keeps its width.
            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isEmpty())
        {
            Timber.logMessage("3",telephoneString + " " + emailString + " " + webString)

            //show phone and email button at opposite sides and no padding between
            buttonsWeightInLayout(1.5f, 1.5f, 0.0f)


            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("4",telephoneString + " " + emailString + " " + webString)

            //show phone and web in the middle with no padding between
            buttonsWeightInLayout(1.5f, 0.0f, 1.5f)


            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isEmpty())
        {
            Timber.logMessage("5",telephoneString + " " + emailString + " " + webString)

            //show email in the middle and match both paddings
            buttonsWeightInLayout(0.0f, 3.0f, 0.0f )

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isNotEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("6",telephoneString + " " + emailString + " " + webString)

            //show all 3 with equal weight and no padding
            buttonsWeightInLayout(1.0f, 1.0f, 1.0f)
        }
        else if(telephoneString.isEmpty() && emailString.isNotEmpty() && webString.isNotEmpty())
        {
            Timber.logMessage("7",telephoneString + " " + emailString + " " + webString)

            //show email and web with no padding between
            buttonsWeightInLayout(0.0f, 1.5f, 1.5f)

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()
        }
        else if(telephoneString.isNotEmpty() && emailString.isEmpty() && webString.isEmpty())
        {
            Timber.logMessage("7",telephoneString + " " + emailString + " " + webString)

            //show phone in middle and equate paddings
            buttonsWeightInLayout(3.0f, 0.0f, 0.0f)

            buttonsPadding1TextView.layoutParams.width = 0
            buttonsPadding1TextView.requestLayout()

            buttonsPadding2TextView.layoutParams.width = 0
            buttonsPadding2TextView.requestLayout()
        }
        else
        {
            Timber.logMessage("wrong In",telephoneString + " " + emailString + " " + webString)
        }

    }

    private fun contactAddBtnContent()
    {
        Timber.logMessage("TimberOut", "telephoneString $telephoneString")



        // Tapping the contact button starts with a permission request before anything else.
        contactBtnRelativeLayout.setOnClickListener {
            getContactsPermission()
        }

    }



}
