package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One club of the list; passed whole to the details screen. lat/lng are decimal strings, empty
 * when the entry has no position. anrede, vorname and nachname name the board member.
 */
data class VereinsItemsEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("strasse") val strasse: String,
    @Expose @SerializedName("plz") val plz: String,
    @Expose @SerializedName("ort") val ort: String,
    @Expose @SerializedName("lat") val lat: String,
    @Expose @SerializedName("lng") val lng: String,
    @Expose @SerializedName("telefon") val telefon: String,
    @Expose @SerializedName("fax") val fax: String,
    @Expose @SerializedName("email") val email: String,
    @Expose @SerializedName("homepage") val homepage: String,
    @Expose @SerializedName("beschreibung") val beschreibung: String,
    @Expose @SerializedName("bild") val bild: String,
    @Expose @SerializedName("anrede") val anrede: String,
    @Expose @SerializedName("vorname") val vorname: String,
    @Expose @SerializedName("nachname") val nachname: String,
    @Expose @SerializedName("kategorien") val kategorienEntity: List<VereinsKategorienEntity>
) : Serializable
