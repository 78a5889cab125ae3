package com.taltelin.mobile.thirdpartyintegration.walgreens

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.preferredstore.PreferredStoreApiModule
import com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel.WalgreensViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** Describes the Walgreens module that is used as an anchor for entry points */
@Module(includes = [PreferredStoreApiModule::class])
abstract class WalgreensModule {
    /**
     * Places WalgreensViewModel in the multibound map keyed by its class, which a
     * ViewModelProvider.Factory reads to build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WalgreensViewModel::class)
    abstract fun bindWalgreensViewModel(viewModel: WalgreensViewModel): ViewModel
}
