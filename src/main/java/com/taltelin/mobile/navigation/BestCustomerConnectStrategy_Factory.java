/*
 * Supplies BestCustomerConnectStrategy instances, each built from the Context that the single
 * provider returns when get() runs; the factory keeps only the provider, not a context.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestCustomerConnectStrategy_Factory implements Factory<BestCustomerConnectStrategy> {
  private final Provider<Context> contextProvider;

  public BestCustomerConnectStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BestCustomerConnectStrategy get() {
    return newInstance(contextProvider.get());
  }

  public static BestCustomerConnectStrategy_Factory create(Provider<Context> contextProvider) {
    return new BestCustomerConnectStrategy_Factory(contextProvider);
  }

  /**
   * Builds the strategy directly from a context already in hand.
   */
  public static BestCustomerConnectStrategy newInstance(Context context) {
    return new BestCustomerConnectStrategy(context);
  }
}
