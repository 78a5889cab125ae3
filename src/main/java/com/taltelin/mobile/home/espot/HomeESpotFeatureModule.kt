/*
 * Lets Dagger generate an injector for ESpotFragment.
 */
package com.taltelin.mobile.home.espot

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module contributing the [ESpotFragment] injector
 */
@Module
internal interface HomeESpotFeatureModule {

    /**
     * Installs ESpotBannerModule in the fragment's subcomponent for its view model binding.
     */
    @ContributesAndroidInjector(modules = [ESpotBannerModule::class])
    fun contributeEspotFragment(): ESpotFragment
}
