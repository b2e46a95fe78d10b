package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarInterface

import android.view.View

/**
 * Tap on a filter row: v is the row's CheckedTextView, position its adapter position.
 */
interface CalendarFilterItemClickListener {
    fun onItemClick(v: View, position: Int)
}
