/*
 * Gson-mapped group of forms, with a heading under "bezeichnung" and its forms under "formulare";
 * one entry of FormulaTSADataModel's items list.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.formulaTSA.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormulaTSAItemsEntity(
    @Expose
    @SerializedName("bezeichnung")
    var bezeichnung: String,

    @Expose
    @SerializedName("formulare")
    var formulareEntity: List<FormulareTSAEntity>
) : Serializable
