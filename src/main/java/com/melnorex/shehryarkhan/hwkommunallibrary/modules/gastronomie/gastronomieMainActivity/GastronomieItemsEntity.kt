package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.MapListItemsEntity

/**
 * One restaurant of the list; passed whole to the details screen.
 */
data class GastronomieItemsEntity(
    @Expose @SerializedName("kategorien") val kategorienEntity: List<GastronomieKategorienEntity>,
    @Expose @SerializedName("bilder") val bilderEntity: List<GastronomieBilderEntity>?
) : MapListItemsEntity()
