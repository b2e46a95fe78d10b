package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One life situation of the list: name, category label and the url of its details. Section
 * header rows are built with id -178456663 and "sec" in the three texts.
 */
data class CircumstancesBavariaItemsEntity (
    @SerializedName("bezeichnung")
    @Expose
    val bezeichnung: String,

    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("url")
    @Expose
    val url: String,

    @SerializedName("urlType")
    @Expose
    val urlType: String,

    @SerializedName("kategorie")
    @Expose
    val kategorie: String
) : Serializable
