/*
 * Adds the two in-store view models to Dagger's multibound view model map, each under a
 * ViewModelKey of its own class. The abstract @Binds methods are declarations only and are never
 * called.
 */
package com.taltelin.mobile.instore.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The in-store screens' view models, for the factory their fragments inject. */
@Module
abstract class InStoreModule {

    /**
     * A second binding for the same key in one component makes Dagger reject the graph as a
     * duplicate map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InStoreOnBoardingViewModel::class)
    abstract fun bindInStoreOnBoardingViewModel(viewModel: InStoreOnBoardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InStoreSbgLiteNoticeViewModel::class)
    abstract fun bindInStoreSbgLiteNoticeViewModel(viewModel: InStoreSbgLiteNoticeViewModel): ViewModel
}
