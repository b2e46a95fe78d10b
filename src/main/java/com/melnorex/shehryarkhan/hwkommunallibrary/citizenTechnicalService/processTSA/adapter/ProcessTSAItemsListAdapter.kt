/*
 * Shows a list of ProcessTSAObjectModel rows in a RecyclerView, with each row's viewType picking
 * one of three layouts: a header, a child row with title, category label and icons, or a loading
 * spinner. Colours come from GlobalApplication tint strings when a dashboardItem is given, and
 * from the MicrositelayoutEntity when one is given. The init block adds a scroll listener that
 * calls loadMore once the last fully visible row comes within visibleThreshold of the end, then
 * sets isLoading. The owner must call setLoaded when new rows arrive before another request can
 * fire.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model.ProcessTSAObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.CustomViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.LoadingViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.FormulaBavariaAdapterListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * recyclerView is used only in init to attach the scroll listener and is not stored. Its
 * layoutManager must already be a LinearLayoutManager when the adapter is built.
 * processTSABlockObjectModel is read by index in getItemViewType and onBindViewHolder, so its size
 * must match what the RecyclerView was last notified of.
 */
class ProcessTSAItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val processTSABlockObjectModel: List<ProcessTSAObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * totalItemCount and lastVisibleItem are overwritten on every scroll event and only feed the
     * load-more check in init.
     */
    internal var totalItemCount = 0
    internal var lastVisibleItem = 0
    /**
     * The load-more request fires once fewer than this many rows (plus the last visible one)
     * remain past the last fully visible row.
     */
    internal var visibleThreshold = 5
    internal var firstVisibleItem = 0
    /**
     * Blocks repeated load-more requests while set. It is set in the scroll listener and cleared
     * only by setLoaded.
     */
    internal var isLoading = false
    /**
     * Assigned in init and used only to turn the margin numbers below into layout values through
     * its dpsToPixels and pixelsToDps methods.
     */
    private val helper: HelperDate
    /**
     * Both listeners are dereferenced with !! inside the child row click handlers. Tapping a child
     * row or its contract icon before the matching setter has run throws a NullPointerException.
     */
    internal var itemSingleOnClickListen: FormulaBavariaAdapterListener? = null
    internal var contractImageViewOnClickListen: FormulaBavariaAdapterListener? = null


    /**
     * Called from the scroll listener with the last fully visible position. If it is null,
     * isLoading is still set.
     */
    internal var loadMore: ILoadMore? = null
    private val config: AppConfig
    fun setSingleClickItem(iClickItemListen: FormulaBavariaAdapterListener) {
        itemSingleOnClickListen = iClickItemListen
    }

    fun setContractImageClickItem(iClickImageListen: FormulaBavariaAdapterListener) {
        contractImageViewOnClickListen = iClickImageListen
    }

    /**
     * Must be called after a load-more round finishes. Otherwise isLoading stays true and no
     * further onLoadMore calls are made.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        loadMore = iLoadMore
    }

    /**
     * Supplies the label text shown in the category badge of child rows whose model has
     * onlineCashCategoryBool set.
     */
    private var mainConfig = MainConfig()


    /**
     * Values that a model's viewType is compared against. 0 is a header, 1 is a child, and any
     * other value, not just 2, is shown as a loading row.
     */
    val TYPE_CHILD = 1
    val TYPE_TOP_HEADER = 0
    val VIEW_LOADINGTYPE = 2
    /**
     * The view type from getItemViewType picks the layout and holder. Only 0 and 1 get real
     * content views, and every other type falls through to the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TOP_HEADER) {
            val v = LayoutInflater.from(activity)
                .inflate(R.layout.formula_item, parent, false)
            CustomViewHolder(v)
        } else if (viewType == TYPE_CHILD) {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.formula_bavaria_child_item, parent, false)
            CustomChildViewHolder(view)
        } else {
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.loading_layout, parent, false)
            LoadingViewHolder(view)
        }
    }

    /**
     * Maps the model's viewType into the three known types. For example, a model with viewType 7
     * is shown with the loading layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (processTSABlockObjectModel[position].viewType == TYPE_TOP_HEADER) {
            TYPE_TOP_HEADER
        } else if (processTSABlockObjectModel[position].viewType == TYPE_CHILD) {
            TYPE_CHILD
        } else {
            processTSABlockObjectModel[position].viewType
            VIEW_LOADINGTYPE
        }
    }

    override fun getItemCount(): Int {
        return processTSABlockObjectModel.size
    }

    /**
     * Branches on the holder class rather than the view type. Each branch sets every colour and
     * visibility it depends on, because holders are reused across positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        if (holder is CustomViewHolder) {
            val model = processTSABlockObjectModel[position]
            holder.formulaSubItemTitleTextView.text = model.titleText
            // Header titles are tinted only when a dashboardItem was passed. Color.parseColor
            // throws IllegalArgumentException if the stored colour string is malformed.
            if (dashboardItem != null) {
                holder.formulaSubItemTitleTextView.setTextColor(
                    Color.parseColor(
                        GlobalApplication.processTSATintColor
                    )
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

            }

            // For headers, the microsite entity is only checked and logged. No view property is
            // changed here.
            if (dashboardMicrositeItem != null) {
                val microe = dashboardMicrositeItem
                dashboardMicrositeItem = microe!!
                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this.javaClass.name)

                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!.length==0 || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails.equals("")){
                    Timber.logMessage("BackgroundIMGEMty","dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this.javaClass.name)
                }

            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

            }


        } else if (holder is CustomChildViewHolder) {
            val model = processTSABlockObjectModel[position]

            holder.titleTextView.text = model.titleText
            // The subtitle is cleared for every child row, so the check below runs against an
            // empty string.
            holder.subtitleTextView.text = ""
            val textLayoutParamsForTitle = holder.titleTextView
            val textLayoutParamsForSubTitle = holder.subtitleTextView
            val textLayoutParamsForCategory  = holder.categoryTextView
            val textLayoutParamsForImage = holder.contractImageView

            /**
             * Comment: To align two or more textview to same line, change the margin accordingly*/


            if (holder.subtitleTextView.text ==""){
                textLayoutParamsForSubTitle.text=""
                textLayoutParamsForSubTitle.alpha=0F
                val params = textLayoutParamsForSubTitle.layoutParams as MarginLayoutParams
                params.bottomMargin = helper.pixelsToDps(activity, 0)
                params.topMargin = helper.pixelsToDps(activity, -30)
                textLayoutParamsForSubTitle.layoutParams = params
                textLayoutParamsForSubTitle.requestLayout()
            } else{
                // The visible subtitle case restores alpha 1 and a 20 dp bottom margin but leaves
                // the top margin as it was.
                textLayoutParamsForSubTitle.alpha=1F
                val params = textLayoutParamsForSubTitle.layoutParams as MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 20)
                textLayoutParamsForSubTitle.layoutParams = params
                textLayoutParamsForSubTitle.requestLayout()
            }

                // The category badge is shown or collapsed per row. Both branches set text, alpha,
                // top and bottom margins, so a recycled holder never keeps the previous row's
                // badge.
                if (model.onlineCashCategoryBool){


                textLayoutParamsForCategory.text = mainConfig.processOnlineCashType
                textLayoutParamsForCategory.alpha=1F
                val params = textLayoutParamsForCategory.layoutParams as MarginLayoutParams
                params.bottomMargin = helper.dpsToPixels(activity, 28)
                params.topMargin = helper.dpsToPixels(activity, 16)
                    textLayoutParamsForCategory.layoutParams = params
                    textLayoutParamsForCategory.requestLayout()
                } else{
                    // Collapsed badge: empty text, alpha 0 and a -30 top margin, mirroring the
                    // hidden subtitle.
                    textLayoutParamsForCategory.text=""
                    textLayoutParamsForCategory.alpha=0F
                    val params = textLayoutParamsForCategory.layoutParams as MarginLayoutParams
                    params.bottomMargin = helper.pixelsToDps(activity, 0)
                    params.topMargin = helper.pixelsToDps(activity, -30)
                    textLayoutParamsForCategory.layoutParams = params
                    textLayoutParamsForCategory.requestLayout()
                }


            // The contract icon is hidden only when both HTML texts equal the empty string. A null
            // value does not equal "", so it leaves the icon visible. When the icon is gone, title
            // and subtitle get a 26 dp end margin to use the freed space.
            if (model.cashTypeHtmlText == "" && model.identificationTypeHtmlText == ""){
                textLayoutParamsForImage.requestLayout()
                textLayoutParamsForImage.visibility = View.GONE

                val params = textLayoutParamsForTitle.layoutParams as MarginLayoutParams
                params.marginEnd = helper.dpsToPixels(activity, 26)
                textLayoutParamsForTitle.layoutParams = params
                textLayoutParamsForTitle.requestLayout()

                val textLayoutParamsForSubTitle = holder.subtitleTextView
                val params2 = textLayoutParamsForSubTitle.layoutParams as MarginLayoutParams
                params2.marginEnd = helper.dpsToPixels(activity, 26)
                textLayoutParamsForSubTitle.layoutParams = params2
                textLayoutParamsForSubTitle.requestLayout()


            } else{
                // With the icon shown, title and subtitle keep only a 7 dp end margin so their
                // text does not run under the icon.
                textLayoutParamsForImage.requestLayout()
                textLayoutParamsForImage.visibility = View.VISIBLE

                val params = textLayoutParamsForTitle.layoutParams as MarginLayoutParams
                params.marginEnd = helper.dpsToPixels(activity, 7)
                textLayoutParamsForTitle.layoutParams = params
                textLayoutParamsForTitle.requestLayout()

                val textLayoutParamsForSubTitle = holder.subtitleTextView
                val params2 = textLayoutParamsForSubTitle.layoutParams as MarginLayoutParams
                params2.marginEnd = helper.dpsToPixels(activity, 7)
                textLayoutParamsForSubTitle.layoutParams = params2
                textLayoutParamsForSubTitle.requestLayout()
            }


            // SRC_ATOP keeps each icon's shape and paints only its visible pixels in the tint
            // colour.
            if (dashboardItem != null) {
                holder.arrowImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.processTSATintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
                holder.contractImageView.setColorFilter(
                    Color.parseColor(
                        GlobalApplication.processTSATintColor
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

            }


            // The lambdas capture position as it was at bind time, so listeners receive that index
            // even if rows later shift without being rebound.
            holder.itemView.setOnClickListener { Timber.logMessage("itemClick","Test")
                itemSingleOnClickListen!!.itemSingleOnClick(holder.itemView,position) }
            holder.contractImageView.setOnClickListener { contractImageViewOnClickListen!!.contractImageViewOnClick(holder.itemView,position) }


            // For child rows, the microsite entity is likewise only checked and logged.
            if (dashboardMicrositeItem != null) {
                dashboardMicrositeItem!!.let { Microsite ->
                    dashboardMicrositeItem = Microsite
                    Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this.javaClass.name)

                    if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!.length==0 || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails.equals("")){
                        Timber.logMessage("BackgroundIMGEMty","dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this.javaClass.name)
                    }

                }


            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this.javaClass.name)

            }


        } else if (holder is LoadingViewHolder) {
            val loadingViewHolder = holder
            // Loading rows always spin indefinitely. The tint then comes from the microsite colour
            // if one is present, otherwise from the global layout colour.
            loadingViewHolder.progressBar.isIndeterminate = true

            // The microsite's progressBarTintColor must be a string that Color.parseColor accepts,
            // or binding throws.
            if (dashboardMicrositeItem != null) {
                val microe = dashboardMicrositeItem
                dashboardMicrositeItem = microe!!
                Timber.logMessage(
                    "MicrositeItemFD",
                    microe.progressBarTintColor + "   " + this.javaClass.name
                )

                DrawableCompat.setTint(
                    loadingViewHolder.progressBar.indeterminateDrawable,
                    Color.parseColor(microe.progressBarTintColor)
                )
            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + this.javaClass.name
                )
                // SRC_IN replaces the drawable's colour with the global tint while keeping its
                // alpha mask.
                loadingViewHolder.progressBar.indeterminateDrawable.setColorFilter(
                    Color.parseColor(GlobalApplication.progressBarTintColorLayout),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * Inner class so that its init can read the adapter's dashboardMicrositeItem and
     * dashboardItem. The styling here runs once per created holder, not on every bind.
     */
    inner class CustomChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.formula_bavaria_child_items_title_textView)
        val subtitleTextView: TextView = itemView.findViewById(R.id.formula_bavaria_child_items_sub_title_textView)
        val categoryTextView: TextView = itemView.findViewById(R.id.formula_bavaria_child_category_item_textView)
        val arrowImageView: ImageView = itemView.findViewById(R.id.formula_bavaria_child_item_arrow_icon_image)
        val contractImageView: ImageView = itemView.findViewById(R.id.formula_bavaria_child_item_contract_icon_image)
        init {
            categoryTextView.text = ""

            // The rounded badge background: cornerRadius is given in pixels, so 29 is not scaled
            // by screen density.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = 29F


            // The badge text colour comes from the microsite's categoryLabelTextColor when
            // present, otherwise from the global default string.
            if (dashboardMicrositeItem != null) {
                val microe = dashboardMicrositeItem
                dashboardMicrositeItem = microe!!
                Timber.logMessage(
                    "MicrositeItemFD",
                    "categoryLabelTextColor: " + microe.categoryLabelTextColor.toString() + " " + this.javaClass.name
                )
                categoryTextView.setTextColor(Color.parseColor(dashboardMicrositeItem!!.categoryLabelTextColor))

            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "categoryLabelTextColor: " + GlobalApplication.categoryLabelTextColorLayout
                )
                categoryTextView.setTextColor(Color.parseColor(GlobalApplication.categoryLabelTextColorLayout))
            }

            // With a dashboardItem, the background set last is the rounded drawable filled with
            // the TSA tint. Without one, the layout's own background stays.
            if (dashboardItem != null) {

                categoryTextView.setBackgroundColor(Color.parseColor(GlobalApplication.processTSATintColor))
                gradientDrawable.setColor(Color.parseColor(GlobalApplication.processTSATintColor))
                categoryTextView.background = gradientDrawable

            } else {
                Timber.logMessage(
                    "MicrositeItemNull",
                    "dashboardMicrositeItem is null: " + this.javaClass.name
                )

            }


            // Centres the badge text inside the rounded background for every child holder.
            categoryTextView.gravity = Gravity.CENTER
        }
    }

    /**
     * Runs after the property initializers above, so helper and config are set here before any
     * binding can use them.
     */
    init {
        config = AppConfig()
        helper = HelperDate()

        // The cast throws if the RecyclerView has no LinearLayoutManager yet or uses another kind
        // of manager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.logMessage(
                    "onScrolled",
                    "loadMore " + dy
                )

                // Ask for the next page once the end of the list comes within the threshold
                totalItemCount = linearLayoutManager.itemCount
                // Returns -1 when no row is fully visible, which only makes the check below
                // stricter.
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // Example: with 20 items and row 15 as the last fully visible one, 20 <= 15 + 5
                // holds and a load is requested. With row 14, 20 <= 19 fails.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (loadMore != null)
                        loadMore!!.onLoadMore(lastVisibleItem)
                    // Set even when loadMore is null, so later scrolls do nothing until setLoaded
                    // is called.
                    isLoading = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

}
