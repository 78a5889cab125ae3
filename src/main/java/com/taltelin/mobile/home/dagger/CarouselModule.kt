package com.taltelin.mobile.home.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.carousels.viewmodels.DiscoverOurProductsViewModel
import com.taltelin.mobile.home.carousels.viewmodels.WaysToSaveViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger module for providing carousel view model dependency.
 */
@Module
interface CarouselModule {
    /**
     * Returns a view model provider for waysToSave view models.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WaysToSaveViewModel::class)
    @Suppress("UnusedPrivateMember")
    fun bindWaysToSaveViewModel(viewModel: WaysToSaveViewModel): ViewModel

    /**
     * Returns a view model provider for DiscoverOurProducts view models.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DiscoverOurProductsViewModel::class)
    @Suppress("UnusedPrivateMember")
    fun bindDiscoverOurProductsViewModel(viewModel: DiscoverOurProductsViewModel): ViewModel
}
