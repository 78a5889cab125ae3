// Plain stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services location, a service that is not rebuilt).
package com.google.android.gms.location;

/** The answer of a settings check that found location usable. */
public class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkUsable;

    LocationSettingsResponse(boolean gpsUsable, boolean networkUsable) {
        this.gpsUsable = gpsUsable;
        this.networkUsable = networkUsable;
    }

    public boolean isGpsUsable() { return gpsUsable; }

    public boolean isNetworkLocationUsable() { return networkUsable; }
}
