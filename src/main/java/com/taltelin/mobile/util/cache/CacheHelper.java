package com.taltelin.mobile.util.cache;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

/**
 * Keeps the time cached data was stored, in the preferences under the cache's key.
 */
public final class CacheHelper {

    private CacheHelper() {
    }

    /** @return the time stored under the key, in milliseconds since the epoch, or 0 when none */
    public static long getCacheTimestamp(TaltelinContext taltelinContext, String key) {
        return taltelinContext.getPreferencesManager().getLong(key, 0L);
    }

    /** Stores the current time under the key. */
    public static void setCacheTimestamp(TaltelinContext taltelinContext, String key) {
        taltelinContext.getPreferencesManager().setLong(key, System.currentTimeMillis());
    }

    public static void removeCacheTimestamp(TaltelinContext taltelinContext, String key) {
        removeCacheTimestamp(taltelinContext.getPreferencesManager(), key);
    }

    public static void removeCacheTimestamp(TaltelinPreferencesManager preferencesManager, String key) {
        preferencesManager.remove(key);
    }
}
