/*
 * Generates an ActivityScope injector subcomponent for MyPurchasesActivity. Installing
 * MyPurchasesFragmentModule there makes the fragment injectors children of that subcomponent.
 */
package com.taltelin.mobile.mypurchases.common.di

import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MyPurchasesFeatureModule {
    
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [MyPurchasesFragmentModule::class]
    )
    fun contributeMyPurchasesActivityInjector(): MyPurchasesActivity
}
