/*
 * Gson shapes for the filter's category answer: an items array whose entries each carry a
 * bezeichnung label and a numeric id.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The categories the news filter offers.
 */
data class NewsFilterDataModel(
    @Expose
    @SerializedName("items")
    val items: List<NewsFilterItemEntity>
)

data class NewsFilterItemEntity(
    @Expose
    @SerializedName("bezeichnung")
    val bezeichnung: String,
    @Expose
    @SerializedName("id")
    val id: Int
)
