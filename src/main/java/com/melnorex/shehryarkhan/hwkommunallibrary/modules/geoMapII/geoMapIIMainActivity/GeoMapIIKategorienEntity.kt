/*
 * Gson model of a point of interest's category, holding its label and an icon name; Serializable
 * so it travels inside the item to the details screen.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeoMapIIKategorienEntity(@Expose @SerializedName("bezeichnung") val bezeichnung: String, @Expose @SerializedName("icon") val icon: String) : Serializable
