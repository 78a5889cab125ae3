package com.taltelin.mobile.media.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.media.viewmodel.TaltelinMediaPlayerViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class TaltelinMediaPlayerModule {
    /**
     * Adds TaltelinMediaPlayerViewModel to the ViewModel map under its class key so a map-based
     * factory can create it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaltelinMediaPlayerViewModel::class)
    internal abstract fun bindTaltelinMediaPlayerViewModel(taltelinMediaPlayerViewModel: TaltelinMediaPlayerViewModel): ViewModel
}
