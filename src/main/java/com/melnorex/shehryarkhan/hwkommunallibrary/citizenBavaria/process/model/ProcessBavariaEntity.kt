package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One online process: name, HTML description, the regional addition (shown when its flag is
 * true) and the url it opens. A service's details list its processes in the same shape.
 */
data class ProcessBavariaEntity(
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
