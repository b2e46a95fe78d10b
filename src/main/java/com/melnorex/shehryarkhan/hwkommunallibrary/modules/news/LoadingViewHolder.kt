/*
 * Holds the progress bar of a loading row, looked up once when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
