package com.taltelin.mobile.store.service;

import com.taltelin.mobile.store.model.Location;

/**
 * Told how a search for the device's current location goes.
 */
public interface LocationClient {

    /** The search has started. */
    void handleStartingSearchForCurrentLocation();

    /** The search found where the device is. */
    void handleCurrentLocationFound(Location foundLocation);

    /** The search ended without a location, e.g. the app may not read the location. */
    void handleCancelSearchForCurrentLocation();

    /** No location provider is turned on, so no search was made. */
    void noLocationProvidersAvailable();
}
