// Plain stand-in for com.google.android.gms.location.LocationResult (Google Play services location, a service that is not rebuilt).
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

/** A batch of location fixes, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) { this.locations = locations; }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }

    public List<Location> getLocations() { return locations; }

    public Location getLastLocation() { return locations.isEmpty() ? null : locations.get(locations.size() - 1); }
}
