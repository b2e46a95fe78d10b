/*
 * Maps one organisation's JSON detail record onto Kotlin properties through Gson. It covers scalar
 * text and flags, plus lists of parent, child, service, staff, address, form and image entries.
 * Gson hands the kommunikation object to CommunicationDeserializer instead of using its default
 * reflection.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrganisationsTSADetailsSingleItemEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung : String,
    @SerializedName("id")
    @Expose
    var id: Int,
    @SerializedName("kurzBeschreibung")
    @Expose
    var kurzBeschreibung : String,
    @SerializedName("beschreibung")
    @Expose
    var beschreibung : String,
    @SerializedName("oeffnungszeiten")
    @Expose
    var oeffnungszeiten : String,
    @SerializedName("terminvereinbarung")
    @Expose
    var terminvereinbarung : Boolean,
    @SerializedName("terminvereinbarungLink")
    @Expose
    var terminvereinbarungLink : String,
    @SerializedName("parent")
    var parentEntity : List<ParentTSAOrganisation>,
    @SerializedName("children")
    var childrenEntity : List<ChildTSAOrganisation>,
    @SerializedName("leistungen")
    var leistungenEntity : List<LeistungenTSAEntity>,
    @SerializedName("mitarbeiter")
    var mitarbeiterEntity : List<KontaktpersonenTSA>,
    @SerializedName("kommunikation")
    @JsonAdapter(CommunicationDeserializer::class)
    var kommunikationEntity : KommunikationTSA? = null,
    @SerializedName("adressen")
    var adressenEntity : List<AddressesOrganisationTSA>,
    @SerializedName("formulare")
    var formulareEntity : List<LeistungenTSAEntity>,
    @SerializedName("bilder")
    var bilderEntity : List<String>,
    @SerializedName("js")
    @Expose
    var js : String,
    @SerializedName("css")
    @Expose
    var css : String
): Serializable
