package com.melnorex.shehryarkhan.hwkommunallibrary.citizenBavaria.servicesBavaria.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file linked from a service: its title and url.
 */
data class DateienEntity(
    @Expose
    @SerializedName("title")
    var title: String,
    @Expose
    @SerializedName("url")
    var url: String
) : Serializable
