/*
 * Supplies AuthenticationFailedInterceptor objects to Dagger from an Android Context provider and
 * a user manager component provider. Providers are stored at construction, resolved together in
 * get(), and passed to the constructor through newInstance.
 */
package com.taltelin.mobile.http;

import android.content.Context;

import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationFailedInterceptor_Factory implements Factory<AuthenticationFailedInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  public AuthenticationFailedInterceptor_Factory(Provider<Context> contextProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider) {
    this.contextProvider = contextProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
  }

  @Override
  public AuthenticationFailedInterceptor get() {
    // The Context comes from whatever the Context binding supplies. Both values are fetched anew
    // on each call, and each call creates a separate interceptor.
    return newInstance(contextProvider.get(), taltelinUserManagerComponentProvider.get());
  }

  public static AuthenticationFailedInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider) {
    return new AuthenticationFailedInterceptor_Factory(contextProvider, taltelinUserManagerComponentProvider);
  }

  public static AuthenticationFailedInterceptor newInstance(Context context,
      TaltelinUserManagerComponent taltelinUserManagerComponent) {
    return new AuthenticationFailedInterceptor(context, taltelinUserManagerComponent);
  }
}
