/*
 * Holds the ProgressBar of the loading row, found once when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.adapter

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
