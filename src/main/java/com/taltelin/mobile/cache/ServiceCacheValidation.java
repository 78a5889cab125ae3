package com.taltelin.mobile.cache;

import java.util.concurrent.TimeUnit;

/**
 * Tells whether data cached at a time (milliseconds since the epoch) is too old to use.
 */
public final class ServiceCacheValidation {

    private ServiceCacheValidation() {
    }

    /** @return whether more than three minutes have passed since the time (or it is unset) */
    public static boolean isThreeMinueCacheInvalid(long timestamp) {
        return isInvalid(timestamp, TimeUnit.MINUTES.toMillis(3));
    }

    /** @return whether more than four hours have passed since the time (or it is unset) */
    public static boolean isFourHourCacheInvalid(long timestamp) {
        return isInvalid(timestamp, TimeUnit.HOURS.toMillis(4));
    }

    /** @return whether more than a day has passed since the time (or it is unset) */
    public static boolean isOneDayCacheInvalid(long timestamp) {
        return isInvalid(timestamp, TimeUnit.DAYS.toMillis(1));
    }

    private static boolean isInvalid(long timestamp, long lifetimeMillis) {
        long age = System.currentTimeMillis() - timestamp;
        return timestamp <= 0 || age < 0 || age > lifetimeMillis;
    }
}
