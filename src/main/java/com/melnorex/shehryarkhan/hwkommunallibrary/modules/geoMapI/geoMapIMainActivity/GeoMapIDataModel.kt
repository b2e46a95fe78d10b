package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The map's points of interest (the markers answer).
 */
data class GeoMapIDataModel(@Expose @SerializedName("items") val itemsEntity: List<GeoMapIItemsEntity>)
