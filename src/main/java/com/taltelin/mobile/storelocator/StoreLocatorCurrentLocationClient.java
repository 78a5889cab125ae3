package com.taltelin.mobile.storelocator;

import android.content.Context;

import com.taltelin.mobile.R;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.service.LocationClient;
import com.taltelin.mobile.storelocator.service.CurrentLocationProvider;

/**
 * Manager for handling callbacks from the CurrentLocationProvider
 */
public class StoreLocatorCurrentLocationClient implements LocationClient {

    private static final String LOG_TAG = "StoreLocatorCurrentLocationClient";
    private Context context;

    /**
     * All callbacks check for null, so host can be cleared to stop notifications after the search
     * starts.
     */
    public StoreLocatorCurrentLocationClientHost host;

    /**
     * Interface for the host of this Client.
     */
    public interface StoreLocatorCurrentLocationClientHost {
        void handleLocationSearchError(int errorMessageResource);

        void currentLocationFound(Location foundLocation);

        void currentLocationSearchInProgress(int searchingForCurrentLocation);

        void currentLocationSearchCanceled(boolean noLocatorProvidersAvailable);
    }

    /**
     * Constructor for this CurrentLocationClient
     */
    public StoreLocatorCurrentLocationClient(Context context, StoreLocatorCurrentLocationClientHost host) {

        this.context = context;
        this.host = host;
    }

    /**
     * Begins a search for the current location. The client will be notified via one of the other
     * methods when it receives a location, there's a problem, or the user cancels the search.
     */
    public void findCurrentLocation() {


        // A new provider is created for each search, with this client passed as the callback
        // target.
        CurrentLocationProvider currentLocation = new CurrentLocationProvider();
        currentLocation.findCurrentLocation(context, this);
    }

    @Override
    public void handleStartingSearchForCurrentLocation() {

        if (host != null) {
            // Passes a string resource id, not text, for the host to resolve.
            host.currentLocationSearchInProgress(R.string.store_locator_finding_current_location);
        }
    }

    @Override
    public void handleCurrentLocationFound(Location foundLocation) {

        if (host != null) {
            host.currentLocationFound(foundLocation);
        }
    }

    @Override
    public void handleCancelSearchForCurrentLocation() {
        if (host != null) {
            // False means the search was cancelled and not that location providers were
            // unavailable.
            host.currentLocationSearchCanceled(false);
        }
    }

    @Override
    public void noLocationProvidersAvailable() {
        if (host != null) {
            // True signals that no location provider could run the search.
            host.currentLocationSearchCanceled(true);
        }
    }

}
