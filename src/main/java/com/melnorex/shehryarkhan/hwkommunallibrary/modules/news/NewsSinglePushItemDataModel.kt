package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer of an item's urlDetails: the full news item.
 */
data class NewsSinglePushItemDataModel(
 @Expose
 @SerializedName("singleItem")
 val singleItem: NewsItems)
