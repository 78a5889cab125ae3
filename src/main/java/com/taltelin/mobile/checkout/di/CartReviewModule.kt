/*
 * Registers four checkout screen view models in a Dagger multibound map of ViewModel, each keyed
 * by its own class through ViewModelKey, so whatever injects that map can build any of them by
 * class. Each @Binds method only exposes the concrete view model as ViewModel, so Dagger must be
 * able to construct that class itself.
 */
package com.taltelin.mobile.checkout.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewViewModel
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutViewModel
import com.taltelin.mobile.checkout.ui.itemresolution.ItemResolutionViewModel
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class CartReviewModule {

    /**
     * Map keys must be unique, so adding a view model means adding another method with its own
     * key; repeating a key fails at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CartReviewViewModel::class)
    internal abstract fun bindCartReviewViewModel(cartReviewViewModel: CartReviewViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CheckoutPriceChangeViewModel::class)
    internal abstract fun bindCheckoutPriceChangeViewModel(
        checkoutPriceChangeViewModel: CheckoutPriceChangeViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemFalloutViewModel::class)
    internal abstract fun bindItemFalloutViewModel(
        itemFalloutViewModel: ItemFalloutViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ItemResolutionViewModel::class)
    internal abstract fun bindItemResolutionViewModel(
        itemResolutionViewModel: ItemResolutionViewModel
    ): ViewModel
}
