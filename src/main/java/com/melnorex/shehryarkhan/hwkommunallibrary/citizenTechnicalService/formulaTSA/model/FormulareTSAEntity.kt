/*
 * Gson-mapped form from a group's "formulare" list, with name, description, local flag, type and
 * url.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson can leave these non-null fields null when a JSON key is missing.
 */
data class FormulareTSAEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,

    @Expose
    @SerializedName("beschreibung")
    var beschreibung: String,

    @Expose
    @SerializedName("localForm")
    var localForm: Boolean,

    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("url")
    var url: String
) : Serializable
