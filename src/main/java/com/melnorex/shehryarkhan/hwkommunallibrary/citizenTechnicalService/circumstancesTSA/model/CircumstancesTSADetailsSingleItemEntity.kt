/*
 * Describes one detailed item, with Gson filling its texts, id, nested lists and js and css
 * strings from the JSON keys of the same names.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model

import com.google.gson.annotations.Expose
import com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.organisationTSA.model.LeistungenTSAEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CircumstancesTSADetailsSingleItemEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung: String,

    @SerializedName("beschreibung")
    @Expose
    var beschreibung: String,

    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("lebenslagen")
    var lebenslagenEntity: List<LebenslagenTSAEntity>,

    @SerializedName("parent")
    var parent: List<ParentEntity>,

    @SerializedName("leistungen")
    var leistungenEntity: List<LeistungenTSAEntity>,

    @SerializedName("js")
    var js: String,

    @SerializedName("css")
    var css: String

) : Serializable
