/*
 * Adds FaqViewModel to the multibound map of ViewModel providers, keyed by its class.
 */
package com.taltelin.mobile.moreinfo.di

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.moreinfo.FaqViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Provides dependencies for faq module.
 */
@Module
internal interface FaqModule {

    /**
     * Binds reuses FaqViewModel's own injectable constructor, so no provider method is needed.
     */
    @Binds
    @IntoMap
    @ViewModelKey(FaqViewModel::class)
    fun bindFaqViewModel(viewModel: FaqViewModel): ViewModel
}
