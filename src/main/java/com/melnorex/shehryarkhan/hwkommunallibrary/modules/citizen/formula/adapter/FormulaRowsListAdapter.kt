/*
 * Maps each row of a generic list to one of three view types and creates their holders, leaving
 * binding and the child layout to subclasses. getItemViewType asks viewTypeOf, keeps 0 and 1, and
 * turns every other value into VIEW_LOADINGTYPE. As a result onCreateViewHolder only ever receives
 * these three values. Paging and loadingRow come from LoadMoreItemsListAdapter.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.LoadMoreItemsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * A flat forms or processes list (paging: LoadMoreItemsListAdapter): by a row's [viewTypeOf],
 * TYPE_TOP_HEADER is an entry's header (formula_item), TYPE_CHILD a row below it (the list's own),
 * anything else the loading row.
 */
abstract class FormulaRowsListAdapter<M>(
    recyclerView: RecyclerView,
    activity: Activity,
    rows: List<M>,
    dashboardMicrositeItem: MicrositelayoutEntity?
) : LoadMoreItemsListAdapter<M>(recyclerView, activity, rows, dashboardMicrositeItem) {

    /**
     * viewTypeOf must return these values for rows to show as headers or children.
     */
    val TYPE_TOP_HEADER = 0
    val TYPE_CHILD = 1
    val VIEW_LOADINGTYPE = 2

    protected abstract fun viewTypeOf(row: M): Int

    protected abstract fun childRow(parent: ViewGroup): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int {
        // For example, rows typed 0 and 1 keep their type, while rows typed 2, 7 or -1 all become
        // 2, the loading row.
        val viewType = viewTypeOf(rows[position])
        return if (viewType == TYPE_TOP_HEADER || viewType == TYPE_CHILD) viewType else VIEW_LOADINGTYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP_HEADER -> CustomViewHolder(LayoutInflater.from(activity).inflate(R.layout.formula_item, parent, false))
            // Only the child holder depends on the subclass; headers share formula_item.
            TYPE_CHILD -> childRow(parent)
            else -> loadingRow(parent)
        }
    }
}
