/*
 * Gson target for the calendar answer. The JSON items array maps onto itemsEntity, which Gson
 * leaves null when the key is missing.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbfallDataModel(
 @Expose
 @SerializedName("items")
 val itemsEntity: List<AbfallItemsEntity>)
