/*
 * Middle level of the response: a named group whose "prozesse" array becomes the ProcessTSAEntity
 * list, which ProcessTSADataModel reaches through itemsEntity.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.processTSA.model

import android.annotation.SuppressLint
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

@SuppressLint("Invalid Data Type")
data class ProcessTSAItemsEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,
    @Expose
    @SerializedName("prozesse")
    var prozesseEntity: List<ProcessTSAEntity>

) : Serializable
