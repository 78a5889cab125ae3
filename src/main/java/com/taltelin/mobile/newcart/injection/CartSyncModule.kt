/*
 * Puts SyncStartAction into two multibound sets, so it runs on both modality changes and
 * authentication changes. It also supplies CartSyncAction as the single action that
 * SyncTimerManager uses.
 */
package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.cart.repository.CartSyncAction
import com.taltelin.mobile.cart.repository.SyncStartAction
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.util.syncmanager.SyncTimerManager

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Bindings for [SyncTimerManager] services within the Cart module.
 */
@Module
internal interface CartSyncModule {

    @Binds
    @IntoSet
    fun bindModalityChangeAction(contentAction: SyncStartAction): ModalityChangedAction

    @Binds
    @IntoSet
    fun bindAuthenticationChangeAction(contentAction: SyncStartAction): AuthenticationChangeAction

    /**
     * This binding has no IntoSet, so a graph may hold only one SyncTimerManager.SyncAction, and a
     * second binding fails at build time.
     */
    @Binds
    fun bindSyncTimerManagerAction(cartSyncAction: CartSyncAction): SyncTimerManager.SyncAction
}
