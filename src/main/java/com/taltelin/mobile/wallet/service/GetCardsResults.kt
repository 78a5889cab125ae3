package com.taltelin.mobile.wallet.service

import com.taltelin.mobile.wallet.domain.NewPaymentCard

/**
 * Sealed class to represent the service response from a Get Card call.
 */
sealed class GetCardsResults {

    /**
     * The success service response.
     * @param cardsList the list of [NewPaymentCard].
     */
    data class Success(
        val cardsList: List<NewPaymentCard>,
        val addUrl: String? = null,
        val editUrl: String? = null
    ): GetCardsResults()

    /**
     * The empty service response.
     */
    data class Empty(
        val addUrl: String? = null,
        val editUrl: String? = null
    ): GetCardsResults()

    /**
     * The error service response.
     */
    sealed class Failure : GetCardsResults() {
        /**
         * Represents an error returned by the service call. This is used when the service returns a 404
         */
        object NotFoundError : Failure()

        /**
         * Represents an error returned by the service call. This is used when the service response indicates
         * that the request can be retried
         */
        object RetryError : Failure()

        /**
         * Represents an error returned by the service call. This is used when the service returns an
         * unhandled error
         */
        object Unknown : Failure()
    }
}
