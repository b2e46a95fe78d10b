package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Class: OrganisationBavariaDetailsAddressesViewHolder
 */
class OrganisationBavariaDetailsAddressesViewHolder(view: View) : RecyclerView.ViewHolder(view){
    /**
     * Initialize variable view
     */
    val view : View = view

    /**
     * Initialize variable addressItemNameTextView
     */
    val addressItemNameTextView : TextView = view.findViewById(R.id.organisation_addresses_bavaria_item_name_textView)

    /**
     * Initialize variable addressItemAddressOneTextView
     */
    val addressItemAddressOneTextView : TextView = view.findViewById(R.id.organisation_addresses_bavaria_item_address_one_textView)

    /**
     * Initialize variable addressItemMapPinImageView
     */
    val addressItemMapPinImageView : ImageView = view.findViewById(R.id.organisation_addresses_bavaria_item_map_pin_imageView)

    /**
     * Initialize variable addressItemTelephoneTextView
     */
    val addressItemTelephoneTextView : TextView = view.findViewById(R.id.organisation_addresses_bavaria_item_telephone_textView)

    /**
     * Initialize variable addressItemTelephoneImageView
     */
    val addressItemTelephoneImageView : ImageView = view.findViewById(R.id.organisation_addresses_bavaria_item_telephone_imageView)

    /**
     * Initialize variable addressItemFaxTextView
     */
    val addressItemFaxTextView : TextView = view.findViewById(R.id.organisation_addresses_bavaria_item_fax_textView)

    /**
     * Initialize variable addressItemFaxImageView
     */
    val addressItemFaxImageView : ImageView = view.findViewById(R.id.organisation_addresses_bavaria_item_fax_imageView)

    /**
     * Initialize variable addressItemHTMLwebView
     */
    val addressItemHTMLwebView : WebView = view.findViewById(R.id.organisation_addresses_bavaria_item_html_webView)



}
