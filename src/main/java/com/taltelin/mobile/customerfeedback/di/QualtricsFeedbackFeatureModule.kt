/*
 * Registers a Dagger-generated injector for QualtricsFeedbackFragment, creating a fragment-scoped
 * subcomponent that installs QualtricsFeedbackModule so the fragment's view model bindings are
 * available when it is injected.
 */
package com.taltelin.mobile.customerfeedback.di

import com.taltelin.mobile.customerfeedback.view.QualtricsFeedbackFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for QualtricsFeedback feature screen injection
 * */
@Module
abstract class QualtricsFeedbackFeatureModule {
    @ContributesAndroidInjector(modules = [QualtricsFeedbackModule::class])
    @FragmentScope
    abstract fun contributeQualtricsFeedbackFragment(): QualtricsFeedbackFragment
}
