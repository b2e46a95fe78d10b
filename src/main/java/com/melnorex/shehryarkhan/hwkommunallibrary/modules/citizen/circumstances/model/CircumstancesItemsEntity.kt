package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One life situation of the list. The list screen also builds letter section rows from it.
 */
data class CircumstancesItemsEntity(
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("id")
    @Expose
    val id: Int,

    @SerializedName("url")
    @Expose
    val url: String,

    @SerializedName("urlType")
    @Expose
    val urlType: String
) : Serializable
