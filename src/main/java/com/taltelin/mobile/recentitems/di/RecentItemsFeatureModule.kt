/*
 * Registers a Dagger Android subcomponent that injects RecentItemsFragment; beyond the carousel's
 * modules it also installs ESpotToaModule.
 */
package com.taltelin.mobile.recentitems.di

import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.recentitems.view.RecentItemsFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.util.PostOrderNavHelperModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RecentItemsFeatureModule {

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            RecentItemsModule::class,
            PostOrderNavHelperModule::class,
            ESpotToaModule::class
        ]
    )
    /**
     * Dagger generates the injector for the fragment type this function returns.
     */
    fun contributeRecentItemsFragmentInjector(): RecentItemsFragment
}
