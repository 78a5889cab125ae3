/*
 * Registers Dagger Android injectors for the store finder activity and its bottom sheet fragment,
 * each built with the view model bindings.
 */
package com.taltelin.mobile.storefinder.di

import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.storefinder.view.bottomsheet.BottomSheetFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Any component that installs this module also gets the list, details and filter fragment
 * injectors.
 */
@Module(
    includes = [
        StoreFinderFragmentModule::class
    ]
)
internal interface StoreFinderActivityModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [StoreFinderViewModelModule::class])
    fun contributeStoreFinderActivity(): StoreFinderActivity

    /**
     * The bottom sheet's fragment-scoped subcomponent sits beside the activity's, not inside it.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [StoreFinderViewModelModule::class])
    fun contributesBottomSheetFragment(): BottomSheetFragment
}
