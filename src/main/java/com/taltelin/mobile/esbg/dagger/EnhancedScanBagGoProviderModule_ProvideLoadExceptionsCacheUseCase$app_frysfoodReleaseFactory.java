/*
 * Supplies a LoadExceptionsCacheFromFileUseCase to the Dagger graph by delegating to a provider
 * method on EnhancedScanBagGoProviderModule. The factory keeps the module instance and a Context
 * provider. Each get() fetches a Context and calls the module again, so this class caches nothing,
 * and any reuse of one instance has to come from scoping around the factory. If the module returns
 * null, checkNotNullFromProvides throws instead of letting null reach an injection site.
 */
package com.taltelin.mobile.esbg.dagger;

import android.content.Context;

import com.taltelin.mobile.esbg.repository.LoadExceptionsCacheFromFileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_frysfoodReleaseFactory implements Factory<LoadExceptionsCacheFromFileUseCase> {
  private final EnhancedScanBagGoProviderModule module;

  // This provider is queried only inside get(), so constructing the factory does not yet obtain a
  // Context.
  private final Provider<Context> contextProvider;

  public EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_frysfoodReleaseFactory(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadExceptionsCacheFromFileUseCase get() {
    return provideLoadExceptionsCacheUseCase$app_frysfoodRelease(module, contextProvider.get());
  }

  public static EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_frysfoodReleaseFactory create(
      EnhancedScanBagGoProviderModule module, Provider<Context> contextProvider) {
    return new EnhancedScanBagGoProviderModule_ProvideLoadExceptionsCacheUseCase$app_frysfoodReleaseFactory(module, contextProvider);
  }

  // Because this method is static, code that holds a module and a Context can get the use case
  // without building a factory.
  public static LoadExceptionsCacheFromFileUseCase provideLoadExceptionsCacheUseCase$app_frysfoodRelease(
      EnhancedScanBagGoProviderModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoadExceptionsCacheUseCase$app_frysfoodRelease(context));
  }
}
