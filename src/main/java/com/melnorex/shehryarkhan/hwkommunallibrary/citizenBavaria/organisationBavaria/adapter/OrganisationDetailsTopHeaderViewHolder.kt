package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

/**
 * Class: OrganisationDetailsTopHeaderViewHolder
 */
class OrganisationDetailsTopHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view){
    /**
     * Initialize variable view
     */
    val view : View = view

    /**
     * Initialize variable topHeaderTitleTextView
     */
    val topHeaderTitleTextView : TextView = view.findViewById(R.id.organisation_bavaria_details_top_header_title_textView)

    /**
     * Initialize variable detailsSubTitleTextView
     */

    val detailsSubTitleTextView : TextView = view.findViewById(R.id.organisation_bavaria_details_subtitle_textView)

    /**
     * Initialize variable emailBtnRelativeLayout
     */
    val emailBtnRelativeLayout : RelativeLayout = view.findViewById(R.id.organisation_bavaria_email_btn_relativeLayout)

}
