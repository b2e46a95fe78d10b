package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One form: name, long description and written-form requirement (HTML), whether it can be filled
 * in online, the regional addition (shown when its flag is true) and the url it opens. A
 * service's details list its forms in the same shape.
 */
data class FormulareBavariaEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,

    @Expose
    @SerializedName("langbeschreibung")
    var langbeschreibung: String,

    @Expose
    @SerializedName("schriftformErfordernis")
    var schriftformErfordernis: String,

    @Expose
    @SerializedName("vorausfuellbar")
    var vorausfuellbar: Boolean,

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
