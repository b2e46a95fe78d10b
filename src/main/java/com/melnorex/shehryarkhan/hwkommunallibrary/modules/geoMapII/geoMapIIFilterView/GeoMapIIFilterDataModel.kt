/*
 * Gson models of the filter categories answer: the list under "items", each entry read as a label
 * and a numeric id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The categories the filter screen offers.
 */
data class GeoMapIIFilterDataModel(@Expose @SerializedName("items") val itemsEntity: List<GeoMapIIFilterItemsEntity>)

/**
 * One category as the answer gives it: its display label and its id.
 */
data class GeoMapIIFilterItemsEntity(@Expose @SerializedName("bezeichnung") val bezeichnung: String, @Expose @SerializedName("id") val id: Int)
