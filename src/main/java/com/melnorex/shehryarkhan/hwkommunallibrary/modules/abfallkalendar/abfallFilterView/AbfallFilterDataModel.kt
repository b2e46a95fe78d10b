/*
 * Gson targets for an items array whose entries carry bezeichnung and id, with field names taken
 * from the JSON keys.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbfallFilterDataModel(
 @Expose
 @SerializedName("items")
 val items: List<AbfallFilterItems>)

data class AbfallFilterItems(
 @Expose
 @SerializedName("bezeichnung")
 val bezeichnung: String,
 @Expose
 @SerializedName("id")
 val id: Int)
