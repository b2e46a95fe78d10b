/*
 * Exposes the separation line view of a footer row, looked up on the passed view, which is also
 * itemView.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FooterLineViewHolder (val view: View) : RecyclerView.ViewHolder(view) {
    val bottomFooterSeparationView: View = view.findViewById(R.id.bottom_footer_separation_line_view)
}
