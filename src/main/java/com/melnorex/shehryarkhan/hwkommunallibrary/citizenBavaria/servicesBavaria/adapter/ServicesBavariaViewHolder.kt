/*
 * Caches the title text and arrow icon of a citizen service list row, looked up once by id, so
 * recycled rows are rebound without searching their layout again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ServicesBavariaViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val serviceCitizenTitleTextView: TextView = view.findViewById(R.id.citizen_items_title_textView)
    val serviceCitizenArrowIconImageView: ImageView = view.findViewById(R.id.citizen_item_arrow_icon_image)
}
