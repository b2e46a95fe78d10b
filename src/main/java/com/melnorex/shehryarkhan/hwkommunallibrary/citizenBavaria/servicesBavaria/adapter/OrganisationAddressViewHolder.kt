/*
 * Caches every child view of an organisation address row: the name and first address line, a web
 * view, a map pin, telephone and fax icons with their texts, and an arrow icon. All nine are
 * looked up once by id in the constructor, so binding code reads fields instead of searching the
 * layout for each recycled row.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Properties initialise in declaration order, so the lookups run in this order, and a missing id
 * makes the constructor throw.
 */
class OrganisationAddressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val organisationAddressOneTitleTextView: TextView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_address_one_textView)
    val organisationAddressArrowImageView: ImageView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_arrow_icon_image)
    val organisationAddressFaxImageView: ImageView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_fax_imageView)
    val organisationAddressFaxTitleTextView: TextView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_fax_textView)
    val organisationAddressHTMLwebView: WebView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_html_webView)
    val organisationAddressPinImageView: ImageView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_map_pin_imageView)
    val organisationAddressNameTextView: TextView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_name_textView)
    val organisationAddressTelephoneImageView: ImageView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_telephone_imageView)
    val organisationAddressTelephoneTextView: TextView = view.findViewById(R.id.services_bavaria_details_organisation_address_item_telephone_textView)
}
