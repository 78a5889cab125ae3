package com.taltelin.mobile.configuration;

/**
 * Names a development feature toggle.
 */
public interface FeatureToggleKey {

    /** @return the toggle's key */
    String getFeatureToggleKey();
}
