package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulaBavariaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.CustomViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.LoadingViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.FormulaBavariaAdapterListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * Rows of the forms list, by viewType: header (section name), form (name, regional addition,
 * arrow, and a contract icon when the form has a description or written-form text) and loading.
 * A tap on a form row goes to the single-click listener, a tap on its contract icon to the
 * contract listener. Scrolling near the end asks the ILoadMore listener for more, once until
 * setLoaded() is called.
 */
class FormulaBavariaItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val formulaBavariaBlockObjectModel: MutableList<FormulaBavariaObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2
    private var loadMore: ILoadMore? = null
    private var isLoading = false
    private val visibleThreshold = 5
    private var itemSingleOnClickListen: FormulaBavariaAdapterListener? = null
    private var contractImageViewOnClickListen: FormulaBavariaAdapterListener? = null

    init {
        // The RecyclerView must already have a LinearLayoutManager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (!isLoading && linearLayoutManager.itemCount <= lastVisibleItem + visibleThreshold) {
                    loadMore?.onLoadMore(lastVisibleItem)
                    isLoading = true
                }
            }
        })
    }

    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        loadMore = iLoadMore
    }

    fun setSingleClickItem(iClickItemListen: FormulaBavariaAdapterListener) {
        itemSingleOnClickListen = iClickItemListen
    }

    fun setContractImageClickItem(iClickImageListen: FormulaBavariaAdapterListener) {
        contractImageViewOnClickListen = iClickImageListen
    }

    override fun getItemViewType(position: Int): Int {
        return when (formulaBavariaBlockObjectModel[position].viewType) {
            TYPE_TOP_HEADER -> TYPE_TOP_HEADER
            TYPE_CHILD -> TYPE_CHILD
            else -> VIEW_LOADINGTYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            TYPE_TOP_HEADER -> CustomViewHolder(inflater.inflate(R.layout.formula_item, parent, false))
            TYPE_CHILD -> FormulaBavariaChildViewHolder(inflater.inflate(R.layout.formula_bavaria_child_item, parent, false))
            else -> LoadingViewHolder(inflater.inflate(R.layout.loading_layout, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return formulaBavariaBlockObjectModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = formulaBavariaBlockObjectModel[position]
        if (holder is CustomViewHolder) {
            holder.formulaSubItemTitleTextView.text = model.titleText
            if (dashboardItem != null) {
                holder.formulaSubItemTitleTextView.setTextColor(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
            }
        } else if (holder is FormulaBavariaChildViewHolder) {
            holder.titleTextView.text = model.titleText
            holder.subtitleTextView.text = model.regionalAdditionTitle
            holder.subtitleTextView.visibility = if (model.regionalAdditionBool) View.VISIBLE else View.GONE
            holder.categoryTextView.visibility = View.GONE
            // The contract overlay has something to show only with one of the two texts.
            val hasContract = model.longDetailsHtmlText.isNotEmpty() || model.writtenFormHtmlText.isNotEmpty()
            holder.contractImageView.visibility = if (hasContract) View.VISIBLE else View.GONE
            if (dashboardItem != null) {
                val tint = Color.parseColor(GlobalApplication.formulaBavariaTintColor)
                holder.arrowImageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
                holder.contractImageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
            }
            holder.itemView.setOnClickListener {
                itemSingleOnClickListen?.itemSingleOnClick(holder.itemView, holder.bindingAdapterPosition)
            }
            holder.contractImageView.setOnClickListener {
                contractImageViewOnClickListen?.contractImageViewOnClick(holder.itemView, holder.bindingAdapterPosition)
            }
        } else if (holder is LoadingViewHolder) {
            holder.progressBar.isIndeterminate = true
            // The microsite's progress colour wins over the app's layout colour.
            val tint = dashboardMicrositeItem?.progressBarTintColor ?: GlobalApplication.progressBarTintColorLayout
            holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(tint), PorterDuff.Mode.SRC_IN)
        }
    }

    class FormulaBavariaChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.formula_bavaria_child_items_title_textView)
        val subtitleTextView: TextView = view.findViewById(R.id.formula_bavaria_child_items_sub_title_textView)
        val categoryTextView: TextView = view.findViewById(R.id.formula_bavaria_child_category_item_textView)
        val arrowImageView: ImageView = view.findViewById(R.id.formula_bavaria_child_item_arrow_icon_image)
        val contractImageView: ImageView = view.findViewById(R.id.formula_bavaria_child_item_contract_icon_image)
    }
}
