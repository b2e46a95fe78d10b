package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsFilterView

import java.io.Serializable

/**
 * One category of the filter screen with its check state; stored as JSON between visits.
 */
data class NewsFilterSelectedDataModel(
    val title: String,
    val id: Int
) : Serializable {
    var isSelected: Boolean = false
}
