/*
 * Holds an organisation's telephone, fax, email and url entries as string lists, each filled by
 * Gson from the JSON key in its annotation.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KommunikationTSA(

	@field:SerializedName("telefon")
	var telefon: List<String>,

	@field:SerializedName("fax")
	var fax: List<String>,

	@field:SerializedName("email")
	var email: List<String>,

	@field:SerializedName("url")
	var url: List<String>
) : Serializable
