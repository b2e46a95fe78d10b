package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenClusterItemModel

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenSingleItemDetails.FirmenSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenlisteMainActivity.FirmenlisteMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.PinClusterRenderer

/**
 * The company pins; a tap on the info window opens the company's details.
 */
class FirmenClusterRenderer(
    context: Context, map: GoogleMap, clusterManager: ClusterManager<FirmenClusterItem>,
    dashboardItem: DashboardEntity?, dashboardMicrositeItem: MicrositelayoutEntity?, dashboardSubSingleItem: SubmodulesEntity?
) : PinClusterRenderer<FirmenClusterItem>(
    context, map, clusterManager, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem,
    FirmenItemsEntity::class.java, FirmenSingleItemDetailsActivity::class.java, FirmenlisteMainActivity.FIRMEN_ITEM, { it.urlPopUp }
)
