/*
 * Chooses a Variant for an Experiment based on how many variants it lists: with none it falls back
 * to Variant.A, with one it returns that variant, and with more it picks one uniformly at random.
 * Each branch logs a debug message built from the Context's string resources, tagged with the
 * experiment id.
 */
package com.taltelin.mobile.abacus.configuration.assigner

import android.content.Context
import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.R
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.abacus.configuration.Assigner
import com.taltelin.mobile.abacus.configuration.Logger
import kotlin.random.Random

/**
 * Determines the Variant for an Abacus provided Experiment by selecting a random available Variant.
 *
 */
open class RandomAssigner(val context: Context, val logger: Logger) : Assigner {
    override fun assign(experiment: Experiment): Variant {
        val metadata: Map<String, String> = mapOf(Pair("experimentId", experiment.id))
        return when (experiment.variants.size) {
            // An empty list still yields Variant.A, whatever the experiment is.
            AVAILABLE_VARIANT_QUANTITY_ZERO -> {
                logger.debug(context.getString(R.string.no_variants_available_for_assignment), metadata)
                Variant.A
            }

            AVAILABLE_VARIANT_QUANTITY_ONE -> {
                logger.debug(context.getString(R.string.one_variant_available_for_assignment, experiment.variants[0].toString()), metadata)
                experiment.variants[0]
            }

            else -> {
                // The upper bound is exclusive, so with three variants the index is 0, 1 or 2.
                val variantNumber: Int = Random.nextInt(0, experiment.variants.size)
                logger.debug(context.getString(R.string.variant_randomly_assigned, experiment.variants[variantNumber].toString()), metadata)
                experiment.variants[variantNumber]
            }
        }
    }

    companion object {
        private const val AVAILABLE_VARIANT_QUANTITY_ZERO = 0
        private const val AVAILABLE_VARIANT_QUANTITY_ONE = 1
    }
}
