/*
 * Caches the web view and arrow icon of a document row. They are looked up once when the holder is
 * created, so each rebind of a recycled row skips the findViewById search.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class DocumentsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val serviceDocumentHTMLwebView: WebView =
        view.findViewById(R.id.services_bavaria_details_document_items_html_webView)
    val serviceDocumentArrowIconImageView: ImageView =
        view.findViewById(R.id.services_bavaria_details_document_item_arrow_icon_image)

}
