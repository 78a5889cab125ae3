package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.wallet.service.WalletServiceModule;
import com.taltelin.mobile.wallet.ui.CardManagementActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The wallet's card screen, in the shape of dagger-android's generated injector modules: it reads
 * and removes the shopper's cards through the wallet service.
 */
@Module(subcomponents = CardManagementInjectorModule.CardManagementActivitySubcomponent.class)
public abstract class CardManagementInjectorModule {
  private CardManagementInjectorModule() {}

  @Binds @IntoMap @ClassKey(CardManagementActivity.class)
  abstract AndroidInjector.Factory<?> bindCardManagementActivity(
      CardManagementActivitySubcomponent.Factory factory);

  @Subcomponent(modules = WalletServiceModule.class)
  public interface CardManagementActivitySubcomponent extends AndroidInjector<CardManagementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardManagementActivity> {}
  }
}
