/*
 * Holds the bottom separator line view of a footer row, found once when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FooterLineViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    val bottomFooterSeparationView: View = view.findViewById(R.id.bottom_footer_separation_line_view)
}
