package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The life situations of one list answer, under "items".
 */
data class CircumstancesBavariaDataModel (
    @SerializedName("items")
    @Expose
    var itemsEntity: List<CircumstancesBavariaItemsEntity>

) : Serializable
