/*
 * Supplies LoadProductCacheFromFileUseCase instances for Dagger, combining a Context with a
 * resource ID drawn from an Integer provider. Both providers are read only when get runs, and
 * newInstance is where this factory calls the use case constructor.
 */
package com.taltelin.mobile.esbg.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadProductCacheFromFileUseCase_Factory implements Factory<LoadProductCacheFromFileUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> jsonFileResourceIDProvider;

  public LoadProductCacheFromFileUseCase_Factory(Provider<Context> contextProvider,
      Provider<Integer> jsonFileResourceIDProvider) {
    this.contextProvider = contextProvider;
    this.jsonFileResourceIDProvider = jsonFileResourceIDProvider;
  }

  @Override
  public LoadProductCacheFromFileUseCase get() {
    // The Context is read before the ID, and unboxing with intValue means a null Integer from the
    // provider raises NullPointerException here.
    return newInstance(contextProvider.get(), jsonFileResourceIDProvider.get().intValue());
  }

  public static LoadProductCacheFromFileUseCase_Factory create(
      Provider<Context> contextProvider, Provider<Integer> jsonFileResourceIDProvider) {
    return new LoadProductCacheFromFileUseCase_Factory(contextProvider, jsonFileResourceIDProvider);
  }

  public static LoadProductCacheFromFileUseCase newInstance(Context context,
      int jsonFileResourceID) {
    return new LoadProductCacheFromFileUseCase(context, jsonFileResourceID);
  }
}
