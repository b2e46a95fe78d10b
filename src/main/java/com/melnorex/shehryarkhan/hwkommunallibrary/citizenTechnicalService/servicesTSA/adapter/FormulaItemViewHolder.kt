/*
 * Caches the regional title, title and arrow icon of a forms row, found once at construction so
 * each rebind of a recycled holder reads them directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FormulaItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These are the same three ids that ProcessItemViewHolder looks up.
     */
    val serviceFormulaRegionalTitleTextView: TextView =
        view.findViewById(R.id.services_bavaria_details_items_regional_title_textView)
    val serviceFormulaTitleTextView: TextView =
        view.findViewById(R.id.services_bavaria_details_items_title_textView)
    val serviceFormulaItemArrowIconImageView: ImageView =
        view.findViewById(R.id.services_bavaria_details_item_arrow_icon_image)
}
