/*
 * Child-to-parent signal; DashboardSubModuleAdapter ignores both arguments and toggles the tile.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

interface IDashContentChildToParentListen {
    fun dashContentPassData(tableType: Int, flag: Boolean)
}
