/*
 * Top of the Gson-parsed response: the "items" array becomes a list of ProcessTSAItemsEntity
 * groups, kept beside the js, css and status strings.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this class works only because each nested type in itemsEntity is also
 * Serializable.
 */
@SuppressLint("Invalid Data Type")
data class ProcessTSADataModel(
    @Expose
    @SerializedName("items")
    var itemsEntity: List<ProcessTSAItemsEntity>,
    @Expose
    @SerializedName("js")
    var js: String,
    @Expose
    @SerializedName("css")
    var css: String,
    @Expose
    @SerializedName("status")
    var status: String
) : Serializable
