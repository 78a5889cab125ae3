/*
 * Declares a Dagger Android injector subcomponent for each purchases fragment.
 * MyPurchasesViewModelModule is included here, so its view model and network bindings sit in the
 * activity subcomponent, and every fragment subcomponent below can inject them. Only the list and
 * details fragments add their own modules; the other three rely on the parent bindings alone.
 */
package com.taltelin.mobile.mypurchases.common.di

import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.mypurchases.actions.view.MyPurchasesActionButtonFragment
import com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment
import com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment
import com.taltelin.mobile.mypurchases.receiptimage.view.ReceiptImageFragment
import com.taltelin.mobile.util.PostOrderNavHelperModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [MyPurchasesViewModelModule::class])
interface MyPurchasesFragmentModule {

    @ContributesAndroidInjector(modules = [ESpotToaModule::class])
    fun contributeMyPurchaseListFragmentInjector(): MyPurchasesListFragment

    @ContributesAndroidInjector
    fun contributeMyPurchasesActionButtonFragmentInjector(): MyPurchasesActionButtonFragment

    /**
     * Unlike the list fragment, the details fragment also installs the post-order navigation
     * helper module.
     */
    @ContributesAndroidInjector(modules = [ESpotToaModule::class, PostOrderNavHelperModule::class])
    fun contributeMyPurchasesDetailsFragmentInjector(): MyPurchasesDetailsFragment

    @ContributesAndroidInjector
    fun contributeMyPurchasesOrdersFragmentInjector(): MyPurchasesOrdersFragment

    @ContributesAndroidInjector
    fun contributeReceiptImageFragmentInjector(): ReceiptImageFragment
}
