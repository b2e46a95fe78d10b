/*
 * Holds direct references to the name, place, street, arrow and map-pin views of one organisation
 * row. They are looked up once when the holder is created, so rebinding a recycled row needs no
 * further lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Construction fails with a null error if the inflated layout lacks any of these five IDs.
 */
class OrganisationDetailsChildViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val organisationDetailsNameTextView: TextView = view.findViewById(R.id.organisation_item_name_textView)
    val organisationDetailsPlaceTextView: TextView = view.findViewById(R.id.organisation_item_details_place_textView)
    val organisationArrowImageView: ImageView = view.findViewById(R.id.organisation_item_arrow_icon_image)
    val organisationDetailsStreetTextView: TextView = view.findViewById(R.id.organisation_item_details_street_textView)
    val organisationMapPinImageView: ImageView = view.findViewById(R.id.organisation_item_map_pin_imageView)
}
