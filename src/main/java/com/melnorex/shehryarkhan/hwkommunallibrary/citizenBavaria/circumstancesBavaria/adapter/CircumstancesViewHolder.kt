/*
 * Keeps a row's title text view and arrow image view, found by id at construction, for an adapter
 * to bind each row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesViewHolder (val view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both lookups are assigned to non-null types, so the layout must contain both ids or
     * construction fails.
     */
    val itemTitleTextView: TextView = itemView.findViewById(R.id.circumstances_details_inner_item_title_textView)
    val arrowIconImageView: ImageView = itemView.findViewById(R.id.circumstances_details_inner_item_arrow_icon_image)
}
