package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A building of an organisation unit: name, address, phone, fax and opening hours (HTML). The
 * buildings listed with a parent or child unit, and with a service's units, carry the name and
 * address only.
 */
data class GebaeudeBavariaEntity(
    @SerializedName("bezeichnung") var bezeichnung: String,
    @SerializedName("strasse") var strasse: String,
    @SerializedName("plz") var plz: String,
    @SerializedName("ort") var ort: String,
    @SerializedName("telefon") var telefon: String,
    @SerializedName("fax") var fax: String,
    @SerializedName("oeffnungszeiten") var oeffnungszeiten: String
) : Serializable
