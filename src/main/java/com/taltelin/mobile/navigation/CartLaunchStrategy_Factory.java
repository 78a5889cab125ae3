/*
 * Builds a CartLaunchStrategy on demand. The stored Context provider is queried only inside get(),
 * so each get() call asks it for a Context and constructs a new strategy through newInstance.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartLaunchStrategy_Factory implements Factory<CartLaunchStrategy> {
  private final Provider<Context> contextProvider;

  public CartLaunchStrategy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CartLaunchStrategy get() {
    // The Context is fetched here rather than in the constructor.
    return newInstance(contextProvider.get());
  }

  public static CartLaunchStrategy_Factory create(Provider<Context> contextProvider) {
    return new CartLaunchStrategy_Factory(contextProvider);
  }

  public static CartLaunchStrategy newInstance(Context context) {
    return new CartLaunchStrategy(context);
  }
}
