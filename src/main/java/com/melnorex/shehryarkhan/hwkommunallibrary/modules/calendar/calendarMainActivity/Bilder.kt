package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * An image of an event: its title (shown under the slider) and its url.
 */
data class Bilder(
 @Expose @SerializedName("bezeichnung") val bezeichnung: String,
 @Expose @SerializedName("id") val id: Int,
 @Expose @SerializedName("url") val url: String): Serializable
