package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these fields without Kotlin's null checks, so a missing JSON key leaves a non-null
 * String holding null. A service's legal bases and further links are read in this shape.
 */
data class UnterlagenEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,
    @Expose
    @SerializedName("beschreibung")
    var beschreibung: String,
    @Expose
    @SerializedName("regionaleErgaenzungTitle")
    var regionaleErgaenzungTitle: String,
    @Expose
    @SerializedName("regionaleErgaenzungBool")
    var regionaleErgaenzungBool: Boolean,
    @Expose
    @SerializedName("url")
    var url: String
) : Serializable
