/*
 * Caches the title text, web view and arrow icon of a supplementary form row, found once by id
 * when the holder is built, so recycled rows can be rebound without new lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * If the inflated layout lacks one of these ids, construction throws rather than leaving a null
 * field.
 */
class FormulaDataItemViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceSupplementTextView: TextView = view.findViewById(R.id.services_bavaria_details_supplementary_forms_items_title_textView)
    val serviceSupplementWebView: WebView = view.findViewById(R.id.services_bavaria_details_supplementary_forms_items_html_webView)
    val serviceSupplementArrowIconImageView: ImageView = view.findViewById(R.id.services_bavaria_details_supplementary_forms_item_arrow_icon_image)
}
