package com.melnorex.shehryarkhan.hwkommunallibrary.modules.vereinsliste.vereinslisteMainActivity.vereinsClusterItem

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A pin of the clustered map; urlPopUp answers the entry's details.
 */
class VereinsClusterItem(private val title: String, private val position: LatLng, val urlPopUp: String) :
    ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String? = null
}
