/*
 * A restaurant category read by Gson from bezeichnung; Serializable, so it travels inside
 * GastronomieItemsEntity.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GastronomieKategorienEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String
) : Serializable
