/*
 * Holds the views of one club row in the main list: the title, location and distance texts, their
 * icons and containers, and a nested list for category labels. Each view is looked up once, when
 * the holder is created, so that binding code can set them directly. A cast throws if the row
 * layout lacks an id or uses a different view type.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class VereinsCustomViewHolder(val view: View ) : RecyclerView.ViewHolder(view) {
    val titleTextView = view.findViewById<View>(R.id.vereins_item_title_textView) as TextView
    val detailsTextView = view.findViewById<View>(R.id.vereins_item_location_textView) as TextView
    val distanceTextView = view.findViewById<View>(R.id.vereins_item_distance_textView) as TextView
    val locationLinearLayout = view.findViewById<View>(R.id.vereins_item_location_linearLayout) as LinearLayout
    val distanceLinearLayout = view.findViewById<View>(R.id.vereins_item_distance_linearLayout) as LinearLayout

    val locationIconImageView = view.findViewById<View>(R.id.vereins_item_map_pin_imageView) as ImageView
    val distanceIconImageView = view.findViewById<View>(R.id.vereins_item_distance_imageView) as ImageView

    /**
     * This is a nested list, so the binding code must give it an adapter and a layout manager
     * before it shows anything.
     */
    val categoryRecyclerView = view.findViewById<View>(R.id.vereins_item_category_recyclerView) as RecyclerView

}
