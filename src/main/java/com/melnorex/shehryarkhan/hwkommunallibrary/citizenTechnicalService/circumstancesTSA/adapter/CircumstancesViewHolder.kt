/*
 * Holds the title text view and arrow image view of an inner detail row, looked up once so binding
 * code can set text and tint directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val circumstancesItemTitleTextView: TextView = view.findViewById(R.id.circumstances_details_inner_item_title_textView)
    val circumstancesArrowImageView: ImageView = view.findViewById(R.id.circumstances_details_inner_item_arrow_icon_image)
}
