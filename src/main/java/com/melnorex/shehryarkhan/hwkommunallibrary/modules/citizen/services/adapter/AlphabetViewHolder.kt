/*
 * Holds the title text view of one alphabet row so binding can set a letter without searching the
 * view tree again.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class AlphabetViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val alphabetTitleTextView: TextView = view.findViewById(R.id.services_alphabet_title_textView)
}
