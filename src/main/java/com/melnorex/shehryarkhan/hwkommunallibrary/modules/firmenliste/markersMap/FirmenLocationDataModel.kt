package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.markersMap

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All pins of the map (same filters as the list, no paging).
 */
data class FirmenLocationDataModel(
    @Expose @SerializedName("items") val itemsEntity: List<FirmenMarkerItemsEntity>
)
