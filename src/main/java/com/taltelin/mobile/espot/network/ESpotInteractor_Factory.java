/*
 * Supplies ESpotInteractor objects by resolving an ESpotApi from its provider on each get() call
 * and passing it to the constructor.
 */
package com.taltelin.mobile.espot.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ESpotInteractor_Factory implements Factory<ESpotInteractor> {
  private final Provider<ESpotApi> apiProvider;

  public ESpotInteractor_Factory(Provider<ESpotApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ESpotInteractor get() {
    // No instance is cached, so every call builds a new interactor.
    return newInstance(apiProvider.get());
  }

  public static ESpotInteractor_Factory create(Provider<ESpotApi> apiProvider) {
    return new ESpotInteractor_Factory(apiProvider);
  }

  public static ESpotInteractor newInstance(ESpotApi api) {
    return new ESpotInteractor(api);
  }
}
