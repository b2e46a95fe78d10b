/*
 * Gson model of one waste type in a waste calendar entry. Its bezeichnung and beschreibung strings
 * are read straight from the JSON fields of the same names.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MuelltypenEntity(
 @Expose
 @SerializedName("bezeichnung")
 val bezeichnung: String,
 @Expose
 @SerializedName("beschreibung")
 val beschreibung: String): Serializable
