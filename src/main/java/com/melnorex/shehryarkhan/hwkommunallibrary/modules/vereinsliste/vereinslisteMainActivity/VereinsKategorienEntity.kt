/*
 * One category label of a club, serializable so it can travel with the whole club entity.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VereinsKategorienEntity(
    @Expose @SerializedName("bezeichnung") val bezeichnung: String
) : Serializable
