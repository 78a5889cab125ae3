package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * Reads the carts again when the shopper changes modality or signs in or out, since both change
 * which cart the service holds for them.
 */
class SyncStartAction @Inject constructor(
    private val cartHelper: CartHelper
) : ModalityChangedAction, AuthenticationChangeAction {

    override suspend fun onModalityChanged(modality: Modality) {
        cartHelper.startSync()
    }

    override suspend fun onAuthenticationChanged(isAuthenticated: Boolean) {
        cartHelper.startSync()
    }
}
