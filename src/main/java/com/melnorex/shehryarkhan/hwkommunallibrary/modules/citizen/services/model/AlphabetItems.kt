package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One letter of an alphabet answer. Serializable, as the list screens hand the letters to
 * AlphabetMainActivity in an intent extra.
 */
data class AlphabetItems(
    @SerializedName("buchstabe")
    @Expose
    val buchstabe: String,

    @SerializedName("url")
    @Expose
    val url: String
) : Serializable
