/*
 * Holds the progress bar of the loading row shown for null list entries; the adapter makes it
 * indeterminate and tints it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R

class AbfallLoadingViewHolder (itemView: View): RecyclerView.ViewHolder(itemView){

    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
