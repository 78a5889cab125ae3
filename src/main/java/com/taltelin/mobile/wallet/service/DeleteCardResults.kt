package com.taltelin.mobile.wallet.service

/**
 * Sealed class to represent the result of a Delete Card call.
 */
sealed class DeleteCardResults {

    /**
     * Failure result.
     */
    object Failure: DeleteCardResults()

    /**
     * NotFound result.
     */
    object NotFound: DeleteCardResults()

    /**
     * NotAllowed result.
     */
    object NotAllowed: DeleteCardResults()

    /**
     * Success result.
     */
    object Success: DeleteCardResults()

}
