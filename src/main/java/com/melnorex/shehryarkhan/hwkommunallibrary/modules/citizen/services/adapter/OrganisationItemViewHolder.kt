/*
 * Caches the views of one organisation row: name, place and street text plus arrow and map pin
 * icons. All are looked up once when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * The fields are non-null, so a layout without any of these five ids fails here rather than at
 * bind time.
 */
class OrganisationItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val organisationDetailsNameTextView: TextView = view.findViewById(R.id.organisation_item_name_textView)
    val organisationDetailsPlaceTextView: TextView = view.findViewById(R.id.organisation_item_details_place_textView)
    val organisationArrowImageView: ImageView = view.findViewById(R.id.organisation_item_arrow_icon_image)
    val organisationDetailsStreetTextView: TextView = view.findViewById(R.id.organisation_item_details_street_textView)
    val organisationMapPinImageView: ImageView = view.findViewById(R.id.organisation_item_map_pin_imageView)
}
