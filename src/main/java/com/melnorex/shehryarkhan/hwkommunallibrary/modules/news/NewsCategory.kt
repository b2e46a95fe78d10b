package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One category label of a news item.
 */
data class NewsCategory(
 @Expose
 @SerializedName("bezeichnung")
 val bezeichnung: String,
 @Expose
 @SerializedName("id")
 val id: Int): Serializable
