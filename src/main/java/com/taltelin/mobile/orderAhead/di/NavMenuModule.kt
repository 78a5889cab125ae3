/*
 * Contributes five navigation menu entries into a Dagger set multibinding, so code that injects
 * Set<NavMenuItem> receives all of them together. Each entry pairs an id and a group constant
 * declared at the bottom of the file with a title string resource, an icon drawable and the fully
 * qualified class name of the fragment it opens. Four entries use AlwaysVisible, while Fresh Deals
 * takes its policy from BootstrapVisibilityPolicyFactory for a bootstrap feature. Only the Home
 * entry sets isNavigatorMenuManager to true.
 */
package com.taltelin.mobile.orderAhead.di

import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.navigation.BootstrapVisibilityPolicyFactory
import com.taltelin.mobile.orderAhead.cart.OrderAheadCartFragment
import com.taltelin.mobile.orderAhead.freshDeals.FreshDealsDepartmentFragment
import com.taltelin.mobile.orderAhead.home.OrderAheadHomeFragment
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem
import com.taltelin.mobile.orderAhead.recentOrders.RecentOrdersFragment
import com.taltelin.mobile.orderAhead.store.StoreDetailFragment
import com.taltelin.mobile.ui.navigation.AlwaysVisible
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * This module provides the Nav Menu items.
 */
@Module
class NavMenuModule {

    /**
     * Contributes the Home Fragment to the nav menu.
     * */
    @Provides
    @IntoSet
    fun provideHome(): NavMenuItem =
        NavMenuItem(
            ORDER_AHEAD_HOME,
            NO_GROUP,
            R.string.order_ahead_nav_menu_home,
            titleText = null,
            R.drawable.kds_icons_home,
            OrderAheadHomeFragment::class.java.name,
            visibilityPolicy = AlwaysVisible,
            isNavigatorMenuManager = true
        )

    /**
     * Contributes the Recent Orders Fragment to the nav menu.
     * */
    @Provides
    @IntoSet
    fun provideRecentOrders(): NavMenuItem =
        NavMenuItem(
            ORDER_AHEAD_RECENT_ORDERS,
            GROUP_1,
            R.string.order_ahead_nav_menu_recent_orders,
            titleText = null,
            R.drawable.kds_icons_save_time,
            RecentOrdersFragment::class.java.name,
            visibilityPolicy = AlwaysVisible
        )

    /**
     * Contributes the Fresh Deals Fragment to the nav menu.
     * */
    @Provides
    @IntoSet
    fun provideFreshDeals(visibilityFactory: BootstrapVisibilityPolicyFactory): NavMenuItem =
        NavMenuItem(
            ORDER_AHEAD_FRESH_DEALS,
            GROUP_2,
            R.string.order_ahead_nav_menu_fresh_deals,
            titleText = null,
            R.drawable.kds_icons_value,
            FreshDealsDepartmentFragment::class.java.name,
            visibilityPolicy =
            visibilityFactory.get(BootstrapFeatureWrapper.BootstrapFeature.ORDER_AHEAD_FRESH_DEALS)
        )

    /**
     * Contributes the Store Details Fragment to the nav menu.
     * */
    @Provides
    @IntoSet
    fun provideStoreDetails(): NavMenuItem =
        NavMenuItem(
            ORDER_AHEAD_CHOOSE_STORE,
            GROUP_3,
            R.string.order_ahead_nav_menu_store_details,
            titleText = null,
            R.drawable.kds_icons_location,
            StoreDetailFragment::class.java.name,
            visibilityPolicy = AlwaysVisible
        )

    /**
     * Contributes the Cart Fragment to the nav menu.
     * */
    @Provides
    @IntoSet
    fun provideCart(): NavMenuItem =
        NavMenuItem(
            ORDER_AHEAD_CART,
            GROUP_4,
            R.string.order_ahead_nav_menu_cart,
            titleText = null,
            R.drawable.kds_icons_basket,
            OrderAheadCartFragment::class.java.name,
            visibilityPolicy = AlwaysVisible
        )
}

/**
 * Item ids, one per provider: 101 Home, 102 Recent Orders, 103 Fresh Deals, 104 the store details
 * entry and 105 Cart; a new item should take a value not already listed here.
 */
const val ORDER_AHEAD_HOME = 101
const val ORDER_AHEAD_RECENT_ORDERS = 102
/**
 * Used by the only entry whose visibility is not AlwaysVisible.
 */
const val ORDER_AHEAD_FRESH_DEALS = 103
/**
 * Despite its name, this id belongs to the entry that opens StoreDetailFragment.
 */
const val ORDER_AHEAD_CHOOSE_STORE = 104
const val ORDER_AHEAD_CART = 105
/**
 * Group numbers: Home uses NO_GROUP (0), and each other entry gets its own group, 1 through 4, in
 * the order the providers are declared.
 */
const val NO_GROUP = 0
const val GROUP_1 = 1
const val GROUP_2 = 2
const val GROUP_3 = 3
const val GROUP_4 = 4
