// Stand-in for Google Maps SDK's Circle (play-services-maps cannot run under Robolectric):
// a circle kept by the stand-in GoogleMap (the app only builds it in code it never runs, so it is not drawn).
package com.google.android.gms.maps.model;

public final class Circle {

    private final LatLng center;
    private final double radius;

    public Circle(CircleOptions options) {
        center = options.center;
        radius = options.radius;
    }
}
