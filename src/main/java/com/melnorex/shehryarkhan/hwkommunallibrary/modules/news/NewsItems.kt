/*
 * Gson model for one news article, with each property mapped to its JSON key. Because it is
 * Serializable, writing it also requires its NewsCategory entries to be serializable.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Not every parameter has a default, so Gson creates instances without calling this constructor. A
 * key missing from the JSON then leaves its field null, 0 or false instead of taking the default
 * written here.
 */
data class NewsItems(
 @Expose
 @SerializedName("autor")
 val autor: String,
 @Expose
 @SerializedName("bezeichnung")
 val bezeichnung: String,
 @Expose
 @SerializedName("content")
 val content: String,
 @Expose
 @SerializedName("datum")
 var datum: Int,
 @Expose
 @SerializedName("id")
 var id: Int = 0,
 @Expose
 @SerializedName("kategorien")
 var kategorien:List<NewsCategory>,
 @Expose
 @SerializedName("teaser_img_full")
 val teaser_img_full: Boolean,
 @Expose
 @SerializedName("teaserbild")
 val teaserbild: String,
 @Expose
 @SerializedName("teasertext")
 val teasertext: String,
 @Expose
 @SerializedName("topartikel")
 var topartikel: Boolean = false,
 @Expose @SerializedName("urlDetails")
 val urlDetails: String = "",
 @Expose
 @SerializedName("typ_online_nachrichten")
 val typ_online_nachrichten: Int = 0,
 @Expose
 @SerializedName("hauptbild")
 val hauptbild: Boolean = false,
 @Expose
 @SerializedName("url")
 val url: String = ""): Serializable
