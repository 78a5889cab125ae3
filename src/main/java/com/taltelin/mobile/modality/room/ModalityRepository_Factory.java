/*
 * Gives Dagger a ModalityRepository built from a Context. get creates a new repository on every
 * call, create wraps the Context provider, and newInstance constructs one directly.
 */
package com.taltelin.mobile.modality.room;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityRepository_Factory implements Factory<ModalityRepository> {
  private final Provider<Context> contextProvider;

  public ModalityRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ModalityRepository get() {
    // Nothing is cached here, so any sharing of one repository depends on the scope of the binding
    // that uses this factory.
    return newInstance(contextProvider.get());
  }

  public static ModalityRepository_Factory create(Provider<Context> contextProvider) {
    return new ModalityRepository_Factory(contextProvider);
  }

  public static ModalityRepository newInstance(Context context) {
    return new ModalityRepository(context);
  }
}
