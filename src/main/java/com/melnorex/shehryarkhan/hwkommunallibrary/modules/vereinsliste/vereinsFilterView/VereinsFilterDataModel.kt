package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The categories the filter screen offers.
 */
data class VereinsFilterDataModel(
    @Expose @SerializedName("items") val items: List<VereinsFilterItems?>
)
