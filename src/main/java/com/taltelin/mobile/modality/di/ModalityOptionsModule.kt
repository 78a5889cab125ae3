/*
 * Registers Dagger Android injectors for the modality options selector activity and fragment. Each
 * gets its own scoped subcomponent that installs UserModalityModule, so both can receive its view
 * models.
 */
package com.taltelin.mobile.modality.di

import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ModalityOptionsModule {

    /**
     * The activity subcomponent is activity-scoped, so its scoped bindings live as long as one
     * activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [UserModalityModule::class])
    abstract fun contributeModalityOptionsSelectorActivityInjector(): ModalityOptionsSelectorActivity

    @FragmentScope
    @ContributesAndroidInjector(modules = [UserModalityModule::class])
    abstract fun contributeModalityOptionsSelectorFragmentInjector(): ModalityOptionsSelectorFragment
}
