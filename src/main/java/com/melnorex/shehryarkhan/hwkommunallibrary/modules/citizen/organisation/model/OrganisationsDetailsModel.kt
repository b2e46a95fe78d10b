package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of an organisational unit's details url.
 */
data class OrganisationsDetailsModel(
    @SerializedName("singleItem")
    @Expose
    val singleItem: OrganisationsDetailsSingleItemEntity
) : Serializable
