/*
 * Keeps the views of one company list row. They are looked up once, when the holder is created, so
 * binding can set the title, location and distance text, show or hide their rows and icons, and
 * fill the nested category list without searching the layout again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

internal class FirmenCustomViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {
    val titleTextView: TextView = view.findViewById(R.id.firmen_item_title_textView)
    val detailsTextView: TextView = view.findViewById(R.id.firmen_item_location_textView)
    val distanceTextView: TextView = view.findViewById(R.id.firmen_item_distance_textView)

    val locationLinearLayout: LinearLayout =
        view.findViewById(R.id.firmen_item_location_linearLayout)
    val distanceLinearLayout: LinearLayout =
        view.findViewById(R.id.firmen_item_distance_linearLayout)

    val locationIconImageView: ImageView = view.findViewById(R.id.firmen_item_map_pin_imageView)
    val distanceIconImageView: ImageView = view.findViewById(R.id.firmen_item_distance_imageView)

    /**
     * The nested list needs its own adapter and layout manager before it shows any items.
     */
    val categoryRecyclerView: RecyclerView =
        view.findViewById(R.id.firmen_item_category_recyclerView)
}
