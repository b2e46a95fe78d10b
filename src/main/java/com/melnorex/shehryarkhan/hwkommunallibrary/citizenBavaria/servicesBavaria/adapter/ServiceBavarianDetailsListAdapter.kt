/*
 * Shows the detail page of a service as a RecyclerView built from a flat list of
 * ServicesBavariaCollapseBlockObjectModel rows, where each row's own viewType picks its layout and
 * holder. getItemViewType maps that value to one of the TYPE_ constants, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder after checking its class.
 * Expandable rows keep their open state in the model's isExpanded flag: a tap flips the flag and
 * calls notifyItemChanged, and the rebind then loads or blanks the row's WebView. Colours come
 * from dashboardItem.tintcolor or GlobalApplication.servicesBavariaTintColor. HTML rows render
 * into WebViews whose clients depend on which optional dashboard items the adapter received.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model.ServicesBavariaCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.animation.AnimationsExpand
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.IClickItemListen
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * Adapter over a fixed list of row models. The activity is the context for inflation, colour
 * lookups and Glide. dashboardItem supplies the tint colour, and its tintcolor must parse with
 * Color.parseColor wherever it is read. dashboardMicrositeItem and dashboardSubSingleItem only
 * decide which CustomWebViewClient constructor is used and whether the microsite checks in
 * onBindViewHolder run. The recyclerView argument is not stored.
 */
class ServiceBavarianDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val serviceCollapesBlockObjectModel: List<ServicesBavariaCollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mainConfig: MainConfig = MainConfig()
    /**
     * Supplies genderBavariaManString and genderBavariaWomanString, which the contact-person
     * branch compares with the row's salutation to choose a default portrait.
     */
    private val config: AppConfig = AppConfig()
    /**
     * Used here only for helper.dpsToPixels, which turns the dp margin values in this file into
     * the pixel values that MarginLayoutParams needs.
     */
    private val helper: HelperDate = HelperDate()
    /**
     * Left and right margin, in the dp value passed to dpsToPixels, applied to each organisation
     * row's top ConstraintLayout so that it lines up with the other rows.
     */
    private val leftRightPadFetch: Int = 19

    /**
     * View type codes. getItemViewType compares each model's viewType against these numbers, so
     * the producer of the model list must use the same values. Example: a model with viewType 5 is
     * shown as a legal-basis row.
     */
    val TYPE_COLLAPSE: Int = 1
    /**
     * Holds 0, the value that getItemViewType checks first. The private setter keeps outside code
     * from moving the top-header code onto another number.
     */
    var TYPE_TOP_HEADER: Int = 0
        private set
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_REQUIRED_DOCUMENTS = 4
    val TYPE_LEGAL_BASIS = 5
    val TYPE_PROCESS = 6
    val TYPE_FORMULA = 7
    val TYPE_SUPPLEMENTARY_FORMS = 8
    val TYPE_FURTHER_LINKS = 9
    val TYPE_RESPONSIBILITY = 10
    val TYPE_RELATED_TOPICS = 11
    val TYPE_RELATED_LIFE_SITUATIONS = 12
    val TYPE_CONTACT_PERSON = 13
    val TYPE_ORGANISATION = 14
    /**
     * getItemViewType has no branch for this constant, so a model with viewType 15 falls through
     * to the final else and is shown as a TYPE_COLLAPSE row.
     */
    val TYPE_RESPONSIBLE_AUTHORITY = 15
    /**
     * Receives phone taps from organisation address rows. It must be set with setClickItem before
     * such a row is tapped, because the tap handler dereferences it with !!.
     */
    internal var clickListen: IClickItemListen? = null

    /**
     * Registers the listener that organisation address rows call with the tag "EMPLOYEE_PHONE" and
     * the phone number when their telephone line is tapped.
     */
    fun setClickItem(iClickListen: IClickItemListen) {
        clickListen = iClickListen
    }

    /**
     * Inflates the layout for the given view type and wraps it in the matching holder. Each layout
     * is inflated into parent with attachToRoot false, which lets RecyclerView attach it itself.
     * Several types share a layout or a holder class, so onBindViewHolder tells them apart only by
     * holder class, not by view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TOP_HEADER) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_top_header, parent, false)
            return ServiceDetailsTopHeaderViewHolder(view)
        } else if (viewType == TYPE_COLLAPSE) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand, parent, false)
            return ServiceDetailsExpandedViewHolder(view)
        } else if (viewType == TYPE_FOOTER_LINE) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_footer_line_separation, parent, false)
            return FooterLineViewHolder(view)
        } else if (viewType == TYPE_HEADER_TITLE) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_title_header_item, parent, false)
            return ServiceDetailsTitleViewHolder(view)
        } else if (viewType == TYPE_REQUIRED_DOCUMENTS) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_documents_item, parent, false)
            return DocumentsViewHolder(view)
        } else if (viewType == TYPE_LEGAL_BASIS) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_legal_basis_item, parent, false)
            return LegalBasisViewHolder(view)
        } else if (viewType == TYPE_PROCESS) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_process_item, parent, false)
            return ProcessItemViewHolder(view)
        } else if (viewType == TYPE_FORMULA) {
            // TYPE_FORMULA reuses the process layout. FormulaItemViewHolder looks up the same view
            // ids as ProcessItemViewHolder, so the two types differ only in which bind branch
            // runs.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_process_item, parent, false)
            return FormulaItemViewHolder(view)
        } else if (viewType == TYPE_SUPPLEMENTARY_FORMS) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_supplementary_forms_item, parent, false)
            return FormulaDataItemViewHolder(view)
        } else if (viewType == TYPE_FURTHER_LINKS) {
            // TYPE_FURTHER_LINKS reuses the legal-basis layout and holder, so further-link rows
            // are bound by the LegalBasisViewHolder branch exactly like legal-basis rows.
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_legal_basis_item, parent, false)
            return LegalBasisViewHolder(view)
        } else if (viewType == TYPE_RESPONSIBILITY) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.services_bavaria_details_organisation_address_item, parent, false)
            return OrganisationAddressViewHolder(view)
        } else if (viewType == TYPE_RELATED_TOPICS) {
            // Related topics and related life situations both produce a ServicesBavariaViewHolder,
            // so both are bound as a plain title with a tinted arrow.
            val view =
                LayoutInflater.from(activity).inflate(R.layout.citizen_title_item, parent, false)
            return ServicesBavariaViewHolder(view)
        } else if (viewType == TYPE_RELATED_LIFE_SITUATIONS) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.citizen_title_item, parent, false)
            return ServicesBavariaViewHolder(view)
        } else if (viewType == TYPE_CONTACT_PERSON) {
            val view = LayoutInflater.from(activity).inflate(R.layout.contact_person_item, parent, false)
            return EmployeesBavariaCustomViewHolder(view)
        } else if (viewType == TYPE_ORGANISATION) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.organisation_bavaria_children_addresses_item, parent, false)
            return OrganisationItemViewHolder(view)
        } else {
            // Any other view type, including values getItemViewType never returns, gets the
            // expandable layout. This matches getItemViewType, whose fallback is TYPE_COLLAPSE.
            val view =
                LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand, parent, false)
            return ServiceDetailsExpandedViewHolder(view)
        }
    }

    /**
     * Holder for rows whose HTML body opens and closes. The init block does the one-time styling
     * and WebView setup. Showing or hiding the body is handled in onBindViewHolder through
     * model.isExpanded.
     */
    inner class ServiceDetailsExpandedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.service_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.service_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.service_details_expand_layoutExpand)
        val webView: WebView = itemView.findViewById(R.id.service_details_expand_html_webView)

        init {
            // dashboardItem must be non-null whenever this holder is created, because the !!
            // throws a NullPointerException otherwise. Color.parseColor throws
            // IllegalArgumentException if tintcolor is not a colour string it accepts.
            titleTextView.setTextColor(Color.parseColor(dashboardItem!!.tintcolor))

            var collapseScreenImage =
                AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)
            collapseScreenImage = DrawableCompat.wrap(collapseScreenImage!!)
            DrawableCompat.setTint(
                collapseScreenImage,
                Color.parseColor(dashboardItem!!.tintcolor)
            )

            // SRC_IN keeps the arrow icon's shape and alpha but paints all of its pixels in the
            // dashboard tint, so the icon takes the tint colour whatever colour the drawable has.
            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            imageButtonView.setColorFilter(
                Color.parseColor(dashboardItem!!.tintcolor),
                PorterDuff.Mode.SRC_IN
            )

            //Setting WebView services
            webView.settings?.javaScriptEnabled = true
            // With JavaScript switched on just above, scripts in the loaded HTML may also open
            // windows without a user gesture.
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The five-argument client is used only when both the sub-module item and the
            // microsite item are present. If either is null, the three-argument form receives only
            // dashboardItem.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                webView.webViewClient = CustomWebViewClient(
                    activity,
                    webView,
                    dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                webView.webViewClient = CustomWebViewClient(activity, webView, dashboardItem)
            }
            // A new chrome client is created for each holder, so WebViews do not share client
            // instances.
            webView.webChromeClient = CustomWebChromeClient(activity)

            // A fully transparent background lets the row's own background show behind the HTML,
            // which has no page background of its own.
            webView.setBackgroundColor(0x00000000)

        }
    }

    /**
     * Holder for the first block of the page: a title plus an HTML WebView that is always open.
     * The init block sets up the WebView, and onBindViewHolder applies the same setup again on
     * every bind.
     */
    inner class ServiceDetailsTopHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var topHeaderTitleTextView: TextView =
            itemView.findViewById(R.id.service_details_top_header_title_textView)
        var topHeaderHTMLwebView: WebView =
            itemView.findViewById(R.id.service_details_top_header_html_webView)

        init {
            // Uses the same JavaScript and client choice as the expandable holder, based on the
            // dashboard items the adapter holds when this holder is created.
            topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    topHeaderHTMLwebView,
                    dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                topHeaderHTMLwebView.webViewClient =
                    CustomWebViewClient(activity, topHeaderHTMLwebView, dashboardItem)
            }

            topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            topHeaderHTMLwebView.setBackgroundColor(0x00000000)

        }
    }

    /**
     * Holder for a horizontal separator line. Its margins and alpha are set in each bind because
     * the row's marker string can differ from one model to the next.
     */
    inner class FooterLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bottomFooterSeparationView: View =
            itemView.findViewById(R.id.bottom_footer_separation_line_view)
    }

    /**
     * Holder for the required-documents row: a tinted arrow icon and a WebView that shows the
     * row's HTML.
     */
    inner class DocumentsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceDocumentArrowIconImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_document_item_arrow_icon_image)
        var serviceDocumentHTMLwebView: WebView =
            itemView.findViewById(R.id.services_bavaria_details_document_items_html_webView)

    }

    /**
     * Holder for legal-basis rows and for further-link rows. Its layout has a title, an optional
     * regional subtitle, an HTML WebView and an arrow.
     */
    inner class LegalBasisViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceLegalBasisArrowIconImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_legal_basis_item_arrow_icon_image)
        var serviceLegalBasisTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_legal_basis_items_title_textView)
        var serviceLegalBasisRegionalTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_legal_basis_items_regional_title_textView)
        var serviceLegalBasisHTMLwebView: WebView =
            itemView.findViewById(R.id.services_bavaria_details_legal_basis_items_html_webView)

    }


    /**
     * Holder for process rows: a title, an optional regional subtitle and a tinted arrow, with no
     * HTML content.
     */
    inner class ProcessItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceProcessItemArrowIconImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_item_arrow_icon_image)
        var serviceProcessTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_items_title_textView)
        var serviceProcessRegionalTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_items_regional_title_textView)
    }

    /**
     * Same view ids as ProcessItemViewHolder because TYPE_FORMULA inflates the process layout.
     */
    inner class FormulaItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceFormulaItemArrowIconImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_item_arrow_icon_image)
        var serviceFormulaTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_items_title_textView)
        var serviceFormulaRegionalTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_items_regional_title_textView)
    }

    /**
     * Holder for supplementary-form rows. The title is rendered from HTML with clickable links,
     * and the WebView is hidden on every bind.
     */
    inner class FormulaDataItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceSupplementArrowIconImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_supplementary_forms_item_arrow_icon_image)
        var serviceSupplementTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_supplementary_forms_items_title_textView)
        var serviceSupplementWebView: WebView =
            itemView.findViewById(R.id.services_bavaria_details_supplementary_forms_items_html_webView)

    }

    /**
     * Holder for a responsible office's address. Each optional line (name, address, telephone,
     * fax) has its own text view and, except the name, an icon, and each is hidden when its model
     * field is empty.
     */
    inner class OrganisationAddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var organisationAddressNameTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_name_textView)
        var organisationAddressPinImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_map_pin_imageView)
        var organisationAddressOneTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_address_one_textView)
        var organisationAddressTelephoneTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_telephone_textView)
        var organisationAddressTelephoneImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_telephone_imageView)
        var organisationAddressFaxTitleTextView: TextView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_fax_textView)
        var organisationAddressFaxImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_fax_imageView)
        var organisationAddressArrowImageView: ImageView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_arrow_icon_image)
        var organisationAddressHTMLwebView: WebView =
            itemView.findViewById(R.id.services_bavaria_details_organisation_address_item_html_webView)
    }

    /**
     * Holder for a section heading whose text takes the dashboard tint colour.
     */
    inner class ServiceDetailsTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceItemTitleHeaderTextView: TextView =
            itemView.findViewById(R.id.services_items_title_header_textView)

    }

    /**
     * Holder for plain title rows with an arrow, used by both related-topic and
     * related-life-situation rows.
     */
    inner class ServicesBavariaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var serviceCitizenTitleTextView: TextView =
            itemView.findViewById(R.id.citizen_items_title_textView)
        var serviceCitizenArrowIconImageView: ImageView =
            itemView.findViewById(R.id.citizen_item_arrow_icon_image)

    }


    /**
     * Holder for a contact person: name, function, a portrait image and a tinted arrow.
     */
    inner class EmployeesBavariaCustomViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var contactItemNameTextView: TextView =
            itemView.findViewById(R.id.contact_person_item_name_textView)
        var contactPersonItemDetailsTextView: TextView =
            itemView.findViewById(R.id.contact_person_item_details_textView)
        var contactPersonProfileImageView: ImageView =
            itemView.findViewById(R.id.contact_person_item_profile_imageView)
        var contactPersonArrowIconImageView: ImageView =
            itemView.findViewById(R.id.contact_person_item_arrow_icon_image)
    }


    /**
     * Holder for an organisation with up to six address lines. Each line is paired with the map
     * pin icon of the same number, and both are shown or hidden together in onBindViewHolder.
     */
    inner class OrganisationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var topConstraintLayout: ConstraintLayout =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_constrain_layout)
        var organisationTitleTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_name_textView)
        var organisationAddressOneTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_one_textView)
        var organisationAddressTwoTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_two_textView)
        var organisationAddressThreeTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_three_textView)
        var organisationAddressFourTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_four_textView)
        var organisationAddressFiveTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_five_textView)
        var organisationAddressSixTextView: TextView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_six_textView)

        /**
         * The six pin icons follow the order of the six address text views above, so pin N belongs
         * to organisationChildAddressN.
         */
        var mapPinOneImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_imageView)
        var mapPinTwoImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_two_imageView)
        var mapPinThreeImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_three_imageView)
        var mapPinFourImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_four_imageView)
        var mapPinFiveImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_five_imageView)
        var mapPinSixImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_six_imageView)

        var arrowIconImageView: ImageView =
            itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_arrow_icon_image)
    }

    /**
     * Fills a holder from the model at position, choosing the branch by holder class. Holders are
     * recycled across rows of the same type, so each branch sets every visibility, text, margin
     * and alpha it uses in both cases of its checks. Otherwise values from an earlier row would
     * remain visible.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Expandable row: the WebView content, the layout visibility and the fade all follow
        // model.isExpanded. Tapping the row or the arrow flips the flag, and notifyItemChanged
        // rebinds the row so that this code runs again with the new state.
        if (holder is ServiceDetailsExpandedViewHolder) {
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]
            holder.titleTextView.text = model.titleText
            // This value is read once per bind. The click listener below captures it, so it
            // describes the state at bind time and not at the moment of the tap.
            val expanded = model.isExpanded
            if (expanded) {
                // The HTML is loaded only while the row is open. A null base URL means relative
                // links and resources in descriptionHtml have no base to resolve against.
                holder.webView.loadDataWithBaseURL(
                    null,
                    model.descriptionHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
                holder.expandLayout.visibility = View.VISIBLE

                // An ObjectAnimator built with a single target value starts from the view's
                // current alpha. Example: a WebView left at 0 by the collapsed branch fades from 0
                // to 1 over 500 ms.
                val fadeIn =
                    ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                fadeIn.duration = 500
                fadeIn.start()

            } else {
                // Loads an empty page so the previous HTML is no longer displayed, and clears
                // this WebView's history.
                holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                holder.webView.clearHistory()

                // Fades the WebView toward 0 over 500 ms. The expand layout is hidden right after
                // the fade starts, and the fade leaves alpha at 0 for the next expand to start
                // from.
                val fadeOut =
                    ObjectAnimator.ofFloat(holder.webView, "alpha", 0f)
                fadeOut.duration = 500
                fadeOut.start()
                holder.expandLayout.visibility = View.GONE

            }

            // Tapping anywhere on the row toggles it. position and expanded are the values
            // captured by this bind, and notifyItemChanged(position) leads to a rebind that shows
            // the new state.
            holder.itemView.setOnClickListener {
                // Only for a row that was collapsed at bind time: the WebView is blanked again
                // before the flag flips, so the rebind that opens the row starts from an empty
                // page and then loads the model's HTML.
                if (!expanded) {
                    holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
                    holder.webView.clearHistory();
                  }
                Timber.logMessage("SelectBefore${model.titleText}", "wwww")
                // The arrow receives the state the row is about to enter. Example: isExpanded is
                // false, so toggleArrow gets true, and the next line then sets isExpanded to true.
                AnimationsExpand.toggleArrow(holder.imageButtonView, !model.isExpanded)
                model.isExpanded = !model.isExpanded

                // This fade starts at once on the tap. The rebind caused by notifyItemChanged
                // starts its own fade toward 1 or 0 according to the new flag.
                val fadeIn =
                    ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                fadeIn.duration = 500
                fadeIn.start()
                notifyItemChanged(
                    position
                )
            }

            // The arrow button has its own listener because an ImageButton takes taps for itself,
            // so they do not reach the row's click listener. It flips the same model flag but does
            // no blanking or fade before the rebind.
            holder.imageButtonView.setOnClickListener {
                Timber.logMessage("SelectBefore${model.titleText}", "wwww")
                AnimationsExpand.toggleArrow(it, !model.isExpanded)
                model.isExpanded = !model.isExpanded
                notifyItemChanged(position)
            }
        } else if (holder is ServiceDetailsTopHeaderViewHolder) {
            // Top header row: its title and HTML are always shown, with no expand state.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]
            holder.topHeaderTitleTextView.text = model.titleText
            // Throws a NullPointerException if dashboardItem is null, and IllegalArgumentException
            // if its tintcolor cannot be parsed.
            holder.topHeaderTitleTextView.setTextColor(Color.parseColor(dashboardItem!!.tintcolor))

            holder.topHeaderHTMLwebView.visibility = View.VISIBLE
            // The WebView settings and clients are set again on every bind, using the current
            // values of the adapter's dashboard fields.
            holder.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            holder.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                holder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holder.topHeaderHTMLwebView,
                    dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                holder.topHeaderHTMLwebView.webViewClient =
                    CustomWebViewClient(activity, holder.topHeaderHTMLwebView, dashboardItem)
            }

            holder.topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            // Loads the model's HTML on every bind, so a recycled top header never shows an
            // earlier row's content.
            holder.topHeaderHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )
            holder.topHeaderHTMLwebView.setBackgroundColor(0x00000000)
            // A negative bottom margin of -5 (passed through dpsToPixels) reduces the space below
            // the WebView and tightens the gap to the next row.
            val topHeaderParams = holder.topHeaderHTMLwebView.layoutParams as ViewGroup.MarginLayoutParams
            topHeaderParams.bottomMargin = helper.dpsToPixels(activity, -5)
            holder.topHeaderHTMLwebView.layoutParams = topHeaderParams
            holder.topHeaderHTMLwebView.requestLayout()
            // Resets alpha to fully opaque on every bind, so a value left by an earlier use of
            // this view does not carry over.
            holder.topHeaderHTMLwebView.alpha = 1f

        } else if (holder is FooterLineViewHolder) {

            // descriptionHtml is not HTML in separator rows. It holds a marker string that selects
            // the margins and whether the line is drawn.
            holder.bottomFooterSeparationView.visibility = View.VISIBLE
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]
            // Marker for a separator under the top header: top margin 21 and bottom margin 2,
            // passed through dpsToPixels, with the line fully visible.
            if (model.descriptionHtml == "CITIZEN_TOP_BORDER_REMOVE") {
                Timber.logMessage("IAmTopHeaderLine", "LineHeader")
                val footerParams = holder.bottomFooterSeparationView.layoutParams as ViewGroup.MarginLayoutParams
                footerParams.topMargin = helper.dpsToPixels(activity, 21)
                footerParams.bottomMargin = helper.dpsToPixels(activity, 2)
                holder.bottomFooterSeparationView.layoutParams = footerParams

                holder.bottomFooterSeparationView.requestLayout()
                holder.bottomFooterSeparationView.alpha = 1f

            } else if (model.descriptionHtml == "CITIZEN_BOTTOM_PADDING_SPACER") {

                // Spacer marker: top margin 3 and bottom 2, and alpha 0 below. The view still
                // takes up layout space but draws nothing, which leaves padding with no visible
                // line.
                val footerParams = holder.bottomFooterSeparationView.layoutParams as ViewGroup.MarginLayoutParams
                footerParams.topMargin = helper.dpsToPixels(activity, 3)
                footerParams.bottomMargin = helper.dpsToPixels(activity, 2)
                holder.bottomFooterSeparationView.layoutParams = footerParams

                holder.bottomFooterSeparationView.requestLayout()
                // Alpha 0 hides the line without removing it from layout. The other two branches
                // set alpha back to 1, so a recycled spacer does not stay invisible.
                holder.bottomFooterSeparationView.alpha = 0f

            } else {

                // Any other separator text gives top margin 12 and bottom 2 with a visible line.
                // Example: an empty descriptionHtml takes this branch.
                val footerParams = holder.bottomFooterSeparationView.layoutParams as ViewGroup.MarginLayoutParams
                footerParams.topMargin = helper.dpsToPixels(activity, 12)
                footerParams.bottomMargin = helper.dpsToPixels(activity, 2)
                holder.bottomFooterSeparationView.layoutParams = footerParams

                holder.bottomFooterSeparationView.requestLayout()
                holder.bottomFooterSeparationView.alpha = 1f

            }

        } else if (holder is DocumentsViewHolder) {
            // Required-documents row: renders the model's HTML in a WebView and tints the arrow
            // icon.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.serviceDocumentHTMLwebView.visibility = View.VISIBLE
            holder.serviceDocumentHTMLwebView.settings?.javaScriptEnabled = true
            holder.serviceDocumentHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            if (dashboardMicrositeItem != null) {
                holder.serviceDocumentHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holder.serviceDocumentHTMLwebView,
                    dashboardItem
                )
            } else {
                holder.serviceDocumentHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holder.serviceDocumentHTMLwebView,
                    dashboardItem
                )
            }
            holder.serviceDocumentHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            holder.serviceDocumentHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )
            holder.serviceDocumentHTMLwebView.setBackgroundColor(0x00000000)
            // Returning true consumes every touch event before the WebView handles it, so the HTML
            // cannot be scrolled, selected or tapped, and touches only write a log line.
            holder.serviceDocumentHTMLwebView.setOnTouchListener { v, event ->
                Timber.logMessage("TimberOut", "hbvurebeiufc")
                true
            }
            val documentParams = holder.serviceDocumentHTMLwebView.layoutParams as ViewGroup.MarginLayoutParams
            // Bottom margin of -6 (through dpsToPixels) reduces the space under the documents
            // WebView, in the same way as the top header's -5.
            documentParams.bottomMargin = helper.dpsToPixels(activity, -6)
            holder.serviceDocumentHTMLwebView.layoutParams = documentParams

            holder.serviceDocumentHTMLwebView.requestLayout()
            holder.serviceDocumentHTMLwebView.alpha = 1f

            // The arrow tint is applied only when dashboardItem is non-null, but the colour comes
            // from GlobalApplication.servicesBavariaTintColor and not from the dashboard item
            // itself. When dashboardItem is null, only a log line is written.
            dashboardItem?.let { dashboard ->
                holder.serviceDocumentArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            // Only logs. When a microsite item is present, its backgroundImageNameOnlyDetails must
            // be non-null, because the !! on the check below throws a NullPointerException during
            // bind if it is null.
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                // Reaching this check requires backgroundImageNameOnlyDetails to be non-null. An
                // empty value only writes a log line and changes nothing on screen.
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }


        } else if (holder is LegalBasisViewHolder) {
            // Legal-basis and further-links row: a title, an optional regional subtitle and an
            // HTML WebView whose touch events are consumed.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.serviceLegalBasisTitleTextView.text = model.titleText
            holder.serviceLegalBasisRegionalTitleTextView.text = model.regionalAdditionTitle

            // The subtitle text is always set, but regionalAdditionBool alone decides whether it
            // is shown. Example: a non-empty regionalAdditionTitle with the flag false stays
            // hidden.
            if (model.regionalAdditionBool) {
                holder.serviceLegalBasisRegionalTitleTextView.visibility = View.VISIBLE
            } else {
                holder.serviceLegalBasisRegionalTitleTextView.visibility = View.GONE
            }


            holder.serviceLegalBasisHTMLwebView.visibility = View.VISIBLE
            holder.serviceLegalBasisHTMLwebView.settings?.javaScriptEnabled = true
            holder.serviceLegalBasisHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically =
                true
            if (dashboardMicrositeItem != null) {
                holder.serviceLegalBasisHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holder.serviceLegalBasisHTMLwebView,
                    dashboardItem
                )
            } else {
                holder.serviceLegalBasisHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    holder.serviceLegalBasisHTMLwebView,
                    dashboardItem
                )
            }
            holder.serviceLegalBasisHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            holder.serviceLegalBasisHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )
            holder.serviceLegalBasisHTMLwebView.setBackgroundColor(0x00000000)
            // Same consuming touch listener as the documents row: taps inside the HTML are
            // absorbed here and reach neither the links nor the WebView.
            holder.serviceLegalBasisHTMLwebView.setOnTouchListener { v, event ->
                Timber.logMessage("TimberOut", "hbvurebeiufc")
                true
            }
            val legalBasisParams = holder.serviceLegalBasisHTMLwebView.layoutParams as ViewGroup.MarginLayoutParams
            legalBasisParams.bottomMargin = helper.dpsToPixels(activity, -6)
            holder.serviceLegalBasisHTMLwebView.layoutParams = legalBasisParams

            holder.serviceLegalBasisHTMLwebView.requestLayout()
            holder.serviceLegalBasisHTMLwebView.alpha = 1f
            // A non-empty detailsUrl makes the title clickable, and its click handler only logs.
            // With an empty URL the title text is set the same way and no listener is added in
            // this bind.
            if (model.detailsUrl.isNotEmpty()) {
                holder.serviceLegalBasisTitleTextView.isClickable = true
                holder.serviceLegalBasisTitleTextView.text = model.titleText
                holder.serviceLegalBasisTitleTextView.setOnClickListener {
                    Timber.logMessage("TimberOut", "titleIstapped")

                }
            } else {
                Timber.logMessage("TimberOut", "urlIsEmpty")
                holder.serviceLegalBasisTitleTextView.text = model.titleText
            }

            // Tints the arrow with the global services tint, but only when dashboardItem is
            // non-null, following the documents branch.
            dashboardItem?.let { dashboard ->
                holder.serviceLegalBasisArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is ProcessItemViewHolder) {
            // Process row: title, optional regional subtitle and tinted arrow. There is no
            // WebView, so descriptionHtml is not used.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.serviceProcessTitleTextView.text = model.titleText
            holder.serviceProcessRegionalTitleTextView.text = model.regionalAdditionTitle

            // The regionalAdditionBool flag controls visibility in both directions, so a recycled
            // holder cannot keep a subtitle shown by an earlier row.
            if (model.regionalAdditionBool) {
                holder.serviceProcessRegionalTitleTextView.visibility = View.VISIBLE
            } else {
                holder.serviceProcessRegionalTitleTextView.visibility = View.GONE
            }

            // The colour comes from GlobalApplication.servicesBavariaTintColor and is applied only
            // when dashboardItem is non-null.
            dashboardItem?.let { dashboard ->
                holder.serviceProcessItemArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is FormulaItemViewHolder) {
            // Formula row: bound the same way as a process row, into the same view ids of the
            // shared process layout.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.serviceFormulaTitleTextView.text = model.titleText
            holder.serviceFormulaRegionalTitleTextView.text = model.regionalAdditionTitle

            if (model.regionalAdditionBool) {
                holder.serviceFormulaRegionalTitleTextView.visibility = View.VISIBLE
            } else {
                holder.serviceFormulaRegionalTitleTextView.visibility = View.GONE
            }

            dashboardItem?.let { dashboard ->
                holder.serviceFormulaItemArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
        } else if (holder is FormulaDataItemViewHolder) {
            // Supplementary-forms row. The title text is HTML, so anchors in it become clickable
            // links, and the holder's WebView is hidden on every bind.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            // LinkMovementMethod lets taps on URLSpans created by Html.fromHtml open the link.
            // Without it the links would appear as text but would not respond to taps.
            holder.serviceSupplementTextView.movementMethod = LinkMovementMethod.getInstance()
            // Html.fromHtml with a mode flag is available from API 24. FROM_HTML_MODE_LEGACY
            // separates block elements with two line breaks.
            holder.serviceSupplementTextView.text = Html.fromHtml(model.titleText, Html.FROM_HTML_MODE_LEGACY)

            // The WebView is hidden on every bind, and content appears only through the
            // HTML-rendered title.
            holder.serviceSupplementWebView.visibility = View.GONE
            if (model.detailsUrl.isNotEmpty()) {
                holder.serviceSupplementTextView.isClickable = true
                holder.serviceSupplementTextView.text =
                    Html.fromHtml(model.titleText, Html.FROM_HTML_MODE_LEGACY)
                // Makes the title selectable with the adapter's highlight colours. The movement
                // method is set again on the next line because making text selectable replaces it.
                textViewHighlight(holder.serviceSupplementTextView)

                holder.serviceSupplementTextView.movementMethod = LinkMovementMethod.getInstance()
                // Links in the title take the global services tint instead of the theme's default
                // link colour.
                holder.serviceSupplementTextView.setLinkTextColor(Color.parseColor(GlobalApplication.servicesBavariaTintColor))
                holder.serviceSupplementTextView.setOnClickListener {
                    Timber.logMessage("TimberOut", "titleIstapped")

                }
            } else {
                Timber.logMessage("TimberOut", "urlIsEmpty")
                // With an empty detailsUrl the raw titleText replaces the rendered HTML set above,
                // so any markup in it appears as plain text.
                holder.serviceSupplementTextView.text = model.titleText
            }

            dashboardItem?.let { dashboard ->
                holder.serviceSupplementArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is OrganisationAddressViewHolder) {
            // Organisation address row. Each optional piece is hidden together with its icon when
            // its field is empty, so rows with missing data do not leave blank lines.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            // An empty name hides the name view. Its text is not cleared, but it stays hidden
            // until a row with a name sets it.
            if (model.titleText.isEmpty()) {
                holder.organisationAddressNameTextView.visibility = View.GONE
            } else {
                holder.organisationAddressNameTextView.visibility = View.VISIBLE
                holder.organisationAddressNameTextView.text = model.titleText
            }

            // The address line and the map pin share this check. Example: an empty
            // organisationCompleteAddress hides both.
            if (model.organisationCompleteAddress.isEmpty()) {
                holder.organisationAddressOneTitleTextView.visibility = View.GONE
                holder.organisationAddressPinImageView.visibility = View.GONE
            } else {
                holder.organisationAddressOneTitleTextView.visibility = View.VISIBLE
                holder.organisationAddressOneTitleTextView.text =
                    model.organisationCompleteAddress
                holder.organisationAddressPinImageView.visibility = View.VISIBLE
            }

            // The telephone text and icon appear only with a number, and the number is also the
            // value passed to the click listener below.
            if (model.organisationAddressTelephone.isEmpty()) {
                holder.organisationAddressTelephoneTextView.visibility = View.GONE
                holder.organisationAddressTelephoneImageView.visibility = View.GONE
            } else {
                holder.organisationAddressTelephoneTextView.visibility = View.VISIBLE
                holder.organisationAddressTelephoneTextView.text =
                    model.organisationAddressTelephone
                holder.organisationAddressTelephoneImageView.visibility = View.VISIBLE
            }

            // The fax line and its icon follow the same empty-check rule as the telephone line.
            if (model.organisationAddressFax.isEmpty()) {
                holder.organisationAddressFaxTitleTextView.visibility = View.GONE
                holder.organisationAddressFaxImageView.visibility = View.GONE
            } else {
                holder.organisationAddressFaxTitleTextView.visibility = View.VISIBLE
                holder.organisationAddressFaxTitleTextView.text =
                    model.organisationAddressFax
                holder.organisationAddressFaxImageView.visibility = View.VISIBLE
            }

            // Name, address and fax become selectable text. The telephone view is not made
            // selectable and instead forwards taps through its click listener.
            textViewHighlight(holder.organisationAddressNameTextView)
            textViewHighlight(holder.organisationAddressOneTitleTextView)
            textViewHighlight(holder.organisationAddressFaxTitleTextView)


            // Forwards the tap to the registered listener with the bound position, the tag
            // "EMPLOYEE_PHONE" and the number. clickListen must have been set through
            // setClickItem, otherwise the !! throws.
            holder.organisationAddressTelephoneTextView.setOnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_PHONE",
                    model.organisationAddressTelephone
                )
            }

            // When organisationAddressWebViewHidden is true, the opening-hours WebView is removed
            // from layout and nothing is loaded into it in this bind.
            if (model.organisationAddressWebViewHidden) {
                Timber.logMessage("OpeningTimes", "EmptyNoContent")
                holder.organisationAddressHTMLwebView.visibility = View.GONE
            } else {
                Timber.logMessage("OpeningTimes", "Content:")
                holder.organisationAddressHTMLwebView.visibility = View.VISIBLE
                holder.organisationAddressHTMLwebView.settings?.javaScriptEnabled = true
                holder.organisationAddressHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically =
                    true
                if (dashboardMicrositeItem != null) {
                    holder.organisationAddressHTMLwebView.webViewClient = CustomWebViewClient(
                        activity,
                        holder.organisationAddressHTMLwebView,
                        dashboardItem
                    )
                } else {
                    holder.organisationAddressHTMLwebView.webViewClient = CustomWebViewClient(
                        activity,
                        holder.organisationAddressHTMLwebView,
                        dashboardItem
                    )
                }
                holder.organisationAddressHTMLwebView.webChromeClient =
                    CustomWebChromeClient(activity)
                holder.organisationAddressHTMLwebView.loadDataWithBaseURL(
                    null,
                    model.descriptionHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
                holder.organisationAddressHTMLwebView.setBackgroundColor(0x00000000)
                // The WebView's existing layout params are written back unchanged, followed by a
                // layout request.
                val organisationParams =
                    holder.organisationAddressHTMLwebView.layoutParams as ViewGroup.MarginLayoutParams
                holder.organisationAddressHTMLwebView.layoutParams = organisationParams

                holder.organisationAddressHTMLwebView.requestLayout()
                holder.organisationAddressHTMLwebView.alpha = 1f
            }

            // All four icons take the global services tint together, and only when dashboardItem
            // is non-null.
            dashboardItem?.let { dashboard ->
                holder.organisationAddressPinImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.organisationAddressTelephoneImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.organisationAddressFaxImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.organisationAddressArrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

            // The arrow appears only when the row has a detailsUrl. Example: an empty detailsUrl
            // gives a row with no arrow.
            if (model.detailsUrl.isEmpty()) {
                holder.organisationAddressArrowImageView.visibility = View.GONE
            } else {
                holder.organisationAddressArrowImageView.visibility = View.VISIBLE
            }


        } else if (holder is ServicesBavariaViewHolder) {
            // Related-topics and related-life-situations row: only the title and a tinted arrow
            // are set.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.serviceCitizenTitleTextView.visibility = View.VISIBLE
            holder.serviceCitizenTitleTextView.text = model.titleText

            // Arrow tint from GlobalApplication.servicesBavariaTintColor, gated on dashboardItem
            // being non-null, as in the other list rows.
            dashboardItem?.let { dashboard ->
                holder.serviceCitizenArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "$${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is ServiceDetailsTitleViewHolder) {
            // Section heading row: the title is shown and coloured with the dashboard tint.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.serviceItemTitleHeaderTextView.visibility = View.VISIBLE
            holder.serviceItemTitleHeaderTextView.text = model.titleText
            // Unlike the arrow tints, the heading colour comes from dashboard.tintcolor itself.
            // Without a dashboard item the text keeps the colour from its layout or from an
            // earlier bind.
            dashboardItem?.let { dashboard ->
                holder.serviceItemTitleHeaderTextView.setTextColor(Color.parseColor(dashboard.tintcolor))
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is EmployeesBavariaCustomViewHolder) {
            // Contact-person row. The portrait comes from the image URL when there is one.
            // Otherwise a default drawable is chosen by comparing the salutation with the
            // configured man and woman strings.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            holder.contactItemNameTextView.text = model.contactModuleFullName
            holder.contactPersonItemDetailsTextView.text = model.contactModuleFunction


            // Salutation value, matched exactly against config.genderBavariaManString and
            // config.genderBavariaWomanString.
            val contactSaturation = model.contactModuleSaturation
            val profileImage = model.contactModuleImageUrl
            // A non-empty URL takes priority over the salutation. Example: a row with a URL and a
            // male salutation gets the downloaded photo, not ic_man_default.
            if (profileImage.isNotEmpty()) {
                val profileParams =
                    holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                profileParams.bottomMargin = helper.dpsToPixels(activity, 5)
                // setPadding takes raw pixels, so this 5-pixel padding does not scale with screen
                // density, unlike the bottom margin set through dpsToPixels.
                holder.contactPersonProfileImageView.setPadding(5, 0, 5, 5)
                holder.contactPersonProfileImageView.layoutParams = profileParams

                holder.contactPersonProfileImageView.requestLayout()
                // Glide loads the URL with a circle crop and shows ic_profile_default while
                // loading and on failure. Skipping the memory cache and using
                // DiskCacheStrategy.NONE fetches the image again on every bind.
                Glide.with(activity).load(profileImage)
                    .placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default).transform(CircleCrop())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.contactPersonProfileImageView)
            } else if (contactSaturation == config.genderBavariaManString) {
                // Male salutation: same bottom margin, a wider 30-pixel padding that shrinks the
                // drawable inside the view, and the default man drawable.
                val profileParams =
                    holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                profileParams.bottomMargin = helper.dpsToPixels(activity, 5)

                holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                holder.contactPersonProfileImageView.layoutParams = profileParams
                holder.contactPersonProfileImageView.requestLayout()

                holder.contactPersonProfileImageView.setImageResource(R.drawable.ic_man_default)
            } else if (contactSaturation == config.genderBavariaWomanString) {
                val profileParams =
                    holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                profileParams.bottomMargin = helper.dpsToPixels(activity, 5)

                holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                holder.contactPersonProfileImageView.layoutParams = profileParams
                holder.contactPersonProfileImageView.requestLayout()

                holder.contactPersonProfileImageView.setImageResource(R.drawable.ic_woman_default)
            } else {
                // An unmatched salutation, including an empty one, falls back to the generic
                // profile drawable with the same margin and padding as the gendered defaults.
                val profileParams =
                    holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                profileParams.bottomMargin = helper.dpsToPixels(activity, 5)

                holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                holder.contactPersonProfileImageView.layoutParams = profileParams
                holder.contactPersonProfileImageView.requestLayout()

                holder.contactPersonProfileImageView.setImageResource(R.drawable.ic_profile_default)
            }

            // The contact arrow uses dashboard.tintcolor, not the global services tint used by the
            // other list rows.
            dashboardItem?.let { dashboard ->
                holder.contactPersonArrowIconImageView.setColorFilter(
                    Color.parseColor(dashboard.tintcolor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }


        } else if (holder is OrganisationItemViewHolder) {
            // Organisation row with up to six child addresses, each shown with its own map pin.
            val model: ServicesBavariaCollapseBlockObjectModel =
                serviceCollapesBlockObjectModel[position]

            // Sets equal left and right margins from leftRightPadFetch (19, passed through
            // dpsToPixels) on every bind.
            val topParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            topParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            topParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            holder.topConstraintLayout.layoutParams = topParams
            holder.topConstraintLayout.requestLayout()
            // The arrow is made visible on every bind. This branch never hides it.
            holder.arrowIconImageView.visibility = View.VISIBLE

            holder.organisationTitleTextView.text = model.titleText

            // Each of the six slots follows the same rule: show the text and its pin when the
            // field is non-empty, otherwise clear the text and hide both. Example: only addresses
            // one and two set gives two lines with two pins.
            if (model.organisationChildAddressOne.isNotEmpty()) {
                holder.organisationAddressOneTextView.visibility = View.VISIBLE
                holder.organisationAddressOneTextView.text = model.organisationChildAddressOne
                holder.mapPinOneImageView.visibility = View.VISIBLE
            } else {
                // The text is cleared as well as hidden, so a recycled holder holds no address
                // from an earlier organisation.
                holder.organisationAddressOneTextView.text = ""
                holder.organisationAddressOneTextView.visibility = View.GONE
                holder.mapPinOneImageView.visibility = View.GONE
            }

            if (model.organisationChildAddressTwo.isNotEmpty()) {
                holder.organisationAddressTwoTextView.visibility = View.VISIBLE
                holder.organisationAddressTwoTextView.text = model.organisationChildAddressTwo
                holder.mapPinTwoImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressTwoTextView.text = ""
                holder.organisationAddressTwoTextView.visibility = View.GONE
                holder.mapPinTwoImageView.visibility = View.GONE
            }

            if (model.organisationChildAddressThree.isNotEmpty()) {
                holder.organisationAddressThreeTextView.visibility = View.VISIBLE
                holder.organisationAddressThreeTextView.text = model.organisationChildAddressThree
                holder.mapPinThreeImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressThreeTextView.text = ""
                holder.organisationAddressThreeTextView.visibility = View.GONE
                holder.mapPinThreeImageView.visibility = View.GONE
            }

            if (model.organisationChildAddressFour.isNotEmpty()) {
                holder.organisationAddressFourTextView.visibility = View.VISIBLE
                holder.organisationAddressFourTextView.text = model.organisationChildAddressFour
                holder.mapPinFourImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressFourTextView.text = ""
                holder.organisationAddressFourTextView.visibility = View.GONE
                holder.mapPinFourImageView.visibility = View.GONE
            }

            if (model.organisationChildAddressFive.isNotEmpty()) {
                holder.organisationAddressFiveTextView.visibility = View.VISIBLE
                holder.organisationAddressFiveTextView.text = model.organisationChildAddressFive
                holder.mapPinFiveImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressFiveTextView.text = ""
                holder.organisationAddressFiveTextView.visibility = View.GONE
                holder.mapPinFiveImageView.visibility = View.GONE
            }

            if (model.organisationChildAddressSix.isNotEmpty()) {
                holder.organisationAddressSixTextView.visibility = View.VISIBLE
                holder.organisationAddressSixTextView.text = model.organisationChildAddressSix
                holder.mapPinSixImageView.visibility = View.VISIBLE
            } else {
                holder.organisationAddressSixTextView.text = ""
                holder.organisationAddressSixTextView.visibility = View.GONE
                holder.mapPinSixImageView.visibility = View.GONE
            }

            // The arrow and all six pins are tinted, including hidden ones, so a pin shown later
            // on a recycled holder already has the colour.
            dashboardItem?.let { dashboard ->
                holder.arrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinOneImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinTwoImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinThreeImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinFourImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinFiveImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

                holder.mapPinSixImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesBavariaTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            // When a microsite item is present, its backgroundImageNameOnlyDetails must be
            // non-null for the !! below. An empty value only logs.
            dashboardMicrositeItem?.let { micro ->
                dashboardMicrositeItem = micro
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )
                if (micro.backgroundImageNameOnlyDetails!!.isEmpty() || micro.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n ${this::class.java.name}"
                    )
                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
        }
    }

    /**
     * Maps the model's own viewType to the adapter's constants. Values 0 to 14 map to themselves,
     * and any other value, such as 15 or -1, becomes TYPE_COLLAPSE.
     */
    override fun getItemViewType(position: Int): Int {
        val item: ServicesBavariaCollapseBlockObjectModel = serviceCollapesBlockObjectModel[position]
        // The top-header code 0 is checked first and returned at once.
        if (item.viewType == TYPE_TOP_HEADER) {
            return TYPE_TOP_HEADER
        }

        // collapseItem is the same list element as item, so checking it against TYPE_COLLAPSE
        // works the same as checking item.
        val collapseItem: ServicesBavariaCollapseBlockObjectModel = serviceCollapesBlockObjectModel[position]
        return if (collapseItem.viewType == TYPE_COLLAPSE) {
            TYPE_COLLAPSE
        } else if (item.viewType == TYPE_FOOTER_LINE) {
            TYPE_FOOTER_LINE
        } else if (item.viewType == TYPE_HEADER_TITLE) {
            TYPE_HEADER_TITLE
        } else if (item.viewType == TYPE_REQUIRED_DOCUMENTS) {
            TYPE_REQUIRED_DOCUMENTS
        } else if (item.viewType == TYPE_LEGAL_BASIS) {
            TYPE_LEGAL_BASIS
        } else if (item.viewType == TYPE_PROCESS) {
            TYPE_PROCESS
        } else if (item.viewType == TYPE_FORMULA) {
            TYPE_FORMULA
        } else if (item.viewType == TYPE_SUPPLEMENTARY_FORMS) {
            TYPE_SUPPLEMENTARY_FORMS
        } else if (item.viewType == TYPE_FURTHER_LINKS) {
            TYPE_FURTHER_LINKS
        } else if (item.viewType == TYPE_RESPONSIBILITY) {
            TYPE_RESPONSIBILITY
        } else if (item.viewType == TYPE_RELATED_TOPICS) {
            TYPE_RELATED_TOPICS
        } else if (item.viewType == TYPE_RELATED_LIFE_SITUATIONS) {
            TYPE_RELATED_LIFE_SITUATIONS
        } else if (item.viewType == TYPE_CONTACT_PERSON) {
            TYPE_CONTACT_PERSON
        } else if (item.viewType == TYPE_ORGANISATION) {
            TYPE_ORGANISATION
        } else {
            // The fallback matches onCreateViewHolder's else branch, so an unknown code still gets
            // an expandable holder that onBindViewHolder can bind.
            TYPE_COLLAPSE
        }
    }

    /**
     * One row for each model, with no separate header or footer rows beyond those in the list
     * itself.
     */
    override fun getItemCount(): Int {
        return serviceCollapesBlockObjectModel.size
    }

    /**
     * The id of each row is its position, so ids only follow the same model while the list order
     * does not change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Makes a TextView selectable with the app's highlight colours for the selected text and the
     * selection handles.
     */
    private fun textViewHighlight(textViewCustom: TextView) {
        // Selectable text lets users copy addresses and titles. setTextIsSelectable also installs
        // its own movement method, which is why the supplementary-forms branch sets
        // LinkMovementMethod again afterwards.
        textViewCustom.setTextIsSelectable(true);
        textViewCustom.setHighlightColor(
            ContextCompat.getColor(
                activity,
                R.color.colorHighlighted
            )
        )
        // Hides the text cursor, which selectable text views could otherwise show.
        textViewCustom.setCursorVisible(false);
        // A transparent background keeps selectable views from changing the row's look.
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)

        // Passes the handle colour to the setHandlesColor helper imported from the helper package.
        setHandlesColor(
            textViewCustom,
            ContextCompat.getColor(
                activity,
                R.color.colorHighlightedBubbles
            )
        )
    }


    /**
     * Animates v's height from its current height to targetHeight over duration milliseconds,
     * easing out with DecelerateInterpolator. Example: height 0 to 300 over 250 ms grows quickly
     * at first and slows near 300.
     */
    fun expand(v: View, duration: Int, targetHeight: Int) {
        // A view that has not been laid out yet, such as one that was GONE, reports 0, and the
        // animation then starts from zero height.
        val prevHeight: Int = v.getHeight()
        // The view is made visible first so that the growing height is drawn while it animates.
        v.setVisibility(View.VISIBLE)
        val valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
        // Each frame writes the animated integer into layoutParams.height and requests layout,
        // since changing the params alone does not make the parent measure the view again.
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        })
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Turns the arrow to match isExpanded and then expands or collapses layoutExpand through
     * AnimationsExpand, returning the same flag so that a caller can store it.
     */
    private fun toggleLayout(isExpanded: Boolean, v: View, layoutExpand: LinearLayout): Boolean {
        AnimationsExpand.toggleArrow(v, isExpanded)
        if (isExpanded) {
            AnimationsExpand.expand(layoutExpand)
        } else {
            AnimationsExpand.collapses(layoutExpand)
        }
        // Returns the input unchanged. The method does not keep any state itself.
        return isExpanded
    }
}
