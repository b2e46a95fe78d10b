package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An image of the slider or a file of the details' file list: its URL and title.
 */
data class GeoMapIIBilderEntity(@Expose @SerializedName("url") val url: String, @Expose @SerializedName("bezeichnung") val bezeichnung: String) : Serializable
