/*
 * Holds the title header text view found once in the inflated row view, so binding code can set
 * its text without looking it up again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CircumstancesDetailsTitleViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val serviceItemTitleHeaderTextView: TextView = view.findViewById(R.id.services_items_title_header_textView)

}
