package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the news list.
 */
data class NewsDataModel(
 @Expose
 @SerializedName("items")
 val items: List<NewsItems>)
