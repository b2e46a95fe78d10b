/*
 * Plugs the forms list into FormulaRowsListAdapter. The base adapter asks viewTypeOf for each
 * row's type, childRow for form holders, and bindRow to fill every holder. Header holders arrive
 * as CustomViewHolder; form holders are FormulaBavariaChildViewHolder. The two listeners are set
 * after construction, and while one is null its taps are ignored. Tinting happens only when the
 * adapter was built with a dashboardItem; otherwise the layout's own colours stay.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.adapter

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
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulaBavariaObjectModel
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter.FormulaRowsListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.process.adapter.CustomViewHolder
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.FormulaBavariaAdapterListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity

/**
 * Rows of the forms list, by viewType: header (section name), form (name, regional addition,
 * arrow, and a contract icon when the form has a description or written-form text) and loading.
 * A tap on a form row goes to the single-click listener, a tap on its contract icon to the
 * contract listener. Paging and the header and loading rows: FormulaRowsListAdapter.
 */
class FormulaBavariaItemsListAdapter(
    recyclerView: RecyclerView,
    activity: Activity,
    formulaBavariaBlockObjectModel: MutableList<FormulaBavariaObjectModel>,
    private var dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : FormulaRowsListAdapter<FormulaBavariaObjectModel>(recyclerView, activity, formulaBavariaBlockObjectModel, dashboardMicrositeItem) {

    /**
     * Nullable, so a tap that comes before a setter is called does nothing.
     */
    private var itemSingleOnClickListen: FormulaBavariaAdapterListener? = null
    private var contractImageViewOnClickListen: FormulaBavariaAdapterListener? = null

    fun setSingleClickItem(iClickItemListen: FormulaBavariaAdapterListener) {
        itemSingleOnClickListen = iClickItemListen
    }

    fun setContractImageClickItem(iClickImageListen: FormulaBavariaAdapterListener) {
        contractImageViewOnClickListen = iClickImageListen
    }

    /**
     * The row's own viewType decides between header, form and loading.
     */
    override fun viewTypeOf(row: FormulaBavariaObjectModel) = row.viewType

    override fun childRow(parent: ViewGroup): RecyclerView.ViewHolder =
        FormulaBavariaChildViewHolder(LayoutInflater.from(activity).inflate(R.layout.formula_bavaria_child_item, parent, false))

    override fun bindRow(holder: RecyclerView.ViewHolder, position: Int) {
        val model = rows[position]
        // Holders of any other class are left unbound here.
        if (holder is CustomViewHolder) {
            holder.formulaSubItemTitleTextView.text = model.titleText
            if (dashboardItem != null) {
                // Color.parseColor throws IllegalArgumentException if the global tint is not a
                // parseable colour string.
                holder.formulaSubItemTitleTextView.setTextColor(Color.parseColor(GlobalApplication.formulaBavariaTintColor))
            }
        } else if (holder is FormulaBavariaChildViewHolder) {
            holder.titleTextView.text = model.titleText
            holder.subtitleTextView.text = model.regionalAdditionTitle
            // Shown only when the flag is true, even if the title text is not empty.
            holder.subtitleTextView.visibility = if (model.regionalAdditionBool) View.VISIBLE else View.GONE
            // The category line is always hidden in this list.
            holder.categoryTextView.visibility = View.GONE
            // The contract overlay has something to show only with one of the two texts.
            val hasContract = model.longDetailsHtmlText.isNotEmpty() || model.writtenFormHtmlText.isNotEmpty()
            holder.contractImageView.visibility = if (hasContract) View.VISIBLE else View.GONE
            if (dashboardItem != null) {
                val tint = Color.parseColor(GlobalApplication.formulaBavariaTintColor)
                // SRC_ATOP recolours only the icon's drawn pixels and keeps its transparency.
                holder.arrowImageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
                holder.contractImageView.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
            }
            // The listener is set again on every bind. The position is read when the tap happens,
            // so a moved row reports where it is now; a removed row gives
            // RecyclerView.NO_POSITION.
            holder.itemView.setOnClickListener {
                itemSingleOnClickListen?.itemSingleOnClick(holder.itemView, holder.bindingAdapterPosition)
            }
            // The whole row view is passed, not the icon, so the listener handles both taps the
            // same way.
            holder.contractImageView.setOnClickListener {
                contractImageViewOnClickListen?.contractImageViewOnClick(holder.itemView, holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * The views are looked up once, when the holder is created, and reused on every bind.
     */
    class FormulaBavariaChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.formula_bavaria_child_items_title_textView)
        val subtitleTextView: TextView = view.findViewById(R.id.formula_bavaria_child_items_sub_title_textView)
        val categoryTextView: TextView = view.findViewById(R.id.formula_bavaria_child_category_item_textView)
        val arrowImageView: ImageView = view.findViewById(R.id.formula_bavaria_child_item_arrow_icon_image)
        val contractImageView: ImageView = view.findViewById(R.id.formula_bavaria_child_item_contract_icon_image)
    }
}
