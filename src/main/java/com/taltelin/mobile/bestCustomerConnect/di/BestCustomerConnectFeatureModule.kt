/*
 * Registers an activity-scoped Dagger Android injector for BestCustomerConnectActivity that
 * includes the view model binding and the fragment injectors.
 */
package com.taltelin.mobile.bestCustomerConnect.di

import com.taltelin.mobile.bestCustomerConnect.view.BestCustomerConnectActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BestCustomerConnectFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            BestCustomerConnectModule::class,
            BestCustomerConnectFragmentsModule::class
        ]
    )
    abstract fun contributesBestCustomerConnectActivity(): BestCustomerConnectActivity
}
