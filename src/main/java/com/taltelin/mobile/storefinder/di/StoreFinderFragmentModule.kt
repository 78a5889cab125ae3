/*
 * Declares Dagger Android injectors for the store list, store details and filter dialog fragments.
 * Each generated subcomponent is built on this module's parent component.
 */
package com.taltelin.mobile.storefinder.di

import com.taltelin.mobile.storefinder.view.filter.StoreFilterDialogFragment
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment
import com.taltelin.mobile.storefinder.view.storelist.StoreListFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface StoreFinderFragmentModule {
    /**
     * The list and details fragments each get a fragment-scoped subcomponent with their own view
     * model bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [StoreFinderViewModelModule::class])
    fun contributesStoreListFragment(): StoreListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [StoreFinderViewModelModule::class])
    fun contributesStoreDetailsFragment(): StoreDetailsFragment

    /**
     * This injector has no scope and no modules, so the dialog is injected only from bindings the
     * parent component provides.
     */
    @ContributesAndroidInjector
    fun contributeStoreFilterDialogFragmentInjector(): StoreFilterDialogFragment
}
