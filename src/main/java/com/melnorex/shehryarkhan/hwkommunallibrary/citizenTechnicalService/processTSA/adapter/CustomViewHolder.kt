/*
 * Holds a row's view and looks up its title TextView once at construction, so binding code can set
 * text without repeating findViewById.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

@Suppress("unused")
class CustomViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val formulaSubItemTitleTextView: TextView =
        view.findViewById(R.id.formula_sub_items_title_textView)
}
