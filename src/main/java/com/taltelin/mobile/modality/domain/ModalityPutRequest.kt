/*
 * Pairs the active modality with the user's modality preferences in one request body.
 */
package com.taltelin.mobile.modality.domain

import com.taltelin.mobile.modality.domain.contract.ModalityPreferencesContract

data class ModalityPutRequest(
    val activeModality: ActiveModality,
    val modalityPreferences: ModalityPreferencesContract
)
