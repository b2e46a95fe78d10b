package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView

import java.io.Serializable

/**
 * A filter category as a check row. Equality is by title and id only, so an entry restored from
 * preferences equals the one it was saved from whatever its isSelected.
 */
data class CalendarFilterSelectedDataModel(val title: String, val id: Int) : Serializable {
    var isSelected: Boolean = false
}
