package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.MapListItemsEntity

/**
 * One club of the list; passed whole to the details screen. anrede, vorname and nachname name the
 * board member.
 */
data class VereinsItemsEntity(
    @Expose @SerializedName("anrede") val anrede: String,
    @Expose @SerializedName("vorname") val vorname: String,
    @Expose @SerializedName("nachname") val nachname: String,
    @Expose @SerializedName("kategorien") val kategorienEntity: List<VereinsKategorienEntity>
) : MapListItemsEntity()
