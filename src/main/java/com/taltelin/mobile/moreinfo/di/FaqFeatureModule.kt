/*
 * Registers Dagger Android injectors for the three FAQ fragments and the FAQ activity. Each
 * fragment injector is fragment-scoped and installs FaqModule, which is where the fragments get
 * the FaqViewModel map binding from. The activity injector is activity-scoped and lists no extra
 * modules.
 */
package com.taltelin.mobile.moreinfo.di

import com.taltelin.mobile.moreinfo.FaqDetailsFragment
import com.taltelin.mobile.moreinfo.FaqFragment
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.moreinfo.FaqListFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for faq pages.
 */
@Module
internal interface FaqFeatureModule {

    /**
     * contributes the [FaqFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [FaqModule::class])
    fun contributeFaqFragment(): FaqFragment

    /**
     * contributes the [FaqListFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [FaqModule::class])
    fun contributeFaqListFragment(): FaqListFragment

    /**
     * contributes the [FaqDetailsFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [FaqModule::class])
    fun contributeFaqDetailsFragment(): FaqDetailsFragment

    /**
     * Unlike the fragment contributors, this one names no modules, so it adds nothing beyond what
     * the enclosing component already offers.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeFaqFragmentActivity(): FaqFragmentActivity
}
