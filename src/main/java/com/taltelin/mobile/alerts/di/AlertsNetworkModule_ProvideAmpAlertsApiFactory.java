/*
 * Supplies AmpAlertsApi for Dagger by calling provideAmpAlertsApi on a held AlertsNetworkModule
 * with a Retrofit from its provider. The module instance is kept because the provides method is an
 * instance method, and Retrofit is read once per get().
 */
package com.taltelin.mobile.alerts.di;

import com.taltelin.mobile.alerts.network.AmpAlertsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AlertsNetworkModule_ProvideAmpAlertsApiFactory implements Factory<AmpAlertsApi> {
  private final AlertsNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AlertsNetworkModule_ProvideAmpAlertsApiFactory(AlertsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AmpAlertsApi get() {
    return provideAmpAlertsApi(module, retrofitProvider.get());
  }

  public static AlertsNetworkModule_ProvideAmpAlertsApiFactory create(AlertsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AlertsNetworkModule_ProvideAmpAlertsApiFactory(module, retrofitProvider);
  }

  public static AmpAlertsApi provideAmpAlertsApi(AlertsNetworkModule instance,
      Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws if the module returns null, so get() never hands
    // out a null AmpAlertsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideAmpAlertsApi(retrofit));
  }
}
