/*
 * Holds either the fees found or a failure. A Failure defaults its code to 0 and its message to
 * null.
 */
package com.taltelin.mobile.modality.domain.contract

import com.taltelin.mobile.modality.domain.ModalityFee

/**
 * Outcome of a modality fees call.
 */
sealed class ModalityFeesResult {

    data class Fees(val modalityFees: List<ModalityFee>) : ModalityFeesResult()

    data class Failure(
        val code: Int = 0,
        val message: String? = null
    ) : ModalityFeesResult()
}
