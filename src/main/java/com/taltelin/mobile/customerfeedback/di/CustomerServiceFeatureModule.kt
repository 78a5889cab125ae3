package com.taltelin.mobile.customerfeedback.di

import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.customerfeedback.view.CustomerServiceStoreLocatorFragment
import com.taltelin.mobile.customerfeedback.view.QualtricsFeedbackActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the customer service and feedback screens.
 */
@Module
abstract class CustomerServiceFeatureModule {

    /**
     * The store locator shares the activity's CustomerServiceViewModel, so its subcomponent binds
     * the same view model.
     */
    @ContributesAndroidInjector(modules = [CustomerServiceModule::class, CustomerServiceViewModelModule::class])
    abstract fun contributeCustomerServiceStoreLocatorFragment(): CustomerServiceStoreLocatorFragment

    @ActivityScope
    @ContributesAndroidInjector(modules = [CustomerServiceModule::class, CustomerServiceViewModelModule::class])
    abstract fun contributeCustomerServiceActivity(): CustomerServiceActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeQualtricsFeedbackActivity(): QualtricsFeedbackActivity
}
