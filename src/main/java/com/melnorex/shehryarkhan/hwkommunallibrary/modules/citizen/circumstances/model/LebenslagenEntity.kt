package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One linked entry of a life situation's details: its name and the url of its details.
 */
data class LebenslagenEntity(
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("url")
    @Expose
    val url: String
) : Serializable
