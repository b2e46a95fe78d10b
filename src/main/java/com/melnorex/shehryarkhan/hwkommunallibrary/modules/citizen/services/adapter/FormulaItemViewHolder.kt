/*
 * Caches the title text, link icon and arrow icon of one formula row. Each is found once by id at
 * construction and reused whenever the row is rebound.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FormulaItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val formulaItemTitleTextView: TextView = view.findViewById(R.id.formula_items_title_textView)
    val formulaItemLinkImageView: ImageView = view.findViewById(R.id.formula_item_link_icon_image)
    val formulaItemArrowImageView: ImageView = view.findViewById(R.id.formula_item_arrow_icon_image)
}
