/*
 * Registers a Dagger Android subcomponent that injects ActiveOrdersCarouselFragment using the
 * bindings from ActiveOrdersListModule.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel.di

import com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger Module with binding for the Active Order Carousel Fragment.
 */
@Module
public interface ActiveOrdersCarouselFeatureModule {

    /**
     * FragmentScope bindings are shared only within one injected fragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [ActiveOrdersListModule::class])
    public fun contributeActiveOrdersCarouselFragment(): ActiveOrdersCarouselFragment
}
