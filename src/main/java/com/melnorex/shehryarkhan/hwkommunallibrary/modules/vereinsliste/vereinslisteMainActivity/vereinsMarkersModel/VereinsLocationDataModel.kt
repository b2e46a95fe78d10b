package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsMarkersModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All pins of the map (same filters as the list, no paging).
 */
data class VereinsLocationDataModel(
    @Expose @SerializedName("items") val itemsEntity: List<VereinsMarkerItemsEntity>
)
