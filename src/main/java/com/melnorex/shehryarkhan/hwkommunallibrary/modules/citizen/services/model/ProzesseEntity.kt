package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One linked entry of a service's details: its name and the url it opens.
 */
data class ProzesseEntity(
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("url")
    @Expose
    val url: String
) : Serializable
