/*
 * Shows a flat list of CircumstancesCollapseBlockObjectModel rows in a RecyclerView, where each
 * model's viewType picks one of seven row layouts: top header, collapsible HTML block, footer
 * line, title header, two circumstances kinds, or service entry. RecyclerView calls
 * getItemViewType first, then onCreateViewHolder builds the holder for that type, and
 * onBindViewHolder fills it from the model at the same position. Collapsible rows keep their open
 * or closed state in the model's isExpanded flag, which the click listeners flip before asking for
 * a rebind with notifyItemChanged. Tinting always uses
 * GlobalApplication.circumstancesTSATintColor. The optional dashboard entities decide which
 * CustomWebViewClient constructor is used and whether tints are applied or only logged.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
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
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.MaterialShapeDrawable
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.CircumstancesCollapseBlockObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.animation.AnimationsExpand
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebChromeClient
import com.melnorex.shehryarkhan.hwkommunallibrary.webView.CustomWebViewClient

/**
 * The activity is both the inflater context and the host passed to the web clients. The model list
 * is only read here, but the adapter mutates each model's isExpanded flag in place, so the
 * caller's objects carry the expand state.
 */
class CircumstancesTSADetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val circumstancesCollapesBlockObjectModel: List<CircumstancesCollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes are compared with each model's viewType in getItemViewType, so the models must
     * use the same numbers (0 to 6) to get the matching layouts.
     */
    var TYPE_TOP_HEADER = 0
        private set
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES_PARENT = 4
    val TYPE_CIRCUMSTANCES = 5
    val TYPE_SERVICES = 6

    /**
     * mainConfig supplies the label text for online-process services, and helper converts between
     * dp and pixels for the margin changes in onBindViewHolder.
     */
    private var mainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()

    /**
     * Everything in init runs once per created holder, not on every bind, so the web client chosen
     * here reflects the dashboard fields as they were when RecyclerView created this holder.
     */
    inner class CircumstancesDetailsExpandedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val titleTextView: TextView = itemView.findViewById(R.id.service_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.service_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.service_details_expand_layoutExpand)
        @SuppressLint("SetJavaScriptEnabled")
        val webView: WebView = itemView.findViewById(R.id.service_details_expand_html_webView)

        init {


            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // global tint must hold a valid color string before any row is created.
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))


            val unwrappedDrawable =
                AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable!!)
            DrawableCompat.setTint(
                wrappedDrawable,
                Color.parseColor(GlobalApplication.circumstancesTSATintColor)
            )


            // SRC_IN keeps only the icon's own shape and paints it in the tint, so the arrow takes
            // the theme color whatever the drawable's original color is.
            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            imageButtonView.setColorFilter(
                Color.parseColor(GlobalApplication.circumstancesTSATintColor),
                PorterDuff.Mode.SRC_IN
            )

            webView.settings?.javaScriptEnabled = true
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The five-argument client is used only when both the submodule and the microsite
            // entity are present. Otherwise the three-argument form gets just dashboardItem, which
            // may itself be null.
            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                webView.webViewClient = CustomWebViewClient(
                    activity, webView, dashboardItem,
                    dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                webView.webViewClient = CustomWebViewClient(
                    activity, webView, dashboardItem
                )
            }
            webView.webChromeClient = CustomWebChromeClient(activity)
            // Color value 0 is fully transparent, so the row's own background shows through the
            // HTML content.
            webView.setBackgroundColor(0)

        }
    }

    /**
     * Service rows show a title, a category badge and a tinted arrow; the badge look is set once
     * here, and its text and margins are set on each bind.
     */
    inner class ServicesInternalItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val titleTextView: TextView =
            itemView.findViewById(R.id.organisation_details_service_items_title_textView)

        val categoryTextView: TextView =
            itemView.findViewById(R.id.organisation_category_item_textView)

        val arrowImageView: ImageView =
            itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)

        init {
            categoryTextView.text = ""

            val shape = MaterialShapeDrawable()
            val drawable = GradientDrawable()
            drawable.cornerRadius = 29f
            // The plain background color set first is replaced two lines later by the rounded,
            // tinted drawable. Without a dashboardItem only a log line is written and the badge
            // keeps its layout background.
            dashboardItem?.let {
                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
                drawable.setColor(Color.parseColor(GlobalApplication.circumstancesTSATintColor))
                categoryTextView.background = drawable
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }
            categoryTextView.gravity = 17
        }
    }

    /**
     * viewType is the value returned by getItemViewType for this position. Both circumstances
     * types inflate the same layout into the same holder, and any unknown type falls back to the
     * collapsible holder, matching getItemViewType's default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_TOP_HEADER) {
            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_top_header, parent, false)

            val vt = CircumstancesDetailsTopHeaderViewHolder(v1)
            viewHolder = vt

        } else if (viewType == TYPE_COLLAPSE) {

            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_expand, parent, false)

            val vt = CircumstancesDetailsExpandedViewHolder(v1)
            viewHolder = vt

        } else if (viewType == TYPE_FOOTER_LINE) {

            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.bottom_footer_line_separation, parent, false)

            val vt = FooterLineViewHolder(v1)
            viewHolder = vt

        } else if (viewType == TYPE_HEADER_TITLE) {

            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_title_header_item, parent, false)

            val vt = CircumstancesDetailsTitleViewHolder(v1)
            viewHolder = vt
        } else if (viewType == TYPE_CIRCUMSTANCES_PARENT) {
            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.circumstances_details_inner_item, parent, false)

            val vt = CircumstancesViewHolder(v1)
            viewHolder = vt
        } else if (viewType == TYPE_CIRCUMSTANCES) {

            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.circumstances_details_inner_item, parent, false)

            val vt = CircumstancesViewHolder(v1)
            viewHolder = vt
        } else if (viewType == TYPE_SERVICES) {

            val v1: View = LayoutInflater.from(activity)
                .inflate(R.layout.organisation_details_service_item, parent, false)

            val vt = ServicesInternalItemViewHolder(v1)
            viewHolder = vt
        } else {

            val v1 = LayoutInflater.from(activity)
                .inflate(R.layout.service_details_item_expand, parent, false)
            viewHolder = CircumstancesDetailsExpandedViewHolder(v1)
        }
        return viewHolder
    }

    /**
     * Each model is exactly one row, so an empty list shows nothing.
     */
    override fun getItemCount(): Int {

        return circumstancesCollapesBlockObjectModel.size

    }

    /**
     * Dispatch is on the holder's class rather than on the view type, so the two circumstances
     * types share one branch.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CircumstancesDetailsTopHeaderViewHolder) {
            val model: CircumstancesCollapseBlockObjectModel =
                circumstancesCollapesBlockObjectModel[position]

            val viewHolder = holder as CircumstancesDetailsTopHeaderViewHolder
            viewHolder.topHeaderTitleTextView.text = model.titleText
            viewHolder.topHeaderTitleTextView.setTextColor(
                Color.parseColor(GlobalApplication.circumstancesTSATintColor)
            )

            // The header WebView gets a fresh web client and chrome client on every bind, using
            // the same two-entity check as the collapsible holder's init.
            viewHolder.topHeaderHTMLwebView.visibility = View.VISIBLE
            viewHolder.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            viewHolder.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true

            if (dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                viewHolder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity, viewHolder.topHeaderHTMLwebView,
                    dashboardItem, dashboardSubSingleItem, dashboardMicrositeItem
                )
            } else {
                viewHolder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(
                    activity, viewHolder.topHeaderHTMLwebView, dashboardItem
                )
            }
            viewHolder.topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            // A null base URL loads the HTML with no origin, so relative links and resources
            // inside descriptionHtml have nothing to resolve against.
            viewHolder.topHeaderHTMLwebView.loadDataWithBaseURL(
                null,
                model.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )
            viewHolder.topHeaderHTMLwebView.setBackgroundColor(0)
        } else if (holder is CircumstancesDetailsExpandedViewHolder) {

            val model: CircumstancesCollapseBlockObjectModel =
                circumstancesCollapesBlockObjectModel[position]

            val viewHolder = holder as CircumstancesDetailsExpandedViewHolder

            viewHolder.titleTextView.text = model.titleText

            // This is a snapshot taken at bind time. The row click listener tests this snapshot,
            // while both listeners flip the live model.isExpanded.
            val expanded: Boolean = model.isExpanded

            // When open, the HTML is loaded before the layout becomes visible, and the WebView's
            // alpha is animated to 1 over 500 ms.
            if (expanded) {
                viewHolder.webView.loadDataWithBaseURL(
                    null, model.descriptionHtml, "text/html", "UTF-8",
                    null
                )
                viewHolder.expandLayout.visibility = View.VISIBLE
                val fadeIn = ObjectAnimator.ofFloat(viewHolder.webView, "alpha", 1f)
                fadeIn.duration = 500L
                fadeIn.start()

            } else {
                // In the collapsed state the WebView gets an empty page and its history is
                // cleared, so a recycled or hidden row keeps no content. The layout is then
                // hidden.
                viewHolder.webView.loadDataWithBaseURL(null,
                    "",
                    "text/html",
                    "UTF-8", null
                )
                // Only this row's WebView is cleared here. Shared cookies and web storage are
                // kept, so other WebViews in the app, including the top header, keep their state.
                viewHolder.webView.clearHistory()
                val fadeIn = ObjectAnimator.ofFloat(viewHolder.webView, "alpha", 0f)
                fadeIn.duration = 500L
                fadeIn.start()
                viewHolder.expandLayout.visibility = View.GONE

            }

            // Row tap: if the row was bound closed, the WebView is blanked first. Then the arrow
            // is turned toward the new state, the flag is flipped and the row is rebound. For
            // example, a closed row becomes isExpanded = true, and the rebind loads
            // descriptionHtml and shows expandLayout. The position used is the one captured at
            // this bind.
            holder.itemView.setOnClickListener {
                if (!expanded) {
                    val viewHolder = holder as CircumstancesDetailsExpandedViewHolder
                    viewHolder.webView.loadDataWithBaseURL(
                        null, "", "text/html", "UTF-8",
                        null
                    )
                    viewHolder.webView.clearHistory()
                }

                // The message is only a log line and has no effect on the toggle.
                Timber.logMessage("SelectBefore${model.titleText}", "wwww")

                AnimationsExpand.toggleArrow(
                    (holder as CircumstancesDetailsExpandedViewHolder).imageButtonView,
                    !model.isExpanded
                )

                model.isExpanded = !model.isExpanded

                // This fade targets alpha 1 on the current view; the rebind from notifyItemChanged
                // then runs the open or closed branch above, which sets the final alpha.
                val viewHolder = holder as CircumstancesDetailsExpandedViewHolder
                val fadeIn = ObjectAnimator.ofFloat(viewHolder.webView, "alpha", 1f)
                fadeIn.duration = 500L
                fadeIn.start()

                notifyItemChanged(position)
            }

            // The arrow button toggles the same flag and rebinds, but skips the blanking and fade
            // done by the row tap; toggleArrow gets the clicked button itself.
            viewHolder.imageButtonView.setOnClickListener {
                Timber.logMessage("SelectBefore${model.titleText}", "wwww")


                AnimationsExpand.toggleArrow(it, !model.isExpanded)

                model.isExpanded = !model.isExpanded

                notifyItemChanged(position)
            }

        } else if (holder is FooterLineViewHolder) {
            // Footer rows need no model field except descriptionHtml, which here serves as a
            // marker rather than HTML.
            val view = holder

            view.bottomFooterSeparationView.visibility = View.VISIBLE

            val model: CircumstancesCollapseBlockObjectModel =
                circumstancesCollapesBlockObjectModel[position]

            // The marker string makes an invisible spacer with 3 dp top and 2 dp bottom margin.
            // Every other footer gets a visible line with 12 dp top margin. Both branches set all
            // values because recycled holders keep those of their last use.
            if (model.descriptionHtml == "CITIZEN_BOTTOM_PADDING_SPACER") {

                view.bottomFooterSeparationView.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = helper.dpsToPixels(activity, 3)
                    params.bottomMargin = helper.dpsToPixels(activity, 2)
                    layoutParams = params //causes layout update
                    requestLayout()
                    alpha = 0f

                }
            } else {
                view.bottomFooterSeparationView.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = helper.dpsToPixels(activity, 12)
                    params.bottomMargin = helper.dpsToPixels(activity, 2)
                    layoutParams = params //causes layout update
                    requestLayout()
                    alpha=1f
                }

            }


        } else if (holder is CircumstancesViewHolder) {

            // Both circumstances view types end up here: the title is always shown, and the arrow
            // is tinted only when a dashboardItem exists.
            val model: CircumstancesCollapseBlockObjectModel =
                circumstancesCollapesBlockObjectModel[position]


            val viewHolder = holder as CircumstancesViewHolder

            viewHolder.circumstancesItemTitleTextView.visibility = View.VISIBLE

            viewHolder.circumstancesItemTitleTextView.text = model.titleText

            dashboardItem?.let {
                viewHolder.circumstancesArrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.circumstancesTSATintColor), PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

            // With a microsite item present, backgroundImageNameOnlyDetails must be non-null, as
            // the !! throws a NullPointerException otherwise. When it is empty, only a log line is
            // written.
            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )

                if (it.backgroundImageNameOnlyDetails!!.isEmpty() ||
                    it.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + this::class.java.name
                    )

                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is CircumstancesDetailsTitleViewHolder) {
            // Title headers show model.titleText in the tint color when dashboardItem is set; the
            // microsite block below only logs, as in the circumstances branch.
            val model: CircumstancesCollapseBlockObjectModel =
                circumstancesCollapesBlockObjectModel[position]

            val viewHolder = holder as CircumstancesDetailsTitleViewHolder

            viewHolder.serviceItemTitleHeaderTextView.visibility = View.VISIBLE
            viewHolder.serviceItemTitleHeaderTextView.text = model.titleText

            dashboardItem?.let {
                viewHolder.serviceItemTitleHeaderTextView.setTextColor(
                    Color.parseColor(GlobalApplication.circumstancesTSATintColor)
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )

                if (it.backgroundImageNameOnlyDetails!!.isEmpty() ||
                    it.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + this::class.java.name
                    )

                }
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

        } else if (holder is ServicesInternalItemViewHolder) {
            // Service rows: the title comes from the model, and the category badge depends on
            // servicesOnlineProcess.
            val model: CircumstancesCollapseBlockObjectModel =
                circumstancesCollapesBlockObjectModel[position]

            val viewHolder = holder as ServicesInternalItemViewHolder

            viewHolder.titleTextView.text = model.titleText

            val servicesCategoriesTextView: TextView? = viewHolder.categoryTextView




            // Online-process services show the configured label at full alpha with 16 dp top and
            // 28 dp bottom margin. Otherwise the badge is emptied and made transparent, and its
            // top margin is set from helper.pixelsToDps(activity, -30) so that it overlaps the
            // space above instead of adding height.
            if (model.servicesOnlineProcess) {
                servicesCategoriesTextView!!.text = mainConfig.servicesModuleOnlineProcessText
                servicesCategoriesTextView.alpha = 1f

                servicesCategoriesTextView.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = helper.dpsToPixels(activity, 28)
                    params.topMargin = helper.dpsToPixels(activity, 16)
                    layoutParams = params //causes layout update
                    requestLayout()
                }

            } else {
                servicesCategoriesTextView!!.text = ""
                servicesCategoriesTextView.alpha = 0f
                servicesCategoriesTextView.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = helper.pixelsToDps(activity, 0)
                    params.topMargin = helper.pixelsToDps(activity, -30)
                    layoutParams = params //causes layout update
                    requestLayout()
                }

            }

            // The arrow tint and the microsite logging follow the same pattern as the
            // circumstances branch, including the non-null requirement on
            // backgroundImageNameOnlyDetails.
            dashboardItem?.let {
                viewHolder.arrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.circumstancesTSATintColor), PorterDuff.Mode.SRC_ATOP
                )
            } ?: run {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: ${this::class.java.name}"
                )
            }

            dashboardMicrositeItem?.let {
                dashboardMicrositeItem = it
                Timber.logMessage(
                    "MicrositeItemFD",
                    "dashboardMicrositeItem is Micro: ${this::class.java.name}"
                )

                if (it.backgroundImageNameOnlyDetails!!.isEmpty() ||
                    it.backgroundImageNameOnlyDetails == ""
                ) {
                    Timber.logMessage(
                        "dashboardMicrositeItem backgroundImageNameOnlyDetails",
                        "isEmpty check\n " + this::class.java.name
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
     * For model viewType values 0 to 6 the same number is returned. Any other value, for example
     * 9, becomes TYPE_COLLAPSE and is drawn as a collapsible HTML row.
     */
    override fun getItemViewType(position: Int): Int {

        if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_TOP_HEADER) {
            return TYPE_TOP_HEADER
        } else if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_COLLAPSE) {
            return TYPE_COLLAPSE
        } else if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_FOOTER_LINE) {
            return TYPE_FOOTER_LINE
        } else if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_HEADER_TITLE) {
            return TYPE_HEADER_TITLE

        } else if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_CIRCUMSTANCES_PARENT) {
            return TYPE_CIRCUMSTANCES_PARENT
        } else if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_CIRCUMSTANCES) {
            return TYPE_CIRCUMSTANCES
        } else if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_SERVICES) {
            return TYPE_SERVICES
        } else {
            return TYPE_COLLAPSE
        }
    }


    // Empties the WebView and clears its cache plus the shared cookies, storage and databases


    fun expand(v: View, duration: Int, targetHeight: Int) {

        // The animation starts from the view's current measured height, which is 0 for a view that
        // has not been laid out yet. Making it visible first lets the growth show on screen; each
        // frame writes layoutParams.height and requests layout. For example, with prevHeight 0,
        // targetHeight 300 and duration 400, the height climbs from 0 to 300 px over 400 ms,
        // slowing near the end.
        val prevHeight: Int = v.height

        v.visibility = View.VISIBLE
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
        valueAnimator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()


    }

    /**
     * The id is just the position, so it identifies a row only as long as the list order stays
     * unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
