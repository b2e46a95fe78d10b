package com.melnorex.shehryarkhan.hwkommunallibrary.modules.gastronomie.gastronomieMainActivity.gastronomieClusterItem

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A pin of the clustered map; urlPopUp answers the entry's details.
 */
class GastronomieClusterItem(private val title: String, private val position: LatLng, val urlPopUp: String) :
    ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String? = null
}
