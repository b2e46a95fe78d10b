package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.LebenslagenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.LeistungenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model.FormulareBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.KontaktpersonenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.process.model.ProcessBavariaEntity
import java.io.Serializable

/**
 * One service: its HTML sections (shown with js and css), the required documents as one HTML
 * text, and its linked legal bases, online processes, forms, files, further links,
 * responsibilities, related services and life situations, contact persons and organisation units.
 */
data class ServicesBavariaDetailsSingleItemEntity(
    @Expose @SerializedName("bezeichnung") var bezeichnung: String,
    @Expose @SerializedName("kurzbeschreibung") var kurzbeschreibung: String,
    @Expose @SerializedName("langbeschreibung") var langbeschreibung: String,
    @Expose @SerializedName("voraussetzungen") var voraussetzungen: String,
    @Expose @SerializedName("verfahrensablauf") var verfahrensablauf: String,
    @Expose @SerializedName("fristen") var fristen: String,
    @Expose @SerializedName("kosten") var kosten: String,
    @Expose @SerializedName("bearbeitungsdauer") var bearbeitungsdauer: String,
    @Expose @SerializedName("hinweise") var hinweise: String,
    @Expose @SerializedName("rechtsbehelf") var rechtsbehelf: String,
    @Expose @SerializedName("unterlagen") var unterlagenEntity: String,
    @Expose @SerializedName("verantwortlicheBehoerde") var verantwortlicheBehoerde: String,
    @SerializedName("rechtsvorschriften") var rechtsvorschriften: List<UnterlagenEntity>,
    @SerializedName("prozesse") var prozesseEntity: List<ProcessBavariaEntity>,
    @SerializedName("formulare") var formulareEntity: List<FormulareBavariaEntity>,
    @SerializedName("dateien") var dateienEntity: List<DateienEntity>,
    @SerializedName("leistungLink") var leistungLinkEntity: List<UnterlagenEntity>,
    @SerializedName("zustaendigkeit") var zustaendigkeitEntity: List<ZustaendigkeitEntity>,
    @SerializedName("leistungen") var leistungenEntity: List<LeistungenBavariaEntity>,
    @SerializedName("lebenslagen") var lebenslagenEntity: List<LebenslagenBavariaEntity>,
    @SerializedName("kontaktpersonen") var konktaktpersonenEntity: List<KontaktpersonenBavariaEntity>,
    @SerializedName("organisationseinheiten") var organisationseinheitenEntity: List<OrganisationseinheitenBavariaEntity>,
    @Expose @SerializedName("js") var js: String,
    @Expose @SerializedName("css") var css: String
) : Serializable
