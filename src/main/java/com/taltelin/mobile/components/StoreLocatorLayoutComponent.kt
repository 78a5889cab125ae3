package com.taltelin.mobile.components

import com.taltelin.mobile.storelocator.config.StoreLocatorModule
import dagger.Subcomponent

/**
 * StoreLocatorLayoutComponent does dep injection for a StoreLocatorLayout
 */
@Subcomponent(modules = [StoreLocatorModule::class])
interface StoreLocatorLayoutComponent {
    /**
     * Fills the layout's injected fields from StoreLocatorModule bindings.
     */
    fun inject(layout: StoreLocatorLayout)
}
