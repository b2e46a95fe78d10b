/*
 * Caches the four views of a legal basis row: two titles, a web view and an arrow icon, looked up
 * once when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class LegalBasisViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val serviceLegalBasisRegionalTitleTextView: TextView =
        view.findViewById(R.id.services_bavaria_details_legal_basis_items_regional_title_textView)
    val serviceLegalBasisTitleTextView: TextView =
        view.findViewById(R.id.services_bavaria_details_legal_basis_items_title_textView)
    /**
     * Each lookup is typed non-null, so a layout lacking any of these ids makes construction
     * throw.
     */
    val serviceLegalBasisHTMLwebView: WebView =
        view.findViewById(R.id.services_bavaria_details_legal_basis_items_html_webView)
    val serviceLegalBasisArrowIconImageView: ImageView =
        view.findViewById(R.id.services_bavaria_details_legal_basis_item_arrow_icon_image)
}
