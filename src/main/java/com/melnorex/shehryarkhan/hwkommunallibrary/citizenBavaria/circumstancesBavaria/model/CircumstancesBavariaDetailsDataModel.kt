package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details answer of one life situation, under "singleItem".
 */
data class CircumstancesBavariaDetailsDataModel (
    @SerializedName("singleItem")
    @Expose
    var singleItem: CircumstancesBavariaDetailsSingleItemEntity

) : Serializable
