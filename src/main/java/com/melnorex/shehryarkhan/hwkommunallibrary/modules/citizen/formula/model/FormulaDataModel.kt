package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a letter's entries (forms, or online processes), each with its links.
 */
data class FormulaDataModel(
    @SerializedName("items")
    @Expose
    val itemsEntity: List<FormulaItemsEntity>
) : Serializable
