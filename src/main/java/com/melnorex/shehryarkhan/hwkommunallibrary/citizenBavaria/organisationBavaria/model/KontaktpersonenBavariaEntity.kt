package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A contact person of an organisation unit, with the url of the employee's details.
 */
data class KontaktpersonenBavariaEntity(
    @field:SerializedName("anrede")
    var anrede: String,
    @field:SerializedName("titel")
    var titel: String,
    @field:SerializedName("vorname")
    var vorname: String,
    @field:SerializedName("nachname")
    var nachname: String,
    @field:SerializedName("funktion")
    var funktion: String,
    @field:SerializedName("geschlecht")
    var geschlecht: String,
    @field:SerializedName("bild")
    var bild: String,
    @field:SerializedName("url")
    var url: String
) : Serializable
