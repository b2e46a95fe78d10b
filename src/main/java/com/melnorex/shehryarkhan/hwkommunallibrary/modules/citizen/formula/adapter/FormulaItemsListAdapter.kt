/*
 * Binds the rows of the flat forms list to their views, on top of FormulaRowsListAdapter, which
 * sorts rows into header, child and loading types and creates the header and loading holders. This
 * class tells the base each row's type through viewTypeOf and builds the child holder in childRow.
 * bindRow then fills in a header's title, or a child's title and arrow, both coloured with
 * tintColor, which a subclass can override to recolour the list. A loading row matches neither
 * holder check and gets nothing bound here.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model.FormulaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * The flat forms list (FormulaRowsListAdapter): an entry's header, a link below it, the loading
 * row.
 */
open class FormulaItemsListAdapter(
    recyclerView: RecyclerView,
    activity: Activity,
    formulaBlockObjectModel: MutableList<FormulaObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : FormulaRowsListAdapter<FormulaObjectModel>(recyclerView, activity, formulaBlockObjectModel, dashboardMicrositeItem) {

    /**
     * Colour of the header titles and the arrows.
     */
    open val tintColor: String
        get() = GlobalApplication.formulaTintColor

    /**
     * The model's own viewType is passed on as it is; the base treats any value other than 0 or 1
     * as the loading row.
     */
    override fun viewTypeOf(row: FormulaObjectModel) = row.viewType

    /**
     * attachToRoot is false, so RecyclerView adds the view to parent itself.
     */
    override fun childRow(parent: ViewGroup): RecyclerView.ViewHolder =
        CustomChildViewHolder(LayoutInflater.from(activity).inflate(R.layout.formula_child_item, parent, false))

    override fun bindRow(holder: RecyclerView.ViewHolder, position: Int) {
        // The row is read before the holder is checked, so position must be inside rows even for a
        // loading row.
        val model = rows[position]
        if (holder is CustomViewHolder) {
            holder.formulaSubItemTitleTextView.text = model.title
            // Color.parseColor runs on every bind and throws IllegalArgumentException if tintColor
            // cannot be parsed as a colour.
            holder.formulaSubItemTitleTextView.setTextColor(Color.parseColor(tintColor))
        } else if (holder is CustomChildViewHolder) {
            holder.formulaChildItemTitleTextView.text = model.title
            // SRC_ATOP colours only the arrow's drawn pixels, so its shape stays and only its
            // colour changes.
            holder.formulaChildArrowImageView.setColorFilter(Color.parseColor(tintColor), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
