package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An organisational unit linked from a service or another unit, with its address.
 */
data class OrganisationseinheitenEntity(
    @SerializedName("bezeichnung") @Expose val bezeichnung: String,
    @SerializedName("url") @Expose val url: String,
    @SerializedName("strasse") @Expose val strasse: String,
    @SerializedName("hausnummer") @Expose val hausnummer: String,
    @SerializedName("plz") @Expose val plz: String,
    @SerializedName("ort") @Expose val ort: String
) : Serializable
