/*
 * Supplies the view model map entries and the click-action set used by every store finder
 * subcomponent that lists this module.
 */
package com.taltelin.mobile.storefinder.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import com.taltelin.mobile.storefinder.viewmodel.StoreDetailsViewModel
import com.taltelin.mobile.storefinder.viewmodel.StoreFinderViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds

@Module
internal interface StoreFinderViewModelModule {
    @Multibinds
    fun bindStoreLocatorClickAction(): Set<StoreLocatorClickAction>

    @Binds
    @IntoMap
    @ViewModelKey(StoreFinderViewModel::class)
    fun bindsStoreFinderViewModel(viewModel: StoreFinderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StoreDetailsViewModel::class)
    fun bindsStoreDetailsViewModel(viewModel: StoreDetailsViewModel): ViewModel
}
