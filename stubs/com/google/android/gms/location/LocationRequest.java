// Plain stand-in for com.google.android.gms.location.LocationRequest (Google Play services location, a service that is not rebuilt), written from this app's calls.
package com.google.android.gms.location;

/** How often and how precisely a caller wants location fixes. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3_600_000L;
    private long fastestInterval = 600_000L;

    public LocationRequest() {}

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public LocationRequest setInterval(long millis) { this.interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { this.fastestInterval = millis; return this; }

    public int getPriority() { return priority; }

    public long getInterval() { return interval; }

    public long getFastestInterval() { return fastestInterval; }
}
