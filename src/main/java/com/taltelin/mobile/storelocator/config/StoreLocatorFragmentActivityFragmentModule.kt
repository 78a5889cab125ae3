/*
 * Declares fragment-scoped injectors for the store map, store list and bottom sheet fragments.
 * StoreLocatorFeatureModule installs this module in each store locator activity's subcomponent, so
 * these fragments get their dependencies from that activity's graph.
 */
package com.taltelin.mobile.storelocator.config

import com.taltelin.mobile.storelocator.bottomSheet.BottomSheetFragment
import com.taltelin.mobile.storelocator.list.StoresListFragment
import com.taltelin.mobile.storelocator.map.ShowStoreMapFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface StoreLocatorFragmentActivityFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeShowStoreMapFragment(): ShowStoreMapFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoresListFragment(): StoresListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributesBottomSheetFragment(): BottomSheetFragment
}
