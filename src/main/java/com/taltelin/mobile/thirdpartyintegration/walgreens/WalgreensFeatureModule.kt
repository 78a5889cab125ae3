/*
 * Registers Dagger Android injectors for the Walgreens onboarding activity and welcome fragment.
 * Each is built with WalgreensModule, so both can receive the ViewModel factory that maps
 * WalgreensViewModel and the preferred-store API bindings it pulls in.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens

import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity
import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensWelcomeFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Describes the Walgreens feature module that provides a means to access dependencies */
@Module
abstract class WalgreensFeatureModule {

    @ContributesAndroidInjector(modules = [WalgreensModule::class])
    abstract fun contributeWalgreensOnboardingActivity(): WalgreensOnboardingActivity

    @ContributesAndroidInjector(modules = [WalgreensModule::class])
    abstract fun contributeWalgreensWelcomeFragment(): WalgreensWelcomeFragment
}
