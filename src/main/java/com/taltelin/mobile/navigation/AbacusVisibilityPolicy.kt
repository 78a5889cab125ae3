package com.taltelin.mobile.navigation

import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * An Abacus based visibility policy. If [itemVariant] is the same variant or a different
 * variant than the effective variant depending on [inverse] then [visible]
 * will be true. For example, if [itemVariant] and the effective variant are both [Variant.B]
 * then [visible] will be true.
 *
 * @property abacus abacus client
 * @property configurationComponent contains configuration and bootstrap functions used for feature flagging
 * @property feature bootstrap feature that the policy will reference to determine visibility
 * @property experiment gets the given feature by experiment name
 * @property itemVariant the variant for the feature item
 * @property inverse invert the results so if the variants are different it is visible.
 */
class AbacusVisibilityPolicy @Inject constructor(
    private val abacus: AbacusClient,
    private val configurationComponent: ConfigurationComponent,
    private val feature: BootstrapFeature?,
    private val experiment: AbacusExperiment,
    private val itemVariant: Variant,
    private val inverse: Boolean,
) : VisibilityPolicy {
    /**
     * Recomputed on every read, so a change to bootstrap values or the experiment assignment shows
     * up without building a new policy.
     */
    override val visible: Boolean
        get() {
            // An enabled bootstrap feature overrides Abacus; a null or disabled feature falls back
            // to the experiment.
            val effectiveVariant = if (feature != null && configurationComponent.isBootstrapFeatureEnabled(feature))
                // valueOf throws on a name that matches no Variant, so an unknown bootstrap value
                // becomes Variant.A.
                runCatching { Variant.valueOf(configurationComponent.getBootstrapFeatureValue(feature)!!) }
                    .getOrDefault(Variant.A)
            else
                abacus.forExperiment(experiment, defaultVariant = Variant.A).getVariant()

            // With inverse, an item for Variant.A shows whenever the effective variant is not A,
            // e.g. B.
            return if (inverse) itemVariant != effectiveVariant else itemVariant == effectiveVariant
        }
}
