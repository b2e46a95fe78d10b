package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.employees.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model.LeistungenEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.OrganisationseinheitenEntity
import java.io.Serializable

/**
 * An employee: name, position, photo url, building, phone, fax, e-mail, office hours and
 * responsibilities (HTML), and the services and units the employee works for. The staff list's
 * details answer the same keys without the two lists, which then arrive as null.
 */
data class EmployeeSingleItemEntity(
    @SerializedName("anrede") @Expose val anrede: String,
    @SerializedName("vorname") @Expose val vorname: String,
    @SerializedName("nachname") @Expose val nachname: String,
    @SerializedName("position") @Expose val position: String,
    @SerializedName("bild") @Expose val bild: String,
    @SerializedName("gebaeude") @Expose val gebaeude: String,
    @SerializedName("telefon") @Expose val telefon: String,
    @SerializedName("fax") @Expose val fax: String,
    @SerializedName("email") @Expose val email: String,
    @SerializedName("sprechzeiten") @Expose val sprechzeiten: String,
    @SerializedName("zustaendigkeit") @Expose val zustaendigkeit: String,
    @SerializedName("leistungen") @Expose val leistungenEntity: List<LeistungenEntity>?,
    @SerializedName("organisationseinheiten") @Expose val organisationseinheitenEntity: List<OrganisationseinheitenEntity>?
) : Serializable
