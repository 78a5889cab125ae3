package com.taltelin.mobile.navigation

import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment

import javax.inject.Inject

/**
 * Factory to create [AbacusVisibilityPolicy]
 */
class AbacusVisibilityPolicyFactory @Inject constructor(
    private val abacus: AbacusClient,
    private val configurationComponent: ConfigurationComponent,
) {
    /**
     * @return [AbacusVisibilityPolicy] for the given [itemVariant] information
     * @param bootstrapFeature bootstrap feature that the policy will reference to determine visibility
     * @param experiment gets the given feature by experiment name
     * @param itemVariant the variant for the feature item
     * @param inverse invert the results so if the variants are different it is visible.
     */
    fun get(
        experiment: AbacusExperiment,
        itemVariant: Variant,
        bootstrapFeature: BootstrapFeature? = null,
        inverse: Boolean = false,
    ) = AbacusVisibilityPolicy(abacus, configurationComponent, bootstrapFeature, experiment, itemVariant, inverse)
}
