package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieClusterItem

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieItemsEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.GastronomieMainActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieSingleItemDetails.GastronomieSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.PinClusterRenderer

/**
 * The restaurant pins; a tap on the info window opens the entry's details.
 */
class GastronomieClusterRenderer(
    context: Context, map: GoogleMap, clusterManager: ClusterManager<GastronomieClusterItem>,
    dashboardItem: DashboardEntity?, dashboardMicrositeItem: MicrositelayoutEntity?, dashboardSubSingleItem: SubmodulesEntity?
) : PinClusterRenderer<GastronomieClusterItem>(
    context, map, clusterManager, dashboardItem, dashboardMicrositeItem, dashboardSubSingleItem,
    GastronomieItemsEntity::class.java, GastronomieSingleItemDetailsActivity::class.java, GastronomieMainActivity.GASTRONOMIE_ITEM, { it.urlPopUp }
)
