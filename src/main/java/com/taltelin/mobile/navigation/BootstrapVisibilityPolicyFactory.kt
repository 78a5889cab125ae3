package com.taltelin.mobile.navigation

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent

import javax.inject.Inject

/**
 * Factory to create a BootstrapVisibilityPolicy
 *
 * @property [configuration] ConfigurationComponent
 */
class BootstrapVisibilityPolicyFactory @Inject constructor(
    private val configuration: ConfigurationComponent,
) {

    /**
     * @return a [BootstrapVisibilityPolicy] whose visibility is computed as a boolean AND
     * of all [features].
     */
    fun get(vararg features: BootstrapFeature) =
        BootstrapVisibilityPolicy(
            configuration,
            BootstrapVisibilityPolicy.Operation.AND,
            *features,
        )

    /**
     * @return a [BootstrapVisibilityPolicy] whose visibility is computed as a boolean OR
     * of all [features].
     */
    fun getOr(vararg features: BootstrapFeature) =
        BootstrapVisibilityPolicy(
            configuration,
            BootstrapVisibilityPolicy.Operation.OR,
            *features,
        )
}
