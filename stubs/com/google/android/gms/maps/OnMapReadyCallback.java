// Stand-in for Google Maps SDK's OnMapReadyCallback (play-services-maps cannot run under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
