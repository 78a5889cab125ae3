/*
 * Builds InverseBootstrapVisibilityPolicy instances that share the injected configuration, so
 * callers pass only the features.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

/**
 * Factory to create a [InverseBootstrapVisibilityPolicy].
 */
public class InverseBootstrapVisibilityPolicyFactory @Inject public constructor(
    private val configuration: ConfigurationComponent
) {
    public fun get(
        vararg disabledFeatures: BootstrapFeatureWrapper.BootstrapFeature
    ): InverseBootstrapVisibilityPolicy {
        // The spread operator passes the caller's array on as the policy's vararg.
        return InverseBootstrapVisibilityPolicy(configuration, *disabledFeatures)
    }
}
