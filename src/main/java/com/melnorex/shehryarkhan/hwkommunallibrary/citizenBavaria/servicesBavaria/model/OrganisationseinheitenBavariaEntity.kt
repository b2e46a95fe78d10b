package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model.GebaeudeBavariaEntity
import java.io.Serializable

/**
 * An organisation unit a service names: name, details url and buildings (entries may be null).
 */
data class OrganisationseinheitenBavariaEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,
    @Expose
    @SerializedName("url")
    var url: String,
    @SerializedName("gebaeude")
    var gebaeude: List<GebaeudeBavariaEntity?>
) : Serializable
