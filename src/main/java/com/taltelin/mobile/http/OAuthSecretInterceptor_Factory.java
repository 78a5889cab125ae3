/*
 * Supplies OAuthSecretInterceptor instances to Dagger from two credential providers. create()
 * builds the factory from the providers, and get() resolves both and constructs through
 * newInstance(). Code that already holds both credential objects can call newInstance() directly
 * and skip the providers.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.user.impl.credentials.NewOAuthSecretCredentials;
import com.taltelin.mobile.user.impl.credentials.OAuthSecretCredentials;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthSecretInterceptor_Factory implements Factory<OAuthSecretInterceptor> {
  private final Provider<OAuthSecretCredentials> oAuthSecretCredentialsProvider;

  private final Provider<NewOAuthSecretCredentials> newOAuthSecretCredentialsProvider;

  public OAuthSecretInterceptor_Factory(
      Provider<OAuthSecretCredentials> oAuthSecretCredentialsProvider,
      Provider<NewOAuthSecretCredentials> newOAuthSecretCredentialsProvider) {
    this.oAuthSecretCredentialsProvider = oAuthSecretCredentialsProvider;
    this.newOAuthSecretCredentialsProvider = newOAuthSecretCredentialsProvider;
  }

  @Override
  public OAuthSecretInterceptor get() {
    // Both providers are read on every call and nothing is kept, so each get() yields a new
    // interceptor holding whatever credentials the providers return at that moment.
    return newInstance(oAuthSecretCredentialsProvider.get(), newOAuthSecretCredentialsProvider.get());
  }

  public static OAuthSecretInterceptor_Factory create(
      Provider<OAuthSecretCredentials> oAuthSecretCredentialsProvider,
      Provider<NewOAuthSecretCredentials> newOAuthSecretCredentialsProvider) {
    return new OAuthSecretInterceptor_Factory(oAuthSecretCredentialsProvider, newOAuthSecretCredentialsProvider);
  }

  public static OAuthSecretInterceptor newInstance(OAuthSecretCredentials oAuthSecretCredentials,
      NewOAuthSecretCredentials newOAuthSecretCredentials) {
    return new OAuthSecretInterceptor(oAuthSecretCredentials, newOAuthSecretCredentials);
  }
}
