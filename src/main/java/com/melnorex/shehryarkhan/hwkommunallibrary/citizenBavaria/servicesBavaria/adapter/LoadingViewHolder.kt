/*
 * Wraps a row whose only looked-up child is its progress bar; unlike the other holders it stores
 * no separate view property, so the row is reached through itemView.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.adapter

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
}
