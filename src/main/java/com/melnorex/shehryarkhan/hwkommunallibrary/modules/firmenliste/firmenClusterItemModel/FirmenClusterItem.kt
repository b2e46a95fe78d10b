package com.melnorex.shehryarkhan.hwkommunallibrary.modules.firmenliste.firmenClusterItemModel

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A pin of the clustered map; urlPopUp answers the company's details.
 */
class FirmenClusterItem(val markerTitle: String, private val position: LatLng, val urlPopUp: String) :
    ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = markerTitle

    override fun getSnippet(): String? = null
}
