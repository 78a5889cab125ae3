package com.taltelin.mobile.configuration;

import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;

/**
 * Names a feature the bootstrap service switches on or off (or gives a value).
 */
public interface BootstrapKey {

    /** @return the feature id the bootstrap service uses */
    String getBootstrapKey();

    /** @return whether the feature is a plain switch or carries a value */
    ConfigurationFeature.FeatureType getBootstrapType();
}
