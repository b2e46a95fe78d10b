package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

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
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * Rows of a letter's services: name, category label and arrow. A null entry is the loading row
 * shown while the next page is fetched. Scrolling near the end asks the ILoadMore listener for
 * more, once until setLoaded() is called.
 */
class ServicesItemsListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val serviceObjectModel: MutableList<ServiceItems?>,
    private var dashboardItem: DashboardEntity? = null,
    private var dashboardMicrositeItem: MicrositelayoutEntity? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var loadMore: ILoadMore? = null
    private var isLoading = false
    private val visibleThreshold = 5
    val VIEW_ITEMTYPE = 0
    val VIEW_LOADINGTYPE = 1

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
        return if (serviceObjectModel[position] == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ITEMTYPE) {
            ServicesViewHolder(LayoutInflater.from(activity).inflate(R.layout.services_item, parent, false))
        } else {
            LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return serviceObjectModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesViewHolder) {
            val item = serviceObjectModel[position]!!
            holder.titleTextView.text = item.bezeichnung
            holder.categoryTextView.text = item.kategorie
            holder.categoryTextView.visibility = if (item.kategorie.isNullOrEmpty()) View.GONE else View.VISIBLE
            holder.arrowImageView.setColorFilter(Color.parseColor(GlobalApplication.servicesTintColor), PorterDuff.Mode.SRC_ATOP)
        } else if (holder is LoadingViewHolder) {
            holder.progressBar.isIndeterminate = true
            // The microsite's progress colour wins over the app's layout colour.
            val tint = dashboardMicrositeItem?.progressBarTintColor ?: GlobalApplication.progressBarTintColorLayout
            holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(tint), PorterDuff.Mode.SRC_IN)
        }
    }

    class ServicesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.services_items_title_textView)
        val categoryTextView: TextView = view.findViewById(R.id.service_category_item_textView)
        val arrowImageView: ImageView = view.findViewById(R.id.services_item_arrow_icon_image)
    }
}
