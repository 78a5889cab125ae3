/*
 * Maps a throwable to an ErrorCode by testing the throwable and its direct cause against the
 * experiment library's exception types, in a fixed order where the first match wins. Deeper causes
 * are not inspected, so a known exception two wrappers down yields NON_ABACUS (300).
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.mobile.abacus.ExperimentDoesNotExistException
import com.taltelin.mobile.abacus.ExperimentJsonParseException
import com.taltelin.mobile.abacus.ExperimentStatusParseException
import com.taltelin.mobile.abacus.ExperimentVariantParseException
import com.taltelin.mobile.abacus.FirebaseToggleSystemInitException
import com.taltelin.mobile.krogerabacus.ErrorCode.COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM
import com.taltelin.mobile.krogerabacus.ErrorCode.EXPERIMENT_NOT_FOUND
import com.taltelin.mobile.krogerabacus.ErrorCode.INVALID_EXPERIMENT_JSON
import com.taltelin.mobile.krogerabacus.ErrorCode.NON_ABACUS
import javax.inject.Inject

class ErrorConverter @Inject constructor() {

    /**
     * Converts an error from Abacus to its corresponding ErrorCode
     */
    fun convertToErrorCode(abacusError: Throwable): ErrorCode {
        return when {
            // This check comes first, so an ExperimentDoesNotExistException whose cause is the
            // toggle-system init exception reports COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM (303),
            // not EXPERIMENT_NOT_FOUND.
            abacusError is FirebaseToggleSystemInitException ||
                abacusError.cause is FirebaseToggleSystemInitException -> {
                COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM
            }
            abacusError is ExperimentDoesNotExistException ||
                abacusError.cause is ExperimentDoesNotExistException -> {
                EXPERIMENT_NOT_FOUND
            }
            // The status, variant and JSON parse exceptions all map to INVALID_EXPERIMENT_JSON
            // (304).
            abacusError is ExperimentStatusParseException ||
                abacusError.cause is ExperimentStatusParseException -> {
                INVALID_EXPERIMENT_JSON
            }
            abacusError is ExperimentVariantParseException ||
                abacusError.cause is ExperimentVariantParseException -> {
                INVALID_EXPERIMENT_JSON
            }
            abacusError is ExperimentJsonParseException ||
                abacusError.cause is ExperimentJsonParseException -> {
                INVALID_EXPERIMENT_JSON
            }
            else -> {
                NON_ABACUS
            }
        }
    }
}
