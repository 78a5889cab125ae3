package com.taltelin.mobile.registration.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.registration.ui.RegistrationViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Adds the registration view model to the ViewModel map keyed by class.
 */
@Module
interface RegistrationViewModelModule {

    @ViewModelKey(RegistrationViewModel::class)
    @Binds
    @IntoMap
    fun bindRegistrationViewModel(viewModel: RegistrationViewModel): ViewModel
}
