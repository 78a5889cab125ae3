package com.taltelin.mobile.store;

import androidx.annotation.Nullable;

import com.taltelin.mobile.core.application.ApplicationComponent;
import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * Knows the store the user prefers to shop at, if any.
 */
public interface StoreManagerComponent extends ApplicationComponent {

    /**
     * @return the preferred store, or null when the user has not picked one
     */
    @Nullable
    TaltelinStore getPreferredStore();

    /**
     * Remembers the preferred store across launches; null forgets it.
     */
    void setPreferredStore(@Nullable TaltelinStore store);
}
