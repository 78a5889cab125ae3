/*
 * Adds SbgEntranceViewModel to the view model map and pulls in the DAO providers and store locator
 * bindings that the entrance screen's subcomponent installs.
 */
package com.taltelin.mobile.esbg.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.storelocator.config.StoreLocatorModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module for providing the view model to the entrance activity.
 */
@Module(includes = [EnhancedScanBagGoProviderModule::class, StoreLocatorModule::class])
interface EsbgEntranceViewModelModule {
    /**
     * This entry is added under the SbgEntranceViewModel key, separate from the keys in
     * EnhancedScanBagGoModule.
     */
    @ViewModelKey(SbgEntranceViewModel::class)
    @Binds
    @IntoMap
    fun bindHomeSbgEntranceViewModel(viewModel: SbgEntranceViewModel): ViewModel
}
