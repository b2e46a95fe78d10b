package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A life situation's details: HTML sections, related life situations and services.
 */
data class CircumstancesDetailsSingleItemEntity(
    @SerializedName("bezeichnung") @Expose val bezeichnung: String,
    @SerializedName("preamble") @Expose val preamble: String,
    @SerializedName("rechtsgrundlage") @Expose val rechtsgrundlage: String,
    @SerializedName("vertiefende_informationen") @Expose val vertiefende_informationen: String,
    @SerializedName("freigabevermerk") @Expose val freigabevermerk: String,
    @SerializedName("lebenslagen") @Expose val lebenslagenEntity: List<LebenslagenEntity>,
    @SerializedName("leistungen") @Expose val leistungenEntity: List<LeistungenEntity>
) : Serializable
