package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapISingleItemDetails

import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapI.geoMapIMainActivity.GeoMapIBilderEntity

/**
 * The GeoMap I details' files, in its tint.
 */
class GeoMapIDataItemAdapter(geoMapIDataItemObject: List<GeoMapIBilderEntity>, dashboardItem: DashboardEntity? = null) :
    GeoMapDataItemAdapter(geoMapIDataItemObject.map { it.bezeichnung }, { GlobalApplication.geomapOneTintColor })
