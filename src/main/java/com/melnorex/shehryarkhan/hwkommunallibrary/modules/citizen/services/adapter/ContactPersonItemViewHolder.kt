/*
 * Caches a contact row's text and image views, found once in the constructor, so an adapter can
 * fill name, details and picture on each rebind.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * The fields are non-null, so a layout missing any of these ids makes construction throw.
 */
class ContactPersonItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val contactPersonItemDetailsTextView: TextView = view.findViewById(R.id.contact_person_item_details_textView)
    val contactPersonArrowIconImageView: ImageView = view.findViewById(R.id.contact_person_item_arrow_icon_image)
    val contactItemNameTextView: TextView = view.findViewById(R.id.contact_person_item_name_textView)
    val contactPersonProfileImageView: ImageView = view.findViewById(R.id.contact_person_item_profile_imageView)
}
