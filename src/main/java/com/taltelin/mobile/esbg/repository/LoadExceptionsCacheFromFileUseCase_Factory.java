/*
 * Supplies LoadExceptionsCacheFromFileUseCase instances for Dagger from a Context provider and an
 * Integer resource ID provider. get unboxes the ID and passes both values to newInstance, which
 * calls the use case constructor that takes a primitive int.
 */
package com.taltelin.mobile.esbg.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadExceptionsCacheFromFileUseCase_Factory implements Factory<LoadExceptionsCacheFromFileUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> jsonFileResourceIDProvider;

  public LoadExceptionsCacheFromFileUseCase_Factory(Provider<Context> contextProvider,
      Provider<Integer> jsonFileResourceIDProvider) {
    this.contextProvider = contextProvider;
    this.jsonFileResourceIDProvider = jsonFileResourceIDProvider;
  }

  @Override
  public LoadExceptionsCacheFromFileUseCase get() {
    // intValue unboxes the provided Integer, so a provider that yields null makes get throw
    // NullPointerException and no use case is built.
    return newInstance(contextProvider.get(), jsonFileResourceIDProvider.get().intValue());
  }

  public static LoadExceptionsCacheFromFileUseCase_Factory create(
      Provider<Context> contextProvider, Provider<Integer> jsonFileResourceIDProvider) {
    return new LoadExceptionsCacheFromFileUseCase_Factory(contextProvider, jsonFileResourceIDProvider);
  }

  public static LoadExceptionsCacheFromFileUseCase newInstance(Context context,
      int jsonFileResourceID) {
    return new LoadExceptionsCacheFromFileUseCase(context, jsonFileResourceID);
  }
}
