/*
 * A company category read by Gson from bezeichnung; Serializable, so it travels inside
 * FirmenItemsEntity.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FirmenKategorienEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String
) : Serializable
