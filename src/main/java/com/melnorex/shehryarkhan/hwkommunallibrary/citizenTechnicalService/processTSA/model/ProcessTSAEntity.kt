/*
 * One process from a group's "prozesse" array: its label, an online-payable flag, payment and
 * identification types held as plain strings, and a url.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@SuppressLint("Invalid Data Type")
data class ProcessTSAEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,

    @Expose
    @SerializedName("onlineBezahlbar")
    var onlineBezahlbar: Boolean,

    @Expose
    @SerializedName("bezahlarten")
    var bezahlarten: String,

    @Expose
    @SerializedName("identifikationsarten")
    var identifikationsarten: String,

    @Expose
    @SerializedName("url")
    var url: String

) : Serializable
