package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A page of the list.
 */
data class VereinsDataModel(
    @Expose @SerializedName("items") val itemsEntity: List<VereinsItemsEntity>
)
