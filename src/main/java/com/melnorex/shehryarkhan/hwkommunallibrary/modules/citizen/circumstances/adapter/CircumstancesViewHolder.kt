/*
 * Caches the title TextView and arrow ImageView of a detail row, found once when the holder is
 * built; a layout missing either id throws at construction because both are non-null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val circumstancesItemTitleTextView: TextView = view.findViewById(R.id.circumstances_details_inner_item_title_textView)
    val circumstancesArrowImageView: ImageView = view.findViewById(R.id.circumstances_details_inner_item_arrow_icon_image)
}
