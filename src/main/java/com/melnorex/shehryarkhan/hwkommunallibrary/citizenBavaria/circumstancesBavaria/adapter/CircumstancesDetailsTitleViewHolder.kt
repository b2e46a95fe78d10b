/*
 * Holds the title text view of a RecyclerView row, found by id once when the holder is created so
 * binding code can reuse it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesDetailsTitleViewHolder (val view: View) : RecyclerView.ViewHolder(view) {
    val serviceItemTitleTextView: TextView = itemView.findViewById(R.id.services_items_title_header_textView)
}
