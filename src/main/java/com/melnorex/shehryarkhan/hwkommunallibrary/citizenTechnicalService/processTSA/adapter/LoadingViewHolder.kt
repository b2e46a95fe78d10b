/*
 * Holds a row view and caches its ProgressBar, which is found by id once when the holder is
 * created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.adapter

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
