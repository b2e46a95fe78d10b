package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A life situation above this one: its name.
 */
data class ParentEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung: String
)
