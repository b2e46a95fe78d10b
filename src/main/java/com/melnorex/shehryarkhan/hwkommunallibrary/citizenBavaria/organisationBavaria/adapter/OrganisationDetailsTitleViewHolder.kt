package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Class: OrganisationDetailsTitleViewHolder
 */
class OrganisationDetailsTitleViewHolder(view: View) : RecyclerView.ViewHolder(view){
    /**
     * Initialize variable view
     */
    val view : View = view

    /**
     * Initialize variable serviceItemTitleHeaderTextView
     */
    val serviceItemTitleHeaderTextView : TextView = view.findViewById(R.id.services_items_title_header_textView)
}
