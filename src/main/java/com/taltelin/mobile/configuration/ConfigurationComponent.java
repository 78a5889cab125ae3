package com.taltelin.mobile.configuration;

import androidx.annotation.Nullable;

import com.taltelin.mobile.core.application.ApplicationComponent;

/**
 * Answers which features are on: the development feature toggles and the features the bootstrap
 * service sends.
 */
public interface ConfigurationComponent extends ApplicationComponent {

    boolean isFeatureToggleEnabled(String key);

    boolean isFeatureToggleEnabled(FeatureToggleKey featureToggleKey);

    @Nullable
    String getFeatureToggleValue(String key);

    @Nullable
    String getFeatureToggleValue(FeatureToggleKey featureToggleKey);

    @Nullable
    String getBootstrapFeatureValue(String key);

    @Nullable
    String getBootstrapFeatureValue(BootstrapKey featureBootstrapKey);

    boolean isBootstrapFeatureEnabled(String key);

    boolean isBootstrapFeatureEnabled(BootstrapKey bootstrapKey);
}
