package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of an alphabet url: the letters that have entries, each with the url of its list.
 */
data class AlphabelDataModel(
    @SerializedName("items")
    @Expose
    val items: List<AlphabetItems>
) : Serializable
