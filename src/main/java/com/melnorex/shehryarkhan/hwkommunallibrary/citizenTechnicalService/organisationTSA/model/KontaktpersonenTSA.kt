/*
 * Describes one contact person as Gson reads it. Each field is filled from the JSON key in its
 * SerializedName annotation, and the field: target puts that annotation on the backing field Gson
 * reflects over. Serializable allows Java serialization.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KontaktpersonenTSA(

	@field:SerializedName("titel")
	var titel: String,

	@field:SerializedName("vorname")
	var vorname: String,

	@field:SerializedName("nachname")
	var nachname: String,

	@field:SerializedName("funktion")
	var funktion: String,

	@field:SerializedName("id")
	var id: Int,

	@field:SerializedName("geschlecht")
	var geschlecht: String,

	@field:SerializedName("urlDetails")
	var urlDetails: String,

	@field:SerializedName("urlType")
	var urlType: String
) : Serializable
