// Stand-in for Google Maps SDK's Projection (play-services-maps cannot run under Robolectric):
// converts between points on the map and pixels of the map's view (Web Mercator, 256 dp tiles).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng location) {
        double world = map.worldPixels(map.zoom);
        double[] p = GoogleMap.mercator(location);
        double[] c = GoogleMap.mercator(map.target);
        return new Point((int) Math.round(map.centerX() + (p[0] - c[0]) * world), (int) Math.round(map.centerY() + (p[1] - c[1]) * world));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = map.worldPixels(map.zoom);
        double[] c = GoogleMap.mercator(map.target);
        return GoogleMap.unmercator(c[0] + (point.x - map.centerX()) / world, c[1] + (point.y - map.centerY()) / world);
    }
}
