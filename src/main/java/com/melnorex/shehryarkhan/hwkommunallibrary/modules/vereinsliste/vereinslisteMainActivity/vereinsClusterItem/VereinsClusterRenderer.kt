package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsClusterItem

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.PinClusterRenderer
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.VereinsMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinsSingleItemDetails.VereinsSingleItemDetailsActivity

/**
 * The club pins; a tap on the info window opens the club's details.
 */
class VereinsClusterRenderer(
    context: Context, map: GoogleMap, clusterManager: ClusterManager<VereinsClusterItem>,
    dashboardItem: DashboardEntity?, dashboardMicrositeItem: MicrositelayoutEntity?, dashboardSubSingleItem: SubmodulesEntity?
) : PinClusterRenderer<VereinsClusterItem>(
    context, map, clusterManager, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem,
    VereinsItemsEntity::class.java, VereinsSingleItemDetailsActivity::class.java, VereinsMainActivity.VEREINS_ITEM, { it.urlPopUp }
)
