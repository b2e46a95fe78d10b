/*
 * Holds the child views of one notdienste list row, looked up once by resource ID when the holder
 * is created, so that binding code can set each row's contents without searching the view tree
 * again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.notdienste.notdiensteMainActivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class NotdiensteCustomViewHolder(view: View): RecyclerView.ViewHolder(view) {
    /**
     * Exposes the row's root view as a public property.
     */
    val view = view
    /**
     * Each lookup is assigned to a non-null type, so construction fails if the inflated layout
     * lacks any of these IDs.
     */
    val titleTextView: TextView = view.findViewById(R.id.notdienste_item_title_textView)
    val detailsTextView: TextView = view.findViewById(R.id.notdienste_item_location_textView)
    val distanceTextView: TextView = view.findViewById(R.id.notdienste_item_distance_textView)
    val timeTextView: TextView = view.findViewById(R.id.notdienste_item_time_textView)
    val distanceLinearLayout: LinearLayout = view.findViewById(R.id.notdienste_item_distance_linearLayout)
    val distanceIconImageView: ImageView = view.findViewById(R.id.notdienste_item_distance_imageView)
    val headerTextView: TextView = view.findViewById(R.id.notdienste_item_header_textView)

}
