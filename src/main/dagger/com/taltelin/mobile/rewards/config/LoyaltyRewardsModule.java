/*
 * Supplies the fuel points service from the shared Retrofit instance and adds the loyalty view
 * model to the class-keyed view model map. It also pulls in
 * LoyaltyRewardsModule_ContributeViewAllTransactionsFragment's bindings wherever this module is
 * installed.
 */
package com.taltelin.mobile.rewards.config;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.rewards.service.FuelPointsApi;
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsViewModel;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import retrofit2.Retrofit;

/**
 * The loyalty rewards screens: the transactions fragment's injector, their view model and the
 * loyalty service's fuel points.
 */
@Module(includes = LoyaltyRewardsModule_ContributeViewAllTransactionsFragment.class)
public abstract class LoyaltyRewardsModule {
  private LoyaltyRewardsModule() {}

  /**
   * Unscoped: each request calls retrofit.create, which returns a new proxy every time.
   */
  @Provides
  static FuelPointsApi provideFuelPointsApi(Retrofit retrofit) {
    return retrofit.create(FuelPointsApi.class);
  }

  @Binds @IntoMap @ViewModelKey(LoyaltyRewardsViewModel.class)
  abstract ViewModel bindLoyaltyRewardsViewModel(LoyaltyRewardsViewModel viewModel);
}
