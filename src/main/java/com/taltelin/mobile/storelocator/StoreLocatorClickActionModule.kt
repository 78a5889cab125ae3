/*
 * Dagger module that adds QuickViewClickAction to the injected set of StoreLocatorClickAction,
 * alongside any other IntoSet bindings.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * The module class to get [StoreLocatorClickAction]
 */
@Module
interface StoreLocatorClickActionModule {
    @Binds
    @IntoSet
    fun bindQuickViewClickAction(quickViewAction: QuickViewClickAction): StoreLocatorClickAction
}
