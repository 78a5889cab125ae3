package com.taltelin.mobile.cache;

import android.os.Parcelable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

/**
 * A cache of service data kept in the preferences, with the time it was stored so it can expire.
 * It can be handed between components in a parcel.
 *
 * @param <T> the data kept
 */
public interface AppCache<T> extends Parcelable {

    /** @return whether the data is there and has not expired */
    boolean isCacheValid(TaltelinContext taltelinContext);

    /** @return the data, or null when there is none */
    T getCachedData(TaltelinContext taltelinContext);

    /** Stores the data and starts its time anew. */
    void setCacheData(TaltelinContext taltelinContext, T data);

    /** Makes the data expire, keeping it readable. */
    void expireCache(TaltelinContext taltelinContext);

    /** Makes the data expire, keeping it readable. */
    void expireCache(TaltelinPreferencesManager preferencesManager);

    /** Removes the data and its time. */
    void clearCache(TaltelinContext taltelinContext);
}
