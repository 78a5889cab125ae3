/*
 * Supplies an OAuthServiceManagerInteractor by fetching an OAuthServiceManager from its provider
 * on each get() call and handing it to the module. The module's result goes through a not-null
 * check before it is returned.
 */
package com.taltelin.mobile.singlesignon.di;

import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.singlesignon.auth.OAuthServiceManagerInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOAuthModule_BindOAuthTokenManagerInteractorFactory implements Factory<OAuthServiceManagerInteractor> {
  private final SSOAuthModule module;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  public SSOAuthModule_BindOAuthTokenManagerInteractorFactory(SSOAuthModule module,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider) {
    this.module = module;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
  }

  @Override
  public OAuthServiceManagerInteractor get() {
    // The provider is read on every call, so this factory holds no instance of its own.
    return bindOAuthTokenManagerInteractor(module, oAuthServiceManagerProvider.get());
  }

  public static SSOAuthModule_BindOAuthTokenManagerInteractorFactory create(SSOAuthModule module,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider) {
    // Only stores its arguments, and no dependency is resolved until get() is called.
    return new SSOAuthModule_BindOAuthTokenManagerInteractorFactory(module, oAuthServiceManagerProvider);
  }

  public static OAuthServiceManagerInteractor bindOAuthTokenManagerInteractor(SSOAuthModule instance,
      OAuthServiceManager oauthServiceManager) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.bindOAuthTokenManagerInteractor(oauthServiceManager));
  }
}
