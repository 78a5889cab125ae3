/*
 * Builds visibility policies for the given feature toggles from the injected configuration,
 * leaving the operation at its default AND.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import javax.inject.Inject

class FeatureToggleVisibilityPolicyFactory @Inject constructor(
    private val configuration: ConfigurationComponent
) {
    fun get(vararg features: FeatureSet.FeatureToggle) = FeatureToggleVisibilityPolicy(
        configuration,
        features = *features
    )
}
