/*
 * Holds a RecyclerView row that shows a progress bar.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Found once at construction; a layout without progress_bar makes the constructor throw.
     */
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
