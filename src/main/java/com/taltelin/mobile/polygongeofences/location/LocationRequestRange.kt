package com.taltelin.mobile.polygongeofences.location

import com.google.android.gms.location.LocationRequest

/**
 * How precise and how frequent location updates are asked for.
 *
 * @property accuracy the [LocationRequest] priority
 * @property interval the wanted time between updates, in milliseconds
 */
enum class LocationRequestRange(val accuracy: Int, val interval: Long) {
    HIGH(LocationRequest.PRIORITY_HIGH_ACCURACY, 5_000L),
    MEDIUM(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L),
    LOW(LocationRequest.PRIORITY_LOW_POWER, 60_000L)
}
