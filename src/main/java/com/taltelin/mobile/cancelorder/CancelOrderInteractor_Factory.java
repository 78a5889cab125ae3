/*
 * Dagger factory that builds CancelOrderInteractor from three providers, one each for the API,
 * telemetry and the coroutine dispatcher.
 */
package com.taltelin.mobile.cancelorder;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelOrderInteractor_Factory implements Factory<CancelOrderInteractor> {
  private final Provider<CancelOrderApi> apiProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CancelOrderInteractor_Factory(Provider<CancelOrderApi> apiProvider,
      Provider<Telemeter> telemeterProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.telemeterProvider = telemeterProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CancelOrderInteractor get() {
    // Each call asks every provider again and constructs a new interactor, so any scoping comes
    // from the providers or the component, not from here.
    return newInstance(apiProvider.get(), telemeterProvider.get(), dispatcherProvider.get());
  }

  public static CancelOrderInteractor_Factory create(Provider<CancelOrderApi> apiProvider,
      Provider<Telemeter> telemeterProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CancelOrderInteractor_Factory(apiProvider, telemeterProvider, dispatcherProvider);
  }

  // Constructs the interactor directly from values that are already resolved, for callers that
  // bypass the providers.
  public static CancelOrderInteractor newInstance(CancelOrderApi api, Telemeter telemeter,
      CoroutineDispatcher dispatcher) {
    return new CancelOrderInteractor(api, telemeter, dispatcher);
  }
}
