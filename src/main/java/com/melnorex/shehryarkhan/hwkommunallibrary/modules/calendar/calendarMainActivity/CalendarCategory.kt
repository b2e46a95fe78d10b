package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A category of an event; the filter options (CalendarFilterDataModel) have the same shape.
 */
data class CalendarCategory(
 @Expose @SerializedName("bezeichnung") val bezeichnung: String,
 @Expose @SerializedName("id") val id: Int): Serializable
