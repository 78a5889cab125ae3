/*
 * Registers a Dagger Android subcomponent that injects RecentItemsCarouselFragment with the
 * recent-items bindings and the post-order navigation helpers.
 */
package com.taltelin.mobile.recentitems.di

import com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.util.PostOrderNavHelperModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RecentItemsCarouselModule {

    /**
     * Scoped bindings exist once per injected fragment subcomponent.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [RecentItemsModule::class, PostOrderNavHelperModule::class])
    fun contributeRecentItemsCarouselFragmentInjector(): RecentItemsCarouselFragment
}
