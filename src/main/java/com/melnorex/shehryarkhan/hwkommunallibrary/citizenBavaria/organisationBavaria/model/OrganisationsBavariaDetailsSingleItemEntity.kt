package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model.LeistungenBavariaEntity
import java.io.Serializable

/**
 * One organisation unit: name, short text and e-mail, its buildings, the unit above it (absent
 * for a top unit), the units below it, its services and its contact persons; js and css wrap the
 * opening hours for display.
 */
data class OrganisationsBavariaDetailsSingleItemEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung : String,

    @SerializedName("kurz")
    @Expose
    var kurz : String,

    @SerializedName("email")
    @Expose
    var email : String,

    @SerializedName("gebaeude")
    var gebaeudeEntity : List<GebaeudeBavariaEntity>,

    @SerializedName("parent")
    var parent : ParentBavariaOrganisation?,

    @SerializedName("children")
    var childrenEntity : List<ChildBavariaOrganisation>,

    @SerializedName("leistungen")
    var leistungenEntity : List<LeistungenBavariaEntity>,

    @SerializedName("kontaktpersonen")
    var kontaktpersonenEntity : List<KontaktpersonenBavariaEntity>,

    @SerializedName("js")
    @Expose
    var js : String,

    @SerializedName("css")
    @Expose
    var css : String
): Serializable
