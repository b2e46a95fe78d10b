package com.melnorex.shehryarkhan.hwkommunallibrary.citizenTechnicalService.circumstancesTSA.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The life situation a life situation belongs to.
 */
data class ParentEntity(
    @SerializedName("bezeichnung") var bezeichnung: String
) : Serializable
