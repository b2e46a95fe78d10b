/*
 * Holds a service details header's WebView and title TextView, both found once when the holder is
 * built.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Service details header view Holder
 */
class ServiceDetailsTopHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The id must name a WebView in the layout, or the typed lookup fails with a cast error.
     */
    val topHeaderHTMLwebView: WebView = view.findViewById<WebView>(R.id.service_details_top_header_html_webView)

    val topHeaderTitleTextView: TextView = view.findViewById<TextView>(R.id.service_details_top_header_title_textView)

}
