package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An attachment of a service: its title and the url it opens.
 */
data class DateienEntity(
    @SerializedName("title") var title: String,
    @SerializedName("url") var url: String
) : Serializable
