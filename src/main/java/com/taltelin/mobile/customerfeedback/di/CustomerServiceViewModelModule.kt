package com.taltelin.mobile.customerfeedback.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CustomerServiceViewModelModule {

    /**
     * Puts CustomerServiceViewModel into the ViewModel map under its class key, so the injected
     * factory can create it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CustomerServiceViewModel::class)
    abstract fun bindCustomerServiceViewModel(viewModel: CustomerServiceViewModel): ViewModel
}
