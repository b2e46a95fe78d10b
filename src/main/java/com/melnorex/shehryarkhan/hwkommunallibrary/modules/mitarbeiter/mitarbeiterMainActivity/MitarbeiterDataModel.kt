package com.melnorex.shehryarkhan.hwkommunallibrary.modules.mitarbeiter.mitarbeiterMainActivity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The staff list answer, sorted by nachname.
 */
data class MitarbeiterDataModel(
    @Expose @SerializedName("items")
    val items: List<MitarbeiterItemsEntity>
) : Serializable
