package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIKategorienEntity

/**
 * The GeoMap I details' category labels, in its tint.
 */
class GeoMapICategoryItemAdapter(
    geoMapICategoryItemObject: List<GeoMapIKategorienEntity>,
    dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : GeoMapCategoryItemAdapter(geoMapICategoryItemObject.map { it.bezeichnung }, { GlobalApplication.geomapOneTintColor }, dashboardItem, dashboardMicrositeItem)
