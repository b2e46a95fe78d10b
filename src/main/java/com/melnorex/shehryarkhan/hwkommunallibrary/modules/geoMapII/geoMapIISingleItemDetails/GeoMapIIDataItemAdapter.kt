package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIISingleItemDetails

import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails.GeoMapDataItemAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.GeoMapIIBilderEntity

/**
 * The GeoMap II details' files, in its tint.
 */
class GeoMapIIDataItemAdapter(geoMapIIDataItemObject: List<GeoMapIIBilderEntity>, dashboardItem: DashboardEntity? = null) :
    GeoMapDataItemAdapter(geoMapIIDataItemObject.map { it.bezeichnung }, { GlobalApplication.geomapTwoTintColor })
