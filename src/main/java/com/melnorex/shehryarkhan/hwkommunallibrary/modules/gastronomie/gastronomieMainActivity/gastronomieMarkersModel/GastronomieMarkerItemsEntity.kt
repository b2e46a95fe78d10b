package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieMarkersModel

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.MapListMarkerItemsEntity

/**
 * A map pin; urlPopUp answers the entry's details (a GastronomieItemsEntity).
 */
typealias GastronomieMarkerItemsEntity = MapListMarkerItemsEntity
