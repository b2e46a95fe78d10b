package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.MapListItemsEntity

/**
 * One company of the list; passed whole to the details screen, whose slider shows its one picture, bild.
 */
data class FirmenItemsEntity(
    @Expose @SerializedName("kategorien") val kategorienEntity: MutableList<FirmenKategorienEntity>
) : MapListItemsEntity()
