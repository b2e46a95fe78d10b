package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore

/**
 * Rows of a letter's TSA services: name and arrow. A null entry is the loading row shown
 * while the next page is fetched. Scrolling near the end asks the ILoadMore listener for more,
 * once until setLoaded() is called.
 */
class ServicesTSAItemsListAdapter(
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

    override fun getItemViewType(position: Int): Int {
        return if (serviceObjectModel[position] == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ITEMTYPE) {
            ServicesBavariaViewHolder(LayoutInflater.from(activity).inflate(R.layout.citizen_title_item, parent, false))
        } else {
            LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.loading_layout, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return serviceObjectModel.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesBavariaViewHolder) {
            holder.serviceCitizenTitleTextView.text = serviceObjectModel[position]!!.bezeichnung
            holder.serviceCitizenArrowIconImageView.setColorFilter(Color.parseColor(GlobalApplication.servicesTSATintColor), PorterDuff.Mode.SRC_ATOP)
        } else if (holder is LoadingViewHolder) {
            holder.progressBar.isIndeterminate = true
            // The microsite's progress colour wins over the app's layout colour.
            val tint = dashboardMicrositeItem?.progressBarTintColor ?: GlobalApplication.progressBarTintColorLayout
            holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(tint), PorterDuff.Mode.SRC_IN)
        }
    }
}
