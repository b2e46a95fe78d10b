package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One company of the list; passed whole to the details screen. lat/lng are decimal strings, empty
 * when the entry has no position; bild is the one picture of the details slider ("" when none).
 */
data class FirmenItemsEntity(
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
    @Expose @SerializedName("kategorien") val kategorienEntity: MutableList<FirmenKategorienEntity>
) : Serializable
