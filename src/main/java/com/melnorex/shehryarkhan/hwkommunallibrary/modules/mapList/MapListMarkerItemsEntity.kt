package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A map pin of the company, restaurant or club map; urlPopUp answers the entry's details.
 */
data class MapListMarkerItemsEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("lat") val lat: String,
    @Expose @SerializedName("lng") val lng: String,
    @Expose @SerializedName("urlPopUp") val urlPopUp: String
)
