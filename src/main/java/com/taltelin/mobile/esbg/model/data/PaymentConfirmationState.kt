/*
 * Says whether confirmation data exists; only SessionDataAvailable carries an
 * SbgConfirmationViewData.
 */
package com.taltelin.mobile.esbg.model.data

sealed class PaymentConfirmationState {
    object NoSessionData : PaymentConfirmationState()
    data class SessionDataAvailable(
        val sessionState: SbgConfirmationViewData
    ) : PaymentConfirmationState()
}
