/*
 * Holds one child organisation entry, filled by Gson from the named JSON keys.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so every field type here must stay serializable too.
 */
data class ChildTSAOrganisation(
    @SerializedName("bezeichnung") var bezeichnung: String,
    @SerializedName("id") var id: Int,
    @SerializedName("url") var url: String,
    @SerializedName("urlType") var urlType: String

) : Serializable
