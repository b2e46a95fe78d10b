/*
 * Caches the regional title, title and arrow icon of a process row, found once at construction and
 * reused when the holder is recycled.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ProcessItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Uses the same three ids as FormulaItemViewHolder.
     */
    val serviceProcessRegionalTitleTextView: TextView =
        view.findViewById(R.id.services_bavaria_details_items_regional_title_textView)
    val serviceProcessTitleTextView: TextView =
        view.findViewById(R.id.services_bavaria_details_items_title_textView)
    val serviceProcessItemArrowIconImageView: ImageView =
        view.findViewById(R.id.services_bavaria_details_item_arrow_icon_image)
}
