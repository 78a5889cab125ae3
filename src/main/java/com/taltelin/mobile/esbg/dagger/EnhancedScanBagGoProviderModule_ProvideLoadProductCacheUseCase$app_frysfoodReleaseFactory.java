/*
 * Supplies a LoadProductCacheFromFileUseCase by passing a Context to a provider method on
 * EnhancedScanBagGoProviderModule. The constructor or create() stores the module and a Context
 * provider, and then every get() resolves the Context and invokes the module anew. No result is
 * kept, so repeated calls may return different instances unless the binding is scoped. A null from
 * the module is turned into an exception by checkNotNullFromProvides.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.LoadProductCacheFromFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_frysfoodReleaseFactory implements Factory<LoadProductCacheFromFileUseCase> {
  private final EnhancedScanBagGoProviderModule module;

  // This field is read lazily, once per get(), and is not read at construction time.
  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_frysfoodReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadProductCacheFromFileUseCase get() {
    return provideLoadProductCacheUseCase$app_frysfoodRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_frysfoodReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideLoadProductCacheUseCase$app_frysfoodReleaseFactory(module, contextProvider);
  }

  // The not-null check fails fast at provision, so a missing use case surfaces here and not later
  // at its first use.
  public static LoadProductCacheFromFileUseCase provideLoadProductCacheUseCase$app_frysfoodRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadProductCacheUseCase$app_frysfoodRelease(context));
  }
}
