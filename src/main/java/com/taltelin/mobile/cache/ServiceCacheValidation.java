package com.taltelin.mobile.cache;

import java.util.concurrent.TimeUnit;

/**
 * Lifetimes of the service caches. Each check takes the time a response was stored, in
 * milliseconds since the epoch (0 when none was), and tells whether it has outlived its lifetime.
 */
public final class ServiceCacheValidation {

    private static final long THREE_MINUTES = TimeUnit.MINUTES.toMillis(3);
    private static final long FOUR_HOURS = TimeUnit.HOURS.toMillis(4);
    private static final long ONE_DAY = TimeUnit.DAYS.toMillis(1);

    private ServiceCacheValidation() {
    }

    public static boolean isThreeMinueCacheInvalid(long timestamp) {
        return isOlderThan(timestamp, THREE_MINUTES);
    }

    public static boolean isFourHourCacheInvalid(long timestamp) {
        return isOlderThan(timestamp, FOUR_HOURS);
    }

    public static boolean isOneDayCacheInvalid(long timestamp) {
        return isOlderThan(timestamp, ONE_DAY);
    }

    /**
     * A time stamped in the future (the clock was set back) also counts as invalid.
     */
    private static boolean isOlderThan(long timestamp, long lifetime) {
        long age = System.currentTimeMillis() - timestamp;
        return age < 0 || age > lifetime;
    }
}
