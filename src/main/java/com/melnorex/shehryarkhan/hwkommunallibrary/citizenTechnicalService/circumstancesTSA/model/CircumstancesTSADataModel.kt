/*
 * Holds a parsed list response, with Gson reading the JSON keys "items" and "status" into the two
 * fields.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of this object also serializes every item in itemsEntity.
 */
data class CircumstancesTSADataModel (
    @SerializedName("items")
    @Expose
    var itemsEntity: List<CircumstancesTSAItemsEntity>,

    @SerializedName("status")
    @Expose
    val status: String

) : Serializable
