package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point of interest of the map; passed whole to the details screen. The map uses the first of
 * data.coordsEntity; the first category's icon (an image URL) is its pin on the details map.
 */
data class GeoMapIItemsEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("beschreibung") val beschreibung: String,
    @Expose @SerializedName("data") val data: GeoMapIDataEntity?,
    @Expose @SerializedName("kategorien") val kategorienEntity: List<GeoMapIKategorienEntity>,
    @Expose @SerializedName("dateien") val dateien: List<GeoMapIBilderEntity>?,
    @Expose @SerializedName("bilder") val bilderEntity: List<GeoMapIBilderEntity>?
) : Serializable

data class GeoMapIDataEntity(@Expose @SerializedName("coords") val coordsEntity: List<GeoMapICoordsEntity>?) : Serializable

data class GeoMapICoordsEntity(@Expose @SerializedName("lat") val lat: Double, @Expose @SerializedName("lng") val lng: Double) : Serializable

data class GeoMapIKategorienEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("icon") val icon: String
) : Serializable

/** An image of the slider or a file of the details' file list: its URL and title. */
data class GeoMapIBilderEntity(@Expose @SerializedName("url") val url: String?, @Expose @SerializedName("bezeichnung") val bezeichnung: String?) : Serializable
