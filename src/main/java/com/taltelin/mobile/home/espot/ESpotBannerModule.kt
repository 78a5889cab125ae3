/*
 * Registers ESpotBannerViewModel with Dagger and includes ESpotModule for its dependencies.
 */
package com.taltelin.mobile.home.espot

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.di.ESpotModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger Module to provide [ESpotBannerViewModel]
 */
@Module(includes = [ESpotModule::class])
internal interface ESpotBannerModule {
    /**
     * Puts the view model into a map keyed by its class for a map-backed factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ESpotBannerViewModel::class)
    @Suppress("FunctionNaming")
    fun bindESpotBannerViewModelVieWModel(viewModel: ESpotBannerViewModel): ViewModel
}
