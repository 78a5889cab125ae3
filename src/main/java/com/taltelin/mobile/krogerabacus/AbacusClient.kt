/*
 * Picks the variant an experiment should show, letting a bootstrap feature read through
 * ConfigurationComponent override the experiment coordinator. getVariant reads the bootstrap value
 * first: VALUE-type features can name a variant directly or defer to the coordinator, and other
 * feature types map their enabled flag to a variant. housekeep cleans up coordinator experiments
 * and then empties the shared ErrorCache.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.Coordinator
import com.taltelin.mobile.abacus.CoordinatorConfiguration
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature

class AbacusClient(
    private val coordinatorConfiguration: CoordinatorConfiguration,
    private val configurationClient: ConfigurationComponent,
    private val errorCache: ErrorCache
) {

    fun forExperiment(experiment: AbacusExperiment, defaultVariant: Variant = Variant.A): Coordinator {
        return coordinatorConfiguration.forExperiment(experiment.id, defaultVariant)
    }

    fun getVariant(
        experiment: AbacusExperiment,
        bootstrapKey: BootstrapFeatureWrapper.BootstrapFeature,
        defaultVariant: Variant = Variant.A
    ): Variant {
        val bootstrapFeatureValue = configurationClient.getBootstrapFeatureValue(bootstrapKey)

        if (bootstrapKey.bootstrapType == ConfigurationFeature.FeatureType.VALUE) {
            return when {
                // A null or blank value defers to the coordinator, which gets the experiment id
                // and defaultVariant.
                bootstrapFeatureValue.isNullOrBlank() -> {
                    coordinatorConfiguration
                        .forExperiment(experiment.id, defaultVariant)
                        .getVariant()
                }
                // A one-character value is read as a constant name, so "B" gives Variant.B; a
                // character that names no constant makes valueOf throw, and the result is then
                // Variant.A, not defaultVariant.
                bootstrapFeatureValue.length == 1 -> runCatching {
                    Variant.valueOf(bootstrapFeatureValue)
                }.getOrElse { Variant.A }

                else -> {
                    // Values longer than one character fall back to the experiment's variant
                    coordinatorConfiguration
                        .forExperiment(experiment.id, defaultVariant)
                        .getVariant()
                }
            }
        }

        // Non-VALUE features skip the coordinator: enabled gives B and disabled gives A.
        return if (configurationClient.isBootstrapFeatureEnabled(bootstrapKey)) {
            Variant.B
        } else {
            Variant.A
        }
    }

    fun housekeep() {
        coordinatorConfiguration.cleanupExperiments()
        errorCache.clear()
    }
}
