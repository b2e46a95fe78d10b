/*
 * Holds the two views of a top header row, an HTML web view and a title text view, looked up once
 * when the holder is created so binding code can fill them directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesDetailsTopHeaderViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val topHeaderHTMLwebView: WebView = view.findViewById(R.id.service_details_top_header_html_webView)
    val topHeaderTitleTextView: TextView = view.findViewById(R.id.service_details_top_header_title_textView)

}
