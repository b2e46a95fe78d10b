package com.melnorex.shehryarkhan.hwkommunallibrary.modules.geoMapII.geoMapIIMainActivity.geoMapIIClusterItem

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A pin of the clustered map. The snippet is "urlPopUp" + "ÄÜ" + FontAwesome icon name + "ÄÜ" +
 * colour hex, as the main screen builds it.
 */
class GeoMapIIClusterItem(private val title: String, private val position: LatLng, private val snippet: String) : ClusterItem {

    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String = snippet
}
