/*
 * Keeps a row's header views, an HTML WebView and a title TextView, found once at construction;
 * the non-null types make a layout missing either id throw right away.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesDetailsTopHeaderViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val topHeaderHTMLwebView: WebView = view.findViewById(R.id.service_details_top_header_html_webView)
    val topHeaderTitleTextView: TextView = view.findViewById(R.id.service_details_top_header_title_textView)
}
