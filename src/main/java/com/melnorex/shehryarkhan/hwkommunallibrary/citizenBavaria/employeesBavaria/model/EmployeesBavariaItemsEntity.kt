package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.employeesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One employee of the staff list; section header rows are built with id -178456663 and the
 * letter in bild and nachname.
 */
data class EmployeesBavariaItemsEntity(
    @Expose
    @SerializedName("bild")
    val bild: String,
    @Expose
    @SerializedName("titel")
    val titel: String,
    @Expose
    @SerializedName("vorname")
    val vorname: String,
    @Expose
    @SerializedName("nachname")
    val nachname: String,
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("geschlecht")
    val geschlecht: String,
    @Expose
    @SerializedName("funktion")
    val funktion: String,
    @Expose
    @SerializedName("urlDetails")
    val urlDetails: String,
    @Expose
    @SerializedName("urlType")
    val urlType: String
) : Serializable
