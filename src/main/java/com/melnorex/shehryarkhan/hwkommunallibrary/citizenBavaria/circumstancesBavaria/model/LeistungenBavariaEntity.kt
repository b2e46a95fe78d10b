package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A service linked from a life situation: its name and the url of its details.
 */
data class LeistungenBavariaEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung: String,

    @SerializedName("url")
    @Expose
    var url: String
)
