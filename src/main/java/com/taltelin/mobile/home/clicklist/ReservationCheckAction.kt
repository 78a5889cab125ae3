package com.taltelin.mobile.home.clicklist

import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * Defines an action to force a reservation check whenever the modality is changed.
 */
public class ReservationCheckAction @Inject constructor(
    private val clickListManager: ClickListManager
) : ModalityChangedAction {

    override suspend fun onModalityChanged(modality: Modality) {
        // The modality argument is ignored, so every modality change sets the flag, whatever the
        // new modality is.
        clickListManager.setForceReservationCheck(true)
    }
}
