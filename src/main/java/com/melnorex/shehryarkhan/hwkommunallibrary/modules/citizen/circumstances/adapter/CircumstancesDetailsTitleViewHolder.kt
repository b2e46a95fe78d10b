/*
 * Holds the title TextView of a list row, looked up once when the holder is built so binding code
 * can set its text directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesDetailsTitleViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceItemTitleTextView: TextView = view.findViewById(R.id.services_items_title_header_textView)
}
