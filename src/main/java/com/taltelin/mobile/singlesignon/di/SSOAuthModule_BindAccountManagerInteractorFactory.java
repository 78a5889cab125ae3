/*
 * Supplies an AccountManagerInteractor to the dependency graph by asking the module to build one
 * from an AccountManager and an SSOUtil. Each get() call pulls both dependencies from their
 * providers and passes them to the static helper, which calls the module and rejects a null
 * result.
 */
package com.taltelin.mobile.singlesignon.di;

import android.accounts.AccountManager;

import com.taltelin.mobile.singlesignon.auth.AccountManagerInteractor;
import com.taltelin.mobile.singlesignon.util.SSOUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOAuthModule_BindAccountManagerInteractorFactory implements Factory<AccountManagerInteractor> {
  private final SSOAuthModule module;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<SSOUtil> ssoUtilProvider;

  public SSOAuthModule_BindAccountManagerInteractorFactory(SSOAuthModule module,
      Provider<AccountManager> accountManagerProvider, Provider<SSOUtil> ssoUtilProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.ssoUtilProvider = ssoUtilProvider;
  }

  @Override
  public AccountManagerInteractor get() {
    // Both providers are queried on every call and nothing is cached here, so any reuse of
    // instances depends on how the providers are scoped.
    return bindAccountManagerInteractor(module, accountManagerProvider.get(), ssoUtilProvider.get());
  }

  public static SSOAuthModule_BindAccountManagerInteractorFactory create(SSOAuthModule module,
      Provider<AccountManager> accountManagerProvider, Provider<SSOUtil> ssoUtilProvider) {
    return new SSOAuthModule_BindAccountManagerInteractorFactory(module, accountManagerProvider, ssoUtilProvider);
  }

  public static AccountManagerInteractor bindAccountManagerInteractor(SSOAuthModule instance,
      AccountManager accountManager, SSOUtil ssoUtil) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches injection targets.
    return Preconditions.checkNotNullFromProvides(instance.bindAccountManagerInteractor(accountManager, ssoUtil));
  }
}
