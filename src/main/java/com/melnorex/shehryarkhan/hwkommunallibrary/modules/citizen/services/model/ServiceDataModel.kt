package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a letter's services.
 */
data class ServiceDataModel(
    @SerializedName("items")
    @Expose
    val items: List<ServiceItems>
) : Serializable
