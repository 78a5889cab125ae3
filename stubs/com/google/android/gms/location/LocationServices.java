// Plain stand-in for com.google.android.gms.location.LocationServices (Google Play services location, a service that is not rebuilt).
package com.google.android.gms.location;

import android.content.Context;

/** Entry point to the location clients. */
public class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
