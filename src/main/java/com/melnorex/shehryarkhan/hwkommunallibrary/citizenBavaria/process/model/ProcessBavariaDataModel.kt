package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a letter's online processes, grouped under "items"; js and css wrap each
 * description for display.
 */
data class ProcessBavariaDataModel(
    @Expose
    @SerializedName("items")
    var itemsEntity: List<ProcessBavariaItemsEntity>,

    @Expose
    @SerializedName("js")
    var js: String,

    @Expose
    @SerializedName("css")
    var css: String
) : Serializable
