package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsMarkersModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A map pin; urlPopUp answers the entry's details (a VereinsItemsEntity).
 */
data class VereinsMarkerItemsEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("lat") val lat: String,
    @Expose @SerializedName("lng") val lng: String,
    @Expose @SerializedName("urlPopUp") val urlPopUp: String
)
