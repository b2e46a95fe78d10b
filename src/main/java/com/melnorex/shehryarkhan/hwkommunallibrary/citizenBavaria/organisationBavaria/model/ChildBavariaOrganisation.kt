package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A unit below an organisation unit: name, details url and buildings (entries may be null).
 */
data class ChildBavariaOrganisation(
    @SerializedName("bezeichnung") var bezeichnung: String,
    @SerializedName("url") var url: String,
    @SerializedName("gebaeude") var childGebaeudeList: List<GebaeudeBavariaEntity?>
) : Serializable
