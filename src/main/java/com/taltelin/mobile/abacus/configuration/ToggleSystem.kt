package com.taltelin.mobile.abacus.configuration

import com.taltelin.mobile.abacus.Experiment
import com.taltelin.mobile.abacus.ExperimentStatus

/**
 * Defines a toggle system to drive Abacus experiment assignment.
 *
 */
interface ToggleSystem {
    /**
     * Gets an Experiment by its id.
     *
     * @param id The id of the Experiment.
     * @return The Experiment with the specified id.
     */
    fun getExperiment(id: String): Experiment

    /**
     * Gets Experiments by their statuses.
     *
     * @param statuses The ExperimentStatuses for which to get Experiments.
     * @return A list of Experiments with the specified statuses. Returns an empty list if
     * no Experiments exist with the specified statuses.
     */
    fun getExperimentsByStatuses(statuses: List<ExperimentStatus>): List<Experiment>
}
