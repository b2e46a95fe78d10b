package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the forms list: groups of forms under "items".
 */
data class FormulaTSADataModel(
    @Expose
    @SerializedName("items")
    var itemsEntity: List<FormulaTSAItemsEntity>,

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
