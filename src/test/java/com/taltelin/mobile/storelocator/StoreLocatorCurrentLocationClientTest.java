/*
 * Exercises the current-location client using Robolectric's shadow location manager and a host
 * that records each callback in a field. With the network provider enabled and coarse permission
 * granted, the client first reports a progress message and no location. Once the shadow delivers a
 * fix and the main looper is idled, the client reports that fix. With both GPS and network
 * providers off, it reports a cancel for missing providers and no location.
 */
package com.taltelin.mobile.storelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.taltelin.mobile.R;
import com.taltelin.mobile.store.model.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StoreLocatorCurrentLocationClientTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    private static class Host implements StoreLocatorCurrentLocationClient.StoreLocatorCurrentLocationClientHost {
        Location found;
        /**
         * 0 until a progress callback arrives carrying a string resource id.
         */
        int progressMessage;
        /**
         * A Boolean rather than a boolean, so null means no cancel was reported at all; the first
         * test checks for this.
         */
        Boolean canceledForNoProviders;

        @Override
        public void handleLocationSearchError(int errorMessageResource) {
        }

        @Override
        public void currentLocationFound(Location foundLocation) {
            found = foundLocation;
        }

        @Override
        public void currentLocationSearchInProgress(int searchingForCurrentLocation) {
            progressMessage = searchingForCurrentLocation;
        }

        @Override
        public void currentLocationSearchCanceled(boolean noLocatorProvidersAvailable) {
            canceledForNoProviders = noLocatorProvidersAvailable;
        }
    }

    @Test
    public void findsTheDeviceLocationOnceAProviderIsOn() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Host host = new Host();

        // Called synchronously, so any callback fired before it returns is already recorded in the
        // host.
        new StoreLocatorCurrentLocationClient(app, host).findCurrentLocation();
        // No fix yet: the search waits for the next one.
        assertEquals(R.string.store_locator_finding_current_location, host.progressMessage);
        assertNull(host.found);

        android.location.Location fix = new android.location.Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(33.45);
        fix.setLongitude(-112.07);
        fix.setTime(System.currentTimeMillis());
        // The shadow hands the fix to registered listeners. Idling the main looper runs any
        // delivery posted to it.
        shadowOf(locationManager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        // Exact comparison with a delta of 0.0: the coordinates pass through unchanged.
        assertEquals(33.45, host.found.getLatitude(), 0.0);
        assertEquals(-112.07, host.found.getLongitude(), 0.0);
        assertNull(host.canceledForNoProviders);
    }

    @Test
    public void reportsWhenNoProviderIsOn() {
        // Both listed providers are off and no permission is granted. The cancel is read right
        // after the call, without idling the looper.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Host host = new Host();

        new StoreLocatorCurrentLocationClient(app, host).findCurrentLocation();

        assertTrue(host.canceledForNoProviders);
        assertNull(host.found);
    }
}
