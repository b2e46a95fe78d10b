package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieMarkersModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All pins of the map (same filters as the list, no paging).
 */
data class GastronomieLocationDataModel(
    @Expose @SerializedName("items") val itemsEntity: List<GastronomieMarkerItemsEntity>
)
