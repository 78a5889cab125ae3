/*
 * Puts the four cart view models into a multibound map keyed by their class, so code that injects
 * the map can create one by its type. Including CartModule means any graph that installs this
 * module also gets the endpoint providers.
 */
package com.taltelin.mobile.newcart.injection

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.newcart.CartActivityViewModel
import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetViewModel
import com.taltelin.mobile.newcart.ui.items.CartListViewModel
import com.taltelin.mobile.newcart.ui.tabs.CartTabViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Contains the dagger module for providing feature module dependencies within feature module.
 */
@Module(
    includes = [CartModule::class]
)
internal abstract class NewCartModule {

    @Binds
    @IntoMap
    @ViewModelKey(
        CartTabViewModel::class
    )
    /**
     * Keys must be unique across the whole map, so binding CartTabViewModel again in the same
     * graph fails at build time.
     */
    internal abstract fun bindCartTabViewModel(cartTabContainerViewModel: CartTabViewModel):
        ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(
        CartActivityViewModel::class
    )
    internal abstract fun bindCartActivityViewModel(cartActivityViewModel: CartActivityViewModel):
        ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(
        CartListViewModel::class
    )
    /**
     * Each concrete view model is bound as the ViewModel supertype so that all four fit in one
     * map. Dagger must be able to provide CartListViewModel itself.
     */
    internal abstract fun bindCartItemViewModel(cartListViewModel: CartListViewModel):
        ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(
        DidYouForgetViewModel::class
    )
    internal abstract fun bindDidYouForgetViewModel(didYouForgetViewModel: DidYouForgetViewModel):
        ViewModel
}
