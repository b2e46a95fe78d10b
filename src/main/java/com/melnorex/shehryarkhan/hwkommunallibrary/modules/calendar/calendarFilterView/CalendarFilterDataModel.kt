package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity.CalendarCategory

/**
 * The categories the filter screen offers.
 */
data class CalendarFilterDataModel(@Expose @SerializedName("items") val items: List<CalendarCategory>)
