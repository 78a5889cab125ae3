package com.taltelin.mobile.wallet.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.wallet.service.WalletServiceModule
import com.taltelin.mobile.wallet.ui.WalletViewModel
import com.taltelin.mobile.wallet.ui.listcard.ListCardViewModel
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * This is a module class for dagger module for wallet abstractions
 */
@Module(
    includes = [WalletServiceModule::class]
)
/**
 * Each binding adds a ViewModel to a map keyed by its class, so a duplicate key across modules
 * fails the Dagger graph build; WalletServiceModule is included so these view models' dependencies
 * resolve.
 */
public interface WalletModule {
    /**
     * returns the mapping for wallet view model
     */
    @Binds
    @IntoMap
    @ViewModelKey(WalletViewModel::class)
    public fun bindWalletViewModel(walletViewModel: WalletViewModel): ViewModel
    /**
     * returns the mapping for list card view model
     */
    @Binds
    @IntoMap
    @ViewModelKey(ListCardViewModel::class)
    public fun bindListCardViewModel(listCardViewModel: ListCardViewModel): ViewModel
    /**
     * returns the mapping for select card view model
     */
    @Binds
    @IntoMap
    @ViewModelKey(SelectCardViewModel::class)
    public fun bindSelectCardViewModel(selectCardViewModel: SelectCardViewModel): ViewModel
}
