/*
 * Generates Dagger subcomponents that inject four cart fragments, each under FragmentScope, so
 * scoped bindings last for one fragment. CartFeatureModule installs this module in the
 * CartActivity injector, which makes these fragment graphs children of the activity graph that can
 * use its bindings.
 */
package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetFragment
import com.taltelin.mobile.newcart.ui.items.CartListFragment
import com.taltelin.mobile.newcart.ui.switchfulfillment.SwitchFulfillmentBottomSheetFragment
import com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment
import com.taltelin.mobile.ui.dagger.FragmentScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Contains the dagger module for binding fragments for CartActivity
 */
@Module
internal abstract class CartActivityFragmentModule {

    /**
     * Only this fragment and the list fragment install NewCartModule, which gives them the cart
     * view model map; the other two fragments rely only on parent bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeCartTabsContainerFragment(): CartTabsContainerFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [NewCartModule::class])
    abstract fun contributeCartItemTabFragment(): CartListFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSwitchFulfillmentBottomSheetFragment(): SwitchFulfillmentBottomSheetFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDidYouForgetFragment(): DidYouForgetFragment
}
