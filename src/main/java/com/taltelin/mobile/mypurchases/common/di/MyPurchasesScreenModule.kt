package com.taltelin.mobile.mypurchases.common.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesOrdersViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesStateViewModel
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.search.category.service.SearchCategoriesApi
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * What MyPurchasesActivity needs while the first commit's details fragment is not in the app: the
 * purchase history service, the list and receipt image fragments' injectors, and the view models of its state, its
 * list, its actions and the details it shows itself.
 */
@Module(
    includes = [
        MyPurchasesNetworkModule::class,
        MyPurchasesFragmentModule_ContributeMyPurchaseListFragmentInjector::class,
        MyPurchasesFragmentModule_ContributeMyPurchasesOrdersFragmentInjector::class,
        MyPurchasesFragmentModule_ContributeReceiptImageFragmentInjector::class
    ]
)
interface MyPurchasesScreenModule {

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesStateViewModel::class)
    fun bindMyPurchasesStateViewModel(viewModel: MyPurchasesStateViewModel): ViewModel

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
    @ViewModelKey(MyPurchasesOrdersViewModel::class)
    fun bindMyPurchasesOrdersViewModel(viewModel: MyPurchasesOrdersViewModel): ViewModel

    companion object {
        /** The search categories service the action view model reads a store's categories from. */
        @Provides
        fun provideSearchCategoriesApi(retrofit: Retrofit): SearchCategoriesApi =
            retrofit.create(SearchCategoriesApi::class.java)
    }
}
