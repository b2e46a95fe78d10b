package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Organisation TSA address details
 */
data class AddressesOrganisationTSA(
    @SerializedName("strasse")        var strasse: String,
    @SerializedName("hausnummer")     var hausnummer: String,
    @SerializedName("plz")            var plz: String,
    @SerializedName("ort")            var ort: String,
    @SerializedName("aufzug")         var aufzug: Boolean,
    @SerializedName("rollstuhlgerecht") var rollstuhlgerecht: Boolean,
    @SerializedName("barrierefreiheit") var barrierefreiheit: String,
    @SerializedName("parkplatz") var parkplatz: List<String>,
    @SerializedName("type") var type: String
) : Serializable
