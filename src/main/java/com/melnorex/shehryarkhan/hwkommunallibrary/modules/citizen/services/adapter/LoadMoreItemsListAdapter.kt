package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * A paged list of the citizen services (services, processes, forms): scrolling near the end asks
 * the ILoadMore listener for more, once until setLoaded() is called; the loading row shown while
 * the next page is fetched takes the microsite's progress colour, else the app's. One row each of
 * [rows]; the list's own rows are the subclass's.
 */
abstract class LoadMoreItemsListAdapter<M>(
    recyclerView: RecyclerView,
    protected val activity: Activity,
    protected val rows: List<M>,
    private val dashboardMicrositeItem: MicrositelayoutEntity?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadMore: ILoadMore? = null
    private var isLoading = false
    private val visibleThreshold = 5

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
        this.loadMore = iLoadMore
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    protected fun loadingRow(parent: ViewGroup): RecyclerView.ViewHolder =
        LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
            holder.progressBar.isIndeterminate = true
            val tint = dashboardMicrositeItem?.progressBarTintColor ?: GlobalApplication.progressBarTintColorLayout
            holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(tint), PorterDuff.Mode.SRC_IN)
        } else {
            bindRow(holder, position)
        }
    }

    /** Binds one of the list's own rows. */
    protected abstract fun bindRow(holder: RecyclerView.ViewHolder, position: Int)
}
