package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.circumstancesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One life situation: short and long HTML texts (shown with js and css), its parents, the life
 * situations and the services it links to.
 */
data class CircumstancesBavariaDetailsSingleItemEntity (
    @SerializedName("bezeichnung")
    @Expose
    var bezeichnung: String,

    @SerializedName("kurzbeschreibung")
    @Expose
    var kurzbeschreibung: String,

    @SerializedName("langbeschreibung")
    @Expose
    var langbeschreibung: String,

    @SerializedName("lebenslagen")
    var lebenslagenEntity: List<LebenslagenBavariaEntity>,

    @SerializedName("parent")
    var parent: List<ParentEntity>,

    @SerializedName("leistungen")
    var leistungenEntity: List<LeistungenBavariaEntity>,

    @SerializedName("js")
    var js: String,

    @SerializedName("css")
    var css: String

)
