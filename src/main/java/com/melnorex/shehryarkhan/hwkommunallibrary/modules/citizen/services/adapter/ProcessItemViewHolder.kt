/*
 * Caches the title, link and arrow views for a process row. It looks them up by the same ids
 * FormulaItemViewHolder uses, so it expects a layout carrying those formula ids.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ProcessItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val processItemTitleTextView: TextView = view.findViewById(R.id.formula_items_title_textView)
    val processItemLinkImageView: ImageView = view.findViewById(R.id.formula_item_link_icon_image)
    val processItemArrowImageView: ImageView = view.findViewById(R.id.formula_item_arrow_icon_image)
}
