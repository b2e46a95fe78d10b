/*
 * Holds the regional title, title and arrow icon of a form row, looked up once by id. It uses the
 * same three ids as ProcessItemViewHolder, so either holder can wrap a view that has them.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FormulaItemViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceFormulaRegionalTitleTextView: TextView = view.findViewById(R.id.services_bavaria_details_items_regional_title_textView)
    val serviceFormulaTitleTextView: TextView = view.findViewById(R.id.services_bavaria_details_items_title_textView)
    val serviceFormulaItemArrowIconImageView: ImageView = view.findViewById(R.id.services_bavaria_details_item_arrow_icon_image)
}
