/*
 * Contributes the three reservation view models to Dagger's multibound map of ViewModel providers,
 * with each entry keyed by its class through ViewModelKey. A factory that reads this map can then
 * build whichever view model a fragment asks for by class. Because each method uses @Binds, every
 * entry reuses the existing binding for that view model type rather than supplying a provider
 * body.
 */
package com.taltelin.mobile.instorereservation.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.instorereservation.viewmodel.CancelReservationViewModel
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationDetailViewModel
import com.taltelin.mobile.instorereservation.viewmodel.InStoreReservationViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [InStoreReservationApiModule::class])
interface InStoreReservationModule
{
    @Binds
    @IntoMap
    @ViewModelKey(CancelReservationViewModel::class)
    fun bindCancelReservationViewModel(
        viewModel: CancelReservationViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InStoreReservationDetailViewModel::class)
    fun bindInStoreReservationDetailViewModel(
        viewModel: InStoreReservationDetailViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InStoreReservationViewModel::class)
    fun bindInStoreReservationViewModel(
        viewModel: InStoreReservationViewModel
    ): ViewModel
}
