/*
 * Supplies an SSOAccountAuthenticator that the module builds from a Context and an
 * OAuthServiceManagerInteractor. Each get() call takes both values from their providers and passes
 * them through the static helper, which calls the module and throws if the result is null. The
 * factory keeps no state beyond the module and the two providers.
 */
package com.taltelin.mobile.singlesignon.di;

import android.content.Context;

import com.taltelin.mobile.singlesignon.auth.OAuthServiceManagerInteractor;
import com.taltelin.mobile.singlesignon.auth.SSOAccountAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOAuthModule_BindSSOAccountAuthenticatorFactory implements Factory<SSOAccountAuthenticator> {
  private final SSOAuthModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OAuthServiceManagerInteractor> tokenInteractorProvider;

  public SSOAuthModule_BindSSOAccountAuthenticatorFactory(SSOAuthModule module,
      Provider<Context> contextProvider,
      Provider<OAuthServiceManagerInteractor> tokenInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenInteractorProvider = tokenInteractorProvider;
  }

  @Override
  public SSOAccountAuthenticator get() {
    // The Context is fetched before the interactor, and both are fetched again on each call, so
    // nothing is cached here.
    return bindSSOAccountAuthenticator(module, contextProvider.get(), tokenInteractorProvider.get());
  }

  public static SSOAuthModule_BindSSOAccountAuthenticatorFactory create(SSOAuthModule module,
      Provider<Context> contextProvider,
      Provider<OAuthServiceManagerInteractor> tokenInteractorProvider) {
    return new SSOAuthModule_BindSSOAccountAuthenticatorFactory(module, contextProvider, tokenInteractorProvider);
  }

  public static SSOAccountAuthenticator bindSSOAccountAuthenticator(SSOAuthModule instance,
      Context context, OAuthServiceManagerInteractor tokenInteractor) {
    // Throws a NullPointerException if the module returns null for the authenticator.
    return Preconditions.checkNotNullFromProvides(instance.bindSSOAccountAuthenticator(context, tokenInteractor));
  }
}
