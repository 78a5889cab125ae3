package com.taltelin.mobile.configuration;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The app's {@link ConfigurationComponent}. Bootstrap features are the ones the bootstrap cache
 * last handed to {@link #updateBootstrapFeatures}; a feature the service did not send reads as
 * disabled with no value. Development toggles are off in this build: none is set.
 */
public class ConfigurationClient implements ConfigurationComponent {

    private final Map<String, ConfigurationFeature> featureToggles = new HashMap<>();
    private final Map<String, ConfigurationFeature> bootstrapFeatures = new HashMap<>();

    @Inject
    public ConfigurationClient() {
    }

    /**
     * Replaces the bootstrap features: every known feature is reset to its default from
     * {@code allPossibleFeatures}, then the ones the service sent are laid over them.
     *
     * @param features            the features the service sent, or null after the cache is cleared
     * @param allPossibleFeatures every feature the app knows, with its default state
     */
    public synchronized void updateBootstrapFeatures(@Nullable List<ConfigurationFeature> features,
                                                     List<ConfigurationFeature> allPossibleFeatures) {
        bootstrapFeatures.clear();
        if (allPossibleFeatures != null) {
            for (ConfigurationFeature feature : allPossibleFeatures) {
                bootstrapFeatures.put(feature.getFeatureId(), feature);
            }
        }
        if (features != null) {
            for (ConfigurationFeature feature : features) {
                bootstrapFeatures.put(feature.getFeatureId(), feature);
            }
        }
    }

    @Override
    public synchronized boolean isFeatureToggleEnabled(String key) {
        ConfigurationFeature feature = featureToggles.get(key);
        return feature != null && feature.isEnabled();
    }

    @Override
    public boolean isFeatureToggleEnabled(FeatureToggleKey featureToggleKey) {
        return isFeatureToggleEnabled(featureToggleKey.getFeatureToggleKey());
    }

    @Nullable
    @Override
    public synchronized String getFeatureToggleValue(String key) {
        ConfigurationFeature feature = featureToggles.get(key);
        return feature == null ? null : feature.getValue();
    }

    @Nullable
    @Override
    public String getFeatureToggleValue(FeatureToggleKey featureToggleKey) {
        return getFeatureToggleValue(featureToggleKey.getFeatureToggleKey());
    }

    @Nullable
    @Override
    public synchronized String getBootstrapFeatureValue(String key) {
        ConfigurationFeature feature = bootstrapFeatures.get(key);
        return feature == null ? null : feature.getValue();
    }

    @Nullable
    @Override
    public String getBootstrapFeatureValue(BootstrapKey featureBootstrapKey) {
        return getBootstrapFeatureValue(featureBootstrapKey.getBootstrapKey());
    }

    @Override
    public synchronized boolean isBootstrapFeatureEnabled(String key) {
        ConfigurationFeature feature = bootstrapFeatures.get(key);
        return feature != null && feature.isEnabled();
    }

    @Override
    public boolean isBootstrapFeatureEnabled(BootstrapKey bootstrapKey) {
        return isBootstrapFeatureEnabled(bootstrapKey.getBootstrapKey());
    }

    @Override
    public void onCreate(TaltelinContext taltelinContext) {
    }

    @Override
    public void onLoad(TaltelinContext taltelinContext) {
    }

    @Nullable
    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        return null;
    }

    /**
     * @return whether the development toggle is on, as the context's configuration component says
     */
    public static boolean isFeatureToggleEnabled(TaltelinContext taltelinContext, FeatureToggleKey featureToggleKey) {
        return taltelinContext.getComponent(ConfigurationComponent.class).isFeatureToggleEnabled(featureToggleKey);
    }

    @Nullable
    public static String getFeatureToggleValue(TaltelinContext taltelinContext, FeatureToggleKey featureToggleKey) {
        return taltelinContext.getComponent(ConfigurationComponent.class).getFeatureToggleValue(featureToggleKey);
    }

    public static boolean isBootstrapFeatureEnabled(TaltelinContext taltelinContext, BootstrapKey bootstrapKey) {
        return taltelinContext.getComponent(ConfigurationComponent.class).isBootstrapFeatureEnabled(bootstrapKey);
    }

    @Nullable
    public static String getBootstrapFeatureToggleValue(TaltelinContext taltelinContext, BootstrapKey bootstrapKey) {
        return taltelinContext.getComponent(ConfigurationComponent.class).getBootstrapFeatureValue(bootstrapKey);
    }
}
