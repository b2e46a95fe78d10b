package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.FormulareEntity
import java.io.Serializable

/**
 * One entry of a forms or processes page: its name and the linked documents (name and url).
 */
data class FormulaItemsEntity(
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("formulare")
    @Expose
    val formulareEntity: List<FormulareEntity>
) : Serializable
