package com.taltelin.mobile.instore.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltelin.mobile.R;

import androidx.annotation.Nullable;

import com.taltelin.mobile.store.model.StoreId;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps whether the shopper is in in-store mode, the app's mode for shopping inside a store, across
 * the screens that show it and across their recreation.
 */
@Singleton
public class InStoreComponentUtils {

    /** Saved-state and intent extra holding the screen's in-store mode. */
    public static final String IN_STORE_MODE = "IN_STORE_MODE";

    private boolean inStoreActive;

    private boolean sbgActive;

    @Inject
    public InStoreComponentUtils() {
    }

    /**
     * @return whether in-store mode is on
     */
    public boolean isInStoreActive() {
        return inStoreActive;
    }

    /**
     * Takes the in-store mode a screen was created in: its saved state when it is recreated,
     * otherwise the intent that started it; a screen given neither keeps the current mode.
     */
    public void handleOnCreate(Activity activity, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(IN_STORE_MODE)) {
            inStoreActive = savedInstanceState.getBoolean(IN_STORE_MODE);
        } else if (activity.getIntent() != null && activity.getIntent().hasExtra(IN_STORE_MODE)) {
            inStoreActive = activity.getIntent().getBooleanExtra(IN_STORE_MODE, false);
        }
    }

    /**
     * Writes the screen's in-store mode into its saved state, for {@link #handleOnCreate}.
     */
    public void saveTo(boolean isInStoreMode, Bundle outState) {
        outState.putBoolean(IN_STORE_MODE, isInStoreMode);
    }

    /**
     * On leaving {@code activity} by back: the screen returned to takes the in-store mode the left
     * screen was in.
     */
    public void handleBackPressed(boolean isInStoreMode, Activity activity) {
        inStoreActive = isInStoreMode;
    }

    /**
     * Whether search may show the in-store map tab for {@code storeId}: the store map renderer is
     * not part of this build, so no store has a map to show.
     */
    public boolean shouldShowMap(StoreId storeId) {
        return false;
    }

    /**
     * @return whether the shopper is in a scan-bag-go session: paying, paid or handed over to a self-checkout
     */
    public boolean isSbgActive() {
        return sbgActive;
    }

    public void setSbgActive(boolean sbgActive) {
        this.sbgActive = sbgActive;
    }

    /** Starts {@code intent} from {@code activity}, the new screen sliding up over it. */
    public void startActivityWithTransition(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.instore_slide_up, R.anim.hold);
    }
}
