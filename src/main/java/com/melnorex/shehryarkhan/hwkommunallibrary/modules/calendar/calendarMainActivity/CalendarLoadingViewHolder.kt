/*
 * Holds the progress bar of a loading row, looked up once by its id when the holder is created.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R

class CalendarLoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val progressBar: ProgressBar
    init {
        progressBar = itemView.findViewById(R.id.progress_bar)
    }
}
