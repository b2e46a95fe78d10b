/*
 * One entry of GastronomieFilterDataModel.items, read by Gson from the JSON keys bezeichnung and
 * id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GastronomieFilterItems(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("id") val id: Int
)
