/*
 * Provides a SbgProductCacheItemDAO by handing a Context to a provider method on
 * EnhancedScanBagGoProviderModule. The factory stores the module and a Context provider. Every
 * get() resolves a fresh Context and calls the module again, so it returns whatever that call
 * produces, and it keeps no copy. checkNotNullFromProvides turns a null result into an exception
 * instead of an injected null.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.SbgProductCacheItemDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_frysfoodReleaseFactory implements Factory<SbgProductCacheItemDAO> {
  private final EnhancedScanBagGoProviderModule module;

  // This provider is not called until get(), so creating the factory obtains no Context.
  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_frysfoodReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgProductCacheItemDAO get() {
    return provideSbgProductCacheItemDAO$app_frysfoodRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_frysfoodReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideSbgProductCacheItemDAO$app_frysfoodReleaseFactory(module, contextProvider);
  }

  // Being static, this method lets a caller with the module and a Context build the DAO directly,
  // with the same null check as get().
  public static SbgProductCacheItemDAO provideSbgProductCacheItemDAO$app_frysfoodRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSbgProductCacheItemDAO$app_frysfoodRelease(context));
  }
}
