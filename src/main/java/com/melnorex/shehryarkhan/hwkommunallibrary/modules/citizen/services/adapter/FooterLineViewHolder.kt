/*
 * Wraps a footer row and keeps its separation line view so an adapter can show or style the
 * divider.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FooterLineViewHolder (val view: View) : RecyclerView.ViewHolder(view) {
    val bottomFooterSeparationView: View = view.findViewById(R.id.bottom_footer_separation_line_view)
}
