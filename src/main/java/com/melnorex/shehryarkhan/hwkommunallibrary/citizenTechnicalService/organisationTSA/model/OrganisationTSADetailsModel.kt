/*
 * Holds one Gson-parsed response: a single organisation detail record plus its status string.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializing this wrapper also serializes singleItem, so that type must stay Serializable.
 */
data class OrganisationTSADetailsModel (
    @Expose
    @SerializedName("singleItem")
    var singleItem : OrganisationsTSADetailsSingleItemEntity,
    @Expose
    @SerializedName("status")
    var status : String
): Serializable
