/*
 * Produces a SbgExceptionsItemDAO by forwarding a Context to a provider method on
 * EnhancedScanBagGoProviderModule. create() or the constructor records the module and a Context
 * provider. Each get() then resolves the Context and calls the module once more, and no instance
 * is retained between calls. If the module yields null, checkNotNullFromProvides throws rather
 * than injecting it.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.SbgExceptionsItemDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_frysfoodReleaseFactory implements Factory<SbgExceptionsItemDAO> {
  private final EnhancedScanBagGoProviderModule module;

  // This provider is consulted on every get(), so each DAO is built with whatever Context the
  // provider returns at that moment.
  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_frysfoodReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgExceptionsItemDAO get() {
    return provideSbgExceptionsItemDAO$app_frysfoodRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_frysfoodReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideSbgExceptionsItemDAO$app_frysfoodReleaseFactory(module, contextProvider);
  }

  // The result is checked for null here, so a null from the module fails at provision time.
  public static SbgExceptionsItemDAO provideSbgExceptionsItemDAO$app_frysfoodRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSbgExceptionsItemDAO$app_frysfoodRelease(context));
  }
}
