/*
 * Holds one responsible office's name, address, phone, fax, web link, short description and
 * regional-addition flag as read from JSON by Gson, and is Serializable so Java serialization can
 * write it whole.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each property maps to the JSON key of the same name; a missing key leaves a String property
 * holding null despite its type, and leaves regionaleErgaenzungBool false.
 */
data class ZustaendigkeitEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,
    @Expose
    @SerializedName("strasse")
    var strasse: String,
    @Expose
    @SerializedName("plz")
    var plz: String,
    @Expose
    @SerializedName("ort")
    var ort: String,
    @Expose
    @SerializedName("telefon")
    var telefon: String,
    @Expose
    @SerializedName("fax")
    var fax: String,
    @Expose
    @SerializedName("url")
    var url: String,
    @Expose
    @SerializedName("kurzBeschreibung")
    var kurzBeschreibung: String,
    @Expose
    @SerializedName("regionaleErgaenzungTitle")
    var regionaleErgaenzungTitle: String,
    @Expose
    @SerializedName("regionaleErgaenzungBool")
    var regionaleErgaenzungBool: Boolean
) : Serializable
