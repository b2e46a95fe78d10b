/*
 * Builds the rows of one organisation's detail screen from a flat list of
 * OrganisationCollapseBlockObjectModel entries, where each entry carries its own viewType number.
 * getItemViewType maps that number onto the TYPE_ constants. onCreateViewHolder inflates a layout
 * and holder for the type, and onBindViewHolder chooses what to fill by checking the holder's
 * class. Expandable rows keep their open or closed state in the model's isExpanded flag; a tap
 * flips the flag and calls notifyItemChanged, so the rebind either loads the HTML or blanks it.
 * Accent colours come from GlobalApplication.organisationTintColor: some are applied on every
 * bind, and the rest only when a dashboardItem was passed in. Phone taps open the dialer, and
 * email taps are passed to EmailComposer.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.shape.MaterialShapeDrawable
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model.OrganisationCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.FooterLineViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.animation.AnimationsExpand
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The activity is the context for inflating, colours, Glide and intents. The list is read only by
 * position. The three optional dashboard entities only decide whether tinting is applied, what
 * gets logged and which CustomWebViewClient constructor the expandable rows use.
 */
class OrganisationDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val organisationCollapesBlockObjectModel: List<OrganisationCollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // View types
    var TYPE_TOP_HEADER = 0
        /**
         * Readable from outside but only writable inside this class. Its value 0 is the number
         * that getItemViewType and onCreateViewHolder compare against for the top header.
         */
        private set
    /**
     * These numbers must match the viewType values stored in the model rows. getItemViewType shows
     * a row with any other value as a collapse row.
     */
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_ADDRESS = 4
    val TYPE_POSTAL_ADDRESS = 5
    val TYPE_PARENT = 6
    val TYPE_CHILDREN = 7
    val TYPE_CONTACT_PERSON = 8
    val TYPE_SERVICES = 9
    /**
     * Supplies genderManString and genderWomanString, which are compared with a contact row's
     * titleText to pick a default portrait.
     */
    private val config = AppConfig()
    /**
     * Receives the email address when a user taps the email line of an address row.
     */
    private val emailHelper = EmailComposer()
    /**
     * Supplies the label text shown on service rows that are marked as an online process.
     */
    private var mainConfig = MainConfig()
    /**
     * Used only for the dpsToPixels and pixelsToDps conversions applied to margins in contact and
     * service rows.
     */
    private val helper = HelperDate()

    /**
     * The two inner holder classes do their theming and WebView setup in init, so that work runs
     * once here at creation time and is not repeated on each rebind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == TYPE_TOP_HEADER) {
            // organisation_details_item_top_header
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_details_item_top_header, parent, false)
            return OrganisationDetailsTopHeaderViewHolder(view)
        } else if (viewType == TYPE_FOOTER_LINE) {
            // bottom_footer_line_separation
            val view = LayoutInflater.from(activity).inflate(R.layout.bottom_footer_line_separation, parent, false)
            return FooterLineViewHolder(view)
        } else if (viewType == TYPE_ADDRESS) {
            // organisation_details_item_address
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_details_item_address, parent, false)
            return OrganisationDetailsAddressViewHolder(view)
        } else if (viewType == TYPE_POSTAL_ADDRESS) {
            // organisation_details_item_postal_address
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_details_item_postal_address, parent, false)
            return OrganisationDetailsPostalAddressViewHolder(view)
        } else if (viewType == TYPE_COLLAPSE) {
            // organisation_details_item_expand
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_details_item_expand, parent, false)
            return OrganisationDetailsExpandedViewHolder(view)
        } else if (viewType == TYPE_PARENT) {
            // Parent and child rows share this layout. They get different holder classes so that
            // onBindViewHolder can format them differently: parents join address parts with commas
            // and hide empty addresses, while children join with spaces.
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_service_item, parent, false)
            return OrganisationDetailsParentViewHolder(view)
        } else if (viewType == TYPE_HEADER_TITLE) {
            val view = LayoutInflater.from(activity).inflate(R.layout.service_details_title_header_item, parent, false)
            return OrganisationDetailsTitleViewHolder(view)
        } else if (viewType == TYPE_CHILDREN) {
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_service_item, parent, false)
            return OrganisationDetailsChildViewHolder(view)
        } else if (viewType == TYPE_CONTACT_PERSON) {
            val view = LayoutInflater.from(activity).inflate(R.layout.contact_person_item, parent, false)
            return ContactPersonItemViewHolder(view)
        } else if (viewType == TYPE_SERVICES) {
            // organisation_details_service_item
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_details_service_item, parent, false)
            return ServicesInternalItemViewHolder(view)
        } else {
            // service_details_item_expand
            val view = LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand, parent, false)
            // Fallback for any type number not listed above. It reuses the expandable holder,
            // which looks up the organisation_details_expand_ ids, so this layout has to contain
            // those ids as well.
            return OrganisationDetailsExpandedViewHolder(view)
        }
    }

    /**
     * The branch is chosen by holder class, not by viewType. Position indexes the same list that
     * getItemViewType read, so the row data always matches the holder type created for it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrganisationDetailsTopHeaderViewHolder) {
            val rowPosTopHeader = organisationCollapesBlockObjectModel[position]
            Timber.logMessage("orgaToptitle", "eee " + rowPosTopHeader.titleText)
            holder.organisationTopHeaderTitleTextView.text = rowPosTopHeader.titleText
            // Color.parseColor throws IllegalArgumentException when the tint string is not a
            // recognised colour format. The same applies to every tint call in this adapter.
            holder.organisationTopHeaderTitleTextView.setTextColor(Color.parseColor(GlobalApplication.organisationTintColor))
            // Load description html
            holder.topHeaderHTMLwebView.visibility = View.VISIBLE
            // JavaScript settings and fresh client objects are set on every bind of the top
            // header. This differs from the expandable holder, which configures its WebView once
            // in init.
            holder.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            holder.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            holder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.topHeaderHTMLwebView)
            holder.topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            // The row's descriptionHtml is loaded as a UTF-8 text/html document. With a null base
            // URL, the page has no site of its own to resolve relative links against.
            holder.topHeaderHTMLwebView.loadDataWithBaseURL(
                null,
                rowPosTopHeader.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )
            // A transparent WebView lets the row's own background show behind the HTML.
            holder.topHeaderHTMLwebView.setBackgroundColor(Color.TRANSPARENT)
            // end load description html
        } else if (holder is FooterLineViewHolder) {
            // Footer rows carry no data; binding only makes the separator line visible.
            val holderGeometricLineView = (holder as FooterLineViewHolder).bottomFooterSeparationView
            holderGeometricLineView.visibility = View.VISIBLE
        } else if (holder is OrganisationDetailsAddressViewHolder) {
            val rowPosAddress = organisationCollapesBlockObjectModel[position]
            val holderAddress = holder as OrganisationDetailsAddressViewHolder
            // Set all parent title
            holderAddress.addressTitleTextView.text = rowPosAddress.titleText
            holderAddress.addressTitleTextView.setTextColor(Color.parseColor(GlobalApplication.organisationTintColor))
            // Now fill organization details one by one
            // Address
            val inlineAddressStreetHouseNumber = rowPosAddress.addressModuleTitle + "\n" + rowPosAddress.addressModuleStreet +
                    " " + rowPosAddress.addressModuleHouseNumber + "\n" + rowPosAddress.addressModulePostalCode + " " + rowPosAddress.addressModulePlace
            // The three lines are built as "title\nstreet houseNumber\npostalCode place". For
            // example, title "Town Hall", street "Main St", number "5", code "12345" and place
            // "Springfield" give "Town Hall\nMain St 5\n12345 Springfield".
            holderAddress.organisationLocationTextView.text = inlineAddressStreetHouseNumber
            val textView = holderAddress.organisationLocationTextView
            this.textViewHighlight(textView)
            // Telephone
            holderAddress.organisationPhoneTextView.text = rowPosAddress.addressModuleTelephone.toString()
            val textViewPhone = holderAddress.organisationPhoneTextView
            this.textViewHighlight(textViewPhone)
            textViewPhone.setLinkTextColor(ContextCompat.getColor(activity, R.color.colorDarkTintGray))
            // OR-ing the flag adds an underline while keeping every paint flag the TextView
            // already had.
            textViewPhone.paintFlags = textViewPhone.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // The lambda captures rowPosAddress, so a tap dials the number of the row that was
            // bound to this holder most recently.
            textViewPhone.setOnClickListener { callPhoneOnNumber(rowPosAddress.addressModuleTelephone) }
            // Fax
            holderAddress.organisationFaxTextView.text = rowPosAddress.addressModuleFax.toString()
            val textViewFax = holderAddress.organisationFaxTextView
            this.textViewHighlight(textViewFax)
            // email address
            holderAddress.organisationEmailTextView.text = rowPosAddress.addressModuleEmail.toString()
            val textViewEmail = holderAddress.organisationEmailTextView
            this.textViewHighlight(textViewEmail)
            holderAddress.organisationEmailTextView.setLinkTextColor(Color.parseColor(GlobalApplication.organisationTintColor))
            // The address is logged and then passed to EmailComposer.emailOpenInDefault together
            // with the activity, which is the context it starts from.
            holderAddress.organisationEmailTextView.setOnClickListener {
                Timber.logMessage("TimberOut", "emailstgg " + rowPosAddress.addressModuleEmail)
                emailHelper.emailOpenInDefault(activity, rowPosAddress.addressModuleEmail)
            }

            // hide the telephone row if empty
            if (rowPosAddress.addressModuleTelephone == "") {
                // An exactly empty telephone string collapses its row: the height becomes
                // MainConfig().zeroFloat, padding is removed, and requestLayout makes the new
                // params take effect. A string with only spaces is not treated as empty.
                val layoutExpandTelephone = holderAddress.view.findViewById<LinearLayout>(R.id.organisation_details_address_layoutExpand_telephone)
                layoutExpandTelephone.layoutParams.height = MainConfig().zeroFloat
                layoutExpandTelephone?.setPadding(0, 0, 0, 0)
                layoutExpandTelephone.requestLayout()
            }
            // hide the fax row if empty
            if (rowPosAddress.addressModuleFax == "") {
                Timber.logMessage("TimberOut", "checkEmpty FaxISEMPT")
                // Same collapse as the telephone row, applied to the fax row when the fax string
                // is exactly empty.
                val layoutExpandFax = holderAddress.view.findViewById<LinearLayout>(R.id.organisation_details_address_layoutExpand_fax)
                layoutExpandFax.layoutParams.height = MainConfig().zeroFloat
                layoutExpandFax?.setPadding(0, 0, 0, 0)
                layoutExpandFax.requestLayout()
            }
            // hide the email row if empty
            if (rowPosAddress.addressModuleEmail == "") {
                // Same collapse again for the email row when the email string is exactly empty.
                val layoutExpandEmail = holderAddress.view.findViewById<LinearLayout>(R.id.organisation_details_address_layoutExpand_email)
                layoutExpandEmail.layoutParams.height = MainConfig().zeroFloat
                layoutExpandEmail?.setPadding(0, 0, 0, 0)
                layoutExpandEmail.requestLayout()
            }

        } else if (holder is OrganisationDetailsPostalAddressViewHolder) {
            val rowPosAddress = organisationCollapesBlockObjectModel[position]
            val holderPostalAddress = holder as OrganisationDetailsPostalAddressViewHolder
            // Set all parent title
            holderPostalAddress.organisationPostalAddressTextView.text = rowPosAddress.titleText
            holderPostalAddress.organisationPostalAddressTextView.setTextColor(Color.parseColor(GlobalApplication.organisationTintColor))
            // Postal rows read the addressL* fields but build the same three-line title, street
            // and place text as the address block above.
            val inlineAddressStreetHouseNumber = rowPosAddress.addressLModuleTitle + "\n" + rowPosAddress.addressLModuleStreet +
                    " " + rowPosAddress.addressLModuleHouseNumber + "\n" + rowPosAddress.addressLModulePostalCode + " " + rowPosAddress.addressLModulePlace
            holderPostalAddress.organisationLocationTextView.text = inlineAddressStreetHouseNumber
            val textViewAddress = holderPostalAddress.organisationLocationTextView
            this.textViewHighlight(textViewAddress)
        } else if (holder is OrganisationDetailsExpandedViewHolder) {
            // The collapse rows. Their WebView and tint were configured once in the holder's init,
            // so this code only sets the title and the expanded state.
            val rowPos = organisationCollapesBlockObjectModel[position]
            val holderExpand = holder as OrganisationDetailsExpandedViewHolder
            holderExpand.titleTextView.text = rowPos.titleText

            // isExpanded is a snapshot taken at bind time. The itemView listener uses this
            // snapshot to decide whether to blank the page first, while both toggles read
            // rowPos.isExpanded live.
            val isExpanded = rowPos.isExpanded
            if (isExpanded) {
                // Load description
                holderExpand.webView.loadDataWithBaseURL(null, rowPos.descriptionHtml, "text/html", "UTF-8", null)
                holderExpand.expandLayout.visibility = View.VISIBLE
                // Fade in the WebView over 800 milliseconds
                val animator = ObjectAnimator.ofFloat(holderExpand.webView, "alpha", 1f)
                animator.duration = 800
                animator.start()
            } else {
                // Load description html
                holderExpand.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
                // End load description html
                // Disable render
                holderExpand.webView.clearHistory()
                // End Disable render
                // Fade out the WebView over 500 milliseconds
                val animator = ObjectAnimator.ofFloat(holderExpand.webView, "alpha", 0f)
                // The 500 ms fade to 0 starts, and the expand layout is set to GONE right after it
                // in the same bind.
                animator.duration = 500
                animator.start()
                holderExpand.expandLayout.visibility = View.GONE
            }
            // Clicking a collapsed row first blanks the WebView and clears its history, then
            // expands it. The rebind reloads the description.
            holder?.itemView?.setOnClickListener {
                if (!isExpanded) {
                    // Load description html
                    val holderExpandClear = holder as OrganisationDetailsExpandedViewHolder
                    holderExpandClear.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
                    // End load description html
                    // Disable render
                    holderExpandClear.webView.clearHistory()
                    // End Disable render
                }

                Timber.logMessage("SelectBefore" + rowPos.titleText, "wwww")
                val holderExpand = holder as OrganisationDetailsExpandedViewHolder
                // toggleArrow receives the state the row is about to have, so the arrow turns
                // before the flag flips on the next line.
                AnimationsExpand.toggleArrow(holderExpand.imageButtonView, !rowPos.isExpanded)
                // The state lives in the shared model object rather than the holder, so it
                // survives recycling. Any holder later bound to this position reads the same flag.
                rowPos.isExpanded = !rowPos.isExpanded

                // Fade in the WebView over 800 milliseconds
                val animator = ObjectAnimator.ofFloat(holderExpand.webView, "alpha", 1f)
                animator.duration = 800
                animator.start()

                // This rebinds the same position and runs the isExpanded branch above with the new
                // value. For example, a closed row that is tapped becomes true, so the rebind
                // loads descriptionHtml and shows expandLayout.
                notifyItemChanged(position)
            }
            // The arrow button consumes its own clicks, so tapping it does not also fire the
            // itemView listener. It toggles the row without the blanking step or the fade-in.
            holderExpand.imageButtonView.setOnClickListener {
                Timber.logMessage("SelectBefore" + rowPos.titleText, "wwww")
                AnimationsExpand.toggleArrow(it, !rowPos.isExpanded)
                rowPos.isExpanded = !rowPos.isExpanded
                notifyItemChanged(position)
            }
        } else if (holder is OrganisationDetailsParentViewHolder) {
            // Parent organisation rows. The arrow is always shown, and the address lines depend on
            // whether any address part is present.
            val rowPosParent = organisationCollapesBlockObjectModel[position]
            val holderParent = holder as OrganisationDetailsParentViewHolder
            // now set arrow up
            holderParent.organisationParentArrowImageView.visibility = View.VISIBLE
            // now set arrow up end
            // Set all parent title
            holderParent.organisationParentDetailsNameTextView.text = rowPosParent.titleText
            //street house number
            if (rowPosParent.organisationModuleStreet.length == 0 && rowPosParent.organisationModuleHouseNumber.length == 0 &&
                rowPosParent.organisationModulePost.length == 0 && rowPosParent.organisationModulePlace.length == 0
            ) {
                // This runs only when street, house number, postcode and place are all empty
                // strings. The street line is hidden and the map pin removed, but the place line
                // stays visible with empty text.
                holderParent.organisationParentDetailsStreetTextView.text = ""
                holderParent.organisationParentDetailsStreetTextView.visibility = View.GONE
                holderParent.organisationParentDetailsPlaceTextView.text = ""
                holderParent.organisationParentDetailsPlaceTextView.visibility = View.VISIBLE
                // remove map pin image view
                holderParent.organisationParentMapPinImageView.visibility = View.GONE

                // The cast assumes the layout's parent provides margin params. The bottom margin
                // is zeroed because there is no address or pin to space from.
                val layoutParams = holderParent.organisationParentDetailsPlaceTextView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = 0
                holderParent.organisationParentDetailsPlaceTextView.layoutParams = layoutParams
                holderParent.organisationParentDetailsPlaceTextView.requestLayout()
                // end remove map pin image view
            } else {
                // show all details
                // show street and house
                holderParent.organisationParentDetailsStreetTextView.visibility = View.VISIBLE
                // Parts are joined with ", ". For example, street "Main St" and number "5" give
                // "Main St, 5". If only the street is empty, the line reads ", 5".
                holderParent.organisationParentDetailsStreetTextView.text = rowPosParent.organisationModuleStreet +
                        ", " + rowPosParent.organisationModuleHouseNumber
                // show Place, post Code
                holderParent.organisationParentDetailsPlaceTextView.visibility = View.VISIBLE
                holderParent.organisationParentDetailsPlaceTextView.text = rowPosParent.organisationModulePost +
                        ", " + rowPosParent.organisationModulePlace
                // show map pin image view
                holderParent.organisationParentMapPinImageView.visibility = View.VISIBLE

                // The bottom margin is set back from the dimension resource so that a recycled
                // holder from the empty-address case regains its spacing.
                val layoutParams = holderParent.organisationParentDetailsPlaceTextView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = activity.resources.getDimensionPixelSize(R.dimen.organisation_details_bottom_margin)
                holderParent.organisationParentDetailsPlaceTextView.layoutParams = layoutParams
                holderParent.organisationParentDetailsPlaceTextView.requestLayout()
            }
            // Now setThemeColor
            if (dashboardItem != null) {
                // The arrow and map pin are tinted with SRC_ATOP only when dashboardItem is
                // non-null. Otherwise they keep whatever colour the view already has.
                holderParent.organisationParentArrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                holderParent.organisationParentMapPinImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // end now setThemeColor
            if (dashboardMicrositeItem != null) {
                // This block only writes log messages about backgroundImageNameOnlyDetails; it
                // does not change any view. The same block appears in the title, child, contact
                // and service branches below.
                dashboardMicrositeItem?.let {
                    Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")
                    if (it.backgroundImageNameOnlyDetails!!.length == 0 || it.backgroundImageNameOnlyDetails == "") {
                        Timber.logMessage(
                            "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                            "isEmpty check\n ${javaClass.name}"
                        )
                    }
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
        } else if (holder is OrganisationDetailsTitleViewHolder) {
            // Section title rows. Only the text and, when dashboardItem is non-null, its colour
            // are set.
            val rowPosTitles = organisationCollapesBlockObjectModel[position]
            val holderTitle = holder as OrganisationDetailsTitleViewHolder
            holderTitle.serviceTitleHeaderTextView.visibility = View.VISIBLE
            holderTitle.serviceTitleHeaderTextView.text = rowPosTitles.titleText
            // Now setThemeColor
            if (dashboardItem != null) {
                // The title text is tinted only for dashboard entries. Without a dashboardItem,
                // the text keeps the colour from the layout or from a previous bind.
                holderTitle.serviceTitleHeaderTextView.setTextColor(Color.parseColor(GlobalApplication.organisationTintColor))
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // end now setThemeColor
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem?.let {
                    Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")
                    if (it.backgroundImageNameOnlyDetails!!.length == 0 || it.backgroundImageNameOnlyDetails == "") {
                        Timber.logMessage(
                            "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                            "isEmpty check\n ${javaClass.name}"
                        )
                    }
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
        } else if (holder is OrganisationDetailsChildViewHolder) {
            val rowPosAddress = organisationCollapesBlockObjectModel[position]
            val holderAddressChild = holder as OrganisationDetailsChildViewHolder
            // now set arrow up
            holderAddressChild.organisationArrowImageView.visibility = View.VISIBLE
            // now set arrow up end
            // Set all parent title
            holderAddressChild.organisationDetailsNameTextView.text = rowPosAddress.titleText
            // Child rows join street and number, and postcode and place, with single spaces.
            // Unlike parent rows, they do not hide the lines when the parts are empty.
            holderAddressChild.organisationDetailsStreetTextView.text =
                rowPosAddress.organisationModuleStreet + " " + rowPosAddress.organisationModuleHouseNumber
            holderAddressChild.organisationDetailsPlaceTextView.text =
                rowPosAddress.organisationModulePost + " " + rowPosAddress.organisationModulePlace
            // Now setThemeColor
            if (dashboardItem != null) {
                // Same conditional tinting as in parent rows, applied to the child's arrow and map
                // pin.
                holderAddressChild.organisationArrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                holderAddressChild.organisationMapPinImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            //end now setThemeColor
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem?.let {
                    Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")
                    if (it.backgroundImageNameOnlyDetails!!.length == 0 || it.backgroundImageNameOnlyDetails == "") {
                        Timber.logMessage(
                            "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                            "isEmpty check\n ${javaClass.name}"
                        )
                    }
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }

        } else if (holder is ContactPersonItemViewHolder) {
            val rowPosContactPerson = organisationCollapesBlockObjectModel[position]
            val holderContactPerson = holder as ContactPersonItemViewHolder
            holderContactPerson.contactPersonProfileImageView.visibility = View.VISIBLE
            // The display name is shown as "lastName, firstName". The position field goes on the
            // second line.
            holderContactPerson.contactItemNameTextView.text =
                rowPosContactPerson.contactModuleLastName + ", " + rowPosContactPerson.contactModuleFirstName
            holderContactPerson.contactPersonItemDetailsTextView.text = rowPosContactPerson.contactModuleposition
            // Get contactModuleImageUrl
            val contactImageGendarType = rowPosContactPerson.titleText
            // For contact rows, titleText holds the gender key that picks the default portrait
            // when no image URL is given.
            val contactImage = holderContactPerson.contactPersonProfileImageView
            //glide
            val image = rowPosContactPerson.contactModuleImageUrl
            if (image.isNotEmpty()) {
                // Circle-cropped remote portrait. Memory and disk caching are both turned off, so
                // the image is fetched again on every bind. The default profile drawable is shown
                // while loading and if loading fails.
                Glide.with(activity)
                    .load(image)
                    .placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default)
                    .transform(CircleCrop())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(contactImage)
            } else {
                // The portrait is chosen by comparing titleText with the config strings: the man
                // drawable on a match with genderManString, the woman drawable on a match with
                // genderWomanString, and the generic profile drawable otherwise.
                if (contactImageGendarType == config.genderManString) {
                    // set default gender and adjust bottom profile imageview position
                    // image view margin
                    val geometricShapeLineLayoutParams =
                        holderContactPerson.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    geometricShapeLineLayoutParams.bottomMargin = helper.dpsToPixels(activity, 5)
                    // The padding of 30 is in raw pixels on the left, right and bottom. The bottom
                    // margin set just before comes from dpsToPixels(5), so the two scale
                    // differently across screen densities.
                    holderContactPerson.contactPersonProfileImageView?.setPadding(30, 0, 30, 30);
                    holderContactPerson.contactPersonProfileImageView.layoutParams = geometricShapeLineLayoutParams
                    holderContactPerson.contactPersonProfileImageView.requestLayout()
                    holderContactPerson.contactPersonProfileImageView.setImageResource(R.drawable.ic_man_default)
                } else if (contactImageGendarType == config.genderWomanString) {
                    val geometricShapeLineLayoutParams =
                        holderContactPerson.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    geometricShapeLineLayoutParams.bottomMargin = helper.dpsToPixels(activity, 5)
                    holderContactPerson.contactPersonProfileImageView?.setPadding(30, 0, 30, 30);
                    holderContactPerson.contactPersonProfileImageView.layoutParams = geometricShapeLineLayoutParams
                    holderContactPerson.contactPersonProfileImageView.requestLayout()
                    holderContactPerson.contactPersonProfileImageView.setImageResource(R.drawable.ic_woman_default)
                } else {
                    // set default gender and adjust bottom profile imageview position
                    // image view margin
                    val geometricShapeLineLayoutParams =
                        holderContactPerson.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    // This fallback applies the same margin and padding as the two gender
                    // branches, but with the generic profile drawable.
                    geometricShapeLineLayoutParams.bottomMargin = helper.dpsToPixels(activity, 5)
                    holderContactPerson.contactPersonProfileImageView?.setPadding(30, 0, 30, 30);
                    holderContactPerson.contactPersonProfileImageView.layoutParams = geometricShapeLineLayoutParams
                    holderContactPerson.contactPersonProfileImageView.requestLayout()
                    holderContactPerson.contactPersonProfileImageView.setImageResource(R.drawable.ic_profile_default)
                }
            }

            // Now setThemeColor
            // set arrow icon color
            if (dashboardItem != null) {
                // The contact arrow icon is tinted only when dashboardItem is non-null, following
                // the same rule as the other list rows.
                holderContactPerson.contactPersonArrowIconImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            //setThemeColor end
            //setDashboardMicrosite Item
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem?.let {
                    Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")
                    if (it.backgroundImageNameOnlyDetails!!.length == 0 || it.backgroundImageNameOnlyDetails == "") {
                        Timber.logMessage(
                            "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                            "isEmpty check\n ${javaClass.name}"
                        )
                    }
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            //setDashboardMicrosite Item end
        } else if (holder is ServicesInternalItemViewHolder) {
            val rowPosInternalServices = organisationCollapesBlockObjectModel[position]
            val holderInternalServices = holder as ServicesInternalItemViewHolder
            // Service rows show the title and, only for online-process services, a rounded
            // category label.
            holderInternalServices.titleTextView.text = rowPosInternalServices.titleText
            // Set category text and visibility

            if (rowPosInternalServices.servicesOnlineProcess) {
                // The label text comes from MainConfig, and full alpha makes the label visible.
                holderInternalServices.categoryTextView.text = mainConfig.servicesModuleOnlineProcessText
                holderInternalServices.categoryTextView.alpha = 1f
                val params: ViewGroup.MarginLayoutParams =
                    holderInternalServices.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                // The label's vertical spacing is set from dpsToPixels(28) for the bottom margin
                // and dpsToPixels(16) for the top margin.
                params.bottomMargin = helper.dpsToPixels(activity, 28)
                params.topMargin = helper.dpsToPixels(activity, 16)
                holderInternalServices.categoryTextView.layoutParams = params
                holderInternalServices.categoryTextView.requestLayout()
            } else {
                // The label is hidden with empty text and alpha 0 rather than GONE, so it still
                // takes part in layout. The margins below set how much room it keeps.
                holderInternalServices.categoryTextView.text = ""
                holderInternalServices.categoryTextView.alpha = 0f
                val params: ViewGroup.MarginLayoutParams =
                    holderInternalServices.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.pixelsToDps(activity, 0)
                params.topMargin = helper.pixelsToDps(activity, -30)
                holderInternalServices.categoryTextView.layoutParams = params
                holderInternalServices.categoryTextView.requestLayout()
            }
            // Now setThemeColor
            if (dashboardItem != null) {
                // The service arrow is tinted only when dashboardItem is non-null.
                holderInternalServices.arrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.organisationTintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            //setThemeColor End
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem?.let {
                    Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: ${javaClass.name}")
                    if (it.backgroundImageNameOnlyDetails!!.length == 0 || it.backgroundImageNameOnlyDetails == "") {
                        Timber.logMessage(
                            "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                            "isEmpty check\n ${javaClass.name}"
                        )
                    }
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
        }
    }

    // Gets view type by layout type id position
    override fun getItemViewType(position: Int): Int {
        // The row's own viewType number is matched against the constants. For example, 9 returns
        // TYPE_SERVICES, while a value such as 12 matches none of them and falls through to
        // TYPE_COLLAPSE.
        val layoutPosType = organisationCollapesBlockObjectModel[position].viewType
        if (layoutPosType == TYPE_TOP_HEADER) {
            return TYPE_TOP_HEADER
        } else if (layoutPosType == TYPE_FOOTER_LINE) {
            return TYPE_FOOTER_LINE
        } else if (layoutPosType == TYPE_ADDRESS) {
            return TYPE_ADDRESS
        } else if (layoutPosType == TYPE_POSTAL_ADDRESS) {
            return TYPE_POSTAL_ADDRESS
        } else if (layoutPosType == TYPE_COLLAPSE) {
            return TYPE_COLLAPSE
        } else if (layoutPosType == TYPE_PARENT) {
            return TYPE_PARENT
        } else if (layoutPosType == TYPE_HEADER_TITLE) {
            return TYPE_HEADER_TITLE
        } else if (layoutPosType == TYPE_CHILDREN) {
            return TYPE_CHILDREN
        } else if (layoutPosType == TYPE_CONTACT_PERSON) {
            return TYPE_CONTACT_PERSON
        } else if (layoutPosType == TYPE_SERVICES) {
            return TYPE_SERVICES
        }
        // default
        return TYPE_COLLAPSE
    }

    // End Gets view type by layout type id position

    override fun getItemCount(): Int {
        // One row per model entry, so an empty list shows an empty RecyclerView.
        return organisationCollapesBlockObjectModel.size
    }

    // Holder for collapsible menu
    inner class OrganisationDetailsExpandedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each of these ids must exist in whichever layout the holder is created from, because
         * every field is a non-null view type.
         */
        val titleTextView: TextView = itemView.findViewById(R.id.organisation_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.organisation_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.organisation_details_expand_layoutExpand)
        val webView: WebView = itemView.findViewById(R.id.organisation_details_expand_html_webView)

        /**
         * Runs once when onCreateViewHolder builds the holder. The tint, WebView settings and
         * clients set here carry over to every later bind of this holder.
         */
        init {
            // Now setThemeColor
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.organisationTintColor))
            val expandDown: Drawable =
                AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)!!
            val wrapDrawable = DrawableCompat.wrap(expandDown)
            DrawableCompat.setTint(
                wrapDrawable,
                Color.parseColor(GlobalApplication.organisationTintColor)
            )
            // The drop-down arrow is drawn with an SRC_IN colour filter, which fills the icon's
            // shape with the organisation tint.
            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            imageButtonView.setColorFilter(
                Color.parseColor(GlobalApplication.organisationTintColor),
                PorterDuff.Mode.SRC_IN
            )
            // end now setThemeColor
            // webView client collapse
            webView.settings?.javaScriptEnabled = true
            // These WebView settings are applied once per holder here, rather than on every bind
            // as the top header does.
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // when coming from a microsite, pass its items to the web view client
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                // The microsite-aware client is used only when both dashboardSubSingleItem and
                // dashboardMicrositeItem are non-null. In every other case, only the
                // dashboardItem, which may be null, is passed.
                webView.webViewClient = CustomWebViewClient(
                    activity,
                    webView,
                    dashboardItem,
                    dashboardSubSingleItem,
                    dashboardMicrositeItem
                )
            } else {
                webView.webViewClient = CustomWebViewClient(activity, webView, dashboardItem)
            }
            // webview end
            webView.webChromeClient = CustomWebChromeClient(activity)
            // A transparent background lets the expand layout show behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
    // End of holder for collapsible menu

    inner class ServicesInternalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holder for service rows. The category label's rounded background is built once here.
         */
        val titleTextView: TextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.organisation_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)

        init {
            categoryTextView.text = ""
            val defaultMaterialShapeDrawable = MaterialShapeDrawable()
            val shape = GradientDrawable()
            // The corner radius is 29 pixels. The GradientDrawable gets a fill colour only in the
            // dashboard branch below.
            shape.cornerRadius = 29f
            // Now setThemeColor
            if (dashboardItem != null) {
                // The solid background colour is replaced right away by the rounded shape, which
                // is filled with the same tint.
                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.organisationTintColor))
                shape.setColor(Color.parseColor(GlobalApplication.organisationTintColor))
                categoryTextView.background = shape
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // now center align text view
            categoryTextView.gravity = Gravity.CENTER
        }
    }


    // Click to phone call
    @SuppressLint("QueryPermissionsNeeded")
    private fun callPhoneOnNumber(phonenumber: String) {
        // matches needs the whole string to fit, so this is true when the number contains at least
        // one ASCII letter anywhere.
        val res = Regex(".*[a-zA-Z]+.*").matches(phonenumber)
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $res")
        if (res) {
            // The string is split on each run of letters or colons plus any whitespace after it,
            // and only the first piece is dialed. For example, "0123 456 ext 7" splits into "0123
            // 456 " and "7", so "0123 456 " is dialed.
            val str = phonenumber.split(Regex("[a-zA-Z:]+\\s*"), 0)
            for (temp in str) {
                Timber.logMessage("str", "str  $temp")
            }
            // text which contains letter at least one
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${str[0]}"));
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            activity.startActivity(intent)
        } else {
            // text which not contain any letter
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phonenumber}"));
            // A number without letters is passed to the dialer unchanged, including any spaces or
            // symbols it contains.
            activity.startActivity(intent)
        }
    }

    /**
     * Makes address, phone, fax and email text selectable without a visible cursor. It also
     * applies the highlight colour, and passes the bubble colour to setHandlesColor for the
     * selection handles.
     */
    private fun textViewHighlight(textViewCustom: TextView) {
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(activity, R.color.colorHighlighted)
        textViewCustom.isCursorVisible = false
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)
        setHandlesColor(
            textViewCustom,
            ContextCompat.getColor(activity, R.color.colorHighlightedBubbles)
        )
    }


    // Use the position as the item id
    override fun getItemId(position: Int): Long {
        // The id is the row's index, which stays valid because this adapter never adds, removes or
        // reorders entries in its list.
        return position.toLong()
    }
}
