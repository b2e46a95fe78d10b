package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the list.
 */
data class FirmenDataModel(
    @Expose @SerializedName("items") val itemsEntity: List<FirmenItemsEntity>
)
