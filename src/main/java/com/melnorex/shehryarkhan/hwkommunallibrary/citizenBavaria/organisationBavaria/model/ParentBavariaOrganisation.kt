package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.organisationBavaria.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unit above an organisation unit: name, details url and buildings (entries may be null).
 */
data class ParentBavariaOrganisation(
    @SerializedName("bezeichnung") var bezeichnung: String,
    @SerializedName("url") var url: String,
    @SerializedName("gebaeude") var parentGebaeudeList: List<GebaeudeBavariaEntity?>
) : Serializable
