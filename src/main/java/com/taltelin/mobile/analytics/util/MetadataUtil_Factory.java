/*
 * Builds MetadataUtil objects for Dagger: create wraps a Context provider in a new factory, and
 * each get reads a Context from it and passes it to newInstance.
 */
package com.taltelin.mobile.analytics.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetadataUtil_Factory implements Factory<MetadataUtil> {
  private final Provider<Context> applicationContextProvider;

  public MetadataUtil_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public MetadataUtil get() {
    // The provider is queried on every call, not when the factory is constructed.
    return newInstance(applicationContextProvider.get());
  }

  public static MetadataUtil_Factory create(
      Provider<Context> applicationContextProvider) {
    return new MetadataUtil_Factory(applicationContextProvider);
  }

  public static MetadataUtil newInstance(Context applicationContext) {
    return new MetadataUtil(applicationContext);
  }
}
