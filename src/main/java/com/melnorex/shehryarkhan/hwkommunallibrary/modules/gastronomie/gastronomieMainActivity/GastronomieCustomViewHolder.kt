/*
 * Holds direct references to the views of one gastronomy list row: the title, location and
 * distance texts, their rows and icons, and a nested RecyclerView for categories. All lookups
 * happen once at construction. The fields are public, so the code that binds the row sets them
 * directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class GastronomieCustomViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val titleTextView: TextView = view.findViewById(R.id.gastronomie_item_title_textView)
    val detailsTextView: TextView = view.findViewById(R.id.gastronomie_item_location_textView)
    val distanceTextView: TextView = view.findViewById(R.id.gastronomie_item_distance_textView)
    val locationLinearLayout: LinearLayout = view.findViewById(R.id.gastronomie_item_location_linearLayout)
    val distanceLinearLayout: LinearLayout = view.findViewById(R.id.gastronomie_item_distance_linearLayout)
    val locationIconImageView: ImageView = view.findViewById(R.id.gastronomie_item_map_pin_imageView)
    val distanceIconImageView: ImageView = view.findViewById(R.id.gastronomie_item_distance_imageView)
    /**
     * Each row has its own nested list. It needs an adapter and a layout manager before it can
     * show any items.
     */
    val categoryRecyclerView: RecyclerView = view.findViewById(R.id.gastronomie_item_category_recyclerView)
}
