package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import javax.inject.Inject

/**
 * The cart's timed sync: each tick reads the carts from the service.
 */
class CartSyncAction @Inject constructor(
    private val cartHelper: CartHelper
) : SyncTimerManager.SyncAction {

    override fun sync() {
        cartHelper.startSync()
    }
}
