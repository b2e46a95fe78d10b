package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The fields a company, restaurant and club entry share; each entry adds its own. lat/lng are decimal
 * strings, empty when the entry has no position; bild is the entry's picture ("" when none). Gson alone
 * makes the entries, without running a constructor, so these initial values are never used: a field
 * missing from the answer stays null.
 */
abstract class MapListItemsEntity : Serializable {
    @Expose @SerializedName("bezeichnung") val bezeichnung: String = ""
    @Expose @SerializedName("strasse") val strasse: String = ""
    @Expose @SerializedName("plz") val plz: String = ""
    @Expose @SerializedName("ort") val ort: String = ""
    @Expose @SerializedName("lat") val lat: String = ""
    @Expose @SerializedName("lng") val lng: String = ""
    @Expose @SerializedName("telefon") val telefon: String = ""
    @Expose @SerializedName("fax") val fax: String = ""
    @Expose @SerializedName("email") val email: String = ""
    @Expose @SerializedName("homepage") val homepage: String = ""
    @Expose @SerializedName("beschreibung") val beschreibung: String = ""
    @Expose @SerializedName("bild") val bild: String = ""
}
