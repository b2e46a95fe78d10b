/*
 * Caches the regional title, title, web view and arrow icon of a legal basis row, found by id
 * once, so an adapter can rebind recycled rows cheaply.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Each lookup runs in the constructor, so a layout missing any of these ids fails here.
 */
class LegalBasisViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceLegalBasisRegionalTitleTextView: TextView = view.findViewById(R.id.services_bavaria_details_legal_basis_items_regional_title_textView)
    val serviceLegalBasisTitleTextView: TextView = view.findViewById(R.id.services_bavaria_details_legal_basis_items_title_textView)
    val serviceLegalBasisHTMLwebView: WebView = view.findViewById(R.id.services_bavaria_details_legal_basis_items_html_webView)
    val serviceLegalBasisArrowIconImageView: ImageView = view.findViewById(R.id.services_bavaria_details_legal_basis_item_arrow_icon_image)
}
