/*
 * Checks that GPS or network location is enabled, then asks the fused location provider for its
 * last known fix, falling back to a single live update when there is none. Each outcome reaches
 * the LocationClient as a callback. A found fix is first converted into the app's own Location
 * from its latitude and longitude only.
 */
package com.taltelin.mobile.storelocator.service;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.service.LocationClient;

/**
 * Finds the device's current location once and tells a {@link LocationClient} how it went.
 */
public class CurrentLocationProvider {

    /**
     * Uses the last known fix when there is one, else waits for the next one. The client hears
     * of the start first, then of exactly one outcome.
     */
    public void findCurrentLocation(@NonNull Context context, @NonNull final LocationClient client) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, or with both GPS and network providers off, the client hears
        // only noLocationProvidersAvailable, never the start callback, and no request is made.
        if (locationManager == null
                || (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            client.noLocationProvidersAvailable();
            return;
        }

        // Told before any request is made, so the client can show its searching state; the
        // outcomes below arrive later, asynchronously, through the task listeners.
        client.handleStartingSearchForCurrentLocation();
        final FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(context);
        fusedClient.getLastLocation()
                .addOnSuccessListener(lastLocation -> {
                    if (lastLocation != null) {
                        client.handleCurrentLocationFound(
                                Location.fromLatLong(lastLocation.getLatitude(), lastLocation.getLongitude()));
                    } else {
                        // A null last location means the provider has no cached fix; only in that
                        // case is a live update requested.
                        requestSingleUpdate(fusedClient, client);
                    }
                })
                .addOnFailureListener(e -> client.handleCancelSearchForCurrentLocation());
    }

    private void requestSingleUpdate(final FusedLocationProviderClient fusedClient, final LocationClient client) {
        LocationCallback callback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // Removed before handling the result, so this callback acts on one result only and
                // later updates never call the client again.
                fusedClient.removeLocationUpdates(this);
                android.location.Location found = result.getLastLocation();
                if (found != null) {
                    client.handleCurrentLocationFound(Location.fromLatLong(found.getLatitude(), found.getLongitude()));
                } else {
                    client.handleCancelSearchForCurrentLocation();
                }
            }
        };
        // Balanced power accuracy, delivered on the main looper, so the client's callbacks run on
        // the main thread; if the request itself fails, the search is cancelled.
        fusedClient.requestLocationUpdates(
                LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY),
                callback,
                Looper.getMainLooper())
                .addOnFailureListener(e -> client.handleCancelSearchForCurrentLocation());
    }
}
