/*
 * Holds the progress bar of the loading row, found once by its id, so the adapter can tint it on
 * every bind.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class VereinsLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
    val progressBar: ProgressBar

    init {
        progressBar = itemView.findViewById(R.id.progress_bar)
    }

}
