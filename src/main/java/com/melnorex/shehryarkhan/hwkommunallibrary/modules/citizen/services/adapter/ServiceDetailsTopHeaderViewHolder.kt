/*
 * Caches the web view and title text of a service details top header, letting an adapter fill both
 * on each bind without repeated lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ServiceDetailsTopHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val topHeaderHTMLwebView: WebView = view.findViewById(R.id.service_details_top_header_html_webView)
    val topHeaderTitleTextView: TextView = view.findViewById(R.id.service_details_top_header_title_textView)
}
