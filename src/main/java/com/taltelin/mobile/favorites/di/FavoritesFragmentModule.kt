/*
 * Declares a fragment-scoped injector for FavoritesFragment; because this module is installed in
 * the activity's subcomponent, the ModalityServiceModule bindings it includes become available
 * there as well.
 */
package com.taltelin.mobile.favorites.di

import com.taltelin.mobile.favorites.view.ui.FavoritesFragment
import com.taltelin.mobile.modality.di.ModalityServiceModule
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [ModalityServiceModule::class]
)
abstract class FavoritesFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeFavoritesFragment(): FavoritesFragment
}
