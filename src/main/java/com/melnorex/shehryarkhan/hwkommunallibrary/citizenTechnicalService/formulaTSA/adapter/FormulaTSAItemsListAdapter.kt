/*
 * A RecyclerView adapter that renders a flat list of FormulaTSAObjectModel rows, each shown as a
 * header, child or loading row according to the model's viewType. The constructor attaches a
 * scroll listener that calls the ILoadMore callback once the last fully visible row comes near the
 * end of the list. It then sets isLoading, which blocks further calls until setLoaded is called.
 * Child rows get their title, a subtitle that collapses when empty, and an icon chosen by
 * externalType. The optional dashboard and microsite entities only decide which tint colours are
 * applied and what gets logged.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model.FormulaTSAExternalType
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model.FormulaTSAObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.FormulaBavariaAdapterListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * The RecyclerView must already have a LinearLayoutManager attached, because init casts its
 * layoutManager and would throw otherwise. Rows are read by position from formulaBlockObjectModel,
 * so getItemCount and every bind depend on that list alone.
 */
class FormulaTSAItemsListAdapter (recyclerView: RecyclerView, private var activity: Activity, private val formulaBlockObjectModel:  List<FormulaTSAObjectModel>, private var dashboardItem: DashboardEntity? = null, private var dashboardMicrositeItem: MicrositelayoutEntity? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {



    /**
     * Load more fires when totalItemCount <= lastVisibleItem + visibleThreshold. With 20 rows this
     * means the last fully visible position must reach 15, since 20 <= 15 + 5.
     */
    internal var visibleThreshold = 5
    internal var lastVisibleItem = 0
    internal var firstVisibleItem = 0
    internal var totalItemCount = 0
    /**
     * isLoading stays true after a trigger, until setLoaded resets it, so one approach to the end
     * produces one callback.
     */
    internal var isLoading = false
    internal var loadMore: ILoadMore? = null
    private var mainConfig = MainConfig()
    private val helper = HelperDate()

    /**
     * These values must match the viewType stored in each model: 0 is a header and 1 is a child.
     * Any other value is treated as a loading row by getItemViewType.
     */
    private val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    internal var itemSingleOnClickListen: FormulaBavariaAdapterListener? = null
    internal var contractImageViewOnClickListen: FormulaBavariaAdapterListener? = null

    init {
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Timber.logMessage("onScrolled", "loadMore $dy")
                totalItemCount = linearLayoutManager.itemCount
                // findLastCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                // no row is fully visible. In that case the check becomes totalItemCount <= 4.
                lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold)
                {
                    if (loadMore != null) loadMore!!.onLoadMore(
                        lastVisibleItem
                    )
                    // isLoading is set even when no ILoadMore is registered. A callback added
                    // later therefore won't fire until setLoaded is called.
                    isLoading = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

    }
    /**
     * The load-more client calls this after appending rows, which re-arms the scroll trigger.
     */
    fun setLoaded()  {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {

        loadMore = iLoadMore
    }

    /**
     * Must be called before any child row can be clicked, because the click handler in
     * onBindViewHolder dereferences this listener with !!.
     */
    fun setSingleClickItem(iClickItemListen: FormulaBavariaAdapterListener) {
        itemSingleOnClickListen = iClickItemListen
    }

    fun setContractImageClickItem(iClickImageListen: FormulaBavariaAdapterListener) {
        contractImageViewOnClickListen = iClickImageListen
    }


    override fun getItemCount(): Int {
        return formulaBlockObjectModel.size
    }

    /**
     * Inflates one of three layouts, keyed by the type from getItemViewType. Any type other than
     * TYPE_TOP_HEADER or TYPE_CHILD falls through to the loading layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TOP_HEADER) {

            val layoutInflater = LayoutInflater.from(activity)
            val headerView = layoutInflater.inflate(R.layout.formula_item, parent, false)
            return CustomViewHolder(headerView)
        }
        else if (viewType == TYPE_CHILD) {
            val layoutInflater = LayoutInflater.from(activity)
            val childView = layoutInflater.inflate(R.layout.formula_tsa_child_item, parent, false)
            return CustomChildViewHolder(childView)
        } else {

            val layoutInflater = LayoutInflater.from(activity)
            val loadingView = layoutInflater.inflate(R.layout.loading_layout, parent, false)
            return LoadingViewHolder(loadingView)
        }
    }



    /**
     * Holds the child row's views and caches the subtitle's top margin as inflated. The bind can
     * then restore that margin after a previous bind collapsed the subtitle.
     */
    inner class CustomChildViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val titleTextView: TextView = itemView.findViewById(R.id.formula_tsa_child_items_title_textView)
        val subtitleTextView: TextView = itemView.findViewById(R.id.formula_tsa_child_items_sub_title_textView)
        /**
         * Read once at creation, before any bind has changed the margin, so it keeps the layout's
         * original value.
         */
        val subtitleTopMargin: Int = (subtitleTextView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val arrowImageView: ImageView = itemView.findViewById(R.id.formula_tsa_child_item_arrow_icon_image)

    }

    /**
     * Maps model viewType to adapter view type. For example, 0 gives TYPE_TOP_HEADER, 1 gives
     * TYPE_CHILD, and 7 gives VIEW_LOADINGTYPE (2).
     */
    override fun getItemViewType(position: Int): Int {
        return if (formulaBlockObjectModel[position].viewType == TYPE_TOP_HEADER) {
            TYPE_TOP_HEADER
        } else {
            if (formulaBlockObjectModel[position].viewType == TYPE_CHILD) {
                TYPE_CHILD
            } else {
                formulaBlockObjectModel[position].viewType
                VIEW_LOADINGTYPE
            }
        }
    }

    /**
     * Exposes the private header constant to callers outside the adapter.
     */
    fun getTYPE_TOP_HEADER(): Int {
        return TYPE_TOP_HEADER
    }


    /**
     * Chooses the binding by the holder's runtime class, which onCreateViewHolder fixed from the
     * row's view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CustomViewHolder) {
            val formulaBlockObjectModel = formulaBlockObjectModel[position]

            holder.formulaSubItemTitleTextView.text = formulaBlockObjectModel.titleText

            // The header title is tinted only when a dashboardItem was passed in; otherwise the
            // default text colour stays and a message is logged. Color.parseColor throws
            // IllegalArgumentException if the stored colour string is malformed.
            dashboardItem?.apply {

                holder.formulaSubItemTitleTextView.setTextColor(Color.parseColor(GlobalApplication.formulaTSATintColor))

            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)

            dashboardMicrositeItem?.apply {

                dashboardMicrositeItem = this

                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this@FormulaTSAItemsListAdapter::class.java.name)
                // backgroundImageNameOnlyDetails must be non-null here, because the !! throws a
                // NullPointerException otherwise. The check itself only logs.
                if (dashboardMicrositeItem?.backgroundImageNameOnlyDetails!!.isEmpty() || dashboardMicrositeItem?.backgroundImageNameOnlyDetails == ""){
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this@FormulaTSAItemsListAdapter::class.java.name)
                }

            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this@FormulaTSAItemsListAdapter::class.java.name)

        }

        else if (holder is CustomChildViewHolder) {
            val formulaBlockObjectModel = formulaBlockObjectModel[position]

            holder.titleTextView.text = formulaBlockObjectModel.titleText
            holder.subtitleTextView.text = formulaBlockObjectModel.detailsSubtitle

            val title: TextView = holder.titleTextView
            val subtitle: TextView = holder.subtitleTextView

            // An empty subtitle is hidden by setting alpha to 0 and given a negative top margin.
            // This pulls the row's remaining content up under the title while the view stays in
            // the layout.
            if (formulaBlockObjectModel.detailsSubtitle == ""){

                subtitle.setText("")

                subtitle.alpha = 0.0F
                val layoutParams = subtitle.layoutParams as ViewGroup.MarginLayoutParams

                layoutParams.bottomMargin = helper.pixelsToDps(activity, 0)
                layoutParams.topMargin = helper.pixelsToDps(activity, -30)

                subtitle.layoutParams = layoutParams
                subtitle.requestLayout()

            } else {

                // Holders are recycled, so a row that was collapsed for an empty subtitle must get
                // its alpha, bottom margin and cached top margin back. Otherwise it would keep the
                // hidden state.
                subtitle.alpha = 1F
                val layoutParams = subtitle.layoutParams as ViewGroup.MarginLayoutParams

               layoutParams.bottomMargin = helper.dpsToPixels(activity, 20)
                layoutParams.topMargin = holder.subtitleTopMargin

                subtitle.layoutParams = layoutParams
                subtitle.requestLayout()

            }

            // checking here for external link type
            val externalType = formulaBlockObjectModel.externalType

            // Chooses the trailing icon and its size: PDF rows get ic_pdf_icon at the size from
            // helper.pixelsToDps(activity, 145). LINK rows and any unknown type get
            // ic_external_link at the size from 165.
            when (externalType) {
                FormulaTSAExternalType.LINK.externalType -> {
                    val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_external_link)
                    val wrappedDrawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        Color.parseColor(GlobalApplication.formulaTSATintColor)
                    )
                    holder.arrowImageView.setImageResource(R.drawable.ic_external_link)
                    // Both height and width are written into the existing layoutParams, which
                    // gives the icon equal sides.
                    holder.arrowImageView.layoutParams.height = helper.pixelsToDps(activity, 165)
                    holder.arrowImageView.requestLayout()
                    holder.arrowImageView.layoutParams.width = helper.pixelsToDps(activity, 165)
                    holder.arrowImageView.requestLayout()
                }
                FormulaTSAExternalType.PDF.externalType -> {
                    val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_pdf_icon)
                    val wrappedDrawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        Color.parseColor(GlobalApplication.formulaTSATintColor)
                    )
                    holder.arrowImageView.setImageResource(R.drawable.ic_pdf_icon)
                    holder.arrowImageView.layoutParams.height = helper.pixelsToDps(activity, 145)
                    holder.arrowImageView.requestLayout()
                    holder.arrowImageView.layoutParams.width = helper.pixelsToDps(activity, 145)
                    holder.arrowImageView.requestLayout()
                }
                else -> {
                    // An unrecognised externalType is logged and then rendered the same way as a
                    // LINK row.
                    Timber.logMessage("ModuleNotFound", "NoValidModule")
                    val drawable = AppCompatResources.getDrawable(activity, R.drawable.ic_external_link)
                    val wrappedDrawable = DrawableCompat.wrap(drawable!!)
                    DrawableCompat.setTint(
                        wrappedDrawable,
                        Color.parseColor(GlobalApplication.formulaTSATintColor)
                    )
                    holder.arrowImageView.setImageResource(R.drawable.ic_external_link)
                    holder.arrowImageView.layoutParams.height = helper.pixelsToDps(activity, 165)
                    holder.arrowImageView.requestLayout()
                    holder.arrowImageView.layoutParams.width = helper.pixelsToDps(activity, 165)
                    holder.arrowImageView.requestLayout()
                }
            }


            dashboardItem?.apply {

                // The arrow icon is tinted by a colour filter, and only when dashboardItem is
                // present.
                holder.arrowImageView.setColorFilter(Color.parseColor(GlobalApplication.formulaTSATintColor), PorterDuff.Mode.SRC_ATOP)

            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name)

            // The listener captures the position passed to this bind, so a click reports the
            // position the row had when it was last bound.
            holder.itemView.setOnClickListener {
                Timber.logMessage("itemClick", "Test")
                itemSingleOnClickListen!!.itemSingleOnClick(holder.itemView, position)
            }

            dashboardMicrositeItem?.apply {

                dashboardMicrositeItem = this

                Timber.logMessage("MicrositeItemFD", "dashboardMicrositeItem is Micro: " + this@FormulaTSAItemsListAdapter::class.java.name)
                if (dashboardMicrositeItem?.backgroundImageNameOnlyDetails!!.isEmpty() || dashboardMicrositeItem?.backgroundImageNameOnlyDetails == ""){
                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n " + this@FormulaTSAItemsListAdapter::class.java.name)

                }

            } ?: Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this@FormulaTSAItemsListAdapter::class.java.name)


        }

        else if (holder is LoadingViewHolder) {
            // The loading row's indeterminate drawable is tinted from the microsite's
            // progressBarTintColor when a microsite entity exists.
            holder.progressBar.isIndeterminate = true

            dashboardMicrositeItem?.apply {

                dashboardMicrositeItem = this

                Timber.logMessage("MicrositeItemFD", "Micro: " + dashboardMicrositeItem!!.progressBarTintColor + "   " + this@FormulaTSAItemsListAdapter::class.java.name)
                DrawableCompat.setTint(holder.progressBar.indeterminateDrawable, Color.parseColor(progressBarTintColor))

            } ?:  Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: " + this::class.java.name).also {
                holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout), PorterDuff.Mode.SRC_IN);
            }



        }
    }



}
