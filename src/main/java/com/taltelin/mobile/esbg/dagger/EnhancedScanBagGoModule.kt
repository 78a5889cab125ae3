/*
 * Contributes the scan-bag-go view models to a multibound map keyed by view model class. Each
 * @Binds @IntoMap method exposes one concrete view model as ViewModel under its ViewModelKey, so
 * code that reads the map can create any of them by class. The included modules are installed
 * wherever this one is, adding the cart, coupon, wallet, checkout service, shopping list and
 * product validation bindings to that component.
 */
package com.taltelin.mobile.esbg.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.checkout.config.CheckoutServiceAPIModule
import com.taltelin.mobile.checkout.di.WalletServiceModule
import com.taltelin.mobile.digitalcoupons.di.CouponProviderModule
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.esbg.model.SbgProductViewModel
import com.taltelin.mobile.esbg.model.SbgScanScaleViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoConfirmationViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel
import com.taltelin.mobile.newcart.injection.CartModule
import com.taltelin.mobile.shoppinglist.di.ShoppingListRepositoryModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import commons.dagger.ProductValidationApiModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Module for the dependencies that support SBG.
 */
@Module(
    includes = [
        ShoppingListRepositoryModule::class,
        CartModule::class,
        CouponProviderModule::class,
        WalletServiceModule::class,
        CheckoutServiceAPIModule::class,
        ProductValidationApiModule::class
    ]
)
abstract class EnhancedScanBagGoModule {

    /**
     * Dagger must be able to build SbgHomeViewModel elsewhere in the graph; this method only
     * exposes it as ViewModel in the map.
     */
    @ViewModelKey(SbgHomeViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgHomeViewModel(
        sbgHomeViewModel: SbgHomeViewModel
    ): ViewModel

    /**
     * Each key must be unique within a component, because Dagger rejects duplicate map keys at
     * compile time.
     */
    @ViewModelKey(SbgProductViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgProductViewModel(
        sbgProductViewModel: SbgProductViewModel
    ): ViewModel

    @ViewModelKey(SbgCheckoutViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgCheckoutViewModel(
        sbgCheckoutViewModel: SbgCheckoutViewModel
    ): ViewModel

    /**
     * Both the transfer-to-SCO view model and its confirmation view model are bound, under
     * separate keys.
     */
    @ViewModelKey(SbgTransferToScoViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgTransferToScoViewModel(
        sbgTransferToScoViewModel: SbgTransferToScoViewModel
    ): ViewModel

    @ViewModelKey(SbgPaymentViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgPaymentViewModel(
        sbgPaymentViewModel: SbgPaymentViewModel
    ): ViewModel

    /**
     * The scan-scale view model is keyed by its own class, like every other entry.
     */
    @ViewModelKey(SbgScanScaleViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgScanScaleViewModel(
        sbgScanScaleViewModel: SbgScanScaleViewModel
    ): ViewModel

    /**
     * The home activity's subcomponent also gets SbgEntranceViewModel from
     * EsbgEntranceViewModelModule, which has a distinct key, so the two modules can share one map
     * there.
     */
    @ViewModelKey(SbgTransferToScoConfirmationViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindSbgTransferToScoConfirmationViewModel(
        sbgTransferToScoConfirmationViewModel: SbgTransferToScoConfirmationViewModel
    ): ViewModel
}
