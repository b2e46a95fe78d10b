package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsMarkersModel

import com.melnorex.shehryarkhan.hwkommunallibrary.modules.mapList.MapListMarkerItemsEntity

/**
 * A map pin; urlPopUp answers the entry's details (a VereinsItemsEntity).
 */
typealias VereinsMarkerItemsEntity = MapListMarkerItemsEntity
