/*
 * Holds the views of a child row: its title, regional title, HTML description and arrow icon,
 * looked up once when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CustomChildViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val processChildItemTitleTextView: TextView = view.findViewById(R.id.process_bavaria_child_items_title_textView)

    val processChildRegionalTitleTextView: TextView = view.findViewById(R.id.process_bavaria_child_items_regional_title_textView)

    /**
     * A WebView per row shows the description as rendered HTML rather than plain text.
     */
    val processChildHTMLwebView: WebView = view.findViewById(R.id.process_bavaria_child_items_html_webView)

    val processChildArrowImageView: ImageView = view.findViewById(R.id.process_bavaria_child_item_arrow_icon_image)

}
