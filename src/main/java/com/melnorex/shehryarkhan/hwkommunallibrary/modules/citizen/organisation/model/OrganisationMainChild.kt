package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.organisation.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A unit of the organisation tree (a top unit, OrganisationMainParent, or one below another):
 * its name, the url of its details and the units below it. collapsed is the state a row starts
 * in (true: units below hidden); it is not in the answer, so every default applies through the
 * no-argument constructor.
 */
data class OrganisationMainChild(
    @SerializedName("bezeichnung")
    @Expose
    val title: String = "",

    @SerializedName("children")
    @Expose
    val children: MutableList<OrganisationMainChild>? = mutableListOf(),

    val collapsed: Boolean = true,

    @SerializedName("url")
    @Expose
    val url: String = ""
) : Serializable
