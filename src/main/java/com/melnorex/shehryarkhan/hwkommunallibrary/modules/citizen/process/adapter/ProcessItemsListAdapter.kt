/*
 * Reuses the forms list adapter for the processes list. Every constructor argument passes
 * unchanged to FormulaItemsListAdapter, which does the paging, row building and binding, so the
 * only difference is the tint colour.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter

import android.app.Activity

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter.FormulaItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.model.ProcessObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * The processes list: rows as in the forms list, tinted with the processes colour.
 */
class ProcessItemsListAdapter(
    recyclerView: RecyclerView,
    activity: Activity,
    processBlockObjectModel: MutableList<ProcessObjectModel>,
    dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : FormulaItemsListAdapter(recyclerView, activity, processBlockObjectModel, dashboardItem, dashboardMicrositeItem) {

    /**
     * The getter reads GlobalApplication.processTintColor on every access rather than storing a
     * copy when the adapter is built.
     */
    override val tintColor: String
        get() = GlobalApplication.processTintColor
}
