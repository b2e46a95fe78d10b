/*
 * Keeps the postal address title and location text views of an inflated row, found once at
 * construction for reuse whenever the row is rebound.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class OrganisationDetailsPostalAddressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val organisationPostalAddressTextView: TextView = view.findViewById(R.id.organisation_details_postal_address_title_textView)
    val organisationLocationTextView: TextView = view.findViewById(R.id.organisation_details_postal_location_textView)
}
