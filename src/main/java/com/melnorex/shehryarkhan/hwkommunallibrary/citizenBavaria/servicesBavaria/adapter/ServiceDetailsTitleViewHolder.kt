/*
 * Keeps the one header text view of a section title row, found by id once so binding can reuse it
 * for every recycled row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ServiceDetailsTitleViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceItemTitleHeaderTextView: TextView = view.findViewById(R.id.services_items_title_header_textView)
}
