package com.taltelin.mobile.store.model;

import androidx.annotation.Nullable;

/**
 * The services a store can offer, by the department code the store services use. The two negative
 * codes are not departments: they ask a store search for stores open all day or marketplaces.
 */
public enum StoreFeatures {
    Pharmacy("09", "Pharmacy"),
    Bakery("03", "Bakery"),
    Deli("04", "Deli"),
    Floral("21", "Floral"),
    FuelCenter("FC", "Fuel Center"),
    Pickup("PU", "Pickup"),
    Marketplace("-2", "Marketplace"),
    Open24Hours("-3", "Open 24 Hours");

    private final String code;
    private final String displayText;

    StoreFeatures(String code, String displayText) {
        this.code = code;
        this.displayText = displayText;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayText() {
        return displayText;
    }

    /**
     * @return the feature with this department code, or null for a code the app doesn't know
     */
    @Nullable
    public static StoreFeatures fromCode(@Nullable String code) {
        for (StoreFeatures feature : values()) {
            if (feature.code.equals(code)) {
                return feature;
            }
        }
        return null;
    }
}
