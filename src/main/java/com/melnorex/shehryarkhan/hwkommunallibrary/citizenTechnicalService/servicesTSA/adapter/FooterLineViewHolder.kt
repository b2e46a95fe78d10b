/*
 * Wraps a footer row and caches its separation line view, found once when the holder is built and
 * reused on each rebind.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class FooterLineViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val bottomFooterSeparationView: View =
        view.findViewById(R.id.bottom_footer_separation_line_view)

}
