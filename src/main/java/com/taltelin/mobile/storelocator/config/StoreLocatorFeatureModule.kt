/*
 * Registers Dagger Android injectors for the store locator screens. Each of the three activities
 * gets its own activity-scoped subcomponent built from the same two modules. Because of this, the
 * map, list and bottom sheet fragments declared in StoreLocatorFragmentActivityFragmentModule can
 * be injected while hosted in any of these activities. The details fragment is contributed at this
 * level with fragment scope and StoreLocatorBindsModule alone.
 */
package com.taltelin.mobile.storelocator.config

import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity
import com.taltelin.mobile.storelocator.StoreLocatorFragmentActivity
import com.taltelin.mobile.storelocator.details.ShowStoreDetailsFragment
import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface StoreLocatorFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            StoreLocatorFragmentActivityFragmentModule::class,
            StoreLocatorBindsModule::class
        ]
    )
    fun contributePharmacyLocatorFragmentActivity(): PharmacyLocatorFragmentActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            StoreLocatorFragmentActivityFragmentModule::class,
            StoreLocatorBindsModule::class
        ]
    )
    fun contributeStoreLocatorFragmentActivity(): StoreLocatorFragmentActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            StoreLocatorFragmentActivityFragmentModule::class,
            StoreLocatorBindsModule::class
        ]
    )
    fun contributeStoreDetailFragmentActivity(): StoreDetailFragmentActivity
    
    /**
     * This injector sits beside the activity injectors rather than inside their subcomponents, so
     * it does not need one of those activities' graphs.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            StoreLocatorBindsModule::class
        ]
    )
    fun contributeShowStoreDetailsFragment(): ShowStoreDetailsFragment
}
