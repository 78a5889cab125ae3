package com.taltelin.mobile.espot.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The top-of-aisle eSpot view model, for the screens that show one at the top of their list. */
@Module(includes = [ESpotModule::class])
interface ESpotToaModule {

    @Binds
    @IntoMap
    @ViewModelKey(ESpotToaViewModel::class)
    fun bindESpotToaViewModel(viewModel: ESpotToaViewModel): ViewModel
}
