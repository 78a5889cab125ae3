package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent

import javax.inject.Inject

/**
 * Factory to create a [BootstrapValueVisibilityPolicy]
 *
 * @param configurationComponent gets bootstrap values
 */
class BootstrapValueVisibilityPolicyFactory @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
) {

    /**
     * Returns a [BootstrapValueVisibilityPolicy] for the given [features]. Visibility
     * is true and ONLY true if [ConfigurationComponent.getBootstrapFeatureValue] returns
     * a valid value for every one of the provided [features].
     *
     * @param features vararg to list the bootstrap features to validate values of
     */
    fun get(vararg features: BootstrapFeature) =
        BootstrapValueVisibilityPolicy(
            configurationComponent,
            *features,
        )
}
