/*
 * Holds one service detail record as Gson reads it from JSON, with each key named by its
 * SerializedName annotation. Plain string fields sit beside six lists of nested entity types and
 * two strings, js and css. Implementing Serializable lets the whole record, lists included, go
 * through Java serialization.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.servicesTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson matches keys through SerializedName, so some properties differ from their keys:
 * dateienEntity comes from "dateien", and the "formulare" string and the formulareEntity list from
 * "formulareLink" are separate. Only the strings before the lists carry Expose. A Gson built to
 * exclude unexposed fields would leave the six lists, js and css unread. Java serialization
 * succeeds only if every list element type is itself Serializable; otherwise writing throws
 * NotSerializableException.
 */
data class ServicesTSADetailsSingleItemEntity(
        @Expose
        @SerializedName("bezeichnung")
        var bezeichnung: String,
        @Expose
        @SerializedName("teaser")
        var teaser: String,
        @Expose
        @SerializedName("beschreibung")
        var beschreibung: String,
        @Expose
        @SerializedName("zuststelle")
        var zuststelle: String,
        @Expose
        @SerializedName("voraussetzung")
        var voraussetzung: String,
        @Expose
        @SerializedName("fristen")
        var fristen: String,
        @Expose
        @SerializedName("bearbeitungsdauer")
        var bearbeitungsdauer: String,
        @Expose
        @SerializedName("rechtsgrundlage")
        var rechtsgrundlage: String,
        @Expose
        @SerializedName("rechtsbehelf")
        var rechtsbehelf: String,
        @Expose
        @SerializedName("formulare")
        var formulare: String,
        @Expose
        @SerializedName("verfahrensablauf")
        var verfahrensablauf: String,
        @Expose
        @SerializedName("bemerkung")
        var bemerkung: String,
        @Expose
        @SerializedName("weitereinfo")
        var weitereinfo: String,
        @Expose
        @SerializedName("urheber")
        var urheber: String,
        @Expose
        @SerializedName("wenwenden")
        var wenwenden: String,
        @Expose
        @SerializedName("waswissen")
        var waswissen: String,
        @Expose
        @SerializedName("wasmitbringen")
        var wasmitbringen: String,
        @Expose
        @SerializedName("gebuehren")
        var gebuehren: String,
        @Expose
        @SerializedName("freigabe")
        var freigabe: String,
        @Expose
        @SerializedName("freigabedatum")
        var freigabedatum: String,
        @Expose
        @SerializedName("institution")
        var institution: String,
        @Expose
        @SerializedName("resultierendeDokumente")
        var resultierendeDokumente: String,
        @SerializedName("dateien")
        var dateienEntity: MutableList<DateienEntity>,
        @SerializedName("mitarbeiter")
        var mitarbeiterEntity: MutableList<KonktaktpersonenEntity>,
        @SerializedName("organisationseinheiten")
        var organisationseinheitenEntity: MutableList<OrganisationsTSADetailsEntity>,
        @SerializedName("lebenslagen")
        var lebenslagenEntity: MutableList<LebenslagenEntity>,
        @SerializedName("formulareLink")
        var formulareEntity: MutableList<FormulareEntity>,
        @SerializedName("prozesseLink")
        var prozesseEntity: MutableList<ProzesseEntity>,
        @SerializedName("js")
        var js: String,
        @SerializedName("css")
        var css: String
)
    : Serializable
