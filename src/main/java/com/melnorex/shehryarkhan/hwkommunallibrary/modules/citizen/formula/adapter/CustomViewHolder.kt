/*
 * Holds a sub-item row of the formula list, looking up its title text view once when the holder is
 * created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CustomViewHolder(val view: View): RecyclerView.ViewHolder(view) { val formulaSubItemTitleTextView : TextView = view.findViewById(R.id.formula_sub_items_title_textView)
}
