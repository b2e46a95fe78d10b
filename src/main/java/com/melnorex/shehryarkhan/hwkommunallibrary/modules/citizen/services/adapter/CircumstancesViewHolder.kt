/*
 * Caches the title text and arrow icon of one row. Both are looked up once when the holder is
 * built, so binding code reuses them each time the row is recycled.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val serviceCitizenTitleTextView: TextView = view.findViewById(R.id.citizen_items_title_textView)
    val serviceCitizenArrowIconImageView: ImageView = view.findViewById(R.id.citizen_item_arrow_icon_image)
}
