/*
 * Holds the header title text view of a service details section, found by id once so rebinding
 * only sets its text.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class ServiceDetailsTitleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val serviceItemTitleTextView: TextView = view.findViewById(R.id.services_items_title_header_textView)
}
