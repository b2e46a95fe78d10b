/*
 * Caches the nine views of an organisation address row: name, first address line, telephone and
 * fax text, their icons, a map pin, a web view and an arrow. All lookups run once when the holder
 * is built, so rebinding a recycled row reads these fields without searching the view tree.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class OrganisationAddressViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Every property is typed non-null, so a layout that lacks any one of these nine ids makes the
     * constructor throw before the holder is used.
     */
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
