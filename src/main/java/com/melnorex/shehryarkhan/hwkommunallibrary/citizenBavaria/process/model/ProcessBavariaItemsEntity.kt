package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A heading of the processes list and the online processes under it ("formulare").
 */
data class ProcessBavariaItemsEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,

    @Expose
    @SerializedName("formulare")
    var formulareEntity: List<ProcessBavariaEntity>
) : Serializable
