/*
 * Gson models for one waste calendar entry: a date object that wraps the server's date string,
 * plus lists of waste types and districts. Every class is Serializable, and so are all of their
 * fields.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AbfallItemsEntity(
 @Expose
 @SerializedName("datum")
 val datum: AbfallDatumEntity,
 @Expose
 @SerializedName("muelltypen")
 val muelltypenEntity: List<MuelltypenEntity>,
 @Expose
 @SerializedName("bezirke")
 val bezirkeEntity: List<BezirkeEntity>): Serializable

// The collection day as the server writes it: "yyyy-MM-dd HH:mm:ss.SSSSSS".
data class AbfallDatumEntity(
 @Expose
 @SerializedName("date")
 val date: String): Serializable
