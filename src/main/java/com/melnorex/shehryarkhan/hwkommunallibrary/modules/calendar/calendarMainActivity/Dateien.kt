package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A file attached to an event.
 */
data class Dateien(
 @Expose @SerializedName("bezeichnung") val bezeichnung: String,
 @Expose @SerializedName("id") val id: Int,
 @Expose @SerializedName("url") val url: String): Serializable
