/*
 * Registers the four purchases view models in the multibound ViewModel map, each keyed by its own
 * class. It also pulls in the modules that supply the APIs their constructors need. Each entry
 * only maps a concrete type to ViewModel, and Dagger still builds that class through its injected
 * constructor.
 */
package com.taltelin.mobile.mypurchases.common.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cancelorder.CancelOrderNetworkModule
import com.taltelin.mobile.checkout.config.CheckoutServiceAPIModule
import com.taltelin.mobile.mypurchases.MyPurchasesStateViewModel
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.preferredstore.PreferredStoreApiModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.vendorinbox.di.VendorInboxModule
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * MyPurchasesFragmentModule includes this module and is installed in the activity subcomponent. As
 * a result, these included network and API bindings are available to the activity and every
 * fragment injector under it.
 */
@Module(
    includes = [
        MyPurchasesNetworkModule::class,
        CheckoutServiceAPIModule::class,
        PreferredStoreApiModule::class,
        VendorInboxModule::class,
        CancelOrderNetworkModule::class
    ]
)
interface MyPurchasesViewModelModule {

    /**
     * Lookup uses the key rather than the method name, so this entry is found under
     * MyPurchasesStateViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesStateViewModel::class)
    fun bindMyPurchasesViewModel(stateViewModel: MyPurchasesStateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesListViewModel::class)
    fun bindMyPurchasesListViewModel(viewModel: MyPurchasesListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesActionViewModel::class)
    fun bindMyPurchasesActionViewModel(viewModel: MyPurchasesActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesDetailsViewModel::class)
    fun bindMyPurchasesDetailsViewModel(viewModel: MyPurchasesDetailsViewModel): ViewModel
}
