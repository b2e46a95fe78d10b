/*
 * Holds four fields that Gson fills from the JSON keys named in each annotation; being
 * Serializable, an instance can be passed whole through Java serialization.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Suppress("unused")
data class ParentTSAOrganisation(
    @field:SerializedName("bezeichnung")
    var bezeichnung: String,
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("url")
    var url: String,
    @field:SerializedName("urlType")
    var urlType: String
) : Serializable
