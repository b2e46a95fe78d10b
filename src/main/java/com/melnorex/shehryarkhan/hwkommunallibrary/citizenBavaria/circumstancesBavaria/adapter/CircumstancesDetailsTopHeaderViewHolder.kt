/*
 * Keeps the title text view and web view of a header row, found by id at construction, so an
 * adapter can fill both without repeated lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesDetailsTopHeaderViewHolder (val view: View) : RecyclerView.ViewHolder(view){
    val topHeaderTitleTextView: TextView = itemView.findViewById(R.id.service_details_top_header_title_textView)
    val topHeaderHTMLwebView: WebView = itemView.findViewById(R.id.service_details_top_header_html_webView)
}
