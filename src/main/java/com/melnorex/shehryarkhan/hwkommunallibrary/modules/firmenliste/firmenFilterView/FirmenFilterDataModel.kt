package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The categories the filter screen offers.
 */
data class FirmenFilterDataModel(
    @Expose @SerializedName("items") val items: List<FirmenFilterItems>
)
