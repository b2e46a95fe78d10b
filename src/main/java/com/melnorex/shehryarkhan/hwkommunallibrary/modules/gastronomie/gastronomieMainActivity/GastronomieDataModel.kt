package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the list.
 */
data class GastronomieDataModel(
    @Expose @SerializedName("items") val itemsEntity: List<GastronomieItemsEntity>
)
