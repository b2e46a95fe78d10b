/*
 * Holds a child row of the formula list, looking up its title text view and arrow icon once at
 * construction so binding code can reuse them without repeated lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CustomChildViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val formulaChildItemTitleTextView: TextView =
        view.findViewById(R.id.formula_child_items_title_textView)
    val formulaChildArrowImageView: ImageView = view.findViewById(R.id.formula_child_item_arrow_icon_image)

}
