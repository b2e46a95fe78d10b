/*
 * Holds one employee record read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName. Nested lists hold LeistungenEmployeesTSAEntity,
 * OrganisationsEmployeesTSAEntity and AddressEmployeesTSAEntity items. Email, fax and telefon are
 * read through InfoDeserializer instead of Gson's default string handling, and they default to
 * null.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmployeeTSASingleItemEntity(
    @Expose
    @SerializedName("bild")
    var bild: String,
    @Expose
    @SerializedName("imageVcard")
    var imageVcard: String,
    @Expose
    @SerializedName("titel")
    var titel: String,
    @Expose
    @SerializedName("anrede")
    var anrede: String,
    @Expose
    @SerializedName("vorname")
    var vorname: String,
    @Expose
    @SerializedName("nachname")
    var nachname: String,

    @JsonAdapter(InfoDeserializer::class)
    @SerializedName("email")
    var email: String? = null,

    @JsonAdapter(InfoDeserializer::class)
    @SerializedName("fax")
    var fax: String? = null,

    @JsonAdapter(InfoDeserializer::class)
    @SerializedName("telefon")
    var telefon: String? = null,

    @Expose
    @SerializedName("mobil")
    var mobil: String,
    @Expose
    @SerializedName("zimmer")
    var zimmer: String,
    @Expose
    @SerializedName("abteilung")
    var abteilung: String,
    @Expose
    @SerializedName("stellenbezeichnung")
    var stellenbezeichnung: String,
    @Expose
    @SerializedName("geschlecht")
    var geschlecht: String,
    @Expose
    @SerializedName("js")
    var js: String,
    @Expose
    @SerializedName("css")
    var css: String,
    @SerializedName("leistungen")
    var leistungenEntity: List<LeistungenEmployeesTSAEntity>,
    @SerializedName("organisationseinheiten")
    var organisationseinheitenEntity: List<OrganisationsEmployeesTSAEntity>,
    @SerializedName("adressen")
    var adressen: List<AddressEmployeesTSAEntity>
) : Serializable
