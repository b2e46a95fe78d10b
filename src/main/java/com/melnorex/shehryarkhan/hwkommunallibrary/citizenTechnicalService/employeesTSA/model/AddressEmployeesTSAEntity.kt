/*
 * Holds one address with accessibility flags and parking spaces, mapped by Gson to JSON keys
 * matching the property names.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.employeesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressEmployeesTSAEntity(
    @Expose
    @SerializedName("strasse")
    var strasse: String,
    @Expose
    @SerializedName("hausnummer")
    var hausnummer: String,
    @Expose
    @SerializedName("plz")
    var plz: String,
    @Expose
    @SerializedName("ort")
    var ort: String,
    @Expose
    @SerializedName("aufzug")
    var aufzug: Boolean,
    @Expose
    @SerializedName("rollstuhlgerecht")
    var rollstuhlgerecht: Boolean,
    @Expose
    @SerializedName("barrierefreiheit")
    var barrierefreiheit: String,

    @SerializedName("parkplatz")
    var parkplatz: List<EmployeesParkSpaceTSAEntity>
) : Serializable
