/*
 * Caches the same five row views as the child holder, looked up by the same IDs, so both holders
 * can wrap one row layout while an adapter tells the rows apart by holder type.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Each property is resolved once here, and a missing ID or wrong widget type fails at
 * construction.
 */
class OrganisationDetailsParentViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val organisationParentDetailsNameTextView: TextView = view.findViewById(R.id.organisation_item_name_textView)
    val organisationParentDetailsPlaceTextView: TextView = view.findViewById(R.id.organisation_item_details_place_textView)
    val organisationParentArrowImageView: ImageView = view.findViewById(R.id.organisation_item_arrow_icon_image)
    val organisationParentDetailsStreetTextView: TextView = view.findViewById(R.id.organisation_item_details_street_textView)
    val organisationParentMapPinImageView: ImageView = view.findViewById(R.id.organisation_item_map_pin_imageView)
}
