/*
 * Carries one selector choice in final fields, set once by the constructor without checks. Its
 * ConfigurationFeature.FeatureType tells whether the value matters or the feature is a plain
 * switch.
 */
package com.taltelin.mobile.mobileserviceselector.client.dto;

import androidx.annotation.Nullable;

/**
 * A feature chosen in the service selector: its key, whether it is selected, and its value.
 */
public class Feature {

    private final String key;
    private final boolean selected;
    /**
     * Null when the feature has no value, as a plain switch may not.
     */
    @Nullable
    private final String value;
    private final ConfigurationFeature.FeatureType type;

    public Feature(String key, boolean selected, @Nullable String value, ConfigurationFeature.FeatureType type) {
        this.key = key;
        this.selected = selected;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public ConfigurationFeature.FeatureType getType() {
        return type;
    }
}
