/*
 * Adds CheckInViewModel and OnMyWayViewModel to Dagger's ViewModel multibinding map, each keyed by
 * its own class through ViewModelKey. It also supplies a CheckInApi built by the injected Retrofit
 * instance.
 */
package com.taltelin.mobile.checkin.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.checkin.network.CheckInApi
import com.taltelin.mobile.checkin.viewmodels.CheckInViewModel
import com.taltelin.mobile.checkin.viewmodels.OnMyWayViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import retrofit2.Retrofit

@Module
abstract class CheckInModule {

    @ViewModelKey(CheckInViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindCheckInViewModel(viewModel: CheckInViewModel): ViewModel

    @ViewModelKey(OnMyWayViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindOnMyWayViewModel(viewModel: OnMyWayViewModel): ViewModel

    companion object {
        @Provides
        fun provideCheckInAPI(retrofit: Retrofit): CheckInApi {
            // This provider has no scope annotation, so Dagger calls create again for every
            // injection of CheckInApi.
            return retrofit.create(CheckInApi::class.java)
        }
    }
}
