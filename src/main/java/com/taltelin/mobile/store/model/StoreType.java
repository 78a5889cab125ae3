package com.taltelin.mobile.store.model;

import androidx.annotation.DrawableRes;

import com.taltelin.mobile.R;

/**
 * The kind of store a location is, for the store locator's map and lists.
 */
public enum StoreType {
    /** A store of one of the family's banners. */
    BANNER_STORE,
    /** A convenience store. */
    C_STORE,
    /** A Shell fuel station. */
    SHELL,
    /** A BP fuel station. */
    BP,
    /** A store of an affiliated company. */
    AFFILIATE,
    /** A kind the app does not know. */
    UNKNOWN;

    /** The map pin of this kind of store; fuel stations show the pump. */
    @DrawableRes
    public int getSmallPinResourceId() {
        return this == SHELL || this == BP ? R.drawable.kds_icons_fuel_pump : R.drawable.kds_ic_store_pin;
    }

    /** The map pin when only fuel locations are shown. */
    @DrawableRes
    public int getFuelPinResourceId() {
        return R.drawable.kds_icons_fuel_pump;
    }
}
