package com.taltelin.mobile.polygongeofences.location

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's location fixes from the fused location provider.
 */
class LocationUpdates @Inject constructor(context: Context) {

    private val client = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Emits each fix as the provider reports it, for as long as it is collected; the updates stop
     * when collection ends. Needs a location permission, else the flow fails with the
     * SecurityException.
     */
    fun locationFlow(request: LocationRequest): Flow<Location> = callbackFlow {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.locations.forEach { trySendBlocking(it) }
            }
        }
        client.requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { close(it) }
        awaitClose { client.removeLocationUpdates(callback) }
    }
}
