package com.taltelin.mobile.modality

import com.taltelin.mobile.modality.domain.Modality

/**
 * Implemented by callers that react to a modality change from a coroutine.
 */
interface ModalityChangedAction {
    /**
     * Notifies the modality selected.
     *
     * @param modality the selected Modality.
     */
    suspend fun onModalityChanged(modality: Modality)
}
