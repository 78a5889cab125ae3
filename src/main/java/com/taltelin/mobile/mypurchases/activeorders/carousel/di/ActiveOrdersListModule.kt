/*
 * Gives the carousel fragment's subcomponent its store, purchases and cancel-order network
 * modules, and puts two view models into Dagger's ViewModel map, keyed by class.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cancelorder.CancelOrderNetworkModule
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselViewModel
import com.taltelin.mobile.mypurchases.common.di.MyPurchasesNetworkModule
import com.taltelin.mobile.preferredstore.PreferredStoreApiModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger Module to provide dependencies for the ActiveOrderCarousel feature.
 */
@Module(includes = [PreferredStoreApiModule::class,
                    MyPurchasesNetworkModule::class, CancelOrderNetworkModule::class])
public interface ActiveOrdersListModule {

    @Binds
    @IntoMap
    @ViewModelKey(ActiveOrdersCarouselViewModel::class)
    public fun bindActiveOrdersCarouselViewModel(
        viewModel: ActiveOrdersCarouselViewModel
    ): ViewModel

    /**
     * The action view model joins the same map, so both entries come from one map in this
     * subcomponent.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesActionViewModel::class)
    public fun bindMyPurchasesActionViewModel(
        viewModel: MyPurchasesActionViewModel
    ): ViewModel
}
