/*
 * Answers configuration queries from two in-memory maps, one for dev feature toggles and one for
 * bootstrap features, filled through the setters and emptied by clear. A key that was never set
 * reads as disabled and has a null value. The FeatureToggleKey and BootstrapKey overloads unwrap
 * to their string key and delegate to the string versions. onCreate stores the context that
 * resetConfigurationClient later needs to swap the real client back in.
 */
package com.taltelin.mobile.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;
import com.taltelin.mobile.mobileserviceselector.client.dto.Feature;

import java.util.HashMap;
import java.util.List;

/**
 * Test class to override dev and bootstrap feature toggle values
 *
 * Use the setter methods to put override values for dev and bootstrap features.
 */
@VisibleForTesting
public class TestConfigurationClient implements ConfigurationComponent {
    /**
     * Set only by onCreate and read only by resetConfigurationClient.
     */
    private TaltelinContext taltelinContext;
    /**
     * Keyed by feature key; a second put for the same key replaces the first, so the last setter
     * call wins.
     */
    private HashMap<String, Feature> devFeaturesOverride = new HashMap<>();
    private HashMap<String, Feature> bootstrapFeaturesOverride = new HashMap<>();

    @Override
    public void onCreate(@NonNull TaltelinContext taltelinContext) {
        this.taltelinContext = taltelinContext;
    }

    /**
     * Replaces this TestConfigurationClient with the ConfigurationClient
     */
    public void resetConfigurationClient() {
        // Swaps this test double out for ConfigurationClient in the component manager; onCreate
        // must have run first or taltelinContext is null.
        taltelinContext.getComponentManager().replaceInterfaceComponent(ConfigurationComponent.class,
                ConfigurationClient.class);
    }

    public void setFeatureEnabled(String key, boolean isEnabled) {
        // Stores a BOOLEAN feature with a null value.
        devFeaturesOverride.put(key, new Feature(key, isEnabled, null, ConfigurationFeature.FeatureType.BOOLEAN));
    }

    public void setFeatureValue(String key, String value) {
        // VALUE features set here are always marked selected, so setFeatureValue("k", "v") makes
        // isFeatureToggleEnabled("k") true and getFeatureToggleValue("k") return "v".
        devFeaturesOverride.put(key, new Feature(key, true, value, ConfigurationFeature.FeatureType.VALUE));
    }

    public void setBootstrapEnabled(String key, boolean isEnabled) {
        bootstrapFeaturesOverride.put(key, new Feature(key, isEnabled, null, ConfigurationFeature.FeatureType.BOOLEAN));
    }

    /**
     * Unlike setFeatureValue, the enabled flag for a bootstrap value is supplied by the caller.
     */
    public void setBootstrapValue(String key, boolean enabled, String value) {
        bootstrapFeaturesOverride.put(key, new Feature(key, enabled, value, ConfigurationFeature.FeatureType.VALUE));
    }

    /**
     * Empties both override maps, but the stored context is kept, so resetConfigurationClient
     * still works afterwards.
     */
    public void clear() {
        devFeaturesOverride.clear();
        bootstrapFeaturesOverride.clear();
    }

    @Override
    public boolean isFeatureToggleEnabled(String key) {
        // The containsKey check makes an unknown key return false instead of calling isSelected on
        // a null lookup.
        return devFeaturesOverride.containsKey(key) && devFeaturesOverride.get(key).isSelected();
    }

    @Override
    public boolean isFeatureToggleEnabled(FeatureToggleKey featureToggleKey) {
        return isFeatureToggleEnabled(featureToggleKey.getFeatureToggleKey());
    }

    @Nullable
    @Override
    public String getFeatureToggleValue(String key) {
        Feature feature = devFeaturesOverride.get(key);
        // Returns null for a key that was never set.
        return feature == null ? null : feature.getValue();
    }

    @Nullable
    @Override
    public String getFeatureToggleValue(FeatureToggleKey featureToggleKey) {
        return getFeatureToggleValue(featureToggleKey.getFeatureToggleKey());
    }

    @Nullable
    @Override
    public String getBootstrapFeatureValue(String key) {
        Feature feature = bootstrapFeaturesOverride.get(key);
        return feature == null ? null : feature.getValue();
    }

    @Nullable
    @Override
    public String getBootstrapFeatureValue(BootstrapKey featureBootstrapKey) {
        return getBootstrapFeatureValue(featureBootstrapKey.getBootstrapKey());
    }

    @Override
    public boolean isBootstrapFeatureEnabled(String key) {
        // Same rule as the dev toggles: unknown keys report false.
        return bootstrapFeaturesOverride.containsKey(key) && bootstrapFeaturesOverride.get(key).isSelected();
    }

    @Override
    public boolean isBootstrapFeatureEnabled(BootstrapKey bootstrapKey) {
        return isBootstrapFeatureEnabled(bootstrapKey.getBootstrapKey());
    }

    @Nullable
    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        // Declares no component dependencies and returns null rather than an empty list.
        return null;
    }

    @Override
    public void onLoad(@NonNull TaltelinContext mobileContext) {
        // Intentionally left blank
    }
}
