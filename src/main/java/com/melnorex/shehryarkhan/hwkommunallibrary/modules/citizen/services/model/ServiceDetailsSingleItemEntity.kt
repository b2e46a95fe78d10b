package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A service's details: HTML sections and the lists of linked forms, processes, life situations,
 * contact persons and organisational units. Absent keys arrive as null.
 */
data class ServiceDetailsSingleItemEntity(
    @SerializedName("bezeichnung") @Expose val bezeichnung: String,
    @SerializedName("preamble") @Expose val preamble: String,
    @SerializedName("voraussetzungen") @Expose val voraussetzungen: String,
    @SerializedName("verfahrensablauf") @Expose val verfahrensablauf: String,
    @SerializedName("fristen") @Expose val fristen: String,
    @SerializedName("unterlagen") @Expose val unterlagen: String,
    @SerializedName("kosten") @Expose val kosten: String,
    @SerializedName("sonstiges") @Expose val sonstiges: String,
    @SerializedName("rechtsgrundlage") @Expose val rechtsgrundlage: String,
    @SerializedName("bearbeitungsdauer") @Expose val bearbeitungsdauer: String,
    @SerializedName("zustaendigkeit") @Expose val zustaendigkeit: String,
    @SerializedName("vertiefende_informationen") @Expose val vertiefende_informationen: String,
    @SerializedName("freigabevermerk") @Expose val freigabevermerk: String,
    @SerializedName("formulare") @Expose val formulareEntity: List<FormulareEntity?>,
    @SerializedName("prozesse") @Expose val prozesseEntity: List<ProzesseEntity?>,
    @SerializedName("lebenslagen") @Expose val lebenslagenEntity: List<LebenslagenEntity?>,
    @SerializedName("konktaktpersonen") @Expose val konktaktpersonenEntity: List<KonktaktpersonenEntity?>,
    @SerializedName("organisationseinheiten") @Expose val organisationseinheitenEntity: List<OrganisationseinheitenEntity?>
) : Serializable
