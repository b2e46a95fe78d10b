/*
 * Gson targets for an items array of bezeichnung and id entries; the same shape as
 * AbfallFilterDataModel, but a separate type.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbfallFilterDistrictDataModel(
 @Expose
 @SerializedName("items")
 val items: List<AbfallFilterDistrictItems>)

data class AbfallFilterDistrictItems(
 @Expose
 @SerializedName("bezeichnung")
 val bezeichnung: String,
 @Expose
 @SerializedName("id")
 val id: Int)
