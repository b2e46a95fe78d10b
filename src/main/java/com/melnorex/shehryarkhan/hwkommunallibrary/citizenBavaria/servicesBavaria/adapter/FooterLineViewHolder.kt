/*
 * Keeps a reference to the separator line view inside a footer row, found once by id when the
 * holder is built.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FooterLineViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val bottomFooterSeparationView: View = view.findViewById(R.id.bottom_footer_separation_line_view)
}
