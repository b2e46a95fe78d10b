/*
 * Renders an organisation's detail page as a RecyclerView list of typed blocks: header HTML,
 * contact buttons, an appointment button, section titles, address cards, phone, fax, email and
 * link rows, an image slider, contact persons and service rows. getItemViewType maps each model's
 * viewType to one of the TYPE_ constants, and onCreateViewHolder inflates the matching layout and
 * holder. onBindViewHolder then picks its branch by holder class, not by view type, so view types
 * that share a holder class are bound the same way. Colours come from
 * GlobalApplication.organisationBavariaTintColor, and the dashboard entities passed in decide
 * which WebView client is built and whether icons are tinted. Phone, button and appointment taps
 * are reported through clickListen, which must be set with setClickItem first; email and link taps
 * open the device's mail app or browser directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import com.glide.slider.library.Indicators.PagerIndicator
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.glide.slider.library.Transformers.BaseTransformer
import com.glide.slider.library.Tricks.ViewPagerEx
import com.google.android.material.shape.MaterialShapeDrawable
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.OrganisationTSABlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BrowserExternalComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.frescoimageviewer.ImageViewer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.IClickItemListen
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * Adapter over a read-only list of nullable block models. It also implements the slider click and
 * page-change listener interfaces. Every row it binds dereferences its model with !!, so a null
 * entry fails on bind. The activity is used for inflation, resources, dp conversion and starting
 * mail and browser intents, so the adapter must not outlive it.
 */
class OrganisationTSADetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val organisationTSABlockObjectModel: List<OrganisationTSABlockObjectModel?>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BaseSliderView.OnSliderClickListener,
    ViewPagerEx.OnPageChangeListener {
    /**
     * Receives the phone, email-button and appointment taps. It is dereferenced with !! inside the
     * click handlers, so setClickItem must be called before the user can tap any of those rows.
     */
    internal var clickListen: IClickItemListen? = null
    /**
     * Side margin, in dp, applied to the title rows and the single-address card. It is converted
     * with helper.dpsToPixels at each bind, so 19 becomes 19 times the screen density in pixels.
     */
    private val leftRightPadFetch = 19
    /**
     * Supplies the gender strings that contact-person rows compare against when no profile image
     * URL is given.
     */
    private val config: AppConfig = AppConfig()
    /**
     * Opens the default mail app for taps on email text in the address card and in the email label
     * rows.
     */
    private val emailHelper: EmailComposer = EmailComposer()
    /**
     * Supplies the online-process badge text for service rows and the height value given to empty
     * label rows.
     */
    private var mainConfig = MainConfig()
    /**
     * Converts between dp and pixels for every margin, padding and button height this adapter
     * sets.
     */
    private val helper = HelperDate()

    /**
     * Stores the listener used by the click handlers set in onBindViewHolder; it only affects
     * handlers that run after it is set, because they read the field when tapped.
     */
    fun setClickItem(iClickListen: IClickItemListen) {
        clickListen = iClickListen
    }

    /**
     * View-type code 0, for the top header. It can only be changed from inside the class, but it
     * is still compared by value in both getItemViewType and onCreateViewHolder.
     */
    var TYPE_TOP_HEADER = 0
        private set

    /**
     * View-type codes 1 to 15. Each must match the viewType value stored in the block models,
     * because getItemViewType compares against these numbers directly.
     */
    val TYPE_OPENING_TIMES = 1
    val TYPE_MAJOR_BUTTON = 2
    val TYPE_APPOINTMENT_BUTTON = 3
    val TYPE_HEADER_TITLE = 4
    val TYPE_SINGLE_ADDRESSE = 5
    val TYPE_MORE_ADDRESSES = 6
    val TYPE_PHONE_LABEL_BLOCK = 7
    val TYPE_FAX_LABEL_BLOCK = 8
    val TYPE_EMAIL_LABEL_BLOCK = 9
    val TYPE_URL_LABEL_BLOCK = 10
    val TYPE_IMAGES_BLOCK = 11
    val TYPE_PARENT = 12
    val TYPE_CHILDREN = 13
    val TYPE_SERVICES = 14
    val TYPE_CONTACT_PERSON = 15

    /**
     * Inflates one layout per view type. Several types share a layout and holder class, which
     * later makes onBindViewHolder treat them the same way. Any code not listed falls back to the
     * service-item layout, although getItemViewType already maps unknown codes to TYPE_SERVICES.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TOP_HEADER) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_top_header, parent, false)
            return ServiceDetailsTopHeaderViewHolder(view)
        } else if (viewType == TYPE_OPENING_TIMES) {
            // Opening-times rows reuse the top-header layout and holder, so they are bound by the
            // header branch, with a title plus HTML description.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_top_header, parent, false)
            return ServiceDetailsTopHeaderViewHolder(view)
        } else if (viewType == TYPE_MAJOR_BUTTON) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.employee_details_button_items, parent, false)
            return EmployeeButtonsItemViewHolder(view)
        } else if (viewType == TYPE_APPOINTMENT_BUTTON) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_tsa_appointment_btn_item, parent, false)
            return EmployeeAppointmentAddItemViewHolder(view)
        } else if (viewType == TYPE_HEADER_TITLE) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_tsa_details_title_header_item, parent, false)
            return ServiceDetailsTitleViewHolder(view)
        } else if (viewType == TYPE_SINGLE_ADDRESSE) {
            val view =
                LayoutInflater.from(activity).inflate(
                    R.layout.organisation_tsa_details_single_address_item,
                    parent,
                    false
                )
            return OrganisationTSADetailsSingleAddressViewHolder(view)
        } else if (viewType == TYPE_MORE_ADDRESSES) {
            // The "more addresses" type reuses the single-address layout and holder, so both types
            // are bound by the same address-card branch.
            val view =
                LayoutInflater.from(activity).inflate(
                    R.layout.organisation_tsa_details_single_address_item,
                    parent,
                    false
                )
            return OrganisationTSADetailsSingleAddressViewHolder(view)
        } else if (viewType == TYPE_PHONE_LABEL_BLOCK) {
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.employees_tsa_telephone_label_items, parent, false)
            // The phone, fax, email and link label types each have their own layout and holder, so
            // each one below reads only its own field from the model.
            return EmployeeTelephoneLabelItemViewHolder(view)
        } else if (viewType == TYPE_FAX_LABEL_BLOCK) {
            val view =
                LayoutInflater.from(activity)
                    .inflate(R.layout.employees_tsa_fax_label_items, parent, false)
            return EmployeeFaxLabelItemViewHolder(view)
        } else if (viewType == TYPE_EMAIL_LABEL_BLOCK) {
            val view =
                LayoutInflater.from(activity).inflate(
                    R.layout.employees_tsa_email_label_items,
                    parent,
                    false
                )
            return EmployeeEmailLabelItemViewHolder(view)
        } else if (viewType == TYPE_URL_LABEL_BLOCK) {
            val view =
                LayoutInflater.from(activity).inflate(
                    R.layout.employees_tsa_external_link_label_items,
                    parent,
                    false
                )
            return EmployeeExternalLinkLabelItemViewHolder(view)
        } else if (viewType == TYPE_IMAGES_BLOCK) {
            val view =
                LayoutInflater.from(activity).inflate(
                    R.layout.organisation_tsa_details_image_slider,
                    parent,
                    false
                )
            return OrganisationTSAImageSliderItemViewHolder(view)
        } else if (viewType == TYPE_PARENT) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_details_service_item, parent, false)
            // Parent, child and service rows, and the fallback below, all share the service-item
            // layout and ServicesInternalItemViewHolder, so they share one bind branch.
            return ServicesInternalItemViewHolder(view)
        } else if (viewType == TYPE_CHILDREN) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_details_service_item, parent, false)
            return ServicesInternalItemViewHolder(view)
        } else if (viewType == TYPE_SERVICES) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_details_service_item, parent, false)
            return ServicesInternalItemViewHolder(view)
        } else if (viewType == TYPE_CONTACT_PERSON) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.contact_person_item, parent, false)
            return ContactPersonItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_details_service_item, parent, false)
            return ServicesInternalItemViewHolder(view)
        }

    }

    /**
     * Binds by checking which holder class it received. Each branch reads the model at this
     * position, fills the views and resets every visibility, margin and text it changes. Holders
     * are recycled, so a state set for one row would otherwise carry over to the next row bound
     * into the same holder. Click handlers close over the current position and the field values
     * read here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServiceDetailsTopHeaderViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            // The !! here makes a null model at a header position throw before anything is drawn.
            Timber.logMessage("orgaToptitle", "TextTop " + model!!.titleText)
            val holderTop = holder
            holderTop.topHeaderTitleTextView.text = model.titleText
            // The title colour comes from dashboardItem.tintcolor, unlike the other rows, which
            // use the global tint. dashboardItem must be non-null here, and Color.parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            holderTop.topHeaderTitleTextView.setTextColor(
                Color.parseColor(
                    dashboardItem!!.tintcolor
                )
            )
            holderTop.topHeaderHTMLwebView.visibility = View.VISIBLE
            // JavaScript is enabled so the HTML description can run scripts and open windows. The
            // clients set below handle navigation and chrome events.
            holderTop.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            holderTop.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The five-argument client is used only when both the submodule and microsite entities
            // are present; otherwise the client gets just the dashboard item.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                holderTop.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holderTop.topHeaderHTMLwebView, dashboardItem, dashboardSubSingleItem,
                    dashboardMicrositeItem
                )
            } else {
                holderTop.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holderTop.topHeaderHTMLwebView, dashboardItem
                )
            }
            holderTop.topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            // The description is loaded as an HTML string with no base URL and no history URL, so
            // relative links in it have no base to resolve against.
            holderTop.topHeaderHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionText,
                "text/html",
                "UTF-8",
                null
            )
            // A fully transparent background lets the row's own background show through the
            // WebView.
            holderTop.topHeaderHTMLwebView.setBackgroundColor(0x00000000)

            val webviewParams =
                holderTop.topHeaderHTMLwebView.layoutParams as ViewGroup.MarginLayoutParams
            // A bottom margin of -5 dp pulls the next row up under the WebView; on a density of
            // 3.0 that is -15 pixels.
            val topTopHolderWebviewBottomMargin = helper.dpsToPixels(activity, -5)
            webviewParams.bottomMargin = topTopHolderWebviewBottomMargin
            holderTop.topHeaderHTMLwebView.layoutParams = webviewParams
            holderTop.topHeaderHTMLwebView.requestLayout()
            holderTop.topHeaderHTMLwebView.alpha = 1f

            // The title gets the same selectable-text styling as the address fields.
            textViewHighlight(holderTop.topHeaderTitleTextView)
        } else if (holder is EmployeeButtonsItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderButtons = holder
            val phoneBtnLinearLayout = holderButtons.phoneBtnLinearLayout
            val emailBtnLinearLayout = holderButtons.emailBtnLinearLayout
            val buttonsPaddingTextView = holderButtons.buttonsPaddingTextView
            val phoneEmailBtnsLinearLayout = holderButtons.phoneEmailBtnsLinearLayout

            // In this branch titleText carries the phone value and descriptionText the email
            // value, despite the local names.
            val phoneBtnLabel = model!!.titleText
            val phoneNumberTextView = model.descriptionText

            // Reports the tap as "EMPLOYEE_PHONE" with the titleText value. Because this handler
            // is set on every bind, it runs even when the title is empty.
            phoneBtnLinearLayout.setOnClickListener(View.OnClickListener {
                clickListen!!.onItemClickDash(position, "EMPLOYEE_PHONE", phoneBtnLabel)
            })

            // The email tap is ignored when descriptionText is empty; otherwise it is reported as
            // "EMPLOYEE_EMAIL" with that text.
            emailBtnLinearLayout.setOnClickListener(View.OnClickListener {
                if (phoneNumberTextView.isNotEmpty())
                    clickListen!!.onItemClickDash(position, "EMPLOYEE_EMAIL", phoneNumberTextView)
            })

            // The height is reset to WRAP_CONTENT first, so a holder that an earlier both-empty
            // row set to height 0 shows again.
            phoneEmailBtnsLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Four cases on the two values, each setting the two button weights and the spacer
            // width. For example, an empty title with a description gives weights 2 and 0 and a
            // zero-width spacer; both filled gives weights 1 and 1 and a 7 dp spacer.
            if (phoneBtnLabel.isEmpty() && phoneNumberTextView.isNotEmpty()) {
                buttonsWeightInLayout(phoneBtnLinearLayout, emailBtnLinearLayout, 2, 0)
                buttonsPaddingTextView.layoutParams.width = 0
            } else if (phoneBtnLabel.isNotEmpty() && phoneNumberTextView.isEmpty()) {
                Timber.logMessage("TimberOut", "jnekjnc")
                buttonsWeightInLayout(phoneBtnLinearLayout, emailBtnLinearLayout, 0, 2)
                buttonsPaddingTextView.layoutParams.width = 0
            } else if (phoneBtnLabel.isEmpty() && phoneNumberTextView.isEmpty()) {
                Timber.logMessage("TimberOut", "both empty")
                // With both values empty the whole button row gets height 0, and the spacer width
                // is zeroed too.
                phoneEmailBtnsLinearLayout.layoutParams.height = 0
                buttonsPaddingTextView.layoutParams.width = 0
                buttonsPaddingTextView.requestLayout()
            } else if (phoneBtnLabel.isNotEmpty() && phoneNumberTextView.isNotEmpty()) {
                buttonsWeightInLayout(phoneBtnLinearLayout, emailBtnLinearLayout, 1, 1)
                buttonsPaddingTextView.layoutParams.width = helper.dpsToPixels(activity, 7)
                buttonsPaddingTextView.requestLayout()
            }
        } else if (holder is EmployeeAppointmentAddItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderEmployees = holder
            // Reports the tap as "APPOINTMENT_BUTTON" with the model's titleText; the model is
            // dereferenced when tapped, not when bound.
            holderEmployees.contactBtnRelativeLayout.setOnClickListener(View.OnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "APPOINTMENT_BUTTON",
                    model!!.titleText
                )
            })
        } else if (holder is ServiceDetailsTitleViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderMajors = holder
            holderMajors.titleTextView.visibility = View.VISIBLE
            holderMajors.titleTextView.text = model!!.titleText

            val serviceBtnTitleTextViewParams =
                holderMajors.titleTextView.layoutParams as ViewGroup.MarginLayoutParams
            // A description equal to "DO_SOME_SPECIAL" shrinks the bottom margin from 25 dp to 8
            // dp. The top margin is 22 dp in both cases.
            if (model.descriptionText == "DO_SOME_SPECIAL") {
                val majorTopMargin = helper.dpsToPixels(activity, 22)
                serviceBtnTitleTextViewParams.topMargin = majorTopMargin
                serviceBtnTitleTextViewParams.bottomMargin = helper.dpsToPixels(activity, 8)
            } else {
                serviceBtnTitleTextViewParams.topMargin = helper.dpsToPixels(activity, 22)
                serviceBtnTitleTextViewParams.bottomMargin = helper.dpsToPixels(activity, 25)
            }
            // Side margins match the address card's 19 dp, so titles line up with the cards under
            // them.
            serviceBtnTitleTextViewParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            serviceBtnTitleTextViewParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            holderMajors.titleTextView.layoutParams = serviceBtnTitleTextViewParams
            holderMajors.titleTextView.requestLayout()
            // The title is tinted only when dashboardItem is set, and the colour comes from the
            // global organisation tint, not from dashboardItem itself.
            if (dashboardItem != null) {
                holderMajors.titleTextView.setTextColor(
                    Color.parseColor(
                        GlobalApplication.organisationBavariaTintColor
                    )
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
            // The microsite checks here only log. When dashboardMicrositeItem is set,
            // backgroundImageNameOnlyDetails must be non-null, or the !! throws during bind.
            if (dashboardMicrositeItem != null) {
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name
                )
                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                        .isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
        } else if (holder is OrganisationTSADetailsSingleAddressViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            // These values are captured for the click handlers below, so each handler acts on the
            // value from this bind.
            val telephoneSingle = model!!.telephoneSingle
            val faxSingle = model.faxSingle
            val emailSingle = model.emailSingle
            val externalLinkSingle = model.externalLinks
            val holderSingleAddress = holder

            // The card is inset by 19 dp on both sides; the params object is changed and then set
            // back so the new margins take effect.
            val topConstraintLayoutParams =
                holderSingleAddress.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            topConstraintLayoutParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            topConstraintLayoutParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            holderSingleAddress.topConstraintLayout.layoutParams = topConstraintLayoutParams
            holderSingleAddress.topConstraintLayout.requestLayout()
            // Each of the six fields follows the same rule: non-empty text shows the text and its
            // icon, and empty text clears the text and hides both with GONE, so a recycled card
            // does not keep old values. For example, an empty faxSingle hides the fax line and its
            // icon.
            if (model.completeAddress.isNotEmpty()) {
                holderSingleAddress.organisationAddressOneTextView.visibility = View.VISIBLE
                holderSingleAddress.organisationAddressOneTextView.text = model.completeAddress
                holderSingleAddress.mapPinOneImageView.visibility = View.VISIBLE
            } else {
                holderSingleAddress.organisationAddressOneTextView.text = ""
                holderSingleAddress.organisationAddressOneTextView.visibility = View.GONE
                holderSingleAddress.mapPinOneImageView.visibility = View.GONE
            }
            if (model.parkAreaSingle.isNotEmpty()) {
                holderSingleAddress.organisationParkingTextView.visibility = View.VISIBLE
                holderSingleAddress.organisationParkingTextView.text = model.parkAreaSingle
                holderSingleAddress.parkingImageView.visibility = View.VISIBLE
            } else {
                holderSingleAddress.organisationParkingTextView.text = ""
                holderSingleAddress.organisationParkingTextView.visibility = View.GONE
                holderSingleAddress.parkingImageView.visibility = View.GONE
            }
            if (model.telephoneSingle.isNotEmpty()) {
                holderSingleAddress.organisationTelephoneTextView.visibility = View.VISIBLE
                holderSingleAddress.organisationTelephoneTextView.text = model.telephoneSingle
                holderSingleAddress.telephoneImageView.visibility = View.VISIBLE
            } else {
                holderSingleAddress.organisationTelephoneTextView.text = ""
                holderSingleAddress.organisationTelephoneTextView.visibility = View.GONE
                holderSingleAddress.telephoneImageView.visibility = View.GONE
            }
            if (model.faxSingle.isNotEmpty()) {
                holderSingleAddress.organisationFaxTextView.visibility = View.VISIBLE
                holderSingleAddress.organisationFaxTextView.text = model.faxSingle
                holderSingleAddress.faxImageView.visibility = View.VISIBLE
            } else {
                holderSingleAddress.organisationFaxTextView.text = ""
                holderSingleAddress.organisationFaxTextView.visibility = View.GONE
                holderSingleAddress.faxImageView.visibility = View.GONE
            }
            if (model.emailSingle.isNotEmpty()) {
                holderSingleAddress.organisationEmailTextView.visibility = View.VISIBLE
                holderSingleAddress.organisationEmailTextView.text = model.emailSingle
                holderSingleAddress.emailImageView.visibility = View.VISIBLE
            } else {
                holderSingleAddress.organisationEmailTextView.text = ""
                holderSingleAddress.organisationEmailTextView.visibility = View.GONE
                holderSingleAddress.emailImageView.visibility = View.GONE
            }
            if (model.externalLinks.isNotEmpty()) {
                holderSingleAddress.organisationExternalLinkTextView.visibility = View.VISIBLE
                holderSingleAddress.organisationExternalLinkTextView.text = model.externalLinks
                holderSingleAddress.externalLinkImageView.visibility = View.VISIBLE
            } else {
                holderSingleAddress.organisationExternalLinkTextView.text = ""
                holderSingleAddress.organisationExternalLinkTextView.visibility = View.GONE
                holderSingleAddress.externalLinkImageView.visibility = View.GONE
            }

            // All six text views get selectable-text styling, whether or not they are visible.
            textViewHighlight(holderSingleAddress.organisationAddressOneTextView)
            textViewHighlight(holderSingleAddress.organisationParkingTextView)
            textViewHighlight(holderSingleAddress.organisationTelephoneTextView)
            textViewHighlight(holderSingleAddress.organisationFaxTextView)
            textViewHighlight(holderSingleAddress.organisationEmailTextView)
            textViewHighlight(holderSingleAddress.organisationExternalLinkTextView)

            // A telephone tap goes through clickListen as "EMPLOYEE_PHONE", while email and link
            // taps below open their targets directly without the listener.
            holderSingleAddress.organisationTelephoneTextView.setOnClickListener(View.OnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_PHONE",
                    telephoneSingle
                )
            })
            // This colours only link spans inside the telephone text, using the dark grey
            // resource.
            holderSingleAddress.organisationTelephoneTextView.setLinkTextColor(
                activity.resources.getColor(
                    R.color.colorDarkTintGray
                )
            )

            holderSingleAddress.organisationEmailTextView.setLinkTextColor(
                Color.parseColor(
                    GlobalApplication.organisationBavariaTintColor
                )
            )
            // Opens the default mail app with this bind's emailSingle, even if it is empty,
            // because the handler is set on every bind.
            holderSingleAddress.organisationEmailTextView.setOnClickListener(View.OnClickListener {
                Timber.logMessage("TimberOut", "emailstgg $emailSingle")
                emailHelper.emailOpenInDefault(
                    activity,
                    emailSingle
                )
            })

            holderSingleAddress.organisationExternalLinkTextView.setLinkTextColor(
                Color.parseColor(
                    GlobalApplication.organisationBavariaTintColor
                )
            )
            // Opens the default browser with this bind's externalLinks value.
            holderSingleAddress.organisationExternalLinkTextView.setOnClickListener(
                View.OnClickListener {
                    Timber.logMessage(
                        "TimberOut",
                        "emailstgg $externalLinkSingle"
                    )
                    BrowserExternalComposer().browserOpenInDefault(activity, externalLinkSingle)
                }
            )

            // All six icons are tinted with the global tint using SRC_ATOP, which keeps each
            // icon's shape and replaces its colour. Without a dashboardItem, the icons keep the
            // colours from the layout.
            if (dashboardItem != null) {
                holderSingleAddress.mapPinOneImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                holderSingleAddress.parkingImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                holderSingleAddress.telephoneImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                holderSingleAddress.faxImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                holderSingleAddress.emailImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                holderSingleAddress.externalLinkImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
            // Same microsite logging as the title row; a non-null dashboardMicrositeItem with a
            // null backgroundImageNameOnlyDetails throws here.
            if (dashboardMicrositeItem != null) {
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name
                )
                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                        .isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
        } else if (holder is EmployeeTelephoneLabelItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderTelephoneDetails = holder

            val mainTopCoordinatorLayout = holderTelephoneDetails.mainTopCoordinatorLayout
            val phoneTxt = model!!.telephoneSingle
            val phoneTxtTextView = holderTelephoneDetails.telephoneTxtTextView
            val phoneTxtLinearLayout = holderTelephoneDetails.telephoneTxtLinearLayout

            // The telephone label row is styled for text selection before its text is set.
            textViewHighlight(phoneTxtTextView)
            // The outer layout's bottom margin is set to 0 dp on each bind; the params object is
            // changed in place, so requestLayout is enough to apply it.
            val bottomMargin = helper.dpsToPixels(activity, 0)
            val mainTopCoordinatorLayoutParams =
                mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            mainTopCoordinatorLayoutParams.bottomMargin = bottomMargin
            mainTopCoordinatorLayout.requestLayout()
            // A tap reports "EMPLOYEE_PHONE" with telephoneSingle through clickListen, the same
            // event the address card sends.
            phoneTxtTextView.setOnClickListener(View.OnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_PHONE",
                    phoneTxt
                )
            })

            phoneTxtTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))
            // Non-empty numbers get WRAP_CONTENT height, 6 pixels of left padding and 18 dp of top
            // padding. Setting the height here restores a holder that an empty row changed
            // earlier.
            if (phoneTxt.isNotEmpty()) {
                phoneTxtTextView.text = phoneTxt
                phoneTxtLinearLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                phoneTxtLinearLayout.setPadding(6, helper.dpsToPixels(activity, 18), 0, 0)
                phoneTxtLinearLayout.requestLayout()
            } else {
                phoneTxtTextView.text = phoneTxt
                // Empty numbers get the height value from mainConfig.zeroFloat and no padding.
                phoneTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                phoneTxtLinearLayout.setPadding(0, 0, 0, 0)
                phoneTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeFaxLabelItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderFaxDetails = holder

            val mainTopCoordinatorLayout = holderFaxDetails.mainTopCoordinatorLayout
            val faxTxt = model!!.faxSingle
            val faxTxtTextView = holderFaxDetails.faxTxtTextView
            val faxTxtLinearLayout = holderFaxDetails.faxTxtLinearLayout

            textViewHighlight(faxTxtTextView)
            val bottomMargin = helper.dpsToPixels(activity, 0)
            val mainTopCoordinatorLayoutParams =
                mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            mainTopCoordinatorLayoutParams.bottomMargin = bottomMargin
            mainTopCoordinatorLayout.requestLayout()
            // The fax row fills in its text and padding like the telephone row but has no click
            // handler and no link colour.
            if (faxTxt.isNotEmpty()) {
                faxTxtTextView.text = faxTxt
                faxTxtLinearLayout.setPadding(6, helper.dpsToPixels(activity, 18), 0, 0)
                faxTxtLinearLayout.requestLayout()
            } else {
                // An empty fax value clears the text, gives the row the height from
                // mainConfig.zeroFloat and removes the padding.
                faxTxtTextView.text = faxTxt
                faxTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                faxTxtLinearLayout.setPadding(0, 0, 0, 0)
                faxTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeEmailLabelItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val email = model!!.emailSingle
            val holderEmailDetails = holder

            val mainTopCoordinatorLayout = holderEmailDetails.mainTopCoordinatorLayout
            val emailTxtTextView = holderEmailDetails.emailTextTextView
            val emailTxtLinearLayout = holderEmailDetails.emailTextLinearLayout

            textViewHighlight(emailTxtTextView)
            val bottomMargin = helper.dpsToPixels(activity, 0)
            val mainTopCoordinatorLayoutParams =
                mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            mainTopCoordinatorLayoutParams.bottomMargin = bottomMargin
            mainTopCoordinatorLayout.requestLayout()
            emailTxtTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))
            // Opens the default mail app with this bind's emailSingle.
            emailTxtTextView.setOnClickListener(View.OnClickListener {
                Timber.logMessage(
                    "TimberOut",
                    "emailstgg $email"
                )
                emailHelper.emailOpenInDefault(
                    activity,
                    email
                )
            })
            // Non-empty addresses get 6 pixels of left padding and 18 dp of top padding; empty
            // ones get the mainConfig.zeroFloat height and no padding.
            if (email.isNotEmpty()) {
                emailTxtTextView.text = email
                emailTxtLinearLayout.setPadding(6, helper.dpsToPixels(activity, 18), 0, 0)
                emailTxtLinearLayout.requestLayout()
            } else {
                emailTxtTextView.text = email
                emailTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                emailTxtLinearLayout.setPadding(0, 0, 0, 0)
                emailTxtLinearLayout.requestLayout()
            }
        } else if (holder is EmployeeExternalLinkLabelItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val externalLinks = model!!.externalLinks
            val holderExternalLinkDetails = holder

            val mainTopCoordinatorLayout = holderExternalLinkDetails.mainTopCoordinatorLayout
            val emailTxtTextView = holderExternalLinkDetails.emailTextTextView
            val emailTxtLinearLayout = holderExternalLinkDetails.emailTextLinearLayout
            val externalLinkImageView = holderExternalLinkDetails.linkImageView

            textViewHighlight(emailTxtTextView)
            val bottomMargin = helper.dpsToPixels(activity, 0)
            val mainTopCoordinatorLayoutParams =
                mainTopCoordinatorLayout.layoutParams as ViewGroup.MarginLayoutParams
            mainTopCoordinatorLayoutParams.bottomMargin = bottomMargin
            mainTopCoordinatorLayout.requestLayout()
            // The link icon is tinted dark grey, not with the organisation tint used in the
            // address card.
            externalLinkImageView.setColorFilter(
                ContextCompat.getColor(activity, R.color.colorDarkTintGray),
                PorterDuff.Mode.SRC_ATOP
            )
            emailTxtTextView.setLinkTextColor(activity.resources.getColor(R.color.colorDarkTintGray))
            // Opens the default browser with this bind's externalLinks value.
            emailTxtTextView.setOnClickListener(View.OnClickListener {
                Timber.logMessage(
                    "TimberOut",
                    "externalLink $externalLinks"
                )
                BrowserExternalComposer().browserOpenInDefault(
                    activity,
                    externalLinks
                )
            })
            // Non-empty links are shown with 6 pixels of left and 18 dp of top padding; empty ones
            // get the mainConfig.zeroFloat height and no padding.
            if (externalLinks.isNotEmpty()) {
                emailTxtTextView.text = externalLinks
                emailTxtLinearLayout.setPadding(6, helper.dpsToPixels(activity, 18), 0, 0)
                emailTxtLinearLayout.requestLayout()
            } else {
                emailTxtTextView.text = externalLinks
                emailTxtLinearLayout.layoutParams.height = mainConfig.zeroFloat
                emailTxtLinearLayout.setPadding(0, 0, 0, 0)
                emailTxtLinearLayout.requestLayout()
            }
        } else if (holder is OrganisationTSAImageSliderItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            // Logs every image URL of the block before the slider is rebuilt.
            for (url in model!!.imageUrlArray) Timber.logMessage(
                "imageUrlHolder",
                " $url"
            )
            // All slider work is done in the holder's bind method.
            holder.bind(model)
        } else if (holder is ContactPersonItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderContactPersonItem = holder

            // The profile image is made visible on every bind before the image source is chosen.
            holderContactPersonItem.contactPersonProfileImageView.visibility = View.VISIBLE
            val contactPersonName = model!!.contactFullName
            holderContactPersonItem.contactItemNameTextView.text = contactPersonName
            holderContactPersonItem.contactPersonItemDetailsTextView.text = model.contactFunction
            val gender = model.contactGender
            val imageView: ImageView = holderContactPersonItem.contactPersonProfileImageView
            val contactProfileImageUrl = model.contactProfileImageUrl

            // A non-empty profile URL is loaded by Glide, cropped to a circle and cached neither
            // in memory nor on disk, so each bind downloads it again. The default profile drawable
            // is shown while loading and on error.
            if (contactProfileImageUrl.isNotEmpty()) {
                Glide.with(activity)
                    .load(contactProfileImageUrl)
                    .placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default)
                    .transform(CircleCrop())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            } else if (gender == config.genderBavariaManString) {
                // Without a URL, the drawable is chosen by comparing contactGender with the
                // configured man and woman strings. All three fallbacks add a 5 dp bottom margin
                // and 30 pixels of padding on the left, right and bottom.
                val imageViewParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                imageViewParams.bottomMargin = helper.dpsToPixels(activity, 5)
                holderContactPersonItem.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                holderContactPersonItem.contactPersonProfileImageView.layoutParams = imageViewParams
                holderContactPersonItem.contactPersonProfileImageView.requestLayout()
                holderContactPersonItem.contactPersonProfileImageView.setImageResource(R.drawable.ic_man_default)
            } else if (gender == config.genderBavariaWomanString) {
                val imageViewParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                imageViewParams.bottomMargin = helper.dpsToPixels(activity, 5)
                holderContactPersonItem.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                holderContactPersonItem.contactPersonProfileImageView.layoutParams = imageViewParams
                holderContactPersonItem.contactPersonProfileImageView.requestLayout()
                holderContactPersonItem.contactPersonProfileImageView.setImageResource(R.drawable.ic_woman_default)
            } else {
                val imageViewParams = imageView.layoutParams as ViewGroup.MarginLayoutParams
                imageViewParams.bottomMargin = helper.dpsToPixels(activity, 5)
                holderContactPersonItem.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                holderContactPersonItem.contactPersonProfileImageView.layoutParams = imageViewParams
                holderContactPersonItem.contactPersonProfileImageView.requestLayout()
                holderContactPersonItem.contactPersonProfileImageView.setImageResource(R.drawable.ic_profile_default)
            }
            val topConstraintLayout =
                holderContactPersonItem.contactPersonTopConstraintLayout
            // The bottom margin is 16 dp whether or not the row is marked "LAST_ELEMENT".
            if (model.lastElementSingle == "LAST_ELEMENT") {
                val params = topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 16)
                topConstraintLayout.layoutParams = params
                topConstraintLayout.requestLayout()
            } else {
                val params = topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 16)
                topConstraintLayout.layoutParams = params
                topConstraintLayout.requestLayout()
            }

            // The arrow icon is tinted with the global tint only when dashboardItem is set.
            if (dashboardItem != null) {
                holderContactPersonItem.contactPersonArrowIconImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationBavariaTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
            // Logging only; a set dashboardMicrositeItem with a null background name throws at the
            // !!.
            if (dashboardMicrositeItem != null) {
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name
                )
                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                        .isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
        } else if (holder is ServicesInternalItemViewHolder) {
            val model = organisationTSABlockObjectModel[position]
            val holderItemOne = holder
            // Service, parent and child rows all bind here, along with any fallback type, showing
            // the title and an optional online-process badge.
            holderItemOne.titleTextView.text = model!!.titleText
            // Online-process rows show the badge text from mainConfig with a 28 dp bottom margin.
            // The top margin is 16 dp.
            if (model.servicesOnlineProcess) {
                holderItemOne.categoryTextView.text = mainConfig.servicesModuleOnlineProcessText
                holderItemOne.categoryTextView.alpha = 1F
                val params =
                    holderItemOne.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = helper.dpsToPixels(activity, 28)
                params.bottomMargin = bottomMargin
                val topMargin = helper.dpsToPixels(activity, 16)
                params.topMargin = topMargin
                holderItemOne.categoryTextView.layoutParams = params
                holderItemOne.categoryTextView.requestLayout()
            } else {
                // Rows without online processing blank the badge and make it fully transparent.
                // Its margins come from helper.pixelsToDps of 0 and -30, not from dpsToPixels as
                // in the branch above.
                holderItemOne.categoryTextView.text = ""
                holderItemOne.categoryTextView.alpha = 0f
                val params =
                    holderItemOne.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = helper.pixelsToDps(activity, 0)
                params.bottomMargin = bottomMargin
                val topMargin = helper.pixelsToDps(activity, -30)
                params.topMargin = topMargin
                holderItemOne.categoryTextView.layoutParams = params
                holderItemOne.categoryTextView.requestLayout()
            }
            // A row marked "LAST_ELEMENT" gets a 1 dp bottom margin; every other row gets 16 dp.
            if (model.lastElementSingle == "LAST_ELEMENT") {
                val params = holderItemOne.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 1)
                holderItemOne.topConstraintLayout.layoutParams = params
                holderItemOne.topConstraintLayout.requestLayout()
            } else {
                val params = holderItemOne.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 16)
                holderItemOne.topConstraintLayout.layoutParams = params
                holderItemOne.topConstraintLayout.requestLayout()
            }
            // The arrow icon is tinted with the global tint only when dashboardItem is set.
            if (dashboardItem != null) {
                holderItemOne.arrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationBavariaTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
            // Logging only; a set dashboardMicrositeItem with a null background name throws at the
            // !!.
            if (dashboardMicrositeItem != null) {
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: " + javaClass.name
                )
                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                        .isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + javaClass.name
                )
            }
        }
    }

    private fun callPhoneOnNumber(phoneNumber: String) {
        val atLeastOneAlpha = phoneNumber.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")
        if (atLeastOneAlpha) {
            // Letters (e.g. a "Tel:" label) are cut out; the first part is dialled
            val splitNumberGerman = phoneNumber.split("[a-zA-Z:]+\\s*".toRegex())
            val phoneCountryCode = splitNumberGerman[0]
            for (str in splitNumberGerman) {
                Timber.logMessage("str", "str  $str")
            }
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneCountryCode"))
            activity.startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            activity.startActivity(intent)
        }
    }

    /**
     * Makes a text view's text selectable, with the highlight and selection-handle colours from
     * resources, no cursor and a transparent background. The handle colour goes through the
     * project's setHandlesColor extension.
     */
    private fun textViewHighlight(textViewCustom: TextView) {
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(activity, R.color.colorHighlighted)
        textViewCustom.isCursorVisible = false
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)
        textViewCustom.setHandlesColor(
            ContextCompat.getColor(
                activity,
                R.color.colorHighlightedBubbles
            )
        )
    }

    /**
     * Gives the two contact buttons new layout params: width MATCH_PARENT, height 50 dp and the
     * given weights. The initial weight of 2 passed to each constructor is overwritten at once.
     * Replacing the params drops any margins the layout file gave the buttons.
     */
    private fun buttonsWeightInLayout(
        phoneBtnLinearLayout: LinearLayout,
        emailBtnLinearLayout: LinearLayout,
        buttonFirst: Int,
        buttonSecond: Int
    ) {
        val phoneBtnLinearLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                helper.dpsToPixels(activity, 50), 2f
            )
        // For example, arguments 1 and 1 give both buttons weight 1.0; arguments 0 and 2 give the
        // phone button 0.0 and the email button 2.0.
        phoneBtnLinearLayoutParams.weight = buttonFirst.toFloat()
        phoneBtnLinearLayout.layoutParams = phoneBtnLinearLayoutParams

        val emailtnLinearLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                helper.dpsToPixels(activity, 50), 2f
            )
        emailtnLinearLayoutParams.weight = buttonSecond.toFloat()
        emailBtnLinearLayout.layoutParams = emailtnLinearLayoutParams
    }


    /**
     * Returns the model's viewType when it equals one of the sixteen codes 0 to 15, and
     * TYPE_SERVICES for any other value. For example, 7 maps to TYPE_PHONE_LABEL_BLOCK and 42 maps
     * to 14. A null model at the position throws at the first !!.
     */
    override fun getItemViewType(position: Int): Int {
        return if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_TOP_HEADER) TYPE_TOP_HEADER else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_OPENING_TIMES) TYPE_OPENING_TIMES else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_MAJOR_BUTTON) TYPE_MAJOR_BUTTON else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_APPOINTMENT_BUTTON) TYPE_APPOINTMENT_BUTTON else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_HEADER_TITLE) TYPE_HEADER_TITLE else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_SINGLE_ADDRESSE) TYPE_SINGLE_ADDRESSE else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_MORE_ADDRESSES) TYPE_MORE_ADDRESSES else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_PHONE_LABEL_BLOCK) TYPE_PHONE_LABEL_BLOCK else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_FAX_LABEL_BLOCK) TYPE_FAX_LABEL_BLOCK else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_EMAIL_LABEL_BLOCK) TYPE_EMAIL_LABEL_BLOCK else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_URL_LABEL_BLOCK) TYPE_URL_LABEL_BLOCK else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_IMAGES_BLOCK) TYPE_IMAGES_BLOCK else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_PARENT) TYPE_PARENT else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_CHILDREN) TYPE_CHILDREN else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_SERVICES) TYPE_SERVICES else if (organisationTSABlockObjectModel[position]!!.viewType == TYPE_CONTACT_PERSON) TYPE_CONTACT_PERSON else TYPE_SERVICES
    }

    /**
     * One row per model entry, null entries included.
     */
    override fun getItemCount(): Int {
        return organisationTSABlockObjectModel.size
    }

    /**
     * Holder for an expandable HTML section: a title, a toggle button, an expand area and a
     * WebView. Its tinting and WebView setup run once in init, so they do not depend on any row's
     * data.
     */
    inner class OrganisationDetailsExpandedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView
        val imageButtonView: ImageButton
        val expandLayout: LinearLayout
        val webView: WebView

        init {
            titleTextView =
                itemView.findViewById<View>(R.id.organisation_details_expand_title_textView) as TextView
            imageButtonView =
                itemView.findViewById<View>(R.id.organisation_details_expand_viewMoreBtn) as ImageButton
            expandLayout =
                itemView.findViewById<View>(R.id.organisation_details_expand_layoutExpand) as LinearLayout
            webView =
                itemView.findViewById<View>(R.id.organisation_details_expand_html_webView) as WebView

            // Title and toggle icon use the global tint; parseColor throws if that string is not a
            // valid colour.
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
            val d1 =
                AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)
            val wrappedDrawable = DrawableCompat.wrap(d1!!)
            DrawableCompat.setTint(
                wrappedDrawable,
                Color.parseColor(GlobalApplication.organisationBavariaTintColor)
            )
            // The button shows the drop-down arrow, and SRC_IN replaces every drawn pixel's colour
            // with the tint while keeping its alpha.
            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            imageButtonView.setColorFilter(
                Color.parseColor(GlobalApplication.organisationBavariaTintColor),
                PorterDuff.Mode.SRC_IN
            )
            // The WebView gets the same script settings and client choice as the top header: the
            // five-argument client only when both submodule and microsite entities exist.
            webView.settings?.javaScriptEnabled = true
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                webView.webViewClient = CustomWebViewClient(
                    activity,
                    webView, dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                webView.webViewClient =
                    CustomWebViewClient(activity, webView, dashboardItem)
            }
            webView.webChromeClient = CustomWebChromeClient(activity)
            // A transparent background lets the row's own background show through the WebView.
            webView.setBackgroundColor(
                0x00000000
            )
        }
    }

    /**
     * Holder for a child organisation card with a title, six address lines, six map-pin icons and
     * an arrow icon, all found by id once when the holder is created.
     */
    inner class OrganisationDetailsChildViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var topConstraintLayout: ConstraintLayout
        var organisationTitleTextView: TextView
        var organisationAddressOneTextView: TextView
        var organisationAddressTwoTextView: TextView
        var organisationAddressThreeTextView: TextView
        var organisationAddressFourTextView: TextView
        var organisationAddressFiveTextView: TextView
        var organisationAddressSixTextView: TextView
        var mapPinOneImageView: ImageView
        var mapPinTwoImageView: ImageView
        var mapPinThreeImageView: ImageView
        var mapPinFourImageView: ImageView
        var mapPinFiveImageView: ImageView
        var mapPinSixImageView: ImageView
        var arrowIconImageView: ImageView

        init {
            topConstraintLayout =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_constrain_layout) as ConstraintLayout
            organisationTitleTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_name_textView) as TextView
            organisationAddressOneTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_address_one_textView) as TextView
            organisationAddressTwoTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_address_two_textView) as TextView
            organisationAddressThreeTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_address_three_textView) as TextView
            organisationAddressFourTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_address_four_textView) as TextView
            organisationAddressFiveTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_address_five_textView) as TextView
            organisationAddressSixTextView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_address_six_textView) as TextView
            mapPinOneImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_map_pin_imageView) as ImageView
            mapPinTwoImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_map_pin_two_imageView) as ImageView
            mapPinThreeImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_map_pin_three_imageView) as ImageView
            mapPinFourImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_map_pin_four_imageView) as ImageView
            mapPinFiveImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_map_pin_five_imageView) as ImageView
            mapPinSixImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_map_pin_six_imageView) as ImageView
            arrowIconImageView =
                itemView.findViewById<View>(R.id.organisation_bavaria_children_addresses_item_arrow_icon_image) as ImageView
        }
    }


    /**
     * Holder for the address card bound above. The six text and icon pairs come from ids numbered
     * one to six: address, parking, telephone, fax, email and external link, in that order.
     */
    inner class OrganisationTSADetailsSingleAddressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var topConstraintLayout: ConstraintLayout
        var organisationAddressOneTextView: TextView
        var organisationParkingTextView: TextView
        var organisationTelephoneTextView: TextView
        var organisationFaxTextView: TextView
        var organisationEmailTextView: TextView
        var organisationExternalLinkTextView: TextView
        var mapPinOneImageView: ImageView
        var parkingImageView: ImageView
        var telephoneImageView: ImageView
        var faxImageView: ImageView
        var emailImageView: ImageView
        var externalLinkImageView: ImageView

        init {
            topConstraintLayout =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_constrain_layout) as ConstraintLayout
            organisationAddressOneTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_address_one_textView) as TextView
            // The parking line uses the address_two ids, and the later fields use ids three to six
            // in the same order as the fields.
            organisationParkingTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_address_two_textView) as TextView
            organisationTelephoneTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_address_three_textView) as TextView
            organisationFaxTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_address_four_textView) as TextView
            organisationEmailTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_address_five_textView) as TextView
            organisationExternalLinkTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_address_six_textView) as TextView
            mapPinOneImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_map_pin_imageView) as ImageView
            parkingImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_map_pin_two_imageView) as ImageView
            telephoneImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_map_pin_three_imageView) as ImageView
            faxImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_map_pin_four_imageView) as ImageView
            emailImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_map_pin_five_imageView) as ImageView
            externalLinkImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_single_address_item_map_pin_six_imageView) as ImageView
        }
    }


    /**
     * Holder for a telephone label row: the outer layout whose margin is set, the row whose height
     * and padding change, and the text view.
     */
    inner class EmployeeTelephoneLabelItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout
        var telephoneTxtTextView: TextView
        var telephoneTxtLinearLayout: LinearLayout

        init {
            mainTopCoordinatorLayout =
                itemView.findViewById<View>(R.id.employees_tsa_telephone_details_coordinator_layout) as CoordinatorLayout
            telephoneTxtLinearLayout =
                itemView.findViewById<View>(R.id.employees_tsa_telephone_details_location_linearLayout) as LinearLayout
            telephoneTxtTextView =
                itemView.findViewById<View>(R.id.employees_tsa_telephone_details_location_textView) as TextView
        }
    }

    /**
     * Holder for a fax label row with the same three-view structure as the telephone row.
     */
    inner class EmployeeFaxLabelItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout
        var faxTxtTextView: TextView
        var faxTxtLinearLayout: LinearLayout

        init {
            mainTopCoordinatorLayout =
                itemView.findViewById<View>(R.id.employees_tsa_fax_details_coordinator_layout) as CoordinatorLayout
            faxTxtLinearLayout =
                itemView.findViewById<View>(R.id.employees_tsa_fax_details_location_linearLayout) as LinearLayout
            faxTxtTextView =
                itemView.findViewById<View>(R.id.employees_tsa_fax_details_location_textView) as TextView
        }
    }

    /**
     * Holder for an email label row with the same three-view structure as the telephone row.
     */
    inner class EmployeeEmailLabelItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout
        var emailTextTextView: TextView
        var emailTextLinearLayout: LinearLayout

        init {
            mainTopCoordinatorLayout =
                itemView.findViewById<View>(R.id.employees_tsa_email_details_coordinator_layout) as CoordinatorLayout
            emailTextLinearLayout =
                itemView.findViewById<View>(R.id.employees_tsa_email_details_location_linearLayout) as LinearLayout
            emailTextTextView =
                itemView.findViewById<View>(R.id.employees_tsa_email_details_location_textView) as TextView
        }
    }

    /**
     * Holder for an external-link row. The fields named emailTextTextView and
     * emailTextLinearLayout hold the link layout's text view and row, and the icon is tinted at
     * bind.
     */
    inner class EmployeeExternalLinkLabelItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var mainTopCoordinatorLayout: CoordinatorLayout
        var emailTextTextView: TextView
        var emailTextLinearLayout: LinearLayout
        var linkImageView: ImageView

        init {
            mainTopCoordinatorLayout =
                itemView.findViewById<View>(R.id.organisation_tsa_link_details_coordinator_layout) as CoordinatorLayout
            emailTextLinearLayout =
                itemView.findViewById<View>(R.id.organisation_tsa_link_details_location_linearLayout) as LinearLayout
            emailTextTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_link_details_location_textView) as TextView
            linkImageView =
                itemView.findViewById<View>(R.id.organisation_tsa_link_details_location_icon_imageView) as ImageView
        }
    }

    /**
     * Holder for the phone and email button pair, the spacer between them and the row that
     * contains both.
     */
    inner class EmployeeButtonsItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var buttonsPaddingTextView: TextView
        var phoneEmailBtnsLinearLayout: LinearLayout
        var phoneBtnLinearLayout: LinearLayout
        var emailBtnLinearLayout: LinearLayout

        init {
            buttonsPaddingTextView =
                itemView.findViewById<View>(R.id.employee_details_btn_padding_textView) as TextView
            phoneEmailBtnsLinearLayout =
                itemView.findViewById<View>(R.id.employee_details_buttons_linearLayout) as LinearLayout
            phoneBtnLinearLayout =
                itemView.findViewById<View>(R.id.employee_details_phone_btn_linearLayout) as LinearLayout
            emailBtnLinearLayout =
                itemView.findViewById<View>(R.id.employee_details_email_btn_linearLayout) as LinearLayout
            // Both buttons are filled with the global tint once, when the holder is created, so
            // binding never has to recolour them.
            phoneBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
            emailBtnLinearLayout.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
        }
    }

    /**
     * Holder for the appointment button; its background is filled with the global tint once, in
     * init.
     */
    inner class EmployeeAppointmentAddItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var contactBtnRelativeLayout: RelativeLayout

        init {
            contactBtnRelativeLayout =
                itemView.findViewById<View>(R.id.organisation_tsa_details_appointment_btn_relativeLayout) as RelativeLayout
            contactBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
        }
    }

    /**
     * Holder for a section title; margins, text and colour are all set at bind.
     */
    inner class ServiceDetailsTitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var titleTextView: TextView

        init {
            titleTextView =
                itemView.findViewById<View>(R.id.organisation_tsa_items_title_header_textView) as TextView
        }
    }

    /**
     * Holder for the image slider and its page indicator.
     */
    inner class OrganisationTSAImageSliderItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val mSlider: SliderLayout
        private val indicatorLayout: PagerIndicator

        init {
            mSlider = itemView.findViewById(R.id.organisation_tsa_images_slider)
            indicatorLayout = itemView.findViewById(R.id.organisation_tsa_slider_custom_indicator)
        }

        /**
         * Rebuilds the slider from the block's image URLs on each bind. Each slide shows its image
         * centred inside the frame with a progress bar, and a tap opens the full-screen viewer at
         * that slide's index.
         */
        fun bind(item: OrganisationTSABlockObjectModel) {
            // Existing slides are removed first, so a recycled holder does not add new slides
            // after those of an earlier block.
            mSlider.removeAllSliders()
            val options: RequestOptions = RequestOptions()
                .centerInside()
            item.imageUrlArray.forEachIndexed { index, image ->
                val sliderView = DefaultSliderView(itemView.context)
                sliderView.image(image)
                    .setRequestOption(options)
                    .setOnSliderClickListener { showImageFullScreen(index, item.imageUrlArray) }
                    .setProgressBarVisible(true)
                mSlider.addSlider(sliderView)
            }
            Timber.logMessage("imageSliderSize",  "item.imageUrlArray.size: "+item.imageUrlArray.size)
            // With fewer than two images, including none, auto-cycling stops and an empty
            // transformer is set, so paging applies no transform animation.
            if (item.imageUrlArray.size < 2) {
                mSlider.stopAutoCycle()
                // A single image gets no page transition
                mSlider.setPagerTransformer(false, object : BaseTransformer() {
                    override fun onTransform(view: View, position: Float) {
                    }
                })
            }
        }

        /**
         * Opens a full-screen viewer over all URLs of the block, starting at the tapped index, and
         * logs page changes and dismissal.
         */
        private fun showImageFullScreen(position: Int, imageUrlArray: List<String>){
            // Builds a Fresco pipeline config with progressive JPEG decoding, resizing and
            // rotation for network images, and downsampling, then initialises Fresco with it on
            // every tap, before the viewer is shown.
            val config: ImagePipelineConfig = ImagePipelineConfig
                .newBuilder(itemView.context)
                .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build()
            Fresco.initialize(itemView.context, config)

            ImageViewer.Builder(itemView.context, imageUrlArray)
                .setStartPosition(position)
                .setImageChangeListener { position ->
                    Timber.logMessage("ImageViewer", "Current position: $position")
                }
                .setOnDismissListener {
                    Timber.logMessage("ImageViewer", "Dismissed")
                }
                .show()
        }
    }
    /**
     * Holder for service, parent and child rows: title, badge, arrow and outer layout. The badge
     * styling is set once, in init.
     */
    inner class ServicesInternalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val topConstraintLayout: ConstraintLayout
        val titleTextView: TextView
        val categoryTextView: TextView
        val arrowImageView: ImageView

        init {
            topConstraintLayout = itemView.findViewById(R.id.organisation_details_service_items_constrain_layout)
            titleTextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
            categoryTextView = itemView.findViewById(R.id.organisation_category_item_textView)
            arrowImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)
            // The badge text starts empty; bind either fills it with the online-process text or
            // clears it again.
            categoryTextView.text = ""
            val materialShapeDrawable = MaterialShapeDrawable()
            val shapeDrawable = GradientDrawable()
            // The badge background is a rounded rectangle with a 29-pixel corner radius, filled
            // with the global tint. It replaces the plain colour set just before it, and is only
            // applied when dashboardItem is set.
            shapeDrawable.cornerRadius = 29f
            if (dashboardItem != null) {
                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                shapeDrawable.setColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                categoryTextView.background = shapeDrawable
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + javaClass.name)
            }
            // The badge text is centred in both directions, whatever background it ends up with.
            categoryTextView.gravity = Gravity.CENTER
        }
    }

    /**
     * The slider and page-change callbacks only log; the slider taps that open the viewer are set
     * per slide in the holder's bind method.
     */
    override fun onSliderClick(slider: BaseSliderView) {
        Timber.logMessage("onSliderClick", "onSliderClick")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        Timber.logMessage("onPageScrolled", "onPageScrolled $position")
    }

    override fun onPageSelected(position: Int) {
        Timber.logMessage("onPageSelected", "onPageSelected $position")
    }

    override fun onPageScrollStateChanged(state: Int) {
        Timber.logMessage("onPageScroll", "onPageScrollStateChanged $state")
    }

    /**
     * Item ids equal positions, so a row's id changes whenever rows before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
