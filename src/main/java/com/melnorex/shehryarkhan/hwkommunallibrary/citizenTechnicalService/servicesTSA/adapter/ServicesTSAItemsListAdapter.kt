/*
 * Uses the Bavarian adapter's row creation and binding unchanged. Only the colour string the
 * arrows are tinted with differs.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter.ServicesBavarianItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.ServiceItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * Rows of a letter's TSA services: the Bavarian services' rows, their arrows in the TSA services
 * colour.
 */
class ServicesTSAItemsListAdapter(
    recyclerView: RecyclerView,
    activity: Activity,
    serviceObjectModel: MutableList<ServiceItems?>,
    dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : ServicesBavarianItemsListAdapter(recyclerView, activity, serviceObjectModel, dashboardItem, dashboardMicrositeItem) {

    /**
     * The getter reads the current value on each bind, so a later change shows on rows bound
     * afterwards. It must hold a colour that Color.parseColor accepts, or bindRow throws.
     */
    override val tintColor: String
        get() = GlobalApplication.servicesTSATintColor
}
