/*
 * Supplies AuthorizationInterceptor objects to Dagger from two providers, a user manager component
 * and an OAuth service manager. The constructor and create only store them, get() resolves both
 * and hands them to newInstance, and newInstance calls the constructor directly.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationInterceptor_Factory implements Factory<AuthorizationInterceptor> {
  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<OAuthServiceManager> oauthServiceManagerProvider;

  public AuthorizationInterceptor_Factory(
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<OAuthServiceManager> oauthServiceManagerProvider) {
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.oauthServiceManagerProvider = oauthServiceManagerProvider;
  }

  @Override
  public AuthorizationInterceptor get() {
    // Resolution order is the user manager component first, then the OAuth service manager,
    // matching newInstance's parameters. Each call returns a new interceptor.
    return newInstance(taltelinUserManagerComponentProvider.get(), oauthServiceManagerProvider.get());
  }

  public static AuthorizationInterceptor_Factory create(
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<OAuthServiceManager> oauthServiceManagerProvider) {
    return new AuthorizationInterceptor_Factory(taltelinUserManagerComponentProvider, oauthServiceManagerProvider);
  }

  /**
   * No checks are done on either argument. Both are passed as-is to the interceptor constructor.
   */
  public static AuthorizationInterceptor newInstance(
      TaltelinUserManagerComponent taltelinUserManagerComponent,
      OAuthServiceManager oauthServiceManager) {
    return new AuthorizationInterceptor(taltelinUserManagerComponent, oauthServiceManager);
  }
}
