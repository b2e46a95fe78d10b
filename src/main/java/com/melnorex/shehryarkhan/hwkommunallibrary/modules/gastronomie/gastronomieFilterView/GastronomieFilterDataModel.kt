package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The categories the filter screen offers.
 */
data class GastronomieFilterDataModel(
    @Expose @SerializedName("items") val items: List<GastronomieFilterItems>
)
