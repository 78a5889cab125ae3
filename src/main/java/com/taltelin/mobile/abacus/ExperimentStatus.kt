package com.taltelin.mobile.abacus

import com.squareup.moshi.JsonClass

/**
 * The status of an experiment.
 */
@JsonClass(generateAdapter = false)
enum class ExperimentStatus {
    /** The experiment has not started yet. */
    NOT_STARTED,

    /** The experiment is running. */
    RUNNING,

    /** The experiment has ended. */
    FINISHED,

    /** The experiment has been paused. */
    PAUSED,

    /** The experiment has been canceled. */
    CANCELED,

    /** The experiment does not exist. */
    DOES_NOT_EXIST;
}
