/*
 * Produces a SbgBagItemDAO for injection by calling a provider method on
 * EnhancedScanBagGoProviderModule with a Context. The factory holds the module and a Context
 * provider, and each get() asks the provider for a Context and calls the module again. Nothing is
 * memoized here. A null return makes checkNotNullFromProvides throw, so the DAO is never injected
 * as null.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.SbgBagItemDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_frysfoodReleaseFactory implements Factory<SbgBagItemDAO> {
  private final EnhancedScanBagGoProviderModule module;

  // The Context is looked up only when a DAO is requested, and not when the factory is created.
  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_frysfoodReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgBagItemDAO get() {
    return provideSbgBagItemDAO$app_frysfoodRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_frysfoodReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideSbgBagItemDAO$app_frysfoodReleaseFactory(module, contextProvider);
  }

  // Static, so the module call and its null check can run without a factory instance.
  public static SbgBagItemDAO provideSbgBagItemDAO$app_frysfoodRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSbgBagItemDAO$app_frysfoodRelease(context));
  }
}
