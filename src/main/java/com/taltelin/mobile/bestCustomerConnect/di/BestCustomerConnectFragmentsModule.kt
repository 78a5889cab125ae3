/*
 * Gives each of the three tab fragments its own fragment-scoped injector, created inside the
 * activity's subcomponent. Each injector includes BestCustomerConnectModule, so every fragment can
 * resolve the view model binding.
 */
package com.taltelin.mobile.bestCustomerConnect.di

import com.taltelin.mobile.bestCustomerConnect.view.HowitWorksFragment
import com.taltelin.mobile.bestCustomerConnect.view.ScanFragment
import com.taltelin.mobile.bestCustomerConnect.view.ScanHistoryFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BestCustomerConnectFragmentsModule {

    /**
     * Each fragment gets a separate subcomponent with the same module list; a new tab fragment
     * needs a matching entry here.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [BestCustomerConnectModule::class])
    abstract fun contributeBestCustomerConnectScanFragment(): ScanFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BestCustomerConnectModule::class])
    abstract fun contributeBestCustomerConnectScanHistoryFragment(): ScanHistoryFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [BestCustomerConnectModule::class])
    abstract fun contributeBestCustomerConnectHowitWorksFragment(): HowitWorksFragment
}
