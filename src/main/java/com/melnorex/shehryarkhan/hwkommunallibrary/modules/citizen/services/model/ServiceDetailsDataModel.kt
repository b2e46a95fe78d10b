package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of a service's details url.
 */
data class ServiceDetailsDataModel(
    @SerializedName("singleItem")
    @Expose
    val singleItem: ServiceDetailsSingleItemEntity
) : Serializable
