/*
 * Adds BestCustomerConnectViewModel to the ViewModel multibinding map, keyed by its class.
 */
package com.taltelin.mobile.bestCustomerConnect.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class BestCustomerConnectModule {
    /**
     * The key lets a map-based factory find this view model by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BestCustomerConnectViewModel::class)
    abstract fun bindBestCustomerConnectViewModel(viewModel: BestCustomerConnectViewModel): ViewModel
}
