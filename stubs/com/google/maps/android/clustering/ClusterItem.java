// Stand-in for maps-utils' ClusterItem (com.google.maps.android:android-maps-utils needs the real map SDK).
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
