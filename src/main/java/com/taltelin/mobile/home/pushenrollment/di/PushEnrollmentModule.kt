package com.taltelin.mobile.home.pushenrollment.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.pushenrollment.viewmodel.PushEnrollmentViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Provides ViewModel for [PushEnrollmentFragment].
 */
@Module
interface PushEnrollmentModule {

    /**
     * Binds [PushEnrollmentViewModel] to [ViewModel]
     *
     * @param viewModel Instance of [PushEnrollmentViewModel].
     * @return [ViewModel]
     */
    @Binds
    @IntoMap
    @ViewModelKey(PushEnrollmentViewModel::class)
    fun bindPushEnrollmentViewModel(viewModel: PushEnrollmentViewModel): ViewModel
}
