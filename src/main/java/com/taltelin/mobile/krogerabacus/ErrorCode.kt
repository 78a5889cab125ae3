package com.taltelin.mobile.krogerabacus

/**
 * Error codes supported by Abacus
 */
enum class ErrorCode(val value: Int) {

    /**
     *  Exception is not recognized from Abacus
     */
    NON_ABACUS(300),

    /**
     * Exception when trying to connect to the experiment system.
     */
    COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM(303),

    /**
     * Trouble with retrieving experiment as json
     */
    INVALID_EXPERIMENT_JSON(304),

    /**
     * Could not find experiment
     */
    EXPERIMENT_NOT_FOUND(307),
}
