/*
 * Registers the home screen's view models in Dagger's multibound view model map. Each @Binds
 * @IntoMap method adds the concrete class it takes under a ViewModelKey of that same class, so a
 * lookup by class yields that model with its dependencies supplied by Dagger.
 */
package com.taltelin.mobile.home.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.modality.defaultmodality.DefaultedModalityDialogViewModel
import com.taltelin.mobile.home.modality.modalityawareness.ModalityAwarenessDialogViewModel
import com.taltelin.mobile.home.quicklinks.QuickLinksViewModel
import com.taltelin.mobile.home.viewmodel.HomeActivityViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module for the view models of the home screen's sections and dialogs, for the fragments
 * contributed with it.
 */
@Module
internal interface HomeActivityModule {

    /**
     * The key and the parameter name the same class, so looking up QuickLinksViewModel::class
     * yields a QuickLinksViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QuickLinksViewModel::class)
    fun bindQuickLinksViewModel(viewModel: QuickLinksViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ModalityAwarenessDialogViewModel::class)
    fun bindModalityAwarenessDialogViewModel(viewModel: ModalityAwarenessDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DefaultedModalityDialogViewModel::class)
    fun bindDefaultedModalityDialogViewModel(viewModel: DefaultedModalityDialogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeActivityViewModel::class)
    fun bindHomeActivityViewModel(viewModel: HomeActivityViewModel): ViewModel
}
