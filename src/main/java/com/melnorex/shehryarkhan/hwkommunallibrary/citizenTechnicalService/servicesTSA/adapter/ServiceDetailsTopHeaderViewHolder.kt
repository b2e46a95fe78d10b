/*
 * Caches the web view and title text of the service details top header, looked up once at
 * construction so rebinding a recycled holder needs no further search.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ServiceDetailsTopHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val topHeaderHTMLwebView: WebView = view.findViewById(R.id.service_details_top_header_html_webView)
    val topHeaderTitleTextView: TextView = view.findViewById(R.id.service_details_top_header_title_textView)

}
