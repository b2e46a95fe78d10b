package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Entries of items may be null, so callers must skip them before reading their fields.
 */
data class FormulaTSADataModel(
    @Expose
    @SerializedName("items")
    var itemsEntity: List<FormulaTSAItemsEntity?>,

    @Expose
    @SerializedName("js")
    var js: String,

    @Expose
    @SerializedName("css")
    var css: String,

    @Expose
    @SerializedName("status")
    var status: String
) : Serializable
