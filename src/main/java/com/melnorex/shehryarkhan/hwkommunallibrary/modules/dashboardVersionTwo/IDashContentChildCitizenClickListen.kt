/*
 * Carries a tapped ContentLinks upward; DashboardSubModuleAdapter forwards it to its clickItem.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.ContentLinks

interface IDashContentChildCitizenClickListen {
    fun contentCitizenClickPass(item: ContentLinks)
}
