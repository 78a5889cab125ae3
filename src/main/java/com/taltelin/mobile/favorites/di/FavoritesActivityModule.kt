/*
 * Registers FavoritesActivity with Dagger Android so each activity gets its own activity-scoped
 * subcomponent, which also installs the fragment bindings from FavoritesFragmentModule.
 */
package com.taltelin.mobile.favorites.di

import com.taltelin.mobile.favorites.view.controller.FavoritesActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FavoritesActivityModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            FavoritesFragmentModule::class
        ]
    )
    abstract fun contributeFavoritesActivity(): FavoritesActivity
}
