package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The map's points of interest (the markers answer).
 */
data class GeoMapIIDataModel(@Expose @SerializedName("items") val itemsEntity: List<GeoMapIIItemsEntity>)
