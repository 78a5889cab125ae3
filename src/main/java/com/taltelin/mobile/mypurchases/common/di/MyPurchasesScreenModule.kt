package com.taltelin.mobile.mypurchases.common.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesOrdersViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesStateViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * What MyPurchasesActivity's plain screen needs while its list and details fragments are not in
 * the app: the purchase history service and the view models of its state and its orders.
 */
@Module(includes = [MyPurchasesNetworkModule::class])
interface MyPurchasesScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesStateViewModel::class)
    fun bindMyPurchasesStateViewModel(viewModel: MyPurchasesStateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesOrdersViewModel::class)
    fun bindMyPurchasesOrdersViewModel(viewModel: MyPurchasesOrdersViewModel): ViewModel
}
