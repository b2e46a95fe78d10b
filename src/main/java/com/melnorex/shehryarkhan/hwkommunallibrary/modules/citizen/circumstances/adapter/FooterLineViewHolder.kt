/*
 * Keeps a reference to the footer's separator View, found once at construction so binding code can
 * reach it directly.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FooterLineViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val bottomFooterSeparationView: View = view.findViewById(R.id.bottom_footer_separation_line_view)
}
