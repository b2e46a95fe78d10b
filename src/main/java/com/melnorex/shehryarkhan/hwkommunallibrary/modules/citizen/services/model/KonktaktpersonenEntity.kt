package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A contact person linked from a service or an organisation; url opens the employee's details.
 */
data class KonktaktpersonenEntity(
    @SerializedName("anrede") @Expose val anrede: String,
    @SerializedName("vorname") @Expose val vorname: String,
    @SerializedName("nachname") @Expose val nachname: String,
    @SerializedName("position") @Expose val position: String,
    @SerializedName("bild") @Expose val bild: String,
    @SerializedName("email") @Expose val email: String,
    @SerializedName("telefon") @Expose val telefon: String,
    @SerializedName("fax") @Expose val fax: String,
    @SerializedName("url") @Expose val url: String
) : Serializable
