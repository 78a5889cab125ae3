/*
 * Supplies SbgSessionBuilder instances to the Dagger graph, each built from the Context that the
 * held provider returns.
 */
package com.taltelin.mobile.esbg.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbgSessionBuilder_Factory implements Factory<SbgSessionBuilder> {
  private final Provider<Context> contextProvider;

  public SbgSessionBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SbgSessionBuilder get() {
    // Asks the provider for a Context on every call, so each get returns a new builder.
    return newInstance(contextProvider.get());
  }

  public static SbgSessionBuilder_Factory create(Provider<Context> contextProvider) {
    return new SbgSessionBuilder_Factory(contextProvider);
  }

  public static SbgSessionBuilder newInstance(Context context) {
    return new SbgSessionBuilder(context);
  }
}
