/*
 * Wraps one row view and looks up its title TextView once at construction, so binding code can set
 * formulaSubItemTitleTextView without repeated lookups.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CustomViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val formulaSubItemTitleTextView : TextView = view.findViewById(R.id.formula_sub_items_title_textView)
}
