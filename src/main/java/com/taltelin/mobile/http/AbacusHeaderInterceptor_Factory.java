/*
 * Supplies AbacusHeaderInterceptor objects to Dagger by resolving an AbacusHelper and a Toggles
 * provider on each get() call. create wraps the providers, and newInstance calls the constructor
 * directly.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.abacus.AbacusHelper;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbacusHeaderInterceptor_Factory implements Factory<AbacusHeaderInterceptor> {
  private final Provider<AbacusHelper> abacusHelperProvider;

  private final Provider<Toggles> togglesProvider;

  public AbacusHeaderInterceptor_Factory(Provider<AbacusHelper> abacusHelperProvider,
      Provider<Toggles> togglesProvider) {
    this.abacusHelperProvider = abacusHelperProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public AbacusHeaderInterceptor get() {
    // Both providers are resolved on every call, so each get() returns a new interceptor.
    return newInstance(abacusHelperProvider.get(), togglesProvider.get());
  }

  public static AbacusHeaderInterceptor_Factory create(Provider<AbacusHelper> abacusHelperProvider,
      Provider<Toggles> togglesProvider) {
    return new AbacusHeaderInterceptor_Factory(abacusHelperProvider, togglesProvider);
  }

  public static AbacusHeaderInterceptor newInstance(AbacusHelper abacusHelper, Toggles toggles) {
    return new AbacusHeaderInterceptor(abacusHelper, toggles);
  }
}
