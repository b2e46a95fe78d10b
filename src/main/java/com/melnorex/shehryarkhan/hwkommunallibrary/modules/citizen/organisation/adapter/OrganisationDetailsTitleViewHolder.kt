/*
 * Caches the single header text view of a section title row, so binding only has to set its text.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class OrganisationDetailsTitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val serviceTitleHeaderTextView: TextView = view.findViewById(R.id.services_items_title_header_textView)
}
