package com.taltelin.mobile.util.app;

import androidx.annotation.NonNull;

import com.taltelin.mobile.store.model.TaltelinStore;

/**
 * Text about a store for the store screens.
 */
public final class StoreUtil {

    private StoreUtil() {
    }

    /**
     * The name a store is shown by: its vanity name, else its local name, else its facility name.
     */
    @NonNull
    public static String getStoreTitle(@NonNull TaltelinStore store) {
        for (String name : new String[] {store.getVanityName(), store.getLocalName(), store.getFacilityName()}) {
            if (name != null && !name.trim().isEmpty()) {
                return name.trim();
            }
        }
        return "";
    }
}
