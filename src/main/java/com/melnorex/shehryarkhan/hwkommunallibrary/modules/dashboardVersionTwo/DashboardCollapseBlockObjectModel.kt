package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

/**
 * One row of the microsite grid built from a SubmodulesEntity. For a content tile childItems holds
 * its ContentLinks and isExpanded says whether they are shown.
 */
class DashboardCollapseBlockObjectModel(
    var titleText: String,
    var block: String,
    var uniqueIDFetch: Int
) {
    var dashboardImageName: String = ""
    var dividerLine: Boolean = false
    var childItems: MutableList<Any> = mutableListOf()
    var isExpanded: Boolean = false
    var topImageUrl: String = ""
    var tintColorContent: String = ""
    var descriptionHtml: String = ""
}
