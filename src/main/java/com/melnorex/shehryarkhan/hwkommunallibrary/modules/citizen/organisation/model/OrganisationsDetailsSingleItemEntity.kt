package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.LeistungenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.KonktaktpersonenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.OrganisationseinheitenEntity
import java.io.Serializable

/**
 * An organisational unit's details: address, location address (l…), HTML sections, the parent
 * and child units, contact persons and services.
 */
data class OrganisationsDetailsSingleItemEntity(
    @SerializedName("bezeichnung") @Expose val bezeichnung: String,
    @SerializedName("beschreibung") @Expose val beschreibung: String,
    @SerializedName("strasse") @Expose val strasse: String,
    @SerializedName("hausnummer") @Expose val hausnummer: String,
    @SerializedName("plz") @Expose val plz: String,
    @SerializedName("ort") @Expose val ort: String,
    @SerializedName("telefon") @Expose val telefon: String,
    @SerializedName("fax") @Expose val fax: String,
    @SerializedName("email") @Expose val email: String,
    @SerializedName("lstrasse") @Expose val lstrasse: String,
    @SerializedName("lhausnummer") @Expose val lhausnummer: String,
    @SerializedName("lplz") @Expose val lplz: String,
    @SerializedName("lort") @Expose val lort: String,
    @SerializedName("barrierefreiheit") @Expose val barrierefreiheit: String,
    @SerializedName("oeffnungszeit") @Expose val oeffnungszeit: String,
    @SerializedName("personennahverkehr") @Expose val personennahverkehr: String,
    @SerializedName("anfahrtsbeschreibung") @Expose val anfahrtsbeschreibung: String,
    @SerializedName("parkplatz") @Expose val parkplatz: String,
    @SerializedName("servicecenter") @Expose val servicecenter: String,
    @SerializedName("kurz") @Expose val kurz: String,
    @SerializedName("sonstiges") @Expose val sonstiges: String,
    @SerializedName("zustaendigkeit") @Expose val zustaendigkeit: String,
    @SerializedName("parent") @Expose val parent: List<OrganisationseinheitenEntity>,
    @SerializedName("children") @Expose val childrenEntity: List<OrganisationseinheitenEntity?>,
    @SerializedName("kontaktpersonen") @Expose val kontaktpersonenEntity: List<KonktaktpersonenEntity?>,
    @SerializedName("leistungen") @Expose val leistungenEntity: List<LeistungenEntity?>
) : Serializable
