// Stand-in for Play services' SettingsClient (play-services-location cannot run under Robolectric):
// the settings check succeeds when location is switched on on the device.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        return locationManager.isLocationEnabled() ? Tasks.forResult(null) : Tasks.forException(new IllegalStateException("Location is switched off on the device"));
    }
}
