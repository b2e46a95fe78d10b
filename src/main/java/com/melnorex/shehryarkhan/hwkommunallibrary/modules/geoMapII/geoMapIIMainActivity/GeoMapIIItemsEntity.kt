package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point of interest of the map; passed whole to the details screen. Its pin shows the FontAwesome
 * icon icon.icon in the colour named by icon.farbe at the first of data.coordsEntity; urlPopUp
 * answers the item itself.
 */
data class GeoMapIIItemsEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String,
    @Expose @SerializedName("beschreibung") val beschreibung: String,
    @Expose @SerializedName("urlPopUp") val urlPopUp: String,
    @Expose @SerializedName("data") val data: GeoMapIIDataEntity,
    @Expose @SerializedName("icon") val icon: GeoMapIIIconEntity,
    @Expose @SerializedName("kategorien") val kategorienEntity: List<GeoMapIIKategorienEntity>,
    @Expose @SerializedName("dateien") val dateien: List<GeoMapIIBilderEntity>,
    @Expose @SerializedName("bilder") val bilderEntity: List<GeoMapIIBilderEntity>?
) : Serializable

data class GeoMapIIDataEntity(@Expose @SerializedName("coords") val coordsEntity: List<GeoMapIICoordsEntity>) : Serializable

data class GeoMapIICoordsEntity(@Expose @SerializedName("lat") val lat: Double, @Expose @SerializedName("lng") val lng: Double) : Serializable

data class GeoMapIIIconEntity(@Expose @SerializedName("icon") val icon: String, @Expose @SerializedName("farbe") val farbe: String) : Serializable
