/*
 * Holds the top header's title text view and its WebView, both looked up once when the holder is
 * built so that later binding can reuse them directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class OrganisationDetailsTopHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val organisationTopHeaderTitleTextView: TextView = view.findViewById(R.id.organisation_details_top_header_title_textView)
    val topHeaderHTMLwebView: WebView = view.findViewById(R.id.organisation_details_top_header_html_webView)
}
