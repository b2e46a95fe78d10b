/*
 * Drives a RecyclerView that shows a service's detail page as a vertical list of blocks, one per
 * entry of serviceCollapesBlockObjectModel. getItemViewType reads each entry's viewType,
 * onCreateViewHolder inflates a matching layout and holder, and onBindViewHolder fills that holder
 * from the same entry. Binding mostly loads HTML into WebViews, sets texts, hides empty fields and
 * tints icons. Collapsible blocks keep their open or closed state in the model's isExpanded flag,
 * so a click flips the flag and asks for a rebind rather than changing the views directly. The
 * optional dashboard entities choose which CustomWebViewClient constructor is used and whether
 * icons are tinted, and dashboardItem must be non-null wherever its tintcolor is read.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model.ServicesTSACollapseBlockObjectModel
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
 * Holds the model list, the host activity and up to three optional dashboard entities. The list is
 * only read by index, so its size and order define the rows. An entry whose viewType is not one of
 * the TYPE_ codes below is drawn as a collapsible block. The activity is used for inflation,
 * Glide, resources and as the context for every WebView client.
 */
class ServiceTSADetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val serviceCollapesBlockObjectModel: List<ServicesTSACollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mainConfig = MainConfig()
    /**
     * Supplies genderBavariaManString and genderBavariaWomanString, which are compared with
     * contactModuleSaturation to pick a default portrait for contacts that have no image URL.
     */
    private val config = AppConfig()
    /**
     * Used here only through helper.dpsToPixels, which turns the dp margins set in
     * onBindViewHolder into the pixel values that layout params expect.
     */
    private val helper = HelperDate()
    /**
     * Horizontal margin in dp for both sides of organisation rows. The value stays in dp here and
     * is converted with helper.dpsToPixels each time such a row is bound.
     */
    private val leftRightPadFetch = 19

    // IClickItemListen interface
    internal var clickListen: IClickItemListen? = null

    // Set click listeners
    fun setClickItem(iClickListen: IClickItemListen) {
        // Must be called before a tap reaches a handler that uses clickListen!!, or that handler
        // throws. A later call replaces the earlier listener.
        clickListen = iClickListen
    }

    /**
     * View type codes. getItemViewType returns them and onCreateViewHolder maps each one to a
     * layout, so the viewType stored in each model entry must use the same numbers. For example,
     * an entry with viewType 9 becomes a contact person row and one with 10 becomes an
     * organisation row.
     */
    val TYPE_TOP_HEADER = 0
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_PROCESS = 4
    val TYPE_FORMULA = 5
    val TYPE_SUPPLEMENTARY_FORMS = 6
    val TYPE_RELATED_TOPICS = 7
    val TYPE_RELATED_LIFE_SITUATIONS = 8
    val TYPE_CONTACT_PERSON = 9
    val TYPE_ORGANISATION = 10

    /**
     * Chooses the layout and holder from viewType alone. TYPE_PROCESS and TYPE_FORMULA share one
     * layout but use different holders. Both related types share citizen_title_item and
     * ServicesBavariaViewHolder. Any unmatched code falls back to the collapsible layout. Every
     * view is inflated with parent but attachToRoot false, because RecyclerView attaches item
     * views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view
        if (viewType == TYPE_TOP_HEADER) {
            val serviceDetailsItemTopHeader = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_top_header, parent, false)

            return ServiceDetailsTopHeaderViewHolder(serviceDetailsItemTopHeader)
        } else if (viewType == TYPE_COLLAPSE) {
            val serviceDetailsItem = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_expand, parent, false)

            // Creating this holder runs its init block, which reads dashboardItem!!, so
            // collapsible rows cannot be created while dashboardItem is null.
            return ServiceDetailsExpandedViewHolder(serviceDetailsItem)

        } else if (viewType == TYPE_FOOTER_LINE) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.bottom_footer_line_separation, parent, false)

            return FooterLineViewHolder(footerLine)

        } else if (viewType == TYPE_HEADER_TITLE) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.service_details_title_header_item, parent, false)

            return ServiceDetailsTitleViewHolder(footerLine)

        } else if (viewType == TYPE_PROCESS) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.services_bavaria_details_process_item, parent, false)

            return ProcessItemViewHolder(footerLine)

        } else if (viewType == TYPE_FORMULA) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.services_bavaria_details_process_item, parent, false)

            // Uses the same layout file as the process row, but FormulaItemViewHolder looks up its
            // own view ids in it.
            return FormulaItemViewHolder(footerLine)

        } else if (viewType == TYPE_SUPPLEMENTARY_FORMS) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.services_bavaria_details_supplementary_forms_item, parent, false)

            return FormulaDataItemViewHolder(footerLine)

        } else if (viewType == TYPE_RELATED_TOPICS) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.citizen_title_item, parent, false)

            // Related topics and related life situations use the same layout and holder. The two
            // types differ only in the code stored on the model entry.
            return ServicesBavariaViewHolder(footerLine)

        } else if (viewType == TYPE_RELATED_LIFE_SITUATIONS) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.citizen_title_item, parent, false)

            return ServicesBavariaViewHolder(footerLine)

        } else if (viewType == TYPE_CONTACT_PERSON) {

            val chlidInfo =
                LayoutInflater.from(activity)
                    .inflate(R.layout.contact_person_item, parent, false)

            // Contact rows get a portrait, a name, a function line and an arrow, all filled by the
            // EmployeesBavariaCustomViewHolder branch of onBindViewHolder.
            return EmployeesBavariaCustomViewHolder(chlidInfo)

        } else if (viewType == TYPE_ORGANISATION) {
            val footerLine =
                LayoutInflater.from(activity)
                    .inflate(R.layout.organisation_bavaria_children_addresses_item, parent, false)
            return OrganisationItemViewHolder(footerLine)

        } else {
            val serviceDetailsItem = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_expand, parent, false)

            return ServiceDetailsExpandedViewHolder(serviceDetailsItem)
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the holder's runtime class rather than on getItemViewType, so each branch
        // expects the entry at position to carry the fields that branch reads. Every branch reads
        // serviceCollapesBlockObjectModel[position] afresh, so a rebind after a model change shows
        // the new values.
        if (holder is ServiceDetailsExpandedViewHolder) {
            val model = serviceCollapesBlockObjectModel[position]
            val expandedHolder = holder

            val titleTextView = expandedHolder.titleTextView
            titleTextView.text = model.titleText

            // Read once per bind. The click handlers below capture this snapshot, but they flip
            // model.isExpanded itself, so the next bind sees the new value.
            val expandViewState = model.isExpanded
            // Sets the arrow to match the stored state on every bind, so a recycled holder shows
            // this row's arrow direction rather than the one from the row it last displayed.
            AnimationsExpand.toggleArrow(expandedHolder.imageButtonView, expandViewState)

            if (expandViewState) {
                // HTML is loaded only while the block is open, so a closed block carries no page
                // content. The base URL and the history URL are both null.
                expandedHolder.webView.loadDataWithBaseURL(
                    null,
                    model.descriptionHtml,
                    "text/html",
                    "UTF-8",
                    null
                )
                expandedHolder.expandLayout.visibility = View.VISIBLE

                // Fades the WebView in over 500 ms. ofFloat with a single value animates from the
                // view's current alpha, so a view already at 1 shows no change.
                ObjectAnimator.ofFloat(expandedHolder.webView, "alpha", 1f).apply {
                    duration = 500
                }.start()
            } else {
                // A closed block loads an empty page, so a recycled holder does not keep showing
                // the previous row's HTML.
                expandedHolder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
                // Only this WebView's history is cleared; cookies and web storage are
                // process-wide and are left alone.
                expandedHolder.webView.clearHistory()
                // Leaves the WebView at alpha 0, which is where the open branch above starts its
                // fade back to 1.
                ObjectAnimator.ofFloat(expandedHolder.webView, "alpha", 0f).apply {
                    duration = 500
                }.start()
                expandedHolder.expandLayout.visibility = View.GONE
            }

            // Full layout clickable
            holder.itemView.setOnClickListener {

                // expandViewState is the state at bind time, so this runs when a closed row is
                // being opened. The WebView is blanked and its history cleared before the rebind
                // loads fresh HTML.
                if (!expandViewState) {
                    holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
                    holder.webView.clearHistory()
                }
                Timber.logMessage("SelectBefore" + model.titleText, "wwww")
                // The arrow turns at once as feedback, then model.isExpanded is flipped and
                // notifyItemChanged makes the adapter rebind this row, which loads or clears the
                // HTML according to the new flag. Example: a closed row has false, the tap makes
                // it true, and the rebind takes the branch that loads descriptionHtml.
                AnimationsExpand.toggleArrow(holder.imageButtonView, !model.isExpanded)
                model.isExpanded = !model.isExpanded
                ObjectAnimator.ofFloat(holder.webView, "alpha", 1f).apply {
                    duration = 500
                }.start()
                // Uses the position captured when this bind ran. The rebind applies the state
                // stored in the model, not any view changes made in this handler.
                notifyItemChanged(position)
            }

            // Arrow clickable
            expandedHolder.imageButtonView.setOnClickListener { v ->
                Timber.logMessage("SelectBefore" + model.titleText, "wwww")
                // Tapping the arrow alone flips the same flag and triggers the same rebind as a
                // row tap, without blanking the WebView first.
                AnimationsExpand.toggleArrow(v, !model.isExpanded)
                model.isExpanded = !model.isExpanded
                notifyItemChanged(position)
            }

        } else if (holder is ServiceDetailsTopHeaderViewHolder) {
            val model = serviceCollapesBlockObjectModel[position]
            val topHeaderHolder = holder

            // Binds the top header: the title in the dashboard tint, and descriptionHtml in a
            // WebView with a transparent background.
            val topHeaderTitleTextView = topHeaderHolder.topHeaderTitleTextView
            topHeaderTitleTextView.text = model.titleText

            // Requires dashboardItem to be non-null and tintcolor to be a string that
            // Color.parseColor accepts, such as #RRGGBB. Otherwise binding this row throws.
            topHeaderTitleTextView.setTextColor(Color.parseColor(dashboardItem!!.tintcolor))

            topHeaderHolder.topHeaderHTMLwebView.visibility = View.VISIBLE

            // JavaScript is enabled for the header HTML and scripts may open windows. Page
            // navigation and browser events go to the two custom clients assigned below.
            topHeaderHolder.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            topHeaderHolder.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically =
                true

            // The five-argument client is used only when both the submodule entity and the
            // microsite entity are present. If either is missing, the three-argument form receives
            // only dashboardItem.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                topHeaderHolder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity,
                    topHeaderHolder.topHeaderHTMLwebView,
                    dashboardItem,
                    dashboardSubSingleItem,
                    dashboardMicrositeItem
                )
            } else {
                topHeaderHolder.topHeaderHTMLwebView.webViewClient =
                    CustomWebViewClient(
                        activity,
                        topHeaderHolder.topHeaderHTMLwebView,
                        dashboardItem
                    )
            }

            topHeaderHolder.topHeaderHTMLwebView.webChromeClient =
                CustomWebChromeClient(activity)

            // Both clients are assigned before this load, so they are in place for the page being
            // loaded.
            topHeaderHolder.topHeaderHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )

            topHeaderHolder.topHeaderHTMLwebView.setBackgroundColor(
                Color.TRANSPARENT
            ) //transparent to view detail card

            // Update margins, set to BottomMargin:
            val url = topHeaderHolder.topHeaderHTMLwebView
            val params = url.layoutParams as ViewGroup.MarginLayoutParams
            // A negative bottom margin of 5 dp pulls the next row up over the header's lower edge.
            // The params are written back and a layout is requested so the new margin takes
            // effect.
            params.bottomMargin = helper.dpsToPixels(activity, -5)
            url.layoutParams = params
            url.requestLayout()
            url.alpha = 1f

        } else if (holder is FooterLineViewHolder) {

            val dayHeaderViewHolder = holder
            // The line is always made visible first. The branches below only choose its margins
            // and its transparency.
            dayHeaderViewHolder.bottomFooterSeparationView.visibility = View.VISIBLE
            val model = serviceCollapesBlockObjectModel[position]

            // For separator rows, descriptionHtml carries a marker instead of HTML.
            // CITIZEN_TOP_BORDER_REMOVE gives 21 dp above, 2 dp below and an opaque line.
            // CITIZEN_BOTTOM_PADDING_SPACER gives 3 dp and 2 dp with alpha 0. Any other value
            // gives 12 dp and 2 dp, opaque.
            if (model.descriptionHtml == "CITIZEN_TOP_BORDER_REMOVE") {

                Timber.logMessage("IAmTopHeaderLine", "LineHeader")
                // Update margins, set to BottomMargin:
                val urlLayout = dayHeaderViewHolder.bottomFooterSeparationView
                val params = urlLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = helper.dpsToPixels(activity, 21)
                params.bottomMargin = helper.dpsToPixels(activity, 2)
                urlLayout.layoutParams = params
                urlLayout.requestLayout()
                urlLayout.alpha = 1f


            } else if (model.descriptionHtml == "CITIZEN_BOTTOM_PADDING_SPACER") {

                // Update margins, set to BottomMargin:
                val urlLayout = dayHeaderViewHolder.bottomFooterSeparationView
                val params = urlLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = helper.dpsToPixels(activity, 3)
                params.bottomMargin = helper.dpsToPixels(activity, 2)
                urlLayout.layoutParams = params
                urlLayout.requestLayout()
                // Alpha 0 keeps the view in the layout, so the row still takes up its height and
                // margins while nothing is drawn, leaving only empty space.
                urlLayout.alpha = 0.0f

            } else {

                // Update margins, set to BottomMargin:
                val urlLayout = dayHeaderViewHolder.bottomFooterSeparationView
                val params = urlLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = helper.dpsToPixels(activity, 12)
                params.bottomMargin = helper.dpsToPixels(activity, 2)
                urlLayout.layoutParams = params
                urlLayout.requestLayout()
                urlLayout.alpha = 1f

            }


        } else if (holder is DocumentsViewHolder) {
            // Binds a documents row. The HTML block gets JavaScript, the three-argument client, a
            // transparent background and a -6 dp bottom margin. The arrow is tinted when
            // dashboardItem is set.
            val model = serviceCollapesBlockObjectModel[position]
            val documentItemViewHolder = holder

            documentItemViewHolder.serviceDocumentHTMLwebView.visibility = View.VISIBLE

            documentItemViewHolder.serviceDocumentHTMLwebView.settings?.javaScriptEnabled =
                true
            documentItemViewHolder.serviceDocumentHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically =
                true

            if (dashboardMicrositeItem != null) {
                documentItemViewHolder.serviceDocumentHTMLwebView.webViewClient =
                    CustomWebViewClient(
                        activity,
                        documentItemViewHolder.serviceDocumentHTMLwebView,
                        dashboardItem
                    )
            } else {
                documentItemViewHolder.serviceDocumentHTMLwebView.webViewClient =
                    CustomWebViewClient(
                        activity,
                        documentItemViewHolder.serviceDocumentHTMLwebView,
                        dashboardItem
                    )
            }

            documentItemViewHolder.serviceDocumentHTMLwebView.webChromeClient =
                CustomWebChromeClient(activity)

            documentItemViewHolder.serviceDocumentHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )

            documentItemViewHolder.serviceDocumentHTMLwebView.setBackgroundColor(
                Color.TRANSPARENT
            ) //transparent to view detail card
            // Returning true consumes every touch on the WebView, so it neither scrolls nor
            // follows tapped links. Touches only reach the Timber.logMessage call.
            documentItemViewHolder.serviceDocumentHTMLwebView.setOnTouchListener { _, _ ->
                Timber.logMessage("TimberOut", "hbvurebeiufc")
                true
            }

            // Update margins, set to BottomMargin:
            val url = documentItemViewHolder.serviceDocumentHTMLwebView
            val params = url.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, -6)
            url.layoutParams = params
            url.requestLayout()
            url.alpha = 1f

            // The tint comes from GlobalApplication.servicesTSATintColor, not from dashboardItem.
            // dashboardItem only decides whether any tinting happens, and a malformed colour
            // string makes parseColor throw.
            if (dashboardItem != null) {
                documentItemViewHolder.serviceDocumentArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            // This block changes nothing on screen. The cast and reassignment leave the field as
            // it was, and the rest only passes messages to Timber.logMessage.
            // backgroundImageNameOnlyDetails!! throws if that field is null.
            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

        } else if (holder is LegalBasisViewHolder) {
            // Binds a legal basis row: a title, an optional regional title and an HTML block set
            // up like the documents row, including the touch listener that consumes every touch.
            val model = serviceCollapesBlockObjectModel[position]
            val legalBasisItemHolder = holder

            val legalBasisTextViewHolder = legalBasisItemHolder.serviceLegalBasisTitleTextView

            val textView = legalBasisItemHolder.serviceLegalBasisTitleTextView
            legalBasisTextViewHolder.text = model.titleText

            val titleRegional = legalBasisItemHolder.serviceLegalBasisRegionalTitleTextView
            titleRegional.text = model.regionalAdditionTitle

            // Visibility is set in both branches, so a recycled holder does not keep the GONE or
            // VISIBLE state left by the previous row.
            if (model.regionalAdditionBool) {
                titleRegional.visibility = View.VISIBLE
            } else {
                titleRegional.visibility = View.GONE
            }

            legalBasisItemHolder.serviceLegalBasisHTMLwebView.visibility = View.VISIBLE

            legalBasisItemHolder.serviceLegalBasisHTMLwebView.settings?.javaScriptEnabled = true
            legalBasisItemHolder.serviceLegalBasisHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically =
                true

            if (dashboardMicrositeItem != null) {
                legalBasisItemHolder.serviceLegalBasisHTMLwebView.webViewClient =
                    CustomWebViewClient(
                        activity,
                        legalBasisItemHolder.serviceLegalBasisHTMLwebView,
                        dashboardItem
                    )
            } else {
                legalBasisItemHolder.serviceLegalBasisHTMLwebView.webViewClient =
                    CustomWebViewClient(
                        activity,
                        legalBasisItemHolder.serviceLegalBasisHTMLwebView,
                        dashboardItem
                    )
            }

            legalBasisItemHolder.serviceLegalBasisHTMLwebView.webChromeClient =
                CustomWebChromeClient(activity)

            legalBasisItemHolder.serviceLegalBasisHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )

            legalBasisItemHolder.serviceLegalBasisHTMLwebView.setBackgroundColor(Color.TRANSPARENT) //transparent to view detail card
            legalBasisItemHolder.serviceLegalBasisHTMLwebView.setOnTouchListener { _, _ ->
                Timber.logMessage("TimberOut", "hbvurebeiufc")
                true
            }


            // Update margins, set to BottomMargin:
            val url = legalBasisItemHolder.serviceLegalBasisHTMLwebView
            val params = url.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = helper.dpsToPixels(activity, -6)
            url.layoutParams = params
            url.requestLayout()
            url.alpha = 1f

            // A non-empty detailsUrl makes the title clickable. Its tap handler only passes a
            // fixed tag and message to Timber.logMessage and does not read detailsUrl.
            if (model.detailsUrl.isNotEmpty()) {

                textView.isClickable = true;
                textView.text = model.titleText

                textView.setOnClickListener {
                    Timber.logMessage("TimberOut", "titleIstapped")
                }


            } else {

                Timber.logMessage("TimberOut", "urlIsEmpty")
                textView.text = model.titleText

            }

            if (dashboardItem != null) {
                legalBasisItemHolder.serviceLegalBasisArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }


        } else if (holder is ProcessItemViewHolder) {
            // Process rows show a title, an optional regional title and an arrow tinted with the
            // service colour. No HTML is loaded for them.
            val model = serviceCollapesBlockObjectModel[position]
            val processItemViewHolder = holder

            val processTitle = processItemViewHolder.serviceProcessTitleTextView

            processTitle.text = model.titleText

            val titleRegional = processItemViewHolder.serviceProcessRegionalTitleTextView
            titleRegional.text = model.regionalAdditionTitle

            if (model.regionalAdditionBool) {
                titleRegional.visibility = View.VISIBLE
            } else {
                titleRegional.visibility = View.GONE
            }


            if (dashboardItem != null) {
                processItemViewHolder.serviceProcessItemArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

        } else if (holder is FormulaItemViewHolder) {
            // Formula rows are bound the same way as process rows, but through
            // FormulaItemViewHolder's own views.
            val model = serviceCollapesBlockObjectModel[position]
            val formulaItemViewHolder = holder

            val processTitle = formulaItemViewHolder.serviceFormulaTitleTextView

            processTitle.text = model.titleText

            val titleRegional = formulaItemViewHolder.serviceFormulaRegionalTitleTextView
            titleRegional.text = model.regionalAdditionTitle

            if (model.regionalAdditionBool) {
                titleRegional.visibility = View.VISIBLE
            } else {
                titleRegional.visibility = View.GONE
            }


            if (dashboardItem != null) {
                formulaItemViewHolder.serviceFormulaItemArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

        } else if (holder is FormulaDataItemViewHolder) {
            val model = serviceCollapesBlockObjectModel[position]
            val supplementItemViewHolder = holder

            val processTitle = supplementItemViewHolder.serviceSupplementTextView

            processTitle.movementMethod = LinkMovementMethod.getInstance()
            // titleText is parsed as HTML so that anchor tags become clickable spans, and
            // LinkMovementMethod is what lets taps on those spans open their links. Html.fromHtml
            // with FROM_HTML_MODE_LEGACY requires API level 24 or higher.
            processTitle.text = Html.fromHtml(model.titleText, Html.FROM_HTML_MODE_LEGACY)

            // The WebView in this layout is always hidden for this row type. The content is shown
            // through the TextView alone.
            supplementItemViewHolder.serviceSupplementWebView.visibility = View.GONE

            // With a detailsUrl, the parsed text is made selectable and its links take the service
            // tint. Without one, titleText is set again as a plain string, replacing the parsed
            // version.
            if (model.detailsUrl.isNotEmpty()) {

                processTitle.isClickable = true;
                processTitle.text = Html.fromHtml(model.titleText, Html.FROM_HTML_MODE_LEGACY)
                // setTextIsSelectable inside textViewHighlight changes the TextView's movement
                // method, so LinkMovementMethod is set again after it to keep the links tappable.
                textViewHighlight(processTitle)
                processTitle.movementMethod =
                    LinkMovementMethod.getInstance()
                // Links are coloured with GlobalApplication.servicesTSATintColor. As with every
                // other use of that value, a malformed string makes parseColor throw.
                processTitle.setLinkTextColor(Color.parseColor(GlobalApplication.servicesTSATintColor))

                processTitle.setOnClickListener {
                    Timber.logMessage("TimberOut", "titleIstapped")
                }


            } else {

                Timber.logMessage("TimberOut", "urlIsEmpty")
                processTitle.text = model.titleText

            }

            if (dashboardItem != null) {
                supplementItemViewHolder.serviceSupplementArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

        } else if (holder is OrganisationAddressViewHolder) {
            // Binds an organisation address row. The address and the fax each hide together with
            // their icon when empty, and are shown with their value otherwise.
            val model = serviceCollapesBlockObjectModel[position]
            val organisationAddressViewHolder = holder

            val addressName =
                organisationAddressViewHolder.organisationAddressNameTextView

            if (model.titleText.isEmpty()) {
                addressName.visibility = View.GONE
            } else {
                addressName.visibility = View.VISIBLE
                addressName.text = model.titleText
            }

            if (model.organisationCompleteAddress.isEmpty()) {
                organisationAddressViewHolder.organisationAddressOneTitleTextView.visibility = View.GONE

                organisationAddressViewHolder.organisationAddressPinImageView.visibility = View.GONE
            } else {
                organisationAddressViewHolder.organisationAddressOneTitleTextView.visibility = View.VISIBLE
                organisationAddressViewHolder.organisationAddressOneTitleTextView.text =
                    model.organisationCompleteAddress

                organisationAddressViewHolder.organisationAddressPinImageView.visibility = View.VISIBLE

            }

            if (model.organisationAddressTelephone.isEmpty()) {
                organisationAddressViewHolder.organisationAddressNameTextView.visibility = View.GONE

                organisationAddressViewHolder.organisationAddressTelephoneImageView.visibility = View.GONE
            } else {
                organisationAddressViewHolder.organisationAddressNameTextView.visibility = View.VISIBLE
                organisationAddressViewHolder.organisationAddressNameTextView.text =
                    model.organisationAddressTelephone

                organisationAddressViewHolder.organisationAddressTelephoneImageView.visibility = View.VISIBLE

            }

            if (model.organisationAddressFax.isEmpty()) {
                organisationAddressViewHolder.organisationAddressFaxTitleTextView.visibility = View.GONE

                organisationAddressViewHolder.organisationAddressFaxImageView.visibility = View.GONE
            } else {
                organisationAddressViewHolder.organisationAddressFaxTitleTextView.visibility = View.VISIBLE
                organisationAddressViewHolder.organisationAddressFaxTitleTextView.text =
                    model.organisationAddressFax

                organisationAddressViewHolder.organisationAddressFaxImageView.visibility = View.VISIBLE

            }

            // Makes the three texts selectable, with the highlight and handle colours from
            // resources and no visible cursor.
            textViewHighlight(organisationAddressViewHolder.organisationAddressNameTextView)
            textViewHighlight(organisationAddressViewHolder.organisationAddressOneTitleTextView)
            textViewHighlight(organisationAddressViewHolder.organisationAddressFaxTitleTextView)

            // Tapping this text reports the position, the tag EMPLOYEE_PHONE and the telephone
            // value to the registered listener. clickListen!! throws if setClickItem was never
            // called.
            organisationAddressViewHolder.organisationAddressNameTextView.setOnClickListener {
                clickListen!!.onItemClickDash(
                    position,
                    "EMPLOYEE_PHONE",
                    model.organisationAddressTelephone
                )
            }

            // organisationAddressWebViewHidden decides whether the HTML block appears at all. When
            // it is hidden, nothing is loaded into it.
            if (model.organisationAddressWebViewHidden) {
                Timber.logMessage("OpeningTimes", "EmptyNoContent")

                organisationAddressViewHolder.organisationAddressHTMLwebView.visibility = View.GONE

            } else {
                Timber.logMessage("OpeningTimes", "Content:")

                organisationAddressViewHolder.organisationAddressHTMLwebView.visibility = View.VISIBLE

                organisationAddressViewHolder.organisationAddressHTMLwebView.settings?.javaScriptEnabled =
                    true
                organisationAddressViewHolder.organisationAddressHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically =
                    true

                if (dashboardMicrositeItem != null) {
                    organisationAddressViewHolder.organisationAddressHTMLwebView.webViewClient =
                        CustomWebViewClient(
                            activity,
                            organisationAddressViewHolder.organisationAddressHTMLwebView,
                            dashboardItem
                        )
                } else {
                    organisationAddressViewHolder.organisationAddressHTMLwebView.webViewClient =
                        CustomWebViewClient(
                            activity,
                            organisationAddressViewHolder.organisationAddressHTMLwebView,
                            dashboardItem
                        )
                }

                organisationAddressViewHolder.organisationAddressHTMLwebView.webChromeClient =
                    CustomWebChromeClient(activity)

                organisationAddressViewHolder.organisationAddressHTMLwebView.loadDataWithBaseURL(
                    null,
                    model.descriptionHtml,
                    "text/html",
                    "UTF-8",
                    null
                )

                organisationAddressViewHolder.organisationAddressHTMLwebView.setBackgroundColor(
                    Color.TRANSPARENT
                ) //transparent to view detail card

                // The existing params are applied again unchanged and a layout is requested, and
                // alpha is set to 1.
                val url = organisationAddressViewHolder.organisationAddressHTMLwebView
                val params = url.layoutParams as ViewGroup.MarginLayoutParams
                url.layoutParams = params
                url.requestLayout()
                url.alpha = 1f
            }

            // The pin, telephone, fax and arrow icons all get the service tint, but only when
            // dashboardItem is set. Hidden icons are tinted as well.
            if (dashboardItem != null) {
                organisationAddressViewHolder.organisationAddressPinImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationAddressViewHolder.organisationAddressTelephoneImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationAddressViewHolder.organisationAddressFaxImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationAddressViewHolder.organisationAddressArrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            // Hide arrow if details empty
            if (model.detailsUrl.isEmpty()) {
                organisationAddressViewHolder.organisationAddressArrowImageView.visibility =
                    View.GONE
            } else {
                organisationAddressViewHolder.organisationAddressArrowImageView.visibility =
                    View.VISIBLE
            }

        } else if (holder is ServicesBavariaViewHolder) {
            // Shared by related topics rows and related life situations rows. Only the title and
            // the arrow tint are bound.
            val model = serviceCollapesBlockObjectModel[position]
            val servicesBavariaViewHolder = holder

            val servicesBavariaTextViewHolder =
                servicesBavariaViewHolder.serviceCitizenTitleTextView
            servicesBavariaTextViewHolder.visibility = View.VISIBLE
            servicesBavariaTextViewHolder.text = model.titleText

            if (dashboardItem != null) {
                servicesBavariaViewHolder.serviceCitizenArrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                // The ${'$'} template produces a literal dollar sign, so the logged message is
                // that sign followed by the class name.
                Timber.logMessage("MicrositeItemFD", "${'$'}${javaClass.name}")

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

        } else if (holder is ServiceDetailsTitleViewHolder) {
            val model = serviceCollapesBlockObjectModel[position]
            val topHeaderHolder = holder

            // Title rows take their colour from dashboardItem.tintcolor, while most icons use
            // GlobalApplication.servicesTSATintColor. With no dashboardItem, the text keeps
            // whatever colour it already has.
            val topHeaderTitleTextView = topHeaderHolder.titleTextView
            topHeaderTitleTextView.visibility = View.VISIBLE
            topHeaderTitleTextView.text = model.titleText

            if (dashboardItem != null) {
                topHeaderTitleTextView.setTextColor(Color.parseColor(dashboardItem!!.tintcolor))
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

        } else if (holder is EmployeesBavariaCustomViewHolder) {
            // Binds a contact card: the full name, the function, a portrait and the arrow tint.
            val model = serviceCollapesBlockObjectModel[position]

            val employeeBavariaContactItemViewHolder = holder

            val contactEmployees = employeeBavariaContactItemViewHolder.contactItemNameTextView
            val contactEmployeesPosition =
                employeeBavariaContactItemViewHolder.contactPersonItemDetailsTextView
            val contactEmployeesProfileImage =
                employeeBavariaContactItemViewHolder.contactPersonProfileImageView
            val contactEmployeesArrowIconImageView =
                employeeBavariaContactItemViewHolder.contactPersonArrowIconImageView

            contactEmployees.text = model.contactModuleFullName
            contactEmployeesPosition.text = model.contactModuleFunction

            val modelSaturation = model.contactModuleSaturation
            val modelImg = model.contactModuleImageUrl

            // A non-empty image URL is loaded by Glide and cropped to a circle. Memory and disk
            // caching are both turned off, so every bind fetches the image again. The default
            // profile drawable shows while loading and if loading fails.
            if (modelImg.isNotEmpty()) {

                val params = contactEmployeesProfileImage.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 5)
                // setPadding takes pixels, not dp. A fetched photo gets 5 px on the sides and
                // bottom, and the default drawables below get 30 px. The bottom margin of 5 dp
                // goes through helper.dpsToPixels.
                contactEmployeesProfileImage.setPadding(5, 0, 5, 5)
                contactEmployeesProfileImage.layoutParams = params
                contactEmployeesProfileImage.requestLayout()

                Glide.with(activity)
                    .load(modelImg)
                    .placeholder(R.drawable.ic_profile_default)
                    .error(R.drawable.ic_profile_default)
                    .transform(CircleCrop())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(contactEmployeesProfileImage)

            } else {

                // Without an image, contactModuleSaturation is compared with the configured
                // strings. A match with genderBavariaManString shows the man drawable, a match
                // with genderBavariaWomanString shows the woman drawable, and any other value
                // shows the generic profile drawable.
                if (modelSaturation == config.genderBavariaManString) {
                    val params =
                        contactEmployeesProfileImage.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 5)
                    contactEmployeesProfileImage.setPadding(30, 0, 30, 30)
                    contactEmployeesProfileImage.layoutParams = params
                    contactEmployeesProfileImage.requestLayout()
                    contactEmployeesProfileImage.setImageResource(R.drawable.ic_man_default)

                } else if (modelSaturation == config.genderBavariaWomanString) {
                    val params =
                        contactEmployeesProfileImage.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 5)
                    contactEmployeesProfileImage.setPadding(30, 0, 30, 30)
                    contactEmployeesProfileImage.layoutParams = params
                    contactEmployeesProfileImage.requestLayout()
                    contactEmployeesProfileImage.setImageResource(R.drawable.ic_woman_default)

                } else {

                    val params =
                        contactEmployeesProfileImage.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 5)
                    contactEmployeesProfileImage.setPadding(30, 0, 30, 30)
                    contactEmployeesProfileImage.layoutParams = params
                    contactEmployeesProfileImage.requestLayout()
                    contactEmployeesProfileImage.setImageResource(R.drawable.ic_profile_default)

                }
            }

            // This arrow uses dashboardItem.tintcolor, not the GlobalApplication colour that tints
            // the arrows of most other rows.
            if (dashboardItem != null) {
                contactEmployeesArrowIconImageView.setColorFilter(
                    Color.parseColor(dashboardItem!!.tintcolor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "BackgroundIMGEMty",
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails: " + "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }


        } else if (holder is OrganisationItemViewHolder) {
            val model = serviceCollapesBlockObjectModel[position]

            val organisationItem = holder

            // Update margins, set to left/ right:
            val layoutadSpace = organisationItem.topConstraintLayout
            // Insets the whole card by leftRightPadFetch, which is 19 dp, on both sides. The cast
            // requires the ConstraintLayout's params to support margins, or it throws
            // ClassCastException.
            val params = layoutadSpace.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            params.rightMargin = helper.dpsToPixels(activity, leftRightPadFetch)
            layoutadSpace.layoutParams = params
            layoutadSpace.requestLayout()

            organisationItem.arrowIconImageView.visibility = View.VISIBLE

            val organisationTitle = organisationItem.organisationTitleTextView
            organisationTitle.text = model.titleText


            // All six address slots are filled the same way. A non-empty value shows its text and
            // map pin, and an empty value clears the text and hides both. Example: with only
            // addresses one and two set, slots three to six are GONE and take no space.
            if (model.organisationChildAddressOne.isNotEmpty()) {
                organisationItem.organisationAddressOneTextView.visibility = View.VISIBLE
                organisationItem.organisationAddressOneTextView.text =
                    model.organisationChildAddressOne
                organisationItem.mapPinOneImageView.visibility = View.VISIBLE
            } else {
                organisationItem.organisationAddressOneTextView.text = ""
                organisationItem.organisationAddressOneTextView.visibility = View.GONE
                organisationItem.mapPinOneImageView.visibility = View.GONE
            }
            if (model.organisationChildAddressTwo.isNotEmpty()) {
                organisationItem.organisationAddressTwoTextView.visibility = View.VISIBLE
                organisationItem.organisationAddressTwoTextView.text =
                    model.organisationChildAddressTwo
                organisationItem.mapPinTwoImageView.visibility = View.VISIBLE
            } else {
                organisationItem.organisationAddressTwoTextView.text = ""
                organisationItem.organisationAddressTwoTextView.visibility = View.GONE
                organisationItem.mapPinTwoImageView.visibility = View.GONE
            }
            if (model.organisationChildAddressThree.isNotEmpty()) {
                organisationItem.organisationAddressThreeTextView.visibility = View.VISIBLE
                organisationItem.organisationAddressThreeTextView.text =
                    model.organisationChildAddressThree
                organisationItem.mapPinThreeImageView.visibility = View.VISIBLE
            } else {
                organisationItem.organisationAddressThreeTextView.text = ""
                organisationItem.organisationAddressThreeTextView.visibility = View.GONE
                organisationItem.mapPinThreeImageView.visibility = View.GONE
            }
            if (model.organisationChildAddressFour.isNotEmpty()) {
                organisationItem.organisationAddressFourTextView.visibility = View.VISIBLE
                organisationItem.organisationAddressFourTextView.text =
                    model.organisationChildAddressFour
                organisationItem.mapPinFourImageView.visibility = View.VISIBLE
            } else {
                organisationItem.organisationAddressFourTextView.text = ""
                organisationItem.organisationAddressFourTextView.visibility = View.GONE
                organisationItem.mapPinFourImageView.visibility = View.GONE
            }
            if (model.organisationChildAddressFive.isNotEmpty()) {
                organisationItem.organisationAddressFiveTextView.visibility = View.VISIBLE
                organisationItem.organisationAddressFiveTextView.text =
                    model.organisationChildAddressFive
                organisationItem.mapPinFiveImageView.visibility = View.VISIBLE
            } else {
                organisationItem.organisationAddressFiveTextView.text = ""
                organisationItem.organisationAddressFiveTextView.visibility = View.GONE
                organisationItem.mapPinFiveImageView.visibility = View.GONE
            }
            if (model.organisationChildAddressSix.isNotEmpty()) {
                organisationItem.organisationAddressSixTextView.visibility = View.VISIBLE
                organisationItem.organisationAddressSixTextView.text =
                    model.organisationChildAddressSix
                organisationItem.mapPinSixImageView.visibility = View.VISIBLE
            } else {
                organisationItem.organisationAddressSixTextView.text = ""
                organisationItem.organisationAddressSixTextView.visibility = View.GONE
                organisationItem.mapPinSixImageView.visibility = View.GONE
            }


            // The arrow and all six pins get the service tint whenever dashboardItem is set,
            // including pins that were just hidden.
            if (dashboardItem != null) {
                organisationItem.arrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationItem.mapPinOneImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationItem.mapPinTwoImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationItem.mapPinThreeImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationItem.mapPinFourImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationItem.mapPinFiveImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
                organisationItem.mapPinSixImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.servicesTSATintColor),
                    PorterDuff.Mode.SRC_ATOP
                )

            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }

            if (dashboardMicrositeItem != null) {
                val dasItem = dashboardMicrositeItem as MicrositelayoutEntity
                dashboardMicrositeItem = dasItem

                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${javaClass.name}"
                )

                // Unlike the other branches, the log tag here is the full phrase and the message
                // holds only the check text and the class name.
                if (dasItem.backgroundImageNameOnlyDetails!!.isEmpty() || dasItem.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + javaClass.name
                    )
                }
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${javaClass.name}"
                )
            }


        }
    }

    /**
     * Returns the entry's viewType unchanged when it is one of the eleven known codes, 0 to 10,
     * and TYPE_COLLAPSE otherwise. For example, 4 stays 4, while 11 or -1 become 1, so
     * onCreateViewHolder builds a collapsible block for them.
     */
    override fun getItemViewType(position: Int): Int {
        val viewTypeItem = serviceCollapesBlockObjectModel[position].viewType

        if (viewTypeItem == TYPE_TOP_HEADER) {
            return TYPE_TOP_HEADER
        } else if (viewTypeItem == TYPE_COLLAPSE) {
            return TYPE_COLLAPSE
        } else if (viewTypeItem == TYPE_FOOTER_LINE) {
            return TYPE_FOOTER_LINE
        } else if (viewTypeItem == TYPE_HEADER_TITLE) {
            return TYPE_HEADER_TITLE
        } else if (viewTypeItem == TYPE_PROCESS) {
            return TYPE_PROCESS
        } else if (viewTypeItem == TYPE_FORMULA) {
            return TYPE_FORMULA
        } else if (viewTypeItem == TYPE_SUPPLEMENTARY_FORMS) {
            return TYPE_SUPPLEMENTARY_FORMS
        } else if (viewTypeItem == TYPE_RELATED_TOPICS) {
            return TYPE_RELATED_TOPICS
        } else if (viewTypeItem == TYPE_RELATED_LIFE_SITUATIONS) {
            return TYPE_RELATED_LIFE_SITUATIONS
        } else if (viewTypeItem == TYPE_CONTACT_PERSON) {
            return TYPE_CONTACT_PERSON
        } else if (viewTypeItem == TYPE_ORGANISATION) {
            return TYPE_ORGANISATION
        } else {
            return TYPE_COLLAPSE
        }
    }

    /**
     * There is one row per model entry, so an empty list gives an empty page.
     */
    override fun getItemCount(): Int {
        return serviceCollapesBlockObjectModel.size
    }

    /**
     * Organisation ViewHolder
     */
    inner class OrganisationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once, when the holder is created, and reused on every later bind.
         * Each id must exist in organisation_bavaria_children_addresses_item for the lookup to
         * succeed.
         */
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
     * Expanded ViewHolder
     */
    inner class ServiceDetailsExpandedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * These views are looked up in service_details_item_expand. On each bind, expandLayout is
         * shown or hidden and webView receives the block's HTML or an empty page.
         */
        val titleTextView: TextView = itemView.findViewById(R.id.service_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.service_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.service_details_expand_layoutExpand)
        val webView: WebView = itemView.findViewById(R.id.service_details_expand_html_webView)

        /**
         * Runs once per holder, not once per bind. The title colour, arrow tint and WebView
         * clients set here reflect the dashboard entities as they were when the holder was
         * created. dashboardItem!! makes holder creation throw when dashboardItem is null.
         */
        init {
            titleTextView.setTextColor(Color.parseColor(dashboardItem!!.tintcolor))

            var drawable1 = AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)!!
            drawable1 = DrawableCompat.wrap(drawable1)
            DrawableCompat.setTint(drawable1, Color.parseColor(dashboardItem!!.tintcolor))

            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            // SRC_IN keeps the arrow's shape and replaces its colour with the tint. The icons of
            // the other row types are tinted with SRC_ATOP instead.
            imageButtonView.setColorFilter(
                Color.parseColor(dashboardItem!!.tintcolor),
                PorterDuff.Mode.SRC_IN
            )

            webView.settings?.javaScriptEnabled = true
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true

            // Uses the same client choice as the top header: the five-argument form only when both
            // extra entities are present.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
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

            webView.webChromeClient = CustomWebChromeClient(activity)

            webView.setBackgroundColor(Color.TRANSPARENT) //transparent to view detail card

        }
    }

    /**
     * Makes a TextView selectable while keeping it looking like plain text: the cursor is hidden,
     * the background is transparent, and the highlight and handle colours come from resources. A
     * caller that needs tappable links must set LinkMovementMethod after calling this.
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
     * Animates the layout height of v from its current height to targetHeight over duration
     * milliseconds, slowing towards the end. v is made visible first so it is laid out while it
     * grows. Example: going from 0 to 300 px over 250 ms, each frame writes the animated int into
     * layoutParams.height and requests layout. v must already have layout params.
     */
    fun expand(v: View, duration: Int, targetHeight: Int) {
        val prevHeight = v.height
        v.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
        valueAnimator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Turns the arrow, then expands or collapses layoutExpand through AnimationsExpand according
     * to the flag, and returns isExpanded unchanged.
     */
    private fun toggleLayout(isExpanded: Boolean, v: View, layoutExpand: LinearLayout): Boolean {
        AnimationsExpand.toggleArrow(v, isExpanded)
        if (isExpanded) {
            AnimationsExpand.expand(layoutExpand)
        } else {
            AnimationsExpand.collapses(layoutExpand)
        }
        return isExpanded
    }

    /**
     * The position doubles as the item id. RecyclerView consults it only when stable ids are
     * enabled, and because ids follow position, an id belongs to a list slot rather than to a
     * model entry.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
