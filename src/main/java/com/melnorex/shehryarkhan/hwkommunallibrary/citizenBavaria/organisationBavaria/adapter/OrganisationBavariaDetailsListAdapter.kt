/*
 * Turns a list of OrganisationBavariaBlockObjectModel entries into the rows of an organisation
 * detail screen, one row per entry. getItemViewType maps each entry's viewType onto one of eight
 * row kinds, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then
 * picks its branch by the holder's runtime class, fills in text, hides empty optional fields and
 * tints icons with the color string kept in GlobalApplication.organisationBavariaTintColor.
 * Tinting needs a non-null dashboardItem, and web views get the longer CustomWebViewClient
 * constructor only when both the submodule and microsite entities were passed in. The top header's
 * email button reports taps through the listener set with setClickItem, so that listener must be
 * registered before the list is shown.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter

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
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.shape.MaterialShapeDrawable
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.OrganisationBavariaBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.EmailComposer
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.setHandlesColor
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.FooterLineViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.IClickItemListen
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The activity serves as the Context for inflating layouts, Glide loads, dimension conversions and
 * dial intents. The three optional dashboard entities change how rows look: dashboardItem turns on
 * tinting, and dashboardSubSingleItem together with dashboardMicrositeItem selects the richer web
 * view client. The model list is read by position and never changed here, so getItemCount and
 * every bind depend on it keeping the same order and size while the adapter is attached.
 */
class OrganisationBavariaDetailsListAdapter(recyclerView: RecyclerView,
                                            private var activity: Activity,
                                            private val organisationBavariaBlockObjectModel: List<OrganisationBavariaBlockObjectModel>,
                                            private var dashboardItem: DashboardEntity? = null,
                                            private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
                                            private var dashboardSubSingleItem: SubmodulesEntity? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the top header's email button taps. It is force-unwrapped in the click handler, so
     * a tap before setClickItem has been called throws a NullPointerException.
     */
    internal var clickListen: IClickItemListen? = null

    /**
     * These constants double as the values expected in each model's viewType field, because
     * getItemViewType compares that field with them directly. A model with viewType 3 gets the
     * title header row, for example. Any value outside 0 to 7 is shown as a services row.
     */
    var TYPE_TOP_HEADER: Int = 0
        private set
    val TYPE_ADDRESSES: Int = 1
    val TYPE_FOOTER_LINE: Int = 2
    val TYPE_HEADER_TITLE: Int = 3
    val TYPE_PARENT: Int = 4
    val TYPE_CHILDREN: Int = 5
    val TYPE_CONTACT_PERSON: Int = 6
    val TYPE_SERVICES: Int = 7
    /**
     * A margin in dp applied to both sides of the parent and child address cards. Each bind
     * converts it to pixels with helper.dpsToPixels, so the pixel margin follows the screen
     * density.
     */
    private val leftRightPadFetch: Int = 19

    /**
     * Supplies the gender strings that the contact person branch compares against to choose a
     * default portrait.
     */
    private val config = AppConfig()
    private val emailHelper = EmailComposer()
    /**
     * Supplies the label shown on services rows whose servicesOnlineProcess flag is set.
     */
    private var mainConfig = MainConfig()
    /**
     * Used for every dp-to-pixel conversion in this adapter: card side margins, contact image
     * bottom margin and services label margins.
     */
    private val helper = HelperDate()

    /**
     * Call this before the list becomes interactive, since the email click handler dereferences
     * the stored listener with no null check.
     */
    fun setClickItem(iClickListen: IClickItemListen) {
        this.clickListen = iClickListen
    }

    /**
     * Each recognized view type inflates its own layout without attaching it to the parent, which
     * is how RecyclerView expects item views to be created. The holder class chosen here is
     * exactly what onBindViewHolder tests with "is", so a new row kind needs a new branch in both
     * methods and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_TOP_HEADER) {
            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_bavaria_details_item_top_header, parent, false)
            holder = OrganisationDetailsTopHeaderViewHolder(view)
        } else if (viewType == TYPE_FOOTER_LINE) {
            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.bottom_footer_line_separation, parent, false)
            holder = FooterLineViewHolder(view)
        } else if (viewType == TYPE_ADDRESSES) {

            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_bavaria_details_addressed_item, parent, false)
            holder = OrganisationBavariaDetailsAddressesViewHolder(view)
        } else if (viewType == TYPE_PARENT) {

            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_bavaria_parent_addresses_item, parent, false)
            holder = OrganisationDetailsParentViewHolder(view)
        } else if (viewType == TYPE_HEADER_TITLE) {

            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.service_details_title_header_item, parent, false)
            holder = OrganisationDetailsTitleViewHolder(view)
        } else if (viewType == TYPE_CHILDREN) {

            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_bavaria_children_addresses_item, parent, false)
            holder = OrganisationDetailsChildViewHolder(view)
        } else if (viewType == TYPE_CONTACT_PERSON) {

            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.contact_person_item, parent, false)
            holder = ContactPersonItemViewHolder(view)
        } else if (viewType == TYPE_SERVICES) {

            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_details_service_item, parent, false)
            holder = ServicesInternalItemViewHolder(view)
        } else {
            /*Default View*/
            val view = LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_details_service_item, parent, false)
            holder = ServicesInternalItemViewHolder(view)
        }
        return holder
    }

    /**
     * Holds a card with a title and up to six address lines, each line paired with its own map pin
     * icon so that both can be hidden together. The constraint layout is kept so that its side
     * margins can be set at bind time.
     */
    inner class OrganisationDetailsParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_constrain_layout)
        var organisationTitleTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_name_textView)
        var organisationAddressOneTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_address_one_textView)
        var organisationAddressTwoTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_address_two_textView)
        var organisationAddressThreeTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_address_three_textView)
        var organisationAddressFourTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_address_four_textView)
        var organisationAddressFiveTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_address_five_textView)
        var organisationAddressSixTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_address_six_textView)

        var mapPinOneImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_map_pin_imageView)
        var mapPinTwoImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_map_pin_two_imageView)
        var mapPinThreeImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_map_pin_three_imageView)
        var mapPinFourImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_map_pin_four_imageView)
        var mapPinFiveImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_map_pin_five_imageView)
        var mapPinSixImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_map_pin_six_imageView)
        var arrowIconImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_parent_addresses_item_arrow_icon_image)
    }

    /**
     * Has the same structure as the parent card holder, but looks up its views in the children
     * layout ids, so the bind code for the two card kinds can match line for line.
     */
    inner class OrganisationDetailsChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var topConstraintLayout: ConstraintLayout = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_constrain_layout)
        var organisationTitleTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_name_textView)
        var organisationAddressOneTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_one_textView)
        var organisationAddressTwoTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_two_textView)
        var organisationAddressThreeTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_three_textView)
        var organisationAddressFourTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_four_textView)
        var organisationAddressFiveTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_five_textView)
        var organisationAddressSixTextView: TextView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_address_six_textView)

        var mapPinOneImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_imageView)
        var mapPinTwoImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_two_imageView)
        var mapPinThreeImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_three_imageView)
        var mapPinFourImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_four_imageView)
        var mapPinFiveImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_five_imageView)
        var mapPinSixImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_map_pin_six_imageView)
        var arrowIconImageView: ImageView = itemView.findViewById(R.id.organisation_bavaria_children_addresses_item_arrow_icon_image)
    }

    /**
     * Sets up a title, an expand button, a collapsible layout and an HTML web view. All one-off
     * styling and web view setup happens once here rather than on each bind. Color.parseColor
     * throws IllegalArgumentException if the stored tint string is not a valid color.
     */
    inner class OrganisationDetailsExpandedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleTextView: TextView = itemView.findViewById(R.id.organisation_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.organisation_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.organisation_details_expand_layoutExpand)
        val webView: WebView = itemView.findViewById(R.id.organisation_details_expand_html_webView)

        init {
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
            // The force unwrap assumes the drop-down arrow drawable resource exists. If
            // getDrawable returns null, creating this holder throws.
            val dotsAnimDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)
            val drawable = DrawableCompat.wrap(dotsAnimDrawable!!)
            DrawableCompat.setTint(drawable, Color.parseColor(GlobalApplication.organisationBavariaTintColor))
            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            // The visible tint of the button comes from this color filter. SRC_IN keeps the
            // arrow's shape and replaces its color with the tint.
            imageButtonView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_IN)
            // JavaScript and script-opened windows are turned on so that embedded HTML that relies
            // on scripts can run inside the row.
            webView.settings?.javaScriptEnabled = true
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // WebView client
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {

                // Chosen only when both the submodule and the microsite entity are non-null. If
                // either one is missing, the shorter constructor below gets only dashboardItem.
                webView.webViewClient = CustomWebViewClient(activity, webView, dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem)
            } else {

                webView.webViewClient = CustomWebViewClient(activity, webView, dashboardItem)
            }

            // WebView chrome client
            webView.webChromeClient = CustomWebChromeClient(activity)
            // A transparent background lets the row's own background show through behind the
            // loaded HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * Builds a services row with a title, a category label and an arrow. The label starts out
     * empty, and onBindViewHolder decides per row whether the label shows text or is faded out.
     */
    inner class ServicesInternalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val titleTextView: TextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.organisation_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)

        init {
            categoryTextView.text = ""
            val materialShapeDrawable = MaterialShapeDrawable()
            val gD = GradientDrawable()
            // The radius is in pixels, so the rounding looks smaller on denser screens. The
            // rounded drawable is applied only in the tinted branch below.
            gD.cornerRadius = 29f
            if (dashboardItem != null) {
                // The plain color background is replaced straight away by the rounded
                // GradientDrawable, which carries the same tint, so the label ends up as a tinted
                // pill.
                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                gD.setColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                categoryTextView.background = gD
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            // Centers the label text inside the pill whether or not it was tinted.
            categoryTextView.gravity = Gravity.CENTER
        }
    }

    /**
     * Opens the dialer for the given number; if it contains letters, only the part before the first letter run is dialed.
     */

    private fun callPhoneOnNumber(phoneNumber: String) {
        // Any ASCII letter anywhere in the string counts, and the whole string must match the
        // pattern. Digits and spaces alone, such as "089 1234", take the plain branch.
        val atLeastOneAlpha = phoneNumber.matches(".*[a-zA-Z]+.*".toRegex())
        Timber.logMessage("atLeastOneAlpha", "atLeastOneAlpha  $atLeastOneAlpha")
        if (atLeastOneAlpha) {
            // The string is split on each run of letters or colons plus any whitespace after it.
            // For "089 1234 ext: 5" this gives ["089 1234 ", "5"].
            val parts: List<String> = phoneNumber.split("[a-zA-Z:]+\\s*".toRegex())
            // Only the first piece is dialed, so in the example above the extension "5" is dropped
            // and "089 1234 " goes into the tel: URI.
            val parts2 = parts[0]

            for (str in parts) {
                Timber.logMessage("str", "str  $str")
            }
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$parts2"))
            activity.startActivity(intent)
        } else {
            // A number with no letters is passed through unchanged, spaces and symbols included.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
            activity.startActivity(intent)
        }
    }


    /**
     * Makes the given text view selectable so users can copy text from it. It uses the app's
     * highlight color, hides the caret and tints the selection handles through the setHandlesColor
     * extension. The background is forced to transparent so that making the view selectable does
     * not leave a visible box.
     */
    private fun textViewHighlight(textViewCustom : TextView) {
        textViewCustom.setTextIsSelectable(true)
        textViewCustom.highlightColor = ContextCompat.getColor(activity, R.color.colorHighlighted)
        textViewCustom.isCursorVisible = false
        textViewCustom.setBackgroundColor(Color.TRANSPARENT)
        textViewCustom.setHandlesColor(ContextCompat.getColor(activity, R.color.colorHighlightedBubbles))
    }


    /**
     * Branches on the holder's runtime class, which onCreateViewHolder chose from getItemViewType,
     * so each branch can assume the entry at this position has the matching viewType. Every branch
     * except the footer reads the model at the same position. The local functions in each branch
     * capture the smart-cast holder, which is why they are declared inside the branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Fills the top header with the title, an optional subtitle and an optional email button,
        // all taken from one model entry.
        if (holder is OrganisationDetailsTopHeaderViewHolder) {
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]

            Timber.logMessage("orgaToptitle", "TextTop " + organisationBavariaBlock.titleText)
            // An empty descriptionText hides the subtitle view completely. Setting the VISIBLE
            // state again in the other branch undoes a GONE left over when the holder was bound to
            // an earlier entry.
            fun showHideSubTitle() {
                if (organisationBavariaBlock.descriptionText.isEmpty()) holder.detailsSubTitleTextView.visibility = View.GONE
                else {
                    holder.detailsSubTitleTextView.visibility = View.VISIBLE
                    holder.detailsSubTitleTextView.text = organisationBavariaBlock.descriptionText
                }
            }

            // The button is shown only when topEmailButtonText is non-empty, and then it gets the
            // tint color as its background. That same text is what the click handler passes on.
            fun showHideEmailBtn() {
                if (organisationBavariaBlock.topEmailButtonText.isEmpty()) holder.emailBtnRelativeLayout.visibility = View.GONE
                else {
                    holder.emailBtnRelativeLayout.visibility = View.VISIBLE
                    holder.emailBtnRelativeLayout.setBackgroundColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
                }
            }

            fun showHideTitle() {
                holder.topHeaderTitleTextView.text = organisationBavariaBlock.titleText
                holder.topHeaderTitleTextView.setTextColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
            }

            // The title is set before textViewHighlight runs, and the subtitle text is set before
            // the subtitle is made selectable.
            showHideTitle()
            textViewHighlight(holder.topHeaderTitleTextView)
            showHideSubTitle()
            textViewHighlight(holder.detailsSubTitleTextView)
            showHideEmailBtn()

            // Position and text are captured when the row is bound, and the listener receives them
            // with the fixed action key "EMPLOYEE_EMAIL". If the list changes without a rebind,
            // the captured position can be out of date.
            holder.emailBtnRelativeLayout.setOnClickListener {
                Timber.logMessage("emailBtn", "EmailButtonPressed")
                clickListen!!.onItemClickDash(position, "EMPLOYEE_EMAIL", organisationBavariaBlock.topEmailButtonText)
            }
        } else if (holder is FooterLineViewHolder) {
            // The footer row takes no data from its model entry; it only makes the separator
            // visible.
            holder.bottomFooterSeparationView.visibility = View.VISIBLE
        } else if (holder is OrganisationBavariaDetailsAddressesViewHolder) {

            // Fills an address block with a name, a full address, a telephone number, a fax number
            // and an optional HTML section for opening times. Each field is hidden together with
            // its icon when its text is empty.
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]

            // An empty titleText hides the name line. Otherwise the line is shown again and
            // filled, which resets a recycled holder.
            fun showHideName() {
                if (organisationBavariaBlock.titleText.isEmpty()) holder.addressItemNameTextView.visibility = View.GONE
                else {
                    holder.addressItemNameTextView.visibility = View.VISIBLE
                    holder.addressItemNameTextView.text = organisationBavariaBlock.titleText
                }
            }

            // The map pin is hidden or shown together with the address line so that an empty
            // address leaves no stray icon.
            fun showHideAddresses() {
                if (organisationBavariaBlock.completeAddress.isEmpty()) {
                    holder.addressItemAddressOneTextView.visibility = View.GONE
                    holder.addressItemMapPinImageView.visibility = View.GONE
                } else {

                    holder.addressItemAddressOneTextView.visibility = View.VISIBLE
                    holder.addressItemAddressOneTextView.text = organisationBavariaBlock.completeAddress
                    holder.addressItemMapPinImageView.visibility = View.VISIBLE
                }
            }

            // Works like the address helper: the telephone text and its icon share one visibility,
            // based on whether addressArrayTelephone is empty.
            fun showHideTelephone() {
                if (organisationBavariaBlock.addressArrayTelephone.isEmpty()) {

                    holder.addressItemTelephoneTextView.visibility = View.GONE
                    holder.addressItemTelephoneImageView.visibility = View.GONE
                } else {

                    holder.addressItemTelephoneTextView.visibility = View.VISIBLE
                    holder.addressItemTelephoneTextView.text = organisationBavariaBlock.addressArrayTelephone
                    holder.addressItemTelephoneImageView.visibility = View.VISIBLE
                }
            }

            // The fax line and its icon are hidden or shown together, based on whether
            // addressArrayFax is empty.
            fun showHideFax() {
                if (organisationBavariaBlock.addressArrayFax.isEmpty()) {

                    holder.addressItemFaxTextView.visibility = View.GONE
                    holder.addressItemFaxImageView.visibility = View.GONE
                } else {

                    holder.addressItemFaxTextView.visibility = View.VISIBLE
                    holder.addressItemFaxTextView.text = organisationBavariaBlock.addressArrayFax
                    holder.addressItemFaxImageView.visibility = View.VISIBLE
                }
            }

        // These calls set text and visibility first, and the selectable styling is applied
        // afterwards.
        showHideName()
        showHideAddresses()
        showHideTelephone()
        showHideFax()

             textViewHighlight(holder.addressItemNameTextView)
             textViewHighlight(holder.addressItemAddressOneTextView)
             textViewHighlight(holder.addressItemFaxTextView)

            // The model's addressArrayWebViewHidden flag, not the HTML text, decides whether the
            // web view is shown. When the flag is false, addressArrayOpeningTimes is loaded even
            // if it is empty.
            fun hideShowWebView() {
                if (organisationBavariaBlock.addressArrayWebViewHidden) {

                    Timber.logMessage("OpeningTimes", "EmptyNoContent")
                    holder.addressItemHTMLwebView.visibility = View.GONE
                } else {

                    Timber.logMessage("OpeningTimes", "Content:")
                    holder.addressItemHTMLwebView.visibility = View.VISIBLE

                    // The client, chrome client and settings are set up again on every bind,
                    // because this holder's web view gets no setup when it is created.
                    holder.addressItemHTMLwebView.settings?.javaScriptEnabled = true
                    holder.addressItemHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
                    // WebView client
                    if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {

                        holder.addressItemHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.addressItemHTMLwebView, dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem)
                    } else {

                        holder.addressItemHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.addressItemHTMLwebView, dashboardItem)
                    }

                    // WebView chrome client
                    holder.addressItemHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
                    // The base URL is null, so the HTML is loaded as inline UTF-8 markup, and
                    // relative links resolve against about:blank rather than a site.
                    holder.addressItemHTMLwebView.loadDataWithBaseURL(null, organisationBavariaBlock.addressArrayOpeningTimes, "text/html", "UTF-8", null)
                    holder.addressItemHTMLwebView.setBackgroundColor(Color.TRANSPARENT)

                    val params = holder.addressItemHTMLwebView.layoutParams as ViewGroup.MarginLayoutParams
                    holder.addressItemHTMLwebView.layoutParams = params
                    holder.addressItemHTMLwebView.requestLayout()
                    holder.addressItemHTMLwebView.alpha = 1f
                }
            }

            hideShowWebView()

            // Tinting depends on dashboardItem alone. Without it, the three icons keep their
            // layout colors and only a log line is written.
            if (dashboardItem != null) {
                holder.addressItemMapPinImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.addressItemTelephoneImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.addressItemFaxImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is OrganisationDetailsParentViewHolder) {

            // Fills a parent organisation card with its title and six optional address lines taken
            // from the parentAddress fields of the entry.
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]

            // The cast assumes the card sits in a parent whose layout params support margins. Both
            // side margins become the pixel value of leftRightPadFetch, for example 19dp is about
            // 57px at density 3.0.
            val layoutParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Setting the margin in pixels
            layoutParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            layoutParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            holder.topConstraintLayout.layoutParams = layoutParams
            holder.topConstraintLayout.requestLayout()
            // The arrow is made visible on every bind, whatever the entry contains.
            holder.arrowIconImageView.visibility = View.VISIBLE

            fun showHideTitle() {
                holder.organisationTitleTextView.text = organisationBavariaBlock.titleText
            }

            // Each address helper pairs one text line with its own map pin. A non-empty field
            // shows both, and an empty field hides both.
            fun showHideParentAddressOne() {
                if (organisationBavariaBlock.parentAddressOne.isNotEmpty()) {

                    holder.organisationAddressOneTextView.visibility = View.VISIBLE
                    holder.organisationAddressOneTextView.text = organisationBavariaBlock.parentAddressOne
                    holder.mapPinOneImageView.visibility = View.VISIBLE
                } else {

                    // The text is cleared before the line is hidden, so a recycled holder cannot
                    // show an earlier entry's address if something later makes the line visible
                    // again.
                    holder.organisationAddressOneTextView.text = ""
                    holder.organisationAddressOneTextView.visibility = View.GONE
                    holder.mapPinOneImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressTwo() {
                if (organisationBavariaBlock.parentAddressTwo.isNotEmpty()) {

                    holder.organisationAddressTwoTextView.visibility = View.VISIBLE
                    holder.organisationAddressTwoTextView.text = organisationBavariaBlock.parentAddressTwo
                    holder.mapPinTwoImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressTwoTextView.text = ""
                    holder.organisationAddressTwoTextView.visibility = View.GONE
                    holder.mapPinTwoImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressThree() {
                if (organisationBavariaBlock.parentAddressThree.isNotEmpty()) {

                    holder.organisationAddressThreeTextView.visibility = View.VISIBLE
                    holder.organisationAddressThreeTextView.text = organisationBavariaBlock.parentAddressThree
                    holder.mapPinThreeImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressThreeTextView.text = ""
                    holder.organisationAddressThreeTextView.visibility = View.GONE
                    holder.mapPinThreeImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressFour() {
                if (organisationBavariaBlock.parentAddressFour.isNotEmpty()) {

                    holder.organisationAddressFourTextView.visibility = View.VISIBLE
                    holder.organisationAddressFourTextView.text = organisationBavariaBlock.parentAddressFour
                    holder.mapPinFourImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressFourTextView.text = ""
                    holder.organisationAddressFourTextView.visibility = View.GONE
                    holder.mapPinFourImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressFive() {
                if (organisationBavariaBlock.parentAddressFive.isNotEmpty()) {

                    holder.organisationAddressFiveTextView.visibility = View.VISIBLE
                    holder.organisationAddressFiveTextView.text = organisationBavariaBlock.parentAddressFive
                    holder.mapPinFiveImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressFiveTextView.text = ""
                    holder.organisationAddressFiveTextView.visibility = View.GONE
                    holder.mapPinFiveImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressSix() {
                if (organisationBavariaBlock.parentAddressSix.isNotEmpty()) {

                    holder.organisationAddressSixTextView.visibility = View.VISIBLE
                    holder.organisationAddressSixTextView.text = organisationBavariaBlock.parentAddressSix
                    holder.mapPinSixImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressSixTextView.text = ""
                    holder.organisationAddressSixTextView.visibility = View.GONE
                    holder.mapPinSixImageView.visibility = View.GONE
                }
            }

            // The title is set with no emptiness check, so an empty titleText gives a blank title
            // line rather than hiding it.
            showHideTitle()
            showHideParentAddressOne()
            showHideParentAddressTwo()
            showHideParentAddressThree()
            showHideParentAddressFour()
            showHideParentAddressFive()
            showHideParentAddressSix()

            // Every line is made selectable, including hidden ones, which has no visible effect
            // until the line is shown.
            textViewHighlight(holder.organisationTitleTextView)
             textViewHighlight(holder.organisationAddressOneTextView)
              textViewHighlight(holder.organisationAddressTwoTextView)
              textViewHighlight(holder.organisationAddressThreeTextView)
              textViewHighlight(holder.organisationAddressFourTextView)
              textViewHighlight(holder.organisationAddressFiveTextView)
              textViewHighlight(holder.organisationAddressSixTextView)

            // The arrow and all six pins are tinted together, and only when dashboardItem is
            // present. Pins that are hidden still get the filter, so they are already tinted if a
            // later bind shows them.
            if (dashboardItem != null) {
                holder.arrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)

                holder.mapPinOneImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinTwoImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinThreeImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinFourImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinFiveImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinSixImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            // This block only writes log lines. The assignment stores the same non-null value the
            // field already holds. The force unwrap throws if backgroundImageNameOnlyDetails is
            // null, so every bind here needs that field to be non-null whenever a microsite entity
            // was passed in.
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is OrganisationDetailsTitleViewHolder) {

            // A title header row always shows its title text, and turns it to the tint color only
            // when dashboardItem is set.
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]
            holder.serviceItemTitleHeaderTextView.visibility = View.VISIBLE
            holder.serviceItemTitleHeaderTextView.text = organisationBavariaBlock.titleText

            if (dashboardItem != null) {
                holder.serviceItemTitleHeaderTextView.setTextColor(Color.parseColor(GlobalApplication.organisationBavariaTintColor))
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            // Like the parent card branch, this only logs. It also requires
            // backgroundImageNameOnlyDetails to be non-null whenever dashboardMicrositeItem is
            // present.
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is OrganisationDetailsChildViewHolder) {

            // Fills a child organisation card in the same way as the parent card, with the same
            // side margins and arrow, but the text comes from the entry's childAddress fields.
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]

            val layoutParams = holder.topConstraintLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Setting the margin in pixels
            layoutParams.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            layoutParams.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            holder.topConstraintLayout.layoutParams = layoutParams
            holder.topConstraintLayout.requestLayout()
            holder.arrowIconImageView.visibility = View.VISIBLE

            fun showHideTitle() {
                holder.organisationTitleTextView.text = organisationBavariaBlock.titleText
            }

            // Despite their names, these helpers read the childAddressOne to childAddressSix
            // fields. Each one hides its line and pin together when its field is empty.
            fun showHideParentAddressOne() {
                if (organisationBavariaBlock.childAddressOne.isNotEmpty()) {

                    holder.organisationAddressOneTextView.visibility = View.VISIBLE
                    holder.organisationAddressOneTextView.text = organisationBavariaBlock.childAddressOne
                    holder.mapPinOneImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressOneTextView.text = ""
                    holder.organisationAddressOneTextView.visibility = View.GONE
                    holder.mapPinOneImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressTwo() {
                if (organisationBavariaBlock.childAddressTwo.isNotEmpty()) {

                    holder.organisationAddressTwoTextView.visibility = View.VISIBLE
                    holder.organisationAddressTwoTextView.text = organisationBavariaBlock.childAddressTwo
                    holder.mapPinTwoImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressTwoTextView.text = ""
                    holder.organisationAddressTwoTextView.visibility = View.GONE
                    holder.mapPinTwoImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressThree() {
                if (organisationBavariaBlock.childAddressThree.isNotEmpty()) {

                    holder.organisationAddressThreeTextView.visibility = View.VISIBLE
                    holder.organisationAddressThreeTextView.text = organisationBavariaBlock.childAddressThree
                    holder.mapPinThreeImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressThreeTextView.text = ""
                    holder.organisationAddressThreeTextView.visibility = View.GONE
                    holder.mapPinThreeImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressFour() {
                if (organisationBavariaBlock.childAddressFour.isNotEmpty()) {

                    holder.organisationAddressFourTextView.visibility = View.VISIBLE
                    holder.organisationAddressFourTextView.text = organisationBavariaBlock.childAddressFour
                    holder.mapPinFourImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressFourTextView.text = ""
                    holder.organisationAddressFourTextView.visibility = View.GONE
                    holder.mapPinFourImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressFive() {
                if (organisationBavariaBlock.childAddressFive.isNotEmpty()) {

                    holder.organisationAddressFiveTextView.visibility = View.VISIBLE
                    holder.organisationAddressFiveTextView.text = organisationBavariaBlock.childAddressFive
                    holder.mapPinFiveImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressFiveTextView.text = ""
                    holder.organisationAddressFiveTextView.visibility = View.GONE
                    holder.mapPinFiveImageView.visibility = View.GONE
                }
            }

            fun showHideParentAddressSix() {
                if (organisationBavariaBlock.childAddressSix.isNotEmpty()) {

                    holder.organisationAddressSixTextView.visibility = View.VISIBLE
                    holder.organisationAddressSixTextView.text = organisationBavariaBlock.childAddressSix
                    holder.mapPinSixImageView.visibility = View.VISIBLE
                } else {

                    holder.organisationAddressSixTextView.text = ""
                    holder.organisationAddressSixTextView.visibility = View.GONE
                    holder.mapPinSixImageView.visibility = View.GONE
                }
            }

            // Unlike the parent card, this branch does not apply textViewHighlight, so child
            // address lines cannot be selected.
            showHideTitle()
            showHideParentAddressOne()
            showHideParentAddressTwo()
            showHideParentAddressThree()
            showHideParentAddressFour()
            showHideParentAddressFive()
            showHideParentAddressSix()
            // The arrow and six pins are tinted with the same color and mode as the parent card,
            // and only when dashboardItem is set.
            if (dashboardItem != null) {
                holder.arrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)

                holder.mapPinOneImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinTwoImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinThreeImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinFourImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinFiveImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
                holder.mapPinSixImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            // This branch only logs and has the same non-null requirement on
            // backgroundImageNameOnlyDetails as the other branches.
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is ContactPersonItemViewHolder) {

            // Fills a contact person row with a name, a function and a portrait. The portrait
            // comes either from a remote URL or from a default drawable chosen by gender.
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]
            fun showContactPersonTitle() {
                // Both branches make the portrait visible, so the portrait view is shown whether
                // or not a URL is present.
                if (organisationBavariaBlock.contactProfileImageUrl.isNotEmpty()) {

                    holder.contactPersonProfileImageView.visibility = View.VISIBLE
                } else {

                    holder.contactPersonProfileImageView.visibility = View.VISIBLE
                }
            }

            // FullName of the ContactPerson
            showContactPersonTitle()
            holder.contactItemNameTextView.text = organisationBavariaBlock.contactFullName

            // Contact Person Function in the Organisation
            holder.contactPersonItemDetailsTextView.text = organisationBavariaBlock.contactFunction

            // ContactPerson ProfileImages
            val genderPerson = organisationBavariaBlock.contactGender
            // A non-empty URL takes priority over gender. The gender string is used only when no
            // URL is given.
            val contactImageUrl = organisationBavariaBlock.contactProfileImageUrl
            // Check if contactImageUrl is not empty
            if (contactImageUrl.isNotEmpty()) {
                // With the memory cache skipped and no disk caching, the image is downloaded again
                // on every bind. CircleCrop trims it to a circle, and the default profile drawable
                // stands in while loading and on failure.
                Glide.with(activity)
                        .load(contactImageUrl)
                        .placeholder(R.drawable.ic_profile_default) // Placeholder image while the image is loading
                        .error(R.drawable.ic_profile_default) // Error image in case loading fails
                        .transform(CircleCrop())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.contactPersonProfileImageView!!)
            } else {
                // Clearing cancels any Glide load still pending for this view from an earlier
                // bind, so a late download cannot overwrite the default portrait set below.
                Glide.with(activity).clear(holder.contactPersonProfileImageView)
                // The gender is matched by exact string equality against the values in AppConfig.
                // Any other value, including an empty one, falls to the generic default image.
                if (genderPerson == config.genderBavariaManString) {
                    val layoutParams = holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    // Setting the margin in pixels
                    layoutParams.bottomMargin = helper.dpsToPixels(activity, 5)
                    // The padding is in raw pixels (30 left, right and bottom), while the bottom
                    // margin of 5 is converted from dp. All three gender branches apply the same
                    // spacing and differ only in the drawable.
                    holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                    holder.contactPersonProfileImageView.layoutParams = layoutParams
                    holder.contactPersonProfileImageView.requestLayout()
                    holder.contactPersonProfileImageView!!.setImageResource(R.drawable.ic_man_default) // Use a default male image
                } else if (genderPerson == config.genderBavariaWomanString) {
                    val layoutParams = holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    // Setting the margin in pixels
                    layoutParams.bottomMargin = helper.dpsToPixels(activity, 5)
                    holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                    holder.contactPersonProfileImageView.layoutParams = layoutParams
                    holder.contactPersonProfileImageView.requestLayout()
                    holder.contactPersonProfileImageView!!.setImageResource(R.drawable.ic_woman_default) // Use a default female image
                } else {
                    val layoutParams = holder.contactPersonProfileImageView.layoutParams as ViewGroup.MarginLayoutParams
                    // Setting the margin in pixels
                    layoutParams.bottomMargin = helper.dpsToPixels(activity, 5)
                    holder.contactPersonProfileImageView.setPadding(30, 0, 30, 30)
                    holder.contactPersonProfileImageView.layoutParams = layoutParams
                    holder.contactPersonProfileImageView.requestLayout()
                    holder.contactPersonProfileImageView!!.setImageResource(R.drawable.ic_profile_default) // Use a default image for unspecified gender
                }
            }

            // The arrow is tinted only when dashboardItem is set. The portrait is never tinted.
            if (dashboardItem != null) {
                holder.contactPersonArrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            // This block only logs, but it still requires backgroundImageNameOnlyDetails to be
            // non-null whenever a microsite entity exists.
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is ServicesInternalItemViewHolder) {

            // Fills a services row with its title and shows the online process label only for
            // entries whose servicesOnlineProcess flag is true.
            val organisationBavariaBlock = organisationBavariaBlockObjectModel[position]
            holder.titleTextView.text = organisationBavariaBlock.titleText

            // Both branches set text, alpha and both margins, so a recycled holder never keeps the
            // label or spacing from the row it showed before.
            if (organisationBavariaBlock.servicesOnlineProcess) {
                holder.categoryTextView.text = mainConfig.servicesModuleOnlineProcessText
                holder.categoryTextView.alpha = 1f
                // For an online process row, the label gets 16dp above and 28dp below it, each
                // converted to pixels for the current screen.
                val layoutParams = holder.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                // Setting the margin in pixels
                layoutParams.bottomMargin = helper.dpsToPixels(activity, 28)
                layoutParams.topMargin = helper.dpsToPixels(activity, 16)
                holder.categoryTextView.layoutParams = layoutParams
                holder.categoryTextView.requestLayout()
            } else {
                // Other rows keep the label in the layout but fully transparent. Its margins are
                // taken from helper.pixelsToDps for 0 and -30 instead of the dp conversion used
                // above.
                holder.categoryTextView.text = ""
                holder.categoryTextView.alpha = 0f
                val layoutParams = holder.categoryTextView.layoutParams as ViewGroup.MarginLayoutParams
                // Setting the margin in pixels
                layoutParams.bottomMargin = helper.pixelsToDps(activity, 0)
                layoutParams.topMargin = helper.pixelsToDps(activity, -30)
                holder.categoryTextView.layoutParams = layoutParams
                holder.categoryTextView.requestLayout()
            }

            // The arrow is tinted only when dashboardItem exists. Otherwise only a log line is
            // written.
            if (dashboardItem != null) {
                holder.arrowImageView.setColorFilter(Color.parseColor(GlobalApplication.organisationBavariaTintColor), PorterDuff.Mode.SRC_ATOP)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            // Logging only, with the same non-null requirement on backgroundImageNameOnlyDetails
            // as the other bind branches.
            dashboardMicrositeItem?.let {
                this.dashboardMicrositeItem = it
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                if (it.backgroundImageNameOnlyDetails!!.isEmpty() || it.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } ?: run {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        }

    }

    /**
     * Passes the model's viewType through when it equals one of the eight constants. For example,
     * viewType 6 returns TYPE_CONTACT_PERSON, and a value such as 9 or -1 falls back to
     * TYPE_SERVICES. The result therefore always lies in 0 to 7.
     */
    override fun getItemViewType(position: Int): Int {

        return if (organisationBavariaBlockObjectModel[position].viewType == TYPE_TOP_HEADER) {
            TYPE_TOP_HEADER
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_FOOTER_LINE) {
            TYPE_FOOTER_LINE
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_ADDRESSES) {
            TYPE_ADDRESSES
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_PARENT) {
            TYPE_PARENT
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_HEADER_TITLE) {
            TYPE_HEADER_TITLE
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_CHILDREN) {
            TYPE_CHILDREN
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_CONTACT_PERSON) {
            TYPE_CONTACT_PERSON
        } else if (organisationBavariaBlockObjectModel[position].viewType == TYPE_SERVICES) {
            TYPE_SERVICES
        } else {
            // An unknown viewType renders as a services row, the same layout that
            // onCreateViewHolder uses as its default.
            TYPE_SERVICES
        }
    }

    /**
     * One row per model entry. An empty list shows no rows and never calls the bind code.
     */
    override fun getItemCount(): Int {

        return organisationBavariaBlockObjectModel.size
    }

    /**
     * The id is simply the position, so an entry's id changes whenever entries before it are added
     * or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
