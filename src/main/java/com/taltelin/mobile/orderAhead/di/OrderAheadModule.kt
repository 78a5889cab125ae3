package com.taltelin.mobile.orderAhead.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.OrderAheadViewModel
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartViewModel
import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutFragment
import com.taltelin.mobile.orderAhead.checkout.OrderAheadCheckoutViewModel
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsDepartmentFragment
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsFragment
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsViewModel
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeViewModel
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManagerImpl
import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationFragment
import com.taltelin.mobile.orderAhead.orderConfirm.OrderConfirmationViewModel
import com.taltelin.mobile.orderAhead.productDetail.ProductDetailViewModel
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientViewModel
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientFragment
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientViewModel
import com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessFragment
import com.taltelin.mobile.orderAhead.productDetail.thickness.OrderAheadThicknessViewModel
import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightFragment
import com.taltelin.mobile.orderAhead.productDetail.weight.OrderAheadWeightViewModel
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListFragment
import com.taltelin.mobile.orderAhead.productList.OrderAheadProductListViewModel
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersViewModel
import com.taltelin.mobile.orderAhead.recentOrders.ReorderDialogFragment
import com.taltelin.mobile.orderAhead.search.OrderAheadSearchFragment
import com.taltelin.mobile.orderAhead.search.OrderAheadSearchViewModel
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailViewModel
import com.taltelin.mobile.orderAhead.store.StoreListFilterFragment
import com.taltelin.mobile.orderAhead.store.StoreListFragment
import com.taltelin.mobile.orderAhead.store.StoreListViewModel
import com.taltelin.mobile.store.StoreManagerModule
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Module for the Order Ahead feature.
 */
@Module(includes = [StoreManagerModule::class, NavMenuModule::class])
interface OrderAheadModule {
    /** Binds view model for home fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadHomeViewModel::class)
    fun bindHomeViewModel(viewModel: OrderAheadHomeViewModel): ViewModel

    /** Binds view model for freshDeals fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(FreshDealsViewModel::class)
    fun bindFreshDealsViewModel(viewModel: FreshDealsViewModel): ViewModel

    /** Binds view model for choose store fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(StoreListViewModel::class)
    fun bindStoreListViewModel(viewModel: StoreListViewModel): ViewModel

    /** Binds view model for store details fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(StoreDetailViewModel::class)
    fun bindStoreDetailViewModel(viewModel: StoreDetailViewModel): ViewModel

    /** Binds view model for product list fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadProductListViewModel::class)
    fun bindProductListViewModel(viewModel: OrderAheadProductListViewModel):
        ViewModel

    /** Binds view model for cart fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadCartViewModel::class)
    fun bindCartViewModel(viewModel: OrderAheadCartViewModel): ViewModel

    /** Binds view model for recent orders fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(RecentOrdersViewModel::class)
    fun bindRecentOrdersViewModel(viewModel: RecentOrdersViewModel):
        ViewModel

    /** Binds view model for the order ahead activities. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadViewModel::class)
    fun bindOrderAheadViewModel(viewModel: OrderAheadViewModel):
            ViewModel

    /** Binds view model for search fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadSearchViewModel::class)
    fun bindOrderAheadSearchViewModel(viewModel: OrderAheadSearchViewModel):
            ViewModel

    /** Binds view model for product detail fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(ProductDetailViewModel::class)
    fun bindProductDetailViewModel(viewModel: ProductDetailViewModel):
            ViewModel

    /** Binds view model for weight selection. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadWeightViewModel::class)
    fun bindWeightViewModel(viewModel: OrderAheadWeightViewModel): ViewModel

    /** Binds view model for thickness selection. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadThicknessViewModel::class)
    fun bindThicknessViewModel(viewModel: OrderAheadThicknessViewModel): ViewModel

    /** Binds view model for ingredients. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadIngredientViewModel::class)
    fun bindIngredientViewModel(viewModel: OrderAheadIngredientViewModel): ViewModel

    /** Binds view model for cake ingredients. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadCakeIngredientViewModel::class)
    fun bindCakeIngredientViewModel(viewModel: OrderAheadCakeIngredientViewModel): ViewModel

    /** Binds view model for order confirm fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderConfirmationViewModel::class)
    fun bindOrderConfirmationViewModel(viewModel: OrderConfirmationViewModel):
            ViewModel

    /** Binds view model for order checkout fragment. */
    @Binds
    @IntoMap
    @ViewModelKey(OrderAheadCheckoutViewModel::class)
    fun bindCheckoutViewModel(viewModel: OrderAheadCheckoutViewModel): ViewModel

    /** Binds order ahead navigator manager. */
    @Binds
    fun bindOrderAheadNavigatorManager(navigatorManager: OrderAheadNavigatorManagerImpl): OrderAheadNavigatorManager

    /**
     * Home fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeHomeFragment(): OrderAheadHomeFragment

    /**
     * FreshDeals fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeFreshDealsFragment(): FreshDealsFragment

    /**
     * FreshDeals Department fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeFreshDealsDepartmentFragment(): FreshDealsDepartmentFragment

    /**
     * Choose Store Details fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreDetailFragment(): StoreDetailFragment

    /**
     * Choose Store List fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreListFragment(): StoreListFragment

    /**
     * Choose Store List Filter fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeStoreListFilterFragment(): StoreListFilterFragment

    /**
     * Product List fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeProductListFragment(): OrderAheadProductListFragment

    /**
     * Order Ahead Cart fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeCartFragment(): OrderAheadCartFragment

    /**
     * Recent Orders fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRecentOrdersFragment(): RecentOrdersFragment

    /**
     * Reorder dialog.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeReorderDialogFragment(): ReorderDialogFragment

    /**
     * Product Search fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderAheadSearchFragment(): OrderAheadSearchFragment

    /**
     * Weight Selection fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeWeightFragment(): OrderAheadWeightFragment

    /**
     * Thickness Selection fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeThicknessFragment(): OrderAheadThicknessFragment

    /**
     * Ingredient Selection fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeIngredientFragment(): OrderAheadIngredientFragment

    /**
     * Cake Ingredient Selection fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeCakeIngredientFragment(): OrderAheadCakeIngredientFragment

    /**
     * Order confirmation fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeOrderConfirmationFragment(): OrderConfirmationFragment

    /**
     * Order checkout fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeCheckoutFragment(): OrderAheadCheckoutFragment
}
