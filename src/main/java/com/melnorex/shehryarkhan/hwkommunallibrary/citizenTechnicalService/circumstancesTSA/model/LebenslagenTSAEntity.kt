/*
 * Holds one entry of a detailed item's lebenslagen list, with the same four JSON keys as the list
 * entries but every field reassignable.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LebenslagenTSAEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung: String,

    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("url")
    @Expose
    var url: String,

    @SerializedName("urlType")
    @Expose
    var urlType: String
) : Serializable
