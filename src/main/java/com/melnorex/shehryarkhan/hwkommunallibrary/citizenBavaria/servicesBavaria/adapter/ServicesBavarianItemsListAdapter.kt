/*
 * Only the creation and binding of service rows are overridden; everything else comes from
 * ServicesItemsListAdapter, including the rows list these read from. Subclasses change nothing but
 * the arrow colour, through tintColor, which is read again each time a row is bound.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.ServicesItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * Rows of a letter's Bavarian services: the services list with rows of name and arrow only.
 */
open class ServicesBavarianItemsListAdapter(
    recyclerView: RecyclerView,
    activity: Activity,
    serviceObjectModel: MutableList<ServiceItems?>,
    dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : ServicesItemsListAdapter(recyclerView, activity, serviceObjectModel, dashboardItem, dashboardMicrositeItem) {

    /**
     * Colour of the arrows.
     */
    protected open val tintColor: String
        get() = GlobalApplication.servicesBavariaTintColor

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself; bindRow fills only
     * this holder type.
     */
    override fun serviceRow(parent: ViewGroup): RecyclerView.ViewHolder =
        ServicesBavariaViewHolder(LayoutInflater.from(activity).inflate(R.layout.citizen_title_item, parent, false))

    /**
     * A holder of any other type passes through unchanged.
     */
    override fun bindRow(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ServicesBavariaViewHolder) {
            // The entry at a bound position must be non-null; !! throws on a null one.
            holder.serviceCitizenTitleTextView.text = rows[position]!!.bezeichnung
            // Color.parseColor throws IllegalArgumentException on an empty or malformed string, so
            // the tint (for example "#1A73E8") must be set before rows bind, and
            // GlobalApplication's tints start as "". SRC_ATOP keeps the icon's shape and replaces
            // its colour.
            holder.serviceCitizenArrowIconImageView.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
