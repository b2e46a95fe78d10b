/*
 * Wraps a loading row and looks up its progress bar by id once, so the adapter can tint it on each
 * bind.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class GastronomieLoadingViewHolder(itemView: View)  : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar
    init {
        progressBar = itemView.findViewById<View>(R.id.progress_bar) as ProgressBar
    }
}
