package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.markersMap

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.MapListMarkerItemsEntity

/**
 * A map pin; urlPopUp answers the entry's details (a FirmenItemsEntity).
 */
typealias FirmenMarkerItemsEntity = MapListMarkerItemsEntity
