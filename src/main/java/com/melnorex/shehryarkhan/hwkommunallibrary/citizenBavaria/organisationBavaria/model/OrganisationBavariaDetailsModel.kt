package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Details answer of one organisation unit, under "singleItem".
 */
data class OrganisationBavariaDetailsModel (
    @Expose
    @SerializedName("singleItem")
    var singleItem : OrganisationsBavariaDetailsSingleItemEntity
): Serializable
