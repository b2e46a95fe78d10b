package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.circumstances.model

/**
 * One row of a life situation's details list (all three variants). For link rows descriptionHtml
 * holds the url the row opens.
 */
class CircumstancesCollapseBlockObjectModel(
    var titleText: String,
    var descriptionHtml: String,
    var viewType: Int
) {
    var isExpanded = false
    var servicesOnlineProcess = false
}
