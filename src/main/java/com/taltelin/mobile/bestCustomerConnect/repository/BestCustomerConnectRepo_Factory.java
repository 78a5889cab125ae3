/*
 * Builds BestCustomerConnectRepo objects. The stored Gson provider is read only when get() runs,
 * and both get() and the static newInstance end in the repo's one-argument constructor.
 */
package com.taltelin.mobile.bestCustomerConnect.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestCustomerConnectRepo_Factory implements Factory<BestCustomerConnectRepo> {
  private final Provider<Gson> gsonProvider;

  public BestCustomerConnectRepo_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BestCustomerConnectRepo get() {
    // Each call takes a Gson from the provider at that moment and returns a new repo, because the
    // factory keeps no repo itself.
    return newInstance(gsonProvider.get());
  }

  public static BestCustomerConnectRepo_Factory create(Provider<Gson> gsonProvider) {
    return new BestCustomerConnectRepo_Factory(gsonProvider);
  }

  public static BestCustomerConnectRepo newInstance(Gson gson) {
    return new BestCustomerConnectRepo(gson);
  }
}
