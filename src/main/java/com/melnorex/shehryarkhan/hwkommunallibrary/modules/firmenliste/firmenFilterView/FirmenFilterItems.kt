/*
 * One entry of FirmenFilterDataModel.items, read by Gson from the JSON keys bezeichnung and id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FirmenFilterItems(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("id") val id: Int
)
