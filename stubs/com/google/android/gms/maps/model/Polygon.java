// Stand-in for Google Maps SDK's Polygon (play-services-maps cannot run under Robolectric):
// a polygon kept by the stand-in GoogleMap (the app only builds it in code it never runs, so it is not drawn).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

    private final List<LatLng> points;

    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
