package com.taltelin.mobile.user.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module containing bindings for Dagger injection
 */
@Module
abstract class ForgotPasswordModule {

    /**
     * Binds forgotPassword viewModel into the viewModel map
     */
    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    abstract fun bindsForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel
}
