/*
 * Dagger factory that builds a VirtualizedServiceInterceptor from a ConfigurationComponent
 * provider. create() builds the factory, and newInstance() builds the interceptor.
 */
package com.taltelin.mobile.http;

import com.taltelin.mobile.configuration.ConfigurationComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VirtualizedServiceInterceptor_Factory implements Factory<VirtualizedServiceInterceptor> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public VirtualizedServiceInterceptor_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public VirtualizedServiceInterceptor get() {
    // Resolves the provider on every call and keeps no instance, so each get() returns a new
    // interceptor bound to whatever component the provider supplies at that moment.
    return newInstance(configurationComponentProvider.get());
  }

  public static VirtualizedServiceInterceptor_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new VirtualizedServiceInterceptor_Factory(configurationComponentProvider);
  }

  public static VirtualizedServiceInterceptor newInstance(
      ConfigurationComponent configurationComponent) {
    return new VirtualizedServiceInterceptor(configurationComponent);
  }
}
