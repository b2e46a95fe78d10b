/*
 * Rows are split by null. getItemViewType marks null entries as loading rows. onCreateViewHolder
 * builds either a service row through the overridable serviceRow or the base's loading row. The
 * base's onBindViewHolder then sends every non-loading holder to bindRow. A subclass can change
 * the service row by overriding serviceRow, but bindRow here fills only ServicesViewHolder
 * holders.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * Rows of a letter's services: name, category label and arrow. A null entry is the loading row
 * shown while the next page is fetched (paging: LoadMoreItemsListAdapter). The Bavarian list
 * (ServicesBavarianItemsListAdapter) has rows of its own.
 */
open class ServicesItemsListAdapter(
    recyclerView: RecyclerView,
    activity: Activity,
    serviceObjectModel: MutableList<ServiceItems?>,
    private var dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : LoadMoreItemsListAdapter<ServiceItems?>(recyclerView, activity, serviceObjectModel, dashboardMicrositeItem) {

    /**
     * These are instance values, not constants. Any view type other than VIEW_ITEMTYPE builds a
     * loading row.
     */
    val VIEW_ITEMTYPE = 0
    val VIEW_LOADINGTYPE = 1

    override fun getItemViewType(position: Int): Int {
        return if (rows[position] == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_ITEMTYPE) serviceRow(parent) else loadingRow(parent)
    }

    /**
     * A subclass overriding this with another holder type must also override bindRow, or its rows
     * stay unfilled.
     */
    protected open fun serviceRow(parent: ViewGroup): RecyclerView.ViewHolder =
        ServicesViewHolder(LayoutInflater.from(activity).inflate(R.layout.services_item, parent, false))

    override fun bindRow(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesViewHolder) {
            // The !! holds because a null entry gets VIEW_LOADINGTYPE, and the base binds that
            // holder without calling bindRow.
            val item = rows[position]!!
            holder.titleTextView.text = item.bezeichnung
            holder.categoryTextView.text = item.kategorie
            // isNullOrEmpty also catches a null that the JSON parse can leave despite the non-null
            // type. With the label GONE, the title takes its space.
            holder.categoryTextView.visibility = if (item.kategorie.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Color.parseColor throws on a string it cannot read, so servicesTintColor must hold a
            // colour string such as "#RRGGBB".
            holder.arrowImageView.setColorFilter(Color.parseColor(GlobalApplication.servicesTintColor), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * The view ids are looked up once, when the holder is created, so recycled rows reuse them on
     * each bind.
     */
    class ServicesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.services_items_title_textView)
        val categoryTextView: TextView = view.findViewById(R.id.service_category_item_textView)
        val arrowImageView: ImageView = view.findViewById(R.id.services_item_arrow_icon_image)
    }
}
