package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.LeistungenBavariaEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model.OrganisationseinheitenBavariaEntity
import java.io.Serializable

/**
 * An employee: title, names, function, photo url, room, building, phone, mobile, fax, e-mail,
 * office hours and responsibilities (HTML), and the services and organisation units the employee
 * works for.
 */
data class EmployeesBavariaSingleItemEntity(
    @Expose @SerializedName("titel") var titel: String,
    @Expose @SerializedName("vorname") var vorname: String,
    @Expose @SerializedName("nachname") var nachname: String,
    @Expose @SerializedName("funktion") var funktion: String,
    @Expose @SerializedName("bild") var bild: String,
    @Expose @SerializedName("zimmer") var zimmer: String,
    @Expose @SerializedName("gebaeude") var gebaeude: String,
    @Expose @SerializedName("telefon") var telefon: String,
    @Expose @SerializedName("mobil") var mobil: String,
    @Expose @SerializedName("fax") var fax: String,
    @Expose @SerializedName("email") var email: String,
    @Expose @SerializedName("sprechzeiten") var sprechzeiten: String,
    @Expose @SerializedName("zustaendigkeit") var zustaendigkeit: String,
    @SerializedName("leistungen") var leistungenEntity: List<LeistungenBavariaEntity>?,
    @SerializedName("organisationseinheiten") var organisationseinheitenEntity: List<OrganisationseinheitenBavariaEntity>?
) : Serializable
