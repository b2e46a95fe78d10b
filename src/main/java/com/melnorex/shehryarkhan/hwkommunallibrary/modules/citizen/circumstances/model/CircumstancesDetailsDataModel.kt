package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of a life situation's details url.
 */
data class CircumstancesDetailsDataModel(
    @SerializedName("singleItem")
    @Expose
    val singleItem: CircumstancesDetailsSingleItemEntity
) : Serializable
