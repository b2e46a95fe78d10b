package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

/**
 * Match SubmodulesEntity.block against blockCode, not against the constant names.
 */
enum class DashboardBlockCode(val blockCode: String) {
    RECTANGLECONTENT("rectangleContent"),
    RECTANGLECONTENTHEADER("rectangleContentHeader"),
    RECTANGLECONTENTFOOTER("rectangleContentFooter"),
    RECTANGLETHEMENHEADER("rectangleThemenHeader"),
    RECTANGLETHEMENFOOTER("rectangleThemenFooter"),
}
