/*
 * Declares injectors for two onboarding fragments, each given InStoreModule bindings under
 * fragment scope; the InStoreOnBoardingActivity injector in InStoreFeatureModule lists this
 * module, so these fragments get their injectors from that activity's subcomponent.
 */
package com.taltelin.mobile.instore.dagger

import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment
import com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger generates a subcomponent from each abstract method, and the method's return type sets
 * which fragment it injects.
 */
@Module
abstract class InStoreOnBoardingFragmentModule {

    /**
     * Dagger direct fragment subcomponent factory for [InStoreOnBoardingFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [InStoreModule::class])
    abstract fun contributeInStoreOnBoardingFragmentInjector(): InStoreOnBoardingFragment

    /**
     * Dagger direct fragment subcomponent factory for [InStoreMapOnBoardingFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [InStoreModule::class])
    abstract fun contributeInStoreMapOnBoardingFragmentInjector(): InStoreMapOnBoardingFragment
}
