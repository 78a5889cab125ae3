/*
 * Supplies the modality subcomponents with view model map entries and a TimeSlotHelper, and pulls
 * in the checkout and in-store reservation modules. Each @Binds method adds one view model to a
 * multibound ViewModel map keyed by its class through ViewModelKey.
 */
package com.taltelin.mobile.modality.di

import android.content.Context

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.checkout.CheckoutServiceModule
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.instorereservation.di.InStoreReservationApiModule
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityManager
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel
import com.taltelin.mobile.modality.viewmodel.ModalityOptionsSelectorViewModel
import com.taltelin.mobile.modality.viewmodel.TimeSlotHelper
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [
    CheckoutServiceModule::class,
    InStoreReservationApiModule::class
])
abstract class UserModalityModule {

    @Binds
    @IntoMap
    @ViewModelKey(ModalityOptionsSelectorViewModel::class)
    internal abstract fun bindModalityOptionsSelectorViewModel(
        viewModel: ModalityOptionsSelectorViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BottomModalityViewModel::class)
    abstract fun bindModalityViewModel(viewModel: BottomModalityViewModel): ViewModel

    /**
     * Provider methods live in the companion object, so Dagger can call them without an instance
     * of this abstract module.
     */
    companion object {
        /**
         * Unscoped, so every injection builds a new helper, and all four arguments must already be
         * bound in the graph.
         */
        @Provides
        fun provideTimeSlotUtil(
            configurationComponent: ConfigurationComponent,
            modalityManager: ModalityManager,
            lafSelectors: LAFSelectors,
            context: Context
        ): TimeSlotHelper = TimeSlotHelper(
            configurationComponent,
            modalityManager,
            lafSelectors,
            context
        )
    }
}
