/*
 * Contributes QualtricsFeedbackViewModel to the multibound ViewModel map under its class key,
 * letting the injected ViewModel factory in the fragment's subcomponent construct it on request.
 */
package com.taltelin.mobile.customerfeedback.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.viewmodel.QualtricsFeedbackViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class QualtricsFeedbackModule {

    @ViewModelKey(QualtricsFeedbackViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindQualtricsFeedbackViewModel(qualtricsFeedbackViewModel: QualtricsFeedbackViewModel):
        ViewModel
}
