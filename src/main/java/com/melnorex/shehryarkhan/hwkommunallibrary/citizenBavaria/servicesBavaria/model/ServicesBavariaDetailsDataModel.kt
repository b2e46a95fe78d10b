package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details answer of one service, under "singleItem".
 */
data class ServicesBavariaDetailsDataModel(
    @Expose
    @SerializedName("singleItem")
    var singleItem: ServicesBavariaDetailsSingleItemEntity
) : Serializable
