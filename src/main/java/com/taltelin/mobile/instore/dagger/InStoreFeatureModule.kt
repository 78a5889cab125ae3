package com.taltelin.mobile.instore.dagger

import com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoModule
import com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment
import com.taltelin.mobile.media.dagger.TaltelinMediaPlayerModule
import com.taltelin.mobile.media.view.TaltelinMediaPlayerFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module for InStore features.
 */
@Module
abstract class InStoreFeatureModule {

    /**
     * Dagger activity subcomponent factory for [InStoreOnBoardingActivity]
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [InStoreOnBoardingFragmentModule::class])
    abstract fun contributeInStoreOnBoardingActivityInjector(): InStoreOnBoardingActivity

    /**
     * Dagger direct fragment subcomponent factory for [com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [InStoreModule::class])
    abstract fun contributeInStoreSbgBetaNoticeFragment(): SbgLiteNoticeFragment

    /**
     * Dagger direct fragment subcomponent factory for [TaltelinMediaPlayerFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [TaltelinMediaPlayerModule::class])
    abstract fun contributeTaltelinMediaPlayerFragmentInjector(): TaltelinMediaPlayerFragment

    /**
     * Dagger direct fragment subcomponent factory for [com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment]
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [EnhancedScanBagGoModule::class])
    abstract fun contributeSbgWelcomeFragment(): SbgWelcomeFragment
}
