package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models

/**
 * Answer of dashboardContentUrl, read with Gson: {"items":[{"tiles":[{"bezeichnung","image","links":[...]}]}]}.
 */
data class DashboardContentModel(
    var items: List<ContentItems>
)
