package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails

import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails.GeoMapCategoryItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIKategorienEntity

/**
 * The GeoMap II details' category labels, in its tint.
 */
class GeoMapIICategoryItemAdapter(
    geoMapIICategoryItemObject: List<GeoMapIIKategorienEntity>,
    dashboardItem: DashboardEntity? = null,
    dashboardMicrositeItem: MicrositelayoutEntity? = null
) : GeoMapCategoryItemAdapter(geoMapIICategoryItemObject.map { it.bezeichnung }, { GlobalApplication.geomapTwoTintColor }, dashboardItem, dashboardMicrositeItem)
