package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the event list.
 */
data class CalendarDataModel(@Expose @SerializedName("items") val items: List<CalendarItems>)
