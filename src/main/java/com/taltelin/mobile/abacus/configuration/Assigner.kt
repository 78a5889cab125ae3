package com.taltelin.mobile.abacus.configuration

import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.Variant

/**
 * Defines an assigner, which is responsible for determining the Variant for an
 * Abacus provided Experiment.
 *
 */
interface Assigner {
    /**
     * Determines the Variant for an Abacus provided Experiment.
     *
     * @param experiment The Abacus provided Experiment for which the Variant needs to be assigned.
     * @return The Variant for which the provided Experiment has been assigned.
     */
    fun assign(experiment: Experiment): Variant
}
