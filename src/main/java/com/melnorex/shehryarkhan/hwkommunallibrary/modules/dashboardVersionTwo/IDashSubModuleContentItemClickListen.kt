/*
 * Receives the ContentLinks chosen inside a microsite content tile; set through
 * DashboardSubModuleAdapter.setClickItem.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.models.ContentLinks

interface IDashSubModuleContentItemClickListen {
    fun contentChildClickPass(itemChild: ContentLinks)
}
