package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The life situations of a list url.
 */
data class CircumstancesDataModel(
    @SerializedName("items")
    @Expose
    val itemsEntity: List<CircumstancesItemsEntity>
) : Serializable
