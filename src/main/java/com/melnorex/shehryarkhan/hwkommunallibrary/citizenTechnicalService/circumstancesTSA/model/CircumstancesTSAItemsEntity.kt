/*
 * Holds one entry of the list response's items, read by Gson from the JSON keys bezeichnung, id,
 * url and urlType.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CircumstancesTSAItemsEntity (
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("url")
    @Expose
    val url: String,

    @SerializedName("urlType")
    @Expose
    val urlType: String
) : Serializable
