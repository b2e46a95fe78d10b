package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.formulaBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of a letter's forms, grouped under "items"; js and css wrap each form's texts for
 * display.
 */
data class FormulaBavariaDataModel(
    @Expose
    @SerializedName("items")
    var itemsEntity: List<FormulaBavariaItemsEntity>,

    @Expose
    @SerializedName("js")
    var js: String,

    @Expose
    @SerializedName("css")
    var css: String
) : Serializable
