// Plain stand-in for com.google.android.gms.location.LocationCallback (Google Play services location, a service that is not rebuilt).
package com.google.android.gms.location;

/** Receives the fixes that FusedLocationProviderClient.requestLocationUpdates delivers. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
