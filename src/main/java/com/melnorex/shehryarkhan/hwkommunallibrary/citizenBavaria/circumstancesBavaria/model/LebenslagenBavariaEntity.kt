package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A life situation linked from another one: its name and the url of its details.
 */
data class LebenslagenBavariaEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung: String,

    @SerializedName("url")
    @Expose
    var url: String
)
