package com.taltelin.mobile.cache;

import android.os.Parcelable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

/**
 * A singleton cache of one service response, kept in memory and in the preferences together with
 * the time it was stored.
 *
 * @param <T> the cached response type
 */
public interface AppCache<T> extends Parcelable {

    /**
     * @return true while the stored time is within this cache's lifetime and data can be read
     */
    boolean isCacheValid(TaltelinContext taltelinContext);

    /**
     * @return the cached data, read back from the preferences when not in memory; null when none
     */
    T getCachedData(TaltelinContext taltelinContext);

    /**
     * Stores the data and stamps the time it was stored.
     */
    void setCacheData(TaltelinContext taltelinContext, T data);

    /**
     * Forgets the stored time, so the cache reads as invalid while its data stays readable.
     */
    void expireCache(TaltelinContext taltelinContext);

    void expireCache(TaltelinPreferencesManager preferencesManager);

    /**
     * Drops the cached data.
     */
    void clearCache(TaltelinContext taltelinContext);
}
