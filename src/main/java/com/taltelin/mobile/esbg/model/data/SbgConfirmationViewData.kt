/*
 * Pairs one session's receipt data with the confirmation style chosen for it.
 */
package com.taltelin.mobile.esbg.model.data

data class SbgConfirmationViewData (
    val currentSessionData: SbgCurrentSessionConfirmInfoModel,
    val confirmationStyle: SBGConfirmationStyle
)
