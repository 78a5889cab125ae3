/*
 * Dagger factory that builds a TokenHeaderInterceptor from an ApplicationEnvironmentComponent
 * provider. create() wraps the provider, and get() resolves it and constructs through
 * newInstance().
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenHeaderInterceptor_Factory implements Factory<TokenHeaderInterceptor> {
  private final Provider<ApplicationEnvironmentComponent> appEnvironmentComponentProvider;

  public TokenHeaderInterceptor_Factory(
      Provider<ApplicationEnvironmentComponent> appEnvironmentComponentProvider) {
    this.appEnvironmentComponentProvider = appEnvironmentComponentProvider;
  }

  @Override
  public TokenHeaderInterceptor get() {
    // The provider is resolved on each call and no instance is kept, so every get() returns a new
    // interceptor.
    return newInstance(appEnvironmentComponentProvider.get());
  }

  public static TokenHeaderInterceptor_Factory create(
      Provider<ApplicationEnvironmentComponent> appEnvironmentComponentProvider) {
    return new TokenHeaderInterceptor_Factory(appEnvironmentComponentProvider);
  }

  /**
   * Lets a caller that already holds the environment component build the interceptor without a
   * provider.
   */
  public static TokenHeaderInterceptor newInstance(
      ApplicationEnvironmentComponent appEnvironmentComponent) {
    return new TokenHeaderInterceptor(appEnvironmentComponent);
  }
}
