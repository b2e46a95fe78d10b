package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A picture of the details screen's slider: its URL and the title shown under it.
 */
data class GastronomieBilderEntity(
    @Expose @SerializedName("url") val url: String,
    @Expose @SerializedName("bezeichnung") val bezeichnung: String
) : Serializable
