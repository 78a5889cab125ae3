package com.taltelin.mobile.home.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.hero.viewmodel.HeroViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module for all the dependencies of the hero section presentation.
 */
@Module
internal interface HeroModule {
    /**
     * Puts HeroViewModel into the ViewModel map under its own class key, so the injected factory
     * can build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HeroViewModel::class)
    @Suppress("UnusedPrivateMember")
    fun bindHeroViewModel(viewModel: HeroViewModel): ViewModel
}
