/*
 * Registers a Dagger-generated injector for FeedbackCardFragment, which builds a fragment-scoped
 * subcomponent that installs FeedbackCardModule so the fragment can receive its view model
 * bindings.
 */
package com.taltelin.mobile.customerfeedback.di

import com.taltelin.mobile.customerfeedback.view.FeedbackCardFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for Feedback Card feature screen injection
 * */
@Module
abstract class FeedbackCardFeatureModule {
    @ContributesAndroidInjector(modules = [FeedbackCardModule::class])
    @FragmentScope
    abstract fun contributeFeedbackCardFragment(): FeedbackCardFragment
}
