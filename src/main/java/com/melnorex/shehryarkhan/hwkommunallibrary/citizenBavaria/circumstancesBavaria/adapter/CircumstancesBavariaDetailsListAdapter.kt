/*
 * Shows a list of circumstance detail blocks as RecyclerView rows. Each model's viewType picks one
 * of seven row kinds: top header, collapsible block, footer line, title, two kinds of circumstance
 * row, and service row. getItemViewType turns the stored type into a row kind, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder according to its class.
 * Collapsible rows keep their open or closed state in the model's own isExpanded flag; a click
 * flips the flag and notifyItemChanged rebinds the row. WebViews get a CustomWebViewClient built
 * from the dashboard entities, and tinted views use the colour string
 * GlobalApplication.circumstancesTintColor.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebSettings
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
 * The model list itself is never replaced, but binding changes each element's isExpanded flag, so
 * the caller's models carry the open or closed state. The three dashboard entities control two
 * things: which CustomWebViewClient constructor is used, and whether tinting is applied.
 */
class CircumstancesBavariaDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val circumstancesCollapesBlockObjectModel: List<CircumstancesCollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null,
    private var dashboardSubSingleItem: SubmodulesEntity? = null
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * These constants must equal the viewType values stored in the models, because getItemViewType
     * compares the two directly. TYPE_TOP_HEADER has a private setter, and nothing in this class
     * assigns it, so it stays 0.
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
     * mainConfig supplies the label for online-process services, and helper converts between dp
     * and pixels for margin changes.
     */
    private var mainConfig = MainConfig()
    private val config = AppConfig()
    private val helper = HelperDate()

    /**
     * Types 4 and 5 inflate the same layout and holder, so they differ only in the data bound to
     * them. getItemViewType already maps unknown types to TYPE_COLLAPSE, so the fallback at the
     * end builds the same holder as that branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        if(viewType == TYPE_TOP_HEADER) {
            val view = LayoutInflater.from(activity).inflate(R.layout.service_details_item_top_header, parent, false)
            return CircumstancesDetailsTopHeaderViewHolder(view)
        } else if(viewType == TYPE_COLLAPSE) {
            val view = LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand, parent, false)
            return CircumstancesDetailsExpandedViewHolder(view)
        } else if (viewType == TYPE_FOOTER_LINE) {
            val view = LayoutInflater.from(activity).inflate(R.layout.bottom_footer_line_separation, parent, false)
            return FooterLineViewHolder(view)
        } else if (viewType == TYPE_HEADER_TITLE) {
            val view = LayoutInflater.from(activity).inflate(R.layout.service_details_title_header_item, parent, false)
            return CircumstancesDetailsTitleViewHolder(view)
        } else if (viewType == TYPE_CIRCUMSTANCES_PARENT) {
            val view = LayoutInflater.from(activity).inflate(R.layout.circumstances_details_inner_item, parent, false)
            return CircumstancesViewHolder(view)
        } else if (viewType == TYPE_CIRCUMSTANCES) {
            val view = LayoutInflater.from(activity).inflate(R.layout.circumstances_details_inner_item, parent, false)
            return CircumstancesViewHolder(view)
        } else if (viewType == TYPE_SERVICES) {
            val view = LayoutInflater.from(activity).inflate(R.layout.organisation_details_service_item, parent, false)
            return ServicesInternalItemViewHolder(view)
        }

        val view = LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand, parent, false)
        return CircumstancesDetailsExpandedViewHolder(view)
    }

    /**
     * Every row, including headers, titles and footer lines, is one entry of the model list, so
     * positions index straight into it.
     */
    override fun getItemCount(): Int {
        return circumstancesCollapesBlockObjectModel.size
    }

    /**
     * Binding branches on the holder's class rather than on the view type, so each holder class
     * must be created for exactly the types its branch expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CircumstancesDetailsTopHeaderViewHolder) {
            val service = circumstancesCollapesBlockObjectModel[position]

            // Top header html
            holder.topHeaderTitleTextView.text = service.titleText
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the tint string must be a valid colour (for example "#1A5FA0") before any row is
            // bound.
            holder.topHeaderTitleTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
            holder.topHeaderHTMLwebView.visibility = View.VISIBLE
            val topwebSettings: WebSettings? = holder.topHeaderHTMLwebView.getSettings()
            topwebSettings?.javaScriptEnabled = true
            topwebSettings?.javaScriptCanOpenWindowsAutomatically = true

            // The five-argument client is used only when both the submodule and the microsite item
            // are present. Otherwise the three-argument form is used, passing dashboardItem, which
            // may itself be null.
            if(dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                holder.topHeaderHTMLwebView.setWebViewClient(
                    CustomWebViewClient(
                        activity,
                        holder.topHeaderHTMLwebView,
                        dashboardItem,
                        dashboardSubSingleItem,
                        dashboardMicrositeItem
                    )
                )
            } else {
                holder.topHeaderHTMLwebView.setWebViewClient(
                    CustomWebViewClient(
                        activity,
                        holder.topHeaderHTMLwebView,
                        dashboardItem
                    )
                )
            }
            holder.topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            // The HTML is loaded inline with a null base URL and null history URL, so the page has
            // no origin of its own for resolving relative links.
            holder.topHeaderHTMLwebView.loadDataWithBaseURL(
                null,
                service.descriptionHtml,
                "text/html",
                "UTF-8",
                null
            )
            // A fully transparent colour (alpha 0) lets the row's background show behind the HTML.
            holder.topHeaderHTMLwebView.setBackgroundColor(0x00000000)
        } else if (holder is CircumstancesDetailsExpandedViewHolder) {
            val service = circumstancesCollapesBlockObjectModel[position]

            holder.titleTextView.text = service.titleText

            // isExpanded is captured at bind time. The row click listener below tests this
            // snapshot, while the toggle itself reads the live model field.
            val isExpanded = service.isExpanded
            if(isExpanded) {
                // When the block is open, its HTML is loaded, the container is shown, and the
                // WebView fades to full opacity over 500 ms.
                holder.webView.loadDataWithBaseURL(null, service.descriptionHtml, "text/html", "UTF-8", null)
                holder.expandLayout.visibility = View.VISIBLE

                val animation = ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                animation.duration = 500
                animation.start()
            } else {
                // When the block is closed, a blank page replaces any earlier content. This means
                // a recycled holder never shows another block's HTML while it fades to 0 and its
                // container is hidden.
                holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
                // Only this WebView's history is cleared here. Cookies and web storage are
                // process-wide, so they are left alone.
                holder.webView.clearHistory()

                val animation = ObjectAnimator.ofFloat(holder.webView,"alpha",0f)
                animation.duration = 500
                animation.start()
                holder.expandLayout.visibility = View.GONE
            }

            // Example: a closed block at position 2 is clicked. The WebView is cleared, the arrow
            // is turned to the open state, isExpanded becomes true, and notifyItemChanged(2)
            // rebinds the row, which loads the HTML in the branch above. The position used is the
            // one captured at bind time.
            holder.itemView.setOnClickListener {
                if(!isExpanded) {
                    holder.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
                    holder.webView.clearHistory()
                }
                Timber.logMessage("SelectBefore" + service.titleText , "wwww")
                // The new state is computed before the flag flips, so toggleArrow receives the
                // state the block is about to enter.
                AnimationsExpand.toggleArrow(holder.imageButtonView, !service.isExpanded)
                service.isExpanded = !service.isExpanded

                val animation = ObjectAnimator.ofFloat(holder.webView,"alpha",1f)
                animation.duration = 500
                animation.start()

                this.notifyItemChanged(position)
            }

            // The arrow button handles its own click, so tapping it does not trigger the row
            // listener. It flips the same flag and rebinds, but skips the clearing and the fade.
            holder.imageButtonView.setOnClickListener { view ->
                Timber.logMessage("SelectBefore" + service.titleText , "wwww")
                AnimationsExpand.toggleArrow(view, !service.isExpanded)
                service.isExpanded = !service.isExpanded
                this.notifyItemChanged(position)
            }
        } else if (holder is FooterLineViewHolder) {
            holder.bottomFooterSeparationView.visibility = View.VISIBLE
            // Footer rows use descriptionHtml as a marker string rather than as HTML.
            val service = circumstancesCollapesBlockObjectModel[position]

            // Specific setup for space after colored block in circumstances so it holds it
            if (service.descriptionHtml == "CITIZEN_BOTTOM_PADDING_SPACER") {
                holder.bottomFooterSeparationView.apply {
                    // The cast requires the parent layout to give this view MarginLayoutParams;
                    // any other params type throws ClassCastException.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin =  helper.dpsToPixels(activity, 3)
                        bottomMargin = helper.dpsToPixels(activity, 2)
                    }
                    requestLayout()
                    alpha = 0F
                }
            } else {
                holder.bottomFooterSeparationView.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin =  helper.dpsToPixels(activity, 12)
                        bottomMargin = helper.dpsToPixels(activity, 2)
                    }
                    requestLayout()
                    alpha = 1F
                }
            }
        } else if (holder is CircumstancesViewHolder) {
            // Circumstance rows show the model title, and their arrow icon is tinted only when
            // dashboardItem is present.
            val service = circumstancesCollapesBlockObjectModel[position]

            holder.itemTitleTextView.visibility = View.VISIBLE
            holder.itemTitleTextView.text = service.titleText

            // Tint icon
            if(dashboardItem != null) {
                holder.arrowIconImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.circumstancesTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }

            // When a microsite item is present, its backgroundImageNameOnlyDetails must be
            // non-null, because !! throws otherwise. Apart from that, this block only writes log
            // messages and changes no view.
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem

                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                val name = dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                if(name.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is CircumstancesDetailsTitleViewHolder) {
            // Title rows use the tint colour for their text only when dashboardItem is present;
            // otherwise the text keeps its layout colour.
            val service = circumstancesCollapesBlockObjectModel[position]

            holder.serviceItemTitleTextView.visibility = View.VISIBLE
            holder.serviceItemTitleTextView.text = service.titleText
            if(dashboardItem != null) {
                holder.serviceItemTitleTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }

            // Like the circumstance branch, this block only logs, and it requires a non-null
            // background image name whenever a microsite item exists.
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem

                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                val name = dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                if(name.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
        } else if (holder is ServicesInternalItemViewHolder) {
            val service = circumstancesCollapesBlockObjectModel[position]

            holder.titleTextView.text = service.titleText
            // An online-process service shows the mainConfig label with a 16 dp top margin and a
            // 28 dp bottom margin. Otherwise the label is emptied and made transparent, and both
            // margins are recomputed through helper.pixelsToDps. Since each branch sets text,
            // alpha and both margins, recycling cannot carry over the other case.
            if (service.servicesOnlineProcess) {
                holder.categoryTextView.text = mainConfig.servicesModuleOnlineProcessText
                holder.categoryTextView.alpha = 1F
                holder.categoryTextView.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = helper.dpsToPixels(activity, 28)
                        topMargin = helper.dpsToPixels(activity, 16)
                    }
                    requestLayout()
                }
            } else {
                holder.categoryTextView.text = ""
                holder.categoryTextView.alpha = 0F
                holder.categoryTextView.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = helper.pixelsToDps(activity,0)
                        topMargin = helper.pixelsToDps(activity, -30)
                    }
                    requestLayout()
                }
            }

            // Tint icon
            if(dashboardItem != null) {
                holder.arrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.circumstancesTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }

            // The service row repeats the microsite check: it logs, and it throws if the image
            // name is null.
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem = dashboardMicrositeItem

                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this::class.java.name)
                val name = dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!
                if(name.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails", "isEmpty check\n " + this::class.java.name)
                }
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }

        }
    }

    /**
     * Unknown types fall back to a collapsible block. Example: a model with viewType 9 gets
     * TYPE_COLLAPSE (1) and is drawn with the expandable layout.
     */
    override fun getItemViewType(position: Int): Int {

        val type = circumstancesCollapesBlockObjectModel[position].viewType
        return if(type == TYPE_TOP_HEADER) {
            TYPE_TOP_HEADER
        } else if(type == TYPE_COLLAPSE) {
            TYPE_COLLAPSE
        } else if (type == TYPE_FOOTER_LINE) {
            TYPE_FOOTER_LINE
        } else if (type == TYPE_HEADER_TITLE) {
            TYPE_HEADER_TITLE
        } else if (type == TYPE_CIRCUMSTANCES_PARENT) {
            TYPE_CIRCUMSTANCES_PARENT
        } else if (type == TYPE_CIRCUMSTANCES) {
            TYPE_CIRCUMSTANCES
        } else if (type == TYPE_SERVICES) {
            TYPE_SERVICES
        } else {
            TYPE_COLLAPSE
        }
    }

    /**
     * As an inner class, this holder reads the adapter's activity and dashboard fields. Its init
     * block runs once per created holder, not once per bind. It tints the title and the arrow
     * (SRC_IN), enables JavaScript, installs the web clients and makes the background transparent,
     * leaving binding only to load or clear content.
     */
    inner class CircumstancesDetailsExpandedViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.service_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.service_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.service_details_expand_layoutExpand)
        val webView: WebView = itemView.findViewById(R.id.service_details_expand_html_webView)

        init {
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
            val iconDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_drop_down_arrow)
            val wrappedDrawable = DrawableCompat.wrap(iconDrawable!!)
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(GlobalApplication.circumstancesTintColor))

            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            imageButtonView.setColorFilter(Color.parseColor(GlobalApplication.circumstancesTintColor), PorterDuff.Mode.SRC_IN)

            val webSettings: WebSettings? = webView.getSettings()
            webSettings?.javaScriptEnabled = true
            webSettings?.javaScriptCanOpenWindowsAutomatically = true

            if(dashboardSubSingleItem != null && dashboardMicrositeItem != null) {
                webView.setWebViewClient(
                    CustomWebViewClient(
                        activity,
                        webView,
                        dashboardItem,
                        dashboardSubSingleItem,
                        dashboardMicrositeItem
                    )
                )
            } else {
                webView.setWebViewClient(
                    CustomWebViewClient(
                        activity,
                        webView,
                        dashboardItem
                    )
                )
            }
            webView.webChromeClient = CustomWebChromeClient(activity)
            webView.setBackgroundColor(0x00000000)
        }
    }

    /**
     * expand animates the view's height from its current height to targetHeight, with
     * deceleration, setting layoutParams.height and calling requestLayout on each frame. Example:
     * height 0, targetHeight 300 and duration 250 step the height from 0 to 300 px over 250 ms.
     * The view is made visible first so the growth can be seen.
     */
    fun expand(v: View, duration: Int, targetHeight: Int) {
        val prevHeight  = v.height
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
     * The services holder gives the category label, once per holder, a rounded background in the
     * tint colour. GradientDrawable measures the 29.0f corner radius in pixels. setBackground
     * replaces the plain colour set just before it.
     */
    inner class ServicesInternalItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {
        val titleTextView: TextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.organisation_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)

        init {
            // Category text
            categoryTextView.text = ""

            val shapeAppearanceModel = MaterialShapeDrawable()

            // Rounded background for the category label
            val shapeDrawable = GradientDrawable()
            shapeDrawable.cornerRadius = 29.0f
            if(dashboardItem != null) {
                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
                shapeDrawable.setColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
                categoryTextView.setBackground(shapeDrawable)
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)
            }
            categoryTextView.gravity = Gravity.CENTER
        } // Services item section ends
    }

    // WebView CACHE CACHE


    override fun getItemId(position: Int): Long {
        // The item id is simply the position, for example position 3 gives id 3L, so an id follows
        // a slot rather than a particular model.
        return position.toLong()
    }


}
