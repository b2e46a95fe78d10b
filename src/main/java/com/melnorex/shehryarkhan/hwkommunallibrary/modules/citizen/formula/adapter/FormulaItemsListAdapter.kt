package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.LoadingViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * The flat forms list: viewType 0 is an entry's header, 1 a link below it, anything else the
 * loading row. Scrolling near the end asks the ILoadMore listener for more, once until
 * setLoaded() is called.
 */
open class FormulaItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val formulaBlockObjectModel: MutableList<FormulaObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadMore: ILoadMore? = null
    private var isLoading = false
    private val visibleThreshold = 5
    val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2

    /**
     * Colour of the header titles and the arrows.
     */
    open val tintColor: String
        get() = GlobalApplication.formulaTintColor

    init {
        // The RecyclerView must already have a LinearLayoutManager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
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
        this.loadMore = iLoadMore
    }

    override fun getItemViewType(position: Int): Int {
        val viewType = formulaBlockObjectModel[position].viewType
        return if (viewType == TYPE_TOP_HEADER || viewType == TYPE_CHILD) viewType else VIEW_LOADINGTYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        return when (viewType) {
            TYPE_TOP_HEADER -> CustomViewHolder(inflater.inflate(R.layout.formula_item, parent, false))
            TYPE_CHILD -> CustomChildViewHolder(inflater.inflate(R.layout.formula_child_item, parent, false))
            else -> LoadingViewHolder(inflater.inflate(R.layout.loading_layout, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return formulaBlockObjectModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = formulaBlockObjectModel[position]
        if (holder is CustomViewHolder) {
            holder.formulaSubItemTitleTextView.text = model.title
            holder.formulaSubItemTitleTextView.setTextColor(Color.parseColor(tintColor))
        } else if (holder is CustomChildViewHolder) {
            holder.formulaChildItemTitleTextView.text = model.title
            holder.formulaChildArrowImageView.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_ATOP)
        } else if (holder is LoadingViewHolder) {
            holder.progressBar.isIndeterminate = true
            // The microsite's progress colour wins over the app's layout colour.
            val tint = dashboardMicrositeItem?.progressBarTintColor ?: GlobalApplication.progressBarTintColorLayout
            holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(tint), PorterDuff.Mode.SRC_IN)
        }
    }
}
