/*
 * Supplies CannedResponseHeaderInterceptor objects to Dagger from a single TaltelinContext
 * provider. create wraps the provider, get() resolves it, and newInstance calls the
 * package-private constructor.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CannedResponseHeaderInterceptor_Factory implements Factory<CannedResponseHeaderInterceptor> {
  /**
   * Stored unresolved, so the context is looked up once per get() call, not at factory creation.
   */
  private final Provider<TaltelinContext> taltelinContextProvider;

  public CannedResponseHeaderInterceptor_Factory(Provider<TaltelinContext> taltelinContextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public CannedResponseHeaderInterceptor get() {
    // A new interceptor per call; the TaltelinContext it holds is whatever the provider returns.
    return newInstance(taltelinContextProvider.get());
  }

  /**
   * Creates a new factory each time. There is no shared instance because the factory is tied to
   * its provider.
   */
  public static CannedResponseHeaderInterceptor_Factory create(
      Provider<TaltelinContext> taltelinContextProvider) {
    return new CannedResponseHeaderInterceptor_Factory(taltelinContextProvider);
  }

  /**
   * This factory sits in the same package as the interceptor, so it can call the package-private
   * constructor.
   */
  public static CannedResponseHeaderInterceptor newInstance(TaltelinContext taltelinContext) {
    return new CannedResponseHeaderInterceptor(taltelinContext);
  }
}
