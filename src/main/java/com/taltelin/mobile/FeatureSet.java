/*
 * Holds the feature toggles as an enum whose constants each carry the string key they return
 * through FeatureToggleKey; the outer class only serves as their namespace.
 */
package com.taltelin.mobile;

import com.taltelin.mobile.configuration.FeatureToggleKey;

/**
 * The app's development feature set.
 */
public final class FeatureSet {

    /**
     * Private, so the holder class is never instantiated.
     */
    private FeatureSet() {
    }

    /**
     * The development feature toggles, switched in the service selector of test builds.
     */
    public enum FeatureToggle implements FeatureToggleKey {
        /**
         * Each key is the constant's name without the FEATURE_TOGGLE_ prefix, in camel case, and
         * every key is distinct.
         */
        FEATURE_TOGGLE_ANALYTICS_EMULATE_RELEASE("AnalyticsEmulateRelease"),
        FEATURE_TOGGLE_ANALYTICS_VERSIONED_METADATA("AnalyticsVersionedMetadata"),
        FEATURE_TOGGLE_CHECKOUT_V2_INSTACART("CheckoutV2Instacart"),
        FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE("EnablePharmacyDevelopmentMode"),
        FEATURE_TOGGLE_ESBG_OV_FORCED("EsbgOvForced"),
        FEATURE_TOGGLE_FORCE_ENHANCED_SCAN_BAG_GO("ForceEnhancedScanBagGo"),
        FEATURE_TOGGLE_GOOGLE_PAY("GooglePay"),
        FEATURE_TOGGLE_GOOGLE_PAY_ENV_TEST("GooglePayEnvTest"),
        FEATURE_TOGGLE_ORDER_CANNED_RESPONSE("OrderCannedResponse"),
        FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION("ProductRoomMigration"),
        FEATURE_TOGGLE_VIRTUAL_SERVICES("VirtualServices");

        private final String featureToggleKey;

        FeatureToggle(String featureToggleKey) {
            this.featureToggleKey = featureToggleKey;
        }

        /**
         * Returns the string given to the constructor, not name(), so renaming a constant leaves
         * its key unchanged.
         */
        @Override
        public String getFeatureToggleKey() {
            return featureToggleKey;
        }
    }
}
