package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One service row: its name, its category label and the url of its details.
 */
data class ServiceItems(
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("kategorie")
    @Expose
    val kategorie: String,

    @SerializedName("urlDetails")
    @Expose
    val urlDetails: String
) : Serializable
