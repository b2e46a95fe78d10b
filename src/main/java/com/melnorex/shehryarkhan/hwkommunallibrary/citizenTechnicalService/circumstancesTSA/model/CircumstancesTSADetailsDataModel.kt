/*
 * Holds a parsed details response, with Gson mapping the JSON key "singleItem" to one entity and
 * "status" to a string.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CircumstancesTSADetailsDataModel (
    @SerializedName("singleItem")
    @Expose
    var singleItem: CircumstancesTSADetailsSingleItemEntity,

    @SerializedName("status")
    @Expose
    var status: String

) : Serializable
