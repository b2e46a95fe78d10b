package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data Model for Leistungen array
 */
data class LeistungenTSAEntity(

	@field:SerializedName("bezeichnung")
	var bezeichnung: String,

	@field:SerializedName("id")
	var id: Int,

	@field:SerializedName("url")
	var url: String,

	@field:SerializedName("urlType")
	var urlType: String
) : Serializable
