/*
 * Caches the two child views of a document row, a web view and an arrow icon, so an adapter can
 * rebind recycled rows without searching the layout again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class DocumentsViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceDocumentHTMLwebView: WebView = view.findViewById(R.id.services_bavaria_details_document_items_html_webView)
    val serviceDocumentArrowIconImageView: ImageView = view.findViewById(R.id.services_bavaria_details_document_item_arrow_icon_image)
}
