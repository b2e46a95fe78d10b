/*
 * Holds the views of an organisation detail address row, looked up once when the holder is created
 * so binding code can set the title, location, phone, fax and email text directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * The root view stays a public property, and each of the five lookups expects its id to exist in
 * the inflated layout.
 */
class OrganisationDetailsAddressViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val addressTitleTextView: TextView  = view.findViewById(R.id.organisation_details_address_title_textView)
    val organisationLocationTextView: TextView = view.findViewById(R.id.organisation_details_location_textView)
    val organisationPhoneTextView: TextView = view.findViewById(R.id.organisation_details_phone_textView)
    val organisationFaxTextView: TextView = view.findViewById(R.id.organisation_details_fax_textView)
    val organisationEmailTextView: TextView = view.findViewById(R.id.organisation_details_email_textView)
}
