/*
 * A RecyclerView adapter that draws a flat list of CircumstancesCollapseBlockObjectModel rows as
 * six kinds of row: a top header with HTML, expandable HTML sections, footer separators, title
 * headers, circumstance entries and service entries. getItemViewType maps each model's viewType to
 * one of the TYPE_ constants, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the model at that position. The expanded state is kept in each
 * model's isExpanded field; taps flip it and call notifyItemChanged, and the rebind that follows
 * loads or blanks the WebView. Tinting reads GlobalApplication.circumstancesTintColor through
 * Color.parseColor, so that value must be a colour string the method accepts, or binding throws.
 * The optional dashboard entities decide which CustomWebViewClient constructor is used.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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
 * Rows are read by adapter position from the given list, and its size is the item count. Clicks on
 * expandable rows write isExpanded back into the list's model objects, so that state outlives the
 * view holders.
 */
class CircumstancesDetailsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val circumstancesCollapesBlockObjectModel: List<CircumstancesCollapseBlockObjectModel>,
    private var dashboardItem: DashboardEntity?=null,
    private var dashboardMicrositeItem: MicrositelayoutEntity?=null,
    private var dashboardSubSingleItem: SubmodulesEntity?=null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each constant is compared against model.viewType in getItemViewType. TYPE_TOP_HEADER can
     * only be changed inside this class, and nothing shown changes it from 0.
     */
    var TYPE_TOP_HEADER = 0
        private set
    val TYPE_COLLAPSE = 1
    val TYPE_FOOTER_LINE = 2
    val TYPE_HEADER_TITLE = 3
    val TYPE_CIRCUMSTANCES = 4
    val TYPE_SERVICES = 5
    /**
     * Supplies the label text for service rows that have an online process.
     */
    private var mainConfig = MainConfig()
    private val config = AppConfig()
    /**
     * Converts between dp and pixels for the margins set while binding footer and service rows.
     */
    private val helper = HelperDate()

    /**
     * Each TYPE_ constant gets its own layout and holder. Any other viewType falls back to the
     * expandable layout, which matches the TYPE_COLLAPSE fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_TOP_HEADER){
            val view: View = LayoutInflater.from(activity).inflate(R.layout.service_details_item_top_header, parent, false)
            CircumstancesDetailsTopHeaderViewHolder(view)
        }else if(viewType == TYPE_COLLAPSE){
            val view : View = LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand,parent,false)
            CircumstancesDetailsExpandedViewHolder(view)
        }else if(viewType == TYPE_FOOTER_LINE){
            val view : View = LayoutInflater.from(activity).inflate(R.layout.bottom_footer_line_separation,parent,false)
            FooterLineViewHolder(view)
        }else if(viewType == TYPE_HEADER_TITLE){
            val view : View = LayoutInflater.from(activity).inflate(R.layout.service_details_title_header_item,parent,false)
            CircumstancesDetailsTitleViewHolder(view)
        }else if(viewType == TYPE_CIRCUMSTANCES){
            val view : View = LayoutInflater.from(activity).inflate(R.layout.circumstances_details_inner_item,parent,false)
            CircumstancesViewHolder(view)
        }else if(viewType == TYPE_SERVICES){
            val view : View = LayoutInflater.from(activity).inflate(R.layout.organisation_details_service_item,parent,false)
            ServicesInternalItemViewHolder(view)
        }
        else{
            val view : View = LayoutInflater.from(activity).inflate(R.layout.service_details_item_expand,parent,false)
            CircumstancesDetailsExpandedViewHolder(view)
        }
    }
    /**
     * One row per model; no header or footer rows are added beyond what the list holds.
     */
    override fun getItemCount(): Int {
        return circumstancesCollapesBlockObjectModel.size
    }
    @SuppressLint("SetJavaScriptEnabled")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The property is a var, and Kotlin cannot smart-cast a mutable property. This local copy
        // lets the later null checks treat it as non-null.
        val dashboardMicrositeItem = this.dashboardMicrositeItem
        if (holder is CircumstancesDetailsTopHeaderViewHolder) {
            val model : CircumstancesCollapseBlockObjectModel = circumstancesCollapesBlockObjectModel[position]
            holder.topHeaderTitleTextView.text = model.titleText
            holder.topHeaderTitleTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
            holder.topHeaderHTMLwebView.visibility = View.VISIBLE
            holder.topHeaderHTMLwebView.settings?.javaScriptEnabled = true
            holder.topHeaderHTMLwebView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The five-argument CustomWebViewClient is used only when both the sub item and the
            // microsite item are present. Otherwise only dashboardItem is passed, and it may be
            // null.
            if (dashboardSubSingleItem!=null && dashboardMicrositeItem!=null){
                holder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.topHeaderHTMLwebView,dashboardItem,dashboardSubSingleItem,dashboardMicrositeItem)
            }else{
                holder.topHeaderHTMLwebView.webViewClient = CustomWebViewClient(activity, holder.topHeaderHTMLwebView,dashboardItem)
            }
            holder.topHeaderHTMLwebView.webChromeClient = CustomWebChromeClient(activity)
            // A null base URL and inline data mean the HTML string is rendered as the page itself,
            // not fetched.
            holder.topHeaderHTMLwebView.loadDataWithBaseURL(null,model.descriptionHtml, "text/html", "UTF-8", null)
            // A transparent background lets the row's own background show behind the HTML.
            holder.topHeaderHTMLwebView.setBackgroundColor(Color.TRANSPARENT)
        }
        else if (holder is CircumstancesDetailsExpandedViewHolder) {
            val model : CircumstancesCollapseBlockObjectModel = circumstancesCollapesBlockObjectModel[position]
            holder.titleTextView.text = model.titleText
            // This value is captured at bind time. The row click listener uses it for its blanking
            // check, but both listeners read model.isExpanded live when they toggle.
            val isExpanded = model.isExpanded
            if (isExpanded){
                holder.webView.loadDataWithBaseURL(null,model.descriptionHtml, "text/html", "UTF-8", null)
                holder.expandLayout.visibility = View.VISIBLE
                // An ObjectAnimator given one value animates from the current alpha, so the view
                // fades to fully opaque over 500 ms.
                val fadeInAnimator = ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                fadeInAnimator.duration = 500
                fadeInAnimator.start()
            }
            else {
                // A collapsed row gets a blank page and cleared history. This keeps a recycled
                // holder from briefly showing a previous row's HTML when it is next expanded.
                holder.webView.loadDataWithBaseURL(null,"", "text/html", "UTF-8", null)
                holder.webView.clearHistory()
                val fadeInAnimator = ObjectAnimator.ofFloat(holder.webView, "alpha", 0f)
                fadeInAnimator.duration = 500
                fadeInAnimator.start()
                holder.expandLayout.visibility = View.GONE
            }
            // Worked case: a collapsed row is tapped. isExpanded is false, so the WebView is
            // blanked and the arrow turns to the expanded state. The model flips to true, and
            // notifyItemChanged rebinds the row into the expanded branch, which loads the HTML and
            // shows expandLayout.
            holder.itemView.setOnClickListener{
                (holder as CircumstancesDetailsExpandedViewHolder)
                if (!isExpanded){
                    holder.webView.loadDataWithBaseURL(null,"", "text/html", "UTF-8", null)
                    holder.webView.clearHistory()
                }
                Timber.logMessage("SelectBefore"+model.titleText,"wwww")
                // The arrow gets the new state, worked out before the flip on the next line, so
                // the arrow and the model end up agreeing.
                AnimationsExpand.toggleArrow(holder.imageButtonView!!,!model.isExpanded)
                model.isExpanded=!model.isExpanded
                val fadeInAnimator = ObjectAnimator.ofFloat(holder.webView, "alpha", 1f)
                fadeInAnimator.duration = 500
                fadeInAnimator.start()
                // The rebind, not this listener, shows or hides the content and loads or clears
                // the HTML.
                notifyItemChanged(position)
            }
            // Toggles the same way as a row tap, but without blanking the WebView first.
            holder.imageButtonView.setOnClickListener {
                Timber.logMessage("SelectBefore"+model.titleText,"wwww")
                // Here `it` is the tapped ImageButton itself, so the arrow rotates on the view
                // that was clicked.
                AnimationsExpand.toggleArrow(it,!model.isExpanded)
                model.isExpanded=!model.isExpanded
                notifyItemChanged(position)
            }
        }
        else if (holder is FooterLineViewHolder){
            // The footer is made visible on every bind, since a recycled holder may arrive in any
            // state.
            holder.bottomFooterSeparationView.visibility = View.VISIBLE
            val model : CircumstancesCollapseBlockObjectModel = circumstancesCollapesBlockObjectModel[position]
            // This marker string in descriptionHtml turns the row into an invisible spacer: a 3 dp
            // top margin, a 2 dp bottom margin and alpha 0. Any other value gives a visible line
            // with a 12 dp top margin. Both branches set all three values, so a recycled holder
            // never keeps the other case's look.
            if (model.descriptionHtml=="CITIZEN_BOTTOM_PADDING_SPACER"){
                holder.bottomFooterSeparationView.apply {
                    // The cast needs the view's layout params to be MarginLayoutParams, and it
                    // throws if the parent layout supplies another type.
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = helper.dpsToPixels(activity, 3)
                        bottomMargin = helper.dpsToPixels(activity, 2)
                    }
                    // Editing the layout params in place does not relayout the view by itself, so
                    // a layout pass is requested.
                    requestLayout()
                    alpha = 0f
                }
            }else{
                holder.bottomFooterSeparationView.apply {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = helper.dpsToPixels(activity, 12)
                        bottomMargin = helper.dpsToPixels(activity, 2)
                    }
                    requestLayout()
                    alpha = 1f
                }
            }
        }
        else if(holder is CircumstancesViewHolder){
            val model : CircumstancesCollapseBlockObjectModel = circumstancesCollapesBlockObjectModel[position]
            holder.circumstancesItemTitleTextView.visibility = View.VISIBLE
            holder.circumstancesItemTitleTextView.text = model.titleText
            // The arrow is tinted only when a dashboard item was given. Without one, the event is
            // only logged and the arrow keeps its drawable's own colour.
            if (dashboardItem!=null){
                holder.circumstancesArrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.circumstancesTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }else{
                //Error -> Missing Dashboard Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // The `!!` means a microsite item with a null backgroundImageNameOnlyDetails throws at
            // bind time. An empty name is only logged and changes nothing on screen.
            if (dashboardMicrositeItem!=null){
                this.dashboardMicrositeItem=dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD","dashboardMicrositeItem is Micro: ${javaClass.name}")
                val backgroundImageName: String = dashboardMicrositeItem.backgroundImageNameOnlyDetails!!
                if (backgroundImageName.isEmpty() || backgroundImageName == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails","isEmpty check\n ${javaClass.name}")
                }
            }else{
                //Error -> Missing Micro Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
        }
        else if (holder is CircumstancesDetailsTitleViewHolder){
            // Title rows follow the same pattern as circumstance rows, but they tint the title
            // text instead of an arrow.
            val model : CircumstancesCollapseBlockObjectModel = circumstancesCollapesBlockObjectModel[position]
            holder.serviceItemTitleTextView.visibility = View.VISIBLE
            holder.serviceItemTitleTextView.text = model.titleText
            if (dashboardItem!=null){
                holder.serviceItemTitleTextView.setTextColor(
                    Color.parseColor(GlobalApplication.circumstancesTintColor)
                )
            }else{
                //Error -> Missing Dashboard Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // Same microsite check as in the circumstance branch: a null image name throws, and an
            // empty one is only logged.
            if (dashboardMicrositeItem!=null){
                this.dashboardMicrositeItem=dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD","dashboardMicrositeItem is Micro: ${javaClass.name}")
                val backgroundImageName: String = dashboardMicrositeItem.backgroundImageNameOnlyDetails!!
                if (backgroundImageName.isEmpty() || backgroundImageName == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails","isEmpty check\n ${javaClass.name}")
                }
            }else{
                //Error -> Missing Micro Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
        }
        else if (holder is ServicesInternalItemViewHolder){
            val model : CircumstancesCollapseBlockObjectModel = circumstancesCollapesBlockObjectModel[position]
            holder.titleTextView.text = model.titleText
            val categoryTextView: TextView = holder.categoryTextView
            // With an online process, the label shows the configured text at full alpha, with 16
            // dp above and 28 dp below. Otherwise it is emptied and made transparent, and it gets
            // a negative top margin so the space it held shrinks.
            if (model.servicesOnlineProcess){
                    categoryTextView.text = mainConfig.servicesModuleOnlineProcessText
                    categoryTextView.alpha = 1f
                    categoryTextView.layoutParams = (categoryTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        bottomMargin = helper.dpsToPixels(activity, 28)
                        topMargin = helper.dpsToPixels(activity, 16)
                    }
                // The margins were changed in place, so a layout pass is requested to apply them.
                categoryTextView.requestLayout()
            }else{
                categoryTextView.text = ""
                categoryTextView.alpha = 0f
                categoryTextView.layoutParams = (categoryTextView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = helper.pixelsToDps(activity, 0)
                    topMargin = helper.pixelsToDps(activity, -30)
                }
                categoryTextView.requestLayout()
            }
            // The service arrow is tinted under the same dashboard item condition as the
            // circumstance arrow.
            if (dashboardItem!=null){
                holder.arrowImageView.setColorFilter(
                    Color.parseColor(GlobalApplication.circumstancesTintColor),
                    PorterDuff.Mode.SRC_ATOP
                )
            }else{
                //Error -> Missing Dashboard Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
            // Same microsite check as the other branches: a null image name throws, and an empty
            // one is only logged.
            if (dashboardMicrositeItem!=null){
                this.dashboardMicrositeItem=dashboardMicrositeItem
                Timber.logMessage("MicrositeItemFD","dashboardMicrositeItem is Micro: ${javaClass.name}")
                val backgroundImageName: String = dashboardMicrositeItem.backgroundImageNameOnlyDetails!!
                if (backgroundImageName.isEmpty() || backgroundImageName == "") {
                    Timber.logMessage("dashboardMicrositeItem backgroundImageNameOnlyDetails","isEmpty check\n ${javaClass.name}")
                }
            }else{
                //Error -> Missing Micro Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
        }
    }
    /**
     * Each known viewType maps to itself. Any other value, such as 7 or -1, becomes TYPE_COLLAPSE,
     * so unknown rows render as expandable sections.
     */
    override fun getItemViewType(position: Int): Int {
        return if (circumstancesCollapesBlockObjectModel[position].viewType == TYPE_TOP_HEADER) TYPE_TOP_HEADER
        else if(circumstancesCollapesBlockObjectModel[position].viewType == TYPE_COLLAPSE) TYPE_COLLAPSE
        else if(circumstancesCollapesBlockObjectModel[position].viewType == TYPE_FOOTER_LINE) TYPE_FOOTER_LINE
        else if(circumstancesCollapesBlockObjectModel[position].viewType == TYPE_HEADER_TITLE) TYPE_HEADER_TITLE
        else if(circumstancesCollapesBlockObjectModel[position].viewType == TYPE_CIRCUMSTANCES) TYPE_CIRCUMSTANCES
        else if(circumstancesCollapesBlockObjectModel[position].viewType == TYPE_SERVICES) TYPE_SERVICES
        else TYPE_COLLAPSE
    }
    /**
     * Animates the view's height from its current measured height to targetHeight with a
     * decelerating curve. For example, a view 0 px tall with targetHeight 300 and duration 250
     * grows to 300 px over 250 ms. Each frame writes the height into the layout params and
     * requests a layout. The view is made visible first so the growth can be seen, and a view that
     * has not been laid out starts from 0.
     */
    fun expand(v: View, duration: Int, targetHeight: Int) {
        val prevHeight = v.height
        v.visibility = View.VISIBLE
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(
            prevHeight,
            targetHeight
        )
        valueAnimator.addUpdateListener { animation ->
            v.layoutParams.height = animation.animatedValue as Int
            v.requestLayout()
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }
    /**
     * The id is just the position, so it moves with the row when items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * An inner class, so the init block can reach the adapter's activity and dashboard fields. The
     * WebView is set up once per holder, and binds then only load or blank its content.
     */
    inner class CircumstancesDetailsExpandedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.service_details_expand_title_textView)
        val imageButtonView: ImageButton = itemView.findViewById(R.id.service_details_expand_viewMoreBtn)
        val expandLayout: LinearLayout = itemView.findViewById(R.id.service_details_expand_layoutExpand)
        @SuppressLint("SetJavaScriptEnabled")
        val webView: WebView = itemView.findViewById(R.id.service_details_expand_html_webView)
        init {
            titleTextView.setTextColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
            var drawable: Drawable? = AppCompatResources.getDrawable(
                activity,
                R.drawable.ic_drop_down_arrow
            )
            drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(drawable,Color.parseColor(GlobalApplication.circumstancesTintColor))
            imageButtonView.setImageResource(R.drawable.ic_drop_down_arrow)
            // SRC_IN recolours the arrow's opaque pixels with the tint colour and leaves its
            // transparent areas clear.
            imageButtonView.setColorFilter(
                Color.parseColor(GlobalApplication.circumstancesTintColor),
                PorterDuff.Mode.SRC_IN
            )
            webView.settings?.javaScriptEnabled=true
            webView.settings?.javaScriptCanOpenWindowsAutomatically = true
            // The same constructor choice as for the top header WebView: the richer client needs
            // both the sub item and the microsite item.
            if(dashboardSubSingleItem!=null && dashboardMicrositeItem!=null){
                webView.webViewClient = CustomWebViewClient(activity,webView,dashboardItem,dashboardSubSingleItem,dashboardMicrositeItem)
            }else{
                webView.webViewClient = CustomWebViewClient(activity,webView,dashboardItem)
            }
            webView.webChromeClient = CustomWebChromeClient(activity)
            // A transparent background lets the expanded section's background show behind the
            // HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
    /**
     * Styles the service category label once per holder. Binding later sets only its text, alpha
     * and margins.
     */
    inner class ServicesInternalItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.organisation_details_service_items_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.organisation_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.organisation_details_service_item_arrow_icon_image)
        init {
            categoryTextView.text=""
            val gd = MaterialShapeDrawable()
            val gradientDrawable = GradientDrawable()
            // The corner radius is in pixels, so the label's rounding does not scale with screen
            // density.
            gradientDrawable.cornerRadius = 29f
            if(dashboardItem!=null) {
                (categoryTextView.setBackgroundColor(
                    Color.parseColor(
                        GlobalApplication.circumstancesTintColor
                    )
                ))
                // The rounded GradientDrawable becomes the label's background, which gives it a
                // pill shape in the tint colour.
                gradientDrawable.setColor(Color.parseColor(GlobalApplication.circumstancesTintColor))
                categoryTextView.background = gradientDrawable
            }else {
                //Error -> Missing Dashboard Item.
                Timber.logMessage("MicrositeItemNull","dashboardMicrositeItem is null: ${javaClass.name}")
            }
            categoryTextView.apply {
                // Centers the label text inside its rounded background.
                gravity = android.view.Gravity.CENTER
            }
        }
    }
}
