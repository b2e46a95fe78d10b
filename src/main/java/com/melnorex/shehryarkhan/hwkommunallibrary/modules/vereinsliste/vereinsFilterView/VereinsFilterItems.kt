/*
 * One filter category as read from JSON: its display label and its numeric id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VereinsFilterItems(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("id") val id: Int
)
