/*
 * Holds the single title TextView of a formula sub-item row, found once when the holder is
 * created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val formulaSubItemTitleTextView: TextView = view.findViewById(R.id.formula_sub_items_title_textView)
}
