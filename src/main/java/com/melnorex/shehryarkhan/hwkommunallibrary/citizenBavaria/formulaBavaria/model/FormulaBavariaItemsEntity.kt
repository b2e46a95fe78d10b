package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A heading of the forms list and the forms under it.
 */
data class FormulaBavariaItemsEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,

    @Expose
    @SerializedName("formulare")
    var formulareEntity: List<FormulareBavariaEntity>
) : Serializable
