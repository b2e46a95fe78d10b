package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models

import java.io.Serializable

/**
 * A link inside a content tile. urlType is a DashboardCitizenModule citizenType, or
 * "TYPE_TOP_CONTENT" for the tile's header row.
 */
data class ContentLinks(
    var bezeichnung: String,
    var url: String,
    var urlType: String?
) : Serializable
