/*
 * Holds the views of one contact person row, namely name, details text, profile image and arrow
 * icon, looked up once when the holder is created, so binding code can set them directly without
 * searching the layout each time.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ContactPersonItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val contactPersonItemDetailsTextView: TextView = view.findViewById(R.id.contact_person_item_details_textView)
    val contactPersonArrowIconImageView: ImageView = view.findViewById(R.id.contact_person_item_arrow_icon_image)
    val contactItemNameTextView: TextView = view.findViewById(R.id.contact_person_item_name_textView)
    val contactPersonProfileImageView: ImageView = view.findViewById(R.id.contact_person_item_profile_imageView)
}
