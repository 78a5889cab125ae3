/*
 * Registers three pharmacy view models in the map the app's view model factory looks up by class,
 * each keyed by its own class, and binds the pick-up location search presenter to its contract
 * interface. These @Binds methods are never called; Dagger reads only their signatures, so each
 * parameter type must be providable elsewhere in the graph.
 */
package com.taltelin.mobile.pharmacy.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchContract
import com.taltelin.mobile.pharmacy.addprescription.PickUpLocationSearchPresenter
import com.taltelin.mobile.pharmacy.home.PharmacyMainMenuViewModel
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The pharmacy screens' view models, for the view model factory.
 */
@Module
abstract class PharmacyBindsModule {

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyWebLoginViewModel::class)
    abstract fun bindsPharmacyWebLoginViewModel(viewModel: PharmacyWebLoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PharmacyMainMenuViewModel::class)
    abstract fun bindsPharmacyMainMenuViewModel(viewModel: PharmacyMainMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AutoRefillsViewModel::class)
    abstract fun bindsAutoRefillsViewModel(viewModel: AutoRefillsViewModel): ViewModel

    /**
     * This binding is not put into the map: anything that injects
     * PickUpLocationSearchContract.Presenter gets a PickUpLocationSearchPresenter.
     */
    @Binds
    abstract fun bindsPickUpLocationSearchPresenter(
        presenter: PickUpLocationSearchPresenter
    ): PickUpLocationSearchContract.Presenter
}
