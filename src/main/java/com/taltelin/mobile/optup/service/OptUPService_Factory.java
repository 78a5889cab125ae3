/*
 * Dagger Factory for OptUPService. get pulls an OptUPApi from its provider and passes it to
 * newInstance, which calls the constructor. create wraps a provider in a new factory.
 */
package com.taltelin.mobile.optup.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptUPService_Factory implements Factory<OptUPService> {
  private final Provider<OptUPApi> optUPApiProvider;

  public OptUPService_Factory(Provider<OptUPApi> optUPApiProvider) {
    this.optUPApiProvider = optUPApiProvider;
  }

  @Override
  public OptUPService get() {
    // Each call builds a new OptUPService.
    return newInstance(optUPApiProvider.get());
  }

  public static OptUPService_Factory create(Provider<OptUPApi> optUPApiProvider) {
    return new OptUPService_Factory(optUPApiProvider);
  }

  public static OptUPService newInstance(OptUPApi optUPApi) {
    return new OptUPService(optUPApi);
  }
}
