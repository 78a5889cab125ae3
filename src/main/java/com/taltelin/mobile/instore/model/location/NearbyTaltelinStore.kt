package com.taltelin.mobile.instore.model.location

import com.taltelin.mobile.store.model.TaltelinStore

/**
 * Representation of the various values of a store in regard to its proximity to
 * a specific point on Earth
 *
 * @property store The Taltelin Store that this object is representing
 * @property distance The distance that this store is from a point on Earth
 * @property isInGeofence Is this store within a geofence
 */
data class NearbyTaltelinStore(
    val store: TaltelinStore,
    val distance: Double,
    val isInGeofence: Boolean
)
