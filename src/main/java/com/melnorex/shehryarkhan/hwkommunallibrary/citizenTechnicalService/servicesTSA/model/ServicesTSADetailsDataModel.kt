package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details answer of one service, under "singleItem".
 */
data class ServicesTSADetailsDataModel(
    @Expose
    @SerializedName("singleItem")
    var singleItem: ServicesTSADetailsSingleItemEntity
) : Serializable
