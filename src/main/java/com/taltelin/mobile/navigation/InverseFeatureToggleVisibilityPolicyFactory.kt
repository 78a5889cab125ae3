/*
 * Creates InverseFeatureToggleVisibilityPolicy objects bound to the injected configuration, so
 * callers only pick toggles.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Factory to create a [InverseFeatureToggleVisibilityPolicy].
 */
public class InverseFeatureToggleVisibilityPolicyFactory @Inject public constructor(
    private val configuration: ConfigurationComponent
) {
    public fun get(
        vararg disabledFeatures: FeatureSet.FeatureToggle
    ): InverseFeatureToggleVisibilityPolicy {
        // The spread operator forwards the vararg array unchanged to the policy constructor.
        return InverseFeatureToggleVisibilityPolicy(configuration, *disabledFeatures)
    }
}
