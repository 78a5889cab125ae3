package com.taltelin.mobile.mobileserviceselector.client.dto;

import androidx.annotation.Nullable;

/**
 * A feature as configuration knows it: its id, whether it is on, and its value if it has one.
 */
public class ConfigurationFeature {

    /** Whether a feature is a plain switch or carries a value. */
    public enum FeatureType {
        BOOLEAN,
        VALUE
    }

    private final String featureId;
    private final boolean enabled;
    @Nullable
    private final String value;

    public ConfigurationFeature(String featureId, boolean enabled) {
        this(featureId, enabled, null);
    }

    public ConfigurationFeature(String featureId, boolean enabled, @Nullable String value) {
        this.featureId = featureId;
        this.enabled = enabled;
        this.value = value;
    }

    public String getFeatureId() {
        return featureId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
